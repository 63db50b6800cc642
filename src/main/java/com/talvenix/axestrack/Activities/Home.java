/*
 * Runs the signed-in main screen. The navigation drawer or the launch intent picks a fragment for
 * the body, and the same activity lays a Google map over it for several modes: one vehicle with
 * map-view, live and history tabs; a clustered map of all vehicles or of those within a radius;
 * and route playback or event viewing hosted in routeMapperContainer. Static fields shared by
 * every instance hold the map state: selected for the current tab and chosen for the live source.
 * onBackPressed and onPause read them, so they must be kept in step with what is on screen. The
 * map is created once by getMapAsync, and each map entry point waits 200 ms before it touches
 * mMap. Live points reach the map either through a polling AsyncTask that fills a blocking queue
 * for LiveMapModel, or through LiveMapModelSocket together with a started service.
 */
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
import android.app.DialogFragment;
import android.graphics.Typeface;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.Toast;
import androidx.core.content.ContextCompat;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.google.android.gms.maps.MapsInitializer;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.LinkedBlockingDeque;
import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.res.ColorStateList;
import android.os.Build;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleLite;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.SupportMapFragment;
import android.Manifest;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.MenuItem;
import androidx.annotation.NonNull;
import com.talvenix.axestrack.Model.CheckPendingPaymentRequest;
import com.talvenix.axestrack.Model.CheckPendingPaymentResponse;
import com.talvenix.axestrack.Services.UUIDService;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Call;
import retrofit2.Response;
import android.content.pm.PackageInfo;
import android.location.LocationManager;
import android.util.Log;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import androidx.core.app.ActivityCompat;
import com.talvenix.axestrack.Fragments.Common.DriverLIst;
import com.talvenix.axestrack.Fragments.Common.KmsSummaryActivity;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Fragments.Common.siteDetailsFragment;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import org.apache.commons.lang3.StringUtils;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.Utilities.FetchMyLoc;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.MarkerOptions;
import java.io.File;
import retrofit2.Callback;
import android.graphics.Point;
import android.view.Display;
import android.widget.GridView;
import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.orhanobut.dialogplus.GridHolder;
import java.text.ParseException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.LayoutInflater;
import com.talvenix.axestrack.Axestrack;
import com.google.maps.android.clustering.Cluster;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Random;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import retrofit2.converter.scalars.ScalarsConverterFactory;
import android.os.SystemClock;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.model.LatLngBounds;
import java.util.Collections;
import java.util.Comparator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.StrictMode;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import java.net.MalformedURLException;
import java.net.URL;
import android.content.res.Resources;
import android.graphics.Paint;
import android.view.Menu;
import android.widget.CompoundButton;
import android.widget.Switch;
import com.talvenix.axestrack.Vo.WonderDealersColumns;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import android.location.Location;
import android.location.LocationListener;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import java.io.Serializable;
import org.osmdroid.util.GeoPoint;

/**
 * Shows one vehicle on a map with three tabs: map view, live and history.
 *
 * Main screen. It hosts the vehicle map and its cluster markers and routes back presses through
 * several overlapping views. It registers itself as the click, map-ready, cluster and info-window
 * listener.
 *
 * Map screen that switches between live tracking, polled or socket-fed, and history. The static
 * mode fields below are shared by every instance and steer onPause.
 *
 * This is the main screen. Each menu id swaps a fragment into R.id.container_body, sets the action
 * bar title, and shows or hides the search bar and status donuts to match.
 *
 * This activity handles cluster, cluster item and info window clicks itself; startTheDisplay
 * registers it with the cluster manager.
 *
 * This screen shows the vehicle map with clustered markers, route playback and time-limited share
 * links. It handles the cluster and marker clicks itself.
 *
 * Map screen that shows vehicles as clustered markers. A dialog lets the user search and pick
 * vehicles, then plots only the picked ones.
 *
 * Activity that shows the map and hosts the route mapper, event viewer and event list fragments,
 * one at a time, in routeMapperContainer, which slides down to hide and back to 0 to show.
 */
