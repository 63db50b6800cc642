/*
 * Shows live vehicle positions on a Google Map, animating one marker between successive points and
 * updating a speed gauge, clock text and socket status cards. pinTheCoordinatedOnMap wraps each
 * incoming point in a hidden marker inside a LiveMapDataNode and queues it. play() then either
 * zooms to a lone first point or starts LiveMapProgressRendering, which takes points off the queue
 * and moves a tracking marker in 16 ms frames. SetLiveMap must run first because it creates that
 * renderer. The static flags firstZoom, onUserClosed and reconnected, one shared pulse animator
 * and one pending idle runnable tie the socket path, the renderer and ReleaseAllResources
 * together.
 */
package com.talvenix.axestrack.Common;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Fragments.Common.LiveMapFragmentDashboardNew;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.eyalbira.loadingdots.LoadingDots;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.views.MapView;

/**
 * Keeps the map, speed arc, clock text and socket status views handed in by its host. The
 * GoogleMap constructor fills all of them, while the MapView constructor leaves map, speed,
 * txtLiveTime and the status cards null, so methods that touch those need the first constructor.
 */
public class LiveMapModelSocket implements Serializable {

    private GoogleMap map;
    private MapView mapView;
    private ProgressDialog dialog;
    private ArcProgress speed;
    private TextView txtLiveTime;
    private CardView socket_card;
    private CardView connected, disconnected, reconnecting;
    private ImageView connected_image, disconnected_image, reconnecting_image, white_line, film;
    private LinearLayout livemapslayout, log_layout;
    private LinearLayout layout_socket;
    private TextView current_status, points_in_queue, current_head, idle_since;
    private LoadingDots dots;
    /**
     * Static, so every instance shares it: firstZoom stays true until the second queued point
     * triggers play(), and ReleaseAllResources and the auto-close runnable set it back to true.
     */
    public static boolean firstZoom = true;
    /**
     * Set when the user stops tracking or a timeout closes the session. It ends the blink loop and
     * makes ReleaseAllResources tear everything down instead of only reconnecting; the GoogleMap
     * constructor resets it to false.
     */
    public static boolean onUserClosed = false;
    /**
     * Set by play() when it has to restart UUIDService. While it is true, pinTheCoordinatedOnMap
     * does not call play() by itself and play() skips the lone-point zoom.
     */
    public static boolean reconnected = false;
    private VehicleInfo myvehicleinfo;
    private Timer _t_ForServerSyncForLiveNodes;
    private Context context;
    private Handler handler;
    private Runnable firstRunnable;
    private Handler handlerNoData;
    private Thread blink;
    private Circle lastUserCircle;
    private Circle lastUserCircleFirst;

    private ValueAnimator lastPulseAnimator;
    private Marker selectedMarker;
    private updateMap updateMap;
    /**
     * Unbounded hand-off between producer and renderer: pinTheCoordinatedOnMap puts nodes and
     * LiveMapProgressRendering takes them. take() blocks on an empty queue, so the renderer checks
     * size() before taking; ReleaseAllResources and Kill clear it.
     */
    private BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue = new LinkedBlockingQueue<>();
    /**
     * Starts true, so the first LiveMapDataFetching run formats nodelist instead of calling the
     * server; its onPostExecute sets it false, and every later run posts to the server.
     */
    private boolean fromlist = true;
    private List<LiveMapDataNode> nodelist;
    /**
     * False until the first LiveMapDataFetching finishes, so the progress dialog appears only for
     * the first fetch.
     */
    private boolean firstTime = false;
    /**
     * Text that becomes the idle tracking marker's snippet; onPostExecute writes connectivity
     * messages or Not Moving! into it, and play() checks it when the queue is empty.
     */
    private String messageShowBuffer = "";
    private LiveMapDataFetching liveData = null;
    private Marker firstMarker = null;
    private long pulseDuration = 1000;

    /**
     * True while the renderer has nothing to move, either waiting for data or stopped, and false
     * while a segment is animating; run() picks its branch from it.
     */
    private boolean notifyTheDataAndRenderer = false;

    /**
     * Created on the thread that builds this object, so every posted renderer frame runs on that
     * thread's looper; ReleaseAllResources and Kill remove pending frames from it.
     */
    private final Handler mLiveRendererHandler = new Handler();
    private LiveMapProgressRendering liveRender = null;

    /**
     * Timestamp sent as dttime on each server poll. Null becomes EMPTY, and each successful parse
     * moves it to the last point's time, so the next poll continues from there.
     */
    public String lastDate;

    /**
     * Marker currently shown in the idle state. changingAnimations pulses it when firstZoom is
     * false, and LightUpMarker and the renderer set it back to null once the vehicle moves.
     */
    private Marker trackingMarkeryellow = null;
    private static Boolean slideUp;

    /**
     * Callbacks to the host screen; finish receives whether to slide the panel, and error is
     * called when no data arrives within the watchdog time.
     */
    public interface updateMap {
        void updateMap(LatLng latLng, String timestamp, int speedstp);

        void updatespeed(int speed);

        void finish(Boolean slideUp);

        void error();
    }

    // Socket Model Constructor
    public LiveMapModelSocket(Context context, GoogleMap map,
                              ArcProgress speed,
                              TextView txtLiveTime,
                              VehicleInfo myvehicleinfo,
                              updateMap updateMap, LinearLayout livemapslayout, LinearLayout log_layout,
                              TextView current_status, TextView points_in_queue, TextView current_head, TextView idle_since,
                              ProgressDialog dialog, CardView connected, ImageView connected_image,
                              CardView disconnected, ImageView disconnected_image,
                              CardView reconnecting, ImageView reconnecting_image,
                              LinearLayout layout_socket, ImageView white_line, CardView socket_card, ImageView film, LoadingDots dots) {
        // Resetting the static onUserClosed here lets the blink loop and ReleaseAllResources treat
        // a new session as open, even if the user closed the previous one.
        this.context = context;
        this.map = map;
        this.speed = speed;
        this.txtLiveTime = txtLiveTime;
        this.myvehicleinfo = myvehicleinfo;
        this.updateMap = updateMap;
        LiveMapModelSocket.onUserClosed = false;
        this.livemapslayout = livemapslayout;
        this.log_layout = log_layout;
        this.current_status = current_status;
        this.points_in_queue = points_in_queue;
        this.current_head = current_head;
        this.idle_since = idle_since;
        this.dialog = dialog;
        this.connected = connected;
        this.connected_image = connected_image;
        this.disconnected = disconnected;
        this.disconnected_image = disconnected_image;
        this.reconnecting = reconnecting;
        this.reconnecting_image = reconnecting_image;
        this.layout_socket = layout_socket;
        this.white_line = white_line;
        this.socket_card = socket_card;
        this.film = film;
        this.dots = dots;

        this.mapView = null;
        LogUtils.debug("YHaaaaaa", "");
    }

    public LiveMapModelSocket(Context context, MapView map, VehicleInfo myvehicleinfo,
                              updateMap updateMap, LinearLayout log_layout, TextView current_status, TextView points_in_queue, TextView current_head, TextView idle_since, ProgressDialog dialog) {
        // Unlike the GoogleMap constructor, this one does not reset onUserClosed, and map stays
        // null, so SetLiveMap shows its error toast and creates no renderer.
        this.context = context;
        this.mapView = map;
        this.myvehicleinfo = myvehicleinfo;
        this.updateMap = updateMap;
        this.log_layout = log_layout;
        this.current_status = current_status;
        this.points_in_queue = points_in_queue;
        this.current_head = current_head;
        this.idle_since = idle_since;
        this.dialog = dialog;
        this.map = null;
    }

