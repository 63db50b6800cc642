/*
 * Moves the app's vehicle, fuel price, odometer, site, message, notification, user and dealer
 * records between plain value objects and tables served by a content provider, which it reaches
 * through the Context's ContentResolver. Writers copy each object's getters into ContentValues
 * under fixed column names. They send the vehicle rows with one bulkInsert and everything else as
 * ContentProviderOperation batches addressed to the provider's authority. Readers walk a query
 * cursor and rebuild objects, some by column name and some by column position, and list-valued
 * fields go through Gson as JSON text in both directions. The vehicle reader and the vehicle
 * clearer also keep the static Home.vehicleidMap in step with the vehicle table. Many methods
 * catch and log failures and hand back empty or partial results, but getAllSites,
 * getMessagesCount, getUserId and the three lookups by vehicle id let exceptions reach the caller.
 */
package com.talvenix.axestrack.Common;

import android.annotation.SuppressLint;
import android.content.ContentProviderOperation;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.widget.Toast;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.AuthDealers;
import com.talvenix.axestrack.Vo.BodyPaint;
import com.talvenix.axestrack.Vo.CustomMessage;
import com.talvenix.axestrack.Vo.RTOConsultant;
import com.talvenix.axestrack.Vo.SecondHandDealer;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

/**
 * Holds nothing but the Context, so any number of instances can exist side by side; no rows are
 * cached in the helper, and each call goes straight to the provider.
 */
public class DatabaseContentHelper {

    /**
     * Supplies the ContentResolver for every query and write, and the string resource shown in
     * error toasts; deleteAllMessagesForCurrentUser uses its own Context argument instead.
     */
    private final Context context;

    public DatabaseContentHelper(Context context) {
        this.context = context;
    }

