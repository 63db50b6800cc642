/*
 * Hosts the main dashboard screen. It sets up a themed toolbar and navigation drawer, puts a
 * dashboard fragment into its container, and routes drawer taps either to local actions (version
 * toast, contact, logout) or to the Home activity with the tapped position. Logout runs from a
 * confirmation dialog through logout() into removeTokenFromServer(), which posts a logout request
 * and, on a successful reply, clears cached lists, preferences and a private folder before
 * restarting at MainActivity. mapView() checks location permission and Play services, then offers
 * a default map or a radius prompt that opens one of two map activities. Static fields expose the
 * current instance, toolbar, title view and visibility flag to other classes.
 */
package com.talvenix.axestrack.Activities;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragmentDashboard;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.FetchMyLoc;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DashBoardHomeActivity extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and returned by getActivityInstance(); nothing here clears
     * it, so it holds the last created instance.
     */
    private static DashBoardHomeActivity dashboardhomeactivity;
    private Fragment fragment;
    private DrawerFragmentDashboard drawerFragment;
    /**
     * Title view inside the toolbar, looked up in onCreate; it is static so other classes can
     * change the dashboard title.
     */
    public  static TextView toolbar_title;
    /**
     * Both the location and phone permission requests use this code, so onRequestPermissionsResult
     * tells them apart by permission name, not by request code.
     */
    public static final int REQUEST_ID_MULTIPLE_PERMISSIONS = 10;
    /**
     * True between onStart and onStop, so other code can check whether the dashboard is on screen.
     */
    public static boolean active = false;
    /**
     * Last position read by mapView() from FetchMyLoc; it is passed on to the map choice dialog.
     */
    LatLng myLocation;
    /**
     * Loaded in onCreate; the drawer layout reads a role flag from it and logout resets the
     * "livemap" entry in it.
     */
    SharedPreferences settings;

    public static Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dash_board_home);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("");
        dashboardhomeactivity = this;
        toolbar_title = toolbar.findViewById(R.id.toolbar_title);
        // Theme value 0 selects the dark toolbar colour; any other value selects the light blue
        // one.
        if (AxesTrackApplication.getThemenew(DashBoardHomeActivity.this) == 0){
            toolbar.setBackgroundColor(getResources().getColor(R.color.black1));
        }
        else {
            toolbar.setBackgroundColor(getResources().getColor(R.color.bluelight));
        }

        // The menu icon is set before setSupportActionBar is called a second time, so the action
        // bar uses the toolbar with its icon in place.
        toolbar.setNavigationIcon(R.drawable.ic_menu);
        setSupportActionBar(toolbar);
        settings = Utility.GetSharedPreferences(DashBoardHomeActivity.this);
        // The drawer fragment is declared in the layout, so it is found by id and not created
        // here; setUp links it to the DrawerLayout and the toolbar.
        drawerFragment = (DrawerFragmentDashboard)getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
        if (AxesTrackApplication.getThemenew(DashBoardHomeActivity.this) == 0){
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        }else {
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), toolbar);
        }
        // When the KMS summary role flag is true the drawer has one more item, so the three local
        // actions sit at positions 7, 8 and 9; otherwise they sit at 6, 7 and 8. For example,
        // position 8 calls reachus() with the flag set but Logout() without it.
        if (settings.getBoolean("UserRole_KmsSummary", false)) {
            drawerFragment.setDrawerListener(new DrawerFragmentDashboard.FragmentDrawerListener() {
                @Override
                public void onDrawerItemSelected(View view, int position) {
                    if (position == 7){
                        showtoast();
                    }
                    else if(position==8){
                        reachus();
                    }
                    else if(position==9){
                        Logout();
                    }
                    else {
                        // Every other position, lower ones included, opens Home with the "From
                        // DashBoard" flag and the tapped position so Home can show the matching
                        // section.
                        Intent intent_asset = new Intent(DashBoardHomeActivity.this, Home.class);
                        intent_asset.putExtra("From DashBoard", true);
                        intent_asset.putExtra("PositionDashboard", position);
                        startActivity(intent_asset);
                    }
                }
            });
        } else {
            drawerFragment.setDrawerListener(new DrawerFragmentDashboard.FragmentDrawerListener() {
                @Override
                public void onDrawerItemSelected(View view, int position) {
                    if (position == 6){
                        showtoast();
                    }
                    else if(position==7){
                        reachus();
                    }
                    else if(position==8){
                        Logout();
                    }
                    else {
                        // Same hand-off as the role branch: the tapped position is passed
                        // unchanged to Home.
                        Intent intent_asset = new Intent(DashBoardHomeActivity.this, Home.class);
                        intent_asset.putExtra("From DashBoard", true);
                        intent_asset.putExtra("PositionDashboard", position);
                        startActivity(intent_asset);
                    }
                }
            });
        }

        // DashboardActivity is used here as a Fragment. It replaces whatever is in the container
        // and is tagged "DashBoardActivity" so it can later be found by tag.
        fragment = new DashboardActivity();
        FragmentManager fragmentManager=getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.container_dashboard, fragment, "DashBoardActivity");
        fragmentTransaction.commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        active = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        active = false;
    }

    /**
     * On API level 11 or lower logout starts at once; on newer levels the user confirms it first
     * in openQuitDialog().
     */
    private void Logout() {
        if (Build.VERSION.SDK_INT <= 11) {
            logout();
        } else {
            openQuitDialog();
        }
    }

    /**
     * "Yes" calls logout(); "No" only closes the dialog and leaves the session as it is.
     */
    private void openQuitDialog() {
        AlertDialog.Builder quitDialog = new AlertDialog.Builder(
                DashBoardHomeActivity.this);
        quitDialog.setMessage(R.string.log);
        quitDialog
                .setPositiveButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.debug("logout ", "Method called yes");
                        logout();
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


    /**
     * Checks connectivity before contacting the server. removeTokenFromServer checks again and
     * shows its own message, so offline users see the R.string.intern toast from here.
     */
    public void logout() {
        LogUtils.debug("logout ", "Method called");
        if (Utility.isConnectedToInternet(DashBoardHomeActivity.this)) {
            removeTokenFromServer(DashBoardHomeActivity.this);
        } else {
            Toast.makeText(DashBoardHomeActivity.this, R.string.intern, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the instance stored in onCreate, or null if no dashboard has been created yet.
     */
    public static DashBoardHomeActivity getActivityInstance() {
        return dashboardhomeactivity;
    }

    /**
     * Hands the contact action to AxesTrackApplication.ReachUs with this activity as context,
     * whether or not CALL_PHONE is granted.
     */
    private void reachus(){
        if (ActivityCompat.checkSelfPermission(DashBoardHomeActivity.this, android.Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            AxesTrackApplication.ReachUs(this);
        }
        else{
            AxesTrackApplication.ReachUs(this);
        }
    }

    /**
     * Returns true when CALL_PHONE is already granted. Otherwise it asks for it (only on API 23
     * and up, where runtime requests exist) and returns false; a grant then reaches
     * onRequestPermissionsResult, which calls ReachUs.
     */
    private boolean requestPhonePermission() {
        List<String> listPermissionsPhone = new ArrayList<>();
        int PhonePermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.CALL_PHONE);
        if (PhonePermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsPhone.add(android.Manifest.permission.CALL_PHONE);
        }
        if (!listPermissionsPhone.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(listPermissionsPhone.toArray(new String[listPermissionsPhone.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }

    /**
     * Shows the installed versionName between two string resources; if the package lookup throws,
     * the trace is printed and no toast appears.
     */
    private void showtoast() {
        try {
            PackageInfo pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String versionName = pinfo.versionName;
            Toast.makeText(DashBoardHomeActivity.this, getString(R.string.vers)+ pinfo.versionName + getString(R.string.apl), Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void mapView() {
        // Checking Location Permission
        if (ActivityCompat.checkSelfPermission(DashBoardHomeActivity.this, android.Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            // A later grant arrives in onRequestPermissionsResult, which calls mapView() again, so
            // the flow restarts after the prompt.
            requestLocationPermission();
        } else {
            int status = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(getApplicationContext());

            /** Checking GooglePlayService is Available or not */
            if (status != ConnectionResult.SUCCESS) {
                // Recoverable Play services errors show the library's own dialog (request code 0);
                // other errors only show a toast.
                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    GooglePlayServicesUtil.getErrorDialog(status, this, 0)
                            .show();
                } else {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.g_play), Toast.LENGTH_LONG)
                            .show();
                }
            } else {
                // The map needs the cached vehicle list; if it is null or empty the user is told
                // to refresh and no map opens.
                ArrayList<VehicleInfo> vehicleList = AxesTrackApplication.GetVehicleList();
                if (vehicleList == null || vehicleList.size() == 0) {
                    Toast.makeText(getApplicationContext(),
                            getString(R.string.v_ref), Toast.LENGTH_LONG)
                            .show();
                } else {
                    FetchMyLoc myCurLoc = new FetchMyLoc(getApplicationContext());
                    myLocation = myCurLoc.getMyCoordinates();

                    // With a usable fix the user chooses between default and custom maps. A null
                    // location or a latitude of 0.0 goes straight to the whole-vehicle map without
                    // the choice dialog.
                    if (myLocation != null && myLocation.latitude != 0.0 && myLocation.latitude != 0.0) {
                        ShowTheDefaultMapViewDialog(myLocation);
                    } else {
                        Intent intent = new Intent(getApplicationContext(), AxesWholeVehicleMapActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }

    }

    /**
     * Same pattern as requestPhonePermission: returns true if ACCESS_FINE_LOCATION is held,
     * otherwise requests it on API 23 and up and returns false.
     */
    private boolean requestLocationPermission() {
        List<String> listPermissionsLocation = new ArrayList<>();
        int LocationPermission = ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION);
        if (LocationPermission != PackageManager.PERMISSION_GRANTED) {
            listPermissionsLocation.add(android.Manifest.permission.ACCESS_FINE_LOCATION);
        }
        if (!listPermissionsLocation.isEmpty()) {
            if (Build.VERSION.SDK_INT >= 23) {
                requestPermissions(listPermissionsLocation.toArray(new String[listPermissionsLocation.size()]), REQUEST_ID_MULTIPLE_PERMISSIONS);
            }
            return false;
        }
        return true;
    }

    /**
     * Builds an untitled dialog with a transparent background and a theme-specific layout; its two
     * views are looked up after show() and wired to open the whole-vehicle map or the radius
     * prompt.
     */
    public void ShowTheDefaultMapViewDialog(final LatLng myLoc){
        final Dialog dialogForMapView = new Dialog(this);
        dialogForMapView.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Size is given in raw pixels (750 by 750), so it covers a different share of the screen
        // on different densities.
        dialogForMapView.getWindow().setLayout(750,750);
        dialogForMapView.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (AxesTrackApplication.getThemenew(DashBoardHomeActivity.this) == 0) {
            dialogForMapView.setContentView(R.layout.custom_defaultmap_dark);
        }
        else {
            dialogForMapView.setContentView(R.layout.custom_defaultmap_light);
        }
        dialogForMapView.show();

        View DefaultMap=dialogForMapView.findViewById(R.id.defMap);
        DefaultMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent whole_veh= new Intent(getApplicationContext(),AxesWholeVehicleMapActivity.class);
                startActivity(whole_veh);
                dialogForMapView.dismiss();
            }
        });

        View CustomMap=dialogForMapView.findViewById(R.id.cusMap);
        CustomMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the radius prompt with no vehicle, nearBy false and activity 0, which
                // makes a filled-in radius lead to the whole-vehicle map.
                ShowTheKMRadiusDialog(myLoc,null,false,0);
                dialogForMapView.dismiss();
            }
        });
    }

    /**
     * Lets the user enter a radius in km and opens a map centred on myLoc. With activity 0 and a
     * non-empty radius, AxesWholeVehicleMapActivity opens with "Near" false. In every other case,
     * including an empty radius, NearByVehicleMapActivity opens with "Near" true. For example,
     * from the default-map dialog typing "5" opens the whole-vehicle map, while leaving the field
     * blank opens the nearby map with "MyRadius" set to "".
     */
    public void ShowTheKMRadiusDialog(final LatLng myLoc, final VehicleInfo vi, final boolean nearBy, final int activity){
        final Dialog dialogForEnteringRadius = new Dialog(this);
        dialogForEnteringRadius.setContentView(R.layout.cutom_vicinity);
        dialogForEnteringRadius.setTitle(getString(R.string.km_ran));
        dialogForEnteringRadius.show();
        Button Skip = (Button) dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button Ok = (Button) dialogForEnteringRadius.findViewById(R.id.SubmitOk);

        Skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogForEnteringRadius.dismiss();
            }
        });
        Ok.setOnClickListener(new View.OnClickListener() {

            @SuppressLint("LongLogTag")
            @Override
            public void onClick(View v) {
                EditText radius = (EditText) dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                // Closes the soft keyboard before leaving so it does not stay open over the next
                // activity.
                HideTheKeyboard();
                Boolean isNearBy = false;
                Intent intent_nearby = null;
                if (activity == 0 && radius.getText().toString().length() > 0) {
                    intent_nearby = new Intent(DashBoardHomeActivity.this, AxesWholeVehicleMapActivity.class);
                    isNearBy = false;
                } else {
                    intent_nearby = new Intent(DashBoardHomeActivity.this, NearByVehicleMapActivity.class);
                    isNearBy = true;
                }
                // Coordinates and radius are sent as strings, so the receiving activity has to
                // parse them. "NearBy" carries the caller's flag unchanged, while "Near" carries
                // the value chosen above.
                intent_nearby.putExtra("MyLocLat", String.valueOf(myLoc.latitude));
                intent_nearby.putExtra("MyLocLng", String.valueOf(myLoc.longitude));
                intent_nearby.putExtra("MyRadius", radius.getText().toString());
                intent_nearby.putExtra("StateCity", "");
                intent_nearby.putExtra("NearBy", nearBy);
                intent_nearby.putExtra("Near", isNearBy);
                startActivity(intent_nearby);
                dialogForEnteringRadius.dismiss();
            }
        });
    }

    /**
     * Handles both permission prompts. Each returned permission is matched by name: a location
     * grant re-runs mapView(), and a phone grant calls ReachUs. A denial shows a toast. An empty
     * grantResults array, which is what a cancelled prompt returns, is ignored.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    if (permissions[i].equals(android.Manifest.permission.ACCESS_FINE_LOCATION)) {
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                           LogUtils.debug("msg","location granted");
                            mapView();
                        } else {
                            Toast.makeText(getApplicationContext(), "Please give location permission for map", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else if(permissions[i].equals(android.Manifest.permission.CALL_PHONE)){
                        if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                            LogUtils.debug("msg","location granted");
                            AxesTrackApplication.ReachUs(this);
                        } else {
                            Toast.makeText(getApplicationContext(), "Please give call permission", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }
    }
    /**
     * Uses the focused view's window token to hide the keyboard; if nothing has focus there is
     * nothing to hide and the call is skipped.
     */
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Clears the toolbar title after the back navigation, so a title set by a screen that was
        // just left does not remain.
        toolbar.setTitle("");
    }

    /**
     * Sends the logout request for this device and, only when the server reports success, wipes
     * local session data and returns to MainActivity. A non-2xx reply, a body reporting failure or
     * a network failure just closes the progress dialog and leaves the user logged in.
     */
    public  void removeTokenFromServer(final Context myContext) {
        if (!Utility.isConnectedToInternet(myContext)) {
            Toast.makeText(DashBoardHomeActivity.this.getApplicationContext(), R.string.un_out, Toast.LENGTH_LONG).show();
            return;
        }
        // Non-cancelable, so the user cannot act until a callback closes it; each callback closes
        // it only if the activity is not finishing and the dialog is still showing.
        final ProgressDialog dialog = new ProgressDialog(myContext);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.ser_out));
        dialog.show();

        Retrofit retrofit=ApiClient.getClient(myContext);
        final ApiList apiService = retrofit.create(ApiList.class);
        LogoutRequest logoutRequest = new LogoutRequest();
        // The request names app id 1, this device's id, its push registration id and the type
        // "android", so the server can drop that device's registration.
        logoutRequest.setAppId(1);
        logoutRequest.setImei(AxesTrackApplication.GetDeviceId(myContext));
        logoutRequest.setAppRegId(AxesTrackApplication.getRegistrationId(myContext));
        logoutRequest.setDeviceType("android");
        Call<LogoutResponse> call = apiService.appLogout(logoutRequest);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                if (!DashBoardHomeActivity.this.isFinishing() && dialog.isShowing())
                    dialog.cancel();
                if (!response.isSuccessful())
                    return;
                if (response.body().isSuccess()) {
                    try {
                        // Tutorial spotlights are reset and the adapter counter is set back to 1
                        // so a new login starts those guides from the beginning.
                        SpotlightSequence.resetSpotlights(myContext);
                        VehicleListCardAdapter.countAdapterCall = 1;
                        try {
                            // This inner try keeps a failure while resetting tutorial flags from
                            // stopping the rest of the cleanup; the exception is only logged.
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
                        LogUtils.debug("Logout", "Cleaning");
                        // After the shared logout task, every cached list in AxesTrackApplication
                        // is replaced with an empty one so no vehicle, driver, KMS or site data
                        // from this session survives.
                        Utility.Logout_Task(getApplicationContext());
                        AxesTrackApplication.SetVehicleList(new ArrayList<>());
                        AxesTrackApplication.setDriverList(new ArrayList<>());
                        AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
                        ArrayList<SiteInfo> list = new ArrayList<SiteInfo>();
                        // Resets the notification-launch flag so MainActivity does not treat the
                        // restart as coming from a notification.
                        MainActivity.fromnotification = false;
                        AxesTrackApplication.SetSiteList(list);
                        AxesTrackApplication.SetVehicleLite(new ArrayList<>());
                        // The hidden ".axestrack" folder under internal storage is deleted
                        // recursively; if the folder itself still exists afterwards it is deleted
                        // once more.
                        File axesTrackFolder = new File(getFilesDir().getAbsolutePath()+"/.axestrack");
                        // Resets the stored "livemap" value to 0; apply() writes it in the
                        // background.
                        if(settings != null){
                            SharedPreferences.Editor editor = settings.edit();
                            editor.putInt("livemap", 0);
                            editor.apply();
                        }
                        utils.deleteRecursive(axesTrackFolder);
                        if (axesTrackFolder.exists()) {
                            axesTrackFolder.delete();
                            LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                        }
                        LogUtils.debug("logout", "Deleting The Dir");
                        // CLEAR_TOP together with NEW_TASK clears activities above MainActivity,
                        // and finish() removes this dashboard so back does not return to the
                        // logged-out screen.
                        Intent intent = new Intent(DashBoardHomeActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        LogUtils.debug("Clear Exception", e.getMessage());
                    }
                } else {
                    return;
                }
            }
            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t) {
                // On a network failure only the progress dialog is closed; no message is shown and
                // no local data changes.
                if (!DashBoardHomeActivity.this.isFinishing() && dialog.isShowing())
                    dialog.cancel();
            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the foreground cancels every pending request held by the application instance,
        // so replies are not delivered to a screen that is no longer visible.
        AxesTrackApplication.getInstance(DashBoardHomeActivity.this).cancelAllPandingRequests();
    }
}
