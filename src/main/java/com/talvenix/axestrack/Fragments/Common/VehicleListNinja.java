/*
 * Shows the user's vehicles as markers on an osmdroid map and opens a grid dialog of per-vehicle
 * actions, each of which starts an activity, a dialog or a network call. On startup the cached
 * list is read from DatabaseHandler, and refresh() decides whether to redraw it or fetch again.
 * GetVehicleByVolley writes each vehicle from the home-data API into the database, reads the full
 * list back and posts it to handler. The handler resets the lists and redraws the map. savelist
 * holds the full loaded list and feeds the filters, vehicleList holds what is drawn, and
 * vehicleInfo holds the vehicle the open dialog acts on. Live tracking, SOS numbers, support
 * tickets, spoken locations and the spotlight tutorials all hang off the same selected vehicle and
 * dialog.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.preference.PreferenceManager;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvenix.axestrack.Activities.Activity_lock;
import com.talvenix.axestrack.Activities.AlertMessageActivity;
import com.talvenix.axestrack.Activities.EventViewerActivity;
import com.talvenix.axestrack.Activities.LiveMapOsmNinja;
import com.talvenix.axestrack.Activities.NinjaWarrantyActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.RouteMapperOsmNinja;
import com.talvenix.axestrack.Activities.SellProductsActivity;
import com.talvenix.axestrack.Activities.SplashActivity;
import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Activities.VehicleDetailActivity;
import com.talvenix.axestrack.Activities.VehicleDetailsActivity;
import com.talvenix.axestrack.Activities.ViewHistoryActivity;
import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Adapter.NinjaSosAdapter;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.Fragments.DialogFragments.HomePageCardsFragment;
import com.talvenix.axestrack.Fragments.Tcommerse.BuyProductFragment;
import com.talvenix.axestrack.Fragments.Tcommerse.SellProductsFragment;
import com.talvenix.axestrack.Model.HomeDataRequest;
import com.talvenix.axestrack.Model.HomeDataResponse;
import com.talvenix.axestrack.Model.VehicleModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.FlipAnimationFleet;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.MyCircleIndicator;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.taptargetview.TapTarget;
import com.talvenix.axestrack.taptargetview.TapTargetSequence;
import com.github.florent37.tutoshowcase.TutoShowcase;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.api.IGeoPoint;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Fragment that owns the vehicle map, the action dialog and the tabs. The View.OnClickListener
 * method is empty. The DialogMessageBox listener logs out on a positive click when the box type is
 * 2.
 */
public class VehicleListNinja extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener {

