/*
 * Shows one trip from MainListFragment.tripAnalysises on a Google map inside a pager of trips,
 * replays its recorded route point by point, lists the trip's events in a side drawer, and can
 * hand off to a live map. Once the map is ready the pager is bound, and each page selection (or
 * position 0 at start) calls GetSingleVehicleByVolley, which fills TableLatLngList and posts
 * myrunnable to redraw through setupMarkers; setupMarkers then posts ShowMarkersAfterMap to build
 * the event list. Play, pause and stop drive updateTimerThread on customHandler, using the play
 * button's tag as the state and notPause, LAtLongPosition and latlngStatic as shared replay state.
 * GetCoordinates runs LiveMapDataFetching under a CountDownTimer, which queues nodes on prodQueue
 * and opens a live map activity once at least three have arrived.
 */
package com.talvenix.axestrack.Fragments.TripAnalysis;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.Activities.LiveMapActivity;
import com.talvenix.axestrack.Activities.LiveMapOsmNinja;
import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Adapter.ScreenSlidePagerAdapter;
import com.talvenix.axestrack.Adapter.TripAnalysisEventAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Model.TripRouteMapRequest;
import com.talvenix.axestrack.Model.TripRouteMapResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LatLongData;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.TripAnalysis;
import com.talvenix.axestrack.Vo.TripAnalysis2;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Serializable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Most fields are read and written from UI thread callbacks (click listeners, Handler runnables,
 * Retrofit callbacks and AsyncTask pre/post steps); only the doInBackground bodies run off the
 * main thread.
 */
public class InnerViewPagerFragment extends Fragment {

    private RecyclerView recyclerView;

    /**
     * Stays null until onMapReady; GetSingleVehicleByVolley checks it before posting a redraw.
     */
    private GoogleMap googleMap;
    private MapView mapView;
    /**
     * Replaced wholesale from the first data element of each route response.
     */
    private ArrayList<TripAnalysis2> Tabletrips = new ArrayList<>();
    /**
     * Onward route points of the current trip, with zero-latitude points dropped; setupMarkers and
     * StartMap call get(0) on it, so they need it non-empty.
     */
    private ArrayList<LatLongData> TableLatLngList = new ArrayList<>();
    /**
     * Drawn in red by setupMarkers and appended after the onward points in the replay list; the
     * shown code never adds to it.
     */
    private ArrayList<LatLongData> TableLatLngListreturn = new ArrayList<>();
    public VehicleInfo vehicleInfo;
    private TripAnalysis tripAnalysis;

    ViewPager viewPager;

    /**
     * Posted one second after setupMarkers so the event list is built after the route is on the
     * map.
     */
    private Runnable showMarkerRunable = new Runnable() {
        @Override
        public void run() {
            ShowMarkersAfterMap();
        }
    };
    /**
     * Created with no Looper argument, so its runnables run on the looper of the thread that
     * constructs the fragment, where the map objects are touched.
     */
    private Handler customHandler = new Handler();
    /**
     * Delay in milliseconds between replay steps; at 100 ms the arrow moves about ten points per
     * second.
     */
    private long speed = 100;
    /**
     * Index into fulllist of the next point the replay step will draw.
     */
    private int LAtLongPosition = 0;
    /**
     * Duration in milliseconds of each camera animation during replay.
     */
    private int ANIMATE_SPEEED_TURN = 200;
    /**
     * Static, so the single event pin is shared by every instance; it is removed before a new pin
     * is added.
     */
    public static Marker myMarker;
    private TextView back;
    private DrawerLayout mDrawerLayout;
    ImageButton play;
    private ImageButton pause,live;
    /**
     * Arrow marker at the replay's current point, removed and re-added on every step.
     */
    private Marker ArrowMarker;
    private Polyline line;
    /**
     * Index into MainListFragment.tripAnalysises; read from the arguments and updated on every
     * page selection.
     */
    private int tripAnalysisPosition;
    /**
     * Onward points followed by return points, rebuilt by each StartMap call.
     */
    ArrayList<LatLongData> fulllist;
    /**
     * Points whose event_name is not blank, fed to the drawer's event list.
     */
    ArrayList<LatLongData> lldmain;
    private SpringDotsIndicator springDotsIndicator;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String mParam2;

