/*
 * Shows the user's geo-fence sites in a two-column grid, with search, pull-to-refresh and a bottom
 * tab bar. On creation the grid is filled from the site list cached in AxesTrackApplication. When
 * that cache is empty, GetSitesThroughVolley fetches the sites changed since the stored
 * last-modified time, writes them to the local database, reloads the full list from it and
 * refreshes the cache. The Refresh tab, a repeated tap on it and the pull gesture all lead back
 * into GetSitesThroughVolley. Tapping a site, or confirming the map tab, opens SiteDetailsOsm,
 * while the Sell and Buy tabs swap in commerce fragments; siteList is shared by the adapter, the
 * search and the menu hint.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Activities.SellProductsActivity;
import com.talvenix.axestrack.Activities.SiteDetailsOsm;
import com.talvenix.axestrack.Adapter.SiteDetailsAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.SiteDetailsListInterface;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Fragments.Tcommerse.BuyProductFragment;
import com.talvenix.axestrack.Fragments.Tcommerse.SellProductsFragment;
import com.talvenix.axestrack.Listeners.HidingScrollListener;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fragment whose views are looked up once in onCreateView; every method that touches them,
 * including the response handlers and searchsite, assumes that has already run.
 */
public class NinjaGetGeoFences extends Fragment {
    /**
     * Current full site list: the cache on creation, an empty list while a fetch starts, and the
     * database contents when a handler finishes, so a search in between sees no sites.
     */
    private ArrayList<SiteInfo> siteList;
    /**
     * Argument keys under which newInstance stores its two strings in the fragment's Bundle.
     */
    private static String ARG_PARAM1= "param1";
    private static String ARG_PARAM2 = "param2";
    /**
     * Matches collected by searchsite; rebuilt from scratch on each query and handed to a new
     * adapter.
     */
    private ArrayList<SiteInfo> searchlist;
    /**
     * Set from the inflated view in onCreateView; used for the toast in setTheRefreshToPullEnabled
     * and for the stored ids and times in GetSitesThroughVolley.
     */
    public Context context;
    private SearchView searchview;
   private LinearLayout no_sites;
    /**
     * Empty public constructor the framework uses to recreate the fragment; newInstance is the way
     * to create one with arguments.
     */
    public NinjaGetGeoFences() {
    }
    /**
     * Replaced with a new instance whenever the shown list changes; the span lookup reads it, so
     * it must always match the items in the grid.
     */
    private SiteDetailsAdapter adapter;
    private OnFragmentInteractionListener mListener;
    /**
     * Item-tap callback passed to every adapter this fragment builds; created in onCreateView
     * before any adapter exists.
     */
    SiteDetailsListInterface mSiteDetailsListner;
    private RelativeLayout sites;
    private TextView titletext;
    private ImageView back;
    FloatingActionButton optionFab;
    View siteView;
    String siteURL = "http://fleet.example/getcompanysite/";
    /**
     * Tab bar container assigned in setupTabBar; hidden together with the list when there are no
     * sites and slid off-screen while scrolling.
     */
    private LinearLayout myTabs;
    private TabLayout tabs;
    /**
     * Its spinner doubles as a busy flag: onOptionsItemSelected checks isRefreshing to tell a
     * fetch in progress from an empty result.
     */
    private SwipeRefreshLayout swipeContainerSites;
    RecyclerView recyclerView;

