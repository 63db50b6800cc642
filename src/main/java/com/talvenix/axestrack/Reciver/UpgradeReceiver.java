/*
 * Reacts to broadcasts by logging the user out and wiping cached state. On API 26 and above, it
 * only forwards boot-completed and package-replaced events to ReactivationService, which does the
 * reset as queued background work. Below API 26, every broadcast that reaches it runs the reset
 * inline, whatever its action. That reset covers the upgrade logout, the spotlight and tutorial
 * flags, the lists held by AxesTrackApplication and the .axestrack directory, and then
 * MainActivity restarts in a cleared task with a prompt to log in again.
 */
package com.talvenix.axestrack.Reciver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Services.ReactivationService;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.SpotlightSequence;

import java.io.File;
import java.util.ArrayList;

public class UpgradeReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.debug("UpgradeReceiver", "App got updated!");
        // API 26 limits starting background services from a receiver, so the work goes through
        // JobIntentService. An empty intent is enough, because ReactivationService does not read
        // it.
        if(Build.VERSION.SDK_INT>=26){
            if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
                Intent mIntent=new Intent();

                ReactivationService.enqueueWork(context, mIntent);
            }
            if (Intent.ACTION_MY_PACKAGE_REPLACED.equals(intent.getAction())) {
                Intent mIntent=new Intent();
                ReactivationService.enqueueWork(context, mIntent);

            }
        }
        else {

            Utility.Logout_Task_Upgrade(context);

            SpotlightSequence.resetSpotlights(context);
            try {
                // Each flag is written back only when it reads false, so it is rewritten with that
                // same false value. A true value is left as it is.
                if (!Utility.IsReRunEnable(context))
                    Utility.setReRunTut(context, Utility.IsReRunEnable(context));
                if (!Utility.IsFirstOpenNav(context))
                    Utility.setFirstOpenNav(context, Utility.IsFirstOpenNav(context));
            } catch (Exception c) {
                LogUtils.debug("Exception", "" + c.getMessage());
            }

            AxesTrackApplication.SetVehicleList(new ArrayList<>());
            AxesTrackApplication.setDriverList(new ArrayList<>());
            VehicleListCardAdapter.countAdapterCall = 1;
            AxesTrackApplication.setKmsSummaryList(new ArrayList<>());
            ArrayList<SiteInfo> siteinfolist = new ArrayList<SiteInfo>();
            MainActivity.fromnotification = false;
            AxesTrackApplication.SetSiteList(siteinfolist);
            AxesTrackApplication.SetVehicleLite(new ArrayList<>());


            File filedir = new File(context.getFilesDir().getAbsolutePath() + "/.axestrack");
            utils.deleteRecursive(filedir);
            // If the directory still exists after deleteRecursive, it is removed directly.
            if (filedir.exists()) {
                filedir.delete();
                LogUtils.debug("Deleting The Dir", "Deleting The Dir");
            }
            LogUtils.debug("Upgrade", "Starting new class");
            try {

                Intent mIntent = new Intent(context, MainActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // CLEAR_TASK together with NEW_TASK makes MainActivity the root of a fresh task
                // and drops any activities left over. NEW_TASK is required when starting from a
                // receiver.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(mIntent);
                Toast.makeText(context, "Application has been updated. Please Login again", Toast.LENGTH_SHORT).show();
            } catch (IllegalArgumentException e) {
                LogUtils.debug("Upgrade", "Illegal argument");
            }
        }
    }
}
