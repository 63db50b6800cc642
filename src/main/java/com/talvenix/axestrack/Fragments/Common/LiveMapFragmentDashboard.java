/*
 * Shows a live map, a speed gauge and a speed chart for one moving vehicle picked from a spinner.
 * Picking a vehicle starts a timer that runs an HTTP fetch task at once and then every minute.
 * Each fetch posts the vehicle's IMEI and the last timestamp received, and turns each returned
 * point into a node in a shared blocking queue. When the user presses "live" and at least three
 * nodes are queued, a map is built and a Runnable on a UI-thread Handler takes nodes from that
 * queue. It moves a car marker between consecutive points, draws the trail and feeds each node's
 * speed to the gauge and chart. Stopping, a new selection, onPause and onStop all go through
 * clearData, which tears down the renderer, timer, queues and overlays.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Adapter.OdoSpinnerAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.OdoSpinner;
import com.talvenix.axestrack.DashboardClasses.DashboardMainClass;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.github.anastr.speedviewlib.ProgressiveGauge;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.nkzawa.socketio.client.IO;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.gms.maps.model.LatLng;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polyline;

/**
 * Fragment that drives the live map screen and also listens for taps on its own views and for
 * chart value selection.
 */
public class LiveMapFragmentDashboard extends Fragment implements View.OnClickListener ,OnChartValueSelectedListener{
    private TextView tvSelectVehicle, tvLive;
    private LinearLayout mapViewLayout;
    private Context context;
    private VehicleInfo myvehicleInfo;
    private LiveMapDataFetching liveData;
    private LiveMapDataFetchingMain liveDataMain;
    private MapView mapView;
    private MapController mapController;
    /**
     * Queue shared by the fetch tasks (producers, in onPostExecute) and LiveMapProgressRendering
     * (consumer, in run). Both run on the UI thread, so a take() after a size() check does not
     * block. GetCoordinates replaces it with a new queue on each vehicle selection.
     */
    private LinkedBlockingQueue<LiveMapDataNode> coordProducerConsumerQueue;
    /**
     * False only between GetCoordinates and the end of the first fetch. While false, the fetch
     * tasks show their progress dialog. clearData sets it true, and onPostExecute sets it true
     * again.
     */
    private boolean firstTime;
    private boolean firsttime;
    private boolean fromlist = true;
    private String vehName = "";
    private List<LiveMapDataNode> nodeList;
    private List<LiveMapDataNode> nodelist;
    private boolean firstRendering = true;
    private BlockingQueue<LiveMapDataNode> prodQueue = new LinkedBlockingDeque<LiveMapDataNode>();
    /**
     * Timestamp of the newest point received, sent as "dttime" so each fetch asks only for later
     * points. Null means no point has been received yet, and the fetch tasks then send "EMPTY".
     */
    private String lastDateTime = null;
    private List<OdoSpinner> spinner_odo_list;
    /**
     * Status text shown in the tracking marker's info window while the renderer waits for data.
     * The fetch tasks overwrite it with a slow-network, no-coverage or "Not Moving!" message, and
     * startmap checks it for "Not Moving!".
     */
    private String messageShowBuffer = "";
    private ProgressDialog progressDialog;
    /**
     * Index into spinner_odo_list. 0 is the "select vehicle" placeholder row, and the live button
     * rejects that value.
     */
    private int spinnerSelectedPosition = 0;
    private String TAG = getClass().getSimpleName();
    /**
     * False while the renderer moves the marker along a segment. True while it is idle waiting for
     * nodes or has been killed, which switches run() to showing the info window.
     */
    private boolean notifyTheDataAndRenderer = false;
    private Spinner spinnerodo;
    /**
     * The current renderer. Its own methods post and remove this field rather than "this", so it
     * must be assigned before startLiveRendering or setupMap run.
     */
    private LiveMapProgressRendering liveRender = null;
    /**
     * Handler bound to the looper of the thread that constructs the fragment. The renderer's 16 ms
     * frame callbacks are posted and removed through it.
     */
    private final Handler mLiveRendererHandler = new Handler();
    /**
     * Markers added by the renderer. clearMarkers removes every marker in this list from the map
     * overlays on stop.
     */
    private List<Marker> markerList = new ArrayList<Marker>();
    private View view;
    /**
     * Start point of the trail. createThePolyLine resets it to hold only the latest end point.
     */
    private List<GeoPoint> points = new ArrayList<>();
    /**
     * Timer that runs the periodic fetch. It is cancelled in ReleaseAllResources and when
     * LiveMapDataFetching1 finds too few nodes.
     */
    private Timer _t_ForServerSyncForLiveNodes;
    private CountDownTimer time_serverSyncLiveNodes;
    private ImageView map_image;
    /**
     * 0 until the first fetched node has been charted, then 1, so the fetch tasks chart only the
     * very first node and the renderer charts the rest.
     */
    private int firstTimeSpeeddata = 0;
    private DashboardMainClass dashboardmainclass;
    private boolean spinnerAllreadyClicked = false;
    int counter = 0;

    private ProgressiveGauge progressiveGauge;
    private Thread thread;
    private Socket mSocket;
    private boolean taskrunning = false;

    private LineChart chart;

    /**
     * Stores the list in a static field shared by every instance, so the list from the last call
     * is the one any instance uses.
     */
    public static LiveMapFragmentDashboard newInstance(ArrayList<VehicleInfo> vehiclelist) {
        LiveMapFragmentDashboard homeTabFragment = new LiveMapFragmentDashboard();
        LiveMapFragmentDashboard.vehiclelist = vehiclelist;
        return homeTabFragment;
    }

    /**
     * Full vehicle list set by newInstance. initializations filters it to moving vehicles for the
     * spinner.
     */
    private static ArrayList<VehicleInfo> vehiclelist;

