/*
 * A started service that, on creation and on each start command, stores itself in
 * AxesTrackApplication and then calls startServiceProcess. That method starts
 * AxesRegistrationIntentServiceFcm with "Work"="Registration" whenever the stored registration id
 * is empty or the text "null". startServiceProcess reads its context back through
 * AxesTrackApplication.get_service, so set_service has to run before it, as each caller here does.
 */
package com.talvenix.axestrack.Services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Reciver.AxesRegistrationIntentServiceFcm;
import com.talvenix.axestrack.Utilities.LogUtils;

public class MessagingService extends Service {

    private static final String TAG = "AxesMsgService";


    public MessagingService() {
        super();
    }


    @Override
    public void onDestroy() {
        LogUtils.debug(TAG, "onDestroy");
    }

    @Override
    public void onCreate() {
        LogUtils.debug(TAG, "onCreate");
        AxesTrackApplication.set_service(MessagingService.this);

        // Below API 26, the first registration check waits for the start command instead of
        // running at creation.
        if(Build.VERSION.SDK_INT>=26)
        {
            startServiceProcess();
        }
    }

    @Override
    public void onStart(Intent intent, int startId) {
        AxesTrackApplication.set_service(MessagingService.this);
        startServiceProcess();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AxesTrackApplication.set_service(MessagingService.this);
        startServiceProcess();
        // START_STICKY asks the system to recreate the service after it is killed, which reruns
        // the registration check.
        return START_STICKY;
    }

    /**
     * Starts the registration service when no registration id is stored yet.
     */
    public void startServiceProcess() {
        Context ctx=AxesTrackApplication.get_service().getBaseContext();
        try {
            // Covers both an empty id and the literal string "null". An exception thrown inside
            // this try is printed, and registration is skipped for this call.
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

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static final String BROADCAST_ACTION = "com.talvenix.service";

}
