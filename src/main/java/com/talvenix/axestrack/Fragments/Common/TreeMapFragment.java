/*
 * Shows how many tracked vehicles are in each Indian state as an AnyChart tree map, one tile per
 * state. A background task first reads the cached vehicle list from the local database. refresh
 * then reuses that list or fetches fresh data from the home-data API, depending on connectivity
 * and on whether the last update is at least 15 minutes old. Fresh data is written to the
 * database, read back, and passed through a Handler. checkstate assigns each vehicle to the first
 * state named in its location text. The per-state ID lists in veh_map feed DrawChart, and tapping
 * a tile opens a list of that state's vehicles.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.dataentry.TreeDataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.charts.TreeMap;
import com.anychart.enums.Align;
import com.anychart.enums.LegendLayout;
import com.anychart.enums.Orientation;
import com.anychart.enums.SelectionMode;
import com.anychart.enums.TreeFillingMethod;
import com.talvenix.axestrack.Activities.ActivityAsDialogVehivleListInCities;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.Model.HomeDataRequest;
import com.talvenix.axestrack.Model.HomeDataResponse;
import com.talvenix.axestrack.Model.VehicleModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.CityList;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Most collections are created in onCreateView rather than at construction, so every method that
 * reads them depends on the view having been created first.
 */
public class TreeMapFragment extends Fragment {
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    private List<CityList> cloud_list;
    /**
     * Distinct city names from getcityName, kept in order of first appearance.
     */
    private List<String> names;
    private List<DataEntry> data;
    private TreeMap treeMap;
    /**
     * Vehicle name to location text, filled by getfromDataBase and passed to the list activity;
     * keyed by name, so two vehicles with the same name keep only the later location.
     */
    private HashMap<String, String> location_string_list;
    /**
     * State name to the IDs of vehicles placed in that state; the size of each list becomes that
     * state's tile value in DrawChart.
     */
    private Map<String, List<Integer>> veh_map;
    /**
     * State name to the short code shown on tiles and returned by tile clicks; "Daman and Diu" and
     * "Dadra and nagar Haveli" share "DN".
     */
    private Map<String, String> state_id_map;
    /**
     * IMEI to the mobile value from the latest API response; static, so it outlives this fragment
     * instance.
     */
    public static Map<String, String> VehicleMapList = new HashMap<>();
    /**
     * Order in which states are tried against a location in checkstate; the first match wins, so
     * the order decides ties.
     */
    private List<String> state_list;
    private List<Integer> vehId;
    /**
     * Maps each matched vehicle ID to the state it was placed in; keyed by ID, so a repeated
     * checkstate run overwrites entries rather than duplicating them.
     */
    private Map<Integer, String> VehId_VehNAme;
    /**
     * Set when the reloaded vehicle list is the database's error marker or the reload throws; it
     * triggers a toast and is then cleared.
     */
    private boolean checkIdAppUpdated = false;
    private Context context;
    /**
     * City name to its vehicle IDs, filled by saveCityList in the iteration order of
     * city_freq_map.
     */
    Map<String, List<Integer>> city_vehicle_map;
    private List<Integer> ids_;
    private Map<String, Integer> city_freq_map;
    /**
     * Vehicle ID to the city name extracted by getcityName.
     */
    private Map<Integer, String> city_names_map = new HashMap<>();

    private AnyChartView charts;
    private FloatingActionButton back;
    private View rootView;
    private int[] images;
    /**
     * getData holds the current load task; onPause checks its status and cancels it while it runs.
     */
    private AsyncTask<Void, Void, Void> async, getData;
    private ProgressDialog dialog;
    private JSONArray jarray = new JSONArray();
    DatabaseHandler dataBase;
    DatabaseContentHelper databaseContentHelper;
    /**
     * vehicleList is the list the chart is built from; savelist holds the latest read from the
     * database before it is copied in.
     */
    ArrayList<VehicleInfo> vehicleList, savelist;
    private AlertDialog dialog1;
    /**
     * Vehicle ID to vehicle name from the API response; static, and written to shared preferences
     * by saveHashMap.
     */
    public static HashMap<Integer, String> vehicleidMap = new HashMap<>();

