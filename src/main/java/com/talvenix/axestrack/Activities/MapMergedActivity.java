/*
 * Shows one vehicle on a Google map in three modes held in selected: plain map view, live
 * tracking, or a history replay for a picked date and time. onCreate reads the vehicle from
 * AxesTrackApplication, builds MapViewModel and MapHistoryModel around it and wires the tab,
 * arrow, map-type, refresh and navigation controls; onMapReady later supplies the GoogleMap that
 * every mode draws on. For live mode Home.chosen picks the path: 0 runs one server fetch under a
 * 30-second CountDownTimer, queues the returned points and hands them to LiveMapModel or
 * LiveMapOsmNinja, while other values build a LiveMapModelSocket and start UUIDService. The
 * slideDown, slideUp, slideleft and slideright animations move the control panel and the history
 * frame, and slideUp's end also returns the screen to map mode. Callbacks, the fetch task and
 * lifecycle methods share the fields selected, lastDateTime, taskrunning, firstTime, isbackpressed
 * and progressDialog, so they must be kept consistent when any path changes.
 */
package com.talvenix.axestrack.Activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModel;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.MapHistoryModel;
import com.talvenix.axestrack.Common.MapViewModel;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

/**
 * Activity for the merged map screen; implementing OnMapReadyCallback lets the SupportMapFragment
 * found in onCreate hand it the GoogleMap through onMapReady.
 */