    /**
     * Turns every VehicleInfo into one row of the vehicle table and writes the whole array in a
     * single bulkInsert call. All rows are built before anything is written, so a failure while
     * building any row, such as an Imei that is not a number, reaches the outer catch and nothing
     * at all is written. An empty list yields a zero-length array that is still passed to
     * bulkInsert.
     */
    public void insertvehicleList(ArrayList<VehicleInfo> vehicleList) {

        int vehListSize = vehicleList.size();

        // Sized to the list so that slot i holds the row for vehicle i and bulkInsert receives
        // exactly vehListSize entries.
        ContentValues[] values = new ContentValues[vehListSize];

        try {
            int i;
            for (i = 0; i < vehicleList.size(); i++) {
                ContentValues cv = new ContentValues();

                cv.put("vehicleID", vehicleList.get(i).getVehicleID());
                cv.put("vehicleWebID", vehicleList.get(i).getVehicleWebID());
                cv.put("vehicleName", vehicleList.get(i).getVehicleName());
                cv.put("date", vehicleList.get(i).getDate());
                cv.put("mainMessage", vehicleList.get(i).getMainMessage());
                cv.put("subMessage", vehicleList.get(i).getSubMessage());
                cv.put("latitude", vehicleList.get(i).getLatitude());
                cv.put("longitude", vehicleList.get(i).getLongitude());
                // The Imei text is stored as a long, so it must be a decimal number within long
                // range; "12345" stores 12345, while "12A45" throws NumberFormatException and
                // aborts the whole insert through the outer catch.
                cv.put("Imei", Long.parseLong(vehicleList.get(i).getImei()));
                cv.put("Moving", vehicleList.get(i).getMoving());
                cv.put("Location", vehicleList.get(i).getLocation());
                cv.put("NoDate", vehicleList.get(i).getNoDate());
                cv.put("CompanyId", vehicleList.get(i).getCompanyId());
                cv.put("TrackNum", vehicleList.get(i).getTrackNum());
                cv.put("ExtraInfo", vehicleList.get(i).getExtraInfo());
                cv.put("MobileNoOfDevice", vehicleList.get(i).getMobileNo());
                cv.put("GpsDeviceType", vehicleList.get(i).getGpsDevice());
                cv.put("DriverMobileNumber", vehicleList.get(i).getDriverMobile());
                cv.put("IdleTime", vehicleList.get(i).getIdleEngineTime());
                cv.put("fltSpeed", vehicleList.get(i).getFltSpeed());
                cv.put("TripStatus", vehicleList.get(i).getTripStatus());
                cv.put("Qty", vehicleList.get(i).getQty());
                cv.put("Etoa", vehicleList.get(i).getEtoa());
                cv.put("groupType", vehicleList.get(i).getGroup());
                cv.put("Angle", vehicleList.get(i).getAngle());
                cv.put("Icon", vehicleList.get(i).getIcon());
                cv.put("VehType", vehicleList.get(i).getVehtype());
                cv.put("Delay", vehicleList.get(i).getDelayTime());
                cv.put("warnMsg", vehicleList.get(i).getWarnMsg());

                // The fleet cards are flattened into one JSON text column so that a list fits in a
                // single row; getVehicleListFromDB parses that column back with the same
                // List<Cards> type. A serialization failure is caught here, so only this column is
                // left out of this vehicle's row and the rest of the array is still built.
                try {
                    String fleetcardList = new Gson().toJson(vehicleList.get(i).getFleetCards(), new TypeToken<List<Cards>>() {
                    }.getType());
                    cv.put("FleetCards", fleetcardList);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                values[i] = cv;
            }

            try {
                LogUtils.debug("Dashboardmainclass", "Inserting data " + vehListSize);
                // All rows reach the provider in one call; a failure here is printed and
                // swallowed, so the caller cannot tell whether the table was filled.
                context.getContentResolver().bulkInsert(DatabaseHandlerNew.CONTENT_URI_VehicleTable
                        , values);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            // Reached when building any row fails; the partly filled values array is dropped
            // without writing anything.
            LogUtils.debug("Insert vehicle ", "Exception");
            e.printStackTrace();
        }
    }

    /**
     * Reads every vehicle row into VehicleInfo objects, rebuilds Home.vehicleidMap along the way,
     * then removes rows that repeat a vehicle id. If reading fails part way, the rows already read
     * are kept and a placeholder entry with id -1, asking the user to log out and in again, is
     * appended. A null cursor gives an empty list. The Range lint suppression covers
     * getColumnIndex, which returns -1 for an absent column.
     */
    @SuppressLint("Range")
    public ArrayList<VehicleInfo> getVehicleListFromDB() {

        LogUtils.debug("new db", "in here");
        Cursor cursor = context
                .getContentResolver()
                .query(DatabaseHandlerNew.CONTENT_URI_VehicleTable,
                        null, null, null, null);

        int id = 0;
        String vName = "";
        String date = "";
        String vLatitude = "";
        String vLongitude = "";
        String vImeiNo = "";
        String vehicleNo = "";
        String vLocation;
        int moving = 1;
        int nodata = 0;
        int cmpnyId, qty;
        String trackno, extraInfo, mobileno, gpsdevice, drivermobile, idletime,
                fltspeed, tripstatus, etoa, group, checkpoint;
        int angle, icon;
        String vtype, mainmessage, submessage, warnmessage;
        ArrayList<VehicleInfo> vehicleList = new ArrayList<>();
        int delay;

        // Cleared before the cursor is read so that the map ends up holding only the vehicles in
        // the table now; it is cleared even when the query returns null, which leaves it empty.
        Home.vehicleidMap.clear();

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        //Get element data
                        id = cursor.getInt(cursor.getColumnIndex("vehicleID"));
                        vehicleNo = cursor.getString(cursor.getColumnIndex("vehicleWebID"));
                        vName = cursor.getString(cursor.getColumnIndex("vehicleName"));
                        date = cursor.getString(cursor.getColumnIndex("date"));
                        mainmessage = cursor.getString(cursor.getColumnIndex("mainMessage"));
                        submessage = cursor.getString(cursor.getColumnIndex("subMessage"));
                        vLatitude = cursor.getString(cursor.getColumnIndex("latitude"));
                        vLongitude = cursor.getString(cursor.getColumnIndex("longitude"));
                        // Imei was written as a long but is read back as text, so it arrives as
                        // its decimal digits: 12345 becomes "12345".
                        vImeiNo = cursor.getString(cursor.getColumnIndex("Imei"));
                        vLocation = cursor.getString(cursor.getColumnIndex("Location"));
                        moving = cursor.getInt(cursor.getColumnIndex("Moving"));
                        nodata = cursor.getInt(cursor.getColumnIndex("NoDate"));
                        cmpnyId = cursor.getInt(cursor.getColumnIndex("CompanyId"));
                        trackno = cursor.getString(cursor.getColumnIndex("TrackNum"));
                        extraInfo = cursor.getString(cursor.getColumnIndex("ExtraInfo"));
                        mobileno = cursor.getString(cursor.getColumnIndex("MobileNoOfDevice"));
                        gpsdevice = cursor.getString(cursor.getColumnIndex("GpsDeviceType"));
                        drivermobile = cursor.getString(cursor.getColumnIndex("DriverMobileNumber"));
                        idletime = cursor.getString(cursor.getColumnIndex("IdleTime"));
                        fltspeed = cursor.getString(cursor.getColumnIndex("fltSpeed"));
                        tripstatus = cursor.getString(cursor.getColumnIndex("TripStatus"));
                        qty = cursor.getInt(cursor.getColumnIndex("Qty"));
                        etoa = cursor.getString(cursor.getColumnIndex("Etoa"));
                        group = cursor.getString(cursor.getColumnIndex("groupType"));
                        checkpoint = cursor.getString(cursor.getColumnIndex("FleetCards"));
                        angle = cursor.getInt(cursor.getColumnIndex("Angle"));
                        icon = cursor.getInt(cursor.getColumnIndex("Icon"));
                        vtype = cursor.getString(cursor.getColumnIndex("VehType"));
                        delay = cursor.getInt(cursor.getColumnIndex("Delay"));
                        warnmessage = cursor.getString(cursor.getColumnIndex("warnMsg"));


                        ArrayList<Cards> cardsObjList = new ArrayList<>();
                        // An empty FleetCards text leaves the card list empty; any other text is
                        // parsed as the JSON list written by insertvehicleList, and malformed JSON
                        // throws into the catch below.
                        if (checkpoint.length() != 0) {
                            cardsObjList = new Gson().fromJson(checkpoint, new TypeToken<List<Cards>>() {
                            }.getType());
                        }


                        // decimalX and decimalY put the angle in degrees on a circle of radius 0.5
                        // centred at (0.5, 0.5), so both stay between 0 and 1: x = 0.5 +
                        // 0.5·sin(-a) and y = 0.5 - 0.5·cos(a). Angle 0 gives (0.5, 0). For 90,
                        // sin(-90°) = -1 and cos 90° = 0, which gives (0, 0.5). Angle 180 gives
                        // (0.5, 1).
                        double decimalX = (0.5f * (Math.sin(-angle * Math.PI /
                                180.0) + 1.0f));
                        double decimalY = -(0.5f * (Math.cos(-angle * Math.PI / 180) -
                                1.0f));

                        // The constructor takes no main or sub message, so both are set right
                        // after it from the columns read above.
                        VehicleInfo vDetails = new VehicleInfo(id, vName, date, vLatitude,
                                vLongitude, vImeiNo, vehicleNo, vLocation, moving, nodata, cmpnyId,
                                trackno, extraInfo, mobileno, gpsdevice, drivermobile, idletime,
                                fltspeed, tripstatus, qty, etoa, group, cardsObjList, angle, vtype, decimalX, decimalY
                                , delay, warnmessage, icon
                        );

                        vDetails.setMainMessage(mainmessage);
                        vDetails.setSubMessage(submessage);
                        vehicleList.add(vDetails);

                        // Maps the numeric vehicleWebID to the vehicle name. A vehicleWebID that
                        // is not an integer throws NumberFormatException here, which ends the loop
                        // and appends the placeholder below. When a vehicleWebID repeats, the
                        // later row's name replaces the earlier one.
                        Home.vehicleidMap.put(Integer.parseInt(vehicleNo), vName);

                    } while (cursor.moveToNext());
                }
            } catch (Exception e) {

                // This placeholder has vehicle id -1, and its name, date and location fields hold
                // a prompt to log out and in again. It is added after any rows read before the
                // failure, so the returned list can mix real vehicles with this entry.
                VehicleInfo vDetail = new VehicleInfo(-1, "Exception", "Exception", "", "",
                        "", "", "Please try logout and then login again...", -1, -1, -1,
                        "", "", "", "", "", "", "", "", 0, "", "",
                        new ArrayList<Cards>(), 0, "", 0, 0, 0, ""
                        , 0
                );

                vDetail.setMainMessage("Please Logout and LogIn Back");
                vDetail.setSubMessage("Please Logout and Login Back");
                vehicleList.add(vDetail);
                e.printStackTrace();
                LogUtils.debug("Exception Mesages", Objects.requireNonNull(e.getMessage()).toLowerCase());

            } finally {
                // Closes the cursor on both the success and the failure path, since this method
                // does not use try-with-resources.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }


        LogUtils.debug("VehicleList", "savelist>> " + vehicleList.size());

        // Keeps the first row seen for each vehicle id and also drops a row equal to one already
        // kept; for ids 5, 7, 5 the result holds the first 5 and the 7. Each row is compared
        // against every kept row, so the work grows with the square of the row count.
        ArrayList<VehicleInfo> removeDupliList = new ArrayList<>();
        for (VehicleInfo vehicleInfo : vehicleList) {
            boolean isExist = false;
            for (VehicleInfo vInfo : removeDupliList) {
                if (vInfo.getVehicleID() == vehicleInfo.getVehicleID()
                        || vInfo.equals(vehicleInfo))

                    isExist = true;
            }
            if (!isExist) {
                removeDupliList.add(vehicleInfo);
            }
        }

        LogUtils.debug("VehicleList", "After_savelist>> " + removeDupliList.size());

        return removeDupliList;
    }

