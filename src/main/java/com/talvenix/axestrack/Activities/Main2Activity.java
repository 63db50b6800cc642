/*
 * Acts as a logged-in home menu. onCreate applies the saved colour theme, sends users who are not
 * logged in back to MainActivity, and otherwise wires the RelativeLayout tiles to one onClick
 * switch that opens the matching screen. Leaving takes two back presses within two seconds; this
 * is tracked by backcount, which a background thread started from DoBackDisable clears. Logging
 * out runs openQuitDialog, then Logout, then removeTokenFromServer. Only after a successful server
 * reply does it clear cached lists and static fields, delete the private .axestrack folder and
 * restart at MainActivity.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Ninja.NinjaGeoEvents;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.VehicleLiteInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Main2Activity extends AppCompatActivity implements View.OnClickListener {
    public static String TAG ="NinjaHome";
    /**
     * Counts back presses since the last reset. A value of 1 shows the exit hint and 2 exits; it
     * returns to 0 on exit and when the DoBackDisable thread finishes.
     */
    private int backcount=0;
    private boolean permissionsCheck = true;
    private int REQUEST_MULTIPLE_PERMISSIONS = 12;
    RelativeLayout tracking,registerDevice,profile,Geofences,Notifications;
    RelativeLayout Renewals,vehicleServices,refueling,support,logout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored theme number indexes the eight-entry array below, so it must lie between 0
        // and 7. For example, 3 selects AppTheme_blue and 7 selects AppTheme_grey.
        int themeColorInt = AxesTrackApplication.getTheme(Main2Activity.this);
        final int[] themeColorArray = new int[] {
                R.style.AppTheme_red,
                R.style.AppTheme_turquoise,
                R.style.AppTheme_green,
                R.style.AppTheme_blue,
                R.style.AppTheme_purple,
                R.style.AppTheme_dark,
                R.style.AppTheme_orange,
                R.style.AppTheme_grey
        };
        // setTheme runs before setContentView so that the inflated layout picks up the chosen
        // style.
        setTheme(themeColorArray[themeColorInt]);
        // Without a login this screen never inflates its layout or wires tiles. CLEAR_TOP drops
        // any activities above an existing MainActivity, and finish removes this menu from the
        // back stack.
        if (!AxesTrackApplication.isLoggedIn(Main2Activity.this)) {
            Intent intent = new Intent(Main2Activity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {
            setContentView(R.layout.activity_main2);
           initialise();
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.debug("Main2","on pause called");
    }

    private void initialise() {
        tracking=(RelativeLayout)findViewById(R.id.tracking);
        registerDevice=(RelativeLayout)findViewById(R.id.registerdevice);
        profile=(RelativeLayout)findViewById(R.id.profile);
        Geofences=(RelativeLayout)findViewById(R.id.geofences);
        Notifications=(RelativeLayout)findViewById(R.id.notifications);
        Renewals=(RelativeLayout)findViewById(R.id.renewals);
        vehicleServices=(RelativeLayout)findViewById(R.id.vehicle_service);
        refueling=(RelativeLayout)findViewById(R.id.refueling);
        support=(RelativeLayout)findViewById(R.id.support);
        logout=(RelativeLayout)findViewById(R.id.logout);
        // Every tile shares this activity as its listener, so clicks are told apart only by view
        // id inside onClick.
        tracking.setOnClickListener(this);
        registerDevice.setOnClickListener(this);
        profile.setOnClickListener(this);
        Geofences.setOnClickListener(this);
        Notifications.setOnClickListener(this);
        Renewals.setOnClickListener(this);
        vehicleServices.setOnClickListener(this);
        refueling.setOnClickListener(this);
        support.setOnClickListener(this);
        logout.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.tracking:
                // The tracking target class is decided by MainActivity.getStartclass. Calling
                // finish afterwards means that pressing back from tracking does not return to this
                // menu.
                Intent tracking=new Intent(this, MainActivity.getStartclass(Main2Activity.this));
                startActivity(tracking);
                finish();
                break;

            case R.id.registerdevice:
                Intent register_device=new Intent(this, BarCodeScan.class);
                startActivity(register_device);
                break;

            case R.id.profile:
                Intent profile=new Intent(this, NinjaProfileActivity.class);
                startActivity(profile);
                break;

            case R.id.geofences:
                Intent geofence=new Intent(this, NinjaGeoFenceActivity.class);
                startActivity(geofence);
                break;

            case R.id.notifications:
                Intent notifcation=new Intent(Main2Activity.this, NinjaNotifications.class);
                startActivity(notifcation);
                break;

            case R.id.support:
                Intent support=new Intent(this, NinjaSupportActivity.class);
                startActivity(support);
                break;
            case R.id.logout:
                // Logout always passes through a confirmation dialog here, and nothing is cleared
                // until the user taps Yes.
                openQuitDialog();
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // The first press sets backcount to 1, shows a hint and starts the reset thread. A second
        // press before the reset brings it to 2, zeroes it and performs the normal back action.
        // Example: presses at 0 s and 1 s exit; presses at 0 s and 3 s each only show the hint,
        // because the thread set backcount back to 0 at about 2 s.
        backcount++;
        if (backcount == 2) {
            backcount = 0;
            super.onBackPressed();
        } else {
            final Toast toast = Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT);
            toast.show();
            // The 1000 ms timer cancels the hint toast after one second, sooner than LENGTH_SHORT
            // would; its 500 ms ticks do nothing.
            CountDownTimer countDownTimer = new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {

                    toast.cancel();
                }
            }.start();
            DoBackDisable();
        }
    }

    // Resets the back-press counter after two seconds.
    public void DoBackDisable () {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                try {
                    // The two-second wait runs on its own thread, so the UI thread is not blocked.
                    // An interrupt cuts the sleep short but still lets the counter reset.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                backcount = 0;
            }
        };
        new Thread(runnable).start();
    }
    private void openQuitDialog() {
        AlertDialog.Builder quitDialog = new AlertDialog.Builder(Main2Activity.this);
        // Yes calls Logout, while No only dismisses the dialog and leaves all session data
        // untouched.
        quitDialog.setMessage("Do you want Logout?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Logout();
            }
        });
        quitDialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert_box = quitDialog.show();
    }
    public void Logout() {
        if (Utility.isConnectedToInternet(this)) {
            // The first-login and first-open-navigation flags are cleared before the server call,
            // so they stay cleared even if the server logout later fails.
            Utility.setFirstLogin(Main2Activity.this, false);
            Utility.setFirstOpenNav(Main2Activity.this, false);
            removeTokenFromServer(this);
        } else {
            Toast.makeText(this, "Please check your internet", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
    public void removeTokenFromServer(final Context context) {
        // Connectivity is checked again here so that this method stands on its own. When offline
        // it shows the un_out message and sends no request.
        if (!Utility.isConnectedToInternet(context)) {
            Toast.makeText(getApplicationContext(), R.string.un_out, Toast.LENGTH_LONG).show();
            return;
        }
        // Because the progress dialog cannot be cancelled, the user waits until onResponse or
        // onFailure closes it.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.ser_out));
        dialog.show();
        ApiList apiInterface = ApiClient.getClient(context).create(ApiList.class);
        LogoutRequest requestBody = new LogoutRequest();
        // The logout request identifies this install by app id 1, the device id, the registration
        // id kept by AxesTrackApplication, and the device type "android".
        requestBody.setAppId(1);
        requestBody.setImei(AxesTrackApplication.GetDeviceId(context));
        requestBody.setAppRegId(AxesTrackApplication.getRegistrationId(context));
        requestBody.setDeviceType("android");
        Call<LogoutResponse> call = apiInterface.appLogout(requestBody);
        // Retrofit runs the call off the main thread and delivers these callbacks back on it,
        // which is what lets the dialog, file and activity work below run directly.
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Local cleanup runs only when the HTTP status is successful and the body reports
                // success. Any other reply just closes the dialog, and the user stays logged in
                // locally.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    try {

                        // The cached lists in AxesTrackApplication and the static fields of
                        // Vehicle_Profile_Ninja, NinjaGeoEvents and MainActivity are reset to
                        // empty, so the next login does not see the previous account's data.
                        Utility.Logout_Task(getApplicationContext());
                        AxesTrackApplication.SetVehicleList(new ArrayList<>());
                        AxesTrackApplication.setDriverList(new ArrayList<>());
                        AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
                        ArrayList<SiteInfo> list = new ArrayList<>();
                        MainActivity.fromnotification = false;
                        Vehicle_Profile_Ninja.veh_details_list = new ArrayList<>();
                        Vehicle_Profile_Ninja.veh_details_map = new LinkedHashMap<>();
                        NinjaGeoEvents.list = new ArrayList<>();
                        AxesTrackApplication.SetSiteList(list);

                        ArrayList<VehicleLiteInfo> lilist = new ArrayList<>();
                        AxesTrackApplication.SetVehicleLite(lilist);

                        MainActivity.fromnotification = false;

                        Vehicle_Profile_Ninja.veh_details_list = new ArrayList<>();
                        Vehicle_Profile_Ninja.veh_details_map = new LinkedHashMap<>();
                        NinjaGeoEvents.list = new ArrayList<>();
                        AxesTrackApplication.SetSiteList(list);
                        AxesTrackApplication.SetVehicleLite(lilist);


                        // The .axestrack folder under the app's private files directory is
                        // removed. If it still exists after deleteRecursive, one more delete is
                        // tried on the folder itself.
                        File myAppDir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                        utils.deleteRecursive(myAppDir);
                        if (myAppDir.exists()) {
                            myAppDir.delete();
                            LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                        }
                        // NEW_TASK together with CLEAR_TOP starts MainActivity from this callback,
                        // and finish removes the menu so back cannot reopen it after logout.
                        Intent intent = new Intent(Main2Activity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        LogUtils.debug("Clear Exception", e.getMessage());
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
            }
        });
    }

}
