/*
 * Runs the one-time-password step of login. It rebuilds a login request from the previous screen's
 * intent extras and sends it with either the typed code or an empty code, which asks for a new
 * one. A 30-second countdown controls when the regenerate button appears. When the server accepts
 * the login, saveSetting turns the token and role list into shared preferences and local ids.
 * GetLogo then downloads the provider logo in the background, and its completion calls proceed,
 * which picks the next screen and finishes this one. MobAdvRoles runs alongside when the
 * specific-menu role is on, fetching a drawer title, and the fields request, otp and checkOtp are
 * shared between the click handlers and hitApi.
 */
package com.talvenix.axestrack.Activities;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.Adapter.NavigationDrawerAdapter;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.MapsModel;
import com.talvenix.axestrack.Fragments.Drawer.DrawerFragment;
import com.talvenix.axestrack.Model.LoginRequest;
import com.talvenix.axestrack.Model.LoginResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.databinding.ActivityVerifyotpBinding;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Expects its intent to carry the login fields as string extras plus an int maxMsgValue; the
 * userType extra must be present because onCreate compares it directly.
 */
public class OtpVerifyActivity extends AppCompatActivity {

    private static final String TAG = "OtpVerifyActivity";
    private ActivityVerifyotpBinding binding;
    private Retrofit retrofit;
    private String userName;
    private String password;
    private String userType;
    private String msg;
    private String appName;
    /**
     * Created in onCreate so onDestroy always has a task to cancel; getLogo replaces it with a
     * fresh instance before running, since an AsyncTask can execute only once.
     */
    private GetLogo getLogoTask;
    /**
     * True when the intent's userType is "D"; saveSetting uses it to map a "null" view type to the
     * dealer login type.
     */
    private boolean checkDealer = false;
    /**
     * Logo file name or absolute URL taken from the token claims, set in saveSetting just before
     * GetLogo reads it on a background thread.
     */
    private String logourl;
    private boolean homeScreenCheck;
    /**
     * Built once in onCreate; hitApi only updates its auth type and code before each send, so
     * every call reuses the same credentials and device fields.
     */
    private LoginRequest request;
    /**
     * Auth code and auth type for the next request: the typed code with "OTP" to verify, or both
     * empty to ask the server for a new code.
     */
    private String otp;
    private String checkOtp;
    /**
     * Handed to the next screen by proceed; 0 when the extra is absent.
     */
    private int maxMsgValue = 0;

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityVerifyotpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Glide.with(OtpVerifyActivity.this).load(R.drawable.geofence_hit).into(binding.gif);
        // A failed version lookup only leaves the label unchanged and never stops the screen.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            binding.version.setText(pInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }

        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);
        OkHttpClient client = new OkHttpClient.Builder().addInterceptor(logging).build();
        retrofit = new Retrofit.Builder().baseUrl("http://tracker-api.example/newapi/").addConverterFactory(GsonConverterFactory.create()).client(client).build();

        userName = getIntent().getStringExtra("userName");
        password = getIntent().getStringExtra("password");
        // Copies the extras into the request that every later hitApi call sends; the app id is
        // fixed at 1.
        request = new LoginRequest();
        request.setUsr(userName);
        request.setPwd(password);
        request.setVersion(getIntent().getStringExtra("versionName"));
        request.setVersionNo(getIntent().getStringExtra("versionNo"));
        request.setuType(getIntent().getStringExtra("userType"));
        request.setAppId(1);
        request.setDeviceType(getIntent().getStringExtra("deviceType"));
        request.setAppRegId(getIntent().getStringExtra("regId"));
        userType = getIntent().getStringExtra("userType");
        appName = getIntent().getStringExtra("appName");
        request.setImei(getIntent().getStringExtra("deviceId"));

        msg = getIntent().getStringExtra("msg");
        binding.otpMessage.setText(msg);
        // Read as an int here, defaulting to 0, and only forwarded later.
        maxMsgValue = getIntent().getIntExtra("maxMsgValue", 0);

        // A dealer is recognised only by the exact value "D".
        checkDealer = userType.equals("D");
        Log.d(TAG, "Here>> " + userName);

        // The regenerate button stays hidden until the first countdown ends.
        binding.btnOtpregenrate.setVisibility(View.GONE);

        // The countdown starts at once because the previous screen is expected to have triggered
        // the first code.
        timerTask();

        getLogoTask = new GetLogo();
        binding.btnOtpVerify.setOnClickListener(view -> {
            // Sends only when the trimmed field is empty or has four or more characters; one to
            // three characters make the click do nothing. Example: "12" is ignored, "1234" is sent
            // as the auth code with auth type "OTP".
            if (binding.editOTP.getText().toString().trim().isEmpty() || binding.editOTP.getText().toString().trim().length() >= 4) {
                otp = binding.editOTP.getText().toString().trim();
                checkOtp = "OTP";
                hitApi("Please wait for Verification");
            }
        });

        binding.btnOtpregenrate.setOnClickListener(view -> {
            // Clears both auth fields, so the request goes out with an empty auth type and code.
            checkOtp = "";
            otp = "";
            hitApi("Please wait for regenerate OTP");

        });

    }

    /**
     * Sends the stored login request with the current otp and checkOtp and routes the reply. An
     * "OTP" auth type restarts the countdown, and any other successful reply is treated as a
     * finished login and saved.
     */
    private void hitApi(String message) {
        // Created even when offline but shown only when connected; each response path below
        // dismisses it.
        ProgressDialog dialog = new ProgressDialog(this);
        if (Utility.isConnectedToInternet(this)) {
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage(message);
            dialog.show();
            ApiList apiList = ApiClient.getClient(this).create(ApiList.class);
            // The auth fields are set just before the call is built, so each send carries the
            // values from the button that triggered it.
            request.setAuthType(checkOtp);
            request.setAuthCode(otp);

            retrofit2.Call<LoginResponse> listCall = apiList.appLogin(request);
            listCall.enqueue(new Callback<LoginResponse>() {
                @Override
                public void onResponse(@NonNull retrofit2.Call<LoginResponse> call, @NonNull Response<LoginResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body().isSuccess()) {
                            // Only the first data item is read. An auth type of "OTP" means the
                            // server issued a code, so the countdown restarts and the user stays
                            // on this screen.
                            if (response.body().getData().get(0).getAuthType()!=null && response.body().getData().get(0).getAuthType().equals("OTP")) {
                                timerTask();
                                dialog.dismiss();
                            } else {
                                // saveSetting writes settings and starts GetLogo. The logo task's
                                // completion runs on the main thread after this callback returns,
                                // so the preference updates below happen before proceed navigates
                                // away.
                                saveSetting(response.body().getData().get(0));
                                // Checked only after saveSetting has applied its preference
                                // writes.
                                if (AxesTrackApplication.isLoggedIn(OtpVerifyActivity.this)) {
                                    dialog.dismiss();
                                    Utility.setFirstLogin(getApplicationContext(), Utility.IsFirstLogin(getApplicationContext()));
                                    Utility.setFirstOpenNav(getApplicationContext(), Utility.IsFirstOpenNav(getApplicationContext()));
                                    Utility.setEcomerceEnabled(getApplicationContext(), false);
                                    Utility.SetTheTCommercePwd("", getApplicationContext());
                                    Utility.SetTheTCommerceUserName("", getApplicationContext());
                                    MainActivity.setDashboardPositionsPreference(OtpVerifyActivity.this);

                                    // Reads the flag saveSetting stored from the ShowSpecificMenu
                                    // role; only then is the drawer title fetched.
                                    if (Utility.GetSharedPreferences(OtpVerifyActivity.this).getBoolean("UserRole_MobAdvRoles", false)) {
                                        new MobAdvRoles().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                                    }
                                } else {
                                    dialog.dismiss();
                                    // An empty server message falls back to a generic credentials
                                    // message.
                                    if (response.body().getMsg().isEmpty()) {
                                        Utility.MessageBox("User Name/Pwd is Wrong.Please Contact your Provider for any assistance...", OtpVerifyActivity.this.getBaseContext());
                                    } else {
                                        Utility.MessageBox("" + response.body().getMsg(), OtpVerifyActivity.this.getBaseContext());
                                    }
                                }
                            }
                        } else {
                            // A reply whose success flag is false shows the server's message and
                            // leaves the user here to retry.
                            Utility.MessageBox(response.body().getMsg(), OtpVerifyActivity.this.getBaseContext());
                            dialog.dismiss();
                        }
                    } else {
                        // An HTTP error status closes the dialog without a message.
                        dialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NonNull retrofit2.Call<LoginResponse> call, @NonNull Throwable t) {
                    // Network failures also just close the dialog, so the buttons stay usable.
                    dialog.dismiss();
                }
            });
        } else {
            // When offline nothing is sent and the dialog is never shown.
            Toast.makeText(this, "Connectivity Lost, App won't work", Toast.LENGTH_LONG).show();

        }
    }

    /**
     * Starts a 30-second countdown that ticks every second, keeping the regenerate button hidden
     * while it runs and showing it at the end. Called from onCreate and whenever the server
     * reports that a new code was issued.
     */
    private void timerTask() {
        new CountDownTimer(30000, 1000) {

            public void onTick(long millisUntilFinished) {
                // toSeconds truncates, so 29,400 ms left shows "00:29", and the two-digit pad
                // shows 5 seconds as "00:05".
                long sec = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished);
                binding.timer.setText(String.format("00:%02d", sec));
                // Hidden again on every tick, so a countdown restarted while the button is visible
                // hides it within a second.
                binding.btnOtpregenrate.setVisibility(View.GONE);
                binding.timer.setVisibility(View.VISIBLE);

            }

            public void onFinish() {
                // INVISIBLE keeps the timer's space in the layout, unlike GONE.
                binding.timer.setVisibility(View.INVISIBLE);
                binding.btnOtpregenrate.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Decodes the auth token into JSON claims, derives the login type, stores settings and role
     * flags, starts the logo download and finally stores the numeric ids. Any exception, such as a
     * missing claim or a non-numeric id, is caught at the end and only printed, and whatever was
     * already applied stays in place.
     */
    private void saveSetting(LoginResponse.DataItem dataItem) {
        String parsedBody_Login = MainActivity.getParsedDataFromToken(dataItem.getAuthToken(), OtpVerifyActivity.this);
        Log.d("My_Tag_", "parsedBody_Login -> " + parsedBody_Login);

        List<LoginResponse.DataItem.RolesItem> rolesItemList = dataItem.getRoles();
        try {
            // A blank decoded token stops here: no settings are written and GetLogo never starts,
            // so the screen stays open.
            if (StringUtils.isBlank(parsedBody_Login)) {
                Toast.makeText(getApplicationContext(), "Error parsing the login response", Toast.LENGTH_SHORT).show();
                Log.d("My_Tag_", "Error parsing the login response, response -> " + dataItem);
                return;
            }
            JSONObject jsonObject = new JSONObject(parsedBody_Login);
            Log.d("My_Tag_", "jsonObject_Login -> " + jsonObject);
            // The local userType shadows the field, so the "2" assigned for dealers below is only
            // what gets stored in preferences.
            String cId, uId, pId, userType, userName, logo, countryCode, timeZone, vendorId;

            cId = jsonObject.getString("cid");
            uId = jsonObject.getString("uid");
            pId = jsonObject.getString("pid");
            userType = jsonObject.getString("utype");
            userName = jsonObject.getString("uname");
            logo = jsonObject.getString("logo");
            countryCode = jsonObject.getString("country_code");
            timeZone = jsonObject.getString("timezone");
            // The vendor id claim is read only for user type "U" in any case; other types store an
            // empty string.
            vendorId = userType.equalsIgnoreCase("U") ? jsonObject.getString("upivendorid") : "";

            // JSONObject.getString returns the text "null" for a JSON null, which is why the
            // comparisons below test that string.
            String viewType = jsonObject.getString("viewtype");

            // Because && binds tighter than ||, the middle branch is taken when the view type is
            // neither "null" nor "Advance", or for one specific company id whatever its view type.
            // Examples: "Basic" gives 1. "Advance" for that company reaches the inner else and
            // gives 2, or 4 for the named user. "null" for a non-dealer outside that company gives
            // 2. "null" for a dealer gives 3.
            int loginType = 0;

            // Map the server view type to the app login type (0 very basic, 1 basic, 2 advance, 3 dealer, 4 special user)
            if (viewType.equals("null") && checkDealer) {
                loginType = 3;
                userType = "2";

            } else if (!viewType.equals("null") && !viewType.equals("Advance") || cId.equals("36327")) {
                if (viewType.equals("VeryBasic")) {
                    loginType = 0;
                } else if (viewType.equals("Basic")) {
                    loginType = 1;
                } else {

                    // One particular user name, compared ignoring case, gets login type 4, which
                    // proceed routes to its own screen.
                    if (userName.equalsIgnoreCase("Ninja")) {
                        LogUtils.debug(TAG, "Ninja");
                        loginType = 4;
                    } else {
                        loginType = 2;
                    }
                }
            } else {
                loginType = 2;
                LogUtils.debug(TAG, "setting");
            }
            LogUtils.debug(TAG, "Login type >> " + loginType + "user type? " + userType);

            // The provider is reset to 0 here, and proceed reads it when choosing the main screen.
            AxesTrackApplication.setCountryCode(countryCode, this);
            AxesTrackApplication.setTimeZone(timeZone, this);
            AxesTrackApplication.setLoginType(loginType, this);
            AxesTrackApplication.setTCOmmerceProvider(0, this);
            AxesTrackApplication.setShowTcomHomePageSetting(0, this);

            // getLogo must run after the login type is stored, because GetLogo's completion reads
            // it to decide on registration work.
            logourl = logo;
            getLogo();

            // editor1 batches the login flag, user type and role flags; none of them is saved
            // until apply is called below.
            SharedPreferences.Editor editor1 = Utility.GetSharedPreferences(getBaseContext()).edit();
            editor1.putString("isLoggedIn", "true");
            // The device's default notification sound becomes the selected ringtone on every
            // login.
            Utility.SetSelectedRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION).toString());
            editor1.putString("userType", userType);

            // Each role with a known menu name becomes a boolean that is true only when isActive
            // is 1. A repeated name overwrites the earlier value, and names with no case, or with
            // the empty cases below, write nothing.
            for (LoginResponse.DataItem.RolesItem rolesItem : rolesItemList) {
                switch (rolesItem.getMenuName()) {
                    case "ViewMap":
                        editor1.putBoolean("UserRole_ViewonMap", rolesItem.getIsActive() == 1);
                        break;
                    case "InfoButton":
                        editor1.putBoolean("UserRole_InfoButton", rolesItem.getIsActive() == 1);
                        break;
                    case "Reports":
                        editor1.putBoolean("UserRole_Reports", rolesItem.getIsActive() == 1);
                        break;
                    case "Locking":
                        editor1.putBoolean("UserRole_Locking", rolesItem.getIsActive() == 1);
                        break;
                    case "FullMapView":
                        break;
                    case "AlertList":
                        editor1.putBoolean("UserRole_AlertList", rolesItem.getIsActive() == 1);
                        break;
                    case "GeoFences":
                        break;
                    case "RouteMapper":
                        editor1.putBoolean("UserRole_RouteMapper", rolesItem.getIsActive() == 1);
                        break;
                    case "KmsSummary":
                        editor1.putBoolean("UserRole_KmsSummary", rolesItem.getIsActive() == 1);
                        break;

                    case "NearBy":
                        editor1.putBoolean("UserRole_NearByMap", rolesItem.getIsActive() == 1);
                        break;
                    case "DirectDriverCall":
                        editor1.putBoolean("UserRole_PhoneDialer", rolesItem.getIsActive() == 1);
                        break;
                    case "LiveMap":
                        editor1.putBoolean("UserRole_LiveMap", rolesItem.getIsActive() == 1);
                        break;
                    case "ShowTripSummary":
                        // Trip summary and home map flags are written only for login types 2, 3
                        // and 4, so basic types keep any value already stored.
                        if (loginType == 2 || loginType == 3 || loginType == 4) {
                            editor1.putBoolean("UserRole_TripSummary", rolesItem.getIsActive() == 1);
                        }
                        break;
                    case "ShowHomeMap":
                        if (loginType == 2 || loginType == 3 || loginType == 4)
                            editor1.putBoolean("UserRole_HomeScreenCheck", rolesItem.getIsActive() == 1);

                        break;
                    case "ShowTruckBooking":
                        break;
                    case "ShowGoogleMap":
                        // Besides the flag, stores a MapsModel of three screen names as JSON under
                        // "MyObject", one set when the role is active and another when it is not.
                        // This separate editor is applied immediately, before editor1.
                        editor1.putBoolean("UserRole_GoldMaps", rolesItem.getIsActive() == 1);
                        SharedPreferences.Editor editorMap = Utility.GetSharedPreferences(this).edit();
                        Type typeMap = new TypeToken<MapsModel>() {
                        }.getType();
                        String json;
                        if (rolesItem.getIsActive() == 1) {
                            json = new Gson().toJson(new MapsModel("GMapActivity", "RouteMapperActivity", "EventViewerListActivityGoogle"), typeMap);

                        } else {
                            json = new Gson().toJson(new MapsModel("MapMmi", "RouteMapperMmi", "EventViewerListActivity"), typeMap);
                        }
                        LogUtils.debug("MainActivity", "json ?" + json);
                        editorMap.putString("MyObject", json);
                        editorMap.apply();
                        break;
                    case "ShowSupport":
                        break;
                    case "ShowVehLocShareUrl":
                        editor1.putBoolean("VehicleUrl", rolesItem.getIsActive() == 1);
                        break;
                    case "ShowVehiclePerformance":
                        editor1.putBoolean("isPerformanceReport", rolesItem.getIsActive() == 1);
                        break;
                    case "ShowUploadDocument":
                        editor1.putBoolean("iseditDocs", rolesItem.getIsActive() == 1);
                        break;
                    case "MovementReport":
                        editor1.putBoolean("movementReport", rolesItem.getIsActive() == 1);
                        break;

                    case "SensorReport":
                        editor1.putBoolean("sensorReport", rolesItem.getIsActive() == 1);
                        break;
                    case "DayWiseKM":
                        editor1.putBoolean("dayWiseKM", rolesItem.getIsActive() == 1);
                        break;
                    case "GeoFenceReport":
                        editor1.putBoolean("geoFenceReport", rolesItem.getIsActive() == 1);
                        break;
                    case "DailyUtilisation":
                        editor1.putBoolean("dailyUtilisation", rolesItem.getIsActive() == 1);
                        break;
                    case "ShowPod":
                        editor1.putBoolean("ShowPod", rolesItem.getIsActive() == 1);
                        break;
                    case "ShowSpecificMenu":
                        editor1.putBoolean("UserRole_MobAdvRoles", rolesItem.getIsActive() == 1);
                        break;
                }
            }

            // The full role list is also stored as JSON under "rolesData", next to the individual
            // flags.
            Type typeWondersRoles = new TypeToken<List<LoginResponse.DataItem.RolesItem>>() {
            }.getType();
            String jsonRespo = new Gson().toJson(rolesItemList, typeWondersRoles);
            editor1.putString("rolesData", jsonRespo);
            // deviceCommand is reset to false on each login.
            editor1.putBoolean("deviceCommand", false);

            editor1.apply();

            // The ids are parsed only after editor1 is applied, so a non-numeric id skips
            // startPrepareMessages but keeps the role flags saved.
            startPrepareMessages(Integer.parseInt(cId), Integer.parseInt(uId), Integer.parseInt(pId), vendorId);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Registers the user name in the local database and makes the returned id the current user. It
     * then stores the credentials, that id, the server ids, the vendor id and a message count in
     * shared preferences.
     */
    public void startPrepareMessages(int cId, int uId, int pId, String vendorId) {
        DatabaseContentHelper dbAcc = new DatabaseContentHelper(this);

        // addUser runs before getUserId so the lookup can find the name just added.
        dbAcc.addUser(userName);
        int userId = dbAcc.getUserId(userName);

        AxesTrackApplication.setCurrentUserId(userId);
        SharedPreferences.Editor editor = Utility.GetSharedPreferences(this).edit();
        editor.putString("Password", password);
        LogUtils.debug("AxesTrackSettings", "passwordValue stored");
        editor.putString("UserName", userName);
        editor.putString("UserId", Integer.toString(userId));

        editor.putString("webCompanyId", Integer.toString(cId));
        editor.putString("webUserId", Integer.toString(uId));
        editor.putString("webProviderId", Integer.toString(pId));

        // The message count is stored as the string "1000", like the other values in this editor.
        editor.putString("NumberOfMessage", Integer.toString(1000));
        editor.putString("upivendorid", vendorId);
        editor.apply();


    }

    /**
     * Starts a fresh GetLogo only when the cached logo file under the app's files directory is
     * absent; when the file exists, no task runs.
     */
    public void getLogo() {
        File file = new File(getFilesDir().getPath() + "/.axestrack/logo.jpeg");
        LogUtils.debug(String.valueOf(file.exists()), file.getAbsolutePath());
        try {
            if (file.exists()) {
                LogUtils.debug(String.valueOf(file.exists()), file.getAbsolutePath());
            } else {
                // A new instance is needed each time because an AsyncTask cannot be executed
                // twice.
                getLogoTask = new GetLogo();
                getLogoTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }
        } catch (Exception e) {
            LogUtils.debug("Exception", String.valueOf(e));
        }

    }

    /**
     * Downloads the logo on a background thread while a non-cancelable dialog is shown, then
     * continues the login flow on the main thread. The download's outcome is not checked there, so
     * proceed runs even when the download fails.
     */
    @SuppressLint("StaticFieldLeak")
    public class GetLogo extends AsyncTask<String, String, String> {

        private ProgressDialog dialog;

        protected void onPreExecute() {

            LogUtils.debug(TAG, "pre logo");
            dialog = new ProgressDialog(OtpVerifyActivity.this);
            this.dialog.setCancelable(false);
            this.dialog.setMessage("Please wait fetching the Logo...");
            // onPreExecute runs on the calling thread, so the dialog is already visible when
            // getLogo returns.
            if (!this.dialog.isShowing()) {
                this.dialog.show();
            }

        }

        protected void onPostExecute(String str) {
            try {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Login types other than VERY_BASIC get MainActivity's registration work before
                // the screen change.
                if (AxesTrackApplication.getLoginType(OtpVerifyActivity.this) != utils.VERY_BASIC) {
                    MainActivity.registrationWork(OtpVerifyActivity.this);
                }
                // Any exception from registration or proceed is printed and the activity stays
                // open.
                proceed();

            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPostExecute(str);
        }

        protected String doInBackground(String... strArr) {

            try {
                String s;

                // A value starting with "http" in any case is used as is; otherwise it is treated
                // as a file name under the provider logo path. Example: "my logo.png" is
                // URL-encoded to "my+logo.png", then "+" becomes "%20", giving "my%20logo.png".
                if (logourl.toLowerCase().startsWith("http")) {
                    s = logourl;
                } else {
                    s = Axestrack.Url_Path + "images/provider_logo/" + URLEncoder.encode(logourl, "utf-8").replace("+", "%20");
                }
                LogUtils.debug("image url", s);
                SharedPreferences sharedPreferences = Utility.GetSharedPreferences(OtpVerifyActivity.this);
                // The placeholder value "image" is stored before the download, so it is set even
                // if the download fails.
                sharedPreferences.edit().putString("UserLogoImageUrl", "image").apply();
                HttpURLConnection httpURLConnection = (HttpURLConnection) new URL(s).openConnection();
                // Connecting may take up to 90 seconds, and the read timeout is left at its
                // default.
                httpURLConnection.setConnectTimeout(90000);
                httpURLConnection.connect();

                InputStream inputStream = httpURLConnection.getInputStream();
                LogUtils.debug(TAG, " Input Stream ?" + inputStream);
                // decodeStream returns null when the bytes are not a decodable image, the case
                // handled in the else below.
                Bitmap decodeStream = BitmapFactory.decodeStream(inputStream);
                File dir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                if (!dir.exists()) {
                    // mkdir creates one level only, which is enough because the files directory
                    // already exists.
                    dir.mkdir();
                }
                if (decodeStream != null) {
                    File file = new File(dir, "logo.png");
                    // An older logo is deleted and rewritten; PNG is lossless, so the quality
                    // value 100 has no effect.
                    if (file.exists()) {
                        LogUtils.debug("File exixtse", "logo.png");
                        file.delete();
                    }
                    file.createNewFile();
                    FileOutputStream fileOutputStream = new FileOutputStream(file);
                    decodeStream.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
                    fileOutputStream.flush();
                    fileOutputStream.close();
                } else {
                    LogUtils.debug("Logo Error", "Error Cant be creted");
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.debug("LOGOError", String.valueOf(e));

            }
            return null;
        }


    }

    /**
     * Posts the stored user name and password as a form body, then saves the title from the
     * response's result entries for the drawer's specific menu item.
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
                URL url = new URL(Axestrack.Url_Path + "axestrack/getmobadvroles/");
                // Only the user name is URL-encoded before being joined into the form body.
                String data1 = "uname=" + URLEncoder.encode(AxesTrackApplication.getUserName(OtpVerifyActivity.this), "UTF-8") + "&pwd=" + AxesTrackApplication.getPassword(OtpVerifyActivity.this);
                HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
                httpURLConnection.setRequestMethod("POST");
                httpURLConnection.setDoOutput(true);
                httpURLConnection.setUseCaches(false);
                httpURLConnection.connect();
                DataOutputStream wr = new DataOutputStream(httpURLConnection.getOutputStream());

                wr.writeBytes(data1);
                wr.flush();
                wr.close();

                InputStream responseStream = httpURLConnection.getInputStream();
                BufferedReader responseStreamReader = new BufferedReader(new InputStreamReader(responseStream));
                String line;
                // Lines are joined without separators, which the JSON parser accepts.
                while ((line = responseStreamReader.readLine()) != null) {
                    response.append(line);
                }
                try {
                    responseStreamReader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                JSONObject object = new JSONObject(response.toString());
                JSONArray array = object.getJSONArray("result");
                // Each entry overwrites titleMob, so only the last entry's title is kept; an empty
                // array leaves it null, and that null is stored.
                for (int i = 0; i < array.length(); i++) {
                    JSONObject jsonObject = array.getJSONObject(i);
                    titleMob = jsonObject.getString("title");
                }

                SharedPreferences.Editor editor = Utility.GetSharedPreferences(OtpVerifyActivity.this).edit();
                editor.putString("titleMob", titleMob);
                editor.apply();
            } catch (Exception e) {
                // On any failure titleMob is not written, and the drawer update below uses
                // whatever value was stored before.
                LogUtils.debug("mob exception", e.getMessage());
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            try {
                if (Utility.GetSharedPreferences(OtpVerifyActivity.this).getBoolean("UserRole_MobAdvRoles", false)) {
                    NavigationDrawerAdapter navigationDrawerAdapter = (NavigationDrawerAdapter) DrawerFragment.recyclerView.getAdapter();
                    if (navigationDrawerAdapter != null) {
                        navigationDrawerAdapter.getItemForWonder().setTitle(AxesTrackApplication.getTitleMob(OtpVerifyActivity.this) + "");
                        navigationDrawerAdapter.notifyDataSetChanged();
                    }

                }
            } catch (Exception e) {
                LogUtils.debug("done only for specific menu", "specific menu exception" + e.getMessage());
            }
        }
    }

    /**
     * Picks the next screen in a fixed order: authentication, then theme choice, then login type
     * 4, then the main screen chosen by provider. It passes the user name and maxMsgValue, clears
     * activities above the target and finishes this one.
     */
    private void proceed() {
        Intent intent;

        if (!AxesTrackApplication.isAuthenticated(OtpVerifyActivity.this)) {
            intent = new Intent(OtpVerifyActivity.this, SocketVerify.class);
        } else if (!AxesTrackApplication.checktheme(OtpVerifyActivity.this)) {
            intent = new Intent(OtpVerifyActivity.this, ChooseThemeActivity.class);
        } else {
            if (AxesTrackApplication.getLoginType(OtpVerifyActivity.this) == 4) {
                intent = new Intent(OtpVerifyActivity.this, Main2Activity.class);
            } else {
                // With provider 0, the value saveSetting stores, MainActivity.getStartclass
                // supplies the screen class.
                intent = new Intent(getBaseContext(), AxesTrackApplication.getTCOmmerceProvider(OtpVerifyActivity.this) == 0 ? MainActivity.getStartclass(OtpVerifyActivity.this) : MainLandingActivity.class);
            }
        }
        intent.putExtra("userNamevalue", userName);
        // maxMsgValue arrives as an int extra but is passed on as a string.
        intent.putExtra("maxMsgValue", Integer.toString(maxMsgValue));
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * getLogoTask is never null here because onCreate creates one; only the most recently started
     * task is cancelled, and cancel(true) may interrupt a running download.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!getLogoTask.isCancelled()) {
            getLogoTask.cancel(true);
        }
    }

    /**
     * The back key is consumed without calling super, so the user leaves this screen only through
     * proceed.
     */
    @Override
    public void onBackPressed() {
        return;
    }
}
