/*
 * Lets the user choose a time range and a set of report filters for one vehicle, fetches that
 * vehicle's route from a server endpoint, and replays it on a Google map one point at a time.
 * GetEventDataProcess starts a worker thread that builds the request with GetQueryString and
 * parses the JSON reply into parallel arrays. The thread then reports back through customHandler,
 * which swaps the form panel for the map panel. Playback is the updateTimerThread runnable
 * re-posting itself on that same handler, with curidx as the cursor and totLats as its bound.
 * Static dates, times and TextViews let the nested date and time picker fragments write a custom
 * range back into the activity, and a speed chart dialog reads the same speed and date arrays.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.CategoryValueDataEntry;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.charts.Cartesian;
import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Mapping;
import com.anychart.data.Set;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.MapsModel;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The map arrives asynchronously through onMapReady, and every form control registered in
 * handleListeners is dispatched through the single onClick(View) below.
 */
public class RouteMapperActivity extends FragmentActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Stays null until onMapReady runs, so the playback, panel and map-type code all rely on the
     * map being ready before a route is shown.
     */
    private GoogleMap gMap;
    /**
     * Parallel arrays from the server reply: index i in lats, lngts, events, speed, dtTime and
     * messages describes the same route point, and totLats is taken from the length of lats alone.
     */
    private JSONArray lats, lngts, events, speed, dtTime;
    private JSONArray messages;
    public Thread getEventListThread;
    /**
     * Created in initializations and shown while a fetch runs; customHandler or showhidepanel
     * closes it once the worker reports back.
     */
    ProgressDialog process;
    public Context context;
    /**
     * Thirteen drawable resource ids, filled in by the constructor in a fixed order.
     */
    int[] MyArray = new int[13];
    /**
     * Index of the next point the playback runnable will draw. A new fetch resets it to 0, and so
     * does StartMap once playback has run past totLats; pausing leaves it untouched so Resume
     * carries on from the same point.
     */
    private int curidx = 0;
    private int totLats = 0;
    /**
     * Delay in milliseconds between playback ticks. The starting value 700 equals the seekbar
     * formula 1020 - progress * 20 at the initial progress of 16.
     */
    private int routeMapperSpeed = 700;
    /**
     * The single moving vehicle icon, removed and re-added on each tick. Event markers are never
     * stored here, so they stay on the map until gMap.clear runs.
     */
    private Marker marker = null;
    private VehicleInfo myvehicleInfo;
    private BitmapDescriptor icon;
    /**
     * Static so both static picker fragments can read it: 1 means the From date or time, 2 means
     * the To one. It is set just before a picker is shown.
     */
    public static int selectionType;
    /**
     * Evaluated once, when the class is loaded, so the To picker's default date is the load day.
     * Because these fields are static, a To date the user picks also carries over to later
     * instances of this activity.
     */
    static Calendar calendar = Calendar.getInstance();
    static int startYear = calendar.get(Calendar.YEAR);
    static int startMonth = calendar.get(Calendar.MONTH);
    static int startDay = calendar.get(Calendar.DAY_OF_MONTH);

    /**
     * Current time as hour:minute with no zero padding, so 9:05 becomes "9:5". It serves as the
     * end time, and for the 24-hour range also as the start time.
     */
    private String fminOne;

    /**
     * Created during construction on the main thread, so handleMessage runs on the UI thread even
     * though the worker thread sends the messages. arg1 of 0 means failure or no data, with the
     * text to show in obj; arg1 of 1 means at least one route point was loaded.
     */
    private Handler customHandler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                setProgressBarIndeterminateVisibility(false);
                if (process != null || process.isShowing()) process.cancel();
                Utility.MessageBox((String) msg.obj, getBaseContext());
            } else {
                // A successful fetch swaps to the map panel and zooms to level 11 on the first
                // point. Playback does not start until the play button is pressed.
                if (totLats > 0) {
                    showhidepanel(true);
                    try {
                        double latt = Double.parseDouble(lats.get(0).toString());
                        double lngg = Double.parseDouble(lngts.get(0).toString());
                        CameraUpdate cu1 = CameraUpdateFactory.newLatLngZoom(new LatLng(latt, lngg), 11);
                        gMap.animateCamera(cu1);
                    } catch (Exception ex) {
                        Utility.MessageBox(ex.toString(), context);
                    }
                }
            }
        }
    };

    /**
     * Location.bearingTo gives the initial bearing in degrees east of true north: a step due east
     * gives about 90, and a step due west gives about -90. The result rotates the vehicle icon.
     */
    private float setTheBearingForLatLng(LatLng latLng1, LatLng latLng2) {
        return convertLatLngToLocation(latLng1).bearingTo(convertLatLngToLocation(latLng2));
    }

    /**
     * The Location only carries coordinates so that bearingTo can be used; the provider string is
     * just a label.
     */
    private Location convertLatLngToLocation(LatLng latLng1) {
        Location l1 = new Location("axesLoc");
        l1.setLatitude(latLng1.latitude);
        l1.setLongitude(latLng1.longitude);
        return l1;
    }

    /**
     * Draws one route point per tick and re-posts itself with the current routeMapperSpeed, so a
     * seekbar change takes effect on the next tick. It stops only through the end-of-route branch
     * or when removeCallbacks runs in StopMap, showhidepanel or onDestroy.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            // Past the last point the play button goes back to Start and the timer stops
            // re-posting itself. The drawn route stays on the map until StartMap clears it.
            if (curidx >= totLats) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                return;
            }
            // Any parse or JSON failure for this point is swallowed. curidx still advances below,
            // so a bad point is skipped instead of stalling playback.
            try {

                double dlatt = Double.parseDouble(lats.get(curidx).toString());
                double dlngg = Double.parseDouble(lngts.get(curidx).toString());
                int event = Integer.parseInt(events.get(curidx).toString());
                String msg = messages.get(curidx).toString();
                LatLng MyLatLng1 = new LatLng(dlatt, dlngg);
                // For an event point, the message is split at its first "<br/>": "A<br/>B<br/>C"
                // gives title "A" and snippet "B And C". A message with no "<br/>", or one that
                // starts with it, becomes the whole title with an empty snippet. The event marker
                // opens its info window at once and is not tracked, so it stays on the map.
                if (event > 0) {
                    String title = "";
                    String snippet = "";
                    int pos = msg.indexOf("<br/>");
                    if (pos > 0) {
                        title = msg.substring(0, pos);
                        snippet = msg.substring(pos + 5).replace("<br/>", " And ");
                    } else {
                        title = msg;
                    }
                    if (marker != null)
                        marker.remove();
                    gMap.addMarker(new MarkerOptions().position(MyLatLng1).title(title).snippet(snippet)).showInfoWindow();
                }
                // The first point has no predecessor, so segments and the rotated vehicle icon
                // start at index 1. At index 0 the camera only moves, plus an event marker if the
                // point has an event.
                if (curidx > 0) {
                    double dlatt_old = Double.parseDouble(lats.get(curidx - 1).toString());
                    double dlngg_old = Double.parseDouble(lngts.get(curidx - 1).toString());
                    LatLng MyLatLng2 = new LatLng(dlatt_old, dlngg_old);
                    // Each tick adds one short, 4-pixel black geodesic segment from the previous
                    // point to this one. The visible route is the sum of these pieces, and it
                    // lasts until gMap.clear.
                    gMap.addPolyline(new PolylineOptions().add(MyLatLng2, MyLatLng1)
                            .width(4f).color(Color.BLACK).geodesic(true));
                    if (marker != null)
                        marker.remove();
                    float  bearing = setTheBearingForLatLng(MyLatLng2,MyLatLng1);
                    // The info window anchor is a point on the unrotated icon image, picked so
                    // that rotation carries it to the top of the icon as drawn. Bearing 0 gives
                    // (0.5, 0), the top centre; bearing 90 gives (0, 0.5), the left middle;
                    // bearing 180 gives (0.5, 1), the bottom centre.
                    double anchorY = -((0.5 * Math.cos(-bearing * Math.PI / 180.0)) - 0.5);
                    double anchorX = 0.5 + (0.5 * Math.sin(-bearing * Math.PI / 180.0));
                    marker = gMap.addMarker(new MarkerOptions().rotation(bearing).position(MyLatLng1).
                            infoWindowAnchor((float) anchorX, (float) anchorY).icon(icon));
                }
                // The camera pans to follow the vehicle on every tick and keeps the current zoom.
                CameraUpdate cu1 = CameraUpdateFactory.newLatLng(MyLatLng1);
                gMap.animateCamera(cu1);
            } catch (Exception ex) {
            }
            // Outside the try, so the cursor advances and the next tick is scheduled even when
            // this point failed.
            curidx++;
            customHandler.postDelayed(this, routeMapperSpeed);
        }
    };

    /**
     * is24Hr, isSevenDay and isOneMonth are kept mutually exclusive by onClick, and none of them
     * set means the custom range. The other seven flags are independent filters, each adding its
     * own parameter in GetQueryString.
     */
    private boolean is24Hr = false, isSevenDay = false, isOneMonth = false, isLocation = false, isLocality = false, isSite = false,
            isRouteDevAll = false, isRouteDevAssign = false, isNotReachable = false, isRestrictedRoute = false;
    private Toolbar toolbar, chart_toolbar;
    private CardView firstCard, timeCard;
    private TextView vehicle_name;
    private LinearLayout ll24Hr, llSevendays, llOneMonth, llCustom, llFromDate, llToDate;
    private EditText etStoppage, etOverspeed;
    /**
     * Static so the static picker fragments can set their text. getIds reassigns them on every
     * onCreate, so they point at the latest instance's views.
     */
    private static TextView tvFromDateMonthe, tvFromYear, tvFromHr, tvFromMin,
            tvToDateMonth, tvToYear, tvToHr, tvToMin;
    private TextView tvLocation, tvLocality, tvSite, tvRouteDevAll, tvRouteDevAssign,
            tvNotReachable, tvRestrictedRoute, tv24, tv07, tv01, tvHr, tvDays, tvMonth, tvPlus,
            tvAdd, tvCustom, tvTitleFrom, tvTitleTo, tvTitleHr, tvTitleMinute, tvTitleToHr, tvTitleToMin, tvTitleStoppage, tvTitleOverSpeed, tvTitlemin, tvTitleKmph, tvViewReport;
    FloatingActionButton maptype, chart;
    FloatingActionButton back;
    private FloatingActionButton play;
    FrameLayout overlayout;
    View overlay;
    private ProgressBar dialogRoute;
    private View white_strip;
    private ImageView imageContiner;
    private AnyChartView anyChartView;

    private boolean isOverlayOpen;
    CollapsingToolbarLayout collapsingToolbarLayout;


    private MapsModel object;
    /**
     * Set by StartDatePicker and cleared when the user backs out of the custom card.
     * GetQueryString formats them only in custom-range mode.
     */
    public static Date fromDate;
    public static Date toDate;
    /**
     * fmin and tmin hold hour:minute strings from the time picker, unpadded, so 14:05 is "14:5".
     */
    private static TextView timefromtxt, timetotxt, fromtxt, totext;
    private static String fmin, tmin;
    private ImageView fromcal, tocal;

    /**
     * Class-load defaults for the From picker; onCreate overwrites them with yesterday's date.
     */
    static int fromStartYear = calendar.get(Calendar.YEAR);
    static int fromStartMonth = calendar.get(Calendar.MONTH);
    static int fromStartDay = calendar.get(Calendar.DAY_OF_MONTH);

    /**
     * Fills MyArray with its thirteen drawable ids in index order.
     */
    public RouteMapperActivity() {
        MyArray[0] = R.drawable.geofence_101;
        MyArray[1] = R.drawable.geofence_102;
        MyArray[2] = R.drawable.geofence_103;
        MyArray[3] = R.drawable.geofence_104;
        MyArray[4] = R.drawable.geofence_105;
        MyArray[5] = R.drawable.geofence_106;
        MyArray[6] = R.drawable.geofence_108;
        MyArray[7] = R.drawable.geofence_110;
        MyArray[8] = R.drawable.geofence_111;
        MyArray[9] = R.drawable.geofence_114;
        MyArray[10] = R.drawable.geofence_115;
        MyArray[11] = R.drawable.geofence_116;
        MyArray[12] = R.drawable.geofences3;
    }

    @Override
    protected void onDestroy() {
        // removeCallbacksAndMessages(null) drops queued playback ticks and any result message
        // already posted by the worker, so neither reaches views after the activity is gone.
        super.onDestroy();
        if (process != null || process.isShowing())
            process.dismiss();
        customHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Order matters here. setLayout must come before getIds, and getIds before
        // handleListeners, setUpToolBar and initializations, because they all use the views it
        // looks up.
        super.onCreate(savedInstanceState);

        // Sets the From picker's default to yesterday. Calendar.add rolls the month and year back
        // when today is the first of a month.
        Calendar cal = Calendar.getInstance();
        cal.setTime(new Date());
        cal.add(Calendar.DATE, -1);
        fromStartYear = cal.get(Calendar.YEAR);
        fromStartMonth = cal.get(Calendar.MONTH);
        fromStartDay = cal.get(Calendar.DAY_OF_MONTH);

        setLayout();
        getIds();
        handleListeners();
        setUpToolBar();
        initializations();
        MapsInitializer.initialize(getApplicationContext());
        // The base context is what later toasts and the AxesTrackApplication preference lookups
        // use.
        context = getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        setProgressBarIndeterminateVisibility(false);
        if (myvehicleInfo != null)
            vehicle_name.setText(myvehicleInfo.getVehicleName());

        // User type "2" with a non-dealer login gets a dark grey vehicle name. The same test turns
        // the info window title amber in SetMap.
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            vehicle_name.setTextColor(getResources().getColor(R.color.color_darkgrey));
        }

        MapsInitializer.initialize(getApplicationContext());
        // The vehicle icon is built once from the vehicle type and reused for every playback tick.
        icon = VehicleIcons.bitmapDescriptorFromVector(context, myvehicleInfo.getVehtype(), myvehicleInfo);
        // A Play services problem only shows an error dialog or a toast; the rest of setup goes
        // ahead either way.
        int apiStatus = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        maptype = (FloatingActionButton) findViewById(R.id.map_type_router);
        chart = (FloatingActionButton) findViewById(R.id.chart_router);
        overlayout = (FrameLayout) findViewById(R.id.overlayRouter);
        play = findViewById(R.id.router_map_play);
        // The play button's tag drives its state machine: "Start", then "Pause", then "Resume".
        play.setTag("Start");
        if (apiStatus != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(apiStatus)) {
                GooglePlayServicesUtil.getErrorDialog(apiStatus, this, 0).show();
            } else {
                Toast.makeText(this, "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
            }
        }
        overlayout.setVisibility(View.GONE);
        // The overlay is inflated once and reused, while its listeners are re-attached on each
        // open, replacing the earlier ones. Every choice hides the overlay and restores the
        // buttons. The chart button comes back only for the ADVANCE user type or login type 2, the
        // same rule showhidepanel uses.
        maptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOverlayOpen = true;
                overlayout = (FrameLayout) findViewById(R.id.overlayRouter);
                if (overlay == null) {
                    // With attachToRoot true, inflate returns the parent overlayout rather than
                    // the inflated child. So overlay is the container itself, and the findViewById
                    // calls below still find the children inside it.
                    overlay = getLayoutInflater().inflate(R.layout.map_overlay, overlayout, true);
                }
                overlayout.setVisibility(View.VISIBLE);
                FloatingActionButton Fab = (FloatingActionButton) overlay.findViewById(R.id.Fab_overlay);
                maptype.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                RadioGroup maptypegroup = (RadioGroup) overlay.findViewById(R.id.maptype_overlay);
                RadioButton radionormal = (RadioButton)
                        overlay.findViewById(R.id.radio_normal_overlay);
                RadioButton radiohybrid = (RadioButton)
                        overlay.findViewById(R.id.radio_hybrid_overlay);
                RadioButton radioterrain = (RadioButton)
                        overlay.findViewById(R.id.radio_terrain_overlay);
                RadioButton radiosattelite = (RadioButton)
                        overlay.findViewById(R.id.radio_satellite_overlay);

                radionormal.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                            chart.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;
                    }
                });
                radiohybrid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                            chart.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;
                    }
                });
                radioterrain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                            chart.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;
                    }
                });
                radiosattelite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                            chart.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;
                    }
                });
                // overlay is the container itself, so tapping empty space around the options
                // closes it without changing the map type.
                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                            chart.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;
                    }
                });
                Fab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                            chart.setVisibility(View.VISIBLE);
                        isOverlayOpen = false;
                    }
                });
            }
        });

        // The lists are built from the current arrays on every tap, so the chart always shows the
        // latest fetch.
        chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> speedList = getSpeedList();
                List<String> timeList = getTimeList();
                showChartDialog(speedList, timeList);
            }
        });

        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map_routemapper);
        mapFragment.getMapAsync(this);

        // Delay is 1020 - progress * 20 milliseconds, so more progress means faster playback:
        // progress 0 gives 1020, 16 gives 700 and 40 gives 220. onStopTrackingTouch applies the
        // same formula to the last progress seen.
        final SeekBar seekbar = (SeekBar) findViewById(R.id.seekBarRouteMapperSpeed);
        seekbar.setProgress(16);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                this.progress = progresValue;
                routeMapperSpeed = 1020 - (progress * 20);
                LogUtils.debug("routemaper", "" + routeMapperSpeed);
            }

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                routeMapperSpeed = 1020 - (progress * 20);
            }
        });
        back = findViewById(R.id.backRouter);
        // "Start" keeps the screen on and calls StartMap, which restarts from the first point when
        // the previous run finished. "Pause" stops the ticks but keeps curidx. "Resume" continues
        // from curidx. When playback reaches the end, the runnable sets the tag back to "Start".
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (view.getTag().equals("Start")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();

                } else if (view.getTag().equals("Pause")) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                    play.setTag("Resume");
                    StopMap();

                } else if (view.getTag().equals("Resume")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();
                }
            }
        });
        // Returns from the map panel to the form. showhidepanel(false) stops the ticks, and the
        // tag becomes "Resume", so the next press continues from curidx unless playback had
        // already finished.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                routeMapperSpeed = 300;
                seekbar.setProgress(16);
                showhidepanel(false);
                play.setTag("Resume");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));

            }
        });
    }

    /**
     * Builds a full-screen, title-less dialog and fills the chart before showing it. The toolbar's
     * back arrow dismisses the dialog.
     */
    private void showChartDialog(List<String> speedList, List<String> timeList) {
        final Dialog dialog = new Dialog(RouteMapperActivity.this, R.style.Theme_Transparent2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.speed_chart);
        final Window window = dialog.getWindow();
        final WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the content behind the dialog is not blurred.
        attributes.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(attributes);
        dialog.getWindow().setLayout(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        chart_toolbar = dialog.findViewById(R.id.toolbar);
        dialogRoute = dialog.findViewById(R.id.progressbarRoute);
        white_strip = dialog.findViewById(R.id.white_strip);
        anyChartView = dialog.findViewById(R.id.anyChartView);
        setupChart(speedList, timeList);
        chart_toolbar.setTitle("");
        chart_toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        chart_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
    }

    private void setupChart(List<String> speedList, List<String> timeList) {
        // Makes this view the target of the AnyChart calls that follow, so it must run before the
        // chart is built.
        APIlib.getInstance().setActiveAnyChartView(anyChartView);
        Cartesian cartesian = AnyChart.line();
        cartesian.animation(true);
        cartesian.legend(false);
        cartesian.label(false);
        cartesian.tooltip().allowLeaveChart(false);
        cartesian.tooltip().allowLeaveScreen(false);
        cartesian.tooltip().allowLeaveStage(false);
        cartesian.tooltip().disablePointerEvents(false);
        // In the tooltip, {%category} is the time string and {%value} is the speed of the point
        // under the pointer.
        cartesian.tooltip().titleFormat("Date : {%value}");
        cartesian.tooltip().title(false);
        cartesian.tooltip().separator(false);
        cartesian.tooltip().positionMode("point");
        cartesian.tooltip().format("Date: {%category} \\nSpeed: {%value} Km/Hr");
        cartesian.padding(10d, 20d, 5d, 20d);
        cartesian.crosshair().enabled(true);
        cartesian.crosshair()
                .xLabel(false)
                .yLabel(false);

        cartesian.yAxis(true).title("Speed of the Vehicle (Km/Hr)");
        cartesian.xAxis(true).labels().padding(5d, 5d, 5d, 5d);
        cartesian.xAxis(true).labels().enabled(true);
        List<DataEntry> seriesData = new ArrayList<>();
        // Only speeds above 25 are plotted, keyed by their original index. Speeds [10, 30, 40]
        // give entries "1" and "2", and index 0 is dropped. A speed string that is not an integer
        // makes parseInt throw.
        for (int i = 0; i < speedList.size(); i++) {
            if (Integer.parseInt(speedList.get(i)) > 25) {
                seriesData.add(new CategoryValueDataEntry(String.valueOf(i), timeList.get(i), Integer.parseInt(speedList.get(i))));
            }
        }

        Set set = Set.instantiate();
        set.data(seriesData);
        // Only the 'value' mapping feeds the line series.
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        set.mapAs("{ x: 'x', value: 'value2' }");
        set.mapAs("{ x: 'x', value: 'value3' }");


        Line series1 = cartesian.line(series1Mapping);
        series1.labels(false);

        series1.stroke("#69B9EE");

        cartesian.legend().enabled(false);

        anyChartView.setVisibility(View.VISIBLE);

        // Once the chart is set, the loading bar is hidden and the strip is shown.
        dialogRoute.setVisibility(View.GONE);
        white_strip.setVisibility(View.VISIBLE);

        anyChartView.setChart(cartesian);

    }

    /**
     * Drops the last four characters of each date string, so a 23-character value keeps its first
     * 19. The index order matches getSpeedList, which setupChart relies on when pairing speed i
     * with time i.
     */
    private List<String> getTimeList() {
        List<String> timeList = new ArrayList<>();
        for (int i = 0; i < this.dtTime.length(); i++) {
            try {
                int length = this.dtTime.get(i).toString().length();
                timeList.add(this.dtTime.get(i).toString().substring(0, length - 4));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return timeList;
    }

    /**
     * Speeds stay strings here; setupChart parses them to integers.
     */
    private List<String> getSpeedList() {
        List<String> speedList = new ArrayList<>();
        for (int i = 0; i < this.speed.length(); i++) {
            try {
                speedList.add(this.speed.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return speedList;
    }


    /**
     * Today's date in dd/MM/yyyy, using the device's default locale.
     */
    private String getCurrentDate() {
        SimpleDateFormat formatter;
        formatter = new SimpleDateFormat("dd/MM/yyyy");
        Calendar calander = Calendar.getInstance();
        String currentDate;
        currentDate = formatter.format(calander.getTime());
        return currentDate;
    }

    /**
     * Offsets today by the argument in days, so -1 gives yesterday, formatted as dd/MM/yyyy.
     */
    private String getYesterdayDateString(int daysInPast) {
        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, daysInPast);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Builds the query without a leading "?", starting "cid=<company>&vehicleid=<web id>". It runs
     * on the worker thread inside the fetch's try, so any exception here ends in the "No data
     * found" message.
     */
    public String GetQueryString() {
        StringBuilder strings = new StringBuilder();
        strings.append("cid=");
        strings.append(myvehicleInfo.getCompanyId());
        strings.append("&");
        strings.append("vehicleid=");
        strings.append(myvehicleInfo.getVehicleWebID());

        Calendar cal = Calendar.getInstance();
        int mHour = cal.get(Calendar.HOUR_OF_DAY);
        int mMin = cal.get(Calendar.MINUTE);
        fminOne = mHour + ":" + mMin;

        // From this time yesterday to now. At 9:05 it sends fdate as yesterday with fmin "9:5",
        // and tdate as today with tmin "9:5".
        if (is24Hr) {
            strings.append("&");
            strings.append("fdate=");
            strings.append(getYesterdayDateString(-1));
            strings.append("&fmin=" + fminOne);
            strings.append("&");
            strings.append("tdate=");
            strings.append(getCurrentDate());
            strings.append("&tmin=" + fminOne);
        } else if (isSevenDay) {
            String fromMin = ((mHour >= 12) ? mHour - 12 : 12) + ":" + mMin;
            strings.append("&");
            strings.append("fdate=");
            strings.append(getCurrentDate());
            strings.append("&fmin=" + fromMin);
            strings.append("&");
            strings.append("tdate=");
            strings.append(getCurrentDate());
            strings.append("&tmin=" + fminOne);
        } else if (isOneMonth) {
            String fromMin = ((mHour >= 6) ? mHour - 6 : 6) + ":" + mMin;
            strings.append("&");
            strings.append("fdate=");
            strings.append(getCurrentDate());
            strings.append("&fmin=" + fromMin);
            strings.append("&");
            strings.append("tdate=");
            strings.append(getCurrentDate());
            strings.append("&tmin=" + fminOne);
        } else {
            strings.append("&");
            strings.append("fdate=");
            strings.append(date_to_str(fromDate, "dd/MM/yyyy"));
            strings.append("&fmin=" + fmin);
            strings.append("&");
            strings.append("tdate=");
            strings.append(date_to_str(toDate, "dd/MM/yyyy"));
            strings.append("&tmin=" + tmin);
        }
        LogUtils.debug("strings", String.valueOf(strings));
        strings.append("&");
        // These fixed parameters go on every request, whatever the range.
        strings.append("rtime=10&freq=2");

        String stoppage = etStoppage.getText().toString().trim();
        String overspeed = etOverspeed.getText().toString().trim();

        // The stoppage is typed in minutes and sent in seconds, so "10" becomes 600. A non-numeric
        // entry makes parseInt throw, which the fetch's catch turns into the "No data found"
        // message.
        if (!stoppage.equals("")) {
            strings.append("&");
            strings.append("cbstoppage=true");
            int timeInSeconds = Integer.parseInt(stoppage) * 60;
            strings.append("&");
            strings.append("stoppage=" + (stoppage.equals("") ? "600" : timeInSeconds));
        }
        // The overspeed limit is passed through exactly as typed.
        if (!overspeed.equals("")) {
            strings.append("&");
            strings.append("cboverspeed=true");
            strings.append("&");
            strings.append("overspeed=" + (overspeed.equals("") ? "60" : overspeed));
        }

        if (isLocation) {
            strings.append("&");
            strings.append("cbLocation=true");
            strings.append("&");
            strings.append("location=4");
        }
        if (isLocality) {
            strings.append("&");
            strings.append("cblocality=true");
        }
        if (isSite) {
            strings.append("&");
            strings.append("cbsite=true");
        }
        if (isRouteDevAll) {
            strings.append("&");
            strings.append("cbrouteall=true");
        }
        if (isRouteDevAssign) {
            strings.append("&");
            strings.append("cbroutespc=true");
        }
        if (isNotReachable) {
            strings.append("&");
            strings.append("cbnotreach=true");
        }
        if (isRestrictedRoute) {
            strings.append("&");
            strings.append("cbrouterst=true");
        }
        strings.append("&");
        // Spaces in the vehicle name become "@@", so "Truck 12" is sent as "Truck@@12".
        strings.append("vehicle=" + myvehicleInfo.getVehicleName().replaceAll(" ", "@@"));
        strings.append("&");
        strings.append("tzone=" + Utility.getCurrentTimezoneOffset(this));
        return strings.toString();
    }

    /**
     * Must run on the UI thread, and only after initializations has created process. The dialog is
     * shown here, and the network work happens on the new thread.
     */
    public void GetEventDataProcess() {
        setProgressBarIndeterminateVisibility(true);
        process.setIndeterminate(true);
        process.setCancelable(false);
        process.setMessage(" Please Wait...");
        process.show();
        getEventListThread = new Thread() {
            @Override
            public void run() {
                StringBuilder stringBuilder = new StringBuilder();
                Message msgObj = new Message();
                try {
                    // The endpoint path is appended to the configured base URL, and the query
                    // string is built on this thread just before connecting.
                    URL url = new URL(Axestrack.Url_Path + "axestrack/getroutemap/?" + GetQueryString());
                    LogUtils.debug("RouteMapperActivity", "url>>> " + url.toString());
                    HttpURLConnection httpClient = (HttpURLConnection) url.openConnection();
                    InputStream stream = httpClient.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
                    String line = null;
                    // Lines are joined with no separator, which is harmless for a JSON body.
                    while ((line = reader.readLine()) != null) {
                        stringBuilder.append(line);
                    }
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                try {
                    String strresponse = stringBuilder.toString();
                    // A literal "false" or an empty body means no data. Anything else is parsed,
                    // and a missing key or malformed JSON raises JSONException, which sends the
                    // error message instead.
                    if (strresponse.equals("false") == false && strresponse.length() != 0) {
                        JSONObject jsnobject = new JSONObject(stringBuilder.toString());
                        if (jsnobject.getJSONArray("lats").length() == 0) {
                            msgObj.obj = "No data found for this search criteria";
                            msgObj.arg1 = 0;
                        }
                        // The arrays are replaced even when lats is empty, and curidx is reset so
                        // the new route plays from its first point.
                        lats = jsnobject.getJSONArray("lats");
                        lngts = jsnobject.getJSONArray("lngts");
                        messages = jsnobject.getJSONArray("msg");
                        events = jsnobject.getJSONArray("events");
                        speed = jsnobject.getJSONArray("speeds");
                        dtTime = jsnobject.getJSONArray("dates");
                        curidx = 0;
                        totLats = lats.length();
                        // an empty result keeps arg1 at 0 so the "no data" message is shown
                        if (totLats > 0) {
                            msgObj.arg1 = 1;
                        }
                    } else {
                        msgObj.obj = "No data found for this search criteria";
                        msgObj.arg1 = 0;
                    }
                    customHandler.sendMessage(msgObj);
                } catch (JSONException e) {
                    msgObj.obj = "Exception Occured while fetching the data!";
                    msgObj.arg1 = 0;
                    e.printStackTrace();
                    customHandler.sendMessage(msgObj);
                }
            }
        };
        getEventListThread.start();
    }

    /**
     * Removes pending ticks first, so any running playback stops before the panels switch. true
     * shows the map panel and clears any old route; false shows the form again.
     */
    void showhidepanel(boolean show) {
        try {
            LinearLayout Container = (LinearLayout) findViewById(R.id.llContainer);
            RelativeLayout MapContainer = (RelativeLayout) findViewById(R.id.divmap);
            customHandler.removeCallbacks(updateTimerThread);
            if (show == true) {
                setProgressBarIndeterminateVisibility(false);
                if (process.isShowing()) process.cancel();
                gMap.clear();
                Container.setVisibility(View.GONE);
                maptype.setVisibility(View.VISIBLE);
                MapContainer.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                    chart.setVisibility(View.VISIBLE);

            } else {
                Container.setVisibility(View.VISIBLE);
                MapContainer.setVisibility(View.GONE);
                maptype.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception ex) {
            Toast.makeText(context, ex.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does its setup only when the map exists: normal map type, plus a custom info window for
     * every marker.
     */
    void SetMap() {
        if (gMap == null) {
            if (gMap == null) {
                Toast.makeText(getApplicationContext(), "Sorry Unable To Load Route Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
            } else {
                gMap.clear();
            }
        } else {
            gMap.setMapType(com.google.android.gms.maps.GoogleMap.MAP_TYPE_NORMAL);
            gMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker m) {
                    View rowView = null;
                    try {
                        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        rowView = inflater.inflate(R.layout.view_custom_marker_new, null);
                        TextView txttitle = (TextView) rowView.findViewById(R.id.title);
                        TextView txtlocation = (TextView) rowView.findViewById(R.id.loc);
                        ImageView imageAlert = (ImageView) rowView.findViewById(R.id.imagealert);
                        CardView innerCard = (CardView) rowView.findViewById(R.id.inner_card);

                        utils.setDrawable(RouteMapperActivity.this, imageAlert, R.drawable.switch50);
                        // Theme 0 is the dark palette; any other value uses the light one.
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            innerCard.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                            txttitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                            txtlocation.setTextColor(Color.parseColor("#ffffff"));
                            txttitle.setTextColor(Color.parseColor("#ffffff"));
                            if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
                                txttitle.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        } else {
                            innerCard.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                            txttitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                            txtlocation.setTextColor(Color.parseColor("#193761"));
                            txttitle.setTextColor(Color.parseColor("#ffffff"));
                            if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
                                txttitle.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        }
                        // The heading is always the vehicle name. The vehicle icon marker has no
                        // title, so its location line is hidden, while event markers show "title
                        // And snippet".
                        txttitle.setText(myvehicleInfo.getVehicleName());
                        if (m.getTitle() != null) {
                            txtlocation.setText(m.getTitle() + " And " + m.getSnippet());
                        } else {
                            txtlocation.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        LogUtils.debug("exc", String.valueOf(e.getMessage()));
                    }
                    return rowView;
                }

                @Override
                public View getInfoContents(Marker m) {
                    return null;
                }
            });
        }
    }

    // Start Play the Map
    void StartMap() {
        // Only a finished run is reset and cleared. A paused run keeps its drawn segments and
        // continues from curidx after the current delay.
        if (curidx >= totLats) {
            curidx = 0;
            gMap.clear();
        }
        customHandler.postDelayed(updateTimerThread, routeMapperSpeed);
    }

    // Stop Play the Map
    void StopMap() {
        // Removes the pending tick, which freezes playback and leaves curidx and the drawn route
        // as they are.
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Adds value2 and value3 keys to a chart entry beside x and value, matching the extra mappings
     * created in setupChart.
     */
    private class CustomDataEntry extends ValueDataEntry {

        CustomDataEntry(String x, Number value, Number value2, Number value3) {
            super(x, value);
            setValue("value2", value2);
            setValue("value3", value3);
        }

    }

    /**
     * Opens at the current time in 12-hour display, yet onTimeSet still receives hourOfDay from 0
     * to 23. setselectiontype must be called before show: 1 writes the From time, 2 the To time,
     * and any other value writes nothing.
     */
    public static class TimePickerFragment1 extends android.app.DialogFragment implements TimePickerDialog.OnTimeSetListener {
        private int selectiontype;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    false);
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            LogUtils.debug("selectiontype", String.valueOf(selectiontype));
            switch (selectiontype) {
                case 1:
                    // The query string gets the unpadded value while the label is padded: 14:05
                    // gives fmin "14:5", tvFromHr "14" and tvFromMin "05".
                    fmin = hourOfDay + ":" + minute;
                    LogUtils.debug("fmin = ", fmin);
                    tvFromHr.setText(hourOfDay + "");
                    if (minute < 10) {
                        tvFromMin.setText("0" + minute);
                    } else {
                        tvFromMin.setText(minute + "");
                    }
                    break;
                case 2:
                    tmin = hourOfDay + ":" + minute;
                    LogUtils.debug("tmin = ", tmin);
                    tvToHr.setText(hourOfDay + "");
                    if (minute < 10) {
                        tvToMin.setText("0" + minute);
                    } else {
                        tvToMin.setText(minute + "");
                    }
                    break;
            }
        }

        public TimePickerFragment1 setselectiontype(int selectiontype) {
            this.selectiontype = selectiontype;
            return this;
        }
    }

    /**
     * Reads the static selectionType: From opens at the fromStart fields, To at the start fields.
     * After a date is picked, it stores the date, updates the labels and chains straight into the
     * time picker with the same selection type.
     */
    public static class StartDatePicker extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            if (selectionType == 1) {
                return new DatePickerDialog(getActivity(), this, fromStartYear,
                        fromStartMonth, fromStartDay);
            } else {
                return new DatePickerDialog(getActivity(), this, startYear,
                        startMonth, startDay);
            }
        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
            switch (selectionType) {
                case 1:
                    fromStartYear = year;
                    fromStartMonth = month;
                    fromStartDay = dayOfMonth;
                    // The date is local midnight on the chosen day. The label shows "dd MMM" and
                    // the year in a separate view.
                    fromDate = mdy_to_date(fromStartDay, fromStartMonth, fromStartYear);
                    LogUtils.debug("Route ", "From Date " + fromDate);
                    String fromDateInStr = date_to_str(fromDate, "dd MMM");
                    tvFromDateMonthe.setText(fromDateInStr);
                    tvFromYear.setText(" " + fromStartYear);
                    break;
                case 2:
                    startYear = year;
                    startMonth = month;
                    startDay = dayOfMonth;
                    toDate = mdy_to_date(startDay, startMonth, startYear);
                    LogUtils.debug("Route ", "To Date " + toDate);
                    String toDateInStr = date_to_str(toDate, "dd MMM");
                    tvToDateMonth.setText(toDateInStr);
                    tvToYear.setText(" " + startYear);
                    break;
            }
            // The time picker is chained from here, so picking a date always goes on to picking a
            // time.
            TimePickerFragment1 newFragment1 = new TimePickerFragment1().setselectiontype(selectionType);
            newFragment1.show(getFragmentManager(), "time");
        }
    }


    public static String date_to_str(Date d, String string_format) {
        // beware that this is NOT always identical to d.toString()
        return new SimpleDateFormat(string_format, Locale.ENGLISH).format(d);
    }

    /**
     * month is zero-based, as DatePicker and Calendar supply it. GregorianCalendar is lenient by
     * default, so day 31 in a 30-day month rolls into the next month.
     */
    public static Date mdy_to_date(int day, int month, int year) {
        return new GregorianCalendar(year, month, day).getTime();
    }


    // hide the input keyboard
    private void HideTheKeyboard() {
        // Hides the keyboard only when some view has focus, since the window token comes from that
        // view.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // The map is stored before SetMap runs, because SetMap reads the field rather than taking
        // a parameter.
        gMap = googleMap;
        SetMap();
        if (gMap == null) {
            Toast.makeText(getApplicationContext(), "Unable To Create The Map!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Applies theme backgrounds, padding and bold type to the form, loads saved state, and creates
     * the ProgressDialog, which GetEventDataProcess needs before any fetch.
     */
    private void initializations() {

        if (AxesTrackApplication.getThemenew(this) == 0) {
            ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
            llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
            llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));

            tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
            tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
        } else {
            ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
            llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
            llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));

            tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
            tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
        }

        // Setting a background can replace a view's padding with the drawable's own, so padding is
        // set again after every background change here and in onClick.
        ll24Hr.setPadding(40, 40, 40, 40);
        llSevendays.setPadding(40, 40, 40, 40);
        llOneMonth.setPadding(40, 40, 40, 40);

        tvLocation.setPadding(0, 25, 0, 25);
        tvLocality.setPadding(0, 25, 0, 25);
        tvSite.setPadding(0, 25, 0, 25);
        tvRouteDevAll.setPadding(0, 25, 0, 25);
        tvRouteDevAssign.setPadding(0, 25, 0, 25);
        tvNotReachable.setPadding(0, 25, 0, 25);
        tvRestrictedRoute.setPadding(40, 30, 40, 30);


        tvLocation.setTypeface(null, Typeface.BOLD);
        tvLocality.setTypeface(null, Typeface.BOLD);
        tvSite.setTypeface(null, Typeface.BOLD);
        tvRouteDevAll.setTypeface(null, Typeface.BOLD);
        tvRouteDevAssign.setTypeface(null, Typeface.BOLD);
        tvNotReachable.setTypeface(null, Typeface.BOLD);
        tvRestrictedRoute.setTypeface(null, Typeface.BOLD);

        tvFromDateMonthe.setTypeface(null, Typeface.BOLD);
        tvFromYear.setTypeface(null, Typeface.BOLD);
        tvFromHr.setTypeface(null, Typeface.BOLD);
        tvFromMin.setTypeface(null, Typeface.BOLD);
        tvToDateMonth.setTypeface(null, Typeface.BOLD);
        tvToYear.setTypeface(null, Typeface.BOLD);
        tvToHr.setTypeface(null, Typeface.BOLD);
        tvToMin.setTypeface(null, Typeface.BOLD);
        tv24.setTypeface(null, Typeface.BOLD);
        tv07.setTypeface(null, Typeface.BOLD);
        tv01.setTypeface(null, Typeface.BOLD);
        tvHr.setTypeface(null, Typeface.BOLD);
        tvDays.setTypeface(null, Typeface.BOLD);
        tvMonth.setTypeface(null, Typeface.BOLD);
        tvPlus.setTypeface(null, Typeface.BOLD);
        tvAdd.setTypeface(null, Typeface.BOLD);
        tvCustom.setTypeface(null, Typeface.BOLD);
        tvTitleFrom.setTypeface(null, Typeface.BOLD);
        tvTitleTo.setTypeface(null, Typeface.BOLD);
        tvTitleHr.setTypeface(null, Typeface.BOLD);
        tvTitleMinute.setTypeface(null, Typeface.BOLD);
        tvTitleToHr.setTypeface(null, Typeface.BOLD);
        tvTitleToMin.setTypeface(null, Typeface.BOLD);
        tvTitleStoppage.setTypeface(null, Typeface.BOLD);
        tvTitleOverSpeed.setTypeface(null, Typeface.BOLD);
        tvTitlemin.setTypeface(null, Typeface.BOLD);
        tvTitleKmph.setTypeface(null, Typeface.BOLD);
        etStoppage.setTypeface(null, Typeface.BOLD);
        etOverspeed.setTypeface(null, Typeface.BOLD);


        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        context = getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        setProgressBarIndeterminateVisibility(false);
        // Reads the "MyObject" JSON from shared preferences. When the key is absent the empty
        // default makes Gson return null.
        SharedPreferences sharedPreferences = Utility.GetSharedPreferences(this);
        Gson gson = new Gson();
        String json = sharedPreferences.getString("MyObject", "");
        LogUtils.debug("VehicleList", "json ?" + json);
        object = gson.fromJson(json, MapsModel.class);
        LogUtils.debug("EventViewer", "Object ? " + object);
        // The message set here is replaced by GetEventDataProcess before each fetch.
        process = new ProgressDialog(this);
        process.setCancelable(false);
        process.setIndeterminate(true);
        process.setMessage("Please Wait for getting data");
    }

    private void setUpToolBar() {

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        // Same behaviour as onBackPressed: from the custom card it clears both dates and returns
        // to the first card; otherwise it closes the activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!timeCard.isShown()) {
                    finish();
                } else {
                    fromDate = null;
                    toDate = null;
                    firstCard.setVisibility(View.VISIBLE);
                    timeCard.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Every form control routes to onClick(View), which tells them apart by view id.
     */
    private void handleListeners() {
        ll24Hr.setOnClickListener(this);
        llSevendays.setOnClickListener(this);
        llOneMonth.setOnClickListener(this);
        llCustom.setOnClickListener(this);
        llFromDate.setOnClickListener(this);
        llToDate.setOnClickListener(this);

        tvLocation.setOnClickListener(this);
        tvLocality.setOnClickListener(this);
        tvSite.setOnClickListener(this);
        tvRouteDevAll.setOnClickListener(this);
        tvRouteDevAssign.setOnClickListener(this);
        tvNotReachable.setOnClickListener(this);
        tvRestrictedRoute.setOnClickListener(this);

        tvViewReport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            // Tapping an unselected range selects it, deselects the other two and highlights it.
            // Tapping it again clears it, leaving no range set, which makes View Report fall back
            // to the custom-date checks.
            case R.id.ll_24_hr:
                if (!is24Hr) {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                    is24Hr = true;
                    isSevenDay = false;
                    isOneMonth = false;
                } else {
                    is24Hr = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;
            case R.id.ll_seven_days:
                if (!isSevenDay) {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }

                    is24Hr = false;
                    isSevenDay = true;
                    isOneMonth = false;
                } else {
                    isSevenDay = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;
            case R.id.ll_one_month:
                if (!isOneMonth) {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_innser_gray_outer_sky));
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                    isOneMonth = true;
                    is24Hr = false;
                    isSevenDay = false;

                } else {
                    isOneMonth = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;
            // Choosing custom clears all three preset ranges and swaps the first card for the date
            // and time card.
            case R.id.ll_custom:
                if (AxesTrackApplication.getThemenew(this) == 0) {
                    llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                } else {
                    llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                }
                isOneMonth = false;
                is24Hr = false;
                isSevenDay = false;
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);

                firstCard.setVisibility(View.GONE);
                timeCard.setVisibility(View.VISIBLE);
                break;

            case R.id.ll_from_date:
                showDatePickerFrom();
                break;
            case R.id.ll_to_date:
                showDatePickerTo();
                break;
            // Each filter toggles its own flag. In theme 1 the text turns white when selected and
            // grey when deselected, while theme 0 leaves the text colour alone.
            case R.id.tv_location:
                if (!isLocation) {
                    tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isLocation = true;
                    if (AxesTrackApplication.getThemenew(context) == 1)
                        tvLocation.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isLocation = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                        tvLocation.setTextColor(Color.parseColor("#8D8E8D"));
                    }
                }
                tvLocation.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_locality:
                if (!isLocality) {
                    tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isLocality = true;
                    if (AxesTrackApplication.getThemenew(context) == 1)
                        tvLocality.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isLocality = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                        tvLocality.setTextColor(Color.parseColor("#8D8E8D"));
                    }
                }
                tvLocality.setPadding(0, 25, 0, 25);
                break;
            case R.id.site:
                if (!isSite) {
                    tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isSite = true;
                    if (AxesTrackApplication.getThemenew(context) == 1)
                        tvSite.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isSite = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                        tvSite.setTextColor(Color.parseColor("#8D8E8D"));
                    }
                }
                tvSite.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_route_dev_all:
                if (!isRouteDevAll) {
                    tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRouteDevAll = true;
                    if (AxesTrackApplication.getThemenew(context) == 1)
                        tvRouteDevAll.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isRouteDevAll = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                        tvRouteDevAll.setTextColor(Color.parseColor("#8D8E8D"));
                    }
                }
                tvRouteDevAll.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_route_dev_assign:
                if (!isRouteDevAssign) {
                    tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRouteDevAssign = true;
                    if (AxesTrackApplication.getThemenew(context) == 1)
                        tvRouteDevAssign.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    isRouteDevAssign = false;
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                        tvRouteDevAssign.setTextColor(Color.parseColor("#8D8E8D"));
                    }
                }
                tvRouteDevAssign.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_not_reachable:
                if (!isNotReachable) {
                    tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isNotReachable = true;
                    if (AxesTrackApplication.getThemenew(context) == 1)
                        tvNotReachable.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                        tvNotReachable.setTextColor(Color.parseColor("#8D8E8D"));
                    }
                    isNotReachable = false;
                }
                tvNotReachable.setPadding(0, 25, 0, 25);
                break;
            case R.id.tv_restricted_route:
                if (!isRestrictedRoute) {
                    tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRestrictedRoute = true;
                    if (AxesTrackApplication.getThemenew(context) == 1)
                        tvRestrictedRoute.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    if (AxesTrackApplication.getThemenew(this) == 0) {
                        tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                        tvRestrictedRoute.setTextColor(Color.parseColor("#8D8E8D"));
                    }
                    isRestrictedRoute = false;
                }
                tvRestrictedRoute.setPadding(50, 30, 50, 30);
                break;
            // Any preset range fetches at once. The custom range needs both dates, and each
            // missing-date case gets its own toast.
            case R.id.tv_view_report:
                if (is24Hr)
                    GetEventDataProcess();
                else if (isSevenDay)
                    GetEventDataProcess();
                else if (isOneMonth)
                    GetEventDataProcess();
                else if (toDate == null && fromDate != null)
                    Toast.makeText(context, "Please enter valid To Date", Toast.LENGTH_SHORT).show();
                else if (toDate != null && fromDate == null)
                    Toast.makeText(context, "Please enter valid From Date", Toast.LENGTH_SHORT).show();
                else if (toDate == null && fromDate == null)
                    Toast.makeText(context, "Please enter valid From Date and To Date", Toast.LENGTH_SHORT).show();
                else
                    GetEventDataProcess();
                break;
            default:
                break;
        }
    }

    /**
     * selectionType is set before the fragment is shown because StartDatePicker reads it in
     * onCreateDialog and again in onDateSet.
     */
    private void showDatePickerTo() {
        HideTheKeyboard();
        selectionType = 2;
        StartDatePicker newFragment = new StartDatePicker();
        newFragment.show(getFragmentManager(), "end_date_picker");
    }


    /**
     * Sets selectionType to 1 so the picker opens at the From defaults and writes the From fields.
     */
    private void showDatePickerFrom() {
        HideTheKeyboard();
        selectionType = 1;
        StartDatePicker newFragment = new StartDatePicker();
        newFragment.show(getFragmentManager(), "start_date_picker");
    }


    @Override
    public void onBackPressed() {
        // From the custom card, going back clears both dates and returns to the first card instead
        // of closing the activity.
        if (!timeCard.isShown()) {
            finish();
        } else {
            fromDate = null;
            toDate = null;
            firstCard.setVisibility(View.VISIBLE);
            timeCard.setVisibility(View.GONE);
        }
    }

    private void getIds() {
        firstCard = (CardView) findViewById(R.id.cv_top);
        timeCard = (CardView) findViewById(R.id.cv_time);
        vehicle_name = (TextView) findViewById(R.id.vehicle_name);
        ll24Hr = (LinearLayout) findViewById(R.id.ll_24_hr);
        llSevendays = (LinearLayout) findViewById(R.id.ll_seven_days);
        llOneMonth = (LinearLayout) findViewById(R.id.ll_one_month);
        llCustom = (LinearLayout) findViewById(R.id.ll_custom);
        llFromDate = (LinearLayout) findViewById(R.id.ll_from_date);
        llToDate = (LinearLayout) findViewById(R.id.ll_to_date);
        etStoppage = (EditText) findViewById(R.id.et_stoppage);
        etOverspeed = (EditText) findViewById(R.id.et_overspeed);

        // The stoppage cursor stays hidden until the field is touched. Returning false lets the
        // EditText still handle the touch itself.
        etStoppage.setCursorVisible(false);
        etStoppage.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                etStoppage.setCursorVisible(true);
                return false;
            }
        });

        tvFromDateMonthe = (TextView) findViewById(R.id.tv_from_date_monthe);
        tvFromYear = (TextView) findViewById(R.id.tv_from_year);
        tvFromHr = (TextView) findViewById(R.id.tv_from_hr);
        tvFromMin = (TextView) findViewById(R.id.tv_from_min);
        tvToDateMonth = (TextView) findViewById(R.id.tv_to_date_month);
        tvToYear = (TextView) findViewById(R.id.tv_to_year);
        tvToHr = (TextView) findViewById(R.id.tv_to_hr);
        tvToMin = (TextView) findViewById(R.id.tv_to_min);
        tvLocation = (TextView) findViewById(R.id.tv_location);
        tvLocality = (TextView) findViewById(R.id.tv_locality);
        tvSite = (TextView) findViewById(R.id.site);
        tvRouteDevAll = (TextView) findViewById(R.id.tv_route_dev_all);
        tvRouteDevAssign = (TextView) findViewById(R.id.tv_route_dev_assign);
        tvNotReachable = (TextView) findViewById(R.id.tv_not_reachable);
        tvRestrictedRoute = (TextView) findViewById(R.id.tv_restricted_route);
        tv24 = (TextView) findViewById(R.id.tv_24);
        tv07 = (TextView) findViewById(R.id.tv_07);
        tv01 = (TextView) findViewById(R.id.tv_01);
        tvHr = (TextView) findViewById(R.id.tv_hr);
        tvDays = (TextView) findViewById(R.id.tv_days);
        tvMonth = (TextView) findViewById(R.id.tv_month);
        tvPlus = (TextView) findViewById(R.id.tv_plus);
        tvAdd = (TextView) findViewById(R.id.tv_add);
        tvCustom = (TextView) findViewById(R.id.tv_custom);
        tvTitleFrom = (TextView) findViewById(R.id.tvTitleFrom);
        tvTitleTo = (TextView) findViewById(R.id.tvTitleTo);
        tvTitleHr = (TextView) findViewById(R.id.tvTitleHr);
        tvTitleMinute = (TextView) findViewById(R.id.tvTitleMinute);
        tvTitleToHr = (TextView) findViewById(R.id.tvTitleToHr);
        tvTitleToMin = (TextView) findViewById(R.id.tvTitleToMin);
        tvTitleStoppage = (TextView) findViewById(R.id.tvTitleStoppage);
        tvTitleOverSpeed = (TextView) findViewById(R.id.tvTitleOverSpeed);
        tvTitlemin = (TextView) findViewById(R.id.tvTitlemin);
        tvTitleKmph = (TextView) findViewById(R.id.tvTitleKmph);
        tvViewReport = (TextView) findViewById(R.id.tv_view_report);
    }

    private void setLayout() {
        // Theme 0 loads the dark layout and any other value the light one. getIds looks up the
        // same ids whichever layout is loaded.
        if (AxesTrackApplication.getThemenew(this) == 0) {
            setContentView(R.layout.activity_routemapper);
        } else {
            setContentView(R.layout.route_mapper_light_layout);
        }
    }

}