    // play (For Socket)
    public void play() {
        // Takes one of three paths. A closed socket client restarts UUIDService and marks
        // reconnected. With an open client, exactly one queued point on the first zoom and no
        // reconnect, it only zooms to that point. Any other non-empty queue removes the
        // first-point pin and starts rendering; with two queued points, for example,
        // startLiveRendering takes both and begins the first segment.
        txtLiveTime.setVisibility(View.VISIBLE);
        speed.setVisibility(View.VISIBLE);
        LogUtils.debug("Button click", "play");
        try {
            if (UUIDService.client1.isClosed()) {
                LogUtils.debug("Play Button ", "Client Closed ");
                Intent intent = new Intent(context, UUIDService.class);
                // reconnected is set before the service starts, so pinTheCoordinatedOnMap does not
                // call play() by itself when points from the new connection arrive.
                reconnected = true;
                context.startService(intent);
            } else {
                LogUtils.debug("Play Button ", "Client Open ");
                if (coordProducerConsumerQueue.size() >= 1) {
                    if ((coordProducerConsumerQueue.size() == 1) && (firstZoom == true) && reconnected == false) {
                        LogUtils.debug("Play ", "Zoom to first ");
                        zoomtofirstPoint(coordProducerConsumerQueue.peek());
                    } else {
                        // The static first-point pin is removed because the tracking marker
                        // created by the warm-up takes its place.
                        if (firstMarker != null) {
                            firstMarker.remove();
                        }
                        idle_since.setVisibility(View.GONE);
                        setArcProgress();
                        // blink() keeps the gauge wobbling around speedint until onUserClosed is
                        // set. startLiveRendering does nothing unless the queue holds at least two
                        // points.
                        blink();
                        liveRender.startLiveRendering(true);
                    }
                } else {
                    txtLiveTime.setVisibility(View.VISIBLE);
                    speed.setVisibility(View.VISIBLE);
                    // The queue was empty a moment ago. Its size is read again under the lock, so
                    // the wait toast appears only if a point arrived between the two reads. The
                    // not-moving toast appears only when the last poll returned an empty list.
                    synchronized (messageShowBuffer) {
                        if (coordProducerConsumerQueue.size() == 0) {
                            if (messageShowBuffer.equals("Not Moving!")) {
                                Toast.makeText(context, "Vehicle is Not Moving", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Please wait for some time to fetch the vehicle data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        } catch (Exception ex) {
            // Exceptions from the steps above are printed, and the map checks below still run.
            ex.printStackTrace();
        }
        if (map == null) {
            Toast.makeText(context, "Sorry Unable To Load Live Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
        } else {
            if (map != null)
                LogUtils.debug("Get ", "Selected Map Type " + map.getMapType());
            map.setBuildingsEnabled(true);
        }
    }

    // Zoom to first point for Socket
    private void zoomtofirstPoint(LiveMapDataNode firstpointdata) {
        LogUtils.debug("Live ", " Only one point "+map);
        if (map != null) {
            LatLng firstPointLatLng;
            if (firstpointdata.getStatus().equals("R")) {
                // slidedownSocket(true) hides the idle-since line; the other two branches pass
                // false and then show that line with the computed text.
                slidedownSocket(true);
                firstPointLatLng = firstpointdata.getTheMarker().getPosition();
                BitmapDescriptor green_pin = BitmapDescriptorFactory.fromResource(R.drawable.light_green);
                firstMarker = map.addMarker(new MarkerOptions().position(firstPointLatLng).icon(green_pin));
                LogUtils.debug("first lat  " + firstPointLatLng.latitude, "first long " + firstPointLatLng.longitude);
                navigateToPoint(firstPointLatLng, true);
                // firstZoom stays true, so the second arriving point makes pinTheCoordinatedOnMap
                // call play().
                firstZoom = true;
                addPulsatingEffectfirst(firstPointLatLng, "#9CF2A6");
            } else if(firstpointdata.getStatus().equals("I")) {
                slidedownSocket(false);
                // The point's time is treated as epoch seconds here, hence the multiplication by
                // 1000 to compare it with the millisecond clock; a point stamped 600 seconds ago
                // gives a difference of 600000.
                long difference = (convertCurrentTimetoepoch() - (Long.parseLong(firstpointdata.getTime()) * 1000L));
                LogUtils.debug("Difference ", ": " + (difference));
                LogUtils.debug("Idle ", "Since : " + utils.convertIntoRightTimeLivemap(String.valueOf(difference)));
                String idle_since_text=utils.convertIntoRightTimeLivemapSocket(String.valueOf(difference),context);
                firstPointLatLng = firstpointdata.getTheMarker().getPosition();
                BitmapDescriptor yellow_pin = BitmapDescriptorFactory.fromResource(R.drawable.yellow);
                firstMarker = map.addMarker(new MarkerOptions().position(firstPointLatLng).icon(yellow_pin));
                idle_since.setVisibility(View.VISIBLE);
                idle_since.setText(Html.fromHtml(idle_since_text));
                LogUtils.debug("first lat  " + firstPointLatLng.latitude, "first long " + firstPointLatLng.longitude);
                navigateToPoint(firstPointLatLng, true);
                // Because firstZoom is true before addPulsatingEffect runs, it takes its
                // first-point branch and repaints firstMarker rather than a tracking marker.
                firstZoom = true;
                addPulsatingEffect(firstPointLatLng, "#f4e9a2", firstMarker);
            } else {
                slidedownSocket(false);
                long difference = (convertCurrentTimetoepoch() - (Long.parseLong(firstpointdata.getTime()) * 1000L));
                LogUtils.debug("Difference ", ": " + (difference));
                LogUtils.debug("Idle ", "Since : " + utils.convertIntoRightTimeLivemap(String.valueOf(difference)));
                String idle_since_text=utils.convertIntoRightTimeLivemapSocketRed(String.valueOf(difference),context);
                firstPointLatLng = firstpointdata.getTheMarker().getPosition();
                BitmapDescriptor red_pin = BitmapDescriptorFactory.fromResource(R.drawable.red_pin_socket);
                firstMarker = map.addMarker(new MarkerOptions().position(firstPointLatLng).icon(red_pin));
                idle_since.setVisibility(View.VISIBLE);
                idle_since.setText(Html.fromHtml(idle_since_text));
                LogUtils.debug("first lat  " + firstPointLatLng.latitude, "first long " + firstPointLatLng.longitude);
                navigateToPoint(firstPointLatLng, true);
                firstZoom = true;
            }
        }
    }

    // Date Format
    private String dateFormater(String dateString) {
        // Treats dateString as epoch milliseconds and adds the user's offset, given in minutes,
        // from AxesTrackApplication.getTimeZone. It formats in UTC, so only that offset sets the
        // clock shown. With offset 330 the shift is 19800000 ms, and input 0 prints 05:30:00. A
        // non-numeric string or offset throws NumberFormatException.
        String siteTimeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT);
        Long timeZoneOffset = TimeUnit.MINUTES.toMillis(Integer.parseInt(AxesTrackApplication.getTimeZone(context)));
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis((Long.parseLong(dateString)) + timeZoneOffset);

        LogUtils.debug("TAG", "dateString>>> " + dateString);
        SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm:ss");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String finalDateString = dateFormat.format(calendar.getTime());
        return finalDateString;
    }

    // Current date in epoch
    private long convertCurrentTimetoepoch() {
        // Wall-clock milliseconds, compared in zoomtofirstPoint with a point time given in
        // seconds.
        Calendar cal = Calendar.getInstance();
        Long currentDateandTime = cal.getTimeInMillis();
        LogUtils.debug("Current ", "Date :" + currentDateandTime);
        return currentDateandTime;
    }

    // First Point effect for green point
    private void addPulsatingEffectfirst(final LatLng latLng, final String Color) {
        // Pulses the lastUserCircleFirst ring. The radius is taken once from the current zoom, and
        // an existing circle is reused by moving its center. The first animation frame adds the
        // circle when none exists; later frames grow its radius from 0 to the computed value every
        // pulseDuration ms.
        CircleOptions circleOptions = new CircleOptions()
                .center(latLng)
                .radius(getDisplayPulseRadius(9.0f))
                .strokeColor(android.graphics.Color.parseColor(Color))
                .fillColor(android.graphics.Color.parseColor(Color));
        LogUtils.debug("Live Map", "Color ? " + Color);


        // lastPulseAnimator is shared with addPulsatingEffect, so starting either pulse stops the
        // other, and only one ring animates at a time.
        if (lastPulseAnimator != null) {
            lastPulseAnimator.cancel();
        }

        // Circles parked at 0,0 by the renderer are recentred here instead of recreated, which
        // keeps one circle object for this pulse.
        if (lastUserCircleFirst != null) {
            lastUserCircleFirst.setCenter(latLng);

        }

        lastPulseAnimator = valueAnimate(getDisplayPulseRadius(9.0f),
                pulseDuration,
                new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {

                        if (lastUserCircleFirst != null) {
                            Float radi = (Float) animation.getAnimatedValue();

                            lastUserCircleFirst.setRadius(radi);
                        } else {
                            lastUserCircleFirst = map.addCircle(circleOptions);
                        }
                    }
                }
        );
    }

    // Initializing the map
    public void SetLiveMap() {
        // Both adapter methods return null, so markers use the default info window built from
        // their title and snippet, which the renderer fills in while waiting for data.
        if (map != null) {
            map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });

            try {
                // clear() also removes circles and polylines left from an earlier session; an
                // IllegalArgumentException from it is ignored.
                map.clear();
            } catch (IllegalArgumentException illegal) {

            }
        } else {
            Toast.makeText(context, "Sorry Unable To Load Live Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
        }
        if (map != null) {
            LogUtils.debug("Get ", "Selected Map Type " + map.getMapType());
            map.setBuildingsEnabled(true);
            // The renderer shares coordProducerConsumerQueue with pinTheCoordinatedOnMap. play()
            // uses liveRender directly, so this method must run before play().
            liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
        }
    }

    // Arc Progress show of speed
    public void setArcProgress() {
        // Animates the ArcProgress arcAngle property to 270 over 500 ms. ObjectAnimator finds the
        // setArcAngle setter by name, so renaming that setter breaks the animation.
        if (livemapslayout != null)
            livemapslayout.setVisibility(View.VISIBLE);

        txtLiveTime.setVisibility(View.VISIBLE);
        speed.setVisibility(View.VISIBLE);

        ObjectAnimator animate = ObjectAnimator.ofFloat(speed, "arcAngle", 270);
        animate.setDuration(500);
        animate.setInterpolator(new DecelerateInterpolator());
        animate.start();
        animate.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
    }

    /**
     * Gauge wobble state for blink(): speedint is the last speed the renderer took from the queue,
     * myTempSpeed is the next target, and myTempSpeedBoolean says which side of speedint that
     * target falls on.
     */
    Boolean myTempSpeedBoolean = false;
    private boolean firstTimeNew = false;
    int myTempSpeed;
    int speedint;

    /**
     * Each cycle starts a new thread that sleeps 2300 ms, then posts to a Handler bound to the
     * calling thread. The posted step animates the gauge over 2300 ms and calls blink() again
     * unless onUserClosed is set. With speedint 30 the targets alternate 33, 27, 33. At 4 or
     * below, myTempSpeed keeps its previous value, which is 0 before any wobble.
     */
    private void blink() {
        final Handler handle = new Handler();
        blink = new Thread(new Runnable() {
            @Override
            public void run() {
                // An interrupt from ReleaseAllResources only cuts this sleep short; the step is
                // still posted, and the loop ends only through onUserClosed.
                try {
                    Thread.sleep(2300);
                } catch (Exception e) {
                }
                handle.post(new Runnable() {
                    @Override
                    public void run() {
                        if (speedint > 4) {
                            myTempSpeed = (myTempSpeedBoolean ? speedint - 3 : speedint + 3);
                            myTempSpeedBoolean = !myTempSpeedBoolean;
                        }
                        ObjectAnimator ax = ObjectAnimator.ofInt(speed, "progress", myTempSpeed);
                        ax.setDuration(2300);
                        ax.setInterpolator(new DecelerateInterpolator());
                        ax.start();
                        if (!onUserClosed) {
                            blink();
                        }

                    }
                });
            }
        });
        try{
            // Starting a thread can fail with OutOfMemoryError when no native thread is available;
            // the error is printed, nothing is posted, and the wobble loop ends there.
            blink.start();
        } catch (OutOfMemoryError memory) {
            memory.printStackTrace();
        }
    }

    // Timer with (seconds) for how frequently to fetch data from the server
    public void scheduleTimer(final Activity activity, int timertime) {
        // Replaces any running timer with one that fires at once and then every timertime seconds;
        // 10 gives a 10000 ms period. Each tick hops to the UI thread, and the task runs on
        // THREAD_POOL_EXECUTOR, so a slow request does not hold back the next tick.
        if (_t_ForServerSyncForLiveNodes != null) {
            _t_ForServerSyncForLiveNodes.cancel();
        }
        _t_ForServerSyncForLiveNodes = new Timer();
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A new task is created on each tick because an AsyncTask instance can
                        // execute only once.
                        liveData = new LiveMapDataFetching(coordProducerConsumerQueue);
                        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            }
        }, 0, timertime * 1000);
    }

    /**
     * Wraps Utility.isConnectedFast; LiveMapDataFetching reads it once per run.
     */
    public boolean checkTheInternetSpeed(Context context) {
        if (Utility.isConnectedFast(context)) {
            return true;
        } else {
            return false;
        }
    }

    // Yellow pulse around an idle vehicle marker
    private void addPulsatingEffect(final LatLng latLng, final String color, Marker yellowMarker) {
        // The two branches differ only in which marker is repainted. While firstZoom is true, the
        // static firstMarker gets the yellow drawable and yellowMarker is ignored. Afterwards,
        // yellowMarker gets the Yellow vector icon and is remembered in trackingMarkeryellow. Both
        // branches then pulse the shared lastUserCircle the same way addPulsatingEffectfirst
        // pulses its own ring.
        if (firstZoom) {
            if (firstMarker != null) {
                firstMarker.setIcon(BitmapDescriptorFactory.fromResource(R.drawable.yellow));
            }
            CircleOptions circleOptions = new CircleOptions()
                    .center(latLng)
                    .radius(getDisplayPulseRadius(9.0f))
                    .strokeColor(Color.parseColor(color))
                    .fillColor(Color.parseColor(color));
            LogUtils.debug("Live Map", "Color ? " + color);

            if (lastPulseAnimator != null) {
                lastPulseAnimator.cancel();
            }

            if (lastUserCircle != null) {
                lastUserCircle.setCenter(latLng);
            }

            lastPulseAnimator = valueAnimate(getDisplayPulseRadius(9.0f),
                    pulseDuration,
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (lastUserCircle != null) {
                                Float radi = (Float) animation.getAnimatedValue();
                                lastUserCircle.setRadius(radi);
                            } else {
                                lastUserCircle = map.addCircle(circleOptions);
                            }
                        }
                    }
            );
        } else {
            if (yellowMarker != null) {
                try {
                    // Icon failures are ignored, and trackingMarkeryellow then keeps its previous
                    // value.
                    yellowMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Yellow", 1));
                    trackingMarkeryellow = yellowMarker;
                } catch (Exception e) {

                }
            }
            CircleOptions circleOptions = new CircleOptions()
                    .center(latLng)
                    .radius(getDisplayPulseRadius(9.0f))
                    .strokeColor(Color.parseColor(color))
                    .fillColor(Color.parseColor(color));
            LogUtils.debug("Live Map", "Color ? " + color);

            if (lastPulseAnimator != null) {
                lastPulseAnimator.cancel();
            }

            if (lastUserCircle != null) {
                lastUserCircle.setCenter(latLng);
            }

            lastPulseAnimator = valueAnimate(getDisplayPulseRadius(9.0f),
                    pulseDuration,
                    new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator animation) {
                            if (lastUserCircle != null) {
                                Float radi = (Float) animation.getAnimatedValue();
                                lastUserCircle.setRadius(radi);
                            } else {
                                lastUserCircle = map.addCircle(circleOptions);
                            }
                        }
                    }
            );
        }
    }

    // Live Map Data Fetching AsyncTask For Device
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {

        /**
         * One instance is created per timer tick. progressDialog is built with the outer context
         * when the task is created and is shown only during the first run.
         */
        final private BlockingQueue<LiveMapDataNode> producerQueue;
        final ProgressDialog progressDialog = new ProgressDialog(context);

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue) {
            this.producerQueue = producerQueue;
        }

        @Override
        protected String doInBackground(String... Strings) {
            // Returns one string for onPostExecute to interpret: the server's JSON body, a
            // semicolon list built from nodelist, or one of the sentinel texts Hell Slow, Hell
            // NoCoverage and Task Cancelled.
            StringBuilder sb = new StringBuilder();
            HttpURLConnection urlConnection = null;

            // Measured before branching, but read only in the cancelled branch below.
            boolean enoughInternetForData = checkTheInternetSpeed(context);

            // The server path runs only after the first result has switched fromlist to false.
            if (!isCancelled() && fromlist == false) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");

                    URL url = new URL(Axestrack.Url_Path + "api/mobilelivetrack/");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // Connect and read each allow two minutes, so one slow poll can outlast
                    // several timer periods; overlapping tasks run side by side on the thread
                    // pool.
                    urlConnection.setConnectTimeout(2 * 60000);
                    urlConnection.setReadTimeout(2 * 60000);
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    urlConnection.setUseCaches(false);
                    urlConnection.connect();
                    DataOutputStream os = new DataOutputStream(urlConnection.getOutputStream());
                    // EMPTY is sent on the first poll, before any timestamp has been parsed.
                    if (lastDate == null)
                        lastDate = "EMPTY";

                    LogUtils.debug("", "LastDateTime:" + lastDate);
                    // Form-encoded body such as imei=A1&dttime=EMPTY, with both values URL-encoded
                    // as UTF-8.
                    String data = "imei=" +
                            URLEncoder.encode(myvehicleinfo.getImei(), "UTF-8") + "&dttime=" +
                            URLEncoder.encode(lastDate, "UTF-8");

                    LogUtils.debug("Live Map Dashboard", "post data ? " + sb.toString());
                    os.writeBytes(data);
                    os.flush();
                    os.close();
                    InputStream in = urlConnection.getInputStream();

                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                    String line;
                    // Lines are joined without separators, which does not matter for the JSON
                    // array parsed later.
                    while ((line = reader.readLine()) != null) {
                        sb.append(line);
                    }
                    LogUtils.debug("Live Map Dashboard", "Response ? " + sb.toString());

                    try {

                        reader.close();
                    } catch (IOException e) {
                        sb.append("Hell Slow");
                        e.printStackTrace();
                    }
                } catch (Exception ex) {
                    // Any failure appends Hell Slow. If part of the body was already read, the
                    // result no longer equals that sentinel exactly; onPostExecute then fails to
                    // parse it as JSON and prints the error.
                    sb.append("Hell Slow");
                    ex.printStackTrace();
                }
            } else {
                // Each node becomes lat,lng,time,speed followed by a semicolon, for example
                // 12.5,77.1,1000,40; for a single node. A null nodelist gives an empty string.
                if (!isCancelled() && fromlist == true) {
                    if (nodelist != null) {
                        LogUtils.debug("LiveMApNinja ", "nodelistsize " + nodelist.size());
                    }
                    for (int i = 0; nodelist != null && i < nodelist.size(); i++) {
                        sb.append(nodelist.get(i).getPoint().getLatitude());
                        sb.append(",");
                        sb.append(nodelist.get(i).getPoint().getLongitude());
                        sb.append(",");
                        sb.append(nodelist.get(i).getTime());
                        sb.append(",");
                        sb.append(nodelist.get(i).getTheSpeed());
                        sb.append(";");
                    }
                } else {
                    // Reached only by a cancelled task. Connectivity is checked first, so a
                    // cancelled task without network reports Hell NoCoverage, a slow link reports
                    // Hell Slow, and only a fast connection reports Task Cancelled.
                    if (!Utility.isConnectedToInternet(context)) {
                        sb.append("Hell NoCoverage");
                    } else if (!enoughInternetForData) {
                        sb.append("Hell Slow");
                    } else if (isCancelled()) {
                        sb.append("Task Cancelled");
                    }

                }
            }

            return sb.toString();
        }


        @Override
        protected void onPreExecute() {
            // The cast requires context to be a MapMergedActivity, or it throws
            // ClassCastException. The dialog is skipped once that activity is finishing, so no
            // dialog is attached to a closing window.
            if (!firstTime) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                if (!((MapMergedActivity) context).isFinishing()) {
                    progressDialog.show();
                }
            }
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtils.debug("", "Data Fetching PostExecute");

            try {
                // The dialog belongs to this task instance, so only the first task, the one that
                // showed it, has anything to close here.
                if (progressDialog != null && firstTime == false) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            // firstTime is set even after an error result, so a failed first poll also keeps the
            // dialog away on later ticks.
            firstTime = true;

            // The sentinels match only when the whole result equals them, ignoring case.
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(context, "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else {
                // The first result comes from nodelist and flips fromlist, so later ticks poll the
                // server. Each entry splits into four comma fields. An empty result gives one
                // empty entry, whose parse throws NumberFormatException and is skipped. lastDate
                // ends at the time of the last entry that parsed.
                if (fromlist == true) {
                    fromlist = false;
                    String st = result;
                    String[] points = st.split(";");
                    LogUtils.debug("LiveMapActivity", "points" + points.length);
                    for (int i = 0; i < points.length; i++) {
                        try {
                            String locationsinput = points[i];
                            LogUtils.debug("LiveMapActivity", "data ? " + locationsinput);
                            String[] data = locationsinput.split(",");
                            double lat = Double.parseDouble(data[0]);
                            double lng = Double.parseDouble(data[1]);
                            String datetime = data[2];
                            int speedt = Integer.parseInt(data[3]);
                            LatLng latLng = new LatLng(lat, lng);
                            LogUtils.debug("LiveMapModel", "Data Stored" + lat + " " + lng + " " + datetime + " " + speedt);
                            lastDate = datetime;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    try {
                        // Server results are a JSON array of objects with lat, lng, dttime and
                        // speed. An empty array sets the Not Moving! message shown by play() and
                        // the idle marker; otherwise lastDate advances to each object's dttime in
                        // turn. Parse errors are printed, and objects before the failing one have
                        // already moved lastDate.
                        JSONArray eventsJsonArray = new JSONArray(result);

                        synchronized (messageShowBuffer) {
                            if (eventsJsonArray.length() == 0) {
                                messageShowBuffer = "Not Moving!";
                                LogUtils.debug("", "Data Storing PostExecute Not Moving");
                            }
                        }
                        if (eventsJsonArray.length() > 0) {
                            for (int i = 0; i < eventsJsonArray.length(); i++) {
                                JSONObject eventJsonObject = eventsJsonArray.getJSONObject(i);
                                double lat = eventJsonObject.getDouble("lat");
                                double lng = eventJsonObject.getDouble("lng");

                                String datetime = eventJsonObject.getString("dttime");
                                int speedt = eventJsonObject.getInt("speed");
                                LatLng latLng = new LatLng(lat, lng);
                                LogUtils.debug("", "Data Stored");
                                lastDate = datetime;
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

            super.onPostExecute(result);
        }

        /**
         * Updates the clock and gauge and adds an invisible marker at point; unlike the outer
         * method of the same name, it queues nothing.
         */
        public void pinTheCoordinatedOnMap(LatLng point, String time, int speedt) {
            txtLiveTime.setVisibility(View.VISIBLE);
            speed.setVisibility(View.VISIBLE);

            txtLiveTime.setText(dateFormater(time));

            ObjectAnimator ax = ObjectAnimator.ofInt(speed, "progress", speedt);
            ax.setDuration(500);
            ax.setInterpolator(new DecelerateInterpolator());
            ax.start();
            Marker currentUserMaker = null;
            try {
                currentUserMaker =
                        map.addMarker(new MarkerOptions()
                                .position(point));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (currentUserMaker != null) {
                currentUserMaker.setVisible(false);
            }
        }
    }

    public void showNavigationDialog() {
        // The coordinates come from VehicleInfo strings and are parsed before the dialog is built,
        // so a non-numeric value throws NumberFormatException and no dialog appears.
        final double latitude = Double.parseDouble(myvehicleinfo.getLatitude());
        final double longitude = Double.parseDouble(myvehicleinfo.getLongitude());
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final String message = "Do you want to navigate to respective point ?";

        alertDialog.setMessage(message)
                .setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            // Builds a view intent with a google.navigation:q=lat,lng URI;
                            // exceptions while building it show the no-navigation toast.
                            final Intent intent = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("google.navigation:q=" + latitude + "," + longitude));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        } catch (Exception e) {
                            Toast.makeText(context, "Navigation not found in your device", Toast.LENGTH_SHORT).show();
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        alertDialog.show();
    }

    public void showStopDialog(Boolean slide) {
        // Only a Yes button is set. Dismissing the cancelable dialog leaves tracking running.
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final String message = "Do you want to stop the Live Map Tracking for " + myvehicleinfo.getVehicleName() + " !";
        alertDialog.setMessage(message);
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // Kill runs before onUserClosed is set, and ReleaseAllResources runs after it.
                    // Teardown therefore takes its full branch and skips its own finish call,
                    // leaving finish(slide) below as the single finish on this path.
                    LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                    if (liveRender != null)
                        liveRender.Kill();
                    onUserClosed = true;
                    ReleaseAllResources(true);
                    updateMap.finish(slide);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        alertDialog.setCancelable(true);
        alertDialog.show();

    }

    /**
     * With onUserClosed false and destroy false, it only asks the socket client to reconnect and
     * keeps every resource. Otherwise it stops polling, empties the queue, stops the renderer,
     * removes pending frames and idle runnables, restores the panel, clears markers, hides the
     * gauge, interrupts the latest blink thread and closes the socket client. Here finish(true) is
     * called only when the session was not closed by the user and the device is online.
     */
    public void ReleaseAllResources(boolean destroy) {
        LogUtils.debug("Releasing", "Resources");
        if (!onUserClosed && !destroy) {
            if (UUIDService.client1 != null) {
                UUIDService.client1.reconnect();
            }
        } else {
            if (_t_ForServerSyncForLiveNodes != null) {
                _t_ForServerSyncForLiveNodes.cancel();
                _t_ForServerSyncForLiveNodes = null;
            }
            coordProducerConsumerQueue.clear();
            if (liveRender != null)
                liveRender.stopLiveRendering();
            mLiveRendererHandler.removeCallbacks(liveRender);
            slideupSocket();
            Home.selected = 0;
            clearMarkers();

            txtLiveTime.setVisibility(View.GONE);
            speed.setVisibility(View.GONE);

            // Both branches end by removing every pending message, which cancels the 50-second
            // re-pulse and the 130-second auto-close scheduled through useHandler.
            if (handler != null && firstRunnable != null) {
                handler.removeCallbacks(firstRunnable);
                handler.removeCallbacksAndMessages(null);
            } else {
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            }

            if (blink != null && blink.isAlive()) {
                blink.interrupt();
            }

            if (onUserClosed == false) {
                if (Utility.isConnectedToInternet(context)) {
                    updateMap.finish(true);
                }
            }

            // firstZoom is reset so the next session zooms to its first point again.
            if (UUIDService.client1 != null) {
                firstZoom = true;
                UUIDService.client1.close();
                setstatusText("Disconnected");
            }
        }
    }

    /**
     * map.clear() drops every marker, circle and polyline. The tracked marker references are then
     * removed as well, and an IllegalArgumentException from either step is printed.
     */
    public void clearMarkers() {

        try {
            if (map != null)
                map.clear();
            if (trackingMarkeryellow != null) {
                trackingMarkeryellow.remove();
            }
            if (selectedMarker != null)
                selectedMarker.remove();

        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Always lights the marker up by passing lightup 1; flag only decides whether its info window
     * opens.
     */
    private void colorTheMarker(Marker marker, int flag) {
        LightUpMarker(marker, 1, flag);
    }

    /**
     * Turning the marker green cancels the idle pulse and parks lastUserCircle at 0,0 instead of
     * removing it, so the next addPulsatingEffect can recentre and reuse the same circle. The
     * marker is remembered in selectedMarker for clearMarkers. Any exception, for example from a
     * null marker, is ignored.
     */
    private void LightUpMarker(Marker marker, int lightup, int showWindow) {
        try {
            if (lightup > 0) {
                marker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Green", 1));
                trackingMarkeryellow = null;

                if (lastPulseAnimator != null) {
                    lastPulseAnimator.cancel();

                    if (lastUserCircle != null) {
                        lastUserCircle.setCenter(new LatLng(0.0, 0.0));
                    }
                }
            }
            if (showWindow > 0) {
                marker.showInfoWindow();
            }
            selectedMarker = marker;
        } catch (Exception e) {
        }
    }

    /**
     * Location.bearingTo gives degrees east of true north, in the range -180 to 180; a point due
     * east of the start yields about 90.
     */
    private float setTheBearingForLatLng(LatLng beginLatLng, LatLng endLatLng) {
        Location beginLocation = convertLatLngToLocation(beginLatLng);
        Location endLocation = convertLatLngToLocation(endLatLng);

        return beginLocation.bearingTo(endLocation);
    }

    private Location convertLatLngToLocation(LatLng latLng) {
        // The provider name only labels the Location; bearingTo uses just latitude and longitude.
        Location location = new Location("axesLoc");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    /**
     * Entry point for each live point. It dismisses the waiting dialog, stops any idle pulse,
     * shows the time and speed, and queues a LiveMapDataNode whose marker carries the position.
     * That marker is added hidden; the renderer reads positions from it and draws only its own
     * tracking marker.
     */
    public void pinTheCoordinatedOnMap(LatLng point, String time, int speedt, String status) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (lastPulseAnimator != null) {
            lastPulseAnimator.cancel();
        }

        LogUtils.debug("LiveMap", "TimeLiveMape>> " + time);
        txtLiveTime.setVisibility(View.VISIBLE);
        speed.setVisibility(View.VISIBLE);

        txtLiveTime.setText(dateFormater(time));

        ObjectAnimator ax = ObjectAnimator.ofInt(speed, "progress", speedt);
        ax.setDuration(500);
        ax.setInterpolator(new DecelerateInterpolator());
        ax.start();

        Marker currentUserMaker = null;
        try {
            currentUserMaker =
                    map.addMarker(new MarkerOptions()
                            .position(point));

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (currentUserMaker != null) {
            currentUserMaker.setVisible(false);
        }


        LiveMapDataNode firstPoint = new LiveMapDataNode(currentUserMaker, time, speedt, status);

        try {
            // Fresh data cancels any pending 50-second re-pulse or 130-second auto-close that
            // useHandler scheduled.
            if (handler != null && firstRunnable != null) {
                handler.removeCallbacks(firstRunnable);
                handler.removeCallbacksAndMessages(null);
            }

            // The queue is unbounded, so put() does not block the caller.
            coordProducerConsumerQueue.put(firstPoint);
            LogUtils.debug("Live Map", "Queue size after insertion > " + coordProducerConsumerQueue.size());
            points_in_queue.setText("Points in queue " + coordProducerConsumerQueue.size());

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Auto-start for the first segment. The first point leaves size 1 and nothing happens
        // here. The second point makes size 2, so play() starts rendering and firstZoom becomes
        // false; later points are then only queued. A reconnect skips this step.
        if ((firstZoom == true) && (coordProducerConsumerQueue.size() > 1) && (reconnected == false)) {
            LogUtils.debug("After point one ", " Performing click");
            play();
            firstZoom = false;
        }
        if (reconnected == true) {
            if (coordProducerConsumerQueue.size() > 1) {

            }
        }

    }

    /**
     * Animates from 0 to endAt every duration ms and restarts indefinitely, so the pulse repeats
     * until the caller cancels the returned animator. The listener is attached before start, so it
     * sees the first frame, which is where the callers add their circle.
     */
    protected ValueAnimator valueAnimate(float endAt, long duration, ValueAnimator.AnimatorUpdateListener update) {
        LogUtils.debug("valueAnimate: ", "called");
        ValueAnimator animator = ValueAnimator.ofFloat(0, endAt);
        animator.setDuration(duration);
        animator.addUpdateListener(update);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        return animator;
    }

    protected float getDisplayPulseRadius(float markerDensity) {

        // zoom here counts how many levels the camera sits below the map's maximum zoom, and the
        // stepwise multiplier makes the radius in metres grow as the camera zooms out. With
        // maximum 21 and camera 16 the gap is 5, giving 9 * 5 * 1.5 = 67.5 m; at camera 17 the gap
        // is 4 and the radius is 36 m. map must be non-null.
        float zoom = map.getMaxZoomLevel() - map.getCameraPosition().zoom;
        if (zoom < 3) return markerDensity;
        if (zoom < 3.7) return markerDensity * (zoom / 2);
        if (zoom < 4.5) return markerDensity * zoom;
        if (zoom < 5.5) return markerDensity * zoom * 1.5f;
        if (zoom < 7) return markerDensity * zoom * 2;
        if (zoom < 7.8) return markerDensity * zoom * 3.5f;
        if (zoom < 8.5) return markerDensity * zoom * 5;
        if (zoom < 10) return markerDensity * zoom * 10;
        if (zoom < 12) return markerDensity * zoom * 18;
        if (zoom < 13) return markerDensity * zoom * 28;
        if (zoom < 16) return markerDensity * zoom * 40;
        if (zoom < 18) return markerDensity * zoom * 60;
        return markerDensity * zoom * 80;
    }

    /**
     * Bearing and tilt keep the builder's default of 0, so this also flattens a camera the
     * renderer had tilted.
     */
    public void navigateToPoint(LatLng latLng, boolean animate) {
        changeCameraPosition(new CameraPosition.Builder().target(latLng).zoom(16).build(), animate);
    }

    private void changeCameraPosition(CameraPosition cameraPosition, boolean animate) {
        CameraUpdate cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition);
        if (animate) {
            map.animateCamera(cameraUpdate);
        } else {
            map.moveCamera(cameraUpdate);
        }
    }

    /**
     * Runs 50 seconds after the renderer went idle. It moves the first-point ring away, pulses the
     * idle marker (firstMarker while firstZoom is true, otherwise trackingMarkeryellow), resets
     * the gauge and schedules the 130-second auto-close. With no new point, the session therefore
     * closes about 180 seconds after the marker stopped; any new point cancels both steps in
     * pinTheCoordinatedOnMap.
     */
    public void changingAnimations() {
        try {
            if (lastPulseAnimator != null) {
                lastPulseAnimator.cancel();

                if (lastUserCircleFirst != null) {
                    lastUserCircleFirst.setCenter(new LatLng(0.0, 0.0));
                }
            }

            if (firstZoom == true) {
                if (firstMarker != null) {
                    addPulsatingEffect(firstMarker.getPosition(), "#f4e9a2", firstMarker);
                }
            } else {
                if (trackingMarkeryellow != null) {
                    addPulsatingEffect(trackingMarkeryellow.getPosition(), "#f4e9a2", trackingMarkeryellow);
                }
            }

            useHandler(130, false, false);
            speed.setProgress(-1);
        } catch (Exception e) {
        }

    }

    /**
     * Highlights one of three cards for Reconnecting, Connected or Disconnected, matched ignoring
     * case; theme 0 and other themes differ only in the colour of the inactive cards. Reconnecting
     * also starts the rotate animation on its icon, which the other two states clear. Any other
     * text only changes current_status.
     */
    public void setstatusText(String status) {
        LogUtils.debug("Setting current Status :", "" + status);

        current_status.setVisibility(View.VISIBLE);
        current_status.setText(status);

        Animation rotation = AnimationUtils.loadAnimation(context, R.anim.rotate);
        if (AxesTrackApplication.getThemenew(context) == 0) {
            if (status.equalsIgnoreCase("Reconnecting")) {
                reconnecting_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reconnecting_bright));
                disconnected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disconnected_dull));
                connected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.connected_dull));

                reconnecting.setCardBackgroundColor(android.graphics.Color.parseColor("#59b2bf"));
                disconnected.setCardBackgroundColor(android.graphics.Color.parseColor("#30333D"));
                connected.setCardBackgroundColor(android.graphics.Color.parseColor("#30333D"));
                rotation.setFillAfter(true);
                reconnecting_image.startAnimation(rotation);
            } else if (status.equalsIgnoreCase("Connected")) {
                reconnecting_image.clearAnimation();
                reconnecting_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reconnecting_dull));
                disconnected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disconnected_dull));
                connected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.connected_bright));

                reconnecting.setCardBackgroundColor(android.graphics.Color.parseColor("#30333D"));
                disconnected.setCardBackgroundColor(android.graphics.Color.parseColor("#30333D"));
                connected.setCardBackgroundColor(android.graphics.Color.parseColor("#59b2bf"));
            } else if (status.equalsIgnoreCase("Disconnected")) {
                reconnecting_image.clearAnimation();
                reconnecting_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reconnecting_dull));
                disconnected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disconnected_bright));
                connected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.connected_dull));

                reconnecting.setCardBackgroundColor(android.graphics.Color.parseColor("#30333D"));
                disconnected.setCardBackgroundColor(android.graphics.Color.parseColor("#59b2bf"));
                connected.setCardBackgroundColor(android.graphics.Color.parseColor("#30333D"));
            }
        } else {
            if (status.equalsIgnoreCase("Reconnecting")) {
                reconnecting_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reconnecting_bright));
                disconnected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disconnected_dull));
                connected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.connected_dull));

                reconnecting.setCardBackgroundColor(android.graphics.Color.parseColor("#59b2bf"));
                disconnected.setCardBackgroundColor(android.graphics.Color.parseColor("#e5e5e5"));
                connected.setCardBackgroundColor(android.graphics.Color.parseColor("#e5e5e5"));
                rotation.setFillAfter(true);
                reconnecting_image.startAnimation(rotation);
            } else if (status.equalsIgnoreCase("Connected")) {
                reconnecting_image.clearAnimation();
                reconnecting_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reconnecting_dull));
                disconnected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disconnected_dull));
                connected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.connected_bright));

                reconnecting.setCardBackgroundColor(android.graphics.Color.parseColor("#e5e5e5"));
                disconnected.setCardBackgroundColor(android.graphics.Color.parseColor("#e5e5e5"));
                connected.setCardBackgroundColor(android.graphics.Color.parseColor("#59b2bf"));
            } else if (status.equalsIgnoreCase("Disconnected")) {
                reconnecting_image.clearAnimation();
                reconnecting_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reconnecting_dull));
                disconnected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.disconnected_bright));
                connected_image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.connected_dull));

                reconnecting.setCardBackgroundColor(android.graphics.Color.parseColor("#e5e5e5"));
                disconnected.setCardBackgroundColor(android.graphics.Color.parseColor("#59b2bf"));
                connected.setCardBackgroundColor(android.graphics.Color.parseColor("#e5e5e5"));
            }
        }

    }

    /**
     * Keeps at most one scheduled firstRunnable: the old handler's messages are dropped, and a new
     * Handler on the calling thread takes the new runnable. timer is in seconds, so 50 becomes
     * 50000 ms. With zoomcall true, createRunnable builds nothing and the previous firstRunnable
     * is posted again.
     */
    public void useHandler(int timer, boolean zoomcall, boolean blinkcall) {
        if (handler != null && firstRunnable != null) {
            handler.removeCallbacks(firstRunnable);
            handler.removeCallbacksAndMessages(null);
        }
        handler = new Handler();
        createRunnable(zoomcall, blinkcall);
        handler.postDelayed(firstRunnable, timer * 1000);

    }


    /**
     * blinkcall selects the re-pulse step, changingAnimations. Otherwise the runnable is the idle
     * auto-close: it closes the socket client and marks the session user-closed, so
     * ReleaseAllResources takes its full branch without calling finish, then calls finish(true)
     * itself. The auto-close does nothing when UUIDService.client1 is null.
     */
    private void createRunnable(boolean zoomcall, boolean blinkcall) {

        if (!zoomcall) {
            try {
                if (blinkcall) {
                    firstRunnable = new Runnable() {
                        public void run() {
                            LogUtils.debug("Runnable", "CAlls");
                            changingAnimations();
                        }
                    };
                } else {
                    firstRunnable = new Runnable() {
                        public void run() {
                            if (UUIDService.client1 != null) {
                                firstZoom = true;
                                UUIDService.client1.close();
                                onUserClosed = true;
                                ReleaseAllResources(true);
                                setstatusText("Disconnected");
                                updateMap.finish(true);
                            }

                        }
                    };
                }
            } catch (Exception e) {

            }
        }

    }


    /**
     * Hides the loading film and dots and resizes socket_card. Heights are converted from dp with
     * rounding; 95 dp at density 2.0 gives 190 px. Outside KitKat, the socket layout slides down
     * over 500 ms by its height minus the idle text height, and show_idle_since true hides that
     * text. On KitKat, only the false case resizes the card, to 120 dp, with no slide.
     */
    public void slidedownSocket(boolean show_idle_since) {
        film.setVisibility(View.GONE);
        dots.setVisibility(View.GONE);

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            if(show_idle_since){
                int paddingInDp = (int) (95 * context.getResources().getDisplayMetrics().density + 0.5f);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,paddingInDp);
                // -1 is RelativeLayout.TRUE, which turns the centring rule on; the 7 top margin is
                // in pixels, not dp.
                param.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
                param.setMargins(0,7,0,0);
                socket_card.setLayoutParams(param);

                // The distance is measured while idle_since is still visible. Both heights read 0
                // if the views have not been laid out yet, which gives no slide.
                float distance = layout_socket.getHeight()-idle_since.getHeight();
                idle_since.setVisibility(View.GONE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(layout_socket, "translationY", distance);
                animator.setDuration(500);
                animator.start();
                animator.addListener(new Animator.AnimatorListener() {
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
            } else{
                int paddingInDp = (int) (110 * context.getResources().getDisplayMetrics().density + 0.5f);
                RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,paddingInDp);
                param.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
                param.setMargins(0,7,0,0);
                socket_card.setLayoutParams(param);
                float distance = layout_socket.getHeight()-idle_since.getHeight();
                LinearLayout.LayoutParams idle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                idle.setMargins(0, 0, 0, 3);
                idle_since.setLayoutParams(idle);
                ObjectAnimator animator = ObjectAnimator.ofFloat(layout_socket, "translationY", distance);
                animator.setDuration(500);
                animator.start();
                animator.addListener(new Animator.AnimatorListener() {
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
        } else if (!show_idle_since) {
            int paddingInDp = (int) (120 * context.getResources().getDisplayMetrics().density + 0.5f);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,paddingInDp);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
            param.setMargins(0,7,0,0);
            socket_card.setLayoutParams(param);
            float distance = layout_socket.getHeight()-idle_since.getHeight();
            LinearLayout.LayoutParams idle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            idle.setMargins(0, 0, 0, 3);
            idle_since.setLayoutParams(idle);
        }
    }


    /**
     * Reverses slidedownSocket. Outside KitKat, the card gets a 200 dp width with wrapped height,
     * idle_since becomes invisible and the layout slides back to translation 0. On KitKat, the
     * card gets a 100 dp height and idle_since is removed from layout.
     */
    public void slideupSocket() {

        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.KITKAT) {
            int paddingInDp = (int) (200 * context.getResources().getDisplayMetrics().density + 0.5f);
            idle_since.setVisibility(View.INVISIBLE);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(paddingInDp,ViewGroup.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
            param.setMargins(0,7,0,0);
            socket_card.setLayoutParams(param);

            ObjectAnimator animator = ObjectAnimator.ofFloat(layout_socket, "translationY", 0);
            animator.setDuration(500);
            animator.start();
            animator.addListener(new Animator.AnimatorListener() {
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
        } else {
            int paddingInDp = (int) (100 * context.getResources().getDisplayMetrics().density + 0.5f);
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,paddingInDp);
            param.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
            param.setMargins(0,7,0,0);
            socket_card.setLayoutParams(param);
            LinearLayout.LayoutParams idle = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            idle.setMargins(0, 0, 0, 3);
            idle_since.setLayoutParams(idle);
            idle_since.setVisibility(View.GONE);
        }


    }

    /**
     * A 30-second watchdog for the first data: true cancels it, and false schedules a teardown
     * that releases everything, calls error() and shows a toast. onUserClosed is set only after
     * ReleaseAllResources, so that teardown still calls finish(true) when the device is online,
     * before error() runs.
     */
    public void createHandlerNoData(boolean zoomcall) {
        if (zoomcall) {
            LogUtils.debug("Handler No Data ", "Cancelling ");
            if (handlerNoData != null) {
                handlerNoData.removeCallbacksAndMessages(null);
            }
        } else {
            LogUtils.debug("Handler No Data ", "Creating");
            handlerNoData = new Handler();
            handlerNoData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    ReleaseAllResources(true);
                    onUserClosed = true;
                    LiveMapFragmentDashboardNew.mapAdded = false;
                    updateMap.error();
                    Toast.makeText(context, "Cannot Start Live Map. Please Try Later", Toast.LENGTH_LONG).show();
                    LogUtils.debug("Socket Closed ", " No Data Received " + dialog.isShowing());
                }
            }, 30000);
        }
    }

    // Deals with utilities for facilitated coordinates animation
    public class LiveMapProgressRendering implements Runnable {
        /**
         * run() divides elapsed time by ANIMATE_SPEED_FAST at every queue size, so each segment
         * lasts 10000 ms.
         */
        private static final int ANIMATE_SPEED_SLOW = 21000;
        private static final int ANIMATE_SPEED_NORMAL = 12000;
        private static final int ANIMATE_SPEED_FAST = 10000;

        /**
         * Degrees added to the camera bearing for both the warm-up turn and each segment turn.
         */
        private static final int BEARING_OFFSET = 20;
        private static final int ANIMATE_SPEEED_TURN = 5000;

        private final Interpolator interpolator = new LinearInterpolator();

        private final BlockingQueue<LiveMapDataNode> consumerQueue;

        /**
         * The one visible moving marker; queued nodes carry hidden markers that only supply
         * positions.
         */
        private Marker trackingMarker;

        private Polyline polyLine;

        /**
         * Incremented each time run() starts a new segment.
         */
        int currentIndex = 0;

        /**
         * Tilt, zoom and direction state for adjustCameraPosition, which swings tilt between 0 and
         * 90 in steps of 1 and moves zoom by 0.01 the opposite way each step.
         */
        float tilt = 90;
        float zoom = 15.5f;
        boolean upward = true;

        /**
         * Uptime at which the current segment began; run() measures progress from it.
         */
        long start = SystemClock.uptimeMillis();


        /**
         * Endpoints of the segment being drawn; run() interpolates between them.
         */
        LatLng endLatLng = null;
        LatLng beginLatLng = null;

        boolean showPolyline = false;

        /**
         * Speed band of the latest node: 0 below 40, 1 from 40 to 65, 2 above 65.
         */
        private int nextRunSlowOrFast = 0;

        /**
         * predecessorLatLng holds the current segment's end and successorLatLng its begin; the
         * next segment begins at predecessorLatLng.
         */
        private LatLng predecessorLatLng = null;
        private LatLng successorLatLng = null;

        /**
         * The two nodes of the current segment; after each step, the old second node becomes the
         * first.
         */
        private LiveMapDataNode firstNode = null;
        private LiveMapDataNode secondNode = null;

        /**
         * True once the idle state has been drawn, so that setup runs once per idle period; the
         * next moving frame then hides the info window and restores the moving icon.
         */
        private boolean hideInfoWindowMarker = false;

        /**
         * Shared across polylines; each createThePolyLine call appends to the same options, so a
         * new line also contains earlier start points.
         */
        private PolylineOptions rectOptions = new PolylineOptions().width(12).color(Color.BLUE);

        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> producerQueue) {
            this.consumerQueue = producerQueue;
        }

        private void setTheFirstLiveNode(LiveMapDataNode node) {
            this.firstNode = node;
        }

        private void setTheSecondLiveNode(LiveMapDataNode node) {
            this.secondNode = node;
        }

        private LiveMapDataNode getTheFirstLiveMapNode() {
            return firstNode;
        }

        private LiveMapDataNode getTheSecondLiveMapNode() {
            return secondNode;
        }

        private LatLng fetchEndLatLngFromQueue() {
            return predecessorLatLng;
        }

        private LatLng fetchBeginLatLngFromQueue() {
            return successorLatLng;
        }


        public void StartOverAgain() {
            // Restarts the segment clock and reloads the endpoints from the stored pair. The
            // camera callback calls it, so the 10-second segment starts after the 5-second turn
            // rather than during it.
            notifyTheDataAndRenderer = false;
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = fetchEndLatLngFromQueue();
            beginLatLng = fetchBeginLatLngFromQueue();
        }

        public void Kill() {
            // Stops for good: removes the tracking marker and pending frames, marks the renderer
            // as having no data, empties the queue and clears the map.
            if (trackingMarker != null)
                trackingMarker.remove();
            mLiveRendererHandler.removeCallbacks(liveRender);
            notifyTheDataAndRenderer = true;
            consumerQueue.clear();
            clearMarkers();
        }


        public void DoTheWarmUp(boolean flag) {

            // Needs at least two queued points, which startLiveRendering checks, so both take()
            // calls return without blocking. This first StartOverAgain runs before the endpoint
            // pair is stored, so the camera callback's later StartOverAgain call is the one that
            // loads the new endpoints.
            StartOverAgain();
            showPolyline = flag;

            LiveMapDataNode firstNode = consumerQueue.peek();
            // Colouring the first node's hidden marker cancels any idle pulse before movement
            // starts.
            colorTheMarker(firstNode.getTheMarker(), 0);

            if (showPolyline) {
                polyLine = createThePolyLine(firstNode.getTheMarker());
            }


            LiveMapDataNode fstNode = null;
            try {
                fstNode = consumerQueue.take();
                // Zero speeds leave speedint unchanged, so the gauge wobble keeps the last
                // positive speed.
                if (fstNode.getTheSpeed() > 0) {
                    speedint = fstNode.getTheSpeed();
                }
                LogUtils.debug("Position 1 ", "Time " + fstNode.getTime());
                setTheFirstLiveNode(fstNode);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LiveMapDataNode sndNode = null;
            try {
                sndNode = consumerQueue.take();
                if (sndNode.getTheSpeed() > 0) {
                    speedint = sndNode.getTheSpeed();
                }
                LogUtils.debug("Position 2 ", "Time " + sndNode.getTime());
                setTheSecondLiveNode(sndNode);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LatLng beginPosition = fstNode.getTheMarker().getPosition();
            LatLng endPosition = sndNode.getTheMarker().getPosition();

            // The end is stored in predecessorLatLng and the begin in successorLatLng, matching
            // what fetchEndLatLngFromQueue and fetchBeginLatLngFromQueue return.
            predecessorLatLng = getTheSecondLiveMapNode().getTheMarker().getPosition();
            successorLatLng = getTheFirstLiveMapNode().getTheMarker().getPosition();

            setupCameraPositionForMovement(beginPosition, endPosition);

        }


        /**
         * Places the tracking marker at the begin point, rotated toward the end point, and tilts the camera
         * along that bearing. Rendering starts once the camera animation finishes.
         *
         * @param beginLatLng position of the tracking marker and camera target
         * @param endLatLng   point used to compute the initial bearing
         */
        private void setupCameraPositionForMovement(LatLng beginLatLng, LatLng endLatLng) {
            float bearSetup = 0;
            // The comparison is by reference, so two separate LatLng objects with equal values
            // still go to bearingTo.
            if (beginLatLng == endLatLng) {
                LogUtils.debug("Same lat ", "Here 3");
                bearSetup = 0;
            } else {
                bearSetup = setTheBearingForLatLng(beginLatLng, endLatLng);
            }

            // Flat with a centred anchor, so the icon lies on the tilted map and rotates about its
            // middle.
            trackingMarker = map.addMarker(new MarkerOptions().position(beginLatLng).flat(true).anchor(0.5f, 0.5f));
            trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Green", 1));
            trackingMarkeryellow = null;
            // Rotation is applied only when the latitudes differ; a purely east-west first segment
            // keeps the default rotation of 0.
            if (beginLatLng.latitude != endLatLng.latitude)
                trackingMarker.setRotation(bearSetup);

            // The idle pulse circles are parked at 0,0 rather than removed, so later pulses can
            // reuse them.
            if (lastPulseAnimator != null) {
                lastPulseAnimator.cancel();

                if (lastUserCircle != null) {
                    lastUserCircle.setCenter(new LatLng(0.0, 0.0));
                }

                if (lastUserCircleFirst != null) {
                    lastUserCircleFirst.setCenter(new LatLng(0.0, 0.0));
                }
            }

            final CameraPosition cameraPosition =
                    new CameraPosition.Builder()
                            .target(beginLatLng)
                            .bearing(bearSetup + BEARING_OFFSET)
                            .tilt(70)
                            .zoom(17)
                            .build();

            // The first frame is posted from onFinish, so rendering begins after the 5000 ms
            // camera turn. onCancel posts it as well, so an interrupted turn still starts rendering.
            if (beginLatLng != endLatLng)
                map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATE_SPEEED_TURN, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        liveRender.StartOverAgain();
                        Handler handler = new Handler();
                        handler.post(liveRender);
                    }

                    @Override
                    public void onCancel() {
                        liveRender.StartOverAgain();
                        Handler handler = new Handler();
                        handler.post(liveRender);
                    }
                });
        }

        private Polyline createThePolyLine(Marker beginMarker) {
            // rectOptions keeps growing, so the begin point is appended after every point added by
            // earlier calls.
            rectOptions.add(beginMarker.getPosition());
            return map.addPolyline(rectOptions);
        }

        private void updatePolyLine(LatLng latLng) {
            // One vertex is added per moving frame, about 60 per second; the list is written back
            // with setPoints so the map redraws the line.
            List<LatLng> points = polyLine.getPoints();
            points.add(latLng);
            polyLine.setPoints(points);
        }

        public void stopLiveRendering() {
            // Delegates to Kill through liveRender, the outer class's reference to the renderer.
            notifyTheDataAndRenderer = true;
            liveRender.Kill();
        }

        public void startLiveRendering(boolean flag) {
            LogUtils.debug("Speed ", "Visibility " + consumerQueue.size());
            // Does nothing with fewer than two queued points; otherwise the warm-up leads into the
            // camera turn that posts the first frame.
            if (consumerQueue.size() > 1) {
                liveRender.DoTheWarmUp(flag);
            }
        }

        @Override
        public void run() {

            // One frame. t is the linear fraction of the 10000 ms segment: 2500 ms elapsed gives t
            // 0.25, a quarter of the way from begin to end. Frames repost every 16 ms until t
            // reaches 1; then the next queued point starts a new segment, or the renderer waits.
            long elapsed = SystemClock.uptimeMillis() - start;

            double t = 0.0;

            // Every queue size currently uses the same animation speed
            int tempQueue = consumerQueue.size();
            switch (tempQueue) {
                case 0:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_FAST);
                    break;
                case 1:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_FAST);
                    break;
                case 2:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_FAST);
                    break;
                default:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_FAST);
                    break;
            }


            // Straight-line interpolation in degrees; begin 10,20 and end 12,24 at t 0.5 gives
            // 11,22.
            double lat = t * endLatLng.latitude + (1 - t) * beginLatLng.latitude;
            double lng = t * endLatLng.longitude + (1 - t) * beginLatLng.longitude;
            final LatLng newPosition = new LatLng(lat, lng);

            float bearing = 0;
            if (beginLatLng == endLatLng) {
                LogUtils.debug("Same lat ", "Here 2");
                bearing = 0;
            } else {
                bearing = setTheBearingForLatLng(beginLatLng, endLatLng);
            }
            // Moving frame. The first one after an idle period closes the info window and restores
            // the moving icon; any pulse is then parked and the marker moves and turns.
            if (notifyTheDataAndRenderer == false) {
                if (hideInfoWindowMarker) {
                    try {
                        trackingMarker.hideInfoWindow();
                        trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Green", 1));
                        trackingMarkeryellow = null;
                    } catch (Exception e) {

                    }
                }
                hideInfoWindowMarker = false;

                if (lastPulseAnimator != null) {
                    lastPulseAnimator.cancel();

                    if (lastUserCircle != null) {
                        lastUserCircle.setCenter(new LatLng(0.0, 0.0));
                    }

                    if (lastUserCircleFirst != null) {
                        lastUserCircleFirst.setCenter(new LatLng(0.0, 0.0));
                    }
                }

                trackingMarker.setFlat(true);
                trackingMarker.setPosition(newPosition);
                if (beginLatLng.latitude != endLatLng.latitude)
                    trackingMarker.setRotation(bearing);
            } else {
                if (notifyTheDataAndRenderer == true) {
                    // Idle frame. The idle marker setup runs once per idle period, or again when
                    // the waiting message no longer matches the marker's snippet, so the 50-second
                    // re-pulse is scheduled once rather than every 16 ms.
                    if ((hideInfoWindowMarker == false) ||
                            (messageShowBuffer != null && !messageShowBuffer.equals(trackingMarker.getSnippet()))) {

                        synchronized (messageShowBuffer) {
                            // An empty message is replaced by the waiting text before it becomes
                            // the snippet.
                            if (messageShowBuffer != null && messageShowBuffer.length() == 0) {
                                messageShowBuffer = "Waiting for data from the server!!";
                            }
                        }
                        try {
                            if (trackingMarker != null) {
                                trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Green", 1));
                                // Remembered as the idle marker so changingAnimations can pulse it
                                // 50 seconds later.
                                trackingMarkeryellow = trackingMarker;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        addPulsatingEffectfirst(trackingMarker.getPosition(), "#9CF2a6");


                        try {
                            trackingMarker.setTitle(myvehicleinfo.getVehicleName());
                            trackingMarker.setSnippet(messageShowBuffer);
                        } catch (Exception ex) {

                        }

                        speed.setProgress(0);
                        // Schedules changingAnimations in 50 seconds; a new point cancels it in
                        // pinTheCoordinatedOnMap.
                        useHandler(50, false, true);
                    }
                    hideInfoWindowMarker = true;
                }
            }

            // The trail grows only on moving frames, and only when the warm-up asked for a
            // polyline.
            if ((notifyTheDataAndRenderer == false) && (showPolyline)) {
                updatePolyLine(newPosition);
            }

            if (t < 1.0) {
                mLiveRendererHandler.postDelayed(this, 16);
            } else {
                // Segment finished with a point waiting: the old end becomes the new begin, and
                // the taken node becomes the new end. After A to B, taking C gives the segment B
                // to C. The camera turns toward C while the marker already moves, because the next
                // frame is posted without waiting for the turn.
                if (consumerQueue.size() >= 1) {
                    currentIndex++;
                    notifyTheDataAndRenderer = false;
                    LogUtils.debug("", "Data Rendering Change Camera");

                    LiveMapDataNode reusableQueueNode = getTheSecondLiveMapNode();
                    LiveMapDataNode nodeFromServer = null;

                    try {
                        LogUtils.debug("Live Map Activity", "Queue take 3 ?" + consumerQueue.size());
                        nodeFromServer = consumerQueue.take();

                        // Unlike the warm-up, a zero speed here resets speedint too.
                        speedint = nodeFromServer.getTheSpeed();
                        points_in_queue.setText("Points in Queue " + consumerQueue.size());
                        current_head.setText("Current Head " + nodeFromServer.getTime());
                        LogUtils.debug("UUID ", "Time " + nodeFromServer.getTime());

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    endLatLng = nodeFromServer.getTheMarker().getPosition();
                    beginLatLng = fetchEndLatLngFromQueue();
                    predecessorLatLng = endLatLng;
                    successorLatLng = beginLatLng;

                    start = SystemClock.uptimeMillis();


                    LatLng beginMain = successorLatLng;
                    LatLng endMain = predecessorLatLng;

                    float bearingCal = 0;
                    try {
                        if (beginMain == endMain) {
                            LogUtils.debug("Same lat ", "Here 1");
                            bearingCal = 0;
                        } else {
                            bearingCal = setTheBearingForLatLng(beginMain, endMain);
                        }

                        colorTheMarker(getTheSecondLiveMapNode().getTheMarker(), 0);
                        setTheFirstLiveNode(reusableQueueNode);
                        setTheSecondLiveNode(nodeFromServer);

                        final CameraPosition cameraPosition = new CameraPosition.Builder()
                                .target(endMain) // Resultant map Shifting
                                .bearing(bearingCal + BEARING_OFFSET)
                                .tilt(70)
                                .zoom(17)
                                .build();

                        // Reference comparison; the turn is skipped only when both ends are the
                        // same object.
                        if (endLatLng != beginLatLng)
                            map.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition),
                                    ANIMATE_SPEEED_TURN, null);


                        start = SystemClock.uptimeMillis();

                    // Every band posts the next frame after 16 ms; the bands differ only in the
                    // value recorded in nextRunSlowOrFast.
                    if (nodeFromServer.getTheSpeed() < 40) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    } else if ((nodeFromServer.getTheSpeed() >= 40) && (nodeFromServer.getTheSpeed() <= 65)) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 1;
                    } else if (nodeFromServer.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 2;
                    } else {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }
                    } catch (Exception ex) {

                    }


                } else {
                    // Nothing is queued, so the gauge drops to 0 and the renderer polls every 16
                    // ms in the idle state. start is not reset while idle, so elapsed keeps
                    // growing; once 600000 ms have passed since the last segment began, the
                    // renderer stops.
                    ObjectAnimator ax = ObjectAnimator.ofInt(speed, "progress", 0);
                    ax.setDuration(500);
                    ax.setInterpolator(new DecelerateInterpolator());
                    ax.start();

                    if (elapsed >= 600000) {
                        stopLiveRendering();
                    } else {
                        notifyTheDataAndRenderer = true;
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                    }
                }
            }
        }

        private void adjustCameraPosition() {
            // Starting at tilt 90 and moving upward, the first call only flips direction. The next
            // 90 calls lower tilt to 0 while zoom rises by 0.9 to 16.4, and then the swing
            // reverses.
            if (upward == true) {
                if (tilt < 90) {
                    tilt = tilt + 1;
                    zoom = zoom - 0.01f;
                } else {
                    upward = false;
                }
            } else {
                if (tilt > 0) {
                    tilt = tilt - 1;
                    zoom = zoom + 0.01f;
                } else {
                    upward = true;
                }
            }
        }


    }
}
