package com.talvenix.axestrack.Activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.DriverLIst;
import com.talvenix.axestrack.Fragments.Common.KmsSummaryActivity;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleLite;
import com.talvenix.axestrack.Fragments.Common.siteDetailsFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.maps.android.clustering.ClusterManager;
import java.util.ArrayList;

import org.apache.commons.lang3.StringUtils;

/**
 * This is the main screen. Each menu id swaps a fragment into R.id.container_body, sets the action
 * bar title, and shows or hides the search bar and status donuts to match.
 */
public class Home extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>, GoogleMap.OnInfoWindowClickListener {

    /**
     * It is static, so every Home instance shares it. It must be assigned before DoOption,
     * DoOption1 or the map options run, because they read it directly.
     */
    static SharedPreferences settings;
    /**
     * This holds the last state typed in the state dialog. It is assigned on submit, before
     * GetWonderDealersForState is started.
     */
    String stateWonder;
    private DonutProgress donutProgress_all, donutProgress_running, donutProgress_idle, donutProgress_unreachable;
    /**
     * It is kept in a field so the button listeners created in ShowTheStateDialog can dismiss the
     * same dialog.
     */
    Dialog dialogForState;

    public LinearLayout llSearch;

    public EditText search;

    public void DoOption(int id) {
        SharedPreferences preferences = settings;
        String userType = preferences.getString("userType", "");
        boolean getUserRoleHomeScreen = settings.getBoolean("UserRole_HomeScreenCheck", false);
        String title = "";

        LogUtils.debug("Home", "Postion>> " + id);

        Fragment fragment = null;

        VehicleListActivity vehicleListActivity = null;
        try {
            // The "VehicleListActivity" tag is also given to VehicleLite and DashboardActivity, so
            // the fragment found here may be another class. When the cast fails, the exception is
            // only logged, the reference stays null and the expiry check below is skipped.
            vehicleListActivity = (VehicleListActivity) getSupportFragmentManager().findFragmentByTag("VehicleListActivity");
        } catch (ClassCastException ex) {
            ex.printStackTrace();
        }
        // An expired subscription forces the logout option
        if (vehicleListActivity != null) {
            // The override sits before the switch, so while the shown vehicle list is marked
            // expired, every menu id (settings, notifications and the rest) leads to the logout
            // path. The fragment must have been visible at least once for this to apply.
            if (vehicleListActivity.visibleOneTime && VehicleListActivity.flagExpired == 1) {
                id = 11;
            }
        }

        if (id == 9) {
            String upivendorid = settings.getString("upivendorid", "");
            // isBlank treats null, "" and whitespace-only ids alike. Without a vendor id the legal
            // screen is never opened, and the logout option runs instead.
            if (StringUtils.isBlank(upivendorid)) {
                id = 11;
            }
        }

        LogUtils.debug("Home", "Postion>> " + id);
        switch (id) {
            // Vehicle button pressed
            case 0:
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                }


                // Default page 0 (VehicleLite) is committed without a tag. Every other default
                // page is tagged "VehicleListActivity", which is what the lookup at the top of
                // DoOption searches for.
                if (Utility.getDefaultpage(Home.this) == 0) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment);
                    fragmentTransaction.commit();

                    // The title stays "" for VehicleListActivity, so showing that list clears the
                    // action bar title.
                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();

