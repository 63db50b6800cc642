/*
 * Lists the current commerce user's own product posts in a paged RecyclerView and links to adding
 * and buying products. onCreateView binds the views, picks a grid or linear layout from a stored
 * preference, installs a swipe-to-refresh handler and a fresh BuyProductsAdapter. It then posts a
 * refresh that resets PAGENUM to 0 and calls GetVehicleByVolley. Each request pre-increments
 * PAGENUM, and the endless-scroll listener calls the same method for the next page; a failed
 * request steps PAGENUM back so the same page is asked for again. The options menu switches the
 * layout manager and saves the choice, and the tab bar opens the add-product activity or the buy
 * fragment.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

public class SellProductsFragment extends Fragment {
    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam1;
    private String mParam2;
    private FloatingActionButton optionFab;
    private TextView placeh;
    private SwipeRefreshLayout swipeContainer;
    LinearLayoutManager layoutManager;
    private RecyclerView BuyRecycleView;
    private LinearLayout myTabs;
    private TabLayout tabs;
    /**
     * Last page number asked of the server. 0 means nothing has been requested yet, so the next
     * request asks for page 1.
     */
    private int PAGENUM = 0;
    private boolean check = true;
    private BuyProductsInterface bpi;
    /**
     * Static, so it is shared by every instance of this fragment. Each request replaces it with an
     * empty list and then with the parsed page.
     */
    public static ArrayList<Buy_Post> bp = new ArrayList<Buy_Post>();

    public static SellProductsFragment newInstance(String param1, String param2) {
        SellProductsFragment fragment = new SellProductsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public SellProductsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
        // Without this, the fragment's onCreateOptionsMenu and onPrepareOptionsMenu are not
        // called, and the grid/linear toggle would not appear.
        setHasOptionsMenu(true);
    }

    public BuyProductsAdapter buyProductsAdapter;

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.grid, menu);
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        super.onPrepareOptionsMenu(menu);
        // The stored preference decides which index is made visible: item 0 when the grid flag is
        // true, item 1 otherwise. invalidateOptionsMenu in the click handler makes this run again
        // after each switch.
        if (Utility.getGridOrLinear(getActivity())) {
            menu.getItem(0).setVisible(true);
        } else {
            menu.getItem(1).setVisible(true);
            LogUtils.debug("option CHnaged ", "show Linear " + menu.getItem(1).getTitle());
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.grid_icon:
                LogUtils.debug("btn ", "Click grid_icon");
                Utility.setGridOrLinear(true, getActivity());
                // Builds a two-column grid; the choice is saved first, so initialise and
                // onPrepareOptionsMenu later read the same value. Only the layout manager changes,
                // so the loaded items stay in the adapter and are laid out again.
                layoutManager = new GridLayoutManager(getActivity(), 2);
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                BuyRecycleView.setLayoutManager(layoutManager);
                getActivity().invalidateOptionsMenu();
                getActivity().supportInvalidateOptionsMenu();
                LogUtils.debug("btn ", "Click Linear");
                return true;
            case R.id.linear_icon:
                LogUtils.debug("btn ", "Click linear_icon");
                Utility.setGridOrLinear(false, getActivity());
                layoutManager = new LinearLayoutManager(getActivity());
                layoutManager.setOrientation(RecyclerView.VERTICAL);
                BuyRecycleView.setLayoutManager(layoutManager);
                getActivity().invalidateOptionsMenu();
                getActivity().supportInvalidateOptionsMenu();
                return false;
            default:
                break;
        }

        return false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_sell_products, container, false);
        // Order matters here. initialise creates the recycler view and the bpi callback that the
        // adapter constructor receives below, and setupTabBar adds a scroll listener to that same
        // recycler view.
        initialise(view);
        setupTabBar(view);
        swipeContainer = view.findViewById(R.id.AxestrackSwipeContainer);
        // Posted so the spinner switches on once the layout has been attached rather than inside
        // onCreateView. GetVehicleByVolley turns it off when the response or error arrives.
        swipeContainer.post(new Runnable() {
            @Override
            public void run() {

                // Fetching data from server
                swipeContainer.setRefreshing(true);

            }
        });
        setTheRefreshToPullEnabled();
        setTheRefreshToPullEnabled();
        // The adapter starts empty and is filled by GetVehicleByVolley through updateItems or
        // lastItems.
        buyProductsAdapter = new BuyProductsAdapter(getActivity(),bpi);
        BuyRecycleView.setAdapter(buyProductsAdapter);
        refreshTheListContent();
        return view;
    }

    private void initialise(View view) {
        BuyRecycleView = view.findViewById(R.id.BuyRecycleView);
        placeh = view.findViewById(R.id.placeh);

        //DEFINE LAYOUT MANAGER FOR LIST
        if (Utility.getGridOrLinear(getActivity())) {
            // Built from the stored preference so the list reopens in the layout last chosen in
            // the menu. This same manager is handed to the endless-scroll listener below.
            layoutManager = new GridLayoutManager(getActivity(), 2);
        } else {
            layoutManager = new LinearLayoutManager(getActivity());
        }
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        BuyRecycleView.setLayoutManager(layoutManager);

        // Tapping a post opens BuySinglePostActivity with the post as an extra and CheckToEdit set
        // to true.
        bpi = new BuyProductsInterface() {
            @Override
            public void callback(Buy_Post Buy_Postdata, View view) {

                Intent prodData = new Intent(getActivity(), BuySinglePostActivity.class);
                prodData.putExtra("Buy_Post", Buy_Postdata);
                prodData.putExtra("CheckToEdit", true);
                startActivity(prodData);
            }
        };

        //ATTACH SCROLLING LISTENER ON LIST
        BuyRecycleView.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // The next page is fetched only once the adapter holds more than 2 items, so
                // scrolling a list of 2 or fewer items requests nothing more.
                if (buyProductsAdapter.getItemCount() > 2) {
                    check = false;
                    GetVehicleByVolley();
                }
            }
        });
    }

    private void setupTabBar(View view) {
        myTabs = view.findViewById(R.id.myTabs);
        tabs = view.findViewById(R.id.tabs);
        // Both tabs are added only when e-commerce is enabled and a commerce user name is stored;
        // otherwise no tabs are added here.
        if (Utility.IsEcomerceEnabled(getActivity()) && Utility.getTheTCommerceUser(getActivity()).length() > 0) {
            tabs.addTab(tabs.newTab());
            tabs.addTab(tabs.newTab());
            tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));


            tabs.getTabAt(0).setIcon(R.drawable.w_add);
            tabs.getTabAt(1).setIcon(R.drawable.w_buy);

            tabs.getTabAt(0).setText("Add Product");
            tabs.getTabAt(1).setText("Buy");
        }
        tabs.setSelected(false);
        // Position 0 starts SellProductsActivity. Position 1 replaces container_body with a
        // BuyProductFragment tagged "TECommerce" and pushes it on the back stack under that class
        // name.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        Intent selladd_intent = new Intent(getActivity(), SellProductsActivity.class);
                        startActivity(selladd_intent);
                        break;
                    case 1:
                        getFragmentManager().beginTransaction().replace(R.id.container_body,
                                BuyProductFragment.newInstance("", ""), "TECommerce").addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Repeats the selection action so that tapping the tab already selected still
                // navigates, because TabLayout does not call onTabSelected again for that tab.
                switch (tab.getPosition()) {
                    case 0:
                        Intent selladd_intent = new Intent(getActivity(), SellProductsActivity.class);
                        startActivity(selladd_intent);
                        break;
                    case 1:

                        getFragmentManager().beginTransaction().replace(R.id.container_body,
                                BuyProductFragment.newInstance("", ""), "TECommerce").addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                }
            }
        });
        // When HidingScrollListener reports hide, the tab bar slides down by its own height on an
        // accelerate curve of factor 2. On show, it slides back to 0 on a decelerate curve of
        // factor 2.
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

    public void GetVehicleByVolley() {
        if (Utility.isConnectedToInternet(getContext()) == true) {
            // The shared list is emptied before each request and is refilled only when a response
            // is parsed.
            bp = new ArrayList<Buy_Post>();
            try {

                // PAGENUM is incremented inside the URL, so the counter moves before the request
                // is sent; after a refresh sets it to 0, this asks for pageNo=1. The user name and
                // password are URL-encoded as UTF-8, and the user id is appended as it is stored.
                String url = Axestrack.Url_Path + "axestrack/tcommerce/v1tcomgetmyposts?usr=" + URLEncoder.encode(Utility.getTheTCommerceUser(getContext()), "UTF-8") + "&pwd=" + URLEncoder.encode(Utility.getTheTCommercePwd(getContext()), "UTF-8") +
                        "&pageNo=" + ++PAGENUM + "&tUserId=" + Utility.getTheTCommerceUserId(getContext());
                StringRequest buyStatus = new StringRequest(Request.Method.GET, url,
                        new com.android.volley.Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                check = true;
                                if (swipeContainer.isRefreshing()) {
                                    swipeContainer.setRefreshing(false);

                                }
                                LogUtils.debug("json", "" + response.toString());
                                try {

                                    Gson gson = new Gson();
                                    Type REVIEW_TYPE = new TypeToken<List<Buy_Post>>() {
                                    }.getType();
                                    // Gson turns the JSON array into a list of Buy_Post through
                                    // the TypeToken, since a generic List type cannot be passed as
                                    // a plain class.
                                    bp = gson.fromJson(response.toString(), REVIEW_TYPE);


                                    // totPage is read from the first post. With totPage 3, page 1
                                    // goes to updateItems(bp, false), page 2 to updateItems(bp,
                                    // true) and page 3 to lastItems. With totPage 1, page 1
                                    // matches the first test and goes to lastItems. An empty array
                                    // throws on get(0) and is only logged.
                                    if (PAGENUM == bp.get(0).totPage) {
                                        buyProductsAdapter.lastItems(bp);
                                    } else if (PAGENUM == 1) {
                                        buyProductsAdapter.updateItems(bp, false);
                                    } else if (PAGENUM > 1 && PAGENUM < bp.get(0).totPage) {
                                        buyProductsAdapter.updateItems(bp, true);
                                    }

                                    if (swipeContainer.isRefreshing()) {
                                        swipeContainer.setRefreshing(false);
                                    }
                                } catch (Exception e) {
                                    LogUtils.debug("Exception", "" + e.getMessage());
                                }
                            }
                        },
                        new com.android.volley.Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                // Undoes the pre-increment so the next scroll or refresh asks for
                                // the same page again; for example, a failed page 3 leaves PAGENUM
                                // at 2.
                                PAGENUM--;
                                if (swipeContainer.isRefreshing()) {
                                    swipeContainer.setRefreshing(false);
                                }
                                if (getActivity() != null) {
                                    Toast.makeText(getActivity(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
                // Waits up to 90000 ms (90 s) per attempt, with Volley's default retry count and
                // backoff multiplier.
                buyStatus.setRetryPolicy(new DefaultRetryPolicy(90000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
                // Adding request to volley request queue
                AxesTrackApplication.getInstance(getContext()).addToRequestQueue(buyStatus, "Home");
            } catch (Exception e) {
            }
        } else {
            // Offline, the screen is swapped for TapToRetry on the back stack. PAGENUM is left as
            // it was because no URL was built.
            TapToRetry trp = new TapToRetry();
            FragmentTransaction fragmentManager = getActivity().getSupportFragmentManager().beginTransaction();
            fragmentManager.addToBackStack(null);
            fragmentManager.replace(R.id.container_body, trp);
            fragmentManager.commit();
        }
    }

    public void setTheRefreshToPullEnabled() {
        // The refresh listener and colours are set only on API 14 and later, and only when the
        // swipe container was found.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (swipeContainer != null) {
                // A pull builds a new empty adapter before reloading, so the old items are dropped
                // and page 1 fills the list from scratch.
                swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        swipeContainer.setRefreshing(true);
                        buyProductsAdapter = new BuyProductsAdapter(getActivity(),bpi);
                        BuyRecycleView.setAdapter(buyProductsAdapter);
                        refreshTheListContent();
                    }
                });
            }
            if (swipeContainer != null) {
                swipeContainer.setColorSchemeResources(
                        android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_red_light,
                        android.R.color.holo_purple);
            }

            // The toast appears only when the layout has no swipe container.
            if(swipeContainer == null){
                Toast.makeText(getActivity().getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    private void refreshTheListContent() {
        //When Refresh the view
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs on a later pass of the main thread's message queue. Resetting to 0 first
                // makes GetVehicleByVolley request page 1.
                PAGENUM = 0;
                GetVehicleByVolley();
            }
        }, 0);
    }

}
