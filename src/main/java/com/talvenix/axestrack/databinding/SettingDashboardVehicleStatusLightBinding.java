/*
 * Binds the light layout setting_dashboard_vehicle_status_light, which must supply the same four
 * ids and view types as the dark vehicle status binding. Each inflate overload forwards its view
 * to bind, the only caller of the private constructor. bind checks every child first, so a
 * returned instance has all final fields non-null; otherwise it throws a NullPointerException
 * naming the first missing id.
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

public final class SettingDashboardVehicleStatusLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imagevehStatus;

  @NonNull
  public final LinearLayout llVehicleStatus;

  @NonNull
  public final TextView textvehStatus;

  @NonNull
  public final TextView vehicleStatus;

  private SettingDashboardVehicleStatusLightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imagevehStatus, @NonNull LinearLayout llVehicleStatus,
      @NonNull TextView textvehStatus, @NonNull TextView vehicleStatus) {
    this.rootView = rootView;
    this.imagevehStatus = imagevehStatus;
    this.llVehicleStatus = llVehicleStatus;
    this.textvehStatus = textvehStatus;
    this.vehicleStatus = vehicleStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDashboardVehicleStatusLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view; the caller is responsible for adding getRoot() to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDashboardVehicleStatusLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is not asked to attach, so root is the layout's own root; attachToParent true
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.setting_dashboard_vehicle_status_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDashboardVehicleStatusLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // On any null lookup the code breaks out of this block, and id, set just before that lookup,
    // tells the error path which view was missing.
    missingId: {
      id = R.id.imageveh_status;
      // A null rootView throws NullPointerException here; a view found under an id but of another
      // type throws ClassCastException on assignment.
      ImageView imagevehStatus = rootView.findViewById(id);
      if (imagevehStatus == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_status;
      LinearLayout llVehicleStatus = rootView.findViewById(id);
      if (llVehicleStatus == null) {
        break missingId;
      }

      id = R.id.textveh_status;
      TextView textvehStatus = rootView.findViewById(id);
      if (textvehStatus == null) {
        break missingId;
      }

      id = R.id.vehicle_status;
      TextView vehicleStatus = rootView.findViewById(id);
      if (vehicleStatus == null) {
        break missingId;
      }

      // ClassCastException if the light layout's root is not a LinearLayout.
      return new SettingDashboardVehicleStatusLightBinding((LinearLayout) rootView, imagevehStatus,
          llVehicleStatus, textvehStatus, vehicleStatus);
    }
    // Example: if ll_vehicle_status is absent, imageveh_status resolves first, the break happens
    // at ll_vehicle_status, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