    private ScreenSlidePagerAdapter mPagerAdapter;
    private ViewPager mPager;
    /**
     * Clears the whole map and redraws the static route; posted 100 ms after a route load and
     * after StopMap.
     */
    private Runnable myrunnable = new Runnable() {
        @Override
        public void run() {
            googleMap.clear();
            setupMarkers();
        }
    };
    /**
     * Previous replay point; null means the next step only records its point and draws no segment.
     */
    public LatLng latlngStatic;

    /**
     * When false, the current replay step does not reschedule itself, which is how pause stops the
     * loop.
     */
    private boolean notPause = true;
    /**
     * dttime of the newest live node received; sent as "EMPTY" while null, so clearing it restarts
     * the live feed from scratch.
     */
    private String lastDateTime = null;
    private CountDownTimer time_serverSyncLiveNodes;
    List<LiveMapDataNode> nodeList;
    /**
     * Unbounded queue created in onViewCreated and handed to each LiveMapDataFetching as its
     * producerQueue.
     */
    private BlockingQueue<LiveMapDataNode> prodQueue;
    /**
     * False until the first fetch finishes; only that first fetch shows and dismisses the progress
     * dialog.
     */
    private boolean firstTime = false;
    private LiveMapDataFetching liveData = null;
    private Context context;
    private ProgressDialog progressDialog;
    /**
     * Latest live status text, written by LiveMapDataFetching.onPostExecute.
     */
    private String messageShowBuffer = "";
    private Timer _t_ForServerSyncForLiveNodes;
    private String TAG = "String";
    /**
     * Set true when a fetch starts and false on pause or timeout, so ticks of the timer do not
     * start a second fetch.
     */
    private boolean taskrunning = false;

