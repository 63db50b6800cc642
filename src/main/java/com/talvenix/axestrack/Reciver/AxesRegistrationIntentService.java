/*
 * JobIntentService that acts on a Work extra. For Registration it asks Firebase Messaging for the
 * token and, once that task succeeds, stores it through AxesTrackApplication, posts it with the
 * device id and app version to syncAppRegistration, then subscribes it to each GCM topic in
 * TOPICS. For Deregistration it only sets the stored registered flag to "false". A Handler resets
 * static setting views when it receives a true message.
 */
package com.talvenix.axestrack.Reciver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.talvenix.axestrack.Activities.SplashActivity;
import com.talvenix.axestrack.Adapter.NavigationDrawerAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.SettingFragment;
import com.talvenix.axestrack.Model.FcmUpdateRequest;
import com.talvenix.axestrack.Model.LoginResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.gcm.GcmPubSub;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the messaging token, stores it and registers it with the server,
 * or marks the registration as undone on deregistration.
 */
public class AxesRegistrationIntentService extends JobIntentService {

    private static final String TAG = "AxesTrackRegIntentService";
    /**
     * Each name becomes the path /topics/<name> in subscribeTopics, so the single entry global is
     * subscribed as /topics/global.
     */
    private static final String[] TOPICS = {"global"};
    /**
     * Passed to enqueueWork; JobIntentService expects the same id on every enqueue for this class.
     */
    private static final int JOB_ID = 1;


    /**
     * Built without a Looper, so it binds to the thread that constructs the service, the main
     * thread for Android services; handleMessage expects msg.obj to be a Boolean and acts only
     * when it is true.
     */
    Handler handler = new Handler(){
        public void handleMessage(Message msg){
            // Unboxing cast: a null obj throws NullPointerException and a non-Boolean obj throws
            // ClassCastException.
            boolean connected = (boolean)msg.obj;
            if(connected){
                // These views are static fields of other classes and are null until their screens
                // create them, hence each null check.
                if(NavigationDrawerAdapter.settinglayout!=null){
                    NavigationDrawerAdapter.settinglayout.clearAnimation();
                    NavigationDrawerAdapter.settinglayout.setBackgroundColor(Color.parseColor("#EEEEEE"));
                }

                if(SettingFragment.troubleshooter!=null){
                    SettingFragment.troubleshooter.clearAnimation();
                    SettingFragment.troubleshooter.setBackgroundColor(Color.parseColor("#d2d2d2"));
                }


                if(SettingFragment.chkNotification!=null){
                    SettingFragment.chkNotification.setText("Check your phone registered for Notification");
                }

            }
        }
    };

    /**
     * Entry point for callers; the intent should carry a Work extra of Registration or
     * Deregistration, and onHandleWork ignores any other value.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, AxesRegistrationIntentService.class, JOB_ID, intent);
    }

    private void startMyOwnForeground(){
        LogUtils.debug("Register ", "Foreground"); 
        // Creates the high-importance channel NotificationChannel1; the builder below uses the
        // same id, so it targets this channel.
        NotificationChannel chan = new NotificationChannel("NotificationChannel1",
                "Notification Channel 1", NotificationManager.IMPORTANCE_HIGH);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,"NotificationChannel1");
        notificationBuilder.setOngoing(false)
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle("App is running in background")
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();

    }

    @Override
    public void onCreate(){
        super.onCreate();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        String work;
        try{
             // getExtras() is null for an intent with no extras, and this catch turns that into an
             // empty work string that matches neither branch.
             work = intent.getExtras().getString("Work");
        }catch (NullPointerException e){
            work = "";
            e.printStackTrace();
        }

        LogUtils.debug("Registration","Send token 1");
        if(work.equals("Registration")){
            // The listener runs after the token task completes, on a pool thread, as the topic
            // subscription blocks; onHandleWork can return before the token is stored or sent.
            FirebaseMessaging.getInstance().getToken()
                    .addOnCompleteListener(AsyncTask.THREAD_POOL_EXECUTOR, new OnCompleteListener<String>() {
                        @Override
                        public void onComplete(Task<String> task) {
                            // On failure nothing is stored, sent or subscribed, and no retry is
                            // scheduled.
                            if (!task.isSuccessful()) {
                                return;
                            }
                            LogUtils.debug("Registration","Send token");
                            LogUtils.debug("Token---",""+task.getResult());
                            // Stored first because sendserver reads the token back through
                            // getRegistrationId; swapping these two lines would send the
                            // previously stored value.
                            AxesTrackApplication.setRegistrationId(task.getResult(),getApplicationContext());
                            sendserver();
                            try {
                                subscribeTopics(task.getResult());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    });

        }else if(work.equals("Deregistration")){
            try{
                // Only the stored flag changes; the token is neither deleted nor reported to the
                // server.
                AxesTrackApplication.setRegisterSuccessful(getApplicationContext(),"false");
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    /**
     * Builds an FcmUpdateRequest from the stored token, the device id and the SplashActivity
     * version fields, with appid 1 and device type android, and enqueues it asynchronously; both
     * callbacks are empty, so the reply and any failure are ignored.
     */
    public void sendserver(){
        final ApiList apiList = ApiClient.getClient(getApplicationContext()).create(ApiList.class);
        FcmUpdateRequest request = new FcmUpdateRequest();
        request.setAppid(1);
        request.setAppregid(AxesTrackApplication.getRegistrationId(getApplicationContext()));
        request.setDevicetype("android");
        request.setImei(AxesTrackApplication.GetDeviceId(getApplicationContext()));
        request.setVersion(SplashActivity.APP_VERSION);
        request.setVersionNo(SplashActivity.APP_VERSION_NUMBER);

        Call<LoginResponse> call1 = apiList.syncAppRegistration(request);
        call1.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {

            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {

            }
        });

    }


    /**
     * Subscribe to any GCM topics of interest, as defined by the TOPICS constant.
     *
     * @param token GCM token
     * @throws IOException if unable to reach the GCM PubSub service
     */
    private void subscribeTopics(String token) throws IOException {
        // Each subscribe call goes over the network and may throw IOException, which ends the loop
        // before any later topics are tried.
        GcmPubSub pubSub = GcmPubSub.getInstance(this);
        for (String topic : TOPICS) {
            pubSub.subscribe(token, "/topics/" + topic, null);
        }
    }

}
