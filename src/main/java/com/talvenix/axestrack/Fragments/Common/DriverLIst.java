/*
 * Shows the company's drivers and their vehicles in a vertical list. It reuses the list cached in
 * AxesTrackApplication when that list is non-empty, and otherwise fetches it with a Volley POST,
 * which also refreshes the cache. Tapping a row goes through mDriverListInterface, which opens the
 * phone dialer for that driver's number. The search action filters the rows by driver or vehicle
 * name. Pull-to-refresh fetches the list again. When the device is offline, a TapToRetry fragment
 * replaces the content container. driverlist holds the full list and searchlist the last filtered
 * result, and each change creates a new DriverListAdapter.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Adapter.DriverListAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.DriverListInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.DriverVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverLIst extends Fragment {

    View driverroot;
    ProgressDialog dialog;
    RecyclerView recycler;
    /**
     * Starts empty in onCreate, so the size checks in onOptionsItemSelected still work before any
     * fetch finishes.
     */
    ArrayList<DriverVo> driverlist;
    ArrayList<DriverVo> searchlist;
    DriverListInterface mDriverListInterface;
    /**
     * Tag under which the fetch request is added to the shared request queue.
     */
    String TAG = "Driver_List_request";
    SwipeRefreshLayout refreshLayout;
    private View view;
    private SearchView searchview;
    public DriverLIst() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        driverlist = new ArrayList<>();


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment


        if (AxesTrackApplication.getThemenew(getActivity()) == 0)
            view = inflater.inflate(R.layout.driver_list_dark, container, false);
        else
            view = inflater.inflate(R.layout.fragment_driver_list, container, false);
        driverroot = view;
        recycler = (RecyclerView) driverroot.findViewById(R.id.driverlist);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(linearLayoutManager);
        refreshLayout = (SwipeRefreshLayout) driverroot.findViewById(R.id.swipeContinerDriver);
        setHasOptionsMenu(true);
        dialog = new ProgressDialog(driverroot.getContext());
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.wait_d));
        // Passed to every DriverListAdapter this fragment creates, so each list, filtered or full,
        // dials the same way.
        mDriverListInterface = new DriverListInterface() {
            @Override
            public void callback(DriverVo mMsg, View v) {
                // The length is checked before trimming, so surrounding spaces count toward the
                // 10-character minimum. For example, " 123456789" passes the check but dials 9
                // digits.
                if (mMsg.getPhnNo().equals("") || mMsg.getPhnNo().length() < 10) {
                    Toast.makeText(driverroot.getContext(), R.string.d_ph, Toast.LENGTH_SHORT).show();
                } else {
                    String phone = mMsg.getPhnNo();
                    // ACTION_DIAL only fills in the dialer with the number and leaves placing the
                    // call to the user.
                    Intent dialIntent = new Intent(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + Uri.encode(phone.trim())));    //this is the phone number calling
                    dialIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(dialIntent);
                }
            }
        };
        // A fetch happens only when the cache is null or empty. Otherwise the cached list object
        // itself becomes driverlist.
        if (AxesTrackApplication.GetDriverList() == null || AxesTrackApplication.GetDriverList().size() == 0) {


            if (Utility.isConnectedToInternet(driverroot.getContext())) {

                // Posting defers the spinner until after onCreateView returns and the layout is
                // attached.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {

                        refreshLayout.setRefreshing(true);
                    }
                }); // Calling This here show the progress wheel

                getDriverLIst();
            } else {
                // The TapToRetry screen goes on the back stack, so Back returns to the previous
                // content.
                TapToRetry taptoretry = new TapToRetry();
                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction.addToBackStack(null);
                fragmentTransaction.replace(R.id.container_body, taptoretry);
                fragmentTransaction.commit();


            }
        } else {
            driverlist = AxesTrackApplication.GetDriverList();
            DriverListAdapter driverListAdapter = new DriverListAdapter(driverroot.getContext(), driverlist, mDriverListInterface);
            recycler.setAdapter(driverListAdapter);
        }
        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

                // A refresh runs the same fetch, which shows the blocking ProgressDialog on top of
                // the pull spinner.
                getDriverLIst();
            }
        });
        return driverroot;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vehiclelist_menu, menu);

        super.onCreateOptionsMenu(menu, inflater);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Returns true for every item id, so no selection is passed on to other handlers.
        int i = item.getItemId();
        if (i == R.id.searchView) {
            searchview = (SearchView) item.getActionView();
            EditText searchEditText = (EditText) searchview.findViewById(R.id.search_src_text);
            searchEditText.setTextColor(getResources().getColor(R.color.white));
            searchEditText.setHintTextColor(getResources().getColor(R.color.white));
            // With no drivers loaded, the toast depends on whether a fetch is still running
            // (spinner on) or the user needs to pull to load.
            if (driverlist.size() == 0) {
                if (refreshLayout.isRefreshing()) {
                    Toast.makeText(driverroot.getContext(), R.string.process1, Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(driverroot.getContext(), R.string.pull, Toast.LENGTH_LONG).show();
                }
            }
            if (driverlist.size() != 0) {
                // Shows the total count as the hint, e.g. 25 drivers gives "25 Driver".
                searchview.setQueryHint(driverlist.size() + " Driver");
            }
            // A new listener is attached each time the search item is selected, and it replaces
            // the previous one.
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {
                    // An empty query restores the full driverlist with a fresh adapter instead of
                    // filtering.
                    if (s.length() == 0) {
                        DriverListAdapter driverListAdapter = new DriverListAdapter(driverroot.getContext(), driverlist, mDriverListInterface);
                        recycler.setAdapter(driverListAdapter);
                    } else {
                        searchdriver(s);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {
                    if (s.length() == 0) {
                        LogUtils.debug("hello", driverlist.size() + s);
                        DriverListAdapter driverListAdapter = new DriverListAdapter(driverroot.getContext(), driverlist, mDriverListInterface);
                        recycler.setAdapter(driverListAdapter);
                    } else {
                        searchdriver(s);
                    }
                    return true;
                }
            });
        }
        return true;
    }


    /**
     * Checks connectivity first, then posts companyid and userid, parses a JSON array into
     * DriverVo items, caches them, and shows them. The dialog and the spinner are closed on
     * success and on error alike.
     */
    public void getDriverLIst() {

        if (Utility.isConnectedToInternet(driverroot.getContext())) {

            String url = Axestrack.Url_Path + "axesvehinfo/";
            dialog.show();
            StringRequest vehiclelistact = new StringRequest(Request.Method.POST, url, new Response.Listener<String>() {
                @Override
                public void onResponse(String response) {

                    if (dialog.isShowing())
                        dialog.cancel();
                    if (refreshLayout.isRefreshing())
                        refreshLayout.setRefreshing(false);
                    // The list is replaced before parsing. If parsing throws, driverlist keeps
                    // only the entries read so far, while the cache and the adapter are left
                    // unchanged.
                    driverlist = new ArrayList<>();
                    try {
                        JSONArray jsonArray = new JSONArray(response.toString());

                        for (int vehicle = 0; vehicle < jsonArray.length(); vehicle++) {
                            JSONObject vehicleobj = jsonArray.getJSONObject(vehicle);
                            // Each element needs Vid, Vname, Driver and Mobile. getString throws
                            // when one is missing, and the catch below ends the loop.
                            String imeiId = vehicleobj.getString("Vid");
                            String vehName = vehicleobj.getString("Vname");
                            String driverName = vehicleobj.getString("Driver");
                            String mobile = vehicleobj.getString("Mobile");
                            // The constructor takes the mobile number before the driver name, in a
                            // different order from the JSON reads above.
                            DriverVo vo = new DriverVo(imeiId, vehName, mobile, driverName);
                            driverlist.add(vo);
                        }
                        // Updates the cache that onCreateView checks, so reopening this screen
                        // skips the network call.
                        AxesTrackApplication.setDriverList(driverlist);
                        DriverListAdapter driverListAdapter = new DriverListAdapter(driverroot.getContext(), driverlist, mDriverListInterface);
                        recycler.setAdapter(driverListAdapter);


                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.debug("Error", String.valueOf(e));
                    }

                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if (dialog.isShowing())
                        dialog.cancel();
                    if (refreshLayout.isRefreshing())
                        refreshLayout.setRefreshing(false);
                    Toast.makeText(driverroot.getContext(), R.string.error, Toast.LENGTH_SHORT).show();
                }

            }) {
                @Override
                protected Map<String, String> getParams() {
                    Map<String, String> params = new HashMap<String, String>();
                    params.put("companyid", String.valueOf(AxesTrackApplication.getWebCompanyId(driverroot.getContext())));
                    params.put("userid", String.valueOf(AxesTrackApplication.getWebUserId(driverroot.getContext())));
                    LogUtils.debug("param", String.valueOf(params));
                    return params;
                }
            };
            // DefaultRetryPolicy adds timeout × multiplier after each failure. The first attempt
            // waits 90 s, and the single retry waits 90000 + 90000 = 180 s.
            vehiclelistact.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
            AxesTrackApplication.getInstance(driverroot.getContext()).addToRequestQueue(vehiclelistact, TAG);
        } else {
            TapToRetry taptoretry = new TapToRetry();
            FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container_body, taptoretry);
            fragmentTransaction.commit();

        }

    }

    /**
     * Case-insensitive substring match on driver name or vehicle name, skipping null fields. For
     * example, "ra" keeps driver "Ravi" and vehicle "Trailer". searchlist is rebuilt on every call
     * and shown with its own adapter.
     */
    public void searchdriver(String query) {
        searchlist = new ArrayList<>();
        for (DriverVo vo : driverlist) {
            if ((vo.getDriver() != null && vo.getDriver().toLowerCase().contains(query.toLowerCase())) || (vo.getVehiclename() != null && vo.getVehiclename().toLowerCase().contains(query.toLowerCase()))) {
                searchlist.add(vo);
            }
        }
        DriverListAdapter driverListAdapter = new DriverListAdapter(driverroot.getContext(), searchlist, mDriverListInterface);
        recycler.setAdapter(driverListAdapter);
        driverListAdapter.notifyDataSetChanged();
    }
}
