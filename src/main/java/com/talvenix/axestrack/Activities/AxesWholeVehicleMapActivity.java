/*
 * Shows every tracked vehicle on a Google map as rotated markers grouped into clusters, either for
 * the whole fleet or only for vehicles within a radius of a given point, and offers an action menu
 * for each vehicle. The base activity calls startTheDisplay, which creates a ClusterManager, fills
 * it through readItems from the application-wide vehicle list, and wires up the custom renderer
 * and the info-window adapter. Tapping a marker stores it in vehicleClusterInfo; tapping its info
 * window copies it into vehicleInfo and opens the menu grid built in onCreate. Menu actions pass
 * vehicleInfo to other screens through AxesTrackApplication, and a floating button lets the user
 * pick vehicles from a searchable list and replot only those. A CountDownTimer-driven AsyncTask
 * can fetch live points into a blocking queue and open a live map once at least three have
 * arrived.
 */
package com.talvenix.axestrack.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.GridMenuAdapter;
import com.talvenix.axestrack.Adapter.VehicleNameAndStatusAdapterforMapView;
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
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.model.VehicleInfoForMapView;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterManager;
import com.google.maps.android.clustering.view.DefaultClusterRenderer;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingDeque;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.util.GeoPoint;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Registered as the listener for all four ClusterManager callbacks by startTheDisplay and by the
 * Plot button, so taps on clusters, on single items and on their info windows all arrive here.
 */
public class AxesWholeVehicleMapActivity extends BaseGoogleMapActivity implements ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo> {
    /**
     * Centre marker drawn by drawMarkerWithCircle; it shows either the location icon or the icon
     * of the nearby vehicle.
     */
    private Marker myLocMarker = null;
    private Circle mCircle = null;
    /**
     * Set only in nearby mode. While it is non-null, readItems and setSevenVehiclesOnMap skip any
     * vehicle with the same name, because that vehicle is already drawn as the centre marker.
     */
    private VehicleInfo nearbyVehicle = null;
    private String TAG = getClass().getSimpleName();

    /**
     * Replaced whenever the map is redrawn. GoogleMap.clear removes the markers, but an old
     * manager would still hold its items and render them again.
     */
    private ClusterManager<VehicleClusterInfo> mClusterManager;
    /**
     * False while the first live fetch is pending, so only that fetch shows the progress dialog;
     * onPostExecute sets it to true.
     */
    private boolean firstTime = false;
    /**
     * Runs for 30 seconds with one-second ticks; each tick starts a live fetch if none is in
     * flight.
     */
    private CountDownTimer time_serverSyncLiveNodes;
    private ProgressDialog progressDialog;
    private Timer _t_ForServerSyncForLiveNodes;
    //For the data fetching purpose from the server for the Live(Ninja) Nodes
    private LiveMapDataFetching liveData = null;
    /**
     * Created once in onCreate and handed to every LiveMapDataFetching instance, so parsed nodes
     * collect in one place until they are drained into nodeList.
     */
    private BlockingQueue<LiveMapDataNode> prodQueue;
    /**
     * The dttime of the newest live node received. It is sent back as the cursor on the next
     * fetch, replaced by "EMPTY" while null, and reset to null when the vehicle is judged not
     * moving or the activity pauses.
     */
    private String lastDateTime = null;
    private String messageShowBuffer = "";
    /**
     * Prevents overlapping fetches: set when a task starts and cleared on completion, when the
     * timer finishes with a task still running, or on pause.
     */
    private boolean taskrunning = false;
    private AxesWholeVehicleMapActivity context;
    /**
     * The vehicle whose info window was tapped. Every menu action reads it, so the menu must only
     * be opened after onClusterItemInfoWindowClick has filled it.
     */
    private VehicleInfo vehicleInfo;
    private ArrayList<VListAXNmenu> menu;
    private BitmapDescriptor vehIcon;
    private DialogPlus dialog;
    private RecyclerView recyclerView;
    private VehicleNameAndStatusAdapterforMapView vehicleNameAndStatusAdapter;
    /**
     * Selectable rows for the vehicle picker. After the first Plot they are kept between openings
     * so that earlier selections survive.
     */
    private ArrayList<VehicleInfoForMapView> vehiclelistForMapView = new ArrayList<>();
    private ArrayList<VehicleInfo> vehiclelist;
    /**
     * Vehicles ticked in the picker when Plot is pressed; the list is emptied every time the
     * picker opens.
     */
    private ArrayList<VehicleInfoForMapView> sevenVehicleList = new ArrayList<>();
    private Dialog dialogvehicle;
    /**
     * Becomes true after the first Plot and tells the floating button to reuse
     * vehiclelistForMapView instead of rebuilding it with nothing selected.
     */
    private boolean isPlotClicked = false;
    /**
     * Screen height in pixels, read once in onCreate to size the menu grid.
     */
    private int height;
    private Retrofit retrofit;
    private ProgressDialog dialog_link,progressBar;
    private AlertDialog dialog1;
    /**
     * The last marker item tapped. MyCustomAdapterForItems reads it to fill the info window, which
     * relies on the item click arriving before the window is drawn.
     */
    VehicleClusterInfo vehicleClusterInfo;
    List<LiveMapDataNode> nodeList;

