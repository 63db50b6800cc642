/*
 * Provides the light dropdown item counterpart, with the same two child views as the other spinner
 * item bindings but inflated from its own layout resource. A caller gets an instance from inflate
 * or bind, reads statusDropdown and vehicleNameOdo directly, and uses getRoot to place the row. No
 * state is shared between instances.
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

public final class SpinnerOdoDropdownItemLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusDropdown;

  @NonNull
  public final TextView vehicleNameOdo;

  private SpinnerOdoDropdownItemLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusDropdown, @NonNull TextView vehicleNameOdo) {
    this.rootView = rootView;
    this.statusDropdown = statusDropdown;
    this.vehicleNameOdo = vehicleNameOdo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerOdoDropdownItemLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater creates no layout params from the root's layout attributes,
    // so the row carries none until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOdoDropdownItemLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_odo_dropdown_item_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOdoDropdownItemLightBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error naming its ID.
    int id;
    missingId: {
      id = R.id.status_dropdown;
      ImageView statusDropdown = rootView.findViewById(id);
      if (statusDropdown == null) {
        break missingId;
      }

      id = R.id.vehicle_name_odo;
      TextView vehicleNameOdo = rootView.findViewById(id);
      if (vehicleNameOdo == null) {
        break missingId;
      }

      // Reaching this line means both lookups returned views; the root must also be a LinearLayout
      // or the cast throws ClassCastException.
      return new SpinnerOdoDropdownItemLightBinding((LinearLayout) rootView, statusDropdown,
          vehicleNameOdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
