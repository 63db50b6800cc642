package com.talvenix.axestrack.Activities;
import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.LiveMapModelSocket;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.FetchMyLoc;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.model.VehicleInfoForMapView;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * This activity handles cluster, cluster item and info window clicks itself; startTheDisplay
 * registers it with the cluster manager.
 */
public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>, GoogleMap.OnInfoWindowClickListener {

    private LinearLayout main_layout;
    private RelativeLayout divMap,mapContainer;
    private FrameLayout frameLayout,vehNmae;
    FloatingActionButton navigate,maptype, playBack,back,refreshMap,fbVehicleList;
    private GoogleMap mMap;
    private Context context;
    public LiveMapModelSocket modelSocket;
    private boolean mapCreated;
    private ClusterManager<VehicleClusterInfo> mClusterManager;
    ProgressDialog dialog;
    static SharedPreferences settings;
    private Marker myLocMarker;
    private TextView  idle_since;
    private CardView socket_card;
    ProgressDialog progressDialog;
    private VehicleInfo _v;
    private Circle mCircle;
    private ImageView dropdown_up, dropdown_down;
    LatLng latLng;
    Boolean fromMap;
    private ArrayList<VehicleInfoForMapView> vehiclelistForMapView;
    String radiusWonder;


    /**
     * Location passed to the map drawing code, either a point with a radius or a state with a
     * point.
     */
    public class MyLocationObject {
        LatLng myLoc;
        int radius;
        boolean isNearBy;
        String state;
        LatLng myLocState;


        /**
         * Fills only myLoc and radius; the other constructor leaves myLoc null and radius 0, so
         * only objects built here can be passed to drawMarkerWithCircle.
         */
        MyLocationObject(double lat, double lang, int _radius, boolean _isNearBy) {
            myLoc = new LatLng(lat, lang);
            radius = _radius;
            isNearBy = _isNearBy;
        }

        /**
         * Fills state and myLocState only; myLoc stays null and radius stays 0.
         */
        public MyLocationObject(String state, boolean isNearBy, double lat, double lang) {
            this.state = state;
            this.isNearBy=isNearBy;
            this.myLocState = new LatLng(lat, lang);
        }

    }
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
        // Without location permission the permission is requested and this call ends; the map is
        // not opened until the user tries again.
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
                    ArrayList<VehicleInfo> listofVehicles = AxesTrackApplication.GetVehicleList();
                    // A null or empty vehicle list shows a message and opens no map.
                    if (listofVehicles != null && listofVehicles.size() != 0) {
                        FetchMyLoc mfetchMyLoc = new FetchMyLoc(getApplicationContext());
                        latLng = mfetchMyLoc.getMyCoordinates();
                        if (latLng != null && latLng.latitude != 0 && latLng.latitude != 0) {
                            ShowTheDefaultMapViewDialog(latLng);

                        } else {
                            // When no usable location is available, the whole vehicle map screen
                            // opens instead of the choice dialog.
                            startActivity(new Intent(getApplicationContext(), AxesWholeVehicleMapActivity.class));
                        }
                    } else {
                        Toast.makeText(getApplicationContext(), getString(R.string.v_ref), Toast.LENGTH_LONG).show();
                    }
                }

        }else{
            requestLocationPermission();
    }
    }
    private boolean requestLocationPermission() {
        List<String> listPermissionsNeeded = new ArrayList<>();
        int result = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (result != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsNeeded.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 23) {
                // Request code 10 marks this request. Below API 23 no request is made; permissions
                // there are granted at install time.
                requestPermissions(listPermissionsNeeded.toArray(new String[listPermissionsNeeded.size()]), 10);
            }
            // Returns true only if the permission was already granted.
            return false;
        }
        return true;
    }
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
    /**
     * Yes starts the logout; No only closes the dialog.
     */
    private void openQuitDialog() {
        AlertDialog.Builder quitDialog = new AlertDialog.Builder(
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

    public void Logout() {
        LogUtils.debug("logout ", "Method called");
        // Offline, the logout is not attempted at all: no server call and no local cleanup.
        if (Utility.isConnectedToInternet(getApplicationContext())) {
            removeTokenFromServer(getActivityInstance());
        } else {
            Toast.makeText(getApplicationContext(), R.string.intern, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Tells the server to drop this device's registration; local data is cleared only after the
     * server confirms.
     */
    public void removeTokenFromServer(final Context myContext) {

        // The dialog cannot be cancelled by the user; each callback closes it.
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
                if (customDialog.isShowing())
                    customDialog.cancel();
                // On an HTTP error or a body reporting failure, the dialog closes and nothing
                // local is cleared.
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        try {
                            SpotlightSequence.resetSpotlights(myContext);
                            VehicleListCardAdapter.countAdapterCall = 1;
                            // A failure while resetting tutorial flags is logged and does not stop
                            // the logout cleanup.
                            try {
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

                            File myDir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                            // settings is static and may not have been set; the live map
                            // preference is only reset when it exists.
                            if (settings != null) {

                                SharedPreferences.Editor editor = settings.edit();
                                editor.putInt("livemap", 0);
                                editor.apply();

                            }
                            // The directory is removed recursively first, then deleted directly if
                            // it is still there.
                            utils.deleteRecursive(myDir);
                            if (myDir.exists()) {
                                myDir.delete();
                                LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                            }
                            LogUtils.debug("logout", "Deleting The Dir");
                            Intent intent = new Intent(Home.this, MainActivity.class);

                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            finish();

                        } catch (Exception e) {
                            LogUtils.debug("Clear Exception", e.getMessage());

                        }

                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // On network failure only the dialog is closed; the session stays as it was.
                if (customDialog.isShowing())
                    customDialog.cancel();
            }
        });
    }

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
                // The raw text is stored unparsed, so an empty or non-numeric entry reaches the
                // task as it is.
                radiusWonder = radiusRange.getText().toString();
                // Runs on the thread pool executor so it is not queued behind other AsyncTasks on
                // the default serial executor.
                new GetWonderDealersForNearBy().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            }
        });
    }

    Dialog dialogForRadius;

    public void ShowTheDefaultMapViewDialog(final LatLng myLoc) {


        final Dialog dialogForMapView = new Dialog(this);
        dialogForMapView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The size is in pixels, 750 by 750, and does not scale with screen density.
        dialogForMapView.getWindow().setLayout(750, 750);
        dialogForMapView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Theme value 0 picks the dark layout; any other value picks the light one.
        if (AxesTrackApplication.getThemenew(this) == 0)
            dialogForMapView.setContentView(R.layout.custom_defaultmap_dark);
        else dialogForMapView.setContentView(R.layout.custom_defaultmap_light);
        dialogForMapView.show();

        dialogForMapView.findViewById(R.id.defMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                defaultMapViewClicked(null);
                dialogForMapView.dismiss();
            }
        });
        dialogForMapView.findViewById(R.id.cusMap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ShowTheKMRadiusDialog(myLoc, null, false, 0);
                dialogForMapView.dismiss();
            }
        });
    }

    private void defaultMapViewClicked(final MyLocationObject myLoc) {
        // The flag is set before initialization so the map is only initialized once, even if this
        // runs again before the map is ready.
        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }
        // Give the map time to be created before drawing on it
        Handler handler = new Handler();
        // If the map is still null after 200 ms, nothing is drawn and nothing retries; mapCreated
        // is already true, so a later call will not initialize the map again.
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
                    startTheDisplay(myLoc);
                    MapViewWork();
                    setFloatingButtons();
                    setnamecolors();
                }
            }
        }, 200);
    }

    /**
     * Sets up the map for one display: optional circle and marker, then the vehicle cluster
     * manager.
     */
    protected void startTheDisplay(MyLocationObject myLoc) {
        try {
            // Moving the camera is the first map call; if it throws, the method returns before any
            // cluster listener or item is set up.
            mMap.moveCamera(CameraUpdateFactory.newLatLng((new LatLng(0, 0))));
        } catch (Exception ex) {
            Toast.makeText(getApplicationContext(), "Exception Occured While Drawing the Whole Map", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
            return;
        }
        // A null myLoc draws no circle or location marker, only the clustered vehicles.
        if (myLoc != null && !myLoc.isNearBy) {
            drawMarkerWithCircle(myLoc);

        } else if (myLoc != null && myLoc.isNearBy) {
            // _v is set only for the nearby case, and drawMarkerWithCircle then uses the vehicle
            // icon instead of the my-location icon.
            _v = AxesTrackApplication.getVehicleInfo();
            drawMarkerWithCircle(myLoc);
        }

        // Initialize the manager with the context and the map.
        // (Activity extends context, so we can pass 'this' in the constructor.)
        mClusterManager = new ClusterManager<VehicleClusterInfo>(this, mMap);
        // Point the map's listeners at the listeners implemented by the cluster
        // manager.
        mMap.setOnCameraChangeListener(mClusterManager);
        // Marker and info window clicks go to the cluster manager, which passes them to this
        // activity through the listeners set below.
        mMap.setOnMarkerClickListener(mClusterManager);
        mMap.setOnInfoWindowClickListener(mClusterManager);
        // Let the cluster manager's marker manager provide the info windows
        mMap.setInfoWindowAdapter(mClusterManager.getMarkerManager());
        mClusterManager.setRenderer(new CustomClusterRenderer(this, mMap, mClusterManager));

        mClusterManager.setOnClusterClickListener(this);
        mClusterManager.setOnClusterInfoWindowClickListener(this);
        mClusterManager.setOnClusterItemClickListener(this);
        mClusterManager.setOnClusterItemInfoWindowClickListener(this);

        try {
            // If reading items throws, the items added so far are still clustered and shown.
            readItems(myLoc);
        } catch (Exception e) {
            Toast.makeText(this, "Problem reading list of markers.", Toast.LENGTH_LONG).show();
        }
        // Items added to the manager are not drawn until cluster() runs.
        mClusterManager.cluster();
        // Info windows for single vehicle markers come from this adapter, not the map's default.
        mClusterManager.getMarkerCollection().setOnInfoWindowAdapter(new MyCustomAdapterForItems());

    }

    private void drawMarkerWithCircle(final MyLocationObject myLoc) {
        double radiusInMeters = myLoc.radius * 1.1 * 1000.0;
        // The map is cleared here, so this must run before the cluster manager is created and
        // filled in startTheDisplay; calling it later would wipe the vehicle markers. Radius is in
        // km and widened by 10%, e.g. 5 km gives 5 × 1.1 × 1000 = 5500 m.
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
        // A null _v means a generic location marker; otherwise the marker takes the vehicle's
        // icon, heading, name and info window anchor.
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
        // The marker just added is animated to draw attention to the searched point.
        setMarkerBounce(myLocMarker);
    }

    public void setNoDataText(String data) {
        // The progress dialog is closed first so the message and the no-data dialog are not hidden
        // behind it.
        if (progressDialog != null && progressDialog.isShowing())
            progressDialog.dismiss();
        // Prefixing with an empty string turns a null message into the text "null" instead of
        // throwing.
        Toast.makeText(context, "" + data, Toast.LENGTH_LONG).show();
        modelSocket.createHandlerNoData(true);
        this.idle_since.setText(data);
        showOldMethodDialog(context);
    }

}
