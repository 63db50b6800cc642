/*
 * Shows a map of the fleet around a centre point, with a marker and a circle at the centre.
 * startTheDisplay resets the camera and routes marker taps to a call-the-driver dialog. It then
 * calls readItems, which places a labelled, colour-coded marker for each vehicle within 1.1 times
 * the radius, and then drawMarkerWithCircle. When the location object is flagged as near-by, the
 * application's current vehicle becomes the centre marker and is left out of the surrounding
 * markers. readItems and drawMarkerWithCircle rely on iconFactory and _v, which startTheDisplay
 * sets first. Fitting the camera to the markers waits until the map reports it has loaded.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;
import android.widget.Toast;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;

public class NearByVehicleMapActivity extends BaseGoogleMapActivity {

    private BitmapDescriptor vehIcon;

    private Marker myLocMarker = null;
    private Circle mCircle = null;
    /**
     * Centre vehicle: it stays null unless the location object is flagged as near-by. When set, it
     * changes the centre marker's look and is skipped in readItems.
     */
    private VehicleInfo _v = null;
    /**
     * One generator is shared by every icon, so style and content rotation carry over between
     * calls; each case in addIndividualIcon sets them again before makeIcon.
     */
    private IconGenerator iconFactory = null;

    @Override
    protected void startTheDisplay(BaseGoogleMapActivity.MyLocationObject myLocObj) {

        try {
            // Parks the camera at 0,0 until the bounds animation queued in readItems runs after
            // the map loads.
            getTheInstanceOfMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0.0, 0.0)));
            getTheInstanceOfMap().setOnMarkerClickListener(new GoogleMap.OnMarkerClickListener() {
                public boolean onMarkerClick(final Marker clickedMarker) {
                    // Retrieve the data from the marker.
                    String driverNo = clickedMarker.getSnippet();
                    // The snippet holds the driver's mobile number, set when each marker is built.
                    showPhoneConsentDialog(driverNo);
                    // Returning false keeps the map's default tap handling, which centres on the
                    // marker and shows its info window, alongside the dialog.
                    return false;
                }
            });

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), R.string.map_exc, Toast.LENGTH_LONG).show();
            e.printStackTrace();
            // Without a usable map, nothing else is drawn.
            return;
        }
        if (myLocObj != null && myLocObj.isNearBy) {
            _v = AxesTrackApplication.getVehicleInfo();
        }
        // Must exist before readItems and drawMarkerWithCircle, which both use it for icons and
        // anchors.
        iconFactory = new IconGenerator(this);

        try {
            readItems(myLocObj);
            drawMarkerWithCircle(myLocObj);
        } catch (Exception ex) {
            Toast.makeText(this, R.string.mark_l, Toast.LENGTH_LONG).show();
        }
    }

    void drawMarkerWithCircle(BaseGoogleMapActivity.MyLocationObject position) {
        // The radius is scaled by the same 10% margin used for the distance check in readItems and
        // converted to metres, e.g. radius 5 gives 5 × 1.1 × 1000 = 5500 m.
        double radiusInMeters = position.radius * 1.1 * 1000;
        int strokeColor = 0xffbd00ff;
        int shadeColor = 0x44ebb2ff;

        CircleOptions circleOptions = new CircleOptions().center(position.myLoc).radius(radiusInMeters).fillColor(shadeColor).strokeColor(strokeColor).strokeWidth(5);
        mCircle = getTheInstanceOfMap().addCircle(circleOptions);

        // With no centre vehicle, a plain titled location pin is used; otherwise the vehicle's own
        // icon is used.
        if (_v == null) {
            BitmapDescriptor vehicleIcon = BitmapDescriptorFactory.fromResource(R.drawable.myloc);
            MarkerOptions markerOptions = new MarkerOptions().icon(vehicleIcon).flat(true).title("My Current Location").position(new LatLng(position.myLoc.latitude, position.myLoc.longitude));
            myLocMarker = getTheInstanceOfMap().addMarker(markerOptions);

        } else if (_v != null) {
            // The generator is configured here only so that its anchor values can be reused for
            // the vehicle marker below.
            iconFactory.setRotation(0);
            iconFactory.setContentRotation(-90);
            iconFactory.setStyle(IconGenerator.STYLE_PURPLE);

            // The marker is rotated to the vehicle's heading and carries the driver's number, so
            // tapping it can offer a call.
            MarkerOptions marker = new MarkerOptions().icon(VehicleIcons.bitmapDescriptorFromVector(this, _v.getVehtype(), _v)).position(new LatLng(position.myLoc.latitude, position.myLoc.longitude)).rotation(_v.getAngle()).flat(true).snippet(_v.getDriverMobile()).infoWindowAnchor((float) _v.getX(), (float) _v.getY()).anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
            myLocMarker = getTheInstanceOfMap().addMarker(marker);
        }
        setMarkerBounce(myLocMarker);
    }

    /**
     * Builds a VehicleClusterInfo for each vehicle and tracks two sets of bounds: one over all
     * listed vehicles, and one over the centre plus the vehicles in range. The camera fits the
     * second set whenever a position is given.
     */
    private void readItems(BaseGoogleMapActivity.MyLocationObject position) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLngBounds.Builder builderNearBy = new LatLngBounds.Builder();
        ArrayList<VehicleInfo> vehicles = AxesTrackApplication.GetVehicleList();
        ArrayList<VehicleClusterInfo> _vlist = new ArrayList<VehicleClusterInfo>();
        if (position != null) {
            builderNearBy.include(position.myLoc);
        }

        for (int i = 0; i < vehicles.size(); i++) {
            // The anchor follows the heading. Angle 0 gives U = 0.5, V = 0 (top centre). Angle 90
            // gives sin(-90°) = -1, so U = 0, and cos(-90°) = 0, so V = 0.5 (left middle).
            double anchorU = 0.5 + (Math.sin(-vehicles.get(i).getAngle() * Math.PI / 180) * 0.5); //anchor around x axis
            double anchorV = -((Math.cos(-vehicles.get(i).getAngle() * Math.PI / 180) * 0.5) - 0.5);  //anchor around Y axis

            // Latitude and longitude arrive as strings. A non-numeric value makes parseDouble
            // throw, which startTheDisplay reports with the marker toast.
            VehicleClusterInfo vehicleClusterInfo = new VehicleClusterInfo(i, vehicles.get(i).getVehicleName(), vehicles.get(i).getDate(), Double.parseDouble(vehicles.get(i).getLatitude()), Double.parseDouble(vehicles.get(i).getLongitude()), vehicles.get(i).getImei(), vehicles.get(i).getVehicleWebID(), vehicles.get(i).getLocation(), vehicles.get(i).getMoving(), vehicles.get(i).getNoDate(), vehicles.get(i).getCompanyId(), vehicles.get(i).getTrackNum(), vehicles.get(i).getExtraInfo(), vehicles.get(i).getMobileNo(), vehicles.get(i).getGpsDevice(), vehicles.get(i).getDriverMobile(), vehicles.get(i).getIdleTime(), vehicles.get(i).getFltSpeed(), vehicles.get(i).getTripStatus(), vehicles.get(i).getQty(), vehicles.get(i).getEtoa(), vehicles.get(i).getVehtype(), vehicles.get(i).getAngle(), anchorU, anchorV, vehicles.get(i).getDelayTime(), vehicles.get(i).getWarnMsg(), vehicles.get(i).getIcon());
            boolean isVehicle = false;
            // The centre vehicle is matched by name and kept out of the list, the bounds and the
            // distance check.
            if (_v != null) {
                if (vehicleClusterInfo.getVehicleName().equals(_v.getVehicleName())) {
                    isVehicle = true;
                } else {
                    _vlist.add(vehicleClusterInfo);
                    builder.include(vehicleClusterInfo.getPosition());
                }
            } else {
                _vlist.add(vehicleClusterInfo);
                builder.include(vehicleClusterInfo.getPosition());
            }
            if (position != null && !isVehicle) {
                double distance = CalculateDistanceUsingHaversineFormula(position.myLoc.latitude, position.myLoc.longitude, Double.parseDouble(vehicles.get(i).getLatitude()), Double.parseDouble(vehicles.get(i).getLongitude()));

                // A vehicle is in range when its distance is within the radius plus 10%, the same
                // margin as the drawn circle.
                if (distance <= (position.radius * 1.1)) {
                    builderNearBy.include(vehicleClusterInfo.getPosition());
                    // Moving takes precedence over no-date: a vehicle flagged both moving and
                    // no-date still gets case 1.
                    int caseval;
                    if (vehicleClusterInfo.getMoving() == 1) {
                        caseval = 1;
                    } else if (vehicleClusterInfo.getNoDate() == 1) {
                        caseval = 0;
                    } else {
                        caseval = 2;
                    }
                    addIndividualIcon(iconFactory, vehicleClusterInfo.getVehicleName(), new LatLng(Double.parseDouble(vehicles.get(i).getLatitude()), Double.parseDouble(vehicles.get(i).getLongitude())), vehicles.get(i).getDriverMobile(), caseval);
                } else {
                    // Out-of-range vehicles are taken back out, so _vlist ends up holding only
                    // nearby ones when a position is given.
                    _vlist.remove(vehicleClusterInfo);
                }
            }
        }

        CameraUpdate cu;
        if (position != null) {
            // Screen pixel sizes are passed because the map view may not be measured yet; 200 px
            // of padding keeps edge markers visible. builderNearBy always holds at least the
            // centre, so build() has a point to work with.
            cu = CameraUpdateFactory.newLatLngBounds(builderNearBy.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
        } else {
            // If there are no vehicles, build() throws, and startTheDisplay turns that into the
            // marker toast.
            cu = CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
        }

        // The 2-second animation is deferred until the map has loaded, so the bounds fit the
        // laid-out map.
        getTheInstanceOfMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                getTheInstanceOfMap().animateCamera(cu, 2000, null);
            }
        });
    }

    /**
     * Icon codes from readItems: 1 is moving (green), 0 is no date (red, content rotated 90), and
     * 2 is stopped (orange, no rotation). The snippet stores the driver's number for the tap
     * dialog.
     */
    private void addIndividualIcon(IconGenerator iconFactory, String vehName, LatLng position, String driverMobile, int icon) {
        MarkerOptions marker;
        switch (icon) {
            case 1:
                iconFactory.setContentRotation(0);
                // moving
                iconFactory.setContentRotation(45);
                iconFactory.setStyle(IconGenerator.STYLE_GREEN);
                marker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(vehName))).position(position).snippet(driverMobile).anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
                break;

            case 0:
                iconFactory.setContentRotation(90);
                // no date
                iconFactory.setStyle(IconGenerator.STYLE_RED);
                marker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(vehName))).position(position).snippet(driverMobile).anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

                break;

            case 2:
                iconFactory.setContentRotation(0);
                /// stopped
                iconFactory.setStyle(IconGenerator.STYLE_ORANGE);

                marker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(vehName))).position(position).snippet(driverMobile).anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
                break;

            default:
                // Any other code reuses whatever style and rotation the shared generator was last
                // given.
                marker = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(vehName))).position(position).snippet(driverMobile).anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
        }

        // The marker is not kept, so it lives only on the map.
        getTheInstanceOfMap().addMarker(marker);

    }

    /**
     * Asks before dialling. "Yes" shows a toast when the number is null or marked as nonexistent;
     * otherwise it opens the dialer pre-filled with the number, without placing the call itself.
     */
    void showPhoneConsentDialog(final String DriverNo) {

        new AlertDialog.Builder(this).setMessage("Do You Want To Call The Driver?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if (DriverNo == null || DriverNo.contains("Doesn't Exist")) {
                    Toast.makeText(getApplicationContext(), R.string.driver_n, Toast.LENGTH_LONG).show();


                } else {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // Uri.encode escapes characters such as '+' or '#' so that the tel: URI stays
                    // intact.
                    intent.setData(Uri.parse("tel:" + Uri.encode(DriverNo)));
                    // Needed because the dialer is started from the application context rather
                    // than from this activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(intent);
                }
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        }).show();
    }

    /**
     * The vehicle list button does nothing on this screen.
     */
    @Override
    protected void vehicleListFloatingButtonClick(ImageView list) {

    }
}
