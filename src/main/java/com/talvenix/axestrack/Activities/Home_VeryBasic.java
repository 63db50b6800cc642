/*
 * Runs the home screen of the tracking app: it applies the saved theme, sends users who are not
 * logged in back to MainActivity, and then sets up the toolbar, the navigation drawer and the
 * vehicle summary widgets. Each drawer position goes through DoOption, which either swaps the
 * fragment in container_body (with hideAndShowFilters showing or hiding the filter widgets) or
 * runs a one-off action. Logout runs through openQuitDialog, Logout and removeTokenFromServer, and
 * it clears the cached lists and local files only after the server confirms success. The LogOut
 * receiver is registered in onResume and unregistered in onPause, so it only reacts while the
 * screen is in the foreground.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleLite;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment_very_basic;
import com.talvenix.axestrack.Fragments.Tcommerse.TEcommerceFragment;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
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

public class Home_VeryBasic extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, and reassigned in each onCreate to that instance's support fragment manager, so it
     * refers to the most recently created home screen.
     */
    public static FragmentManager Fm;
    public static Toolbar mToolbar;
    /**
     * Listens for the "LogOut" action while resumed and hands this activity to
     * Utility.CloseTHisApp.
     */
    private final BroadcastReceiver LogOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Utility.CloseTHisApp(Home_VeryBasic.this);

        }
    };
    public LinearLayout llSearch;
    /**
     * Set back to 0 by the background thread started in DoBackDisable, two seconds after that
     * method is called.
     */
    int backcount = 0;
    private DrawerFragment_very_basic drawerFragment;
    private boolean permissionsCheck = true;
    private int REQUEST_MULTIPLE_PERMISSIONS = 12;
    /**
     * Expects a "response" extra holding a JSON array and reads only its first object. For
     * example, [{"status":1,"msg":"Hi"}] shows a dialog that cannot be cancelled and has a single
     * Close button. Status 0 clears data through Utility.RemoveEveryThingByNotification and shows
     * msg as a long toast. Any other status is ignored.
     */
    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String msg = intent.getStringExtra("response");
            Log.d("My_Tag_", "onReceive : " + intent.getStringExtra("response"));
            if (!msg.isEmpty()) {
                JsonObject noti = JsonParser.parseString(intent.getStringExtra("response")).getAsJsonArray().get(0).getAsJsonObject();
                if (noti.get("status").getAsInt() == 0) {
                    Utility.RemoveEveryThingByNotification(context);
                    Toast.makeText(context, noti.get("msg").getAsString(), Toast.LENGTH_LONG).show();
                } else if (noti.get("status").getAsInt() == 1) {
                    new AlertDialog.Builder(context)
                            .setMessage(noti.get("msg").getAsString())
                            .setPositiveButton("Close", (dialogInterface, i) -> dialogInterface.dismiss())
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }
        }
    };
    /**
     * Four summary rings shown or hidden together by hideAndShowFilters.
     */
    private DonutProgress donutProgress_running, donutProgress_idle, donutProgress_unreachable, donutProgress_all;
    private TextView vehicleno;
    private EditText search;
    private RelativeLayout realtive_layout_donuts;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //here get current theme and set
        int theme = AxesTrackApplication.getThemenew(this);
        // getThemenew must return 0 or 1: 0 picks the dark theme and 1 the light one. The theme is
        // set before setContentView so that the inflated views use it.
        int themeId = new int[]{R.style.AppTheme_Dark, R.style.AppTheme_Light}[theme];
        setTheme(themeId);
        // Returns before any layout is set, so nothing below runs for a logged-out user.
        if (!AxesTrackApplication.isLoggedIn(Home_VeryBasic.this)) {
            Intent intent = new Intent(Home_VeryBasic.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        //here set the compat layout
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            setContentView(R.layout.activity_home_very_basic_4);
        } else {
            setContentView(R.layout.activity_home_very_basic);
        }
        utils.StaticDisplay = utils.getScreenSize(this);
        // A zero-size rectangle sitting on the screen centre. For a 1080x1920 screen it is
        // Rect(540, 960, 540, 960).
        utils.Rectangle = new Rect(utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2, utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2);
        Fm = getSupportFragmentManager();

        Fm.addOnBackStackChangedListener(
                new FragmentManager.OnBackStackChangedListener() {
                    public void onBackStackChanged() {
                    }
                });
        mToolbar = findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The drawer fragment comes from the layout. The position of each selected item is passed
        // straight to DoOption.
        drawerFragment = (DrawerFragment_very_basic) getSupportFragmentManager()
                .findFragmentById(R.id.fragment_navigation_drawer);
        drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
        drawerFragment.setDrawerListener(new DrawerFragment_very_basic.FragmentDrawerListener() {
            @Override
            public void onDrawerItemSelected(View view, int position) {
                DoOption(position);


            }
        });

        donutProgress_running = findViewById(R.id.donut_progress_running);
        donutProgress_idle = findViewById(R.id.donut_progress_idle);
        donutProgress_unreachable = findViewById(R.id.donut_progress_unreachable);
        donutProgress_all = findViewById(R.id.donut_progress_all);
        search = findViewById(R.id.vehicleListSearch);
        llSearch = findViewById(R.id.ll_search);
        llSearch.setOnClickListener(this);
        realtive_layout_donuts = findViewById(R.id.relative_layout_donuts);

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Only at high density (240 dpi), the donut block is shifted by raw pixel margins of 100
        // left and 50 top. The cast requires its parent to be a FrameLayout.
        if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) realtive_layout_donuts.getLayoutParams();
            layoutParams.setMargins(100, 50, 0, 0);
            realtive_layout_donuts.setLayoutParams(layoutParams);
        }

        vehicleno = findViewById(R.id.numberofVeh);
        vehicleno.setEnabled(false);
        search.setSelected(false);
        // Chooses the first content. With the MainLandingActivity.Tag extra it shows
        // TEcommerceFragment under the tag "TEcommerceFragment", which onBackPressed looks up.
        // Otherwise the Messages extra picks drawer option 1, and its absence picks option 0.
        boolean frommTrack = getIntent().getBooleanExtra(MainLandingActivity.Tag, false);
        if (frommTrack) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_body, TEcommerceFragment.newInstance("", ""), "TEcommerceFragment")
                    .commit();
        } else {
            if (getIntent().getBooleanExtra(Messages.class.getName(), false))
                DoOption(1);
            else
                DoOption(0);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The settings item is consumed without any further action.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public void onBackPressed() {
        Fragment Fragment_tecom = getSupportFragmentManager().findFragmentByTag("TECommerce");
        Fragment Fragment_tecomFragment = getSupportFragmentManager().findFragmentByTag("TEcommerceFragment");
        if (drawerFragment.chkdraweropen()) {
            drawerFragment.HideDrawer();
            return;
        }
        if (Fragment_tecom != null && Fragment_tecom.isVisible()) {
            super.onBackPressed();
        } else if (Fragment_tecomFragment != null && Fragment_tecomFragment.isVisible()) {
            if (AxesTrackApplication.getTCOmmerceProvider(Home_VeryBasic.this) == 0) {
                super.onBackPressed();
            } else {
                startActivity(new Intent(Home_VeryBasic.this, MainLandingActivity.class));
                finish();
            }
        } else {
            if (AxesTrackApplication.getTCOmmerceProvider(Home_VeryBasic.this) == 0) {
                Utility.onBackPressApp(Home_VeryBasic.this);
            } else {
                startActivity(new Intent(Home_VeryBasic.this, MainLandingActivity.class));
                finish();
            }
        }

    }

    /**
     * Starts a plain thread that sleeps for two seconds and then zeroes backcount. The runnable
     * posted to the handler has an empty body.
     */
    public void DoBackDisable() {
        final Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                    }
                });
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                backcount = 0;
            }
        };
        new Thread(runnable).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onCreate already ran DoOption(1) for this extra, so a first launch with it commits
            // the same fragment switch twice, and every later resume repeats it.
            if (getIntent().getBooleanExtra(Messages.class.getName(), false))
                DoOption(1);
        } catch (Exception e) {
            LogUtils.debug("hello", "" + e.getMessage());
        }
        // Paired with the unregister call in onPause. Registering without that pairing would leave
        // the receiver attached after the screen leaves the foreground.
        registerReceiver(LogOut, new IntentFilter("LogOut"));
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(LogOut);
        // Pending requests from the application instance are dropped each time the screen pauses.
        AxesTrackApplication.getInstance(Home_VeryBasic.this).cancelAllPandingRequests();
    }

    /**
     * Maps a drawer position to an action: 0 and 1 show one of two vehicle lists, 2 shows a
     * version toast, 3 calls ReachUs, 4 logs out, and any other value does nothing. A missing
     * userType reads as "", which is treated like any value other than "2".
     */
    public void DoOption(final int Subid) {
        String title = "";
        SharedPreferences preferences = Utility.GetSharedPreferences(Home_VeryBasic.this);
        String UserType = preferences.getString("userType", "");
        switch (Subid) {
            // With userType "2", position 0 shows VehicleLite with the filters hidden and the
            // title "Searched Vehicle List". Any other user type gets VehicleListActivity, with
            // the filters shown and an empty title.
            case 0:
                Fragment fragment = null;

                // user type "2" swaps which of the two vehicle lists is shown first
                if (UserType.equals("2")) {
                    fragment = new VehicleLite();
                    hideAndShowFilters(true);
                    title = "Searched Vehicle List";
                } else {
                    fragment = new VehicleListActivity();
                    hideAndShowFilters(false);
                }
                FragmentManager manager = getSupportFragmentManager();
                FragmentTransaction ft = manager.beginTransaction();
                ft.replace(R.id.container_body, fragment);
                ft.commit();
                // title stays "" for VehicleListActivity, so this also clears any title left by
                // the previous option.
                getSupportActionBar().setTitle(title);
                break;
            // The mirror of case 0: the user type choice is swapped, so together the two cases
            // always offer both lists.
            case 1:
                Fragment fragment_v_list = null;

                if (UserType.equals("2")) {
                    fragment_v_list = new VehicleListActivity();
                    hideAndShowFilters(false);

                } else {
                    fragment_v_list = new VehicleLite();
                    hideAndShowFilters(true);
                    title = "Searched Vehicle List";
                }
                FragmentManager manager_v_list = getSupportFragmentManager();
                FragmentTransaction ft_v_list = manager_v_list.beginTransaction();
                ft_v_list.replace(R.id.container_body, fragment_v_list);
                ft_v_list.commit();
                getSupportActionBar().setTitle(title);
                break;
            case 2:
                try {

                    // A failed package lookup is caught and printed, and no toast is shown.
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = pInfo.versionName;
                    Toast.makeText(this, "You are using Version: " + pInfo.versionName + " of Track Application ", Toast.LENGTH_LONG).show();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 3:
                AxesTrackApplication.ReachUs(this);
                break;
            case 4:
                // SDK versions up to 11 log out at once. Newer versions ask for confirmation
                // first.
                if (android.os.Build.VERSION.SDK_INT <= 11) {
                    Logout();
                } else {
                    openQuitDialog();
                }

                break;
            default:
                break;
        }
    }

    /**
     * true hides the count, the search row and all four rings. false shows them again but keeps
     * the search EditText hidden, since it only appears when ll_search is tapped in onClick.
     */
    public void hideAndShowFilters(boolean isHide) {
        if (isHide) {
            vehicleno.setVisibility(View.GONE);
            search.setVisibility(View.GONE);
            llSearch.setVisibility(View.GONE);
            donutProgress_unreachable.setVisibility(View.GONE);
            donutProgress_running.setVisibility(View.GONE);
            donutProgress_idle.setVisibility(View.GONE);
            donutProgress_all.setVisibility(View.GONE);
        } else {
            vehicleno.setVisibility(View.VISIBLE);
            search.setVisibility(View.GONE);
            llSearch.setVisibility(View.VISIBLE);
            donutProgress_unreachable.setVisibility(View.VISIBLE);
            donutProgress_running.setVisibility(View.VISIBLE);
            donutProgress_idle.setVisibility(View.VISIBLE);
            donutProgress_all.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Yes runs Logout. No only dismisses the dialog.
     */
    private void openQuitDialog() {
        AlertDialog.Builder quitDialog = new AlertDialog.Builder(Home_VeryBasic.this);
        quitDialog.setMessage("Do you want Logout?");
        quitDialog.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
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

        quitDialog.show();
    }

    public void Logout() {
        // Connectivity is checked here and again in removeTokenFromServer, and each check has its
        // own message.
        if (Utility.isConnectedToInternet(this)) {
            removeTokenFromServer(this);
        } else {
            Toast.makeText(this, "Please check your internet", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                search.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Shows a progress dialog that cannot be cancelled and sends the logout request
     * asynchronously. The request uses app id 1, the device id, the push registration id and the
     * device type "android". The user is signed out locally only when the HTTP call succeeds and
     * the body reports success. Every other outcome closes the dialog and leaves the session and
     * the screen as they were, with no message.
     */
    public void removeTokenFromServer(Context context) {


        if (!Utility.isConnectedToInternet(context)) {
            Toast.makeText(getApplicationContext(), R.string.un_out, Toast.LENGTH_LONG).show();
        } else {
            final ProgressDialog dialog;
            dialog = new ProgressDialog(context);
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(getString(R.string.ser_out));
            dialog.show();

            ApiList apiservice = ApiClient.getClient(context).create(ApiList.class);
            LogoutRequest logoutReq = new LogoutRequest();
            logoutReq.setAppId(1);
            logoutReq.setImei(AxesTrackApplication.GetDeviceId(context));
            logoutReq.setAppRegId(AxesTrackApplication.getRegistrationId(context));
            logoutReq.setDeviceType("android");

            Call<LogoutResponse> call3 = apiservice.appLogout(logoutReq);
            call3.enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call2, Response<LogoutResponse> response) {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    if (response.isSuccessful()) {


                        if (response.body().isSuccess()) {
                            try {
                                // Cleanup order: Utility.Logout_Task runs first, then the cached
                                // vehicle, driver, kms summary, site and lite vehicle lists are
                                // replaced with empty lists, and fromnotification is reset.
                                Utility.Logout_Task(getApplicationContext());
                                AxesTrackApplication.SetVehicleList(new ArrayList<>());
                                AxesTrackApplication.setDriverList(new ArrayList<>());
                                AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
                                ArrayList<SiteInfo> sites = new ArrayList<SiteInfo>();
                                MainActivity.fromnotification = false;

                                AxesTrackApplication.SetSiteList(sites);

                                AxesTrackApplication.SetVehicleLite(new ArrayList<>());

                                // Removes the ".axestrack" folder under the app's files directory
                                // recursively, then deletes the folder itself if it still exists.
                                File mediaStorage = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                                utils.deleteRecursive(mediaStorage);
                                if (mediaStorage.exists()) {
                                    mediaStorage.delete();
                                    LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                                }


                                // Navigation sits inside the same try as the cleanup. An exception
                                // thrown earlier is only logged, and the user stays on this
                                // screen. CLEAR_TOP with NEW_TASK reopens MainActivity, and finish
                                // removes this screen.
                                Intent intent = new Intent(Home_VeryBasic.this, MainActivity.class);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.addFlags((Intent.FLAG_ACTIVITY_NEW_TASK));
                                startActivity(intent);
                                finish();
                            } catch (Exception e) {
                                LogUtils.debug("Clear Exception", e.getMessage());
                            }
                        }


                    }

                }

                @Override
                public void onFailure(Call<LogoutResponse> call3, Throwable t) {
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }

                }
            });
        }
    }

}
