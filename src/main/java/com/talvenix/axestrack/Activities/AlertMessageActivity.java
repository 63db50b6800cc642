/*
 * Shows the alert messages for the vehicle stored in the application object as a list, above a map
 * centred on that vehicle. onCreate picks a dark or light layout from the theme setting, wires up
 * the views and a progress dialog, then calls GetAlertDataProcess. That method shows the dialog,
 * enqueues the alert request and builds the map right away. The Retrofit callback then sets a new
 * list adapter. On every response path, an empty result becomes a single "No Alert Message found"
 * row. Logout from the options menu goes through a confirmation dialog of type 2, whose positive
 * click calls Logout.
 */
package com.talvenix.axestrack.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.AlertListAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.CustomObserver.AlertListInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Model.GetMessageRequest;
import com.talvenix.axestrack.Model.GetMessageResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.CustomMessage;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.gestures.RotationGestureOverlay;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlertMessageActivity extends AppCompatActivity implements DialogMessageBox.NoticeDialogListener {

    /**
     * Holds the alert rows; every result, placeholder included, replaces its adapter instead of
     * updating the old one.
     */
    RecyclerView recyclerList;
    /**
     * Base context captured in onCreate; the info window's theme lookups and Logout use it.
     */
    public Context context;

    public Thread getAlertMessageListThread;
    /**
     * Created in onCreate before GetAlertDataProcess shows it; the handler and every callback call
     * isShowing on it, so it must exist before any result arrives.
     */
    ProgressDialog progressDialog;

    Toolbar toolbar;
    FloatingActionButton back;
    CollapsingToolbarLayout collapsingToolbarLayout;
    /**
     * Passed to every adapter; its callback body is empty, so tapping a row triggers nothing in
     * this activity.
     */
    AlertListInterface listInterface;
    private MapView mapView;
    private IMapController mapCtrl;
    private MyLocationNewOverlay mLocationOverlay;
    /**
     * Read once in onCreate; the icon, the map centre, the marker and the info window all come
     * from it.
     */
    public VehicleInfo myvehicleInfo;
    /**
     * Drawable resource id chosen in onCreate from the vehicle type; setupmap uses it for the
     * marker, so it must be set before GetAlertDataProcess runs.
     */
    private int icon;
    private TextView vehicleLocation, vehicleNumber;
    /**
     * Dismissing the dialog here keeps it from outliving the activity window, and clearing the
     * handler drops any queued messages so none reach destroyed views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
        handler.removeCallbacksAndMessages(null);
    }

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {

            // Runs before the switch, so any message ends the loading state whatever its type.
            if (progressDialog.isShowing())
                progressDialog.cancel();

            switch (msg.arg1) {
                case 1:
                    ArrayList<CustomMessage> MessageList = (ArrayList<CustomMessage>) msg.obj;
                    // Changes the caller's list in place by adding a placeholder, so an empty
                    // result still shows one row instead of a blank screen.
                    if (MessageList.size() == 0) {
                        CustomMessage message = new CustomMessage("No Alert Message found", null, null, "", "", 1);
                        MessageList.add(message);
                    }

                    AlertListAdapter alertListAdapter = new AlertListAdapter(AlertMessageActivity.this, MessageList , listInterface);
                    recyclerList.setAdapter(alertListAdapter);
                    setProgressBarIndeterminateVisibility(false);

                    break;
            }
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme value 0 selects the dark layout and any other value the light one; the info window
        // repeats the same test for its colours.
        if (AxesTrackApplication.getThemenew(this) == 0)
        {
            setContentView(R.layout.activity_alert_message_dark);
        }else
        {
            setContentView(R.layout.activity_alert_message_light);
        }

        // The osmdroid user agent has to be set before the map starts fetching tiles, which
        // happens later when GetAlertDataProcess calls setupMap.
        org.osmdroid.config.Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");

        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        recyclerList = findViewById(R.id.alertList);
        recyclerList.setNestedScrollingEnabled(false);
        vehicleLocation = findViewById(R.id.vehicle_location);

        // Only for user type "2" that is not a dealer login does the location text get the
        // highlight colour; the default layout colour applies otherwise.
        if (AxesTrackApplication.getUserType(this).equals("2") && AxesTrackApplication.getLoginType(this)!= utils.DEALER) {
            vehicleLocation.setTextColor(Color.parseColor("#F5BE17"));
        }

        vehicleNumber = findViewById(R.id.vehicle_number);

        toolbar = findViewById(R.id.toolbarAlert);
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The dialog cannot be cancelled by the user, so only the callbacks or the handler close
        // it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please wait for getting data");

        context = this.getBaseContext();
        // Requires getVehicleInfo to have returned a vehicle; the resulting icon id is reused
        // later for the map marker.
        icon = VehicleIcons.getIcon(myvehicleInfo.getVehtype(), myvehicleInfo);

        listInterface = new AlertListInterface() {
            @Override
            public void callback(CustomMessage custom_message, View v) {

            }
        };

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerList.setLayoutManager(mLayoutManager);

        // Must come last, because the fetch uses the progress dialog, listInterface and the list's
        // layout manager set up above.
        GetAlertDataProcess();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.alert_message, menu);
        return true;
    }

    /**
     * Starts loading: shows the dialog, sends the vehicle name to the alert endpoint
     * asynchronously, then sets up the map without waiting for the reply.
     */
    public void GetAlertDataProcess() {

        progressDialog.show();
        setProgressBarIndeterminateVisibility(true);
        ApiList apiList = ApiClient.getClient(this).create(ApiList.class);
        GetMessageRequest byAreaRequest = new GetMessageRequest();
        byAreaRequest.setVname(myvehicleInfo.getVehicleName());
        // A fresh final list for each call, captured by the callback, so results from separate
        // calls never mix.
        final ArrayList<CustomMessage> messageList = new ArrayList<>();
        Call<GetMessageResponse> responseCall = apiList.getAlertMessage(byAreaRequest);
        // Retrofit delivers these callbacks on Android's main thread, which is why they can set
        // the adapter and cancel the dialog directly.
        responseCall.enqueue(new Callback<GetMessageResponse>() {

            @Override
            public void onResponse(Call<GetMessageResponse> call, Response<GetMessageResponse> response) {
                // add response all data into list

                if (response.isSuccessful()) {
                    if (response.body().isSuccess()) {

                        // Each data entry becomes a row carrying only its message text, with the
                        // other fields fixed. For example, three entries give three rows and zero
                        // entries give the single placeholder row.
                        for (int a = 0; a < response.body().getData().size(); a++) {
                            String mess = response.body().getData().get(a).getMessage();
                            CustomMessage custom_message = new CustomMessage(mess, null, null, "", "", 1);
                            messageList.add(custom_message);
                        }

                        if (progressDialog.isShowing())
                            progressDialog.cancel();

                        if (messageList.size() == 0) {
                            CustomMessage message = new CustomMessage("No Alert Message found", null, null, "", "", 1);
                            messageList.add(message);
                        }

                        AlertListAdapter alertListAdapter = new AlertListAdapter(AlertMessageActivity.this, messageList , listInterface);
                        recyclerList.setAdapter(alertListAdapter);
                        setProgressBarIndeterminateVisibility(false);

                    }else
                    {
                        if (progressDialog.isShowing())
                            progressDialog.cancel();

                        if (messageList.size() == 0) {
                            CustomMessage message = new CustomMessage("No Alert Message found", null, null, "", "", 1);
                            messageList.add(message);
                        }

                        AlertListAdapter alertListAdapter = new AlertListAdapter(AlertMessageActivity.this, messageList , listInterface);
                        recyclerList.setAdapter(alertListAdapter);
                        setProgressBarIndeterminateVisibility(false);
                    }

                } else {
                    if (progressDialog.isShowing())
                        progressDialog.cancel();

                    if (messageList.size() == 0) {
                        CustomMessage message = new CustomMessage("No Alert Message found", null, null, "", "", 1);
                        messageList.add(message);
                    }

                    AlertListAdapter alertListAdapter = new AlertListAdapter(AlertMessageActivity.this, messageList , listInterface);
                    recyclerList.setAdapter(alertListAdapter);
                    setProgressBarIndeterminateVisibility(false);
                }

            }


            @Override
            public void onFailure(Call<GetMessageResponse> call, Throwable t) {

                if (progressDialog.isShowing())
                    progressDialog.cancel();

                if (messageList.size() == 0) {
                    CustomMessage message = new CustomMessage("No Alert Message found", null, null, "", "", 1);
                    messageList.add(message);
                }

                AlertListAdapter alertListAdapter = new AlertListAdapter(AlertMessageActivity.this, messageList , listInterface);
                recyclerList.setAdapter(alertListAdapter);
                setProgressBarIndeterminateVisibility(false);
            }
        });
        // Runs right after the request is queued, so the map is built while the alert list is
        // still loading.
        setupMap();
    }

    /**
     * A custom map popup that, when opened, fills its layout with the vehicle's name and location
     * and colours it for the current theme.
     */
    class MyInfoWindow extends InfoWindow {
        public MyInfoWindow(int layoutResId, MapView mapView) {
            super(layoutResId, mapView);
        }
        @Override
        public void onOpen(Object arg0) {
            TextView title = (TextView) mView.findViewById(R.id.title);
            TextView loc = (TextView) mView.findViewById(R.id.loc);
            ImageView close = (ImageView) mView.findViewById(R.id.imagealert);

            title.setText(myvehicleInfo.getVehicleName());
            loc.setText(myvehicleInfo.getLocation());

            CardView button = (CardView)mView.findViewById(R.id.inner_card);

            // Same theme test as onCreate: 0 gives dark card and text colours, anything else the
            // light ones.
            if (AxesTrackApplication.getThemenew(context) == 0) {
                button.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                loc.setTextColor(Color.parseColor("#ffffff"));
            }else
            {
                button.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                loc.setTextColor(Color.parseColor("#193761"));
            }

            utils.setDrawable(AlertMessageActivity.this, close, R.drawable.ic_pin_img);
            // Giving the popup a click listener makes it clickable, so taps on it are taken by the
            // popup rather than reaching the map beneath.
            mView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                }
            });
        }
        @Override
        public void onClose() {

        }
    }

    /**
     * Centres the map on the vehicle's coordinates, which are stored as strings. If either fails
     * to parse, for example a latitude of "abc" or null, the exception is logged and setupmap is
     * skipped, leaving no overlays, no marker and both vehicle text views unfilled.
     */
    private void setupMap() {

        mapView = (MapView) findViewById(R.id.mapview);
        mapCtrl = mapView.getController();
        try {
            GeoPoint startPoint = new GeoPoint(Double.parseDouble(myvehicleInfo.getLatitude()), Double.parseDouble(myvehicleInfo.getLongitude()));
            mapCtrl.setCenter(startPoint);
            // Zoom level 7 is a fixed, wide regional view; nothing later changes it.
            mapCtrl.setZoom(7);
            setupmap();
        }catch (Exception e)
        {
            LogUtils.debug("exception", String.valueOf(e.getMessage()));
        }
    }

    private void setupmap() {
        this.mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), mapView);

        final DisplayMetrics dm = this.getResources().getDisplayMetrics();

        CopyrightOverlay copyrightOverlay = new CopyrightOverlay(this);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.GINGERBREAD_MR1) {
            copyrightOverlay.setOffset(0, (int)(55 * dm.density));
        }
        org.osmdroid.views.overlay.ScaleBarOverlay mScaleBarOverlay = new org.osmdroid.views.overlay.ScaleBarOverlay(mapView);
        mScaleBarOverlay.setCentred(true);
        // Half the screen width as horizontal offset, together with setCentred, places the scale
        // bar at the horizontal centre, 10 px from the top.
        mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        final RotationGestureOverlay mRotationGestureOverlay = new RotationGestureOverlay(mapView);
        mRotationGestureOverlay.setEnabled(true);

        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.getOverlays().add(this.mLocationOverlay);
        mapView.getOverlays().add(copyrightOverlay);
        mapView.getOverlays().add(mScaleBarOverlay);
        mapView.getOverlays().add(mRotationGestureOverlay);
        // Starts GPS updates for the user's own position dot; the vehicle marker is separate and
        // static.
        this.mLocationOverlay.enableMyLocation();
        // The compass overlay is only added above API 8.
        if (Build.VERSION.SDK_INT>8)
        {
            CompassOverlay mCompassOverlay = new CompassOverlay(this, new InternalCompassOrientationProvider(this), mapView);
            mCompassOverlay.enableCompass();
            mapView.getOverlays().add(mCompassOverlay);
        }
        mapView.invalidate();

        final Marker marker = new Marker(mapView);
        // Parses the same strings as setupMap; because this method runs inside that try block, a
        // failure here is caught and logged there too.
        GeoPoint startPoint = new GeoPoint(Double.parseDouble(myvehicleInfo.getLatitude()), Double.parseDouble(myvehicleInfo.getLongitude()));
        marker.setPosition(startPoint);

        // From API 21 the two-argument getDrawable is used, passing a null theme; older versions
        // use the one-argument form.
        if (Build.VERSION.SDK_INT>=21)
        {
            marker.setIcon(this.getResources().getDrawable(icon, null));
        }else
            marker.setIcon(this.getResources().getDrawable(icon));

        marker.setRotation(myvehicleInfo.getAngle());
        // Anchoring at horizontal centre and bottom edge puts the base of the icon on the
        // vehicle's coordinate.
        marker.setAnchor(0.5f, 1.0f);

        // This listener replaces the marker's default tap handling, and returning false reports
        // the tap as not consumed.
        marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener()

        {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                return false;
            }
        });

        vehicleNumber.setText(myvehicleInfo.getLocation());
        vehicleLocation.setText(myvehicleInfo.getVehicleName());
        mapView.getOverlays().add(marker);
    }


    /**
     * Only the logout item does anything. API 11 and below logs out at once, newer versions ask
     * first with a type-2 dialog, and true is returned for every item.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.action_logout) {

            if (Build.VERSION.SDK_INT <= 11) {
                Logout();
            } else {
                DialogMessageBox dialogMessageBox = new DialogMessageBox("Sure to LOGOUT?", 2);
                dialogMessageBox.show(getSupportFragmentManager(), "DialogMessageBox");
            }

        }
        return true;
    }


    @Override
    public void onDialogPositiveClick(DialogMessageBox dialogFragment) {
        // Type 2 marks the logout confirmation created in onOptionsItemSelected, so positive
        // clicks on other dialog types are ignored.
        if (dialogFragment.getMessageBoxType() == 2) {
            Logout();
        }
    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialogFragment) {

    }


    /**
     * Runs the shared logout task with the stored base context, then closes this screen.
     */
    public void Logout() {
        Utility.Logout_Task(context);
        finish();
    }
}
