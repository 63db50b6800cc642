/*
 * A dashboard fragment lets the user pick a moving vehicle, polls a live-tracking endpoint once a
 * minute for that vehicle's newer positions, and animates a car marker between those positions on
 * a MapmyIndia map while plotting each position's speed on a line chart. Selecting a vehicle first
 * clears the old state and, after a short delay, starts a Timer. Each tick launches
 * LiveMapDataFetching on the UI thread; its result puts one LiveMapDataNode per point into a
 * shared blocking queue. When two nodes are queued, the fetcher clicks the live button, and
 * startmap runs LiveMapProgressRendering, which takes nodes from that same queue and reposts
 * itself every 16 ms on a Handler. The static fields from newInstance, DashboardActivity.moving,
 * and the rendering and mapAdded flags decide when a session may start again.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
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
import com.talvenix.axestrack.Adapter.OdoSpinnerAdapter;
import com.talvenix.axestrack.Adapter.VehicleNameAndStatusAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.OdoSpinner;
import com.talvenix.axestrack.R;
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
import com.google.android.gms.maps.model.LatLng;
import com.mmi.MapView;
import com.mmi.MapmyIndiaMapView;
import com.mmi.layers.Marker;
import com.mmi.layers.PathOverlay;
import com.mmi.util.GeoPoint;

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
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Hosts the vehicle picker, the live/stop button, the speed chart and the map, and receives chart
 * selection callbacks that it ignores.
 */
public class LiveMapFragmentDashboardmmi extends Fragment implements View.OnClickListener, OnChartValueSelectedListener {

    /**
     * Static, so newInstance overwrites these for every instance of the fragment, and onCreateView
     * reads vehiclelist from here rather than from fragment arguments.
     */
    private static DashboardActivity dashboardActivity;
    private static ArrayList<VehicleInfo> vehiclelist;
    private LiveMapProgressRendering liveRender = null;
    private MapView mapView;
    private FrameLayout mapViewLayout;
    private View view;
    private VehicleInfo myvehicleInfo;
    private TextView tvSelectVehicle, tvLive, not_moving;
    private LineChart chart;
    private Spinner spinnerodo;
    private Context context;
    /**
     * Created without a looper, so it binds to the thread that constructs the fragment; later
     * render frames are posted here and ReleaseAllResources and Kill remove them by runnable
     * identity.
     */
    private final Handler mLiveRendererHandler = new Handler();
    /**
     * Timestamp of the last point received, sent as dttime so the server returns only later
     * points; null after a reset, which the next request turns into "EMPTY".
     */
    private String lastDateTime = null;
    private final BlockingQueue<LiveMapDataNode> prodQueue = new LinkedBlockingDeque<>();
    /**
     * Markers created by the renderer; clearMarkers removes them from the map overlays, but the
     * list itself keeps its entries.
     */
    private final List<Marker> markerList = new ArrayList<>();
    private int spinnerSelectedPosition = 0;
    /**
     * Status text shown in the marker description while the renderer waits for data; startmap
     * checks it for the exact value "Not Moving!".
     */
    private String messageShowBuffer = "";
    private int firstTimeSpeeddata = 0;
    /**
     * True while the renderer has no new node or has been killed; run() then shows the yellow
     * waiting marker instead of moving it.
     */
    private boolean notifyTheDataAndRenderer = false;
    private final List<GeoPoint> points = new ArrayList<>();
    /**
     * rendering stops pinTheCoordinatedOnMap from clicking the live button again once a session
     * has started; mapAdded records whether the map view is attached to mapViewLayout and is reset
     * in onPause.
     */
    private boolean rendering = false, mapAdded = false;
    private List<OdoSpinner> spinner_odo_list;
    private ImageView map_image, touch_image;
    /**
     * Only vehicles with getMoving() == 1; spinner position p maps to green_list.get(p - 1)
     * because index 0 of the spinner is the placeholder.
     */
    ArrayList<VehicleInfo> green_list;
    private VehicleNameAndStatusAdapter vehicleNameAndStatusAdapter;
    private RecyclerView recyclerView;
    private LiveMapDataFetching liveData;
    private Timer _t_ForServerSyncForLiveNodes;
    ProgressDialog progressDialog;
    /**
     * GetCoordinates sets this false so that only the first fetch's onPostExecute dismisses the
     * progress dialog; onPostExecute then sets it back to true.
     */
    private boolean firstTime;
    private MapmyIndiaMapView mapMyIndiaMapView;
    private float x1, x2;
    /**
     * Horizontal swipe threshold in pixels for touch_image.
     */
    static final int MIN_DISTANCE = 10;
    Dialog dialog;

    /**
     * Replaced by a new queue on every GetCoordinates call; the fetcher puts nodes into it and the
     * renderer takes them from it.
     */
    private LinkedBlockingQueue<LiveMapDataNode> coordProducerConsumerQueue;

