/*
 * Lets the user pick a time window and report options for the current vehicle, fetches its tracked
 * points from the server, and replays them on a map as an animated route with markers, polylines
 * and a speed chart. GetEventDataProcess sends the request on a worker thread and fills parallel
 * JSON arrays; customHandler then switches the host activity into playback mode on the main
 * thread. Playback draws one point per run of a self-reposting runnable that moves the shared
 * cursor curidx, while jumpSeekBar lets the host seek to any point. The host Home activity draws
 * the markers, polylines and seekbar points. Date and time pickers write into static fields that
 * the request builders read.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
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

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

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
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.MapsModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Log;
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
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.DateFormat;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the filter views and as the map-ready callback. StartMap,
 * SetMap and showhidepanel use gMap, which is set only in onMapReady.
 */
public class RouteMapperFragment extends Fragment implements OnMapReadyCallback, OnClickListener {
    /**
     * Read once when the class loads, so the To-date defaults below hold that moment and are
     * shared by every instance rather than reset for each fragment.
     */
    private static final Calendar calendar = Calendar.getInstance();
    private static int startYear = calendar.get(Calendar.YEAR);
    private static int startMonth = calendar.get(Calendar.MONTH);
    private static int startDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * toHour/toMin hold the time chosen with the From picker, and fromHour/fromMin hold the time
     * chosen with the To picker; onTimeSet and getRequestParamString both use that pairing.
     */
    private static int toHour;
    private static int toMin;
    private static int fromHour;
    private static int fromMin;
    /**
     * Says which picker is open: 1 means From, any other value (2 in practice) means To. It is
     * static so the static dialog fragments can read it.
     */
    public static int selectionType;
    /**
     * Start-date fields for the From picker; getIds overwrites them with yesterday's date when the
     * view is built.
     */
    static int fromStartYear = calendar.get(Calendar.YEAR);
    static int fromStartMonth = calendar.get(Calendar.MONTH);
    static int fromStartDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Custom range bounds, each at midnight of the picked day. When no preset is selected, the
     * View Report check needs both to be non-null.
     */
    public static Date fromDate;
    public static Date toDate;
    /**
     * fmin and tmin are the From and To times as unpadded H:m text set by the time picker, so 9:05
     * is stored as 9:5. fminOne is the current time in the same form, rebuilt on each request.
     */
    private static String fmin, fminOne, tmin;
    /**
     * Static so the static picker fragments can update the date and time labels directly. They
     * point at the views of the most recently built instance.
     */
    private static TextView tvToDateMonth, tvToYear, tvToHr, tvToMin, tvFromHr, tvFromMin, tvFromDateMonthe, tvFromYear;
    private CardView firstCard, timeCard;
    private Toolbar toolbar;
    private View view, overlay, white_strip;
    private FrameLayout overlayout;
    private TextView vehicle_name, tv24, tv07, tv01, tvHr, tvDays, tvMonth, tvLocation, tvLocality, tvSite, tvPlus,
            tvAdd, tvRouteDevAll, tvRouteDevAssign, tvNotReachable, tvRestrictedRoute, tvTitleFrom, tvTitleTo, tvTitleHr, tvTitleMinute, tvTitleToHr, tvTitleToMin, tvTitleStoppage, tvTitleOverSpeed, tvTitlemin, tvTitleKmph, tvViewReport, tvCustom;
    private EditText etStoppage, etOverspeed;

    /**
     * Progress bar inside the chart dialog, hidden once setupChart has placed the chart.
     */
    private ProgressBar dialogRoute;
    private LinearLayout ll24Hr, llSevendays, llOneMonth, llCustom, llFromDate, llToDate;
    /**
     * Map-type and chart buttons; the chart button is shown only for ADVANCE users or login type
     * 2.
     */
    private FloatingActionButton maptype, chart;
    private GoogleMap gMap;
    /**
     * Vehicle whose route is requested; it supplies the ids and the name used in both request
     * builders and in the info window title.
     */
    private VehicleInfo myvehicleInfo;
    /**
     * Direction marker bitmap built in onCreateView; while it is null, playback draws no direction
     * marker.
     */
    private BitmapDescriptor icon;
    /**
     * Base context of the host activity, assigned in initializations and again in onCreateView
     * before getMarkerIcon uses it.
     */
    public Context context;
    public Thread getEventListThread;
    private FloatingActionButton play, back;
    /**
     * Blocking progress dialog created in initializations and shown by GetEventDataProcess while a
     * fetch runs.
     */
    private ProgressDialog process;
    private JSONArray speed, kms;
    private JSONArray events;
    private int curidx = 0;  //current index of route list
    private int totLats = 0;  // total items in route list
    /**
     * lats, lngts, messages, dtTime, speed, kms and events are parallel arrays indexed by route
     * position. They are rebuilt together for each server response, so index i in each describes
     * the same point.
     */
    private JSONArray lats;
    private JSONArray lngts;
    private JSONArray messages;
    private JSONArray dtTime;
    /**
     * Saved map settings read from shared preferences in initializations.
     */
    private MapsModel object;
    /**
     * Delay in milliseconds between playback steps. The speed seekbar and updateRouteMapperSpeed
     * change it, and a new value applies from the next posted step.
     */
    private int routeMapperSpeed = 700;
    /**
     * is24Hr, isSevenDay and isOneMonth are mutually exclusive presets; when all three are false,
     * the custom From/To range is used. The other flags are independent report options toggled by
     * their chips.
     */
    private boolean is24Hr = false, isSevenDay = false, isOneMonth = false, isLocation = false, isLocality = false, isSite = false,
            isRouteDevAll = false, isRouteDevAssign = false, isNotReachable = false, isRestrictedRoute = false;
    private AnyChartView anyChartView;
    /**
     * Created with the no-argument constructor, so it runs on the thread that built the fragment,
     * normally the main thread. The worker thread in GetEventDataProcess hands its results here so
     * only this thread touches views. The playback runnable updateTimerThread is also posted here.
     */
    private Handler customHandler = new Handler() {
        public void handleMessage(Message msg) {
            // arg1 0 means failure or no data, with the text to show in obj. Any other value means
            // the arrays are filled and playback can be shown.
            if (msg.arg1 == 0) {
                requireActivity().setProgressBarIndeterminateVisibility(false);
                if (process != null || process.isShowing())
                    process.cancel();
                Utility.MessageBox((String) msg.obj, getActivity().getBaseContext());
            } else {
                // When points exist, the host hides its container and shows the playback layout,
                // this fragment switches to playback mode, and the first point becomes the camera
                // target at zoom 12.
                if (totLats > 0) {

                    Home.getActivityInstance().hideContainer();
                    Home.getActivityInstance().showPlaybackLayout();
                    showhidepanel(true);

                    try {
                        // Coordinates are stored as doubles and read back through toString, so
                        // parsing them gives the same values that were put in.
                        double lat = Double.parseDouble(lats.get(0).toString());
                        double lng = Double.parseDouble(lngts.get(0).toString());
                        CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(new LatLng(lat, lng), 12);
                        Home.getActivityInstance().setFirstLocation(cameraUpdate);

                    } catch (Exception ee) {
                        Utility.MessageBox(ee.toString(), context);
                    }
                }
            }
        }
    };
    /**
     * A separate queue for seek requests, so removing updateTimerThread from customHandler does
     * not cancel a pending seek.
     */
    private Handler playbackHandler = new Handler(){
        public void handleMessage(Message msg) {

        }
    };
    /**
     * Applies a seek by redrawing every point between curidx and updatedProgress, both ends
     * included, and walks backwards when the target is earlier. For curidx 10 and target 4 it
     * visits 10, 9, ..., 4 and collects seven points with is_lower true.
     */
    private Runnable updateSeekbarThread = new Runnable() {
        @Override
        public void run() {
            try{
                boolean is_lower = false;
                List<LatLng> latLngList = new ArrayList<>();
                if (curidx > updatedProgress)
                    is_lower = true;
                if (is_lower) {
                    // The backward walk stops at the target index itself, so the target point is
                    // drawn last and its marker ends up on top.
                    for (int i = curidx; i >= updatedProgress; i--) {
                        LatLng currentLatLng = moveMarker(i);
                        // moveMarker returns null when a point fails to parse, so those points are
                        // left out of the polyline.
                        if (currentLatLng != null) {
                            latLngList.add(currentLatLng);
                        }
                    }
                } else {
                    for (int i = curidx; i <= updatedProgress; i++) {
                        LatLng currentLatLng = moveMarker(i);
                        if (currentLatLng != null) {
                            latLngList.add(currentLatLng);
                        }
                    }
                }
                // The collected points go to the host in the order they were visited, and is_lower
                // tells it the seek went backwards.
                Home.getActivityInstance().addPolyline(latLngList, is_lower);
            }catch(Exception ignored){
            }finally {
                // Runs even when drawing fails, so the cursor always lands on the target and
                // normal playback continues from there.
                curidx = updatedProgress;
                // Playback resumes only if the caller asked for it, one delay after the seek.
                if (shouldMoveSeekbar)
                    customHandler.postDelayed(updateTimerThread, routeMapperSpeed);
            }
        }
    };
    /**
     * Seek target and resume flag passed from jumpSeekBar to updateSeekbarThread.
     */
    int updatedProgress = 0;

