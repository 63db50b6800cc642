/*
 * Binds the light variant of the spinner layout, exposing its status dropdown icon and vehicle
 * name text. Callers either call inflate, which loads the layout unattached, optionally adds it to
 * a parent and then binds, or call bind directly on an existing view. Every field is final and set
 * once by the private constructor.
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

public final class SpinnerLiveMapLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusDropdown;

  @NonNull
  public final TextView vehicleNameOdo;

  private SpinnerLiveMapLightBinding(@NonNull LinearLayout rootView,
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
  public static SpinnerLiveMapLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerLiveMapLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater itself never attaches the layout; the parent only supplies layout params, and
    // the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.spinner_live_map_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerLiveMapLightBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout's root is a LinearLayout; a different root type throws
      // ClassCastException instead of the missing-view error.
      return new SpinnerLiveMapLightBinding((LinearLayout) rootView, statusDropdown, vehicleNameOdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
