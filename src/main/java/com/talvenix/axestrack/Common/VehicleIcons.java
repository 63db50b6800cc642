/*
 * Maps a vehicle's state to a marker drawable and turns drawables into map BitmapDescriptors.
 * getIcon picks the vehicle shape from icon codes 0 to 4, with 0, 2 and unknown codes sharing the
 * trailer shape. It picks the colour green if moving, else red if noDate is 1, else yellow. Each
 * bitmapDescriptorFromVector overload draws its drawable at its own size into an ARGB_8888 bitmap
 * and wraps it for the map. The cluster and arrow overloads also call MapsInitializer before
 * wrapping.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;

public class VehicleIcons {

    /**
     * A null record gives the red trailer. Moving is tested before noDate, so icon 3 with moving 0
     * and noDate 1 gives ic_bike_red, while moving 1 gives ic_bike_green whatever noDate holds.
     */
    public static int getIcon(String VehType, VehicleInfo vehicleInfo) {
        if (vehicleInfo == null)
            return R.drawable.ic_body_trailer_red;
        switch (vehicleInfo.getIcon()) {
            case 0:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_body_trailer_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_body_trailer_red : R.drawable.ic_body_trailer_yellow;
            case 1:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_personal_car_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_personal_car_red : R.drawable.ic_personal_car_yellow;
            case 2:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_body_trailer_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_body_trailer_red : R.drawable.ic_body_trailer_yellow;
            case 3:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_bike_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_bike_red : R.drawable.ic_bike_yellow;
            case 4:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_public_bus_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_public_bus_red : R.drawable.ic_public_bus_yellow;
            default:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_body_trailer_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_body_trailer_red : R.drawable.ic_body_trailer_yellow;
        }
    }



    /**
     * Same mapping as the VehicleInfo version, for clustered markers, and it logs the type string.
     */
    public static int getIcon(String VehType, VehicleClusterInfo vehicleInfo) {
        LogUtils.debug("VehicleIcons", "VehType " + VehType);
        switch (vehicleInfo.getIcon()) {
            case 0:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_body_trailer_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_body_trailer_red : R.drawable.ic_body_trailer_yellow;
            case 1:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_personal_car_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_personal_car_red : R.drawable.ic_personal_car_yellow;
            case 2:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_body_trailer_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_body_trailer_red : R.drawable.ic_body_trailer_yellow;
            case 3:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_bike_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_bike_red : R.drawable.ic_bike_yellow;
            case 4:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_public_bus_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_public_bus_red : R.drawable.ic_public_bus_yellow;
            default:
                return vehicleInfo.getMoving() == 1 ? R.drawable.ic_body_trailer_green : vehicleInfo.getNoDate() == 1 ? R.drawable.ic_body_trailer_red : R.drawable.ic_body_trailer_yellow;
        }
    }

    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, String vehType, VehicleInfo vehicleInfo) {
        // A null type string is replaced with an empty string before the lookup.
        Drawable vectorDrawable = ContextCompat.getDrawable(context, getIcon(vehType == null ? "" : vehType, vehicleInfo));

        // A Drawable draws only inside its bounds, so they are set to the drawable's own size,
        // which is also the bitmap's size, and the icon fills the bitmap exactly.
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, String vehType, VehicleClusterInfo vehicleInfo) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, getIcon(vehType, vehicleInfo));

        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        // BitmapDescriptorFactory needs the Maps SDK to be initialised. A failure here is only
        // printed, and the factory call still runs.
        try {
            MapsInitializer.initialize(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }


    /**
     * Colour names are matched case-sensitively against "Green" and "blue", and anything else
     * gives yellow, so "green" gives a yellow arrow. Type 1 uses the map_arrow1 drawables and any
     * other type uses the ic_arrow set. The starting blue value is replaced in every branch. A
     * null colour throws.
     */
    public static BitmapDescriptor bitmapDescriptorFromVector(Context context, String newColor,int type) {

        int myColor =R.drawable. ic_arrow_blue;
          if(type==1){
              if (newColor.equals("Green")) {
                  myColor = R.drawable.green_map_arrow1;
              } else if (newColor.equals("blue")) {
                  myColor =R.drawable.ic_arrow_blue;

              } else {
                  myColor = R.drawable.yellow_map_arrow1;

              }

          }
        else {
              if (newColor.equals("Green")) {
                  myColor = R.drawable.ic_arrow_green;
              } else if (newColor.equals("blue")) {
                  myColor = R.drawable.ic_arrow_blue;

              } else {
                  myColor = R.drawable.ic_arrow_yellow;

              }
          }

        Drawable vectorDrawable = ContextCompat.getDrawable(context, myColor);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bitmap = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        vectorDrawable.draw(canvas);
        try {
            MapsInitializer.initialize(context);

        } catch (Exception e) {
            e.printStackTrace();
        }
        return BitmapDescriptorFactory.fromBitmap(bitmap);
    }




}
