package com.talvenix.axestrack.Activities;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;
import com.talvenix.axestrack.Adapter.NavigationDrawerAdapter;
import com.talvenix.axestrack.Adapter.VehicleNameAndStatusAdapterforMapView;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModel;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.MapHistoryModel;
import com.talvenix.axestrack.Common.MapViewModel;
import com.talvenix.axestrack.Fragments.Common.EventViewerFragment;
import com.talvenix.axestrack.Fragments.Common.EventViewerListFragmentGoogle;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.RouteMapperFragment;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment;
import com.talvenix.axestrack.Fragments.Tcommerse.TEcommerceFragment;
import com.talvenix.axestrack.Model.MarkerData;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.ArcProgress;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.model.VehicleInfoForMapView;
import com.eyalbira.loadingdots.LoadingDots;
import com.github.florent37.tutoshowcase.TutoShowcase;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import com.orhanobut.dialogplus.DialogPlus;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import retrofit2.Retrofit;

public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>, GoogleMap.OnInfoWindowClickListener {

    public static FragmentManager Fm;


    private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_THRESHOLD_VELOCITY = 150;

    private VehicleInfo myvehicleInfo;
    private boolean mapCreated;
    private static Home homeInstance;
    private boolean routeMapperVisibility;
    private boolean isPlotClicked;


    private int screenWidth;
    private int screenHeight;
    private Retrofit retrofit;

    private RelativeLayout divMap;
    private MapViewModel mapViewModel;
    private MapHistoryModel mapHistoryModel;
    private int isGPSEnabledDisabled = 1;



    private ArrayList<VehicleInfo> vehiclelist;

    private boolean taskrunning = false;
    private int routeMapperSpeed;
    public static Boolean fromGraphs = false;


    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 10;


    private static final int PLAY_BACK_REQUEST_CODE = 1001;


    private MapHistoryModel.TrackingHistory trackingHistoryTask;


    private boolean permissionsCheck = true;

    private LiveMapModel model;

    private LiveMapDataFetching liveData;

    private RelativeLayout mapContainer;


    private String TAG = getClass().getSimpleName();
    Boolean fromMap = true;
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            // m.obj must be a Boolean, since it is unboxed directly. A false status leaves the
            // settings row unchanged.
            boolean status = (boolean) m.obj;
            if (status) {
                if (NavigationDrawerAdapter.settinglayout != null) {


                    // The settings row is static in the adapter and may not exist yet, hence the
                    // null check. When it does exist, its animation is stopped and it gets a fixed
                    // light grey background.
                    NavigationDrawerAdapter.settinglayout.clearAnimation();
                    NavigationDrawerAdapter.settinglayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }


            }
        }
    };

    private int count;
    private GoogleApiClient client;
    private LinearLayout main_layout, livemapslayout, timelayout;


    FloatingActionButton refreshMap, maptype, back, fbVehicleList;


    private double gLatitude;
    private double gLongitude;

    private Circle mCircle;

    private GoogleMap mMap;


    ProgressDialog progressDialog;


    private String lastDateTime = null;


    private ArrayList<VehicleInfoForMapView> vehiclelistForMapView = new ArrayList<>();


    private int height;

    public myCurrentLocation glocation;


    private ProgressDialog progressBar;

    private OnClickDonut listener;

    private boolean firstTime = false;

    private String messageShowBuffer ="";
    public static Map<String, String> VehicleMapList = new HashMap<>();


    String RegIDGCM;
    private Dialog dialogvehicle;

    private TextView title;
    private VehicleInfo vehicleInfo;
    private ProgressDialog dialog_link;

    public static TextView accountInfo;

    static SharedPreferences settings;
    private RecyclerView recyclerView;
    private VehicleNameAndStatusAdapterforMapView vehicleNameAndStatusAdapter;
    private LoadingDots dots;

    private boolean isOverlayOpen;
    FrameLayout overlayout;
    View overlay;


    private String state="";
    ArrayList<MarkerData> markerPlaces = new ArrayList<>();
    private TextView tvLng, tvLat;
    private CountDownTimer time_serverSyncLiveNodes;
    private long startMillis;
    private ArrayList<VehicleInfoForMapView> sevenVehicleList = new ArrayList<>();
    private Boolean isbackpressed = true;
    private TextView speedTv;

    public static String imei;

    public boolean livestopped = false;

    String frommap = "Yes";

    private Marker myLocMarker;

    private MyLocationObject myLoc1, myLocState;
    private LatLng position;

    private LinearLayout drawerContainerLLayout;
    public Toolbar mToolbar = null;
    private Boolean fromDashboard = false;
    private int dashboardposition;
    private Boolean default_search;
    public static  int chosen = 0;
    public static  int selected = 0;
    private Boolean vehicleList = false;
    /**
     * A logout broadcast closes the whole app through Utility.CloseTHisApp rather than just this
     * activity.
     */
    private final BroadcastReceiver LogOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug("Log","Out Called");
            Utility.CloseTHisApp(Home.this);
        }
    };

    public static HashMap<Integer, String> vehicleidMap = new HashMap<>();
    public static String date = null;
    public static String time = null;
    private VehicleInfo _v;
    private ImageView arrow;
    private FrameLayout beta_layout;
    private CardView connected;
    private ImageView connected_image;
    private TextView connection_status;
    private Context context;
    private TextView current_head;
    private String dashBoardResult;
    private LinearLayout date_layout;
    public TextView date_text;
    ProgressDialog dialog;
    private AlertDialog dialog1;
    Dialog dialogForRadius;
    Dialog dialogForState;
    private DialogPlus dialogPlus;
    private CardView disconnected;
    private ImageView disconnected_image;
    private DonutProgress donutProgress_all;
    private DonutProgress donutProgress_idle;
    private DonutProgress donutProgress_running;
    private DonutProgress donutProgress_unreachable;
    private DrawerFragment drawerFragment;
    private DrawerLayout drawerLayout;
    private ImageView dropdown_down;
    private ImageView dropdown_up;
    private EventViewerFragment eventViewerFragment;
    private EventViewerListFragmentGoogle eventViewerListFragmentGoogle;
    private ImageView film;
    private FrameLayout frameLayout;
    private FragmentTransaction ft;
    private TextView history;
    private CardView historycard;
    private TextView idle_since;
    private ImageView ivVehicleIcon;
    private LinearLayout latLngLayout;
    private LinearLayout layout_socket;
    private TextView live;
    public LinearLayout llSearch;
    private LinearLayout log_layout;
    private ClusterManager<VehicleClusterInfo> mClusterManager;
    private ActionBarDrawerToggle mDrawerToggle;
    private CardView mapsCard;
    private CardView mapscard1;
    private TextView mapvieww;
    Runnable myRunnable;
    private TextView no_data_text;
    private ImageView play;
    private TextView points_in_queue;
    private BlockingQueue<LiveMapDataNode> prodQueue;
    String radiusWonder;
    private RelativeLayout realtive_layout_donuts;
    private CardView reconnecting;
    private ImageView reconnecting_image;
    private LinearLayout routeMapperContainer;
    private RouteMapperFragment routeMapperFragment;
    private SeekBar seekbar_map;
    private CardView socket_card;
    private ArcProgress speed;
    private Spinner speedSpinner;
    private ImageView stop;
    private LinearLayout time_layout;
    private LinearLayout time_layout_small;
    public TextView time_text;
    private TextView tvDate;
    private TextView tvKmRun;
    private TextView tvPlay;
    private TextView tvSpeed;
    private TextView tvTime;
    private TextView tvVehicleNumber;
    private TextView txtLiveTime;
    private TextView update_time;
    private FrameLayout vehNmae;
    private VehicleClusterInfo vehicleClusterInfo;
    private FrameLayout vehiclePlateLayout;
    private CardView view_history;
    private TextView view_history_text;
    private LinearLayout view_layout;
    private ImageView white_line;
    int backcount = 0;
    boolean doubleBackToExitPressedOnce = false;
    String stateWonder = "";
    boolean onCreate = false;
    /**
     * Playback speed labels, where the index follows the order shown. Index 1 is normal speed
     * ("1x").
     */
    String[] speedList = new String[]{"0.5x", "1x", "2x", "3x", "4x"};
    private View leftSideDrawerView = null;

    /**
     * Each constructor fills a different set of fields. The radius constructor leaves state and
     * myLocState null. The state constructor leaves myLoc null and radius at 0.
     */
    public class MyLocationObject {
        LatLng myLoc;
        int radius;
        boolean isNearBy;

        MyLocationObject(double latitude, double longitude, int raduis, boolean isNearBy) {
            myLoc = new LatLng(latitude, longitude);
            this.radius = raduis;
            this.isNearBy = isNearBy;
        }


        String state;
        LatLng myLocState;

        public MyLocationObject(String state, boolean isNearBy, double latitude, double longitude) {
            this.state = state;
            this.isNearBy = isNearBy;
            myLocState = new LatLng(latitude, longitude);
        }
    }

    public interface OnClickDonut {
        public void onClick(View v);
    }

    FloatingActionButton playBack, navigate;
    LatLng latLng;

    private BitmapDescriptor vehIcon;
    public EditText search;
    /**
     * This converts radians to degrees, roughly 57.2958 per radian. For example, π/2 radians ×
     * 57.2958 = 90 degrees.
     */
    private final double degreesPerRadian = 180.0 / Math.PI;
    private boolean firsttimesocket = true;

    /**
     * The dialog is built against the given activity. "Yes" opens the system location settings,
     * and "No" only cancels the dialog.
     */
    public static void displayPromptForEnablingGPS(final Activity activity) {
        final android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        final String action = Settings.ACTION_LOCATION_SOURCE_SETTINGS;
        final String message = "Unable to get your location. Your GPS seems to be disabled, do you want to enable it? ";

        builder.setMessage(message)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface d,
                                    final int id) {
                                activity.startActivity(new Intent(action));
                                d.dismiss();
                            }
                        })
                .setNegativeButton("No",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    final DialogInterface d,
                                    final int id) {
                                d.cancel();
                            }
                        });
        builder.create().show();
    }


    public void hideSoftKeyboard() {

        // This changes the window's soft input mode instead of asking the input method manager to
        // hide the keyboard.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


    private Marker marker;
    List<LatLng> points = new ArrayList<>();

    private List<LiveMapDataNode> nodeList;


    TutoShowcase show1;
    public LiveMapModelSocket modelSocket;

   /**
    * May return null if no logged-in Home has been created yet. It is a static reference to an
    * activity, not a new lookup.
    */
   public static Home getActivityInstance()
    {
        return homeInstance;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug("Home", "Theme ?" + AxesTrackApplication.getThemenew(this));
        int[] styleRgStyles = new int[]{
                R.style.AppTheme_Dark,
                R.style.AppTheme_Light,
        };
        int theme = AxesTrackApplication.getThemenew(this);
        // The stored theme value is used directly as an index, so it must be 0 (dark) or 1
        // (light); any other value throws. It is applied before setContentView so the inflated
        // views pick up the theme.
        setTheme(styleRgStyles[theme]);

        // Without a login, the activity only redirects and finishes. No views are bound and
        // homeInstance is not set on this path.
        if (!AxesTrackApplication.isLoggedIn(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            finish();
        } else {


            // The static instance is set only for a logged-in launch. Until then,
            // getActivityInstance returns null, or whatever instance was set earlier.
            homeInstance = this;
            setContentView(R.layout.activity_home_main);


            hideSoftKeyboard();
            // An empty or "0" idle time is treated as not yet configured, which is when the
            // dashboard position defaults are written.
            if (Utility.getVehicleIdleTime(this).equals("") || Utility.getVehicleIdleTime(this).equalsIgnoreCase("0")) {
                setDashboardPositionsPreference();

            }


            realtive_layout_donuts = (RelativeLayout) findViewById(R.id.relative_layout_donuts);


            dropdown_down = (ImageView) findViewById(R.id.dropdown_down);

            dropdown_up = (ImageView) findViewById(R.id.dropdown_up);

            accountInfo = (TextView) findViewById(R.id.accountInfo);
            // accountInfo is a static view field. It is rebound and hidden on each logged-in
            // onCreate.
            accountInfo.setVisibility(View.GONE);

            LogUtils.debug("HomeScreen", "flage>>> " + AxesTrackApplication.getCountryCode(getApplicationContext()));
            // The flag view stays visible only for country code "IN". Any other code hides it.
            if (!AxesTrackApplication.getCountryCode(getApplicationContext()).equals("IN"))
                ((RelativeLayout) findViewById(R.id.flag)).setVisibility(View.GONE);
            //If Screen Resolution is 240dpi, lower the position of donuts

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int densityDpi = displaymetrics.densityDpi;
            // The margins are raw pixels (100 left, 55 top) and are applied only at exactly 240
            // dpi. Every other density keeps the layout's own margins.
            if (densityDpi == 240) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) realtive_layout_donuts.getLayoutParams();
                params.setMargins(100, 55, 0, 0);
                realtive_layout_donuts.setLayoutParams(params);
            }


            this.drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);


            this.donutProgress_running = (DonutProgress) findViewById(R.id.donut_progress_running);
            this.donutProgress_idle = (DonutProgress) findViewById(R.id.donut_progress_idle);
            this.donutProgress_unreachable = (DonutProgress) findViewById(R.id.donut_progress_unreachable);
            this.donutProgress_all = (DonutProgress) findViewById(R.id.donut_progress_all);


            llSearch = (LinearLayout) findViewById(R.id.ll_search);
            llSearch.setOnClickListener(this);


            Intent intent = getIntent();
            // These extra keys must match the sender's keys exactly, including the space in "From
            // DashBoard". When they are missing, the values fall back to false and position 0.
            fromDashboard = intent.getBooleanExtra("From DashBoard", false);
            dashboardposition = intent.getIntExtra("PositionDashboard", 0);


            search = (EditText) findViewById(R.id.vehicleListSearch);
            search.setSelected(false);


            // A value of -1 means "remember" was never stored. The current credentials are then
            // saved with remember set to 1.
            if (Utility.GetSharedPreferencesLogin(this).getInt("remember", -1) == -1) {
                saveUsernamePassword(AxesTrackApplication.getUserName(this), AxesTrackApplication.getPassword(this), 1);
            }


            utils.StaticDisplay = utils.getScreenSize(this);
            // This builds a zero-size rectangle at the screen centre, because left equals right
            // and top equals bottom. On a 1080x1920 screen it is (540, 960, 540, 960).
            utils.Rectangle = new Rect(utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2, utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2);


            // The static Fm is set on every logged-in onCreate, so it refers to the most recently
            // created Home.
            Fm = getSupportFragmentManager();
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                }
            });


            glocation = new myCurrentLocation();
            glocation.getLocation();


            LogUtils.debug("getLatitudeHERE", "---------------" + glocation.getLocation());

            settings = Utility.GetSharedPreferences(this);


            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            mToolbar.setNavigationIcon(R.drawable.ic_menu);

            setSupportActionBar(mToolbar);

            default_search = getIntent().getBooleanExtra("Dashboard", false);
            drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            // The drawer fragment is looked up in the inflated layout, so setContentView must have
            // run first. A missing fragment would fail here.
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
            drawerFragment.setDrawerListener(new DrawerFragment.FragmentDrawerListener() {


                @Override
                public void onDrawerItemSelected(View view, int position) {
                    // The two drawer menus differ depending on the "UserRole_KmsSummary" flag, so
                    // the same position maps to different screens in DoOption and DoOption1.
                    // Positions passed below must match the menu of the active role.
                    if (settings.getBoolean("UserRole_KmsSummary", false)) {
                        vehicleList = true;
                        DoOption(position);
                    } else {


                        vehicleList = true;
                        DoOption1(position);
                    }


                }
            });


            // Only the first matching launch extra is acted on, in this order: "Dashboard", "From
            // DashBoard", "Settings", MainLandingActivity.Tag, Messages, then the default page. An
            // intent carrying several of these gets only the earliest match.
            if (default_search) {
                if (settings.getBoolean("UserRole_KmsSummary", false)) {

                    // The search screen sits at position 6 in the KMS-summary menu and at 5 in the
                    // other menu.
                    DoOption(6);
                } else {
                    DoOption1(5);
                }

            } else if (fromDashboard) {
                if (settings.getBoolean("UserRole_KmsSummary", false))
                    DoOption(dashboardposition);
                else
                    DoOption1(dashboardposition);
            } else if (getIntent().getStringExtra("Settings") != null && getIntent().getStringExtra("Settings").equals("Settings")) {
                // Settings always goes through DoOption(2), whatever the user's role.
                DoOption(2);

            } else if (getIntent().getBooleanExtra(MainLandingActivity.Tag, false)) {

                // Replaces whatever is in container_body, under the tag "TEcommerceFragment", so
                // it can be found by that tag later.
                getSupportFragmentManager().beginTransaction().replace(R.id.container_body, TEcommerceFragment.newInstance("", ""), "TEcommerceFragment").commit();
            } else if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                DoOption(1);

            } else {

                // A stored default page of 2 opens position 12. Every other value opens position
                // 0.
                if (Utility.getDefaultpage(this) == 2) {
                    DoOption(12);

                } else
                    DoOption(0);


            }


            RegIDGCM = AxesTrackApplication.getRegistrationId(getApplicationContext());

            LogUtils.debug("id", RegIDGCM);

            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                public void onBackStackChanged() {
                }
            });


            mapContainer = (RelativeLayout) findViewById(R.id.mapContainer);
            // The map container starts hidden, and the map widgets are bound right after.
            mapContainer.setVisibility(View.GONE);
            routeMapperContainer = (LinearLayout) findViewById(R.id.routeMapperContainer);
            frommap = "Yes";


            // Needs setContentView to have run, since it resolves views from activity_home_main.
            getIdsOfMapViewWidgets();



        }
    }

}
