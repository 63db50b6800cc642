/*
 * Shows the vehicles that match a typed search term and gives each one a menu of actions. A search
 * sends the term and a category to the server on a background task, parses the JSON array into
 * VehicleLiteInfo records, stores them in vehicleList and the application cache, and binds them to
 * a RecyclerView through VehicleListLiteAdapter. The card callbacks in mVehicleCardInterface open
 * a DialogPlus grid whose item names lead to activities, sharing, the dialer, share-link creation,
 * or live-map polling. A second callback reads a vehicle's location aloud one word per utterance
 * while the adapter highlights the spoken text. Most actions first store a VehicleInfo in
 * AxesTrackApplication, and onCreateView must run before any handler because they all use the
 * views, context and swipe layout it sets up.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvenix.axestrack.Activities.Activity_lock;
import com.talvenix.axestrack.Activities.AlertMessageActivity;
import com.talvenix.axestrack.Activities.DocumentUploadNewActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.LiveMapActivity;
import com.talvenix.axestrack.Activities.LiveMapOsmNinja;
import com.talvenix.axestrack.Activities.OpenStreetMapActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.PerformanceReportActivity;
import com.talvenix.axestrack.Activities.ReportActivity;
import com.talvenix.axestrack.Activities.RouteMapperActivity;
import com.talvenix.axestrack.Activities.RouteMapperOsm;
import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Activities.VehicleDetailActivity;
import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Adapter.VehicleListLiteAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.VehicleLiteInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Fragments.DialogFragments.ViewPagerElementFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.VehicleLiteInfo;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.GridHolder;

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
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;


/**
 * Fragment that lets the user search for vehicles and act on each result
 * through a menu of options.
 */

