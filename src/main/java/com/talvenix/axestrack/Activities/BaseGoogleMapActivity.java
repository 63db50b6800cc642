/*
 * Hosts a full-screen Google map for subclasses. onCreate loads the layout, requests the map
 * asynchronously, themes the map-type and back buttons, and reads an optional location from the
 * intent extras into one of two MyLocationObject fields. When the map arrives, onMapReady stores
 * it and setUpMapIfNeeded applies the map type saved through Utility, then hands the chosen
 * location to the subclass's startTheDisplay. The map-type button opens an overlay of radio
 * buttons whose choice both changes the live map and is saved as the default for later loads.
 * setMarkerBounce animates a marker again and again until onDestroy sets the stop flag.
 */
package com.talvenix.axestrack.Activities;

import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.FragmentActivity;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * Subclasses supply the vehicle-list button behaviour and what to draw once the map is ready. They
 * may swap the layout through getLayoutId, but the new layout must still hold the view ids looked
 * up in onCreate.
 */
public abstract class BaseGoogleMapActivity extends FragmentActivity implements OnMapReadyCallback {

    /**
     * Null until onMapReady or the callback in getTheInstanceOfMap assigns it.
     */
    private GoogleMap mMap;
    private ImageView imgVehicleList;
    FloatingActionButton maptype, back;
    /**
     * Because inflate attaches to overlayout and returns that root, this ends up being the
     * overlayout container itself, filled only on the first tap.
     */
    View overlay;
    FrameLayout overlayout;
    boolean isOverlayOpen;
    /**
     * At most one of these two is set from the intent: myLoc when no StateCity extra is given,
     * myLocState otherwise. Both stay null when there are no usable extras.
     */
    private MyLocationObject myLoc = null;
    private MyLocationObject myLocState = null;
    /**
     * Empty string rather than null, so setUpMapIfNeeded can call isEmpty to pick which location
     * object to pass on.
     */
    String state = "";
    /**
     * Set in onDestroy and checked on every bounce frame to end the animation loop.
     */
    private boolean isBounceStopped = false;

    // Equirectangular approximation in km, using 22/7 for pi and 111 km per degree
    protected static double CalculateDistanceUsingHaversineFormula(double lat1, double lon1, double lat2, double lon2) {
        // The differences stay in degrees. The cosine of lat2, converted to radians with 22/7/180,
        // shrinks the longitude gap at higher latitudes. Example: points 1 degree apart in
        // longitude only, with lat2 = 60, give a cosine of about 0.5 and a result of about 55.5
        // km. Points 1 degree apart in latitude only give 111 km.
        double latDistance = lat1 - lat2;
        double lonDistance = lon1 - lon2;
        // The cosine factor is squared together with the longitude difference, so a is the squared
        // planar distance in degrees before scaling.
        double a = Math.cos((lat2 * 22.0 / 7.0 / 180.0)) * lonDistance * Math.cos((lat2 * 22.0 / 7.0 / 180.0)) * lonDistance +
                latDistance * latDistance;
        return ((Math.sqrt(a))*111);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The views looked up below come from whatever layout getLayoutId returns, so each id must
        // exist there or the theming calls that follow dereference null.
        setContentView(getLayoutId());
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady, so nothing else in onCreate may use mMap.
        mapFragment.getMapAsync(this);
        maptype = findViewById(R.id.map_type);
        overlayout = findViewById(R.id.overlaymap);
        back = findViewById(R.id.backMap);
        imgVehicleList = findViewById(R.id.vehicle_list);
        // Called before the map is ready, so subclass code here has only the view to work with.
        vehicleListFloatingButtonClick(imgVehicleList);

        // Theme value 0 selects the black1-tinted dark icons, and any other value selects the
        // bluelight-tinted light icons. The overlay FAB and radio buttons below follow the same
        // rule.
        if (AxesTrackApplication.getThemenew(this) == 0) {

            maptype.setImageResource(R.drawable.ic_map_type_dark);
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));

