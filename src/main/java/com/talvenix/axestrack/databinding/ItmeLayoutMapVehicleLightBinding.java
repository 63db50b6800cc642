/*
 * Binds the itme_layout_map_vehicle_light view tree, a LinearLayout root holding a CardView, two
 * ImageViews, a LinearLayout, a RelativeLayout and a vehicle-number TextView. It uses the same six
 * IDs, field names and view types as ItmeLayoutMapVehicleBinding, so code can fill either layout's
 * views the same way. inflate builds the tree from its own layout resource, and bind looks up
 * every child once, returning a binding only when none is missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ItmeLayoutMapVehicleLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvTop;

  @NonNull
  public final ImageView imgAdd;

  @NonNull
  public final ImageView imgStatus;

  @NonNull
  public final LinearLayout marker;

  @NonNull
  public final RelativeLayout rlAdd;

  @NonNull
  public final TextView tvVehicleNumber;

  /**
   * Private, so the only way to obtain an instance is through bind's checked lookups.
   */
  private ItmeLayoutMapVehicleLightBinding(@NonNull LinearLayout rootView, @NonNull CardView cvTop,
      @NonNull ImageView imgAdd, @NonNull ImageView imgStatus, @NonNull LinearLayout marker,
      @NonNull RelativeLayout rlAdd, @NonNull TextView tvVehicleNumber) {
    this.rootView = rootView;
    this.cvTop = cvTop;
    this.imgAdd = imgAdd;
    this.imgStatus = imgStatus;
    this.marker = marker;
    this.rlAdd = rlAdd;
    this.tvVehicleNumber = tvVehicleNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItmeLayoutMapVehicleLightBinding inflate(@NonNull LayoutInflater inflater) {
    // No-parent form: default layout params, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItmeLayoutMapVehicleLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only this resource differs from the map vehicle binding. The parent is used for layout
    // params, and attaching is done manually below.
    View root = inflater.inflate(R.layout.itme_layout_map_vehicle_light, parent, false);
    if (attachToParent) {
      // Calling this with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItmeLayoutMapVehicleLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The same ordered lookup applies here: cv_top, img_add, img_status, marker, rl_add, then
    // tv_vehicle_number. If cv_top is missing, id becomes R.id.cv_top at the first check and none
    // of the other five IDs are looked up.
    missingId: {
      CardView cvTop = rootView.findViewById(R.id.cv_top);
      if (cvTop == null) {
        id = R.id.cv_top;
        break missingId;
      }
      ImageView imgAdd = rootView.findViewById(R.id.img_add);
      if (imgAdd == null) {
        id = R.id.img_add;
        break missingId;
      }
      ImageView imgStatus = rootView.findViewById(R.id.img_status);
      if (imgStatus == null) {
        id = R.id.img_status;
        break missingId;
      }
      LinearLayout marker = rootView.findViewById(R.id.marker);
      if (marker == null) {
        id = R.id.marker;
        break missingId;
      }
      RelativeLayout rlAdd = rootView.findViewById(R.id.rl_add);
      if (rlAdd == null) {
        id = R.id.rl_add;
        break missingId;
      }
      // Final check; past this point all six fields are known to be non-null.
      TextView tvVehicleNumber = rootView.findViewById(R.id.tv_vehicle_number);
      if (tvVehicleNumber == null) {
        id = R.id.tv_vehicle_number;
        break missingId;
      }
      // The cast requires this layout's root to be a LinearLayout.
      return new ItmeLayoutMapVehicleLightBinding((LinearLayout) rootView, cvTop, imgAdd, imgStatus,
          marker, rlAdd, tvVehicleNumber);
    }
    // Reached only via a break. The exception text carries the resource name of the first ID that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
