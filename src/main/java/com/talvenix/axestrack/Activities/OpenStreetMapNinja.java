/*
 * Shows the tracked vehicles from the application's vehicle list on an osmdroid map and gives each
 * one a tap-to-open action menu. onCreate reads the intent extras and picks one of three modes:
 * all vehicles centred on the first, vehicles within a radius of the stored own location, or
 * vehicles within a radius of a location passed in the intent. The two radius modes filter by
 * distance, optionally skip clustering, and draw a circle. Tapping a marker opens an alert whose
 * Options button stores that vehicle in the vehicleInfo field and shows the grid menu that
 * setupMenu built. Menu clicks then launch a screen for that stored vehicle.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.clusters.MarkerCluster;
import com.google.android.gms.maps.model.LatLng;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;

import java.util.ArrayList;

import org.osmdroid.api.IGeoPoint;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.ItemizedOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

/**
 * Activity holding the map, its overlays and the per-vehicle menu. The vehicleInfo and dialog
 * fields are the state shared between the marker tap handlers and the menu click handler.
 */
public class OpenStreetMapNinja extends AppCompatActivity {
    /**
     * Vehicles kept for display: those from the application list for which Utility.getNonGpsCheck
     * returns false. Filled once in onCreate and read by both map setup methods.
     */
    ArrayList<VehicleInfo> ListVehicle = new ArrayList<>();
    private MapView mapView;
    private ItemizedOverlay<VehicleInfoItem> mMyLocationOverlay;
    private IMapController mapCtrl;
    private Context context;
    private MyLocationNewOverlay mLocationOverlay;
    private CompassOverlay mCompassOverlay;
    private Point pixels;
    private ScaleBarOverlay mScaleBarOverlay;
    private RotationGestureOverlay mRotationGestureOverlay;
    private CopyrightOverlay mCopyrightOverlay;
    private TextView title;
    /**
     * Receives every marker in default mode, and in radius modes when clustering is on. It is
     * added to the overlays only once, after all markers are in it.
     */
    private MarkerCluster MarkerCluster;
    /**
     * Markers collected when clustering is off. Each one is later added as its own overlay.
     */
    private ArrayList<Marker> markers;
    /**
     * Vehicle picked through a marker's Options button. Every menu action reads it, so it must be
     * set before the menu is shown; the Options handler assigns it just before dialog.show().
     */
    private VehicleInfo vehicleInfo;
    /**
     * Grid menu built by setupMenu. Marker dialogs show it and the trip summary action dismisses
     * it.
     */
    private DialogPlus dialog;
    private String TAG = getClass().getSimpleName();
    /**
     * Radius in kilometres as text, from the "MyRadius" extra. Null selects the default mode. It
     * is parsed with Integer.parseInt for zoom and filtering, and with Float.parseFloat for the
     * circle.
     */
    private String radius;
    /**
     * "Near" extra, false when absent. When true, the centre comes from the intent's own location
     * extras instead of the stored location.
     */
    private Boolean near;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing context makes every pending bounce runnable return at its next run, so the
        // repeating bounce loops end with the activity.
        context = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_street_map_ninja);
        LogUtils.debug(TAG, "Open Streets");
        context = this;
        // Full list from the application. It is filtered below into ListVehicle, so vehicles for
        // which getNonGpsCheck returns true never reach the map.
        ArrayList<VehicleInfo> list = AxesTrackApplication.GetVehicleList();
        ListVehicle.clear();
        Intent intent = getIntent();
        // Mode choice: radius null and near false gives the default map; radius set and near false
        // centres on the stored own location; near true centres on the MyLocLat and MyLocLng
        // extras.
        radius = intent.getStringExtra("MyRadius");
        near = intent.getBooleanExtra("Near", false);
        LogUtils.debug(TAG, "Near ? " + near);
        title = (TextView) findViewById(R.id.title);
        for (VehicleInfo vehicleInfo : list) {
            //  Skip vehicles without a GPS device
            if (!Utility.getNonGpsCheck(vehicleInfo)) {
                ListVehicle.add(vehicleInfo);
            }
        }
        mapView = (MapView) findViewById(R.id.mapview);
        mapCtrl = mapView.getController();
        MarkerCluster = new MarkerCluster(context);
        markers = new ArrayList<>();
        ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.pin)).getBitmap();
        ContextCompat.getDrawable(context, R.drawable.cluster1);
        // With an empty ListVehicle, none of the three branches configures overlays or the menu,
        // and the map stays blank.
        if (radius == null && !near) {
            LogUtils.debug(TAG, "Default Map" + ListVehicle.size());
            // A coordinate that parseDouble cannot read throws here or inside setupmap. The catch
            // logs it, and setupmap's remaining markers and setupMenu are skipped.
            try {
                if (ListVehicle.size() > 0) {
                    VehicleInfo first = ListVehicle.get(0);
                    GeoPoint geoPoint = new GeoPoint(Double.parseDouble(first.getLatitude()), Double.parseDouble(first.getLongitude()));
                    mapCtrl.setCenter(geoPoint);
                    mapCtrl.setZoom(10);
                    setupmap();
                    setupMenu();
                }
            } catch (Exception e) {
                LogUtils.debug("exception", String.valueOf(e.getMessage()));
            }
        } else if (radius != null && !near) {
            LogUtils.debug(TAG, "Map near to location");
            try {
                if (ListVehicle.size() > 0) {
                    // The stored own location is the circle centre in this mode. The distance
                    // filter in setUpMapWithRadius measures from it.
                    String latitude = AxesTrackApplication.getMyLocLat(context);
                    String longitude = AxesTrackApplication.getMyLocLng(context);
                    GeoPoint geoPoint = new GeoPoint(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    mapCtrl.setCenter(geoPoint);
                    // Radii above 200 km zoom out to level 5, and all others use level 10. For
                    // example, "250" gives 5 and "200" gives 10. A radius that is not an integer
                    // throws, and the catch below leaves the map without overlays or menu.
                    if (Integer.parseInt(radius) > 200) {
                        mapCtrl.setZoom(5);
                    } else {
                        mapCtrl.setZoom(10);
                    }
                    // zoom false makes settingUpCircle add the location pin at the centre. cluster
                    // true puts the vehicles in the cluster overlay.
                    setUpMapWithRadius(geoPoint, false, true);
                    setupMenu();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.debug(TAG, "Near me map");
            try {
                // A missing location extra makes parseDouble throw. The catch then skips all setup
                // for this mode.
                Double Lat = Double.parseDouble(intent.getStringExtra("MyLocLat"));
                Double Lon = Double.parseDouble(intent.getStringExtra("MyLocLng"));
                String vehicle = intent.getStringExtra("VehName");
                // Clustering stays on unless the caller passes "cluster" as false.
                boolean cluster = intent.getBooleanExtra("cluster", true);
                LogUtils.debug(TAG, "Name is >>  " + vehicle);
                if (ListVehicle.size() > 0) {
                    GeoPoint geoPoint = new GeoPoint(Lat, Lon);
                    mapCtrl.setCenter(geoPoint);
                    // This branch also parses radius. If near is true but no "MyRadius" extra was
                    // given, parseInt fails and the catch skips the map setup.
                    if (Integer.parseInt(radius) > 200) {
                        mapCtrl.setZoom(5);
                    } else {
                        mapCtrl.setZoom(10);
                    }
                    LogUtils.debug(TAG, "Cluster ? " + cluster);
                    // zoom true leaves the centre pin out of the overlays. A vehicle standing
                    // exactly on the centre bounces instead.
                    setUpMapWithRadius(geoPoint, true, cluster);
                    setupMenu();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Sets the HTTP user agent that osmdroid sends with its tile requests.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        findViewById(R.id.backMap).setOnClickListener(v -> onBackPressed());
    }

    /**
     * Returns the display size in pixels from Display.getSize. The DisplayMetrics values are only
     * written to the debug log.
     */
    private Point calculatePixels() {
        final Display defaultDisplay = getWindowManager().getDefaultDisplay();
        final String name = defaultDisplay.getName();
        LogUtils.debug(TAG, "display name " + name);
        final Point size = new Point();
        defaultDisplay.getSize(size);
        final int width = size.x;
        final int height = size.y;
        LogUtils.debug(TAG, "width        = " + width);
        LogUtils.debug(TAG, "height       = " + height);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int height2 = metrics.heightPixels;
        int width2 = metrics.widthPixels;
        int density = metrics.densityDpi;
        float widthDpi = metrics.xdpi;  // "Exact physical pixels per inch of the screen in the X dimension.",
        float heightDpi = metrics.ydpi; // "Exact physical pixels per inch of the screen in the Y dimension.",

        LogUtils.debug(TAG, "widthPixels  = " + width2);
        LogUtils.debug(TAG, "heightPixels = " + height2);
        LogUtils.debug(TAG, "densityDpi   = " + density);
        LogUtils.debug(TAG, "xdpi         = " + widthDpi);
        LogUtils.debug(TAG, "ydpi         = " + heightDpi);

        return size;  // this is pixels
    }

    private void setupmap() {

        {
            LogUtils.debug("Setting ", "Up map");

            this.mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), this.mapView);
            final DisplayMetrics dm = context.getResources().getDisplayMetrics();
            this.mCopyrightOverlay = new CopyrightOverlay(context);
            if (Build.VERSION.SDK_INT <= 10) {
                this.mCopyrightOverlay.setOffset(0, (int) (55 * dm.density));
            }
            this.mScaleBarOverlay = new ScaleBarOverlay(this.mapView);
            mScaleBarOverlay.setCentred(true);
            // Offsetting by half the screen width with setCentred(true) puts the scale bar in the
            // horizontal middle, 10 px from the top.
            mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
            this.mRotationGestureOverlay = new RotationGestureOverlay(mapView);
            mRotationGestureOverlay.setEnabled(true);
            mapView.setMultiTouchControls(true);
            this.mapView.setTilesScaledToDpi(true);
            //These matter.  the order in which they are added ends up being a Z order
            this.mapView.getOverlays().add(this.mLocationOverlay);
            this.mapView.getOverlays().add(this.mCopyrightOverlay);
            this.mapView.getOverlays().add(this.mRotationGestureOverlay);
            // Starts location updates from the GPS provider so the own-position overlay can draw.
            this.mLocationOverlay.enableMyLocation();
            if (Build.VERSION.SDK_INT > 8) {
                this.mCompassOverlay = new CompassOverlay(context, new
                        InternalCompassOrientationProvider(context), mapView);
                this.mCompassOverlay.enableCompass();
                this.mapView.getOverlays().add(mCompassOverlay);
            }
            LogUtils.debug(TAG, "Message >> " + mScaleBarOverlay);
            ArrayList<VehicleInfoItem> vehicleInfoItemList = new ArrayList<VehicleInfoItem>();
            mapView.invalidate();
            for (final VehicleInfo vehicleInfo : ListVehicle) {
                if (!Utility.getNonGpsCheck(vehicleInfo)) {

                    // A coordinate that cannot be parsed throws out of setupmap into onCreate's
                    // catch. Markers already built are then never shown, because the cluster
                    // overlay is added only after this loop.
                    final GeoPoint position = new GeoPoint
                            (Double.parseDouble(vehicleInfo.getLatitude())
                                    , Double.parseDouble(vehicleInfo.getLongitude()));
                    final VehicleInfoItem vii = new VehicleInfoItem(vehicleInfo.getVehicleName(),
                            String.valueOf(vehicleInfo.getVehicleID()), position);
                    vii.setVehicleInfo(vehicleInfo);
                    // One resource id chosen per vehicle by Utility.colorImage serves as the icon
                    // of both the overlay item and the map marker.
                    int markerId = Utility.colorImage(vehicleInfo);
                    // From Lollipop, getDrawable takes a theme argument, and null means no theme;
                    // older versions use the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        vii.setMarker(this.context.getResources().getDrawable(markerId, null));
                    } else {
                        vii.setMarker(this.context.getResources().getDrawable(markerId));
                    }
                    vehicleInfoItemList.add(vii);
                    Marker marker = new Marker(mapView);
                    // Tapping builds a small info view with the vehicle's name and location, and
                    // shows it in an alert with Options and Dismiss buttons.
                    marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            // The vehicle is read from the item made for this marker, so each
                            // listener stays bound to its own vehicle.
                            final VehicleInfo vi = vii.getVehicleInfo();
                            LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                            View v = li.inflate(R.layout.view_custom_marker_ninja, null);
                            TextView vehicle_name = (TextView) v.findViewById(R.id.veh_name);
                            TextView location = (TextView) v.findViewById(R.id.loc);
                            ImageView image = (ImageView) v.findViewById(R.id.imagealert);
                            vehicle_name.setText(vi.getVehicleName());
                            String loc_check = vi.getLocation();
                            if (vi.getLocation() != null) {
                                location.setText(vi.getLocation());
                            } else if (loc_check != null && loc_check.contains("Left")) {
                                String origin = loc_check.substring(loc_check.indexOf("Left") + 5);
                                origin = origin.indexOf(" on") >= 0 ? origin.substring(0, origin.indexOf(" on")) : origin;
                                String destination = loc_check.substring(loc_check.indexOf(",") + 1);
                                destination = destination.substring(0, destination.indexOf("is "));
                                LogUtils.debug(origin, destination);
                                String ETOA = vi.getEtoa();
                                int Qty = vi.getQty();
                                location.setText(vi.getLocation());
                            } else {
                                location.setText(vi.getLocation());
                            }


                            utils.setDrawable(context, image, R.drawable.ic_pin_img);


                            new AlertDialog.Builder(context)
                                    .setView(v)
                                    .setIcon(R.drawable.switch50)
                                    .setPositiveButton("Options", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialogInterface, int which) {
                                            // Stores the tapped vehicle in the shared field before
                                            // the menu opens, because every menu action reads that
                                            // field.
                                            OpenStreetMapNinja.this.vehicleInfo = vi;
                                            // Generate and show the choice dialog here
                                            dialog.show();
                                            // The menu header is filled after show() with the
                                            // vehicle name, and its close button dismisses the
                                            // menu.
                                            View headerView = dialog.getHeaderView();
                                            ((TextView) headerView.findViewById(R.id.vehicle_header_name)).setText("" + vi.getVehicleName());
                                            headerView.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    })
                                    .setNegativeButton("Dismiss", null).create().show();
                            // Returning true marks the tap as handled, so osmdroid does not run
                            // its default marker click behaviour.
                            return true;
                        }
                    });

                    marker.setPosition(position);
                    marker.setIcon(ContextCompat.getDrawable(context, markerId));
                    // Centring the anchor on both axes puts the icon's middle on the vehicle
                    // position.
                    marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);

                    MarkerCluster.add(marker);

                }
            }
            // Added after the base overlays, so the clustered markers draw above them.
            mapView.getOverlays().add(MarkerCluster);
            mapView.setBuiltInZoomControls(true);
            mapView.setMultiTouchControls(true);
            this.mapView.invalidate();


        }

    }

    /**
     * Radius modes: same base overlays as setupmap. It keeps vehicles within radius kilometres of
     * center, shows them clustered or as separate markers, and then draws the radius circle. A
     * vehicle sitting exactly on center is given the bounce animation.
     */
    private void setUpMapWithRadius(GeoPoint center, boolean zoom, boolean cluster) {

        mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), this.mapView);
        final DisplayMetrics dm = context.getResources().getDisplayMetrics();
        this.mCopyrightOverlay = new CopyrightOverlay(context);
        if (Build.VERSION.SDK_INT <= 10) {
            this.mCopyrightOverlay.setOffset(0, (int) (55 * dm.density));
        }
        this.mScaleBarOverlay = new ScaleBarOverlay(mapView);
        mScaleBarOverlay.setCentred(true);
        mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        this.mRotationGestureOverlay = new RotationGestureOverlay(mapView);
        mRotationGestureOverlay.setEnabled(true);
        mapView.setMultiTouchControls(true);
        this.mapView.setTilesScaledToDpi(true);
        //These matter.  the order in which they are added ends up being a Z order
        this.mapView.getOverlays().add(this.mLocationOverlay);
        this.mapView.getOverlays().add(this.mCopyrightOverlay);
        this.mapView.getOverlays().add(this.mRotationGestureOverlay);
        this.mLocationOverlay.enableMyLocation();
        if (Build.VERSION.SDK_INT > 8) {
            this.mCompassOverlay = new CompassOverlay(context, new
                    InternalCompassOrientationProvider(context), mapView);
            this.mCompassOverlay.enableCompass();
            this.mapView.getOverlays().add(mCompassOverlay);
        }
        LogUtils.debug(TAG, "Message >> " + mScaleBarOverlay);
        ArrayList<VehicleInfoItem> vehicleInfoItemList = new ArrayList<VehicleInfoItem>();
        mapView.invalidate();
        ArrayList<VehicleInfo> vehicleInfo_filtered = new ArrayList<>();
        // Keep only vehicles inside the radius (km) around the center
        for (final VehicleInfo vehicleInfo : ListVehicle) {
            // Unparseable coordinates throw here, out to onCreate's catch, before any marker or
            // circle is added.
            GeoPoint Loc = new GeoPoint(Double.parseDouble(vehicleInfo.getLatitude()),
                    Double.parseDouble(vehicleInfo.getLongitude()));
            // distanceToAsDouble returns metres, so the kilometre radius is multiplied by 1000.
            // With radius "50" the limit is 50000 m: a vehicle 42 km away is kept and one 51 km
            // away is dropped. Points exactly on the limit are kept.
            if (Loc.distanceToAsDouble(center) <= Integer.parseInt(radius) * 1000) {
                vehicleInfo_filtered.add(vehicleInfo);
            }
        }
        LogUtils.debug(TAG, "Circle list size is >> " + vehicleInfo_filtered.size());
        for (VehicleInfo vehicleInfo : vehicleInfo_filtered) {
            if (!Utility.getNonGpsCheck(vehicleInfo)) {
                final GeoPoint position = new GeoPoint
                        (Double.parseDouble(vehicleInfo.getLatitude())
                                , Double.parseDouble(vehicleInfo.getLongitude()));
                final VehicleInfoItem vii = new VehicleInfoItem(vehicleInfo.getVehicleName(),
                        String.valueOf(vehicleInfo.getVehicleID()), position);
                vii.setVehicleInfo(vehicleInfo);
                int markerId = Utility.colorImage(vehicleInfo);
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    vii.setMarker(this.context.getResources().getDrawable(markerId, null));
                } else {
                    vii.setMarker(this.context.getResources().getDrawable(markerId));
                }
                vehicleInfoItemList.add(vii);
                Marker marker = new Marker(mapView);
                marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        final VehicleInfo vi = vii.getVehicleInfo();
                        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        // This mode uses a different marker layout, whose name view has the id
                        // title.
                        View v = li.inflate(R.layout.view_custom_marker, null);
                        TextView vehicle_name = (TextView) v.findViewById(R.id.title);
                        TextView location = (TextView) v.findViewById(R.id.loc);
                        ImageView image = (ImageView) v.findViewById(R.id.imagealert);
                        vehicle_name.setText(vi.getVehicleName());
                        String loc_check = vi.getLocation();
                        // Vehicles whose trip status mentions "No trip assigned" show only that
                        // status. Otherwise the location text picks the format.
                        if (vi.getTripStatus().contains("No trip assigned")) {
                            location.setText(vi.getTripStatus());
                        } else if (loc_check.contains("Left")) {
                            // Reads origin and destination out of text shaped like "Left Pune on
                            // 10:00,Mumbai is 40 km away". Origin starts after "Left " and runs to
                            // the first " on", giving "Pune". Destination runs from after the
                            // first comma to the first "is ", giving "Mumbai ".
                            String origin = loc_check.substring(loc_check.indexOf("Left") + 5);
                            origin = origin.indexOf(" on") >= 0 ? origin.substring(0, origin.indexOf(" on")) : origin;
                            String destination = loc_check.substring(loc_check.indexOf(",") + 1);
                            destination = destination.substring(0, destination.indexOf("is "));
                            LogUtils.debug(origin, destination);
                            String ETOA = vi.getEtoa();
                            int Qty = vi.getQty();
                            // With the example text above, this shows "Pune --> Mumbai " followed
                            // by ETOA and quantity lines.
                            location.setText(origin + " --> " + destination + "\n ETOA : " + ETOA + "\n Qty : " + Qty);
                        } else {
                            // Location text without "Left" falls back to the trip status plus ETOA
                            // and quantity.
                            location.setText(vi.getTripStatus() + "\n ETOA : " + vi.getEtoa() + "\n Qty : " + vi.getQty());
                        }
                        utils.setDrawable(context, image, R.drawable.ic_pin_img);


                        new AlertDialog.Builder(context)
                                .setView(v)
                                .setIcon(R.drawable.switch50)
                                .setPositiveButton("Options", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialogInterface, int which) {
                                        OpenStreetMapNinja.this.vehicleInfo = vi;
                                        // Generate and show the choice dialog here
                                        dialog.show();
                                        View headerView = dialog.getHeaderView();
                                        ((TextView) headerView.findViewById(R.id.vehicle_header_name)).setText("" + vi.getVehicleName());
                                        headerView.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("Dismiss", null).create().show();
                        return true;
                    }
                });

                marker.setPosition(position);
                marker.setIcon(ContextCompat.getDrawable(context, markerId));
                // The match uses exact double equality. Coordinates 18.52/73.85 on both sides
                // bounce, but a difference in the last digit does not.
                if (marker.getPosition().getLatitude() == center.getLatitude() &&
                        marker.getPosition().getLongitude() == center.getLongitude()) {
                    setMarkerBounce(marker);
                }
                // Clustered markers share one overlay. Otherwise the marker waits in markers and
                // is added on its own below, so nearby vehicles are not merged.
                if (cluster) {
                    MarkerCluster.add(marker);
                } else {
                    LogUtils.debug(TAG, "marker is > " + marker.getPosition());
                    LogUtils.debug(TAG, "center is > " + center);
                    markers.add(marker);
                }
            }
        }
        if (cluster) {
            mapView.getOverlays().add(MarkerCluster);
        } else {
            for (Marker marker : markers) {
                mapView.getOverlays().add(marker);
                if (marker.getPosition().getLatitude() == center.getLatitude() &&
                        marker.getPosition().getLongitude() == center.getLongitude()) {
                    setMarkerBounce(marker);
                }
            }
        }
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        this.mapView.invalidate();
        // Runs last, so the circle and the optional centre pin are added after, and drawn above,
        // the vehicle markers.
        settingUpCircle(center, radius, zoom);


    }

    /**
     * Animates a marker's vertical anchor with a bounce curve, in frames of about 16 ms, and
     * starts over whenever the curve settles. The loop only ends when context becomes null.
     */
    protected void setMarkerBounce(final Marker marker) {
        LogUtils.debug(TAG, "In marker bounce " + marker.getPosition());
        // A Handler created without a looper argument posts to the calling thread's looper, here
        // the main thread, so anchor changes happen where the map draws.
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (context == null) {
                    return;
                }
                long elapsed = SystemClock.uptimeMillis() - startTime;
                // Time is scaled so that t runs from 0 to 1 over 2000 ms of uptime.
                float t = elapsed / 2000f;
                // v is 1 minus the bounce curve, clamped at 0. At t = 0 it is 1, so the anchor is
                // 2.0 and the icon floats a full icon height above its point; at anchor 1.0 the
                // icon's bottom rests on the point.
                float v = Math.max(1 - interpolator.getInterpolation(t), 0);
                marker.setAnchor(Marker.ANCHOR_CENTER, 1.0f + v);
                if (v > 0.0) {
                    handler.postDelayed(this, 16);

                } else {
                    // Restart the bounce once it has settled
                    setMarkerBounce(marker);
                }
                // Each frame requests a redraw from any thread, so the new anchor shows up on
                // screen.
                mapView.postInvalidate();
            }
        });
    }

    /**
     * Draws the radius circle around center and starts a bouncing pin there. The pin is added to
     * the map only when zoom is false.
     */
    private void settingUpCircle(GeoPoint center, String radius, boolean zoom) {
        LogUtils.debug(TAG, "setting up circle" + radius);
        Polygon circle = new Polygon();
        // Float parsing here accepts a fractional radius such as "2.5", which becomes 2500 m. The
        // circle point list is built from center and that distance in metres.
        circle.setPoints(Polygon.pointsAsCircle(center, Float.parseFloat(radius) * 1000));
        final Marker marker = new Marker(mapView);
        marker.setIcon(getResources().getDrawable(R.drawable.ic_location));
        marker.setPosition(center);
        setMarkerBounce(marker);
        // Only the stored-location mode shows the location pin. The near mode passes true and
        // marks the centre through the bouncing vehicle marker instead.
        if (!zoom)
            mapView.getOverlays().add(marker);
        mapView.getOverlays().add(circle);//circle defined above
        this.mapView.invalidate();
        LogUtils.debug(TAG, "circle set up complete");
    }

    /**
     * Builds the DialogPlus grid menu once per activity and wires its item clicks to vehicle
     * actions. It must run before any marker's Options button is pressed, since that handler calls
     * dialog.show().
     */
    private void setupMenu() {
        ArrayList<VListAXNmenu> menuFirst;
        menuFirst = utils.getMyMenuOfOptions(this);
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        defaultDisplay.getSize(size);
        int height = size.y;
        dialog = DialogPlus.newDialog(context)
                .setHeader(R.layout.header_vehical_list)
                .setContentHolder(new GridHolder(5))
                .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item, menuFirst, false))
                .setPadding(20, 20, 20, 20)
                .setContentHeight((int) (height * (menuFirst.size() > 10 ? .47 : .38)))
                .setExpanded(false)
                .create();


        // The grid holder's view is cast to GridView so spacing and the click listener can be set
        // on it.
        GridView gridView = (GridView) dialog.getHolderView();
        gridView.setVerticalSpacing(30);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                VListAXNmenu menuslctd = (VListAXNmenu) adapterView.getAdapter().getItem(i);
                // Each action is chosen by the icon resource of the clicked option, and an icon
                // with no case does nothing. Most actions first store vehicleInfo in the
                // application so the started screen can read it.
                switch (menuslctd.icon) {
                    case R.drawable.detail:
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // creating intent
                        Intent vehicle_detailsOneParty = new Intent(context, VehicleDetailsActivity.class);
                        vehicle_detailsOneParty.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // starting activity
                        context.startActivity(vehicle_detailsOneParty);

                        break;

                    case R.drawable.dialer:
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Get access to the driver mobile number
                        String driverContact = vehicleInfo.getDriverMobile();
                        // The driver number field can hold the text "Doesn't Exist" instead of a
                        // number. That case shows a toast rather than opening the dialer.
                        if (driverContact.contains("Doesn\'t Exist")) {
                            Toast.makeText(context, "Driver Phone Number is not updated in database", Toast.LENGTH_LONG).show();
                        } else {
                            // open the dialer
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            //grab the data
                            intent.setData(Uri.parse("tel:" + Uri.encode(driverContact.trim())));
                            //set the flag
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            //start the activity
                            context.startActivity(intent);
                        }

                        break;

                    case R.drawable.eventvwr:
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // create intent to open Event View Activity

                        Intent intent = new Intent(context, EventViewerActivity.class);
                        //start eventViewer
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;

                    case R.drawable.google_maps:
                        // Dealers get the in-app single-marker map. Login type 0 hands off to an
                        // external map app. Every other type opens OpenStreetMapActivitySingleMarker.
                        if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            Intent profileDetail = new Intent(OpenStreetMapNinja.this, OpenStreetMapActivitySingleMarker.class);
                            startActivity(profileDetail);
                        } else if (AxesTrackApplication.getLoginType(context) == 0) {

                            Double vanLatitude = Double.parseDouble(vehicleInfo.getLatitude());
                            Double vanLongitude = Double.parseDouble(vehicleInfo.getLongitude());
                            String Vehiclename = vehicleInfo.getVehicleName();
                            // Builds a geo URI with a labelled query and zoom 16. For 18.5, 73.8
                            // and vehicle name Truck it becomes
                            // geo:18.5,73.8?q=18.5%2C73.8(Truck)&z=16, because Uri.encode escapes
                            // the comma but keeps the parentheses.
                            String uriString = "geo:" + vanLatitude + "," + vanLongitude;
                            String query = vanLatitude + "," + vanLongitude + "(" + Vehiclename + ")";
                            String encodedQuery = Uri.encode(query);
                            uriString += "?q=" + encodedQuery + "&z=16";
                            Uri uri = Uri.parse(uriString);
                            Intent intentMap = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intentMap);
                        } else {

                            LogUtils.debug("position", "2131231117");
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            Intent intent2 = new Intent(context, OpenStreetMapActivitySingleMarker.class);
                            intent2.putExtra("From_Map", "Yes");
                            intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                // Failure to fetch or apply the transition is only logged.
                                overridePendingTransition(SplashActivity.getStyle(), 0);
                            } catch (Exception e) {
                                LogUtils.debug("Exception", e.getMessage() + "");
                            } finally {
                                // finally starts OpenStreetMapActivitySingleMarker even if fetching or applying the
                                // transition throws.
                                context.startActivity(intent2);
                            }
                        }
                        break;


                    case R.drawable.history:
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intentHistory = new Intent(context, ViewHistoryActivity.class);
                        intentHistory.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentHistory);
                        break;

                    case R.drawable.info:
                        LogUtils.debug("position", "2131231448");
                        // creating intent
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intent5 = new Intent(context, VehicleDetailActivity.class);
                        // starting activity
                        context.startActivity(intent5);

                        break;

                    case R.drawable.livemap:
                        // creating intent
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intent6 = new Intent(context, LiveMapOsm.class);
                        intent6.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // starting activity
                        context.startActivity(intent6);
                        break;

                    case R.drawable.lock:
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Device names are matched partly with contains and partly with exact
                        // equals. "GT 06N" passes through contains, while "tk103" in lower case
                        // does not match "TK103".
                        if (vehicleInfo.getGpsDevice().contains("GT 06") ||
                                vehicleInfo.getGpsDevice().equals("TK06A") ||
                                vehicleInfo.getGpsDevice().contains("Prime 07") ||
                                vehicleInfo.getGpsDevice().equals("Teltonika FM Series") ||
                                vehicleInfo.getGpsDevice().equals("COBAN") ||
                                vehicleInfo.getGpsDevice().equals("TCPNANO") ||
                                vehicleInfo.getGpsDevice().equals("TK103") ||
                                vehicleInfo.getGpsDevice().equals("jv200")) {
                            Intent alert_msg = new Intent(context, Activity_lock.class);
                            alert_msg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(alert_msg);
                        } else {
                            Toast.makeText(context, "Currently the Lock Feature is only supported for few GPS Device. Other devices will be supported later..."
                                    , Toast.LENGTH_LONG).show();
                        }
                        break;

                    case R.drawable.message:
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent alert_msg = new Intent(context, AlertMessageActivity.class);
                        alert_msg.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(alert_msg);

                        break;

                    case R.drawable.routemapper:
                        // creating intent
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent route_map = new Intent(context, RouteMapperOsm.class);
                        route_map.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // starting activity
                        context.startActivity(route_map);
                        break;

                    case R.drawable.share:
                        // Builds a Google Maps query link labelled with the vehicle name. It is
                        // shared as plain text together with name, location, driver number and
                        // date. This action does not store vehicleInfo in the application.
                        String uri = "http://maps.google.com/maps?q=loc:" + vehicleInfo.getLatitude() + ","
                                + vehicleInfo.getLongitude() + " (" + vehicleInfo.getVehicleName() + ")";
                        Intent shareintent = new Intent();
                        shareintent.setAction(Intent.ACTION_SEND);
                        shareintent.putExtra(Intent.EXTRA_TEXT,
                                "Vehicle Name - " + vehicleInfo.getVehicleName() + "\n Location - " +
                                        vehicleInfo.getLocation() + "\n mobile - " + vehicleInfo.getDriverMobile() +
                                        "\n Date - " + vehicleInfo.getDate() + "\n Map - " + Uri.parse(uri));
                        shareintent.setType("text/plain");
                        startActivity(shareintent);
                        break;

                    case R.drawable.nearby:
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // The vehicle's own coordinates become the LatLng handed to
                        // utils.ShowTheConsentDialog along with the vehicle.
                        LatLng latLng = new LatLng(Double.parseDouble(vehicleInfo.getLatitude())
                                , Double.parseDouble(vehicleInfo.getLongitude()));
                        utils.ShowTheConsentDialog(latLng, vehicleInfo, true, OpenStreetMapNinja.this);
                        break;

                    case R.drawable.tripsummary:
                        // Closes the menu first so the next screen or the consignee dialog is not
                        // shown under it.
                        dialog.dismiss();
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            context.startActivity(new Intent(context, TripAnalysisActivity.class));
                        } else {
                            // Non-dealer logins first go through the consignee dialog, and its
                            // callback opens TripAnalysisActivity. Dealers skip that step.
                            new ConsineeDialogFragment(context, new ConsineeDialogFragment.OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(String uri) {
                                    context.startActivity(new Intent(context, TripAnalysisActivity.class));
                                }
                            }).show(getSupportFragmentManager(), "hello");
                        }
                        break;
                }
            }
        });
    }

    /**
     * Overlay item that carries the VehicleInfo it was built from. The title is the vehicle name
     * and the snippet is the vehicle id as text. Marker click handlers read the vehicle back
     * through getVehicleInfo.
     */
    public class VehicleInfoItem extends OverlayItem {
        private VehicleInfo vehicleInfo;

        public VehicleInfoItem(String title, String snippet, IGeoPoint p) {
            super(title, snippet, p);
        }

        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }

        public void setVehicleInfo(VehicleInfo vehicleInfo) {
            this.vehicleInfo = vehicleInfo;
        }
    }
}