    /**
     * Stores the activity and list in static fields instead of a Bundle, so the latest call wins
     * for all instances.
     */
    public static LiveMapFragmentDashboardmmi newInstance(DashboardActivity dashboardActivity, ArrayList<VehicleInfo> mlist) {
        LiveMapFragmentDashboardmmi dashboardHandler = new LiveMapFragmentDashboardmmi();
        vehiclelist = mlist;
        LiveMapFragmentDashboardmmi.dashboardActivity = dashboardActivity;

        return dashboardHandler;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme value 0 selects the dark layout and any other value selects the light layout; the
        // same check picks the colours elsewhere.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            view = inflater.inflate(R.layout.live_map_dashboard_fragment_dark, container, false);
        } else {
            view = inflater.inflate(R.layout.live_map_dashboard_fragment_light, container, false);
        }
        // context must be set before getIds, which builds the ProgressDialog from it, and getIds
        // must run before handleListeners and initializations because both use the views it looks
        // up.
        context = getActivity();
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
     * Builds the moving-vehicle list, fills the spinner from it, and wires one
     * SpinnerInteractionListener for both touch and selection, so the spinner is driven by the
     * vehicle dialog rather than its own dropdown.
     */
    private void initializations() {
        green_list = new ArrayList<>();
        green_list = getGreenList(vehiclelist);
        tvLive.setText("live");
        spinner_odo_list = setOdoSpinner(green_list, spinnerodo);
        SpinnerInteractionListener signalHiLiteListener = new SpinnerInteractionListener();
        spinnerodo.setOnTouchListener(signalHiLiteListener);
        spinnerodo.setOnItemSelectedListener(signalHiLiteListener);

        // Records x on ACTION_DOWN and compares it with x on ACTION_UP; for example, down at 100
        // and up at 105 gives 5, which is not above 10, so the second toast shows. It returns true
        // for every event, so touch_image consumes them all.
        touch_image.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        float deltaX = x2 - x1;
                        LogUtils.debug("Distance ", "Swipe distance " + Math.abs(deltaX));
                        if (Math.abs(deltaX) > MIN_DISTANCE) {
                            Toast.makeText(context, "left2right swipe", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(context, "right2left swipe", Toast.LENGTH_SHORT).show();
                        }
                        break;
                }
                return true;
            }
        });

        setChartData();
    }

    /**
     * Keeps vehicles in their original order; setAdapter relies on that order when it maps a
     * dialog row index i to spinner position i + 1. A null input gives an empty list.
     */
    private ArrayList<VehicleInfo> getGreenList(ArrayList<VehicleInfo> vehiclelist) {
        ArrayList<VehicleInfo> selected_list = new ArrayList<>();

        if (vehiclelist != null) {
            for (int i = 0; i < vehiclelist.size(); i++) {
                VehicleInfo vo = vehiclelist.get(i);
                if (vo.getMoving() == 1) {
                    selected_list.add(vo);
                }
            }
        }
        return selected_list;
    }

    private void getIds(View v) {
        mapViewLayout = (FrameLayout) v.findViewById(R.id.mapViewLayout);

        map_image = (ImageView) v.findViewById(R.id.map_image);
        progressDialog = new ProgressDialog(context);
        touch_image = (ImageView) v.findViewById(R.id.touchimage);
        tvSelectVehicle = (TextView) v.findViewById(R.id.tv_select_vihicle);
        tvLive = (TextView) v.findViewById(R.id.tv_live);
        spinnerodo = (Spinner) v.findViewById(R.id.spinnerodo);
        chart = (LineChart) v.findViewById(R.id.chart1);
        not_moving = (TextView) v.findViewById(R.id.not_moving);
        // Hidden until a fetch returns fewer than two points while no session is moving.
        not_moving.setVisibility(View.GONE);
        tvLive.setEnabled(true);
        chart.setVisibility(View.VISIBLE);
    }

    /**
     * Builds n + 1 entries, a "select vehicle" placeholder at 0 followed by one entry per vehicle;
     * for example, three vehicles give four entries and the vehicle at list index 2 sits at
     * position 3. A null list still gets an adapter, with an empty list.
     */
    public List<OdoSpinner> setOdoSpinner(List<VehicleInfo> name_list, Spinner odoSpinner) {
        List<OdoSpinner> spinner_list = new ArrayList<>();
        if (name_list != null) {
            for (int i = 0; i < name_list.size() + 1; i++) {
                if (i == 0) {
                    OdoSpinner odo = new OdoSpinner();
                    odo.setVehicleName("select vehicle");
                    odo.setImei("");
                    odo.setVehicleID("");
                    odo.setColor("white");
                    spinner_list.add(odo);
                } else {
                    OdoSpinner odo = new OdoSpinner();
                    odo.setVehicleName(name_list.get(i - 1).getVehicleName());
                    odo.setImei(name_list.get(i - 1).getImei());
                    odo.setVehicleID(name_list.get(i - 1).getVehicleWebID());
                    // Moving takes precedence, so a vehicle with both flags at 1 is green; red
                    // needs getNoDate() == 1 and otherwise the entry is yellow.
                    String vehicleState = name_list.get(i - 1).getMoving() == 1 ? "green" : name_list.get(i - 1).getNoDate() == 1 ? "red" : "yellow";
                    odo.setColor(vehicleState);
                    spinner_list.add(odo);
                }
            }
        }

        LogUtils.debug("DashboardHandler", "name_list " + spinner_list.size());

        OdoSpinnerAdapter myOdoSpinnerAdapter;
        if (AxesTrackApplication.getThemenew(context) == 0)      //Dark
        {
            myOdoSpinnerAdapter = new OdoSpinnerAdapter(context, R.layout.spinner_live_map, spinner_list);
            myOdoSpinnerAdapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item);
        } else       //Light
        {
            myOdoSpinnerAdapter = new OdoSpinnerAdapter(context, R.layout.spinner_live_map_light, spinner_list);
            myOdoSpinnerAdapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item_light);
        }

        odoSpinner.setAdapter(myOdoSpinnerAdapter);
        // Selecting position 0 fires onItemSelected with the placeholder, which only clears state
        // and starts no fetch.
        odoSpinner.setSelection(0);
        return spinner_list;

    }

    /**
     * Installs an empty LineData and styles the axes; the data set itself is created by addEntry
     * on the first speed. ReleaseAllResources calls this again so a new session starts with an
     * empty chart.
     */
    private void setChartData() {
        chart.setOnChartValueSelectedListener(this);
        chart.getDescription().setEnabled(true);
        Description chartDescription = new Description();
        chartDescription.setText("Speed");
        chart.setDescription(chartDescription);
        chart.setTouchEnabled(true);

        // enable scaling and dragging
        chart.setDragEnabled(true);
        chart.setScaleEnabled(true);

        // force pinch zoom along both axis
        chart.setDrawGridBackground(false);
        chart.setPinchZoom(true);

        // Theme 1 is light here, the reverse of the 0 = dark check used for the layouts.
        if (AxesTrackApplication.getThemenew(context) == 1) {
            chart.setBackgroundColor(Color.parseColor("#ffffff"));
            chartDescription.setTextColor(Color.parseColor("#292A35"));
        } else {
            chart.setBackgroundColor(Color.parseColor("#292A35"));
            chartDescription.setTextColor(Color.parseColor("#ffffff"));
        }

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
        xl.setTextColor(Color.WHITE);
        xl.setDrawGridLines(false);
        xl.setAvoidFirstLastClipping(true);
        xl.setEnabled(true);

        YAxis leftAxis = chart.getAxisLeft();
        // The left axis is fixed at 0 to 90 whatever speeds arrive, and the right axis is turned
        // off below, so every set depends on the left one.
        leftAxis.setAxisMaximum(90f);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setDrawGridLines(true);
        if (AxesTrackApplication.getThemenew(context) == 1)
            leftAxis.setTextColor(Color.parseColor("#000000"));
        else
            leftAxis.setTextColor(Color.parseColor("#ffffff"));

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(false);
    }

    /**
     * Kill runs first so the renderer stops posting frames and drops its marker before the timer,
     * queues and overlays are released.
     */
    private void clearData() {
        if (liveRender != null)
            liveRender.Kill();
        ReleaseAllResources();
    }

    /**
     * Cancels the polling timer and the last fetch task, empties both queues, resets lastDateTime
     * so the next request starts from "EMPTY", removes markers, rebuilds the chart, and after 2000
     * ms zooms the map back out to level 4.
     */
    protected void ReleaseAllResources() {
        if (_t_ForServerSyncForLiveNodes != null) {
            // purge after cancel drops the cancelled tasks from the timer's queue.
            _t_ForServerSyncForLiveNodes.cancel();
            _t_ForServerSyncForLiveNodes.purge();
        }
        if (coordProducerConsumerQueue != null) {
            coordProducerConsumerQueue.clear();
        }
        if (prodQueue != null)
            prodQueue.clear();

        lastDateTime = null;
        DashboardActivity.moving = false;
        if (mLiveRendererHandler != null) {
            mLiveRendererHandler.removeCallbacks(liveRender);
        }
        if (liveData != null) {
            liveData.cancel(true);
        }
        if (markerList != null) {
            clearMarkers(markerList);
        }
        // Set true so a later onPostExecute leaves the progress dialog alone until GetCoordinates
        // sets it false again.
        firstTime = true;
        chart.removeAllViews();
        setChartData();
        if (mapView != null) {

            // Clears every overlay, including polyline pieces and markers not in markerList.
            mapView.getOverlays().clear();
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    if (mapView != null) {
                        mapView.setZoom(4);
                        mapView.invalidate();
                    }
                    chart.setVisibility(View.VISIBLE);
                }
            }, 2000);
        }

    }

    public boolean checkTheInternetSpeed(Context context) {
        boolean isConnectedFast = Utility.isConnectedFast(context);
        return isConnectedFast;
    }

    /**
     * Removes only from the map's overlay list; it does nothing while mapView is null.
     */
    public void clearMarkers(List<Marker> markerList) {
        if (mapView != null)
            mapView.getOverlays().removeAll(markerList);
    }

    /**
     * A single left-axis set drawn as a cubic Bezier; the orange colour set below replaces the
     * holo blue set first, and value labels are turned off.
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
            set.setCircleColor(Color.parseColor("#ffffff"));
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
     * The x value is the entry count of set 0, so points get x = 0, 1, 2 and so on; after three
     * speeds the next one is at x = 3. The view then keeps at most 5 points visible and scrolls to
     * the newest. Nothing is added when the chart has no data object.
     */
    private void addEntry(int speed) {
        try {
            LogUtils.debug("Adding Entry to chart", "Speed ? " + speed);
        } catch (NullPointerException npe) {
            LogUtils.debug("Adding entry ", "Speed is null");
            npe.printStackTrace();
        }


        LineData data = chart.getData();
        if (data != null) {
            ILineDataSet set = data.getDataSetByIndex(0);

            if (set == null) {
                set = createSet();
                data.addDataSet(set);
            }
            data.addEntry(new Entry(set.getEntryCount(), speed), 0);
            data.notifyDataChanged();
            // let the chart know it's data has changed
            chart.notifyDataSetChanged();
            // limit the number of visible entries
            chart.setVisibleXRangeMaximum(5);
            chart.getXAxis().setDrawLabels(false);
            chart.getXAxis().setLabelRotationAngle(90f);
            chart.getXAxis().setAvoidFirstLastClipping(true);
            chart.getLegend().setEnabled(false);
            chart.animate();
            // move to the latest entry
            chart.moveViewToX(data.getEntryCount());
        } else {
            LogUtils.debug("Live Map ", "Chart Data Null");
        }
    }

    //testing the map added or not
    private void createMapFirst() {
        if (!mapAdded) {
            LogUtils.debug("Dashboard ", "creating map ");
            mapMyIndiaMapView = new MapmyIndiaMapView(context);
            mapView = mapMyIndiaMapView.getMapView();
            mapView.invalidate();
        }
        LogUtils.debug("Dashboard ", "Moving " + DashboardActivity.moving);
    }


    /**
     * Hides the placeholder image, shows the live button, and, only on the first call since the
     * last onPause, inserts the map at child index 0 so it lies beneath the layout's other
     * children, centred on a fixed point at zoom 16. moving is set even when mapView is null.
     */
    private void createMap() {
        if (mapView != null) {

            map_image.setVisibility(View.GONE);
            tvLive.setVisibility(View.VISIBLE);
            if (!mapAdded) {
                LogUtils.debug("Dashboard ", "adding map ");
                mapAdded = true;
                mapViewLayout.addView(mapMyIndiaMapView, 0);
                mapView.setCenter(new GeoPoint(20.593, 78.962));
                mapView.setZoom(16);

            }
        }
        DashboardActivity.moving = true;
        LogUtils.debug("Dashboard ", "Moving " + DashboardActivity.moving);
    }

    /**
     * On Yes, resets the session flags, selects the placeholder, clears everything and hands the
     * vehicle data to the activity. myvehicleInfo must already be set, which happens in
     * onPostExecute after a successful fetch.
     */
    public void showStopDialog(Context context, final String imei, final String odo, final Boolean stopTime, final String stopDayWise, String forDay) {
        LogUtils.debug("Spinner ", "Position on stop " + spinnerSelectedPosition);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage("Do you want to stop the Live Map Tracking for " + myvehicleInfo.getVehicleName() + " !");

        // set positive button: Yes message
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                DashboardActivity.moving = false;
                rendering = false;
                tvLive.setVisibility(View.GONE);
                spinnerodo.setSelection(0);
                clearData();
                dashboardActivity.startActivity(imei, odo, stopTime, stopDayWise, forDay);

            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {

            }
        });
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    /**
     * Same reset as showStopDialog; when a pager is given, Yes moves it to page 1 and No to page
     * 2. onClick passes null, so neither page change happens from the button.
     */
    public void showStopDialogNew(Context context, final ViewPager vp_banner, float slideOffset) {
        LogUtils.debug("Spinner ", "Position on stop " + slideOffset);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(getActivity());
        dialogBuilder.setMessage("Do you want to stop the Live Map Tracking for my vehicle !");

        // set positive button: Yes message
        dialogBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                LogUtils.debug("", "LiveMap Stop called After Confirming Yes");
                DashboardActivity.moving = false;
                rendering = false;
                tvLive.setVisibility(View.GONE);
                spinnerodo.setSelection(0);
                clearData();

                if (vp_banner != null) {
                    vp_banner.setCurrentItem(1, true);
                }
            }
        });
        dialogBuilder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int id) {
                if (vp_banner != null) {
                    vp_banner.setCurrentItem(2, true);
                }
            }
        });
        dialogBuilder.setCancelable(true);
        dialogBuilder.show();
    }

    /**
     * A row click dismisses the dialog, then selects spinner position i + 1 for the first vehicle
     * whose name contains the clicked name, ignoring case; for example, clicking "Van" in ["Bus",
     * "Van"] matches index 1 and selects position 2, which fires onItemSelected.
     */
    private void setAdapter(final List<VehicleInfo> vehicleList, final Dialog dialog) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        vehicleNameAndStatusAdapter = new VehicleNameAndStatusAdapter(getActivity(), vehicleList) {
            @Override
            public void onClickVehicle(int pos, String name) {

                dialog.dismiss();
                for (int i = 0; i < vehicleList.size(); i++) {
                    if (vehicleList.get(i).getVehicleName() != null && vehicleList.get(i).getVehicleName().toLowerCase().contains(name.toLowerCase())) {
                        spinnerodo.setSelection(i + 1);
                        break;
                    }
                }
    }
};
recyclerView.setAdapter(vehicleNameAndStatusAdapter);
        }

