package com.talvenix.axestrack.Activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.MapViewModel;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.RouteMapperFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;

public class Home extends AppCompatActivity implements
        View.OnClickListener, OnMapReadyCallback,
        ClusterManager.OnClusterClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>,
        ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>,
        GoogleMap.OnInfoWindowClickListener {

    private Context context;
    private BitmapDescriptor vehIcon;
    private GoogleMap mMap;
    private MapViewModel mapViewModel;
    FloatingActionButton playBack, maptype, back,navigate,fbVehicleList,refreshMap;
    FrameLayout overlayout;
    private boolean isOverlayOpen;
    View overlay;
    private TextView speedTv, title, live, mapvieww, history;

 private TextView txtLiveTime,update_time;
    private ArcProgress speed;

    private ImageView  play,stop,arrow;
    private ImageView ivVehicleIcon;
    private TextView tvVehicleNumber;

    private CardView mapsCard, mapscard1, historycard,view_history;
    private LinearLayout  main_layout,timelayout,view_layout,livemapslayout,time_layout,date_layout,time_layout_small;
    private FrameLayout  frameLayout,vehNmae, vehiclePlateLayout;
    public TextView date_text,time_text;
    private Spinner speedSpinner;
    private TextView view_history_text;
    private LinearLayout layout_socket;
    private CardView socket_card;

    private ImageView white_line;
    private CardView connected, disconnected, reconnecting;
    private ImageView connected_image,disconnected_image,reconnecting_image;
    private LinearLayout log_layout;
    private TextView connection_status,current_head,points_in_queue;

    private RouteMapperFragment routeMapperFragment;
    private boolean routeMapperVisibility;

    String frommap = "Yes";
    Boolean fromMap;
    /**
     * chosen and selected are static, so they are shared by every Home instance and outlive a
     * recreated activity within the same process.
     */
    public static int chosen=0;
    public static int selected=0;
    String speedList[];

    /**
     * Uses the view fields found by getIdsOfMapViewWidgets, so that method must run before this
     * one.
     */
    private void setFloatingButtons() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        maptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // isOverlayOpen is set back to false only by the overlay's click listener.
                isOverlayOpen = true;//marks the map-type overlay as open
                overlayout = findViewById(R.id.overlaymap);
                if (overlay == null) {
                    // inflate() with attachToRoot true returns the root, so overlay is the
                    // overlayout container itself. The layout is inflated only on the first tap
                    // and reused after that, so repeated taps do not stack copies.
                    overlay = getLayoutInflater().inflate(R.layout.map_overlay, overlayout, true);
                }
                overlayout.setVisibility(View.VISIBLE);
                FloatingActionButton Fab_overlay = overlay.findViewById(R.id.Fab_overlay);

                // Theme 0 is the dark theme, matching the "Theme dark" log in setnamecolors.
                if(AxesTrackApplication.getThemenew(context)==0) {
                    Fab_overlay.setImageResource(R.drawable.ic_map_change_dark);
                    Fab_overlay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));

                }else {
                    Fab_overlay.setImageResource(R.drawable.ic_map_change_light);
                    Fab_overlay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));

                }
                maptype.setVisibility(View.GONE);
                fbVehicleList.setVisibility(View.GONE);
                navigate.setVisibility(View.GONE);
                RadioGroup group = overlay.findViewById(R.id.maptype_overlay);
                RadioButton radioNormal = overlay.findViewById(R.id.radio_normal_overlay);
                RadioButton radioHybrid = overlay.findViewById(R.id.radio_hybrid_overlay);
                RadioButton radioTerrain = overlay.findViewById(R.id.radio_terrain_overlay);
                RadioButton radioSatellite = overlay.findViewById(R.id.radio_satellite_overlay);
                CheckBox cTraffic = overlay.findViewById(R.id.check_trafic_overlay);
                // setButtonTintList needs API 21. On older devices the radios and checkbox keep
                // their default tint.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(AxesTrackApplication.getThemenew(context)==0) {
                        // Disabled and enabled states use the same colour, so disabled buttons are
                        // not tinted differently.
                        ColorStateList colorStateList1 = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                        new int[]{android.R.attr.state_enabled} //enabled
                                },
                                new int[]{

                                        getResources().getColor(R.color.black1), //disabled
                                        getResources().getColor(R.color.black1) //enabled
                                }
                        );
                        radioNormal.setButtonTintList(colorStateList1);//set the color tint list
                        radioHybrid.setButtonTintList(colorStateList1);//set the color tint list
                        radioTerrain.setButtonTintList(colorStateList1);
                        radioSatellite.setButtonTintList(colorStateList1);
                        cTraffic.setButtonTintList(colorStateList1);
                        radioHybrid.invalidate();
                        radioTerrain.invalidate();
                        radioSatellite.invalidate();
                        radioNormal.invalidate();
                        cTraffic.invalidate();
                    }else {
                        ColorStateList colorStateList1 = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                        new int[]{android.R.attr.state_enabled} //enabled
                                },
                                new int[]{

                                        getResources().getColor(R.color.bluelight), //disabled
                                        getResources().getColor(R.color.bluelight) //enabled
                                }
                        );
                        radioNormal.setButtonTintList(colorStateList1);//set the color tint list
                        radioHybrid.setButtonTintList(colorStateList1);//set the color tint list
                        radioTerrain.setButtonTintList(colorStateList1);
                        radioSatellite.setButtonTintList(colorStateList1);
                        cTraffic.setButtonTintList(colorStateList1);
                        radioHybrid.invalidate();
                        radioTerrain.invalidate();
                        radioSatellite.invalidate();
                        radioNormal.invalidate();
                        cTraffic.invalidate();

                    }
                }

                String defaultMap = Utility.getDefaultMap(Home.this);
                Boolean traffic = Utility.getTrafficMap(Home.this);
                // The names must match those saved by setDefaultMap below, including case. Any
                // other value leaves every radio unchecked.
                switch (defaultMap) {
                    case "Normal":
                        radioNormal.setChecked(true);
                        break;
                    case "Hybrid":
                        radioHybrid.setChecked(true);
                        break;
                    case "Satellite":
                        radioSatellite.setChecked(true);
                        break;
                    case "Terrain":
                        radioTerrain.setChecked(true);
                        break;
                }
                cTraffic.setChecked(traffic);
                // The saved state is restored just above, before this listener is attached, so on
                // the first opening the restore does not write back. Each later opening replaces
                // the previous listener.
                cTraffic.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Utility.setTrafficMap(context, isChecked);
                    mMap.setTrafficEnabled(isChecked);
                });

                // One listener serves the four radios, the container and Fab_overlay. Every click
                // closes the overlay. Only the radio ids change and save the map type.
                View.OnClickListener mapTypeClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        Context context = Home.this;
                        switch (view.getId()) {
                            case R.id.radio_normal_overlay:
                                Utility.setDefaultMap(context, "Normal");
                                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                break;
                            case R.id.radio_hybrid_overlay:
                                Utility.setDefaultMap(context, "Hybrid");
                                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                break;
                            case R.id.radio_terrain_overlay:
                                Utility.setDefaultMap(context, "Terrain");
                                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                                break;
                            case R.id.radio_satellite_overlay:
                                Utility.setDefaultMap(context, "Satellite");
                                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                                break;
                        }
                        // navigate is shown again only when frommap is "Yes", selected is 0 and
                        // fromMap is false. In every other case it stays hidden.
                        if (frommap.equals("Yes") && selected == 0) {
                            if (fromMap) {
                                navigate.setVisibility(View.GONE);
                            } else {
                                navigate.setVisibility(View.VISIBLE);
                            }
                        } else {
                            navigate.setVisibility(View.GONE);
                        }
                        isOverlayOpen = false;//marks the map-type overlay as closed
                    }
                };
                radioNormal.setOnClickListener(mapTypeClickListener);
                radioHybrid.setOnClickListener(mapTypeClickListener);
                radioTerrain.setOnClickListener(mapTypeClickListener);
                radioSatellite.setOnClickListener(mapTypeClickListener);

                // The container gets the same listener, so a tap on its background also closes the
                // overlay. That view's id matches no case in the switch, so the map type stays as
                // it is.
                overlay.setOnClickListener(mapTypeClickListener);
                Fab_overlay.setOnClickListener(mapTypeClickListener);   //floating action button on our map types


            }
        });

        // The click listeners above read context only when tapped, so assigning it here is in
        // time. setnamecolors and slideDown also use context, so they need this method to have run
        // first.
        context = this;
        if(AxesTrackApplication.getThemenew(Home.this)==0) {
            view_layout.setBackgroundColor(getResources().getColor(R.color.black1));
            refreshMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            navigate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            back.setImageResource(R.drawable.ic_back_dark);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            fbVehicleList.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            fbVehicleList.setImageResource(R.drawable.select_vehicle);
            refreshMap.setImageResource(R.drawable.ic_refresh_dark);
            navigate.setImageResource(R.drawable.ic_navigation_dark);
            maptype.setImageResource(R.drawable.ic_map_type_dark);
        }else {
            view_layout.setBackgroundColor(getResources().getColor(R.color.blueinfo));
            refreshMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            navigate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            back.setImageResource(R.drawable.ic_back_light);
            fbVehicleList.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            fbVehicleList.setImageResource(R.drawable.select_vehicle_light);
            refreshMap.setImageResource(R.drawable.ic_refresh_light);
            navigate.setImageResource(R.drawable.ic_navigation_light);
            maptype.setImageResource(R.drawable.ic_map_type_light);
        }
    }

    /**
     * Colours the socket cards only while the route mapper is hidden.
     */
    private void setnamecolors(){
        if (!routeMapperVisibility){
            if (AxesTrackApplication.getThemenew(context)==0){
              LogUtils.debug("Home","Theme dark");
                socket_card.setCardBackgroundColor(Color.parseColor("#30333D"));
                connected.setCardBackgroundColor(Color.parseColor("#30333D"));
                disconnected.setCardBackgroundColor(Color.parseColor("#30333D"));
                reconnecting.setCardBackgroundColor(Color.parseColor("#30333D"));
                white_line.setBackgroundColor(Color.parseColor("#ffffff"));
            }else {
                LogUtils.debug("Home","Theme light");
                socket_card.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                connected.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                disconnected.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                reconnecting.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                white_line.setBackgroundColor(Color.parseColor("#59b2bf"));

            }
        }
    }

    public void slideDown() {
        // Moves main_layout down by the card height plus the arrow height, for example 300 + 40 =
        // 340 px. Both heights are 0 until layout has run, so calling this earlier gives no
        // visible move.
        ObjectAnimator mover = ObjectAnimator.ofFloat(main_layout,
                "translationY", mapsCard.getHeight() + arrow.getHeight());
        mover.setDuration(500);
        mover.start();
        // The listener is attached after start(). It still receives onAnimationEnd 500 ms later,
        // and that is the only callback it uses.
        mover.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_arrow));
                // The "Close" tag records the collapsed state. The three tabs below stay disabled
                // until something enables them again.
                arrow.setTag("Close");
               mapvieww.setEnabled(false);
                history.setEnabled(false);
                live.setEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void getIdsOfMapViewWidgets() {

        playBack = findViewById(R.id.playBack);
        maptype = findViewById(R.id.map_type);
        overlayout = findViewById(R.id.overlaymap);
        speedTv = findViewById(R.id.speedtv);
        back = findViewById(R.id.backMap);
        navigate = findViewById(R.id.navigate);
        fbVehicleList = findViewById(R.id.fb_vehicleList);
        fbVehicleList.setVisibility(View.GONE);
        refreshMap = findViewById(R.id.refreshFab);
        update_time=findViewById(R.id.update_time);
        vehNmae=findViewById(R.id.title_layout);
        main_layout = findViewById(R.id.main_layout);
        mapsCard = findViewById(R.id.mapscard);
        mapscard1 = findViewById(R.id.mapscard1);
        title = findViewById(R.id.title);
       view_layout=findViewById(R.id.view_layout);
        historycard = findViewById(R.id.historycard);
        timelayout = findViewById(R.id.timelayout);
        view_history = findViewById(R.id.view_history);
        livemapslayout = findViewById(R.id.livemapslayout);
        livemapslayout.setVisibility(View.GONE);
        live = findViewById(R.id.live);
        mapvieww = findViewById(R.id.mapvieww);
        history = findViewById(R.id.history);
        speed = findViewById(R.id.speed);
        txtLiveTime = findViewById(R.id.live_time_text);
        play = findViewById(R.id.live_map_play);
        stop = findViewById(R.id.live_map_stop);
        arrow = findViewById(R.id.arrow);
        frameLayout = findViewById(R.id.history_frame);
        // INVISIBLE rather than GONE keeps the history frame's space in the layout.
        frameLayout.setVisibility(View.INVISIBLE);
        date_text = findViewById(R.id.date_text);
        time_text = findViewById(R.id.time_text);
        date_layout = findViewById(R.id.date_layout);
        time_layout = findViewById(R.id.time_layout);
        time_layout_small = findViewById(R.id.time_layout_small);
        view_history_text= findViewById(R.id.view_history_text);
        layout_socket=findViewById(R.id.layout_socket);
        socket_card=findViewById(R.id.socket_card);
        vehiclePlateLayout=findViewById(R.id.vehiclePlateLayout);
        tvVehicleNumber=findViewById(R.id.tvVehicleNumber);
        ivVehicleIcon=findViewById(R.id.iv_vehicle_icon);
        speedSpinner=findViewById(R.id.speedSpinner);

        //handle speed changes here
        speedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Maps the spinner position to a route-mapper speed value: position 0 gives
                // 920-200*0.5 = 820, 1 gives 620, 2 gives 420, 3 gives 220, so each step down the
                // list lowers the value by 200. Nothing is sent while routeMapperFragment is null.
                if(routeMapperFragment != null){int x = (int)(920-200*(0.5+position));
                 routeMapperFragment.updateRouteMapperSpeed(x);
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });

        // speedList must be filled before this method runs, because the adapter is built from it
        // here.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, speedList);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        speedSpinner.setAdapter(adapter);
        // Index 1 needs speedList to hold at least two entries. Selecting it fires onItemSelected,
        // which sends 620 once a route mapper exists.
        speedSpinner.setSelection(1);
        white_line=findViewById(R.id.white_line);
        connected=findViewById(R.id.connected);
        disconnected=findViewById(R.id.disconnected);
        reconnecting=findViewById(R.id.reconnecting);
        connected_image=findViewById(R.id.connected_image);
        disconnected_image=findViewById(R.id.disconnected_image);
        reconnecting_image=findViewById(R.id.reconnecting_image);
        log_layout=findViewById(R.id.log_layout);
        connection_status=findViewById(R.id.connection_status);
        points_in_queue=findViewById(R.id.points_in_queue);
        current_head=findViewById(R.id.current_head);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // chosen is static, so a value of 1 left by any Home instance skips the view-model setup
        // for this map too.
        if(mapViewModel!=null && chosen!=1)
            mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
        // The keep-screen-on flag is added even when the map could not be created.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mMap == null) {
            Toast.makeText(getApplicationContext(), "Unable To Create The Map!",
                    Toast.LENGTH_LONG).show();
        } else {
            String defaultMap = Utility.getDefaultMap(this);
            // Only the four names saved by the overlay are recognised. Any other value keeps the
            // map's current type.
            switch (defaultMap) {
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
            Boolean traffic = Utility.getTrafficMap(this);
            mMap.setTrafficEnabled(traffic);
        }
        LogUtils.debug(Messages.class.getName(),"onMapReady>>>4");
    }
}
