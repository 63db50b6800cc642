/*
 * Runs the dealer home screen: onCreate applies the stored theme, sends a user who is not logged
 * in back to MainActivity, and otherwise binds the toolbar, navigation drawer, donut counters and
 * search row before loading a first screen into container_body. Drawer taps and launch extras all
 * go through DoOption, which turns a position into a fragment, dialog, activity or logout, and
 * uses hideAndShowFilters to show or hide the filter row. Logout runs from DoOption through
 * openQuitDialog or Logout to removeTokenFromServer, which calls the logout API and, on success,
 * clears cached lists and files before returning to MainActivity. The LogOut receiver is
 * registered in onResume and unregistered in onPause, so it reacts only while this screen is in
 * the foreground.
 */
package com.talvenix.axestrack.Activities;

import android.annotation.SuppressLint;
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
import android.widget.ArrayAdapter;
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

import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment_Dealer;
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
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Acts as its own click listener, but only the ll_search row is routed to onClick.
 */
public class Home_Dealer extends AppCompatActivity implements View.OnClickListener {
    /**
     * Static, and assigned on every onCreate, so it always points at the toolbar of the most
     * recently created Home_Dealer.
     */
    public static Toolbar mToolbar;
    private DrawerFragment_Dealer drawerFragment;
    /**
     * Closes the app through Utility.CloseTHisApp when a "LogOut" broadcast arrives; it is live
     * only between onResume and onPause.
     */
    private final BroadcastReceiver LogOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Utility.CloseTHisApp(Home_Dealer.this);
        }
    };
    private boolean permissionsCheck = true;
    private int REQUEST_MULTIPLE_PERMISSIONS = 12;
    /**
     * The four counter rings in the filter row; hideAndShowFilters shows them for the vehicle list
     * and hides them for every other screen.
     */
    private DonutProgress donutProgress_running, donutProgress_idle, donutProgress_unreachable, donutProgress_all;
    private TextView vehicleno;
    private EditText search;
    private RelativeLayout realtive_layout_donuts;
    public LinearLayout llSearch;
    /**
     * Static handle to this activity's support FragmentManager, set in onCreate.
     */
    public static FragmentManager Fm;
    /**
     * Toolbar text for the screen DoOption last opened; the vehicle list sets it to an empty
     * string.
     */
    private String title;

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // pos indexes drawTheme, so 0 selects the dark theme and 1 the light one. setTheme must
        // run before setContentView so the layout inflates with that theme.
        int pos = AxesTrackApplication.getThemenew(this);
        int[] drawTheme = {R.style.AppTheme_Dark, R.style.AppTheme_Light};
        setTheme(drawTheme[pos]);
        // A user without a session gets no views bound: MainActivity is started with CLEAR_TOP and
        // this activity finishes.
        if (!AxesTrackApplication.isLoggedIn(this)) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            // Devices below API 21 inflate the separate activity_home_dealer_4 layout; both
            // layouts must provide every id looked up below.
            if (Build.VERSION.SDK_INT < 21) {
                setContentView(R.layout.activity_home_dealer_4);
            } else {
                setContentView(R.layout.activity_home_dealer);
            }
            donutProgress_running = (DonutProgress) findViewById(R.id.donut_progress_running);
            donutProgress_idle = (DonutProgress) findViewById(R.id.donut_progress_idle);
            donutProgress_unreachable = (DonutProgress) findViewById(R.id.donut_progress_unreachable);
            donutProgress_all = (DonutProgress) findViewById(R.id.donut_progress_all);
            search = (EditText) findViewById(R.id.vehicleListSearch);
            llSearch = (LinearLayout) findViewById(R.id.ll_search);
            llSearch.setOnClickListener(this);
            realtive_layout_donuts = (RelativeLayout) findViewById(R.id.relative_layout_donuts);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Only exactly high density (240 dpi) screens get the donut block shifted by 100 px
            // left and 50 px top; the cast requires its parent to be a FrameLayout.
            if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
                FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) realtive_layout_donuts.getLayoutParams();
                params.setMargins(100, 50, 0, 0);

                realtive_layout_donuts.setLayoutParams(params);
            }


            vehicleno = (TextView) findViewById(R.id.numberofVeh);
            vehicleno.setVisibility(View.GONE);
            // Stores the screen size statically and builds a zero-size Rect at its centre; for
            // example a 1080x1920 screen gives Rect(540, 960, 540, 960).
            utils.StaticDisplay = utils.getScreenSize(this);
            utils.Rectangle = new Rect(utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2, utils
                    .StaticDisplay.x / 2, utils.StaticDisplay.y / 2);

            Fm = getSupportFragmentManager();
            Fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                }
            });
            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The drawer fragment is declared in the layout; setUp links it to the DrawerLayout
            // and toolbar, and the listener passes each tapped position straight to DoOption.
            drawerFragment = (DrawerFragment_Dealer) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
            drawerFragment.setDrawerListener(new DrawerFragment_Dealer.FragmentDrawerListener() {
                @Override
                public void onDrawerItemSelected(View view, int position) {
                    DoOption(position);
                }
            });
            // Launch extras choose the first screen. The MainLandingActivity.Tag extra shows
            // TEcommerceFragment under the tag "TEcommerceFragment" that onBackPressed searches
            // for, and leaves the filter row as the layout defines it. The Messages extra opens
            // option 1, and anything else opens the vehicle list.
            if (getIntent().getBooleanExtra(MainLandingActivity.Tag, false)) {
                getSupportFragmentManager().beginTransaction()
                        .replace(R.id.container_body, TEcommerceFragment.newInstance("", ""), "TEcommerceFragment").commit();

            } else if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                DoOption(1);
            } else {
                DoOption(0);
            }
        }
    }

    /**
     * true hides the whole filter row. false shows the search row and the donuts but keeps the
     * EditText hidden until ll_search is tapped, and it never makes vehicleno visible again.
     */
    public void hideAndShowFilters(boolean value) {

        if (value) {
            vehicleno.setVisibility(View.GONE);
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

    }

    @Override
    public void onBackPressed() {
        // Back is handled in order: close an open drawer first, then use the default back for a
        // visible "TECommerce" fragment, then apply provider-specific handling for the e-commerce
        // fragment and for all other screens.
        Fragment visibleFragmentTECOmmerce = getSupportFragmentManager().findFragmentByTag("TECommerce");
        Fragment visibleFragmentTEcommerceFragment = getSupportFragmentManager().findFragmentByTag("TEcommerceFragment");
        if (drawerFragment.chkdraweropen()) {
            drawerFragment.HideDrawer();
        } else if (visibleFragmentTECOmmerce != null && visibleFragmentTECOmmerce.isVisible()) {
            super.onBackPressed();
        } else if (visibleFragmentTEcommerceFragment != null && visibleFragmentTEcommerceFragment.isVisible()) {
            // Provider 0 keeps the default back behaviour; any other provider value goes back to
            // MainLandingActivity and finishes this screen.
            if (AxesTrackApplication.getTCOmmerceProvider(this) == 0) {
                super.onBackPressed();
            } else {
                Intent intent = new Intent(this, MainLandingActivity.class);
                startActivity(intent);
                finish();
            }

        } else {
            // On the dealer's own screens with provider 0, Utility.onBackPressApp decides the exit
            // behaviour.
            if (AxesTrackApplication.getTCOmmerceProvider(this) == 0) {
                Utility.onBackPressApp(this);
            } else {
                Intent intent = new Intent(this, MainLandingActivity.class);
                startActivity(intent);

                finish();
            }
        }
    }

    /**
     * Reset to 0 by DoBackDisable about 2 s after it is called.
     */
    int backcount = 0;

    /**
     * Starts a background thread that sleeps 2000 ms and then sets backcount to 0, so the reset
     * happens off the main thread.
     */
    public void DoBackDisable() {
        final Handler handler = new Handler();
        Runnable sleeper = new Runnable() {
            @Override
            public void run() {
                handler.post(new Runnable() {
                    @Override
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

        Thread forTurn = new Thread(sleeper);
        forTurn.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume whose intent still carries the Messages extra, including the first one after
        // onCreate, replaces the container with a new Messages fragment.
        try {
            if (getIntent().getBooleanExtra(Messages.class.getName(), false)) {
                DoOption(1);
            }
        } catch (Exception e) {
            LogUtils.debug("hello", "" + e.getMessage());
        }
        // Registered here and unregistered in onPause, so the two calls stay paired for each
        // foreground period.
        registerReceiver(LogOut, new IntentFilter("LogOut"));

    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(LogOut);
        // Pending requests are cancelled on pause so that their results do not arrive while the
        // screen is not in front.
        AxesTrackApplication.getInstance(this).cancelAllPandingRequests();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the toolbar shows no option items.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here. The action bar will
        // automatically handle clicks on the Home/Up button, so long
        // as you specify a parent activity in AndroidManifest.xml.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Reads the userType and ShowPod preferences on every call, so a changed ShowPod setting
     * changes the mapping on the next tap.
     */
    public void DoOption(int option) {
        SharedPreferences sharedPreferences = Utility.GetSharedPreferences(this);
        String UserType = sharedPreferences.getString("userType", "");

        boolean showPod = sharedPreferences.getBoolean("ShowPod", false);
        LogUtils.debug("Home_Dealer", "show pod ?" + showPod);
        // Without the POD entry, drawer positions from 3 onward map one option later
        if (showPod || option >= 3) {
            if (!showPod) {
                option = option + 1;
            }
        }


        // Worked example with ShowPod false: drawer position 3 becomes option 4 (change password)
        // and position 6 becomes option 7 (logout), so case 3 can run only when ShowPod is true.
        // Positions 0 to 2 are never shifted.
        switch (option) {
            case 0:
                VehicleListActivity Fragment_VehicleList = new VehicleListActivity();
                title = "";
                hideAndShowFilters(false);
                FragmentTransaction FM = getSupportFragmentManager().beginTransaction();
                FM.replace(R.id.container_body, Fragment_VehicleList);
                FM.commit();
                getSupportActionBar().setTitle(title);
                break;

            case 1:
                Messages Fragment_messages = new Messages();
                title = "Notifications";
                // Notifications and Settings both hide the counters and the search row, because
                // those only apply to the vehicle list.
                hideAndShowFilters(true);
                FragmentTransaction FMN = getSupportFragmentManager().beginTransaction();
                FMN.replace(R.id.container_body, Fragment_messages);
                FMN.commit();
                getSupportActionBar().setTitle(title);
                break;
            case 2:
                SettingFragment Fragment_Setting = new SettingFragment();
                title = "Settings";
                hideAndShowFilters(true);
                FragmentTransaction FS = getSupportFragmentManager().beginTransaction();
                FS.replace(R.id.container_body, Fragment_Setting);
                FS.commit();
                getSupportActionBar().setTitle(title);
                break;
            case 3:
                SetupPodDialog();
                break;
            case 4:
                startActivity(new Intent(this, ChangePasswordActivity.class));
                break;
            case 5:
                try {
                    // Reads versionName from this app's own package; getPackageInfo's checked
                    // exception is caught, so a failure only logs and shows no toast.
                    PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                    String version = pInfo.versionName;
                    Toast.makeText(Home_Dealer.this, "You are using Version: " + pInfo.versionName + " of Track Application ", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6:
                AxesTrackApplication.ReachUsDealers(Home_Dealer.this);
                break;
            case 7:
                // API 11 and below log out immediately, and newer versions ask for confirmation
                // first.
                if (Build.VERSION.SDK_INT <= 11) {
                    Logout();
                } else {
                    openQuitDialog();
                }
                break;
        }
    }

    /**
     * Offers two entries. "View Filed Pod" (index 1) only shows a toast. "File Pod" (index 0)
     * opens a consignee dialog, and only its interaction callback starts PodActivity; the message
     * it passes is not used.
     */
    private void SetupPodDialog() {
        final String list[] = new String[]{"File Pod", "View Filed Pod"};
        ArrayAdapter<String> adapters = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, android.R.id.text1, list);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Pod").setAdapter(adapters, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, final int which) {
                if (which == 1) {
                    Toast.makeText(Home_Dealer.this, "Coming Soon", Toast.LENGTH_SHORT).show();
                } else {
                    final Intent podIntent = new Intent(Home_Dealer.this, PodActivity.class);
                    ConsineeDialogFragment consineeDialogFragment = new ConsineeDialogFragment(Home_Dealer.this, new ConsineeDialogFragment.OnFragmentInteractionListener() {
                        @Override
                        public void onFragmentInteraction(String message) {
                            // which is always 0 here, because index 1 is handled above, so
                            // ListFiledPod is sent as 0.
                            podIntent.putExtra("ListFiledPod", which);
                            startActivity(podIntent);
                        }
                    });
                    consineeDialogFragment.show(getSupportFragmentManager(), "hello1");
                }


            }
        }).show();
    }

    /**
     * Confirmation dialog: Yes runs Logout, and No just dismisses without changing any state.
     */
    private void openQuitDialog() {
        final AlertDialog.Builder quitDialog = new AlertDialog.Builder(this);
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
                dialog.dismiss();//dismiss the dialog
            }
        });
        quitDialog.show();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }

    /**
     * Checks connectivity before calling removeTokenFromServer, which checks again and shows its
     * own message if the device is offline.
     */
    public void Logout() {

        if (Utility.isConnectedToInternet(this)) {

            removeTokenFromServer(this);

        } else {
            Toast.makeText(this, "Please check your internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Tapping the search row swaps it for the EditText; hideAndShowFilters(false) resets it by
     * hiding the EditText again.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                search.setVisibility(View.VISIBLE);
                llSearch.setVisibility(View.GONE);
                break;
        }

    }

    /**
     * Shows a progress dialog that cannot be cancelled, so the user waits until one of the two
     * callbacks closes it. The request sends app id 1, the device id, the push registration id and
     * the device type "android".
     */
    public void removeTokenFromServer(final Context myContext) {
        if (!Utility.isConnectedToInternet(myContext)) {
            Toast.makeText(getApplicationContext(), R.string.un_out, Toast.LENGTH_LONG).show();
        } else {
            final ProgressDialog progressDialog = new ProgressDialog(myContext);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.ser_out));
            progressDialog.show();
            ApiList apiService = ApiClient.getClient(myContext).create(ApiList.class);
            LogoutRequest data = new LogoutRequest();
            data.setAppId(1);
            data.setImei(AxesTrackApplication.GetDeviceId(myContext));
            data.setAppRegId(AxesTrackApplication.getRegistrationId(myContext));
            data.setDeviceType("android");

            Call<LogoutResponse> logoutResponse = apiService.appLogout(data);
            logoutResponse.enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                    // Both callbacks close the dialog first, so it disappears whatever the result
                    // is.
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    // Local data is cleared only when the HTTP call succeeds and the body reports
                    // success; any other answer just closes the dialog and leaves the user logged
                    // in.
                    if (response.isSuccessful() && response.body().isSuccess()){
                        try {
                            Utility.Logout_Task(getApplicationContext());
                            SpotlightSequence.resetSpotlights(myContext);
                            try {
                                // Each setter runs only when its flag reads false, and it writes
                                // back the value it just read.
                                if (!Utility.IsReRunEnable(myContext)) {
                                    Utility.setReRunTut(myContext, Utility.IsReRunEnable(myContext));
                                }
                                if (!Utility.IsFirstOpenNav(myContext)) {
                                    Utility.setFirstOpenNav(myContext, Utility.IsFirstOpenNav(myContext));
                                }
                            } catch (Exception e) {
                                LogUtils.debug("Exception", "" + e.getMessage());
                            }
                            // Resets the adapter counter and empties the cached vehicle, driver,
                            // kilometre-summary, site and lite lists held by AxesTrackApplication,
                            // so the next login starts with no data.
                            VehicleListCardAdapter.countAdapterCall = 1;
                            AxesTrackApplication.SetVehicleList(new ArrayList<>());
                            AxesTrackApplication.setDriverList(new ArrayList<>());
                            AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
                            ArrayList<SiteInfo> list = new ArrayList<>();
                            MainActivity.fromnotification = false;
                            AxesTrackApplication.SetSiteList(list);
                            AxesTrackApplication.SetVehicleLite(new ArrayList<>());
                            // Removes the files/.axestrack directory recursively, then deletes the
                            // directory itself if it still exists afterwards.
                            File file = new File((Home_Dealer.this).getFilesDir().getAbsolutePath() + "/.axestrack");
                            utils.deleteRecursive(file);
                            if (file.exists()) {
                                file.delete();

                                LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                            }
                            // MainActivity starts with CLEAR_TOP and NEW_TASK, and this screen
                            // then finishes so Back cannot return to it.
                            Intent intent = new Intent(Home_Dealer.this, MainActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Home_Dealer.this.finish();

                        } catch (Exception e) {
                            LogUtils.debug("Clear Exception", e.getMessage());
                        }

                    }

                }

                @Override
                public void onFailure(Call<LogoutResponse> call, Throwable t) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }

                }
            });
        }
    }


    /**
     * Expects a "response" extra holding a JSON array and reads only its first object. Status 0
     * clears everything through Utility.RemoveEveryThingByNotification and shows msg as a toast,
     * status 1 shows msg in a dialog that cannot be cancelled, and any other status does nothing.
     */
    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            String data = intent.getStringExtra("response");
            Log.d("My_Tag_", "onReceive : " + intent.getStringExtra("response"));
            // An empty response string skips parsing entirely.
            if (!data.isEmpty()) {
                JsonArray json = JsonParser.parseString(intent.getStringExtra("response")).getAsJsonArray();
                JsonObject jObj = json.get(0).getAsJsonObject();
                if (jObj.get("status").getAsInt() == 0) {
                    Utility.RemoveEveryThingByNotification(ctxt);
                    Toast.makeText(ctxt, jObj.get("msg").getAsString(), Toast.LENGTH_LONG).show();

                } else if (jObj.get("status").getAsInt() == 1) {
                    new AlertDialog.Builder(ctxt).setMessage(jObj.get("msg").getAsString())
                            .setPositiveButton("Close", (dialog, which) -> dialog.dismiss())
                            .setCancelable(false)
                            .create().show();
                }
            }
        }
    };

}
