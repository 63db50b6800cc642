/*
 * Shows live tracking of one moving vehicle on an osmdroid map, with its speeds plotted on an
 * MPAndroidChart line chart. Vehicles whose moving flag is 1 fill a spinner with a placeholder at
 * index 0, and a searchable dialog replaces the spinner's own dropdown. Picking a vehicle tears
 * down the previous session and calls GetCoordinatesSocket. When Home.chosen is 0, it polls a
 * server every 60 seconds with LiveMapDataFetching, which queues one marker node per point;
 * otherwise it hands off to LiveMapModelSocketOsm and UUIDService. Once two nodes are queued, the
 * fragment clicks its own live button, and LiveMapProgressRendering re-posts itself every 16 ms on
 * the main thread to slide a tracking marker between queued points. clearData and
 * ReleaseAllResources reset the shared flags, the timer, the queues, the markers and the chart.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.OdoSpinnerAdapter;
import com.talvenix.axestrack.Adapter.VehicleNameAndStatusAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModelSocketOsm;
import com.talvenix.axestrack.Common.OdoSpinner;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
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

public class LiveMapFragmentDashboardNew extends Fragment implements View.OnClickListener, OnChartValueSelectedListener, Serializable {

    private Context context;
    private TextView tvSelectVehicle;
    private TextView tvLive;
    private Spinner spinnerodo;
    private LinearLayout livemapslayout;
    private TextView current_head;
    private MapView mapView;
    private LiveMapFragmentDashboardNew liveMapFragmentDashboardNew;
    private VehicleInfo myvehicleInfo;
    private MapController mapController;
    static final int MIN_DISTANCE = 10;
    private String vehName = "";
    /**
     * Set false by GetCoordinatesSocket and true by the first poll response or a reset, so only
     * the first response after a start dismisses the progress dialog.
     */
    private boolean firstTime;
    private List<OdoSpinner> spinner_odo_list;
    /**
     * Active renderer; created by startmap and killed by clearData.
     */
    private LiveMapProgressRendering liveRender = null;
    /**
     * Created with the fragment on the main thread, so every render frame posted through it runs
     * on the UI thread; ReleaseAllResources and Kill remove pending frames from it.
     */
    private final Handler mLiveRendererHandler = new Handler();
    /**
     * Shared between producer and consumer. pinTheCoordinatedOnMap puts nodes in after each poll,
     * and LiveMapProgressRendering takes them out. A new instance is made on each start of
     * polling.
     */
    private LinkedBlockingQueue<LiveMapDataNode> coordProducerConsumerQueue;
    private Timer _t_ForServerSyncForLiveNodes;
    /**
     * Timestamp of the last pinned point, sent as dttime on the next poll. ReleaseAllResources
     * sets it back to null, so the next request sends EMPTY.
     */
    private String lastDateTime = null;
    private boolean firsttime;
    private BlockingQueue<LiveMapDataNode> prodQueue = new LinkedBlockingDeque<>();
    private LiveMapDataFetching liveData;
    /**
     * Markers that clearMarkers removes from the map overlays on teardown.
     */
    private List<Marker> markerList = new ArrayList<>();
    /**
     * Static, so a later newInstance call replaces the list for every instance of the fragment.
     */
    private static ArrayList<VehicleInfo> vehiclelist;
    private static DashboardActivity dashboardActivity;
    /**
     * Index into spinner_odo_list. 0 is the placeholder, so the matching green_list index is this
     * value minus one.
     */
    private int spinnerSelectedPosition = 0;
    /**
     * Status text that the renderer shows as the tracking marker's snippet while it waits.
     * startmap checks it for the exact value Not Moving!.
     */
    private String messageShowBuffer = "";
    Dialog dialog;
    private Circle lastUserCircle;
    private View view;
    private RecyclerView recyclerView;
    private VehicleNameAndStatusAdapter vehicleNameAndStatusAdapter;
    ProgressDialog progressDialog;
    private TextView connection_status;
    private TextView points_in_queue;
    private FrameLayout mapViewLayout;
    private int firstTimeSpeeddata = 0;
    /**
     * True while the renderer has no next leg, whether it was killed or is waiting; run() then
     * shows the yellow waiting marker instead of moving.
     */
    private boolean notifyTheDataAndRenderer = false;
    private List<GeoPoint> points = new ArrayList<>();
    /**
     * Set once the first two nodes have auto-started rendering, so later points do not click the
     * live button again; cleared on every stop or new selection.
     */
    private boolean rendering = false;
    private ImageView touch_image;
    private float x1, x2;
    private CardView maincard;
    private TextView idle_since;
    private SharedPreferences settings;
    /**
     * Stops a burst of touch events on the spinner from opening several dialogs; the dialog's
     * dismiss listener resets it to 0.
     */
    private int vehicleDialogOpen = 0;
    private FrameLayout beta_layout;
    private LinearLayout log_layout;
    private ValueAnimator lastPulseAnimator;
    private LineChart chart;
    private long pulseDuration = 1000;
    private TextView not_moving;
    private ImageView map_image;
    /**
     * Set true by the No answer of the stop dialog so that the spinner's revert selection is
     * ignored by onItemSelected; the next spinner touch sets it false again.
     */
    private boolean goingOnce = false;
    /**
     * Vehicles whose moving flag is 1. It feeds the spinner, the search dialog and the lookup of
     * the selected vehicle.
     */
    ArrayList<VehicleInfo> green_list;

    /**
     * Static flag telling whether mapView is attached to mapViewLayout. createMapFirst builds a
     * new MapView only while it is false, and onPause clears it after detaching the view.
     */
    public static boolean mapAdded;
    public static LiveMapModelSocketOsm modelSocket;

    /**
     * Keeps the list and activity in static fields rather than in fragment arguments, so they are
     * shared by every instance.
     */
    public static LiveMapFragmentDashboardNew newInstance(DashboardActivity activity, ArrayList<VehicleInfo> vehiclelist) {
        LiveMapFragmentDashboardNew liveMapFragmentDashboardNew = new LiveMapFragmentDashboardNew();
        LiveMapFragmentDashboardNew.vehiclelist = vehiclelist;
        dashboardActivity = activity;
        return liveMapFragmentDashboardNew;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme value 0 selects the dark layout; any other value selects the light one.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            view = inflater.inflate(R.layout.live_map_dashboard_fragment_dark, container, false);
        } else {
            view = inflater.inflate(R.layout.live_map_dashboard_fragment_light, container, false);
        }
        // context must be set before getIds, because getIds builds the ProgressDialog from it.
        // Views must be found before listeners and initial data are wired to them.
        liveMapFragmentDashboardNew = this;
        context = getActivity();
        firsttime = false;
        getIds(view);
        handleListeners();
        initializations();
        return view;
    }

    private void handleListeners() {
        tvSelectVehicle.setOnClickListener(this);
        tvLive.setOnClickListener(this);
    }

    /**
     * Builds the green list, then the spinner, from the static vehicle list, and prepares an empty
     * chart.
     */
    private void initializations() {
        green_list = new ArrayList<>();
        green_list = getGreenList(vehiclelist);
        tvLive.setText("Stop");
        // With green_list as input, every real spinner entry gets the green colour from
        // setOdoSpinner.
        spinner_odo_list = setOdoSpinner(green_list, spinnerodo);
        SpinnerInteractionListener spinnerInteractionListener = new SpinnerInteractionListener();
        // The touch listener returns true, so the spinner's own dropdown never opens and the
        // vehicle dialog is shown in its place; a selection still arrives through onItemSelected.
        spinnerodo.setOnTouchListener(spinnerInteractionListener);
        spinnerodo.setOnItemSelectedListener(spinnerInteractionListener);
        settings = Utility.GetSharedPreferences(context);
        // Records the x position of touch down and touch up on the image; returning true makes the
        // image consume every touch.
        touch_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = motionEvent.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = motionEvent.getX();
                        float deltaX = x2 - x1;
                        break;
                }
                return true;
            }
        });
        setChartData();
    }

    /**
     * Keeps vehicles whose getMoving() is 1, in input order. For example, A (1), B (0), C (1)
     * gives [A, C]. A null list gives an empty list.
     */
    private ArrayList<VehicleInfo> getGreenList(List<VehicleInfo> vehiclelist) {
        ArrayList<VehicleInfo> list = new ArrayList<VehicleInfo>();
        if (vehiclelist != null) {
            for (int k = 0; k < vehiclelist.size(); k++) {
                VehicleInfo item = vehiclelist.get(k);
                if (item.getMoving() == 1)
                    list.add(item);
            }
        }
        return list;
    }

    private void getIds(View view) {
        mapViewLayout = (FrameLayout) view.findViewById(R.id.mapViewLayout);
        map_image = (ImageView) view.findViewById(R.id.map_image);
        progressDialog = new ProgressDialog(context);
        maincard = view.findViewById(R.id.maincard);
        touch_image = view.findViewById(R.id.touchimage);
        beta_layout = (FrameLayout) view.findViewById(R.id.beta_layout);
        log_layout = (LinearLayout) view.findViewById(R.id.log_layout);
        connection_status = (TextView) view.findViewById(R.id.connection_status);
        points_in_queue = (TextView) view.findViewById(R.id.points_in_queue);
        current_head = (TextView) view.findViewById(R.id.current_head);
        idle_since = (TextView) view.findViewById(R.id.idle_since);
        tvSelectVehicle = (TextView) view.findViewById(R.id.tv_select_vihicle);
        tvLive = (TextView) view.findViewById(R.id.tv_live);
        spinnerodo = (Spinner) view.findViewById(R.id.spinnerodo);
        chart = (LineChart) view.findViewById(R.id.chart1);
        not_moving = (TextView) view.findViewById(R.id.not_moving);
        not_moving.setVisibility(View.GONE);
        tvLive.setEnabled(true);
        chart.setVisibility(View.VISIBLE);
    }

    /**
     * Builds data.size() + 1 entries with a placeholder at 0, so data index k - 1 appears at
     * spinner position k. Two vehicles give three entries, and position 2 maps to data index 1. A
     * null data list leaves the spinner with no entries. The spinner is always reset to position
     * 0.
     */
    public List<OdoSpinner> setOdoSpinner(List<VehicleInfo> data, Spinner spinnerodo1) {
        List<OdoSpinner> spinnerlist;
        spinnerlist = new ArrayList<>();
        OdoSpinner spinnerendata;
        if (data != null) {
            for (int k = 0; k < data.size() + 1; k++) {
                if (k == 0) {
                    spinnerendata = new OdoSpinner();                            //for first index
                    spinnerendata.setVehicleName("select vehicle");
                    spinnerendata.setImei("");
                    spinnerendata.setVehicleID("");
                    spinnerendata.setColor("white");
                    spinnerlist.add(spinnerendata);
                } else {
                    spinnerendata = new OdoSpinner();
                    spinnerendata.setVehicleName(data.get(k - 1).getVehicleName());
                    spinnerendata.setImei(data.get(k - 1).getImei());
                    spinnerendata.setVehicleID(data.get(k - 1).getVehicleWebID());
                    // Colour rule: moving flag 1 gives green; otherwise a noDate flag of 1 gives
                    // red; anything else gives yellow.
                    spinnerendata.setColor(data.get(k - 1).getMoving() == 1 ? "green" : data.get(k - 1).getNoDate() == 1 ? "red" : "yellow");
                    spinnerlist.add(spinnerendata);
                }
            }
        }
        OdoSpinnerAdapter customAdapter;
        if (AxesTrackApplication.getThemenew(context) == 0) {
            customAdapter = new OdoSpinnerAdapter(context, R.layout.spinner_live_map, spinnerlist);
            customAdapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item);
        } else {
            customAdapter = new OdoSpinnerAdapter(context, R.layout.spinner_live_map_light, spinnerlist);
            customAdapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item_light);
        }
        spinnerodo1.setAdapter(customAdapter);
        spinnerodo1.setSelection(0);
        return spinnerlist;
    }

    /**
     * Resets the chart to an empty LineData. Called at start-up and again from
     * ReleaseAllResources, so replacing the data object is what clears earlier speeds. The data
     * set itself is made lazily by addEntry.
     */
    public void setChartData() {
        chart.setOnChartValueSelectedListener(this);
        // enable description text
        chart.getDescription().setEnabled(true);
        Description description = new Description();
        description.setText("Speed");
        chart.setDescription(description);
        // enable touch gestures
        chart.setTouchEnabled(true);
        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);
        chart.setDrawGridBackground(false);
        // if disabled, scaling can be done on x- and y-axis separately
        chart.setPinchZoom(true);
        // set an alternative background color
        if (AxesTrackApplication.getThemenew(context) == 1) {
            chart.setBackgroundColor(Color.parseColor("#ffffff"));
            description.setTextColor(Color.parseColor("#292A35"));
        } else {
            chart.setBackgroundColor(Color.parseColor("#292A35"));
            description.setTextColor(Color.parseColor("#ffffff"));
        }
        // add an empty data object
        LineData data = new LineData();
        if (AxesTrackApplication.getThemenew(context) == 0)
            data.setValueTextColor(Color.WHITE);
        else
            data.setValueTextColor(Color.BLACK);
        // add empty data
        chart.setData(data);
        // get the legend (only possible after setting data)
        Legend l = chart.getLegend();
        // modify the legend ...
        l.setForm(Legend.LegendForm.LINE);

        XAxis xl = chart.getXAxis();
        // The x-axis text is white in both themes; addEntry later turns its labels off.
        xl.setTextColor(Color.WHITE);
        xl.setDrawGridLines(false);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis is fixed at 0 to 90 instead of scaling to the data, and the right axis is
        // turned off below.
        leftAxis.setAxisMaximum(90f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        if (AxesTrackApplication.getThemenew(context) == 1) {
            leftAxis.setTextColor(Color.parseColor("#000000"));
        } else {
            leftAxis.setTextColor(Color.parseColor("#ffffff"));
        }

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Kill must run before ReleaseAllResources so the renderer's marker and queue go before the
     * shared state is reset; goingOnce is cleared so the next selection is handled normally.
     */
    private void clearData() {
        not_moving.setVisibility(View.GONE);
        if (liveRender != null)
            liveRender.Kill();
        ReleaseAllResources();
        goingOnce = false;
    }

    /**
     * Stops polling, empties both queues, cancels the latest fetch task and removes pending frames
     * and markers. It also resets lastDateTime, the moving flag and the chart, and drops the
     * keep-screen-on flag that createMap set.
     */
    protected void ReleaseAllResources() {
        if (_t_ForServerSyncForLiveNodes != null) {
            // cancel stops future timer runs; purge then drops the cancelled task from the timer's
            // queue.
            _t_ForServerSyncForLiveNodes.cancel();
            _t_ForServerSyncForLiveNodes.purge();
        }
        if (coordProducerConsumerQueue != null) {
            coordProducerConsumerQueue.clear();
        }
        if (prodQueue != null) {
            prodQueue.clear();
        }
        lastDateTime = null;
        DashboardActivity.moving = false;
        if (mLiveRendererHandler != null)
            mLiveRendererHandler.removeCallbacks(liveRender);
        if (liveData != null)
            liveData.cancel(true);
        if (markerList != null)
            clearMarkers(markerList);
        firstTime = true;
        // setChartData below swaps in an empty LineData, which is what removes plotted speeds.
        chart.removeAllViews();
        setChartData();
        if (getActivity() != null) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // In polling mode every overlay is removed, not only the tracked markers.
        if (Home.chosen == 0) {
            if (mapView != null) {
                mapView.getOverlays().clear();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If a new session has set moving within the two seconds, the zoom-out is
                        // skipped so the new view is not pulled back to zoom 4.
                        if (mapController != null && !DashboardActivity.moving) {
                            mapController.setZoom(4);
                            mapView.invalidate();
                        }
                        chart.setVisibility(View.VISIBLE);
                    }
                }, 2000);
            }
        }
    }

    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    /**
     * Removes only the listed markers from the map overlays; the list itself is left as is, and
     * nothing happens before a map exists.
     */
    public void clearMarkers(List<Marker> markerList) {
        if (mapView != null) {
            mapView.getOverlays().removeAll(markerList);
        }
    }

    /**
     * Builds a MapView with the MAPNIK tile source and zoom and multi-touch controls, but does not
     * attach it; createMap adds it to the layout. Until createMap sets mapAdded, every call
     * replaces mapView with a new instance.
     */
    private void createMapFirst() {
        if (!mapAdded) {
            mapView = new MapView(getActivity());
            mapView.setTileSource(TileSourceFactory.MAPNIK);
            MapView.LayoutParams layoutParams = new MapView.LayoutParams(
                    MapView.LayoutParams.MATCH_PARENT,
                    MapView.LayoutParams.MATCH_PARENT,
                    null, 0, 0, 0);
            mapView.setBuiltInZoomControls(true);
            mapView.setMultiTouchControls(true);
            mapView.invalidate();
        }
    }

    /**
     * Cubic bezier line with values hidden. The holo-blue colour is overwritten by the orange set
     * in either theme branch, so the line and circles are always orange.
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
        if (AxesTrackApplication.getThemenew(context) == 1) {
            set.setColor(Color.parseColor("#EF7335"));
            set.setCircleColor(Color.parseColor("#EF7335"));
            set.setValueTextColor(Color.parseColor("#ffffff"));
        } else {
            set.setColor(Color.parseColor("#EF7335"));
            set.setCircleColor(Color.parseColor("#EF7335"));
            set.setValueTextColor(Color.parseColor("#000000"));
        }
        set.setDrawValues(false);
        return set;
    }

    /**
     * Appends one speed to data set 0, creating the set on first use. The x value is the current
     * entry count, so after three speeds a fourth speed of 42 goes to (3, 42). The view keeps at
     * most five x units visible and scrolls to the newest entry. If the chart has no data object,
     * the call only logs.
     */
    public void addEntry(int valueVel) {
        LineData data = chart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);
            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), valueVel), 0);
            data.notifyDataChanged();
            // let the chart know it's data has changed
            chart.notifyDataSetChanged();
            // limit the number of visible entries
            chart.setVisibleXRangeMaximum(5);
            chart.getXAxis().setDrawLabels(false);
            chart.getXAxis().setLabelRotationAngle(90);
            chart.getXAxis().setAvoidFirstLastClipping(true);
            Legend l = chart.getLegend();
            l.setEnabled(false);
            chart.animate();
            // move to the latest entry
            chart.moveViewToX(data.getEntryCount());
        } else {
            LogUtils.debug("Live Map ", "Chart Data Null");
        }
    }

    /**
     * Touch and selection handling for the vehicle spinner. The dialog's vehicle click calls
     * setSelection, which then comes back here through onItemSelected.
     */
    public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // A fresh touch ends any pending ignore of a revert selection.
            goingOnce = false;
            if (vehicleDialogOpen == 0) {
                vehicleDialogOpen++;
                showVehicleDialog(green_list);
            }
            return true;
        }

        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
            // While tracking is active, any selection that is not the revert from No first asks
            // for confirmation. When goingOnce is true the callback does nothing.
            if (DashboardActivity.moving && !goingOnce) {
                showStopDialogSelected(context, null, position);
            } else {
                if (!goingOnce) {
                    vehName = spinner_odo_list.get(position).getVehicleName();
                    spinnerSelectedPosition = position;
                    // The text is set to live so that the later automatic performClick on tvLive
                    // starts rendering; the button stays hidden until createMap shows it.
                    tvLive.setText("live");
                    tvLive.setVisibility(View.GONE);
                    rendering = false;
                    clearData();
                    // A socket session is released only when UUIDService.client1 exists and is
                    // open, and onUserClosed is then set.
                    if (UUIDService.client1 != null) {
                        if (UUIDService.client1.isOpen()) {
                            if (modelSocket != null) {
                                modelSocket.ReleaseAllResources(true);
                                LiveMapModelSocketOsm.onUserClosed = true;
                            }
                        }
                    }
                    // Position 0 is the placeholder, so choosing it only clears. For a real
                    // vehicle, GetCoordinatesSocket is posted to run 200 ms later and builds its
                    // own progress dialog.
                    if (position != 0) {
                        progressDialog.setIndeterminate(true);
                        progressDialog.setCancelable(false);
                        progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                GetCoordinatesSocket();
                            }
                        }, 200);
                    }
                }
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    }

    /**
     * Confirmation shown when the selection changes during tracking. Yes behaves like an
     * unconfirmed selection but also clears the moving flag and waits 100 ms. No restores the
     * previous position with goingOnce set, so the echoed selection is ignored.
     */
    public void showStopDialogSelected(Context context, ViewPager viewpager_animation, final int position) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to stop the Live Map Tracking for " + vehName + " !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The name and position come from the requested position, so the message above
                // still shows the old vehicle while these switch to the new one.
                vehName = spinner_odo_list.get(position).getVehicleName();
                spinnerSelectedPosition = position;
                DashboardActivity.moving = false;
                goingOnce = false;
                tvLive.setText("live");
                tvLive.setVisibility(View.GONE);
                rendering = false;
                clearData();
                if (UUIDService.client1 != null) {
                    if (UUIDService.client1.isOpen()) {
                        if (modelSocket != null) {
                            modelSocket.ReleaseAllResources(true);
                            LiveMapModelSocketOsm.onUserClosed = true;
                        }
                    }
                }
                if (position != 0) {
                    progressDialog.setIndeterminate(true);
                    progressDialog.setCancelable(false);
                    progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            GetCoordinatesSocket();
                        }
                    }, 100);
                }
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                goingOnce = true;
                spinnerodo.setSelection(spinnerSelectedPosition);
                if (viewpager_animation != null)
                    viewpager_animation.setCurrentItem(2, true);
            }
        });

        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Needs mapView, which pinTheCoordinatedOnMap creates through createMapFirst. The view is
     * attached and given its first center and zoom only once per mapAdded cycle. The moving flag
     * is set even when there is no map.
     */
    private void createMap() {
        if (mapView != null) {
            map_image.setVisibility(View.GONE);
            tvLive.setVisibility(View.VISIBLE);
            if (getActivity() != null) {
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
            if (!mapAdded) {
                // Sets the HTTP user agent that osmdroid sends with tile requests; it is set
                // before the map is attached and starts loading tiles.
                Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
                mapAdded = true;
                mapViewLayout.addView(mapView, 0);
                mapController = new MapController(mapView);
                mapController.setCenter(new GeoPoint(20.593, 78.962));
                mapController.setZoom(16);
            }
        }
        DashboardActivity.moving = true;
    }

    /**
     * Stops tracking after confirmation and then asks the dashboard activity to open a screen with
     * the given extras. The moving flag is cleared before setSelection(0), so the resulting
     * selection callback does not ask a second time.
     */
    public void showStopDialog(Context context, final String extra_key, final String extra_value, final Boolean back, final String columnname, final String columnvalue) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to stop the Live Map Tracking for " + vehName + " !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DashboardActivity.moving = false;
                rendering = false;
                tvLive.setVisibility(View.GONE);
                spinnerodo.setSelection(0);
                clearData();
                goingOnce = false;
                LiveMapModelSocketOsm.onUserClosed = true;
                if (modelSocket != null)
                    modelSocket.ReleaseAllResources(true);
                dashboardActivity.startActivity(extra_key, extra_value, back, columnname, columnvalue);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        builder.setCancelable(true);
        builder.show();
    }

    /**
     * Stop confirmation used by the live button, which passes a null pager. With a pager, Yes
     * moves it to page 1 and No to page 2; with null, No does nothing.
     */
    public void showStopDialogNew(Context context, final ViewPager viewpager_animation, float v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("Do you want to stop the Live Map Tracking for " + vehName + " !");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                DashboardActivity.moving = false;
                rendering = false;
                tvLive.setVisibility(View.GONE);
                spinnerodo.setSelection(0);
                clearData();
                goingOnce = false;
                LiveMapModelSocketOsm.onUserClosed = true;
                if (modelSocket != null)
                    modelSocket.ReleaseAllResources(true);
                if (viewpager_animation != null)
                    viewpager_animation.setCurrentItem(1, true);
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (viewpager_animation != null)
                    viewpager_animation.setCurrentItem(2, true);
            }
        });

        builder.setCancelable(true);
        builder.show();
    }

    /**
     * One poll of the server. The background step POSTs the IMEI and last timestamp and returns
     * the body or a sentinel string. onPostExecute, on the main thread, parses the points and
     * queues them through pinTheCoordinatedOnMap.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue) {
            this.producerQueue = producerQueue;
        }

        @Override
        protected String doInBackground(String... strings) {
            InputStream is;
            BufferedReader vBufReader;
            StringBuilder builder = new StringBuilder();
            // Measured before the request but only used to choose a sentinel when the task was
            // already cancelled.
            boolean connectivityFast =
                    checkTheInternetSpeed(getActivity());
            if (!isCancelled()) {
                try {
                    Log.d("", "Data Fetching Sent Request");
                    URL url = new URL("https://tracking.example/api/mobilelivetrack/");
                    HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                    // Both connect and read time out after 120 seconds.
                    urlConnection.setConnectTimeout(120000);
                    urlConnection.setReadTimeout(120000);
                    urlConnection.setDoOutput(true);
                    urlConnection.setDoInput(true);
                    urlConnection.setRequestMethod("POST");
                    urlConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    urlConnection.setUseCaches(false);
                    urlConnection.connect();
                    DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());
                    if (lastDateTime == null) {
                        lastDateTime = "EMPTY";
                    }
                    Log.d("", "LastDateTime:" + lastDateTime);
                    // Form body with the selected entry's IMEI and the last pinned timestamp; both
                    // values are URL-encoded as UTF-8.
                    String postData = "imei="
                            + URLEncoder.encode(spinner_odo_list.get(spinnerSelectedPosition).getImei(), "UTF-8")
                            + "&dttime="
                            + URLEncoder.encode(lastDateTime, "UTF-8");
                    LogUtils.debug("LiveMap", "postData > " + postData);
                    wr.writeBytes(postData);
                    wr.flush();
                    wr.close();
                    is = urlConnection.getInputStream();
                    String vLine;
                    vBufReader = new BufferedReader(new InputStreamReader(is));
                    while ((vLine = vBufReader.readLine()) != null) {
                        builder.append(vLine);
                    }
                    try {
                        vBufReader.close();
                    } catch (IOException ioException) {
                        builder.append("Hell Slow");
                        ioException.printStackTrace();
                    }
                } catch (Exception e) {
                    builder.append("Hell Slow");
                    e.printStackTrace();
                }
            } else {
                if (!Utility.isConnectedToInternet(getActivity())) {
                    builder.append("Hell NoCoverage");
                } else if (!connectivityFast) {
                    builder.append("Hell Slow");
                } else if (isCancelled()) {
                    builder.append("Task Cancelled");
                }
            }
            return builder.toString();
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(String response) {
            try {
                // Only the first response after GetCoordinatesSocket closes the dialog; every
                // later response finds firstTime already true.
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            firstTime = true;
            // Sentinels are matched ignoring case. Each one sets the buffered status message and
            // shows the same text as a long toast.
            if (response.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(getActivity(), "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (response.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(getActivity(), "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else {
                try {
                    // Expects a JSON array of objects with lat, lng, dttime and speed fields; an
                    // empty array marks the vehicle as Not Moving!.
                    JSONArray jArr = new JSONArray(response);
                    synchronized (messageShowBuffer) {
                        if (jArr.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            Log.d("", "Data Storing PostExecute Not Moving");
                        }
                    }

                    // Spinner position 3 maps to green_list index 2, because the spinner's index 0
                    // is the placeholder.
                    AxesTrackApplication.setVehicleInfo(green_list.get(spinnerSelectedPosition - 1));
                    myvehicleInfo = AxesTrackApplication.getVehicleInfo();
                    // Before tracking starts, fewer than two points mean the vehicle is treated as
                    // not moving: the spinner is reset and clearData stops polling. Once tracking
                    // is active, any count is accepted, and an empty array pins nothing. For
                    // example, a first reply with one point stops; one with five points pins all
                    // five.
                    if (jArr.length() < 2 && !DashboardActivity.moving) {
                        Toast.makeText(context, "Vehicle Not Moving ", Toast.LENGTH_SHORT).show();
                        spinnerodo.setSelection(0);
                        not_moving.setVisibility(View.VISIBLE);
                        not_moving.setText("Vehicle " + myvehicleInfo.getVehicleName() + " is not moving");
                        clearData();
                    } else {
                        not_moving.setVisibility(View.GONE);
                        // Code to Fill List of Coordinates
                        String timestamp;
                        // Points are pinned in array order, and lastDateTime ends at the last
                        // element's dttime. A missing field throws, which ends the loop, but
                        // points already pinned stay queued.
                        for (int j = 0; j < jArr.length(); j++) {
                            JSONObject jobj = jArr.getJSONObject(j);
                            double lat = jobj.getDouble("lat");
                            double lng = jobj.getDouble("lng");
                            timestamp = jobj.getString("dttime");
                            int speedvalue = jobj.getInt("speed");
                            final GeoPoint point = new GeoPoint(lat, lng);
                            Log.d("", "Data Stored");
                            pinTheCoordinatedOnMap(point, timestamp, speedvalue);
                            lastDateTime = timestamp;
                        }
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            super.onPostExecute(response);
        }

        /**
         * Makes sure a MapView exists, wraps the point in a marker and stores it with its time and
         * speed in a node. The marker is not added to the map here; the renderer reads its
         * position.
         */
        public void pinTheCoordinatedOnMap(GeoPoint point, String time, int speedvalue) {
            createMapFirst();

            if (firstTimeSpeeddata == 0) {
                firstTimeSpeeddata = 1;
            }

            ObjectAnimator animation = ObjectAnimator.ofInt(Integer.valueOf(speedvalue), "progress", speedvalue);
            animation.setDuration(500); // 0.5 second
            animation.setInterpolator(new DecelerateInterpolator());
            animation.start();
            Marker vMarker = null;
            try {
                vMarker = new Marker(mapView);
                vMarker.setPosition(new GeoPoint(point.getLatitude(), point.getLongitude()));
                vMarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));
                vMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            LiveMapDataNode node =
                    new LiveMapDataNode(vMarker, time, speedvalue);
            LiveMapDataNode node1 =
                    new LiveMapDataNode(vMarker, time, speedvalue);
            try {
                // The queue is an unbounded LinkedBlockingQueue, so put does not wait for space.
                producerQueue.put(node);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The second queued point starts rendering automatically. The rendering flag stops
            // later points from clicking again, and setting moving makes later spinner changes ask
            // for confirmation.
            if (producerQueue.size() >= 2 && !rendering) {
                rendering = true;
                DashboardActivity.moving = true;
                tvLive.performClick();
            }
        }
    }


    /**
     * Consumes queued nodes in pairs of legs. Each leg moves the tracking marker in a straight
     * line from startLatLng to endLatLng, over a time chosen from the speed of the node at the
     * leg's end. When a leg ends, the next node, if any, becomes the new end and the old end the
     * new start.
     */
    public class LiveMapProgressRendering implements Runnable {
        int currentIndex = 0;
        int zoom = 16;
        private Marker trackingmarker;
        private final Interpolator interpolator = new LinearInterpolator();
        /**
         * Start time of the current leg; run() measures progress and the idle timeout from it.
         */
        long start = SystemClock.uptimeMillis();
        /**
         * Marker position from the previous frame, so each frame draws one short path segment;
         * null at a leg start.
         */
        GeoPoint oldPosition = null;
        private GeoPoint startLatLng = null, endLatLng = null;
        private boolean showPolyline = false;
        /**
         * End of the current leg, returned by fetchEndLatLngfromQueue.
         */
        private GeoPoint predecessorLatLng = null;
        /**
         * Start of the current leg, returned by fetchStartLatLngfromQueue.
         */
        private GeoPoint successorLatLng = null;
        private LiveMapDataNode firstNode = null, secondNode = null;
        private Marker trackingMarkeryellow = null;
        private Polyline routePolyline = new Polyline();
        private String TAG = getClass().getSimpleName();

        private static final int ANIMATE_SPEEED_TURN = 5000;
        private static final int ANIMATE_SPEED_FAST = 8500;
        private static final int ANIMATE_SPEED_NORMAL = 15000;
        private static final int ANIMATE_SPEED_SLOW = 21000;
        //To track the animation speed
        private int nextRunSlowOrFast = 0;

        /**
         * True while the marker is in the yellow waiting display, so the normal icon is restored
         * on the first moving frame after it.
         */
        private boolean hideInfoWindowMarker = false;
        private final BlockingQueue<LiveMapDataNode> consumerQueue;

        private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> producerQueue) {
            this.consumerQueue = producerQueue;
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

        private GeoPoint fetchEndLatLngfromQueue() {
            return predecessorLatLng;
        }

        private GeoPoint fetchStartLatLngfromQueue() {
            return successorLatLng;
        }

        /**
         * Starts the leg clock and loads the leg ends. DoTheWarmUp calls it before the two nodes
         * are read, when the ends may still be null. setupMap calls it again after they are set,
         * and that second call gives run() its first real leg.
         */
        public void startOverAgain() {
            notifyTheDataAndRenderer = false;
            start = SystemClock.uptimeMillis();
            currentIndex = 0;
            endLatLng = fetchEndLatLngfromQueue();
            startLatLng = fetchStartLatLngfromQueue();
        }

        /**
         * Removes the tracking marker and pending frames, and marks the renderer as waiting.
         * Clearing consumerQueue empties the fragment's shared coordinate queue.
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
         * Requires two queued nodes, which startLiveRendering checks. The producer and the
         * renderer both run on the main thread, so the two nodes counted there are still present
         * when take is called. Both speeds go to the chart, and the first leg runs from the first
         * node to the second.
         */
        public void DoTheWarmUp(boolean showPolyLine) {
            startOverAgain();
            showPolyline = showPolyLine;
            LiveMapDataNode node1 = null;
            LiveMapDataNode node2 = null;
            LiveMapDataNode node = consumerQueue.peek();
            // peek leaves the head node in place; it is only used to center the map before the two
            // takes.
            mapController.setCenter(node.getCoordinates().getPosition());
            mapController.setZoom(16);
            try {
                node1 = consumerQueue.take();
                addEntry(node1.getTheSpeed());
                setTheFirstLiveNode(node1);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            try {
                node2 = consumerQueue.take();
                addEntry(node2.getTheSpeed());
                setTheSecondLiveNode(node2);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            GeoPoint startPosition = node1.getCoordinates().getPosition();
            GeoPoint newPosition = node2.getCoordinates().getPosition();
            if (showPolyLine) {
                points.add(startPosition);
            }
            predecessorLatLng = getTheSecondLiveMapNode().getCoordinates().getPosition();
            successorLatLng = getTheFirstLiveMapNode().getCoordinates().getPosition();
            float dmm = getTheBearing(startPosition, newPosition);
            setupMap(startPosition, newPosition, dmm);
        }

        /**
         * Creates the tracking marker at the leg start, turned by the bearing, and registers it
         * for removal. The first frame is posted through a new main-thread Handler; later frames
         * use mLiveRendererHandler.
         */
        private void setupMap(final GeoPoint start, final GeoPoint end, final float bearingVel) {
            mapController.setCenter(end);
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
            trackingmarker.setRotation(bearingVel * -1);
            markerList.add(trackingmarker);
            mapView.getOverlays().add(trackingmarker);
            mapView.invalidate();
            liveRender.startOverAgain();
            Handler mHandler = new Handler();
            mHandler.post(liveRender);
        }

        /**
         * Makes a two-point line of width 2.5 and recenters the map on its end. It also resets the
         * shared points list to hold only that end point.
         */
        private Polyline createThePolyLine(GeoPoint source, GeoPoint destination) {
            final ArrayList<GeoPoint> vGeoPoints = new ArrayList<>();
            vGeoPoints.add(source);
            vGeoPoints.add(destination);
            Polyline vPolyLine = new Polyline();
            vPolyLine.setPoints(vGeoPoints);
            vPolyLine.setWidth(2.5f);
            mapController.setCenter(destination);
            vGeoPoints.clear();
            points.clear();
            points.add(0, destination);
            return vPolyLine;
        }

        /**
         * Each call adds a new short segment overlay and earlier segments stay, so the trail on
         * the map is built from one segment per frame.
         */
        private void updatePolyLine(GeoPoint source, GeoPoint destination, float bearingVel) {
            routePolyline = createThePolyLine(source, destination);
            mapView.getOverlays().add(routePolyline);
            mapView.postInvalidate();
        }

        public void stopLiveRendering() {
            notifyTheDataAndRenderer = true;
            liveRender.Kill();
        }

        /**
         * With fewer than two queued nodes nothing starts.
         */
        public void startLiveRendering(boolean showpolyLine) {
            if (consumerQueue.size() >= 2) {
                liveRender.DoTheWarmUp(showpolyLine);
            }
        }

        private void runEnded() {

        }


        @Override
        public void run() {
            float animationspeed;

            // Progress is the elapsed time divided by the leg time. The linear interpolator
            // returns its input unchanged, so a slow leg 10500 ms in has t = 0.5 and puts the
            // marker halfway. t is not clamped and can pass 1 on the last frame.
            long elapsed = SystemClock.uptimeMillis() - start;
            double t = 0.0;

            switch (nextRunSlowOrFast) {
                case 0:
                    animationspeed = ANIMATE_SPEED_SLOW;
                    t = interpolator.getInterpolation((float) elapsed / animationspeed);
                    break;
                case 1:
                    animationspeed = ANIMATE_SPEED_NORMAL;
                    t = interpolator.getInterpolation((float) elapsed / animationspeed);
                    break;
                case 2:
                    animationspeed = ANIMATE_SPEED_FAST;
                    t = interpolator.getInterpolation((float) elapsed / animationspeed);
                    break;
                default:
                    animationspeed = ANIMATE_SPEED_SLOW;
                    t = interpolator.getInterpolation((float) elapsed / animationspeed);
                    break;
            }
            // Linear blend of the leg ends: t = 0 is the start and t = 1 the end.
            double lat = t * endLatLng.getLatitude() + (1 - t) * startLatLng.getLatitude();
            double lng = t * endLatLng.getLongitude() + (1 - t) * startLatLng.getLongitude();
            GeoPoint newMarkerPosition = new GeoPoint(lat, lng);

            // Normal frame: restore the plain icon if the marker was in the waiting display, then
            // move and turn it along the leg.
            if (!notifyTheDataAndRenderer) {
                //NORMAL DISPLAY UPDATE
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
                trackingmarker.setPosition(newMarkerPosition);
                trackingmarker.setRotation(bearing * -1);
            } else if (notifyTheDataAndRenderer) {
                // Waiting frame: the marker is restyled only on entry or when the status message
                // has changed since it was last shown. An empty message is replaced with a waiting
                // text, and the icon turns yellow.
                if (!hideInfoWindowMarker || (messageShowBuffer != null && !messageShowBuffer.equals(trackingmarker.getSnippet()))) {
                    synchronized (messageShowBuffer) {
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
                    trackingmarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car_yellow));
                }
                hideInfoWindowMarker = true;
            }
            //POLYLINE UPDATION CHECK
            if (!notifyTheDataAndRenderer) {
                if (showPolyline) {
                    if (oldPosition == null) {
                        oldPosition = fetchStartLatLngfromQueue();
                    }
                    float bearing = getTheBearing(oldPosition, newMarkerPosition);
                    updatePolyLine(oldPosition, newMarkerPosition, bearing);
                    mapController.animateTo(oldPosition);
                    oldPosition = newMarkerPosition;
                }
            }
            // Repeat till progress is complete.
            if (t < 1) {
                // Post again 16ms later.
                mLiveRendererHandler.postDelayed(this, 16);
            } else {
                // A node is taken whenever one is queued.
                if (consumerQueue.size() > 0) {
                    currentIndex++;
                    notifyTheDataAndRenderer = false;
                    LiveMapDataNode removedNode = null;
                    // The old second node becomes the new first node of the pair.
                    LiveMapDataNode firstNode = getTheSecondLiveMapNode();
                    try {
                        removedNode = consumerQueue.take();
                        addEntry(removedNode.getTheSpeed());
                        oldPosition = null;
                        routePolyline.getPoints().clear();
                        routePolyline = new Polyline();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    endLatLng = removedNode.getCoordinates().getPosition();
                    startLatLng = fetchEndLatLngfromQueue();
                    predecessorLatLng = endLatLng;
                    successorLatLng = startLatLng;
                    start = SystemClock.uptimeMillis();
                    fetchStartLatLngfromQueue();
                    GeoPoint end = fetchEndLatLngfromQueue();
                    setTheFirstLiveNode(firstNode);
                    setTheSecondLiveNode(removedNode);
                    Marker vMarker = new Marker(mapView);
                    vMarker.setPosition(end);
                    vMarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));
                    vMarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                        @Override
                        public boolean onMarkerClick(Marker marker, MapView mapView) {
                            return false;
                        }
                    });

                    markerList.add(vMarker);

                    start = SystemClock.uptimeMillis();

                    chart.animate();
                    // The speed of the node just taken sets the next leg's time: below 40 gives 21
                    // s, 40 to 65 gives 15 s and above 65 gives 8.5 s. A speed of 50 therefore
                    // gives a 15000 ms leg.
                    if (removedNode.getTheSpeed() < 40) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    } else if (removedNode.getTheSpeed() >= 40 && removedNode.getTheSpeed() <= 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 1;
                    } else if (removedNode.getTheSpeed() > 65) {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 2;
                    } else {
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                        nextRunSlowOrFast = 0;
                    }
                } else {
                    // No node queued. start is not reset while waiting, so elapsed counts from the
                    // last leg start. After 600000 ms, ten minutes, rendering stops; until then
                    // the renderer stays in the waiting display and checks again every 16 ms.
                    if (elapsed >= 600000) {
                        stopLiveRendering();
                    } else {
                        notifyTheDataAndRenderer = true;
                        mLiveRendererHandler.postDelayed(liveRender, 16);
                    }
                }
            }
            runEnded();
        }
    }

    /**
     * Vehicle picker that stands in for the spinner dropdown. It is a 700 by 700 pixel window with
     * a transparent background, a search field that filters the list, and a tap target on the
     * field's right icon.
     */
    private void showVehicleDialog(List<VehicleInfo> vehiclelist) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(700, 700);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.vehicle_list_layout);
        CardView odo_dialog_card = dialog.findViewById(R.id.odo_dialog_card);
        LinearLayout dialog_layout = (LinearLayout) dialog.findViewById(R.id.dialog_layout);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);
        if (AxesTrackApplication.getThemenew(context) != 0) {
            odo_dialog_card.setCardBackgroundColor(Color.WHITE);
            dialog_layout.setBackgroundColor(Color.WHITE);
            recyclerView.setBackgroundColor(Color.WHITE);
        }
        EditText searchET = (EditText) dialog.findViewById(R.id.search);
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //after the change calling the method and passing the search input
                filter(editable.toString());
            }
        });

        searchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // getCompoundDrawables returns left, top, right, bottom, so index 2 is the right
                // icon.
                final int DRAWABLE_RIGHT = 2;
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // A tap inside the right icon's width clears the search text. When the text is
                    // already blank, the tap hides the keyboard and closes the dialog.
                    if (event.getX() >= (searchET.getRight() - searchET.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (searchET.getText().toString().trim().length() > 0)
                            searchET.setText("");
                        else {
                            hideSoftKeyboard(searchET);
                            dialog.dismiss();
                        }
                        return true;
                    }

                }
                return false;
            }
        });

        // The adapter is set before the dialog is shown, so filter always has an adapter to
        // update.
        setAdapter(vehiclelist, dialog);
        dialog.show();
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                vehicleDialogOpen = 0;
            }
        });
    }

    private void setAdapter(List<VehicleInfo> data, Dialog dialog) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // data is green_list, the same list setOdoSpinner was built from, so spinner positions are
        // data indexes plus one. For example, index 2 selects position 3.
        vehicleNameAndStatusAdapter = new VehicleNameAndStatusAdapter(getActivity(), data) {
            @Override
            public void onClickVehicle(int position, String name) {
                dialog.dismiss();
                // The click supplies the tapped name rather than an index into data, because the
                // adapter may be showing a filtered list. The first vehicle whose name equals
                // it, ignoring case, wins. j + 1 skips the placeholder.
                for (int j = 0; j < data.size(); j++) {
                    if (data.get(j).getVehicleName() != null && data.get(j).getVehicleName().equalsIgnoreCase(name)) {
                        spinnerodo.setSelection(j + 1);
                        break;
                    }
                }
            }
        };
        recyclerView.setAdapter(vehicleNameAndStatusAdapter);
    }

    /**
     * Starts fetching for the selected vehicle in one of two modes, with a fresh progress dialog
     * in both. Polling mode needs only the queue and timer made here. Socket mode passes its views
     * and map to LiveMapModelSocketOsm and starts UUIDService with the IMEI.
     */
    private void GetCoordinatesSocket() {
        // Lets the first poll response, or the socket's finish callback, close the progress
        // dialog.
        firstTime = false;
        if (Home.chosen == 0) {
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
            progressDialog.show();
            coordProducerConsumerQueue = new LinkedBlockingQueue<>();
            if (mapController != null) {
                mapController.setZoom(4);
            }
            _t_ForServerSyncForLiveNodes = new Timer();
            // Fixed-rate timer: the first run is immediate, then one run every 60 seconds. The
            // timer thread moves to the UI thread to create and start each AsyncTask. The tasks
            // run on the thread pool, so slow requests can overlap; liveData keeps only the
            // newest, and that is the one a reset cancels.
            _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(
                    new TimerTask() {
                        @Override
                        public void run() {
                            if (getActivity() != null) {
                                getActivity().runOnUiThread(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                liveData = new
                                                        LiveMapDataFetching(coordProducerConsumerQueue);
                                                liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                            }
                                        }
                                );
                            }
                        }
                    }, 0, 60000L
            );
        } else {

            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
            progressDialog.show();
            // Socket mode shows the log and status views that LiveMapModelSocketOsm is given to
            // update.
            beta_layout.setVisibility(View.VISIBLE);
            log_layout.setVisibility(View.VISIBLE);
            if (mapView == null)
                createMapFirst();
            AxesTrackApplication.setVehicleInfo(green_list.get(spinnerSelectedPosition - 1));
            myvehicleInfo = AxesTrackApplication.getVehicleInfo();
            modelSocket = new LiveMapModelSocketOsm(context, mapView, myvehicleInfo, new LiveMapModelSocketOsm.updateMap() {
                @Override
                public void updateMap(LatLng latLng, String fullClearedString, int j) {

                }

                @Override
                public void finish(Boolean ok) {
                    // Only a successful finish closes the dialog; a false result leaves it
                    // showing.
                    if (ok) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                    }
                }

                @Override
                public void updatespeed(int speedvalue) {

                }
            }, log_layout, connection_status, points_in_queue, current_head, idle_since, progressDialog,not_moving,map_image,tvLive,mapViewLayout,liveMapFragmentDashboardNew,mapController,vehName);
            Intent intent = new Intent(context, UUIDService.class);
            intent.putExtra("mapType", "OSM");
            intent.putExtra("Imei", spinner_odo_list.get(spinnerSelectedPosition).getImei());
            context.startService(intent);
        }
    }

    /**
     * Starts rendering once two points are queued, with the path drawn. With one point it asks the
     * user to wait; with none, it shows a toast only when the last poll reported Not Moving!. In
     * socket mode the queue may never have been created, and the catch turns that exception into
     * no action.
     */
    private void startmap() {
        if (spinnerSelectedPosition != 0) {
            tvLive.setText("stop");
            if (chart.isShown()) {
                try {
                    // Same two-node threshold as startLiveRendering, checked here before the map
                    // is attached.
                    if (coordProducerConsumerQueue.size() >= 2) {
                        createMap();
                        liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
                        liveRender.startLiveRendering(true);
                    } else {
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
                } catch (Exception e) {
                }
            }
        } else {
            Toast.makeText(context, "please select vehicle...", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The button's text picks the action: live starts rendering, and any other text asks to stop.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_live:
                if (tvLive.getText().toString().trim().equals("live")) {
                    startmap();
                } else {
                    if (spinnerSelectedPosition != 0) {
                        showStopDialogNew(context, null, 0);
                    } else {
                        Toast.makeText(context, "please select vehicle...", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
        }
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Leaving the screen ends the session completely. The MapView is detached and mapAdded
     * cleared, so the next session builds and attaches a new one.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        spinnerodo.setSelection(0);
        map_image.setVisibility(View.VISIBLE);
        DashboardActivity.moving = false;
        rendering = false;
        clearData();
        mapAdded = false;
        mapViewLayout.removeView(mapView);
    }

    @Override
    public void onResume() {
        super.onResume();
        chart.invalidate();
    }

    //CALCULATES THE BEARING FOR THE GEOPOINTS AND THUS ROTATES THE MARKER
    private float getTheBearing(GeoPoint fromPos, GeoPoint toPos) {
        // Wraps both points as Google Maps LatLng for Utility.setTheBearingForLatLng. Callers
        // negate the result before using it as the marker rotation.
        LatLng latLng1 = new LatLng(fromPos.getLatitude(), fromPos.getLongitude());
        LatLng latLng2 = new LatLng(toPos.getLatitude(), toPos.getLongitude());
        float bearing = Utility.setTheBearingForLatLng(latLng1, latLng2);
        return bearing;
    }

    /**
     * Case-insensitive substring match on green_list, skipping vehicles with no name; empty text
     * keeps every named vehicle. For example, ab matches TAB 12. The result replaces the dialog
     * adapter's list.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<VehicleInfo> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (int i = 0; i < green_list.size(); i++) {
            //if the existing elements contains the search input
            if (green_list.get(i).getVehicleName() != null && green_list.get(i).getVehicleName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(green_list.get(i));
            }
        }

        //calling a method of the adapter class and passing the filtered list
        vehicleNameAndStatusAdapter.filterList(filterdNames);
    }


    /**
     * With b true the spinner also goes back to the placeholder, which runs the selection handling
     * for position 0.
     */
    public void clearChart(boolean b) {
        chart.removeAllViews();
        chart.setVisibility(View.VISIBLE);
        if (b)
            spinnerodo.setSelection(0);
    }

    /**
     * Closes the keyboard using the search field's window token.
     */
    public void hideSoftKeyboard(EditText inputText) {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getActivity().getSystemService(
                        Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                inputText.getWindowToken(),
                0
        );
    }
}
