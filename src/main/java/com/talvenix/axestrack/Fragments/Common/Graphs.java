/*
 * Builds a tag-cloud chart of the cities where the vehicles are, with each city's vehicle count
 * picking one of ten size categories. The view first loads the vehicle list from the local
 * database on a background task. refresh then either parses that list, or fetches fresh data from
 * the home-data API when the list is empty or the last update is at least 15 minutes old. The API
 * path saves each row to the database, reads the list back and hands it through handler to
 * checkstate. From there, checkstate, getcityName, saveCityName, saveCityList, printList and
 * DrawChart run as one chain: they parse city names, count and group vehicle ids per city, and
 * render the cloud. Tapping a city opens a dialog activity listing that city's vehicles.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.location.Address;
import android.location.Geocoder;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.CategoryValueDataEntry;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.charts.TagCloud;
import com.anychart.graphics.vector.text.FontStyle;
import com.anychart.scales.OrdinalColor;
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

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment whose fields are shared by the whole parsing chain; the collections read there are
 * created in onCreateView before any load starts.
 */
public class Graphs extends Fragment {

    private AnyChartView charts;
    private TagCloud cloud;
    /**
     * Entries fed to the tag cloud; DrawChart rebuilds it on every draw, starting with ten
     * empty-named placeholder entries.
     */
    private List<DataEntry> data;
    /**
     * Progress dialog shown in onPreExecute and dismissed three seconds after the chart is set, on
     * an API failure or in onPause.
     */
    private ProgressDialog dialog;
    private List<CityList> cloud_list;
    /**
     * Distinct city names in the order getcityName first met them; saveCityName turns them into
     * the keys of city_freq_map.
     */
    private List<String> names;
    /**
     * City name to the number of vehicle ids whose parsed city equals it exactly; DrawChart reads
     * it to size and place each tag.
     */
    private Map<String, Integer> city_freq_map;
    /**
     * Set when the reread database list starts with the "Exception" sentinel row or the reread
     * throws, so a toast can be shown once; reset right after.
     */
    private boolean checkIdAppUpdated = false;
    /**
     * City name to the ids of vehicles in it, in city insertion order; the chart click listener
     * reads it to decide between opening the list and showing "No Vehicle".
     */
    Map<String, List<Integer>> city_vehicle_map;
    /**
     * Vehicle name to its location text, collected on each city tap and passed to the dialog
     * activity as "location_string".
     */
    private HashMap<String, String> location_string_list;
    /**
     * Vehicle id to parsed city name; a second result for the same id overwrites the first.
     */
    private Map<Integer, String> city_names_map = new HashMap<>();
    /**
     * State names matched against location strings in the order addstates adds them.
     */
    private List<String> state_list;
    private JSONArray jarray = new JSONArray();
    private Context context;
    private FloatingActionButton back;
    private AsyncTask<Void, Void, Void> async;
    DatabaseHandler dataBase;
    /**
     * Shared across instances: IMEI to contact number, updated for every saved API row.
     */
    public static Map<String, String> VehicleMapList = new HashMap<>();
    /**
     * Shared across instances: vehicle web id to vehicle name, filled during an API fetch and
     * written to preferences by saveHashMap.
     */
    public static HashMap<Integer, String> vehicleidMap = new HashMap<>();
    private int[] images = new int[]{
            R.drawable.geofence_101, R.drawable.geofence_102, R.drawable.geofence_103,
            R.drawable.geofence_104, R.drawable.geofence_105, R.drawable.geofence_106,
            R.drawable.geofence_108, R.drawable.geofence_110, R.drawable.geofence_111,
             R.drawable.geofence_114
    };
    /**
     * Working list that checkstate parses; it is replaced by a new list when API data arrives.
     */
    ArrayList<VehicleInfo> vehicleList;
    ArrayList<VehicleInfo> savelist;
    DatabaseContentHelper databaseContentHelper;
    /**
     * Background load started by getDataAsync; onPause cancels it while it is still running.
     */
    private AsyncTask<Void, Void, Void> getData;

    private View rootView;
    private AlertDialog dialog1;
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;