    private static final int MENUITEM_KMS_Summary = 0;
    /**
     * Horizontal swipe threshold in touch pixels for the action grid. A finger must travel more
     * than 150 between ACTION_DOWN and ACTION_UP before the grid flips.
     */
    static final int MAX_DISTANCE = 150;
    /**
     * Static IMEI-to-mobile map filled during GetVehicleByVolley. Because it is static it outlives
     * this fragment and is shared by every instance. After each vehicle is processed, its IMEI
     * maps to the latest mobile value.
     */
    public static Map<String, String> VehicleMapList = new HashMap<>();
    /**
     * Static list position of the card whose location is being spoken. RestartUntillEnd overwrites
     * it only for a non-zero argument, so the chained calls from onDone, which pass 0, keep
     * highlighting the same card.
     */
    private static int pos = 1;
    /**
     * Broadcast action used both as the IntentFilter for tut_bcast in onResume and as the Intent
     * sent when dialogTutorial ends.
     */
    public static String TutStartLate = "TutStartLate";
    /**
     * Words of the selected vehicle's location, split on single spaces. They are spoken one
     * utterance at a time, indexed by count.
     */
    String[] SpeakingWordsArray;
    public Activity context;
    /**
     * Both toggles are reset to false whenever the handler installs a freshly loaded list. Tab 1
     * flips isFilterToggled, and sortList flips isSortingToggled.
     */
    public boolean isSortingToggled = false, isFilterToggled = false;
    public VehicleInfo vehicleInfo;
    public Thread sendRaiseTicketThread;
    boolean isAppInstalled;
    View vehiclelistview;
    TextView veh_name, location;
    ImageView image_marker;
    ImageView refreshTv, sortTv, options;
    LinearLayout overlayLinear;
    MyCircleIndicator indicator;
    String hintText;
    LayoutInflater layoutInflater;
    ViewGroup viewGroup;
    /**
     * savelist is the full last-loaded list and is the source for every filter and for the filter
     * reset. vehicleList is the list currently drawn, replaced or cleared by filters and search.
     * OrgVehicleList keeps a separate reference set by the startup load and the handler. Only
     * OrgVehicleList is given a list here; the other three are assigned later.
     */
    ArrayList<VehicleInfo> savelist, vehicleList, searchList, OrgVehicleList = new ArrayList<>();
    /**
     * Running text of the words spoken so far, each followed by one space. Its length drives the
     * highlight offset passed to the adapter.
     */
    String all;
    /**
     * Index of the next word in SpeakingWordsArray to speak. It is reset to 0 when speech is
     * stopped or a new location is started.
     */
    int count = 0;
    SharedPreferences appPreferences;
    /**
     * view12 is the grid inside the action dialog and receives the swipe listener. view21 is the
     * grid inside the separate fleet dialog built by createDialogFleet.
     */
    GridView view12, view21;
    DatabaseHandler dataBase;
    MenuItem searchicon;
    private View rootView;
    private TextView tv;
    private TextView tvspeeck;
    private Retrofit retrofit;
    /**
     * Base URL for the Retrofit instance built in onCreateView. That instance serves the SOS
     * lookup and SOS update calls. The home data uses ApiClient instead.
     */
    private String url = "https://fleetserver.example/api/";
    private MapController controller;
    private LiveMapDataFetching liveData = null;
    /**
     * Timestamp of the newest live-track node received. It is sent as dttime on the next request,
     * replaced by "EMPTY" when null, and reset to null when too few nodes arrive.
     */
    private String lastDateTime = null;
    private MapView mapView;
    private AsyncTask<Void, Void, Void> async;
    /**
     * False until the first LiveMapDataFetching finishes. Only that first fetch shows and
     * dismisses a blocking progress dialog. No code in this class sets it back to false.
     */
    private boolean firstTime = false;
    private TextToSpeech ttobj;
    private UtteranceProgressListener utteranceProgressListener;
    private SpotlightSequence sequence;
    private DialogPlus dialog, dialog_fleet;
    private VehicleCardInterface mVehicleCardInterface;
    private ProgressBar pbr;
    private LinearLayout myTabs;
    private SwipeRefreshLayout swipeContainer;
    private SpotlightSequence sls;
    private TabLayout tabs;
    private View ttView;
    /**
     * Timer that drives live-map polling. It is created anew by each GetCoordinates call and
     * cancelled in LiveMapDataFetching.onPostExecute.
     */
    private Timer _t_ForServerSyncForLiveNodes;
    private FragmentManager fm;
    private VehicleListCardAdapter listAdapter, listAdapternew;
    private List<InfoWindow> infowindowList;
    private InfoWindow infoWindow;
    private LinearLayoutManager layoutManager;
    private GridLayoutManager gridLayoutManager;
    private SearchView searchview;
    private ViewGroup gridChild;
    private String messageShowBuffer = ""; // the message to show in Toast
    /**
     * Set when the database read-back after a fetch fails or yields the sentinel "Exception" row.
     * It triggers one toast and is then cleared again.
     */
    private boolean checkIdAppUpdated = false;
    /**
     * Front page of the action grid. Dealers have it rebuilt per vehicle depending on the GPS
     * check. menu_fleet is the back page, shown after a left swipe flips the grid.
     */
    private ArrayList<VListAXNmenu> menu = null;
    private ArrayList<VListAXNmenu> menu_fleet = null;
    /**
     * Screen height in pixels, replaced in onCreateView before createDialog runs. The dialog
     * content is 47 or 38 percent of this value.
     */
    private int height = 750;
    /**
     * Item views produced by the current GridMenuAdapter. dialogTutorial reads indexes 1 to 9, so
     * it needs at least ten entries.
     */
    private List<View> view;
    private JSONArray jarray = new JSONArray();
    /**
     * Unbounded queue shared by every LiveMapDataFetching task. Nodes are put on it in arrival
     * order and drained when the live map is launched.
     */
    private BlockingQueue<LiveMapDataNode> prodQueue;
    private ProgressDialog dialog_sos;
    private ArrayList<String> saved_sos;
    /**
     * Name of the vehicle whose location is being spoken. It is cleared in onDestroyView.
     */
    private String VehicleNum = "";
    /**
     * Read from the first-login preference in onCreateView and set again by the handler on first
     * login. While true, setUpMap schedules the spotlight tutorial after drawing markers.
     */
    private Boolean isFirstLogin = false;
    private boolean isTutRunning = false;
    /**
     * Main-thread receiver for loaded results. It is built with the no-argument Handler
     * constructor, so it uses the Looper of the thread that creates the fragment. arg1 == 1
     * carries a new vehicle list to display, and arg1 == 2 carries a kms summary list that opens
     * KmsSummaryActivity.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The spinner is stopped first, so the check below depends only on the login type.
            if (swipeContainer.isRefreshing())
                swipeContainer.setRefreshing(false);
            // Login type 0 leaves the overlay and toolbar buttons untouched. Other types either
            // hide them for a first-login tutorial or remove the overlay.
            if (!swipeContainer.isRefreshing() && (AxesTrackApplication.getLoginType(context) != 0)) {
                // On first login the flag is cleared at once so this branch runs a single time.
                // The overlay and three buttons are made invisible but keep their space; setUpMap
                // later starts the tutorial because isFirstLogin is now true.
                if (Utility.IsFirstLogin(context)) {
                    isFirstLogin = true;
                    Utility.setFirstLogin(context, false);
                    overlayLinear.setVisibility(View.INVISIBLE);
                    refreshTv.setVisibility(View.INVISIBLE);
                    sortTv.setVisibility(View.INVISIBLE);
                    options.setVisibility(View.INVISIBLE);
                }
                else
                {
                    overlayLinear.setVisibility(View.GONE);
                }
            }
            if (msg.arg1 == 1) {
                // Builds the last-update stamp as day/month/year hour:minute, with only the minute
                // zero-padded. For example, day 5, month index 2, hour 9 and minute 7 give
                // "5/3/<year> 9:07". getTimeShift parses this stamp with the pattern "dd/MM/yyyy
                // HH:mm".
                Calendar mCalendar = Calendar.getInstance();

                int year = mCalendar.get(Calendar.YEAR);
                int month = mCalendar.get(Calendar.MONTH);
                int day = mCalendar.get(Calendar.DAY_OF_MONTH);
                int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
                String min = mCalendar.get(Calendar.MINUTE) + "";
                int sec = mCalendar.get(Calendar.SECOND);
                String min1 = min.length() == 1 ? "0" + min : min;
                String date = day + "/" + (month + 1) + "/" + year + " " + hour + ":" + min1;
                LogUtils.debug(date, "date");

                Utility.setlastupdateTime(vehiclelistview.getContext(), date);
                // The copy is taken before vehicleList is pointed at the message's list itself.
                // Filters later clear and refill vehicleList, and this copy is not affected by
                // that.
                ArrayList<VehicleInfo> OrgVehicleList1 = new ArrayList<>((ArrayList) msg.obj);
                vehicleList = (ArrayList) msg.obj;
                // savelist is cleared and refilled rather than replaced, so it stays a separate
                // list from vehicleList. A filter's vehicleList.clear() therefore cannot empty the
                // filter source.
                savelist.clear();
                savelist.addAll(vehicleList);
                OrgVehicleList = OrgVehicleList1;
                // A new adapter bound to the new list is kept in listAdapter. The text-to-speech
                // callbacks use it to update word highlighting.
                listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                // setUpMap only adds markers, so the old ones must be removed here or each refresh
                // would stack a second set.
                mapView.getOverlays().clear();
                setUpMap(vehicleList);
                isSortingToggled = false;
                isFilterToggled = false;

                if (swipeContainer.isRefreshing()) {
                    swipeContainer.setRefreshing(false);
                }
                // When the UserRole_HomeScreenCheck preference is true and at least one vehicle
                // loaded, dealers are sent straight to OpenStreetMapActivity. Other login types
                // only log. Any exception here is logged and the list stays displayed.
                try {
                    Boolean check = Utility.GetSharedPreferences(getActivity()).getBoolean("UserRole_HomeScreenCheck", false);
                    if (vehicleList.size() > 0 && check) {
                        if (AxesTrackApplication.getLoginType(getActivity()) == utils.DEALER) {
                            LogUtils.debug("List", "Are we here?");
                            Intent in = new Intent(getActivity(), OpenStreetMapActivity.class);
                            startActivity(in);
                        } else {
                            LogUtils.debug("List", "Are we here" + Utility.IsFirstLogin(getActivity()));

                        }
                    }
                } catch (Exception e) {
                    LogUtils.debug("log", String.valueOf(e.getMessage()));
                }
            } else if (msg.arg1 == 2) {
                // The list travels to the summary screen through the application object rather
                // than the Intent. FLAG_ACTIVITY_NEW_TASK is added because the start goes through
                // the context field.
                AxesTrackApplication.setKmsSummaryList((ArrayList) msg.obj);
                Intent kms_Activity = new Intent(context, KmsSummaryActivity.class);
                kms_Activity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(kms_Activity);
            }
        }
    };

    private float x1, x2;

    public VehicleListNinja() {

    }

    /**
     * Cancels the background task stored in async, if any, with interruption allowed. A failure
     * while cancelling is only logged.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            if (async != null)
                async.cancel(true);
        } catch (Exception e) {
            LogUtils.debug("Executor", "hello " + e.getMessage());
        }
    }

    /**
     * Listens for TutStartLate while the fragment is resumed. For non-zero login types it reruns
     * the map tutorial when the re-run flag is set, clearing that flag first so a later broadcast
     * does not repeat it. Otherwise it removes the overlay. Login types 1 and 2 whose registration
     * flag is not the string "true" also get the notification showcase.
     */
    private BroadcastReceiver tut_bcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug("tut", "recalled" + AxesTrackApplication.getLoginType(context));
            if (AxesTrackApplication.getLoginType(context) != 0) {
                if (Utility.IsReRunEnable(context)) {
                    Utility.setReRunTut(context, false);
                    overlayLinear.setVisibility(View.INVISIBLE);
                    refreshTv.setVisibility(View.INVISIBLE);
                    sortTv.setVisibility(View.INVISIBLE);
                    options.setVisibility(View.INVISIBLE);
                    startTutorial();
                } else {
                    overlayLinear.setVisibility(View.GONE);
                }
            }
            if ((AxesTrackApplication.getLoginType(getActivity()) == 1 || AxesTrackApplication.getLoginType(getActivity()) == 2) && !AxesTrackApplication.getRegisterSuccessful(getActivity()).equals("true")) {
                displayNotiTut();
            }
        }
    };

    /**
     * Shows the tuto_sample_new layout as a showcase overlay over the activity.
     */
    public void displayNotiTut() {
        TutoShowcase.from(getActivity())
                .setContentView(R.layout.tuto_sample_new)
                .show();
    }

    /**
     * Runs a three-step tap-target tour over the refresh, sort and options buttons. Both finishing
     * and cancelling clear the first-login flag and uncheck the settings re-run box when it
     * exists, so the tour does not start again on its own. Any exception from building the
     * sequence is logged.
     */
    public void startTutNew(View view) {
        tabs = view.findViewById(R.id.tabs);
        try {
            new TapTargetSequence(getActivity())
                    .targets(TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                            TapTarget.forView(sortTv, hintText, "\nSort",
                                    "Click on this button to sort list"),
                            TapTarget.forView(options, hintText, "\nFilter",
                                    "Click on this button to filter list")
                    )
                    .listener(new TapTargetSequence.Listener() {
                        @Override
                        public void onSequenceFinish() {
                            Utility.setFirstLogin(getActivity(), false);
                            if (SettingFragment.ReRunCheck != null) {
                                SettingFragment.ReRunCheck.setChecked(false);
                            }
                        }


                        @Override
                        public void onSequenceCanceled() {
                            Utility.setFirstLogin(getActivity(), false);
                            if (SettingFragment.ReRunCheck != null) {
                                SettingFragment.ReRunCheck.setChecked(false);
                            }
                            Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                        }
                    })
                    .start();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage() + "");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Wiring order matters. setupTabBar must run before the card callback touches tabs. The screen
     * height must be read before createDialog sizes the dialog. createDialog must run before
     * view12 gets its touch listener. The cached list is loaded last, through a posted runnable.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        vehiclelistview = inflater.inflate(R.layout.activity_vehicle_list_ninja, container, false);
        rootView = vehiclelistview;
        layoutInflater = inflater;
        viewGroup = container;
        // The hosting activity is kept in context and used for toasts, dialogs and activity starts
        // throughout. The fragment must be attached when this runs.
        context = getActivity();
        fm = getActivity().getSupportFragmentManager();
        setHasOptionsMenu(true);
        LogUtils.debug("List", "in here");
        infowindowList = new ArrayList<>();
        tv = new TextView(getActivity());
        tv.setGravity(Gravity.BOTTOM);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        tv.setPadding(20, 20, 20, 20);
        tv.setText("Swipe Right <----");
        isFirstLogin = Utility.IsFirstLogin(getActivity());
        // One queue is created per view, and every live-map fetch task started from this fragment
        // shares it.
        prodQueue = new LinkedBlockingDeque<>();
        // BODY level makes OkHttp log full request and response bodies for the SOS calls made
        // through this client.
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();
        // The scalars converter lets the SOS endpoints return a raw ResponseBody, which is parsed
        // by hand with org.json.
        retrofit = new Retrofit.Builder()
                .baseUrl(url)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        TextView version_name = vehiclelistview.findViewById(R.id.versioncode);
        savelist = new ArrayList<>();
        hintText = getActivity().getResources().getString(R.string.new_text);

        Calendar mCalendar = Calendar.getInstance();

        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        String min = mCalendar.get(Calendar.MINUTE) + "";
        int sec = mCalendar.get(Calendar.SECOND);
        String min1 = min.length() == 1 ? "0" + min : min;
        String date = day + "/" + (month + 1) + "/" + year + " " + hour + ":" + min1;
        LogUtils.debug(date, "date");
        // Only login type 2 tracks a separate body timestamp. It is written when empty, and
        // otherwise rewritten only when getTimeShiftBody finds the stored value old enough.
        if (AxesTrackApplication.getLoginType(getActivity()) == 2) {
            if (!Utility.getlastupdatetimeBody(getActivity()).isEmpty()) {
                LogUtils.debug("if time Body", Utility.getlastupdatetimeBody(getActivity()) + "");
                if (!getTimeShiftBody(Utility.getlastupdatetimeBody(getActivity())))
                    LogUtils.debug("Body got The", "Old Data");
                else {
                    LogUtils.debug("Body got The", "New Data");
                    Utility.setlastupdateTimeBody(getActivity(), date);
                }

            } else {
                Utility.setlastupdateTimeBody(getActivity(), date);
                LogUtils.debug("else time Body", Utility.getlastupdatetimeBody(getActivity()) + "");
            }
        }
        // When the stored version code is below 262, the current code is stored and the version
        // label is shown. After that the label stays hidden on later launches.
        if (262 > Utility.getVersionCode(context)) {
            Utility.setVersionCode(context);
            version_name.setVisibility(View.VISIBLE);
            version_name.setText(R.string.ver);
        }

        mapView = rootView.findViewById(R.id.mapNinja);
        overlayLinear = rootView.findViewById(R.id.overlayLinear);
        refreshTv = rootView.findViewById(R.id.refreshTv);
        sortTv = rootView.findViewById(R.id.sortTv);
        options = rootView.findViewById(R.id.options);
        appPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Read from the default shared preferences under "isAppInstalled", defaulting to false
        // when absent.
        isAppInstalled = appPreferences.getBoolean("isAppInstalled", false);

        // setting up the tabs
        setupTabBar(rootView);
        // Both menus are loaded before createDialog, which builds its adapter from menu and sizes
        // the dialog by menu.size().
        menu = utils.getMyMenuOfOptions(getActivity());
        menu_fleet = utils.getMyMenuFleetGuru(getActivity());
        // The real screen height replaces the 750 default so the dialog content height scales with
        // the device.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        height = size.y;
        createDialog();

        // Swipe detection on the action grid. ACTION_DOWN stores x1, and ACTION_UP compares x2 -
        // x1 against MAX_DISTANCE. With more than 7 child views a left swipe flips to the fleet
        // menu; otherwise a right swipe flips back. For example, down at 400 and up at 200 gives
        // -200, whose size 200 exceeds 150. Returning false lets the grid still handle item
        // clicks.
        view12.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        x1 = event.getX();
                        break;
                    case MotionEvent.ACTION_UP:
                        x2 = event.getX();
                        float deltaX = x2 - x1;
                        LogUtils.debug("Ninja", "Delta ? " + deltaX);
                        if (view12.getChildCount() > 7) {
                            if (deltaX < 0 && Math.abs(deltaX) > MAX_DISTANCE) {
                                startFlip();
                            }
                        } else {
                            if (deltaX > 0 && Math.abs(deltaX) > MAX_DISTANCE) {
                                startFlipReverse();
                            }
                        }
                        break;
                }
                return false;
            }
        });
        // Callbacks from the card adapter. callback opens the action dialog for a vehicle,
        // cardClick opens the card detail dialog, and texttoSpeech reads out the vehicle's
        // location word by word.
        mVehicleCardInterface  = new VehicleCardInterface() {
            @Override
            public void callback(final VehicleInfo c, View view) {
                // Resets the filter tab icon whenever a vehicle's action dialog is opened.
                tabs.getTabAt(1).setIcon(R.drawable.filter);
                LogUtils.debug("item", c.getEtoa() + "  " + c.getTripStatus() + " " + c.getVehicleName());
                vehicleInfo = c;
                // Dealers get the menu rebuilt for each vehicle, either the non-GPS variant or the
                // full one, and the dialog recreated to match. Other login types reuse the dialog
                // built in onCreateView.
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                    if (Utility.getNonGpsCheck(c)) {
                        menu = utils.getMyMenuOfOptionsforNONGPS(getActivity());
                        createDialog();
                    }
                    else {
                        menu = utils.getMyMenuOfOptions(getActivity());
                        createDialog();
                    }
                }
                // The header is filled after show(). User type "2" gets the yellow rounded
                // background, and every other type gets the default rounded one. The close button
                // dismisses the dialog.
                dialog.show();
                View headerview = dialog.getHeaderView();
                ((TextView) headerview.findViewById(R.id.vehicle_header_name)).setText(" " + c.getVehicleName() + " ");
                if (AxesTrackApplication.getUserType(context).equals("2"))
                    headerview.findViewById(R.id.title_layout).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
                else
                    headerview.findViewById(R.id.title_layout).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round));

                headerview.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            @Override
            public void cardClick(int pos, VehicleInfo vehicleInfo, View view) {
                HomePageCardsFragment newDialog = HomePageCardsFragment.newInstance(vehicleInfo, "");
                newDialog.show(getChildFragmentManager(), HomePageCardsFragment.class.getName());
            }

            @Override
            public void texttoSpeech(final int pos, final VehicleInfo c, View view) {
                // Only dealer and advance logins can use speech. Since VehicleNum has just been
                // set to this vehicle's name, the branch depends only on whether speech is in
                // progress. A tap while speaking stops it, and otherwise the user is asked to
                // confirm.
                if (AxesTrackApplication.getLoginType(context) == utils.DEALER || AxesTrackApplication.getLoginType(context) == utils.ADVANCE) {
                    ttView = view;
                    vehicleInfo = c;
                    VehicleNum = c.getVehicleName();
                    if (VehicleNum.equalsIgnoreCase(c.getVehicleName()) && ttobj.isSpeaking()) {
                        // The progress listener is detached before stopping, so no further word is
                        // chained by RestartUntillEnd. Highlights are reset on the UI thread and
                        // the word index restarts at 0.
                        ttobj.setOnUtteranceProgressListener(null);
                        ttobj.stop();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                listAdapter.setTTSNumAll();
                            }
                        });
                        count = 0;
                    } else {
                        new AlertDialog.Builder(context).setTitle(("TTS")).setMessage(getResources().getString(R.string.text)).setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        listAdapter.setTTSNumAll();
                                    }
                                });
                                // Starting over resets the word index and the accumulated text,
                                // then reattaches the listener that chains each next word from
                                // onDone.
                                count = 0;
                                all = "";
                                ttobj.setOnUtteranceProgressListener(utteranceProgressListener);
                                // The location is trimmed and split on single spaces. Runs of
                                // spaces produce empty words, which are still spoken and counted.
                                SpeakingWordsArray = c.getLocation().trim().split(" ");
                                RestartUntillEnd(pos);
                            }
                        }).setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).create().show();
                    }
                }
            }
        };


        // TextToSpeech initialises asynchronously. The locale ("hin", "IND") and the progress
        // listener are applied only when onInit reports SUCCESS.
        ttobj = new TextToSpeech(getActivity(), new TextToSpeech.OnInitListener() {

            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    ttobj.setLanguage(new Locale("hin", "IND"));
                    ttobj.setOnUtteranceProgressListener(utteranceProgressListener);
                }
            }
        });


        utteranceProgressListener = new UtteranceProgressListener() {
            @Override
            public void onStart(String p1) {
            }

            @Override //When speech finished
            public void onDone(String p1) {
                LogUtils.debug("onDone", p1);
                // Passing 0 keeps pos unchanged, so each finished word triggers the next one for
                // the same card until the array is exhausted.
                RestartUntillEnd(0);
            }

            @Override
            public void onError(String p1) {
                LogUtils.debug("onError", p1);
            }
        };
        // Speech is set to half the normal rate.
        ttobj.setSpeechRate(0.5f);

        dataBase = DatabaseHandler.getInstance(getActivity());
        pbr = rootView.findViewById(R.id.pbr);
        vehicleList = new ArrayList<>();
        savelist = new ArrayList<>();
        swipeContainer = vehiclelistview.findViewById(R.id.AxestrackSwipeContainer);
        setTheRefreshToPullEnabled();
        // Posted with zero delay so the cached list loads after onCreateView has returned the
        // view. The database list fills vehicleList, is published to AxesTrackApplication, and
        // refresh() then decides whether a network fetch is needed. A failure shows the login
        // toast only if the fragment is still added.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    savelist = dataBase.getAllVehicleList();
                    vehicleList.addAll(savelist);
                    // Here OrgVehicleList refers to the same object as vehicleList, unlike the
                    // separate copy the handler makes.
                    OrgVehicleList = vehicleList;
                    AxesTrackApplication.SetVehicleList(vehicleList);
                    refresh();
                } catch (Exception e) {
                    if (isAdded())
                        Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();
                }
            }
        }, 0);
        return vehiclelistview;
    }

    /**
     * Speaks the word at count, appends it and a space to all, advances count, and moves the card
     * highlight on the UI thread. The offset is all.length() - 1 until the last word, then 0. For
     * "Main Road City", after "Main" all is "Main " and the offset is 4; after "City" count equals
     * 3 and the offset is 0. Once count reaches the array length nothing more is spoken.
     */
    private void RestartUntillEnd(int p) {
        try {
            if (p != 0) {
                pos = p;
            }
            if (SpeakingWordsArray.length > count) {
                LogUtils.debug("check", SpeakingWordsArray.length + "   " + (count - 1));
                Utility.speak(ttobj, SpeakingWordsArray[count]);
                all = all + SpeakingWordsArray[count].trim() + " ";
                ++count;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug("all " + all.length(), pos + " " + all);
                        listAdapter.setTTSNum(pos, SpeakingWordsArray.length == count ? 0 : (all.length() - 1));
                    }
                });
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Builds the bottom-sheet action dialog: a 5-column grid of menu, a header, a footer with a
     * two-page indicator, and a content height of 47 percent of the screen height for more than 10
     * items, else 38 percent. With height 1920 and 12 items the content is (int)(1920 * 0.47) =
     * 902 pixels. It replaces dialog, indicator, view12, sequence and view each time it runs.
     */
    public void createDialog() {
        final GridMenuAdapter gridMenuAdapter = new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item, menu, false);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        TextView tv = new TextView(getActivity());
        tv.setGravity(Gravity.BOTTOM);
        tv.setBackgroundColor(Color.parseColor("#ffffff"));
        tv.setPadding(20, 20, 20, 20);
        tv.setText("Swipe Right <----");
        dialog = DialogPlus.newDialog(getActivity())
                .setHeader(R.layout.header_vehical_list)
                .setContentHolder(new GridHolder(5))
                .setAdapter(gridMenuAdapter)
                .setFooter(R.layout.vehicle_footer)
                .setPadding(20, 20, 20, 20)
                .setContentHeight((int) (height * (menu.size() > 10 ? 0.47 : 0.38)))
                .setContentBackgroundResource(R.drawable.bg_round)
                .setMargin(5, 5, 5, 5)
                .setExpanded(false)
                .create();
        // The footer indicator is created with two pages and started on the front-page transform.
        // startFlip and startFlipReverse switch it between the two transforms.
        indicator = dialog.getFooterView().findViewById(R.id.indicator);
        indicator.createNewIndicators(2, true);
        indicator.startTransformNew();
        // view12 is reassigned on each call. The swipe listener attached in onCreateView belongs
        // to the grid that existed at that moment.
        view12 = (GridView) dialog.getHolderView();
        sequence = SpotlightSequence.getInstance(getActivity(), null);
        int len;
        len = view12.getChildCount();
        LogUtils.debug("nin", "size grid >> " + len);
        // Keeps the adapter's item views so dialogTutorial can place spotlights on individual menu
        // icons.
        view = gridMenuAdapter.views;
        for (int i = 0; i < len; i++) {
            gridChild = (ViewGroup) view12.getChildAt(i);
            int childcount1 = gridChild.getChildCount();
        }
        view12.setVerticalSpacing(30);
        // Dispatches on the item's display name. Most actions first store the selected vehicleInfo
        // in AxesTrackApplication and then start a screen with FLAG_ACTIVITY_NEW_TASK, because
        // they start through the context field. Unknown names do nothing.
        view12.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, final View view, int position, long id) {
                VListAXNmenu item = (VListAXNmenu) parent.getAdapter().getItem(position);
                switch (item.names) {
                    case "Maps":
                        // Dealers get the single-marker OSM map. Login type 0 gets a geo: URI with
                        // a labelled query and zoom 16, for example
                        // geo:12.5,77.1?q=12.5%2C77.1(Truck)&z=16 after Uri.encode. Other types
                        // open the single-marker map with From_Map set to "Yes".
                        if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            Intent i = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
                            startActivity(i);
                        } else if (AxesTrackApplication.getLoginType(context) == 0) {
                            double latitude = Double.parseDouble(vehicleInfo.getLatitude());
                            double longitude = Double.parseDouble(vehicleInfo.getLongitude());
                            String vehName = vehicleInfo.getVehicleName();
                            String uri1 = "geo:" + latitude + "," + longitude;
                            Uri uri = Uri.parse(uri1 + "?q=" + Uri.encode(latitude + "," + longitude + "(" + vehName + ")") + "&z=16");
                            Intent intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                            startActivity(intent);

                        } else {
                            LogUtils.debug("position", "2131231117");
                            LogUtils.debug("vehicle ", "from here");
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            Intent i = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
                            i.putExtra("From_Map", "Yes");
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The transition override is attempted first, and the start sits in
                            // finally so the map still opens if getStyle or the override throws.
                            try {
                                getActivity().overridePendingTransition(SplashActivity.getStyle(), 0);
                            } catch (Exception e) {
                                LogUtils.debug("Exception", e.getMessage() + "");
                            } finally {
                                getActivity().startActivity(i);
                            }
                        }
                        break;
                    case "History":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent i = new Intent(getActivity(), ViewHistoryActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                        break;
                    case "LiveMap":
                        // Stores the vehicle, then starts the polling timer. The live map opens
                        // later from LiveMapDataFetching only if enough nodes come back.
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        GetCoordinates();
                        break;
                    case "Info":
                        LogUtils.debug("position", "2131231448");
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intent = new Intent(getActivity(), VehicleDetailActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Messages":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent messageIntent = new Intent(context, AlertMessageActivity.class);
                        messageIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(messageIntent);
                        break;
                    case "Event Log":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent eventVwr = new Intent(context, EventViewerActivity.class);
                        eventVwr.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(eventVwr);
                        break;
                    case "Playback":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent routeMapperIntent = new Intent(context, RouteMapperOsmNinja.class);
                        routeMapperIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(routeMapperIntent);
                        break;
                    case "Lock":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Locking is offered only when the device string contains or equals one of
                        // a fixed list of names. Any other device gets the long toast and no
                        // screen.
                        if (vehicleInfo.getGpsDevice().contains("GT 06") || vehicleInfo.getGpsDevice().contains("GT06") || vehicleInfo.getGpsDevice().equals("TK06A") || vehicleInfo.getGpsDevice().contains("Prime 07") || vehicleInfo.getGpsDevice().equals("Teltonika FM Series") || vehicleInfo.getGpsDevice().equals("COBAN") || vehicleInfo.getGpsDevice().equals("TCPNANO") || vehicleInfo.getGpsDevice().equals("TK103") || vehicleInfo.getGpsDevice().equals("jv200")) {
                            Intent lockintent = new Intent(context, Activity_lock.class);
                            lockintent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(lockintent);
                        } else {
                            Toast.makeText(context, "Currently the Lock Feature is only supported for few GPS Device. Other devices will be supported later...", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case "Trip Summary":
                        // The action dialog is dismissed first. Login type 3 opens trip analysis
                        // directly, and every other type goes through the consignee dialog, whose
                        // callback opens the same screen.
                        dialog.dismiss();
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        if (AxesTrackApplication.getLoginType(getActivity()) == 3) {
                            getActivity().startActivity(new Intent(getActivity(), TripAnalysisActivity.class));
                        } else {
                            ConsineeDialogFragment dF = new ConsineeDialogFragment(getActivity(), new ConsineeDialogFragment.OnFragmentInteractionListener() {
                                @Override
                                public void onFragmentInteraction(String selectedStutdus) {
                                    getActivity().startActivity(new Intent(getActivity(), TripAnalysisActivity.class));
                                }
                            });
                            dF.show(getChildFragmentManager(), "hello");
                        }
                        break;
                    case "Navigation":
                        // Coordinates are parsed before the confirmation is shown, so a
                        // non-numeric latitude or longitude throws here. The navigation intent is
                        // pinned to the maps app's activity class, and a failure to start it is
                        // reported with a toast.
                        final double lat = Double.parseDouble(vehicleInfo.getLatitude());
                        final double log = Double.parseDouble(vehicleInfo.getLongitude());
                        new android.app.AlertDialog.Builder(context)
                                .setMessage("Do you want to navigate to respective point ?")
                                .setPositiveButton("Navigate", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            Intent intenta = new Intent(android.content.Intent.ACTION_VIEW,
                                                    Uri.parse("google.navigation:q=" + lat + "," + log));
                                            intenta.setClassName("com.google.android.apps.maps",
                                                    "com.google.android.maps.MapsActivity");
                                            intenta.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                            startActivity(intenta);
                                        } catch (Exception e) {
                                            Toast.makeText(context, "Navigation not found in your device",
                                                    Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                })
                                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .show();
                        break;
                    case "Share":
                        // The shared text lists name, location, mobile and date. GPS vehicles add
                        // a maps link. Non-GPS vehicles add their extra info instead, written as
                        // key:value pairs separated by "|" after "invoice" becomes "PGI" and
                        // "docnum" becomes "DI". For example "invoice:12|docnum:7" appends "PGI -
                        // 12  DI - 7  ". Each segment needs a colon, since index 1 is read
                        // directly.
                        String geoUri = "http://maps.google.com/maps?q=loc:" + vehicleInfo.getLatitude() + ","
                                + vehicleInfo.getLongitude() + " (" + vehicleInfo.getVehicleName() + ")";
                        String str = "";
                        str += "Vehicle Name - " + vehicleInfo.getVehicleName()
                                + "\n Location - " + vehicleInfo.getLocation()
                                + "\n mobile - " + vehicleInfo.getDriverMobile()
                                + "\n Date - " + vehicleInfo.getDate();
                        if (!Utility.getNonGpsCheck(vehicleInfo)) {
                            str += "\n Map - " + Uri.parse(geoUri);
                        } else {
                            if (vehicleInfo.getExtraInfo() != null && vehicleInfo.getExtraInfo().length() > 0) {
                                String temp = vehicleInfo.getExtraInfo().replace("invoice", "PGI").replace("docnum", "DI");
                                String[] keyValue = temp.split("\\|");
                                for (String value : keyValue) {
                                    LogUtils.debug("hello", value);
                                    String[] keyVal = value.split(":");
                                    str += "" + keyVal[0] + " - " + keyVal[1] + "  ";
                                }
                            }
                        }
                        Intent intentp = new Intent();
                        intentp.setAction(Intent.ACTION_SEND);
                        intentp.putExtra(Intent.EXTRA_TEXT, str);
                        intentp.setType("text/plain");
                        startActivity(intentp);
                        break;
                    case "Near By":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        utils.ShowTheConsentDialog(new LatLng(Double.parseDouble(vehicleInfo.getLatitude()),
                                Double.parseDouble(vehicleInfo.getLongitude())), vehicleInfo, true,
                                getActivity());
                        break;
                    case "Dialer":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        String driverMob = vehicleInfo.getDriverMobile();
                        // "Doesn't Exist" is the placeholder GetVehicleByVolley stores when the
                        // driver number is missing, empty or "0". ACTION_DIAL only opens the
                        // dialer with the trimmed, encoded number; it does not place the call.
                        if (driverMob.contains("Doesn't Exist")) {
                            Toast.makeText(context, getResources().getString(R.string.phone), Toast.LENGTH_LONG).show();
                        } else {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + Uri.encode(driverMob.trim())));
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(callIntent);
                        }
                        break;
                    case "Documents":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Reuses the intent variable declared in the "Info" case, which is visible
                        // here because the cases share the switch body's scope.
                        intent = new Intent(getActivity(), VehicleDetailsActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Warranty":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        getActivity().startActivity(new Intent(getActivity(), NinjaWarrantyActivity.class));
                        Toast.makeText(context, "clicked on warranty", Toast.LENGTH_SHORT).show();
                        break;
                    case "SOS":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        sos_dialog();
                        break;
                    default:
                        break;

                }

            }
        });
    }

    /**
     * Flips the grid to the fleet menu. The same animation runs on the header and the grid, and at
     * the halfway point (interpolatedTime >= 0.5) the adapter and header layouts are swapped. The
     * one-element array lets the anonymous callback record that the swap happened, so later frames
     * do not repeat it.
     */
    private void startFlip() {
        final boolean[] checkIfanimated = {false};
        final GridMenuAdapter gridMenuAdapter_fleet = new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item, menu_fleet, true);
        FlipAnimationFleet f = new FlipAnimationFleet(dialog.getHolderView(), gridMenuAdapter_fleet, new FlipAnimationFleet.animate() {
            @Override
            public void transform(float interpolatedTime) {
                LogUtils.debug("----------------", " -   " + interpolatedTime);
                if (interpolatedTime >= 0.5f && !checkIfanimated[0]) {
                    LogUtils.debug("called --- - - - - - - ", " -   " + interpolatedTime);
                    ((GridView) dialog.getHolderView()).setAdapter(gridMenuAdapter_fleet);
                    dialog.getHeaderView().findViewById(R.id.title_layout).setVisibility(View.GONE);
                    dialog.getHeaderView().findViewById(R.id.fleet_layout).setVisibility(View.VISIBLE);
                    checkIfanimated[0] = true;
                    indicator.startTransform();
                }
            }
        }, true);
        dialog.getHeaderView().startAnimation(f);
        dialog.getHolderView().startAnimation(f);
    }

    /**
     * Mirror of startFlip. At the halfway point it puts back a fresh adapter over menu, shows the
     * title header, hides the fleet header and restarts the front-page indicator transform.
     */
    private void startFlipReverse() {
        final boolean[] checkifanimated = {false};
        final GridMenuAdapter gridMenuAdapter_fleet = new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item, menu, false);
        LogUtils.debug("Animated", "check if animated ? " + checkifanimated[0]);
        FlipAnimationFleet f = new FlipAnimationFleet(dialog.getHolderView(), gridMenuAdapter_fleet, new FlipAnimationFleet.animate() {
            @Override
            public void transform(float interpolatedTime) {
                LogUtils.debug("----------------", " -   " + interpolatedTime);
                if (interpolatedTime >= 0.5f && !checkifanimated[0]) {
                    LogUtils.debug("called --- - - - - - - ", " -   " + interpolatedTime);
                    ((GridView) dialog.getHolderView()).setAdapter(gridMenuAdapter_fleet);
                    dialog.getHeaderView().findViewById(R.id.title_layout).setVisibility(View.VISIBLE);
                    dialog.getHeaderView().findViewById(R.id.fleet_layout).setVisibility(View.GONE);
                    checkifanimated[0] = true;
                    indicator.startTransformNew();
                }
            }
        }, false);
        dialog.getHeaderView().startAnimation(f);
        dialog.getHolderView().startAnimation(f);
    }

    /**
     * Builds a second dialog whose grid shows menu_fleet. The content height still follows
     * menu.size(), not menu_fleet's size. The result is kept in dialog_fleet and view21.
     */
    public void createDialogFleet() {
        final GridMenuAdapter gridMenuAdapter = new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item, menu_fleet, true);
        dialog_fleet = DialogPlus.newDialog(getActivity())
                .setHeader(R.layout.header_vehical_list)
                .setContentHolder(new GridHolder(5))
                .setContentBackgroundResource(R.drawable.bg_round)
                .setMargin(5, 5, 5, 5)
                .setAdapter(new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item, menu_fleet, true))
                .setPadding(20, 20, 20, 20)
                .setContentHeight((int) (height * (menu.size() > 10 ? 0.47 : 0.38)))
                .setExpanded(false)
                .create();

        view21 = (GridView) dialog_fleet.getHolderView();
        int len = view21.getChildCount();
        LogUtils.debug("nin", "size grid >> " + len);
        view = gridMenuAdapter.views;
        for (int i = 0; i < len; i++) {
            gridChild = (ViewGroup) view21.getChildAt(i);
            int childcount1 = gridChild.getChildCount();
        }
        view21.setVerticalSpacing(30);
    }


    /**
     * Fetches the stored SOS numbers for the selected IMEI and always passes exactly three entries
     * to setAdapter, padded with "Not Available". One row carrying "Msg" means none are stored.
     * Two rows fill two slots, and three or more rows use the first three. An empty Table reaches
     * the last branch, where reading index 0 throws a JSONException that is only printed, so no
     * list appears.
     */
    private void sos_dialog() {
        final ArrayList<String> numbers = new ArrayList<>();
        LogUtils.debug("VehicleListNinja", "Imei>> " + vehicleInfo.getImei());
        dialog_sos = new ProgressDialog(context);
        dialog_sos.setMessage("Please wait...");
        dialog_sos.show();

        Call<ResponseBody> sos = retrofit.create(ApiList.class).sosregisters(vehicleInfo.getImei());
        sos.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The wait dialog is dismissed before the success check, so an unsuccessful HTTP
                // status closes it without showing anything.
                dialog_sos.dismiss();
                if (response.isSuccessful()) {
                    try {
                        String str = response.body().string();
                        LogUtils.debug("vehicleListNinja", "response > " + str);
                        JSONObject jsonObject = new JSONObject(str);
                        JSONArray jsonArray = jsonObject.getJSONArray("Table");
                        if (jsonArray.length() == 1) {
                            JSONObject object = jsonArray.getJSONObject(0);
                            if (object.has("Msg")) {
                                numbers.add("Not Available");
                                numbers.add("Not Available");
                                numbers.add("Not Available");
                                setAdapter(numbers);
                            } else {
                                String num = object.getString("Number");
                                numbers.add(num);
                                numbers.add("Not Available");
                                numbers.add("Not Available");
                                setAdapter(numbers);
                            }

                        } else if (jsonArray.length() == 2) {
                            String num1 = jsonArray.getJSONObject(0).getString("Number");
                            String num2 = jsonArray.getJSONObject(1).getString("Number");
                            numbers.add(num1);
                            numbers.add(num2);
                            numbers.add("Not Available");
                            setAdapter(numbers);
                        } else {
                            String num1 = jsonArray.getJSONObject(0).getString("Number");
                            String num2 = jsonArray.getJSONObject(1).getString("Number");
                            String num3 = jsonArray.getJSONObject(2).getString("Number");
                            numbers.add(num1);
                            numbers.add(num2);
                            numbers.add(num3);
                            setAdapter(numbers);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Shows the three SOS entries in a list dialog. Save keeps the entries that are neither "Not
     * Available" nor empty, in order, and calls the update endpoint matching their count. For
     * example ["111", "Not Available", "222"] gives data ["111", "222"], j = 2 and sosupdates2.
     * Saved entries go through Long.parseLong, so each must be digits only. Zero entries only show
     * a prompt.
     */
    private void setAdapter(final ArrayList<String> numbers1) {
        final ApiList api = retrofit.create(ApiList.class);
        saved_sos = new ArrayList<>();
        final NinjaSosAdapter adapter = new NinjaSosAdapter(context, R.layout.sos_type_row, R.id.sos_number, numbers1);
        new AlertDialog.Builder(context).setTitle("SOS Numbers are :").setAdapter(adapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).setNegativeButton("Save", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Takes the adapter's objects list, which is passed in as numbers1, so the saved
                // values are read from that list at click time.
                saved_sos = adapter.objects;
                final String[] data = new String[3];
                int j = 0;
                for (int i = 0; i < saved_sos.size(); i++) {


                    if (!saved_sos.get(i).equalsIgnoreCase("Not Available") && !saved_sos.get(i).equals("")) {
                        data[j] = saved_sos.get(i);
                        j++;

                    }
                }
                if (j == 0) {
                    Toast.makeText(context, "Please Enter SOS Numbers", Toast.LENGTH_SHORT).show();
                } else if (j == 1) {
                    Call<ResponseBody> sos_response = api.sosupdates1(vehicleInfo.getImei(), Long.parseLong(data[0]));
                    sos_response.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                } else if (j == 2) {
                    Call<ResponseBody> sos_response = api.sosupdates2(vehicleInfo.getImei(), Long.parseLong(data[0]), Long.parseLong(data[1]));
                    sos_response.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });
                } else if (j == 3) {

                    Call<ResponseBody> sos_response = api.sosupdates3(vehicleInfo.getImei(), Long.parseLong(data[0]), Long.parseLong(data[1]), Long.parseLong(data[2]));
                    sos_response.enqueue(new Callback<ResponseBody>() {
                        @Override
                        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                            if (response.isSuccessful()) {
                                Toast.makeText(context, "Data Saved", Toast.LENGTH_SHORT).show();

                            }
                        }

                        @Override
                        public void onFailure(Call<ResponseBody> call, Throwable t) {

                        }
                    });

                }
                for (int i = 0; i < saved_sos.size(); i++) {

                    LogUtils.debug("Vehicle List Ninja", "data >> " + saved_sos.get(i));
                }
            }
        }).show().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    /**
     * Polls live positions for the selected vehicle: the first run is immediate, then every 60,000
     * ms. Each tick hops to the UI thread because an AsyncTask must be created and executed there,
     * and runs on the shared thread pool. Every task feeds prodQueue. Each call replaces the timer
     * reference with a new Timer.
     */
    private void GetCoordinates() {
        _t_ForServerSyncForLiveNodes = new Timer();
        _t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug("Live In List", "Fetching data");
                        liveData = new LiveMapDataFetching(prodQueue);
                        liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                    }
                });

            }
        }, 0, 1 * 60 * 1000);
    }

    /**
     * When online, a non-empty cached list is redrawn if the last update is under 15 minutes old;
     * otherwise the spinner is shown and a fetch starts. The spinner change is posted so it
     * applies after the layout is attached. When offline, TapToRetry replaces container_body on
     * the back stack under "a".
     */
    public void refresh() {
        if (Utility.isConnectedToInternet(getActivity())) {
            if (vehicleList != null && vehicleList.size() > 0 && !getTimeShift()) {
                LogUtils.debug("got The", "Old Data");
                setUpMap(vehicleList);
            } else {
                LogUtils.debug("got The", "New Data");
                swipeContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(true);
                    }
                });
                GetVehicleByVolley();
            }
        } else {
            TapToRetry amc = new TapToRetry();
            FragmentManager fm = getActivity()
                    .getSupportFragmentManager();
            FragmentTransaction fx = fm.beginTransaction();

            fx.replace(R.id.container_body, amc);
            fx.addToBackStack("a").commit();
        }
    }

    /**
     * Draws a list on the map, or shows the empty view when the list is null or empty. The camera
     * is centred on the first vehicle at zoom 18. Each vehicle gets a marker with its own info
     * window, and the windows are appended to infowindowList, which the tutorials read at index 0.
     * Callers must clear the overlays first when replacing markers, since this method only adds.
     */
    private void setUpMap(ArrayList<VehicleInfo> vehicleList) {
        if (vehicleList != null && vehicleList.size() > 0) {
            rootView.findViewById(R.id.mapNinja).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.empty_list).setVisibility(View.GONE);
            LogUtils.debug("Vehicle List ", "Size >> " + vehicleList.size());
            if (mapView == null) {
                mapView = (MapView) rootView.findViewById(R.id.mapNinja);
            }
            controller = new MapController(mapView);
            // Coordinates arrive as strings and go through Double.parseDouble, so a non-numeric
            // value throws out of this method before any marker is drawn.
            GeoPoint point = new GeoPoint(Double.parseDouble(vehicleList.get(0).getLatitude()), Double.parseDouble(vehicleList.get(0).getLongitude()));
            controller.setCenter(point);
            controller.setZoom(18);
            mapView.setMultiTouchControls(true);
            controller.animateTo(point);
            for (VehicleInfo info : vehicleList) {
                GeoPoint point1 = new GeoPoint(Double.parseDouble(info.getLatitude()), Double.parseDouble(info.getLongitude()));
                Marker marker = new Marker(mapView);
                marker.setPosition(point1);
                // MakeInfoWindow rebinds veh_name, location and image_marker to the new window's
                // views. The setText and setImageDrawable calls below therefore fill this marker's
                // window, not an earlier one.
                infoWindow = MakeInfoWindow();
                marker.setInfoWindow(infoWindow);
                infowindowList.add(infoWindow);
                // Every branch uses the same car icon for the marker. Only the info-window badge
                // differs: black for non-GPS, green when moving is 1, red when noDate is 1, and
                // yellow otherwise. moving is checked before noDate.
                if (Utility.getNonGpsCheck(info))
                {
                    marker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_car_loc1));
                    image_marker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_marker_black));
                }
                else {
                    if (info.getMoving() == 1) {
                        marker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_car_loc1));
                        image_marker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_marker_green));
                    } else if (info.getNoDate() == 1) {
                        marker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_car_loc1));
                        image_marker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_marker_red));
                    } else {
                        marker.setIcon(ContextCompat.getDrawable(context, R.drawable.ic_car_loc1));
                        image_marker.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_marker_yellow));
                    }
                }
                // The item carries the VehicleInfo to the click handler, which reads it back to
                // decide which vehicle the dialog acts on.
                VehicleInfoItem vii = new VehicleInfoItem(info.getVehicleName(), String.valueOf(info.getVehicleID()), point1);
                vii.setVehicleInfo(info);
                veh_name.setText(info.getVehicleName());
                location.setText(info.getLocation());
                // Tapping a marker's info window makes that vehicle the selected one and opens the
                // action dialog as currently built. The dealer menu rebuild done by the card
                // callback does not happen here.
                marker.getInfoWindow().getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VehicleInfo vehicleInfo = vii.getVehicleInfo();
                        VehicleListNinja.this.vehicleInfo = vehicleInfo;
                        dialog.show();
                        View headerview = dialog.getHeaderView();
                        ((TextView) headerview.findViewById(R.id.vehicle_header_name)).setText("" + vehicleInfo.getVehicleName());
                        headerview.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                // Each window is opened as soon as its marker is created, so all labels show
                // together.
                marker.showInfoWindow();
                LogUtils.debug("vehiclelistninja", "invalidated");
                mapView.getOverlays().add(marker);
                mapView.invalidate();
            }
            LogUtils.debug("Nin", "Is first Login >> " + isFirstLogin);
            if (SettingFragment.ReRunCheck != null) {
                LogUtils.debug("Nin", "Is checked ? " + SettingFragment.ReRunCheck.isChecked());
            }
            // The tutorial is scheduled one second after drawing, giving the info windows time to
            // lay out before the spotlight measures them. It runs on first login, or whenever the
            // settings re-run box exists and is checked.
            if (isFirstLogin) {
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        startTutorial();
                    }
                }, 1000);
            } else {
                if (SettingFragment.ReRunCheck != null) {
                    if (SettingFragment.ReRunCheck.isChecked()) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                startTutorial();
                            }
                        }, 1000);
                    }

                }
            }
        } else {
            rootView.findViewById(R.id.mapNinja).setVisibility(View.GONE);
            rootView.findViewById(R.id.empty_list).setVisibility(View.VISIBLE);
        }
        if (mapView != null) {
            mapView.invalidate();
        }
    }

    /**
     * Returns true when the stored update stamp is at least 900,000 ms (15 minutes) old. The
     * current time is formatted and re-parsed with the same pattern, so seconds are dropped and
     * both sides compare at minute precision. With a stored 9:07 the same day, 9:22 gives 900,000
     * and true, while 9:21 gives 840,000 and false.
     */
    private boolean getTimeShift() {
        String storedTime = Utility.getlastupdatetime(getActivity());
        boolean isNewData = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat.parse(storedTime);
            String curentTime = simpleDateFormat.format(new Date());
            date2 = simpleDateFormat.parse(curentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long dif = date1.getTime();
        long diff = date2.getTime() - dif;
        int min = 900000;
        if (diff >= min) {
            isNewData = true;
        } else {
            isNewData = false;

        }
        return isNewData;
    }

    /**
     * Creates Refresh and Filter tabs, plus Sell and Buy when e-commerce is enabled and the
     * commerce user is non-empty. Reselection is handled too, because tapping the tab that is
     * already selected does not fire onTabSelected again. Tab 0 fetches, tab 1 toggles and opens
     * the filter unless a load is running, and tabs 2 and 3 replace container_body with the
     * commerce fragments.
     */
    private void setupTabBar(View view) {
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        tabs.getTabAt(0).setIcon(R.drawable.w_refresh);
        tabs.getTabAt(1).setIcon(R.drawable.filter);
        tabs.getTabAt(0).setText(getResources().getString(R.string.refresh));
        tabs.getTabAt(1).setText("Filter");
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
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getPosition()) {
                    case 0:
                        swipeContainer.setRefreshing(true);
                        isFilterToggled = false;
                        GetVehicleByVolley();
                        break;
                    case 1:
                        isFilterToggled = !isFilterToggled;
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();

                        } else {
                            graphcalledforFilter();
                        }
                        break;
                    case 2:
                        isFilterToggled = false;
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, SellProductsFragment.newInstance("", ""), "TECommerce")
                                .addToBackStack(SellProductsActivity.class.getName())
                                .commit();
                        break;
                    case 3:
                        isFilterToggled = false;
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, BuyProductFragment.newInstance("", ""), "TECommerce")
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
                        swipeContainer.setRefreshing(true);
                        isFilterToggled = false;

                        GetVehicleByVolley();
                        break;
                    case 1:
                        isFilterToggled = !isFilterToggled;
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();

                        } else {
                            graphcalledforFilter();
                        }
                        break;
                    case 2:
                        isFilterToggled = false;
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, SellProductsFragment.newInstance("", ""), "TECommerce")
                                .addToBackStack(SellProductsFragment.class.getName())
                                .commit();
                        break;
                    case 3:
                        // Unlike the other cases, the reselect path for Buy leaves isFilterToggled
                        // unchanged and uses the tag "TCommerce".
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, BuyProductFragment.newInstance("", ""), "TCommerce")
                                .addToBackStack(BuyProductFragment.class.getName())
                                .commit();
                        break;
                }
            }
        });
    }

    /**
     * Opens the pie filter over savelist, the full list, so filters never narrow an already
     * filtered result. Reset redraws the full list. Pie slices map to (moving, noDate) pairs:
     * NoGps (1,1), Moving (1,0), Unreachable (0,1) and Idle (0,0), with the leading spaces part of
     * the match. A non-pie selection filters by trip status text.
     */
    private void graphcalledforFilter() {
        GraphicalFilter.newInstance("").setAdapter(getActivity(), savelist).setReset(new GraphicalFilter.ResetListener() {
            @Override
            public void onReset() {

                mapView.getOverlays().clear();
                setUpMap(savelist);
            }

            @Override
            public void onPieSelect(Boolean status, String type) {
                LogUtils.debug("index", "index" + type);
                if (status) {
                    if (type.contains("NoGps")) {
                        filterbycolormethod(1, 1);
                    } else if (type.contains(" Moving")) {
                        filterbycolormethod(1, 0);
                    } else if (type.contains(" Unreachable")) {
                        filterbycolormethod(0, 1);
                    } else if (type.contains(" Idle")) {
                        filterbycolormethod(0, 0);
                    }
                } else {
                    filterbyTripStatusMethod(type);
                }
            }
        }).Fire();
    }

    /**
     * Posts the fetch with zero delay so it runs after the swipe-refresh callback returns.
     */
    private void refreshTheListContent() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                GetVehicleByVolley();
            }
        }, 0);

    }

    /**
     * The pull gesture itself is disabled, so the spinner appears only when code calls
     * setRefreshing. The refresh listener and colours are still installed, and only on SDK 14 or
     * newer.
     */
    public void setTheRefreshToPullEnabled() {
        swipeContainer.setEnabled(false);
        if (Build.VERSION.SDK_INT >= 14) {
            if (swipeContainer != null) {
                swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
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

            if (swipeContainer == null)
                Toast.makeText(context.getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Ignored while a load is running. Each call toggles sorting. When on, vehicleList is sorted
     * in place by name, ignoring case, and redrawn; when off, the given list is redrawn.
     */
    public void sortList(ArrayList<VehicleInfo> list) {
        if (swipeContainer.isRefreshing())
            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();
        else {
            isSortingToggled = !isSortingToggled;
            if (isSortingToggled) {
                Collections.sort(vehicleList, new Comparator<VehicleInfo>() {
                    @Override
                    public int compare(VehicleInfo s1, VehicleInfo s2) {
                        return s1.getVehicleName().compareToIgnoreCase(s2.getVehicleName());
                    }
                });
                setUpMap(vehicleList);
            } else
                setUpMap(list);
        }
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.vehiclelist_menu, menu);
        // Item 0 of vehiclelist_menu is treated as the search icon, shown only when vehicles are
        // loaded. GetVehicleByVolley updates its visibility after each fetch.
        searchicon = menu.getItem(0);
        if (searchicon != null) {
            if (vehicleList != null && vehicleList.size() > 0)
                searchicon.setVisible(true);
            else
                searchicon.setVisible(false);
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * For the search item it sets the hint to the vehicle count and filters the map on every
     * keystroke and on submit, with the query lower-cased first. An empty list only shows a toast
     * chosen by whether a load is running. Returns true for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.searchView) {
            searchview = (SearchView) item.getActionView();
            if (vehicleList.size() == 0) {
                if (swipeContainer.isRefreshing()) {
                    Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.process1), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.pull), Toast.LENGTH_LONG).show();
                }
            }
            if (vehicleList.size() != 0) {
                try {
                    searchview.setQueryHint(vehicleList.size() + " Vehicles");
                } catch (Exception e) {
                    searchview.setQueryHint(vehicleList.size() - 1 + " Vehicles");
                }
            }
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String entername) {
                    searchVehicle(entername.toLowerCase());
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String entername) {
                    LogUtils.debug("new Text", entername);
                    searchVehicle(entername.toLowerCase());
                    return true;
                }
            });
        }
        return true;
    }

    /**
     * Sends a support ticket on a new background thread as a form-encoded POST with 3-minute
     * connect and read timeouts. The reply must be a JSON array whose first object has "value".
     * "1" shows the success string, and any other value is shown as the toast text. Toasts go
     * through runOnUiThread. A failed connection leaves the buffer empty, and the JSONException
     * from parsing is only printed.
     */
    public void RaiseTheTicket(final String _mob, final String _Problem, final String _Desc) {
        sendRaiseTicketThread = new Thread() {
            public void run() {
                HttpURLConnection connection = null;
                InputStream inputStream = null;
                StringBuilder sb = new StringBuilder();
                BufferedReader bufferedReader = null;
                try {
                    String webServiceUrl = "https://" + "fleetserver.example" + "/mobilesupporticketraise/"
                            + AxesTrackApplication.getWebCompanyId(context)
                            + "/" + AxesTrackApplication.getUserName(context)
                            + "/" + AxesTrackApplication.getWebUserId(context)
                            + "/0x200";
                    URL url = new URL(webServiceUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    // Set a timeout of 3 minutes
                    connection.setConnectTimeout(180000);
                    connection.setReadTimeout(180000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty(
                            "Content-Type",
                            "application/x-www-form-urlencoded;");
                    connection.setUseCaches(false);
                    connection.connect();

                    DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                    // The company and user ids, user name, mobile, problem type and description
                    // are each URL-encoded as UTF-8 into the form body.
                    String query = "cID=" + URLEncoder.encode(Integer.toString(AxesTrackApplication.getWebCompanyId(context)), "UTF-8");
                    query += "&uID=" + URLEncoder.encode(Integer.toString(AxesTrackApplication.getWebUserId(context)), "UTF-8");
                    query += "&userName=" + URLEncoder.encode(AxesTrackApplication.getUserName(context), "UTF-8");
                    query += "&mobile=" + URLEncoder.encode(_mob, "UTF-8");
                    query += "&type1=" + URLEncoder.encode(_Problem, "UTF-8");
                    query += "&desc=" + URLEncoder.encode(_Desc, "UTF-8");
                    os.writeBytes(query);
                    os.flush();
                    os.close();
                    inputStream = connection.getInputStream();

                    bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
                    String line = bufferedReader.readLine();
                    while (line != null) {
                        sb.append(line);
                        line = bufferedReader.readLine();
                    }
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                try {
                    JSONArray array = new JSONArray(sb.toString());
                    if (array.length() > 0) {
                        JSONObject obj = array.getJSONObject(0);
                        String str = obj.getString("value");
                        if (str.equals("1")) {
                            final String toastMessage = getResources().getString(R.string.toast);
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    utils.HideTheKeyboard(getActivity());
                                    Toast.makeText(vehiclelistview.getContext().getApplicationContext(), toastMessage, Toast.LENGTH_LONG).show();
                                }
                            });
                        } else {
                            final String toastMessage = str;
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    utils.HideTheKeyboard(getActivity());
                                    Toast.makeText(vehiclelistview.getContext().getApplicationContext(), toastMessage, Toast.LENGTH_LONG).show();
                                }
                            });
                        }

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
        sendRaiseTicketThread.start();
    }


    @Override
    public void onClick(View v) {

    }

    @Override
    public void onDialogPositiveClick(DialogMessageBox dialog) {
        // Only a message box of type 2 acts on a positive click, by logging out. Every other type
        // is ignored.
        if (dialog.getMessageBoxType() == 2) {
            Logout();
        } else {
            // Do nothing
        }
    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialog) {

    }

    /**
     * Runs the logout task, then finishes the hosting activity.
     */
    public void Logout() {
        Utility.Logout_Task(context);
        getActivity().finish();
    }

    /**
     * Starts a fetch. An exception thrown while starting it is shown in a message box.
     */
    public void refreshWindow(View view) {
        try {
            GetVehicleByVolley();
        } catch (Exception ex) {
            Utility.MessageBox(ex.getMessage(), context);
        }
    }

    /**
     * Searches within vehicleList, which may already be filtered. An empty query redraws
     * vehicleList unchanged. Otherwise a vehicle matches when its name, location or date,
     * lower-cased, contains the query, which the caller already lower-cased. For example "ab"
     * matches "AB12". Null fields are skipped.
     */
    public void searchVehicle(String s) {
        if (s.length() == 0) {
            LogUtils.debug("vehicleList length", vehicleList.size() + "");
            mapView.getOverlays().clear();
            setUpMap(vehicleList);
        } else {
            searchList = new ArrayList<>();
            for (int i = 0; i < vehicleList.size(); i++) {
                VehicleInfo vehicleInfo = vehicleList.get(i);
                if ((vehicleInfo.getVehicleName() != null && vehicleInfo.getVehicleName().toLowerCase().contains(s)) ||
                        ((vehicleInfo.getLocation() != null && vehicleInfo.getLocation().toLowerCase().contains(s)) ||
                                (vehicleInfo.getDate() != null && vehicleInfo.getDate().toLowerCase().contains(s)))) {
                    searchList.add(vehicleList.get(i));
                }
            }
            mapView.getOverlays().clear();
            setUpMap(searchList);
        }
    }

    /**
     * Fetches the home data with a cancelable progress dialog. Each returned vehicle becomes a
     * VehicleInfo and is inserted into the database, and the full list is then read back from the
     * database and posted to handler with arg1 = 1. If isSuccess() is false, savelist is emptied
     * and published but nothing is posted. Offline, TapToRetry replaces the body.
     */
    public void GetVehicleByVolley() {
        if (Utility.isConnectedToInternet(vehiclelistview.getContext())) {
            checkIdAppUpdated = false;
            vehicleList = new ArrayList<>();
            ApiList apiService = ApiClient.getClient(context).create(ApiList.class);
            final ProgressDialog progressdialog = new ProgressDialog(context);
            progressdialog.setMessage(getResources().getString(R.string.data) + getResources().getString(R.string.saving));
            progressdialog.setIndeterminate(true);
            progressdialog.setCancelable(true);
            progressdialog.show();

            try {
                LogUtils.debug(VehicleListNinja.class.getSimpleName(), "homepageApi>>> ");
                apiService.getHomeData(new HomeDataRequest()).enqueue(new Callback<HomeDataResponse>() {
                    @Override
                    public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                        int index = 0;
                        progressdialog.dismiss();
                        if (response.isSuccessful()) {
                            // savelist is emptied and the empty list published to
                            // AxesTrackApplication before parsing, so readers of the application
                            // list see no vehicles until the read-back completes.
                            savelist.clear();
                            AxesTrackApplication.SetVehicleList(savelist);
                            if (response.body().isSuccess()) {
                                try {
                                    for (int i = 0; i < response.body().getData().size(); i++) {
                                        VehicleModel vResponse = response.body().getData().get(i);
                                        String vehicleName = vResponse.getVehicle();
                                        String vehicleId = vResponse.getVehicleId();
                                        String latitude = vResponse.getLati();
                                        String longitude = vResponse.getLong();
                                        String date = vResponse.getDate();
                                        String imei = vResponse.getImei();
                                        String location = vResponse.getLocation();
                                        String warnMessage = "";
                                        if (vResponse.getWarnMsg() != null)
                                            warnMessage = vResponse.getWarnMsg();
                                        // moving, noDate and companyId must be integer strings. A
                                        // failure throws out of the loop into the catch below, so
                                        // the remaining vehicles are not inserted, but the
                                        // read-back still runs.
                                        int moving = Integer.parseInt(vResponse.getMoving());
                                        int noDate = Integer.parseInt(vResponse.getNoDate());
                                        int companyID = Integer.parseInt(vResponse.getCompanyId());
                                        String trackNum = vResponse.getTrackNum();
                                        String extraInfo = vResponse.getExtraInfo();
                                        String mobile = vResponse.getMobile();
                                        String gpsDevice = vResponse.getDevice();
                                        String driverNumber = vResponse.getDriverMobile();
                                        String idleDuration = vResponse.getIdleTime();
                                        String flotSpeed = vResponse.getFltSpeed();
                                        String etoaCoordinates = vResponse.getGroup();
                                        int angle = vResponse.getAngle();
                                        int icon = vResponse.getIcon();
                                        String vehicleTypeName = vResponse.getVehTypeName();
                                        String delayTime = vResponse.getDelayTime();
                                        int delayInt;
                                        try {
                                            // A missing or non-integer delay becomes 0 instead of
                                            // aborting the vehicle.
                                            delayInt = Integer.parseInt(delayTime);
                                        } catch (NumberFormatException numberFormatException) {
                                            delayInt = 0;
                                        }
                                        String tripStatus = vResponse.getTripStatus();
                                        ArrayList<Cards> fleetCards = vResponse.getFleetCards();
                                        // Quantity is parsed as a double and truncated, so "3.7"
                                        // becomes 3, and a null quantity becomes 0.
                                        int qty = (int) ((vResponse.getQty() != null) ? Double.parseDouble(vResponse.getQty()) : 0);
                                        String etoa = vResponse.getEtoa();
                                        String mob = mobile;
                                        // Placeholders are substituted for a missing driver number
                                        // or device. The Dialer action recognises "Doesn't Exist".
                                        if (driverNumber == null || driverNumber.length() == 0 || driverNumber.equals("0")) {
                                            driverNumber = "Doesn't Exist";
                                        }
                                        if (gpsDevice == null || gpsDevice.length() == 0) {
                                            gpsDevice = "Not Defined";
                                        }

                                        // Marker pivot matching the vehicle angle
                                        double pivotX = 0.5, pivotY = 0.5;
                                        // Computes the marker pivot on a circle of radius 0.5
                                        // around the icon centre, from the angle in degrees
                                        // negated and converted to radians. Angle 0 gives (0.5,
                                        // 0), angle 90 gives (0, 0.5) and angle 180 gives (0.5,
                                        // 1).
                                        double radianAngle = -angle * Math.PI / 180;
                                        pivotX = Math.sin(radianAngle) * 0.5 + 0.5;
                                        pivotY = -(Math.cos(radianAngle) * 0.5 - 0.5);
                                        // index is pre-incremented, so vehicles are numbered from
                                        // 1 in response order.
                                        VehicleInfo vehicleInfo = new VehicleInfo(++index, vehicleName, date, latitude, longitude, imei, vehicleId, location, moving, noDate, companyID, trackNum, extraInfo, mob, gpsDevice, driverNumber, idleDuration, flotSpeed, tripStatus, qty, etoa, etoaCoordinates, fleetCards, angle, vehicleTypeName, pivotX, pivotY, delayInt, warnMessage, icon);
                                        // Vehicles that fail the GPS check have their trip status
                                        // overwritten with "Vehicle without GPS", which the
                                        // trip-status filter can then match.
                                        if (Utility.getNonGpsCheck(vehicleInfo))
                                            vehicleInfo.setTripStatus("Vehicle without GPS");
                                        LogUtils.debug("HEllo ", "Check if lag takes place----------------------------" + vehicleInfo.getVehicleName());
                                        dataBase.InsertVehicleListData(vehicleInfo);
                                        if (VehicleMapList.containsKey(imei)) {
                                            if (!Objects.equals(mob, VehicleMapList.get(imei))) {
                                                VehicleMapList.put(imei, mob);
                                            }
                                        } else
                                            VehicleMapList.put(imei, mob);
                                    }

                                } catch (Exception ex) {
                                    LogUtils.debug("Error", ex + "");
                                }
                                try {
                                    // The displayed list comes from the database read-back, not
                                    // from the parsed response, so it includes whatever the
                                    // database returns for all vehicles.
                                    savelist = new ArrayList<VehicleInfo>();
                                    vehicleList = new ArrayList<VehicleInfo>();
                                    savelist.clear();
                                    savelist = dataBase.getAllVehicleList();
                                    vehicleList.addAll(savelist);
                                    // A first row with company id -1, vehicle id -1 and name
                                    // "Exception" is treated as a read failure. The list is
                                    // emptied and the login toast is shown, as it is when the
                                    // read-back throws.
                                    if (vehicleList.size() > 0 && vehicleList.get(0).getCompanyId() == -1 && vehicleList.get(0).getVehicleID() == -1 && vehicleList.get(0).getVehicleName().equals("Exception")) {
                                        checkIdAppUpdated = true;
                                        vehicleList.clear();
                                    } else {
                                        AxesTrackApplication.SetVehicleList(vehicleList);
                                        checkIdAppUpdated = false;
                                    }
                                } catch (Exception e) {
                                    checkIdAppUpdated = true;
                                    e.printStackTrace();
                                    LogUtils.debug("Error", e + "  " + e.getMessage());
                                }

                                if (checkIdAppUpdated) {
                                    Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.loading) + getResources().getString(R.string.login), Toast.LENGTH_LONG).show();
                                    checkIdAppUpdated = false;
                                }
                                try {
                                    // searchicon is null until the options menu is created. The
                                    // resulting exception is caught, so an early fetch still
                                    // completes.
                                    searchicon.setVisible(vehicleList.size() > 0 ? true : false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // The list is handed to handler, which installs it as vehicleList
                                // and savelist and redraws the map.
                                final Message msg = new Message();
                                msg.obj = vehicleList;
                                msg.arg1 = 1;
                                handler.sendMessage(msg);


                            }

                        }


                    }


                    @Override
                    public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                        // A failed call only dismisses the progress dialog and shows the error
                        // toast. The old list and markers stay as they were.
                        progressdialog.dismiss();
                        Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                    }
                });
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        } else {
            TapToRetry amc = new TapToRetry();
            FragmentManager fm = getActivity().getSupportFragmentManager();
            FragmentTransaction fx = fm.beginTransaction();
            // The back-stack entry is unnamed here, unlike refresh(), which names it "a". The
            // order of addToBackStack and replace does not matter within one transaction.
            fx.addToBackStack(null);
            fx.replace(R.id.container_body, amc);
            fx.commit();
        }
    }

    /**
     * Rebuilds vehicleList from savelist. Vehicles failing the GPS check are kept only for the (1,
     * 1) NoGps choice. The others are kept when both moving and noDate equal the requested values,
     * so (0, 1) keeps moving 0 with noDate 1. The map is then cleared and redrawn.
     */
    private void filterbycolormethod(int moving, int noDate) {
        vehicleList.clear();

        Log.d("My_Tag_", "Filter : " + moving + " " + noDate);
        for (int i = 0; i < savelist.size(); i++) {
            if (Utility.getNonGpsCheck(savelist.get(i))) {
                if (moving == 1 && noDate == 1) {
                    vehicleList.add(savelist.get(i));
                }
            } else{
                {

                    if (savelist.get(i).getMoving() == moving && savelist.get(i).getNoDate() == noDate) {
                        vehicleList.add(savelist.get(i));
                    } else if (savelist.get(i).getMoving() == moving && savelist.get(i).getNoDate() == noDate) {
                        vehicleList.add(savelist.get(i));
                    } else if (savelist.get(i).getMoving() == moving && savelist.get(i).getNoDate() == noDate) {
                        vehicleList.add(savelist.get(i));
                    }
                }
            }
            LogUtils.debug("TAG", "vehicle list filter > " + vehicleList.size());
        }
        mapView.getOverlays().clear();
        setUpMap(vehicleList);
    }

    /**
     * Rebuilds vehicleList from savelist by trip status. "nogps" selects IMEI "-1" or a latitude
     * or longitude of "0". "forced close" accepts both spellings. Anything else is a substring
     * match against the lower-cased status, and since the argument itself is not lower-cased it
     * only matches in lower case. A null status throws, and the catch leaves vehicleList partly
     * filled and not redrawn.
     */
    private void filterbyTripStatusMethod(String tripStatus) {
        try {
            vehicleList.clear();
            for (int i = 0; i < savelist.size(); i++) {
                VehicleInfo vInfo = savelist.get(i);
                String tripStatusReceived = vInfo.getTripStatus();
                if (tripStatus.equalsIgnoreCase("nogps") && (vInfo.getImei().equalsIgnoreCase("-1") || vInfo.getLatitude().equalsIgnoreCase("0") ||
                        vInfo.getLongitude().equalsIgnoreCase("0"))) {
                    vehicleList.add(savelist.get(i));
                } else if (tripStatus.toLowerCase().equals("forced close")) {
                    if (tripStatusReceived.toLowerCase().contains("forced close") || tripStatusReceived.toLowerCase().contains("force close")) {
                        vehicleList.add(savelist.get(i));
                    }
                } else {
                    if (tripStatusReceived.toLowerCase().contains(tripStatus)) {
                        vehicleList.add(savelist.get(i));
                    }
                }
            }
            mapView.getOverlays().clear();
            setUpMap(vehicleList);

            listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
            listAdapternew.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage());
        }
    }

    /**
     * Same minute-precision comparison as getTimeShift, but the threshold is 24 * 60 * 1000 =
     * 1,440,000 ms, which is 24 minutes. A stored 9:00 therefore counts as old from 9:24 onwards.
     */
    private boolean getTimeShiftBody(String storedTime) {
        boolean isNewData = false;
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date date1 = null;
        Date date2 = null;
        try {
            date1 = simpleDateFormat.parse(storedTime);
            String curentTime = simpleDateFormat.format(new Date());
            date2 = simpleDateFormat.parse(curentTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        long dif = date1.getTime();
        long diff = date2.getTime() - dif;
        int min = 24 * 60 * 1000;
        if (diff >= min) {
            isNewData = true;
        } else {
            isNewData = false;

        }
        return isNewData;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registration here and unregistration in onPause must stay paired, because unregistering
        // a receiver that is not registered throws IllegalArgumentException.
        getActivity().registerReceiver(
                tut_bcast,
                new IntentFilter(TutStartLate)
        );
    }

    @Override
    public void onPause() {
        super.onPause();
        getActivity().unregisterReceiver(tut_bcast);
    }

    @Override
    public void onDestroyView() {
        // The engine is stopped and shut down only if it is speaking at this moment. VehicleNum is
        // cleared either way.
        super.onDestroyView();
        VehicleNum = "";
        if (ttobj != null && ttobj.isSpeaking()) {
            ttobj.stop();
            ttobj.shutdown();
        }
    }

    /**
     * Creates a marker window from view_custom_marker_ninja with empty open and close callbacks.
     * It rebinds the shared veh_name, location and image_marker fields to this window's views, so
     * they must be used before the next call replaces them.
     */
    private InfoWindow MakeInfoWindow() {
        InfoWindow window = new InfoWindow(R.layout.view_custom_marker_ninja, mapView) {
            @Override
            public void onOpen(Object item) {
            }

            @Override
            public void onClose() {
            }
        };
        veh_name = window.getView().findViewById(R.id.veh_name);
        location = window.getView().findViewById(R.id.loc);
        image_marker = window.getView().findViewById(R.id.imagealert);
        ((ImageView) window.getView().findViewById(R.id.iv_u)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_vehiclename3));
        return window;
    }

    /**
     * Tap-target version of the marker tutorial. It needs at least one info window. Finishing
     * clicks the first window's badge, then rebuilds and shows the action dialog.
     */
    private void startTuturial() {
        new TapTargetSequence(getActivity())
                .target(TapTarget.forView(infowindowList.get(0).getView().findViewById(R.id.imagealert), hintText,
                        "\n Vehicle Options Options", "Click on Info Window for Options")
                        .outerCircleColor(R.color.color_turqouise))
                .listener(new TapTargetSequence.Listener() {
                    @Override
                    public void onSequenceFinish() {
                        isTutRunning = true;
                        if (SettingFragment.ReRunCheck != null) {
                            SettingFragment.ReRunCheck.setChecked(false);
                        }
                        infowindowList.get(0).getView().findViewById(R.id.imagealert).performClick();
                        createDialog();
                        dialog.show();
                    }

                    @Override
                    public void onSequenceCanceled() {
                        if (SettingFragment.ReRunCheck != null) {
                            SettingFragment.ReRunCheck.setChecked(false);
                        }
                        isTutRunning = false;
                        Toast.makeText(getActivity(), "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                    }
                })
                .start();
    }

    /**
     * Spotlights the first marker's info window, so markers must already be drawn and controller
     * set, as happens in setUpMap's non-empty branch. When the sequence ends, a "Closed"
     * preference of "false" clicks the marker and starts dialogTutorial after one second; any
     * other value shows the cancelled toast.
     */
    private void startTutorial() {
        controller.zoomOut();
        LogUtils.debug("nin", "starting tutorial");
        final View markerView = infowindowList.get(0).getView();
        sls = SpotlightSequence.getInstance(getActivity(), null);
        sls.addListener(new SpotlightSequence.sequenceEnd() {
            @Override
            public void OnSequenceEnd() {
                String closed = PreferenceManager.getDefaultSharedPreferences(context).getString("Closed", "false");
                LogUtils.debug("Closed ", " SEquence ?" + closed);
                if (closed.equalsIgnoreCase("false")) {
                    markerView.performClick();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            dialogTutorial();
                        }
                    }, 1000);
                } else {
                    Toast.makeText(context, "You canceled the tutorial", Toast.LENGTH_SHORT).show();
                }
            }
        });
        LogUtils.debug("Tutorial ", "IS marker showing ? " + markerView.isShown());
        sls.addSpotlight(markerView, "Marker Info", "Click On the Marker Info Window for Vehicle Options", "info");
        sls.startSequence();
    }

    /**
     * Spotlights the icons of menu items 1 to 9 in order, so the current menu needs at least ten
     * views. At the end the dialog is dismissed, the re-run box is unchecked, and TutStartLate is
     * broadcast, which tut_bcast handles while the fragment is resumed.
     */
    private void dialogTutorial() {
        LogUtils.debug("Nin", "view size in adap " + view.size());
        LogUtils.debug("Nin", "view? " + String.valueOf(view.get(0)));
        sequence.addListener(new SpotlightSequence.sequenceEnd() {
            @Override
            public void OnSequenceEnd() {
                dialog.dismiss();
                if (SettingFragment.ReRunCheck != null) {
                    SettingFragment.ReRunCheck.setChecked(false);
                }
                context.sendBroadcast(new Intent(TutStartLate));
            }
        });
        sequence.addSpotlight(view.get(1).findViewById(R.id.grid_iv), "Navigation", "Click to start navigation", "Navigate");
        sequence.addSpotlight(view.get(2).findViewById(R.id.grid_iv), "Reports", "Click to view the vehicle reports", "reports");
        sequence.addSpotlight(view.get(3).findViewById(R.id.grid_iv), "Lock", "Click to lock the vehicle", "lock");
        sequence.addSpotlight(view.get(4).findViewById(R.id.grid_iv), "Route", "Map the route of vehicle", "route");
        sequence.addSpotlight(view.get(5).findViewById(R.id.grid_iv), "Dialer", "Click to call the driver", "driver");
        sequence.addSpotlight(view.get(6).findViewById(R.id.grid_iv), "Live Maps", "Live tracking of a moving vehicle", "live");
        sequence.addSpotlight(view.get(7).findViewById(R.id.grid_iv), "Share", "Share it with your friends", "share");
        sequence.addSpotlight(view.get(8).findViewById(R.id.grid_iv), "SOS", "Click to see you sos numbers", "Sos");
        sequence.addSpotlight(view.get(9).findViewById(R.id.grid_iv), "Warranty", "Click to see the warranty of your device", "warranty");
        sequence.startSequence();
    }

    /**
     * Returns the result of Utility.isConnectedFast for the given context.
     */
    public boolean checkTheInternetSpeed(Context cx) {
        if (Utility.isConnectedFast(cx))
            return true;
        else
            return false;
    }

    /**
     * One live-track poll. In the background it posts the IMEI and last timestamp, returning the
     * raw JSON or a status string: "Hell Slow", "Hell NoCoverage" or "Task Cancelled". On the UI
     * thread it queues the parsed nodes. It opens the live map when at least three nodes are
     * queued, and otherwise reports that the vehicle is not moving.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        private final BlockingQueue<LiveMapDataNode> producerQueue;
        /**
         * The progress dialog is built when the task is constructed, which GetCoordinates does on
         * the UI thread.
         */
        final ProgressDialog progressDialog = new ProgressDialog(context);

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> queue) {
            this.producerQueue = queue;
        }

        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection connection = null;
            String urlServer = "https://fleetserver.example/api/mobilelivetrack/";
            StringBuilder sb = new StringBuilder();
            BufferedReader bufferedReader = null;
            // Network speed is measured before the request, but it is only used to pick a status
            // string when the task was already cancelled.
            boolean isConnectedToFastNetwork = checkTheInternetSpeed(context);
            if (!this.isCancelled()) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL(urlServer);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setConnectTimeout(2 * 60 * 1000);
                    connection.setReadTimeout(2 * 60 * 1000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty(
                            "Content-Type",
                            "application/x-www-form-urlencoded;");

                    connection.setUseCaches(false);
                    connection.connect();

                    DataOutputStream os = new DataOutputStream(connection.getOutputStream());
                    // The first request after a reset sends "EMPTY". Later requests send the time
                    // of the newest node received, and lastDateTime is updated from each node in
                    // onPostExecute.
                    if (lastDateTime == null) {
                        lastDateTime = "EMPTY";
                    }
                    LogUtils.debug("", "LastDateTime:" + lastDateTime);
                    String query = "imei=" + URLEncoder.encode(vehicleInfo.getImei(), "UTF-8");
                    query += "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");
                    LogUtils.debug("LiveMap", "postData > " + query);
                    os.writeBytes(query);
                    os.flush();
                    os.close();
                    InputStream is = connection.getInputStream();

                    bufferedReader = new BufferedReader(new InputStreamReader(is));
                    String line = bufferedReader.readLine();
                    while (line != null) {
                        sb.append(line);
                        line = bufferedReader.readLine();
                    }
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        sb.append("Hell Slow");
                        e.printStackTrace();
                    }

                } catch (Exception e) {
                    // "Hell Slow" is appended after whatever was already read. The result equals
                    // that string only when nothing was read, and a partial body plus the suffix
                    // fails JSON parsing and is ignored.
                    sb.append("Hell Slow");
                    e.printStackTrace();
                }
            } else {
                // Reached only when the task was cancelled before starting. No coverage is
                // reported first, then a slow network, then plain cancellation.
                if (!Utility.isConnectedToInternet(context))
                    sb.append("Hell NoCoverage");
                else if (!isConnectedToFastNetwork)
                    sb.append("Hell Slow");
                else if (this.isCancelled())
                    sb.append("Task Cancelled");
            }
            return (sb.toString());
        }

        @Override
        protected void onPreExecute() {
            // Only the first fetch blocks the screen, with a non-cancelable progress dialog.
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
                // Dismiss the progress dialog shown for the first fetch
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception ex) {
                LogUtils.debug("Exception", ex.getMessage() + "");
            }
            // Set after the dialog handling, so later fetches neither show nor dismiss it.
            firstTime = true;
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(context, messageShowBuffer, Toast.LENGTH_LONG).show();

            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (messageShowBuffer) {
                    messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, messageShowBuffer, Toast.LENGTH_LONG).show();

            } else {

                JSONArray jArray = null;
                JSONObject x = null;
                try {
                    // An empty array sets the "Not Moving!" message. Each node object must have
                    // lat, lng, dttime and speed, and a malformed node stops the loop with the
                    // nodes before it already queued.
                    jArray = new JSONArray(result.toString());
                    synchronized (messageShowBuffer) {
                        if (jArray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }
                    if (jArray.length() > 0) {
                        for (int i = 0; i < jArray.length(); i++) {
                            x = jArray.getJSONObject(i);
                            double latitude = x.getDouble("lat");
                            double longitude = x.getDouble("lng");
                            String dateTime = x.getString("dttime");
                            int speed = x.getInt("speed");
                            GeoPoint nodePoint = new GeoPoint(latitude, longitude);
                            LiveMapDataNode mli = new LiveMapDataNode(nodePoint, dateTime, speed);
                            LogUtils.debug("Latitude", "is >> " + latitude);
                            // put() on the unbounded queue does not block. Nodes stay in arrival
                            // order for the live map.
                            producerQueue.put(mli);
                            lastDateTime = dateTime;
                        }

                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
            super.onPostExecute(result);

            LogUtils.debug("NINJA MAP", "SIZE is queue > " + producerQueue.size() + " and " + prodQueue.size());
            // Both branches cancel the timer, so polling stops once a result has been handled.
            // With three or more nodes, exactly the current queue size is drained into a list and
            // passed with the last timestamp to LiveMapOsmNinja. Otherwise lastDateTime is reset
            // and the not-moving toast is shown.
            if (producerQueue.size() >= 3) {
                _t_ForServerSyncForLiveNodes.cancel();
                List<LiveMapDataNode> cordList = new ArrayList<>();
                for (int i = 0, size = producerQueue.size(); i < size; i++) {
                    try {
                        cordList.add(producerQueue.take());
                        LogUtils.debug("VehicleList", "queue size >> " + producerQueue.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                AxesTrackApplication.setVehicleInfo(vehicleInfo);
                Intent intent = new Intent(context, LiveMapOsmNinja.class);
                intent.putExtra("NodeList", (Serializable) cordList);
                intent.putExtra("LastTime", lastDateTime);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                _t_ForServerSyncForLiveNodes.cancel();
                lastDateTime = null;
                Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * OverlayItem that carries the VehicleInfo for a marker. setUpMap builds it with the vehicle
     * name as title and the vehicle id as description, then reads the vehicle back from it when
     * the info window is tapped.
     */
    public class VehicleInfoItem extends OverlayItem {
        private VehicleInfo vehicleInfo;

        /**
         * Basic Constructor.
         *
         * @param aTitle       of the overlayItem
         * @param aDescription of the overlayItem
         * @param aGeoPoint    GeoPoint of the location of the overlayItem
         */
        public VehicleInfoItem(String aTitle, String aDescription, IGeoPoint aGeoPoint) {
            super(aTitle, aDescription, aGeoPoint);
        }

        public VehicleInfo getVehicleInfo() {
            return vehicleInfo;
        }

        public void setVehicleInfo(VehicleInfo vehicleInfo) {
            this.vehicleInfo = vehicleInfo;
        }
    }
}
