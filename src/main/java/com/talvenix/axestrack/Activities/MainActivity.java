/*
 * Serves as the app's login screen and startup router. onCreate first reads the saved settings.
 * When they mark the user as authenticated, it jumps straight to a home screen picked from the
 * stored login type; otherwise it shows the login form. A login runs loginButtonClick, then either
 * a direct credential save or showsaveDialog, then signInRequestAPI, whose Retrofit callback
 * either opens the OTP screen or calls saveSetting to decode the token payload, store roles and
 * ids in shared preferences and start GetLogo. When that task finishes, its onPostExecute
 * registers for push messages and calls proceed, which picks the next screen; the fields
 * userNamevalue, passwordValue, maxMsgValue, logourl, checkDealer and getlogotask carry state
 * between these steps.
 */
package com.talvenix.axestrack.Activities;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.multidex.MultiDex;

import com.talvenix.axestrack.Adapter.NavigationDrawerAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.MapsModel;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment;
import com.talvenix.axestrack.Model.LoginRequest;
import com.talvenix.axestrack.Model.LoginResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Reciver.AxesRegistrationIntentServiceFcm;
import com.talvenix.axestrack.Services.MessagingService;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.bumptech.glide.Glide;
import com.google.firebase.FirebaseApp;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class MainActivity extends Activity {


    public static boolean fromnotification=false;
    public static int CHECK_MSG=57689;
    /**
     * Set from the checkbox_cpUser checkbox in onCheckboxClicked. Being static, the value is
     * shared across the whole process and outlives this activity.
     */
    public static boolean isCpUser=false;
    /**
     * Filled by saveSetting from the token payload's "logo" field and read by
     * GetLogo.doInBackground, so saveSetting assigns it before calling getLogo. If it is still
     * null there, toLowerCase throws inside the task's try block and no file is written, but
     * onPostExecute still runs.
     */
    String logourl;
    /**
     * Assigned from getBaseContext in onCreate. The preference helpers and the login callbacks
     * read it, so it is null if any of them runs before onCreate.
     */
    public Context context;
    private Retrofit retrofit;
    CheckBox checkbox_toggleDealer;
    private  boolean HomeScreenCheck;
    EditText utext, ptext;
    private  TextView lButton;
    private   CheckBox checkbox_rememberme;
    /**
     * Request code passed to requestPermissions and matched in onRequestPermissionsResult; results
     * carrying any other code are ignored there.
     */
    private  final int REQUEST_MULTIPLE_PERMISSIONS=100;
    /**
     * Reset in onCreate and dismissed in onPause when set. signInRequestAPI and GetLogo each
     * declare their own ProgressDialog with the same name, so their dialogs are not reached
     * through this field.
     */
    private  ProgressDialog dialog;
    /**
     * Loaded from saved settings in LoadSettingsAtStartup or from the trimmed username box in
     * loginButtonClick. It is read by the sign-in request, by startPrepareMessages and by the
     * extras that proceed puts on the next screen's intent.
     */
    private   String userNamevalue = null;
    /**
     * Same sources as userNamevalue; sent in the login request and stored by startPrepareMessages
     * under "Password".
     */
    private   String passwordValue = null;
    /**
     * LoadSettingsAtStartup sets 1000 before parsing "NumberOfMessage". On a fresh install the
     * empty default makes parseInt throw, so 1000 stays.
     */
    private   int maxMsgValue = 0;
    private  final String TAG=this.getClass().getSimpleName();
    /**
     * onCreate creates this task without executing it, which keeps it non-null for onPause.
     * getLogo replaces it with a running task, and onResume restarts a task that onPause
     * cancelled.
     */
    private GetLogo getlogotask;
    /**
     * Maps the stored login type to a home activity: 0 VeryBasic, 1 Basic, 2 the full Home, 3 the
     * dealer home, 4 the tracking screen. Any other value, for example -1, falls back to
     * Home_VeryBasic. onCreate and proceed test for type 4 before calling this, so from those
     * callers the Tracking_ninja_activity branch is not reached.
     */
    public static Class<? extends AppCompatActivity> getStartclass(Context context){
        int loginType = AxesTrackApplication.getLoginType(context);

        switch (loginType) {
            case 0:
                return Home_VeryBasic.class;

            case 1:
                return Home_Basic.class;

            case 2:
                return Home.class;

            case 3:
                return Home_Dealer.class;

            case 4:
                return Tracking_ninja_activity.class;

            default:
            return Home_VeryBasic.class;
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The permission request is asynchronous, so onCreate carries on at once and the outcome
        // arrives later in onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {

            checkAndRequestPermissions();
        }
        context = getBaseContext();
        dialog = null;

        // A saved authenticated session skips the login layout: the next screen is started and
        // this activity finishes without calling setContentView.
        if (LoadSettingsAtStartup()) {
            Intent intent = null;
            // Login type 4 opens Main2Activity. Other types go through getStartclass unless a
            // non-zero commerce provider is stored, in which case MainLandingActivity opens
            // instead.
            if (AxesTrackApplication.getLoginType(context) == 4) {
                intent = new Intent(this, Main2Activity.class);
                startActivity(intent);
                finish();
            } else {
                Class activity = getStartclass(this);
                intent = new Intent(this, AxesTrackApplication.getTCOmmerceProvider(this) == 0 ? activity : MainLandingActivity.class);
                startActivity(intent);
                finish();
            }

        } else {
            // No saved session: build the login form, initialise Firebase and reset the spotlight
            // tutorial state before the user signs in.
            setContentView(R.layout.login_screen_new);
            FirebaseApp.initializeApp(this);
            SpotlightSequence.resetSpotlights(this);
            // The tutorial flag writes are best-effort; an exception is only logged and the login
            // form still comes up.
            try {
                Utility.setReRunTut(this, Utility.IsReRunEnable(this));
                Utility.setFirstOpenNav(this, Utility.IsFirstOpenNav(this));
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            TextView version = (TextView) findViewById(R.id.version);
            utext = (EditText) findViewById(R.id.editUserName);
            ptext = (EditText) findViewById(R.id.editPassword);

            checkbox_rememberme = (CheckBox) findViewById(R.id.checkbox_rememberme);
            // Runs after utext, ptext and checkbox_rememberme are bound, because it writes into
            // those three views.
            setRememberedUsernameAndPassword();

            DisplayMetrics metrics = new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(metrics);

            // Only logs the screen density bucket. Densities outside the six listed constants log
            // nothing.
            switch (metrics.densityDpi) {
                case DisplayMetrics.DENSITY_LOW:
                    LogUtils.debug("Display ", "Low");
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    LogUtils.debug("Display ", "Medium");
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    LogUtils.debug("Display ", "High");
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    LogUtils.debug("Display ", "XHigh");
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    LogUtils.debug("Display ", "XXHigh");
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    LogUtils.debug("Display ", "XXXHigh");
                    break;
            }
            ImageView gifView = (ImageView) findViewById(R.id.gif);

            Glide.with(context).load(R.drawable.geofence_hit).into(gifView);

            isMyServiceRunning();
            // Created but not executed, so its status is PENDING. onPause can call isCancelled on
            // it, and onResume's restart check, which requires a non-PENDING status, leaves it
            // alone.
            getlogotask = new GetLogo();
            LogUtils.debug("version code", Utility.getVersionCode(this) + "");
            try {
                // Shows the installed versionName. A lookup failure is printed and leaves the
                // label as laid out.
                version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            lButton = (TextView) findViewById(R.id.login_button);
            ImageView proceed = findViewById(R.id.proceed);
            // The proceed image acts as the submit control. While READ_PHONE_STATE is missing it
            // re-requests permissions; only once that permission is granted does it let
            // loginButtonClick run.
            proceed.setOnClickListener(v -> {
                if (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    checkAndRequestPermissions();
                } else {
                    LogUtils.debug("btn", "Click");
                    loginButtonClick();
                }
            });
        }
        // Runs on both branches of onCreate. The interceptor at BODY level logs full request and
        // response bodies for calls made through this client.
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();

        retrofit = new Retrofit.Builder()
                .baseUrl("http://tracking.example/newapi/")
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();


    }

    /**
     * Restores the saved credentials into the form only when the "remember" flag is 1; with the
     * default 0 the fields stay empty. saveUsernamePassword writes the same three keys.
     */
    private void setRememberedUsernameAndPassword() {
        SharedPreferences pref = Utility.GetSharedPreferencesLogin(this);
        int checkedvalue = pref.getInt("remember",0);
        LogUtils.debug("MainActivity", "Setting Values " + checkedvalue);
        if (checkedvalue == 1) {
            checkbox_rememberme.setChecked(true);
            utext.setText(pref.getString("User",""));
            ptext.setText(pref.getString("Pwd",""));
        }
    }

    /**
     * Assigns dashboard card positions, returning early once a trip-status position is stored.
     * User type "2" gets nine cards, from trip status at 1 through today's fuel prices at 9. Every
     * other user gets seven cards, starting with idle time at 1. That second branch stores no trip
     * status, so unless one is stored elsewhere, later calls write the same seven values again.
     */
    public static void setDashboardPositionsPreference(Context context) {

        if (StringUtils.isNotBlank(Utility.getTripStatus(context))) return;

        if (AxesTrackApplication.getUserType(context).equalsIgnoreCase("2")) {
            Utility.setTripStatus(1+"", context);
            Utility.setTripDelay(2+"", context);
            Utility.setVehicleIdleTime(3+"", context);
            Utility.setVehicleStatus(4+"", context);
            Utility.setlastSevenDayKmRun(5+"", context);
            Utility.setvehicleMap(6+"", context);
            Utility.setGroupsDashboard(7+"", context);
            Utility.setlastSevenDayFuelPrice(8+"", context);
            Utility.settodayFuelPrices(9+"", context);

        } else {

            Utility.setVehicleIdleTime(1+"", context);
            Utility.setVehicleStatus(2+"", context);
            Utility.setlastSevenDayKmRun(3+"", context);
            Utility.setvehicleMap(4+"", context);
            Utility.setGroupsDashboard(5+"", context);
            Utility.setlastSevenDayFuelPrice(6+"", context);
            Utility.settodayFuelPrices(7+"", context);
        }

    }

    /**
     * Builds one batch of the permissions still missing: notifications (API 33 and up only), fine
     * location and phone state. Nothing is requested when all are granted. Below API 23 the call
     * is skipped, since permissions there are granted at install.
     */
    private void checkAndRequestPermissions() {
        int permissionReadPhoneState = ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE);
        int permissionccessFineLocation = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        List<String> listPermissionsNeeded = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                listPermissionsNeeded.add(Manifest.permission.POST_NOTIFICATIONS);
            }
        }

        if (permissionccessFineLocation != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (permissionReadPhoneState != PackageManager.PERMISSION_GRANTED) {
            listPermissionsNeeded.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (!listPermissionsNeeded.isEmpty() && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requestPermissions(listPermissionsNeeded.toArray(new String[0]), REQUEST_MULTIPLE_PERMISSIONS);
        }

    }

    /**
     * Chooses the screen after a login, in priority order: SocketVerify when not yet
     * authenticated, ChooseThemeActivity when no theme is set, otherwise the home screen using the
     * same type-4 and commerce-provider rules as onCreate. Every branch assigns the intent, so it
     * is not null when the extras are added. In the shown code it is called only from
     * GetLogo.onPostExecute.
     */
    private void proceed() {


        Intent intent = null;

        if(!AxesTrackApplication.isAuthenticated(context))
            {
                intent = new Intent(this, SocketVerify.class);
            }
        else if(!AxesTrackApplication.checktheme(context))
            {
                intent= new Intent(this, ChooseThemeActivity.class);
            }
        else{
            if (AxesTrackApplication.getLoginType(context) == 4) {
                intent = new Intent(this, Main2Activity.class);


            } else {
                Class activity = getStartclass(this);
                intent = new Intent(getBaseContext(), AxesTrackApplication.getTCOmmerceProvider(this) == 0 ? activity : MainLandingActivity.class);
            }
        }


        // The message limit travels as a String extra; for example, 1000 becomes "1000".
        intent.putExtra("userNamevalue", userNamevalue);
        intent.putExtra("maxMsgValue", Integer.toString(maxMsgValue));
        // finish removes the login screen, so pressing back from the next screen does not return
        // to it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.debug("MAinActivity", "Resume");
        // Re-enables the login button when phone-state permission was granted while the activity
        // was paused, for example from system settings.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            lButton.setEnabled(true);

        }
        // Only a task that onPause cancelled after it had started qualifies. An AsyncTask cannot
        // be executed twice, so getLogo creates and runs a fresh one when the cached logo file is
        // missing.
        if (getlogotask != null && getlogotask.isCancelled() && getlogotask.getStatus() != AsyncTask.Status.PENDING) {
            getLogo();
        }
    }

    /**
     * The per-permission switch only writes debug logs and changes no state. What counts is the
     * final check: it re-enables login once READ_PHONE_STATE is granted and otherwise shows a
     * toast. An empty result array, as when the request is interrupted, skips everything.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == REQUEST_MULTIPLE_PERMISSIONS) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    switch (permissions[i]) {
                        case Manifest.permission.GET_ACCOUNTS:

                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.debug("msg", "accounts granted");
                            }
                            break;
                        case Manifest.permission.CAMERA:

                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.debug("msg", "CAMERA granted");
                            }
                            break;

                        case Manifest.permission.CALL_PHONE:

                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.debug("msg", "call granted");
                            }

                            break;
                        case Manifest.permission.RECEIVE_SMS:

                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.debug("msg", "sms granted");
                            }
                            break;


                        case Manifest.permission.ACCESS_FINE_LOCATION:

                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.debug("msg", "location granted");
                            }

                            break;

                        case Manifest.permission.READ_PHONE_STATE:

                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.debug("msg", "Phone State granted");
                            }

                            break;
                        case Manifest.permission.POST_NOTIFICATIONS:

                            if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                                LogUtils.debug("msg", "Post Notification granted");
                            }
                            break;
                    }
                }

                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "Please give permissions for logging in", Toast.LENGTH_LONG).show();

                } else {
                    lButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * MultiDex.install runs here, before onCreate, so that classes in secondary dex files can be
     * found on platforms without native multidex; on newer platforms the call does nothing.
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    /**
     * Restores the saved session and reports whether it counts as logged in. Any exception ends
     * the try early with false. Because "Authenticated" is read last, a missing or non-numeric
     * "NumberOfMessage" or "UserId" means not logged in even when "Authenticated" is "true".
     * Example: after a fresh install "NumberOfMessage" is empty, parseInt throws, the method
     * returns false and maxMsgValue stays 1000. The flag test ignores case, so "True" also counts.
     */
    public boolean LoadSettingsAtStartup() {
        boolean Authenticated = false;

        SharedPreferences prefs = Utility.GetSharedPreferences(this);

        maxMsgValue =1000;
        try {

            maxMsgValue = Integer.parseInt(prefs.getString("NumberOfMessage", ""));
            userNamevalue = prefs.getString("UserName", "");
            passwordValue = prefs.getString("Password", "");
            prefs.getString("webCompanyId", "");
            prefs.getString("webUserId", "");
            AxesTrackApplication.setCurrentUserId(Integer.parseInt(prefs.getString("UserId", "")));

            String auth = prefs.getString("Authenticated", "False");
            if (auth.equalsIgnoreCase("true")) {
                Authenticated = true;
            }

        } catch (Exception ex) {
            // missing or malformed settings mean the user is not logged in
        }
        return Authenticated;
    }

    /**
     * Dismisses any dialog held in the field and cancels the logo download. cancel(true)
     * interrupts the worker thread, and the task then gets onCancelled instead of onPostExecute,
     * so proceed is not called from it.
     */
    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.debug(TAG, "pause");
        if (dialog != null) {
            dialog.dismiss();

        }
        if(!getlogotask.isCancelled())
        {
            getlogotask.cancel(true);
        }

    }

    /**
     * The view id decides the action. The password toggle swaps between plain and masked text and
     * then moves the cursor back to the end of the text. The cp-user box only copies its state
     * into the static isCpUser.
     */
    public void onCheckboxClicked(View view) {
        boolean checked = ((CheckBox) view).isChecked();
        EditText ptext=(EditText)findViewById(R.id.editPassword);
        switch(view.getId()) {
            case R.id.checkbox_togglePassword:
                if (checked)
                    ptext.setTransformationMethod(HideReturnsTransformationMethod.getInstance());

                else
                    ptext.setTransformationMethod(PasswordTransformationMethod.getInstance());
                ptext.setSelection(ptext.getText().length());
                break;
            case R.id.checkbox_cpUser:
            isCpUser=checked;
            break;
        }


    }

    /**
     * Disables the button first so a second tap cannot start another login; every early return
     * (empty field, no connection) re-enables it. Both values are trimmed, so "  " counts as
     * empty. With remember-me ticked, the credentials are saved and the request is sent at once;
     * otherwise showsaveDialog asks first.
     */
    public void loginButtonClick() {
        HideTheKeyboard();
        lButton.setEnabled(false);


        boolean isChecked = checkbox_rememberme.isChecked();
        userNamevalue = utext.getText().toString().trim();
        passwordValue = ptext.getText().toString().trim();

        if (userNamevalue.length() > 0 && passwordValue.length() > 0) {
            if (Utility.isConnectedToInternet(this.getBaseContext())) {

                if (isChecked) {
                    saveUsernamePassword(userNamevalue, passwordValue, 1);
                    signInRequestAPI();

                } else {

                    showsaveDialog();
                }
            } else {
                Utility.MessageBox("Please check your internet!!", getBaseContext());
                lButton.setEnabled(true);
            }
        } else {
            Utility.MessageBox("Please enter Username/Password", getBaseContext());
            lButton.setEnabled(true);
        }
    }
    /**
     * Writes the three keys that setRememberedUsernameAndPassword reads, with the values stored as
     * given. A call with empty strings and 0 clears the remembered form.
     */
    private void saveUsernamePassword(String user, String pwd, int check) {
        LogUtils.debug("Main Activity ", "Saving Values " + check);
        SharedPreferences.Editor editor = Utility.GetSharedPreferencesLogin(context).edit();
        editor.putString("User", user);
        editor.putString("Pwd", pwd);
        editor.putInt("remember", check);
        editor.apply();
    }

    /**
     * Adds the username to the local database and makes the id the helper returns for that name
     * the current user id. It then stores the session values that LoadSettingsAtStartup reads on
     * the next launch. That local id is distinct from the server's uid, which goes under
     * "webUserId", and "NumberOfMessage" is fixed at "1000".
     */
    public void startPrepareMessages(int CompanyId,int WebUserId, int providerId, String vendorId) {


        DatabaseContentHelper helper=new DatabaseContentHelper(this.context);
        helper.addUser(userNamevalue);
        int userId=helper.getUserId(userNamevalue);
        AxesTrackApplication.setCurrentUserId(userId);
        SharedPreferences.Editor editor = Utility.GetSharedPreferences(this).edit();
        editor.putString("Password", passwordValue);
        editor.putString("UserName", userNamevalue);
        editor.putString("UserId", Integer.toString(userId));
        editor.putString("webCompanyId", Integer.toString(CompanyId));
        editor.putString("webUserId",Integer.toString(WebUserId));
        editor.putString("webProviderId",Integer.toString(providerId));
        editor.putString("NumberOfMessage",Integer.toString(1000));
        editor.putString("upivendorid",vendorId);


        editor.apply();
    }
    /**
     * Both buttons lead to signInRequestAPI: "Save" remembers the typed credentials and "No"
     * clears any remembered ones. The isFinishing check keeps a dialog from being shown on an
     * activity that is closing, which would fail with a window token error.
     */
    public void showsaveDialog(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("Do you want "+"Track to remember your username and password?");
        builder.setPositiveButton("Save", (dialog, which) -> {
            saveUsernamePassword(userNamevalue, passwordValue, 1);
            signInRequestAPI();
        });
        builder.setNegativeButton("No", (dialog, which) -> {
            saveUsernamePassword("", "", 0);
            signInRequestAPI();
        });
        if(!this.isFinishing())
        {
            builder.show();
        }



    }

    /**
     * Starts push registration when no usable registration id is stored, counting the literal
     * "null" as missing; otherwise it starts MessagingService. Up to API 25 the registration
     * service is started directly. From API 26, where background service starts are restricted, it
     * goes through enqueueWork. A failing startService for MessagingService is only printed.
     */
    public static void registrationWork(Context context) {
        LogUtils.debug("In Vehicle activity", "Register method");

        if ((AxesTrackApplication.getRegistrationId(context).equals("")) || (AxesTrackApplication.getRegistrationId(context).equals("null"))) {

            Intent registrationIntent = new Intent(context, AxesRegistrationIntentServiceFcm.class);
            registrationIntent.putExtra("Work", "Registration");
            LogUtils.debug("In Vehicle activity", "Register method 1");
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1)
                context.startService(registrationIntent);
            else AxesRegistrationIntentServiceFcm.enqueueWork(context, registrationIntent);

        } else {

            LogUtils.debug("In Vehicle activity", "Register method 2");

            try {
                context.startService(new Intent(context, MessagingService.class));
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Downloads the provider logo on a worker thread and saves it as a PNG in private storage.
     * When done, it hands over to push registration and proceed.
     */
    public class GetLogo extends AsyncTask<String, String, String> {

        private ProgressDialog dialog;

        @Override
        protected void onPreExecute() {

            // Not cancelable, so the user stays on the login screen until the download finishes or
            // the task is cancelled.
            dialog = new ProgressDialog(MainActivity.this);
            dialog.setCancelable(false);
            dialog.setMessage("Please wait fetching the Logo...");
            dialog.show();
        }

        /**
         * Runs on the main thread whether or not the download worked, because doInBackground
         * swallows its errors. Push registration is skipped for the VERY_BASIC login type. An
         * exception here is printed and leaves the user on the login screen.
         */
        @Override
        protected void onPostExecute(String args) {
            try {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                if (AxesTrackApplication.getLoginType(context) != utils.VERY_BASIC)
                    registrationWork(context);

                proceed();
            } catch (Exception e) {
                e.printStackTrace();

            }
            super.onPostExecute(args);
        }

        /**
         * Cancellation only closes the progress dialog. proceed is not called, which leaves
         * onResume to restart the download.
         */
        @Override
        protected void onCancelled(String args) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }

        /**
         * Builds the download URL. A value starting with "http", in any case, is used as is;
         * anything else is treated as a file name under the provider_logo path of Url_Path.
         * URLEncoder form-encodes spaces as '+', which a path does not read as a space, so they
         * are turned into %20: "my logo.png" becomes "my+logo.png", then "my%20logo.png".
         */
        @Override
        protected String doInBackground(String... strings) {


            try {
                String url2;
                if (logourl.toLowerCase().startsWith("http")) {

                    url2 = logourl;

                } else {

                    url2= Axestrack.Url_Path+"images/provider_logo/" + URLEncoder.encode(logourl, "utf-8").replace("+", "%20");
                }

                LogUtils.debug("image url",url2);
                SharedPreferences prefs = Utility.GetSharedPreferences(context);

                prefs.edit().putString("UserLogoImageUrl", "image");
                prefs.edit().apply();

                URL url3 = new URL(url2);
                HttpURLConnection httpConn;
                httpConn = (HttpURLConnection) url3.openConnection();
                // Connect timeout of 90000 ms, that is 90 seconds; no read timeout is set here.
                httpConn.setConnectTimeout(90000);
                httpConn.connect();
                InputStream inp = httpConn.getInputStream();
                LogUtils.debug(TAG, " Input Stream ?" + inp);

                // decodeStream returns null when the body is not a decodable image. In that case
                // nothing is written and any older logo file stays in place.
                Bitmap bitmap = BitmapFactory.decodeStream(inp);
                // The folder lives in app-private storage. mkdir creates only this one level,
                // which is enough because getFilesDir creates the parent directory when needed.
                File folder = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                if (!folder.exists())
                    folder.mkdir();
                if (bitmap != null) {
                    // The old file is deleted and recreated so the new image fully replaces it.
                    // PNG is lossless, so the quality value 100 is ignored.
                    File destination = new File(folder, "logo."+"png");
                    if(destination.exists())
                    {
                        LogUtils.debug("File exixtse",destination.getName());
                        destination.delete();
                    }
                    destination.createNewFile();
                    FileOutputStream fOut = new FileOutputStream(destination);
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fOut);
                    fOut.flush();
                    fOut.close();
                } else {
                    LogUtils.debug("Logo Error", "Error Cant be creted");
                }



            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("LOGOError",e+"");
            }
            // The result is always null, and onPostExecute does not use it.
            return null;
        }


    }

    /**
     * Hides the soft keyboard from whichever view has focus. With no focused view there is no
     * window token, and nothing happens.
     */
    private void HideTheKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Reports whether OnClearFromRecentService is running by comparing class names. From API 26,
     * getRunningServices returns only this app's own services, which is all this check needs.
     */
    private boolean isMyServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (OnClearFromRecentService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the login. The request is built inside the Firebase token callback, so the id stored
     * by a successful token fetch is the one sent. If the fetch fails without throwing, the
     * previously stored id is used. The dealer checkbox sets userType to "D"; otherwise it is
     * empty. versionNo is a fixed value, not read from the package.
     */
    public void signInRequestAPI() {
        final ProgressDialog dialog = new ProgressDialog(this);

        if (Utility.isConnectedToInternet(this)) {

            checkbox_toggleDealer = findViewById(R.id.checkbox_toggleDealer);
            // checkDealer is read again by saveSetting, so it must be set here, before the
            // response arrives.
            checkDealer = checkbox_toggleDealer.isChecked();

            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage("Please wait for Authentication");
            dialog.show();

            ApiList apiList = ApiClient.getClient(this).create(ApiList.class);
            LoginRequest loginRequest = new LoginRequest();

            final String userType = checkbox_toggleDealer != null && checkDealer ? "D" : "";
            String appName = Utility.getApplicationName(this);
                final String versionNo = String.valueOf(262);

                try {
                    FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {

                        try {
                            if (task.isSuccessful()) {
                                String token = task.getResult();
                                AxesTrackApplication.setRegistrationId(token, context);
                            }
                        } catch (Exception ex) {


                            ex.printStackTrace();
                            // Fallback when reading the messaging token throws: the installation
                            // token is requested instead. It arrives asynchronously, after regId
                            // below has already been read, so it only affects later logins.
                            FirebaseInstallations.getInstance().getToken(false).addOnCompleteListener(task1 -> {
                                if (task1.isSuccessful()) {
                                    AxesTrackApplication.setRegistrationId(task1.getResult().getToken(), context);
                                }

                            });
                        }
                        String regId = AxesTrackApplication.getRegistrationId(context);

                        String version = "";
                        try {
                            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // URL-encoded device id. If encoding throws, the login is sent with an
                        // empty deviceId.
                        String imei = "";

                        try {
                            imei = URLEncoder.encode(AxesTrackApplication.GetDeviceId(context), "UTF-8");
                        } catch (IOException e) {

                            e.printStackTrace();
                        }
                        // This Bundle is used only on the OTP path, where it becomes the extras of
                        // OtpVerifyActivity together with the server's auth message.
                        Bundle params = new Bundle();
                        params.putString("userName", userNamevalue);
                        params.putString("password", passwordValue);
                        params.putString("userType", userType);
                        params.putString("versionName", version);
                        params.putString("versionNo", versionNo);
                        params.putString("appName", appName);
                        params.putString("appId","1");
                        params.putString("deviceType","android");
                        params.putString("deviceId", imei);
                        params.putString("oldApp", "1");
                        params.putString("regId", regId);
                        params.putInt("maxMsgValue", maxMsgValue);

                        // The request body carries the same credentials, user type, device and
                        // version values as the Bundle, without the app name, oldApp and
                        // maxMsgValue entries.
                        loginRequest.setAppId(1);
                        loginRequest.setAppRegId(regId);
                        loginRequest.setDeviceType("android");
                        loginRequest.setImei(imei);
                        loginRequest.setPwd(passwordValue);
                        loginRequest.setUsr(userNamevalue);
                        loginRequest.setuType(userType);
                        loginRequest.setVersionNo(versionNo);
                        loginRequest.setVersion(version);

                        // getting the data 
                        Call<LoginResponse> call = apiList.appLogin(loginRequest);
                        // Retrofit on Android delivers these callbacks on the main thread, so the
                        // UI and the dialog can be touched directly.
                        call.enqueue(new Callback<LoginResponse>() {
                            @Override
                            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

                               // Four outcomes. An HTTP error gives the generic wrong-credentials
                               // message. A 2xx reply whose success flag is false shows the
                               // server's message. An "OTP" auth type opens OtpVerifyActivity.
                               // Anything else is stored through saveSetting. An exception on the
                               // success path, for example from an empty data list, only closes
                               // the dialog.
                               if (response.isSuccessful()) {
                                    if (response.body().isSuccess()) {


                                        try {

                                            if (response.body().getData().get(0).getAuthType() != null && response.body().getData().get(0).getAuthType().equals("OTP")) {

                                                dialog.dismiss();

                                                Intent intent = new Intent(MainActivity.this, OtpVerifyActivity.class);
                                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                params.putString("msg", response.body().getData().get(0).getAuthMsg());
                                                intent.putExtras(params);
                                                startActivity(intent);
                                                finish();


                                            } else {

                                                // saveSetting also starts the logo task, whose
                                                // onPostExecute moves on to the next screen; this
                                                // callback itself does not navigate.
                                                saveSetting(response.body().getData().get(0));

                                                dialog.dismiss();

                                                // Depends on values saveSetting has just written.
                                                // When the user is not reported as logged in, the
                                                // server's message is shown, or a generic one when
                                                // that message is empty.
                                                if (AxesTrackApplication.isLoggedIn(context)) {

                                                    // Rewrites the first-login and first-navigation
                                                    // flags with their current values, turns commerce
                                                    // off and clears its stored user name and password.
                                                    Utility.setFirstLogin(getApplicationContext(), Utility.IsFirstLogin(getApplicationContext()));
                                                    Utility.setFirstOpenNav(getApplicationContext(), Utility.IsFirstOpenNav(getApplicationContext()));
                                                    Utility.setEcomerceEnabled(getApplicationContext(), false);
                                                    Utility.SetTheTCommercePwd("", getApplicationContext());
                                                    Utility.SetTheTCommerceUserName("", getApplicationContext());


                                                    setDashboardPositionsPreference(context);

                                                    SharedPreferences pref = Utility.GetSharedPreferences(MainActivity.this);
                                                    // saveSetting wrote this role flag through the same
                                                    // helper just before. apply updates the in-memory
                                                    // preferences at once, so this read already sees it.
                                                    if (pref.getBoolean("UserRole_MobAdvRoles", false)) {
                                                        new MobAdvRoles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                                    }


                                                } else {

                                                    if (response.body().getMsg().isEmpty()) {
                                                        Utility.MessageBox("User Name/Pwd is Wrong.Please Contact your Provider for any assistance...", getBaseContext());
                                                    } else {
                                                        Utility.MessageBox("" + response.body().getMsg(), getBaseContext());
                                                    }
                                                }
                                            }
                                        } catch (Exception e) {
                                            dialog.dismiss();
                                        }
                                    } else {
                                        Utility.MessageBox(response.body().getMsg(), getBaseContext());
                                        dialog.dismiss();
                                    }

                                } else {
                                    Utility.MessageBox("User Name/Pwd is Wrong.Please Contact your Provider for any assistance...", getBaseContext());
                                    dialog.dismiss();
                                }
                            }

                            // Network or conversion failure: the dialog closes and a toast shows
                            // the error text.
                            @Override
                            public void onFailure(Call<LoginResponse> call, Throwable throwable) {
                                dialog.dismiss();
                                Toast.makeText(getApplicationContext(), "Failed to login>> " + throwable.getMessage(), Toast.LENGTH_SHORT).show();

                            }
                        });
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                    if (dialog.isShowing()) {
                        dialog.cancel();
                    }
                    Toast.makeText(this, getResources().getString(R.string.error), Toast.LENGTH_SHORT).show();
                }

        } else {
            // After loginButtonClick's own connectivity check, this is reached only if the
            // connection is lost in between, such as while the save dialog is open.
            Toast.makeText(context, "Connectivity Lost, Live Map won't work", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Dealer choice captured in signInRequestAPI and read by saveSetting; a boxed Boolean
     * defaulting to false.
     */
    Boolean checkDealer = false;

    /**
     * Turns a successful login reply into stored session state. The token payload is decoded to
     * JSON and its fields are read with getString, which throws on a missing key; the catch then
     * drops every write not yet applied. A blank payload shows a toast and returns before anything
     * is stored.
     */
    final void saveSetting(LoginResponse.DataItem dataItem) {

        final String token=dataItem.getAuthToken();

        String parsedBody_Login=getParsedDataFromToken(token,context);

        Log.d("My_Tag_","parsedBody_Login -> "+parsedBody_Login);

        List<LoginResponse.DataItem.RolesItem> rolesItemList=dataItem.getRoles();


        String cidValue = "";
        String userType = "";
        String pid = "";
        String usernameString = "";
        String logo = "";
        String viewtype = "";
        String upivendorid = "";
        String uid = "";
        String timeZone = "";
        String countryCode = "";

        int loginType = 2;
        try {

            if (StringUtils.isBlank(parsedBody_Login)) {
                Toast.makeText(getApplicationContext(), "Error parsing the login response", Toast.LENGTH_SHORT).show();
                Log.d("My_Tag_", "Error parsing the login response, response -> " + dataItem);
                return;
            }

            JSONObject jsonObject = new JSONObject(parsedBody_Login);

            cidValue = jsonObject.getString("cid");
            uid = jsonObject.getString("uid");
            pid = jsonObject.getString("pid");
            userType = jsonObject.getString("utype");
            usernameString = jsonObject.getString("uname");
            logo = jsonObject.getString("logo");
            countryCode = jsonObject.getString("country_code");
            timeZone = jsonObject.getString("timezone");

            // upivendorid is read only for utype "U"; for other types it stays empty. A "U"
            // payload without that key throws.
            if (userType.equalsIgnoreCase("U")) upivendorid = jsonObject.getString("upivendorid");

            viewtype = jsonObject.getString("viewtype");


            // Order matters here. The literal string "null" as viewtype with the dealer box ticked
            // gives the dealer home (3) and forces user type "2". "null" or "Advance" gives 2
            // unless cid is the one value excluded here. Next, "VeryBasic" gives 0 and "Basic"
            // gives 1, then uname "Ninja" in any case gives 4, and everything else gives 2.
            // Example: viewtype "Basic" with uname "ninja" yields 1, because the Basic test comes
            // first.
            if (viewtype.equals("null") && checkDealer) {
                loginType = 3;
                userType = "2";
            } else if ((viewtype.equals("null") || viewtype.equals("Advance"))&&!cidValue.equals("36327")){
                LogUtils.debug(TAG, "setting");
                loginType = 2;
            } else if (viewtype.equals("VeryBasic"))
                loginType = 0;
            else if (viewtype.equals("Basic"))
                loginType = 1;
            else if (usernameString.equalsIgnoreCase("Ninja")) {
                LogUtils.debug(TAG, "Ninja");
                loginType = 4;
            } else loginType = 2;

            LogUtils.debug(TAG, "Login type >> " + loginType + "user type? " + userType);

            AxesTrackApplication.setCountryCode(countryCode, context);
            AxesTrackApplication.setTimeZone(timeZone, context);
            AxesTrackApplication.setLoginType(loginType, context);
            // The commerce provider and its home-page setting are reset to 0, so proceed routes
            // through getStartclass rather than MainLandingActivity.
            AxesTrackApplication.setTCOmmerceProvider(0, context);
            AxesTrackApplication.setShowTcomHomePageSetting(0, context);


            // Must be set before getLogo below, since the download reads it.
            logourl = logo;


            // Nothing from this editor is stored until the apply near the end. An exception before
            // that discards these writes, while a logo task started below still runs.
            SharedPreferences.Editor editor = Utility.GetSharedPreferences(getBaseContext()).edit();

            editor.putString("isLoggedIn", "true");


            // GetLogo's onPostExecute is queued on the main thread, which is busy running this
            // method, so proceed runs only after saveSetting returns.
            getLogo();

            // Selects the default notification ringtone again on each login.
            Utility.SetSelectedRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());

            editor.putString("userType", userType);

            // Each known menu name maps to its own boolean key, true only when isActive is 1.
            // Names with an empty case, such as "GeoFences", and unknown names store nothing. The
            // trip-summary and home-map flags are stored only for login types 2, 3 and 4.
            for (LoginResponse.DataItem.RolesItem roleItem : rolesItemList) {

                switch (roleItem.getMenuName()) {

                    case "Locking":
                        editor.putBoolean("UserRole_Locking", roleItem.getIsActive() == 1);
                        break;
                    case "FullMapView":
                        break;
                    case "ViewMap":
                        editor.putBoolean("UserRole_ViewonMap", roleItem.getIsActive() == 1);
                        break;
                    case "AlertList":
                        editor.putBoolean("UserRole_AlertList", roleItem.getIsActive() == 1);
                        break;
                    case "KmsSummary":
                        editor.putBoolean("UserRole_KmsSummary", roleItem.getIsActive() == 1);
                        break;

                    case "RouteMapper":
                        editor.putBoolean("UserRole_RouteMapper", roleItem.getIsActive() == 1);
                        break;
                    case "InfoButton":
                        editor.putBoolean("UserRole_InfoButton", roleItem.getIsActive() == 1);
                        break;
                    case "LiveMap":
                        editor.putBoolean("UserRole_LiveMap", roleItem.getIsActive() == 1);
                        break;
                    case "NearBy":
                        editor.putBoolean("UserRole_NearByMap", roleItem.getIsActive() == 1);
                        break;
                    case "GeoFences":
                        break;
                    case "Reports":
                        editor.putBoolean("UserRole_Reports", roleItem.getIsActive() == 1);
                        break;
                    case "ShowTripSummary":
                        if (loginType == 2 || loginType == 3 || loginType == 4)
                            editor.putBoolean("UserRole_TripSummary", roleItem.getIsActive() == 1);
                        break;
                    case "DirectDriverCall":
                        editor.putBoolean("UserRole_PhoneDialer", roleItem.getIsActive() == 1);
                        break;

                    case "ShowSupport":
                        break;
                    case "ShowTruckBooking":
                        break;
                    case "ShowHomeMap":
                        if (loginType == 2 || loginType == 3 || loginType == 4)
                            editor.putBoolean("UserRole_HomeScreenCheck", roleItem.getIsActive() == 1);
                        break;

                    case "ShowSpecificMenu":
                        editor.putBoolean("UserRole_MobAdvRoles", roleItem.getIsActive() == 1);
                        break;

                    // Besides the flag, stores a MapsModel naming the map, route and event screens
                    // to use: the first set when the role is active, the second set otherwise. It
                    // goes through a separate editor that is applied at once, independent of the
                    // main editor.
                    case "ShowGoogleMap":
                        editor.putBoolean("UserRole_GoldMaps", roleItem.getIsActive() == 1);

                        SharedPreferences.Editor editor3 = Utility.GetSharedPreferences(this).edit();
                        Type type = new TypeToken<MapsModel>() {
                        }.getType();
                        Gson gson = new Gson();
                        String json;
                        if (roleItem.getIsActive() == 1) {//gmap

                            json = gson.toJson(new MapsModel("GMapActivity", "RouteMapperActivity", "EventViewerListActivityGoogle"), type);

                        } else {
                            json = gson.toJson(new MapsModel("MapMmi", "RouteMapperMmi", "EventViewerListActivity"), type);

                        }
                        LogUtils.debug("MainActivity", "json ?" + json);
                        editor3.putString("MyObject", json);
                        editor3.apply();

                        break;

                    case "ShowVehLocShareUrl":
                        editor.putBoolean("VehicleUrl", roleItem.getIsActive() == 1);
                        break;

                    case "ShowVehiclePerformance":
                        editor.putBoolean("isPerformanceReport", roleItem.getIsActive() == 1);
                        break;

                    case "ShowUploadDocument":
                        editor.putBoolean("iseditDocs", roleItem.getIsActive() == 1);
                        break;
                    case "MovementReport":
                        editor.putBoolean("movementReport", roleItem.getIsActive() == 1);
                        break;

                    case "SensorReport":
                        editor.putBoolean("sensorReport", roleItem.getIsActive() == 1);
                        break;

                    case "DayWiseKM":
                        editor.putBoolean("dayWiseKM", roleItem.getIsActive() == 1);
                        break;

                    case "GeoFenceReport":
                        editor.putBoolean("geoFenceReport", roleItem.getIsActive() == 1);
                        break;

                    case "DailyUtilisation":
                        editor.putBoolean("dailyUtilisation", roleItem.getIsActive() == 1);
                        break;
                    case "ShowPod":
                        editor.putBoolean("ShowPod", roleItem.getIsActive() == 1);

                        break;

                }
            }

            // The whole role list is also kept as JSON under "rolesData". getRolesDataFromResponse
            // writes the same key in a different form, a plain array of names.
            Type type3 = new TypeToken<List<LoginResponse.DataItem.RolesItem>>() {}.getType();
            Gson gson = new Gson();
            String rolesContainer = gson.toJson(rolesItemList, type3);

            editor.putString("rolesData",rolesContainer);

            editor.putBoolean("deviceCommand", false);

            editor.apply();

            // cid, uid and pid must be numeric. A non-numeric value throws after the editor was
            // applied, so the role data is saved but the session values written by
            // startPrepareMessages are not.
            startPrepareMessages(Integer.parseInt(cidValue), Integer.parseInt(uid), Integer.parseInt(pid), upivendorid);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads the "roles" object of a JSON reply, stores its key names as a JSON array under
     * "rolesData" and returns the object. Example: roles {"Reports":1,"LiveMap":0} stores the two
     * names "Reports" and "LiveMap" in key iteration order. Malformed JSON or a missing "roles"
     * key returns null and stores nothing.
     */
    public static JSONObject getRolesDataFromResponse(String response, Context context) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            Iterator<String> roleKeys = ((JSONObject) jsonObject.get("roles")).keys();
            JSONArray roleNames = new JSONArray();
            while (roleKeys.hasNext()) {
                roleNames.put(roleKeys.next());
            }
            LogUtils.debug("RoleData", "getRoleDataFrom API>> " + jsonObject);
            SharedPreferences.Editor editor = Utility.GetSharedPreferences(context).edit();
            editor.putString("rolesData", roleNames.toString());
            editor.apply();
            return jsonObject.getJSONObject("roles");
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Reads a "1"/"0" flag: only the exact string "1" is true. Blank, "0" and anything else, such
     * as "true" or " 1", are false.
     */
    public static boolean getSimplifiedResponseFromParsedData(String value) {
        try {
            if (StringUtils.isBlank(value) || value.equals("0")) {
                return false;
            }
            return value.equals("1");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Fetches a menu title for the ShowSpecificMenu role, stores it under "titleMob" and then
     * retitles a drawer item.
     */
    public class MobAdvRoles extends AsyncTask<String, String, String> {
        String titleMob;
        StringBuilder response;

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected String doInBackground(String... strings) {

            response = new StringBuilder();

            try {
                // Posts uname and pwd as form parameters built from the stored credentials. Each
                // value is URL-encoded, so characters like '&' cannot split the body.
                URL url = new URL(Axestrack.Url_Path + "axestrack/getmobadvroles/");
                String uname = "uname=" + URLEncoder.encode(AxesTrackApplication.getUserName(MainActivity.this), "UTF-8");
                String pwd = "&pwd=" + URLEncoder.encode(String.valueOf(AxesTrackApplication.getPassword(MainActivity.this)), "UTF-8");
                String urlParameters = uname + pwd;
                HttpURLConnection connection = (HttpURLConnection) url.openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setUseCaches(false);
                connection.connect();
                DataOutputStream wr = new DataOutputStream(connection.getOutputStream());
                wr.writeBytes(urlParameters);
                wr.flush();
                wr.close();
                InputStream is = connection.getInputStream();
                BufferedReader rd = new BufferedReader(new InputStreamReader(is));
                String line;
                while ((line = rd.readLine()) != null) {
                    response.append(line);
                }
                try {
                    rd.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject jsonObject = new JSONObject(response.toString());
                JSONArray result = jsonObject.getJSONArray("result");
                // Each entry overwrites titleMob, so the last entry's title wins. With an empty
                // array titleMob stays null, and putString with null removes the "titleMob" key.
                for (int i = 0; i < result.length(); i++) {
                    JSONObject roleEntry = result.getJSONObject(i);
                    titleMob = roleEntry.getString("title");
                }
                SharedPreferences.Editor editor = Utility.GetSharedPreferences(MainActivity.this).edit();
                editor.putString("titleMob", titleMob);
                editor.apply();
            } catch (Exception e) {
                LogUtils.debug("mob exception", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Runs on the main thread and updates the drawer through the static
         * DrawerFragment.recyclerView. When the adapter is missing the update is skipped; a
         * missing view surfaces as an exception that is only logged.
         */
        @Override
        protected void onPostExecute(String result) {
            try {
                SharedPreferences prefs = Utility.GetSharedPreferences(MainActivity.this);
                if (prefs.getBoolean("UserRole_MobAdvRoles", false)) {
                    NavigationDrawerAdapter adapter = (NavigationDrawerAdapter) ((DrawerFragment.recyclerView).getAdapter());
                    if (adapter != null) {
                        adapter.getItemForWonder().setTitle(AxesTrackApplication.getTitleMob(MainActivity.this)+"");
                        adapter.notifyDataSetChanged();
                    }
                }
            } catch (Exception e) {
                LogUtils.debug("done only for wonder", "wonder exception" + e.getMessage());
            }
        }
    }
    //decode the payload part of the JWT token into a JSON string
    public static String getParsedDataFromToken(String token,Context context) {

        // The token is stored before parsing, so it is saved even when decoding fails. split takes
        // a regex, hence the escaped dot; the payload is the second of the header, payload and
        // signature parts.
        try {

            AxesTrackApplication.setAuthToken(token,context);

            String[] parts = token.split("\\.");

            String body = parts[1];

            Log.d("My_Tag_", "body_Login -> " + body);

            return getJson(body);

        } catch (UnsupportedEncodingException e) {

        }

        return null;
    }



    /**
     * Decodes base64url, the alphabet with '-' and '_' used in tokens, and reads the bytes as
     * UTF-8 JSON text.
     */
    private static String getJson(String strEncoded) throws UnsupportedEncodingException {

        byte[] decodedBytes = Base64.decode(strEncoded, Base64.URL_SAFE);

        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Starts a download only when the cached logo file is absent; when the file exists it only
     * logs. The thread-pool executor lets the task run alongside other AsyncTasks instead of
     * queueing behind them on the default serial executor.
     */
    public void getLogo()
    {

        File logo=new File( this.getFilesDir().getPath()+"/.axestrack/logo.jpeg");
        LogUtils.debug(logo.exists()+"",  logo.getAbsolutePath());
            try {
                if (logo.exists())
                {
                    LogUtils.debug(logo.exists()+"",  logo.getAbsolutePath());
                } else {

                    getlogotask = new GetLogo();
                    getlogotask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", e+"");
            }


    }

}
