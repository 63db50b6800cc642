/*
 * Shows one vehicle's details: a map centred on its stored position with a rotated vehicle marker,
 * three tappable cards, and bottom-anchored dialogs that open from those cards. On creation it
 * picks one of two server calls using the stored vehicle's track number: a vehicle-info call when
 * the track number is empty, otherwise a consignment-tracking call. Each Retrofit callback copies
 * response text into activity string fields and posts a message to the shared handler. The handler
 * closes the progress dialog, sets a display mode of 1 (info) or 2 (tracking) and relabels the
 * cards. The dialog builders read that mode and the same string fields, so a card opened before
 * any response shows the vehicle name over the layout's default text.
 */
package com.talvenix.axestrack.Activities;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.VehicleInfoAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Model.GetVehicleConsigneeInfoResponse;
import com.talvenix.axestrack.Model.GetVehicleInfoRequest;
import com.talvenix.axestrack.Model.GetVehicleInfoResponse;
import com.talvenix.axestrack.Model.VehicleData;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives logout confirmation callbacks from the message box and clicks from the three info
 * cards. Network results reach the views only through the handler field, never directly from the
 * Retrofit callbacks.
 */
public class VehicleDetailActivity extends AppCompatActivity implements DialogMessageBox.NoticeDialogListener, View.OnClickListener {
    /**
     * Base context captured in onCreate; used for resources, the map overlays and starting the
     * dialer.
     */
    public Context context;
    Toolbar toolbar;
    /**
     * Created in onCreate and shown by whichever fetch runs; the handler cancels it, checking for
     * null because onDestroy clears it.
     */
    ProgressDialog progressDialog;
    public Thread getTrackingThread;

    private CardView  vehicleinfo, tripStatus, tripDetail;
    private TextView vehicleHeaderName;

    private ImageView imgVehicleInfo, imgBasicInfo, imgSensorInfo;
    private TextView tvVehicleInfo, tvBasicInfo, tvSensorInfo;


    /**
     * Vehicle read from AxesTrackApplication in onCreate; its track number picks the fetch, and
     * its coordinates, angle and type drive the map and marker.
     */
    public VehicleInfo myvehicleInfo;
    private RotationGestureOverlay mRotationGestureOverlay;
    private CopyrightOverlay mCopyrightOverlay;
    private org.osmdroid.views.overlay.ScaleBarOverlay mScaleBarOverlay;
    private MyLocationNewOverlay mLocationOverlay;
    private CompassOverlay mCompassOverlay;

    private MapView mapView;
    public Thread getInfoThread;

    /**
     * Sensor list adapter, created once in onCreate and attached to the recycler view of each
     * sensor dialog.
     */
    private VehicleInfoAdapter iAdapter;

    private IMapController mapCtrl;

    /**
     * Parsed body of the info call; stays null if that call failed or its data did not parse, in
     * which case the sensor dialog adds no items.
     */
    VehicleData vehicleData;


    /**
     * Values copied from the info call and shown in mode 1. idleTime is also overwritten by the
     * tracking call, and drivername and drivermobile are filled only by the tracking call.
     */
    String lblDriverText = null,lblMobileText =null,idleTime=null,drivername = null,drivermobile =null,lblDateText = null,txtSpeedText = null,custsen11Text = null,txtcustsen11Text = null,txtcustsen11ForeColor = null,custsen12Text = null,txtcustsen12Text = null,txtcustsen12ForeColor = null,custsen13Text=null,txtcustsen13Text = null,txtcustsen13ForeColor=null,custsen14Text=null,txtcustsen14Text = null,txtcustsen14ForeColor = null,custsen15Text = null,txtcustsen15Text = null,txtcustsen15ForeColor=null,custsen16Text = null,txtcustsen16Text = null,txtcustsen16ForeColor = null,custsen21Text = null,txtcustsen21Text = null,txtcustsen21ForeColor = null,custsen22Text = null,txtcustsen22Text = null,txtcustsen22ForeColor =null,custsen31Text = null,txtcustsen31Text = null,txtcustsen31ForeColor =null,Latitude=null,Longitude=null,FullLocation=null;