public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>, GoogleMap.OnInfoWindowClickListener {

    /**
     * Static handle to this activity's support FragmentManager, assigned in onCreate so code
     * without an instance can reach it. Each new Home overwrites it with its own manager.
     */
    public static FragmentManager Fm;


    private static final int SWIPE_MIN_DISTANCE = 20;
    private static final int SWIPE_THRESHOLD_VELOCITY = 150;

    /**
     * Vehicle shown on the single-vehicle map. The 200 ms runnable in initializations rereads it
     * from the application-wide vehicle info on every entry. Live polling posts its IMEI, and
     * navigation and the socket camera parse its latitude and longitude strings.
     */
    private VehicleInfo myvehicleInfo;
    /**
     * Makes sure getMapAsync is requested at most once per instance. initializations,
     * defaultMapViewClicked, RouteMapperClick and reportClicked all test and set it before calling
     * initializeGoogleMap.
     */
    private boolean mapCreated;
    /**
     * Only onCreate assigns this, and only on the logged-in path. Nothing in this class clears it,
     * so after a second Home is created, getActivityInstance returns the newest one.
     */
    private static Home homeInstance;
    /**
     * True while route playback or the event viewer occupies the map (set by RouteMapperClick and
     * reportClicked). onBackPressed tears those fragments down first when it is set, and
     * setnamecolors skips its repaint while it is set.
     */
    private boolean routeMapperVisibility;
    /**
     * Set by the dialog's Plot button. Once it is true and the picker list is non-empty,
     * vehicleListOnMapDialog reopens the same list, so earlier ticks are kept instead of the list
     * being rebuilt.
     */
    private boolean isPlotClicked;


    private int screenWidth;
    private int screenHeight;
    /**
     * Rebuilt on every getApi call with the scalars converter, so the sharing response arrives as
     * raw text that displaydialog parses by hand.
     */
    private Retrofit retrofit;

    /**
     * Playback panel, looked up only in showPlaybackLayout. It stays null until then, which is why
     * initializations, mapView, RouteMapperClick and reportClicked null-check it before hiding it.
     */
    private RelativeLayout divMap;
    /**
     * Draws the map-view tab and answers the refresh button. It is created in the delayed runnable
     * of initializations, so it is null before that runs and in the radius or route-mapper modes.
     */
    private MapViewModel mapViewModel;
    /**
     * Drives the history tab. Its DateUpdate callbacks write the picked date and time into the
     * static date and time fields that the view-history button requires.
     */
    private MapHistoryModel mapHistoryModel;
    /**
     * 1 or 0 as the GPS provider is enabled or disabled, written only by the GPS listener's
     * provider callbacks in myCurrentLocation.
     */
    private int isGPSEnabledDisabled = 1;



    private ArrayList<VehicleInfo> vehiclelist;

    /**
     * Keeps timer ticks from starting a second LiveMapDataFetching while one is in flight. It is
     * set true when a fetch starts and false again by onPostExecute, the timer timeout or onPause.
     */
    private boolean taskrunning = false;
    private int routeMapperSpeed;
    /**
     * Static flag set true when back leaves the graphs or fuel-map fragment. It is public, so
     * other screens can read it.
     */
    public static Boolean fromGraphs = false;


    /**
     * Its value, 10, is the same request code that requestLocationPermission passes as a literal
     * and that onRequestPermissionsResult checks as a literal.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 10;


    private static final int PLAY_BACK_REQUEST_CODE = 1001;


    /**
     * Latest history task started from the view-history button. onPause cancels it if it is still
     * running while the history tab is selected.
     */
    private MapHistoryModel.TrackingHistory trackingHistoryTask;


    private boolean permissionsCheck = true;

    /**
     * Live renderer for polling mode (chosen 0), built in LiveMapDataFetching.onPostExecute once
     * two or more points have arrived. onPause releases it, and the stop button, the arrow and
     * back ask it for its stop dialog.
     */
    private LiveMapModel model;

    /**
     * Fetch currently in flight. The 30-second timer's onFinish and onPause cancel it.
     */
    private LiveMapDataFetching liveData;

    /**
     * Overlay that holds the map and all its controls. onBackPressed tests its visibility to
     * decide whether back closes a map mode or goes on to the fragment and drawer handling.
     */
    private RelativeLayout mapContainer;


    private String TAG = getClass().getSimpleName();
    /**
     * Set true by initializations and mapView. When it is true, back on a non-live tab simply
     * hides the map. It also decides whether navigate stays hidden after a map type is picked.
     */
    Boolean fromMap = true;
    /**
     * handleMessage casts m.obj straight to boolean, so senders must put a Boolean there; a null
     * obj fails on unboxing. When true, it stops the animation on the drawer adapter's settings
     * row and paints that row #EEEEEE. False does nothing.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message m) {
            boolean status = (boolean) m.obj;
            if (status) {
                if (NavigationDrawerAdapter.settinglayout != null) {


                    NavigationDrawerAdapter.settinglayout.clearAnimation();
                    NavigationDrawerAdapter.settinglayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }


            }
        }
    };

    /**
     * Number of taps on the socket card within the current three-second window that starts at
     * startMillis.
     */
    private int count;
    private GoogleApiClient client;
    /**
     * main_layout is the bottom card that carries the tab strip. slideDown moves it below the
     * screen edge and slideUp brings it back to translation 0. livemapslayout is shown only while
     * the polling model draws a live session.
     */
    private LinearLayout main_layout, livemapslayout, timelayout;


    /**
     * refreshMap and navigate are visible only on the map-view tab. The live and history handlers
     * hide them, and the map-view handler and the model finish callbacks show them again.
     */
    FloatingActionButton refreshMap, maptype, back, fbVehicleList;


    /**
     * Last fix from either location listener. The same values are also stored in the application
     * preferences that GetWonderDealersForNearBy checks.
     */
    private double gLatitude;
    private double gLongitude;

    /**
     * Radius circle drawn by drawMarkerWithCircle around the search centre.
     */
    private Circle mCircle;

    /*-----------Setting the Map------------------*/
    private GoogleMap mMap;


    /**
     * Progress dialog shared by both live paths. The first polling fetch creates it in
     * onPreExecute, and the socket path creates it in GetCoordinates and hands it to the socket
     * model. Fetch completion, the timeout, the socket callbacks, setNoDataText and onPause
     * dismiss it.
     */
    ProgressDialog progressDialog;


    /**
     * Timestamp of the newest polled point, posted as dttime so the server returns only later
     * points. Null means start again, and the fetch then sends the text EMPTY. The map-view and
     * history tab handlers, onPause and a response with too few points reset it.
     */
    private String lastDateTime = null;


    /**
     * Rows of the vehicle-picker dialog, each with a selected flag. Every map mode that redraws
     * clears it, and vehicleListOnMapDialog rebuilds it from the application vehicle list.
     */
    private ArrayList<VehicleInfoForMapView> vehiclelistForMapView = new ArrayList<>();


    /**
     * Screen height in pixels, measured in MapViewWork to size the vehicle menu dialog.
     */
    private int height;

    /**
     * Location helper. onResume removes the old listeners and then builds and starts a fresh one,
     * and onPause removes its listeners, so updates only arrive while the screen is in front.
     */
    public myCurrentLocation glocation;


    /**
     * Spinner shown by showDailog while getApi requests a share link. Both getApi callbacks
     * dismiss it.
     */
    private ProgressDialog progressBar;

    private OnClickDonut listener;

    /**
     * False until the first polling response arrives. Only that first fetch shows and dismisses
     * the progress dialog, so later fetches run silently. GetCoordinates resets it to false.
     */
    private boolean firstTime = false;

    /**
     * Last status message derived from a polling response, shown as a toast in onPostExecute.
     */
    private String messageShowBuffer ="";
    public static Map<String, String> VehicleMapList = new HashMap<>();


    /**
     * Push registration id, read in onCreate and only logged here.
     */
    String RegIDGCM;
    /**
     * Vehicle-picker dialog. The Plot button dismisses it after drawing the ticked vehicles.
     */
    private Dialog dialogvehicle;

    private TextView title;
    /**
     * Vehicle targeted by the marker menu. The info-window click handlers build it from the
     * clicked cluster item, and the MapViewWork grid reads it, so it is null until an info window
     * has been tapped.
     */
    private VehicleInfo vehicleInfo;
    /**
     * Progress dialog shown while a share link is requested. getApi dismisses it on success, error
     * and failure.
     */
    private ProgressDialog dialog_link;

    public static TextView accountInfo;

    /**
     * Main preferences, assigned in onCreate before the drawer listener, DoOption, onBackPressed
     * or ShowDialogForChoosing read role flags or the livemap entry from it. Being static, it
     * always holds the preferences of the most recent Home.
     */
    static SharedPreferences settings;
    private RecyclerView recyclerView;
    /**
     * Adapter of the picker list. filter replaces its contents with the matching rows.
     */
    private VehicleNameAndStatusAdapterforMapView vehicleNameAndStatusAdapter;
    private LoadingDots dots;

    /**
     * True while the map-type overlay is open. The back paths for the non-live tab and for socket
     * mode without a model close the overlay first and return.
     */
    private boolean isOverlayOpen;
    FrameLayout overlayout;
    View overlay;


    /**
     * Cleared to empty by ShowTheKMRadiusDialog just before it is read, so that dialog always
     * builds the radius form of MyLocationObject.
     */
    private String state="";
    /**
     * Cleared each time playback starts from the play button.
     */
    ArrayList<MarkerData> markerPlaces = new ArrayList<>();
    private TextView tvLng, tvLat;
    /**
     * Countdown started by GetCoordinates in polling mode. Every path of
     * LiveMapDataFetching.onPostExecute cancels it, so its onFinish only runs when no response
     * arrived within 30 seconds.
     */
    private CountDownTimer time_serverSyncLiveNodes;
    /**
     * Time of the first tap in the current four-tap window on the socket card; 0 means no window
     * has started.
     */
    private long startMillis;
    /**
     * Vehicles ticked in the picker. It is cleared each time the dialog opens, filled by Plot and
     * passed to setSevenVehiclesOnMap.
     */
    private ArrayList<VehicleInfoForMapView> sevenVehicleList = new ArrayList<>();
    /**
     * Read by both live models' finish(false) callbacks: the whole map is hidden only when this is
     * true. The arrow sets it false before asking for the stop dialog, so stopping live from the
     * arrow keeps the map, while back sets it true.
     */
    private Boolean isbackpressed = true;
    private TextView speedTv;

    public static String imei;

    public boolean livestopped = false;

    /**
     * Only "Yes" is assigned in this class. Together with selected == 0 it decides whether refresh
     * and navigate are shown.
     */
    String frommap = "Yes";

    /**
     * Centre marker of the radius map. setMarkerBounce keeps animating a marker only while it is
     * still the one held here.
     */
    private Marker myLocMarker;

    /**
     * Search centres passed to defaultMapViewClicked: myLoc1 uses the radius form and myLocState
     * the state form.
     */
    private MyLocationObject myLoc1, myLocState;
    private LatLng position;

    private LinearLayout drawerContainerLLayout;
    public Toolbar mToolbar = null;
    /**
     * Intent extras that pick the first fragment in onCreate. They are read once and not refreshed
     * in onResume.
     */
    private Boolean fromDashboard = false;
    private int dashboardposition;
    /**
     * Intent flag asking onCreate to open the vehicle search list first.
     */
    private Boolean default_search;
    /**
     * Live source shared by every instance: 0 polls the server through LiveMapDataFetching, 1 uses
     * LiveMapModelSocket. initializations sets it to 1 on every entry. The chooser dialog and
     * showOldMethodDialog change it, and only the chooser writes it to the livemap preference.
     */
    public static  int chosen = 0;
    /**
     * Current tab shared by every instance: 0 map view, 1 live, 2 history. onPause finishes the
     * activity for 1 and cancels the history task for 2. Back and the arrow use it to decide
     * whether a stop dialog must come first.
     */
    public static  int selected = 0;
    /**
     * Set true whenever a drawer item is chosen.
     */
    private Boolean vehicleList = false;
    /**
     * Registered in onResume for the LogOut action and unregistered in onPause, so only a resumed
     * Home reacts. On receipt it closes the app through Utility.
     */
    private final BroadcastReceiver LogOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            LogUtils.debug("Log","Out Called");
            Utility.CloseTHisApp(Home.this);
        }
    };

    public static HashMap<Integer, String> vehicleidMap = new HashMap<>();
    /**
     * Static history date and time written by the MapHistoryModel picker callbacks. The
     * view-history button needs both to be non-null. Being static, they carry over into the next
     * Home instance.
     */
    public static String date = null;
    public static String time = null;
    /**
     * Vehicle at the centre of a nearby search, set only on the isNearBy path of startTheDisplay.
     * When it is non-null, drawMarkerWithCircle uses its icon and rotation, and readItems and
     * setSevenVehiclesOnMap skip any vehicle with the same name.
     */
    private VehicleInfo _v;
    private ImageView arrow;
    private FrameLayout beta_layout;
    private CardView connected;
    private ImageView connected_image;
    private TextView connection_status;
    /**
     * Starts as this activity. initializations, setFloatingButtons and MapViewWork assign
     * Home.this again before building dialogs and models with it.
     */
    private Context context = this;
    private TextView current_head;
    private String dashBoardResult;
    private LinearLayout date_layout;
    public TextView date_text;
    ProgressDialog dialog;
    /**
     * Share-link dialog. It is held in a field because the cancel and share listeners are set up
     * before alertDialog.create() returns the dialog they have to dismiss.
     */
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
    /**
     * Replaced each time startTheDisplay or the Plot button builds a new manager. initializations,
     * RouteMapperClick and reportClicked clear its items before switching mode.
     */
    private ClusterManager<VehicleClusterInfo> mClusterManager;
    private ActionBarDrawerToggle mDrawerToggle;
    private CardView mapsCard;
    private CardView mapscard1;
    private TextView mapvieww;
    Runnable myRunnable;
    private TextView no_data_text;
    private ImageView play;
    private TextView points_in_queue;
    /**
     * Blocking queue handed to each LiveMapDataFetching. onPostExecute puts the parsed points into
     * it and then drains it into nodeList. initializations and MapViewWork replace it with a new
     * queue.
     */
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
    /**
     * Cluster item tapped most recently. MyCustomAdapterForItems builds the info window from this
     * field rather than from the marker it is given.
     */
    private VehicleClusterInfo vehicleClusterInfo;
    private FrameLayout vehiclePlateLayout;
    private CardView view_history;
    private TextView view_history_text;
    private LinearLayout view_layout;
    private ImageView white_line;
    int backcount = 0;
    /**
     * True for two seconds after the first back press on the home fragment. A second press inside
     * that time exits.
     */
    boolean doubleBackToExitPressedOnce = false;
    String stateWonder = "";
    boolean onCreate = false;
    /**
     * Spinner labels. The selected position, not the label text, is turned into a route-mapper
     * delay by the listener in getIdsOfMapViewWidgets.
     */
    String[] speedList = new String[]{"0.5x", "1x", "2x", "3x", "4x"};
    private View leftSideDrawerView = null;

    /**
     * Centre of a map search. The radius form sets myLoc and a radius in kilometres. The state
     * form leaves myLoc null and radius 0, and since drawMarkerWithCircle and readItems read
     * myLoc, only the radius form can be drawn.
     */
    public class MyLocationObject {
        LatLng myLoc;
        int radius;
        boolean isNearBy;

        /**
         * raduis is the kilometre value typed by the user. drawMarkerWithCircle and readItems both
         * widen it by a factor of 1.1.
         */
        MyLocationObject(double latitude, double longitude, int raduis, boolean isNearBy) {
            myLoc = new LatLng(latitude, longitude);
            this.radius = raduis;
            this.isNearBy = isNearBy;
        }


        String state;
        LatLng myLocState;

        /**
         * State search form. It fills myLocState and leaves myLoc unset.
         */
        public MyLocationObject(String state, boolean isNearBy, double latitude, double longitude) {
            this.state = state;
            this.isNearBy = isNearBy;
            myLocState = new LatLng(latitude, longitude);
        }
    }

    /**
     * Type of the listener field that holds a donut click callback.
     */
    public interface OnClickDonut {
        public void onClick(View v);
    }

    FloatingActionButton playBack, navigate;
    LatLng latLng;

    /**
     * Icon of the single tracked vehicle, built in initializations and passed to the map-view and
     * history models for drawing.
     */
    private BitmapDescriptor vehIcon;
    /**
     * Toolbar search box, hidden by default. onClick on the search bar reveals it, and focusOut
     * and hideAndShowFilters hide it again.
     */
    public EditText search;
    private final double degreesPerRadian = 180.0 / Math.PI;
    /**
     * True until the socket branch of slideUp first moves the camera to the vehicle at zoom 16.
     * Every back path that closes the map sets it true again, so the next entry recentres.
     */
    private boolean firsttimesocket = true;

    /**
     * Static so any activity can use it. Yes opens the system location settings and No cancels;
     * nothing here checks the provider state again afterwards.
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


    /**
     * Sets the window's soft-input state to hidden so the keyboard is not shown for the search
     * field when the window takes focus.
     */
    public void hideSoftKeyboard() {

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


    /**
     * Playback marker added by addMarker. addPloyline and addnewMarker remove it before drawing
     * further.
     */
    private Marker marker;
    /**
     * Route points gathered by updatePointsInSeekbar and cleared when addPointsInSeekbar sets a
     * new seekbar maximum.
     */
    List<LatLng> points = new ArrayList<>();

    /**
     * Points drained from the queue by the last successful poll. onPause clears it together with
     * lastDateTime.
     */
    private List<LiveMapDataNode> nodeList;


    TutoShowcase show1;
    /**
     * Socket-mode live renderer, created by GetCoordinates when chosen is 1. setNoDataText calls
     * into it, so that method relies on GetCoordinates having run first.
     */
    public LiveMapModelSocket modelSocket;

   public static Home getActivityInstance()
    {
        // Returns the most recent logged-in Home. Logout and addPlaceholderPolyline use it instead
        // of this, so they act on that newest instance.
        return homeInstance;
    }

    /**
     * Order matters here: setTheme must come before setContentView. Not-logged-in users leave
     * before any view is bound. The first body fragment is chosen before the map widgets are
     * looked up, and the map itself is not created here.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug("Home", "Theme ?" + AxesTrackApplication.getThemenew(this));
        // The index comes from getThemenew: 0 selects the dark style and 1 the light one, matching
        // the dark and light colour branches used throughout this class. Any other value would
        // throw ArrayIndexOutOfBoundsException.
        int[] styleRgStyles = new int[]{
                R.style.AppTheme_Dark,
                R.style.AppTheme_Light,
        };
        int theme = AxesTrackApplication.getThemenew(this);
        setTheme(styleRgStyles[theme]);

        // Without a login, MainActivity is opened with CLEAR_TOP and this activity finishes, so
        // none of the fields below are initialised on that path.
        if (!AxesTrackApplication.isLoggedIn(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(intent);
            finish();
        } else {


            homeInstance = this;
            setContentView(R.layout.activity_home_main);


            hideSoftKeyboard();
            // An idle-time position that is empty or "0" means the dashboard order was never
            // saved, so the defaults are written first.
            if (Utility.getVehicleIdleTime(this).equals("") || Utility.getVehicleIdleTime(this).equalsIgnoreCase("0")) {
                setDashboardPositionsPreference();

            }


            realtive_layout_donuts = (RelativeLayout) findViewById(R.id.relative_layout_donuts);


            dropdown_down = (ImageView) findViewById(R.id.dropdown_down);

            dropdown_up = (ImageView) findViewById(R.id.dropdown_up);

            accountInfo = (TextView) findViewById(R.id.accountInfo);
            accountInfo.setVisibility(View.GONE);

            LogUtils.debug("HomeScreen", "flage>>> " + AxesTrackApplication.getCountryCode(getApplicationContext()));
            // The flag block stays visible only for the country code IN.
            if (!AxesTrackApplication.getCountryCode(getApplicationContext()).equals("IN"))
                ((RelativeLayout) findViewById(R.id.flag)).setVisibility(View.GONE);
            //If Screen Resolution is 240dpi, lower the position of donuts

            DisplayMetrics displaymetrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
            int densityDpi = displaymetrics.densityDpi;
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
            // Extras from the dashboard: whether it launched this screen, and which option
            // position to open.
            fromDashboard = intent.getBooleanExtra("From DashBoard", false);
            dashboardposition = intent.getIntExtra("PositionDashboard", 0);


            search = (EditText) findViewById(R.id.vehicleListSearch);
            search.setSelected(false);


            // A remember value of -1 means no entry exists yet, so the current user name and
            // password are saved with remember set to 1.
            if (Utility.GetSharedPreferencesLogin(this).getInt("remember", -1) == -1) {
                saveUsernamePassword(AxesTrackApplication.getUserName(this), AxesTrackApplication.getPassword(this), 1);
            }


            // Caches the screen size and a zero-area Rect at its centre: on a 1080x1920 display,
            // left, top, right and bottom are 540, 960, 540 and 960.
            utils.StaticDisplay = utils.getScreenSize(this);
            utils.Rectangle = new Rect(utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2, utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2);


            Fm = getSupportFragmentManager();
            // The listener added here does nothing when the back stack changes.
            getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                }
            });


            // Builds the location helper and registers its listeners. The second getLocation call
            // inside the log line registers them once more.
            glocation = new myCurrentLocation();
            glocation.getLocation();


            LogUtils.debug("getLatitudeHERE", "---------------" + glocation.getLocation());

            // Must be assigned before the drawer listener and the start-page choice below, because
            // both read role flags from it.
            settings = Utility.GetSharedPreferences(this);


            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            mToolbar.setNavigationIcon(R.drawable.ic_menu);

            setSupportActionBar(mToolbar);

            default_search = getIntent().getBooleanExtra("Dashboard", false);
            drawerFragment = (DrawerFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
            drawerFragment.setDrawerListener(new DrawerFragment.FragmentDrawerListener() {


                @Override
                public void onDrawerItemSelected(View view, int position) {
                    // Users with the KmsSummary role go through DoOption's numbering and everyone
                    // else through DoOption1's, whose menu lacks the summary row, so every later
                    // option sits one lower there.
                    if (settings.getBoolean("UserRole_KmsSummary", false)) {
                        vehicleList = true;
                        // The advanced role's row stands at 7, so Reach Us is row 9 and the rows after it
                        // stand one below their DoOption cases.
                        boolean advanced = settings.getBoolean("UserRole_MobAdvRoles", false);
                        if (advanced && position == 9) AxesTrackApplication.ReachUs(Home.this);
                        else DoOption(advanced && position > 9 ? position - 1 : position);
                    } else {


                        vehicleList = true;
                        DoOption1(position);
                    }


                }
            });


            // Only the first matching source picks the opening page: a search-list request, then a
            // dashboard position, the Settings extra, the landing-page tag, the notifications
            // extra, and finally the saved default page.
            if (default_search) {
                if (settings.getBoolean("UserRole_KmsSummary", false)) {

                    // DoOption(6) and DoOption1(5) are the same vehicle search page under the two
                    // numberings.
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
                // Settings always goes through DoOption(2) whatever the role; DoOption1(2) would
                // load the same fragment.
                DoOption(2);

            } else if (getIntent().getBooleanExtra(MainLandingActivity.Tag, false)) {

                // The tag "TEcommerceFragment" is what onBackPressed searches for to decide
                // whether back returns to the landing activity.
                getSupportFragmentManager().beginTransaction().replace(R.id.container_body, TEcommerceFragment.newInstance("", ""), "TEcommerceFragment").commit();
            } else if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                DoOption(1);

            } else {

                if (Utility.getDefaultpage(this) == 2) {
                    // Default page 2 opens the dashboard through DoOption(12), which also forces a
                    // pending-payment check against the database.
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
            // The map overlay stays hidden until one of the map modes shows it.
            mapContainer.setVisibility(View.GONE);
            routeMapperContainer = (LinearLayout) findViewById(R.id.routeMapperContainer);
            frommap = "Yes";


            // Binds every map-mode widget. initializations, RouteMapperClick, reportClicked and
            // showPlaybackLayout use them without null checks, so this has to run first.
            getIdsOfMapViewWidgets();



        }
    }

    /**
     * Entry point of the single-vehicle map. It resets the controls, forces socket mode, starts
     * map creation and, 200 ms later, builds the models and wires every tab and button. If no
     * vehicle info is set, the map is hidden again.
     */
    public void initializations() {


        if (divMap != null) {
            divMap.setVisibility(View.GONE);
        }

        playBack.setVisibility(View.GONE);

        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);


        maptype.setVisibility(View.VISIBLE);
        beta_layout = findViewById(R.id.beta_layout);

        no_data_text = (TextView) findViewById(R.id.no_data_text);

        // Set on every entry, so live tracking starts in socket mode regardless of the previous
        // session. The saved livemap preference is not read here, and only the four-tap chooser
        // switches back to polling.
        chosen = 1;
        film = findViewById(R.id.film);
        dots = findViewById(R.id.loading_dots);
        idle_since = findViewById(R.id.idlesince);

        socket_card.setVisibility(View.VISIBLE);
        // four taps within three seconds open the choosing dialog
        socket_card.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                if(event.getAction() == MotionEvent.ACTION_DOWN) {

                    long pressTime = System.currentTimeMillis();
                    // Example: taps at 0, 1, 2 and 2.5 s give counts 1 to 4. A tap more than 3 s
                    // after startMillis starts a new window at count 1, because the gap is
                    // measured from the first tap and not from the previous one.
                    if (startMillis == 0 || (pressTime - startMillis) > 3000) {
                        startMillis = pressTime;
                        count = 1;
                    } else {
                        count += 1;
                    }

                    // Fires only at exactly four, so a fifth tap in the same window does not
                    // reopen the chooser. It is also blocked while live tracking is running.
                    if(count == 4 && selected != 1) {
                        LogUtils.debug("Map ", "Tapped 4 times");
                        ShowDialogForChoosing();
                    }

                    // Consumes the down event so the card's own click handling does not see it.
                    return true;
                }
                return false;
            }
        });


        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }


        // Runs 200 ms after map creation was requested. mMap only becomes non-null once onMapReady
        // has run, so if the map is slower than that it is still null here.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try{
                    if (mMap != null) {
                        mMap.clear();
                    }
                }catch(Exception e){}

                if(mClusterManager!=null){
                    mClusterManager.clearItems();
                }

                // Vehicle info is reread from the application on every entry. When it is null the
                // overlay is hidden and nothing else is wired.
                myvehicleInfo = AxesTrackApplication.getVehicleInfo();

                if(myvehicleInfo==null){
                    mapContainer.setVisibility(View.GONE);
                    return;
                }
                else{

                    mapContainer.setVisibility(View.VISIBLE);
                    fbVehicleList.setVisibility(View.GONE);
                    main_layout.setVisibility(View.VISIBLE);
                    frameLayout.setVisibility(View.VISIBLE);
                    vehNmae.setVisibility(View.VISIBLE);

                    refreshMap.setVisibility(View.VISIBLE);
                    refreshMap.setVisibility(View.VISIBLE);
                    navigate.setVisibility(View.VISIBLE);
                    // For user type 2 logins that are not dealers, the plate background turns
                    // yellow.
                    if(AxesTrackApplication.getUserType(Home.this).equals("2") && AxesTrackApplication.getLoginType(Home.this)!= utils.DEALER)
                        vehNmae.setBackground(ContextCompat.getDrawable(Home.this,R.drawable.bg_round_yellow_2));

                    if(myvehicleInfo!=null)
                        title.setText(myvehicleInfo.getVehicleName());

                    context = Home.this;
                    // The stop button only reaches the polling model; in socket mode model is null
                    // and a tap does nothing.
                    stop.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            if(model!=null){
                                model.showStopDialog(true);
                            }
                        }
                    });


                    // Every entry gets an empty queue, so points from a previous session are not
                    // replayed.
                    prodQueue = new LinkedBlockingDeque<>();
                    if (myvehicleInfo != null) {
                        // dismissDialog closes the refresh progress dialog once the model has
                        // finished, guarded against a finishing activity.
                        mapViewModel = new MapViewModel(myvehicleInfo, context, new MapViewModel.mapviewInterface() {
                            @Override
                            public void dismissDialog() {
                                if(!isFinishing()&&dialog!=null)
                                    if(dialog!=null&&dialog.isShowing())
                                        try{
                                            dialog.dismiss();
                                        } catch (IllegalArgumentException e){
                                            e.printStackTrace();
                                        }
                            }
                        });
                    }


                    // Reapplies keep-screen-on, the saved map type and traffic to whatever mMap
                    // holds now. chosen was set to 1 above, so setUpMapIfNeeded is skipped, and a
                    // still-null map produces the "Unable To Create The Map!" toast.
                    onMapReady(mMap);
                    if (myvehicleInfo != null) {

                        // The picker callbacks write both the label and the static date or time.
                        // UpdateMap draws one history point through the model, and UpdateMap(true)
                        // marks an empty result.
                        mapHistoryModel = new MapHistoryModel(myvehicleInfo, context, new MapHistoryModel.DateUpdate() {
                            @Override
                            public void UpdateDate(String dates) {
                                date_text.setText(dates);
                                date = dates;
                            }

                            @Override
                            public void UpdateTime(String times) {

                                time_text.setText(times);
                                time = times;
                            }

                            @Override
                            public void UpdateMap(Double latitude, Double longitude, String speed, String time) {

                                update_time.setText("Last Received On -" + myvehicleInfo.getDate());
                                mapHistoryModel.setUpMap(mMap, vehIcon, latitude, longitude, speed, time);


                            }
                            @Override
                            public void UpdateMap(Boolean semi) {

                                if(semi)
                                    update_time.setText("NO DATA AVAILABLE");
                            }
                        });


                        // Labels start at the current date and an unpadded H:M time; 9 hours and 5
                        // minutes shows as 9:5. The static date and time stay untouched until a
                        // picker sets them.
                        final Date date = new Date();
                        final SimpleDateFormat dateFormat = new SimpleDateFormat("d MMMM yyyy");
                        String strDate = dateFormat.format(date.getTime());
                        date_text.setText(strDate);
                        final Calendar calendar = Calendar.getInstance();
                        String strTime = calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
                        time_text.setText(strTime);

                        date_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // These pickers are android.app DialogFragments, so they are shown
                                // through the framework getFragmentManager rather than the support
                                // manager.
                                DialogFragment newFragment = new MapHistoryModel.StartDatePicker();
                                newFragment.show(getFragmentManager(), "start_date_picker");
                            }
                        });
                        time_text.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                DialogFragment newFragment = new MapHistoryModel.TimePickerFragment1();
                                newFragment.show(getFragmentManager(), "History Time");
                            }
                        });

                        view_history.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // Both static values must be set. Date and time are joined with a
                                // space into the string handed to TrackingHistory, and the map is
                                // cleared first so only history remains on it.
                                if (Home.date != null && time != null) {
                                    if (mMap != null) {
                                        mMap.clear();
                                    }

                                    String dateTimeSet = Home.date + " " + time;
                                    trackingHistoryTask = mapHistoryModel.new TrackingHistory();
                                    trackingHistoryTask.execute(dateTimeSet);


                                } else {
                                    Toast.makeText(context, "Please select date and time", Toast.LENGTH_SHORT).show();

                                }
                            }
                        });
                        // Theme 0 is the dark palette. Each tab handler below follows the same
                        // scheme: the active tab gets the strong background with white text and
                        // the other two get the muted one.
                        if (AxesTrackApplication.getThemenew(context)==0) {
                            speed.setTextColor(Color.parseColor("#1A1C22"));
                            update_time.setTextColor(Color.parseColor("#1A1C22"));
                            date_text.setTextColor(Color.parseColor("#D8D8D8"));
                            time_text.setTextColor(Color.parseColor("#1A1C22"));
                            view_history_text.setTextColor(Color.parseColor("#1A1C22"));
                            date_layout.setBackgroundColor(Color.parseColor("#D8D8D8"));
                            time_layout.setBackgroundColor(Color.parseColor("#30333D"));
                            time_layout_small.setBackgroundColor(Color.parseColor("#1A1C22"));
                            view_history.setCardBackgroundColor(getResources().getColor(R.color.lightgray));
                            time_text.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_history_dark));
                            date_text.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedright_corners_dark));
                            arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedtop_corners_dark));
                            live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            history.setTextColor(Color.parseColor("#ffffff"));
                            live.setTextColor(Color.parseColor("#ffffff"));
                        }else {
                            speed.setTextColor(Color.parseColor("#59B4BF"));
                            update_time.setTextColor(Color.parseColor("#59B4BF"));
                            date_text.setTextColor(Color.parseColor("#F2F0F0"));
                            time_text.setTextColor(Color.parseColor("#59B4BF"));
                            view_history_text.setTextColor(Color.parseColor("#59B4BF"));
                            date_layout.setBackgroundColor(Color.parseColor("#D5ECF5"));
                            time_layout.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            time_layout_small.setBackgroundColor(Color.parseColor("#59B4BF"));
                            view_history.setCardBackgroundColor(getResources().getColor(R.color.lightblue));
                            time_text.setBackground(ContextCompat.getDrawable(context, R.drawable.background_circle_history_light));
                            date_text.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedright_corners_light));
                            arrow.setBackground(ContextCompat.getDrawable(context, R.drawable.roundedtop_corners_light));
                            live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                            live.setTextColor(Color.parseColor("#59B4BF"));
                            history.setTextColor(Color.parseColor("#59B4BF"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        }


                        live.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                if (AxesTrackApplication.getThemenew(context)==0) {
                                    mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    live.setBackgroundColor(Color.parseColor("#1A1C22"));

                                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                    history.setTextColor(Color.parseColor("#ffffff"));
                                    live.setTextColor(Color.parseColor("#ffffff"));
                                }else {
                                    mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    live.setBackgroundColor(Color.parseColor("#59B4BF"));
                                    mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                                    history.setTextColor(Color.parseColor("#59B4BF"));
                                    live.setTextColor(Color.parseColor("#ffffff"));
                                }
                                refreshMap.setVisibility(View.GONE);
                                navigate.setVisibility(View.GONE);
                                // selected becomes 1 before GetCoordinates runs, so from here on
                                // onPause treats the screen as live and will finish the activity.
                                selected = 1;
                                // The map-view model's four markers are removed before the clear
                                // so that live drawing starts on an empty map. A failing clear is
                                // ignored.
                                if (mapViewModel != null) {
                                    if (mapViewModel.marker != null) {
                                        mapViewModel.marker.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 1");
                                    }
                                    if (mapViewModel.marker1 != null) {
                                        mapViewModel.marker1.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 2");
                                    }
                                    if (mapViewModel.marker2 != null) {
                                        mapViewModel.marker2.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 3");
                                    }
                                    if (mapViewModel.marker3 != null) {
                                        mapViewModel.marker3.remove();
                                        LogUtils.debug("Map Merged Activity", "Marker removed 4");
                                    }
                                    try {
                                        mMap.clear();
                                    } catch (Exception e) {

                                    }
                                }

                                LogUtils.debug("Home Service ", "Started ");
                                // GetCoordinates picks polling or socket from chosen.
                                GetCoordinates();
                                slideright(frameLayout);
                            }
                        });

                        mapvieww.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                // lastDateTime is cleared so the next live session asks for points
                                // from scratch. The tabs are repainted only when coming from live
                                // or history. selected is not changed here; slideUp sets it before
                                // calling performClick.
                                lastDateTime = null;
                                if (selected == 1 || selected == 2) {
                                    if (AxesTrackApplication.getThemenew(context)==0) {
                                        live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                        history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                        mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                                        mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                        history.setTextColor(Color.parseColor("#ffffff"));
                                        live.setTextColor(Color.parseColor("#ffffff"));
                                    }else {
                                        live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                        history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                        mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                                        live.setTextColor(Color.parseColor("#59B4BF"));
                                        history.setTextColor(Color.parseColor("#59B4BF"));
                                        mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                    }
                                }
                                // While selected is still 1, refresh and navigate stay hidden.
                                if (selected != 1) {
                                    refreshMap.setVisibility(View.VISIBLE);
                                    navigate.setVisibility(View.VISIBLE);
                                }
                                slideright(frameLayout);

                            }
                        });

                        history.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                                lastDateTime = null;
                                if (AxesTrackApplication.getThemenew(context)==0) {
                                    mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                    history.setBackgroundColor(Color.parseColor("#1A1C22"));
                                    mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                    history.setTextColor(Color.parseColor("#ffffff"));
                                    live.setTextColor(Color.parseColor("#ffffff"));
                                }else {
                                    mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                    history.setBackgroundColor(Color.parseColor("#59B4BF"));
                                    mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                                    live.setTextColor(Color.parseColor("#59B4BF"));
                                    history.setTextColor(Color.parseColor("#ffffff"));
                                }
                                refreshMap.setVisibility(View.GONE);
                                navigate.setVisibility(View.GONE);
                                // History mode: setHistory slides the card down and brings the
                                // date and time panel in from the right.
                                selected = 2;
                                setHistory();
                            }
                        });

                        // The detector sees every touch on the maps card. Returning true means the
                        // card consumes them, and an upward fling calls slideUp.
                        GestureListener listener = new GestureListener();
                        final GestureDetector detector = new GestureDetector(Home.this,listener);

                        mapsCard.setOnTouchListener((view, motionEvent) -> {
                            detector.onTouchEvent(motionEvent);
                            return true;
                        });

                        // Map initialisation has to happen before VehicleIcons builds bitmap
                        // descriptors below.
                        MapsInitializer.initialize(getApplicationContext());


                        fromMap = true;

                        try {

                            // If the vehicle lacks type data the NullPointerException is caught
                            // and vehIcon keeps its previous value, which is null on first entry.
                            vehIcon = VehicleIcons.bitmapDescriptorFromVector(context,myvehicleInfo.getVehtype(),myvehicleInfo);
                            LogUtils.debug("GmapActivity","veh Type ?"+myvehicleInfo.getVehtype());
                        }catch (NullPointerException e){
                            e.printStackTrace();
                        }

                        Typeface typeFace = Typeface.createFromAsset(getAssets(),"fonts/keepcalm.ttf");
                        live.setTypeface(typeFace);
                        mapvieww.setTypeface(typeFace);
                        history.setTypeface(typeFace);

                        // The arrow's tag records the card position: "Open" means the card is up
                        // and a tap slides it down, "Close" means it is down and a tap slides it
                        // up or stops live tracking.
                        arrow.setTag("Open");
                        slideUp(main_layout);
                        arrow.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // When the card is down during live tracking, the model for the
                                // current mode shows its stop dialog. isbackpressed is cleared so
                                // that the model's finish(false) leaves the map visible. Otherwise
                                // the card simply slides up.
                                if(v.getTag().equals("Close")){
                                    if(chosen == 0) {
                                        if(selected == 1 && model!=null) {
                                            isbackpressed = false;
                                            model.showStopDialog(true);
                                        }
                                        else
                                            slideUp(main_layout);
                                    }
                                    else{
                                        if(selected == 1 && modelSocket != null) {
                                            isbackpressed = false;
                                            modelSocket.showStopDialog(true);
                                        }
                                        else
                                            slideUp(main_layout);
                                    }



                                }else if(v.getTag().equals("Open")){
                                    slideDown();
                                }
                            }
                        });


                        // Created here and reused by the refresh button. MapViewModel's
                        // dismissDialog callback closes it.
                        dialog=new ProgressDialog(Home.this);

                        // Navigate and refresh appear only when the map was entered from a map
                        // request and the map-view tab is active.
                        if (frommap.equals("Yes") && selected == 0) {
                            navigate.setVisibility(View.VISIBLE);
                            refreshMap.setVisibility(View.VISIBLE);
                        } else {
                            navigate.setVisibility(View.GONE);
                            refreshMap.setVisibility(View.GONE);
                        }

                        overlayout.setVisibility(View.GONE);
                        navigate.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                showNavigationDialog();
                            }
                        });



                        refreshMap.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // The dialog cannot be cancelled and stays until MapViewModel
                                // calls dismissDialog after fetching.
                                dialog.setMessage("Refreshing the Map Getting The latest data...");
                                dialog.setIndeterminate(true);
                                dialog.setCancelable(false);
                                if(!isFinishing())
                                    dialog.show();
                                mapViewModel.GetVehicleByVolleySingle(vehIcon, mMap);
                            }
                        });


                        play.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Play only reaches the polling model; in socket mode it does
                                // nothing.
                                if(model!=null){

                                    model.play();
                                }
                            }
                        });

                        // Button handlers and socket-card colours are applied after the tab
                        // wiring, because both depend on the theme and on view lookups done above.
                        setFloatingButtons();
                        setnamecolors();
                        // 100 ms later the history panel slides away. In socket mode the map is
                        // cleared, the live tab is marked selected and slideUp runs, and its
                        // socket branch centres the camera on the first entry.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                slideright(frameLayout);
                                if (chosen == 1) {
                                    if (mMap != null) {
                                        mMap.clear();
                                    }
                                    selected = 1;
                                    slideUp(main_layout);
                                }
                            }
                        }, 100);
                    }else {
                        mapContainer.setVisibility(View.GONE);
                        return;
                    }


                }
            }
        },200);


    }

    /**
     * Wires back and the map-type overlay and tints the floating buttons for the theme. It is
     * called by every map entry point, and each call replaces the listeners.
     */
    private void setFloatingButtons() {
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        maptype.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isOverlayOpen = true;//marks the map-type overlay as open
                overlayout = findViewById(R.id.overlaymap);
                // The overlay is inflated into overlaymap only once and kept in overlay, so later
                // taps reuse the same views and only swap their listeners.
                if (overlay == null) {
                    overlay = getLayoutInflater().inflate(R.layout.map_overlay, overlayout, true);
                }
                overlayout.setVisibility(View.VISIBLE);
                FloatingActionButton Fab_overlay = overlay.findViewById(R.id.Fab_overlay);

                if(AxesTrackApplication.getThemenew(context)==0) {
                    Fab_overlay.setImageResource(R.drawable.ic_map_change_dark);
                    Fab_overlay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));

                }else {
                    Fab_overlay.setImageResource(R.drawable.ic_map_change_light);
                    Fab_overlay.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));

                }
                // The map-type, vehicle-list and navigate buttons are hidden while the overlay is
                // open. mapTypeClickListener restores maptype and decides about navigate.
                maptype.setVisibility(View.GONE);
                fbVehicleList.setVisibility(View.GONE);
                navigate.setVisibility(View.GONE);
                RadioGroup group = overlay.findViewById(R.id.maptype_overlay);
                RadioButton radioNormal = overlay.findViewById(R.id.radio_normal_overlay);
                RadioButton radioHybrid = overlay.findViewById(R.id.radio_hybrid_overlay);
                RadioButton radioTerrain = overlay.findViewById(R.id.radio_terrain_overlay);
                RadioButton radioSatellite = overlay.findViewById(R.id.radio_satellite_overlay);
                CheckBox cTraffic = overlay.findViewById(R.id.check_trafic_overlay);
                // Button tint lists need API 21. On older devices the radio buttons keep their
                // default colours. Enabled and disabled states get the same colour.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    if(AxesTrackApplication.getThemenew(context)==0) {
                        ColorStateList colorStateList1 = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                        new int[]{android.R.attr.state_enabled} //enabled
                                },
                                new int[]{

                                        getResources().getColor(R.color.black1), //disabled
                                        getResources().getColor(R.color.black1) //enabled
                                }
                        );
                        radioNormal.setButtonTintList(colorStateList1);//set the color tint list
                        radioHybrid.setButtonTintList(colorStateList1);//set the color tint list
                        radioTerrain.setButtonTintList(colorStateList1);
                        radioSatellite.setButtonTintList(colorStateList1);
                        cTraffic.setButtonTintList(colorStateList1);
                        radioHybrid.invalidate();
                        radioTerrain.invalidate();
                        radioSatellite.invalidate();
                        radioNormal.invalidate();
                        cTraffic.invalidate();
                    }else {
                        ColorStateList colorStateList1 = new ColorStateList(
                                new int[][]{
                                        new int[]{-android.R.attr.state_enabled}, //disabled
                                        new int[]{android.R.attr.state_enabled} //enabled
                                },
                                new int[]{

                                        getResources().getColor(R.color.bluelight), //disabled
                                        getResources().getColor(R.color.bluelight) //enabled
                                }
                        );
                        radioNormal.setButtonTintList(colorStateList1);//set the color tint list
                        radioHybrid.setButtonTintList(colorStateList1);//set the color tint list
                        radioTerrain.setButtonTintList(colorStateList1);
                        radioSatellite.setButtonTintList(colorStateList1);
                        cTraffic.setButtonTintList(colorStateList1);
                        radioHybrid.invalidate();
                        radioTerrain.invalidate();
                        radioSatellite.invalidate();
                        radioNormal.invalidate();
                        cTraffic.invalidate();

                    }
                }

                // The saved type pre-checks its radio button; a stored string outside the four
                // names leaves none checked.
                String defaultMap = Utility.getDefaultMap(Home.this);
                Boolean traffic = Utility.getTrafficMap(Home.this);
                switch (defaultMap) {
                    case "Normal":
                        radioNormal.setChecked(true);
                        break;
                    case "Hybrid":
                        radioHybrid.setChecked(true);
                        break;
                    case "Satellite":
                        radioSatellite.setChecked(true);
                        break;
                    case "Terrain":
                        radioTerrain.setChecked(true);
                        break;
                }
                cTraffic.setChecked(traffic);
                // Traffic is saved and applied to the map at once, and unlike the type radios it
                // leaves the overlay open.
                cTraffic.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    Utility.setTrafficMap(context, isChecked);
                    mMap.setTrafficEnabled(isChecked);
                });

                // Shared by the four radios, the overlay background and the overlay's button. Only
                // the radio ids match a case, so tapping the background or the button closes the
                // overlay without changing the type.
                View.OnClickListener mapTypeClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        Context context = Home.this;
                        switch (view.getId()) {
                            case R.id.radio_normal_overlay:
                                Utility.setDefaultMap(context, "Normal");
                                mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                                break;
                            case R.id.radio_hybrid_overlay:
                                Utility.setDefaultMap(context, "Hybrid");
                                mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                                break;
                            case R.id.radio_terrain_overlay:
                                Utility.setDefaultMap(context, "Terrain");
                                mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                                break;
                            case R.id.radio_satellite_overlay:
                                Utility.setDefaultMap(context, "Satellite");
                                mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                                break;
                        }
                        // After a map type is picked, navigate returns only on the map-view tab of
                        // a map entry when fromMap is false; otherwise it stays hidden.
                        if (frommap.equals("Yes") && selected == 0) {
                            if (fromMap) {
                                navigate.setVisibility(View.GONE);
                            } else {
                                navigate.setVisibility(View.VISIBLE);
                            }
                        } else {
                            navigate.setVisibility(View.GONE);
                        }
                        isOverlayOpen = false;//marks the map-type overlay as closed
                    }
                };
                radioNormal.setOnClickListener(mapTypeClickListener);
                radioHybrid.setOnClickListener(mapTypeClickListener);
                radioTerrain.setOnClickListener(mapTypeClickListener);
                radioSatellite.setOnClickListener(mapTypeClickListener);

                overlay.setOnClickListener(mapTypeClickListener);
                Fab_overlay.setOnClickListener(mapTypeClickListener);   //floating action button on our map types


            }
        });

        context = this;
        if(AxesTrackApplication.getThemenew(Home.this)==0) {
            view_layout.setBackgroundColor(getResources().getColor(R.color.black1));
            refreshMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            navigate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            back.setImageResource(R.drawable.ic_back_dark);
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            fbVehicleList.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.black1)));
            fbVehicleList.setImageResource(R.drawable.select_vehicle);
            refreshMap.setImageResource(R.drawable.ic_refresh_dark);
            navigate.setImageResource(R.drawable.ic_navigation_dark);
            maptype.setImageResource(R.drawable.ic_map_type_dark);
        }else {
            view_layout.setBackgroundColor(getResources().getColor(R.color.blueinfo));
            refreshMap.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            navigate.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            maptype.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            back.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            back.setImageResource(R.drawable.ic_back_light);
            fbVehicleList.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bluelight)));
            fbVehicleList.setImageResource(R.drawable.select_vehicle_light);
            refreshMap.setImageResource(R.drawable.ic_refresh_light);
            navigate.setImageResource(R.drawable.ic_navigation_light);
            maptype.setImageResource(R.drawable.ic_map_type_light);
        }
    }

    /**
     * Colours the socket connection cards and divider for the theme. Nothing is done while the
     * route mapper is visible.
     */
    private void setnamecolors(){
        if (!routeMapperVisibility){
            if (AxesTrackApplication.getThemenew(context)==0){
              LogUtils.debug("Home","Theme dark");
                socket_card.setCardBackgroundColor(Color.parseColor("#30333D"));
                connected.setCardBackgroundColor(Color.parseColor("#30333D"));
                disconnected.setCardBackgroundColor(Color.parseColor("#30333D"));
                reconnecting.setCardBackgroundColor(Color.parseColor("#30333D"));
                white_line.setBackgroundColor(Color.parseColor("#ffffff"));
            }else {
                LogUtils.debug("Home","Theme light");
                socket_card.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                connected.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                disconnected.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                reconnecting.setCardBackgroundColor(Color.parseColor("#e5e5e5"));
                white_line.setBackgroundColor(Color.parseColor("#59b2bf"));

            }
        }
    }

    public void slideDown() {
        // Moves the card down by the maps card height plus the arrow height; for example 400 px
        // plus 60 px gives a 460 px drop. At the end the tabs are disabled and the tag becomes
        // "Close".
        ObjectAnimator mover = ObjectAnimator.ofFloat(main_layout,
                "translationY", mapsCard.getHeight() + arrow.getHeight());
        mover.setDuration(500);
        mover.start();
        mover.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_expand_arrow));
                arrow.setTag("Close");
               mapvieww.setEnabled(false);
                history.setEnabled(false);
                live.setEnabled(false);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });
    }

    private void getIdsOfMapViewWidgets() {

        playBack = findViewById(R.id.playBack);
        maptype = findViewById(R.id.map_type);
        overlayout = findViewById(R.id.overlaymap);
        speedTv = findViewById(R.id.speedtv);
        back = findViewById(R.id.backMap);
        navigate = findViewById(R.id.navigate);
        fbVehicleList = findViewById(R.id.fb_vehicleList);
        // The vehicle-list button stays hidden until defaultMapViewClicked shows it for the
        // all-vehicle or radius map.
        fbVehicleList.setVisibility(View.GONE);
        refreshMap = findViewById(R.id.refreshFab);
        update_time=findViewById(R.id.update_time);
        vehNmae=findViewById(R.id.title_layout);
        main_layout = findViewById(R.id.main_layout);
        mapsCard = findViewById(R.id.mapscard);
        mapscard1 = findViewById(R.id.mapscard1);
        title = findViewById(R.id.title);
       view_layout=findViewById(R.id.view_layout);
        historycard = findViewById(R.id.historycard);
        timelayout = findViewById(R.id.timelayout);
        view_history = findViewById(R.id.view_history);
        livemapslayout = findViewById(R.id.livemapslayout);
        livemapslayout.setVisibility(View.GONE);
        live = findViewById(R.id.live);
        mapvieww = findViewById(R.id.mapvieww);
        history = findViewById(R.id.history);
        speed = findViewById(R.id.speed);
        txtLiveTime = findViewById(R.id.live_time_text);
        play = findViewById(R.id.live_map_play);
        stop = findViewById(R.id.live_map_stop);
        arrow = findViewById(R.id.arrow);
        frameLayout = findViewById(R.id.history_frame);
        // INVISIBLE keeps the history panel laid out but unseen; slideright's end listener makes
        // it visible once it has moved off to the right.
        frameLayout.setVisibility(View.INVISIBLE);
        date_text = findViewById(R.id.date_text);
        time_text = findViewById(R.id.time_text);
        date_layout = findViewById(R.id.date_layout);
        time_layout = findViewById(R.id.time_layout);
        time_layout_small = findViewById(R.id.time_layout_small);
        view_history_text= findViewById(R.id.view_history_text);
        layout_socket=findViewById(R.id.layout_socket);
        socket_card=findViewById(R.id.socket_card);
        vehiclePlateLayout=findViewById(R.id.vehiclePlateLayout);
        tvVehicleNumber=findViewById(R.id.tvVehicleNumber);
        ivVehicleIcon=findViewById(R.id.iv_vehicle_icon);
        speedSpinner=findViewById(R.id.speedSpinner);

        //handle speed changes here
        speedSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Turns the spinner position into a route-mapper delay: 0.5x gives 820, 1x gives
                // 620, 2x gives 420, 3x gives 220 and 4x gives 20. It applies only once a route
                // mapper fragment exists; the initial setSelection(1) arrives with it null and is
                // ignored.
                if(routeMapperFragment != null){int x = (int)(920-200*(0.5+position));
                 routeMapperFragment.updateRouteMapperSpeed(x);
                }
            }
            @Override public void onNothingSelected(AdapterView<?> parent) { }
        });

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, speedList);

        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        speedSpinner.setAdapter(adapter);
        // 1x is the starting speed, and onBackPressed resets the spinner to it.
        speedSpinner.setSelection(1);
        white_line=findViewById(R.id.white_line);
        connected=findViewById(R.id.connected);
        disconnected=findViewById(R.id.disconnected);
        reconnecting=findViewById(R.id.reconnecting);
        connected_image=findViewById(R.id.connected_image);
        disconnected_image=findViewById(R.id.disconnected_image);
        reconnecting_image=findViewById(R.id.reconnecting_image);
        log_layout=findViewById(R.id.log_layout);
        connection_status=findViewById(R.id.connection_status);
        points_in_queue=findViewById(R.id.points_in_queue);
        current_head=findViewById(R.id.current_head);

    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Besides the async callback, initializations also calls this directly with the current
        // mMap to reapply the settings below.
        mMap = googleMap;
        // Socket mode (chosen 1) skips the map-view model, so it does not draw the static vehicle
        // over the live map.
        if(mapViewModel!=null && chosen!=1)
            mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
        // Keep-screen-on stays set on the window until something clears it; the playback pause
        // button is the place that clears it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (mMap == null) {
            Toast.makeText(getApplicationContext(), "Unable To Create The Map!",
                    Toast.LENGTH_LONG).show();
        } else {
            // A stored type outside the four names leaves the map's current type in place.
            String defaultMap = Utility.getDefaultMap(this);
            switch (defaultMap) {
                case "Normal":
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case "Hybrid":
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
                case "Satellite":
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case "Terrain":
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
            }
            Boolean traffic = Utility.getTrafficMap(this);
            mMap.setTrafficEnabled(traffic);
        }
        LogUtils.debug(Messages.class.getName(),"onMapReady>>>4");
    }

    /**
     * Slides the tab card back up and then decides what the map shows, based on selected and
     * chosen: return to map view after live, redraw map view, centre on the vehicle for socket
     * mode, or redraw after the user closed the socket session.
     */
    public void slideUp(View myLayout) {
        beta_layout.setVisibility(View.GONE);
        log_layout.setVisibility(View.GONE);
        boolean hitapi = false;
        mapvieww.setEnabled(true);
        history.setEnabled(true);
        live.setEnabled(true);
        // hitapi is true only when a layout is given and the mode is polling. slideUp(null), or
        // any call in socket mode, animates main_layout with hitapi false.
        if (myLayout != null && chosen != 1) {
            hitapi = true;
        } else {
            myLayout = main_layout;
        }

        // The history panel always slides off first, so history controls never stay on screen once
        // the card is up.
        slideright(frameLayout);
        ObjectAnimator translateY = ObjectAnimator.ofFloat(myLayout, "translationY", 0f);
        translateY.setDuration(500);
        translateY.start();
        boolean finalHitapi = hitapi;
        translateY.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                arrow.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_downwards_arrow_key));
                arrow.setTag("Open");
                mapvieww.setEnabled(true);
                history.setEnabled(true);
                live.setEnabled(true);
                LogUtils.debug("Selected " + selected, "final " + selected);
                // Polling live tracking ending through slideUp: selected goes back to 0 and the
                // map-view tab handler runs to restore that view.
                if (selected == 1 && finalHitapi) {
                    selected = 0;
                    mapvieww.performClick();
                } else if (chosen != 1) {
                    selected = 0;
                    if (mapViewModel != null) {
                        mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            history.setTextColor(Color.parseColor("#ffffff"));
                            live.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                            live.setTextColor(Color.parseColor("#59B4BF"));
                            history.setTextColor(Color.parseColor("#59B4BF"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                } else if (selected == 1) {
                    LogUtils.debug("Selected " + selected, "map view model " + mapViewModel);
                    if (mapViewModel != null) {
                        if (firsttimesocket) {
                            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(myvehicleInfo.getLatitude()), Double.parseDouble(myvehicleInfo.getLongitude())), 16));
                            firsttimesocket = false;
                            if (AxesTrackApplication.getThemenew(context) == 0) {
                                mapvieww.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                live.setBackgroundColor(Color.parseColor("#1A1C22"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                history.setTextColor(Color.parseColor("#ffffff"));
                                live.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                mapvieww.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                live.setBackgroundColor(Color.parseColor("#59B4BF"));
                                mapvieww.setTextColor(Color.parseColor("#59B4BF"));
                                history.setTextColor(Color.parseColor("#59B4BF"));
                                live.setTextColor(Color.parseColor("#ffffff"));
                            }
                        } else {
                            // draw map using map view model
                            mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
                            if (AxesTrackApplication.getThemenew(context) == 0) {
                                live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                                mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                                history.setTextColor(Color.parseColor("#ffffff"));
                                live.setTextColor(Color.parseColor("#ffffff"));
                            } else {
                                live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                                mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                                live.setTextColor(Color.parseColor("#59B4BF"));
                                history.setTextColor(Color.parseColor("#59B4BF"));
                                mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            }
                        }

                    }
                    mapvieww.performClick();
                } else if (LiveMapModelSocket.onUserClosed) {
                    if (mapViewModel != null) {
                        mapViewModel.setUpMapIfNeeded(mMap, vehIcon, getIntent());
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                            mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                            history.setTextColor(Color.parseColor("#ffffff"));
                            live.setTextColor(Color.parseColor("#ffffff"));
                        } else {
                            live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                            mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                            live.setTextColor(Color.parseColor("#59B4BF"));
                            history.setTextColor(Color.parseColor("#59B4BF"));
                            mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        }
                    }
                    mapvieww.performClick();
                }

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

    }

    /**
     * Animates translationX back to 0, bringing a panel slid off by slideright back on screen;
     * setHistory uses it for the date and time panel.
     */
    public void slideleft(View myLayout) {
        LogUtils.debug("Maps Merged", "Sliding left");

        ObjectAnimator translateX = ObjectAnimator.ofFloat(myLayout, "translationX", 0f);
        translateX.setDuration(500);
        translateX.start();
        translateX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {

            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Moves the view right by its own width, off screen. The end listener always makes frameLayout
     * visible, whatever view was passed in; every call in this class passes frameLayout.
     */
    public void slideright(View myLayout) {
        LogUtils.debug("MapsMerged", "Slide right");

        ObjectAnimator translateX = ObjectAnimator.ofFloat(myLayout, "translationX", myLayout.getWidth());
        translateX.setDuration(500);
        translateX.start();
        translateX.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                LogUtils.debug("Home", "Progess Start>>> ");
                frameLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    /**
     * Asks Utility whether the connection is fast. LiveMapDataFetching uses the answer to pick the
     * message it reports after a cancellation.
     */
    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    /**
     * Requests the map asynchronously; onMapReady receives it. The layout must contain the map
     * fragment, otherwise getMapAsync is called on null.
     */
    private void initializeGoogleMap() {
        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        supportMapFragment.getMapAsync(this);
    }

    /**
     * Back runs an ordered chain of checks and the first one that applies handles the press: clear
     * a list filter, return to the vehicle list from certain pages, tear down playback, close a
     * map mode, then the fragment-specific and drawer handling.
     */
    @Override
    public void onBackPressed() {
        // A false result means a filter or group view was just cleared, which uses up this press.
        if (!checkIfFilterApplied()) {
            return;
        }
        // On the geofence, notification, settings, driver and search pages, back swaps in the
        // vehicle list instead of leaving.
        if (openVehicleListFragment()) { // check vehicle list
            return;
        }
        // seekbar_map stays non-null after the first playback, so from then on every back press
        // resets the playback readouts, sets the speed back to 1x and hides the plate. Setting the
        // progress to 0 also triggers the seekbar's reset drawing.
        if (seekbar_map != null) {
            seekbar_map.setProgress(0);
            tvDate.setText("-");
            tvTime.setText("-");
            tvSpeed.setText("-");
            tvKmRun.setText("-");
            tvLat.setText("-");
            tvLng.setText("-");
            speedSpinner.setSelection(1);
            vehiclePlateLayout.setVisibility(View.GONE);
        }
        // Playback or event viewer is closing. The fragments are removed and their fields nulled
        // so that the next RouteMapperClick or reportClicked inflates fresh ones. The route
        // fragment's onDestroy is called directly before its removal.
        if (routeMapperVisibility) {
            VehicleListActivity.reportClickedFromVehicleList = false;
            routeMapperVisibility = false;
            routeMapperContainer.setVisibility(View.GONE);
            if (routeMapperFragment != null) {
                routeMapperFragment.onDestroy();
                getSupportFragmentManager().beginTransaction().remove(routeMapperFragment).commit();
                routeMapperFragment = null;
            }
            if (eventViewerListFragmentGoogle != null) {
                getSupportFragmentManager().beginTransaction().remove(eventViewerListFragmentGoogle).commit();
                eventViewerListFragmentGoogle = null;
            }
            if (eventViewerFragment != null) {
                getSupportFragmentManager().beginTransaction().remove(eventViewerFragment).commit();
                eventViewerFragment = null;
            }
            mapContainer.setVisibility(View.GONE);
        } else if(mapContainer.getVisibility() == View.VISIBLE) {
            // Set before the stop dialogs so that the models' finish(false) callback hides the
            // whole map.
            isbackpressed = true;

            if(film!=null)
                film.setVisibility(View.GONE);
            if(dots!=null)
                dots.setVisibility(View.GONE);

            LogUtils.debug("Selected ", "Back ? " + selected);
            // During a live session, back only asks the active model to stop; its finish callback
            // then hides the map or returns to map view.
            if (selected == 1) {
                if (chosen == 0) {
                    if (model != null) model.showStopDialog(false);
                } else if (chosen == 1) {
                    if (modelSocket != null) {
                        modelSocket.showStopDialog(false);
                    } else {
                        // Socket mode without a model: an open map-type overlay closes first.
                        // Otherwise the map is hidden and the socket camera flag and selected are
                        // reset, and both branches of the extras check do exactly the same.
                        if(isOverlayOpen) {
                            overlayout.setVisibility(View.GONE);
                            maptype.setVisibility(View.VISIBLE);
                            if(frommap.equals("Yes") && selected == 0)
                                navigate.setVisibility(View.VISIBLE);
                            else
                                navigate.setVisibility(View.GONE);
                            isOverlayOpen = false;
                            return;
                        }
                        else {
                            if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                                firsttimesocket = true;
                                mapContainer.setVisibility(View.GONE);
                                selected = 0;
                            } else {
                                firsttimesocket = true;
                                mapContainer.setVisibility(View.GONE);
                                selected = 0;
                            }

                        }
                    }
                }
            } else {
                LogUtils.debug("Map ", "Back");
                // On the map-view or history tab, fromMap true hides the map directly. Otherwise
                // the overlay check comes first.
                if (fromMap) {
                    mapContainer.setVisibility(View.GONE);
                    selected = 0;
                    firsttimesocket = true;
                } else {
                    if(isOverlayOpen) {
                        overlayout.setVisibility(View.GONE);
                        maptype.setVisibility(View.VISIBLE);
                        if(frommap.equals("Yes") && selected == 0)
                            navigate.setVisibility(View.VISIBLE);
                        else
                            navigate.setVisibility(View.GONE);
                        isOverlayOpen = false;
                        return;
                    }
                    else {
                        if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                            firsttimesocket = true;
                            mapContainer.setVisibility(View.GONE);
                            selected = 0;
                        } else {
                            firsttimesocket = true;
                            mapContainer.setVisibility(View.GONE);
                            selected = 0;
                        }
                        LogUtils.debug(Messages.class.getName(), "" + getIntent().getBooleanExtra(Messages.class.getName(), false));
                    }

                }
            }
        } else {

            // Fragments are found by the tags they were committed with, so only pages added with a
            // tag can get special back handling.
            Fragment birthdayFragment = getSupportFragmentManager().findFragmentByTag("TECommerce");
            Fragment PendingofCurrentMOnth = getSupportFragmentManager().findFragmentByTag("TEcommerceFragment");
            Fragment graphs = getSupportFragmentManager().findFragmentByTag("Graphs");
            Fragment groupFilterForHomeFragment = getSupportFragmentManager().findFragmentByTag("groupFilterForHomeFragment");
            Fragment FuelMap = getSupportFragmentManager().findFragmentByTag("FuelMap");
            VehicleListActivity vehicleListActivity = null;
            try {
                // Case 12 of DoOption stores the dashboard under the same tag. When the tagged
                // fragment is not a VehicleListActivity the cast fails, the exception is printed
                // and the variable stays null.
                vehicleListActivity = (VehicleListActivity) getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
            } catch (ClassCastException e) {
                e.printStackTrace();
            }

            // With the dashboard as default page and the vehicle list on screen, back returns to
            // the dashboard, clears the dashboard filter state held by the application and pops
            // the back stack.
            if (Utility.getDefaultpage(this) == 2 && vehicleListActivity != null && vehicleListActivity.isVisible()) {
                LogUtils.debug("Home ", " Go to Dashboard");
                AxesTrackApplication.setDonut(null);
                AxesTrackApplication.setDelay(null);
                AxesTrackApplication.setIdle(null);
                AxesTrackApplication.setGroup_dashboard(null);
                AxesTrackApplication.setIdle_column(null);
                AxesTrackApplication.setDelay_column(null);
                AxesTrackApplication.setGroup_dashboard_position(0);
                getSupportFragmentManager().popBackStack();
                DashboardActivity dashboardActivity = new DashboardActivity();
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container_body, dashboardActivity,"DashboardActivity");
                ft.commit();

                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("Dashboard");
                hideAndShowFilters(true);
            } else {
                // An open drawer takes priority: back closes it and does nothing else.
                if (drawerFragment.chkdraweropen()) {

                    drawerFragment.HideDrawer();
                } else {
                    if (birthdayFragment != null && birthdayFragment.isVisible()) {
                        super.onBackPressed();
                    } else if (PendingofCurrentMOnth != null && PendingofCurrentMOnth.isVisible()) {
                        // Provider 0 means normal back; any other provider returns to the landing
                        // activity and finishes this one.
                        if (AxesTrackApplication.getTCOmmerceProvider(Home.this) == 0) {
                            super.onBackPressed();
                        } else {
                            Intent tcommerce = new Intent(this, MainLandingActivity.class);
                            startActivity(tcommerce);
                            finish();
                        }
                    } else if (graphs != null && graphs.isVisible()) {
                        // Graphs page: fromGraphs is set, the graph is popped and the search bar
                        // and donuts come back.
                        fromGraphs = true;
                        getSupportFragmentManager().popBackStack();
                        hideAndShowFilters(true);
                    } else if (groupFilterForHomeFragment != null && groupFilterForHomeFragment.isVisible()) {
                        // Group filter page: the list reloads its data. If a group dashboard
                        // filter is set, it is cleared and the activity finishes; otherwise the
                        // filter fragment is removed and default back runs.
                        vehicleListActivity.getData();
                        if (AxesTrackApplication.getGroup_dashboard() != null) {
                            AxesTrackApplication.setGroup_dashboard(null);
                            finish();
                        } else {
                            getSupportFragmentManager().beginTransaction()
                                    .remove(groupFilterForHomeFragment).commit();
                            super.onBackPressed();
                        }
                    } else if (FuelMap != null && FuelMap.isVisible()) {
                        // Fuel map: back asks for confirmation, and Yes pops the fuel map instead
                        // of exiting.
                        final android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                                .setMessage("Are you sure you want to exit?")
                                .setNegativeButton(android.R.string.no, null)
                                .setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface arg0, int arg1) {
                                        fromGraphs = true;
                                        getSupportFragmentManager().popBackStack();
                                        hideAndShowFilters(true);
                                    }
                                }).create();

                        alertDialog.show();

                    } else {
                        // On any other page, provider 0 needs two presses within 2000 ms to exit.
                        // The first press shows a toast and arms the flag. The second clears the
                        // dashboard filter state and runs default back.
                        if (AxesTrackApplication.getTCOmmerceProvider(Home.this) == 0) {
                            if (doubleBackToExitPressedOnce) {
                                try {
                                    AxesTrackApplication.setDonut(null);
                                    AxesTrackApplication.setDelay(null);
                                    AxesTrackApplication.setIdle(null);
                                    AxesTrackApplication.setGroup_dashboard(null);
                                    LogUtils.debug("Home", "Back Pressed");
                                    super.onBackPressed();

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                return;
                            }
                            doubleBackToExitPressedOnce = true;
                            Toast.makeText(Home.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                            new Handler().postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    doubleBackToExitPressedOnce = false;
                                }
                            }, 2000);
                        } else {
                            Intent tcommerce = new Intent(this, MainLandingActivity.class);
                            startActivity(tcommerce);
                            finish();
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true after replacing the body with the vehicle list when the action bar title names
     * one of five secondary pages. Both user-type branches choose the same fragment: VehicleLite
     * without a tag when the default page is 0, otherwise VehicleListActivity tagged for later
     * lookups.
     */
    private boolean openVehicleListFragment(){
        Fragment vehicleListActivityFragment;
        String user = settings.getString("userType", "");
        Boolean UserRole_HomeScreenCheck = settings.getBoolean("UserRole_HomeScreenCheck", false);
        String title = getSupportActionBar().getTitle().toString();
        // Titles are compared case-insensitively against text set by DoOption and DoOption1, so
        // renaming a title there changes what back does here.
        if (title.equalsIgnoreCase("My Geo Fences") || title.equalsIgnoreCase("Notifications")
                || title.equalsIgnoreCase("Settings") || title.equalsIgnoreCase("Drivers List")
                ||title.equalsIgnoreCase("Searched Vehicle List")) {
            if (user.equals("2") && !UserRole_HomeScreenCheck
            ) {
                if (Utility.getDefaultpage(this) == 0) {
                    vehicleListActivityFragment = new VehicleLite();
                    hideAndShowFilters(true);
                } else {
                    vehicleListActivityFragment = new VehicleListActivity();
                    hideAndShowFilters(false);
                }
            } else {
                if (Utility.getDefaultpage(this) == 0) {
                    vehicleListActivityFragment = new VehicleLite();
                    hideAndShowFilters(true);
                } else {
                    vehicleListActivityFragment = new VehicleListActivity();
                    hideAndShowFilters(false);
                }
            }

            if (Utility.getDefaultpage(this) == 0) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                // Without the "VehicleListActivity" tag, checkIfFilterApplied and onBackPressed
                // cannot find this list.
                ft.replace(R.id.container_body, vehicleListActivityFragment);
                ft.commit();
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("");
            } else {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container_body, vehicleListActivityFragment, "VehicleListActivity");
                ft.commit();
                ActionBar actionBar = getSupportActionBar();
                actionBar.setTitle("");
            }

            return true;
        }
        return false;
    }

    /**
     * Returns false when back should only undo a filter. Example: 40 saved vehicles and 12 shown
     * after a search means the list is refreshed and the press ends there. Equal sizes fall
     * through to the donut group filter check.
     */
    private boolean checkIfFilterApplied() {
        VehicleListActivity vehicleListActivity = null;
        try {
            vehicleListActivity = (VehicleListActivity) getSupportFragmentManager()
                    .findFragmentByTag("VehicleListActivity");
        } catch (ClassCastException e) {
            e.printStackTrace();
        }

        if (vehicleListActivity != null) {
            if (vehicleListActivity.savelist.size() != vehicleListActivity.vehicleList.size()) {
                vehicleListActivity.refreshTheListContent();
                return false;
            } else {
                if (vehicleListActivity.donut_list != null) {
                    if (vehicleListActivity.donut_list.size() != vehicleListActivity.vehicleList.size()) {
                        vehicleListActivity.removeGroupFilterView();
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * Handles the location and call permission results requested with code 10. A granted location
     * reopens mapView, and a granted call permission runs the contact flow.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results whose grant array is empty are skipped.
        if (requestCode == 10 && grantResults.length > 0) {
            for (int i = 0; i < permissions.length; i++) {
                if (permissions[i].equals(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.debug("msg", "location granted");
                        mapView();
                    } else {
                        Toast.makeText(getApplicationContext(), "Please give location permission for map", Toast.LENGTH_SHORT).show();
                    }
                } else if (permissions[i].equals(Manifest.permission.CALL_PHONE)) {
                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        LogUtils.debug("msg", "location granted");
                        AxesTrackApplication.ReachUs(this);
                    } else {
                        Toast.makeText(getApplicationContext(), "Please give call permission", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Restarts location updates, reopens notifications when launched for them, registers the
     * logout receiver and refreshes the pending-payment state, on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        try {
            // The old listeners are removed before a new helper registers its own, so updates do
            // not pile up across resumes.
            if (glocation != null) glocation.removeUpdates();
            glocation = new myCurrentLocation();
            glocation.getLocation();
            Intent in = getIntent();
            // The notifications extra stays on the intent, so notifications reload on every
            // resume, not just the first.
            if (in.getBooleanExtra(Messages.class.getName(), false)) {
                DoOption(1);
            }
        } catch (Exception w) {
            LogUtils.debug("hello", w.getMessage() + "");
        }
        try {
            registerReceiver(LogOut, new IntentFilter("LogOut"));
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // forceDb 0 here; the dashboard option passes 1.
        checkForPendingPayment(0);

    }

    /**
     * Asks the server whether the company has a pending payment and passes the first pending item,
     * or false and null, to VehicleListActivity. Unsuccessful responses, a success flag of false
     * and failures leave the previous values.
     */
    public void checkForPendingPayment(int forceDb) {
        ApiList apiList = ApiClient.getClient(Home.this).create(ApiList.class);
        CheckPendingPaymentRequest request = new CheckPendingPaymentRequest();
        request.setcId(String.valueOf(AxesTrackApplication.getWebCompanyId(Home.this)));
        request.setForceDb(forceDb);
        request.setIsAmount(0);
        Call<CheckPendingPaymentResponse> getPendingPayment = apiList.getPendingPayment(request);
        getPendingPayment.enqueue(new retrofit2.Callback<CheckPendingPaymentResponse>() {

            @Override
            public void onResponse(@NonNull Call<CheckPendingPaymentResponse> call, @NonNull Response<CheckPendingPaymentResponse> response) {
                if (response.isSuccessful()) {
                    try {
                        CheckPendingPaymentResponse pendingPaymentResponse = response.body();
                        if (pendingPaymentResponse != null) {
                            if (pendingPaymentResponse.getSuccess()) {
                                if (pendingPaymentResponse.getData().size() > 0) {
                                    VehicleListActivity.setValues(true, (CheckPendingPaymentResponse.PendingData) pendingPaymentResponse.getData().get(0));
                                } else {
                                    VehicleListActivity.setValues(false, null);
                                }
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<CheckPendingPaymentResponse> call, @NonNull Throwable t) {
            }
        });
    }

    /**
     * Builds a client whose interceptor adds a form content type and the AuthToken header to every
     * request. The token is read once when the client is built, so a token refreshed later is not
     * picked up by this client.
     */
    private OkHttpClient getHeaders(Context context) {
        final String auth = AxesTrackApplication.getAuthToken(context);
        return new OkHttpClient.Builder().addInterceptor(chain -> {
            Request original = chain.request();

            Request.Builder requestBuilder = original.newBuilder();
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded");
            requestBuilder.header("AuthToken", auth);
            Request request = requestBuilder.build();
            return chain.proceed(request);
        }).build();
    }

    /**
     * Starts live tracking from the source chosen in chosen. firstTime is reset so the first poll
     * shows a progress dialog, and the polling model's stop flag is cleared.
     */
    private void GetCoordinates() {
        firstTime = false;
        LiveMapModel.stoprendering = false;
        // chosen 0 polls the server for live points; otherwise points come through the socket service
        if (chosen == 0) {
            // Ticks once a second for 30 seconds and starts a fetch whenever none is running.
            // Every onPostExecute path cancels this timer, so in practice it launches one fetch
            // and acts as a 30-second timeout for it.
            time_serverSyncLiveNodes = new CountDownTimer(30000, 1000) {
                @Override
                public void onTick(long l) {
                    if (!taskrunning) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                LogUtils.debug("Live In List", "Fetching data");
                                liveData = new LiveMapDataFetching(prodQueue);
                                liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                taskrunning = true;
                            }
                        });
                    }
                }

                @Override
                public void onFinish() {
                    // Timeout: a fetch still running is cancelled, the card returns to map view
                    // and the user is told live maps could not start.
                    if (liveData != null) {
                        if (liveData.getStatus() == AsyncTask.Status.RUNNING) {
                            if (progressDialog != null) {
                                if (progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                            }
                            liveData.cancel(true);
                            taskrunning = false;
                            selected = 0;
                            slideUp(null);
                            Toast.makeText(context, "Unable to start live maps, Please try after some time", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            };
            time_serverSyncLiveNodes.start();
        } else {
            // Socket branch: the loading views show at once. The progress dialog is built here but
            // handed to the model rather than shown.
            refreshMap.setVisibility(View.GONE);
            navigate.setVisibility(View.GONE);
            dots.setVisibility(View.VISIBLE);
            film.setVisibility(View.VISIBLE);
            progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
            beta_layout.setVisibility(View.VISIBLE);
            // The socket model gets the map and every status view it updates. error closes the
            // progress dialog. finish(true) returns to map view with refresh and navigate.
            // finish(false) hides the map only when back started the stop.
            modelSocket = new LiveMapModelSocket(context, mMap, speed, txtLiveTime, myvehicleInfo, new LiveMapModelSocket.updateMap() {
                @Override
                public void error() {
                    LogUtils.debug("Home ", " issue error>>>  " + progressDialog.isShowing());
                    if (progressDialog != null) {
                        if (progressDialog.isShowing()) {
                            progressDialog.dismiss();
                        }
                    }
                }

                @Override
                public void finish(Boolean r) {
                    if (r) {
                        livemapslayout.setVisibility(View.GONE);
                        slideUp(null);
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        refreshMap.setVisibility(View.VISIBLE);
                        navigate.setVisibility(View.VISIBLE);
                        selected = 0;
                    } else if (isbackpressed) {
                        if (progressDialog != null) {
                            if (progressDialog.isShowing()) {
                                progressDialog.dismiss();
                            }
                        }
                        mapContainer.setVisibility(View.GONE);
                    }
                }

                @Override
                public void updateMap(LatLng latLng, String s, int status) {
                }

                @Override
                public void updatespeed(int i) {

                }
            }, livemapslayout, log_layout, connection_status, points_in_queue, current_head, idle_since, progressDialog, connected, connected_image, disconnected, disconnected_image, reconnecting, reconnecting_image, layout_socket, white_line, socket_card, film, dots);
            // The service is told the map type and the IMEI of the application-wide vehicle info,
            // which initializations also copied into myvehicleInfo.
            Intent i = new Intent(this, UUIDService.class);
            i.putExtra("mapType", "Google");
            i.putExtra("imei", AxesTrackApplication.getVehicleInfo().getImei());
            startService(i);
        }
    }

    /**
     * Leaving the screen stops location updates. During live tracking it also releases the model,
     * cancels polling, clears queued points and closes the activity with finish(). On the history
     * tab a running history task is cancelled.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (glocation != null) glocation.removeUpdates();
        if (selected == 1) {
            if (model != null) {
                model.ReleaseAllResources();
            }
            if (time_serverSyncLiveNodes != null) {
                time_serverSyncLiveNodes.cancel();
                if (liveData != null)
                    liveData.cancel(true);
                taskrunning = false;
            }
            if (nodeList != null) {
                if (nodeList.size() > 0) {
                    nodeList.clear();
                    lastDateTime = null;
                }
            }
            if (progressDialog != null) {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            }
            finish();
        } else if (selected == 2) {
            if (mapHistoryModel != null) {
                if (trackingHistoryTask != null && trackingHistoryTask.getStatus() == AsyncTask.Status.RUNNING) {
                    LogUtils.debug("MapMerged", "Running");
                    trackingHistoryTask.cancel(true);
                } else {
                    LogUtils.debug("MapMerged", "Not Running");
                }
            }
        } else if (selected != 0) {
            unregisterReceiver(LogOut);
            AxesTrackApplication.getInstance(this).cancelAllPandingRequests();
        }
        // Unregistering a receiver that is not registered throws IllegalArgumentException; it is
        // caught here so a pause without a matching register is harmless.
        try {
            unregisterReceiver(LogOut);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }


    /**
     * Offers polling when the socket source has no data. Ok switches to polling for this session
     * only; unlike the chooser it does not save livemap. Cancel slides the card back up.
     */
    public void showOldMethodDialog(Context ctx) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(ctx);
        builder.setMessage("Do you want to continue with the old method?");
        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.debug("Start ", "Old Method");
                selected = 1;
                chosen = 0;
                film.setVisibility(View.GONE);
                dots.setVisibility(View.GONE);
                GetCoordinates();
            }
        });
        builder.setCancelable(false);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                film.setVisibility(View.GONE);
                dots.setVisibility(View.GONE);
                slideUp(null);
            }
        });
        builder.show();
    }

    /**
     * Slides the card down and brings in the history panel, hiding refresh and navigate while
     * history is shown.
     */
    private void setHistory() {
        slideDown();
        slideleft(frameLayout);
        refreshMap.setVisibility(View.GONE);

        navigate.setVisibility(View.GONE);
    }

    /**
     * The vehicle's coordinate strings are parsed before the dialog appears, so non-numeric values
     * throw before anything is shown. Navigate launches a navigation VIEW intent in a new task; a
     * missing handler is caught and reported in a toast.
     */
    public void showNavigationDialog() {
        double lat = Double.parseDouble(myvehicleInfo.getLatitude());
        double log = Double.parseDouble(myvehicleInfo.getLongitude());
        new AlertDialog.Builder(Home.this).setMessage("Do you want to navigate to respective point ?")
                .setPositiveButton("Navigate", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {

                            Intent i = new Intent(android.content.Intent.ACTION_VIEW,
                                    Uri.parse("google.navigation:q=" + lat + "," + log));
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(i);

                        } catch (Exception e) {
                            Toast.makeText(Home.this, "Navigation not found in your device", Toast.LENGTH_SHORT).show();
                        }
                    }
                }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without doing anything.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Loads the page for a drawer position under the KmsSummary-role numbering, replacing the body
     * fragment and setting the title and filter visibility. Some positions are redirected to
     * logout first.
     */
    public void DoOption(int id) {
        SharedPreferences preferences = settings;
        String userType = preferences.getString("userType", "");
        boolean getUserRoleHomeScreen = settings.getBoolean("UserRole_HomeScreenCheck", false);
        String title = "";

        LogUtils.debug("Home", "Postion>> " + id);

        Fragment fragment = null;

        VehicleListActivity vehicleListActivity = null;
        try {
            vehicleListActivity = (VehicleListActivity) getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        // An expired subscription forces the logout option
        if (vehicleListActivity != null) {
            // An expired subscription, once the vehicle list has been shown, turns any option into
            // 11, the logout.
            if (vehicleListActivity.visibleOneTime && VehicleListActivity.flagExpired == 1) {
                id = 11;
            }
        }

        // Option 9, the legal page, needs a UPI vendor id. With a blank one, 9 becomes 11 and the
        // logout dialog opens instead.
        if (id == 9) {
            String upivendorid = settings.getString("upivendorid", "");
            if (StringUtils.isBlank(upivendorid)) {
                id = 11;
            }
        }

        LogUtils.debug("Home", "Postion>> " + id);
        switch (id) {
            // Vehicle button pressed
            case 0:
                // Both user-type branches pick the same fragment; only the default page matters
                // here.
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                }


                // Default page 0 commits VehicleLite without a tag. Any other page tags the list
                // "VehicleListActivity" so the back and filter checks can find it.
                if (Utility.getDefaultpage(Home.this) == 0) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment);
                    fragmentTransaction.commit();

                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();

                    getSupportActionBar().setTitle(title);
                }

                break;

            // Notifications Button Pressed
            case 1:
                title = getString(R.string.notifc);
                Fragment messages = new Messages();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, messages);
                fragmentTransaction.commit();
                getSupportActionBar().setTitle(title);

                break;


            // Settings Button Pressed
            case 2:
                title = getString(R.string.title_activity_settings);
                Fragment settingsFrag = new SettingFragment();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.container_body, settingsFrag);
                fragmentTransaction1.commit();
                getSupportActionBar().setTitle(title);

                break;

            // KMs Summary Button Pressed
            case 3:
                // Both connected branches load the same summary page whether or not the cached
                // summary list is empty.
                if (Utility.isConnectedToInternet(Home.this)) {
                    if (AxesTrackApplication.getKmsSummaryList() != null
                            && AxesTrackApplication.getKmsSummaryList().size() != 0) {
                        title = getString(R.string.menu_kms_summary);
                        KmsSummaryActivity Kms = new KmsSummaryActivity();
                        hideAndShowFilters(true);
                        FragmentTransaction Kmstransaction = getSupportFragmentManager().beginTransaction();
                        Kmstransaction.replace(R.id.container_body, Kms);
                        Kmstransaction.commit();
                        getSupportActionBar().setTitle(title);
                    } else {
                        title = getString(R.string.menu_kms_summary);
                        KmsSummaryActivity Kms = new KmsSummaryActivity();
                        hideAndShowFilters(true);
                        FragmentTransaction Kmstransaction = getSupportFragmentManager().beginTransaction();
                        Kmstransaction.replace(R.id.container_body, Kms);
                        Kmstransaction.commit();
                        getSupportActionBar().setTitle(title);
                    }
                } else {
                    // Offline: a retry page is shown and added to the back stack so back returns
                    // to the previous page.
                    TapToRetry tapToRetry = new TapToRetry();
                    hideAndShowFilters(true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    transaction.addToBackStack(null);
                    transaction.replace(R.id.container_body, tapToRetry);
                    transaction.commit();
                }
                break;

            // Case For Site Details
            case 4:
                siteDetailsFragment siteDfrag = new siteDetailsFragment();
                hideAndShowFilters(true);
                FragmentTransaction Ftransaction = getSupportFragmentManager().beginTransaction();
                Ftransaction.replace(R.id.container_body, siteDfrag);
                Ftransaction.commit();
                getSupportActionBar().setTitle("My Geo Fences");
                break;

            case 5: // Driver Details fragment page
                title = getString(R.string.d_list);
                Fragment driverfrag = new DriverLIst();
                hideAndShowFilters(true);

                FragmentTransaction driverTransaction = getSupportFragmentManager().beginTransaction();
                driverTransaction.replace(R.id.container_body, driverfrag);
                driverTransaction.commit();
                getSupportActionBar().setTitle(title);
                break;

            case 6:
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    // Default page 1 or 2 opens VehicleLite as the search list, titled ser_lis;
                    // otherwise the full list. Only default page 1 commits untagged.
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                }

                if (Utility.getDefaultpage(Home.this) == 1) {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment);
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment, "VehicleListActivity");
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                }

                break;

            // Case For show Wonder Map Button
            case 7:
                // Users with the advanced mobile role get the dealer map; everyone else gets a
                // toast with the app version.
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    mapViewWonder();
                } else {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Case For show Call Dealer Button
            case 8:
                // The roles are swapped compared with case 7: advanced users see the version, and
                // others start the contact flow.
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    // Both permission branches call ReachUs. A granted CALL_PHONE result reaches
                    // ReachUs again through onRequestPermissionsResult.
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        AxesTrackApplication.ReachUs(Home.this);

                    } else {
                        AxesTrackApplication.ReachUs(Home.this);
                    }
                }
                break;
            case 9:
                startActivity(new Intent(Home.this, LegalActivity.class));

                break;

            case 10:
                startActivity(new Intent(Home.this, CashFreeTestActivity.class));

                break;

            case 11: // Logout option
                // API level 11 or lower logs out at once; newer devices confirm first through
                // openQuitDialog.
                if (Build.VERSION.SDK_INT <= 11) {
                    Logout();
                } else {
                    openQuitDialog();
                }
                break;
            case 12:
                DashboardActivity dashboardActivty = new DashboardActivity();
                hideAndShowFilters(true);
                FragmentTransaction dashboardTransactn = getSupportFragmentManager()
                        .beginTransaction();
                // The dashboard is stored under the "VehicleListActivity" tag, so lookups by that
                // tag find it and their casts fall into the ClassCastException catch.
                dashboardTransactn.replace(
                        R.id.container_body,
                        dashboardActivty, "VehicleListActivity");
                dashboardTransactn.commit();
                getSupportActionBar().setTitle("Dashboard");
                // Opening the dashboard forces the payment check to hit the database (forceDb 1).
                checkForPendingPayment(1);
                break;
        }

    }


    /**
     * Same job as DoOption for users without the KmsSummary role. That menu has no summary row, so
     * geofences are 3, drivers 4, search 5, dealer map or version 6, version or call 7, contact or
     * logout 8, logout 9 and home 10.
     */
    public void DoOption1(int id) {

        String title = "";

        SharedPreferences preferences = settings;
        String userType = preferences.getString("userType", "");
        boolean getUserRoleHomeScreen = settings.getBoolean("UserRole_HomeScreenCheck", false);

        Fragment fragment = null;

        switch (id) {
            // Vehicle button pressed
            case 0:
                // Default page 1 gives the vehicle list, page 2 the dashboard and page 0
                // VehicleLite, for both user types.
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        if (Utility.getDefaultpage(Home.this) == 1) {
                            fragment = new VehicleListActivity();
                            hideAndShowFilters(false);
                        } else {
                            fragment = new DashboardActivity();
                            title = "Dashboard";
                            hideAndShowFilters(true);
                        }
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        if (Utility.getDefaultpage(Home.this) == 1) {
                            fragment = new VehicleListActivity();
                            hideAndShowFilters(false);
                        } else {
                            fragment = new DashboardActivity();
                            title = "Dashboard";
                            hideAndShowFilters(true);
                        }
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                }


                if (Utility.getDefaultpage(Home.this) == 0) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment);
                    fragmentTransaction.commit();

                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();

                    getSupportActionBar().setTitle(title);
                }

                break;

            // Notifications Button Pressed
            case 1:
                title = getString(R.string.notifc);
                Fragment messages = new Messages();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, messages);
                fragmentTransaction.commit();
                getSupportActionBar().setTitle(title);

                break;


            // Settings Button Pressed
            case 2:
                title = getString(R.string.title_activity_settings);
                Fragment settingsFrag = new SettingFragment();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.container_body, settingsFrag);
                fragmentTransaction1.commit();
                getSupportActionBar().setTitle(title);

                break;

            case 3:
                siteDetailsFragment siteDfrag = new siteDetailsFragment();
                hideAndShowFilters(true);
                FragmentTransaction Ftransaction = getSupportFragmentManager().beginTransaction();
                Ftransaction.replace(R.id.container_body, siteDfrag);
                Ftransaction.commit();
                getSupportActionBar().setTitle("My Geo Fences");
                break;

            case 4: // Driver Details fragment page
                title = getString(R.string.d_list);
                Fragment driverfrag = new DriverLIst();
                hideAndShowFilters(true);
                FragmentTransaction driverTransaction = getSupportFragmentManager().beginTransaction();
                driverTransaction.replace(R.id.container_body, driverfrag);
                driverTransaction.commit();
                getSupportActionBar().setTitle(title);
                break;

            case 5:
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                }

                if (Utility.getDefaultpage(Home.this) == 1) {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment);
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment, "VehicleListActivity");
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                }

                break;

            // Case For show Wonder Map Button
            case 6:
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    mapViewWonder();
                } else {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Case For show Call Dealer Button
            case 7:
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        AxesTrackApplication.ReachUs(Home.this);

                    } else {
                        AxesTrackApplication.ReachUs(Home.this);
                    }
                }
                break;

            case 8: // Logout option, or contact for advanced-role users

                // Advanced users reach the contact flow here; everyone else gets logout.
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    AxesTrackApplication.ReachUs(Home.this);
                } else {
                    if (Build.VERSION.SDK_INT <= 11) {
                        Logout();
                    } else {
                        openQuitDialog();
                    }
                }
                break;


            case 9:
                if (Build.VERSION.SDK_INT <= 11) {
                    Logout();
                } else {
                    openQuitDialog();
                }
                // falls through to load the default page

            case 10:
                // Home page: user type 2 without the home-screen role gets the dashboard.
                // Otherwise the default page chooses between VehicleLite and the full list.
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    fragment = new DashboardActivity();
                    hideAndShowFilters(true);
                    title = "Dashboard";
                } else if (Utility.getDefaultpage(Home.this) == 0) {
                    title = "Searched Vehicle List";
                    fragment = new VehicleLite();
                    hideAndShowFilters(true);
                } else {
                    fragment = new VehicleListActivity();
                    hideAndShowFilters(false);
                }

                if (Utility.getDefaultpage(Home.this) == 0) {
                    FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
                    homeTransaction.replace(R.id.container_body, fragment);
                    homeTransaction.commit();

                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
                    homeTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    homeTransaction.commit();

                    getSupportActionBar().setTitle(title);
                }
                break;
        }

    }

    /**
     * Closes the search box back into the search bar, clears window focus and hides the keyboard
     * for the search field.
     */
    public void focusOut() {
        Log.d("HOME", "Clearing>>>");
        search.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        getWindow().getDecorView().clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
    }

    /**
     * true hides the search bar, the box and the four status donuts, for pages that do not filter
     * vehicles. false shows the bar and donuts but keeps the edit box hidden until the bar is
     * tapped. Exceptions, for example from views not yet bound, are printed and ignored.
     */
    public void hideAndShowFilters(boolean check) {
        try {
            if (check) {
                search.setVisibility(View.GONE);
                llSearch.setVisibility(View.GONE);
                donutProgress_unreachable.setVisibility(View.GONE);
                donutProgress_running.setVisibility(View.GONE);
                donutProgress_idle.setVisibility(View.GONE);
                donutProgress_all.setVisibility(View.GONE);
            } else {
                search.setVisibility(View.GONE);
                llSearch.setVisibility(View.VISIBLE);
                donutProgress_unreachable.setVisibility(View.VISIBLE);
                donutProgress_running.setVisibility(View.VISIBLE);
                donutProgress_idle.setVisibility(View.VISIBLE);
                donutProgress_all.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The dealer map needs Play services and a loaded vehicle list. A recoverable Play services
     * error shows Google's own dialog, and an empty list shows the refresh hint instead of the
     * chooser.
     */
    public void mapViewWonder() {
        final int GooglePlayServicesAvailability = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());

        if (GooglePlayServicesAvailability != ConnectionResult.SUCCESS) {

            if (GooglePlayServicesUtil.isUserRecoverableError(GooglePlayServicesAvailability)) {
                GooglePlayServicesUtil.getErrorDialog(GooglePlayServicesAvailability, this, 0)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.g_play,
                        Toast.LENGTH_LONG).show();

            }
        } else {
            ArrayList<VehicleInfo> vehicleInfoArrayList = AxesTrackApplication.GetVehicleList();
            if (vehicleInfoArrayList != null && vehicleInfoArrayList.size() != 0) {
                ShowCustomDialog();
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.v_ref,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * True when either the GPS or the network provider is enabled. A provider that throws on the
     * query counts as disabled.
     */
    private boolean CheckIfPhoneGPSEnabled() {
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        LocationManager lm = (LocationManager) getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isGPSEnabled || isNetworkEnabled)
            return true;

        else
            return false;
    }

    /**
     * Chooser for the dealer search. Near-by needs location enabled and asks for a radius,
     * otherwise it prompts to enable GPS. State asks for a state name.
     */
    public void ShowCustomDialog() {
        String titleMob = AxesTrackApplication.getTitleMob(this);

        final Dialog dialogCustomized = new Dialog(this);
        dialogCustomized.setContentView(R.layout.cutom_view_dailog);
        dialogCustomized.setTitle(titleMob);

        dialogCustomized.show();
        final TextView nearByView = (TextView) dialogCustomized.findViewById(R.id.nearByCustom);
        final TextView stateView = (TextView) dialogCustomized.findViewById(R.id.stateCustom);


        nearByView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogCustomized.dismiss();
                if (CheckIfPhoneGPSEnabled()) {
                    ShowTheRadiusDialog();
                } else {
                    displayPromptForEnablingGPS(Home.this);

                }
            }
        });

        stateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogCustomized.dismiss();
                ShowTheStateDialog();

            }
        });

    }

    /**
     * On submit, the typed text is saved as stateWonder and the state dealer task starts. That
     * task's onPostExecute dismisses this dialog again once the results are in.
     */
    private void ShowTheStateDialog() {


        dialogForState = new Dialog(this);
        dialogForState.setContentView(R.layout.cutom_state);
        dialogForState.setTitle(R.string.stci);

        dialogForState.show();

        final Button cancelButton = (Button) dialogForState.findViewById(R.id.CancelState);
        final Button submitButton = (Button) dialogForState.findViewById(R.id.SubmitOk);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogForState.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText stateText = (EditText) dialogForState.findViewById(R.id.StateEditText);
                HideTheKeyboard();
                stateWonder = stateText.getText().toString();
                new GetWonderDealersForState().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                dialogForState.dismiss();
            }
        });

    }
    /**
     * Opens the all-vehicle map. It resets the controls, hides the socket card, checks location
     * permission and Play services, then offers the default or radius view when the phone's own
     * position is known.
     */
    public void mapView(){
        if (divMap!=null){
            divMap.setVisibility(View.GONE);
        }
        playBack.setVisibility(View.GONE);
        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setVisibility(View.GONE);
        back.setVisibility(View.VISIBLE);
        maptype.setVisibility(View.VISIBLE);
        socket_card.setVisibility(View.GONE);
        fromMap=true;
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
                if (status != ConnectionResult.SUCCESS) {
                    if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                        int requestCode = 0;
                        Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this, requestCode);
                        dialog.show();

                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.g_play), Toast.LENGTH_LONG).show();

                    }
                } else {
                    // An empty or missing vehicle list stops here with the refresh hint.
                    ArrayList<VehicleInfo> listofVehicles = AxesTrackApplication.GetVehicleList();
                    if (listofVehicles != null && listofVehicles.size() != 0) {
                        FetchMyLoc mfetchMyLoc = new FetchMyLoc(getApplicationContext());
                        latLng = mfetchMyLoc.getMyCoordinates();
                        // A null position, or a latitude of 0, counts as unknown; in that case the
                        // separate whole-vehicle map activity opens instead of the chooser.
                        if (latLng != null && latLng.latitude != 0 && latLng.latitude != 0) {
                            ShowTheDefaultMapViewDialog(latLng);

                        } else {
                            startActivity(new Intent(getApplicationContext(), AxesWholeVehicleMapActivity.class));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.v_ref), Toast.LENGTH_LONG).show();
                    }
                }

        }else{
            // Without fine location, permission is requested. A grant comes back through
            // onRequestPermissionsResult, which calls mapView again.
            requestLocationPermission();
    }
    }
    /**
     * Returns false and requests fine location when it is missing; below API 23 nothing is
     * requested. mapView ignores the returned value.
     */
    private boolean requestLocationPermission() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10);
            }
            return false;
        }
        return true;
    }
    private void HideTheKeyboard() {
        // The keyboard is hidden only when some view has focus.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    private void openQuitDialog() {
        android.app.AlertDialog.Builder quitDialog = new android.app.AlertDialog.Builder(
                Home.this);
        quitDialog.setMessage(R.string.log);

        quitDialog.setPositiveButton(getString(R.string.yes),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.debug("logout ", "Method called yes");
                        Logout();
                    }
                });

        quitDialog.setNegativeButton(getString(R.string.no), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        quitDialog.show();
    }

    /**
     * Logout needs connectivity. It runs on the static instance from getActivityInstance rather
     * than this, and offline users only get a toast.
     */
    public void Logout() {
        LogUtils.debug("logout ", "Method called");
        if (Utility.isConnectedToInternet(getApplicationContext())) {
            removeTokenFromServer(getActivityInstance());
        } else {
            Toast.makeText(getApplicationContext(), R.string.intern, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the logout request with app id 1, this device's id, the push registration id and the
     * type "android". Only a successful response with a success body clears local state and
     * returns to the login screen.
     */
    public void removeTokenFromServer(final Context myContext) {

        final ProgressDialog customDialog = new ProgressDialog(this);
        customDialog.setIndeterminate(true);
        customDialog.setCancelable(false);
        customDialog.setMessage(getString(R.string.ser_out));
        customDialog.show();

        ApiList apiService = ApiClient.getClient(myContext).create(ApiList.class);

        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setAppId(1);
        logoutRequest.setImei(AxesTrackApplication.GetDeviceId(myContext));
        logoutRequest.setAppRegId(AxesTrackApplication.getRegistrationId(getApplicationContext()));
        logoutRequest.setDeviceType("android");
        Call<LogoutResponse> call = apiService.appLogout(logoutRequest);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                // The progress dialog closes on every response, successful or not.
                if (customDialog.isShowing())
                    customDialog.cancel();
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        try {
                            SpotlightSequence.resetSpotlights(myContext);
                            VehicleListCardAdapter.countAdapterCall = 1;
                            try {
                                // Tutorial and first-drawer flags are reset as part of logout;
                                // failures there are only logged so that the cleanup can continue.
                                if (!Utility.IsReRunEnable(myContext)) {
                                    Utility.setReRunTut(myContext, false);
                                }
                                if (!Utility.IsFirstOpenNav(myContext)) {
                                    Utility.setFirstOpenNav(myContext, false);
                                }
                            } catch (Exception e) {
                                LogUtils.debug("Exception", "" + e.getMessage());
                            }
                            LogUtils.debug("Logout", "Cleaning");
                            // Cached vehicle, driver, summary, site and VehicleLite lists are
                            // replaced with empty ones so the next user starts clean.
                            Utility.Logout_Task(getApplicationContext());
                            AxesTrackApplication.SetVehicleList(
                                    new ArrayList<>());
                            AxesTrackApplication.setDriverList(
                                    new ArrayList<>());
                            AxesTrackApplication.setKmsSummaryList(
                                    new ArrayList<>());
                            ArrayList<SiteInfo> sitesList = new ArrayList<>();
                            MainActivity.fromnotification=false;
                            AxesTrackApplication.SetSiteList(sitesList);
                            AxesTrackApplication.SetVehicleLite(new ArrayList<>());

                            // The livemap preference is reset to 0, then the private directory is
                            // deleted recursively and removed if it still exists.
                            File myDir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                            if (settings != null) {

                                SharedPreferences.Editor editor = settings.edit();
                                editor.putInt("livemap", 0);
                                editor.apply();

                            }
                            utils.deleteRecursive(myDir);
                            if (myDir.exists()) {
                                myDir.delete();
                                LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                            }
                            LogUtils.debug("logout", "Deleting The Dir");
                            Intent intent = new Intent(Home.this, MainActivity.class);

                            // CLEAR_TOP with NEW_TASK brings up the login activity, and finish
                            // removes this screen.
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();

                        } catch (Exception e) {
                            LogUtils.debug("Clear Exception", e.getMessage());

                        }

                    }
                }
            }

            // On failure only the dialog closes; nothing local is cleared and the user stays
            // signed in.
            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                if (customDialog.isShowing())
                    customDialog.cancel();
            }
        });
    }

    /**
     * The radius text is stored unchecked in radiusWonder and passed on as a string. The dialog
     * stays open until the near-by task's onPostExecute dismisses it.
     */
    public void ShowTheRadiusDialog() {
        dialogForRadius = new Dialog(this);
        dialogForRadius.setContentView(R.layout.cutom_vicinity);
        dialogForRadius.setTitle(R.string.km_ran);

        dialogForRadius.show();

        Button cancelKM = (Button) dialogForRadius
                .findViewById(R.id.CancelKM);
        Button submitOK = (Button) dialogForRadius
                .findViewById(R.id.SubmitOk);

        cancelKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForRadius.dismiss();
            }
        });

        submitOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText radiusRange = (EditText) dialogForRadius
                        .findViewById(R.id.DialogBoxRadiusEditText);
                HideTheKeyboard();
                radiusWonder = radiusRange.getText().toString();
                new GetWonderDealersForNearBy().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
    }

    /**
     * Fixed 750 by 750 pixel dialog with a transparent background. Default shows every vehicle,
     * custom asks for a radius around myLoc.
     */
    public void ShowTheDefaultMapViewDialog(final LatLng myLoc) {


        final Dialog dialogForMapView = new Dialog(this);
        dialogForMapView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogForMapView.getWindow().setLayout(750, 750);
        dialogForMapView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (AxesTrackApplication.getThemenew(this) == 0)
            dialogForMapView.setContentView(R.layout.custom_defaultmap_dark);
        else dialogForMapView.setContentView(R.layout.custom_defaultmap_light);
        dialogForMapView.show();

        dialogForMapView.findViewById(R.id.defMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing null draws all vehicles with no circle and no radius filter.
                defaultMapViewClicked(null);
                dialogForMapView.dismiss();
            }
        });
        dialogForMapView.findViewById(R.id.cusMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Custom view: activity code 0 makes the search a non-nearby one, centred on the
                // phone's position.
                ShowTheKMRadiusDialog(myLoc, null, false, 0);
                dialogForMapView.dismiss();
            }
        });
    }

    /**
     * Shows the all-vehicle or radius map. After 200 ms, and only if the map exists by then, it
     * clears the map, shows the overlay in vehicle-list mode, draws, builds the marker menu and
     * applies the button styling.
     */
    private void defaultMapViewClicked(final MyLocationObject myLoc) {
        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }
        // Give the map time to be created before drawing on it
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mMap != null) {
                    mMap.clear();
                    vehiclelistForMapView.clear();
                    mapContainer.setVisibility(View.VISIBLE);
                    main_layout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    vehNmae.setVisibility(View.GONE);
                    refreshMap.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    fbVehicleList.setVisibility(View.VISIBLE);
                    fbVehicleList.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            vehicleListOnMapDialog();
                        }
                    });
                    // startTheDisplay creates the cluster manager and markers first; MapViewWork
                    // then builds the dialogPlus menu that the info-window clicks open.
                    startTheDisplay(myLoc);
                    MapViewWork();
                    setFloatingButtons();
                    setnamecolors();
                }
            }
        }, 200);
    }

    /**
     * Draws the optional search circle and centre marker, wires a new cluster manager with this
     * activity as listener, adds the vehicles and clusters them.
     */
    protected void startTheDisplay(MyLocationObject myLoc) {
        try {
            // Moving the camera doubles as a check that the map is usable. Any exception, for
            // example from a null map, ends the drawing with a toast.
            mMap.moveCamera(CameraUpdateFactory.newLatLng((new LatLng(0, 0))));
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception Occured While Drawing the Whole Map", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
            return;
        }
        // Both branches draw the circle. Only the nearby branch sets _v to the current vehicle, so
        // the centre shows that vehicle and the list leaves it out; otherwise _v keeps whatever
        // value it already had.
        if (myLoc != null && !myLoc.isNearBy) {
            drawMarkerWithCircle(myLoc);

        } else if (myLoc != null && myLoc.isNearBy) {
            _v = AxesTrackApplication.getVehicleInfo();
            drawMarkerWithCircle(myLoc);
        }

        // Initialize the manager with the context and the map.
        // (Activity extends context, so we can pass 'this' in the constructor.)
        mClusterManager = new ClusterManager<VehicleClusterInfo>(this, mMap);
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        mMap.setOnCameraChangeListener(mClusterManager);
        mMap.setOnMarkerClickListener(mClusterManager);
        mMap.setOnInfoWindowClickListener(mClusterManager);
        // Let the cluster manager's marker manager provide the info windows
        mMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
        // The custom renderer draws vehicle icons and the numbered cluster bitmaps defined at the
        // bottom of this class.
        mClusterManager.setRenderer(new CustomClusterRenderer(this, mMap, mClusterManager));

        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterInfoWindowClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);

        try {
            // Reading failures only show a toast; clustering still runs on whatever was added.
            readItems(myLoc);
        } catch (Exception e) {
            Toast.makeText(this, "Problem reading list of markers.", Toast.LENGTH_LONG).show();
        }
        mClusterManager.cluster();
        // Item markers get the custom info window built from the last tapped cluster item.
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new MyCustomAdapterForItems());

    }

    /**
     * Clears the map, closes the refresh dialog, then draws the radius circle and the centre
     * marker and starts its bounce.
     */
    private void drawMarkerWithCircle(final MyLocationObject myLoc) {
        // The typed kilometres are widened by 10 % and converted to metres: a radius of 5 gives 5
        // × 1.1 × 1000 = 5500 m, matching the 1.1 factor readItems uses for its filter.
        double radiusInMeters = myLoc.radius * 1.1 * 1000.0;
        mMap.clear();
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
        CircleOptions circleOptions = new CircleOptions()
                .center(myLoc.myLoc)
                .radius(radiusInMeters)
                .fillColor(0x44EBB2FF)
                .strokeColor(0xFFBD00FF)
                .strokeWidth(6.0f);
        mCircle = mMap.addCircle(circleOptions);
        // Without _v the centre is the phone's own position with the myloc icon. With _v it is
        // that vehicle's icon, rotated to its angle and with its info-window anchor.
        if (_v == null) {

            BitmapDescriptor icon = BitmapDescriptorFactory.fromResource(R.drawable.myloc);
            myLocMarker = mMap.addMarker(new MarkerOptions()
                    .icon(icon)
                    .title("My Current Location")
                    .flat(true)
                    .position(new LatLng(myLoc.myLoc.latitude, myLoc.myLoc.longitude)));
        } else if (_v != null) {

            String type = _v.getVehtype();
            BitmapDescriptor icon = VehicleIcons.bitmapDescriptorFromVector(context, type, _v);
            String title = _v.getVehicleName();
            myLocMarker = mMap.addMarker(new MarkerOptions()
                    .icon(icon)
                    .flat(true)
                    .rotation(_v.getAngle())
                    .title(title)
                    .position(new LatLng(myLoc.myLoc.latitude, myLoc.myLoc.longitude))
                    .infoWindowAnchor((float) _v.getX(), (float) _v.getY()));
        }
        setMarkerBounce(myLocMarker);
    }

    /**
     * Called when the socket source has no data. It closes the progress dialog, shows the message,
     * tells the socket model, shows the text under idle_since and offers the polling source.
     * modelSocket must already exist.
     */
    public void setNoDataText(String data) {
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        Toast.makeText(context, "" + data, Toast.LENGTH_LONG).show();
        modelSocket.createHandlerNoData(true);
        this.idle_since.setText(data);
        showOldMethodDialog(context);
    }

    /**
     * Builds the bottom grid menu that opens when a vehicle's info window is tapped, and routes
     * each grid item by its name to the matching action for vehicleInfo.
     */
    private void MapViewWork() {
        MapsInitializer.initialize(getApplicationContext());
        final ArrayList<VListAXNmenu> myMenuOfOptions = utils.getMyMenuOfOptions(this);
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        height = size.y;
        context = this;
        // Below API 21 a different header layout is used; everything else in the dialog is the
        // same.
        if (Build.VERSION.SDK_INT < 21) {
            dialogPlus = DialogPlus.newDialog(context)
                    .setHeader(R.layout.header_vehicle_list_demo_map_4)
                    .setContentHolder(new GridHolder(5))
                    .setContentBackgroundResource(getbackground())
                    .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item_map, myMenuOfOptions, false))
                    .setPadding(20, 20, 20, 20)
                    .setContentHeight((int) (height * (myMenuOfOptions.size() <= 10 ? 0.38 : 0.47)))
                    .setExpanded(false)
                    .create();
        } else {
            dialogPlus = DialogPlus.newDialog(context)
                    .setHeader(R.layout.header_vehicle_list_demo_map)
                    .setContentHolder(new GridHolder(5))
                    .setContentBackgroundResource(getbackground())
                    .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item_map, myMenuOfOptions, false))
                    .setPadding(20, 20, 20, 20)
                    .setContentHeight((int) (height * (myMenuOfOptions.size() <= 10 ? 0.38 : 0.47)))
                    .setExpanded(false)
                    .create();

        }
        if (AxesTrackApplication.getThemenew(context) == 0) {

            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dark));
            TextView view = ((TextView) dialogPlus.getHeaderView().findViewById(R.id.vehicle_header_name));
            view.setBackgroundColor(getResources().getColor(R.color.darkgray));
            view.setTextColor(getResources().getColor(R.color.white));
            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.headerline)).setBackgroundColor(getResources().getColor(R.color.white));
            ((LinearLayout) dialogPlus.getHeaderView().findViewById(R.id.linear_layout_header)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_dark));

        } else {
            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.closeHeader)).setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_light));
            TextView view = ((TextView) dialogPlus.getHeaderView().findViewById(R.id.vehicle_header_name));
            view.setBackgroundColor(getResources().getColor(R.color.graylight));
            view.setTextColor(getResources().getColor(R.color.darkblue));
            ((ImageView) dialogPlus.getHeaderView().findViewById(R.id.headerline)).setBackgroundColor(getResources().getColor(R.color.bluelight));
            ((LinearLayout) dialogPlus.getHeaderView().findViewById(R.id.linear_layout_header)).setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_light));


        }

        prodQueue = new LinkedBlockingDeque<LiveMapDataNode>();
        MapsInitializer.initialize(getApplicationContext());
        GridView holderView = (GridView) dialogPlus.getHolderView();
        holderView.setVerticalSpacing(30);

        // Items are matched by their visible name, so renaming a menu entry needs the same change
        // here.
        holderView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String names = ((VListAXNmenu) parent.getAdapter().getItem(position)).names;
                switch (names) {
                    case "Maps":
                        // Login type 0 opens the external map app with a geo URI: the coordinates,
                        // the vehicle name as label in brackets, encoded, at zoom 16. Other logins
                        // open the in-app merged map.
                        if (AxesTrackApplication.getLoginType(context) == 0) {
                            double lat = Double.parseDouble(vehicleInfo.getLatitude());
                            double lng = Double.parseDouble(vehicleInfo.getLongitude());
                            String label = vehicleInfo.getVehicleName();
                            String uriBegin = "geo:" + lat + "," + lng;
                            String query = lat + "," + lng + "(" + label + ")";
                            String encodedQuery = Uri.encode(query);
                            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
                            Uri uri = Uri.parse(uriString);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        } else {
                            LogUtils.debug("position", "2131231117");
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            Intent intent = new Intent(context, MapMergedActivity.class);
                            intent.putExtra("MAPS", true);
                            intent.putExtra("From_Map", "Yes");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            try {
                                overridePendingTransition(SplashActivity.getStyle(), 0);
                            } catch (Exception e) {
                                LogUtils.debug("Exception", e.getMessage() + "");
                            } finally {
                                context.startActivity(intent);
                            }
                        }
                        break;

                    case "Info":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // intent is declared in this case, but the switch body is one scope, so
                        // the later cases reuse it by assigning it first.
                        Intent intent = new Intent(context, VehicleDetailActivity.class);
                        context.startActivity(intent);
                        break;

                    case "Event Log":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, EventViewerActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        break;
                    case "Messages":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, AlertMessageActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);

                        break;
                    case "Playback":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, RouteMapperActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;

                    case "Share":
                        // Shares plain text with the name, location, driver mobile, date and a map
                        // link built from the coordinates.
                        String mapLink = "http://maps.google.com/maps?q=loc:" + vehicleInfo.getLatitude() + "," + vehicleInfo.getLongitude() + " (" + vehicleInfo.getVehicleName() + ")";
                        intent = new Intent();
                        intent.setAction(Intent.ACTION_SEND);
                        intent.putExtra(Intent.EXTRA_TEXT, "Vehicle Name - " + vehicleInfo.getVehicleName() + "\n Location - " + vehicleInfo.getLocation() + "\n mobile - " + vehicleInfo.getDriverMobile() + "\n Date - " + vehicleInfo.getDate() + "\n Map - " + Uri.parse(mapLink));
                        intent.setType("text/plain");
                        startActivity(intent);
                        break;

                    case "Dialer":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        String number = vehicleInfo.getDriverMobile();
                        // The marker text "Doesn't Exist" means no driver number is stored, so
                        // only a toast is shown; otherwise the trimmed number is URI-encoded into
                        // the dialer.
                        if (number.contains("Doesn't Exist")) {
                            Toast.makeText(context, "Driver Phone Number is not updated in database", Toast.LENGTH_LONG).show();
                        } else {
                            number = number.trim();
                            Intent intentTemp = new Intent(Intent.ACTION_DIAL);
                            intentTemp.setData(Uri.parse("tel:" + Uri.encode(number)));
                            intentTemp.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intentTemp);
                            break;
                        }
                        break;

                    case "Lock":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Locking is offered only for the listed device names, some matched by
                        // containment and some exactly; every other device gets a toast.
                        if (!vehicleInfo.getGpsDevice().contains("GT 06") && !vehicleInfo.getGpsDevice().equals("TK06A") && !vehicleInfo.getGpsDevice().contains("Prime 07") && !vehicleInfo.getGpsDevice().equals("Teltonika FM Series") && !vehicleInfo.getGpsDevice().equals("COBAN") && !vehicleInfo.getGpsDevice().equals("TCPNANO") && !vehicleInfo.getGpsDevice().equals("TK103") && !vehicleInfo.getGpsDevice().equals("jv200")) {
                            Toast.makeText(context, "Currently the Lock Feature is only supported for few GPS Device. Other devices will be supported later...", Toast.LENGTH_LONG).show();
                        } else {
                            intent = new Intent(context, Activity_lock.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                            break;
                        }
                        break;
                    case "Near By":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // The consent dialog gets the vehicle's parsed position with the nearby
                        // flag set to true.
                        utils.ShowTheConsentDialog(new LatLng(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude())), vehicleInfo, true, Home.this);
                        break;
                    case "Link":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        createLifeDialog();
                        break;

                    case "Trip Summary":
                        // This dialog is still the ProgressDialog field, because the local dialog
                        // declared just below is not yet in scope on this line.
                        if (dialog != null) dialog.dismiss();
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);

                        ConsineeDialogFragment dialog = new ConsineeDialogFragment(context, new ConsineeDialogFragment.OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(String value) {


                                context.startActivity(new Intent(context, TripAnalysisActivity.class));
                            }
                        });
                        dialog.show(getSupportFragmentManager(), "hello");
                        break;

                    // The five report names share ReportActivity, which learns which report to
                    // open from the reportName extra.
                    case "Sensor Report":
                    case "Day Wise KM":
                    case "Movement Report":
                    case "Geo Fence":
                    case "Daily Utilisation":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, ReportActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("reportName", names);
                        context.startActivity(intent);
                        break;

                    case "Performance":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(Home.this, PerformanceReportActivity.class);
                        startActivity(intent);
                        break;

                }
            }
        });
    }


    /**
     * Opens the vehicle picker. After a Plot the existing list is reused so the ticks remain;
     * otherwise the list is rebuilt from the application vehicle list with the constructor's
     * literal false flag.
     */
    private void vehicleListOnMapDialog() {
        if (AxesTrackApplication.getThemenew(this) == 0)
            this.fbVehicleList.setImageDrawable(getResources().getDrawable(R.drawable.select_vehicle));
        else
            this.fbVehicleList.setImageDrawable(getResources().getDrawable(R.drawable.select_vehicle_light));
        if (vehiclelistForMapView.size() > 0 && isPlotClicked)
            showVehicleDialog(vehiclelistForMapView);
        else {
            vehiclelistForMapView.clear();
            vehiclelist = AxesTrackApplication.GetVehicleList();
            for (VehicleInfo info : vehiclelist) {
                VehicleInfoForMapView tempVehicleInfoForMapView = new VehicleInfoForMapView(
                        info.getVehicleID(),
                        info.getVehicleName(),
                        info.getDate(),
                        info.getLatitude(),
                        info.getLongitude(),
                        info.getImei(),
                        info.getVehicleWebID(),
                        info.getLocation(),
                        info.getMoving(),
                        info.getNoDate(),
                        info.getCompanyId(),
                        info.getTrackNum(),
                        info.getExtraInfo(),
                        info.getMobileNo(),
                        info.getGpsDevice(),
                        info.getDriverMobile(),
                        info.getIdleEngineTime(),
                        info.getFltSpeed(),
                        info.getTripStatus(),
                        info.getQty(),
                        info.getEtoa(),
                        info.getGroup(),
                        info.getFleetCards(),
                        info.getAngle(),
                        info.getVehtype(),
                        info.getX(),
                        info.getY(),
                        info.getDelayTime(),
                        false,
                        info.getWarnMsg(),
                        info.getIcon()
                );
                vehiclelistForMapView.add(tempVehicleInfoForMapView);
            }
            showVehicleDialog(vehiclelistForMapView);
        }
    }


    /**
     * Asks for a radius around myLoc. _activity 0 marks a plain radius search and any other value
     * a nearby one, and vi is not read here.
     */
    public void ShowTheKMRadiusDialog(final LatLng myLoc, final com.talvenix.axestrack.Vo.VehicleInfo vi, boolean isNearby, final int _activity) {
        final Dialog dialogForEnteringRadius = new Dialog(this);
        dialogForEnteringRadius.setContentView(R.layout.cutom_vicinity);
        dialogForEnteringRadius.setTitle(this.getString(R.string.km_ran));
        dialogForEnteringRadius.show();
        Button Cancel = dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button SubmitOk = dialogForEnteringRadius.findViewById(R.id.SubmitOk);
        Cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForEnteringRadius.dismiss();
            }
        });
        SubmitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EditText Value = dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                HideTheKeyboard();
                String ValueText = Value.getText().toString();
                // An empty entry is rejected with a toast. Non-numeric text still fails later in
                // Integer.parseInt.
                if (ValueText.isEmpty()) {
                    Toast.makeText(Home.this, "Please enter the radius", Toast.LENGTH_SHORT).show();
                    return;
                }
                Boolean b = false;
                // For _activity 0 the text is known to be non-empty at this point, so nearBy ends
                // up false; any other code gives true.
                if (_activity == 0) {
                    b = ValueText.length() > 0 ? false : true;
                } else b = true;
                // state is emptied right here, so the radius form is always built and passed to
                // defaultMapViewClicked.
                Home.this.state = "";
                double latitude = 0;
                double longitude = 0;

                boolean nearBy = b;

                latitude = myLoc.latitude;
                longitude = myLoc.longitude;

                if (String.valueOf(myLoc.latitude) != null) {
                    if (Home.this.state.isEmpty()) {
                        myLoc1 = new MyLocationObject(latitude, longitude, Integer.parseInt(ValueText), nearBy);
                        LogUtils.debug("wonder basemap", latitude + "\n" + longitude);
                    } else {
                        myLocState = new MyLocationObject(Home.this.state, nearBy, latitude, longitude);
                        LogUtils.debug("state", Home.this.state + "\n" + latitude + "\n" + longitude + "\n" + nearBy);
                    }

                }
                if (Home.this.state.isEmpty()) {
                    defaultMapViewClicked(myLoc1);
                } else {
                    defaultMapViewClicked(myLocState);
                }
                dialogForEnteringRadius.dismiss();
            }
        });

    }

    /**
     * Saves the default dashboard card order. User type 2 gets nine cards starting with trip
     * status and delay; others get seven, starting with idle time.
     */
    private void setDashboardPositionsPreference() {
        if (AxesTrackApplication.getUserType(this).equalsIgnoreCase("2")) {
            Utility.setTripStatus("1", this);
            Utility.setTripDelay("2", this);
            Utility.setVehicleIdleTime("3", this);
            Utility.setVehicleStatus("4", this);
            Utility.setlastSevenDayKmRun("5", this);
            Utility.setvehicleMap("6", this);
            Utility.setGroupsDashboard("7", this);
            Utility.setlastSevenDayFuelPrice("8", this);
            Utility.settodayFuelPrices("9", this);
        } else {
            Utility.setVehicleIdleTime("1", this);
            Utility.setVehicleStatus("2", this);
            Utility.setlastSevenDayKmRun("3", this);
            Utility.setvehicleMap("4", this);
            Utility.setGroupsDashboard("5", this);
            Utility.setlastSevenDayFuelPrice("6", this);
            Utility.settodayFuelPrices("7", this);
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onClick(View v) {
        // Tapping the search bar swaps it for the editable search box.
        if (v.getId() == R.id.ll_search) {
            search.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        }

    }


    /**
     * Reformats "yyyy-MM-dd HH:mm:ss.SS" text to "yyyy-MM-dd HH:mm". On a parse failure the stack
     * trace is printed and a null date reaches format.
     */
    private String dateFormater(String inputDate) {
        Date outputDate = null;
        SimpleDateFormat input = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
        try {
            outputDate = input.parse(inputDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        SimpleDateFormat output = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return output.format(outputDate);
    }

    /**
     * Binds and wires the playback panel: seekbar, readouts, play/pause button and chart button.
     * routeMapperFragment must already exist, because its placeholder route is drawn at once.
     */
    public void showPlaybackLayout() {
        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setVisibility(View.GONE);
        divMap = (RelativeLayout) findViewById(R.id.divmap);
        divMap.setVisibility(View.VISIBLE);
        maptype.setVisibility(View.VISIBLE);
        final SeekBar seekBar = (SeekBar) findViewById(R.id.seekBarRouteMapperSpeed);

        final FloatingActionButton map_type_layout = (FloatingActionButton) findViewById(R.id.map_type_router);
        final FloatingActionButton chart_router = (FloatingActionButton) findViewById(R.id.chart_router);
        FrameLayout overlay = findViewById(R.id.overlayRouter);
        tvPlay = (TextView) findViewById(R.id.router_map_play);
        final LinearLayout seekbar_layout = (LinearLayout) findViewById(R.id.seekbar_layout);
        seekbar_map = (SeekBar) findViewById(R.id.seekbar_map);
        tvDate = (TextView) findViewById(R.id.tvDate);
        tvTime = (TextView) findViewById(R.id.tvTime);
        tvSpeed = (TextView) findViewById(R.id.tvSpeed);
        tvKmRun = (TextView) findViewById(R.id.tvKmRun);
        tvLat = (TextView) findViewById(R.id.tvLat);
        tvLng = (TextView) findViewById(R.id.tvLong);
        latLngLayout = (LinearLayout) findViewById(R.id.llLatLng);
        tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_play_arrow));
        tvPlay.setTag("Start");
        routeMapperFragment.addPlaceholderPolyline();

        // The speed seekbar starts at 16 and is then hidden; its listener only logs
        // routeMapperSpeed.
        seekBar.setProgress(16);

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                LogUtils.debug("routemaper", "" + routeMapperSpeed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        seekBar.setVisibility(View.GONE);
        // A long press copies the URL-encoded result of GetDeviceId to the clipboard and shows a
        // toast. Returning false lets other long-click handling run as well.
        latLngLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                ClipboardManager clipboard = (ClipboardManager) v.getContext().getSystemService(CLIPBOARD_SERVICE);
                try {
                    clipboard.setPrimaryClip(ClipData.newPlainText("LatLong", URLEncoder.encode(AxesTrackApplication.GetDeviceId(v.getContext()), "UTF-8")));
                    Toast.makeText(v.getContext(), "Location copied to clipboard!", Toast.LENGTH_LONG).show();
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

                return false;
            }
        });

        // perform seek bar change listener event used for getting the progress value
        seekbar_map.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            int progress = 0;

            @Override
            public void onProgressChanged(SeekBar seekBar, int progresValue, boolean fromUser) {
                if (routeMapperFragment != null) {
                    if (fromUser) {
                        // Only user drags jump playback, passing whether it is currently playing
                        // (tag "Pause").
                        routeMapperFragment.jumpSeekBar(progresValue, tvPlay.getTag().equals("Pause"));
                    }
                }
                // Progress 0 clears the map and redraws the grey placeholder route. This also
                // happens when onBackPressed sets the progress to 0.
                if (progresValue == 0) {
                    mMap.clear();
                    routeMapperFragment.addPlaceholderPolyline();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        if (mMap != null) {
            mMap.clear();
        }

        map_type_layout.setVisibility(View.INVISIBLE);
        divMap.setVisibility(View.VISIBLE);
        seekbar_layout.setVisibility(View.VISIBLE);
        // The chart button appears only for the ADVANCE user type or login type 2.
        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE)
                || AxesTrackApplication.getLoginType(context) == 2) {
            chart_router.setVisibility(View.VISIBLE);
        }

        chart_router.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (routeMapperFragment != null) {
                    routeMapperFragment.onChartClick();
                }
            }
        });

        tvPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag cycles Start → Pause → Resume → Pause. Start clears markerPlaces and
                // starts playback, Pause stops it and lets the screen sleep, and Resume starts
                // again and keeps the screen on.
                if (v.getTag().equals("Start")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tvPlay.setTag("Pause");
                    tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_pause_black));
                    markerPlaces.clear();
                    if (routeMapperFragment != null) {
                        routeMapperFragment.StartMap();
                    }
                } else if (v.getTag().equals("Pause")) {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_play_arrow));
                    tvPlay.setTag("Resume");
                    if (routeMapperFragment != null) {
                        routeMapperFragment.StopMap();
                    }
                } else if (v.getTag().equals("Resume")) {
                    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                    tvPlay.setTag("Pause");
                    tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_pause_black));
                    if (routeMapperFragment != null) {
                        routeMapperFragment.StartMap();
                    }

                }

            }

        });

    }

    /**
     * Reports whether the navigation drawer is open; a missing fragment counts as closed.
     */
    public boolean isDrawerOpened() {
        try {
            if (drawerFragment != null) {
                if (drawerFragment.chkdraweropen()) {
                    return true;
                }
            }

        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    public void hideDrawer() {
        try {
            if (drawerFragment != null) {
                if (drawerFragment.chkdraweropen()) {
                    drawerFragment.HideDrawer();
                }

            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the login credentials and the remember flag in the login preferences, applied
     * asynchronously.
     */
    private void saveUsernamePassword(String username, String password, int remember) {
        LogUtils.debug("Main Activity ", "Saving Values " + remember);
        SharedPreferences.Editor editor = Utility.GetSharedPreferencesLogin(this).edit();
        editor.putString("User", username);
        editor.putString("Pwd", password);
        editor.putInt("remember", remember);
        editor.apply();
    }

    /**
     * Shows the cluster's vehicle count. Returning false leaves the click unconsumed, so the
     * cluster manager's default handling still runs.
     */
    @Override
    public boolean onClusterClick(Cluster<VehicleClusterInfo> cluster) {
        // When multiple item is pressed then this is call
        Toast.makeText(this, "Total vehicles in this cluster are: " + cluster.getSize(), Toast.LENGTH_SHORT).show();
        return false;
    }


    /**
     * Stores the tapped vehicle for MyCustomAdapterForItems. Returning false lets the map open the
     * info window.
     */
    @Override
    public boolean onClusterItemClick(VehicleClusterInfo vehicleClusterInfo) {
        // when Individual item is pressed then this is call
        this.vehicleClusterInfo = vehicleClusterInfo;
        LogUtils.debug("item", vehicleClusterInfo.getEtoa() + "  " + vehicleClusterInfo.getVehicleName() + " " + vehicleClusterInfo.getVehicleName());
        return false;
    }

    @Override
    public void onClusterItemInfoWindowClick(VehicleClusterInfo vehicleClusterInfo) {
        // Marker anchor derived from the vehicle's heading
        double x_axis = Math.sin(-vehicleClusterInfo.getAngle() * Math.PI / 180) * 0.5 + 0.5;
        double y_axis = -(Math.cos(-vehicleClusterInfo.getAngle() * Math.PI / 180) * 0.5 - 0.5);

        // The new VehicleInfo fills several fields with empty strings or an empty list; the grid
        // actions read only the fields copied from the cluster item.
        vehicleInfo = new VehicleInfo(vehicleClusterInfo.getVehicleID(), vehicleClusterInfo.getVehicleName(),
                vehicleClusterInfo.getDate(), String.valueOf(vehicleClusterInfo.getLatitude()), String.valueOf(vehicleClusterInfo.getLongitude()),
                vehicleClusterInfo.getImei(), vehicleClusterInfo.getVehicleWebID(), vehicleClusterInfo.getLocation(),
                vehicleClusterInfo.getMoving(), vehicleClusterInfo.getNoDate(), vehicleClusterInfo.getCompanyId(),
                vehicleClusterInfo.getTrackNum(), vehicleClusterInfo.getExtraInfo(), vehicleClusterInfo.getMobileNo(),
                vehicleClusterInfo.getGpsDevice(), vehicleClusterInfo.getDriverMobile(), vehicleClusterInfo.getIdleTime(),
                "", "", vehicleClusterInfo.getQty(), vehicleClusterInfo.getEtoa(), "",
                new ArrayList<>(), vehicleClusterInfo.getAngle(), vehicleClusterInfo.getVehicleType(),
                x_axis, y_axis, vehicleClusterInfo.getDelayTime(), vehicleClusterInfo.getWarnMsg(), vehicleClusterInfo.getIcon());
        // The menu must exist, so MapViewWork has to have run; defaultMapViewClicked takes care of
        // that ordering.
        dialogPlus.show();

        View header = dialogPlus.getHeaderView();
        TextView messsage = header.findViewById(R.id.vehicle_header_name);
        messsage.setText("" + vehicleInfo.getVehicleName());
        header.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogPlus.dismiss();
            }
        });

    }

    /**
     * Dialog for choosing how long a shared live link lasts: 24, 48 or 72 hours, each of which
     * starts the request through getApi.
     */
    private void createLifeDialog() {
        dialog_link= new ProgressDialog(context);
        dialog_link.setMessage("Please wait getting data...");
        dialog_link.setCancelable(false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        View view;
        view = getLayoutInflater().inflate(R.layout.dialog_life_spann, null);
        alertDialog.setView(view);
        Random r = new Random();
        // nextInt(11) yields 0 to 10, so one of the first eleven icons in the array below is shown
        // at random.
        int i1 = r.nextInt(11);

        int geofence_icons[] = {R.drawable.geofence_116, R.drawable.geofence_114, R.drawable.geofence_111, R.drawable.geofence_110, R.drawable.geofence_108
                , R.drawable.geofence_106, R.drawable.geofence_105, R.drawable.geofence_104, R.drawable.geofence_103, R.drawable.geofence_102, R.drawable.geofence_101,
                R.drawable.geofence_115
        };
        ImageView image_map = view.findViewById(R.id.image_map);
        TextView vehicle_name = (TextView) view.findViewById(R.id.title);

        FrameLayout flag = view.findViewById(R.id.title_layout);

        vehicle_name.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
        if (!AxesTrackApplication.getCountryCode(getApplicationContext()).equals("IN")) {
            RelativeLayout linearLayout = view.findViewById(R.id.flag);
            linearLayout.setVisibility(View.GONE);
        }
        // User type 2 logins that are not dealers get the yellow plate background, the same rule
        // as the main map title.
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            flag.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
        }

        image_map.setImageDrawable(ContextCompat.getDrawable(context, geofence_icons[i1]));
        View twentyFourHr, fourtyEightHr, seventyTwoHr;

        final AlertDialog dialog = alertDialog.create();

        twentyFourHr = view.findViewById(R.id.hr24);
        fourtyEightHr = view.findViewById(R.id.hr48);
        seventyTwoHr = view.findViewById(R.id.hr72);

        twentyFourHr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_link.show();
                getApi(24);
                dialog.dismiss();
            }
        });
        fourtyEightHr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_link.show();
                getApi(48);
                dialog.dismiss();
            }
        });
        seventyTwoHr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_link.show();
                getApi(72);
                dialog.dismiss();
            }
        });

        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }

        dialog.show();
    }

    private void showDailog() {
        progressBar = new ProgressDialog(this);
        progressBar.setMessage("Please Wait ...");
        progressBar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressBar.setProgress(0);
        progressBar.setCancelable(false);
        progressBar.setMax(100);
        progressBar.setCanceledOnTouchOutside(false);
        progressBar.show();
    }


    /**
     * Requests a sharing link valid for time hours for the application's current vehicle. On
     * success, the first row of the "Table" array is shown by displaydialog; JSON or read errors
     * are only printed.
     */
    private void getApi(int time) {

        showDailog();
        LogUtils.debug("VehicleList", "Api" + time);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // the request carries the user's credentials, so nothing of it is logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();

        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();

        ApiList apiList = retrofit.create(ApiList.class);
        // Sends the stored credentials, user type, user, company and provider ids, the vehicle web
        // id, the hours, the IMEI and the vehicle name.
        Call<ResponseBody> call = apiList.createSharing(AxesTrackApplication.getUserName(context), AxesTrackApplication.getPassword(context),
                AxesTrackApplication.getUserType(context), String.valueOf(AxesTrackApplication.getWebUserId(context)),
                String.valueOf(AxesTrackApplication.getWebCompanyId(context)), String.valueOf(AxesTrackApplication.getWebProviderId(context)),
                String.valueOf(AxesTrackApplication.getVehicleInfo().getVehicleWebID()), String.valueOf(time),
                AxesTrackApplication.getVehicleInfo().getImei(), AxesTrackApplication.getVehicleInfo().getVehicleName());
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Both outcomes close the spinner and the link progress dialog; only success goes
                // on to parse the body.
                if (response.isSuccessful()) {
                    progressBar.dismiss();
                    try {
                        if(dialog_link.isShowing()) {
                            dialog_link.dismiss();
                        }
                        LogUtils.debug("VehicleList", "url ?" + call.request());
                        String jsonData = response.body().string();
                        LogUtils.debug("VehicleList", "response ?" + jsonData);
                        JSONObject jObject = new JSONObject(jsonData);
                        JSONArray jArray = jObject.getJSONArray("Table");
                        JSONObject jsonObject = jArray.getJSONObject(0);
                        displaydialog(jsonObject);

                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                } else {
                    progressBar.dismiss();
                    if(dialog_link.isShowing()) {
                        dialog_link.dismiss();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if(dialog_link.isShowing()) {
                    dialog_link.dismiss();
                }
                Toast.makeText(context, "Cannot create Link", Toast.LENGTH_SHORT).show();
                LogUtils.debug("VehicleList", "failed");
                progressBar.dismiss();
            }
        });

    }



    /**
     * Shows the link result. A row with an "Error" key shows that text with the link fields
     * hidden. Otherwise it shows the URL and the expiry date, and Sts 1 means a new link while
     * other values show the date of the existing one.
     */
    private void displaydialog(JSONObject object) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        LayoutInflater layoutInflater = getLayoutInflater();
        View view;
        if (AxesTrackApplication.getThemenew(context) == 0) {
            view = layoutInflater.inflate(R.layout.new_link_dialog_dark, null);
        } else {
            view = layoutInflater.inflate(R.layout.custom_dialog_link, null);
        }
        alertDialog.setView(view);


        TextView title, link, date_created, date_expire, status;
        title = (TextView) view.findViewById(R.id.title);
        link = (TextView) view.findViewById(R.id.url);
        date_created = (TextView) view.findViewById(R.id.date_created);
        date_expire = (TextView) view.findViewById(R.id.date_expire);
        status = (TextView) view.findViewById(R.id.status);
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            title.setTextColor(getResources().getColor(R.color.color_darkgrey));
        }

        TextView cancel, share;
        cancel = (TextView) view.findViewById(R.id.cancel);
        share = (TextView) view.findViewById(R.id.share);

        LinearLayout linearLayout = view.findViewById(R.id.ll_created_on);
        if (!object.has("Error")) {
            try {
                link.setVisibility(View.VISIBLE);
                date_expire.setVisibility(View.VISIBLE);
                date_created.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);

                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                link.setText(object.getString("URL"));
                date_expire.setText(dateFormater(object.getString("LiveDate").trim()));
                LogUtils.debug("LifeSpan", "message ?" + object.getString("Msg"));
                // Sts is parsed from a string, so a non-numeric value would throw
                // NumberFormatException, which the JSONException catch does not handle.
                if (Integer.parseInt(object.getString("Sts")) == 1) {
                    status.setText("Link has been created. ");
                    linearLayout.setVisibility(View.GONE);
                } else {
                    status.setText("Link already created. ");
                    linearLayout.setVisibility(View.VISIBLE);
                    date_created.setText(dateFormater(object.getString("CreatedDate")));

                }


            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Share sends the link text through ACTION_SEND, then closes the dialog through
            // dialog1.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent share_intent = new Intent();
                    share_intent.setAction(Intent.ACTION_SEND);
                    share_intent.putExtra(Intent.EXTRA_TEXT, link.getText().toString());
                    share_intent.setType("text/plain");
                    startActivity(share_intent);
                    dialog1.dismiss();
                }
            });
        } else {
            try {
                String error = object.getString("Error");
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                link.setVisibility(View.GONE);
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
            public void onClick(View v) {
                dialog1.dismiss();
            }
        });
        final AlertDialog dialog = alertDialog.create();
        // dialog1 is assigned before show, so the cancel and share listeners always find the
        // current dialog.
        dialog1 = dialog;
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
    }

    /**
     * Background drawable for the menu dialog; theme 0 uses the dark variant.
     */
    private int getbackground() {
        if (AxesTrackApplication.getThemenew(context) == 0) {
            return (R.drawable.rounded_new_card_color_for_dialog_dark);
        } else {
            return (R.drawable.rounded_new_card_color_for_dialog_light);
        }
    }
    /**
     * Turns the application vehicle list into cluster items and frames the camera. With a search
     * centre, only vehicles within radius × 1.1 km are kept and the camera frames the centre plus
     * those; without one it frames every item.
     */
    private void readItems(MyLocationObject object) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLngBounds.Builder builderHome = new LatLngBounds.Builder();
        ArrayList<VehicleInfo> items = AxesTrackApplication.GetVehicleList();
        ArrayList<VehicleClusterInfo> vehicleClusterInfoArrayList = new ArrayList<>();
        if(object!=null)
            builderHome.include(object.myLoc);
        for (int i = 0; i < items.size(); i++) {
            // info window anchor offsets derived from the vehicle heading
            double sectionAngle = -items.get(i).getAngle() * Math.PI / 180.0;
            double lanValue = Math.sin(sectionAngle) * 0.5 + 0.5;
            double latValue = -(Math.cos(sectionAngle) * 0.5 - 0.5);
            VehicleClusterInfo vehicleClusterInfo = new VehicleClusterInfo(i, items.get(i).getVehicleName(), items.get(i).getDate()
                    , Double.parseDouble(items.get(i).getLatitude()),
                    Double.parseDouble(items.get(i).getLongitude()), items.get(i).getImei(),
                    items.get(i).getVehicleWebID(), items.get(i).getLocation(),
                    items.get(i).getMoving(), items.get(i).getNoDate(),
                    items.get(i).getCompanyId(), items.get(i).getTrackNum(),
                    items.get(i).getExtraInfo(), items.get(i).getMobileNo(),
                    items.get(i).getGpsDevice(), items.get(i).getDriverMobile(),
                    items.get(i).getIdleTime(), items.get(i).getFltSpeed(),
                    items.get(i).getTripStatus(), items.get(i).getQty(),
                    items.get(i).getEtoa(), items.get(i).getVehtype(), items.get(i).getAngle()
                    , lanValue, latValue, items.get(i).getDelayTime(), items.get(i).getWarnMsg(), items.get(i).getIcon());
            // The vehicle at the centre of a nearby search is matched by name and left out of the
            // list and the bounds; every other vehicle with the same name is dropped too.
            boolean flag = false;
            if(_v!=null){
                if(vehicleClusterInfo.getVehicleName().equals(_v.getVehicleName())) {
                    flag = true;
                }
            }
            if (!flag){
                vehicleClusterInfoArrayList.add(vehicleClusterInfo);
                builder.include(vehicleClusterInfo.getPosition());
            }
            if(object!=null){
                if (!flag) {
                    double distance = CalculateDistanceUsingHaversineFormula(object.myLoc.latitude, object.myLoc.longitude
                            , Double.parseDouble(items.get(i).getLatitude()), Double.parseDouble(items.get(i).getLongitude()));
                    // Example: radius 10 keeps vehicles up to 11 km away. A vehicle 0.1° of
                    // latitude away measures 0.1 × 111 = 11.1 km and is removed.
                    if (distance <= object.radius * 1.1)
                        builderHome.include(vehicleClusterInfo.getPosition());
                    else
                        vehicleClusterInfoArrayList.remove(vehicleClusterInfo);
                }
            }
        }
        try {
            mClusterManager.addItems(vehicleClusterInfoArrayList);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Excetpion",Toast.LENGTH_LONG).show();
        }
        final CameraUpdate cu;
        // LatLngBounds.Builder.build throws when nothing was included. builderHome always holds
        // the centre, but builder needs at least one vehicle left.
        if(object!=null)
            cu = CameraUpdateFactory.newLatLngBounds(builderHome.build(),getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels, 200);
        else
            cu = CameraUpdateFactory.newLatLngBounds(builder.build(),getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels, 200);
        // The 2-second camera animation waits for the map-loaded callback, and a later call
        // replaces this callback.
        mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                mMap.animateCamera(cu,2000, null);

            }
        });
    }



    // Flat-earth approximation: degrees scaled by the cosine of the latitude, about 111 km per degree
    protected static double CalculateDistanceUsingHaversineFormula(double lat1, double lon1, double lat2, double lon2)
    {
        // Example: (0,0) to (0,1) gives latDiff 0, a cosine of 1 and lonDiff −1, so √1 × 111 = 111
        // km. The result is in kilometres, which is what readItems compares against radius × 1.1.
        double latDiff = lat1 - lat2;
        double lat2Radians = lat2 * 22.0 / 7.0 / 180.0;
        double cos = Math.cos(lat2Radians);
        double lonDiff = lon1 - lon2;
        return Math.sqrt(latDiff * latDiff + cos * lonDiff * (Math.cos(lat2Radians) * lonDiff)) * 111.0;
    }




    /**
     * Drops the marker from twice its height and bounces it over 2000 ms, one frame every 16 ms.
     * When a cycle ends it calls itself again, so the bounce repeats until another marker
     * replaces it as myLocMarker or the activity finishes. The Handler binds to the calling
     * thread's looper.
     */
    protected void setMarkerBounce(final Marker marker) {
        final Handler handler = new Handler();
        final long startTime = SystemClock.uptimeMillis();
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isFinishing() || marker != myLocMarker) return;
                long elapsed = SystemClock.uptimeMillis() - startTime;
                float t = Math.max(
                        1 - interpolator.getInterpolation((float) elapsed / 2000),
                        0);
                // The interpolated fraction t falls from 1 to 0. A y-anchor of 1 + t lifts the
                // icon by t times its height above the point, settling at the bottom edge.
                marker.setAnchor(0.5f, 1.0f + t);
                if (t > 0.0) {
                    handler.postDelayed(this, 16);
                } else {
                    // A finished bounce starts a new one immediately with a fresh start time.
                    setMarkerBounce(marker);
                }
            }
        });
    }

    /**
     * Keeps rows whose name contains the text, ignoring case. Null names never match, and empty
     * text matches every other row.
     */
    private void filter(String text) {
        ArrayList<VehicleInfoForMapView> filteredlist = new ArrayList<>();
        for (int i = 0; i < vehiclelistForMapView.size(); i++) {
            if (vehiclelistForMapView.get(i).getVehicleName()!= null ? vehiclelistForMapView.get(i).getVehicleName().toLowerCase().contains(text.toLowerCase()) : false){
                filteredlist.add(vehiclelistForMapView.get(i));
            }
        }
        vehicleNameAndStatusAdapter.filterList(filteredlist);
    }
    /**
     * Shows the searchable vehicle picker. Plot replaces the cluster manager and draws only the
     * ticked vehicles.
     */
    private void showVehicleDialog(final ArrayList<VehicleInfoForMapView> vehiclelist) {

        dialogvehicle = new Dialog(this);
        dialogvehicle.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogvehicle.getWindow().setLayout(800,800);
        dialogvehicle.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (AxesTrackApplication.getThemenew(this) == 0) {
            dialogvehicle.setContentView(R.layout.dialog_for_mapview_layout);
        } else {
            dialogvehicle.setContentView(R.layout.dialog_for_mapview_layout_light);
        }

        dialogvehicle.setCanceledOnTouchOutside(true);
        dialogvehicle.setCancelable(true);
        recyclerView =  dialogvehicle.findViewById(R.id.recyclerView);
        final EditText search =  dialogvehicle.findViewById(R.id.search);
        search.setMaxLines(1);
        final TextView plot =  dialogvehicle.findViewById(R.id.plot);
        final RelativeLayout rlSearch = dialogvehicle.findViewById(R.id.rlSearch);
        final ImageView imgSearch = dialogvehicle.findViewById(R.id.imgSearch);
        rlSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the search box also empties it, which refilters to the full list.
                if (search.isShown()) {
                    search.setVisibility(View.GONE);
                    search.setText("");
                } else {
                    search.setVisibility(View.VISIBLE);
                }

            }
        });
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
        search.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                final int DRAWABLE_RIGHT = 2;

                if(event.getAction() == MotionEvent.ACTION_UP) {
                    // Touches within the right compound drawable's width of the right edge clear
                    // the text. The box has to have a right drawable, because index 2 is read
                    // without a null check.
                    if(event.getX() >= (search.getRight() - search.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width()))
                    {
                        if (search.getText().toString().trim().length() > 0) {
                            search.setText("");

                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Ticks collected during the previous Plot are dropped each time the dialog opens.
        if(sevenVehicleList.size()>0){
            sevenVehicleList.clear();
        }
        plot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isPlotClicked = true;
                int count=0;
                // Ticked rows are counted and copied into sevenVehicleList; the count only feeds
                // the toast below.
                for (VehicleInfoForMapView vehicleInfoForMapView: vehiclelist) {
                    if(vehicleInfoForMapView.isSelected()==true){
                        count++;
                    sevenVehicleList.add(vehicleInfoForMapView);
                    }
                }

                // A new manager replaces the previous one, with anonymous listeners doing the same
                // work as this activity's own handlers.
                mMap.clear();
                mClusterManager = new ClusterManager<VehicleClusterInfo>(context, mMap);
                mMap.setOnCameraChangeListener(mClusterManager);
                mMap.setOnMarkerClickListener(mClusterManager);
                mMap.setOnInfoWindowClickListener(mClusterManager);
                mMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
                mClusterManager.setRenderer(new CustomClusterRenderer(context,mMap,mClusterManager));
                mClusterManager.setOnClusterClickListener(new ClusterManager.OnClusterClickListener<VehicleClusterInfo>() {
                    @Override
                    public boolean onClusterClick(Cluster<VehicleClusterInfo> cluster) {
                        Toast.makeText(context, "Total vehicles in this cluster are: " + cluster.getSize(), Toast.LENGTH_SHORT).show();
                        return false;
                    }
                });
                mClusterManager.setOnClusterInfoWindowClickListener(new ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>() {
                    @Override
                    public void onClusterInfoWindowClick(Cluster<VehicleClusterInfo> cluster) {

                    }
                });
                mClusterManager.setOnClusterItemClickListener(new ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>() {
                    @Override
                    public boolean onClusterItemClick(VehicleClusterInfo vehicleClusterInfo) {
                        Home.this.vehicleClusterInfo = vehicleClusterInfo;
                        LogUtils.debug("item",vehicleClusterInfo.getEtoa()+"  "+vehicleClusterInfo.getVehicleName() +" "+vehicleClusterInfo.getVehicleName());
                        return false;
                    }
                });
                mClusterManager.setOnClusterItemInfoWindowClickListener(new ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>() {
                    @Override
                    public void onClusterItemInfoWindowClick(VehicleClusterInfo item) {
                        // Same heading-to-anchor conversion as onClusterItemInfoWindowClick.
                        double sectionAngle = -item.getAngle() * Math.PI / 180.0;
                        double lanValue = Math.sin(sectionAngle) * 0.5 + 0.5;
                        double latValue = -(Math.cos(sectionAngle) * 0.5 - 0.5);

                        vehicleInfo = new VehicleInfo(item.getVehicleID(), item.getVehicleName(), item.getDate(),
                                String.valueOf(item.getLatitude()), String.valueOf(item.getLongitude()), item.getImei(),
                                item.getVehicleWebID(), item.getLocation(), item.getMoving(), item.getNoDate(),
                                item.getCompanyId(), item.getTrackNum(), item.getExtraInfo(), item.getMobileNo(),
                                item.getGpsDevice(), item.getDriverMobile(), item.getIdleTime(), "",
                                "", item.getQty(), item.getEtoa(), "", new ArrayList<>(),
                                item.getAngle(), item.getVehicleType(), lanValue, latValue, item.getDelayTime(),item.getWarnMsg(),item.getIcon());
                        dialogPlus.show();
                        View view = dialogPlus.getHeaderView();
                        TextView vehicle_header_name = view.findViewById(R.id.vehicle_header_name);
                        vehicle_header_name.setText(vehicleInfo.getVehicleName() + "");
                        View closeHeader = view.findViewById(R.id.closeHeader);
                        closeHeader.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialogPlus.dismiss();
                            }
                        });
                    }
                });
                setSevenVehiclesOnMap(sevenVehicleList);
                 mClusterManager.cluster();
                mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new MyCustomAdapterForItems ());
                if(count!=0)
                    Toast.makeText(Home.this,"Number of vehicles are "+count,Toast.LENGTH_SHORT).show();
                else
                    Toast.makeText(Home.this,"You have not selected any vehicle ",Toast.LENGTH_SHORT).show();
                dialogvehicle.dismiss();
            }
        });
        setAdapter(vehiclelist,dialogvehicle);
        dialogvehicle.show();
    }

    /**
     * Adds the ticked vehicles as cluster items and animates the camera to their bounds once the
     * map has loaded. An empty list adds nothing, although Plot has already cleared the map.
     */
    private void setSevenVehiclesOnMap(ArrayList<VehicleInfoForMapView> sevenVehicleList) {
        if(sevenVehicleList.size()>0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            LatLngBounds.Builder builderHome = new LatLngBounds.Builder();
            ArrayList<VehicleClusterInfo> vehicleClusterInfoArrayList = new ArrayList<>();
            for (int i = 0; i < sevenVehicleList.size(); i++) {
                double sectionAngle = -sevenVehicleList.get(i).getAngle() * Math.PI / 180.0;
                double lanValue = Math.sin(sectionAngle) * 0.5 + 0.5;
                double latValue = -(Math.cos(sectionAngle) * 0.5 - 0.5);
                VehicleClusterInfo vehicleClusterInfo = new VehicleClusterInfo(i,
                        sevenVehicleList.get(i).getVehicleName(),
                        sevenVehicleList.get(i).getDate()
                        , Double.parseDouble(sevenVehicleList.get(i).getLatitude()),
                        Double.parseDouble(sevenVehicleList.get(i).getLongitude()),
                        sevenVehicleList.get(i).getImei(),
                        sevenVehicleList.get(i).getVehicleWebID(), sevenVehicleList.get(i).getLocation(),
                        sevenVehicleList.get(i).getMoving(), sevenVehicleList.get(i).getNoDate(),
                        sevenVehicleList.get(i).getCompanyId(), sevenVehicleList.get(i).getTrackNum(),
                        sevenVehicleList.get(i).getExtraInfo(), sevenVehicleList.get(i).getMobileNo(),
                        sevenVehicleList.get(i).getGpsDevice(), sevenVehicleList.get(i).getDriverMobile(),
                        sevenVehicleList.get(i).getIdleTime(), sevenVehicleList.get(i).getFltSpeed(),
                        sevenVehicleList.get(i).getTripStatus(), sevenVehicleList.get(i).getQty(),
                        sevenVehicleList.get(i).getEtoa(), sevenVehicleList.get(i).getVehtype(),
                        sevenVehicleList.get(i).getAngle(), lanValue, latValue, sevenVehicleList.get(i).getDelayTime(),
                        sevenVehicleList.get(i).getWarnMsg(),sevenVehicleList.get(i).getIcon());
                // As in readItems, a vehicle named like _v is skipped.
                boolean flag = false;
                if(_v!=null){
                    if(vehicleClusterInfo.getVehicleName().equals(_v.getVehicleName())) {
                        flag = true;
                    }
                }
                if(!flag){
                    vehicleClusterInfoArrayList.add(vehicleClusterInfo);
                    builder.include(vehicleClusterInfo.getPosition());
                }

            }
            try {
                mClusterManager.addItems(vehicleClusterInfoArrayList);
        }catch (Exception e){
            e.printStackTrace();
            Toast.makeText(getApplicationContext(),"Excetpion",Toast.LENGTH_LONG).show();
        }
            // build needs at least one kept vehicle; if every ticked vehicle matched _v the
            // builder is empty and throws.
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(),getResources().getDisplayMetrics().widthPixels,getResources().getDisplayMetrics().heightPixels, 200);

                mMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    mMap.animateCamera(cu,2000, null);

                }
            });
        }
    }
    /**
     * Fills the picker list. Its adapter's add-vehicle callback does nothing here.
     */
    private void setAdapter(final ArrayList<VehicleInfoForMapView> vehiclelist, final Dialog dialogvehicle) {
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

            // selected vehicles first
            Collections.sort(vehiclelist, new Comparator<VehicleInfoForMapView>() {
                @Override
                public int compare(VehicleInfoForMapView cp1, VehicleInfoForMapView cp2) {
                    return Boolean.compare(cp2.isSelected(),cp1.isSelected());
                }
            });

        vehicleNameAndStatusAdapter = new VehicleNameAndStatusAdapterforMapView(this, vehiclelist) {
            @Override
            public void onClickAddVehicle(int position, String vehicleName, ArrayList<VehicleInfoForMapView> vehiclelist) {

            }

        };
        recyclerView.setAdapter(vehicleNameAndStatusAdapter);
    }


    /**
     * Enters route playback for the application's current vehicle. It hides the map-view and
     * socket controls, shows the plate and wires the dropdown. After 200 ms it clears the map and
     * shows the route mapper fragment, creating it if needed.
     */
    public void RouteMapperClick() {

        if (divMap != null) {
            divMap.setVisibility(View.GONE);
        }
        routeMapperVisibility = true;
        routeMapperContainer.setVisibility(View.VISIBLE);

        playBack.setVisibility(View.VISIBLE);
        dropdown_down.setVisibility(View.GONE);
        dropdown_up.setVisibility(View.VISIBLE);
        playBack.setVisibility(View.GONE);
        back.setVisibility(View.GONE);

        socket_card.setVisibility(View.GONE);
        vehiclePlateLayout.setVisibility(View.VISIBLE);

        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }
        setFloatingButtons();
        setnamecolors();

        dropdown_down.setVisibility(View.VISIBLE);
        dropdown_up.setVisibility(View.GONE);
        // Down slides the container away by its own height; up slides it back, or inflates the
        // fragment if none exists.
        dropdown_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.GONE);
                dropdown_up.setVisibility(View.VISIBLE);
                routeMapperContainer.animate().translationY(routeMapperContainer.getHeight());
            }
        });
        dropdown_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.VISIBLE);
                dropdown_up.setVisibility(View.GONE);
                if (routeMapperFragment != null) {
                    routeMapperContainer.animate().translationY(0);
                } else {
                    inflateRouteMapperFragmentFragment();
                }
            }
        });

        // Same 200 ms wait as the other entry points; if mMap is still null, nothing is drawn.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mClusterManager != null) {
                    mClusterManager.clearItems();
                }
                if (mMap != null) {
                    mMap.clear();
                    vehiclelistForMapView.clear();
                    mapContainer.setVisibility(View.VISIBLE);
                    main_layout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    vehNmae.setVisibility(View.GONE);
                    refreshMap.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    fbVehicleList.setVisibility(View.GONE);
                    maptype.setVisibility(View.GONE);
                    if (routeMapperFragment != null) {
                        routeMapperContainer.animate().translationY(0);
                    } else {
                        inflateRouteMapperFragmentFragment();
                    }

                    VehicleInfo vehicleInfo = AxesTrackApplication.getVehicleInfo();

                    tvVehicleNumber.setText(vehicleInfo.getVehicleName());
                    // A null vehicle type is passed as an empty string, so VehicleIcons still
                    // picks an icon.
                    int icon = VehicleIcons.getIcon(vehicleInfo.getVehtype() != null ? vehicleInfo.getVehtype() : "", vehicleInfo);
                    Drawable vehicleIcon = ContextCompat.getDrawable(context, icon);
                    ivVehicleIcon.setImageDrawable(vehicleIcon);
                }
            }
        }, 200);
    }

    /**
     * Needs mMap. It clears the map, replaces the container with a new route mapper on the back
     * stack and slides the container into view.
     */
    private void inflateRouteMapperFragmentFragment() {
        if (mMap != null) {
            mMap.clear();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            routeMapperFragment = new RouteMapperFragment();
            ft.replace(R.id.routeMapperContainer, routeMapperFragment, "routeMapperFragment");
            ft.addToBackStack(null);
            ft.commit();
            routeMapperContainer.animate().translationY(0);
        }

    }

    /**
     * Animates the camera to a route position; addPlaceholderPolyline calls it through the static
     * instance.
     */
    public void setFirstLocation(CameraUpdate cameraUpdate) {
        mMap.animateCamera(cameraUpdate);
    }

    /**
     * Draws a 6 px geodesic line through the points, grey when speedControllType is true and black
     * otherwise, and turns traffic off so it stays readable.
     */
    public void addPolyline(List<LatLng> points, boolean speedControllType) {
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(6)
                .color(speedControllType ? Color.GRAY : Color.BLACK)
                .geodesic(true);

        Polyline polyline = mMap.addPolyline(polylineOptions);

        polyline.setPoints(points);

        mMap.setTrafficEnabled(false);
    }

    /**
     * Draws one segment between two playback points with the same colour rule, then removes the
     * current playback marker.
     */
    public void addPloyline(LatLng prevLatLng, LatLng currentLatLng, boolean speedControllType) {

        PolylineOptions polylineOptions = new PolylineOptions()
                .add(prevLatLng, currentLatLng)
                .width(6)
                .color(speedControllType ? Color.GRAY : Color.BLACK)
                .geodesic(true);

        mMap.addPolyline(polylineOptions);

        mMap.setTrafficEnabled(false);

        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * Draws the full route in grey. With at least one point it zooms to level 11 on the first
     * point and marks End green on the last and Start orange on the first. An empty list adds only
     * the empty line.
     */
    public void addPlaceholderPolyline(List<LatLng> points) {

        PolylineOptions polylineOptions = new PolylineOptions()
                .width(6)
                .color(Color.GRAY)
                .geodesic(true);

        Polyline polyline = mMap.addPolyline(polylineOptions);
        if (points.size() > 0) {
            polyline.setPoints(points);

            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(points.get(0), 11);
            getActivityInstance().setFirstLocation(cameraUpdate);

            mMap.addMarker(new MarkerOptions()
                    .title("End")
                    .position(points.get(points.size() - 1))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))).showInfoWindow();

            mMap.addMarker(new MarkerOptions()
                    .title("Start")
                    .position(points.get(0))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))).showInfoWindow();
            LogUtils.debug("LatsOne>> ", "Heree>> " + points.get(points.size() - 1).latitude);
        }
    }

    /**
     * Sets the playback seekbar maximum and clears the collected route points for a new run.
     */
    public void addPointsInSeekbar(int sum) {
        if (seekbar_map != null)
            seekbar_map.setMax(sum);
        points.clear();
    }

    /**
     * Records one playback step: the point is stored, the seekbar moves and the date, time, speed,
     * distance and coordinates update. startBit resets the play button to Start.
     */
    public void updatePointsInSeekbar(LatLng point,
                                      int currentProgress,
                                      String playbackDateTime,
                                      String speed,
                                      String kmRun, boolean startBit) {
        points.add(point);
        seekbar_map.setProgress(currentProgress);
        tvDate.setText(getFormattedDate(playbackDateTime));
        tvTime.setText(getFormattedTime(playbackDateTime));
        tvSpeed.setText(speed);
        tvKmRun.setText(kmRun);
        tvLat.setText("Lat: " + String.valueOf(point.latitude));
        tvLng.setText("Lng: " + String.valueOf(point.longitude));

        if (startBit) {
            tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_play_arrow));
            tvPlay.setTag("Start");
        }

    }

    /**
     * Shows the first playback point before play starts, with bare coordinates without the "Lat:"
     * and "Lng:" prefixes.
     */
    public void initPointsInSeekbar(LatLng point,
                                    String playbackDateTime,
                                    String speed,
                                    String kmRun) {

        tvDate.setText(getFormattedDate(playbackDateTime));
        tvTime.setText(getFormattedTime(playbackDateTime));
        tvSpeed.setText(speed);
        tvKmRun.setText(kmRun);
        tvLat.setText(String.valueOf(point.latitude));
        tvLng.setText(String.valueOf(point.longitude));

    }

    /**
     * Formats "yyyy-MM-dd HH:mm:ss.SSS" text as "dd MMM yyyy"; unparseable text gives an empty
     * string.
     */
    private String getFormattedDate(String dateTime) {

        SimpleDateFormat hoardingInputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat customInputDateFormat = new SimpleDateFormat("dd MMM yyyy");

        String comingDate = "";
        try {
            comingDate = customInputDateFormat.format(hoardingInputDateFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return comingDate;
    }

    /**
     * Same input pattern, output "HH:mm:ss"; unparseable text gives an empty string.
     */
    private String getFormattedTime(String dateTime) {

        SimpleDateFormat hoardingInputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat customInputDateFormat = new SimpleDateFormat("HH:mm:ss");

        String comingDate = "";
        try {
            comingDate = customInputDateFormat.format(hoardingInputDateFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return comingDate;
    }

    /**
     * Adds the playback marker at currentLatLng and tags it with MarkerData when a vehicle id is
     * given. If the point is outside the visible region, the camera jumps to it.
     */
    public void addMarker(JSONArray lat, JSONArray lng, int x, LatLng currentLatLng, double anchorX, double anchorY, BitmapDescriptor bitmap, String vehicleID, String vehicleInfo) {
        marker = mMap.addMarker(new MarkerOptions()
                .position(currentLatLng)
                .infoWindowAnchor((float) anchorX, (float) anchorY)
                .icon(bitmap));
        if (!vehicleID.isEmpty()) {
            MarkerData markerData = new MarkerData(vehicleID, vehicleInfo, currentLatLng);
            marker.setTag(markerData);
        }

        Projection projection = mMap.getProjection();
        LatLngBounds latLngBounds = projection.getVisibleRegion().latLngBounds;
        boolean latLngBounds1 = latLngBounds.contains(currentLatLng);

        LatLng newCurrentLatLng = null;

        // Look 50 points ahead in the playback data
        try {
            // Reads the point 50 entries ahead; near the end of the arrays the lookup throws, is
            // printed, and newCurrentLatLng stays null.
            newCurrentLatLng = new LatLng(Double.parseDouble(lat.get(x + 50).toString()),
                    Double.parseDouble(lng.get(x + 50).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (!latLngBounds1) {
            LogUtils.debug("setFirstLocation", "setFirstLocation>> " + vehicleID);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(currentLatLng);
            mMap.moveCamera(cameraUpdate);

        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(newCurrentLatLng != null ? newCurrentLatLng : currentLatLng);
        }

    }

    /**
     * Returns the current playback marker, or null before addMarker has run.
     */
    public Marker getMarker() {
        return marker == null ? null : marker;
    }

    /**
     * Removes the playback marker, installs an info-window adapter for tagged markers and adds a
     * new marker tagged with Going and Details. The new marker is not stored in the marker field.
     */
    public void addnewMarker(LatLng latLng, String Going, String Details, int indexofvehicle) {

        if (marker != null) {
            marker.remove();
        }
        LogUtils.debug("MArker", "Going>>> " + Going + "  details>>> " + Details);

        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                // Untagged markers return null so the map uses its default window; tagged ones get
                // the custom card with the tag's title and description.
                MarkerData tag = (MarkerData) marker.getTag();
                if (tag == null) {
                    return null;
                }

                View view = null;
                try {
                    view = ((LayoutInflater) context.getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.view_custom_marker_new, null);

                    TextView infoTitle = view.findViewById(R.id.title);
                    TextView infoDesc = view.findViewById(R.id.loc);
                    CardView inner_card = view.findViewById(R.id.inner_card);

                    if (AxesTrackApplication.getThemenew(context) == 0) {
                        inner_card.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                        infoTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                        infoDesc.setTextColor(Color.parseColor("#ffffff"));
                        infoTitle.setTextColor(Color.parseColor("#ffffff"));
                        if (AxesTrackApplication.getUserType(context).equals("2")) {
                            if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            } else {
                                infoTitle.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        }
                    } else {
                        inner_card.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                        infoTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));

                        infoDesc.setTextColor(Color.parseColor("#193761"));
                        infoTitle.setTextColor(Color.parseColor("#ffffff"));

                        if (AxesTrackApplication.getUserType(context).equals("2")) {
                            if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            } else {
                                infoTitle.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        }
                    }

                    infoTitle.setText(tag.getInfoTitle());
                    infoDesc.setText(tag.getInfoDesc());

                    // The view is measured and laid out by hand because the map renders it as a
                    // snapshot outside any parent layout.
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    view.buildDrawingCache();
                } catch (Exception e) {
                }
                return view;
            }

            // Defines the contents of the InfoWindow
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        MarkerData markerData = new MarkerData(Going, Details, latLng);
        mMap.addMarker(new MarkerOptions().position(latLng)).setTag(markerData);

    }

    /**
     * Shows the tapped marker's title as a toast.
     */
    @Override
    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(this, marker.getTitle(), Toast.LENGTH_LONG).show();
    }

    /**
     * Puts a direction arrow image at to. The bearing is rounded to a multiple of 3 and reduced
     * below 120: a bearing of 250.4 rounds to 249, then drops to 129 and 9.
     */
    private void DrawArrowHead(GoogleMap mMap, LatLng from, LatLng to) {
        // obtain the bearing between the last two points
        double dTargetHeading = GetBearing(from, to);
        // round it to a multiple of 3 and cast out 120s

        double dIconHeading = Math.round(dTargetHeading / 3) * 3L;
        while (dIconHeading >= 120) {
            dIconHeading -= 120;
        }

        StrictMode.ThreadPolicy policy = new StrictMode.
                ThreadPolicy.Builder().permitAll().build();
        // permitAll lets this thread do network I/O from here on; the policy stays for the thread
        // after this method returns.
        StrictMode.setThreadPolicy(policy);


        URL url;
        Bitmap image = null;

        try {
            url = new URL("http://www.google.com/intl/en_ALL/mapfiles/dir_" + (int) dIconHeading + ".png");
            try {
                image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        // If the image could not be loaded, no arrow is drawn.
        if (image != null) {
            int offsetX;
            int offsetY;

            // The offset moves the image inside a canvas twice its size according to the heading's
            // sector; headings from 335.5 up to 22.5 use the final else, (12, 24).
            if (dTargetHeading >= 292.5 && dTargetHeading < 335.5) {
                offsetX = 24;
                offsetY = 24;
            } else if (dTargetHeading >= 247.5 && dTargetHeading < 292.5) {
                offsetX = 24;
                offsetY = 12;
            } else if (dTargetHeading >= 202.5 && dTargetHeading < 247.5) {
                offsetX = 24;
                offsetY = 0;
            } else if (dTargetHeading >= 157.5 && dTargetHeading < 202.5) {
                offsetX = 12;
                offsetY = 0;
            } else if (dTargetHeading >= 112.5 && dTargetHeading < 157.5) {
                offsetX = 0;
                offsetY = 0;
            } else if (dTargetHeading >= 67.5 && dTargetHeading < 112.5) {
                offsetX = 0;
                offsetY = 12;
            } else if (dTargetHeading >= 22.5 && dTargetHeading < 67.5) {
                offsetX = 0;
                offsetY = 24;
            } else {
                offsetX = 12;
                offsetY = 24;
            }

            Bitmap bitmap = Bitmap.createBitmap(image.getWidth() * 2,
                    image.getHeight() * 2,
                    image.getConfig());
            Canvas canvas = new Canvas(bitmap);
            Rect source = new Rect(0, 0, image.getWidth(), image.getHeight());
            Rect rect = new Rect(source);
            rect.offset(offsetX, offsetY);
            canvas.drawBitmap(image, source, rect, null);

            mMap.addMarker(new MarkerOptions()
                    .position(to)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f));
        }
    }

    /**
     * Initial bearing from from to to in degrees, 0 to 360. Example: (0,0) to (0,1) gives atan2 of
     * −sin 1° against 0, which is −90°, negated to 90°, due east.
     */
    private double GetBearing(LatLng from, LatLng to) {
        double lat1 = from.latitude * Math.PI / 180.0;
        double lon1 = from.longitude * Math.PI / 180.0;
        double lat2 = to.latitude * Math.PI / 180.0;
        double lon2 = to.longitude * Math.PI / 180.0;

        // Compute the angle.
        double angle = -Math.atan2(Math.sin(lon1 - lon2) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lon1 - lon2));

        if (angle < 0.0)
            angle += Math.PI * 2.0;

        //And convert result to degrees.
        angle = angle * (180.0 / Math.PI);

        return angle;
    }

    /**
     * Enters event-viewer mode like RouteMapperClick but with EventViewerFragment; the map-type
     * button stays available.
     */
    public void reportClicked() {

        if (divMap != null) {
            divMap.setVisibility(View.GONE);
        }

        socket_card.setVisibility(View.GONE);

        routeMapperVisibility = true;
        routeMapperContainer.setVisibility(View.VISIBLE);

        playBack.setVisibility(View.VISIBLE);
        dropdown_down.setVisibility(View.GONE);
        dropdown_up.setVisibility(View.VISIBLE);
        playBack.setVisibility(View.GONE);
        back.setVisibility(View.GONE);

        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }
        setFloatingButtons();
        setnamecolors();

        dropdown_down.setVisibility(View.VISIBLE);
        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.GONE);
                dropdown_up.setVisibility(View.VISIBLE);
                routeMapperContainer.animate().translationY(routeMapperContainer.getHeight());
            }
        });
        dropdown_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.VISIBLE);
                dropdown_up.setVisibility(View.GONE);
                if (eventViewerFragment != null) {
                    routeMapperContainer.animate().translationY(0);
                } else {
                    inflateEventViewerFragment();
                }
            }
        });


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mClusterManager != null) {
                    mClusterManager.clearItems();
                }
                if (mMap != null) {
                    mMap.clear();
                    vehiclelistForMapView.clear();
                    mapContainer.setVisibility(View.VISIBLE);
                    main_layout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    vehNmae.setVisibility(View.GONE);
                    refreshMap.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    fbVehicleList.setVisibility(View.GONE);
                    maptype.setVisibility(View.VISIBLE);
                    if (eventViewerFragment != null) {
                        routeMapperContainer.animate().translationY(0);
                    } else {
                        inflateEventViewerFragment();
                    }
                }
            }
        }, 200);


    }


    /**
     * Needs mMap. It clears the map, puts a new event viewer into the container on the back stack
     * and slides the container into view.
     */
    public void inflateEventViewerFragment() {
        if (mMap != null) {
            mMap.clear();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            eventViewerFragment = new EventViewerFragment();
            ft.remove(eventViewerFragment);
            ft.replace(R.id.routeMapperContainer, eventViewerFragment, "eventViewerFragment");
            ft.addToBackStack(null);
            ft.commit();
            routeMapperContainer.animate().translationY(0);
        }
    }

    /**
     * Swaps the event list fragment into the same container and adds the swap to the back stack,
     * so back returns to the viewer.
     */
    public void replaceEventFragment() {
        try {
            ft = getSupportFragmentManager().beginTransaction();
            eventViewerListFragmentGoogle = new EventViewerListFragmentGoogle();
            ft.replace(R.id.routeMapperContainer, eventViewerListFragmentGoogle, "eventViewerListFragmentGoogle");
            ft.addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Slides the container down by its height and shows the up arrow that brings it back.
     */
    public void hideContainer() {
        dropdown_down.setVisibility(View.GONE);
        dropdown_up.setVisibility(View.VISIBLE);
        routeMapperContainer.animate().translationY(routeMapperContainer.getHeight());
    }

    /**
     * Chooser between polling and socket live sources, opened by four taps on the socket card.
     * Each control sets chosen, saves it as livemap and closes the dialog. mapViewModel must
     * exist, because its info window is hidden first.
     */
    public void ShowDialogForChoosing()
    {
        mapViewModel.hideInfoWindow();
        final Dialog dialogForMapView = new Dialog(this);
        dialogForMapView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogForMapView.getWindow().setLayout(750,150);
        dialogForMapView.getWindow().setDimAmount(0.9f);
        dialogForMapView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if(AxesTrackApplication.getThemenew(this)==0)
            dialogForMapView.setContentView(R.layout.custom_method_choosing_dialog);
        else dialogForMapView.setContentView(R.layout.custom_method_choosing_dialog_light);
        TextView title = (TextView) dialogForMapView.findViewById(R.id.title);
        title.setText("Choose method for live map");
        TextView cusMap = (TextView) dialogForMapView.findViewById(R.id.cusMap);
        RadioButton oldradioButton=dialogForMapView.findViewById(R.id.oldMethodButton);
        RadioButton newradioButton=dialogForMapView.findViewById(R.id.newMethodButton);
        Switch aSwitch=dialogForMapView.findViewById(R.id.method_switch);
        // These checks are set before any listener is attached, so opening the dialog changes
        // nothing by itself.
        if(chosen==1)
        {
            newradioButton.setChecked(true);
            oldradioButton.setChecked(false);
        }
        else
        {
            newradioButton.setChecked(false);
            oldradioButton.setChecked(true);
            aSwitch.setChecked(false);
        }
        dialogForMapView.show();
        aSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(isChecked)
                {
                    LogUtils.debug("Choosing method","Socket");
                    Home.chosen=1;
                    if (Home.settings != null) {
                        SharedPreferences.Editor editor = Home.settings.edit();
                        editor.putInt("livemap", Home.chosen);
                        editor.apply();
                    }
                    dialogForMapView.dismiss();
                }
                else
                {
                    LogUtils.debug("Choosing method","API");
                    Home.chosen=0;
                    if (Home.settings != null) {
                        SharedPreferences.Editor editor = Home.settings.edit();
                        editor.putInt("livemap", Home.chosen);
                        editor.apply();
                    }
                    dialogForMapView.dismiss();
                }
            }
        });
        oldradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("Choosing method","API");
                newradioButton.setChecked(false);
                Home.chosen=0;
                if (Home.settings != null) {
                    SharedPreferences.Editor editor = Home.settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }
                if (isChecked)
                    Toast.makeText(Home.this.context, "Old Method Chosen", Toast.LENGTH_LONG).show();
                dialogForMapView.dismiss();

            }
        });
        newradioButton.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                LogUtils.debug("Choosing method","Socket");
                 oldradioButton.setChecked(false);
                 Home.chosen=1;
                if (Home.settings != null) {
                    SharedPreferences.Editor editor = Home.settings.edit();
                    editor.putInt("livemap", Home.chosen);
                    editor.apply();
                }
                if (isChecked)
                    Toast.makeText(Home.this.context, "New Method Chosen", Toast.LENGTH_LONG).show();
                dialogForMapView.dismiss();
            }
        });

    }

    /**
     * Forwards to the drawer fragment and ignores any exception.
     */
    public void showOnlyLogoutInDrawer(boolean firstOption, boolean secondOption)
    {
        try {
            drawerFragment.showOnlyLogout(firstOption, secondOption);
        } catch (Exception e) {
        }
    }

    /**
     * Downloads the dealer list for the near-by search. On completion it opens the near-by view
     * around the saved phone position with the typed radius.
     */
    public class GetWonderDealersForNearBy extends AsyncTask<String, String, String>
    {
        ProgressDialog pdialog = new ProgressDialog(Home.this);
        Context myContext=getApplicationContext();

        protected void onPreExecute()
        {

            super.onPreExecute();

            pdialog.setMessage(getString(R.string.wait_));
            pdialog.setIndeterminate(false);
            pdialog.setCancelable(false);
            pdialog.show();
        }
        protected String doInBackground(String... params)
        {
            LogUtils.debug("wonder","doin");
            StringBuilder stringBuilder = new StringBuilder();

            try
            {
                URL url=new URL(Axestrack.Url_Path+"axestrack/"+"getwonderdealers/");
                // Form-encoded POST body. Both the user name and the password go through
                // URLEncoder.
                final String POST_PARAMS = "uname=" + URLEncoder.encode(AxesTrackApplication.getUserName(Home.this.getBaseContext()), "UTF-8") + "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(Home.this.getBaseContext()), "UTF-8");
                LogUtils.debug("wonder url", String.valueOf(url));
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.connect();
                DataOutputStream dos = new DataOutputStream(connection.getOutputStream());
                dos.writeBytes(POST_PARAMS);
                dos.flush();
                dos.close();
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                String line;
                while ((line = reader.readLine()) != null)
                {
                    stringBuilder.append(line);
                }
                try {
                    reader.close();
                } catch (IOException e)
                {
                    e.printStackTrace();
                }
            }
            catch (Exception e)
            {
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();
            }

            String res=stringBuilder.toString();
            LogUtils.debug("res wonder", String.valueOf(stringBuilder));
            try
            {
                // Each row becomes a map of 14 string fields. The growing list is stored in the
                // application after every row, so it ends up holding all rows. A missing key ends
                // the parse with only the rows before it.
                JSONObject jsonObj=new JSONObject(res);
                JSONArray array = jsonObj.getJSONArray("result");

                final ArrayList<HashMap<String,String>> mylist= new ArrayList<HashMap<String,String>>();

                for(int i=0;i<array.length();i++) {
                    //contains total json object.
                    JSONObject responseObj = array.getJSONObject(i);
                    String ID = responseObj.getString("ID");
                    String Code = responseObj.getString("Code");
                    String Name = responseObj.getString("Name");
                    String Zipcode = responseObj.getString("Zipcode");
                    String City = responseObj.getString("City");
                    String Tehsil = responseObj.getString("Tehsil");
                    String District = responseObj.getString("District");
                    String State = responseObj.getString("State");
                    String Latitude = responseObj.getString("Latitude");
                    String Longitude = responseObj.getString("Longitude");
                    String Type = responseObj.getString("Type");
                    String Address_line = responseObj.getString("Address_line");
                    String ContactNo = responseObj.getString("ContactNo");
                    String ModifiedDate = responseObj.getString("ModifiedDate");
                    HashMap<String, String> maps = new HashMap<String, String>();
                    maps.put("ID", ID);
                    maps.put("Code", Code);
                    maps.put("Name", Name);
                    maps.put("Zipcode", Zipcode);
                    maps.put("City", City);
                    maps.put("Tehsil", Tehsil);
                    maps.put("District", District);
                    maps.put("State", State);
                    maps.put("Latitude", Latitude);
                    maps.put("Longitude", Longitude);
                    maps.put("Type", Type);
                    maps.put("Address_line", Address_line);
                    maps.put("ContactNo", ContactNo);
                    maps.put("ModifiedDate", ModifiedDate);
                    mylist.add(maps);
                    WonderDealersColumns wonderDeal=new WonderDealersColumns(mylist);
                    wonderDeal.setListAxes(mylist);
                    AxesTrackApplication.SetWonderDealersList(mylist);
                    AxesTrackApplication.setWonderDealers(mylist);
                }
            }
            catch (Exception e)
            {
                LogUtils.debug("Home Exception",e.getMessage());
            }
            return null;

        }
        @Override
        protected void onPostExecute(String result)
        {
            if (pdialog.isShowing()) {
                pdialog.cancel();
            }

            // The phone position saved by the location listeners must be present; otherwise a GPS
            // toast is shown instead. The radius dialog is dismissed either way.
            if(!(AxesTrackApplication.getMyLocLat(Home.this.getApplicationContext()).isEmpty()||AxesTrackApplication.getMyLocLng(Home.this.getApplicationContext()).isEmpty()))
            {
                Intent intent=new Intent(getApplicationContext(),NearByCustomViewActivity.class);
                intent.putExtra("MyLocLat",AxesTrackApplication.getMyLocLat(Home.this.getApplicationContext()));
                intent.putExtra("MyLocLng",AxesTrackApplication.getMyLocLng(Home.this.getApplicationContext()));
                intent.putExtra("MyRadius",Home.this.radiusWonder);
                intent.putExtra("StateCity","");
                intent.putExtra("NearBy",false);
                startActivity(intent);
            }
            else
                Toast.makeText(Home.this,R.string.GPS,Toast.LENGTH_SHORT).show();
            dialogForRadius.dismiss();
        }

    }
    /**
     * Info window for cluster item markers. Its content comes from vehicleClusterInfo, the last
     * tapped item, not from the marker argument.
     */
    private class MyCustomAdapterForItems implements GoogleMap.InfoWindowAdapter
    {
        @Override
        public View getInfoWindow(Marker marker)
        {
            View vv;
            LogUtils.debug("hello", "" + vehicleClusterInfo.getVehicleName());
            vv = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.view_custom_marker_new, null);
            CardView cardView = vv.findViewById(R.id.inner_card);
            TextView siteTxt = (TextView) vv.findViewById(R.id.title);
            TextView distance = (TextView) vv.findViewById(R.id.loc);
            ImageView alertimage = (ImageView) vv.findViewById(R.id.imagealert);
            // Theme and user-type colouring follow the same rules as addnewMarker's window.
            if (AxesTrackApplication.getThemenew(context) == 0) {
                cardView.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                siteTxt.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_info_window_blue_dark));
                distance.setTextColor(Color.parseColor("#ffffff"));
                siteTxt.setTextColor(Color.parseColor("#ffffff"));
                if (AxesTrackApplication.getUserType(context).equals("2")) {

                    if (AxesTrackApplication.getLoginType(context) != utils.DEALER)
                        siteTxt.setTextColor(Color.parseColor("#F5BE17"));
                }
            }
            else {
                cardView.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                siteTxt.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_info_window_blue_light));
                distance.setTextColor(Color.parseColor("#193761"));
                siteTxt.setTextColor(Color.parseColor("#ffffff"));
                if (AxesTrackApplication.getUserType(context).equals("2")) {

                    if (AxesTrackApplication.getLoginType(context) != utils.DEALER)
                        siteTxt.setTextColor(Color.parseColor("#F5BE17"));
            }
            }
            {

            siteTxt.setText(vehicleClusterInfo.getVehicleName());
            String loc = vehicleClusterInfo.getLocation();
            String toggleLoc;
            // Login type 3 shows trip details instead of the plain location. No trip assigned
            // shows that status, and locations containing "Left" are reshaped into destination,
            // last place, ETA and quantity.
            if (AxesTrackApplication.getLoginType(Home.this)!=3) {
                distance.setText(vehicleClusterInfo.getLocation());
            } else {
                if(vehicleClusterInfo.getTripStatus().contains("No trip assigned")){
                    distance.setText(vehicleClusterInfo.getTripStatus());
                }else {
                    if (loc.contains("Left")) {
                        // Expects text shaped like "Left A on t, B is near": the +5 skips "Left "
                        // and the destination runs to the first " on", or to the end without one.
                        // Here Destination is "A" and LastLoc is " B ". If "is " is
                        // missing, substring gets -1 and throws.
                        String TmpDesti = loc.substring(loc.indexOf("Left") + 5);
                        String Destination = TmpDesti.indexOf(" on") >= 0 ? TmpDesti.substring(0, TmpDesti.indexOf(" on")) : TmpDesti;
                        String TmpLast = loc.substring(loc.indexOf(",") + 1);
                        String LastLoc = TmpLast.substring(0, (TmpLast.indexOf("is ")));
                        LogUtils.debug(Destination, LastLoc);
                        toggleLoc = Destination + " --> " + LastLoc + "\n Etoa : " + vehicleClusterInfo.getEtoa() + "\n Qty : " + vehicleClusterInfo.getQty();
                        LogUtils.debug("AxesWholeVeh", toggleLoc);
                        distance.setText(toggleLoc);
                    } else {
                        distance.setText(vehicleClusterInfo.getTripStatus());
                    }
                }
            }

            utils.setDrawable(Home.this, alertimage, R.drawable.ic_pin_img);


            // Measured and laid out by hand for the same snapshot reason as in addnewMarker.
            vv.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            vv.layout(0, 0, vv.getMeasuredWidth(), vv.getMeasuredHeight());
            vv.buildDrawingCache();
            return vv;
        }}

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }
    @Override
    public void onClusterInfoWindowClick(Cluster<VehicleClusterInfo> cluster)
    {

     }

    /**
     * Renders vehicles with their own icons and clusters with numbered bitmaps whose background
     * depends on the cluster size.
     */
    public class CustomClusterRenderer extends DefaultClusterRenderer<VehicleClusterInfo> {
        private final Paint clusterMedium;
        private final Paint clusterSmall;
        private final Paint clusterLarge;


        public CustomClusterRenderer(Context context, GoogleMap map,
                                     ClusterManager<VehicleClusterInfo> clusterManager) {
            super(context, map, clusterManager);

            // The medium paint sets the shared style; small and large copy it and change only the
            // text size.
            clusterMedium = new Paint();
            clusterMedium.setColor(Color.WHITE);
            clusterMedium.setAlpha(255);
            clusterMedium.setTextAlign(Paint.Align.CENTER);
            clusterMedium.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC));

            clusterMedium.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_medium));

            clusterSmall = new Paint(clusterMedium);
            clusterSmall.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_small));

            clusterLarge = new Paint(clusterMedium);
            clusterLarge.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_large));
        }

        @Override
        protected void onBeforeClusterItemRendered(VehicleClusterInfo item, MarkerOptions markerOptions) {
            BitmapDescriptor markerDescriptor;

           if (item != null && item.getMoving() == 1) {
                markerDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
            } else {
               if (item != null && item.getNoDate() == 1) {
                   markerDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
               }else
                   markerDescriptor = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW);
            }
            try {

                // The marker uses the vehicle icon rotated to its heading, flat on the map and
                // centred, with the heading-derived info-window anchor. Any failure shows a toast
                // and leaves the default options.
                markerOptions.rotation((float) item.getAngle()).icon(VehicleIcons.bitmapDescriptorFromVector(context, item.getVehicleType(), item))
                        .title("Vehicle:" + item.getVehicleName()).flat(true).snippet("Locaton:" + item.getLocation()).anchor(0.5f, 0.5f).infoWindowAnchor((float) item.getX(), (float) item.getY());

            } catch (Exception e) {

                Toast.makeText(getApplicationContext(), "Something went wrong in retrieving the Vehicle Details...", Toast.LENGTH_LONG).show();
            }

        }

        @Override
        protected void onClusterItemRendered(VehicleClusterInfo clusterItem, Marker marker) {
            super.onClusterItemRendered(clusterItem, marker);
        }

        @Override
        protected void onBeforeClusterRendered(Cluster<VehicleClusterInfo> cluster, MarkerOptions markerOptions) {
            BitmapDescriptor descriptor=null;

            // Size buckets pick the background: under 5, 5 to 24, 25 to 99, 100 to 249, and 250 or
            // more. For example, 30 vehicles get the third drawable.
            if (cluster.getSize() < 5) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn0, cluster.getSize()));
            } else if (cluster.getSize() >= 5 && cluster.getSize() < 25) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn1, cluster.getSize()));
            } else if (cluster.getSize() >= 25 && cluster.getSize() < 100) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn2, cluster.getSize()));
            } else if (cluster.getSize() >= 100 && cluster.getSize() < 250) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn3, cluster.getSize()));
            } else if (cluster.getSize() >= 250) {
                descriptor = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn4, cluster.getSize()));
            }
            try {
                markerOptions.icon(descriptor);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(),"Some problem in rendering Clusters", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            // Even two vehicles at one spot render as a cluster.
            return cluster.getSize() > 1;
        }

        /**
         * Draws the count centred on a mutable copy of the drawable. Counts under 100 use the
         * large paint at 64 % of the height, under 1000 the medium paint at 60 %, and larger
         * counts the small paint at 56 %.
         */
        private Bitmap getClusterBitmap(Resources resources, int resource, int text) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                options.inMutable = true;
            }

            Bitmap bitmap = BitmapFactory.decodeResource(resources, resource, options);
            // Decoded bitmaps that are still immutable are copied as ARGB_8888 so the Canvas can
            // draw on them.
            if (!bitmap.isMutable())
                bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
            Canvas canvas = new Canvas(bitmap);
            Paint textPaint = null;

            if (text < 100) {
                textPaint = clusterLarge;
                canvas.drawText(String.valueOf(text), (bitmap.getWidth() * 0.5f), (bitmap.getHeight() * .64f), textPaint);
            } else if (text < 1000) {
                textPaint = clusterMedium;
                canvas.drawText(String.valueOf(text), (bitmap.getWidth() * 0.5f), (bitmap.getHeight() * .60f), textPaint);
            } else {
                textPaint = clusterSmall;
                canvas.drawText(String.valueOf(text), (bitmap.getWidth() * 0.5f), (bitmap.getHeight() * .56f), textPaint);
            }

            return bitmap;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without adding items, so the menu stays empty.
        return true;
    }





    public interface LoaderCallback{
        void onDismiss(Boolean dismissed);
    }

    // An upward fling on the map card slides it up.
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {
        /**
         * The fling must travel more than 20 px upward at more than 150 px per second.
         */
        private static final int SWIPE_THRESHOLD = 20 ;
        private static final int SWIPE_VELOCITY_THRESHOLD = 150;

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            float diffY = e1.getY() - e2.getY();
            if (diffY > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                slideUp(mapsCard);
            } else if (e2.getY() - e1.getY() > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
            }
            // Returning false leaves the fling unconsumed.
            return false;
        }
    }

