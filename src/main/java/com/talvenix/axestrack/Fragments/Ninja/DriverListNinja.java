/*
 * Shows the drivers in a two-column grid from the same shared driver cache. Tapping a driver opens
 * the phone dialer, and a toolbar search filters the grid by driver or vehicle name. On creation
 * it uses the cached list, fetches it from the server, or swaps to TapToRetry when offline.
 * Pull-to-refresh calls getDriverLIst again. That method rebuilds driverlist and the cache from
 * the JSON response. searchdriver builds a filtered copy into searchlist and shows it, while
 * driverlist keeps the full list, so clearing the query restores every driver.
 */
package com.talvenix.axestrack.Fragments.Ninja;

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
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Adapter.DriverListAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.DriverListInterface;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.DriverVo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class DriverListNinja extends Fragment {

    /**
     * The inflated root is kept so that its Context can be used in callbacks that run after
     * onCreateView, such as the listeners, the search and the request parameters.
     */
    View driverroot;
    /**
     * Tag under which requests from this screen are added to the shared Volley queue.
     */
    String TAG = "Driver_List_request";
    SwipeRefreshLayout refreshLayout;
    RecyclerView recycler;
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    /**
     * Holds the full unfiltered list, and every search filters from it.
     */
    ArrayList<DriverVo> driverlist;
    /**
     * Holds only the latest search result. It is rebuilt on every non-empty query and is never
     * written back to driverlist or the cache.
     */
    ArrayList<DriverVo> searchlist;
    ProgressDialog dialog;
    private SearchView searchview;
    public DriverListNinja() {
        // Required empty public constructor
    }

    public static DriverListNinja newInstance(String param1,String param2){
        DriverListNinja fragment =  new DriverListNinja();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,param1);
        args.putString(ARG_PARAM2,param2);
        fragment.setArguments(args);
        return fragment;
    }

    DriverListInterface mDriverListInterface;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        driverlist = new ArrayList<DriverVo>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        driverroot = inflater.inflate(R.layout.fragment_driver_list_ninja,container, false );

        recycler = (RecyclerView) driverroot.findViewById(R.id.driverlist);

        // Two columns stacked vertically, so with 5 drivers the grid shows three rows, the last
        // holding one card.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(),2);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recycler.setLayoutManager(gridLayoutManager);

        refreshLayout = (SwipeRefreshLayout) driverroot.findViewById(R.id.swipeContinerDriver);


        // Without this call the fragment's onCreateOptionsMenu is not invoked, and the search item
        // does not appear.
        setHasOptionsMenu(true);

        dialog = new ProgressDialog(driverroot.getContext());
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.wait_d));



        // Passed to every DriverListAdapter built in this class, so taps from the full list and
        // from filtered results behave the same.
        mDriverListInterface = new DriverListInterface() {
            @Override
            public void callback(DriverVo item,View view) {

                // A number qualifies only if it has at least 10 characters, counted before
                // trimming. For example, "98765" has 5 and shows the d_ph toast instead of
                // dialing.
                if (!item.getPhnNo().equals("") && item.getPhnNo().length() >= 10) {

                    String driverphone = item.getPhnNo();


                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    // The number is trimmed and URI-encoded into a tel: URI. ACTION_DIAL only
                    // pre-fills the dialer, so no call is placed without the user's action.
                    intent.setData(Uri.parse("tel:" + Uri.encode(driverphone.trim())));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getActivity().startActivity(intent);

                } else {

                    Toast.makeText(driverroot.getContext(), R.string.d_ph, Toast.LENGTH_SHORT).show();
                }

            }
        };

        // A list loaded earlier by this screen or the card screen is reused. An empty or absent
        // cache leads to a network fetch.
        if(AxesTrackApplication.GetDriverList() !=null && AxesTrackApplication.GetDriverList().size() != 0){
            driverlist = AxesTrackApplication.GetDriverList();
            DriverListAdapter adapter = new DriverListAdapter(driverroot.getContext(), driverlist,mDriverListInterface);
            recycler.setAdapter(adapter);

        }else {

            if (Utility.isConnectedToInternet(driverroot.getContext())) {
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });

                getDriverLIst();

            } else {

                TapToRetry tapToRetry = new TapToRetry();

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.container_body, tapToRetry);
                transaction.commit();

            }
        }

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);

        // Each pull queues another request and also shows the modal dialog inside getDriverLIst.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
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

        // Inflates the menu that holds the searchView item, which onOptionsItemSelected looks up
        // by id.
        inflater.inflate(R.menu.vehiclelist_menu,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so menu selections here are never passed on to the activity.
        int id  =  item.getItemId();

        if (id == R.id.searchView){

            // The listener is attached only when the item is selected, so typing has no effect
            // until the search item has been tapped once.
            searchview = (SearchView) item.getActionView();

            // With an empty list, the toast depends on whether a load is still running: process1
            // while the spinner is on, pull otherwise.
            if (driverlist.size()==0) {
                if (refreshLayout.isRefreshing()){
                    Toast.makeText(driverroot.getContext(), R.string.process1, Toast.LENGTH_LONG).show();

                }
                else{

                    Toast.makeText(driverroot.getContext(), R.string.pull, Toast.LENGTH_LONG).show();
                }
            }
            if (driverlist.size() != 0 ){
                // With 12 drivers, the hint reads "12 Driver".
                searchview.setQueryHint(driverlist.size()+ " Driver");
            }
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String s) {

                    // An empty submit restores the full driverlist. Anything else filters.
                    if (s.length() == 0) {
                        DriverListAdapter adapter = new DriverListAdapter(driverroot.getContext(), driverlist,mDriverListInterface);
                        recycler.setAdapter(adapter);
                    }else{
                        searchdriver(s);
                    }
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String s) {

                    // Filtering runs on every keystroke. Clearing the text rebuilds the adapter
                    // over the full driverlist, undoing earlier filtering.
                    if (s.length() == 0) {
                        LogUtils.debug("hello",driverlist.size()+s);

                        DriverListAdapter adapter = new DriverListAdapter(driverroot.getContext(), driverlist,mDriverListInterface);
                        recycler.setAdapter(adapter);
                    }else {
                        searchdriver(s);
                    }
                    return true;
                }
            });

        }


        return true;
    }

    /**
     * Validates the connection, shows the modal dialog and queues the POST. The listeners then
     * stop both progress indicators and either rebuild the grid or toast an error. When offline,
     * it replaces the container with TapToRetry and adds the transaction to the back stack.
     */
    public void getDriverLIst(){

        if (Utility.isConnectedToInternet(driverroot.getContext())) {

            String PROXY_URL = Axestrack.Url_Path+"axesvehinfo/";

            // The modal dialog is shown in addition to the refresh spinner, and onResponse or
            // onErrorResponse dismisses both.
            dialog.show();
            StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                    PROXY_URL,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String s) {
                            if (dialog.isShowing()) {
                                dialog.cancel();
                            }

                            if (refreshLayout.isRefreshing()){
                                refreshLayout.setRefreshing(false);
                            }

                            // The field is replaced before parsing, so a parse failure leaves
                            // driverlist holding only the elements read before the bad one, while
                            // the grid and the cache keep the old list.
                            driverlist = new ArrayList<DriverVo>();
                            try{

                                // A body that is not a JSON array throws here and is only logged
                                // by the catch below.
                                JSONArray jsonArray = new JSONArray(s.toString());

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    String vid = object.getString("Vid");
                                    String Vname = object.getString("Vname");
                                    String Driver = object.getString("Driver");
                                    String number = object.getString("Mobile");

                                    // The constructor takes the mobile number third and the driver
                                    // name fourth.
                                    DriverVo unitDetail = new DriverVo(vid,Vname,number,Driver);
                                    driverlist.add(unitDetail);

                                }

                                // Updating the cache here also means the card screen reuses this
                                // list on its next creation.
                                AxesTrackApplication.setDriverList(driverlist);

                                // The grid always shows the full new list after a reload, even if
                                // a search query is still typed.
                                DriverListAdapter adapter = new DriverListAdapter(driverroot.getContext(), driverlist,mDriverListInterface);
                                recycler.setAdapter(adapter);

                            } catch (Exception e) {

                                e.printStackTrace();
                                LogUtils.debug("Error",String.valueOf(e));

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // Both indicators are dismissed on failure as well, so the screen is never
                    // left blocked by the non-cancelable dialog.
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }

                    if (refreshLayout.isRefreshing()){
                        refreshLayout.setRefreshing(false);
                    }

                    Toast.makeText(driverroot.getContext(),R.string.error,Toast.LENGTH_SHORT).show();
                }
            }) {

                // Sent as form fields of the POST body: companyid and userid read from
                // AxesTrackApplication.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("companyid", String.valueOf(AxesTrackApplication.getWebCompanyId(driverroot.getContext())));
                    params.put("userid", String.valueOf(AxesTrackApplication.getWebUserId(driverroot.getContext())));

                    LogUtils.debug("param",String.valueOf(params));

                    return params;
                }
            };
            // The timeout is 90000 ms with one retry. Volley grows the timeout by 90000 × 1.0 for
            // the retry, to 180000 ms, so the dialog can stay up for about four and a half
            // minutes.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(90000,1,1.0f));
            AxesTrackApplication.getInstance(driverroot.getContext()).addToRequestQueue(jsonObjReq,TAG);


        } else {

            TapToRetry tapToRetry = new TapToRetry();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.container_body,tapToRetry );
            transaction.commit();

        }
    }

    /**
     * Matching is a case-insensitive substring test on the driver name or the vehicle name, and a
     * null name skips only that test. For example, "ram" matches a driver "Ramesh" or a vehicle
     * "TRAM-4". The result goes into searchlist and replaces the grid's adapter, while driverlist
     * is left untouched.
     */
    public void searchdriver(String constraint){

        searchlist = new ArrayList<DriverVo>();

        for (DriverVo vo : driverlist){

            if (vo.getDriver() != null && vo.getDriver().toLowerCase().contains(constraint.toLowerCase()) || vo.getVehiclename() != null && vo.getVehiclename().toLowerCase().contains(constraint.toLowerCase())){

                LogUtils.debug("hey",constraint  +"   "+vo.getDriver());
                searchlist.add(vo);
            }
        }


        DriverListAdapter adapter = new DriverListAdapter(driverroot.getContext(), searchlist,mDriverListInterface);
        recycler.setAdapter(adapter);
        // The adapter was just created with searchlist, so this call adds nothing to what
        // setAdapter already displays.
        adapter.notifyDataSetChanged();
    }
}
