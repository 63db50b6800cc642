/*
 * Binds the four child views of the settings_dashboard_vehicle_idle_time_dark layout to typed
 * final fields under a LinearLayout root. The inflate overloads build the tree and pass its root
 * to bind. bind looks up each child by ID in order and throws a NullPointerException naming the
 * first one not found, so a returned instance always has all four.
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

public final class SettingsDashboardVehicleIdleTimeDarkBinding implements ViewBinding {
  /**
   * Kept as a LinearLayout because bind casts the root to that type, which it does only after all
   * four lookups succeed.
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

  private SettingsDashboardVehicleIdleTimeDarkBinding(@NonNull LinearLayout rootView,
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
  public static SettingsDashboardVehicleIdleTimeDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDashboardVehicleIdleTimeDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that the new root, not parent, comes back for bind. parent must be
    // non-null when attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.settings_dashboard_vehicle_idle_time_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDashboardVehicleIdleTimeDarkBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still set to that view's ID. For
    // example, if only ll_cehicle_idle_time is absent, the first two lookups pass and the message
    // names ll_cehicle_idle_time.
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

      return new SettingsDashboardVehicleIdleTimeDarkBinding((LinearLayout) rootView,
          etVehicleIdleTime, imagevehicleidle, llCehicleIdleTime, textvehicleidle);
    }
    // Reached only through a break; getResourceName gives the full package:type/entry name used in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