            back.setImageResource(R.drawable.ic_back_dark);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));

        } else {
            maptype.setImageResource(R.drawable.ic_map_type_light);
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));

            back.setImageResource(R.drawable.ic_back_light);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
        }

        Bundle extras = getIntent().getExtras();
        // A missing extras bundle, or a missing or unparsable MyLocLng or MyRadius, throws inside
        // this try. Any such failure is only logged, and both location objects stay null because
        // they are built after parsing.
        try {

            if (extras.getString("MyLocLat") != null) {
                if (extras.getString("StateCity") != null) {
                    state = extras.getString("StateCity");
                }

                double latitude = Double.parseDouble(extras.getString("MyLocLat"));
                double longitude = Double.parseDouble(extras.getString("MyLocLng"));
                final int radius = Integer.parseInt(extras.getString("MyRadius"));
                boolean isNearBy = extras.getBoolean("NearBy");


                // A non-empty StateCity chooses the state form, which does not keep the radius
                // even though it was parsed.
                if (state.isEmpty()) {
                    myLoc = new MyLocationObject(latitude, longitude, radius, isNearBy);
                    LogUtils.debug("wonder basemap", latitude + "\n" + longitude);
                } else {
                    myLocState = new MyLocationObject(state, isNearBy, latitude, longitude);
                    LogUtils.debug("state", state + "\n" + latitude + "\n" + longitude + "\n" + isNearBy);
                }


            }
        } catch (Exception e) {
            LogUtils.debug("no intent", e.getMessage() + "");
        }
        // Stays hidden until the map-type button is tapped.
        overlayout.setVisibility(View.GONE);

        maptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOverlayOpen = true;


                overlayout = findViewById(R.id.overlaymap);
                // The overlay is inflated on the first tap and reused afterwards. The listeners
                // below are set again on every tap, replacing the earlier ones.
                if (overlay == null) {
                    overlay = getLayoutInflater().inflate(R.layout.map_overlay, overlayout, true);

                }

                overlayout.setVisibility(View.VISIBLE);
                // Looked up inside the overlay, so this is the overlay's own close button rather
                // than the map-type button.
                FloatingActionButton fab = overlay.findViewById(R.id.Fab_overlay);
                if (AxesTrackApplication.getThemenew(BaseGoogleMapActivity.this) == 0) {

                    fab.setImageResource(R.drawable.ic_map_change_dark);
                    fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
                } else {

                    fab.setImageResource(R.drawable.ic_map_change_light);
                    fab.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
                }
                // The map-type button is hidden while the overlay shows. Every close path below
                // makes it visible again.
                maptype.setVisibility(View.GONE);

                final RadioGroup mapType = overlay.findViewById(R.id.maptype_overlay);
                final RadioButton radioButton_Normal = overlay.
                        findViewById(R.id.radio_normal_overlay);
                final RadioButton radioButton_Hybrid = overlay.
                        findViewById(R.id.radio_hybrid_overlay);
                final RadioButton radioButton_Terrain = overlay.
                        findViewById(R.id.radio_terrain_overlay);
                final RadioButton radioButton_Satellite = overlay.
                        findViewById(R.id.radio_satellite_overlay);

                // setButtonTintList needs API 21, so older devices keep the default radio tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if (AxesTrackApplication.getThemenew(BaseGoogleMapActivity.this) == 0) {
                        // Both states map to the same colour, so the tint does not change when a
                        // button is disabled.
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}
                                // enabled
                        };

                        int[] thumbColors = new int[]{
                                getResources().getColor(R.color.black1),
                                getResources().getColor(R.color.black1)
                        };

                        ColorStateList myColorStateList = new ColorStateList(states, thumbColors);
                        radioButton_Normal.setButtonTintList(myColorStateList);
                        radioButton_Hybrid.setButtonTintList(myColorStateList);
                        radioButton_Terrain.setButtonTintList(myColorStateList);
                        radioButton_Satellite.setButtonTintList(myColorStateList);
                        radioButton_Hybrid.invalidate();
                        radioButton_Terrain.invalidate();
                        radioButton_Satellite.invalidate();
                        radioButton_Normal.invalidate();

                    } else {
                        int[][] states = new int[][]{
                                new int[]{-android.R.attr.state_enabled}, // disabled
                                new int[]{android.R.attr.state_enabled}
                                // enabled
                        };

                        int[] thumbColors = new int[]{
                                getResources().getColor(R.color.bluelight),
                                getResources().getColor(R.color.bluelight)
                        };

                        ColorStateList myColorStateList = new ColorStateList(states, thumbColors);
                        radioButton_Normal.setButtonTintList(myColorStateList);
                        radioButton_Hybrid.setButtonTintList(myColorStateList);
                        radioButton_Terrain.setButtonTintList(myColorStateList);
                        radioButton_Satellite.setButtonTintList(myColorStateList);
                        radioButton_Hybrid.invalidate();
                        radioButton_Terrain.invalidate();
                        radioButton_Satellite.invalidate();
                        radioButton_Normal.invalidate();
                    }
                }
                // Pre-checks the button that matches the saved default. An unrecognised value
                // leaves none of them checked.
                String defaultMap = Utility.getDefaultMap(BaseGoogleMapActivity.this);
                switch (defaultMap) {
                    case "Normal":
                        radioButton_Normal.setChecked(true);
                        break;
                    case "Hybrid":
                        radioButton_Hybrid.setChecked(true);
                        break;
                    case "Terrain":
                        radioButton_Terrain.setChecked(true);
                        break;
                    case "Satellite":
                        radioButton_Satellite.setChecked(true);
                        break;
                }

                radioButton_Normal.
                        setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                // 1, 4, 3 and 2 are the GoogleMap constants MAP_TYPE_NORMAL,
                                // HYBRID, TERRAIN and SATELLITE. Each radio listener applies its
                                // type, closes the overlay and saves the name that
                                // setUpMapIfNeeded reads on the next map load.
                                mMap.setMapType(1);
                                overlayout.setVisibility(View.GONE);
                                maptype.setVisibility(View.VISIBLE);
                                isOverlayOpen = false;
                                Utility.setDefaultMap(BaseGoogleMapActivity.this, "Normal");
                            }
                        });
                radioButton_Hybrid.
                        setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mMap.setMapType(4);
                                overlayout.setVisibility(View.GONE);
                                maptype.setVisibility(View.VISIBLE);
                                isOverlayOpen = false;
                                Utility.setDefaultMap(BaseGoogleMapActivity.this, "Hybrid");
                            }
                        });
                radioButton_Terrain.
                        setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mMap.setMapType(3);
                                overlayout.setVisibility(View.GONE);
                                maptype.setVisibility(View.VISIBLE);
                                isOverlayOpen = false;
                                Utility.setDefaultMap(BaseGoogleMapActivity.this, "Terrain");
                            }
                        });
                radioButton_Satellite.
                        setOnClickListener(new View.OnClickListener() {
                            public void onClick(View v) {
                                mMap.setMapType(2);
                                overlayout.setVisibility(View.GONE);
                                maptype.setVisibility(View.VISIBLE);
                                isOverlayOpen = false;
                                Utility.setDefaultMap(BaseGoogleMapActivity.this, "Satellite");
                            }
                        });

                // Taps that reach the container itself close the overlay without changing the map
                // type.
                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;
                    }
                });
                fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;

                    }
                });


            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }



    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onDestroy() {
        // Raised before teardown so that any pending bounce frame returns on its next run instead
        // of moving the marker again.
        isBounceStopped = true;
        super.onDestroy();
    }

    /**
     * Runs each time a map instance is delivered and does nothing while mMap is null.
     */
    private void setUpMapIfNeeded() {

        if (mMap != null) {
            // The saved name is first turned into a local code and then into a map type. A name
            // outside the four cases leaves the code at -1, so the map keeps its current type.
            // Example: "Terrain" gives 3, which selects MAP_TYPE_TERRAIN.
            int VALLUE = -1;
            String defaultMap = Utility.getDefaultMap(BaseGoogleMapActivity.this);
            switch (defaultMap) {
                case "Normal":
                    VALLUE = 0;
                    break;
                case "Hybrid":
                    VALLUE = 1;
                    break;
                case "Terrain":
                    VALLUE = 3;
                    break;
                case "Satellite":
                    VALLUE = 2;
                    break;
            }
            switch (VALLUE) {
                case 0:
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case 1:
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case 2:
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case 3:
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
            }

            // The subclass receives whichever location object onCreate built, or null when the
            // intent had no usable location.
            if (state.isEmpty()) {
                startTheDisplay(myLoc);
            }else{
                startTheDisplay(myLocState);
            }

        }
    }


    /**
     * Returns null while mMap is still unset, since the map is delivered only through the
     * callback. That callback then stores it and runs setUpMapIfNeeded, so startTheDisplay can run
     * again.
     */
    protected GoogleMap getTheInstanceOfMap() {
        if (mMap == null) {
            SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.map);
            // The lock covers only the registration. Each call made while mMap is still null
            // registers one more callback.
            synchronized (this) {
                mapFragment.getMapAsync(new OnMapReadyCallback() {
                    @Override
                    public void onMapReady(GoogleMap googleMap) {
                        mMap = googleMap;
                        setUpMapIfNeeded();
                    }
                });

            }
        }
        return mMap;
    }


    /**
     * Each frame sets the marker's anchor from a bounce curve lasting 2000 ms, so the marker drops
     * from one marker height above its point and bounces to rest.
     */
    protected void setMarkerBounce(final Marker marker) {
        // The Handler binds to the calling thread's looper, so this must be called on a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();

        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isBounceStopped) {
                    return;
                }
                long elapsedTime = SystemClock.uptimeMillis() - startTime;
                // t falls from 1 to 0 as the interpolation rises from 0 to 1, and Math.max keeps
                // it from going negative. Example: at 0 ms t is 1 and the anchor y is 2.0. From
                // 2000 ms on, t is 0 and the anchor y is 1.0, the marker's bottom centre.
                float t = Math.max(1 - interpolator.getInterpolation((float) elapsedTime / 2000), 0);
                marker.setAnchor(0.5f, 1.0f + t);

                // A 16 ms delay gives roughly 60 updates a second.
                long delay = 16;
                if (t > 0.0) {
                    handler.postDelayed(this, delay);
                } else {
                    // When a bounce ends, a new one starts with a fresh Handler and start time.
                    // The repetition stops once the activity is destroyed.
                    setMarkerBounce(marker);
                }
            }
        });

    }

    @Override
    public void onMapReady(GoogleMap gmap) {
        // Shares the setup path with the callback registered in getTheInstanceOfMap.
        mMap = gmap;
        setUpMapIfNeeded();
    }

    /**
     * Subclasses may override this, but the replacement layout must keep every id that onCreate
     * looks up.
     */
    protected int getLayoutId() {
        return R.layout.activity_gmap;
    }

    /**
     * Called once from onCreate with the vehicle list image, so the subclass can attach its own
     * handling.
     */
    protected abstract void vehicleListFloatingButtonClick(ImageView imgVehicleList);

    /**
     * Receives the location object chosen in setUpMapIfNeeded, which may be null. It can run more
     * than once if getTheInstanceOfMap registers extra callbacks.
     */
    protected abstract void startTheDisplay(MyLocationObject myLoc);


    /**
     * The first constructor fills myLoc and radius, and the second fills state and myLocState.
     * Fields the chosen constructor skips keep their defaults, null or 0, so readers must check
     * which form they hold. As an inner class, each instance keeps a reference to the activity.
     */
    public class MyLocationObject {
        LatLng myLoc;
        int radius;
        boolean isNearBy;
        LatLng myLocState;
        String state;

        MyLocationObject(double latitude, double longitude, int radius, boolean isNearBy) {
            myLoc = new LatLng(latitude, longitude);
            this.radius = radius;
            this.isNearBy = isNearBy;
        }
        public MyLocationObject( String state, boolean isNearBy, double latitude, double longitude) {
            this.state = state;
            this.isNearBy = isNearBy;
            myLocState = new LatLng(latitude, longitude);
        }
    }

}
