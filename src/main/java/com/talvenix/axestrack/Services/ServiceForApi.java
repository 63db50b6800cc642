/*
 * Downloads four directory lists from the server one after another and stores each record in the
 * local database. Starting the service runs BodyPaintApi, and each task's onPostExecute decides
 * whether to start the next, in the order BodyPaintApi, AuthDealersApi, RTOConsultantApi,
 * SecondHandDealerApi. Each next stage is gated by its own last-update timestamp, read and written
 * through Utility. If that timestamp is empty, or if getTimeShiftAuth, getTimeShiftRto or
 * getTimeShiftSecond reports enough elapsed time, the timestamp is set to now and the next task
 * starts; otherwise the chain stops there. Every task posts the stored user name and password and
 * sleeps one minute before finishing, so stages are spaced at least a minute apart.
 */
package com.talvenix.axestrack.Services;

import android.app.Service;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;

import com.talvenix.axestrack.Axestrack;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.AuthDealers;
import com.talvenix.axestrack.Vo.BodyPaint;
import com.talvenix.axestrack.Vo.RTOConsultant;
import com.talvenix.axestrack.Vo.SecondHandDealer;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ServiceForApi extends Service {

    private static String TAG = "service test";

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        LogUtils.debug(TAG, "Service started");


        // Each start request launches a fresh BodyPaintApi on the shared thread pool, so repeated
        // starts can run overlapping chains; the body-paint download itself has no timestamp gate.
        new BodyPaintApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtils.debug(TAG, "ServiceApi destroyed");
    }

    /**
     * Returning null means clients cannot bind, so the service is driven only through start
     * requests.
     */
    @Override
    public IBinder onBind(Intent arg0) {
        return null;
    }

    /**
     * First stage: fetches the body-paint list, then on the main thread decides from the Auth
     * timestamp whether to start AuthDealersApi.
     */
    private class BodyPaintApi extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            LogUtils.debug("BodyPaint Api", "Started--");

        }

        @Override
        protected void onPostExecute(String result) {

            // An empty Auth timestamp means the dealer stage has never been scheduled, so the else
            // branch starts it at once without measuring elapsed time.
            if (!Utility.getlastupdatetimeAuth(getBaseContext()).isEmpty()) {
                // getTimeShiftAuth parses the stored timestamp, which is why it is only reached
                // once that timestamp is known to be non-empty.
                boolean chk = getTimeShiftAuth();
                if (chk == false) {

                    LogUtils.debug("Auth got The", "Old Data");

                }
                else {

                    LogUtils.debug("Auth got The", "New Data");
                    // The timestamp is written before the next task starts, so later chain runs
                    // measure elapsed time from this moment; the zero-padded pattern is the one
                    // getTimeShiftAuth parses.
                    Utility.setlastupdateTimeAuth(getBaseContext(), new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
                    new AuthDealersApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }
            }

            else {

                // Builds the first timestamp by hand: day, month and hour are not zero-padded, so
                // day 5, Calendar month 2, hour 9 and minute 7 give 5/3/<year> 9:07.
                // SimpleDateFormat parsing accepts one-digit numeric fields for this pattern, so
                // getTimeShiftAuth can still read it.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hr = c.get(Calendar.HOUR_OF_DAY);
                String minute = "" + c.get(Calendar.MINUTE);
                int sec = c.get(Calendar.SECOND);


                // Only the minute is padded, so 7 becomes 07 while 12 is left as is.
                if (minute.length() == 1) {
                    minute = "0" + minute;
                }


                // Calendar.MONTH counts from zero, hence month + 1 in the stored text.
                String d = day + "/" + (month + 1) + "/" + year + " " + hr + ":" + minute;

                LogUtils.debug(d, "date");

                Utility.setlastupdateTimeAuth(getBaseContext(), d);

                new AuthDealersApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                LogUtils.debug("time Auth", Utility.getlastupdatetimeAuth(getBaseContext()));
            }


        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder sb = new StringBuilder();
            try {
                // The base comes from Axestrack.Url_Path; the four stages differ only in this
                // endpoint suffix, the JSON keys read and the record type stored.
                URL url = new URL(Axestrack.Url_Path + "axestrack/tcommerce/getbodypaint/");
                // Credentials go in a URL-encoded form body, so characters such as & or = in the
                // user name or password cannot split the parameters.
                String params = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(getBaseContext()), "UTF-8")
                        + "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(getBaseContext()), "UTF-8");

                // openConnection does not contact the server yet; the method and flags below must
                // be set before connect() opens the link.
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                // setDoOutput(true) is needed before getOutputStream can be used to write the POST
                // body.
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.connect();
                // writeBytes keeps only the low byte of each char; URLEncoder output is ASCII, so
                // nothing in params is lost.
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(params);
                wr.flush();
                wr.close();
                // Reading the response blocks until the server answers; an HTTP error status makes
                // this throw an IOException, which the outer catch handles, leaving sb empty.
                InputStream in = conn.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line;
                // Lines are joined without separators, which is harmless because JSON does not
                // depend on line breaks.
                while ((line = reader.readLine()) != null) {

                    sb.append(line);

                }
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                // Any network or encoding failure is only logged; control still reaches the
                // parsing step with whatever text was read, possibly none.
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();

            }

            try {
                // An empty body makes the JSONArray constructor throw JSONException, so a failed
                // download inserts no rows. A missing or non-numeric field in any object also
                // throws and ends the loop, leaving the rows added before it in the database.
                JSONArray jsonarray = new JSONArray(sb.toString());

                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    int ID_ = jsonobject.getInt("ID");
                    int StateID = jsonobject.getInt("StateID");
                    String DealerName = jsonobject.getString("DealerName");
                    String Address = jsonobject.getString("Address");
                    String City = jsonobject.getString("City");
                    String State = jsonobject.getString("State");
                    String StateCode = jsonobject.getString("StateCode");
                    String Zone = jsonobject.getString("Zone");
                    String MobileNo = jsonobject.getString("MobileNo");
                    String LandlineNo = jsonobject.getString("LandlineNo");
                    String Work = jsonobject.getString("Work");
                    String Modify_Date = jsonobject.getString("Modify_Date");


                    // Values are passed in the constructor's positional order; reordering either
                    // side would put fields into the wrong columns.
                    BodyPaint bodyPaint = new BodyPaint(ID_, StateID, DealerName,
                            Address, City, State, StateCode, Zone, MobileNo,
                            LandlineNo, Work, Modify_Date);

                    DatabaseHandler.getInstance(getBaseContext());
                    DatabaseContentHelper databaseContentHelper = new DatabaseContentHelper(getBaseContext());
                    databaseContentHelper.addBodyPaint(bodyPaint);


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The one-minute sleep runs on the pool thread before onPostExecute, so the next
                // stage is delayed by at least sixty seconds even when the download failed.
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The result is always null; onPostExecute ignores it and decides from the stored
            // timestamp alone.
            return null;

        }
    }


    /**
     * Second stage: same request and parsing flow as BodyPaintApi against the authorised-dealer
     * endpoint, with many more fields per record; on completion it gates RTOConsultantApi with the
     * RTO timestamp.
     */
    private class AuthDealersApi extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            LogUtils.debug("AuthDealers Api", "Started--");

        }

        @Override
        protected void onPostExecute(String result) {


            // Same gate as in BodyPaintApi, applied to the RTO timestamp through getTimeShiftRto.
            if (!Utility.getlastupdatetimeRto(getBaseContext()).isEmpty()) {
                boolean chk = getTimeShiftRto();
                if (chk == false) {

                    LogUtils.debug("RTO got The", "Old Data");

                }
                else {

                    LogUtils.debug("RTO got The", "New Data");
                    // Stores now in the zero-padded pattern that getTimeShiftRto parses back.
                    Utility.setlastupdateTimeRto(getBaseContext(), new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
                    new RTOConsultantApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }
            }

            else {

                // Same hand-built, partly unpadded timestamp as in the body-paint stage, stored
                // under the RTO key.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hr = c.get(Calendar.HOUR_OF_DAY);
                String minute = "" + c.get(Calendar.MINUTE);
                int sec = c.get(Calendar.SECOND);


                if (minute.length() == 1) {
                    minute = "0" + minute;
                }


                String d = day + "/" + (month + 1) + "/" + year + " " + hr + ":" + minute;


                Utility.setlastupdateTimeRto(getBaseContext(), d);

                new RTOConsultantApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                LogUtils.debug("time rto", Utility.getlastupdatetimeRto(getBaseContext()));
            }


        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder sb = new StringBuilder();
            try {
                URL url = new URL(Axestrack.Url_Path + "axestrack/tcommerce/getauthdealers/");
                String params = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(getBaseContext()), "UTF-8")
                        + "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(getBaseContext()), "UTF-8");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.connect();
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(params);
                wr.flush();
                wr.close();
                InputStream in = conn.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line;
                while ((line = reader.readLine()) != null) {

                    sb.append(line);

                }
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();

            }

            try {
                JSONArray jsonarray = new JSONArray(sb.toString());

                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    int ID_ = jsonobject.getInt("ID");
                    int StateID = jsonobject.getInt("StateID");
                    String DealerName = jsonobject.getString("DealerName");
                    String Address = jsonobject.getString("Address");
                    String City = jsonobject.getString("City");
                    // The JSON keys WorkshopAddress and WorkshopCity land in W_Address and W_City,
                    // which follow City in the constructor call.
                    String W_Address = jsonobject.getString("WorkshopAddress");
                    String W_City = jsonobject.getString("WorkshopCity");
                    String State = jsonobject.getString("State");
                    String StateCode = jsonobject.getString("StateCode");
                    String Zone = jsonobject.getString("Zone");
                    String MobileNo = jsonobject.getString("MobileNo");
                    String LandlineNo = jsonobject.getString("LandlineNo");
                    String Email_Id = jsonobject.getString("Email_Id");
                    String FAX = jsonobject.getString("FAX");
                    String ContactPerson = jsonobject.getString("ContactPerson");
                    String ServicePerson = jsonobject.getString("ServicePerson");
                    String ServiceMobileNo = jsonobject.getString("ServiceMobileNo");
                    String SalesPerson = jsonobject.getString("SalesPerson");
                    String SalesMobileNo = jsonobject.getString("SalesMobileNo");
                    String Work = jsonobject.getString("Work");
                    String Code = jsonobject.getString("Code");
                    String AuthoriseType = jsonobject.getString("AuthoriseType");
                    String Modify_Date = jsonobject.getString("Modify_Date");


                    AuthDealers authDealers = new AuthDealers(ID_, StateID, DealerName, Address, City, W_Address, W_City,
                            State, StateCode, Zone, MobileNo, LandlineNo, Email_Id, FAX, ContactPerson, ServicePerson,
                            ServiceMobileNo, SalesPerson, SalesMobileNo, Work, Code, AuthoriseType, Modify_Date);

                    DatabaseHandler.getInstance(getBaseContext());
                    DatabaseContentHelper databaseContentHelper = new DatabaseContentHelper(getBaseContext());
                    databaseContentHelper.addAuthDealers(authDealers);


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;

        }
    }


    /**
     * Third stage: downloads consultant records carrying ConsultantName, Timing and TimeCode
     * instead of dealer fields, then gates SecondHandDealerApi with the Second timestamp.
     */
    private class RTOConsultantApi extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            LogUtils.debug("RTOConsultant Api", "Started--");

        }

        @Override
        protected void onPostExecute(String result) {


            // Same gate pattern as the earlier stages, using the Second timestamp and
            // getTimeShiftSecond.
            if (!Utility.getlastupdatetimeSecond(getApplicationContext()).isEmpty()) {
                boolean chk = getTimeShiftSecond();
                if (chk == false) {

                    LogUtils.debug("Second got The", "Old Data");

                }
                else {

                    LogUtils.debug("Second got The", "New Data");
                    Utility.setlastupdateTimeSecond(getBaseContext(), new SimpleDateFormat("dd/MM/yyyy HH:mm").format(new Date()));
                    new SecondHandDealerApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                }
            }

            else {

                // Hand-built first timestamp as in the other stages, stored under the Second key.
                final Calendar c = Calendar.getInstance();
                int year = c.get(Calendar.YEAR);
                int month = c.get(Calendar.MONTH);
                int day = c.get(Calendar.DAY_OF_MONTH);
                int hr = c.get(Calendar.HOUR_OF_DAY);
                String minute = "" + c.get(Calendar.MINUTE);
                int sec = c.get(Calendar.SECOND);


                if (minute.length() == 1) {
                    minute = "0" + minute;
                }


                String d = day + "/" + (month + 1) + "/" + year + " " + hr + ":" + minute;

                LogUtils.debug(d, "date");

                Utility.setlastupdateTimeSecond(getBaseContext(), d);

                new SecondHandDealerApi().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

                LogUtils.debug("time Second", Utility.getlastupdatetimeSecond(getBaseContext()));
            }

        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder sb = new StringBuilder();
            try {
                URL url = new URL(Axestrack.Url_Path + "axestrack/tcommerce/getrtoconsultant/");
                String params = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(getBaseContext()), "UTF-8")
                        + "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(getBaseContext()), "UTF-8");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.connect();
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(params);
                wr.flush();
                wr.close();
                InputStream in = conn.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line;
                while ((line = reader.readLine()) != null) {

                    sb.append(line);

                }
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();

            }

            try {
                JSONArray jsonarray = new JSONArray(sb.toString());

                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    int ID_ = jsonobject.getInt("ID");
                    int StateID_ = jsonobject.getInt("StateID");
                    String ConsultantName = jsonobject.getString("ConsultantName");
                    String Address = jsonobject.getString("Address");
                    String City = jsonobject.getString("City");
                    String State = jsonobject.getString("State");
                    String StateCode = jsonobject.getString("StateCode");
                    String Zone = jsonobject.getString("Zone");
                    String MobileNo = jsonobject.getString("MobileNo");
                    String LandlineNo = jsonobject.getString("LandlineNo");
                    String Timing = jsonobject.getString("Timing");
                    String TimeCode = jsonobject.getString("TimeCode");
                    String Modify_Date = jsonobject.getString("Modify_Date");

                    RTOConsultant rtoConsultant = new RTOConsultant(ID_, StateID_, ConsultantName, Address, City,
                            State, StateCode, Zone, MobileNo, LandlineNo, Timing, TimeCode, Modify_Date);

                    DatabaseHandler.getInstance(getBaseContext());
                    DatabaseContentHelper databaseContentHelper = new DatabaseContentHelper(getBaseContext());
                    databaseContentHelper.addRTOConsultant(rtoConsultant);


                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;

        }
    }


    /**
     * Last stage: same download and insert flow with the fewest fields per record.
     */
    private class SecondHandDealerApi extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            LogUtils.debug("In Api", "SecondHandDealerApi");

        }

        /**
         * Starts no further task and touches no timestamp, so the chain ends after this stage.
         */
        @Override
        protected void onPostExecute(String result) {

            LogUtils.debug("SecondHandDealer Api", "Started--");

        }

        @Override
        protected String doInBackground(String... strings) {

            StringBuilder sb = new StringBuilder();
            try {
                URL url = new URL(Axestrack.Url_Path + "axestrack/tcommerce/getsecondhanddealer/");
                String params = "usr=" + URLEncoder.encode(AxesTrackApplication.getUserName(getBaseContext()), "UTF-8")
                        + "&pwd=" + URLEncoder.encode(AxesTrackApplication.getPassword(getBaseContext()), "UTF-8");

                HttpURLConnection conn = (HttpURLConnection) url.openConnection();

                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setUseCaches(false);
                conn.connect();
                DataOutputStream wr = new DataOutputStream(conn.getOutputStream());
                wr.writeBytes(params);
                wr.flush();
                wr.close();
                InputStream in = conn.getInputStream();

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                String line;
                while ((line = reader.readLine()) != null) {

                    sb.append(line);

                }
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                LogUtils.debug("Error", String.valueOf(e));
                e.printStackTrace();

            }

            try {
                JSONArray jsonarray = new JSONArray(sb.toString());

                for (int i = 0; i < jsonarray.length(); i++) {

                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    int ID = jsonobject.getInt("ID");
                    int StateID = jsonobject.getInt("StateID");
                    String DealerName = jsonobject.getString("DealerName");
                    String Address = jsonobject.getString("Address");
                    String City = jsonobject.getString("City");
                    String State = jsonobject.getString("State");
                    String StateCode = jsonobject.getString("StateCode");
                    String Zone = jsonobject.getString("Zone");
                    String MobileNo = jsonobject.getString("MobileNo");
                    String LandlineNo = jsonobject.getString("LandlineNo");
                    String Modify_Date = jsonobject.getString("Modify_Date");

                    SecondHandDealer secondHandDealer = new SecondHandDealer(ID, StateID, DealerName,
                            Address, City, State, StateCode, Zone, MobileNo, LandlineNo, Modify_Date);

                    DatabaseHandler.getInstance(getBaseContext());
                    DatabaseContentHelper databaseContentHelper = new DatabaseContentHelper(getBaseContext());
                    databaseContentHelper.addSecondHandDealer(secondHandDealer);


                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            try {
                // The sleep still runs although no stage follows, so this task holds a pool thread
                // for an extra minute.
                Thread.sleep(60000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            return null;
        }

    }

    /**
     * Reports whether at least 1,440,000 ms (24 minutes) have passed since the stored Second
     * timestamp. The current time is formatted and parsed back with the same pattern, which
     * truncates it to the minute so both values share minute precision. Example: stored 10:00 and
     * now 10:24 give 1,440,000 ms and true; now 10:23 gives 1,380,000 ms and false.
     */
    private boolean getTimeShiftSecond() {

        boolean stgetter = false;

        String homesharedprf = Utility.getlastupdatetimeSecond(getBaseContext());

        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        Date d = null;
        Date s = null;
        try {
            s = f.parse(homesharedprf);
            d = f.parse(f.format(new Date()).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long Last_update = s.getTime();
        long date_current_shift = d.getTime();

        // A stored time later than now yields a negative difference and therefore false.
        long time = date_current_shift - Last_update;

        if (time >= 1440000) {
            stgetter = true;
        } else {
            stgetter = false;

        }
        return stgetter;

    }


    /**
     * Same elapsed-time test as getTimeShiftSecond, against the RTO timestamp; AuthDealersApi uses
     * it to decide whether RTOConsultantApi runs.
     */
    private boolean getTimeShiftRto() {

        boolean stgetter = false;

        String homesharedprf = Utility.getlastupdatetimeRto(getBaseContext());

        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        Date d = null;
        Date s = null;
        try {
            s = f.parse(homesharedprf);
            d = f.parse(f.format(new Date()).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long Last_update = s.getTime();
        long date_current_shift = d.getTime();

        long time = date_current_shift - Last_update;

        if (time >= 1440000) {
            stgetter = true;
        } else {
            stgetter = false;

        }
        return stgetter;

    }

    /**
     * Same elapsed-time test against the Auth timestamp; BodyPaintApi uses it to decide whether
     * AuthDealersApi runs.
     */
    private boolean getTimeShiftAuth() {

        boolean stgetter = false;

        String homesharedprf = Utility.getlastupdatetimeAuth(getBaseContext());

        SimpleDateFormat f = new SimpleDateFormat("dd/MM/yyyy HH:mm");

        Date d = null;
        Date s = null;
        try {
            s = f.parse(homesharedprf);
            d = f.parse(f.format(new Date()).toString());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long Last_update = s.getTime();
        long date_current_shift = d.getTime();

        long time = date_current_shift - Last_update;

        if (time >= 1440000) {
            stgetter = true;
        } else {
            stgetter = false;

        }
        return stgetter;

    }


}