    boolean shouldMoveSeekbar;

    /**
     * Entry point the host uses to seek. Pending playback steps are removed first so
     * updateTimerThread and the seek runnable never both advance curidx. The seek is then queued
     * to run right away on playbackHandler.
     */
    public void jumpSeekBar(int updatedProgress, boolean shouldMoveSeekbar){
        customHandler.removeCallbacks(updateTimerThread);
        this.updatedProgress = updatedProgress;
        this.shouldMoveSeekbar = shouldMoveSeekbar;
        playbackHandler.postDelayed(updateSeekbarThread, 0);
    }

    /**
     * One playback step per run. It draws point curidx and the segment from the previous point,
     * then reposts itself every routeMapperSpeed ms. On reaching totLats it puts the play button
     * back to Start and does not repost, so playback stops at the end of the route.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            // curidx reaching totLats marks the end of the route. The screen may sleep again and
            // the button shows Start, which makes StartMap rewind to zero on the next press.
            if (curidx >= totLats) {
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
            } else {

                try {
                    double lat = Double.parseDouble(lats.get(curidx).toString());
                    double lng = Double.parseDouble(lngts.get(curidx).toString());
                    int event = Integer.parseInt(events.get(curidx).toString());
                    String address = messages.get(curidx).toString();
                    LatLng latlngs = new LatLng(lat, lng);
                    // True only at the final index: with 50 points it is set when curidx is 49.
                    boolean is_last = (lats.length() == curidx + 1);

                    // Gives the host this point's position, index, timestamp, speed and distance
                    // so it can update its seekbar display.
                    Home.getActivityInstance().updatePointsInSeekbar(latlngs, curidx,
                            dtTime.get(curidx).toString(), speed.get(curidx).toString(), kms.get(curidx).toString(),
                            is_last);

                    // events holds 1 for points whose msg was non-empty, so only those points get
                    // an event marker.
                    if (event > 0) {
                        String addressTitle = address;
                        String addressSnippet = "";
                        // A message such as A<br/>B<br/>C splits into title A and snippet B And C;
                        // the offset 5 skips the tag itself. A tag at position 0, or no tag at
                        // all, leaves the whole text as the title.
                        int from = address.indexOf("<br/>");
                        if (from > 0) {
                            addressSnippet = address.substring(from + 5).replace("<br/>", " And ");
                            addressTitle = address.substring(0, from);
                        }

                        Home.getActivityInstance().addnewMarker(latlngs, addressTitle, addressSnippet, curidx);
                    }
                    // The first point has no predecessor, so the segment and the direction marker
                    // start from the second point.
                    if (curidx > 0) {
                        double lat1 = Double.parseDouble(lats.get(curidx - 1).toString());
                        double lng1 = Double.parseDouble(lngts.get(curidx - 1).toString());
                        LatLng latLng1 = new LatLng(lat1, lng1);
                        Home.getActivityInstance().addPloyline(latLng1, latlngs, false);

                        // Bearing from the previous point, in degrees east of north. Negated and
                        // turned into radians, it places the icon anchor on a circle around the
                        // icon centre: 0 degrees gives anchor (0.5, 0), the top middle, and 90
                        // degrees gives (0, 0.5), the left middle.
                        float fbearing = setTheBearingForLatLng(latLng1, latlngs);
                        double rad = -fbearing * Math.PI / 180;
                        double anchorU = 0.5 + 0.5 * Math.sin(rad);
                        double anchorV = 0.5 - 0.5 * Math.cos(rad);
                        String addressSnippet = "";
                        int from = address.indexOf("<br/>");
                        if (from > 0) {
                            addressSnippet = address.substring(from + 5).replace("<br/>", " And ");
                            address = address.substring(0, from);
                        }
                        // icon is set only when vehicle info was available in onCreateView;
                        // without it no direction marker is drawn.
                        if (null != icon) {
                            Home.getActivityInstance().addMarker(lats, lngts, curidx, latlngs, anchorU, anchorV, icon, address, addressSnippet);
                        }
                    }

                } catch (Exception ignored) {
                }
                // Advances even when this point failed to parse, so one bad record is skipped
                // rather than stalling playback.
                curidx++;
                // Reposts itself to form the playback chain; StopMap, jumpSeekBar and
                // showhidepanel break the chain through removeCallbacks.
                customHandler.postDelayed(this, routeMapperSpeed);
            }
        }
    };

    /**
     * Draws a single point for a seek and returns its position, or null if any array lookup or
     * parse fails. Unlike updateTimerThread it adds no line segment, because the caller builds one
     * polyline from the returned points. It also removes the host's current marker before adding
     * the new one.
     */
    private LatLng moveMarker(int updatedProgress) {
        try {
            // The parameter shadows the updatedProgress field; every lookup here uses the index
            // passed in by the seek loop.
            double lat = Double.parseDouble(lats.get(updatedProgress).toString());
            double lng = Double.parseDouble(lngts.get(updatedProgress).toString());
            int event = Integer.parseInt(events.get(updatedProgress).toString());
            LogUtils.debug(RouteMapperFragment.class.getSimpleName(), "lat>>> " + lat);
            String address = messages.get(updatedProgress).toString();
            LatLng latlngs = new LatLng(lat, lng);
            boolean is_last = (lats.length() == updatedProgress - 1);
            Home.getActivityInstance().updatePointsInSeekbar(latlngs, updatedProgress,
                    dtTime.get(updatedProgress).toString(), speed.get(updatedProgress).toString(), kms.get(updatedProgress).toString(),
                    is_last);
            // Same title and snippet split as in updateTimerThread.
            if (event > 0) {
                String addressTitle = address;
                String addressSnippet = "";
                int from = address.indexOf("<br/>");
                if (from > 0) {
                    addressSnippet = address.substring(from + 5).replace("<br/>", " And ");
                    addressTitle = address.substring(0, from);
                }

                Home.getActivityInstance().addnewMarker(latlngs, addressTitle, addressSnippet, updatedProgress);
            }

            // A direction marker needs a previous point for its bearing, so index 0 gets none.
            if (updatedProgress > 0) {
                double lat1 = Double.parseDouble(lats.get(updatedProgress - 1).toString());
                double lng1 = Double.parseDouble(lngts.get(updatedProgress - 1).toString());
                LatLng latLng1 = new LatLng(lat1, lng1);

                float fbearing = setTheBearingForLatLng(latLng1, latlngs);
                double rad = -fbearing * Math.PI / 180;
                double anchorU = 0.5 + 0.5 * Math.sin(rad);
                double anchorV = 0.5 - 0.5 * Math.cos(rad);

                // Removing the old marker keeps a single direction marker on the map while a seek
                // passes over many points.
                if (Home.getActivityInstance().getMarker()!= null) {
                    Home.getActivityInstance().getMarker().remove();
                }
                String addressSnippet = "";
                int from = address.indexOf("<br/>");
                if (from > 0) {
                    addressSnippet = address.substring(from + 5).replace("<br/>", " And ");
                    address = address.substring(0, from);
                }
                if (null != icon) {
                    Home.getActivityInstance().addMarker(lats, lngts, updatedProgress, latlngs, anchorU, anchorV, icon, address, addressSnippet);

                }
            }

            return latlngs;
        } catch (Exception ignored) {

        }
        return null;
    }

