/*
 * Acts as the process-wide store. onCreate records the instance and sets up Fresco. Static methods
 * give the rest of the app a shared Volley queue with per-tag pending counts, and typed access to
 * session, device and theme preferences with their defaults. They also hold in-memory lists and
 * filter values that last until the process ends, and support-call helpers. The queue methods are
 * instance methods, reached through getInstance, while everything else is static.
 */
package com.talvenix.axestrack.Common;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.preference.PreferenceManager;

import androidx.core.app.ActivityCompat;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Ninja.MessagesNinja;
import com.talvenix.axestrack.Services.MessagingService;
import com.talvenix.axestrack.Services.MessagingServiceNew;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.BidInfo;
import com.talvenix.axestrack.Vo.DriverVo;
import com.talvenix.axestrack.Vo.KmsSummary;
import com.talvenix.axestrack.Vo.OrderIDInfo;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.VehicleLiteInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The app's Application. The session lives in the SharedPreferences files that the screens write
 * through Utility: "AxesTrackSettings" (cleared at logout), "AxesTrackSettingsTheme" (kept). Values
 * that belong to the device (push registration) live in the default preferences. Lists and filter
 * state are held in memory for the running process, and the Volley queue is shared from here.
 */
public class AxesTrackApplication extends Application {

    /**
     * Fallback tag for requests queued without one, so every request is counted under some key.
     */
    private static final String TAG = "AxesTrackApplication";

    private static final String SUPPORT_NUMBER = "18000000000";
    private static final String DEALER_SUPPORT_NUMBER = "18000000001";

    private static AxesTrackApplication mInstance;
    private RequestQueue mRequestQueue;
    /**
     * Counts queued-but-unfinished requests per tag. It is guarded by its own monitor because adds
     * and the finished listener may run on different threads.
     */
    private final HashMap<String, Integer> pendingTags = new HashMap<>();

    /**
     * Memory copy of the stored UserId; -1 means it has not been read yet or nothing is stored.
     */
    private static int currentUserId = -1;

    private static VehicleInfo vehicleInfo;
    private static VehicleLiteInfo vehicleLiteInfo;
    private static DriverVo driver;
    /**
     * These lists start empty, and their setters replace null with a new empty list, so the
     * getters never return null. The getters hand out the live list, so changes made through them
     * are seen by every caller.
     */
    private static ArrayList<VehicleInfo> vehicleList = new ArrayList<>();
    private static ArrayList<VehicleLiteInfo> vehicleLiteList = new ArrayList<>();
    private static ArrayList<DriverVo> driverList = new ArrayList<>();
    private static ArrayList<SiteInfo> siteList = new ArrayList<>();
    private static ArrayList<OrderIDInfo> orderList = new ArrayList<>();
    /**
     * Final with no setter; callers fill and clear it through GetBidInfoList.
     */
    private static final ArrayList<BidInfo> bidInfoList = new ArrayList<>();
    private static ArrayList<KmsSummary> kmsSummaryList = new ArrayList<>();
    private static ArrayList<HashMap<String, String>> wonderDealers = new ArrayList<>();
    private static ArrayList<HashMap<String, String>> wonderDealersList = new ArrayList<>();
    private static String orderIdForTruckBooking;
    private static String mapType;

    private static String donut, delay, delay_column, idle, idle_column, group_dashboard;
    private static int group_dashboard_position;

    /**
     * Public, so screens may also write these fields directly; the setters below keep them in
     * yyyy-MM-dd form.
     */
    public static String FromDateVehicleAnalysis = "";
    public static String ToDateVehicleAnalysis = "";

