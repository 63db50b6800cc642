/*
 * Draws one tracked vehicle on a Google Map as a flat, rotated marker with a themed custom info
 * window, and refreshes it from the home-data API. The host builds it with a VehicleInfo, which
 * fixes the heading angle and the info-window anchor (x, y), then calls setUpMapIfNeeded to place
 * the first marker and animate the camera in. Later calls to GetVehicleByVolleySingle fetch the
 * whole fleet, take the entry whose vehicle name matches, replace myvehicleInfo and redraw through
 * addUpdatedMarker. myvehicleInfo, angle, x and y are shared state read by the drawing steps and
 * by the info-window adapters whenever the map asks for a window. The mapviewInterface callback
 * lets the host close its own loading dialog after a redraw, or when the coordinates cannot be
 * parsed.
 */
package com.talvenix.axestrack.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Model.HomeDataRequest;
import com.talvenix.axestrack.Model.HomeDataResponse;
import com.talvenix.axestrack.Model.VehicleModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the single vehicle being shown plus the markers created for it; the four public Marker
 * fields exist so hideInfoWindow can close whichever window is open.
 */
public class MapViewModel {

    /**
     * Reused by both info-window adapters: each call inflates a fresh view into this field and
     * returns it.
     */
    View customMarkerView = null;
    /**
     * Set from setUpMap's return value in setUpMapIfNeeded.
     */
    public Marker marker;
    /**
     * Added first in addUpdatedMarker, then removed again by mMap.clear() later in the same
     * method.
     */
    public Marker marker1;
    /**
     * Unrotated-at-rest initial marker added in setUpMap before the camera animation starts.
     */
    public Marker marker2;
    /**
     * Marker left on the map after each addUpdatedMarker redraw; its info window is opened right
     * away.
     */
    public Marker marker3;
    /**
     * Heading in degrees, copied from myvehicleInfo and applied as the marker rotation; it is
     * recomputed whenever myvehicleInfo is replaced.
     */
    int angle;
    /**
     * Vehicle whose position, name, date and location drive every marker and info window; it is
     * replaced by the matching fleet entry after each successful refresh.
     */
    private VehicleInfo myvehicleInfo;
    private Context context;
    /**
     * Blocking progress dialog, shown only while the home-data request is in flight.
     */
    private ProgressDialog dialog;

    /**
     * The constructor makes no network or map calls; it only stores state and derives the rotation
     * and the anchor.
     */
    public MapViewModel(VehicleInfo vehicleInfo, Context context, mapviewInterface mapviewInterface) {
        myvehicleInfo = vehicleInfo;
        this.context = context;
        this.mapviewInterface = mapviewInterface;
        // A NullPointerException here, for example from a null vehicleInfo, leaves angle at 0, so
        // the anchor becomes the top centre (0.5, 0).
        try {
            angle = vehicleInfo.getAngle();
        } catch (NullPointerException e) {
            e.printStackTrace();
            angle = 0;
        }
        // Places the info-window anchor on a circle of radius 0.5 around the icon centre, turned
        // by -angle. Worked values: 0° gives (0.5, 0), the top centre; 90° gives sin(-90°) = -1,
        // so x = 0 and y = 0.5 - 0.5·cos(-90°) = 0.5, the left middle; 180° gives (0.5, 1), the
        // bottom centre.
        x = Math.sin(-angle * Math.PI / 180) * 0.5 + 0.5;
        y = -(Math.cos(-angle * Math.PI / 180) * 0.5 - 0.5);
    }

    /**
     * Anchor fractions in 0..1 across the icon width and height; they are assigned in the
     * constructor and in the refresh loop, and read by every MarkerOptions built here.
     */
    double x;
    double y;

    /**
     * Host callback; it must not be null, because addUpdatedMarker calls it on both its success
     * and failure paths.
     */
    private mapviewInterface mapviewInterface;

