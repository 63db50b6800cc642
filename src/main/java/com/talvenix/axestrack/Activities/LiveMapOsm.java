/*
 * Shows a vehicle's recent positions on an osmdroid map and animates a pin along them. Every 60
 * seconds a Timer starts a LiveMapDataFetching task, which POSTs the vehicle's IMEI and the last
 * seen timestamp, parses the JSON array reply and puts one LiveMapDataNode per point on a shared
 * LinkedBlockingQueue. LiveMapProgressRendering reads that queue on the main thread. Once at least
 * three nodes are queued and play is pressed, it takes two nodes, places the tracking marker and
 * reposts itself every 16 ms to slide the marker from one node to the next. The status text in
 * messageShowBuffer is set by each fetch result and shown on the marker while the queue is empty.
 * The stop dialog and onDestroy both tear everything down through ReleaseAllResources.
 */
package com.talvenix.axestrack.Activities;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * Holds both halves of the pipeline: fetch tasks write into coordProducerConsumerQueue and
 * liveRender reads from it. Both inner classes are non-static, so they read and write activity
 * fields such as messageShowBuffer, notifyTheDataAndRenderer, markerList and points directly.
 */
public class LiveMapOsm extends FragmentActivity {

    private MapView mapView;
    /**
     * Activities are constructed on the main thread, so every frame posted through this handler
     * runs on the UI thread; ReleaseAllResources and Kill remove pending frames through it.
     */
    private final Handler mLiveRendererHandler = new Handler();
    /**
     * Unbounded queue: a put from a fetch result does not block, and the renderer calls take only
     * after a size check, so it does not wait either.
     */
    private BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue;
    VehicleInfo myvehicleInfo;
    private TextView title;
    private ImageView back;
    private ImageView play;
    private ImageView maptype;
    private ProgressBar progressBarForLoading;


    private FrameLayout overlayout;
    private Timer _t_ForServerSyncForLiveNodes;
    private int i;
    private boolean firsttime;
    /**
     * Scratch list for the trail: createThePolyLine clears it on each frame and leaves only that
     * frame's end point at index 0.
     */
    List<GeoPoint> points = new ArrayList<>();

    private ArcProgress speed;
    private TextView speedTv;
    /**
     * Target value for the next gauge wobble in blink; the Boolean below alternates it between
     * three above and three below the current reading.
     */
    private int myTempSpeed;
    Boolean myTempSpeedBoolean = false;
    /**
     * Set in onDestroy; each blink tick checks it and stops rescheduling once it is true.
     */
    private boolean mDestroyed = false;

