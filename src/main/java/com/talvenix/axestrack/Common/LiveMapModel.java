/*
 * Runs a live vehicle-tracking view on a Google map. A timer starts a fetch task on each tick.
 * Each task pins every received position as a hidden marker and puts it on a blocking queue, and a
 * renderer posted on the main-thread handler takes nodes from that queue and slides one visible
 * marker between consecutive positions while turning the camera. The first fetch replays the node
 * list given to the constructor; later fetches POST the imei and the newest seen timestamp and
 * parse a JSON array. The queue, lastDate, messageShowBuffer, notifyTheDataAndRenderer and
 * stoprendering are shared between fetching, rendering and the speed gauge. Expected order:
 * SetLiveMap creates the renderer, scheduleTimer starts fetching, play starts rendering once two
 * nodes are queued, and ReleaseAllResources or showStopDialog tears it down.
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
import android.os.Handler;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;
import android.widget.Toast;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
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
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveMapModel {
    /**
     * Target value that blink animates the gauge progress toward.
     */
    int myTempSpeed;
    /**
     * Flips on each blink pass so the target alternates between 3 below and 3 above the current
     * progress.
     */
    Boolean myTempSpeedBoolean = false;
    private ValueAnimator lastPulseAnimator;
    public String lastDate;
    private GoogleMap map;
    private ArcProgress speed;
    private TextView txtLiveTime;
    private Context context;
    private VehicleInfo myvehicleinfo;
    private updateMap updateMap;
    private List<LiveMapDataNode> nodelist;
    /**
     * Unbounded queue shared by the fetch task (producer) and the renderer (consumer), so put
     * never waits for space.
     */
    private BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue = new LinkedBlockingQueue<LiveMapDataNode>();
    private Circle lastUserCircle;
    /**
     * While true, the next fetch replays nodelist instead of calling the server; onPostExecute
     * sets it false the first time it reaches the parsing branch.
     */
    private boolean fromlist = true;
    /**
     * Stays false until the first onPostExecute, so only the first fetch shows the progress
     * dialog.
     */
    private boolean firstTime = false;
    /**
     * Status text shown as the tracking marker's snippet while waiting; set to "Not Moving!" when
     * the server returns an empty array, and read by play to decide which toast to show.
     */
    private String messageShowBuffer = "";
    private LiveMapDataFetching liveData = null;
    /**
     * When true the renderer stops moving the marker and shows the yellow waiting state; set on
     * Kill, stop, and when the queue runs dry.
     */
    private boolean notifyTheDataAndRenderer = false;
    /**
     * Created on the thread that builds this object; every renderer frame and re-post goes through
     * it, so Kill can remove pending frames.
     */
    private final Handler mLiveRendererHandler = new Handler();
    Handler handler;
    Thread thread;
    private LiveMapProgressRendering liveRender = null;
    private Timer _t_ForServerSyncForLiveNodes;
    private Marker trackingMarkeryellow = null;
    private Marker selectedMarker;
    private long pulseDuration = 1000;
    /**
     * Static, so it is shared by all instances; play clears it, stopLiveRendering sets it, and
     * blink stops re-scheduling itself once it is true.
     */
    public static boolean stoprendering = false;
    /**
     * Callback to the hosting screen; in this class only finish is called, from the stop dialog.
     */
    public interface updateMap {
        void updateMap(LatLng latLng, String msg, int val);
        void updatespeed(int val);
        void finish(Boolean b);
    }

    public LiveMapModel(){

    }
    /**
     * Only stores references; no fetching or rendering starts until scheduleTimer and play are
     * called.
     */
    public LiveMapModel(Context context, List<LiveMapDataNode> nodelist, String lastDate, VehicleInfo myvehicleinfo, updateMap updateMap, GoogleMap map, ArcProgress arcProgress, TextView txtLiveTime) {
        this.context = context;
        this.nodelist = nodelist;
        this.lastDate = lastDate;
        this.myvehicleinfo = myvehicleinfo;
        this.updateMap = updateMap;
        this.map = map;
        this.speed = arcProgress;
        this.txtLiveTime = txtLiveTime;
    }

    public void SetLiveMap() {
        if (this.map != null) {
            // Both methods return null, so the map falls back to its default info window showing
            // the marker's title and snippet.
            this.map.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {
                    return null;
                }
                @Override
                public View getInfoContents(Marker marker) {
                    return null;
                }
            });
            // Removes any markers, circles and polylines left from an earlier session before live
            // tracking begins.
            this.map.clear();
        } else {
            Toast.makeText(context, "Sorry Unable To Load Live Map on your Phone, Google Map Error!",
                    Toast.LENGTH_LONG).show();
        }
        if (this.map != null) {
            this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            this.map.setBuildingsEnabled(true);
            // The renderer is created only here and only when a map exists; play, stop and the
            // stop dialog all use liveRender.
            liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
        }
    }

    public void setArcProgress(){
        speed.setVisibility(View.VISIBLE);
        // Sweeps the gauge arc to 270 degrees over 800 ms, slowing at the end.
        ObjectAnimator anim = ObjectAnimator.ofFloat(speed, "arcAngle", 270);
        anim.setDuration(800);
        anim.setInterpolator(new DecelerateInterpolator());
        anim.start();

        // The listener is attached after start and all its callbacks are empty, so it has no
        // effect on the sweep.
        anim.addListener(new Animator.AnimatorListener() {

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

    public void play(){
        txtLiveTime.setVisibility(View.VISIBLE);
        speed.setVisibility(View.VISIBLE);
        stoprendering=false;
        LogUtils.debug("Button click", "play");
        try {
            // Rendering needs at least two queued nodes because DoTheWarmUp takes a start point
            // and an end point from the queue.
            if(coordProducerConsumerQueue.size() >= 2) {
                setArcProgress();
                blink();
                liveRender.startLiveRendering(true);
            } else {
                txtLiveTime.setVisibility(View.INVISIBLE);
                speed.setVisibility(View.INVISIBLE);
                synchronized (messageShowBuffer) {
                    // With an empty queue a toast appears only when the last server reply was an
                    // empty array; with exactly one queued node the user is asked to wait.
                    if(coordProducerConsumerQueue.size() == 0) {
                        if(messageShowBuffer.equals("Not Moving!")) {
                            Toast.makeText(context,"Vehicle is Not Moving",Toast.LENGTH_SHORT).show();
                            // Resetting Home.selected tells the home screen that live tracking is
                            // not active.
                            Home.selected =0;
                        }
                    } else {
                        Toast.makeText(context,"Please wait for some time to fetch the vehicle data",Toast.LENGTH_SHORT).show();
                    }
                }
            }
        } catch (Exception e) {
        }
        // This map check runs after the rendering attempt, so it only decides whether map type and
        // buildings get set.
        if (this.map == null) {
            Toast.makeText(
                    context,
                    "Sorry Unable To Load Live Map on your Phone, Google Map Error!",
                    Toast.LENGTH_LONG).show();
            return;
        }
        if (this.map != null) {
            this.map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        }
        this.map.setBuildingsEnabled(true);

    }

    /**
     * Gauge wobble loop. A background thread sleeps 2300 ms and then posts to a handler created on
     * the calling thread. That posted step animates progress to the target over 2300 ms and calls
     * blink again unless stoprendering is set. Example: progress 50 with the flag false gives
     * target 53 and flips the flag; the next pass from 53 gives 50. At progress 4 or below the
     * previous target is reused.
     */
    private void blink() {
        handler=new Handler();
        thread=new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt only cuts the sleep short; the exception is swallowed and the
                    // post still happens.
                    Thread.sleep(2300);
                } catch (Exception e) {
                }
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        int mySpeed=speed.getProgress();
                        if(mySpeed>4) {
                            myTempSpeed = myTempSpeedBoolean ? mySpeed-3 : mySpeed+3;
                            myTempSpeedBoolean = myTempSpeedBoolean ? false : true;
                        }
                        LogUtils.debug("Speed "," "+mySpeed);
                        ObjectAnimator anim = ObjectAnimator.ofInt(speed, "progress", myTempSpeed);
                        anim.setDuration(2300);
                        anim.setInterpolator(new DecelerateInterpolator());
                        anim.start();
                        if(!stoprendering)
                            blink();
                    }
                });
            }
        });
        thread.start();

    }

    /**
     * Hides the time label and gauge until rendering starts, then fetches at a fixed rate with no
     * initial delay. Example: duration_sec 10 gives one new fetch task every 10000 ms. Each tick
     * hops to the UI thread because an AsyncTask has to be created and executed there.
     */
    public void scheduleTimer(final Activity activity, int duration_sec) {
        txtLiveTime.setVisibility(View.INVISIBLE);
        speed.setVisibility(View.INVISIBLE);
        _t_ForServerSyncForLiveNodes = new Timer();
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the most recent task is kept in liveData, so ReleaseAllResources
                        // can cancel only that one. The thread-pool executor lets tasks from
                        // consecutive ticks overlap.
                        liveData = new LiveMapDataFetching(coordProducerConsumerQueue);
                        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            }}
                , 0, duration_sec * 1000);
    }

    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    /**
     * One fetch round. doInBackground builds a raw result string, and onPostExecute turns it into
     * markers and queued nodes on the UI thread.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        private final BlockingQueue<LiveMapDataNode> producerQueue;
        /**
         * Created for every task but shown only when firstTime is still false.
         */
        final ProgressDialog progressDialog = new ProgressDialog(context);

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue) {
            this.producerQueue = coordProducerConsumerQueue;
        }

        @Override
        protected String doInBackground(String... params) {
            StringBuilder result = new StringBuilder();
            // The speed check runs for every task, although its result is read only in the branch
            // after the connectivity check.
            boolean isit2G = checkTheInternetSpeed(context);
            // The first two branches cover every task that is not cancelled, so the coverage, slow
            // and cancelled strings below are produced only for cancelled tasks.
            if (!isCancelled() && fromlist == false) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL(Axestrack.Url_Path+"api/mobilelivetrack/");
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    // Connect and read timeouts are both 120 seconds.
                    con.setConnectTimeout(1000 * 120);
                    con.setReadTimeout(1000 * 120);
                    con.setDoOutput(true);
                    con.setDoInput(true);
                    con.setRequestMethod("POST");
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    con.setUseCaches(false);
                    con.connect();
                    DataOutputStream wr = new DataOutputStream(con.getOutputStream());
                    // With no previous point, the literal "EMPTY" is sent as the timestamp.
                    if (lastDate == null) {
                        lastDate = "EMPTY";
                    }
                    LogUtils.debug("", "LastDateTime:" + lastDate);
                    // Form-encoded body with the vehicle imei and the dttime of the newest point
                    // pinned so far.
                    String data = "imei=" + URLEncoder.encode(myvehicleinfo.getImei(), "UTF-8")
                            + "&dttime=" + URLEncoder.encode(lastDate, "UTF-8");
                    LogUtils.debug("Live Map Dashboard", "post data ? " + result.toString());
                    wr.writeBytes(data);
                    wr.flush();
                    wr.close();
                    InputStream inp = con.getInputStream();
                    BufferedReader rd = new BufferedReader(new InputStreamReader(inp));
                    String line;
                    while ((line = rd.readLine()) != null) {
                        result.append(line);
                    }
                    LogUtils.debug("Live Map Dashboard", "Response ? " + result.toString());
                    try {
                        rd.close();
                    } catch (IOException e) {
                        result.append("Hell Slow");
                        e.printStackTrace();
                    }
                }catch(Exception e) {
                    // Any network or parse failure appends the slow marker. onPostExecute matches
                    // it only when it is the whole result; if part of a response was already read,
                    // the combined text goes on to JSON parsing.
                    result.append("Hell Slow");
                    e.printStackTrace();
                }
            }else if (!isCancelled() && fromlist == true ){
                if (nodelist!=null)
                    LogUtils.debug("LiveMApNinja ","nodelistsize "+nodelist.size());
                // Encodes each node as "lat,lng,time,speed;". Example: a node at 12.5, 77.25 with
                // speed 40 gives "12.5,77.25,<time>,40;", which onPostExecute splits apart again.
                for (int z = 0; z < nodelist.size(); z++) {
                    result.append(nodelist.get(z).getPoint().getLatitude()).append(",")
                            .append(nodelist.get(z).getPoint().getLongitude()).append(",")
                            .append(nodelist.get(z).getTime()).append(",")
                            .append(nodelist.get(z).getTheSpeed()).append(";");
                }
            }else if(!Utility.isConnectedToInternet(context)) {
                result.append("Hell NoCoverage");
            }else if(!isit2G) {
                result.append("Hell Slow");
            }else if (isCancelled()){
                result.append("Task Cancelled");
            }
            return result.toString();
        }

        @Override
        protected void onPreExecute() {
            // The dialog appears only before the first result, and only when the context is one of
            // the two map activities and that activity is not finishing.
            if (!firstTime) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                if (context instanceof MapMergedActivity) {
                    if (!((MapMergedActivity) context).isFinishing())
                        progressDialog.show();
                } else if (context instanceof Home) {
                    if (!((Home) context).isFinishing())
                        progressDialog.show();
                }

            }
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtils.debug("", "Data Fetching PostExecute");
            try {
                // Only the first task's dialog was shown, so dismissal is skipped once firstTime
                // is true.
                if (progressDialog != null && firstTime != true) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (final Exception e) {
                LogUtils.debug("Exception", e.getMessage() + "");
            }
            // Set before the result is parsed, so every later task skips the dialog even if this
            // one failed.
            firstTime = true;
            // The error strings are stored in messageShowBuffer so that the renderer's waiting
            // snippet and play's toast reflect them.
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(context,"Internet is slow, Live Map Rendering may take time",Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context,"Connectivity Lost, Live Map won't work",Toast.LENGTH_LONG).show();
            } else {
                if (fromlist == true){
                    // Cleared before parsing, so every later tick goes to the server even if the
                    // replayed list was empty.
                    fromlist = false;
                    // String.split drops trailing empty strings, so the final ';' adds no extra
                    // point. An empty result gives one empty string, which fails parseDouble and
                    // is skipped by the catch.
                    String [] points = result.split(";");
                    LogUtils.debug("LiveMapActivity", "points"+ points.length);
                    for (int j=0; j< points.length;j++) {
                        try {
                            String data = points[j];
                            LogUtils.debug("LiveMapActivity","data ? "+data);
                            String [] latlng = data.split(",");
                            double latDouble = Double.parseDouble(latlng[0]);
                            double lngDouble = Double.parseDouble(latlng[1]);
                            String dttime = latlng[2];
                            // Any point whose numbers fail to parse is skipped by the catch, and
                            // the remaining points are still pinned.
                            int speedval = Integer.parseInt(latlng[3]);
                            LatLng dataPoints = new LatLng(latDouble, lngDouble);
                            LogUtils.debug("LiveMapModel","Data Stored"+ latDouble+" "+lngDouble+" "+dttime+" "+speedval);
                            pinTheCoordinatedOnMap(map, dataPoints, dttime, speedval);
                            // lastDate advances with each point, so the first server request asks
                            // from the newest replayed timestamp.
                            lastDate=dttime;
                        }catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }

                } else {
                    try {
                        // The server reply is expected to be a JSON array of objects with lat,
                        // lng, dttime and speed. The catch sits outside the loop, so a bad element
                        // drops the rest of the batch while earlier points stay queued.
                        JSONArray jsonarray = new JSONArray(result);
                        synchronized (messageShowBuffer) {
                            if (jsonarray.length() == 0 ){
                                // An empty array marks the vehicle as not moving; a non-empty
                                // array leaves the previous message in place.
                                messageShowBuffer = "Not Moving!";
                                LogUtils.debug("","Data Storing PostExecute Not Moving");
                            }
                        }
                        if (jsonarray.length()>0){
                            for (int i = 0; i < jsonarray.length(); i++) {
                                JSONObject obj = jsonarray.getJSONObject(i);
                                double lat = obj.getDouble("lat");
                                double lng = obj.getDouble("lng");
                                String dttime = obj.getString("dttime");
                                int speedval = obj.getInt("speed");
                                LatLng dataPoints = new LatLng(lat, lng);
                                LogUtils.debug("","Data Stored");
                                pinTheCoordinatedOnMap(map, dataPoints, dttime, speedval);
                                lastDate=dttime;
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
         * Runs when a point arrives, not when it is drawn. It sets the time label and animates the
         * gauge to this speed at once, then adds an invisible marker that only serves as a
         * position holder for the renderer. If addMarker throws, the node is still queued, with a
         * null marker.
         */
        public  void pinTheCoordinatedOnMap(GoogleMap map, LatLng dataPoints, String dttime, int speedval) {
            Marker gps_marker = null;
            LogUtils.debug("LiveMapAPI", "TimeLiveMape>> " + dttime + "");
            txtLiveTime.setText(dateFormater(dttime));
            ObjectAnimator anim = ObjectAnimator.ofInt(speed, "progress", speedval);
            anim.setDuration(500);
            anim.setInterpolator(new DecelerateInterpolator());
            anim.start();
            try {
                gps_marker = map.addMarker(new MarkerOptions().position(dataPoints));
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (gps_marker != null) {
                // Hidden because the renderer draws its own moving marker and reads only this
                // marker's position.
                gps_marker.setVisible(false);
            }
            final LiveMapDataNode node = new LiveMapDataNode(gps_marker, dttime, speedval);
            try {
                // The queue is unbounded, so put does not wait for space.
                producerQueue.put(node);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Frame loop posted on mLiveRendererHandler about every 16 ms. Each leg moves the tracking
     * marker linearly from beginLatLng to endLatLng. When a leg ends it takes the next queued
     * node, or enters the waiting state if the queue is empty.
     */
    public class LiveMapProgressRendering implements Runnable {
        /**
         * Leg durations in ms, chosen in run from the end node's speed: SLOW below 40, NORMAL from
         * 40 to 65, FAST above 65.
         */
        private static final int ANIMATE_SPEED_NORMAL = 15000;
        private static final int ANIMATE_SPEED_FAST = 8500;
        private static final int ANIMATE_SPEED_SLOW = 21000;
        /**
         * Duration in ms of the camera turn at the start of each new leg.
         */
        private static final int ANIMATE_SPEEED_TURN = 5000;
        /**
         * Degrees added to the travel bearing when the camera is pointed.
         */
        private static final int BEARING_OFFSET = 20;
        private final Interpolator interpolator = new LinearInterpolator();
        private final BlockingQueue<LiveMapDataNode> consumerQueue;
        private Marker trackingMarker;
        private Polyline polyLine;
        int currentIndex = 0;
        float tilt = 90;
        float zoom = 15.5f;
        boolean upward = true;
        long start = SystemClock.uptimeMillis();
        LatLng endLatLng = null;
        LatLng beginLatLng = null;
        boolean showPolyline = false;
        private int nextRunSlowOrFast = 0;
        /**
         * predecessorLatLng holds the current leg's end point and successorLatLng its start point;
         * fetchEndLatLngFromQueue and fetchBeginLatLngFromQueue return them in that order.
         */
        private LatLng predecessorLatLng = null;
        private LatLng successorLatLng = null;
        private LiveMapDataNode firstNode = null;
        private LiveMapDataNode secondNode = null;
        private boolean hideInfoWindowMarker = false;
        /**
         * Blue polyline options, 12 px wide; createThePolyLine adds the first point to them.
         */
        private PolylineOptions rectOptions = new PolylineOptions().width(12).color(
                Color.BLUE);

        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> coordConsumerProduceQueue) {
            this.consumerQueue = coordConsumerProduceQueue;
        }

        private void setTheFirstLiveNode(LiveMapDataNode node) {
            firstNode = node;
        }

        private void setTheSecondLiveNode(LiveMapDataNode node) {
            secondNode = node;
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

        /**
         * Resets the leg clock and reloads the leg's start and end from the stored points; it also
         * leaves the waiting state.
         */
        public void StartOverAgain() {
            notifyTheDataAndRenderer = false;
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = fetchEndLatLngFromQueue();
            beginLatLng = fetchBeginLatLngFromQueue();
        }

        /**
         * Removes the tracking marker and pending frames, sets the waiting flag, drains the queue
         * and clears the map's markers.
         */
        public void Kill() {
            if (trackingMarker != null)
                trackingMarker.remove();
            mLiveRendererHandler.removeCallbacks(liveRender);
            notifyTheDataAndRenderer = true;
            consumerQueue.clear();
            clearMarkers();
        }

        /**
         * Requires at least two queued nodes, because take blocks the calling thread until a node
         * exists. Callers check the size first.
         */
        public void DoTheWarmUp(boolean showPolyLine) {
            StartOverAgain();
            this.showPolyline = showPolyLine;
            // peek and the first take return the same node; peek is used so that the node can be
            // colored and start the polyline before it is removed.
            LiveMapDataNode tempFirstNode = consumerQueue.peek();
            LiveMapDataNode tempSecondNoder = null;
            colorTheMarker(tempFirstNode.getTheMarker(), 0);
            if (this.showPolyline)
                polyLine = createThePolyLine(tempFirstNode.getTheMarker());
            try {
                tempFirstNode = consumerQueue.take();
                setTheFirstLiveNode(tempFirstNode);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                tempSecondNoder = consumerQueue.take();
                setTheSecondLiveNode(tempSecondNoder);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            LatLng firstLatLng = tempFirstNode.getTheMarker().getPosition();
            LatLng secondLatLng = tempSecondNoder.getTheMarker().getPosition();
            // The first leg runs from the first node to the second.
            predecessorLatLng = getTheSecondLiveMapNode().getTheMarker().getPosition();
            successorLatLng = getTheFirstLiveMapNode().getTheMarker().getPosition();
            setupCameraPositionForMovement(firstLatLng, secondLatLng);
        }

        /**
         * Places the visible flat, centered marker at the start point, rotated toward the second
         * point, and animates the camera there over 5000 ms. Rendering begins only in onFinish;
         * onCancel is empty, so a cancelled camera animation leaves the renderer unstarted.
         */
        private void setupCameraPositionForMovement(LatLng cameraLatLng, LatLng markerLatLng) {
            float bearing = setTheBearingForLatLng(cameraLatLng, markerLatLng);
            trackingMarker = map.addMarker(new MarkerOptions().position(cameraLatLng)
                    .flat(true).anchor(0.5f, 0.5f));
            trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Green", 0));
            trackingMarkeryellow = null;
            trackingMarker.setRotation(bearing);
            if(lastPulseAnimator!=null) {
                 lastPulseAnimator.cancel();
                if (lastUserCircle != null) {
                  // Moving the pulse circle to 0,0 takes it out of view without removing it, so
                  // addPulsatingEffect can reuse it.
                  lastUserCircle.setCenter(new LatLng(0.0, 0.0));
                 }
            }
            // The camera sits behind the marker: tilt 70, zoom 16, bearing rotated by
            // BEARING_OFFSET.
            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(cameraLatLng).bearing(bearing + BEARING_OFFSET).tilt(70)
                    .zoom(16f).build();
            map.animateCamera(
                    CameraUpdateFactory.newCameraPosition(cameraPosition),
                    5000, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            // StartOverAgain restarts the leg clock at the moment the camera
                            // arrives, so the first leg's timing does not include the 5000 ms
                            // camera move.
                            liveRender.StartOverAgain();
                            Handler h = new Handler();
                            h.post(liveRender);
                        }
                        @Override
                        public void onCancel() {
                        }
                    });
        }

        /**
         * Starts the polyline at the first node's position and also turns on the map's traffic
         * layer.
         */
        private Polyline createThePolyLine(Marker trackingMarker) {
            rectOptions.add(trackingMarker.getPosition());
            map.setTrafficEnabled(true);
            return map.addPolyline(rectOptions);
        }

        /**
         * Appends one point per frame and replaces the whole point list, so the work per frame
         * grows with the length of the trail.
         */
        private void updatePolyLine(LatLng dataPoints) {
            List<LatLng> points = polyLine.getPoints();
            points.add(dataPoints);
            polyLine.setPoints(points);
        }

        public void stopLiveRendering() {
            try {
                LogUtils.debug("Stop ","Live Render");
                // Setting both flags stops the renderer's movement and blink's re-scheduling
                // before the pending callbacks are removed.
                notifyTheDataAndRenderer = true;
                stoprendering=true;
                if(handler!=null)
                    handler.removeCallbacksAndMessages(null);
                if(thread.isAlive()){
                    thread.interrupt();
                }
                liveRender.Kill();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

         public void startLiveRendering(boolean isPolyLineRequired){
            // The node count is checked here so that DoTheWarmUp's two blocking takes return at
            // once.
            if (consumerQueue.size() > 1) {
                liveRender.DoTheWarmUp(isPolyLineRequired);
            }
        }

        @Override
        public void run() {
            // start is reset at each new leg, so elapsed is the time spent in the current leg or,
            // while waiting, the time since the last leg began.
            long elapsed = SystemClock.uptimeMillis() - start;
            double t = 0.0f;
            // LinearInterpolator returns its input unchanged, so t is elapsed divided by the leg
            // duration. Example: SLOW with 10500 ms elapsed gives t = 0.5, the midpoint of the
            // leg.
            switch (nextRunSlowOrFast) {
                case 0:
                    t = interpolator.getInterpolation((float) elapsed
                            / (ANIMATE_SPEED_SLOW));
                    break;
                case 1:
                    t = interpolator.getInterpolation((float) elapsed
                            / (ANIMATE_SPEED_NORMAL));
                    break;
                case 2:
                    t = interpolator.getInterpolation((float) elapsed
                            / (ANIMATE_SPEED_FAST));
                    break;
                default:
                    t = interpolator.getInterpolation((float) elapsed
                            / (ANIMATE_SPEED_SLOW));
                    break;
            }
            // Linear blend of the two ends. Example: begin latitude 10.0, end 10.2 and t 0.25 give
            // 10.05.
            double lat = t * endLatLng.latitude + (1 - t)
                    * beginLatLng.latitude;
            double lng = t * endLatLng.longitude + (1 - t)
                    * beginLatLng.longitude;
            LatLng newPosition = new LatLng(lat, lng);
            // The bearing is the same for every frame of a leg, since it depends only on the leg's
            // two ends.
            float bearing = setTheBearingForLatLng(beginLatLng, endLatLng);
            if (!notifyTheDataAndRenderer) {
                // On the first moving frame after a wait, this hides the info window and restores
                // the green icon.
                if (hideInfoWindowMarker) {
                    trackingMarker.hideInfoWindow();
                    trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Green", 0));
                    trackingMarkeryellow = null;
                }
                hideInfoWindowMarker = false;
                if (lastPulseAnimator != null) {
                    lastPulseAnimator.cancel();
                    if (lastUserCircle != null) {
                        lastUserCircle.setCenter(new LatLng(0.0, 0.0));
                    }
                }
                trackingMarker.setFlat(true);
                trackingMarker.setPosition(newPosition);
                trackingMarker.setRotation(bearing);
            } else if (notifyTheDataAndRenderer) {
                // In the waiting state the yellow icon, pulse, title and snippet are applied on
                // the first waiting frame, and again only when the message text differs from the
                // current snippet.
                if (!hideInfoWindowMarker || (messageShowBuffer != null && !messageShowBuffer.equals(trackingMarker.getSnippet()))) {
                    synchronized (messageShowBuffer) {
                        // An empty message is replaced by a waiting text so that the snippet is
                        // never blank.
                        if (messageShowBuffer != null && messageShowBuffer.length() == 0) {
                            messageShowBuffer = "Waiting for data from the server!!";
                        }
                    }
                    try {
                        trackingMarker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Yellow", 0));
                        trackingMarkeryellow = trackingMarker;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    addPulsatingEffect(trackingMarker.getPosition(),"#FFC30B");
                    trackingMarker.setTitle(myvehicleinfo.getVehicleName());
                    trackingMarker.setSnippet(messageShowBuffer);
                    // The gauge drops to 0 while waiting for new points.
                    speed.setProgress(0);
                }
                hideInfoWindowMarker = true;
            }
            // The trail grows only while the marker moves, so waiting frames add no duplicate
            // points.
            if (!notifyTheDataAndRenderer && showPolyline) {
                updatePolyLine(newPosition);
            }
            if (t < 1.0) {
                // About 60 frames per second until the leg is complete.
                mLiveRendererHandler.postDelayed(this, 16);
            } else {
                // A new node is taken whenever one is queued.
                if (consumerQueue.size() > 0) {
                    currentIndex++;
                    notifyTheDataAndRenderer = false;
                    LogUtils.debug("", "Data Rendering Change Camera");
                    // The old end node becomes the new first node, and the taken node supplies the
                    // new end point.
                    LiveMapDataNode tempFirstNode = getTheSecondLiveMapNode();
                    LiveMapDataNode tempSecondNode = null;
                    try {
                        tempSecondNode = consumerQueue.take();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    endLatLng = tempSecondNode.getTheMarker().getPosition();
                    // The new leg starts where the previous one ended.
                    beginLatLng = fetchEndLatLngFromQueue();
                    predecessorLatLng = endLatLng;
                    successorLatLng = beginLatLng;
                    start = SystemClock.uptimeMillis();
                    LatLng endLatLngTem = fetchBeginLatLngFromQueue();
                    LatLng newPos = fetchEndLatLngFromQueue();
                    float bearingtemp = setTheBearingForLatLng(successorLatLng,
                            predecessorLatLng);
                    // Runs before the node swap, so it colors the previous end node's hidden
                    // marker and records it as selectedMarker.
                    colorTheMarker(getTheSecondLiveMapNode().getTheMarker(), 0);
                    setTheFirstLiveNode(tempFirstNode);
                    setTheSecondLiveNode(tempSecondNode);
                    // The camera moves to the new leg's start, faces its end, and turns over
                    // ANIMATE_SPEEED_TURN ms.
                    CameraPosition cameraPosition = new CameraPosition.Builder()
                            .target(newPos).bearing(bearingtemp + BEARING_OFFSET)
                            .tilt(70).zoom(16f).build();
                    map.animateCamera(
                            CameraUpdateFactory.newCameraPosition(cameraPosition),
                            ANIMATE_SPEEED_TURN,
                            null);
                    start = SystemClock.uptimeMillis();
                    // Picks the next leg's duration from the new end node's speed. Example: speed
                    // 50 selects NORMAL, a 15000 ms leg; speed 80 selects FAST, 8500 ms.
                    if (tempSecondNode.getTheSpeed() < 40) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    } else if (tempSecondNode.getTheSpeed() >= 40
                            && tempSecondNode.getTheSpeed() <= 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 1;
                    } else if (tempSecondNode.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 2;
                    } else {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }
                } else {
                    // Queue empty at the end of a leg: the gauge falls to 0 and the renderer keeps
                    // polling every 16 ms in the waiting state.
                    ObjectAnimator anim = ObjectAnimator.ofInt(speed, "progress", 0);
                    anim.setDuration(500);
                    anim.setInterpolator(new DecelerateInterpolator());
                    anim.start();
                    // start is not reset while waiting, so rendering stops once 600000 ms (10
                    // minutes) have passed since the last leg began.
                    if (elapsed >= 600000) {
                        stopLiveRendering();
                    } else {
                        notifyTheDataAndRenderer = true;
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                    }
                }
            }
        }

        /**
         * Moves tilt one degree per call between 0 and 90 and zoom by 0.01 in the opposite
         * direction, reversing direction at each bound.
         */
        private void adjustCameraPosition() {
            if (upward) {
                if (tilt < 90) {
                    tilt++;
                    zoom -= 0.01f;
                } else {
                    upward = false;
                }
            } else {
                if (tilt > 0) {
                    tilt--;
                    zoom += 0.01f;
                } else {
                    upward = true;
                }
            }
        }

    }

    /**
     * Always passes 1, so the marker is set green and any pulse is hidden; the info window shows
     * only when isinfoshow is positive.
     */
    private void colorTheMarker(Marker oldMarker, int isinfoshow) {
        LightUpMarker(oldMarker, 1, isinfoshow);
    }

    public void clearMarkers() {
        if (map!=null)
            map.clear();
         // These markers belong to the map, so map.clear already removes them when the map exists;
         // this covers the case where it does not.
         if(trackingMarkeryellow!=null)
            trackingMarkeryellow.remove();
        if(selectedMarker!=null)
            selectedMarker.remove();
    }

    // Stops tracking and resets all the map params
    public void ReleaseAllResources() {
        // The timer is created only by scheduleTimer, so that call must come first.
        _t_ForServerSyncForLiveNodes.cancel();
        _t_ForServerSyncForLiveNodes.purge();
        coordProducerConsumerQueue.clear();
        // The list passed to the constructor is the same object, so it is emptied for the caller
        // too.
        nodelist.clear();
        // Clearing lastDate makes the next server request send "EMPTY".
        lastDate = null;
        if (thread != null && thread.isAlive()) {
            LogUtils.debug("Interrupting ", "Thread");
            thread.interrupt();
        }
        if (liveRender != null)
            liveRender.stopLiveRendering();
        mLiveRendererHandler.removeCallbacks(liveRender);
        txtLiveTime.setVisibility(View.GONE);
        speed.setVisibility(View.GONE);
        if (map!=null)
            map.clear();
        if (liveData != null)
            liveData.cancel(true);
        clearMarkers();
        // Tells the home screen that live tracking is no longer active.
        Home.selected=0;
    }

    /**
     * val2 above zero sets the green icon and hides any pulse; infoVisibility above zero opens the
     * info window. Either way the marker becomes selectedMarker, which clearMarkers removes.
     */
    private void LightUpMarker(Marker gps_marker, int val2, int infoVisibility) {
        if (val2 > 0) {
            gps_marker.setIcon(VehicleIcons.bitmapDescriptorFromVector(context, "Green", 0));
            trackingMarkeryellow = null;
            if(lastPulseAnimator!=null) {
                lastPulseAnimator.cancel();
                if (lastUserCircle != null) {
                    lastUserCircle.setCenter(new LatLng(0.0, 0.0));
                }
            }
        }
        if (infoVisibility > 0) {
            gps_marker.showInfoWindow();
        }
        selectedMarker = gps_marker;
    }

    /**
     * Location.bearingTo returns the initial bearing in degrees east of true north, in the range
     * -180 to 180, and it is used directly as marker rotation.
     */
    private float setTheBearingForLatLng(LatLng cameraLatLng, LatLng markerLatLng) {
        Location firstLocation = convertLatLngToLocation(cameraLatLng);
        Location secondLocation = convertLatLngToLocation(markerLatLng);
        return firstLocation.bearingTo(secondLocation);
    }

    private Location convertLatLngToLocation(LatLng latLng) {
        // The provider name is only a label, needed to build a Location for bearingTo.
        Location location = new Location("axesLoc");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    /**
     * Parses the server timestamp in the device's default time zone and keeps only the time of
     * day. Example: a time part of 14:05:09.50 gives 14:05:09. The zone name is read only for
     * logging.
     */
    private String dateFormater(String result) {
        String str_Local_Time = java.util.TimeZone.getDefault().getDisplayName(false,
                TimeZone.SHORT);
        SimpleDateFormat sdfs = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
        Date date = null;
        try {
            date = sdfs.parse(result);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat dateFormatLocal = new SimpleDateFormat("HH:mm:ss",
                Locale.ENGLISH);
        LogUtils.debug("valueAnimate: ", "str_Local_Time>> " + str_Local_Time + " Date>> " +date);
        return dateFormatLocal.format(date);
    }

    /**
     * Repeats from 0 to maxValue indefinitely, restarting at 0 each cycle, until the caller
     * cancels the returned animator.
     */
    protected ValueAnimator valueAnimate(float maxValue, long duration,
                                                ValueAnimator.AnimatorUpdateListener updateListener) {
        LogUtils.debug("valueAnimate: ", "called" );
        ValueAnimator animator = ValueAnimator.ofFloat(0.0f, maxValue);
        animator.setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        return animator;
    }

    /**
     * Scales the pulse radius by how far the camera is zoomed out from the map's maximum, so the
     * circle, whose radius is in meters, stays visible. Example: max zoom 21 and zoom 16 give 5,
     * which falls below 5.5, so 9 becomes 9 × 5 × 1.5 = 67.5.
     */
    protected float getDisplayPulseRadius(float dpRadiusOfMarker) {
        float maxZoom = map.getMaxZoomLevel();
        float zoom = map.getCameraPosition().zoom;
        float inversedZoom = maxZoom - zoom;
        if (inversedZoom < 3) {
            return dpRadiusOfMarker;
        } else if (inversedZoom < 3.7) {
            dpRadiusOfMarker = dpRadiusOfMarker * (inversedZoom / 2);
            return dpRadiusOfMarker;
        } else if (inversedZoom < 4.5) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 5.5) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 1.5f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 7) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 2f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 7.8) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 3.5f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 8.5) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 5f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 10) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 10f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 12) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 18f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 13) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 28f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 16) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 40f;
            return dpRadiusOfMarker;
        } else if (inversedZoom < 18) {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 60f;
            return dpRadiusOfMarker;
        } else {
            dpRadiusOfMarker = dpRadiusOfMarker * inversedZoom * 80f;
        }

        return dpRadiusOfMarker;
    }

    private void addPulsatingEffect(LatLng userLatLng, String color) {
        // Stroke and fill use the same color, so the circle is drawn as a solid disc.
        CircleOptions circle = new CircleOptions().center(userLatLng)
                .radius(getDisplayPulseRadius(9f)).strokeColor(Color.parseColor(color))
                .fillColor(Color.parseColor(color));
        LogUtils.debug("Live Map","Color ? "+color);
        if (lastPulseAnimator != null) {
            lastPulseAnimator.cancel();
        }
        if (lastUserCircle != null) {
            // An existing circle is moved to the new point and reused rather than added again.
            lastUserCircle.setCenter(userLatLng);
        }
        lastPulseAnimator = valueAnimate(getDisplayPulseRadius(9f),
                pulseDuration, new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        // The circle is added on the first animation update and afterwards only
                        // resized, growing from 0 to the full radius every pulseDuration ms.
                        if (lastUserCircle != null)
                            lastUserCircle.setRadius((Float) valueAnimator
                                    .getAnimatedValue());
                        else
                            lastUserCircle = map.addCircle(circle);

                    }
                });
    }

    public void showNavigationDialog() {

        // Uses the vehicle's stored coordinates, parsed before the dialog opens, not the live
        // marker position.
        final double latitude = Double.parseDouble(myvehicleinfo.getLatitude());
        final double longitude = Double.parseDouble(myvehicleinfo.getLongitude());

        new AlertDialog.Builder(context)
                .setMessage("Do you want to navigate to respective point ?")
                .setPositiveButton("Navigate",new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        try {
                            // Asks a navigation app to route to the point; if no app can handle
                            // the intent, the catch shows a toast.
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                    .parse("google.navigation:q=" + latitude + "," + longitude));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            Toast.makeText(context, "Navigation not found in your device", Toast.LENGTH_SHORT).show();
                        }
                    }

                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        })
                .show();
    }

    /**
     * Only a "Yes" button is set; the dialog is cancelable, so dismissing it leaves tracking
     * running. Confirming kills the renderer, releases every resource, then tells the host screen
     * to finish, passing slideUp through.
     */
    public void showStopDialog(final Boolean slideUp) {
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(context);
        builderSingle.setMessage("Do you want to stop the Live Map Tracking for "+myvehicleinfo.getVehicleName()+" !");
        builderSingle.setPositiveButton("Yes",new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                try {
                    LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                    liveRender.Kill();
                    ReleaseAllResources();
                    updateMap.finish(slideUp);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builderSingle.setCancelable(true);
        builderSingle.show();
    }
}
