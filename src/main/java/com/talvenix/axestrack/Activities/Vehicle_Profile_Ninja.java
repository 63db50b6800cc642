/*
 * Fragment that lists the user's vehicles in a RecyclerView with pull-to-refresh. It fetches the
 * list with Retrofit, sending the stored user name and password. A JSON object response has its
 * "Table" array parsed by hand into VehicleDetailsNinja objects, kept in a static LinkedHashMap
 * keyed by position. setUpCard copies that map into the static list and attaches a new adapter, or
 * shows the empty-state layout. The static map and list outlive any one view, so a later view
 * creation shows cached data without a request, and only a swipe fetches again. With no connection
 * on first load, the fragment is swapped for TapToRetry.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvenix.axestrack.Adapter.VehicleProfileAdapterNinja;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleDetailsNinja;
import com.talvenix.axestrack.apis.ApiList;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class Vehicle_Profile_Ninja extends Fragment {
    /**
     * Shared by all instances and kept across view recreation. The map's keys run 0 to n-1 in
     * server order, and the list is rebuilt from it in that order.
     */
    public static List<VehicleDetailsNinja> veh_details_list;
    public static HashMap<Integer, VehicleDetailsNinja> veh_details_map;
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    private RecyclerView recyclerView;
    private String url = "https://tracking.example/axestrack/";
    private Context context;
    private Retrofit retrofit;
    private ProgressDialog dialog;
    private ImageView back;
    private SwipeRefreshLayout refresh;
    private VehicleProfileAdapterNinja adapter;
    private LinearLayout no_vehicles;

    private VehicleProfileAdapterNinja vehicleProfileAdapterNinja;

    public static Vehicle_Profile_Ninja newInstance(String param1, String param2) {
        Vehicle_Profile_Ninja fragment = new Vehicle_Profile_Ninja();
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
        // The view is inflated without attaching it to the container; the fragment manager adds
        // it.
        View view = inflater.inflate(R.layout.activity_vehicle__profile__ninja, container, false);

        // Request bodies and URLs carry the user's credentials, so they are not logged
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();

        // The service method returns a raw ResponseBody that is read as a string and parsed with
        // org.json, rather than mapped to objects by a converter.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        no_vehicles = view.findViewById(R.id.no_vehicles);
        refresh = view.findViewById(R.id.swipeContinerVehicle);
        recyclerView = view.findViewById(R.id.vehicleprofilelist);
        // The hosting activity, used for credentials, the adapter, the layout manager and toasts.
        context = Vehicle_Profile_Ninja.this.getActivity();

        back = view.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        // Reuse path: when earlier data is cached, it is shown at once and no request is made
        // here.
        if (veh_details_map != null && veh_details_map.size() != 0) {
            LogUtils.debug("Vehicle_Profile_Ninja", "setting up second time");
            setUpCard(veh_details_map);
        } else {
            // First load: empty collections are created before the request so that setUpCard has a
            // list to clear and fill.
            veh_details_list = new ArrayList<>();
            veh_details_map = new LinkedHashMap<>();
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.wait_d));

            boolean value = Utility.isConnectedToInternet(context);
            if (value) {
                // Posted to the view's queue so the refresh indicator is switched on once the view
                // is attached, before the request is sent.
                refresh.post(new Runnable() {
                    @Override
                    public void run() {
                        refresh.setRefreshing(true);
                    }
                });
                getVehicleDetails();
            } else {
                // Offline on first load: this fragment is replaced in container_body by
                // TapToRetry. The transaction is put on the back stack, so Back returns here.
                TapToRetry tapToRetry = new TapToRetry();
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.replace(R.id.container_body, tapToRetry);

                fragmentTransaction.commit();
            }

        }

        refresh.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);

        // A swipe drops the adapter reference and fetches again. The old adapter stays on the
        // RecyclerView until setUpCard sets a new one.
        refresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                if (adapter != null)
                    adapter = null;
                getVehicleDetails();
            }
        });

        return view;
    }

    private void getVehicleDetails() {
        ApiList apiList = retrofit.create(ApiList.class);
        // Credentials come from AxesTrackApplication and are sent with the call. enqueue runs it
        // in the background, and Retrofit on Android delivers the callbacks on the main thread.
        Call<ResponseBody> call = apiList.retrieveVeh(
                AxesTrackApplication.getUserName(context),
                AxesTrackApplication.getPassword(context));
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only 2xx responses are processed. The refresh indicator is stopped on this path
                // before the body is parsed.
                if (response.isSuccessful()) {
                    if (refresh.isRefreshing())
                        refresh.setRefreshing(false);
                    try {
                        LogUtils.debug("URL", "Url is > " + call.request().url() + "");
                        // The body stream can be read only once, so it is read into a string here.
                        String s = response.body().string();
                        // An array response means there are no vehicles
                        if (s.startsWith("[")) {
                            // Clearing the map makes setUpCard show the empty state, and makes the
                            // next view creation fetch again rather than reuse.
                            veh_details_map = null;
                            setUpCard(veh_details_map);
                        } else {
                            JSONObject jsonobject = new JSONObject(s);
                            // An object response must contain a "Table" array. If it does not, a
                            // JSONException is caught below and the current display stays as it
                            // was.
                            JSONArray jsonarray = jsonobject.getJSONArray("Table");
                            putDataInMap(jsonarray);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Reached on a network error or when the call cannot be run. The user only sees a
                // short error toast.
                if (dialog != null && dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(context, R.string.error,
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void putDataInMap(JSONArray jsonarray) {
        LogUtils.debug("vehicle Ninja", "Saving data in map");
        // The map is replaced rather than merged, so vehicles that are missing from the new
        // response disappear from the list.
        veh_details_map = new LinkedHashMap<>();
        for (int i = 0; i < jsonarray.length(); i++) {
            VehicleDetailsNinja vehiclesDetail = new VehicleDetailsNinja();
            // If one field lookup fails, the remaining fields of that vehicle stay unset. The
            // partly filled object is still stored at index i, so the map always has one entry per
            // array element.
            try {
                JSONObject jsonObject1 = (JSONObject) jsonarray.get(i);
                vehiclesDetail.setBodytype(jsonObject1.getString("bodytype"));
                vehiclesDetail.setBodytype_id(jsonObject1.getString("bodytype_id"));
                vehiclesDetail.setCapacity(jsonObject1.getString("capacity"));
                vehiclesDetail.setCompany_id(jsonObject1.getInt("company_id"));
                vehiclesDetail.setVehicle_id(jsonObject1.getInt("vehicle_id"));
                vehiclesDetail.setGroup_id(jsonObject1.getInt("group_id"));
                vehiclesDetail.setUser_id(jsonObject1.getInt("user_id"));
                vehiclesDetail.setDriver(jsonObject1.getString("driver"));
                vehiclesDetail.setMobile(jsonObject1.getString("mobile"));
                vehiclesDetail.setModelyear(jsonObject1.getString("modelyear"));
                vehiclesDetail.setRegisternum(jsonObject1.getString("registernum"));
                vehiclesDetail.setMake_id(jsonObject1.getString("make_id"));
                vehiclesDetail.setMakename(jsonObject1.getString("makename"));
                vehiclesDetail.setModel_id(jsonObject1.getString("model_id"));
                vehiclesDetail.setModelname(jsonObject1.getString("modelname"));
                vehiclesDetail.setWorkindustry(jsonObject1.getString("workindustry"));
                vehiclesDetail.setWorkindustry_id(jsonObject1.getString("workindustry_id"));
                vehiclesDetail.setDeliverymode(jsonObject1.getString("deliverymode"));
                vehiclesDetail.setDeliverymode_id(jsonObject1.getString("deliverymode_id"));
                vehiclesDetail.setPermittype(jsonObject1.getString("permittype"));
                vehiclesDetail.setRcdate(jsonObject1.getString("rcdate"));
                vehiclesDetail.setRcimage(jsonObject1.getString("rcimage"));
                vehiclesDetail.setInsdate(jsonObject1.getString("insdate"));
                vehiclesDetail.setInsimage(jsonObject1.getString("insimage"));
                vehiclesDetail.setFitnessdate(jsonObject1.getString("fitnessdate"));
                vehiclesDetail.setFitnessimage(jsonObject1.getString("fitnessimage"));
                vehiclesDetail.setVehimage(jsonObject1.getString("vehimage"));
                vehiclesDetail.setVehicle_name(jsonObject1.getString("vehicle_name"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            veh_details_map.put(i, vehiclesDetail);
        }
        LogUtils.debug("cardsetup", "size of map? " + veh_details_map.size());
        setUpCard(veh_details_map);
    }

    private void setUpCard(HashMap<Integer, VehicleDetailsNinja> map) {
        if (map == null || map.size() == 0) {
            no_vehicles.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        } else {
            // The list is rebuilt from the map. add(i, ...) relies on the LinkedHashMap giving
            // keys in the order 0, 1, 2, ..., so each index equals the list's current size. For
            // example, keys 0, 1, 2 become add(0), add(1), add(2).
            veh_details_list.clear();
            for (int i : map.keySet()) {
                veh_details_list.add(i, map.get(i));
            }

            LogUtils.debug("VEH PRO", "SIZE > " + veh_details_list.size() + " map ? " + map.size());

            // After a non-empty map the list has at least one item, so this branch is only a
            // guard.
            if (veh_details_list == null || veh_details_list.size() == 0) {
                no_vehicles.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
            } else {
                no_vehicles.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                // A new adapter is built on every call, over the shared static list.
                adapter = new VehicleProfileAdapterNinja(context, veh_details_list);
                recyclerView.setAdapter(adapter);
            }
        }
    }
}