    /**
     * Tracking strings in the "label: value" form that the dialogs split apart, filled from the
     * last item of the tracking response.
     */
    String trackingOrigin=null,trackingOriginTime=null,trackingDstCovered=null,trackingDest=null,trackingConsignee=null,trackingDistLeft=null,trackingStatus=null,trackingEtoa=null,trackingDelay=null,trackingFOrwader=null,trackingVehicle=null,trackingLastSeen=null,trackingLastLoc=null;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dropping queued messages keeps a response that arrives after destruction from touching
        // this activity's views.
        handler.removeCallbacksAndMessages(null);
        progressDialog = null;
    }
    /**
     * Order matters here: context is set before setUpToolBar reads the theme, getIds runs before
     * handleListeners and initializations use the views, and progressDialog exists before either
     * fetch shows it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() below does not return from onCreate, so the setup after this block runs whether
        // or not Play Services are available.
        try {
            int status = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(getApplicationContext());
            if (status != ConnectionResult.SUCCESS) {
                // A recoverable status gets the library's resolution dialog; any other failure
                // gets a long toast instead.
                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    Dialog d = GooglePlayServicesUtil.getErrorDialog(status, this, 0);
                    d.show();
                } else {
                    Toast.makeText(this, "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
                }
                finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(R.layout.vehicle_detail_one);
        context = this.getBaseContext();
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        // osmdroid sends this value as the User-Agent of its tile downloads, so it is set before
        // the map view starts requesting tiles.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        setUpToolBar();
        getIds();
        handleListeners();
        initializations();
        // Not cancelable, so the user waits until a handler message closes it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait for getting data...");

        mapView = (MapView) findViewById(R.id.mapview);


        // An empty track number selects the vehicle-info call, which leads to mode 1; any other
        // value selects the tracking call, which leads to mode 2 or, on failure, leaves mode 0.
        if (myvehicleInfo.getTrackNum().equals("")) {
            GetInfoDataProcess();
        } else {
            GetTrackingData();
        }


        // Centring at zoom 14 and setupmap run only if both stored coordinates parse as doubles. A
        // parse failure is logged and setupmap is skipped, leaving the map with no overlays, no
        // marker and an unfilled location label.
        mapCtrl = mapView.getController();
        iAdapter = new VehicleInfoAdapter();
        try {
            GeoPoint gPt = new GeoPoint(Double.parseDouble(myvehicleInfo.getLatitude()), Double.parseDouble(myvehicleInfo.getLongitude()));
            mapCtrl.setCenter(gPt);
            mapCtrl.setZoom(14);
            setupmap();
        } catch (Exception ex) {
            LogUtils.debug("exception", ex.getMessage() + "");
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        this.finish();
    }
    /*-------------------------------------Menu Item Handling Start----------------------------------------*/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.alert_message, menu);
        return true;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled by returning true, but only logout acts. On API 11 and
        // older logout runs at once; newer versions first ask for confirmation through a type-2
        // message box.
        int id = item.getItemId();
        if (id == R.id.action_logout) {
            if(Build.VERSION.SDK_INT<=11){
                Logout();
            }else {
                DialogMessageBox dialogMessageBox = new DialogMessageBox("Sure to LOGOUT?", 2);
                dialogMessageBox.show(getSupportFragmentManager(), "DialogMessageBox");
            }
        }
        return true;
    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialog) {
        // User touched the dialog's negative button
    }

    @Override
    public void onDialogPositiveClick(DialogMessageBox dialog) {
        // Type 2 is the logout confirmation created in onOptionsItemSelected; other box types do
        // nothing here.
        if (dialog.getMessageBoxType() == 2) {
            Logout();
        }

    }

    /*-------------------------------------Menu Item Handling End----------------------------------------*/
    public void Logout() {
        Utility.Logout_Task(context);
        finish();
    }

    /**
     * Created on the main thread, so this Handler binds to the main looper and handleMessage runs
     * on the UI thread. arg1 codes: 1 enters info mode, 2 enters tracking mode, and -1 shows a
     * failure toast and leaves the mode unchanged. The card icons and labels are swapped so each
     * label names what its dialog shows in that mode.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            try {

                // Any message ends the wait, so the progress dialog closes before the code is
                // examined.
                if (progressDialog != null && progressDialog.isShowing()) {
                    progressDialog.cancel();
                }
                if (msg.arg1 == 1) {
                    // Mode 1 pairs the vehicle card with VEHICLE INFO, the trip status card with
                    // BASIC INFO, and the trip detail card with SENSOR INFO.
                    checkValueForAllInfoDialog = 1;
                    imgVehicleInfo.setImageResource(R.drawable.vehicle_info_one);
                    imgBasicInfo.setImageResource(R.drawable.basic_info_one);
                    imgSensorInfo.setImageResource(R.drawable.sensor_info_one);

                    tvVehicleInfo.setText("VEHICLE INFO");
                    tvBasicInfo.setText("BASIC INFO");
                    tvSensorInfo.setText("SENSOR INFO");

                    setProgressBarIndeterminateVisibility(false);

                } else if (msg.arg1 == -1) {
                    // Only the tracking call posts -1. The mode stays 0, so the cards keep the
                    // labels they already had.
                    Toast toast = Toast.makeText(getApplicationContext(), "Track: Something went wrong while retrieving the details", Toast.LENGTH_LONG);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                } else if (msg.arg1 == 2) {
                    ArrayList obj = (ArrayList) msg.obj;
                    try {
                        // Mode 2 pairs the vehicle card with BASIC INFO, the trip status card with
                        // TRIP INFO, and the trip detail card with VEHICLE INFO.
                        checkValueForAllInfoDialog = 2;
                        imgVehicleInfo.setImageResource(R.drawable.basic_info_one);
                        imgBasicInfo.setImageResource(R.drawable.trip_info_one);
                        imgSensorInfo.setImageResource(R.drawable.vehicle_info_one);

                        tvVehicleInfo.setText("BASIC INFO");
                        tvBasicInfo.setText("TRIP INFO");
                        tvSensorInfo.setText("VEHICLE INFO");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        setProgressBarIndeterminateVisibility(false);
                    }
                    setProgressBarIndeterminateVisibility(false);
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Requests info by company id and vehicle web id. Every outcome posts arg1 1, including HTTP
     * errors, unsuccessful bodies, parse exceptions and network failure. The screen therefore
     * enters info mode even with no data, and the dialogs show whatever fields were set.
     */
    public void GetInfoDataProcess() {
        progressDialog.show();
        // Only a handler message closes the non-cancelable progress dialog, so every callback path
        // below posts one.
        setProgressBarIndeterminateVisibility(true);
        ApiList apiInterface = ApiClient.getClient(this).create(ApiList.class);
        GetVehicleInfoRequest param = new GetVehicleInfoRequest();
        param.setCid(myvehicleInfo.getCompanyId());
        param.setVid(myvehicleInfo.getVehicleWebID());

        Call<GetVehicleInfoResponse> call = apiInterface.getVehicleInfo(param);
        call.enqueue(new Callback<GetVehicleInfoResponse>() {
            @Override
            public void onResponse(Call<GetVehicleInfoResponse>call, Response<GetVehicleInfoResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {
                        try {

                            // The payload is parsed into VehicleData; pretty printing shapes only
                            // Gson output and has no effect on parsing.
                            Gson gson = new GsonBuilder().setPrettyPrinting().create();
                            vehicleData = gson.fromJson(response.body().getData(), VehicleData.class);

                            // If any getter chain throws partway, the fields copied before it keep
                            // their new values and the catch still posts mode 1.
                            lblDriverText = vehicleData.getInfo().getDriverName();
                            lblMobileText = vehicleData.getInfo().getDriverMobile();
                            lblDateText = vehicleData.getInfo().getGpsDate();
                            txtSpeedText = vehicleData.getInfo().getSpd();
                            Latitude = vehicleData.getInfo().getLat();
                            Longitude = vehicleData.getInfo().getLng();
                            idleTime = vehicleData.getInfo().getIdleTime();
                            FullLocation = vehicleData.getInfo().getLoc();


                            Message msg = new Message();
                            msg.arg1 = 1;
                            handler.sendMessage(msg);
                        } catch (Exception ex) {
                            Message msg = new Message();
                            msg.arg1 = 1;
                            handler.sendMessage(msg);
                        }

                    } else {
                        Message msg = new Message();
                        msg.arg1 = 1;
                        handler.sendMessage(msg);
                    }
                } else {
                    Message msg = new Message();
                    msg.arg1 = 1;
                    handler.sendMessage(msg);
                }

            }

            @Override
            public void onFailure(Call<GetVehicleInfoResponse>call, Throwable t) {
                Message msg = new Message();
                msg.arg1 = 1;
                handler.sendMessage(msg);
            }
        });
    }


    /**
     * Queries the tracking endpoint with the track number and vehicle name. Unlike the info call,
     * each failure path posts -1, so the dialogs are never filled from tracking fields that were
     * not read.
     */
    private void GetTrackingData() {
        progressDialog.show();
        setProgressBarIndeterminateVisibility(true);
        ApiList apiInterface = ApiClient.getClient(this).create(ApiList.class);
        Call<GetVehicleConsigneeInfoResponse> call = apiInterface.getVehicleInfo(myvehicleInfo.getTrackNum(), myvehicleInfo.getVehicleName());
        call.enqueue(new Callback<GetVehicleConsigneeInfoResponse>() {
            @Override
            public void onResponse(Call<GetVehicleConsigneeInfoResponse>call, Response<GetVehicleConsigneeInfoResponse> response) {
                if (response.isSuccessful()) {
                    GetVehicleConsigneeInfoResponse body = response.body();
                    // A successful HTTP response whose body reports success false is handled like
                    // a failure and posts -1.
                    if (body.isSuccess()) {
                        ArrayList TrackingInfo = new ArrayList();
                        // Each item overwrites the same fields, so with several items the last one
                        // wins, while the list grows by 16 entries per item. An empty list leaves
                        // the fields as they were and posts -1 instead of 2.
                        for (GetVehicleConsigneeInfoResponse.DataItem data : body.getData()) {
                        trackingOrigin = data.getOrigin();
                            trackingOriginTime = data.getOrigintime();
                            trackingDstCovered = data.getDistcovered();
                            trackingDest = data.getDestination();
                            trackingConsignee = data.getConsignee();
                            trackingDistLeft = data.getDistleft();
                            trackingStatus = data.getStatus();
                            trackingEtoa = data.getEtoa();
                            trackingDelay = data.getDelay();
                            trackingFOrwader = data.getForwarder();
                            trackingVehicle = data.getVehicle();
                            trackingLastSeen = data.getLastSeen();
                            trackingLastLoc = data.getLastloc();
                            idleTime = data.getIdletime();
                            drivername = data.getDrivername();
                            drivermobile = data.getDrivermobile();
                            TrackingInfo.add(trackingOrigin);
                            TrackingInfo.add(trackingOriginTime);
                            TrackingInfo.add(trackingDstCovered);
                            TrackingInfo.add(trackingDest);
                            TrackingInfo.add(trackingConsignee);
                            TrackingInfo.add(trackingDistLeft);
                            TrackingInfo.add(trackingStatus);
                            TrackingInfo.add(trackingEtoa);
                            TrackingInfo.add(trackingDelay);
                            TrackingInfo.add(trackingFOrwader);
                            TrackingInfo.add(trackingVehicle);
                            TrackingInfo.add(trackingLastSeen);
                            TrackingInfo.add(data.getFltlatitude());
                            TrackingInfo.add(idleTime);
                            TrackingInfo.add(drivername);
                            TrackingInfo.add(drivermobile);
                        }
                        Message msg = new Message();
                        msg.obj = TrackingInfo;
                        msg.arg1 = TrackingInfo.isEmpty() ? -1 : 2;
                        handler.sendMessage(msg);
                    }
                    else {
                        Message msg = new Message();
                        msg.arg1 = -1;
                        handler.sendMessage(msg);
                    }

                }else{
                    Message msg = new Message();
                    msg.arg1 = -1;
                    handler.sendMessage(msg);
                }
            }

            @Override
            public void onFailure(Call<GetVehicleConsigneeInfoResponse>call, Throwable t) {
                Message msg = new Message();
                msg.arg1 = -1;
                handler.sendMessage(msg);
            }
        });

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Display mode read by the three dialog builders: 0 until a message arrives and after a
     * tracking failure, 1 after the info call, 2 after tracking data. Only the handler changes it.
     */
    private int checkValueForAllInfoDialog = 0;

    /**
     * Formats a count of seconds as "H:M:S", prefixed with "D days , " when there is at least one
     * day. Each part is the remainder after the larger units and is not zero-padded. For 90061 s:
     * 1 day, 25-24=1 h, 1501-1500=1 min, 90061-90060=1 s, giving "1 days , 1:1:1". For 3725 s the
     * result is "1:2:5". A null argument throws when it is unboxed.
     */
    private String convertIdleTime(Long seconds){
        int day = (int)TimeUnit.SECONDS.toDays(seconds);
        long hours = TimeUnit.SECONDS.toHours(seconds) - (day *24);
        long minute = TimeUnit.SECONDS.toMinutes(seconds) - (TimeUnit.SECONDS.toHours(seconds)* 60);
        long second = TimeUnit.SECONDS.toSeconds(seconds) - (TimeUnit.SECONDS.toMinutes(seconds) *60);
        String a = day > 0 ?day+" days , " + hours+":"+minute+":"+second :hours+":"+minute+":"+second;
        return a;
    }

    private void setupmap() {
        mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(context), mapView);
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mCopyrightOverlay = new CopyrightOverlay(context);
        if (Build.VERSION.SDK_INT <= 10) {
            mCopyrightOverlay.setOffset(0, (int) (55 * dm.density));
        }
        mScaleBarOverlay = new org.osmdroid.views.overlay.ScaleBarOverlay(mapView);
        // The scale bar is centred on an offset of half the screen width and 10 px from the top;
        // on a 1080-pixel-wide screen the offset is 540.
        mScaleBarOverlay.setCentred(true);
        //play around with these values to get the location on screen in the right place for your application
        mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        mRotationGestureOverlay = new RotationGestureOverlay(mapView);
        mRotationGestureOverlay.setEnabled(true);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.getOverlays().add(this.mLocationOverlay);
        mapView.getOverlays().add(this.mCopyrightOverlay);
        mapView.getOverlays().add(this.mScaleBarOverlay);
        this.mapView.getOverlays().add(this.mRotationGestureOverlay);
        mLocationOverlay.enableMyLocation();
        // The compass is created only above API 8, so mCompassOverlay stays null on older
        // versions.
        if (Build.VERSION.SDK_INT > 8) {
            this.mCompassOverlay = new CompassOverlay(context, new InternalCompassOrientationProvider(context), mapView);
            this.mCompassOverlay.enableCompass();
            mapView.getOverlays().add(this.mCompassOverlay);
        }
        mapView.invalidate();
        Marker startMarker = new Marker(mapView);
        // A null info window means tapping the marker opens no popup.
        startMarker.setInfoWindow(null);
        startMarker.setPosition(new GeoPoint(Double.parseDouble(myvehicleInfo.getLatitude()), Double.parseDouble(myvehicleInfo.getLongitude())));
        // The drawable id comes from the vehicle type and the vehicle itself. API 21 and newer use
        // the getDrawable overload that takes a theme, passing none.
        int drawid = VehicleIcons.getIcon(myvehicleInfo.getVehtype(), myvehicleInfo);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            startMarker.setIcon(context.getResources().getDrawable(drawid, null));
        } else {
            startMarker.setIcon(context.getResources().getDrawable(drawid));
        }
        startMarker.setRotation(myvehicleInfo.getAngle());
        // The centre anchor places the icon's middle on the coordinate and makes it rotate about
        // that middle by the stored angle.
        startMarker.setAnchor(0.5f, 0.5f);
        // The location label is filled here, so it keeps its layout text whenever setupmap is
        // skipped.
        TextView v2 = (TextView) findViewById(R.id.location);
        v2.setText(myvehicleInfo.getLocation());
        v2.setTextSize(11);

        mapView.getOverlays().add(startMarker);

    }


    /**
     * Binds the three cards and their icon and label views; the handler later swaps those icons
     * and labels according to the mode.
     */
    private void getIds(){
        vehicleinfo = findViewById(R.id.vehicle_info);
        tripStatus = findViewById(R.id.trip_status);
        tripDetail = findViewById(R.id.trip_detail);
        vehicleHeaderName = findViewById(R.id.vehicle_header_name);
        imgVehicleInfo = findViewById(R.id.img_vehicle_info);
        tvVehicleInfo = findViewById(R.id.tv_vehicle_info);
        imgBasicInfo = findViewById(R.id.img_basic_info);
        tvBasicInfo = findViewById(R.id.tv_basic_info);
        imgSensorInfo = findViewById(R.id.img_sensor_info);
        tvSensorInfo = findViewById(R.id.tv_sensor_info);
    }

    /**
     * All three cards route to this activity's onClick, which dispatches by view id.
     */
    private void handleListeners(){
        vehicleinfo.setOnClickListener(this);
        tripStatus.setOnClickListener(this);
        tripDetail.setOnClickListener(this);
    }

    /**
     * Theme 0 gives a black toolbar and any other theme a light blue one; the back arrow calls
     * onBackPressed. A local Toolbar variable is used, so the toolbar field is not assigned here.
     */
    private void setUpToolBar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(Color.WHITE);
        toolbar.setTitle("Vehicle Info");
        toolbar.setNavigationIcon(com.talvenix.axestrack.R.drawable.ic_arrow_back_black_24dp);
        if (AxesTrackApplication.getThemenew(context) == 0) {
            toolbar.setBackgroundColor(getResources().getColor(R.color.black1));
        } else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.bluelight));
        }
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The title background turns yellow only for user type "2" whose login type is not DEALER; all
     * other users keep the layout background.
     */
    private void initializations() {
        vehicleHeaderName.setText(myvehicleInfo.getVehicleName());

        FrameLayout frameLayout = findViewById(R.id.title_layout);
        if (AxesTrackApplication.getUserType(context).equals("2")) {
            if(AxesTrackApplication.getLoginType(context) != utils.DEALER){
                frameLayout.setBackground(ContextCompat.getDrawable(context, R.drawable.bg_round_yellow_2));
            }

        }
    }

    /**
     * Ids other than the three cards fall through the switch and do nothing.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.vehicle_info:
                showVehicleInfoDialog();
                break;
            case R.id.trip_status:
                showTripStatusDialog();
                break;
            case R.id.trip_detail:
                showTripDetailDialog();
                break;
        }
    }

    /**
     * Dialog for the first card. Mode 1 shows the name, GPS date and location and hides the driver
     * rows. Mode 2 shows origin, origin time and distance covered, each split from its "label:
     * value" string, plus the driver rows.
     */
    private void showVehicleInfoDialog() {
        Dialog showDialog = dialogCommonCode(R.layout.vehicle_info_first_section);
        ImageView ivTitleIcon = showDialog.findViewById(R.id.title_icon);
        TextView tvTitle = showDialog.findViewById(R.id.title);
        TextView tvVNumberValue = showDialog.findViewById(R.id.vNumberValue);
        tvVNumberValue.setText(myvehicleInfo.getVehicleName());
        TextView textVehicle = showDialog.findViewById(R.id.textVehicle);
        TextView textVehicleName = showDialog.findViewById(R.id.textVehicleName);
        TextView textDateParam = showDialog.findViewById(R.id.textDateParam);
        TextView textDate = showDialog.findViewById(R.id.textDate);
        TextView textLocation = showDialog.findViewById(R.id.textLocation);
        TextView textCoordinates = showDialog.findViewById(R.id.textCoordinates);
        TextView  driver_name = showDialog.findViewById(R.id.driver_name);
        TextView  driver_name_text = showDialog.findViewById(R.id.driver_name_text);
        TextView  driver_mobile = showDialog.findViewById(R.id.driver_mobile);
        TextView  driver_mobile_text = showDialog.findViewById(R.id.driver_mobile_text);
            if (checkValueForAllInfoDialog == 1) {
                tvTitle.setText("VEHICLE INFO");
                ivTitleIcon.setImageResource(R.drawable.vehicle_info_one);

                textVehicleName.setText(myvehicleInfo.getVehicleName());
                textDate.setText(lblDateText);
                // Server location text is preferred. Without it the raw coordinates are joined
                // with a comma, so 12.97 and 77.59 read "12.97,77.59".
                if (FullLocation != null && FullLocation.length() > 0) {
                    textCoordinates.setText(FullLocation);
                } else {
                    textCoordinates.setText(Latitude + "," + Longitude);
                }
                driver_mobile.setVisibility(View.GONE);
                driver_mobile_text.setVisibility(View.GONE);
                driver_name.setVisibility(View.GONE);
                driver_name_text.setVisibility(View.GONE);

            } else if (checkValueForAllInfoDialog == 2) {
                tvTitle.setText("BASIC INFO");
                ivTitleIcon.setImageResource(R.drawable.basic_info_one);
                // Splitting on ": " keeps colons inside the value, so "Origin Time: 10:30" gives
                // label "Origin Time:" and value "10:30". With no separator only the label view
                // changes, and the value view keeps its layout text.
                String[] split = trackingOrigin.split(": ");
                textVehicle.setText(split[0] + ":");
                if (split.length > 1)
                    textVehicleName.setText(split[1]);
                split = trackingOriginTime.split(": ");
                textDateParam.setText(split[0] + ":");
                if (split.length > 1)
                    textDate.setText(split[1]);
                split = trackingDstCovered.split(": ");
                textLocation.setText(split[0] + ":");
                if (split.length > 1)
                    textCoordinates.setText(split[1]);
                // A non-empty name is split on ':'. With no value after it the value view is left
                // empty.
                if (drivername.equalsIgnoreCase("")){
                    driver_name.setVisibility(View.GONE);
                    driver_name_text.setVisibility(View.GONE);
                }
                else {
                    driver_name.setVisibility(View.VISIBLE);
                    driver_name_text.setVisibility(View.VISIBLE);
                    split = drivername.split(":");
                    driver_name.setText(split[0] + ":");
                    driver_name_text.setText(split.length > 1 ? split[1] : "");
                }
                // Same rule as the driver name.
                if (drivermobile.equalsIgnoreCase("")){
                    driver_mobile.setVisibility(View.GONE);
                    driver_mobile_text.setVisibility(View.GONE);
                }
                else {
                    driver_mobile.setVisibility(View.VISIBLE);
                    driver_mobile_text.setVisibility(View.VISIBLE);
                    split = drivermobile.split(":");
                    driver_mobile.setText(split[0] + ":");
                    driver_mobile_text.setText(split.length > 1 ? split[1] : "");

                    // ACTION_DIAL only opens the dialer with the number filled in and places no
                    // call. trim drops the leading space left by splitting on a bare ":".
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-Activity
                    // context such as this base context.
                    driver_mobile_text.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + Uri.encode(driver_mobile_text.getText().toString().trim())));
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(callIntent);
                        }
                    });
                }

            }
        showDialog.show();
    }


    /**
     * Dialog for the second card. Mode 1 shows driver, mobile, speed and idle time from the info
     * call and hides the sensor rows. Mode 2 reuses the same rows for destination, consignee,
     * distance left, status, ETOA and delay without hiding them first, so a row whose string has
     * no value keeps its layout default.
     */
    private void showTripStatusDialog() {
        Dialog showDialog = dialogCommonCode(R.layout.vehicle_info_trip_status);
        ImageView ivTitleIcon = showDialog.findViewById(R.id.title_icon);
        TextView tvTitle = showDialog.findViewById(R.id.title);
        TextView tvVNumberValue = showDialog.findViewById(R.id.vNumberValue);
        tvVNumberValue.setText(myvehicleInfo.getVehicleName());
        TextView textDriverName = showDialog.findViewById(R.id.textDriverName);
        TextView textDriverMobile = showDialog.findViewById(R.id.textDriverMobile);
        TextView textSpeedParam = showDialog.findViewById(R.id.textSpeedParam);
        TextView textDriver = showDialog.findViewById(R.id.textDriver);
        TextView textMobile = showDialog.findViewById(R.id.textMobile);
        TextView textSpeed = showDialog.findViewById(R.id.textSpeed);
        TextView idle = showDialog.findViewById(R.id.idleTime);
        TextView idleparam = showDialog.findViewById(R.id.textidle);

        TextView textCustsen21 = showDialog.findViewById(R.id.textCustsen21);
        TextView textCustsen21Value = showDialog.findViewById(R.id.textCustsen21Value);

        TextView textCustsen22 = showDialog.findViewById(R.id.textcustsen22);
        TextView textCustsen22Value = showDialog.findViewById(R.id.textcustsen22Value);

        TextView textCustsen31 = showDialog.findViewById(R.id.textcustsen31);
        TextView textCustsen31Value = showDialog.findViewById(R.id.textcustsen31Value);

        TextView textCustsen16 = showDialog.findViewById(R.id.textcustsen16);
        TextView textCustsen16Value = showDialog.findViewById(R.id.textcustsen16Value);

        if (checkValueForAllInfoDialog == 1) {
            tvTitle.setText("BASIC INFO");
            ivTitleIcon.setImageResource(R.drawable.basic_info_one);

            textDriver.setText(lblDriverText);
            textMobile.setText(lblMobileText);
            textSpeed.setText(txtSpeedText);
            // Whether the mobile value can dial depends on the label's layout text containing
            // "Mobile"; mode 1 never rewrites that label.
            if (textDriverMobile.getText().toString().contains("Mobile")) {

                textMobile.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!textMobile.getText().toString().equals("")) {
                            Intent callIntent = new Intent(Intent.ACTION_DIAL);
                            callIntent.setData(Uri.parse("tel:" + Uri.encode(textMobile.getText().toString().trim())));
                            callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(callIntent);
                        }
                    }
                });
            } else {
                // This black colour is replaced by the grey set after both branches, because the
                // same label test runs again there.
                textMobile.setTextColor(Color.parseColor("#000000"));
            }
            idleparam.setVisibility(View.GONE);
            idle.setVisibility(View.GONE);
            textCustsen21.setVisibility(View.GONE);
            textCustsen31.setVisibility(View.GONE);
            textCustsen16.setVisibility(View.GONE);
            textCustsen22.setVisibility(View.GONE);
            //value visibility
            textCustsen21Value.setVisibility(View.GONE);
            textCustsen31Value.setVisibility(View.GONE);
            textCustsen16Value.setVisibility(View.GONE);
            textCustsen22Value.setVisibility(View.GONE);

            // A null or "0" idle time hides the idle row; any other text is shown unchanged.
            if (idleTime!=null && !idleTime.equals("0")) {
                idle.setVisibility(View.VISIBLE);
                idleparam.setVisibility(View.VISIBLE);
                try {
                    idle.setText(idleTime);
                }
                catch (NumberFormatException nfe){
                    nfe.printStackTrace();
                }

            } else {
                idleparam.setVisibility(View.GONE);
                idle.setVisibility(View.GONE);
            }
        } else if (checkValueForAllInfoDialog == 2) {
            tvTitle.setText("TRIP INFO");
            ivTitleIcon.setImageResource(R.drawable.trip_info_one);

            // The destination fills the driver row; "Destination: Pune" gives label "Destination:"
            // and value "Pune".
            String[] split = trackingDest.split(": ");
            textDriverName.setText(split[0] + ":");
            if (split.length > 1)
                textDriver.setText(split[1]);
            split = trackingConsignee.split(": ");

            // A consignee is shown only when a value follows the separator and the string has no
            // literal "null", so "Consignee: null" leaves the row's layout text.
            if (split.length > 1 && !trackingConsignee.contains("null")) {
                textDriverMobile.setText(split[0] + ":");
                textMobile.setText(split[1]);
            }

            split = trackingDistLeft.split(": ");
            textSpeedParam.setText(split[0] + ":");
            if (split.length > 1)
                textSpeed.setText(split[1]);
            split = trackingStatus.split(": ");
            // Same rule for status: a missing value or a literal "null" leaves the row untouched.
            if (split.length > 1 && !trackingStatus.contains("null")) {
                textCustsen22.setText(split[0] + ":");
                textCustsen22Value.setText(split[1]);
            }
            // The ETOA string may arrive as "etoa...: timestamp" or as a bare timestamp. In both
            // cases the timestamp is reformatted from "yyyy-MM-dd HH:mm:ss.SSS" to "dd/MM/yyyy
            // HH:mm", and the raw text is shown when parsing fails.
            if (trackingEtoa != null) {
                split = trackingEtoa.split(": ");
                if (split[0].contains("etoa")) {
                    textCustsen31.setText(split[0] + ":");
                    if (split.length > 1) {
                        try {
                            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                            Date date = inputFormat.parse(split[1]);
                            String outputText = outputFormat.format(date);
                            split[1] = outputText;
                        } catch (Exception ex) {
                            LogUtils.debug("etoa-------", ex.getMessage() + "");
                        }
                        textCustsen31Value.setText(split[1]);
                    }
                } else {
                    textCustsen31.setText("ETOA" + ":");
                    try {
                        DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
                        DateFormat outputFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                        Date date = inputFormat.parse(split[0]);
                        String outputText = outputFormat.format(date);
                        split[0] = outputText;
                    } catch (Exception ex) {
                        LogUtils.debug("etoa-------", ex.getMessage() + "");
                    }
                    textCustsen31Value.setText(split[0]);
                }
            }


            // Delay splits on a bare ":", so "Delay: 5 min" gives label "Delay:" and value " 5
            // min" with its leading space.
            split = trackingDelay.split(":");

            if (split.length > 1 && !trackingDelay.contains("null")) {
                textCustsen16.setText(split[0] + ":");
                textCustsen16Value.setText(split[1]);
            }
            // Same idle rule as mode 1.
            if (idleTime!=null && !idleTime.equals("0")) {
                    idle.setVisibility(View.VISIBLE);
                    idleparam.setVisibility(View.VISIBLE);
                    try{
                        idle.setText(idleTime);
                    }
                    catch (NumberFormatException nfe){
                        nfe.printStackTrace();
                    }
                }
                else {
                    idle.setVisibility(View.GONE);
                    idleparam.setVisibility(View.GONE);
                }
        }
        // Runs in every mode. The dial listener is attached when the label now contains "Mobile";
        // otherwise the value is greyed. In mode 2 a label such as "Consignee:" therefore greys
        // the value and attaches no listener. In mode 1 this replaces the equivalent listener set
        // earlier.
        if (textDriverMobile.getText().toString().contains("Mobile")) {
            textMobile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!textMobile.getText().toString().equals("")) {
                        Intent callIntent = new Intent(Intent.ACTION_DIAL);
                        callIntent.setData(Uri.parse("tel:" + Uri.encode(textMobile.getText().toString().trim())));
                        callIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(callIntent);
                    }
                }
            });
        } else {
            textMobile.setTextColor(Color.parseColor("#8c8c8c"));
        }

        showDialog.show();
    }

    /**
     * Dialog for the third card. Mode 1 lists sensors from the info call in a recycler view. Mode
     * 2 fills the forwarder, vehicle, last-seen and last-location rows, making a row's layout
     * visible only when its string has a value.
     */
    private void showTripDetailDialog() {
        Dialog showDialog = dialogCommonCode(R.layout.vehicle_info_trip_details);
        ImageView ivTitleIcon = showDialog.findViewById(R.id.title_icon);
        TextView tvTitle = showDialog.findViewById(R.id.title);
        TextView tvVNumberValue = showDialog.findViewById(R.id.vNumberValue);
        tvVNumberValue.setText(myvehicleInfo.getVehicleName());

        LinearLayout custsen11Layout = showDialog.findViewById(R.id.custsen11);
        TextView textCustsen11 = showDialog.findViewById(R.id.textcustsen11);
        TextView textCustsen11Value = showDialog.findViewById(R.id.textcustsen11Value);
        LinearLayout custsen12Layout = showDialog.findViewById(R.id.custsen12);
        TextView textCustsen12 = showDialog.findViewById(R.id.textcustsen12);
        TextView textCustsen12Value = showDialog.findViewById(R.id.textcustsen12Value);
        LinearLayout custsen13Layout = showDialog.findViewById(R.id.custseen13);
        TextView textCustsen13 = showDialog.findViewById(R.id.textcustsen13);
        TextView textCustsen13Value = showDialog.findViewById(R.id.textcustsen13Value);
        LinearLayout custsen14Layout = showDialog.findViewById(R.id.custsen14);
        TextView textCustsen14 = showDialog.findViewById(R.id.textcustsen14);
        TextView textCustsen14Value = showDialog.findViewById(R.id.textcustsen14Value);
        LinearLayout custsen15Layout = showDialog.findViewById(R.id.custsen15);
        TextView textCustsen15 = showDialog.findViewById(R.id.textcustsen15);
        TextView textCustsen15Value = showDialog.findViewById(R.id.textcustsen15Value);
        RecyclerView sensorRecyclerview = showDialog.findViewById(R.id.recyclerView);
        if (checkValueForAllInfoDialog == 1) {
            tvTitle.setText("SENSOR INFO");
            ivTitleIcon.setImageResource(R.drawable.sensor_info_one);
            sensorRecyclerview.setVisibility(View.VISIBLE);
            // The one adapter made in onCreate is attached again on every open, and the sensors
            // are passed to addItem each time; nothing is added when the info call produced no
            // parsed data.
            sensorRecyclerview.setAdapter(iAdapter);
            if (vehicleData != null) {
                iAdapter.addItem(vehicleData.getSensors());
            }

        } else if (checkValueForAllInfoDialog == 2) {
            tvTitle.setText("VEHICLE INFO");
            ivTitleIcon.setImageResource(R.drawable.vehicle_info_one);

            // split on :
            String[] split = trackingFOrwader.split(":");
            // The forwarder row stays hidden when no value follows the colon or the string
            // contains a literal "null".
            if (split.length > 1 && !trackingFOrwader.contains("null")) {
                custsen11Layout.setVisibility(View.VISIBLE);
                textCustsen11.setText(split[0] + ":");
                textCustsen11Value.setText(split[1]);
            }

            // The vehicle label is always written, but its layout becomes visible only when a
            // value follows the colon.
            split = trackingVehicle.split(":");
            textCustsen12.setText(split[0] + ":");
            if (split.length > 1) {
                custsen12Layout.setVisibility(View.VISIBLE);
                textCustsen12Value.setText(split[1]);
            }
            // Last seen and last location split on ": ", so a time such as "Last Seen: 10:30"
            // keeps "10:30" whole.
            split = trackingLastSeen.split(": ");
                textCustsen13.setText(split[0]+":");
            if(split.length>1){

                custsen13Layout.setVisibility(View.VISIBLE);
                textCustsen13Value.setText(split[1]);
            }

            split = trackingLastLoc.split(": ");

                textCustsen14.setText(split[0]+":");
            if(split.length>1) {
                custsen14Layout.setVisibility(View.VISIBLE);
                textCustsen14Value.setText(split[1]);
            }
        }
        showDialog.show();
    }

    /**
     * Builds, but does not show, a full-width dialog anchored to the bottom and using the
     * transparent theme; callers fill its views and call show. requestWindowFeature must come
     * before setContentView, because Android rejects it once content is set. Clearing
     * FLAG_BLUR_BEHIND leaves the screen behind unblurred, and a touch outside the dialog
     * dismisses it.
     */
    private Dialog dialogCommonCode(int layout) {
        final Dialog myalertDialog = new Dialog(this, R.style.Theme_Transparent1);
        myalertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myalertDialog.setContentView(layout);

        Window window = myalertDialog.getWindow();

        WindowManager.LayoutParams wlp = window.getAttributes();

        wlp.gravity = Gravity.BOTTOM;
        wlp.flags &= ~WindowManager.LayoutParams.FLAG_BLUR_BEHIND;
        window.setAttributes(wlp);

        myalertDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        myalertDialog.setCanceledOnTouchOutside(true);

        return myalertDialog;
    }

}