/**
 * Opens a 700 by 700 pixel untitled dialog listing vehicleList; in the light theme the card,
 * layout and list are painted white. Dismissing it resets i to 0 so the next spinner touch opens
 * it again.
 */
private void showVehicleDialog(final List<VehicleInfo> vehicleList) {
        dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setLayout(700, 700);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.vehicle_list_layout);
        CardView cardViewinside = (CardView) dialog.findViewById(R.id.odo_dialog_card);
        LinearLayout dialog_for_odo = (LinearLayout) dialog.findViewById(R.id.dialog_layout);
        recyclerView = (RecyclerView) dialog.findViewById(R.id.recyclerView);

        if (AxesTrackApplication.getThemenew(context) != 0) {
        cardViewinside.setCardBackgroundColor(Color.WHITE);
        dialog_for_odo.setBackgroundColor(Color.WHITE);
        recyclerView.setBackgroundColor(Color.WHITE);
        }

final EditText searchET = (EditText) dialog.findViewById(R.id.search);

        // tapping the right-hand drawable clears the search text
        searchET.setOnTouchListener(new View.OnTouchListener() {
@Override
public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
        // Index 2 of getCompoundDrawables is the right-hand drawable, so a lift within that width
        // of the right edge counts as a tap on it; the layout must set that drawable or this
        // lookup fails.
        if (event.getX() >= (searchET.getRight() - searchET.getCompoundDrawables()[2].getBounds().width())) {
        if (searchET.getText().toString().trim().length() > 0) {
        searchET.setText("");
        }
        return true;
        }
        }
        return false;
        }
        });

        setAdapter(vehicleList, dialog);
        dialog.show();

        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
