/*
 * A fragment that loads a vehicle's event report and hands it to EventViewerListFragment. Creating
 * the view shows a blocking progress dialog and starts a background thread. That thread builds a
 * query from the current vehicle and the date window, reads the HTTP response and parses it as a
 * JSON array of EventInfo rows. It then posts the list to a Handler, which closes the dialog and
 * swaps in the list fragment. GetQueryString must run before parsing, because it sets
 * myvehicleInfo, which each parsed row reads.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.NinjaGeoFenceActivity;
import com.talvenix.axestrack.Adapter.EventAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.EventInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

public class NinjaGeoFenceReport extends Fragment {
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";

    private VehicleInfo myvehicleInfo;

    private View siteView;
    /**
     * Built with the no-argument constructor, so it delivers on the looper of the thread that
     * creates the fragment, and the UI work below runs there. It assumes dialog was already set in
     * onCreateView.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (dialog.isShowing()) {
                dialog.cancel();
            }
            // The list reaches EventViewerListFragment through its static eventInfoList field, set
            // before the new instance is created, because newInstance only takes strings.
            if (msg.arg1 == 1) {
                EventViewerListFragment.eventInfoList = (ArrayList<EventInfo>) msg.obj;
                Utility.replaceFragment(NinjaGeoFenceActivity.FM, R.id.ninja_main_geocontainer, EventViewerListFragment.newInstance("", ""), EventViewerListFragment.class.getSimpleName(), true);
            }

        }
    };
    private ProgressDialog dialog;
    public Thread getEventListThread;
    private String url = Axestrack.Url_Path + "axestrack/getevent/?";
    /**
     * Both ends default to the moment the fragment is constructed. With fmin and tmin the default
     * window is that whole day, 00:00 to 23:59. The minute fields are static, so every instance
     * shares them.
     */
    public Date fromDate = new Date();
    public Date toDate = new Date();
    public static String fmin = "00:00";
    public static String tmin = "23:59";
    private ArrayList<EventInfo> arrayList;

    private Marker marker;
    private MapController controller;

    private MapView mapView;
    private ListView listView;

    public NinjaGeoFenceReport() {
        // Required empty public constructor
    }

    public static Fragment newInstance(String param1, String param2) {
        NinjaGeoFenceReport fragment = new NinjaGeoFenceReport();
        LogUtils.debug("Get geo","here");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        siteView = inflater.inflate(R.layout.fragment_ninja_geo_report, container, false);
        LogUtils.debug("resume", "here");

        // Set up before getdata, which shows it. Because it cannot be cancelled, it stays until
        // the handler receives its message.
        dialog = new ProgressDialog(getActivity());
        dialog.setCancelable(false);
        dialog.setMessage("Please wait while data is being loaded");
        dialog.show();
        arrayList = new ArrayList<EventInfo>();
        getdata();

        return siteView;
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debug("resume", "here");

    }

    private void getdata() {



        dialog.show();
        getActivity().setProgressBarIndeterminateVisibility(true);
        getEventListThread = new Thread() {
            @Override
            public void run() {
                // This list is always posted, even when the request or the parsing fails, so the
                // handler may get an empty or partial list.
                ArrayList<EventInfo> eventArrayList = new ArrayList<>();

                StringBuilder builder = new StringBuilder();

                // Any failure while connecting or reading is printed and swallowed, leaving
                // builder empty or holding only the lines read so far.
                try {
                    String query = GetQueryString();
                    LogUtils.debug("query string", query);
                    String urlstr = Axestrack.Url_Path + "axestrack/getevent/?" + query;
                    URL url = new URL(urlstr);
                    LogUtils.debug("query string", "url is >> " + url);

                    HttpURLConnection con = (HttpURLConnection) url.openConnection();
                    InputStream in = con.getInputStream();
                    LogUtils.debug("Url", url.toString());
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    String line;

                    while ((line = reader.readLine()) != null) {
                        builder.append(line);
                    }
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }


                try {
                    // An empty response makes this constructor throw JSONException, so the caught
                    // case posts an empty list. A row missing one of the keys below also throws
                    // and stops the loop, keeping the rows already added.
                    JSONArray jsonArray = new JSONArray(builder.toString());

                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);

                        String DateTime = jsonObject.getString("DateTime");
                        String Event = jsonObject.getString("Event");
                        String NearestLocation = jsonObject.getString("NearestLocation");
                        String NearestSite = jsonObject.getString("NearestSite");
                        String Duration = jsonObject.getString("Duration");
                        String Remark = jsonObject.getString("Remark");
                        String LatLong = jsonObject.getString("LatLong");
                        // LatLong is split on its comma, so "26.9,75.8" gives lati "26.9" and
                        // longi "75.8".
                        String lati = LatLong.split(",")[0];
                        String longi = LatLong.split(",")[1];


                        // The first argument is a 1-based serial, i + 1. The vehicle name and web
                        // id come from myvehicleInfo, assigned earlier in this same run by
                        // GetQueryString.
                        eventArrayList.add(new EventInfo(i + 1, DateTime, Event, NearestLocation, NearestSite, Duration, Remark, lati, longi, myvehicleInfo.getVehicleName(), myvehicleInfo.getVehicleWebID()));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    LogUtils.debug("Error", e+"");
                }
                // arg1 = 1 selects the branch in handleMessage that shows the list.
                Message msg = new Message();
                msg.obj = eventArrayList;
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        };
        getEventListThread.start();
    }

    /**
     * Locale.ENGLISH keeps the formatted digits and any month names the same whatever the device
     * locale is, so the server always gets the same shape of date.
     */
    public String date_to_str(Date date, String format) {

        SimpleDateFormat sdfr = new SimpleDateFormat(format, Locale.ENGLISH);
        return sdfr.format(date);
    }

    /**
     * Besides returning the query, this also sets the myvehicleInfo field as a side effect. The
     * result has the shape
     * "cid=…&vehicleid=…&fdate=dd/MM/yyyy&fmin=00:00&tdate=dd/MM/yyyy&tmin=23:59&rtime=10&freq=2&vehicle=…&tzone=…".
     * Apart from spaces in the vehicle name, no value is URL-encoded.
     */
    private String GetQueryString() {
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        int cid = myvehicleInfo.getCompanyId();
        String vehicleId = myvehicleInfo.getVehicleWebID();
        String fromDate1 = date_to_str(fromDate, "dd/MM/yyyy");
        fromDate1 = "&fdate=" + fromDate1;
        String fminTemp = "&fmin=" + fmin;
        String toDate1 = date_to_str(toDate, "dd/MM/yyyy");
        toDate1 = "&tdate=" + toDate1;
        String tminTemp = "&tmin=" + tmin;
        String reporttype = "&rtime=" + 10;
        String frequency = "&freq=" + 2;
        // spaces in the vehicle name are sent as "@@"
        String vehicleName = "&vehicle=" + myvehicleInfo.getVehicleName().replaceAll(" ", "@@");
        // getContext() is called from the worker thread, so the fragment needs to be attached
        // while the query is built.
        String tZone = "&tzone=" + Utility.getCurrentTimezoneOffset(getContext());

        String theUrl = "cid=" + cid + "&vehicleid=" + vehicleId + fromDate1 + fminTemp + toDate1 + tminTemp + reporttype + frequency + vehicleName + tZone;
        return theUrl;
    }

    /**
     * The given list is bound to listView through an EventAdapter that uses the row_event_list
     * layout for each row.
     */
    private void setData(final ArrayList<EventInfo> arrayList) {
        LogUtils.debug("set data ", "size >> " + arrayList.size());
        marker = new Marker(mapView);

        EventAdapter adapter = new EventAdapter(getActivity(), R.layout.row_event_list, arrayList);
        listView.setAdapter(adapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }


}
