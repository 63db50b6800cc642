/*
 * Binds the group_item_layout_home layout, whose CardView root holds a group name label. inflate
 * reads that layout and passes the root to bind. bind needs only tv_group_name to be found by id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class GroupItemLayoutHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * item is the root itself, not a separate child, so item and getRoot() are the same CardView.
   */
  @NonNull
  public final CardView item;

  @NonNull
  public final TextView tvGroupName;

  private GroupItemLayoutHomeBinding(@NonNull CardView rootView, @NonNull CardView item,
      @NonNull TextView tvGroupName) {
    this.rootView = rootView;
    this.item = item;
    this.tvGroupName = tvGroupName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemLayoutHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemLayoutHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.group_item_layout_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemLayoutHomeBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      // Taken by cast rather than by lookup, so it cannot trigger the missing-id exit; a root that
      // is not a CardView throws ClassCastException here instead.
      CardView item = (CardView) rootView;

      id = R.id.tv_group_name;
      TextView tvGroupName = rootView.findViewById(id);
      if (tvGroupName == null) {
        break missingId;
      }

      return new GroupItemLayoutHomeBinding((CardView) rootView, item, tvGroupName);
    }
    // Only the tv_group_name lookup can reach this path, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
