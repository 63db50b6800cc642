/*
 * Lets the user pick a from/to date and time plus event filters, fetches a vehicle's recorded
 * route from the server, and replays it point by point on an osmdroid map. The picker dialogs
 * write the chosen dates and times into static fields, and GetQueryString turns them and the
 * checkboxes into the request. A background thread in GetEventDataProcess downloads and parses the
 * JSON, then posts a Message to customHandler on the main thread. The handler swaps the filter
 * panel for the map, and the play button then drives upDateTimerThread, which re-posts itself on
 * the same handler to draw one step per delay. The four JSON arrays, curidx and totLats are the
 * state shared between the download thread, the handler and the replay.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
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
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

public class RouteMapperOsm extends FragmentActivity {

    /**
     * Parallel per-point arrays from the "lats", "lngts", "msg" and "events" keys of the response;
     * the same index in each describes one route point.
     */
    private JSONArray lats;
    private JSONArray lngts;
    private JSONArray messages;
    private JSONArray events;
    private MapView mapView;
    private Marker marker1 = null;
    private MapController mapController;
    private VehicleInfo myvehicleInfo;
    /**
     * Index of the next point the replay will draw; reset to 0 after each download and when a
     * finished replay is started again.
     */
    private int curidx = 0;
    /**
     * Number of points, taken from the length of lats alone; the replay stops once curidx reaches
     * it.
     */
    private int totLats = 0;
    /**
     * Delay in milliseconds between replay steps; 700 equals what the seek bar formula gives for
     * its starting progress of 16.
     */
    private int routeMapperSpeed = 700;

    public Thread getEventListThread;

    ProgressDialog process;

    /**
     * Static so the static picker fragments can read and write them without a reference to the
     * activity. selectionType is 1 for the From date and 2 for the To date; startYear, startMonth
     * and startDay seed the next date dialog.
     */
    public static int selectionType, startYear, startMonth, startDay;
    public static Date fromDate, toDate;
    /**
     * Times as "hour:minute" text, set by the time picker and sent unchanged as fmin and tmin in
     * the query.
     */
    private static String fmin, tmin;
    private static TextView fromtxt, totext, timefromtxt, timetotxt;
    private ImageView fromcal, tocal;

    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    View overlay;
    FloatingActionButton maptype, play, back, backmain;
    FrameLayout overlayout;
    private boolean isOverlayOpen;

    /**
     * Vehicle icon markers already placed, kept so each step can remove them before adding the
     * icon at the new position.
     */
    List<Marker> markers;

    public Context context;
    static Calendar c = Calendar.getInstance();

    static {
        // Seeds the first date dialog with today's date when the class loads; later picks
        // overwrite these values.
        startYear = c.get(Calendar.YEAR);
        startMonth = c.get(Calendar.MONTH);
        startDay = c.get(Calendar.DAY_OF_MONTH);
    }

    private String TAG = getClass().getSimpleName();
    /**
     * Receives the download result on the main thread. An arg1 of 0 means failure or no data, and
     * obj holds the text to show. Otherwise, when points exist, it swaps the filter panel for the
     * map (which also clears old overlays and stops a running replay) and centers on the first
     * point at zoom 15.
     */
    private Handler customHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.arg1 == 0) {
                setProgressBarIndeterminateVisibility(false);
                if (process != null || process.isShowing())
                    process.cancel();
                Utility.MessageBox((String) msg.obj, getBaseContext());
            } else if (totLats > 0) {
                showhidepanel(true);
                try {
                    double lati = Double.parseDouble(lats.get(0).toString());
                    double lngti = Double.parseDouble(lngts.get(0).toString());
                    GeoPoint latitude = new GeoPoint(lati, lngti);
                    mapController.setZoom(15);
                    mapController.animateTo(latitude);
                } catch (Exception ex) {
                    Utility.MessageBox(ex.toString(), context);
                }
            }
        }
    };

    /**
     * Replays one point per run and re-posts itself with the current routeMapperSpeed, so speed
     * changes apply from the next step. When curidx reaches totLats it puts the play button back
     * to Start and stops re-posting. lats, lngts, messages and events are read as parallel arrays indexed by
     * curidx; only lats sets the length.
     */
    private Runnable upDateTimerThread = new Runnable() {
        public void run() {
            if (curidx < totLats) {
                try {
                    double lati = Double.parseDouble(lats.get(curidx).toString());
                    double lngti = Double.parseDouble(lngts.get(curidx).toString());
                    LatLng latLng = new LatLng(lati, lngti);
                    int eventid = Integer.parseInt(events.get(curidx).toString());
                    String msgstr = messages.get(curidx).toString();
                    GeoPoint geoPoint = new GeoPoint(lati, lngti);
                    // Points with a positive event id get a pin that stays on the map while the
                    // vehicle icon moves on.
                    if (eventid > 0) {
                        String pos = "";
                        // Event text is split at its first "<br/>": the part before becomes the
                        // title and the rest becomes the snippet, with later breaks joined by "
                        // And ". For "Stop<br/>Main St<br/>Gate 2" the title is "Stop" and the
                        // snippet is "Main St And Gate 2". A break at position 0 leaves the text
                        // whole.
                        int index = msgstr.indexOf("<br/>");
                        if (index > 0) {
                            pos = msgstr.substring(index + 5);
                            pos = pos.replace("<br/>", " And ");
                            msgstr = msgstr.substring(0, index);
                        }
                        Marker startMarker = new Marker(mapView);
                        startMarker.setPosition(geoPoint);
                        startMarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));
                        startMarker.setTitle(msgstr);
                        startMarker.setSnippet(pos);
                        startMarker.showInfoWindow();
                        startMarker.setRotation(myvehicleInfo.getAngle());
                        startMarker.setAnchor(0.5f, 0.5f);
                        mapView.getOverlays().add(startMarker);
                        mapView.invalidate();
                    }

                    // The first point has no predecessor, so it draws no segment or vehicle icon;
                    // each later point adds a line from the previous point to this one.
                    if (curidx > 0) {
                        double prelati = Double.parseDouble(lats.get(curidx - 1).toString());
                        double prelngti = Double.parseDouble(lngts.get(curidx - 1).toString());
                        LatLng preLatLng = new LatLng(prelati, prelngti);
                        GeoPoint nextPoint = new GeoPoint(prelati, prelngti);
                        Polyline line = new Polyline();
                        ArrayList<GeoPoint> pointlist = new ArrayList<GeoPoint>();
                        pointlist.add(nextPoint);
                        pointlist.add(geoPoint);
                        line.setPoints(pointlist);
                        line.setWidth(2.5F);

                        if (mapView != null) {
                            // Removes every vehicle icon drawn so far so only the newest one is
                            // visible; pins and line segments are not in markers and remain.
                            mapView.getOverlays().removeAll(markers);
                            mapView.invalidate();
                        }

                        Marker startMarker = new Marker(mapView);
                        startMarker.setPosition(geoPoint);
                        startMarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), VehicleIcons.getIcon(myvehicleInfo.getVehtype(), myvehicleInfo)));
                        // Rotates the icon by the bearing from the previous point to this one, in
                        // degrees east of true north as returned by Location.bearingTo.
                        startMarker.setRotation(setTheBearingForLatLng(preLatLng, latLng));
                        mapView.getOverlays().add(startMarker);
                        markers.add(startMarker);

                        mapView.getOverlays().add(line);
                        mapView.invalidate();

                    }

                    // Keeps the current point centered, including the first point, which draws
                    // nothing else unless it is an event.
                    mapController.animateTo(geoPoint);

                } catch (Exception ex) {
                }
                // Advances even when parsing this point failed, so one bad entry skips that point
                // instead of halting the replay.
                curidx = curidx + 1;
                customHandler.postDelayed(this, routeMapperSpeed);
            } else {
                // End of data: lets the screen sleep again and resets the button to Start, so the
                // next press rewinds through StartMap.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(process!=null||process.isShowing())
            process.dismiss();
        // Drops any pending replay step and any download result still queued, so neither runs
        // after the activity is gone.
        customHandler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_mapper_osm);

        LogUtils.debug(TAG, "In OSM RouteMapper");

        context = getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        setProgressBarIndeterminateVisibility(false);

        collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("Router Mapper");
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });

        markers = new ArrayList<>();
        process = new ProgressDialog(this);

        fromcal = findViewById(R.id.calimg);
        fromtxt = findViewById(R.id.calfromtxt);
        tocal = findViewById(R.id.caltoimg);
        totext = findViewById(R.id.caltotxt);
        timefromtxt = findViewById(R.id.timefromtxt);
        timetotxt = findViewById(R.id.timetotxt);

        backmain = findViewById(R.id.back_button_route);
        maptype = findViewById(R.id.map_type_router);
        overlayout = findViewById(R.id.overlayRouter);
        play = findViewById(R.id.router_map_play);
        back = findViewById(R.id.backRouter);

        // osmdroid sends this value as the HTTP user agent when it downloads map tiles.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");

        // The play button's tag holds its state (Start, Pause or Resume), which its click listener
        // reads.
        play.setTag("Start");
        overlayout.setVisibility(View.GONE);

        backmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        SetMap();

        final SeekBar seekbar = findViewById(R.id.seekBarRouteMapperSpeed);
        seekbar.setProgress(16);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                progress = progressValue;
                // Maps progress to a delay, so higher progress means a faster replay. Progress 16
                // gives 1020 - 320 = 700 ms, and progress 0 gives 1020 ms.
                int speed = 1020 - progressValue * 20;
                routeMapperSpeed = speed;
                LogUtils.debug("routemaper", "" + routeMapperSpeed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Reapplies the formula with the last progress seen by onProgressChanged when the
                // drag ends.
                int speed = 1020 - progress * 20;
                routeMapperSpeed = speed;
            }
        });

        fromcal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                // selectionType must be set before the dialog opens, since onDateSet uses it to
                // decide which date and label to update.
                selectionType = 1;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "start_date_picker");
            }
        });

        tocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "end_date_picker");
            }
        });

        fromtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 1;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "start_date_picker");
            }
        });

        totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "end_date_picker");
            }
        });

        Button viewEvent = findViewById(R.id.viewEvent_route);
        viewEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Resets the play button so playback of new data begins from Start; the download
                // result then stops any running replay through showhidepanel.
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                // Only the two dates are checked here; the times are not.
                if (null != toDate && null != fromDate) {
                    GetEventDataProcess();
                } else if (null == toDate && null == fromDate) {
                    Toast.makeText(context, "Please enter valid From Date and To Date", Toast.LENGTH_SHORT).show();
                } else if (null == toDate) {
                    Toast.makeText(context, "Please enter valid To Date", Toast.LENGTH_SHORT).show();
                } else if (null == fromDate) {
                    Toast.makeText(context, "Please enter valid From Date", Toast.LENGTH_SHORT).show();
                }
            }
        });

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Start and Resume both call StartMap, which rewinds only when the previous replay
                // has finished. Pause removes the pending step and leaves curidx where it stopped.
                if (v.getTag().equals("Start")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();
                } else if (v.getTag().equals("Pause")) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                    play.setTag("Resume");
                    StopMap();
                } else if (v.getTag().equals("Resume")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();
                }
            }
        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the filter panel, which also cancels a running replay.
                routeMapperSpeed = 300;
                seekbar.setProgress(16);
                showhidepanel(false);
            }
        });
    }

    void StartMap() {
        // A finished replay restarts from the first point on a cleared map; a paused one continues
        // from curidx with its drawing intact.
        if (curidx >= totLats) {
            curidx = 0;
            mapView.getOverlays().clear();
        }
        // The first step waits one delay before drawing.
        customHandler.postDelayed(upDateTimerThread, routeMapperSpeed);
    }

    void StopMap() {
        customHandler.removeCallbacks(upDateTimerThread);
    }

    /**
     * true shows the map with the play and back controls and hides the toolbars; false shows the
     * filter list. Both paths first remove any pending replay step.
     */
    void showhidepanel(boolean eventpanel) {
        try {
            NestedScrollView eventslist = findViewById(R.id.scrollView);
            RelativeLayout map = findViewById(R.id.divmap);
            customHandler.removeCallbacks(upDateTimerThread);
            if (eventpanel) {
                setProgressBarIndeterminateVisibility(false);
                if (process.isShowing())
                    process.cancel();

                mapView.setVisibility(View.VISIBLE);
                // Clears pins, lines and icons left from a previous route before new data is
                // shown.
                mapView.getOverlays().clear();
                eventslist.setVisibility(View.GONE);
                map.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                backmain.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                collapsingToolbarLayout.setVisibility(View.GONE);
            } else {
                eventslist.setVisibility(View.VISIBLE);
                map.setVisibility(View.GONE);
                maptype.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                backmain.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                collapsingToolbarLayout.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            Toast.makeText(context, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    void SetMap() {
        // The first call binds the view and creates its controller; later calls only clear the
        // overlays.
        if (mapView == null) {
            mapView = findViewById(R.id.osm_routemapper);
            mapView.setMultiTouchControls(true);
            mapController = new MapController(mapView);

        } else {
            mapView.getOverlays().clear();
        }
    }

    /**
     * Shows a non-cancelable progress dialog, then downloads and parses on a new thread, since
     * network access cannot run on the main thread. The result always reaches the UI through
     * customHandler.
     */
    public void GetEventDataProcess() {

        setProgressBarIndeterminateVisibility(true);
        process.setIndeterminate(true);
        process.setCancelable(false);
        process.setMessage(" Please Wait...");
        process.show();

        //Thread for getting the event from the servers
        getEventListThread = new Thread() {
            public void run() {
                StringBuilder builder = new StringBuilder();
                final Message msg = new Message();
                try {
                    String url = Axestrack.Url_Path + "axestrack/getroutemap/?" + GetQueryString();
                    LogUtils.debug("RouteMapperOsm", "url>>>" + new URL(url).toString());
                    final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();

                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(
                            in));
                    String line;
                    // Lines are appended without separators, which is enough for JSON.
                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {
                    String response = builder.toString();
                    // A body of "false" or an empty body means nothing was found.
                    if (!(response.equals("false")) && response.length() != 0) {
                        JSONObject json = new JSONObject(builder.toString());
                        // An empty lats array sets the no-data text and leaves arg1 at 0, so the
                        // handler shows that text instead of the map.
                        if (json.getJSONArray("lats").length() == 0) {
                            //There is no event data for this date period
                            msg.obj = "No data found for this search criteria";
                            msg.arg1 = 0;
                        }

                        // These fields are written on the worker thread and are read by the
                        // handler and the replay only after sendMessage.
                        lats = json.getJSONArray("lats");
                        lngts = json.getJSONArray("lngts");
                        messages = json.getJSONArray("msg");
                        events = json.getJSONArray("events");
                        // A new download always starts the replay at the first point.
                        curidx = 0;
                        totLats = lats.length();
                        if (totLats > 0)
                            msg.arg1 = 1;
                    } else {
                        msg.obj = "No data found for this search criteria";
                        msg.arg1 = 0;
                    }
                    customHandler.sendMessage(msg);
                } catch (JSONException e) {
                    msg.obj = "Exception Occured while fetching the data!";
                    msg.arg1 = 0;
                    e.printStackTrace();
                    customHandler.sendMessage(msg);
                }
            }
        };
        getEventListThread.start();
    }

    /**
     * Builds the query from the vehicle, the chosen dates as dd/MM/yyyy, the picked times and each
     * checked filter. Times go out as picked, so 9:05 is sent as fmin=9:5.
     */
    public String GetQueryString() {
        StringBuilder queryString = new StringBuilder();
        queryString.append("cid=").append(myvehicleInfo.getCompanyId());
        queryString.append("&").append("vehicleid=").append(myvehicleInfo.getVehicleWebID());
        queryString.append("&").append("fdate=").append(date_to_str(fromDate, "dd/MM/yyyy"));
        queryString.append("&fmin=" + fmin);
        queryString.append("&").append("tdate=").append(date_to_str(toDate, "dd/MM/yyyy"));
        queryString.append("&tmin=" + tmin);
        queryString.append("&").append("rtime=10&freq=2");
        if (((CheckBox) findViewById(R.id.checkBoxStoppage_route)).isChecked()) {
            queryString.append("&").append("cbstoppage=true");
            int val1;
            String varVal1 = ((EditText) findViewById(R.id.editTextStoppage_route)).getText().toString().trim();
            // An empty stoppage box sends 600; otherwise the entered number is multiplied by 60,
            // so 5 becomes 300.
            val1 = varVal1.equals("") ? 0 : Integer.parseInt(varVal1) * 60;
            queryString.append("&").append("stoppage=" + (varVal1.equals("") ? "600" : val1));
        }
        if (((CheckBox) findViewById(R.id.checkBoxOverSpeed_route)).isChecked()) {
            queryString.append("&").append("cboverspeed=true");
            String varVal1 = ((EditText) findViewById(R.id.editTextOverSpeed_route)).getText().toString().trim();
            // An empty overspeed box sends 60; otherwise the text is sent as typed.
            queryString.append("&").append("overspeed=" + (varVal1.equals("") ? "60" : varVal1));
        }
        if (((CheckBox) findViewById(R.id.checkBoxLocation_route)).isChecked()) {
            queryString.append("&").append("cbLocation=true");
            queryString.append("&").append("location=4");
        }
        if (((CheckBox) findViewById(R.id.checkBoxSite_route)).isChecked()) {
            queryString.append("&").append("cbsite=true");
        }
        if (((CheckBox) findViewById(R.id.checkBoxLocality_route)).isChecked()) {
            queryString.append("&").append("cblocality=true");
        }
        if (((CheckBox) findViewById(R.id.checkBoxRouteDevAll_route)).isChecked()) {
            queryString.append("&").append("cbrouteall=true");
        }
        if (((CheckBox) findViewById(R.id.checkBoxRouteDevAssign_route)).isChecked()) {
            queryString.append("&").append("cbroutespc=true");
        }
        if (((CheckBox) findViewById(R.id.checkBoxRestrictedRouteEntry_route)).isChecked()) {
            queryString.append("&").append("cbrouterst=true");
        }
        if (((CheckBox) findViewById(R.id.checkBoxNotReachable_route)).isChecked()) {
            queryString.append("&").append("cbnotreach=true");
        }

        // Spaces in the vehicle name become "@@", so "Truck 12" is sent as "Truck@@12".
        queryString.append("&").append("vehicle=").append(myvehicleInfo.getVehicleName().replaceAll(" ", "@@"));
        queryString.append("&").append("tzone=").append(Utility.getCurrentTimezoneOffset(this));

        return queryString.toString();
    }

    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        // Does nothing when no view has focus.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * month is zero-based, as DatePicker reports it; the result is midnight of that day in the
     * default time zone.
     */
    public static Date mdy_to_date(int day, int month, int year) {
        GregorianCalendar cal = new GregorianCalendar(year, month, day);
        return cal.getTime();
    }

    /**
     * Locale.ENGLISH keeps month names such as "Mar" in the MMM pattern independent of the device
     * language.
     */
    public static String date_to_str(Date date_time, String format) {
        SimpleDateFormat fmt = new SimpleDateFormat(format, Locale.ENGLISH);
        return fmt.format(date_time);
    }

    /**
     * Bearing in degrees from start to end, computed by Location.bearingTo on the two points.
     */
    private float setTheBearingForLatLng(LatLng start, LatLng end) {
        Location sLoc = convertLatLngToLocation(start);
        Location dLoc = convertLatLngToLocation(end);
        return sLoc.bearingTo(dLoc);
    }

    private Location convertLatLngToLocation(LatLng latLng) {
        // The provider name is only a label; only latitude and longitude are used.
        Location location = new Location("axesLoc");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    /**
     * Shared by the From and To fields; the static selectionType chosen before showing decides
     * which one it fills.
     */
    public static class StartDatePicker extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on the last picked date, or on today before any pick.
            return new DatePickerDialog(getActivity(), this, startYear,
                    startMonth, startDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Remembers the pick so the next date dialog opens on it.
            startYear = year;
            startMonth = month;
            startDay = day;
            switch (selectionType) {
                case 1:

                    fromDate = RouteMapperOsm.mdy_to_date(day, month, year);

                    //showing the date
                    String dtFormatedDate = RouteMapperOsm.date_to_str(fromDate, "dd-MMM-yyyy");
                    fromtxt.setText(dtFormatedDate);
                    break;
                case 2:
                    toDate = RouteMapperOsm.mdy_to_date(day, month, year);

                    //showing the date
                    String dtFormatedDate1 = RouteMapperOsm.date_to_str(toDate, "dd-MMM-yyyy");
                    totext.setText(dtFormatedDate1);
                    break;
            }

            // Chains to the time picker and passes the current selectionType, so the time goes to
            // the same From or To field.
            DialogFragment newFragment = new TimePickerFragment1().setselectiontype(selectionType);
            newFragment.show(getFragmentManager(), "time");

        }
    }

    /**
     * Sets fmin or tmin according to the selection type passed through setselectiontype.
     */
    public static class TimePickerFragment1 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        private int selectiontype;
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();

            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

             // Opens on the current time and shows a 12-hour clock.
             return new TimePickerDialog(getActivity(), this, hour, minute, false);
        }

        @Override
        public void onTimeSet(TimePicker timePicker, int i, int j) {
            LogUtils.debug("selectiontype", "" + selectiontype);
            // i is the hour of day from 0 to 23 and j is the minute, written without zero padding,
            // so 2:07 PM becomes "14:7".
            switch (selectiontype) {
                case 1:
                    fmin = i + ":" + j;
                    LogUtils.debug("fmin = ", fmin);
                    timefromtxt.setText(fmin);
                    break;
                case 2:
                    tmin = i + ":" + j;
                    LogUtils.debug("tmin = ", tmin);
                    timetotxt.setText(tmin);
                    break;
            }
        }

        /**
         * Returns this so the call can be chained right after the constructor.
         */
        public TimePickerFragment1 setselectiontype(int selectiontype) {
            this.selectiontype = selectiontype;
            return this;
        }
    }
}
