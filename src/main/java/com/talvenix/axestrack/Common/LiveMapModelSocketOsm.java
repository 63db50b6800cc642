/*
 * Runs live tracking of one vehicle on an osmdroid MapView. pinTheCoordinatedOnMap wraps each
 * incoming position in a LiveMapDataNode on an unbounded blocking queue. play() either shows a
 * first point as a static pin or starts LiveMapProgressRendering, which takes nodes in pairs and
 * slides a car marker between them in 16 ms Handler frames, drawing polyline pieces and feeding
 * speeds to the dashboard chart. LiveMapDataFetching, started by a Timer, posts to a server or
 * serializes a node list, and records the last timestamp and a status message. Timeouts and the
 * stop dialog end the session through ReleaseAllResources, steered by the flags firstZoom,
 * reconnected and onUserClosed.
 */
package com.talvenix.axestrack.Common;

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
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Activities.DashBoardHomeActivity;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Fragments.Common.LiveMapFragmentDashboardNew;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * SetLiveMap must run before play() or showStopDialog, because both call into liveRender and
 * SetLiveMap creates it. mapCtrl must also be set, by createMap or zoomtofirstPoint, before the
 * renderer's warm-up centres the map.
 */
public class LiveMapModelSocketOsm implements Serializable {
    private Context context;
    private MapView mapView;
    private VehicleInfo myvehicleinfo;
    /**
     * Host callback. finish(...) is invoked when a session ends: from the stop dialog, from a
     * timeout runnable, or from ReleaseAllResources when the user did not close the session.
     */
    private updateMap updateMap;
    /**
     * Timestamp sent as the dttime form field on each server fetch. It starts as null, becomes
     * "EMPTY" on the first request, and afterwards holds the timestamp of the last entry parsed in
     * onPostExecute.
     */
    public String lastDate;
    /**
     * Pending polyline points. DoTheWarmUp seeds it with the first position, and createThePolyLine
     * empties it and keeps only the latest piece's end at index 0.
     */
    List<GeoPoint> points = new ArrayList<GeoPoint>();
    /**
     * Shared by producer and consumer: pinTheCoordinatedOnMap puts nodes and
     * LiveMapProgressRendering takes them. A LinkedBlockingQueue built without a capacity is
     * bounded only by Integer.MAX_VALUE, so put does not wait in practice. take waits when the
     * queue is empty, which is why the renderer checks the size before taking.
     */
    private BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue = new LinkedBlockingQueue<>();
    /**
     * Starts true, so the first fetch serializes nodelist instead of calling the server.
     * onPostExecute clears it when handling that first result, so every later timer tick does the
     * HTTP POST.
     */
    private boolean fromlist = true;
    /**
     * False until the first fetch completes. While it is false, each fetch shows and then
     * dismisses a progress dialog; afterwards fetches run without one.
     */
    private  boolean firstTime=false;
    private LinearLayout log_layout;
    private TextView current_status;
    private TextView points_in_queue;
    private TextView current_head;
    private TextView idle_since;
    private ProgressDialog dialog;
    private TextView not_moving;
    private ImageView map_image;
    /**
     * Status text. After an empty server array it reads "Not Moving!", which makes play() show a
     * toast. The renderer shows this text as the tracking marker's snippet while waiting, and
     * substitutes a waiting message when it is empty. Access is wrapped in synchronized blocks on
     * the string object current at that moment.
     */
    private String messageShowBuffer = "";
    /**
     * Markers created by the renderer. clearMarkers and Kill remove them from the map overlays,
     * while the list itself keeps its entries.
     */
    private List<Marker> markerList = new ArrayList<>();
    private ValueAnimator lastPulseAnimator;
    private Circle lastUserCircle;
    private Circle lastUserCircleFirst;
    /**
     * Holds the close or animation runnable armed by useHandler. Each useHandler call removes the
     * old callbacks and then replaces this handler.
     */
    private Handler handler;
    /**
     * Carries the 30 s no-data timeout posted by createHandlerNoData(false);
     * createHandlerNoData(true) removes everything queued on it.
     */
    private Handler handlerNoData;
    private Runnable firstRunnable;
    private LiveMapDataFetching liveData = null;
    private Marker firstMarker = null;
    /**
     * Renderer mode flag: false while a segment is being animated, true once the renderer has run
     * out of nodes or was killed. While it is true, frames only show the yellow waiting marker and
     * arm the close timer; they do not move the marker.
     */
    private boolean notifyTheDataAndRenderer = false;
    /**
     * Created when the object is constructed, so it posts renderer frames to the constructing
     * thread's looper. ReleaseAllResources and Kill remove pending frames from this handler.
     */
    private final Handler mLiveRendererHandler = new Handler();
    private LiveMapProgressRendering liveRender = null;
    private Marker trackingMarkeryellow=null;
    private LinearLayout livemapslayout;
    private FrameLayout mapViewLayout;
    /**
     * Shared across instances. It stays true until the second pinned point has auto-started
     * play(). zoomtofirstPoint keeps it true, and teardown resets it so the next session
     * auto-plays again.
     */
    public static boolean firstZoom=true;
    private boolean firstTimeNew=false;
    private String vehName;
    /**
     * Set by play() when it has to restart UUIDService. While it is true, pinned points never
     * auto-start play(), and play() skips the single-point zoom.
     */
    public static boolean reconnected=false;
    /**
     * Once true, the blink loop stops rescheduling and ReleaseAllResources always does the full
     * teardown. Callers set it before calling teardown so that ReleaseAllResources does not also
     * call finish.
     */
    public static boolean onUserClosed=false;
    private TextView tvLive;
    private LiveMapFragmentDashboardNew liveMapFragmentDashboardNew;
    private Marker selectedMarker;
    int speedint;
    int myTempSpeed;
    /**
     * Chooses which side of speedint blink() produces next: false gives speedint + 3, true gives
     * speedint - 3.
     */
    Boolean myTempSpeedBoolean = false;
    private Thread blink;
    private IMapController mapCtrl;
    /**
     * Periodic fetch timer. scheduleTimer cancels any previous timer so only one runs, and
     * ReleaseAllResources cancels it and sets it to null.
     */
    private Timer _t_ForServerSyncForLiveNodes;


