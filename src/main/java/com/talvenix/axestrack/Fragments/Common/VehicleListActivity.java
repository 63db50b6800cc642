/*
 * Runs the home vehicle list: it fetches vehicles from a home-data web call, or reuses the local
 * database copy while it is under ten minutes old, and shows them as cards under four status
 * donuts with search, sort, filter panels and a per-vehicle action grid. New network data reaches
 * the view through a main-thread handler message that resets the working lists. The lists have
 * separate roles: savelist is the unfiltered source, donut_list the current filter scope,
 * vehicleList the shown list, and OrgVehicleList what sort restores. Active filters live in
 * application-wide getters such as getDonut, getIdle and getDelay, which refresh and the
 * panel-removal methods reset.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.OpenStreetMapActivity;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.GroupModel;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.github.florent37.tutoshowcase.TutoShowcase;
import com.github.nkzawa.socketio.client.Socket;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.orhanobut.dialogplus.DialogPlus;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import org.json.JSONArray;
import org.json.JSONObject;
import retrofit2.Retrofit;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;
import com.talvenix.axestrack.taptargetview.TapTarget;
import com.talvenix.axestrack.taptargetview.TapTargetSequence;
import android.content.DialogInterface;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.BarChartModel;
import com.talvenix.axestrack.Common.BounceInterpolatorr;
import com.talvenix.axestrack.Fragments.DialogFragments.HomePageCardsFragment;
import com.github.nkzawa.socketio.client.IO;
import java.net.URISyntaxException;
import java.util.LinkedHashMap;
import java.util.concurrent.LinkedBlockingDeque;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import com.talvenix.axestrack.Activities.CashFreeTestActivity;
import com.talvenix.axestrack.Common.BarChartDelay;
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import java.util.Collection;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import okhttp3.Request;
import android.net.Uri;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.RelativeLayout;
import androidx.core.content.ContextCompat;
import com.talvenix.axestrack.Activities.AlertMessageActivity;
import com.talvenix.axestrack.Activities.DeviceCommands;
import com.talvenix.axestrack.Activities.DocumentUploadNewActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.PerformanceReportActivity;
import com.talvenix.axestrack.Activities.ReportActivity;
import com.talvenix.axestrack.Activities.TripAnalysisActivity;
import com.talvenix.axestrack.Activities.VehicleDetailActivity;
import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Common.MapsModel;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.GridHolder;
import java.util.Random;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import androidx.fragment.app.FragmentTransaction;
import com.talvenix.axestrack.Model.ShareVehicleRequest;
import com.talvenix.axestrack.Model.ShareVehicleResponse;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import retrofit2.Call;
import retrofit2.Response;
import android.content.res.ColorStateList;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import com.talvenix.axestrack.Listeners.HidingScrollListener;
import android.app.Dialog;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import com.talvenix.axestrack.Model.CheckPendingPaymentRequest;
import com.talvenix.axestrack.Model.CheckPendingPaymentResponse;
import java.util.Collections;
import java.util.Comparator;
import retrofit2.Callback;
import androidx.fragment.app.FragmentManager;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Common.GroupsDashboard;
import com.talvenix.axestrack.Model.HomeDataRequest;
import com.talvenix.axestrack.Model.HomeDataResponse;
import com.talvenix.axestrack.Model.VehicleModel;
import java.util.HashSet;
import org.apache.commons.lang3.StringUtils;
import retrofit2.converter.gson.GsonConverterFactory;
import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Activities.LiveMapActivity;
import com.talvenix.axestrack.Activities.LiveMapOsmNinja;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Services.ServiceForApi;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.google.gson.reflect.TypeToken;
import java.io.Serializable;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.Objects;
import org.osmdroid.util.GeoPoint;
import android.content.IntentFilter;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import com.talvenix.axestrack.workmanager.MyWorker;
import java.util.Locale;

/**
 * Fragment hosting the vehicle list's toolbar buttons. It builds a first-run tap-target tour over
 * them, trimmed to what the current user type and login type may use.
 *
 * Fragment that shows the vehicle list with four status donuts, a search box, a per-vehicle
 * options dialog and text-to-speech. It also receives view clicks, donut clicks from Home, dialog
 * results and TTS init.
 *
 * Fragment that lists vehicles as cards and hosts the filter dialog, chart links, sort toggle and
 * pull-to-refresh. savelist is the list the filters start from; vehicleList is the one the sort
 * and search use.
 *
 * Fragment listing the vehicles, with search, the filter panels (idle, delay, trip, group)
 * and loading of the vehicle home data.
 *
 * This fragment lists vehicles from the server and the local DB, filters them by status colour,
 * and polls track points for one vehicle to open a live map.
 */
public class VehicleListActivity extends Fragment implements   View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut,    TextToSpeech.OnInitListener {



    /**
     * Panels placed in group_filter_container above the list. Each add…TitleFilter method swaps in
     * a new instance. removefilterTitle, hideFilters and refreshTheListContent remove whichever
     * instance is visible and clear the matching filter getter.
     */
    private TripFilterForHomeFragment tripFilterForHomeFragment;
    private IdleFilterForHomeFragment idleFilterForHomeFragment;
    private GroupFilterForHomeFragment groupFilterForHomeFragment;
    private DelayFilterForHomeFragment delayFilterForHomeFragment;
    /**
     * Static map from IMEI to the vehicle's mobile number, shared by all instances;
     * getDataFromResponse adds or overwrites entries and nothing in this class removes them.
     */
    public  static Map<String, String> VehicleMapList = new HashMap<>();

    /**
     * The payment fields here and further down (message, amount, flagExpired, payId,
     * needToShowPopup) are static: setValues writes them, and showHidePaymentLayout and
     * openPaymentActivity read them, so they survive the fragment's view being rebuilt.
     */
    static String dueDate = "";

    // progress on view
    private ProgressDialog progressBar;
    /**
     * Blocking dialog for the live-track request; it is shown only when firstTime is false and is
     * closed in both the response and the error callbacks.
     */
    ProgressDialog progressDialog;
    /**
     * Unfiltered list from the last load. The colour and trip filters, the group search and the
     * filter dialog all read from it, so it must be reloaded before any filter can show new
     * vehicles.
     */
    public ArrayList<VehicleInfo> savelist;


    /**
     * Current filter scope: the donuts count it and the donut taps filter from it. After a trip,
     * idle, delay or group filter, the donut all tap therefore shows only that subset.
     */
    public ArrayList<VehicleInfo> donut_list;
    /**
     * Host activity, set in onCreateView; methods that use it must not run before the view is
     * created.
     */
    public Activity context;
    public static ArrayList<String> groups_name_list;

    RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private ImageView refresh;
    ImageView mapView, dashboard, graphs;
    View vehiclelistview;
    private Socket mSocket;
    public static String param1;
    public static String param2;
    String all;
    public VehicleInfo vehicleInfo;
    List<LiveMapDataNode> nodeList;
    /**
     * Adapter position of the card being read aloud. It is static, so every instance shares it,
     * and RestartUntillEnd keeps it when called with -1.
     */
    private static int positionForVoice = 0;
    private ProgressDialog dialog_link;
    private AsyncTask<Void, Void, Void> async;
    private AsyncTask<Void, Void, Void> asyncTaskGetVehicle;
    /**
     * Words of the location being read aloud. The field count indexes the next word to speak, and
     * all holds the words already spoken, which sets the highlight length.
     */
    String[] SpeakingWordsArray;
    private TextToSpeech ttobj;
    private UtteranceProgressListener utteranceProgressListener;
    DatabaseHandler dataBase;
    private DatabaseContentHelper databaseContentHelper;
    SharedPreferences appPreferences;


    public static String TutStartLate = "TutStartLate";
    private Retrofit retrofit;
    private Retrofit.Builder builder;
    private ProgressDialog progressDialogForStoring;
    private DialogPlus dialog;
    private LinearLayout myTabs;


    /**
     * List shown when sorting is toggled off. The handler sets it to a separate copy of the fresh
     * list, so sorting vehicleList in place leaves this order untouched.
     */
    public ArrayList<VehicleInfo> OrgVehicleList = new ArrayList<>();


    /**
     * List currently shown. Donut taps and the colour and trip filters refill it in place, and
     * sortList sorts it in place. searchVehicle reads it without changing it and puts matches in
     * searchList.
     */
    public ArrayList<VehicleInfo> vehicleList ;
    public ArrayList<VehicleInfo> searchList;

    /**
     * Set only by the Event Log menu item, just before Home.reportClicked; nothing in this class
     * resets it.
     */
    public static boolean reportClickedFromVehicleList = false;

    /**
     * Holds live-track points between the network response and the drain that opens the map. The
     * deque has no practical capacity bound, so put does not wait.
     */
    private BlockingQueue<LiveMapDataNode> prodQueue;


    /**
     * Percentages come from integer division: (count * 100) / total is computed as an int before
     * being stored, so 1 of 3 gives 33.0.
     */
    float progress_idle;
    float progress_running;
    float progress_unreach;
    TextView number, number_red, number_yellow, number_green;
    /**
     * Static donut views found in the host activity's layout rather than in this fragment's view;
     * every onCreateView replaces them.
     */
    static DonutProgress donutProgress_running, donutProgress_unreachable, donutProgress_idle, donutProgress_all;

    public static VehicleListActivity newInstance(String param1, String param2, String param3) {
        VehicleListActivity fragment = new VehicleListActivity();
        return fragment;
    }

    /**
     * Static; it starts empty and takes BarChartModel's time-to-vehicles map when that map has
     * entries.
     */
    private static HashMap<Integer, ArrayList<VehicleInfo>> idle_map;
    private View rootView;


    EditText search;
    private TabLayout tabs;

    /**
     * Index of the next location word to speak; it is reset to 0 when reading starts or is
     * stopped.
     */
    int count = 0;

    boolean isAppInstalled;

    static  String message = "";
    String hintText;
    static  boolean needToShowPopup = false;
    static  double amount = 0;
    /**
     * -1 when no payment is pending. Any value above 0 hides the Close button on the payment card,
     * and exactly 1 also hides the tabs and the list.
     */
    public static  int flagExpired = -1;
    static  int payId = 0;
    /*Payment Detail*/
    private CardView cvPayment;
    private TextView tvAmount, tvDueDate, tvPaymentMsg, tvPay, tvClose;
    private AlertDialog dialog1;
    ProgressDialog dialogg;
    private AlertDialog alertDialog1;
    LinearLayout overlayLinear;

    private CardView vehicleinfoCard;
    private TextView txtStatus;

    ImageView sortTv, filterTv, refreshTv;
    private SwipeRefreshLayout swipeContainer;
    private VehicleCardInterface mVehicleCardInterface;
    private ArrayList<String> groupArrayList = new ArrayList<>();
    /**
     * Set to a fixed text when a live-track response holds no points; the synchronized block locks
     * whatever string object the field holds at that moment.
     */
    private String messageShowBuffer = "";
    private ArrayList<GroupModel> arrayList1 = new ArrayList<>();
    private ArrayList<GroupModel> arrayListIdle = new ArrayList<>();
    private ArrayList<VehicleInfo> arraylistFromApi = new ArrayList<>();
    /**
     * Options shown by the action grid. createDialog builds its adapter from this list, so assign
     * it before calling createDialog.
     */
    private ArrayList<VListAXNmenu> menu = null;
    /**
     * Screen height in pixels, 750 until onCreateView reads the display. createDialog sizes the
     * grid from it: for example, 2000 px gives 760 px for up to 10 options and 940 px for more.
     */
    private int height = 750;
    private JSONArray jarray = new JSONArray();

    private VehicleListCardAdapter listAdapter, listAdapternew;
    private ArrayList<String> tripStatusArrayList = new ArrayList<>();
    /**
     * Time of the newest live-track point, sent as the dttime form field; EMPTY is sent when it is
     * null. It is reset on pause and when a response leaves fewer than three points queued.
     */
    private String lastDateTime = null;
    private String VehicleNum = "";
    /**
     * True while the global layout listener judges the on-screen keyboard open; it ensures focus
     * is cleared only once when the keyboard closes.
     */
    private boolean isTyping = false;
    /**
     * Set when reloading the database fails or returns the sentinel Exception row; showAllData
     * then shows a login toast and clears it.
     */
    private boolean checkIdAppUpdated = false;
    /**
     * When false, the live-track request shows progressDialog; GetCoordinatesMmi sets it to false
     * before each request.
     */
    private boolean firstTime = false;
    /**
     * Sort state toggled by sortList. The handler and the donut taps reset it to false, so the
     * next Sort tap turns sorting on.
     */
    public boolean isSortingToggled = false;
    public boolean isFilterToggled = false;
    public boolean visibleOneTime = false;

    private SearchView searchview;

