/*
 * Shows the company's sites (geo fences) as a two-column grid, with a bottom tab bar,
 * pull-to-refresh and a search filter by site name. On first view it reuses the application-wide
 * site list cached in AxesTrackApplication; only when that is empty does it call
 * GetSitesThroughVolley. That method requests sites changed since the last saved modification
 * time, writes each one into the local database, saves the newest modification time for the next
 * request, then reloads the full list from the database, caches it again and binds a new
 * SiteDetailsAdapter. Separately, the getData task fetches vehicle events with a blocking HTTP
 * call off the main thread and then opens EventViewerListActivity.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Activities.EventViewerListActivity;
import com.talvenix.axestrack.Activities.SellProductsActivity;
import com.talvenix.axestrack.Activities.SiteDetailsOsm;
import com.talvenix.axestrack.Adapter.SiteDetailsAdapter;
import com.talvenix.axestrack.Axestrack;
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
import com.talvenix.axestrack.Vo.EventInfo;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NinjaGeoFenceReportList extends Fragment {

    private OnFragmentInteractionListener mListener;
    /**
     * List currently shown and searched. It starts empty in onCreateView and is replaced as a
     * whole, never edited in place, by the cache, by a fetch or by the database fallback.
     */
    private ArrayList<SiteInfo> siteList;
    /**
     * Passed to every adapter this fragment creates; its callback body is empty, so selecting a
     * site triggers nothing from here.
     */
    SiteDetailsListInterface mSiteDetailsListner;
    RecyclerView recyclerView;
    /**
     * Rebuilt from scratch by searchsite on every query, so it only ever holds the matches for the
     * latest query text.
     */
    private ArrayList<SiteInfo> searchlist;
    private SiteDetailsAdapter adapter;
    private SearchView searchview;
    private SwipeRefreshLayout swipeContainerSites;
    /**
     * Set by GetQueryString and read by getDataList for every EventInfo it builds, so
     * GetQueryString must run before the parsing loop.
     */
    private VehicleInfo myvehicleInfo;
    /**
     * Static, so these time-of-day bounds are shared by every instance; GetQueryString sends them
     * as the fmin and tmin query parameters.
     */
    public static String fmin="00:00",tmin="23:59";
    private LinearLayout myTabs;
    private TabLayout tabs;
    /**
     * Must be set before getData runs: date_to_str formats them as dd/MM/yyyy and cannot format a
     * null Date.
     */
    public Date fromDate;
    public Date toDate;
    private DatabaseContentHelper databaseContentHelper;
    String siteURL = Axestrack.Url_Path+"getcompanysite/";
    /**
     * Created and shown in getData.onPreExecute and dismissed in onPostExecute; it is not
     * cancelable, so the user waits for the whole request.
     */
    ProgressDialog dialog;

    /**
     * Taken from the inflated view in onCreateView; it stays null before that, and
     * GetSitesThroughVolley and the swipe-refresh toast both depend on it.
     */
    public Context context;

    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";

    FloatingActionButton optionFab;

    /**
     * Fragments need a public no-argument constructor so the framework can recreate them;
     * arguments go through newInstance instead.
     */
    public NinjaGeoFenceReportList() {

    }


    /**
     * Stores the two strings in the arguments bundle under ARG_PARAM1 and ARG_PARAM2, which
     * survives recreation, unlike constructor arguments.
     */
    public static NinjaGeoFenceReportList newInstance(String param1, String param2) {
        NinjaGeoFenceReportList fragment = new NinjaGeoFenceReportList();
        LogUtils.debug("Get geo","report");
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

    View siteView;

    /**
     * Builds the view, wires the grid, tabs, menu and swipe-refresh, then shows the cached list or
     * starts a fetch; siteView and context must be set before anything that uses them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        siteList = new ArrayList<>();
        siteView = inflater.inflate(R.layout.fragment_get_geo, container, false);
        context = siteView.getContext();
        recyclerView = (RecyclerView) siteView.findViewById(R.id.siteList);

        // The grid has 2 spans. The lookup asks the adapter how many spans each position takes, so
        // an item can fill one column or the whole row; before an adapter exists every position
        // gets 2, the full width.
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 2);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                if(adapter!=null)
                    return adapter.getcolumNum(position);

                return 2;
            }
        });

        recyclerView.setLayoutManager(manager);

        // Must come after recyclerView is assigned, because setupTabBar adds a scroll listener to
        // it.
        setupTabBar(siteView);

        // Without this the framework never calls onCreateOptionsMenu for this fragment and the
        // search item does not appear.
        setHasOptionsMenu(true);

        mSiteDetailsListner = new SiteDetailsListInterface() {
            @Override
            public void callback(SiteInfo selectedSiteInfo, View v) {



            }
        };

        // Looked up before setTheRefreshToPullEnabled, which only registers the refresh listener
        // when this field is non-null.
        swipeContainerSites = (SwipeRefreshLayout)siteView.findViewById(R.id.AxestrackSiteContainerr);

        setTheRefreshToPullEnabled();


        // A non-empty application-wide cache is shown at once and no request is made; the user can
        // still refresh through the tab or a pull.
        if(AxesTrackApplication.GetSiteList().size()>0){
            try {

                siteList = AxesTrackApplication.GetSiteList();
                adapter = new SiteDetailsAdapter(siteView.getContext(), siteList,mSiteDetailsListner,"Ninja");

                recyclerView.setAdapter(adapter);
            } catch (Exception e) {

                // Any exception while binding the cached list leaves the grid empty and asks the
                // user to refresh instead.
                Toast.makeText(context.getApplicationContext(), "Please refresh the list", Toast.LENGTH_SHORT).show();
            }
        }else{
            // Posted to the container's queue so the spinner is turned on after the view is
            // attached and laid out, not while the view is still being built.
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
     * Tabs 0 (Refresh) and 1 (map) always exist; tabs 2 (Sell) and 3 (Buy) are added only when
     * commerce is enabled and the commerce user string is non-empty. The switch cases in the
     * listener depend on these positions.
     */
    private void setupTabBar(View view) {
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);
        tabs = (TabLayout) view.findViewById(R.id.tabs);

        tabs.addTab(tabs.newTab());

        tabs.getTabAt(0).setIcon(R.drawable.w_refresh);
        tabs.getTabAt(0).setText("Refresh");

        tabs.addTab(tabs.newTab());

        tabs.getTabAt(1).setIcon(R.drawable.w_webview);
        tabs.getTabAt(1).setText("MAp View");

        if(Utility.IsEcomerceEnabled(getActivity()) && Utility.getTheTCommerceUser(getActivity()).length()>0){
            tabs.addTab(tabs.newTab());
            tabs.addTab(tabs.newTab());
            tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
            tabs.getTabAt(2).setIcon(R.drawable.w_add);
            tabs.getTabAt(3).setIcon(R.drawable.w_buy);
            tabs.getTabAt(2).setText("Sell");
            tabs.getTabAt(3).setText("Buy");
        }

        tabs.setSelected(false);

        // TabLayout calls onTabSelected only when the selection changes, so onTabReselected
        // repeats the same actions for a second tap on the same tab.
        tabs.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        swipeContainerSites.setRefreshing(true);
                        GetSitesThroughVolley();
                        break;
                    case 1:
                        // Asks for confirmation before opening SiteDetailsOsm with the extra
                        // ShowAll set to true; Cancel just closes the dialog.
                        new AlertDialog.Builder(getActivity()).setMessage("Do You want to View your all Sites?")
                                .setPositiveButton("Yes",new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent tosite = new Intent(siteView.getContext(), SiteDetailsOsm.class);
                                        tosite.putExtra("ShowAll", true);
                                        startActivity(tosite);
                                    }
                                }).setNegativeButton("Cancel",null).show();
                        break;
                    case 2:
                        // Replaces the main container and adds the transaction to the back stack,
                        // so Back returns to this site list.
                        getFragmentManager().beginTransaction().replace(R.id.container_body, SellProductsFragment.newInstance("",""), "TECommerce")
                                .addToBackStack(SellProductsFragment.class.getName()).commit();
                        break;
                    case 3:
                        getFragmentManager().beginTransaction().replace(R.id.container_body,BuyProductFragment.newInstance("",""), "TECommerce")
                                .addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch(tab.getPosition()) {
                    case 0:
                        swipeContainerSites.setRefreshing(true);
                        GetSitesThroughVolley();
                        break;
                    case 1:
                        new AlertDialog.Builder(getActivity()).setMessage("Do You want to View your all Sites?")
                                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent tosite = new Intent(siteView.getContext(), SiteDetailsOsm.class);
                                        tosite.putExtra("ShowAll", true);
                                        startActivity(tosite);
                                    }
                                }).setNegativeButton("Cancel", null).show();
                        break;
                    case 2:
                        getFragmentManager().beginTransaction().replace(R.id.container_body,
                                SellProductsFragment.newInstance("",""), "TECommerce")
                                .addToBackStack(SellProductsActivity.class.getName()).commit();
                        break;
                    case 3:
                        LogUtils.debug("hello","Click New Fragment");
                        getFragmentManager().beginTransaction().replace(R.id.container_body,
                                BuyProductFragment.newInstance("",""), "TECommerce")
                                .addToBackStack(BuyProductFragment.class.getName()).commit();
                        break;
                    default:
                }
            }

        });

        // While scrolling, the tab bar slides down by its own height (for a 56-pixel bar,
        // translationY becomes 56) and moves off screen; onShow moves it back to 0.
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
     * On API level 14 and up, a pull calls refreshTheListContent and the spinner cycles through
     * four colors. If the container was not found, a toast is shown, which needs context already
     * set.
     */
    public void setTheRefreshToPullEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if(swipeContainerSites!=null)
                swipeContainerSites.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshTheListContent();
                    }
                });


            if(swipeContainerSites!=null)
                swipeContainerSites.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_red_light,
                        android.R.color.holo_purple);

            if(swipeContainerSites==null)
                Toast.makeText(context.getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * A zero-delay post runs the fetch on the next pass of the current thread's message loop,
     * after onRefresh has returned, instead of inside the swipe callback.
     */
    private void refreshTheListContent() {
        new Handler().postDelayed(new Runnable() {
            @Override public void run() {

                GetSitesThroughVolley();

            }
        }, 0);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vehiclelist_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Only the search item gets extra handling, but the method returns true for every item, so it
     * consumes all menu selections that reach it.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {

            case R.id.searchView:
                // The query listener is installed again each time the search item is selected,
                // replacing the earlier one.
                searchview = (SearchView) item.getActionView();

                // With an empty list, the message depends on whether a fetch is still running
                // (spinner on) or the list really has no sites.
                if(siteList.size()==0)
                    if(swipeContainerSites.isRefreshing())
                        Toast.makeText(siteView.getContext(),"Please wait for processing completed",Toast.LENGTH_LONG).show();
                    else
                        Toast.makeText(siteView.getContext(),"There is no item in list please pull to refresh the list",Toast.LENGTH_LONG).show();


                // The hint shows the current count; with 42 sites it reads "42 Geo Fences".
                if(siteList.size()!=0)
                    searchview.setQueryHint(siteList.size()+" Geo Fences");

                // Both submitting and each change in the text run searchsite, so the grid filters
                // while the user types.
                searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {

                    @Override
                    public boolean onQueryTextSubmit(String query) {

                        searchsite(query);


                        return true;

                    }

                    @Override
                    public boolean onQueryTextChange(String query) {

                        searchsite(query);

                        return true;

                    }
                }

                );
        }
        return true;
    }

    /**
     * Does an incremental sync when online. When offline, it swaps the main container for
     * TapToRetry on the back stack and makes no request.
     */
    public void  GetSitesThroughVolley()
    {

        if (Utility.isConnectedToInternet(siteView.getContext()))
        {
            // Reset before the request is sent. Until a response arrives, searchsite sees an empty
            // list, while the adapter on screen still holds the earlier sites.
            siteList = new ArrayList<>();
            try {

                // The time saved by the last successful response, in yyyy-MM-dd HH:mm:ss form. It
                // is URL-encoded because it contains a space and colons; "10:05" becomes
                // "10%3A05".
                String modifieddate = Utility.getLastModifiedTimeSites(context);

                String encodedDate = URLEncoder.encode(modifieddate,"utf-8");


                // fdt asks the server only for sites modified since the saved time; tdt is sent
                // empty.
                String url = Axestrack.Url_Path+"getcompanysite/?cid="+ AxesTrackApplication.getWebCompanyId(context)+"&uid="+AxesTrackApplication.getWebUserId(context)+"&fdt="+encodedDate+"&tdt=";



                LogUtils.debug("site url---",url);

                StringRequest sr = new StringRequest(Request.Method.GET,url, new Response.Listener<String>() {

                    @Override
                    public void onResponse(String response) {
                        try {

                            DatabaseHandler objDbHandle = DatabaseHandler.getInstance(siteView.getContext().getApplicationContext());

                            DatabaseContentHelper myDatabasehelper = new DatabaseContentHelper(siteView.getContext());

                            // Sentinel: it stays Long.MIN_VALUE only when the response array is
                            // empty, and then the saved modification time is left unchanged.
                            long mytime = Long.MIN_VALUE;

                            // A malformed body or a missing key jumps to the JSONException catch
                            // and skips the timestamp save and the adapter rebuild; sites inserted
                            // before the failing element stay in the database.
                            JSONArray jsonArray = new JSONArray(response.toString());

                            LogUtils.debug("site response---",response.toString());

                            for(int s=0;s<jsonArray.length();s++)
                            {
                                JSONObject jsonObject = jsonArray.getJSONObject(s);

                                String SiteID = jsonObject.getString("SiteId");
                                String SiteName = jsonObject.getString("SiteName");
                                String SiteType = jsonObject.getString("SiteType");
                                double Lati = jsonObject.getDouble("Lati");
                                double Longi = jsonObject.getDouble("Longi");
                                double DistLat = jsonObject.getDouble("DistLat");
                                double DistLong = jsonObject.getDouble("DistLong");
                                String ModifyDT = jsonObject.getString("ModifyDT");

                                // Each site is written to the local database as soon as it is
                                // parsed; the list shown later is read back from there, not built
                                // from this response.
                                myDatabasehelper.InsertSiteData(new SiteInfo(SiteID,Lati,Longi,DistLat,DistLong,ModifyDT,SiteName));

                                // track the latest modification time
                                DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy hh:mm:ss",Locale.ENGLISH);
                                // Defaults to the device's current time. If ModifyDT fails to
                                // parse, that site counts as modified now, which can move the
                                // saved sync time forward to the present.
                                Date currentdate = new Date();
                                try {
                                    currentdate = formatter.parse(ModifyDT);
                                } catch (ParseException e) {
                                    e.printStackTrace();
                                }


                                // Keeps the largest timestamp seen. If three sites carry times t1
                                // < t3 < t2, mytime ends as t2.
                                if (currentdate.getTime() > mytime) {
                                    mytime = currentdate.getTime();

                                }
                            }

                            objDbHandle.close();

                            // Runs only when at least one site was parsed, so an empty response
                            // never overwrites the saved sync point.
                            if(mytime!=Long.MIN_VALUE )
                            {

                                final Date time = new Date(mytime);

                                // Reformats into the 24-hour yyyy-MM-dd HH:mm:ss form, using the
                                // default locale and time zone; this string becomes fdt on the
                                // next fetch.
                                final SimpleDateFormat sdfToShow =
                                        new SimpleDateFormat( "yyyy-MM-dd HH:mm:ss" );

                                String mydate = sdfToShow.format(time);
                                Utility.setLastModifiedTimeSites(siteView.getContext(), mydate);
                            }

                            // Stops the spinner whether it was started by a tab, a pull or
                            // onCreateView.
                            if(swipeContainerSites.isRefreshing())
                                swipeContainerSites.setRefreshing(false);

                            //getting sites from the database

                            ArrayList<SiteInfo> siteinfoDatabase = objDbHandle.getAllSites();

                            // The full table is read back rather than only the delta, so sites
                            // synced on earlier runs stay in the list.
                            LogUtils.debug("Site List ","Database Size > " + siteinfoDatabase.size());
                            siteList = siteinfoDatabase;

                            // Caching here lets the next onCreateView show this list without a
                            // network call.
                            AxesTrackApplication.SetSiteList(siteList);

                            // A new adapter is created and set instead of notifying the old one;
                            // search, refresh and the error path all replace the adapter the same
                            // way.
                            adapter= new SiteDetailsAdapter(siteView.getContext(), siteList,mSiteDetailsListner,"Ninja");

                            recyclerView.setAdapter(adapter);

                        } catch (JSONException e) {

                            LogUtils.debug("Error", String.valueOf(e));
                        }


                        // Runs after the try/catch as well. After a JSON error, siteList is still
                        // the empty list from the start of the fetch, so an empty cache is stored
                        // and the next onCreateView fetches again.
                        AxesTrackApplication.SetSiteList(siteList);
                    }

                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        LogUtils.debug("Volley error", String.valueOf(error));
                        Toast.makeText(siteView.getContext(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();

                        DatabaseHandler objDbHandle = DatabaseHandler.getInstance(siteView.getContext().getApplicationContext());
                        if(swipeContainerSites.isRefreshing())
                            swipeContainerSites.setRefreshing(false);


                        //getting sites from the database

                        ArrayList<SiteInfo> siteinfoDatabase = objDbHandle.getAllSites();

                        siteList = siteinfoDatabase;
                        AxesTrackApplication.SetSiteList(siteList);

                        adapter= new SiteDetailsAdapter(siteView.getContext(), siteList,mSiteDetailsListner,"Ninja");

                        recyclerView.setAdapter(adapter);

                    }
                });


                // Queued on the shared application request queue under the tag "SiteList"; the
                // listeners above run when the response or error is delivered.
                AxesTrackApplication.getInstance(siteView.getContext()).addToRequestQueue(sr,"SiteList");


            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(siteView.getContext(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();

            }

        }

        else {

            // Offline path: the retry screen replaces this fragment and is put on the back stack,
            // so Back returns here.
            TapToRetry tapToRetry = new TapToRetry();
            FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.addToBackStack(null);
            fragmentTransaction.replace(R.id.container_body, tapToRetry);
            fragmentTransaction.commit();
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
     * Callback type for a hosting activity, taking a Uri.
     */
    public interface OnFragmentInteractionListener {
        public void onFragmentInteraction(Uri uri);
    }

    /**
     * Runs getDataList on a worker thread because it makes a blocking HTTP call. The progress
     * dialog covers the wait, and onPostExecute dismisses it and opens EventViewerListActivity on
     * the main thread.
     */
    public class getData extends AsyncTask<String,String,String>
    {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            LogUtils.debug("NinjaGeoFence","pre execute");
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Please wait getting the data");
            dialog.setCancelable(false);
            dialog.show();

        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            dialog.dismiss();
            LogUtils.debug("site details > ","hereOn Post");
            startActivity(new Intent(getActivity(),EventViewerListActivity.class));


        }

        @Override
        protected String doInBackground(String... params) {


            // Runs off the main thread; the return value is always null, so onPostExecute receives
            // null.
            getDataList();


            return null;
        }
    }

    /**
     * Sends a blocking GET to the getevent endpoint and joins the response lines without newlines.
     * It then turns each array element into an EventInfo, numbered from 1, and tags it with the
     * current vehicle's name and web id.
     */
    private void getDataList() {

        getActivity().setProgressBarIndeterminateVisibility(true);

        ArrayList<EventInfo> myEventList = new ArrayList<EventInfo>();

        StringBuilder strbuilder = new StringBuilder();
        try {
            // GetQueryString also assigns myvehicleInfo, which the parsing loop below reads, so
            // this call must come first.
            String queryString = GetQueryString();
            LogUtils.debug("query string", queryString);

            URL url = new URL(Axestrack.Url_Path+"axestrack/getevent/?"+queryString);
            LogUtils.debug("query string","url is >> " + url);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();

            InputStream in = conn.getInputStream();
            LogUtils.debug("Url", url.toString());
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = null;
            while ((line = reader.readLine()) != null) {
                strbuilder.append(line);
            }
            try {
                reader.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // A network or stream failure is only printed; strbuilder stays empty, new
            // JSONArray("") then throws JSONException, and the event list stays empty.
            e.printStackTrace();

        }

        JSONArray jsonArray;
        try {
            jsonArray = new JSONArray(strbuilder.toString());

            int sNo = 0;

            for(int s=0;s<jsonArray.length();s++)
            {
                JSONObject jsonObject = jsonArray.getJSONObject(s);

                String DateTime = jsonObject.getString("DateTime");
                String Event  = jsonObject.getString("Event");
                String NearestLocation  = jsonObject.getString("NearestLocation");
                String NearestSite   = jsonObject.getString("NearestSite");
                String Duration   = jsonObject.getString("Duration");
                String Remark   = jsonObject.getString("Remark");
                String latitude="" ,longitude="";

                String LatLong   = jsonObject.getString("LatLong");

                // LatLong is split at the comma, for example "12.5,77.3" gives "12.5" and "77.3".
                // Without a comma, latitude and longitude both stay empty.
                String[] mylatlong = LatLong.split(",");
                if (mylatlong.length > 1) {
                    latitude = mylatlong[0];
                    longitude = mylatlong[1];
                }

                // Pre-incremented, so the first event gets serial number 1 and the tenth gets 10.
                ++sNo;
                myEventList.add(new EventInfo(sNo,DateTime,Event,NearestLocation,NearestSite,Duration,Remark,latitude,longitude,myvehicleInfo.getVehicleName(),myvehicleInfo.getVehicleWebID()));

            }

        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.debug("Error", String.valueOf(e));
        }

        // Wraps the parsed list with arg1 set to 1.
        Message message = new Message();

        message.obj = myEventList;
        message.arg1 = 1;


    }


    private String GetQueryString() {
        // Also stores the vehicle in myvehicleInfo for getDataList; a null vehicle makes the next
        // line throw.
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        LogUtils.debug("info","name > " + myvehicleInfo.getVehicleName());
        int comid = myvehicleInfo.getCompanyId();
        String vehiclewebid = myvehicleInfo.getVehicleWebID();
        String fromdate = date_to_str(fromDate,"dd/MM/yyyy");
        String fmins = "&fmin=" + fmin;
        String todate = date_to_str(toDate,"dd/MM/yyyy");
        String toHourss = "&tmin="+tmin;
        int refreshtime = 10;
        int freq = 2;
        String vname = myvehicleInfo.getVehicleName();
        vname = vname.replaceAll(" ","@@");

        // The offset comes from Utility and is sent unchanged as tzone.
        int timezoneOffset = Utility.getCurrentTimezoneOffset(getContext());
        String tzone = "&tzone="+timezoneOffset;

        return "cid="+comid+"&vehicleid="+ vehiclewebid+"&fdate="+fromdate+fmins+"&tdate="+todate+toHourss+"&rtime="+refreshtime+"&freq="+freq+"&vehicle="+vname+tzone;
    }

    /**
     * Builds a new English-locale formatter on each call. The date must be non-null; with
     * "dd/MM/yyyy" the fifth day of the third month prints as 05/03 followed by the four-digit
     * year.
     */
    public String date_to_str(Date date, String format) {
        SimpleDateFormat formatter = new SimpleDateFormat(format,Locale.ENGLISH);

        return formatter.format(date);
    }


    /**
     * Scans siteList linearly and keeps the sites whose name contains the query, ignoring case. An
     * empty query matches every site. An empty siteList never enters the loop, so the adapter on
     * screen is left unchanged.
     */
    public void searchsite(String query) {
        searchlist = new ArrayList<>();
        for (int i = 0; i < siteList.size(); i++) {
            String searchstring = siteList.get(i).getSiteName();
            // the query is matched literally, ignoring case
            if (Pattern.compile(Pattern.quote(query), Pattern.CASE_INSENSITIVE).matcher(searchstring).find()) {
                searchlist.add(siteList.get(i));
            }
            adapter = new SiteDetailsAdapter(siteView.getContext(), searchlist,mSiteDetailsListner,"Ninja");
            recyclerView.setAdapter(adapter);
        }
    }


}
