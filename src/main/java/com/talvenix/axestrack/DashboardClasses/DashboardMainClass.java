/*
 * Dashboard helper bound to one Context. It decides whether stored last-update times are old
 * enough to refresh, saves an id-to-name map as JSON in shared preferences, fills vehicle spinners
 * and builds a name-to-IMEI map. It also listens for a local vehicle-list broadcast; each
 * broadcast stores the list and flag in fields and starts a background pass that takes one entry
 * from databaseInsertionQueue, which callers fill. The receiver sits in a static field, so only
 * the newest helper's receiver stays registered, and on a LifecycleOwner context it is removed
 * when that owner is destroyed.
 */
package com.talvenix.axestrack.DashboardClasses;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvenix.axestrack.Adapter.OdoSpinnerAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.Common.OdoSpinner;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class DashboardMainClass {

    private AsyncTask<Void, Void, Void> async;
    private Boolean database;
    private ProgressDialog dialog;
    private ArrayList<VehicleInfo> vehiclelistfromApi;
    private Context context;
    /**
     * Filled by callers with insertion types; each broadcast-driven pass removes at most one entry
     * from it.
     */
    public BlockingQueue<Integer> databaseInsertionQueue;
    public LocalBroadcastManager localBroadcastManager;
    private DatabaseHandler instance;
    private DatabaseContentHelper databaseContentHelper;
    /** The newest helper's receiver, the only one registered. */
    private static BroadcastReceiver receiver;

    public DashboardMainClass(Context context) {
        this.context = context;
        if (databaseInsertionQueue == null) {
            databaseInsertionQueue = new LinkedBlockingQueue<>();
        }
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        instance = DatabaseHandler.getInstance(context);
        // Receives the vehicle list broadcast and starts a database insertion pass. It replaces the
        // receiver of an earlier helper, and is unregistered when the screen it was made for is
        // destroyed.
        if (receiver != null) {
            localBroadcastManager.unregisterReceiver(receiver);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both fields are overwritten on every broadcast, and the pass started below reads
                // database only when it runs on the pool.
                vehiclelistfromApi = (ArrayList<VehicleInfo>) intent.getSerializableExtra("VehicleList");
                database = intent.getBooleanExtra("Database", false);
                insertDatabaseValues();
            }
        };
        localBroadcastManager.registerReceiver(receiver, new IntentFilter("BROADCAST_RANDOM_NUMBER"));
        if (context instanceof LifecycleOwner) {
            // Captured so that the observer below only unregisters the receiver this helper
            // registered; if a newer helper has since replaced the static receiver, this screen's
            // destruction leaves the newer one registered.
            final BroadcastReceiver registered = receiver;
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleEventObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY && receiver == registered) {
                        localBroadcastManager.unregisterReceiver(receiver);
                        receiver = null;
                    }
                }
            });
        }
        databaseContentHelper = new DatabaseContentHelper(context);
    }

    /**
     * Returns true when the last fuel update is at least four hours old or cannot be parsed. Both
     * times go through the minute-level pattern, so seconds are dropped before comparing. Example:
     * a stored time three hours ago gives 10,800,000 ms, below 14,400,000, so the result is false.
     * An empty stored string compares now with now, a difference of 0, and returns false.
     */
    public boolean getTimeShiftFuel(){
        boolean timeChanged;
        String fuelTime = Utility.getlastupdatetimeFuel(context);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date fuelTime_DATE = null;
        Date systemDate = null;
        try {
            if(fuelTime.isEmpty()) {
                fuelTime_DATE = formatter.parse(formatter.format(new Date()));
                systemDate = formatter.parse(formatter.format(new Date()));
            }else {
                fuelTime_DATE = formatter.parse(fuelTime);
                systemDate = formatter.parse(formatter.format(new Date()));
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeChanged = true;
        try {
            long fuelTime_value = fuelTime_DATE.getTime();
            long currentTime_value = systemDate.getTime();
            long difference = currentTime_value - fuelTime_value;
            int fourHoursvalue = 1000 * 60 * 60 * 4;
            if(difference < fourHoursvalue){
                timeChanged = false;
            }
        }catch (NullPointerException e){
            timeChanged = true;
        }
        return timeChanged;
    }
    /**
     * Same check as getTimeShiftFuel, against the same stored fuel time, but with a three-hour
     * limit of 10,800,000 ms and no empty-string branch: an empty time fails to parse, leaves the
     * Date null and so returns true.
     */
    public boolean getTimeShiftOdo(){
        boolean timeChanged;
        String fuelTime = Utility.getlastupdatetimeFuel(context);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date fuelTime_DATE = null;
        Date systemDate = null;
        try {
            fuelTime_DATE = formatter.parse(fuelTime);
            systemDate = formatter.parse(formatter.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeChanged = true;
        try {
            long fuelTime_value = fuelTime_DATE.getTime();
            long currentTime_value = systemDate.getTime();
            long difference = currentTime_value - fuelTime_value;
            int threeHoursvalue = 1000 * 60 * 60 * 3;
            if(difference < threeHoursvalue){
                timeChanged = false;
            }
        }catch (NullPointerException e){
            timeChanged = true;
        }
        return timeChanged;
    }
    /**
     * Compares the general last update time with now at minute precision and returns true once ten
     * minutes (600,000 ms) have passed or the stored time fails to parse; a stored time in the
     * future gives a negative difference and returns false.
     */
    public boolean getTimeShift(){
        boolean timeChanged;
        String fuelTime = Utility.getlastupdatetime(context);
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
        Date fuelTime_DATE = null;
        Date systemDate = null;
        try {
            fuelTime_DATE = formatter.parse(fuelTime);
            systemDate = formatter.parse(formatter.format(new Date()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        timeChanged = true;
        try {
            long fuelTime_value = fuelTime_DATE.getTime();
            long currentTime_value = systemDate.getTime();
            long difference = currentTime_value - fuelTime_value;
            int tenminutes = 1000 * 60 * 10;
            if(difference < tenminutes){
                timeChanged = false;
            }
        }catch (NullPointerException e){
            timeChanged = true;
        }
        return timeChanged;
    }
    /**
     * Stores the map as one JSON object under the key My_map, with integer keys turned into
     * strings by getConvertedMap. The removal is applied on its own before the new string is put
     * and applied, and a null preferences object skips the write entirely.
     */
    public void saveHashMap(HashMap<Integer,String> mapid) {
        Map<String, String> map = getConvertedMap(mapid);

        try {
            SharedPreferences pref = Utility.GetSharedPreferences(context);
            if (pref != null) {
                JSONObject jsonObject = new JSONObject(map);
                String jsonString = jsonObject.toString();
                SharedPreferences.Editor editor = pref.edit();
                editor.remove("My_map").apply();
                editor.putString("My_map", jsonString);
                editor.apply();
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }
    /**
     * Copies each entry with its key turned into a decimal string, for example 7 becomes "7". The
     * copy is a ConcurrentHashMap, which rejects null values, so a null name in the input throws
     * NullPointerException, and its iteration order need not match the input's.
     */
    public Map<String,String> getConvertedMap( HashMap<Integer, String> map) {

        Map<String,String> mapreturn = new ConcurrentHashMap<>();
        for(Integer key: map.keySet()){
            Integer value = key;
            mapreturn.put(String.valueOf(value),map.get(value));
        }
        return mapreturn;
    }

    /**
     * Builds one OdoSpinner per vehicle in list order, binds the list to the spinner through an
     * OdoSpinnerAdapter and selects the stored first-IMEI position; a null list yields an empty
     * adapter.
     */
    public List<OdoSpinner> setOdoSpinner(List<VehicleInfo> allVehicleInformation, Spinner spinner){
        List<OdoSpinner> byTheSpinnerList = new ArrayList<>();
        if(allVehicleInformation!=null){
            for(int i = 0;i<allVehicleInformation.size();i++){

                OdoSpinner odoSpinner = new OdoSpinner();
                odoSpinner.setVehicleName(allVehicleInformation.get(i).getVehicleName());
                odoSpinner.setImei(allVehicleInformation.get(i).getImei());
                odoSpinner.setVehicleID(allVehicleInformation.get(i).getVehicleWebID());
                // Written on every iteration, so after the loop vehicleId holds the web ID of the
                // last vehicle in the list.
                SharedPreferences.Editor editor = Utility.GetSharedPreferences(context).edit();
                editor.putString("vehicleId",allVehicleInformation.get(i).getVehicleWebID());
                editor.apply();
                // Moving takes precedence: a vehicle with moving 1 is green even if noDate is also
                // 1; noDate 1 alone gives red, and anything else stays yellow.
                String color = "yellow";
                if(allVehicleInformation.get(i).getMoving() == 1){
                    color = "green";
                }else if(allVehicleInformation.get(i).getNoDate()==1){
                    color = "red";
                }
                odoSpinner.setColor(color);
                byTheSpinnerList.add(odoSpinner);
            }

        }
        OdoSpinnerAdapter adapter;
        // Theme value 0 picks spinner_odo_dropdown_item for both the closed and the drop-down
        // views; any other value picks the _light layout.
        if(AxesTrackApplication.getThemenew(context) == 0) {
             adapter = new OdoSpinnerAdapter(context,
                    R.layout.spinner_odo_dropdown_item, byTheSpinnerList);
            adapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item);
        }else{
            adapter = new OdoSpinnerAdapter(context,
                    R.layout.spinner_odo_dropdown_item_light, byTheSpinnerList);
            adapter.setDropDownViewResource(R.layout.spinner_odo_dropdown_item_light);
        }
        spinner.setAdapter(adapter);
        spinner.setSelection(AxesTrackApplication.getfirstImeiPosition(context));
        return byTheSpinnerList;
    }

    /**
     * Returns each vehicle name mapped to its IMEI in list order; a repeated name keeps its first
     * position but takes the later IMEI. A null list throws NullPointerException.
     */
    public HashMap<String,String> setOdoSpinnerStatus(List<VehicleInfo> allVehicleInformation){
        List<String> byTheSpinnerList = new ArrayList<String>();
        HashMap<String,String> stringinfoHashMap = new LinkedHashMap<>();

        for(int i = 0;i<allVehicleInformation.size();i++){
            byTheSpinnerList.add(allVehicleInformation.get(i).getVehicleName());
            stringinfoHashMap.put(allVehicleInformation.get(i).getVehicleName(), allVehicleInformation.get(i).getImei());
        }
        new ArrayAdapter<String>(context,
                R.layout.spinneritemfuel, byTheSpinnerList);
        return stringinfoHashMap;
    }

    // Takes the next queued insertion type on the thread pool
    private void insertDatabaseValues(){
        new ArrayList<VehicleInfo>();
        async = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            protected Void doInBackground(Void... voids) {
                databaseInsertionQueue.size();
                int type;
                try {
                    // Each broadcast consumes at most one queued entry; with none queued the type
                    // is 0, so the pool thread is not held waiting for one.
                    Integer queued = databaseInsertionQueue.poll(0, TimeUnit.SECONDS);
                    type = queued != null ? queued : 0;
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    type = 0;
                }
                if (type == 1) {
                    database.booleanValue();
                }
                if (type == 2) {
                    database.booleanValue();
                }
                if (type == 3) {
                    database.booleanValue();
                }
                if (type == 4) {
                    database.booleanValue();
                }
                return null;
            }

            @Override
            protected void onPostExecute(Void aVoid) {
                super.onPostExecute(aVoid);
            }
        };
        // The thread pool executor lets passes from several broadcasts run at the same time
        // instead of one after another; each pass still removes its own queue entry atomically.
        async.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }
}
