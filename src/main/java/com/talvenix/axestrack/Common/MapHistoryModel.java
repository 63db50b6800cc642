/*
 * Drives a vehicle's history view on a Google map. Two dialog fragments let the user pick a date
 * and then a time, a background task asks the server for the vehicle's position at that moment,
 * and setUpMap draws the result. Events flow through the DateUpdate callback held in a static
 * field, so the most recently constructed instance's callback receives events from the pickers and
 * from every instance's tasks. The pickers also write the chosen date and time into static fields
 * of MapMergedActivity. TrackingHistory writes its parsed position into fields of the enclosing
 * instance, and onPostExecute then hands them to the callback.
 */
package com.talvenix.axestrack.Common;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapHistoryModel {

    static TextView historyDate;
    static TextView historyTime;

    /**
     * Set by TrackingHistory: true when the server replied with an empty body, false once a
     * non-empty body arrives. It is passed to UpdateMap when no location was parsed.
     */
    Boolean nodata = false;


    private Context context;
    private VehicleInfo myvehicleInfo;
    int angle;


    /**
     * Info-window anchor in marker image coordinates, derived from the vehicle's heading in the
     * constructor.
     */
    double x;
    double y;
    /**
     * Copy of the last position that TrackingHistory reported through the callback.
     */
    private double lat12;
    private double log12;

    /**
     * Last entry parsed from the history response. onPreExecute clears locTrack, so a null value
     * afterwards means nothing was parsed.
     */
    String dateTrack;
    String locTrack;
    double latTrack;
    double logTrack;

    // variables for date and time....

    static String date;
    /**
     * Time text from the last time-picker selection, in the unpadded hour:minute form built in
     * onTimeSet.
     */
    static String TimeEmpty;

    /**
     * Static, so it is shared by the static picker fragments and by every instance; each
     * constructor call replaces it.
     */
    public static DateUpdate dateUpdate;

    static Calendar c = Calendar.getInstance();

    /**
     * Initialised once at class load, so the date picker first opens on the day the class was
     * loaded and afterwards on the last date picked.
     */
    static int startYear = c.get(Calendar.YEAR);
    static int startMonth = c.get(Calendar.MONTH);
    static int startDay = c.get(Calendar.DAY_OF_MONTH);

    public MapHistoryModel(VehicleInfo myvehicleInfo,
                      Context context, DateUpdate dateupdate) {
        this.myvehicleInfo = myvehicleInfo;
        this.context = context;
        MapHistoryModel.dateUpdate = dateupdate;
        angle = this.myvehicleInfo.getAngle();

        // A heading of 0 gives x = 0.5 and y = 0, the top centre of the icon. A heading of 90
        // gives x = 0 and y = 0.5, the middle of the left edge. The anchor point therefore turns
        // with the vehicle's angle.
        x = Math.sin(-angle * Math.PI / 180.0) * 0.5 + 0.5;
        y = -(Math.cos(-angle * Math.PI / 180) * 0.5 - 0.5);

    }


    public boolean getStatus() {

        // Looks up the RUNNING constant by name and compares it with RUNNING, so no task instance
        // is consulted and the result is true on every call.
        boolean b = AsyncTask.Status.valueOf("RUNNING") == AsyncTask.Status.RUNNING;

        return b;
    }

    /**
     * Adds a rotated flat marker at the given position at once. After the camera animation
     * finishes, it adds a second marker and opens its info window showing the vehicle name and
     * loc.
     */
    public void setUpMap(GoogleMap mMap, final BitmapDescriptor vehIcon, Double lat, Double log, String date, String loc) {
        // Captured by the info-window adapter below. It shadows the locTrack field, so the window
        // shows the loc argument rather than the last fetched location.
        final String locTrack = loc;
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker arg0) {
                // If inflation or any lookup throws, the exception is swallowed and v may stay
                // null. In that case Google Maps calls getInfoContents, which also returns null,
                // and shows its default window.
                View v = null;
                try{
                    LayoutInflater inflater = (LayoutInflater) context
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    v = inflater.inflate(R.layout.view_custom_marker_new, null);

                    TextView titleText = v.findViewById(R.id.title);
                    TextView locText = v.findViewById(R.id.loc);
                    ImageView battery = v.findViewById(R.id.imagealert);
                    ImageView speed = v.findViewById(R.id.imageneedle);
                    ImageView poweranimation = v.findViewById(R.id.inarrow);
                    CardView cardView = v.findViewById(R.id.inner_card);

                    if(AxesTrackApplication.getThemenew(context)==0) {
                        cardView.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                        titleText.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_info_window_blue_dark));
                        locText.setTextColor(Color.parseColor("#ffffff"));
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                        // Users of type "2" who did not log in as dealers get a gold title in both
                        // themes.
                        if(AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER){
                            titleText.setTextColor(Color.parseColor("#F5BE17"));
                        }
                    }else{
                        cardView.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                        titleText.setBackground(ContextCompat.getDrawable(context,R.drawable.shape_info_window_blue_light));
                        locText.setTextColor(Color.parseColor("#193761"));
                        titleText.setTextColor(Color.parseColor("#ffffff"));
                        if(AxesTrackApplication.getUserType(context).equals("2") && AxesTrackApplication.getLoginType(context) != utils.DEALER){
                            titleText.setTextColor(Color.parseColor("#F5BE17"));
                        }
                    }
                    titleText.setText(myvehicleInfo.getVehicleName());
                    locText.setText(locTrack);

                    // Measuring and laying out with unspecified specs gives the detached view its
                    // natural size before Google Maps renders it as an image.
                    v.measure(View.MeasureSpec.UNSPECIFIED,
                            View.MeasureSpec.UNSPECIFIED);
                    v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
                    v.buildDrawingCache();
                }catch (Exception e){

                }

                return v;
            }

            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });
        try {
            mMap.addMarker(new MarkerOptions()
                    .position(new LatLng(lat, log)).rotation(myvehicleInfo.getAngle()).icon(vehIcon)
                    .flat(true).infoWindowAnchor((float) x, (float) y));

            // The map type follows the saved default-map preference; a value matching none of the
            // four cases leaves the current type unchanged.
            switch (Utility.getDefaultMap(context)){
                case "Normal":
                    mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
                    break;
                case "Satellite":
                    mMap.setMapType(GoogleMap.MAP_TYPE_SATELLITE);
                    break;
                case "Terrain":
                    mMap.setMapType(GoogleMap.MAP_TYPE_TERRAIN);
                    break;
                case "Hybrid":
                    mMap.setMapType(GoogleMap.MAP_TYPE_HYBRID);
                    break;
            }
            LatLng final_location = new LatLng(lat, log);
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.include(final_location);


            CameraPosition cameraPosition = new CameraPosition.Builder()
                    .target(final_location).zoom(16).build();

            // Jumping to zoom 9 first and then animating to the zoom-16 position over 2500 ms
            // produces a zoom-in onto the vehicle.
            mMap.moveCamera(CameraUpdateFactory
                    .newLatLngZoom(final_location, 9));
            try {
                mMap.animateCamera(
                        CameraUpdateFactory.newCameraPosition(cameraPosition),
                        2500, new GoogleMap.CancelableCallback() {

                            @Override
                            public void onFinish() {
                                MarkerOptions marker;
                                LatLng lt_lng = new LatLng(lat, log);
                                // A title is set only when the vehicle has an empty location
                                // string; the custom info window above is used either way.
                                if (myvehicleInfo.getLocation().isEmpty()) {
                                    marker = new MarkerOptions()
                                            .position(lt_lng).rotation(myvehicleInfo.getAngle())
                                            .title(myvehicleInfo.getVehicleName())
                                            .icon(vehIcon).flat(true).infoWindowAnchor((float) x, (float) y);
                                } else {
                                    marker = new MarkerOptions()
                                            .position(lt_lng).rotation(myvehicleInfo.getAngle()).icon(vehIcon)
                                            .flat(true).infoWindowAnchor((float) x, (float) y);

                                }

                                // This second marker is added only when the animation finishes. If
                                // the animation is cancelled, onCancel does nothing and no info
                                // window opens.
                                final Marker m = mMap.addMarker(marker);

                                m.showInfoWindow();


                            }

                            @Override
                            public void onCancel() {

                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }catch(Exception e){

        }


    }

    public static class TimePickerFragment1 extends DialogFragment implements TimePickerDialog.OnTimeSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current time as the default values for the picker
            final Calendar c = Calendar.getInstance();
            // The picker opens on the current time in 12-hour mode, since the last constructor
            // argument is false.
            int hour = c.get(Calendar.HOUR_OF_DAY);
            int minute = c.get(Calendar.MINUTE);

            // Create a new instance of TimePickerDialog and return it
            return new TimePickerDialog(getActivity(), this, hour, minute,
                    false);
        }

        @Override
        public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
            // Hour and minute are joined without zero padding, so 9 hours and 5 minutes become
            // "9:5".
            TimeEmpty = hourOfDay + ":" + minute;

            dateUpdate.UpdateTime(TimeEmpty);
            MapMergedActivity.time = TimeEmpty;

        }
    }


    // creating the date picker


    public static class StartDatePicker extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            DatePickerDialog fromDialog = new DatePickerDialog(getActivity(),
                    this, startYear, startMonth, startDay);

            return fromDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Do something with the date chosen by the user
            Calendar c = Calendar.getInstance();

            c.set(Calendar.YEAR, year);
            c.set(Calendar.MONTH, month);
            c.set(Calendar.DAY_OF_MONTH, day);

            // The display text uses the day without padding, the full month name and a four-digit
            // year; the default locale decides the month name.
            SimpleDateFormat sdf = new SimpleDateFormat("d MMMM yyyy");
            String selectedDate = sdf.format(c.getTime());

            // Remembered in the static start fields so the next date picker opens on this date.
            startYear = year;
            startMonth = month;
            startDay = day;

            // DatePicker months are zero-based, hence month + 1. Parts are not zero padded, so
            // month index 0 and day 5 give "-1-5" after the year.
            date = year + "-" + (month + 1) + "-" + day;

            dateUpdate.UpdateDate(selectedDate);
            MapMergedActivity.date = date;

            // Picking a date always opens the time picker next, so a full selection runs date
            // first, then time.
            TimePickerFragment1 startTime = new TimePickerFragment1();
            startTime.show(getFragmentManager(), "History Time");

        }
    }



    /**
     * Implemented by the screen that owns the pickers and the map. The two UpdateMap overloads
     * separate a parsed position from a reply without one.
     */
    public interface DateUpdate {

        public void UpdateDate(String date);
        public void UpdateTime(String time);
        public void UpdateMap(Boolean nodata);
        public void UpdateMap(Double lat, Double log, String date,String loc);


    }


    /**
     * Inner class, so it reads context and myvehicleInfo and writes the enclosing instance's
     * result fields.
     */
    public class TrackingHistory extends AsyncTask<String, String, String> {

        ProgressDialog dialog;

        public TrackingHistory() {
            dialog = new ProgressDialog(context);

        }

        protected void onPreExecute() {
            // Clearing locTrack first lets onPostExecute treat a non-null value as a position
            // found in this run.
            locTrack = null;
            dialog.setIndeterminate(true);
            dialog.setCancelable(false);
            dialog.setMessage("Fetching the History Location ....");
            dialog.show();
        }

        @Override
        protected void onPostExecute(String result) {
            // doInBackground returns null on every path, so the outcome is read from the fields it
            // set rather than from result.
            dialog.dismiss();
            // setting markers to map
            if (locTrack != null) {

                lat12 = latTrack;
                log12 = logTrack;

                dateUpdate.UpdateMap(latTrack,
                        logTrack,dateTrack,locTrack);
            }
            else{
                // Reached for an empty reply, a result array with no entries, or an exception
                // before any location was read. nodata is true only when the body was empty; after
                // an early exception it keeps its earlier value.
                dateUpdate.UpdateMap(nodata);

            }

        }

        @Override
        protected void onCancelled(String result) {
            super.onCancelled(result);
            // Dismisses the progress dialog if a cancelled task still shows it, since
            // onPostExecute does not run after cancellation.
            if (dialog != null) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }

        /**
         * params[0] must hold the date-time string sent as dt. With no arguments the array access
         * throws, and the exception is caught below.
         */
        protected String doInBackground(String... params) {
            try {
                URL urlTrackingTask = new URL(Axestrack.Url_Path
                        + "axestrack/historytracking/");
                HttpURLConnection connTrack;

                connTrack = (HttpURLConnection) urlTrackingTask.openConnection();

                connTrack.setDoInput(true);
                connTrack.setDoOutput(true);
                connTrack.setRequestMethod("POST");
                connTrack.setRequestProperty("Content-Type",
                        "application/x-www-form-urlencoded;");
                connTrack.setUseCaches(false);

                connTrack.connect();
                DataOutputStream wrTrack = new DataOutputStream(
                        connTrack.getOutputStream());

                // Form body fields: the user name, password and date-time are URL-encoded, while
                // the IMEI is appended as is.
                String urlParameters = "uname="
                        + URLEncoder.encode(AxesTrackApplication.getUserName(context),
                        "UTF-8") + "&pwd="
                        + URLEncoder.encode(AxesTrackApplication.getPassword(context),
                        "UTF-8") + "&imei=" + myvehicleInfo.getImei()
                        + "&dt=" + URLEncoder.encode(params[0], "UTF-8");

                // the logged request leaves out the password
                String logParameters = "uname="
                        + URLEncoder.encode(AxesTrackApplication.getUserName(context),
                        "UTF-8") + "&imei=" + myvehicleInfo.getImei()
                        + "&dt=" + URLEncoder.encode(params[0], "UTF-8");

                LogUtils.debug("History",urlTrackingTask + logParameters);

                wrTrack.writeBytes(urlParameters);

                InputStream isTrack = connTrack.getInputStream();
                BufferedReader rdTrack = new BufferedReader(
                        new InputStreamReader(isTrack));
                String lineTrack;
                StringBuilder responseTrack = new StringBuilder();
                // readLine drops line breaks, so a multi-line reply is joined into one string
                // before parsing.
                while ((lineTrack = rdTrack.readLine()) != null) {
                    responseTrack.append(lineTrack);
                }

                try {
                    rdTrack.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }

                // An empty body is treated as no data: nodata is set and locTrack stays null.
                if (responseTrack.toString().equals("")) {
                    nodata = true;

                    return null;
                }
                nodata = false;
                String jsonTrackResponse = responseTrack.toString();
                JSONObject jObjTrack = new JSONObject(jsonTrackResponse);

                JSONArray jsonArray = jObjTrack.getJSONArray("result");

                // Each iteration overwrites the same fields, so only the last element of result is
                // kept. An empty array leaves locTrack null.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jobj = jsonArray.getJSONObject(i);
                    latTrack = jobj.getDouble("fltlatitude");
                    logTrack = jobj.getDouble("fltlongitude");

                    dateTrack = jobj.getString("dttime");

                    locTrack = jobj.getString("Location");


                    LogUtils.debug("lat--", String.valueOf(latTrack));

                    LogUtils.debug("log--", String.valueOf(logTrack));

                    LogUtils.debug("date--", dateTrack);
                    LogUtils.debug("loc--",locTrack);


                }

            } catch (Exception e) {
                // Any network, HTTP or JSON error is printed, and the task ends with whatever
                // fields were set before it.
                e.printStackTrace();
            }

            return null;
        }

    }

    public void dismissTask(){

    }

}