    /**
     * Sends the host the whole route for a placeholder polyline, posted to the current thread's
     * queue. The loop starts at index 1, so the first point is left out, and it stops at the
     * shorter of lats and lngts. A point that cannot be parsed is logged and skipped.
     */
    public void addPlaceholderPolyline(){
        new Handler().post(() -> {
            int minSize = Math.min(lats.length(), lngts.length());
            Log.d("RouteMapper =>","Placeholder Polyline started");
            List<LatLng> points = new ArrayList<>();
            for (int i = 1; i < minSize; i++) {
                try {
                    double lat1 = Double.parseDouble(lats.get(i).toString());
                    double lng1 = Double.parseDouble(lngts.get(i).toString());
                    LatLng latLng1 = new LatLng(lat1, lng1);
                    points.add(latLng1);
                }catch(Exception e){
                    e.printStackTrace();
                }
            }
            Home.getActivityInstance().addPlaceholderPolyline(points);
            Log.d("RouteMapper =>","Placeholder Polyline completed");
        });
    }

    /**
     * Returns the initial bearing in degrees from fromLatlng to toLatlng through
     * Location.bearingTo, between -180 and 180.
     */
    private float setTheBearingForLatLng(LatLng fromLatlng, LatLng toLatlng) {
        Location locationA = convertLatLngToLocation(fromLatlng);
        Location locationB = convertLatLngToLocation(toLatlng);
        return locationA.bearingTo(locationB);
    }

    /**
     * Wraps a LatLng in a Location only to use its bearing math; the provider name is just a
     * label.
     */
    private Location convertLatLngToLocation(LatLng latLng) {
        Location loc = new Location("axesLoc");
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        return loc;
    }

    /**
     * Removing all callbacks and messages keeps a queued playback step or result message from
     * touching views after the fragment is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (process != null && process.isShowing()) {
            process.dismiss();
        }
        customHandler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        // Theme value 0 selects the dark layout and any other value the light one; setLayout makes
        // the same choice.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            view = inflater.inflate(R.layout.activity_routemapper, container, false);

        } else {
            view = inflater.inflate(R.layout.route_mapper_light_layout, container, false);

        }
        // The order matters: getIds binds the views, the listeners and toolbar then use them, and
        // initializations styles them and requests the map. performClick then selects the
        // one-month preset as the default window.
        getIds(view);
        handleListeners();
        setUpToolBar();
        initializations();
        llOneMonth.performClick();

        // Prepares the Maps library so BitmapDescriptorFactory can be used in getMarkerIcon below.
        MapsInitializer.initialize(getActivity().getApplicationContext());

        context = this.getActivity().getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        getActivity().setProgressBarIndeterminateVisibility(false);

        // Without vehicle info the name and marker icon stay unset, and updateTimerThread then
        // draws no direction markers.
        if (myvehicleInfo != null) {
            vehicle_name.setText(myvehicleInfo.getVehicleName());
            icon = getMarkerIcon(R.drawable.marker_blue);
        }
        // User type 2 outside dealer login gets a dark grey vehicle name; SetMap applies a
        // matching rule to the info window title.
        if (AxesTrackApplication.getUserType(context).equals("2") && (AxesTrackApplication.getLoginType(context) != utils.DEALER)) {
            vehicle_name.setTextColor(getResources().getColor(R.color.color_darkgrey));
        }

        MapsInitializer.initialize(getActivity().getApplicationContext());
        // A missing or outdated Play Services shows its resolution dialog when the user can fix
        // it, otherwise a toast. The screen is still built in either case.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getApplicationContext());

        maptype = view.findViewById(R.id.map_type_router);
        chart = view.findViewById(R.id.chart_router);
        overlayout = view.findViewById(R.id.overlayRouter);
        //Floating Button Play & Back
        play = view.findViewById(R.id.router_map_play);
        // The button's tag is its state, Start, Pause or Resume, and the click listener below
        // reads it.
        play.setTag("Start");
        if (status != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                Dialog errorDialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), 0);
                errorDialog.show();
            } else {
                Toast.makeText(getActivity(), "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
            }
        }


        // The map-type chooser stays hidden until the map type button is pressed.
        overlayout.setVisibility(View.GONE);
        // Opens the map-type chooser. The overlay is inflated into overlayRouter on the first
        // click and reused afterwards, while its listeners are attached again each time it opens.
        // While it shows, the map type and chart buttons are hidden.
        maptype.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                overlayout = view.findViewById(R.id.overlayRouter);

                if (overlay == null) {
                    overlay = getLayoutInflater().inflate(R.layout.map_overlay, overlayout, true);
                }
                overlayout.setVisibility(View.VISIBLE);

                final FloatingActionButton fab_ov = overlay.findViewById(R.id.Fab_overlay);
                maptype.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                final RadioGroup maptypeGroup = overlay.findViewById(R.id.maptype_overlay);
                final RadioButton Normal = overlay.findViewById(R.id.radio_normal_overlay);
                final RadioButton Hybrid = overlay.findViewById(R.id.radio_hybrid_overlay);
                final RadioButton Terrain = overlay.findViewById(R.id.radio_terrain_overlay);
                final RadioButton Satellite = overlay.findViewById(R.id.radio_satellite_overlay);

                // Each choice sets the map type, closes the overlay and restores the buttons. The
                // chart button returns only for ADVANCE users or login type 2, the same rule
                // showhidepanel uses.
                Normal.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }


                    }
                });
                Hybrid.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);


                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }


                    }
                });
                Terrain.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }

                    }
                });
                Satellite.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }

                    }
                });
                // Tapping the overlay background or its close button dismisses it without changing
                // the map type.
                overlay.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }

                    }
                });
                fab_ov.setOnClickListener(new OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }

                    }
                });

            }
        });
        // Builds the speed and time lists from the current arrays and opens the chart dialog;
        // onChartClick does the same for callers outside this view.
        chart.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                List<String> speedList = getSpeedList();
                List<String> timeList = getTimeList();
                showChartDialog(speedList, timeList);
            }

        });

        //Speed of the Marker control
        SeekBar seekBarSpeed = view.findViewById(R.id.seekBarRouteMapperSpeed);
        // Progress 16 maps to 1020 - 16 * 20 = 700 ms, the starting value of routeMapperSpeed.
        seekBarSpeed.setProgress(16);
        seekBarSpeed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                progress = progresValue;
                // Higher progress means a shorter delay: progress 0 gives 1020 ms, 25 gives 520 ms
                // and 50 gives 20 ms.
                routeMapperSpeed = 1020 - (progresValue * 20);
                LogUtils.debug("routemaper", "" + routeMapperSpeed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Applies the last progress seen again when the drag ends.
                routeMapperSpeed = 1020 - (progress * 20);
            }
        });

        back = view.findViewById(R.id.backRouter);


        //Play button OnClickListener
        play.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {


                // Start and Resume both call StartMap and keep the screen on, while Pause drops
                // the pending step and lets the screen sleep. StartMap rewinds only when curidx
                // has reached the end, so Resume continues from the paused point.
                if (v.getTag().equals("Start")) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();
                } else if (v.getTag().equals("Pause")) {
                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                    play.setTag("Resume");
                    StopMap();
                } else if (v.getTag().equals("Resume")) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();
                }
            }
        });

        //Back button OnClickListener
        back.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Leaves playback and returns to the filter form; showhidepanel(false) also
                // removes any pending playback step.
                routeMapperSpeed = 300;
                // setProgress calls onProgressChanged only when the value differs from the current
                // one, and in that case the delay becomes 700 ms.
                seekBarSpeed.setProgress(16);
                showhidepanel(false);
            }
        });

        return view;
    }

    /**
     * Draws a drawable resource into an ARGB_8888 bitmap at its intrinsic size so it can serve as
     * a map marker icon; the color parameter is passed a drawable resource id. context must
     * already be set.
     */
    private BitmapDescriptor getMarkerIcon(int color) {
        Drawable vectorDrawable = ContextCompat.getDrawable(context, color);
        vectorDrawable.setBounds(0, 0, vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight());
        Bitmap bm = Bitmap.createBitmap(vectorDrawable.getIntrinsicWidth(), vectorDrawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bm);
        vectorDrawable.draw(canvas);
        return BitmapDescriptorFactory.fromBitmap(bm);
    }

    /**
     * Entry point for the host's chart button; it does the same as this view's own chart button.
     */
    public void onChartClick() {
        List<String> speedList = getSpeedList();
        List<String> timeList = getTimeList();
        showChartDialog(speedList, timeList);

    }

    /**
     * Shows a full-screen dialog that holds the speed chart. anyChartView and the progress views
     * are looked up in the dialog before setupChart draws into them.
     */
    public void showChartDialog(List<String> speedList, List<String> timeList) {
        final Dialog dialog = new Dialog(getActivity(), R.style.Theme_Transparent2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.speed_chart);
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag so the content behind the dialog is not blurred.
        wlp.flags = wlp.flags & ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);

