/*
 * Shows the splash screen, compares a Firestore version document with the installed version code,
 * then sends the user to the PIN, theme or main screen. The snapshot listener set up in onCreate
 * either shows the update dialog or calls proceed. proceed runs on a worker thread: it may wait
 * two seconds, picks the next activity from login type, commerce provider, login state and
 * authentication, then finishes this activity and may open a popup. As a snapshot listener, it
 * fires again on each change to the document until onDestroy removes it. A broadcast receiver
 * field handles a JSON status reply and also ends in proceed.
 */
package com.talvenix.axestrack.Activities;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.OnClearFromRecentService;
import com.talvenix.axestrack.Utilities.Log;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.workmanager.MyWorker;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.concurrent.TimeUnit;

public class SplashActivity extends AppCompatActivity {
    ImageView centerLogo;
    File dir;
    private FirebaseFirestore db;
    private ListenerRegistration versionListener;
    private String TAG = "Splash";
    RelativeLayout splash_bg;
    /**
     * Entry animations that getStyle picks from at random.
     */
    private static int[] styles = {R.anim.slide_in_bottom, R.anim.slide_in_top,
            R.anim.slide_in_left, R.anim.slide_in_right,};

    /**
     * Expects a "response" extra holding a JSON array, and reads only its first object. Status 0
     * clears stored data, shows "msg" and proceeds. Status 1 shows "msg" in a dialog that cannot
     * be dismissed, and its Close button proceeds. Any other status does nothing. An empty string
     * proceeds at once.
     */
    BroadcastReceiver broadCastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String data = intent.getStringExtra("response");
            Log.d("My_Tag_", "onReceive : " + intent.getStringExtra("response"));
            if (!data.isEmpty()) {
                JsonArray jsonArray = JsonParser.parseString(intent.getStringExtra("response")).getAsJsonArray();
                JsonObject jsonObject1 = jsonArray.get(0).getAsJsonObject();
                if (jsonObject1.get("status").getAsInt() == 0) {
                    Utility.RemoveEveryThingByNotification(context);
                    Toast.makeText(context, jsonObject1.get("msg").getAsString(), Toast.LENGTH_LONG).show();

                    proceed();
                } else if (jsonObject1.get("status").getAsInt() == 1) {
                    new AlertDialog.Builder(SplashActivity.this).setMessage(jsonObject1.get("msg").getAsString()).setPositiveButton("Close", (dialog, which) -> {
                                proceed();
                                dialog.dismiss();
                            }
                    )
                            .setCancelable(false)
                            .create().show();
                }
            } else {
                proceed();
            }
        }
    };


    public static int getStyle() {
        Random rand = new Random();
        // nextInt(styles.length - 1) gives an index from 0 to 2 for the four entries.
        int index = rand.nextInt(styles.length - 1);
        return styles[index];
    }

    /**
     * Filled in onCreate from this package's info and kept in public static fields.
     */
    public static String APP_VERSION = null;
    public static String APP_VERSION_NUMBER = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        db = FirebaseFirestore.getInstance();
        PackageInfo pinfo = null;
        try {
            pinfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        APP_VERSION = pinfo.versionName;
        APP_VERSION_NUMBER = pinfo.versionCode + "";

        centerLogo = (ImageView) findViewById(R.id.centerLogo);
        splash_bg = (RelativeLayout) findViewById(R.id.splash_bg);

        // Copied into a local because pinfo is reassigned, so it is not effectively final and the
        // lambda cannot capture it.
        PackageInfo info = pinfo;
        // Listens on apps/track/platform/android. The callback runs on each snapshot, including
        // the first one.
        versionListener = db.collection("apps").document("track").collection("platform").
                document("android").addSnapshotListener((value, error) -> {
                    LogUtils.debug("Splash", "value>>>> " + (value != null ? value.getData() : error));
                    if (value != null && value.getData() != null) {
                        Map<String, Object> map = value.getData();
                        // The field is read through toString, so a stored number or string both
                        // parse. For example, "42" against an installed 41 opens the update
                        // dialog.
                        long version_code = Long.parseLong(Objects.requireNonNull(map.get("app_version_code").toString()));
                        if (version_code > info.versionCode) {
                            // Only the text "true", ignoring case, makes the update forced.
                            showUpdateDialog(Boolean.parseBoolean(Objects.requireNonNull(map.get("force_update").toString())));
                        } else {
                            // The logo file is shown only when the user is logged in. The && stops
                            // isLogoExists from running otherwise, and isLogoExists is what sets
                            // dir before it is used here.
                            if (AxesTrackApplication.isLoggedIn(getApplicationContext()) &&
                                    isLogoExists()) {
                                LogUtils.debug("", "Exists");
                                centerLogo.setImageDrawable(Drawable.createFromPath(dir.getAbsolutePath()));
                            } else {
                                LogUtils.debug("dosen't ", "Exists");
                            }
                            proceed();
                        }
                        LogUtils.debug("Splash", "value>>>> " + map.get("app_version_code"));
                    } else {
                        if (AxesTrackApplication.isLoggedIn(getApplicationContext()) &&
                                isLogoExists()) {
                            LogUtils.debug("", "Exists");
                            centerLogo.setImageDrawable(Drawable.createFromPath(dir.getAbsolutePath()));
                        } else {
                            LogUtils.debug("dosen't ", "Exists");
                        }
                        proceed();
                    }
                });

        isMyServiceRunning(OnClearFromRecentService.class);
    }

    /**
     * "Update Now" opens the store page for this package and does not proceed. "Later" is added
     * only when the update is not forced; it shows the logo and proceeds. "Cancel" closes the
     * splash. The dialog cannot be dismissed by Back or by touching outside.
     */
    private void showUpdateDialog(boolean isForce) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setTitle("Track Update");
        alertDialogBuilder.setMessage(
                "Track recommends that you update to the latest version.");
        alertDialogBuilder.setPositiveButton("Update Now", (dialog, which) -> {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + getPackageName())));
            dialog.dismiss();
        });
        if (!isForce) {
            alertDialogBuilder.setNegativeButton("Later", (dialog, which) -> {
                if (AxesTrackApplication.isLoggedIn(getApplicationContext()) &&
                        isLogoExists()) {
                    LogUtils.debug("", "Exists");
                    centerLogo.setImageDrawable(Drawable.createFromPath(dir.getAbsolutePath()));
                } else {
                    LogUtils.debug("dosen't ", "Exists");
                }
                proceed();
            });
        }
        alertDialogBuilder.setNeutralButton("Cancel", (dialog, which) -> finish());

        alertDialogBuilder.setCancelable(false);
        alertDialogBuilder.create();
        alertDialogBuilder.show();
    }

    /**
     * Sets dir as a side effect, so callers use dir only after this returns true.
     */
    public boolean isLogoExists() {
        dir = new File(getFilesDir().getPath() + "/.axestrack/logo.png");
        LogUtils.debug("", "" + dir.getAbsolutePath());
        LogUtils.debug("", "" + dir.getName());
        return dir.exists();
    }

    /**
     * Runs on its own thread so the two-second sleep does not block the UI. Login type 4 is
     * checked first. Otherwise, commerce provider 0 sends a logged-in but unauthenticated user to
     * SocketVerify and a logged-out user to MainActivity's start class. Any other provider sends
     * an authenticated user to the theme screen or MainLandingActivity, and everyone else to
     * SocketVerify.
     */
    public void proceed() {
        Thread splash = new Thread() {
            @Override
            public void run() {
                try {
                    // ---- splash is sleeping ------
                    if (AxesTrackApplication.isLoggedIn(getApplicationContext()) &&
                            isLogoExists()) {
                        // The wait happens only when the custom logo is shown, so that logo stays
                        // on screen for two seconds; otherwise navigation starts at once.
                        sleep(2000);
                    }
                    // ------ checking for log in ------
                    if (AxesTrackApplication.getLoginType(SplashActivity.this) == 4) {
                        LogUtils.debug(TAG, "in here");
                        // For login type 4, an unauthenticated user must enter the PIN first.
                        if (!AxesTrackApplication.isAuthenticated(SplashActivity.this)) {
                            LogUtils.debug("Splash", "Authenticated");
                            Intent i = new Intent(SplashActivity.this, SocketVerify.class);
                            startActivity(i);
                        } else if (!AxesTrackApplication.checktheme(SplashActivity.this) &&
                                AxesTrackApplication.getLoginType(SplashActivity.this) != 0) {
                            Intent i = new Intent(SplashActivity.this, ChooseThemeActivity.class);
                            startActivity(i);
                        } else {
                            Intent i = new Intent(SplashActivity.this, Main2Activity.class);
                            startActivity(i);
                        }

                    } else if (AxesTrackApplication.getTCOmmerceProvider(SplashActivity.this) == 0) {
                        if (AxesTrackApplication.isLoggedIn(SplashActivity.this)) {
                            if (AxesTrackApplication.isAuthenticated(SplashActivity.this)) {
                                //-- User is Logged in & authenticated --//
                                LogUtils.debug("Splash", "Authenticated");

                                if (!AxesTrackApplication.checktheme(SplashActivity.this) &&
                                        AxesTrackApplication.getLoginType(SplashActivity.this) != 0) {
                                    Intent i = new Intent(SplashActivity.this, ChooseThemeActivity.class);
                                    startActivity(i);
                                } else {
                                    Intent i = new Intent(SplashActivity.this, MainActivity.getStartclass(SplashActivity.this));
                                    startActivity(i);
                                }
                            } else {
                                //-- User is Logged in but not authenticated --//
                                Intent i = new Intent(SplashActivity.this, SocketVerify.class);
                                startActivity(i);
                            }
                        } else {
                            //-- User is not Logged in --//
                            Intent i = new Intent(SplashActivity.this, MainActivity.getStartclass(SplashActivity.this));
                            startActivity(i);

                        }
                    } else {
                        if (AxesTrackApplication.isAuthenticated(SplashActivity.this)) {
                            LogUtils.debug("Splash", "Authenticated");
                            if (!AxesTrackApplication.checktheme(SplashActivity.this) &&
                                    AxesTrackApplication.getLoginType(SplashActivity.this) != 0) {
                                Intent i = new Intent(SplashActivity.this, ChooseThemeActivity.class);
                                startActivity(i);
                            } else {
                                Intent i = new Intent(SplashActivity.this, MainLandingActivity.class);
                                startActivity(i);
                            }
                        } else {
                            Intent i = new Intent(SplashActivity.this, SocketVerify.class);
                            startActivity(i);
                        }
                    }
                    finish();
                    // Started after the next screen, so the popup opens on top of it.
                    showPopup();
                } catch (Exception e) {
                    // Any exception, including an interrupted sleep, is printed, and no next
                    // screen is started.
                    e.printStackTrace();
                }
            }
        };
        // start thread
        splash.start();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Removing the listener stops later snapshots from calling proceed on a destroyed
        // activity.
        if (versionListener != null) {
            versionListener.remove();
        }
        super.onDestroy();
    }

    private void showPopup() {
        String viewURL = Utility.GetPopUpURL(getApplicationContext());
        if (viewURL.contains("http://") || viewURL.contains("https://")) {
            Intent i = new Intent(this, PopupActivity.class);
            startActivity(i);
        }
    }

    /**
     * Matches running services by fully qualified class name.
     */
    private boolean isMyServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Cancels any work tagged "trackcheckstatus", then enqueues MyWorker to repeat every 15
     * minutes, only while the network is connected. The REPLACE policy swaps out any existing
     * unique work of the same name.
     */
    private void startWorkManager() {

        WorkManager.getInstance(this).cancelAllWorkByTag("trackcheckstatus");

        Data data = new Data.Builder()
                .putString("tag", "trackcheckstatus")
                .build();

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();


        PeriodicWorkRequest periodicRequest = new PeriodicWorkRequest.Builder(MyWorker.class,
                15,
                TimeUnit.MINUTES)
                .setInputData(data)
                .setConstraints(constraints)
                .addTag("trackcheckstatus")
                .build();

        WorkManager.getInstance(this).enqueueUniquePeriodicWork("trackcheckstatus",
                ExistingPeriodicWorkPolicy.REPLACE, periodicRequest);

    }

}
