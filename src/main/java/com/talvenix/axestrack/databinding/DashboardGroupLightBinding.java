/*
 * Binds the dashboard_group_light layout to typed fields, in the same shape as the dark group
 * binding: a CardView root with a RecyclerView and a TextView found by id. Each inflate path ends
 * in bind, which reports the first missing child by resource name instead of returning a binding
 * with a null field.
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

public final class DashboardGroupLightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView groupsRecycler;

  @NonNull
  public final TextView groupsText;

  private DashboardGroupLightBinding(@NonNull CardView rootView,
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
  public static DashboardGroupLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGroupLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; the root is added once, by addView below.
    View root = inflater.inflate(R.layout.dashboard_group_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGroupLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // groups_recycler is checked first, so if both children are missing only it is named in the
      // exception.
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

      // The CardView cast happens last, after both lookups, so a wrong root type shows up as
      // ClassCastException here.
      return new DashboardGroupLightBinding((CardView) rootView, groupsRecycler, groupsText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