    /**
     * Draws the map once the base activity has a location object; a null object means the whole
     * fleet. The camera first jumps to a fixed point, and if that fails the method shows a toast
     * and stops without drawing anything. With a location, the circle and the centre marker come
     * first. Then a fresh ClusterManager is registered as the map's camera, marker and info-window
     * listener, given the custom renderer and this activity's callbacks, filled by readItems,
     * clustered, and given the adapter for item info windows.
     */
    @Override
    protected void startTheDisplay(final MyLocationObject myLocationObject) {
        try {
            GoogleMap gmaps = getTheInstanceOfMap();
            gmaps.moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 16)));
        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception Occured While Drawing the Whole Map", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }
        // Both branches draw the circle. The nearby branch also loads the stored vehicle first, so
        // it is drawn at the centre instead of the location icon and is left out of the cluster.
        if (myLocationObject != null && !myLocationObject.isNearBy) {
            drawMarkerWithCircle(myLocationObject);
        } else if (myLocationObject != null && myLocationObject.isNearBy) {
            nearbyVehicle = AxesTrackApplication.getVehicleInfo();
            drawMarkerWithCircle(myLocationObject);
        }
        // The manager must be the map's camera, marker and info-window listener, or clusters would
        // not regroup on zoom and taps would not reach the callbacks below.
        mClusterManager = new ClusterManager<>(this, getTheInstanceOfMap());
        getTheInstanceOfMap().setOnCameraChangeListener(mClusterManager);

        getTheInstanceOfMap().setOnMarkerClickListener(mClusterManager);
        getTheInstanceOfMap().setOnInfoWindowClickListener(mClusterManager);
        getTheInstanceOfMap().setInfoWindowAdapter(mClusterManager.getMarkerManager());
        mClusterManager.setRenderer(new CustomClusterRenderer(this, getTheInstanceOfMap(), mClusterManager));
        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterInfoWindowClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);
        // If any vehicle's coordinates fail to parse, readItems stops before addItems, so none of
        // its markers are added; the toast reports this and clustering still runs on whatever the
        // manager holds.
        try {
            readItems(myLocationObject);
        } catch (Exception e) {
            Toast.makeText(this, "Problem reading list of markers.", Toast.LENGTH_LONG).show();
        }
        // cluster() must follow the item additions, otherwise nothing is rendered until the camera
        // next moves.
        mClusterManager.cluster();
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new MyCustomAdapterForItems());
    }

    private void drawMarkerWithCircle(MyLocationObject myLocationObject) {
        // The radius is scaled by 1.1 and then by 1000 to give metres, so a radius of 5 draws a
        // circle of 5500 m. readItems applies the same 1.1 factor when it decides which vehicles
        // lie inside.
        double radiusInMeters = myLocationObject.radius * 1.1 * 1000;
        int strokeColor = 0xFFBD00FF;
        int shadeColor = 0x44EBB2FF;
        // Clearing the map removes earlier markers and circles, and the open menu is dismissed
        // because its vehicle may no longer be shown.
        getTheInstanceOfMap().clear();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        CircleOptions circleOptions = new CircleOptions().center(myLocationObject.myLoc).radius(radiusInMeters).fillColor(shadeColor).strokeColor(strokeColor).strokeWidth(6);
        mCircle = getTheInstanceOfMap().addCircle(circleOptions);
        if (nearbyVehicle == null) {
            BitmapDescriptor mLocation = BitmapDescriptorFactory.fromResource(R.drawable.myloc);
            myLocMarker = getTheInstanceOfMap().addMarker(new MarkerOptions().icon(mLocation).title("My Current Location").flat(true).position(new LatLng(myLocationObject.myLoc.latitude, myLocationObject.myLoc.longitude)));
        } else if (nearbyVehicle != null) {
            // In nearby mode the centre marker uses the vehicle's own icon, rotation and stored
            // info-window anchor instead of the location icon.
            BitmapDescriptor icon = VehicleIcons.bitmapDescriptorFromVector(context, nearbyVehicle.getVehtype(), nearbyVehicle);
            myLocMarker = getTheInstanceOfMap().addMarker(new MarkerOptions().icon(icon).flat(true).rotation(nearbyVehicle.getAngle())
                    .title(nearbyVehicle.getVehicleName()).position(new LatLng(myLocationObject.myLoc.latitude, myLocationObject.myLoc.longitude)).infoWindowAnchor((float) nearbyVehicle.getX(), (float) nearbyVehicle.getY()));
        }
        // The bounce animation comes from the base activity and is applied to whichever centre
        // marker was just added.
        setMarkerBounce(myLocMarker);
    }

    /**
     * Only reports the cluster size. Returning false leaves the map's default marker-click
     * handling in place.
     */
    @Override
    public boolean onClusterClick(Cluster<VehicleClusterInfo> cluster) {
        Toast.makeText(this, "Total vehicles in this cluster are: " + cluster.getSize(), Toast.LENGTH_SHORT).show();
        return false;
    }

    @Override
    public void onClusterInfoWindowClick(Cluster<VehicleClusterInfo> cluster) {
        // Does nothing.
    }

    /**
     * Stores the tapped item for MyCustomAdapterForItems. Returning false lets the default
     * handling go on and open the item's info window.
     */
    @Override
    public boolean onClusterItemClick(VehicleClusterInfo vehicleClusterInfo) {
        this.vehicleClusterInfo = vehicleClusterInfo;
        LogUtils.debug("item", vehicleClusterInfo.getEtoa() + "  " + vehicleClusterInfo.getVehicleName() + " " + vehicleClusterInfo.getVehicleName());
        return false;
    }

    /**
     * Turns the tapped item into a VehicleInfo for the menu actions, computing the info-window
     * anchor from the heading. Fields the cluster item does not carry are passed as empty strings
     * or an empty list. The menu dialog built in onCreate is then shown with the vehicle name in
     * its header, and its close button dismisses it.
     */
    @Override
    public void onClusterItemInfoWindowClick(VehicleClusterInfo vehicleClusterInfo) {
        double angle = vehicleClusterInfo.getAngle();
        // Places the anchor on a circle of radius 0.5 around the centre of the icon. A heading of
        // 0 gives x 0.5 and y 0, the top centre; 90 gives x 0 and y 0.5; 180 gives x 0.5 and y 1.
        // readItems and setSevenVehiclesOnMap use the same formula.
        double x = (0.5d * (Math.sin(-angle * Math.PI / 180))) + 0.5;
        double y = -((0.5d * (Math.cos(-angle * Math.PI / 180))) - 0.5);

        vehicleInfo = new VehicleInfo(vehicleClusterInfo.getVehicleID(), vehicleClusterInfo.getVehicleName(),
                vehicleClusterInfo.getDate(),
                String.valueOf(vehicleClusterInfo.getLatitude()),
                String.valueOf(vehicleClusterInfo.getLongitude()),
                vehicleClusterInfo.getImei(),
                vehicleClusterInfo.getVehicleWebID(),
                vehicleClusterInfo.getLocation(),
                vehicleClusterInfo.getMoving(),
                vehicleClusterInfo.getNoDate(),
                vehicleClusterInfo.getCompanyId(),
                vehicleClusterInfo.getTrackNum(),
                vehicleClusterInfo.getExtraInfo(),
                vehicleClusterInfo.getMobileNo(),
                vehicleClusterInfo.getGpsDevice(),
                vehicleClusterInfo.getDriverMobile(),
                vehicleClusterInfo.getIdleTime(),
                "", "",
                vehicleClusterInfo.getQty(),
                vehicleClusterInfo.getEtoa(), "",
                new ArrayList<>(),
                vehicleClusterInfo.getAngle(),
                vehicleClusterInfo.getVehicleType(),
                x, y, vehicleClusterInfo.getDelayTime(),
                vehicleClusterInfo.getWarnMsg(),
                vehicleClusterInfo.getIcon());

        // The same DialogPlus instance is reused for every vehicle; only the header label changes
        // here, and the menu items read the vehicleInfo just set.
        dialog.show();
        View header = dialog.getHeaderView();
        TextView label = (TextView) header.findViewById(R.id.vehicle_header_name);
        label.setText("" + vehicleInfo.getVehicleName());
        View view = header.findViewById(R.id.closeHeader);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the floating vehicle-list button with an icon for the current theme (0 is the dark
     * theme) and opens the vehicle picker when it is tapped.
     */
    @Override
    protected void vehicleListFloatingButtonClick(ImageView vehicleListClick) {
        vehicleListClick.setVisibility(View.VISIBLE);
        if (AxesTrackApplication.getThemenew(this) == 0) {
            vehicleListClick.setImageDrawable(getResources().getDrawable(R.drawable.select_vehicle));
        } else {
            vehicleListClick.setImageDrawable(getResources().getDrawable(R.drawable.select_vehicle_light));

        }

        vehicleListClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // After a Plot, the existing rows are reused so that the previously ticked
                // vehicles stay ticked.
                if (vehiclelistForMapView.size() > 0 && isPlotClicked) {
                    showVehicleDialog(vehiclelistForMapView);
                } else {
                    // Otherwise the rows are rebuilt from the application's vehicle list, each
                    // starting unselected (the false argument).
                    vehiclelistForMapView.clear();
                    vehiclelist = AxesTrackApplication.GetVehicleList();
                    for (VehicleInfo v : vehiclelist) {

                        VehicleInfoForMapView vehicleInfoForMapView = new VehicleInfoForMapView(v.getVehicleID(), v.getVehicleName(), v.getDate(), v.getLatitude(), v.getLongitude(),
                                v.getImei(), v.getVehicleWebID(), v.getLocation(), v.getMoving(), v.getNoDate(), v.getCompanyId(),
                                v.getTrackNum(), v.getExtraInfo(), v.getMobileNo(), v.getGpsDevice(), v.getDriverMobile(), v.getIdleEngineTime(),
                                v.getFltSpeed(), v.getTripStatus(), v.getQty(), v.getEtoa(), v.getGroup(), v.getFleetCards(), v.getAngle(), v.getVehtype(),
                                v.getX(), v.getY(), v.getDelayTime(), false, v.getWarnMsg(), v.getIcon());
                        vehiclelistForMapView.add(vehicleInfoForMapView);
                    }
                    showVehicleDialog(vehiclelistForMapView);
                }
            }
        });
    }

    /**
     * Builds the per-vehicle menu once: a five-column DialogPlus grid whose header is styled for
     * the current theme, plus the queue for live nodes. Grid taps are dispatched by the menu
     * item's label.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.debug(TAG, "In this");
        context = this;
        MapsInitializer.initialize(getApplicationContext());
        menu = utils.getMyMenuOfOptions(context);
        Display display = context.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        height = size.y;

        // Below API 21 a different header layout is used; otherwise the two builders are the same.
        // The content height is 38% of the screen for up to ten items and 47% beyond that, so a
        // 2000 px tall screen with 12 items gets 940 px.
        if (Build.VERSION.SDK_INT < 21) {

            dialog = DialogPlus.newDialog(context).setHeader(R.layout.header_vehicle_list_demo_map_4).setContentHolder(new GridHolder(5)).setContentBackgroundResource(getbackground())
                    .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item_map, menu, false))
                    .setPadding(20, 20, 20, 20).setContentHeight((int) (height * (menu.size() <= 10 ? 0.38 : 0.47)))
                    .setExpanded(false).create();
        } else {
            dialog = DialogPlus.newDialog(context).setHeader(R.layout.header_vehicle_list_demo_map).setContentHolder(new GridHolder(5)).setContentBackgroundResource(getbackground())
                    .setAdapter(new GridMenuAdapter(context, R.layout.vehicle_menu_grid_item_map, menu, false))
                    .setPadding(20, 20, 20, 20).setContentHeight((int) (height * (menu.size() <= 10 ? 0.38 : 0.47)))
                    .setExpanded(false).create();

        }
        // Theme 0 gets the dark close icon, a dark gray label with white text and the dark rounded
        // header; any other value gets the light set.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            ImageView view = (ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader);
            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dark));
            TextView label = (TextView) dialog.getHeaderView().findViewById(R.id.vehicle_header_name);
            label.setBackgroundColor(getResources().getColor(R.color.darkgray));
            label.setTextColor(getResources().getColor(R.color.white));
            ((ImageView) dialog.getHeaderView().findViewById(R.id.headerline)).setBackgroundColor(getResources().getColor(R.color.white));
            LinearLayout cards = (LinearLayout) dialog.getHeaderView().findViewById(R.id.linear_layout_header);
            cards.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_dark));

        } else {
            ImageView view = (ImageView) dialog.getHeaderView().findViewById(R.id.closeHeader);
            view.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_light));
            TextView label = (TextView) dialog.getHeaderView().findViewById(R.id.vehicle_header_name);
            label.setBackgroundColor(getResources().getColor(R.color.graylight));
            label.setTextColor(getResources().getColor(R.color.darkblue));
            ((ImageView) dialog.getHeaderView().findViewById(R.id.headerline)).setBackgroundColor(getResources().getColor(R.color.bluelight));
            LinearLayout cards = (LinearLayout) dialog.getHeaderView().findViewById(R.id.linear_layout_header);
            cards.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_new_light));
        }

        // The queue must exist before any LiveMapDataFetching is created, because each task keeps
        // a reference to it.
        prodQueue = new LinkedBlockingDeque<LiveMapDataNode>();
        MapsInitializer.initialize(getApplicationContext());
        // The content holder is a GridHolder, so its holder view is the GridView that receives
        // item clicks.
        GridView gridView = (GridView) dialog.getHolderView();
        gridView.setVerticalSpacing(30);

        // Each case stores vehicleInfo in AxesTrackApplication before starting another screen,
        // because the target screens take the selected vehicle from there rather than from the
        // intent. Labels with no matching case do nothing.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                VListAXNmenu listAXNmenu = (VListAXNmenu) parent.getAdapter().getItem(position);
                String menuName = listAXNmenu.names;
                switch (menuName) {
                    case "Share":
                        // Share sends plain text with the name, location, driver mobile and date,
                        // plus a Google Maps query link built from the coordinates.
                        String url = "http://maps.google.com/maps?q=loc:" + vehicleInfo.getLatitude() + "," + vehicleInfo.getLongitude() + " (" + vehicleInfo.getVehicleName() + ")";
                        Intent sendIntent = new Intent();
                        sendIntent.setAction(Intent.ACTION_SEND);
                        sendIntent.putExtra(Intent.EXTRA_TEXT, "Vehicle Name - " + vehicleInfo.getVehicleName() + "\n Location - " + vehicleInfo.getLocation() + "\n mobile - " + vehicleInfo.getDriverMobile() + "\n Date - " + vehicleInfo.getDate() + "\n Map - " + Uri.parse(url));
                        sendIntent.setType("text/plain");
                        startActivity(sendIntent);
                        break;
                    case "Maps":

                        // Login type 0 opens an external map app with a geo: URI at zoom 16,
                        // labelled with the vehicle name; every other login type opens
                        // MapMergedActivity inside the app.
                        if (AxesTrackApplication.getLoginType(context) == 0) {
                            double latitude = Double.parseDouble(vehicleInfo.getLatitude());
                            double longitude = Double.parseDouble(vehicleInfo.getLongitude());
                            String label = vehicleInfo.getVehicleName();
                            String uriBegin = "geo:" + latitude + "," + longitude;
                            String query = latitude + "," + longitude + "(" + label + ")";
                            String encodedQuery = Uri.encode(query);
                            String uriString = uriBegin + "?q=" + encodedQuery + "&z=16";
                            Uri uri = Uri.parse(uriString);
                            Intent launchMap = new Intent(android.content.Intent.ACTION_VIEW, uri);
                            startActivity(launchMap);
                        } else {
                            LogUtils.debug("position", "" + R.id.menu_runn_play);
                            AxesTrackApplication.setVehicleInfo(vehicleInfo);
                            Intent intent = new Intent(context, MapMergedActivity.class);
                            intent.putExtra("MAPS", true);
                            intent.putExtra("From_Map", "Yes");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            // The transition is set inside try so that a failure in
                            // SplashActivity.getStyle is only logged; the finally block still
                            // starts the activity.
                            try {
                                context.overridePendingTransition(SplashActivity.getStyle(), 0);
                            } catch (Exception e) {
                                LogUtils.debug("Exception", "" + e.getMessage());
                            } finally {
                                context.startActivity(intent);
                            }
                        }
                        break;
                    case "Playback":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intent = new Intent(context, RouteMapperActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                        break;
                    case "Lock":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Lock opens only for the listed GPS device names. Some are matched as
                        // substrings and others exactly; any other device gets a toast instead.
                        if (vehicleInfo.getGpsDevice().contains("GT 06") || vehicleInfo.getGpsDevice().equals("TK06A") || vehicleInfo.getGpsDevice().contains("Prime 07") || vehicleInfo.getGpsDevice().equals("Teltonika FM Series") || vehicleInfo.getGpsDevice().equals("COBAN") || vehicleInfo.getGpsDevice().equals("TCPNANO") || vehicleInfo.getGpsDevice().equals("TK103") || vehicleInfo.getGpsDevice().equals("jv200")) {
                            Intent intet = new Intent(context, Activity_lock.class);
                            intet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intet);
                        } else {
                            Toast.makeText(context, "Currently the Lock Feature is only supported for few GPS Device. Other devices will be supported later...", Toast.LENGTH_LONG).show();
                        }
                        break;
                    case "Info":
                        LogUtils.debug("position", "" + R.drawable.info);
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intents = new Intent(context, VehicleDetailActivity.class);
                        context.startActivity(intents);
                        break;
                    case "Event Log":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intenet = new Intent(context, EventViewerActivity.class);
                        intenet.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intenet);
                        break;
                    case "Near By":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // Near By parses the stored string coordinates and opens the consent
                        // dialog for that point, with true as the nearby flag.
                        LatLng latlng = new LatLng(Double.parseDouble(vehicleInfo.getLatitude()), Double.parseDouble(vehicleInfo.getLongitude()));
                        utils.ShowTheConsentDialog(latlng, vehicleInfo, true, AxesWholeVehicleMapActivity.this);
                        break;
                    // These five report labels share one case and open ReportActivity, which tells
                    // them apart by the reportName extra carrying the label.
                    case "Geo Fence":
                    case "Sensor Report":
                    case "Day Wise KM":
                    case "Movement Report":
                    case "Daily Utilisation":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent ins = new Intent(context, ReportActivity.class);
                        ins.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        ins.putExtra("reportName", menuName);
                        context.startActivity(ins);
                        break;
                    case "Dialer":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        String ph = vehicleInfo.getDriverMobile();
                        // A phone field containing "Doesn't Exist" means no number is on record;
                        // otherwise the trimmed number is URI-encoded and opened in the dialer
                        // without calling.
                        if (ph.contains("Doesn't Exist")) {
                            Toast toast = Toast.makeText(context, "Driver Phone Number is not updated in database", Toast.LENGTH_LONG);
                            toast.show();
                        } else {
                            Intent intent_ = new Intent("android.intent.action.DIAL");
                            intent_.setData(Uri.parse("tel:" + Uri.encode(ph.trim())));
                            intent_.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent_);
                        }
                        break;
                    case "Messages":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intentd = new Intent(context, AlertMessageActivity.class);
                        intentd.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intentd);
                        break;
                    case "Trip Summary":
                        // The menu is closed before the consignee dialog appears;
                        // TripAnalysisActivity starts only when that fragment reports an
                        // interaction.
                        dialog.dismiss();
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        ConsineeDialogFragment consineeDialog = new ConsineeDialogFragment(context, new ConsineeDialogFragment.OnFragmentInteractionListener() {
                            @Override
                            public void onFragmentInteraction(String status) {
                                context.startActivity(new Intent(context, TripAnalysisActivity.class));
                            }
                        });
                        consineeDialog.show(getSupportFragmentManager(), "hello");
                        break;
                    case "Link":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        // The Link dialog reads the vehicle back from AxesTrackApplication, so the
                        // line above must run first.
                        createLifeDialog();
                        break;
                    case "Performance":
                        AxesTrackApplication.setVehicleInfo(vehicleInfo);
                        Intent intentPer = new Intent(AxesWholeVehicleMapActivity.this, PerformanceReportActivity.class);
                        startActivity(intentPer);
                        break;

                }
            }
        });
    }
    /**
     * Keeps the rows whose name contains the text, ignoring case: "ab" keeps "TRAB12", and empty
     * text keeps every row with a non-null name. Only the adapter receives the filtered list, and
     * vehiclelistForMapView stays whole, so deleting the search text brings every row back.
     */
    private void filter(String text) {
        //new array list that will hold the filtered data
        ArrayList<VehicleInfoForMapView> filterdNames = new ArrayList<>();

        //looping through existing elements
        for (int i = 0; i < vehiclelistForMapView.size(); i++) {
            //if the existing elements contains the search input
            if (vehiclelistForMapView.get(i).getVehicleName() != null && vehiclelistForMapView.get(i).getVehicleName().toLowerCase().contains(text.toLowerCase())) {
                //adding the element to filtered list
                filterdNames.add(vehiclelistForMapView.get(i));
            }
        }

        //calling a method of the adapter class and passing the filtered list
        vehicleNameAndStatusAdapter.filterList(filterdNames);
    }

    /**
     * Builds a new picker dialog on each opening with a searchable, selection-first list. The Plot
     * button replaces the map's markers with only the ticked vehicles.
     */
    private void showVehicleDialog(final ArrayList<VehicleInfoForMapView> vehiclelist) {
        dialogvehicle = new Dialog(AxesWholeVehicleMapActivity.this);
        dialogvehicle.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window is fixed at 800 by 800 pixels with a transparent background, so the rounded
        // layout chosen below shows through.
        dialogvehicle.getWindow().setLayout(800, 800);
        dialogvehicle.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (AxesTrackApplication.getThemenew(this) == 0) {
            dialogvehicle.setContentView(R.layout.dialog_for_mapview_layout);
        } else {
            dialogvehicle.setContentView(R.layout.dialog_for_mapview_layout_light);

        }
        dialogvehicle.setCanceledOnTouchOutside(true);
        dialogvehicle.setCancelable(true);
        recyclerView = (RecyclerView) dialogvehicle.findViewById(R.id.recyclerView);
        final EditText searchET = (EditText) dialogvehicle.findViewById(R.id.search);
        searchET.setMaxLines(1);
        TextView plot = (TextView) dialogvehicle.findViewById(R.id.plot);
        RelativeLayout llSearch = dialogvehicle.findViewById(R.id.rlSearch);
        ImageView ivSearch = dialogvehicle.findViewById(R.id.imgSearch);

        // Tapping the search bar toggles the field. Hiding it also empties the text, which through
        // the TextWatcher restores the full list.
        llSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchET.isShown()) {
                    searchET.setVisibility(View.GONE);
                    searchET.setText("");
                } else {
                    searchET.setVisibility(View.VISIBLE);
                }
            }
        });

        // Filtering runs after every edit, including the programmatic clears done by the search
        // toggle and the clear icon.
        searchET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                filter(editable.toString());
            }
        });
        searchET.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Index 2 is the right-hand entry of getCompoundDrawables, which returns left,
                // top, right and bottom.
                final int DRAWABLE_RIGHT = 2;

                // A tap on the right-hand drawable clears the search text
                if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                    // A release whose x falls within the drawable's width of the field's right
                    // edge empties the text and consumes the event; other touches return false, so
                    // normal editing goes on.
                    if (motionEvent.getX() >= (searchET.getRight() - searchET.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {
                        if (searchET.getText().toString().trim().length() > 0) {
                            searchET.setText("");
                        }
                        return true;
                    }
                }
                return false;
            }
        });
        // Emptied on every opening so that a second Plot does not add the earlier selections
        // again.
        if(sevenVehicleList.size()>0){
            sevenVehicleList.clear();
        }
        // Counts and collects the ticked rows, clears the map, and builds a fresh ClusterManager
        // with the same wiring as startTheDisplay before plotting. Clearing also removes the
        // circle and the centre marker. The toast reports how many were selected, or that none
        // were.
        plot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isPlotClicked = true;
                int cnt = 0;
                for (VehicleInfoForMapView vehicle : vehiclelist) {
                    if (vehicle.isSelected()) {
                        cnt++;
                        sevenVehicleList.add(vehicle);
                    }
                }
                getTheInstanceOfMap().clear();
                mClusterManager = new ClusterManager<>(context, getTheInstanceOfMap());
                getTheInstanceOfMap().setOnCameraChangeListener(mClusterManager);

                getTheInstanceOfMap().setOnMarkerClickListener(mClusterManager);
                getTheInstanceOfMap().setOnInfoWindowClickListener(mClusterManager);
                getTheInstanceOfMap().setInfoWindowAdapter(mClusterManager.getMarkerManager());
                mClusterManager.setRenderer(new CustomClusterRenderer(context, getTheInstanceOfMap(), mClusterManager));
                mClusterManager.setOnClusterClickListener(context);
                mClusterManager.setOnClusterInfoWindowClickListener(context);
                mClusterManager.setOnClusterItemClickListener(context);
                mClusterManager.setOnClusterItemInfoWindowClickListener(context);
                // Vehicles must be added before cluster() runs, or the new manager would render
                // nothing until the camera moved.
                setSevenVehiclesOnMap(sevenVehicleList);
                mClusterManager.cluster();
                mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new MyCustomAdapterForItems());
                if (cnt != 0) {
                    Toast.makeText(AxesWholeVehicleMapActivity.this, "Number of vehicles are " + cnt, Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(AxesWholeVehicleMapActivity.this, "You have not selected any vehicle ", Toast.LENGTH_SHORT).show();
                }

                dialogvehicle.dismiss();

            }
        });
        // The adapter needs the recyclerView field, which was looked up from this dialog just
        // above.
        setAdapter(vehiclelist, dialogvehicle);
        dialogvehicle.show();
    }

    /**
     * Converts the chosen rows to cluster items, using the list index as the id and skipping the
     * nearby vehicle, then adds them to the current manager. The camera is fitted to their bounds
     * with 200 px padding and animated over 2000 ms once the map reports it has loaded. An empty
     * list leaves both the manager and the camera as they were.
     */
    private void setSevenVehiclesOnMap(ArrayList<VehicleInfoForMapView> vehicleList) {
        if (vehicleList.size() > 0) {
            LatLngBounds.Builder builder = new LatLngBounds.Builder(), builder1 = new LatLngBounds.Builder();
            ArrayList<VehicleClusterInfo> vehicleClusterInfoList = new ArrayList<>();
            for (int i = 0; i < vehicleList.size(); i++) {
                double angle = vehicleList.get(i).getAngle();
                double x = (0.5d * (Math.sin(-angle * Math.PI / 180))) + 0.5;
                double y = -((0.5d * (Math.cos(-angle * Math.PI / 180))) - 0.5);

                VehicleClusterInfo vehicleClusterInfo = new VehicleClusterInfo(i, vehicleList.get(i).getVehicleName(), vehicleList.get(i).getDate(), Double.parseDouble(vehicleList.get(i).getLatitude()), Double.parseDouble(vehicleList.get(i).getLongitude()), vehicleList.get(i).getImei(), vehicleList.get(i).getVehicleWebID(), vehicleList.get(i).getLocation(), vehicleList.get(i).getMoving(), vehicleList.get(i).getNoDate(), vehicleList.get(i).getCompanyId(), vehicleList.get(i).getTrackNum(), vehicleList.get(i).getExtraInfo(), vehicleList.get(i).getMobileNo(), vehicleList.get(i).getGpsDevice(), vehicleList.get(i).getDriverMobile(), vehicleList.get(i).getIdleTime(), vehicleList.get(i).getFltSpeed(), vehicleList.get(i).getTripStatus(), vehicleList.get(i).getQty(), vehicleList.get(i).getEtoa(), vehicleList.get(i).getVehtype(), vehicleList.get(i).getAngle(), x, y, vehicleList.get(i).getDelayTime(), vehicleList.get(i).getWarnMsg(), vehicleList.get(i).getIcon());
                boolean thru = false;
                if (nearbyVehicle != null && vehicleClusterInfo.getVehicleName().equals(nearbyVehicle.getVehicleName()))
                    thru = true;
                if (!thru) {
                    vehicleClusterInfoList.add(vehicleClusterInfo);
                    builder.include(vehicleClusterInfo.getPosition());

                }

            }
            try {
                mClusterManager.addItems(vehicleClusterInfoList);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(getApplicationContext(), "Excetpion", Toast.LENGTH_LONG).show();
            }

            // Passing explicit width and height lets the bounds update be built before the map has
            // been laid out; it is applied later in onMapLoaded.
            final CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
            getTheInstanceOfMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                @Override
                public void onMapLoaded() {
                    getTheInstanceOfMap().animateCamera(cu, 2000, null);
                }
            });
        }
    }


    /**
     * Sorts the rows in place so that selected vehicles come first: Boolean.compare(model2,
     * model1) puts true before false. Collections.sort is stable, so the original order is kept
     * within each group. The list sorted is the caller's, usually the shared
     * vehiclelistForMapView.
     */
    private void setAdapter(ArrayList<VehicleInfoForMapView> vehiclelist, final Dialog dialogvehicle) {
        recyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager llm = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        Collections.sort(vehiclelist, new Comparator<VehicleInfoForMapView>() {
            @Override
            public int compare(VehicleInfoForMapView model1, VehicleInfoForMapView model2) {
                return Boolean.compare(model2.isSelected(), model1.isSelected());
            }
        });
        vehicleNameAndStatusAdapter = new VehicleNameAndStatusAdapterforMapView(AxesWholeVehicleMapActivity.this, vehiclelist) {
            @Override
            public void onClickAddVehicle(int pos, String action, ArrayList<VehicleInfoForMapView> vehiclelist) {

            }
        };
        recyclerView.setAdapter(vehicleNameAndStatusAdapter);

    }

    /**
     * Shows the sharing-duration chooser for the vehicle stored in AxesTrackApplication, with a
     * random picture in its header. Each of the three buttons shows the wait dialog, requests a
     * link valid for 24, 48 or 72 via getApi, and closes the chooser.
     */
    private void createLifeDialog() {
        dialog_link = new ProgressDialog(context);
        dialog_link.setMessage("Please wait getting data...");
        dialog_link.setCancelable(false);
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_life_spann, null);
        alertDialog.setView(view);
        Random r = new Random();
        // nextInt(11) returns 0 to 10, so the index always falls inside the twelve-element array.
        final int x = r.nextInt(11);
        final int[] geo = new int[]{R.drawable.geofence_116, R.drawable.geofence_114, R.drawable.geofence_111, R.drawable.geofence_110, R.drawable.geofence_108, R.drawable.geofence_106, R.drawable.geofence_105, R.drawable.geofence_104, R.drawable.geofence_103, R.drawable.geofence_102, R.drawable.geofence_101, R.drawable.geofence_115};
        ImageView map123 = (ImageView) view.findViewById(R.id.image_map);
        TextView TXT = (TextView) view.findViewById(R.id.title);
        TXT.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
        FrameLayout layout_map = (FrameLayout) view.findViewById(R.id.title_layout);
        // User type "2" on a non-dealer login gets the yellow header background; the same test
        // picks the yellow title in displaydialog and in the info window.
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER)
            layout_map.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));

        map123.setImageDrawable(ContextCompat.getDrawable(context, geo[x]));
        final AlertDialog dialog = alertDialog.create();
        view.findViewById(R.id.hr24).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_link.show();
                getApi(24);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.hr48).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog_link.show();
                getApi(48);
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.hr72).setOnClickListener(new View.OnClickListener() {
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

    @Override
    public void onBackPressed() {
        // The activity's default back handling runs first; the vehicle picker is then dismissed if
        // it is still showing.
        super.onBackPressed();
        if (dialogvehicle != null && dialogvehicle.isShowing()) {
            dialogvehicle.dismiss();
        }
    }

    /*
    create a method to show progerss dailog
     */
    private void showDailog() {

        // Non-cancellable spinner shown while getApi waits; both the response and the failure
        // callbacks dismiss it.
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
     * Requests a sharing link for the stored vehicle with a lifetime of time, sending the saved
     * credentials and the user, company and provider ids. The scalars converter leaves the body as
     * raw text, which is then parsed by hand. Retrofit delivers the callbacks on the main thread,
     * so the dialogs can be dismissed and shown directly.
     */
    private void getApi(int time) {
        showDailog();
        OkHttpClient client = new OkHttpClient.Builder().build();
        LogUtils.debug("VehicleList", "Api" + time);
        retrofit = new Retrofit.Builder()
                .baseUrl(Axestrack.Url_Path)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();
        ApiList apilist = retrofit.create(ApiList.class);
        Call<ResponseBody> callApi = apilist.createSharing(
                AxesTrackApplication.getUserName(context),
                AxesTrackApplication.getPassword(context),
                AxesTrackApplication.getUserType(context),
                String.valueOf(AxesTrackApplication.getWebUserId(context)),
                String.valueOf(AxesTrackApplication.getWebCompanyId(context)),
                String.valueOf(AxesTrackApplication.getWebProviderId(context)),
                String.valueOf(AxesTrackApplication.getVehicleInfo().getVehicleWebID()),
                String.valueOf(time),
                AxesTrackApplication.getVehicleInfo().getImei(),
                AxesTrackApplication.getVehicleInfo().getVehicleName()
        );
        callApi.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                progressBar.dismiss();
                if (dialog_link.isShowing())
                    dialog_link.dismiss();
                // A non-success HTTP status only closes the dialogs. A success is expected to be
                // an object whose "Table" array holds the result as its first element; read or
                // parse errors are only printed.
                if (response.isSuccessful()) {
                    try {
                        LogUtils.debug("VehicleList", "url ?" + call.request().url().encodedPath());
                        String res = response.body().string();
                        LogUtils.debug("VehicleList", "response ?" + res);
                        JSONObject obj = new JSONObject(res);
                        JSONObject dataObj = obj.getJSONArray("Table").getJSONObject(0);
                        displaydialog(dataObj);
                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (dialog_link.isShowing())
                    dialog_link.dismiss();
                Toast.makeText(context, "Cannot create Link", Toast.LENGTH_SHORT).show();
                LogUtils.debug("VehicleList", "failed");
                progressBar.dismiss();
            }
        });
    }

    /**
     * Shows the link result in a layout chosen by theme. A response with an "Error" key shows only
     * that message; otherwise it shows the URL, the expiry time and whether the link is new. The
     * share and cancel listeners use dialog1, which is assigned below before the dialog is shown,
     * so it is set by the time either can be tapped.
     */
    private void displaydialog(JSONObject dataObj) {
        final AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        final View view;
        LayoutInflater inflater = context.getLayoutInflater();
        if (AxesTrackApplication.getThemenew(context) == 0) {
            view = inflater.inflate(R.layout.new_link_dialog_dark, null);
        } else {
            view = inflater.inflate(R.layout.custom_dialog_link, null);
        }
        alertDialog.setView(view);
        TextView title = (TextView) view.findViewById(R.id.title);
        final TextView link = (TextView) view.findViewById(R.id.url);
        TextView dateCreate = (TextView) view.findViewById(R.id.date_created);
        TextView dateExpire = (TextView) view.findViewById(R.id.date_expire);
        TextView status = (TextView) view.findViewById(R.id.status);
        if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER)
            title.setTextColor(getResources().getColor(R.color.color_darkgrey));
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView share = (TextView) view.findViewById(R.id.share);
        LinearLayout llCreatedOn = (LinearLayout) view.findViewById(R.id.ll_created_on);
        if (!dataObj.has("Error")) {
            try {
                link.setVisibility(View.VISIBLE);
                dateExpire.setVisibility(View.VISIBLE);
                dateCreate.setVisibility(View.VISIBLE);
                share.setVisibility(View.VISIBLE);
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                String name = dataObj.getString("URL");
                link.setText(name);
                String dateexp = dataObj.getString("LiveDate");
                dateExpire.setText(dateFormater(dateexp.trim()));
                String msg = dataObj.getString("Msg");
                LogUtils.debug("LifeSpan", "message ?" + msg);
                String res = dataObj.getString("Sts");
                // "Sts" equal to 1 means a link was created now, so the created-on row is hidden;
                // any other number means a link already existed, and its CreatedDate is shown.
                if (Integer.parseInt(res) == 1) {
                    status.setText("Link has been created. ");
                    llCreatedOn.setVisibility(View.GONE);
                } else {
                    status.setText("Link already created. ");
                    llCreatedOn.setVisibility(View.VISIBLE);
                    String datecre = dataObj.getString("CreatedDate");
                    dateCreate.setText(dateFormater(datecre));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            share.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent();
                    i.setAction(Intent.ACTION_SEND);
                    // Shares the text shown in the URL view, not a value read again from the
                    // response.
                    i.putExtra(Intent.EXTRA_TEXT, link.getText().toString());
                    i.setType("text/plain");
                    startActivity(i);
                    dialog1.dismiss();
                }
            });
        } else {
            try {
                String error = dataObj.getString("Error");
                title.setText(AxesTrackApplication.getVehicleInfo().getVehicleName());
                link.setVisibility(View.GONE);
                dateExpire.setVisibility(View.GONE);
                dateCreate.setVisibility(View.GONE);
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
        dialog1 = alertDialog.create();
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog1.show();
    }

    /**
     * Reformats a server time with two-digit fractional seconds to minute precision; a value
     * ending 14:05:33.12 comes back ending 14:05. Text that fails to parse is returned unchanged.
     */
    private String dateFormater(String date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SS");
        Date s = null;
        try {
            s = sdf.parse(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (s == null)
            return date;
        SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf1.format(s).toString();
    }

    /**
     * Converts the whole fleet into cluster items, dropping the nearby vehicle. With a location,
     * only vehicles within radius times 1.1 are kept: a radius of 5 keeps those the Haversine
     * helper places at 5.5 or less. The camera is fitted to the kept vehicles plus the location
     * point, or to every vehicle when there is no location, and the animation waits for the map to
     * load.
     */
    private void readItems(MyLocationObject myLocationObject) {

        LatLngBounds.Builder builder = new LatLngBounds.Builder(), builder1 = new LatLngBounds.Builder();
        ArrayList<VehicleInfo> vehicleList = AxesTrackApplication.GetVehicleList();
        ArrayList<VehicleClusterInfo> vehicleClusterInfoList = new ArrayList<>();
        // builder1 always starts with the location point, so its bounds are never empty in
        // location mode.
        if (myLocationObject != null)
            builder1.include(myLocationObject.myLoc);
        for (int i = 0; i < vehicleList.size(); i++) {
            double angle = vehicleList.get(i).getAngle();
            double x = (0.5d * (Math.sin(-angle * Math.PI / 180))) + 0.5;
            double y = -((0.5d * (Math.cos(-angle * Math.PI / 180))) - 0.5);
            VehicleClusterInfo vehicleClusterInfo = new VehicleClusterInfo(i, vehicleList.get(i).getVehicleName(), vehicleList.get(i).getDate(), Double.parseDouble(vehicleList.get(i).getLatitude()), Double.parseDouble(vehicleList.get(i).getLongitude()), vehicleList.get(i).getImei(), vehicleList.get(i).getVehicleWebID(), vehicleList.get(i).getLocation(), vehicleList.get(i).getMoving(), vehicleList.get(i).getNoDate(), vehicleList.get(i).getCompanyId(), vehicleList.get(i).getTrackNum(), vehicleList.get(i).getExtraInfo(), vehicleList.get(i).getMobileNo(), vehicleList.get(i).getGpsDevice(), vehicleList.get(i).getDriverMobile(), vehicleList.get(i).getIdleTime(), vehicleList.get(i).getFltSpeed(), vehicleList.get(i).getTripStatus(), vehicleList.get(i).getQty(), vehicleList.get(i).getEtoa(), vehicleList.get(i).getVehtype(), vehicleList.get(i).getAngle(), x, y, vehicleList.get(i).getDelayTime(), vehicleList.get(i).getWarnMsg(), vehicleList.get(i).getIcon());
            boolean thru = false;
            if (nearbyVehicle != null && vehicleClusterInfo.getVehicleName().equals(nearbyVehicle.getVehicleName()))
                thru = true;
            if (!thru) {
                vehicleClusterInfoList.add(vehicleClusterInfo);
                builder.include(vehicleClusterInfo.getPosition());
            }
            // Vehicles outside the distance were added to the list a few lines earlier and are
            // removed again here. builder still includes them, but builder is only used when no
            // location is given.
            if (myLocationObject != null && !thru) {
                if (CalculateDistanceUsingHaversineFormula(myLocationObject.myLoc.latitude, myLocationObject.myLoc.longitude, Double.parseDouble(vehicleList.get(i).getLatitude()), Double.parseDouble(vehicleList.get(i).getLongitude())) <= (myLocationObject.radius * 1.1))
                    builder1.include(vehicleClusterInfo.getPosition());
                else
                    vehicleClusterInfoList.remove(vehicleClusterInfo);

            }
        }
        try {
            mClusterManager.addItems(vehicleClusterInfoList);
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(getApplicationContext(), "Excetpion", Toast.LENGTH_LONG).show();
        }
        // In location mode the camera uses builder1; otherwise it uses builder, with the same 200
        // px padding and the screen's pixel size as in setSevenVehiclesOnMap.
        final CameraUpdate cu = myLocationObject != null ? CameraUpdateFactory.newLatLngBounds(builder1.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200) : CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
        getTheInstanceOfMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {
                getTheInstanceOfMap().animateCamera(cu, 2000, null);
            }
        });
    }

    //getting the data from the server with respect to the time.
    private void GetCoordinates() {

        // Resetting firstTime makes the first fetch of this run show the progress dialog.
        // AsyncTask must be started on the main thread, hence runOnUiThread, and
        // THREAD_POOL_EXECUTOR keeps it from queuing behind other AsyncTasks on the serial
        // executor. If a fetch is still running when the 30 seconds end, onFinish cancels it,
        // closes the dialog and shows a toast.
        firstTime = false;
        time_serverSyncLiveNodes = new CountDownTimer(30000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (!taskrunning) {
                    AxesWholeVehicleMapActivity.this.runOnUiThread(new Runnable() {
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
                if (liveData != null && liveData.getStatus() == AsyncTask.Status.RUNNING) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    liveData.cancel(true);
                    taskrunning = false;
                    Toast.makeText(context, "Unable to start live maps, Please try after some time", Toast.LENGTH_SHORT).show();
                }
            }
        }

                .start();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Wraps Utility.isConnectedFast; doInBackground calls it to choose the message reported when
     * the task was cancelled before starting.
     */
    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }


    //AsyncTask to fetch the live nodes from the server using an HttpURLConnection POST request
    public class LiveMapDataFetching extends AsyncTask<String, Void, String> {

        /**
         * Shared with the activity's prodQueue, so nodes are collected in one place whichever task
         * instance parsed them.
         */
        private final BlockingQueue<LiveMapDataNode> producerQueue;

        public LiveMapDataFetching(BlockingQueue<LiveMapDataNode> queue) {
            this.producerQueue = queue;
        }

        /**
         * Sends the vehicle's IMEI and the dttime cursor as a form-encoded POST and returns the
         * response body as one string. Any failure during the request returns "Hell Slow". If the
         * task was cancelled before it started, the text instead reports "Hell NoCoverage", "Hell
         * Slow" or "Task Cancelled", depending on connectivity and speed.
         */
        @Override
        protected String doInBackground(String... args) {
            LogUtils.debug("Queue ? " + producerQueue.size(), "And ? ");
            StringBuilder result = new StringBuilder();
            BufferedReader reader = null;
            InputStream is = null;
            boolean fastInternet = checkTheInternetSpeed(context);
            if (!isCancelled()) {
                try {
                    LogUtils.debug("", "Data Fetching Sent Request");
                    URL url = new URL("http://vehicletrack.example/api/mobilelivetrack/");
                    HttpURLConnection connection = (HttpURLConnection) url.openConnection();

                    // Connect and read timeouts are each 120000 ms, two minutes, much longer than
                    // the 30-second timer, so a slow request is usually ended by the timer's
                    // onFinish.
                    connection.setConnectTimeout(120000);
                    connection.setReadTimeout(120000);
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;");
                    connection.setUseCaches(false);
                    connection.connect();
                    DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                    // The first request of a run sends "EMPTY" as its cursor.
                    if (lastDateTime == null)
                        lastDateTime = "EMPTY";
                    LogUtils.debug("", "LastDateTime:" + lastDateTime);
                    // Both values are URL-encoded because the body is declared as
                    // application/x-www-form-urlencoded.
                    String postData = "imei=" + URLEncoder.encode(vehicleInfo.getImei(), "UTF-8") + "&dttime=" + URLEncoder.encode(lastDateTime, "UTF-8");
                    LogUtils.debug("LiveMap", "postData > " + postData);
                    wr.writeBytes(postData);
                    wr.flush();
                    wr.close();
                    is = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(is));
                    String line;
                    // Lines are joined without separators, which leaves a JSON body unchanged.
                    while ((line = reader.readLine()) != null) {
                        result.append(line);
                    }

                    try {
                        reader.close();
                    } catch (IOException e) {
                        result.append("Hell Slow");      //this word marks a slow or failed connection
                        e.printStackTrace();
                    }


                } catch (Exception e) {
                    result.append("Hell Slow");
                    e.printStackTrace();
                }
            } else {
                if (!Utility.isConnectedToInternet(context)) {
                    result.append("Hell NoCoverage");
                } else if (!fastInternet) {
                    result.append("Hell Slow");
                } else if (isCancelled())
                    result.append("Task Cancelled");
            }
            return result.toString();
        }

        @Override
        protected void onPreExecute() {
            // Only the first fetch of a run shows the blocking dialog; onPostExecute closes it and
            // sets firstTime.
            if (!firstTime) {
                progressDialog = new ProgressDialog(context);
                progressDialog.setIndeterminate(true);
                progressDialog.setCancelable(false);
                progressDialog.setMessage("Please Wait Getting The Coordinates from the server....");
                progressDialog.show();
            }
        }

        /**
         * Turns the response into queued nodes and decides what happens next. Sentinel texts only
         * show a toast; anything else is parsed as a JSON array of objects with lat, lng, dttime
         * and speed. Each object becomes a LiveMapDataNode, and lastDateTime moves on to each
         * node's time, ending at the last one. An empty array records "Not Moving!", and parse
         * errors are only printed.
         */
        @Override
        protected void onPostExecute(String result) {

            LogUtils.debug("livemap first", "Data Fetching PostExecute");
            try {
                if (progressDialog != null && !firstTime) {
                    progressDialog.cancel();
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", e.getMessage() + "");
            }
            firstTime = true;
            if (result.equalsIgnoreCase("Hell Slow")) {
                String msg = "Internet is slow, Live Map Rendering may take time";
                synchronized (messageShowBuffer) {
                    messageShowBuffer = msg;
                }
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else if (result.equalsIgnoreCase("Hell NoCoverage")) {
                String msg = "Connectivity Lost, Live Map won't work";
                synchronized (messageShowBuffer) {
                    messageShowBuffer = msg;
                }
                Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
            } else {
                JSONArray Jarray;
                try {

                    LogUtils.debug("Response", "IS ? " + result.toString());
                    Jarray = new JSONArray(result.toString());
                    synchronized (messageShowBuffer) {
                        if (Jarray.length() == 0) {
                            messageShowBuffer = "Not Moving!";
                            LogUtils.debug("", "Data Storing PostExecute Not Moving");
                        }
                    }
                    if (Jarray.length() > 0) {
                        for (int i = 0; i < Jarray.length(); i++) {
                            JSONObject json = Jarray.getJSONObject(i);
                            double lat = json.getDouble("lat");
                            double lng = json.getDouble("lng");
                            String time = json.getString("dttime");
                            int speed = json.getInt("speed");
                            GeoPoint geoPoint = new GeoPoint(lat, lng);
                            LogUtils.debug("Latitude", "is >> " + lat);
                            LiveMapDataNode node = new LiveMapDataNode(geoPoint, time, speed);
                            producerQueue.put(node);
                            lastDateTime = time;
                        }
                    }


                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            super.onPostExecute(result);
            LogUtils.debug("NINJA MAP", "SIZE is queue > " + producerQueue.size() + " and " + prodQueue.size());
            // Both branches cancel the timer, so a run ends after one completed fetch. Three or
            // more nodes open a live map; fewer empty the queue and reset the cursor, so a fetch
            // with two points is reported as not moving.
            if (producerQueue.size() >= 3) {
                time_serverSyncLiveNodes.cancel();
                taskrunning = false;

                nodeList = new ArrayList<LiveMapDataNode>();
                // The count is read once, because each take shrinks the queue; the loop therefore
                // takes exactly the nodes present, and none of the takes waits.
                int ques_size = producerQueue.size();
                for (int i = 0; i < ques_size; i++) {
                    try {
                        LiveMapDataNode node = producerQueue.take();
                        nodeList.add(node);
                        LogUtils.debug("VehicleList", "queue size >> " + producerQueue.size());
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                // The live map opens only while OnClearFromRecentService.running is true. BASIC
                // logins get the OSM screen, and all other logins get LiveMapActivity; both
                // receive the node list and lastDateTime as the cursor to continue from.
                if (OnClearFromRecentService.running) {
                    AxesTrackApplication.setVehicleInfo(vehicleInfo);
                    if (AxesTrackApplication.getLoginType(context) == utils.BASIC) {
                        Intent i3 = new Intent(context, LiveMapOsmNinja.class);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                        i3.putExtra("NodeList", (Serializable) nodeList);
                        i3.putExtra("LastTime", lastDateTime);
                        i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i3);
                    } else {
                        Intent i3 = new Intent(context, LiveMapActivity.class);
                        LogUtils.debug("VehicleList", "Last Time > " + lastDateTime);
                        LogUtils.debug("vehicleList", "List size" + nodeList.size());
                        i3.putExtra("NodeList", (Serializable) nodeList);
                        i3.putExtra("LastTime", lastDateTime);
                        i3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i3);
                    }
                }


            } else {
                time_serverSyncLiveNodes.cancel();
                taskrunning = false;
                lastDateTime = null;
                producerQueue.clear();
                Toast.makeText(context, "Vehicle Not Moving", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void onPause() {
        // Stops the timer and clears the running flag so no fetch starts while paused. Collected
        // nodes and the cursor are dropped, so the next run starts again from "EMPTY".
        super.onPause();

        if (time_serverSyncLiveNodes != null) {
            time_serverSyncLiveNodes.cancel();
            taskrunning = false;
        }
        if (nodeList != null && nodeList.size() > 0) {
            nodeList.clear();
            lastDateTime = null;
        }
    }


    /**
     * Draws the whole info window for single vehicle markers from the vehicleClusterInfo field
     * rather than from the marker argument. getInfoContents returns null because getInfoWindow
     * already supplies the complete view.
     */
    private class MyCustomAdapterForItems implements GoogleMap.InfoWindowAdapter {


        @Override
        public View getInfoWindow(Marker marker) {
            LogUtils.debug("hello", "" + vehicleClusterInfo.getVehicleName());
            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
            View v = inflater.inflate(R.layout.view_custom_marker_new, null);
            CardView llItem = (CardView) v.findViewById(R.id.inner_card);

            TextView title = (TextView) v.findViewById(R.id.title);
            TextView loc = (TextView) v.findViewById(R.id.loc);
            ImageView messageAlertss = (ImageView) v.findViewById(R.id.imagealert);
            // Theme 0 uses a dark card with white text and any other theme a light card; user type
            // "2" on a non-dealer login gets a yellow title in both.
            if (AxesTrackApplication.getThemenew(context) == 0) {
                llItem.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                loc.setTextColor(Color.parseColor("#ffffff"));
                title.setTextColor(Color.parseColor("#ffffff"));
                if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER)
                    title.setTextColor(Color.parseColor("#F5BE17"));

            } else {
                llItem.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                loc.setTextColor(Color.parseColor("#193761"));
                title.setTextColor(Color.parseColor("#ffffff"));
                if (AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER)
                    title.setTextColor(Color.parseColor("#F5BE17"));

            }

            title.setText(vehicleClusterInfo.getVehicleName());
            String conStr = vehicleClusterInfo.getLocation();

            // Login types other than 3 show the raw location text. Type 3 shows the trip status,
            // or a route summary when a trip is assigned and the location text contains "Left".
            if (AxesTrackApplication.getLoginType(AxesWholeVehicleMapActivity.this) != 3) {
                loc.setText(vehicleClusterInfo.getLocation());
            } else {
                if (vehicleClusterInfo.getTripStatus().contains("No trip assigned")) {
                    loc.setText(vehicleClusterInfo.getTripStatus());
                } else {
                    // The origin is the text five characters after "Left", up to " on" if present;
                    // the destination is the text after the first comma, up to "is ". "Left Depot
                    // on time, Yard is near" gives "Depot" and " Yard ", followed by the ETOA and
                    // quantity lines.
                    if (conStr.contains("Left")) {
                        String from = conStr.substring(conStr.indexOf("Left") + 5);
                        from = from.indexOf(" on") >= 0 ? from.substring(0, from.indexOf(" on")) : from;
                        String to = conStr.substring(conStr.indexOf(",") + 1);
                        to = to.substring(0, to.indexOf("is "));
                        LogUtils.debug(from, to);
                        conStr = from + " --> " + to + "\n Etoa : " + vehicleClusterInfo.getEtoa() + "\n Qty : " + vehicleClusterInfo.getQty();
                        LogUtils.debug("AxesWholeVeh", conStr);
                        loc.setText(conStr);
                    } else
                        loc.setText(vehicleClusterInfo.getTripStatus());
                }
            }
            utils.setDrawable(AxesWholeVehicleMapActivity.this, messageAlertss, R.drawable.ic_pin_img);
            // Measuring and laying out at the natural size gives the view real dimensions before
            // the map turns it into the window image.
            v.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
            v.buildDrawingCache();
            return v;
        }

        @Override
        public View getInfoContents(Marker marker) {
            return null;
        }
    }


    /**
     * Background of the menu grid for the current theme, where 0 means dark.
     */
    private int getbackground() {
        if (AxesTrackApplication.getThemenew(context) == 0)
            return R.drawable.rounded_new_card_color_for_dialog_dark;
        else
            return R.drawable.rounded_new_card_color_for_dialog_light;
    }

    public class CustomClusterRenderer extends DefaultClusterRenderer<VehicleClusterInfo> {

        /**
         * Three paints for cluster counts that differ only in text size; getClusterBitmap picks
         * one according to how many digits the count has.
         */
        private final Paint clusterMedium = new Paint();
        private final Paint clusterSmall;
        private final Paint clusterLarge;

        public CustomClusterRenderer(Context context, GoogleMap map, ClusterManager<VehicleClusterInfo> clusterManager) {
            super(context, map, clusterManager);

            clusterMedium.setColor(Color.WHITE);
            clusterMedium.setAlpha(255);
            clusterMedium.setTextAlign(Paint.Align.CENTER);
            clusterMedium.setTypeface(Typeface.create(Typeface.MONOSPACE, Typeface.BOLD_ITALIC));
            clusterMedium.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_medium));

            // The copy constructor carries over the white colour, centre alignment and bold-italic
            // monospace face, so only the size is changed.
            clusterSmall = new Paint(clusterMedium);
            clusterSmall.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_small));

            clusterLarge = new Paint(clusterMedium);
            clusterLarge.setTextSize(getApplicationContext().getResources().getDimension(R.dimen.cluster_text_size_large));
        }

        @Override
        protected void onBeforeClusterItemRendered(VehicleClusterInfo vehicleClusterInfo, MarkerOptions markerOptions) {
            if (vehicleClusterInfo != null && vehicleClusterInfo.getMoving() == 1) {
                BitmapDescriptor mLocation = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN);
            } else if (vehicleClusterInfo != null && vehicleClusterInfo.getNoDate() == 1) {
                BitmapDescriptor mLocation = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_RED);
            } else {
                BitmapDescriptor mLocation = BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_YELLOW);
            }

            // Each vehicle marker uses its type icon, rotated by its heading. Flat markers rotate
            // with the map, and the 0.5, 0.5 anchor turns the icon about its centre. The
            // info-window anchor uses the x and y computed from the heading when the item was
            // built. A failure while building the icon shows a toast, and the marker keeps
            // whatever options were already set.
            try {
                markerOptions
                        .rotation(vehicleClusterInfo.getAngle())
                        .icon(VehicleIcons.bitmapDescriptorFromVector(context, vehicleClusterInfo.getVehicleType(), vehicleClusterInfo)).title("Vehicle:" + vehicleClusterInfo.getVehicleName())
                        .flat(true)
                        .snippet("Locaton:" + vehicleClusterInfo.getLocation())
                        .anchor(0.5f, 0.5f)
                        .infoWindowAnchor((float) vehicleClusterInfo.getX(), (float) vehicleClusterInfo.getY());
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
            BitmapDescriptor icon = null;
            if (cluster.getSize() < 5)
                icon = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn0, cluster.getSize()));
            else if (cluster.getSize() >= 5 && cluster.getSize() < 25)
                icon = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn1, cluster.getSize()));
            else if (cluster.getSize() >= 25 && cluster.getSize() < 100)
                icon = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn2, cluster.getSize()));
            else if (cluster.getSize() >= 100 && cluster.getSize() < 250)
                icon = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn3, cluster.getSize()));
            else if (cluster.getSize() >= 250)
                icon = BitmapDescriptorFactory.fromBitmap(getClusterBitmap(getApplicationContext().getResources(), R.drawable.icn4, cluster.getSize()));
            try {
                markerOptions.icon(icon);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "Some problem in rendering Clusters", Toast.LENGTH_LONG).show();
            }
        }

        /**
         * Any group of two or more vehicles is drawn as a count bubble, so a vehicle is drawn as
         * its own marker only when no other vehicle is grouped with it.
         */
        @Override
        protected boolean shouldRenderAsCluster(Cluster cluster) {
            return cluster.getSize() > 1;
        }

        /**
         * Decodes the background as mutable if possible and copies it to a mutable ARGB_8888
         * bitmap otherwise, because a Canvas can only draw on a mutable bitmap. The count is
         * centred horizontally at half the width. Under 100 it uses the large paint at 64% of the
         * height, up to 999 the medium paint at 60%, and above that the small paint at 56%, so
         * longer numbers get a smaller font.
         */
        private Bitmap getClusterBitmap(Resources res, int resource, int value) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            if (Build.VERSION.SDK_INT >= 11) {
                options.inMutable = true;
            }
            Bitmap mutableBitmap = BitmapFactory.decodeResource(res, resource, options);
            if (!mutableBitmap.isMutable()) {
                mutableBitmap = mutableBitmap.copy(Bitmap.Config.ARGB_8888, true);
            }
            Canvas canvas = new Canvas(mutableBitmap);
            float width = mutableBitmap.getWidth() * 0.5f;
            float height = 0.0f;
            if (value < 100) {
                height = mutableBitmap.getHeight() * 0.64f;
                canvas.drawText(String.valueOf(value), width, height, clusterLarge);
            } else if (value < 1000) {
                height = mutableBitmap.getHeight() * 0.60f;
                canvas.drawText(String.valueOf(value), width, height, clusterMedium);
            } else {
                height = mutableBitmap.getHeight() * 0.56f;
                canvas.drawText(String.valueOf(value), width, height, clusterSmall);
            }
            return mutableBitmap;
        }
    }

}
