/*
 * Shows a map of India with each state labelled by how many vehicles are located in it, and opens
 * a vehicle list when a state is tapped. onCreateView fills the state lookup tables and starts an
 * AsyncTask that loads the vehicle list through DatabaseContentHelper when the list is empty. Its
 * onPostExecute calls refresh, which either opens TapToRetry when offline or, for fresh data, runs
 * checkstate, printMap, createstateVehmap and drawChart in that chain. Matching a vehicle's
 * location text to a state fills VehId_VehNAme, which is inverted into veh_map, and veh_map drives
 * both the chart entries and the click lookup. A map click passes the state name to
 * getfromDataBase, which reads names and positions for that state's vehicle IDs and starts
 * ActivityAsDialogVehivleListInCities with them.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.core.map.series.Choropleth;
import com.anychart.core.ui.ColorRange;
import com.anychart.enums.LabelsOverlapMode;
import com.anychart.enums.SelectionMode;
import com.anychart.enums.SidePosition;
import com.anychart.graphics.vector.text.HAlign;
import com.talvenix.axestrack.Activities.ActivityAsDialogVehivleListInCities;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link GraphsIndiaMap#newInstance} factory method to
 * create an instance of this fragment.
 */
public class GraphsIndiaMap extends Fragment {

    /**
     * Public and static, so one value is shared by every instance of this fragment and outlives
     * it; the map click handler in drawChart acts only while it is 0 and then increments it.
     */
    public static int i = 0;
    /**
     * Static, so each newInstance call overwrites it for all instances; onCreateView reads this
     * field directly instead of the fragment's arguments.
     */
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    private View rootView;
    private AnyChartView charts;
    /**
     * Ordered state names; checkstate takes the first name in this order that occurs in a
     * location, so the order decides the state when a location text contains more than one name.
     */
    private List<String> state_list;
    ArrayList<VehicleInfo> vehicleList;
    private List<Integer> vehId;
    /**
     * Maps a vehicle ID to the state name matched from its location; a vehicle appears once, with
     * the state found first.
     */
    private Map<Integer, String> VehId_VehNAme;
    private List<Integer> ids;
    /**
     * State name to the region id of the map's geo data, sent as the id field of each chart entry;
     * names with no entry here, such as Lakshadweep and Andaman and Nicobar Islands from
     * state_list, yield a null id.
     */
    private Map<String, String> state_id_map;
    private Map<String, String> state_color_map;
    /**
     * State name to the IDs of vehicles located there; the list size is the number drawn on that
     * state, and the list is what a click on that state looks up.
     */
    private Map<String, List<Integer>> veh_map;
    private Map<String, Integer> state_veh_map;
    /**
     * Vehicle name to its location text; filled by every state click and never cleared in this
     * class, so entries from earlier clicks stay and are sent with each later intent.
     */
    private HashMap<String, String> location_string_list;
    private FloatingActionButton backmap;
    private Context context;
    /**
     * The building dialog, shown in onCreateView and again in onPreExecute; it is closed by the
     * online branch of refresh when no chart is drawn, by onPause, or five seconds after
     * drawChart.
     */
    private ProgressDialog dialog;
    /**
     * Replaced by a new task on every getDataAsync call; onPause and onResume read its status to
     * cancel or restart loading.
     */
    private AsyncTask<Void, Void, Void> getData;
    private Boolean fromDashboard;
    ArrayList<VehicleInfo> savelist;
    DatabaseHandler dataBase;
    /**
     * Created in doInBackground and reused by getfromDataBase, so a state click relies on that
     * background load having run at least once.
     */
    DatabaseContentHelper databaseContentHelper;
    private ProgressDialog waitingdialog;

    public GraphsIndiaMap() {
        // Required empty public constructor
    }

