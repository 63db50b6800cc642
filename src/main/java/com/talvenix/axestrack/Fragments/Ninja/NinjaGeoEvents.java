/*
 * Shows geofence events from the last seven days as a list and on a map, using the stored user
 * name and password. onCreateView inflates the views, builds a Retrofit client and shows a
 * progress dialog. It then either reuses events already held in the static list or calls
 * getEvents. getEvents sends the query, addDataToList turns the reply into NinjaEventModel
 * objects, and displayData fills the RecyclerView and centres the map. Tapping a row highlights it
 * and moves the map to that event through setUpMap.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.NinjaEventAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.NinjaEventModel;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NinjaGeoEvents extends Fragment {

    /**
     * Static, so events fetched once stay available to later instances of this fragment.
     * onCreateView skips the network call while it holds any item, and this class only ever
     * appends to it.
     */
    public static List<NinjaEventModel> list = new ArrayList<>();

    private Context context;


    /**
     * Row layout currently highlighted in the list, kept so the next tap can reset it to white
     * before colouring the new row.
     */
    private LinearLayout back;
    // the fragment initialization parameters
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";



    private ImageView back1;
    private MenuItem searchicon;


    private FloatingActionButton fab;

    private Toolbar toolbar;

    private View siteView;

    private Retrofit retrofit;
    /**
     * Retrofit base URL; it ends in a slash, which Retrofit requires when a base URL has a path.
     */
    private String url = Axestrack.Url_Path + "axestrack/";


    private RecyclerView recyclerView;
    private NinjaEventAdapter adapter;



    private LinearLayout no_reports;

    /**
     * Shown while events load; it is dismissed by displayData or by any error branch of getEvents.
     */
    private ProgressDialog dialog;

    /**
     * Drives the centring, animation and zoom of mapView in setUpMap.
     */
    private MapController controller;
    private MapView mapView;

    public NinjaGeoEvents() {
    }


    /**
     * Stores both parameters in the argument bundle; the empty public constructor above lets the
     * framework recreate the fragment.
     */
    public static NinjaGeoEvents newInstance(String param1, String param2) {
        NinjaGeoEvents fragment = new NinjaGeoEvents();

        LogUtils.debug("Get geo","here");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);

        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Index in list of the selected event, or -1 before the first tap; it lets a tap clear the old
     * item's clicked flag.
     */
    private int prev_pos = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        siteView = inflater.inflate(R.layout.fragment_geo_event, container, false);

        no_reports = siteView.findViewById(R.id.no_reports);

        toolbar = siteView.findViewById(R.id.toolbar);

        back1 = siteView.findViewById(R.id.back);
        recyclerView = siteView.findViewById(R.id.event_viewer_listView);

        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        // Level NONE makes the interceptor log nothing.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();

        // Replies are requested as ResponseBody and parsed into JSON by hand in getEvents.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        back1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Used later by the dialog, the credential lookup, the adapter and the marker icon, so it
        // must be set before any of them runs.
        context = getActivity();

        fab = siteView.findViewById(R.id.fabBack);

        mapView = siteView.findViewById(R.id.mapview);
        controller = new MapController(mapView);

        // Shown before deciding whether to fetch, so displayData must dismiss it even on the
        // cached path.
        dialog = new ProgressDialog(context);
        dialog.setMessage("Please wait for data");
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        dialog.show();


        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // Reuse already loaded events, otherwise fetch them
        if (list != null && list.size() != 0) {
            // Returning here means no second request runs and the static list is not appended to
            // twice.
            LogUtils.debug("NinGEo", "Displaying Data");
            displayData();
            return siteView;
        }

        getEvents();


        return siteView;
    }


    /**
     * Requests events between exactly seven days ago and now. Each bound is split into a
     * dd/MM/yyyy date and an HH:mm time in the device's default time zone. At 14:30, both times
     * are 14:30 and the from-date is the date seven days back.
     */
    private void getEvents() {

        Date date = new Date();
        // 1000*60*60*24*7 = 604,800,000 ms, which fits in an int, so the product does not overflow
        // before being subtracted from the long time.
        Date date1 = new Date(date.getTime() - 1000 * 60 * 60 * 24 * 7);

        LogUtils.debug("Nin", "Date >>" + date + "new Date > " + date1);

        Calendar.getInstance();
        // This local ApiList shadows the static event list inside this method.
        ApiList list = retrofit.create(ApiList.class);

        SimpleDateFormat d2 = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat max2 = new SimpleDateFormat("HH:mm");
        String d = d2.format(date);
        String max = max2.format(date);
        String dd = d2.format(date1);
        String min = max2.format(date1);

        LogUtils.debug("nin", "date >>. > " + d + " min > " + max + " date 1 >. " + dd + " t min > " + min);

        // Arguments go in the order user name, password, "-1", from date, from time, to date, to
        // time, then three fixed strings. On Android, Retrofit delivers the callback on the main
        // thread, so it may touch views directly.
        list.getevent(AxesTrackApplication.getUserName(context), AxesTrackApplication.getPassword(context), "-1", dd, min, d, max, "true", "330", "").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {

                    LogUtils.debug("NIn", "Url > " + call.request().url());

                    try {

                        String result = response.body().string();
                        // The reply is an outer JSON array whose first element is the array of
                        // event objects. An empty outer array goes straight to displayData, which
                        // shows the empty-state view.
                        JSONArray array = new JSONArray(result);

                        if (array.length() > 0) {

                            JSONArray array1 = array.getJSONArray(0);
                            // addDataToList ends by calling displayData, which dismisses the
                            // dialog.
                            addDataToList(array1);
                        } else {
                            displayData();
                        }

                    } catch (IOException e) {
                        // A read or parse failure only dismisses the dialog; displayData is not
                        // called.
                        dialog.dismiss();
                        e.printStackTrace();
                        LogUtils.debug("NinGeo", "IOException");
                    } catch (JSONException e) {
                        e.printStackTrace();
                        dialog.dismiss();
                        LogUtils.debug("NinGeo", "JsonException");
                    }
                } else {
                    dialog.dismiss();
                    LogUtils.debug("NinGeo", "response not successful");
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dialog.dismiss();
                LogUtils.debug("NinGeo", "Url >> " + call.request().url());
                LogUtils.debug("NinGeo", "Failed");
            }
        });
    }

    private void addDataToList(JSONArray array1) {

        // Appends one model per object. Remark is read with optString, so a missing Remark does
        // not throw, but any other missing key does. The model is still added, with only the
        // fields set before that key.
        for (int i = 0; i < array1.length(); i++) {

            NinjaEventModel model = new NinjaEventModel();

            try {
                model.setDateTime(array1.getJSONObject(i).getString("DateTime"));
                model.setDuration(array1.getJSONObject(i).getString("Duration"));
                model.setEvent(array1.getJSONObject(i).getString("Event"));
                model.setLatLng(array1.getJSONObject(i).getString("LatLong"));
                model.setRemark(array1.getJSONObject(i).optString("Remark"));
                model.setNearestLocation(array1.getJSONObject(i).getString("NearestLocation"));
                model.setNearestSite(array1.getJSONObject(i).getString("NearestSite"));
                model.setVehicleName(array1.getJSONObject(i).getString("VehicleName"));
                // New items start unselected, so the first tap sets the only highlight.
                model.setClicked1(false);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            list.add(model);

        }

        LogUtils.debug("Nin Event ", "Data added > " + list.size());

        displayData();
    }

    /**
     * Dismisses the dialog, then shows either the empty-state view or the list and the map. When
     * there are events, the map starts on the first one and a new adapter is bound on each call.
     */
    private void displayData() {

        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        if (list == null || list.size() == 0) {

            recyclerView.setVisibility(View.GONE);
            mapView.setVisibility(View.GONE);
            no_reports.setVisibility(View.VISIBLE);

        } else {

            recyclerView.setVisibility(View.VISIBLE);
            mapView.setVisibility(View.VISIBLE);
            no_reports.setVisibility(View.GONE);

            setUpMap(list.get(0).getLatLng(), list.get(0).getVehicleName());

            adapter = new NinjaEventAdapter(context, list, new NinjaEventAdapter.OnClick() {
                @Override
                public void click(NinjaEventModel model, LinearLayout any, int position) {

                    LogUtils.debug("NinGEo", "onClick Adapter" + position + "prev>> " + prev_pos);

                    // Keeps at most one item flagged as clicked by clearing the previous index
                    // before setting the new one. For example, taps on 2 then 5 leave only item 5
                    // flagged and prev_pos at 5.
                    if (prev_pos == -1) {
                        prev_pos = position;
                        list.get(position).setClicked1(true);

                    } else {
                        list.get(prev_pos).setClicked1(false);
                        prev_pos = position;
                        list.get(position).setClicked1(true);
                    }





                    // The previously coloured row is reset before the tapped row, any, takes the
                    // highlight; back is null only before the first tap.
                    if(back != null) {
                        back.setBackgroundColor(Color.parseColor("#ffffff"));
                    }

                    back = any;
                    if(model.isClicked1()) {
                        back.setBackgroundColor(Color.parseColor("#1abc9c"));
                    }

                    setUpMap(model.getLatLng(),model.getVehicleName());
                }
            });

            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(context);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);


        }
    }

    /**
     * Expects string as "latitude,longitude"; for example, "28.6,77.2" gives GeoPoint(28.6, 77.2),
     * and text without a comma or with non-numeric parts throws. Each call adds one more marker
     * overlay and leaves earlier ones on the map, then centres, animates and zooms to level 17.
     */
    public void setUpMap(String string, String name) {

        String[] s = string.split(",");
        GeoPoint point = new GeoPoint(Double.parseDouble(s[0]), Double.parseDouble(s[1]));

        LogUtils.debug("NinGeo", "Point is >> " + point);

        Marker marker = new Marker(mapView);
        marker.setPosition(point);
        marker.setIcon(ContextCompat.getDrawable(context, R.drawable.circle_stopage));
        marker.setTitle(name);
        mapView.setMultiTouchControls(true);
        controller.setCenter(point);

        controller.animateTo(point);

        controller.setZoom(17);
        mapView.getOverlays().add(marker);
        mapView.invalidate();
    }

    /**
     * The static list outlives this view, so selection flags are cleared here. A later instance,
     * whose prev_pos starts at -1, then does not inherit a flagged item.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        for(int i=0;i<list.size();i++)
        {
            list.get(i).setClicked1(false);
        }
    }
}