    /**
     * Reveals the speed gauge and animates its arcAngle property up to 270 over 800 ms with
     * deceleration. ObjectAnimator reaches the property through the gauge's arcAngle setter by
     * reflection, so renaming that setter breaks the sweep.
     */
    public void setArcProgress() {
        speed.setVisibility(View.VISIBLE);
        ObjectAnimator va = ObjectAnimator.ofFloat(speed, "arcAngle", 270);
        va.setDuration(800);
        va.setInterpolator(new DecelerateInterpolator());
        va.start();
        va.addListener(new Animator.AnimatorListener() {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.debug(TAG, "Here we go dude");
        super.onCreate(savedInstanceState);
        // Both window features are set before setContentView, which requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        firsttime = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_map_osm);

        // The digital-style font is applied to speedTv further down.
        Typeface type = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");
        // The flag layout stays visible only when the stored country code equals "IN" exactly; any
        // other code, including one in a different case, hides it.
        String value = AxesTrackApplication.getCountryCode(this);
        if (!value.equals("IN")) {
            RelativeLayout layout = findViewById(R.id.flag);
            layout.setVisibility(View.GONE);

        }

        maptype = findViewById(R.id.live_map_type);
        overlayout = findViewById(R.id.overlayLive);
        speedTv = findViewById(R.id.speedTv);
        title = findViewById(R.id.title);
        speed = findViewById(R.id.speed);
        // Speeds from the server are fed to this gauge as raw progress values against this maximum
        // of 120.
        speed.setMax(120);
        mapView = findViewById(R.id.map2);
        mapView.setMultiTouchControls(true);
        // One MapController for the activity; warm-up, setupMap and each trail frame center or
        // animate the camera through it.
        mapController = new MapController(mapView);
        back = findViewById(R.id.backLive);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showStopDialog();
            }
        });
        speedTv.setTypeface(type);
        play = findViewById(R.id.live_map_play);
        progressBarForLoading = findViewById(R.id.progressBarForMapLoading);
        progressBarForLoading.setVisibility(View.GONE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // osmdroid sends this value as the User-Agent on its map tile requests.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        // The selected vehicle comes from application state. Its name titles the screen and the
        // stop dialog, and its IMEI is sent with every fetch.
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        title.setText("" + myvehicleInfo.getVehicleName());
        overlayout.setVisibility(View.GONE);
        coordProducerConsumerQueue = new LinkedBlockingQueue<>();
        _t_ForServerSyncForLiveNodes = new Timer();
        // Fires at once and then every 60,000 ms (1000 * 60). The Timer runs on its own background
        // thread, so each tick hops to the UI thread before it creates and executes the AsyncTask.
        // executeOnExecutor with the thread pool lets a new fetch start even while an earlier one,
        // with its 120 s timeouts, is still running.
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        LogUtils.debug(TAG, "Fetching data");
                        // liveData is overwritten on each tick; ReleaseAllResources cancels
                        // whichever task it holds at that moment.
                        liveData = new LiveMapDataFetching(coordProducerConsumerQueue);
                        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            }

        }, 0, ((1000) * 60));

        // The tag records the button state: with "Play" a click tries to start rendering, and with
        // "STOP" it asks to stop. It is assigned only from these two literals, which the click
        // handler compares against.
        play.setTag("Play");
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogUtils.debug(TAG, "on click play " + coordProducerConsumerQueue.size());

                if (v.getTag() == "Play") {
                    try {
                        // liveRender is still null when the start-up speed check failed and the
                        // warning dialog was not confirmed, so the dialog is offered again instead
                        // of starting.
                        if (liveRender == null) {
                            showMessageDialog("Live Map requires good internet speed for rendering.So please make sure that you are using 3G connection or highspeed internet.Live Map may not work perfectly in 2G/Slow Internet");
                        } else if (coordProducerConsumerQueue.size() >= 3) {
                            LogUtils.debug(TAG, "Setting arc progress ");
                            setArcProgress();

                            blink();
                            progressBarForLoading.setVisibility(View.GONE);
                            liveRender.startLiveRendering(true);
                            play.setTag("STOP");
                            play.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop));
                        } else {
                            // With fewer than three nodes the gauges are hidden and the user is
                            // told why. An empty queue after a "Not Moving!" reply gives one
                            // toast, one or two nodes give a wait toast, and an empty queue with
                            // any other status shows nothing.
                            speedTv.setVisibility(View.GONE);
                            speed.setVisibility(View.GONE);
                            synchronized (messageShowBuffer) {
                                if (coordProducerConsumerQueue.size() == 0) {
                                    if (messageShowBuffer.equals("Not Moving!")) {
                                        progressBarForLoading.setVisibility(View.GONE);
                                        Toast.makeText(getApplicationContext(), "Vehicle is Not Moving", Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    progressBarForLoading.setVisibility(View.GONE);
                                    Toast.makeText(getApplicationContext(), "Please wait for some time to fetch the vehicle data", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }

                    } catch (Exception e) {
                    }
                } else if (v.getTag() == "STOP") {
                    try {
                        showStopDialog();
                    } catch (Exception ex) {
                    }
                }


            }
        });

        // Utility.isConnectedFast decides the start-up path: a fast connection creates the
        // renderer at once, while a slow one defers it to the Confirm button of the warning
        // dialog.
        boolean checkOne = checkTheInternetSpeed(getApplicationContext());
        if (!checkOne) {
            showMessageDialog("Live Map requires good internet speed for rendering.So please make sure that you are using 3G connection or highspeed internet.Live Map may not work perfectly in 2G/Slow Internet");
        } else {
            play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play));
            play.setTag("Play");
            if (mapView != null) {
                LogUtils.debug(TAG, "Starting render 1");
                // The renderer is only built here; it stays idle until play calls
                // startLiveRendering.
                liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
            } else {
                Toast.makeText(this, "Please check your Google Play Services in order to run this feature", Toast.LENGTH_LONG).show();
            }
        }

    }

    /**
     * Warning dialog whose Confirm button creates the renderer. Cancelling it leaves liveRender
     * unchanged, so the play button shows the dialog again while liveRender is still null.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveMapOsm.this);
        builder.setMessage(message);
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop));
                play.setTag("Play");
                // Without a map view no renderer is created, and only an error toast is shown.
                if (mapView != null) {
                    MapView map = mapView;
                    LogUtils.debug(TAG, "Starting render 2");
                    liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
                } else {
                    Toast.makeText(getApplicationContext(), "Sorry Unable To Load Live Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
                    return;
                }
                dialog.dismiss();

            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Endless wobble loop for the speed gauge. A new thread sleeps 2300 ms, then posts to a
     * Handler bound to the calling UI thread's looper; that Handler animates the gauge's progress
     * and calls blink again, which starts the next thread.
     */
    private void blink() {
        LogUtils.debug("Livemap", "blink");
        final Handler handler = new Handler();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {

                    Thread.sleep(2300);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stops the loop once the activity is destroyed, so no further threads are
                        // started and the gauge is no longer touched.
                        if (mDestroyed) {
                            return;
                        }
                        // A reading of 4 or less leaves myTempSpeed as it was, which is 0 at
                        // first. Above that the target alternates: with progress 50 and the flag
                        // false the target is 53 and the flag flips, so the next tick, starting
                        // from about 53, aims at 50.
                        int temp = speed.getProgress();
                        if (temp > 4) {
                            myTempSpeed = myTempSpeedBoolean ? temp - 3 : temp + 3;
                            myTempSpeedBoolean = !myTempSpeedBoolean;
                        }
                        // The 2300 ms animation matches the sleep, so each swing roughly finishes
                        // before the next one starts.
                        ObjectAnimator va = ObjectAnimator.ofInt(speed, "progress", myTempSpeed);
                        va.setDuration(2300);
                        va.setInterpolator(new DecelerateInterpolator());
                        va.start();
                        blink();
                    }
                });
            }
        }).start();
    }

    private MapController mapController;

    @Override
    public void onBackPressed() {
        showStopDialog();
    }

    @Override
    protected void onDestroy() {
        // The flag is raised before teardown, so a blink tick that is already queued returns
        // without touching the gauge.
        mDestroyed = true;
        ReleaseAllResources();
        super.onDestroy();
    }

    /**
     * Confirming kills the renderer, releases resources and finishes. ReleaseAllResources then
     * runs a second time from onDestroy; the timer cancel, the queue clear and the callback
     * removal all tolerate the repeat.
     */
    public void showStopDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(LiveMapOsm.this);
        builder.setMessage("Do you want to stop the Live Map Tracking for " + myvehicleInfo.getVehicleName() + " !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                if (liveRender != null) {
                    liveRender.Kill();
                }
                ReleaseAllResources();
                finish();
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Declared after onCreate, but as an instance field initializer it is set before onCreate
     * first logs with it.
     */
    private String TAG = this.getClass().getSimpleName();

    /**
     * Shuts down both halves of the pipeline. It stops the 60 s timer so no new fetches start,
     * drops queued nodes, removes pending render frames from mLiveRendererHandler, interrupts the
     * current fetch task and removes tracked markers from the map.
     */
    protected void ReleaseAllResources() {
        _t_ForServerSyncForLiveNodes.cancel();
        _t_ForServerSyncForLiveNodes.purge();
        coordProducerConsumerQueue.clear();
        mLiveRendererHandler.removeCallbacks(liveRender);
        if (liveData != null) {
            liveData.cancel(true);
        }
        clearMarkers(markerList);
    }

    /**
     * Removes the given markers from the map's overlay list; does nothing when there is no map
     * view.
     */
    public void clearMarkers(List<Marker> input) {
        if (mapView != null) {
            mapView.getOverlays().removeAll(input);
        }
    }

    /**
     * Reader of the queue and animation loop. It holds the current segment from startLatLng to
     * endLatLng, the two nodes that bound it and the time it started. Each run computes one frame.
     * When the segment is done, run takes the next node, or waits and polls every 16 ms, or stops
     * once ten minutes have passed since the last segment began.
     */
    public class LiveMapProgressRendering implements Runnable {

        private final BlockingQueue<LiveMapDataNode> consumerQueue;
        private final Interpolator interpolator = new LinearInterpolator();
        int currentIndex = 0;
        int zoom = 17;
        /**
         * Start of the current segment in uptime milliseconds; elapsed time against it gives the
         * animation fraction.
         */
        long start = SystemClock.uptimeMillis();
        /**
         * Marker position in the previous frame, where the next trail piece begins. It is reset to
         * null at each new segment so the trail resumes from the segment start.
         */
        GeoPoint oldPosition = null;
        private Marker trackingmarker;
        private GeoPoint startLatLng = null;
        private GeoPoint endLatLng = null;
        private boolean showPolyline = false;
        /**
         * predecessorLatLng holds the end of the current segment and successorLatLng its start;
         * fetchEndLatLngfromQueue and fetchStartLatLngfromQueue return them in that order.
         */
        private GeoPoint predecessorLatLng = null;
        private GeoPoint successorLatLng = null;
        private LiveMapDataNode firstNode = null;
        private LiveMapDataNode secondNode = null;
        /**
         * The latest trail piece; a new Polyline replaces it on each frame and at each segment
         * change.
         */
        private Polyline p = new Polyline();
        private String TAG = this.getClass().getSimpleName();
        /**
         * Speed bucket of the node the current segment heads to: 0 slow, 1 normal, 2 fast. It
         * starts at 0, so the first segment takes the slow duration.
         */
        private int nextRunSlowOrFast = 0;
        /**
         * Segment durations in milliseconds; run picks SLOW, NORMAL or FAST from
         * nextRunSlowOrFast.
         */
        private static final int ANIMATE_SPEEED_TURN = 5000;
        private static final int ANIMATE_SPEED_NORMAL = 15000;
        private static final int ANIMATE_SPEED_FAST = 8500;
        private static final int ANIMATE_SPEED_SLOW = 21000;
        /**
         * True while the marker shows the waiting status. The first moving frame after that closes
         * the info window and resets the icon.
         */
        private boolean hideInfoWindowMarker = false;

        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> queue) {
            this.consumerQueue = queue;
        }

        private void setTheFirstLiveNode(LiveMapDataNode theFirstNode) {
            LogUtils.debug(TAG, "first node is " + theFirstNode.getCoordinates().getPosition().getLatitude());
            this.firstNode = theFirstNode;
        }

        private void setTheSecondLiveNode(LiveMapDataNode theSecondNode) {
            this.secondNode = theSecondNode;
        }

        private LiveMapDataNode getTheFirstLiveMapNode() {
            return this.firstNode;
        }

        private LiveMapDataNode getTheSecondLiveMapNode() {
            return this.secondNode;
        }

        private GeoPoint fetchEndLatLngfromQueue() {
            return this.predecessorLatLng;
        }

        private GeoPoint fetchStartLatLngfromQueue() {
            return this.successorLatLng;
        }

        /**
         * Clears the waiting state, restarts the segment clock and loads the segment endpoints
         * from predecessorLatLng and successorLatLng, so those must already be set for the loaded
         * values to be non-null.
         */
        public void startOverAgain() {
            LogUtils.debug(TAG, "Starting over again");
            notifyTheDataAndRenderer = false;
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = fetchEndLatLngfromQueue();
            startLatLng = fetchStartLatLngfromQueue();
        }

        /**
         * Removes the tracking marker, cancels pending frames, switches to the waiting state and
         * empties the queue.
         */
        public void Kill() {
            if (trackingmarker != null) {
                trackingmarker.remove(mapView);
            }
            LiveMapOsm.this.mLiveRendererHandler.removeCallbacks(liveRender);
            notifyTheDataAndRenderer = true;
            consumerQueue.clear();
            clearMarkers(markerList);
        }

        /**
         * Precondition: at least two nodes are queued, since a peek and two takes follow with no
         * null check; startLiveRendering guarantees more than two. The first startOverAgain runs
         * before predecessorLatLng and successorLatLng are assigned. setupMap calls it again
         * afterwards, and that second call loads the first segment's endpoints.
         */
        public void DoTheWarmUp(boolean renderPolyline) {
            LogUtils.debug(TAG, "Warming up ");
            startOverAgain();
            this.showPolyline = renderPolyline;
            // The head node is only peeked for centering; the takes below then remove it and the
            // node after it.
            LiveMapDataNode temp = consumerQueue.peek();
            mapController.setCenter(temp.getCoordinates().getPosition());
            mapController.setZoom(17);

            LiveMapDataNode firstTemp = null;
            try {
                firstTemp = consumerQueue.take();
                setTheFirstLiveNode(firstTemp);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LiveMapDataNode secondTemp = null;
            try {
                secondTemp = consumerQueue.take();
                setTheSecondLiveNode(secondTemp);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            GeoPoint startPosition = firstTemp.getCoordinates().getPosition();
            GeoPoint endPosition = secondTemp.getCoordinates().getPosition();

            // When the trail is on, the first segment's start seeds the points list.
            if (renderPolyline) {
                points.add(startPosition);
                LogUtils.debug(TAG, "showing polyline " + startPosition + " and " + firstNode.getCoordinates().getPosition());
            }

            // The second node is the segment end and the first node its start, matching what
            // startOverAgain reads.
            predecessorLatLng = getTheSecondLiveMapNode().getCoordinates().getPosition();
            successorLatLng = getTheFirstLiveMapNode().getCoordinates().getPosition();

            setupMap(startPosition, endPosition);
        }

        /**
         * Creates the tracking marker at the segment start and registers it in markerList for
         * teardown. It then reloads the segment through startOverAgain and posts the first frame
         * through a new Handler on the main thread.
         */
        private void setupMap(GeoPoint startPositon, GeoPoint endPosition) {
            LogUtils.debug(TAG, " setting up map " + startPositon.getLatitude());
            mapController.setCenter(startPositon);
            mapController.setZoom(17);

            trackingmarker = new Marker(mapView);
            trackingmarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));
            trackingmarker.setPosition(startPositon);
            markerList.add(trackingmarker);
            mapView.getOverlays().add(trackingmarker);
            mapView.invalidate();
            liveRender.startOverAgain();
            new Handler().post(liveRender);
        }

        /**
         * Builds a two-point line of width 3.5 from start to end. points is then reset to hold
         * only end, the point the next piece continues from.
         */
        private Polyline createThePolyLine(GeoPoint start, GeoPoint end) {
            LogUtils.debug(TAG, "Size of points >> " + points.size() + start + " " + end);
            LogUtils.debug(TAG, "First is > " + firstNode + "second is > " + end);
            List<GeoPoint> currentDrawing = new ArrayList<>();
            currentDrawing.add(start);
            currentDrawing.add(end);
            Polyline line = new Polyline();
            line.setPoints(currentDrawing);
            line.setWidth(3.5f);
            currentDrawing.clear();
            points.clear();
            points.add(0, end);
            return line;
        }

        /**
         * Each frame adds its own line overlay, and earlier pieces stay in the overlay list, so
         * together they draw the trail; postInvalidate redraws the map.
         */
        private void updatePolyLine(GeoPoint start, GeoPoint end) {
            LogUtils.debug(TAG, "Updating polyline");
            p = createThePolyLine(start, end);
            mapView.getOverlays().add(p);
            mapView.postInvalidate();
        }

        /**
         * Enters the waiting state and kills the loop; run calls it after ten minutes without new
         * data.
         */
        public void stopLiveRendering() {
            notifyTheDataAndRenderer = true;
            liveRender.Kill();
        }

        /**
         * Needs more than two queued nodes; with two or fewer it returns without starting
         * anything, so the caller's check for three or more is what permits the start.
         */
        public void startLiveRendering(boolean renderPolyline) {

            LogUtils.debug(TAG, "Live render > ");
            if (consumerQueue.size() > 2) {
                LogUtils.debug(TAG, "Live render");
                liveRender.DoTheWarmUp(renderPolyline);
            }
        }

        @Override
        public void run() {

            // The fraction t is elapsed time over the segment duration, and LinearInterpolator
            // returns its input unchanged. For example, 7,500 ms into a normal 15,000 ms segment
            // gives t = 0.5.
            long elapsed = SystemClock.uptimeMillis() - start;
            double t;
            // Animation duration depends on the speed of the latest node
            switch (nextRunSlowOrFast) {
                case 0:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_SLOW);
                    break;
                case 1:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_NORMAL);
                    break;
                case 2:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_FAST);
                    break;
                default:
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_SLOW);
                    break;
            }
            // Straight-line blend of the endpoints in degrees: with t = 0.5, a segment from
            // latitude 10.0 to 10.2 puts the marker at 10.1.
            double lat = t * endLatLng.getLatitude() + (1 - t)
                    * startLatLng.getLatitude();
            double lng = t * endLatLng.getLongitude() + (1 - t)
                    * startLatLng.getLongitude();
            GeoPoint interMediateLatLng = new GeoPoint(lat, lng);
            // Moving state: after a waiting spell the info window is closed and the icon reset
            // once, then the marker follows the blended point.
            if (!notifyTheDataAndRenderer) {
                if (hideInfoWindowMarker) {
                    trackingmarker.closeInfoWindow();
                    trackingmarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));

                }

                hideInfoWindowMarker = false;
                trackingmarker.setPosition(interMediateLatLng);

            } else if (notifyTheDataAndRenderer) {
                // Waiting state: the snippet is refreshed on the first waiting frame, or when the
                // status text differs from the snippet, and the gauge drops to 0. The marker stays
                // where the last segment left it.
                if (!hideInfoWindowMarker || ((messageShowBuffer != null) && !messageShowBuffer.equals(trackingmarker.getSnippet()))) {
                    synchronized (messageShowBuffer) {
                        // An empty status is replaced by a generic waiting text before it is
                        // shown.
                        if ((messageShowBuffer != null) && (messageShowBuffer.length() == 0)) {
                            messageShowBuffer = "Waiting for data from the server!!";
                        }
                    }
                    trackingmarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));
                    trackingmarker.setTitle(myvehicleInfo.getVehicleName());
                    trackingmarker.setSnippet(messageShowBuffer);
                    speed.setProgress(0);
                }
                hideInfoWindowMarker = true;

            }


            // The trail and the camera update only while moving. Each frame draws a piece from the
            // previous frame's position to the new one, then moves the camera toward the previous
            // position.
            if (!notifyTheDataAndRenderer && showPolyline) {
                if (oldPosition == null) {
                    oldPosition = fetchStartLatLngfromQueue();
                    LogUtils.debug(TAG, "Old Pos 1 >> " + oldPosition + " Size of consumer > " + consumerQueue.size());
                }
                updatePolyLine(oldPosition, interMediateLatLng);
                mapController.animateTo(oldPosition);
                oldPosition = interMediateLatLng;
                LogUtils.debug(TAG, "Old position >> " + oldPosition);
            }
            // While t is below 1 the segment is still running, so the next frame is posted 16 ms
            // later, roughly 60 frames per second.
            if (t < 1) {

                mLiveRendererHandler.postDelayed(this, 16);

            } else {

                // A new node is taken whenever one is queued.
                if (consumerQueue.size() > 0) {
                    // Segment change: the old end becomes the new start, the taken node becomes
                    // the new end, the trail restarts from the new start and the clock is reset.
                    currentIndex++;
                    notifyTheDataAndRenderer = false;

                    LogUtils.debug(TAG, "Data Rendering Change Camera");
                    // The current second node becomes the first, and the taken node becomes the
                    // second.
                    LiveMapDataNode tempNodeForFIST = getTheSecondLiveMapNode();
                    LiveMapDataNode tempNode = null;
                    try {
                        tempNode = consumerQueue.take();
                        LogUtils.debug(TAG, "head changed" + tempNode.getCoordinates().getPosition().getLatitude());
                        oldPosition = null;
                        p.getPoints().clear();
                        p = new Polyline();
                        LogUtils.debug(TAG, "Point size >> " + p.getPoints().size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // predecessorLatLng still holds the previous end here, so it becomes the new
                    // start before both fields are updated; the order of these four assignments
                    // matters.
                    endLatLng = tempNode.getCoordinates().getPosition();
                    startLatLng = fetchEndLatLngfromQueue();
                    predecessorLatLng = endLatLng;
                    successorLatLng = startLatLng;

                    start = SystemClock.uptimeMillis();

                    GeoPoint check1 = fetchStartLatLngfromQueue();
                    GeoPoint check2 = fetchEndLatLngfromQueue();

                    setTheFirstLiveNode(tempNodeForFIST);
                    setTheSecondLiveNode(tempNode);

                    Marker marker = new Marker(mapView);
                    marker.setPosition(check2);
                    marker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));
                    markerList.add(marker);

                    start = SystemClock.uptimeMillis();
                    // The new node's speed sets the next segment's duration: below 40 is slow (21
                    // s), 40 to 65 is normal (15 s), above 65 is fast (8.5 s). Speed 50, for
                    // example, gives a 15,000 ms move. Each branch posts the next frame.
                    if (tempNode.getTheSpeed() < 40) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    } else if ((tempNode.getTheSpeed() >= 40) && (tempNode.getTheSpeed() <= 65)) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 1;
                    } else if (tempNode.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 2;
                    } else {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }
                } else {
                    // The queue is empty at the segment end. elapsed keeps growing from the last
                    // segment start, so after 60 * 10000 = 600,000 ms (ten minutes) without a new
                    // node the loop stops. Before that it switches to the waiting state and polls
                    // again in 16 ms.
                    if (elapsed >= (60 * 10000)) {

                        stopLiveRendering();

                    } else {

                        notifyTheDataAndRenderer = true;
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                    }
                }
            }
            runEnded();
        }

        private void runEnded() {

            LogUtils.debug(TAG, "After run");

        }
    }

    /**
     * The single renderer. It is null until it is created in onCreate or by the warning dialog's
     * Confirm button, and the play click checks for that.
     */
    private LiveMapProgressRendering liveRender = null;
    /**
     * True while the renderer waits for data or has been killed: run then leaves the marker in
     * place and shows messageShowBuffer instead of moving it.
     */
    private boolean notifyTheDataAndRenderer = false;
    /**
     * Status text shared by fetch results, the play click and the waiting marker; the play click
     * matches "Not Moving!" literally.
     */
    private String messageShowBuffer = "";
    /**
     * Delegates to Utility.isConnectedFast; used at start-up and by every fetch.
     */
    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    /**
     * Timestamp of the last point received, sent as dttime with each request. It is null before
     * the first point, and "EMPTY" is sent then.
     */
    private String lastDateTime = null;
    /**
     * Markers that clearMarkers removes from the map during teardown.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * False until the first fetch completes; while it is false, each fetch shows a blocking
     * progress dialog.
     */
    private boolean firstTime = false;
    private LiveMapDataFetching liveData = null;

    /**
     * The side that fills the queue, one task per timer tick. doInBackground makes the network
     * call and returns either the body or a marker string. onPostExecute, on the UI thread, turns
     * that result into status text or queued nodes.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {

        /**
         * Each task has its own dialog, so the one dismissed in onPostExecute is the one this task
         * showed.
         */
        final ProgressDialog progressDialog = new ProgressDialog(LiveMapOsm.this);
        private final BlockingQueue<LiveMapDataNode> producerQueue;


        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> queue) {
            this.producerQueue = queue;
        }

        /**
         * Any exception during the request gives "Hell Slow"; a successful read gives the whole
         * body joined without line breaks.
         */
        @Override
        protected String doInBackground(String... urls) {
            StringBuilder response = new StringBuilder();
            boolean liveCheck = checkTheInternetSpeed(getApplicationContext());
            // If the task was cancelled before the request began, the result names a reason
            // instead: no connectivity, a slow link, or the cancellation.
            if (!isCancelled()) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL(Axestrack.Url_Path + "api/mobilelivetrack/");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Connect and read each wait up to 120,000 ms, which is longer than the 60 s
                    // timer period.
                    connection.setConnectTimeout(120000);
                    connection.setReadTimeout(120000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded;");
                    connection.setUseCaches(false);
                    connection.connect();
                    final DataOutputStream wr = new DataOutputStream(
                            connection.getOutputStream());
                    if (lastDateTime == null) {
                        lastDateTime = "EMPTY";
                    }
                    LogUtils.debug("", "LastDateTime:" + lastDateTime);
                    // Form body is imei=<IMEI>&dttime=<last timestamp>, with both values
                    // URL-encoded as UTF-8.
                    wr.writeBytes("imei="
                            + URLEncoder.encode(myvehicleInfo.getImei(), "UTF-8")
                            + "&dttime="
                            + URLEncoder.encode(lastDateTime, "UTF-8"));
                    wr.flush();
                    wr.close();

                    InputStream isRes = connection.getInputStream();
                    BufferedReader rd = new BufferedReader(new InputStreamReader(
                            isRes));
                    String line;
                    while ((line = rd.readLine()) != null) {
                        response.append(line);
                    }
                    try {
                        rd.close();
                    } catch (IOException e) {
                        response.append("Hell Slow");
                        e.printStackTrace();

                    }

                } catch (Exception e) {
                    response.append("Hell Slow");
                    e.printStackTrace();
                }

            } else {
                if (!Utility.isConnectedToInternet(getApplicationContext())) {
                    response.append("Hell NoCoverage");
                } else {
                    if (!liveCheck) {
                        response.append("Hell Slow");
                    } else if (isCancelled()) {
                        response.append("Task Cancelled");
                    }
                }
            }
            return response.toString();
        }

        @Override
        protected void onPreExecute() {
            // The non-cancellable dialog is shown only before the first completed fetch; later
            // ticks fetch without it.
            if (!firstTime) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String result) {

            LogUtils.debug(TAG, "Data Fetching PostExecute");
            try {
                if (progressDialog != null) {
                    if (!firstTime) {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception ex) {
                LogUtils.debug("Exception", "" + ex.getMessage());
            }
            // Set after the first result of any kind, so an error result also ends the start-up
            // dialog phase.
            firstTime = true;
            // Each error string sets the status text that the waiting marker shows and raises a
            // long toast.
            if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(getApplicationContext(), "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(getApplicationContext(), "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();

            } else {
                try {
                    // Anything else is parsed as a JSON array. An empty array sets "Not Moving!";
                    // otherwise each element needs lat, lng, dttime and speed. A missing or
                    // mistyped field throws, the catch prints it, and the elements before it stay
                    // queued.
                    JSONArray jsonArray = new JSONArray(result.toString());
                    synchronized (messageShowBuffer) {
                        if (jsonArray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }
                    if (jsonArray.length() > 0) {
                        for (int i = 0; i < jsonArray.length(); i++) {
                            double latitude;
                            double longitude;
                            String dateTime;
                            int speed;
                            GeoPoint geopoint = null;
                            JSONObject jsonObject = jsonArray.getJSONObject(i);
                            latitude = jsonObject.getDouble("lat");
                            longitude = jsonObject.getDouble("lng");
                            dateTime = jsonObject.getString("dttime");
                            speed = jsonObject.getInt("speed");
                            geopoint = new GeoPoint(latitude, longitude);
                            LogUtils.debug("", "Data Stored");
                            // lastDateTime is updated after each point is queued, so after a
                            // partial parse it holds the timestamp of the last queued point.
                            pinTheCoordinatedOnMap(geopoint, dateTime, speed);
                            lastDateTime = dateTime;
                        }
                    }
                } catch (Exception pj) {
                    pj.printStackTrace();
                }
            }
            super.onPostExecute(result);
        }

        /**
         * Turns one point into a queued node. It updates the speed text, animates the gauge to the
         * new speed over 500 ms, builds a Marker to carry the position and wraps it with the
         * timestamp and speed. The Marker is not added to the map here; the renderer reads its
         * position via getCoordinates().getPosition().
         */
        public void pinTheCoordinatedOnMap(GeoPoint coord, String data, int sp) {
            speedTv.setText("Speed: " + sp);
            ObjectAnimator va = ObjectAnimator.ofInt(speed, "progress", sp);
            va.setDuration(500);
            va.setInterpolator(new DecelerateInterpolator());
            va.start();
            Marker marker = null;
            try {
                marker = new Marker(mapView);
                marker.setPosition(new GeoPoint(coord.getLatitude(), coord.getLongitude()));
                marker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.pin));
            } catch (Exception pm) {
                pm.printStackTrace();
            }
            LiveMapDataNode liveNode = new LiveMapDataNode(marker, data, sp);
            LiveMapDataNode live = new LiveMapDataNode(marker, data, sp);

            try {
                // put on the unbounded queue returns at once; the renderer can take the node on
                // its next frame.
                producerQueue.put(liveNode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
