/*
 * Holds typed references to the dropdown image and name text of an inflated spinner row layout.
 * Both inflate overloads load the layout detached and add it to the parent only on request. They
 * then pass the root to bind, which finds each required child by ID and fails at once if one is
 * absent.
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

public final class SpinnerLiveMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusDropdown;

  @NonNull
  public final TextView vehicleNameOdo;

  private SpinnerLiveMapBinding(@NonNull LinearLayout rootView,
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
  public static SpinnerLiveMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLiveMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build the root's layout params from the parent
    // without adding it; attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.spinner_live_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLiveMapBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error naming its ID.
    int id;
    missingId: {
      // Checks run in declaration order, so id keeps the first absent ID; with both children
      // missing, the message names status_dropdown.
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

      return new SpinnerLiveMapBinding((LinearLayout) rootView, statusDropdown, vehicleNameOdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
