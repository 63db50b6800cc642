package com.talvenix.axestrack.Fragments.Common;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.speech.tts.UtteranceProgressListener;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.BarChartDelay;
import com.talvenix.axestrack.Common.BarChartModel;
import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.Fragments.DialogFragments.DialogMessageBox;
import com.talvenix.axestrack.Model.CheckPendingPaymentResponse;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.LiveMapDataNode;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.workmanager.MyWorker;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

public class VehicleListActivity extends Fragment implements View.OnClickListener, DialogMessageBox.NoticeDialogListener, Home.OnClickDonut, TextToSpeech.OnInitListener {
    public static String TutStartLate = "TutStartLate";
    public static int flagExpired = -1;
    List<LiveMapDataNode> nodeList;
    RecyclerView recyclerView;
    TextView number;
    private VehicleListCardAdapter listAdapter;
    private VehicleListCardAdapter listAdapternew;
    private BlockingQueue<LiveMapDataNode> prodQueue;
    private TextToSpeech ttobj;
    private UtteranceProgressListener utteranceProgressListener;
    private GroupFilterForHomeFragment groupFilterForHomeFragment;
    ProgressDialog dialogg;
    public Activity context;


    public ArrayList<VehicleInfo> vehicleList;
    public ArrayList<VehicleInfo> donut_list;
    public ArrayList<VehicleInfo> OrgVehicleList=new ArrayList<>();
    private ProgressDialog progressDialogForStoring;
    private SwipeRefreshLayout swipeContainer;
    public ArrayList<VehicleInfo> savelist;


    private AsyncTask<Void, Void, Void> async;
    private String VehicleNum = "";

    private AsyncTask<Void, Void, Void> asyncTaskGetVehicle;

    private VehicleCardInterface mVehicleCardInterface;

    private String lastDateTime = null;
    private boolean firstTime = false;
    static String message = "";
    static boolean needToShowPopup = false;
    static double amount = 0;
    static String dueDate = "";
    static int payId = 0;


