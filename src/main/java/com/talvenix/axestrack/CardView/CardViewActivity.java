/*
 * Shows the company's drivers as swipeable cards in a ViewPager and loads them either from a
 * shared cache in AxesTrackApplication or from the server. onCreate uses the cache when it holds
 * drivers. Otherwise it fetches with a refresh spinner, or shows TapToRetry in container_body when
 * offline. getDriverLIst posts the company and user ids, parses the JSON reply into DriverVo
 * objects, stores them back in the cache and rebuilds the pager. Pull-to-refresh first puts in a
 * fresh CardPagerAdapter so new cards are not added to the old ones, and swipe refresh is disabled
 * while the pager is being dragged.
 */
package com.talvenix.axestrack.CardView;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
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

public class CardViewActivity extends AppCompatActivity {

    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    private CardFragmentPagerAdapter mFragmentCardAdapter;
    private ShadowTransformer mFragmentCardShadowTransformer;
    private boolean mShowingFragments = false;
    private ViewPager mViewPager;
    private Context context;
    private ProgressDialog dialog;
    private RecyclerView recyclerview;
    private NinjaRecyclerAdapter adapter;
    private ArrayList<DriverVo> searchlist;
    private ArrayList<DriverVo> driverlist;
    private SwipeRefreshLayout refreshLayout;
    /**
     * Multiplies dp by screen density with no rounding; for example, 10 dp at density 2.0 gives
     * 20.0 px.
     */
    public static float dpToPixels(int dp, Context context) {
        return dp * (context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cardview);
        mViewPager = (ViewPager) findViewById(R.id.viewPager);
        driverlist=new ArrayList<>();
        context=CardViewActivity.this;
        // One non-cancellable dialog is reused for every request; getDriverLIst shows it and both
        // response paths cancel it.
        dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.wait_d));
        refreshLayout=(SwipeRefreshLayout)findViewById(R.id.swipeContinerDriver);
        mCardAdapter = new CardPagerAdapter(context);
        LogUtils.debug("card","list"+AxesTrackApplication.GetDriverList().size());
        // A cached list with drivers is used with no network call, and pull-to-refresh is the way
        // to reload it.
        if(AxesTrackApplication.GetDriverList()!=null&&AxesTrackApplication.GetDriverList().size()>0){
            driverlist=AxesTrackApplication.GetDriverList();
            setRecyclerAdapter();
            setmCardAdapter();
        }else {
           if(Utility.isConnectedToInternet(getApplicationContext())){
               // setRefreshing is posted so it runs after the layout is attached, since calling it
               // directly in onCreate may not show the spinner.
               refreshLayout.post(new Runnable() {
                   @Override
                   public void run() {
                       refreshLayout.setRefreshing(true);
                   }
               });
               getDriverLIst();
           }else{
               // When the first load happens offline, TapToRetry replaces container_body on the
               // back stack, so Back removes it.
               TapToRetry fragment = new TapToRetry();
               FragmentManager manager = getSupportFragmentManager();
               FragmentTransaction transaction = manager.beginTransaction();
               transaction.addToBackStack(null);
               transaction.replace(R.id.container_body,fragment);
               transaction.commit();
           }
        }

        refreshLayout.setColorSchemeResources( android.R.color.holo_blue_bright,
                android.R.color.holo_green_light,
                android.R.color.holo_red_light,
                android.R.color.holo_purple);


        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // addCardItem only adds to the list, so a new adapter keeps cards from doubling.
                // The pager keeps showing the old adapter until a successful response sets the new
                // one.
                mCardAdapter=new CardPagerAdapter(context);
                getDriverLIst();
            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Pull-to-refresh is allowed only while the pager is idle, so a sideways card
                // swipe that drifts downward does not start a reload.
                enableDisableSwipeRefresh( state == ViewPager.SCROLL_STATE_IDLE );
            }
        });

    }

    private void setRecyclerAdapter(){
        adapter = new NinjaRecyclerAdapter(context, driverlist);

    }

    private void enableDisableSwipeRefresh(boolean enable) {
        if (refreshLayout != null) {
            refreshLayout.setEnabled(enable);
        }
    }

    private void setmCardAdapter(){

        // Adds to mCardAdapter, which is still empty when this runs from onCreate.
        for(DriverVo vo:driverlist){
            LogUtils.debug("card activity","added");
            mCardAdapter.addCardItem(new CardItem(vo.getVehiclename(),vo.getDriver(),vo.getPhnNo()));
        }

        mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
        mViewPager.setAdapter(mCardAdapter);
        mViewPager.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three pages on each side of the current one built, so their card views stay
        // available through getCardViewAt.
        mViewPager.setOffscreenPageLimit(3);
        mCardShadowTransformer.enableScaling(true);
    }


    public void getDriverLIst(){
        if(Utility.isConnectedToInternet(context)) {
            String URL_DRIVER = Axestrack.Url_Path+"axesvehinfo/";
            dialog.show();
            // A POST with form parameters from getParams; the body is expected to be a JSON array
            // of driver objects.
            StringRequest strTracker = new StringRequest( Request.Method.POST, URL_DRIVER,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            if(dialog.isShowing()){
                                dialog.cancel();
                            }
                            if(refreshLayout.isRefreshing()){
                                refreshLayout.setRefreshing(false);
                            }
                            // The list is rebuilt from nothing on each response, so drivers that
                            // are no longer returned do not remain.
                            driverlist=new ArrayList<>();

                            try {
                                JSONArray servicesJson = new JSONArray(response.toString());

                                for (int i = 0; i < servicesJson.length(); i++) {
                                    JSONObject obj = servicesJson.getJSONObject(i);

                                    // Each element needs Vid, Vname, Driver and Mobile. A missing
                                    // key makes getString throw and jumps to the catch before the
                                    // cache and pager are updated.
                                    String Vid = obj.getString("Vid");
                                    String Vname = obj.getString("Vname");
                                    String Driver = obj.getString("Driver");
                                    String Mobile = obj.getString("Mobile");
                                    // DriverVo takes the mobile number before the driver name.
                                    DriverVo vo=new DriverVo(Vid,Vname,Mobile,Driver);
                                    driverlist.add(vo);
                                }
                                // Replaces the shared cache, so the next onCreate can skip the
                                // network.
                                AxesTrackApplication.setDriverList(driverlist);
                                LogUtils.debug("List after ? "," size > "+driverlist.size());
                                for(DriverVo vo:driverlist){
                                    mCardAdapter.addCardItem(new CardItem(vo.getVehiclename(),vo.getDriver(),vo.getPhnNo()));
                                }

                                // Same pager setup as setmCardAdapter, now with the freshly filled
                                // adapter.
                                mCardShadowTransformer = new ShadowTransformer(mViewPager, mCardAdapter);
                                mViewPager.setAdapter(mCardAdapter);
                                mViewPager.setPageTransformer(false, mCardShadowTransformer);
                                mViewPager.setOffscreenPageLimit(3);
                                mCardShadowTransformer.enableScaling(true);

                            }catch (Exception e){
                                // A parse failure is only logged. The dialog and spinner were
                                // already cleared above, so the screen keeps its previous cards.
                                e.printStackTrace();
                                LogUtils.debug("Error",String.valueOf(e));
                            }

                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    if(dialog.isShowing()){
                        dialog.cancel();
                    }
                    if(refreshLayout.isRefreshing()){
                        refreshLayout.setRefreshing(false);
                    }
                    Toast.makeText(context,R.string.error, Toast.LENGTH_SHORT).show();
                }
            }){
                @Override
                protected Map<String, String> getParams() throws AuthFailureError {
                    Map<String, String> params = new HashMap<String, String>();
                    // Both ids are sent as strings built from the values AxesTrackApplication
                    // stores.
                    params.put("companyid", String.valueOf(AxesTrackApplication.getWebCompanyId(context)));
                    params.put("userid",String.valueOf(AxesTrackApplication.getWebUserId(context)));
                      LogUtils.debug("param", String.valueOf(params));
                    return params;
                }
            };

            // 90-second initial timeout, at most one retry, backoff multiplier 1.0.
            strTracker.setRetryPolicy(new DefaultRetryPolicy(90000, 1, 1.0f));
            // queue the Volley request
            AxesTrackApplication.getInstance(context).addToRequestQueue(strTracker,"CardView");

        }else {
            //no internet fragment
           TapToRetry fragment = new TapToRetry();
            // Same offline fallback as in onCreate: TapToRetry goes into container_body on the
            // back stack.
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.container_body,fragment);
            transaction.commit();
        }


    }

}
