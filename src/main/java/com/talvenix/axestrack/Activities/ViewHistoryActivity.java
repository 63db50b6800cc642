/*
 * Lets the user pick a date and time, posts them with the stored credentials and the current
 * vehicle's IMEI to a tracking-history endpoint, and shows the returned position as a marker on an
 * osmdroid map. The two picker fragments write their choices into static fields, and the View
 * History button reads those fields; a request starts only when both are set. TrackingHistory runs
 * the POST off the main thread and stores the last returned record in activity fields.
 * onPostExecute then copies the coordinates into lat12/log12 and calls setupMap, which centres the
 * map and has setupmap1 add the overlays, the vehicle marker and its info window. The floating
 * back button clears the chosen date and time before finishing.
 */
package com.talvenix.axestrack.Activities;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;
import org.osmdroid.api.IMapController;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.CopyrightOverlay;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.infowindow.InfoWindow;
import org.osmdroid.views.overlay.mylocation.GpsMyLocationProvider;
import org.osmdroid.views.overlay.mylocation.MyLocationNewOverlay;

public class ViewHistoryActivity extends AppCompatActivity {
    Button viewHistoryBtn;
    double latTrack,logTrack;
    String dateTrack,locTrack;
    FloatingActionButton backbutton;
    private MapView mapView;
    private IMapController mapCtrl;
    private double lat12,log12;
    private VehicleInfo myvehicleInfo;
    private MyLocationNewOverlay mLocationOverlay;
    private TrackingHistory trackingHistory;
    /**
     * Set to the newest instance in onCreate and handed out by getInstance.
     */
    public static ViewHistoryActivity yourActivity;
    /**
     * Static, so a chosen date and time outlive the activity. Only the floating back button resets
     * them to null; toolbar home and the system back key leave them set.
     */
    static String date,TimeEmpty;
    static Calendar calendar=Calendar.getInstance();
    /**
     * Read from the Calendar once, when the class loads; onDateSet overwrites these three, so the
     * date picker reopens on the last chosen day instead of today.
     */
    static int startYear=calendar.get(Calendar.YEAR);
    static int startMonth=calendar.get(Calendar.MONTH);
    static int startDay=calendar.get(Calendar.DATE);
    /**
     * Static so the static picker fragments can write into them; each onCreate rebinds them to the
     * views of the newest activity.
     */
    static TextView historyDate, historyTime;
    public static ViewHistoryActivity getInstance() {
        return yourActivity;
    }

    /**
     * Called when the activity is first created.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        try{
            // When Play Services is missing, this shows a recovery dialog or a toast and calls
            // finish(). finish() does not end onCreate, so the layout below is still set up. Any
            // exception from the check is only printed.
            int errorCode =  GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
            if(errorCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
                    GooglePlayServicesUtil.getErrorDialog(errorCode,this,ConnectionResult.SUCCESS).show();
                }else {
                    Toast.makeText(this, "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
                }
                finish();
            }
            }catch (Exception e) {
            e.printStackTrace();
        }

        setContentView(R.layout.activity_view_history);
        yourActivity=this;
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();


        backbutton=findViewById(R.id.fabBackHistory);
        backbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                date = null;
                TimeEmpty = null;
                finish();

            }
        });
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        historyDate=findViewById(R.id.historyDate);
        historyTime=findViewById(R.id.historyTime);

        historyDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment startDatePicker=new StartDatePicker();
                startDatePicker.show(getFragmentManager(),"start_date_picker");
            }
        });

        historyTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogFragment timeFragment=new TimePickerFragment1();
                timeFragment.show(getFragmentManager() , "History Time");
            }
        });

        viewHistoryBtn = findViewById(R.id.viewHistory);
                viewHistoryBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both values set starts a fetch. A missing date asks for the date first,
                        // whatever the time is. Only a date with no time asks for the time.
                        if (date != null && TimeEmpty != null) {
                            // The request value takes the form year-month-day, a space, then
                            // hour:minute, as built by the two pickers.
                            String dateHistory = date + " " + TimeEmpty;
                            // An AsyncTask can execute only once, so each click creates a new
                            // task. The field keeps the latest task so onDestroy can cancel it.
                            trackingHistory = new TrackingHistory();
                            trackingHistory.execute(dateHistory);
                        } else if (date == null) {
                            Toast.makeText(ViewHistoryActivity.this, "Please select date", Toast.LENGTH_SHORT).show();
                        } else if (date != null && TimeEmpty == null) {
                            Toast.makeText(ViewHistoryActivity.this, "Please select time", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }
    @Override
    protected void onDestroy() {
        // A fetch still running ends with the screen, and its dialog closes with it.
        if (trackingHistory != null) {
            trackingHistory.cancel(true);
            // After cancel, onPostExecute is not run, so the progress dialog would stay open
            // unless it is dismissed here.
            trackingHistory.dialog.dismiss();
        }
        super.onDestroy();
    }
    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
    }
    public boolean onOptionsItemSelected(MenuItem item) {

        // The toolbar home arrow goes through onBackPressed, which unlike the floating button
        // leaves date and time set.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);

    }

    /**
     * Centres on lat12/log12, which onPostExecute sets before calling this. Any exception here or
     * in setupmap1 is only logged, and the map may be left partly set up.
     */
    private void setupMap(String location) {
        mapView = findViewById(R.id.mapview);
        mapCtrl = mapView.getController();
        try{
            GeoPoint geo=new GeoPoint(lat12,log12);
                mapCtrl.setCenter(geo);
                mapCtrl.setZoom(7);
            setupmap1(location);
        }catch (Exception e){
            LogUtils.debug("exception",String.valueOf(e.getMessage()));
        }
    }