    /**
     * Main-thread receiver for loaded data. arg1 1 carries a fresh vehicle list from showAllData
     * and rebuilds every working list and the adapter; arg1 2 carries a kms summary list and opens
     * its screen. The no-argument Handler binds to the looper of the thread that constructs the
     * fragment.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            // The spinner is stopped first, so the first-login check that follows runs on every
            // message.
            if (swipeContainer.isRefreshing()) {
                swipeContainer.setRefreshing(false);
            }

            if (!swipeContainer.isRefreshing()) {
                // For non-zero login types, the first message after a first login clears that flag
                // and hides the overlay and toolbar buttons with INVISIBLE, which keeps their
                // layout space. Later messages remove the overlay with GONE instead.
                int utype = AxesTrackApplication.getLoginType(context);
                if (utype != 0) {
                    if (Utility.IsFirstLogin(context)) {
                        Utility.setFirstLogin(context,false);

                        overlayLinear.setVisibility(View.INVISIBLE);

                        if (dashboard != null) {
                            dashboard.setVisibility(View.INVISIBLE);
                        }
                        if (mapView != null) {
                            mapView.setVisibility(View.INVISIBLE);
                        }
                        refreshTv.setVisibility(View.INVISIBLE);
                        sortTv.setVisibility(View.INVISIBLE);
                        filterTv.setVisibility(View.INVISIBLE);
                        graphs.setVisibility(View.INVISIBLE);
                    } else {
                            overlayLinear.setVisibility(View.GONE);
                    }
                }
            }

            // Records the update time as d/M/yyyy H:mm with only the minute padded: for example,
            // day 3, Calendar month 2 at 9:05 gives 3/3/<year> 9:05. getTimeShift later parses
            // this value to decide whether the list is stale.
            if (msg.arg1 == 1) {


                String date, year, hour, minute, second;
                Calendar calendar = Calendar.getInstance();
                int year1 = calendar.get(Calendar.YEAR);
                int month1 = calendar.get(Calendar.MONTH);
                int date1 = calendar.get(Calendar.DAY_OF_MONTH);
                int hour1 = calendar.get(Calendar.HOUR_OF_DAY);
                int minute1 = calendar.get(Calendar.MINUTE);


                //Converting all int vars to String
                date = date1+"";
                year = year1+"";

                hour = hour1+"";

                second = calendar.get(Calendar.SECOND) + "";

                minute = minute1+"";

                minute = minute.length()==1 ? "0"+minute : minute;

                LogUtils.debug(date + "/" + (month1 + 1) + "/" + year + " " + hour + ":" + minute, "date");
                Utility.setlastupdateTime(vehiclelistview.getContext(),date+ "/" + (month1 + 1) + "/" + year + " " + hour + ":" + minute);


                // vehicleList becomes the message's own list and OrgVehicleList a separate copy.
                // savelist and donut_list keep their own list objects and are refilled by copying
                // elements.
                ArrayList<VehicleInfo> vehicleList_1 = new ArrayList<>((ArrayList) msg.obj);
                vehicleList = (ArrayList) msg.obj ;
                savelist.clear();
                savelist.addAll(vehicleList);
                OrgVehicleList = vehicleList_1;

                // Persists Home.vehicleidMap, which getDataFromResponse filled with vehicle id to
                // name pairs just before this message was sent.
                saveHashMap(Home.vehicleidMap);
                donut_list.clear();
                donut_list.addAll(vehicleList);

                // A new adapter is set on every load. The total goes to the plain count label
                // (code 4), and the donuts are recounted from donut_list without reapplying a
                // stored filter.
                listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);

                setTextViewColor(4, vehicleList.size());
                setdonutProgressNew(donut_list);

                // Fresh data is shown unsorted and unfiltered, so both flags go back to false.
                isSortingToggled = false;

                isFilterToggled = false;

                if (swipeContainer.isRefreshing()) {
                    swipeContainer.setRefreshing(false);
                }

                // Opens the map screen at once when the list is non-empty and either the
                // UserRole_HomeScreenCheck preference is true or the login type is DEALER. Any
                // exception here is only logged.
                try {
                    Boolean firstlogin = Utility.GetSharedPreferences(getActivity()).getBoolean("UserRole_HomeScreenCheck", false);
                    int userType = AxesTrackApplication.getLoginType(getActivity());
                    if (vehicleList.size() > 0) {
                        if (firstlogin || userType == utils.DEALER) {
                            Intent in = new Intent(getActivity(), OpenStreetMapActivity.class);
                            context.startActivity(in);
                        }
                    }
                } catch (Exception e) {
                    LogUtils.debug("log", String.valueOf(e.getMessage()));
                }
            }else if (msg.arg1 == 2) {
                AxesTrackApplication.setKmsSummaryList((ArrayList) msg.obj);
                Intent inn = new Intent(context, KmsSummaryActivity.class);
                inn.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(inn);
            }

        }
    };


    /**
     * Stores the id-to-name map as a JSON object under My_map; for example, 12 mapped to T1
     * becomes {"12":"T1"}. The old key is removed and applied first, then the new value is put and
     * applied. A NullPointerException on the way is printed and nothing more is written.
     */
    private void saveHashMap(HashMap<Integer,String> hashMap)
    {
        Map<String,String> map = getConvertedMap(hashMap);

        try {
            SharedPreferences pref = Utility.GetSharedPreferences(getActivity());

                if (pref != null) {
                    String hashMapString = new JSONObject(map).toString();
                    SharedPreferences.Editor editor = pref.edit();

                    editor.remove("My_map").apply();
                    editor.putString("My_map", hashMapString);

                    editor.apply();

                }
        }
        catch (NullPointerException e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Copies the map with string keys into a ConcurrentHashMap. That map rejects null values, so a
     * vehicle whose name is null throws at that entry; the exception is printed and only the
     * entries copied before it are returned.
     */
    private Map<String, String> getConvertedMap(HashMap<Integer, String> hashMap) {

        Map<String, String> m = new ConcurrentHashMap<>();
        try {
            for (int i : hashMap.keySet()) {
                m.put(String.valueOf(i), hashMap.get(i));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return m;
    }

    /**
     * Cancels the database cache task if one is stored in async, interrupting it; a failure here
     * is only logged.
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
     * Handles the TutStartLate broadcast, registered in onResume and removed in onPause. For a
     * non-zero login type with the re-run flag set, it clears the flag, hides the overlay and
     * buttons, and starts the tour variant that fits the user type. Otherwise it removes the
     * overlay.
     */
    private BroadcastReceiver tut_bcast = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent in) {
            LogUtils.debug("tut", "recalled");
            int utype = AxesTrackApplication.getLoginType(context);
            if (utype != 0) {
                if (Utility.IsReRunEnable(context)) {
                    Utility.setReRunTut(context,false);

                    overlayLinear.setVisibility(View.INVISIBLE);
                    refreshTv.setVisibility(View.INVISIBLE);
                    if (dashboard != null) {
                        dashboard.setVisibility(View.INVISIBLE);
                    }
                    if (mapView != null) {
                        mapView.setVisibility(View.INVISIBLE);
                    }

                    sortTv.setVisibility(View.INVISIBLE);
                    filterTv.setVisibility(View.INVISIBLE);
                    graphs.setVisibility(View.INVISIBLE);

                    // Advanced users and login type 2 get the graphs variant; everyone else gets
                    // the plain one.
                    if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
                        startTutNewGraphs(rootView);
                    } else {
                        startTutNew(rootView);
                    }
                } else {
                    overlayLinear.setVisibility(View.GONE);
                }
            }
            // Login types 1 and 2 whose registration value is not the string true also see the
            // notification tutorial, whether or not the tour ran.
            int userType = AxesTrackApplication.getLoginType(getActivity());
            if ((userType == 1 || userType == 2) && !AxesTrackApplication.getRegisterSuccessful(getActivity()).equals("true")) {
                displayNotiTut();
            }
        }
    };


    /**
     * Shows a one-off overlay built from layout tuto_sample_new over the host activity.
     */
    public void displayNotiTut() {


        com.github.florent37.tutoshowcase.TutoShowcase tuto = TutoShowcase.from(getActivity())

                .setContentView(R.layout.tuto_sample_new);

        tuto.show();

    }



    /**
     * Handles checkAuthStatus broadcasts, whose response extra is a JSON array. Status 0 in the
     * first object logs the user out and closes the app. A positive status with a non-empty msg
     * shows that text in the banner card. Parse errors are ignored.
     */
    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {

            String data = intent.getStringExtra("response");
            Log.d("My_Tag_", "onReceive : "+intent.getStringExtra("response"));

            if (!data.isEmpty()) {

                try {
                    // Only the first array element is read. Gson throws if the text is not an
                    // array, and the empty catch swallows that.
                    JsonObject jsonObject = JsonParser.parseString(intent.getStringExtra("response")).getAsJsonArray().get(0).getAsJsonObject();
                    if (jsonObject.get("status").getAsInt() == 0)
                    {
                        // Status 0 removes the server token, clears local data and asks the app to
                        // close before showing the server's message, so the toast comes after the
                        // close request.
                        Utility.deleteTokenFromServer(getContext().getApplicationContext());
                        Utility.RemoveEveryThingByNotification(context);
                        Utility.CloseTHisApp(getActivity());
                        Toast.makeText(context, jsonObject.get("msg").getAsString(), 1).show();
                    } else if (jsonObject.get("status").getAsInt() > 0) {

                        if (!jsonObject.get("msg").getAsString().isEmpty()) {

                            vehicleinfoCard.setVisibility(View.VISIBLE);
                            txtStatus.setText(jsonObject.get("msg").getAsString());
                            txtStatus.setSelected(true);
                        }
                    }
                } catch (Exception ex) {

                }
            } else {
                // An empty response hides the banner unless a stored banner message exists; in
                // that case the stored message is shown instead.
                vehicleinfoCard.setVisibility(View.GONE);


                if (!AxesTrackApplication.getBannerMassage(requireContext()).isEmpty()){
                    vehicleinfoCard.setVisibility(View.VISIBLE);
                    txtStatus.setText(AxesTrackApplication.getBannerMassage(requireContext()));
                    txtStatus.setSelected(true);
                }
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts the first-run tour over the toolbar buttons in one of three shapes: five targets for
     * advanced users or login type 2 on API 21+, four for dealers after removing the dashboard
     * button, and three for everyone else after removing the dashboard and map buttons. Finishing
     * or cancelling clears the first-login flag and unticks the settings re-run box; cancelling
     * also shows a toast.
     */
    public void startTutNew(View v) {
        tabs = v.findViewById(R.id.tabs);
        try {
            // Login type 2 gets the same full tour as advanced users
            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(dashboard, hintText, "\nDashboard", "Click on this button to navigate to dashboard"),
                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),
                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            } else if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.setWeightSum(4F);
                }
                new TapTargetSequence(getActivity())
                        .targets(
                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),
                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            } else {
                // Other users: the dashboard and map buttons are removed, leaving three buttons
                // over a weight sum of 3.
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.removeView(mapView);
                    overlayLinear.setWeightSum(3F);
                }
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            }

        } catch (Exception ex) {
            // Any failure while building the tour, such as a missing view, is logged and the tour
            // does not start.
            LogUtils.debug("exception", ex.getMessage() + "");
        }

    }

    /**
     * Same tour with the branch tests reordered. Advanced users or login type 2 on API 21+ get
     * five targets, and users who are neither get three. Advanced users or login type 2 below API
     * 21 get the four-target layout without the dashboard.
     */
    public void startTutNewGraphs(View v) {
        tabs = v.findViewById(R.id.tabs);
        try {
            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(dashboard, hintText, "\nDashboard", "Click on this button to navigate to dashboard"),
                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),
                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                // This cancel path alone wraps its work in a try, so an error such
                                // as a detached fragment is printed instead of propagating.
                                try {
                                    Utility.setFirstLogin(getActivity(), false);
                                    if (SettingFragment.ReRunCheck != null)
                                        SettingFragment.ReRunCheck.setChecked(false);
                                    Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }

                            }
                        })
                        .start();
            } else if (!AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) && AxesTrackApplication.getLoginType(context) != 2) {
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.removeView(mapView);
                    overlayLinear.setWeightSum(3F);
                }
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            } else {
                if (overlayLinear != null) {
                    overlayLinear.removeView(dashboard);
                    overlayLinear.setWeightSum(4F);
                }
                new TapTargetSequence(getActivity())
                        .targets(

                                TapTarget.forView(mapView, hintText, "\nMap View", "Click on this button to Map View"),

                                TapTarget.forView(refreshTv, hintText, "\nRefresh", "Click on this button to refresh list"),
                                TapTarget.forView(sortTv, hintText, "\nSort", "Click on this button to sort list"),
                                TapTarget.forView(filterTv, hintText, "\nFilter", "Click on this button to filter list")
                        )
                        .listener(new TapTargetSequence.Listener() {
                            @Override
                            public void onSequenceFinish() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                            }

                            @Override
                            public void onSequenceCanceled() {
                                Utility.setFirstLogin(getActivity(), false);
                                if (SettingFragment.ReRunCheck != null)
                                    SettingFragment.ReRunCheck.setChecked(false);
                                Toast.makeText(getActivity(), getResources().getString(R.string.cancel), Toast.LENGTH_SHORT).show();
                            }
                        })
                        .start();
            }

        } catch (Exception ex) {
            LogUtils.debug("exception", ex.getMessage() + "");
        }


    }

    /**
     * Sets the window's soft-input state to hidden, which applies when the window is next
     * navigated to.
     */
    public void hideSoftKeyboard() {
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    /**
     * Builds the view and wires the data lists, donut taps, search, toolbar tabs, payment card,
     * action grid and card callbacks. Several steps depend on order: recyclerView is bound before
     * setupTabBar attaches its scroll listener, setupTabBar sets myTabs before
     * showHidePaymentLayout uses it, and the display height is read before createDialog sizes the
     * grid.
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The last two arguments ensure LayoutParams are inflated
        // properly.
        vehiclelistview = rootView = inflater.inflate(R.layout.vehiclelist_expand, container, false);
        context = getActivity();
        setHasOptionsMenu(true);
        hideSoftKeyboard();
        visibleOneTime=true;
        groupArrayList=new ArrayList<>();

        try {
            // Builds the socket client from a host read from a system property, with a built-in
            // default. A malformed URI is logged and leaves mSocket null.
            mSocket = IO.socket("http://" + System.getProperty("axestrack.live.host", "203.0.113.20") + ":8070");
        } catch (URISyntaxException e) {
            LogUtils.debug("Socket","Exception");
        }

        // TextToSpeech starts binding here and reports to onInit later, which sets the language
        // and the progress listener.
        ttobj = new TextToSpeech(getActivity(), this);
        // Reuses the bar chart's idle buckets when they exist; otherwise starts with an empty map
        // that keeps insertion order.
        idle_map=new LinkedHashMap<>();
        if(BarChartModel.time_vehicles_map !=null && BarChartModel.time_vehicles_map.size()>0 ){
            idle_map=BarChartModel.time_vehicles_map;
        }

        TextView app_version_name_text = vehiclelistview.findViewById(R.id.versioncode);
        savelist=new ArrayList<>();
        hintText=getActivity().getResources().getString(R.string.new_text);

        prodQueue = new LinkedBlockingDeque<>();

        // This Retrofit uses the scalars converter; GetVehicleByRetrofit later replaces the field
        // with a Gson-based one.
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(interceptor).build();
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        // The total-count label starts hidden. setTextViewColor writes the counts and hides every
        // label other than the one it fills.
        number = (TextView) getActivity().findViewById(R.id.numberofVeh);
        number.setVisibility(View.GONE);
        number_green = (TextView) getActivity().findViewById(R.id.numberofVehgreen);
        number_red = (TextView) getActivity().findViewById(R.id.numberofVehred);
        number_yellow = (TextView) getActivity().findViewById(R.id.numberofVehyellow);
        donutProgress_running = (DonutProgress) getActivity().findViewById(R.id.donut_progress_running);
        donutProgress_idle = (DonutProgress) getActivity().findViewById(R.id.donut_progress_idle);
        donutProgress_unreachable = (DonutProgress) getActivity().findViewById(R.id.donut_progress_unreachable);
        donutProgress_all = (DonutProgress) getActivity().findViewById(R.id.donut_progress_all);

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            setDonutHeightWidthDynamically(120,120,120,120);
        }
        else
        {
            setDonutHeightWidthDynamically(80,80,80,80);
        }

        try
        {
            // Home may have no live instance; the exception is printed and setup continues.
            Home.getActivityInstance().hideDrawer();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        final Animation myAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.bounce);
        myAnim.setInterpolator(new BounceInterpolatorr(0.2, 20));

        // Fresh panel instances that were never added, so isVisible is false for them until an
        // add…TitleFilter call replaces them.
        groupFilterForHomeFragment=new GroupFilterForHomeFragment();
        tripFilterForHomeFragment=new TripFilterForHomeFragment();
        idleFilterForHomeFragment=new IdleFilterForHomeFragment();
        delayFilterForHomeFragment=new DelayFilterForHomeFragment();
        groups_name_list=new ArrayList<>();
        // groups_name is shared with DashboardActivity; refresh and getDataFromResponse append
        // group names to it.
        if(DashboardActivity.groups_name==null)
        {
            DashboardActivity.groups_name = new ArrayList<>();
        }

        // Unreachable donut: keeps donut_list entries with moving 0 and noData 1 and writes the
        // count to the red label. Clearing the search box triggers afterTextChanged, which returns
        // early on blank text, so the filtered list stays.
        getActivity().findViewById(R.id.donut_progress_unreachable).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                isSortingToggled = false;
                filterbycolormethodDonut(0,1,3);

                LogUtils.debug("VehicleList","unreachable");
                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();

                search.setText("");

                donutProgress_running.clearAnimation();
                donutProgress_all.clearAnimation();
                donutProgress_idle.clearAnimation();
                donutProgress_unreachable.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(120,120,120,150);
                }
                else
                {
                    setDonutHeightWidthDynamically(80,80,80,100);
                }
            }
        });

        // Idle donut: keeps entries with moving 0 and noData 0 and writes the count to the yellow
        // label.
        getActivity().findViewById(R.id.donut_progress_idle).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                isSortingToggled = false;
                filterbycolormethodDonut(0,0,2);
                LogUtils.debug("VehicleList","idle");
                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();
                search.setText("");

                donutProgress_running.clearAnimation();
                donutProgress_all.clearAnimation();
                donutProgress_unreachable.clearAnimation();
                donutProgress_idle.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(120,120,150,120);
                }
                else
                {
                    setDonutHeightWidthDynamically(80,80,100,80);
                }
            }
        });

        // Running donut: keeps entries with moving 1 and noData 0 and writes the count to the
        // green label. Vehicles without GPS are left out, because filterbycolormethodDonut adds
        // them only for moving 1 and noData 1.
        getActivity().findViewById(R.id.donut_progress_running).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                isSortingToggled = false;
                filterbycolormethodDonut(1,0,1);
                LogUtils.debug("VehicleList","running");
                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();
                search.setText("");

                donutProgress_idle.clearAnimation();
                donutProgress_all.clearAnimation();
                donutProgress_unreachable.clearAnimation();
                donutProgress_running.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(150,120,120,120);
                }
                else
                {
                    setDonutHeightWidthDynamically(100,80,80,80);
                }
            }
        });

        // All donut: refills vehicleList from donut_list, so it shows every vehicle in the current
        // filter scope rather than every loaded vehicle.
        getActivity().findViewById(R.id.donut_progress_all).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                isSortingToggled = false;
                if(AxesTrackApplication.getIdle()!=null)
                {
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);
                }
                else if(AxesTrackApplication.getDelay() !=null) {
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);

                }else if(AxesTrackApplication.getDonut()!=null){
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);
                }else{
                    vehicleList.clear();
                    vehicleList.addAll(donut_list);
                    listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapternew);
                }

                if(ttobj!=null && ttobj.isSpeaking())
                    ttobj.stop();

                search.setText("");

                // All count labels are hidden; the total written to the hidden label comes from
                // savelist, not from donut_list.
                number_green.setVisibility(View.GONE);
                number_red.setVisibility(View.GONE);
                number_yellow.setVisibility(View.GONE);
                number.setVisibility(View.GONE);
                number.setText(""+savelist.size());
                LogUtils.debug("VehicleList","all");
                donutProgress_running.clearAnimation();
                donutProgress_idle.clearAnimation();
                donutProgress_unreachable.clearAnimation();
                donutProgress_all.startAnimation(myAnim);

                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                {
                    setDonutHeightWidthDynamically(120,150,120,120);
                }
                else
                {
                    setDonutHeightWidthDynamically(80,100,80,80);
                }
            }
        });



        // Live search: blank text does nothing, an empty vehicle list clears the adapter, and
        // otherwise the lowercased text is searched one second after each change.
        search = (EditText) getActivity().findViewById(R.id.vehicleListSearch);
        search.addTextChangedListener(new TextWatcher() {
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                s.toString();
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            public void afterTextChanged(Editable s) {

                // Only this blank check trims the text. The searched query keeps any leading or
                // trailing spaces, so a trailing space must also appear in the matched field.
                if(s.toString().trim().isEmpty())
                {
                    return;
                }
                else

                if(vehicleList.size()==0)
                {
                    recyclerView.setAdapter(null);
                }
                else
                {
                    // Every change posts its own delayed search. For example, typing a, b and c
                    // within a second runs searches for a, ab and abc, each one second after its
                    // keystroke, and the last one decides the shown list.
                    final String query= s.toString();
                    new Handler().postDelayed(new Runnable() {
                        public void run() {

                            searchVehicle(query.toLowerCase());
                            search.requestFocus();
                        }
                    }, 1000);
                }

            }
        });

        // Treats a gap of more than 100 px between the root height and the visible frame as an
        // open keyboard and gives the search box focus. When the gap closes, focus is cleared
        // once.
        final View activityRootView = getActivity().findViewById(android.R.id.content);
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener()
                {
                    @Override
                    public void onGlobalLayout()
                    {
                        Rect r = new Rect();

                        //r will be populated with the coordinates of your view that area still visible.
                        activityRootView.getWindowVisibleDisplayFrame(r);

                        int heightDiff = activityRootView.getRootView().getHeight() - (r.bottom - r.top);
                        if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                            isTyping = true;
                            search.requestFocus();
                        }
                        else {
                            if(isTyping)
                            {
                                isTyping = false;
                                search.clearFocus();
                            }
                        }
                    }
                });

        // Builds the current time in the same d/M/yyyy H:mm form as the handler, padding only the
        // minute.
        Calendar cal = Calendar.getInstance();
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH); // Note: zero based!
        int day = cal.get(Calendar.DAY_OF_MONTH);
        int hour = cal.get(Calendar.HOUR_OF_DAY);
        int minute = cal.get(Calendar.MINUTE);
        int second = cal.get(Calendar.SECOND);

        String minuteTime = "" + minute;

        if (minuteTime.length() == 1)
        {
            minuteTime = "0" + minute;
        }

        String str_2 = day + "/" + (month + 1) + "/" + year + " " + hour + ":" + minuteTime;
        LogUtils.debug(str_2, "date");

        // Only for login type 2. The stored time is written, and the dealer directory sync
        // (ServiceForApi) started, when nothing is stored yet, or when getTimeShiftBody reports
        // true for the stored value.
        if (AxesTrackApplication.getLoginType(getActivity()) == 2)
        {
            if (!Utility.getlastupdatetimeBody(getActivity()).isEmpty())
            {
                LogUtils.debug("if time Body", Utility.getlastupdatetimeBody(getActivity()));
                // getTimeShiftBody returns true when the stored time is at least 24 minutes older
                // than the current minute.
                if (!getTimeShiftBody(Utility.getlastupdatetimeBody(getActivity())))
                {
                    LogUtils.debug("Body got The", "Old Data");
                }
                else
                {
                    LogUtils.debug("Body got The", "New Data");
                    Utility.setlastupdateTimeBody(getActivity(), str_2);
                    getActivity().startService(new Intent(getActivity(), ServiceForApi.class));
                }
            }
            else
            {
                Utility.setlastupdateTimeBody(getActivity(),str_2);
                LogUtils.debug("else time Body", Utility.getlastupdatetimeBody(getActivity()));
                getActivity().startService(new Intent(getActivity(), ServiceForApi.class));
            }
        }

        // Runs while the stored version code is below 262: setVersionCode is called and the
        // version label is made visible.
        if(262 > Utility.getVersionCode(context))
        {
            Utility.setVersionCode(context);
            app_version_name_text.setVisibility(View.VISIBLE);
            app_version_name_text.setText(R.string.ver);

        }

        // recyclerView must be bound before setupTabBar, which attaches its scroll listener to it.
        vehicleinfoCard = (CardView) vehiclelistview.findViewById(R.id.vehicleinfoCard);
        txtStatus = (TextView) vehiclelistview.findViewById(R.id.txtStatus);
        this.recyclerView = (RecyclerView) vehiclelistview.findViewById(R.id.vehiclelistView);
        overlayLinear = (LinearLayout) rootView.findViewById(R.id.overlayLinear);
        refreshTv = (ImageView) rootView.findViewById(R.id.refreshTv);
        dashboard = (ImageView) rootView.findViewById(R.id.dashboard);
        mapView = (ImageView) rootView.findViewById(R.id.mapView);
        sortTv = (ImageView) rootView.findViewById(R.id.sortTv);
        filterTv = (ImageView) rootView.findViewById(R.id.filterTv);
        graphs = (ImageView) rootView.findViewById(R.id.graphs);
        // isAppInstalled is read from the default preferences, not from Utility's preference file.
        appPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        isAppInstalled = appPreferences.getBoolean("isAppInstalled", false);
        setupTabBar(rootView);

        // Payment card views. showHidePaymentLayout needs them and myTabs from setupTabBar, so it
        // is called only after both are set.
        cvPayment = (CardView) rootView.findViewById(R.id.cv_payment);
        tvPaymentMsg = (TextView) cvPayment.findViewById(R.id.tv_payment_msg);
        tvAmount = (TextView) cvPayment.findViewById(R.id.tv_amount);
        tvDueDate = (TextView) cvPayment.findViewById(R.id.tv_due_date);
        tvPay = (TextView) cvPayment.findViewById(R.id.tv_pay);
        tvClose = (TextView) cvPayment.findViewById(R.id.tv_close);
        showHidePaymentLayout();


        // The card and its Pay text open the payment screen. Close hides the card only until the
        // next showHidePaymentLayout call, and Close itself is hidden when flagExpired is above 0.
        cvPayment.setOnClickListener(view -> openPaymentActivity());
        tvPay.setOnClickListener(view -> openPaymentActivity());
        tvClose.setOnClickListener(view -> {
            cvPayment.setVisibility(View.GONE);
        });

        // The full option list is loaded once here; for dealers the card callback swaps in a list
        // built for the tapped vehicle.
        menu = utils.getMyMenuOfOptions(getActivity());
        utils.assignMaps(getActivity());

        // The height is read before createDialog, which sizes the grid from it.
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        height = size.y;
        createDialog();
        // Card events: callback opens the action grid for the tapped vehicle, texttoSpeech reads
        // its location aloud, and cardClick opens the detail cards dialog.
        mVehicleCardInterface = new VehicleCardInterface() {

            @Override
            public void callback(VehicleInfo vehicleInfo, View anchor) {

                // While the drawer is open, a card tap only closes the drawer and clears focus.
                if(Home.getActivityInstance() != null) {
                    if(Home.getActivityInstance().isDrawerOpened()){
                        Home.getActivityInstance().hideDrawer();
                        Home.getActivityInstance().focusOut();
                        return;
                    }
                }

                // The tapped vehicle is kept in vehicleInfo, which every grid action reads.
                VehicleListActivity.this.vehicleInfo = vehicleInfo;
                if(Home.getActivityInstance() != null) {
                    if (Home.getActivityInstance().search.hasFocus()) {
                        Home.getActivityInstance().search.clearFocus();
                        Home.getActivityInstance().focusOut();
                    }
                }

                // Dealers get a menu built for this vehicle (the non-GPS list when getNonGpsCheck
                // is true) and a rebuilt dialog; other users reuse the dialog built in
                // onCreateView.
                if(AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                    if (Utility.getNonGpsCheck(vehicleInfo)) {
                        menu = utils.getMyMenuOfOptionsforNONGPS(getActivity());
                        createDialog();
                    } else {
                        menu = utils.getMyMenuOfOptions(getActivity());
                        createDialog();
                    }
                }
                if (ttobj != null && ttobj.isSpeaking())
                    ttobj.stop();
                // The header title is set after show, on the header view of the dialog being
                // shown.
                dialog.show();
                View headerView = dialog.getHeaderView();
               TextView txt_title = (TextView) headerView.findViewById(R.id.vehicle_header_name);
                txt_title.setText(vehicleInfo.getVehicleName() + "");
                View headerview = headerView.findViewById(R.id.closeHeader);
                headerview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();

                    }
                });
            }

            @Override
            public void texttoSpeech(final int pos, VehicleInfo c, View anchor)
            {
                    // Only DEALER or ADVANCE login types hear the location; other types get
                    // nothing.
                    if(AxesTrackApplication.getLoginType(context)==utils.DEALER||AxesTrackApplication.getLoginType(context)==utils.ADVANCE)
                    {
                        vehicleInfo = c;
                        VehicleNum = c.getVehicleName();

                    // VehicleNum was just set to this card's name, so this test comes down to
                    // whether TTS is speaking. If it is, speech stops, the listener is detached so
                    // onDone cannot queue the next word, and the highlight is cleared.
                    if ( VehicleNum.equalsIgnoreCase(c.getVehicleName()) &&ttobj.isSpeaking()) {
                        ttobj.setOnUtteranceProgressListener(null);
                        ttobj.stop();
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new Runnable() {
                            public void run() {
                                if (listAdapter != null) {
                                    listAdapter.setTTSNumAll();
                                }
                            }
                        });
                        count = 0;
                    }
                    else{

                        // Otherwise a confirmation dialog appears: Yes restarts reading from the
                        // first word, and No just closes it.
                        new AlertDialog.Builder(context)
                                .setTitle("TTS")
                                .setMessage(getResources().getString(R.string.text))

// Specifying a listener allows you to take an action before dismissing the dialog.
// The dialog is automatically dismissed when a dialog button is clicked.
                                .setPositiveButton(getResources().getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                        if (getActivity() == null)
                                            return;
                                        getActivity().runOnUiThread(new Runnable() {
                                            public void run() {
                                                if (listAdapter != null) {
                                                    listAdapter.setTTSNumAll();
                                                }
                                            }
                                        });
                                        count = 0;
                                        all = "";
                                        // The listener is reattached here because the stop path
                                        // removed it. The location is split on single spaces: for
                                        // example, Ring Road North gives three words, while a
                                        // double space gives an empty word.
                                        ttobj.setOnUtteranceProgressListener(utteranceProgressListener);
                                        SpeakingWordsArray = c.getLocation().trim().split(" ");
                                        RestartUntillEnd(pos);
                                    }
                                })

// A null listener allows the button to dismiss the dialog and take no further action.
                                .setNegativeButton(getResources().getString(R.string.no), new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .create()
                                .show();
                    }
                }
            }

            // Opens the detail cards dialog as a child fragment of this one.
            @Override
            public void cardClick(int adapterPositionPos, VehicleInfo vehicleInfo, View anchor) {
                HomePageCardsFragment.newInstance(vehicleInfo, "").show(getChildFragmentManager(), HomePageCardsFragment.class.getName());


            }

        };



        // onDone speaks the next word and keeps the current card position. onError only logs, so
        // reading stops at that word.
        utteranceProgressListener = new UtteranceProgressListener() {
            @Override
            public void onDone(String text) {
                LogUtils.debug("onDone",text);
                RestartUntillEnd(-1);
            }

            @Override
            public void onError(String text) {

                LogUtils.debug("onError",text);
            }

            @Override
            public void onStart(String text) {

            }
        };
        // Normal speech rate.
        ttobj.setSpeechRate(1f);

        // The lists are recreated here, after the ones built near the top, so the earlier savelist
        // object is dropped.
        dataBase = DatabaseHandler.getInstance(getActivity());
        databaseContentHelper = new DatabaseContentHelper(context);
        donut_list=new ArrayList<>();
        vehicleList = new ArrayList<>();
        savelist = new ArrayList<>();
        layoutManager = new LinearLayoutManager(vehiclelistview.getContext().getApplicationContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        swipeContainer = (SwipeRefreshLayout) vehiclelistview.findViewById(R.id.AxestrackSwipeContainer);
        // Pull-to-refresh needs swipeContainer, which is bound on the line above.
        setTheRefreshToPullEnabled();
        return vehiclelistview;
    }


        /**
         * Opens the payment screen with the static payment fields; onActivityResult matches
         * request code 712.
         */
        public void openPaymentActivity() {
        Intent i = new Intent(VehicleListActivity.this.getContext(), CashFreeTestActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("payId", payId);
        bundle.putDouble("amount", amount);
        bundle.putString("message", message);
        bundle.putString("dueDate", dueDate);
        i.putExtras(bundle);
        startActivityForResult(i, 712);
    }
    /**
     * Shows the payment card when a payment is pending. flagExpired 1 hides the tabs, makes the
     * list invisible and leaves only logout in the drawer; any other value keeps the list shown.
     * With nothing pending, the card is hidden and the tabs and list are shown.
     */
    public void showHidePaymentLayout() {
        if (needToShowPopup) {
            cvPayment.setVisibility(View.VISIBLE);
            tvPaymentMsg.setText(message);
            tvAmount.setText(amount + " INR");
            tvDueDate.setText(dueDate);
            if(flagExpired > 0)
                tvClose.setVisibility(View.GONE);
            else
                tvClose.setVisibility(View.VISIBLE);

            if (flagExpired == 1) {
                Home.getActivityInstance().showOnlyLogoutInDrawer(true, false);
                myTabs.setVisibility(View.GONE);
                recyclerView.setVisibility(View.INVISIBLE);
            }
            else {
                if (Home.getActivityInstance() != null)
                    Home.getActivityInstance().showOnlyLogoutInDrawer(false, true);
                myTabs.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }
        else {
            cvPayment.setVisibility(View.GONE);
            myTabs.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);

            try {
                Home.getActivityInstance().showOnlyLogoutInDrawer(false, false);
            } catch (Exception ex) {
            }
        }
    }


    /**
     * Client with 60-second read and connect timeouts, body logging, and an interceptor that adds
     * a JSON Content-Type and the authtoken header. The token is read once when the client is
     * built, so a later login needs a new client.
     */
    private OkHttpClient getOkHttpClient() {
        final String authToken = AxesTrackApplication.getAuthToken(context);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .connectTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(httpLoggingInterceptor);

        builder.addInterceptor(chain -> {
            Request.Builder requestBuilder = chain.request().newBuilder();
            requestBuilder.header("Content-Type", "application/json");
            requestBuilder.header("authtoken", authToken);
            return chain.proceed(requestBuilder.build());
        });

        return builder.build();
    }

    /**
     * Loads the cached vehicle list from the database on a pool thread behind a non-cancelable
     * dialog, then calls refresh when the list is non-empty; refresh shows the cache or fetches
     * again if it is stale. An empty database ends here with no network call.
     */
    public void getData() {
        asyncTaskGetVehicle = new AsyncTask<Void, Void, Void>() {

            @Override
            protected void onPreExecute() {
                super.onPreExecute();
                dialogg = new ProgressDialog(context);
                dialogg.setMessage("Please Wait...");
                dialogg.setCancelable(false);
                dialogg.show();
            }

            @Override
            protected Void doInBackground(Void... arg0) {
                try {
                    // savelist is replaced on the background thread. The count label is updated
                    // through runOnUiThread because views belong to the main thread.
                    savelist = databaseContentHelper.getVehicleListFromDB();
                    vehicleList.clear();
                    vehicleList.addAll(savelist);

                    // Here OrgVehicleList is the same object as vehicleList, unlike after a
                    // network load.
                    OrgVehicleList = vehicleList;

                    requireActivity().runOnUiThread(() -> number.setText(vehicleList.size() + ""));

                    AxesTrackApplication.SetVehicleList(vehicleList);

                } catch (Exception ex) {
                    // On failure a login toast is attempted. Showing a toast from a background
                    // thread can itself throw, and that is caught.
                    try {
                        Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.login), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }

                return null;
            }

            @Override
            protected void onPostExecute(Void result) {
                super.onPostExecute(result);
                dialogg.dismiss();

                if (savelist != null && savelist.size() != 0) {
                    LogUtils.debug("VehicleList", "New Data here");
                    refresh();
                }
            }
        };
        // Runs only while attached to an activity; executeOnExecutor lets the task run alongside
        // other AsyncTasks instead of waiting in the serial queue.
        if (getActivity() != null) {
            if (asyncTaskGetVehicle.getStatus() != AsyncTask.Status.RUNNING)
                asyncTaskGetVehicle.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }
    }

    /**
     * Speaks one word and moves the highlight; onDone calls back with -1 for the next word. For
     * Ring Road North: after Ring, all is "Ring " and the highlight length is 4; after Road it is
     * 9; after North, count equals 3, so the highlight resets to 0. Errors, including a detached
     * fragment, are printed.
     */
    private void RestartUntillEnd(final int i) {
        try {
            if (i != -1) {
                positionForVoice = i;
            }
            if (SpeakingWordsArray.length > count) {
                LogUtils.debug("check", SpeakingWordsArray.length + "   " + (count - 1));
                Utility.speak(ttobj, SpeakingWordsArray[count]);
                all = all + SpeakingWordsArray[count].trim() + " ";
                count = count + 1;
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.debug("all " + all.length(), positionForVoice + " " + all);
                        listAdapter.setTTSNum(positionForVoice, (SpeakingWordsArray.length == count) ? 0 : all.length() - 1);
                    }

                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Counts moving, unreachable (noData 1) and idle vehicles and sets the four donuts, then
     * reapplies the stored filter. Donut 1, 2 or 3 picks a status, 4 means none, and any other
     * donut value is treated as a trip status; without a donut value, a delay or idle bucket
     * applies. An empty list throws ArithmeticException, which sets every donut to 0.
     */
    public void setdonutProgress(List<VehicleInfo> vehicleinfo) {
        try {
            int vehicleSize = vehicleinfo.size();
            int moving = 0;
            int idle = 0;
            int nodata = 0;
            for (int i = 0; i < vehicleSize; i++) {
                if (vehicleinfo.get(i).getMoving() == 1) {
                    moving++;
                } else if (vehicleinfo.get(i).getNoDate() == 1) {
                    nodata++;
                } else {
                    idle++;
                }
            }
            // Integer percentages: for example, 10 vehicles with 3 moving, 2 unreachable and 5
            // idle give 50 idle, 30 running and 20 unreachable; 1 of 3 gives 33.
            progress_idle = (idle * 100) / vehicleSize;
            progress_running = (moving * 100) / vehicleSize;
            progress_unreach = (nodata * 100) / vehicleSize;

            donutProgress_all.setProgress(100);
            donutProgress_all.setText(vehicleSize + "");

            donutProgress_idle.setProgress(Math.round(progress_idle));
            donutProgress_idle.setText(idle + "");

            donutProgress_running.setProgress(Math.round(progress_running));
            donutProgress_running.setText(moving + "");

            donutProgress_unreachable.setProgress(Math.round(progress_unreach));
            donutProgress_unreachable.setText(nodata + "");

            // A non-null donut value takes precedence; the delay and idle branches run only when
            // no donut value is stored.
            if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("1")) {
                filterbycolormethodDonut(0, 1, 3);
            } else if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("2")) {
                filterbycolormethodDonut(0, 0, 2);
            } else if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("3")) {
                filterbycolormethodDonut(1, 0, 1);
            } else if (AxesTrackApplication.getDonut() != null && AxesTrackApplication.getDonut().equalsIgnoreCase("4")) {
                // no extra filter for donut "4"
            } else if (AxesTrackApplication.getDonut() != null) {
                // Any other donut value is treated as a trip status: the trip panel is shown, and
                // the first GraphicalFilter.array3 entry equal to it, ignoring case, filters the
                // list.
                addTripTitleFilter();
                for (int i = 0; i < GraphicalFilter.array3.length; i++) {
                    if (GraphicalFilter.array3[i].equalsIgnoreCase(AxesTrackApplication.getDonut())) {
                        filterbyTripStatusMethod(GraphicalFilter.array3[i]);
                        break;
                    }
                }
            } else if (AxesTrackApplication.getDelay() != null) {
                addDelayTitleFilter();
                // Delay bucket: the bar chart bucket at the stored column becomes donut_list and
                // OrgVehicleList, the donuts are recounted from it, and it is shown.
                final ArrayList<VehicleInfo> finalList = findVehicleListbyDelay(AxesTrackApplication.getDelay());
                donut_list.clear();
                donut_list.addAll(finalList);
                setdonutProgressNew(donut_list);
                OrgVehicleList.clear();
                OrgVehicleList.addAll(finalList);
                listAdapternew = new VehicleListCardAdapter(context, finalList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapternew);
                listAdapternew.notifyDataSetChanged();
            } else if (AxesTrackApplication.getIdle() != null) {
                final ArrayList<VehicleInfo> finalList;
                // Idle bucket: same steps as the delay branch, using the idle bar chart map.
                finalList = findVehicleListbyIdle(AxesTrackApplication.getIdle());
                addIdleTitleFilter();

                donut_list.clear();
                donut_list.addAll(finalList);
                OrgVehicleList.clear();
                OrgVehicleList.addAll(finalList);
                setdonutProgressNew(donut_list);
                listAdapternew = new VehicleListCardAdapter(context, finalList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapternew);
                listAdapternew.notifyDataSetChanged();
            }
        } catch (ArithmeticException e) {
            // Integer division by zero on an empty list lands here, and every donut shows 0.
            donutProgress_all.setProgress(0);
            donutProgress_running.setProgress(0);
            donutProgress_unreachable.setProgress(0);
            donutProgress_idle.setProgress(0);
            donutProgress_all.setText(0 + "");
            donutProgress_running.setText(0 + "");
            donutProgress_unreachable.setText(0 + "");
            donutProgress_idle.setText(0 + "");
            e.printStackTrace();
        }

    }

    /**
     * Returns a copy of the bar chart bucket at the 1-based position stored by getDelay_column, in
     * the map's key iteration order; for example, column 2 gives the second key's vehicles. A
     * position past the end gives an empty list, and a non-numeric column throws
     * NumberFormatException.
     */
    private ArrayList<VehicleInfo> findVehicleListbyDelay(String range) {
        int number = Integer.parseInt(AxesTrackApplication.getDelay_column());
        ArrayList<VehicleInfo> k = new ArrayList<>();
        HashMap map = BarChartDelay.time_vehicles_map;
        int j = 1;
        for (Integer i : (Set<Integer>) map.keySet()) {
            k = new ArrayList<>((Collection<VehicleInfo>) map.get(i));
            if (j == number)
                break;
            k.clear();
            j++;
        }

        return k;
    }

    /**
     * Same walk over BarChartModel's idle map, using getIdle_column.
     */
    private ArrayList<VehicleInfo> findVehicleListbyIdle(String range) {
        LogUtils.debug("Finding list ", "idle ? " + range);
        int number = Integer.parseInt(AxesTrackApplication.getIdle_column());
        ArrayList<VehicleInfo> k = new ArrayList<>();
        HashMap map = BarChartModel.time_vehicles_map;
        int j = 1;
        for (Integer i : (Set<Integer>) map.keySet()) {
            k = new ArrayList<>((Collection<VehicleInfo>) map.get(i));
            if (j == number)
                break;
            k.clear();
            j++;
        }

        return k;
    }


    /**
     * Same counts as setdonutProgress without reapplying a stored filter, so the filter methods
     * can call it without filtering again.
     */
    public void setdonutProgressNew(List<VehicleInfo> vehicleinfo) {
        try {
            int vehicleSize = vehicleinfo.size();
            int moving = 0;
            int idle = 0;
            int nodata = 0;
            for (int i = 0; i < vehicleSize; i++) {
                if (vehicleinfo.get(i).getMoving() == 1) {
                    moving++;
                } else if (vehicleinfo.get(i).getNoDate() == 1) {
                    nodata++;
                } else {
                    idle++;
                }
            }
            progress_idle = (idle * 100) / vehicleSize;
            progress_running = (moving * 100) / vehicleSize;
            progress_unreach = (nodata * 100) / vehicleSize;

            donutProgress_all.setProgress(100);
            donutProgress_all.setText(vehicleSize + "");

            donutProgress_idle.setProgress(Math.round(progress_idle));
            donutProgress_idle.setText(idle + "");

            donutProgress_running.setProgress(Math.round(progress_running));
            donutProgress_running.setText(moving + "");

            donutProgress_unreachable.setProgress(Math.round(progress_unreach));
            donutProgress_unreachable.setText(nodata + "");

        } catch (ArithmeticException e) {
            donutProgress_all.setProgress(0);
            donutProgress_running.setProgress(0);
            donutProgress_unreachable.setProgress(0);
            donutProgress_idle.setProgress(0);
            donutProgress_all.setText(0 + "");
            donutProgress_running.setText(0 + "");
            donutProgress_unreachable.setText(0 + "");
            donutProgress_idle.setText(0 + "");
            e.printStackTrace();
        }
    }
	/**
	 * Builds the action grid as a DialogPlus with five columns from menu, using smaller item
	 * layouts below API 21. Content height is 38% of the screen for up to 10 options and 47% for
	 * more. It also sets header colours and wires each option by its label.
	 */
	public void createDialog(){

		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

			dialog = DialogPlus.newDialog(getActivity())
					.setHeader(R.layout.header_vehicle_list_demo_4)
					.setContentHolder(new GridHolder(5))
					.setContentBackgroundResource(R.drawable.rounded_new_card_color_for_dialog_4)
					.setMargin(5, 5, 5, 5)
					.setAdapter(new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item_4,
							this.menu, false))
					.setPadding(10, 10, 10, 10)
					.setContentHeight((int) (height * (this.menu.size() <= 10 ? .38 : .47)))
					.setExpanded(false).create();

		}

		else{
			dialog = DialogPlus.newDialog(getActivity())
					.setHeader(R.layout.header_vehicle_list_demo)
					.setContentHolder(new GridHolder(5))
					.setContentBackgroundResource(R.drawable.rounded_new_card_color_for_dialog)
					.setMargin(5, 5, 5, 5)
					.setAdapter(new GridMenuAdapter(getActivity(), R.layout.vehicle_menu_grid_item,
							this.menu, false))
					.setPadding(10, 10, 10, 10)
					.setContentHeight((int) (height * (this.menu.size() <= 10 ? .38 : .47)))
					.setExpanded(false).create();

		}
		TextView close = (TextView) dialog.getHeaderView().findViewById(R.id.vehicle_header_name);


		// User type 2 outside dealer login gets a dark grey title.
		if (AxesTrackApplication.getUserType(context).equals("2") && (AxesTrackApplication.getLoginType(context) != utils.DEALER)) {
			close.setTextColor(getResources().getColor(R.color.color_darkgrey));
		}


		// Theme 0 takes the dark close icon; any other theme takes the light one.
		if (AxesTrackApplication.getThemenew(context)==0) {
			((ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dark) );
		}else{
			((ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_light) );

		}
		// Reads the stored map settings JSON. Gson returns null for an empty string, so without
		// stored settings obj is null and the BASIC map and playback paths end in their
		// NullPointerException toast.
		SharedPreferences prefs = Utility.GetSharedPreferences(getActivity());
		Gson gson = new Gson();
		String json = prefs.getString("MyObject", "");
		LogUtils.debug("VehicleList", "json ?" + json);
		MapsModel obj = gson.fromJson(json, MapsModel.class);
		LogUtils.debug("vehicleList", "obj ? " + json);
		GridView gridView = (GridView) dialog.getHolderView();
		gridView.setVerticalSpacing(30);


		// Dispatches on the option's label text, so labels in the menu lists must match these
		// cases exactly; an unmatched label does nothing.
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
				String clickedName = ((VListAXNmenu) parent.getAdapter().getItem(position)).names;

				LogUtils.debug(Messages.class.getName(), "Herre>>>>> "+clickedName);

				switch (clickedName) {
				case "Maps":

					dialog.dismiss();

					// Login type 0 opens the Google Maps app on a geo URI: for example, 10.5,
					// 20.25 and name T1 give geo:10.5,20.25?q=10.5%2C20.25(T1)&z=16. A latitude or
					// longitude that is not a number throws here.
					if (AxesTrackApplication.getLoginType(context) == 0) {
						LogUtils.debug(Messages.class.getName(), "Herre>>>1");
						double latitude = Double.parseDouble(vehicleInfo.getLatitude());
						double longitude = Double.parseDouble(vehicleInfo.getLongitude());
						String label = vehicleInfo.getVehicleName();
						String uriBegin = "geo:" + latitude + "," + longitude;
						String query = latitude + "," + longitude + "(" + label + ")";
						String encodedQuery = Uri.encode(query);
						String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
						Uri uri = Uri.parse(uriString);
						Intent intent = new Intent(Intent.ACTION_VIEW, uri);
						intent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity");
						context.startActivity(intent);
					} else if ((AxesTrackApplication.getLoginType(context) == utils.DEALER)) {
						LogUtils.debug(Messages.class.getName(), "Herre>>>2");
						AxesTrackApplication.setVehicleInfo(vehicleInfo);
						Intent i = new Intent(getActivity(), OpenStreetMapActivitySingleMarker.class);
						context.startActivity(i);

					} else if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
						LogUtils.debug(Messages.class.getName(), "Herre>>>3");
						AxesTrackApplication.setVehicleInfo(vehicleInfo);
						try {
							// The target activity is chosen by a class name stored in preferences,
							// e.g. getOnClick() "MapView" gives
							// "com.talvenix.axestrack.Activities.MapView".
							String onClickMap=".Activities."+obj.getOnClick();
							LogUtils.debug("VehicleList","mapsOnclick? "+onClickMap);
							Intent intent = new Intent();
							intent.setClassName("com.talvenix.axestrack", "com.talvenix.axestrack" + onClickMap);
							intent.putExtra("From_Map","Yes");
							context.startActivity(intent);
						}catch(NullPointerException npe){
							Toast.makeText(context,"A change has been made in the app. Please logout and login again",Toast.LENGTH_SHORT).show();
						}
					} else {

						// Other login types hand over to Home.
						LogUtils.debug("position",""+R.id.maps);
						AxesTrackApplication.setVehicleInfo(vehicleInfo);
						dialog.dismiss();
						try {

							Home.getActivityInstance().initializations();

						} catch (Exception e) {
							e.printStackTrace();
						}
					}

					break;




				// Playback: BASIC logins open the activity named by the stored route-mapper
				// setting, and others go through Home. Only the non-BASIC path dismisses the grid.
				case "Playback":
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					Intent i = new Intent();
					if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
						try {
							i.setClassName("com.talvenix.axestrack",
									"com.talvenix.axestrack" + "."+"Activities"+"." +obj.getRouteMapper());
									i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
							context.startActivity(i);
						}catch(NullPointerException npe){
							Toast.makeText(context,"A change has been made in the app. Please logout and login again",Toast.LENGTH_SHORT).show();
						}
					}else {

						Home.getActivityInstance().RouteMapperClick();
						dialog.dismiss();
					}
					break;

				case "Info":

					dialog.dismiss();

					// Info opens the vehicle detail screen as a new task.
					LogUtils.debug("position",""+R.id.info);
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					i = new Intent(requireActivity(),
									VehicleDetailActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);

					break;

				case "Near By":

					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					// Near By passes the vehicle's position to the consent dialog; a non-numeric
					// latitude or longitude throws.
					LatLng latLng = new LatLng(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude()));
					utils.ShowTheConsentDialog(latLng, vehicleInfo, true, getActivity());
					break;

				case "LiveMap":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					// LiveMap starts the track-point request for vehicleInfo.
					GetCoordinatesMmi();
					break;

				case "Messages":
					dialog.dismiss();

					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					i = new Intent(context, AlertMessageActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);

					break;

				case "Dialer":
					dialog.dismiss();

					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					// getDataFromResponse stores the placeholder Doesn't Exist for a missing,
					// empty or 0 driver number. Any other number is trimmed, URI-encoded and
					// opened in the dialer.
					String mobileNumber = vehicleInfo.getDriverMobile();
					if (mobileNumber.contains("Doesn't Exist")){
						Toast.makeText(context, getResources().getString(R.string.phone), Toast.LENGTH_LONG).show();
					}else{

						i = new Intent(android.content.Intent.ACTION_DIAL);
						i.setData(Uri.parse("tel:" + Uri.encode(mobileNumber.trim())));
						i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
						context.startActivity(i);
					}
					break;

				case "Share":
					dialog.dismiss();
					// Share sends the name, location, mobile and date as plain text through the
					// system chooser of send targets.
					String map = "http://maps.google.com/maps?q=loc:"
							+ vehicleInfo.getLatitude() + ","
							+ vehicleInfo.getLongitude() + " ("
							+ vehicleInfo.getVehicleName() + ")";
					String message = "Vehicle Name - "
							+ vehicleInfo.getVehicleName() + "\n" + " Location - "
							+ vehicleInfo.getLocation() + "\n" + " mobile - "
							+ vehicleInfo.getDriverMobile() + "\n" + " Date - "
							+ vehicleInfo.getDate();


					// GPS vehicles get a Google Maps link; vehicles without GPS get their extra
					// info instead.
					if(!Utility.getNonGpsCheck(vehicleInfo)) {
						message = message + "\n" + " Map - "
								+ Uri.parse(map);
					}else{

						if (vehicleInfo.getExtraInfo() != null && vehicleInfo.getExtraInfo().length()>0){

							// Extra info is pipe-separated name:value pairs with invoice and
							// docnum renamed. For example, invoice:71|docnum:9 appends "PGI - 71
							// DI - 9  " straight after the date. Each piece needs a colon, or the
							// [1] index throws.
							for (String extraInfo : vehicleInfo.getExtraInfo().replace("invoice","PGI").replace("docnum","DI").split("\\|")) {
								LogUtils.debug("hello", extraInfo);
								String non_gps_vals[] = extraInfo.split(":");
								message = message + non_gps_vals[0] + " - " + non_gps_vals[1] + "  ";
							}
						}
					}

					Intent sendIntent = new Intent();
					sendIntent.setAction(Intent.ACTION_SEND);

					sendIntent.putExtra(Intent.EXTRA_TEXT, message);
					sendIntent.setType("text/plain");
					context.startActivity(sendIntent);
					break;

				case "Trip Summary":


					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);



					// Login type 3 opens trip analysis at once; other types first confirm in the
					// consignee dialog, whose callback opens it.
					if (AxesTrackApplication.getLoginType(getActivity()) == 3) {
						Intent i2 = new Intent(getActivity(), TripAnalysisActivity.class);
						context.startActivity(i2);

					} else {

						ConsineeDialogFragment consineeDialogFragment =
								new ConsineeDialogFragment(getActivity(), new ConsineeDialogFragment.OnFragmentInteractionListener() {
									@Override
									public void onFragmentInteraction(String douMsg) {
										Intent i2 = new Intent(getActivity(), TripAnalysisActivity.class);
										context.startActivity(i2);
									}
								});
						consineeDialogFragment.show(getChildFragmentManager(), "hello");
					}


					break;

				case "Lock":

					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					// Lock and Device Command both open DeviceCommands with the selected vehicle.
					i = new Intent(getActivity(), DeviceCommands.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
					break;

				// These five reports share ReportActivity, which receives the option label as
				// reportName.
				case "Geo Fence":
				case "Sensor Report":
				case "Movement Report":
				case "Daily Utilisation":
				case "Day Wise KM":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					i = new Intent(getActivity(), ReportActivity.class);
					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					i.putExtra("reportName", clickedName);
					LogUtils.debug("VehicleList","reportName>>> "+clickedName);
					context.startActivity(i);
					break;

				case "Event Log":
					// Event Log marks that the report came from the list, then lets Home open the
					// report screen.
					reportClickedFromVehicleList=true;
					dialog.dismiss();
					Home.getActivityInstance().reportClicked();
					break;

				case "Performance":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					Intent intent = new Intent(getActivity(),PerformanceReportActivity.class);
					context.startActivity(intent);
					break;

				case "Link":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					// Link opens the validity chooser for a shareable location link.
					createLifeDialog();
					break;

				case "Documents":
					dialog.dismiss();
					AxesTrackApplication.setVehicleInfo(vehicleInfo);
					context.startActivity(new Intent(getActivity(), DocumentUploadNewActivity.class));
					break;

				case "Device Command":
					dialog.dismiss();

					i = new Intent(getActivity(),DeviceCommands.class);

					LogUtils.debug("position",""+R.id.info);
					AxesTrackApplication.setVehicleInfo(vehicleInfo);

					i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					context.startActivity(i);
					break;
				}
			}
		});

	}

	/**
	 * Validity chooser for a share link: it shows the vehicle name over a random geofence picture
	 * and three buttons for 24, 48 and 72 hours. Each button shows a wait dialog, calls getApi
	 * with that hour count and closes the chooser.
	 */
	private void createLifeDialog() {
		dialog_link = new ProgressDialog(context);
		dialog_link.setMessage("Please wait getting data...");
		dialog_link.setCancelable(false);

		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		final LayoutInflater inflater = context.getLayoutInflater();
		final View dialog_life = inflater.inflate(R.layout.dialog_life_spann, null);

		builder.setView(dialog_life);

		Random ran = new Random();

		int[] geofence = new int[]{R.drawable.geofence_116,R.drawable.geofence_114,R.drawable.geofence_111,
				R.drawable.geofence_110,R.drawable.geofence_108,R.drawable.geofence_106,R.drawable.geofence_105,
				R.drawable.geofence_104,R.drawable.geofence_103,R.drawable.geofence_102,R.drawable.geofence_101,
				R.drawable.geofence_115,
		};

		// nextInt(11) gives an index from 0 to 10 into the twelve-entry array.
		int geo = ran.nextInt(11);

		ImageView maps = (ImageView) dialog_life.findViewById(R.id.image_map);
		TextView titleText  = (TextView) dialog_life.findViewById(R.id.title);

			titleText.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());


		FrameLayout title = (FrameLayout) dialog_life.findViewById(R.id.title_layout);



		// The flag block is hidden for any country code other than IN.
		if(!AxesTrackApplication.getCountryCode(getContext()).equals("IN")){
			RelativeLayout rl = (RelativeLayout) dialog_life.findViewById(R.id.flag);
			rl.setVisibility(View.GONE);
		}
		// User type 2 outside dealer login gets a yellow title background.
		if (AxesTrackApplication.getUserType(context).equals("2") && (AxesTrackApplication.getLoginType(context) != utils.DEALER)) {
			title.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
		}

		maps.setImageDrawable(ContextCompat.getDrawable(context, geofence[geo]));
		final AlertDialog dialog = builder.create();


		dialog_life.findViewById(R.id.hr24).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_link.show();
				getApi(24);
				dialog.dismiss();
			}
		});

		dialog_life.findViewById(R.id.hr48).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_link.show();
				getApi(48);
				dialog.dismiss();
			}
		});

		dialog_life.findViewById(R.id.hr72).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				dialog_link.show();
				getApi(72);
				dialog.dismiss();
			}
		});



		if (dialog!=null) {
			dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
		}
		dialog.show();

	}
	/**
	 * Non-cancelable spinner for the share-link call; getApi dismisses it in both callbacks.
	 */
	private void showDailog() {


		progressBar = new ProgressDialog(getActivity());
		progressBar.setMessage("Please Wait ...");
		progressBar.setProgressStyle(0);
		progressBar.setProgress(0);
		progressBar.setCancelable(false);
		progressBar.setMax(100);
		progressBar.setCanceledOnTouchOutside(false);
		progressBar.show();
	}


    /**
     * Requests a share link for the selected vehicle with the company id, the vehicle's web id and
     * the validity in hours. A body with success true opens displaydialog. An error status or
     * success false closes the wait dialogs without a message, and a network failure shows a
     * toast. A non-numeric web id throws before the call.
     */
    private void getApi(int validityDate) {
        showDailog();
        ApiList apiList = ApiClient.getClient(requireContext()).create(ApiList.class);
        ShareVehicleRequest request = new ShareVehicleRequest();
        request.setCid(AxesTrackApplication.getWebCompanyId(context));
        request.setVid(Integer.parseInt(AxesTrackApplication.getVehicleInfo().getVehicleWebID()));
        request.setValidity(validityDate);
        apiList.getShareVehicleLocation(request).enqueue(new retrofit2.Callback<ShareVehicleResponse>() {
            @Override
            public void onResponse(Call<ShareVehicleResponse> call, Response<ShareVehicleResponse> response) {
                progressBar.dismiss();
                if (dialog_link.isShowing()) {
                    dialog_link.dismiss();
                }
                if (response.isSuccessful()) {
                    ShareVehicleResponse res = response.body();
                    if (res != null && res.isSuccess()) {
                        displaydialog(res.getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<ShareVehicleResponse> call, Throwable t) {
                if (dialog_link.isShowing()) {
                    dialog_link.dismiss();
                }
                Toast.makeText(context, "Cannot create Link", Toast.LENGTH_SHORT).show();
                progressBar.dismiss();
            }
        });
    }

    /**
     * Reformats a server time stamp to minute precision: for example, a time part of 10:15:30.25
     * becomes 10:15 with the date kept. Unparseable input leaves startDate null, and format then
     * throws.
     */
    private String dateFormater(String date) {
        String output = null;
        String pattern = "yyyy-MM-dd HH:mm:ss.SS";
        SimpleDateFormat df = new SimpleDateFormat(pattern);
        Date startDate = null;
        try {
            startDate = df.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        SimpleDateFormat sdfnewformat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        output = sdfnewformat.format(startDate).toString();
        return output;
    }

    /**
     * Shows the link result. With data, it shows the first item's URL and expiry and whether the
     * link is new or existing. With an empty list, it shows an error line and no share button.
     */
    private void displaydialog(List<ShareVehicleResponse.DataItem> response) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        LayoutInflater inflater = context.getLayoutInflater();
        View dialogLayout = null;
        if (AxesTrackApplication.getThemenew(context) == 0) {
            dialogLayout = inflater.inflate(R.layout.new_link_dialog_dark, null);
        } else {
            dialogLayout = inflater.inflate(R.layout.custom_dialog_link, null);
        }
        dialog.setView(dialogLayout);
        TextView tvVehicleName = dialogLayout.findViewById(R.id.title);
        final TextView tvLink = dialogLayout.findViewById(R.id.url);
        TextView tvCreatedOn = dialogLayout.findViewById(R.id.date_created);
        final TextView tvValidity = dialogLayout.findViewById(R.id.date_expire);
        TextView status = dialogLayout.findViewById(R.id.status);

        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            tvVehicleName.setTextColor(getResources().getColor(R.color.color_darkgrey));
        }
        TextView tvCancel = dialogLayout.findViewById(R.id.cancel);
        final TextView tvShare = dialogLayout.findViewById(R.id.share);

        LinearLayout llCreatedOn = dialogLayout.findViewById(R.id.ll_created_on);
        if (!response.isEmpty()) {
            try {
                tvLink.setVisibility(View.VISIBLE);
                tvValidity.setVisibility(View.VISIBLE);
                tvCreatedOn.setVisibility(View.VISIBLE);
                tvShare.setVisibility(View.VISIBLE);
                //Existing or New Link generated
                tvVehicleName.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                tvLink.setText(response.get(0).getURL());
                tvValidity.setText(response.get(0).getExpDt());
                // sts 1 means newly created and hides the creation row; any other value shows the
                // existing link's creation time.
                if (response.get(0).getSts() == 1) {
                    status.setText("Link has been created. ");
                    llCreatedOn.setVisibility(View.GONE);
                } else {
                    status.setText("Link already created. ");
                    llCreatedOn.setVisibility(View.VISIBLE);
                    tvCreatedOn.setText(response.get(0).getcDt());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Share sends the link text and closes the dialog through dialog1.
            tvShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_TEXT, tvLink.getText().toString());
                    intent.setType("text/plain");
                    context.startActivity(intent);
                    dialog1.dismiss();
                }
            });
        } else {
            try {
                //Error in creating new Link
                tvVehicleName.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                tvLink.setVisibility(View.GONE);
                tvValidity.setVisibility(View.GONE);
                tvCreatedOn.setVisibility(View.GONE);
                tvShare.setVisibility(View.GONE);
                status.setText("Error in Link generation");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });

        // dialog1 is assigned here, after the listeners that dismiss it, so they act on this
        // dialog when clicked.
        dialog1 = dialog.create();
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
    }


    /**
     * Shows the list. Offline, it replaces the content with TapToRetry. With a non-empty list
     * under ten minutes old, it reuses that list: group search if a dashboard group is set, else
     * all vehicles with stored filters. Otherwise it clears every filter and fetches from the
     * server.
     */
    public void refresh() {
        if (!Utility.isConnectedToInternet(getActivity())) {
            TapToRetry tapToRetry = new TapToRetry();
            if (getActivity() != null) {
                FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.container_body, tapToRetry);
                transaction.addToBackStack("a").commit();
            }
        } else {
            if (vehicleList != null && vehicleList.size() > 0 && getTimeShift() == false) {

                 // flagExpired 1 hides the list and nothing else is done.
                 if (flagExpired == 1) {
                     recyclerView.setVisibility(View.INVISIBLE);
                } else {


                    recyclerView.setVisibility(View.VISIBLE);

                    LogUtils.debug("got The", "Old Data " + vehicleList.size());
                    if (AxesTrackApplication.getGroup_dashboard() != null) {
                        // A dashboard group is searched in savelist, and its panel is shown with
                        // the group counts.
                        searchVehicleByGroup(AxesTrackApplication.getGroup_dashboard().toLowerCase());
                        addGroupTitleFilter(getNewModelList(AxesTrackApplication.getGroup_dashboard()), AxesTrackApplication.getGroup_dashboard_position());
                    } else {
                        donut_list.clear();
                        donut_list.addAll(vehicleList);
                        // setdonutProgress also reapplies the stored donut, idle or delay filter.
                        // It runs again after the new adapter is set, so a stored filter is
                        // applied last.
                        setdonutProgress(donut_list);
                        listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                        recyclerView.setAdapter(listAdapter);
                        listAdapter.notifyDataSetChanged();
                        setdonutProgress(donut_list);

                        // Group names are appended, not replaced, so repeated refreshes add the
                        // same names again.
                        for(int i=0;i<vehicleList.size();i++){
                            if(vehicleList.get(i).getGroup()!=null && !vehicleList.get(i).getGroup().equals("")){
                                DashboardActivity.groups_name.add(vehicleList.get(i).getGroup());
                            }
                        }

                    }
                }
            } else {
                LogUtils.debug("got The", "New Data");
                // The spinner is started through post, on a later main-loop pass. All filter
                // panels and getters are reset, with donut 4 meaning no filter, and the server
                // fetch starts.
                swipeContainer.post(new Runnable() {
                    @Override
                    public void run() {
                        swipeContainer.setRefreshing(true);

                    }
                });

                removefilterTitle();

                AxesTrackApplication.setDonut("4");
                AxesTrackApplication.setDelay(null);
                AxesTrackApplication.setIdle(null);
                AxesTrackApplication.setDelay_column(null);
                AxesTrackApplication.setIdle_column(null);
                AxesTrackApplication.setGroup_dashboard(null);
                GetVehicleByRetrofit();
            }
        }
    }

    // True when the last update is at least ten minutes old or cannot be read.
    private boolean getTimeShift() {

        // The current time is cut to the minute. For example, a stored 9:58 and a current 10:08
        // give exactly 10 minutes and true; 10:07 gives 9 minutes and false. A missing or
        // unparseable value leaves a Date null, which lands in the NullPointerException branch and
        // returns true.
        String lastCount = Utility.getlastupdatetime(getActivity());
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date newDate = null;
        Date date = null;
        try {
            newDate = dateFormat.parse(lastCount);
            date = dateFormat.parse(dateFormat.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        boolean result;
        try {
            long diff = date.getTime() - newDate.getTime();
            long timeInMilliseconds = (diff);

            if (timeInMilliseconds >= 10 * 60 * 1000) {
                result = true;
            } else {
                result = false;
            }
        } catch (NullPointerException e) {
            result = true;
        }
        return result;
    }
    /**
     * Builds the bottom tabs, whose labels double as commands because both listeners switch on the
     * tab text. Basic users get Refresh, Sort, Filter; login type 3 gets Map view, Refresh, Sort,
     * Filter; advanced users or login type 2 on API 21+ get Dashboard, Map view, Refresh, Sort,
     * Filter. Sell and Buy tabs are appended for e-commerce users and match no case.
     */
    private void setupTabBar(View view) {
        myTabs = (LinearLayout) view.findViewById(R.id.myTabs);
        tabs = (TabLayout) view.findViewById(R.id.tabs);
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        tabs.addTab(tabs.newTab());
        if (!AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) && AxesTrackApplication.getLoginType(context) != 2) {
            if (AxesTrackApplication.getLoginType(context) == 3) {
                tabs.addTab(tabs.newTab());
                tabs.getTabAt(0).setIcon(R.drawable.map_view_tab);
                tabs.getTabAt(0).setText("Map view");
            } else {
                tabs.getTabAt(0).setIcon(R.drawable.refresh_tab);
                tabs.getTabAt(0).setText(getResources().getString(R.string.refresh));
            }
        } else if (Build.VERSION.SDK_INT < 21) {
            tabs.getTabAt(0).setIcon(R.drawable.map_view_tab);
            tabs.getTabAt(0).setText("Map view");
            tabs.getTabAt(1).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.refresh));
        }

        if (AxesTrackApplication.getLoginType(context) == 3) {
            tabs.getTabAt(1).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.refresh));
            tabs.getTabAt(2).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(2).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(3).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(3).setText(getResources().getString(R.string.filter));
        } else {
            tabs.getTabAt(1).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(2).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(2).setText(getResources().getString(R.string.filter));
        }

        // Advanced users or login type 2 on API 21+: the three tabs grow to five, and the labels
        // move right to make room for Dashboard and Map view at the front.
        if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
            tabs.getTabAt(2).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(2).setText(getResources().getString(R.string.refresh));
            tabs.addTab(tabs.newTab());
            tabs.addTab(tabs.newTab());
            tabs.getTabAt(3).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(4).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(3).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(4).setText(getResources().getString(R.string.filter));
            if (Build.VERSION.SDK_INT >= 21) {
                tabs.getTabAt(0).setIcon(R.drawable.dashboard_tab);
                tabs.getTabAt(0).setText("Dashboard");
            }
            tabs.getTabAt(1).setIcon(R.drawable.map_view_tab);
            tabs.getTabAt(1).setText("Map view");
        } else if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
            tabs.addTab(tabs.newTab());
            tabs.getTabAt(1).setIcon(R.drawable.refresh_tab);
            tabs.getTabAt(1).setText(getResources().getString(R.string.refresh));
            tabs.getTabAt(2).setIcon(R.drawable.sort_tab);
            tabs.getTabAt(3).setIcon(R.drawable.filter_tab);
            tabs.getTabAt(2).setText(getResources().getString(R.string.sort));
            tabs.getTabAt(3).setText(getResources().getString(R.string.filter));
        }if(Utility.IsEcomerceEnabled(getActivity()))
        {
            if(Utility.getTheTCommerceUser(getActivity()).length()>0) {
                int ecomIndex = tabs.getTabCount();
                tabs.addTab(tabs.newTab());
                tabs.addTab(tabs.newTab());
                tabs.setTabTextColors(ColorStateList.valueOf(Color.WHITE));
                tabs.getTabAt(ecomIndex).setIcon(R.drawable.w_add);
                tabs.getTabAt(ecomIndex + 1).setIcon(R.drawable.w_buy);
                tabs.getTabAt(ecomIndex).setText("Sell");
                tabs.getTabAt(ecomIndex + 1).setText("Buy");
            }
        }

        // Text-keyed dispatch: changing a label string means changing the matching case in both
        // listeners.
        tabs.setSelected(false);
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    // Dashboard is refused during a refresh. Otherwise every filter getter is
                    // cleared, and DashboardActivity is added on top of this fragment in
                    // container_body rather than replacing it.
                    case "Dashboard":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            AxesTrackApplication.setDonut(null);
                            AxesTrackApplication.setIdle_column(null);
                            AxesTrackApplication.setIdle(null);
                            AxesTrackApplication.setDelay_column(null);
                            AxesTrackApplication.setDelay(null);
                            AxesTrackApplication.setGroup_dashboard(null);

                            DashboardActivity f = new DashboardActivity();
                            FragmentTransaction fr = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                            fr.add(R.id.container_body, f, "DashboardActivity");
                            fr.commit();
                            Home.getActivityInstance().getSupportActionBar().setTitle("Dashboard");
                            Home.getActivityInstance().focusOut();
                            Home.getActivityInstance().hideAndShowFilters(true);
                        }
                        break;
                    // Refresh is refused while one is running; otherwise it starts the spinner and
                    // reloads through refreshTheListContent.
                    case "Refresh":
                        Home.getActivityInstance().focusOut();
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            swipeContainer.setRefreshing(true);
                            isFilterToggled = false;
                            refreshTheListContent();
                        }
                        break;
                    // Sort toggles name ordering; turning it off shows OrgVehicleList.
                    case "Sort":
                        Home.getActivityInstance().focusOut();
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            isFilterToggled = false;
                            if (ttobj != null && ttobj.isSpeaking()) {
                                ttobj.stop();
                            }
                            sortList(OrgVehicleList);
                        }
                        break;
                    // Filter: advanced users and login type 2 on API 21+ are refused when the list
                    // is empty; everyone else opens the filter dialog at once.
                    case "Filter":
                        if (swipeContainer.isRefreshing())
                        {
                            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                                if (vehicleList != null && vehicleList.size() == 0)
                                {
                                    Toast.makeText(context, "No vehicles are present", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (ttobj != null && ttobj.isSpeaking()) {
                                        ttobj.stop();
                                    }
                                    dialogCommonCode(R.layout.graph_options_dialog_layout);
                                }
                            } else {
                                dialogCommonCode(R.layout.graph_options_dialog_layout);
                            }
                        }
                        break;

                    // Map view: login type 3 opens the map once the shared vehicle list is
                    // non-empty; other login types go through Home.
                    case "Map view":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            if (AxesTrackApplication.getLoginType(context) == 3) {
                                if (AxesTrackApplication.GetVehicleList().size() > 0) {
                                    Intent ii = new Intent(getActivity(), OpenStreetMapActivity.class);
                                    context.startActivity(ii);
                                } else {
                                    Toast.makeText(getActivity(), "Vehicle List Loading", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Home.getActivityInstance().mapView();
                            }
                        }

                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            // Reselecting the current tab repeats the same actions, so a second tap on Sort
            // toggles it again. Unlike onTabSelected, it does not call focusOut for Dashboard,
            // Refresh or Sort.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                switch (tab.getText().toString()) {
                    case "Dashboard":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            AxesTrackApplication.setDonut(null);
                            AxesTrackApplication.setIdle_column(null);
                            AxesTrackApplication.setIdle(null);
                            AxesTrackApplication.setDelay_column(null);
                            AxesTrackApplication.setDelay(null);
                            AxesTrackApplication.setGroup_dashboard(null);

                            DashboardActivity f = new DashboardActivity();
                            FragmentTransaction fr = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                            fr.add(R.id.container_body, f, "DashboardActivity");
                            fr.commit();

                            Home.getActivityInstance().getSupportActionBar().setTitle("Dashboard");
                            Home.getActivityInstance().hideAndShowFilters(true);
                        }
                        break;
                    case "Refresh":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            swipeContainer.setRefreshing(true);
                            isFilterToggled = false;
                            refreshTheListContent();
                        }
                        break;
                    case "Sort":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            isFilterToggled = false;
                            if (ttobj != null && ttobj.isSpeaking()) {
                                ttobj.stop();
                            }
                            sortList(OrgVehicleList);
                        }
                        break;
                    case "Filter":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();
                        } else {
                            if (Build.VERSION.SDK_INT >= 21 && (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)) {
                                if (vehicleList != null && vehicleList.size() == 0) {
                                    Toast.makeText(context, "No vehicles are present", Toast.LENGTH_SHORT).show();
                                } else {
                                    if (ttobj != null && ttobj.isSpeaking()) {
                                        ttobj.stop();
                                    }
                                    dialogCommonCode(R.layout.graph_options_dialog_layout);
                                }

                            } else {
                                dialogCommonCode(R.layout.graph_options_dialog_layout);
                            }
                        }

                        break;

                    case "Map view":
                        if (swipeContainer.isRefreshing()) {
                            Toast.makeText(context, "Please wait for the process to complete", Toast.LENGTH_SHORT).show();
                        } else {
                            if (AxesTrackApplication.getLoginType(context) == 3) {
                                if (AxesTrackApplication.GetVehicleList().size() > 0) {
                                    Intent ii = new Intent(getActivity(), OpenStreetMapActivity.class);
                                    context.startActivity(ii);
                                } else {
                                    Toast.makeText(getActivity(), "Vehicle List Loading", Toast.LENGTH_SHORT).show();
                                }
                            } else {
                                Home.getActivityInstance().mapView();
                            }
                        }

                        break;
                }
            }
        });

        // Scrolling slides the tab bar down by its own height and back up again.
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
     * Filter dialog anchored to the bottom of the screen; theme 0 picks the dark layout. Vehicle
     * status, trip status and group open the graphical filter with titles 1, 2 and 3. The trip and
     * group rows appear only when savelist has a non-empty trip status or group. The four chart
     * entries open only for login type 2; other types get a toast.
     */
    public Dialog dialogCommonCode(int theme) {
        // Create custom dialog object
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (AxesTrackApplication.getThemenew(context) == 0) {
            dialog.setContentView(R.layout.filter_new_screen_dark);
        } else {
            dialog.setContentView(R.layout.filter_new_screen);
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        // Gravity bottom with y 100 lifts the dialog 100 px above the bottom edge.
        wlp.y = 100;
        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;      //flag for background blur
        wlp.windowAnimations = R.style.DialogAnimation_2;
        window.setAttributes(wlp);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);                //background of dialog
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        LinearLayout treemap = (LinearLayout) dialog.findViewById(R.id.treeMap);
        // This listener is replaced by the one set on treemap further down.
        treemap.setOnClickListener(this);
        LinearLayout vehice_status = (LinearLayout) dialog.findViewById(R.id.vehicle_status);
        LinearLayout trip_status = (LinearLayout) dialog.findViewById(R.id.trip_status);
        LinearLayout group_filter = (LinearLayout) dialog.findViewById(R.id.group_filter);
        LinearLayout ll_transparent_layout = (LinearLayout) dialog.findViewById(R.id.ll_transparent_layout);
        ll_transparent_layout.setOnClickListener(v -> dialog.dismiss());
        // groupArrayList and tripStatusArrayList are refilled from savelist every time the dialog
        // opens; only whether they are empty is used here.
        groupArrayList.clear();
        for (int i = 0; i < savelist.size(); i++) {
            if (savelist.get(i).getGroup() == null) {
                continue;
            }
            if (!savelist.get(i).getGroup().equals("")) {
                groupArrayList.add(savelist.get(i).getGroup());
            }
        }
        if (groupArrayList != null && groupArrayList.size() > 0) {
            group_filter.setVisibility(View.VISIBLE);
        } else {
            group_filter.setVisibility(View.GONE);
        }
        tripStatusArrayList.clear();
        for (int i = 0; i < savelist.size(); i++) {
            if (!savelist.get(i).getTripStatus().equals("")) {
                tripStatusArrayList.add(savelist.get(i).getTripStatus());
            }
        }
        if (tripStatusArrayList != null && tripStatusArrayList.size() > 0) {
            trip_status.setVisibility(View.VISIBLE);
        } else {
            trip_status.setVisibility(View.GONE);
        }
        vehice_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    graphcalledforFilter("1");
                    dialog.dismiss();
                }
            }
        });
        trip_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    graphcalledforFilter("2");
                    dialog.dismiss();
                }
            }
        });
        // The group filter opens even during a refresh; the other rows check the spinner first.
        group_filter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                graphcalledforFilter("3");
                dialog.dismiss();
            }
        });
        // Chart entries open their fragments for login type 2 and show a toast for other types;
        // the dialog closes only when no refresh is running.
        treemap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, TreeMapFragment.newInstance("", ""), "Graphs")
                                .addToBackStack(Graphs.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.Cloud).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, Graphs.newInstance("", ""), "Graphs")
                                .addToBackStack(Graphs.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.map_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, GraphsIndiaMap.newInstance("", ""), "Graphs")
                                .addToBackStack(GraphsIndiaMap.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        dialog.findViewById(R.id.vertical_chart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!swipeContainer.isRefreshing()) {
                    if (AxesTrackApplication.getLoginType(context) == 2) {
                        getFragmentManager().beginTransaction()
                                .replace(R.id.container_body, GraphsVerticalChart.newInstance("", ""), "Graphs")
                                .addToBackStack(Graphs.class.getName())
                                .commit();
                    } else {
                        Toast.makeText(context, "Please update to Platinum", Toast.LENGTH_SHORT).show();
                    }
                    dialog.dismiss();
                }
            }
        });
        return dialog;
    }

    /**
     * Opens the graphical filter over savelist with this fragment as its receiver, and reset shows
     * savelist again. A pie tap with flag true filters by colour label, tested in the order NoGps,
     * Moving, Unreachable, Idle with the leading spaces as written. flag false hides the panels
     * and filters by trip status name.
     */
    private void graphcalledforFilter(String title) {
        final GraphicalFilter graphicalFilter = GraphicalFilter.newInstance(title);
        graphicalFilter.setAdapter1(getActivity(), savelist, this)
                .setReset(new GraphicalFilter.ResetListener() {
                    @Override
                    public void onReset() {
                        OrgVehicleList.clear();
                        OrgVehicleList.addAll(savelist);
                        listAdapternew = new VehicleListCardAdapter(context,
                                savelist, mVehicleCardInterface);
                        recyclerView.setAdapter(listAdapternew);
                    }

                    @Override
                    public void onPieSelect(Boolean flag, String color) {
                        LogUtils.debug("index", "index" + color);
                        if (flag) {
                            if (color.contains("NoGps")) {
                                // NoGps maps to (1,1,0): filterbycolormethod then keeps vehicles
                                // without GPS plus any GPS vehicle with moving and noData both 1,
                                // and code 0 updates no count label.
                                filterbycolormethod(1, 1, 0);
                                graphicalFilter.dismiss();
                            } else if (color.contains(" Moving")) {
                                filterbycolormethod(1, 0, 1);
                                graphicalFilter.dismiss();
                            } else if (color.contains(" Unreachable")) {
                                filterbycolormethod(0, 1, 3);
                                graphicalFilter.dismiss();
                            } else if (color.contains(" Idle")) {
                                filterbycolormethod(0, 0, 2);
                                graphicalFilter.dismiss();
                            }
                        } else {
                            hideFilters();
                            filterbyTripStatusMethod(color);
                            graphicalFilter.dismiss();
                        }
                    }
                }).Fire();
    }

    /**
     * Hides the search box, shows its placeholder row, and removes each visible filter panel while
     * clearing that panel's getter; panels that are not visible keep their getters.
     */
    private void removefilterTitle() {
        getActivity().findViewById(R.id.vehicleListSearch).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_search).setVisibility(View.VISIBLE);
        if (groupFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setGroup_dashboard(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(groupFilterForHomeFragment).commit();
        }
        if (tripFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDonut(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(tripFilterForHomeFragment).commit();
        }
        if (idleFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setIdle(null);
            AxesTrackApplication.setIdle_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(idleFilterForHomeFragment).commit();
        }
        if (delayFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDelay(null);
            AxesTrackApplication.setDelay_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(delayFilterForHomeFragment).commit();
        }
    }

    //method used to refresh the vehicle list
    public void refreshTheListContent() {
        // Same panel clean-up as removefilterTitle. It then stops speech and reloads from the
        // server on a later main-loop pass, asks Home for pending payments, and redraws the
        // payment card one second later so a result arriving within that time is shown.
        getActivity().findViewById(R.id.vehicleListSearch).setVisibility(View.GONE);
        getActivity().findViewById(R.id.ll_search).setVisibility(View.VISIBLE);

        if (groupFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setGroup_dashboard(null);

            getActivity().getSupportFragmentManager().beginTransaction().remove(groupFilterForHomeFragment).commit();
        }
        if (tripFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDonut(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(tripFilterForHomeFragment).commit();
        }

        if (idleFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setIdle(null);
            AxesTrackApplication.setIdle_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(idleFilterForHomeFragment).commit();
        }

        if (delayFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDelay(null);
            AxesTrackApplication.setDelay_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(delayFilterForHomeFragment).commit();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (ttobj != null && ttobj.isSpeaking()) {
                    ttobj.stop();
                }
                GetVehicleByRetrofit();
            }
        }, 0);
        try {
            if (Home.getActivityInstance() != null) {
                //Check For Pending Payments
                Home.getActivityInstance().checkForPendingPayment(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(this::showHidePaymentLayout, 1000);
    }


    /**
     * Asks the server for pending payments with forceDb 1 and isAmount 0. A success with data
     * stores the first item through setValues, and a success without data clears the fields;
     * either way the card is redrawn. Error statuses and failures leave everything as it was.
     */
    public void checkForPendingPayment() {
        ApiList service = ApiClient.getClient(requireContext())
                .create(ApiList.class);
        CheckPendingPaymentRequest request = new CheckPendingPaymentRequest();
        request.setcId(String.valueOf(AxesTrackApplication.getWebCompanyId(requireContext())));
        request.setForceDb(1);
        request.setIsAmount(0);
        Call<CheckPendingPaymentResponse> call = service.getPendingPayment(request);

        call.enqueue(new Callback<CheckPendingPaymentResponse>() {
            @Override
            public void onResponse(Call<CheckPendingPaymentResponse> call, Response<CheckPendingPaymentResponse> response) {
                if (response.isSuccessful()) {

                    try {
                        LogUtils.debug("VehicleList", "url ?" + call.request());
                        CheckPendingPaymentResponse checkPendingPaymentResponse = response.body();
                        if (checkPendingPaymentResponse != null) {
                            if (checkPendingPaymentResponse.getSuccess()) {
                                if (checkPendingPaymentResponse.getData().size() > 0) {
                                    CheckPendingPaymentResponse.PendingData data = (CheckPendingPaymentResponse.PendingData) checkPendingPaymentResponse.getData().get(0);
                                    setValues(true, data);
                                } else {
                                    setValues(false, null);
                                }
                                showHidePaymentLayout();
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckPendingPaymentResponse> call, Throwable t) {
            }
        });
    }

    /**
     * Form-encoded counterpart of getOkHttpClient, with the AuthToken header read once when the
     * client is built.
     */
    private OkHttpClient getHeaders(Context context) {
        String token = AxesTrackApplication.getAuthToken(context);
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .addInterceptor(interceptor)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    Request.Builder ongoing = request.newBuilder();
                    ongoing.header("Content-Type", "application/x-www-form-urlencoded");
                    ongoing.header("AuthToken", token);
                    return chain.proceed(ongoing.build());
                }).build();
    }

    /**
     * Same panel clean-up as removefilterTitle, without touching the search box.
     */
    public void hideFilters() {
        if (groupFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setGroup_dashboard(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(groupFilterForHomeFragment).commit();
        }
        if (tripFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDonut(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(tripFilterForHomeFragment).commit();
        }
        if (idleFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setIdle(null);
            AxesTrackApplication.setIdle_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(idleFilterForHomeFragment).commit();
        }
        if (delayFilterForHomeFragment.isVisible()) {
            AxesTrackApplication.setDelay(null);
            AxesTrackApplication.setDelay_column(null);
            getActivity().getSupportFragmentManager().beginTransaction().remove(delayFilterForHomeFragment).commit();
        }
    }

    /**
     * Pull-to-refresh runs refreshTheListContent; the toast fires only when the container was not
     * found.
     */
    public void setTheRefreshToPullEnabled() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            if (swipeContainer != null) {
                swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        refreshTheListContent();
                    }
                });
            }

            if (swipeContainer != null) {
                swipeContainer.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light, android.R.color.holo_red_light, android.R.color.holo_purple);
            }
            if (swipeContainer == null) {
                Toast.makeText(context.getApplicationContext(), "Swipe To Refresh is not supported on your Android Version!", Toast.LENGTH_SHORT).show();
            }
        }
    }


    /**
     * Toggles sorting. Turning it on sorts vehicleList in place by name ignoring case: for
     * example, b12, A7, a3 become a3, A7, b12. Turning it off shows vList, which the tabs pass as
     * OrgVehicleList. Refused while a refresh is running.
     */
    public void sortList(ArrayList<VehicleInfo> vList) {
        if (swipeContainer.isRefreshing()) {
            Toast.makeText(context, getResources().getString(R.string.process), Toast.LENGTH_SHORT).show();
        } else {
            isSortingToggled = !isSortingToggled;
            //To sort Elements alphabetically (A-Z)
            if (isSortingToggled) {

                Collections.sort(vehicleList, new Comparator<VehicleInfo>() {
                    @Override
                    public int compare(VehicleInfo lhs, VehicleInfo rhs) {
                        return lhs.getVehicleName().compareToIgnoreCase(rhs.getVehicleName());
                    }
                });
                listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                //Show MSG
                Utility.MessageBox("Sorting Enabled!!!", context);

            } else {
                listAdapter = new VehicleListCardAdapter(context, vList, mVehicleCardInterface);
                recyclerView.setAdapter(listAdapter);
                listAdapter.notifyDataSetChanged();
                //Show MSG
                Utility.MessageBox("Sorting Disabled!!!", context);

            }
        }

    }

    /**
     * The search action's hint shows the list size, or a toast appears when the list is empty.
     * Query events are only logged, and every menu item returns true.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.searchView) {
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
                    searchview.setQueryHint(((vehicleList.size()) - 1) + " Vehicles");
                }
            }
            searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    LogUtils.debug("new Text", newText);
                    return true;
                }
            });
        }
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Message box type 2 logs out; other types do nothing.
     */
    @Override
    public void onDialogPositiveClick(DialogMessageBox dialog) {
     int messageBoxType = dialog.getMessageBoxType();
        if (messageBoxType == 2) {
            Logout();
        }
    }


    /**
     * Runs the logout task, then starts MainActivity with CLEAR_TOP and NEW_TASK and finishes the
     * host; requireActivity throws if the fragment is detached.
     */
    public void Logout() {

        Utility.Logout_Task(context);
        Intent replyMsgIntent = new Intent(requireActivity(), MainActivity.class);
        replyMsgIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        replyMsgIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        startActivity(replyMsgIntent);
        requireActivity().finish();
    }
    /**
     * Matches query as a substring of the lowercased name, location, date or group, and callers
     * pass it already lowercased; for example, ring matches a location Ring Road. Nothing happens
     * during a refresh. Results go to searchList, so vehicleList keeps the full set for the next
     * query.
     */
    public void searchVehicle(String query) {
        if(ttobj!=null && ttobj.isSpeaking()) {
            ttobj.stop();
        }

        LogUtils.debug("Search Vehicle", "Query " + query);

        if (!swipeContainer.isRefreshing()) {
                if (query.length() == 0) {
                    LogUtils.debug("vehicleList length", "" + vehicleList.size());
                    listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                } else {
                    searchList = new ArrayList<>();
                    for (int i = 0; i < vehicleList.size(); i++) {
                        VehicleInfo vo = vehicleList.get(i);
                        if ((vo.getVehicleName() != null && vo.getVehicleName().toLowerCase().contains(query)) ||
                                (vo.getLocation() != null && vo.getLocation().toLowerCase().contains(query)) ||
                                (vo.getDate() != null && vo.getDate().toLowerCase().contains(query)) ||
                                (vo.getGroup() != null && vo.getGroup().toLowerCase().contains(query))) {
                            searchList.add(vehicleList.get(i));
                        }
                    }
                    listAdapter = new VehicleListCardAdapter(context, searchList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }

    }

    /**
     * Clears the other panels, then puts a new group panel, with the group list and selected
     * position, into group_filter_container on the back stack.
     */
    public void addGroupTitleFilter(ArrayList<GroupModel> list,int position) {
        removefilterTitle();

        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        groupFilterForHomeFragment = new GroupFilterForHomeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("arrayList",list);
        bundle.putInt("position",position);
        groupFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, groupFilterForHomeFragment,"groupFilterForHomeFragment").addToBackStack(null).commit();
    }
    /**
     * One entry per group in GroupsDashboard.groups_map with its vehicle count; the entries follow
     * HashMap order, which is not fixed.
     */
    public ArrayList<GroupModel> getNewModelList(String type)
    {
        ArrayList<GroupModel> list=new ArrayList<>();
        HashMap<String, List<VehicleInfo>> group_vehiclelists = new HashMap<>();
        group_vehiclelists = GroupsDashboard.groups_map;
        for(String name: group_vehiclelists.keySet())
        {
            GroupModel model=new GroupModel();
            model.setGroupName(name);
            model.setCount(group_vehiclelists.get(name).size());
            list.add(model);
        }
        return list;
    }
   /**
    * Counts for the idle panel: every vehicle with a non-empty idle time adds one of each
    * GraphicalFilter.arrayilde label, so each label's count equals the number of such vehicles.
    * For example, 4 such vehicles give 4 on every label. sortIdleList then orders them. An empty
    * list skips counting and reuses arrayList1 as an earlier call left it.
    */
   public void addIdleTitleFilter() {
        List<String> newlist = new ArrayList<>();
        if (vehicleList.size() > 0 && vehicleList != null) {
            HashSet<String> hashSet = null;
            newlist.clear();
            for (int i = 0; i < vehicleList.size(); i++) {

                if (!vehicleList.get(i).getIdleEngineTime().equals("")) {
                    for (int j = 0; j < GraphicalFilter.arrayilde.length; j++) {

                        if (!vehicleList.get(i).getIdleEngineTime().equals("")) {
                            newlist.add(GraphicalFilter.arrayilde[j]);
                        }

                    }

                }
            }
            hashSet = new HashSet(newlist);
            arrayList1.clear();
            for (String s2 : hashSet) {
                GroupModel groupModel = new GroupModel();
                groupModel.setGroupName(s2);
                groupModel.setCount(Collections.frequency(newlist, s2));
                arrayList1.add(groupModel);
            }

        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        idleFilterForHomeFragment = new IdleFilterForHomeFragment();
        Bundle bundle = new Bundle();
        arrayListIdle = sortIdleList(arrayList1);
        bundle.putParcelableArrayList("arrayList", arrayListIdle);
        idleFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, idleFilterForHomeFragment,"idleFilterForHomeFragment").addToBackStack(null).commit();
    }
    /**
     * Delay counterpart: vehicles with a non-zero delay add one of each GraphicalFilter.arraydelay
     * label, and sortDelayList orders the counts.
     */
    public void addDelayTitleFilter() {
        List<String> newlist = new ArrayList<>();
        if (vehicleList.size() > 0 && vehicleList != null) {
            HashSet<String> hashSet = null;
            newlist.clear();
            for (int i = 0; i < vehicleList.size(); i++) {

                if (!(vehicleList.get(i).getDelayTime()==0)) {
                    for (int j = 0; j < GraphicalFilter.arraydelay.length; j++) {

                        if (!(vehicleList.get(i).getDelayTime()==0)) {
                            newlist.add(GraphicalFilter.arraydelay[j]);
                        }

                    }

                }
            }
            hashSet = new HashSet(newlist);
            arrayList1.clear();
            for (String s2 : hashSet) {
                GroupModel groupModel = new GroupModel();
                groupModel.setGroupName(s2);
                groupModel.setCount(Collections.frequency(newlist, s2));
                arrayList1.add(groupModel);
            }

        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        delayFilterForHomeFragment = new DelayFilterForHomeFragment();
        Bundle bundle = new Bundle();
        arrayListIdle = sortDelayList(arrayList1);
        bundle.putParcelableArrayList("arrayList", arrayListIdle);
        delayFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, delayFilterForHomeFragment,"delayFilterForHomeFragment").addToBackStack(null).commit();
    }
    /**
     * Keeps only the counted labels that match a fixed bucket, ignoring case, and returns copies
     * in the order <2, 2-5, 5-10, 10-24, 24-32, 32+. For example, [32+:4, <2:4] becomes [<2:4,
     * 32+:4]. A label outside these buckets is dropped, and a duplicate label appears twice.
     */
    private ArrayList<GroupModel> sortIdleList(ArrayList<GroupModel> tree) {
        ArrayList<GroupModel> newSortedList = new ArrayList<>();
        ArrayList<GroupModel> sortedlist = new ArrayList<>();
        GroupModel groupModel = new GroupModel();
        groupModel.setGroupName("<2");
        groupModel.setCount(0);
        newSortedList.add(groupModel);
        GroupModel groupModel1 = new GroupModel();
        groupModel1.setGroupName("2-5");
        groupModel1.setCount(0);
        newSortedList.add(groupModel1);
        GroupModel groupModel11 = new GroupModel();
        groupModel11.setGroupName("5-10");
        groupModel11.setCount(0);
        newSortedList.add(groupModel11);
        GroupModel groupModel12 = new GroupModel();
        groupModel12.setGroupName("10-24");
        groupModel12.setCount(0);
        newSortedList.add(groupModel12);
        GroupModel groupModel13 = new GroupModel();
        groupModel13.setGroupName("24-32");
        groupModel13.setCount(0);
        newSortedList.add(groupModel13);
        GroupModel groupModel14 = new GroupModel();
        groupModel14.setGroupName("32+");
        groupModel14.setCount(0);
        newSortedList.add(groupModel14);
        // Reorder the counted groups into the fixed bucket order
        for(int i=0;i<newSortedList.size();i++)
        {
            for(int j=0;j<tree.size();j++)
            {
                GroupModel groupModel2 = new GroupModel();
                if(newSortedList.get(i).getGroupName().equalsIgnoreCase(tree.get(j).getGroupName()))
                {
                    groupModel2.setGroupName(tree.get(j).getGroupName());
                    groupModel2.setCount(tree.get(j).getCount());
                    sortedlist.add(groupModel2);
                }

            }

        }

    return sortedlist;
    }
    /**
     * Same as sortIdleList with the buckets No Delay, 0-6, 6-12, 12-18, 18-24 and 24+.
     */
    private ArrayList<GroupModel> sortDelayList(ArrayList<GroupModel> tree) {
        ArrayList<GroupModel> newSortedList = new ArrayList<>();
        ArrayList<GroupModel> sortedlist = new ArrayList<>();
        GroupModel groupModel = new GroupModel();
        groupModel.setGroupName("No Delay");
        groupModel.setCount(0);
        newSortedList.add(groupModel);
        GroupModel groupModel1 = new GroupModel();
        groupModel1.setGroupName("0-6");
        groupModel1.setCount(0);
        newSortedList.add(groupModel1);
        GroupModel groupModel11 = new GroupModel();
        groupModel11.setGroupName("6-12");
        groupModel11.setCount(0);
        newSortedList.add(groupModel11);
        GroupModel groupModel12 = new GroupModel();
        groupModel12.setGroupName("12-18");
        groupModel12.setCount(0);
        newSortedList.add(groupModel12);
        GroupModel groupModel13 = new GroupModel();
        groupModel13.setGroupName("18-24");
        groupModel13.setCount(0);
        newSortedList.add(groupModel13);
        GroupModel groupModel14 = new GroupModel();
        groupModel14.setGroupName("24+");
        groupModel14.setCount(0);
        newSortedList.add(groupModel14);
        // Reorder the counted groups into the fixed bucket order
        for(int i=0;i<newSortedList.size();i++)
        {
            for(int j=0;j<tree.size();j++)
            {
                GroupModel groupModel2 = new GroupModel();
                if(newSortedList.get(i).getGroupName().equalsIgnoreCase(tree.get(j).getGroupName()))
                {
                    groupModel2.setGroupName(tree.get(j).getGroupName());
                    groupModel2.setCount(tree.get(j).getCount());
                    sortedlist.add(groupModel2);
                }

            }

        }

        return sortedlist;
    }
    /**
     * Counts for the trip panel: for each vehicle with a trip status, every GraphicalFilter.array3
     * name contained in the lowercased status adds one. A status holding two names counts for
     * both, and only lowercase names can match. The panel receives arrayList1 unsorted, with
     * position 0.
     */
    public void addTripTitleFilter() {
        List<String> newlist = new ArrayList<>();
        if (vehicleList.size() > 0 && vehicleList != null) {
            HashSet<String> hashSet = null;
            newlist.clear();
            for (int i = 0; i < vehicleList.size(); i++) {
                if (!vehicleList.get(i).getTripStatus().equals("")) {
                    for (int j = 0; j < GraphicalFilter.array3.length; j++) {

                        if (vehicleList.get(i).getTripStatus().toLowerCase().contains(GraphicalFilter.array3[j])) {
                            newlist.add(GraphicalFilter.array3[j]);
                        }

                    }

                }
            }
            hashSet = new HashSet(newlist);
            arrayList1.clear();
            for (String s2 : hashSet) {
                GroupModel groupModel = new GroupModel();
                groupModel.setGroupName(s2);
                groupModel.setCount(Collections.frequency(newlist, s2));
                arrayList1.add(groupModel);
            }

        }
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        tripFilterForHomeFragment = new TripFilterForHomeFragment();
        Bundle bundle = new Bundle();
         bundle.putParcelableArrayList("arrayList", arrayList1);
        bundle.putInt("position",0);
        tripFilterForHomeFragment.setArguments(bundle);
        fragmentTransaction.replace(R.id.group_filter_container, tripFilterForHomeFragment,"tripFilterForHomeFragment").addToBackStack(null).commit();
    }
    /**
     * Group search over savelist rather than vehicleList. The result becomes donut_list, the
     * shared vehicle list and the count label, and the donuts reapply stored filters through
     * setdonutProgress. An empty query shows all of savelist.
     */
    public void searchVehicleByGroup(String query) {
        if (query.length() == 0) {
            LogUtils.debug("vehicleList length", "" + vehicleList.size());

            donut_list.clear();
            donut_list.addAll(savelist);

            setdonutProgress(donut_list);
            listAdapter = new VehicleListCardAdapter(context, savelist, mVehicleCardInterface);
            AxesTrackApplication.SetVehicleList(savelist);
            recyclerView.setAdapter(listAdapter);
            listAdapter.notifyDataSetChanged();
        } else {
            searchList = new ArrayList<>();
            for (int i = 0; i < savelist.size(); i++) {
                VehicleInfo vo = savelist.get(i);
                if ((vo.getVehicleName() != null && vo.getVehicleName().toLowerCase().contains(query)) ||
                        (vo.getLocation() != null && vo.getLocation().toLowerCase().contains(query)) ||
                        (vo.getDate() != null && vo.getDate().toLowerCase().contains(query)) ||
                        (vo.getGroup() != null && vo.getGroup().toLowerCase().contains(query))) {
                    searchList.add(savelist.get(i));
                }
            }


            donut_list.clear();
            donut_list.addAll(searchList);
            setdonutProgress(donut_list);
            number.setText(""+searchList.size());
            listAdapter = new VehicleListCardAdapter(context, searchList, mVehicleCardInterface);
            recyclerView.setAdapter(listAdapter);
            AxesTrackApplication.SetVehicleList(searchList);
            listAdapter.notifyDataSetChanged();



        }
    }

    /**
     * Fetches home data. Online, it first empties the stored vehicle table and the local lists, so
     * a failed call leaves the table empty; the response is parsed into the database and handed to
     * the handler by showAllData. Offline, it shows TapToRetry.
     */
    public void GetVehicleByRetrofit() {
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiList api = ApiClient.getClient(requireContext()).create(ApiList.class);
        if (Utility.isConnectedToInternet(vehiclelistview.getContext())) {
            checkIdAppUpdated = false;
            arraylistFromApi.clear();
            databaseContentHelper.clearAllVehicleList();
            vehicleList = new ArrayList<>();
            LogUtils.debug(VehicleListActivity.class.getSimpleName(), "homepageApi>>> ");
            Call<HomeDataResponse> homeDataResponseCall = api.getHomeData(new HomeDataRequest());
            homeDataResponseCall.enqueue(new Callback<HomeDataResponse>() {

                @Override
                public void onResponse(Call<HomeDataResponse> call, Response<HomeDataResponse> response) {
                    // Closes the action grid if it is still open.
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }

                    // A 403 response shows an error and logs out when the device is online.
                    if (response.code() == 403) {
                        Toast.makeText(context, getResources().getString(R.string.error_403), Toast.LENGTH_SHORT).show();
                        if (Utility.isConnectedToInternet(context)) {
                            Logout();
                        } else {
                            Toast.makeText(context, R.string.intern, Toast.LENGTH_LONG).show();
                        }

                    } else {
                        if (response.isSuccessful()) {
                            if (response.body().isSuccess()) {
                                try {
                                    List<VehicleModel> dataList = response.body().getData();
                                    // A single row with a non-blank error message shows that
                                    // message and loads an empty list.
                                    if (dataList.size() == 1 && StringUtils.isNotBlank(dataList.get(0).getErrorMsg())) {
                                        new android.app.AlertDialog.Builder(vehiclelistview.getContext())
                                                .setMessage(dataList.get(0).getErrorMsg())
                                                .setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .show();

                                        // Clearing the search text triggers afterTextChanged,
                                        // which returns early on blank text.
                                        search.setText("");
                                        savelist.clear();
                                        AxesTrackApplication.SetVehicleList(savelist);
                                        try {
                                            showAllData();
                                        } catch (Exception e) {
                                            LogUtils.debug("JSONException", "" + e.getMessage());
                                        }
                                    } else {
                                        search.setText("");
                                        savelist.clear();
                                        AxesTrackApplication.SetVehicleList(savelist);
                                        try {
                                            // getDataFromResponse fills vehicleList before
                                            // showAllData sends it to the handler.
                                            getDataFromResponse(dataList);
                                            showAllData();
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                            LogUtils.debug("JSONException", "" + e.getMessage());
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                }


                            }
                        } else if (response.code() == 500) {
                            // A 500 response is reported; any other error status passes without a
                            // message.
                            Toast.makeText(vehiclelistview.getContext(), "500 - Internal Server Error", Toast.LENGTH_LONG).show();
                        }
                        if (swipeContainer.isRefreshing()) {
                            swipeContainer.setRefreshing(false);
                        }
                    }
                }

                // On a network failure, while the fragment is attached, the error message is shown
                // as a toast and the spinner stops.
                @Override
                public void onFailure(Call<HomeDataResponse> call, Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.dismiss();
                    }
                    if (getActivity() != null) {
                        Toast.makeText(vehiclelistview.getContext(), t.getLocalizedMessage(), Toast.LENGTH_LONG).show();

                        if (swipeContainer.isRefreshing()) {
                            swipeContainer.setRefreshing(false);
                        }
                    }

                }
            });
        } else {
            TapToRetry apiList = new TapToRetry();
            FragmentManager manager = getActivity().getSupportFragmentManager();
            FragmentTransaction ft = manager.beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, apiList);
            ft.commit();
        }

    }



    /**
     * Sends vehicleList to the handler as arg1 1. If the app-updated flag is set, a login toast is
     * shown first and the flag is cleared.
     */
    private void showAllData() {
        if (checkIdAppUpdated) {
            Toast.makeText(context.getApplicationContext(), getResources().getString(R.string.loading) + getResources().getString(R.string.login), Toast.LENGTH_LONG).show();
            checkIdAppUpdated = false;
        }
        final Message m = new Message();
        m.obj = vehicleList;
        m.arg1 = 1;
        handler.sendMessage(m);
    }

    /**
     * Turns each row into a VehicleInfo numbered from 1 and skips any row that throws. It writes
     * the rows to the database, then reloads savelist and vehicleList from it, so their order is
     * the database's order.
     */
    private void getDataFromResponse(List<VehicleModel> data) {
        arraylistFromApi.clear();
        for (int i = 0; i < data.size(); i++) {
            VehicleModel vehyclemodel = null;
            try {
                vehyclemodel = data.get(i);

                String vehicleName = vehyclemodel.getVehicle();
                String vehicleId = vehyclemodel.getVehicleId();
                String latitude = String.valueOf(vehyclemodel.getLati());

                String longtitude = String.valueOf(vehyclemodel.getLong());
                String date = vehyclemodel.getDate();
                String imeiStr = vehyclemodel.getImei();
                String distance = vehyclemodel.getLocation();
                int angle = vehyclemodel.getAngle();
                int outOfT = vehyclemodel.getIcon();
                // A non-numeric moving, noData or company id throws, and the row is skipped.
                int moving = Integer.parseInt(vehyclemodel.getMoving());
                int dataNotAval = Integer.parseInt(vehyclemodel.getNoDate());
                int companyId = Integer.parseInt(vehyclemodel.getCompanyId());
                String trackNumber = vehyclemodel.getTrackNum();
                String extraInfo = vehyclemodel.getExtraInfo();
                String vehicleMobile = vehyclemodel.getMobile();
                String gpsDeviceType = vehyclemodel.getDevice();
                String driverMobile = vehyclemodel.getDriverMobile();
                String idleTime = vehyclemodel.getIdleTime();
                String floatingSpeed = vehyclemodel.getFltSpeed();
                String groupName = vehyclemodel.getGroup();
                String vehicleTypeName = vehyclemodel.getVehTypeName();
                String delay = vehyclemodel.getDelayTime();
                String warn_msg = vehyclemodel.getWarnMsg();
                // A missing or non-numeric delay stays 0.
                int delayTime = 0;
                try {
                    delayTime = Integer.parseInt(delay);
                } catch (NumberFormatException n) {
                }
                String tripStatus = String.valueOf(vehyclemodel.getTripStatus());
                // Fleet cards are turned into text with toString and parsed by Gson into Cards; an
                // empty list leaves an empty ArrayList.
                List driverCards = vehyclemodel.getFleetCards();
                ArrayList<Cards> cardsObject = new ArrayList<>();
                int cardSize = driverCards.size();
                if (cardSize != 0) {
                    Gson gson = new Gson();
                    Type driverCartType = new TypeToken<List<Cards>>() {
                    }.getType();
                    cardsObject = gson.fromJson(driverCards.toString(), driverCartType);
                }
                // Quantity is cut toward zero: for example, 12.7 gives 12.
                int qty = 0;
                if (vehyclemodel.getQty() != null)
                    qty = (int) Double.parseDouble(vehyclemodel.getQty());
                String momemntString = vehyclemodel.getEtoa();
                // Missing driver numbers and device types get placeholders that the Dialer option
                // and the detail views show.
                if (driverMobile == null || driverMobile.length() == 0 || driverMobile.equals("0"))
                    driverMobile = "Doesn't Exist";
                if (gpsDeviceType == null || gpsDeviceType.length() == 0)
                    gpsDeviceType = "Not Defined";
                // A row is dropped only when its IMEI is -1 and its vehicle id is empty.
                if (!imeiStr.equals("-1") || !vehicleId.equals("")) {
                    // Places the marker anchor on a circle of radius 0.5 around the icon centre:
                    // angle 0 gives (0.5, 0), and angle 90 gives (0, 0.5).
                    double Radian = (-angle * Math.PI) / 180;
                    double pointX = 0.5 * Math.sin(Radian);
                    double pointY = 0.5 * Math.cos(Radian);
                    double anchorX = pointX + 0.5;
                    double anchorY = -(pointY - 0.5);
                    VehicleInfo vehicleInfo = new VehicleInfo(i + 1, vehicleName, date, latitude, longtitude, imeiStr, vehicleId, distance, moving, dataNotAval, companyId, trackNumber, extraInfo, vehicleMobile, gpsDeviceType, driverMobile, idleTime, floatingSpeed, tripStatus, qty, momemntString, groupName, cardsObject, angle, vehicleTypeName,anchorX,anchorY,delayTime,warn_msg,outOfT);
                    // Vehicles without GPS get a fixed trip status.
                    if (Utility.getNonGpsCheck(vehicleInfo))
                        vehicleInfo.setTripStatus("Vehicle without GPS");
                    if(groupName!=null && !groupName.equals(""))
                        DashboardActivity.groups_name.add(groupName);
                    // vehicleId must be numeric: parseInt throws otherwise, and the row is skipped
                    // before it is added.
                    Home.vehicleidMap.put(Integer.parseInt(vehicleId), vehicleName);
                    arraylistFromApi.add(vehicleInfo);
                    // Stores the vehicle mobile for the IMEI when the IMEI is new or its mobile
                    // has changed.
                    if(VehicleMapList.containsKey(imeiStr) && !Objects.equals(vehicleMobile,VehicleMapList.get(imeiStr))){
                        VehicleMapList.put(imeiStr,vehicleMobile);
                    }else if(!VehicleMapList.containsKey(imeiStr)){
                        VehicleMapList.put(imeiStr,vehicleMobile);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("Error", String.valueOf(e));
            }
        }
        if (arraylistFromApi.size() > 0) {
            databaseContentHelper.insertvehicleList(arraylistFromApi);
        }
        try {
            savelist = new ArrayList<>();
            vehicleList = new ArrayList<>();
            savelist.clear();
            savelist = databaseContentHelper.getVehicleListFromDB();
            vehicleList.clear();
            vehicleList.addAll(savelist);
            // A first row named Exception with company id and vehicle id -1 marks a failed read:
            // the list is emptied and the flag set for showAllData. Any exception in this block
            // does the same.
            if (vehicleList.size() > 0 && vehicleList.get(0).getCompanyId() == -1 && vehicleList.get(0).getVehicleID() == -1
                    && vehicleList.get(0).getVehicleName().equals("Exception")) {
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
    }

    ////////////////////////////////////////////////////LIVE  MAP MMI Starts///////////////////////////////////////////////////////////////////////

    public void LiveMapDataFetchingMmi(BlockingQueue<LiveMapDataNode> prodQ) {
        // Fetches new track points for vehicleInfo since lastDateTime, sending EMPTY the first
        // time, and queues them. With at least three points queued, it drains the queue into
        // nodeList and opens a live map only if OnClearFromRecentService is running; with fewer,
        // it resets and shows a toast. Offline, it only shows a toast.
        if (Utility.isConnectedToInternet(vehiclelistview.getContext())) {
            checkIdAppUpdated = false;
            arraylistFromApi.clear();
            // This also empties the stored vehicle table and replaces vehicleList with an empty
            // list.
            databaseContentHelper.clearAllVehicleList();
            if(!firstTime){
                progressDialog = new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
            vehicleList = new ArrayList<>();
            try {
                if (lastDateTime == null)
                    lastDateTime = "EMPTY";
                String url = "http://fleet-server.example/" + "api/mobilelivetrack/";
                LogUtils.debug("   url", "" + url);
                // POST with form fields; Volley delivers both the response and the error callback
                // on the main thread.
                StringRequest stringRequest = new StringRequest(com.android.volley.Request.Method.POST, url, new com.android.volley.Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            if(progressDialog!=null && !firstTime){
                                progressDialog.cancel();
                                progressDialog.dismiss();
                            }
                            Log.e("API Call", "on Response");
                            LogUtils.debug("Response", "IS ? " + response);
                            JSONArray jsonArray = new JSONArray(response);
                            synchronized (messageShowBuffer) {
                                if (jsonArray.length() == 0) {
                                    messageShowBuffer = "Not Moving!";
                                    LogUtils.debug("", "Data Storing PostExecute Not Moving");
                                }
                            }
                            // Each item needs lat, lng, dttime and speed. A missing field throws
                            // and stops parsing, keeping the points already queued. lastDateTime
                            // advances to each point's time, so the next request asks only for
                            // later points.
                            if (jsonArray.length() > 0) {
                                for (int i = 0; i < jsonArray.length(); i++) {

                                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                                    double lat = jsonObject.getDouble("lat");
                                    double lng = jsonObject.getDouble("lng");
                                    String time = jsonObject.getString("dttime");
                                    int speed = jsonObject.getInt("speed");
                                    GeoPoint osmDroidGeoPoint = new GeoPoint(lat, lng);
                                    com.mmi.util.GeoPoint mmiGeoPoint = new com.mmi.util.GeoPoint(lat,lng);
                                    LogUtils.debug("Latitude", "is >> " + lat);
                                    LiveMapDataNode liveMapDataNode = new LiveMapDataNode(osmDroidGeoPoint,mmiGeoPoint,time, speed);
                                    prodQ.put(liveMapDataNode);
                                    lastDateTime = time;
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();

                        }

                        LogUtils.debug("NINJA MAP", "SIZE is queue > " + prodQ.size() + " and " + prodQueue.size());
                        // For example, two queued points clear the queue, reset lastDateTime and
                        // show a toast. Three or more are taken in queue order, and the newest
                        // time is passed as LastTime.
                        if (prodQ.size() >= 3) {
                            nodeList = new ArrayList<>();
                            int len = prodQ.size();
                            for (int j = 0; j < len; j++) {
                                LiveMapDataNode temp = null;
                                try {
                                    temp = prodQ.take();
                                    nodeList.add(temp);
                                    LogUtils.debug("VehicleList", "queue size >> " + prodQ.size());
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            SharedPreferences sharedPreferences = Utility.GetSharedPreferences(getActivity());
                            // If the service is not running, no map opens, although the queue has
                            // already been drained into nodeList.
                            if (OnClearFromRecentService.running) {
                                // BASIC logins without the UserRole_GoldMaps preference open
                                // LiveMapOsmNinja. All other logins open LiveMapActivity. Both receive
                                // the same extras.
                                if (AxesTrackApplication.getLoginType(context) == utils.BASIC && !sharedPreferences.getBoolean("UserRole_GoldMaps",false)) {
                                    Intent liveTrack = new Intent(context, LiveMapOsmNinja.class);
                                    LogUtils.debug("vehicleList", "List size" + nodeList.size());
                                    liveTrack.putExtra("NodeList", (Serializable) nodeList);
                                    liveTrack.putExtra("LastTime", lastDateTime);
                                    liveTrack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(liveTrack);
                                } else {
                                    Intent livetrack = new Intent(context, LiveMapActivity.class);
                                    LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                                    LogUtils.debug("vehicleList", "List size" + nodeList.size());
                                    livetrack.putExtra("NodeList", (Serializable) nodeList);
                                    livetrack.putExtra("LastTime", lastDateTime);
                                    livetrack.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                    context.startActivity(livetrack);
                                }
                            }
                        } else {
                            lastDateTime = null;
                            prodQ.clear();
                            Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
                        }

                    }
                }, new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On error the dialog closes and, while the fragment is attached, a toast
                        // is shown and the spinner stops.
                        try {
                            if (progressDialog != null && !firstTime) {
                                progressDialog.cancel();
                                progressDialog.dismiss();
                            }
                        }catch (Exception e){
                            LogUtils.debug("Exception",""+e.getMessage());
                        }
                        if (getActivity() != null) {
                            Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                            if ((swipeContainer.isRefreshing()))
                                swipeContainer.setRefreshing(false);
                        }
                    }
                }) {
                    @Override
                    protected Map<String, String> getParams() {
                        // Form fields imei and dttime, each URL-encoded as UTF-8 here.
                        Map<String, String> details = new HashMap<String, String>();
                        try {
                            details.put("imei", URLEncoder.encode(vehicleInfo.getImei(), "UTF-8"));
                            details.put("dttime", URLEncoder.encode(lastDateTime, "UTF-8"));
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        return details;
                    }

                    @Override
                    public Map<String, String> getHeaders() throws AuthFailureError {
                        Map<String, String> params = new HashMap<String, String>();
                        params.put("Content-Type", "application/x-www-form-urlencoded;");
                        return params;
                    }
                };

                // 90-second timeout, one retry, backoff multiplier 1.
                stringRequest.setRetryPolicy(new DefaultRetryPolicy(90000,
                        1,
                        1.0f));
                // addToRequestque will add that current request to RequestQueue
                // tag will usefull to cancel specific request
                AxesTrackApplication.getInstance(vehiclelistview.getContext()).addToRequestQueue(stringRequest, "API Call start");
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(vehiclelistview.getContext(), getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
            }
        } else
            Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
    }


    /**
     * Refills vehicleList from savelist by status. A GPS vehicle is kept when moving and noData
     * both match; a vehicle without GPS is kept only for moving 1 with data 1. The donuts are
     * recounted from the result, so they show only this subset, and the count goes to the label
     * for color.
     */
    private void filterbycolormethod(int moving, int data, int color) {
        vehicleList.clear();
        Log.d("My_Tag_", "Filter : " + moving + " " + data + " " + color);
        for (int x = 0; x < savelist.size(); x++) {
            if(Utility.getNonGpsCheck(savelist.get(x))){
                if(moving==1 && data==1){
                    vehicleList.add(savelist.get(x));
                    number.setText(""+savelist.size());
                }
            }
            else if (savelist.get(x).getMoving() == moving && savelist.get(x).getNoDate() == data) {
                vehicleList.add(savelist.get(x));
            } else if (savelist.get(x).getMoving() == moving && savelist.get(x).getNoDate() == data) {
                vehicleList.add(savelist.get(x));
            } else if (savelist.get(x).getMoving() == moving && savelist.get(x).getNoDate() == data) {
                vehicleList.add(savelist.get(x));
            }
        }


        listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
        setdonutProgressNew(vehicleList);
        setTextViewColor(color, vehicleList.size());
        recyclerView.setAdapter(listAdapternew);
        listAdapternew.notifyDataSetChanged();

    }

    /**
     * Same rule over donut_list, used by the donut taps. Here the donuts are not recounted, and
     * the result becomes the shared vehicle list.
     */
    private void filterbycolormethodDonut(int moving, int data, int color) {
        vehicleList.clear();
        LogUtils.debug("VehicleList", "DonutList ?" + donut_list.size());
        for (int x = 0; x < donut_list.size(); x++) {
            if(Utility.getNonGpsCheck(donut_list.get(x))){
                if(moving==1 && data==1){
                    vehicleList.add(donut_list.get(x));
                    number.setText(""+donut_list.size());
                }
            }
            else if (donut_list.get(x).getMoving() == moving && donut_list.get(x).getNoDate() == data) {
                vehicleList.add(donut_list.get(x));
            } else if (donut_list.get(x).getMoving() == moving && donut_list.get(x).getNoDate() == data) {
                vehicleList.add(donut_list.get(x));
            } else if (donut_list.get(x).getMoving() == moving && donut_list.get(x).getNoDate() == data) {
                vehicleList.add(donut_list.get(x));
            }
        }

        listAdapternew = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
        AxesTrackApplication.SetVehicleList(vehicleList);
        setTextViewColor(color, vehicleList.size());
        recyclerView.setAdapter(listAdapternew);
        listAdapternew.notifyDataSetChanged();
    }

    /**
     * Codes: 1 green, 2 yellow, 3 red, 4 total. Each writes size to its label and hides the
     * others; any other code changes nothing.
     */
    private void setTextViewColor(int i, int size) {
        if (i == 1) {
            number_green.setText("" + size);

            number.setVisibility(View.GONE);
            number_yellow.setVisibility(View.GONE);
            number_red.setVisibility(View.GONE);
        } else if (i == 2) {
            number_yellow.setText("" + size);

            number.setVisibility(View.GONE);
            number_green.setVisibility(View.GONE);
            number_red.setVisibility(View.GONE);

        } else if (i == 3) {
            number_red.setText("" + size);

            number.setVisibility(View.GONE);
            number_yellow.setVisibility(View.GONE);
            number_green.setVisibility(View.GONE);
        } else if (i == 4) {
            number.setText("" + size);

            number_green.setVisibility(View.GONE);
            number_yellow.setVisibility(View.GONE);
            number_red.setVisibility(View.GONE);
        }

    }


    /**
     * Refills vehicleList from savelist by trip status. nogps matches IMEI -1 or a latitude or
     * longitude of 0. forced close also matches force close. Any other value must appear in the
     * lowercased status, so it must be lowercase itself. The result becomes donut_list and sets
     * the count; errors are logged and leave the list partly refilled.
     */
    public void filterbyTripStatusMethod(String val) {
        try {
            vehicleList.clear();
            for (int i = 0; i < savelist.size(); i++) {
                VehicleInfo vininfo = savelist.get(i);
                String status = vininfo.getTripStatus();
                if (val.equalsIgnoreCase("nogps") && (vininfo.getImei().equalsIgnoreCase("-1") || vininfo.getLatitude().equalsIgnoreCase("0") || vininfo.getLongitude().equalsIgnoreCase("0"))) {
                    vehicleList.add(savelist.get(i));
                } else if (val.toLowerCase().equals("forced close")) {
                    if (status.toLowerCase().contains("forced close") || status.toLowerCase().contains("force close")) {
                        vehicleList.add(savelist.get(i));
                    }
                } else {
                    if (status.toLowerCase().contains(val)) {
                        vehicleList.add(savelist.get(i));
                    }
                }
            }

            donut_list.clear();
            donut_list.addAll(vehicleList);
            setdonutProgressNew(vehicleList);
            number.setText("" + vehicleList.size());
            listAdapternew = new VehicleListCardAdapter(context, vehicleList,mVehicleCardInterface);
            recyclerView.setAdapter(listAdapternew);
            listAdapternew.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage());
        }
    }

    /**
     * Shows one idle bar chart bucket, keyed by the label's upper bound: for example, 5-10 looks
     * up key 10 and 32+ looks up key 1. The bucket becomes donut_list and OrgVehicleList. A
     * missing key gives null, and the NullPointerException is logged after donut_list has already
     * been cleared.
     */
    public void filterbyIdleMethod(String val) {
        ArrayList<VehicleInfo> vehiclelistnew = new ArrayList<>();
        int value = getCorrespondingValue(val);
        try {

            LogUtils.debug("Filter by idle", "val ? "+val + " value ?" + value);

            vehiclelistnew = BarChartModel.time_vehicles_map.get(value);
            donut_list.clear();
            donut_list.addAll(vehiclelistnew);
            OrgVehicleList.clear();
            OrgVehicleList.addAll(vehiclelistnew);
            setdonutProgressNew(donut_list);
            number.setText("" + vehiclelistnew.size());
            listAdapternew = new VehicleListCardAdapter(context, vehiclelistnew, mVehicleCardInterface);
            recyclerView.setAdapter(listAdapternew);
            listAdapternew.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage());
        }
    }

    /**
     * Delay counterpart, keyed by the delay bound: for example, No Delay is key 0, 6-12 is key 12
     * and 24+ is key 1.
     */
    public void filterbyDelayMethod(String val) {
        ArrayList<VehicleInfo> vehiclelistnew = new ArrayList<>();
        int value = getCorrespondingValueDelay(val);
        try {
            LogUtils.debug("Filter by idle", "val ? "+val + " value ?" + value);
            vehiclelistnew = BarChartDelay.time_vehicles_map.get(value);
            donut_list.clear();
            donut_list.addAll(vehiclelistnew);
            setdonutProgressNew(donut_list);
            OrgVehicleList.clear();
            OrgVehicleList.addAll(vehiclelistnew);
            number.setText("" + vehiclelistnew.size());
            listAdapternew = new VehicleListCardAdapter(context, vehiclelistnew, mVehicleCardInterface);
            recyclerView.setAdapter(listAdapternew);
            listAdapternew.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage());
        }
    }

    /**
     * Any label not listed, including 32+, maps to 1.
     */
    private int getCorrespondingValue(String val) {
        int value = 1;
        if (val.equalsIgnoreCase("<2")) {
            value = 2;
        } else if (val.equalsIgnoreCase("2-5")) {
            value = 5;
        } else if (val.equalsIgnoreCase("5-10")) {
            value = 10;
        } else if (val.equalsIgnoreCase("10-24")) {
            value = 24;
        } else if (val.equalsIgnoreCase("24-32")) {
            value = 32;
        }
        return value;
    }

    /**
     * Any label not listed, including 24+, maps to 1.
     */
    private int getCorrespondingValueDelay(String val) {


        int value = 1;
        if (val.equalsIgnoreCase("No Delay")) {
            value = 0;
        } else if (val.equalsIgnoreCase("0-6")) {
            value = 6;
        } else if (val.equalsIgnoreCase("6-12")) {
            value = 12;
        } else if (val.equalsIgnoreCase("12-18")) {
            value = 18;
        } else if (val.equalsIgnoreCase("18-24")) {
            value = 24;
        }
        return value;
    }

    private boolean getTimeShiftBody(String val){
          /*Whether the given time lies at least 1440000 ms before the current minute*/
            SimpleDateFormat formatter7 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date toCheckZone = null;
            Date currTime = null;
            try {
                toCheckZone = formatter7.parse(val);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                String refreshTimeText;
                refreshTimeText = format.format(new Date());
                currTime = formatter7.parse(refreshTimeText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // For example, a stored 10:00 and a current 10:30 on the same day give 30 minutes,
            // past the 24-minute threshold, so the result is true. A stored value that fails to
            // parse leaves toCheckZone null, and this line throws.
            long currTimeLong = currTime.getTime();
            long callTimeLong = toCheckZone.getTime();
            long calculateTimeDiff = currTimeLong - callTimeLong;
            if (calculateTimeDiff >= 1440000) {
                return true;
            }
        return false;
    }

    /**
     * Schedules MyWorker every 15 minutes while a network is connected, tagged trackcheckstatus.
     * Cancelling by tag and the REPLACE policy both drop the previous schedule, so each resume
     * restarts the period.
     */
    private void startWorkManager(){

        WorkManager.getInstance(getActivity()).cancelAllWorkByTag("trackcheckstatus");

        Data myData = new Data.Builder().putString("tag", "trackcheckstatus").build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(MyWorker.class, 15L, TimeUnit.MINUTES)
                .setInputData(myData)
                .setConstraints(constraints)
                .addTag("trackcheckstatus")
                .build();

        WorkManager.getInstance(getActivity()).enqueueUniquePeriodicWork("trackcheckstatus", ExistingPeriodicWorkPolicy.REPLACE, periodicWork);

    }

    /**
     * Registers both receivers, schedules the worker and resets the toolbar, then picks how to
     * load. A fresh empty list loads the database cache unless async is running; a fresh non-empty
     * list keeps its adapter unless a check below fails; a stale list is replaced and reloaded.
     * Finally it asks Home for pending payments.
     */
    @Override
    public void onResume() {
        getActivity().registerReceiver( broadCastReceiver,new IntentFilter("checkAuthStatus"));
        startWorkManager();
        getActivity().registerReceiver(tut_bcast, new IntentFilter(TutStartLate));

        super.onResume();
        getActivity().invalidateOptionsMenu();
        if(Home.getActivityInstance()!=null && Home.getActivityInstance().mToolbar!=null){
            Home.getActivityInstance().mToolbar.setTitle("");
            Home.getActivityInstance().focusOut();
            Home.getActivityInstance().hideAndShowFilters(false);
        }

        try{
            Home.getActivityInstance().hideDrawer();

        }catch(Exception e){
            e.printStackTrace();
        }
        // Net effect: progressDialogForStoring ends up shown only while async is running.
        if (progressDialogForStoring != null && progressDialogForStoring.isShowing())
            progressDialogForStoring.dismiss();
        if (async != null && async.getStatus() == AsyncTask.Status.RUNNING && progressDialogForStoring != null && !progressDialogForStoring.isShowing())
            progressDialogForStoring.show();

        if (vehicleList != null&&!getTimeShift()) {
            if (vehicleList.size() == 0) {
                if (async == null)
                    getData();
                else if (async.getStatus() != AsyncTask.Status.RUNNING) {
                    getData();
                } else
                    LogUtils.debug("In here ", "Doing nothing ");
            } else {
                // The adapter is rebuilt when it is missing or when its first item id equals this
                // fixed constant.
                if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemId(0) == 2131362565L) {
                    donut_list.clear();
                    donut_list.addAll(vehicleList);
                    listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }
        } else {
            vehicleList = new ArrayList<>();
            getData();
        }

        LogUtils.debug("In here ","vehicleList>>> "+vehicleList.size());
        try {
            Home.getActivityInstance().checkForPendingPayment(0);
        }catch (Exception e){

        }

    }

    /**
     * Unregisters the receivers registered in onResume and stops speech. It drops the collected
     * live-track points and their last time, so the next request starts from EMPTY. It also
     * cancels the database task and closes its dialog and the spinner.
     */
    @Override
    public void onPause() {
    try {
        context.unregisterReceiver(broadCastReceiver);
    } catch (Exception e){

    }
    getActivity().unregisterReceiver(tut_bcast);
        super.onPause();
        if (ttobj != null && ttobj.isSpeaking()) {
            ttobj.stop();
        }

        if (nodeList != null && nodeList.size() > 0) {
            nodeList.clear();
            lastDateTime = null;
        }
if (asyncTaskGetVehicle !=null)
    asyncTaskGetVehicle.cancel(true);

        if (dialogg!=null && dialogg.isShowing())
            dialogg.dismiss();
         if(swipeContainer.isRefreshing()) {
            swipeContainer.setRefreshing(false);
        }
    }

    /**
     * Stops and shuts down the TTS engine; the next onCreateView creates a new one.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VehicleNum = "";
        if (ttobj != null && ttobj.isSpeaking()) {
            ttobj.stop();
        }
        if (ttobj != null) {
            ttobj.shutdown();
        }
    }

    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    /**
     * Resets firstTime so the request it starts shows the progress dialog.
     */
    private void GetCoordinatesMmi() {
        firstTime = false;
        LiveMapDataFetchingMmi(prodQueue);
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialog) {

    }

    private void setDonutHeightWidthDynamically(int width_dp, int height_dp, int margin_left_dp, int margin_top_dp) {


    }

    /**
     * On success, sets a Hindi locale for India and attaches the word-by-word listener; otherwise
     * shows a toast.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            ttobj.setLanguage(new Locale("hin", "IND"));
            ttobj.setOnUtteranceProgressListener(utteranceProgressListener);

        } else {
            Toast.makeText(context, "tts not init", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Static, called with pending-payment results. false clears the fields and restores the full
     * drawer; true copies the flag, message, amount, due date and pay id. Any exception, such as
     * no Home instance or null data, is printed, and fields set before it stay set.
     */
    public static void setValues(boolean needToShowPopup, CheckPendingPaymentResponse.PendingData pendingData){
        try {
            VehicleListActivity.needToShowPopup = needToShowPopup;
            if(!needToShowPopup){
                message = "";
                amount = 0;
                dueDate = "";
                flagExpired = -1;
                Home.getActivityInstance().showOnlyLogoutInDrawer(false, false);
                return;
            }
            flagExpired = pendingData.getFlgExpired();
            message = pendingData.getPaymentMsg();
            amount = pendingData.getAmount();
            dueDate = pendingData.getDueDate();
            payId = pendingData.getPayId();
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    /**
     * After a successful payment (request 712 with RESULT_OK), asks Home to recheck and redraws
     * the payment card one second later.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            if(requestCode == 712){
                if(Home.getActivityInstance()!=null){
                    try{
                        Home.getActivityInstance().checkForPendingPayment(0);

                    }catch(Exception e){

                    }
                }
                new Handler().postDelayed(this::showHidePaymentLayout, 1000);

            }
        }
    }

    /**
     * Reloads from the database, clears the dashboard group and resets its position to 0, and
     * removes the group panel if it is shown.
     */
    public void removeGroupFilterView() {
        getData();
        AxesTrackApplication.setGroup_dashboard(null);
        AxesTrackApplication.setGroup_dashboard_position(0);
        if (groupFilterForHomeFragment != null)
            if (groupFilterForHomeFragment.isVisible()) {
                getActivity().getSupportFragmentManager().beginTransaction().
                        remove(groupFilterForHomeFragment).commit();
            }
    }


}