    public Graphs() {
        // Required empty public constructor
    }


    /**
     * Factory that packs the two strings into the fragment's argument bundle under the ARG_PARAM1
     * and ARG_PARAM2 keys.
     */
    public static Graphs newInstance(String param1, String param2) {
        Graphs frag = new Graphs();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        frag.setArguments(args);
        return frag;
    }

    private void savecityList() {
        LogUtils.debug("Graphs ", "list ?" + vehicleList.size());
        for (int i = 0; i < vehicleList.size(); i++) {
            String location = vehicleList.get(i).getLocation();
            StringBuilder sb = new StringBuilder(location);
            sb.reverse();
            String[] splits = null;
            for (int j = 0; j <= 2; j++) {
                splits = sb.toString().split("-");
                sb = new StringBuilder(splits[1]);
            }
            StringBuilder name_city = new StringBuilder(splits[0]);
            name_city.reverse();
            String delim = name_city.toString();
            LogUtils.debug("Graphs", "string ? " + delim);
        }
    }


    /**
     * For each vehicle, tries each state in list order. For one state, all four patterns are tried
     * before the next state is looked at, so an earlier state matched loosely wins over a later
     * state matched exactly. A vehicle whose location names no listed state gets no city. Ends by
     * counting cities, which goes on to draw the chart.
     */
    private void checkstate() {
        LogUtils.debug("Graphs ", "list ?" + vehicleList.size());
        for (int i = 0; i < vehicleList.size(); i++) {
            String location = vehicleList.get(i).getLocation();
            int id = vehicleList.get(i).getVehicleID();
            String lat = vehicleList.get(i).getLatitude();
            String lng = vehicleList.get(i).getLongitude();
            String vehicle = vehicleList.get(i).getVehicleWebID();
            LogUtils.debug("Graphs", "webId" + vehicle);
            // The first three patterns pass the state with its trailing separator and true, so
            // getcityName strips that separator. The fourth passes "-" plus the state and false,
            // because there the separator comes before the state name.
            for (int j = 0; j < state_list.size(); j++) {
                if (location.contains(state_list.get(j) + "-India")) {
                    getcityName(location, state_list.get(j) + "-India", id, true);
                    break;
                } else if (location.contains(state_list.get(j) + " - India")) {
                    getcityName(location, state_list.get(j) + " - India", id, true);
                    break;
                } else if (location.contains(state_list.get(j) + "-")) {
                    getcityName(location, state_list.get(j) + "-", id, true);
                    Log.d("Cloud Graph","With_Data>> "+ location + " >>> "+(state_list.get(j) + "-"+id));
                    break;
                } else if (location.contains(state_list.get(j))) {
                    Log.d("Cloud Graph","Data>> "+ location + " >>> "+(state_list.get(j) + "-"+id));
                    // Example: "Whitefield-Bengaluru-Karnataka 560066" fails the three "-"
                    // patterns but contains "Karnataka". It is split on "-Karnataka", leaving
                    // "Whitefield-Bengaluru", and the city becomes "Bengaluru".
                    getcityName(location, "-" + state_list.get(j), id, false);
                    break;
                }

            }
        }
        saveCityName();

    }

