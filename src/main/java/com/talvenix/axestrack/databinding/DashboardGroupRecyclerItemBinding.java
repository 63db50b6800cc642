/*
 * Binds the dashboard_group_recycler_item layout, a LinearLayout root holding two CardViews, to
 * typed fields. The views for each card come as a pair of fields with suffix 1 and 2: a count, a
 * complete name and a small name. inflate passes the inflated root to bind. bind looks up all
 * eight children by id in a fixed order and throws with the resource name of the first one
 * missing, so a returned binding has every field set.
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

public final class DashboardGroupRecyclerItemBinding implements ViewBinding {
  /**
   * The root LinearLayout; unlike the cards, it has no public field and is reached through
   * getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final TextView groupCount1;

  @NonNull
  public final TextView groupCount2;

  @NonNull
  public final TextView groupNameComplete1;

  @NonNull
  public final TextView groupNameComplete2;

  @NonNull
  public final TextView groupNameSmall1;

  @NonNull
  public final TextView groupNameSmall2;

  @NonNull
  public final CardView secondCard;

  private DashboardGroupRecyclerItemBinding(@NonNull LinearLayout rootView,
      @NonNull CardView firstCard, @NonNull TextView groupCount1, @NonNull TextView groupCount2,
      @NonNull TextView groupNameComplete1, @NonNull TextView groupNameComplete2,
      @NonNull TextView groupNameSmall1, @NonNull TextView groupNameSmall2,
      @NonNull CardView secondCard) {
    this.rootView = rootView;
    this.firstCard = firstCard;
    this.groupCount1 = groupCount1;
    this.groupCount2 = groupCount2;
    this.groupNameComplete1 = groupNameComplete1;
    this.groupNameComplete2 = groupNameComplete2;
    this.groupNameSmall1 = groupNameSmall1;
    this.groupNameSmall2 = groupNameSmall2;
    this.secondCard = secondCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardGroupRecyclerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardGroupRecyclerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params; addView below attaches, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_group_recycler_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardGroupRecyclerItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first null; for example, if group_count_2 and
      // second_card are both missing, only group_count_2 is reported.
      id = R.id.first_card;
      CardView firstCard = rootView.findViewById(id);
      if (firstCard == null) {
        break missingId;
      }

      id = R.id.group_count_1;
      TextView groupCount1 = rootView.findViewById(id);
      if (groupCount1 == null) {
        break missingId;
      }

      id = R.id.group_count_2;
      TextView groupCount2 = rootView.findViewById(id);
      if (groupCount2 == null) {
        break missingId;
      }

      id = R.id.group_name_complete_1;
      TextView groupNameComplete1 = rootView.findViewById(id);
      if (groupNameComplete1 == null) {
        break missingId;
      }

      id = R.id.group_name_complete_2;
      TextView groupNameComplete2 = rootView.findViewById(id);
      if (groupNameComplete2 == null) {
        break missingId;
      }

      id = R.id.group_name_small_1;
      TextView groupNameSmall1 = rootView.findViewById(id);
      if (groupNameSmall1 == null) {
        break missingId;
      }

      id = R.id.group_name_small_2;
      TextView groupNameSmall2 = rootView.findViewById(id);
      if (groupNameSmall2 == null) {
        break missingId;
      }

      // This is the last lookup, reached only after the seven earlier children were all found.
      id = R.id.second_card;
      CardView secondCard = rootView.findViewById(id);
      if (secondCard == null) {
        break missingId;
      }

      // The root is cast only here, so a root that is not a LinearLayout throws ClassCastException
      // after every lookup has succeeded.
      return new DashboardGroupRecyclerItemBinding((LinearLayout) rootView, firstCard, groupCount1,
          groupCount2, groupNameComplete1, groupNameComplete2, groupNameSmall1, groupNameSmall2,
          secondCard);
    }
    // getResourceName expands the failed id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
