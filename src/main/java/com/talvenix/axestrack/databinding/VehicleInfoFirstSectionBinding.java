/*
 * Binds the vehicle_info_first_section layout, whose root is a FrameLayout, to sixteen required
 * child fields: two CardViews, one ImageView and thirteen TextViews. Many of the TextViews come in
 * pairs, such as driverName with driverNameText and vNumber with vNumberValue. Both inflate
 * overloads create the tree and pass it to bind. bind checks each id in a fixed order and either
 * calls the private constructor or throws a NullPointerException naming the first missing id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleInfoFirstSectionBinding implements ViewBinding {
  /**
   * The same object bind received, cast to FrameLayout, and returned by getRoot with that type.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CardView cv;

  @NonNull
  public final TextView driverMobile;

  @NonNull
  public final TextView driverMobileText;

  @NonNull
  public final TextView driverName;

  @NonNull
  public final TextView driverNameText;

  @NonNull
  public final TextView textCoordinates;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final TextView textDateParam;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textVehicle;

  @NonNull
  public final TextView textVehicleName;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

  @NonNull
  public final TextView vNumber;

  @NonNull
  public final TextView vNumberValue;

  @NonNull
  public final CardView vehicleInfo;

  /**
   * Private, so every instance comes from bind, where all sixteen views have already been checked
   * for null.
   */
  private VehicleInfoFirstSectionBinding(@NonNull FrameLayout rootView, @NonNull CardView cv,
      @NonNull TextView driverMobile, @NonNull TextView driverMobileText,
      @NonNull TextView driverName, @NonNull TextView driverNameText,
      @NonNull TextView textCoordinates, @NonNull TextView textDate,
      @NonNull TextView textDateParam, @NonNull TextView textLocation,
      @NonNull TextView textVehicle, @NonNull TextView textVehicleName, @NonNull TextView title,
      @NonNull ImageView titleIcon, @NonNull TextView vNumber, @NonNull TextView vNumberValue,
      @NonNull CardView vehicleInfo) {
    this.rootView = rootView;
    this.cv = cv;
    this.driverMobile = driverMobile;
    this.driverMobileText = driverMobileText;
    this.driverName = driverName;
    this.driverNameText = driverNameText;
    this.textCoordinates = textCoordinates;
    this.textDate = textDate;
    this.textDateParam = textDateParam;
    this.textLocation = textLocation;
    this.textVehicle = textVehicle;
    this.textVehicleName = textVehicleName;
    this.title = title;
    this.titleIcon = titleIcon;
    this.vNumber = vNumber;
    this.vNumberValue = vNumberValue;
    this.vehicleInfo = vehicleInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleInfoFirstSectionBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // caller must attach and size the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleInfoFirstSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater build layout params that suit parent,
    // and leaves attaching to the step below.
    View root = inflater.inflate(R.layout.vehicle_info_first_section, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleInfoFirstSectionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run in field order, and the first break ends the block. If textDate and vehicle_info
    // were both absent, only textDate would be reported.
    missingId: {
      CardView cv = rootView.findViewById(R.id.cv);
      if (cv == null) {
        id = R.id.cv;
        break missingId;
      }
      TextView driverMobile = rootView.findViewById(R.id.driver_mobile);
      if (driverMobile == null) {
        id = R.id.driver_mobile;
        break missingId;
      }
      TextView driverMobileText = rootView.findViewById(R.id.driver_mobile_text);
      if (driverMobileText == null) {
        id = R.id.driver_mobile_text;
        break missingId;
      }
      TextView driverName = rootView.findViewById(R.id.driver_name);
      if (driverName == null) {
        id = R.id.driver_name;
        break missingId;
      }
      TextView driverNameText = rootView.findViewById(R.id.driver_name_text);
      if (driverNameText == null) {
        id = R.id.driver_name_text;
        break missingId;
      }
      // Ids in this layout mix camelCase, as in textCoordinates, with snake_case, as in
      // driver_mobile. Each field name is camelCase either way, so the Java name alone does not
      // tell which spelling the layout uses.
      TextView textCoordinates = rootView.findViewById(R.id.textCoordinates);
      if (textCoordinates == null) {
        id = R.id.textCoordinates;
        break missingId;
      }
      TextView textDate = rootView.findViewById(R.id.textDate);
      if (textDate == null) {
        id = R.id.textDate;
        break missingId;
      }
      TextView textDateParam = rootView.findViewById(R.id.textDateParam);
      if (textDateParam == null) {
        id = R.id.textDateParam;
        break missingId;
      }
      TextView textLocation = rootView.findViewById(R.id.textLocation);
      if (textLocation == null) {
        id = R.id.textLocation;
        break missingId;
      }
      TextView textVehicle = rootView.findViewById(R.id.textVehicle);
      if (textVehicle == null) {
        id = R.id.textVehicle;
        break missingId;
      }
      TextView textVehicleName = rootView.findViewById(R.id.textVehicleName);
      if (textVehicleName == null) {
        id = R.id.textVehicleName;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      ImageView titleIcon = rootView.findViewById(R.id.title_icon);
      if (titleIcon == null) {
        id = R.id.title_icon;
        break missingId;
      }
      TextView vNumber = rootView.findViewById(R.id.vNumber);
      if (vNumber == null) {
        id = R.id.vNumber;
        break missingId;
      }
      TextView vNumberValue = rootView.findViewById(R.id.vNumberValue);
      if (vNumberValue == null) {
        id = R.id.vNumberValue;
        break missingId;
      }
      // VehicleDetailOneBinding also looks up vehicle_info. findViewById searches only this root
      // and its descendants, so the two bindings do not collide.
      CardView vehicleInfo = rootView.findViewById(R.id.vehicle_info);
      if (vehicleInfo == null) {
        id = R.id.vehicle_info;
        break missingId;
      }
      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a FrameLayout.
      return new VehicleInfoFirstSectionBinding((FrameLayout) rootView, cv, driverMobile,
          driverMobileText, driverName, driverNameText, textCoordinates, textDate, textDateParam,
          textLocation, textVehicle, textVehicleName, title, titleIcon, vNumber, vNumberValue,
          vehicleInfo);
    }
    // getResourceName gives the full name, such as package:id/cv, so the message names the view
    // rather than its integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
