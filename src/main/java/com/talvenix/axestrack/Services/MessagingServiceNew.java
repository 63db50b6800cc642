/*
 * A JobIntentService that also starts the registration service. enqueueWork schedules it under job
 * id 1. onCreate and onStartCommand each store the instance in AxesTrackApplication and run
 * startServiceProcess, which starts AxesRegistrationIntentServiceFcm when the stored registration
 * id is empty or "null". onHandleWork only reads the API level, so the registration check comes
 * from these lifecycle callbacks.
 */
package com.talvenix.axestrack.Services;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Reciver.AxesRegistrationIntentServiceFcm;
import com.talvenix.axestrack.Utilities.LogUtils;

public class MessagingServiceNew extends JobIntentService {
    private static final int JOB_ID=1;
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, MessagingServiceNew.class, JOB_ID, work);
    }
    @Override
    protected void onHandleWork(Intent intent) {
        int apiLevel= Build.VERSION.SDK_INT;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AxesTrackApplication.set_service(this);
        startServiceProcess();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AxesTrackApplication.set_service(this);
        startServiceProcess();
        LogUtils.debug("Messaging Service New","onStartCommand");
        return START_STICKY;
    }

    /**
     * Starts the registration service when no registration id is stored yet.
     */
    public void startServiceProcess() {
        // The context comes from the instance returned by AxesTrackApplication.get_servicenew.
        // This line is outside the try below.
        Context ctx=AxesTrackApplication.get_servicenew().getBaseContext();
        try {
            if(AxesTrackApplication.getRegistrationId(ctx).equals("")||AxesTrackApplication.getRegistrationId(ctx).equals("null")) {
                Intent registration = new Intent(ctx, AxesRegistrationIntentServiceFcm.class);
                registration.putExtra("Work", "Registration");
                startService(registration);
            }
        }
        catch (Exception cu)
        {
            cu.printStackTrace();
        }
    }

    /**
     * Creates the high-importance channel "NotificationChannel" and builds a service-category
     * notification on it, titled as running in the background.
     */
    private void startMyOwnForeground(){
        LogUtils.debug("Register ","Foreground");
        String NOTIFICATION_CHANNEL_ID = "NotificationChannel";
        String channelName = "Notification Channel";
        // NotificationChannel exists only from API 26, so this method can run only there.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_HIGH);
        chan.setLightColor(Color.BLUE);
        chan.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this,NOTIFICATION_CHANNEL_ID);
        Notification notification = notificationBuilder.setOngoing(false)
                .setSmallIcon(R.drawable.appicon)
                .setContentTitle("App is running in background")
                .setPriority(NotificationManager.IMPORTANCE_HIGH)
                .setCategory(Notification.CATEGORY_SERVICE)
                .build();
    }
}
