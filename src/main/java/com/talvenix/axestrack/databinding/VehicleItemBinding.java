/*
 * Binds the vehicle_item layout, whose root bind expects to be a LinearLayout, to typed
 * references: inflate loads it and passes the root to bind, which finds two children and hands
 * them, with the root, to the private constructor.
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

public final class VehicleItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusDropdown;

  /**
   * Same object as rootView: bind casts the root rather than looking it up, so no ID check guards
   * this field.
   */
  @NonNull
  public final LinearLayout vehicleNameLayout;

  @NonNull
  public final TextView vehicleNameOdo;

  private VehicleItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView statusDropdown,
      @NonNull LinearLayout vehicleNameLayout, @NonNull TextView vehicleNameOdo) {
    this.rootView = rootView;
    this.statusDropdown = statusDropdown;
    this.vehicleNameLayout = vehicleNameLayout;
    this.vehicleNameOdo = vehicleNameOdo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Only two lookups here; a missing status_dropdown or vehicle_name_odo throws with that ID's
   * resource name, and a root that is not a LinearLayout throws ClassCastException.
   */
  @NonNull
  public static VehicleItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.status_dropdown;
      ImageView statusDropdown = rootView.findViewById(id);
      if (statusDropdown == null) {
        break missingId;
      }

      // The cast runs before the second lookup, so a root of the wrong type fails here even when
      // vehicle_name_odo is present.
      LinearLayout vehicleNameLayout = (LinearLayout) rootView;

      id = R.id.vehicle_name_odo;
      TextView vehicleNameOdo = rootView.findViewById(id);
      if (vehicleNameOdo == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as vehicleNameLayout, so getRoot() and
      // vehicleNameLayout return the same view.
      return new VehicleItemBinding((LinearLayout) rootView, statusDropdown, vehicleNameLayout,
          vehicleNameOdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