        Toolbar toolbar = dialog.findViewById(R.id.toolbar);
        dialogRoute = dialog.findViewById(R.id.progressbarRoute);
        white_strip = dialog.findViewById(R.id.white_strip);


        anyChartView = dialog.findViewById(R.id.anyChartView);

        HashMap<String, List<Double>> elements = new HashMap<>();

        // Must run after anyChartView, dialogRoute and white_strip are assigned above, because
        // setupChart uses all three.
        setupChart(speedList, timeList);
        toolbar.setTitle("");
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        // The back arrow only dismisses the dialog; playback state is untouched.
        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }


    /**
     * Builds an animated line chart of speed against time. setActiveAnyChartView comes first so
     * the chart objects created next are bound to this dialog's view.
     */
    private void setupChart(List<String> speedList, List<String> timeList) {
        APIlib.getInstance().setActiveAnyChartView(anyChartView);
        Cartesian cartesian = AnyChart.line();
        cartesian.animation(true);
        cartesian.legend(false);
        cartesian.label(false);

        // Keeps the tooltip inside the chart area and places it at the hovered point.
        cartesian.tooltip().allowLeaveChart(false);
        cartesian.tooltip().allowLeaveScreen(false);
        cartesian.tooltip().allowLeaveStage(false);
        cartesian.tooltip().disablePointerEvents(false);
        cartesian.tooltip().titleFormat("Date : {%value}");
        cartesian.tooltip().title(false);
        cartesian.tooltip().separator(false);
        cartesian.tooltip().positionMode("point");
        cartesian.tooltip().format("Date: {%category} \\nSpeed: {%value} Km/Hr");
        cartesian.padding(10d, 20d, 5d, 20d);

        // A crosshair without axis labels follows the pointer as a visual guide.
        cartesian.crosshair().enabled(true);
        cartesian.crosshair().xLabel(false);
        cartesian.crosshair().yLabel(false);
        cartesian.yAxis(true).title("Speed of the Vehicle (Km/Hr)");

        cartesian.xAxis(true).labels().padding(5d, 5d, 5d, 5d);
        cartesian.xAxis(true).labels().enabled(true);


        List<DataEntry> seriesData = new ArrayList<>();


        // Only points faster than 25 km/h are plotted, with the index as x, the time as category
        // and the speed as value; with speeds 10, 30 and 40, only indexes 1 and 2 appear.
        // speedList and timeList must have the same length, which holds because both come from the
        // parallel arrays.
        for (int i = 0; i < speedList.size(); i++) {
            if (Integer.parseInt(speedList.get(i)) > 25) {
                seriesData.add(new CategoryValueDataEntry(String.valueOf(i), timeList.get(i), Integer.parseInt(speedList.get(i))));
            }
        }


        // Each mapping reads x and one value field from the shared data set; only the first
        // mapping is drawn as a line here.
        Set set = Set.instantiate();
        set.data(seriesData);
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        Mapping series2Mapping = set.mapAs("{ x: 'x', value: 'value2' }");
        Mapping series3Mapping = set.mapAs("{ x: 'x', value: 'value3' }");

        Line series1 = cartesian.line(series1Mapping);
        series1.labels(false);
        series1.stroke("#69B9EE");
        cartesian.legend().enabled(false);

        // Replaces the dialog's progress bar with the chart once the data is in place.
        anyChartView.setVisibility(View.VISIBLE);
        dialogRoute.setVisibility(View.GONE);
        white_strip.setVisibility(View.VISIBLE);

        anyChartView.setChart(cartesian);

    }

    /**
     * Data entry that carries two extra values beside the main one, stored under value2 and value3
     * to match the mapping names in setupChart.
     */
    private class CustomDataEntry extends ValueDataEntry {

        CustomDataEntry(String x, Number value, Number value2, Number value3) {
            super(x, value);
            setValue("value2", value2);
            setValue("value3", value3);
        }

    }

    /**
     * Turns each timestamp into chart text by dropping its last four characters, so a 23-character
     * stamp keeps its first 19.
     */
    private List<String> getTimeList() {
        List<String> timeList = new ArrayList<>();
        for (int i = 0; i < dtTime.length(); i++) {
            try {
                int condition = dtTime.get(i).toString().length();
                String time = dtTime.get(i).toString().substring(0, condition - 4);
                timeList.add(time);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return timeList;
    }

    /**
     * Copies each speed as text; getString converts the stored integers, so the value 42 becomes
     * the text 42.
     */
    private List<String> getSpeedList() {
        List<String> speedList = new ArrayList<>();

        for (int i = 0; i < speed.length(); i++) {
            try {
                speedList.add(speed.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return speedList;
    }

    /**
     * Builds a URL-style query string for the same report: company and vehicle ids, a from/to
     * window chosen by the preset flags, fixed rtime and freq values, then the optional filters,
     * the vehicle name and the timezone offset. Minutes are not zero-padded, so 14:05 is sent as
     * 14:5.
     */
    public String GetQueryString() {
        StringBuilder queryString = new StringBuilder();
        queryString.append("cid=");
        queryString.append(myvehicleInfo.getCompanyId());
        queryString.append("&");
        queryString.append("vehicleid=");
        queryString.append(myvehicleInfo.getVehicleWebID());

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        fminOne = hour + ":" + minute;
        // 24-hour preset: from is yesterday at the current clock time, from
        // getYesterdayDateString(-1) in yyyy-MM-dd HH:mm:ss form, and to is today in dd/MM/yyyy
        // form. Both carry the current time as fmin and tmin.
        if (is24Hr) {
            queryString.append("&");
            queryString.append("fdate=");
            queryString.append(getYesterdayDateString(-1));
            queryString.append("&fmin=" + fminOne);
            queryString.append("&");
            queryString.append("tdate=");
            queryString.append(getCurrentDate());
            queryString.append("&tmin=" + fminOne);
        } else if (isSevenDay) {
            Calendar c = Calendar.getInstance();
            Date c_date = c.getTime();
            c.add(Calendar.HOUR, -12);
            Date l_date = c.getTime();
            queryString.append("&");
            queryString.append("fdate=");
            queryString.append(getFormattedDate(l_date));
            queryString.append("&fmin=" + getFormattedTime(l_date));
            queryString.append("&");
            queryString.append("tdate=");
            queryString.append(getFormattedDate(c_date));
            queryString.append("&tmin=" + getFormattedTime(c_date));
        } else if (isOneMonth) {
            if (hour >= 6) {
                hour = hour - 6;
            } else {
                hour = 6;
            }
            String fromTime = hour + ":" + minute;
            queryString.append("&");
            queryString.append("fdate=");
            queryString.append(getCurrentDate());
            queryString.append("&fmin=" + fromTime);
            queryString.append("&");
            queryString.append("tdate=");
            queryString.append(getCurrentDate());
            queryString.append("&tmin=" + fminOne);
        } else {
            queryString.append("&");
            queryString.append("fdate=");
            queryString.append(date_to_str(fromDate, "dd/MM/yyyy"));
            queryString.append("&fmin=" + fmin);
            queryString.append("&");
            queryString.append("tdate=");
            queryString.append(date_to_str(toDate, "dd/MM/yyyy"));
            queryString.append("&tmin=" + tmin);
        }
        LogUtils.debug("strings", String.valueOf(queryString));
        // rtime and freq are sent with fixed values on every request.
        queryString.append("&");
        queryString.append("rtime=10&freq=2");

        String stoppages = etStoppage.getText().toString().trim();
        String overSpeed = etOverspeed.getText().toString().trim();

        // The stoppage field holds minutes and is sent in seconds, so 10 becomes stoppage=600.
        if (!stoppages.equals("")) {
            queryString.append("&");
            queryString.append("cbstoppage=true");
            int stoppageTime = Integer.parseInt(stoppages) * 60;
            queryString.append("&");
            stoppages = "stoppage=" + (stoppages.equals("") ? "600" : stoppageTime);
            queryString.append(stoppages);
        }
        // Over-speed is sent as typed, together with its cboverspeed flag.
        if (!overSpeed.equals("")) {
            queryString.append("&");
            queryString.append("cboverspeed=true");
            queryString.append("&");
            overSpeed = "overspeed=" + (overSpeed.equals("") ? "60" : overSpeed);
            queryString.append(overSpeed);
        }
        // Each selected option chip adds its own true flag; location also adds location=4.
        if (isLocation) {
            queryString.append("&");
            queryString.append("cbLocation=true");
            queryString.append("&");
            queryString.append("location=4");
        }
        if (isLocality) {
            queryString.append("&");
            queryString.append("cblocality=true");

        }
        if (isSite) {
            queryString.append("&");
            queryString.append("cbsite=true");

        }
        if (isRouteDevAll) {
            queryString.append("&");
            queryString.append("cbrouteall=true");

        }
        if (isRouteDevAssign) {
            queryString.append("&");
            queryString.append("cbroutespc=true");

        }
        if (isNotReachable) {
            queryString.append("&");
            queryString.append("cbnotreach=true");

        }
        if (isRestrictedRoute) {
            queryString.append("&");
            queryString.append("cbrouterst=true");

        }
        // Spaces in the vehicle name become @@, so Truck 12 is sent as Truck@@12.
        queryString.append("&");
        queryString.append("vehicle=");
        queryString.append(myvehicleInfo.getVehicleName().replaceAll(" ", "@@"));
        queryString.append("&");
        queryString.append("tzone=");
        // The offset comes from Utility for the current context, so the server can read the window
        // in device time.
        queryString.append(Utility.getCurrentTimezoneOffset(getContext()));

        return queryString.toString();
    }

    /**
     * Builds the JSON body posted by GetEventDataProcess. Unlike GetQueryString, stoppage stays in
     * minutes, and only the location, site, route-assigned and not-reachable options are included.
     * fdate and tdate come from utils helpers for the presets, or from the picked dates formatted
     * as yyyy-MM-dd HH:mm:ss.
     */
    public JSONObject getRequestParamString() {
        JSONObject param = new JSONObject();

        try {
            param.put("reporttype", "routemap");
            param.put("vid", myvehicleInfo.getVehicleWebID());
            param.put("freq", 2);

            String stoppages = etStoppage.getText().toString().trim();
            String overSpeed = etOverspeed.getText().toString().trim();
            // An empty field leaves out both the flag and the value, so the server gets no
            // stoppage filter.
            if (!stoppages.equals("")) {
                param.put("cbstoppage", 1);
                int stoppageTime = Integer.parseInt(stoppages);
                param.put("stoppage", (stoppages.equals("") ? "600" : stoppageTime));
            }
            if (!overSpeed.equals("")) {
                param.put("cboverspeed", 1);
                param.put("overspeed", (overSpeed.equals("") ? "60" : overSpeed));
            }

            if (isLocation) {
                param.put("cbLocation", 1);
                param.put("location", 4);
            }
            if (isSite) {
                param.put("cbsite", 1);
            }
            if (isRouteDevAssign) {
                param.put("cbroutespc", 1);
            }
            if (isNotReachable) {
                param.put("cbnotreach", 1);
            }

            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minute = calendar.get(Calendar.MINUTE);
            fminOne = hour + ":" + minute;
            // The 24-hour preset spans the previous day to now; the seven-day and one-month
            // presets pass -12 and -6 hours to utils.getPreviousHours.
            if (is24Hr) {
                param.put("fdate", utils.getPreviousDate(-1));
                param.put("tdate", utils.getTodayDate());
            } else if (isSevenDay) {
                param.put("fdate", utils.getPreviousHours(-12));
                param.put("tdate", utils.getTodayDate());
            } else if (isOneMonth) {
                param.put("fdate", utils.getPreviousHours(-6));
                param.put("tdate", utils.getTodayDate());
            } else {
                param.put("fdate", date_to_str(intToDate(toMin, toHour, fromStartDay, fromStartMonth, fromStartYear), "yyyy-MM-dd HH:mm:ss"));
                param.put("tdate", date_to_str(intToDate(fromMin, fromHour, startDay, startMonth, startYear), "yyyy-MM-dd HH:mm:ss"));
            }
        } catch (JSONException ex) {

        }
        // If a put throws, the fields added before it are still returned.
        return param;
    }

    /**
     * Starts a report fetch; the progress dialog created in initializations must already exist. A
     * worker thread posts the JSON from getRequestParamString with the stored auth token and reads
     * the whole reply. On success it rebuilds the parallel arrays and resets curidx and totLats,
     * then sends one message to customHandler.
     */
    public void GetEventDataProcess() {
        // Hides the soft keyboard before the blocking dialog appears.
        HideTheKeyboard();
        getActivity().setProgressBarIndeterminateVisibility(true);
        process.setIndeterminate(true);
        process.setCancelable(false);
        process.setMessage(" Please Wait...");
        process.show();
        // The network work runs off the main thread; afterwards only customHandler touches the UI.
        getEventListThread = new Thread() {
            public void run() {
                StringBuilder replyJSON = new StringBuilder();
                Message msg = new Message();
                try {
                    URL url = new URL(Axestrack.FVTS_BASE_URL + "reports/company/eventroutemap");
                    LogUtils.debug(RouteMapperFragment.class.getSimpleName(), "url>>>" + url.toString());
                    HttpURLConnection httpConnection = (HttpURLConnection) url.openConnection();
                    httpConnection.setRequestMethod("POST");
                    httpConnection.setDoOutput(true);
                    httpConnection.setRequestProperty("Content-Type", "application/json");
                    // The auth token from AxesTrackApplication goes in a header, and the filter
                    // body goes as UTF-8 JSON.
                    httpConnection.setRequestProperty("AuthToken", AxesTrackApplication.getAuthToken(context));
                    String request = (getRequestParamString().toString());
                    LogUtils.debug(RouteMapperFragment.class.getSimpleName(), "request>>> " + request);
                    OutputStream os = httpConnection.getOutputStream();
                    OutputStreamWriter writer = new OutputStreamWriter(os, "UTF-8");
                    writer.write(request);
                    writer.flush();
                    writer.close();
                    // getInputStream throws for error status codes, which lands in the catch below
                    // and leaves replyJSON empty.
                    int responseCode = httpConnection.getResponseCode();
                    BufferedReader responseReader = new BufferedReader(new InputStreamReader(httpConnection.getInputStream()));
                    String line;

                    while ((line = responseReader.readLine()) != null) {
                        replyJSON.append(line);
                    }
                    try {
                        responseReader.close();
                        responseReader = null;
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }
                } catch (Exception ex) {
                    // Failures here are only logged; the parse step below then sees an empty or
                    // partial reply.
                    ex.printStackTrace();
                }
                try {
                    String responseJ = replyJSON.toString();
                    // An empty reply is not valid JSON, so a failed request ends in the
                    // JSONException branch with the generic error message.
                    JSONObject jObj = new JSONObject(responseJ);
                    LogUtils.debug(RouteMapperFragment.class.getSimpleName(), "response>>> " + replyJSON);
                    // A false success flag is reported as no data for the chosen criteria.
                    if (!jObj.getBoolean("success")) {
                        msg.obj = "No data found for this search criteria";
                        msg.arg1 = 0;
                    } else {
                        // data arrives as a JSON string holding an array, so it is parsed a second
                        // time.
                        String d = jObj.getString("data");
                        JSONArray data = new JSONArray(d);
                        LogUtils.debug(RouteMapperFragment.class.getSimpleName(), "data>>> " + data);
                        if (data.length() == 0) {
                            msg.obj = "No data found for this search criteria";
                            msg.arg1 = 0;
                        }

                        // Fresh arrays replace the old ones as a set, so a route from an earlier
                        // fetch is not mixed with the new one.
                        events = new JSONArray();
                        lats = new JSONArray();
                        lngts = new JSONArray();
                        messages = new JSONArray();
                        dtTime = new JSONArray();
                        speed = new JSONArray();
                        kms = new JSONArray();
                        // Each record fills one slot of every array, keeping them aligned; events
                        // gets 1 when msg has text and 0 otherwise.
                        for (int i = 0; i < data.length(); i++) {
                            JSONObject jsonChildNode = data.getJSONObject(i);
                            lats.put(jsonChildNode.getDouble("lat"));
                            lngts.put(jsonChildNode.getDouble("lngt"));
                            messages.put(jsonChildNode.getString("msg"));
                            dtTime.put(jsonChildNode.getString("dt"));
                            speed.put(jsonChildNode.getInt("spd"));
                            kms.put(jsonChildNode.getInt("km"));
                            events.put((jsonChildNode.getString("msg").isEmpty()) ? 0 : 1);

                        }
                        // The playback runnables read these fields on the main thread; they are
                        // set before the message is sent.
                        curidx = 0;
                        totLats = lats.length();
                        Log.d("RouteMapper =>","Fetched data from server  >> "+totLats);
                        msg.arg1 = 1;    //it is used to control via map updation handler
                        double lat = Double.parseDouble(lats.get(curidx).toString());
                        double lng = Double.parseDouble(lngts.get(curidx).toString());
                        LatLng latLng = new LatLng(lat, lng);
                    }
                    // One message reaches customHandler per fetch, sent either from here or from
                    // the catch.
                    customHandler.sendMessage(msg);
                } catch (JSONException ex) {
                    msg.obj = "Exception Occured while fetching the data!";
                    msg.arg1 = 0;
                    ex.printStackTrace();
                    customHandler.sendMessage(msg);
                }
            }
        };
        getEventListThread.start();

    }

    /**
     * Switches between playback mode (true) and the filter form (false). Pending playback steps
     * are cancelled in both directions, so the route never keeps drawing behind the form. Playback
     * mode also closes the progress dialog and clears the map, and any exception is shown as a
     * toast.
     */
    void showhidepanel(boolean shouldPlay) {
        try {
            LinearLayout container = view.findViewById(R.id.llContainer);
            RelativeLayout map = view.findViewById(R.id.divmap);
            customHandler.removeCallbacks(updateTimerThread);
            if (shouldPlay) {
                getActivity().setProgressBarIndeterminateVisibility(false);
                if (process.isShowing()) {
                    process.cancel();
                }
                if (gMap != null) {
                    gMap.clear();
                }
                container.setVisibility(View.GONE);
                maptype.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                play.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);
                // Same chart-button visibility rule as in the map-type overlay.
                if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                    chart.setVisibility(View.VISIBLE);
                }

            } else {
                container.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                maptype.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                toolbar.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sets up the map once onMapReady has it: normal map type and a custom info window for every
     * marker. If the map is null, the only effect is a toast.
     */
    void SetMap() {

        if (null == gMap) {
            if (null == gMap) {
                Toast.makeText(getActivity(), "Sorry Unable To Load Route Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
            } else {
                gMap.clear();
            }
        } else {
            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            gMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

                @Override
                public android.view.View getInfoWindow(Marker marker) {

                    View v = null;

                    try {

                        LayoutInflater infalInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                        v = infalInflater.inflate(R.layout.view_custom_marker_new, null);


                        TextView tv = v.findViewById(R.id.title);

                        TextView loc = v.findViewById(R.id.loc);
                        ImageView imagealert = v.findViewById(R.id.imagealert);
                        CardView inner_card=v.findViewById(R.id.inner_card);
                        utils.setDrawable(getActivity(), imagealert, R.drawable.switch50);
                        // Theme 0 uses dark card and light text colours, and the other theme uses
                        // the reverse. Both keep the highlighted title colour for user type 2
                        // outside dealer login.
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            inner_card.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                            loc.setTextColor(Color.parseColor("#ffffff"));
                            tv.setTextColor(Color.parseColor("#ffffff"));
                            if (AxesTrackApplication.getUserType(context).equals("2") && (AxesTrackApplication.getLoginType(context) != utils.DEALER)) {
                                tv.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        } else {
                            inner_card.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                            tv.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                            loc.setTextColor(Color.parseColor("#193761"));
                            tv.setTextColor(Color.parseColor("#ffffff"));
                            if (AxesTrackApplication.getUserType(context).equals("2") && (AxesTrackApplication.getLoginType(context) != utils.DEALER)) {
                                tv.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        }
                        tv.setText(myvehicleInfo.getVehicleName());

                        // A marker without a title hides the location line; otherwise title and
                        // snippet are joined with And, the reverse of the split in the playback
                        // code.
                        if (marker.getTitle() != null) {
                            loc.setText(marker.getTitle() + " And " + marker.getSnippet());
                        } else {
                            loc.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        LogUtils.debug("exc",String.valueOf(e.getMessage()));

                    }
                    return v;

                }

                @Override
                public View getInfoContents(Marker marker) {
                    // The map calls this only when getInfoWindow returns null, for example after
                    // an exception there.
                    return null;
                }
            });
        }
    }

    /**
     * Starts or resumes playback. A finished route is rewound to index 0 and the map cleared;
     * otherwise the cursor is kept. The host gets the point count for its seekbar, and the first
     * step runs after one delay.
     */
    public void StartMap() {
        if (curidx >= totLats) {  //if map is finished to draw
            curidx = 0;
            gMap.clear();
        }
        LogUtils.debug(RouteMapperFragment.class.getSimpleName(), "totLats>> " + totLats);
        Home.getActivityInstance().addPointsInSeekbar(totLats);
        customHandler.postDelayed(updateTimerThread, routeMapperSpeed);
    }

    /**
     * Pauses by dropping the pending step; curidx is kept so Resume can continue.
     */
    public void StopMap() {
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Formats with English month names whatever the device locale, so the MMM labels read the same
     * on every device.
     */
    public static String date_to_str(java.util.Date d, String format) {
        SimpleDateFormat fmti = new SimpleDateFormat(format, Locale.ENGLISH);
        return (fmti.format(d));
    }

    /**
     * month is zero-based as in Calendar, so January is 0, and the time is midnight.
     */
    @SuppressWarnings("deprecation")
    public static java.util.Date mdy_to_date(int day, int month, int year) {
        return (new GregorianCalendar(year, month, day).getTime());
    }

    /**
     * Same as mdy_to_date but with hour and minute; month is still zero-based.
     */
    @SuppressWarnings("deprecation")
    public static java.util.Date intToDate(int minute, int hour, int day, int month, int year) {
        return (new GregorianCalendar(year, month, day, hour, minute).getTime());
    }

    /**
     * Does nothing when no view has focus, since the window token comes from the focused view.
     */
    private void HideTheKeyboard() {
        View view = getActivity().getCurrentFocus();

        if (null != view) {
            InputMethodManager input_manager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            input_manager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * The map arrives asynchronously after initializations requests it; until then gMap is null.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        gMap = googleMap;
        SetMap();
        if (gMap == null) {
            Toast.makeText(getActivity(), "Unable To Create The Map!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Requests the map, gives the preset and option chips their unselected look for the current
     * theme, and makes the labels bold. It also loads the saved MapsModel and creates the progress
     * dialog that GetEventDataProcess and showhidepanel use.
     */
    private void initializations() {

        // Initialise the FragmentManager:
        FragmentManager fm = getFragmentManager();

        // Initialise the Fragment:
        SupportMapFragment sampleInfoFragment = (SupportMapFragment) fm.findFragmentById(R.id.map_routemapper);

        // GoogleMap asynchronous state callback:
        sampleInfoFragment.getMapAsync(this);
        // Theme 0 uses the black chip drawables and the other theme the grey and white ones,
        // matching the unselected states that onClick restores.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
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
        // Padding is set after the backgrounds because a background drawable can replace a view's
        // padding with its own.
        ll24Hr.setPadding(40, 40, 40, 40);
        llSevendays.setPadding(40, 40, 40, 40);
        llOneMonth.setPadding(40, 40, 40, 40);
        tvLocation.setPadding(00, 25, 00, 25);
        tvLocality.setPadding(00, 25, 00, 25);
        tvSite.setPadding(00, 25, 00, 25);
        tvRouteDevAll.setPadding(00, 25, 00, 25);
        tvRouteDevAssign.setPadding(00, 25, 00, 25);
        tvNotReachable.setPadding(00, 25, 00, 25);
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

        // Keeps the keyboard closed when the form first appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        context = this.getActivity().getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        getActivity().setProgressBarIndeterminateVisibility(false);

        // Reads the MapsModel saved as JSON under MyObject; when nothing is saved the string is
        // empty and Gson returns null.
        SharedPreferences sharedPrefences = Utility.GetSharedPreferences(getActivity());
        Gson gson = new Gson();
        String json = sharedPrefences.getString("MyObject", "");
        LogUtils.debug("VehicleList", "json ?" + json);
        object = gson.fromJson(json, MapsModel.class);
        LogUtils.debug("EventViewer", "Object ? " + object);
        // Created once here and reused for each fetch; GetEventDataProcess sets its message again
        // before showing it.
        process = new ProgressDialog(getActivity());
        process.setCancelable(false);
        process.setIndeterminate(true);
        process.setMessage("Please Wait for getting data");
    }

    /**
     * The toolbar back arrow hands off to the activity's back handling.
     */
    private void setUpToolBar() {
        // Set the support Toolbar View:

        toolbar = view.findViewById(R.id.toolbar);
        Drawable backtoolbar = getResources().getDrawable(R.drawable.backtoolbar);
        toolbar.setNavigationIcon(backtoolbar);

        toolbar.setNavigationOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
    }

    /**
     * All filter views share the onClick below, which switches on the view id.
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

    /**
     * Handles filter taps. The three presets act like radio buttons that can be cleared: picking
     * one clears the other two, and tapping the selected one clears it. Option chips flip their
     * own flag and look. View Report fetches when a preset is active or both custom dates exist,
     * and otherwise asks for the missing date.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_24_hr:
                // Selecting highlights this preset and resets the other two. Deselecting resets
                // only this one, which leaves no preset active, so the custom range applies.
                if (!is24Hr) {
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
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
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        ll24Hr.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                // Reapplied after the background change, which can reset padding.
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;

            // Custom mode clears all presets and replaces the preset card with the date and time
            // card.
            case R.id.ll_custom:
                if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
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

            // Opens the From date picker, which then opens a time picker.
            case R.id.ll_from_date:
                showDatePickerFrom();
                break;

            // Same toggle pattern as the 24-hour preset.
            case R.id.ll_one_month:
                if (!isOneMonth) {
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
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
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llOneMonth.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;

            case R.id.ll_seven_days:
                if (!isSevenDay) {
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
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
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_black));
                    } else {
                        llSevendays.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_graytranparent));
                    }
                }
                ll24Hr.setPadding(40, 40, 40, 40);
                llSevendays.setPadding(40, 40, 40, 40);
                llOneMonth.setPadding(40, 40, 40, 40);
                break;

            case R.id.ll_to_date:
                showDatePickerTo();
                break;

            // A selected chip uses the highlighted drawable with white text in both themes; a
            // deselected one returns to the theme's plain look.
            case R.id.site:
                if (!isSite) {
                    tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isSite = true;
                    tvSite.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isSite = false;
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        tvSite.setTextColor(getResources().getColor(R.color.white));
                        tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvSite.setTextColor(getResources().getColor(R.color.grayfilter));

                        tvSite.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvSite.setPadding(00, 25, 00, 25);
                break;

            case R.id.tv_locality:
                if (!isLocality) {
                    tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isLocality = true;
                    tvLocality.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isLocality = false;
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        tvLocality.setTextColor(getResources().getColor(R.color.white));
                        tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvLocality.setTextColor(getResources().getColor(R.color.grayfilter));

                        tvLocality.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvLocality.setPadding(00, 25, 00, 25);
                break;

            case R.id.tv_location:
                if (!isLocation) {
                    tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isLocation = true;
                    tvLocation.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isLocation = false;
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        tvLocation.setTextColor(getResources().getColor(R.color.white));
                        tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvLocation.setTextColor(getResources().getColor(R.color.grayfilter));

                        tvLocation.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvLocation.setPadding(00, 25, 00, 25);
                break;

            case R.id.tv_not_reachable:
                if (!isNotReachable) {
                    tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isNotReachable = true;
                    tvNotReachable.setTextColor(getResources().getColor(R.color.white));
                } else {
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        tvNotReachable.setTextColor(getResources().getColor(R.color.white));
                        tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvNotReachable.setTextColor(getResources().getColor(R.color.grayfilter));

                        tvNotReachable.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                    isNotReachable = false;
                }
                tvNotReachable.setPadding(00, 25, 00, 25);
                break;
            // Same toggle pattern as the other option chips; this chip's padding is wider than the
            // rest.
            case R.id.tv_restricted_route:
                if (!isRestrictedRoute) {
                    tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRestrictedRoute = true;
                    tvRestrictedRoute.setTextColor(getResources().getColor(R.color.white));
                } else {
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        tvRestrictedRoute.setTextColor(getResources().getColor(R.color.white));
                        tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRestrictedRoute.setTextColor(getResources().getColor(R.color.grayfilter));

                        tvRestrictedRoute.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                    isRestrictedRoute = false;
                }
                tvRestrictedRoute.setPadding(50, 30, 50, 30);
                break;
            case R.id.tv_route_dev_all:
                if (!isRouteDevAll) {
                    tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRouteDevAll = true;
                    tvRouteDevAll.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isRouteDevAll = false;
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        tvRouteDevAll.setTextColor(getResources().getColor(R.color.white));
                        tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRouteDevAll.setTextColor(getResources().getColor(R.color.grayfilter));

                        tvRouteDevAll.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvRouteDevAll.setPadding(00, 25, 00, 25);
                break;
            case R.id.tv_route_dev_assign:
                if (!isRouteDevAssign) {
                    tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_new_card_light));
                    isRouteDevAssign = true;
                    tvRouteDevAssign.setTextColor(getResources().getColor(R.color.white));
                } else {
                    isRouteDevAssign = false;
                    if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
                        tvRouteDevAssign.setTextColor(getResources().getColor(R.color.white));
                        tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_shape_inner_blackone));
                    } else {
                        tvRouteDevAssign.setTextColor(getResources().getColor(R.color.grayfilter));

                        tvRouteDevAssign.setBackgroundDrawable(getResources().getDrawable(R.drawable.rounded_inner_white));
                    }
                }
                tvRouteDevAssign.setPadding(00, 25, 00, 25);
                break;

            // Presets need no dates; the custom range needs both, and each toast names the missing
            // bound.
            case R.id.tv_view_report:
                if (is24Hr) {
                    GetEventDataProcess();
                } else if (isSevenDay) {
                    GetEventDataProcess();
                } else if (isOneMonth) {
                    GetEventDataProcess();
                } else if (toDate != null && fromDate != null) {
                    GetEventDataProcess();
                } else if (toDate == null && fromDate == null) {
                    Toast.makeText(context, "Please enter valid From Date and To Date", Toast.LENGTH_SHORT).show();
                } else if (toDate == null) {
                    Toast.makeText(context, "Please enter valid To Date", Toast.LENGTH_SHORT).show();
                } else if (fromDate == null) {
                    Toast.makeText(context, "Please enter valid From Date", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Marks the To side before showing the picker, because StartDatePicker reads selectionType to
     * choose its starting date and the fields it writes.
     */
    private void showDatePickerTo() {
        HideTheKeyboard();
        selectionType = 2;
        DialogFragment newFragment = new StartDatePicker();
        newFragment.show(getActivity().getFragmentManager(), "end_date_picker");
    }

    /**
     * Marks the From side; the tag only names the dialog in the activity's fragment manager.
     */
    private void showDatePickerFrom() {
        HideTheKeyboard();
        selectionType = 1;
        DialogFragment newFragment = new StartDatePicker();
        newFragment.show(getActivity().getFragmentManager(), "start_date_picker");
    }

    /**
     * Binds every form view, then sets the default custom range: From is yesterday and To is the
     * date captured at class load, both showing the current hour and minute, and the four time
     * fields start with those values.
     */
    private void getIds(View view) {
        firstCard = view.findViewById(R.id.cv_top);
        timeCard = view.findViewById(R.id.cv_time);
        vehicle_name = view.findViewById(R.id.vehicle_name);
        ll24Hr = view.findViewById(R.id.ll_24_hr);
        llSevendays = view.findViewById(R.id.ll_seven_days);
        llOneMonth = view.findViewById(R.id.ll_one_month);
        llCustom = view.findViewById(R.id.ll_custom);
        llFromDate = view.findViewById(R.id.ll_from_date);
        llToDate = view.findViewById(R.id.ll_to_date);
        etStoppage = view.findViewById(R.id.et_stoppage);
        etOverspeed = view.findViewById(R.id.et_overspeed);
        tvFromDateMonthe = view.findViewById(R.id.tv_from_date_monthe);
        tvFromYear = view.findViewById(R.id.tv_from_year);
        tvFromHr = view.findViewById(R.id.tv_from_hr);
        tvFromMin = view.findViewById(R.id.tv_from_min);
        tvToDateMonth = view.findViewById(R.id.tv_to_date_month);
        tvToYear = view.findViewById(R.id.tv_to_year);
        tvToHr = view.findViewById(R.id.tv_to_hr);
        tvToMin = view.findViewById(R.id.tv_to_min);
        tvLocation = view.findViewById(R.id.tv_location);
        tvLocality = view.findViewById(R.id.tv_locality);
        tvSite = view.findViewById(R.id.site);
        tvRouteDevAll = view.findViewById(R.id.tv_route_dev_all);
        tvRouteDevAssign = view.findViewById(R.id.tv_route_dev_assign);
        tvNotReachable = view.findViewById(R.id.tv_not_reachable);
        tvRestrictedRoute = view.findViewById(R.id.tv_restricted_route);
        tv24 = view.findViewById(R.id.tv_24);
        tv07 = view.findViewById(R.id.tv_07);
        tv01 = view.findViewById(R.id.tv_01);
        tvHr = view.findViewById(R.id.tv_hr);
        tvDays = view.findViewById(R.id.tv_days);
        tvMonth = view.findViewById(R.id.tv_month);
        tvPlus = view.findViewById(R.id.tv_plus);
        tvAdd = view.findViewById(R.id.tv_add);
        tvCustom = view.findViewById(R.id.tv_custom);
        tvTitleFrom = view.findViewById(R.id.tvTitleFrom);
        tvTitleTo = view.findViewById(R.id.tvTitleTo);
        tvTitleHr = view.findViewById(R.id.tvTitleHr);
        tvTitleMinute = view.findViewById(R.id.tvTitleMinute);
        tvTitleToHr = view.findViewById(R.id.tvTitleToHr);
        tvTitleToMin = view.findViewById(R.id.tvTitleToMin);
        tvTitleStoppage = view.findViewById(R.id.tvTitleStoppage);
        tvTitleOverSpeed = view.findViewById(R.id.tvTitleOverSpeed);
        tvTitlemin = view.findViewById(R.id.tvTitlemin);
        tvTitleKmph = view.findViewById(R.id.tvTitleKmph);
        tvViewReport = view.findViewById(R.id.tv_view_report);

        Calendar calendar = Calendar.getInstance();
        Date c = new Date();
        calendar.setTime(c);
        // Moves back one day; DAY_OF_YEAR rolls over month and year boundaries.
        calendar.add(Calendar.DAY_OF_YEAR, -1);
        fromStartYear = calendar.get(Calendar.YEAR);
        fromStartMonth = calendar.get(Calendar.MONTH);
        fromStartDay = calendar.get(Calendar.DAY_OF_MONTH);
        fromDate = mdy_to_date(fromStartDay, fromStartMonth, fromStartYear);
        String fd = date_to_str(fromDate, "dd MMM");
        tvFromDateMonthe.setText(fd);
        tvFromYear.setText(" " + fromStartYear);
        toDate = mdy_to_date(startDay, startMonth, startYear);
        String frh = date_to_str(toDate, "dd MMM");
        // Hour and minute come from the shifted calendar, which keeps the current clock time, so
        // From and To default to the same time of day.
        String sth = date_to_str(calendar.getTime(), "HH");
        String stm = date_to_str(calendar.getTime(), "mm");
        tvToDateMonth.setText(frh);
        tvToYear.setText(" " + startYear);
        tvToHr.setText("" + sth);
        tvToMin.setText("" + stm);
        tvFromHr.setText("" + sth);
        tvFromMin.setText("" + stm);
        // Sets both time pairs so getRequestParamString has valid hours and minutes before any
        // time is picked.
        toMin = Integer.parseInt(stm);
        fromMin = Integer.parseInt(stm);
        toHour = Integer.parseInt(sth);
        fromHour = Integer.parseInt(sth);
    }

    /**
     * Same theme-based layout choice as onCreateView.
     */
    private View setLayout(LayoutInflater inflater, ViewGroup container) {
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            return inflater.inflate(R.layout.activity_routemapper, container, false);

        } else {
            return inflater.inflate(R.layout.route_mapper_light_layout, container, false);

        }
    }

    /**
     * Today as dd/MM/yyyy in the device's default locale.
     */
    private String getCurrentDate() {
        Calendar cal = Calendar.getInstance();
        Format dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(cal.getTime());
    }

    /**
     * The current time moved by the given hours and minutes, formatted yyyy-MM-dd HH:mm:ss;
     * negative values move backwards.
     */
    private String getCurrentDateTime(int hours, int minutes) {
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.HOUR, hours);
        calendar.add(Calendar.MINUTE, minutes);
        return formatter.format(calendar.getTime());
    }

    /**
     * Date part as dd/MM/yyyy; it is paired with getFormattedTime for the seven-day window.
     */
    private String getFormattedDate(Date date) {
        Format dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        return dateFormat.format(date);
    }

    /**
     * Full timestamp in the same yyyy-MM-dd HH:mm:ss form used by getYesterdayDateString.
     */
    private String getPlayBackFormattedDate(Date date) {
        Format dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return dateFormat.format(date);
    }

    /**
     * Zero-padded 24-hour time, so 9:05 becomes 09:05, unlike the H:m strings built elsewhere.
     */
    private String getFormattedTime(Date date) {
        Format dateFormat = new SimpleDateFormat("HH:mm");
        return dateFormat.format(date);
    }

    /**
     * Now moved by day days, so -1 gives the same clock time yesterday.
     */
    private String getYesterdayDateString(int day) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DATE, day);
        return dateFormat.format(cal.getTime());
    }

    /**
     * Date picker shared by both sides. Being static, it cannot reach the fragment instance, so it
     * reads and writes the static date fields and labels, then opens the time picker with the same
     * selectionType.
     */
    public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        public @NonNull
        Dialog onCreateDialog(Bundle savedInstanceState) {


            // Opens on the current From date for selection 1 and on the To date otherwise.
            switch (selectionType) {
                case 1:

                    return new DatePickerDialog(getActivity(), this, fromStartYear, fromStartMonth, fromStartDay);

                default:

                    return new DatePickerDialog(getActivity(), this, startYear, startMonth, startDay);
            }
        }


        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Stores the picked date at midnight in the matching static fields and updates its
            // labels; the picker's month is zero-based.
            switch (selectionType) {
                case 1:


                    fromStartYear = year;
                    fromStartMonth = month;
                    fromStartDay = day;
                    fromDate = mdy_to_date(day, month, year);
                    String date = date_to_str(fromDate, "dd MMM");
                    tvFromDateMonthe.setText(date);
                    tvFromYear.setText(" " + fromStartYear);
                    break;
                case 2:

                    startYear = year;
                    startMonth = month;
                    startDay = day;
                    toDate = mdy_to_date(day, month, year);
                    String date1 = date_to_str(toDate, "dd MMM");
                    tvToDateMonth.setText(date1);
                    tvToYear.setText(" " + startYear);
                    break;
            }
            // The time picker keeps its own copy of selectionType, so a later change to the static
            // field does not affect it.
            DialogFragment newFragment = new TimePickerFragment1().setselectiontype(selectionType);
            newFragment.show(getFragmentManager(), "time");
        }
    }

    /**
     * Time picker that completes a date pick; it opens on the current time in 12-hour mode.
     */
    public static class TimePickerFragment1 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

        private int selectiontype;

        @NonNull
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int minutes = calendar.get(Calendar.MINUTE);
            return new TimePickerDialog(getActivity(), this, hour, minutes, false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            LogUtils.debug("selectiontype", "" + selectiontype);
            // Selection 1 stores the From time in toHour/toMin and fmin, and selection 2 stores
            // the To time in fromHour/fromMin and tmin. Labels pad minutes below 10, so 9:05 shows
            // 05 while fmin holds 9:5. Any other value changes nothing.
            switch (selectiontype) {

                case 1:
                    toMin = minute;
                    toHour = hourOfDay;
                    fmin = hourOfDay + ":" + minute;
                    LogUtils.debug("fmin = ", fmin);
                    tvFromHr.setText("" + hourOfDay);
                    if (minute < 10) {
                        tvFromMin.setText("0" + minute);
                    } else {
                        tvFromMin.setText("" + minute);
                    }
                    break;
                case 2:
                    fromMin = minute;
                    fromHour = hourOfDay;
                    tmin = hourOfDay + ":" + minute;
                    LogUtils.debug("tmin = ", tmin);
                    tvToHr.setText("" + hourOfDay);
                    if (minute < 10) {
                        tvToMin.setText("0" + minute);
                    } else {
                        tvToMin.setText("" + minute);
                    }
                    break;
            }


        }

        /**
         * Returns this so creating and setting up the picker fit in one expression.
         */
        public TimePickerFragment1 setselectiontype(int selectiontype) {
            this.selectiontype = selectiontype;
            return this;
        }
    }

    /**
     * Lets the host set the playback delay in milliseconds; the next posted step uses it.
     */
    public void updateRouteMapperSpeed(int speed) {
        this.routeMapperSpeed = speed;
    }


}
