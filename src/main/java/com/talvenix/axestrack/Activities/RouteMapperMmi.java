/*
 * Plays back a vehicle's recorded route for a user-chosen date and time range on a map. The user
 * picks dates and times through chained date and time dialogs, ticks event filters, and submits. A
 * background thread then sends those choices as a query, parses the returned coordinate, message
 * and event arrays into fields, and posts the outcome to a main-thread handler. That handler swaps
 * the form for the map. A self-reposting runnable then steps through the points, drawing each
 * segment, a rotated vehicle icon and a pin for each event. Play, pause and resume are driven by a
 * text tag on the play button.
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
import com.mmi.MapView;
import com.mmi.MapmyIndiaMapView;
import com.mmi.layers.InfoWindow;
import com.mmi.layers.Marker;
import com.mmi.layers.PathOverlay;
import com.mmi.util.GeoPoint;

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

public class RouteMapperMmi extends FragmentActivity {
    /**
     * Static so that the static nested picker fragments can write the chosen date and time into
     * these views; they hold whatever instance set them last.
     */
    private static TextView fromtxt, totext, timefromtxt, timetotxt;
    /**
     * Set by the date picker with the time at midnight; both must be non-null before a search is
     * sent.
     */
    public static Date fromDate, toDate;
    /**
     * Which field the next date pick applies to: 1 for the start date, 2 for the end date; the
     * click handlers set it before opening the picker.
     */
    public static int selectionType;
    /**
     * Times as "hour:minute" with no zero padding, so 9:05 is stored as "9:5"; sent as-is in the
     * query.
     */
    private static String fmin, tmin;
    private Marker marker1 = null;
    MapView mapView;
    FloatingActionButton backmain,play,back,maptype;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    View overlay;
    FrameLayout overlayout;
    private boolean isOverlayOpen;

    /**
     * Parallel arrays from the server response, indexed together by curidx; one entry per point,
     * where a positive event value marks a point that gets a pin.
     */
    private JSONArray lats;
    private JSONArray lngts;
    private JSONArray messages;
    private JSONArray events;
    /**
     * Playback cursor and point count; the runnable draws point curidx and advances it, and once
     * curidx reaches totLats playback is finished.
     */
    private int curidx = 0, totLats = 0;
    // delay in ms between two playback steps
    private int routeMapperSpeed=700;
    private ImageView fromcal, tocal;
    ProgressDialog process;
    public Thread getEventListThread;
    private VehicleInfo myvehicleInfo;
    public Context context;
    /**
     * Shared by both date pickers: it starts at today and is overwritten by each date picked, so
     * the next picker opens on the last chosen day.
     */
    static Calendar c = Calendar.getInstance();
    static int startYear = c.get(Calendar.YEAR),
            startMonth = c.get(Calendar.MONTH),
            startDay = c.get(Calendar.DAY_OF_MONTH);
    MapmyIndiaMapView mapmyIndiaMapView;
    /**
     * Vehicle-icon markers; before each new icon is added, all markers in this list are taken off
     * the map, so only the newest icon shows.
     */
    List<Marker> markers;
    List<InfoWindow> infoWindows;
    /**
     * Stops the progress dialog and drops every pending playback tick and result message, so none
     * runs against a destroyed activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(process!=null || process.isShowing())
        {
            process.dismiss();
        }
        customHandler.removeCallbacksAndMessages(null);

    }
    /**
     * Created while the activity is being constructed, so it is bound to the main looper; the
     * worker thread's result and the playback runnable both run here. arg1 0 carries an error text
     * in obj; any other value means the route arrays are loaded.
     */
    private Handler customHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            //update the UI
            if (msg.arg1 == 0) {
                // Failure branch: the spinner and dialog are closed before the message is shown,
                // because the dialog was made non-cancelable when the search started.
                setProgressBarIndeterminateVisibility(false);
                if(process!=null || process.isShowing())
                {
                    process.cancel();
                }
                String ss = (String) msg.obj;
                Utility.MessageBox(ss,getBaseContext());

            } else {
                // Success branch: switches to the map view and centres on the first point at zoom
                // 15; playback itself waits for the play button.
                if (totLats > 0) {
                    showhidepanel(true);
                    try {
                        double homeLat = Double.parseDouble(lats.get(0).toString());
                        double homeLong = Double.parseDouble(lngts.get(0).toString());
                        final GeoPoint latlng = new GeoPoint(homeLat, homeLong);
                        mapView.setZoom(15);
                        mapView.animateTo(latlng);
                    }catch (Exception ex)
                    {
                        Utility.MessageBox(ex.toString(),context);
                    }
                }
            }


        }
    };
    /**
     * Event pins that stay on the map while playback runs; their info windows are closed before
     * the pins are removed.
     */
    List<Marker> markers2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, and SetMap needs the map view
        // from it.
        setContentView(R.layout.activity_route_mapper_mmi);
        LogUtils.debug(TAG, "In OSM RouteMapperMmi");
        context = this.getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        setProgressBarIndeterminateVisibility(false);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);
        collapsingToolbarLayout.setTitle("Router Mapper");
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        markers=new ArrayList<>();
        markers2=new ArrayList<>();
        process = new ProgressDialog(this);
        fromcal = (ImageView) findViewById(R.id.calimg);
        fromtxt = (TextView) findViewById(R.id.calfromtxt);
        tocal = (ImageView) findViewById(R.id.caltoimg);
        totext = (TextView) findViewById(R.id.caltotxt);
        timefromtxt = (TextView) findViewById(R.id.timefromtxt);
        timetotxt = (TextView) findViewById(R.id.timetotxt);
        backmain=(FloatingActionButton)findViewById(R.id.back_button_route);
        maptype=(FloatingActionButton)findViewById(R.id.map_type_router);
        overlayout=(FrameLayout)findViewById(R.id.overlayRouter);
        play=(FloatingActionButton)findViewById(R.id.router_map_play);
        // The tag is the play button's state: "Start" means nothing is playing, "Pause" means
        // playing, and "Resume" means paused mid-route.
        play.setTag("Start");
        overlayout.setVisibility(View.GONE);
        backmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        SetMap();
        final SeekBar seekBar= (SeekBar)findViewById(R.id.seekBarRouteMapperSpeed);

        // Set before the listener is attached, so no callback fires; 1020 - 16 * 20 = 700 matches
        // the initial routeMapperSpeed.
        seekBar.setProgress(16);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progres=0;
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                progres=i;
                // Higher progress means a shorter delay: progress 0 gives 1020 ms, 16 gives 700
                // ms, and 50 would give 20 ms.
                routeMapperSpeed=1020-progres*20;
                LogUtils.debug("routemaper",routeMapperSpeed+"");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                routeMapperSpeed=1020-progres*20;
            }
        });
        fromcal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideTheKeyboard();
                selectionType = 1;
                // selectionType is static and must be set before the shared picker class is shown,
                // because onDateSet reads it to pick the target field.
                DialogFragment datpicker = new StartDatePicker();
                datpicker.show(getFragmentManager(), "start_date_picker");
            }
        });

        tocal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment datpicker = new StartDatePicker();
                datpicker.show(getFragmentManager(), "end_date_picker");
            }
        });

        fromtxt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideTheKeyboard();
                selectionType = 1;
                DialogFragment datpicker = new StartDatePicker();
                datpicker.show(getFragmentManager(), "start_date_picker");
            }
        });

        totext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment datpicker = new StartDatePicker();
                datpicker.show(getFragmentManager(), "end_date_picker");
            }
        });


        Button viewState = (Button) findViewById(R.id.viewEvent_route);
        viewState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the play state before loading, so a fresh route always starts from
                // "Start" rather than from a stale pause.
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                if (toDate != null && fromDate != null) {
                    GetEventDataProcess();

                } else {
                    if (toDate == null && fromDate == null) {
                        Toast.makeText(context,"Please enter valid From Date and To Date",Toast.LENGTH_SHORT).show();
                    }
                    else if(toDate == null){
                        Toast.makeText(context,"Please enter valid To Date",Toast.LENGTH_SHORT).show();
                    }
                    else if(fromDate == null){
                        Toast.makeText(context,"Please enter valid From Date",Toast.LENGTH_SHORT).show();
                    }

                }

            }
        });
        back=(FloatingActionButton)findViewById(R.id.backRouter);

        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Start and Resume both call StartMap; the difference is that StartMap only
                // rewinds when the cursor has already reached the end.
                if(view.getTag().equals("Start"))
                {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();
                }
                else if(view.getTag().equals("Pause"))
                {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                    play.setTag("Resume");
                    StopMap();
                }
                else if(view.getTag().equals("Resume"))
                {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Pause");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_pause_black));
                    StartMap();
                }

            }

        });
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setProgress(16) calls onProgressChanged only when the bar was moved, which sets
                // the delay to 700; if the bar is already at 16, no callback fires and the delay
                // stays 300.
                routeMapperSpeed=300;
                seekBar.setProgress(16);
                // showhidepanel(false) also removes the pending tick, so leaving the map stops
                // playback with the cursor where it was.
                showhidepanel(false);
                if (mapView != null) {
                    for(int i=0;i<markers2.size();i++)
                    {
                        markers2.get(i).closeInfoWindow();
                    }
                    mapView.getOverlays().removeAll(markers2);
                    mapView.invalidate();
                }
            }
        });
    }

    /**
     * Resumes from curidx. A finished route (curidx >= totLats) is first rewound to 0 and every
     * overlay is removed, so a replay redraws from a blank map.
     */
    void StartMap() {
        if (curidx >= totLats) {
            curidx = 0;
            for (int i = 0; i < markers2.size(); i++) {
                markers2.get(i).closeInfoWindow();
            }
            markers2.clear();
            markers.clear();
            mapView.getOverlays().clear();
        }
        // The first step runs after one delay period, not at once.
        customHandler.postDelayed(upDateTimerThread, routeMapperSpeed);
    }

    /**
     * Removes only pending ticks; curidx is kept so Resume continues from the same point.
     */
    void StopMap() {
        customHandler.removeCallbacks(upDateTimerThread);
    }

    /**
     * One tick draws one point and reposts itself, so timing is controlled entirely through
     * routeMapperSpeed between posts.
     */
    private Runnable upDateTimerThread = new Runnable() {

        public void run() {
            // End of the route. The index stays at the end, the button returns to Start and the
            // runnable returns without reposting itself, so playback stops here until StartMap is
            // called again.
            if (curidx >= totLats) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Start");
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                    return;
            }
            else {
                try {
                    // Values are read through toString and parsed, so numbers sent as either JSON
                    // numbers or strings are accepted.
                    double homeLat = Double.parseDouble(lats.get(curidx).toString());
                    double homeLong = Double.parseDouble(lngts.get(curidx).toString());
                    LatLng latLng1 = new LatLng(homeLat, homeLong);

                    final int event = Integer.parseInt(events.get(curidx).toString());
                    String infolines = messages.get(curidx).toString();
                    GeoPoint position = new GeoPoint(homeLat, homeLong);

                    // Event text uses "<br/>" as a line break. The part before the first break
                    // becomes the title and the rest the subtitle, with later breaks replaced by "
                    // And ". For example, "Stop<br/>10 min<br/>Main Rd" gives the title "Stop" and
                    // the subtitle "10 min And Main Rd".
                    if (event > 0)
                    {
                        String tltle="";
                        String subtext="";
                        // A break at index 0 is not treated as a split, so the whole text becomes
                        // the title; 5 is the length of "<br/>".
                        int indexof=infolines.indexOf("<br/>");
                        if(indexof>0)
                        {
                            tltle=infolines.substring(0,indexof);
                            subtext=infolines.substring(indexof+5).replace("<br/>"," And ");
                        }
                        else {
                            tltle=infolines;
                        }

                        Marker mpointer=new Marker(mapView);
                        mpointer.setPosition(position);
                        InfoWindow infoWindow = MakeInfoWindow(tltle, subtext);
                        mpointer.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));
                        mpointer.setInfoWindow(infoWindow);
                        mpointer.showInfoWindow();
                        // The pin is rotated by the vehicle's stored angle, not by the direction
                        // of travel at this point.
                        mpointer.setRotation(myvehicleInfo.getAngle());
                        mpointer.setAnchor(0.5f,0.5f);
                        mapView.getOverlays().add(mpointer);
                        markers2.add(mpointer);
                        mapView.invalidate();
                        LogUtils.debug("Route Mapper", "Setting marker"+mpointer.getInfoWindow());
                    }
                    // The first point has no predecessor, so it draws no segment and no vehicle
                    // icon; the map only pans to it.
                    if (curidx > 0) {
                        double homeLat1 = Double.parseDouble(lats.get(curidx - 1).toString());
                        double homeLong1 = Double.parseDouble(lngts.get(curidx - 1).toString());
                        LatLng latLng = new LatLng(homeLat1, homeLong1);

                        GeoPoint geoPoint1 = new GeoPoint(homeLat1, homeLong1);

                        // Each tick adds a separate two-point segment that stays on the map, so
                        // the trail builds up piece by piece.
                        PathOverlay path = new PathOverlay(context);

                        ArrayList<GeoPoint> arrayList = new ArrayList<GeoPoint>();
                        arrayList.add(geoPoint1);
                        arrayList.add(position);
                        path.setPoints(arrayList);
                        path.setWidth(2.5f);

                        if (mapView != null) {
                            // Earlier vehicle icons are removed before the new one is added, so
                            // exactly one icon moves along the path.
                            mapView.getOverlays().removeAll(markers);
                            mapView.invalidate();
                        }

                        Marker marker=new Marker(mapView);
                        marker.setPosition(position);
                        marker.setIcon(ContextCompat.getDrawable(getApplicationContext(), VehicleIcons.getIcon(myvehicleInfo.getVehtype(),myvehicleInfo)));
                        // The bearing runs from the previous point to this one, so the icon faces
                        // the direction of travel.
                        marker.setRotation(setTheBearingForLatLng(latLng,latLng1));
                        mapView.getOverlays().add(marker);
                        markers.add(marker);
                        mapView.getOverlays().add(path);

                        mapView.invalidate();
                    }

                    // Runs for every point, including index 0, so the map follows the vehicle.
                    mapView.animateTo(position);
                } catch (Exception ex) {
                }
                // Incremented after the try, so a point whose data fails to parse is skipped
                // instead of stalling playback.
                curidx++;
            }
            // Reached only when the end check did not return; at the current speed this schedules
            // the next point.
            customHandler.postDelayed(this, routeMapperSpeed);
        }
    };

    /**
     * true shows the map and hides the search form; false does the reverse. Either way the pending
     * playback tick is removed first, and any exception is shown as a toast.
     */
    void showhidepanel(boolean flag) {

        try {

            NestedScrollView sw = (NestedScrollView) findViewById(R.id.scrollView);
            RelativeLayout divmap = (RelativeLayout) findViewById(R.id.divmap);
            customHandler.removeCallbacks(upDateTimerThread);

            if (flag) {
                setProgressBarIndeterminateVisibility(false);
                if(process.isShowing())
                {
                    process.cancel();
                }

                mapmyIndiaMapView.setVisibility(View.VISIBLE);
                mapView.setVisibility(View.VISIBLE);
                // The map is cleared of earlier overlays so that a new route does not draw over
                // the old one.
                mapView.getOverlays().clear();
                sw.setVisibility(View.GONE);
                divmap.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                backmain.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                collapsingToolbarLayout.setVisibility(View.GONE);
            } else {

                sw.setVisibility(View.VISIBLE);
                divmap.setVisibility(View.GONE);
                maptype.setVisibility(View.GONE);
                play.setVisibility(View.GONE);
                back.setVisibility(View.GONE);
                backmain.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.VISIBLE);
                collapsingToolbarLayout.setVisibility(View.VISIBLE);
            }

        } catch (Exception ex) {
            Toast.makeText(context,ex.toString(),Toast.LENGTH_LONG).show();
        }

    }

    /**
     * On the first call it looks up the map view and enables pinch zoom; later calls only clear
     * its overlays.
     */
    void SetMap() {
        if (mapView == null)  {
            mapmyIndiaMapView = (MapmyIndiaMapView) RouteMapperMmi.this.findViewById(R.id.osm_routemapper);
            mapView = mapmyIndiaMapView.getMapView();
            mapView.setMultiTouchControls(true);
        } else {
            mapView.getOverlays().clear();
        }

    }



    private String TAG = this.getClass().getSimpleName();

    /**
     * Runs on the main thread: it shows a modal spinner and hands the network call and parsing to
     * a new thread, which reports back only through customHandler.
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
                StringBuilder str = new StringBuilder();
                Message msg = new Message();

                try {

                    // GetQueryString reads the checkboxes and fields from this worker thread; any
                    // exception it throws is caught below like a network failure.
                    URL url = new URL(Axestrack.Url_Path + "axestrack/getroutemap/?" + GetQueryString());
                    LogUtils.debug(TAG, "url>>> " + url.toString());
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    String line = "";
                    // Lines are joined without separators, which still gives valid JSON for
                    // parsing.
                    while ((line = reader.readLine()) != null) {
                        str.append(line);
                    }
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // On a network or query failure, str stays empty, so the next block reports
                    // "No data found" instead of a separate error.
                    e.printStackTrace();
                }
                try {
                    String dataStr = str.toString();
                    // A body of "false" or an empty body both mean no route.
                    if (dataStr.equals("false") || dataStr.length() == 0) {
                        msg.obj = "No data found for this search criteria";
                        msg.arg1 = 0;

                    } else {

                        JSONObject jobj = new JSONObject(str.toString());

                        JSONArray jlatslat = jobj.getJSONArray("lats");
                        if (jlatslat.length() == 0) {
                            msg.obj = "No data found for this search criteria";
                            msg.arg1 = 0;
                        }
                        // The arrays are stored even when lats is empty; totLats then becomes 0
                        // and arg1 0 sends the "no data" message.
                        lats = jobj.getJSONArray("lats");
                        lngts = jobj.getJSONArray("lngts");
                        messages = jobj.getJSONArray("msg");
                        events = jobj.getJSONArray("events");
                        // The cursor is reset here, before the message is posted, so the handler
                        // and a later play start from the first point.
                        curidx = 0;
                        totLats = lats.length();
                        if (jlatslat.length() != 0) {
                            msg.arg1 = 1;
                        }
                    }
                    // The fields above are assigned before this send, so the handler sees the new
                    // arrays.
                    customHandler.sendMessage(msg);

                } catch (JSONException e) {
                    // Covers malformed JSON and a missing lngts, msg or events key.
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
     * Builds the query: company and vehicle ids, both dates and times, fixed rtime and freq
     * values, one flag for each ticked filter, then the vehicle name and the timezone offset.
     * Values are joined as-is, without URL encoding.
     */
    public String GetQueryString() {
        StringBuilder str = new StringBuilder();
        str.append("cid=" + myvehicleInfo.getCompanyId());
        str.append("&");
        str.append("vehicleid=" + myvehicleInfo.getVehicleWebID());
        str.append("&");
        // The server date format is day/month/year with leading zeros, unlike the dd-MMM-yyyy
        // shown on screen.
        str.append("fdate=" + date_to_str(fromDate, "dd/MM/yyyy"));
        str.append("&fmin=" + fmin);
        str.append("&");
        str.append("tdate=" + date_to_str(toDate, "dd/MM/yyyy"));
        str.append("&tmin=" + tmin);
        str.append("&");
        str.append("rtime=10&freq=2");
        CheckBox chkstp = (CheckBox) findViewById(R.id.checkBoxStoppage_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cbstoppage=" + "true");
            EditText tt = (EditText) findViewById(R.id.editTextStoppage_route);
            String stpagemin = tt.getText().toString().trim();

            str.append("&");
            // stoppage is entered in minutes and sent in seconds
            str.append("stoppage=" + (stpagemin.equals("") ? "600" : Integer.parseInt(stpagemin) * 60 + ""));
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxOverSpeed_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cboverspeed=" + "true");
            EditText tt = (EditText) findViewById(R.id.editTextOverSpeed_route);
            String speedth = tt.getText().toString().trim();
            str.append("&");
            // An empty speed box sends 60; otherwise the typed text is sent unchanged.
            str.append("overspeed=" + (speedth.equals("") ? "60" : speedth));
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxLocation_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cbLocation=" + "true");
            str.append("&");
            str.append("location=" + "4");
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxSite_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cbsite=" + "true");
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxLocality_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cblocality=" + "true");
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxRouteDevAll_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cbrouteall=" + "true");
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxRouteDevAssign_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cbroutespc=" + "true");
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxRestrictedRouteEntry_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cbrouterst=" + "true");
        }

        chkstp = (CheckBox) findViewById(R.id.checkBoxNotReachable_route);
        if (chkstp.isChecked()) {
            str.append("&");
            str.append("cbnotreach=" + "true");
        }

        str.append("&");
        // Spaces in the name become "@@", so "Truck 12" is sent as "Truck@@12".
        str.append("vehicle=" + myvehicleInfo.getVehicleName().replaceAll(" ", "@@"));

        str.append("&");
        // The timezone offset is included so the server can interpret the dates and times.
        str.append("tzone=" + Utility.getCurrentTimezoneOffset(this));
        return str.toString();
    }

    /**
     * Opens on the last chosen date. After a pick, it stores the date in the field chosen by
     * selectionType and immediately opens a time picker for the same field.
     */
    public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedinstancestate) {

            return new DatePickerDialog(getActivity(), this, startYear, startMonth, startDay);

        }

        @Override
        public void onDateSet(DatePicker datePicker, int year, int month, int day) {
            // These statics are shared by both pickers, so the next one opens on this day.
            startYear = year;
            startMonth = month;
            startDay = day;
            String tempstr;
            switch (selectionType) {
                case 1:
                    fromDate = mdy_to_date(day, month, year);
                    tempstr = date_to_str(fromDate, "dd-MMM-yyyy");
                    fromtxt.setText(tempstr);
                    break;
                case 2:
                    toDate = mdy_to_date(day, month, year);
                    tempstr = date_to_str(toDate, "dd-MMM-yyyy");
                    totext.setText(tempstr);
                    break;
            }

            //showing Tiem picker for fromTime and ToTime
            DialogFragment datpicker = new TimePickerFragment1().setselectiontype(selectionType);
            // The current selectionType is copied into the time fragment, so a later change to the
            // static does not redirect this time pick.
            datpicker.show(getFragmentManager(), "time");

        }

    }

    /**
     * Time dialog that opens at the current time in 12-hour mode and writes the pick to fmin or
     * tmin, depending on the copied selection type.
     */
    public static class TimePickerFragment1 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        private int selectiontype;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {

            final Calendar c = Calendar.getInstance();
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);
            return new TimePickerDialog(getActivity(), this, hour, minute, false);
        }

        @Override
        public void onTimeSet(TimePicker tview, int hourOfDay, int minute) {
            LogUtils.debug("selectiontype", selectiontype + "");
            switch (selectiontype) {
                case 1:
                    // Minutes are not zero-padded; 14:05 becomes "14:5".
                    fmin = hourOfDay + ":" + minute;
                    LogUtils.debug("fmin = ", fmin);
                    timefromtxt.setText(fmin);
                    break;
                case 2:
                    tmin = hourOfDay + ":" + minute;
                    LogUtils.debug("tmin = ", tmin);
                    timetotxt.setText(tmin);
                    break;

            }
        }

        /**
         * Returns this so it can be chained after the constructor; it must be called before show,
         * or the type stays 0 and onTimeSet changes nothing.
         */
        public TimePickerFragment1 setselectiontype(int selectiontype) {
            this.selectiontype = selectiontype;
            return this;
        }
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }

    }

    /**
     * Month is zero-based, as DatePickerDialog delivers it; the result is midnight in the default
     * timezone.
     */
    public static Date mdy_to_date(int day, int month, int year) {
        Calendar cl = new GregorianCalendar(year, month, day);
        return cl.getTime();
    }

    /**
     * Uses the English locale so month abbreviations in dd-MMM-yyyy look the same on any device
     * language.
     */
    public static String date_to_str(Date today, String formatstring) {
        SimpleDateFormat sf = new SimpleDateFormat(formatstring, Locale.ENGLISH);
        return sf.format(today);
    }

    /**
     * Returns Location.bearingTo in degrees east of true north, in the range -180 to 180, from the
     * first point to the second.
     */
    private float setTheBearingForLatLng(LatLng latLng1, LatLng latLng) {
        Location location1 = convertLatLngToLocation(latLng1);
        Location location = convertLatLngToLocation(latLng);
        float bearing = location1 .bearingTo(location);
        return bearing;
    }

    /**
     * The provider name is only a label that Location requires; only latitude and longitude are
     * set.
     */
    private Location convertLatLngToLocation(LatLng latLng) {
        Location loc = new Location("axesLoc");
        loc.setLatitude(latLng.latitude);
        loc.setLongitude(latLng.longitude);
        return loc;
    }

    /**
     * Builds a bubble with a fixed title and description; the empty open and close hooks leave the
     * text as it is whenever the window is shown again.
     */
    private InfoWindow MakeInfoWindow(String title, String snippet) {
        InfoWindow infoWindow = new InfoWindow(R.layout.bonuspack_bubble, mapView) {
            @Override
            public void onOpen(Object o) {

            }

            @Override
            public void onClose() {

            }
        };
        TextView title1 = (TextView) infoWindow.getView().findViewById(R.id.bubble_title);
        TextView desc = (TextView) infoWindow.getView().findViewById(R.id.bubble_description);
        title1.setText(title);
        desc.setText(snippet);
        return infoWindow;
    }

}