@Override
public void onDismiss(DialogInterface dialog) {
        LogUtils.debug("Spinner ", "Dialog Dismissed");
        // Re-arms SpinnerInteractionListener.onTouch, which opens the dialog only while i is 0.
        i=0;
        }
        });
        }


/**
 * Starts a session: a fresh queue, zoom 4, and a Timer whose first tick runs at once and then
 * every 60000 ms. firstTime is set false so the first result dismisses the progress dialog.
 */
private void GetCoordinates() {
        firstTime = false;
        coordProducerConsumerQueue = new LinkedBlockingQueue<LiveMapDataNode>();
        if (mapView != null) {
        mapView.setZoom(4);
        }

        _t_ForServerSyncForLiveNodes = new Timer();
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(
        new TimerTask() {
@Override
public void run() {
        // The Timer runs on its own thread, so each tick hops to the UI thread to create and
        // execute the AsyncTask there.
        getActivity().runOnUiThread(
        new Runnable() {
public void run() {
        // Only the newest task is kept in liveData, so ReleaseAllResources can cancel that one;
        // THREAD_POOL_EXECUTOR lets a slow request run alongside the next tick's.
        liveData = new LiveMapDataFetching(coordProducerConsumerQueue);
        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
        });
        }
        }
        , 0, 60000L);
        // here we giving the interval as 1 min = 60000 ms


        }




/**
 * Starts rendering when a vehicle is selected, the chart is shown and the queue holds at least two
 * nodes; any exception in that block is swallowed and the button text stays as last set.
 */
private void startmap() {
        if (coordProducerConsumerQueue != null) {
        LogUtils.debug("Live MAp", "queue new size " + coordProducerConsumerQueue.size());
        }
        if (spinnerSelectedPosition != 0) {
        // The text is switched to "stop" before the queue check; the else branch below sets it
        // back to "live".
        tvLive.setText("stop");
        if (chart.isShown()) {
        try {
        // Rendering needs two nodes for the first segment. With fewer the button goes back to
        // "live". An empty queue with the "Not Moving!" message says so, a single node shows a wait message.
        if (coordProducerConsumerQueue.size() >= 2) {
        createMap();
        LogUtils.debug("Live Map new", "Setting live render ");
        liveRender = new LiveMapProgressRendering(coordProducerConsumerQueue);
        liveRender.startLiveRendering(true);
        } else {
        tvLive.setText("live");
        synchronized (messageShowBuffer) {
        if (coordProducerConsumerQueue.size() == 0) {
        if (messageShowBuffer.equals("Not Moving!")) {
        Toast.makeText(context, "Vehicle is Not Moving", Toast.LENGTH_SHORT).show();
        tvLive.setText("live");
        }
        } else {
        Toast.makeText(context, "Please wait for some time to fetch the vehicle data", Toast.LENGTH_SHORT).show();
        }

        }
        }
        } catch (Exception ex) {
        }
        }
        } else {
        Toast.makeText(context, "please select vehicle...", Toast.LENGTH_SHORT).show();
        }
        }

        /**
         * Counts whether the vehicle dialog is open: 0 allows the next spinner touch to open it,
         * and the dismiss listener resets it.
         */
        private int i = 0;

/**
 * The button's text acts as its state: "live" starts rendering, any other text asks whether to
 * stop, and with no vehicle selected only a toast shows.
 */
@Override
public void onClick(View v) {
        if (v.getId() == R.id.tv_live) {
        if (tvLive.getText().toString().trim().equals("live")) {
        startmap();
        } else if (spinnerSelectedPosition != 0) {
        showStopDialogNew(context, null, 0);
        } else {
        Toast.makeText(context, "please select vehicle...", Toast.LENGTH_SHORT).show();
        }
        }
        }


/**
 * onTouch consumes every touch, so the spinner's own dropdown never opens; selections come only
 * through setSelection from the vehicle dialog, the stop dialogs or onPause.
 */
public class SpinnerInteractionListener implements AdapterView.OnItemSelectedListener, View.OnTouchListener {
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        LogUtils.debug("Spinner", "Touched");
        if (i == 0) {
            i++;
            showVehicleDialog(green_list);
        }
        return true;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        spinnerSelectedPosition = position;
        tvLive.setText("live");
        tvLive.setVisibility(View.GONE);
        rendering = false;
        clearData();

        LogUtils.debug("Position ", "Pos ?? " + spinnerSelectedPosition);
        if (position != 0) {
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
            progressDialog.show();

            final Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    GetCoordinates();

                }
            }, 2200);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }

}