    private static Messages messagesActivity;
    private static MessagesNinja messagesActivityNinja;
    private static MessagingService service;
    private static MessagingServiceNew serviceNew;
    private static boolean activityVisible;

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that getInstance finds the running Application instead of building a
        // holder.
        mInstance = this;
        // the KYC, POD and document screens inflate SimpleDraweeViews, which need Fresco set up first
        Fresco.initialize(this);
    }

    // ---------------------------------------------------------------- Volley queue

    public static synchronized AxesTrackApplication getInstance(Context context) {
        // Prefers the real Application. If the context's application is another class, a separate
        // instance wrapping that context is made and kept, so later calls return the same object.
        if (mInstance == null) {
            Context app = context.getApplicationContext();
            if (app instanceof AxesTrackApplication) {
                mInstance = (AxesTrackApplication) app;
            } else {
                AxesTrackApplication holder = new AxesTrackApplication();
                holder.attachBaseContext(app != null ? app : context);
                mInstance = holder;
            }
        }
        return mInstance;
    }

    private RequestQueue getRequestQueue() {
        if (mRequestQueue == null) {
            // Created on first use and then kept; the finished listener is attached only here, so
            // every request added afterwards is counted down when it finishes.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext() != null ? getApplicationContext() : getBaseContext());
            mRequestQueue.addRequestFinishedListener(request -> {
                synchronized (pendingTags) {
                    Object tag = request.getTag();
                    // A tag that is no longer counted, for example after cancelAllPandingRequests
                    // cleared the map, is ignored rather than going negative.
                    Integer count = pendingTags.get(String.valueOf(tag));
                    if (count != null) {
                        // Example: two requests tagged "list" give a count of 2. The first finish
                        // drops it to 1, and the second removes the key, so isPanding("list")
                        // turns false.
                        if (count <= 1) pendingTags.remove(String.valueOf(tag));
                        else pendingTags.put(String.valueOf(tag), count - 1);
                    }
                }
            });
        }
        return mRequestQueue;
    }

    public <T> void addToRequestQueue(Request<T> req, String tag) {
        // A null or empty tag becomes TAG, so all such requests share one counter.
        req.setTag(tag == null || tag.isEmpty() ? TAG : tag);
        synchronized (pendingTags) {
            String key = String.valueOf(req.getTag());
            Integer count = pendingTags.get(key);
            // The count is raised before the request is handed to the queue, so its finish can
            // never arrive before the increment.
            pendingTags.put(key, count == null ? 1 : count + 1);
        }
        LogUtils.debug(TAG, "queued " + req.getUrl());
        getRequestQueue().add(req);
    }

    public void cancelAllPandingRequests() {
        if (mRequestQueue != null) {
            // Cancels every request regardless of tag; the counts are then cleared in full rather
            // than decremented.
            mRequestQueue.cancelAll(request -> true);
        }
        synchronized (pendingTags) {
            pendingTags.clear();
        }
    }

    public boolean isPanding(String tag) {
        synchronized (pendingTags) {
            // True while at least one request with exactly this tag has been added and not yet
            // reported finished.
            return pendingTags.containsKey(tag);
        }
    }

    // ---------------------------------------------------------------- session (AxesTrackSettings)

    private static SharedPreferences settings(Context context) {
        return Utility.GetSharedPreferences(context);
    }

    private static SharedPreferences themeSettings(Context context) {
        return Utility.GetSharedPreferencesTheme(context);
    }

    private static SharedPreferences deviceSettings(Context context) {
        // A null context falls back to the messaging service registered through set_service.
        return PreferenceManager.getDefaultSharedPreferences(context != null ? context : service);
    }

    private static String getString(Context context, String key, String def) {
        SharedPreferences sp = settings(context);
        // A null preferences object yields the default instead of failing.
        return sp == null ? def : sp.getString(key, def);
    }

    private static void putString(Context context, String key, String value) {
        // apply writes to disk asynchronously, but later reads from the same preferences see the
        // value at once.
        settings(context).edit().putString(key, value).apply();
    }

    private static int getIntFromString(Context context, String key, int def) {
        try {
            // Ids are stored as strings and trimmed before parsing, so " 42 " gives 42, while a
            // missing or non-numeric value gives the default, for example -1 for "".
            return Integer.parseInt(getString(context, key, "").trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static int getInt(Context context, String key, int def) {
        SharedPreferences sp = settings(context);
        return sp == null ? def : sp.getInt(key, def);
    }

    private static void putInt(Context context, String key, int value) {
        settings(context).edit().putInt(key, value).apply();
    }

    public static String getUserName(Context context) {
        return getString(context, "UserName", "");
    }

    public static String getPassword(Context context) {
        return getString(context, "Password", "");
    }

    public static int getWebCompanyId(Context context) {
        return getIntFromString(context, "webCompanyId", -1);
    }

    public static int getWebUserId(Context context) {
        return getIntFromString(context, "webUserId", -1);
    }

    public static int getWebProviderId(Context context) {
        return getIntFromString(context, "webProviderId", -1);
    }

    public static int getCurrentUserId(Context context) {
        // Read from preferences once and then served from memory; while nothing is stored it stays
        // -1 and is read again on the next call. setCurrentUserId changes only the memory copy,
        // not the stored value.
        if (currentUserId == -1) {
            currentUserId = getIntFromString(context, "UserId", -1);
        }
        return currentUserId;
    }

    public static void setCurrentUserId(int userId) {
        currentUserId = userId;
    }

    public static String getUserType(Context context) {
        return getString(context, "userType", "");
    }

    public static String getTitleMob(Context context) {
        return getString(context, "titleMob", "");
    }

    public static boolean isLoggedIn(Context context) {
        // Only "true", in any letter case, counts as logged in; a missing key gives false.
        return Boolean.parseBoolean(getString(context, "isLoggedIn", "false"));
    }

    /** True once the PIN check (SocketVerify) has passed for this login. */
    public static boolean isAuthenticated(Context context) {
        return getString(context, "Authenticated", "False").equalsIgnoreCase("true");
    }

    /** 0 VERY_BASIC, 1 BASIC, 2 ADVANCE, 3 DEALER, 4 NINJA (utils); very basic until a login sets it. */
    public static int getLoginType(Context context) {
        return getInt(context, "loginType", 0);
    }

    public static void setLoginType(int loginType, Context context) {
        putInt(context, "loginType", loginType);
    }

    public static String getAuthToken(Context context) {
        return getString(context, "authToken", "");
    }

    public static void setAuthToken(String token, Context context) {
        putString(context, "authToken", token);
    }

    public static String getCountryCode(Context context) {
        // Defaults to "IN" when no country has been stored.
        return getString(context, "countryCode", "IN");
    }

    public static void setCountryCode(String countryCode, Context context) {
        putString(context, "countryCode", countryCode);
    }

    /** Offset from UTC in minutes, as the login token gives it (e.g. "330"). */
    public static String getTimeZone(Context context) {
        return getString(context, "timeZone", "330");
    }

    public static void setTimeZone(String timeZone, Context context) {
        putString(context, "timeZone", timeZone);
    }

    public static int getTCOmmerceProvider(Context context) {
        return getInt(context, "tCommerceProvider", 0);
    }

    public static void setTCOmmerceProvider(int provider, Context context) {
        putInt(context, "tCommerceProvider", provider);
    }

    public static int getShowTcomHomePageSetting(Context context) {
        return getInt(context, "showTcomHomePage", 0);
    }

    public static void setShowTcomHomePageSetting(int value, Context context) {
        putInt(context, "showTcomHomePage", value);
    }

    public static String getBannerMassage(Context context) {
        return getString(context, "bannerMessage", "");
    }

    public static void setBannerMassage(Context context, String message) {
        // Null is stored as an empty string, matching the getter's default.
        putString(context, "bannerMessage", message == null ? "" : message);
    }

    public static String getFirstImei(Context context) {
        return getString(context, "firstImei", "");
    }

    public static int getfirstImeiPosition(Context context) {
        return getInt(context, "firstImeiPosition", 0);
    }

    public static void setFirstImei(Context context, String imei, int position) {
        // Both values go into one edit, so they are written together.
        settings(context).edit().putString("firstImei", imei).putInt("firstImeiPosition", position).apply();
    }

    public static String getVehicleId(Context context) {
        return getString(context, "vehicleId", "");
    }

    public static void setVehicleId(Context context, String vehicleId) {
        putString(context, "vehicleId", vehicleId);
    }

    public static String getMyLocLat(Context context) {
        return getString(context, "MyLocLat", "");
    }

    public static String getMyLocLng(Context context) {
        return getString(context, "MyLocLng", "");
    }

    public static void setMyLocLatitude(String latitude, Context context) {
        putString(context, "MyLocLat", latitude);
    }

    public static void setMyLocLongitude(String longitude, Context context) {
        putString(context, "MyLocLng", longitude);
    }

    // ---------------------------------------------------------------- device (default preferences)

    public static String getRegistrationId(Context context) {
        return deviceSettings(context).getString("registrationId", "");
    }

    public static void setRegistrationId(String registrationId, Context context) {
        deviceSettings(context).edit().putString("registrationId", registrationId).apply();
    }

    public static String getRegisterSuccessful(Context context) {
        // Stored as a string; the getter gives "false" until something is set.
        return deviceSettings(context).getString("registerSuccessful", "false");
    }

    public static void setRegisterSuccessful(Context context, String value) {
        deviceSettings(context).edit().putString("registerSuccessful", value).apply();
    }

    public static String GetDeviceId(Context context) {
        return Utility.GetDeviceId(context);
    }

    // ---------------------------------------------------------------- theme (AxesTrackSettingsTheme)

    /** 0 dark, 1 light; SettingFragment stores its colour index (0-7) here too. */
    public static int getThemenew(Context context) {
        return themeSettings(context).getInt("theme", 1);
    }

    public static void setThemeNew(Context context, int theme) {
        themeSettings(context).edit().putInt("theme", theme).apply();
    }

    /** The colour index (0-7) of themeColorArray. */
    public static int getTheme(Context context) {
        int theme = getThemenew(context);
        // Values outside 0-7 fall back to 1; for example, a stored 9 gives 1.
        return theme >= 0 && theme <= 7 ? theme : 1;
    }

    public static boolean checktheme(Context context) {
        // False until confirmtheme stores true.
        return themeSettings(context).getBoolean("themeConfirmed", false);
    }

    public static void confirmtheme(Context context, boolean confirmed) {
        themeSettings(context).edit().putBoolean("themeConfirmed", confirmed).apply();
    }

    // ---------------------------------------------------------------- in-memory data

    public static VehicleInfo getVehicleInfo() {
        return vehicleInfo;
    }

    public static void setVehicleInfo(VehicleInfo info) {
        vehicleInfo = info;
    }

    public static void setVehicleLiteInfo(VehicleLiteInfo info) {
        vehicleLiteInfo = info;
    }

    public static void setDriver(DriverVo driverVo) {
        driver = driverVo;
    }

    public static ArrayList<VehicleInfo> GetVehicleList() {
        return vehicleList;
    }

    public static void SetVehicleList(ArrayList<VehicleInfo> list) {
        vehicleList = list != null ? list : new ArrayList<>();
    }

    public static ArrayList<VehicleLiteInfo> GetVehicleLite() {
        return vehicleLiteList;
    }

    public static void SetVehicleLite(ArrayList<VehicleLiteInfo> list) {
        vehicleLiteList = list != null ? list : new ArrayList<>();
    }

    public static ArrayList<DriverVo> GetDriverList() {
        return driverList;
    }

    public static void setDriverList(ArrayList<DriverVo> list) {
        driverList = list != null ? list : new ArrayList<>();
    }

    /**
     * SiteDetailsMapActivity and SiteDetailsOsm read this list when they show all sites.
     */
    public static ArrayList<SiteInfo> GetSiteList() {
        return siteList;
    }

    public static void SetSiteList(ArrayList<SiteInfo> list) {
        siteList = list != null ? list : new ArrayList<>();
    }

    public static ArrayList<OrderIDInfo> GetOrderList() {
        return orderList;
    }

    public static void SetOrderList(ArrayList<OrderIDInfo> list) {
        orderList = list != null ? list : new ArrayList<>();
    }

    public static ArrayList<BidInfo> GetBidInfoList() {
        return bidInfoList;
    }

    public static ArrayList<KmsSummary> getKmsSummaryList() {
        return kmsSummaryList;
    }

    public static void setKmsSummaryList(ArrayList<KmsSummary> list) {
        kmsSummaryList = list != null ? list : new ArrayList<>();
    }

    public static ArrayList<HashMap<String, String>> getWonderDealers() {
        return wonderDealers;
    }

    public static void setWonderDealers(ArrayList<HashMap<String, String>> list) {
        wonderDealers = list != null ? list : new ArrayList<>();
    }

    public static ArrayList<HashMap<String, String>> GetWonderDealersList() {
        return wonderDealersList;
    }

    public static void SetWonderDealersList(ArrayList<HashMap<String, String>> list) {
        wonderDealersList = list != null ? list : new ArrayList<>();
    }

    public static void SetOrderIdForTruckBooking(String orderId) {
        orderIdForTruckBooking = orderId;
    }

    public static void setMapType(String type) {
        mapType = type;
    }

    // ---------------------------------------------------------------- vehicle list filters

    public static String getDonut() {
        // These filter values are plain statics with no persistence, so they are null again after
        // the process restarts.
        return donut;
    }

    public static void setDonut(String value) {
        donut = value;
    }

    public static String getDelay() {
        return delay;
    }

    public static void setDelay(String value) {
        delay = value;
    }

    public static String getDelay_column() {
        return delay_column;
    }

    public static void setDelay_column(String value) {
        delay_column = value;
    }

    public static String getIdle() {
        return idle;
    }

    public static void setIdle(String value) {
        idle = value;
    }

    public static String getIdle_column() {
        return idle_column;
    }

    public static void setIdle_column(String value) {
        idle_column = value;
    }

    public static String getGroup_dashboard() {
        return group_dashboard;
    }

    public static void setGroup_dashboard(String value) {
        group_dashboard = value;
    }

    public static int getGroup_dashboard_position() {
        return group_dashboard_position;
    }

    public static void setGroup_dashboard_position(int position) {
        group_dashboard_position = position;
    }

    // ---------------------------------------------------------------- trip analysis dates

    /** day, month (1-12), year, as the date pickers give them; kept as yyyy-MM-dd. */
    public static void setFromVehicleAnalysisDate(int day, int month, int year) {
        // Zero-padded, so month 3 and day 5 become "03" and "05" and the year is padded to four
        // digits; Locale.US keeps the digits ASCII whatever the device locale.
        FromDateVehicleAnalysis = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public static void setToVehicleAnalysisDate(int day, int month, int year) {
        ToDateVehicleAnalysis = String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    public static String getFromVehicleAnalysisDate() {
        return FromDateVehicleAnalysis;
    }

    public static String getToVehicleAnalysisDate() {
        return ToDateVehicleAnalysis;
    }

    // ---------------------------------------------------------------- components

    public static void setMessagesActivity(Messages messages) {
        messagesActivity = messages;
    }

    public static void setMessagesActivityNinja(MessagesNinja messages) {
        messagesActivityNinja = messages;
    }

    public static Messages getMessagesActivity() {
        return messagesActivity;
    }

    public static Context getAxesActivity() {
        // Prefers the Messages screen's context, then the MessagesNinja one. The application
        // instance is returned only when no MessagesNinja is registered, so a registered
        // MessagesNinja with a null context gives null.
        if (messagesActivity != null && messagesActivity.context != null) return messagesActivity.context;
        return messagesActivityNinja != null ? messagesActivityNinja.context : mInstance;
    }

    public static void set_service(MessagingService messagingService) {
        service = messagingService;
    }

    public static void set_service(MessagingServiceNew messagingService) {
        serviceNew = messagingService;
    }

    public static MessagingService get_service() {
        return service;
    }

    public static MessagingServiceNew get_servicenew() {
        return serviceNew;
    }

    public static void activityPaused() {
        activityVisible = false;
    }

    // ---------------------------------------------------------------- support calls

    public static void ReachUs(Activity activity) {
        call(activity, SUPPORT_NUMBER);
    }

    public static void ReachUsDealers(Activity activity) {
        call(activity, DEALER_SUPPORT_NUMBER);
    }

    /** Calls straight away when CALL_PHONE is granted, otherwise opens the dialer with the number. */
    private static void call(Activity activity, String number) {
        boolean canCall = ActivityCompat.checkSelfPermission(activity, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED;
        // Uri.encode escapes characters such as "+" or "#" in the tel: URI. ACTION_CALL needs
        // CALL_PHONE, while ACTION_DIAL only fills in the dialer for the user to confirm.
        Intent intent = new Intent(canCall ? Intent.ACTION_CALL : Intent.ACTION_DIAL, Uri.parse("tel:" + Uri.encode(number)));
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            // If no app can handle the intent, or starting it fails for another reason, the number
            // is shown in a message box instead.
            Utility.MessageBox("Please call us on " + number, activity);
        }
    }
}