    public static TreeMapFragment newInstance(String param1, String param2) {
        TreeMapFragment fragment = new TreeMapFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Android recreates fragments through this public no-argument constructor, so it must stay.
     */
    public TreeMapFragment() {
        this.images = new int[]{R.drawable.geofence_101, R.drawable.geofence_102, R.drawable.geofence_103, R.drawable.geofence_104, R.drawable.geofence_105, R.drawable.geofence_106, R.drawable.geofence_108, R.drawable.geofence_110, R.drawable.geofence_111, R.drawable.geofence_114};
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog created below is shown by getDataAsync and dismissed after the chart is
        // drawn, on API failure, or in onPause.
        rootView = inflater.inflate(R.layout.graphs, container, false);
        charts = rootView.findViewById(R.id.anychart);

        context = getActivity();
        dialog = new ProgressDialog(rootView.getContext());
        dialog.setMessage("Building Block Chart..");
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        back = rootView.findViewById(R.id.backMap);

        // Theme value 0 selects the dark back icon and background; any other value selects the
        // light ones.
        if (AxesTrackApplication.getThemenew(context) == 0)
        {
            back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_dark));
             back.setBackgroundColor(Color.parseColor("#30333D"));

        } else
        {
            back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_light));
             back.setBackgroundColor(Color.parseColor("#59b2bf"));

        }


        back.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });
        ((Home) getActivity()).mToolbar.setTitle("Block Chart");
        (Home.getActivityInstance()).hideAndShowFilters(true);
        // Hides the host activity's four vehicle-count views while the chart is on screen.
        getActivity().findViewById(R.id.numberofVeh).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehyellow).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehred).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehgreen).setVisibility(View.GONE);


        // Every collection is reset each time the view is created, so a new view starts with empty
        // state-to-vehicle groupings.
        location_string_list = new HashMap<>();
        vehId = new ArrayList<>();
        VehId_VehNAme = new HashMap<>();
        veh_map = new HashMap<>();
        ids_ = new ArrayList<>();
        state_id_map = new HashMap<>();
        state_list = new ArrayList<>();
        // addstates and state_ID must fill their tables before the load starts, because checkstate
        // reads state_list and DrawChart reads state_id_map.
        addstates();
        state_ID();
        cloud_list = new ArrayList<>();
        names = new ArrayList<>();
        city_vehicle_map = new LinkedHashMap<>();
        vehicleList = new ArrayList<>();
        savelist = new ArrayList<>();
        getDataAsync();

        return rootView;
    }

    @Override
    public void onPause() {
        // The flag on Home is set on every pause, whether or not a load was running.
        super.onPause();
        Home.fromGraphs = true;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // getData is always assigned by getDataAsync in onCreateView; cancelling with true stops
        // onPostExecute, so refresh does not run for that task.
        if (getData.getStatus() == AsyncTask.Status.RUNNING) {
            getData.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // An AnyChartView with no child has not been given a chart yet, for example after onPause
        // cancelled the load, so loading starts again.
        if (charts.getChildAt(0) == null) {
            getDataAsync();
        }
    }

    /**
     * onPreExecute shows the progress dialog on the UI thread, doInBackground reads the stored
     * vehicle list, and onPostExecute calls refresh back on the UI thread.
     */
    private void getDataAsync() {
        getData = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();

                dialog.show();
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                // dataBase and databaseContentHelper are assigned here, and GetVehicleByVolley and
                // getfromDataBase use them, so this step must have run before either is called.
                dataBase = DatabaseHandler.getInstance(getActivity());

                databaseContentHelper = new DatabaseContentHelper(context);
                try {
                    savelist = databaseContentHelper.getVehicleListFromDB();
                    // addAll appends to the list created in onCreateView; a second run of this
                    // task in the same view appends the same vehicles again.
                    vehicleList.addAll(savelist);
                    AxesTrackApplication.SetVehicleList(vehicleList);
                } catch (Exception e) {
                    try {
                        // Any failure reading the list is reported with the login string; the
                        // inner catch keeps a failing toast from ending the task.
                        Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();

                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                refresh();
            }

        };
        // When the fragment is detached the task is created but never started, so its status stays
        // PENDING.
        if (getActivity() != null) {
            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

    }

    /**
     * Precondition: statezinga must be a key of veh_map, which getvehNamefromCode checks before
     * calling. For each vehicle ID in that state, the name, LatLng and location text are read from
     * the database and gathered by name, then handed to displayDialog.
     */
    private void getfromDataBase(String statezinga) {
        List<Integer> vehIds = veh_map.get(statezinga);
        List<String> vehIds_names = new ArrayList<>();

        HashMap<String, LatLng> loc_map = new HashMap<>();

        DatabaseHandler dataBase = DatabaseHandler.getInstance(context);
        for (int i = 0; i < vehIds.size(); i++) {
            String name;

            name = databaseContentHelper.getVehNameFromID(vehIds.get(i));
            LatLng loca = databaseContentHelper.getVehLocFromID(vehIds.get(i));
            String loc_string = databaseContentHelper.getVehLocStringFromID(vehIds.get(i));
            // Keyed by name, so duplicate vehicle names collapse in both maps but still appear
            // twice in vehIds_names.
            location_string_list.put(name, loc_string);
            vehIds_names.add(name);
            loc_map.put(name, loca);
        }
        displayDialog(statezinga, vehIds_names, loc_map);

    }

    /**
     * There are three outcomes. Offline shows TapToRetry. Online with a non-empty cached list and
     * a last update under 15 minutes old redraws from the cache. Otherwise fresh data is fetched.
     * Example: last update 10:00 and now 10:10 gives 600000 ms, below 900000, so the cache is
     * used. getTimeShift is only evaluated when the list is non-empty.
     */
    public void refresh() {
        if (Utility.isConnectedToInternet(getActivity())) {

            if (vehicleList != null && vehicleList.size() > 0 && !getTimeShift()) {

                LogUtils.debug("Graphs", "Old Data");
                checkstate();

            } else {
                LogUtils.debug("got The", "New Data");
                GetVehicleByVolley();
            }
        } else {
            Fragment someFragment = new TapToRetry();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.container_body, someFragment); // give your fragment container id in first parameter
            transaction.addToBackStack("a").commit();// if written, this transaction will be added to backstack
            return;

        }
    }

    /**
     * Adds a "product" field to each row; the chart's label and header formatters print it and the
     * click listener reads it back.
     */
    public class CustomTreeDataEntry extends TreeDataEntry {
        /**
         * With a value the row is a sized tile; the shorter constructor below makes a row with no
         * value, used for the root.
         */
        CustomTreeDataEntry(String parent, String id, String agency, Integer value) {
            super(parent, id, value);
            setValue("product", agency);
        }

        CustomTreeDataEntry(String parent, String id, String agency) {
            super(parent, id);
            setValue("product", agency);
        }
    }

    /**
     * For each vehicle, the states are tried in state_list order, and the first state whose name
     * appears anywhere in the location text wins. Vehicles whose text names no state are left out
     * of the chart. Example: "Sector 5, Gurugram, Haryana-India" fails Jammu and Kashmir, Punjab
     * and Himachal Pradesh, then matches Haryana.
     */
    private void checkstate() {
        LogUtils.debug("Graphs ", "list ?" + vehicleList.size());
        for (int i = 0; i < vehicleList.size(); i++) {
            String location = vehicleList.get(i).getLocation();
            int ids = vehicleList.get(i).getVehicleID();
            vehicleList.get(i).getLatitude();
            vehicleList.get(i).getLongitude();
            LogUtils.debug("Graphs", "webId" + vehicleList.get(i).getVehicleWebID());

            for (int k = 0; k < state_list.size(); k++) {
                // All four branches do the same thing, and the last one already covers the first
                // three, so a match depends only on the state name appearing in the text.
                if (location.contains(state_list.get(k) + "-India")) {
                    vehId.add(ids);
                    VehId_VehNAme.put(ids, state_list.get(k));
                    break;
                } else if (location.contains(state_list.get(k) + " - India")) {
                    vehId.add(ids);
                    VehId_VehNAme.put(ids, state_list.get(k));
                    break;
                } else if (location.contains(state_list.get(k) + "-")) {
                    vehId.add(ids);
                    VehId_VehNAme.put(ids, state_list.get(k));
                    break;
                } else if (location.contains(state_list.get(k))) {
                    vehId.add(ids);
                    VehId_VehNAme.put(ids, state_list.get(k));
                    break;
                }

            }


        }
        printMap();
    }

    /**
     * Logs each vehicle-to-state pair, then continues the chain into createstateVehmap and the
     * drawing step.
     */
    private void printMap() {
        for (Integer ids : VehId_VehNAme.keySet()) {
            LogUtils.debug("GraphsIndiaMap", "ID >>" + ids + " State >> " + VehId_VehNAme.get(ids));
        }
        createstateVehmap();
    }

    /**
     * Groups the matched vehicles by state through putInMap, then draws. veh_map is not cleared
     * here, so each run appends to the lists built by earlier runs in the same view.
     */
    private void createstateVehmap() {
        for (Integer i : VehId_VehNAme.keySet()) {
            String ST = VehId_VehNAme.get(i);
            ids_.add(i);
            putInMap(ST, i);
        }
        checkmap();
        DrawChart();
    }

    /**
     * Takes the dash-separated segment just before splitby, which String.split treats as a regular
     * expression. Example: "Kothrud - Pune - Maharashtra" split by "Maharashtra" gives "Kothrud -
     * Pune - ". Reversing gives " - enuP - durhtoK". Dropping the leading space and then the dash
     * leaves " enuP - durhtoK". The first piece split on "-" is " enuP ", which reversed and
     * trimmed of one space at each end becomes "Pune".
     */
    private void getcityName(String loc, String splitby, int vehId) {
        String les = "-";
        String splited[] = loc.split(splitby);
        // A location that starts with splitby leaves an empty first piece, and nothing is recorded
        // for that vehicle.
        if (splited[0].equals("")) {

        } else {
            StringBuilder sb = new StringBuilder(splited[0]);
            sb.reverse();
            sb.deleteCharAt(0);
            if (sb.charAt(0) == '-') {
                sb.deleteCharAt(0);
            }
            String newspliter[] = sb.toString().split(les);
            StringBuilder sb1 = new StringBuilder(newspliter[0]);
            sb1.reverse();
            LogUtils.debug("Graphs", "city is ? " + sb1.toString() + " " + vehId);
            if (sb1.charAt(0) == ' ') {
                sb1.deleteCharAt(0);
            }
            if (sb1.charAt(sb1.length() - 1) == ' ') {
                sb1.deleteCharAt(sb1.length() - 1);
            }
            city_names_map.put(vehId, sb1.toString());
            if (!names.contains(sb1.toString())) {
                names.add(sb1.toString());
            }

        }
    }

    /**
     * Counts how many vehicles carry each distinct city name. Example: city_names_map {1: Pune, 2:
     * Pune, 3: Nashik} gives Pune 2 and Nashik 1.
     */
    private void saveCityName() {
        city_freq_map = new HashMap<>();
        Set<String> unique = new HashSet<>(names);
        for (String key : unique) {
            city_freq_map.put(key, Collections.frequency(city_names_map.values(), key));
            LogUtils.debug("Graphs", "City ? " + key + " frequency " + Collections.frequency(city_names_map.values(), key));
        }
        saveCityList(city_freq_map);

    }

    /**
     * For each counted city, collects the vehicle IDs whose city name matches it, ignoring case.
     */
    private void saveCityList(Map<String, Integer> city_freq_map) {

        List<Integer> ids = new ArrayList<>();
        for (String keys : city_freq_map.keySet()) {

            for (Integer id : city_names_map.keySet()) {
                if (keys.equalsIgnoreCase(city_names_map.get(id))) {
                    ids.add(id);
                }
            }
            city_vehicle_map.put(keys, ids);
            // A new list is started for each city, so each key in city_vehicle_map owns its own
            // list.
            ids = new ArrayList<>();
        }
        printList();

    }

    private void printList() {
        DrawChart();
    }

    private void checkmap() {
        for (String key : veh_map.keySet()) {
            LogUtils.debug("GraphsIndiaMap", "State >>" + key + " ID List >> " + veh_map.get(key).size());
        }
    }

    /**
     * Appends to the state's existing ID list or creates a one-element list; nothing here removes
     * IDs.
     */
    private void putInMap(String st, int i) {
        LogUtils.debug("GraphsIndiaMap", "STATE? " + st + "IDs " + i);
        if (veh_map.containsKey(st)) {
            veh_map.get(st).add(i);
        } else {
            List<Integer> l = new ArrayList<>();
            l.add(i);
            veh_map.put(st, l);
        }

    }

    /**
     * Buckets a count into levels 0 to 9. Example: 20 falls in 18 to 21 and returns 5; 3 and
     * anything below 4, including zero and negatives, returns 0.
     */
    private int findcategory(Integer value) {
        if (value > 76) {
            return 9;
        } else if ((value <= 75) && (value >= 51)) {
            return 8;
        } else if ((value <= 50) && (value >= 36)) {
            return 7;
        } else if ((value <= 35) && (value >= 22)) {
            return 6;
        } else if ((value <= 21) && (value >= 18)) {
            return 5;
        } else if ((value <= 17) && (value >= 14)) {
            return 4;
        } else if ((value <= 13) && (value >= 11)) {
            return 3;
        } else if ((value <= 10) && (value >= 8)) {
            return 2;
        } else if ((value <= 7) && (value >= 4)) {
            return 1;
        } else return 0;

    }

    /**
     * Rebuilds the chart rows from veh_map. Each state adds a "States" row with no parent and a
     * row for its code under "States", valued at its vehicle count. Example: {Haryana: [3, 7],
     * Punjab: [9]} gives HR with 2 and PB with 1 under the root.
     */
    private void DrawChart() {
        data = new ArrayList<>();

        for (String states : veh_map.keySet()) {
            Random rand = new Random();
            // Lakshadweep and Andaman and Nicobar Islands are in state_list but have no entry in
            // state_id_map, so their code here is null.
            String code = state_id_map.get(states);

            data.add(new CustomTreeDataEntry("States", null, "States"));
            data.add(new CustomTreeDataEntry(code, "States", code, veh_map.get(states).size()));

        }


        treeMap = AnyChart.treeMap();
        treeMap.tooltip(false);
        treeMap.colorScale().colors(new String[]{"#ffee58", "#fbc02d", "#f57f17", "#c0ca33", "#689f38", "#2e7d32"});
        treeMap.padding(10d, 10d, 10d, 20d);
        // A depth of 2 shows the root header and one level of state tiles beneath it.
        treeMap.maxDepth(2d);
        treeMap.hovered().fill("#bdbdbd", 1d);
        treeMap.selectionMode(SelectionMode.NONE);
        treeMap.legend().enabled(true);
        treeMap.legend().padding(0d, 0d, 0d, 20d)
                .position(Orientation.RIGHT)
                .align(Align.TOP)
                .itemsLayout(LegendLayout.VERTICAL);
        // The label and header formatters are JavaScript source strings that run inside the chart
        // view and print each row's "product" field, which is the state code.
        treeMap.labels().useHtml(true);
        treeMap.labels().fontColor("#212121");
        treeMap.labels().fontSize(12d);
        treeMap.labels().format("function() {\n" +
                "      return this.getData('product');\n" +
                "    }");

        treeMap.headers().format("function() {\n" +
                "    return this.getData('product');\n" +
                "  }");


        // The listener asks for the "product" and "value" fields, so event.getData() carries the
        // tapped tile's code and count.
        treeMap.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"product", "value"}) {
            @Override
            public void onClick(Event event) {
                // The static counter lets only the first tile tap through until the vehicle list
                // it opens (ActivityAsDialogVehivleListInCities) resets it when destroyed.
                if (TreeMapFragment.i == 0) {
                    LogUtils.debug("TAG", "name ?" + event.getData().get("product") + " value ?" + event.getData().get("value"));
                    getvehNamefromCode(event.getData().get("product"));
                    TreeMapFragment.i++;
                }
            }
        });
        // AS_TABLE builds the tree by linking each row to its parent id, rather than from nested
        // children.
        treeMap.data(data, TreeFillingMethod.AS_TABLE);
        charts.setChart(treeMap);
        // The progress dialog closes 3000 ms after the chart is handed to the view, not when
        // rendering finishes.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                dialog.dismiss();
            }
        }, 3000);
    }

    /**
     * Static, so the tap gate is shared by every instance of this fragment; nothing in this class
     * sets it back to 0.
     */
    public static int i = 0;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Turns a tapped tile's code back into a state name and loads that state's vehicles. Only
     * states that have vehicles in veh_map qualify, and a code that matches no such state does
     * nothing.
     */
    private void getvehNamefromCode(String code) {

        for (String states : state_id_map.keySet()) {
            // Codes are compared exactly. "Daman and Diu" and "Dadra and nagar Haveli" both map to
            // "DN", so a DN tap resolves to the first of the two with vehicles that the HashMap
            // iteration reaches.
            if (state_id_map.get(states).equals(code) && veh_map.containsKey(states)) {
                LogUtils.debug("GRaphs Vertical", "NAME ?" + states);
                getfromDataBase(states);
                break;
            }
        }

    }

    /**
     * Entries are tried in this order when matching locations, so an earlier name takes precedence
     * over a later one that also appears in the same text.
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
     * Codes are what the tiles display and what tile clicks return to getvehNamefromCode.
     */
    private void state_ID() {
        state_id_map.put("Jammu and Kashmir", "JK");
        state_id_map.put("Punjab", "PB");
        state_id_map.put("Himachal Pradesh", "HP");
        state_id_map.put("Haryana", "HR");
        state_id_map.put("Rajasthan", "RJ");
        state_id_map.put("Delhi", "DL");
        state_id_map.put("Uttarakhand", "UK");
        state_id_map.put("Uttar Pradesh", "UP");
        state_id_map.put("Bihar", "BR");
        state_id_map.put("Madhya Pradesh", "MP");
        state_id_map.put("Daman and Diu", "DN");
        state_id_map.put("Maharashtra", "MH");
        state_id_map.put("Gujarat", "GJ");
        state_id_map.put("Jharkhand", "JH");
        state_id_map.put("Chhattisgarh", "CT");
        state_id_map.put("Andhra Pradesh", "AP");
        state_id_map.put("Telangana", "TS");
        state_id_map.put("Odisha", "OR");
        state_id_map.put("West Bengal", "WB");
        state_id_map.put("Tamil Nadu", "TN");
        state_id_map.put("Karnataka", "KA");
        state_id_map.put("Kerala", "Kl");
        state_id_map.put("Assam", "AS");
        state_id_map.put("Manipur", "MN");
        state_id_map.put("Nagaland", "NL");
        state_id_map.put("Meghalaya", "ML");
        state_id_map.put("Sikkim", "SK");
        state_id_map.put("Tripura", "TR");
        state_id_map.put("Arunachal Pradesh", "AR");
        state_id_map.put("Mizoram", "MZ");
        state_id_map.put("Dadra and nagar Haveli", "DN");
        state_id_map.put("Chandigarh", "CH");
        state_id_map.put("Puducherry", "PY");
        state_id_map.put("Goa", "GA");
    }

    /**
     * Copies the map with each integer key turned into its decimal string, since JSON object keys
     * are strings. Example: {12: "Truck A"} becomes {"12": "Truck A"}.
     */
    private Map<String, String> getConvertedMap(HashMap<Integer, String> IDs) {
        Map<String, String> ss = new ConcurrentHashMap<String, String>();
        for (Integer key : IDs.keySet()) {
            ss.put(String.valueOf(key), IDs.get(key));
        }
        return ss;
    }

    /**
     * Stores the vehicle ID-to-name map as one JSON string under "My_map". If no preferences
     * object is returned, nothing is saved.
     */
    private void saveHashMap(HashMap<Integer, String> IDs) {

        Map<String, String> ss = getConvertedMap(IDs);
        try {
            SharedPreferences sp = Utility.GetSharedPreferences(getActivity());
            if (sp != null) {
                String jsonString = new JSONObject(ss).toString();
                SharedPreferences.Editor editor = sp.edit();
                // The removal is applied first; the new value is then put on the same editor and
                // applied.
                editor.remove("My_map").apply();
                editor.putString("My_map", jsonString);
                editor.apply();
            }
        } catch (NullPointerException n) {
            n.printStackTrace();
        }
    }

    /**
     * Fetches fresh vehicle data. The stored list is cleared first, then each vehicle in the
     * response is inserted and the list is read back from the database. The result goes to the
     * handler, which stamps the update time and draws. On failure or an unsuccessful response,
     * only the dialogs are dismissed and no chart is drawn.
     */
    public void GetVehicleByVolley() {
        if (Utility.isConnectedToInternet(rootView.getContext())) {
            checkIdAppUpdated = false;

            // The stored list is emptied before the request is sent, so a failed request leaves
            // the database without vehicles.
            databaseContentHelper.clearAllVehicleList();
            final ProgressDialog progressDialogForStoring;
            progressDialogForStoring = new ProgressDialog(context);
            progressDialogForStoring.setMessage(getResources().getString(R.string.data) + getResources().getString(R.string.saving));
            progressDialogForStoring.setIndeterminate(true);
            progressDialogForStoring.setCancelable(true);
            progressDialogForStoring.show();
            vehicleList = new ArrayList<>();

            ApiList api = ApiClient.getClient(context).create(ApiList.class);

            LogUtils.debug(TreeMapFragment.class.getSimpleName(), "homepageApi>>> ");
            HomeDataRequest requestBody = new HomeDataRequest();
            try {
                Call<HomeDataResponse> call = api.getHomeData(requestBody);
                call.enqueue(new retrofit2.Callback<HomeDataResponse>() {
                    @Override
                    public void onResponse(Call<HomeDataResponse> call, retrofit2.Response<HomeDataResponse> response) {
                        progressDialogForStoring.dismiss();
                        if (response.isSuccessful() && response.body().isSuccess()) {


                            // Gives each vehicle a 1-based index in response order.
                            int mIndex = 0;

                            // The shared application list is replaced with the emptied list before
                            // the response is processed.
                            savelist.clear();
                            AxesTrackApplication.SetVehicleList(savelist);

                            // One try wraps the whole loop, so a parse error in one vehicle stops
                            // the loop; vehicles inserted before it stay in the database.
                            try {
                                for (int i = 0; i < response.body().getData().size(); i++) {
                                    String tripStatus, warnmsg = "", vehType;
                                    int angle, icon, i2;
                                    VehicleModel data = response.body().getData().get(i);
                                    String vehName = data.getVehicle();
                                    String date = data.getDate();
                                    String Lati = data.getLati();
                                    String Long = data.getLong();
                                    String vehId = data.getVehicleId();
                                    String imeiNo = data.getImei();
                                    String location = data.getLocation();
                                    if (data.getWarnMsg() != null)
                                        warnmsg = data.getWarnMsg();
                                    // Integer.parseInt throws on text that is not a number, which
                                    // ends the loop through the outer catch.
                                    int moving = Integer.parseInt(data.getMoving());
                                    String idleTime = data.getIdleTime();
                                    int nodate = Integer.parseInt(data.getNoDate());
                                    int companyId = Integer.parseInt(data.getCompanyId());
                                    String WebId = data.getTrackNum();
                                    String driver = data.getExtraInfo();
                                    String vehNo = data.getMobile();
                                    String deviceName = data.getDevice();
                                    String driverContact = data.getDriverMobile();
                                    String fltSpeed = data.getFltSpeed();
                                    String group = data.getGroup();
                                    angle = data.getAngle();
                                    icon = data.getIcon();
                                    vehType = data.getVehTypeName();

                                    // A missing or non-numeric delay stays 0, because
                                    // Integer.parseInt throws NumberFormatException on null or bad
                                    // text.
                                    int delay = 0;
                                    String dl = data.getDelayTime();
                                    try {
                                        delay = Integer.parseInt(dl);
                                    } catch (NumberFormatException e) {
                                    }

                                    tripStatus = data.getTripStatus();
                                    ArrayList<Cards> card = data.getFleetCards();

                                    // Quantity is parsed as a double and truncated, so "12.9"
                                    // becomes 12; a null quantity becomes 0.
                                    if (data.getQty() != null) {
                                        i2 = (int) Double.parseDouble(data.getQty());
                                    } else {
                                        i2 = 0;
                                    }

                                    VehicleInfo vehInfo = null;

                                    // A blank device name becomes "Not Defined"; a null, empty or
                                    // "0" driver contact becomes "Doesn't Exist".
                                    vehInfo = new VehicleInfo(++mIndex, vehName, date, Lati, Long,
                                            imeiNo, vehId, location, moving, nodate, companyId, WebId,
                                            driver, vehNo, deviceName == null || deviceName.length() == 0
                                                    ? "Not Defined" : deviceName,
                                            driverContact == null || driverContact.length() == 0 || driverContact.equals("0")
                                                    ? "Doesn't Exist" : driverContact, idleTime, fltSpeed, tripStatus, i2, data.getEtoa(), group, card, angle, vehType, 0, 0, delay, warnmsg,icon);

                                    final double angleud = angle;
                                    final double angleRateud = -angleud * Math.PI / 180d;
                                    final double sAngle = Math.sin(angleRateud);
                                    final double cAngle = Math.cos(angleRateud);


                                    // Vehicles that Utility.getNonGpsCheck flags get their trip
                                    // status overwritten.
                                    if (Utility.getNonGpsCheck(vehInfo)) {
                                        vehInfo.setTripStatus("Vehicle without GPS");
                                    }


                                    // The vehicle ID text is parsed to an integer key; saveHashMap
                                    // later persists this map from the handler.
                                    vehicleidMap.put(Integer.parseInt(vehId), vehName);

                                    dataBase.InsertVehicleListData(vehInfo);

                                    // In every branch the IMEI ends up mapped to this vehicle's
                                    // mobile value.
                                    if (VehicleMapList.containsKey(imeiNo)) {
                                        if (vehNo != VehicleMapList.get(imeiNo)) {
                                            VehicleMapList.put(imeiNo, vehNo);
                                        }
                                    } else {
                                        if (!VehicleMapList.containsKey(imeiNo)) {
                                            VehicleMapList.put(imeiNo, vehNo);
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                LogUtils.debug("Error", String.valueOf(e));
                            }

                            // The chart is built from what the database returns, not from the
                            // parsed response objects.
                            try {

                                savelist = new ArrayList<>();
                                vehicleList = new ArrayList<>();
                                savelist.clear();
                                savelist = databaseContentHelper.getVehicleListFromDB();
                                vehicleList.addAll(savelist);

                                // A first row with company ID -1, vehicle ID -1 and the name
                                // "Exception" marks a failed read; the list is then emptied and
                                // the application list is left as it was.
                                if (vehicleList.size() > 0 && vehicleList.get(0).getCompanyId() == -1
                                        && vehicleList.get(0).getVehicleID() == -1
                                        && vehicleList.get(0).getVehicleName().equals("Exception")) {
                                    checkIdAppUpdated = true;
                                    vehicleList.clear();
                                } else {
                                    AxesTrackApplication.SetVehicleList(vehicleList);
                                    checkIdAppUpdated = false;
                                }

                            } catch (Exception e) {
                                checkIdAppUpdated = true;
                                e.printStackTrace();
                                LogUtils.debug("Error", e + "  " + e.getMessage());

                            }
                            if (checkIdAppUpdated) {
                                Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.loading) + getResources().getString(R.string.login), Toast.LENGTH_LONG).show();
                                checkIdAppUpdated = false;
                            }

                            // arg1 1 selects the handler branch that stamps the update time,
                            // copies the list into savelist and draws.
                            Message m = new Message();
                            m.obj = vehicleList;
                            m.arg1 = 1;
                            handler.sendMessage(m);

                        } else {
                            // An unsuccessful response only closes the chart dialog, which leaves
                            // the chart view empty.
                            dialog.dismiss();
                        }

                    }

                    @Override
                    public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                        progressDialogForStoring.dismiss();
                        dialog.dismiss();


                    }

                });
            } catch (Exception t) {
                // Covers exceptions thrown while building or enqueueing the call, not failures
                // reported later through onFailure.
                t.printStackTrace();

                Toast.makeText(rootView.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }

        } else {
            // Offline, TapToRetry replaces the fragment in container_body under an unnamed
            // back-stack entry.
            Fragment someFragment = new TapToRetry();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.container_body, someFragment);
            transaction.commit();

        }


    }

    // True when the stored last update time is at least 15 minutes old.
    private boolean getTimeShift() {
        // Both times are taken at minute precision: the current time is formatted and parsed again
        // to drop seconds. Example: stored 10:00 and now 10:14:59 becomes 10:14, a difference of
        // 840000 ms, so the result is false; at 10:15 it reaches 900000 and the result is true.
        String updateTime = Utility.getlastupdatetime(getActivity());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date1 = null, date2 = null;
        try {
            date2 = format.parse(updateTime);
            date1 = format.parse(format.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long difference = date2.getTime();
        long get = date1.getTime();
        long actual = get - difference;
        return actual >= 900000;
    }

    /**
     * A message with arg1 1 stores the update time, copies the list into savelist, regroups and
     * draws the chart, then persists vehicleidMap. A message with arg1 2 hands its list to the
     * application object and starts KmsSummaryActivity in a new task.
     */
    private Handler handler = new Handler() {

        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                Calendar c_ = Calendar.getInstance();
                int cyear_ = c_.get(Calendar.YEAR);
                int cmonth_ = c_.get(Calendar.MONTH);
                int cday_ = c_.get(Calendar.DATE);
                int chour_ = c_.get(Calendar.HOUR_OF_DAY);
                int cminutes_ = c_.get(Calendar.MINUTE);
                int csecond_ = c_.get(Calendar.SECOND);
                String lasttime_;
                // Only minutes are zero-padded, so 9:05 becomes "9:05". The day, month and hour
                // are unpadded, in the form that getTimeShift parses back with "dd/MM/yyyy HH:mm".
                if ((cminutes_ + "").length() == 1) {
                    lasttime_ = chour_ + ":" + "0" + cminutes_;
                } else {
                    lasttime_ = chour_ + ":" + cminutes_;
                }
                String date_ = cday_ + "/" + (cmonth_ + 1) + "/" + cyear_ + " " + lasttime_;
                LogUtils.debug(date_, "date");
                Utility.setlastupdateTime(rootView.getContext(), date_);

                ArrayList<VehicleInfo> lst = new ArrayList<VehicleInfo>((ArrayList<VehicleInfo>) msg.obj);
                // The message list replaces vehicleList, and savelist is refilled from it before
                // checkstate builds the state groups.
                vehicleList = (ArrayList<VehicleInfo>) msg.obj;

                savelist.clear();
                savelist.addAll(vehicleList);
                checkstate();
                saveHashMap(vehicleidMap);

            } else if (msg.arg1 == 2) {
                AxesTrackApplication.setKmsSummaryList((ArrayList) msg.obj);
                Intent kmsSummary = new Intent(TreeMapFragment.this.context, KmsSummaryActivity.class);
                kmsSummary.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TreeMapFragment.this.context.startActivity(kmsSummary);


            }
        }

    };

    /**
     * Opens the dialog-style activity with the state name as title, the vehicle names, the
     * name-to-LatLng map, and the name-to-location-text map gathered by getfromDataBase.
     */
    private void displayDialog(String statezinga, List<String> vehIds, HashMap<String, LatLng> loc_map) {

        LogUtils.debug("Graphs", "dialog ?" + statezinga + "lat Lng" + String.valueOf(loc_map.get(statezinga)));
        Intent intent = new Intent(getActivity(), ActivityAsDialogVehivleListInCities.class);
        intent.putExtra("title", statezinga);
        intent.putStringArrayListExtra("array", (ArrayList<String>) vehIds);
        intent.putExtra("locmap", loc_map);
        intent.putExtra("location_string", location_string_list);
        startActivity(intent);

    }

}