    /**
     * Fetches all vehicles, rebuilds a VehicleInfo for each row, updates Home.VehicleMapList, then
     * redraws only the vehicle whose name matches myvehicleInfo. When there is no connection,
     * nothing happens at all: no dialog, no toast and no callback.
     */
    public void GetVehicleByVolleySingle(final BitmapDescriptor vehIcon, final GoogleMap mMap) {

        if (Utility.isConnectedToInternet(context)) {

            // The dialog is not cancelable, so it stays up until onResponse, onFailure or the
            // outer catch dismisses it.
            dialog = new ProgressDialog(context);
            dialog.setMessage("Please Wait...");
            dialog.setCancelable(false);
            dialog.show();

            // Filled inside the asynchronous callback; it is captured here so the matching step
            // below can read it after the parse loop.
            ArrayList<VehicleInfo> vehicleinfoArrayList = new ArrayList<>();
            LogUtils.debug(MapViewModel.class.getSimpleName(), "homepageApi>>> ");
            try {
                HomeDataRequest homeRequest = new HomeDataRequest();

                // The request body carries no fields set by this method.
                ApiList apilists = ApiClient.getClient(context).create(ApiList.class);
                Call<HomeDataResponse> call1 = apilists.getHomeData(homeRequest);
                // enqueue returns immediately; Retrofit on Android delivers onResponse and
                // onFailure on the main thread, which is why the dialog and map calls in them can
                // run directly.
                call1.enqueue(new Callback<HomeDataResponse>() {

                    @Override
                    public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {

                        // Hide Progress diaog
                        dialog.dismiss();

                        // A non-2xx response, or a body whose success flag is false, only
                        // dismisses the dialog and leaves the current marker unchanged.
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                // The whole loop shares one try block, so a bad row, such as a
                                // non-numeric moving, no-data or company id, ends the loop; rows
                                // parsed before it are still kept and matched below.
                                try {

                                    // Reads one vehicle row per index; i + 1 becomes the 1-based
                                    // serial number passed to VehicleInfo.
                                    for (int i = 0; i < response.body().getData().size(); i++) {

                                        String name = response.body().getData().get(i).getVehicle();
                                        String companyid = response.body().getData().get(i).getVehicleId();
                                        String latitude = response.body().getData().get(i).getLati();
                                        String longitude = response.body().getData().get(i).getLong();
                                        String place = response.body().getData().get(i).getDate();
                                        String imeino = response.body().getData().get(i).getImei();
                                        String add = response.body().getData().get(i).getLocation();
                                        // Stays empty when the warning message is null, so
                                        // VehicleInfo never gets a null here.
                                        String warmsg = "";
                                        if (response.body().getData().get(i).getWarnMsg() != null)
                                            warmsg = response.body().getData().get(i).getWarnMsg();
                                        // These three parseInt calls throw on null or non-numeric
                                        // text, which triggers the catch after the loop.
                                        int mov = Integer.parseInt(response.body().getData().get(i).getMoving());
                                        int vehnodata = Integer.parseInt(response.body().getData().get(i).getNoDate());
                                        int compid = Integer.parseInt(response.body().getData().get(i).getCompanyId());
                                        String tno = response.body().getData().get(i).getTrackNum();
                                        String drivername = response.body().getData().get(i).getExtraInfo();
                                        String drivercontact = response.body().getData().get(i).getMobile();
                                        String did = response.body().getData().get(i).getDevice();
                                        String did2 = response.body().getData().get(i).getDriverMobile();
                                        String IdleTime = response.body().getData().get(i).getIdleTime();
                                        String fuel_ltr = response.body().getData().get(i).getFltSpeed();
                                        String group = response.body().getData().get(i).getGroup();
                                        int angle = (response.body().getData().get(i).getAngle());
                                        int icon = (response.body().getData().get(i).getIcon());
                                        String vtypname = response.body().getData().get(i).getVehTypeName();
                                        String delay = response.body().getData().get(i).getDelayTime();
                                        // A missing or non-numeric delay falls back to 0 instead
                                        // of aborting the row.
                                        int delaytime = 0;
                                        try {
                                            delaytime = Integer.parseInt(delay);
                                        } catch (NumberFormatException ignored) {
                                        }

                                        String tripstatus = response.body().getData().get(i).getTripStatus();
                                        response.body().getData().get(i).getFleetCards();
                                        // The quantity is parsed as a double and truncated toward
                                        // zero, so "12.7" becomes 12; a null quantity keeps 0.
                                        int fuelqty = 0;
                                        if (response.body().getData().get(i).getQty() != null)
                                            fuelqty = (int) Double.parseDouble(response.body().getData().get(i).getQty());
                                        String eta = response.body().getData().get(i).getEtoa();

                                        // Null, empty and "0" are all normalised to the same
                                        // display text.
                                        if (did2 == null || did2.length() == 0 || did2.equals("0")) {
                                            did2 = "Doesn't Exist";
                                        }

                                        if (did == null || did.length() == 0) {
                                            did = "Not Defined";
                                        }
                                        // Uses the same anchor formula as the constructor, with
                                        // locals that shadow the fields, so each row's anchor goes
                                        // into its own VehicleInfo and this object's x and y stay
                                        // unchanged until a name match.
                                        double a = -angle * Math.PI / 180;
                                        double x = Math.sin(a) * 0.5 + 0.5;
                                        double y = -(Math.cos(a) * 0.5 - 0.5);
                                        // The row's date is passed in the position named place,
                                        // and an empty list is passed for the list argument.
                                        VehicleInfo vehicleInfo = new VehicleInfo(i + 1, name, place, latitude, longitude, imeino, companyid, add, mov,
                                                vehnodata, compid, tno, drivername, drivercontact, did, did2, IdleTime, fuel_ltr, tripstatus,
                                                fuelqty, eta, group, new ArrayList<>(), angle, vtypname, x, y, delaytime, warmsg
                                                , icon);

                                        // Added before the map update, so a row is kept even if
                                        // updating VehicleMapList throws.
                                        vehicleinfoArrayList.add(vehicleInfo);
                                        // Both branches end with the IMEI mapped to this row's
                                        // driver contact; the put is skipped only when the stored
                                        // value already equals it, with null-safe comparison
                                        // through Objects.equals.
                                        if (Home.VehicleMapList.containsKey(imeino)) {
                                            if (!Objects.equals(drivercontact, Home.VehicleMapList.get(imeino))) {
                                                Home.VehicleMapList.put(imeino, drivercontact);
                                            }
                                        } else {
                                            Home.VehicleMapList.put(imeino, drivercontact);
                                        }
                                    }
                                } catch (Exception e) {
                                    // The exception is only logged; matching and redrawing still
                                    // run on whatever rows were collected.
                                    LogUtils.debug("Error", String.valueOf(e));
                                }

                                // Matching is by vehicle name, not IMEI, and the loop does not
                                // stop at the first hit: every row with the same name updates the
                                // shared vehicle and triggers another redraw.
                                if (vehicleinfoArrayList.size() > 0) {
                                    for (int i = 0; i < vehicleinfoArrayList.size(); i++) {
                                        // Throws if a parsed row has a null vehicle name, or if
                                        // myvehicleInfo is null.
                                        if (vehicleinfoArrayList.get(i).getVehicleName().equals(myvehicleInfo.getVehicleName())) {
                                            AxesTrackApplication.setVehicleInfo(vehicleinfoArrayList.get(i));
                                            myvehicleInfo = vehicleinfoArrayList.get(i);
                                            // angle, x and y must be refreshed before
                                            // addUpdatedMarker, because that method reads the
                                            // fields, not the new VehicleInfo.
                                            angle = myvehicleInfo.getAngle();
                                            x = Math.sin(-angle * Math.PI / 180) * 0.5 + 0.5;
                                            y = -(Math.cos(-angle * Math.PI / 180) * 0.5 - 0.5);
                                            // Redraws with the icon the caller passed in; the icon
                                            // is not recomputed for the new heading or state.
                                            addUpdatedMarker(mMap, vehIcon);
                                        }
                                    }

                                }

                            }
                        }

                    }

                    // Network or conversion failure: the dialog is closed and a short toast is
                    // shown; the marker stays as it was.
                    @Override
                    public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                        // Hide progress dialog
                        dialog.dismiss();
                        Toast.makeText(context, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                    }
                });

            } catch (Exception e) {
                // Covers failures while building the client or the call, before any callback can
                // run.
                e.printStackTrace();
                dialog.dismiss();
                Toast.makeText(context, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * Redraws the current vehicle at its latest position without changing the zoom, then opens its
     * info window and notifies the host. It must run after angle, x and y have been set for
     * myvehicleInfo.
     */
    public void addUpdatedMarker(GoogleMap mMap, BitmapDescriptor vehIcon) {

        double lat_str;
        double lon_str;
        // Coordinates arrive as strings; null or non-numeric values end the redraw early, but the
        // host is still told to dismiss its dialog.
        try {
            lat_str = Double.parseDouble(myvehicleInfo.getLatitude());
            lon_str = Double.parseDouble(myvehicleInfo.getLongitude());
        } catch (NumberFormatException | NullPointerException e) {
            e.printStackTrace();
            mapviewInterface.dismissDialog();
            return;
        }
        LatLng latLong = new LatLng(lat_str, lon_str);

        // This temporary marker is removed by mMap.clear() a few steps later.
        marker1 = mMap.addMarker(new MarkerOptions()
                .position(latLong).icon(vehIcon).flat(true));
        LatLng latLng = new LatLng(lat_str, lon_str);
        // Installs the adapter without alert animations, replacing any adapter set by
        // setUpMapIfNeeded.
        setmarkernew(mMap);
        new LatLngBounds.Builder().include(latLng);
        // Keep the current zoom level
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)              // Sets the center of the map to latLng
                .zoom(mMap.getCameraPosition().zoom)                   // Sets the zoom
                .build();                   // Creates a CameraPosition from the builder
        // Re-centres on the vehicle while keeping the map's current zoom, so the user's zoom level
        // survives each refresh.
        CameraUpdate yourLocation = CameraUpdateFactory.newCameraPosition(
                cameraPosition);
        mMap.moveCamera(yourLocation);

        // Parsing again cannot fail here, since the same strings already parsed above.
        double lat = Double.parseDouble(myvehicleInfo.getLatitude());
        double lon = Double.parseDouble(myvehicleInfo.getLongitude());
        LatLng latLong1 = new LatLng(lat, lon);
        MarkerOptions markerOptions;
        // A title is set only when the location text is empty; otherwise the options carry no
        // title.
        if (myvehicleInfo.getLocation().isEmpty()) {
            markerOptions = new MarkerOptions()
                    .position(latLong1)
                    .title(myvehicleInfo.getVehicleName() + " (" + myvehicleInfo.getDate() + ")")
                    .rotation(angle).icon(vehIcon)
                    .flat(true);
            // Both branches use the same rotation, icon, flatness and anchor; they differ only in
            // the title.
            markerOptions.infoWindowAnchor((float) x, (float) y);
        } else {
            markerOptions = new MarkerOptions()
                    .position(latLong1)
                    .rotation(angle)
                    .icon(vehIcon)
                    .flat(true);
            markerOptions.infoWindowAnchor((float) x, (float) y);
        }


        // Clears every marker and shape on the map, including marker1 and any earlier marker3, so
        // only the new marker remains.
        mMap.clear();
        marker3 = mMap.addMarker(markerOptions);
        // Opening the window immediately makes the map call the adapter installed by setmarkernew.
        marker3.showInfoWindow();

        // Reached only if the coordinates parse. If they do not, dismissDialog is called above
        // and the method returns early.
        mapviewInterface.dismissDialog();

    }


    /**
     * Sets an info-window adapter that always shows the plain pin image, with no notification
     * animation; a null map is ignored.
     */
    private void setmarkernew(GoogleMap map) {
        if (map != null) {
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    try {
                        LayoutInflater inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // Inflated without a parent, so it is measured and laid out by hand below.
                        customMarkerView = inflater.inflate(R.layout.view_custom_marker_new, null);
                        TextView title = customMarkerView
                                .findViewById(R.id.title);
                        TextView loc = customMarkerView
                                .findViewById(R.id.loc);
                        ImageView imageView = (ImageView) customMarkerView
                                .findViewById(R.id.imagealert);
                        ImageView imageView1 = (ImageView) customMarkerView
                                .findViewById(R.id.imageneedle);

                        ImageView in_arrow = (ImageView) customMarkerView
                                .findViewById(R.id.inarrow);
                        CardView cardView = customMarkerView.findViewById(R.id.inner_card);

                        // Theme 0 is treated as dark: dark card, white text and the dark title
                        // background; any other value uses the light colours.
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            //dark
                            cardView.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                            title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                            loc.setTextColor(Color.parseColor("#ffffff"));
                            title.setTextColor(Color.parseColor("#ffffff"));
                            // The title text turns amber only when the user type is "2" and the
                            // login type is not DEALER; in both themes the title is otherwise
                            // white.
                            if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(MapViewModel.this.context) != utils.DEALER)
                                title.setTextColor(Color.parseColor("#F5BE17"));
                        } else {
                            cardView.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                            title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                            loc.setTextColor(Color.parseColor("#193761"));
                            title.setTextColor(Color.parseColor("#ffffff"));
                            if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(MapViewModel.this.context) != utils.DEALER)
                                title.setTextColor(Color.parseColor("#F5BE17"));
                        }
                        // Reads the shared myvehicleInfo at display time, so the window shows the
                        // latest data even though the adapter was created earlier.
                        title.setText(myvehicleInfo.getVehicleName() + " (" + myvehicleInfo.getDate() + ")");
                        loc.setText((myvehicleInfo.getLocation()));
                        utils.setDrawable(context, imageView, R.drawable.ic_pin_img);

                        // UNSPECIFIED lets the view take its natural size; layout then sets its
                        // bounds so it can be drawn outside a view hierarchy.
                        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED);
                        customMarkerView.layout(0, 0,
                                customMarkerView.getMeasuredWidth(),
                                customMarkerView.getMeasuredHeight());
                        customMarkerView.buildDrawingCache();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Because customMarkerView is a field, an exception makes this return whatever
                    // view the field last held, or null if none was ever inflated; with null,
                    // getInfoContents also returns null and the map falls back to its default
                    // window.
                    return customMarkerView;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    // Returning null here is reached only when getInfoWindow returns null.
                    return null;
                }
            });
        }
    }


    /**
     * Initial drawing of the vehicle: clears the map, places the first marker with the camera
     * animation, and installs an adapter whose alert image and animation depend on the intent's
     * "sid" extra. Nothing happens when mMap is null.
     */
    public void setUpMapIfNeeded(GoogleMap mMap, BitmapDescriptor vehIcon, Intent intent) {
        if (mMap != null) {
            mMap.clear();
            // When the caller passes no icon, one is built from the vehicle type and
            // myvehicleInfo; this needs myvehicleInfo to be non-null.
            marker = setUpMap(mMap, vehIcon == null ? VehicleIcons.bitmapDescriptorFromVector(context, myvehicleInfo.getVehtype(), myvehicleInfo) : vehIcon);
            // This adapter stays active until addUpdatedMarker installs the plain one through
            // setmarkernew.
            mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    try {
                        LayoutInflater inflater = (LayoutInflater) context
                                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        customMarkerView = inflater.inflate(R.layout.view_custom_marker_new, null);
                        TextView title = customMarkerView.findViewById(R.id.title);
                        TextView loc = customMarkerView
                                .findViewById(R.id.loc);
                        ImageView imageView = customMarkerView.findViewById(R.id.imagealert);
                        ImageView imageView1 = customMarkerView.findViewById(R.id.imageneedle);
                        ImageView in_arrow = customMarkerView.findViewById(R.id.inarrow);
                        CardView cardView = customMarkerView.findViewById(R.id.inner_card);

                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            //dark
                            cardView.setCardBackgroundColor(Color.parseColor("#1B1D23"));

                            title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                            loc.setTextColor(Color.parseColor("#ffffff"));
                            title.setTextColor(Color.parseColor("#ffffff"));

                            if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(MapViewModel.this.context) != utils.DEALER)
                                title.setTextColor(Color.parseColor("#F5BE17"));
                        } else {
                            cardView.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                            title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                            loc.setTextColor(Color.parseColor("#193761"));
                            title.setTextColor(Color.parseColor("#ffffff"));

                            if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(MapViewModel.this.context) != utils.DEALER)
                                title.setTextColor(Color.parseColor("#F5BE17"));
                        }
                        title.setText(myvehicleInfo.getVehicleName() + " (" + myvehicleInfo.getDate() + ")");
                        loc.setText((myvehicleInfo.getLocation()));

                        // A missing "sid" extra reads as 0, which selects the plain pin branch
                        // below.
                        LogUtils.debug("---------------", "-----" + intent.getIntExtra("sid", 0));

                        // Any non-zero sid picks an alert image through getnotificationimage; ids
                        // that are not listed there map to switch50 and so get the swinging
                        // animation.
                        if (intent.getIntExtra("sid", 0) != 0) {
                            int i = intent.getIntExtra("sid", 0);
                            utils.setDrawable(context, imageView, getnotificationimage(i));
                            // Passing true makes the set share its own interpolator with the child
                            // animations.
                            AnimationSet animationSet = new AnimationSet(true);

                            // switch50 plays five rotations about a pivot at 50% of the width and
                            // 20% of the height; start offsets 0, 150, 450, 650 and 750 ms with
                            // durations 150, 300, 200, 100 and 50 ms run them back to back over
                            // 800 ms.
                            if (R.drawable.switch50 == getnotificationimage(i)) {

                                RotateAnimation point12 = new RotateAnimation(0f, 30f,
                                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
                                point12.setDuration(150);
                                point12.setInterpolator(new AccelerateDecelerateInterpolator());
                                animationSet.addAnimation(point12);
                                RotateAnimation point13 = new RotateAnimation(0f, -60f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
                                point13.setDuration(300);
                                point13.setStartOffset(150);
                                point13.setInterpolator(new AccelerateDecelerateInterpolator());
                                animationSet.addAnimation(point13);
                                RotateAnimation point14 = new RotateAnimation(0f, 40f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
                                point14.setDuration(200);
                                point14.setStartOffset(450);
                                animationSet.addAnimation(point14);
                                RotateAnimation point15 = new RotateAnimation(0f, -20f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
                                point15.setDuration(100);
                                point15.setStartOffset(650);
                                animationSet.addAnimation(point15);
                                RotateAnimation point16 = new RotateAnimation(0f, 10f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.2f);
                                point16.setDuration(50);
                                point16.setStartOffset(750);
                                animationSet.addAnimation(point16);
                                imageView.startAnimation(animationSet);

                            } else if (R.drawable.overspeed_new == getnotificationimage(i)) {

                                // The needle image is made visible only for the overspeed alert.
                                imageView1.setVisibility(View.VISIBLE);

                                // Overspeed rotates the needle about a pivot at 70% of its height;
                                // offsets 0, 250, 950, 1350 and 1750 ms, with the last lasting 400
                                // ms, stretch the sequence to 2150 ms, and the first two overlap
                                // by 100 ms.
                                RotateAnimation point12 = new RotateAnimation(0f, -20f,
                                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
                                point12.setDuration(350);
                                point12.setInterpolator(new AccelerateInterpolator());
                                animationSet.addAnimation(point12);
                                RotateAnimation point13 = new RotateAnimation(0f, 90f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
                                point13.setDuration(700);
                                point13.setStartOffset(250);
                                point13.setInterpolator(new AccelerateDecelerateInterpolator());
                                animationSet.addAnimation(point13);
                                RotateAnimation point14 = new RotateAnimation(0f, -30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
                                point14.setDuration(400);
                                point14.setStartOffset(950);
                                animationSet.addAnimation(point14);
                                RotateAnimation point15 = new RotateAnimation(0f, 30f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
                                point15.setDuration(400);
                                point15.setStartOffset(1350);
                                animationSet.addAnimation(point15);
                                RotateAnimation point16 = new RotateAnimation(0f, -70f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.7f);
                                point16.setDuration(400);
                                point16.setStartOffset(1750);
                                animationSet.addAnimation(point16);
                                imageView1.startAnimation(animationSet);
                            } else if (R.drawable.entry == getnotificationimage(i)) {

                                // The entry alert slides the arrow in from 100 px to the left,
                                // stopping at its laid-out place after 1500 ms.
                                in_arrow.setVisibility(View.VISIBLE);
                                TranslateAnimation translateAnimation = new TranslateAnimation(-100, 0, 0, 0);
                                translateAnimation.setDuration(1500);
                                translateAnimation.setInterpolator(new DecelerateInterpolator());
                                in_arrow.startAnimation(translateAnimation);
                            } else if (R.drawable.exit == getnotificationimage(i)) {

                                in_arrow.setVisibility(View.VISIBLE);
                                // The exit alert moves the arrow 90 px to the right, and
                                // setFillAfter keeps it there after the animation ends.
                                TranslateAnimation translateAnimation = new TranslateAnimation(0, 90, 0, 0);
                                translateAnimation.setDuration(1500);
                                translateAnimation.setFillAfter(true);
                                translateAnimation.setInterpolator(new DecelerateInterpolator());
                                in_arrow.startAnimation(translateAnimation);
                            }


                        } else {
                            // No alert: the plain pin image, as in setmarkernew.
                            utils.setDrawable(context, imageView, R.drawable.ic_pin_img);
                        }

                        customMarkerView.measure(View.MeasureSpec.UNSPECIFIED,
                                View.MeasureSpec.UNSPECIFIED);
                        customMarkerView.layout(0, 0,
                                customMarkerView.getMeasuredWidth(),
                                customMarkerView.getMeasuredHeight());
                        customMarkerView.buildDrawingCache();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return customMarkerView;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
        }
    }

    /**
     * Places the starting marker, applies the saved map type, jumps to zoom 14 and animates to
     * zoom 19 over 2500 ms; only when that animation finishes is a second marker added and its
     * info window opened. Any failure in parsing or map calls is swallowed.
     */
    private Marker setUpMap(final GoogleMap mMap, final BitmapDescriptor vehIcon) {
        LogUtils.debug("setFirstLocation", "setFirstLocation>> ");
        // A one-element array lets the anonymous callback assign the marker, since a captured
        // local must be effectively final; the value returned is whatever the array holds when
        // this method returns.
        final Marker[] marker = {null};
        try {
            double lat_str = Double.parseDouble(myvehicleInfo.getLatitude());
            double lon_str = Double.parseDouble(myvehicleInfo.getLongitude());

            // Carries the rotation and anchor already derived from angle, but no title.
            marker2 = mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat_str, lon_str))
                    .rotation(angle)
                    .icon(vehIcon)
                    .flat(true)
                    .infoWindowAnchor((float) x, (float) y));

            // Only the four listed names change the map type; any other stored value leaves the
            // current type as it is.
            String mapType = Utility.getDefaultMap(context);
            switch (mapType) {
                case "Normal":
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case "Hybrid":
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case "Satellite":
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case "Terrain":
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
            }


            LatLng latLng = new LatLng(lat_str, lon_str);
            new LatLngBounds.Builder().include(latLng);
            // Set the zoom level to 19
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(latLng)              // Sets the center of the map to latLng
                    .zoom(19)                   // Sets the zoom
                    .build();                   // Creates a CameraPosition from the builder
            // The instant jump to zoom 14 gives the following 2500 ms animation a fixed starting
            // zoom of 14, from which it zooms in to 19.
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 14));
            try {
                // If the animation is interrupted, onCancel runs instead of onFinish and no second
                // marker or info window appears.
                mMap.animateCamera(CameraUpdateFactory.newCameraPosition
                        (cameraPosition), 2500, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        MarkerOptions markerOptions;
                        // The coordinates are parsed again inside the callback, after the
                        // animation, so they reflect myvehicleInfo as it is then.
                        double lat1 = Double.parseDouble(myvehicleInfo.getLatitude());
                        double lon1 = Double.parseDouble(myvehicleInfo.getLongitude());
                        LatLng latLong = new LatLng(lat1, lon1);
                        // Uses the same title rule as addUpdatedMarker: a title only when the
                        // location text is empty.
                        if (myvehicleInfo.getLocation().isEmpty()) {
                            markerOptions = new MarkerOptions()
                                    .position(latLong).rotation(angle).title(myvehicleInfo.getVehicleName() + " (" + myvehicleInfo.getDate() + ")")
                                    .icon(vehIcon).flat(true);
                            markerOptions.infoWindowAnchor((float) x, (float) y);
                        } else {
                            markerOptions = new MarkerOptions()
                                    .position(latLong)
                                    .rotation(angle)
                                    .icon(vehIcon)
                                    .flat(true);
                            markerOptions.infoWindowAnchor((float) x, (float) y);
                        }
                        // Added on top of marker2 without clearing, so two markers sit at the same
                        // spot after the animation.
                        marker[0] = mMap.addMarker(markerOptions);
                        marker[0].showInfoWindow();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }


        } catch (Exception e) {
        }
        // Any exception in the outer try skips straight to this return.
        return marker[0];
    }


    /**
     * Closes the info window of every marker this object has created so far; fields never assigned
     * are skipped.
     */
    public void hideInfoWindow() {
        if (marker != null)
            marker.hideInfoWindow();
        if (marker1 != null)
            marker1.hideInfoWindow();
        if (marker2 != null)
            marker2.hideInfoWindow();
        if (marker3 != null)
            marker3.hideInfoWindow();
    }

    /**
     * Implemented by the host; dismissDialog is called when addUpdatedMarker finishes or gives up
     * on bad coordinates.
     */
    public interface mapviewInterface {
        void dismissDialog();
    }

    /**
     * Maps a notification id to the drawable for the alert icon; several ids share one image, for
     * example 2, 8, 12 and 128 all give the entry image, and 5 and 122 both give overspeed.
     */
    public int getnotificationimage(int notiid) {
        int image;
        switch (notiid) {
            case 1:
                image = R.drawable.unreachable;
                break;
            case 2:
            case 8:
            case 12:
            case 128:
                image = R.drawable.entry;
                break;
            case 3:
            case 9:
            case 13:
            case 129:
                image = R.drawable.exit;
                break;
            case 5:
            case 122:
                image = R.drawable.overspeed_new;
                break;
            case 6:
                image = R.drawable.homeentry;
                break;
            case 7:
                image = R.drawable.homeexit;
                break;
            case 10:
            case 11:
            case 33:
            case 34:
            case 137:
                image = R.drawable.restricted;
                break;
            case 14:
                image = R.drawable.acon;
                break;
            case 15:
                image = R.drawable.acoff;
                break;
            // Any id not listed, including 4, 0 or a negative value, falls back to switch50, which
            // setUpMapIfNeeded then animates as a swing.
            default:
                image = R.drawable.switch50;
        }

        return image;
    }

}