public class MapMergedActivity extends FragmentActivity implements
        OnMapReadyCallback, Serializable {

    /**
     * Handle to the history AsyncTask started by the view_history button, kept so onPause can
     * cancel it while it is still running in history mode.
     */
    private  MapHistoryModel.TrackingHistory trackingHistoryTask;

    /**
     * Minimum vertical travel in pixels between the start and end of a fling on mapsCard before
     * GestureListener treats it as an upward swipe.
     */
    private static final int SWIPE_MIN_DISTANCE = 20;
    /**
     * Minimum vertical fling speed, compared with the absolute velocityY, that must also be
     * exceeded together with SWIPE_MIN_DISTANCE.
     */
    private static final int SWIPE_THRESHOLD_VELOCITY = 150;

    private String TAG = getClass().getSimpleName();
    /**
     * Mode flag read by onPause, onBackPressed, the arrow listener and slideUp to decide which
     * resources to release and which panels to show; the tab listeners, GetCoordinates timeout and
     * slideUp write it.
     */
    private int selected = 0;
    //selected==0 (For map)
    //selected==1 (For live)
    //selected==2 (For History)


    private String lastDateTime = null;
    /**
     * Status text chosen from the outcome of the last LiveMapDataFetching run: slow network, lost
     * coverage or an empty point list.
     */
    private String messageShowBuffer = "";
    private VehicleInfo myvehicleInfo;
    /**
     * Points drained from the producer queue once at least two arrived; passed to LiveMapModel or
     * LiveMapOsmNinja and cleared by onPause in live mode.
     */
    private List<LiveMapDataNode> nodeList;

    private LatLng position;
    private GoogleMap mMap;
    private BitmapDescriptor vehIcon;
    Boolean fromMap;
    /**
     * Set to the newest activity in onCreate and returned by getActivityInstance, so other classes
     * can reach the running screen without a reference passed in.
     */
    private static MapMergedActivity mapMergedActivityInstance;
    private LinearLayout main_layout;
    private TextView mapvieww;
    private TextView title;
    private TextView history;
    private TextView live;
    private ImageView play, stop;
    private CardView view_history;
    /**
     * When true, a live session that ends with data closes the whole activity; the arrow's stop
     * path sets it false first so the session ends but the screen stays, and onBackPressed sets it
     * back to true.
     */
    private Boolean isbackpressed = true;
    public boolean livestopped = false;
    FloatingActionButton refreshMap,back,navigate,maptype;
    private Context context;
    private CardView mapsCard;
    private MapViewModel mapViewModel;
    private MapHistoryModel mapHistoryModel;
    private ArcProgress speed;
    private TextView speedTv;
    ProgressDialog dialog,progressDialog;
    private TextView txtLiveTime,update_time;


    /**
     * Shared statics; imei is copied from the vehicle in onCreate, and the view_history button
     * refuses to run until both date and time are non-null.
     */
    public static String imei, date, time;
    public TextView date_text, time_text;
    private LinearLayout timelayout;
    private CardView historycard;
    private ImageView arrow;
    private CardView mapscard1;
    String frommap;
    private FrameLayout beta_layout;
    private LoadingDots dots;
    private LinearLayout livemapslayout, log_layout;
    private TextView connection_status, points_in_queue,current_head,idle_since,no_data_text;
    private FrameLayout frameLayout;
    /**
     * Socket-based live tracker, built in GetCoordinates when Home.chosen is not 0 and released by
     * the history tab and onPause.
     */
    public LiveMapModelSocket modelSocket;
    /**
     * Tap counter shared by the socket_card listener and TouchEvent; together with startMillis it
     * counts taps inside one 3-second window.
     */
    private int count = 0;
    /**
     * 30-second watchdog for the polling fetch; cancelled by onPostExecute either way, so it only
     * reaches onFinish if no fetch completes in time.
     */
    private CountDownTimer time_serverSyncLiveNodes;
    /**
     * False until the first LiveMapDataFetching of a session finishes; onPreExecute and
     * onPostExecute show and dismiss the blocking progress dialog only while it is false.
     */
    private boolean firstTime = false;
    /**
     * Created once per activity in onCreate and passed to every LiveMapDataFetching, which puts
     * parsed points into it and drains it into nodeList.
     */
    private BlockingQueue<LiveMapDataNode> prodQueue;
    private SharedPreferences settings;
    private ImageView film;
    private LiveMapModel model;
    private CardView socket_card;
    private CardView connected;
    private CardView disconnected;
    private CardView reconnecting;
    private ImageView connected_image;
    private ImageView disconnected_image;
    private ImageView reconnecting_image;
    private LinearLayout layout_socket;
    private ImageView white_line;
    View overlay;
    FrameLayout overlayout;
    private LinearLayout view_layout;
    /**
     * True while the map-type overlay is shown, so onBackPressed closes the overlay instead of
     * leaving the screen.
     */
    private boolean isOverlayOpen;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Google Play Services is checked before anything else; on failure finish() is called, but
        // Java still runs the rest of onCreate after this block.
        try {
            super.onCreate(savedInstanceState);
            LogUtils.debug(TAG,"in gMap");
            int status = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(getApplicationContext());

            if (status != ConnectionResult.SUCCESS) { // Google Play Services

                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
                } else {
                    Toast.makeText(this, "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
                }
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The layout must be set before any findViewById below, otherwise every lookup returns
        // null.
        setContentView(R.layout.activity_map_merged);


        // Initialises the Maps SDK so BitmapDescriptor work such as the vehicle icon can run
        // before the map itself is ready.
        MapsInitializer.initialize(getApplicationContext());

        Intent i = getIntent();

        // The flag layout stays visible only when the stored country code equals "IN".
        if(!AxesTrackApplication.getCountryCode(context).equals("IN")) {
            RelativeLayout flag_layout = findViewById(R.id.flag);
            flag_layout.setVisibility(View.GONE);
        }

        mapMergedActivityInstance=this;

        layout_socket=findViewById(R.id.layout_socket);
        white_line=findViewById(R.id.white_line);
        socket_card=findViewById(R.id.socket_card);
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
        beta_layout=findViewById(R.id.beta_layout);
        no_data_text=findViewById(R.id.no_data_text);
        // Preferences used by ShowDialogForChoosing to store the chosen live-map method under the
        // int key "livemap".
        settings = Utility.GetSharedPreferences(this);
        LogUtils.debug("Chosen ", "Chosen ? " + Home.chosen);
        film=findViewById(R.id.film);
        dots=findViewById(R.id.loading_dots);
        idle_since=findViewById(R.id.idlesince);
        LogUtils.debug("Live map ", "Chosen > " + Home.chosen);
        // String extra compared with "Yes" to decide whether the refresh and navigate buttons
        // appear; separate from the boolean fromMap read from the "MAPS" extra.
        frommap = i.getExtras().getString("From_Map");
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        // The map arrives asynchronously in onMapReady, so mMap stays null until then and the
        // listeners below may run before it is set.
        mapFragment.getMapAsync(this);
        maptype=findViewById(R.id.map_type);
        overlayout=findViewById(R.id.overlaymap);

        // If the application holds no vehicle the activity finishes, yet onCreate keeps going; the
        // try around getImei and the null checks below keep that path from stopping on a
        // NullPointerException.
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        speedTv = findViewById(R.id.speedtv);
        if (myvehicleInfo == null) {
            finish();
        }

        try {
            imei = myvehicleInfo.getImei();
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        back = findViewById(R.id.backMap);
        navigate = findViewById(R.id.navigate);
        refreshMap = findViewById(R.id.refreshFab);
        update_time=findViewById(R.id.update_time);
        FrameLayout title_layout=findViewById(R.id.title_layout);
        // Accounts whose user type is "2" and whose login type is not DEALER get the yellow
        // rounded title background.
        if (AxesTrackApplication.getUserType(this).equals("2") && AxesTrackApplication.getLoginType(this) != utils.DEALER) {
            title_layout.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_yellow_2));
        }

        main_layout = findViewById(R.id.main_layout);

        new TouchEvent();
        // Four ACTION_DOWN taps on the socket card open the live-method chooser, but only outside
        // live mode. The window is measured from the first tap, since startMillis only moves on a
        // reset: taps at 0, 1000, 2000 and 2900 ms reach count 4, while a tap at 3100 ms starts
        // again at 1. A fifth tap makes count 5, so the dialog does not open twice.
        socket_card.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    long now = System.currentTimeMillis();

                    if (startMillis == 0 || (now - startMillis > 3000)) {
                        startMillis = now;
                        count = 1;
                    } else { //  time between successive taps is at most 3 secs so it counts as another tap
                        ++count;
                    }

                    if (count == 4) {
                        if(selected != 1) {
                            LogUtils.debug("Map ", "Tapped 4 times");
                            ShowDialogForChoosing();
                        }
                    }

                    return true;
                }

                return false;
            }
        });

        mapsCard = findViewById(R.id.mapscard);

        mapscard1 = findViewById(R.id.mapscard1);
        title = findViewById(R.id.title);
        if (myvehicleInfo != null) {

            title.setText(myvehicleInfo.getVehicleName());
        }
        view_layout = findViewById(R.id.view_layout);
        historycard = findViewById(R.id.historycard);
        timelayout = findViewById(R.id.timelayout);
        view_history = findViewById(R.id.view_history);
        livemapslayout = findViewById(R.id.livemapslayout);
        // The live speed and controls panel stays hidden until a live session has points to show.
        livemapslayout.setVisibility(View.GONE);
        live = findViewById(R.id.live);
        mapvieww = findViewById(R.id.mapvieww);
        history = findViewById(R.id.history);

        context = this;

        speed = (ArcProgress) findViewById(R.id.speed);
        txtLiveTime = (TextView) findViewById(R.id.live_time_text);
        play = (ImageView) findViewById(R.id.live_map_play);
        stop = (ImageView) findViewById(R.id.live_map_stop);

        // The stop button goes to whichever live tracker Home.chosen selects; passing true to
        // showStopDialog matches the arrow path rather than the back-button path, which passes
        // false.
        stop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(Home.chosen == 0) {
                    if (model != null)
                        model.showStopDialog(true);
                }else{
                    if(modelSocket != null)
                        modelSocket.showStopDialog(true);
                }

            }
        });

        arrow = findViewById(R.id.arrow);
        frameLayout = findViewById(R.id.history_frame);
        // INVISIBLE keeps the history frame's size in the layout so slideright can use its width
        // before it is shown.
        frameLayout.setVisibility(View.INVISIBLE);
        prodQueue = new LinkedBlockingDeque<>();

        if (myvehicleInfo != null) {
            // MapViewModel calls dismissDialog when its work ends, closing the refresh progress
            // dialog; the finishing check and the caught IllegalArgumentException keep a dismiss
            // on a closing window from crashing.
            mapViewModel = new MapViewModel(myvehicleInfo, context, new MapViewModel.mapviewInterface() {
                @Override
                public void dismissDialog() {
                    if (!isFinishing()) {
                        if (dialog != null && dialog.isShowing()) {
                            try {
                                dialog.dismiss();
                            } catch (IllegalArgumentException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            });
        } else {
            finish();
        }

        if(myvehicleInfo != null) {
            // MapHistoryModel reports through these callbacks: picked date and time go into the
            // two text views, each replayed point is drawn on mMap with vehIcon, and an empty
            // result shows "NO DATA AVAILABLE".
            mapHistoryModel = new MapHistoryModel(myvehicleInfo, context, new MapHistoryModel.DateUpdate() {
                @Override
                public void UpdateDate(String datee) {
                    date_text.setText(datee);
                }

                @Override
                public void UpdateTime(String tme) {
                    time_text.setText(tme);
                }

                @Override
                public void UpdateMap(Double lat, Double lon, String date, String Speed) {
                    // The label uses the vehicle's own date from myvehicleInfo, not the date
                    // passed in with the point.
                    update_time.setText("Last Received On -" + myvehicleInfo.getDate());
                    mapHistoryModel.setUpMap(mMap, vehIcon, lat, lon, date, Speed);
                }

                @Override
                public void UpdateMap(Boolean noData) {
                    if (noData)
                        update_time.setText("NO DATA AVAILABLE");
                }
            });
        }else{
            finish();
        }

        date_text = findViewById(R.id.date_text);
        time_text = findViewById(R.id.time_text);

        // Default texts are today's date in "d MMMM yyyy" form and hour plus minute without zero
        // padding, so 9 hours and 5 minutes shows as "9:5".
        Date d = new Date();
        String s = new SimpleDateFormat("d MMMM yyyy").format(d.getTime());
        date_text.setText(s);
        String currentTime = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":" + Calendar.getInstance().get(Calendar.MINUTE);
        time_text.setText(currentTime);

        // Only on KitKat devices the socket status card is resized by slidedownSocketAndroid4.
        if(android.os.Build.VERSION.SDK_INT== Build.VERSION_CODES.KITKAT)
            slidedownSocketAndroid4(false);

        date_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment fragment = new MapHistoryModel.StartDatePicker();
                fragment.show(getFragmentManager(), "start_date_picker");
            }
        });

        time_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment fragment = new MapHistoryModel.TimePickerFragment1();
                fragment.show(getFragmentManager(), "History Time");
            }
        });

        // Runs a history replay for the static date and time joined with a space; the map is
        // cleared first so old markers do not stay, and the task is stored so onPause can cancel
        // it.
        view_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (date == null || time == null) {
                    Toast.makeText(context, "Please select date and time", Toast.LENGTH_SHORT).show();
                } else {
                    if (mMap != null)
                        mMap.clear();

                    String datetime = date + " " + time;
                    trackingHistoryTask=    (MapHistoryModel.TrackingHistory) mapHistoryModel.new TrackingHistory().execute(datetime);
                }
            }

        });

        LinearLayout date_layout = (LinearLayout) findViewById(R.id.date_layout);
        LinearLayout time_layout1 = (LinearLayout) findViewById(R.id.time_layout);
        LinearLayout time_layout2 = (LinearLayout) findViewById(R.id.time_layout_small);
        TextView view_history_text = (TextView) findViewById(R.id.view_history_text);

        // getThemenew 0 selects the dark palette and any other value the light one; in both the
        // map-view tab is highlighted as the starting mode.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            speed.setTextColor(Color.parseColor("#1A1C22"));
            update_time.setTextColor(Color.parseColor("#1A1C22"));
            date_text.setTextColor(Color.parseColor("#D8D8D8"));
            time_text.setTextColor(Color.parseColor("#1A1C22"));
            view_history_text.setTextColor(Color.parseColor("#1A1C22"));
            date_layout.setBackgroundColor(Color.parseColor("#D8D8D8"));
            time_layout1.setBackgroundColor(Color.parseColor("#30333D"));
            time_layout2.setBackgroundColor(Color.parseColor("#1A1C22"));
            view_history.setCardBackgroundColor(getResources().getColor(R.color.lightgray));
            time_text.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_history_dark));
            date_text.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedright_corners_dark));
            arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedtop_corners_dark));
            live.setBackgroundColor(Color.parseColor("#6E6E6F"));
            history.setBackgroundColor(Color.parseColor("#6E6E6F"));
            mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
            mapvieww.setTextColor(Color.parseColor("#ffffff"));
            history.setTextColor(Color.parseColor("#ffffff"));
            live.setTextColor(Color.parseColor("#ffffff"));
        } else {
            speed.setTextColor(Color.parseColor("#59B4BF"));
            update_time.setTextColor(Color.parseColor("#59B4BF"));
            date_text.setTextColor(Color.parseColor("#F2F0F0"));
            time_text.setTextColor(Color.parseColor("#59B4BF"));
            view_history_text.setTextColor(Color.parseColor("#59B4BF"));
            date_layout.setBackgroundColor(Color.parseColor("#D5ECF5"));
            time_layout1.setBackgroundColor(Color.parseColor("#F2F0F0"));
            time_layout2.setBackgroundColor(Color.parseColor("#59B4BF"));
            view_history.setCardBackgroundColor(getResources().getColor(R.color.lightblue));
            time_text.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_history_light));
            date_text.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedright_corners_light));
            arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedtop_corners_light));
            live.setBackgroundColor(Color.parseColor("#F2F0F0"));
            history.setBackgroundColor(Color.parseColor("#F2F0F0"));
            mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
            live.setTextColor(Color.parseColor("#59B4BF"));
            history.setTextColor(Color.parseColor("#59B4BF"));
            mapvieww.setTextColor(Color.parseColor("#ffffff"));

        }

        //Click Listener For Live
        live.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                slideDown(null);
                mapvieww.setEnabled(false);
                history.setEnabled(false);

                if (AxesTrackApplication.getThemenew(context) == 0) {
                    mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                    history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                    live.setBackgroundColor(Color.parseColor("#1A1C22"));
                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                    history.setTextColor(Color.parseColor("#ffffff"));
                    live.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                    history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                    live.setBackgroundColor(Color.parseColor("#59B4BF"));
                    mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                    history.setTextColor(Color.parseColor("#59B4BF"));
                    live.setTextColor(Color.parseColor("#ffffff"));

                }
                refreshMap.setVisibility(View.GONE);
                navigate.setVisibility(View.GONE);
                selected = 1;
                // Markers and the map are only cleared when mapViewModel exists, which is only
                // when a vehicle was found in onCreate.
                if(mapViewModel != null) {
                    if (mapViewModel.marker != null) {
                        mapViewModel.marker.remove();
                        LogUtils.debug("Map Merged Activity", "Marker removed 1");
                    }

                    if (mapViewModel.marker1 != null) {
                        mapViewModel.marker1.remove();
                        LogUtils.debug("Map Merged Activity", "Marker removed 2");
                    }

                    if (mapViewModel.marker2 != null) {
                        mapViewModel.marker2.remove();
                        LogUtils.debug("Map Merged Activity", "Marker removed 3");
                    }

                    if (mapViewModel.marker3 != null) {
                        mapViewModel.marker3.remove();
                        LogUtils.debug("Map Merged Activity", "Marker removed 4");
                    }
                    if (mMap != null){
                        mMap.clear();
                    }


                }

                // GetCoordinates reads Home.chosen at this moment, so a method picked in the
                // chooser applies from the next live start.
                GetCoordinates();

                slideright(frameLayout);
            }
        });

        // Back to map mode; clearing lastDateTime makes the next polling fetch send "EMPTY". The
        // map is redrawn only when leaving live or history, not when map mode is already active.
        mapvieww.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lastDateTime = null;
                if (selected == 1 || selected == 2) {
                    if(mapViewModel != null)
                        mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
                }

                if (AxesTrackApplication.getThemenew(context) == 0) {
                    live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                    history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                    mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                    history.setTextColor(Color.parseColor("#ffffff"));
                    live.setTextColor(Color.parseColor("#ffffff"));

                } else {
                    live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                    history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                    mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                    live.setTextColor(Color.parseColor("#59B4BF"));
                    history.setTextColor(Color.parseColor("#59B4BF"));
                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                }

                refreshMap.setVisibility(View.VISIBLE);
                navigate.setVisibility(View.VISIBLE);
                selected=0;
                slideright(frameLayout);

            }
        });

        // Entering history mode releases any socket tracker first, then setHistory slides the
        // panel down and brings the date and time frame in.
        history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                live.setEnabled(false);
                mapvieww.setEnabled(false);

                lastDateTime = null;
                if (AxesTrackApplication.getThemenew(context) == 0) {
                    mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                    live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                    history.setBackgroundColor(Color.parseColor("#1A1C22"));
                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                    history.setTextColor(Color.parseColor("#ffffff"));
                    live.setTextColor(Color.parseColor("#ffffff"));
                } else {

                    mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                    live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                    history.setBackgroundColor(Color.parseColor("#59B4BF"));
                    mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                    live.setTextColor(Color.parseColor("#59B4BF"));
                    history.setTextColor(Color.parseColor("#ffffff"));
                }
                if(modelSocket !=null)
                    modelSocket.ReleaseAllResources(true);

                refreshMap.setVisibility(View.GONE);
                navigate.setVisibility(View.GONE);
                selected = 2;
                setHistory();
            }
        });

        //for swipe up/down gesture

        final GestureDetector gdt = new GestureDetector(this, new GestureListener());

        // Every touch on mapsCard goes to the GestureDetector; returning true consumes it so the
        // gesture stream keeps reaching the detector.
        mapsCard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(final View view, final MotionEvent event) {
                gdt.onTouchEvent(event);
                return true;
            }
        });


        MapsInitializer.initialize(getApplicationContext());
        // Position is read from the extras here; fromMap comes from the boolean "MAPS" extra and
        // defaults to false.
        position = (LatLng) i.getExtras().get("Position");
        fromMap = getIntent().getBooleanExtra("MAPS", false);


        try {
            // Icon used for every marker MapViewModel and MapHistoryModel draw; a missing vehicle
            // raises the caught NullPointerException and leaves vehIcon null.
            vehIcon = VehicleIcons.bitmapDescriptorFromVector(context, myvehicleInfo.getVehtype(),myvehicleInfo);
            LogUtils.debug("GmapActivity", "veh Type ?" + myvehicleInfo.getVehtype());
        }catch (NullPointerException e){
            e.printStackTrace();
        }



        // The custom font is loaded from assets and applied to the three tab labels.
        Typeface custom_font = Typeface.createFromAsset(getAssets(), "fonts/keepcalm.ttf");

        live.setTypeface(custom_font);
        mapvieww.setTypeface(custom_font);
        history.setTypeface(custom_font);


        // The arrow's tag records panel state: "Open" means tapping slides the panel down, "Close"
        // means it slides back up. The animation end handlers swap the tag and icon.
        arrow.setTag("Open");
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In live mode with a tracker present, tapping the arrow asks to stop live
                // tracking instead of sliding up; isbackpressed is set false so ending the session
                // keeps the activity open.
                if (v.getTag().equals("Close")) {

                    if (Home.chosen == 0) {
                        if(selected == 1 && model != null) {
                            isbackpressed = false;
                            model.showStopDialog(true);
                        }else
                            slideUp(main_layout);
                    } else {
                        if(selected == 1 && modelSocket != null) {
                            isbackpressed = false;
                            modelSocket.showStopDialog(true);
                        }else
                            slideUp(main_layout);
                    }

                }

                else if (v.getTag().equals("Open")) {
                    slideDown(main_layout);
                }
            }
        });

        // Shared progress dialog for the refresh button, closed by MapViewModel's dismissDialog
        // callback.
        dialog = new ProgressDialog(this);

        //Navigation and refresh are shown only when opened from the map view
        if (frommap.equals("Yes") && selected == 0) {
            navigate.setVisibility(View.VISIBLE);
            refreshMap.setVisibility(View.VISIBLE);
        } else {
            navigate.setVisibility(View.GONE);
            refreshMap.setVisibility(View.GONE);
        }
        overlayout.setVisibility(View.GONE);
        // Opens the map-type chooser. Inflating with attachToRoot true returns the root, so
        // overlay refers to overlaymap itself and is inflated only on the first press. The radio
        // matching the stored default is checked, and the button and navigate are hidden while it
        // is shown.
        maptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                isOverlayOpen = true;

                overlayout = findViewById(R.id.overlaymap);

                if(overlay==null)
                    overlay = getLayoutInflater().inflate(R.layout.map_overlay, overlayout, true);
                overlayout.setVisibility(View.VISIBLE);
                final FloatingActionButton Fab_overlay=overlay.findViewById(R.id.Fab_overlay);
                if (AxesTrackApplication.getThemenew(context) == 0){
                    Fab_overlay.setImageResource(R.drawable.ic_map_change_dark);
                    Fab_overlay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
                }
                else{
                    Fab_overlay.setImageResource(R.drawable.ic_map_change_light);
                    Fab_overlay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
                }
                maptype.setVisibility(View.GONE);
                navigate.setVisibility(View.GONE);
                final RadioButton radio_normal_overlay=overlay.findViewById(R.id.radio_normal_overlay);
                final RadioButton radio_hybrid_overlay=overlay.findViewById(R.id.radio_hybrid_overlay);
                final  RadioButton radio_terrain_overlay=overlay.findViewById(R.id.radio_terrain_overlay);
                final RadioButton radio_satellite_overlay=overlay.findViewById(R.id.radio_satellite_overlay);

                // setButtonTintList needs API 21; the enabled and disabled states get the same
                // colour, so the radios look the same either way.
                if(android.os.Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
                    if (AxesTrackApplication.getThemenew(context) == 0) {

                        final ColorStateList colorStateList = new ColorStateList
                                (
                                        new int[][]
                                                {
                                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                                        new int[]{android.R.attr.state_enabled} //enabled
                                                },
                                        new int[]
                                                {
                                                        getResources().getColor(R.color.black1),
                                                        getResources().getColor(R.color.black1) //enabled
                                                }
                                );

                        radio_normal_overlay.setButtonTintList(colorStateList);
                        radio_hybrid_overlay.setButtonTintList(colorStateList);
                        radio_terrain_overlay.setButtonTintList(colorStateList);
                        radio_satellite_overlay.setButtonTintList(colorStateList);

                        radio_hybrid_overlay.invalidate();
                        radio_terrain_overlay.invalidate();
                        radio_satellite_overlay.invalidate();
                        radio_normal_overlay.invalidate();
                    }else {

                        final ColorStateList colorStateList = new ColorStateList
                                (
                                        new int[][]
                                                {
                                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                                        new int[]{android.R.attr.state_enabled} //enabled
                                                },
                                        new int[]
                                                {
                                                        getResources().getColor(R.color.bluelight),
                                                        getResources().getColor(R.color.bluelight) //enabled
                                                }
                                );

                        radio_normal_overlay.setButtonTintList(colorStateList);
                        radio_hybrid_overlay.setButtonTintList(colorStateList);
                        radio_terrain_overlay.setButtonTintList(colorStateList);
                        radio_satellite_overlay.setButtonTintList(colorStateList);

                        radio_hybrid_overlay.invalidate();
                        radio_terrain_overlay.invalidate();
                        radio_satellite_overlay.invalidate();
                        radio_normal_overlay.invalidate();
                    }
                }
                // Maps the stored default name to a radio index; a name outside the four known
                // values leaves -1 and no radio checked.
                int value = -1;
                switch (Utility.getDefaultMap(MapMergedActivity.this)) {
                    case "Normal":
                        value = 0;
                        break;
                    case "Hybrid":
                        value = 1;
                        break;
                    case "Satellite":
                        value = 2;
                        break;
                    case "Terrain":
                        value = 3;
                        break;
                }
                switch (value) {
                    case 0:
                        radio_normal_overlay.setChecked(true);
                        break;
                    case 1:
                        radio_hybrid_overlay.setChecked(true);
                        break;
                    case 2:
                        radio_satellite_overlay.setChecked(true);
                        break;
                    case 3:
                        radio_terrain_overlay.setChecked(true);
                        break;
                }



                // One listener for the four radios, the overlay background and its button: any of
                // them closes the overlay, but only the radio ids save a new default with
                // Utility.setDefaultMap and change the map type.
                View.OnClickListener listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        MapMergedActivity activity=MapMergedActivity.this;
                        switch (v.getId()) {
                            case R.id.radio_normal_overlay:
                                Utility.setDefaultMap(activity, "Normal");
                                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                break;
                            case R.id.radio_satellite_overlay:
                                Utility.setDefaultMap(activity, "Satellite");
                                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                                break;
                            case R.id.radio_terrain_overlay:
                                Utility.setDefaultMap(activity, "Terrain");
                                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                                break;
                            case R.id.radio_hybrid_overlay:
                                Utility.setDefaultMap(activity, "Hybrid");
                                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                break;
                        }

                        // After closing, navigate reappears only in map mode, when From_Map is
                        // "Yes" and the "MAPS" extra is false.
                        if (frommap.equals("Yes") && selected == 0) {
                            if (fromMap) {
                                navigate.setVisibility(View.GONE);
                            } else {
                                navigate.setVisibility(View.VISIBLE);
                            }

                        } else {
                            navigate.setVisibility(View.GONE);
                        }
                        isOverlayOpen = false;



                    }
                };
                radio_normal_overlay.setOnClickListener(listener);
                radio_hybrid_overlay.setOnClickListener(listener);
                radio_terrain_overlay.setOnClickListener(listener);
                radio_satellite_overlay.setOnClickListener(listener);

                overlay.setOnClickListener(listener);
                Fab_overlay.setOnClickListener(listener);


            }
        });

        navigate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MapMergedActivity.this.showNavigationDialog();
            }
        });

        // Refresh shows a non-cancellable progress dialog and asks MapViewModel for the vehicle's
        // latest data; the dialog closes through the mapviewInterface callback.
        refreshMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.setMessage("Refreshing the Map Getting The latest data...");
                dialog.setIndeterminate(true);
                dialog.setCancelable(false);

                if (!MapMergedActivity.this.isFinishing())
                    dialog.show();

                mapViewModel.GetVehicleByVolleySingle(vehIcon, mMap);
            }
        });

        // Play resumes whichever live tracker Home.chosen selects; nothing happens before
        // GetCoordinates has built one.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(Home.chosen == 0) {
                    if (model != null)
                        model.play();
                }else{
                    if(modelSocket != null)
                        modelSocket.play();
                }
            }
        });

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // slideright moves the frame by view.getWidth(), which is 0 before the first layout pass;
        // waiting 100 ms lets the translation use a measured width.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                slideright(frameLayout);
            }
        }, 100);

        // Floating buttons and the tab bar background follow the same theme rule, 0 for dark and
        // anything else for light.
        if (AxesTrackApplication.getThemenew(context) == 0){

            view_layout.setBackgroundColor(getResources().getColor(R.color.black1));
            refreshMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            navigate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            back.setImageResource(R.drawable.ic_back_dark);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            refreshMap.setImageResource(R.drawable.ic_refresh_dark);
            navigate.setImageResource(R.drawable.ic_navigation_dark);
            maptype.setImageResource(R.drawable.ic_map_type_dark);
        }else{
            view_layout.setBackgroundColor(getResources().getColor(R.color.blueinfo));
            refreshMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            navigate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            back.setImageResource(R.drawable.ic_back_light);
            refreshMap.setImageResource(R.drawable.ic_refresh_light);
            navigate.setImageResource(R.drawable.ic_navigation_light);
            maptype.setImageResource(R.drawable.ic_map_type_light);
        }

        // Socket status cards and the divider line are themed separately from the buttons.
        if (AxesTrackApplication.getThemenew(context) == 0){

            socket_card.setCardBackgroundColor(Color.parseColor("#30333D"));
            connected.setCardBackgroundColor(Color.parseColor("#30333D"));
            disconnected.setCardBackgroundColor(Color.parseColor("#30333D"));
            reconnecting.setCardBackgroundColor(Color.parseColor("#30333D"));
            white_line.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            socket_card.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
            connected.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
            disconnected.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
            reconnecting.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
            white_line.setBackgroundColor(Color.parseColor("#59b2bf"));
        }

    }

    /**
     * Same 3-second, four-tap counting as the socket_card listener, but on ACTION_UP and with only
     * a log at the fourth tap; it shares count and startMillis with that listener.
     */
    private class TouchEvent implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if(event.getAction() == MotionEvent.ACTION_UP){
                long now = System.currentTimeMillis();

                if (startMillis == 0 || (now - startMillis > 3000)) {
                    startMillis = now;
                    count = 1;
                } else { //  time between successive taps is at most 3 secs so it counts as another tap
                    ++count;
                }

                if (count == 4) {
                    LogUtils.debug("Map ", "Tapped 4 times");
                }

                return true;
            }

            return false;
        }
    }

    /**
     * Start of the current tap window, shared by both tap counters; 0 means no window has started
     * yet.
     */
    private long startMillis = 0;

    /**
     * Reformats a "yyyy-MM-dd HH:mm:ss.SS" timestamp to minute precision by parsing and formatting
     * again, so a time part of 14:05:33.12 becomes 14:05.
     */
    private String dateFormater(String dateParm) {

        Date date = null;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
        try {
            date = formatter.parse(dateParm);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat simpleDate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return simpleDate.format(date);
    }

    /**
     * Chooser for the live-map method. Its controls write Home.chosen (0 for the polling method, 1
     * for the socket method), store it under "livemap" with apply(), and close the dialog. The
     * window is fixed at 750 by 150 pixels with a transparent background and heavy dimming.
     */
    public void ShowDialogForChoosing(){
        mapViewModel.hideInfoWindow();
        final Dialog dialogForMapView = new Dialog(this);
        dialogForMapView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogForMapView.getWindow().setLayout(750, 150);
        dialogForMapView.getWindow().setDimAmount(0.9f);
        dialogForMapView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if(AxesTrackApplication.getThemenew(this)==0) {
            dialogForMapView.setContentView(R.layout.custom_method_choosing_dialog);
        }else {
            dialogForMapView.setContentView(R.layout.custom_method_choosing_dialog_light);
        }

        TextView headtitle = (TextView) dialogForMapView.findViewById(R.id.title);
        headtitle.setText("Choose method for live map");

        final TextView mapTextview = (TextView) dialogForMapView.findViewById(R.id.cusMap);

        final RadioButton oldradioButton = (RadioButton) dialogForMapView.findViewById(R.id.oldMethodButton);
        final RadioButton newradioButton = (RadioButton) dialogForMapView.findViewById(R.id.newMethodButton);
        final Switch method_switch=(Switch) dialogForMapView.findViewById(R.id.method_switch);
        // Initial checks follow Home.chosen; the switch is set unchecked only in the else branch
        // and otherwise keeps its layout default.
        if(Home.chosen ==1){
            newradioButton.setChecked(true);
            oldradioButton.setChecked(false);
        }else{
            newradioButton.setChecked(false);
            oldradioButton.setChecked(true);
            method_switch.setChecked(false);
        }
        // The listeners are attached after these setChecked calls and after show, so the initial
        // state does not trigger them or close the dialog.
        dialogForMapView.show();

       method_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
           @Override
           public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

               if(isChecked){
                   LogUtils.debug("Choosing method", "Socket");
                   Home.chosen = 1;
                   if (settings != null) {

                       SharedPreferences.Editor editor = settings.edit();
                       editor.putInt("livemap", Home.chosen);
                       editor.apply();
                   }
                   dialogForMapView.dismiss();
               }else{
                   LogUtils.debug("Choosing method", "API");
                   Home.chosen = 0;

                   if (settings != null) {

                       SharedPreferences.Editor editor = settings.edit();
                       editor.putInt("livemap", Home.chosen);
                       editor.apply();
                   }
                   dialogForMapView.dismiss();
               }
           }
       });
        //Click Listener Old Method Working
        oldradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("Choosing method", "API");
                newradioButton.setChecked(false);
                Home.chosen = 0;

                if (settings != null) {

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }

                if(isChecked)
                    Toast.makeText(context, "Old Method Chosen", Toast.LENGTH_LONG).show();

                dialogForMapView.dismiss();
            }
        });

        //Click Listener New method working
        newradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("Choosing method", "Socket");
                oldradioButton.setChecked(false);
                Home.chosen = 1;

                if (settings != null) {

                    SharedPreferences.Editor editor = settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }

                if(isChecked)
                    Toast.makeText(context, "New Method Chosen", Toast.LENGTH_LONG).show();

                dialogForMapView.dismiss();
            }
        });



    }

    /**
     * In live mode leaving the screen stops the tracker, cancels the timer and fetch, drops
     * collected points and finishes the activity, so live mode is not resumed. In history mode
     * only a running replay task is cancelled; map mode keeps everything.
     */
    @Override
    protected void onPause() {
        super.onPause();

        if(selected == 1) {
            if (Home.chosen == 0) {
                if (model != null)
                    model.ReleaseAllResources();
            } else {
                // Marks the socket session as closed by the user before its resources are
                // released.
                LiveMapModelSocket.onUserClosed = true;
                if (modelSocket != null)
                    modelSocket.ReleaseAllResources( true);
            }

            if (time_serverSyncLiveNodes != null) {
                time_serverSyncLiveNodes.cancel();
                // The fetch task is cancelled only inside the timer check, since a task is only
                // started by that timer.
                if (liveData != null)
                    liveData.cancel(true);
                taskrunning = false;
            }
            if(nodeList!=null && nodeList.size()>0){
                nodeList.clear();
                lastDateTime=null;
            }
            if(progressDialog!=null && progressDialog.isShowing())
                progressDialog.dismiss();
            finish();

        }else if(selected == 2){
            if(mapHistoryModel != null){
                if(trackingHistoryTask != null && trackingHistoryTask.getStatus() == AsyncTask.Status.RUNNING){
                    LogUtils.debug("MapMerged","Running");
                    trackingHistoryTask.cancel(true);
                }else{
                    LogUtils.debug("MapMerged","Not Running");
                }
            }
        }

    }

    /**
     * Returns the instance stored by the most recent onCreate, or null if none has run.
     */
    public static MapMergedActivity getActivityInstance() {
        return mapMergedActivityInstance;
    }
    /**
     * Only upward flings act: e1 at y 400, e2 at y 370 and velocityY -300 give 30 > 20 and 300 >
     * 150, so mapsCard slides up. Downward flings match the second test but do nothing, and false
     * is returned either way.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

            if (e1.getY() - e2.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {
                // Passing a non-null view makes slideUp treat this as a user action, so in live
                // mode it ends by clicking the map-view tab.
                slideUp(mapsCard);
                return false;
            }
            if (e2.getY() - e1.getY() > SWIPE_MIN_DISTANCE && Math.abs(velocityY) > SWIPE_THRESHOLD_VELOCITY) {

            }
            return false;

        }
    }

    /**
     * Starts live tracking by Home.chosen; firstTime is reset so the first fetch of this session
     * shows its progress dialog again.
     */
    private void GetCoordinates() {

        firstTime=false;
        if(Home.chosen == 0) {
            // Ticks every second for 30 seconds. A fetch starts on a tick only when none is
            // running, and onPostExecute cancels the timer, so normally a single fetch runs per
            // session.
            time_serverSyncLiveNodes = new CountDownTimer(30*1000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {

                    if (!taskrunning)
                        MapMergedActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug("Live In List", "Fetching data");
                                liveData = new LiveMapDataFetching(prodQueue);
                                liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[]{});
                                taskrunning = true;

                            }
                        });


                }


                @Override
                public void onFinish() {

                    // Reached only if no fetch finished within 30 seconds; a still-running fetch
                    // is cancelled and the screen returns to map mode with a toast.
                    if (liveData != null && liveData.getStatus() == AsyncTask.Status.RUNNING) {

                        if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();

                        liveData.cancel(true);
                        taskrunning = false;
                        selected = 0;
                        slideUp(null);
                        Toast.makeText(context, "Unable to start live maps, Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                }
            }.start();



        }else{

            // Socket path: loading dots and film show while connecting. The progress dialog is
            // built but not shown here; it and all status views are handed to LiveMapModelSocket.
            dots.setVisibility(View.VISIBLE);
            film.setVisibility(View.VISIBLE);

            progressDialog=new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
            beta_layout.setVisibility(View.VISIBLE);
            modelSocket = new LiveMapModelSocket(context, mMap, speed, txtLiveTime, myvehicleInfo, new LiveMapModelSocket.updateMap() {
                @Override
                public void updateMap(LatLng newLatLng, String fuel1, int speed) {

                }

                @Override
                public void updatespeed(int speed1) {

                }

                @Override
                public void finish(Boolean noData) {
                    // With no data the live panel hides and slideUp(null) returns to map mode;
                    // with data the activity closes only if isbackpressed is still true, which
                    // depends on whether the back button or the arrow ended the session.
                    if (noData) {

                        livemapslayout.setVisibility(View.GONE);
                        slideUp(null);
                        if(progressDialog!=null && progressDialog.isShowing())
                            progressDialog.dismiss();

                    }
                    else {

                        if (isbackpressed) {

                            if(progressDialog!=null && progressDialog.isShowing())
                                progressDialog.dismiss();

                            finishActivity();

                        }

                    }
                }

                @Override
                public void error() {
                    if(progressDialog!=null && progressDialog.isShowing())
                        progressDialog.dismiss();
                }
            }, livemapslayout, log_layout, connection_status, points_in_queue,current_head,idle_since,progressDialog,connected,connected_image,disconnected,disconnected_image,reconnecting,reconnecting_image,layout_socket,white_line,socket_card,film,dots);

            // UUIDService gets the map type "Google" and the vehicle's IMEI, read again from
            // AxesTrackApplication.
            Intent intent=new Intent(this,UUIDService.class);
            intent.putExtra("mapType","Google");
            intent.putExtra("imei",AxesTrackApplication.getVehicleInfo().getImei());
            startService(intent);

        }
    }

    /**
     * Slides the control panel down and the history frame in from the right; the refresh and
     * navigate buttons are hidden again for history mode.
     */
    private void setHistory() {

        slideDown(main_layout);
        slideleft(frameLayout);
        refreshMap.setVisibility(View.GONE);
        navigate.setVisibility(View.GONE);

    }

    /**
     * Offers turn-by-turn navigation to the vehicle's stored coordinates via a google.navigation
     * URI; latitude 12.5 and longitude 77.25 give "google.navigation:q=12.5,77.25". If starting
     * the intent throws, for example when no app handles it, a toast is shown instead.
     */
    public void showNavigationDialog() {
        final double lat = Double.parseDouble(myvehicleInfo.getLatitude());
        final double log = Double.parseDouble(myvehicleInfo.getLongitude());

        AlertDialog.Builder myAlertDialog = new AlertDialog.Builder(this);
        myAlertDialog.setMessage("Do you want to navigate to respective point ?");
        myAlertDialog.setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                            Uri.parse("google.navigation:q=" + lat + "," + log));
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    MapMergedActivity.this.startActivity(intent);
                } catch (Exception ex) {
                    Toast.makeText(MapMergedActivity.this, "Navigation not found in your device", Toast.LENGTH_SHORT).show();
                }

            }
        });

        myAlertDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog,
                                int which) {
                dialog.dismiss();

            }
        });

        myAlertDialog.show();

    }

    /**
     * Stores the map for every mode. With the polling method MapViewModel draws the vehicle;
     * otherwise the camera moves to the vehicle's coordinates at zoom 11 and the socket tracker
     * draws later.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;

        if(Home.chosen==0) {
            if (mapViewModel != null) {
                mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
            }
        }else{
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new
                    LatLng(Double.parseDouble(myvehicleInfo.getLatitude()), Double.parseDouble
                    (myvehicleInfo.getLongitude())), 11));
        }

        // The screen is kept on for as long as this window is shown, which live tracking relies
        // on.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        if (mMap == null) {
            Toast.makeText(getApplicationContext(),
                    "Unable To Create The Map!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Back in live mode asks to stop the tracker (showStopDialog with false) rather than leaving.
     * With the "MAPS" extra set it finishes, an open map-type overlay is closed first, and
     * otherwise it finishes whatever the Messages extra holds, since that extra is only logged.
     */
    @Override
    public void onBackPressed() {
        isbackpressed=true;
        if(selected==1){


            if(Home.chosen == 0){
                if(model!=null)
                model.showStopDialog(false);
            }else {
                if(modelSocket!=null)
                modelSocket.showStopDialog(false);
            }

        }else if(fromMap){
            finish();

        }

        else
        {
          if (isOverlayOpen) {
                overlayout.setVisibility(View.GONE);
                maptype.setVisibility(View.VISIBLE);
                if (frommap.equals("Yes") && selected == 0)
                    navigate.setVisibility(View.VISIBLE);
                else
                    navigate.setVisibility(View.GONE);
                isOverlayOpen=false;
            }
            else{
                if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                    finish();
                }
                else {
                    finish();
                }
                LogUtils.debug(Messages.class.getName(), "" + getIntent().getBooleanExtra(Messages.class.getName(), false));
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Slides main_layout down by the map card height plus the arrow height, whatever view is
     * passed; 300 and 40 pixels give 340. At the end the arrow shows the expand icon, its tag
     * becomes "Close" and all three tabs are disabled.
     */
    public void slideDown(View v) {

        ObjectAnimator animation = ObjectAnimator.ofFloat(main_layout, "translationY", mapsCard.getHeight() + arrow.getHeight());
        animation.setDuration(500);
        animation.start();
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_arrow));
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


    /**
     * Undoes slideDown and ends the current special mode. A null view means main_layout and an
     * internal return (hitapi false); a non-null view counts as a user action. The history frame
     * is always slid out and the debug and log layouts hidden.
     */
    public void slideUp(View view) {


        beta_layout.setVisibility(View.GONE);
        log_layout.setVisibility(View.GONE);
        mapvieww.setEnabled(true);
        history.setEnabled(true);
        live.setEnabled(true);
        boolean hitapi;
        if (view == null) {
            view = main_layout;
            hitapi = false;
        } else
            hitapi = true;


        slideright(frameLayout);
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationY", 0);
        animation.setDuration(500);
        animation.start();
        final boolean finalHitapi = hitapi;
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_downwards_arrow_key));
                arrow.setTag("Open");
                mapvieww.setEnabled(true);
                history.setEnabled(true);
                live.setEnabled(true);
                // A user-started slide-up during live mode goes through the map-view tab's click
                // handler; every other case sets map mode directly, redraws the vehicle and
                // recolours the tabs.
                if (selected == 1 && finalHitapi) {
                        mapvieww.performClick();
                } else {
                    selected = 0;
                    if(mapViewModel != null) {
                        mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());

                            if (AxesTrackApplication.getThemenew(context) == 0) {
                                live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                history.setTextColor(Color.parseColor("#ffffff"));
                                live.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                                live.setTextColor(Color.parseColor("#59B4BF"));
                                history.setTextColor(Color.parseColor("#59B4BF"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            }

                    }

                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Moves the view back to its laid-out horizontal position, which is how the history frame
     * appears after slideright moved it off-screen.
     */
    public void slideleft(View view) {

        LogUtils.debug("Maps Merged", "Sliding left");
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX", 0);
        animation.setDuration(500);
        animation.start();
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * Moves the view right by its own width, off the right edge. The end handler shows frameLayout
     * (the field, not the argument), so it stays off-screen but ready for slideleft.
     */
    public void slideright(final View view) {
        LogUtils.debug("MapsMerged", "Slide right");
        ObjectAnimator animation = ObjectAnimator.ofFloat(view, "translationX", view.getWidth());
        animation.setDuration(500);
        animation.start();
        animation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {

                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }


    /**
     * One live-data request: posts the vehicle IMEI and the last seen time, parses the returned
     * points into LiveMapDataNode objects and decides whether live mode can start. Being an inner
     * class it reads and writes the activity's lastDateTime, firstTime, progressDialog,
     * taskrunning and views.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {

        /**
         * The same queue as the activity's prodQueue; points collect here until at least two are
         * present.
         */
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching( BlockingQueue<LiveMapDataNode> pQueue) {
            this.producerQueue = pQueue;
        }

        /**
         * Two-minute limits per read and connect, longer than the 30-second timer, which can
         * cancel the task first.
         */
        private static final int READ_TIMEOUT = 120000;
        private static final int CONNECTION_TIMEOUT = 120000;

        /**
         * Returns either the raw response body, with lines joined without separators, or a marker
         * string ("Hell Slow", "Hell NoCoverage", "Task Cancelled") that onPostExecute checks
         * before trying to parse JSON. Any exception during the request appends "Hell Slow".
         */
        @Override
        protected String doInBackground(String... strings) {
            LogUtils.debug("Queue ? " + producerQueue.size(),"And ? ");
            StringBuilder response = new StringBuilder();
            // Measured before the request but only used when the task was already cancelled to
            // choose which marker to return.
            boolean isinternetFast = checkTheInternetSpeed(context);
            if (!isCancelled()) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL("https://tracking-service.example/api/mobilelivetrack/");
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    urlConnection.setConnectTimeout(CONNECTION_TIMEOUT);
                    urlConnection.setReadTimeout(READ_TIMEOUT);
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");

                    //Setting The Cache
                    urlConnection.setUseCaches(false);

                    // Start the query
                    urlConnection.connect();
                    DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());


                    // No previous point means the server is sent the literal "EMPTY" as the start
                    // time.
                    if (lastDateTime == null)
                        lastDateTime = "EMPTY";

                    LogUtils.debug("","LastDateTime:"+lastDateTime);

                    // Form body; both values are URL-encoded, so "EMPTY" stays unchanged while a
                    // time like 10:15 becomes 10%3A15 and a space becomes a plus sign.
                    String urlParameters1 = "imei=" + URLEncoder.encode(myvehicleInfo.getImei(), "UTF-8")
                            + "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");
                    LogUtils.debug("LiveMap", "postData > " + urlParameters1);
                    wr.writeBytes(urlParameters1);
                    wr.flush();
                    wr.close();

                    InputStream inputStream = urlConnection.getInputStream();

                    // Setup a reader
                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    // Close Stream
                    try {
                        reader.close();
                    } catch (IOException e) {
                        response.append("Hell Slow");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    response.append("Hell Slow");
                    e.printStackTrace();
                }

            } else {
                if (!Utility.isConnectedToInternet(context)) {
                    response.append("Hell NoCoverage");
                } else if (!isinternetFast) {
                    response.append("Hell Slow");
                } else if (isCancelled()) {
                    response.append("Task Cancelled");
                }
            }
            return response.toString();
        }

        /**
         * Only the first fetch of a session shows the blocking dialog; firstTime becomes true in
         * onPostExecute.
         */
        @Override
        protected void onPreExecute() {


            if (!firstTime) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }

        }


        /**
         * Runs on the UI thread: closes the first-fetch dialog, shows a toast for marker strings,
         * otherwise parses a JSON array of objects with lat, lng, dttime and speed, then starts
         * live mode or falls back to map mode based on how many points are queued.
         */
        @Override
        protected void onPostExecute(String s) {

            LogUtils.debug("livemap first", "Data Fetching PostExecute");
            try {
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();

                }

            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            firstTime = true;
            if (s.equalsIgnoreCase("Hell Slow")) {

                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }

                Toast.makeText(context, "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();

            } else if (s.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();


            } else {
                try {
                    LogUtils.debug("Response", "IS ? " + s);
                    // An empty array sets the not-moving message; a parse error stops the loop,
                    // but points already queued stay and still count below.
                    JSONArray jsonArray = new JSONArray(s);
                    synchronized (messageShowBuffer) {
                        if (jsonArray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }

                    if (jsonArray.length() > 0) {
                        GeoPoint geoPoint;
                        double la;
                        double lo;
                        String lastDateTime2;
                        int speed;
                        for (int i_temp = 0; i_temp < jsonArray.length(); i_temp++) {
                            JSONObject json1 = jsonArray.getJSONObject(i_temp);
                            la = json1.getDouble("lat");
                            lo = json1.getDouble("lng");
                            lastDateTime2 = json1.getString("dttime");
                            speed = json1.getInt("speed");
                            geoPoint = new GeoPoint(la, lo);
                            LogUtils.debug("Latitude", "is >> " + la);
                            LiveMapDataNode dataNode = new LiveMapDataNode(geoPoint, lastDateTime2, speed);
                            // Each point moves lastDateTime forward, so after the loop it holds
                            // the dttime of the last array element, which the next request and the
                            // live model receive.
                            producerQueue.put(dataNode);
                            lastDateTime = lastDateTime2;

                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onPostExecute(s);

            LogUtils.debug("NINJA MAP", "SIZE is queue > " + producerQueue.size() + " and " + prodQueue.size());
            // At least two points are needed to start live mode; the timer is cancelled and
            // taskrunning cleared on both branches, ending the fetch cycle.
            if (producerQueue.size() >= 2) {
                time_serverSyncLiveNodes.cancel();
                taskrunning = false;
                nodeList = new ArrayList<>();

                // The size is read once so the loop takes exactly the queued points; take() would
                // block on an empty queue, and only this UI-thread code adds or removes items.
                int queuesSize = producerQueue.size();
                for (int i = 0; i < queuesSize; i++) {
                    try {
                        LiveMapDataNode liveMapDataNode = producerQueue.take();
                        nodeList.add(liveMapDataNode);
                        LogUtils.debug("VehicleList", "queue size >> " + producerQueue.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                AxesTrackApplication.setVehicleInfo(myvehicleInfo);
                // Points are shown only while OnClearFromRecentService.running is true; otherwise
                // the queue is drained into nodeList and nothing more happens.
                if (OnClearFromRecentService.running) {
                    // BASIC logins get a separate LiveMapOsmNinja screen with the point list and
                    // last time; other logins play the points on this screen's map.
                    if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                        Intent intent = new Intent(context, LiveMapOsmNinja.class);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                        intent.putExtra("NodeList", (Serializable) nodeList);
                        intent.putExtra("LastTime", lastDateTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        // In-place playback: clears the map, slides the panel down, shows the live
                        // panel, builds LiveMapModel with the points and timing, schedules it with
                        // 30, sets up the map and starts play one second later.
                        mMap.clear();
                        slideDown(main_layout);
                        livemapslayout.setVisibility(View.VISIBLE);
                        if (myvehicleInfo != null)
                            model = new LiveMapModel(context, nodeList, lastDateTime, myvehicleInfo, new LiveMapModel.updateMap() {
                                @Override
                                public void updateMap(LatLng newLatLng, String fuel1, int speed) {

                                }

                                @Override
                                public void updatespeed(int speed1) {

                                }

                                @Override
                                public void finish(Boolean noData) {
                                    // No data returns to map mode; with data the activity closes
                                    // only if the session was ended by the back button.
                                    if (noData) {

                                        livemapslayout.setVisibility(View.GONE);
                                        slideUp(null);

                                    } else {
                                        if (isbackpressed)
                                            finishActivity();
                                    }
                                }
                            }, mMap, speed, txtLiveTime);
                        else
                            finish();

                        model.scheduleTimer(MapMergedActivity.this, 30);
                        model.SetLiveMap();
                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                model.play();
                            }
                        }, 1000);

                        LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                    }
                }
            } else {
                // Fewer than two points: the start time and queue are reset so a later attempt
                // starts fresh, then the map-view tab is clicked to restore map mode.
                time_serverSyncLiveNodes.cancel();
                taskrunning = false;
                lastDateTime = null;
                producerQueue.clear();
                Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
                slideUp(null);
                mapvieww.performClick();

            }
        }
    }

    /**
     * Delegates the fast-connection check to Utility.isConnectedFast.
     */
    public boolean checkTheInternetSpeed(Context context) {


        return Utility.isConnectedFast(context);

    }

    /**
     * Fallback offered after the socket path reports no data. Ok switches this session to the
     * polling method (Home.chosen 0, selected 1) without storing it in preferences and runs
     * GetCoordinates; Cancel hides the loading views and returns to map mode.
     */
    public void showOldMethodDialog(Context context){

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(context);
        builder.setMessage("Do you want to continue with the old method?");
        builder.setCancelable(false);
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.debug("Start ", "Old Method");
                selected=1;
                Home.chosen = 0;
                film.setVisibility(View.GONE);
                dots.setVisibility(View.GONE);
                GetCoordinates();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                film.setVisibility(View.GONE);
                dots.setVisibility(View.GONE);
                slideUp(null);
            }
        });
        builder.show();
    }

    /**
     * Current polling task, kept so onPause and the timer's onFinish can cancel it.
     */
    private LiveMapDataFetching liveData=null;
    /**
     * Prevents onTick from starting a second fetch while one is in flight; cleared by
     * onPostExecute, onFinish and onPause.
     */
    private boolean taskrunning=false;
    /**
     * Ends the socket attempt's waiting state: closes the progress dialog, shows the text as a
     * toast and in idle_since, tells the socket model there is no data, and offers the polling
     * method.
     */
    public void setNoDataText(String text){
        if(progressDialog!=null && progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(context,""+text,Toast.LENGTH_LONG).show();
        modelSocket.createHandlerNoData(true);
        idle_since.setText(text);
        showOldMethodDialog(context);
    }

    /**
     * Wrapper so the anonymous tracker callbacks can close the activity by name.
     */
    private void finishActivity() {
        finish();
    }


    /**
     * KitKat layout for the socket card: its height is 100 dp in pixels, rounded by adding 0.5, so
     * density 2.0 gives 200 and 1.5 gives 150. The 7 and 75 margins are raw pixels and are not
     * scaled.
     */
    public void slidedownSocketAndroid4(boolean fin){

        final int height = (int)(context.getResources().getDisplayMetrics().density * 100 + 0.5f);
        final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,height);
        layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        layoutParams.setMargins(0, 7, 0, 0);
        socket_card.setLayoutParams(layoutParams);
        layout_socket.getHeight();
        idle_since.getHeight();

        final FrameLayout.LayoutParams paratext = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        paratext.setMargins(0, 75, 0, 0);
        paratext.gravity = Gravity.CENTER_HORIZONTAL;
        layout_socket.setLayoutParams(paratext);

        // idle_since is hidden here, so its colour and text only appear once other code makes it
        // visible.
        idle_since.setVisibility(View.GONE);
        idle_since.setTextColor(Color.parseColor("#000000"));
        idle_since.setText("Here We are");


    }

}
