/*
 * Serves as a logged-in landing menu with eight numbered tiles. onCreate applies the saved theme,
 * redirects users who are not logged in to MainActivity, may fetch and show tutorial cards, and
 * wires the tiles to one onClick switch. The tutorial appears through TcomTutorialListFragment and
 * is remembered by storing "data" under the "popup" default string; Logout clears that string
 * again. Leaving needs two back presses within two seconds. Logout goes through a confirmation
 * dialog and removeTokenFromServer, and only a successful server reply clears cached lists, the
 * "livemap" setting and the private .axestrack folder before restarting MainActivity.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.DialogFragments.TcomTutorialListFragment;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.tcom.DataTutorialCards;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.talvenix.axestrack.apis.Apis;
import com.google.gson.Gson;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainLandingActivity extends AppCompatActivity implements View.OnClickListener{
    public static String Tag ="MainTag";
    private int backcount=0;
    /**
     * Holds the latest non-empty tutorial response text. It starts as "" and keeps its previous
     * value whenever a reply body is empty.
     */
    private String mydata = "";
    RelativeLayout one,two,three,four,five,six,eight,seven;
    private int REQUEST_MULTIPLE_PERMISSIONS = 11;
    private boolean permissionsCheck = true;
    DataTutorialCards dataTutorialCards;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int themeColorInt = AxesTrackApplication.getTheme(MainLandingActivity.this);
        // The saved theme number must be 0 to 7 to index this array; for example, 2 selects
        // AppTheme_green. setTheme must run before setContentView to affect the layout.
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
        setTheme(themeColorArray[themeColorInt]);
        // Without a login the layout is never inflated and the tutorial is never requested.
        // CLEAR_TOP drops activities above an existing MainActivity, and finish removes this
        // screen.
        if (!AxesTrackApplication.isLoggedIn(MainLandingActivity.this)) {
            Intent intent = new Intent(MainLandingActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }else {
            setContentView(R.layout.activity_main_landing);
            LogUtils.debug("my data ", "hello " + new Gson().toJson(dataTutorialCards));
            // The tutorial popup is shown only until it has been displayed once.
            if(!Utility.getDefaultString(MainLandingActivity.this,"popup").equalsIgnoreCase("data")){
                // Any stored value other than "data" (case ignored) triggers the request,
                // including the "" that Logout writes.
                CallTutorialApi();
            }
            initalise();
        }
    }
    private void CallTutorialApi() {

        // This request uses the Apis.getRetro client rather than ApiClient. It sends the stored
        // user name, password, web user, company and provider ids, with "Main" as the screen name.
        ApiList apiList = Apis.getRetro(MainLandingActivity.this).create(ApiList.class);
        apiList.getmsg(AxesTrackApplication.getUserName(MainLandingActivity.this),
                AxesTrackApplication.getPassword(MainLandingActivity.this),
                String.valueOf(AxesTrackApplication.getWebUserId(MainLandingActivity.this)),
                String.valueOf(AxesTrackApplication.getWebCompanyId(MainLandingActivity.this)),
                "Main",
                String.valueOf(AxesTrackApplication.getWebProviderId(MainLandingActivity.this))).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    LogUtils.debug("response", "" + call.request().url().url());
                    // The body is read inside this try because string() can throw IOException and
                    // consumes the stream. For an unsuccessful status Retrofit leaves body() null,
                    // so mydata keeps its earlier value.
                    if (response.body()!=null) {
                        String body = response.body().string();
                        if (!body.equals("")) {
                            mydata = body;
                        }
                    }
                    LogUtils.debug("mydata", mydata);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Cards are parsed and shown only for a successful status. Any other status leaves
                // the "popup" flag unset, so the request repeats on the next onCreate.
                if (response.isSuccessful()) {
                    try {

                        // If mydata does not parse into DataTutorialCards, or the fragment cannot
                        // be built, the exception is printed and the flag line below is skipped.
                        // The tutorial will then be requested again later.
                        DataTutorialCards dataTutorialCards = (DataTutorialCards) Utility.getJsonToClassObject(mydata, DataTutorialCards.class);
                        TcomTutorialListFragment secondFragment = TcomTutorialListFragment.newInstance(dataTutorialCards.Table,0);
                        secondFragment.show(getSupportFragmentManager(), TcomTutorialListFragment.class.getName());
                        // The flag is written only after show has been called, so the cards count
                        // as displayed only once the dialog fragment was actually handed to the
                        // fragment manager.
                        Utility.setDefaultString(MainLandingActivity.this,"popup","data");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    private void initalise() {
        one=(RelativeLayout)findViewById(R.id.one);
        two=(RelativeLayout)findViewById(R.id.two);
        three=(RelativeLayout)findViewById(R.id.three);
        four=(RelativeLayout)findViewById(R.id.four);
        five=(RelativeLayout)findViewById(R.id.five);
        six=(RelativeLayout)findViewById(R.id.six);
        seven=(RelativeLayout)findViewById(R.id.seven);
        eight=(RelativeLayout)findViewById(R.id.eight);
        // All eight tiles use this activity as their listener, and onClick dispatches by view id.
        one.setOnClickListener(this);
        two.setOnClickListener(this);
        three.setOnClickListener(this);
        four.setOnClickListener(this);
        five.setOnClickListener(this);
        six.setOnClickListener(this);
        seven.setOnClickListener(this);
        eight.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.one:
                // Tile one opens the class chosen by MainActivity.getStartclass and finishes this
                // screen, so back from there does not return here.
                Intent taxranewactivity=new Intent(MainLandingActivity.this, MainActivity.getStartclass(MainLandingActivity.this));
                startActivity(taxranewactivity);
                 finish();
                break;
            case R.id.two:
                // Tiles two, five and six only show a toast and start nothing.
                Toast.makeText(this,"Coming soon",Toast.LENGTH_SHORT).show();
                break;
            case R.id.three:
                Intent profile=new Intent(MainLandingActivity.this, TcomProfileActivity.class);
                startActivity(profile);
                break;
            case R.id.four:
                    // Tile four opens TcomActivity with "fuel" under the "TcomActivity_intent"
                    // extra and keeps this screen on the back stack.
                    Intent service=new Intent(MainLandingActivity.this, TcomActivity.class);
                service.putExtra("TcomActivity_intent","fuel");
                    startActivity(service);

                break;
            case R.id.five:
                Toast.makeText(this,"Coming soon",Toast.LENGTH_SHORT).show();
                break;
            case R.id.six:
                Toast.makeText(this,"Coming soon",Toast.LENGTH_SHORT).show();
                break;
            case R.id.seven:
              // On API level HONEYCOMB or lower, logout starts at once without confirmation; newer
              // versions show the Yes/No dialog first.
              if(Build.VERSION.SDK_INT <= Build.VERSION_CODES.HONEYCOMB)
                {
                    Logout();
                }else
                  {
                     openQuitDialog();
                  }
                break;
            case R.id.eight:
                // Login type 0 gets a toast, and break leaves the switch early. Other types open
                // the start class with a "Settings" extra and close this screen.
                if(AxesTrackApplication.getLoginType(MainLandingActivity.this)==0){
                    Toast.makeText(this,"Setting Are not Available For You",Toast.LENGTH_SHORT).show();
                    break;
                }
                Intent intent=new Intent(MainLandingActivity.this, MainActivity.getStartclass(MainLandingActivity.this));
                intent.putExtra("Settings","Settings");
                startActivity(intent);
                finish();
                break;
        }
    }
    @Override
    public void onBackPressed() {
        // A first press sets backcount to 1 and shows a hint; a second press before the reset
        // thread runs exits. Example: presses at 0 s and 1 s exit; presses at 0 s and 2.5 s each
        // show the hint.
        backcount++;
        if (backcount == 2) {
            backcount = 0;
            super.onBackPressed();
        } else {
            final Toast toast = Toast.makeText(this, "Press again to exit", Toast.LENGTH_SHORT);
            toast.show();
            // The hint toast is cancelled after 1000 ms; the 500 ms ticks do nothing.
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
                    // The wait happens on a plain background thread so that the UI stays
                    // responsive. An interrupt ends the sleep early and still clears the counter.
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
        AlertDialog.Builder quitDialog = new AlertDialog.Builder(MainLandingActivity.this);
        // Only Yes leads to Logout; No dismisses the dialog and leaves the session as it is.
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
            // The first-login, first-open-nav and both popup strings are cleared before the server
            // call. Even if the server logout then fails, "popup" no longer equals "data", so the
            // tutorial is requested on the next onCreate.
            Utility.setFirstLogin(MainLandingActivity.this, false);
            Utility.setFirstOpenNav(MainLandingActivity.this, false);
            Utility.setDefaultString(MainLandingActivity.this,"popup","");
            Utility.setDefaultString(MainLandingActivity.this,"popup1","");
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
        // A second connectivity check lets this method stand alone. When offline it shows un_out
        // and sends nothing.
        if (!Utility.isConnectedToInternet(context)) {
            Toast.makeText(getApplicationContext(), R.string.un_out, Toast.LENGTH_LONG).show();
            return;
        }
        // The progress dialog cannot be cancelled, so the screen stays blocked until a callback
        // closes it.
        final ProgressDialog dialog = new ProgressDialog(context);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setMessage(getString(R.string.ser_out));
        dialog.show();
        ApiList apiInterface = ApiClient.getClient(context).create(ApiList.class);
        LogoutRequest requestBody = new LogoutRequest();
        // The request carries app id 1, the device id, the registration id from
        // AxesTrackApplication and the device type "android".
        requestBody.setAppId(1);
        requestBody.setImei(AxesTrackApplication.GetDeviceId(context));
        requestBody.setAppRegId(AxesTrackApplication.getRegistrationId(context));
        requestBody.setDeviceType("android");
        Call<LogoutResponse> call = apiInterface.appLogout(requestBody);
        call.enqueue(new Callback<LogoutResponse>() {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response) {
                if (dialog.isShowing()) {
                    dialog.cancel();
                }
                // Cleanup needs both a successful HTTP status and a body reporting success.
                // Otherwise only the dialog closes, and local login data remains.
                if (response.isSuccessful() && response.body().isSuccess()) {
                    try {

                        // Cached lists in AxesTrackApplication and the static fromnotification
                        // flag are reset, so the next session starts empty.
                        Utility.Logout_Task(getApplicationContext());
                        AxesTrackApplication.SetVehicleList(new ArrayList<>());
                        AxesTrackApplication.setDriverList(new ArrayList<>());
                        AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
                        ArrayList<SiteInfo> list = new ArrayList<>();
                        MainActivity.fromnotification = false;
                        AxesTrackApplication.SetSiteList(list);
                        AxesTrackApplication.SetVehicleLite(new ArrayList<>());


                        File myAppDir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
                        // The "livemap" preference is reset to 0 in the shared preferences from
                        // Utility.GetSharedPreferences. apply writes it in the background without
                        // blocking this callback.
                        SharedPreferences Preference=Utility.GetSharedPreferences(MainLandingActivity.this);
                        SharedPreferences.Editor editor=Preference.edit();
                        editor.putInt("livemap",0);
                        editor.apply();
                        // The private .axestrack folder is deleted recursively, and if the folder
                        // itself remains afterwards, one more delete is tried.
                        utils.deleteRecursive(myAppDir);
                        if (myAppDir.exists()) {
                            myAppDir.delete();
                            LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                        }
                        // MainActivity is started with CLEAR_TOP and NEW_TASK from this callback,
                        // and finish closes the landing screen so back cannot return to it.
                        Intent intent = new Intent(MainLandingActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                        finish();
                    } catch (Exception e) {
                        // Exceptions during cleanup are only logged; the remaining steps are
                        // skipped and this screen stays open.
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