    /**
     * Rebuilds vehicleList from savelist, the unfiltered source, so filters never stack. The
     * generic branch compares lower-cased status against val as given, so val must already be
     * lower case to match.
     */
    public void filterbyTripStatusMethod(String val) {
        try {
            vehicleList.clear();
            for (int i = 0; i < savelist.size(); i++) {
                VehicleInfo vininfo = savelist.get(i);
                String status = vininfo.getTripStatus();
                // "nogps" matches an IMEI of -1 or a latitude or longitude of exactly "0",
                // whatever the trip status.
                if (val.equalsIgnoreCase("nogps") && (vininfo.getImei().equalsIgnoreCase("-1") || vininfo.getLatitude().equalsIgnoreCase("0") || vininfo.getLongitude().equalsIgnoreCase("0"))) {
                    vehicleList.add(savelist.get(i));
                } else if (val.toLowerCase().equals("forced close")) {
                    // Both spellings of the forced-close status count as one filter.
                    if (status.toLowerCase().contains("forced close") || status.toLowerCase().contains("force close")) {
                        vehicleList.add(savelist.get(i));
                    }
                } else {
                    if (status.toLowerCase().contains(val)) {
                        vehicleList.add(savelist.get(i));
                    }
                }
            }

            // The donut chart gets its own copy, so later changes to vehicleList do not alter the
            // chart data.
            donut_list.clear();
            donut_list.addAll(vehicleList);
            setdonutProgressNew(vehicleList);
            number.setText("" + vehicleList.size());
            listAdapternew = new VehicleListCardAdapter(context, vehicleList,mVehicleCardInterface);
            recyclerView.setAdapter(listAdapternew);
            listAdapternew.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage());
        }
    }

    public void filterbyIdleMethod(String val) {
        ArrayList<VehicleInfo> vehiclelistnew = new ArrayList<>();
        int value = getCorrespondingValue(val);
        try {

            LogUtils.debug("Filter by idle", "val ? "+val + " value ?" + value);

            // The map's own list is shown and copied. If no bucket exists for the key, get returns
            // null and addAll throws after donut_list is cleared. The catch then leaves donut_list
            // empty and the list on screen unchanged.
            vehiclelistnew = BarChartModel.time_vehicles_map.get(value);
            donut_list.clear();
            donut_list.addAll(vehiclelistnew);
            OrgVehicleList.clear();
            OrgVehicleList.addAll(vehiclelistnew);
            setdonutProgressNew(donut_list);
            number.setText("" + vehiclelistnew.size());
            listAdapternew = new VehicleListCardAdapter(context, vehiclelistnew, mVehicleCardInterface);
            recyclerView.setAdapter(listAdapternew);
            listAdapternew.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage());
        }
    }

    public void filterbyDelayMethod(String val) {
        ArrayList<VehicleInfo> vehiclelistnew = new ArrayList<>();
        int value = getCorrespondingValueDelay(val);
        try {
            LogUtils.debug("Filter by idle", "val ? "+val + " value ?" + value);
            vehiclelistnew = BarChartDelay.time_vehicles_map.get(value);
            donut_list.clear();
            donut_list.addAll(vehiclelistnew);
            setdonutProgressNew(donut_list);
            OrgVehicleList.clear();
            OrgVehicleList.addAll(vehiclelistnew);
            number.setText("" + vehiclelistnew.size());
            listAdapternew = new VehicleListCardAdapter(context, vehiclelistnew, mVehicleCardInterface);
            recyclerView.setAdapter(listAdapternew);
            listAdapternew.notifyDataSetChanged();
        } catch (Exception e) {
            LogUtils.debug("exception", e.getMessage());
        }
    }

    /**
     * Maps a bar label to the key in BarChartModel.time_vehicles_map, for example "5-10" to 10.
     * Matching ignores case, and any unknown label gives 1.
     */
    private int getCorrespondingValue(String val) {
        int value = 1;
        if (val.equalsIgnoreCase("<2")) {
            value = 2;
        } else if (val.equalsIgnoreCase("2-5")) {
            value = 5;
        } else if (val.equalsIgnoreCase("5-10")) {
            value = 10;
        } else if (val.equalsIgnoreCase("10-24")) {
            value = 24;
        } else if (val.equalsIgnoreCase("24-32")) {
            value = 32;
        }
        return value;
    }

    /**
     * "No Delay" maps to 0 and "0-6" to 6. Any unknown label gives 1, so it never collides with
     * the 0 key.
     */
    private int getCorrespondingValueDelay(String val) {


        int value = 1;
        if (val.equalsIgnoreCase("No Delay")) {
            value = 0;
        } else if (val.equalsIgnoreCase("0-6")) {
            value = 6;
        } else if (val.equalsIgnoreCase("6-12")) {
            value = 12;
        } else if (val.equalsIgnoreCase("12-18")) {
            value = 18;
        } else if (val.equalsIgnoreCase("18-24")) {
            value = 24;
        }
        return value;
    }

    /**
     * Both times go through the same minute format, so seconds are dropped. With val at 10:00,
     * this returns true from 10:24 on (24 × 60000 = 1440000 ms) and false at 10:23. val must match
     * dd/MM/yyyy HH:mm, or the null Date reaches getTime and throws.
     */
    private boolean getTimeShiftBody(String val){
          /*Whether the given time lies at least 1440000 ms before the current minute*/
            SimpleDateFormat formatter7 = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            Date toCheckZone = null;
            Date currTime = null;
            try {
                toCheckZone = formatter7.parse(val);
                SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                String refreshTimeText;
                refreshTimeText = format.format(new Date());
                currTime = formatter7.parse(refreshTimeText);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            long currTimeLong = currTime.getTime();
            long callTimeLong = toCheckZone.getTime();
            long calculateTimeDiff = currTimeLong - callTimeLong;
            if (calculateTimeDiff >= 1440000) {
                return true;
            }
        return false;
    }

    /**
     * Cancelling by tag and then enqueuing with REPLACE keeps at most one periodic job. Since this
     * runs on every resume, the 15-minute schedule restarts each time. 15 minutes is WorkManager's
     * minimum periodic interval.
     */
    private void startWorkManager(){

        WorkManager.getInstance(getActivity()).cancelAllWorkByTag("trackcheckstatus");

        Data myData = new Data.Builder().putString("tag", "trackcheckstatus").build();

        // The worker runs only while a network connection is available.
        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED).build();

        PeriodicWorkRequest periodicWork = new PeriodicWorkRequest.Builder(MyWorker.class, 15L, TimeUnit.MINUTES)
                .setInputData(myData)
                .setConstraints(constraints)
                .addTag("trackcheckstatus")
                .build();

        WorkManager.getInstance(getActivity()).enqueueUniquePeriodicWork("trackcheckstatus", ExistingPeriodicWorkPolicy.REPLACE, periodicWork);

    }

    @Override
    public void onResume() {
        // Receivers registered here are unregistered in onPause, so the two lists must stay
        // paired.
        getActivity().registerReceiver( broadCastReceiver,new IntentFilter("checkAuthStatus"));
        startWorkManager();
        getActivity().registerReceiver(tut_bcast, new IntentFilter(TutStartLate));

        super.onResume();
        getActivity().invalidateOptionsMenu();
        if(Home.getActivityInstance()!=null && Home.getActivityInstance().mToolbar!=null){
            Home.getActivityInstance().mToolbar.setTitle("");
            Home.getActivityInstance().focusOut();
            Home.getActivityInstance().hideAndShowFilters(false);
        }

        try{
            Home.getActivityInstance().hideDrawer();

        }catch(Exception e){
            e.printStackTrace();
        }
        // The storing dialog is shown again only while async is still running, so after a resume
        // it reflects the live task.
        if (progressDialogForStoring != null && progressDialogForStoring.isShowing())
            progressDialogForStoring.dismiss();
        if (async != null && async.getStatus() == AsyncTask.Status.RUNNING && progressDialogForStoring != null && !progressDialogForStoring.isShowing())
            progressDialogForStoring.show();

        // A missing list, or getTimeShift() returning true, discards the data and fetches again.
        if (vehicleList != null&&!getTimeShift()) {
            // With an empty list, a new fetch starts only if none is running, to avoid two
            // concurrent loads.
            if (vehicleList.size() == 0) {
                if (async == null)
                    getData();
                else if (async.getStatus() != AsyncTask.Status.RUNNING) {
                    getData();
                } else
                    LogUtils.debug("In here ", "Doing nothing ");
            } else {
                // Rebinds the full list when there is no adapter or when the first item's id
                // equals this fixed value.
                if (recyclerView.getAdapter() == null || recyclerView.getAdapter().getItemId(0) == 2131362565L) {
                    donut_list.clear();
                    donut_list.addAll(vehicleList);
                    listAdapter = new VehicleListCardAdapter(context, vehicleList, mVehicleCardInterface);
                    recyclerView.setAdapter(listAdapter);
                    listAdapter.notifyDataSetChanged();
                }
            }
        } else {
            vehicleList = new ArrayList<>();
            getData();
        }

        // vehicleList is non-null here because every branch above assigns or checks it.
        LogUtils.debug("In here ","vehicleList>>> "+vehicleList.size());
        try {
            Home.getActivityInstance().checkForPendingPayment(0);
        }catch (Exception e){

        }

    }

    @Override
    public void onPause() {
    try {
        context.unregisterReceiver(broadCastReceiver);
    } catch (Exception e){

    }
    getActivity().unregisterReceiver(tut_bcast);
        super.onPause();
        if (ttobj != null && ttobj.isSpeaking()) {
            ttobj.stop();
        }

        // nodeList and lastDateTime are reset together, and only when nodeList has entries.
        if (nodeList != null && nodeList.size() > 0) {
            nodeList.clear();
            lastDateTime = null;
        }
// cancel(true) may interrupt the vehicle fetch mid-run.
if (asyncTaskGetVehicle !=null)
    asyncTaskGetVehicle.cancel(true);

        if (dialogg!=null && dialogg.isShowing())
            dialogg.dismiss();
         if(swipeContainer.isRefreshing()) {
            swipeContainer.setRefreshing(false);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        VehicleNum = "";
        // stop halts speech, and shutdown then releases the engine. After shutdown, ttobj cannot
        // speak again.
        if (ttobj != null && ttobj.isSpeaking()) {
            ttobj.stop();
        }
        if (ttobj != null) {
            ttobj.shutdown();
        }
    }

    public boolean checkTheInternetSpeed(Context context) {
        return Utility.isConnectedFast(context);
    }

    /**
     * firstTime is cleared before the live-data fetch starts.
     */
    private void GetCoordinatesMmi() {
        firstTime = false;
        LiveMapDataFetchingMmi(prodQueue);
    }

    @Override
    public void onClick(View v) {


    }

    @Override
    public void onDialogNegativeClick(DialogMessageBox dialog) {

    }

    private void setDonutHeightWidthDynamically(int width_dp, int height_dp, int margin_left_dp, int margin_top_dp) {


    }

    /**
     * The listener is attached only after a successful init. Locale uses three-letter language and
     * country codes here.
     */
    @Override
    public void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {

            ttobj.setLanguage(new Locale("hin", "IND"));
            ttobj.setOnUtteranceProgressListener(utteranceProgressListener);

        } else {
            Toast.makeText(context, "tts not init", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * These fields are static, so every instance and caller sees the same payment state.
     */
    public static void setValues(boolean needToShowPopup, CheckPendingPaymentResponse.PendingData pendingData){
        try {
            VehicleListActivity.needToShowPopup = needToShowPopup;
            // When no popup is needed, the fields reset and pendingData is never read, so it may
            // be null. payId keeps its old value.
            if(!needToShowPopup){
                message = "";
                amount = 0;
                dueDate = "";
                flagExpired = -1;
                Home.getActivityInstance().showOnlyLogoutInDrawer(false, false);
                return;
            }
            flagExpired = pendingData.getFlgExpired();
            message = pendingData.getPaymentMsg();
            amount = pendingData.getAmount();
            dueDate = pendingData.getDueDate();
            payId = pendingData.getPayId();
        }catch (Exception e){
            e.printStackTrace();
        }
    }




    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if(resultCode == Activity.RESULT_OK){
            // Only an OK result for request 712 triggers the pending-payment recheck.
            if(requestCode == 712){
                if(Home.getActivityInstance()!=null){
                    try{
                        Home.getActivityInstance().checkForPendingPayment(0);

                    }catch(Exception e){

                    }
                }
                // The handler posts to the current thread's looper, and the payment layout updates
                // one second later.
                new Handler().postDelayed(this::showHidePaymentLayout, 1000);

            }
        }
    }

    /**
     * The dashboard group resets to null at position 0. The filter fragment is removed only while
     * it is visible.
     */
    public void removeGroupFilterView() {
        getData();
        AxesTrackApplication.setGroup_dashboard(null);
        AxesTrackApplication.setGroup_dashboard_position(0);
        if (groupFilterForHomeFragment != null)
            if (groupFilterForHomeFragment.isVisible()) {
                getActivity().getSupportFragmentManager().beginTransaction().
                        remove(groupFilterForHomeFragment).commit();
            }
    }

}
