/*
 * Binds the dark layout setting_dashboard_vehicle_map_dark, whose LinearLayout root must contain a
 * text view, an image, a nested LinearLayout and a second text view with the ids checked in bind.
 * inflate creates the view and may add it to a parent, then defers to bind. bind either returns a
 * binding with every field set or throws a NullPointerException naming the first id it could not
 * find.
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

public final class SettingDashboardVehicleMapDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etVehicleMap;

  @NonNull
  public final ImageView imagevehmap;

  @NonNull
  public final LinearLayout llVehicleMap;

  @NonNull
  public final TextView textvehmap;

  private SettingDashboardVehicleMapDarkBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etVehicleMap, @NonNull ImageView imagevehmap,
      @NonNull LinearLayout llVehicleMap, @NonNull TextView textvehmap) {
    this.rootView = rootView;
    this.etVehicleMap = etVehicleMap;
    this.imagevehmap = imagevehmap;
    this.llVehicleMap = llVehicleMap;
    this.textvehmap = textvehmap;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDashboardVehicleMapDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is used, so the returned root must be attached by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDashboardVehicleMapDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the addView call below, not by the inflater, so root is the
    // layout's own root; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_dashboard_vehicle_map_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDashboardVehicleMapDarkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every break leads to the error path after this block; id is overwritten before each lookup,
    // so it always names the lookup that failed.
    missingId: {
      id = R.id.et_vehicle_map;
      // findViewById matches rootView or any descendant, and a null rootView throws
      // NullPointerException here.
      TextView etVehicleMap = rootView.findViewById(id);
      if (etVehicleMap == null) {
        break missingId;
      }

      id = R.id.imagevehmap;
      ImageView imagevehmap = rootView.findViewById(id);
      if (imagevehmap == null) {
        break missingId;
      }

      id = R.id.ll_vehicle_map;
      LinearLayout llVehicleMap = rootView.findViewById(id);
      if (llVehicleMap == null) {
        break missingId;
      }

      id = R.id.textvehmap;
      TextView textvehmap = rootView.findViewById(id);
      if (textvehmap == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new SettingDashboardVehicleMapDarkBinding((LinearLayout) rootView, etVehicleMap,
          imagevehmap, llVehicleMap, textvehmap);
    }
    // Example: if imagevehmap is the only missing view, et_vehicle_map resolves, the break occurs
    // at imagevehmap, and that name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
