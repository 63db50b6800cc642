/*
 * Stores the app's local data (vehicle list, fuel prices, odometer readings, sites, messages,
 * dealer directories, notifications and users) in one SQLite database and exposes it through an
 * Android ContentProvider. Each table is reached through a content URI built from the provider
 * authority and the table name, and a static UriMatcher turns that URI into an integer code that
 * every CRUD method switches on. The nested SQLiteOpenHelper builds the schema on first open and
 * on any version change rebuilds it by dropping and recreating the tables. The provider's onCreate
 * must run before query, insert, delete or bulkInsert, because those all use the database handle
 * it opens.
 */
package com.talvenix.axestrack.Common;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

/**
 * Serves all tables through one SQLiteDatabase handle, opened once in onCreate and reused by every
 * operation.
 */
public class DatabaseHandlerNew extends ContentProvider {

    /**
     * Authority shared by every content URI and every UriMatcher entry below, so changing it
     * changes them all together.
     */
    public static final String PROVIDER_NAME = "com.talvenix.axestrack.Common.GPSProvider";
    /**
     * Name of the SQLite file that the helper opens, creating it on first use.
     */
    private static final String DATABASE_NAME = "GPSMessages";
    private static final String TABLE_VehicleList = "VehicleList";
    private static final String TABLE_Fuel_Prices = "FuelPrices";
    private static final String TABLE_Fuel_Prices_Week = "FuelPricesWeek";
    private static final String TABLE_ODO_Readings = "OdoReadings";
    private static final String Column_group = "group";
    private static final String TABLE_Sites = "Sites";
    private static final String TABLE_Messages = "Messages";
    private static final String TABLE_BodyPaint = "BodyPaint";
    private static final String TABLE_AuthDealers = "AuthDealers";
    private static final String TABLE_RTOConsultant = "RTOConsultant";
    private static final String TABLE_SecondHandDealer = "SecondHandDealer";
    private static final String TABLE_Users = "Users";
    private static final String TABLE_TcomNotifications = "TcomNotifications";

    private static SQLiteDatabase private_db;
    private static LocalBroadcastManager localBroadcastManager;
    /**
     * Writable handle used by query, insert, delete and bulkInsert; onCreate sets it, and
     * dropMessageTableAndRecreate opens it itself if it is still null.
     */
    private  SQLiteDatabase db;

    private Context _dbContext;