    /**
     * Theme value 0 picks the dark layout and any other value the light one. The view must be
     * inflated and its ids looked up before listeners and initializations, which use those views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (AxesTrackApplication.getThemenew(getActivity()) == 0)
            view = inflater.inflate(R.layout.live_map_dashboard_fragment_dark, container, false);
        else
            view = inflater.inflate(R.layout.live_map_dashboard_fragment_light, container, false);
        context = getActivity();
        // Reset on each view creation.
        firsttime = false;
        getIds(view);
        handleListeners();
        initializations();
        return view;
    }

    /**
     * Looks up the views this fragment drives and leaves the live button enabled and the chart
     * visible. startmap renders only while the chart is shown.
     */
    private void getIds(View view) {
        mapViewLayout = view.findViewById(R.id.mapViewLayout);
        map_image = view.findViewById(R.id.map_image);
        tvSelectVehicle = view.findViewById(R.id.tv_select_vihicle);
        tvLive = view.findViewById(R.id.tv_live);
        spinnerodo = view.findViewById(R.id.spinnerodo);
        chart = view.findViewById(R.id.chart1);
        progressiveGauge = view.findViewById(R.id.ProgressiveGauge);
        tvLive.setEnabled(true);
        chart.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a fresh osmdroid MapView with MAPNIK tiles inside mapViewLayout, centred at a fixed
     * point at zoom 16, and marks the dashboard as moving. Each call adds another MapView to the
     * layout and replaces mapView and mapController, so overlays on the earlier view are no longer
     * reached through these fields.
     */
    private void createMap() {
        tvLive.setVisibility(View.VISIBLE);
        // After this, the button text is "Stop", which onClick treats as the stop action because
        // only an exact "live" starts the map.
        tvLive.setText("Stop");
        mapView =new MapView(getActivity());
        mapView.setTileSource(TileSourceFactory.MAPNIK);
        MapView.LayoutParams mapViewParams = new MapView.LayoutParams(
                MapView.LayoutParams.MATCH_PARENT,
                MapView.LayoutParams.MATCH_PARENT,
                null, 0, 0, 0
        );
        mapView.setBuiltInZoomControls(false);
        mapView.invalidate();
        mapViewLayout.addView(mapView);
        mapController = new MapController(mapView);
        mapController.setCenter(new GeoPoint(20.593,78.962));
        mapController.setZoom(16);
        // Sets the user agent that osmdroid sends with tile requests.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        // Shared flag on DashboardActivity. It is set true here and cleared by the stop branch in
        // onClick.
        DashboardActivity.moving=true;
        LogUtils.debug("Dashboard ","Moving "+ DashboardActivity.moving);

    }

    /**
     * Both text views route to this fragment's onClick, which dispatches by view id.
     */
    private void handleListeners() {
        tvSelectVehicle.setOnClickListener(this);
        tvLive.setOnClickListener(this);
    }

    /**
     * Builds the vehicle spinner from moving vehicles only, creates the socket client and prepares
     * an empty chart. The chart must hold a LineData before addEntry runs, because addEntry skips
     * work when the chart has no data.
     */
    private void initializations() {
        // Example: three vehicles whose moving flags are 1, 0 and 1 give a two-vehicle list, so
        // the spinner has three rows with the placeholder.
        ArrayList<VehicleInfo> greenlist=getGreenList(vehiclelist);
        tvLive.setText("live");
        spinner_odo_list = setOdoSpinner(greenlist,spinnerodo);
        SpinnerInteractionListener listener = new SpinnerInteractionListener();
        spinnerodo.setOnTouchListener(listener);
        spinnerodo.setOnItemSelectedListener(listener);
        try {
            // The host comes from a JVM system property with a built-in default. Port 8070 is
            // fixed. A malformed URI only logs, leaving mSocket null.
            mSocket = IO.socket("http://" + System.getProperty("axestrack.live.host", "192.168.1.20") + ":8070");
        } catch (URISyntaxException e) {
            LogUtils.debug("Socket","Exception");
        }
        setChartData();
    }

    /**
     * Keeps vehicles whose getMoving() is exactly 1, in their original order. A null list gives an
     * empty list rather than null.
     */
    private ArrayList<VehicleInfo> getGreenList(ArrayList<VehicleInfo> list){
        ArrayList<VehicleInfo> greenlist=new ArrayList<>();
        if(list!=null) {
            for (int i = 0; i < list.size(); i++) {
                VehicleInfo vehicleInfo = list.get(i);
                if (vehicleInfo.getMoving() == 1) {
                    greenlist.add(vehicleInfo);
                }
            }
        }
        return greenlist;
    }



    /**
     * Configures a speed line chart. Touch, drag, scale and pinch zoom are on, and the left axis
     * is fixed to 0–100 so a speed above 100 is drawn beyond the visible range. Theme 1 is treated
     * as light, with a white background and dark text; any other value gets the dark background.
     */
    private void setChartData() {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(true);
        Description description = new Description();
        description.setText("Speed");
        chart.setDescription(description);
        chart.setTouchEnabled(true);
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true); 
        if(AxesTrackApplication.getThemenew(context)==1) {
            chart.setBackgroundColor(Color.parseColor("#ffffff"));
            description.setTextColor(Color.parseColor("#292A35"));
        }else {
            chart.setBackgroundColor(Color.parseColor("#292A35"));
            description.setTextColor(Color.parseColor("#ffffff"));
        }
        // An empty LineData is attached now. addEntry creates the single data set lazily on the
        // first speed value.
        LineData data = new LineData();
        if(AxesTrackApplication.getThemenew(context)==0)
            data.setValueTextColor(Color.WHITE);
        else
            data.setValueTextColor(Color.BLACK);
        chart.setData(data);
        Legend l = chart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        XAxis x = chart.getXAxis();
        x.setTextColor(Color.WHITE);
        x.setDrawGridLines(false);
        x.setAvoidFirstLastClipping(true);
        x.setEnabled(true);
        YAxis y = chart.getAxisLeft();
        // Fixed bounds stop the Y axis from rescaling as each new speed arrives.
        y.setAxisMaximum(100f);
        y.setAxisMinimum(0f);
        y.setDrawGridLines(true);
        if(AxesTrackApplication.getThemenew(context)==1)
            y.setTextColor(Color.parseColor("#000000"));
        else
            y.setTextColor(Color.parseColor("#ffffff"));
        // Only the left axis shows values, because every data set from createSet depends on the
        // left axis.
        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Starts a background thread that posts the same empty runnable to the UI thread 1000 times,
     * 25 ms apart, about 25 seconds in all. A thread from an earlier call is interrupted first so
     * only one runs.
     */
    private void feedMultiple() {

        if (thread != null)
            thread.interrupt();
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
            }
        };
        thread = new Thread(new Runnable() {
            @Override
            public void run() {
                // getActivity() is read on every pass, so it must still return the activity for
                // the whole loop.
                for (int i = 0; i < 1000; i++) {
                    // Don't generate garbage runnables inside the loop.
                    getActivity().runOnUiThread(runnable);
                    try {
                        Thread.sleep(25);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        thread.start();
    }

     /**
      * Pushes one speed to the gauge and appends it to the chart's first data set. The x value is
      * that set's current entry count, so points land at x = 0, 1, 2 and so on. Example: the third
      * speed, 48, becomes Entry(2, 48). The view then shows at most 5 x-units and scrolls to the
      * newest point.
      */
     private void addEntry(int i, GeoPoint geoPoint) {
        // Building the log line dereferences geoPoint. A null point would throw here, and the
        // catch lets the gauge and chart still update.
        try {
            LogUtils.debug("Adding Entry to chart","Speed ? "+i+ "lat "+ geoPoint.getLatitude()+" lng "+geoPoint.getLongitude());
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // The gauge shows the raw speed value that is also charted.
        progressiveGauge.speedTo(i);
        LineData data = chart.getData();
        if (data != null) {
            // Index 0 is the only data set the chart holds. It is created on first use, and again
            // after chart.clear().
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), i), 0);
            data.notifyDataChanged();
            // let the chart know it's data has changed
            chart.notifyDataSetChanged();
            // limit the number of visible entries
            chart.setVisibleXRangeMaximum(5);
            // Labels are hidden and the legend turned off on every call, not just once, so the
            // chart settles into this style after its first entry.
            chart.getXAxis().setDrawLabels(false);
            chart.getXAxis().setLabelRotationAngle(90);
            chart.getXAxis().setAxisMinimum(0f);
            chart.getXAxis().setAvoidFirstLastClipping(true);
            chart.getLegend().setEnabled(false);
             // Animates the chart view with its default settings on each new entry.
             chart.animate();
            // move to the latest entry
            chart.moveViewToX(data.getEntryCount());
        }
    }

    /**
     * One cubic-bezier line in the same orange for both themes, with per-point value labels turned
     * off. The earlier setColor call is overridden by the theme branch that follows.
     */
    private LineDataSet createSet() {
        LineDataSet set = new LineDataSet(null, "");
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        set.setColor(ColorTemplate.getHoloBlue());
        set.setLineWidth(2f);
        set.setCircleRadius(3f);
        set.setFillAlpha(65);
        set.setMode(LineDataSet.Mode.CUBIC_BEZIER);
        set.setFillColor(ColorTemplate.getHoloBlue());
        set.setHighLightColor(Color.rgb(244, 117, 117));
        set.setValueTextSize(9f);
        // Theme 1 gets white circles, any other theme orange circles. Value text colour is set but
        // not drawn, since setDrawValues(false) follows.
        if(AxesTrackApplication.getThemenew(context)==1) {
            set.setColor(Color.parseColor("#EF7335"));
            set.setCircleColor(Color.parseColor("#ffffff"));
            set.setValueTextColor(Color.parseColor("#ffffff"));
        }else {
            set.setColor(Color.parseColor("#EF7335"));
            set.setCircleColor(Color.parseColor("#EF7335"));
            set.setValueTextColor(Color.parseColor("#000000"));
        }
        set.setDrawValues(false);
        return set;
    }
    /**
     * Takes over a drained node list from LiveMapDataFetching1. It stores the list, reads the
     * selected vehicle from the application object and keeps the screen on while tracking. On a
     * fast connection it constructs a renderer on the shared queue directly. On a slow one it asks
     * the user first through showMessageDialog. In both paths the renderer is only constructed;
     * startLiveRendering is not called here.
     */
    private void liveMapWork(List<LiveMapDataNode> nodelist, String lastDateTime) {
        LogUtils.debug("Live Map ","Node List "+nodelist.size());
        this.nodelist = nodelist;
        this.myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        this.spinnerAllreadyClicked = true;
        mapView.setMultiTouchControls(false);
        mapController = new MapController(mapView);
        // Keeps the display awake while the live map is up, so tracking isn't interrupted by
        // screen timeout.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // The speed test is Utility.isConnectedFast. A slow result defers renderer creation to the
        // dialog's Confirm button.
        if (checkTheInternetSpeed(context) == false) {
            showMessageDialog("Live Map requires good internet speed for rendering.So please make sure that you are using 3G connection or highspeed internet.Live Map may not work perfectly in 2G/Slow Internet");
        } else {
            if (mapView != null) {
                LogUtils.debug(TAG, "Starting render 1 " + coordProducerConsumerQueue.size());
                liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
            } else
                Toast.makeText(context, "Please check your Google Play Services in order to run this feature", Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Shows a cancellable warning. Confirm constructs a renderer on the shared queue when a map
     * exists, or shows a toast and returns without dismissing when mapView is null. Cancelling
     * creates nothing.
     */
    public void showMessageDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton("Confirm", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (mapView == null) {
                    Toast.makeText(context, "Sorry Unable To Load Live Map on your Phone, Google Map Error!", Toast.LENGTH_LONG).show();
                    return;
                } else {
                    MapView currentMap = mapView;
                    LogUtils.debug(TAG, "Starting render 2" + coordProducerConsumerQueue.size());
                    liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
                }
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.show();
    }
    /**
     * Removes the given markers from the current map's overlays. Markers that were never added or
     * belong to another view are ignored by removeAll. With no map it does nothing.
     */
    public void clearMarkers(List<Marker> markersList) {
        if (mapView != null) {
            mapView.getOverlays().removeAll(markersList);
        }
    }
    /**
     * Converts both osmdroid points to LatLng so the shared Utility bearing helper can be used.
     * The renderer rotates the marker by the negated result.
     */
    private float getTheBearing(GeoPoint start, GeoPoint endLatLng) {
        return Utility.setTheBearingForLatLng(new LatLng(start.getLatitude(), start.getLongitude()), new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()));
    }
    /**
     * Asks before stopping. Only "Yes" tears down tracking through clearData, and myvehicleInfo
     * must already be set, since its name is read to build the message.
     */
    public void showStopDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("Do you want to stop the Live Map Tracking for " + myvehicleInfo.getVehicleName() + " !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                 clearData();
            }
        });
        builder.setCancelable(true);
        builder.show();
    }
    /**
     * Leaving the screen stops rendering and fetching, so no timer or frame callback keeps running
     * in the background.
     */
    @Override
    public void onStop() {
        super.onStop();
        clearData();
    }
    /**
     * Kills the renderer first, which removes its marker, frame callbacks and queued nodes.
     * ReleaseAllResources then releases everything else. Safe to call repeatedly, since every step
     * checks for null.
     */
    private void clearData(){
        if(liveRender!=null) {
            liveRender.Kill();
        }
        ReleaseAllResources();
    }
    /**
     * Cancels the fetch timer and any running fetch, empties all node queues and lists, drops map
     * overlays and markers, and after two seconds zooms out, zeroes the gauge and clears the
     * chart. It also sets firstTime to true, so GetCoordinates must run after this to show the
     * progress dialog on the next first fetch.
     */
    protected void ReleaseAllResources() {
        // purge() drops the cancelled tasks from the timer's queue.
        if (_t_ForServerSyncForLiveNodes != null) {
            _t_ForServerSyncForLiveNodes.cancel();
            _t_ForServerSyncForLiveNodes.purge();
        }
        if (coordProducerConsumerQueue != null) {
            coordProducerConsumerQueue.clear();
        }
        if (prodQueue != null) {
            prodQueue.clear();
        }
        if (nodeList != null) {
            nodeList.clear();
        }
        if (nodelist != null) {
            nodelist.clear();
        }
        // Resetting the cursor makes the next fetch send "EMPTY" again, so a newly selected
        // vehicle's points are requested from the start.
        lastDateTime = null;
        if (mLiveRendererHandler != null) {
            // Removes pending frame callbacks so a killed renderer stops re-posting itself.
            mLiveRendererHandler.removeCallbacks(liveRender);
        }
        // The running task's dialog is dismissed explicitly, because cancel(true) means its
        // onPostExecute won't run to dismiss it.
        if (liveData != null) {
            liveData.progressDialog.dismiss();
            liveData.cancel(true);
        }
        if (markerList != null) {
            clearMarkers(markerList);
        }
        firstTime = true;
        if (mapView != null) {
            mapView.getOverlays().clear();
            // Deferred by 2000 ms. The zoom to 4, the gauge reset and chart.clear() happen two
            // seconds after the stop, not at once.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if(mapController!=null) {
                        mapController.setZoom(4);
                        mapView.invalidate();
                        progressiveGauge.speedTo(0f);
                    }
                    chart.clear();
                    chart.setVisibility(View.VISIBLE);

                }
            }, 2000);

        }
    }
    /**
     * Only the live button is handled. Its text selects the action: an exact "live" starts the
     * map, and any other text means stop.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_live) {
            // Text set by createMap is "Stop" and by startmap is "stop", and both differ from
            // "live" because equals is case-sensitive.
            if (tvLive.getText().toString().trim().equals("live")) {
                startmap();
            }else{
                if(spinnerSelectedPosition==0){
                    Toast.makeText(context,"please select vehicle...",Toast.LENGTH_SHORT).show();
                }else{
                    // Stop path: clears the dashboard's moving flag, restores the "live" label and
                    // moves the spinner back to the placeholder, then tears everything down.
                    DashboardActivity.moving=false;
                    tvLive.setVisibility(View.VISIBLE);
                    tvLive.setText("live");
                    // Selecting position 0 also reaches onItemSelected when the selection actually
                    // changes, which itself calls clearData. That call runs no fetch, since
                    // position 0 skips GetCoordinates.
                    spinnerodo.setSelection(0);
                    clearData();
                }
            }
        }
    }

    /**
     * Starts rendering once a vehicle is chosen and the chart is on screen. With 3 or more queued
     * nodes it builds the map and a renderer and starts the animation. With none it reports "Not
     * Moving" only if the last fetch said so, and with 1 or 2 it asks the user to wait. Any
     * exception in this block is swallowed.
     */
    private void startmap() {
        if(coordProducerConsumerQueue!=null)
            LogUtils.debug("Live MAp","queue new size "+coordProducerConsumerQueue.size());
        if(spinnerSelectedPosition==0){
            Toast.makeText(context,"please select vehicle...",Toast.LENGTH_SHORT).show();
        }else {
            try {

                // The renderer needs a visible chart, because it charts each node's speed as it
                // goes.
                if(chart.isShown()){
                    // Three is the minimum: the warm-up takes two nodes to form the first segment,
                    // and startLiveRendering itself requires more than two.
                    if (coordProducerConsumerQueue.size() >= 3) {
                        tvLive.setText("stop");
                        createMap();
                        LogUtils.debug(TAG, "Setting arc progress ");
                        liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
                        liveRender.startLiveRendering(true);
                    } else {
                        // Locks on the current message string object, the same object the fetch
                        // tasks lock on before replacing it.
                        synchronized (messageShowBuffer) {
                            if (coordProducerConsumerQueue.size() == 0) {
                                if (messageShowBuffer.equals("Not Moving!")) {
                                    Toast.makeText(context,"Vehicle is Not Moving",Toast.LENGTH_SHORT).show();
                                    tvLive.setText("live");
                                }
                            } else {
                                Toast.makeText(context, "Please wait for some time to fetch the vehicle data", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }

                }

            } catch (Exception e) {

            }
        }
    }

    /**
     * Begins periodic fetching for the selected vehicle into a fresh queue. firstTime is cleared
     * first so the initial fetch shows its progress dialog. The timer thread only hops to the UI
     * thread, where the previous task's status is checked and the new task created.
     */
    private void GetCoordinates() {
        firstTime = false;
        // A new queue per selection means nodes from the previous vehicle cannot reach a renderer
        // built on this one.
        coordProducerConsumerQueue = new LinkedBlockingQueue<>();
        // Start a timer and schedule the timer to sync nodes every minute.
        _t_ForServerSyncForLiveNodes = new Timer();
        // Runs immediately and then every 60000 ms. The task is created and executed on the UI
        // thread because AsyncTask needs that, and a tick is skipped while the previous fetch is
        // still running.
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (liveData != null && liveData.getStatus() == AsyncTask.Status.RUNNING && !liveData.isCancelled())
                            return;
                        Log.i(TAG, "Fetching data");
                        liveData = new LiveMapDataFetching(coordProducerConsumerQueue);
                        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });

            }
        }, 0, 60000);

    }
    /**
     * Delegates to Utility.isConnectedFast. The fetch tasks and liveMapWork use the result to pick
     * between "slow" and "no coverage" handling.
     */
    public boolean checkTheInternetSpeed(Context myContext) {
        return Utility.isConnectedFast(myContext);
    }
    /**
     * Fetches the latest coordinates of the selected vehicle from the server
     * and pushes them into the queue as map nodes.
     */
    public class LiveMapDataFetchingMain extends AsyncTask<String, Void, String> {
        /**
         * Dialog owned by this task, built on the fragment's context when the task is created.
         */
        final ProgressDialog progressDialog = new ProgressDialog(context);
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetchingMain(BlockingQueue<LiveMapDataNode> queue) {
            this.producerQueue = queue;
        }

        /**
         * Posts the IMEI of the selected spinner row and the current dttime cursor as form data,
         * then returns the response body joined into one string without line breaks. Any failure
         * returns the text "Hell Slow". A task cancelled before it started returns "Hell
         * NoCoverage", "Hell Slow" or "Task Cancelled" depending on connectivity.
         */
        @Override
        protected String doInBackground(String... params) {
            StringBuilder addressbuff = new StringBuilder();
            final boolean hasInternetAccess = checkTheInternetSpeed(context);
            // The speed check above runs before this test, so it is taken even for a task that was
            // already cancelled.
            if (!isCancelled()) {
                try
                {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL(Axestrack.Url_Path+"api/mobilelivetrack/");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(120000);
                    connection.setReadTimeout(120000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    connection.setUseCaches(false);
                    connection.connect();

                    DataOutputStream localDataOutputStream = new DataOutputStream(connection.getOutputStream());
                    // First request for a selection sends "EMPTY" as the cursor.
                    if (lastDateTime == null)
                    {
                        lastDateTime = "EMPTY";
                    }
                    LogUtils.debug("url ","url 2 ? "+url);
                    LogUtils.debug("LiveMapNinja","LastDateTime:" + lastDateTime);
                    // spinnerSelectedPosition is read on the background thread, so it selects
                    // whichever vehicle is chosen when the request is built.
                    String postData ="imei=" + URLEncoder.encode(spinner_odo_list.get(spinnerSelectedPosition).getImei(), "UTF-8")+"&dttime=" +URLEncoder.encode(lastDateTime, "UTF-8");
                    LogUtils.debug("Live Map Dashboard","Post data ? "+postData);
                    localDataOutputStream.writeBytes(postData);
                    localDataOutputStream.flush();
                    localDataOutputStream.close();
                    InputStream is = connection.getInputStream();
                    // READ THE RETURNED CONTENT IF THE CONNECTION WAS SUCCESSFUL - OTHERWISE THROW AN EXCEPTION.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    // readLine strips the newlines, so a multi-line JSON body still parses as one
                    // array.
                    while ((line = br.readLine()) != null)
                        addressbuff.append(line);
                    LogUtils.debug("Live Map Dashboard","Post data ? "+addressbuff.toString());
                    try {
                        br.close();
                    } catch (IOException e) {
                        addressbuff.append("Hell Slow");
                        e.printStackTrace();
                    }
                } catch (Exception e)
                {
                    // Any exception during connect, write or read, including a timeout after two
                    // minutes, turns the result into the slow marker text. Text already read stays
                    // in front of it.
                    addressbuff.append("Hell Slow");
                    e.printStackTrace();
                }
            } else
            {
                // Reached only when the task was cancelled before work began. No-coverage takes
                // priority over slow.
                if (Utility.isConnectedToInternet(context) == false)
                {
                    addressbuff.append("Hell NoCoverage");
                } else if (hasInternetAccess == false)
                {
                    addressbuff.append("Hell Slow");
                } else if (isCancelled())
                {
                    addressbuff.append("Task Cancelled");
                }
            }
            String result = addressbuff.toString();
            return result;
        }
        /**
         * Shows a non-cancellable spinner only on the first fetch after a selection. Later
         * minute-by-minute fetches run silently.
         */
        @Override
        protected void onPreExecute() {
            if (!firstTime) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }
        /**
         * Runs on the UI thread. It dismisses the first-fetch dialog, then handles the result: a
         * marker string becomes a toast and info-window message, and anything else is parsed as a
         * JSON array of points with lat, lng, dttime and speed.
         */
        @Override
        protected void onPostExecute(String result) {
            LogUtils.debug(TAG, "Data Fetching PostExecute");
            try {
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            // From here on, later fetches skip the progress dialog until GetCoordinates clears the
            // flag again.
            firstTime = true;
            // Only a result that is exactly a marker string, ignoring case, takes these branches.
            // Any other text goes to the JSON parser, whose failure is caught and only logged.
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
                try
                {
                    // A non-array body throws here and no nodes are added for this round.
                    JSONArray array = new JSONArray(result.toString());

                    synchronized (messageShowBuffer) {
                        // An empty array sets the "Not Moving!" message that startmap checks
                        // before reporting the vehicle as stationary.
                        if (array.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }
                    if (array.length() > 0)
                    {
                        LogUtils.debug("LivemapNinja","first time ? "+firsttime+" "+firstTime);
                        for (int i = 0; i < array.length(); i++)
                        {
                            JSONObject object = array.getJSONObject(i);
                            double lat = object.getDouble("lat");
                            double lng = object.getDouble("lng");
                            String dateTime = object.getString("dttime");
                            int speed = object.getInt("speed");
                            LogUtils.debug("VehicleListNinja ","latitude is > " + lat);
                            GeoPoint geoPoint = new GeoPoint(lat,lng);
                            LogUtils.debug("", "Data Stored");
                            pinTheCoordinatedOnMap(geoPoint, dateTime, speed);
                            // Advances the cursor after each point, so it ends at the last
                            // element's dttime. The next request then asks for points after that
                            // one.
                            lastDateTime = dateTime;
                        }
                    }

                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            super.onPostExecute(result);
        }
        /**
         * Charts the speed if this is the very first node, builds a car marker for the point and
         * queues it as a node for the renderer. Unlike the same-named method in
         * LiveMapDataFetching, it does not build a map when none exists.
         */
        public void pinTheCoordinatedOnMap(GeoPoint point, String dateTime, final int speed)
        {
            // Gives the chart and gauge an initial value before rendering starts. Later speeds
            // come from the renderer as it reaches each node.
            if(firstTimeSpeeddata==0) {
                addEntry(speed, point);
                firstTimeSpeeddata=1;
            }
            ObjectAnimator animation=ObjectAnimator.ofInt(speed,"progress",speed);
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();

            // Construction errors are only logged. The node is still queued, possibly with a null
            // marker.
            Marker marker = null;
            try
            {
                marker = new Marker(mapView);
                marker.setPosition(new GeoPoint(point.getLatitude(),point.getLongitude()));
                marker.setIcon((ContextCompat.getDrawable(context, R.drawable.ic_loc_car2)));
                marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });

            } catch (Exception e)
            {
                e.printStackTrace();
            }
            LiveMapDataNode newDataNode = new LiveMapDataNode(marker,dateTime,speed);
            LiveMapDataNode nodeToRender = new LiveMapDataNode(marker,dateTime,speed);
            try {
                // put() on the unbounded queue does not wait for space, so this returns at once on
                // the UI thread.
                producerQueue.put(newDataNode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /*
     * AsyncTask class to fetch the coordinates from the server over REST API
     * Send the coordinates fetches to the queue from time to time.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        /**
         * Dialog built on getActivity() when the task is constructed, inside GetCoordinates'
         * UI-thread runnable.
         */
        final ProgressDialog progressDialog = new ProgressDialog(getActivity());
        private final BlockingQueue<LiveMapDataNode> producerQueue;
        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> queue) {
            this.producerQueue = queue;
        }

        /**
         * Same request and result protocol as the other fetch tasks. Here the endpoint is a fixed
         * absolute URL rather than one built from Axestrack.Url_Path, and the context comes from
         * getActivity().
         */
        @Override
        protected String doInBackground(String... params) {
            StringBuilder addressbuff = new StringBuilder();
            final boolean hasInternetAccess = checkTheInternetSpeed(getActivity());
            if (!isCancelled()) {
                try {
                    Log.d("", "Data Fetching Sent Request");
                    URL url = new URL("https://tracking.example/api/mobilelivetrack/");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(120000);  // Two minute time out.
                    connection.setReadTimeout(120000); // Two minute timeout.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    connection.setUseCaches(false);
                    connection.connect();

                    DataOutputStream localDataOutputStream = new DataOutputStream(connection.getOutputStream());
                    // A null cursor becomes "EMPTY" so the encoded dttime field is never null.
                    if (lastDateTime == null)
                        lastDateTime = "EMPTY";
                    Log.d("", "LastDateTime:" + lastDateTime);
                    // The IMEI comes from the currently selected spinner row. Row 0 has an empty
                    // IMEI, but GetCoordinates never starts for row 0.
                    String postData = "imei=" + URLEncoder.encode(spinner_odo_list.get(spinnerSelectedPosition).getImei(), "UTF-8") + "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");
                    LogUtils.debug("LiveMap", "postData > " + postData);
                    localDataOutputStream.writeBytes(postData);
                    localDataOutputStream.flush();
                    localDataOutputStream.close();
                    InputStream is = connection.getInputStream();
                    // READ THE RETURNED CONTENT IF THE CONNECTION WAS SUCCESSFUL - OTHERWISE THROW AN EXCEPTION.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = br.readLine()) != null) {
                        addressbuff.append(line);
                    }
                    LogUtils.debug("LiveMap", "postData > " + addressbuff);

                    try {
                        br.close();
                    } catch (IOException e) {
                        addressbuff.append("Hell Slow");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    // Network or parse errors of any kind collapse into the slow marker string.
                    addressbuff.append("Hell Slow");
                    e.printStackTrace();
                }
            } else {
                if (Utility.isConnectedToInternet(getActivity()) == false) {
                    addressbuff.append("Hell NoCoverage");
                } else if (hasInternetAccess == false) {
                    addressbuff.append("Hell Slow");
                } else if (isCancelled()) {
                    addressbuff.append("Task Cancelled");
                }
            }
            String result = addressbuff.toString();
            return result;
        }
        /**
         * The first fetch after a selection blocks the screen with a dialog until onPostExecute
         * dismisses it.
         */
        @Override
        protected void onPreExecute() {
            if (!firstTime) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }
        /**
         * Turns the response into queued nodes in server order and moves the dttime cursor to the
         * last one. Marker strings only update the status message and show a toast.
         */
        @Override
        protected void onPostExecute(String result) {
            Log.d(TAG, "Data Fetching PostExecute");
            try {
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            // Set even on failure, so a failed first fetch still stops later fetches from showing
            // the dialog.
            firstTime = true;
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(getActivity(), "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(getActivity(), "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else {
                try {
                    // An empty array marks the vehicle as not moving. A non-empty one is pinned
                    // point by point.
                    JSONArray array = new JSONArray(result.toString());

                    synchronized (messageShowBuffer) {
                        if (array.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            Log.d("", "Data Storing PostExecute Not Moving");
                        }
                    }
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            double lat = object.getDouble("lat");
                            double lng = object.getDouble("lng");
                            String dateTime = object.getString("dttime");
                            int speed = object.getInt("speed");
                            GeoPoint geoPoint = new GeoPoint(lat,lng);
                            Log.d("", "Data Stored");
                            pinTheCoordinatedOnMap(geoPoint, dateTime, speed);
                            // The cursor follows every pinned point, so the next minute's request
                            // starts after the newest one.
                            lastDateTime = dateTime;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onPostExecute(result);
        }
        /**
         * Queues one fetched point as a car-marker node. It first builds a map if none exists, so
         * markers always have a MapView to attach to. Only the very first node of a session is
         * charted here.
         */
        public void pinTheCoordinatedOnMap(GeoPoint point, String dateTime, final int speed) {
            // createMap sets the label to "Stop". It is put back to "live" here so the user still
            // has to press live to start rendering.
            if (mapView == null) {
                createMap();
                tvLive.setText("live");
            }
            // The flag is never reset in this class, so only the first fetched point of the
            // fragment's lifetime is charted here.
            if(firstTimeSpeeddata==0) {
                addEntry(speed, point);
                firstTimeSpeeddata=1;
            }
            ObjectAnimator animation=ObjectAnimator.ofInt(speed,"progress",speed);
            animation.setDuration(500);
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();

            Marker marker = null;
            try
            {
                // The marker is created against the current mapView but not added to its overlays.
                // The renderer reads its position through getCoordinates().getPosition().
                marker = new Marker(mapView);
                marker.setPosition(new GeoPoint(point.getLatitude(),point.getLongitude()));
                marker.setIcon((ContextCompat.getDrawable(context, R.drawable.ic_loc_car2)));
                marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });

            } catch (Exception e)
            {
                e.printStackTrace();
            }
            LiveMapDataNode newDataNode = new LiveMapDataNode(marker,dateTime,speed);
            LiveMapDataNode nodeToRender = new LiveMapDataNode(marker,dateTime,speed);
            try {
                // Adds to the shared queue that startmap and the renderer consume.
                producerQueue.put(newDataNode);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    // Connects the socket, then fetches the data over HTTP and starts the live map once enough nodes are queued.
    public class LiveMapDataFetching1 extends AsyncTask<String, Void, String> {
        /**
         * Queue this task fills and later drains into nodeList when enough nodes arrive.
         */
        private final BlockingQueue<LiveMapDataNode> producerQueue;


        public LiveMapDataFetching1(BlockingQueue<LiveMapDataNode> queue) {
            this.producerQueue = queue;
        }

        /**
         * Connects the socket client before the HTTP request, on the background thread. The HTTP
         * part follows the same protocol and marker strings as the other fetch tasks.
         */
        @Override
        protected String doInBackground(String... params) {
            // mSocket is created in initializations and stays null if its URI was invalid, so this
            // line relies on that creation succeeding.
            mSocket.connect();
            StringBuilder addressbuff = new StringBuilder();
            final boolean hasInternetAccess = checkTheInternetSpeed(context);
            if (!isCancelled()) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL(Axestrack.Url_Path+"api/mobilelivetrack/");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(120000);  // Two minute time out.
                    connection.setReadTimeout(120000); // Two minute timeout.
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    connection.setUseCaches(false);
                    connection.connect();

                    DataOutputStream localDataOutputStream = new DataOutputStream(connection.getOutputStream());
                    if (lastDateTime == null)
                        lastDateTime = "EMPTY";
                    LogUtils.debug("url ","url 1 ? "+url);

                    LogUtils.debug("", "LastDateTime:" + spinnerSelectedPosition);
                    String postData ="imei=" + URLEncoder.encode(spinner_odo_list.get(spinnerSelectedPosition).getImei(), "UTF-8")+"&dttime=" +URLEncoder.encode(lastDateTime, "UTF-8");

                    LogUtils.debug("LiveMap", "postData > " + postData);
                    localDataOutputStream.writeBytes(postData);
                    localDataOutputStream.flush();
                    localDataOutputStream.close();
                    InputStream is = connection.getInputStream();
                    // READ THE RETURNED CONTENT IF THE CONNECTION WAS SUCCESSFUL - OTHERWISE THROW AN EXCEPTION.
                    BufferedReader br = new BufferedReader(new InputStreamReader(is));
                    String line;
                    while ((line = br.readLine()) != null) {
                        addressbuff.append(line);
                    }
                    LogUtils.debug("LiveMap", "postData > " + addressbuff);

                    try {
                        br.close();
                    } catch (IOException e) {
                        addressbuff.append("Hell Slow");
                        e.printStackTrace();
                    }
                }
                catch (Exception e)
                {
                    addressbuff.append("Hell Slow");
                    e.printStackTrace();
                }
            } else
            {
                if (Utility.isConnectedToInternet(context) == false) {
                    addressbuff.append("Hell NoCoverage");
                } else if (hasInternetAccess == false)
                {
                    addressbuff.append("Hell Slow");
                } else if (isCancelled())
                {
                    addressbuff.append("Task Cancelled");
                }
            }
            String result = addressbuff.toString();
            return result;
        }
        /**
         * Creates the fragment-level progressDialog, not a task field, and shows it only while
         * firstTime is false.
         */
        @Override
        protected void onPreExecute() {
            if (!firstTime) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }
        /**
         * Queues each returned point as a GeoPoint-based node. If at least three are then queued,
         * it builds the map, drains the queue into nodeList and hands it to liveMapWork. Otherwise
         * it treats the vehicle as not moving: it disables the live button, cancels the fetch
         * timer and drops the queued nodes.
         */
        @Override
        protected void onPostExecute(String result) {
            LogUtils.debug("livemap first", "Data Fetching PostExecute");
            try {
                if (progressDialog != null && firstTime == false) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            firstTime = true;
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
                try {
                    LogUtils.debug("Response", "IS ? "+result.toString());
                    JSONArray array = new JSONArray(result.toString());
                    synchronized (messageShowBuffer) {
                        if (array.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }
                    if (array.length() > 0) {
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            double lat = object.getDouble("lat");
                            double lng = object.getDouble("lng");
                            String dateTime = object.getString("dttime");
                            int speed = object.getInt("speed");
                            GeoPoint geoPoint = new GeoPoint(lat,lng);
                            LogUtils.debug("Latitude", "is >> "+lat);
                            // Uses the GeoPoint form of LiveMapDataNode directly, with no marker.
                            LiveMapDataNode newDataNode = new LiveMapDataNode(geoPoint,dateTime,speed);
                            producerQueue.put(newDataNode);
                            lastDateTime = dateTime;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onPostExecute(result);

            // Same threshold of three as startmap: a starting segment needs two nodes plus at
            // least one to follow.
            if(producerQueue.size()>=3)
            {
                createMap();
                tvLive.setEnabled(true);
                taskrunning = false;
                nodeList=new ArrayList<>();
                int size=0;
                // The size is captured before the loop because take() shrinks the queue. Example:
                // 5 queued nodes give 5 takes and an empty queue.
                size= producerQueue.size();
                for (int i = 0; i < size; i++) {
                    try {
                        LiveMapDataNode tmp1 =producerQueue.take();
                        nodeList.add(tmp1);
                        LogUtils.debug("VehicleList","queue size >> "+producerQueue.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // Subtracts one to skip the placeholder row at spinner index 0.
                AxesTrackApplication.setVehicleInfo(vehiclelist.get(spinnerSelectedPosition-1));
                // liveMapWork runs only while OnClearFromRecentService reports itself running.
                if(OnClearFromRecentService.running)
                    liveMapWork(nodeList,lastDateTime);
            }else {
                // Fewer than three nodes: the live button is disabled and fetching stops until
                // another vehicle is selected.
                tvLive.setEnabled(false);
                if(_t_ForServerSyncForLiveNodes!=null)
                    _t_ForServerSyncForLiveNodes.cancel();
                taskrunning=false;
                lastDateTime=null;
                producerQueue.clear();
                Toast.makeText(context,"Vehicle Not Moving",Toast.LENGTH_SHORT).show();
            }
        }
    }
    /*
     * Background runnable that renders the queued nodes on to the map marker.
     * The initial animation is performed after the first two nodes are taken
     * from the queue; each following node becomes the new end of the animation.
     */
    public class LiveMapProgressRendering implements Runnable {
        /**
         * The shared node queue. Nodes are removed one per finished segment, and Kill empties it.
         */
        private final BlockingQueue<LiveMapDataNode> consumerQueue;
        /**
         * Linear, so t equals the elapsed fraction of the segment's duration and keeps growing
         * past 1.
         */
        private final Interpolator interpolator;
        int currentIndex = 0;
        int zoom = 16;
        long start;
        GeoPoint oldPosition = null;
        /**
         * Segment durations in milliseconds: slow 21000, normal 15000 and fast 8500, chosen by the
         * speed of the node that ends the segment. The turn value is not used by run().
         */
        private static final int ANIMATE_SPEED_TURN = 5000;
        private static final int ANIMATE_SPEED_FAST = 8500;
        private static final int ANIMATE_SPEED_SLOW = 21000;
        private static final int ANIMATE_SPEED_NORMAL = 15000;
        /**
         * Current segment's endpoints, interpolated each frame. startOverAgain and run() set them.
         */
        private GeoPoint startLatLng = null;
        private GeoPoint endLatLng = null;
        private boolean showPolyline = false;

        private Marker trackingmarker;
        /**
         * predecessorLatLng holds the current segment's end point and successorLatLng its start.
         * The fetch... accessors return them in that crossed order.
         */
        private GeoPoint predecessorLatLng = null;
        private GeoPoint successorLatLng = null;
        private LiveMapDataNode firstNode = null;
        private LiveMapDataNode secondNode = null;
        private Polyline polyline = new Polyline();
        private String TAG = getClass().getSimpleName();
        /**
         * 0 = slow, 1 = normal, 2 = fast. It is set when a new segment begins and read by the next
         * frame.
         */
        private int nextRunSlowOrFast = 0;
        /**
         * True while the info window has been set up for waiting, so moving again restores the
         * plain marker once.
         */
        private boolean hideInfoWindowMarker = false;

        /**
         * Records the construction time as the animation start. The warm-up and startOverAgain
         * reset it before the first frame.
         */
        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> queue) {
            interpolator = new LinearInterpolator();
            this.consumerQueue = queue;
            start = SystemClock.uptimeMillis();
        }

        private void setTheFirstLiveNode(LiveMapDataNode node) {
            LogUtils.debug(TAG, "first node is " + node.getCoordinates().getPosition().getLatitude());
            this.firstNode = node;
        }

        private void setTheSecondLiveNode(LiveMapDataNode node2) {
            this.secondNode = node2;
        }

        private LiveMapDataNode getTheFirstLiveMapNode() {
            return this.firstNode;
        }

        private LiveMapDataNode getTheSecondLiveMapNode() {
            return this.secondNode;
        }

        /**
         * Returns the end point of the current segment.
         */
        private GeoPoint fetchEndLatLngfromQueue() {
            return predecessorLatLng;
        }

        /**
         * Returns the start point of the current segment.
         */
        private GeoPoint fetchStartLatLngfromQueue() {
            return successorLatLng;
        }

        /**
         * Resets timing and the frame index and puts the renderer back into moving mode. It copies
         * the stored segment points into startLatLng and endLatLng, which are both null if called
         * before the warm-up has stored them.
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
         * Stops this renderer: it removes the tracking marker, cancels pending frames, switches to
         * waiting mode and drops all queued nodes and recorded markers. A frame already running
         * finishes, but nothing re-posts it.
         */
        public void Kill() {
            if (trackingmarker != null) {
                trackingmarker.remove(mapView);
            }
            mLiveRendererHandler.removeCallbacks(liveRender);
            notifyTheDataAndRenderer = true;
            consumerQueue.clear();
            clearMarkers(markerList);
        }

        /**
         * Takes the first two queued nodes as the opening segment, centres the map on the first
         * and records the segment's endpoints. setupMap then places the marker and posts the first
         * frame. The queue must hold at least two nodes, since take() would block the UI thread
         * otherwise and peek() returns null on an empty queue.
         */
        public void DoTheWarmUp(boolean showPolyline) {
                LogUtils.debug(TAG, "Warming up ");
                // Runs before the new endpoints are stored, so this call only resets timing.
                // setupMap calls it again to load the real start and end.
                startOverAgain();
                this.showPolyline = showPolyline;
                // peek() leaves the head in place so the take() below still receives it.
                LiveMapDataNode firstElement = consumerQueue.peek();
                mapController.setCenter(firstElement.getCoordinates().getPosition());
                mapController.setZoom(16);
                LiveMapDataNode firstNodeInQueue = null;
                try {
                    // Removes the head. The warm-up consumes two nodes, leaving at least one more
                    // when started through startLiveRendering.
                    firstNodeInQueue = consumerQueue.take();
                    setTheFirstLiveNode(firstNodeInQueue);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }


                LiveMapDataNode secondNodeInQueue = null;
                try {
                    secondNodeInQueue = consumerQueue.take();
                    setTheSecondLiveNode(secondNodeInQueue);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }

                GeoPoint start = firstNodeInQueue.getCoordinates().getPosition();
                GeoPoint end = secondNodeInQueue.getCoordinates().getPosition();
                if (showPolyline == true) {
                    points.add(start);
                    LogUtils.debug(TAG, "showing polyline " + start + " and " + firstNode.getCoordinates().getPosition());
                }
                // End point = second node, start point = first node. run() interpolates from the
                // first toward the second.
                predecessorLatLng = getTheSecondLiveMapNode().getCoordinates().getPosition();
                successorLatLng = getTheFirstLiveMapNode().getCoordinates().getPosition();
                float bearing = getTheBearing(start, end);
                setupMap(start, end, bearing);
        }
        /**
         * Creates the single tracking marker at the segment start, rotated to face the end. It
         * records the marker in markerList, adds it to the map and posts the first animation
         * frame.
         */
        private void setupMap(GeoPoint start, GeoPoint end, float bearing) {
            LogUtils.debug(TAG, " setting up map " + start.getLatitude() + " bearing > "+bearing);
            mapController.setCenter(start);
            mapController.setZoom(16);
            trackingmarker = new Marker(mapView);
            trackingmarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));
            trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    return false;
                }
            });
            trackingmarker.setPosition(start);
            LogUtils.debug("Live Map Dashboard", "bearing 1 "+bearing);
            // The rotation is the negated bearing, so a bearing of 90 turns the marker by −90.
            trackingmarker.setRotation(-1f * bearing);
            LogUtils.debug("Live Map Dashboard", "rotation 1 "+trackingmarker.getRotation());
            markerList.add(trackingmarker);

            mapView.getOverlays().add(trackingmarker);
            mapView.invalidate();
            // Loads startLatLng and endLatLng from the values DoTheWarmUp stored, and restarts the
            // clock just before the first frame.
            liveRender.startOverAgain();
            // Posts through a new Handler on the current thread's looper. Later frames are posted
            // through mLiveRendererHandler.
            new Handler().post(liveRender);
        }


        /**
         * Builds a two-point line from start to end, 2.5 wide. The shared points list is reset so
         * that it holds only end.
         */
        private Polyline createThePolyLine(GeoPoint start, GeoPoint end) {
            LogUtils.debug(TAG, "Size of points >> " + points.size()+start +" "+end);
            ArrayList<GeoPoint> pointss = new ArrayList<>();
            pointss.add(start);
            pointss.add(end);
            Polyline polyline = new Polyline();
            polyline.setPoints(pointss);
            polyline.setWidth(2.5f);
            // The Polyline has already taken the points, so the temporary list can be emptied.
            pointss.clear();
            points.clear();
            points.add(0, end);
            return polyline;
        }

        /**
         * Adds one short trail piece per frame as a new overlay. The pieces stay on the map and
         * together form the path drawn so far, until the overlays are cleared.
         */
        private void updatePolyLine(GeoPoint oldPosition, GeoPoint fetchStartLatLngfromQueue, float bearing) {
            LogUtils.debug(TAG, "Updating polylineStart ?" + oldPosition + "end ? " + fetchStartLatLngfromQueue);
            polyline = createThePolyLine(oldPosition, fetchStartLatLngfromQueue);
            mapView.getOverlays().add(polyline);

            mapView.postInvalidate();

        }

        /**
         * Used when no data has arrived for ten minutes. Sets waiting mode, then kills the
         * renderer through the liveRender field.
         */
        public void stopLiveRendering() {
            notifyTheDataAndRenderer = true;
            liveRender.Kill();
        }

        /**
         * Starts only when more than two nodes are queued, so the warm-up's two take() calls
         * return at once and one node remains for the next segment.
         */
        public void startLiveRendering(final boolean showPolyline) {
            LogUtils.debug(TAG, "Live render > " );
            if (consumerQueue.size() > 2)
            {
                LogUtils.debug(TAG, "Live render");
                liveRender.DoTheWarmUp(showPolyline);
            }
        }

        /**
         * One animation frame on the UI thread. It computes t from elapsed time over the segment's
         * duration and places the marker at the linear blend of start and end, or shows the
         * waiting info window. While t < 1 it reposts itself after 16 ms. At t ≥ 1 it starts the
         * next segment if a node is queued, keeps waiting otherwise, and stops after ten minutes
         * without data.
         */
        @Override
        public void run() {
            long elapsed = SystemClock.uptimeMillis() - start; // The time elapsed
            // since the
            // beginning of the
            // animation
            double t; // The percent of elapsed time of an animation
            // Example: in normal mode, 7500 ms elapsed gives 7500 / 15000 = 0.5, so the marker
            // sits halfway along the segment.
            switch (nextRunSlowOrFast) {
                case 0:
                    /* At 60 fps */
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_SLOW);
                    break;
                case 1:
                    /* At 60 fps */
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_NORMAL);
                    break;
                case 2:
                    /* At 60 fps */
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_FAST);
                    break;
                default:
                    /* At 60 fps */
                    t = interpolator.getInterpolation((float) elapsed / ANIMATE_SPEED_SLOW);
                    break;
            }
            // Linear interpolation: t = 0 is the start point and t = 1 the end. A t above 1 would
            // extrapolate past the end, but that frame instead takes the segment-change branch
            // below.
            double lat = t * endLatLng.getLatitude() + (1 - t)
                    * startLatLng.getLatitude();
            double lng = t * endLatLng.getLongitude() + (1 - t)
                    * startLatLng.getLongitude();
            GeoPoint newPosition = new GeoPoint(lat, lng);
            // Moving mode: if the previous frame was waiting, the info window is closed and the
            // icon reset once. Then the marker is moved and rotated toward the segment's end.
            if (notifyTheDataAndRenderer == false)
            {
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
                float offset = getTheBearing(startLatLng, endLatLng);
                trackingmarker.setPosition(newPosition);
                LogUtils.debug("Live Map Dashboard", "bearing 2 "+offset);
                trackingmarker.setRotation(-1f * offset);
                LogUtils.debug("Live Map Dashboard", "rotation 2 "+trackingmarker.getRotation());
            } else if (notifyTheDataAndRenderer == true) // show info window
                // marker.
            {
                // Refreshes the info window only on entering waiting mode or when the status
                // message has changed since it was last shown.
                if (hideInfoWindowMarker == false
                        || (messageShowBuffer != null && !messageShowBuffer.equals(trackingmarker.getSnippet()))) {
                    synchronized (messageShowBuffer) {
                        // An empty message is replaced with a default waiting text, so the snippet
                        // is never blank.
                        if (messageShowBuffer != null && messageShowBuffer.length() == 0) {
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
                    trackingmarker.setTitle(myvehicleInfo.getVehicleName());
                    trackingmarker.setSnippet(messageShowBuffer);
                }
                // Marks that the waiting window is set up, so the next moving frame restores the
                // plain marker.
                hideInfoWindowMarker = true;
            }
            // Trail drawing happens only while moving with the polyline enabled. Each frame draws
            // from the previous frame's position to the new one.
            if (notifyTheDataAndRenderer == false && showPolyline == true) {
                // The first frame of a segment starts its trail at the segment's start point. The
                // segment-change branch resets oldPosition to null for this.
                if (oldPosition == null) {
                    oldPosition = fetchStartLatLngfromQueue();
                    LogUtils.debug(TAG, "Old Pos 1 >> " + oldPosition + " Size of consumer > " + consumerQueue.size());
                }
                float bearing = getTheBearing(oldPosition, newPosition);
                updatePolyLine(oldPosition, newPosition, bearing);
                // The camera follows one frame behind the marker, centring on the previous
                // position.
                mapController.animateTo(oldPosition);
                oldPosition = newPosition;
                LogUtils.debug(TAG, "Old position >> " + oldPosition);
            }
            // About 60 frames a second while the segment is in progress.
            if (t < 1.0) {
                mLiveRendererHandler.postDelayed(this, 16);
            } else {
                // A new segment starts whenever a node is queued, so take() below returns at once
                // instead of blocking the UI thread.
                if (consumerQueue.size() > 0) {
                    currentIndex++;
                    notifyTheDataAndRenderer = false;
                    LogUtils.debug(TAG, "Data Rendering Change Camera");
                    LiveMapDataNode secondNodeInQueue = null;
                    LiveMapDataNode secondNode = getTheSecondLiveMapNode();
                    try {
                        secondNodeInQueue = consumerQueue.take();
                        LogUtils.debug(TAG, "head changed" + secondNodeInQueue.getCoordinates().getPosition().getLatitude());
                        oldPosition = null;
                        polyline.getPoints().clear();
                        polyline=new Polyline();
                        LogUtils.debug(TAG, "Point size >> " + polyline.getPoints().size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                    // The new segment runs from the previous end to the newly taken node, so each
                    // node becomes the start of the next segment.
                    endLatLng = secondNodeInQueue.getCoordinates().getPosition(); // Service chaining.
                    startLatLng = fetchEndLatLngfromQueue();
                    predecessorLatLng = endLatLng;
                    successorLatLng = startLatLng;
                    start = SystemClock.uptimeMillis();
                    GeoPoint successorLatLng = fetchStartLatLngfromQueue();
                    GeoPoint predecessorLatLng = fetchEndLatLngfromQueue();
                    setTheFirstLiveNode(secondNode);
                    setTheSecondLiveNode(secondNodeInQueue);
                    // This marker sits at the new end point. It is added to markerList only, so
                    // clearMarkers will try to remove it later.
                    Marker marker = new Marker(mapView);
                    marker.setPosition(predecessorLatLng);
                    marker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));
                    marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });
                    markerList.add(marker);
                    start = SystemClock.uptimeMillis();

                    // The chart and gauge advance once per node reached, with the speed that ends
                    // the new segment.
                    addEntry(secondNodeInQueue.getTheSpeed(),secondNodeInQueue.getPoint());
                    chart.animate();
                    // Speed bands: below 40 uses the slow duration, 40 to 65 the normal one and
                    // above 65 the fast one. Example: 70 gives mode 2, so the segment takes 8500
                    // ms. The mode is set after posting, but the posted frame runs later on this
                    // thread and sees the new value.
                    if (secondNodeInQueue.getTheSpeed() < 40)
                    {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    } else if (secondNodeInQueue.getTheSpeed() >= 40 && secondNodeInQueue.getTheSpeed() <= 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 1;
                    } else if (secondNodeInQueue.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 2;
                    } else {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }
                } else {
                    // elapsed counts from the last segment's start. Example: if no node arrives
                    // for 600000 ms (10 × 60 × 1000), rendering stops.
                    if (elapsed >= 10 * 60 * 1000) {
                        stopLiveRendering();
                    } else {
                        // Waiting mode: frames keep running every 16 ms so the next queued node is
                        // picked up as soon as a fetch adds it.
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
     * Builds spinner rows from the given vehicles, with a "select vehicle" placeholder first,
     * installs a theme-matched adapter and selects the placeholder. Row i (i ≥ 1) is vehicle i −
     * 1, so list and spinner positions line up. A null list gives an empty list with no
     * placeholder.
     */
    public List<OdoSpinner> setOdoSpinner(List<VehicleInfo> vehicleinfo, Spinner spinnerOdo)
    {
        List<OdoSpinner> name_list = new ArrayList<>();

        if (vehicleinfo != null)
        {
            // Runs size + 1 times: one pass for the placeholder and one per vehicle.
            for (int i = 0; i < vehicleinfo.size() + 1; i++)
            {

                if (i == 0)
                {
                    OdoSpinner before = new OdoSpinner();
                    before.setVehicleName("select vehicle");
                    before.setImei("");
                    before.setVehicleID("");
                    before.setColor("white");
                    name_list.add(before);
                } else
                {

                    OdoSpinner odovalue = new OdoSpinner();
                    odovalue.setVehicleName(vehicleinfo.get(i - 1).getVehicleName());
                    odovalue.setImei(vehicleinfo.get(i - 1).getImei());
                    odovalue.setVehicleID(vehicleinfo.get(i - 1).getVehicleWebID());
                    // Green for moving vehicles, otherwise red when getNoDate() is 1, otherwise
                    // yellow. Example: moving 0 and noDate 1 gives "red".
                    odovalue.setColor((vehicleinfo.get(i - 1).getMoving() == 1) ? "green" : (vehicleinfo.get(i-1).getNoDate()==1) ? "red" : "yellow");
                    name_list.add(odovalue);
                }
            }
        }
        LogUtils.debug("DashboardHandler", "name_list " + name_list.size());
        OdoSpinnerAdapter odoadapter;
        // Theme 0 uses the dark spinner layouts and any other value the light ones.
        if(AxesTrackApplication.getThemenew(context)==0) {
            odoadapter = new OdoSpinnerAdapter(context, R.layout.spinner_live_map, name_list);
            odoadapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item);
        }else {
            odoadapter = new OdoSpinnerAdapter(context, R.layout.spinner_live_map_light, name_list);
            odoadapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item_light);
        }
        spinnerOdo.setAdapter(odoadapter);
        // Starts on the placeholder, so no fetch starts until the user picks a vehicle.
        spinnerOdo.setSelection(0);
        return name_list;
    }
    /**
     * Handles spinner choices. Each selection tears down the previous vehicle's tracking, and a
     * real vehicle starts periodic fetching.
     */
    public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        /**
         * Records the chosen row and runs clearData before GetCoordinates. clearData sets
         * firstTime to true and cancels the old timer, then GetCoordinates clears firstTime and
         * starts a new timer, so the first fetch shows its dialog and only one timer runs.
         */
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            vehName = spinner_odo_list.get(position).getVehicleName();
            spinnerSelectedPosition = position;
            clearData();
            LogUtils.debug("Position ", "Pos ? " + position);
            if (position == 0) {
            } else {
                GetCoordinates();
            }
        }

        /**
         * Returns false so the spinner still handles the touch and opens its dropdown.
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return false;
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    }
    /**
     * Chart selection callback required by the listener interface. Selecting a point has no
     * effect.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }
    /**
     * Moving the spinner back to the placeholder stops tracking through onItemSelected when the
     * selection actually changes, before onStop also runs clearData.
     */
    @Override
    public void onPause() {
        super.onPause();
        spinnerodo.setSelection(0);
    }
    @Override
    public void onNothingSelected() {

    }
}
