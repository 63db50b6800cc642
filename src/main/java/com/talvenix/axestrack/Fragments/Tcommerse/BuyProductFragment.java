/*
 * Shows a paged list of items fetched from the server, with a layout toggle, pull-to-refresh,
 * endless scrolling and an optional tab that opens the seller's product screen. onCreateView
 * builds the views and listener in initialise, attaches an adapter, then calls
 * refreshTheListContent, which resets PAGENUM and calls GetVehicleByVolley for page 1. Scrolling
 * near the end calls GetVehicleByVolley again for the next page, and pull-to-refresh swaps in a
 * fresh adapter and starts over from page 1. PAGENUM and the static bp list are shared by every
 * request and its callbacks, so each response is judged against the page number current when it
 * arrives.
 */
package com.talvenix.axestrack.Fragments.Tcommerse;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.app.ActivityOptionsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Activities.BuySinglePostActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.Home_Basic;
import com.talvenix.axestrack.Activities.Home_VeryBasic;
import com.talvenix.axestrack.Activities.SellProductsActivity;
import com.talvenix.axestrack.Adapter.BuyProductsAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.BuyProductsInterface;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Listeners.EndlessRecyclerOnScrollListener;
import com.talvenix.axestrack.Listeners.HidingScrollListener;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.Buy_Post;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class BuyProductFragment extends Fragment {
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    LinearLayoutManager layoutManager;
    /**
     * Static, so it is shared by all instances; each request first replaces it with an empty list,
     * then the response replaces it again with the parsed page.
     */
    public static ArrayList<Buy_Post> bp = new ArrayList<>();
    private String mParam1;
    private String mParam2;
    private RecyclerView BuyRecycleView;
    private BuyProductsAdapter buyProductsAdapter;
    private TabLayout tabs;
    private LinearLayout myTabs;
    /**
     * Number of the last page requested: 0 before the first load, pre-incremented as the URL is
     * built and decremented again when a request fails.
     */
    private int PAGENUM = 0;
    /**
     * Set to false when a load-more starts and back to true when its response or error arrives.
     */
    private boolean check = true;
    private SwipeRefreshLayout swipeContainer;
    private BuyProductsInterface bpi;
    private LinearLayout llv;

    public BuyProductFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @param param2 Parameter 2.
     * @return A new instance of fragment BuyProductFragment.
     */
    public static BuyProductFragment newInstance(String param1, String param2) {
        BuyProductFragment fragment = new BuyProductFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.grid, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The stored flag is true in linear mode (the linear_icon case saves true), so the second
        // menu item is made visible; in grid mode the first item is shown instead.
        if (Utility.getGridOrLinear(getActivity())) {
            menu.getItem(1).setVisible(true);
            LogUtils.debug("option CHnaged ", "show grid " + menu.getItem(1).getTitle());
        } else {
            menu.getItem(0).setVisible(true);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Change menu icon in tool bar
        switch (item.getItemId()) {

            case R.id.linear_icon:
                LogUtils.debug("btn ", "Click " + "linear_icon");
                // Saves the choice so initialise and onPrepareOptionsMenu pick the same layout
                // next time; invalidating the menu makes onPrepareOptionsMenu run again and show
                // the other icon.
                Utility.setGridOrLinear(true, getActivity());

                layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                BuyRecycleView.setLayoutManager(layoutManager);
                getActivity().invalidateOptionsMenu();
                getActivity().supportInvalidateOptionsMenu();
                return false;

            case R.id.grid_icon:
                LogUtils.debug("btn ", "Click " + "grid_icon");
                Utility.setGridOrLinear(false, getActivity());

                // Two columns; the adapter stays attached, so only the arrangement of the loaded
                // items changes.
                layoutManager = new GridLayoutManager(getActivity(), 2);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                BuyRecycleView.setLayoutManager(layoutManager);
                getActivity().invalidateOptionsMenu();
                getActivity().supportInvalidateOptionsMenu();

                LogUtils.debug("btn ", "Click " + "Linear");
                return true;

        }

        return false;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_product, container, false);
        initialise(view);

        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.AxestrackSwipeContainer);
        // Posted so the spinner is turned on after the view is laid out, marking the first load as
        // in progress until a response or error turns it off.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true);
            }
        });
        setTheRefreshToPullEnabled();

        // Must come after initialise, because bpi is created there; created earlier, the adapter
        // would get a null click listener.
        buyProductsAdapter = new BuyProductsAdapter(getActivity(), bpi);
        BuyRecycleView.setAdapter(buyProductsAdapter);

        refreshTheListContent();
        return view;
    }

    private void initialise(View view) {
        BuyRecycleView = (RecyclerView) view.findViewById(R.id.BuyRecycleView);
        // false means grid mode (the grid_icon case saves false), so a two-column grid is used;
        // otherwise a single vertical list.
        if (!Utility.getGridOrLinear(getActivity())) {
            layoutManager = new GridLayoutManager(getActivity(), 2);
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
        }

        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        BuyRecycleView.setLayoutManager(layoutManager);

        // The scroll listener only reads buyProductsAdapter when scrolling happens, which is after
        // onCreateView has created the adapter.
        BuyRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage) {
                // Paging only starts once more than two items are shown, so a short or still-empty
                // list does not request page 2.
                if (buyProductsAdapter.getItemCount() > 2) {
                    LogUtils.debug("refresh Called", "------------------------------------------");
                    check = false;
                    GetVehicleByVolley();
                }
            }
        });

        llv = (LinearLayout) view.findViewById(R.id.llv);

        setupTabBar(view);
        // Click handler passed to the adapter: opens the detail screen for the tapped item, with
        // the image view sp_iv as the shared element named "block" in the transition.
        bpi = new BuyProductsInterface() {

            @Override
            public void callback(Buy_Post bp, View v) {
                final ImageView mImage = ((ImageView) v.findViewById(R.id.sp_iv));
                Intent i = new Intent(getActivity(), BuySinglePostActivity.class);
                i.putExtra("Buy_Post",
                        bp);
                ActivityOptionsCompat options = ActivityOptionsCompat
                        .makeSceneTransitionAnimation(getActivity(),
                                mImage,
                                "block");
                startActivity(i, options.toBundle());

            }
        };
    }

    private void setupTabBar(View view) {
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        // The tab is added only when e-commerce is enabled and the stored user name is non-empty;
        // otherwise the bar has no tabs and neither tab callback can run.
        if (Utility.IsEcomerceEnabled(getActivity())) {
            if (Utility.getTheTCommerceUser(getActivity()).length() > 0) {
                tabs.addTab(tabs.newTab());
                tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
                tabs.getTabAt(0).setIcon(R.drawable.w_add);
                tabs.getTabAt(0).setText("Sell Product");
            }
        }


        // Because the tab is added before the listener is set, TabLayout selects this first tab
        // without calling onTabSelected, so a user's tap usually arrives through onTabReselected
        // below.
        tabs.setSelected(false);

        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    // The login type picks which host's fragment manager and toolbar to use: 1
                    // uses Home_Basic's static manager, 0 uses Home_VeryBasic's, any other value
                    // uses this fragment's own manager.
                    int type = AxesTrackApplication.getLoginType(getActivity());
                    switch (type) {
                        // login type 1 uses Home_Basic
                        case 1:
                            if (Home_Basic.mToolbar != null)
                                Home_Basic.mToolbar.setTitle("My Products");
                            // Replaces the main container with the seller screen and adds the step
                            // to the back stack, so Back returns to this list.
                            Home_Basic.Fm.beginTransaction()
                                    .replace(R.id.container_body,
                                            SellProductsFragment.newInstance("", ""), "TECommerce")
                                    .addToBackStack(SellProductsActivity.class.getName()).commit();
                            break;
                        // login type 0 uses Home_VeryBasic
                        case 0:

                            if (Home_VeryBasic.mToolbar != null)
                                Home_VeryBasic.mToolbar.setTitle("My Products");
                            Home_VeryBasic.Fm.beginTransaction()
                                    .replace(R.id.container_body,
                                            SellProductsFragment.newInstance("", ""), "TECommerce")
                                    .addToBackStack(SellProductsActivity.class.getName()).commit();
                            break;
                        default:
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container_body,
                                            SellProductsFragment.newInstance("", ""), "TECommerce")
                                    .addToBackStack(SellProductsActivity.class.getName()).commit();
                            break;

                    }
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Same navigation as onTabSelected; it is needed because the single tab stays
                // selected, so repeat taps only arrive here.
                if (tab.getPosition() == 0) {

                    int type = AxesTrackApplication.getLoginType(getActivity());
                    switch (type) {

                        // login type 1 uses Home_Basic
                        case 1:

                            if (Home_Basic.mToolbar != null)
                                Home_Basic.mToolbar.setTitle("My Products");
                            Home_Basic.Fm.beginTransaction()
                                    .replace(R.id.container_body,
                                            SellProductsFragment.newInstance("", ""), "TECommerce")
                                    .addToBackStack(SellProductsActivity.class.getName()).commit();
                            break;
                        // login type 0 uses Home_VeryBasic
                        case 0:
                            if (Home_VeryBasic.mToolbar != null)
                                Home_VeryBasic.mToolbar.setTitle("My Products");
                            Home_VeryBasic.Fm.beginTransaction()
                                    .replace(R.id.container_body,
                                            SellProductsFragment.newInstance("", ""), "TECommerce")
                                    .addToBackStack(SellProductsActivity.class.getName()).commit();
                            break;
                        default:
                            // Unlike onTabSelected, the default case here casts the host to Home
                            // to set its toolbar title.
                            if (((Home) getActivity()).mToolbar != null)
                                ((Home) getActivity()).mToolbar.setTitle("My Products");
                            getFragmentManager().beginTransaction()
                                    .replace(R.id.container_body,
                                            SellProductsFragment.newInstance("", ""), "TECommerce")
                                    .addToBackStack(SellProductsActivity.class.getName()).commit();
                            break;


                    }
                }
            }

        });

        // Slides the tab bar down by its own height to hide it while scrolling one way and back to
        // 0 to show it the other way.
        BuyRecycleView.addOnScrollListener(new HidingScrollListener() {
            @Override
            public void onHide() {
                myTabs.animate().translationY(myTabs.getHeight()).setInterpolator(new AccelerateInterpolator(2));
            }

            @Override
            public void onShow() {
                myTabs.animate().translationY(0).setInterpolator(new DecelerateInterpolator(2));
            }
        });
    }

    // ---------------------------------------------Get Data From Server-------------------------------------


    public void GetVehicleByVolley() {

        // Without a connection no request is made; the main container is replaced with TapToRetry,
        // added to the back stack.
        if (Utility.isConnectedToInternet(getContext())) {
            {
                bp = new ArrayList<>();
                try {
                    String url;

                    // Builds the GET URL with each credential URL-encoded; ++PAGENUM makes a fresh
                    // refresh (PAGENUM 0) ask for page 1 and each load-more ask for the next page.
                    url = Axestrack.Url_Path + "axestrack/tcommerce/tcomgetv1posts?" +
                            "usr=" + encodeParam(Utility.getTheTCommerceUser(getContext())) + "&" +
                            "pwd=" + encodeParam(Utility.getTheTCommercePwd(getContext())) + "&" + "tUserId="
                            + encodeParam(Utility.getTheTCommerceUserId(getContext()))
                            + "&pageNo=" + ++PAGENUM;


                    // the password is masked before logging
                    LogUtils.debug("url", "url--------" + "\n" + "--" + url.replaceAll("pwd=[^&]*", "pwd=****"));

                    // Volley delivers both callbacks on the main thread, so they may update the
                    // refresh spinner and adapter directly.
                    StringRequest vicinatyRequest = new StringRequest(Request.Method.GET, url, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {

                            check = true;
                            if (swipeContainer.isRefreshing()) {
                                swipeContainer.setRefreshing(false);
                            }
                            LogUtils.debug("json", "" + response.toString());
                            try {
                                Gson gson = new Gson();
                                Type type = new TypeToken<List<Buy_Post>>() {
                                }.getType();
                                // The response must be a JSON array of items, the first carrying
                                // totPage; an empty array makes bp.get(0) throw, which the catch
                                // below logs, leaving the adapter unchanged.
                                bp = gson.fromJson(response.toString(), type);

                                // Branch order matters: with totPage 3, page 1 calls
                                // updateItems(bp, false), page 2 updateItems(bp, true) and page 3
                                // lastItems; with totPage 1 the first test wins, so page 1 goes to
                                // lastItems, not updateItems.
                                if (PAGENUM == bp.get(0).totPage) {
                                    LogUtils.debug("PageNum nd Total", "last PAgeNum Is -- " + PAGENUM + " nd total is - " + bp.get(0).totPage);
                                    buyProductsAdapter.lastItems(bp);
                                } else if (PAGENUM == 1) {
                                    LogUtils.debug("PageNum nd Total", "PAGENUM == 1 PAgeNum Is -- " + PAGENUM + " nd total is - " + bp.get(0).totPage);
                                    buyProductsAdapter.updateItems(bp, false);
                                } else if (PAGENUM > 1 && PAGENUM < bp.get(0).totPage) {
                                    LogUtils.debug("PageNum nd Total", "PAGENUM > 1 PAgeNum Is -- " + PAGENUM + " nd total is - " + bp.get(0).totPage);
                                    buyProductsAdapter.updateItems(bp, true);
                                }


                                if (swipeContainer.isRefreshing()) {
                                    swipeContainer.setRefreshing(false);
                                }
                            } catch (Exception e) {
                                LogUtils.debug("Exception", "" + e.getMessage());

                            }

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            check = true;
                            // Undoes the pre-increment so the next load asks for the same page
                            // again; for example a failed page 3 leaves PAGENUM at 2, and the next
                            // load-more requests 3.
                            PAGENUM--;
                            if (swipeContainer.isRefreshing()) {
                                swipeContainer.setRefreshing(false);
                            }
                            // The response can arrive after the fragment has detached, so the
                            // toast is shown only while an activity is attached.
                            if (getActivity() != null) {
                                Toast.makeText(getActivity(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                            }
                        }

                    });
                    //initiallize the request policy
                    vicinatyRequest.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                            DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));

                    //queue the volley request
                    AxesTrackApplication.getInstance(getContext()).addToRequestQueue(vicinatyRequest, "Home");
                } catch (Exception e) {
                    LogUtils.debug("Exception", e.getMessage());


                }
            }
        } else {
            TapToRetry tapToRetry = new TapToRetry();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, tapToRetry);
            ft.commit();
        }
    }

    public void setTheRefreshToPullEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (swipeContainer != null) {
                // A pull creates a new empty adapter so old pages are dropped, then reloads from
                // page 1 through refreshTheListContent.
                swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        buyProductsAdapter = new BuyProductsAdapter(getActivity(), bpi);
                        BuyRecycleView.setAdapter(buyProductsAdapter);
                        refreshTheListContent();
                    }
                });
            }
            if (swipeContainer != null) {
                swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_red_light,
                        android.R.color.holo_purple
                );
            }
            // The refresh layout is looked up in onCreateView before this runs, so this toast
            // appears only if that layout has no view with this id.
            if (swipeContainer == null) {
                Toast.makeText(getActivity().getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!",
                        Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * String.valueOf turns null into the text "null" before encoding, so a missing credential is
     * sent as that word rather than failing.
     */
    private static String encodeParam(Object value) throws UnsupportedEncodingException {
        return URLEncoder.encode(String.valueOf(value), "UTF-8");
    }

    private void refreshTheListContent() {
        // A Handler created without a looper uses the calling thread's looper, so with delay 0 the
        // reload runs on the main thread after the current work finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // Reset to 0 because GetVehicleByVolley pre-increments it, making the reload
                    // request page 1.
                    PAGENUM = 0;
                    GetVehicleByVolley();
                } catch (Exception e) {
                    LogUtils.debug("Exception", "" + e.getMessage());
                }
            }
        }, 0);
    }

}
