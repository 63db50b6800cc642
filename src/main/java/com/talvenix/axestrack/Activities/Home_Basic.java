/*
 * Hosts the main logged-in screen. onCreate sends a user who is not logged in to MainActivity;
 * otherwise it applies the stored theme, binds the toolbar, the navigation drawer and the vehicle
 * filter strip, and picks a first fragment from the intent extras. Drawer taps go straight to
 * DoOption, which swaps a fragment into container_body and shows or hides the filter strip
 * according to the stored userType. Logout runs openQuitDialog, then Logout, then
 * removeTokenFromServer, which clears cached lists and the private folder only after the server
 * confirms. The LogOut receiver is registered in onResume and unregistered in onPause, so the two
 * calls must stay paired.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.KmsSummaryActivity;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleLite;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment_basic;
import com.talvenix.axestrack.Fragments.Tcommerse.TEcommerceFragment;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.FetchMyLoc;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.KmsSummary;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.workmanager.MyWorker;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

/**
 * Acts as its own click listener only for the ll_search strip, which onCreate wires up with
 * setOnClickListener(this).
 */
public class Home_Basic extends AppCompatActivity implements View.OnClickListener {

    /**
     * Static, so it holds the fragment manager of whichever instance last ran onCreate's logged-in
     * branch. It stays null until that branch runs.
     */
    public static FragmentManager Fm;
    public LinearLayout llSearch;
    public EditText search;
    /**
     * Static like Fm and assigned in the same branch, so it refers to the toolbar of the most
     * recently created logged-in instance.
     */
    public static Toolbar mToolbar;
    /**
     * Found by id in onCreate and used without a null check in onBackPressed, so back handling
     * assumes onCreate took the logged-in branch.
     */
    private DrawerFragment_basic drawerFragment;
    private DonutProgress donutProgress_running, donutProgress_idle, donutProgress_unreachable, donutProgress_all;
    private EditText vehicleno;
    private RelativeLayout realtive_layout_donuts;
    /**
     * Active only between onResume and onPause, where it is registered for the "LogOut" action and
     * then removed. A matching broadcast in that window closes the app through
     * Utility.CloseTHisApp.
     */
    private final BroadcastReceiver LogOut = new BroadcastReceiver() {
        @Override
        public void onReceive(Context arg0, Intent arg1) {
            Utility.CloseTHisApp(Home_Basic.this);
        }
    };
    /**
     * DoBackDisable sets this back to 0 two seconds after it is called.
     */
    int backcount = 0;

    private static final int REQUEST_MULTIPLE_PERMISSIONS = 12;
    private boolean permissionsCheck = true;