/**
 * Segment durations in ms: normal 15000, fast 15000 - 6500 = 8500, slow 15000 + 6000 = 21000.
 */
private static final int ANIMATE_SPEED_NORMAL = 15000;
private static final int ANIMATE_SPEED_FAST = ANIMATE_SPEED_NORMAL - 6500;
private static final int ANIMATE_SPEED_SLOW = ANIMATE_SPEED_NORMAL + 6000;
private static final int ANIMATE_SPEEED_TURN = 5000;

/**
 * Class to create Markers by animating
 * Latitude and longitude values to create
 * markers
 */

public class LiveMapProgressRendering implements Runnable {
    private final Interpolator interpolator = new LinearInterpolator();
    private final BlockingQueue<LiveMapDataNode> consumerQueue;
    /**
     * currentIndex counts the segments started after the warm-up.
     */
    int currentIndex = 0, zoom = 16;
    /**
     * Uptime at the start of the current segment; run() measures elapsed time from here.
     */
    long start = SystemClock.uptimeMillis();
    /**
     * Position of the previous frame, used as the start of the next polyline piece; null at the
     * start of each segment.
     */
    GeoPoint oldPosition = null;
    private GeoPoint startLatLng = null; //last location
    private GeoPoint endLatLng = null;
    private Marker trackingmarker, trackingMarkeryellow;
    private boolean showPolyline = false;
    /**
     * Holds the position of the newest node taken, which is the end of the current segment;
     * fetchEndLatLngfromQueue returns it.
     */
    private GeoPoint predecessorLatLng = null; //new location
    /**
     * Holds the start of the current segment; fetchStartLatLngfromQueue returns it.
     */
    private GeoPoint successorLatLng = null;
    private LiveMapDataNode firstNode = null;
    private LiveMapDataNode secondNode = null;

    /**
     * Built when the renderer is constructed, so the fragment's context must already be set.
     */
    private PathOverlay pathOverlay = new PathOverlay(context);
    private String TAG = this.getClass().getSimpleName();
    private int nextRunSlowOrFast = 0;
    private boolean hideInfoWindowMarker = false;

    private LiveMapProgressRendering(BlockingQueue<LiveMapDataNode> coordProducerConsumerQueue) {
        this.consumerQueue = coordProducerConsumerQueue;
    }

    private void setTheFirstLiveNode(LiveMapDataNode fNode) {
        LogUtils.debug(TAG, "first node is " + fNode.getCoordinatess().getPosition().getLatitude());
        this.firstNode = fNode;
    }

    private void setTheSecondLiveNode(LiveMapDataNode sNode) {
        this.secondNode = sNode;
    }

    private LiveMapDataNode getTheFirstLiveMapNode() {
        return firstNode;
    }

    private LiveMapDataNode getTheSecondLiveMapNode() {
        return secondNode;
    }

    /**
     * Neither fetch method reads the queue; both return the cached segment positions.
     */
    private GeoPoint fetchEndLatLngfromQueue() {
        return predecessorLatLng;
    }

    private GeoPoint fetchStartLatLngfromQueue() {
        return successorLatLng;
    }

    /**
     * Restarts timing for a segment from the cached positions and clears the waiting flag so run()
     * animates again.
     */
    public void startOverAgain() {
        LogUtils.debug(TAG, "Starting over again");
        notifyTheDataAndRenderer = false;
        start = SystemClock.uptimeMillis();
        currentIndex = 0;

        //endLatLng gets updated when new positions get in Queue
        endLatLng = fetchEndLatLngfromQueue();
        //startLatLng gets the same old destination location as new oldPosition
        //for the Markers Animation
        startLatLng = fetchStartLatLngfromQueue();
        LogUtils.debug("LiveMaps", "start " + startLatLng + " end " + endLatLng);
    }

    /**
     * Removes the tracking marker and pending frames, sets the waiting flag for any frame already
     * running, and empties the queue, which is the same object the fetcher fills.
     */
    public void Kill() {
        if (trackingmarker != null)
            trackingmarker.remove(mapView);

        // Removes whatever the liveRender field points to, which is this instance when reached
        // through liveRender.Kill.
        mLiveRendererHandler.removeCallbacks(liveRender);
        notifyTheDataAndRenderer = true;
        consumerQueue.clear();
        clearMarkers(markerList);
    }

