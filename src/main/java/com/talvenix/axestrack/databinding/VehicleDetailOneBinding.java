/*
 * Binds the vehicle_detail_one layout to sixteen fields: an osmdroid MapView, three CardViews,
 * three ImageViews, five TextViews, three layout containers and a ToolbarBinding for the nested
 * toolbar. Both inflate overloads end in bind. bind resolves each id in a fixed order and hands
 * the toolbar view to ToolbarBinding.bind. It then either builds the instance through the private
 * constructor or throws a NullPointerException naming the first id not found.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

import org.osmdroid.views.MapView;

public final class VehicleDetailOneBinding implements ViewBinding {
  /**
   * The same object bind received, cast to RelativeLayout, and returned by getRoot with that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout flag;

  @NonNull
  public final FrameLayout fleetLayout;

  @NonNull
  public final ImageView imgBasicInfo;

  @NonNull
  public final ImageView imgSensorInfo;

  @NonNull
  public final ImageView imgVehicleInfo;

  @NonNull
  public final TextView location;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final FrameLayout titleLayout;

  /**
   * Unlike the other fields, this holds a binding for the nested toolbar layout rather than a
   * view, so the toolbar's own children are reached through it.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final CardView tripDetail;

  @NonNull
  public final CardView tripStatus;

  @NonNull
  public final TextView tvBasicInfo;

  @NonNull
  public final TextView tvSensorInfo;

  @NonNull
  public final TextView tvVehicleInfo;

  @NonNull
  public final TextView vehicleHeaderName;

  @NonNull
  public final CardView vehicleInfo;

  /**
   * Private, so every instance comes from bind with each reference already looked up.
   */
  private VehicleDetailOneBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout flag,
      @NonNull FrameLayout fleetLayout, @NonNull ImageView imgBasicInfo,
      @NonNull ImageView imgSensorInfo, @NonNull ImageView imgVehicleInfo,
      @NonNull TextView location, @NonNull MapView mapview, @NonNull FrameLayout titleLayout,
      @NonNull ToolbarBinding toolbar, @NonNull CardView tripDetail, @NonNull CardView tripStatus,
      @NonNull TextView tvBasicInfo, @NonNull TextView tvSensorInfo, @NonNull TextView tvVehicleInfo,
      @NonNull TextView vehicleHeaderName, @NonNull CardView vehicleInfo) {
    this.rootView = rootView;
    this.flag = flag;
    this.fleetLayout = fleetLayout;
    this.imgBasicInfo = imgBasicInfo;
    this.imgSensorInfo = imgSensorInfo;
    this.imgVehicleInfo = imgVehicleInfo;
    this.location = location;
    this.mapview = mapview;
    this.titleLayout = titleLayout;
    this.toolbar = toolbar;
    this.tripDetail = tripDetail;
    this.tripStatus = tripStatus;
    this.tvBasicInfo = tvBasicInfo;
    this.tvSensorInfo = tvSensorInfo;
    this.tvVehicleInfo = tvVehicleInfo;
    this.vehicleHeaderName = vehicleHeaderName;
    this.vehicleInfo = vehicleInfo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleDetailOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleDetailOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that suit parent,
    // and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.vehicle_detail_one, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleDetailOneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Ids are checked in field order. If both flag and mapview were missing, the message would
    // name flag, since the first break leaves the block.
    missingId: {
      RelativeLayout flag = rootView.findViewById(R.id.flag);
      if (flag == null) {
        id = R.id.flag;
        break missingId;
      }
      FrameLayout fleetLayout = rootView.findViewById(R.id.fleet_layout);
      if (fleetLayout == null) {
        id = R.id.fleet_layout;
        break missingId;
      }
      ImageView imgBasicInfo = rootView.findViewById(R.id.img_basic_info);
      if (imgBasicInfo == null) {
        id = R.id.img_basic_info;
        break missingId;
      }
      ImageView imgSensorInfo = rootView.findViewById(R.id.img_sensor_info);
      if (imgSensorInfo == null) {
        id = R.id.img_sensor_info;
        break missingId;
      }
      ImageView imgVehicleInfo = rootView.findViewById(R.id.img_vehicle_info);
      if (imgVehicleInfo == null) {
        id = R.id.img_vehicle_info;
        break missingId;
      }
      TextView location = rootView.findViewById(R.id.location);
      if (location == null) {
        id = R.id.location;
        break missingId;
      }
      MapView mapview = rootView.findViewById(R.id.mapview);
      if (mapview == null) {
        id = R.id.mapview;
        break missingId;
      }
      FrameLayout titleLayout = rootView.findViewById(R.id.title_layout);
      if (titleLayout == null) {
        id = R.id.title_layout;
        break missingId;
      }
      // Fetched as a plain View, because it is wrapped in a nested binding below rather than
      // stored directly.
      View toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        id = R.id.toolbar;
        break missingId;
      }
      // This call sits outside any null check. An exception thrown while binding the toolbar
      // leaves bind at once, before trip_detail and the later ids are looked up.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
      CardView tripDetail = rootView.findViewById(R.id.trip_detail);
      if (tripDetail == null) {
        id = R.id.trip_detail;
        break missingId;
      }
      CardView tripStatus = rootView.findViewById(R.id.trip_status);
      if (tripStatus == null) {
        id = R.id.trip_status;
        break missingId;
      }
      TextView tvBasicInfo = rootView.findViewById(R.id.tv_basic_info);
      if (tvBasicInfo == null) {
        id = R.id.tv_basic_info;
        break missingId;
      }
      TextView tvSensorInfo = rootView.findViewById(R.id.tv_sensor_info);
      if (tvSensorInfo == null) {
        id = R.id.tv_sensor_info;
        break missingId;
      }
      TextView tvVehicleInfo = rootView.findViewById(R.id.tv_vehicle_info);
      if (tvVehicleInfo == null) {
        id = R.id.tv_vehicle_info;
        break missingId;
      }
      TextView vehicleHeaderName = rootView.findViewById(R.id.vehicle_header_name);
      if (vehicleHeaderName == null) {
        id = R.id.vehicle_header_name;
        break missingId;
      }
      CardView vehicleInfo = rootView.findViewById(R.id.vehicle_info);
      if (vehicleInfo == null) {
        id = R.id.vehicle_info;
        break missingId;
      }
      // Reached only when every lookup succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new VehicleDetailOneBinding((RelativeLayout) rootView, flag, fleetLayout, imgBasicInfo,
          imgSensorInfo, imgVehicleInfo, location, mapview, titleLayout, binding_toolbar, tripDetail,
          tripStatus, tvBasicInfo, tvSensorInfo, tvVehicleInfo, vehicleHeaderName, vehicleInfo);
    }
    // getResourceName gives the full name, such as package:id/flag, so the message names the view
    // rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
