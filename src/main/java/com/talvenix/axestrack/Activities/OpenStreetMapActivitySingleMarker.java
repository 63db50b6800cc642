/*
 * Shows one vehicle's last known position on an osmdroid map. onCreate takes the VehicleInfo held
 * by the application, or failing that an Intent extra, then looks up a display name and centres
 * the map on the vehicle at zoom 18. After that it calls setupmap, which adds the overlays and a
 * rotated vehicle marker. The marker's info window, MyInfoWindow, reads the outer activity's name,
 * vehicleInfo and context fields. Name lookup first tries an in-memory id map owned by
 * DashboardActivity or Home and then falls back to a JSON map stored in shared preferences.
 */
package com.talvenix.axestrack.Activities;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class OpenStreetMapActivitySingleMarker extends AppCompatActivity {
    private IMapController mapCtrl;
    private MyLocationNewOverlay mLocationOverlay;
    private CompassOverlay mCompassOverlay;
    private CopyrightOverlay mCopyrightOverlay;
    private RotationGestureOverlay mRotationGestureOverlay;
    private ScaleBarOverlay mScaleBarOverlay;
    private MapView mapView;
    /**
     * The vehicle being shown; setupmap and MyInfoWindow.onOpen both read its coordinates, angle,
     * type and location without checking it for null.
     */
    private VehicleInfo vehicleInfo;
    private String TAG = getClass().getSimpleName();
    private Context context;
    private TextView title;
    /**
     * Starts empty but can become null when every lookup misses, which is why the title card and
     * the info window both test for null.
     */
    private String name = "";
    private CardView titlecard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_street_map);
        context = OpenStreetMapActivitySingleMarker.this;
        LogUtils.debug(TAG, " Single Marker");
        vehicleInfo = AxesTrackApplication.getVehicleInfo();
        String countrycode = AxesTrackApplication.getCountryCode(this);
        // Any country code other than "IN" hides the flag layout.
        if (!countrycode.equals("IN")) {
            RelativeLayout relativeLayout = findViewById(R.id.flag);
            relativeLayout.setVisibility(View.GONE);
        }
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");

        try {
            // The application-level vehicle wins; the Intent extra is read only when none is set,
            // and a failure here is just logged, so vehicleInfo may still be null afterwards.
            if (vehicleInfo == null) {
                vehicleInfo = (VehicleInfo) getIntent().getSerializableExtra("OpenStreetMapActivitySingleMarker");
            }
        } catch (Exception e) {
            LogUtils.debug("exc", "  --  " + e.getMessage());
        }
        mapView = (MapView) findViewById(R.id.mapview);
        mapCtrl = mapView.getController();
        title = findViewById(R.id.title_plate);
        titlecard = findViewById(R.id.titleCard);
        // With default page 2 the name comes from DashboardActivity's id map; otherwise it comes
        // from Home's. Both paths fall back to shared preferences.
        if (Utility.getDefaultpage(this) == 2 && vehicleInfo != null) {
            name = getVehicleName(String.valueOf(vehicleInfo.getVehicleID()));
        } else if (vehicleInfo != null) {
            name = getVehicleNameVehicleList(String.valueOf(vehicleInfo.getVehicleID()));
        }
        LogUtils.debug(TAG, "Veh Name " + name);
        if (name == null || name.equalsIgnoreCase("")) {
            titlecard.setVisibility(View.GONE);
        } else {
            title.setText("" + name);
        }
        // If vehicleInfo is null or a coordinate is not a number, the exception lands in the catch
        // below. setupmap is then skipped, so the map shows no overlays and no marker.
        try {
            GeoPoint gp = new GeoPoint(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude()));
            mapCtrl.setCenter(gp);
            mapCtrl.setZoom(18);
            setupmap();
        } catch (Exception e) {
            LogUtils.debug("exception", String.valueOf(e.getMessage()));

        }
        FloatingActionButton backMap = findViewById(R.id.backMap);
        // Theme 0 gets the dark back icon on a black tint; any other value gets the light icon on
        // a light blue tint.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            backMap.setImageResource(R.drawable.ic_back_dark);
            backMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
        } else {
            backMap.setImageResource(R.drawable.ic_back_light);
            backMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
        }
        backMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void setupmap() {
        // The location overlay shows the device's own GPS position next to the vehicle's position.
        this.mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), mapView);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();

        this.mCopyrightOverlay = new CopyrightOverlay(context);
        if (Build.VERSION.SDK_INT <= 10) {
            mCopyrightOverlay.setOffset(0, (int) (55 * dm.density));
        }
        mScaleBarOverlay = new ScaleBarOverlay(mapView);
        mScaleBarOverlay.setCentred(true);
        // Places the centred scale bar at half the screen width; on a 1080-pixel-wide screen that
        // is x 540, y 10.
        mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        this.mRotationGestureOverlay = new RotationGestureOverlay(mapView);
        this.mRotationGestureOverlay.setEnabled(true);
        //needed for pinch zooms
        mapView.setMultiTouchControls(true);

        //scales tiles to the current screen's DPI, helps with readability of labels
        mapView.setTilesScaledToDpi(true);

        // Overlays draw in list order, so the marker added at the end sits on top of these.
        mapView.getOverlays().add(this.mLocationOverlay);
        mapView.getOverlays().add(this.mCopyrightOverlay);
        mapView.getOverlays().add(this.mScaleBarOverlay);
        mapView.getOverlays().add(this.mRotationGestureOverlay);

        mLocationOverlay.enableMyLocation();

        if (Build.VERSION.SDK_INT > 8) {
            this.mCompassOverlay = new CompassOverlay(this.context, new InternalCompassOrientationProvider(context), mapView);
            mCompassOverlay.enableCompass();
            mapView.getOverlays().add(this.mCompassOverlay);
        }
        mapView.invalidate();
        Marker startMarker = new Marker(mapView);
        // The coordinates are parsed again from the same vehicleInfo, so the marker lands exactly
        // on the point onCreate centred on.
        GeoPoint startPoint = new GeoPoint(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude()));
        startMarker.setPosition(startPoint);
        LogUtils.debug("Map Single Marker", "Angle ? " + vehicleInfo.getAngle());
        // The icon resource is chosen from the vehicle type together with the rest of the
        // vehicle's info.
        int img = VehicleIcons.getIcon(vehicleInfo.getVehtype(), vehicleInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            startMarker.setIcon(context.getResources().getDrawable(img, null));
        else
            startMarker.setIcon(context.getResources().getDrawable(img));
        // Rotating by the reported angle turns the icon to face the vehicle's heading.
        startMarker.setRotation(vehicleInfo.getAngle());
        startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
        // This later call replaces the previous anchor, so the icon is centred horizontally with
        // its bottom edge on the point.
        startMarker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);
        // Opening the window straight away runs MyInfoWindow.onOpen during setup, without waiting
        // for a tap.
        startMarker.setInfoWindow(new MyInfoWindow(R.layout.view_custom_marker_new, mapView));
        startMarker.showInfoWindow();
        mapView.getOverlays().add(startMarker);
    }

    /**
     * Parses the id as an int for DashboardActivity's map; a non-numeric id would throw out of
     * onCreate. A null map or a missing entry both end in getNameFromMap.
     */
    private String getVehicleName(String s) {

        LogUtils.debug("VehicleID ?", "GcmClass " + s);
        String temp = "";
        if (DashboardActivity.vehicleidMap == null) {
            temp = getNameFromMap(s);
            LogUtils.debug("VehicleNameDashboard ", "Fcm Class " + temp);
        } else {
            temp = DashboardActivity.vehicleidMap.get(Integer.parseInt(s));
            LogUtils.debug("VehicleNameDashboard ", "Gcm Class " + temp);
        }
        if (temp == null) {
            temp = getNameFromMap(s);
        }
        return temp;

    }

    /**
     * Same lookup as getVehicleName, but against Home's id map.
     */
    private String getVehicleNameVehicleList(String s) {
        LogUtils.debug("VehicleID ?", "GcmClass " + s);
        String temp = "";
        if (Home.vehicleidMap == null) {
            temp = getNameFromMap(s);
        } else {
            temp = Home.vehicleidMap.get(Integer.parseInt(s));
            LogUtils.debug("VehicleName", "Gcm Class " + temp);
        }
        if (temp == null) {
            temp = getNameFromMap(s);
        }
        return temp;
    }

    /**
     * Rebuilds the id-to-name map from the JSON object stored under "My_map", which defaults to
     * the empty object "{}". Keys are vehicle ids as strings.
     */
    private String getNameFromMap(String s) {
        Map<String, String> Vehicle_map = new HashMap<String, String>();
        SharedPreferences sharedPref = Utility.GetSharedPreferences(getApplicationContext());
        String temp = null;
        if (sharedPref != null) {
            try {
                JSONObject jsonObject = new JSONObject();
                String dummy = jsonObject.toString();
                String storedHashMapString = sharedPref.getString("My_map", dummy);
                JSONObject object = new JSONObject(storedHashMapString);  //convert String to JSONobject
                Iterator<?> keys = object.keys();
                String sKey, sValue;
                //Add keys and values in HashMap
                while (keys.hasNext()) {
                    sKey = (String) keys.next();
                    // Each value is cast to String; a non-string value throws, and the catch keeps
                    // only the entries read before it.
                    sValue = (String) object.get(sKey);
                    Vehicle_map.put(sKey, sValue);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Returns null when preferences are unavailable, parsing failed early, or the id is
        // absent.
        temp = Vehicle_map.get(s);
        LogUtils.debug("Gcm", "from map " + temp);
        return temp;
    }

    /**
     * An inner class so that onOpen can read the activity's name, vehicleInfo and context when it
     * fills the layout's views.
     */
    class MyInfoWindow extends InfoWindow {

        public MyInfoWindow(int layoutResId, MapView mapView) {
            super(layoutResId, mapView);
        }

        @Override
        public void onOpen(Object o) {
            TextView title = mView.findViewById(R.id.title);
            TextView loc = mView.findViewById(R.id.loc);
            ImageView alert = mView.findViewById(R.id.imagealert);
            CardView cardView = mView.findViewById(R.id.inner_card);
            // For user type "2", dealer logins keep the layout's title colour and all others get
            // the amber colour.
            if (AxesTrackApplication.getUserType(context).equals("2")) {
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {

                } else {
                    title.setTextColor(Color.parseColor("#F5BE17"));
                }
            }
            // Theme 0 uses dark card colours and theme 1 uses light ones, the same split as the
            // back button.
            if (AxesTrackApplication.getThemenew(OpenStreetMapActivitySingleMarker.this.context) == 0) {
                cardView.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                loc.setTextColor(Color.parseColor("#ffffff"));
            } else {
                cardView.setCardBackgroundColor(Color.parseColor("#F2F0F0"));

                title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                loc.setTextColor(Color.parseColor("#193761"));
            }
            // A null name becomes an empty title instead of the text "null" that concatenation
            // would give.
            if (name != null) {
                title.setText("" + name);
            } else {
                title.setText("");
            }
            loc.setText(vehicleInfo.getLocation());
            utils.setDrawable(OpenStreetMapActivitySingleMarker.this, alert, R.drawable.ic_pin_img);

            // Setting a listener also makes the view clickable, so taps on the bubble are taken by
            // this no-op listener and do nothing.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }

        @Override
        public void onClose() {

        }
    }
}