    /**
     * Builds the fragment with its arguments; param1 is also stored in the static ARG_PARAM1 and
     * then used as its own bundle key.
     */
    public static GraphsIndiaMap newInstance(String param1, String param2) {
        GraphsIndiaMap fragment = new GraphsIndiaMap();
        Bundle args = new Bundle();
        ARG_PARAM1 = param1;
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        rootView = inflater.inflate(R.layout.graphs, container, false);
        charts = rootView.findViewById(R.id.anychart);
        backmap = rootView.findViewById(R.id.backMap);
        context = getActivity();
        // A theme value of 0 picks the dark back icon on a dark background; any other value picks
        // the light icon.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            backmap.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_dark));
            backmap.setBackgroundColor(Color.parseColor("#30333D"));
        } else {
            backmap.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_light));
            backmap.setBackgroundColor(Color.parseColor("#59b2bf"));
        }
        backmap.setVisibility(View.GONE);
        backmap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });

        // Errors from the hosting activity are only printed, so the view is still built when this
        // call throws.
        try {
            Home.getActivityInstance().hideDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }


        vehicleList = new ArrayList<>();
        savelist = new ArrayList<>();
        charts.setZoomEnabled(true);
        vehId = new ArrayList<>();
        VehId_VehNAme = new HashMap<>();
        state_id_map = new HashMap<>();
        state_color_map = new HashMap<>();
        veh_map = new HashMap<>();
        ids = new ArrayList<>();

        // API 19 and above draw the chart view in a hardware layer, older versions in a software
        // layer.
        if (Build.VERSION.SDK_INT >= 19)
            charts.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        else
            charts.setLayerType(View.LAYER_TYPE_SOFTWARE, null);


        // A null ARG_PARAM1 or the value "1" leaves the activity's count views, title and filters
        // as they are; any other value hides the four count views, sets the title and calls
        // hideAndShowFilters(true).
        if (ARG_PARAM1 != null) {
            if (!ARG_PARAM1.equalsIgnoreCase("1")) {
                getActivity().findViewById(R.id.numberofVeh).setVisibility(View.GONE);
                getActivity().findViewById(R.id.numberofVehyellow).setVisibility(View.GONE);
                getActivity().findViewById(R.id.numberofVehred).setVisibility(View.GONE);
                getActivity().findViewById(R.id.numberofVehgreen).setVisibility(View.GONE);
                Home.getActivityInstance().mToolbar.setTitle("Map Chart");
                Home.getActivityInstance().hideAndShowFilters(true);
            }
        }

        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Building State Map..");
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        dialog.show();
        location_string_list = new HashMap<>();
        state_veh_map = new HashMap<>();
        state_list = new ArrayList<>();

        // The three lookup tables are filled before loading starts because the chain run from
        // onPostExecute reads all of them.
        addstates();
        state_ID();
        state_color();

        getDataAsync();


        return rootView;
    }

    private void getDataAsync() {
        // doInBackground loads data only when vehicleList is empty, so a restarted task reuses the
        // list already held and goes straight to refresh.
        getData = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                dialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                if (vehicleList != null && vehicleList.size() == 0) {
                    LogUtils.debug("Graphs India", "Getting data");
                    dataBase = DatabaseHandler.getInstance(getActivity());
                    databaseContentHelper = new DatabaseContentHelper(getActivity());
                    try {
                        savelist = databaseContentHelper.getVehicleListFromDB();
                        vehicleList.addAll(savelist);
                        // The loaded list is also handed to AxesTrackApplication.
                        AxesTrackApplication.SetVehicleList(vehicleList);

                    } catch (Exception e) {
                        // On a load failure the R.string.login text is shown as a toast, and any
                        // exception from showing it is printed.
                        try {
                            Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();
                        } catch (Exception e1) {
                            e1.printStackTrace();
                        }
                    }

                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                refresh();

            }
        };
        // When the fragment is not attached, the task is created but never run and stays PENDING;
        // onResume then starts a new one.
        if (getActivity() != null) {
            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    @Override
    public void onPause() {
        super.onPause();

        Home.fromGraphs = true;
        if (waitingdialog != null && waitingdialog.isShowing()) {
            waitingdialog.dismiss();
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // A running load is cancelled with interruption; a cancelled AsyncTask does not call
        // onPostExecute, so refresh and the chart are skipped for that run.
        if (getData.getStatus() == AsyncTask.Status.RUNNING) {
            getData.cancel(true);
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the chart view has no child yet and no load is running; for example,
        // after onPause cancelled a running load, isCancelled is true, so the next resume starts a
        // new task, and a task that never ran is PENDING and also counts as not running.
        if (charts.getChildAt(0) == null
                && (getData.getStatus() != AsyncTask.Status.RUNNING || getData.isCancelled())) {
            getDataAsync();
        }
    }

    public void refresh() {

        if (Utility.isConnectedToInternet(getActivity())) {
            // The chart is drawn only from a non-empty list that is at most 15 minutes old.
            // Otherwise a log line is written, the progress dialog is closed and no chart is built.
            if (vehicleList != null && vehicleList.size() > 0 && getTimeShift() == false) {
                LogUtils.debug("Graphs", "Old Data");
                checkstate();

            } else {
                LogUtils.debug("got The", "New Data");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else {
            // Without internet the fragment is replaced by TapToRetry in container_body, and the
            // transaction is kept on the back stack under "a", so Back returns here.
            TapToRetry dashboardLI = new TapToRetry();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_body, dashboardLI);
            ft.addToBackStack("a");
            ft.commit();
        }
    }

    /**
     * Returns true when the last update time is at least 15 minutes behind the current time, which
     * makes refresh skip the chart.
     */
    private boolean getTimeShift() {


        //Fetching last updated time
        String lastUpdatedTime = Utility.getlastupdatetime(getActivity());

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = sdf.parse(lastUpdatedTime);
            // The current time is formatted and parsed back, so both dates drop seconds and the
            // difference is a whole number of minutes; with a last update at 10:00, a clock of
            // 10:14:59 becomes 10:14, giving 840000 ms and false, while 10:15:00 gives 900000 ms
            // and true.
            d2 = sdf.parse(sdf.format(new Date()));

        } catch (ParseException e) {
            e.printStackTrace();
        }


        //Get msec value of date
        long diff = d2.getTime() - d1.getTime();

        // Data older than 15 minutes counts as stale
        if (diff >= 900000L) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Fills state_list with 36 names in the matching order that checkstate uses.
     */
    private void addstates() {
        state_list.add("Jammu and Kashmir");
        state_list.add("Punjab");
        state_list.add("Himachal Pradesh");
        state_list.add("Haryana");
        state_list.add("Rajasthan");
        state_list.add("Delhi");
        state_list.add("Uttarakhand");
        state_list.add("Uttar Pradesh");
        state_list.add("Bihar");
        state_list.add("Madhya Pradesh");
        state_list.add("Daman and Diu");
        state_list.add("Maharashtra");
        state_list.add("Gujarat");
        state_list.add("Jharkhand");
        state_list.add("Chhattisgarh");
        state_list.add("Andhra Pradesh");
        state_list.add("Telangana");
        state_list.add("Odisha");
        state_list.add("West Bengal");
        state_list.add("Tamil Nadu");
        state_list.add("Karnataka");
        state_list.add("Kerala");
        state_list.add("Assam");
        state_list.add("Manipur");
        state_list.add("Nagaland");
        state_list.add("Meghalaya");
        state_list.add("Sikkim");
        state_list.add("Tripura");
        state_list.add("Arunachal Pradesh");
        state_list.add("Mizoram");
        state_list.add("Dadra and nagar Haveli");
        state_list.add("Chandigarh");
        state_list.add("Puducherry");
        state_list.add("Lakshadweep");
        state_list.add("Andaman and Nicobar Islands");
        state_list.add("Goa");

    }

    /**
     * Fills state_id_map for 34 of those names; Lakshadweep and Andaman and Nicobar Islands get no
     * id.
     */
    private void state_ID() {

        state_id_map.put("Jammu and Kashmir", "IN.JK");
        state_id_map.put("Punjab", "IN.PB");
        state_id_map.put("Himachal Pradesh", "IN.HP");
        state_id_map.put("Haryana", "IN.HR");
        state_id_map.put("Rajasthan", "IN.RJ");
        state_id_map.put("Delhi", "IN.DL");
        state_id_map.put("Uttarakhand", "IN.UT");
        state_id_map.put("Uttar Pradesh", "IN.UP");
        state_id_map.put("Bihar", "IN.BR");
        state_id_map.put("Madhya Pradesh", "IN.MP");
        state_id_map.put("Daman and Diu", "IN.DN");
        state_id_map.put("Maharashtra", "IN.MH");
        state_id_map.put("Gujarat", "IN.GJ");
        state_id_map.put("Jharkhand", "IN.JH");
        state_id_map.put("Chhattisgarh", "IN.CT");
        state_id_map.put("Andhra Pradesh", "IN.AP");
        state_id_map.put("Telangana", "IN.TL");
        state_id_map.put("Odisha", "IN.OR");
        state_id_map.put("West Bengal", "IN.WB");
        state_id_map.put("Tamil Nadu", "IN.TN");
        state_id_map.put("Karnataka", "IN.KA");
        state_id_map.put("Kerala", "IN.KL");
        state_id_map.put("Assam", "IN.AS");
        state_id_map.put("Manipur", "IN.MN");
        state_id_map.put("Nagaland", "IN.NL");
        state_id_map.put("Meghalaya", "IN.ML");
        state_id_map.put("Sikkim", "IN.SK");
        state_id_map.put("Tripura", "IN.TR");
        state_id_map.put("Arunachal Pradesh", "IN.AR");
        state_id_map.put("Mizoram", "IN.MZ");
        state_id_map.put("Dadra and nagar Haveli", "IN.DN");
        state_id_map.put("Chandigarh", "IN.CH");
        state_id_map.put("Puducherry", "IN.PY");
        state_id_map.put("Goa", "IN.GA");

    }

    /**
     * Gives a fill colour to the same 34 names; getData passes a null fill for any state without
     * one.
     */
    private void state_color() {

        state_color_map.put("Jammu and Kashmir", "#99e1e5");
        state_color_map.put("Punjab", "#f3e8cb");
        state_color_map.put("Himachal Pradesh", "#fbafaf");
        state_color_map.put("Haryana", "#d7f8f7");
        state_color_map.put("Rajasthan", "#ffffc1");
        state_color_map.put("Delhi", "#ffe2e2");
        state_color_map.put("Uttarakhand", "#a7ff83");
        state_color_map.put("Uttar Pradesh", "#ffebbc");
        state_color_map.put("Bihar", "#dadbc0");
        state_color_map.put("Madhya Pradesh", "#feceab");
        state_color_map.put("Daman and Diu", "#f0eeb1");
        state_color_map.put("Maharashtra", "#f8e4dd");
        state_color_map.put("Gujarat", "#c2faf1");
        state_color_map.put("Jharkhand", "#d0f9b1");
        state_color_map.put("Chhattisgarh", "#cca8e9");
        state_color_map.put("Andhra Pradesh", "#ffedb2");
        state_color_map.put("Telangana", "#fff8b5");
        state_color_map.put("Odisha", "#fde9c9");
        state_color_map.put("West Bengal", "#ffccfc");
        state_color_map.put("Tamil Nadu", "#fde9c9");
        state_color_map.put("Karnataka", "#c5f5c2");
        state_color_map.put("Kerala", "#ede7cf");
        state_color_map.put("Assam", "#fffac0");
        state_color_map.put("Manipur", "#daf4f5");
        state_color_map.put("Nagaland", "#f9f3cf");
        state_color_map.put("Meghalaya", "#f1efe9");
        state_color_map.put("Sikkim", "#fdf3f3");
        state_color_map.put("Tripura", "#cca8e9");
        state_color_map.put("Arunachal Pradesh", "#dadbc0");
        state_color_map.put("Mizoram", "#fbafaf");
        state_color_map.put("Dadra and nagar Haveli", "#f3e8cb");
        state_color_map.put("Chandigarh", "#f3e8cb");
        state_color_map.put("Puducherry", "#f3e8cb");
        state_color_map.put("Goa", "#fde9c9");

    }

    /**
     * Assigns each vehicle to at most one state from its location text, then continues the chain
     * through printMap; vehicles whose text contains no state name are left out of the map.
     */
    private void checkstate() {
        LogUtils.debug("Graphs ", "list ?" + vehicleList.size());
        for (int i = 0; i < vehicleList.size(); i++) {
            LogUtils.debug("GraphsIndiaMap", "List Size" + vehicleList.size());
            String locationstring = vehicleList.get(i).getLocation();
            int vehid = vehicleList.get(i).getVehicleID();
            vehicleList.get(i).getLatitude();
            vehicleList.get(i).getLongitude();
            vehicleList.get(i).getVehicleWebID();

            for (int j = 0; j < state_list.size(); j++) {
                // Every branch records the same pair, and each of the first three patterns also
                // contains the bare name, so the result is the first name in state_list found
                // anywhere in the text; for a location ending in "Haryana-India", Jammu and
                // Kashmir, Punjab and Himachal Pradesh fail and Haryana matches the first test.
                // The comparison is case-sensitive.
                if (locationstring.contains(state_list.get(j) + "-India")) {
                    vehId.add(vehid);
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    break;
                } else if (locationstring.contains(state_list.get(j) + " - India")) {
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    vehId.add(vehid);
                    break;
                } else if (locationstring.contains(state_list.get(j) + "-")) {
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    vehId.add(vehid);
                    break;
                } else if (locationstring.contains(state_list.get(j))) {
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    vehId.add(vehid);
                    break;
                }

            }
        }

        printMap();


    }

    /**
     * Logs each vehicle ID with its state, then hands on to createstateVehmap, which must run
     * before the chart is drawn.
     */
    private void printMap() {

        for (int id : VehId_VehNAme.keySet())
            LogUtils.debug("GraphsIndiaMap", "ID >>"
                    + id + " State >> " + VehId_VehNAme.get(id));

        createstateVehmap();
    }

    /**
     * Inverts VehId_VehNAme into veh_map; for example, IDs 7 and 9 in Kerala and 4 in Goa give
     * Kerala to [7, 9] and Goa to [4], with list order following the HashMap's key order.
     * drawChart runs only after this grouping is complete.
     */
    private void createstateVehmap() {
        for (int id : VehId_VehNAme.keySet()) {
            String vehname = VehId_VehNAme.get(id);
            ids.add(id);
            putInMap(vehname, id);
        }
        checkmap();

        drawChart();
    }

    private void checkmap() {
        for (String state : veh_map.keySet())
            LogUtils.debug("GraphsIndiaMap", "State >>"
                    + state + " ID List >> " + veh_map.get(state).size());
    }

    /**
     * Appends the ID to the state's list, creating the list for the state's first vehicle.
     */
    private void putInMap(String vehStr, int vehid) {

        LogUtils.debug("GraphsIndiaMap", "STATE? " + vehStr + "IDs " + vehid);
        if (veh_map.containsKey(vehStr)) {
            veh_map.get(vehStr).add(vehid);
        } else {
            List<Integer> obj = new ArrayList<>();
            obj.add(vehid);
            veh_map.put(vehStr, obj);
        }

    }

    /**
     * Builds the AnyChart choropleth for India from veh_map, attaches it to the view and wires
     * state clicks to getfromDataBase.
     */
    private void drawChart() {

        com.anychart.charts.Map map = AnyChart.map();

        map.title().enabled(true);
        map.title()
                .useHtml(true);
        map.title().hAlign(HAlign.CENTER);
        map.title().fontFamily("Verdana, Helvetica, Arial, sans-serif");
        map.title()
                .padding(10, 0, 10, 0)
                .text("Vehicles present in the states");

        // The geometry named here comes from the asset scripts added before setChart further down.
        map.geoData("anychart.maps.india");


        ColorRange colorRange = map.colorRange();
        colorRange.enabled(false);
        colorRange.colorLineSize(10)
                .stroke("#B9B9B9")
                .labels("{ 'padding': 3 }")
                .labels("{ 'size': 7 }");
        colorRange.ticks().enabled(true);
        colorRange.ticks()
                .stroke("#B9B9B9")
                .position(SidePosition.OUTSIDE)
                .length(10);
        colorRange.minorTicks().enabled(true);
        colorRange.minorTicks()
                .stroke("#B9B9B9")
                .position("outside")
                .length(5);


        // Selection is turned off, so a tap only raises the click event handled below.
        map.interactivity().selectionMode(SelectionMode.NONE);


        map.padding(0, 0, 0, 0);
        map.overlapMode(LabelsOverlapMode.ALLOW_OVERLAP);
        /// set data to the map
        Choropleth series = map.choropleth(getData());
        series.hovered()
                .fill("#f48fb1")
                .stroke("#f99fb9");
        series.selected()
                .fill("#c2185b")
                .stroke("#c2185b");
        series.labels()
                .enabled(true);

        series.labels().fontSize(10);
        series.labels().fontColor("#212121");

        // Each state's label shows its entry's value, which is the vehicle count from getData;
        // states with no entry get no value.
        series.labels()
                .format("{%Value}");
        series.tooltip().useHtml(true)
                .format("function() {\n" +
                        "            return '<span style=\"font-size: 13px\">' + this.value + ' Vehicles</span>';\n" +
                        "          }");

        series.tooltip(false);

        // Both asset scripts are added before setChart, so the India geometry and projection are
        // available when the chart is rendered.
        charts.addScript("file:///android_asset/india.js");
        charts.addScript("file:///android_asset/proj4.js");
        charts.setChart(map);
        // Only the name and value fields are requested for click events; name carries the state
        // name set in CustomDataEntry, which matches the keys of veh_map exactly.
        String[] event_fields = new String[]{"name", "value"};
        map.setOnClickListener(new ListenersInterface.OnClickListener(event_fields) {
            @Override
            public void onClick(Event event) {
                // The field i is static and is incremented here. Only the first map click opens a
                // vehicle list until that list (ActivityAsDialogVehivleListInCities) resets i when
                // destroyed.
                if (i == 0) {
                    LogUtils.debug("TAG", "name ?" + event.getData().get("name")
                            + "value ?" + event.getData().get("value"));
                    getfromDataBase(event.getData().get("name"));
                    i++;
                }
            }
        });
        // Closes the building dialog five seconds after the chart is set, and skips the call when
        // the fragment is detached.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (getActivity() == null)
                    return;
                if (dialog.isShowing())
                    dialog.dismiss();
            }

        }, 5000);


    }

    /**
     * Shows a new non-cancelable spinner on each call, kept in waitingdialog so that
     * getfromDataBase and onPause can close it.
     */
    private void showDialog() {
        waitingdialog = new ProgressDialog(getActivity());
        waitingdialog.setMessage("Please Wait ...");
        waitingdialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        waitingdialog.setProgress(0);
        waitingdialog.setCancelable(false);
        waitingdialog.setMax(100);
        waitingdialog.setCanceledOnTouchOutside(false);
        waitingdialog.show();
    }


    /**
     * Shows the waiting dialog, then, after one second on the main thread, collects the name,
     * position and location text of each vehicle ID stored for the tapped state and passes them to
     * displayDialog.
     */
    private void getfromDataBase(final String vehName) {


        showDialog();

        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                List<String> newvehlist;
                List<Integer> idList;
                HashMap<String, LatLng> locmap;
                // vehName is the state name from the click event, used as the key into veh_map.
                idList = veh_map.get(vehName);
                newvehlist = new ArrayList<>();
                locmap = new HashMap<>();
                DatabaseHandler.getInstance(context);

                for (int i = 0; i < idList.size(); i++) {
                    LogUtils.debug("New name ", "id ? " + idList.get(i));
                    String vehNameFromID = databaseContentHelper.getVehNameFromID(idList.get(i));
                    LatLng vehlocation = databaseContentHelper.getVehLocFromID(idList.get(i));
                    String vehStringlocation = databaseContentHelper.getVehLocStringFromID(idList.get(i));

                    // Results are keyed by vehicle name, so two vehicles with the same name leave
                    // one entry in locmap and location_string_list, while newvehlist keeps both
                    // names.
                    location_string_list.put(vehNameFromID, vehStringlocation);
                    newvehlist.add(vehNameFromID);
                    locmap.put(vehNameFromID, vehlocation);

                }
                // The waiting dialog is closed before the list activity starts.
                waitingdialog.dismiss();
                displayDialog(vehName, newvehlist, locmap);

            }
        }, 1000);
    }

    /**
     * Starts ActivityAsDialogVehivleListInCities with the state name as title and the vehicle
     * names, positions and location texts as extras.
     */
    private void displayDialog(String vehName, List<String> vehlist, HashMap<String, LatLng> locmap) {


        LogUtils.debug("Graphs", "dialog ?" + vehName + "lat Lng" + locmap.get(vehName));
        Intent i = new Intent(getActivity(), ActivityAsDialogVehivleListInCities.class);
        i.putExtra("title", vehName);
        // The cast requires vehlist to be an ArrayList, which getfromDataBase provides.
        i.putStringArrayListExtra("array", (ArrayList<String>) vehlist);
        i.putExtra("locmap", locmap);
        i.putExtra("location_string", location_string_list);
        startActivity(i);

    }

    /**
     * Builds one chart entry per state in veh_map, with its map id, name, vehicle count and fill
     * colour; states without vehicles get no entry.
     */
    private List<DataEntry> getData() {
        List<DataEntry> data = new ArrayList<>();
        LogUtils.debug("GraphsIndiaMap", "veh map size? " + veh_map.keySet().size());
        for (String state : veh_map.keySet()) {
            data.add(new CustomDataEntry(state_id_map.get(state), state, veh_map.get(state).size(), state_color_map.get(state)));
        }
        return data;
    }


    /**
     * Stores each region's values under the keys id, name, value and fill, which the choropleth
     * series reads.
     */
    class CustomDataEntry extends DataEntry {
        public CustomDataEntry(String id, String name, Number value, String fill) {
            setValue("id", id);
            setValue("name", name);
            setValue("value", value);
            setValue("fill", fill);
        }

        /**
         * Same as above, but stores the Boolean under labels instead of a fill colour.
         */
        public CustomDataEntry(String id, String name, Number value, Boolean fill) {
            setValue("id", id);
            setValue("name", name);
            setValue("value", value);
            setValue("labels", fill);
        }
    }


}