    /**
     * Needs at least two queued nodes, as checked by startLiveRendering; take() would otherwise
     * wait on the calling thread. The startOverAgain at the top still sees the old positions,
     * which is why setupMap calls it again after they are set.
     */
    public void DoTheWarmUp(boolean showPathOverLay) {

        LogUtils.debug(TAG, "Warming up ");
        startOverAgain();

        showPolyline = showPathOverLay;

        GeoPoint startLatLng, endLatLng;
        /**
         *  Fetching the location co-ordinates from the queue
         *  two times since we need two
         *  locations in order to calculate the bearing
         *  Middle point between the two movements !
         *  Initial Position
         */
        LiveMapDataNode geoPointer = consumerQueue.peek();

        // peek returns the same node as the first take below, so the map centres on the first
        // point before it leaves the queue.
        mapView.setCenter(geoPointer.getCoordinatess().getPosition());
        mapView.setZoom(16);
        LiveMapDataNode firstNode = null, secondNode = null;

        //fetching the first node
        try {
            firstNode = consumerQueue.take();
            LogUtils.debug("first speed ", "is ? " + firstNode.getTheSpeed());
            addEntry(firstNode.getTheSpeed());
            setTheFirstLiveNode(firstNode);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //fetching the second node
        try {
            secondNode = consumerQueue.take();
            LogUtils.debug("first speed ", "is ? " + secondNode.getTheSpeed());
            addEntry(secondNode.getTheSpeed());
            setTheSecondLiveNode(secondNode);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        startLatLng = firstNode.getCoordinatess().getPosition();
        endLatLng = secondNode.getCoordinatess().getPosition();
        if (showPathOverLay) {
            points.add(startLatLng);
            LogUtils.debug(TAG, "showing polyline " + startLatLng + " and " + firstNode.getCoordinatess().getPosition());
        }
        // Setting the end to the second node and the start to the first is what lets
        // startOverAgain in setupMap load the first segment.
        predecessorLatLng = getTheSecondLiveMapNode().getCoordinatess().getPosition();
        successorLatLng = getTheFirstLiveMapNode().getCoordinatess().getPosition();

        float bearingToShow = getTheBearing(startLatLng, endLatLng);
        setupMap(startLatLng, endLatLng, bearingToShow);
    }

    /**
     * Centres on the segment's end, places a new car marker at its start rotated by the bearing,
     * registers it in overlays and markerList, resets timing, then posts the first frame.
     */
    private void setupMap(GeoPoint startPositionLoc, GeoPoint destinationLoc, float angle) {

        LogUtils.debug(TAG, " setting up map " + startPositionLoc.getLatitude() + " bearing > " + angle);

        mapView.setCenter(destinationLoc);
        mapView.setZoom(16);

        trackingmarker =
                new Marker(mapView);
        trackingmarker.setIcon((ContextCompat.getDrawable(context, R.drawable.ic_loc_car2)));
        trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return false;
            }
        });
        trackingmarker.setPosition(startPositionLoc);
        LogUtils.debug("Live Map Dashboard", "bearing 1 " + angle);
        trackingmarker.setRotation(angle);
        LogUtils.debug("Live Map Dashboard", "rotation 1 " + trackingmarker.getRotation());
        markerList.add(trackingmarker);
        mapView.getOverlays().add(trackingmarker);
        mapView.invalidate();
        liveRender.startOverAgain();
        // The first frame goes through a new Handler on the current thread; every later frame is
        // posted on mLiveRendererHandler.
        new Handler().post(liveRender);
    }

    /**
     * Builds a two-point overlay from point1 to point2 and recentres on point2; the shared points
     * list is reset to hold only point2. Each call creates a new overlay and earlier ones stay on
     * the map, so the path builds up from short pieces.
     */
    private PathOverlay createThePolyLine(GeoPoint point1, GeoPoint point2) {
        LogUtils.debug(TAG, "Size of points >> " + points.size() + point1 + " " + point2);
        List<GeoPoint> pointsn = new ArrayList<GeoPoint>();
        pointsn.add(point1);
        pointsn.add(point2);
        pathOverlay = new PathOverlay(context);
        pathOverlay.setPoints(pointsn);
        pathOverlay.setWidth(3.5f);
        mapView.setCenter(point2);
        pointsn.clear();
        points.clear();
        points.add(0, point2);
        return pathOverlay;
    }

    private void updatePolyLine(GeoPoint polylineStart, GeoPoint endLatLng, float angle) {
        LogUtils.debug(TAG, "Updating polylineStart ?" + polylineStart + "end ? " + endLatLng);
        pathOverlay = createThePolyLine(polylineStart, endLatLng);
        mapView.getOverlays().add(pathOverlay);
    }

    public void stopLiveRendering() {
        notifyTheDataAndRenderer = true;
        liveRender.Kill();
    }

    /**
     * Does nothing with fewer than two nodes; it works through the liveRender field, so startmap
     * assigns that field before calling here.
     */
    public void startLiveRendering(boolean showPathOverLay) {
        LogUtils.debug(TAG, "Live render > ");
        if (consumerQueue.size() >= 2) {
            LogUtils.debug(TAG, "Live render");
            liveRender.DoTheWarmUp(showPathOverLay);
        }
    }

    /**
     * One animation frame: position the marker by elapsed time, draw a path piece, then either
     * post the next frame in 16 ms or move to the next node.
     */
    @Override
    public void run() {

        long elapsed = SystemClock.uptimeMillis() - start;
        double t;


        // The tier was chosen from the previous head node's speed; the first segment after warm-up
        // uses tier 0, the slow 21000 ms. With the normal tier, elapsed 7500 ms gives t = 0.5.
        switch (nextRunSlowOrFast) {
            case 0:
                t = interpolator.getInterpolation((float) elapsed / (float) ANIMATE_SPEED_SLOW);
                break;
            case 1:
                t = interpolator.getInterpolation((float) elapsed / (float) ANIMATE_SPEED_NORMAL);
                break;
            case 2:
                t = interpolator.getInterpolation((float) elapsed / (float) ANIMATE_SPEED_FAST);
                break;
            default:
                t = interpolator.getInterpolation((float) elapsed / (float) ANIMATE_SPEED_SLOW);
                break;
        }
        /**
         * Interpolating between the start and end points
         */
        double lat = t * endLatLng.getLatitude() + (1 - t) * startLatLng.getLatitude();
        double lng = t * endLatLng.getLongitude() + (1 - t) * startLatLng.getLongitude();
        GeoPoint intermediatePosition = new GeoPoint(lat, lng);

        // Animating branch: when coming out of the waiting state, the info window is closed and
        // the normal car icon is restored before the marker moves.
        if (!notifyTheDataAndRenderer) {

            if (hideInfoWindowMarker) {
                trackingmarker.closeInfoWindow();
                trackingmarker.setIcon((ContextCompat.getDrawable(context, R.drawable.ic_loc_car2)));
                trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });
            }
            hideInfoWindowMarker = false;

            float bearing = getTheBearing(startLatLng, endLatLng);
            trackingmarker.setPosition(intermediatePosition);
            LogUtils.debug("Live Map Dashboard", "bearing 2 " + bearing);
            trackingmarker.setRotation(bearing);
            LogUtils.debug("Live Map Dashboard", "rotation 2 " + trackingmarker.getRotation());
        } else if (notifyTheDataAndRenderer) {
            // Waiting branch: the marker is restyled only on the first waiting frame or when the
            // message differs from the marker's description, so later identical frames skip it. An
            // empty message becomes the default waiting text.
            if (!hideInfoWindowMarker || (messageShowBuffer != null && !messageShowBuffer.equals(trackingmarker.getDescription()))) {
                synchronized (messageShowBuffer) {
                    if (messageShowBuffer != null && messageShowBuffer.length() == 0)
                        messageShowBuffer = "Waiting for data from the server!!";
                }
                trackingmarker.setIcon((ContextCompat.getDrawable(context, R.drawable.ic_loc_car2)));
                trackingmarker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });
                trackingmarker.setTitle(myvehicleInfo.getVehicleName());
                trackingmarker.setDescription(messageShowBuffer);
                trackingmarker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car_yellow));
            }
            hideInfoWindowMarker = true;
        }

        // Draws a path piece from the previous frame's position to this one; the first frame of a
        // segment starts from the segment's start.
        if (!notifyTheDataAndRenderer && showPolyline) {
            GeoPoint polylineStart;
            if (oldPosition == null) {
                polylineStart = fetchStartLatLngfromQueue();
                oldPosition = polylineStart;
                LogUtils.debug(TAG, "Old Pos 1 >> " + oldPosition + " Size of consumer > " + consumerQueue.size());
            } else {
                polylineStart = oldPosition;
            }
            float bearing = getTheBearing(polylineStart, intermediatePosition);
            updatePolyLine(polylineStart, intermediatePosition, bearing);
            // Pans to the previous frame's position, then stores this frame's position for the
            // next piece.
            mapView.animateTo(oldPosition);
            oldPosition = intermediatePosition;
            LogUtils.debug(TAG, "Old position >> " + oldPosition);
        }
        // Below 1 the segment is still running, so the next frame follows in 16 ms.
        if (t < 1.0) {
            mLiveRendererHandler.postDelayed(this, 16);
        } else {
            // A new node is taken whenever one is queued.
            if (consumerQueue.size() > 0) {
                currentIndex += 1;
                notifyTheDataAndRenderer = false;
                LogUtils.debug(TAG, "Data Rendering Change Camera");
                // The old end node becomes the new first node, and the head taken here becomes the
                // second node, so the new segment runs from the old end to the head.
                LiveMapDataNode previousSecondNode = getTheSecondLiveMapNode();
                LiveMapDataNode headNode = null;
                try {
                    headNode = consumerQueue.take();
                    LogUtils.debug(TAG, "head speed" + headNode.getTheSpeed());
                    addEntry(headNode.getTheSpeed());

                    //Re-initializing the Old position and Path overLay
                    oldPosition = null;

                    // Drops the points of the last piece and starts a new overlay object for the
                    // next segment.
                    pathOverlay.getPoints().clear();
                    pathOverlay = new PathOverlay(context);
                    LogUtils.debug(TAG, "Point size >> " + pathOverlay.getPoints().size());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                /**
                 *  Location in Queue With New Head node
                 *  As the destinationLat Lng
                 *  Always update New Last Location
                 */
                endLatLng = headNode.getCoordinatess().getPosition();
                GeoPoint headNodePredecessor = fetchEndLatLngfromQueue();

                startLatLng = headNodePredecessor;
                predecessorLatLng = endLatLng;
                successorLatLng = headNodePredecessor;
                start = SystemClock.uptimeMillis();

                final GeoPoint liveNode = fetchEndLatLngfromQueue();
                setTheFirstLiveNode(previousSecondNode);
                setTheSecondLiveNode(headNode);
                // This marker is added to markerList only, not to the map overlays.
                Marker marker =
                        new Marker(mapView);
                marker.setPosition(liveNode);
                marker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));
                marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        return false;
                    }
                });
                markerList.add(marker);

                /*
                 * Switching to the next marker location
                 */

                start = SystemClock.uptimeMillis();
                chart.animate();
                //for the running slow or fast as per speed deviation
                if (headNode.getTheSpeed() < 40) {
                    mLiveRendererHandler.postDelayed(liveRender, 16);
                    nextRunSlowOrFast = 0;
                } else if (headNode.getTheSpeed() >= 40 && headNode.getTheSpeed() <= 65) {
                    mLiveRendererHandler.postDelayed(liveRender, 16);
                    nextRunSlowOrFast = 1;
                } else if (headNode.getTheSpeed() > 65) {
                    mLiveRendererHandler.postDelayed(liveRender, 16);
                    nextRunSlowOrFast = 2;
                } else {
                    mLiveRendererHandler.postDelayed(liveRender, 16);
                    nextRunSlowOrFast = 0;
                }
            } else {
                // With no new node, elapsed keeps growing because start is not reset; once it
                // reaches 600000 ms, 10 minutes, rendering stops. Until then frames keep polling
                // every 16 ms in the waiting state.
                if (elapsed >= (10 * 60 * 1000)) {
                    stopLiveRendering();
                } else {
                    notifyTheDataAndRenderer = true;
                    mLiveRendererHandler.postDelayed(liveRender, 16);
                }
            }
        }
        // runEnded only logs.
        runEnded();
    }

    private void runEnded() {
        LogUtils.debug(TAG, "After run");
    }

}

