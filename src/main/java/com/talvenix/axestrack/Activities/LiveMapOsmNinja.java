/*
 * Shows a vehicle's live position on an osmdroid map by sliding a car marker along straight lines
 * between the points it reports. Once a minute a timer starts a LiveMapDataFetching task. Its
 * first run turns the node list from the intent into text, and later runs POST the vehicle's IMEI
 * and the time of the last point received. Its onPostExecute parses either form and puts one
 * LiveMapDataNode per point into an unbounded blocking queue. After play is pressed with at least
 * three nodes queued, LiveMapProgressRendering takes the first two and moves the marker every 16
 * ms on the UI thread, taking the next queued node when each segment ends. Both sides share the
 * queue, the notifyTheDataAndRenderer flag and the message shown on the marker; pausing or
 * confirming the stop dialog cancels the timer and fetch, empties the queue and removes markers.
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
import com.google.android.gms.maps.model.LatLng;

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
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * Tracking ends when the activity pauses or the user confirms the stop dialog; both paths call
 * ReleaseAllResources and then finish, and the screen is not restarted after that.
 */
public class LiveMapOsmNinja extends FragmentActivity {


    /**
     * Checked for null before a renderer is created, and read by clearMarkers before it touches
     * the overlays.
     */
    private MapView mapView;
    /**
     * Built over mapView in onCreate; the renderer uses it to centre, zoom and pan as the marker
     * moves.
     */
    private MapController mapController;
    /**
     * Created while the activity is constructed on the main thread, so every frame the renderer
     * re-posts through it runs on the UI thread; Kill and ReleaseAllResources remove pending
     * frames from this handler.
     */
    private final Handler mLiveRendererHandler = new Handler();
    /**
     * Cancelled in ReleaseAllResources; a cancelled Timer cannot be scheduled again, which is one
     * reason the screen finishes right after releasing.
     */
    private Timer _t_ForServerSyncForLiveNodes;

    VehicleInfo myvehicleInfo;

    private ArcProgress speed;
    private FrameLayout overlayout;
    private ImageView play;

    private TextView title;
    private TextView speedTv;
    private ImageView back;
    private ImageView maptype;
    private ProgressBar progressBarForLoading;
    /**
     * The fetch task adds nodes and the renderer takes them; both run on the main thread, and the
     * queue has no capacity limit, so put() does not wait.
     */
    private BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue;


    private int i;
    private boolean firsttime;
    /**
     * Target value for the dial wobble in blink(); it stays 0 until a reading above 4 has been
     * seen.
     */
    private int myTempSpeed;
    /**
     * Alternates on each wobble so the dial goes up 3, then down 3.
     */
    Boolean myTempSpeedBoolean = false;
    /**
     * Scratch list of trail points; createThePolyLine empties it and leaves only the latest end
     * point at index 0.
     */
    List<GeoPoint> points = new ArrayList<GeoPoint>();
    /**
     * True only until the first fetch result is parsed: that first fetch uses the intent's node
     * list, and every later fetch asks the server.
     */
    private boolean fromlist = true;
    /**
     * False while the renderer is moving along a segment; true once it runs out of nodes or is
     * killed, which switches run() to the waiting display and stops trail drawing.
     */
    private boolean notifyTheDataAndRenderer = false;
    private LiveMapProgressRendering liveRender = null;
    /**
     * Text shown as the marker snippet while waiting; also tested by the play button to decide
     * whether to report that the vehicle is not moving.
     */
    private String messageShowBuffer = "";
    /**
     * Sent as dttime in each server request and advanced to the time of every point parsed, so
     * each request asks for points after the last one received.
     */
    private String lastDateTime = null;
    /**
     * Every marker added here is removed from the overlays by clearMarkers; the list itself is not
     * emptied.
     */
    private List<Marker> markerList = new ArrayList<Marker>();
    /**
     * Stays false until the first fetch completes, so only that first fetch shows the blocking
     * progress dialog.
     */
    private boolean firstTime = false;
    private LiveMapDataFetching liveData = null;
    private String TAG = this.getClass().getSimpleName();

    /**
     * Replaced in onCreate by the list from the intent; the first fetch serialises it and
     * ReleaseAllResources empties it.
     */
    private List<LiveMapDataNode> nodelist =new ArrayList<>();



    /**
     * Makes the dial visible and sweeps its arc to 270 degrees over 800 ms, slowing towards the
     * end.
     */
    public void setArcProgress() {
        speed.setVisibility(View.VISIBLE);
        // ObjectAnimator sets the arcAngle property through the view's matching setter by
        // reflection, so ArcProgress needs a public setArcAngle(float).
        ObjectAnimator arcAnimator = ObjectAnimator.ofFloat(speed,
                "arcAngle", new float[]{270f});
        arcAnimator.setDuration(800);
        arcAnimator.setInterpolator(new DecelerateInterpolator());
        arcAnimator.start();
        // The listener is attached after start() and every callback is empty, so nothing follows
        // the sweep.
        arcAnimator.addListener(new Animator.AnimatorListener() {

            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {


            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }
        });

    }

