/*
 * Gives typed access to the two child views of the vehicle_menu_grid_item_map layout. Either
 * inflate overload builds the view tree and passes its root to bind, which finds the image and the
 * text child by id and stores them, with the root, in final fields. Callers read gridIv and
 * gridName directly, and add getRoot() to a hierarchy themselves unless inflate attached it.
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
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleMenuGridItemMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView gridIv;

  @NonNull
  public final TextView gridName;

  private VehicleMenuGridItemMapBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridIv,
      @NonNull TextView gridName) {
    this.rootView = rootView;
    this.gridIv = gridIv;
    this.gridName = gridName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleMenuGridItemMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleMenuGridItemMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns the layout's own root rather than parent,
    // while parent still supplies layout params. Attaching is then done by hand, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.vehicle_menu_grid_item_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleMenuGridItemMapBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.grid_iv;
      ImageView gridIv = rootView.findViewById(id);
      if (gridIv == null) {
        break missingId;
      }

      id = R.id.grid_name;
      TextView gridName = rootView.findViewById(id);
      if (gridName == null) {
        break missingId;
      }

      return new VehicleMenuGridItemMapBinding((LinearLayout) rootView, gridIv, gridName);
    }
    // Reached only through a break, so id is the first lookup that failed; with grid_iv present
    // and grid_name absent, the message gives grid_name's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