//********************************************************* LIVE TRACKING CODE ***********************************************************************


    public class LiveMapDataFetching extends AsyncTask<String,Void,String> {

        /**
         * Same queue object as prodQueue; GetCoordinates passes it in.
         */
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> producerQueue){
            this.producerQueue=producerQueue;
        }

        /**
         * Posts the IMEI and the last point time to the live tracking endpoint and returns the raw
         * body. On any exception, or when cancelled, it returns a marker string instead, which
         * onPostExecute checks for.
         */
        @Override
        protected String doInBackground(String... voids) {

            LogUtils.debug("Queue ? "+producerQueue.size(),"And ? ");

            StringBuilder content = new StringBuilder();

            // The speed check runs first so that a cancelled task can still tell a slow connection
            // apart from a plain cancel.
            boolean engage=checkTheInternetSpeed(context);

            if(!isCancelled()) {

                try {
                    LogUtils.debug("", "Data Fetching Sent Request");

                    URL url = new URL("http://tracking-api.example/api/mobilelivetrack/");

                    HttpURLConnection con = (HttpURLConnection) url.openConnection();

                    // Two-minute connect and read timeouts; the 30-second timer in GetCoordinates
                    // usually cancels the task first.
                    con.setConnectTimeout(120000);
                    con.setReadTimeout(120000);

                    con.setDoOutput(true);
                    con.setDoInput(true);

                    con.setRequestMethod("POST");
                    con.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    con.setUseCaches(false);
                    con.connect();


                    DataOutputStream wr = new DataOutputStream(con.getOutputStream());


                    // The first request sends the literal EMPTY in place of a time, and every
                    // later one sends the time of the newest point so far.
                    if (lastDateTime == null)
                        lastDateTime = "EMPTY";

                    LogUtils.debug("", "LastDateTime:" + lastDateTime);
                    String postData = "imei=" + URLEncoder.encode(myvehicleInfo.getImei(), "UTF-8") + "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");

                    LogUtils.debug("LiveMap", "postData > " + postData);

                    wr.writeBytes(postData);
                    wr.flush();
                    wr.close();

                    InputStream in = con.getInputStream();

                    String line;

                    BufferedReader inputt = new BufferedReader(new InputStreamReader(in));
                    while ((line = inputt.readLine()) != null)
                        content.append(line);

                    try {
                        inputt.close();
                    } catch (IOException i) {
                        content.append("Hell Slow");
                        i.printStackTrace();
                    }
                } catch (Exception e) {
                    // Any failure, including a timeout, is reported as a slow connection.
                    content.append("Hell Slow");
                    e.printStackTrace();
                }
            } else {
                // A task cancelled before starting reports no coverage when offline, slow when the
                // speed check failed, and otherwise Task Cancelled.
                if (!Utility.isConnectedToInternet(context)) {
                    content.append("Hell NoCoverage");
                }
                else {
                    if(!engage){
                        content.append("Hell Slow");
                    }
                    else if(isCancelled()){
                        content.append("Task Cancelled");
                    }
                }
            }

            return content.toString();
        }



        @Override
        protected void onPreExecute() {

            // Only the first poll of a session shows the blocking progress dialog.
            if(!firstTime) {
                progressDialog=new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }

        @Override
        protected void onPostExecute(String s) {

            LogUtils.debug("livemap first","Data Fetching PostExecute");

            try {
                if(progressDialog!=null){
                    if(!firstTime) {
                        progressDialog.cancel();
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                LogUtils.debug("Exception",""+e.getMessage());
            }
            // After the first response, later polls neither show nor dismiss the dialog.
            firstTime=true;

            if(s.equalsIgnoreCase("Hell Slow"))
            {
                synchronized (messageShowBuffer){
                    messageShowBuffer="Internet is slow, Live Map Rendering may take time";
                }

                Toast.makeText(context, messageShowBuffer, Toast.LENGTH_LONG).show();
            }
            else if(s.equalsIgnoreCase("Hell NoCoverage"))
            {
                synchronized (messageShowBuffer){
                    messageShowBuffer="Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(context, messageShowBuffer, Toast.LENGTH_LONG).show();
            }
            else {
                try {
                    LogUtils.debug("Response", "IS ? " + s);
                    // The body must be a JSON array of objects with lat, lng, dttime and speed. An
                    // empty array sets the Not Moving message, and anything unparseable is printed
                    // and leaves the queue as it was.
                    JSONArray jsonArray = new JSONArray(s);

                    synchronized (messageShowBuffer) {
                        if (jsonArray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }

                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject json = jsonArray.getJSONObject(i);

                            double lat = json.getDouble("lat");
                            double lng = json.getDouble("lng");
                            String lastTime = json.getString("dttime");
                            int speed = json.getInt("speed");

                            GeoPoint geopoint = new GeoPoint(lat, lng);
                            LogUtils.debug("Latitude", "is >> " + lat);
                            LiveMapDataNode node = new LiveMapDataNode(geopoint, lastTime, speed);

                            // Each point goes into the queue, and lastDateTime advances to its
                            // time, so the next request continues after the last row.
                            producerQueue.put(node);
                            lastDateTime = lastTime;
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onPostExecute(s);

            LogUtils.debug("NINJA MAP","SIZE is queue > "+producerQueue.size()+" and "+prodQueue.size());

            // Two or more points start drawing: the timer stops and the queue is drained into
            // nodeList in arrival order. A single point counts as not moving.
            if(producerQueue.size()>= 2) {
                time_serverSyncLiveNodes.cancel();
                taskrunning=false;

                nodeList=new ArrayList<>();
                int size = producerQueue.size();
                for(int i = 0; i < size; i++)
                {
                    try {
                        LiveMapDataNode nodes=producerQueue.take();
                        nodeList.add(nodes);
                        LogUtils.debug("VehicleList","queue size >> "+ producerQueue.size() );
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                AxesTrackApplication.setVehicleInfo(myvehicleInfo);
                // Drawing happens only while OnClearFromRecentService reports that it is running.
                // Basic logins get the separate map activity with the points; other logins draw
                // here with LiveMapModel.
                if (OnClearFromRecentService.running) {
                    if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                        Intent intent = new Intent(context, LiveMapOsmNinja.class);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                        intent.putExtra("NodeList", (Serializable) nodeList);
                        intent.putExtra("LastTime", lastDateTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    } else {
                        mMap.clear();
                        slideDown();
                        livemapslayout.setVisibility(View.VISIBLE);
                        if (myvehicleInfo != null) {
                            // The model's finish(true) returns to map view; finish(false) hides
                            // the map only when back started the stop.
                            model = new LiveMapModel(context, nodeList, lastDateTime, myvehicleInfo, new LiveMapModel.updateMap() {
                                @Override
                                public void updateMap(LatLng loc, String time, int speed) {
                                }
                                @Override
                                public void updatespeed(int speed) {
                                }
                                @Override
                                public void finish(Boolean finished) {
                                    if (finished) {
                                        livemapslayout.setVisibility(View.GONE);
                                        selected = 0;
                                        refreshMap.setVisibility(View.VISIBLE);
                                        navigate.setVisibility(View.VISIBLE);
                                        slideUp(main_layout);
                                    } else {
                                        if (isbackpressed) {
                                            mapContainer.setVisibility(View.GONE);
                                        }
                                    }
                                }
                            }, mMap, speed,txtLiveTime);
                        } else {
                            finish();
                        }
                        // The model gets a 30-second schedule, sets up the live map, and starts
                        // playing one second later.
                        model.scheduleTimer(Home.this, 30);
                        model.SetLiveMap();
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                model.play();
                            }
                        }, 1000);

                        LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                    }
                }
            }
            else
            {
                // Fewer than two points: polling stops, the time and queue are reset, selected
                // returns to 0 and the map view is redrawn with its tab handler.
                time_serverSyncLiveNodes.cancel();
                taskrunning=false;
                lastDateTime=null;
                producerQueue.clear();
                Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
                selected=0;
                if (mapViewModel!=null){
                    mapViewModel.setUpMapIfNeeded(mMap,vehIcon,getIntent());
                    if(AxesTrackApplication.getThemenew(context)==0)
                    {
                        live.setBackgroundColor(Color.parseColor("#6E6E6F"));
                        history.setBackgroundColor(Color.parseColor("#6E6E6F"));
                        mapvieww.setBackgroundColor(Color.parseColor("#1A1C22"));
                        mapvieww.setTextColor(Color.parseColor("#ffffff"));
                        history.setTextColor(Color.parseColor("#ffffff"));
                        live.setTextColor(Color.parseColor("#ffffff"));
                    }
                    else{
                        live.setBackgroundColor(Color.parseColor("#F2F0F0"));
                        history.setBackgroundColor(Color.parseColor("#F2F0F0"));
                        mapvieww.setBackgroundColor(Color.parseColor("#59B4BF"));
                        live.setTextColor(Color.parseColor("#59B4BF"));
                        history.setTextColor(Color.parseColor("#59B4BF"));
                        mapvieww.setTextColor(Color.parseColor("#ffffff"));
                    }
                }

                mapvieww.performClick();
            }
        }
    }



    /**
     * Downloads the dealer list with the same request as the near-by task, then opens the state
     * view with zero coordinates, radius "0" and the typed state.
     */
    public class GetWonderDealersForState extends AsyncTask<String, String, String> {

        ProgressDialog pdialog = new ProgressDialog(Home.this);
        Context myContext=getApplicationContext();
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            pdialog.setMessage(getString(R.string.wait_));
            pdialog.setIndeterminate(false);
            pdialog.setCancelable(false);
            pdialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            if (pdialog.isShowing())
                pdialog.cancel();
            // A state search has no radius, so "0" is sent, together with 0.0 coordinates.
            radiusWonder="0";

            Intent viewFinder = new Intent(getApplicationContext(), StateCustomViewActivity.class);
            viewFinder.putExtra("MyLocLat","0.0");
            viewFinder.putExtra("MyLocLng","0.0");
            viewFinder.putExtra("MyRadius",radiusWonder);
            viewFinder.putExtra("NearBy",false);
            viewFinder.putExtra("StateCity",stateWonder);
            startActivity(viewFinder);
            dialogForState.dismiss();
        }

        @Override
        protected String doInBackground(String... params) {

            StringBuilder stringBuilder =new StringBuilder();

            try {

                URL url = new URL(Axestrack.Url_Path+"axestrack/getwonderdealers/");

                String postData="uname="+ URLEncoder.encode(AxesTrackApplication.getUserName(getBaseContext()), "UTF-8")
                        +"&pwd="+ URLEncoder.encode(AxesTrackApplication.getPassword(getBaseContext()), "UTF-8");
                LogUtils.debug("wonder url",String.valueOf(url));
                HttpURLConnection conn= (HttpURLConnection) url.openConnection();
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);

                conn.setUseCaches(false);
                conn.connect();

                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(postData);
                wr.flush();
                wr.close();

                InputStream inputStream=conn.getInputStream();
                String line;
                BufferedReader inputReader = new BufferedReader(new InputStreamReader(inputStream));
                while ((line = inputReader.readLine()) != null) {
                    stringBuilder.append(line);
                }
                try {
                    inputReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();
            }
            try {
                // Rows are parsed into the same 14-key maps as in the near-by task and stored in
                // the application after each row.
                JSONObject jsonData = new JSONObject(stringBuilder.toString());
                JSONArray jsonArray = jsonData.getJSONArray("result");
                ArrayList<HashMap<String, String>> wonderDealersList = new ArrayList<>();
                for(int i=0;i<jsonArray.length();i++){
                    JSONObject r = jsonArray.getJSONObject(i);
                    String Id = r.getString("ID");
                    String Code = r.getString("Code");
                    String Name = r.getString("Name");
                    String Zipcode= r.getString("Zipcode");
                    String City= r.getString("City");
                    String Tehsil= r.getString("Tehsil");
                    String District = r.getString("District");
                    String State= r.getString("State");
                    String Latitude= r.getString("Latitude");
                    String Longitude = r.getString("Longitude");
                    String Type= r.getString("Type");
                    String AddressLine= r.getString("Address_line");
                    String ContactNo = r.getString("ContactNo");
                    String ModifiedDate = r.getString("ModifiedDate");

                    HashMap<String,String> wonderDealers= new HashMap<>();
                    wonderDealers.put("ID",Id);
                    wonderDealers.put("Code",Code);
                    wonderDealers.put("Name",Name);
                    wonderDealers.put("Zipcode",Zipcode);
                    wonderDealers.put("City",City);
                    wonderDealers.put("Tehsil",Tehsil);
                    wonderDealers.put("District",District);
                    wonderDealers.put("State",State);
                    wonderDealers.put("Latitude",Latitude);
                    wonderDealers.put("Longitude",Longitude);
                    wonderDealers.put("Type",Type);
                    wonderDealers.put("Address_line",AddressLine);
                    wonderDealers.put("ContactNo",ContactNo);
                    wonderDealers.put("ModifiedDate",ModifiedDate);
                    wonderDealersList.add(wonderDealers);
                    WonderDealersColumns wonderDealersColumns = new WonderDealersColumns(wonderDealersList);
                    wonderDealersColumns.setListAxes(wonderDealersList);
                    AxesTrackApplication.SetWonderDealersList(wonderDealersList);
                    AxesTrackApplication.setWonderDealers(wonderDealersList);
                }
            } catch (Exception e) {
                LogUtils.debug("home Exception",e.getMessage());
            }


            return null;
        }

    }


    /**
     * Registers GPS and network listeners that keep the activity's last fix and copy it into the
     * application preferences. getLocation must run before removeUpdates, because only getLocation
     * creates the LocationManager.
     */
    public class myCurrentLocation {
        LocationManager _LocMgr;
        boolean ifGPSEnabled = false;
        boolean ifNWEnabled = false;

        Context context;
        /**
         * 1000 × 60 × 30 = 1,800,000 ms, so updates are requested at most every 30 minutes, with
         * no minimum distance.
         */
        private long updateTime = 1000 * 60 * 30;
        LocationListener LocationListenerGPS = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // A null location leaves the previous coordinates in place, but they are still
                // written to the preferences.
                if (location != null) {
                    gLatitude = location.getLatitude();
                    gLongitude = location.getLongitude();
                }
                ifGPSEnabled = true;
                ifNWEnabled = false;
                LogUtils.debug("Lat", String.valueOf(gLatitude));
                LogUtils.debug("Lng", String.valueOf(gLongitude));
                AxesTrackApplication.setMyLocLatitude(String.valueOf(gLatitude), Home.this);
                AxesTrackApplication.setMyLocLongitude(String.valueOf(gLongitude), Home.this);
                LogUtils.debug("", "onLocationChanged GPS");
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
                LogUtils.debug("", "onProviderEnabled GPS");
                isGPSEnabledDisabled = 1;
            }

            @Override
            public void onProviderDisabled(String provider) {
                LogUtils.debug("", "onProviderDisabled GPS");
                // Records the disabled GPS provider and tells the user with a toast.
                isGPSEnabledDisabled = 0;
                Toast.makeText(getApplicationContext(), getString(R.string.GPS), Toast.LENGTH_LONG).show();
            }
        };
        LocationListener LocationListenerNetwork = new LocationListener() {
            @Override
            public void onLocationChanged(Location location) {
                // Unlike the GPS listener, this one assumes a non-null location.
                gLatitude = location.getLatitude();
                gLongitude = location.getLongitude();
                ifGPSEnabled = false;
                ifNWEnabled = true;
                LogUtils.debug("", "onLocationChanged NW");
                LogUtils.debug("Lat", String.valueOf(gLatitude));
                LogUtils.debug("Lng", String.valueOf(gLongitude));
                AxesTrackApplication.setMyLocLatitude(String.valueOf(gLatitude), Home.this);
                AxesTrackApplication.setMyLocLongitude(String.valueOf(gLongitude), Home.this);
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {

            }

            @Override
            public void onProviderEnabled(String provider) {
                LogUtils.debug("", "onProviderEnabled NW");

            }

            @Override
            public void onProviderDisabled(String provider) {
                LogUtils.debug("", "onProviderDisabled NW");

            }
        };

        /**
         * Returns false when both providers are off. Otherwise it registers a listener for each
         * enabled provider, but only if a location permission is held, and returns true either
         * way.
         */
        public boolean getLocation() {
            if (_LocMgr == null) {
                _LocMgr = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
            }
            try {
                ifGPSEnabled = _LocMgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            try {
                ifNWEnabled = _LocMgr.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            if (!ifGPSEnabled && !ifNWEnabled) {
                return false;
            } else {
                try {
                    // Updates are only requested once a location permission has been granted
                    boolean permitted = ActivityCompat.checkSelfPermission(Home.this.getBaseContext(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(Home.this.getBaseContext(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
                    if (ifGPSEnabled && permitted) {
                        _LocMgr.requestLocationUpdates(
                                LocationManager.GPS_PROVIDER,
                                updateTime,
                                0,
                                LocationListenerGPS);
                    }
                    if (ifNWEnabled && permitted) {

                        _LocMgr.requestLocationUpdates(
                                LocationManager.NETWORK_PROVIDER,
                                updateTime,
                                0,
                                LocationListenerNetwork);
                    }
                    return true;
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return true;
            }
        }

        /**
         * Removes both listeners. _LocMgr is null until getLocation has run, so calling this
         * earlier fails.
         */
        public void removeUpdates() {
            _LocMgr.removeUpdates(LocationListenerGPS);
            _LocMgr.removeUpdates(LocationListenerNetwork);
        }
    }

}