    /**
     * param1 is the trip index into MainListFragment.tripAnalysises; param2 is kept in mParam2.
     */
    public static InnerViewPagerFragment newInstance(int param1, String param2) {
        InnerViewPagerFragment fragment = new InnerViewPagerFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the trip index stays at its default 0.
        if (getArguments() != null) {
            tripAnalysisPosition = getArguments().getInt(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Theme value 0 selects the dark layout; any other value selects the light one.
        if (AxesTrackApplication.getThemenew(getActivity())==0) {
            return inflater.inflate(R.layout.fragment_inner_view_pager, container, false);
        }
        else {
            return inflater.inflate(R.layout.fragment_inner_view_pager_light, container, false);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Toolbar toolbar = view.findViewById(R.id.toolbar);
        mDrawerLayout = view.findViewById(R.id.drawer_layout);

        back = view.findViewById(R.id.back);
        recyclerView = view.findViewById(R.id.recyclerView);
        play = view.findViewById(R.id.play);
        pause = view.findViewById(R.id.pause);
        live = view.findViewById(R.id.live);
        // The play button's tag holds the replay state and starts as "Start".
        play.setTag("Start");
        context = getActivity();
        prodQueue = new LinkedBlockingDeque<>();
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        if (AxesTrackApplication.getThemenew(getActivity())==0) {
            toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setBackgroundColor(Color.parseColor("#30333D"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    } else {
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbar.setBackgroundColor(Color.parseColor("#59b2bf"));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    }
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            getActivity().onBackPressed();
        }
    });
    live.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the merged map screen in a new task with the From_Map extra set.
            Intent intent = new Intent(getActivity(), MapMergedActivity.class);
            intent.putExtra("From_Map","Yes");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    });
        // The live button is shown only for a trip whose completed flag is 0; a bad index is
        // logged and the button is left as the layout has it.
        try {
            if (MainListFragment.tripAnalysises.get(tripAnalysisPosition).completed == 0) {
                live.setVisibility(View.VISIBLE);
            }
        }
        catch (Exception e)
        {
            LogUtils.debug("Exceptoin",e.getMessage()+"");
        }



        viewPager = view.findViewById(R.id.viewpager);
        springDotsIndicator = view.findViewById(R.id.spring_dots_indicator);
        if (AxesTrackApplication.getThemenew(context)==0){
            springDotsIndicator.setPointsColor(Color.parseColor("#ffffff"));
        }
        else {
            springDotsIndicator.setPointsColor(Color.parseColor("#59b2bf"));

        }

    // The map and the page listener are set up only while googleMap is still null, that is before
    // the first onMapReady for this instance.
    if(googleMap==null)
    {

        mapView = view.findViewById(R.id.map);
        try {
            // MapView needs its lifecycle calls forwarded by hand; here onCreate and onResume are
            // forwarded once at creation.
            mapView.onCreate(savedInstanceState);
            mapView.onResume();
        }catch (Exception e){
            LogUtils.debug("exc", e.getMessage());
        }
        try {
            MapsInitializer.initialize(getActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        mapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(GoogleMap googleMap) {
                // The pager is bound only after the map exists, so a page selection never loads a
                // route before there is a map to draw on.
                InnerViewPagerFragment.this.googleMap = googleMap;
                TripAnalysisActivity.showProgress();
                mPagerAdapter = new ScreenSlidePagerAdapter(getChildFragmentManager(), MainListFragment.tripAnalysises);
                viewPager.setAdapter(mPagerAdapter);
                springDotsIndicator.setViewPager(viewPager);
                viewPager.setCurrentItem(tripAnalysisPosition);
                // ViewPager fires onPageSelected from setCurrentItem only when the item changes,
                // so setting 0 on a fresh pager fires nothing and trip 0 is loaded here; any other
                // index reaches onPageSelected, registered below before this callback runs.
                if(tripAnalysisPosition==0)
                GetSingleVehicleByVolley(MainListFragment.tripAnalysises.get(0).tracknumb+"");

            }
        });
        mPager = view.findViewById(R.id.viewpager);
        // Attached to the same view as viewPager, looked up a second time.
        mPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                try {
                    // Resets the controls and removes any pending replay step, so a replay of the
                    // previous trip cannot keep drawing on the new one.
                    notPause = true;
                    live.setVisibility(View.GONE);
                    pause.setVisibility(View.GONE);
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_back));
                    play.setTag("Start");
                    customHandler.removeCallbacks(updateTimerThread);
                } catch (Exception e) {
                    LogUtils.debug("exception", "remove callback line 253 " + e.getMessage());
                }
                try {
                    // Clearing the previous point keeps a later replay from joining its first
                    // segment to the old trip.
                    latlngStatic = null;
                    tripAnalysisPosition = position;
                    if (MainListFragment.tripAnalysises.get(position).completed == 0) {
                        live.setVisibility(View.VISIBLE);
                    }
                }
                catch (Exception e)
                {
                }
                TripAnalysisActivity.showProgress();
                // The tracknumb field is concatenated with "", so a null number becomes the text
                // "null" and is rejected by the length check.
                GetSingleVehicleByVolley(MainListFragment.tripAnalysises.get(position).tracknumb+"");

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
        back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The back view closes the event drawer rather than leaving the screen.
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                }
            });
        // Tag "Start" begins a fresh replay through StartMap, "Pause" resumes from
        // LAtLongPosition, and "Stop" ends the replay through StopMap.
        play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cleared on every press, so after a resume the first step only records its point;
                // for example, paused at index 7, the resumed step reads point 7, draws nothing,
                // and index 8 draws the segment from 7 to 8.
                latlngStatic  = null;
                if (v.getTag().equals("Start")) {
                    getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setTag("Stop");
                    pause.setVisibility(View.VISIBLE);
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_white));
                    StartMap();
                }
                else  if(v.getTag().equals("Pause")){

                    getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    play.setImageDrawable(getResources().getDrawable(R.drawable.ic_stop_white));
                    play.setTag("Stop");
                    pause.setVisibility(View.VISIBLE);
                    notPause = true;
                    // Posting the step again restarts the loop that the paused step stopped
                    // rescheduling.
                    InnerViewPagerFragment.this.customHandler.postDelayed(updateTimerThread, speed);
                }
                else if(v.getTag().equals("Stop")) {
                    StopMap();
                }
            }
        });

        pause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pausing only flips notPause; a step already queued still runs once, then backs
                // its index off by one and does not reschedule.
                pause.setVisibility(View.GONE);
                play.setTag("Pause");
                play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_back));
                notPause = false;
            }
        });
        view.findViewById(R.id.clickEvent).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The clickEvent view opens the drawer that holds the event list.
                mDrawerLayout.openDrawer(Gravity.LEFT);
            }
        });
}

    @Override
    public void onPause() {
        super.onPause();
        // Cancels the live polling timer and frees the guard so a later GetCoordinates can start a
        // fetch.
        if (time_serverSyncLiveNodes != null) {
            time_serverSyncLiveNodes.cancel();
            taskrunning=false;
        }
        // Dropping the nodes and lastDateTime makes the next live request send "EMPTY" and start
        // the feed anew.
        if (nodeList != null && nodeList.size() > 0) {
            nodeList.clear();
            lastDateTime = null;
        }
    }
    private void GetCoordinates() {
            firstTime = false;
            // Runs for 30 s and ticks each second; each tick starts a fetch only while taskrunning
            // is false, and onPostExecute cancels the timer, so normally one fetch runs per timer.
            time_serverSyncLiveNodes = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (getActivity() == null) {
                        return;
                    }
                    if (!taskrunning) {
                        // The AsyncTask is created and executed inside runOnUiThread, as AsyncTask
                        // requires, and on the thread pool so it does not wait behind other
                        // AsyncTasks.
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                liveData = new LiveMapDataFetching(prodQueue);
                                liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                taskrunning = true;
                            }
                        });
                    }
                }

                @Override
                public void onFinish() {
                    // Reached only if no fetch finished within 30 s; a fetch still running is
                    // cancelled and the user told live maps could not start.
                    if (liveData != null && liveData.getStatus() == AsyncTask.Status.RUNNING) {
                        if (progressDialog != null && progressDialog.isShowing())
                            progressDialog.dismiss();
                        liveData.cancel(true);
                        taskrunning=false;
                        Toast.makeText(context, "Unable to start live maps, Please try after some time", Toast.LENGTH_SHORT).show();
                    }
                }
            }.start();
    }
    private void StopMap() {
        // Resets the controls to "Start", removes the pending step, and redraws the static route
        // 100 ms later, which also removes the replay's drawn segments.
        getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        play.setImageDrawable(getResources().getDrawable(R.drawable.ic_play_back));
        play.setTag("Start");
        notPause = true;
        pause.setVisibility(View.GONE);
        customHandler.removeCallbacks(updateTimerThread);
        (new Handler()).postDelayed(myrunnable, 100);
    }

    private void StartMap() {
        try {
            latlngStatic = null;
            // The whole map is cleared first so the replay draws on a bare map with only the three
            // markers below.
            googleMap.clear();
            // The destination marker has its own try so a bad trip entry still lets the start and
            // end markers draw.
            try {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(MainListFragment.tripAnalysises.get(tripAnalysisPosition).destlat,
                            MainListFragment.tripAnalysises.get(tripAnalysisPosition).destlngt))
                    .title("Destination")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.flag_green));
            googleMap.addMarker(markerOptions);
            }
            catch (Exception e)
            {
                LogUtils.debug("tabletrips",e.getMessage());
            }
            // With an empty TableLatLngList, get(0) throws here and the outer catch leaves the
            // replay unstarted.
            MarkerOptions markerOptions1 = new MarkerOptions()
                    .position(new LatLng(TableLatLngList.get(0).lat, TableLatLngList.get(0).lng))
                    .title("Start")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.flag_red));
            MarkerOptions markerOptions2 = new MarkerOptions()
                    .position(new LatLng(TableLatLngList.get(TableLatLngList.size() - 1).lat, TableLatLngList.get(TableLatLngList.size() - 1).lng))
                    .title(MainListFragment.tripAnalysises.get(tripAnalysisPosition).completed == 0 ? "Current" : "End")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_25));
            googleMap.addMarker(markerOptions1);
            googleMap.addMarker(markerOptions2);
            LAtLongPosition = 0;
            // Onward points come first, then return points, so the replay runs them in that order.
            fulllist = new ArrayList<>();
            fulllist.addAll(TableLatLngList);
            fulllist.addAll(TableLatLngListreturn);
            latlngStatic = new LatLng(TableLatLngList.get(0).lat, TableLatLngList.get(0).lng);
            // The first step runs after 200 ms, following the camera move below.
            customHandler.postDelayed(updateTimerThread, 200);
            final CameraUpdate center =
                    CameraUpdateFactory.newLatLngZoom(latlngStatic, (float) 12);
            googleMap.moveCamera(center);
        }catch (Exception e){

        }
    }
    private Runnable updateTimerThread = new Runnable() {
        @Override
        public void run() {

            LatLongData point = null;
            try {
                // Draws one segment per call, from latlngStatic to the point at LAtLongPosition,
                // with an arrow rotated to the bearing between them, then advances and reschedules
                // itself after speed ms.
                point = fulllist.get(LAtLongPosition);
                LatLng latLng = new LatLng(point.lat, point.lng);
                if (ArrowMarker != null)
                    ArrowMarker.remove();

                if (latlngStatic == null) {
                    latlngStatic = latLng;
                } else {
                    MarkerOptions markerOptions = new MarkerOptions()
                            .position(latLng)
                            .title("Position")
                            .rotation(Utility.setTheBearingForLatLng(latlngStatic, latLng))
                            .icon(BitmapDescriptorFactory.fromResource(R.drawable.ic_arrow_live));
                    googleMap.addPolyline((new PolylineOptions()).add(latlngStatic, latLng)
                            .width(8).color(Color.BLACK).geodesic(true));
                    ArrowMarker = googleMap.addMarker(markerOptions);
                }
                // The camera follows the previous point, tilted 30 degrees, and animates over
                // ANIMATE_SPEEED_TURN ms.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(latlngStatic)
                        .tilt(30)
                        .zoom(googleMap.getCameraPosition().zoom >= 11 ? googleMap.getCameraPosition().zoom : 11)
                        .build();
                googleMap.animateCamera(CameraUpdateFactory.newCameraPosition(cameraPosition), ANIMATE_SPEEED_TURN, null);
                LAtLongPosition++;
                latlngStatic = latLng;

                // With 5 points, steps run for indices 0 to 3, and after the step at 3 the index
                // is 4, so 4 <= 4 stops the replay and resets the controls.
                if (fulllist.size() - 1 <= LAtLongPosition) {
                    ArrowMarker.remove();
                    pause.setVisibility(View.GONE);
                    StopMap();
                } else if (notPause) {
                    customHandler.postDelayed(updateTimerThread, speed);
                } else {
                    // Paused: the index is stepped back, so a resume reads this same point again.
                    LAtLongPosition--;

                }
            } catch (Exception e) {
               // Any failure in a step, such as an index beyond the list, is only logged, and the
               // loop does not reschedule.
               LogUtils.debug("Exception",""+e.getMessage());
            }
        }
    };
    /**
     * Fetches a trip's route through Retrofit with the company id and track number, replaces the
     * onward points, and schedules a redraw; when offline it shows a tap-to-retry screen instead.
     */
    public  void GetSingleVehicleByVolley(String tracknum){
        if (Utility.isConnectedToInternet(getActivity())) {
            // Track numbers shorter than 5 characters are rejected before any request is made.
            if (tracknum == null || tracknum.length() < 5) {

                TripAnalysisActivity.hideProgress();
                Toast.makeText(getActivity(), "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                return;
            }
            ApiList apiList= ApiClient.getClient(requireContext()).create(ApiList.class);
            TripRouteMapRequest tripRouteMapRequest = new TripRouteMapRequest();
            tripRouteMapRequest.setCid(AxesTrackApplication.getWebCompanyId(requireContext()));
            tripRouteMapRequest.setTracknumb(tracknum);
            Call<TripRouteMapResponse> call=apiList.getTripRouteMap(tripRouteMapRequest);
            // Retrofit on Android delivers these callbacks on the main thread, so they can update
            // the lists and post to the map.
            call.enqueue(new Callback<TripRouteMapResponse>() {
                @Override
                public void onResponse(Call<TripRouteMapResponse> call, Response<TripRouteMapResponse> response) {
                    TripAnalysisActivity.hideProgress();
                    if (response.isSuccessful()){
                        TripRouteMapResponse tripRouteMapResponse=response.body();
                        if (tripRouteMapResponse.isSuccess()){
                            // Only the first element of the response data is used for both the
                            // result list and the onward points.
                            Tabletrips=tripRouteMapResponse.getData().get(0).getResult();
                            List<LatLongData> list=tripRouteMapResponse.getData().get(0).getOnward();
                            // drop the previously shown trip's points before loading this one
                            TableLatLngList.clear();
                            for( int i=0; i<list.size(); i++) {
                                // Points with a latitude of exactly 0.0 are skipped and never
                                // drawn or replayed.
                                if(list.get(i).lat != 0.0) {
                                    TableLatLngList.add(list.get(i));
                                }
                            }
                            // With no usable points or no map, nothing is redrawn and the map is
                            // left as it was.
                            if (TableLatLngList.size() > 0 && googleMap != null) {
                                (new Handler()).postDelayed(myrunnable, 100);
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<TripRouteMapResponse> call, Throwable t) {
                    // A network failure only hides the progress indicator; the previous trip's
                    // lists stay cleared or as they were.
                    TripAnalysisActivity.hideProgress();
                }
            });

        } else {
            // The retry screen replaces the trip_analysis_container content and is added to the
            // back stack, so back returns to this view.
            TapToRetry fragment = new TapToRetry();
            FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.trip_analysis_container, fragment);
            transaction.commit();
        }
    }
    /**
     * Draws destination, start and end markers, the onward route in black and the return route in
     * red, fits the camera to all points with 70 px padding, and posts the event list build. It
     * needs a non-empty TableLatLngList, because get(0) is called below.
     */
    private void setupMarkers() {
        LatLngBounds.Builder bld = new LatLngBounds.Builder();
        ArrayList<LatLng> points = new ArrayList<LatLng>();
        ArrayList<LatLng> points2 = new ArrayList<LatLng>();
        try {
            MarkerOptions markerOptions = new MarkerOptions()
                    .position(new LatLng(MainListFragment.tripAnalysises.get(tripAnalysisPosition).destlat,
                            MainListFragment.tripAnalysises.get(tripAnalysisPosition).destlngt))
                    .title("Destination")
                    .icon(BitmapDescriptorFactory.fromResource(R.drawable.flag_green));
            googleMap.addMarker(markerOptions);
        }
        catch (Exception e)
        {
            LogUtils.debug("tabletrips",e.getMessage());
        }
        MarkerOptions markerOptions1 = new MarkerOptions()
                .position(new LatLng(TableLatLngList.get(0).lat, TableLatLngList.get(0).lng))
                .title("Start")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.flag_red));
        MarkerOptions markerOptions2 = new MarkerOptions()
                .position(new LatLng(TableLatLngList.get(TableLatLngList.size() - 1).lat, TableLatLngList.get(TableLatLngList.size() - 1).lng))
                .title(MainListFragment.tripAnalysises.get(tripAnalysisPosition).completed == 0 ? "Current" : "End")
                .icon(BitmapDescriptorFactory.fromResource(R.drawable.truck_25));
        googleMap.addMarker(markerOptions1);
        googleMap.addMarker(markerOptions2);
        for (LatLongData latLongData : TableLatLngList) {
            LatLng latLng = new LatLng(latLongData.lat, latLongData.lng);
            points.add(latLng);
            bld.include(latLng);

        }
        for (LatLongData latLongData : TableLatLngListreturn) {
            LatLng latLng = new LatLng(latLongData.lat, latLongData.lng);
            points2.add(latLng);
            bld.include(latLng);

        }
        PolylineOptions polyOptions = new PolylineOptions();
        polyOptions.addAll(points);
        polyOptions.width(5).color(Color.BLACK);
        PolylineOptions polyOptions1 = new PolylineOptions();
        polyOptions1.addAll(points2);
        polyOptions1.width(5).color(Color.RED);
        googleMap.addPolyline(polyOptions);
        googleMap.addPolyline(polyOptions1);
        // The bounds cover every onward and return point, so the whole route fits on screen.
        final CameraUpdate tar = CameraUpdateFactory.newLatLngBounds(bld.build(), 70);
        googleMap.animateCamera(tar);
        // Progress is hidden here, after the route is drawn, not when the response arrives.
        TripAnalysisActivity.hideProgress();
        (new Handler()).postDelayed(showMarkerRunable, 1000);
    }
    private void ShowMarkersAfterMap() {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The list is created on the UI thread before doInBackground starts filling it.
                lldmain = new ArrayList<>();
            }
            @Override
            protected Void doInBackground(Void... response) {
                for (LatLongData llData : TableLatLngList) {
                    try {
                        // A null event_name throws here; the per-item catch skips that point and
                        // continues with the rest.
                        if (!llData.event_name.trim().isEmpty()) {
                            // Resets the selected flag on each listed event point, in the shared
                            // point objects themselves.
                            llData.selected = false;
                            lldmain.add(llData);
                        }
                    } catch (Exception ignored) {
                    }
                }
                // Return points are listed after the onward points, matching the replay order.
                for (LatLongData llData : TableLatLngListreturn) {
                    try {
                        if (!llData.event_name.trim().isEmpty()) {
                            llData.selected = false;
                            lldmain.add(llData);
                        }
                    } catch (Exception ignored) {
                    }
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
                // Clicking an event replaces the single pin, moves the camera there at zoom 12,
                // bounces the pin and closes the drawer.
                TripAnalysisEventAdapter tripAnalysisEventAdapter = new TripAnalysisEventAdapter(getActivity(), lldmain, new TripAnalysisEventAdapter.onEventListener() {
                    @Override
                    public void onEventCLick(LatLongData latLongData) {
                        LatLng loc;
                        if (myMarker != null)
                            myMarker.remove();
                        loc = new LatLng(latLongData.lat, latLongData.lng);
                        MarkerOptions markerOptions = new MarkerOptions()
                                .position(loc)
                                .title("" + latLongData.event_name)
                                .icon(BitmapDescriptorFactory.fromResource(R.drawable.pin_trip));
                        myMarker = googleMap.addMarker(markerOptions);
                        CameraUpdate center =
                                CameraUpdateFactory.newLatLngZoom(loc, (float) 12);
                        googleMap.moveCamera(center);
                        TripAnalysisActivity.setMarkerBounce(myMarker);
                        mDrawerLayout.closeDrawer(Gravity.LEFT);

                    }
                });
                recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                recyclerView.setAdapter(tripAnalysisEventAdapter);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Posts imei and dttime form-encoded to the live tracking endpoint and returns the body as one
     * string, or a marker string such as "Hell Slow" or "Hell NoCoverage" that onPostExecute
     * compares against.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue) {
            this.producerQueue = producerQueue;
        }

        @Override
        protected String doInBackground(String... strings) {
            StringBuilder str = new StringBuilder();
            // Measured before the request but read only in the cancelled branch below.
            boolean internetSpeed = checkTheInternetSpeed(context);
            boolean isInternet = false;
            if (!isCancelled()) {
                try {

                    URL url = new URL("https://api-host.example/api/mobilelivetrack/");

                    HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                    // Connect and read each allow 120 s, longer than the 30 s timer whose onFinish
                    // cancels a fetch still running.
                    conn.setConnectTimeout(120 * 1000);
                    conn.setReadTimeout(120 * 1000);

                    conn.setDoOutput(true);
                    conn.setDoInput(true);
                    conn.setRequestMethod("POST");
                    conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    conn.setUseCaches(false);
                    conn.connect();
                    DataOutputStream wr;
                    wr = new DataOutputStream(conn.getOutputStream());
                    // The first request sends "EMPTY"; later requests send the dttime of the
                    // newest node already received.
                    if (lastDateTime == null)
                        lastDateTime = "EMPTY";
                    String postData = "imei=" + URLEncoder.encode(AxesTrackApplication.getVehicleInfo().getImei(), "UTF-8")
                            + "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");
                    LogUtils.debug("LiveMap", "postData > " + postData);
                    wr.writeBytes(postData);
                    wr.flush();
                    wr.close();

                    InputStream inputStream = conn.getInputStream();
                    String line = "";
                    BufferedReader bufReader = new BufferedReader(new InputStreamReader(inputStream));

                    // Lines are joined with no separator, which keeps a JSON body intact.
                    while ((line = bufReader.readLine()) != null) {
                        str.append(line);
                    }
                    try {
                        bufReader.close();
                    } catch (IOException e) {
                        str.append("Hell Slow");
                        e.printStackTrace();
                    }
                } catch (Exception e2) {
                    // Any failure while connecting or reading appends the slow-network marker to
                    // whatever was read so far.
                    str.append("Hell Slow");
                    e2.printStackTrace();
                }
            } else {
                isInternet = Utility.isConnectedToInternet(context);
                if (!isInternet) {
                    str.append("Hell NoCoverage");
                } else if (!internetSpeed) {
                    str.append("Hell Slow");
                } else if (isCancelled()) {
                    str.append("Task Cancelled");
                }
            }
            return str.toString();
        }

        @Override
        protected void onPreExecute() {
            // the progress dialog is shown only for the first fetch
            if (!firstTime) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String feed) {
            LogUtils.debug("livemap first", "Data Fetching PostExecute");
            try {
                // Only the first fetch's dialog is dismissed, matching the condition under which
                // it was shown.
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception",""+e.getMessage());
            }

            firstTime = true;
            // Marker strings are matched whole, ignoring case; anything else is parsed as JSON.
            if (feed.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(context, "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (feed.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else {
                try {
                    LogUtils.debug("Response", "IS ? " + feed.toString());
                    // The body must be a JSON array of objects with lat, lng, dttime and speed; a
                    // parse error is logged, and objects before the bad one stay queued.
                    JSONArray ja = new JSONArray(feed.toString());
                    synchronized (messageShowBuffer) {
                        if (ja.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }
                    if (ja.length() > 0) {
                        for (int i = 0; i < ja.length(); i++) {
                            JSONObject jo = ja.getJSONObject(i);
                            double lat = jo.getDouble("lat");
                            double lng = jo.getDouble("lng");
                            String dttime = jo.getString("dttime");
                            int speed = jo.getInt("speed");
                            GeoPoint gp = new GeoPoint(lat, lng);
                            LogUtils.debug("Latitude", "is >> " + lat);
                            LiveMapDataNode liveMapDataNode = new LiveMapDataNode(gp, dttime, speed);
                            // put on the unbounded LinkedBlockingDeque never waits.
                            producerQueue.put(liveMapDataNode);
                            // Advanced for each node, so after the loop it holds the dttime of the
                            // array's last element.
                            lastDateTime = dttime;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            super.onPostExecute(feed);
            LogUtils.debug("NINJA MAP", "SIZE is queue > " + producerQueue.size() + " and " + prodQueue.size());
            // Three or more queued nodes open the live map; fewer reset the feed, so with 2 nodes
            // the queue is cleared, lastDateTime becomes null and "Vehicle Not Moving" is shown.
            if (producerQueue.size() >= 3) {
                time_serverSyncLiveNodes.cancel();
                nodeList = new ArrayList<>();
                // n is read once, so exactly the nodes present are taken and take does not wait,
                // since this thread is the one that fills the queue.
                for (int i = 0, n = producerQueue.size(); i < n; i++) {
                    try {
                        LiveMapDataNode liveMapDataNode = producerQueue.take();
                        nodeList.add(liveMapDataNode);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The live map opens only while OnClearFromRecentService.running is true; BASIC
                // login opens the OSM map, any other login type opens LiveMapActivity, each given
                // the nodes and the last dttime.
                if (OnClearFromRecentService.running) {
                    if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                        Intent intent = new Intent(context, LiveMapOsmNinja.class);
                        intent.putExtra("NodeList", (Serializable) nodeList);
                        intent.putExtra("LastTime", lastDateTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(context, LiveMapActivity.class);
                        intent.putExtra("NodeList", (Serializable) nodeList);
                        intent.putExtra("LastTime", lastDateTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }

            } else {
                // Stops polling and empties the queue so the next attempt starts with no leftover
                // nodes.
                time_serverSyncLiveNodes.cancel();
                lastDateTime = null;
                producerQueue.clear();
                Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
            }


        }
    }

    /**
     * Delegates to Utility.isConnectedFast; LiveMapDataFetching reads it before each request.
     */
    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

}