    private void findCity(String lat, String lng) {
        List<Address> address = null;
        Geocoder gcd = new Geocoder(context, Locale.getDefault());
        try {
            address = gcd.getFromLocation(Double.parseDouble(lat), Double.parseDouble(lng), 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (address.size() > 0) {
            LogUtils.debug("Graphs ", "city is from geocoder ? " + address.get(0).getLocality());
        }
        String city = address.get(0).getLocality();
    }


    // Takes the text before the state delimiter and keeps its last "-" separated part as the city name.
    private void getcityName(String loc, String delim, int id, boolean val) {
        // Works backwards by reversing. Example with " - India": "Andheri - Mumbai - " reverses to
        // " - iabmuM - irehdnA". val drops the space, the '-' check drops the dash, and the first
        // "-" piece " iabmuM " reverses to " Mumbai ". The space trims below then give "Mumbai".
        String[] splits = loc.split(delim);
        // An empty first part means the location begins with the delimiter, so there is no city
        // text and the vehicle is left out of every map.
        if (!splits[0].equals("")) {
            StringBuilder sb = new StringBuilder(splits[0]);
            sb.reverse();
            if (val) {
                // With val, the text before the delimiter ends in a single space or dash left over
                // from the location, and it sits first after reversal.
                sb.deleteCharAt(0);
            }
            if (sb.charAt(0) == '-') {
                sb.deleteCharAt(0);
            }
            String[] sp = sb.toString().split("-");
            StringBuilder sb1 = new StringBuilder(sp[0]);
            sb1.reverse();
            LogUtils.debug("Graphs", "city is ? " + sb1.toString() + " " + id);
            // Only one leading and one trailing space are removed; surrounding " - " separators
            // leave at most one on each side.
            if (sb1.charAt(0) == ' ') {
                sb1.deleteCharAt(0);
            }
            if (sb1.charAt(sb1.length() - 1) == ' ') {
                sb1.deleteCharAt(sb1.length() - 1);
            }
            city_names_map.put(id, sb1.toString());

            // A linear contains check keeps names free of duplicates, so each city gets one tag.
            if (!names.contains(sb1.toString())) {
                names.add(sb1.toString());
            }
        }
    }

    /**
     * Counts, for each distinct name, how many ids map to it; e.g. ids 1, 2 and 3 mapped to Noida,
     * Noida and Pune give Noida 2 and Pune 1.
     */
    private void saveCityName() {
        city_freq_map = new HashMap<>();
        Set<String> set = new HashSet<>(names);
        for (String str : set) {
            city_freq_map.put(str, Collections.frequency(city_names_map.values(), str));
            LogUtils.debug("Graphs", "City ? " + str + " frequency " + Collections.frequency(city_names_map.values(), str));
        }
        saveCityList(city_freq_map);
    }


    /**
     * Groups vehicle ids under each counted city by scanning city_names_map, comparing names
     * without regard to case.
     */
    private void saveCityList(Map<String, Integer> city_map) {
        List<Integer> vehicleid = new ArrayList<>();
        for (String city_f : city_map.keySet()) {
            for (int dd : city_names_map.keySet()) {
                if (city_f.equalsIgnoreCase(city_names_map.get(dd))) {
                    vehicleid.add(dd);
                }
            }

            city_vehicle_map.put(city_f, vehicleid);
            // A fresh list per city is needed; reusing one list would make every city key share
            // the same growing id list.
            vehicleid = new ArrayList<>();
        }
        printList();
    }


    private void printList() {
        for (String city_n : city_vehicle_map.keySet()) {
            List<Integer> genid = city_vehicle_map.get(city_n);
            for (int i = 0; i < genid.size(); i++) {
            }
        }
        // Drawing happens only after city_vehicle_map is filled, because the chart's click
        // listener reads it.
        DrawChart();
    }

    private void DrawChart() {
        data = new ArrayList<>();
        String[] sort_data = {"1-3", "4-7", "8-10", "11-13", "14-17", "18-21", "22-35", "36-50", "51-75", "76+"};
        // Adds one zero-value, empty-named entry per category, so each of the ten category labels
        // is present in the data whichever counts occur.
        setsortedData(sort_data);
        for (String city_name : city_freq_map.keySet()) {
            Random generator = new Random();
            int index = findcategory(city_freq_map.get(city_name));
            LogUtils.debug("Graphs", "freq ?" + String.valueOf(city_freq_map.get(city_name)) + " category " + index);
            // Each real tag carries the city name, its category label and its count; e.g. a count
            // of 9 gives index 2, labelled "8-10".
            data.add(new CategoryValueDataEntry(city_name, sort_data[index], city_freq_map.get(city_name)));
        }
        cloud = AnyChart.tagCloud();
        cloud.tooltip(false);
        OrdinalColor ordinalColor = OrdinalColor.instantiate();
        ordinalColor.colors(new String[]{"#1D7874", "#FF784F", "#AA0000", "#3C91E6", "#EE82EE", "#005800", "#718F94", "#DB9D47", "#E2C044", "#0CCA4A"});
        cloud.colorRange().enabled(false);
        cloud.colorRange().colorLineSize(15d);
        cloud.colorRange().length(600d);
        // Each word is drawn at one of three angles: rotated -90 degrees, horizontal, or rotated
        // 90 degrees.
        cloud.angles(new Double[]{-90d, 0d, 90d});
        // Registers the asset font under the family name "Pacifico", which the next line refers
        // to.
        charts.addFont("Pacifico", "file:///android_asset/heavyequipment.ttf");
        cloud.normal().fontFamily("Pacifico");
        cloud.selected().fontStyle(FontStyle.ITALIC);
        // The listener requests the "x" and "value" fields of a clicked point; "x" is the city
        // name used as the key into city_vehicle_map.
        cloud.setOnClickListener(new ListenersInterface.OnClickListener(new String[]{"x", "value"}) {
            @Override
            public void onClick(Event event) {
                if (city_vehicle_map.get(event.getData().get("x")).size() > 0) {
                    getfromDataBase(event.getData().get("x"));
                } else {
                    Toast.makeText(getActivity(), "No Vehicle", Toast.LENGTH_SHORT).show();
                }
            }
        });
        cloud.data(data);
        charts.setChart(cloud);
        // The progress dialog is dismissed three seconds after the chart is handed to the view,
        // not when the chart finishes rendering.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                dialog.dismiss();
            }
        }, 3000);

    }

    private void setsortedData(String[] sort_data) {

        for (int i = 0; i <= 9; i++) {

            data.add(new CategoryValueDataEntry("", sort_data[i], 0));

        }
    }

    /**
     * Maps a count to an index into sort_data; counts of 3 or less, including 0, fall to 0. For
     * example, 22 gives 6 ("22-35") and 76 or more gives 9 ("76+").
     */
    private int findcategory(Integer freq) {
        if (freq >= 76) {
            return 9;
        } else if (freq <= 75 && freq >= 51) {
            return 8;
        } else if (freq <= 50 && freq >= 36) {
            return 7;
        } else if (freq <= 35 && freq >= 22) {
            return 6;
        } else if (freq <= 21 && freq >= 18) {
            return 5;
        } else if (freq <= 17 && freq >= 14) {
            return 4;
        } else if (freq <= 13 && freq >= 11) {
            return 3;
        } else if (freq <= 10 && freq >= 8) {
            return 2;
        } else if (freq <= 7 && freq >= 4) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        rootView = inflater.inflate(R.layout.graphs, container, false);
        charts = (AnyChartView) rootView.findViewById(R.id.anychart);
        context = getActivity();
        dialog = new ProgressDialog(rootView.getContext());
        dialog.setMessage("Building Location Tags..");
        dialog.setCancelable(false);
        dialog.setIndeterminate(true);
        back = (FloatingActionButton) rootView.findViewById(R.id.backMap);
        // Theme 0 gets the dark back icon and background; any other value gets the light ones.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_dark));
            back.setBackgroundColor(Color.parseColor("#30333D"));
        } else {
            back.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_back_light));
            back.setBackgroundColor(Color.parseColor("#59b2bf"));
        }
        // The back button is hidden but keeps its listener, which forwards to the activity's back
        // handling.
        back.setVisibility(View.GONE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        ((Home) getActivity()).mToolbar.setTitle("Cloud Chart");
        Home.getActivityInstance().hideAndShowFilters(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            charts.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else {
            charts.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        // Hides the activity's four vehicle-count views while this chart is shown.
        getActivity().findViewById(R.id.numberofVeh).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehyellow).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehred).setVisibility(View.GONE);
        getActivity().findViewById(R.id.numberofVehgreen).setVisibility(View.GONE);
        // These collections must exist before getDataAsync, because the background load and the
        // parsing chain write into them.
        location_string_list = new HashMap<>();
        state_list = new ArrayList<String>();
        addstates();
        cloud_list = new ArrayList<CityList>();
        names = new ArrayList<String>();
        city_vehicle_map = new LinkedHashMap<>();
        vehicleList = new ArrayList<>();
        savelist = new ArrayList<>();
        getDataAsync();

        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        Home.fromGraphs = true;
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        // getData is assigned in getDataAsync, which onCreateView has already called, so it is set
        // by the first pause.
        if (getData.getStatus()== AsyncTask.Status.RUNNING) {
            getData.cancel(true);
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Starts another load when the chart view has no first child, meaning nothing has been
        // attached to it.
        if(charts.getChildAt(0)==null){
            getDataAsync();
        }

    }

    /**
     * onPreExecute shows the progress dialog. doInBackground reads the stored vehicle list on a
     * worker thread, and onPostExecute runs refresh on the main thread once that read is done.
     */
    private void getDataAsync() {
        getData=new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialog.show();
            }

            @Override
            protected Void doInBackground(Void... params) {
                databaseContentHelper = new DatabaseContentHelper(getActivity());
                try {
                    savelist = databaseContentHelper.getVehicleListFromDB();
                    // The stored rows are appended to vehicleList and also published to the
                    // application-wide list.
                    vehicleList.addAll(savelist);
                    AxesTrackApplication.SetVehicleList(vehicleList);

                } catch (Exception e) {
                    try {
                        Toast.makeText(context.getApplicationContext(),
                                getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e1) {
                        e1.printStackTrace();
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
        // The task is built every time but only started while the fragment is attached to an
        // activity.
        if (getActivity()!= null) {
            getData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * For each vehicle id in the tapped city, looks up its name, position and location text and
     * keys them by name. Two vehicles with the same name keep both entries in stringList but share
     * a single entry in each map.
     */
    private void getfromDataBase(String s) {
        List<Integer> idlist = city_vehicle_map.get(s);
        List<String> stringList = new ArrayList<>();
        HashMap<String, LatLng> locationMap = new HashMap<>();
        DatabaseHandler.getInstance(context);
        for (int i = 0; i < idlist.size(); i++) {
            String name = databaseContentHelper.getVehNameFromID(idlist.get(i));
            LatLng loc = databaseContentHelper.getVehLocFromID(idlist.get(i));
            String loc_str=databaseContentHelper.getVehLocStringFromID(idlist.get(i));
            location_string_list.put(name, loc_str);
            stringList.add(name);
            locationMap.put(name, loc);
        }
        displayDialog(s, stringList, locationMap);
    }
    /**
     * Online with a non-empty list that is less than 15 minutes old: parse the cached list. Online
     * otherwise: fetch from the API. Offline: swap in TapToRetry under the back-stack name "a".
     */
    public void refresh() {
        if (Utility.isConnectedToInternet(getActivity())) {
            if ((vehicleList != null && vehicleList.size() > 0)) {
                if (!getTimeShift()) {
                    LogUtils.debug("Graphs","Old Data");
                    checkstate();
                } else {
                    LogUtils.debug("got The", "New Data");
                    GetVehicleByVolley();
                }
            } else {
                LogUtils.debug("got The", "New Data");
                GetVehicleByVolley();
            }
        } else {
            TapToRetry ftr = new TapToRetry();
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.replace(R.id.container_body, ftr);
            trans.addToBackStack("a").commit();
        }
    }
    /**
     * Returns true when at least 900000 ms (15 minutes) separate the saved update time and now,
     * both at minute precision. For example, saved 09:00 and now 09:14 give 840000 ms and false;
     * at 09:15 it returns true.
     */
    private boolean getTimeShift() {
        String savedTime = Utility.getlastupdatetime(getActivity());
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        java.util.Date d1 = null;
        java.util.Date d2 = null;
        try {
            d1 = format.parse(savedTime);
            d2 = new java.util.Date();
            DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            // Formatting now and parsing it back drops the seconds, so both times are compared at
            // the same minute precision.
            d2 = format.parse(dateFormat.format(d2));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        //Comparing dates
        long savedMillis = d1.getTime();
        long nowMillis = d2.getTime();

        long differenceDates = nowMillis - savedMillis;
        long min = 900000;
        if (differenceDates >= min) {
            return true;
        } else {
            return false;
        }
    }
    private void displayDialog(String name, List<String> stringList, HashMap<String, LatLng> locationMap) {
        LogUtils.debug("Graphs","dialog ?"+name+"lat Lng"+String.valueOf(locationMap.get(name)));
        // The dialog activity gets the city as "title", the vehicle names as "array",
        // name-to-position as "locmap" and name-to-location text as "location_string".
        Intent intent = new Intent(getActivity(), ActivityAsDialogVehivleListInCities.class);
        intent.putExtra("title", name);
        intent.putStringArrayListExtra("array", (ArrayList<String>) stringList);
        intent.putExtra("locmap", locationMap);
        intent.putExtra("location_string",location_string_list);
        startActivity(intent);
    }

    /**
     * Names are matched with case-sensitive contains, so "Dadra and nagar Haveli" matches only
     * that exact casing.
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

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Turns integer keys into their decimal strings for JSON. ConcurrentHashMap rejects null
     * values, so a null vehicle name throws NullPointerException, which saveHashMap's catch
     * absorbs.
     */
    private Map<String, String> getConvertedMap(HashMap<Integer, String> hashmap) {
        Map<String, String> modifiedHashMap = new ConcurrentHashMap<>();
        for (int Key : hashmap.keySet()) {
            modifiedHashMap.put(String.valueOf(Key), hashmap.get(Key));
        }
        return modifiedHashMap;
    }

    /**
     * Stores the id-to-name map as one JSON object string under "My_map", replacing any earlier
     * value.
     */
    private void saveHashMap(HashMap<Integer, String> modifiedHashMap) {
        Map<String, String> numSet = getConvertedMap(modifiedHashMap);
        try {
            SharedPreferences prefs = Utility.GetSharedPreferences(getActivity());
            if (prefs != null) {
                String map= new JSONObject(numSet).toString();
                SharedPreferences.Editor edit = prefs.edit();
                edit.remove("My_map").apply();
                edit.putString("My_map", map);
                edit.apply();
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }
    /**
     * Runs the home-data request asynchronously through Retrofit's enqueue. Each returned row is
     * saved to the database, the full list is read back, and it is posted to handler for parsing.
     * When offline, TapToRetry is shown instead.
     */
    public void GetVehicleByVolley() {
        if(Utility.isConnectedToInternet(rootView.getContext())) {
            checkIdAppUpdated = false;
            databaseContentHelper.clearAllVehicleList();
            dataBase = DatabaseHandler.getInstance(context);
            final ProgressDialog p = new ProgressDialog(context);
            p.setMessage(getResources().getString(R.string.data) + getResources().getString(R.string.saving));
            p.setIndeterminate(true);
            p.setCancelable(true);
            p.show();
            // vehicleList is replaced before the call, so until the response is handled the
            // working list is empty.
            vehicleList = new ArrayList<>();
            LogUtils.debug(Graphs.class.getSimpleName(), "homepageApi>>> ");
                ApiList apiService = ApiClient.getClient(context).create(ApiList.class);
                try {
                    Call<HomeDataResponse> call = apiService.getHomeData(new HomeDataRequest());
                    call.enqueue(new Callback<HomeDataResponse>() {
                        @Override
                        public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                            p.dismiss();
                            // When the HTTP call fails or the body's success flag is false, both
                            // dialogs close and no chart is drawn.
                            if (!(response.isSuccessful() && response.body().isSuccess())) {
                                dialog.dismiss();
                                return;
                            }
                            savelist.clear();
                            // The shared application list is emptied before the rows are saved; it
                            // is set again after the database reread.
                            AxesTrackApplication.SetVehicleList(savelist);
                            for (int i = 0; i < response.body().getData().size(); i++) {
                                try {

                                    VehicleModel modelForVehicleList = response.body().getData().get(i);
                                    String vehName = modelForVehicleList.getVehicle();
                                    String webId = modelForVehicleList.getVehicleId();
                                    String lat = modelForVehicleList.getLati();
                                    String Vlng = modelForVehicleList.getLong();
                                    String date_time = modelForVehicleList.getDate();
                                    String imei_no = modelForVehicleList.getImei();
                                    String location = modelForVehicleList.getLocation();
                                    String warnMsg = "";
                                    if (modelForVehicleList.getWarnMsg() != null) {
                                        warnMsg = modelForVehicleList.getWarnMsg();
                                    }
                                    // Integer.parseInt throws on non-numeric moving, no-data or
                                    // company-id values, and the catch below then skips that row.
                                    int mov = Integer.parseInt(modelForVehicleList.getMoving());
                                    int noData = Integer.parseInt(modelForVehicleList.getNoDate());
                                    int id = Integer.parseInt(modelForVehicleList.getCompanyId());
                                    String trackNum = modelForVehicleList.getTrackNum();
                                    String extra_info = modelForVehicleList.getExtraInfo();
                                    String contactNum = modelForVehicleList.getMobile();
                                    String deviceName = modelForVehicleList.getDevice();
                                    String driverMobNum = modelForVehicleList.getDriverMobile();
                                    String idleTime = modelForVehicleList.getIdleTime();
                                    String odo = modelForVehicleList.getFltSpeed();
                                    String zone = modelForVehicleList.getGroup();
                                    int bearing = modelForVehicleList.getAngle();
                                    int color = modelForVehicleList.getIcon();
                                    String vehTypeName = modelForVehicleList.getVehTypeName();
                                    String DelayTime = modelForVehicleList.getDelayTime();
                                    // An unparsable delay time is kept as 0 instead of dropping
                                    // the row.
                                    int delayTime = 0;
                                    try {
                                        delayTime = Integer.parseInt(DelayTime);
                                    } catch (NumberFormatException nfe) {

                                    }
                                    String TripStatus = modelForVehicleList.getTripStatus();
                                    ArrayList<Cards> TripCards = modelForVehicleList.getFleetCards();
                                    int qty = 0;
                                    if (modelForVehicleList.getQty() != null) {
                                        // The quantity is parsed as a double and truncated, so
                                        // "12.7" is stored as 12.
                                        qty = (int) Double.parseDouble(modelForVehicleList.getQty());
                                    }
                                    String etoa = modelForVehicleList.getEtoa();
                                    if (driverMobNum == null || driverMobNum.length() == 0 || driverMobNum.equals("0")) {
                                        driverMobNum = "Doesn't Exist";
                                    }
                                    if (deviceName == null || deviceName.length() == 0) {
                                        deviceName = "Not Defined";
                                    }

                                    // Turns the bearing into a point in the unit square. Bearing 0
                                    // gives (0.5, 0), bearing 90 gives (0, 0.5) and bearing 180
                                    // gives (0.5, 1).
                                    double angleRad = -bearing * Math.PI / 180;
                                    double xslope = (Math.sin(angleRad) * (0.5) + 0.5);
                                    double yslope = -((Math.cos(angleRad) * (0.5) - 0.5));

                                    //Save vehicle.............
                                    VehicleInfo info = new VehicleInfo(i + 1, vehName, date_time, lat, Vlng, imei_no, webId, location, mov, noData, id, trackNum, extra_info, contactNum, deviceName, driverMobNum, idleTime, odo, TripStatus, qty, etoa, zone, TripCards, bearing, vehTypeName, xslope, yslope, delayTime, warnMsg, color);

                                    // The trip status of a vehicle passing the non-GPS check is
                                    // overwritten with "Vehicle without GPS".
                                    if (Utility.getNonGpsCheck(info)) {
                                        info.setTripStatus("Vehicle without GPS");
                                    }
                                    // A non-numeric webId throws here. The catch below then skips
                                    // this vehicle, and the vehicles after it are still saved.
                                    vehicleidMap.put(Integer.parseInt(webId), vehName);
                                    LogUtils.debug("ID >> " + webId, "Name >> " + vehName);
                                    LogUtils.debug("HEllo ", "Check if lag takes place----------------------------" + info.getVehicleName());
                                    dataBase.InsertVehicleListData(info);
                                    // Both branches end with the IMEI mapped to this row's contact
                                    // number; the != compares references, not text.
                                    if (VehicleMapList.containsKey(imei_no) && contactNum != VehicleMapList.get(imei_no)) {
                                        VehicleMapList.put(imei_no, contactNum);
                                    } else if (!VehicleMapList.containsKey(imei_no)) {
                                        VehicleMapList.put(imei_no, contactNum);
                                    }
                                } catch (Exception e) {
                                    LogUtils.debug("Error", String.valueOf(e));
                                    // A failing row is skipped. The other rows are still saved
                                    // in the database.
                                    continue;
                                }
                            }

                            try {
                                savelist = new ArrayList<VehicleInfo>();
                                vehicleList = new ArrayList<VehicleInfo>();
                                savelist.clear();
                                savelist = databaseContentHelper.getVehicleListFromDB();
                                vehicleList.addAll(savelist);
                                // A first row with company id -1, vehicle id -1 and the name
                                // "Exception" marks a failed read; the list is cleared and the
                                // toast flag is set.
                                if (vehicleList.size() > 0 && vehicleList.get(0).getCompanyId() == -1 && vehicleList.get(0).getVehicleID() == -1 && vehicleList.get(0).getVehicleName().equals("Exception")) {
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
                            // arg1 1 tells handler to record the update time and parse this list;
                            // vehicleList is passed as the message object.
                            Message msg = new Message();
                            msg.obj = vehicleList;
                            msg.arg1 = 1;
                            handler.sendMessage(msg);
                        }

                        @Override
                        public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                            p.dismiss();
                            // On a network failure, both the request dialog and the chart's
                            // progress dialog are closed.
                            dialog.dismiss();
                            // For Handling Errors
                            Toast.makeText(rootView.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    p.dismiss();
                    Toast.makeText(rootView.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }

        }else {
            TapToRetry ftr = new TapToRetry();
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction trans = manager.beginTransaction();
            trans.addToBackStack(null);
            trans.replace(R.id.container_body, ftr);
            trans.commit();
        }
    }
    /**
     * For arg1 1, stores the current time as the last update, adopts the posted list, parses and
     * draws, then persists vehicleidMap. For arg1 2, publishes a kilometre summary list and starts
     * its activity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.arg1 == 1) {
                Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR); //Current year
                int month = c.get(Calendar.MONTH); //Current month
                int day = c.get(Calendar.DATE); //Current date
                int hour24hrs = c.get(Calendar.HOUR_OF_DAY); //Current hour
                String minute = c.get(Calendar.MINUTE) + "";
                int seconds = c.get(Calendar.SECOND);
                // Day, month and hour are not zero-padded, but minutes are. For example, day 5,
                // Calendar month 2, hour 9 and minute 7 give "5/3/YYYY 9:07". getTimeShift's
                // dd/MM/yyyy HH:mm parse reads these one-digit fields.
                String assignedDate = "" + day + "/" + (month + 1) + "/" + year + " " + hour24hrs + ":" + ((minute.length() == 1) ? ("0" + minute) : minute);
                LogUtils.debug(assignedDate, "date");
                Utility.setlastupdateTime(rootView.getContext(), assignedDate);
                List<VehicleInfo> VehicleList = (ArrayList<VehicleInfo>) msg.obj;//Get vehicle data
                ArrayList<VehicleInfo> newlist = new ArrayList<VehicleInfo>(VehicleList);

                // vehicleList now refers to the posted list itself, and savelist is refilled with
                // a copy of its entries.
                vehicleList = ((ArrayList<VehicleInfo>) msg.obj);
                savelist.clear();
                savelist.addAll(vehicleList);
                checkstate();
                // The id-to-name map is written to preferences only after parsing and drawing have
                // run.
                saveHashMap(vehicleidMap);
            } else if (msg.arg1 == 2) {
                AxesTrackApplication.setKmsSummaryList((ArrayList) msg.obj);
                Intent kmssummaryIntent = new Intent(context, KmsSummaryActivity.class);
                kmssummaryIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(kmssummaryIntent);
            }
        }
    };
}
