/*
 * Binds the root LinearLayout and four children of the settings_dashboard_vehicle_idle_time_light
 * layout to final fields. Either inflate overload inflates the layout and hands the root to bind.
 * bind resolves every child by ID and returns a new instance when all are found; otherwise it
 * throws a NullPointerException carrying the resource name of the first absent view.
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

public final class SettingsDashboardVehicleIdleTimeLightBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout after the children are found, so a
   * tree rooted in another type throws ClassCastException at that point.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etVehicleIdleTime;

  @NonNull
  public final ImageView imagevehicleidle;

  @NonNull
  public final LinearLayout llCehicleIdleTime;

  @NonNull
  public final TextView textvehicleidle;

  private SettingsDashboardVehicleIdleTimeLightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etVehicleIdleTime, @NonNull ImageView imagevehicleidle,
      @NonNull LinearLayout llCehicleIdleTime, @NonNull TextView textvehicleidle) {
    this.rootView = rootView;
    this.etVehicleIdleTime = etVehicleIdleTime;
    this.imagevehicleidle = imagevehicleidle;
    this.llCehicleIdleTime = llCehicleIdleTime;
    this.textvehicleidle = textvehicleidle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsDashboardVehicleIdleTimeLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is built without a container's layout params and left
    // detached; the caller adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDashboardVehicleIdleTimeLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the new root rather than parent.
    // Attaching, if requested, is done by addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.settings_dashboard_vehicle_idle_time_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDashboardVehicleIdleTimeLightBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in a fixed order, and the first null breaks out with id naming that view; for
    // example, a missing textvehicleidle is reported only after the other three were found.
    missingId: {
      id = R.id.et_vehicle_idle_time;
      TextView etVehicleIdleTime = rootView.findViewById(R.id.et_vehicle_idle_time);
      if (etVehicleIdleTime == null) {
        break missingId;
      }

      id = R.id.imagevehicleidle;
      ImageView imagevehicleidle = rootView.findViewById(R.id.imagevehicleidle);
      if (imagevehicleidle == null) {
        break missingId;
      }

      id = R.id.ll_cehicle_idle_time;
      LinearLayout llCehicleIdleTime = rootView.findViewById(R.id.ll_cehicle_idle_time);
      if (llCehicleIdleTime == null) {
        break missingId;
      }

      id = R.id.textvehicleidle;
      TextView textvehicleidle = rootView.findViewById(R.id.textvehicleidle);
      if (textvehicleidle == null) {
        break missingId;
      }

      return new SettingsDashboardVehicleIdleTimeLightBinding((LinearLayout) rootView,
          etVehicleIdleTime, imagevehicleidle, llCehicleIdleTime, textvehicleidle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
