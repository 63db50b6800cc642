/*
 * Drives a dashboard screen as a Fragment. It inflates cards in an order read from stored
 * preferences, then fills them with vehicle, fuel-price and odometer data taken from the local
 * database or from Retrofit calls. Network callbacks and AsyncTask completions post a Message
 * whose arg1 selects a branch of the handler, and that branch draws the charts, adapters and pager
 * pages. onCreateView must run first to bind the views. onResume then chooses between getData
 * (database, then refresh) and refresh, and refresh falls through to GetVehicleByVolley when no
 * usable cached list exists. Several static lists and maps keep the latest vehicles, readings and
 * prices across fragment instances.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.talvenix.axestrack.Adapter.DashboardTweetsAdapter;
import com.talvenix.axestrack.Adapter.FuelPricesAdapter;
import com.talvenix.axestrack.Adapter.OdoKmsAdapter;
import com.talvenix.axestrack.Adapter.TripDonutAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.BarChartDelay;
import com.talvenix.axestrack.Common.BarChartModel;
import com.talvenix.axestrack.Common.DashboardMapChart;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.FuelPriceModel;
import com.talvenix.axestrack.Common.FuelPriceModelWeek;
import com.talvenix.axestrack.Common.GroupsDashboard;
import com.talvenix.axestrack.Common.LineChartFuel;
import com.talvenix.axestrack.Common.OdoReadingsModel;
import com.talvenix.axestrack.CustomObserver.ViewPagerInterface;
import com.talvenix.axestrack.DashboardClasses.DashboardMainClass;
import com.talvenix.axestrack.DashboardClasses.DonutTripStatus;
import com.talvenix.axestrack.DashboardClasses.DonutVehicleStatus;
import com.talvenix.axestrack.Fragments.Common.Graphs;
import com.talvenix.axestrack.Fragments.Common.GraphsIndiaMap;
import com.talvenix.axestrack.Fragments.Common.KmsSummaryActivity;
import com.talvenix.axestrack.Fragments.Common.LineChartOdoFragment;
import com.talvenix.axestrack.Fragments.Common.LiveMapFragmentDashboardNew;
import com.talvenix.axestrack.Fragments.Common.OdoTotalKmsFragment;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Model.GetVehicleDayKmRequest;
import com.talvenix.axestrack.Model.GetVehicleDayKmResponse;
import com.talvenix.axestrack.Model.HomeDataRequest;
import com.talvenix.axestrack.Model.HomeDataResponse;
import com.talvenix.axestrack.Model.VehicleModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.spotlight.utils.Utils;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;
import com.yarolegovich.discretescrollview.DiscreteScrollView;
import com.yarolegovich.discretescrollview.transform.Pivot;
import com.yarolegovich.discretescrollview.transform.ScaleTransformer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class DashboardActivity extends Fragment implements AdapterView.OnItemSelectedListener {

    /**
     * Group names collected one entry per vehicle with a non-empty group, so a name repeats once
     * for each vehicle in it. The list is reset in onCreateView, cleared and rebuilt in refresh,
     * and appended to in GetVehicleByVolley. It decides whether the groups card is built or
     * hidden.
     */
    public static ArrayList<String> groups_name;
    /**
     * Live map page instance, assigned when MyPagerAdapter creates page 2. The click and swipe
     * handlers call its stop dialogs whenever moving is true.
     */
    private static LiveMapFragmentDashboardNew liveMapFragmentDashboardNewOsm;
    /**
     * Readings shown on the km page of the odometer pager. Handler case 7, refresh and
     * GetVehicleByVolley refill it, and the pager scroll listener sums it.
     */
    public static ArrayList<OdoReadingsModel> model_list;
    /**
     * Cached daily km readings. They are loaded from the database in onResume and refresh,
     * replaced after a successful getOdoReading, and handed to LineChartOdoFragment.models at the
     * end of onResume.
     */
    public static ArrayList<OdoReadingsModel> odoReadingsModels;
    /**
     * Label written into the km page by the pager scroll listener.
     */
    public static String vehicle_name;
    /**
     * Vehicle id to vehicle name, filled in GetVehicleByVolley and passed to
     * DashboardMainClass.saveHashMap when handler case 1 runs. A repeated id overwrites the
     * earlier name.
     */
    public static HashMap<Integer, String> vehicleidMap = new HashMap<>();
    /**
     * Total kilometres from the day-km response, stored as text by handler case 10. It starts as
     * "0.0" until that message arrives.
     */
    public static String totalKms = "0.0";
    public static List<FuelPriceModel> fuel_list = new ArrayList<>();
    public static List<FuelPriceModelWeek> fuel_list_weekly = new ArrayList<>();
    /**
     * Fallback readings that GetVehicleByVolley consults when odoReadingsModels is empty. The list
     * is cleared at the start of getOdoReading.
     */
    public static List<OdoReadingsModel> odo_list = new ArrayList<>();
    /**
     * When true, dashboard clicks, and swipes back from the live map page, show a stop dialog from
     * the live map fragment instead of navigating.
     */
    public static Boolean moving = false;

    /**
     * IMEI to mobile number, updated for every vehicle parsed in GetVehicleByVolley.
     */
    public Map<String,String> VehicleMapList = new HashMap<>();


    // Group Card
    private View groups;
    private RecyclerView groups_recycler;

    // TripsCard
    private RecyclerView trips_recycler;
    /**
     * Result of DonutTripStatus.getTripsMap for the current vehicle list. It is rebuilt before
     * every TripDonutAdapter, and only for user type "2".
     */
    private Map<String, List<Integer>> trips_map;
    private DonutTripStatus donutTripStatus;

    // Tweets
    private RecyclerView tweets_recycler;

    // DonutVehicle Status
    private LinearLayout status1;
    private LinearLayout status2;
    private LinearLayout status3;
    private LinearLayout status4;
    /**
     * Drives the four donut progress views (running, idle, not reachable, all) from a vehicle list
     * through setdonutProgress. The status1 to status4 rows above open the vehicle list with donut
     * values "1" to "4".
     */
    private DonutVehicleStatus donutVehicleStatus;
    private View rootView;

    // Line Chart(Fuel Prices)
    private LineChart lineChart;
    private LineChartFuel lineChartFuel;

    // Bar Charts(Delay & Idle)
    private Map<Integer, VehicleInfo> barChartMap;
    /**
     * Every parsed vehicle, keyed by numeric id, feeding the delay chart. barChartMap holds only
     * vehicles whose noDate is not 1 and feeds the idle chart.
     */
    private Map<Integer, VehicleInfo> delayMap;
    private BarChart chart_delay;
    private BarChartDelay barChartDelay;
    private BarChart chart;
    private BarChartModel barChartModel;

    //RegionChart(Maps Chart)
    private AnyChartView chartRegionView;
    private LinearLayout map_linear_layout;
    private CardView region_card;
    private RecyclerView fuel_prices;
    private FrameLayout pager_layout;

    private TextView no_fuel_text;
    private TextView no_fuel_results;
    private CardView weekly_fuel_card;
    private ImageView strip;
    private ImageView transparent_image;

    // OdoReading
    private ViewPager viewPagerOdo;
    private SpringDotsIndicator dotsIndicator;
    private MyPagerAdapter pagerAdapter;
    private ProgressBar progressBar;
    private CardView fuelCards;
    /**
     * Supplies getTimeShift and getTimeShiftFuel, which decide in onResume, refresh and
     * GetVehicleByVolley whether cached data is reused or reloaded. It also stores the id-to-name
     * map.
     */
    private DashboardMainClass dashboardmainclass;
    private ArrayList<FuelPriceModel> fuelPriceModels;
    private LinearLayoutManager layoutManager;
    /**
     * Local cache for vehicles, today's and weekly fuel prices, and odometer readings. Each
     * network load writes through it, and refresh and getData read from it.
     */
    private DatabaseContentHelper databaseContentHelper;

    /**
     * Vehicle list the dashboard draws from. Handler case 1 replaces it with the API list, and
     * getData copies the database list into it. The charts, donuts, region map, trip donuts and
     * live map page read it.
     */
    private ArrayList<VehicleInfo> vehiclelist;
    /**
     * Copy of the last loaded vehicle list. getData reassigns it from the database, and handler
     * case 1 and GetVehicleByVolley refill it.
     */
    private ArrayList<VehicleInfo> savelist;
    /**
     * Background tasks kept so onPause and onDestroy can cancel them. getData, getFuelPrices and
     * getFuelPricesWeekly each create a fresh task per call.
     */
    private AsyncTask<Void, Void, Void> async, asyncTaskGetVehicle, asyncodo, fuelasync, fuelasyncweekly;
    /**
     * Progress dialogs. onPause dismisses the today, weekly, odometer and general dialogs if they
     * are showing. progressDialogForStoring is handled in onResume and refresh.
     */
    private ProgressDialog progressDialogForStoring, progressDialogForFuel, progressDialogForFuelWeekly, dialogodo, dialogg;
    private Spinner spinnerstate;
    private DiscreteScrollView discreteScrollView_tweets;
    /**
     * Weekly series used by the state spinner. The spinner position is used directly as an index
     * into this list.
     */
    private ArrayList<FuelPriceModelWeek> fuelPriceModelWeeks;

    /**
     * Lets getImei store a first IMEI at most once per fragment instance.
     */
    private boolean firsttime = true;
    private LinearLayout mainLayout;
    private Context context;
    /**
     * Set when the vehicle response starts with the sentinel entry or copying it fails.
     * GetVehicleByVolley shows a toast and resets the flag.
     */
    private boolean checkIdAppUpdated = false;
    /**
     * Vehicles parsed from the last home-data response. It is also the object of the case 1
     * message.
     */
    private ArrayList<VehicleInfo> arraylistFromApi = new ArrayList<>();
    private ApiList fuelpriceApi;
    /**
     * Page index recorded by MyPagerAdapter.getItem, i.e. the page whose fragment was created
     * last. onPageSelected compares it with the newly selected page.
     */
    private int lastpageselected = 0;
    ProgressDialog tweetDialog;

    /**
     * Single dispatch point for loaded data. arg1 1 carries a fresh vehicle list and 2 a km
     * summary list. 3 and 6 carry today's prices or their error text, 4 and 5 the weekly prices or
     * their error text. 7 and 8 carry odometer readings or an error message, 9 tweet items, and 10
     * the total km string. Handler() binds to the looper of the thread that constructs the
     * fragment, so every branch updates views on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                // Stamps the last update time as day/month/year hours:minutes, zero-padding only
                // the minute. Calendar.MONTH is zero-based, so day 5, MONTH 2, hour 9 and minute 7
                // give "5/3/<year> 9:07".
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int date = calendar.get(Calendar.DATE);
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                String minute = "" + calendar.get(Calendar.MINUTE);
                int seconds = calendar.get(Calendar.SECOND);
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                String currentTime = date + "/" + (month + 1) + "/" + year + " " + hours + ":" + minute;
                LogUtils.debug(currentTime, "date");
                Utility.setlastupdateTime(context, currentTime);
                // msg.obj is arraylistFromApi from GetVehicleByVolley, and savelist receives a
                // copy of its entries.
                vehiclelist = (ArrayList<VehicleInfo>) msg.obj;
                savelist.clear();
                savelist.addAll(vehiclelist);
                dashboardmainclass.saveHashMap(vehicleidMap);
                donutVehicleStatus.setdonutProgress(vehiclelist);

                // groups is the card inflated for the "Groups" key. It is hidden when no vehicle
                // has a group.
                if (groups_name != null && groups_name.size() > 0) {
                    new GroupsDashboard(groups_recycler, vehiclelist, groups_name, context).createGroupsCard(context);
                } else {
                    groups.setVisibility(View.GONE);
                }
                barChartModel = new BarChartModel(chart, barChartMap, context);
                barChartModel.createBarChart();
                // Delay BarChart
                if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
                    barChartDelay = new BarChartDelay(chart_delay, delayMap, context);
                    barChartDelay.createBarChart();
                }
                // The region map is built only for a non-empty list, and an empty result hides its
                // card.
                if (vehiclelist != null && vehiclelist.size() > 0) {
                    region_card.setVisibility(View.VISIBLE);
                    new DashboardMapChart(chartRegionView, vehiclelist, progressBar, strip, context).createMap();
                } else {
                    region_card.setVisibility(View.GONE);
                }
                if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
                    trips_map = donutTripStatus.getTripsMap(vehiclelist);
                    TripDonutAdapter adapter = new TripDonutAdapter(trips_map, vehiclelist, context, getActivity());
                    trips_recycler.setAdapter(adapter);
                }
            } else if (msg.arg1 == 2) {
                // Case 2 stores the km summary list in application state and then starts
                // KmsSummaryActivity. The list travels through that state, not through the Intent.
                AxesTrackApplication.setKmsSummaryList((ArrayList) msg.obj);
                Intent intent = new Intent(context, KmsSummaryActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            } else if (msg.arg1 == 3) {

                // Case 3 handles today's prices. The no-data text is hidden only for country code
                // "IN", the only country for which the fuel cards are inflated and the recycler
                // gets a layout manager.
                if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                    no_fuel_text.setVisibility(View.GONE);
                }

                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int date = calendar.get(Calendar.DATE);
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                String minute = "" + calendar.get(Calendar.MINUTE);
                int seconds = calendar.get(Calendar.SECOND);
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                String currentTime = date + "/" + (month + 1) + "/" + year + " " + hours + ":" + minute;
                LogUtils.debug(currentTime, "date");
                Utility.setlastupdateTimeFuel(context, currentTime);
                // The list is copied because the static fuel_list is cleared at the start of the
                // next getFuelPrices response. The adapter and the item click handler keep using
                // this copy.
                ArrayList<FuelPriceModel> fuel_list = new ArrayList<>((ArrayList<FuelPriceModel>) msg.obj);
                FuelPricesAdapter adapter = new FuelPricesAdapter(fuel_list, context, layoutManager, new FuelPricesAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(View itemView) {
                        getFragmentManager().beginTransaction().replace(R.id.container_body, MapFuelPrices.newInstance("1", "", fuel_list), "FuelMap").addToBackStack(MapFuelPrices.class.getName()).commit();
                    }
                });
                LogUtils.debug("Dashboard", "Getting fuel prices 2 " + fuel_list.size());

                if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                    fuel_prices.setAdapter(adapter);
                }
            } else if (msg.arg1 == 4) {

                // Case 4 handles the weekly series, which also stamps the fuel update time.
                Calendar calendar = Calendar.getInstance();
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int date = calendar.get(Calendar.DATE);
                int hours = calendar.get(Calendar.HOUR_OF_DAY);
                String minute = "" + calendar.get(Calendar.MINUTE);
                int seconds = calendar.get(Calendar.SECOND);
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }
                String currentTime = date + "/" + (month + 1) + "/" + year + " " + hours + ":" + minute;
                LogUtils.debug(currentTime, "date");
                Utility.setlastupdateTimeFuel(context, currentTime);

                if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                    lineChart.setVisibility(View.VISIBLE);
                    spinnerstate.setVisibility(View.VISIBLE);
                    no_fuel_results.setVisibility(View.GONE);
                    ArrayList<FuelPriceModelWeek> fuel_list_weekly = new ArrayList<>((ArrayList<FuelPriceModelWeek>) msg.obj);
                    // Picks index 9, the spinner's default selection, or the last city when there
                    // are fewer. A list of 4 gives min(9, 3) = 3, and a list of 20 gives 9.
                    // Senders post case 4 only with a non-empty list, because an empty one would
                    // give -1 and get() would throw.
                    int pos = Math.min(9, fuel_list_weekly.size() - 1);
                    lineChartFuel = new LineChartFuel(fuel_list_weekly.get(pos).getPetrol_prices(), fuel_list_weekly.get(pos).getDiesel_prices(), lineChart, fuel_list_weekly.get(pos).getDates(), context);
                    lineChartFuel.createLineChart();
                    spinnerstate.setSelection(pos);
                }
            } else if (msg.arg1 == 5) {
                // Case 5 means the weekly load produced no series. The chart and spinner are
                // hidden and the raw response text is shown in their place.
                if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {

                    lineChart.setVisibility(View.GONE);
                    String error_message = msg.obj.toString();
                    spinnerstate.setVisibility(View.GONE);
                    LogUtils.debug("Dashboard", "res ?" + error_message);
                    no_fuel_results.setText("" + error_message);
                }
            } else if (msg.arg1 == 6) {
                // Case 6 means today's prices came out empty. msg.obj is the raw response body,
                // shown as is.
                String error_message = msg.obj.toString();

                if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                    fuel_prices.setVisibility(View.GONE);
                    no_fuel_text.setText("" + error_message);
                }
            } else if (msg.arg1 == 7) {
                // Case 7 handles readings for the odometer pager. The old adapter is removed
                // before a new MyPagerAdapter in mode "7" is installed. getChildFragmentManager
                // throws IllegalStateException on a detached fragment; that is caught, so a late
                // message leaves the pager unchanged.
                ArrayList<OdoReadingsModel> list = (ArrayList<OdoReadingsModel>) msg.obj;
                viewPagerOdo.setAdapter(null);

                LogUtils.debug("Dashboard", "list ?" + list.size());
                try {
                    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), "7", "", list, "My veh");
                    viewPagerOdo.setAdapter(pagerAdapter);
                    dotsIndicator.setViewPager(viewPagerOdo);
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                // model_list mirrors the list so the km page, filled by the pager scroll listener,
                // shows the same readings.
                if (model_list == null) {
                    model_list = new ArrayList<>();
                }
                model_list.clear();
                model_list.addAll(list);
            } else if (msg.arg1 == 8) {
                // Case 8 handles an error text. An adapter in mode "8" with an empty list carries
                // the message to the pages. isAdded guards getChildFragmentManager, which would
                // throw on a detached fragment.
                String message = msg.obj.toString();
                viewPagerOdo.setAdapter(null);
                if (isAdded()) {
                    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), "8", message, new ArrayList<OdoReadingsModel>(), "My veh");
                    viewPagerOdo.setAdapter(pagerAdapter);
                    dotsIndicator.setViewPager(viewPagerOdo);
                }
            } else if (msg.arg1 == 9) {
                // Case 9 uses one adapter instance for both the recycler and the discrete scroll
                // view.
                ArrayList tweetsArrayList = (ArrayList) msg.obj;
                DashboardTweetsAdapter adapter = new DashboardTweetsAdapter(tweetsArrayList, context);
                tweets_recycler.setAdapter(adapter);
                discreteScrollView_tweets.setAdapter(adapter);
            } else if (msg.arg1 == 10) {
                totalKms = msg.obj.toString();
            }
        }
    };
    /**
     * Pager listener that resumes the newly selected page and pauses the previous one through
     * ViewPagerInterface. Every item returned by pagerAdapter.getItem must implement that
     * interface, or the cast throws ClassCastException. currentPosition starts at 0, the first
     * page shown.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        int currentPosition = 0;

        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            ((ViewPagerInterface) pagerAdapter.getItem(i)).onResumeFragment();
            ((ViewPagerInterface) pagerAdapter.getItem(currentPosition)).onPauseFragment();
            currentPosition = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    @Override
    public void onCreate(Bundle saveInstanceStateu) {
        super.onCreate(saveInstanceStateu);
        if (Home.getActivityInstance() != null) {
            Home.getActivityInstance().hideAndShowFilters(true);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Theme value 0 selects the dark root layout; any other value selects the light one.
        // setDashBoardLayout applies the same test to each card.
        context = getActivity();
        if (AxesTrackApplication.getThemenew(context) == 0) {
            rootView = inflater.inflate(R.layout.activity_dashboard_dark, container, false);
        } else {
            rootView = inflater.inflate(R.layout.activity_dashboard_light_new, container, false);
        }
        mainLayout = (LinearLayout) rootView.findViewById(R.id.mainlayout);
        // Default positions are written when the idle-time position is empty or "0". This must
        // happen before setDashBoardLayout reads the positions with Integer.valueOf, which throws
        // NumberFormatException on an empty string.
        if (Utility.getVehicleIdleTime(getActivity()).equals("")||Utility.getVehicleIdleTime(getActivity()).equalsIgnoreCase("0")){
           setDashboardPositionsPreference();
        }
        // Cards are inflated into mainLayout before the lookups below, so views inside inflated
        // cards can be found from rootView.
        setDashBoardLayout();

        // Reset for each new view so group names from an earlier view are dropped before refresh
        // or GetVehicleByVolley refill them.
        groups_name = new ArrayList<>();
        chart = (BarChart) rootView.findViewById(R.id.idling_bar_chart);
        if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
            chart_delay = (BarChart) rootView.findViewById(R.id.delay_bar_chart);
        }
        chartRegionView = (AnyChartView) rootView.findViewById(R.id.region_chart);
        lineChart = (LineChart) rootView.findViewById(R.id.line_chart);
        no_fuel_results = (TextView) rootView.findViewById(R.id.no_result_fuel);
        no_fuel_text = (TextView) rootView.findViewById(R.id.no_fuel_text);
        fuel_prices = (RecyclerView) rootView.findViewById(R.id.fuel_prices_recycler_view);
        strip = (ImageView) rootView.findViewById(R.id.strip);
        weekly_fuel_card = (CardView) rootView.findViewById(R.id.fuel_chart_card);
        region_card = (CardView) rootView.findViewById(R.id.regions_chart_card);
        transparent_image = (ImageView) rootView.findViewById(R.id.transparent_image);
        viewPagerOdo = (ViewPager) rootView.findViewById(R.id.view_pager_odo);
        pager_layout = (FrameLayout) rootView.findViewById(R.id.pager_layout);
        groups_recycler = (RecyclerView) rootView.findViewById(R.id.groups_recycler);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        groups_recycler.setLayoutManager(linearLayoutManager);
        dotsIndicator = (SpringDotsIndicator) rootView.findViewById(R.id.spring_dots_indicator);
        if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
            trips_recycler = (RecyclerView) rootView.findViewById(R.id.donut_trip_status);
        }
        progressBar = (ProgressBar) rootView.findViewById(R.id.progress_bar_region);
        map_linear_layout = (LinearLayout) rootView.findViewById(R.id.linear_layout_map);
        tweets_recycler = (RecyclerView) rootView.findViewById(R.id.tweets_recycler_view);
        spinnerstate = (Spinner) rootView.findViewById(R.id.spinnerstate);
        discreteScrollView_tweets = rootView.findViewById(R.id.picker);
        // Tweet items scale between 0.93 and 1.03 around their bottom centre as they scroll.
        discreteScrollView_tweets.setItemTransformer(new ScaleTransformer.Builder()
                .setMaxScale(1.03f)
                .setMinScale(0.93f)
                .setPivotX(Pivot.X.CENTER)
                .setPivotY(Pivot.Y.BOTTOM)
                .build());
        // Both static reading lists restart empty for each new view. onResume reloads
        // odoReadingsModels from the database when it is empty.
        model_list = new ArrayList<>();
        odoReadingsModels = new ArrayList<>();
        ArrayAdapter<CharSequence> adapter;
        // The spinner is filled from the statesList array only for country code "IN". Index 9 is
        // also the position preferred by refresh and handler case 4 when drawing the weekly chart.
        adapter = ArrayAdapter.createFromResource(context, R.array.statesList, R.layout.spinneritemfuel);
        adapter.setDropDownViewResource(R.layout.support_simple_spinner_dropdown_item);
        if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
            spinnerstate.setAdapter(adapter);
            spinnerstate.setOnItemSelectedListener(this);
            spinnerstate.setSelection(9);
        }
        DonutProgress donutProgressNotReachable = (DonutProgress) rootView.findViewById(R.id.donut_progress_notreachable);
        DonutProgress donutProgressIdle = (DonutProgress) rootView.findViewById(R.id.donut_progress_idle);
        DonutProgress donutProgressRunning = (DonutProgress) rootView.findViewById(R.id.donut_progress_running);
        DonutProgress donutProgressAll = (DonutProgress) rootView.findViewById(R.id.donut_progress_all);
        donutTripStatus = new DonutTripStatus();
        dashboardmainclass = new DashboardMainClass(context);

        donutVehicleStatus = new DonutVehicleStatus(donutProgressRunning, donutProgressIdle, donutProgressNotReachable, donutProgressAll);
        status1 = (LinearLayout) rootView.findViewById(R.id.status1);
        status2 = (LinearLayout) rootView.findViewById(R.id.status2);
        status3 = (LinearLayout) rootView.findViewById(R.id.status3);
        status4 = (LinearLayout) rootView.findViewById(R.id.status4);
        fuelCards = (CardView) rootView.findViewById(R.id.fuels_card);
        databaseContentHelper = new DatabaseContentHelper(context);
        barChartMap = new HashMap<>();
        delayMap = new HashMap<>();
        fuelPriceModels = new ArrayList<FuelPriceModel>();
        vehiclelist = new ArrayList<>();
        savelist = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); // set Horizontal Orientation
        if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
            fuel_prices.setLayoutManager(layoutManager);
        }
        SharedPreferences sharedPref = Utility.GetSharedPreferencesLogin(getActivity());

        // When the login preferences have no "remember" flag (the default -1), the current
        // credentials are written back with remember set to 1.
        if (sharedPref.getInt("remember", -1) == -1) {
            saveUsernamePassword(AxesTrackApplication.getUserName(context), AxesTrackApplication.getPassword(context), 1);
        }


        LinearLayoutManager linearLayoutManagerTrips = new LinearLayoutManager(context);
        linearLayoutManagerTrips.setOrientation(LinearLayoutManager.HORIZONTAL);
        if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
            trips_recycler.setLayoutManager(linearLayoutManagerTrips);
        }

        LinearLayoutManager linearLayoutManagerTweets = new LinearLayoutManager(context);
        linearLayoutManagerTweets.setOrientation(LinearLayoutManager.HORIZONTAL);
        tweets_recycler.setLayoutManager(linearLayoutManagerTweets);

        trips_map = new LinkedHashMap<>();
        AnyChart.area().crosshair().enabled(true);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // The fuel price requests carry the user's credentials, so no request content is logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient objClient = new OkHttpClient.Builder().addInterceptor(logging)
                .build();

        // Client for Axestrack.Url_Path with the scalars converter. Both fuel-price calls go
        // through fuelpriceApi built from it.
        Retrofit retrofit = new Retrofit
                .Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(objClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        Retrofit retrofitFetchFuel = new Retrofit
                .Builder()
                .baseUrl("http://203.0.113.10:6978")
                .client(objClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // getFuelPrices and getFuelPricesWeekly check this for null and skip their call while it
        // is unset.
        fuelpriceApi = retrofit.create(ApiList.class);
        ApiList fuelpriceapi_test = retrofitFetchFuel.create(ApiList.class);
        // Listeners are attached after every view field above has been bound, because
        // setClickListeners dereferences those fields directly.
        setClickListeners();
        ScrollView scrollView = rootView.findViewById(R.id.scrollView);
        // A touch on the scroll view while the drawer is open only closes the drawer. Returning
        // true consumes the touch, so the content does not scroll or receive the click.
        scrollView.setOnTouchListener((v, event) -> {
            if (Home.getActivityInstance() != null) {
                if (Home.getActivityInstance().isDrawerOpened()) {
                    Home.getActivityInstance().hideDrawer();
                    return true;
                }
            }
            return false;
        });
        return rootView;
    }
    /**
     * Builds a card key to position map from stored preferences, sorts it by position, and
     * inflates each card into mainLayout in that order. With the defaults for users other than
     * type "2", the order is vehicleIdleTime 1, vehicleStatus 2, lastSevenDaysKmRun 3, vehicleMap
     * 4, the two fuel cards 5 and 6, Groups 7, and tweet fixed at 9. Trip keys are added only for
     * type "2". There Groups also defaults to 9, and the stable sort leaves its tie with tweet in
     * HashMap order, which is unspecified.
     */
    private void setDashBoardLayout() {
        HashMap<String, Integer> positionMap = new HashMap<String, Integer>();
        if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
            // Integer.valueOf throws NumberFormatException for any stored position that is not an
            // integer string.
            positionMap.put("tripStatus", Integer.valueOf(Utility.getTripStatus(getActivity())));
            positionMap.put("tripDelay", Integer.valueOf(Utility.getTripDelay(getActivity())));
        }
        positionMap.put("vehicleIdleTime", Integer.valueOf(Utility.getVehicleIdleTime(getActivity())));
        positionMap.put("vehicleStatus", Integer.valueOf(Utility.getVehicleStatus(getActivity())));
        positionMap.put("lastSevenDaysKmRun", Integer.valueOf(Utility.getlastSevenDayKmRun(getActivity())));
        positionMap.put("vehicleMap", Integer.valueOf(Utility.getvehicleMap(getActivity())));
        positionMap.put("lastSevendaysFuelPrices", Integer.valueOf(Utility.getlastSevenDayFuelPrice(getActivity())));
        positionMap.put("TodayFuelPrices", Integer.valueOf(Utility.gettodayFuelPrices(getActivity())));
        positionMap.put("tweet", 9);
        positionMap.put("Groups", Integer.valueOf(Utility.getGroupsDashboard(getActivity())));

        Iterator<Map.Entry<String, Integer>> iterator2 = sortByValue(positionMap).entrySet().iterator();
        while (iterator2.hasNext()) {
            Map.Entry<String, Integer> pair = iterator2.next();
            System.out.println("Dashboard Data>>>> "+ pair.getKey() + " = " + pair.getValue());
            // Each key goes to the theme-specific inflater, which skips keys it has no branch for.
            if (AxesTrackApplication.getThemenew(context) == 0) {
                inflateLayoutDark(pair.getKey());
            } else {
                inflateLayoutLight(pair.getKey());
            }
            iterator2.remove(); // avoids a ConcurrentModificationException
        }
    }

    /**
     * Inflates the light card for one key and appends it to mainLayout with 20-pixel margins on
     * every side; setMargins takes pixels, not dp. Only the trip card gets a fixed height, 145 dp
     * converted to pixels. Both fuel cards are added only for country code "IN". The tweet card is
     * added but hidden. The groups card is kept in the groups field so later code can hide it. An
     * unknown key adds nothing.
     */
    private void inflateLayoutLight(String layout) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 20, 20, 20);

        if (layout.equals("tripStatus")) {
            // Inflating with a null parent ignores the card root's layout attributes, which is why
            // setLayoutParams supplies them before addView.
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_donut_trips_light, null);
            int mHeightPx = Utils.dpToPx(145);
            LinearLayout.LayoutParams layoutParamsTrip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeightPx);
            layoutParamsTrip.setMargins(20, 20, 20, 20);
            dashBoardTripCard.setLayoutParams(layoutParamsTrip);
            mainLayout.addView(dashBoardTripCard);
        }  else if (layout.equals("tripDelay")) {
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_line_chart_delay_light, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);
        } else if (layout.equals("vehicleIdleTime")) {
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_bar_chart_light, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);

        }else if (layout.equals("vehicleStatus")) {

            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_vehicle_status_light, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);
        }    else if (layout.equals("lastSevenDaysKmRun")) {
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_view_pager_layout_light, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);

        }   else if (layout.equals("vehicleMap")) {

            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_region_chart_light, null);

            TextView map_text = dashBoardTripCard.findViewById(R.id.vehicle_map);
            map_text.setPadding(0,7,0,7);
            dashBoardTripCard.setLayoutParams(layoutParams);

            mainLayout.addView(dashBoardTripCard);
        }       else if (layout.equals("lastSevendaysFuelPrices")) {

            if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_area_chart_light, null);

                dashBoardTripCard.setLayoutParams(layoutParams);
                mainLayout.addView(dashBoardTripCard);
            }
        }    else if (layout.equals("TodayFuelPrices")) {
            if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

                layoutParams1.setMargins(20, 20, 20, 20);
                View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_fuel_prices_light, null);
                dashBoardTripCard.setLayoutParams(layoutParams1);
                mainLayout.addView(dashBoardTripCard);
            }
        }else if (layout.equals("tweet")) {

            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_tweets, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);
            // Set to GONE right after being added, so the card takes no space in the column.
            dashBoardTripCard.setVisibility(View.GONE);
        }else if (layout.equalsIgnoreCase("Groups")) {

            // Kept in the field because handler case 1 and refresh hide this card when no groups
            // exist.
            groups = getLayoutInflater().inflate(R.layout.dashboard_group_light, null);
            TextView groups_text = groups.findViewById(R.id.groups_text);
            groups_text.setPadding(0,10,0,10);
            groups.setLayoutParams(layoutParams);

            mainLayout.addView(groups);

        }
    }

    /**
     * Handles the same keys as inflateLayoutLight with the same margins, trip height, country
     * check and hidden tweet card, but uses the dark layout resources. TodayFuelPrices reuses the
     * shared layout params here.
     */
    private void inflateLayoutDark(String layout) {

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(20, 20, 20, 20);


        if (layout.equals("tripStatus")) {
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_donut_trips, null);
            int mHeightPx = Utils.dpToPx(145);
            LinearLayout.LayoutParams layoutParamsTrip = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, mHeightPx);
            layoutParamsTrip.setMargins(20, 20, 20, 20);
            dashBoardTripCard.setLayoutParams(layoutParamsTrip);
            mainLayout.addView(dashBoardTripCard);

        } else if (layout.equals("tripDelay")) {
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_line_chart_delay, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);
        } else if (layout.equals("vehicleIdleTime")) {
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_bar_chart, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);

        }else if (layout.equals("vehicleStatus")) {

            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_vehicle_status_dark, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);
        }    else if (layout.equals("lastSevenDaysKmRun")) {
            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_view_pager_layout_dark, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);

        }   else if (layout.equals("vehicleMap")) {

            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_region_chart, null);

            TextView map_text = dashBoardTripCard.findViewById(R.id.vehicle_map);
            map_text.setPadding(0,7,0,7);
            dashBoardTripCard.setLayoutParams(layoutParams);

            mainLayout.addView(dashBoardTripCard);
        }       else if (layout.equals("lastSevendaysFuelPrices")) {
            if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_area_chart, null);


                dashBoardTripCard.setLayoutParams(layoutParams);
                mainLayout.addView(dashBoardTripCard);
            }
        }    else if (layout.equals("TodayFuelPrices")) {
            if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_fuel_prices, null);
                dashBoardTripCard.setLayoutParams(layoutParams);
                mainLayout.addView(dashBoardTripCard);
            }
        }else if (layout.equals("tweet")) {

            View dashBoardTripCard = getLayoutInflater().inflate(R.layout.dashboard_tweets, null);
            dashBoardTripCard.setLayoutParams(layoutParams);
            mainLayout.addView(dashBoardTripCard);
            dashBoardTripCard.setVisibility(View.GONE);
        }else if (layout.equalsIgnoreCase("Groups")) {

            groups = getLayoutInflater().inflate(R.layout.dashboard_group_dark, null);
            TextView groups_text = groups.findViewById(R.id.groups_text);
            groups_text.setPadding(0,10,0,10);
            groups.setLayoutParams(layoutParams);

            mainLayout.addView(groups);

        }
    }


    /**
     * Returns the entries ordered by ascending value in a LinkedHashMap; the declared type is
     * HashMap, but iteration follows the sorted order. Collections.sort is stable, so equal values
     * keep the input map's iteration order. Example: {a=3, b=1, c=2} iterates as b=1, c=2, a=3. A
     * null value makes compareTo throw NullPointerException.
     */
    public static HashMap<String, Integer> sortByValue(HashMap<String, Integer> unsortMap) {

        List<Map.Entry<String, Integer>> list = new LinkedList<>(unsortMap.entrySet());

        Collections.sort(list, new Comparator<Map.Entry<String, Integer>>() {
            @Override
            public int compare(Map.Entry<String, Integer> o1,
                               Map.Entry<String, Integer> o2) {
                return (o1.getValue()).compareTo(o2.getValue());
            }
        });

        HashMap<String, Integer> sortedMap = new LinkedHashMap<>();
        for (Map.Entry<String, Integer> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    /**
     * Cancels the stored async task if there is one. Any exception from cancel is logged and
     * ignored.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (async != null) {
                async.cancel(true);
            }
        } catch (Exception e) {
            LogUtils.debug("Executor", "Exception  " + e.getMessage());
        }
    }

    /**
     * Returns null until the pager has created its live map page.
     */
    public static LiveMapFragmentDashboardNew getLiveMapInstanceOsm() {
        return liveMapFragmentDashboardNewOsm;
    }

    /**
     * Wires the status, fuel and map views. Each click navigates only when moving is false.
     * Otherwise it asks the live map fragment for its stop dialog, passing the action string
     * ("donut", "fuelmaps", "graphs") and argument that the startActivity(action, ...) switch
     * below also handles. The pager listener fills the km page while scrolling, and on a swipe
     * back from the live map it raises a stop dialog.
     */
    private void setClickListeners() {
        LogUtils.debug("Dashboard ", "Moving " + moving);
        status1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!moving) {
                    Intent i = new Intent(getActivity(), Home.class);
                    // The donut choice, "1" here, is stored in application state before
                    // VehicleListActivity replaces the dashboard in container_body. This
                    // transaction is not added to the back stack.
                    AxesTrackApplication.setDonut("1");
                    Fragment fragment = new VehicleListActivity();
                    FragmentTransaction fragmentTransaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();
                    Home.getActivityInstance().getSupportActionBar().setTitle("");
                    Home.getActivityInstance().hideAndShowFilters(false);
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "donut", "1", true, "", "");
                }
            }
        });

        // Same flow with donut value "2"; status3 and status4 use "3" and "4".
        status2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!moving) {
                    AxesTrackApplication.setDonut("2");
                    Fragment fragment = new VehicleListActivity();
                    FragmentTransaction fragmentTransaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();
                    Home.getActivityInstance().getSupportActionBar().setTitle("");
                    Home.getActivityInstance().hideAndShowFilters(false);
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "donut", "2", true, "", "");

                }
            }
        });
        status3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!moving) {
                    Intent i = new Intent(getActivity(), Home.class);

                    AxesTrackApplication.setDonut("3");
                    Fragment fragment = new VehicleListActivity();
                    FragmentTransaction fragmentTransaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();
                    Home.getActivityInstance().getSupportActionBar().setTitle("");
                    Home.getActivityInstance().hideAndShowFilters(false);
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "donut", "3", true, "", "");

                }

            }
        });
        status4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!moving) {
                    Intent i = new Intent(getActivity(), Home.class);
                    AxesTrackApplication.setDonut("4");
                    Fragment fragment = new VehicleListActivity();
                    FragmentTransaction fragmentTransaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();
                    Home.getActivityInstance().getSupportActionBar().setTitle("");
                    Home.getActivityInstance().hideAndShowFilters(false);
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "donut", "4", true, "", "");
                }
            }
        });
        // Opens the fuel price map with the current fuelPriceModels and adds it to the back stack,
        // so Back returns to the dashboard.
        fuelCards.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!moving) {
                    getFragmentManager().beginTransaction().replace(R.id.container_body, MapFuelPrices.newInstance("1", "", fuelPriceModels), "FuelMap").addToBackStack(MapFuelPrices.class.getName()).commit();
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "fuelmaps", "1", false, "", "");
                }
            }
        });


        // The fuel recycler gets a listener only for country code "IN", matching where its layout
        // manager and adapter are set.
        if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
            fuel_prices.setOnClickListener(view -> {
                if (!moving) {
                    getFragmentManager().beginTransaction().replace(R.id.container_body, MapFuelPrices.newInstance("1", "", fuelPriceModels), "FuelMap").addToBackStack(MapFuelPrices.class.getName()).commit();
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "fuelmaps", "1", false, "", "");
                }
            });
        }

        // The map layout, region card, chart view and transparent overlay all open GraphsIndiaMap
        // under the back stack name of Graphs and set the toolbar title to "Maps Chart".
        map_linear_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!moving) {
                    ((Home) getActivity()).mToolbar.setTitle("Maps Chart");

                    getFragmentManager().beginTransaction().replace(R.id.container_body, GraphsIndiaMap.newInstance("1", ""), "Graphs").addToBackStack(Graphs.class.getName()).commit();
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "graphs", "1", false, "", "");
                }

            }
        });
        region_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!moving) {
                    ((Home) getActivity()).mToolbar.setTitle("Maps Chart");
                    getFragmentManager().beginTransaction().replace(R.id.container_body, GraphsIndiaMap.newInstance("1", ""), "Graphs").addToBackStack(Graphs.class.getName()).commit();
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "graphs", "1", false, "", "");

                }

            }
        });
        chartRegionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!moving) {
                    ((Home) getActivity()).mToolbar.setTitle("Maps Chart");
                    getFragmentManager().beginTransaction().replace(R.id.container_body, GraphsIndiaMap.newInstance("1", ""), "Graphs").addToBackStack(Graphs.class.getName()).commit();
                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "graphs", "1", false, "", "");
                }

            }
        });

        transparent_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!moving) {
                    ((Home) getActivity()).mToolbar.setTitle("Maps Chart");
                    getFragmentManager().beginTransaction().replace(R.id.container_body, GraphsIndiaMap.newInstance("1", ""), "Graphs").addToBackStack(Graphs.class.getName()).commit();

                } else {
                    liveMapFragmentDashboardNewOsm.showStopDialog(context, "graphs", "1", false, "", "");
                }
            }
        });
        viewPagerOdo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                if (moving) {
                    LogUtils.debug("View PAger", "Moving ");
                } else {
                    // Runs only when page 1, the km page, is being scrolled and its fragment
                    // already has a view. The tag "android:switcher:<pager id>:<position>" is the
                    // one FragmentPagerAdapter gives its items when item ids equal positions.
                    if (getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.view_pager_odo + ":" + position).getView() != null && position == 1) {

                        // Views are looked up from rootView, so the first view with each id
                        // anywhere in the dashboard is used.
                        RecyclerView odo_recycler = rootView.findViewById(R.id.odo_recycler);
                        TextView total_kms = rootView.findViewById(R.id.total_kms);
                        TextView vehicle_name = rootView.findViewById(R.id.vehicle_name);
                        TextView heading_kms = rootView.findViewById(R.id.heading_kms);
                        OdoKmsAdapter adapter;
                        double total_kms_sum = 0;
                        // Sums the kms strings of model_list. Readings "12.5" and "7.25" give
                        // 19.75, shown as "19.75" under "Last 2 DAYS KM RUN". Double.parseDouble
                        // throws NumberFormatException for a non-numeric reading, and nothing here
                        // catches it.
                        if (model_list != null && model_list.size() > 0) {
                            for (int g = 0; g < model_list.size(); g++) {
                                total_kms_sum += Double.parseDouble(model_list.get(g).getKms());
                            }
                            heading_kms.setText("Last " + model_list.size() + " DAYS KM RUN");
                            total_kms.setText(String.format("%.2f", total_kms_sum));
                            vehicle_name.setText(DashboardActivity.vehicle_name);
                            adapter = new OdoKmsAdapter(getActivity(), model_list);
                            odo_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));

                            odo_recycler.setAdapter(adapter);
                        } else {

                            // Without readings the page shows the name, a total of 0 and an empty
                            // list.
                            vehicle_name.setText(DashboardActivity.vehicle_name);
                            total_kms.setText("0");
                            odo_recycler.setAdapter(null);
                        }

                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                // lastpageselected is the page created last by getItem, not always the page just
                // left. When it is 2 (the live map) and a lower page is selected while moving, the
                // live map shows a dialog given the pager and offset 0.0f.
                if (lastpageselected > position) {
                    LogUtils.debug("View PAger ", " Swipe 1");
                    if (lastpageselected == 2) {
                        if (moving) {
                            liveMapFragmentDashboardNewOsm.showStopDialogNew(context, viewPagerOdo, 0.0f);
                        }
                    }
                } else {
                    LogUtils.debug("View PAger", "Swipe 2");
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Loads today's prices with the stored username and password when online. A thread-pool
     * AsyncTask parses the raw body and writes the results to the database, fuelPriceModels and
     * the static fuel_list. It then posts handler case 3 with the list, or case 6 with the raw
     * body as error text. Offline, or with no fuelpriceApi, nothing happens. A network failure
     * hides the fuel card only when no prices were loaded before.
     */
    public void getFuelPrices() {

        if (Utility.isConnectedToInternet(context)) {
            checkIdAppUpdated = false;

            String username = AxesTrackApplication.getUserName(context);
            String password = AxesTrackApplication.getPassword(context);


            if (fuelpriceApi != null) {

                Call<ResponseBody> callVehicle = fuelpriceApi.getfuelprice(username, password);
                callVehicle.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                        LogUtils.debug("Fuel price url ? ", " > " + call.request().url());
                        if (response.isSuccessful()) {
                            try {

                                // Retrofit delivers enqueue callbacks on the Android main thread,
                                // so the body is read there. A ResponseBody can be read only once,
                                // which is why the text is kept in res for both the parser and the
                                // error path.
                                String res = response.body().string();
                                LogUtils.debug("Response >", "res ?" + res);

                                // Cleared before the task starts, and the task then refills it.
                                fuel_list.clear();
                                fuelasync = new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();
                                        if (DashBoardHomeActivity.active) {
                                            progressDialogForFuel = new ProgressDialog(context);
                                            progressDialogForFuel.setMessage("Please wait fetching fuel prices..");
                                            progressDialogForFuel.setIndeterminate(true);
                                            progressDialogForFuel.setCancelable(false);

                                        }
                                    }

                                    @Override
                                    protected Void doInBackground(Void... voids) {

                                        try {


                                            JSONObject one;
                                            JSONObject two;
                                            JSONObject three;
                                            // Parsing needs the top-level keys date, dieselPrice
                                            // and petrolPrice. A missing key throws JSONException,
                                            // which is caught and leaves fuel_list empty, so case
                                            // 6 is sent. A body that passes isJSONValid only as an
                                            // array ends the same way, because new JSONObject
                                            // throws on it.
                                            if (isJSONValid(res)) {
                                                one = new JSONObject(res);
                                                String date = one.getString("date");
                                                two = one.getJSONObject("dieselPrice");
                                                three = one.getJSONObject("petrolPrice");

                                                List<String> iterator_array = new ArrayList<>();
                                                List<String> iterator_petrol = new ArrayList<>();

                                                Iterator<String> diesel_keys = two.keys();
                                                while (diesel_keys.hasNext()) {
                                                    String key = diesel_keys.next();
                                                    iterator_array.add(key);
                                                }

                                                Iterator<String> petrol_keys = three.keys();
                                                while (petrol_keys.hasNext()) {
                                                    String key = petrol_keys.next();

                                                    iterator_petrol.add(key);
                                                }

                                                // A city is kept only when its key appears in both
                                                // objects, compared case-insensitively. With 30
                                                // diesel keys and 30 petrol keys this makes 900
                                                // comparisons.
                                                for (int i = 0; i < iterator_array.size(); i++) {
                                                    for (int j = 0; j < iterator_petrol.size(); j++) {

                                                        if (iterator_array.get(i).equalsIgnoreCase(iterator_petrol.get(j))) {
                                                            FuelPriceModel model = new FuelPriceModel();
                                                            model.setCity_name(iterator_array.get(i));
                                                            // Sets a direction flag from the price text: any "-"
                                                            // gives 0, otherwise any "+" gives 1, otherwise 2.
                                                            // Because "-" is tested first, text with both signs
                                                            // counts as 0. For example "+0.40" gives 1 and
                                                            // "96.72" gives 2.
                                                            if (three.getString(iterator_array.get(i)).contains("-")) {
                                                                model.setPetrol_increase(0);
                                                            } else if (three.getString(iterator_array.get(i)).contains("+")) {
                                                                model.setPetrol_increase(1);
                                                            } else {
                                                                model.setPetrol_increase(2);
                                                            }
                                                            model.setPetrol_prices(three.getString(iterator_array.get(i)));
                                                            if (two.getString(iterator_array.get(i)).contains("-")) {
                                                                model.setDiesel_increase(0);
                                                            } else if (two.getString(iterator_array.get(i)).contains("+")) {
                                                                model.setDiesel_increase(1);
                                                            } else {
                                                                model.setDiesel_increase(2);
                                                            }
                                                            model.setDiesel_prices(two.getString(iterator_array.get(i)));
                                                            fuel_list.add(model);

                                                        }

                                                    }

                                                }

                                                // The cached table is cleared and rewritten only
                                                // after parsing reaches this point. A body that
                                                // throws earlier leaves the previous cache in place.
                                                databaseContentHelper.clearFuelPrices();
                                                databaseContentHelper.insertFuelPrices(fuel_list);
                                                fuelPriceModels.clear();
                                                fuelPriceModels.addAll(fuel_list);

                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void aVoid) {
                                        super.onPostExecute(aVoid);

                                        // Dialogs are dismissed only while
                                        // DashBoardHomeActivity.active is true.
                                        if (DashBoardHomeActivity.active) {
                                            if (dialogg != null && dialogg.isShowing()) {
                                                dialogg.dismiss();
                                            }

                                            if (progressDialogForFuel != null && progressDialogForFuel.isShowing()) {
                                                progressDialogForFuel.dismiss();

                                            }
                                        }

                                        // The static list itself is sent, and handler case 3
                                        // copies it before building the adapter.
                                        Message message = new Message();
                                        if (fuel_list != null && fuel_list.size() > 0) {
                                            message.obj = fuel_list;
                                            message.arg1 = 3;
                                            handler.sendMessage(message);
                                        } else {

                                            message.obj = res;
                                            message.arg1 = 6;
                                            handler.sendMessage(message);
                                        }
                                    }
                                };

                                // THREAD_POOL_EXECUTOR runs the task in parallel instead of
                                // queuing it behind other AsyncTasks on the default serial
                                // executor.
                                if (context != null) {
                                    if (fuelasync.getStatus() != AsyncTask.Status.RUNNING) {
                                        fuelasync.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                }


                            } catch (IOException e) {
                                e.printStackTrace();
                            }


                        }
                    }

                    // On failure the fuel card is hidden only when no prices were loaded earlier.
                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                        if (fuelPriceModels == null || fuelPriceModels.size() == 0) {
                            fuelCards.setVisibility(View.GONE);
                        }

                        LogUtils.debug("Fuel Price", "Failed");
                    }
                });
            }
        }
    }

    /**
     * Loads a multi-day price series per city when online. The background task builds one
     * FuelPriceModelWeek per diesel city, all sharing one dates list. It stores them in the
     * database and in fuelPriceModelWeeks, then posts case 4 with the series or case 5 with the
     * raw body. On network failure the cached weekly series is posted as case 4, or the card is
     * hidden when that cache is empty.
     */
    public void getFuelPricesWeekly() {

        if (Utility.isConnectedToInternet(context)) {
            checkIdAppUpdated = false;

            String username = AxesTrackApplication.getUserName(context);
            String password = AxesTrackApplication.getPassword(context);


            if (fuelpriceApi != null) {

                Call<ResponseBody> callVehicle = fuelpriceApi.getfuelpriceWeek(username, password);
                callVehicle.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        LogUtils.debug("Fuel price url week ? ", " > " + call.request().url());
                        if (response.isSuccessful()) {
                            try {

                                String res = response.body().string();
                                LogUtils.debug("Response >", "res ?" + res);

                                fuelasyncweekly = new AsyncTask<Void, Void, Void>() {
                                    @Override
                                    protected void onPreExecute() {
                                        super.onPreExecute();

                                        progressDialogForFuelWeekly = new ProgressDialog(context);
                                        progressDialogForFuelWeekly.setMessage("Please wait fetching fuel prices..");
                                        progressDialogForFuelWeekly.setIndeterminate(true);
                                        progressDialogForFuelWeekly.setCancelable(false);
                                    }

                                    @Override
                                    protected Void doInBackground(Void... voids) {

                                        try {

                                            JSONObject one, two, three;
                                            List<String> dates = new ArrayList<>();
                                            if (isJSONValid(res)) {
                                                one = new JSONObject(res);
                                                // Here date is an array with one entry per day. The
                                                // single dates list built from it is set on every
                                                // city's model.
                                                JSONArray dateArray = one.getJSONArray("date");
                                                fuel_list_weekly.clear();
                                                two = one.getJSONObject("dieselPrice");
                                                three = one.getJSONObject("petrolPrice");
                                                if (dateArray != null && dateArray.length() > 0) {
                                                    for (int k = 0; k < dateArray.length(); k++) {
                                                        String date = dateArray.get(k).toString();
                                                        dates.add(date);
                                                    }
                                                }

                                                Map<String, JSONArray> hashmap_array = new LinkedHashMap<>();
                                                Map<String, JSONArray> hashmap_petrol = new LinkedHashMap<>();

                                                Iterator<String> diesel_keys = two.keys();
                                                while (diesel_keys.hasNext()) {
                                                    String key = diesel_keys.next();
                                                    JSONArray price_values = two.getJSONArray(key);
                                                    hashmap_array.put(key, price_values);
                                                }

                                                Iterator<String> petrol_keys = three.keys();
                                                while (petrol_keys.hasNext()) {
                                                    String key = petrol_keys.next();
                                                    JSONArray price_values = three.getJSONArray(key);
                                                    hashmap_petrol.put(key, price_values);
                                                }

                                                // Cities come from the diesel object in key order,
                                                // and that order is what the spinner position later
                                                // indexes. A city missing from petrolPrice gets a
                                                // petrol list holding one empty string, and so does
                                                // a city with an empty diesel array for its diesel
                                                // list.
                                                for (String city : hashmap_array.keySet()) {
                                                    List<String> petrolArray = new ArrayList<>();
                                                    List<String> dieselArray = new ArrayList<>();
                                                    JSONArray pricesDiesel = hashmap_array.get(city);
                                                    JSONArray pricesPetrol = null;
                                                    if (hashmap_petrol.containsKey(city)) {
                                                        pricesPetrol = hashmap_petrol.get(city);
                                                    }
                                                    FuelPriceModelWeek week_model_diesel = new FuelPriceModelWeek();
                                                    week_model_diesel.setCity(city);
                                                    if (pricesDiesel != null && pricesDiesel.length() > 0) {
                                                        for (int i = 0; i < pricesDiesel.length(); i++) {
                                                            String price = pricesDiesel.get(i).toString();
                                                            // Each price text is cut to at most 5 characters:
                                                            // "101.234" becomes "101.2" and "96.5" stays "96.5".
                                                            price = price.substring(0, Math.min(5, price.length()));
                                                            dieselArray.add(price);
                                                        }
                                                    } else {
                                                        dieselArray.add("");
                                                    }
                                                    week_model_diesel.setDiesel_prices(dieselArray);
                                                    if (pricesPetrol != null && pricesPetrol.length() > 0) {
                                                        for (int i = 0; i < pricesPetrol.length(); i++) {
                                                            String price = pricesPetrol.get(i).toString();
                                                            price = price.substring(0, Math.min(5, price.length()));
                                                            petrolArray.add(price);
                                                        }
                                                    } else {
                                                        petrolArray.add("");
                                                    }

                                                    week_model_diesel.setPetrol_prices(petrolArray);
                                                    week_model_diesel.setDates(dates);
                                                    fuel_list_weekly.add(week_model_diesel);

                                                }
                                                databaseContentHelper.clearFuelPricesWeekly();
                                                databaseContentHelper.insertWeekFuelPrices(fuel_list_weekly);
                                                // Appended to whatever fuelPriceModelWeeks already
                                                // holds. refresh and the failure path replace that
                                                // list outright.
                                                fuelPriceModelWeeks.addAll(fuel_list_weekly);
                                            }
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        return null;
                                    }

                                    @Override
                                    protected void onPostExecute(Void aVoid) {
                                        super.onPostExecute(aVoid);
                                        if (DashBoardHomeActivity.active) {
                                            if (dialogg != null && dialogg.isShowing()) {
                                                dialogg.dismiss();
                                            }

                                            if (progressDialogForFuelWeekly != null && progressDialogForFuelWeekly.isShowing()) {
                                                progressDialogForFuelWeekly.dismiss();

                                            }
                                        }
                                        Message message = new Message();
                                        if (fuel_list_weekly != null && fuel_list_weekly.size() > 0) {
                                            message.obj = fuel_list_weekly;
                                            message.arg1 = 4;
                                            handler.sendMessage(message);
                                        } else {

                                            message.obj = res;
                                            message.arg1 = 5;
                                            handler.sendMessage(message);
                                        }
                                    }
                                };


                                if (context != null) {
                                    if (fuelasyncweekly.getStatus() != AsyncTask.Status.RUNNING) {
                                        fuelasyncweekly.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                }

                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Falls back to the cached series. If it is present, it is drawn through
                        // case 4 exactly as a fresh response would be.
                        fuelPriceModelWeeks = new ArrayList<>();
                        fuelPriceModelWeeks.clear();
                        fuelPriceModelWeeks = databaseContentHelper.getAllFuelListWeek();
                        if (fuelPriceModelWeeks == null || fuelPriceModelWeeks.size() == 0) {
                            weekly_fuel_card.setVisibility(View.GONE);
                        } else {
                            Message message = new Message();
                            message.obj = fuelPriceModelWeeks;
                            message.arg1 = 4;
                            handler.sendMessage(message);
                        }
                        LogUtils.debug("Fuel Price Week", "Failed");
                    }
                });
            }
        }
    }


    /**
     * Cancels the vehicle-load task and any running fuel tasks, and dismisses open dialogs, as the
     * fragment leaves the foreground. A task cancelled before it finishes gets onCancelled instead
     * of onPostExecute, so it posts no handler message.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (asyncTaskGetVehicle != null) {
            asyncTaskGetVehicle.cancel(true);
        }
        if (progressDialogForFuel != null && progressDialogForFuel.isShowing()) {
            progressDialogForFuel.dismiss();
        }
        if (progressDialogForFuelWeekly != null && progressDialogForFuelWeekly.isShowing()) {
            progressDialogForFuelWeekly.dismiss();

        }
        if (dialogodo != null && dialogodo.isShowing()) {
            dialogodo.dismiss();

        }

        if (dialogg != null && dialogg.isShowing()) {
            dialogg.dismiss();
        }

        if (fuelasync != null) {
            if (fuelasync.getStatus() == AsyncTask.Status.RUNNING) {
                fuelasync.cancel(true);
            }
        }

        if (fuelasyncweekly != null) {

            if (fuelasyncweekly.getStatus() == AsyncTask.Status.RUNNING) {
                fuelasyncweekly.cancel(true);
            }

        }

    }

    /**
     * Fetches daily km for the stored vehicle id when online and feeds the odometer pager. If no
     * first IMEI is stored, one is chosen first. A successful body with readings replaces the
     * database rows and odoReadingsModels and posts cases 7 (readings) and 10 (total km). An empty
     * reading list, or an exception while handling the body, posts case 8 with a message. An HTTP
     * error or network failure hides the pager instead.
     */
    public void getOdoReading() {

        if (Utility.isConnectedToInternet(context)) {
            if (AxesTrackApplication.getFirstImei(context).equalsIgnoreCase("")) {

                getImei();

            }
            checkIdAppUpdated = false;
            HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
            logging.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient objClient = new OkHttpClient.Builder().addInterceptor(logging)
                    .build();

            Retrofit retrofit = new Retrofit
                    .Builder()
                    .baseUrl(Axestrack.Url_Path)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .client(objClient)
                    .build();
            ApiList odoreadingapi = retrofit.create(ApiList.class);

            LogUtils.debug("GetOdo Reading", "odo Api " + odoreadingapi);
            odo_list.clear();
            // The day-km call uses the shared ApiClient. The request covers utils.getCurrentDay()
            // to utils.getSaveDayBack() for AxesTrackApplication.getVehicleId.
            ApiList getDayKmApi = ApiClient.getClient(context).create(ApiList.class);
            GetVehicleDayKmRequest getVehicleDayKmRequest = new GetVehicleDayKmRequest();
            getVehicleDayKmRequest.setFromDate(utils.getCurrentDay());
            getVehicleDayKmRequest.setToDate(utils.getSaveDayBack());
            getVehicleDayKmRequest.setVid(AxesTrackApplication.getVehicleId(context));
            dialogodo = new ProgressDialog(context);
            dialogodo.setMessage("Please wait fetching kms data..");
            dialogodo.setIndeterminate(true);
            dialogodo.setCancelable(false);
            // The dialog is created on every call but shown only while
            // DashBoardHomeActivity.active is true. Both callbacks dismiss it.
            if (DashBoardHomeActivity.active) {
                dialogodo.show();
            }

            final Call<GetVehicleDayKmResponse> getVehicleDayKmResponseCall = getDayKmApi.getVehicleDayKm(getVehicleDayKmRequest);
            getVehicleDayKmResponseCall.enqueue(new retrofit2.Callback<GetVehicleDayKmResponse>() {
                @Override

                public void onResponse(Call<GetVehicleDayKmResponse> call, Response<GetVehicleDayKmResponse> response) {
                    dialogodo.dismiss();
                    if (response.isSuccessful()) {
                        String odo_value = "";

                        try {

                            // When isSuccess() is false nothing is posted, and the pager keeps its
                            // current adapter.
                            if (response.body().isSuccess()) {
                                databaseContentHelper.clearOdoData();
                                AxesTrackApplication.setMapType("osm");
                                // Only the first data entry is used. An empty data list makes
                                // get(0) throw, and the catch below turns that into the "Vehicle
                                // data did not found" message.
                                ArrayList<OdoReadingsModel> odo_list = new ArrayList<>(response.body().getData().get(0).getKmdata());
                                if (odo_list.size() > 0) {
                                    databaseContentHelper.insertOdoReadings(odo_list);
                                    odoReadingsModels.clear();
                                    odoReadingsModels.addAll(odo_list);

                                    Message message = new Message();
                                    message.obj = odo_list;
                                    message.arg1 = 7;
                                    handler.sendMessage(message);
                                    Message message1 = new Message();
                                    message1.obj = response.body().getData().get(0).getTotalkm();
                                    message1.arg1 = 10;
                                    handler.sendMessage(message1);

                                } else {
                                    odo_value = "Vehicle data did not found";
                                    Message message = new Message();
                                    message.obj = odo_value;
                                    message.arg1 = 8;
                                    handler.sendMessage(message);
                                }
                            }


                        } catch (Exception e) {
                            e.printStackTrace();
                            if (response.body().getData().isEmpty()) {
                                odo_value = "Vehicle data did not found";
                            } else {
                                odo_value = "Unable to fetch data at this moment... Please try again later";
                            }
                            Message message = new Message();
                            message.obj = odo_value;
                            message.arg1 = 8;
                            handler.sendMessage(message);
                        }
                    } else {
                        LogUtils.debug("Dashboard Activity ", "Response " + response.toString());
                        viewPagerOdo.setVisibility(View.GONE);
                        pager_layout.setVisibility(View.GONE);

                    }
                }

                @Override
                public void onFailure(Call<GetVehicleDayKmResponse> call, Throwable t) {
                    dialogodo.dismiss();
                    viewPagerOdo.setVisibility(View.GONE);
                    pager_layout.setVisibility(View.GONE);
                }
            });


        }
    }

    /**
     * Stores a first IMEI with its list index: preferably the first vehicle whose noDate is not 1,
     * otherwise the first whose noDate is 1. With noDate values [1, 0, 1] it picks index 1. With
     * [1, 1] the first loop finds none and the second picks index 0. Once an IMEI has been stored,
     * firsttime is false and later calls in this fragment store nothing.
     */
    private void getImei() {

        if (vehiclelist != null) {
            if (vehiclelist.size() > 0) {
                for (int g = 0; g < vehiclelist.size(); g++) {
                    if (firsttime) {
                        if (vehiclelist.get(g).getNoDate() != 1) {

                            AxesTrackApplication.setFirstImei(context, vehiclelist.get(g).getImei(), g);
                            firsttime = false;
                            break;
                        }
                    }
                }
            }
        }
        if (AxesTrackApplication.getFirstImei(context).equalsIgnoreCase("")) {
            for (int j = 0; j < vehiclelist.size(); j++) {
                if (firsttime) {
                    if (vehiclelist.get(j).getNoDate() == 1) {

                        AxesTrackApplication.setFirstImei(context, vehiclelist.get(j).getImei(), j);
                        firsttime = false;
                        return;
                    }
                }
            }

        }

    }

    /**
     * Loads the vehicle list from the database on a thread-pool task behind a "Please Wait..."
     * dialog. It copies the list into vehiclelist and application state, then calls refresh on the
     * main thread, which either reuses that list or reloads from the API. The task starts only
     * while the fragment has an activity.
     */
    public void getData() {

        asyncTaskGetVehicle = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialogg = new ProgressDialog(context);
                dialogg.setMessage("Please Wait...");
                dialogg.setCancelable(false);
                dialogg.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                try {
                    // savelist is replaced by the database result, while vehiclelist keeps its
                    // object and receives a copy of the entries.
                    savelist = databaseContentHelper.getVehicleListFromDB();
                    LogUtils.debug("Dahboard", "SaveList " + savelist.size());
                    vehiclelist.clear();
                    vehiclelist.addAll(savelist);
                    LogUtils.debug("VehicleList", "Old Data here" + savelist.size());
                    AxesTrackApplication.SetVehicleList(vehiclelist);
                } catch (Exception e) {
                    try {
                        Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                if (savelist != null || savelist.size() != 0) {
                    LogUtils.debug("VehicleList", "New Data here");
                    // refresh runs in onPostExecute, on the main thread, after the database read.
                    refresh();

                }
            }
        };
        if (getActivity() != null) {
            if (asyncTaskGetVehicle.getStatus() != AsyncTask.Status.RUNNING) {
                asyncTaskGetVehicle.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        }

    }

    /**
     * Reloads every vehicle through the home-data call when online. Offline, it puts TapToRetry in
     * place of the dashboard on the back stack. The response becomes VehicleInfo objects that fill
     * delayMap, barChartMap, groups_name, vehicleidMap and VehicleMapList, are written back to the
     * database, and are posted as case 1. Cached fuel and odometer data are then reused or
     * fetched.
     */
    public void GetVehicleByVolley() {

        if (Utility.isConnectedToInternet(requireContext())) {
            checkIdAppUpdated = false;

            // The database vehicle table is cleared before the call, so if the call fails, the
            // next getData reads an empty table.
            databaseContentHelper.clearAllVehicleList();
            arraylistFromApi.clear();

            ProgressDialog progressDialog = new ProgressDialog(requireContext());
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getResources().getString(R.string.data) + " " + getResources().getString(R.string.saving));
            progressDialog.show();
            // A new list object is assigned, so code still holding the old vehiclelist no longer
            // sees updates.
            vehiclelist = new ArrayList<>();

            final ApiList homepageApi = ApiClient.getClient(requireContext()).create(ApiList.class);

            LogUtils.debug(DashboardActivity.class.getSimpleName(), "homepageApi>>> ");

            final Call<HomeDataResponse> homeDataResponseCall = homepageApi.getHomeData(new HomeDataRequest());
            homeDataResponseCall.enqueue(new retrofit2.Callback<HomeDataResponse>() {
                @Override
                public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            savelist.clear();
                            AxesTrackApplication.SetVehicleList(savelist);
                            try {
                                arraylistFromApi.clear();
                                String vehicle, vehicleID, lat, longi, updatedDate, imei, location;
                                String speed, mobile, totalMel;
                                // These locals, moving and firsttime, shadow the fields of the
                                // same names only inside this try block. The field moving read by
                                // the fuel click handler below is not changed here.
                                int moving = 0, companyID, icon;
                                boolean firsttime = true;
                                int delayTime = 0;
                                int angle;
                                String type;
                                String tripStatus;
                                String etoa;
                                String noData;
                                String terminal;
                                String driverNumber;
                                String group;
                                String vehTypeName;
                                String warning_message = "";
                                ArrayList<Cards> list_cards;
                                int fuel = 0;
                                for (int j = 0; j < response.body().getData().size(); j++) {
                                    VehicleModel v = response.body().getData().get(j);
                                    vehicle = v.getVehicle();
                                    vehicleID = v.getVehicleId();
                                    lat = v.getLati();
                                    longi = v.getLong();
                                    updatedDate = v.getDate();
                                    imei = v.getImei();
                                    location = v.getLocation();
                                    if (v.getWarnMsg() != null) {
                                        warning_message = v.getWarnMsg();
                                    } else {
                                        warning_message = "";
                                    }
                                    // moving, noDate, companyId and vehicleID are parsed with
                                    // Integer.parseInt. A non-numeric value throws, the catch
                                    // below logs it, and the loop stops without writing the
                                    // vehicles parsed so far to the database.
                                    moving = Integer.parseInt(v.getMoving());
                                    // When no first IMEI is stored yet, the first vehicle in this
                                    // response with moving == 1 becomes it, together with its
                                    // index j.
                                    if (AxesTrackApplication.getFirstImei(context).equalsIgnoreCase("")) {
                                        if (firsttime) {
                                            if (moving == 1) {
                                                AxesTrackApplication.setFirstImei(context, imei, j);
                                                firsttime = false;
                                            }
                                        }
                                    }
                                    noData = v.getNoDate();
                                    int noDate = Integer.parseInt(noData);
                                    companyID = Integer.parseInt(v.getCompanyId());
                                    totalMel = v.getTrackNum();
                                    terminal = v.getExtraInfo();
                                    mobile = v.getMobile();
                                    type = v.getDevice();
                                    driverNumber = v.getDriverMobile();
                                    speed = v.getIdleTime();
                                    String stopTime = v.getFltSpeed();
                                    group = v.getGroup();
                                    angle = v.getAngle();
                                    icon = v.getIcon();
                                    vehTypeName = v.getVehTypeName();
                                    String delay = v.getDelayTime();
                                    // A non-numeric delay falls back to 0: "15" gives 15, "n/a"
                                    // gives 0.
                                    try {
                                        delayTime = Integer.parseInt(delay);
                                    } catch (NumberFormatException e) {
                                        delayTime = 0;
                                    }
                                    tripStatus = v.getTripStatus();
                                    list_cards = v.getFleetCards();

                                    // Quantity text is truncated toward zero, so "12.9" becomes
                                    // 12. A missing value gives 0.
                                    if (v.getQty() != null) {
                                        String qty = v.getQty();
                                        double dbfuel = Double.parseDouble(qty);
                                        fuel = (int) dbfuel;
                                    } else {
                                        fuel = 0;
                                    }

                                    etoa = v.getEtoa();

                                    // Missing, empty or "0" driver numbers become "Doesn't Exist",
                                    // and a missing or empty device type becomes "Not Defined".
                                    if (driverNumber == null || driverNumber.length() == 0 || driverNumber.equals("0")) {
                                        driverNumber = "Doesn't Exist";
                                    }
                                    if (type == null || type.length() == 0) {
                                        type = "Not Defined";
                                    }

                                    // Places a point on a circle of radius 0.5 around (0.5, 0.5)
                                    // at the negated angle in degrees. Angle 0 gives (0.5, 0.0).
                                    // Angle 90 gives radians -pi/2, so pivotX = 0.5 - 0.5 = 0.0
                                    // and pivotY = 0.5 - 0 = 0.5.
                                    int angleInt = angle;
                                    double radians = (-angleInt * Math.PI) / 180f;
                                    double angleCos = 0.5d * Math.cos(radians);
                                    double angleSin = 0.5d * Math.sin(radians);
                                    double pivotXX = 0.5d + angleSin;
                                    double pivotYY = 0.5d - angleCos;


                                    // j + 1 is passed as the first constructor value, so numbering
                                    // starts at 1 in response order.
                                    VehicleInfo vehicleInfo = new VehicleInfo(j + 1, vehicle, updatedDate, lat, longi, imei, vehicleID, location, moving, noDate, companyID, totalMel, terminal, mobile, type, driverNumber, speed, stopTime, tripStatus, fuel, etoa, group, list_cards, angleInt, vehTypeName, pivotXX, pivotYY, delayTime, warning_message, icon);
                                    // delayMap takes every vehicle and barChartMap only those
                                    // whose noDate is not 1. Both are keyed by the parsed
                                    // vehicleID, so a repeated id keeps the later vehicle.
                                    delayMap.put(Integer.parseInt(vehicleID), vehicleInfo);

                                    if (group != null && !group.equals("")) {
                                        groups_name.add(group);
                                    }
                                    if (vehicleInfo.getNoDate() != 1) {
                                        barChartMap.put(Integer.parseInt(vehicleID), vehicleInfo);
                                    }

                                    // Vehicles flagged by Utility.getNonGpsCheck get the trip
                                    // status "Vehicle without GPS" after being put in the maps.
                                    // The maps share the same object, so they see the change.
                                    if (Utility.getNonGpsCheck(vehicleInfo)) {
                                        vehicleInfo.setTripStatus("Vehicle without GPS");
                                    }

                                    vehicleidMap.put(Integer.parseInt(vehicleID), vehicle);
                                    arraylistFromApi.add(vehicleInfo);

                                    //local map
                                    if (VehicleMapList.containsKey(imei) && !Objects.equals(mobile, VehicleMapList.get(imei))){
                                            VehicleMapList.put(imei,mobile);
                                    }else if (!VehicleMapList.containsKey(imei)) {
                                            VehicleMapList.put(imei,mobile);
                                    }

                                }
                                // The parsed list is written to the database only after the whole
                                // loop succeeds.
                                databaseContentHelper.insertvehicleList(arraylistFromApi);


                            } catch (Exception e) {
                                LogUtils.debug("Error", String.valueOf(e));
                                e.printStackTrace();
                            }
                            try {
                                savelist = new ArrayList<>();
                                vehiclelist = new ArrayList<>();
                                savelist.clear();
                                savelist.addAll(arraylistFromApi);
                                vehiclelist.addAll(savelist);
                                // A first entry with company id -1, vehicle id -1 and name
                                // "Exception" is treated as a failed load. vehiclelist is emptied,
                                // and the flag triggers the toast below instead of publishing the
                                // list to application state.
                                if (vehiclelist.size() > 0 && vehiclelist.get(0).getCompanyId() == -1 && vehiclelist.get(0).getVehicleID() == -1 && vehiclelist.get(0).getVehicleName().equals("Exception")) {
                                    checkIdAppUpdated = true;
                                    vehiclelist.clear();
                                } else {
                                    AxesTrackApplication.SetVehicleList(vehiclelist);
                                    checkIdAppUpdated = false;
                                }

                            } catch (Exception e) {
                                checkIdAppUpdated = true;
                                e.printStackTrace();
                                LogUtils.debug("Error", e + "  " + e.getMessage());
                            }

                            // dialogg is the getData dialog. It is dismissed here when that load
                            // led to this reload and the activity is not finishing.
                            if (!requireActivity().isFinishing() && dialogg != null && dialogg.isShowing()) {
                                dialogg.dismiss();
                            }
                            if (checkIdAppUpdated) {
                                Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.loading) + getResources().getString(R.string.login), Toast.LENGTH_LONG).show();
                                checkIdAppUpdated = false;
                            }

                            // Case 1 redraws the vehicle-driven cards from the parsed list.
                            Message message = new Message();
                            message.obj = arraylistFromApi;
                            message.arg1 = 1;
                            handler.sendMessage(message);

                            // Cached today's prices are reused when getTimeShiftFuel() is false
                            // and some exist. Otherwise both today's and weekly prices are fetched
                            // again.
                            if (!dashboardmainclass.getTimeShiftFuel() && fuelPriceModels != null && fuelPriceModels.size() > 0) {
                                FuelPricesAdapter adapter = new FuelPricesAdapter(fuelPriceModels, context, layoutManager, new FuelPricesAdapter.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(View itemView) {
                                        if (!moving) {
                                            LogUtils.debug("Dashboard", "Not Moving");
                                            getFragmentManager().beginTransaction().replace(R.id.container_body, MapFuelPrices.newInstance("1", "", fuelPriceModels), "FuelMap").addToBackStack(MapFuelPrices.class.getName()).commit();
                                        } else {
                                            LogUtils.debug("Dashboard", "Moving");

                                            liveMapFragmentDashboardNewOsm.showStopDialog(context, "fuelmaps", "1", false, "", "");
                                        }
                                    }
                                });
                                LogUtils.debug("Dashboard", "Getting fuel prices 3 " + fuelPriceModels.size());
                                if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                                    fuel_prices.setAdapter(adapter);
                                }
                            } else {
                                LogUtils.debug("Dashboard", "Getting fuel prices 4 " + fuelPriceModels.size());
                                getFuelPrices();
                                getFuelPricesWeekly();
                            }
                            // Odometer data comes from odoReadingsModels first, then from the
                            // static odo_list. Only when both are empty is getOdoReading called,
                            // after the vehicle id is defaulted to the first vehicle's web id if
                            // none is stored.
                            if (odoReadingsModels != null && odoReadingsModels.size() > 0) {

                                viewPagerOdo.setAdapter(null);
                                LogUtils.debug("Dashboard ", "odoReadings " + odoReadingsModels.size());
                                pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), "7", "", odoReadingsModels, "My veh");
                                viewPagerOdo.setAdapter(pagerAdapter);
                                dotsIndicator.setViewPager(viewPagerOdo);
                                model_list = new ArrayList<>();
                                model_list.clear();
                                model_list.addAll(odoReadingsModels);
                                if (dialogg != null && dialogg.isShowing()) {
                                    dialogg.dismiss();
                                }
                            } else {
                                if (odo_list != null && odo_list.size() > 0) {
                                    viewPagerOdo.setAdapter(null);
                                    LogUtils.debug("Dashboard ", "odoReadings " + odo_list.size());
                                    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), "7", "", odo_list, "My veh");
                                    viewPagerOdo.setAdapter(pagerAdapter);
                                    dotsIndicator.setViewPager(viewPagerOdo);
                                    model_list.clear();
                                    model_list.addAll(odo_list);
                                    if (dialogg != null && dialogg.isShowing()) {
                                        dialogg.dismiss();
                                    }
                                } else {
                                    LogUtils.debug("Dashboard Activity ", " Odo Reading api 2");
                                    if (arraylistFromApi.size() > 0 && AxesTrackApplication.getVehicleId(context).isEmpty()) {
                                        AxesTrackApplication.setVehicleId(context, arraylistFromApi.get(0).getVehicleWebID());
                                        getOdoReading();
                                    } else {
                                        getOdoReading();
                                    }
                                }
                            }
                        }
                    }
                    getActivity();
                }

                // A failed call only dismisses the dialog and shows a toast, and the existing
                // cards keep their data.
                @Override
                public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    Toast.makeText(context, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }
            });

        } else {
            // When offline, TapToRetry takes the dashboard's place on the back stack, so Back
            // returns to the dashboard.
            TapToRetry f1 = new TapToRetry();
            final FragmentTransaction ft = getFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, f1);
            ft.commit();
        }
    }

    /**
     * Runs Utility.Logout_Task, starts MainActivity with FLAG_ACTIVITY_CLEAR_TOP and
     * FLAG_ACTIVITY_NEW_TASK, then finishes the host activity. requireActivity throws
     * IllegalStateException if the fragment is detached.
     */
    public void Logout() {
        Utility.Logout_Task(context);
        Intent iin = new Intent(requireActivity(), MainActivity.class);
        iin.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        iin.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(iin);
        requireActivity().finish();

    }

    /**
     * Chooses the data path each time the dashboard becomes visible. It calls getData when the
     * list is null or getTimeShift() is true, and also when the list is empty and no async task is
     * running. Otherwise it calls refresh with the list already in memory. When getTimeShift() is
     * true, refresh skips its cached branch and calls GetVehicleByVolley, so the database copy is
     * followed by an API reload. Readings are then loaded from the database if their cache is
     * empty and shared with LineChartOdoFragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        Home.getActivityInstance().hideAndShowFilters(true);
        if (DashBoardHomeActivity.toolbar_title != null) {
            DashBoardHomeActivity.toolbar_title.setText("Dashboard");
        }
        LogUtils.debug("Dashboard Activity ", "Pos " + AxesTrackApplication.getfirstImeiPosition(context));
        // The storing dialog is dismissed here and shown again only while async is still running.
        if (progressDialogForStoring != null && progressDialogForStoring.isShowing()) {
            progressDialogForStoring.dismiss();
        }
        if (async != null) {
            if (async.getStatus() == AsyncTask.Status.RUNNING) {

                if (progressDialogForStoring != null && !progressDialogForStoring.isShowing()) {
                    progressDialogForStoring.show();
                }
            }
        }

        if (vehiclelist == null || dashboardmainclass.getTimeShift()) {
            vehiclelist = new ArrayList<>();
            getData();
        } else {
            if (vehiclelist.size() == 0) {
                if (async != null) {
                    if (async.getStatus() != AsyncTask.Status.RUNNING) {
                        getData();
                    } else {
                        LogUtils.debug("Here ", "Doing nothing");
                    }
                } else {
                    getData();
                }
            } else {
                LogUtils.debug("Dashboard", "UI to be updated " + vehiclelist.size());
                refresh();
            }
        }

        if (odoReadingsModels != null) {
            if (odoReadingsModels.size() == 0) {
                odoReadingsModels = databaseContentHelper.getOdoReadings();
            }
        }
        LineChartOdoFragment.models = odoReadingsModels;
    }


    /**
     * Works only when online. With a non-empty list and getTimeShift() false, it rebuilds
     * delayMap, barChartMap and groups_name from that list and reloads prices and readings from
     * the database. It then redraws every card, fetching any prices or readings whose cache is
     * empty or that getTimeShiftFuel() marks for reload. Otherwise it reloads the price caches and
     * calls GetVehicleByVolley. Offline, nothing changes.
     */
    public void refresh() {

        if (Utility.isConnectedToInternet(context)) {
            if (vehiclelist != null && vehiclelist.size() > 0 && !dashboardmainclass.getTimeShift()) {
                groups_name.clear();
                for (int i = 0; i < vehiclelist.size(); i++) {
                    try {
                        if (vehiclelist.get(i).getNoDate() != 1) {
                            // Map keys come from getVehicleWebID. A non-numeric id throws
                            // NumberFormatException, and only that vehicle is skipped.
                            barChartMap.put(Integer.parseInt(vehiclelist.get(i).getVehicleWebID()), vehiclelist.get(i));
                        }
                        delayMap.put(Integer.parseInt(vehiclelist.get(i).getVehicleWebID()), vehiclelist.get(i));

                        if (vehiclelist.get(i).getGroup() != null && !vehiclelist.get(i).getGroup().equals("")) {
                            groups_name.add(vehiclelist.get(i).getGroup());
                        }

                    } catch (NumberFormatException e1) {
                        e1.printStackTrace();
                    }
                }

                if (dialogg != null && dialogg.isShowing()) {
                    dialogg.dismiss();
                }
                if (progressDialogForStoring != null && progressDialogForStoring.isShowing()) {
                    progressDialogForStoring.dismiss();
                }
                fuelPriceModels.clear();
                fuelPriceModelWeeks = new ArrayList<>();
                fuelPriceModelWeeks.clear();
                // Both fuel fields are replaced by the database lists, so adapters built earlier
                // keep the lists they were given.
                fuelPriceModels = databaseContentHelper.getAllFuelList();
                fuelPriceModelWeeks = databaseContentHelper.getAllFuelListWeek();
                LogUtils.debug("Fuel Price Models", "Size " + fuelPriceModels.size() + " " + fuelPriceModelWeeks.size());
                odoReadingsModels = databaseContentHelper.getOdoReadings();
                if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {

                    trips_map = donutTripStatus.getTripsMap(vehiclelist);
                    TripDonutAdapter adapter = new TripDonutAdapter(trips_map, vehiclelist, context, getActivity());
                    trips_recycler.setAdapter(adapter);
                }

                if (!dashboardmainclass.getTimeShiftFuel()) {
                    if (fuelPriceModels != null && fuelPriceModels.size() > 0) {
                        LogUtils.debug("Dashboard", "fuelprice " + fuelPriceModels.size());
                        FuelPricesAdapter adapter = new FuelPricesAdapter(fuelPriceModels, context, layoutManager, new FuelPricesAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View itemView) {
                                getFragmentManager().beginTransaction().replace(R.id.container_body, MapFuelPrices.newInstance("1", "", fuelPriceModels), "FuelMap").addToBackStack(MapFuelPrices.class.getName()).commit();
                            }
                        });
                        LogUtils.debug("Dashboard", "Getting fuel prices 1 " + fuelPriceModels.size());

                        if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                            fuel_prices.setAdapter(adapter);
                        }
                    } else {

                        getFuelPrices();
                    }
                } else {
                    getFuelPrices();
                }

                if (AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
                    if (!dashboardmainclass.getTimeShiftFuel()) {
                        if (fuelPriceModelWeeks != null && fuelPriceModelWeeks.size() > 0) {

                            LogUtils.debug("Dashboard", "fuelpriceweeks " + fuelPriceModelWeeks.size());
                            try {
                                // Index 9 is tried first to match the spinner default. With only 5
                                // cities, get(9) throws IndexOutOfBoundsException, and the catch
                                // draws index 4 and selects it in the spinner.
                                lineChartFuel = new LineChartFuel(fuelPriceModelWeeks.get(9).getPetrol_prices(), fuelPriceModelWeeks.get(9).getDiesel_prices(), lineChart, fuelPriceModelWeeks.get(9).getDates(), context);

                                lineChartFuel.createLineChart();
                                spinnerstate.setSelection(9);
                            } catch (IndexOutOfBoundsException e) {
                                int days = fuelPriceModelWeeks.size();
                                lineChartFuel = new LineChartFuel(fuelPriceModelWeeks.get(days - 1).getPetrol_prices(), fuelPriceModelWeeks.get(days - 1).getDiesel_prices(), lineChart, fuelPriceModelWeeks.get(days - 1).getDates(), context);
                                lineChartFuel.createLineChart();
                                spinnerstate.setSelection(days - 1);
                            }
                        } else {
                            LogUtils.debug("Dashboard ", "Getting fuel week data");
                            getFuelPricesWeekly();
                        }
                    } else {
                        LogUtils.debug("Dashboard ", "Getting fuel week data");
                        getFuelPricesWeekly();
                    }
                }
                if (odoReadingsModels != null && odoReadingsModels.size() > 0) {
                    LogUtils.debug("Dashboard", "odoreading " + odoReadingsModels.size());
                    viewPagerOdo.setAdapter(null);
                    LogUtils.debug("Dashboard ", "odoReadings " + odoReadingsModels.size());
                    pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), "7", "", odoReadingsModels, "My veh");
                    viewPagerOdo.setAdapter(pagerAdapter);
                    dotsIndicator.setViewPager(viewPagerOdo);
                    if (model_list == null) {
                        model_list = new ArrayList<>();
                    }
                    model_list.clear();
                    model_list.addAll(odoReadingsModels);
                } else {
                    LogUtils.debug("Dashboard ", "Getting odo data");
                    LogUtils.debug("Dashboard Activity ", " Odo Reading api 1");
                    // When no vehicle id is stored, the first vehicle's web id becomes the default
                    // before getOdoReading reads it.
                    if (vehiclelist.size() > 0 && AxesTrackApplication.getVehicleId(context).isEmpty()) {
                        AxesTrackApplication.setVehicleId(context, vehiclelist.get(0).getVehicleWebID());
                        getOdoReading();
                    } else {
                        getOdoReading();
                    }
                }


                LogUtils.debug("got The", "Old Data");
                // The idle chart, groups card, delay chart, region map and donuts are redrawn from
                // the maps and list just rebuilt.
                barChartModel = new BarChartModel(chart, barChartMap, context);
                barChartModel.createBarChart();

                // Check condition to implement DashBoard Group Card
                if (groups_name != null && groups_name.size() > 0) {
                    new GroupsDashboard(groups_recycler, vehiclelist, groups_name, context).createGroupsCard(context);
                } else {
                    groups.setVisibility(View.GONE);
                }

                // Delay BarChart
                if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
                    barChartDelay = new BarChartDelay(chart_delay, delayMap, context);
                    barChartDelay.createBarChart();
                }

                new DashboardMapChart(chartRegionView, vehiclelist, progressBar, strip, context).createMap();
                donutVehicleStatus.setdonutProgress(vehiclelist);

            } else {
                // With an empty list or getTimeShift() true, the price caches are reloaded and the
                // vehicle list comes from the API, which later redraws through handler case 1.
                LogUtils.debug("got The", "New Data");
                fuelPriceModels.clear();
                fuelPriceModelWeeks = new ArrayList<>();
                fuelPriceModelWeeks.clear();
                fuelPriceModels = databaseContentHelper.getAllFuelList();
                fuelPriceModelWeeks = databaseContentHelper.getAllFuelListWeek();
                GetVehicleByVolley();
            }
        }

    }

    /**
     * Redraws the weekly chart for the selected spinner position, using the position directly as
     * an index into fuelPriceModelWeeks. When there are fewer series than spinner rows, an
     * out-of-range position throws IndexOutOfBoundsException, and the toast "Data Not Available"
     * is shown instead. A null or empty list only logs.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        try {
            if (parent.getId() == R.id.spinnerstate) {
                if (fuelPriceModelWeeks != null && fuelPriceModelWeeks.size() > 0) {
                    lineChart.clear();
                    lineChartFuel = new LineChartFuel(fuelPriceModelWeeks.get(position).getPetrol_prices(), fuelPriceModelWeeks.get(position).getDiesel_prices(), lineChart, fuelPriceModelWeeks.get(position).getDates(), context);
                    lineChartFuel.createLineChart();
                } else {
                    if (fuelPriceModelWeeks != null) {
                        LogUtils.debug("Database", "fuel price model" + fuelPriceModelWeeks.size());
                    }
                }
            }
        } catch (IndexOutOfBoundsException e) {
            Toast.makeText(context, "Data Not Available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Navigation switch whose action strings match those passed to the stop dialogs. "donut",
     * "delay", "idle" and "groups" store their filter in application state and replace the
     * dashboard with VehicleListActivity without a back stack entry. "fuelmaps" and "graphs" add
     * to the back stack. An unknown action does nothing. This five-argument overload is separate
     * from Fragment.startActivity(Intent).
     */
    public void startActivity(String action, String loc, Boolean is_total_kms, String column, String pos) {

        switch (action) {
            case "donut":
                AxesTrackApplication.setDonut(loc);
                Fragment fragment = new VehicleListActivity();
                FragmentTransaction fragmentTransaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                fragmentTransaction.commit();
                Home.getActivityInstance().getSupportActionBar().setTitle("");
                Home.getActivityInstance().hideAndShowFilters(false);
                break;
            case "delay":
                AxesTrackApplication.setDelay(pos);
                AxesTrackApplication.setDelay_column(column);
                Fragment fragmentdelay = new VehicleListActivity();
                FragmentTransaction fragmentTransactionDelay = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                fragmentTransactionDelay.replace(R.id.container_body, fragmentdelay, "VehicleListActivity");
                fragmentTransactionDelay.commit();
                Home.getActivityInstance().getSupportActionBar().setTitle("");
                Home.getActivityInstance().hideAndShowFilters(false);
                break;
            case "idle":
                AxesTrackApplication.setIdle_column(column);
                AxesTrackApplication.setIdle(pos);
                Fragment fragmentidle = new VehicleListActivity();
                FragmentTransaction fragmentTransactionIdle = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                fragmentTransactionIdle.replace(R.id.container_body, fragmentidle, "VehicleListActivity");
                fragmentTransactionIdle.commit();
                Home.getActivityInstance().getSupportActionBar().setTitle("");
                Home.getActivityInstance().hideAndShowFilters(false);
                break;
            case "fuelmaps":
                // commit() throws IllegalStateException after the activity's state has been saved.
                // That case is logged and the navigation is dropped.
                try {
                    getFragmentManager().beginTransaction().replace(R.id.container_body, MapFuelPrices.newInstance("1", "", fuelPriceModels), "FuelMap").addToBackStack(MapFuelPrices.class.getName()).commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case "graphs":
                try {
                    ((Home) getActivity()).mToolbar.setTitle("Maps Chart");
                    getFragmentManager().beginTransaction().replace(R.id.container_body, GraphsIndiaMap.newInstance("1", ""), "Graphs").addToBackStack(Graphs.class.getName()).commit();
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case "groups":
                AxesTrackApplication.setGroup_dashboard(column);
                // pos must be an integer string, because Integer.parseInt throws otherwise.
                AxesTrackApplication.setGroup_dashboard_position(Integer.parseInt(pos));
                Fragment frag = new VehicleListActivity();
                FragmentTransaction fragTrans = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                fragTrans.replace(R.id.container_body, frag, "VehicleListActivity");
                fragTrans.commit();
                Home.getActivityInstance().getSupportActionBar().setTitle("");
                Home.getActivityInstance().hideAndShowFilters(false);
                break;
        }
    }

    /**
     * Writes default card positions as strings for setDashBoardLayout to parse. User type "2" gets
     * trip status 1 and trip delay 2, then the shared cards 3 to 9. Other users get the shared
     * cards 1 to 7 and no trip positions.
     */
    private void setDashboardPositionsPreference() {
        if (AxesTrackApplication.getUserType(getActivity()).equalsIgnoreCase("2")) {
            Utility.setTripStatus("1", getActivity());
            Utility.setTripDelay("2", getActivity());
            Utility.setVehicleIdleTime("3", getActivity());
            Utility.setVehicleStatus("4", getActivity());
            Utility.setlastSevenDayKmRun("5", getActivity());
            Utility.setvehicleMap("6", getActivity());
            Utility.setlastSevenDayFuelPrice("7", getActivity());
            Utility.settodayFuelPrices("8", getActivity());
            Utility.setGroupsDashboard("9", getActivity());
        } else {
            Utility.setVehicleIdleTime("1", getActivity());
            Utility.setVehicleStatus("2", getActivity());
            Utility.setlastSevenDayKmRun("3", getActivity());
            Utility.setvehicleMap("4", getActivity());
            Utility.setlastSevenDayFuelPrice("5", getActivity());
            Utility.settodayFuelPrices("6", getActivity());
            Utility.setGroupsDashboard("7", getActivity());
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Stores username, password and the remember flag in the login preferences. apply() writes
     * them to disk asynchronously.
     */
    private void saveUsernamePassword(String username, String password, int rememberMe) {
        SharedPreferences mLoginSharedPreferences = Utility.GetSharedPreferencesLogin(context);
        SharedPreferences.Editor editor = mLoginSharedPreferences.edit();
        editor.putString("User", username);
        editor.putString("Pwd", password);
        editor.putInt("remember", rememberMe);
        editor.apply();
    }

    /**
     * Reports whether the text parses as a JSON object or, failing that, as a JSON array. Any text
     * that parses as neither gives false.
     */
    private boolean isJSONValid(String test) {
        try {
            new JSONObject(test);
        } catch (JSONException ex) {
            try {
                new JSONArray(test);
            } catch (JSONException ex1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Three-page adapter for the odometer pager: page 0 is the readings line chart, page 1 the
     * total-km list, and page 2 the live map. FragmentPagerAdapter calls getItem only when no
     * fragment for that position exists in the manager. The side effects in getItem therefore
     * record the page created last, not the page on screen.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        private final String msg;
        private final String text;
        private final List<OdoReadingsModel> list;
        private final String vehName;

        /**
         * msg is the mode ("7" with readings, "8" with an error), vehicle is the text handed to
         * the pages, odo_list holds the readings, and vehName is the name shown on the km page.
         */
        public MyPagerAdapter(FragmentManager supportFragmentManager, String msg, String vehicle, List<OdoReadingsModel> odo_list, String vehName) {
            super(supportFragmentManager);
            this.msg = msg;
            this.text = vehicle;
            this.list = odo_list;
            this.vehName = vehName;
        }

        @Override
        public Fragment getItem(int position) {


            switch (position) {
                case 1:
                    lastpageselected = 1;
                    // Page 1's update callback sums the readings and fills the total, the name and
                    // the list. Readings "10" and "2.5" give "12.50" with %.2f. A non-numeric
                    // reading stops the update and is only logged.
                    return OdoTotalKmsFragment.newInstance(text, list, vehName, false, new OdoTotalKmsFragment.Updateable() {
                        @Override
                        public void update(TextView tv1, TextView tv_vehicleName, RecyclerView odo_recycler) {
                            double total_kms = 0;
                            try {
                                for (int i = 0; i < list.size(); i++) {
                                    total_kms += Double.parseDouble(list.get(i).getKms());
                                }
                                tv1.setText(String.format("%.2f", total_kms));
                                tv_vehicleName.setText(vehName);
                                OdoKmsAdapter adapter = new OdoKmsAdapter(getActivity(), list);
                                odo_recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                                odo_recycler.setAdapter(adapter);
                            } catch (NumberFormatException e) {
                                e.printStackTrace();
                                LogUtils.debug("Pager", "Number format exception");
                            }
                        }
                    });
                case 2:
                    lastpageselected = 2;
                    // Creating page 2 replaces the static live map instance that the click
                    // handlers use while moving.
                    liveMapFragmentDashboardNewOsm = LiveMapFragmentDashboardNew.newInstance(DashboardActivity.this, vehiclelist);
                    return liveMapFragmentDashboardNewOsm;
                default:
                    lastpageselected = 0;
                    // Any other position, in practice 0, is the line chart built from the mode,
                    // readings, text and current vehicle list.
                    return LineChartOdoFragment.newInstance(msg, list, text, vehiclelist);
            }
        }

        @Override
        public int getItemPosition(Object object) {
            // Returns the superclass default, POSITION_UNCHANGED, so existing pages are kept when
            // data changes. To show new readings, callers install a new adapter instead.
            return super.getItemPosition(object);
        }

        @Override
        public int getCount() {
            // Fixed at three pages, matching the cases in getItem.
            return 3;
        }
    }
}
