/*
 * Hosts the main logged-in screen: a toolbar, a navigation drawer and one content container whose
 * fragment DoOption swaps according to the drawer position and the stored user type. onCreate
 * sends a logged-out user back to MainActivity; otherwise it picks the first fragment from intent
 * extras. Back presses close the drawer first, then either leave through a double-press counter or
 * return to MainLandingActivity, depending on the commerce provider setting. Logout posts a
 * token-removal request through Retrofit and clears cached lists and the private data folder only
 * when the server reports success. GetKmsSummaryVolley fetches kilometre rows through Volley and
 * shows them in a summary fragment.
 */
package com.talvenix.axestrack.Activities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.KmsSummaryActivity;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Common.TapToRetry;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleLite;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment_very_basic;
import com.talvenix.axestrack.Fragments.Tcommerse.TEcommerceFragment;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.FetchMyLoc;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.KmsSummary;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.maps.model.LatLng;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class HomeScreen_New extends AppCompatActivity  {

    /**
     * The activity itself, used as the Context for dialogs, toasts and intents, including inside
     * anonymous callbacks where "this" would mean the listener.
     */
    private Activity mActivity = this;
    private DrawerFragment_very_basic drawerFragment;
    public Toolbar mToolbar = null;
    public FragmentManager Fm;

    /**
     * Counts back presses for the press-twice-to-exit rule. The UI thread increments it, and the
     * thread started by DoBackDisable writes it back to 0.
     */
    int backcount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A logged-out user is sent to MainActivity and this activity finishes. The else branch is
        // skipped, so no layout, toolbar or drawer is set up.
        if (!AxesTrackApplication.isLoggedIn(mActivity)) {
            Intent intent = new Intent(mActivity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            this.finish();
        } else {
            // The layout must be set before the findViewById calls below, or the toolbar and
            // drawer lookups find nothing.
            setContentView(R.layout.activity_home_very_basic);

            utils.StaticDisplay = utils.getScreenSize(this);
            int a = utils.StaticDisplay.x / 2;
            int b = utils.StaticDisplay.y / 2;
            // Builds a zero-size rectangle at the screen centre. For a 1080x1920 screen, a = 540
            // and b = 960, giving Rect(540, 960, 540, 960).
            utils.Rectangle = new Rect(a, b, a, b);

            Fm = getSupportFragmentManager();

            Fm.addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {
                @Override
                public void onBackStackChanged() {
                }
            });

            mToolbar = (Toolbar) findViewById(R.id.toolbar);
            setSupportActionBar(mToolbar);
            getSupportActionBar().setDisplayShowHomeEnabled(true);

            drawerFragment = (DrawerFragment_very_basic) getSupportFragmentManager().findFragmentById(R.id.fragment_navigation_drawer);
            // The drawer needs the DrawerLayout and toolbar before the item listener is attached,
            // so taps can route to DoOption.
            drawerFragment.setUp(R.id.fragment_navigation_drawer, (DrawerLayout) findViewById(R.id.drawer_layout), mToolbar);
            drawerFragment.setDrawerListener(new DrawerFragment_very_basic.FragmentDrawerListener() {

                @Override
                public void onDrawerItemSelected(View view, int position) {
                    DoOption(position);
                }
            });

            // Coming from MainLandingActivity with its Tag extra shows the commerce fragment under
            // the tag "TEcommerceFragment", which onBackPressed looks up by that name.
            if (getIntent().getBooleanExtra(MainLandingActivity.Tag, false)) {
                Fragment frMap = TEcommerceFragment.newInstance("", "");
                getSupportFragmentManager().beginTransaction().replace(R.id.container_body, frMap, "TEcommerceFragment").commit();

            } else {
                // A Messages extra opens drawer position 1 and otherwise position 0. Which
                // fragment each position means depends on userType inside DoOption.
                if (getIntent().getBooleanExtra(Messages.class.getName(), false))
                    DoOption(1);
                else
                    DoOption(0);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Fragment frMap = getSupportFragmentManager().findFragmentByTag("TECommerce");
        Fragment t_frMap = getSupportFragmentManager().findFragmentByTag("TEcommerceFragment");
        // An open drawer takes priority: the first back press only closes it.
        if (drawerFragment.chkdraweropen()) {
            drawerFragment.HideDrawer();
        } else {
            if (frMap != null && frMap.isVisible()) {
                super.onBackPressed();
            } else if (t_frMap != null && t_frMap.isVisible()) {
                // With provider 0, back from the commerce fragment behaves normally; any other
                // value returns to MainLandingActivity and closes this screen.
                if (AxesTrackApplication.getTCOmmerceProvider(mActivity) == 0) {
                    super.onBackPressed();
                } else {
                    startActivity(new Intent(mActivity, MainLandingActivity.class));
                    finish();
                }
            } else if (AxesTrackApplication.getTCOmmerceProvider(mActivity) == 0) {
                backcount = backcount + 1;
                if (backcount == 2) {
                    backcount = 0;
                    super.onBackPressed();
                } else {
                    final Toast toast = Toast.makeText(mActivity, "Press again to exit", Toast.LENGTH_SHORT);
                    toast.show();
                    // The timer exists only to cancel the toast after 1000 ms, shorter than
                    // LENGTH_SHORT. Its ticks do nothing.
                    new CountDownTimer(1000, 500) {

                        public void onTick(long millisUntilFinished) {


                        }

                        public void onFinish() {
                            toast.cancel();
                        }
                    }.start();
                    DoBackDisable();
                }
            } else {
                startActivity(new Intent(mActivity, MainLandingActivity.class));
                finish();
            }
        }
    }

    // Resets the back-press counter after two seconds
    public void DoBackDisable() {
        // The Runnable runs on a new background thread, so the two-second sleep does not block the
        // UI. The posted inner Runnable is empty, so only the sleep and the reset have an effect.
        Handler mhanhandler = new Handler();
        Runnable r = new Runnable() {
            @Override
            public void run() {
                mhanhandler.post(new Runnable() {
                    @Override
                    public void run() {

                    }
                });
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // If the user pressed back only once, this returns the counter to 0, so a later
                // single press shows the toast again instead of exiting.
                backcount = 0;
            }
        };
        new Thread(r).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        try {
            // onResume also runs right after onCreate, so on first launch with the Messages extra,
            // position 1 is applied twice, replacing the container with the same fragment type
            // again.
            if (getIntent().getBooleanExtra(Messages.class.getName(), false))
                DoOption(1);
        } catch (Exception ge) {
            LogUtils.debug("hello", ge.getMessage() + "");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Runs on every pause, so requests queued through the application instance, such as the
        // Kms request, are cancelled when the screen leaves the foreground.
        AxesTrackApplication.getInstance(mActivity).cancelAllPandingRequests();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating a menu, so the options menu exists but has no items from
        // here.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_settings) {
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void DoOption(int position) {
        // userType is read from shared preferences on each call and defaults to "" when absent,
        // which takes the non-"2" branches.
        String baby = Utility.GetSharedPreferences(mActivity).getString("userType",
                "");
        if (position == 0) {
            Fragment a = null;
            String ab = "Searched Vehicle List";

            // Position 0 shows VehicleLite titled "Searched Vehicle List" when userType is "2",
            // and VehicleListActivity titled "Vehicle List" otherwise. Position 1 swaps the two,
            // so for userType "2", position 1 gives VehicleListActivity.
            if(baby.equals("2")){
                a = new VehicleLite();
            }
            else
            {
                a = new VehicleListActivity();
                ab = "Vehicle List";
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_body, a);
            ft.commit();
            getSupportActionBar().setTitle(ab);
        } else if (position == 1) {
            Fragment a = null;
            String ab = "Searched Vehicle List";
            if(baby.equals("2")){
                a = new VehicleListActivity();
                ab = "Vehicle List";
            }
            else
            {
                a = new VehicleLite();
            }
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.container_body, a);
            ft.commit();
            getSupportActionBar().setTitle(ab);
        } else if (position == 2) {
            try {
                // Reads this app's own versionName from the package manager and shows it in a long
                // toast. Any lookup failure is only printed.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                String version = pInfo.versionName;
                String LocationPermit = "You are using Version: " + pInfo.versionName + " of Track Application ";
                Toast.makeText(mActivity, LocationPermit, Toast.LENGTH_LONG).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (position == 3) {
            // On API level 11 or lower, logout starts without confirmation; newer versions ask
            // first. Positions other than 0 to 3 do nothing.
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB) {
                Logout();
            } else {
                openQuitDialog();
            }
        }
    }

    public void mapView() {
        // Play services must report SUCCESS before any map opens. A recoverable status shows the
        // platform's fix-up dialog, and any other status shows only a toast.
        int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
        if (status != ConnectionResult.SUCCESS) {
            if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                Dialog dialog111 = GooglePlayServicesUtil.getErrorDialog(status, this, 0);
                dialog111.show();
            } else {
                Toast.makeText(getApplicationContext(), "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
            }
        } else {
            // Reads the shared cached vehicle list. A null or empty list stops here, since the map
            // activities need vehicles to show.
            ArrayList<VehicleInfo> cVehList = AxesTrackApplication.GetVehicleList();
            if (cVehList == null || cVehList.size() == 0) {
                Toast.makeText(getApplicationContext(), "Vehicle List Empty, please refresh the list.", Toast.LENGTH_LONG).show();
            } else {
                FetchMyLoc fetchMyLoc = new FetchMyLoc(getApplicationContext());
                LatLng myLoc = fetchMyLoc.getMyCoordinates();
                // A missing fix, or exactly (0.0, 0.0), is treated as no location and opens the
                // whole-fleet map directly. A real fix lets the user choose the map type first.
                if (myLoc == null || (myLoc.latitude == 0.0 && myLoc.longitude == 0.0)) {
                    Intent intent1 = new Intent(getApplicationContext(), AxesWholeVehicleMapActivity.class);
                    startActivity(intent1);
                } else {
                    ShowTheDefaultMapViewDialog(myLoc);
                }
            }
        }
    }

    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        // Without a focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(view.getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * A Yes/No confirmation. Yes runs Logout, and No only dismisses the dialog.
     */
    private void openQuitDialog() {
        AlertDialog.Builder quitDialog = new AlertDialog.Builder(mActivity);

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
        // The connectivity check here only chooses between the request and an error toast.
        // removeTokenFromServer repeats it with its own message for callers that skip this method.
        boolean internet = Utility.isConnectedToInternet(mActivity);
        if (internet) {
            removeTokenFromServer(mActivity);
        } else {
            Toast.makeText(mActivity, "Please check your internet", Toast.LENGTH_LONG).show();
        }
    }

    public void removeTokenFromServer(Context context) {
        boolean internet = Utility.isConnectedToInternet(context);
        if (!internet) {
            Toast.makeText(getApplicationContext(), R.string.un_out, Toast.LENGTH_LONG).show();
        } else {
            // The dialog is indeterminate and not cancellable, so the user cannot interact until
            // one of the callbacks below closes it.
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setIndeterminate(true);
            progressDialog.setCancelable(false);
            progressDialog.setMessage(getString(R.string.ser_out));
            progressDialog.show();
            final ApiList apiInterface = ApiClient.getClient(context).create(ApiList.class);
            // The request carries app id 1, the device id, the push registration id and the device
            // type "android", all read from stored values.
            LogoutRequest logoutRequest = new LogoutRequest();
            logoutRequest.setAppId(1);
            logoutRequest.setImei(AxesTrackApplication.GetDeviceId(context));
            logoutRequest.setAppRegId(AxesTrackApplication.getRegistrationId(context));
            logoutRequest.setDeviceType("android");
            Call<LogoutResponse> call = apiInterface.appLogout(logoutRequest);
            call.enqueue(new Callback<LogoutResponse>() {
                @Override
                public void onResponse(Call<LogoutResponse> call, retrofit2.Response<LogoutResponse> response) {
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                    // Local cleanup happens only when the HTTP call succeeds and the body reports
                    // success. Otherwise the dialog closes and the user stays logged in with
                    // cached data intact.
                    if (response.isSuccessful() && response.body().isSuccess()) {
                        try {
                            Utility.Logout_Task(getApplicationContext());
                            // Every cached list is replaced with an empty one, so the next session
                            // cannot show the previous user's vehicles, drivers, sites or
                            // summaries.
                            AxesTrackApplication.SetVehicleList(new ArrayList<>());
                            AxesTrackApplication.setDriverList(new ArrayList<>());
                            AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
                            ArrayList<SiteInfo> cSiteList = new ArrayList<SiteInfo>();
                            MainActivity.fromnotification = false;
                            AxesTrackApplication.SetSiteList(cSiteList);
                            AxesTrackApplication.SetVehicleLite(new ArrayList<>());


                            // Removes the app-private ".axestrack" folder. If it still exists
                            // after the recursive delete, one more delete is tried on the folder
                            // itself.
                            File dir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                            utils.deleteRecursive(dir);
                            if (dir.exists()) {
                                dir.delete();
                                LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                            }
                            // CLEAR_TOP with NEW_TASK sends the user to the login screen, and
                            // finish removes this screen so back cannot return to it.
                            Intent intent = new Intent(mActivity, MainActivity.class);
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
                    // On a network failure, only the progress dialog closes. No message is shown
                    // and the session is kept.
                    if (progressDialog.isShowing()) {
                        progressDialog.cancel();
                    }
                }
            });
        }
    }

    public void ShowTheDefaultMapViewDialog(final LatLng myLoc) {
        final Dialog dialogForMapView = new Dialog(mActivity);
        dialogForMapView.setContentView(R.layout.custom_defualtmap);
        dialogForMapView.setTitle("Select Map Type");
        dialogForMapView.show();
        // The views are looked up after show(), when the dialog content exists. The defMap choice
        // opens the whole-fleet map, and cusMap goes on to the radius dialog.
        View defaultMapView = dialogForMapView.findViewById(R.id.defMap);
        defaultMapView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent1 = new Intent(getApplicationContext(), AxesWholeVehicleMapActivity.class);
                startActivity(intent1);
                dialogForMapView.dismiss();
            }
        });

        View cusomMapView = dialogForMapView.findViewById(R.id.cusMap);
        cusomMapView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This path passes no vehicle, isNear false and origin 0 into the radius dialog.
                ShowTheKMRadiusDialog(myLoc, null, false, 0);
                dialogForMapView.dismiss();
            }
        });
    }

    /**
     * vInfo is not read in this method. isNear is forwarded as the "NearBy" extra, and isFromWhere
     * helps choose the target activity.
     */
    public void ShowTheKMRadiusDialog(final LatLng myLoc, VehicleInfo vInfo, final boolean isNear, final int isFromWhere) {
        final Dialog dialogForEnteringRadius = new Dialog(mActivity);
        dialogForEnteringRadius.setContentView(R.layout.cutom_vicinity);
        dialogForEnteringRadius.setTitle("Nearby KM Range");
        dialogForEnteringRadius.show();
        Button cancelKMRange = (Button) dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button submitKMRange = (Button) dialogForEnteringRadius.findViewById(R.id.SubmitOk);


        cancelKMRange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dialogForEnteringRadius.dismiss();
            }
        });
        submitKMRange.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                EditText text = (EditText) dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                HideTheKeyboard();
                String radius = text.getText().toString();
                // The whole-fleet map is chosen only when isFromWhere is 0 and a radius was typed;
                // every other case opens the nearby map. For example, origin 0 with "5" opens
                // AxesWholeVehicleMapActivity, while origin 0 with an empty field opens
                // NearByVehicleMapActivity.
                Class targetclass = isFromWhere == 0 && radius.length() > 0 ? AxesWholeVehicleMapActivity.class : NearByVehicleMapActivity.class;
                Intent intent = new Intent(mActivity, targetclass);
                intent.putExtra("MyLocLat", myLoc.latitude);
                intent.putExtra("MyLocLng", myLoc.longitude);
                // The radius is passed as the raw typed string, possibly empty, with no numeric
                // check here.
                intent.putExtra("MyRadius", radius);
                intent.putExtra("NearBy", isNear);
                startActivity(intent);
                dialogForEnteringRadius.dismiss();
            }
        });
    }

    public void GetKmsSummaryVolley() {
        // The dialog is shown before the connectivity checks, so each branch below must cancel it
        // itself.
        final ProgressDialog progressDialog = new ProgressDialog(mActivity);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Please Wait Getting The Complete Details From Server....");
        progressDialog.show();
        // A slow connection only shows a warning. The request still goes out if the device is
        // online.
        boolean connected = Utility.isConnectedFast(mActivity);
        if (!connected) {
            String status = "You are using slow internet,it might take more time to load...";
            Toast.makeText(mActivity, status, Toast.LENGTH_LONG).show();
        }
        boolean internet = Utility.isConnectedToInternet(mActivity);
        if (internet) {
            final ArrayList<KmsSummary> kmsSummaries = new ArrayList<>();
            StringBuilder sb = new StringBuilder();
            try {
                // The URL is the base path plus "mobiledata/getkmsdata/", then the company id, the
                // current timezone offset and the user id, each separated by "/".
                String temp = new String(Axestrack.Url_Path + "mobiledata/getkmsdata/"
                        + AxesTrackApplication.getWebCompanyId(mActivity) + "/" + Utility.getCurrentTimezoneOffset(mActivity) + "/" + AxesTrackApplication.getWebUserId(mActivity));
                StringRequest request = new StringRequest(Request.Method.GET, temp,
                        new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                try {
                                    progressDialog.cancel();
                                    // The response must be a JSON array of row objects. Any other
                                    // shape throws JSONException, which is only logged, and the
                                    // dialog is already closed.
                                    JSONArray jsonArray = new JSONArray(response.toString());
                                    LogUtils.debug("data", String.valueOf(jsonArray));

                                    for (int i = 0; i < jsonArray.length(); i++) {
                                        JSONObject jsonobject = jsonArray.getJSONObject(i);
                                        // Each row needs all seven keys, read as strings. A
                                        // missing key throws on that row, and earlier rows stay in
                                        // the list.
                                        String vehicle = jsonobject.getString("Vehicle");
                                        String driver = jsonobject.getString("Driver");
                                        String mobile = jsonobject.getString("Mobile");
                                        String odometer = jsonobject.getString("Odometer");
                                        String today = jsonobject.getString("Today");
                                        String yesterday = jsonobject.getString("Yesterday");
                                        String month = jsonobject.getString("Month");

                                        // Serial numbers start at 1, from the zero-based loop
                                        // index. The second row gets 2.
                                        KmsSummary kmsSummary = new KmsSummary(i + 1, vehicle, driver, mobile,
                                                odometer, today, yesterday, month);
                                        kmsSummaries.add(kmsSummary);
                                        // The shared list is stored and the summary fragment is
                                        // shown inside the loop, so an empty array leaves the
                                        // current screen unchanged.
                                        AxesTrackApplication.setKmsSummaryList(kmsSummaries);
                                        Fragment frMap = new KmsSummaryActivity();
                                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                                        ft.replace(R.id.container_body, frMap);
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
                        // Any Volley error, including the timeout after its one retry, closes the
                        // dialog and shows a short toast.
                        progressDialog.cancel();
                        Toast.makeText(mActivity, "Error in Retrieving Data", Toast.LENGTH_SHORT).show();
                    }
                });

                // 90 second timeout, one retry
                request.setRetryPolicy(new DefaultRetryPolicy(
                        90000,
                        1,
                        1.0f));
                // The "Home_Kms" tag groups this request in the application queue.
                AxesTrackApplication.getInstance(mActivity).addToRequestQueue(request, "Home_Kms");


            } catch (Exception e) {
                e.printStackTrace();
                progressDialog.cancel();
            }
        } else {
            progressDialog.cancel();
            // When offline, a retry fragment replaces the content and is added to the back stack,
            // so back returns to the previous fragment.
            TapToRetry frMap = new TapToRetry();
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.addToBackStack(null);
            ft.replace(R.id.container_body, frMap);
            ft.commit();
        }
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Only delegates to the default, so the activity uses the incoming context unchanged.
        super.attachBaseContext(newBase);
    }
}