/**
 * Class to Fetch Data For Live Map Rendering
 */

public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
    private final BlockingQueue<LiveMapDataNode> producerQueue;

    public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue) {
        this.producerQueue = producerQueue;
    }

    @Override
    protected String doInBackground(String... arg0) {

        StringBuilder result = new StringBuilder();

        /*to check the inet speed*/
        boolean networkSpeed = checkTheInternetSpeed(getActivity());

        // The request runs only while the task is not cancelled; the coverage, speed and cancelled
        // markers below are produced only when it was cancelled before this point.
        if (!isCancelled()) {
            HttpURLConnection urlConnection;
            try {
                Log.d("", "Data Fetching Sent Request");
                URL url = new URL("https://fleet-api.example/api/mobilelivetrack/");
                urlConnection = (HttpURLConnection) url
                        .openConnection();
                // 300 * 400 = 120000 ms, so connecting and reading may each take up to two
                // minutes.
                urlConnection.setConnectTimeout(300 * 400);
                urlConnection.setReadTimeout(300 * 400);
                urlConnection.setDoOutput(true);
                urlConnection.setDoInput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded;");
                urlConnection.setUseCaches(false);
                urlConnection.connect();
                DataOutputStream wr = new DataOutputStream(urlConnection.getOutputStream());

                if (lastDateTime == null) {
                    lastDateTime = "EMPTY";
                }

                Log.d("", "LastDateTime:" + lastDateTime);
                // The IMEI comes from the spinner entry at the selected position, and the
                // timestamp is URL-encoded, so the first request sends dttime=EMPTY.
                String postData = "imei="
                        + URLEncoder.encode(
                        spinner_odo_list.get(spinnerSelectedPosition)
                                .getImei(), "UTF-8")
                        + "&dttime="
                        + URLEncoder.encode(lastDateTime, "UTF-8");
                LogUtils.debug("LiveMap", "postData > " + postData);
                wr.writeBytes(postData);
                wr.flush();
                wr.close();
                InputStream in = urlConnection.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(in));
                String line;
                while ((line = rd.readLine()) != null) {
                    result.append(line);
                }
                LogUtils.debug("LiveMap", "postData > " + result);
                try {
                    rd.close();
                } catch (IOException e) {
                    result.append("Hell Slow");
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // Any failure appends the marker; it matches exactly in onPostExecute only if no
                // body was read first, otherwise the JSON parse below fails and is logged.
                result.append("Hell Slow");
                e.printStackTrace();
            }

        } else if (!Utility.isConnectedToInternet(getActivity())) {
            result.append("Hell NoCoverage");

        } else if (!networkSpeed) {
            result.append("Hell Slow");

        } else {
            if (isCancelled()) {
                result.append("Task Cancelled");
            }
        }

        return result.toString();
    }

    @Override
    protected void onPreExecute() {
    }

    @Override
    protected void onPostExecute(String resultin) {
        try {
            if (progressDialog != null && !firstTime) {
                progressDialog.cancel();
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            LogUtils.debug("Exception", "" + e.getMessage());
        }
        firstTime = true;
        if (resultin.equalsIgnoreCase("Hell Slow")) {
            synchronized (messageShowBuffer) {
                messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
            }
            Toast.makeText(getActivity(), "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
        } else if (resultin.equalsIgnoreCase("Hell NoCoverage")) {
            synchronized (messageShowBuffer) {
                messageShowBuffer = "Connectivity Lost, Live Map won't work";
            }
            Toast.makeText(getActivity(), "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();

        } else {
            try {
                // The body is expected to be a JSON array of objects with lat, lng, dttime and
                // speed; an empty array sets the "Not Moving!" message.
                JSONArray array = new JSONArray(resultin.toString());
                synchronized (messageShowBuffer) {
                    if (array.length() == 0) {
                        messageShowBuffer = "Not Moving!";
                        Log.d("", "Data Storing PostExecute Not Moving");
                    }
                }
                // Minus one skips the spinner placeholder; the vehicle is also stored in the
                // application for other screens.
                AxesTrackApplication.setVehicleInfo(green_list.get(spinnerSelectedPosition - 1));
                myvehicleInfo = AxesTrackApplication.getVehicleInfo();
                LogUtils.debug("Live Map ", "Json Array " + array.length());

                //for vehicles that haven't moved and stopped in between range

                if (array.length() < 2 && !DashboardActivity.moving) {
                    Toast.makeText(context, "Vehicle Not Moving " + array.length() , Toast.LENGTH_SHORT);
                    not_moving.setVisibility(View.VISIBLE);
                    not_moving.setText(String.format("Vehicle %s is not moving", myvehicleInfo.getVehicleName()));
                    clearData();
                } else {
                    not_moving.setVisibility(View.GONE);
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);

                        double lat = obj.getDouble("lat");
                        double lng = obj.getDouble("lng");
                        String dt = obj.getString("dttime");
                        int speed = obj.getInt("speed");

                        GeoPoint temp = new GeoPoint(lat, lng);

                        Log.d("", "Data Stored");
                        pinTheCoordinatedOnMap(temp, dt, speed);
                        // Overwritten for each point, so the next request sends the dttime of the
                        // array's last element.
                        lastDateTime = dt;

                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        super.onPostExecute(resultin);
    }

    /**
     * Ensures a map object exists, wraps the coordinate in a marker and node, and queues it; the
     * first time the queue reaches two nodes without an active session, it flags the session and
     * clicks the live button.
     */
    public void pinTheCoordinatedOnMap(GeoPoint coord, String dateTime, int speed) {
        createMapFirst();
        if (firstTimeSpeeddata == 0) {
            firstTimeSpeeddata = 1;
        }

        ObjectAnimator animator1 = ObjectAnimator.ofInt(speed, "progress", speed);
        animator1.setDuration(500);
        animator1.setInterpolator(new DecelerateInterpolator());
        animator1.start();
        Marker m = null;
        try {
            m = new Marker(mapView);
            m.setPosition(new GeoPoint(coord.getLatitude(), coord.getLongitude()));
            m.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_loc_car2));
            m.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                @Override
                public boolean onMarkerClick(Marker marker, MapView mapView) {
                    return false;
                }
            });
            LogUtils.debug("mmi", "setting marker");
        } catch (Exception e) {
            e.printStackTrace();
        }

        LiveMapDataNode lmdn = new LiveMapDataNode(m, dateTime, speed);
        LiveMapDataNode _lmdn2 = new LiveMapDataNode(m, dateTime, speed);

        try {
            // The queue is unbounded, so put does not wait here.
            producerQueue.put(lmdn);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (producerQueue.size() >= 2)
        {
            if (!rendering) {
                LogUtils.debug("Live MAp ", "Producer Queue size " + producerQueue.size());
                rendering = true;
                DashboardActivity.moving = true;
                // performClick calls onClick at once; the text is "live" at this point, so
                // startmap runs.
                tvLive.performClick();
            }
        }

    }

}

@Override
public void onNothingSelected() {

}

@Override
public void onValueSelected(Entry e, Highlight h) {

}

/**
 * Leaving the screen resets the spinner to the placeholder, restores the placeholder image and
 * detaches the map; mapAdded = false makes the next fetch build a new map view.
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
    mapAdded = false;
    mapViewLayout.removeView(mapMyIndiaMapView);
}

/**
 * Redraws the chart so its contents appear again after the fragment returns.
 */
@Override
public void onResume() {
    super.onResume();
    chart.invalidate();
}

/**
 * Converts both points to LatLng and delegates to Utility for the angle used to rotate the marker.
 */
private float getTheBearing(GeoPoint startLatLng, GeoPoint endLatLng) // used to calculate angle from given two points
{
    return Utility.setTheBearingForLatLng(new LatLng(startLatLng.getLatitude(), startLatLng.getLongitude()), new LatLng(endLatLng.getLatitude(), endLatLng.getLongitude()));
}

/**
 * Animates from 0 to toValue over duration and restarts from 0 indefinitely; the caller must keep
 * the returned animator to stop it.
 */
protected ValueAnimator valueAnimate(float toValue,
        long duration, ValueAnimator.AnimatorUpdateListener updateListener) {
        LogUtils.debug("valueAnimate: ", "called");
        ValueAnimator animator = ValueAnimator.ofFloat(0f, toValue);
        animator.setDuration(duration);
        animator.addUpdateListener(updateListener);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.start();
        return animator;
        }

        }
