/*
 * Shows the user's vehicles as markers on an osmdroid map, in one of three modes chosen in
 * onCreate from intent extras. The modes are a default clustered map of the listed vehicles,
 * vehicles within a radius of the stored user location, and vehicles within a radius of a given
 * point with a bouncing marker there. Tapping a marker opens a popup whose Options button stores
 * that vehicle in the vehicleInfo field and shows the grid menu from setupMenu. The menu items
 * hand that vehicle to AxesTrackApplication and start other screens. The Link item runs
 * createLifeDialog, getApi and displaydialog to request and show a sharing link. GetCoordinates
 * starts a timer-driven LiveMapDataFetching task that posts the IMEI and last timestamp, queues
 * the returned points, and opens a live map screen once three or more are queued; onPause stops
 * that timer and clears the collected points.
 */
package com.talvenix.axestrack.Activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.clusters.MarkerCluster;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.LatLng;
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
import java.util.List;
import java.util.Random;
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
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.OverlayItem;
import org.osmdroid.views.overlay.Polygon;
import org.osmdroid.views.overlay.ScaleBarOverlay;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class OpenStreetMapActivity extends AppCompatActivity {
    /**
     * Vehicles from the application-wide list for which Utility.getNonGpsCheck returns false. It
     * is filled once in onCreate and read by both map setups, which parse each entry's latitude
     * and longitude strings as doubles.
     */
    ArrayList<VehicleInfo> ListVehicle = new ArrayList<>();
    private MapView mapView;
    private IMapController mapCtrl;
    /**
     * Set only in onDestroy. Every pending bounce runnable checks it before doing anything, so the
     * endless bounce loops started by setMarkerBounce stop once the activity is destroyed.
     */
    private boolean isBounceStopped = false;
    /**
     * Grid menu built by setupMenu and shown by a marker popup's Options button. setupMenu
     * therefore has to run before any marker can be tapped, or the Options handler would find this
     * field null.
     */
    private DialogPlus dialog;
    private Context context;
    private MyLocationNewOverlay mLocationOverlay;
    private CompassOverlay mCompassOverlay;
    private CopyrightOverlay mCopyrightOverlay;
    private ScaleBarOverlay mScaleBarOverlay;
    private RotationGestureOverlay mRotationGestureOverlay;
    private BitmapDescriptor vehIcon;
    /**
     * Markers collected only when clustering is off; setUpMapWithRadius adds them to the map
     * overlays one by one after its loop.
     */
    private ArrayList<Marker> markers;
    private ProgressDialog progressBar;
    private ProgressDialog dialog_link;
    /**
     * Vehicle last chosen through a marker popup's Options button. Menu actions and the live fetch
     * read it, and it stays null until an Options button has been pressed.
     */
    private VehicleInfo vehicleInfo;
    /**
     * Link result dialog, kept as a field so the share and cancel listeners, which are created
     * before the dialog exists, can reach it when clicked.
     */
    private AlertDialog dialog1;
    /**
     * Screen size in pixels, filled in onCreate; setupMenu uses size.y to set the menu's content
     * height.
     */
    private Point size;
    private Retrofit retrofit;
    private CardView titleCard;
    private TextView titlePlate;
    private Toolbar toolbar;
    /**
     * Points drained from the queue once enough have arrived; passed to the live map screen, and
     * cleared together with lastDateTime in onPause.
     */
    List<LiveMapDataNode> nodeList;
    private Point pixels;
    /**
     * The field has the same name as its type. Where the simple name is used as a value, such as
     * MarkerCluster.add, Java resolves it to this field, while after new it means the class.
     */
    private MarkerCluster MarkerCluster;
    private String TAG = getClass().getSimpleName();
    /**
     * Created by GetCoordinates. It is cancelled in onPause and by the fetch task once it decides
     * whether to open the live map, so it stays null until GetCoordinates runs.
     */
    private Timer _t_ForServerSyncForLiveNodes;
    /**
     * False until the first fetch finishes; only a fetch that starts while it is false shows the
     * blocking progress dialog.
     */
    private boolean firstTime = false;
    /**
     * Radius in kilometres as text from the MyRadius extra, multiplied by 1000 wherever it is
     * compared with or drawn as metres. A null value with Near false selects the default map.
     */
    private String radius;
    private Boolean near;
    /**
     * Unbounded queue filled by LiveMapDataFetching.onPostExecute. The same method drains it into
     * nodeList when it holds three or more nodes, and clears it otherwise.
     */
    private BlockingQueue<LiveMapDataNode> prodQueue;
    /**
     * Holds the status text the fetch task sets for a slow link, a lost link or an empty reply.
     */
    private String messageShowBuffer = "";
    private OpenStreetMapActivity.LiveMapDataFetching liveData = null;
    /**
     * dttime of the newest fetched point, sent with the next request. It is reset to null by
     * onPause and when too few points come back, and a null value is sent as the marker EMPTY.
     */
    private String lastDateTime = null;

    /**
     * Reads the vehicle list and the intent extras, then picks one of three setups. No radius with
     * Near false gives the default clustered map. A radius with Near false centres on the stored
     * location. Near true centres on the MyLocLat and MyLocLng extras. Each branch builds the map
     * and menu only when at least one vehicle is listed, and any parse error is caught and logged,
     * leaving the map unconfigured.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_street_map);
        context = OpenStreetMapActivity.this;
        // The flag view stays visible only for the IN country code.
        if (!AxesTrackApplication.getCountryCode(this).equals("IN")) {
            RelativeLayout rl = findViewById(R.id.flag);
            rl.setVisibility(View.GONE);
        }
        FrameLayout linear_layout_title_head = findViewById(R.id.title_layout);
        // User type 2 that is not a dealer login gets the yellow title background;
        // createLifeDialog and displaydialog repeat the same test for their own titles.
        if (AxesTrackApplication.getUserType(this).equals("2") && AxesTrackApplication.getLoginType(this) != utils.DEALER) {
            linear_layout_title_head.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_round_yellow_2));
        }
        ArrayList<VehicleInfo> vehicleList = AxesTrackApplication.GetVehicleList();
        ListVehicle.clear();
        size = new Point();
        WindowManager w = getWindowManager();
        Display d = w.getDefaultDisplay();
        // The screen size must be read before any setupMenu call, which sizes the menu from
        // size.y.
        d.getSize(size);
        Intent intent1 = getIntent();
        radius = intent1.getStringExtra("MyRadius");
        near = intent1.getBooleanExtra("Near", false);
        // The queue is created here, so a fetch task started later always receives a non-null
        // queue.
        prodQueue = new LinkedBlockingDeque<>();
        LogUtils.debug(TAG, "Near ? " + near);
        // Vehicles for which getNonGpsCheck is true are dropped here. setupmap runs the same check
        // again on each entry.
        for (VehicleInfo vInfo : vehicleList) {
            if (!Utility.getNonGpsCheck(vInfo))
                ListVehicle.add(vInfo);
        }

        toolbar = findViewById(R.id.toolbar_map);
        titlePlate = findViewById(R.id.title_plate);
        titleCard = findViewById(R.id.titleCard);
        mapView = findViewById(R.id.mapview);
        mapCtrl = mapView.getController();
        // After this line the simple name MarkerCluster used as a value means this field, which
        // setupmap and setUpMapWithRadius fill with markers.
        MarkerCluster = new MarkerCluster(context);
        markers = new ArrayList<>();
        ((BitmapDrawable) ContextCompat.getDrawable(context, R.drawable.pin)).getBitmap();
        ContextCompat.getDrawable(context, R.drawable.cluster1);

        // Default mode: the map centres on the first listed vehicle at zoom 10, and every marker
        // goes into the cluster overlay.
        if (radius == null && !near) {
            LogUtils.debug(TAG, "Default Map");
            try {
                if (ListVehicle.size() > 0) {
                    VehicleInfo vehicleInfo = ListVehicle.get(0);
                    // Coordinates are stored as strings. A non-numeric value throws
                    // NumberFormatException, which the catch below only logs, leaving the map
                    // without markers or menu.
                    GeoPoint geoPoint = new GeoPoint(Double.parseDouble(vehicleInfo.getLatitude()),
                            Double.parseDouble(vehicleInfo.getLongitude()));

                    mapCtrl.setCenter(geoPoint);
                    mapCtrl.setZoom(10);
                    titleCard.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    toolbar.setTitle("Default Map");
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });

                    setupmap();
                    setupMenu();
                }
            } catch (Exception e) {
                LogUtils.debug("exception", String.valueOf(e.getMessage()));
            }
        } else if (radius != null && !near) {
            LogUtils.debug(TAG, "Map near to location");
            try {
                if (ListVehicle.size() > 0) {
                    // The stored location is kept as strings. A value that does not parse throws
                    // here, the catch below prints it, and the map is left without markers or
                    // menu.
                    GeoPoint geoPoint = new GeoPoint(Double.parseDouble(AxesTrackApplication.getMyLocLat(context)),
                            Double.parseDouble(AxesTrackApplication.getMyLocLng(context)));

                    titleCard.setVisibility(View.GONE);
                    toolbar.setVisibility(View.VISIBLE);
                    toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
                    toolbar.setTitle("Vehicles Near Me");
                    toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            onBackPressed();
                        }
                    });
                    mapCtrl.setCenter(geoPoint);

                    // Radii above 200 zoom out to level 5 and the rest use 10; for example "250"
                    // gives zoom 5 and "50" gives zoom 10. A non-integer radius such as "2.5"
                    // throws in parseInt and skips the map setup.
                    if (Integer.parseInt(radius) > 200) {
                        mapCtrl.setZoom(5);
                    } else {
                        mapCtrl.setZoom(10);
                    }
                    setUpMapWithRadius(geoPoint, false, true);
                    setupMenu();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            LogUtils.debug(TAG, "Near me map");
            try {
                Double loclat = Double.parseDouble(intent1.getStringExtra("MyLocLat"));
                Double loclng = Double.parseDouble(intent1.getStringExtra("MyLocLng"));
                String vehicleName = intent1.getStringExtra("VehName");
                // Clustering defaults to on when the extra is absent. With it off, each marker is
                // added straight to the overlays instead of into the cluster.
                boolean cluster = intent1.getBooleanExtra("cluster", true);
                LogUtils.debug(TAG, "Name is >>  " + vehicleName);
                titlePlate.setText(vehicleName);
                titleCard.setVisibility(View.VISIBLE);
                toolbar.setVisibility(View.GONE);

                if (ListVehicle.size() > 0) {
                    GeoPoint geoPoint = new GeoPoint(loclat, loclng);
                    mapCtrl.setCenter(geoPoint);
                    if (Integer.parseInt(radius) > 200) {
                        mapCtrl.setZoom(5);
                    } else {
                        mapCtrl.setZoom(10);
                    }
                    LogUtils.debug(TAG, "Cluster ? " + cluster);
                    // isVehicle true leaves the location pin off the map; only the circle is drawn
                    // around the given point.
                    setUpMapWithRadius(geoPoint, true, cluster);
                    setupMenu();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // osmdroid sends this user agent with its tile requests. It is set after the map branches
        // above have run.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        findViewById(R.id.backMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    // SetupMap for default
    private void setupmap() {
        this.mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this.context), this.mapView);
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        this.mCopyrightOverlay = new CopyrightOverlay(this.context);
        if (Build.VERSION.SDK_INT <= 10) {
            this.mCopyrightOverlay.setOffset(0, (int) (55.0F * dm.density));
        }

        this.mScaleBarOverlay = new ScaleBarOverlay(this.mapView);
        this.mScaleBarOverlay.setCentred(true);
        // The scale bar sits half the screen width across and 10 px down; on a 1080 px wide screen
        // the x offset is 540.
        this.mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        this.mRotationGestureOverlay = new RotationGestureOverlay(this.mapView);
        this.mRotationGestureOverlay.setEnabled(true);
        this.mapView.setMultiTouchControls(true);
        this.mapView.setTilesScaledToDpi(true);
        this.mapView.getOverlays().add(0, this.mLocationOverlay);
        this.mapView.getOverlays().add(0, this.mCopyrightOverlay);
        this.mapView.getOverlays().add(0, this.mScaleBarOverlay);
        this.mapView.getOverlays().add(0, this.mRotationGestureOverlay);
        this.mLocationOverlay.enableMyLocation();
        // The compass overlay is created and added only above API level 8.
        if (android.os.Build.VERSION.SDK_INT > 8) {
            this.mCompassOverlay = new CompassOverlay(this.context, new InternalCompassOrientationProvider(this.context), this.mapView);
            this.mCompassOverlay.enableCompass();
            this.mapView.getOverlays().add(0, this.mCompassOverlay);
        }
        LogUtils.debug(TAG, "Message >> " + this.mScaleBarOverlay);
        ArrayList<VehicleInfoItem> items = new ArrayList<>();
        mapView.invalidate();
        // Each vehicle becomes a Marker at its coordinates, rotated by its reported angle and
        // added to the cluster. A VehicleInfoItem holds the vehicle so the click listener can read
        // the full record back.
        for (VehicleInfo vehicleInfo : ListVehicle) {
            if (!Utility.getNonGpsCheck(vehicleInfo)) {
                GeoPoint startPoint = new GeoPoint(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude()));
                OpenStreetMapActivity.VehicleInfoItem vii = new OpenStreetMapActivity.VehicleInfoItem(vehicleInfo.getVehicleName(), String.valueOf(vehicleInfo.getVehicleID()), startPoint);
                vii.setVehicleInfo(vehicleInfo);
                // VehicleIcons picks a drawable id from the vehicle type and the vehicle itself;
                // the same id is used for the item and for the marker icon.
                int icon = VehicleIcons.getIcon(vehicleInfo.getVehtype(), vehicleInfo);

                // From API 21 the theme-aware getDrawable overload is used; earlier versions use
                // the one-argument form.
                if (android.os.Build.VERSION.SDK_INT >= 21) {
                    vii.setMarker(this.context.getResources().getDrawable(icon, null));
                } else {
                    vii.setMarker(this.context.getResources().getDrawable(icon));
                }

                items.add(vii);

                Marker marker = new Marker(this.mapView);
                // Effectively final copy, so the anonymous listener captures this iteration's
                // item.
                final OpenStreetMapActivity.VehicleInfoItem finalVii = vii;
                marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        // The popup is inflated fresh on each tap from view_custom_marker, and
                        // returning true marks the click as handled.
                        final VehicleInfo vi = finalVii.getVehicleInfo();
                        LayoutInflater layoutInflater
                                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View popupView = layoutInflater.inflate(R.layout.view_custom_marker, null);
                        TextView tv = (TextView) popupView.findViewById(R.id.title);
                        TextView loc = popupView.findViewById(R.id.loc);
                        ImageView img = popupView.findViewById(R.id.imagealert);
                        tv.setText(vi.getVehicleName());
                        String Loc = vi.getLocation();
                        LogUtils.debug("login type", "login " + AxesTrackApplication.getLoginType(OpenStreetMapActivity.this));
                        // Login types other than 3 see the location text unchanged. Type 3 with no
                        // assigned trip sees only the trip status.
                        if (AxesTrackApplication.getLoginType(OpenStreetMapActivity.this) != 3) {
                            loc.setText(vi.getLocation());
                        } else if (vi.getTripStatus().contains("No trip assigned")) {
                            loc.setText(vi.getTripStatus());
                        } else {
                            // For login type 3, a location containing "Left" is split into origin
                            // and destination. From is the text after "Left " up to the first
                            // " on". To is the text after the first comma up to "is ". Either runs
                            // to the end when its marker is missing. For example,
                            // "Left Pune on 10:00, Mumbai is 20 km away" gives "Pune -->  Mumbai
                            // ".
                            if (Loc.contains("Left")) {
                                // Adding 5 skips the four letters of Left and the space after it.
                                String After_Left = Loc.substring(Loc.indexOf("Left") + 5);
                                String From = After_Left.indexOf(" on") >= 0 ? After_Left.substring(0, After_Left.indexOf(" on")) : After_Left;
                                // Without a comma, indexOf returns -1, so adding 1 gives 0 and
                                // afterComma is the whole location.
                                String afterComma = Loc.substring(Loc.indexOf(",") + 1);
                                String To = afterComma.indexOf("is ") >= 0 ? afterComma.substring(0, afterComma.indexOf("is ")) : afterComma;
                                LogUtils.debug(From, To);
                                String text = From + " --> " + To + "\n ETOA : " + vi.getEtoa() + "\n Qty : " + vi.getQty();
                                loc.setText(text);
                            } else {
                                String text = vi.getTripStatus() + "\n ETOA : " + vi.getEtoa() + "\n Qty : " + vi.getQty();
                                loc.setText(text);
                            }
                        }
                        utils.setDrawable(OpenStreetMapActivity.this, img, R.drawable.ic_pin_img);

                        // Uses the platform AlertDialog rather than the appcompat one imported
                        // above; Dismiss closes it with no further action.
                        android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(context)
                                .setView(popupView)
                                .setIcon(R.drawable.switch50)
                                .setPositiveButton("Options", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Stores the tapped vehicle, which the menu items read
                                        // when one of them is chosen.
                                        OpenStreetMapActivity.this.vehicleInfo = vi;
                                        // A delay of 0 posts the work to a later pass of this
                                        // thread's message loop, after the popup button's own
                                        // click handling has returned.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                // Here dialog is the DialogPlus field. The local
                                                // AlertDialog named dialog is declared further down
                                                // in onMarkerClick, so it is not yet in scope inside
                                                // this inner class.
                                                View v = dialog.getHeaderView();
                                                TextView text = v.findViewById(R.id.vehicle_header_name);
                                                text.setText("" + vi.getVehicleName());
                                                v.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        dialog.dismiss();
                                                    }
                                                });
                                                dialog.show();
                                            }
                                        }, 0);
                                    }
                                })
                                .setNegativeButton("Dismiss", null);
                        android.app.AlertDialog dialog = alertBuilder.create();
                        dialog.show();

                        return true;
                    }
                });

                // Centre anchors on both axes make the rotation turn the icon about its middle.
                marker.setPosition(startPoint);
                marker.setIcon(ContextCompat.getDrawable(this.context, icon));
                marker.setRotation(vehicleInfo.getAngle());
                marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                // The map animates toward each vehicle in turn, so the last call in the loop
                // decides where it stops, not the centre set in onCreate.
                mapCtrl.animateTo(startPoint);
                MarkerCluster.add(marker);
            }
        }
        // The cluster is inserted at index 0 after all markers are in it, which places it beneath
        // the other overlays.
        mapView.getOverlays().add(0, MarkerCluster);
        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.invalidate();
    }

    /**
     * Raising the flag lets each bounce loop stop on its next frame. Without it, the loops would
     * keep posting to the main thread after the screen closes.
     */
    @Override
    protected void onDestroy() {
        isBounceStopped = true;
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The location and compass overlays stopped at the last pause start again.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The location and compass overlays stop while the screen is not in front.
        mapView.onPause();

        // The timer is null until GetCoordinates runs. cancel stops future runs, and purge removes
        // the cancelled tasks from the timer's queue.
        if (_t_ForServerSyncForLiveNodes != null) {
            _t_ForServerSyncForLiveNodes.cancel();
            _t_ForServerSyncForLiveNodes.purge();
        }

        // Clearing a non-empty list also resets lastDateTime, so the next fetch sends EMPTY again.
        // An empty or null list leaves lastDateTime unchanged.
        if (this.nodeList != null) {
            if (nodeList.size() > 0) {
                this.nodeList.clear();
                this.lastDateTime = null;
            }
        }
    }

    //SeupMap to locate within the circle

    private void setUpMapWithRadius(GeoPoint gp, boolean isVehicle, boolean cluster) {

        // Builds the same overlays as setupmap, then gives markers only to vehicles within radius
        // kilometres of gp. gp is the centre point, isVehicle decides whether a location pin is
        // drawn, and cluster chooses between the cluster overlay and plain markers. The circle
        // outline is added at the end by settingUpCircle.
        this.mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this.context), this.mapView);
        DisplayMetrics dm = this.context.getResources().getDisplayMetrics();
        this.mCopyrightOverlay = new CopyrightOverlay(this.context);
        if (Build.VERSION.SDK_INT <= 10) {
            this.mCopyrightOverlay.setOffset(0, (int) (55.0F * dm.density));
        }

        this.mScaleBarOverlay = new ScaleBarOverlay(this.mapView);
        this.mScaleBarOverlay.setCentred(true);
        this.mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        this.mRotationGestureOverlay = new RotationGestureOverlay(this.mapView);
        this.mRotationGestureOverlay.setEnabled(true);
        this.mapView.setMultiTouchControls(true);
        this.mapView.setTilesScaledToDpi(true);
        this.mapView.getOverlays().add(0, this.mLocationOverlay);
        this.mapView.getOverlays().add(0, this.mCopyrightOverlay);
        this.mapView.getOverlays().add(0, this.mScaleBarOverlay);
        this.mapView.getOverlays().add(0, this.mRotationGestureOverlay);
        this.mLocationOverlay.enableMyLocation();
        if (android.os.Build.VERSION.SDK_INT > 8) {
            this.mCompassOverlay = new CompassOverlay(this.context, new InternalCompassOrientationProvider(this.context), this.mapView);
            this.mCompassOverlay.enableCompass();
            this.mapView.getOverlays().add(0, this.mCompassOverlay);
        }
        LogUtils.debug(TAG, "Message >> " + this.mScaleBarOverlay);
        ArrayList<VehicleInfoItem> items = new ArrayList<>();
        mapView.invalidate();
        ArrayList<VehicleInfo> VInfoInRadius = new ArrayList<>();
        for (VehicleInfo vInfo : ListVehicle) {
            // distanceToAsDouble gives metres, so the radius is scaled by 1000. For example, a
            // radius of "5" keeps vehicles up to 5000 m from gp, and a vehicle exactly on that
            // distance is kept.
            GeoPoint g1 = new GeoPoint(Double.parseDouble(vInfo.getLatitude()), Double.parseDouble(vInfo.getLongitude()));
            double distance = g1.distanceToAsDouble(gp);

            if (distance <= (Double.parseDouble(radius) * 1000)) {
                VInfoInRadius.add(vInfo);
            }
        }
        LogUtils.debug(TAG, "Circle list size is >> " + VInfoInRadius.size());

        // Only vehicles inside the radius get markers. Each marker works like setupmap's, with an
        // extra bounce when it sits on the centre point.
        for (VehicleInfo vehicleInfo : VInfoInRadius) {
            if (!Utility.getNonGpsCheck(vehicleInfo)) {
                GeoPoint startPoint = new GeoPoint(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude()));
                OpenStreetMapActivity.VehicleInfoItem vii = new OpenStreetMapActivity.VehicleInfoItem(vehicleInfo.getVehicleName(), String.valueOf(vehicleInfo.getVehicleID()), startPoint);
                vii.setVehicleInfo(vehicleInfo);
                int icon = VehicleIcons.getIcon(vehicleInfo.getVehtype(), vehicleInfo);
                if (android.os.Build.VERSION.SDK_INT >= 21)
                    vii.setMarker(this.context.getResources().getDrawable(icon, null));
                else
                    vii.setMarker(this.context.getResources().getDrawable(icon));
                items.add(vii);
                Marker marker = new Marker(this.mapView);
                OpenStreetMapActivity.VehicleInfoItem finalVii = vii;
                marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
                    @Override
                    public boolean onMarkerClick(Marker marker, MapView mapView) {
                        final VehicleInfo vi = finalVii.getVehicleInfo();
                        LayoutInflater layoutInf
                                = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
                        View popupView = layoutInf.inflate(R.layout.view_custom_marker, null);
                        TextView tv = (TextView) popupView.findViewById(R.id.title);
                        TextView loc = popupView.findViewById(R.id.loc);
                        ImageView img = popupView.findViewById(R.id.imagealert);
                        tv.setText(vi.getVehicleName());

                        String Loc = vi.getLocation();

                        CardView cardView = popupView.findViewById(R.id.inner_card);
                        // Same text rules as setupmap's popup: plain location, then the trip
                        // status for type 3 with no trip, then the Left split.
                        if (AxesTrackApplication.getLoginType(OpenStreetMapActivity.this) != 3) {
                            loc.setText(vi.getLocation());
                        } else if (vi.getTripStatus().contains("No trip assigned")) {
                            loc.setText(vi.getTripStatus());
                        } else {
                            if (Loc.contains("Left")) {
                                String After_Left = Loc.substring(Loc.indexOf("Left") + 5);
                                String From = After_Left.indexOf(" on") >= 0 ? After_Left.substring(0, After_Left.indexOf(" on")) : After_Left;
                                String afterComma = Loc.substring(Loc.indexOf(",") + 1);
                                String To = afterComma.indexOf("is ") >= 0 ? afterComma.substring(0, afterComma.indexOf("is ")) : afterComma;
                                LogUtils.debug(From, To);
                                String text = From + " --> " + To + "\n ETOA : " + vi.getEtoa() + "\n Qty : " + vi.getQty();
                                loc.setText(text);
                            } else {
                                String text = vi.getTripStatus() + "\n ETOA : " + vi.getEtoa() + "\n Qty : " + vi.getQty();
                                loc.setText(text);
                            }
                        }
                        utils.setDrawable(OpenStreetMapActivity.this, img, R.drawable.ic_pin_img);

                        android.app.AlertDialog.Builder alertBuilder = new android.app.AlertDialog.Builder(context)
                                .setView(popupView)
                                .setIcon(R.drawable.switch50)
                                .setPositiveButton("Options", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        OpenStreetMapActivity.this.vehicleInfo = vi;
                                        // Unlike setupmap's version, the menu is shown at once,
                                        // without a posted runnable, and its header name and close
                                        // button are set after it appears.
                                        dialog.show();
                                        View v = dialog.getHeaderView();
                                        TextView text = v.findViewById(R.id.vehicle_header_name);
                                        text.setText("" + vi.getVehicleName());
                                        v.findViewById(R.id.closeHeader).setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                })
                                .setNegativeButton("Dismiss", null);
                        android.app.AlertDialog dialog = alertBuilder.create();
                        dialog.show();
                        return true;
                    }
                });
                marker.setPosition(startPoint);
                // Rotation and centre anchor are set as in setupmap.
                marker.setRotation(vehicleInfo.getAngle());
                marker.setIcon(ContextCompat.getDrawable(this.context, icon));
                marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_CENTER);
                // Exact double comparison: only a vehicle whose parsed coordinates equal the
                // centre bounces, which in Near mode is the vehicle whose location was passed in.
                if (marker.getPosition().getLatitude() == gp.getLatitude() && marker.getPosition().getLongitude() == gp.getLongitude()) {
                    setMarkerBounce(marker);
                }
                // With clustering on, markers go into the shared cluster. Otherwise they are
                // collected in markers and added to the overlays after the loop.
                if (cluster)
                    MarkerCluster.add(marker);
                else {
                    LogUtils.debug(TAG, "marker is > " + marker.getPosition());
                    LogUtils.debug(TAG, "center is > " + gp);
                    markers.add(marker);
                }
            }
        }
        if (cluster) {
            mapView.getOverlays().add(0, MarkerCluster);
        } else {
            // Plain markers are appended at the end of the overlay list, so they sit above the
            // overlays inserted at index 0.
            for (Marker m : markers) {
                mapView.getOverlays().add(m);
                if (m.getPosition().getLatitude() == gp.getLatitude() && m.getPosition().getLongitude() == gp.getLongitude()) {
                    setMarkerBounce(m);
                }
            }
        }

        mapView.setBuiltInZoomControls(true);
        mapView.setMultiTouchControls(true);
        mapView.invalidate();
        // The circle uses the same radius field as the distance filter above.
        settingUpCircle(gp, radius, isVehicle);
    }

    /**
     * Bounces the marker by raising its vertical anchor from 2.0 back to 1.0 over 2000 ms. When
     * one bounce ends it calls itself again with a new start time, so the marker keeps bouncing
     * until the activity is destroyed.
     */
    protected void setMarkerBounce(Marker marker) {
        // The anchor's vertical value is a fraction of the icon height. At 1.0 the icon's bottom
        // edge rests on the point, and at 2.0 the icon is lifted one full icon height above it.
        LogUtils.debug(TAG, "In marker bounce " + marker.getPosition());
        final Interpolator interpolator;
        final Handler handler = new Handler();
        // start is fixed when this call runs, so each call times its own two-second cycle from
        // that moment.
        final long start = SystemClock.uptimeMillis();
        long duration = 2000;

        interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (isBounceStopped) {
                    return;
                }
                long elapsed = SystemClock.uptimeMillis() - start;
                // t grows from 0 past 1 as time passes; 1000 ms elapsed gives t = 0.5.
                // BounceInterpolator reaches 1 at t = 1, so v reaches 0 after 2000 ms.
                float t = elapsed / (float) duration;
                // max keeps v from going below 0, so the anchor never drops below 1.0.
                float v = Math.max(1 - interpolator.getInterpolation(t), 0);
                marker.setAnchor(Marker.ANCHOR_CENTER, 1.0F + v);
                // While v is still positive, the same runnable is reposted about every 16 ms,
                // close to 60 frames per second.
                if (v > 0.0) {
                    handler.postDelayed(this, 16);
                } else {
                    // Once v hits 0, a new call starts the next cycle instead of letting the loop
                    // end.
                    setMarkerBounce(marker);
                }
                // postInvalidate queues a redraw of the map so the moved anchor shows up.
                mapView.postInvalidate();
            }
        });

    }

    /**
     * Draws a circle of radius kilometres around gp and, unless isVehicle is true, adds a bouncing
     * location pin at gp. Float.parseFloat accepts decimals, so "2.5" gives a 2500 m circle. The
     * circle is inserted at index 0, beneath the overlays already in the list.
     */
    private void settingUpCircle(GeoPoint gp, String radius, boolean isVehicle) {
        LogUtils.debug(TAG, "setting up circle" + radius);
        Polygon circle = new Polygon();
        ArrayList<GeoPoint> circlepoints = Polygon.pointsAsCircle(gp, Float.parseFloat(radius) * 1000);
        circle.setPoints(circlepoints);
        Marker location = new Marker(this.mapView);
        location.setIcon(this.getResources().getDrawable(R.drawable.ic_location));
        location.setPosition(gp);
        setMarkerBounce(location);
        if (!isVehicle)
            mapView.getOverlays().add(location);
        mapView.getOverlays().add(0, circle);
        mapView.invalidate();
        LogUtils.debug(TAG, "circle set up complete");
    }

    /**
     * Builds the DialogPlus grid menu that the marker popups show, with five columns. The content
     * height is 47% of the screen height when there are more than ten options and 38% otherwise,
     * so on a 2000 px tall screen it is 940 px or 760 px.
     */
    private void setupMenu() {
        // for menu
        ArrayList<VListAXNmenu> myMenuOfOptions = utils.getMyMenuOfOptions(this);
        int h = size.y;
        dialog = DialogPlus.newDialog(context)
                .setHeader(R.layout.header_vehicle_list_demo_map)
                .setContentHolder(new GridHolder(5))
                .setContentBackgroundResource(getbackground())
                .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item_map, myMenuOfOptions, false))
                .setPadding(20, 20, 20, 20)
                .setContentHeight((int) (h * ((myMenuOfOptions.size() > 10) ? .47 : .38)))
                .setExpanded(false)
                .create();

        // Theme 0 gets the dark header colours and background, any other value the light ones;
        // getbackground makes the same choice for the content area.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            TextView title = dialog.getHeaderView().findViewById(R.id.vehicle_header_name);
            title.setBackgroundColor(getResources().getColor(R.color.darkgray));
            title.setTextColor(getResources().getColor(R.color.white));
            ImageView line = dialog.getHeaderView().findViewById(R.id.headerline);
            line.setBackgroundColor(getResources().getColor(R.color.white));
            LinearLayout linearLayout = dialog.getHeaderView().findViewById(R.id.linear_layout_header);
            linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_dark));
        } else {
            TextView title = dialog.getHeaderView().findViewById(R.id.vehicle_header_name);
            title.setBackgroundColor(getResources().getColor(R.color.graylight));
            title.setTextColor(getResources().getColor(R.color.yellowlight));
            ImageView line = dialog.getHeaderView().findViewById(R.id.headerline);
            line.setBackgroundColor(getResources().getColor(R.color.bluelight));
            LinearLayout linearLayout = dialog.getHeaderView().findViewById(R.id.linear_layout_header);
            linearLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_light));
        }

        // A GridHolder's holder view is a GridView, so this cast holds.
        final GridView gridView = (GridView) dialog.getHolderView();
        gridView.setVerticalSpacing(30);
        // Options are matched by their display name, and a name with no case does nothing. Every
        // named case except Performance reads the vehicleInfo field set from the marker popup, and
        // most also store it in AxesTrackApplication for the next screen to read.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VListAXNmenu menu = (VListAXNmenu) parent.getAdapter().getItem(position);
                String optionName = menu.names;
                switch (optionName) {
                    case "Maps":
                        Intent intent;
                        // Dealer logins get the single-marker map screen, login type 0 an external
                        // geo intent, and every other type the merged map screen with the From_Map
                        // and MAPS extras.
                        if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            intent = new Intent(OpenStreetMapActivity.this, OpenStreetMapActivitySingleMarker.class);
                            startActivity(intent);
                        } else if (AxesTrackApplication.getLoginType(context) == 0) {
                            double Lat = Double.parseDouble(vehicleInfo.getLatitude());
                            double Lng = Double.parseDouble(vehicleInfo.getLongitude());
                            String label = vehicleInfo.getVehicleName();
                            // The geo URI centres on the vehicle and queries its coordinates with
                            // the name as label at zoom 16. For 12.5, 77.6 and the name V1, the
                            // query is 12.5,77.6(V1) before Uri.encode escapes it.
                            String uriBegin = "geo:" + Lat + "," + Lng;
                            String query = Lat + "," + Lng + "(" + label + ")";
                            String encodedQuery = Uri.encode(query);
                            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
                            Uri uri = Uri.parse(uriString);
                            intent = new Intent(android.content.Intent.ACTION_VIEW, uri);
                            startActivity(intent);

                        } else {
                            LogUtils.debug("position", String.valueOf(R.id.Maps));
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            intent = new Intent(context, MapMergedActivity.class);
                            intent.putExtra("From_Map", "Yes");
                            intent.putExtra("MAPS", true);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // A failure in the transition override is only logged; the finally
                            // block starts the merged map screen whether or not it threw.
                            try {
                                overridePendingTransition(SplashActivity.getStyle(), 0);
                            } catch (Exception e) {
                                LogUtils.debug("Exception", "" + e.getMessage());
                            } finally {
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case "Info":
                        //show info side menu
                        LogUtils.debug("position", String.valueOf(R.id.Info));

                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, VehicleDetailActivity.class);
                        context.startActivity(intent);
                        break;
                    case "Playback":
                        //show playback sidemenu
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, RouteMapperActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    // The menu is closed first. Dealers open trip analysis directly, while other
                    // logins go through ConsineeDialogFragment, whose callback opens the same
                    // screen.
                    case "Trip Summary":
                        dialog.dismiss();
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            intent = new Intent(context, TripAnalysisActivity.class);
                            context.startActivity(intent);
                        } else {
                            ConsineeDialogFragment consineeDialogFragment = new ConsineeDialogFragment(context,
                                    new ConsineeDialogFragment.OnFragmentInteractionListener() {
                                        @Override
                                        public void onFragmentInteraction(String uri) {
                                            Intent intent = new Intent(context, TripAnalysisActivity.class);
                                            context.startActivity(intent);
                                        }
                                    }
                            );
                            consineeDialogFragment.show(getSupportFragmentManager(), "hello");
                        }


                        break;
                    case "Geo Fence":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, ReportActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("reportName", optionName);
                        context.startActivity(intent);
                        break;
                    case "Lock":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, DeviceCommands.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Sensor Report":
                    case "Movement Report":
                    case "Day Wise KM":
                    case "Daily Utilisation":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        intent = new Intent(context, ReportActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("reportName", optionName);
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
                    // The vehicle must be stored first, because createLifeDialog and getApi read
                    // it back from AxesTrackApplication rather than from the field.
                    case "Link":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        createLifeDialog();
                        break;
                    case "Share":
                        // The shared text carries name, location, driver mobile, date and a map
                        // address built from the raw coordinate strings and the vehicle name.
                        String geoUri = "http://maps.google.com/maps?q=loc:" + vehicleInfo.getLatitude() + "," + vehicleInfo.getLongitude()
                                + " (" + vehicleInfo.getVehicleName() + ")";
                        Intent share = new Intent();
                        share.setAction(Intent.ACTION_SEND);
                        share.putExtra(Intent.EXTRA_TEXT, "Vehicle Name - " + vehicleInfo.getVehicleName() + "\n Location - " + vehicleInfo.getLocation() + "\n mobile - " + vehicleInfo.getDriverMobile() +
                                "\n Date - " + vehicleInfo.getDate() + "\n Map - " + Uri.parse(geoUri));
                        share.setType("text/plain");
                        startActivity(share);

                        break;
                    case "Dialer":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        String DriverMobileNumber = vehicleInfo.getDriverMobile();
                        // A number containing the text Doesn't Exist is treated as missing and
                        // only shows a toast. Otherwise the number is trimmed, encoded and opened
                        // in the dialer, which does not place the call.
                        if (DriverMobileNumber.contains("Doesn't Exist")) {
                            Toast.makeText(context, "Driver Phone Number is not updated in database", Toast.LENGTH_LONG).show();
                        } else {
                            Intent in = new Intent(Intent.ACTION_DIAL);
                            in.setData(Uri.parse("tel:" + Uri.encode(DriverMobileNumber.trim())));
                            in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(in);
                        }
                        break;

                    case "Near By":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Near By passes the vehicle's parsed coordinates, the vehicle and true to
                        // utils.ShowTheConsentDialog.
                        utils.ShowTheConsentDialog(new LatLng(Double.parseDouble(vehicleInfo.getLatitude()),
                                Double.parseDouble(vehicleInfo.getLongitude())), vehicleInfo, true, OpenStreetMapActivity.this);
                        break;
                    case "Performance":
                        intent = new Intent(context, PerformanceReportActivity.class);
                        startActivity(intent);
                        break;

                    default:
                        break;
                }
            }
        });
    }

    /**
     * Content background for the menu: theme 0 gives the dark card drawable, any other value the
     * light one.
     */
    private int getbackground() {
        if (AxesTrackApplication.getThemenew(context) == 0) {
            return R.drawable.rounded_new_card_color_for_dialog_dark;
        } else {
            return R.drawable.rounded_new_card_color_for_dialog_light;
        }
    }

    /**
     * Shows a dialog with 24, 48 and 72 hour buttons. Each button shows the dialog_link wait
     * dialog, calls getApi with its hour count and closes this dialog. The wait dialog is created
     * here and closed by getApi's callbacks.
     */
    private void createLifeDialog() {
        AlertDialog dialog;
        dialog_link = new ProgressDialog(context);
        dialog_link.setMessage("Please wait getting data...");
        dialog_link.setCancelable(false);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // seeting custom layout to the dialog
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_life_spann, null);
        builder.setView(dialogView);
        //getting random map for current diloag
        Random rand = new Random();
        int resources[] = {R.drawable.geofence_116, R.drawable.geofence_114, R.drawable.geofence_111,
                R.drawable.geofence_110, R.drawable.geofence_108, R.drawable.geofence_106, R.drawable.geofence_105,
                R.drawable.geofence_104, R.drawable.geofence_103, R.drawable.geofence_102, R.drawable.geofence_101
                , R.drawable.geofence_115};
        // nextInt(11) returns 0 to 10, so one of the first eleven array entries is picked for the
        // header image.
        int randomNum = rand.nextInt(11);
        ImageView mapView = dialogView.findViewById(R.id.image_map);
        TextView title = dialogView.findViewById(R.id.title);
        // The title comes from the vehicle stored in AxesTrackApplication by the Link menu item.
        title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());

        FrameLayout FlTitle = dialogView.findViewById(R.id.title_layout);
        if (!AxesTrackApplication.getCountryCode(this).equals("IN")) {
            RelativeLayout rl = dialogView.findViewById(R.id.flag);
            rl.setVisibility(View.GONE);
        }
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            FlTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
        }
        mapView.setImageDrawable(ContextCompat.getDrawable(context, resources[randomNum]));
        dialog = builder.create();
        dialogView.findViewById(R.id.hr24).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_link.show();
                getApi(24);
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.hr48).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_link.show();
                getApi(48);
                dialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.hr72).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog_link.show();

                getApi(72);
                dialog.dismiss();
            }
        });
        // A transparent window background lets the layout's own rounded shape show.
        if (dialog != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.show();
    }

    /**
     * Spinner dialog that the caller must dismiss. getApi dismisses it in its success, non-success
     * and failure paths, so each getApi call pairs one show with one dismiss.
     */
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
     * Sends the account fields, plus the stored vehicle's web id, hour count, IMEI and name,
     * through ApiList.createSharing. On success it expects a JSON object whose Table array holds
     * at least one object and passes the first to displaydialog. Read or parse errors are only
     * printed, so no result dialog appears. Non-success responses and failures close both wait
     * dialogs, and only failures show a toast.
     */
    private void getApi(int Hour) {
        showDailog();
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        // the request carries the user's password, so its contents are not logged
        logging.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .build();
        LogUtils.debug("VehicleList", "Api" + Hour);
        // A new OkHttp client and Retrofit instance are built on every call, with
        // Axestrack.Url_Path as the base URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        retrofit.create(ApiList.class)
                .createSharing(AxesTrackApplication.getUserName(context), AxesTrackApplication.getPassword(context), AxesTrackApplication.getUserType(context),
                        String.valueOf(AxesTrackApplication.getWebUserId(context)), String.valueOf(AxesTrackApplication.getWebCompanyId(context)),
                        String.valueOf(AxesTrackApplication.getWebProviderId(context)),
                        String.valueOf(AxesTrackApplication.getVehicleInfo().getVehicleWebID()), String.valueOf(Hour), AxesTrackApplication.getVehicleInfo().getImei(), AxesTrackApplication.getVehicleInfo().getVehicleName())
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful()) {
                            progressBar.dismiss();
                            try {
                                if (dialog_link.isShowing()) {
                                    dialog_link.dismiss();
                                }
                                LogUtils.debug("VehicleList", "url ?" + call.request());
                                // string() reads the whole reply body in one go; the body cannot
                                // be read a second time after this.
                                String abc = response.body().string();
                                LogUtils.debug("VehicleList", "response ?" + abc);
                                JSONObject table = new JSONObject(abc);
                                JSONArray url = table.getJSONArray("Table");
                                // Only the first row of Table is used; an empty array throws
                                // JSONException, which is caught below.
                                JSONObject data = url.getJSONObject(0);
                                displaydialog(data);

                            } catch (IOException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            progressBar.dismiss();
                            if (dialog_link.isShowing()) {
                                dialog_link.dismiss();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        if (dialog_link.isShowing()) {
                            dialog_link.dismiss();
                        }
                        Toast.makeText(context, "Cannot create Link", Toast.LENGTH_SHORT).show();
                        LogUtils.debug("VehicleList", "failed");
                        progressBar.dismiss();
                    }
                });
    }

    /**
     * Fills custom_dialog_link from one result row. Without an Error key it shows URL and
     * LiveDate, then a status from Sts: 1 means newly created and hides the created-on row, and
     * any other number shows CreatedDate. With an Error key it shows only the title and the error
     * text. A missing key throws JSONException, which is printed and leaves the fields filled so
     * far.
     */
    private void displaydialog(JSONObject data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View dialogView = getLayoutInflater().inflate(R.layout.custom_dialog_link, null);
        builder.setView(dialogView);
        TextView title = dialogView.findViewById(R.id.title);
        TextView link = dialogView.findViewById(R.id.url);
        TextView date_create = dialogView.findViewById(R.id.date_created);
        TextView date_expire = dialogView.findViewById(R.id.date_expire);
        TextView status = dialogView.findViewById(R.id.status);
        FrameLayout FlTitleBox = dialogView.findViewById(R.id.title_box);
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER) {
            FlTitleBox.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
        }
        TextView cancel = dialogView.findViewById(R.id.cancel);
        TextView share = dialogView.findViewById(R.id.share);
        LinearLayout created = dialogView.findViewById(R.id.ll_created_on);
        if (!data.has("Error")) {
            try {
                link.setVisibility(View.VISIBLE);
                date_expire.setVisibility(View.VISIBLE);
                date_create.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                link.setText(data.getString("URL"));
                date_expire.setText(data.getString("LiveDate"));
                LogUtils.debug("LifeSpan", "message ?" + data.getString("Msg"));
                if (Integer.parseInt(data.getString("Sts")) == 1) {
                    status.setText("Link has been created. ");
                    created.setVisibility(View.GONE);
                } else {
                    status.setText("Link already created. ");
                    created.setVisibility(View.VISIBLE);
                    date_create.setText(data.getString("CreatedDate"));
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Shares whatever text the link view holds. dialog1 is assigned further down, before
            // any click can occur, so the dismiss here finds it.
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent share = new Intent();
                    share.setAction(Intent.ACTION_SEND);
                    share.putExtra(Intent.EXTRA_TEXT, link.getText().toString());
                    share.setType("text/plain");
                    startActivity(share);
                    dialog1.dismiss();
                }
            });
        } else {
            try {
                String Error = data.getString("Error");
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                link.setVisibility(View.GONE);
                date_expire.setVisibility(View.GONE);
                date_create.setVisibility(View.GONE);
                share.setVisibility(View.GONE);
                status.setText(Error);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Cancel is wired in both branches, so the dialog can always be closed.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog1.dismiss();
            }
        });

        // Created after the listeners are attached; they reach it through the field at click time.
        dialog1 = builder.create();
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();


    }

    /**
     * Overlay item that carries its VehicleInfo, so a marker's click listener can get back to the
     * full vehicle record. Title is the vehicle name and description is the vehicle id as text.
     */
    public class VehicleInfoItem extends OverlayItem {

        private VehicleInfo vehicleInfo;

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

    /**
     * Starts a timer that launches a LiveMapDataFetching task with the shared queue right away and
     * then every 60 seconds. firstTime is reset, so the first run shows the progress dialog. The
     * vehicleInfo field must already be set, since the task posts that vehicle's IMEI.
     */
    private void GetCoordinates() {
        this.firstTime = false;
        this._t_ForServerSyncForLiveNodes = new Timer();
        this._t_ForServerSyncForLiveNodes.scheduleAtFixedRate(new TimerTask() {
            public void run() {
                // AsyncTask has to be created and executed on the main thread, so the timer thread
                // hands the work off through runOnUiThread.
                OpenStreetMapActivity.this.runOnUiThread(new Runnable() {
                    public void run() {
                        LogUtils.debug("Live In List", "Fetching data");
                        OpenStreetMapActivity.this.liveData = new OpenStreetMapActivity.LiveMapDataFetching(OpenStreetMapActivity.this.prodQueue);
                        // The thread pool executor lets tasks run side by side instead of queuing
                        // on AsyncTask's serial default executor.
                        OpenStreetMapActivity.this.liveData.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new String[0]);
                    }
                });
            }
        }, 0L, 60000L);
    }

    /**
     * Delegates to Utility.isConnectedFast; doInBackground calls it before sending its request.
     */
    public boolean checkTheInternetSpeed(Context ctx) {
        return (Utility.isConnectedFast(ctx));
    }

    /**
     * Fetches newer track points for the stored vehicle, queues them and decides whether to open a
     * live map screen. doInBackground returns either the raw reply body or one of the marker
     * strings Hell Slow, Hell NoCoverage or Task Cancelled, and onPostExecute branches on these.
     */
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {
        final ProgressDialog progressDialog;
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> q) {
            this.progressDialog = new ProgressDialog(OpenStreetMapActivity.this.context);
            this.producerQueue = q;
        }

        /**
         * The request is sent only while the task is not cancelled; the reply lines are joined
         * into one string for onPostExecute.
         */
        protected String doInBackground(String... params) {
            LogUtils.debug("Queue ? " + this.producerQueue.size(), "And ? ");
            StringBuilder buf = new StringBuilder();
            boolean fastInternet = checkTheInternetSpeed(OpenStreetMapActivity.this.context);
            if (!this.isCancelled()) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL("https://vehicletrack.example/api/mobilelivetrack/");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                    // Both timeouts are 120 seconds, twice the timer's 60-second period.
                    connection.setConnectTimeout(120000);
                    connection.setReadTimeout(120000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    // The body is form-encoded with two fields, imei and dttime, each URL-encoded
                    // as UTF-8.
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    connection.setUseCaches(false);
                    connection.connect();
                    DataOutputStream out = new DataOutputStream(connection.getOutputStream());
                    // A null lastDateTime is sent as the marker EMPTY, and the field keeps that
                    // marker until a point's dttime replaces it.
                    if (OpenStreetMapActivity.this.lastDateTime == null) {
                        OpenStreetMapActivity.this.lastDateTime = "EMPTY";
                    }

                    LogUtils.debug("", "LastDateTime:" + OpenStreetMapActivity.this.lastDateTime);
                    // For an IMEI of 123 and no earlier point, the body is imei=123&dttime=EMPTY.
                    String postData = "imei=" + URLEncoder.encode(OpenStreetMapActivity.this.vehicleInfo.getImei(), "UTF-8") + "&dttime=" + URLEncoder.encode(OpenStreetMapActivity.this.lastDateTime, "UTF-8");
                    LogUtils.debug("LiveMap", "postData > " + postData);
                    out.writeBytes(postData);
                    out.flush();
                    out.close();
                    InputStream in = connection.getInputStream();
                    BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                    String str;
                    // Lines are appended without separators, so the reply reaches the JSON parser
                    // as one string.
                    while ((str = reader.readLine()) != null) {
                        buf.append(str);
                    }

                    try {
                        reader.close();
                    } catch (IOException e) {
                        buf.append("Hell Slow");
                        e.printStackTrace();
                    }
                } catch (Exception e) {
                    buf.append("Hell Slow");
                    e.printStackTrace();
                }
            } else if (!Utility.isConnectedToInternet(OpenStreetMapActivity.this.context)) {
                buf.append("Hell NoCoverage");
            } else if (!fastInternet) {
                buf.append("Hell Slow");
            } else if (this.isCancelled()) {
                buf.append("Task Cancelled");
            }

            return buf.toString();
        }

        /**
         * Only a task that starts before the first one has finished shows the blocking progress
         * dialog; later runs stay silent.
         */
        protected void onPreExecute() {
            if (!OpenStreetMapActivity.this.firstTime) {
                this.progressDialog.setIndeterminate(true);
                this.progressDialog.setCancelable(false);
                this.progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                this.progressDialog.show();
            }
        }

        /**
         * Runs on the main thread. It closes the first-run dialog, sets firstTime, and shows
         * toasts for the marker strings. Any other result is parsed as a JSON array of points with
         * lat, lng, dttime and speed.
         */
        protected void onPostExecute(String result) {
            LogUtils.debug("livemap first", "Data Fetching PostExecute");
            try {
                if (this.progressDialog != null && !OpenStreetMapActivity.this.firstTime) {
                    this.progressDialog.cancel();
                    this.progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            OpenStreetMapActivity.this.firstTime = true;
            // equalsIgnoreCase needs the whole result to match the marker, apart from letter case.
            if (result.equalsIgnoreCase("Hell Slow")) {
                synchronized (OpenStreetMapActivity.this.messageShowBuffer) {
                    OpenStreetMapActivity.this.messageShowBuffer = "Internet is slow, Live Map Rendering may take time";
                }
                Toast.makeText(OpenStreetMapActivity.this.context, "Internet is slow, Live Map Rendering may take time", Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                synchronized (OpenStreetMapActivity.this.messageShowBuffer) {
                    OpenStreetMapActivity.this.messageShowBuffer = "Connectivity Lost, Live Map won't work";
                }
                Toast.makeText(OpenStreetMapActivity.this.context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
            } else {
                try {
                    LogUtils.debug("Response", "IS ? " + result.toString());
                    // A result that is neither a marker nor a JSON array throws, and the exception
                    // is only printed; the queue check below still runs.
                    JSONArray response = new JSONArray(result.toString());
                    synchronized (OpenStreetMapActivity.this.messageShowBuffer) {
                        if (response.length() == 0) {
                            OpenStreetMapActivity.this.messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }

                    if (response.length() > 0) {

                        // Points are queued in array order, and lastDateTime ends as the dttime of
                        // the last element. A point missing a key throws and ends the loop, and
                        // the points queued before it stay.
                        for (int i = 0; i < response.length(); ++i) {
                            JSONObject individual = response.getJSONObject(i);
                            double latitude = individual.getDouble("lat");
                            double longitude = individual.getDouble("lng");
                            String dateTime = individual.getString("dttime");
                            int speed = individual.getInt("speed");
                            GeoPoint geoPoint = new GeoPoint(latitude, longitude);
                            LogUtils.debug("Latitude", "is >> " + latitude);
                            LiveMapDataNode node = new LiveMapDataNode(geoPoint, dateTime, speed);
                            // put on this unbounded deque does not block.
                            this.producerQueue.put(node);
                            OpenStreetMapActivity.this.lastDateTime = dateTime;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            super.onPostExecute(result);
            LogUtils.debug("NINJA MAP", "SIZE is queue > " + this.producerQueue.size() + " and " + OpenStreetMapActivity.this.prodQueue.size());
            // Three or more queued points open a live map. Fewer points reset lastDateTime, clear
            // the queue and show a Not Moving toast. Both branches cancel the timer, so no further
            // runs are scheduled.
            if (this.producerQueue.size() >= 3) {
                OpenStreetMapActivity.this._t_ForServerSyncForLiveNodes.cancel();
                OpenStreetMapActivity.this.nodeList = new ArrayList<>();

                // limit is read once before draining. Only the main thread adds to or takes from
                // the queue here, so take finds limit items without blocking.
                for (int i = 0, limit = this.producerQueue.size(); i < limit; ++i) {
                    try {
                        LiveMapDataNode md = this.producerQueue.take();
                        OpenStreetMapActivity.this.nodeList.add(md);
                        LogUtils.debug("VehicleList", "queue size >> " + this.producerQueue.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

                // The live screen opens only while OnClearFromRecentService.running is true;
                // otherwise the drained points stay in nodeList until onPause clears them.
                if (OnClearFromRecentService.running) {
                    AxesTrackApplication.setVehicleInfo(OpenStreetMapActivity.this.vehicleInfo);
                    // BASIC logins get LiveMapOsmNinja and every other login type LiveMapActivity.
                    // Both receive the list as a Serializable extra, which needs each
                    // LiveMapDataNode to be serializable, plus the last time.
                    if (AxesTrackApplication.getLoginType(OpenStreetMapActivity.this.context) == utils.BASIC) {
                        Intent intent = new Intent(OpenStreetMapActivity.this.context, LiveMapOsmNinja.class);
                        LogUtils.debug("vehicleList", "List size" + OpenStreetMapActivity.this.nodeList.size());
                        intent.putExtra("NodeList", (Serializable) OpenStreetMapActivity.this.nodeList);
                        intent.putExtra("LastTime", OpenStreetMapActivity.this.lastDateTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        OpenStreetMapActivity.this.context.startActivity(intent);
                    } else {
                        Intent intent = new Intent(OpenStreetMapActivity.this.context, LiveMapActivity.class);
                        LogUtils.debug("VehicleList", "Last Time > " + OpenStreetMapActivity.this.lastDateTime);
                        LogUtils.debug("vehicleList", "List size" + OpenStreetMapActivity.this.nodeList.size());
                        intent.putExtra("NodeList", (Serializable) OpenStreetMapActivity.this.nodeList);
                        intent.putExtra("LastTime", OpenStreetMapActivity.this.lastDateTime);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        OpenStreetMapActivity.this.context.startActivity(intent);
                    }
                }
            } else {
                OpenStreetMapActivity.this._t_ForServerSyncForLiveNodes.cancel();
                OpenStreetMapActivity.this.lastDateTime = null;
                this.producerQueue.clear();
                Toast.makeText(OpenStreetMapActivity.this.context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();

            }
        }
    }

}