    /**
     * Creates the fragment with both strings stored in its arguments under ARG_PARAM1 and
     * ARG_PARAM2.
     */
    public static NinjaGetGeoFences newInstance(String param1,String param2){

        NinjaGetGeoFences fragment1 = new NinjaGetGeoFences();
        LogUtils.debug("Get geo","here");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1,param1);
        args.putString(ARG_PARAM2,param2);
        fragment1.setArguments(args);
        return fragment1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view and wires the tab bar, refresh gesture and item taps, then fills the grid
     * from the application cache or, if the cache is empty, starts a network fetch. The view is
     * returned before any fetch completes; the response handlers update it later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        siteList = new ArrayList<>();
        siteView = inflater.inflate(R.layout.fragment_get_geo, container, false);
        titletext = (TextView) siteView.findViewById(R.id.heading);
        titletext.setText("My Geo Fences");
        back = (ImageView) siteView.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().onBackPressed();
            }
        });

        context = siteView.getContext();
        no_sites = (LinearLayout) siteView.findViewById(R.id.no_sites);
        sites = (RelativeLayout) siteView.findViewById(R.id.sites);
        recyclerView = (RecyclerView) siteView.findViewById(R.id.siteList);
        // Two spans per row; getSpanSize lets the adapter choose per position, e.g. 2 for a
        // full-width item and 1 for a half-width one. Until an adapter exists, every item gets 2.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if( adapter != null)
                    return adapter.getcolumNum(position);
                else
                    return 2;
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        // Must follow the recyclerView lookup, because setupTabBar attaches its scroll listener to
        // it. It also assigns myTabs, which the branches below show or hide.
        setupTabBar(siteView);
        setHasOptionsMenu(true);

        // Opens the detail screen for one site: ShowAll false plus the tapped SiteInfo as the
        // object extra.
        mSiteDetailsListner = new SiteDetailsListInterface() {
            @Override
            public void  callback(SiteInfo object, View viewGroup) {
                LogUtils.debug("site details > ","here"+siteView.getContext());
                Intent siteDetailsIntent = new Intent(siteView.getContext(), SiteDetailsOsm.class);
                siteDetailsIntent.putExtra("ShowAll", false);
                siteDetailsIntent.putExtra("OBJECT_SITE_INFO", object);
                startActivity(siteDetailsIntent);

            }
        };
        swipeContainerSites = (SwipeRefreshLayout) siteView.findViewById(R.id.AxestrackSiteContainerr);
        // Called only after swipeContainerSites is assigned; otherwise the method would find it
        // null and attach no listener.
        setTheRefreshToPullEnabled();
        // A non-empty cache skips the network entirely, so the cached list is shown without a
        // fresh fetch.
        if(AxesTrackApplication.GetSiteList().size() >0){
            LogUtils.debug("NinjaGetGeo","is here");
            try{
                siteList = AxesTrackApplication.GetSiteList();
                if(siteList != null && siteList.size() != 0){
                    no_sites.setVisibility(View.GONE);
                    sites.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                    myTabs.setVisibility(View.VISIBLE);

                    LogUtils.debug("TAG","Sites List"+siteList.size());
                    adapter = new SiteDetailsAdapter(siteView.getContext(), siteList,mSiteDetailsListner,"Ninja");
                    recyclerView.setAdapter(adapter);
                }else {
                    no_sites.setVisibility(View.VISIBLE);
                    sites.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                    myTabs.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // Any failure while binding the cached list leaves the grid as it was and asks the
                // user to refresh.
                Toast.makeText(context.getApplicationContext(), "Please refresh the list", Toast.LENGTH_SHORT).show();
            }

        }
        else{
            // Posted rather than called directly, so the spinner is turned on once the layout is
            // attached; whichever response handler runs turns it off.
            swipeContainerSites.post(new Runnable() {
                @Override
                public void run() {
                    swipeContainerSites.setRefreshing(true);
                }
            });
            GetSitesThroughVolley();
        }

        return siteView;
    }
    /**
     * Adds the Refresh and map tabs, plus Sell and Buy only when commerce is enabled and a
     * commerce user is stored, so positions 2 and 3 exist only in that case. Tab positions map
     * directly to the actions in the listener below.
     */
    private void setupTabBar(View view){
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab());
        tabs.getTabAt(0).setIcon(R.drawable.w_refresh);
        tabs.getTabAt(0).setText("Refresh");
        tabs.addTab(tabs.newTab());
        tabs.getTabAt(1).setIcon(R.drawable.w_webview);
        tabs.getTabAt(1).setText("MAp View");

        if (Utility.IsEcomerceEnabled(getActivity()) && Utility.getTheTCommerceUser(getActivity()).length() > 0) {
            tabs.addTab(tabs.newTab());
            tabs.addTab(tabs.newTab());
            tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
            tabs.getTabAt(2).setIcon(R.drawable.w_add);
            tabs.getTabAt(3).setIcon(R.drawable.w_buy);
            tabs.getTabAt(2).setText("Sell");
            tabs.getTabAt(3).setText("Buy");

        }

        tabs.setSelected(false);
        // onTabSelected does not fire for the tab that is already selected, so onTabReselected
        // repeats the same four actions and every tap acts.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        // Spinner on first, then fetch; the success, JSON-error or network-error
                        // handler turns it off again.
                        swipeContainerSites.setRefreshing(true);
                        GetSitesThroughVolley();
                        break;
                    case 1:
                        // Asks for confirmation, then opens SiteDetailsOsm with ShowAll true and
                        // no site object, which shows all sites at once.
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Do You want to View your all Sites?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent siteDetailsIntent = new Intent(siteView.getContext(), SiteDetailsOsm.class);
                                        siteDetailsIntent.putExtra("ShowAll", true);
                                        startActivity(siteDetailsIntent);


                                    }
                                })
                                .setNegativeButton("Cancel", null)
                                .show();
                        break;
                    case 2:
                        // Replaces the fragment in container_body and records the change on the
                        // back stack, so Back returns to this list, which runs onCreateView again
                        // and reads the cache.
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body,SellProductsFragment.newInstance("","")
                                ,"TECommerce")

                                .addToBackStack(SellProductsFragment.class.getName())
                                .commit();
                        break;
                    case 3:
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body,BuyProductFragment.newInstance("","")
                                        ,"TECommerce")

                                .addToBackStack(BuyProductFragment.class.getName())
                                .commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        swipeContainerSites.setRefreshing(true);
                        GetSitesThroughVolley();
                        break;
                    case 1:
                        new AlertDialog.Builder(getActivity())
                                .setMessage("Do You want to View your all Sites?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent siteDetailsIntent = new Intent(siteView.getContext(), SiteDetailsOsm.class);
                                        siteDetailsIntent.putExtra("ShowAll", true);
                                        startActivity(siteDetailsIntent);


                                    }
                                })
                                .setNegativeButton("Cancel", null)
                                .show();

                        break;
                    case 2:
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body,SellProductsFragment.newInstance("",""),
                                        "TECommerce")

                                .addToBackStack(SellProductsActivity.class.getName())
                                .commit();
                        break;
                    case 3:
                        LogUtils.debug("hello","Click New Fragment");
                        getFragmentManager()
                                .beginTransaction()
                                .replace(R.id.container_body,BuyProductFragment.newInstance("",""),
                                        "TECommerce")

                                .addToBackStack(BuyProductFragment.class.getName())
                                .commit();
                        break;
                }

            }
        });

        // Slides the tab bar down by its own height on hide and back to 0 on show;
        // HidingScrollListener decides from the scroll which one to call.
        recyclerView.addOnScrollListener(new HidingScrollListener() {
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
     * Attaches the pull listener and the spinner colours. On SDK levels below ICE_CREAM_SANDWICH
     * nothing is set, and the toast appears only when the layout has no refresh container.
     */
    public void setTheRefreshToPullEnabled() {

        // Code to support SwipeToRefresh
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (swipeContainerSites != null) {
                swipeContainerSites.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshTheListContent();
                    }
                });
            }
            if (swipeContainerSites != null) {
                swipeContainerSites.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light, android.R.color.holo_red_light,
                        android.R.color.holo_purple);
            }

            if (swipeContainerSites == null)
                Toast.makeText(context.getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Posts the fetch to the current thread's queue with zero delay, so it runs after the refresh
     * callback has returned instead of inside it.
     */
    private void refreshTheListContent() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GetSitesThroughVolley();
            }
        }, 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LogUtils.debug("Ninja get","inflating menu");
        inflater.inflate(R.menu.vehiclelist_menu, menu);


        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Only the search item is handled, and the method returns true for every item, so no other
     * handler receives the click.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.searchView){

            searchview = (SearchView) item.getActionView();
            // An empty list means either a fetch is still running (spinner on) or the last result
            // was empty; the toast tells the user which.
            if(siteList.size()==0){
                if(swipeContainerSites.isRefreshing())
                    Toast.makeText(siteView.getContext(),"Please wait for processing completed",Toast.LENGTH_LONG).show();
                else
                    Toast.makeText(siteView.getContext(),"There is no item in list please pull to refresh the list",Toast.LENGTH_LONG).show();
            }

            if (siteList.size() != 0) {
                // The hint shows the count, e.g. 12 sites gives "12 Geo Fences".
                searchview.setQueryHint(siteList.size()+ " Geo Fences");
            }
            // Both submit and every keystroke filter the grid, so the results update as the user
            // types.
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    searchsite(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    searchsite(newText);
                    return true;
                }
            });
        }
        return true;
    }
    /**
     * Fetches the sites changed since the stored last-modified time for the current company and
     * user, merges them into the local database, then shows the full database list. Without a
     * connection it swaps in TapToRetry instead of sending a request.
     */
    public void GetSitesThroughVolley(){
        if (Utility.isConnectedToInternet(siteView.getContext())) {
            // Cleared before the request, so until a handler reassigns it, the menu and the search
            // treat the list as empty.
            siteList = new ArrayList<>();
            try {
                    String lastTime = Utility.getLastModifiedTimeSites(context);
                    // Times written by this method have the form yyyy-MM-dd HH:mm:ss, whose space
                    // and colons must be URL-encoded to fit in the fdt parameter; tdt is sent
                    // empty.
                    String encodedLasttime = URLEncoder.encode(lastTime, "utf-8");
                    String site_url = "http://fleet.example/ninja/getninjasites/?cid="+AxesTrackApplication.getWebCompanyId(context)+
                            "&uid="+AxesTrackApplication.getWebUserId(context)+
                            "&fdt=" + encodedLasttime + "&tdt=";
                    LogUtils.debug("site url---", site_url);
                    StringRequest stringRequest = new StringRequest(Request.Method.GET, site_url,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    // Every array element must hold all the keys read below. A
                                    // missing key throws JSONException and jumps to the catch,
                                    // skipping the remaining elements, the time update and the
                                    // view update, while sites already inserted stay stored.
                                    try {
                                        DatabaseHandler dbHandler = DatabaseHandler.getInstance(siteView.getContext().getApplicationContext());
                                        DatabaseContentHelper DbHelper = new DatabaseContentHelper(siteView.getContext());
                                        JSONArray SitesList = new JSONArray(response.toString());
                                        LogUtils.debug("site response---", response.toString());
                                        long largest = Long.MIN_VALUE;
                                        for (int i = 0; i < SitesList.length(); i++) {
                                            SiteInfo newSite;
                                            JSONObject curSiteObj = SitesList.getJSONObject(i);
                                            String curSiteId = curSiteObj.getString("SiteId");
                                            String curSiteName = curSiteObj.getString("SiteName");
                                            String curSiteType = curSiteObj.getString("SiteType");
                                            double curSiteLat = curSiteObj.getDouble("Lati");
                                            double curSiteLongt = curSiteObj.getDouble("Longi");
                                            double curSiteDistLat = curSiteObj.getDouble("DistLat");
                                            double curSiteDistLong = curSiteObj.getDouble("DistLong");
                                            String curSiteModify = curSiteObj.getString("ModifyDT");

                                            newSite = new SiteInfo(curSiteId, curSiteLat, curSiteLongt, curSiteDistLat, curSiteDistLong, curSiteModify, curSiteName);
                                            // Written to the database as soon as it is parsed, so
                                            // a later failure in the loop leaves the earlier sites
                                            // saved.
                                            DbHelper.InsertSiteData(newSite);

                                            // If ModifyDT does not match the pattern, date keeps
                                            // the current time, and that time can become the new
                                            // largest value.
                                            Date date = new Date();
                                            try {
                                                date = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.ENGLISH).parse(curSiteModify);
                                            } catch (ParseException e) {
                                                e.printStackTrace();
                                            }
                                            // Tracks the newest modification time: sites parsing
                                            // to 1000 ms and 2000 ms leave largest at 2000.
                                            long collection = date.getTime();
                                            if (collection > largest)
                                                largest = collection;

                                        }
                                        dbHandler.close();

                                        // Stays Long.MIN_VALUE only for an empty array; the stored
                                        // time is then kept, and the next request asks from the
                                        // same point.
                                        if (largest != Long.MIN_VALUE) {
                                            Date d = new Date(largest);
                                            // Stored in the 24-hour yyyy-MM-dd HH:mm:ss form that
                                            // the next call encodes into fdt. The response itself
                                            // is parsed as dd/MM/yyyy with a 12-hour hour field.
                                            String lastModifiedDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(d);
                                            Utility.setLastModifiedTimeSites(siteView.getContext(), lastModifiedDate);
                                        }
                                        if (swipeContainerSites.isRefreshing())
                                            swipeContainerSites.setRefreshing(false);

                                        // The full list comes from the database rather than the
                                        // response, so sites received in earlier fetches are shown
                                        // too.
                                        siteList = dbHandler.getAllSites();
                                        AxesTrackApplication.SetSiteList(siteList);
                                        // Shows the grid and tabs with a fresh adapter, or the
                                        // empty-state panel with the tabs hidden.
                                        if (siteList != null && siteList.size() != 0) {
                                            LogUtils.debug("List geo","Size > "+siteList.size());
                                            no_sites.setVisibility(View.GONE);
                                            sites.setVisibility(View.VISIBLE);
                                            recyclerView.setVisibility(View.VISIBLE);
                                            myTabs.setVisibility(View.VISIBLE);
                                            adapter = new SiteDetailsAdapter(siteView.getContext(), siteList,mSiteDetailsListner,"Ninja");
                                            recyclerView.setAdapter(adapter);

                                        } else {
                                            LogUtils.debug("List geo","Size > "+siteList.size());
                                            no_sites.setVisibility(View.VISIBLE);
                                            sites.setVisibility(View.GONE);
                                            recyclerView.setVisibility(View.GONE);
                                            myTabs.setVisibility(View.GONE);
                                        }
                                    } catch (JSONException e1) {
                                        // On a malformed response the spinner stops and siteList
                                        // is reloaded from the database, but the visible grid is
                                        // not rebuilt.
                                        LogUtils.debug("Error",String.valueOf(e1));
                                        if (swipeContainerSites.isRefreshing())
                                            swipeContainerSites.setRefreshing(false);
                                        siteList = DatabaseHandler.getInstance(siteView.getContext().getApplicationContext()).getAllSites();
                                    }

                                    // Runs after both the normal and the JSON-error path, so the
                                    // application cache ends up holding the same list as siteList.
                                    AxesTrackApplication.SetSiteList(siteList);
                                }
                            }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // On a network or server error the user sees a toast, and the grid
                            // falls back to whatever the database already holds, drawn the same
                            // way as after a successful fetch.
                            LogUtils.debug("Volley error",String.valueOf(error));
                            Toast.makeText(siteView.getContext(), "Error in Retrieving Data",
                                    Toast.LENGTH_SHORT).show();
                            DatabaseHandler dbHandler = DatabaseHandler.getInstance(siteView.getContext().getApplicationContext());
                            if (swipeContainerSites.isRefreshing())
                                swipeContainerSites.setRefreshing(false);
                            siteList = dbHandler.getAllSites();
                            AxesTrackApplication.SetSiteList(siteList);
                            LogUtils.debug("Geo","List Size "+siteList.size());
                            if (siteList != null && siteList.size() != 0) {
                                no_sites.setVisibility(View.GONE);
                                sites.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.VISIBLE);
                                myTabs.setVisibility(View.VISIBLE);
                                adapter = new SiteDetailsAdapter(siteView.getContext(), siteList,mSiteDetailsListner,"Ninja");
                                recyclerView.setAdapter(adapter);

                            } else {
                                no_sites.setVisibility(View.VISIBLE);
                                sites.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.GONE);
                                myTabs.setVisibility(View.GONE);
                            }


                        }
                    });
                    // Queued with the tag SiteList on the application's request queue; Volley
                    // calls the handlers above later on the main thread.
                    AxesTrackApplication.getInstance(siteView.getContext()).addToRequestQueue(stringRequest,"SiteList");
                } catch (Exception e) {
                    // Covers failures while building the request, such as an encoding error; no
                    // request is queued then, and the spinner stays as it was.
                    e.printStackTrace();
                    Toast.makeText(siteView.getContext(), "Error in Retrieving Data",
                            Toast.LENGTH_SHORT).show();
                }
        }else {
            // Offline: the retry screen replaces this fragment in container_body and is added to
            // the back stack, so Back returns here.
            TapToRetry nextFrag = new TapToRetry();
            FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, nextFrag);
            ft.commit();
        }

    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Callback through which a host can receive a Uri from this fragment; the mListener field is
     * typed to it.
     */
    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    /**
     * Filters siteList by a case-insensitive substring match on the site name and shows the
     * matches in a new adapter. Pattern.quote makes the text literal, so "a.b" matches only names
     * containing "a.b", and empty text matches every name. With an empty siteList the loop does
     * not run, and the grid keeps its current adapter.
     */
    public void searchsite(String newText) {

        searchlist = new ArrayList<>();
        for(int i=0;i<siteList.size();i++){
            String name =siteList.get(i).getSiteName();
            // match the typed text literally, ignoring case
            Pattern p = Pattern.compile(Pattern.quote(newText), Pattern.CASE_INSENSITIVE);
            java.util.regex.Matcher m = p.matcher(name);
            boolean b = m.find();
            if (b){
                searchlist.add(siteList.get(i));
            }
            // Sits inside the loop, so the adapter is replaced after each site; after the last one
            // it holds every match.
            adapter = new SiteDetailsAdapter(siteView.getContext(), searchlist,mSiteDetailsListner,"Ninja");
            recyclerView.setAdapter(adapter);
        }
    }
}