    /**
     * Adds one row per FuelPriceModel to the daily fuel price table in a single applyBatch, and an
     * empty list sends an empty batch. Only IllegalStateException is caught around the loop, so
     * any other runtime exception from a model getter reaches the caller. A failed batch is
     * printed and swallowed.
     */
    public void insertFuelPrices(List<FuelPriceModel> fuelPriceModelList) {

        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            // One ContentValues is refilled on every pass, and all six keys are put each time
            // before the operation for that model is built.
            ContentValues cv = new ContentValues();

            int i;
            for (i = 0; i < fuelPriceModelList.size(); i++) {

                cv.put("date", fuelPriceModelList.get(i).getDate());
                cv.put("city", fuelPriceModelList.get(i).getCity_name());
                cv.put("petrol", fuelPriceModelList.get(i).getPetrol_prices());
                cv.put("diesel", fuelPriceModelList.get(i).getDiesel_prices());
                cv.put("petrol_increase", fuelPriceModelList.get(i).getPetrol_increase());
                cv.put("diesel_increase", fuelPriceModelList.get(i).getDiesel_increase());

                cpo.add(ContentProviderOperation
                        .newInsert(DatabaseHandlerNew.CONTENT_URI_FuelPrices)
                        .withValues(cv)
                        .build());

            }

            try {
                LogUtils.debug("Database Content Helper", "Inserting Fuel prices " + cpo.size());
                // applyBatch sends every operation to the provider registered under this
                // authority, so each URI in the batch must belong to that provider; every batched
                // write in this helper uses the same authority string.
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            LogUtils.debug("Fuel Prices ", "Exception");
            e.printStackTrace();
        }
    }

