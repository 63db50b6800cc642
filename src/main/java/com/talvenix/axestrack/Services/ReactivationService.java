/*
 * Background job that logs the user out and resets app state, queued by UpgradeReceiver on API 26
 * and above. It runs Utility.Logout_Task, replaces the vehicle, driver, km-summary, site and
 * vehicle-lite lists in AxesTrackApplication with empty ones, clears the first IMEI and deletes
 * the .axestrack directory. It then opens MainActivity in a new task and never reads the intent it
 * was given.
 */
package com.talvenix.axestrack.Services;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;

import java.io.File;
import java.util.ArrayList;

public class ReactivationService extends JobIntentService {
    public static final int JOB_ID=1;
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, ReactivationService.class, JOB_ID, work);
    }
    @Override
    protected void onHandleWork(Intent intent) {
        Utility.Logout_Task(getApplicationContext());

        AxesTrackApplication.SetVehicleList(new ArrayList<>());
        AxesTrackApplication.setDriverList(new ArrayList<>());
        AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
        ArrayList<SiteInfo> siteinfolist = new ArrayList<SiteInfo>();
        MainActivity.fromnotification = false;
        AxesTrackApplication.SetSiteList(siteinfolist);
        AxesTrackApplication.SetVehicleLite(new ArrayList<>());
        String obj="";
        AxesTrackApplication.setFirstImei(getApplicationContext(), obj, 0);
        File filedir = new File(getFilesDir().getAbsolutePath() + "/.axestrack");
        utils.deleteRecursive(filedir);
        // If the directory still exists after deleteRecursive, it is removed directly.
        if(filedir.exists()) {
            filedir.delete();
            LogUtils.debug("Deleting The Dir", "Deleting The Dir");
        }
        LogUtils.debug("Upgrade rec", "Starting new class");
        try {
            Intent mIntent=new Intent();
            // The component is named by package and class, and this reaches MainActivity. The
            // application context is not an activity, so NEW_TASK is required.
            mIntent.setClassName("com.talvenix.axestrack","com.talvenix.axestrack.Activities.MainActivity");
            mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            getApplicationContext().startActivity(mIntent);
        } catch (IllegalArgumentException e) {
            LogUtils.debug("Upgrade rec", "Exception");
        }
    }
}
