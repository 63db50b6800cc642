/*
 * Lets the user pick a time window and event filters for the current vehicle, fetches that
 * vehicle's route from the server, and replays it on an osmdroid map one point at a time. Picking
 * a date in StartDatePicker leads straight into TimePickerFragment1, which fills fmin or tmin. The
 * View button then calls GetEventDataProcess, whose background thread builds the URL with
 * GetQueryString, parses four parallel JSON arrays into fields and posts a result Message to
 * customHandler. On success the handler swaps the form for the map through showhidepanel and
 * centres on the first point. The play button then drives StartMap and StopMap, which post or
 * remove upDateTimerThread on that same handler, sharing curidx, totLats and routeMapperSpeed.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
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

/**
 * Holds two panels in one layout, the filter form inside the scroll view and the full-screen map
 * with its play and back buttons, and showhidepanel switches between them.
 */
public class RouteMapperOsmNinja extends FragmentActivity {
    /**
     * Set to 1 while the From date and time are being picked and 2 for To; StartDatePicker reads
     * it to choose which field to fill and passes it on to the time picker.
     */
    public int selectionType = 0;
    public Context context;
    public Thread getEventListThread;
    CollapsingToolbarLayout collapsingToolbarLayout;
    ProgressDialog process;
    Calendar calendar = Calendar.getInstance();
    /**
     * Seeded with today's date when the activity is built; StartDatePicker opens at these values
     * and overwrites them with each pick, so the next picker starts at the last chosen date.
     */
    int startYear = calendar.get(Calendar.YEAR);
    int startMonth = calendar.get(Calendar.MONTH);
    int startDay = calendar.get(Calendar.DAY_OF_MONTH);
    FloatingActionButton play, back, maptype, backmain;
    FrameLayout overlayout;
    View overlay;
    Toolbar toolbar;
    private VehicleInfo myvehicleInfo;
    private ImageView fromcal, tocal;
    private TextView fromtxt, timefromtxt, totext, timetotxt;
    /**
     * Set only by StartDatePicker, at midnight of the chosen day; both must be non-null before the
     * View button starts a fetch.
     */
    public Date fromDate, toDate;
    /**
     * Hour and minute text from TimePickerFragment1, such as "9:5", sent as fmin and tmin in the
     * query; each stays null until its time is picked.
     */
    private String fmin, tmin;
    /**
     * Parallel arrays from the server response: entry i of each describes route point i, so all
     * four are read with the same index.
     */
    private JSONArray lats, lngts, messages, events;
    /**
     * Index of the next point the replay tick will draw; a new fetch resets it to 0, and so does
     * StartMap once a replay has run to the end.
     */
    private int curidx = 0;
    /**
     * Number of entries in lats; it is 0 until a fetch succeeds, and while it is 0 the replay tick
     * returns before reading any array.
     */
    private int totLats = 0;
    private MapView mapView;
    private MapController mapController;
    /**
     * Delay in milliseconds between replay ticks; 700 matches the seek bar's start position of 16
     * under the formula 1020 - progress * 20.
     */
    private int routeMapperSpeed = 700;
    private boolean isOverlayOpen;
    /**
     * Created on the activity's thread, so messages sent from the fetch thread and the replay
     * Runnable posted to it both run on the UI thread, where views may be changed. arg1 of 0
     * carries an error text in obj; any other value means the arrays have been filled.
     */
    private Handler customHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Failure path: hide the busy indicator, close the progress dialog and show the
            // no-data or parse message.
            if (msg.arg1 == 0) {
                setProgressBarIndeterminateVisibility(false);
                if (process != null || process.isShowing()) {
                    process.cancel();
                }
                Utility.MessageBox((String) msg.obj, getBaseContext());
            } else {
                // Success path: switch to the map panel, then zoom to level 15 and pan to the
                // first point before any replay starts.
                if (totLats > 0) {
                    showhidepanel(true);
                    try {
                        double lat = Double.parseDouble(lats.get(0).toString());
                        double lng = Double.parseDouble(lngts.get(0).toString());
                        GeoPoint newpoint = new GeoPoint(lat, lng);
                        mapController.setZoom(15);
                        mapController.animateTo(newpoint);
                    } catch (Exception e) {
                        Utility.MessageBox(e.toString(), context);
                    }
                }
            }
        }
    };
    private String TAG = this.getClass().getSimpleName();
    /**
     * Each tick draws one point of the route and reposts itself after routeMapperSpeed ms. Past
     * the last point it puts the play button back to Start and stops posting.
     */
    private Runnable upDateTimerThread = new Runnable() {
        @Override
        public void run() {
            // Clearing FLAG_KEEP_SCREEN_ON undoes the flag set when play was pressed. With the tag
            // back at Start, the next press goes through StartMap, which finds curidx at the end
            // and restarts from the first point on a cleared map.
            if (curidx >= totLats) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                return;
            }
            try {
                double lat = Double.parseDouble(lats.get(curidx).toString());
                double lng = Double.parseDouble(lngts.get(curidx).toString());
                // A positive event code marks a point that gets a pin; 0 or a negative code draws
                // only the line segment.
                int evt = Integer.parseInt(events.get(curidx).toString());
                String msg = messages.get(curidx).toString();
                GeoPoint newpoint = new GeoPoint(lat, lng);
                if (evt > 0) {
                    String msg2 = "";
                    // The message may hold several parts joined by <br/>: the first part becomes
                    // the pin title and the rest the snippet. For "A<br/>B<br/>C" idx is 1, the
                    // title is "A" and the snippet "B And C"; a message with no <br/>, or one that
                    // starts with it (idx 0), stays whole as the title.
                    int idx = msg.indexOf("<br/>");
                    if (idx > 0) {
                        msg2 = msg.substring(idx + 5).replace("<br/>", " And ");
                        msg = msg.substring(0, idx);
                    }
                    Marker marker = new Marker(mapView);
                    marker.setPosition(newpoint);
                    LogUtils.debug("route ninja", "called ");
                    marker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));
                    marker.setTitle(msg);
                    marker.setSnippet(msg2);
                    marker.showInfoWindow();
                    mapView.getOverlays().add(marker);
                    mapView.invalidate();
                }
                // From the second point on, a two-point Polyline joins the previous point to this
                // one, so the route grows by one segment per tick; the first point has no segment.
                if (curidx > 0) {
                    double lat2 = Double.parseDouble(lats.get(curidx - 1).toString());
                    double lng2 = Double.parseDouble(lngts.get(curidx - 1).toString());
                    GeoPoint oldpoint = new GeoPoint(lat2, lng2);
                    Polyline line = new Polyline();
                    ArrayList<GeoPoint> pointList = new ArrayList<GeoPoint>();
                    pointList.add(oldpoint);
                    pointList.add(newpoint);
                    line.setPoints(pointList);
                    line.setWidth(2.5f);
                    mapView.getOverlays().add(line);
                    mapView.invalidate();
                }
                // Panning on every tick keeps the newest point in view as the replay moves.
                mapController.animateTo(newpoint);
            } catch (Exception e) {
            }
            // The index advances and the next tick is queued even when this point failed to parse,
            // so a bad entry is passed over instead of ending the replay. The delay is read anew
            // each time, so a seek bar change takes effect on the next tick.
            curidx++;
            customHandler.postDelayed(this, routeMapperSpeed);
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        context = null;
        if (process != null || process.isShowing())
            process.dismiss();
        // A null token removes every pending callback and message, so no replay tick or fetch
        // result runs after the activity is gone.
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
            public void onClick(View v) {
                finish();
            }
        });
        // The one progress dialog reused by every fetch and closed by the handler or by
        // showhidepanel.
        process = new ProgressDialog(this);
        fromcal = (ImageView) findViewById(R.id.calimg);
        fromtxt = (TextView) findViewById(R.id.calfromtxt);
        tocal = (ImageView) findViewById(R.id.caltoimg);
        totext = (TextView) findViewById(R.id.caltotxt);
        timefromtxt = (TextView) findViewById(R.id.timefromtxt);
        timetotxt = (TextView) findViewById(R.id.timetotxt);
        backmain = findViewById(R.id.back_button_route);
        maptype = findViewById(R.id.map_type_router);
        overlayout = (FrameLayout) findViewById(R.id.overlayRouter);
        play = findViewById(R.id.router_map_play);
        // The play button's tag is its state, one of Start, Pause or Resume, read by its click
        // listener below.
        play.setTag("Start");
        // osmdroid sends this value as the user agent of its map tile downloads.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        overlayout.setVisibility(View.GONE);
        backmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // SetMap runs before any listener can fire, so mapView and mapController exist by the time
        // a fetch result arrives.
        SetMap();
        final SeekBar seekBar = (SeekBar) findViewById(R.id.seekBarRouteMapperSpeed);
        // Progress 16 gives 1020 - 16 * 20 = 700 ms, the field's starting value; higher progress
        // means a shorter delay and a faster replay, so 40 gives 220 ms.
        seekBar.setProgress(16);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progres = 0;

            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                progres = progress;
                // Updated while dragging as well as on release, so a running replay changes pace
                // right away.
                routeMapperSpeed = 1020 - (progress * 20);
                LogUtils.debug("routemaper", "" + routeMapperSpeed);
            }

            public void onStopTrackingTouch(SeekBar seekBar) {
                routeMapperSpeed = 1020 - (progres * 20);
            }
        });
        // The calendar icons and the text beside them open the same picker; selectionType is set
        // first because the picker reads it when a date is chosen.
        fromcal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                HideTheKeyboard();
                selectionType = 1;
                DialogFragment dateFragment = new StartDatePicker();
                dateFragment.show(getFragmentManager(), "start_date_picker");
            }
        });
        tocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment dateFragment = new StartDatePicker();
                dateFragment.show(getFragmentManager(), "end_date_picker");
            }
        });
        fromtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                HideTheKeyboard();
                selectionType = 1;
                DialogFragment dateFragment = new StartDatePicker();
                dateFragment.show(getFragmentManager(), "start_date_picker");
            }
        });
        totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment dateFragment = new StartDatePicker();
                dateFragment.show(getFragmentManager(), "end_date_picker");
            }
        });
        Button viewEvent = (Button) findViewById(R.id.viewEvent_route);
        viewEvent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                // Resetting the button to Start means the first press after a new fetch starts the
                // replay from the first point.
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                // The fetch runs only with both dates set; the later branches choose the toast
                // that names the missing date. Times are not checked here.
                if (toDate != null && fromDate != null) {
                    GetEventDataProcess();
                } else if (toDate == null && fromDate == null) {
                    Toast.makeText(context, "Please enter valid From Date and To Date", Toast.LENGTH_SHORT).show();
                } else if (toDate == null) {
                    Toast.makeText(context, "Please enter valid To Date", Toast.LENGTH_SHORT).show();
                } else if (fromDate == null) {
                    Toast.makeText(context, "Please enter valid From Date", Toast.LENGTH_SHORT).show();
                }
            }
        });
        back = (FloatingActionButton) findViewById(R.id.backRouter);
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start and Resume both queue the tick through StartMap; Pause removes it with
                // StopMap and keeps curidx, so Resume continues from the next undrawn point. The
                // screen is kept on only while a replay runs.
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
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns to the form: showhidepanel removes any pending tick, the delay becomes
                // 300 ms, and the bar is moved back to 16.
                routeMapperSpeed = 300;
                seekBar.setProgress(16);
                showhidepanel(false);
            }
        });
    }

    /**
     * When the last replay ran to the end, starts again from the first point on an empty map;
     * otherwise continues from curidx. The first tick comes after one full delay, not at once.
     */
    void StartMap() {
        if (curidx >= totLats) {
            curidx = 0;
            mapView.getOverlays().clear();
        }
        customHandler.postDelayed(upDateTimerThread, routeMapperSpeed);
    }

    /**
     * Only removes the queued tick; the drawn lines, pins and curidx stay as they are.
     */
    void StopMap() {
        customHandler.removeCallbacks(upDateTimerThread);
    }

    /**
     * true shows the map and hides the form, toolbar and main back button; false does the reverse.
     * Either way the pending replay tick is removed first, so switching panels stops the replay,
     * and showing the map also clears its overlays so the new route starts on a blank map.
     */
    void showhidepanel(boolean status) {
        try {
            NestedScrollView scrollpanel = (NestedScrollView) findViewById(R.id.scrollView);
            RelativeLayout maplayout = (RelativeLayout) findViewById(R.id.divmap);
            customHandler.removeCallbacks(upDateTimerThread);
            if (status) {
                setProgressBarIndeterminateVisibility(false);
                if (process.isShowing()) {
                    process.cancel();
                }
                mapView.setVisibility(View.VISIBLE);
                mapView.getOverlays().clear();
                scrollpanel.setVisibility(View.GONE);
                maplayout.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                backmain.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                collapsingToolbarLayout.setVisibility(View.GONE);
            } else {
                scrollpanel.setVisibility(View.VISIBLE);
                maplayout.setVisibility(View.GONE);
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

    /**
     * Looks up the map view, turns on pinch zoom and builds the controller only on the first call;
     * later calls just clear the overlays.
     */
    void SetMap() {
        if (mapView == null) {
            mapView = (MapView) findViewById(R.id.osm_routemapper);
            mapView.setMultiTouchControls(true);
            mapController = new MapController(mapView);
        } else {
            mapView.getOverlays().clear();
        }
    }

    /**
     * Shows a modal progress dialog, then reads the whole response on a new thread and reports the
     * outcome to customHandler as a Message.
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
                StringBuilder sbValue = new StringBuilder();
                Message msg = new Message();
                try {
                    // A network or read error is only printed; sbValue then stays empty or holds
                    // part of the body, and the checks below report that as no data or as a parse
                    // failure.
                    URL url = new URL(Axestrack.Url_Path + "axestrack/getroutemap/?" + GetQueryString());
                    LogUtils.debug("RouteMapperOsmNinja", "url>>>" + url.toString());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream IStream = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(IStream));
                    String inputStr;
                    while ((inputStr = reader.readLine()) != null)
                        sbValue.append(inputStr);
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    String sd = sbValue.toString();
                    // A body of exactly false, or an empty one, is reported as no data.
                    if (sd.equals("false") || sd.length() == 0) {
                        msg.obj = "No data found for this search criteria";
                        msg.arg1 = 0;
                    } else {
                        JSONObject jsonObject = new JSONObject(sbValue.toString());
                        int lts = jsonObject.getJSONArray("lats").length();
                        if (lts == 0) {
                            msg.obj = "No data found for this search criteria";
                            msg.arg1 = 0;
                        } else {
                            // These fields are written on this thread and read by the handler on
                            // the UI thread after sendMessage; curidx goes back to 0 so the new
                            // route replays from its start.
                            lats = jsonObject.getJSONArray("lats");
                            lngts = jsonObject.getJSONArray("lngts");
                            messages = jsonObject.getJSONArray("msg");
                            events = jsonObject.getJSONArray("events");
                            curidx = 0;
                            totLats = lats.length();
                            msg.arg1 = 1;
                        }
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
     * Builds the query from the vehicle held by AxesTrackApplication, both dates as dd/MM/yyyy,
     * the picked times and each ticked filter; an unticked filter adds nothing. Values are
     * appended as they are, and the only rewrite is spaces in the vehicle name.
     */
    public String GetQueryString() {
        StringBuilder sb = new StringBuilder();
        sb.append("cid=");
        sb.append(myvehicleInfo.getCompanyId());
        sb.append("&");
        sb.append("vehicleid=");
        sb.append(myvehicleInfo.getVehicleWebID());
        sb.append("&");
        sb.append("fdate=");
        sb.append(date_to_str(fromDate, "dd/MM/yyyy"));
        sb.append("&fmin=" + fmin);
        sb.append("&");
        sb.append("tdate=");
        sb.append(date_to_str(toDate, "dd/MM/yyyy"));
        sb.append("&tmin=" + tmin);
        sb.append("&");
        sb.append("rtime=10");
        sb.append("&");
        sb.append("freq=" + 2);
        CheckBox cbStoppage = (CheckBox) findViewById(R.id.checkBoxStoppage_route);
        if (cbStoppage.isChecked()) {
            sb.append("&");
            sb.append("cbstoppage=true");
            EditText editTextStoppage = (EditText) findViewById(R.id.editTextStoppage_route);
            String tmpstoppage = editTextStoppage.getText().toString().trim();
            // The box value is multiplied by 60, so 5 is sent as stoppage=300, and an empty box
            // sends 600. Text that is not a whole number makes parseInt throw inside the fetch
            // thread, whose catch leaves the body empty, so the user sees the no-data message.
            int actualStoppage = tmpstoppage.equals("") ? 0 : Integer.parseInt(tmpstoppage) * 60;
            sb.append("&");
            sb.append("stoppage=" + (tmpstoppage.equals("") ? "600" : actualStoppage));
        }
        CheckBox cbOverSpeed = (CheckBox) findViewById(R.id.checkBoxOverSpeed_route);
        if (cbOverSpeed.isChecked()) {
            sb.append("&");
            sb.append("cboverspeed=true");
            EditText editTextOverspeed = (EditText) findViewById(R.id.editTextOverSpeed_route);
            String tmpoverspeed = editTextOverspeed.getText().toString().trim();
            sb.append("&");
            // Sent as typed; an empty box sends 60.
            sb.append("overspeed=" + (tmpoverspeed.equals("") ? "60" : tmpoverspeed));
        }
        CheckBox cbLocation = (CheckBox) findViewById(R.id.checkBoxLocation_route);
        if (cbLocation.isChecked()) {
            sb.append("&");
            sb.append("cbLocation=true");
            sb.append("&");
            sb.append("location=" + 4);
        }
        CheckBox cbSite = (CheckBox) findViewById(R.id.checkBoxSite_route);
        if (cbSite.isChecked()) {
            sb.append("&");
            sb.append("cbsite=true");
        }
        CheckBox cbLocalities = (CheckBox) findViewById(R.id.checkBoxLocality_route);
        if (cbLocalities.isChecked()) {
            sb.append("&");
            sb.append("cblocality=true");
        }
        CheckBox cbRouteDevAll = (CheckBox) findViewById(R.id.checkBoxRouteDevAll_route);
        if (cbRouteDevAll.isChecked()) {
            sb.append("&");
            sb.append("cbrouteall=true");
        }
        CheckBox cbRouteDevAssign = (CheckBox) findViewById(R.id.checkBoxRouteDevAssign_route);
        if (cbRouteDevAssign.isChecked()) {
            sb.append("&");
            sb.append("cbroutespc=true");
        }
        CheckBox cbRouteDevRestricted = (CheckBox) findViewById(R.id.checkBoxRestrictedRouteEntry_route);
        if (cbRouteDevRestricted.isChecked()) {
            sb.append("&");
            sb.append("cbrouterst=true");
        }
        CheckBox cbNotReachable = (CheckBox) findViewById(R.id.checkBoxNotReachable_route);
        if (cbNotReachable.isChecked()) {
            sb.append("&");
            sb.append("cbnotreach=true");
        }

        // Spaces become @@, so a vehicle named "Truck 12" is sent as vehicle=Truck@@12.
        String vName = myvehicleInfo.getVehicleName().replaceAll(" ", "@@");
        sb.append("&");
        sb.append("vehicle=" + vName);
        sb.append("&");
        sb.append("tzone=" + Utility.getCurrentTimezoneOffset(this));
        return sb.toString();
    }

    /**
     * Hides the soft keyboard from whichever view holds focus before a picker opens; with no
     * focused view there is nothing to hide.
     */
    private void HideTheKeyboard() {
        View focus = this.getCurrentFocus();
        if (focus != null)
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus
                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    /**
     * Arguments come in day, month, year order and are reordered for GregorianCalendar; m is
     * zero-based as DatePickerDialog reports it, and the result is midnight local time on that
     * day.
     */
    public Date mdy_to_date(int d, int m, int y) {
        Calendar calendar = new GregorianCalendar(y, m, d);
        return calendar.getTime();
    }

    /**
     * Locale.ENGLISH keeps MMM month names and digits the same whatever the device language.
     */
    public String date_to_str(Date d, String format) {
        return new SimpleDateFormat(format, Locale.ENGLISH).format(d);
    }

    /**
     * Converts both osmdroid points to LatLng so the bearing helper in Utility can be used.
     */
    private float getTheBearing(GeoPoint startPos, GeoPoint stopPos) {
        return Utility.setTheBearingForLatLng(new LatLng(startPos.getLatitude(), startPos.getLongitude()), new LatLng(stopPos.getLatitude(), stopPos.getLongitude()));
    }

    /**
     * Date dialog that opens at the activity's last chosen date, stores the picked day into
     * fromDate or toDate by selectionType, then opens TimePickerFragment1 for the same field.
     */
    public static class StartDatePicker extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // getActivity is cast to this activity, so the picker can only be shown from
            // RouteMapperOsmNinja.
            RouteMapperOsmNinja a = (RouteMapperOsmNinja) getActivity();
            DatePickerDialog datePicker = new DatePickerDialog(
                    a, this, a.startYear, a.startMonth, a.startDay);
            return datePicker;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            RouteMapperOsmNinja a = (RouteMapperOsmNinja) getActivity();
            a.startYear = year;
            a.startMonth = month;
            a.startDay = day;
            String dt;
            switch (a.selectionType) {
                case 1:
                    // The month is already zero-based, so it goes straight into mdy_to_date; the
                    // label uses dd-MMM-yyyy with an English month abbreviation.
                    a.fromDate = a.mdy_to_date(day, month, year);
                    dt = a.date_to_str(a.fromDate, "dd-MMM-yyyy");
                    a.fromtxt.setText(dt);
                    break;
                case 2:
                    a.toDate = a.mdy_to_date(day, month, year);
                    dt = a.date_to_str(a.toDate, "dd-MMM-yyyy");
                    a.totext.setText(dt);
                    break;
            }
            // selectionType is copied into the time picker here, so a later change to the
            // activity's field does not change which time it fills.
            new TimePickerFragment1().setselectiontype(a.selectionType).show(getFragmentManager(), "time");
        }
    }

    /**
     * Time dialog that starts at the current time in 12-hour mode, since the last argument is
     * false, and writes the picked time into fmin or tmin.
     */
    public static class TimePickerFragment1 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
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

        /**
         * selectiontype must be set through setselectiontype before the dialog is shown; left at
         * 0, neither field is filled.
         */
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            RouteMapperOsmNinja a = (RouteMapperOsmNinja) getActivity();
            LogUtils.debug("selectiontype", "" + selectiontype);
            switch (selectiontype) {
                case 1:
                    // Hour and minute are joined without padding, and hourOfDay runs 0 to 23, so
                    // 9:05 AM gives "9:5" and 9:05 PM gives "21:5".
                    a.fmin = hourOfDay + ":" + minute;
                    LogUtils.debug("fmin = ", a.fmin);
                    a.timefromtxt.setText(a.fmin);
                    break;
                case 2:
                    a.tmin = hourOfDay + ":" + minute;
                    LogUtils.debug("tmin = ", a.tmin);
                    a.timetotxt.setText(a.tmin);
                    break;
            }
        }

        /**
         * Returns this so creating, setting and showing can be chained in one statement, as
         * StartDatePicker does.
         */
        public TimePickerFragment1 setselectiontype(int st) {
            selectiontype = st;
            return this;
        }
    }

}