    /**
     * Wires the views, starts the minute-by-minute fetch timer, and creates the renderer right
     * away on a fast connection or after the warning dialog on a slow one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtils.debug(TAG, "Here we go");
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which is why this comes
        // first.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        firsttime = false;
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_live_map_osm);

        final Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/digital.ttf");


        // The flag layout is hidden for every country code other than "IN".
        if (!AxesTrackApplication.getCountryCode(LiveMapOsmNinja.this).equals("IN")) {
            RelativeLayout flagRltLayout = (RelativeLayout) findViewById(R.id.flag);
            flagRltLayout.setVisibility(View.GONE);

        }
        maptype = (ImageView) findViewById(R.id.live_map_type);
        overlayout = (FrameLayout) findViewById(R.id.overlayLive);
        speedTv = (TextView) findViewById(R.id.speedTv);
        title = (TextView) findViewById(R.id.title);
        speed = (ArcProgress) findViewById(R.id.speed);
        maptype.setVisibility(View.GONE);
        // Speeds above 120 fill the dial completely.
        speed.setMax(120);
        mapView = (MapView) findViewById(R.id.map2);
        mapView.setMultiTouchControls(true);
        // Draws the map in software rather than through a hardware layer.
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mapController = new MapController(mapView);
        lastDateTime = getIntent().getStringExtra("LastTime");
        // The first fetch task reads this list and turns it into the text format that
        // onPostExecute parses.
        nodelist =(List<LiveMapDataNode>) getIntent().getSerializableExtra("NodeList");
        LogUtils.debug("List size ","is > "+ nodelist.size());
        back = (ImageView) findViewById(R.id.backLive);
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {

                showStopDialog();


            }
        });

        speedTv.setTypeface(typeface);
        play = (ImageView) findViewById(R.id.live_map_play);
        progressBarForLoading = (ProgressBar) findViewById(R.id.progressBarForMapLoading);
        progressBarForLoading.setVisibility(View.GONE);

        // Keeps the display on for as long as the live map is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        VehicleInfo info = AxesTrackApplication.getVehicleInfo();
        myvehicleInfo = info;
        title.setText(info.getVehicleName() + "");


        overlayout.setVisibility(View.GONE);
        // Created before the timer because its first tick runs at once and the task it starts
        // writes to this queue.
        coordProducerConsumerQueue = new LinkedBlockingQueue<>();
        //intializing the timer which will fetch the coordinates from the server in convenient way
        _t_ForServerSyncForLiveNodes = new Timer();
        // The task fires at once and then every 60000 ms on the timer's own thread; it hops to the
        // UI thread to create and start each AsyncTask, which runs on the shared thread pool so
        // fetches can overlap.
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {


            @Override
            public void run() {
                runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        LogUtils.debug(TAG, "Fetching data" + lastDateTime + " " + coordProducerConsumerQueue.size());
                        // Only the newest task is kept in liveData, so ReleaseAllResources can
                        // cancel only that one.
                        liveData = new LiveMapDataFetching(coordProducerConsumerQueue);
                        liveData.executeOnExecutor(android.os.AsyncTask.THREAD_POOL_EXECUTOR);
                    }


                });
            }


        }, 0, 60000L * 1);


        // The tag records whether the button starts or stops; both values are string literals set
        // in this class and compared by reference below.
        play.setTag("Play");
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug(TAG, "on click play " + coordProducerConsumerQueue.size());
                if (v.getTag() == "Play") {
                    try {
                        // The warm-up takes two nodes and startLiveRendering wants more than two
                        // queued, so three is the smallest count that starts movement.
                        if (coordProducerConsumerQueue.size() >= 3) {


                            LogUtils.debug(TAG, "Setting arc progress ");
                            setArcProgress();

                            blink();


                            progressBarForLoading.setVisibility(View.GONE);


                            // Reuses the renderer made in onCreate or in the warning dialog; it is
                            // made here only if the slow-connection dialog was dismissed.
                            if (liveRender == null) {
                                liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
                            }
                            // Passing true turns on the trail drawn behind the marker.
                            liveRender.startLiveRendering(true);
                            play.setTag("STOP");
                            play.setImageDrawable(getResources()
                                    .getDrawable(
                                            R.drawable.ic_stop));


                        } else {
                            speedTv.setVisibility(View.GONE);
                            speed.setVisibility(View.GONE);
                            // Empty queue: a toast appears only if the last server reply was an
                            // empty array; with one or two nodes queued the user is asked to wait.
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
                    } catch (Exception e) {

                    }
                }
            }
        });


        // On a slow connection the renderer is created once the user confirms the warning dialog,
        // or at play if the warning was tapped away. Until then liveRender stays null.
        boolean checkForTheSpeed = checkTheInternetSpeed(getApplicationContext());

        // A slow connection shows a warning first, and the renderer waits for its Confirm button.
        if (!checkForTheSpeed) {

               showMessageDialog("Live Map requires good internet speed for rendering.So please make sure that you are using 3G connection or highspeed internet.Live Map may not work perfectly in 2G/Slow Internet");


        } else {


            // On a fast connection the renderer exists before play is pressed, so play only needs
            // enough queued nodes.
            play.setImageDrawable(getResources()
                    .getDrawable(
                            R.drawable.ic_play));
            play.setTag("Play");


            if (mapView != null) {

                LogUtils.debug(TAG, "Starting render 1 " + coordProducerConsumerQueue.size());
                liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);


            } else {
                Toast.makeText(this, "Please check your Google Play Services in order to run this feature", Toast.LENGTH_LONG).show();


            }


        }


    }

    /**
     * Leaving the foreground ends live tracking completely: the timer, fetch task, queue and
     * markers are released and the activity closes.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.debug("", "LiveMap Pause");
        ReleaseAllResources();
        finish();


    }


    /**
     * Back asks for confirmation instead of closing the screen straight away.
     */
    @Override
    public void onBackPressed() {


        showStopDialog();

    }