    /**
     * Clears and rebuilds ten tables: Messages, Users, Sites, VehicleList, BodyPaint, AuthDealers,
     * RTOConsultant, SecondHandDealer, TcomNotifications and OdoReadings. FuelPrices and
     * FuelPricesWeek are neither dropped nor recreated, so their rows survive the call.
     */
    public void dropMessageTableAndRecreate(Context context){
        // On an instance whose onCreate has not run, opens the database through a new helper built
        // from the given context, which can itself create or upgrade the schema first.
        if (db==null){
            DatabaseHandlerNew.DatabaseHelper dbHelper =   new DatabaseHandlerNew.DatabaseHelper(context);
            LogUtils.debug("Database NEw", "db helper " + dbHelper);
            db = dbHelper.getWritableDatabase();
        }
        try {
            // Every drop uses IF EXISTS, so a table that is already gone does not stop the
            // sequence.
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_Messages);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_Users);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_Sites);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_VehicleList);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_BodyPaint);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_AuthDealers);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_RTOConsultant);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_SecondHandDealer);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_TcomNotifications);
            db.execSQL("DROP TABLE IF EXISTS "+TABLE_ODO_Readings);
             // Recreates the same ten tables. OdoReadings is built from CREATE_OdoTableWeek, the
             // constant whose SQL creates that table.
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
            LogUtils.debug("dropMessageTable","dropMessageTableAndRecreate");
        }catch(Exception ex) {
            // Every step is its own statement with no transaction, so an exception after some
            // drops leaves the tables from that step onward missing until the next rebuild.
            ex.printStackTrace();

        }
    }

    public static final String URL1 = "content://" + PROVIDER_NAME + "/" + TABLE_VehicleList;
    public static final Uri CONTENT_URI_VehicleTable = Uri.parse(URL1);

    public static final String URL2 = "content://" + PROVIDER_NAME + "/" + TABLE_Fuel_Prices;
    public static final Uri CONTENT_URI_FuelPrices = Uri.parse(URL2);

    public static final String URL3 = "content://" + PROVIDER_NAME + "/" + TABLE_Fuel_Prices_Week;
    public static final Uri CONTENT_URI_FuelPricesWeekly = Uri.parse(URL3);

    public static final String URL4 = "content://" + PROVIDER_NAME + "/" + TABLE_ODO_Readings;
    public static final Uri CONTENT_URI_OdoReadings = Uri.parse(URL4);

    public static final String URL5 = "content://" + PROVIDER_NAME + "/" + TABLE_Sites;
    public static final Uri CONTENT_URI_SITES = Uri.parse(URL5);

    public static final String URL6 = "content://" + PROVIDER_NAME + "/" + TABLE_Messages;
    public static final Uri CONTENT_URI_MESSAGES = Uri.parse(URL6);

    public static final String URL7 = "content://" + PROVIDER_NAME + "/" + TABLE_BodyPaint;
    public static final Uri CONTENT_URI_BodyPaint = Uri.parse(URL7);

    public static final String URL8 = "content://" + PROVIDER_NAME + "/" + TABLE_AuthDealers;
    public static final Uri CONTENT_URI_AuthDealers = Uri.parse(URL8);

    public static final String URL9 = "content://" + PROVIDER_NAME + "/" + TABLE_RTOConsultant;
    public static final Uri CONTENT_URI_RTOConsultant = Uri.parse(URL9);

    public static final String URL10 = "content://" + PROVIDER_NAME + "/" + TABLE_SecondHandDealer;
    public static final Uri CONTENT_URI_SecondHAndDealer = Uri.parse(URL10);

    public static final String URL11 = "content://" + PROVIDER_NAME + "/" + TABLE_TcomNotifications;
    public static final Uri CONTENT_URI_TcomNotifications = Uri.parse(URL11);

    public static final String URL12 = "content://" + PROVIDER_NAME + "/" + TABLE_Users;
    public static final Uri CONTENT_URI_Users = Uri.parse(URL12);


    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on existing installs, which drops
     * and recreates every table and so loses all stored rows.
     */
    private static final int DATABASE_VERSION = 43;

    /**
     * Match codes come in pairs: the odd code is the whole-table URI and the even code after it is
     * the same table followed by a numeric id.
     */
    static final int SAMPLE1 = 1;
    static final int SAMPLE1_ID = 2;
    static final int SAMPLE2 = 3;
    static final int SAMPLE2_ID = 4;
    static final int SAMPLE3 = 5;
    static final int SAMPLE3_ID = 6;

    static final int SAMPLE4 = 7;
    static final int SAMPLE4_ID = 8;
    static final int SAMPLE5 = 9;
    static final int SAMPLE5_ID = 10;
    static final int SAMPLE6 = 11;
    static final int SAMPLE6_ID = 12;
    static final int SAMPLE7 = 13;
    static final int SAMPLE7_ID = 14;
    static final int SAMPLE8 = 15;
    static final int SAMPLE8_ID = 16;
    static final int SAMPLE9 = 17;
    static final int SAMPLE9_ID = 18;
    static final int SAMPLE10 = 19;
    static final int SAMPLE10_ID = 20;
    static final int SAMPLE11 = 21;
    static final int SAMPLE11_ID = 22;
    static final int SAMPLE12 = 23;
    static final int SAMPLE12_ID = 24;

    /**
     * Built once per process in the static block and shared by all provider instances; URIs that
     * fit no pattern return NO_MATCH, which every switch sends to its default branch.
     */
    private static final UriMatcher uriMatcher;

    static {
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_VehicleList, SAMPLE1);
        // The "/#" pattern matches only a numeric last segment. For example, .../VehicleList/5
        // gives SAMPLE1_ID (2) while .../VehicleList gives SAMPLE1 (1). None of the switches has a
        // case for the _ID codes, so these URIs fall to each method's default branch.
        uriMatcher.addURI(PROVIDER_NAME, TABLE_VehicleList + "/#", SAMPLE1_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Fuel_Prices, SAMPLE2);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Fuel_Prices + "/#", SAMPLE2_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Fuel_Prices_Week, SAMPLE3);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Fuel_Prices_Week + "/#", SAMPLE3_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_ODO_Readings, SAMPLE4);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_ODO_Readings + "/#", SAMPLE4_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Sites, SAMPLE5);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Sites + "/#", SAMPLE5_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Messages, SAMPLE6);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Messages + "/#", SAMPLE6_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_BodyPaint, SAMPLE7);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_BodyPaint + "/#", SAMPLE7_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_AuthDealers, SAMPLE8);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_AuthDealers + "/#", SAMPLE8_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_RTOConsultant, SAMPLE9);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_RTOConsultant + "/#", SAMPLE9_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_SecondHandDealer, SAMPLE10);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_SecondHandDealer + "/#", SAMPLE10_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_TcomNotifications, SAMPLE11);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_TcomNotifications + "/#", SAMPLE11_ID);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Users, SAMPLE12);
        uriMatcher.addURI(PROVIDER_NAME, TABLE_Users + "/#", SAMPLE12_ID);
    }

    /**
     * Same columns as Messages except vehName.
     */
    private static String CREATE_TcomNotifications_TABLE = "CREATE TABLE TcomNotifications (id INTEGER PRIMARY KEY AUTOINCREMENT, messageText TEXT, messageDate TEXT, latitude TEXT,longitude TEXT,code INTEGER, orderID TEXT,sId TEXT)";
    private static String DROP_TABLE_TcomNotifications = "DROP TABLE IF EXISTS TcomNotifications";


    /**
     * siteId is INTEGER PRIMARY KEY without AUTOINCREMENT, so a caller-supplied siteId is stored
     * as the row id, and when it is omitted SQLite picks one.
     */
    private static String CREATE_Sites_TABLE_Axes = "CREATE TABLE Sites (siteId INTEGER  PRIMARY KEY, siteName TEXT, latitude TEXT, longitude TEXT, distlat TEXT, distlong TEXT,messageDate TEXT )";
    private static String DROP_Sites_TABLE_Axes = "DROP TABLE IF EXISTS Sites";

    static final String CREATE_FuelTable = "CREATE TABLE FuelPrices (id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,city TEXT,petrol TEXT,petrol_increase INTEGER,diesel TEXT,diesel_increase INTEGER)";

    static final String CREATE_FuelTableWeek = "CREATE TABLE FuelPricesWeek (id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,state TEXT,petrol TEXT,diesel TEXT)";

    /**
     * Creates the OdoReadings table, with kms kept as text.
     */
    static final String CREATE_OdoTableWeek = "CREATE TABLE OdoReadings (id INTEGER PRIMARY KEY AUTOINCREMENT,date TEXT,kms TEXT)";

    static final String CREATE_Message_TABLE = "CREATE TABLE " + TABLE_Messages + " (id INTEGER PRIMARY KEY AUTOINCREMENT, messageText TEXT, messageDate TEXT, latitude TEXT,longitude TEXT,code INTEGER, orderID TEXT,sId TEXT, vehName TEXT)";

    static final String CREATE_User_TABLE = "CREATE TABLE Users (id INTEGER PRIMARY KEY AUTOINCREMENT, userName TEXT)";

    /**
     * Order_ID is the autoincrement key, and the unfiltered VehicleList query sorts by it, so rows
     * come back in insertion order.
     */
    static final String CREATE_VehicleList_TABLE = "CREATE TABLE VehicleList ( Order_ID INTEGER PRIMARY KEY AUTOINCREMENT, vehicleID INTEGER, vehicleWebID TEXT, vehicleName TEXT, date TEXT, mainMessage TEXT, subMessage TEXT, latitude TEXT, longitude TEXT, Imei INTEGER, Location TEXT, Moving INTEGER, NoDate INTEGER, CompanyId INTEGER, TrackNum TEXT, ExtraInfo TEXT, MobileNoOfDevice TEXT, GpsDeviceType TEXT, DriverMobileNumber TEXT, IdleTime TEXT, fltSpeed TEXT, TripStatus TEXT, Qty INTEGER, Etoa TEXT, groupType TEXT, Angle INTEGER, VehType TEXT, Delay INTEGER, FleetCards TEXT, warnMsg TEXT, Icon INTEGER)";

    static final String CREATE_BodyPaint_TABLE = "CREATE TABLE BodyPaint(id INTEGER PRIMARY KEY AUTOINCREMENT,bodyID INTEGER,StateID INTEGER,DealerName TEXT,Address TEXT,City TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT,LandlineNo TEXT,Work TEXT,ModifyDate TEXT)";

    static final String CREATE_AuthDealers_TABLE = "CREATE TABLE AuthDealers(id INTEGER PRIMARY KEY AUTOINCREMENT,authID INTEGER,StateID INTEGER,DealerName TEXT,Address TEXT,City TEXT,WorkshopAddress TEXT,WorkshopCity TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT,LandlineNo TEXT,Email_Id TEXT,FAX TEXT,ContactPerson TEXT,ServicePerson TEXT,ServiceMobileNo TEXT,SalesPerson TEXT,SalesMobileNo TEXT,Work TEXT,Code TEXT,AuthoriseType TEXT,ModifyDate TEXT)";

    static final String CREATE_RTOConsultant_TABLE = "CREATE TABLE RTOConsultant(id INTEGER PRIMARY KEY AUTOINCREMENT,rtoID INTEGER,StateID INTEGER,ConsultantName TEXT,Address TEXT,City TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT,LandlineNo TEXT,Timing TEXT,TimeCode TEXT,ModifyDate TEXT)";

    static final String CREATE_SecondHandDealer_TABLE = "CREATE TABLE SecondHandDealer(id INTEGER PRIMARY KEY AUTOINCREMENT,shdID INTEGER,StateID INTEGER,DealerName TEXT,Address TEXT,City TEXT,State TEXT,StateCode TEXT,Zone TEXT,MobileNo TEXT,LandlineNo TEXT,ModifyDate TEXT)";



    /**
     * Builds the schema when the database file is first created and rebuilds it on any version
     * change. It keeps the context only so it can show a Toast when schema SQL fails.
     */
    private static class DatabaseHelper extends SQLiteOpenHelper {

        private Context context;

        DatabaseHelper(Context context) {
            // Passing DATABASE_VERSION here is what makes the helper compare against the stored
            // version and choose between onCreate and onUpgrade.
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
            this.context = context;

        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Users is created outside the try, so a failure here propagates out of onCreate
            // instead of showing the Toast.
            db.execSQL(CREATE_User_TABLE);

            try {
                // These run in order inside one try; the first failing statement skips all tables
                // after it, and those stay missing until the next rebuild.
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
                // Shows the app_up string resource to the user and prints the stack trace.
                Toast.makeText(context,R.string.app_up,Toast.LENGTH_LONG).show();
                e.printStackTrace();
            }
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.debug("Handler","onUpgrade>>>>");
            try {
                // Drops all twelve tables, including both fuel tables and Sites, which
                // dropMessageTableAndRecreate leaves alone or also handles.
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

                try {
                    // Nested try: a failure while creating shows the Toast and prints the trace,
                    // leaving the tables after the failing statement missing.
                    db.execSQL(CREATE_User_TABLE);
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
                    Toast.makeText(context,R.string.app_up,Toast.LENGTH_LONG).show();
                    e.printStackTrace();
                }
            }
            catch (Exception e){
                // Reached only when a DROP fails; no table is recreated, and the trace is not
                // printed here.
                Toast.makeText(context, R.string.app_up,Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        DatabaseHelper dbHelper = new DatabaseHelper(context);
        // The handle is kept in the instance field db that the other operations use.
        db = dbHelper.getWritableDatabase();

        // Returns false only when no handle was obtained.
        if (db == null)
            return false;
        else
            return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        try {


            LogUtils.debug("uri matcher","value ?"+uriMatcher.match(uri) + " "+selection);
            // Matched once for the log line and again here; both calls give the same code for the
            // same URI.
            switch (uriMatcher.match(uri)) {
                case SAMPLE1:
                    // A null selection returns every vehicle sorted by Order_ID; any other value
                    // is treated as the vehicleID to look up.
                    if (selection == null) {
                        cursor = db.rawQuery(
                                "SELECT * FROM " + TABLE_VehicleList + " Order by Order_ID",
                                null);
                    } else {
                        // The selection carries the vehicle id and is bound as an argument
                        cursor = db.rawQuery(
                                "SELECT * FROM " + TABLE_VehicleList + " WHERE vehicleID = ?",
                                new String[]{selection});
                    }

                    return cursor;
                // FuelPrices, FuelPricesWeek and OdoReadings each return all rows sorted by id,
                // which follows insertion order because id autoincrements.
                case SAMPLE2:
                    cursor = db.rawQuery(
                            "SELECT * FROM " + TABLE_Fuel_Prices + " Order by id",
                            null);

                    return cursor;
                case SAMPLE3:

                    cursor = db.rawQuery(
                            "SELECT * FROM " + TABLE_Fuel_Prices_Week + " Order by id",
                            null);
                    return cursor;
                case SAMPLE4:
                    cursor = db.rawQuery(
                            "SELECT * FROM " + TABLE_ODO_Readings + " Order by id",
                            null);

                    return cursor;
                // Returns all sites with a fixed column list and no ORDER BY, so row order is
                // whatever SQLite produces.
                case SAMPLE5:
                    cursor = db.rawQuery(
                            "SELECT siteId, siteName ,latitude, longitude, distlat, distlong,messageDate FROM " + TABLE_Sites,
                            null);

                    return cursor;
                case SAMPLE6:
                    // The marker "message1", in any letter case, returns only the newest message:
                    // the row whose id equals MAX(id), so zero or one row. Any other selection,
                    // including null, returns every message.
                    if (selection != null && selection.equalsIgnoreCase("message1")) {
                        cursor = db.rawQuery(
                                "SELECT * FROM " + TABLE_Messages + " WHERE id = (SELECT MAX(id) FROM Messages)",
                                null);
                    } else {
                        // Uses a fixed list of the nine Messages columns with no where clause, so
                        // the selection string filters nothing here.
                        cursor = db.query(TABLE_Messages, new String[]{
                                        "id", "messageText", "messageDate", "latitude", "longitude", "code", "orderID", "sId", "vehName"},
                                null, null, null, null, null, null);
                    }
                    return cursor;
                case SAMPLE11:
                    // Same pattern as Messages: the marker "tcom", in any letter case, returns the
                    // newest notification row, and anything else returns all rows.
                    if(selection != null && selection.equalsIgnoreCase("tcom")){
                        cursor = db.rawQuery("SELECT * FROM "+ TABLE_TcomNotifications +" WHERE id = (SELECT MAX(id) FROM TcomNotifications)",null);

                    }else{
                    cursor = db.query(TABLE_TcomNotifications, new String[]{
                                    "id","messageText", "messageDate", "latitude", "longitude", "code","orderID","sId"},
                            null, null, null, null, null, null);
                    }
                    return cursor;
                case SAMPLE12:
                    // Looks up users by exact name. selectionArgs must hold exactly one value to
                    // bind to the single "?", and only the id column is returned; zero rows means
                    // no such user.
                    cursor = db.query(TABLE_Users, new String[]{
                                    "id"},
                            "userName=?", selectionArgs, null, null, null, null);


                    return cursor;
                // Whole-table codes without a case here, such as BodyPaint or AuthDealers, and all
                // _ID codes return null.
                default:
                    return null;
            }
        }catch (Exception e){
            // Prints the trace, then falls through to the final return, which gives null.
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        LogUtils.debug("DatabaseNEw","uri");
        Uri _uri = null;
        switch (uriMatcher.match(uri)) {
            case SAMPLE1:
                // SQLiteDatabase.insert returns -1 when the row cannot be stored; the check below
                // then leaves _uri null, so the caller gets null and no observer is notified.
                long id1 = db.insert(TABLE_VehicleList, "", values);
                // Notifies only after a real row exists, so observers never receive a change for a
                // failed insert.
                if (id1 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_VehicleTable, id1);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE2:
                long id2 = db.insert(TABLE_Fuel_Prices, "", values);
                LogUtils.debug("Added ","Fuel Prices");
                if (id2 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_FuelPrices, id2);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE3:
                long id3 = db.insert(TABLE_Fuel_Prices_Week, "", values);
                LogUtils.debug("Added ","Fuel Prices Week");
                if (id3 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_FuelPricesWeekly, id3);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE4:
                long id4 = db.insert(TABLE_ODO_Readings, "", values);
                LogUtils.debug("Added ","Odo Readings");
                if (id4 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_OdoReadings, id4);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE5:
                long id5 = db.insert(TABLE_Sites, "", values);
                LogUtils.debug("Added ","Site Details");
                if (id5 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_SITES, id5);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE6:
                long id6 = db.insert(TABLE_Messages, "", values);
                LogUtils.debug("Added ","Message Notify");
                if (id6 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_MESSAGES, id6);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE7:
                long id7 = db.insert(TABLE_BodyPaint, "", values);
                LogUtils.debug("Added ","Body Paint");
                if (id7 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_BodyPaint, id7);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE8:
                long id8 = db.insert(TABLE_AuthDealers, "", values);
                LogUtils.debug("Added ","Auth Dealers");
                if (id8 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_AuthDealers, id8);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE9:
                long id9 = db.insert(TABLE_RTOConsultant, "", values);
                LogUtils.debug("Added ","Rto consultant");
                if (id9 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_RTOConsultant, id9);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE10:
                long id10 = db.insert(TABLE_SecondHandDealer, "", values);
                LogUtils.debug("Added ","Second HAnd Dealers");
                if (id10 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_SecondHAndDealer, id10);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE11:
                long id11 = db.insert(TABLE_TcomNotifications, "", values);
                LogUtils.debug("Added ","Tcom Notify");
                if (id11 > 0) {
                    _uri = ContentUris.withAppendedId(CONTENT_URI_TcomNotifications, id11);
                    getContext().getContentResolver().notifyChange(_uri, null);
                }
                break;
            case SAMPLE12:
                long id12 = db.insert(TABLE_Users, "", values);
                LogUtils.debug("Added ","Users");
                if(id12 > 0){
                    _uri = ContentUris.withAppendedId(CONTENT_URI_Users,id12);
                    getContext().getContentResolver().notifyChange(_uri,null);
                }
                break;

            default:
                // Covers NO_MATCH and every _ID code, so inserting into a single-row URI throws
                // instead of returning null.
                throw new SQLException("Failed to insert row into " + uri);
        }return _uri;

    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        int count = 0;
        switch (uriMatcher.match(uri)) {
            case SAMPLE1:
                // The where clause "1" matches every row, so the whole table is emptied and the
                // selection is ignored. Passing "1" rather than null also makes
                // SQLiteDatabase.delete return the real count of removed rows.
                count = db.delete(TABLE_VehicleList, "1", null);
                break;

            case SAMPLE2:
                count = db.delete(TABLE_Fuel_Prices, "1", null);
                break;

            case SAMPLE3:
                count = db.delete(TABLE_Fuel_Prices_Week, "1", null);
                break;

            case SAMPLE4:
                count = db.delete(TABLE_ODO_Readings, "1", null);
                break;

            case SAMPLE5:
                // Sites, BodyPaint, AuthDealers, RTOConsultant and SecondHandDealer return 0
                // without touching the database.
                count = 0;
                break;

            case SAMPLE6:
                // Uses the caller's selection as the full where clause, with selectionArgs not
                // bound, so the condition must carry its own values. A null selection deletes
                // every message.
                count = db.delete(TABLE_Messages, selection, null);
                LogUtils.debug("Deleted ","Count "+ count);
                break;

            case SAMPLE7:
                count = 0;
                break;

            case SAMPLE8:
                count = 0;
                break;

            case SAMPLE9:
                count = 0;
                break;

            case SAMPLE10:
                count = 0;
                break;
            // TcomNotifications, Users, every _ID code and unmatched URIs remove nothing and
            // report 0.
            default:
                count = 0;
                break;

        }

        return count;

    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        LogUtils.debug("DatabaseNEw","uri bulk");
        int numInsertedRows = 0;
        Uri _uri = null;
        switch (uriMatcher.match(uri)) {
            case SAMPLE1:
                // Wrapping the loop in one transaction commits all rows together instead of once
                // per row.
                db.beginTransaction();
                for (ContentValues cv : values) {
                    // Holds the row id returned by the latest insert, cast to int, and that value
                    // is what the method returns. For example, three rows stored with ids 4, 5 and
                    // 6 give 6. A row that fails returns -1 from insert, and the loop carries on
                    // with the next row.
                    numInsertedRows = (int) db.insert(TABLE_VehicleList, "", cv);
                    _uri = ContentUris.withAppendedId(CONTENT_URI_VehicleTable, numInsertedRows);
                }
                db.setTransactionSuccessful();
                // Always marked successful before ending, so rows that were stored commit even if
                // others failed.
                db.endTransaction();
                break;
            default:
                throw new SQLException("Failed to insert row into " + uri);
        }
        // With an empty array the loop never runs, _uri stays null, no notification is sent, and
        // the method returns 0.
        if (getContext() != null && _uri != null)
            getContext().getContentResolver().notifyChange(_uri, null);
        return numInsertedRows;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

}
