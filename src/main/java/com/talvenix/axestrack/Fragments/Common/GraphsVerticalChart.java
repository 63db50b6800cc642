/*
 * Loads the vehicle list from the local database, assigns each vehicle to an Indian state by
 * finding a state name in its location text, and draws a bar per state showing how many vehicles
 * it has. onCreateView fills the state name and code tables, then starts a background load; its
 * onPostExecute calls refresh, which checks connectivity and how fresh the data is before running
 * the chain checkstate, printMap, createstateVehmap, checkmap and drawChart. The state maps filled
 * by that chain are fields, and tapping a bar reads them back. A tap turns the bar's code into a
 * state name, then fetches each of that state's vehicles from the database and opens a dialog
 * activity listing them.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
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
import com.anychart.chart.common.dataentry.ValueDataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.charts.Cartesian;
import com.anychart.core.cartesian.series.Bar;
import com.anychart.core.ui.Legend;
import com.anychart.core.ui.Title;
import com.anychart.data.Mapping;
import com.anychart.data.Set;
import com.anychart.enums.HoverMode;
import com.anychart.enums.TooltipDisplayMode;
import com.anychart.enums.TooltipPositionMode;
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

public class GraphsVerticalChart extends Fragment {
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    /**
     * Static click gate shared by all instances: the chart's click handler acts only while this is
     * 0 and increments it after opening a state's list, so a second tap does nothing unless it is
     * set back to 0.
     */
    public static int i;
    private AnyChartView charts;
    private ProgressDialog dialog;
    private View rootView;
    private Context context;
    private ProgressDialog waitingdialog;
    private FloatingActionButton backBar;

    DatabaseHandler dataBase;
    ArrayList<VehicleInfo> savelist;
    ArrayList<VehicleInfo> vehicleList;
    private Cartesian vertical;
    /**
     * Full state name to the two-letter code used as the bar label; Daman and Diu and Dadra and
     * nagar Haveli both map to DN, which is why getvehNamefromCode must also check veh_map.
     */
    private Map<String, String> state_id_map;
    private List<String> state_list;
    private List<Integer> vehId;
    /**
     * Holds one entry per vehicle ID, so an ID that appears twice in the list keeps only its last
     * matched state.
     */
    private Map<Integer, String> VehId_VehNAme; //Veh Id to state name
    private Map<String, Integer> state_veh_map;
    /**
     * State name to the IDs of the vehicles matched to it; the list sizes become the bar heights,
     * and a bar tap reads the IDs back from here.
     */
    private Map<String, List<Integer>> veh_map;

    private List<Integer> ids_;
    /**
     * Vehicle name to its location text, filled when a bar is tapped and passed to the dialog
     * activity; it is keyed by name, so two vehicles with the same name keep only the last text.
     */
    private HashMap<String, String> location_string_list;

    DatabaseContentHelper databaseContentHelper;

    /**
     * Kept as a field so onPause can cancel the load while it is still running.
     */
    private AsyncTask<Void, Void, Void> getData;

    public static GraphsVerticalChart newInstance(String param1, String param2) {
        GraphsVerticalChart fragment = new GraphsVerticalChart();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.graphsbubble_layout, container, false);
        charts = (AnyChartView) rootView.findViewById(R.id.anychart);
        backBar = (FloatingActionButton) rootView.findViewById(R.id.backBar);
        context = getActivity();
        // Theme value 0 picks the dark back icon and background; any other value picks the light
        // ones.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            backBar.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_dark));
            backBar.setBackgroundColor(Color.parseColor("#30333D"));
        } else {
            backBar.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_light));
            backBar.setBackgroundColor(Color.parseColor("#59b2bf"));
        }
        backBar.setVisibility(View.GONE);
        backBar.setOnClickListener(v -> getActivity().onBackPressed());
        charts.setProgressBar(rootView.findViewById(R.id.progress_bar));
        // Shown here and again in onPreExecute; refresh dismisses it when nothing is drawn, and
        // drawChart dismisses it 3 seconds after setting the chart.
        dialog = new ProgressDialog(rootView.getContext());
        dialog.setMessage("Compiling Bar Chart..");
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        dialog.show();

        // hide all the params of the toolbar

        getActivity().findViewById(R.id.numberofVeh).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehyellow).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehred).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehgreen).setVisibility(View.GONE);
        Home.getActivityInstance().mToolbar.setTitle("Bar Chart");
        Home.getActivityInstance().hideAndShowFilters(true);


        state_id_map = new HashMap<>();
        location_string_list = new HashMap<>();
        state_list = new ArrayList<>();
        addstates();

        location_string_list = new HashMap<>();
        state_veh_map = new HashMap<>();
        vehId = new ArrayList<>();
        VehId_VehNAme = new HashMap<>();
        vehicleList = new ArrayList<>();
        savelist = new ArrayList<>();
        veh_map = new HashMap<>();
        ids_ = new ArrayList<>();
        // state_list is recreated before the second addstates call so that it holds each of the 36
        // names once instead of 72 entries.
        state_list = new ArrayList<>();
        addstates();
        // The codes must be loaded before drawing, because getData and the bar-tap lookup both
        // read state_id_map.
        state_ID();
        getDataAsync();
        return rootView;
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
        // Cancelling with interrupt means onPostExecute does not run, so refresh and drawing do
        // not happen after the fragment has paused.
        if (getData.getStatus() == AsyncTask.Status.RUNNING) {
            getData.cancel(true);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the chart view holds no child view, so a resume after a successful
        // draw does not query the database again.
        if (charts.getChildAt(0) == null) {
            getDataAsync();
        }
    }

    private void getDataAsync() {
        getData = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                // Runs on a pool thread: it reads the vehicles, appends them to vehicleList and
                // publishes that list application-wide. If the read fails, it tries to show the
                // login message as a Toast, and any exception from that attempt is caught and
                // printed.
                dataBase = DatabaseHandler.getInstance(getActivity());
                databaseContentHelper = new DatabaseContentHelper(getActivity());
                try {
                    savelist = databaseContentHelper.getVehicleListFromDB();
                    vehicleList.addAll(savelist);
                    AxesTrackApplication.SetVehicleList(vehicleList);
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
                // onPostExecute runs on the main thread, so refresh and everything it calls can
                // touch views and the chart.
                refresh();
            }
        };
        // The task starts only while the fragment is attached; otherwise it is created but never
        // executed and its status stays PENDING.
        if (getActivity() != null) {
            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /*
     *  Names of all states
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
     * Draws only when online, the list is non-empty and the last update is under 15 minutes old.
     * When online with stale or empty data, it logs and closes the loading dialog. When offline, the fragment is replaced
     * by TapToRetry on the back stack.
     */
    public void refresh() {
        if (Utility.isConnectedToInternet(getActivity())) {
            if (vehicleList != null && vehicleList.size() > 0 && !getTimeShift()) {
                LogUtils.debug("Graphs", "Old Data");
                checkstate();
            } else {
                LogUtils.debug("got The", "New Data");
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        } else {
            TapToRetry tapToRetry = new TapToRetry();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_body, tapToRetry);
            // The retry screen goes on the back stack, so pressing back returns to this fragment.
            fragmentTransaction.addToBackStack("a").commit();
        }
    }

    /**
     * Returns true when the last update is 15 minutes or more old. Both times are parsed in
     * "dd/MM/yyyy HH:mm", so the current time loses its seconds before subtracting. Example: a
     * last update of 10:00 and a current time of 10:14:59 give 14 minutes and return false; at
     * 10:15:00 the gap reaches 900000 ms and the method returns true.
     */
    private boolean getTimeShift() {
        String dateTime = Utility.getlastupdatetime(getActivity());
        Date d1 = null;
        Date d2 = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        try {
            d1 = dateFormat.parse(dateTime);
            d2 = dateFormat.parse(dateFormat.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long diff = d2.getTime() - d1.getTime();
        if (diff >= 15 * 60 * 1000) {
            return true;
        } else {
            return false;
        }
    }


    /*
     *   Check States from veh Locattion
     *
     * */

    private void checkstate() {
        LogUtils.debug("Graphs ", "list ?" + vehicleList.size());
        for (int i = 0; i < vehicleList.size(); i++) {
            LogUtils.debug("GraphsIndiaMap", "List Size" + vehicleList.size());
            String s = (vehicleList.get(i).getLocation());
            int vehid = vehicleList.get(i).getVehicleID();
            vehicleList.get(i).getLatitude();
            vehicleList.get(i).getLongitude();
            vehicleList.get(i).getVehicleWebID();
            for (int j = 0; j < state_list.size(); j++) {
                if (s.contains(state_list.get(j) + "-India")) {
                    vehId.add(vehid);
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    break;
                } else if (s.contains(state_list.get(j) + " - India")) {
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    vehId.add(vehid);
                    break;
                } else if (s.contains(state_list.get(j) + "-")) {
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    vehId.add(vehid);
                    break;
                } else if (s.contains(state_list.get(j))) {
                    VehId_VehNAme.put(vehid, state_list.get(j));
                    vehId.add(vehid);
                    break;
                }
            }
        }
        // This call continues the drawing chain, so it cannot be dropped as mere logging.
        printMap();
    }

    /**
     * Logs each vehicle's state, then calls createstateVehmap, which groups the vehicles and
     * draws.
     */
    private void printMap() {
        for (int id : VehId_VehNAme.keySet()) {
            String name = VehId_VehNAme.get(id);
            LogUtils.debug("GraphsIndiaMap", "ID >>" + id + " State >> " + name);
        }

        createstateVehmap();
    }

    /**
     * Each key of VehId_VehNAme is visited once, so every matched vehicle ID is added to exactly
     * one state's list before the chart is drawn.
     */
    private void createstateVehmap() {
        for (int id : VehId_VehNAme.keySet()) {
            String state = VehId_VehNAme.get(id);
            ids_.add(id);
            putInMap(state, id);
        }
        checkmap();
        drawChart();
    }

    private void checkmap() {
        for (String state : veh_map.keySet()) {
            List<Integer> ids = veh_map.get(state);
            LogUtils.debug("GraphsIndiaMap", "State >>" + state + " ID List >> " + ids.size());
        }
    }


    /**
     * Appends the ID to the state's existing list, or starts a new one-element list the first time
     * that state is seen.
     */
    private void putInMap(String state, int id) {
        LogUtils.debug("GraphsIndiaMap", "STATE? " + state + "IDs " + id);
        if (veh_map.containsKey(state)) {
            veh_map.get(state).add(id);
        } else {
            List<Integer> ids = new ArrayList<>();
            ids.add(id);
            veh_map.put(state, ids);
        }
    }

    /*
     *  Formating Data
     *  Drawing chart
     *
     *
     * */


    private void drawChart() {
        // Builds the chart from veh_map through getData, attaches the tap handler and hands the
        // chart to the view.
        LogUtils.debug("GraphsBubble", "Drawing chart");
        vertical = AnyChart.vertical();
        vertical.animation(true);
        vertical.title().enabled(true);
        vertical.title().useHtml(true);

        vertical.animation(true);

        vertical.title().enabled(true);
        vertical.title().useHtml(true);
        vertical.title().padding(0d, 0d, 10d, 0d).text("Vehicles Per State");
        vertical.yGrid(true).xGrid(true).xMinorGrid(true).yMinorGrid(true);
        vertical.xAxis(true).labels(true);
        vertical.yAxis(true).title("Number of Vehicles");

        vertical.legend().enabled(false);

        Set set = Set.instantiate();
        set.data(getData());
        // Maps each entry's x field to the category and its value field to the bar length; the
        // extra jumpLine field is not mapped.
        Mapping hotData = set.mapAs("{ x: 'x', value: 'value' }");

        Bar column = vertical.bar(hotData);
        column.labels().format("{%Value}");
        column.fill("#FFADAD", 1);

        // Fixes the value axis at zero, so bar lengths stay proportional to the counts.
        vertical.yScale().minimum(0d);
        vertical.labels(true);
        vertical.tooltip()
                .displayMode(TooltipDisplayMode.UNION)
                .positionMode(TooltipPositionMode.POINT)
                .unionFormat("function() {\n" +
                        "      return 'Plain: $' + this.points[1].value + ' mln' +\n" +
                        "        '\\n' + 'Fact: $' + this.points[0].value + ' mln';\n" +
                        "    }");
        vertical.interactivity().hoverMode(HoverMode.BY_X);
        vertical.tooltip().enabled(false);
        vertical.yAxis(true);
        vertical.yAxis(true);
        vertical.yAxis(true).labels().format("{%Value}");
        // The handler asks the chart for the x and value fields of the tapped point; x is the
        // state code that getvehNamefromCode turns back into a name.
        vertical.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value"}) {
            @Override
            public void onClick(Event event) {
                if (GraphsVerticalChart.i == 0) {
                    LogUtils.debug("TAG", "name ?" + event.getData().get("x") + (" value ?") + event.getData().get("value"));
                    getvehNamefromCode(event.getData().get("x"));
                    GraphsVerticalChart.i++;
                }
            }
        });
        vertical.xAxis(true).labels().fontSize(10);
        charts.setChart(vertical);

        // The loading dialog closes 3 seconds after the chart is set, whether or not it has
        // finished rendering.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }, 3000);
    }

    /**
     * Spinner that stays up during the one-second delay and the per-vehicle lookups in
     * getfromDataBase, which dismisses it.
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
     * If no state that has vehicles uses this code, the loop ends without opening anything.
     */
    private void getvehNamefromCode(String code) {
        for (String key : state_id_map.keySet()) {
            String value = state_id_map.get(key);
            // several states can share a code, so take the one that has vehicles
            if (value.equals(code) && veh_map.containsKey(key)) {
                LogUtils.debug("GRaphs Vertical", "NAME ?" + key);
                getfromDataBase(key);
                break;
            }
        }
    }

    /**
     * Makes one entry per state in veh_map, with its code as x and its vehicle count as value; for
     * example, three vehicles matched to Goa give ("GA", 3). The bars follow HashMap iteration
     * order, not the order of state_list.
     */
    private List<DataEntry> getData() {
        List<DataEntry> data = new ArrayList<>();
        LogUtils.debug("GraphsIndiaMap", "veh map size? " + veh_map.keySet().size());
        for (String state : veh_map.keySet()) {
            LogUtils.debug("GraphsIndiaMap", "Adding Data");
            String abrv = state_id_map.get(state);
            data.add(new CustomDataEntry(abrv, veh_map.get(state).size(), 0));
        }
        return data;
    }

    /**
     * Value entry with an extra jumpLine field, which is always 0 in this class.
     */
    private class CustomDataEntry extends ValueDataEntry {

        public CustomDataEntry(String x, Number value, Number jumpLine) {
            super(x, value);
            setValue("jumpLine", jumpLine);
        }

    }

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
     * Shows the wait dialog, then after one second on the main thread looks up the name,
     * coordinates and location text of each vehicle ID stored for the state. It uses
     * databaseContentHelper, which the background load creates. The coordinates are keyed by
     * vehicle name, so vehicles with the same name collapse to one entry.
     */
    private void getfromDataBase(String vehname) {
        showDialog();

        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                List<Integer> ids = veh_map.get(vehname);
                List<String> names = new ArrayList<>();
                HashMap<String, LatLng> name_loc = new HashMap<>();
                DatabaseHandler.getInstance(context);
                for (int i = 0; i < ids.size(); i++) {
                    String name = databaseContentHelper.getVehNameFromID(ids.get(i));
                    LatLng latLng = databaseContentHelper.getVehLocFromID(ids.get(i));
                    String loc_string = databaseContentHelper.getVehLocStringFromID(ids.get(i));
                    location_string_list.put(name, loc_string);
                    names.add(name);
                    name_loc.put(name, latLng);
                }
                waitingdialog.dismiss();
                displayDialog(vehname, names, name_loc);
            }
        }, 1000);
    }

    /**
     * Passes the state name as the title, the vehicle names, the name-to-position map and the
     * name-to-location-text map as extras to the dialog activity.
     */
    private void displayDialog(String title, List<String> names, HashMap<String, LatLng> name_loc) {
        LogUtils.debug("Graphs", "dialog ?" + title + "lat Lng" + name_loc.get(title));
        Intent intent = new Intent(getActivity(), ActivityAsDialogVehivleListInCities.class);
        intent.putExtra("title", title);
        intent.putStringArrayListExtra("array", (ArrayList<String>) names);
        intent.putExtra("locmap", name_loc);
        intent.putExtra("location_string", location_string_list);
        startActivity(intent);
    }
}
