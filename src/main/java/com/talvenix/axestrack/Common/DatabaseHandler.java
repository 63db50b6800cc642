/*
 * Keeps the app's local SQLite cache in one database file: twelve tables for users, two kinds of
 * notification message, sites, the vehicle list, four dealer and consultant directories, fuel
 * prices and odometer readings, all created in onCreate and dropped and recreated by onUpgrade.
 * Callers reach it through the getInstance singleton, which also stores the LocalBroadcastManager
 * used after bulk writes. Several methods call sInstance directly, so getInstance has to run
 * before them. For one helper, the handle cached by getDb and the one returned by
 * getWritableDatabase are the same open SQLiteDatabase object, so a method that closes its handle
 * closes it for every other method until getDb or the helper reopens it. Readers map cursor
 * columns back into value objects by position or by name, while the bulk writers batch rows in one
 * transaction, and the fuel and vehicle writers then broadcast "BROADCAST_RANDOM_NUMBER" with
 * Database set to true.
 */
package com.talvenix.axestrack.Common;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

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
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * All static fields (sInstance, private_db, localBroadcastManager) are shared by every instance,
 * while _dbContext and the CREATE strings belong to each instance, so onCreate and onUpgrade use
 * the strings and context of whichever helper opened the file.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    // Database Version: the same file and tables as DatabaseHandlerNew, so the same version (a lower
    // one makes SQLiteOpenHelper refuse the file once the provider has opened it)
    private static final int DATABASE_VERSION = 43;
    // Database Name
    private static final String DATABASE_NAME = "GPSMessages";

    /**
     * Null until the first getInstance call and reassigned on every call; insertfuelPrices,
     * insertweekfuelprices and InsertVehicleListDataNew send their broadcast through it.
     */
    private static LocalBroadcastManager localBroadcastManager;
    // Messages table name
    private static final String TABLE_Messages = "Messages";

    // User table name
    private static final String TABLE_Users = "Users";

    // Vehicle table Name
    private static final String TABLE_VehicleList = "VehicleList";

    private static final String TABLE_BodyPaint = "BodyPaint";
    private static final String TABLE_AuthDealers = "AuthDealers";
    private static final String TABLE_RTOConsultant = "RTOConsultant";
    private static final String TABLE_SecondHandDealer = "SecondHandDealer";
    private static final String TABLE_Sites = "Sites";
    private static final String TABLE_TcomNotifications = "TcomNotifications";
    private static final String TABLE_Fuel_Prices = "FuelPrices";
    private static final String TABLE_Fuel_Prices_Week = "FuelPricesWeek";
    private static final String TABLE_ODO_Readings = "OdoReadings";

    private static final String Column_group="group";


    /**
     * The context given to the constructor, which is the application context when built through
     * getInstance; used only to show the failure Toasts.
     */
    private Context _dbContext;

    /**
     * Created lazily by getInstance; the fuel, odometer and vehicle-list methods read and write
     * through sInstance rather than this, so they depend on getInstance having run.
     */
    private static DatabaseHandler sInstance;
    /**
     * AUTOINCREMENT ids start at 1, which lets getUserId use 0 to mean that no row matched.
     */
    private String CREATE_User_TABLE = "CREATE TABLE " + TABLE_Users + " (id INTEGER PRIMARY KEY AUTOINCREMENT, userName TEXT)";

    /**
     * Column order matters: get1Message and get1TcomNotification read the SELECT * result by index
     * (0 id, 1 messageText, 2 messageDate, 3 latitude, 4 longitude, 5 code, 6 orderID, 7 sId), so
     * inserting a column before sId shifts every read after it.
     */
    private String CREATE_Message_TABLE = "CREATE TABLE " + TABLE_Messages + " (id INTEGER PRIMARY KEY AUTOINCREMENT, messageText TEXT, messageDate TEXT, latitude TEXT,longitude TEXT,code INTEGER, orderID TEXT,sId TEXT)";

    /**
     * siteId is the primary key without AUTOINCREMENT and is supplied by the caller, so inserting
     * a siteId that already exists conflicts; InsertSiteData depends on that to switch to an
     * update.
     */
    private static String CREATE_Sites_TABLE_Axes = "CREATE TABLE " + TABLE_Sites + " (siteId INTEGER  PRIMARY KEY, siteName TEXT, latitude TEXT, longitude TEXT, distlat TEXT, distlong TEXT,messageDate TEXT )";

    private static String DROP_Sites_TABLE_Axes = "DROP TABLE IF EXISTS " + TABLE_Sites;

    /**
     * Writable handle cached by getDb. It is assigned only there, on the first call and again
     * after it has been closed.
     */
    private static SQLiteDatabase private_db;

    /**
     * Order_ID is generated on insert and vehicleID carries no unique constraint;
     * getAllVehicleList orders by Order_ID, so vehicles come back in the order their rows were
     * inserted. FleetCards holds the Gson JSON of the vehicle's card list.
     */
    private String CREATE_VehicleList_TABLE = "CREATE TABLE " + TABLE_VehicleList + " ( Order_ID INTEGER PRIMARY KEY AUTOINCREMENT, vehicleID INTEGER, vehicleWebID TEXT, vehicleName TEXT, date TEXT, mainMessage TEXT, subMessage TEXT, latitude TEXT, longitude TEXT, Imei INTEGER, Location TEXT, Moving INTEGER, NoDate INTEGER, CompanyId INTEGER, TrackNum TEXT, ExtraInfo TEXT, MobileNoOfDevice TEXT, GpsDeviceType TEXT, DriverMobileNumber TEXT, IdleTime TEXT, fltSpeed TEXT, TripStatus TEXT, Qty INTEGER, Etoa TEXT, groupType TEXT, Angle INTEGER, VehType TEXT, Delay INTEGER, FleetCards TEXT, Icon INTEGER)";

    /**
     * Same layout as the Messages table, so the same positional reads and the same date pattern
     * apply to both.
     */
    private static String CREATE_TcomNotifications_TABLE = "CREATE TABLE " + TABLE_TcomNotifications + " (id INTEGER PRIMARY KEY AUTOINCREMENT, messageText TEXT, messageDate TEXT, latitude TEXT,longitude TEXT,code INTEGER, orderID TEXT,sId TEXT)";

    private static String DROP_TABLE_TcomNotifications = "DROP TABLE IF EXISTS " + TABLE_TcomNotifications;

    /**
     * Prices are kept as text exactly as received, while the two increase values are integers read
     * back with getInt.
     */
    private String CREATE_FuelTable = "CREATE TABLE " + TABLE_Fuel_Prices + " (id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,city TEXT,petrol TEXT,petrol_increase INTEGER,diesel TEXT,diesel_increase INTEGER)";
    /**
     * date, petrol and diesel each hold a JSON array of strings written by insertweekfuelprices
     * and decoded again by getallFuelListWeek.
     */
    private String CREATE_FuelTableWeek = "CREATE TABLE " + TABLE_Fuel_Prices_Week + " (id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,state TEXT,petrol TEXT,diesel TEXT)";
    private String CREATE_OdoTableWeek = "CREATE TABLE " + TABLE_ODO_Readings + " (id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,kms TEXT)";



    /**
     * id is the local row key; bodyID holds the object's own ID, and getBodyPaint starts reading
     * at column 1 so the local id never reaches the model.
     */
    private String CREATE_BodyPaint_TABLE = "CREATE TABLE " + TABLE_BodyPaint + "(id" +
            " INTEGER PRIMARY KEY AUTOINCREMENT,bodyID INTEGER,StateID INTEGER,DealerName TEXT,Address TEXT,City TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT,LandlineNo TEXT,Work TEXT,ModifyDate TEXT)";

    /**
     * getAuthDealers passes columns 1 to 23 to the AuthDealers constructor in this exact order, so
     * the column list here, the select array there and the constructor's parameters have to change
     * together.
     */
    private String CREATE_AuthDealers_TABLE = "CREATE TABLE " + TABLE_AuthDealers + "(id INTEGER PRIMARY KEY AUTOINCREMENT," +
            "authID INTEGER,StateID INTEGER,DealerName TEXT,Address TEXT,City TEXT," +
            "WorkshopAddress TEXT,WorkshopCity TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT," +
            "LandlineNo TEXT,Email_Id TEXT,FAX TEXT,ContactPerson TEXT," +
            "ServicePerson TEXT,ServiceMobileNo TEXT,SalesPerson TEXT,SalesMobileNo TEXT," +
            "Work TEXT,Code TEXT,AuthoriseType TEXT,ModifyDate TEXT)";

    /**
     * getRTOConsultant reads indexes 1 to 13 positionally, so rtoID through ModifyDate must keep
     * this order.
     */
    private String CREATE_RTOConsultant_TABLE = "CREATE TABLE " + TABLE_RTOConsultant + "(id INTEGER PRIMARY KEY AUTOINCREMENT,rtoID INTEGER,StateID INTEGER," +
            "ConsultantName TEXT,Address TEXT,City TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT," +
            "LandlineNo TEXT,Timing TEXT,TimeCode TEXT,ModifyDate TEXT)";

    /**
     * getSecondHandDealer reads indexes 1 to 11 positionally, from shdID to ModifyDate.
     */
    private String CREATE_SecondHandDealer_TABLE = "CREATE TABLE " + TABLE_SecondHandDealer + "(id INTEGER PRIMARY KEY AUTOINCREMENT,shdID INTEGER,StateID INTEGER," +
            "DealerName TEXT,Address TEXT,City TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT," +
            "LandlineNo TEXT,ModifyDate TEXT)";

    /**
     * No CursorFactory is passed. Nothing is opened here: the file is created or upgraded on the
     * first getReadableDatabase or getWritableDatabase call, which is when onCreate or onUpgrade
     * runs.
     */
    public DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
        _dbContext = context;
    }

    /**
     * synchronized so that two threads calling at once cannot each see a null sInstance and build
     * two helpers with separate connections.
     */
    public static synchronized DatabaseHandler getInstance(Context context) {

        // Use the application context, which will ensure that you
        // don't accidentally leak an Activity's context.
        if (sInstance == null) {
            sInstance = new DatabaseHandler(context.getApplicationContext());
        }
        // Reassigned even when the instance already exists, so after any getInstance call the
        // broadcast sender used by the bulk writers is set.
        localBroadcastManager = LocalBroadcastManager.getInstance(context);
        return sInstance;
    }

    /**
     * Opens the writable database on the first call, or when the cached handle has been closed,
     * and returns that same handle otherwise; a later helper is used only for such a reopen.
     */
    public static SQLiteDatabase getDb(SQLiteOpenHelper helper) {
        // private_db can be closed from elsewhere, because addMessage, getAllVehicleList,
        // getallFuelList and others call close on the same object that getWritableDatabase hands
        // back. The isOpen check reopens it instead of returning a closed handle that would throw
        // on use.
        if (private_db == null || !private_db.isOpen()) {
            private_db = helper.getWritableDatabase();
        }
        return private_db;
    }


    /**
     * Runs after onCreate or onUpgrade on every open of the file, including each reopen after one
     * of the close calls in this class.
     */
    @Override
    public void onOpen(SQLiteDatabase db) {
        super.onOpen(db);
        if (!db.isReadOnly()) {
            // Enable foreign key constraints
            db.execSQL("PRAGMA foreign_keys=ON;");

            // Check Sqlite foreign keys status
            Cursor c = db.rawQuery("PRAGMA foreign_keys", null);

            if (c.moveToFirst()) {
                c.getInt(0);
            }
            if (!c.isClosed())
                c.close();
        }
    }

    // Creating Tables
    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CREATE_User_TABLE);
        // The statements run in sequence: if, say, the BodyPaint CREATE fails, Messages, Sites and
        // VehicleList exist but AuthDealers through OdoReadings do not, and later queries on those
        // tables fail.
        try {
            db.execSQL(CREATE_Message_TABLE);
            db.execSQL(CREATE_Sites_TABLE_Axes);
            db.execSQL(CREATE_VehicleList_TABLE);
            db.execSQL(CREATE_BodyPaint_TABLE);
            db.execSQL(CREATE_AuthDealers_TABLE);
            db.execSQL(CREATE_RTOConsultant_TABLE);
            db.execSQL(CREATE_SecondHandDealer_TABLE);
            db.execSQL(CREATE_TcomNotifications_TABLE);
            db.execSQL(CREATE_FuelTable);
            db.execSQL(CREATE_FuelTableWeek);
            db.execSQL(CREATE_OdoTableWeek);
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }

    }

    // Upgrading database
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // A failure in any DROP jumps to the outer catch, skipping onCreate, so the tables dropped
        // so far stay missing until a later open.
        try {
            // Drop older table if existed
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_Messages);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_Users);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_VehicleList);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BodyPaint);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_AuthDealers);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RTOConsultant);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SecondHandDealer);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TcomNotifications);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_Fuel_Prices);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_Fuel_Prices_Week);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ODO_Readings);
            db.execSQL(DROP_Sites_TABLE_Axes);

            // Create tables again
            try {
                // onCreate catches its own errors for all tables but Users, so this inner catch
                // only sees a failure creating the Users table.
                onCreate(db);
            } catch (Exception e) {
                Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
        }

    }

    // Adding new user
    public void addUser(String name) {
        int userId = getUserId(name);
        if (userId == 0) {
            // Makes sure the shared cached handle is open; getWritableDatabase on the next line
            // then returns that same open object.
            getDb(this);
            // Gets the data repository in write mode
            SQLiteDatabase db = this.getWritableDatabase();

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("userName", name);

            // Insert the new row
            db.insert(TABLE_Users, null, values);
        }
    }

    /**
     * Returns the id of the first row whose userName equals the argument, or 0 when none does. The
     * id is read as text and parsed, e.g. a stored 5 comes back as "5" and then 5.
     */
    public int getUserId(String userName) {
        SQLiteDatabase db = this.getReadableDatabase();


        String[] sqliteColsName = new String[]
                {"id"};
        String sqlWhereClause = "userName=?";

        String[] sqlWhereArgs = new String[]
                {userName};


        Cursor cursor = db.query(TABLE_Users, sqliteColsName,
                sqlWhereClause, sqlWhereArgs, null, null, null, null);

        if (cursor != null && cursor.moveToFirst()) {
            return Integer.parseInt(cursor.getString(0));
        }
        return 0;
    }


    /**
     * Returns the newest message, found as the row with the highest id; AUTOINCREMENT ids only
     * grow, so that is the last row inserted. An empty table gives null.
     */
    public CustomMessage get1Message() {
        // Select one Message
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_Messages + " WHERE id = (SELECT MAX(id) FROM " + TABLE_Messages + ")", null);
        CustomMessage message = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // hh is the 12-hour field and MMM is matched against the default locale's
                    // month abbreviations, so a value such as "05-Mar-21 10:15:30" parses only
                    // when the device locale uses those names; a parse failure falls into the
                    // catch and the method returns null.
                    Date date2 = new SimpleDateFormat("dd-MMM-yy hh:mm:ss", Locale.getDefault()).parse(cursor.getString(2));
                    // sId is parsed as an int, so a NULL or non-numeric sId throws
                    // NumberFormatException and the method returns null rather than a message; the
                    // last constructor argument is passed as an empty string.
                    message = new CustomMessage(cursor.getString(1), date2, Integer.parseInt(cursor.getString(0)), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getString(6), Integer.parseInt(cursor.getString(7)), "");
                }
            } catch (Exception e) {
                LogUtils.debug("hello", "hi");
            }
        }

        return message;
    }

    // Getting All messages
    public ArrayList<CustomMessage> getMessage() {
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String[] sqliteColsName = new String[]
                {"id", "messageText", "messageDate", "latitude", "longitude", "code", "orderID", "sId", "vehName"};
        ArrayList<CustomMessage> messageList = new ArrayList<CustomMessage>();
        try {
            Cursor cursor = db.query(TABLE_Messages, sqliteColsName,
                    null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                // If any row throws, for example on a date that does not match the pattern, the
                // loop stops and the Toast is shown, but the list keeps the rows already built
                // before that row.
                do {
                    Date date = new SimpleDateFormat("dd-MMM-yy hh:mm:ss", Locale.getDefault()).parse(cursor.getString(2));
                    messageList.add(new CustomMessage(cursor.getString(1), date, Integer.parseInt(cursor.getString(0)), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getString(6), Integer.parseInt(cursor.getString(7)), cursor.getString(8)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
        }

        return messageList;
    }


    /**
     * Same as get1Message but on the TcomNotifications table: the highest id gives the newest
     * notification, and an empty table or any parse failure gives null.
     */
    public CustomMessage get1TcomNotification() {
        // Select one notification
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM " + TABLE_TcomNotifications + " WHERE id = (SELECT MAX(id) FROM " + TABLE_TcomNotifications + ")", null);
        CustomMessage message = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    Date date2 = new SimpleDateFormat("dd-MMM-yy hh:mm:ss", Locale.getDefault()).parse(cursor.getString(2));
                    message = new CustomMessage(cursor.getString(1), date2, Integer.parseInt(cursor.getString(0)), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getString(6), Integer.parseInt(cursor.getString(7)), "");
                }
            } catch (Exception e) {
                LogUtils.debug("hello", "hi");
            }
        }

        return message;
    }

    // Getting all Tcom notifications
    public ArrayList<CustomMessage> getTcomNotification() {
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String[] sqliteColsName = new String[]
                {"id", "messageText", "messageDate", "latitude", "longitude", "code", "orderID", "sId"};
        ArrayList<CustomMessage> messageList = new ArrayList<CustomMessage>();
        try {
            Cursor cursor = db.query(TABLE_TcomNotifications, sqliteColsName,
                    null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    Date date = new SimpleDateFormat("dd-MMM-yy hh:mm:ss", Locale.getDefault()).parse(cursor.getString(2));
                    messageList.add(new CustomMessage(cursor.getString(1), date, Integer.parseInt(cursor.getString(0)), cursor.getString(3), cursor.getString(4), cursor.getInt(5), cursor.getString(6), Integer.parseInt(cursor.getString(7)), ""));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
        }

        return messageList;
    }


    /**
     * Inserts through the shared cached handle and leaves it open. The "sID" key fills the sId
     * column because SQLite column names are case-insensitive.
     */
    public void addTcomNotification(CustomMessage message) {
        try {
            // Gets the data repository in write mode
            SQLiteDatabase db = getDb(this);

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("messageText", message.getMessage());
            // The readers parse messageDate with the "dd-MMM-yy hh:mm:ss" pattern, so a value
            // stored in another form makes get1TcomNotification return null and stops
            // getTcomNotification at that row.
            values.put("messageDate", message.getDate());
            values.put("latitude", message.getLatitude());
            values.put("longitude", message.getLongitude());
            values.put("code", message.getCodeType());
            values.put("orderID", message.getOrderId());
            values.put("sID", message.getSid());


            // Insert the new row
            db.insert(TABLE_TcomNotifications, null, values);
        } catch (Exception e) {
            LogUtils.debug("Exception", "hello exception " + e.getMessage());
        }


    }

    /**
     * Deletes every notification row; no user filter is applied and the context argument is not
     * read.
     */
    public void deleteAllTcomNotificationsForCurrentUser(Context context) {
        SQLiteDatabase db = getDb(this);
        try {
            Cursor cu = db.rawQuery("Delete from " + TABLE_TcomNotifications, null);
            // A DELETE sent through rawQuery runs only when the cursor is first stepped, so
            // moveToFirst is what actually removes the rows.
            if (cu != null) {
                cu.moveToFirst();
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    // For BodyPaint
    public ArrayList<BodyPaint> getBodyPaint() {
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String[] sqliteColsName = new String[]
                {"id", "bodyID", "StateID", "DealerName", "Address", "City", "State", "StateCode", "Zone", "MobileNo",
                        "LandlineNo", "Work", "ModifyDate"};
        ArrayList<BodyPaint> bodyPaintList = new ArrayList<BodyPaint>();

        try {
            Cursor cursor = db.query(TABLE_BodyPaint, sqliteColsName,
                    null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    bodyPaintList.add(new BodyPaint(cursor.getInt(1), cursor.getInt(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10), cursor.getString(11),
                            cursor.getString(12)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
        }


        // return bodyPaintList
        return bodyPaintList;
    }

    // For AuthDealers
    public ArrayList<AuthDealers> getAuthDealers() {
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String[] sqliteColsName = new String[]
                {"id", "authID", "StateID", "DealerName", "Address", "City", "WorkshopAddress",
                        "WorkshopCity", "State", "StateCode", "Zone", "MobileNo",
                        "LandlineNo", "Email_Id", "FAX", "ContactPerson", "ServicePerson", "ServiceMobileNo",
                        "SalesPerson", "SalesMobileNo", "Work", "Code", "AuthoriseType",
                        "ModifyDate"};
        ArrayList<AuthDealers> authDealersList = new ArrayList<AuthDealers>();
        try {
            Cursor cursor = db.query(TABLE_AuthDealers, sqliteColsName,
                    null, null, null, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    authDealersList.add(new AuthDealers(cursor.getInt(1), cursor.getInt(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10), cursor.getString(11),
                            cursor.getString(12), cursor.getString(13), cursor.getString(14),
                            cursor.getString(15), cursor.getString(16), cursor.getString(17),
                            cursor.getString(18), cursor.getString(19), cursor.getString(20),
                            cursor.getString(21), cursor.getString(22), cursor.getString(23)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
        }

        // return authDealersList
        return authDealersList;
    }

    // For RTOConsultant
    public ArrayList<RTOConsultant> getRTOConsultant() {
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String[] sqliteColsName = new String[]
                {"id", "rtoID", "StateID", "ConsultantName", "Address", "City",
                        "State", "StateCode", "Zone", "MobileNo",
                        "LandlineNo", "Timing", "TimeCode",
                        "ModifyDate"};
        ArrayList<RTOConsultant> rtoConsultantList = new ArrayList<RTOConsultant>();
        try {
            Cursor cursor = db.query(TABLE_RTOConsultant, sqliteColsName,
                    null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    rtoConsultantList.add(new RTOConsultant(cursor.getInt(1), cursor.getInt(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10), cursor.getString(11),
                            cursor.getString(12), cursor.getString(13)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
        }
        // return rtoConsultantList
        return rtoConsultantList;
    }

    // For SecondHandDealer
    public ArrayList<SecondHandDealer> getSecondHandDealer() {
        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String[] sqliteColsName = new String[]
                {"id", "shdID", "StateID", "DealerName", "Address", "City", "State",
                        "StateCode", "Zone", "MobileNo", "LandlineNo",
                        "ModifyDate"};
        ArrayList<SecondHandDealer> secondHandDealerList = new ArrayList<SecondHandDealer>();
        try {
            Cursor cursor = db.query(TABLE_SecondHandDealer, sqliteColsName,
                    null, null, null, null, null, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    secondHandDealerList.add(new SecondHandDealer(cursor.getInt(1), cursor.getInt(2),
                            cursor.getString(3), cursor.getString(4), cursor.getString(5),
                            cursor.getString(6), cursor.getString(7), cursor.getString(8),
                            cursor.getString(9), cursor.getString(10), cursor.getString(11)));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
        }

        // return secondHandDealerList
        return secondHandDealerList;
    }

    // Getting All without ID messages
    public ArrayList<CustomMessage> getMessageWithoutId() throws ParseException {

        // Select All Query
        SQLiteDatabase db = this.getReadableDatabase();
        String[] sqliteColsName = new String[]
                {"id", "messageText", "messageDate", "latitude", "longitude", "sId"};

        ArrayList<CustomMessage> messageList = new ArrayList<CustomMessage>();
        // The seventh argument is orderBy, so rows come back sorted by id ascending, oldest first.
        Cursor cursor = db.query(TABLE_Messages, sqliteColsName,
                null, null, null, null, "id", null);


        if (cursor != null && cursor.moveToFirst()) {
            do {
                // Uses HH, the 24-hour field, where the other readers use hh, so "05-Mar-21
                // 14:00:00" reads as two in the afternoon here.
                Date date2 = new SimpleDateFormat("dd-MMM-yy HH:mm:ss", Locale.getDefault()).parse(cursor.getString(2));
                messageList.add(new CustomMessage(cursor.getString(1), date2, Integer.parseInt(cursor.getString(0)), cursor.getString(3), cursor.getString(4), Integer.parseInt(cursor.getString(5))));

            } while (cursor.moveToNext());
        }

        // return message list
        return messageList;
    }

    /**
     * Opens through getWritableDatabase and closes after the insert; because that object is the
     * one getDb caches, the next getDb call has to reopen it. Failures are logged only, so the
     * caller is not told when the row was not stored.
     */
    public void addMessage(CustomMessage message) {
        // Adding message to Database
        LogUtils.debug("Database ", "Adding notifications");
        try {
            // Gets the data repository in write mode
            SQLiteDatabase db = this.getWritableDatabase();

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("messageText", message.getMessage());
            values.put("messageDate", message.getDate());
            values.put("latitude", message.getLatitude());
            values.put("longitude", message.getLongitude());
            values.put("code", message.getCodeType());
            values.put("orderID", message.getOrderId());
            // "sID" fills the sId column because SQLite column names are case-insensitive.
            values.put("sID", message.getSid());

            // Insert the new row
            db.insert(TABLE_Messages, null, values);
            db.close();
        } catch (Exception e) {
            LogUtils.debug("Exception", "message exception " + e.getMessage());
        }


    }

    // For addBodyPaint
    public void addBodyPaint(BodyPaint bodyPaintObj) {
        try {
            // Gets the data repository in write mode
            SQLiteDatabase db = getDb(this);

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("bodyID", bodyPaintObj.getID());
            values.put("StateID", bodyPaintObj.getStateID());
            values.put("DealerName", bodyPaintObj.getDealerName());
            values.put("Address", bodyPaintObj.getAddress());
            values.put("City", bodyPaintObj.getCity());
            values.put("State", bodyPaintObj.getState());
            values.put("StateCode", bodyPaintObj.getStateCode());
            values.put("Zone", bodyPaintObj.getZone());
            values.put("MobileNo", bodyPaintObj.getMobileNo());
            values.put("LandlineNo", bodyPaintObj.getLandlineNo());
            values.put("Work", bodyPaintObj.getWork());

            values.put("ModifyDate", bodyPaintObj.getModify_Date());


            // Insert the new row
            db.insert(TABLE_BodyPaint, null, values);
        } catch (Exception e) {
            LogUtils.debug("Exception BodyPaint", "hello exception " + e.getMessage());

        }

    }

    // For addAuthDealers
    public void addAuthDealers(AuthDealers authDealersObj) {
        try {
            // Gets the data repository in write mode
            SQLiteDatabase db = getDb(this);

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("authID", authDealersObj.getID());
            values.put("StateID", authDealersObj.getStateID());
            values.put("DealerName", authDealersObj.getDealerName());
            values.put("Address", authDealersObj.getAddress());
            values.put("City", authDealersObj.getCity());
            values.put("WorkshopAddress", authDealersObj.getWorkshopAddress());
            values.put("WorkshopCity", authDealersObj.getWorkshopCity());
            values.put("State", authDealersObj.getState());
            values.put("StateCode", authDealersObj.getStateCode());
            values.put("Zone", authDealersObj.getZone());
            values.put("MobileNo", authDealersObj.getMobileNo());
            values.put("LandlineNo", authDealersObj.getLandlineNo());
            values.put("Email_Id", authDealersObj.getEmail_Id());
            values.put("FAX", authDealersObj.getFAX());
            values.put("ContactPerson", authDealersObj.getContactPerson());
            values.put("ServicePerson", authDealersObj.getServicePerson());
            values.put("ServiceMobileNo", authDealersObj.getServiceMobileNo());
            values.put("SalesPerson", authDealersObj.getSalesPerson());
            values.put("SalesMobileNo", authDealersObj.getSalesMobileNo());
            values.put("Work", authDealersObj.getWork());
            values.put("Code", authDealersObj.getCode());
            values.put("AuthoriseType", authDealersObj.getAuthoriseType());
            values.put("ModifyDate", authDealersObj.getModify_Date());


            // Insert the new row
            db.insert(TABLE_AuthDealers, null, values);
        } catch (Exception e) {
            LogUtils.debug("Exception AuthDealers", "hello exception " + e.getMessage());

        }

    }

    // For addRTOConsultant
    public void addRTOConsultant(RTOConsultant rtoConsultantObj) {
        try {
            // Gets the data repository in write mode
            SQLiteDatabase db = getDb(this);

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("rtoID", rtoConsultantObj.getID());
            values.put("StateID", rtoConsultantObj.getStateID());
            values.put("ConsultantName", rtoConsultantObj.getConsultantName());
            values.put("Address", rtoConsultantObj.getAddress());
            values.put("City", rtoConsultantObj.getCity());
            values.put("State", rtoConsultantObj.getState());
            values.put("StateCode", rtoConsultantObj.getStateCode());
            values.put("Zone", rtoConsultantObj.getZone());
            values.put("MobileNo", rtoConsultantObj.getMobileNo());
            values.put("LandlineNo", rtoConsultantObj.getLandlineNo());
            values.put("Timing", rtoConsultantObj.getTiming());
            values.put("TimeCode", rtoConsultantObj.getTimeCode());
            values.put("ModifyDate", rtoConsultantObj.getModify_Date());


            // Insert the new row
            db.insert(TABLE_RTOConsultant, null, values);
        } catch (Exception e) {
            LogUtils.debug("Exception RTOConsultant", "hello exception " + e.getMessage());
        }

    }

    // For addSecondHandDealer
    public void addSecondHandDealer(SecondHandDealer secondHandDealerObj) {
        try {
            // Gets the data repository in write mode
            SQLiteDatabase db = getDb(this);

            // Create a new map of values, where column names are the keys
            ContentValues values = new ContentValues();
            values.put("shdID", secondHandDealerObj.getID());
            values.put("StateID", secondHandDealerObj.getStateID());
            values.put("DealerName", secondHandDealerObj.getDealerName());
            values.put("Address", secondHandDealerObj.getAddress());
            values.put("City", secondHandDealerObj.getCity());
            values.put("State", secondHandDealerObj.getState());
            values.put("StateCode", secondHandDealerObj.getStateCode());
            values.put("Zone", secondHandDealerObj.getZone());
            values.put("MobileNo", secondHandDealerObj.getMobileNo());
            values.put("LandlineNo", secondHandDealerObj.getLandlineNo());
            values.put("ModifyDate", secondHandDealerObj.getModify_Date());


            // Insert the new row
            db.insert(TABLE_SecondHandDealer, null, values);
        } catch (Exception e) {
            LogUtils.debug("Exception AuthDealers", "hello exception " + e.getMessage());

        }

    }

    // Getting messages Count
    public int getMessagesCount() {
        String countQuery = "SELECT  * FROM " + TABLE_Messages;

        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = db.rawQuery(countQuery, null);
        int i = cursor.getCount();
        db.close();
        // return count
        return i;
    }


    /**
     * Removes the mass oldest messages by id. With ids 4, 5, 9 and 10 and mass 3, the subquery
     * picks 4, 5 and 9 and only row 10 remains. mass 0 or below deletes nothing, but the database
     * is still closed.
     */
    public void deleteMessages(int mass) {
        SQLiteDatabase db = this.getWritableDatabase();
        if (mass > 0)
            try {

                // mass is an int turned into text by Integer.toString, so only digits and an
                // optional minus sign can reach the LIMIT clause.
                Cursor cu = db.rawQuery("Delete from " + TABLE_Messages + " where id in (select id from " + TABLE_Messages + " order by id limit " + Integer.toString(mass) + " )", null);
                if (cu != null) {
                    // As with any DELETE sent through rawQuery, the statement only runs once the
                    // cursor is stepped here.
                    cu.moveToFirst();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
            }
        db.close();
    }

    /**
     * Same oldest-first trim as deleteMessages but on TcomNotifications, and it leaves the shared
     * handle open instead of closing it.
     */
    public void deleteTcomMessages(int mass) {
        SQLiteDatabase db = getDb(this);
        if (mass > 0)
            try {

                Cursor cu = db.rawQuery("Delete from " + TABLE_TcomNotifications + " where id in (select id from " + TABLE_TcomNotifications + " order by id limit " + Integer.toString(mass) + " )", null);
                if (cu != null) {
                    cu.moveToFirst();
                }
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
            }

    }


    /**
     * Empties the Messages table without any user filter; the context argument is not read.
     */
    public void deleteAllMessagesForCurrentUser(Context context) {
        SQLiteDatabase db = this.getWritableDatabase();
        try {
            Cursor cu = db.rawQuery("Delete from " + TABLE_Messages, null);
            if (cu != null) {
                cu.moveToFirst();
            }
        } catch (Exception e) {
            Toast.makeText(_dbContext, R.string.app_up, Toast.LENGTH_LONG).show();
            e.printStackTrace();
        }
    }

    /**
     * Goes through sInstance: if the cached handle is null or already closed, getDb first opens it
     * and then closes it, which requires getInstance to have created sInstance.
     */
    public void CloseDb() {
        LogUtils.debug("Database Handler ", "Db closed ");
        SQLiteDatabase db = getDb(sInstance);
        db.close();
    }

    /**
     * Drops and recreates ten tables; FuelPrices and FuelPricesWeek are not in either list, so
     * their rows survive. With a writable handle already open, getReadableDatabase returns that
     * same writable object, which lets the DDL run.
     */
    public void dropMessageTableAndRecreate() {

        getDb(this);
        SQLiteDatabase db = this.getReadableDatabase();
        // The statements run without a transaction, so an exception stops the sequence where it
        // occurs: tables already dropped but not yet recreated stay missing until a later call or
        // upgrade.
        try {
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_Messages);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_Users);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_Sites);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_VehicleList);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_BodyPaint);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_AuthDealers);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_RTOConsultant);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_SecondHandDealer);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_TcomNotifications);
            db.execSQL("DROP TABLE IF EXISTS " + TABLE_ODO_Readings);

            db.execSQL(CREATE_Message_TABLE);
            db.execSQL(CREATE_User_TABLE);
            db.execSQL(CREATE_Sites_TABLE_Axes);
            db.execSQL(CREATE_VehicleList_TABLE);
            db.execSQL(CREATE_BodyPaint_TABLE);
            db.execSQL(CREATE_AuthDealers_TABLE);
            db.execSQL(CREATE_RTOConsultant_TABLE);
            db.execSQL(CREATE_SecondHandDealer_TABLE);
            db.execSQL(CREATE_TcomNotifications_TABLE);
            db.execSQL(CREATE_OdoTableWeek);
            LogUtils.debug("dropMessageTable", "dropMessageTableAndRecreate");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes no siteName. A siteId that already exists makes insert fail its constraint and return
     * -1, which SQLiteDatabase.insert logs instead of throwing, so the existing site row is left
     * unchanged.
     */
    public void addSite(SiteInfo mapData) {
        SQLiteDatabase db = getDb(this);
        ContentValues values = new ContentValues();
        values.put("siteId", mapData.getSiteId());
        values.put("latitude", mapData.getSiteLatitude());
        values.put("longitude", mapData.getSiteLongitude());

        values.put("distlat", mapData.getDistLat());
        values.put("distlong", mapData.getDistLong());
        values.put("messageDate", mapData.getDataTime());
        db.insert(TABLE_Sites, null, values);
    }


    /**
     * Upserts one site by siteId: with a site 7 already stored, the insert is ignored and returns
     * -1, so the update rewrites every column of row 7 with the new values. The database is closed
     * afterward, which also closes the handle cached by getDb.
     */
    public void InsertSiteData(SiteInfo mapData) {

        SQLiteDatabase db = this.getReadableDatabase();
        ContentValues values = new ContentValues();
        try {
            values.put("siteId", mapData.getSiteId());
            values.put("siteName", mapData.getSiteName());
            values.put("latitude", mapData.getSiteLatitude());
            values.put("longitude", mapData.getSiteLongitude());
            values.put("distlat", mapData.getDistLat());
            values.put("distlong", mapData.getDistLong());
            values.put("messageDate", mapData.getDataTime());

            // CONFLICT_IGNORE makes a primary key clash return -1 instead of throwing, and that -1
            // is the only signal used to choose the update path.
            int id = (int) db.insertWithOnConflict(TABLE_Sites, null, values, SQLiteDatabase.CONFLICT_IGNORE);
            // Row already exists, update it instead
            if (id == -1) {
                db.update(TABLE_Sites, values, "siteId" + "=?",
                        new String[]{String.valueOf(mapData.getSiteId())});

            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        db.close();

    }


    /**
     * Coordinates are stored as text and parsed here, so a NULL or non-numeric value throws out of
     * the method. The try has only a finally, so the cursor is closed either way but db.close is
     * skipped.
     */
    public ArrayList<SiteInfo> getAllSites() {
        ArrayList<SiteInfo> siteList = new ArrayList<SiteInfo>();
        SQLiteDatabase db = this.getReadableDatabase();

        Cursor cursor = null;

        try {
            cursor = db.rawQuery(
                    "SELECT siteId, siteName "
                            + ",latitude, longitude, distlat, distlong,messageDate FROM "
                            + TABLE_Sites, null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    String siteId, latitude, longitude, latitudeDistCenter, longitudeDistCenter, messageDate, siteName;
                    siteId = cursor.getString(0);
                    siteName = cursor.getString(1);
                    latitude = cursor.getString(2);
                    longitude = cursor.getString(3);
                    latitudeDistCenter = cursor.getString(4);
                    longitudeDistCenter = cursor.getString(5);
                    messageDate = cursor.getString(6);
                    // Rows written by addSite have no siteName, so those SiteInfo objects receive
                    // a null name.
                    siteList.add(new SiteInfo(siteId, Double.parseDouble(latitude), Double.parseDouble(longitude), Double.parseDouble(latitudeDistCenter), Double.parseDouble(longitudeDistCenter), messageDate, siteName));
                } while (cursor.moveToNext());
            }

        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        return siteList;
    }



    /*
    FUEL PRICES
     */

    public void insertfuelPrices(List<FuelPriceModel> list) {
        SQLiteDatabase db = sInstance.getWritableDatabase();
        try {
            if (db.isOpen()) {

                // One ContentValues is reused for every row; each loop sets all six keys again, so
                // no value carries over from the previous row.
                ContentValues initialValues = new ContentValues();
                db.execSQL("PRAGMA synchronous=OFF");
                db.beginTransaction();
                for (int i = 0; i < list.size(); i++) {

                    initialValues.put("date", list.get(i).getDate());
                    initialValues.put("city", list.get(i).getCity_name());
                    initialValues.put("petrol", list
                            .get(i).getPetrol_prices());
                    initialValues.put("diesel", list
                            .get(i).getDiesel_prices());
                    initialValues.put("petrol_increase", list
                            .get(i).getPetrol_increase());
                    initialValues.put("diesel_increase", list
                            .get(i).getDiesel_increase());

                    int id = -1;
                    if (db.isOpen())
                        id = (int) db.insertWithOnConflict(
                                TABLE_Fuel_Prices, null,
                                initialValues,
                                SQLiteDatabase.CONFLICT_IGNORE);

                    if (id == -1)
                        db.update(TABLE_Fuel_Prices, initialValues,
                                "vehicleID" + "="
                                        + list.get(i).getCity_name(), null);

                }
                // Marking the transaction successful before endTransaction is what commits the
                // batch; without the mark, endTransaction rolls it back.
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (IllegalStateException e) {
            LogUtils.debug("Fuel Prices ", "Exception");
            e.printStackTrace();
            if (db.isOpen()&&db.inTransaction())
                db.endTransaction();
            db.close();
        }

        // Sent whether the insert succeeded or not, with an empty vehicle list and Database set to
        // true; this needs localBroadcastManager, so getInstance must have run.
        Intent intent = new Intent("BROADCAST_RANDOM_NUMBER");
        intent.putExtra("VehicleList",new ArrayList<VehicleInfo>());
        intent.putExtra("Database",true);
        localBroadcastManager.sendBroadcast(intent);

    }

    /**
     * Stores one row per model with its three lists turned into JSON arrays: a petrol list of
     * "96.7" and "96.9" is stored as the text ["96.7","96.9"] and decoded back into a list by
     * getallFuelListWeek.
     */
    public void insertweekfuelprices(List<FuelPriceModelWeek> list) {
        SQLiteDatabase db = sInstance.getWritableDatabase();
        try {
            if (db.isOpen()) {

                ContentValues initialValues = new ContentValues();
                db.execSQL("PRAGMA synchronous=OFF");
                db.beginTransaction();
                for (int i = 0; i < list.size(); i++) {

                    Gson gson = new Gson();


                    List<String> petrolList = list.get(i).getPetrol_prices();
                    List<String> dieselList = list.get(i).getDiesel_prices();
                    List<String> dateList = list.get(i).getDates();
                    String petrol = gson.toJson(petrolList);
                    String diesel = gson.toJson(dieselList);
                    String date = gson.toJson(dateList);


                    initialValues.put("date", date);
                    initialValues.put("state", list.get(i).getCity());
                    initialValues.put("petrol", petrol);
                    initialValues.put("diesel", diesel);


                    int id = -1;
                    if (db.isOpen())
                        id = (int) db.insertWithOnConflict(
                                TABLE_Fuel_Prices_Week, null,
                                initialValues,
                                SQLiteDatabase.CONFLICT_IGNORE);

                    // Unlike insertfuelPrices, the update is also guarded by isOpen, so a handle
                    // closed mid-loop skips it.
                    if (id == -1 && db.isOpen())
                        db.update(TABLE_Fuel_Prices_Week, initialValues,
                                "vehicleID" + "="
                                        + list.get(i).getCity(), null);

                    LogUtils.debug("Database", "adding values " + id);

                }
                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (IllegalStateException e) {
            LogUtils.debug("Fuel Week ", "Exception");
            e.printStackTrace();
            // On IllegalStateException the open transaction is ended without the success mark,
            // rolling back the rows written in this call, and the database is closed.
            if (db.isOpen()&&db.inTransaction())
                db.endTransaction();
            db.close();
        }

        // Sent after every call, including one that hit the catch above.
        Intent intent = new Intent("BROADCAST_RANDOM_NUMBER");
        intent.putExtra("VehicleList",new ArrayList<VehicleInfo>());
        intent.putExtra("Database",true);
        localBroadcastManager.sendBroadcast(intent);

    }


    /*
    ODO READINGS
     */


    public void insertOdoReadings(List<OdoReadingsModel> list) {
        LogUtils.debug("Database", "Adding odo readings to database");
        SQLiteDatabase db = sInstance.getWritableDatabase();
        try {
            if (db.isOpen()) {

                ContentValues initialValues = new ContentValues();
                db.execSQL("PRAGMA synchronous=OFF");
                db.beginTransaction();
                for (int i = 0; i < list.size(); i++) {

                    String date = list.get(i).getDate();
                    String kms = list.get(i).getKms();


                    initialValues.put("date", date);
                    initialValues.put("kms", kms);

                    if (db.isOpen())
                        db.insertWithOnConflict(
                                TABLE_ODO_Readings, null,
                                initialValues,
                                SQLiteDatabase.CONFLICT_IGNORE);
                }
                // This writer commits and then closes the database, which also closes the handle
                // cached by getDb, and sends no broadcast.
                db.setTransactionSuccessful();
                db.endTransaction();
                db.close();
                LogUtils.debug("Database ", "Closed 1 ");
            }
        } catch (IllegalStateException e) {
            // On IllegalStateException any open transaction is ended without the success mark,
            // which rolls back the readings of this call.
            if (db.isOpen()&&  db.inTransaction())
                db.endTransaction();
            db.close();

            LogUtils.debug("Odo Readings ", "Exception");
            e.printStackTrace();
        }


    }


    /*
    VEHICLE LIST
     */



    public void InsertVehicleListDataNew(ArrayList<VehicleInfo> list, boolean broadcast) {


        SQLiteDatabase db = sInstance.getWritableDatabase();
        try {
            if (db.isOpen()) {
                ContentValues values = new ContentValues();
                db.execSQL("PRAGMA synchronous=OFF");
                db.beginTransaction();
                for (int i = 0; i < list.size(); i++) {

                    values.put("vehicleID", list.get(i).getVehicleID());
                    values.put("vehicleWebID", list.get(i).getVehicleWebID());
                    values.put("vehicleName", list.get(i).getVehicleName());
                    values.put("date", list.get(i).getDate());
                    values.put("mainMessage", list.get(i).getMainMessage());
                    values.put("subMessage", list.get(i).getSubMessage());
                    values.put("latitude", list.get(i).getLatitude());
                    values.put("longitude", list.get(i).getLongitude());
                    // Imei is parsed to a long before storing; a value that is not a whole number
                    // throws NumberFormatException and sends the batch to the catch.
                    values.put("Imei", Long.parseLong( list.get(i).getImei()));
                    values.put("Moving", list.get(i).getMoving());
                    values.put("Location", list.get(i).getLocation());
                    values.put("NoDate", list.get(i).getNoDate());
                    values.put("CompanyId", list.get(i).getCompanyId());
                    values.put("TrackNum", list.get(i).getTrackNum());
                    values.put("ExtraInfo", list.get(i).getExtraInfo());
                    values.put("MobileNoOfDevice", list.get(i).getMobileNo());
                    values.put("GpsDeviceType", list.get(i).getGpsDevice());
                    values.put("DriverMobileNumber", list.get(i).getDriverMobile());
                    values.put("IdleTime", list.get(i).getIdleEngineTime());
                    values.put("fltSpeed", list.get(i).getFltSpeed());
                    values.put("TripStatus", list.get(i).getTripStatus());
                    values.put("Qty", list.get(i).getQty());
                    values.put("Etoa", list.get(i).getEtoa());
                    values.put("groupType", list.get(i).getGroup());
                    values.put("Angle", list.get(i).getAngle());
                    values.put("VehType", list.get(i).getVehtype());
                    // Icon and warnMsg are not set in this path, so these rows keep a NULL Icon,
                    // which getAllVehicleList's getInt turns into 0.
                    values.put("Delay", list.get(i).getDelayTime());

                    Gson gson = new Gson();
                    // The explicit TypeToken makes Gson serialise the list with Cards as its
                    // element type, matching the type getAllVehicleList uses to decode the column.
                    String cards = gson.toJson(list.get(i).getFleetCards(), new TypeToken<List<Cards>>() {
                    }.getType());
                    LogUtils.debug("VEhFleatCrds", "" + cards);


                    values.put("FleetCards", cards);

                    int id = (int) db.insertWithOnConflict(
                            TABLE_VehicleList, null,
                            values,
                            SQLiteDatabase.CONFLICT_IGNORE);

                    // -1 means the insert was ignored on a conflict; the update then rewrites the
                    // rows whose vehicleID matches, with the id concatenated into the where
                    // clause.
                    if (id == -1) {
                        db.update(TABLE_VehicleList, values, "vehicleID" + "="
                                + list.get(i).getVehicleID(), null);
                    }
                }


                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (Exception e) {
            LogUtils.debug("Insert vehicle ", "Exception");
            e.printStackTrace();
            if (db.isOpen()&& db.inTransaction())
                db.endTransaction();
            db.close();
        }
        if(broadcast){
            Intent intent = new Intent("BROADCAST_RANDOM_NUMBER");
            intent.putExtra("VehicleList",new ArrayList<VehicleInfo>());
            intent.putExtra("Database",true);
            localBroadcastManager.sendBroadcast(intent);
        }
    }

    /**
     * Single-vehicle counterpart of InsertVehicleListDataNew that also writes warnMsg and Icon.
     * The database is closed only on success; an exception is printed and the handle stays open.
     */
    public void InsertVehicleListData(VehicleInfo vehicle) {


        // Gets the data repository in write mode
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();

        try {

            values.put("vehicleID", vehicle.getVehicleID());
            values.put("vehicleWebID", vehicle.getVehicleWebID());
            values.put("vehicleName", vehicle.getVehicleName());
            values.put("date", vehicle.getDate());
            values.put("mainMessage", vehicle.getMainMessage());
            values.put("subMessage", vehicle.getSubMessage());
            values.put("latitude", vehicle.getLatitude());
            values.put("longitude", vehicle.getLongitude());
            // A non-numeric IMEI throws here, before any write, so the vehicle is not stored.
            values.put("Imei", Long.parseLong(vehicle.getImei()));
            values.put("Moving", vehicle.getMoving());
            values.put("Location", vehicle.getLocation());
            values.put("NoDate", vehicle.getNoDate());
            values.put("CompanyId", vehicle.getCompanyId());
            values.put("TrackNum", vehicle.getTrackNum());
            values.put("ExtraInfo", vehicle.getExtraInfo());
            values.put("MobileNoOfDevice", vehicle.getMobileNo());
            values.put("GpsDeviceType", vehicle.getGpsDevice());
            values.put("DriverMobileNumber", vehicle.getDriverMobile());
            values.put("IdleTime", vehicle.getIdleEngineTime());
            values.put("fltSpeed", vehicle.getFltSpeed());
            values.put("TripStatus", vehicle.getTripStatus());
            values.put("Qty", vehicle.getQty());
            values.put("Etoa", vehicle.getEtoa());
            values.put("groupType", vehicle.getGroup());
            values.put("Angle", vehicle.getAngle());
            values.put("VehType", vehicle.getVehtype());
            values.put("Delay", vehicle.getDelayTime());
            values.put("warnMsg", vehicle.getWarnMsg());
            values.put("Icon",vehicle.getIcon());

            Gson gson = new Gson();
            String cards = gson.toJson(vehicle.getFleetCards(), new TypeToken<List<Cards>>() {
            }.getType());
            LogUtils.debug("VEhFleatCrds", "" + cards);


            values.put("FleetCards", cards);

            int id = (int) db.insertWithOnConflict(
                    TABLE_VehicleList, null,
                    values,
                    SQLiteDatabase.CONFLICT_IGNORE);

            if (id == -1) {
                db.update(TABLE_VehicleList, values, "vehicleID" + "="
                        + vehicle.getVehicleID(), null);
            }
            db.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the fuel rows in id order, i.e. the order insertfuelPrices stored them. Columns are
     * looked up by name, so this read does not depend on column order; the date column is not
     * copied into the model. The database is closed at the end.
     */
    public ArrayList<FuelPriceModel> getallFuelList() {
        SQLiteDatabase db = sInstance.getReadableDatabase();

        Cursor cursor = null;
        ArrayList<FuelPriceModel> stocks = new ArrayList<>();
        try {
            cursor = db.rawQuery(
                    "SELECT * FROM " + TABLE_Fuel_Prices + " Order by id",
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String city = cursor.getString(cursor.getColumnIndex("city"));
                    String petrol_values = cursor.getString(cursor.getColumnIndex("petrol"));
                    String diesel_values = cursor.getString(cursor.getColumnIndex("diesel"));
                    int petrol = cursor.getInt(cursor.getColumnIndex("petrol_increase"));
                    int diesel= cursor.getInt(cursor.getColumnIndex("diesel_increase"));

                    FuelPriceModel fuel = new FuelPriceModel();
                    fuel.setCity_name(city);
                    fuel.setPetrol_prices(petrol_values);
                    fuel.setDiesel_prices(diesel_values);
                    fuel.setDiesel_increase(diesel);
                    fuel.setPetrol_increase(petrol);
                    stocks.add(fuel);


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        LogUtils.debug("Database ", "Closed 2");
        return stocks;
    }
    /**
     * Decodes each row's three JSON columns back into string lists with one shared Gson; an
     * exception on any row stops the loop, and the rows built before it are still returned.
     */
    public ArrayList<FuelPriceModelWeek> getallFuelListWeek() {
        SQLiteDatabase db = this.getReadableDatabase();
        Gson gson = new Gson();

        Cursor cursor = null;
        ArrayList<FuelPriceModelWeek> stocks = new ArrayList<>();
        try {
            cursor = db.rawQuery(
                    "SELECT * FROM " + TABLE_Fuel_Prices_Week + " Order by id",
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String state = cursor.getString(cursor.getColumnIndex("state"));
                    String petrol_values = cursor.getString(cursor.getColumnIndex("petrol"));
                    String diesel_values = cursor.getString(cursor.getColumnIndex("diesel"));
                    String datejson = cursor.getString(cursor.getColumnIndex("date"));

                    FuelPriceModelWeek fuel1 = new FuelPriceModelWeek();

                    fuel1.setCity(state);

                    // Decoding into ArrayList<String> mirrors how insertweekfuelprices encoded
                    // List<String> with Gson, so the lists come back with the same values and
                    // order.
                    Type type = new TypeToken<ArrayList<String>>(){}.getType();
                    ArrayList<String> petroldata = gson.fromJson(petrol_values,type);
                    ArrayList<String> deseldata = gson.fromJson(diesel_values,type);
                    ArrayList<String> datedata = gson.fromJson(datejson,type);
                    LogUtils.debug("Database","list petrol "+deseldata.size());
                    fuel1.setPetrol_prices(petroldata);
                    fuel1.setDiesel_prices(deseldata);
                    fuel1.setDates(datedata);
                    stocks.add(fuel1);


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            LogUtils.debug("Database", "Exception in week");
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        LogUtils.debug("Database ", "Closed 3");
        return stocks;
    }


    /*
    ODO READINGS
     */
    public ArrayList<OdoReadingsModel> getOdoReadings() {
        SQLiteDatabase db = this.getReadableDatabase();

        ArrayList<OdoReadingsModel> stocks = new ArrayList<>();
        Cursor cursor = db.rawQuery(
                "SELECT * FROM " + TABLE_ODO_Readings + " Order by id",
                null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String date = cursor.getString(cursor.getColumnIndex("date"));
                    String kms = cursor.getString(cursor.getColumnIndex("kms"));

                    OdoReadingsModel reading = new OdoReadingsModel();

                    reading.setDate(date);reading.setKms(kms);

                    stocks.add(reading);


                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            LogUtils.debug("Database", "Exception in odo");
            e.printStackTrace();
        } finally {

            if (cursor != null) {
                cursor.close();
            }
        }
        db.close();
        LogUtils.debug("Database ", "Closed 4");
        return stocks;
    }




    /**
     * Reads every vehicle in Order_ID order and rebuilds Home.vehicleidMap from vehicleWebID to
     * name as it goes. On any exception it returns the vehicles read so far plus one placeholder
     * vehicle with id -1 that asks the user to log in again, and the database is closed at the
     * end.
     */
    public ArrayList<VehicleInfo> getAllVehicleList() {

        SQLiteDatabase db = sInstance.getReadableDatabase();

        Cursor cursor = null;
        ArrayList<VehicleInfo> users = new ArrayList<VehicleInfo>();
        // Emptied before the query, so after a failed read the map holds only the vehicles
        // processed before the failure.
        Home.vehicleidMap.clear();
        try {
            cursor = db.rawQuery(
                    "SELECT * FROM " + TABLE_VehicleList + " Order by Order_ID",
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                do {

                    int vehicleID, delayTime;

                    String vehicleName, location, group, vehtype, gpsDevice,
                            vehicleWebID, subMessage, mainMessage, date, latitude, longitude,
                            mobileNo, driverMobile, trackNum, extraInfo, idleTime, fltSpeed,
                            etoa, tripStatus, imei;
                    int moving, noDate,
                            companyId, qty, angle, icon;
                    String cards = "",warnMSg="";
                    vehicleID =  cursor.getInt(cursor.getColumnIndex("vehicleID"));
                    vehicleWebID = cursor.getString(cursor.getColumnIndex("vehicleWebID"));
                    vehicleName = cursor.getString(cursor.getColumnIndex("vehicleName"));
                    date =  cursor.getString(cursor.getColumnIndex("date"));
                    mainMessage =  cursor.getString(cursor.getColumnIndex("mainMessage"));
                    subMessage =  cursor.getString(cursor.getColumnIndex("subMessage"));
                    latitude = cursor.getString(cursor.getColumnIndex("latitude"));
                    longitude = cursor.getString(cursor.getColumnIndex("longitude"));
                    imei = cursor.getString(cursor.getColumnIndex("Imei"));
                    location = cursor.getString(cursor.getColumnIndex("Location"));
                    moving =  cursor.getInt(cursor.getColumnIndex("Moving"));
                    noDate = cursor.getInt(cursor.getColumnIndex("NoDate"));
                    companyId = cursor.getInt(cursor.getColumnIndex("CompanyId"));
                    trackNum = cursor.getString(cursor.getColumnIndex("TrackNum"));
                    extraInfo = cursor.getString(cursor.getColumnIndex("ExtraInfo"));
                    mobileNo = cursor.getString(cursor.getColumnIndex("MobileNoOfDevice"));
                    gpsDevice = cursor.getString(cursor.getColumnIndex("GpsDeviceType"));
                    driverMobile = cursor.getString(cursor.getColumnIndex("DriverMobileNumber"));
                    idleTime = cursor.getString(cursor.getColumnIndex("IdleTime"));
                    fltSpeed = cursor.getString(cursor.getColumnIndex("fltSpeed"));
                    tripStatus = cursor.getString(cursor.getColumnIndex("TripStatus"));
                    qty = cursor.getInt(cursor.getColumnIndex("Qty"));
                    etoa = cursor.getString(cursor.getColumnIndex("Etoa"));
                    group = cursor.getString(cursor.getColumnIndex("groupType"));
                    // A NULL FleetCards value comes back as null, and card.length() then throws,
                    // which sends the whole read into the catch with the placeholder vehicle.
                    cards=cursor.getString(cursor.getColumnIndex("FleetCards"));
                    angle =  cursor.getInt(cursor.getColumnIndex("Angle"));
                    // getInt returns 0 for a NULL Icon, which is what rows written by
                    // InsertVehicleListDataNew carry.
                    icon = cursor.getInt(cursor.getColumnIndex("Icon"));
                    vehtype = cursor.getString(cursor.getColumnIndex("VehType"));
                    delayTime = cursor.getInt(cursor.getColumnIndex("Delay"));
                    warnMSg = cursor.getString(cursor.getColumnIndex("warnMsg"));

                    ArrayList<Cards> reffcards = new ArrayList<Cards>();
                    String card = cards;

                    if (card.length() != 0) {
                        Gson gson = new Gson();

                        Type type = new TypeToken<List<Cards>>() {
                        }.getType();
                        reffcards = gson.fromJson(card, type);
                    }


                    // Marker anchor derived from the heading angle
                    double alpha = -angle * Math.PI / 180;
                    // x and y lie on a circle of radius 0.5 centred at (0.5, 0.5). For angle 0,
                    // alpha is 0, giving x 0.5 and y 0; for 90, alpha is -pi/2, giving x 0 and y
                    // 0.5; for 180, alpha is -pi, giving x 0.5 and y 1.
                    double x = 0.5 * (Math.sin(alpha) + 1);
                    double y = -0.5 * (Math.cos(alpha) - 1);


                    VehicleInfo vehicles1 = new VehicleInfo(vehicleID, vehicleName, date,
                            latitude, longitude, imei, vehicleWebID, location, moving,
                            noDate, companyId, trackNum, extraInfo, mobileNo, gpsDevice,
                            driverMobile, idleTime, fltSpeed, tripStatus, qty, etoa, group,
                            reffcards, angle, vehtype, x, y,
                            delayTime,warnMSg,icon);
                    vehicles1.setMainMessage(mainMessage);
                    vehicles1.setSubMessage(subMessage);
                    users.add(vehicles1);
                    // vehicleWebID is parsed as an int, so a non-numeric web id throws and ends
                    // the read through the catch.
                    Home.vehicleidMap.put(Integer.parseInt(vehicleWebID),
                            vehicleName);
                } while (cursor.moveToNext());
            }

        } catch (Exception e) {
            // The placeholder is appended after any vehicles already added, so callers can get
            // real vehicles followed by this error entry.
            ArrayList<Cards> reffcards = new ArrayList<>();

            VehicleInfo vehicles1 = new VehicleInfo(-1, "Exception", "Exception",
                    "", "", "", "", "Please try logout and then login again...", -1,
                    -1, -1, "", "", "", "", "",
                    "", "", "", 0, "", "", reffcards, 0, "", 0.0, 0.0,
                    0,"",0);
            vehicles1.setMainMessage("Please Logout and LogIn Back");
            vehicles1.setSubMessage("Please Logout and Login Back");
            users.add(vehicles1);
            e.printStackTrace();
            LogUtils.debug("Exception Mesages", e.getMessage().toLowerCase());
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        db.close();
        LogUtils.debug("Database ", "Closed 5");
        return users;
    }

    /**
     * The "1" where clause matches every row while letting delete return how many rows it removed;
     * that count is returned, or 0 when the delete throws. The id map is cleared in both cases and
     * the database stays open.
     */
    public int clearAllVehicleList() {
        SQLiteDatabase db = sInstance.getWritableDatabase();
        ArrayList<VehicleInfo> users = new ArrayList<>();
        int i=0;
        try {
          i =  db.delete(TABLE_VehicleList, "1", null);
        } catch (Exception e) {
            LogUtils.debug("ex",e.getMessage());
        }
        Home.vehicleidMap.clear();
        LogUtils.debug("clearing  ", "Database " + i);
        return i;
    }

    /**
     * Deletes every fuel price row and returns the number removed, or 0 on an exception, leaving
     * the handle open.
     */
    public int clearfuelPrices() {
        SQLiteDatabase db = sInstance.getWritableDatabase();

       int i=0;
        try {
           i= db.delete(TABLE_Fuel_Prices, "1", null);
        } catch (Exception e) {
            LogUtils.debug("ex",e.getMessage());
        }

        LogUtils.debug("clearing  ", "fuel prices " + i);
        return i;
    }
    /**
     * Same as clearfuelPrices for the weekly table.
     */
    public int clearfuelPricesWeekly() {
        SQLiteDatabase db = sInstance.getWritableDatabase();

        int i=0;
        try {
            i= db.delete(TABLE_Fuel_Prices_Week, "1", null);
        } catch (Exception e) {
            LogUtils.debug("ex",e.getMessage());
        }

        LogUtils.debug("clearing  ", "fuel prices weekly " + i);
        return i;
    }
    /**
     * Deletes all odometer readings and, unlike the other clear methods, closes the database
     * afterward.
     */
    public int clearodoData() {
        SQLiteDatabase db = this.getWritableDatabase();

        int i=0;
        try {
            i= db.delete(TABLE_ODO_Readings, "1", null);
        } catch (Exception e) {
            LogUtils.debug("ex",e.getMessage());
        }
db.close();
        LogUtils.debug("clearing  ", "fuel odo data " + i);
        return i;
    }

    // Fetch the vehicle name for the given vehicle id
    public String getVehNameFromID(int vehId) {
        SQLiteDatabase db = getReadableDatabase();
        LogUtils.debug("Database","vehId ?" + vehId);
        Cursor c= db.rawQuery("SELECT * FROM "+TABLE_VehicleList+" WHERE vehicleID = "+(vehId),null);
        String vehName = null;
        if(c!=null)
        {
            c.moveToFirst();
            vehName= c.getString(c.getColumnIndex("vehicleName"));
            LogUtils.debug("Database","name ?"+ vehName);

            c.close();

        }
        else
            LogUtils.debug("Database","Cusror is null");
        return vehName;
    }

    /**
     * Parses the stored text coordinates into a LatLng. An id with no row makes the getString call
     * throw, and a NULL coordinate throws in parseDouble; the (0, 0) result comes only from the
     * branch where the cursor is null.
     */
    public LatLng getVehLocFromID(int vehId) {
        SQLiteDatabase db = getReadableDatabase();
        LogUtils.debug("Database","vehId ?" + vehId);
        Cursor c= db.rawQuery("SELECT * FROM "+TABLE_VehicleList+" WHERE vehicleID = "+(vehId),null);
        LatLng latlng;
        if(c!=null)
        {
            c.moveToFirst();
            Double lat= Double.parseDouble(c.getString(c.getColumnIndex("latitude")));
            Double lng= Double.parseDouble(c.getString(c.getColumnIndex("longitude")));
            latlng = new LatLng(lat,lng);

            LogUtils.debug("Database","name ?"+ latlng);

            c.close();

        }
        else {
            latlng= new LatLng(0.0,0.0);
            LogUtils.debug("Database", "Cusror is null");

        }
        return latlng;
    }

    /**
     * Returns the stored Location text of the first matching row, which is null when that column
     * is NULL; an id with no row throws, as in getVehNameFromID.
     */
    public String getVehLocStringFromID(int vehId) {
        SQLiteDatabase db = getReadableDatabase();
        Cursor c= db.rawQuery("SELECT * FROM "+TABLE_VehicleList+" WHERE vehicleID = "+(vehId),null);
        String locStr = "";
        if(c!=null)
        {
            c.moveToFirst();
            locStr= c.getString(c.getColumnIndex("Location"));
            LogUtils.debug("Database","locString ?"+ locStr);

            c.close();

        }
        else
            LogUtils.debug("Database","Cusror is null");
        return locStr;
    }
}
