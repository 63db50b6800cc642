/*
 * Static helpers shared across the app for screen sizing, duration and date text, menu building,
 * nearby-map dialogs, push notifications, Fresco image loading and KYC JSON assembly. The vehicle
 * action menu is built from the role list stored as JSON under "rolesData", checked against
 * per-feature boolean preferences and the login type from AxesTrackApplication. The nearby flow is
 * ShowTheConsentDialog, then ShowTheKMRadiusDialog, which starts OpenStreetMapActivity with the
 * chosen options as extras. The only mutable state kept here is a cached screen width and a few
 * public static fields; the rest of the helpers are stateless and read the clock, display or
 * preferences on each call.
 */
package com.talvenix.axestrack.Utilities;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivity;
import com.talvenix.axestrack.Activities.TcomActivity;
import com.talvenix.axestrack.Activities.TcomProfileActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Model.LoginResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VListAXNmenu;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.TcomStates;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class utils {
    public static String CHANNEL_ID = "NotificationChannel";
    public static String CHANNEL_ID_SIREN = "NotificationChannel2";

    /**
     * Returns the default display's size as reported by Display.getSize, which is the area
     * available to the app and can be smaller than the physical panel when system bars take space;
     * a new Point is filled on each call.
     */
    public static Point getScreenSize(Activity activity){
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        return size;
    }
    public static Point StaticDisplay;
    public static Rect Rectangle;
    /**
     * Login-type codes compared with AxesTrackApplication.getLoginType; NINJA unlocks Navigation,
     * SOS, Warranty and History in the vehicle menu, while the LiveMap entry checks the literal 1,
     * which equals BASIC.
     */
    public static int BASIC = 1;
    public static int VERY_BASIC = 0;
    public static int ADVANCE = 2;
    public static int DEALER = 3;
    public static int NINJA = 4;
    /**
     * String forms of BASIC and VERY_BASIC for callers that hold the login type as text.
     */
    public static String BASICStr = "1";
    public static String VERY_BASICStr = "0";
    /**
     * Zero means not yet measured; getScreenWidth fills it on first use and never resets it.
     */
    private static int screenWidth = 0;
    /**
     * Measures the width once through the WindowManager service and caches it, so every later call
     * returns the first value even if the display or orientation changes afterwards.
     */
    public static int getScreenWidth(Context context) {
        if (screenWidth == 0) {
            WindowManager wm = (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            screenWidth = size.x;
        }
        return screenWidth;
    }
    /**
     * Sets the background drawable by platform level: API 21 and up resolves with a null theme, 16
     * to 20 goes through ContextCompat, and older versions use the deprecated
     * setBackgroundDrawable, so every API level takes exactly one branch.
     */
    public static void setDrawable(Context context, ImageView imageView, int id){
        if (Build.VERSION.SDK_INT >= 21)
            imageView.setBackground(context.getResources().getDrawable(id, null));
        else if (Build.VERSION.SDK_INT >= 16)
            imageView.setBackground(ContextCompat.getDrawable(context, id));
        else if (Build.VERSION.SDK_INT < 16)
            imageView.setBackgroundDrawable(context.getResources().getDrawable(id));
    }
    /**
     * Builds a Google Static Maps request URL centred on lat/lon with one red marker labelled 1 at
     * that same point; for example width 400 and height 200 give "&size=400x200".
     */
    public static String getMapUrl(double lat, double lon, int width, int height, int zoom) {
        // The %7C sequences are URL-encoded pipe characters in the marker spec, while the style
        // parameters keep raw pipes; landscape and water are drawn at saturation -100, i.e. grey.
        return "http://maps.google.com/maps/api/staticmap" +
                "?center=" + lat + "," + lon +
                "&zoom=" + (zoom) +
                "&markers=color:red%7C" +
                "label:1%7C" + lat + "," + lon +
                "&size=" + width + "x" + height +
                "&style=element:labels|visibility:on" +
                "&style=element:geometry.stroke|visibility:off" +
                "&style=feature:landscape|element:geometry|saturation:-100" +
                "&style=feature:water|saturation:-100|invert_lightness:false";
    }
    /**
     * Multiplies the display width in pixels by the factor and truncates; for a 1080-pixel width
     * and factor 0.5 the result is 540. A null factor throws when it is unboxed.
     */
    public static int width(Context context,Double width_factor) {

        return (int)(context.getResources().getDisplayMetrics().widthPixels * width_factor);
    }

    /**
     * Same as width but for display height; 1920 pixels with factor 0.25 gives 480.
     */
    public static int height(Context context,Double height_factor) {
        return (int)(context.getResources().getDisplayMetrics().heightPixels * height_factor);
    }
    /**
     * Deletes a file or a whole directory tree depth first, children before their parent, because
     * a directory can only be removed once it is empty.
     */
    public static void deleteRecursive(File fileOrDirectory) {
        try {
            // listFiles can return null for an unreadable directory; the resulting
            // NullPointerException is caught below, which also skips deleting that directory
            // itself.
            if (fileOrDirectory.isDirectory())
                for (File child : fileOrDirectory.listFiles())
                    deleteRecursive(child);

            // The boolean result of delete is ignored, so a failed deletion is silent apart from
            // the debug log that follows.
            fileOrDirectory.delete();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        LogUtils.debug("hello", "" + fileOrDirectory.getName());

    }

    /**
     * Parses JSON into the given class with a default Gson instance and returns it as Object for
     * the caller to cast; any parse error is printed and yields null, and Gson also returns null
     * for empty input.
     */
    public static Object getJsonToClassObject(String replaceStr, Class<?> classType) {
        Object finalResult = null;
        try {
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            finalResult = gson.fromJson(replaceStr, classType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return finalResult;
    }

    /**
     * Plays a pop-in effect on the view: it scales from 0 to full size around its centre in 400
     * ms, and the overshoot interpolator makes it swell past full size before settling.
     */
    public static void AnimIco(View customMapIco, Context context) {
        ScaleAnimation animation = new ScaleAnimation(0.0f, 1.0f,
                0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);

        animation.setDuration(400);
        animation.setInterpolator(new OvershootInterpolator());
        customMapIco.startAnimation(animation);
        customMapIco.startAnimation(animation);
    }
    /**
     * Only MEDIA_MOUNTED counts as writable; states such as read-only mounts or removed media
     * return false.
     */
    public static boolean isExternalStorageWritable() {
        String state = Environment.getExternalStorageState();
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
    /**
     * Despite the parameter name, the numeric text is treated as a count of seconds and turned
     * into "N Day(s)" or an unpadded "h:m:s". The caller must pass a non-null string because the
     * empty check sits outside the try; non-numeric text returns "N/A".
     */
    public static String convertIntoRightTime(String milliSec){
        if(milliSec.length()==0){
            return "N/A";
        }else{
            try {
                long milliseconds = Long.valueOf(milliSec);
                // Splits the total into whole days, then hours 0–23, minutes 0–59 and seconds 0–59
                // by subtracting the larger units already taken; 90061 seconds gives 1 day, 1
                // hour, 1 minute, 1 second.
                int days = (int)TimeUnit.SECONDS.toDays(milliseconds);
                long hours = TimeUnit.SECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(days);
                long minutes = TimeUnit.SECONDS.toMinutes(milliseconds) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
                long seconds = TimeUnit.SECONDS.toSeconds(milliseconds) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours)- TimeUnit.MINUTES.toSeconds(minutes);
                // Once a full day has passed only whole days are shown and the remainder is
                // dropped; 90061 gives "1 Day" and 200000 gives "2 Days".
                if(days!=0){
                    switch (days){
                        case 1:return String.format(days + " Day");
                        default: return String.format(days + " Days");
                    }
                }else {
                    // Parts are not zero-padded, so 3725 seconds gives "1:2:5".
                    return String.format(hours+":"+minutes+":"+seconds);
                }
            }catch (Exception e){
                return "N/A";
            }
        }
    }
    /**
     * Same parsing, thresholds and output as convertIntoRightTime: seconds in, "N Day(s)" or
     * unpadded "h:m:s" out, and "N/A" for empty or non-numeric text.
     */
    public static String convertIntoRightTimeLivemap(String milliSec){
        if(milliSec.length()==0){
            return "N/A";
        }else{
            try {
                long milliseconds = Long.valueOf(milliSec);
                int days = (int)TimeUnit.SECONDS.toDays(milliseconds);
                long hours = TimeUnit.SECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(days) ;
                long minutes = TimeUnit.SECONDS.toMinutes(milliseconds) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
                long seconds = TimeUnit.SECONDS.toSeconds(milliseconds) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours)- TimeUnit.MINUTES.toSeconds(minutes);

                if(days!=0){
                    switch (days){
                        case 1:return String.format(days + " Day");
                        default: return String.format(days + " Days");
                    }
                }else {
                    return String.format(hours+":"+minutes+":"+seconds);
                }
            }catch (Exception e){
                return "N/A";
            }
        }
    }

    /**
     * Turns a seconds count into an HTML font-tagged "Not Moving For" phrase with coarse buckets:
     * whole days, else whole hours, else a 30-minute split. The label colour follows the app theme
     * and the value is always tinted #59b2bf; empty or non-numeric input returns "N/A".
     */
    public static String convertIntoRightTimeLivemapSocket(String milliSec, Context context){

        if(milliSec.length()==0){
            return "N/A";
        }else{
            try {
                long milliseconds = Long.valueOf(milliSec);
                int days = (int)TimeUnit.SECONDS.toDays(milliseconds);
                long hours = TimeUnit.SECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(days) ;
                long minutes = TimeUnit.SECONDS.toMinutes(milliseconds) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
                long seconds = TimeUnit.SECONDS.toSeconds(milliseconds) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours)- TimeUnit.MINUTES.toSeconds(minutes);
                // At one day or more only whole days are reported, with "Day" for exactly one and
                // "Days" otherwise.
                if(days!=0){
                    switch (days){
                        // Theme 0 renders the label in white and any other theme in black,
                        // presumably to contrast with the map background the theme selects.
                        case 1:return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Not Moving For :":"<font color=#000000>"+"Not Moving For :") + "</font> <font color=#59b2bf>" +days + " Day</font>";
                        default:return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Not Moving For :":"<font color=#000000>"+"Not Moving For :") + "</font> <font color=#59b2bf>" +days + " Days</font>";
                    }
                }else {
                    // Between 1 and 23 hours the "+" marks a lower bound: 5400 seconds is 1 hour
                    // 30 minutes and yields "1+ Hour".
                    if(hours>0){
                        switch ((int)hours){
                            case 1:return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Not Moving For </font>":"<font color=#000000>"+"Not Moving For </font>") + " <font color=#59b2bf>" +hours + "+ Hour</font>";
                            default: return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Not Moving For </font>":"<font color=#000000>"+"Not Moving For </font>") + "<font color=#59b2bf>" +hours + "+ Hours</font>";
                        }
                    }else {
                        // Strictly more than 30 minutes collapses to "30+ mins"; 1860 seconds (31
                        // minutes) takes this branch, while exactly 1800 falls through to the
                        // minute count.
                        if(minutes>30){

                           return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Not Moving For</font>":"<font color=#000000>"+"Not Moving For</font>") + "</font> <font color=#59b2bf> 30+ mins</font>";
                        }else{

                            // Under 31 minutes the whole minutes are shown, so 1500 seconds gives
                            // "25+ Minutes" and anything under a minute gives "0+ Minutes".
                            return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Not Moving For : ":"<font color=#000000>"+"Not Moving For : ") + "</font> <font color=#59b2bf>" +minutes + "+ Minutes</font>"; }

                    }
                }
            }catch (Exception e){
                return "N/A";
            }
        }
    }

    /**
     * Same buckets and theme colouring as convertIntoRightTimeLivemapSocket, labelled "Last Data
     * Received" instead: days first, then 1–23 hours, then "30+ mins" above 30 minutes, otherwise
     * whole minutes.
     */
    public static String convertIntoRightTimeLivemapSocketRed(String milliSec, Context context){
        if(milliSec.length()==0){
            return "N/A";
        }else{
            try {
                long milliseconds = Long.valueOf(milliSec);
                int days = (int)TimeUnit.SECONDS.toDays(milliseconds);
                long hours = TimeUnit.SECONDS.toHours(milliseconds) - TimeUnit.DAYS.toHours(days) ;
                long minutes = TimeUnit.SECONDS.toMinutes(milliseconds) - TimeUnit.DAYS.toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
                long seconds = TimeUnit.SECONDS.toSeconds(milliseconds) - TimeUnit.DAYS.toSeconds(days) - TimeUnit.HOURS.toSeconds(hours)- TimeUnit.MINUTES.toSeconds(minutes);
                // Any input of 86400 seconds or more reports only whole days.
                if(days!=0){
                    switch (days){
                        case 1:return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Last Data Received :":"<font color=#000000>"+"Last Data Received :") +"</font> <font color=#59b2bf>" +days + " Day</font>";
                        default:return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Last Data Received :":"<font color=#000000>"+"Last Data Received :") +"</font> <font color=#59b2bf>" +days + " Days</font>";
                    }
                }else {
                    // Hour counts are cast to int for the switch; one hour is singular and all
                    // larger counts plural.
                    if(hours>0){
                        switch ((int)hours){
                            case 1:return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Last Data Received </font>":"<font color=#000000>"+"Last Data Received </font>") + " <font color=#59b2bf>" +hours + "+ Hour</font>";
                            default: return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Last Data Received </font>":"<font color=#000000>"+"Last Data Received </font>") + "<font color=#59b2bf>" +hours + "+ Hours</font>";
                        }
                    }else {
                        // Again 31 to 59 minutes are reported only as "30+ mins", not as an exact
                        // count.
                        if(minutes>30){
                            return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Last Data Received</font>":"<font color=#000000>"+"Last Data Received</font>") +"</font> <font color=#59b2bf> 30+ mins</font>";
                        }else{
                            return (AxesTrackApplication.getThemenew(context) == 0?"<font color=#ffffff>"+"Last Data Received : ":"<font color=#000000>"+"Last Data Received : ") +"</font> <font color=#59b2bf>" +minutes + "+ Minutes</font>"; }
                    }
                }
            }catch (Exception e){
                return "N/A";
            }
        }
    }

    /**
     * Treats the text as seconds, converts to hours and reports days once strictly over 24 hours,
     * both with two decimals.
     */
    public static String getTimeVal(String milliseconds){
        try {
            // Non-numeric or null text throws inside the try and comes back as "N/A".
            float time_in_seconds = Float.valueOf(milliseconds);
            float hours = time_in_seconds/3600;
            // 172800 seconds is 48 hours and gives "2.00 Days"; exactly 86400 seconds stays at
            // "24.00 Hrs"; 7200 gives "2.00 Hrs". Formatting uses the default locale, so the
            // decimal separator can be a comma.
            if(hours > 24){
                return String.format("%.2f" ,hours/24)+" Days";
            }else{
                return String.format("%.2f" ,hours)+" Hrs";
            }
        }catch (Exception e){
            return "N/A";
        }
    }

    /**
     * Builds the vehicle action menu from the roles stored at login. An entry appears only when
     * its menu name is in rolesData and its matching preference flag is true; "ShowUploadDocument"
     * needs only the role. Order follows the stored role list, so duplicate roles repeat and
     * unknown names are ignored. Share, then SOS, Warranty and History for NINJA logins, then Device
     * Command, always come last.
     */
    public static ArrayList<VListAXNmenu> getMyMenuOfOptions(FragmentActivity mContext){
        SpotlightSequence spotlightSequence = SpotlightSequence.getInstance(mContext, null);

        ArrayList<VListAXNmenu> listing = new ArrayList<VListAXNmenu>();
        // Role names come from the login response saved as JSON; the per-feature boolean flags
        // live in the same preferences.
        SharedPreferences preferences = Utility.GetSharedPreferences(mContext);
        int performanceIcon = 0;
        // Theme 0 takes the dark performance icon and other themes the light one; this is the only
        // icon chosen before the branch, and both branches share it.
        if (AxesTrackApplication.getThemenew(mContext) == 0) {
            performanceIcon = R.drawable.performance_report_dark;
        } else {
            performanceIcon = R.drawable.performance_report_light;
        }
        String rolesStr = preferences.getString("rolesData", "");

        List<LoginResponse.DataItem.RolesItem> rolesItemList = new ArrayList<>();
        try {
            Type userType = new TypeToken<List<LoginResponse.DataItem.RolesItem>>() {
            }.getType();
            // An empty or missing "rolesData" makes Gson return null, which the next check turns
            // into an empty list so the loops below simply add nothing.
            rolesItemList = new Gson().fromJson(rolesStr, userType);
            if (rolesItemList == null) {
                rolesItemList = new ArrayList<>();
            }
        }catch (Exception ex){
            // Malformed role JSON shows a non-cancelable logout prompt but does not stop this
            // method; it continues with the empty list and still returns the fixed trailing
            // entries.
            new AlertDialog.Builder(mContext)
                    .setMessage("For better experience you need to re-login app now!")
                    .setCancelable(false)
                    .setPositiveButton("Logout Now", (dialog, which) -> {
                        LogUtils.debug("logout ","Method called yes");
                        Utility.Logout_Task(mContext);
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mContext.startActivity(intent);
                        mContext.finish();
                    })
                    .show();
        }

        // Theme 1 uses light icons and guards the loop with a try; any other theme value uses the
        // dark icon set with the same role and flag rules.
        if(AxesTrackApplication.getThemenew(mContext) == 1){

            try {
                for(LoginResponse.DataItem.RolesItem item : rolesItemList){

                    switch(item.getMenuName()){

                        // Each role needs its own preference flag set true, and the keys do not
                        // always match the role names: ViewMap reads UserRole_ViewonMap,
                        // DirectDriverCall reads UserRole_PhoneDialer, NearBy reads
                        // UserRole_NearByMap and ShowVehLocShareUrl reads VehicleUrl.
                        case "InfoButton":{ Boolean aBoolean = preferences.getBoolean("UserRole_InfoButton", false);
                            if (aBoolean){
                              listing.add(new VListAXNmenu(R.drawable.ic_info, "Info"));
                        }
                            break;
                    }
                        // NINJA logins get Navigation for this role without checking any flag;
                        // other logins get Maps only when UserRole_ViewonMap is true.
                        case "ViewMap" : { if (AxesTrackApplication.getLoginType(mContext.getBaseContext())==NINJA){
                            listing.add(new VListAXNmenu(R.drawable.navigation, "Navigation"));
                        }else{
                            Boolean aBoolean1 = preferences.getBoolean("UserRole_ViewonMap", false);
                            if (aBoolean1){
                                listing.add(new VListAXNmenu(R.drawable.ic_maps, "Maps"));
                            }
                        }
                        }
                            break;

                        case "Reports": {
                            Boolean aBoolean2 = preferences.getBoolean("UserRole_Reports", false);
                            if (aBoolean2){
                              listing.add(new VListAXNmenu(R.drawable.ic_reports, "Event Log")); }
                            break;
                        }
                        case "Locking" : {
                            Boolean aBoolean3 = preferences.getBoolean("UserRole_Locking", false);
                            if (aBoolean3){
                                listing.add(new VListAXNmenu(R.drawable.ic_lock, "Lock"));
                            }
                            break;
                        }
                        case "AlertList": { Boolean aBoolean4 = preferences.getBoolean("UserRole_AlertList", false);
                            if (aBoolean4){
                                listing.add(new VListAXNmenu(R.drawable.ic_messages, "Messages"));
                            }
                            break;
                        }
                        case "RouteMapper":{ Boolean aBoolean5 = preferences.getBoolean("UserRole_RouteMapper", false);
                            if (aBoolean5){
                                listing.add(new VListAXNmenu(R.drawable.ic_route, "Playback"));
                            }
                            break;
                        }
                        // Uses the theme-dependent performance icon selected before the branch.
                        case "ShowVehiclePerformance" : { boolean aBoolean21 = preferences.getBoolean("isPerformanceReport", false);
                            if (aBoolean21) {
                                listing.add(new VListAXNmenu(performanceIcon, "Performance"));
                            }
                            break;
                        }
                        case "ShowUploadDocument" : {
                            listing.add(new VListAXNmenu(R.drawable.ic_upload_document_light, "Documents"));
                            break;
                        }
                        case "DirectDriverCall" : { Boolean aBoolean6 = preferences.getBoolean("UserRole_PhoneDialer", false);
                            if (aBoolean6) {
                                listing.add(new VListAXNmenu(R.drawable.ic_dialer, "Dialer"));
                            }
                            break;
                        }
                        // LiveMap is offered only to login type 1 and then still requires
                        // UserRole_LiveMap.
                        case "LiveMap" : { if (AxesTrackApplication.getLoginType(mContext)==1) {
                            Boolean aBoolean7 = preferences.getBoolean("UserRole_LiveMap", false);
                            if (aBoolean7) {
                                listing.add(new VListAXNmenu(R.drawable.ic_maps, "LiveMap"));
                            }
                        }
                            break;
                        }
                        case "NearBy" : { Boolean aBoolean8 = preferences.getBoolean("UserRole_NearByMap", false);
                            if (aBoolean8) {
                                listing.add(new VListAXNmenu(R.drawable.ic_nearby, "Near By"));
                            }
                            break;
                        }
                        // The report entries from here down are gated by flags without the
                        // UserRole_ prefix, such as movementReport and sensorReport.
                        case "MovementReport" : { Boolean aBoolean9 = preferences.getBoolean("movementReport", false);
                            if (aBoolean9) {
                                listing.add(new VListAXNmenu(R.drawable.ic_movement_report, "Movement Report"));
                            }
                            break;
                        }
                        case "SensorReport" : { Boolean aBoolean10 = preferences.getBoolean("sensorReport", false);
                            if (aBoolean10) {
                                listing.add(new VListAXNmenu(R.drawable.ic_sensor_report, "Sensor Report"));
                            }
                            break;
                        }
                        case "DailyUtilisation" : { Boolean aBoolean11 = preferences.getBoolean("dailyUtilisation", false);
                            if (aBoolean11) {
                                listing.add(new VListAXNmenu(R.drawable.ic_dailyutilization_report, "Daily Utilisation"));
                            }
                            break;
                        }
                        case "GeoFenceReport": { Boolean aBoolean12 = preferences.getBoolean("geoFenceReport", false);
                            if (aBoolean12) {
                                listing.add(new VListAXNmenu(R.drawable.ic_geofence_report, "Geo Fence"));
                            }
                            break;
                        }
                        case "DayWiseKM": { Boolean aBoolean13 = preferences.getBoolean("dayWiseKM", false);
                            if (aBoolean13) {
                                listing.add(new VListAXNmenu(R.drawable.ic_daywisekm_report, "Day Wise KM"));
                            }
                            break;
                        }
                        case "ShowVehLocShareUrl" : { Boolean aBoolean14 = preferences.getBoolean("VehicleUrl", false);
                            if (aBoolean14) {
                                listing.add(new VListAXNmenu(R.drawable.ic_link, "Link"));
                            }
                            break;
                        }
                        case "ShowTripSummary" : { Boolean aBoolean15 = preferences.getBoolean("UserRole_TripSummary", false);
                            if (aBoolean15) {
                                listing.add(new VListAXNmenu(R.drawable.ic_trip_summary, "Trip Summary"));
                            }
                            break;
                        }
                    }
                }
            }catch(Exception e){
                // an unreadable role list stops here; the fixed entries below are still added
            }
            // Share is appended after the role loop with no role or flag check.
            listing.add(new VListAXNmenu(R.drawable.ic_share, "Share"));
            // The three NINJA-only entries follow Share in a fixed order.
            if (AxesTrackApplication.getLoginType(mContext.getBaseContext())==NINJA) {
                listing.add(new VListAXNmenu(R.drawable.ic_sos, "SOS"));
                listing.add(new VListAXNmenu(R.drawable.ic_warranty, "Warranty"));
                listing.add(new VListAXNmenu(R.drawable.history, "History"));
            }
            // Device Command depends only on the deviceCommand flag, not on any role, and reuses
            // the trip summary icon.
            Boolean aBooleandeviceCommand = preferences.getBoolean("deviceCommand", false);
            if (aBooleandeviceCommand) {
                listing.add(new VListAXNmenu(R.drawable.ic_trip_summary, "Device Command"));
            }
            return listing;
        }
        else {

            // Unlike the theme 1 branch, this loop has no surrounding try, so an exception while
            // reading a role propagates to the caller.
            for(LoginResponse.DataItem.RolesItem item : rolesItemList){

                switch(item.getMenuName()){

                    case "InfoButton":
                        Boolean aBoolean = preferences.getBoolean("UserRole_InfoButton", false);
                        if (aBoolean){
                           listing.add(new VListAXNmenu(R.drawable.ic_info_dark, "Info"));
                        }
                        break;

                    case "ViewMap" :
                        if (AxesTrackApplication.getLoginType(mContext.getBaseContext())==NINJA){
                            listing.add(new VListAXNmenu(R.drawable.navigation, "Navigation"));
                        }else{
                            Boolean aBoolean1 = preferences.getBoolean("UserRole_ViewonMap", false);
                            if (aBoolean1){
                                listing.add(new VListAXNmenu(R.drawable.ic_maps_dark, "Maps"));
                            }
                        }
                        break;

                    case "Reports":
                        Boolean aBoolean2 = preferences.getBoolean("UserRole_Reports", false);
                        if (aBoolean2){
                            listing.add(new VListAXNmenu(R.drawable.ic_reports_dark, "Event Log"));
                        }
                        break;

                    case "Locking" :
                        Boolean aBoolean3 = preferences.getBoolean("UserRole_Locking", false);
                        if (aBoolean3){
                            listing.add(new VListAXNmenu(R.drawable.ic_lock_dark, "Lock"));
                        }
                        break;

                    case "AlertList":
                        Boolean aBoolean4 = preferences.getBoolean("UserRole_AlertList", false);
                        if (aBoolean4){
                            listing.add(new VListAXNmenu(R.drawable.ic_messages_dark, "Messages"));

                        }
                        break;

                    case "RouteMapper":
                        Boolean aBoolean5 = preferences.getBoolean("UserRole_RouteMapper", false);
                        if (aBoolean5){
                            listing.add(new VListAXNmenu(R.drawable.ic_route_dark, "Playback"));

                        }
                        break;

                    case "ShowVehiclePerformance" :
                        boolean aBoolean21 = preferences.getBoolean("isPerformanceReport", false);
                        if (aBoolean21) {
                            listing.add(new VListAXNmenu(performanceIcon, "Performance"));
                        }
                        break;

                    // As in the other branch, Documents needs only the role, here with the dark
                    // upload icon.
                    case "ShowUploadDocument" :
                        listing.add(new VListAXNmenu(R.drawable.ic_upload_document_dark, "Documents"));
                        break;

                    case "DirectDriverCall" :
                        Boolean aBoolean6 = preferences.getBoolean("UserRole_PhoneDialer", false);
                        if (aBoolean6) {
                            listing.add(new VListAXNmenu(R.drawable.ic_dialer_dark, "Dialer"));
                        }
                        break;

                    case "LiveMap" :
                        // Same login type 1 restriction as the light-theme LiveMap case.
                        if (AxesTrackApplication.getLoginType(mContext)==1) {
                            Boolean aBoolean7 = preferences.getBoolean("UserRole_LiveMap", false);
                            if (aBoolean7) {
                                listing.add(new VListAXNmenu(R.drawable.ic_maps_dark, "LiveMap"));
                            }
                        }
                        break;

                    case "NearBy" :
                        Boolean aBoolean8 = preferences.getBoolean("UserRole_NearByMap", false);
                        if (aBoolean8) {
                            listing.add(new VListAXNmenu(R.drawable.ic_nearby_dark, "Near By"));

                        }
                        break;

                    case "MovementReport" :
                        Boolean aBoolean9 = preferences.getBoolean("movementReport", false);
                        if (aBoolean9) {
                            listing.add(new VListAXNmenu(R.drawable.ic_movement_report_dark, "Movement Report"));
                        }
                        break;

                    case "SensorReport" :
                        Boolean aBoolean10 = preferences.getBoolean("sensorReport", false);
                        if (aBoolean10) {
                            listing.add(new VListAXNmenu(R.drawable.ic_sensor_report, "Sensor Report"));
                        }
                        break;

                    case "DailyUtilisation" :
                        Boolean aBoolean11 = preferences.getBoolean("dailyUtilisation", false);
                        if (aBoolean11) {
                            listing.add(new VListAXNmenu(R.drawable.ic_dailyutilization_report_dark, "Daily Utilisation"));
                        }
                        break;

                    case "GeoFenceReport":
                        Boolean aBoolean12 = preferences.getBoolean("geoFenceReport", false);
                        if (aBoolean12) {
                            listing.add(new VListAXNmenu(R.drawable.ic_geofence_report_dark, "Geo Fence"));
                        }
                        break;

                    case "DayWiseKM":
                        Boolean aBoolean13 = preferences.getBoolean("dayWiseKM", false);
                        if (aBoolean13) {
                            listing.add(new VListAXNmenu(R.drawable.ic_daywisekm_report_dark, "Day Wise KM"));
                        }
                        break;

                    case "ShowVehLocShareUrl" :
                        Boolean aBoolean14 = preferences.getBoolean("VehicleUrl", false);
                        if (aBoolean14) {
                            listing.add(new VListAXNmenu(R.drawable.ic_link_dark, "Link"));
                        }
                        break;

                    case "ShowTripSummary" :
                        Boolean aBoolean15 = preferences.getBoolean("UserRole_TripSummary", false);
                        if (aBoolean15) {
                            listing.add(new VListAXNmenu(R.drawable.ic_trip_summary_dark, "Trip Summary"));
                        }
                        break;
                }
            }

            // Same trailing order as the theme 1 branch: Share, the NINJA entries, then Device
            // Command when flagged.
            listing.add(new VListAXNmenu(R.drawable.ic_share_dark, "Share"));
            if (AxesTrackApplication.getLoginType(mContext.getBaseContext())==NINJA){
                listing.add(new VListAXNmenu(R.drawable.ic_sos, "SOS"));
                listing.add(new VListAXNmenu(R.drawable.ic_warranty, "Warranty"));
                listing.add(new VListAXNmenu(R.drawable.history, "History"));
            }
            Boolean aBooleandeviceCommand = preferences.getBoolean("deviceCommand", false);
            if (aBooleandeviceCommand) {
                listing.add(new VListAXNmenu(R.drawable.ic_trip_summary_dark, "Device Command"));
            }
        }

        return listing;
    }
    public static void assignMaps(FragmentActivity mContext){
        SharedPreferences preferences = Utility.GetSharedPreferences(mContext);
        preferences.getBoolean("UserRole_GoldMaps", false);
    }
    /**
     * Returns a fixed list of six entries built without reading preferences or the context.
     */
    public static ArrayList<VListAXNmenu> getMyMenuFleetGuru(FragmentActivity mContext){
        ArrayList<VListAXNmenu> listing = new ArrayList<VListAXNmenu>();

        listing.add(new VListAXNmenu(R.drawable.ic_trends,"Trends"));
        listing.add(new VListAXNmenu(R.drawable.ic_cloudsss, "Weather"));
        listing.add(new VListAXNmenu(R.drawable.ic_gasstation, "Petrol"));

        listing.add(new VListAXNmenu(R.drawable.ic_cloudsss, "Weather"));
        listing.add(new VListAXNmenu(R.drawable.ic_trends,"Trends"));

        listing.add(new VListAXNmenu(R.drawable.ic_cloudsss, "Weather"));

        return listing;
    }

    /**
     * Returns Info, Dialer and Share with the light icons on every call, regardless of roles,
     * flags or theme.
     */
    public static ArrayList<VListAXNmenu> getMyMenuOfOptionsforNONGPS(FragmentActivity mContext){
        ArrayList<VListAXNmenu> listing = new ArrayList<VListAXNmenu>();
        SharedPreferences preferences = Utility.GetSharedPreferences(mContext);


            listing.add(new VListAXNmenu(R.drawable.ic_info, "Info"));
            listing.add(new VListAXNmenu(R.drawable.ic_dialer,"Dialer"));

            listing.add(new VListAXNmenu(R.drawable.ic_share, "Share"));


        return listing;
    }

    /**
     * First step of the nearby flow: asks whether to cluster the map and forwards the answer to
     * ShowTheKMRadiusDialog.
     */
    public static void ShowTheConsentDialog(final LatLng myLoc, VehicleInfo vehInfo, final boolean NEarBy, final FragmentActivity context) {
        // Yes passes view code 0 with cluster true; No passes view code 1 with cluster false. Both
        // answers pass nearby as true.
        new AlertDialog.Builder(context).setTitle("View Type").setMessage("Do you want view Map as Clustered?").setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton){
                final Boolean nearby=true;
                utils.ShowTheKMRadiusDialog(myLoc,vehInfo, NEarBy,0,context, nearby,true);
            }
        }).setNegativeButton("No", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton){
                final Boolean nearby=true;
                utils.ShowTheKMRadiusDialog(myLoc,vehInfo, NEarBy,1,context, nearby,false);        }
        }).setIcon(R.drawable.switch50).show();
    }

    /**
     * Second step of the nearby flow: shows a radius entry dialog and, on submit, opens
     * OpenStreetMapActivity with the location, vehicle name and options as extras. vehInfo must be
     * non-null because its name is read before the dialog is built.
     */
    public static void ShowTheKMRadiusDialog(final LatLng myLoc, VehicleInfo vehInfo, final boolean NEarBy, final int ViweBox, final FragmentActivity context, final boolean nearby, final boolean cluster){
        String vehicleName = vehInfo.getVehicleName();
        final Dialog dialogForEnteringRadius = new Dialog(context);
        // The layout must supply CancelKM, SubmitOk and DialogBoxRadiusEditText; the buttons are
        // looked up right after show.
        dialogForEnteringRadius.setContentView(R.layout.cutom_vicinity);
        dialogForEnteringRadius.setTitle("Nearby KM Range");
        dialogForEnteringRadius.show();
        Button CancelKM=(Button) dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button SubmitOk=(Button) dialogForEnteringRadius.findViewById(R.id.SubmitOk);
        // Cancel only closes the dialog; no activity is started.
        CancelKM.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogForEnteringRadius.dismiss();
            }
        });

        SubmitOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit text is looked up at click time, so the value read is whatever the user
                // typed when pressing submit.
                EditText KMRadiusEdittext = (EditText) dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                utils.HideTheKeyboard(context);
                // The radius is passed as raw text with no parsing, so an empty field arrives as
                // an empty string extra.
                String MyRadiusEntered = KMRadiusEdittext.getText().toString();
                // Coordinates are sent as strings, StateCity is always empty, and NearBy, Near and
                // cluster carry the caller's booleans.
                Intent intent = new Intent(context, OpenStreetMapActivity.class);
                intent.putExtra("MyLocLat", String.valueOf(myLoc.latitude));
                intent.putExtra("MyLocLng", String.valueOf(myLoc.longitude));
                intent.putExtra("VehName", vehicleName);
                intent.putExtra("StateCity", "");
                intent.putExtra("MyRadius", MyRadiusEntered);
                intent.putExtra("NearBy", NEarBy);
                intent.putExtra("Near", nearby);
                intent.putExtra("cluster",cluster);

                // The activity is started before the dialog is dismissed; both happen in the same
                // click.
                context.startActivity(intent);
                dialogForEnteringRadius.dismiss();
            }
        });

    }

    /**
     * Hides the soft keyboard using whichever view currently has focus; with no focused view
     * nothing happens, and any exception is only logged.
     */
    public static void HideTheKeyboard(FragmentActivity context) {

        try {

            View view = context.getCurrentFocus();
            if (view != null) {
                InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception e) {
            LogUtils.debug("hello exception", "" + e.getMessage());
        }
    }
    /**
     * Uses the given EditText's window token instead of current focus, so it works even when that
     * field is not focused.
     */
    public static void HideTheKeyboardEditText(FragmentActivity context,EditText v) {

        try {
            InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (Exception e) {
            LogUtils.debug("hello exception", "" + e.getMessage());
        }
    }

    /**
     * Builds an auto-cancelling notification from a push text and routes the tap to a profile or
     * main screen chosen by gcmId. The caller still has to post it.
     */
    public static androidx.core.app.NotificationCompat.Builder getNotificationBuilder(int gcmId, Context context, String text, int icon_large, int App_icon) {

        String title = "";
        String messageBody = "";
        String[] gcmResponseMessageBodyArray = null;
        // Text containing "!!" is split on that delimiter; otherwise the whole text becomes the
        // body under the title "FleetGuru".
        if (text.contains("!!")) {
            gcmResponseMessageBodyArray = text.split("!!");

        } else {
            gcmResponseMessageBodyArray = new String[2];
            gcmResponseMessageBodyArray[0] = "FleetGuru";
            gcmResponseMessageBodyArray[1] = text;

        }
        // Two parts give title and body; three parts give title and the third part as body,
        // skipping the middle. Any other count leaves both empty, and "Alert!!" splits to one part
        // because String.split drops trailing empty strings.
        if (gcmResponseMessageBodyArray.length == 2) {
            title = gcmResponseMessageBodyArray[0];
            messageBody = gcmResponseMessageBodyArray[1];
        } else if (gcmResponseMessageBodyArray.length == 3) {
            title = gcmResponseMessageBodyArray[0];
            messageBody = gcmResponseMessageBodyArray[2];
        }


        // The large icon resource is decoded once and reused for both the large icon and the
        // expanded big-picture style.
        Bitmap bitmapMainIcon = BitmapFactory.decodeResource(context.getResources(), icon_large);

        LogUtils.debug("--------- 1", "-------   " + gcmId + " --------------------------- ");

        androidx.core.app.NotificationCompat.Builder notificationBuilder = new androidx.core.app.NotificationCompat.Builder(context, "")
                .setLargeIcon(bitmapMainIcon)
                .setSmallIcon(App_icon)
                .setContentTitle(title)
                .setContentText(messageBody)
                .setAutoCancel(true);

        Intent intent;
        // Ids 5011 and 5012 open TcomProfileActivity; every other id opens TcomActivity.
        if (gcmId == 5011 || gcmId == 5012) {
            intent = new Intent(context, TcomProfileActivity.class);
        } else {
            intent = new Intent(context, TcomActivity.class);
        }
        // CLEAR_TASK empties the task before the target activity starts, and the id travels as a
        // string extra under "TcomActivity_intent".
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("TcomActivity_intent", "" + gcmId);
        LogUtils.debug("--------- 2", "-------   " + gcmId + " --------------------------- ");
        // The big-picture style expands the notification to show the same bitmap used as the large
        // icon.
        if (Build.VERSION.SDK_INT >= 16) {
            notificationBuilder.setStyle(new androidx.core.app.NotificationCompat.BigPictureStyle().bigPicture(bitmapMainIcon));
        }
        // Using gcmId as the request code keeps PendingIntents for different ids distinct, so one
        // notification's tap target does not replace another's.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, gcmId, intent, PendingIntent.FLAG_IMMUTABLE);

        notificationBuilder.setContentIntent(pendingIntent);
        return notificationBuilder;
    }


    /**
     * Loads an image into the Drawee view through Fresco, downsampled toward 100 by 100; a null
     * path leaves the view unchanged, and the same view is returned for chaining.
     */
    public static SimpleDraweeView ChangeUserImage(SimpleDraweeView draweeView, String imagePath) {

        LogUtils.debug("url", imagePath);
        if (imagePath != null) {
            Uri uri = Uri.parse(imagePath);
            draweeView.requestLayout();
            // Progressive rendering shows partial images while loading, and FULL_FETCH allows the
            // network, not just caches.
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(100, 100))
                    .build();
            // Passing the old controller lets Fresco reuse it instead of building fresh state;
            // tap-to-retry lets the user reload after a failed fetch.
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .setTapToRetryEnabled(true)
                    .setOldController(draweeView.getController())
                    .build();
            draweeView.setController(draweeController);
            draweeView.setImageURI(uri);
        }
        return draweeView;
    }


    /**
     * Same as ChangeUserImage but resizes toward 300 by 400 for a larger display area.
     */
    public static SimpleDraweeView ChangeUserImage2(SimpleDraweeView draweeView, String imagePath) {

        LogUtils.debug("url", imagePath);

        if (imagePath != null) {
            Uri uri = Uri.parse(imagePath);
            draweeView.requestLayout();
            ImageRequest imageRequest = ImageRequestBuilder.newBuilderWithSource(uri)
                    .setProgressiveRenderingEnabled(true)
                    .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                    .setResizeOptions(new ResizeOptions(300, 400))
                    .build();
            DraweeController draweeController = Fresco.newDraweeControllerBuilder()
                    .setImageRequest(imageRequest)
                    .setAutoPlayAnimations(true)
                    .setTapToRetryEnabled(true)
                    .setOldController(draweeView.getController())
                    .build();
            draweeView.setController(draweeController);
            draweeView.setImageURI(uri);
        }
        return draweeView;
    }


    /**
     * Estimates the navigation bar height as real display height minus usable height, e.g. 1920 −
     * 1794 = 126 pixels. Below API 17, or when the two heights match, it returns 0.
     */
    public static int getSoftButtonsBarSizePort(Activity activity) {

        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            // getRealMetrics overwrites the same metrics object, which is why the usable height is
            // copied out first.
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            if (realHeight > usableHeight)
                return realHeight - usableHeight;
            else
                return 0;
        }
        return 0;
    }

    /**
     * Uses the same real-versus-usable comparison only as a yes/no test and returns the fixed
     * value 30 when the heights differ, 0 otherwise or below API 17.
     */
    public static int getSoftTopBarSizePort(Activity activity) {

        if (Build.VERSION.SDK_INT >= 17) {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            int usableHeight = metrics.heightPixels;
            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int realHeight = metrics.heightPixels;
            if (realHeight > usableHeight)
                return 30;
            else
                return 0;
        }
        return 0;
    }

    /**
     * Assembles the KYC JSON body by string concatenation, marking every text entry with the
     * AWS_PENDING status level. CompanyDoc must be non-null for trim, and individual and
     * CompanyDoc are inserted raw, so they must already be JSON values.
     */
    public static String getKycJson(String CompanyDoc,
                                    String individual, String companyPanName, String companyGSTName,
                                    String individualGSTName, String individualAadharName,
                                    String labelName, String bpcl) {
        // A blank CompanyDoc becomes the literal null; concatenating a null String produces
        // "null", giving "company":null.
        String CompletKyc = "{ \"company\":" + (CompanyDoc.trim().equalsIgnoreCase("") ? null : CompanyDoc )+
                ",\"individual\":" + individual + ",\"company_text_data\":";

        // company_text_data becomes null only when both company names are null; if just one is
        // null it appears as the text "null" inside quotes.
        if (companyPanName == null && companyGSTName == null) {
            CompletKyc += "null,";
        } else {
            // Produces a two-item array with pan and gst entries, each with an empty comment.
            CompletKyc += "[{\"Name\":\"" + companyPanName + "\",\"Status\":\"" + TcomStates.level(TcomStates.AWS_PENDING) + "\",\"Comment\":\" \",\"Type\":\"pan\"}," +
                    "{\"Name\":\"" + companyGSTName + "\",\"Status\":\"" + TcomStates.level(TcomStates.AWS_PENDING) + " \",\"Comment\":\" \",\"Type\":\"gst\"}],";
        }
        // Individual data always has gst and aadhar entries, and spaces in the label become
        // underscores, so "Fleet Owner" is sent as "Fleet_Owner".
        CompletKyc += "\"individual_text_data\":[{\"Name\":\"" + individualGSTName + "\",\"Status\":\"" + TcomStates.level(TcomStates.AWS_PENDING) + "\",\"Comment\":\" \",\"Type\":\"gst\"}," +
                "{\"Name\":\"" + individualAadharName + "\",\"Status\":\"" + TcomStates.level(TcomStates.AWS_PENDING) + "\",\"Comment\":\" \",\"Type\":\"aadhar\"}],\"Type\":[{\"type\":\"" + labelName.replace(" ", "_") + "\"}],\"Bpcl\":[{\"bpcluser\":\"" + bpcl + "\"}]}";
        return CompletKyc;
    }
    /**
     * Builds a local-time Date with seconds set to zero; month follows GregorianCalendar's
     * zero-based numbering, so 0 is January.
     */
    public static Date intToDate(int minutes, int hour, int day, int month, int year){
        GregorianCalendar FailureDateObj = new GregorianCalendar(year, month, day, hour, minutes);
        return FailureDateObj.getTime();
    }
    /**
     * Current local time formatted as "yyyy-MM-dd HH:mm:ss" using the default locale and time
     * zone.
     */
    public static String getTodayDate() {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        return date;
    }

    /**
     * Shifts the current time by i days and keeps the time of day; -1 gives the same clock time
     * yesterday and positive values move forward.
     */
    public static String getPreviousDate(int i) {
        final DateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_YEAR ,i);
        return formater.format(cal.getTime());
    }

    /**
     * Shifts the current time by i hours; -3 gives three hours ago, rolling into the previous day
     * when needed.
     */
    public static String getPreviousHours(int i) {
        final DateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.HOUR ,i);
        return formater.format(cal.getTime());
    }

    /**
     * Shifts by i months; when the target month is shorter, Calendar pins the day to that month's
     * last day.
     */
    public static String getPreviousMonth(int i) {
        final DateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.MONTH ,i);
        return formater.format(cal.getTime());
    }

    /**
     * Returns the date seven days before now with the time replaced by 23:59:00, taken from the
     * date half of the formatted string.
     */
    public static String getCurrentDay() {
        final DateFormat formater = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        java.util.Calendar cal = java.util.Calendar.getInstance();
        cal.add(java.util.Calendar.DAY_OF_YEAR ,-7);
        String date = formater.format(cal.getTime()).split(" ")[0] + " 23:59:00";
        return date;
    }

    /**
     * Returns today's date at 00:00:00 by keeping the date half of the formatted current time.
     */
    public static String getSaveDayBack() {
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Calendar.getInstance().getTime());
        return date.split(" ")[0] + " 00:00:00";
    }
}