    /**
     * Expects the "response" extra to hold a JSON array whose first object carries an int "status"
     * and a string "msg". Status 0 clears notification-related state and shows msg as a toast,
     * status 1 shows msg in a dialog that can only be closed with its button, and any other status
     * does nothing.
     */
    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String response_str = intent.getStringExtra("response");
            Log.d("My_Tag_", "onReceive : " + intent.getStringExtra("response"));
            // An empty string skips all parsing. The extra must be present, because isEmpty is
            // called on it directly.
            if (response_str.isEmpty() == false) {
                // Only element 0 of the array is read, so any further objects in the reply are
                // ignored.
                JsonObject jPaymentResponse = JsonParser.parseString(intent.getStringExtra("response")).getAsJsonArray().get(0).getAsJsonObject();

                if (jPaymentResponse.get("status").getAsInt() == 0) {
                    Utility.RemoveEveryThingByNotification(context);
                    Toast.makeText(context, jPaymentResponse.get("msg").getAsString(), Toast.LENGTH_LONG).show();
                } else if (jPaymentResponse.get("status").getAsInt() == 1) {
                    new AlertDialog.Builder(context)
                            .setMessage(jPaymentResponse.get("msg").getAsString())
                            .setPositiveButton("Close", (dialog, which) -> dialog.dismiss()
                            )
                            .setCancelable(false)
                            .create()
                            .show();
                }
            }

        }
    };


    // this method is used to set work manager with tag
    private void startWorkManager() {
        // Cancels every job carrying the tag before scheduling, so tagged work enqueued under
        // another unique name does not keep running beside the new one.
        WorkManager.getInstance(Home_Basic.this).cancelAllWorkByTag("trackcheckstatus");
        Data data = new Data.Builder()
                .putString("tag", "trackcheckstatus")
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        // Fifteen minutes is the smallest period WorkManager accepts for periodic work. The job
        // runs only while a network connection exists, and MyWorker receives the tag string as
        // input data under the key "tag".
        PeriodicWorkRequest myWorkRequest =
               new PeriodicWorkRequest.Builder(MyWorker.class, 15, TimeUnit.MINUTES)
                       .setInputData(data) // enter data to work request
               .setConstraints(constraints)
                       .addTag("trackcheckstatus")
                       .build();
               // REPLACE drops any existing unique work with this name, so each call restarts the
               // schedule instead of keeping the old one.
               WorkManager.getInstance(Home_Basic.this)
               .enqueueUniquePeriodicWork("trackcheckstatus", ExistingPeriodicWorkPolicy.REPLACE, myWorkRequest);

        }

    /**
     * set screen theme apply and set default content view location select one option set fragment init layout
     * if user open any activity to get notification.
     *
     * @param savedInstanceState saved activity state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The stored theme index picks from this two-element array, so getThemenew must return 0
        // (dark) or 1 (light); any other value would throw ArrayIndexOutOfBoundsException.
        int[] styles = new int[]{R.style.AppTheme_Dark, R.style.AppTheme_Light};
        int theme = AxesTrackApplication.getThemenew(Home_Basic.this);
        // Applied before setContentView so the layout inflates with the chosen theme.
        setTheme(styles[theme]);
        // In the not-logged-in case, no view or field below is bound. Later calls that touch the
        // views or drawerFragment depend on the else branch having run.
        if (!AxesTrackApplication.isLoggedIn(Home_Basic.this)) {
            Intent intent = new Intent(this, MainActivity.class);
            // Closing all the Activities
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        } else {
            setContentView(R.layout.activity_home_basic);
            donutProgress_running = findViewById(R.id.donut_progress_running);
            donutProgress_idle = findViewById(R.id.donut_progress_idle);
            donutProgress_unreachable = findViewById(R.id.donut_progress_unreachable);
            donutProgress_all = findViewById(R.id.donut_progress_all);
            llSearch = findViewById(R.id.ll_search);
            llSearch.setOnClickListener(this);
            realtive_layout_donuts = findViewById(R.id.relative_layout_donuts);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Only DENSITY_HIGH (240 dpi) screens get these margins. They are raw pixels, 100 on
            // the left and 50 on the top, and every other density keeps the margins from the
            // layout.
            switch (metrics.densityDpi) {
                case DisplayMetrics.DENSITY_HIGH:
                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) realtive_layout_donuts.getLayoutParams();
                    params.setMargins(100, 50, 0, 0);
                    realtive_layout_donuts.setLayoutParams(params);
            }
            search = findViewById(R.id.vehicleListSearch);
            vehicleno = findViewById(R.id.numberofVeh);
            // The vehicle-count field is display only, so it cannot be edited.
            vehicleno.setEnabled(false);


            search.setSelected(false);

            // Caches the screen size in the shared utils fields that other screens read.
            utils.StaticDisplay = utils.getScreenSize(this);

            // Left equals right and top equals bottom, so the Rect has zero size and marks the
            // screen centre. For a 1080×1920 screen it is (540, 960, 540, 960).
            utils.Rectangle = new Rect(utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2, utils.StaticDisplay.x / 2, utils.StaticDisplay.y / 2);
            Fm = getSupportFragmentManager();
            Fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                public void onBackStackChanged() {
                }
            });
            mToolbar = findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The cast assumes the layout's fragment_navigation_drawer entry is a
            // DrawerFragment_basic.
            drawerFragment = (DrawerFragment_basic) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
            // The drawer position is passed to DoOption unchanged, so the drawer item order must
            // match DoOption's case numbers.
            drawerFragment.setDrawerListener(new DrawerFragment_basic.FragmentDrawerListener() {
                public void onDrawerItemSelected(View view, int position) {
                    DoOption(position);
                }
            });

            // Sets the starting screen by priority. A "Settings" extra equal to "Settings" opens
            // case 2. Otherwise the MainLandingActivity.Tag flag opens the commerce fragment, then
            // the Messages flag opens case 1, and anything else opens case 0.
            if (getIntent().getStringExtra("Settings") != null && getIntent().getStringExtra("Settings").equals("Settings"))

                DoOption(2);
            else if (getIntent().getBooleanExtra(MainLandingActivity.Tag, false)) {
                // Tags the fragment with its simple class name, "TEcommerceFragment", which is the
                // tag onBackPressed looks up to decide where back goes.
                getSupportFragmentManager().beginTransaction().replace(R.id.container_body,
                        TEcommerceFragment.newInstance("", ""), TEcommerceFragment.class.getSimpleName())
                        .commit();
            } else if (getIntent().getBooleanExtra(Messages.class.getName(), false))
                DoOption(1);
            else
                DoOption(0);
        }
    }

    /**
     * Hides or shows the vehicle count, search and donut filters.
     */


    public void hideAndShowFilters(boolean hide) {
        // Hiding removes the count, the search row and all four donuts from layout with GONE.
        // Showing brings back everything except the search EditText, which stays GONE until
        // onClick swaps it in for ll_search.
        if (hide) {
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

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu resource, so the toolbar shows no menu items from
        // this activity.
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
            // The settings item is consumed here without any further action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    /**
     * Setup the action bar title and content fragment as per selected option click
     *
     * @param position - Action/option position index
     */

    public void DoOption(int position) {
        // Each case except 5, 6 and 7 builds a new fragment and commits a replace into
        // container_body. Case 5 shows the version, 6 calls ReachUs, 7 starts logout, and unknown
        // positions do nothing.
        Fragment fragment = null;
        String title = "";
        SharedPreferences mSharedPreferences = Utility.GetSharedPreferences(Home_Basic.this);
        // A missing userType reads as "", which counts as "not 2" below.
        String userType = mSharedPreferences.getString("userType", "");
        switch (position) {
            case 0:

                // In case 0, any userType other than "2" gets VehicleListActivity with the filter
                // strip shown and an empty title. Type "2" gets VehicleLite, with the filters
                // hidden and a fixed title. Case 4 reverses this choice.
                if (!userType.equals("2")) {
                    fragment = new VehicleListActivity();
                   hideAndShowFilters(false);

                } else {
                    fragment = new VehicleLite();
                    hideAndShowFilters(true);
                    title = "Searched Vehicle List";

                }

                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                // The tag is VehicleListActivity's simple name even when VehicleLite is installed,
                // so a lookup by that tag can return either class.
                fragmentTransaction.replace(R.id.container_body, fragment, VehicleListActivity.class.getSimpleName());
                fragmentTransaction.commit();
                // For the full list, title is still "", so the toolbar title is cleared.
                getSupportActionBar().setTitle(title);
                break;

            case 1:
                fragment = new Messages();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransactionMessage = getSupportFragmentManager().beginTransaction();
                fragmentTransactionMessage.replace(R.id.container_body, fragment);
                fragmentTransactionMessage.commit();
                getSupportActionBar().setTitle("Notifications");
                break;

            case 2:
                fragment = new SettingFragment();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransactionSetting = getSupportFragmentManager().beginTransaction();
                fragmentTransactionSetting.replace(R.id.container_body, fragment);
                fragmentTransactionSetting.commit();
                getSupportActionBar().setTitle("Settings");
                break;

            case 3:

                // With no connection, TapToRetry is shown and added to the back stack, so back
                // returns to the previous fragment. The connected path does not add to the back
                // stack.
                if (Utility.isConnectedToInternet(Home_Basic.this)) {

                    // Whether or not a cached KMS list is present, a new KmsSummaryActivity is
                    // installed with the same title.
                    if (AxesTrackApplication.getKmsSummaryList() != null && AxesTrackApplication.getKmsSummaryList().size() != 0) {
                        fragment = new KmsSummaryActivity();
                        hideAndShowFilters(true);
                        FragmentTransaction fragmentTransactionkms = getSupportFragmentManager().beginTransaction();
                        fragmentTransactionkms.replace(R.id.container_body, fragment);
                        fragmentTransactionkms.commit();
                        getSupportActionBar().setTitle("Kms Summary");
                    } else {
                        fragment = new KmsSummaryActivity();
                        hideAndShowFilters(true);
                        FragmentTransaction fragmentTransactionkms = getSupportFragmentManager().beginTransaction();
                        fragmentTransactionkms.replace(R.id.container_body, fragment);
                        fragmentTransactionkms.commit();
                        getSupportActionBar().setTitle("Kms Summary");
                    }
                } else {

                    TapToRetry apiCalling = new TapToRetry();
                    hideAndShowFilters(true);
                    FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction2.addToBackStack(null);
                    fragmentTransaction2.replace(R.id.container_body, apiCalling);
                    fragmentTransaction2.commit();

                }
                break;

            case 4:
                // This is the reverse of case 0: userType "2" gets the full VehicleListActivity
                // with filters shown, and any other value gets VehicleLite.
                if (userType.equals("2")) {
                    fragment = new VehicleListActivity();
                    hideAndShowFilters(false);

                } else {
                    fragment = new VehicleLite();
                    hideAndShowFilters(true);
                    title = "Searched Vehicle List";
                }
                FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                // Unlike case 0, this replace sets no tag.
                fragmentTransaction1.replace(R.id.container_body, fragment);
                fragmentTransaction1.commit();
                getSupportActionBar().setTitle(title);

                break;

            case 5:
                // show the installed app version
                try {
                    PackageInfo pInfo = null;
                    // getPackageInfo can throw NameNotFoundException. The broad catch below logs
                    // it and shows no toast.
                    pInfo = this.getPackageManager().getPackageInfo(this.getPackageName(), 0);
                    String version = pInfo.versionName;
                    Toast.makeText(this, "You are using Version: " + pInfo.versionName + " of Track Application ", Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 6:
                AxesTrackApplication.ReachUs(Home_Basic.this);
                break;
            case 7:
                // HONEYCOMB is API level 11. Only devices at or below it log out at once, and all
                // newer devices get the confirmation dialog first.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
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
     * Implement onclick event here
     *
     * @param view - view as listener
     */

    public void onClick(View view) {

        // The search row is the only view that uses this listener. Tapping it reveals the search
        // EditText and hides the row itself.
        if (view.getId() == R.id.ll_search) {
            search.setVisibility(View.VISIBLE);
            llSearch.setVisibility(View.GONE);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

        try {
            // getIntent returns the launching intent, so a launch with the Messages flag runs
            // DoOption(1) both in onCreate and on every resume. Each run replaces the fragment
            // with a new Messages instance.
            if (getIntent().getBooleanExtra(Messages.class.getName(), false))
                DoOption(1);
        } catch (Exception e) {
            LogUtils.debug("hello", "" + e.getMessage());
        }
        // Must stay paired with the unregisterReceiver in onPause, because unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        registerReceiver(LogOut, new IntentFilter("LogOut"));
    }

    /**
     * Close the drawer if open, otherwise go back or leave to the landing screen depending on the provider.
     */

    @Override
    public void onBackPressed() {
        // These two tags are looked up: "TECommerce" and "TEcommerceFragment", the second being
        // the tag onCreate sets on the commerce fragment.
        Fragment myFragment = getSupportFragmentManager().findFragmentByTag("TECommerce");
        Fragment tEcommerceCategoriesFragment = getSupportFragmentManager().findFragmentByTag("TEcommerceFragment");
        // Back is handled in this order. An open drawer is closed first. A visible "TECommerce"
        // fragment gets normal back behaviour. A visible "TEcommerceFragment" gets normal back
        // when the provider is 0 and otherwise goes to MainLandingActivity. Every other screen
        // defers to Utility.onBackPressApp when the provider is 0 and otherwise goes to
        // MainLandingActivity, finishing this activity.
        if (drawerFragment.chkdraweropen())
            drawerFragment.HideDrawer();
        else if (myFragment != null && myFragment.isVisible())
            super.onBackPressed();
        else if ((tEcommerceCategoriesFragment != null && tEcommerceCategoriesFragment.isVisible())) {
            if (AxesTrackApplication.getTCOmmerceProvider(Home_Basic.this) == 0)
                super.onBackPressed();
            else {
                startActivity(new Intent(Home_Basic.this, MainLandingActivity.class));
                finish();
            }
        } else {
            if (AxesTrackApplication.getTCOmmerceProvider(Home_Basic.this) == 0)
                Utility.onBackPressApp(Home_Basic.this);
            else {
                startActivity(new Intent(Home_Basic.this, MainLandingActivity.class));
                finish();
            }
        }
    }


    /**
     * Reset the back press counter after two seconds
     */

    public void DoBackDisable() {
        // new Handler() binds to the calling thread's Looper, so this must be called from a thread
        // that has one, such as the main thread.
        final Handler handler = new Handler();
        Runnable run = new Runnable() {
            public void run() {
                handler.post(new Runnable() {
                    public void run() {
                    }
                });
                try {
                    // The two-second wait runs on a separate thread so the UI thread is never
                    // blocked. backcount is cleared only after the wait ends.
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                backcount = 0;
            }
        };
        new Thread(run).start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes the receiver registered in onResume, so LogOut broadcasts are not handled while
        // the activity is paused.
        unregisterReceiver(LogOut);
        // cancelling the volley requests

        AxesTrackApplication.getInstance(Home_Basic.this).cancelAllPandingRequests();
    }


    /**
     * show alert dilogbox for logout option
     */

    private void openQuitDialog() {
        // Yes runs Logout and No only dismisses. The dialog is not set non-cancelable, so the back
        // key also closes it without logging out.
        new AlertDialog.Builder(Home_Basic.this)
                .setMessage("Do you want Logout?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Logout();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * DO logout from server remove all sharePreferences data
     */

    public void Logout() {
        // Connectivity is checked here and again inside removeTokenFromServer, and each check
        // shows its own toast when offline.
        if (Utility.isConnectedToInternet(Home_Basic.this)) {
            removeTokenFromServer(Home_Basic.this);

        } else {
            Toast.makeText(Home_Basic.this, "Please check your internet", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Show the vehicles on the google map
     */

    public void mapView() {
        // Getting Google Play availability status
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        // Without usable Google Play services, a recoverable status shows the platform's error
        // dialog and any other status shows a toast. No map is opened in either case.
        if (status != ConnectionResult.SUCCESS) { // Google Play Services are not available
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                GooglePlayServicesUtil.getErrorDialog(status, this, 0).show();
            } else {
                Toast.makeText(getApplicationContext(), "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
            }
        } else {
            // Reads the cached vehicle list, so an empty or null cache stops here and asks the
            // user to refresh.
            ArrayList<VehicleInfo> SelectedVeh = AxesTrackApplication.GetVehicleList();
            if (SelectedVeh == null || SelectedVeh.size() == 0) {
                Toast.makeText(getApplicationContext(), "Vehicle List Empty, please refresh the list.", Toast.LENGTH_LONG).show();
            } else {
                // A non-null result with a nonzero latitude leads to the map-type dialog.
                // Otherwise the whole-vehicle map opens directly with no location extras.
                FetchMyLoc myCoordinate = new FetchMyLoc(getApplicationContext());
                LatLng MyCoordinates = myCoordinate.getMyCoordinates();
                if (MyCoordinates != null && MyCoordinates.latitude != 0 && MyCoordinates.latitude != 0)
                    ShowTheDefaultMapViewDialog(MyCoordinates);
                else {
                    Intent Map_intent = new Intent(getApplicationContext(), AxesWholeVehicleMapActivity.class);
                    startActivity(Map_intent);
                }
            }
        }
    }

    /**
     * Hide keyboard
     */

    private void HideTheKeyboard() {
        // With no focused view there is no window token to use, so the keyboard is left as it is.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    /**
     * Initialize default map view dialog
     *
     * @param MyLoc - getting current latitude and longitude
     */

    public void ShowTheDefaultMapViewDialog(final LatLng MyLoc) {
        // setContentView runs before the findViewById calls, because the lookups search the
        // dialog's own layout.
        final Dialog dialogForMapView = new Dialog(this);
        dialogForMapView.setContentView(R.layout.custom_defualtmap);
        dialogForMapView.setTitle("Select Map Type");
        dialogForMapView.show();
        View defMap = dialogForMapView.findViewById(R.id.defMap);
        View cusMap = dialogForMapView.findViewById(R.id.cusMap);

        defMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent map_intent = new Intent(getApplicationContext(), AxesWholeVehicleMapActivity.class);
                startActivity(map_intent);
                dialogForMapView.dismiss();
            }
        });
        cusMap.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Open other dialog and get a radius to display the map nearby
                ShowTheKMRadiusDialog(MyLoc, null, false, 0);
                dialogForMapView.dismiss();
            }
        });
    }


    /**
     * Initialize the KM radius dialog radius param show nearby vehicle.
     *
     * @param MyLoc    - current latitude longitude
     * @param myHandle - vehicle info, not used here
     * @param NearBy   - set flag to true false near by vehicle to show value
     */

    public void ShowTheKMRadiusDialog(final LatLng MyLoc, VehicleInfo myHandle, final boolean NearBy, final int _activity) {
        // myHandle is never read. MyLoc must be non-null, because Submit reads its latitude and
        // longitude.
        final Dialog dialogForEnteringRadius = new Dialog(this);
        dialogForEnteringRadius.setContentView(R.layout.cutom_vicinity);
        dialogForEnteringRadius.setTitle("Nearby KM Range");
        dialogForEnteringRadius.show();
        Button Cancel = (Button) dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button Submit = (Button) dialogForEnteringRadius.findViewById(R.id.SubmitOk);

        Cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialogForEnteringRadius.dismiss();
            }
        });

        Submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                EditText radius = (EditText) dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                // Hides the soft keyboard that the radius field may have opened before the map
                // activity starts.
                HideTheKeyboard();
                String myRadius = radius.getText().toString();
                Class<?> cls = null;
                // Picks the target activity. _activity 0 with a non-empty radius opens
                // AxesWholeVehicleMapActivity, and everything else opens NearByVehicleMapActivity.
                // For example, _activity 0 with "" opens NearBy, and _activity 1 with "5" also
                // opens NearBy.
                if (_activity == 0 && myRadius.length() > 0)
                    cls = AxesWholeVehicleMapActivity.class;
                else
                    cls = NearByVehicleMapActivity.class;
                Intent Map_intent = new Intent(Home_Basic.this, cls);
                Map_intent.putExtra("MyLocLat", MyLoc.latitude);
                Map_intent.putExtra("MyLocLng", MyLoc.longitude);
                // The radius is passed as the raw text typed by the user, without parsing or range
                // checks.
                Map_intent.putExtra("MyRadius", myRadius);
                Map_intent.putExtra("NearBy", NearBy);
                startActivity(Map_intent);
                dialogForEnteringRadius.dismiss();
            }
        });
    }


    /**
     * Calling kmsSummary implement For volley
     */
    public void GetKmsSummaryVolley() {

        // The dialog cannot be dismissed by the user. Each exit path closes it: success, error,
        // the exception catch and the offline branch.
        final ProgressDialog pDialog = new ProgressDialog(this);
        pDialog.setIndeterminate(true);
        pDialog.setCancelable(false);
        pDialog.setMessage("Please Wait Getting The Complete Details From Server....");
        pDialog.show();
        // A slow connection only adds a warning toast, and the request still proceeds.
        if (!Utility.isConnectedFast(Home_Basic.this)) {
            Toast.makeText(Home_Basic.this, "You are using slow internet,it might take more time to load...", Toast.LENGTH_LONG).show();
        }
        if (Utility.isConnectedToInternet(Home_Basic.this)) {

            final ArrayList<KmsSummary> kmsData = new ArrayList<KmsSummary>();

            StringBuilder stringBuilder = new StringBuilder();
            try {
                // The URL appends the company id, the time zone offset and the user id to the base
                // path as three path segments.
                String uriStringKms = new String(Axestrack.Url_Path + "mobiledata/getkmsdata/" + AxesTrackApplication.getWebCompanyId(Home_Basic.this) + "/" + Utility.getCurrentTimezoneOffset(Home_Basic.this) + "/" + AxesTrackApplication.getWebUserId(Home_Basic.this));
                StringRequest request1 = new StringRequest(
                        Request.Method.GET,
                        uriStringKms,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    pDialog.cancel();
                                    // The reply must be a JSON array of objects. getString throws
                                    // JSONException for any missing key, which is logged by the
                                    // catch below. Rows parsed before the failure stay in kmsData
                                    // and the stored list.
                                    JSONArray jsonArray = new JSONArray(response.toString());
                                    LogUtils.debug("data", String.valueOf(jsonArray));
                                    for (int i = 0; i < jsonArray.length(); ++i) {
                                        JSONObject rec = jsonArray.getJSONObject(i);
                                        String vehicle = rec.getString("Vehicle");
                                        String driver = rec.getString("Driver");
                                        String mobile = rec.getString("Mobile");
                                        String odometer = rec.getString("Odometer");
                                        String today = rec.getString("Today");
                                        String yesterday = rec.getString("Yesterday");
                                        String month = rec.getString("Month");
                                        // The loop index plus one gives each row a 1-based serial
                                        // number.
                                        KmsSummary finalKms = new KmsSummary(i + 1, vehicle, driver, mobile, odometer, today, yesterday, month);
                                        kmsData.add(finalKms);
                                        // The list is stored and the fragment replaced inside the
                                        // loop, so an N-row reply commits N transactions and the
                                        // last one is what remains. An empty array closes the
                                        // dialog and changes no fragment.
                                        AxesTrackApplication.setKmsSummaryList(kmsData);
                                        KmsSummaryActivity home_kms = new KmsSummaryActivity();
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        ft.replace(R.id.container_body, home_kms);
                                        ft.commit();
                                        getSupportActionBar().setTitle("Kms Summary");
                                    }
                                } catch (JSONException e) {
                                    LogUtils.debug("Error", String.valueOf(e));
                                }
                            }

                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        pDialog.cancel();

                        Toast.makeText(Home_Basic.this, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                    }
                });
                // A 90000 ms timeout, one retry and a backoff multiplier of 1.0 give the retry
                // another 90 s, so a silent server can hold the dialog for about 180 s.
                request1.setRetryPolicy(new DefaultRetryPolicy(90000, 1,
                        1.0f));
                // Queued under the tag "Home_Kms" in the application-wide request queue.
                AxesTrackApplication.getInstance(Home_Basic.this).addToRequestQueue(request1, "Home_Kms");
            } catch (Exception ex) {
                ex.printStackTrace();
                pDialog.cancel();
            }
        } else {
            // When offline, TapToRetry is pushed onto the back stack in place of the summary.
            pDialog.cancel();
            TapToRetry apiCalling = new TapToRetry();
            FragmentTransaction fragmentTransaction2 = getSupportFragmentManager().beginTransaction();
            fragmentTransaction2.addToBackStack(null);
            fragmentTransaction2.replace(R.id.container_body, apiCalling);
            fragmentTransaction2.commit();
        }

    }

    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);

    }

    /**
     * DO logout from server remove all sharePreferences data
     */
    public void removeTokenFromServer(Context _Context) {
        // Returns before any dialog or request when offline, so the user stays logged in and no
        // local data is cleared.
        if (!Utility.isConnectedToInternet(Home_Basic.this)) {
            Toast.makeText(getApplicationContext(), "Track App: Unable to logout, please check your internet," +
                    "or try again later.", Toast.LENGTH_LONG).show();
            return;
        }
            final ProgressDialog pDialog = new ProgressDialog(this);
                pDialog.setIndeterminate(true);
                pDialog.setCancelable(false);
                pDialog.setMessage("Please wait while we are logging out you from server...");
                pDialog.show();

            // The request identifies this install with app id 1, the device id, the push
            // registration id and the device type "android".
            ApiList apiList = ApiClient.getClient(_Context).create(ApiList.class);
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setAppId(1);
            logoutRequest.setImei(AxesTrackApplication.GetDeviceId(_Context));
            logoutRequest.setAppRegId(AxesTrackApplication.getRegistrationId(_Context));
            logoutRequest.setDeviceType("android");
        apiList.appLogout(logoutRequest).enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call, final retrofit2.Response<LogoutResponse> response) {
                    // Closes the progress dialog only while the activity is not finishing and the
                    // dialog is still showing.
                    if (!(isFinishing()) && pDialog.isShowing()) {
                        pDialog.cancel();

                    }
                    // Local cleanup runs only for an HTTP success whose body reports success. Any
                    // other reply just closes the dialog and leaves the user logged in.
                    if (response.isSuccessful()) {
                        LogoutResponse currentResponse = response.body();
                        if (currentResponse.isSuccess()) {
                        try {
                            // Cleanup order: Utility.Logout_Task, then the spotlight reset, then
                            // the tutorial flags, then the in-memory lists, then the folder, then
                            // navigation to MainActivity.
                            Utility.Logout_Task(getApplicationContext());
                            SpotlightSequence.resetSpotlights(_Context);
                            // The tutorial flags have their own try, so a failure there is logged
                            // and the rest of the cleanup still runs.
                            try {
                                if (!Utility.IsReRunEnable(_Context))
                                    Utility.setReRunTut(_Context, false);
                                if (!Utility.IsFirstOpenNav(_Context))
                                    Utility.setFirstOpenNav(_Context, false);
                            } catch (Exception e) {
                                LogUtils.debug("Exception", "" + e.getMessage());
                            }
                            // Resets the adapter's static call counter to 1 for the next login.
                            VehicleListCardAdapter.countAdapterCall = 1;

                    /***** Clear all the array list on logout*****/

                            AxesTrackApplication.SetVehicleList(new ArrayList<VehicleInfo>());
                            // Each cached list is replaced with a new empty list, so later null
                            // checks pass and size checks read 0.
                            AxesTrackApplication.setDriverList(new ArrayList<>());
                            AxesTrackApplication.setKmsSummaryList(new ArrayList<KmsSummary>());
                            ArrayList<SiteInfo> siteInfos = new ArrayList<SiteInfo>();
                            // Clears the static flag so the next MainActivity start is not treated
                            // as coming from a notification.
                            MainActivity.fromnotification = false;
                            AxesTrackApplication.SetSiteList(siteInfos);
                            AxesTrackApplication.SetVehicleLite(new ArrayList<>());
                    /** Delete the .axestrack folder **/

                            File axesTrackFolder = new File(getFilesDir().getAbsolutePath() + "/" + ".axestrack");
                            // The folder is removed recursively first. delete() is tried once more
                            // only if the folder still exists.
                            utils.deleteRecursive(axesTrackFolder);

                            if (axesTrackFolder.exists()) {
                                axesTrackFolder.delete();
                                LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                            }


                            // CLEAR_TOP together with NEW_TASK starts MainActivity and clears the
                            // activities above it in its task. This screen then finishes itself.
                            Intent intent = new Intent(Home_Basic.this, MainActivity.class);
                            // Closing all the Activities
                            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            // Add new Flag to start new Activity
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                            Home_Basic.this.finish();
                        } catch (Exception e) {

                        }
                        }
                    }

                }

                @Override
                public void onFailure(Call<LogoutResponse> call, Throwable t) {
                    // A network failure only closes the dialog. No message is shown and no local
                    // data is cleared, so the user remains logged in.
                    if (!(isFinishing()) && pDialog.isShowing()) {
                        pDialog.cancel();
                    }

                }
            });

        }
}
