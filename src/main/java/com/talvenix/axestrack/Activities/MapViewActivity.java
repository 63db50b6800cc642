/*
 * Shows one location on an osmdroid map, with a pin whose info window gives the vehicle name and a
 * location text. onCreate reads the coordinates and the location text from the intent extras and
 * styles the toolbar. It then titles the toolbar from the application-wide VehicleInfo, centres
 * the map and adds the overlays and the marker. getDataFromIntent must run before initializations,
 * which reads latitude and longitude. setUpToolBar must also run before it, because MakeInfoWindow
 * reads myvehicleInfo.
 */
package com.talvenix.axestrack.Activities;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleInfo;

import org.osmdroid.api.IMapController;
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

public class MapViewActivity extends AppCompatActivity {

    private Toolbar toolbar;
    /**
     * Set in setUpToolBar; supplies the toolbar title and the info window's name and fallback
     * location.
     */
    private VehicleInfo myvehicleInfo;

    private IMapController mapCtrl;
    private MapView map;
    private CompassOverlay mCompassOverlay;
    private CopyrightOverlay mCopyrightOverlay;
    private ScaleBarOverlay mScaleBarOverlay;
    private RotationGestureOverlay mRotationGestureOverlay;
    private MyLocationNewOverlay mLocationOverlay;
    /**
     * Stays 0.0 only if no intent is present; otherwise it is overwritten from the extras before
     * the map is centred.
     */
    private double latitude = 0.0;
    private double longitude = 0.0;
    /**
     * An empty value makes the info window show the vehicle's stored location instead.
     */
    private String location="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_view);

        getDataFromIntent();
        getIds();
        setUpToolBar();
        handleListeners();
        initializations();


    }

    private void getDataFromIntent() {
        if (getIntent() != null) {
            // The caller must supply latitude and longitude as Double extras; the cast unboxes the
            // stored Object.
            latitude = (double) getIntent().getExtras().get("latitude");
            longitude = (double) getIntent().getExtras().get("longitude");
            location = (String) getIntent().getExtras().get("location");
        }
    }

    private void getIds() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // A theme value of 0 selects black; any other value selects blue.
        if (AxesTrackApplication.getThemenew(this) == 0) {
            //apply black themenew
            toolbar.setBackgroundColor(getResources().getColor(R.color.black1));
        } else {
            //apply blue themenew

            toolbar.setBackgroundColor(getResources().getColor(R.color.blue1));
        }
        map = (MapView) this.findViewById(R.id.mapview);
    }

    private void setUpToolBar() {
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        setSupportActionBar(toolbar);
        // The title comes from the shared VehicleInfo, so that object must be set before this
        // activity opens.
        getSupportActionBar().setTitle(myvehicleInfo.getVehicleName());
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void handleListeners() {

    }

    /**
     * The map is centred, then zoomed to level 14. Any exception here or in setupmap is only
     * logged, so the overlays and marker added after the failing step are then missing.
     */
    private void initializations() {
        mapCtrl = map.getController();
        try {
            GeoPoint circlePoint = new GeoPoint(latitude, longitude);
            mapCtrl.setCenter(circlePoint);
            mapCtrl.setZoom(14);
            setupmap();
        } catch (Exception ex) {
            LogUtils.debug("exception",String.valueOf(ex.getMessage()));
        }
    }

    private void setupmap() {
        this.mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), map);

        DisplayMetrics dm = this.getResources().getDisplayMetrics();
        this.mCopyrightOverlay = new CopyrightOverlay(this);
        if (android.os.Build.VERSION.SDK_INT <= 10) {
            mCopyrightOverlay.setOffset(0, (int) (55 * dm.density));
        }

        this.mScaleBarOverlay = new ScaleBarOverlay(map);
        this.mScaleBarOverlay.setCentred(true);
        // With centring on, an x offset of half the screen width puts the bar mid-screen; for
        // example 1080 px wide gives 540.
        mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        this.mRotationGestureOverlay = new RotationGestureOverlay(map);
        mRotationGestureOverlay.setEnabled(true);
        map.setMultiTouchControls(true);
        map.setTilesScaledToDpi(true);
        // Overlays are drawn in list order, so later ones paint over earlier ones.
        map.getOverlays().add(this.mLocationOverlay);
        map.getOverlays().add(this.mCopyrightOverlay);
        map.getOverlays().add(this.mScaleBarOverlay);           /* SCALE BAR */
        map.getOverlays().add(this.mRotationGestureOverlay);      /* MAP ROTATION */
        // Starts GPS updates for the my-location overlay once it is on the map.
        mLocationOverlay.enableMyLocation();


        // The compass overlay is only created and added when SDK_INT is above 8.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            this.mCompassOverlay = new CompassOverlay(this, new InternalCompassOrientationProvider(this), map);
            this.mCompassOverlay.enableCompass();
            map.getOverlays().add(this.mCompassOverlay);
        }
        map.invalidate();

        // Added last, so the vehicle pin draws above every other overlay.
        Marker startMarker = new Marker(map);

        startMarker.setInfoWindow(MakeInfoWindow());
        startMarker.setPosition(new GeoPoint(latitude, longitude));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Do something for lollipop and above versions
            startMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin, null));

        } else {
            // do something for phones running an SDK before lollipop
            startMarker.setIcon(getResources().getDrawable(R.drawable.ic_pin));

        }
        // The icon's bottom-left corner sits on the coordinate.
        startMarker.setAnchor(Marker.ANCHOR_LEFT, Marker.ANCHOR_BOTTOM);
        map.getOverlays().add(startMarker);


    }

    /**
     * onOpen and onClose do nothing, so the texts are set once here when the window is built and
     * are not refreshed later.
     */
    private InfoWindow MakeInfoWindow() {
        InfoWindow infoWindow = new InfoWindow(R.layout.info_layout, map) {



            @Override
            public void onClose() {

            }

            @Override
            public void onOpen(Object item) {

            }
        };
        TextView text = (TextView) infoWindow.getView().findViewById(R.id.bubble_title);
        TextView text1 = (TextView) infoWindow.getView().findViewById(R.id.bubble_description);
        text.setText(myvehicleInfo.getVehicleName());
        if (location.equals(""))
        {
            text1.setText(myvehicleInfo.getLocation());
        }
        else {
            text1.setText(location);
        }
        return infoWindow;
    }
}