    private long pulseDuration = 1000; //ms
    /**
     * Source for the first fetch while fromlist is true; if it is null, that fetch returns an
     * empty string.
     */
    private List<LiveMapDataNode> nodelist;
    private TextView tvSelectVehicle;
    public interface updateMap {
        public void updatespeed(int speed);
        void updateMap(LatLng coordinates, String status, int speed);
        void finish(Boolean os);

    }
    /**
     * Shows the overlay with a message. Through createHandlerNoData(true) it also drops any
     * pending no-data timeout, so calling it from that timeout does no harm. The queue count and
     * heading views are hidden.
     */
    public void setNoDataText(String message){

        log_layout.setVisibility(View.VISIBLE);
        map_image.setVisibility(View.VISIBLE);
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        not_moving.setVisibility(View.VISIBLE);
        not_moving.setText(""+message);
        createHandlerNoData(true);
        points_in_queue.setVisibility(View.GONE);
        current_head.setVisibility(View.GONE);



    }
    /**
     * Called by the user, or automatically from pinTheCoordinatedOnMap once a second point
     * arrives.
     */
    public void play(){
        LogUtils.debug("Button click", "play osm");
        try {
            // If client1 is null this throws, and the catch below only logs it, so neither branch
            // runs.
            if(UUIDService.client1.isClosed()){
                LogUtils.debug("Play Button ", "Client Closed ");


                // The socket is closed, so the service is started again. reconnected stays true,
                // so incoming points will not auto-start rendering.
                Intent it = new Intent(context, UUIDService.class);
                reconnected=true;
                context.startService(it);
            }else {
                LogUtils.debug("Play Button ", "Client Open "+coordProducerConsumerQueue.size());
                if (coordProducerConsumerQueue.size() >=1) {
                    LogUtils.debug("osm queue size " + coordProducerConsumerQueue.size(), "first "+firstZoom+" reconnected "+reconnected);
                    // A single queued point on the first zoom cannot be animated, because the
                    // renderer's warm-up takes two nodes, so it is shown as a static pin instead.
                    // peek leaves the node in the queue for the renderer.
                    if(coordProducerConsumerQueue.size()==1 && firstZoom && !reconnected){
                        LogUtils.debug("Play ", "Zoom to first ");

                        zoomtofirstPoint(coordProducerConsumerQueue.peek());
                    }else {
                        // The static pin from zoomtofirstPoint would sit under the moving car, so
                        // it is removed before animation starts.
                        if (firstMarker != null) {
                            mapView.getOverlays().remove(firstMarker);
                        }
                        idle_since.setVisibility(View.GONE);
                        DashboardActivity.moving = true;
                        liveMapFragmentDashboardNew.setChartData();
                        blink();


                        // Warms up only when more than one node is queued. For example, with one
                        // node after a reconnect, this call returns without drawing anything.
                        liveRender.startLiveRendering(true);

                    }

                } else {
                    // Reaching this branch means the queue was empty. It is checked again here,
                    // and if a node arrived in between, the wait message is shown instead of the
                    // not-moving one.
                    synchronized (messageShowBuffer) {
                        if (coordProducerConsumerQueue.size() == 0) {
                            // An empty queue is treated as a stationary vehicle only when the last
                            // server fetch returned an empty array; with any other status, play()
                            // stays silent.
                            if (messageShowBuffer.equals("Not Moving!")) {
                                Toast.makeText(context, "Vehicle is Not Moving", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(context, "Please wait for some time to fetch the vehicle data", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // Checked after the try block, so a null map is reported even when an exception above was
        // caught.
        if(mapView == null){
            Toast.makeText(context, "Sorry Unable To Load Live Map on your Phone,  Map Error!",Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Shows a single node as a static pin on a freshly built map. Status "R" gets a green icon
     * anchored at its centre, "I" gets a yellow icon, and any other status gets a red pin. Each
     * branch waits 100 ms, then replaces the MapView, centres on the point at zoom 17 and animates
     * to it.
     */
    private void zoomtofirstPoint(final LiveMapDataNode livemap) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        LogUtils.debug("Live ", " Only one point "+livemap.getStatus()+"Map View "+mapView);
        map_image.setVisibility(View.GONE);
            // Marked as moving even for a lone point; the delayed zoom-out in ReleaseAllResources
            // checks this flag.
            DashboardActivity.moving = true;
        if(mapView != null) {
            if (livemap.getStatus().equals("R")) {
                final GeoPoint pos = livemap.getCoordinates().getPosition();
                // new Handler() binds to the calling thread's looper, so this method must run on a
                // looper thread such as the UI thread.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The field is swapped for a new view, so every later call (renderer,
                        // clearMarkers, overlays) works on this view. Markers already on the old
                        // view are not carried over.
                        mapView = new MapView(context);
                        // The new view is attached only when the layout already has a child at
                        // index 0, which it replaces. Otherwise the field points at a view that is
                        // not on screen.
                        if (mapViewLayout != null && mapViewLayout.getChildAt(0) != null) {
                            mapViewLayout.removeViewAt(0);
                            mapViewLayout.addView(mapView, 0);
                        }
                        // Set Controls
                        mapCtrl = mapView.getController();
                        mapCtrl.setCenter(pos);
                        firstMarker = new Marker(mapView);
                        firstMarker.setIcon(ContextCompat.getDrawable(context,R.drawable.light_green));
                        firstMarker.setPosition(pos);
                        firstMarker.setAnchor(0.5f, 0.5f);
                        mapCtrl.setZoom(17);
                        mapView.getOverlays().add(firstMarker);
                        mapView.invalidate();
                        mapView.postInvalidate();
                        LogUtils.debug("first lat  " + pos.getLatitude(), "first long " + pos.getLongitude());
                        navigateToPoint(pos, true);
                        // Left true so that the next pinned point, which makes the queue size 2,
                        // auto-starts play() and the animation.
                        firstZoom = true;
                    }
                },100);

            } else if (livemap.getStatus().equals("I")) {
                // Idle time in ms: the node time is in seconds and the current time in ms.
                // Example: a current time of 160,000 ms and time "100" give 160,000 - 100,000 =
                // 60,000 ms. A non-numeric time throws here, and play()'s catch absorbs it.
                long firstMillis = convertCurrentTimetoepoch() - Long.parseLong(livemap.getTime()) * 1000;
                LogUtils.debug("Difference ", ": " + firstMillis);
                LogUtils.debug("Idle ", "Since : " + utils.convertIntoRightTimeLivemap(String.valueOf(firstMillis)));
                utils.convertIntoRightTimeLivemap(String.valueOf(firstMillis));
                LogUtils.debug("map Ctrl 1 "+mapCtrl,"Zoom "+mapView.getZoomLevelDouble());
                final GeoPoint pos = livemap.getCoordinates().getPosition();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapView = new MapView(context);
                        if (mapViewLayout != null && mapViewLayout.getChildAt(0) != null) {
                            mapViewLayout.removeViewAt(0);
                            mapViewLayout.addView(mapView, 0);
                        }
                        // Set Controls
                        mapCtrl = mapView.getController();
                        mapCtrl.setCenter(pos);
                        firstMarker = new Marker(mapView);
                        firstMarker.setIcon(ContextCompat.getDrawable(context,R.drawable.yellow));
                        firstMarker.setPosition(pos);
                        mapCtrl.setZoom(17);
                        mapView.getOverlays().add(firstMarker);
                        mapView.invalidate();
                        mapView.postInvalidate();
                        LogUtils.debug("first lat  " + pos.getLatitude(), "first long " + pos.getLongitude());
                        navigateToPoint(pos, true);
                        firstZoom = true;
                    }
                },100);

            } else {
                long firstMillis = convertCurrentTimetoepoch() - Long.parseLong(livemap.getTime()) * 1000;
                LogUtils.debug("Difference ", ": " + firstMillis);
                LogUtils.debug("Idle ", "Since : " + utils.convertIntoRightTimeLivemap(String.valueOf(firstMillis)));
                utils.convertIntoRightTimeLivemap(String.valueOf(firstMillis));
                final GeoPoint pos = livemap.getCoordinates().getPosition();
                BitmapDescriptorFactory.fromResource(R.drawable.red_pin_socket);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mapView = new MapView(context);
                        if (mapViewLayout != null && mapViewLayout.getChildAt(0) != null) {
                            mapViewLayout.removeViewAt(0);
                            mapViewLayout.addView(mapView, 0);
                        }
                        // Set Controls
                        mapCtrl = mapView.getController();
                        mapCtrl.setCenter(pos);
                        firstMarker = new Marker(mapView);
                        firstMarker.setIcon(ContextCompat.getDrawable(context,R.drawable.red_pin_socket));
                        firstMarker.setPosition(pos);
                        mapCtrl.setZoom(17);
                        mapView.getOverlays().add(firstMarker);
                        mapView.invalidate();
                        mapView.postInvalidate();
                        navigateToPoint(pos, true);
                        firstZoom = true;
                    }
                },100);


            }
        }
    }

    /**
     * Returns wall-clock time in ms, which is why node times in seconds are multiplied by 1000
     * before subtracting.
     */
    private long convertCurrentTimetoepoch (){
        Long tsLong = Calendar.getInstance().getTimeInMillis();
        LogUtils.debug("Current ", "Date :" + tsLong);

        return tsLong;
    }

    /**
     * Stores the views supplied by the fragment. No map work happens until SetLiveMap, createMap
     * or zoomtofirstPoint runs.
     */
    public LiveMapModelSocketOsm (Context context, MapView mapView, VehicleInfo myvehicleinfo, LiveMapModelSocketOsm.updateMap updateMap,
                                  LinearLayout log_layout, TextView current_status, TextView points_in_queue,
                                  TextView current_head, TextView idle_since, ProgressDialog dialog, TextView not_moving,
                                  ImageView map_image, TextView tv_live, FrameLayout mapViewLayout, LiveMapFragmentDashboardNew liveMapFragmentDashboardNew, MapController mapCtrl, String vehNamesSubscribed) {
        this.context = context;
        this.mapView = mapView;
        this.myvehicleinfo = myvehicleinfo;
        this.updateMap = updateMap;
        this.log_layout = log_layout;
        this.current_status = current_status;
        this.points_in_queue = points_in_queue;
        this.current_head = current_head;
        this.idle_since = idle_since;
        this.dialog = dialog;
        this.not_moving = not_moving;
        this.map_image = map_image;
        this.tvLive = tv_live;
        this.mapViewLayout = mapViewLayout;
        this.vehName = vehNamesSubscribed;
        this.liveMapFragmentDashboardNew = liveMapFragmentDashboardNew;
        // With no static pin at the start, play() has nothing to remove until zoomtofirstPoint
        // sets one.
        firstMarker = null;
        points_in_queue.setVisibility(View.GONE);

    }

    /**
     * liveRender is created only when a MapView was supplied. With none it stays null, and later
     * calls from play() or the stop dialog fail inside their catch blocks.
     */
    public void SetLiveMap() {
        map_image.setVisibility(View.GONE);
        tvLive.setVisibility(View.VISIBLE);
        if (mapView != null) {
            liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
            LogUtils.debug("Strting ", "Live render");
        }
    }

    // Toggles the temporary speed value every 2.3 s until the user closes the live map
    private void blink() {
        // Bound to the calling thread's looper, so the toggle runs on that thread, while the 2.3 s
        // sleep happens on a new thread.
        final Handler blinkHandler = new Handler();
        blink = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // An interrupt from ReleaseAllResources only cuts the sleep short. The post
                    // below still runs, and the onUserClosed check decides whether the loop
                    // continues.
                    Thread.sleep(2300);
                } catch (Exception e) {
                }
                blinkHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Speeds of 4 or less are left alone. Example: speedint 10 gives 13, then
                        // 7, then 13 again.
                        if (speedint > 4) {
                            myTempSpeed = myTempSpeedBoolean ? speedint - 3 : speedint + 3;
                            myTempSpeedBoolean = !myTempSpeedBoolean;
                        }
                        // Each pass calls blink() again, which starts a fresh thread and
                        // overwrites the blink field, so ReleaseAllResources can interrupt only
                        // the newest thread.
                        if (!onUserClosed) {
                            blink();
                        }
                    }
                });
            }
        });
        blink.start();
    }

    /**
     * Cancels any previous timer, then fetches immediately and again every seconds * 1000 ms.
     * seconds must be positive, because Timer rejects a non-positive period. Example: seconds 5
     * gives fetches at 0, 5,000, 10,000 ms and so on.
     */
    public void scheduleTimer(final Activity activity, int seconds) {
        if (_t_ForServerSyncForLiveNodes != null) {
            _t_ForServerSyncForLiveNodes.cancel();
        }
        _t_ForServerSyncForLiveNodes = new Timer();
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                // An AsyncTask must be executed on the main thread, so each tick hops there from
                // the Timer thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        liveData = new LiveMapDataFetching(coordProducerConsumerQueue);
                        // THREAD_POOL_EXECUTOR lets fetches run side by side, so a slow request
                        // (up to the 120 s timeouts) can overlap later ticks.
                        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                });
            }
        }, 0, seconds * 1000);
    }

    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);

    }


    /**
     * Asks whether to navigate to the vehicle's position and
     * offers Navigate and No options.
     */
    public void showNavigationDialog(){
        // Parsed before the dialog is built; a non-numeric latitude or longitude throws here, and
        // no dialog appears.
        final double lat = Double.parseDouble(myvehicleinfo.getLatitude());
        final double log = Double.parseDouble(myvehicleinfo.getLongitude());

        new AlertDialog.Builder(context)
                .setMessage("Do you want to navigate to respective point ?")
                .setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                       try {
                            // Hands the position to an installed navigation app through a
                            // google.navigation URI of the form q=lat,lng.
                            Intent intentforNav = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("google.navigation:q="
                                            +lat
                                            + ","
                                            + log)
                            );

                            // FLAG_ACTIVITY_NEW_TASK lets startActivity work when context is not
                            // an Activity.
                            intentforNav.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentforNav);

                        } catch (Exception e) {
                            // Reached when no app handles the URI, for example through
                            // ActivityNotFoundException.
                            Toast.makeText(context,"Navigation not found in your device",Toast.LENGTH_SHORT).show();
                        }

                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                }).show();
    }

    /**
     * Only a Yes button is set; cancelling or pressing back dismisses the dialog and leaves
     * tracking running. slideUp is passed straight to updateMap.finish.
     */
    public void showStopDialog(final Boolean slideUp){

        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setMessage("Do you want to stop the Live Map Tracking for "+vehName+" !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                try {
                    LogUtils.debug("","LiveMap Stop called After Confirming Yes");
                    // With no liveRender this throws, and the catch skips the rest of the
                    // teardown.
                    liveRender.Kill();
                    // Set before ReleaseAllResources so that method takes the full-teardown path
                    // but does not call finish itself. finish then runs exactly once, two lines
                    // below.
                    onUserClosed=true;
                    ReleaseAllResources(true);
                    updateMap.finish(slideUp);
                    DashboardActivity.moving = false;

                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        });
        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Does a full teardown when the user closed the session or forcefully is true. Otherwise it
     * only asks the socket client to reconnect, keeping the queue, timer and markers.
     */
    public void ReleaseAllResources(boolean forcefully) {


        LogUtils.debug("Releasing", "Resources");

        if (onUserClosed || forcefully) {
            // Emptied first, so the renderer, which checks the size before taking, finds no
            // further nodes.
            coordProducerConsumerQueue.clear();
            if (_t_ForServerSyncForLiveNodes != null) {
                _t_ForServerSyncForLiveNodes.cancel();
                _t_ForServerSyncForLiveNodes = null;
            }
            // Drops frames queued on the renderer handler, so no further animation step runs from
            // it.
            mLiveRendererHandler.removeCallbacks(liveRender);

            clearMarkers(markerList);
            DashboardActivity.moving = false;
            firstMarker = null;
            tvLive.setVisibility(View.GONE);
            // forcefully is false here only when onUserClosed is true, so the two clearChart
            // arguments tell those two cases apart.
            if (forcefully)
                liveMapFragmentDashboardNew.clearChart(false);
            else
                liveMapFragmentDashboardNew.clearChart(true);
            liveMapFragmentDashboardNew.setChartData();
            if (mapView != null) {
                mapView.getOverlays().clear();


                // One second later, the map zooms out to level 4 unless a new session has set
                // moving back to true. The placeholder image is shown whenever mapCtrl exists.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        if (mapCtrl != null) {
                            if (!DashboardActivity.moving) {
                                mapCtrl.setZoom(4);
                                mapView.invalidate();
                            }
                            map_image.setVisibility(View.VISIBLE);
                        }
                    }
                }, 1000);

            }


            // Cancels any close or animation timer armed by useHandler.
            if (handler != null && firstRunnable != null) {
                handler.removeCallbacks(firstRunnable);
                handler.removeCallbacksAndMessages(null);
            } else if (handler!=null) {
                handler.removeCallbacksAndMessages(null);
            }
            if (blink != null && blink.isAlive())
                blink.interrupt();
            // The user path calls finish itself, so here finish(true) runs only for the other
            // closing paths, and only when a connection is available.
            if(!onUserClosed) {
                if(Utility.isConnectedToInternet(context)) {
                    updateMap.finish(true);
                }
            }
            // Resetting firstZoom lets the next session auto-play on its second point.
            if (UUIDService.client1 != null) {
                firstZoom=true;
                UUIDService.client1.close();
                setstatusText("Disconnected");
            }

        }else {
            // The session is still wanted, so the existing client reconnects instead of being
            // closed.
            if(UUIDService.client1!=null){
                UUIDService.client1.reconnect();
            }
        }
    }
    /**
     * Removes the given markers from the current map's overlays; the list is left unchanged. With
     * no map, nothing happens.
     */
    public void clearMarkers(List<Marker> markerEntries) {
        if(mapView != null){
            mapView.getOverlays().removeAll(markerEntries);
        }
    }
    /**
     * Always passes IconColor 1, so the car icon is applied; a showInfo above 0 also opens the
     * info window.
     */
    private void colorTheMarker(final Marker marker,final int showInfo) {
        LightUpMarker(marker,1,showInfo);

    }

    /**
     * A positive IconColor sets the car icon and clears the yellow marker reference; a positive
     * showInfo opens the info window. The marker becomes selectedMarker either way.
     */
    private void LightUpMarker(Marker marker,  int IconColor,int showInfo) {
        if(IconColor > 0) {
            marker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));
            trackingMarkeryellow = null;
        }
        if(showInfo > 0) {
            marker.showInfoWindow();

        }

        selectedMarker = marker;

    }

    /**
     * Returns the initial bearing from Location.bearingTo, in degrees east of true north.
     */
    private float setTheBearingForLatLng(GeoPoint srcPoint ,GeoPoint destPoint) {
        Location locationA = convertLatLngToLocation(srcPoint);

        Location locationB = convertLatLngToLocation(destPoint);


        float bearing = locationA.bearingTo(locationB);
        return bearing;
    }
    private Location convertLatLngToLocation(GeoPoint point){

        // A Location needs a provider name. Only latitude and longitude are filled in, and these
        // are what bearingTo reads.
        Location location = new Location("axesLoc");

        location.setLatitude(point.getLatitude());
        location.setLongitude(point.getLongitude());
        return location;
    }

    /**
     * Runs only before the map has been added. It builds a MapView with the MAPNIK tile source,
     * with built-in zoom buttons and multi-touch turned off; createMap does the attaching.
     */
    private void createMapFirst(){

        // Create first Openstreet Map
        if(!LiveMapFragmentDashboardNew.mapAdded){
            LogUtils.debug("Dashboard ", "creating map " );

            mapView = new MapView(context);
            mapView.setTileSource(TileSourceFactory.MAPNIK);
            new MapView.LayoutParams(
                    MapView.LayoutParams.MATCH_PARENT,
                    MapView.LayoutParams.MATCH_PARENT, null, 0, 0,
                    0);
            mapView.setBuiltInZoomControls(false);
            mapView.setMultiTouchControls(false);
            mapView.invalidate();
        }

        LogUtils.debug("Dashboard ", "Moving " + DashboardActivity.moving);
    }

    /**
     * Attaches the view at layout index 0 and creates a MapController only once per mapAdded
     * cycle. The no-data timeout clears mapAdded, so a later session builds a new map. The moving
     * flag is set even when mapView is null.
     */
    private void createMap(){
        if(mapView != null){
            map_image.setVisibility(View.GONE);
            tvLive.setVisibility(View.VISIBLE);
            if(DashBoardHomeActivity.getActivityInstance() != null){
                // Keeps the screen on while live tracking is shown, when the home activity
                // instance exists.
                DashBoardHomeActivity.getActivityInstance().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }


            // osmdroid sends this user agent with its tile downloads.
            org.osmdroid.config.Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");

            if(!LiveMapFragmentDashboardNew.mapAdded) {
                LogUtils.debug("Dashboard ", "adding map ");
                LiveMapFragmentDashboardNew.mapAdded = true;
                mapViewLayout.addView(mapView, 0);
                mapCtrl = new MapController(mapView);
            }


        }
        DashboardActivity.moving = true;

        LogUtils.debug("Dashboard ", "Moving " + DashboardActivity.moving);
    }
    /**
     * Producer side of the queue, called once per incoming position; on a fresh session the first
     * call also builds and attaches the map. Example: the first point gives queue size 1 and no
     * play. The second gives size 2 with firstZoom true and reconnected false, so play() starts
     * rendering and firstZoom becomes false.
     */
    public void pinTheCoordinatedOnMap(GeoPoint coordinates,final String status,final int speed,final String time) {
        tvLive.setText("Stop");
        if(!LiveMapFragmentDashboardNew.mapAdded){
            createMapFirst();
            createMap();
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        if (lastPulseAnimator != null) {
            lastPulseAnimator.cancel();
        }
        LogUtils.debug("Speed ", " ?" + speed);

        // The node keeps a hidden Marker only to hold the position; the renderer reads that
        // position and draws its own car marker. If creating the marker fails, the node carries a
        // null marker.
        Marker newMarker = null;

        try {
            newMarker = new Marker(mapView);
            newMarker.setPosition(coordinates);
        }catch (Exception e) {
            e.printStackTrace();
        }

        if(newMarker != null) {
            newMarker.setVisible(false);
        }
        LiveMapDataNode liveMapData = new LiveMapDataNode(newMarker, status, speed,time );



        try {

            // A new point cancels the pending close timer armed by the renderer, so data arriving
            // within that window keeps the session open.
            if(handler != null && firstRunnable != null){
                handler.removeCallbacks(firstRunnable);
                handler.removeCallbacksAndMessages(null);
            }

            // Queue the node for the renderer
            coordProducerConsumerQueue.put(liveMapData);
            LogUtils.debug("Live Map","Queue size after insertion > " + coordProducerConsumerQueue.size());




            points_in_queue.setText("" + "Points in queue " + coordProducerConsumerQueue.size());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Auto-start needs more than one queued node, so that the warm-up can take two.
        if(firstZoom && coordProducerConsumerQueue.size()>1 && !reconnected){
            LogUtils.debug("After point one ", " Performing click");
            play();
            firstZoom = false;
        }
        if(reconnected){

            coordProducerConsumerQueue.size();

        }

    }


    /**
     * Pulse helper: animates from 0 to accuracy over duration ms and restarts forever, so the
     * caller must keep the returned animator and cancel it, as is done with lastPulseAnimator.
     */
    protected ValueAnimator valueAnimate(float accuracy, long duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        LogUtils.debug("valueAnimate: ", "called");
        ValueAnimator va = ValueAnimator.ofFloat(0, accuracy);
        va.setDuration(duration);
        va.addUpdateListener(updateListener);
        va.setRepeatCount(ValueAnimator.INFINITE);
        va.setRepeatMode(ValueAnimator.RESTART);
        va.start();
        return va;
    }

    /**
     * Needs mapCtrl to be set. Pans smoothly to the position and requests a redraw both directly
     * and through postInvalidate, which also works from other threads.
     */
    public void navigateToPoint(GeoPoint position, boolean animate) {
        mapCtrl.animateTo(position);

        mapView.invalidate();
        mapView.postInvalidate();
    }

    /**
     * Stops the pulse, moves the inner circle to 0,0 and arms a 130 s close timer through
     * useHandler.
     */
    public void changingAnimations(){

        LogUtils.debug("Changing ", "Animations");

        if(lastPulseAnimator!=null){
            lastPulseAnimator.cancel();

            if(lastUserCircleFirst!=null) {

                lastUserCircleFirst.setCenter(new LatLng(0, 0));
            }

        }
        useHandler(130,false,false);




    }

    /**
     * Makes the status row visible before writing, so the text shows even if the layout was
     * hidden.
     */
    public void setstatusText(String currentStatus){
        LogUtils.debug("Setting current Status :",""+currentStatus);
        log_layout.setVisibility(View.VISIBLE);
        current_status.setVisibility(View.VISIBLE);

        current_status.setText(currentStatus);


    }

    /**
     * Replaces any pending runnable with a new one built by createRunnable and posts it after sec
     * * 1000 ms, on a Handler of the calling thread. Example: the renderer's call with 50 closes
     * the session 50,000 ms later unless a new point or teardown cancels it.
     */
    public void useHandler(int sec, final boolean cancel, final boolean animationsdable)  {
        if(handler!=null && firstRunnable!=null){


                LogUtils.debug("Removing","Runnables");

                handler.removeCallbacks(firstRunnable);
                handler.removeCallbacksAndMessages(null);



        }
        handler =new Handler();




        createRunnable(cancel, animationsdable);


        handler.postDelayed(firstRunnable,sec*1000);



    }
    /**
     * With cancel true, nothing is built. With animationonly true, the runnable calls
     * changingAnimations, which in turn arms a 130 s close. Otherwise the runnable closes the
     * session.
     */
    private void createRunnable(final boolean cancel,final boolean animationonly) {
        if(!cancel){

            if (animationonly) {
                firstRunnable = new Runnable() {
                    @Override
                    public void run() {

                        LogUtils.debug("Runnable", "CAlls");
                        changingAnimations();

                    }
                };

            } else {
                firstRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (UUIDService.client1 != null) {


                            LogUtils.debug("Time Up ", " Closing Sockets");
                            firstZoom = true;
                            UUIDService.client1.close();
                            // Set before ReleaseAllResources so that call skips its own finish;
                            // finish(true) then runs once below. The whole close happens only when
                            // a client exists.
                            onUserClosed=true;
                            ReleaseAllResources(true);

                            map_image.setVisibility(View.VISIBLE);

                            setstatusText("Disconnected");
                            updateMap.finish(true);
                        }

                    }
                };
            }
        }
    }


    /**
     * Converts to LatLng for Utility.setTheBearingForLatLng; callers rotate markers by the negated
     * result.
     */
    private float getTheBearing(GeoPoint startLatLng, GeoPoint endLatLng) {

        LatLng start = new LatLng(startLatLng.getLatitude(),startLatLng.getLongitude());
        LatLng end = new LatLng(endLatLng.getLatitude(),endLatLng.getLongitude());
       return Utility.setTheBearingForLatLng(start,end);
    }

    // Closes the live map when no data arrives within 30 s; cancels that timeout when cancel is true
    public void createHandlerNoData(boolean cancel) {
        // Arms a 30 s timeout only when cancel is false. handlerNoData then refers to the newest
        // handler, and cancel true clears whatever is queued on it.
        if (!cancel) {
            LogUtils.debug("Handler No Data ", "Creating");
            handlerNoData = new Handler();
            handlerNoData.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    // Teardown runs while onUserClosed is still false, so ReleaseAllResources
                    // itself calls finish(true) when connected. onUserClosed is set afterwards,
                    // which stops the blink loop.
                    ReleaseAllResources(true);
                    onUserClosed = true;
                    // Clearing mapAdded makes the next pinned point rebuild and attach the map.
                    LiveMapFragmentDashboardNew.mapAdded = false;
                    setNoDataText("Cannot Start Live Map. Please Try Later");
                    LogUtils.debug("Socket Closed ", " No Data");
                }
            }, 30000);
        } else {
            LogUtils.debug("Handler No Data ", "Cancelling ");
            if (handlerNoData != null) {
                handlerNoData.removeCallbacksAndMessages(null);
            }
        }
    }

    /**
     * One fetch per instance, created on the main thread by scheduleTimer. Its results update
     * lastDate and messageShowBuffer and show toasts for the error strings.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {

        private final BlockingQueue<LiveMapDataNode> producerQueue;
        /**
         * A new dialog is built for each task, but it is shown only on the first fetch.
         */
        final ProgressDialog progressDialog    = new ProgressDialog(context);

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue) {
            this.producerQueue = producerQueue;
        }

        /**
         * The branch order decides the result string. If the task is not cancelled, it posts to
         * the server when fromlist is false and serializes nodelist when fromlist is true. The
         * remaining branches run only for a cancelled task: "Hell NoCoverage" without a
         * connection, "Hell Slow" on a slow one, and "Task Cancelled" otherwise.
         */
        protected String doInBackground(String... arg0) {
            StringBuilder postData = new StringBuilder();
            // Checked on every run, though only the cancelled branches read it.
            boolean isGoodSpeed = checkTheInternetSpeed(context);

            if (!isCancelled() && !fromlist) {

                try {
                    LogUtils.debug("", "Data Fetching Sent Request");

                    // The endpoint path is appended to the base URL held in the application class.
                    URL url = new URL(Axestrack.Url_Path + "api/mobilelivetrack/");

                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Both timeouts are 120,000 ms, so a stalled request can take up to two
                    // minutes per phase before the catch appends "Hell Slow".
                    connection.setConnectTimeout(120000);
                    connection.setReadTimeout(120000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);

                    connection.setRequestMethod("POST");

                    connection.setRequestProperty("Content-Type",

                            "application/x-www-form-urlencoded;");


                    connection.setUseCaches(false);


                    connection.connect();


                    DataOutputStream dos=new DataOutputStream(connection.getOutputStream());


                    // The "EMPTY" value is written back to the field, so it is sent until a later
                    // result sets a timestamp.
                    if (lastDate == null) { lastDate = "EMPTY"; }

                    LogUtils.debug("", "LastDateTime:" + lastDate);

                    // Post parameters
                    String imeiEnc = URLEncoder.encode(myvehicleinfo.getImei(), "UTF-8");
                    String lastDateEnc = URLEncoder.encode(lastDate, "UTF-8");

                    // Form body. For example, imei 123 and lastDate EMPTY give
                    // "imei=123&dttime=EMPTY".
                    String str = "imei="+imeiEnc+"&dttime="+lastDateEnc;

                    LogUtils.debug("Live Map Dashboard", "post data ? " + postData.toString());
                    // writeBytes keeps only the low byte of each char, which is enough because
                    // URL-encoded text contains only ASCII characters.
                    dos.writeBytes(str);
                    dos.flush();
                    dos.close();

                    InputStream inputStream = connection.getInputStream();
                    // reading back
                    BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
                    String line;
                    // Lines are joined without separators, which does not affect a JSON array.
                    while ((line = in.readLine()) != null) {
                        postData.append(line);
                    }


                    LogUtils.debug("Live Map Dashboard", "Response ? " + postData.toString());

                    try {
                        in.close();
                    } catch (IOException e) {
                        // This is appended after the body already read, so onPostExecute's exact
                        // match recognises it only when the body was empty.
                        postData.append("Hell Slow");
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    // Any failure lands here, including a timeout or an HTTP error status raised
                    // by getInputStream; the same exact-match rule applies.
                    postData.append("Hell Slow");
                    e.printStackTrace();
                }

            } else if (isCancelled() == false && fromlist) {
                if(nodelist != null){
                    LogUtils.debug("LiveMApNinja ", "nodelistsize "  + nodelist.size());
                    // Each node is serialized as lat,lng,time,speed followed by a semicolon.
                    // Example: a node at 12.5, 77.6 with time 100 and speed 30 becomes
                    // "12.5,77.6,100,30;".
                    for(int i=0; i < nodelist.size(); i++){
                        postData.append(nodelist.get(i).getPoint().getLatitude());
                        postData.append(",");
                        postData.append(nodelist.get(i).getPoint().getLongitude());
                        postData.append(",");
                        postData.append(nodelist.get(i).getTime());
                        postData.append(",");
                        postData.append(nodelist.get(i).getTheSpeed());
                        postData.append(";");
                    }
                }


            } else if (Utility.isConnectedToInternet(context) == false) {

                postData.append("Hell NoCoverage");
            } else if (isGoodSpeed == false) {

                postData.append("Hell Slow");
            } else if (isCancelled()) {
                postData.append("Task Cancelled");
            }

            return postData.toString();
        }

        protected void onPreExecute() {

            // Only the first fetch shows the dialog; firstTime turns true in onPostExecute.
            if(!firstTime){
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");


                // The context must be a MapMergedActivity here, or the cast throws. An activity
                // that is finishing gets no dialog.
                if(!((MapMergedActivity) context).isFinishing()) {
                    progressDialog.show();
                }



            }

        }

        protected void onPostExecute(String result) {
            LogUtils.debug("", "Data Fetching PostExecute");
            try {
                // Dismissed only for the first fetch, matching onPreExecute.
                if (progressDialog != null && firstTime==false) {
                    progressDialog.cancel();
                    progressDialog.dismiss();

                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }


            // From here on no dialog appears, even if this result was an error.
            firstTime=true;

            // An exact, case-insensitive match on the whole result. Error text appended to a
            // partial body falls through to parsing.
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer){
                messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(context, "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else {
                // The first result comes from nodelist, and fromlist is cleared before parsing, so
                // the next tick calls the server. Example: "12.5,77.6,100,30;12.6,77.7,160,35;"
                // leaves lastDate at "160". An entry with a non-numeric field is skipped by the
                // catch.
                if (fromlist) {
                    fromlist = false;
                    // split drops trailing empty strings, so the final ";" adds no entry. An empty
                    // result still yields one empty entry, which fails parsing and is skipped.
                    String entries[] = result.split(";");
                    LogUtils.debug("LiveMapActivity", "points" + entries.length);
                    for (int i = 0; i < entries.length; i++) {
                        try {
                            String data = entries[i];
                            LogUtils.debug("LiveMapActivity", "data ? " + data);
                            String coords[] = data.split(",");

                            double lat = Double.parseDouble(coords[0]);
                            double lng = Double.parseDouble(coords[1]);
                            String timestamp = coords[2];
                            int speed = Integer.parseInt(coords[3]);

                            new LatLng(lat, lng);
                            LogUtils.debug("LiveMapModel", "Data Stored" + lat + " " + lng + " " + timestamp + " " + speed);
                            lastDate = timestamp;
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                }else {
                    // Server results are a JSON array of objects with lat, lng, dttime and speed.
                    // lastDate ends at the last object's dttime, and an empty array sets "Not
                    // Moving!". A missing key or non-JSON text such as "Task Cancelled" throws,
                    // and the catch stops here, keeping the last dttime reached.
                    try {
                        JSONArray array = new JSONArray(result.toString());
                        synchronized (messageShowBuffer) {
                            if (array.length() == 0) {
                                messageShowBuffer = "Not Moving!";
                                LogUtils.debug("", "Data Storing PostExecute Not Moving");
                            }
                        }
                        if(array.length()>0) {
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject coord = array.getJSONObject(i);

                                double lat = coord.getDouble("lat");
                                double lng = coord.getDouble("lng");
                                String timestamp = coord.getString("dttime");
                                coord.getInt("speed");

                                new LatLng(lat, lng);

                                LogUtils.debug("", "Data Stored");
                                lastDate = timestamp;
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }


            super.onPostExecute(result);
        }

    }
    /**
     * Consumer side; its frames run on a Handler's looper. It holds the two nodes bounding the
     * current segment. Each frame computes the progress t and moves the car marker; when t reaches
     * 1, it takes the next node or switches to waiting mode.
     */
    public class LiveMapProgressRendering implements Runnable {
        /**
         * Segment durations in ms.
         */
        private static final int ANIMATE_SPEEED_TURN = 5000;
        private static final int ANIMATE_SPEED_FAST = 10000;
        private static final int ANIMATE_SPEED_SLOW = 21000;
        private static final int ANIMATE_SPEED_NORMAL = 15000;
        private Marker trackingmarker;
        /**
         * LinearInterpolator returns its input unchanged, so t is just the elapsed fraction of the
         * segment, which can slightly exceed 1 on a late frame.
         */
        private final Interpolator interpolator = new LinearInterpolator();
        private final BlockingQueue<LiveMapDataNode> consumerQueue;
        /**
         * Counts the segments advanced since the warm-up.
         */
        int currentIndex = 0;
        int zoom = 16;
        long start = SystemClock.uptimeMillis();
        /**
         * Position reached in the previous frame. Polyline pieces run from here to the current
         * position, and it is reset to null at each new segment.
         */
        GeoPoint oldPosition = null;

        private GeoPoint startLatLng = null;
        private GeoPoint endLatLng = null;

        private boolean showPolyline = false;

        /**
         * Holds the current segment's end point, read through fetchEndLatLngfromQueue.
         */
        private GeoPoint predecessorLatLng = null;
        /**
         * Holds the current segment's start point, read through fetchStartLatLngfromQueue.
         */
        private GeoPoint successorLatLng = null;
        private LiveMapDataNode firstNode = null;
        private LiveMapDataNode secondNode = null;
        /**
         * The latest polyline piece; replaced on each frame and at each new segment.
         */
        private Polyline p = new Polyline();




        private String TAG = this.getClass().getSimpleName();
        /**
         * Speed band of the next segment: 0 below 40, 1 from 40 to 65, 2 above 65.
         */
        private int nextRunSlowOrFast = 0;
        /**
         * True after a waiting frame, so the first moving frame afterwards restores the car icon
         * and closes the info window.
         */
        private boolean hideInfoWindowMarker = false;

        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> consumerQueue) {
            this.consumerQueue = consumerQueue;
        }

        private void setTheFirstLiveNode(LiveMapDataNode firstLiveMapNode) {
            LogUtils.debug(TAG, "first node is "+firstLiveMapNode.getCoordinates().getPosition().getLatitude());
            firstNode = firstLiveMapNode;
        }


        private void setTheSecondLiveNode(LiveMapDataNode secondLiveMapNode) {
            secondNode = secondLiveMapNode;
        }

        private LiveMapDataNode getTheFirstLiveMapNode() {

            return firstNode;
        }

        private LiveMapDataNode getTheSecondLiveMapNode() {

            return secondNode;
        }



        /**
         * @return the predecessorLatLng
         */
        private GeoPoint fetchEndLatLngfromQueue (){
            return predecessorLatLng;
        }

        /**
         * @return the successorLatLng
         */
        private GeoPoint fetchStartLatLngfromQueue (){
            return successorLatLng;
        }


        /**
         * Resets the clock and the waiting flag, and loads the segment endpoints from
         * predecessorLatLng and successorLatLng, so those must be set first for the result to be
         * valid.
         */
        public void startOverAgain(){
            LogUtils.debug(TAG,"Starting over again");
            notifyTheDataAndRenderer = false;
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = fetchEndLatLngfromQueue();
            startLatLng = fetchStartLatLngfromQueue();
            LogUtils.debug("LiveMaps","start " + startLatLng + " end " + endLatLng );
        }

        /**
         * Removes the car marker and pending frames, sets the waiting flag, empties the queue and
         * removes markerList's markers from the map.
         */
        public void Kill(){
            if(trackingmarker!=null){
                trackingmarker.remove(mapView);
            }
            mLiveRendererHandler.removeCallbacks(liveRender);
            notifyTheDataAndRenderer = true;
            consumerQueue.clear();
            clearMarkers(markerList);
        }
        /**
         * Precondition: at least two queued nodes, which startLiveRendering checks. peek returns
         * null on an empty queue, and take waits when the queue is empty, which would stall the
         * calling thread here.
         */
        public void DoTheWarmUp(boolean showPolyline) {
            LogUtils.debug(TAG, "Warming up ");
            startOverAgain();
            this.showPolyline = showPolyline;
            LiveMapDataNode firstEntry = consumerQueue.peek();

            mapCtrl.setCenter(firstEntry.getCoordinates().getPosition());
            mapCtrl.setZoom(17);
            mapView.invalidate();

            LiveMapDataNode firstLiveMapNode = null;
            try {
                // The speed of each taken node goes to the chart, so the chart gets one entry per
                // node rendered.
                firstLiveMapNode = consumerQueue.take();
                liveMapFragmentDashboardNew.addEntry(firstLiveMapNode.getTheSpeed());
                setTheFirstLiveNode(firstLiveMapNode);

            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            LiveMapDataNode secondLiveMapNode=null;
            try {
                secondLiveMapNode =consumerQueue.take();
                liveMapFragmentDashboardNew.addEntry(secondLiveMapNode.getTheSpeed());
                setTheSecondLiveNode(secondLiveMapNode);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            //set start latlng and end latlng initial values
            final GeoPoint startGeoPoint  = firstLiveMapNode.getCoordinates().getPosition();
            GeoPoint endGeoPoint = secondLiveMapNode.getCoordinates().getPosition();
            if(showPolyline){
                points.add(startGeoPoint);
                LogUtils.debug(TAG, "showing polyline " + startGeoPoint + " and " + firstNode.getCoordinates().getPosition());
            }


            // The second node is the segment's end and the first node its start.
            predecessorLatLng = getTheSecondLiveMapNode().getCoordinates().getPosition();
            successorLatLng = getTheFirstLiveMapNode().getCoordinates().getPosition();
            float bearing = getTheBearing(startGeoPoint,endGeoPoint);


            setupMap(startGeoPoint,endGeoPoint, bearing);

        }

        /**
         * Builds the car marker at the start point, rotated by the negated bearing, and records it
         * in markerList so that clearMarkers and Kill can remove it.
         */
        private void setupMap(GeoPoint startLatLng, GeoPoint endLatLng, float bearingfirst) {
            LogUtils.debug(TAG, " setting up map " + startLatLng.getLatitude()+ " bearing > " + bearingfirst);
            mapCtrl.setCenter(startLatLng);
            mapCtrl.setZoom(17);

            trackingmarker = new Marker(mapView);

            trackingmarker.setIcon(ContextCompat.getDrawable(context,R.drawable.ic_loc_car2));
            trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    return false;
                }
            });

            trackingmarker.setPosition(startLatLng);

            trackingmarker.setRotation(bearingfirst*-1);

            markerList.add(trackingmarker);
            mapView.getOverlays().add(trackingmarker);
            mapView.invalidate();
            // This second startOverAgain picks up the endpoints set in DoTheWarmUp; the call at
            // the top of DoTheWarmUp ran before they were assigned.
            liveRender.startOverAgain();

            // The first frame goes through a new Handler on the calling thread; later frames are
            // posted on mLiveRendererHandler.
            new Handler().post(liveRender);
        }

        /**
         * Each frame's piece is a separate two-point magenta line, 2.5 px wide, and the points
         * buffer is reduced to the piece's end.
         */
        private Polyline createThePolyLine(GeoPoint startLatLng, GeoPoint endLatLng) {

            LogUtils.debug(TAG, "Size of points >> " + points.size() +startLatLng + " "+endLatLng);
            ArrayList<GeoPoint> geopoints=new ArrayList<>();
            geopoints.add(startLatLng);
            geopoints.add(endLatLng);
            Polyline newpoly = new Polyline();

            newpoly.setPoints(geopoints);
            newpoly.setWidth((float) 2.5);
            newpoly.setColor(Color.parseColor("#FF00FF"));

            geopoints.clear();
            points.clear();
            points.add(0,endLatLng);

            return newpoly;
        }

        /**
         * Adds a new overlay per frame, so pieces build up on the map until ReleaseAllResources
         * clears all overlays.
         */
        private void updatePolyLine(GeoPoint startLatLng , GeoPoint endLatLng, float bearing){
            LogUtils.debug(TAG, "Updating polyline");

            p= createThePolyLine(startLatLng,endLatLng);
            mapView.getOverlays().add(p);
            mapView.postInvalidate();

        }

        /**
         * Called when the renderer has waited too long without a new node.
         */
        public void stopLiveRendering() {
            notifyTheDataAndRenderer = true;
            liveRender.Kill();
        }

        /**
         * Needs more than one queued node; otherwise nothing starts.
         */
        public void startLiveRendering(boolean showPolyline) {
            LogUtils.debug(TAG, "Live render > ");
            if(consumerQueue.size() > 1){
                LogUtils.debug(TAG, "Live render");
                liveRender.DoTheWarmUp(showPolyline);
            }

        }

        /**
         * One animation frame, posted every 16 ms (about 60 per second) while a segment is in
         * progress or the renderer is waiting.
         */
        public void run() {


            // Time since the segment started; it is reset at the warm-up and at each new segment.
            long elapsed = SystemClock.uptimeMillis() - start;
            double t = interpolator.getInterpolation((float) elapsed
                    / (float) ANIMATE_SPEED_FAST);
            // Every case divides by ANIMATE_SPEED_FAST, so each segment takes 10,000 ms whatever
            // the band. Example: an elapsed time of 5,000 gives t 0.5.
            switch(nextRunSlowOrFast) {
                case 0:
                    t = interpolator.getInterpolation((float) elapsed
                            / (float) (ANIMATE_SPEED_FAST));
                    break;
                case 1:
                    t = interpolator.getInterpolation((float) elapsed
                            / (float) (ANIMATE_SPEED_FAST));
                    break;
                case 2:
                    t = interpolator.getInterpolation((float) elapsed
                            / (float) (ANIMATE_SPEED_FAST));
                    break;
            }

            // Interpolate between the start and end points.
            double lat = t * endLatLng.getLatitude() + (1 - t)
                    * startLatLng.getLatitude();
            // A straight-line blend of latitude and longitude. Example: start latitude 10.0, end
            // 10.2 and t 0.5 give 10.1.
            double lng = t * endLatLng.getLongitude() + (1 - t)
                    * startLatLng.getLongitude();


            // Moving frame. The rotation comes from the whole segment, so it stays fixed while the
            // marker slides.
            if(!notifyTheDataAndRenderer) {
                if (hideInfoWindowMarker) {
                    trackingmarker.closeInfoWindow();
                    trackingmarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));

                    trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });

                }
                hideInfoWindowMarker = false;
                float bearing = getTheBearing(startLatLng, endLatLng);
                trackingmarker.setPosition(new GeoPoint(lat,lng));

                trackingmarker.setRotation(bearing * -1);
            }else if (notifyTheDataAndRenderer) {
                //adding the yellow marker
                if(!hideInfoWindowMarker || messageShowBuffer != null && !messageShowBuffer.equals(trackingmarker.getSnippet())){
                    // Waiting frame. The marker turns yellow with the message as its snippet, and
                    // a 50 s close timer is armed. This happens only on the first waiting frame or
                    // when the message differs from the snippet, so identical frames do not re-arm
                    // the timer every 16 ms.
                    synchronized (messageShowBuffer){
                        if(messageShowBuffer != null && messageShowBuffer.length() == 0){
                            messageShowBuffer = "Waiting for data from the server!!";
                        }
                    }
                    trackingmarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));

                    trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });
                    trackingmarker.setSnippet(messageShowBuffer);
                    trackingmarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car_yellow));

                    // A new point cancels this timer in pinTheCoordinatedOnMap; without one, the
                    // session closes after 50,000 ms.
                    useHandler(50,false,false);

                }

                hideInfoWindowMarker = true;
            }



            // Polyline on moving frames only: a piece from the previous frame's position to this
            // one, then the map pans to the previous position.
            if (!notifyTheDataAndRenderer) {
                if (showPolyline) {
                    if (oldPosition == null) {
                        // Get the start position.
                        oldPosition = fetchStartLatLngfromQueue();
                        LogUtils.debug(TAG, "Old Pos 1 >> " + oldPosition + " Size of consumer > " + consumerQueue.size());
                    }


                    float valueTemp = getTheBearing(oldPosition, new GeoPoint (lat,lng));
                    updatePolyLine(oldPosition,new GeoPoint (lat,lng),valueTemp);


                   mapCtrl.animateTo(oldPosition);
                    oldPosition = new GeoPoint(lat,lng);
                    LogUtils.debug(TAG, "Old position >> " + oldPosition);

                }
            }
            // Repeat till progress is complete.
            if (t < 1) {
                // Post again 16ms later.
                mLiveRendererHandler.postDelayed(this, 16);
            } else {
                // t has reached 1 and a node is queued, so the next segment runs from the old end
                // to this node. Example: for segment A to B, when node C arrives, startLatLng
                // becomes B and endLatLng C, with predecessorLatLng C and successorLatLng B.
                if (consumerQueue.size() >= 1) {
                    currentIndex++;
                    notifyTheDataAndRenderer = false;
                    LogUtils.debug(TAG, "Data Rendering Change Camera");
                    LiveMapDataNode liveSecnodeNode = getTheSecondLiveMapNode();
                    LiveMapDataNode nextLiveMapDataNode = null;
                    try {


                        // Does not wait, because the size was checked just above.
                        nextLiveMapDataNode = consumerQueue.take();
                        points_in_queue.setText("" + "Points in Queue :" + consumerQueue.size());
                        liveMapFragmentDashboardNew.addEntry(nextLiveMapDataNode.getTheSpeed());

                        mapCtrl.animateTo(nextLiveMapDataNode.getPoint());

                       LogUtils.debug(TAG, "head changed" + nextLiveMapDataNode.getCoordinates().getPosition().getLatitude());

                        //setting the oldPosition >
                        oldPosition = null;
                            // The old piece's points are cleared and a fresh Polyline is begun for
                            // the new segment.
                            p.getPoints().clear();

                        p = new Polyline();
                        LogUtils.debug(TAG, "Point size >> " + p.getPoints().size());

                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    endLatLng = nextLiveMapDataNode.getCoordinates().getPosition();

                    startLatLng = fetchEndLatLngfromQueue();

                    // the next segment starts where the previous one ended
                    predecessorLatLng = endLatLng;
                    successorLatLng = startLatLng;


                    start = SystemClock.uptimeMillis();
                    startLatLng = fetchStartLatLngfromQueue();

                    GeoPoint oldPosition = fetchEndLatLngfromQueue();


                    setTheFirstLiveNode(liveSecnodeNode);
                    setTheSecondLiveNode(nextLiveMapDataNode);

                    // A marker at the new segment's end, since fetchEndLatLngfromQueue now returns
                    // the new node's position. It goes into markerList but is not added to the
                    // overlays here.
                    Marker m = new Marker(mapView);
                    m.setPosition(oldPosition);
                    m.setIcon(ContextCompat.getDrawable(context,R.drawable.ic_loc_car2));

                    m.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });
                    markerList.add(m);
                    start = SystemClock.uptimeMillis();


                    // Picks the band for the next segment. Example: speed 50 selects band 1. Every
                    // branch posts the next frame 16 ms later.
                    if (nextLiveMapDataNode.getTheSpeed() < 40) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }
                    else if (nextLiveMapDataNode.getTheSpeed() >= 40 && nextLiveMapDataNode.getTheSpeed() <=  65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 1;
                    } else if (nextLiveMapDataNode.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 2;
                    } else {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }

                } else if (elapsed >= 600000) { //10 minutes wait and then stop
                    // The queue is empty and at least 600,000 ms have passed since this segment
                    // started, so the renderer stops for good.
                    stopLiveRendering();

                } else {

                    // The queue is empty but within the 10 minutes, so the renderer switches to
                    // waiting mode and checks again in 16 ms. With no new points, the 50 s close
                    // timer fires long before this limit.
                    notifyTheDataAndRenderer = true;

                    mLiveRendererHandler.postDelayed(liveRender, 16);
                }
            }

            // Logs after every frame.
            runEnded();
        }

        private void runEnded() {
            LogUtils.debug(TAG, "After run");
        }

    }


}
