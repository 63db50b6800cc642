/*
 * Shows the signed-in TCommerce user's interested products in a pull-to-refresh list that fetches
 * further pages as the user scrolls. GetVehicleByVolley builds a GET URL from the stored
 * credentials and the next page number, sends it on the application's Volley queue, parses the
 * JSON array into Buy_Post objects with Gson, and passes them to BuyProductsAdapter in a way
 * chosen by page number. PAGENUM is shared state: refresh resets it to 0, each request raises it
 * before sending, and a failed request lowers it again. A stored preference and the options menu
 * switch the list between grid and linear layouts. A tab bar that slides away on scroll opens the
 * sell and buy fragments.
 */
package com.talvenix.axestrack.Fragments.Tcommerse;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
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

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link WishListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class WishListFragment extends Fragment {

    /**
     * Item-tap callback passed to the adapter. It is assigned in initialise, which onCreateView
     * calls before creating the adapter, so the adapter gets a non-null callback.
     */
    private BuyProductsInterface bpi;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1, mParam2;
    private SwipeRefreshLayout swipeContainer;
    private BuyProductsAdapter buyProductsAdapter;
    private RecyclerView BuyRecycleView;
    /**
     * Number of the last page requested. The URL pre-increments it, so the first request after a
     * reset to 0 asks for page 1.
     */
    private int PAGENUM = 0;
    LinearLayoutManager layoutManager;
    private LinearLayout llv, myTabs;
    private TabLayout tabs;
    /**
     * Static, so it is shared by every instance. Each request swaps in an empty list, and each
     * successful reply replaces it with the parsed page.
     */
    public static ArrayList<Buy_Post> bp = new ArrayList<Buy_Post>();
    /**
     * Set to false when a load-more request starts and back to true when either a reply or an
     * error arrives.
     */
    private boolean check = true;

    public static WishListFragment newInstance(String param1, String param2) {
        WishListFragment fragment = new WishListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public WishListFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this call the framework would not invoke onCreateOptionsMenu or
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.grid, menu);
    }

    /**
     * Makes only one item visible (item 0 for grid, item 1 for linear) and never hides the other,
     * so what shows also depends on the visibility defaults in the grid menu resource.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        boolean b = Utility.getGridOrLinear(getActivity());
        if (b) {
            //show Grid Menu
            menu.getItem(0).setVisible(true);
            LogUtils.debug("option CHnaged ", "show grid " + menu.getItem(0).getTitle());
        } else {
            //show Linear Menu
            menu.getItem(1).setVisible(true);
            LogUtils.debug("option CHnaged ", "show Linear " + menu.getItem(1).getTitle());
        }
    }

    /**
     * Saves the choice, swaps the RecyclerView's layout manager and invalidates the menu so
     * onPrepareOptionsMenu runs again. The endless-scroll listener from initialise still holds the
     * manager it was given then. The linear case returns false and the grid case returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.linear_icon:
                LogUtils.debug("btn ", "Click linear_icon");
                Utility.setGridOrLinear(false, getActivity());
                layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                BuyRecycleView.setLayoutManager(layoutManager);

                // Both calls ask the host activity to rebuild its options menu, which makes
                // onPrepareOptionsMenu read the new preference.
                getActivity().invalidateOptionsMenu();
                getActivity().supportInvalidateOptionsMenu();

                return false;
            case R.id.grid_icon:
                LogUtils.debug("btn ", "Click grid_icon");
                Utility.setGridOrLinear(true, getActivity());
                // Two columns; the list still scrolls vertically.
                layoutManager = new GridLayoutManager(getActivity(), 2);
                layoutManager.setOrientation(GridLayoutManager.VERTICAL);
                BuyRecycleView.setLayoutManager(layoutManager);
                getActivity().invalidateOptionsMenu();
                getActivity().supportInvalidateOptionsMenu();
                LogUtils.debug("btn ", "Click Linear");

                return true;
        }

        return false;
    }

    /**
     * The order matters: initialise sets BuyRecycleView and bpi, then the spinner is started, then
     * the adapter is built with bpi, and only then is page 1 requested.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_product, container, false);
        initialise(view);
        swipeContainer = (SwipeRefreshLayout) view.findViewById(R.id.AxestrackSwipeContainer);
        // Posting moves the call onto the view's message queue, so it runs after the current
        // layout pass rather than inside onCreateView.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {
                swipeContainer.setRefreshing(true);
            }
        });
        setTheRefreshToPullEnabled();
        buyProductsAdapter = new BuyProductsAdapter(getActivity(), bpi);
        BuyRecycleView.setAdapter(buyProductsAdapter);
        refreshTheListContent();

        return view;
    }

    private void initialise(View view) {
        BuyRecycleView = (RecyclerView) view.findViewById(R.id.BuyRecycleView);
        boolean b = Utility.getGridOrLinear(getActivity());
        if (b) {
            //show Grid layout
            layoutManager = new GridLayoutManager(getActivity(), 2);
        } else {
            //show Linear layout
            layoutManager = new LinearLayoutManager(getActivity());
        }
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        BuyRecycleView.setLayoutManager(layoutManager);
        // Requests the next page only when the adapter reports more than two items. The listener's
        // current_page value is ignored; the page number comes from PAGENUM.
        BuyRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                if (buyProductsAdapter.getItemCount() > 2) {
                    LogUtils.debug("refresh Called", "------------------------------------------");
                    check = false;
                    GetVehicleByVolley();
                }
            }
        });
        llv = (LinearLayout) view.findViewById(R.id.llv);
        setupTabBar(view);

        //listener initialize
        bpi = new BuyProductsInterface() {
            @Override
            public void callback(Buy_Post bpp, View view) {
                ImageView sharedImageView = (ImageView) view.findViewById(R.id.sp_iv);
                Intent intent = new Intent(getActivity(), BuySinglePostActivity.class);
                intent.putExtra("Buy_Post", bpp);
                ActivityOptionsCompat oc2 = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), (View) sharedImageView,
                        "block");
                startActivity(intent, oc2.toBundle());
            }
        };
    }

    /**
     * Tabs are added only when e-commerce is enabled and a non-empty user name is stored;
     * otherwise the bar has no tabs. TabLayout selects the first tab added, and this happens
     * before the listener is attached. That means the sell tab starts out selected, so tapping it
     * arrives through onTabReselected, which therefore navigates the same way.
     */
    private void setupTabBar(View view) {
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);
        tabs = (TabLayout) view.findViewById(R.id.tabs);

        if (Utility.IsEcomerceEnabled(getActivity())) {
            if (Utility.getTheTCommerceUser(getActivity()).length() > 0) {
                tabs.addTab(tabs.newTab());
                tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
                tabs.getTabAt(0).setIcon(R.drawable.w_add);
                tabs.getTabAt(0).setText("Sell Product");
                tabs.addTab(tabs.newTab());
                tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
                tabs.getTabAt(1).setIcon(R.drawable.w_buy);
                tabs.getTabAt(1).setText("Buy Product");
            }
        }
        // This is View.setSelected, so it clears the view's selected state without changing which
        // tab is selected.
        tabs.setSelected(false);

        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                int p = tab.getPosition();

                switch (p) {
                    case 0:
                        getFragmentManager().beginTransaction().replace(R.id.container_body, SellProductsFragment.newInstance("", ""), "TECommerce")
                                .addToBackStack(SellProductsFragment.class.getName()).commit();
                        break;
                    case 1:
                        getFragmentManager().beginTransaction().replace(R.id.container_body, BuyProductFragment.newInstance("", ""), "TECommerce")
                                .addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                    default:
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

                int p = tab.getPosition();

                switch (p) {
                    case 0:
                        getFragmentManager().beginTransaction().replace(R.id.container_body, SellProductsFragment.newInstance("", ""), "TECommerce")
                                .addToBackStack(SellProductsActivity.class.getName()).commit();
                        break;
                    case 1:
                        getFragmentManager().beginTransaction().replace(R.id.container_body, BuyProductFragment.newInstance("", ""), "TECommerce")
                                .addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                    default:
                        break;
                }
            }
        });

        // A second scroll listener on the same list slides the tab bar down by its own height when
        // hiding and back to zero offset when showing.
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

    /**
     * When offline, nothing is requested and a TapToRetry fragment replaces container_body with a
     * back-stack entry.
     */
    public void GetVehicleByVolley() {
        if (Utility.isConnectedToInternet(getContext())) {
            bp = new ArrayList<>();
            try {
                String URL;


                // URL-encoding the credentials in UTF-8 keeps characters such as spaces or '&'
                // from breaking the query string. The encode call declares a checked exception,
                // which the surrounding try catches.
                URL = Axestrack.Url_Path + "axestrack/tcommerce/showmyinterested?usr=" + URLEncoder.encode(Utility.getTheTCommerceUser(getContext()), "UTF-8")
                        + "&pwd=" + URLEncoder.encode(Utility.getTheTCommercePwd(getContext()), "UTF-8") + "&tUserId=" + Utility.getTheTCommerceUserId(getContext())
                        + "&pageNo=" + (++PAGENUM);


                // the password is masked before logging
                LogUtils.debug("url", "url--------\n--" + URL.replaceAll("&pwd=[^&]*", "&pwd=****"));
                StringRequest postrequest = new StringRequest(Request.Method.GET, URL,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                check = true;
                                if (swipeContainer.isRefreshing()) {
                                    swipeContainer.setRefreshing(false);
                                }
                                LogUtils.debug("json", "" + response.toString());
                                try {

                                    Gson gson = new Gson();
                                    Type collectionType = new TypeToken<List<Buy_Post>>() {
                                    }.getType();
                                    bp = gson.fromJson(response.toString(), collectionType);
                                    // Example with totPage 3: page 1 calls updateItems(false),
                                    // page 2 calls updateItems(true), and page 3 calls lastItems.
                                    // When totPage is 1, the first test matches on page 1 and
                                    // lastItems is used. A page above totPage matches no branch
                                    // and adds nothing. An empty array makes get(0) throw, and the
                                    // catch below logs it; the spinner has already been stopped
                                    // above.
                                    if (PAGENUM == bp.get(0).totPage) {
                                        buyProductsAdapter.lastItems(bp);
                                    } else if (PAGENUM == 1) {
                                        buyProductsAdapter.updateItems(bp, false);
                                    } else if ((PAGENUM > 1) && (PAGENUM < bp.get(0).totPage)) {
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
                        // Lowering PAGENUM undoes the pre-increment made when the URL was built,
                        // so the next load-more asks for the same page again.
                        check = true;
                        PAGENUM--;
                        if (swipeContainer.isRefreshing()) {
                            swipeContainer.setRefreshing(false);
                        }
                        // The reply can arrive after the fragment is detached, when getContext
                        // returns null.
                        if (getContext() != null) {
                            Toast.makeText(getContext(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                );
                // Each attempt waits up to 90 seconds, using Volley's default retry count and
                // backoff multiplier.
                postrequest.setRetryPolicy(new DefaultRetryPolicy(
                        90000,
                        DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                        DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                AxesTrackApplication.getInstance(getContext()).addToRequestQueue(postrequest, "Home");
            } catch (Exception e) {
                LogUtils.debug("Exception", e.getMessage());
            }
        } else {
            TapToRetry taptoRetry = new TapToRetry();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, taptoRetry);
            ft.commit();
        }
    }


    public void setTheRefreshToPullEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // Setup refresh listener which triggers new data loading
            if (swipeContainer != null) {
                swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // A fresh adapter drops the items already shown before reloading from page
                        // 1.
                        buyProductsAdapter = new BuyProductsAdapter(getActivity(), bpi);
                        BuyRecycleView.setAdapter(buyProductsAdapter);
                        refreshTheListContent();
                    }
                });
            }
            // Configure the refreshing colors
            if (swipeContainer != null) {
                swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_red_light,
                        android.R.color.holo_purple);
            }
            // swipeContainer is assigned in onCreateView before this runs, so this branch is
            // reached only when the inflated layout lacks AxestrackSwipeContainer.
            if (swipeContainer == null) {
                Toast.makeText(getActivity().getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    /**
     * With a delay of zero the load still runs on a later turn of the calling thread's looper,
     * after onCreateView has returned. PAGENUM is set to 0 here and GetVehicleByVolley raises it
     * to 1, so every refresh starts at page 1.
     */
    private void refreshTheListContent() {
        int DELAY_MILLIS = 0;
        new android.os.Handler().postDelayed(
                new Runnable() {
                    public void run() {
                        try {
                            PAGENUM = 0;
                            GetVehicleByVolley();
                        } catch (Exception e) {
                            LogUtils.debug("Exception", "" + e.getMessage());
                        }
                    }
                },
                DELAY_MILLIS);
    }

}