    private void setupmap1(String location) {
        // Each call adds a new set of overlays and a new marker to the map's overlay list;
        // overlays added by earlier fetches are not removed.
        mLocationOverlay = new MyLocationNewOverlay(new GpsMyLocationProvider(this), mapView);
        DisplayMetrics dm = getResources().getDisplayMetrics();
        org.osmdroid.views.overlay.CopyrightOverlay mCopyrightOverlay = new CopyrightOverlay(this);
        if (Build.VERSION.SDK_INT <= 10) {
            mCopyrightOverlay.setOffset(0, (int) (55 * dm.density));
        }
        org.osmdroid.views.overlay.ScaleBarOverlay mScaleBarOverlay = new org.osmdroid.views.overlay.ScaleBarOverlay(mapView);
        mScaleBarOverlay.setCentred(true);
        // With centring on, the bar is offset by half the screen width, so it sits mid-screen:
        // 1080 px wide gives 540, and it is 10 px from the top.
        mScaleBarOverlay.setScaleBarOffset(dm.widthPixels / 2, 10);
        org.osmdroid.views.overlay.gestures.RotationGestureOverlay mRotationGestureOverlay = new org.osmdroid.views.overlay.gestures.RotationGestureOverlay(mapView);
        mRotationGestureOverlay.setEnabled(true);
        mapView.setMultiTouchControls(true);
        mapView.setTilesScaledToDpi(true);
        mapView.getOverlays().add(mLocationOverlay);
        mapView.getOverlays().add(mCopyrightOverlay);
        mapView.getOverlays().add(mScaleBarOverlay);
        mapView.getOverlays().add(mRotationGestureOverlay);
        // Starts GPS updates for the device's own position dot. This is separate from the vehicle
        // marker below.
        mLocationOverlay.enableMyLocation();

        if (Build.VERSION.SDK_INT > 8) {
            CompassOverlay mCompassOverlay = new CompassOverlay(this, new InternalCompassOrientationProvider(this), mapView);
            mCompassOverlay.enableCompass();
            mapView.getOverlays().add(mCompassOverlay);

        }


        mapView.invalidate();


        Marker marker = new Marker(mapView);
        GeoPoint geo=new GeoPoint(lat12,log12);
        marker.setPosition(geo);
        // Centres again on the fetched point at the same zoom, after the overlays have been added.
        mapCtrl.setCenter(geo);
        mapCtrl.setZoom(7);
        int drawID = VehicleIcons.getIcon(myvehicleInfo.getVehtype(),myvehicleInfo);
        // getDrawable with a Theme argument exists from API 21 on; older devices use the
        // single-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            marker.setIcon(getResources().getDrawable(drawID, null));
        } else {
            marker.setIcon(getResources().getDrawable(drawID));
        }
        // Anchoring at the centre makes the heading rotation from getAngle turn the icon about the
        // fetched point.
        marker.setAnchor(0.5f, 0.5f);
        marker.setRotation(myvehicleInfo.getAngle());
        marker.setInfoWindow(new MyInfoWindow(R.layout.view_custom_marker_small, mapView,location));
        // Opens the bubble at once, so the location text shows without a tap.
        marker.showInfoWindow();
        mapView.getOverlays().add(marker);



    }




    /**
     * A bubble that shows the current vehicle's name and a location string, using the marker
     * layout's title, loc and imagealert views.
     */
    class MyInfoWindow extends InfoWindow {
        /**
         * Keeps its own copy of the location text. onPreExecute nulls the activity's locTrack on
         * the next fetch, and this copy is not affected.
         */
        String locTrack;
        public MyInfoWindow(int layoutResId, MapView mapView,String Loc) {
            super(layoutResId, mapView);
            this.locTrack=Loc;
        }

        @Override
        public void onOpen(Object item) {
            TextView title=(TextView) mView.findViewById(R.id.title);
            TextView loc=(TextView) mView.findViewById(R.id.loc);
            ImageView bubble_icon=(ImageView) mView.findViewById(R.id.imagealert);
            title.setText(myvehicleInfo.getVehicleName());
            loc.setText(locTrack);
            utils.setDrawable(ViewHistoryActivity.this,bubble_icon, R.drawable.ic_pin_img);
            // The listener is empty, so taps on the bubble do nothing.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }

        @Override
        public void onClose() {

        }

    }
    /**
     * Posts the credentials, IMEI and chosen time to the history endpoint. The parsed record is
     * handed over through activity fields; the task's own result is null, or the message to show
     * when the fetch failed.
     */
    private class TrackingHistory extends AsyncTask<String, String, String> {
        /**
         * Not cancelable, so the user cannot close the dialog while the fetch runs. Only
         * onPostExecute or onDestroy closes it.
         */
        ProgressDialog dialog = new ProgressDialog(ViewHistoryActivity.this);
        @Override
        protected void onPreExecute() {
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage("Fetching the History Location ....");
            dialog.show();
            locTrack = null;

        }

        @Override
        protected void onPostExecute(String result) {
            dialog.dismiss();
            // locTrack is cleared before each request and set only by a parsed record; a failed
            // fetch shows its message instead.
            if (result == null && locTrack != null) {
                lat12 = latTrack;
                log12 = logTrack;
                setupMap(locTrack);
            } else {
                Toast.makeText(ViewHistoryActivity.this, result != null ? result : "No data found for this search criteria", Toast.LENGTH_SHORT).show();
            }

        }
        @Override
        protected String doInBackground(String... params) {
            HttpURLConnection urlConnection = null;
            StringBuilder result = new StringBuilder();
            try {
                // The endpoint is the app-wide base path from Axestrack.Url_Path plus a fixed
                // suffix.
                URL url = new URL(Axestrack.Url_Path+"axestrack/historytracking/");
                urlConnection = (HttpURLConnection) url.openConnection();
                urlConnection.setDoInput(true);
                urlConnection.setDoOutput(true);
                urlConnection.setRequestMethod("POST");
                urlConnection.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded;");
                urlConnection.setUseCaches(false);
                urlConnection.connect();

                DataOutputStream wr = new DataOutputStream(
                        urlConnection.getOutputStream());
                // Form-encoded body. Username, password and time are URL-encoded as UTF-8; the
                // IMEI is appended as returned by VehicleInfo.
                String postParameter = "uname="
                        + URLEncoder.encode(AxesTrackApplication.getUserName(getApplicationContext()), "UTF-8")
                        + "&pwd="
                        + URLEncoder
                        .encode(AxesTrackApplication.getPassword(getApplicationContext()), "UTF-8")
                        + "&imei="
                        + myvehicleInfo.getImei()
                        + "&dt="
                        + URLEncoder.encode(params[0], "UTF-8");
                // credentials are left out of the log
                LogUtils.debug("History",url+"imei="+myvehicleInfo.getImei()+"&dt="+params[0]);
                wr.writeBytes(postParameter);

                // For an HTTP error status HttpURLConnection throws here. The catch below then
                // returns the error message.
                InputStream inputStream = urlConnection.getInputStream();
                BufferedReader reader = new BufferedReader(
                        new InputStreamReader(inputStream));

                String line;
                // readLine strips line breaks, so the lines are joined directly. This is harmless
                // for JSON.
                while ((line = reader.readLine()) != null) {
                    result.append(line);
                }
                try{

                    reader.close();
                }catch(IOException e){
                    e.printStackTrace();
                }

                // Expects an object with a "result" array of objects holding fltlatitude,
                // fltlongitude, dttime and Location. Non-JSON text or a missing key throws and
                // yields the error message. Records already stored then stay set, but
                // onPostExecute shows the message because result is non-null.
                JSONObject history= new JSONObject(result.toString());
                JSONArray historyLoc=history.getJSONArray("result");

                // Each record overwrites the fields, so only the last element is kept. An empty
                // array leaves locTrack null.
                for(int i=0;i<historyLoc.length();i++){
                    JSONObject singleLoc = historyLoc.getJSONObject(i);
                    latTrack = singleLoc.getDouble("fltlatitude");
                    logTrack = singleLoc.getDouble("fltlongitude");
                    dateTrack = singleLoc.getString("dttime");
                    locTrack = singleLoc.getString("Location");
                }
            } catch (Exception e) {
               e.printStackTrace();
               // This string becomes onPostExecute's result and is shown as a toast.
               return "Error in Retrieving Data";
            }
            // Null means success; the data itself travels through the activity fields set in the
            // loop.
            return null;
        }
    }


    public static class StartDatePicker extends DialogFragment implements DatePickerDialog.OnDateSetListener{
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Opens on today's date at first, and afterwards on the last picked date.
            return new DatePickerDialog(getActivity(),this,startYear,startMonth,startDay);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            startYear=year;
            startMonth=month;
            startDay=dayOfMonth;
            // DatePicker months count from 0, so 1 is added. There is no zero padding: the first
            // month, fifth day gives "-1-5".
            date=year+"-"+(month+1)+"-"+dayOfMonth;
            historyDate.setText(date);
        }
    }
    public static class TimePickerFragment1 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            // HOUR_OF_DAY is the 0–23 hour. The false argument below gives a 12-hour picker, but
            // onTimeSet still receives the 24-hour value.
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    false);
        }

        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Not zero-padded: 2:05 PM becomes "14:5".
            TimeEmpty = hourOfDay + ":" + minute;
            historyTime.setText(TimeEmpty);

        }
    }
}
