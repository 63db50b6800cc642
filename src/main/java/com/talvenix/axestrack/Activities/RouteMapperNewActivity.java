/*
 * Picks a date-time range for the vehicle returned by AxesTrackApplication, fetches that vehicle's
 * recorded route from the server, and replays it on a Google Map. The date picker and then the
 * time picker fill the static fromDate, toDate, fmin and tmin fields, and View Events passes them
 * to GetEventDataProcess, which builds its URL with GetQueryString. That background thread parses
 * six parallel JSON arrays into fields and posts a Message to customHandler, which runs on the
 * main thread and either shows the error or switches to the map panel through showhidepanel. Play,
 * Pause and Resume schedule or cancel updateTimerThread on the same handler, and each tick draws
 * one point and reschedules itself after routeMapperSpeed milliseconds. A chart button plots the
 * fetched speeds against their times in an AnyChart dialog.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import androidx.core.widget.NestedScrollView;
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

/**
 * Activity hosting both the search form and the playback map. gMap is assigned only in onMapReady,
 * so every path that touches the map expects that callback to have run first.
 */
@SuppressWarnings("deprecation")
public class RouteMapperNewActivity extends FragmentActivity implements
        OnMapReadyCallback {

    public Context context;
    /**
     * Holds 13 geofence drawable resource IDs, filled in by the constructor.
     */
    int[] MyArray = new int[13];
    FloatingActionButton play, back, maptype, chart,backmain;
    /**
     * Parallel arrays from the route response, where the same index describes the same recorded
     * point. Each fetch replaces all six from the background thread, and lats decides how many
     * points playback draws.
     */
    private JSONArray lats, lngts, messages, events, speed, dtTime;
    /**
     * curidx is the next point to draw and totLats is the number of points. routeMapperSpeed is
     * the delay in milliseconds between ticks, and its start value of 700 equals what the seek bar
     * formula gives for its start progress of 16.
     */
    private int curidx = 0, totLats = 0, routeMapperSpeed = 700;
    private GoogleMap gMap;
    public Thread getEventListThread;
    /**
     * Static so the static picker fragments can write them and GetQueryString can read them. They
     * hold "hour:minute" text and outlive any one activity instance.
     */
    private static String fmin, tmin;
    /**
     * Static labels that the static picker fragments update directly. They point at the views of
     * the most recently created activity.
     */
    private static TextView fromtxt, totext, timefromtxt, timetotxt;
    private ImageView fromcal, tocal;
    /**
     * 1 means the From date is being picked and 2 means the To date. It is set by the click
     * listeners before StartDatePicker opens and read in onDateSet.
     */
    public static int selectionType;
    static Calendar calendar;
    /**
     * Initialised once at class load to today's date, because the assignment inside the first
     * expression sets calendar before the month and day read it. onDateSet overwrites them, so the
     * next picker opens on the last date chosen.
     */
    static int startYear = (calendar = Calendar.getInstance()).get(Calendar.YEAR), startMonth = calendar.get(Calendar.MONTH), startDay = calendar.get(Calendar.DAY_OF_MONTH);
    /**
     * Both dates stay null until picked, and View Events refuses to fetch while either one is
     * null.
     */
    public static Date fromDate;
    public static Date toDate;
    private VehicleInfo myvehicleInfo;
    private ImageView imageContiner;
    FrameLayout overlayout;
    View overlay;
    ProgressDialog process;
    Toolbar toolbar;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Rotated vehicle marker image, built in onCreate from the vehicle type.
     */
    private BitmapDescriptor icon;

    /**
     * Created during construction on the main thread, so messages from the fetch thread are
     * handled there, where views may be touched. arg1 0 carries an error String in obj and arg1 1
     * means the route arrays are ready. The same handler also schedules updateTimerThread.
     */
    private Handler customHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 0) {
                setProgressBarIndeterminateVisibility(false);
                // Closes the wait dialog opened by GetEventDataProcess before the message is
                // shown.
                if (process != null || process.isShowing()) {
                    process.cancel();
                }
                Utility.MessageBox((String) msg.obj, getBaseContext());
            } else {
                // totLats was written by the fetch thread before it sent the message. The map
                // panel is shown, which also clears old drawings, and the camera zooms to level 11
                // on the first point.
                if (totLats > 0) {
                    showhidepanel(true);
                    try {

                        // toString followed by parseDouble accepts coordinates sent either as JSON
                        // numbers or as strings.
                        double lat1 = Double.parseDouble(lats.get(0)
                                .toString());
                        double lng1 = Double.parseDouble(lngts.get(0)
                                .toString());

                        LatLng mlatlng = new LatLng(lat1, lng1);
                        CameraUpdate cu = CameraUpdateFactory.newLatLngZoom(mlatlng, 11);
                        gMap.animateCamera(cu);
                    } catch (Exception ex) {
                        Utility.MessageBox(ex.toString(), context);
                    }

                }
            }


        }
    };
    /**
     * True while the map-type overlay is showing. It is set by the map-type button and cleared by
     * every close path in onCreate.
     */
    private boolean isOverlayOpen;
    /**
     * The moving vehicle marker. Event markers are not kept in any field, so they stay on the map
     * until gMap.clear runs.
     */
    private Marker marker = null;
    private Toolbar chart_toolbar;
    private ProgressBar dialogRoute;
    private View white_strip;
    private AnyChartView anyChartView;


    /**
     * Each run draws point curidx, advances the index and posts itself again, so playback is a
     * chain of delayed posts on customHandler. StopMap and showhidepanel break the chain by
     * removing the pending post.
     */
    private Runnable updateTimerThread = new Runnable() {
        public void run() {
            // Reaching the end stops playback without rescheduling and returns the play button to
            // Start. The index stays past the end, so the next StartMap clears the map and plays
            // from the first point.
            if (curidx >= totLats) {
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));
                return;
            }
            try {
                double lat = Double.parseDouble(lats.get(curidx).toString());
                double lng = Double.parseDouble(lngts.get(curidx).toString());

                // events holds integers, and any value above zero marks the point as an event that
                // gets its own marker.
                int ev = Integer.parseInt(events.get(curidx).toString());
                String msg = messages.get(curidx).toString();

                LatLng position = new LatLng(lat, lng);


                // The message is split at the first "<br/>": the part before it becomes the title
                // and the rest becomes the snippet, with any further tags turned into " And ". For
                // example, "Overspeed<br/>Stoppage<br/>Site" gives the title "Overspeed" and the
                // snippet "Stoppage And Site". A tag at index 0 leaves the message whole, because
                // pos must be above 0.
                if (ev > 0) {
                    int pos = 0;
                    pos = msg.indexOf("<br/>");
                    String alert2 = "";
                    if (pos > 0) {
                        // 5 is the length of "<br/>", so the snippet starts right after the tag.
                        alert2 = msg.substring(pos + 5);
                        msg = msg.substring(0, pos);
                        alert2 = alert2.replace("<br/>", " And ");
                    }


                    if (marker != null) {
                        marker.remove();
                    }

                    // The event marker is not stored, so it stays on the map while the vehicle
                    // marker moves on.
                    gMap.addMarker(new MarkerOptions()
                            .position(position).title(msg).snippet(alert2)).showInfoWindow();

                }

                // From the second point on, a black segment joins the previous point to this one,
                // and the vehicle marker is redrawn here facing along that segment. The first
                // point only moves the camera, unless it is an event.
                if (curidx > 0) {
                    double lat1 = Double.parseDouble(lats.get(curidx - 1)
                            .toString());
                    double lng1 = Double.parseDouble(lngts.get(curidx - 1)
                            .toString());
                    LatLng prevposition = new LatLng(lat1, lng1);
                    gMap.addPolyline(new PolylineOptions()
                            .add(prevposition, position).width(4)
                            .color(Color.BLACK).geodesic(true));

                    if (marker != null) {
                        marker.remove();
                    }


                    // bearingTo gives degrees east of true north, in the range -180 to 180.
                    float bearing = setTheBearingForLatLng(prevposition, position);
                    // Keep the info window anchored to the rotated marker's top edge
                    double correction = -bearing * Math.PI / 180;
                    // Traced values: bearing 0 gives anchor (0.5, 0), bearing 90 gives (0, 0.5),
                    // and bearing 180 gives (0.5, 1).
                    double xAnchor = Math.sin(correction) * 0.5 + 0.5;
                    double yAnchor = -(Math.cos(correction) * 0.5 - 0.5);
                    marker = gMap.addMarker(new MarkerOptions()
                            .rotation(bearing)
                            .position(position)
                            .infoWindowAnchor((float) xAnchor, (float) yAnchor)
                            .icon(icon));


                }
                // The camera follows every point, not only the points where a marker is drawn.
                CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(position);
                gMap.animateCamera(cameraUpdate);


            } catch (Exception ex) {
            }
            // Runs even after a swallowed exception, so a malformed point is skipped instead of
            // stalling playback. The post is read with the current routeMapperSpeed, so a seek bar
            // change takes effect on the next tick.
            curidx++;
            customHandler.postDelayed(updateTimerThread, routeMapperSpeed);
        }

    };

    /**
     * Despite its name it sets nothing: it wraps both points as Location objects and returns the
     * bearing from the first to the second.
     */
    private float setTheBearingForLatLng(LatLng latLngOne, LatLng latLngTwo) {
        Location locationOne = convertLatLngToLocation(latLngOne);
        Location locationTwo = convertLatLngToLocation(latLngTwo);
        return locationOne.bearingTo(locationTwo);
    }

    private Location convertLatLngToLocation(LatLng latLng) {
        // The provider string only satisfies the Location constructor. Only latitude and longitude
        // are filled in.
        Location location = new Location("axesLoc");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }


    /**
     * Fills MyArray with its 13 drawable IDs in a fixed order.
     */
    public RouteMapperNewActivity() {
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
        super.onDestroy();
        if (process != null || process.isShowing()) {
            process.dismiss();
        }

        // Drops any queued tick and any undelivered fetch result, so neither runs against this
        // destroyed activity's views.
        customHandler.removeCallbacksAndMessages(null);
    }

    @SuppressWarnings("unused")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_routemapper);
        MapsInitializer.initialize(getApplicationContext());
        context = getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        setProgressBarIndeterminateVisibility(false);
        collapsingToolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapsing_toolbar);

        MapsInitializer.initialize(getApplicationContext());

        // The marker icon is built once, from the vehicle type and details, before the map exists.
        icon = VehicleIcons.bitmapDescriptorFromVector(context, myvehicleInfo.getVehtype(),myvehicleInfo);




        collapsingToolbarLayout.setTitle("Router Mapper");     //Identification Title can be set to Collapsing layout
        collapsingToolbarLayout.setExpandedTitleColor(getResources().getColor(android.R.color.transparent));

        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        process = new ProgressDialog(this);
        fromcal = (ImageView) findViewById(R.id.calimg);
        fromtxt = (TextView) findViewById(R.id.calfromtxt);
        tocal = (ImageView) findViewById(R.id.caltoimg);
        totext = (TextView) findViewById(R.id.caltotxt);

        timefromtxt = (TextView) findViewById(R.id.timefromtxt);
        timetotxt = (TextView) findViewById(R.id.timetotxt);
        backmain = (FloatingActionButton)findViewById(R.id.back_button_route);
        // On success nothing happens. A user-recoverable Play services error shows the system
        // dialog, and any other error shows a toast. The rest of onCreate runs in all three cases.
        int isGPSPlayServicesAvailable = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());
        maptype = (FloatingActionButton) findViewById(R.id.map_type_router);
        chart= (FloatingActionButton) findViewById(R.id.chart_router);
        overlayout= (FrameLayout) findViewById(R.id.overlayRouter);

        play = (FloatingActionButton) findViewById(R.id.router_map_play);
        // The play button's tag holds its state, and its click listener branches on it.
        play.setTag("Start");
        if (isGPSPlayServicesAvailable == ConnectionResult.SUCCESS) {

        } else if (GooglePlayServicesUtil
                .isUserRecoverableError(isGPSPlayServicesAvailable)) {
            GooglePlayServicesUtil.getErrorDialog(
                    isGPSPlayServicesAvailable, this, 0).show();
        } else {
            Toast.makeText(
                    this,
                    "Please check your Google Play Services in order to run this app",
                    Toast.LENGTH_LONG).show();
        }

        overlayout.setVisibility(View.GONE);



        // The overlay layout is inflated into overlayout only once and reused after that. The
        // radio and close listeners are set again on each open, replacing the previous ones.
        maptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOverlayOpen = true;
                overlayout = findViewById(R.id.overlayRouter);

                if (overlay == null) {
                    overlay = getLayoutInflater().inflate(R.layout.map_overlay, overlayout, true);
                }


                // The map-type and chart buttons hide while the overlay is open. Every close path
                // shows the chart button again only for ADVANCE users or login type 2, the same
                // rule showhidepanel uses.
                overlayout.setVisibility(View.VISIBLE);
                final FloatingActionButton overlayFabButton = (FloatingActionButton) overlay.findViewById(R.id.Fab_overlay);
                maptype.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
                RadioGroup radiogrp = (RadioGroup) overlay.findViewById(R.id.maptype_overlay);
                RadioButton radiostnrd = (RadioButton) overlay.findViewById(R.id.radio_normal_overlay);
                RadioButton radiohybrid = (RadioButton) overlay.findViewById(R.id.radio_hybrid_overlay);
                RadioButton radioterrain = (RadioButton) overlay.findViewById(R.id.radio_terrain_overlay);
                RadioButton radiosatellite = (RadioButton) overlay.findViewById(R.id.radio_satellite_overlay);

                radiostnrd.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context)
                                .equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }
                        isOverlayOpen = false;
                    }
                });


                radiohybrid.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context)
                                .equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }
                        isOverlayOpen = false;
                    }
                });


                radioterrain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context)
                                .equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }
                        isOverlayOpen = false;
                    }
                });


                radiosatellite.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        gMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context)
                                .equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }
                        isOverlayOpen = false;
                    }
                });


                // A tap anywhere on the overlay closes it without changing the map type.
                overlay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context)
                                .equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }
                        isOverlayOpen = false;
                    }
                });

                overlayFabButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if (AxesTrackApplication.getUserType(context)
                                .equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                            chart.setVisibility(View.VISIBLE);
                        }
                        isOverlayOpen = false;
                    }
                });


            }
        });

        // The chart is built from the speed and dtTime arrays of the last fetch.
        chart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               final List<String> Speed = getSpeedList();
                List<String> Time = getTimeList();
                showChartDialog(Speed,Time);
            }
        });

        backmain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        ((SupportMapFragment) getSupportFragmentManager().findFragmentById(
                R.id.map_routemapper)).getMapAsync(this);

        final SeekBar seek = (SeekBar) findViewById(R.id.seekBarRouteMapperSpeed);
        // Progress 16 gives 1020 - 16 * 20 = 700 ms, matching the initial routeMapperSpeed.
        seek.setProgress(16);
        seek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            int progress = 0;

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Recomputes the delay from the last progress seen by onProgressChanged.
                routeMapperSpeed = 1020 - (progress * 20);

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue,
                                          boolean fromUser) {
                progress = progresValue;
                // A higher progress means a shorter delay and faster playback. Progress 0 gives
                // 1020 ms, progress 16 gives 700 ms, and progress 40 gives 220 ms.
                routeMapperSpeed = 1020 - (progress * 20);
                LogUtils.debug("routemaper", routeMapperSpeed + "");
            }
        });

        // Each date trigger records which end of the range it fills in selectionType before the
        // picker opens. onDateSet then opens the time picker for that same end.
        fromcal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 1;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "start_date_picker");
            }
        });
        tocal.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "end_date_picker");
            }
        });

        fromtxt.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 1;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "start_date_picker");
            }
        });
        totext.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                HideTheKeyboard();
                selectionType = 2;
                DialogFragment newFragment = new StartDatePicker();
                newFragment.show(getFragmentManager(), "end_date_picker");
            }
        });

        // Play returns to Start because a new fetch replaces the points. Only the two dates are
        // checked before fetching.
        Button viewEvent = (Button) findViewById(R.id.viewEvent_route);
        viewEvent.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                play.setTag("Start");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_arrow));

                // The nested checks pick a toast naming whichever date is missing, or both.
                if (toDate == null || fromDate == null) {
                    if (RouteMapperNewActivity.toDate == null
                            && RouteMapperNewActivity.fromDate == null) {
                        Toast.makeText(context,
                                "Please enter valid From Date and To Date",
                                Toast.LENGTH_SHORT).show();
                    } else if (RouteMapperNewActivity.toDate == null) {
                        Toast.makeText(context, "Please enter valid To Date",
                                Toast.LENGTH_SHORT).show();
                    } else if (RouteMapperNewActivity.fromDate == null) {
                        Toast.makeText(context,
                                "Please enter valid From Date",
                                Toast.LENGTH_SHORT).show();
                    }
                } else {// Get Event Data from Server
                    GetEventDataProcess();
                }
            }
        });

        // back returns from the map panel to the form.
        back = (FloatingActionButton) findViewById(R.id.backRouter);
        play.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                {
                    // The tag cycles Start to Pause to Resume to Pause. View Events and the end of
                    // playback set it back to Start. The screen is kept on only while playback is running.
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
            }
        });

        // Sets the delay to 300 and then resets the bar. setProgress(16) notifies the listener
        // only when the progress actually changes, and in that case the delay becomes 700 again.
        // showhidepanel(false) removes the pending tick, so playback stops.
        back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                routeMapperSpeed = 300;
                seek.setProgress(16);
                showhidepanel(false);
            }
        });
    }

    /**
     * Builds a full-screen dialog from the speed_chart layout. The chart views are looked up and
     * stored in fields before setupChart runs, because setupChart uses those fields.
     */
    private void showChartDialog(List<String> Speed, List<String> Time) {
        final Dialog dialog = new Dialog(this, R.style.Theme_Transparent2);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.speed_chart);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        // Clears the blur-behind flag from the dialog window.
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // dialogRoute and white_strip are switched by setupChart once the chart is attached.
        chart_toolbar = (Toolbar) dialog.findViewById(R.id.toolbar);
        dialogRoute = (ProgressBar) dialog.findViewById(R.id.progressbarRoute);
        white_strip = dialog.findViewById(R.id.white_strip);
        anyChartView = (AnyChartView) dialog.findViewById(R.id.anyChartView);

        setupChart(Speed,Time);


        chart_toolbar.setTitle("");
        chart_toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        chart_toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();

    }

    private void setupChart(List<String> Speed, List<String> Time) {
        // Makes this dialog's view the active one, so the chart commands built below go to it.
        APIlib.getInstance().setActiveAnyChartView(anyChartView);
        Cartesian cartesian = AnyChart.line();

        cartesian.animation(true);

        cartesian.legend(false);
        cartesian.label(false);

        cartesian.tooltip().allowLeaveChart(false);
        cartesian.tooltip().allowLeaveScreen(false);
        cartesian.tooltip().allowLeaveStage(false);
        cartesian.tooltip().disablePointerEvents(false);
        cartesian.tooltip().titleFormat("Date : {%value}");
        cartesian.tooltip().title(false);
        cartesian.tooltip().separator(false);
        cartesian.tooltip().positionMode("point");
        // {%category} is the time string and {%value} is the speed of each plotted entry.
        cartesian.tooltip().format("Date: {%category} \\nSpeed: {%value} Km/Hr");

        cartesian.padding(10d, 20d, 5d, 20d);

        cartesian.crosshair().enabled(true);
        cartesian.crosshair()
                .xLabel(false)
                .yLabel(false);


        cartesian.yAxis(true).title("Speed of the Vehicle (Km/Hr)");
        cartesian.xAxis(true).labels().padding(5d, 5d, 5d, 5d);
        cartesian.xAxis(true).labels().enabled(true);


        // Speed and Time are read at the same index, so both lists must line up point for point,
        // as the parallel arrays they come from do.
        List<DataEntry> seriesData = new ArrayList<>();

        for (int i = 0; i < Speed.size(); i++) {
            // Only speeds above 25 are plotted, and each speed string must parse as an integer.
            // The x value is the point's index as text and the category is its time. For example,
            // speeds "10" and "40" give a single entry with x "1" and value 40.
            if(Integer.parseInt(Speed.get(i))>25) {
                seriesData.add(new CategoryValueDataEntry(String.valueOf(i), Time.get(i), Integer.parseInt(Speed.get(i))));
            }
        }


        Set set = Set.instantiate();
        set.data(seriesData);
        // Only this x/value mapping is passed to the line series below.
        Mapping series1Mapping = set.mapAs("{ x: 'x', value: 'value' }");
        set.mapAs("{ x: 'x', value: 'value2' }");
        set.mapAs("{ x: 'x', value: 'value3' }");

        Line series1 = cartesian.line(series1Mapping);
        series1.labels(false);
        series1.stroke("#69B9EE");


        cartesian.legend().enabled(false);

        // Swaps the progress bar for the chart.
        anyChartView.setVisibility(View.VISIBLE);
        dialogRoute.setVisibility(View.GONE);
        white_strip.setVisibility(View.VISIBLE);
        anyChartView.setChart(cartesian);


    }

    /**
     * Each entry keeps all but the last four characters of the date string. A 23-character value
     * keeps its first 19.
     */
    private List<String> getTimeList() {
        List<String> listTime = new ArrayList<String>();
        for (int i = 0; i < dtTime.length(); i++) {
            try {
                int s= dtTime.get(i).toString().length();
                // A JSONException on one entry is printed and that entry is skipped, so the list
                // then comes out shorter than dtTime.
                listTime.add(dtTime.get(i).toString().substring(0,s-4));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listTime;
    }

    /**
     * getString returns the entry as text whether the server sent a number or a string. setupChart
     * parses it back with Integer.parseInt.
     */
    private List<String> getSpeedList() {
        List<String> listSpeed = new ArrayList<String>();
        for (int i = 0; i < speed.length(); i++) {
            try {
                listSpeed.add(speed.getString(i));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return listSpeed;
    }

    /**
     * Builds the query for the route request: company and vehicle IDs, both dates as dd/MM/yyyy
     * with the picked hour:minute, fixed rtime and freq values, one flag for each ticked option,
     * the vehicle name and the timezone offset. It reads the checkboxes and edit texts at the
     * moment it is called.
     */
    public String GetQueryString() {
        StringBuilder buf = new StringBuilder();
        buf.append("cid=");
        buf.append(myvehicleInfo.getCompanyId());
        buf.append("&");
        buf.append("vehicleid=");
        buf.append(myvehicleInfo.getVehicleWebID());
        buf.append("&");
        buf.append("fdate=");
        buf.append(date_to_str(fromDate, "dd/MM/yyyy"));
        // fmin and tmin come from the time picker without zero padding, so nine o'clock and five
        // minutes is sent as "9:5".
        buf.append("&fmin="+fmin);
        buf.append("&");
        buf.append("tdate=");
        buf.append(date_to_str(toDate, "dd/MM/yyyy"));
        buf.append("&tmin="+tmin);
        buf.append("&");
        buf.append("rtime=10&freq=2");

        CheckBox checkbox1 = (CheckBox) findViewById(R.id.checkBoxStoppage_route);
        if (checkbox1.isChecked()) {
            buf.append("&");
            buf.append("cbstoppage=true");
            EditText stoppage = (EditText) findViewById(R.id.editTextStoppage_route);
            String stoppageval = stoppage.getText().toString().trim();
            int stoppageminuts;
            // An empty box gives 600. Otherwise the typed number is multiplied by 60, so "15"
            // gives 900. Text that is not an integer makes parseInt throw.
            if (stoppageval.equals("")) {
                stoppageminuts = 600;
            } else {
                int stoppageint = Integer.parseInt(stoppageval);
                stoppageminuts = stoppageint * 60;
            }
            buf.append("&");
            buf.append("stoppage=" + stoppageminuts);
        }

        CheckBox checkbox2 = (CheckBox) findViewById(R.id.checkBoxOverSpeed_route);
        if (checkbox2.isChecked()) {
            buf.append("&");
            buf.append("cboverspeed=true");

            EditText overSpeed = (EditText) findViewById(R.id.editTextOverSpeed_route);
            String overSpeedval = overSpeed.getText().toString().trim();
            // An empty over-speed box sends 60, and any other text is sent as typed.
            if (overSpeedval.equals("")) {
                overSpeedval = "60";
            }
            buf.append("&");
            buf.append("overspeed=" + overSpeedval);
        }

        CheckBox checkbox3 = (CheckBox) findViewById(R.id.checkBoxLocation_route);
        if (checkbox3.isChecked()) {
            buf.append("&");
            buf.append("cbLocation=true");
            buf.append("&");
            buf.append("location=4");
        }

        CheckBox checkbox4 = (CheckBox) findViewById(R.id.checkBoxSite_route);
        if (checkbox4.isChecked()) {
            buf.append("&");
            buf.append("cbsite=true");
        }

        CheckBox checkbox5 = (CheckBox) findViewById(R.id.checkBoxLocality_route);
        if (checkbox5.isChecked()) {
            buf.append("&");
            buf.append("cblocality=true");
        }

        CheckBox checkbox6 = (CheckBox) findViewById(R.id.checkBoxRouteDevAll_route);
        if (checkbox6.isChecked()) {
            buf.append("&");
            buf.append("cbrouteall=true");
        }

        CheckBox checkbox7 = (CheckBox) findViewById(R.id.checkBoxRouteDevAssign_route);
        if (checkbox7.isChecked()) {
            buf.append("&");
            buf.append("cbroutespc=true");
        }

        CheckBox checkbox8 = (CheckBox) findViewById(R.id.checkBoxRestrictedRouteEntry_route);
        if (checkbox8.isChecked()) {
            buf.append("&");
            buf.append("cbrouterst=true");
        }

        CheckBox checkbox9 = (CheckBox) findViewById(R.id.checkBoxNotReachable_route);
        if (checkbox9.isChecked()) {
            buf.append("&");
            buf.append("cbnotreach=true");
        }

        buf.append("&");
        buf.append("vehicle=");
        // Spaces in the vehicle name become "@@", so "MH 12 AB" is sent as "MH@@12@@AB".
        buf.append(myvehicleInfo.getVehicleName().replaceAll(" ", "@@"));
        buf.append("&");
        buf.append("tzone=");
        buf.append(Utility.getCurrentTimezoneOffset(this));

        return buf.toString();
    }

    // From start date, end date and  click on View events button
    public void GetEventDataProcess() {


        // Shows a non-cancelable wait dialog and then fetches on a new thread. The result comes
        // back only through customHandler, whose arg1 0 path or showhidepanel closes the dialog.
        setProgressBarIndeterminateVisibility(true);
        process.setIndeterminate(true);
        process.setCancelable(false);
        process.setMessage(" Please Wait...");
        process.show();

        getEventListThread = new Thread() {

            @Override
            public void run() {
                InputStream inputStream = null;
                StringBuilder buf = new StringBuilder();
                Message msg = new Message();
                HttpURLConnection connection;
                try {
                    URL url = new URL(Axestrack.Url_Path
                            + "axestrack/getroutemap/?" + GetQueryString());
                    LogUtils.debug("RouteMapperNewActivity", "url>>> "
                            + url.toString());
                    connection = (HttpURLConnection) url.openConnection();
                    // A network or URL failure is caught below and leaves buf empty, and that is
                    // then reported as "No data found".
                    inputStream = connection.getInputStream();

                    BufferedReader reader = new BufferedReader(
                            new InputStreamReader(inputStream));

                    String inputLine = null;
                    // readLine drops line breaks, so a multi-line body is joined into one string
                    // before parsing.
                    while ((inputLine = reader.readLine()) != null) {
                        buf.append(inputLine);
                    }
                    try {
                        reader.close();
                    } catch (IOException iOException) {
                        iOException.printStackTrace();

                    }

                } catch (Exception e) {
                    e.printStackTrace();

                }
                try {

                    String tempval = buf.toString();
                    // An empty body or the literal text "false" means no route for the chosen
                    // range.
                    if (tempval.equals("false") || tempval.length() == 0) {
                        msg.obj = "No data found for this search criteria";
                        msg.arg1 = 0;
                    } else {

                        JSONObject jsonresult = new JSONObject(buf.toString());

                        int count = jsonresult.getJSONArray("lats").length();

                        // A parsed response with zero points still replaces the arrays and sets
                        // totLats to 0, but it reports "No data found" instead of opening the map.
                        if (count == 0) {
                            msg.obj = "No data found for this search criteria";
                            msg.arg1 = 0;
                        }

                        lats = jsonresult.getJSONArray("lats");
                        lngts = jsonresult.getJSONArray("lngts");
                        messages = jsonresult.getJSONArray("msg");
                        events = jsonresult.getJSONArray("events");
                        speed = jsonresult.getJSONArray("speeds");
                        dtTime = jsonresult.getJSONArray("dates");
                        // Resetting the index makes the next Start play the new route from its
                        // first point.
                        curidx = 0;
                        totLats = lats.length();
                        if (count > 0) {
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
     * Switches between the map panel (true) and the search form (false). Both directions first
     * remove any pending playback tick, so playback always stops here. Any exception is shown as a
     * toast instead of being thrown.
     */
    void showhidepanel(boolean flag) {
        try {
            NestedScrollView s = (NestedScrollView) findViewById(R.id.scrollView);
            RelativeLayout rl = (RelativeLayout) findViewById(R.id.divmap);
            customHandler.removeCallbacks(updateTimerThread);
            if (flag) {
                setProgressBarIndeterminateVisibility(false);
                if (process.isShowing()) {
                    process.cancel();
                }
                // Removes the previous route's track and markers before the new route is drawn.
                gMap.clear();
                s.setVisibility(View.GONE);
                maptype.setVisibility(View.VISIBLE);
                rl.setVisibility(View.VISIBLE);
                play.setVisibility(View.VISIBLE);
                back.setVisibility(View.VISIBLE);
                backmain.setVisibility(View.GONE);
                toolbar.setVisibility(View.GONE);
                collapsingToolbarLayout.setVisibility(View.GONE);
                // The chart button appears only for ADVANCE users or login type 2.
                if (AxesTrackApplication.getUserType(context)
                        .equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                    chart.setVisibility(View.VISIBLE);
                }
            } else {
                s.setVisibility(View.VISIBLE);
                rl.setVisibility(View.GONE);
                maptype.setVisibility(View.GONE);
                chart.setVisibility(View.GONE);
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
     * Called from onMapReady. When the map exists it sets the normal map type and a custom info
     * window adapter, and when the map is missing it only shows a toast.
     */
    void SetMap() {
        if (gMap == null) {
            if (gMap == null) {

                Toast.makeText(getApplicationContext(),
                        "Sorry Unable To Load Route Map on your Phone, Google Map Error!",
                        Toast.LENGTH_LONG).show();
            } else {
                gMap.clear();
            }
        } else {

            gMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            gMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                        @Override
                        public View getInfoWindow(Marker marker) {
                            View v = null;
                            try {
                                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                                v = inflater.inflate(R.layout.view_custom_marker_new, null);
                                TextView tvTitle = (TextView) v.findViewById(R.id.title);

                                TextView data = (TextView) v.findViewById(R.id.loc);

                                ImageView ignitionImg = v.findViewById(R.id.imagealert);

                                CardView card= (CardView) v.findViewById(R.id.inner_card);

                                utils.setDrawable(RouteMapperNewActivity.this, ignitionImg, R.drawable.switch50);

                                // Theme 0 gets the dark colours and any other value gets the light
                                // ones. User type "2" outside dealer login gets a different title
                                // colour in both themes.
                                if (AxesTrackApplication.getThemenew(context) == 0) {
                                    card.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                                    tvTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                                    data.setTextColor(Color.parseColor("#ffffff"));
                                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                    if(AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context)!= utils.DEALER){
                                        tvTitle.setTextColor(Color.parseColor("#F5BE17"));
                                    }

                                } else {
                                    card.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                                    tvTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                                    data.setTextColor(Color.parseColor("#193761"));
                                    tvTitle.setTextColor(Color.parseColor("#ffffff"));
                                    if(AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context)!= utils.DEALER){
                                        tvTitle.setTextColor(Color.parseColor("#F5BE17"));
                                    }
                                }

                                // The window always shows the vehicle name. Event markers add
                                // "title And snippet", so "Overspeed" with snippet "Stoppage And
                                // Site" reads "Overspeed And Stoppage And Site". Markers without a
                                // title, like the vehicle marker, hide that line.
                                tvTitle.setText(myvehicleInfo.getVehicleName());
                                if (marker.getTitle() != null) {

                                    data.setText(marker.getTitle() + " And " + marker.getSnippet());
                                } else {
                                    data.setVisibility(View.GONE);
                                }
                            } catch (Exception e) {
                                LogUtils.debug("exc", String.valueOf(e.getMessage()));
                            }
                            return v;
                        }

                        @Override
                        public View getInfoContents(Marker marker) {
                            return null;
                        }
                    }
            );

        }
    }

    /**
     * A ValueDataEntry carrying two more named values, value2 and value3, the names used by the
     * extra mappings in setupChart.
     */
    private class CustomDataEntry extends ValueDataEntry {

        CustomDataEntry(String x, Number value, Number value2, Number value3) {
            super(x, value);
            setValue("value2", value2);
            setValue("value3", value3);
        }

    }

    /**
     * A finished route restarts from point 0 on a cleared map, which also removes its event
     * markers. Otherwise playback resumes at curidx. The first tick runs after one delay, not
     * immediately.
     */
    void StartMap() {
        if (curidx >= totLats) {
            curidx = 0;
            gMap.clear();
        }
        customHandler.postDelayed(updateTimerThread, routeMapperSpeed);
    }

    /**
     * Only the pending tick is removed. curidx and the drawn track stay, so Resume continues from
     * the same point.
     */
    void StopMap() {
        customHandler.removeCallbacks(updateTimerThread);
    }

    /**
     * Time picker chained after a date is picked. selectiontype must be set through
     * setselectiontype before it is shown, and 1 writes fmin while 2 writes tmin.
     */
    public static class TimePickerFragment1 extends DialogFragment implements
            TimePickerDialog.OnTimeSetListener {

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

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // hourOfDay runs from 0 to 23 even though the dialog is created with a 12-hour view.
            LogUtils.debug("selectiontype", "" + selectiontype);
            switch (selectiontype) {
                case 1:
                    // No zero padding: 09:05 is stored and shown as "9:5".
                    fmin = hourOfDay + ":" + minute;
                    LogUtils.debug("fmin = ", fmin);
                    timefromtxt.setText(fmin);
                    break;
                case 2:
                    tmin = hourOfDay + ":" + minute;
                    LogUtils.debug("tmin = ", tmin);
                    timetotxt.setText(tmin);
                    break;
                default:
            }
        }

        /**
         * Returns this, so the call can be chained straight into show.
         */
        public TimePickerFragment1 setselectiontype(int type) {
            this.selectiontype = type;
            return this;
        }
    }

    /**
     * Date picker shared by both ends of the range, with RouteMapperNewActivity.selectionType
     * choosing which end it fills. It opens on the last date picked.
     */
    public static class StartDatePicker extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            return new DatePickerDialog(getActivity(), this, startYear,
                    startMonth, startDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Remembered so the next picker opens on this date.
            startYear = year;
            startMonth = month;
            startDay = day;

            switch (RouteMapperNewActivity.selectionType) {
                case 1:
                    // month is zero-based, as Calendar expects, so it is passed to mdy_to_date
                    // unchanged.
                    RouteMapperNewActivity.fromDate = mdy_to_date(day,
                            month, year);
                    String from = date_to_str(fromDate, "dd-MMM-yyyy");
                    fromtxt.setText(from);
                    break;
                case 2:
                    RouteMapperNewActivity.toDate = mdy_to_date(
                            day, month, year);
                    String to = date_to_str(toDate, "dd-MMM-yyyy");
                    totext.setText(to);
                    break;
                default:
            }

            // Opening the time picker right after the date makes every date choice also set fmin
            // or tmin.
            new TimePickerFragment1().setselectiontype(selectionType).show(
                    getFragmentManager(), "time");
        }

    }

    /**
     * A new formatter is made on each call. Locale.ENGLISH keeps month names in English whatever
     * the device locale.
     */
    public static String date_to_str(Date date, String fmt) {
        SimpleDateFormat myFormat = new SimpleDateFormat(fmt, Locale.ENGLISH);
        return myFormat.format(date);
    }

    /**
     * month is zero-based, and the time is midnight in the default time zone.
     */
    public static Date mdy_to_date(int day, int month, int year) {
        GregorianCalendar cal = new GregorianCalendar(year, month, day);
        return cal.getTime();
    }

    /**
     * Does nothing when no view has focus, because the keyboard is hidden through the focused
     * view's window token.
     */
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only delegates to the base class.
        super.attachBaseContext(newBase);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map before SetMap, which reads gMap.
        gMap = googleMap;
        SetMap();
        if (gMap == null) {
            Toast.makeText(getApplicationContext(),
                    "Unable To Create The Map!", Toast.LENGTH_LONG).show();
        }

    }

}
