/*
 * Binds the dashboard_group_recycler_item_one layout, a single-card form of the two-card group
 * item, to typed fields. It holds a CardView with a count, a complete name and a small name,
 * inside a LinearLayout root also exposed as mainLayout. inflate passes the inflated root to bind,
 * which finds the four children by id in order and throws with the resource name of the first
 * missing one.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DashboardGroupRecyclerItemOneBinding implements ViewBinding {
  /**
   * Same object as mainLayout; bind passes the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView groupCount1;

  @NonNull
  public final TextView groupNameComplete1;

  @NonNull
  public final TextView groupNameSmall1;

  @NonNull
  public final LinearLayout mainLayout;

  private DashboardGroupRecyclerItemOneBinding(@NonNull LinearLayout rootView,
      @NonNull CardView card, @NonNull TextView groupCount1,
      @NonNull TextView groupNameComplete1, @NonNull TextView groupNameSmall1,
      @NonNull LinearLayout mainLayout) {
    this.rootView = rootView;
    this.card = card;
    this.groupCount1 = groupCount1;
    this.groupNameComplete1 = groupNameComplete1;
    this.groupNameSmall1 = groupNameSmall1;
    this.mainLayout = mainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGroupRecyclerItemOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGroupRecyclerItemOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params; addView below does the one attach and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dashboard_group_recycler_item_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGroupRecyclerItemOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each of the four lookups so the failure path names the one that
      // came back null.
      id = R.id.card;
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.group_count_1;
      TextView groupCount1 = rootView.findViewById(id);
      if (groupCount1 == null) {
        break missingId;
      }

      id = R.id.group_name_complete_1;
      TextView groupNameComplete1 = rootView.findViewById(id);
      if (groupNameComplete1 == null) {
        break missingId;
      }

      id = R.id.group_name_small_1;
      TextView groupNameSmall1 = rootView.findViewById(id);
      if (groupNameSmall1 == null) {
        break missingId;
      }

      // No lookup: mainLayout is the root, and a root that is not a LinearLayout throws
      // ClassCastException here, after all four children were found.
      LinearLayout mainLayout = (LinearLayout) rootView;

      return new DashboardGroupRecyclerItemOneBinding((LinearLayout) rootView, card, groupCount1,
          groupNameComplete1, groupNameSmall1, mainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
