/*
 * Records in the static running flag whether the app's task is still present. A start command sets
 * it true. onTaskRemoved, called when the task is removed from recents, sets it false and stops
 * the service. START_NOT_STICKY keeps the system from restarting the service, so the flag keeps
 * its last value until the next start command.
 */
package com.talvenix.axestrack.Services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.talvenix.axestrack.Utilities.LogUtils;

public class OnClearFromRecentService extends Service {
   /**
    * Starts out true before any start command, so readers see false only after the task has been
    * removed.
    */
   public static boolean running=true;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    @Override
    public int onStartCommand(Intent intent,int flags, int startId) {
        LogUtils.debug("ClearFromRecentService", "Service Started");
        running=true;
        return START_NOT_STICKY;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug("ClearFromRecentService", "Service Destroyed");
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        LogUtils.debug("ClearFromRecentService", "END");
        running=false;
        stopSelf();

    }
}