    /**
     * Reads every daily fuel price row into FuelPriceModel objects holding city, both prices and
     * both increase values; the date column written by insertFuelPrices is not read back. A null
     * cursor gives an empty list, and any exception while reading is printed, after which the rows
     * read so far are returned.
     */
    @SuppressLint("Range")
    public ArrayList<FuelPriceModel> getAllFuelList() {

        ArrayList<FuelPriceModel> fuelPriceModelArrayList = new ArrayList<>();

        try {
            try (Cursor cursor = context.getContentResolver()
                    .query(DatabaseHandlerNew.CONTENT_URI_FuelPrices, null,
                            null, null, null)) {

                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {

                            String city = cursor.getString(cursor.getColumnIndex("city"));
                            String petrol = cursor.getString(cursor.getColumnIndex("petrol"));
                            String diesel = cursor.getString(cursor.getColumnIndex("diesel"));
                            int petrol_increase = cursor.getInt(cursor.getColumnIndex("petrol_increase"));
                            int diesel_increase = cursor.getInt(cursor.getColumnIndex("diesel_increase"));

                            FuelPriceModel f = new FuelPriceModel();
                            f.setCity_name(city);
                            f.setPetrol_prices(petrol);
                            f.setDiesel_prices(diesel);
                            f.setDiesel_increase(diesel_increase);
                            f.setPetrol_increase(petrol_increase);

                            fuelPriceModelArrayList.add(f);

                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fuelPriceModelArrayList;
    }

    /**
     * Stores one row per FuelPriceModelWeek, with the petrol, diesel and date lists each turned
     * into a JSON array string so a whole series fits in one column; the city value goes into the
     * column named state. For petrol prices "101.2" and "101.5", the petrol column holds
     * ["101.2","101.5"]. As with the daily insert, only IllegalStateException is caught around the
     * loop.
     */
    public void insertWeekFuelPrices(List<FuelPriceModelWeek> fuelPriceModelList) {

        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            ContentValues cv = new ContentValues();

            int i;
            for (i = 0; i < fuelPriceModelList.size(); i++) {

                Gson gson = new Gson();

                List<String> stringList = fuelPriceModelList.get(i).getPetrol_prices();
                List<String> dieselList = fuelPriceModelList.get(i).getDiesel_prices();
                List<String> dateList = fuelPriceModelList.get(i).getDates();

                String json = gson.toJson(stringList);
                String json2 = gson.toJson(dieselList);
                String dateJson = gson.toJson(dateList);


                cv.put("date", dateJson);
                cv.put("state", fuelPriceModelList.get(i).getCity());
                cv.put("petrol", json);
                cv.put("diesel", json2);

                cpo.add(ContentProviderOperation
                        .newInsert(DatabaseHandlerNew.CONTENT_URI_FuelPricesWeekly)
                        .withValues(cv)
                        .build());

            }

            try {
                LogUtils.debug("Database Content Helper", "Inserting Fuel prices Weekly " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            LogUtils.debug("Fuel Week ", "Exception");
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds each weekly row by parsing its petrol, diesel and date columns back into string
     * lists, which reverses insertWeekFuelPrices, and fills the model's city from the state
     * column. A null cursor gives an empty list. A failure in any row is logged, and the models
     * built before it are returned.
     */
    @SuppressLint("Range")
    public ArrayList<FuelPriceModelWeek> getAllFuelListWeek() {

        ArrayList<FuelPriceModelWeek> fuelPriceModelArrayList = new ArrayList<>();

        try (Cursor cursor = context.getContentResolver()
                .query(DatabaseHandlerNew.CONTENT_URI_FuelPricesWeekly, null,
                        null, null, null)) {

            Gson gson = new Gson();

            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {

                        String city = cursor.getString(cursor.getColumnIndex("state"));
                        String petrol = cursor.getString(cursor.getColumnIndex("petrol"));
                        String diesel = cursor.getString(cursor.getColumnIndex("diesel"));
                        String dates = cursor.getString(cursor.getColumnIndex("date"));


                        FuelPriceModelWeek f = new FuelPriceModelWeek();
                        f.setCity(city);

                        // One TypeToken serves all three columns because each holds a JSON array
                        // of strings; malformed JSON in any of them throws, and the catch ends the
                        // read.
                        Type listType = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        ArrayList<String> listPetrol = gson.fromJson(petrol, listType);
                        ArrayList<String> listDiesel = gson.fromJson(diesel, listType);
                        ArrayList<String> listDates = gson.fromJson(dates, listType);

                        LogUtils.debug("Database", "list petrol " + listDiesel.size());

                        f.setPetrol_prices(listPetrol);
                        f.setDiesel_prices(listDiesel);
                        f.setDates(listDates);

                        fuelPriceModelArrayList.add(f);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            LogUtils.debug("Database", "Exception in week");
            e.printStackTrace();
        }
        return fuelPriceModelArrayList;
    }

    /**
     * Adds one row per reading, holding its date and kms text, all in one applyBatch. Dates are
     * not checked for repeats here; getOdoReadings drops later rows whose date was already seen.
     */
    public void insertOdoReadings(List<OdoReadingsModel> odoListM) {

        LogUtils.debug("Database", "Adding odo readings to database");

        ArrayList<ContentProviderOperation> cpo = new ArrayList<>();

        try {
            ContentValues cv = new ContentValues();

            for (int i = 0; i < odoListM.size(); i++) {

                String date = odoListM.get(i).getDate();
                String kms = odoListM.get(i).getKms();

                cv.put("date", date);
                cv.put("kms", kms);

                cpo.add(ContentProviderOperation
                        .newInsert(DatabaseHandlerNew.CONTENT_URI_OdoReadings)
                        .withValues(cv)
                        .build());

            }

            try {
                LogUtils.debug("Database Content Helper", "Inserting Odo Readings " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        } catch (IllegalStateException e) {
            LogUtils.debug("Odo Readings ", "Exception");
            e.printStackTrace();
        }
    }

    /**
     * Returns one reading per distinct date in cursor order, keeping the first row found for each
     * date. A null cursor gives an empty list, and a failure is logged while the readings kept so
     * far are returned.
     */
    @SuppressLint("Range")
    public ArrayList<OdoReadingsModel> getOdoReadings() {

        ArrayList<OdoReadingsModel> odoListM = new ArrayList<>();
        try (Cursor cursor = context
                .getContentResolver()
                .query(DatabaseHandlerNew.CONTENT_URI_OdoReadings,
                        null, null, null, null)) {


            List<String> dates = new ArrayList<>();
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {

                        String date = cursor.getString(cursor.getColumnIndex("date"));
                        String kms = cursor.getString(cursor.getColumnIndex("kms"));

                        OdoReadingsModel f = new OdoReadingsModel();
                        f.setDate(date);
                        f.setKms(kms);

                        // Skips a row whose date was already kept: rows (d1, 100), (d2, 150), (d1,
                        // 120) give (d1, 100) and (d2, 150). contains scans the list, so the cost
                        // grows with the square of the number of distinct dates.
                        if (dates.size() == 0 || !dates.contains(date)) {
                            dates.add(date);
                            odoListM.add(f);
                        }

                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            LogUtils.debug("Database", "Exception in odo");
            e.printStackTrace();
        }
        return odoListM;
    }

    /**
     * Deletes every vehicle row and returns the count the provider reports, or 0 when the delete
     * throws. Home.vehicleidMap is emptied in both cases.
     */
    public int clearAllVehicleList() {
        int result = 0;
        try {
            result = context
                    .getContentResolver()
                    .delete(DatabaseHandlerNew.CONTENT_URI_VehicleTable,
                            null, null);
        } catch (Exception ex) {
            LogUtils.debug("ex", ex.getMessage());
        }

        Home.vehicleidMap.clear();
        LogUtils.debug("clearing  ", "Database " + result);
        return result;
    }

    /**
     * Deletes all daily fuel price rows; the deleted count is only logged, and a failure is
     * logged, not thrown.
     */
    public void clearFuelPrices() {
        int result = 0;
        try {
            result = context
                    .getContentResolver()
                    .delete(DatabaseHandlerNew.CONTENT_URI_FuelPrices,
                            null, null);
        } catch (Exception ex) {
            LogUtils.debug("ex", ex.getMessage());
        }
        LogUtils.debug("clearing  ", "fuel prices " + result);
    }

    /**
     * Does the same as clearFuelPrices for the weekly table that insertWeekFuelPrices fills.
     */
    public void clearFuelPricesWeekly() {
        int result = 0;
        try {
            result = context
                    .getContentResolver()
                    .delete(DatabaseHandlerNew.CONTENT_URI_FuelPricesWeekly,
                            null, null);
        } catch (Exception ex) {
            LogUtils.debug("ex", ex.getMessage());
        }
        LogUtils.debug("clearing  ", "fuel prices weekly " + result);
    }

    /**
     * Deletes all odometer rows so that a later insertOdoReadings starts from an empty table; a
     * failure is only logged.
     */
    public void clearOdoData() {
        int result = 0;
        try {
            result = context
                    .getContentResolver()
                    .delete(DatabaseHandlerNew.CONTENT_URI_OdoReadings,
                            null, null);
        } catch (Exception ex) {
            LogUtils.debug("ex", ex.getMessage());
        }

        LogUtils.debug("clearing  ", "fuel odo data " + result);
    }

    /**
     * Looks up a vehicle's name by passing the id's decimal text as the query's selection, which
     * leaves it to the provider how that text picks a row. Only the first row is read, and a null
     * cursor returns null. Nothing is caught here, so a failure in the query or the read reaches
     * the caller.
     */
    @SuppressLint("Range")
    public String getVehNameFromID(int vehID) {

        String vehName = null;
        LogUtils.debug("Database", "vehId ?" + vehID);

        try (Cursor cursor = context.getContentResolver().query(DatabaseHandlerNew.CONTENT_URI_VehicleTable,
                null, String.valueOf(vehID), null, null)) {
            if (cursor != null) {
                // The result of moveToFirst is not checked, so the read below expects the cursor
                // to hold at least one row.
                cursor.moveToFirst();
                vehName = cursor.getString(cursor.getColumnIndex("vehicleName"));
                LogUtils.debug("Database", "name ?" + vehName);
                cursor.close();
            } else {
                LogUtils.debug("Database", "Cusror is null");
            }
        }

        return vehName;
    }

    /**
     * Does the same lookup as getVehNameFromID but parses the first row's latitude and longitude
     * text into a LatLng, and a null cursor yields LatLng(0, 0). Text that is not a number throws
     * NumberFormatException to the caller.
     */
    @SuppressLint("Range")
    public LatLng getVehLocFromID(int vehID) {

        double latitude, longitude;
        LatLng loc;
        LogUtils.debug("Database", "vehId ?" + vehID);

        try (Cursor cursor = context.getContentResolver().query(DatabaseHandlerNew.CONTENT_URI_VehicleTable,
                null, String.valueOf(vehID), null, null)) {
            if (cursor != null) {
                cursor.moveToFirst();
                // Coordinates are stored as text, so "18.52" becomes the double 18.52 here.
                latitude = Double.parseDouble(cursor.getString(cursor.getColumnIndex("latitude")));
                longitude = Double.parseDouble(cursor.getString(cursor.getColumnIndex("longitude")));

                loc = new LatLng(latitude, longitude);

                LogUtils.debug("Database", "name ?" + loc);

                cursor.close();
            } else {
                loc = new LatLng(0, 0);
                LogUtils.debug("Database", "Cusror is null");
            }
        }

        return loc;
    }

    /**
     * Does the same lookup and returns the first row's Location text; a null cursor returns the
     * empty string set at the start.
     */
    @SuppressLint("Range")
    public String getVehLocStringFromID(int vehID) {

        String vehLoc = "";

        try (Cursor cursor = context.getContentResolver().query(DatabaseHandlerNew.CONTENT_URI_VehicleTable,
                null, String.valueOf(vehID), null, null)) {
            if (cursor != null) {
                cursor.moveToFirst();
                vehLoc = cursor.getString(cursor.getColumnIndex("Location"));
                LogUtils.debug("Database", "locString ?" + vehLoc);
                cursor.close();
            } else {
                LogUtils.debug("Database", "Cusror is null");
            }
        }
        return vehLoc;
    }

    /**
     * Inserts one site row through a single-operation batch. If reading the SiteInfo throws, the
     * exception is printed and the batch still runs, with no operations.
     */
    public void InsertSiteData(SiteInfo siteInfo) {

        ArrayList<ContentProviderOperation> cpo = new ArrayList<>();
        ContentValues cv = new ContentValues();

        try {

            cv.put("siteId", siteInfo.getSiteId());
            cv.put("siteName", siteInfo.getSiteName());
            cv.put("latitude", siteInfo.getSiteLatitude());
            cv.put("longitude", siteInfo.getSiteLongitude());
            cv.put("distlat", siteInfo.getDistLat());
            cv.put("distlong", siteInfo.getDistLong());
            cv.put("messageDate", siteInfo.getDataTime());

            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_SITES)
                    .withValues(cv)
                    .build());
        } catch (Exception ex) {

            ex.printStackTrace();
        }
        try {
            LogUtils.debug("Dashboardmainclass", "Inserting data " + cpo.size());
            context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
        } catch (OperationApplicationException | RemoteException e) {
            e.printStackTrace();
        }

    }

    /**
     * Reads every site row by column position: 0 and 1 become siteId and siteName, 2 to 5 the four
     * coordinates, and 6 messageDate, with siteName passed last to the SiteInfo constructor. The
     * coordinates are parsed with Double.parseDouble, so null or non-numeric text throws. Because
     * nothing is caught here, that error reaches the caller and no partial list comes back.
     */
    public ArrayList<SiteInfo> getAllSites() {
        ArrayList<SiteInfo> sites = new ArrayList<>();

        try (Cursor cursor = context.getContentResolver().query(DatabaseHandlerNew.CONTENT_URI_SITES, null,
                null, null, null)) {
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        String siteId = cursor.getString(0);
                        String siteName = cursor.getString(1);
                        double Lat = Double.parseDouble(cursor.getString(2));
                        double Long = Double.parseDouble(cursor.getString(3));
                        double distLat = Double.parseDouble(cursor.getString(4));
                        double distLong = Double.parseDouble(cursor.getString(5));
                        String messageDate = cursor.getString(6);

                        SiteInfo siteData = new SiteInfo(siteId, Lat, Long, distLat, distLong, messageDate, siteName);

                        sites.add(siteData);
                    } while (cursor.moveToNext());
                }
            }
        }
        return sites;
    }


    /**
     * Reads every message row into a CustomMessage by column position: 0 is parsed as the int id,
     * 1 is the text, 2 is the date, 3 to 6 are passed on with 5 read as an int, 7 is parsed as an
     * int, and 8 is the last text field. Any exception, such as a date that does not fit the
     * pattern, stops the read, shows the app_up string as a long toast and returns the messages
     * read so far.
     */
    public ArrayList<CustomMessage> getMessage() {

        ArrayList<CustomMessage> messagesList = new ArrayList<>();

        try {
            try (Cursor cursor = context
                    .getContentResolver()
                    .query(DatabaseHandlerNew.CONTENT_URI_MESSAGES,
                            null, null, null, null)) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            // The pattern wants a two-digit day, an abbreviated month name, a
                            // two-digit year and a 24-hour time; month names are matched in the
                            // device's default locale, so text written under another locale may
                            // not parse.
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss"
                                    , Locale.getDefault());
                            Date dateforchk = sdf.parse(cursor.getString(2));
                            // The argument order differs from the column order: the text from
                            // column 1 comes first, then the parsed date, then the id from column
                            // 0.
                            CustomMessage customMsg = new CustomMessage(cursor.getString(1),
                                    dateforchk,
                                    Integer.parseInt(cursor.getString(0)),
                                    cursor.getString(3), cursor.getString(4),
                                    cursor.getInt(5), cursor.getString(6),
                                    Integer.parseInt(cursor.getString(7)), cursor.getString(8));

                            messagesList.add(customMsg);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.app_up), Toast.LENGTH_LONG).show();
        }
        return messagesList;
    }

    /**
     * Counts all message rows through a full query and closes the cursor before returning.
     */
    public int getMessagesCount() {
        int count = 0;
        Cursor cursor = context
                .getContentResolver()
                .query(DatabaseHandlerNew.CONTENT_URI_MESSAGES,
                        null, null, null, null);
        assert cursor != null;
        count = cursor.getCount();
        cursor.close();
        return count;
    }

    /**
     * Deletes the count messages with the lowest ids, which a SQL subquery on the Messages table
     * picks by ordering on id; with count 3 and ids 10 to 20 present, ids 10, 11 and 12 are
     * deleted. A count of zero or less does nothing.
     */
    public void deleteMessages(int count) {
        int countMesg = count;
        if (countMesg > 0) {
            try {
                context
                        .getContentResolver()
                        .delete(DatabaseHandlerNew.CONTENT_URI_MESSAGES,
                                " id in (select id from Messages order by id limit "
                                        + countMesg + " )", null);
            } catch (Exception ex) {
                ex.printStackTrace();
                Toast.makeText(context, context.getResources().getString(R.string.app_up), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Deletes every row of the messages table, with no selection to narrow it, through the Context
     * passed in rather than the helper's own; a failure shows the app_up toast on that Context.
     */
    public void deleteAllMessagesForCurrentUser(Context c) {
        try {
            c
                    .getContentResolver()
                    .delete(DatabaseHandlerNew.CONTENT_URI_MESSAGES,
                            null, null);
        } catch (Exception e) {
            Toast.makeText(c, c.getResources().getString(R.string.app_up), Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    /**
     * Writes one message row through a single-operation batch. A batch failure is printed, and any
     * other exception, such as one thrown by a getter, is logged with its message and swallowed.
     */
    public void addMessage(CustomMessage message) {

        LogUtils.debug("Database ", "Adding notifications " + message.getDate());

        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            ContentValues cv = new ContentValues();

            cv.put("messageText", message.getMessage());
            cv.put("messageDate", message.getDate());
            cv.put("latitude", message.getLatitude());
            cv.put("longitude", message.getLongitude());
            cv.put("code", message.getCodeType());
            cv.put("orderID", message.getOrderId());
            cv.put("sID", message.getSid());
            cv.put("vehName", message.getVehName());

            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_MESSAGES)
                    .withValues(cv)
                    .build());

            try {
                LogUtils.debug("Dashboardmainclass", "Inserting data " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            LogUtils.debug("Exception", "message exception " + ex.getMessage());
        }
    }

    /**
     * Inserts the user name only when getUserId reports 0, so a name the provider already returns
     * is not added again. Because getUserId catches nothing, a failing lookup throws out of this
     * method before any insert.
     */
    public void addUser(String userName) {

        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();


        if (getUserId(userName) == 0) {
            ContentValues cv = new ContentValues();

            cv.put("userName", userName);
            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_Users)
                    .withValues(cv)
                    .build());


            try {
                LogUtils.debug("Dashboardmainclass", "Inserting user " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        }


    }

    /**
     * Returns the first column of the first row, parsed as an int, or 0 when the cursor is null or
     * empty. The name is the only selection argument and the selection string is null, so which
     * rows match is left to the provider.
     */
    public int getUserId(String userName) {
        int userId = 0;

        try (Cursor cursor = context.getContentResolver().query(DatabaseHandlerNew.CONTENT_URI_Users,
                null, null, new String[]{userName}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                userId = Integer.parseInt(cursor.getString(0));
            }
        }
        return userId;
    }

    /**
     * Returns a message built from the first row of a query whose selection is the text
     * "message1", with its meaning left to the provider, or null when there is no row. Columns are
     * read at the same positions as in getMessage.
     */
    public CustomMessage get1Message() {

        CustomMessage customMsg = null;


        try (Cursor cursor = context
                .getContentResolver()
                .query(DatabaseHandlerNew.CONTENT_URI_MESSAGES,
                        null, "message1", null, null)) {
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.getDefault());
                        Date dateforchk = sdf.parse(cursor.getString(2));

                        customMsg = new CustomMessage(cursor.getString(1), dateforchk,
                                Integer.parseInt(cursor.getString(0)),
                                cursor.getString(3), cursor.getString(4), cursor.getInt(5),
                                cursor.getString(6), Integer.parseInt(cursor.getString(7)),
                                cursor.getString(8)
                        );

                    }
                } catch (Exception ex) {
                    // A parse error leaves customMsg null, so callers get null both for an empty
                    // result and for a row that fails to parse.
                    LogUtils.debug("hello", "hi");
                }
            }
        }

        return customMsg;
    }


    /**
     * Works like get1Message on the tcom notification table with the selection "tcom"; the last
     * constructor field is an empty string, matching addTcomNotification, which stores no vehicle
     * name.
     */
    public CustomMessage get1TcomNotification() {

        CustomMessage customMsg = null;


        try (Cursor cursor = context
                .getContentResolver()
                .query(DatabaseHandlerNew.CONTENT_URI_TcomNotifications,
                        null, "tcom", null, null)) {
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {

                        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.getDefault());
                        Date dateforchk = sdf.parse(cursor.getString(2));

                        customMsg = new CustomMessage(cursor.getString(1), dateforchk,
                                Integer.parseInt(cursor.getString(0)),
                                cursor.getString(3), cursor.getString(4), cursor.getInt(5),
                                cursor.getString(6), Integer.parseInt(cursor.getString(7)),
                                ""
                        );

                    }
                } catch (Exception ex) {
                    LogUtils.debug("hello", "hi");
                }
            }
        }

        return customMsg;
    }

    /**
     * Reads all tcom notification rows with the same column positions and date pattern as
     * getMessage, passing an empty string for the last field; a failure shows the app_up toast and
     * returns the rows read before it.
     */
    public ArrayList<CustomMessage> getTcomNotification() {

        ArrayList<CustomMessage> messagesList = new ArrayList<>();

        try {
            try (Cursor cursor = context
                    .getContentResolver()
                    .query(DatabaseHandlerNew.CONTENT_URI_TcomNotifications,
                            null, null, null, null)) {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.getDefault());
                            Date dateforchk = sdf.parse(cursor.getString(2));
                            CustomMessage customMsg = new CustomMessage(cursor.getString(1), dateforchk,
                                    Integer.parseInt(cursor.getString(0)),
                                    cursor.getString(3), cursor.getString(4), cursor.getInt(5),
                                    cursor.getString(6), Integer.parseInt(cursor.getString(7)),
                                    ""
                            );

                            messagesList.add(customMsg);
                        } while (cursor.moveToNext());
                    }
                }
            }
        } catch (Exception ex) {
            Toast.makeText(context, context.getResources().getString(R.string.app_up), Toast.LENGTH_LONG).show();
        }

        return messagesList;
    }

    /**
     * Writes one notification row with the same columns as addMessage except vehName, through a
     * single-operation batch; failures are logged and swallowed.
     */
    public void addTcomNotification(CustomMessage message) {
        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            ContentValues cv = new ContentValues();

            cv.put("messageText", message.getMessage());
            cv.put("messageDate", message.getDate());
            cv.put("latitude", message.getLatitude());
            cv.put("longitude", message.getLongitude());
            cv.put("code", message.getCodeType());
            cv.put("orderID", message.getOrderId());
            cv.put("sID", message.getSid());

            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_TcomNotifications)
                    .withValues(cv)
                    .build());


            try {
                LogUtils.debug("Dashboardmainclass", "Inserting user " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            LogUtils.debug("Exception", "hello exception " + ex.getMessage());
        }
    }

    /**
     * Copies one BodyPaint record into its table, with the record's id in the bodyID column, as a
     * single-operation batch. No lookup for an existing bodyID is made first. Exceptions while
     * building the row are logged with their message, and a failed batch is printed.
     */
    public void addBodyPaint(BodyPaint body) {
        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            ContentValues cv = new ContentValues();

            cv.put("bodyID", body.getID());
            cv.put("StateID", body.getStateID());
            cv.put("DealerName", body.getDealerName());
            cv.put("Address", body.getAddress());
            cv.put("City", body.getCity());
            cv.put("State", body.getState());
            cv.put("StateCode", body.getStateCode());
            cv.put("Zone", body.getZone());
            cv.put("MobileNo", body.getMobileNo());
            cv.put("LandlineNo", body.getLandlineNo());
            cv.put("Work", body.getWork());
            cv.put("ModifyDate", body.getModify_Date());

            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_BodyPaint)
                    .withValues(cv)
                    .build());

            try {
                LogUtils.debug("Dashboardmainclass", "Inserting body paint " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            LogUtils.debug("Exception BodyPaint", "hello exception " + ex.getMessage());
        }
    }

    /**
     * Follows the same pattern as addBodyPaint for an authorised dealer, with the id in authID and
     * extra workshop, contact, service, sales, code and authorise type columns.
     */
    public void addAuthDealers(AuthDealers authDealers) {

        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            ContentValues cv = new ContentValues();

            cv.put("authID", authDealers.getID());
            cv.put("StateID", authDealers.getStateID());
            cv.put("DealerName", authDealers.getDealerName());
            cv.put("Address", authDealers.getAddress());
            cv.put("City", authDealers.getCity());
            cv.put("WorkshopAddress", authDealers.getWorkshopAddress());
            cv.put("WorkshopCity", authDealers.getWorkshopCity());
            cv.put("State", authDealers.getState());
            cv.put("StateCode", authDealers.getStateCode());
            cv.put("Zone", authDealers.getZone());
            cv.put("MobileNo", authDealers.getMobileNo());
            cv.put("LandlineNo", authDealers.getLandlineNo());
            cv.put("Email_Id", authDealers.getEmail_Id());
            cv.put("FAX", authDealers.getFAX());
            cv.put("ContactPerson", authDealers.getContactPerson());
            cv.put("ServicePerson", authDealers.getServicePerson());
            cv.put("ServiceMobileNo", authDealers.getServiceMobileNo());
            cv.put("SalesPerson", authDealers.getSalesPerson());
            cv.put("SalesMobileNo", authDealers.getSalesMobileNo());
            cv.put("Work", authDealers.getWork());
            cv.put("Code", authDealers.getCode());
            cv.put("AuthoriseType", authDealers.getAuthoriseType());
            cv.put("ModifyDate", authDealers.getModify_Date());

            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_AuthDealers)
                    .withValues(cv)
                    .build());

            try {
                LogUtils.debug("Dashboardmainclass", "Inserting auth dealers " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            LogUtils.debug("Exception AuthDealers", "hello exception " + ex.getMessage());
        }
    }

    /**
     * Follows the same pattern for an RTO consultant, with the id in rtoID and the Timing and
     * TimeCode columns in place of Work.
     */
    public void addRTOConsultant(RTOConsultant rtoConsultant) {

        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            ContentValues cv = new ContentValues();

            cv.put("rtoID", rtoConsultant.getID());
            cv.put("StateID", rtoConsultant.getStateID());
            cv.put("ConsultantName", rtoConsultant.getConsultantName());
            cv.put("Address", rtoConsultant.getAddress());
            cv.put("City", rtoConsultant.getCity());
            cv.put("State", rtoConsultant.getState());
            cv.put("StateCode", rtoConsultant.getStateCode());
            cv.put("Zone", rtoConsultant.getZone());
            cv.put("MobileNo", rtoConsultant.getMobileNo());
            cv.put("LandlineNo", rtoConsultant.getLandlineNo());
            cv.put("Timing", rtoConsultant.getTiming());
            cv.put("TimeCode", rtoConsultant.getTimeCode());
            cv.put("ModifyDate", rtoConsultant.getModify_Date());

            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_RTOConsultant)
                    .withValues(cv)
                    .build());


            try {
                LogUtils.debug("Dashboardmainclass", "Inserting rto consultant " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }
        } catch (Exception ex) {
            LogUtils.debug("Exception RTOConsultant", "hello exception " + ex.getMessage());
        }
    }

    /**
     * Follows the same pattern for a second-hand dealer, with the id in shdID and only location
     * and contact columns; its catch logs under the AuthDealers tag.
     */
    public void addSecondHandDealer(SecondHandDealer secondHandDealer) {

        ArrayList<ContentProviderOperation> cpo = new ArrayList<ContentProviderOperation>();

        try {
            ContentValues cv = new ContentValues();

            cv.put("shdID", secondHandDealer.getID());
            cv.put("StateID", secondHandDealer.getStateID());
            cv.put("DealerName", secondHandDealer.getDealerName());
            cv.put("Address", secondHandDealer.getAddress());
            cv.put("City", secondHandDealer.getCity());
            cv.put("State", secondHandDealer.getState());
            cv.put("StateCode", secondHandDealer.getStateCode());
            cv.put("Zone", secondHandDealer.getZone());
            cv.put("MobileNo", secondHandDealer.getMobileNo());
            cv.put("LandlineNo", secondHandDealer.getLandlineNo());
            cv.put("ModifyDate", secondHandDealer.getModify_Date());

            cpo.add(ContentProviderOperation
                    .newInsert(DatabaseHandlerNew.CONTENT_URI_SecondHAndDealer)
                    .withValues(cv)
                    .build());

            try {
                LogUtils.debug("Dashboardmainclass", "Inserting second handler " + cpo.size());
                context.getContentResolver().applyBatch("com.talvenix.axestrack.Common.GPSProvider", cpo);
            } catch (OperationApplicationException | RemoteException e) {
                e.printStackTrace();
            }


        } catch (Exception ex) {
            LogUtils.debug("Exception AuthDealers", "hello exception " + ex.getMessage());
        }
    }

}