public class VehicleLite extends Fragment implements DialogMessageBox.NoticeDialogListener {
    /**
     * Words of the location being read aloud, split on single spaces; RestartUntillEnd speaks them
     * in order, using count as the index of the next word.
     */
    String[] SpeakingWordsArray;
    private static final int ID_GOOGLE_MAP = 1;
    private static final int ID_InfoButton = 2;
    private static final int ID_REPORTS = 3;
    private static final int ID_AlertList = 4;
    private static final int ID_RouteMapper = 5;
    private static final int ID_Lock = 6;
    private static final int ID_DIALER = 7;
    private static final int ID_LIVEMAP = 8;
    private static final int ID_NEARBY = 9;
    /**
     * Taken from the inflated root view in onCreateView, so it is null until that method has run.
     */
    public Context context;
    View vehiclelistview;
    /**
     * The list currently bound to the adapter. Each fetch replaces it, sortList reorders it in
     * place, and searchVehicle filters it into searchList without changing it.
     */
    ArrayList<VehicleLiteInfo> vehicleList;
    /**
     * Last fetched list; the handler gives it its own copy, while onPostExecute points it at the
     * same object as vehicleList.
     */
    ArrayList<VehicleLiteInfo> OrgVehicleList;
    /**
     * Rebuilt from scratch on every searchVehicle call and bound to the RecyclerView in place of
     * the full list.
     */
    ArrayList<VehicleLiteInfo> searchList;
    RecyclerView recyclerView;
    FloatingActionButton searchfloatbutton;
    MenuItem searchicon;
    ProgressDialog progressDialog;
    ArrayList<VListAXNmenu> menu = null;
    /**
     * Flipped by sortList; set back to false whenever the handler binds a freshly received list,
     * because that list is unsorted.
     */
    public  boolean isSortingToggled=false;
    /**
     * Static, so entries outlive this fragment; each fetch maps a vehicle's IMEI to its mobile
     * number, and the last vehicle seen with a given IMEI wins.
     */
    public static Map<String, String> VehicleMapList = new HashMap<>();
    /**
     * Set to true just before "Maps" is handed to Home for login types other than 0, dealer and
     * basic; nothing in this class sets it back.
     */
    public static boolean isVehicleLite = false;
    /**
     * Adapter position of the card whose location is being spoken. It is static and is kept when
     * RestartUntillEnd receives -1.
     */
    private static int positionForVoice = 0;
    private VehicleLiteInfo vehicleLiteInfo;
    private VehicleListLiteAdapter listAdapter;
    private VehicleLiteInterface mVehicleCardInterface;
    /**
     * Polling timer created by GetCoordinates; cancelled on pause and whenever a poll result has
     * been handled.
     */
    private Timer _t_ForServerSyncForLiveNodes;
    private TextToSpeech ttobj;
    private SearchView searchview;
    private String all;
    /**
     * Attached to ttobj in its init callback and again before each reading starts, so a reading
     * still gets its listener even if init finished before this field was assigned.
     */
    private UtteranceProgressListener utteranceProgressListener;
    /**
     * Bound to the looper of the thread that constructs the fragment. arg1 selects the action: 1
     * installs a new vehicle list from msg.obj, and 2 opens the km summary screen with the list in
     * msg.obj.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // Stops the pull-to-refresh spinner whichever branch follows.
            if (swipeContainer.isRefreshing()) {

                swipeContainer.setRefreshing(false);
            }
            if (msg.arg1 == 1) {

                // Builds the "last updated" stamp from the device clock at the moment the list
                // arrives.
                Calendar c = Calendar.getInstance();
                int mYear = c.get(Calendar.YEAR); // current year
                int mMonth = c.get(Calendar.MONTH); // current month
                int mDay = c.get(Calendar.DAY_OF_MONTH); // current day

                int mHour = c.get(Calendar.HOUR_OF_DAY); // current hour
                String mMinuteval = c.get(Calendar.MINUTE) + ""; // current minute
                String mMinute = "";
                // Only the minute is zero-padded: hour 7 and minute 5 give "7:05", while hour 17
                // and minute 30 give "17:30".
                if (mMinuteval.length() == 1) {
                    mMinute = "0" + mMinuteval;
                } else {
                    mMinute = mMinuteval;
                }

                // Calendar.MONTH is zero-based, so it is incremented: day 3 in month index 0 gives
                // "3/1/" followed by the year and time.
                String Date = mDay + "/" + (mMonth + 1) + "/" + mYear + " " + mHour + ":" + mMinute;
                LogUtils.debug(Date, "date");

                Utility.setlastupdateTime(vehiclelistview.getContext(), Date);
                // Copies the incoming list so that OrgVehicleList keeps the received order even
                // after sortList reorders vehicleList in place.
                ArrayList<VehicleLiteInfo> WorkingList = new ArrayList<>((ArrayList<VehicleLiteInfo>) msg.obj);
                vehicleList = (ArrayList<VehicleLiteInfo>) msg.obj;
                OrgVehicleList = WorkingList;
                // A new adapter is built rather than the old one being updated, so the card
                // callbacks are always the current mVehicleCardInterface.
                listAdapter = new VehicleListLiteAdapter(context, vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                // The new adapter shows the unsorted list, so the sort toggle starts from off
                // again.
                isSortingToggled = false;
                if (swipeContainer.isRefreshing()) {
                    swipeContainer.setRefreshing(false);
                }

            } else if (msg.arg1 == 2) {
                // Stores the summary rows in the application object, then starts
                // KmsSummaryActivity as a new task from the fragment's context.
                AxesTrackApplication.setKmsSummaryList((ArrayList) msg.obj);
                Intent kmSummary = new Intent(context, KmsSummaryActivity.class);
                kmSummary.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(kmSummary);
            }
        }
    };
    private SwipeRefreshLayout swipeContainer;
    private String greppedVehicle = "";
    private AsyncTask<String, String, String> getVehicleList;
    private BlockingQueue<LiveMapDataNode> prodQueue;
    private String messageShowBuffer = "";
    private boolean firstTime = false;        // Flag for datafetching task
    private LiveMapDataFetching liveData = null;      // Object for Datafetching
    private String lastDateTime = null;
    private String VehicleNum = "";
    private int count = 0;
    private Retrofit retrofit;
    List<LiveMapDataNode> nodeList;
    private ProgressDialog dialog_link;
    private AlertDialog dialog1;
    private ProgressDialog progressBar;

    @Override
    public void onCreate(Bundle savedInstance) {

        super.onCreate(savedInstance);
        LogUtils.debug("search", "here 2");
        vehicleList = new ArrayList<>();
        // Restores the list cached by the last successful fetch; it may be null or empty, which
        // onCreateView answers with the search hint dialog.
        vehicleList = AxesTrackApplication.GetVehicleLite();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_vehicle_lite, container, false);
        vehiclelistview = view;
        context = view.getContext();
        // Needed so that onCreateOptionsMenu is called and the search item can be shown or hidden.
        setHasOptionsMenu(true);
        // Sets the action bar title two seconds later. The isAdded check keeps requireActivity
        // from throwing if the fragment has been detached by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded() && ((AppCompatActivity) requireActivity()).getSupportActionBar() != null)
                    Objects.requireNonNull(((AppCompatActivity) Objects.requireNonNull(requireActivity()))
                            .getSupportActionBar()).setTitle("Searched Vehicle List");
            }
        }, 2000);


        // One queue shared by every LiveMapDataFetching task started from this fragment; live
        // points are collected here until onPostExecute drains them.
        prodQueue = new LinkedBlockingDeque<>();
        LogUtils.debug("search", "here 2");

        // An empty or missing list shows the hint about the search button instead of an empty
        // screen.
        if (vehicleList != null) {
            if (vehicleList.size() > 0) {
            } else {
                showThesearched("OK");
            }
        } else {
            showThesearched("OK");
        }


        recyclerView = (RecyclerView) vehiclelistview.findViewById(R.id.vehicleLitelistView);
        menu = new ArrayList<>();
        // The menu names loaded here are matched by the switch in the grid click handler, so a
        // name that matches no case does nothing.
        menu = utils.getMyMenuOfOptions(getActivity());

        // Passed to every VehicleListLiteAdapter built in this class. callback opens the action
        // menu for a vehicle and texttoSpeech handles reading its location aloud.
        mVehicleCardInterface = new VehicleLiteInterface() {
            @Override
            public void callback(VehicleLiteInfo info, View view) {

                // Maps the heading in degrees to a point on a circle of radius 0.5 centred on
                // (0.5, 0.5): angle 0 gives (0.5, 0.0), angle 90 gives (0.0, 0.5), and angle 180
                // gives (0.5, 1.0).
                double lat = 0.5 + 0.5 * Math.sin(-info.getAngle() * Math.PI / 180);
                double lng = 0.5 - 0.5 * Math.cos(-info.getAngle() * Math.PI / 180);

                // Converts the lite record into the VehicleInfo that the other screens read from
                // AxesTrackApplication. The fixed empty strings, the zero and the empty list fill
                // constructor positions after the idle time for which the lite record has no
                // value.
                VehicleInfo vi = new VehicleInfo(info.getVehicleID(), info.getVehicleName(), info.getDate(), info.getLatitude(),
                        info.getLongitude(), info.getImei(), info.getVehicleWebID(), info.getLocation(), info.getMoving(), info.getNoDate(),
                        info.getCompanyId(), info.getTrackNum(), info.getExtraInfo(), info.getMobileNo(), info.getGpsDevice(), info.getDriverMobile(), info.getIdleTime(),
                        "", "", 0, "", "", new ArrayList<>(), info.getAngle(), info.getVehType()
                        , lat, lng, info.getDelayTime(), info.getWarnMsg(), info.getIcon());

                DialogPlus dialog;
                // Screen height in pixels, used below to size the menu grid.
                Display display = getActivity().getWindowManager().getDefaultDisplay();
                Point size = new Point();
                display.getSize(size);
                int height = size.y;
                // Below API 21 the menu uses the "_4" header, background and item layouts; apart
                // from that both builders are the same.
                if (Build.VERSION.SDK_INT < 21) {
                    dialog = DialogPlus.newDialog(getActivity())
                            .setHeader(R.layout.header_vehicle_list_demo_4)
                            .setContentHolder(new GridHolder(5))
                            .setContentBackgroundResource(R.drawable.rounded_new_card_color_for_dialog_4)
                            .setMargin(5, 5, 5, 5)
                            .setAdapter(new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item_4, menu, false))
                            .setPadding(20, 20, 20, 20)
                            .setContentHeight((int) (height * (menu.size() <= 10 ? 0.38 : 0.47)))
                            .setExpanded(false)
                            .create();
                } else {
                    dialog = DialogPlus.newDialog(getActivity())
                            .setHeader(R.layout.header_vehicle_list_demo)
                            .setContentHolder(new GridHolder(5))
                            .setContentBackgroundResource(R.drawable.rounded_new_card_color_for_dialog)
                            .setMargin(5, 5, 5, 5)
                            .setAdapter(new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item, menu, false))
                            .setPadding(20, 20, 20, 20)
                            .setContentHeight((int) (height * (menu.size() <= 10 ? 0.38 : 0.47)))
                            .setExpanded(false)
                            .create();
                }
                // Theme 0 gets the dark close icon and every other theme the light one.
                if (AxesTrackApplication.getThemenew(context) == 0){
                    ImageView image = (ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader);
                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dark));
                }else {
                    ImageView image = (ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader);
                    image.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_light));

                }
                // GridHolder(5) lays the items out in five columns, and the holder view it creates
                // is a GridView, which is why the cast holds.
                GridView gv = (GridView) dialog.getHolderView();

                gv.setVerticalSpacing(30);
                gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                        // The choice is made on the item's display name, so these case labels must
                        // match the names from utils.getMyMenuOfOptions exactly, including case
                        // and spaces.
                        String name = ((VListAXNmenu) parent.getAdapter().getItem(position)).names;

                        switch (name) {
                            // The coordinate strings must parse as doubles; the chosen point is
                            // then passed through the clustering and radius dialogs before the map
                            // opens.
                            case "Near By":
                                AxesTrackApplication.setVehicleInfo(vi);
                                final LatLng myLoc = new LatLng(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
                                ShowTheConsentDialog(myLoc, info, true);
                                break;

                            case "Share":
                                // The share text has name, location, driver mobile, date and a map
                                // query link made from the raw latitude and longitude strings.
                                String shareBody = "http://maps.google.com/maps?q=loc:" + info.getLatitude() + "," + info.getLongitude() + " (" + info.getVehicleName() + ")";
                                Intent sharingIntent = new Intent();
                                sharingIntent.setAction(Intent.ACTION_SEND);
                                sharingIntent.putExtra(Intent.EXTRA_TEXT,
                                        String.format(" FleetApp\n Vehicle Name - %s\n Location - %s\n mobile - %s\n Date - %s\n Map - %s", info.getVehicleName(), info.getLocation(), info.getDriverMobile(), info.getDate(), Uri.parse(shareBody)));
                                sharingIntent.setType("text/plain");
                                startActivity(sharingIntent);
                                break;
                            case "Dialer":
                                AxesTrackApplication.setVehicleInfo(vi);
                                String phone = info.getDriverMobile();
                                // "Doesn't Exist" is the marker the fetch writes for an empty or
                                // "0" driver mobile, so such vehicles get a toast instead of the
                                // dialer.
                                if (phone.contains("Doesn't Exist")) {
                                    Toast.makeText(context, "Driver Phone Number is not updated in database", Toast.LENGTH_LONG).show();
                                    break;
                                }
                                Intent dialerIntent = new Intent(Intent.ACTION_DIAL);
                                // The number is trimmed and then encoded, so spaces and symbols
                                // such as "+" survive inside the tel: URI.
                                dialerIntent.setData(Uri.parse("tel:" + Uri.encode(phone.trim())));
                                dialerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(dialerIntent);
                                break;
                            case "Messages":
                                AxesTrackApplication.setVehicleInfo(vi);
                                Intent in = new Intent(context, AlertMessageActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(in);
                                break;
                            case "Info":
                                LogUtils.debug("position", "2131231448");
                                AxesTrackApplication.setVehicleInfo(vi);
                                Intent intent = new Intent(context, VehicleDetailActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                context.startActivity(intent);
                                break;
                            case "Performance":
                                AxesTrackApplication.setVehicleInfo(vi);
                                Intent intent1 = new Intent(getActivity(), PerformanceReportActivity.class);
                                startActivity(intent1);
                                break;

                            // These five report names share one screen; the selected name travels
                            // as the "reportName" extra so ReportActivity can tell which report
                            // was chosen.
                            case "Sensor Report":
                            case "Movement Report":
                            case "Geo Fence":
                            case "Daily Utilisation":
                            case "Day Wise KM":
                                AxesTrackApplication.setVehicleInfo(vi);
                                Intent reportActivity = new Intent(getActivity(), ReportActivity.class);
                                reportActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                reportActivity.putExtra("reportName", name);
                                context.startActivity(reportActivity);
                                break;

                            case "Lock":
                                AxesTrackApplication.setVehicleInfo(vi);
                                // Only listed devices may open the lock screen. The first three
                                // names match as substrings, so "GT 06N" passes, while the rest
                                // must match exactly and case-sensitively, so "tk103" fails, as
                                // does the "Not Defined" marker set during the fetch.
                                if (info.getGpsDevice().contains("GT 06") || info.getGpsDevice().contains("GT06")
                                        || info.getGpsDevice().contains("Prime 07") || info.getGpsDevice().equals("TK06A")
                                        || info.getGpsDevice().equals("Teltonika FM Series") || info.getGpsDevice().equals("COBAN")
                                        || info.getGpsDevice().equals("TCPNANO") || info.getGpsDevice().equals("TK103") || info.getGpsDevice().equals("jv200")) {
                                    Intent lockIntent = new Intent(context, Activity_lock.class);
                                    lockIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(lockIntent);
                                } else {
                                    Toast.makeText(context, "Currently the Lock Feature is only supported for few GPS Device. Other devices will be supported later...", Toast.LENGTH_LONG).show();
                                }
                                break;
                            case "Event Log":
                                // The static flag is set before the menu closes and Home is
                                // called, so the Home activity sees it when it handles the report.
                                VehicleListActivity.reportClickedFromVehicleList = true;
                                dialog.dismiss();
                                Home.getActivityInstance().reportClicked();
                                break;
                            case "Maps":
                                // Login type 0 opens the Google Maps app on a geo URI. For lat
                                // 12.5, lon 77.25 and name V1 the URI is
                                // geo:12.5,77.25?q=12.5%2C77.25(V1)&z=16, because Uri.encode
                                // escapes the comma but leaves the parentheses.
                                if (AxesTrackApplication.getLoginType(context) == 0) {
                                    double lat = Double.parseDouble(info.getLatitude());
                                    double lon = Double.parseDouble(info.getLongitude());
                                    String vehicleName = info.getVehicleName();
                                    String geoUri = "geo:" + lat + "," + lon;
                                    Uri uri = Uri.parse(geoUri + "?q=" + Uri.encode((lat + "," + lon + "(" + vehicleName + ")")) + "&z=16");
                                    Intent intent2 = new Intent(android.content.Intent.ACTION_VIEW, uri);
                                    intent2.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
                                    startActivity(intent2);
                                } else if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                                    AxesTrackApplication.setVehicleInfo(vi);
                                    Intent i = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
                                    startActivity(i);
                                } else if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                                    AxesTrackApplication.setVehicleInfo(vi);
                                    Intent i = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
                                    i.putExtra("From_Map", "Yes");
                                    startActivity(i);
                                } else {
                                    LogUtils.debug("position", "2131231117");
                                    AxesTrackApplication.setVehicleInfo(vi);
                                    isVehicleLite = true;
                                    dialog.dismiss();
                                    Home.getActivityInstance().initializations();
                                }
                                break;
                            case "Trip Summary":
                                // The menu closes first; TripAnalysisActivity opens only after the
                                // consignee dialog reports an interaction.
                                dialog.dismiss();
                                AxesTrackApplication.setVehicleInfo(vi);
                                new ConsineeDialogFragment(getActivity(), new ConsineeDialogFragment.OnFragmentInteractionListener() {
                                    @Override
                                    public void onFragmentInteraction(String btnKey) {
                                        Activity activity = getActivity();
                                        Intent intent = new Intent(getActivity(), TripAnalysisActivity.class);
                                        activity.startActivity(intent);
                                    }
                                }).show(getChildFragmentManager(), "hello");

                                break;

                            case "Playback":
                                // Stores the vehicle, asks Home to open the route mapping, then
                                // closes the menu.
                                AxesTrackApplication.setVehicleInfo(vi);

                                Intent routeMap;
                                if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                                    routeMap = new Intent(context, RouteMapperOsm.class);
                                } else {
                                    routeMap = new Intent(context, RouteMapperActivity.class);
                                }
                                Home.getActivityInstance().RouteMapperClick();
                                dialog.dismiss();
                                break;
                            case "LiveMap":
                                AxesTrackApplication.setVehicleInfo(vi);
                                // Starts polling the live-track service once a minute; the map
                                // screen opens from LiveMapDataFetching once enough points arrive.
                                GetCoordinates(vi);
                                break;
                            case "Link":
                                AxesTrackApplication.setVehicleInfo(vi);
                                // createLifeDialog and getApi read the vehicle back from
                                // AxesTrackApplication, so it must be stored first, as on the line
                                // above.
                                createLifeDialog();
                                break;
                            case "Documents":
                                AxesTrackApplication.setVehicleInfo(vi);
                                startActivity(new Intent(getActivity(), DocumentUploadNewActivity.class));
                                break;
                        }

                    }
                });
                // The header views are filled in after show; the padding spaces keep the name away
                // from the rounded edges of its background.
                dialog.show();
                View headerView = dialog.getHeaderView();
                TextView dName = (TextView) headerView.findViewById(R.id.vehicle_header_name);
                dName.setText(" " + info.getVehicleName() + " ");
                // User type "2" gets the yellow header background and every other type the default
                // one.
                if (AxesTrackApplication.getUserType(context).equals("2")) {
                    headerView.findViewById(R.id.title_layout).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
                } else {
                    headerView.findViewById(R.id.title_layout).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round));
                }

                DialogPlus finalDialog2 = dialog;
                headerView.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finalDialog2.dismiss();
                    }
                });

            }

            @Override
            public void texttoSpeech(int pos, VehicleLiteInfo c, View view) {

                // Speech is available only to dealer and advanced logins; for other login types a
                // tap here does nothing.
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER || AxesTrackApplication.getLoginType(context) == utils.ADVANCE) {
                    vehicleLiteInfo = c;
                    VehicleNum = c.getVehicleName();

                    if (VehicleNum.equalsIgnoreCase(c.getVehicleName())) {
                        // A tap while speech is playing works as a stop button: it detaches the
                        // listener so onDone no longer chains the next word, stops the engine,
                        // clears every highlight and resets the word index.
                        if (ttobj.isSpeaking()) {
                            ttobj.setOnUtteranceProgressListener(null);
                            ttobj.stop();
                            if (getActivity() == null) return;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (listAdapter != null)
                                        listAdapter.setTTSNumAll();
                                }
                            });
                            count = 0;
                            return;
                        }
                    }


                    // Asks for confirmation before reading; No just closes the dialog.
                    new AlertDialog.Builder(context)
                            .setTitle("TTS")
                            .setMessage(getResources().getString(R.string.text))
                            .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                    if (getActivity() == null) return;
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (listAdapter != null)
                                                listAdapter.setTTSNumAll();
                                        }
                                    });
                                    // Each new reading starts from the first word with an empty
                                    // spoken-text buffer, so highlights from an earlier reading do
                                    // not carry over.
                                    count = 0;
                                    all = "";
                                    ttobj.setOnUtteranceProgressListener(utteranceProgressListener);
                                    // Splitting on single spaces keeps empty entries for repeated
                                    // spaces: "Main  Road" gives "Main", "" and "Road", so an
                                    // empty string is spoken as one of the steps.
                                    SpeakingWordsArray = c.getLocation().trim().split(" ");
                                    RestartUntillEnd(pos);
                                }
                            })
                            .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int whichButton) {
                                }
                            }).create().show();


                }

            }
        };

        // Engine set-up runs asynchronously; onInit sets the language and attaches the chaining
        // listener only when status is SUCCESS.
        ttobj = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {

                if (status == TextToSpeech.SUCCESS) {
                    Locale locale = new Locale("hin", "IND");

                    ttobj.setLanguage(locale);
                    ttobj.setOnUtteranceProgressListener(utteranceProgressListener);

                }
            }
        });

        // Each finished word triggers the next. Passing -1 keeps positionForVoice, so the
        // highlight stays on the card that started the reading.
        utteranceProgressListener = new UtteranceProgressListener() {
            @Override
            public void onStart(String s) {
            }

            @Override
            public void onDone(String s) {
                LogUtils.debug("onDone", s);
                RestartUntillEnd(-1);
            }

            @Override
            public void onError(String s) {

                LogUtils.debug("onError", s);
            }
        };
        // Speech runs at half the normal rate.
        ttobj.setSpeechRate((float) 0.5);
        LinearLayoutManager llm = new LinearLayoutManager(vehiclelistview.getContext().getApplicationContext());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(llm);

        swipeContainer = (SwipeRefreshLayout) vehiclelistview.findViewById(R.id.liteSwipeLayout);

        // This call needs swipeContainer, so it has to come after the findViewById on the line
        // above.
        setTheRefreshToPullEnabled();

        // With no connection, the fragment is replaced in container_body by TapToRetry and the
        // change is added to the back stack, so Back returns here; the cached list is bound only
        // when online and non-empty.
        if (Utility.isConnectedToInternet(vehiclelistview.getContext())) {
            if (vehicleList != null) {
                if (vehicleList.size() > 0) {

                    listAdapter = new VehicleListLiteAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                }
            }
        } else {
            TapToRetry mf = new TapToRetry();
            FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
            transaction.addToBackStack(null);
            transaction.replace(R.id.container_body, mf);
            transaction.commit();
        }

        searchfloatbutton = (FloatingActionButton) view.findViewById(R.id.searchFabButton);
        // The icon is the same in both themes; only the button tint depends on the theme.
        if (AxesTrackApplication.getThemenew(context) == 0){
            searchfloatbutton.setImageResource(R.drawable.ic_searchh);
            searchfloatbutton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.lightshadegray)));
        }else {
            searchfloatbutton.setImageResource(R.drawable.ic_searchh);
            searchfloatbutton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));

        }

        searchfloatbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                try {
                    // A fetch in progress keeps the spinner running, so while it runs a new search
                    // is refused with a toast.
                    if (swipeContainer.isRefreshing()) {
                        Toast.makeText(vehiclelistview.getContext(), "Please wait list is updating", Toast.LENGTH_SHORT).show();
                    } else {
                        ShowSearchVechicle();

                    }
                } catch (Exception e) {
                    LogUtils.debug("Exception",""+e.getMessage());
                }
            }
        });


        return view;
    }


    /**
     * Speaks one word per call and updates the highlight. Words "Main" and "Road": the first call
     * speaks "Main", all becomes "Main ", count 1, highlight length 4; onDone speaks "Road", all
     * becomes "Main Road ", count 2 equals the length, so the highlight is cleared with 0; the
     * next onDone finds no word left and the chain ends.
     */
    private void RestartUntillEnd(int position) {
        try {

            // -1 comes from onDone and keeps the card position chosen when the reading started.
            if (position != -1)
                positionForVoice = position;

            if (SpeakingWordsArray.length > count) {
                LogUtils.debug("check", SpeakingWordsArray.length + "   " + (count - 1));
                Utility.speak(ttobj, SpeakingWordsArray[count]);
                all += SpeakingWordsArray[count].trim() + " ";
                count++;
                // onDone may arrive off the main thread, so the adapter is updated through
                // runOnUiThread; the length minus one leaves out the trailing space.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        LogUtils.debug("all " + all.length(), positionForVoice + " " + all);
                        listAdapter.setTTSNum(positionForVoice, SpeakingWordsArray.length != count ? all.length() - 1 : 0);
                    }
                });

            }


        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Lets the user choose how many hours a share link stays valid. Each of the three buttons
     * shows the wait dialog, requests a link for 24, 48 or 72 hours, and closes this chooser.
     */
    private void createLifeDialog() {
        dialog_link = new ProgressDialog(context);
        dialog_link.setMessage("Please wait getting data...");
        dialog_link.setCancelable(false);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView = inflater.inflate(R.layout.dialog_life_spann, null);
        dialogBuilder.setView(dialogView);
        Random rannum = new Random();
        int geofence[] = {R.drawable.geofence_116, R.drawable.geofence_114, R.drawable.geofence_111
                , R.drawable.geofence_110, R.drawable.geofence_108, R.drawable.geofence_106
                , R.drawable.geofence_105, R.drawable.geofence_104, R.drawable.geofence_103,
                R.drawable.geofence_102, R.drawable.geofence_101, R.drawable.geofence_115};
        // Random index from 0 to 10, used to choose the decorative image.
        int num = rannum.nextInt(11);
        ImageView imageView = (ImageView) dialogView.findViewById(R.id.image_map);
        TextView title = (TextView) dialogView.findViewById(R.id.title);
        title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
        FrameLayout title_layout = (FrameLayout) dialogView.findViewById(R.id.title_layout);
        // The flag area is shown only when the stored country code is "IN".
        if (!AxesTrackApplication.getCountryCode(getContext()).equals("IN")) {
            RelativeLayout relativeLayout = (RelativeLayout) dialogView.findViewById(R.id.flag);
            relativeLayout.setVisibility(View.GONE);
        }
        // User type "2" gets the yellow title unless the login is a dealer.
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            title_layout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
        }

        imageView.setImageDrawable(ContextCompat.getDrawable(context, geofence[num]));
        final AlertDialog dialog = dialogBuilder.create();
        View hr24 = dialogView.findViewById(R.id.hr24);
        hr24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_link.show();
                getApi(24);
                dialog.dismiss();
            }
        });
        View hr48 = dialogView.findViewById(R.id.hr48);
        hr48.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_link.show();
                getApi(48);
                dialog.dismiss();
            }
        });
        View hr72 = dialogView.findViewById(R.id.hr72);
        hr72.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_link.show();
                getApi(72);
                dialog.dismiss();
            }
        });
        // A transparent window background lets the rounded corners of the custom layout show.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.show();
    }

    /**
     * Stores the spinner in progressBar so that the getApi callbacks and onPause can dismiss it.
     */
    private void showDailog() {
        progressBar = new ProgressDialog(getActivity());
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setCancelable(false);
        progressBar.setMax(100);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
    }


    /**
     * Requests a share link valid for the given number of hours through Retrofit, sending the
     * stored credentials, ids and the vehicle's web id, IMEI and name. A successful reply is a
     * JSON object whose "Table" array holds the link record in its first element, which is passed
     * to displaydialog. Both wait dialogs are dismissed in every callback branch.
     */
    private void getApi(int hour) {
        showDailog();
        LogUtils.debug("VehicleList", "Api" + hour);
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        // Level NONE leaves the interceptor in the chain but logs nothing.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build();
        // The scalars converter lets the reply be read as raw text and parsed by hand with
        // org.json.
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        ApiList apiList = retrofit.create(ApiList.class);
        Call<ResponseBody> listVehicles = apiList.createSharing(AxesTrackApplication.getUserName(context)
                , AxesTrackApplication.getPassword(context), AxesTrackApplication.getUserType(context), String.valueOf(AxesTrackApplication.getWebUserId(context))
                , String.valueOf(AxesTrackApplication.getWebCompanyId(context)), String.valueOf(AxesTrackApplication.getWebProviderId(context)),
                String.valueOf(AxesTrackApplication.getVehicleInfo().getVehicleWebID()), String.valueOf(hour), AxesTrackApplication.getVehicleInfo().getImei(),
                AxesTrackApplication.getVehicleInfo().getVehicleName()
        );
        listVehicles.enqueue(new retrofit2.Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    progressBar.dismiss();
                    try {
                        if (dialog_link.isShowing()) dialog_link.dismiss();
                        LogUtils.debug("VehicleList", "url ?" + call.request());
                        String result = response.body().string();
                        LogUtils.debug("VehicleList", "response ?" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        JSONArray j = jsonObject.getJSONArray("Table");
                        // An empty "Table" array makes getJSONObject throw; the JSONException is
                        // caught below, so no result dialog is shown.
                        JSONObject c = j.getJSONObject(0);
                        displaydialog(c);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                } else {
                    progressBar.dismiss();
                    if (dialog_link.isShowing()) dialog_link.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog_link.isShowing()) dialog_link.dismiss();
                // Network failures get a toast; an unsuccessful HTTP status only closes the
                // dialogs, without a message.
                Toast.makeText(context, "Cannot create Link", Toast.LENGTH_SHORT).show();
                LogUtils.debug("VehicleList", "failed");
                progressBar.dismiss();
            }
        });
    }

    /**
     * Shows the share-link result in a theme-specific layout. If the record has an "Error" key,
     * only the title and the error text stay visible. Otherwise Sts decides the wording: 1 means
     * the link was just created and the created-on row is hidden; any other number means it
     * already existed and its creation date is shown.
     */
    private void displaydialog(JSONObject jsonObject) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);
        LayoutInflater inflater = getLayoutInflater();
        View dialogView;
        if (AxesTrackApplication.getThemenew(context) == 0) {
            dialogView = inflater.inflate(R.layout.new_link_dialog_dark, null);
        } else {
            dialogView = inflater.inflate(R.layout.custom_dialog_link, null);
        }

        dialogBuilder.setView(dialogView);

        TextView title = (TextView) dialogView.findViewById(R.id.title);
        TextView url = (TextView) dialogView.findViewById(R.id.url);
        TextView date_created = (TextView) dialogView.findViewById(R.id.date_created);
        TextView date_expire = (TextView) dialogView.findViewById(R.id.date_expire);
        TextView status = (TextView) dialogView.findViewById(R.id.status);

        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            title.setTextColor(getResources().getColor(R.color.color_darkgrey));

        }
        TextView cancel = (TextView) dialogView.findViewById(R.id.cancel);
        TextView share = (TextView) dialogView.findViewById(R.id.share);
        LinearLayout linearLayout = (LinearLayout) dialogView.findViewById(R.id.ll_created_on);

        if (!jsonObject.has("Error")) {
            try {
                url.setVisibility(View.VISIBLE);
                date_expire.setVisibility(View.VISIBLE);
                date_created.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                url.setText(jsonObject.getString("URL"));
                date_expire.setText(jsonObject.getString("LiveDate"));
                LogUtils.debug("LifeSpan", "message ?" + jsonObject.getString("Msg"));
                // "1" gives "Link has been created.", while for example "0" gives "Link already
                // created." together with CreatedDate; a non-numeric Sts throws
                // NumberFormatException, which this catch does not handle.
                if (Integer.parseInt(jsonObject.getString("Sts")) == 1) {
                    status.setText("Link has been created. ");
                    linearLayout.setVisibility(View.GONE);
                } else {
                    status.setText("Link already created. ");
                    linearLayout.setVisibility(View.VISIBLE);
                    date_created.setText(jsonObject.getString("CreatedDate"));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Shares the displayed URL text as plain text, then closes the result dialog.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent sharingIntent = new Intent();
                    sharingIntent.setAction(Intent.ACTION_SEND);
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,
                            url.getText().toString());
                    sharingIntent.setType("text/plain");
                    startActivity(sharingIntent);
                    dialog1.dismiss();
                }
            });
        } else {
            try {
                String error = jsonObject.getString("Error");
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                url.setVisibility(View.GONE);
                date_expire.setVisibility(View.GONE);
                date_created.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
                status.setText(error);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });
        // dialog1 is assigned here, before any click can happen, so the share and cancel listeners
        // above can safely refer to it.
        dialog1 = dialogBuilder.create();
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops live polling; purge drops the cancelled task from the timer queue.
        if (_t_ForServerSyncForLiveNodes != null) {
            _t_ForServerSyncForLiveNodes.cancel();
            _t_ForServerSyncForLiveNodes.purge();
        }
        // Clearing the collected points and lastDateTime makes the next live-map request start
        // again from "EMPTY".
        if (nodeList != null && nodeList.size() > 0) {
            nodeList.clear();
            lastDateTime = null;
        }
        if (progressBar != null && progressBar.isShowing()) {

            progressBar.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A search still running is cancelled so its results are not bound after the user has
        // left.
        if (getVehicleList != null && getVehicleList.getStatus() == AsyncTask.Status.RUNNING) {
            getVehicleList.cancel(true);
        }
    }


    /**
     * Opens the search dialog. The stored user type, "0" if unset, is passed to
     * ViewPagerElementFragment. A non-empty term is sent together with the chosen category as
     * "term#category", for example "MH12#1"; an empty term only sets an error on the field.
     */
    public void ShowSearchVechicle() {
        SharedPreferences sharedPreferences = Utility.GetSharedPreferences(context);
        String userType = sharedPreferences.getString("userType", "0");
        ViewPagerElementFragment viewPagerElementFragment;
        viewPagerElementFragment = new ViewPagerElementFragment(userType, new ViewPagerElementFragment.VehicleLitePagerInterface() {
            @Override
            public void onSearchButtonClick(EditText editTextSearch, String cat) {
                String greppedItem = editTextSearch.getText().toString();
                greppedVehicle = "";
                if (greppedItem.equals("")) {
                    editTextSearch.setError("Please input vehicle name");
                } else {
                    HideTheKeyboard();
                    // The spinner is turned on before the fetch so the FAB and the search item can
                    // tell that a fetch is running.
                    swipeContainer.setRefreshing(true);
                    // Saved for the wait-dialog message, which names what is being fetched.
                    greppedVehicle = editTextSearch.getText().toString();
                    getVehicleList(editTextSearch.getText().toString() + "#" + cat);
                }

            }
        });

        viewPagerElementFragment.show(getFragmentManager(), "hello");


    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vehiclelist_menu, menu);
        // The first item of vehiclelist_menu is taken to be the search item; it is shown only when
        // there are vehicles to filter.
        searchicon = menu.getItem(0);
        if (vehicleList != null) {
            if (vehicleList.size() > 0) {
                searchicon.setVisible(true);
            } else {
                searchicon.setVisible(false);
            }

        } else {
            searchicon.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Every item is reported as handled. The search item attaches a filter listener that runs
     * searchVehicle on each keystroke and on submit, with the hint showing the vehicle count, for
     * example "12 Vehicles".
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle presses on the action bar items

        int id = item.getItemId();
        if (id == R.id.searchView) {
            searchview = (SearchView) item.getActionView();
            AxesTrackApplication.getThemenew(context);
            // Toasts explain an empty list: one message while a fetch is running and another when
            // the last search found nothing.
            if (vehicleList.size() == 0) {
                if (swipeContainer.isRefreshing()) {
                    Toast.makeText(vehiclelistview.getContext(), "Please wait for processing completed", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(vehiclelistview.getContext(), "There is no item in list please give vehicle name and search again", Toast.LENGTH_LONG).show();
                }
            }
            if (vehicleList.size() != 0) {
                searchview.setQueryHint(vehicleList.size() + " Vehicles");
            }
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String textGrep) {
                    searchVehicle(textGrep);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String textGrep) {

                    searchVehicle(textGrep);

                    return true;
                }
            });

            return true;
        } else {
            return true;
        }
    }


    /**
     * Yes asks for a clustered map (activity flag 0, cluster true) and No for a plain one (flag 1,
     * cluster false); both continue to the radius dialog.
     */
    public void ShowTheConsentDialog(final LatLng myLoc, final VehicleLiteInfo _v, final boolean near) {
        new android.app.AlertDialog.Builder(vehiclelistview.getContext())
                .setTitle("View Type")
                .setMessage("Do you want view Map as Clustered?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ShowTheKMRadiusDialog(myLoc, _v, near, 0, true, true);
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        ShowTheKMRadiusDialog(myLoc, _v, near, 1, true, false);
                    }
                })
                .setIcon(R.drawable.switch50)
                .show();
    }

    /**
     * Collects a radius in km and opens OpenStreetMapActivity centred on the vehicle. The radius
     * is passed as the raw text of the field, so an empty field sends an empty string. StateCity
     * is sent empty and the two near flags travel under separate keys.
     */
    public void ShowTheKMRadiusDialog(final LatLng myLoc, VehicleLiteInfo _v, final boolean near, final int _activity, final boolean nearby, final boolean cluster) {
        final Dialog dialogForEnteringRadius = new Dialog(vehiclelistview.getContext());
        dialogForEnteringRadius.setContentView(R.layout.cutom_vicinity);
        dialogForEnteringRadius.setTitle("Nearby KM Range");

        dialogForEnteringRadius.show();
        final String vehiclename = _v.getVehicleName();
        Button CancelKM = (Button) dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button SubmitOk = (Button) dialogForEnteringRadius.findViewById(R.id.SubmitOk);
        CancelKM.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForEnteringRadius.dismiss();
            }
        });

        SubmitOk.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText dialogBoxRadiusEditText = (EditText) dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                // Hides the keyboard before the activity starts so that it does not stay open over
                // the map.
                HideTheKeyboard();

                String radius = dialogBoxRadiusEditText.getText().toString();
                Boolean dontShowAgain = false;
                if (_activity != 0) {
                    dontShowAgain = true;
                }
                Intent LocationCenterIntent = new Intent(context.getApplicationContext(), OpenStreetMapActivity.class);
                LocationCenterIntent.putExtra("MyLocLat", String.valueOf(myLoc.latitude));
                LocationCenterIntent.putExtra("MyLocLng", String.valueOf(myLoc.longitude));
                LocationCenterIntent.putExtra("VehName", vehiclename);
                LocationCenterIntent.putExtra("StateCity", "");
                LocationCenterIntent.putExtra("MyRadius", radius);
                LocationCenterIntent.putExtra("NearBy", near);
                LocationCenterIntent.putExtra("Near", nearby);
                LocationCenterIntent.putExtra("cluster", cluster);
                startActivity(LocationCenterIntent);
                dialogForEnteringRadius.dismiss();

            }
        });


    }

    /**
     * Does nothing when no view has focus, since there is then no window token to hide the
     * keyboard from.
     */
    private void HideTheKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onDialogPositiveClick(DialogMessageBox dialog) {

    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialog) {

    }

    @Override
    public void onAttach(Activity _activity) {
        super.onAttach(_activity);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Pull-to-refresh is wired only on API 14 and above. If the layout has no SwipeRefreshLayout,
     * a toast says so instead.
     */
    public void setTheRefreshToPullEnabled() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {

            if (swipeContainer != null) {
                swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {

                        // A pull only stops the spinner; it does not request the list again.
                        refreshTheListContent();
                    }
                });

            }
            if (swipeContainer != null) {
                swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright,
                        android.R.color.holo_green_light,
                        android.R.color.holo_red_light,
                        android.R.color.holo_purple);

            }
            if (swipeContainer == null) {
                Toast.makeText(context.getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
            }

        }

    }

    private void refreshTheListContent() {
        // Posting with zero delay stops the spinner after the current refresh callback has
        // returned instead of inside it.
        final Handler handler1 = new Handler();
        handler1.postDelayed(new Runnable() {
            @Override
            public void run() {

                swipeContainer.setRefreshing(false);

            }
        }, 0);

    }

    /**
     * Each call toggles sorting unless a fetch is running. Turning it on sorts the vehicleList
     * field in place by name, ignoring case, so "b2", "A1", "a0" become "a0", "A1", "b2"; turning
     * it off binds the list passed in by the caller. Either way a new adapter is built.
     */
    public void sortList(ArrayList<VehicleLiteInfo> vehicleList) {
        if (swipeContainer.isRefreshing()) {
            Toast.makeText(context, "Processing is going on, please wait!", Toast.LENGTH_SHORT).show();
        } else {
            isSortingToggled = !isSortingToggled;
            if (isSortingToggled) {
                Collections.sort(this.vehicleList, new Comparator<VehicleLiteInfo>() {
                    public int compare(VehicleLiteInfo v1, VehicleLiteInfo v2) {
                        return v1.getVehicleName().compareToIgnoreCase(v2.getVehicleName());
                    }
                });
                listAdapter = new VehicleListLiteAdapter(context, this.vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                Utility.MessageBox("Sorting Enabled!!!", context);
            } else {
                listAdapter = new VehicleListLiteAdapter(context, vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                Utility.MessageBox("Sorting Disabled!!!", context);
            }

        }

    }

    /**
     * Filters the full vehicleList, not the previous result, so deleting characters widens the
     * match again. Each vehicle is matched on its name, a space and its date string, ignoring
     * case, so "ab" matches the name "XAB1" and an empty query matches every vehicle.
     */
    public void searchVehicle(String searchText) {

        searchList = new ArrayList<>();
        for (int i = 0; i < vehicleList.size(); i++) {
            final String text = vehicleList.get(i).getVehicleName() + " "
                    + vehicleList.get(i).getDate();

            // The typed text is matched literally, not as a regular expression
            Pattern pattern = Pattern.compile(Pattern.quote(searchText), Pattern.CASE_INSENSITIVE);
            // Check if pattern matches
            Matcher matcher = pattern.matcher(text);
            if (matcher.find()) {
                searchList.add(vehicleList.get(i));
            }

            // Each pass binds a new adapter over the growing searchList, so after the last pass it
            // shows every match; with an empty vehicleList no adapter is bound and the screen
            // keeps its current list.
            VehicleListLiteAdapter searchAdapter = new VehicleListLiteAdapter(context, searchList, mVehicleCardInterface);
            recyclerView.setAdapter(searchAdapter);



        }


    }

    /*
     * Shows the hint dialog about searching for vehicles.
     * */
    public void showThesearched(String titleButton) {
        // Builds an untitled dialog from custom_dialog with a fixed hint text. Only the label "OK"
        // wires the button to dismiss the dialog; it can also be closed with Back because it is
        // cancelable, though touching outside does not close it. It is shown only while the
        // activity is present and not finishing.
        final Dialog dialog = new Dialog(vehiclelistview.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) vehiclelistview.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.alertdialog_animation;
        TextView txt_dialog_message = (TextView) dialog.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setText("You can search the list of vehicles by clicking on Search icon that's located on Right Bottom of the Screen");
        Button btn_close_dialog = (Button) dialog.findViewById(R.id.btn_click_back);
        btn_close_dialog.setText(titleButton);
        switch (titleButton) {
            case "OK":
                btn_close_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                break;
        }
        if (getActivity() != null) {
            if (!getActivity().isFinishing()) {
                dialog.show();

            }
        }
    }
    /*Show The custom Dialog for the List*/


    public void showCustomDialog(String titleButton, String detailsOfReplyMessage) {
        // Same dialog as showThesearched but with the message supplied by the caller; it is shown
        // without checking whether the activity is still alive.
        final Dialog dialog = new Dialog(vehiclelistview.getContext());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LayoutInflater inflater = (LayoutInflater) vehiclelistview.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(R.layout.custom_dialog, null, false);

        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(true);
        dialog.setContentView(dialogView);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().getAttributes().windowAnimations = R.style.alertdialog_animation;
        TextView txt_dialog_message = (TextView) dialog.findViewById(R.id.txt_dialog_message);
        txt_dialog_message.setText(detailsOfReplyMessage);
        Button btn_close_dialog = (Button) dialog.findViewById(R.id.btn_click_back);
        btn_close_dialog.setText(titleButton);
        switch (titleButton) {
            case "OK":
                btn_close_dialog.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        dialog.dismiss();
                    }
                });
                break;
        }
        dialog.show();
    }


    /**
     * Starts live polling: the first tick fires at once and then every 60000 ms, that is once a
     * minute. Resetting firstTime makes the first task show the wait dialog.
     */
    private void GetCoordinates(final VehicleInfo vehicleInfo) {
        firstTime = false;
        _t_ForServerSyncForLiveNodes = new Timer();
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {

            @Override
            public void run() {
                // Each tick creates and starts a new task on the main thread, as AsyncTask
                // requires; the thread pool lets a new poll start while an earlier one is still
                // waiting on the network.
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug("Live In List", "Fetching data");
                        liveData = new LiveMapDataFetching(prodQueue, vehicleInfo);
                        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });
            }
        }, 0, 60000);
    }

    public boolean checkTheInternetSpeed(Context context) {

        return Utility.isConnectedFast(context);

    }

    /**
     * Fetches the vehicles that match a "term#category" string. One-element arrays hold the status
     * and row count, because the anonymous task can change array contents but not the local
     * variables themselves. The task is kept in getVehicleList so that onPause can cancel it.
     */
    private void getVehicleList(String textGrep) {
        progressDialog = new ProgressDialog(vehiclelistview.getContext());

        final boolean[] status = {false};
        final int[] sizeOfCurrentList = {0};
        getVehicleList = new AsyncTask<String, String, String>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                // The dialog cannot be dismissed by the user; onPostExecute dismisses it when the
                // request is done.
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait fetching the details for " + greppedVehicle + "...");
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        progressDialog.show();
                    }
                }

            }

            @Override
            protected String doInBackground(String... param) {
                String line = "";
                String result = "";
                StringBuilder msg = new StringBuilder();
                // The field is replaced before the request, so until onPostExecute it holds the
                // list being filled; the FAB and search handlers check the refresh spinner to wait
                // for it.
                vehicleList = new ArrayList<>();
                try {
                    // Part 0 is the search term and part 1 the category. A string without "#" has
                    // no part 1, so the log line below throws and the fetch fails.
                    String[] grepSplit = param[0].split("#");
                    String idc = grepSplit[0];
                    LogUtils.debug("Vehicle Name", "" + idc);
                    LogUtils.debug("Vehicle cat", "" + grepSplit[1]);
                    SharedPreferences sharedPreferences = Utility.GetSharedPreferences(context);
                    String userType = sharedPreferences.getString("userType", "");
                    URL toServer1 = new URL((Axestrack.Url_Path) + "axestrack/homepagedatagrep/");
                    HttpURLConnection con = (HttpURLConnection) toServer1.openConnection();
                    con.setDoOutput(true);
                    con.setDoInput(true);
                    con.setRequestMethod("GET");
                    con.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded;");
                    // The stored auth token goes in a request header, while the credentials go in
                    // the body written below.
                    con.setRequestProperty("authtoken", AxesTrackApplication.getAuthToken(context));
                    con.setUseCaches(false);
                    con.connect();

                    DataOutputStream dos = new DataOutputStream(con.getOutputStream());


                    String postData = "";
                    String postData1 = "";
                    // The body is form-encoded. greptype is added only for user type "2", and
                    // usertype is sent without URL-encoding.
                    if (!userType.equals("2")) {
                        postData1 = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(context), "UTF-8") +
                                "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(context), "UTF-8") +
                                "&usertype=" + AxesTrackApplication.getUserType(context) +
                                "&grep=" + URLEncoder.encode(idc, "UTF-8");
                    } else {
                        postData1 = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(context), "UTF-8") +
                                "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(context), "UTF-8") +
                                "&usertype=" + AxesTrackApplication.getUserType(context) +
                                "&grep=" + URLEncoder.encode(idc, "UTF-8") + "&greptype=" + grepSplit[1];
                    }
                    postData = postData1;

                    dos.writeBytes(postData);
                    dos.flush();
                    dos.close();
                    LogUtils.debug("url", String.valueOf(toServer1));

                    InputStream in = con.getInputStream();
                    BufferedReader rd = new BufferedReader(new InputStreamReader(in));


                    while ((line = rd.readLine()) != null) {

                        msg.append(line);

                    }


                    try {
                        rd.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        status[0] = false;
                        result = "SomeThing Wrong";
                    }
                    // The reply must be a JSON array. A missing required key or a non-numeric
                    // Moving, NoDate or CompanyId throws, and the whole fetch then ends as
                    // "SomeThing Wrong" with status false.
                    JSONArray jsonArray = new JSONArray(msg.toString());
                    LogUtils.debug("VehicleLite", "response " + jsonArray.toString());
                    sizeOfCurrentList[0] = jsonArray.length();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonSubObject = jsonArray.getJSONObject(i);
                        String VehicleNumber = jsonSubObject.getString("Vehicle");
                        String VehicleId = jsonSubObject.getString("VehicleId");
                        String lattitude = jsonSubObject.getString("Lati");
                        String longitude = jsonSubObject.getString("Long");
                        String date = jsonSubObject.getString("Date");
                        String imeiNumber = jsonSubObject.getString("Imei");
                        String location = jsonSubObject.getString("Location");
                        int moving = Integer.parseInt(jsonSubObject.getString("Moving"));
                        int noData = Integer.parseInt(jsonSubObject.getString("NoDate"));
                        int companyId = Integer.parseInt(jsonSubObject.getString("CompanyId"));
                        String trackNumber = jsonSubObject.getString("TrackNum");
                        String extraInfo = jsonSubObject.getString("ExtraInfo");
                        String mobileNo = jsonSubObject.getString("Mobile");
                        String gpsDevice = jsonSubObject.getString("Device");
                        String dVehicleMobile = jsonSubObject.getString("DriverMobile");
                        String idleTime = jsonSubObject.getString("IdleTime");
                        String speed = jsonSubObject.getString("FltSpeed");
                        String etoa = String.valueOf(jsonSubObject.getString("TripStatus"));
                        int qty = jsonSubObject.getInt("Qty");
                        String eta = String.valueOf(jsonSubObject.getString("Etoa"));
                        String group=jsonSubObject.getString("group"); int angle=jsonSubObject.getInt("Angle"); int icon=jsonSubObject.getInt("Icon");
                        String vehicleType = jsonSubObject.getString("VehTypeName");
                        // DelayTime is optional: when the key is missing or not numeric, optString
                        // gives text that parseInt rejects, and the value stays 0.
                        int delayTime =0;
                        try{
                              delayTime = Integer.parseInt(jsonSubObject.optString("DelayTime")); }
                        catch (NumberFormatException e){}
                        String warnMsg="";
                        if (jsonSubObject.has("WarnMsg")){
                            warnMsg = jsonSubObject.optString("WarnMsg");
                        }

                        // An empty or "0" driver mobile becomes the "Doesn't Exist" marker that
                        // the Dialer action checks.
                        if (dVehicleMobile != null) {
                            if (dVehicleMobile.length() == 0 || dVehicleMobile.equals("0"))
                                dVehicleMobile = "Doesn't Exist";
                        } else {
                            dVehicleMobile = "Doesn't Exist";
                        }
                        // An empty device name becomes "Not Defined", which matches none of the
                        // device names the Lock action accepts.
                        if (gpsDevice != null) {
                            if (gpsDevice.length() == 0) {
                                gpsDevice = "Not Defined";
                            }
                        } else {
                            gpsDevice = "Not Defined";
                        }

                        // Rows are numbered from 1 in the order the server sent them.
                        VehicleLiteInfo VehInfo = new VehicleLiteInfo(i + 1, VehicleNumber, date, lattitude, longitude, imeiNumber, VehicleId, moving, noData, companyId, trackNumber, extraInfo, mobileNo, gpsDevice, dVehicleMobile, location,group,angle,vehicleType,delayTime,warnMsg,icon);
                        VehInfo.setIdleTime(idleTime);
                        VehInfo.setFltSpeed(speed);
                        VehInfo.setTripStatus(etoa);
                        VehInfo.setQty(qty);
                        VehInfo.setEtoa(eta);
                        VehInfo.setGroup(group);
                        VehInfo.setAngle(angle);
                        VehInfo.setVehType(vehicleType);

                        vehicleList.add(VehInfo);

                        // Whichever branch runs, the entry for this IMEI afterwards holds this
                        // vehicle's mobile number; when IMEIs repeat, the last vehicle wins.
                        if (VehicleMapList.containsKey(imeiNumber)) {
                            if (mobileNo != VehicleMapList.get(imeiNumber)) {
                                VehicleMapList.put(imeiNumber, mobileNo);

                            }
                        } else {
                            if (!VehicleMapList.containsKey(imeiNumber)) {
                                VehicleMapList.put(imeiNumber, mobileNo);
                            }
                        }
                    }
                    status[0] = true;
                    // Caches the list so that the next onCreate can show it again without a new
                    // search.
                    AxesTrackApplication.SetVehicleLite(vehicleList);
                    Message m1 = new Message();
                    m1.obj = vehicleList;
                    m1.arg1 = 1;
                } catch (JSONException e) {
                    LogUtils.debug("Error", e + "");
                    status[0] = false;
                    return "SomeThing Wrong";
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtils.debug("error", String.valueOf(e));
                    status[0] = false;
                    return "SomeThing Wrong";
                }
                return result;
            }

            @Override
            protected void onPostExecute(String s) {
                super.onPostExecute(s);
                if (swipeContainer.isRefreshing()) {
                    swipeContainer.setRefreshing(false);
                }
                if (getActivity() != null) {
                    if (!getActivity().isFinishing()) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                LogUtils.debug("status", String.valueOf(status[0]));
                if (status[0]) {
                    if (sizeOfCurrentList[0] == 0) {
                        showCustomDialog("OK", "No Searched Criteria found!!");
                    }

                    listAdapter = new VehicleListLiteAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                    // Shares the same list object as vehicleList, so an in-place sort changes
                    // both.
                    OrgVehicleList = vehicleList;
                    if (vehicleList.size() > 0) {
                        searchicon.setVisible(true);
                    } else {
                        searchicon.setVisible(false);
                    }

                } else {
                    showCustomDialog("OK", "SomeThing went Wrong Please try again...");
                    Toast.makeText(context, "Error in fetching data", Toast.LENGTH_LONG).show();
                }
            }

        };
        // Started only while attached, on the thread pool so that it runs alongside other tasks.
        if (getActivity() != null) {
            if (getVehicleList.getStatus() != AsyncTask.Status.RUNNING) {
                getVehicleList.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, textGrep);
            }
        }
    }

    /**
     * Task class for the same search fetch as getVehicleList, with its status and row count as
     * plain fields. Its field initializer reads vehiclelistview, so an instance can only be made
     * after onCreateView has run.
     */
    public class GetVehicleList extends AsyncTask<String, String, String> {
        final ProgressDialog progressDialog = new ProgressDialog(vehiclelistview.getContext());
        boolean status = false;
        int sizeOfCurrentList = 0;

        @Override
        protected void onPreExecute() {
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait fetching the details for " + greppedVehicle + "...");
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    progressDialog.show();
                }
            }

        }

        @Override
        protected String doInBackground(String... param) {
            String line = "";
            String result = "";
            StringBuilder msg = new StringBuilder();
            // As in getVehicleList, vehicleList is replaced with the list being filled until
            // onPostExecute binds it.
            vehicleList = new ArrayList<>();
            try {
                String[] grepSplit = param[0].split("#");
                String idc = grepSplit[0];
                LogUtils.debug("Vehicle Name", "" + idc);
                LogUtils.debug("Vehicle cat", "" + grepSplit[1]);
                SharedPreferences sharedPreferences = Utility.GetSharedPreferences(context);
                String userType = sharedPreferences.getString("userType", "");
                URL toServer1 = new URL((Axestrack.Url_Path) + "axestrack/homepagedatagrep/");
                HttpURLConnection con = (HttpURLConnection) toServer1.openConnection();
                con.setDoOutput(true);
                con.setDoInput(true);
                con.setRequestMethod("GET");
                // The header differs from getVehicleList, but the body written below uses the same
                // form-encoded fields.
                con.setRequestProperty("Content-Type",
                        "application/json;");
                con.setRequestProperty("authtoken", AxesTrackApplication.getAuthToken(context));
                con.setUseCaches(false);
                con.connect();

                DataOutputStream dos = new DataOutputStream(con.getOutputStream());


                String postData = "";
                String postData1 = "";
                if (!userType.equals("2")) {
                    postData1 = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(context), "UTF-8") +
                            "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(context), "UTF-8") +
                            "&usertype=" + AxesTrackApplication.getUserType(context) +
                            "&grep=" + URLEncoder.encode(idc, "UTF-8");
                } else {
                    postData1 = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(context), "UTF-8") +
                            "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(context), "UTF-8") +
                            "&usertype=" + AxesTrackApplication.getUserType(context) +
                            "&grep=" + URLEncoder.encode(idc, "UTF-8") + "&greptype=" + grepSplit[1];
                }
                postData = postData1;

                dos.writeBytes(postData);
                dos.flush();
                dos.close();
                LogUtils.debug("url", String.valueOf(toServer1));

                InputStream in = con.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(
                        in));


                while ((line = rd.readLine()) != null) {

                    msg.append(line);

                }


                try {
                    rd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                    status = false;
                    result = "SomeThing Wrong";
                }
                // Parsing, defaults and error handling match getVehicleList: any missing key or
                // bad number fails the whole fetch.
                JSONArray jsonArray = new JSONArray(msg.toString());

                LogUtils.debug("VehicleLite", "response " + jsonArray.toString());
                sizeOfCurrentList = jsonArray.length();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonSubObject = jsonArray.getJSONObject(i);
                    String VehicleNumber = jsonSubObject.getString("Vehicle");
                    String VehicleId = jsonSubObject.getString("VehicleId");
                    String lattitude = jsonSubObject.getString("Lati");
                    String longitude = jsonSubObject.getString("Long");
                    String date = jsonSubObject.getString("Date");
                    String imeiNumber = jsonSubObject.getString("Imei");
                    String location = jsonSubObject.getString("Location");

                    int moving = Integer.parseInt(jsonSubObject.getString("Moving"));
                    int noData = Integer.parseInt(jsonSubObject.getString("NoDate"));
                    int companyId = Integer.parseInt(jsonSubObject.getString("CompanyId"));
                    String trackNumber = jsonSubObject.getString("TrackNum");
                    String extraInfo = jsonSubObject.getString("ExtraInfo");
                    String mobileNo = jsonSubObject.getString("Mobile");
                    String gpsDevice = jsonSubObject.getString("Device");
                    String dVehicleMobile = jsonSubObject.getString("DriverMobile");
                    String idleTime = jsonSubObject.getString("IdleTime");
                    String speed = jsonSubObject.getString("FltSpeed");
                    String etoa = String.valueOf(jsonSubObject.getString("TripStatus"));
                    int qty = jsonSubObject.getInt("Qty");
                    String eta = String.valueOf(jsonSubObject.getString("Etoa"));
                    String group=jsonSubObject.getString("group"); int angle=jsonSubObject.getInt("Angle"); int icon=jsonSubObject.getInt("Icon");
                    String vehicleType = jsonSubObject.getString("VehTypeName");

                    int delayTime =0;
                    try{
                        delayTime = Integer.parseInt(jsonSubObject.optString("DelayTime")); }
                    catch (NumberFormatException e){}
                    String warnMsg="";
                    if (jsonSubObject.has("WarnMsg")){
                        warnMsg = jsonSubObject.optString("WarnMsg");
                    }
                    if (dVehicleMobile != null) {
                        if (dVehicleMobile.length() == 0 || dVehicleMobile.equals("0"))
                            dVehicleMobile = "Doesn't Exist";
                    } else {
                        dVehicleMobile = "Doesn't Exist";
                    }
                    if (gpsDevice != null) {
                        if (gpsDevice.length() == 0) {
                            gpsDevice = "Not Defined";
                        }
                    } else {
                        gpsDevice = "Not Defined";
                    }

                    VehicleLiteInfo VehInfo = new VehicleLiteInfo(i + 1, VehicleNumber, date, lattitude, longitude, imeiNumber, VehicleId, moving, noData, companyId, trackNumber, extraInfo, mobileNo, gpsDevice, dVehicleMobile, location,group,angle,vehicleType,delayTime,warnMsg,icon);
                    VehInfo.setIdleTime(idleTime);
                    VehInfo.setFltSpeed(speed);
                    VehInfo.setTripStatus(etoa);
                    VehInfo.setQty(qty);
                    VehInfo.setEtoa(eta);
                    VehInfo.setGroup(group);
                    VehInfo.setAngle(angle);
                    VehInfo.setVehType(vehicleType);


                    vehicleList.add(VehInfo);
                    // Leaves each IMEI mapped to the mobile number of the last vehicle seen with
                    // it.
                    if (VehicleMapList.containsKey(imeiNumber)) {
                        if (mobileNo != VehicleMapList.get(imeiNumber)) {
                            VehicleMapList.put(imeiNumber, mobileNo);

                        }
                    } else {
                        if (!VehicleMapList.containsKey(imeiNumber)) {
                            VehicleMapList.put(imeiNumber, mobileNo);
                        }
                    }

                }
                // Set only after every row has been parsed, so a single bad row makes the whole
                // result count as a failure.
                status = true;
                AxesTrackApplication.SetVehicleLite(vehicleList);
                Message m1 = new Message();
                m1.obj = vehicleList;
                m1.arg1 = 1;


            } catch (JSONException e) {
                LogUtils.debug("Error", e + "");
                status = false;
                return "SomeThing Wrong";
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("error", String.valueOf(e));
                status = false;
                return "SomeThing Wrong";
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {

            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }
            if (getActivity() != null) {
                if (!getActivity().isFinishing()) {
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }


            LogUtils.debug("status", String.valueOf(status));
            // The same binding and empty-result handling as the getVehicleList task.
            if (status) {
                if (sizeOfCurrentList == 0) {
                    showCustomDialog("OK", "No Searched Criteria found!!");
                }
                listAdapter = new VehicleListLiteAdapter(context, vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                OrgVehicleList = vehicleList;
                if (vehicleList.size() > 0) {
                    searchicon.setVisible(true);
                } else {
                    searchicon.setVisible(false);
                }

            } else {
                showCustomDialog("OK", "SomeThing went Wrong Please try again...");
                Toast.makeText(context, "Error in fetching data", Toast.LENGTH_LONG).show();
            }
        }
    }

    // For LiveMap

    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        /**
         * Wait dialog shown only on the first poll of a live session.
         */
        final ProgressDialog progressDialog = new ProgressDialog(context);
        /**
         * The fragment's prodQueue, passed in by GetCoordinates; points from this poll are added
         * to whatever is already queued.
         */
        private final BlockingQueue<LiveMapDataNode> producerQueue;
        private final VehicleInfo info;

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue, VehicleInfo info) {
            super();
            this.producerQueue = producerQueue;
            this.info = info;
        }

        /**
         * Posts the vehicle's IMEI and the last point time to the live-track service and returns
         * the raw body. Any failure adds the "Hell Slow" marker, which onPostExecute checks for.
         */
        @Override
        protected String doInBackground(String... arg0) {

            LogUtils.debug("Queue ? " + producerQueue.size(), "And ? ");
            StringBuilder sb = new StringBuilder();
            // Checked here but consulted only when the task was cancelled before the request was
            // sent.
            boolean networkSpeedFlag = checkTheInternetSpeed(context);

            if (!isCancelled()) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL("https://live-tracking.example/api/mobilelivetrack/");
                    HttpURLConnection myConn = (HttpURLConnection) url.openConnection();
                    // Connect and read timeouts are each two minutes (2 × 60 × 1000 = 120000 ms).
                    myConn.setConnectTimeout(2 * 60 * 1000);
                    myConn.setReadTimeout(2 * 60 * 1000);
                    myConn.setDoOutput(true);
                    myConn.setDoInput(true);
                    myConn.setRequestMethod("POST");
                    myConn.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded;");
                    myConn.setUseCaches(false);
                    myConn.connect();

                    DataOutputStream wr = new DataOutputStream(myConn.getOutputStream());
                    // The first poll of a session sends "EMPTY"; later polls send the dttime of
                    // the last point received.
                    if (lastDateTime == null) lastDateTime = "EMPTY";
                    LogUtils.debug("", "LastDateTime:" + lastDateTime);
                    String data = "imei=" + URLEncoder.encode(info.getImei(), "UTF-8")
                            + "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");

                    LogUtils.debug("LiveMap", "postData > " + data);
                    wr.writeBytes(data);

                    wr.flush();
                    wr.close();
                    try {
                        InputStream in = myConn.getInputStream();
                        BufferedReader br = new BufferedReader(
                                new InputStreamReader(in));
                        String line;
                        while ((line = br.readLine()) != null) {
                            sb.append(line);
                        }
                        try {
                            br.close();
                        } catch (IOException e) {
                            sb.append("Hell Slow");
                            e.printStackTrace();
                        }
                    } catch (Exception e) {
                        sb.append("Hell Slow");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    sb.append("Hell Slow");
                    e.printStackTrace();
                } // end of try and catch
            } else {
                // Reached only when the task was cancelled before the request: no connection gives
                // "Hell NoCoverage", a slow link gives "Hell Slow", and otherwise "Task
                // Cancelled".
                if (!Utility.isConnectedToInternet(context)) {
                    sb.append("Hell NoCoverage");
                } else if (!networkSpeedFlag) {
                    sb.append("Hell Slow");
                } else if (isCancelled()) {
                    sb.append("Task Cancelled");
                }
            }
            return sb.toString();
        }

        @Override
        protected void onPreExecute() {
            // Later polls in the same session run without a dialog, because onPostExecute sets
            // firstTime to true.
            if (!firstTime) {
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String result) {
            LogUtils.debug("livemap first", "Data Fetching PostExecute");
            try {
                // Closes the first-poll dialog; after this firstTime is true, so later polls
                // neither show nor dismiss it.
                if ((progressDialog != null) && (firstTime == false)) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
                LogUtils.debug("Exception",""+ex.getMessage());
            }

            firstTime = true;
            // The markers are compared ignoring case; each one sets messageShowBuffer and shows a
            // toast. Any other body is parsed as a JSON array of points.
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(context, "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {

                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();

            } else {
                JSONArray jArray;
                try {
                    LogUtils.debug("Response", "IS ? " + result);
                    jArray = new JSONArray(result);
                    synchronized (messageShowBuffer) {
                        // An empty array only records "Not Moving!"; the queue-size check below
                        // then decides what happens next.
                        if (jArray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }

                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            JSONObject jsonObject = jArray.getJSONObject(i);
                            // Every point needs lat, lng, dttime and speed. A missing key throws,
                            // ending the loop, but points already queued stay in the queue.
                            double lat = jsonObject.getDouble("lat");
                            double lng = jsonObject.getDouble("lng");
                            String dtTime = jsonObject.getString("dttime");
                            int speed = jsonObject.getInt("speed");
                            GeoPoint coord = new GeoPoint(lat, lng);
                            LogUtils.debug("Latitude", "is >> " + lat);

                            LiveMapDataNode node = new LiveMapDataNode(coord, dtTime, speed);
                            // The deque has no capacity limit, so put does not block here.
                            producerQueue.put(node);
                            // Ends as the dttime of the last point in the array, which the next
                            // poll sends.
                            lastDateTime = dtTime;
                        }
                    }

                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            super.onPostExecute(result);

            LogUtils.debug("NINJA MAP", "SIZE is queue > " + producerQueue.size() +
                    " and " + prodQueue.size());
            // Three or more queued points stop polling and open the live map: a poll returning 5
            // points drains all 5. Fewer points also stop polling, but clear the queue, reset the
            // time and toast "Vehicle Not Moving", so a poll returning 2 points ends the session.
            if (producerQueue.size() >= 3) {
                _t_ForServerSyncForLiveNodes.cancel();
                nodeList = new ArrayList<>();
                // The size is read once before the loop because each take removes one node; the
                // queue is empty afterwards.
                int size = producerQueue.size();
                for (int i = 0; i < size; i++) {

                    try {
                        LiveMapDataNode node = producerQueue.take();
                        nodeList.add(node);
                        LogUtils.debug("VehicleList", "queue size >> " + producerQueue.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }


                }
                // The map screen opens only while OnClearFromRecentService.running is true;
                // otherwise the drained points stay in nodeList and no screen opens.
                if (OnClearFromRecentService.running) {
                    AxesTrackApplication.setVehicleInfo(info);
                    // Basic logins get the osmdroid live map and every other login type gets
                    // LiveMapActivity; both receive the node list and the last point time.
                    if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                        Intent nList = new Intent(context, LiveMapOsmNinja.class);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                        // Passed as a Serializable extra, so LiveMapDataNode must be serializable
                        // for the intent to be delivered.
                        nList.putExtra("NodeList", (Serializable) nodeList);
                        nList.putExtra("LastTime", lastDateTime);
                        nList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(nList);
                    } else {


                        Intent nList = new Intent(context, LiveMapActivity.class);
                        LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                        nList.putExtra("NodeList", (Serializable) nodeList);
                        nList.putExtra("LastTime", lastDateTime);
                        nList.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(nList);
                    }

                }
            } else {
                _t_ForServerSyncForLiveNodes.cancel();
                // Resetting the time and clearing the queue makes the next LiveMap selection start
                // from "EMPTY" with no leftover points.
                lastDateTime = null;
                producerQueue.clear();
                Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
            }
        }

    }

}
