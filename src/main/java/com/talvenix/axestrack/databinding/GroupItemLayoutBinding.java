/*
 * Binds a group list item, a CardView root holding an image, a LinearLayout, a count label and a
 * group name label. inflate reads R.layout.group_item_layout and passes its root to bind. bind
 * resolves the four children by id in order and throws with the name of the first one absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class GroupItemLayoutBinding implements ViewBinding {
  /**
   * The root is a CardView, so getRoot returns CardView and bind casts the view it receives to
   * that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGroup;

  @NonNull
  public final LinearLayout ll;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView vehicleGroup;

  private GroupItemLayoutBinding(@NonNull CardView rootView, @NonNull ImageView ivGroup,
      @NonNull LinearLayout ll, @NonNull TextView tvCount, @NonNull TextView vehicleGroup) {
    this.rootView = rootView;
    this.ivGroup = ivGroup;
    this.ll = ll;
    this.tvCount = tvCount;
    this.vehicleGroup = vehicleGroup;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GroupItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params from that parent
    // without adding it; passing true also adds it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.group_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GroupItemLayoutBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.iv_group;
      ImageView ivGroup = rootView.findViewById(id);
      if (ivGroup == null) {
        break missingId;
      }

      // Every lookup is mandatory: a tree with the image but no ll fails here and reports ll,
      // whatever the later views are.
      id = R.id.ll;
      LinearLayout ll = rootView.findViewById(id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.vehicle_group;
      TextView vehicleGroup = rootView.findViewById(id);
      if (vehicleGroup == null) {
        break missingId;
      }

      // A root that is not a CardView throws ClassCastException at this cast even after all four
      // lookups have succeeded.
      return new GroupItemLayoutBinding((CardView) rootView, ivGroup, ll, tvCount, vehicleGroup);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