                    getSupportActionBar().setTitle(title);
                }

                break;

            // Notifications Button Pressed
            case 1:
                title = getString(R.string.notifc);
                Fragment messages = new Messages();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, messages);
                fragmentTransaction.commit();
                getSupportActionBar().setTitle(title);

                break;


            // Settings Button Pressed
            case 2:
                title = getString(R.string.title_activity_settings);
                Fragment settingsFrag = new SettingFragment();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.container_body, settingsFrag);
                fragmentTransaction1.commit();
                getSupportActionBar().setTitle(title);

                break;

            // KMs Summary Button Pressed
            case 3:
                if (Utility.isConnectedToInternet(Home.this)) {
                    if (AxesTrackApplication.getKmsSummaryList() != null
                            && AxesTrackApplication.getKmsSummaryList().size() != 0) {
                        title = getString(R.string.menu_kms_summary);
                        KmsSummaryActivity Kms = new KmsSummaryActivity();
                        hideAndShowFilters(true);
                        FragmentTransaction Kmstransaction = getSupportFragmentManager().beginTransaction();
                        Kmstransaction.replace(R.id.container_body, Kms);
                        Kmstransaction.commit();
                        getSupportActionBar().setTitle(title);
                    } else {
                        title = getString(R.string.menu_kms_summary);
                        KmsSummaryActivity Kms = new KmsSummaryActivity();
                        hideAndShowFilters(true);
                        FragmentTransaction Kmstransaction = getSupportFragmentManager().beginTransaction();
                        Kmstransaction.replace(R.id.container_body, Kms);
                        Kmstransaction.commit();
                        getSupportActionBar().setTitle(title);
                    }
                } else {
                    TapToRetry tapToRetry = new TapToRetry();
                    hideAndShowFilters(true);
                    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
                    // Only the offline retry screen is put on the back stack, so Back leaves it
                    // and restores the previous screen. All other options replace the container
                    // without any history.
                    transaction.addToBackStack(null);
                    transaction.replace(R.id.container_body, tapToRetry);
                    transaction.commit();
                }
                break;

            // Case For Site Details
            case 4:
                siteDetailsFragment siteDfrag = new siteDetailsFragment();
                hideAndShowFilters(true);
                FragmentTransaction Ftransaction = getSupportFragmentManager().beginTransaction();
                Ftransaction.replace(R.id.container_body, siteDfrag);
                Ftransaction.commit();
                getSupportActionBar().setTitle("My Geo Fences");
                break;

            case 5: // Driver Details fragment page
                title = getString(R.string.d_list);
                Fragment driverfrag = new DriverLIst();
                hideAndShowFilters(true);

                FragmentTransaction driverTransaction = getSupportFragmentManager().beginTransaction();
                driverTransaction.replace(R.id.container_body, driverfrag);
                driverTransaction.commit();
                getSupportActionBar().setTitle(title);
                break;

            case 6:
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    // This is the reverse of option 0. Default pages 1 and 2 get VehicleLite here,
                    // and any other value gets the full vehicle list.
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                }

                // The tag is left off only for default page 1. Page 2 commits VehicleLite under
                // the "VehicleListActivity" tag, and any other page commits the full list under
                // it.
                if (Utility.getDefaultpage(Home.this) == 1) {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment);
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment, "VehicleListActivity");
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                }

                break;

            // Case For show Wonder Map Button
            case 7:
                // Only users with the advanced-role flag reach the map flow. Others see the app
                // version, and if the package info can't be read, only a stack trace is logged.
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    mapViewWonder();
                } else {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Case For show Call Dealer Button
            case 8:
                // This is the reverse of option 7. Users with the advanced-role flag get the
                // version toast, and everyone else is sent to ReachUs.
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        AxesTrackApplication.ReachUs(Home.this);

                    } else {
                        AxesTrackApplication.ReachUs(Home.this);
                    }
                }
                break;
            case 9:
                startActivity(new Intent(Home.this, LegalActivity.class));

                break;

            case 10:
                startActivity(new Intent(Home.this, CashFreeTestActivity.class));

                break;

            case 11: // Logout option
                // API 11 and lower log out at once. Newer versions ask first through the quit
                // dialog.
                if (Build.VERSION.SDK_INT <= 11) {
                    Logout();
                } else {
                    openQuitDialog();
                }
                break;
            case 12:
                DashboardActivity dashboardActivty = new DashboardActivity();
                hideAndShowFilters(true);
                FragmentTransaction dashboardTransactn = getSupportFragmentManager()
                        .beginTransaction();
                dashboardTransactn.replace(
                        R.id.container_body,
                        dashboardActivty, "VehicleListActivity");
                dashboardTransactn.commit();
                getSupportActionBar().setTitle("Dashboard");
                checkForPendingPayment(1);
                break;
        }

    }


    /**
     * This uses a second menu numbering with no KMs Summary entry. From id 3 onward its ids are
     * one lower than DoOption's for the same screens, and ids 9–10 have their own meaning. It also
     * has no expiry or vendor-id overrides. Ids with no case do nothing.
     */
    public void DoOption1(int id) {

        String title = "";

        SharedPreferences preferences = settings;
        String userType = preferences.getString("userType", "");
        boolean getUserRoleHomeScreen = settings.getBoolean("UserRole_HomeScreenCheck", false);

        Fragment fragment = null;

        switch (id) {
            // Vehicle button pressed
            case 0:
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        if (Utility.getDefaultpage(Home.this) == 1) {
                            fragment = new VehicleListActivity();
                            hideAndShowFilters(false);
                        } else {
                            // Here a default page other than 0 or 1 opens the dashboard. DoOption
                            // shows the full vehicle list for that case.
                            fragment = new DashboardActivity();
                            title = "Dashboard";
                            hideAndShowFilters(true);
                        }
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 0) {
                        if (Utility.getDefaultpage(Home.this) == 1) {
                            fragment = new VehicleListActivity();
                            hideAndShowFilters(false);
                        } else {
                            fragment = new DashboardActivity();
                            title = "Dashboard";
                            hideAndShowFilters(true);
                        }
                    } else {
                        fragment = new VehicleLite();
                        title = "Searched Vehicle List";
                        hideAndShowFilters(true);
                    }
                }


                if (Utility.getDefaultpage(Home.this) == 0) {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment);
                    fragmentTransaction.commit();

                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    fragmentTransaction.commit();

                    getSupportActionBar().setTitle(title);
                }

                break;

            // Notifications Button Pressed
            case 1:
                title = getString(R.string.notifc);
                Fragment messages = new Messages();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.container_body, messages);
                fragmentTransaction.commit();
                getSupportActionBar().setTitle(title);

                break;


            // Settings Button Pressed
            case 2:
                title = getString(R.string.title_activity_settings);
                Fragment settingsFrag = new SettingFragment();
                hideAndShowFilters(true);
                FragmentTransaction fragmentTransaction1 = getSupportFragmentManager().beginTransaction();
                fragmentTransaction1.replace(R.id.container_body, settingsFrag);
                fragmentTransaction1.commit();
                getSupportActionBar().setTitle(title);

                break;

            case 3:
                siteDetailsFragment siteDfrag = new siteDetailsFragment();
                hideAndShowFilters(true);
                FragmentTransaction Ftransaction = getSupportFragmentManager().beginTransaction();
                Ftransaction.replace(R.id.container_body, siteDfrag);
                Ftransaction.commit();
                getSupportActionBar().setTitle("My Geo Fences");
                break;

            case 4: // Driver Details fragment page
                title = getString(R.string.d_list);
                Fragment driverfrag = new DriverLIst();
                hideAndShowFilters(true);
                FragmentTransaction driverTransaction = getSupportFragmentManager().beginTransaction();
                driverTransaction.replace(R.id.container_body, driverfrag);
                driverTransaction.commit();
                getSupportActionBar().setTitle(title);
                break;

            case 5:
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                } else {
                    if (Utility.getDefaultpage(Home.this) != 1 && Utility.getDefaultpage(Home.this) != 2) {
                        fragment = new VehicleListActivity();
                        hideAndShowFilters(false);
                    } else {
                        fragment = new VehicleLite();
                        title = getString(R.string.ser_lis);
                        hideAndShowFilters(true);
                    }
                }

                if (Utility.getDefaultpage(Home.this) == 1) {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment);
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction temp = getSupportFragmentManager().beginTransaction();
                    temp.replace(R.id.container_body, fragment, "VehicleListActivity");
                    temp.commit();
                    getSupportActionBar().setTitle(title);
                }

                break;

            // Case For show Wonder Map Button
            case 6:
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    mapViewWonder();
                } else {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;
            // Case For show Call Dealer Button
            case 7:
                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    try {
                        PackageInfo pinfo = null;
                        pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                        String versionName = pinfo.versionName;
                        Toast.makeText(Home.this, getString(R.string.vers) + pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) !=
                            PackageManager.PERMISSION_GRANTED) {
                        AxesTrackApplication.ReachUs(Home.this);

                    } else {
                        AxesTrackApplication.ReachUs(Home.this);
                    }
                }
                break;

            // With the advanced-role flag this entry contacts support and does not log out.
            case 8: // Logout option, or contact for advanced-role users

                if (settings.getBoolean("UserRole_MobAdvRoles", false)) {
                    AxesTrackApplication.ReachUs(Home.this);
                } else {
                    if (Build.VERSION.SDK_INT <= 11) {
                        Logout();
                    } else {
                        openQuitDialog();
                    }
                }
                break;


            case 9:
                if (Build.VERSION.SDK_INT <= 11) {
                    Logout();
                } else {
                    openQuitDialog();
                }
                // falls through to load the default page

            case 10:
                // User type "2" without the home-screen role always lands on the dashboard,
                // whatever the default page is.
                if (userType.equals("2") && !getUserRoleHomeScreen) {
                    fragment = new DashboardActivity();
                    hideAndShowFilters(true);
                    title = "Dashboard";
                } else if (Utility.getDefaultpage(Home.this) == 0) {
                    title = "Searched Vehicle List";
                    fragment = new VehicleLite();
                    hideAndShowFilters(true);
                } else {
                    fragment = new VehicleListActivity();
                    hideAndShowFilters(false);
                }

                // The tag depends only on the default page and not on the fragment chosen above. A
                // dashboard shown on page 0 is therefore committed untagged.
                if (Utility.getDefaultpage(Home.this) == 0) {
                    FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
                    homeTransaction.replace(R.id.container_body, fragment);
                    homeTransaction.commit();

                    getSupportActionBar().setTitle(title);
                } else {
                    FragmentTransaction homeTransaction = getSupportFragmentManager().beginTransaction();
                    homeTransaction.replace(R.id.container_body, fragment, "VehicleListActivity");
                    homeTransaction.commit();

                    getSupportActionBar().setTitle(title);
                }
                break;
        }

    }

    /**
     * This collapses the open search field back to the search bar and hides the keyboard. search
     * and llSearch must already be set, because nothing here guards against null.
     */
    public void focusOut() {
        Log.d("HOME", "Clearing>>>");
        search.setVisibility(View.GONE);
        llSearch.setVisibility(View.VISIBLE);
        getWindow().getDecorView().clearFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(search.getWindowToken(), 0);
    }

    /**
     * true hides the search bar, the search field and all four donuts. false shows the bar and
     * donuts but keeps the search field hidden, so the field only opens from elsewhere. Any
     * exception, such as views not yet bound, is logged and ignored, so the screen may still
     * change without the filters updating.
     */
    public void hideAndShowFilters(boolean check) {
        try {
            if (check) {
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
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mapViewWonder() {
        final int GooglePlayServicesAvailability = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(getApplicationContext());

        if (GooglePlayServicesAvailability != ConnectionResult.SUCCESS) {

            // Errors the user can resolve get the Play Services dialog, with request code 0. All
            // others only get a toast, and the map flow stops either way.
            if (GooglePlayServicesUtil.isUserRecoverableError(GooglePlayServicesAvailability)) {
                GooglePlayServicesUtil.getErrorDialog(GooglePlayServicesAvailability, this, 0)
                        .show();
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.g_play,
                        Toast.LENGTH_LONG).show();

            }
        } else {
            ArrayList<VehicleInfo> vehicleInfoArrayList = AxesTrackApplication.GetVehicleList();
            // The chooser opens only when the shared vehicle list holds at least one entry. A null
            // or empty list gives a toast asking for a refresh.
            if (vehicleInfoArrayList != null && vehicleInfoArrayList.size() != 0) {
                ShowCustomDialog();
            } else {
                Toast.makeText(getApplicationContext(),
                        R.string.v_ref,
                        Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * This returns true if either GPS or network location is on. Each provider is checked in its
     * own try, so an exception from one counts as that provider being off and doesn't stop the
     * other check.
     */
    private boolean CheckIfPhoneGPSEnabled() {
        boolean isGPSEnabled = false;
        boolean isNetworkEnabled = false;
        LocationManager lm = (LocationManager) getApplicationContext()
                .getSystemService(Context.LOCATION_SERVICE);
        try {
            isGPSEnabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        try {
            isNetworkEnabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        if (isGPSEnabled || isNetworkEnabled)
            return true;

        else
            return false;
    }

    /**
     * This offers two ways to look up dealers, nearby or by state. The views are looked up after
     * show(), and each choice dismisses this dialog before opening the next.
     */
    public void ShowCustomDialog() {
        String titleMob = AxesTrackApplication.getTitleMob(this);

        final Dialog dialogCustomized = new Dialog(this);
        dialogCustomized.setContentView(R.layout.cutom_view_dailog);
        dialogCustomized.setTitle(titleMob);

        dialogCustomized.show();
        final TextView nearByView = (TextView) dialogCustomized.findViewById(R.id.nearByCustom);
        final TextView stateView = (TextView) dialogCustomized.findViewById(R.id.stateCustom);


        nearByView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogCustomized.dismiss();
                // Nearby search needs a location provider. Without one, the user is prompted to
                // turn location on instead of getting the radius dialog.
                if (CheckIfPhoneGPSEnabled()) {
                    ShowTheRadiusDialog();
                } else {
                    displayPromptForEnablingGPS(Home.this);

                }
            }
        });

        stateView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                dialogCustomized.dismiss();
                ShowTheStateDialog();

            }
        });

    }

    private void ShowTheStateDialog() {


        // A new dialog is created on every call, and it replaces the field's previous reference.
        dialogForState = new Dialog(this);
        dialogForState.setContentView(R.layout.cutom_state);
        dialogForState.setTitle(R.string.stci);

        dialogForState.show();

        final Button cancelButton = (Button) dialogForState.findViewById(R.id.CancelState);
        final Button submitButton = (Button) dialogForState.findViewById(R.id.SubmitOk);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogForState.dismiss();
            }
        });

        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final EditText stateText = (EditText) dialogForState.findViewById(R.id.StateEditText);
                HideTheKeyboard();
                // The text is read when Submit is pressed, not when the dialog opens. It is stored
                // as typed, so an empty entry is passed on as "".
                stateWonder = stateText.getText().toString();
                // THREAD_POOL_EXECUTOR lets this lookup run alongside other AsyncTasks instead of
                // waiting behind them on the default serial executor.
                new GetWonderDealersForState().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                // The dialog closes right after the task is started. The result does not depend on
                // the dialog still being open.
                dialogForState.dismiss();
            }
        });

    }

}
