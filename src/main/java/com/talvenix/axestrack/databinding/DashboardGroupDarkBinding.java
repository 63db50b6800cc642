/*
 * Binds the dashboard_group_dark layout, a CardView root holding a RecyclerView and a TextView, to
 * typed fields. inflate passes the inflated root to bind, which finds both children by id and
 * throws with the resource name of the first one missing. The root has no field of its own beyond
 * getRoot.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DashboardGroupDarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView groupsRecycler;

  @NonNull
  public final TextView groupsText;

  private DashboardGroupDarkBinding(@NonNull CardView rootView,
      @NonNull RecyclerView groupsRecycler, @NonNull TextView groupsText) {
    this.rootView = rootView;
    this.groupsRecycler = groupsRecycler;
    this.groupsText = groupsText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGroupDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGroupDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; addView below attaches, and it needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_group_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGroupDarkBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.groups_recycler;
      RecyclerView groupsRecycler = rootView.findViewById(id);
      if (groupsRecycler == null) {
        break missingId;
      }

      id = R.id.groups_text;
      TextView groupsText = rootView.findViewById(id);
      if (groupsText == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed, so a non-CardView root fails with
      // ClassCastException at this point.
      return new DashboardGroupDarkBinding((CardView) rootView, groupsRecycler, groupsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