    //Alert Box to show the message during start
    public void showMessageDialog(String msg) {
        // Warning shown on slow connections; only its Confirm button creates the renderer.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setMessage(msg);
        alertDialog.setPositiveButton(
                "Confirm",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        play.setImageDrawable(getResources()
                                .getDrawable(R.drawable.ic_stop));

                        // The tag stays Play, so the next tap still takes the start branch
                        // whatever icon is shown.
                        play.setTag("Play");
                        if (mapView == null) {
                            Toast.makeText(
                                    getApplicationContext(),
                                    "Sorry Unable To Load Live Map on your Phone, Google Map Error!",
                                    Toast.LENGTH_LONG).show();


                        } else {

                            MapView map = mapView;
                            LogUtils.debug(TAG, "Starting render 2" + coordProducerConsumerQueue.size());
                            liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
                            dialog.dismiss();


                        }

                    }
                }
        );
        // Dismissing without Confirm leaves liveRender null until play creates it.
        alertDialog.setCancelable(true);
        alertDialog.show();


    }


    //Tempo animation for the speedo-meter when a per condition
    private void blink() {
        // Every 2300 ms this nudges the dial 3 above or below its current value, alternating, and
        // then schedules the next cycle, so each call starts a loop that keeps running until the
        // screen finishes. Example:
        // at 50 it animates to 53, then back to 50. At 4 or below it targets the last nudged value
        // again. The Handler binds to the calling thread's looper, so the first call must come
        // from the UI thread.
        final Handler handler = new Handler();
        // A new thread is started for each wobble cycle; it only sleeps, and all view work is
        // posted back through the handler.
        Thread t = null;
        t = new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    Thread.sleep(2300);

                } catch (Exception e) {

                }
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        // Stops the wobble chain once the activity is finishing, so no further
                        // threads are started.
                        if (isFinishing()) {
                            return;
                        }

                        int currentSpeed = speed.getProgress();
                        if (currentSpeed > 4) {
                            myTempSpeed = myTempSpeedBoolean ? (currentSpeed - 3)
                                    : (currentSpeed + 3);
                            myTempSpeedBoolean = !myTempSpeedBoolean;
                        }
                        // Before any reading above 4 has been seen myTempSpeed is still 0, so the
                        // dial is driven to 0.
                        ObjectAnimator animator = ObjectAnimator.ofInt(speed, "progress", new int[]{myTempSpeed});
                        animator.setDuration(2300);
                        animator.setInterpolator(new DecelerateInterpolator());
                        animator.start();
                        // Calling blink again from the posted runnable keeps the cycle going, one
                        // cycle per 2300 ms.
                        blink();
                    }
                });
            }
        });
        t.start();
    }


    //TO stop the rendering to stop the live map
    public void showStopDialog() {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        // Shows the vehicle name taken from the application's current VehicleInfo in onCreate.
        alertDialog.setMessage("Do you want to stop the Live Map Tracking for " + myvehicleInfo.getVehicleName() + " !");
        alertDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog,
                                int which) {
                LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                // liveRender can be null if the slow-connection warning was dismissed and play
                // never started.
                if (liveRender != null) {
                    liveRender.Kill();
                }
                // Releasing before finish stops the timer from queuing more fetches while the
                // activity closes.
                ReleaseAllResources();
                finish();
            }
        }
        );
        alertDialog.setCancelable(true);
        alertDialog.show();
    }


    //Creates a marker and a node for each coordinate in the list and updates the speedometer


    public void pinTheCoordinatesOnMap(List<LiveMapDataNode> nodelist) {
        // The speed label ends on the last node's speed; a dial animation starts for every node in
        // the list.
        for (int i = 0; i < nodelist.size(); i++) {
            int speed = nodelist.get(i).getTheSpeed();
            this.speedTv.setText("Speed: " + speed);
            //setting the speed
            ObjectAnimator animator = ObjectAnimator.ofInt(this.speed, "progress", new int[]{speed});
            animator.setDuration(500);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();
            //getting the next from the received coordinate list
            Marker liveMarker = null;
            try {
                // The marker is built for this map, but this method does not add it to the
                // overlays.
                liveMarker = new Marker(mapView);

                liveMarker.setPosition(new GeoPoint(nodelist.get(i).getPoint().getLatitude(), nodelist.get(i).getPoint().getLongitude()));

                liveMarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_loc_car2));

                liveMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            //Stored the points in LiveNode
            LiveMapDataNode livenode = new LiveMapDataNode(liveMarker, nodelist.get(i).getTime(), speed);
            livenode = new LiveMapDataNode(liveMarker, nodelist.get(i).getTime(), speed);


        }
    }

    /**
     * Cancels the timer and removes its tasks, empties the shared queue and node list, drops
     * pending renderer frames, cancels the newest fetch, and takes the markers off the map.
     */
    protected void ReleaseAllResources() {

        _t_ForServerSyncForLiveNodes.cancel();
        _t_ForServerSyncForLiveNodes.purge();

        // Emptying the queue means a renderer frame still running finds no next node and goes into
        // its waiting state.
        coordProducerConsumerQueue.clear();
        nodelist.clear();
        mLiveRendererHandler.removeCallbacks(liveRender);
        if (liveData != null) {
            liveData.cancel(true);
        }

        clearMarkers(markerList);

    }


    /**
     * Removes only the given markers from the overlays; a marker not on the map is ignored by
     * removeAll.
     */
    public void clearMarkers(List<Marker> markerList) {
        if (mapView != null) {
            mapView.getOverlays().removeAll(markerList);
        }
    }


    /**
     * Delegates to Utility.isConnectedFast; the result decides whether the slow-connection warning
     * is shown.
     */
    public boolean checkTheInternetSpeed(Context context) {

        return Utility.isConnectedFast(context);

    }

    /**
     * Converts both osmdroid points to LatLng and lets Utility compute the bearing from the first
     * to the second.
     */
    private float getTheBearing(GeoPoint point1, GeoPoint point2) {

        return (Utility.setTheBearingForLatLng(new LatLng(point1.getLatitude(), point1.getLongitude()), new LatLng(point2.getLatitude(), point2.getLongitude())));
    }

    private void setupinQueue() {
    }

    /**
     * Runnable that animates the tracking marker from one queued node to the next. DoTheWarmUp
     * takes the first pair and posts the first frame; each run() places the marker at a fraction
     * of the segment and re-posts itself every 16 ms until the segment is done.
     */
    public class LiveMapProgressRendering implements Runnable {

        /**
         * Milliseconds one segment takes in each speed band; run() chooses one through
         * nextRunSlowOrFast.
         */
        private final static int ANIMATE_SPEED_NORMAL = 15000;
        private final static int ANIMATE_SPEED_FAST = 8500;
        private final static int ANIMATE_SPEED_SLOW = 21000;
        private final static int ANIMATE_SPEEED_TURN = 5000;
        /**
         * A linear interpolator returns its input unchanged, so t is simply elapsed time divided
         * by the segment duration.
         */
        private final Interpolator interpolator = new LinearInterpolator();
        /**
         * Counts the segments started after the first one.
         */
        int currentIndex = 0;
        int zoom = 16;
        /**
         * Uptime when the current segment began; reset whenever a new pair is set.
         */
        long start = SystemClock.uptimeMillis();
        /**
         * Point drawn in the previous frame; null at the start of each segment so the trail starts
         * at the segment start.
         */
        GeoPoint oldPosition = null;
        private BlockingQueue<LiveMapDataNode> consumerQueue;
        private Marker trackingmarker;
        private GeoPoint startLatLng = null;
        private GeoPoint endLatLng = null;
        private boolean showPolyline = false;
        /**
         * Holds the later node's position of the current pair, which fetchEndLatLngfromQueue
         * returns as the segment end.
         */
        private GeoPoint predecessorLatLng = null;
        /**
         * Holds the earlier node's position of the current pair, which fetchStartLatLngfromQueue
         * returns as the segment start.
         */
        private GeoPoint successorLatLng = null;
        private LiveMapDataNode firstNode = null;
        private LiveMapDataNode secondNode = null;
        private Polyline polyline = new Polyline();
        private String TAG=this.getClass().getSimpleName();
        /**
         * Speed band for the current segment: 0 slow, 1 normal, 2 fast. It starts at 0, so the
         * first segment takes 21000 ms.
         */
        private int nextRunSlowOrFast=0;
        /**
         * Set once the waiting message has been shown, so the marker is not reconfigured on every
         * waiting frame and is restored once when movement resumes.
         */
        private boolean hideInfoWindowMarker = false;

        /**
         * Private, but the enclosing activity can still call it because this is an inner class.
         */
        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> consumerQueue) {
            this.consumerQueue = consumerQueue;
        }


        private void setTheFirstLiveNode(LiveMapDataNode point) {
            LogUtils.debug(TAG, "first node is " + point.getCoordinates().getPosition().getLatitude());
            firstNode = point;
        }


        private void setTheSecondLiveNode(LiveMapDataNode point) {
            secondNode = point;
        }


        private LiveMapDataNode getTheFirstLiveMapNode() {
            return firstNode;

        }


        private LiveMapDataNode getTheSecondLiveMapNode() {
            return secondNode;

        }


        /**
         * Returns predecessorLatLng, which holds the later node, so the result is used as the
         * segment end.
         */
        private GeoPoint fetchEndLatLngfromQueue() {
            return predecessorLatLng;
        }


        /**
         * Returns successorLatLng, which holds the earlier node, so the result is used as the
         * segment start.
         */
        private GeoPoint fetchStartLatLngfromQueue() {
            return successorLatLng;
        }


        /**
         * Resets the clock, clears the waiting flag and copies the stored pair into startLatLng
         * and endLatLng; those stay null unless predecessorLatLng and successorLatLng are set
         * before the call.
         */
        public void startOverAgain() {
            LogUtils.debug(TAG, "Starting over again");
            notifyTheDataAndRenderer = false;
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = fetchEndLatLngfromQueue();
            startLatLng = fetchStartLatLngfromQueue();
            LogUtils.debug("LiveMaps", "start " + startLatLng + " end " + endLatLng);


        }


        /**
         * Takes the tracking marker off the map, cancels pending frames, flags the renderer as
         * stopped and empties the queue so no further segment can begin.
         */
        public void Kill() {
            if (trackingmarker != null)
                trackingmarker.remove(mapView);
            mLiveRendererHandler.removeCallbacks(liveRender);
            notifyTheDataAndRenderer = true;
            consumerQueue.clear();
            clearMarkers(markerList);

        }


        /**
         * Precondition: more than two nodes queued, so both take() calls below return at once on
         * the UI thread and at least one node stays queued for the next segment.
         */
        public void DoTheWarmUp(boolean polyLineEnable) {
            LogUtils.debug(TAG, "Warming up ");
            // Run here, this call still sees the pair from any earlier run; setupMap calls
            // startOverAgain again once the new pair is stored.
            startOverAgain();
            showPolyline = polyLineEnable;
            final GeoPoint predecessor;
            final GeoPoint successor;
            LiveMapDataNode informationAboutPredecessor = consumerQueue.peek();
            // Centres on the head of the queue before it is removed, which is the same node taken
            // next.
            mapController.setCenter(informationAboutPredecessor.getCoordinates().getPosition());
            mapController.setZoom(16);


            LiveMapDataNode firstMapNode = null;
            try {
                firstMapNode = consumerQueue.take();
                setTheFirstLiveNode(firstMapNode);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LiveMapDataNode secondMapNode = null;

            try {
                secondMapNode = consumerQueue.take();
                setTheSecondLiveNode(secondMapNode);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }


            predecessor = firstMapNode.getCoordinates().getPosition();
            successor = secondMapNode.getCoordinates().getPosition();

            // With trails on, the scratch list starts from the first node.
            if (showPolyline){
                points.add(predecessor);
                LogUtils.debug(TAG, "showing polyline " + predecessor + " and " + firstNode.getCoordinates().getPosition());}
            // Stored before setupMap, whose startOverAgain call copies them into the segment end
            // and start.
            predecessorLatLng =getTheSecondLiveMapNode().getCoordinates().getPosition();
            successorLatLng = getTheFirstLiveMapNode().getCoordinates().getPosition();
            setupMap(predecessor, successor, getTheBearing(predecessor, successor));


        }


        /** Code for map rendering **/


        private void setupMap(final GeoPoint currentPoint, final GeoPoint successorPoint, float bearing) {
            LogUtils.debug(TAG, " setting up map " + currentPoint.getLatitude() + " bearing > " + bearing);
            mapController.setCenter(currentPoint);
            mapController.setZoom(16);
            trackingmarker = new Marker(mapView);
            trackingmarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_loc_car2));
            trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    return false;
                }
            });
            trackingmarker.setPosition(currentPoint);
            // The marker rotation is set to the negated bearing.
            trackingmarker.setRotation(-1* bearing);
            // Recorded so clearMarkers and Kill can remove it later.
            markerList.add(trackingmarker);
            mapView.getOverlays().add(trackingmarker);
            mapView.invalidate();
            liveRender.startOverAgain();
            // A new Handler made on the UI thread posts the first frame; later frames go through
            // mLiveRendererHandler.
            Handler handler = new Handler();
            handler.post(LiveMapOsmNinja.this.liveRender);
        }


        /**
         * Builds a two-point, 2.5-pixel-wide segment and resets the shared scratch list to just
         * its end point.
         */
        private Polyline createThePolyLine(GeoPoint start, GeoPoint end) {
            LogUtils.debug(TAG, "Size of points >> " + points.size() + start + " " + end);
            List<GeoPoint> pts=new ArrayList<>();

            pts.add(start);
            pts.add(end);
            Polyline polyline=new Polyline();

            polyline.setPoints(pts);
            polyline.setWidth(2.5f);
            pts.clear();
            points.clear();
            points.add(0, end);

            return polyline;
        }


        /**
         * Each call adds another short segment overlay, so the trail grows frame by frame and is
         * not replaced.
         */
        private void updatePolyLine(GeoPoint oldPosition, GeoPoint currentPoint, float bearing) {
            LogUtils.debug(TAG, "Updating polyline");
            polyline = createThePolyLine(oldPosition, currentPoint);
            mapView.getOverlays().add(polyline);

            // postInvalidate asks the map to redraw on its next frame.
            mapView.postInvalidate();
        }


        public void stopLiveRendering() {

            notifyTheDataAndRenderer = true;
            liveRender.Kill();


        }


        /**
         * Does nothing with two or fewer nodes queued; the play button checks for three before
         * calling.
         */
        public void startLiveRendering(boolean polyLineEnable) {

            LogUtils.debug(TAG, "Live render > ");

            if (consumerQueue.size() > 2) {
                LogUtils.debug(TAG, "Live render");
                liveRender.DoTheWarmUp(polyLineEnable);
            }
        }

        /**
         * Example: in the slow band a segment lasts 21000 ms, so 10500 ms in t is 0.5 and a
         * segment from latitude 10.0 to 10.2 puts the marker at 10.1.
         */
        public void run() {
            boolean polyLineEnable = showPolyline;

            long elapsed = SystemClock.uptimeMillis() - start;
            double t = 0.0;
            //the animation duration depends on the speed of the last node
            switch (nextRunSlowOrFast) {
                // nextRunSlowOrFast holds only 0, 1 or 2, chosen when the segment's end node was
                // taken.
                case 0:
                    t = interpolator.getInterpolation(((float) elapsed)
                            / (ANIMATE_SPEED_SLOW));
                    break;

                case 1:
                    t = interpolator.getInterpolation(((float) elapsed)
                            / (ANIMATE_SPEED_NORMAL));

                    break;

                case 2:
                    t = interpolator.getInterpolation(((float) elapsed)
                            / (ANIMATE_SPEED_FAST));
                    break;

                default:
                    t = interpolator.getInterpolation(((float) elapsed)
                            / (ANIMATE_SPEED_SLOW));
                    break;
            }


            // t is not clamped, so the last frame of a segment can land slightly beyond the end
            // point.
            double lat = t * endLatLng.getLatitude() + (1 - t) * startLatLng.getLatitude();
            double lng = t * endLatLng.getLongitude() + (1 - t) * startLatLng.getLongitude();
            GeoPoint newPosition = new GeoPoint(lat, lng);


            //calculating the bearing

            if (!notifyTheDataAndRenderer) {
                // Moving: if the waiting message was shown, it is cleared once; then the marker
                // moves to the new point, facing along the segment.
                if (hideInfoWindowMarker) {

                    trackingmarker.closeInfoWindow();
                    trackingmarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_loc_car2));
                    trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });

                }
                hideInfoWindowMarker = false;

                // The bearing comes from the segment's ends, so the car faces the same way for the
                // whole segment.
                float bearingL = getTheBearing(startLatLng, endLatLng);
                trackingmarker.setPosition(newPosition);
                trackingmarker.setRotation(-1* bearingL);

            } else if (notifyTheDataAndRenderer) {

                // Waiting: the marker is updated on entering this state or when the message
                // differs from the snippet it shows; otherwise the frame leaves it as it is.
                if (!hideInfoWindowMarker
                        || (messageShowBuffer != null && !messageShowBuffer
                        .equals(trackingmarker.getSnippet()))) {


                    synchronized (messageShowBuffer) {

                        // An empty buffer gets a default waiting message.
                        if (messageShowBuffer != null
                                && messageShowBuffer.length() == 0) {

                            String msg = "Waiting for data from the server!!";
                            messageShowBuffer = msg;

                        }
                    }
                    trackingmarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_loc_car2));
                    trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });


                    trackingmarker.setTitle(myvehicleInfo.getVehicleName());
                    trackingmarker.setSnippet(messageShowBuffer);
                    // The dial reads 0 while the renderer waits for data.
                    speed.setProgress(0);
                }
                hideInfoWindowMarker = true;
            }





            //Updating the polyline

            if (!notifyTheDataAndRenderer && polyLineEnable) {


                // Trail drawing happens only while moving with trails on; the first piece of a
                // segment starts at its start point.
                if (oldPosition == null) {

                    oldPosition = fetchStartLatLngfromQueue();
                    LogUtils.debug(TAG, "Old Pos 1 >> " + oldPosition + " Size of consumer > " + consumerQueue.size());
                }

                float bearingL = getTheBearing(oldPosition, newPosition);

                updatePolyLine(oldPosition, newPosition, bearingL);


                // Pans to the previous frame's point, before oldPosition is moved on below.
                mapController.animateTo(oldPosition);

                oldPosition = newPosition;
                LogUtils.debug(TAG, "Old position >> " + oldPosition);

            }


            if (t < 1.0) {
                // 16 ms between frames gives roughly 60 frames per second.
                mLiveRendererHandler.postDelayed(this, 16);
            } else {
                // A new node is taken whenever one is queued, so take() below returns at once on
                // the UI thread.
                if (consumerQueue.size() > 0) {
                    // A node is waiting: the old end becomes the new start and the new node the
                    // new end.
                    currentIndex++;
                    notifyTheDataAndRenderer = false;
                    LogUtils.debug(TAG, "Data Rendering Change Camera");

                    LiveMapDataNode firstMapNode = getTheSecondLiveMapNode();


                    LiveMapDataNode secondMapNode = null;

                    try {

                        secondMapNode = consumerQueue.take();
                        LogUtils.debug(TAG, "head changed" + secondMapNode.getCoordinates().getPosition().getLatitude());
                        // Resets trail state for the new segment; segments already added stay on
                        // the map.
                        oldPosition = null;
                        List<GeoPoint> points = polyline.getPoints();
                        points.clear();
                        polyline = null;
                        polyline = new Polyline();
                        LogUtils.debug(TAG, "Point size >> " + polyline.getPoints().size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The new segment runs from the previous end to the node just taken.
                    endLatLng = secondMapNode.getCoordinates().getPosition();

                    startLatLng = fetchEndLatLngfromQueue();

                    // Stored in the same inverted way as the warm-up, so the accessors keep
                    // returning end and start.
                    predecessorLatLng =endLatLng;
                    successorLatLng = startLatLng;

                    start = SystemClock.uptimeMillis();
                    GeoPoint startPoint = fetchStartLatLngfromQueue();
                    GeoPoint endPoint = fetchEndLatLngfromQueue();

                    setTheFirstLiveNode(firstMapNode);
                    setTheSecondLiveNode(secondMapNode);
                    // Marker at the new end point, kept in markerList so clearMarkers removes it.
                    Marker startInfo = new Marker(mapView);
                    startInfo.setPosition(endPoint);
                    startInfo.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_loc_car2));
                    startInfo.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });
                    markerList.add(startInfo);
                    start = SystemClock.uptimeMillis();


                    // The band comes from the node just taken and sets the pace of the segment
                    // ending there: speed 30 gives 21000 ms, 50 gives 15000 ms, 80 gives 8500 ms.
                    if (secondMapNode.getTheSpeed() < 40) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast=0;

                    } else if (secondMapNode.getTheSpeed() >= 40 && secondMapNode.getTheSpeed() <= 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast=1;

                    } else if (secondMapNode.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast=2;

                    } else
                    {   nextRunSlowOrFast=0;
                        mLiveRendererHandler.postDelayed(liveRender, 16);}


                } else {
                    // No node yet: the dial falls to 0, and since start is not reset, elapsed
                    // keeps counting from the finished segment's start.
                    ObjectAnimator animator = ObjectAnimator.ofInt(speed, "progress", new int[]{0});
                    animator.setDuration(500);
                    animator.setInterpolator(new DecelerateInterpolator());
                    animator.start();

                    // After 600000 ms, ten minutes, from that start with no new node, rendering
                    // stops; before that it waits and checks again every 16 ms.
                    if (elapsed >= 600000) {
                        stopLiveRendering();
                    } else {
                        notifyTheDataAndRenderer = true;
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                    }
                }
            }

            // Runs after every frame, whichever branch was taken.
            runEnded();
        }


        private void runEnded() {
            LogUtils.debug(TAG, "After run");
        }


    }

    /**
     * Asynchronous task created for making a network call (for getting the Livemap data) so that our User interface will not be getting freeze.
     * . onPreExecute method is called before call of doinBackgroundmethod.
     * . doinBackgroundmethod recieves the data from the post request (or from the passed node list) and this data is passed
     * to onPostExecute.
     * . onPostExecute parses the data and queues the coordinates for rendering
     */

    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        /**
         * Each task has its own dialog, created along with the task on the UI thread.
         */
        final ProgressDialog progressDialog = new ProgressDialog(LiveMapOsmNinja.this);
        private BlockingQueue<LiveMapDataNode> producerQueue;


        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue) {
            this.producerQueue = producerQueue;
        }

        /**
         * Builds the response text for onPostExecute: the first run writes out the intent's node
         * list, later runs POST to the server, and a cancelled task gets a status string.
         */
        @Override
        protected String doInBackground(String... params) {
            /**
             * we send a post request to the server side asking for the live
             * location data of the vehicle
             **/
            StringBuilder results = new StringBuilder();
            HttpURLConnection urlConnection = null;
            // Read here but used only in the cancelled branch, to choose its status text.
            boolean checkForTheSpeed = checkTheInternetSpeed(getApplicationContext());


            // Server request, used once the intent's list has been parsed.
            if (!isCancelled() && !fromlist) {
                try {
                    LogUtils.debug("", "Data Fetching " + "Sent Request");

                    URL url = new URL(Axestrack.Url_Path + "" + "api/mobilelivetrack/");
                    urlConnection = (HttpURLConnection) url.openConnection();
                    // Each timeout is 120 s, longer than the 60 s timer period, so a slow request
                    // may still be running when the next task starts.
                    urlConnection.setConnectTimeout(120000);
                    urlConnection.setReadTimeout(120000);
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);

                    urlConnection.setRequestMethod("POST");

                    urlConnection
                            .setRequestProperty("Content-Type",
                                    "application/x-www-form-urlencoded;");

                    urlConnection.setUseCaches(false);
                    urlConnection.connect();

                    DataOutputStream output = new DataOutputStream(
                            urlConnection.getOutputStream());


                    // When no time is known yet, "EMPTY" is sent as dttime.
                    if (lastDateTime == null) {
                        lastDateTime = "EMPTY";
                    }


                    LogUtils.debug("LiveMapNinja", "LastDateTime:"
                            + lastDateTime);


                    // Form body with URL-encoded values, such as imei=<encoded
                    // imei>&dttime=<encoded time>.
                    String params_str = "imei="
                            + URLEncoder.encode(myvehicleInfo.getImei(),
                            "UTF-8") + "&dttime="
                            + URLEncoder.encode(lastDateTime, "UTF-8");


                    // writeBytes keeps only the low byte of each char, which is fine here because
                    // URL-encoding leaves only ASCII.
                    output.writeBytes(params_str);
                    output.flush();
                    output.close();


                    InputStream responseStream = urlConnection
                            .getInputStream();

                    BufferedReader inReader = new BufferedReader(
                            new InputStreamReader(responseStream));
                    String tempHolder;
                    // readLine drops line breaks, so the body is joined into one line before JSON
                    // parsing.
                    while ((tempHolder = inReader.readLine()) != null) {
                        results.append(tempHolder);

                    }


                    try {
                        inReader.close();
                    } catch (IOException e) {
                        results.append("Hell Slow");
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    // Any failure appends "Hell Slow"; onPostExecute matches it only when it is
                    // the whole result.
                    results.append("Hell Slow");
                    e.printStackTrace();
                }


            } else if (!isCancelled() && fromlist) {
                // One record per node, fields split by commas and records ending in semicolons,
                // e.g. a node at 10.5, 76.2 with time T and speed 42 gives "10.5,76.2,T,42;".
                LogUtils.debug("LiveMApNinja ", "nodelistsize " + nodelist.size());

                for (int i=0;i<nodelist.size();i++)
                {
                    results.append(nodelist.get(i).getPoint().getLatitude());
                    results.append(",");
                    results.append(nodelist.get(i).getPoint().getLongitude());
                    results.append(",");
                    results.append(nodelist.get(i).getTime());
                    results.append(",");
                    results.append(nodelist.get(i).getTheSpeed());
                    results.append(";");

                }



            }

            else {
                //cancellation of async task mechanism triggered

                boolean checkNetworkConectivity = Utility.isConnectedToInternet(getApplicationContext());
                // Reached only when the task is cancelled, since the branches above cover both
                // values of fromlist; for a cancelled task AsyncTask calls onCancelled, not
                // onPostExecute.
                if (!checkNetworkConectivity) {
                    results.append("Hell NoCoverage");
                } else if (!checkForTheSpeed) {
                    results.append("Hell Slow");
                } else if (isCancelled()) {
                    results.append("Task Cancelled");
                }


            }


            return results.toString();
        }

        /**
         * Only before the first result is the non-cancellable dialog shown; later minute-by-minute
         * fetches run silently.
         */
        @Override
        protected void onPreExecute() {

            if (!firstTime) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog
                        .setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }

        /**
         * Runs on the UI thread, so queuing here and taking in the renderer both stay on the main
         * thread.
         */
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
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            //The initial fetching is done, later fetches run without the progress dialog
            firstTime = true;

            // Status strings are matched against the whole result, ignoring case; anything else is
            // parsed as data.
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }

                Toast.makeText(getApplicationContext(), "Internet is slow, Live Map Rendering may take time",
                        Toast.LENGTH_LONG).show();

            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(getApplicationContext(), "Connectivity Lost, Live Map won't work",
                        Toast.LENGTH_LONG).show();

            } else {


                // The first result is the intent's list in text form; clearing fromlist sends the
                // next fetches to the server.
                if(fromlist) {
                    fromlist=false;
                    // split drops trailing empty strings, so a final semicolon adds no record; an
                    // empty list gives one empty record whose parse throws and is caught.
                    String s[] = result.split(";");

                    LogUtils.debug("LiveMapNinja", "points" + s.length);
                    for (int j = 0; j < s.length; j++) {
                        try {
                            String data = s[j];
                            LogUtils.debug("LiveMapNinja", "data ? " + data);
                            String arr[] = data.split(",");
                            Double latitude = Double.parseDouble(arr[0]);
                            Double longitude = Double.parseDouble(arr[1]);
                            String dttime = arr[2];
                            int speed = Integer.parseInt(arr[3]);
                            GeoPoint currLatLng = new GeoPoint(latitude, longitude);
                            LogUtils.debug("LiveMapNinja", "Data Stored");
                            pinTheCoordinatedOnMap(currLatLng, dttime, speed);
                            // Ends on the last record's time, which the first server request sends
                            // as dttime.
                            lastDateTime = dttime;

                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }

                    }
                }
                else {



                    try {


                        // The server returns a JSON array of objects with lat, lng, dttime and
                        // speed; anything that is not a JSON array is caught below and adds no
                        // node.
                        JSONArray resultArray = new JSONArray(result.toString());

                        synchronized (messageShowBuffer) {

                            // An empty array marks the vehicle as not moving, which the play
                            // button reports when the queue is empty.
                            if (resultArray.length() == 0) {
                                messageShowBuffer = "Not Moving!";
                                LogUtils.debug("", "Data Storing " + "PostExecute Not Moving");
                            }

                        }

                        if (resultArray.length() > 0) {
                            LogUtils.debug("LivemapNinja","first time ? "+firsttime+" "+firstTime);

                            for (int i = 0; i < resultArray.length(); i++) {

                                JSONObject jsonLatLngData = resultArray
                                        .getJSONObject(i);
                                double latitude = jsonLatLngData
                                        .getDouble("lat");
                                double longitude = jsonLatLngData
                                        .getDouble("lng");
                                String dttime = jsonLatLngData
                                        .getString("dttime");

                                int speed = jsonLatLngData.getInt("speed");
                                LogUtils.debug("VehicleListNinja ", "latitude is > " + latitude);


                                GeoPoint currLatLng = new GeoPoint(latitude, longitude);
                                LogUtils.debug("", "Data Stored");
                                // Points are queued in response order and rendered in that order.
                                pinTheCoordinatedOnMap(currLatLng, dttime, speed);
                                lastDateTime = dttime;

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
         * Shows the point's speed, builds a marker at it and queues a node holding that marker,
         * its time and speed; the renderer later reads the position back through getCoordinates().
         */
        public void pinTheCoordinatedOnMap(GeoPoint currLatLng, String dttime, int speed) {

            speedTv.setText("Speed: " + speed);
            //setting the speed
            ObjectAnimator animator = ObjectAnimator.ofInt(LiveMapOsmNinja.this.speed, "progress", new int[]{speed});
            animator.setDuration(500);
            animator.setInterpolator(new DecelerateInterpolator());
            animator.start();

            Marker liveMarker = null;
            try {
                // The marker is not added to the overlays here; the renderer only reads its
                // position.
                liveMarker = new Marker(mapView);
               liveMarker.setPosition(new GeoPoint(currLatLng.getLatitude(), currLatLng.getLongitude()));
                liveMarker.setIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_loc_car2));

                liveMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
            //Stored the points in LiveNode and queued for rendering
            LiveMapDataNode livenode = new LiveMapDataNode(liveMarker, dttime, speed);
            livenode = new LiveMapDataNode(liveMarker, dttime, speed);
            try {
                // The queue has no capacity limit, so put() returns at once and does not hold up
                // the UI thread.
                this.producerQueue.put(livenode);
            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }


}
