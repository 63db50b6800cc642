/*
 * Shows the drivers as a vertical list of cards from a driver list shared through
 * AxesTrackApplication, and reloads it from the server on demand. onCreateView uses the cached
 * list when it has entries. When the cache is empty and the device is online, it starts the
 * refresh spinner and calls getDriverLIst. getDriverLIst POSTs the company and user ids, parses
 * the JSON array into DriverVo objects, stores them back in the shared cache and rebuilds the list
 * through setRecyclerAdapter. When there is no connection, the fragment is replaced by TapToRetry
 * in container_body.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Adapter.NinjaRecyclerAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.CardView.CardFragmentPagerAdapter;
import com.talvenix.axestrack.CardView.ShadowTransformer;
import com.talvenix.axestrack.Common.AxesTrackApplication;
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

public class CardViewFragment extends Fragment{

    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    private RecyclerView recyclerView ;
    private ImageView back;
    private LinearLayout no_drivers;
    private Toolbar toolbar ;
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private ShadowTransformer mCardShadowTransformer;
    private ViewPager mViewPager;
    private Context context;
    private ArrayList<DriverVo> searchlist;
    private ArrayList<DriverVo> driverlist;
    private ProgressDialog dialog;
    private NinjaRecyclerAdapter adapter;
    private SwipeRefreshLayout refreshLayout;

    private boolean mShowingFragments = false;



    public CardViewFragment() {
        // Required empty public constructor
    }

    /**
     * Puts the two strings into the arguments bundle under the class's static key fields and hands
     * the bundle to the fragment.
     */
    public static CardViewFragment newInstance(String param1,String param2) {
        CardViewFragment fragment = new CardViewFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,param1);
        args.putString(ARG_PARAM2,param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts empty so that driverlist is never null before the cache or the network fills it.
        driverlist = new ArrayList<DriverVo>();
    }



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View root = inflater.inflate(R.layout.fragment_card_ninja,container,false);

        // The hosting activity is kept as the Context for the dialog, the adapter, the
        // connectivity checks and the request's parameter lookups, which may run after this method
        // returns.
        context = getActivity();

        recyclerView = root.findViewById(R.id.recycler_view);

        no_drivers = root.findViewById(R.id.no_drivers);


        toolbar = root.findViewById(R.id.toolbar);

        back = root.findViewById(R.id.back);

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        // The response listener cancels this dialog only if it is showing.
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.wait_d));

        refreshLayout = (SwipeRefreshLayout) root.findViewById(R.id.swipeContinerDriver);


        LogUtils.debug("card","list" +AxesTrackApplication.GetDriverList().size());

        // The cache is shared with the other driver screen, so a list loaded there is reused here
        // without a network call.
        if (AxesTrackApplication.GetDriverList() !=null && AxesTrackApplication.GetDriverList().size() > 0){
            driverlist = AxesTrackApplication.GetDriverList();
            setRecyclerAdapter();
        }else {

            if (Utility.isConnectedToInternet(context)) {

                // The spinner is turned on in a posted Runnable, so the call runs on the view's
                // message queue rather than during inflation.
                refreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.setRefreshing(true);
                    }
                });

                getDriverLIst();

            } else {

                // Offline with nothing cached: the whole container is swapped for TapToRetry, and
                // the transaction goes on the back stack so that Back returns to this screen.
                TapToRetry tapToRetry = new TapToRetry();

                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.addToBackStack(null);
                transaction.replace(R.id.container_body, tapToRetry);
                transaction.commit();
            }
        }

        refreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);




        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Dropping the reference does not detach the adapter from the RecyclerView, so the
                // old rows stay on screen until a successful response installs a new adapter.
                if (adapter !=null) {

                    adapter = null;
                }

                getDriverLIst();
            }
        });

        return root;

    }
    /**
     * Switches between the no_drivers placeholder and the list depending on whether driverlist is
     * null or empty. When there are entries, it installs a fresh LinearLayoutManager, animator and
     * NinjaRecyclerAdapter on every call, so each successful reload replaces the whole list rather
     * than updating rows in place.
     */
    private void setRecyclerAdapter(){

        if(driverlist == null || driverlist.size() == 0){

            no_drivers.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            //show no_Data image if no data found

        }else {

            no_drivers.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            RecyclerView.LayoutManager recyclerLayoutManager = new LinearLayoutManager(context);

            recyclerView.setLayoutManager(recyclerLayoutManager);

            recyclerView.setItemAnimator(new DefaultItemAnimator());

            adapter = new NinjaRecyclerAdapter(context, driverlist);

            recyclerView.setAdapter(adapter);
        }
    }


    /**
     * Each call queues one POST to the "axesvehinfo/" path and returns at once. The listeners
     * later stop the spinner and either rebuild the list or show an error toast. When offline, it
     * performs the same TapToRetry replacement as onCreateView.
     */
    public void getDriverLIst(){

        if (Utility.isConnectedToInternet(context)) {

            String PROXY_URL = Axestrack.Url_Path+"axesvehinfo/";
            StringRequest jsonObjReq = new StringRequest(Request.Method.POST,
                    PROXY_URL,
                    new Response.Listener<String>() {

                        @Override
                        public void onResponse(String s) {

                            if (dialog.isShowing()){
                                dialog.cancel();
                            }
                            if (refreshLayout.isRefreshing()) {
                                refreshLayout.setRefreshing(false);
                            }

                            // The field is reset before parsing, so a failure midway leaves only
                            // the entries read so far in driverlist.
                            driverlist = new ArrayList<DriverVo>();
                            try{

                                // The body must be a top-level JSON array. If it is an object or
                                // malformed, this throws, and the catch below leaves both the
                                // cache and the shown list unchanged.
                                JSONArray jsonArray = new JSONArray(s.toString());

                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject object = jsonArray.getJSONObject(i);

                                    String vid = object.getString("Vid");
                                    String Vname = object.getString("Vname");
                                    String Driver = object.getString("Driver");
                                    String number = object.getString("Mobile");

                                    // The mobile number is the third constructor argument and the
                                    // driver name the fourth, so the order differs from the order
                                    // in which the keys are read.
                                    DriverVo unitDetail = new DriverVo(vid,Vname,number,Driver);
                                    driverlist.add(unitDetail);

                                }

                                // The cache is written only after every element parsed, because
                                // getString throws on the first missing key.
                                AxesTrackApplication.setDriverList(driverlist);

                                LogUtils.debug("List after ? "," size > "+driverlist.size());

                                for (DriverVo driverVo : driverlist){
                                }

                                setRecyclerAdapter();

                            } catch (Exception e) {

                                // A parse failure only logs, so the user sees the spinner stop
                                // with no message and the previous list still shown.
                                e.printStackTrace();
                                LogUtils.debug("Error",String.valueOf(e));

                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {

                    // A network error or timeout also stops the spinner, and it leaves driverlist,
                    // the cache and the adapter as they were.
                    if (refreshLayout.isRefreshing()) {
                        refreshLayout.setRefreshing(false);
                    }
                    Toast.makeText(context,R.string.error,Toast.LENGTH_SHORT).show();
                }
            }) {

                // Volley sends these as form fields of the POST body. Both ids are read from
                // AxesTrackApplication with the saved context when the request is built for
                // sending.
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<>();

                    params.put("companyid", String.valueOf(AxesTrackApplication.getWebCompanyId(context)));
                    params.put("userid", String.valueOf(AxesTrackApplication.getWebUserId(context)));

                    LogUtils.debug("param",String.valueOf(params));

                    return params;
                }
            };
            // The timeout is 90000 ms with one retry. With a 1.0 backoff multiplier, Volley grows
            // the timeout by 90000 × 1.0, so the retry waits up to 180000 ms and a dead server can
            // keep the spinner up for about four and a half minutes.
            jsonObjReq.setRetryPolicy(new DefaultRetryPolicy(90000,1,1.0f));

            // The "CardView" tag groups this request in the app's shared request queue.
            AxesTrackApplication.getInstance(context).addToRequestQueue(jsonObjReq,"CardView");


        } else {

            TapToRetry tapToRetry = new TapToRetry();

            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.container_body,tapToRetry );
            transaction.commit();

        }
    }
}
