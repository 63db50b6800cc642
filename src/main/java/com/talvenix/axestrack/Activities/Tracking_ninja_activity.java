/*
 * Hosts a navigation-drawer screen and routes each drawer position to either a fragment swap
 * inside container_body or a new activity. onCreate first sends a logged-out user to MainActivity,
 * then sets up the toolbar and DrawerFragmentNinja and picks the first screen from flags on the
 * launch intent. A receiver that closes the app on a "LogOut" broadcast is active only between
 * onResume and onPause. Logging out posts a request through Retrofit, and only a successful reply
 * clears cached lists and stored files before returning to MainActivity. Back closes the drawer if
 * it is open, and otherwise leaves for Main2Activity.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.Fragments.Common.VehicleListNinja;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragmentNinja;
import com.talvenix.axestrack.Fragments.Ninja.MessagesNinja;
import com.talvenix.axestrack.Fragments.Tcommerse.TEcommerceFragment;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Tracking_ninja_activity extends AppCompatActivity {
    private Context context;
    private DrawerFragmentNinja drawerFragment;
    /**
     * Closes the app through Utility.CloseTHisApp when a broadcast with action "LogOut" arrives;
     * onResume registers it and onPause unregisters it.
     */
    private final BroadcastReceiver LogOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utility.CloseTHisApp(Tracking_ninja_activity.this);
        }
    };
    /**
     * Static, so it points at the fragment manager of the most recently created instance; it is
     * reassigned on every onCreate.
     */
    public static FragmentManager Fm;
    public Toolbar mToolbar = null;
    /**
     * DoBackDisable resets this to 0 about two seconds after it is called.
     */
    int backcount = 0;
    /**
     * Expects a "response" extra holding a JSON array whose first element has "status" and "msg".
     * Status 0 clears state through Utility.RemoveEveryThingByNotification and toasts msg, status
     * 1 shows msg in a dialog that only its Close button dismisses, and any other status does
     * nothing.
     */
    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String jsonArray = intent.getStringExtra("response");
            Log.d("My_Tag_", "onReceive : " + intent.getStringExtra("response"));
            // An empty string skips all parsing.
            if (!jsonArray.isEmpty()) {
                // Only element 0 of the array is read; any further elements are ignored.
                JsonObject jsonObject = JsonParser.parseString(intent.getStringExtra("response")).getAsJsonArray().get(0).getAsJsonObject();
                if (jsonObject.get("status").getAsInt() == 0) {
                    Utility.RemoveEveryThingByNotification(context);
                    Toast.makeText(context, jsonObject.get("msg").getAsString(), Toast.LENGTH_LONG).show();
                } else if (jsonObject.get("status").getAsInt() == 1) {
                    new AlertDialog.Builder(context).setMessage(jsonObject.get("msg").getAsString()).setPositiveButton(
                            "Close", (dialogInterface, i) -> dialogInterface.dismiss()).setCancelable(false).create().show();
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Guard: a logged-out user goes to MainActivity with CLEAR_TOP, and the return keeps the
        // rest of onCreate from inflating the layout or touching the drawer.
        if (!AxesTrackApplication.isLoggedIn(getApplicationContext())) {
            Intent logout = new Intent(this, MainActivity.class);
            logout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(logout);
            finish();
            return;
        }
        setContentView(R.layout.activity_tracking_ninja_activity);
        utils.StaticDisplay = utils.getScreenSize(this);
        // A zero-size rectangle at the screen centre, e.g. a 1080x1920 display gives Rect(540,
        // 960, 540, 960); both values are stored in shared utils statics.
        utils.Rectangle = new Rect(utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2, utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2);
        Fm = getSupportFragmentManager();
        Fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
            @Override
            public void onBackStackChanged() {

            }
        });
        // The application context is used by the toasts in DoOption and by onPause; onDestroy
        // clears it.
        context = getApplicationContext();
        mToolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The drawer fragment comes from the layout by id, and setUp binds it to the DrawerLayout
        // and toolbar before the listener forwards each selected position to DoOption.
        drawerFragment = (DrawerFragmentNinja) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawerr);
        drawerFragment.setUp(R.id.fragment_navigation_drawerr, (DrawerLayout) findViewById(R.id.drawer_layoutt), mToolbar);
        drawerFragment.setDrawerListener(new DrawerFragmentNinja.FragmentDrawerListener() {
            @Override
            public void onDrawerItemSelected(View view, int position) {
                DoOption(position);
            }
        });
        // Initial screen: the Main2Activity.TAG flag shows TEcommerceFragment under the tag
        // "TEcommerceFragment", the Messages flag opens the profile activity through DoOption(1),
        // and otherwise the vehicle list is shown.
        if (getIntent().getBooleanExtra(Main2Activity.TAG, false)) {
            LogUtils.debug("map>", "here 1");
            getSupportFragmentManager().beginTransaction().replace(R.id.container_body, TEcommerceFragment.newInstance("", ""), "TEcommerceFragment").commit();
        } else if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
            LogUtils.debug("map>", "here 2");
            DoOption(1);
            // onResume checks the same flag, so removing it here keeps the profile activity from
            // opening a second time.
            getIntent().removeExtra(Messages.class.getName());
        } else {
            LogUtils.debug("map>", "here 3");
            DoOption(0);

        }
    }


    @Override
    public void onBackPressed() {
        getSupportFragmentManager().findFragmentByTag("TECommerce");
        getSupportFragmentManager().findFragmentByTag("TEcommerceFragment");
        // Back never pops fragments on this screen: it either closes an open drawer or starts
        // Main2Activity and finishes.
        if (drawerFragment.chkdraweropen()) {
            drawerFragment.HideDrawer();
        } else {
            Intent intent = new Intent(this, Main2Activity.class);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Starts a background thread that sleeps two seconds and then sets backcount to 0; the
     * Runnable posted to the handler has no body.
     */
    public void DoBackDisable() {
        final Handler handler = new Handler();
        Runnable fortask = new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
                try {
                    Thread.sleep(2 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                backcount = 0;
            }
        };
        new Thread(fortask).start();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Exceptions from the intent check only have their message logged, so the receiver
        // registration below still runs.
        try {
            // This fires once while the Messages flag is still present on the launch intent.
            if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                DoOption(1);
                getIntent().removeExtra(Messages.class.getName());
            }
        } catch (Exception e) {
            LogUtils.debug("hello", "" + e.getMessage());
        }
        // Each registration here must be matched by the unregisterReceiver in onPause;
        // unregistering a receiver that isn't registered throws IllegalArgumentException.
        registerReceiver(LogOut, new IntentFilter("LogOut"));
    }


    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(LogOut);
        // Pending network requests are dropped each time the screen leaves the foreground.
        AxesTrackApplication.getInstance(context).cancelAllPandingRequests();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating anything, so the options menu has no items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any action.
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Anything that uses the context field after destruction, such as a late toast from
        // DoOption, gets null.
        context = null;
    }

    /**
     * Position map: 0 is the vehicle list ("Vehicle Map"), 1 the profile activity, 2 barcode
     * scanning, 3 notifications, 4 the geofence activity, 5 to 7 a "Coming Soon" toast, 8 settings
     * and 9 logout; other values do nothing. The fragment cases replace container_body without
     * adding to the back stack.
     */
    public void DoOption(int which) {
        Utility.GetSharedPreferences(context).getString("userType", "");

        switch (which) {
            case 0:
                VehicleListNinja vehicleListNinja = new VehicleListNinja();
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, vehicleListNinja);
                fragmentTransaction.commit();
                getSupportActionBar().setTitle("Vehicle Map");
                break;
            case 1:
                startActivity(new Intent(this, NinjaProfileActivity.class));
                break;
            case 2:
                startActivity(new Intent(this, BarCodeScan.class));
                break;

            case 3:
                MessagesNinja messages = new MessagesNinja();
                LogUtils.debug("case", "is > " + which);
                FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction2.replace(R.id.container_body, messages);
                fragmentTransaction2.commit();
                getSupportActionBar().setTitle("Notifications");

                break;
            case 4:

                startActivity(new Intent(this, NinjaGeoFenceActivity.class));
                LogUtils.debug("case", "is > " + which);
                break;
            case 5:
                LogUtils.debug("case", "is > " + which);
                Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show();
                break;
            case 6:
                Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show();
                break;
            case 7:
                Toast.makeText(context, "Coming Soon", Toast.LENGTH_SHORT).show();
                LogUtils.debug("case", "is > " + which);
                break;
            case 8:

                SettingFragment settingFragment = new SettingFragment();
                String title = getString(R.string.title_activity_settings);
                FragmentTransaction fragmentTransaction4 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction4.replace(R.id.container_body, settingFragment);
                fragmentTransaction4.commit();
                getSupportActionBar().setTitle(title);
                break;

            case 9:
                LogUtils.debug("case", "is > " + which);
                // On API level 11 or lower, logout runs straight away; newer versions ask for
                // confirmation first.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
                    Logout();
                else
                    openQuitDialog();
                break;
        }
    }

    /**
     * "Yes" runs Logout and "No" only dismisses, leaving the session untouched.
     */
    private void openQuitDialog() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setMessage("Do you want Logout?").
                setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        Logout();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
        alertDialogBuilder.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Shows a toast when offline; removeTokenFromServer repeats the connectivity check with its
     * own message.
     */
    public void Logout() {
        if (Utility.isConnectedToInternet(this)) {
            removeTokenFromServer(this);
        } else {
            Toast.makeText(this, "Please check your internet", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends app id 1, the device id, the push registration id and "android" to the logout endpoint
     * while a non-cancelable progress dialog is shown; Retrofit delivers the callback on the main
     * thread.
     */
    public void removeTokenFromServer(final Context context) {
        if (!Utility.isConnectedToInternet(context)) {

            Toast.makeText(getApplicationContext(), R.string.un_out, Toast.LENGTH_LONG).show();
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage(getString(R.string.ser_out));
        progressDialog.show();
        final ApiList apiList = ApiClient.getClient(context).create(ApiList.class);

        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setAppId(1);
        logoutRequest.setImei(AxesTrackApplication.GetDeviceId(context));
        logoutRequest.setAppRegId(AxesTrackApplication.getRegistrationId(context));
        logoutRequest.setDeviceType("android");

        Callback<LogoutResponse> logoutResponseCallback = new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                // The dialog can't be dismissed by the user, so both callbacks must close it.
                if (progressDialog.isShowing())
                    progressDialog.cancel();
                // Local sign-out happens only when the HTTP call succeeds and the body reports
                // success; any other outcome just closes the dialog with no message.
                if (response.isSuccessful())
                    if (response.body().isSuccess()) {
                        try {
                            // Clears the session, empties every cached list held by
                            // AxesTrackApplication and resets MainActivity.fromnotification, so
                            // the next login starts without stale data.
                            Utility.Logout_Task(getApplicationContext());
                            AxesTrackApplication.SetVehicleList(new ArrayList<>());
                            AxesTrackApplication.setDriverList(new ArrayList<>());
                            AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
                            ArrayList<SiteInfo> siteInfoArrayList = new ArrayList<SiteInfo>();
                            MainActivity.fromnotification = false;
                            AxesTrackApplication.SetSiteList(siteInfoArrayList);
                            AxesTrackApplication.SetVehicleLite(new ArrayList<>());
                            // Removes the ".axestrack" directory under the app files dir through
                            // utils.deleteRecursive, then deletes it once more if it still exists.
                            File file = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                            utils.deleteRecursive(file);
                            if (file.exists()) {
                                file.delete();
                                com.talvenix.axestrack.Utilities.LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                            }
                            // CLEAR_TOP plus NEW_TASK brings MainActivity forward above the
                            // cleared stack, and finish removes this screen.
                            Intent logout = new Intent(Tracking_ninja_activity.this, MainActivity.class);
                            logout.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            logout.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(logout);
                            finish();
                        } catch (Exception ex) {
                            com.talvenix.axestrack.Utilities.LogUtils.debug("Clear Exception", ex.getMessage());
                        }
                    }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                if (progressDialog.isShowing())
                    progressDialog.cancel();
            }
        };
        apiList.appLogout(logoutRequest).enqueue(logoutResponseCallback);
    }

}
