/*
 * Fragment that loads the stored vehicle list, finds an Indian state name in each vehicle's
 * location text, and draws an AnyChart bubble chart with one series per state, sized by how many
 * vehicles are there. onCreateView sets up the chart and collections, then calls refresh. refresh
 * goes to checkstate only when online and the last update is under 15 minutes old. Control then
 * runs through printMap, createstateVehmap and putInMap to drawChart and getData. These steps
 * share their results through the map fields, so each one needs the one before it to have filled
 * its field. With no connection, the fragment is replaced by TapToRetry instead.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.BubbleDataEntry;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.charts.Scatter;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GraphsBubble extends Fragment {
    private View rootView;
    private AnyChartView charts;
    private Context context;
    private ProgressDialog dialog;

    DatabaseHandler dataBase;
    DatabaseContentHelper databaseContentHelper;
    /**
     * vehicleList is the working copy handed to the application and scanned by checkstate;
     * savelist holds what the database returned.
     */
    ArrayList<VehicleInfo> vehicleList, savelist;
    private List<String> state_list;
    private HashMap<String, String> location_string_list;
    private List<Integer> vehId;
    /**
     * Despite its name, this maps each vehicle ID to the state name matched in its location, so a
     * vehicle counts under one state only.
     */
    private Map<Integer, String> VehId_VehNAme;
    private Map<String, Integer> state_veh_map;
    /**
     * State name to the IDs of vehicles placed in it; getData turns each entry into one bubble
     * series.
     */
    private Map<String, List<Integer>> veh_map;
    private List<Integer> ids_;

    /**
     * One chart object shared by onCreateView, drawChart and getData, then set on the view at the
     * end of getData.
     */
    private Scatter bubble;
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    public GraphsBubble() {
        // Required empty public constructor
    }

    /**
     * Packs the two strings into the arguments bundle under the two static key fields.
     */
    public static GraphsBubble newInstance(String param1, String param2) {
        GraphsBubble fragment = new GraphsBubble();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.graphsbubble_layout, container, false);
        charts = rootView.findViewById(R.id.anychart);
        this.context = getActivity();

        // The dialog is built here; drawChart dismisses it five seconds after drawing, but only if
        // it is showing.
        this.dialog = new ProgressDialog(rootView.getContext());
        this.dialog.setMessage("Building Location Tags..");
        this.dialog.setCancelable(false);
        this.dialog.setIndeterminate(true);

        ((Home) getActivity()).mToolbar.setTitle("Location Chart");
        location_string_list = new HashMap<String, String>();
        state_list = new ArrayList<>();
        addstates();
        bubble = AnyChart.bubble();
        bubble.animation(true);
        bubble.title().enabled(true);
        bubble.title().useHtml(true);

        location_string_list = new HashMap<String, String>();
        state_veh_map = new HashMap<>();
        vehId = new ArrayList<>();
        VehId_VehNAme = new HashMap<Integer, String>();
        vehicleList = new ArrayList<VehicleInfo>();
        savelist = new ArrayList<VehicleInfo>();
        veh_map = new HashMap<String, List<Integer>>();
        ids_ = new ArrayList<>();
        // The list is recreated before the second addstates call, so each state name appears once
        // rather than twice.
        state_list = new ArrayList<>();
        addstates();
        dataBase = DatabaseHandler.getInstance(getActivity());
        databaseContentHelper = new DatabaseContentHelper(getActivity());
        // Any failure while reading the database or building the chart is caught here and reported
        // with the login message instead.
        try {
            savelist = databaseContentHelper.getVehicleListFromDB();
            vehicleList.addAll(savelist);
            AxesTrackApplication.SetVehicleList(vehicleList);
            refresh();
        } catch (Exception e) {
            // The inner try keeps a failing toast, for example when the fragment has no context,
            // from escaping onCreateView.
            try {
                e.printStackTrace();
                Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
        }
        return rootView;
    }

    /**
     * List order matters: checkstate takes the first name in this order that occurs anywhere in a
     * location.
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
     * Does nothing when the vehicle list is empty, so no chart is set; when offline, the
     * TapToRetry fragment is added to the back stack under "a".
     */
    public void refresh() {
        if (Utility.isConnectedToInternet(getActivity())) {
            if (vehicleList != null) {
                if (vehicleList.size() > 0) {
                    final boolean isTimeChange = getTimeShift();
                    if (!isTimeChange) {
                        checkstate();
                    }
                }
            }
        } else {
            TapToRetry hcf = new TapToRetry();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.container_body, hcf);
            fragmentTransaction.addToBackStack("a").commit();
        }

    }

    /**
     * Returns true when at least 15 minutes have passed since the stored last-update time. Both
     * times are compared at minute precision, because the current time is formatted and parsed
     * again, which drops its seconds. Example: last update 09:50, now 10:02 gives 720000 ms, which
     * is below 900000, so the result is false and refresh goes on to checkstate.
     */
    private boolean getTimeShift() {
        String timelastupdate = Utility.getlastupdatetime(getActivity());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = format.parse(timelastupdate);
            d2 = format.parse(format.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // 15 minutes
        long maxtime = 60000l * 15;
        long diff = d1.getTime();
        long diff2 = d2.getTime();

        return !(diff2 - diff < maxtime);
    }

    private void checkstate() {
        int vehicleID = -1;
        String vehicleName = "";
        String location = "";
        String Lat = "-1", Lng = "-1";
        // Each vehicle is tested against every state until one matches; vehicles with no match are
        // left out of the chart.
        for (int k = 0; k < vehicleList.size(); k++) {
            location = vehicleList.get(k).getLocation();
            vehicleID = vehicleList.get(k).getVehicleID();
            Lat = vehicleList.get(k).getLatitude();
            Lng = vehicleList.get(k).getLongitude();
            vehicleName = vehicleList.get(k).getVehicleWebID();

            for (int i = 0; i < state_list.size(); i++) {
                // The four tests try stricter forms first, but the last plain substring test
                // matches whenever any of them would, so the winner is decided by list order.
                // Example: "Lucknow, Uttar Pradesh - India" fails for the first seven states and
                // matches "Uttar Pradesh" through the second test.
                if (location.contains(state_list.get(i) + "-India")) {
                    vehId.add(vehicleID);
                    VehId_VehNAme.put(vehicleID, state_list.get(i));
                    break;
                } else if (location.contains(state_list.get(i) + " - India")) {
                    VehId_VehNAme.put(vehicleID, state_list.get(i));
                    vehId.add(vehicleID);
                    break;
                } else if (location.contains(state_list.get(i) + "-")) {
                    VehId_VehNAme.put(vehicleID, state_list.get(i));
                    vehId.add(vehicleID);
                    break;
                } else {
                    if (location.contains(state_list.get(i))) {
                        VehId_VehNAme.put(vehicleID, state_list.get(i));
                        vehId.add(vehicleID);
                        break;
                    }
                }
            }
        }
        printMap();

    }

    private void printMap() {
        createstateVehmap();
    }

    private void createstateVehmap() {
        // Iterates the ID-keyed map, so each vehicle ID is filed once even if vehId holds it more
        // than once.
        for (int vehID : VehId_VehNAme.keySet()) {
            String state = VehId_VehNAme.get(vehID);
            int id = vehID;
            ids_.add(id);
            putInMap(state, id);
        }

        checkmap();
        drawChart();
    }

    /**
     * Appends the ID to the state's list, creating the list on the state's first vehicle; the put
     * in the first branch stores the same list object again.
     */
    private void putInMap(String state, int id) {
        if (veh_map.containsKey(state)) {
            List<Integer> temp;
            temp = veh_map.get(state);
            temp.add(id);
            veh_map.put(state, temp);
        } else {
            List<Integer> temp;
            temp = new ArrayList<Integer>();
            temp.add(id);
            veh_map.put(state, temp);
        }
    }

    private void drawChart() {

        Scatter chart = bubble;
        chart.animation(true);
        chart.title().enabled(true);
        chart.title().useHtml(true);
        chart.title()
                .padding(0d, 0d, 10d, 0d)
                .text("Best sportsmen training data ' +\n" +
                        "        '<br/><span  style=\"color:#929292; font-size: 12px;\">' +\n" +
                        "        '(bubble size means duration, each bubble represents one training)</span>");

        chart.yGrid(true)
                .xGrid(true)
                .xMinorGrid(true)
                .yMinorGrid(true);

        // Bubble radii are scaled between 2 and 20 pixels across the sizes present, which here are
        // the vehicle counts.
        chart.minBubbleSize(2d);
        chart.maxBubbleSize(20d);

        chart.xAxis(true).labels(false);
        chart.xAxis(true).title("Average pulse during training");


        // Turns off the x-axis title set just above, so with labels also off, the x axis shows
        // neither labels nor a title.
        chart.xAxis(true).title(false);
        chart.yAxis(true).title("Number of Vehicles");

        chart.legend().enabled(true);
        // The series must be added before the delayed dismiss is queued; the no-argument Handler
        // posts to the thread running onCreateView.
        getData();
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (dialog.isShowing())
                    dialog.dismiss();
            }
        }, 5000);
    }

    private void getData() {
        List<DataEntry> seriesData = new ArrayList<>();
        int count = 1;
        // Each state takes two counter values, so x runs 2, 4, 6 in the map's iteration order and
        // training runs 1, 3, 5. The y value and the bubble size are both the state's vehicle
        // count; for example, 3 vehicles give y 3 and size 3.
        for (String eached : veh_map.keySet()) {
            String data = "";
            Integer training = count++;
            Integer x = count++;
            Integer value = veh_map.get(eached).size();
            Integer size = veh_map.get(eached).size();
            seriesData.add(new CustomBubbleDataEntry(training, x, value, data, size));
            // Each state becomes its own named series from a one-entry list, which gives the
            // legend one item per state.
            bubble.bubble(seriesData).name(eached);
            seriesData.clear();
        }

        // The tooltip script reads the fields by key: 'data' is the empty string set above,
        // 'value' is the count, 'x' is the spacing position and 'size' is the count again.
        bubble.tooltip().useHtml(true)
                .fontColor("#fff")
                .format("function() {\n" +
                        "        return this.getData('data') + '<br/>' +\n" +
                        "          'Vehicles: <span style=\"color: #d2d2d2; font-size: 12px\">' +\n" +
                        "          this.getData('value') + '</span></strong><br/>' +\n" +
                        "          'Pulse: <span style=\"color: #d2d2d2; font-size: 12px\">' +\n" +
                        "          this.getData('x') + '</span></strong><br/>' +\n" +
                        "          'Duration: <span style=\"color: #d2d2d2; font-size: 12px\">' +\n" +
                        "          this.getData('size') + ' min.</span></strong>';\n" +
                        "      }");
        charts.setChart(bubble);
    }

    private void checkmap() {

    }

    /**
     * Passes x, value and size to BubbleDataEntry and stores training and data as extra named
     * fields the tooltip can read.
     */
    private class CustomBubbleDataEntry extends BubbleDataEntry {

        CustomBubbleDataEntry(Integer training, Integer x, Integer value,
                              String data, Integer size) {
            super(x, value, size);
            setValue("training", training);
            setValue("data", data);
        }
    }
}
