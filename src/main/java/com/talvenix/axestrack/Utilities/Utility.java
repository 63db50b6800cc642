package com.talvenix.axestrack.Utilities;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.location.Location;
import android.media.AudioManager;
import android.media.ExifInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Adapter.VehicleListCardAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseHandlerNew;
import com.talvenix.axestrack.DashboardClasses.DonutTripStatus;
import com.talvenix.axestrack.Model.LogoutRequest;
import com.talvenix.axestrack.Model.LogoutResponse;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Reciver.AxesRegistrationIntentServiceFcm;
import com.talvenix.axestrack.Vo.SpotlightSequence;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.apis.ApiClient;
import com.talvenix.axestrack.apis.ApiList;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Utility
{
    /**
     * Shared by every screen. It stays true for 2000 ms after a first back press.
     */
    public static boolean doubleBackToExitPressedOnce = false;
    /**
     * Holds the dashboard choices only while Logout_Task runs: keepDashboardSetting fills these
     * fields and restoreDashboardSettings reads them back.
     */
    static String  tripStatus,tripDelay,vehicleIdleTime,vehicleStatus,lastSevenDayKmRun,vehicleMap, lastSevenDayFuelPrice,todayFuelPrices, groupsDashboard;



    /*****
     * Method that exits only when BACK is pressed twice within two seconds
     *****/
    public static void onBackPressApp(Activity current)
    {
        // The flag is static, so the two presses may come from different activities. The first
        // press arms it and shows a hint, and a second press within 2000 ms runs the normal back
        // action.
        if (doubleBackToExitPressedOnce)
        {
            current.onBackPressed();
        }
        else
        {
            doubleBackToExitPressedOnce = true;
            Toast.makeText(current, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Handler() binds to the calling thread's Looper, so this must be called on the main
            // thread.
            new Handler().postDelayed(new Runnable()
            {
                @Override
                public void run()
                {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }

    /*****
     * Method that will check whether Internet is Connected or Not
     *
     *@param con: Activity Context
     * ****/
    public static boolean isConnectedToInternet(Context con)
    {
        // A null context falls back to the running service, then to the messages activity. Returns
        // true when any network reports CONNECTED, not only the active one. Any exception counts
        // as not connected.
        ConnectivityManager connectivity = null;
        try
        {
            if(con != null)
            {
                connectivity = (ConnectivityManager) con.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            else if(AxesTrackApplication.get_service() != null)
            {
                connectivity = (ConnectivityManager) AxesTrackApplication.get_service().getSystemService(Context.CONNECTIVITY_SERVICE);
            }
            else if( AxesTrackApplication.getMessagesActivity() != null)
            {
                connectivity = (ConnectivityManager) AxesTrackApplication.getMessagesActivity().context.getSystemService(Context.CONNECTIVITY_SERVICE);
            }

            if (connectivity != null)
            {
                NetworkInfo[] info = connectivity.getAllNetworkInfo();
                if (info != null)
                {
                    for (NetworkInfo anInfo : info)
                    {
                        if (anInfo.getState() == NetworkInfo.State.CONNECTED)
                        {
                            return true;
                        }
                    }
                }
            }
        }
        catch (Exception e)
        {
            LogUtils.debug("Hello","Check Internet Exception- "+e.getMessage());
        }

        return false;
    }

    /*****
     * Method that will checked service is running or not
     *
     * *****/
    public static boolean isMyServiceRunning()
    {
        // Matches on the fully qualified class name as a string, so renaming or moving that
        // service class makes this return false. get_service() must not be null.
        Context ctx = AxesTrackApplication.get_service();
        ActivityManager manager = (ActivityManager) AxesTrackApplication.get_service().getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE))
        {
            if ("com.talvenix.axestrack.AxestrackMessagingService".equals(service.service.getClassName()))
            {
                return true;
            }
        }
        return false;
    }

    /*****
     * Method for helping to print the message on the screen
     *
     * @param message: Message to be shown on screen
     * @param context: Context used to print it on screen
     * ****/
    public static void MessageBox(String message, Context context)
    {
        // With no context and neither fallback present, no message is shown.
        if(context != null)
        {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
        else if(AxesTrackApplication.get_service() != null)
        {
            Toast.makeText(AxesTrackApplication.get_service(), message, Toast.LENGTH_SHORT).show();
        }
        else if (AxesTrackApplication.getMessagesActivity() != null)
        {
            Toast.makeText(AxesTrackApplication.getAxesActivity(), message, Toast.LENGTH_SHORT).show();
        }
    }

    /*****
     * Method  will get Shared Preferences
     *
     * @param context: From where request is made
     * *****/
    public static SharedPreferences GetSharedPreferences(Context context)
    {
        // The fallback order here is the messages activity, then the service. Returns null when no
        // context is reachable, so callers need a non-null context or a live fallback.
        SharedPreferences sp = null;
        try
        {
            if(context != null)
            {
                sp =  context.getSharedPreferences("AxesTrackSettings", Context.MODE_PRIVATE);
            }
            else
            {
                if (AxesTrackApplication.getMessagesActivity() != null)
                {
                    sp = AxesTrackApplication.getMessagesActivity().context.getSharedPreferences("AxesTrackSettings", Context.MODE_PRIVATE);
                }
                else if (AxesTrackApplication.get_service() != null)
                {
                    sp= AxesTrackApplication.get_service().getSharedPreferences("AxesTrackSettings", Context.MODE_PRIVATE);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return sp;
    }

    /*****
     * Method  will get Shared Preferences
     *
     * @param context: From where request is made
     * *****/
    public static SharedPreferences GetSharedPreferencesTheme(Context context)
    {
        // Same lookup as GetSharedPreferences, but for the separate "AxesTrackSettingsTheme" file,
        // which the logout clear does not touch.
        SharedPreferences sp = null;
        try
        {
            if(context != null)
            {
                sp =  context.getSharedPreferences("AxesTrackSettingsTheme", Context.MODE_PRIVATE);
            }
            else
            {
                if (AxesTrackApplication.getMessagesActivity() != null)
                {
                    sp = AxesTrackApplication.getMessagesActivity().context.getSharedPreferences("AxesTrackSettingsTheme", Context.MODE_PRIVATE);
                }
                else if (AxesTrackApplication.get_service() != null)
                {
                    sp= AxesTrackApplication.get_service().getSharedPreferences("AxesTrackSettingsTheme", Context.MODE_PRIVATE);
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return sp;
    }

    /*****
     * Method that will get set Last Modified Time Of Sites Webservice
     *
     * @param context: From where request is made
     *@param value : Value to be set in share preference
     * ****/
    public static void setLastModifiedTimeSites(Context context,String value)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("siteModifyDate",value);
        editor.apply();
    }

    /*****
     * Method that will get get Last Modified Time Of Sites Webservice
     *
     * @param context: From where request is made
     * *****/
    public static String getLastModifiedTimeSites(Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        String v = sp.getString("siteModifyDate","");
        return v;
    }

    /*****
     * Method that will set Version Code
     *
     * @param context: From where request is made
     * ******/
    public static void setVersionCode(Context context)
    {
        // Stores the fixed value 262, not the installed package version. getVersionCode reports 0
        // until this has run once.
        SharedPreferences sp =GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("VersionCode",262);
        editor.apply();
    }

    /*****
     * Method that will get Version Code
     *
     * @param context: From where request is made
     *  *****/
    public static int getVersionCode(Context context)
    {
        SharedPreferences sp =GetSharedPreferences(context);
        int version = sp.getInt("VersionCode",0);
        return version;
    }

    /*****
     * Method that will get whether Notifications are Enabled
     *
     * @param context: From where request is made
     *  *****/
    public static boolean IsNotificationsEnabled(Context context)
    {
        // Reads the default preferences file, not "AxesTrackSettings", so the value survives
        // logout. Defaults to true when never set, and a null context uses the service.
        SharedPreferences sp = null;
        if(context == null)
            sp= PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
        else
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enabled = sp.getBoolean("silent_the_notifications", true);
        return enabled;
    }

    public static void setNotificationEnabled(Context context, boolean value)
    {

        // Unlike the getter, there is no service fallback, so the context must be non-null.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("silent_the_notifications", value);
        editor.apply();
    }

/*****
 * Method that will get Sound Enable
 *
 * @param context: From where request is made
 * *****/
public static boolean IsSoundEnabled(Context context)
{
    SharedPreferences sp = null;
    if(context == null)
        sp= PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
    else
        sp = PreferenceManager.getDefaultSharedPreferences(context);
    boolean enabled = sp.getBoolean("notifications_Sound_On", true);
    return enabled;
}

    public static void setsoundEnable(Context context, boolean value)
    {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("notifications_Sound_On", value);
        editor.apply();
    }


    /*****
     * Method that will get Vibration Enable
     *
     * @param context: From where request is made
     * *****/
    public static boolean IsVibrationEnabled(Context context)
    {
        SharedPreferences sp = null;
        if(context == null)
            sp= PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
        else
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Vibration defaults to off, while sound and notifications default to on.
        boolean enabled = sp.getBoolean("notifications_new_message_vibrate", false);
        return enabled;
    }

    public static void setVibrationEnabled(Context context, boolean value)
    {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("notifications_new_message_vibrate", value);
        editor.apply();
    }

    /*****
     * Method that will get Application Name
     *
     * *****/
    public static String getApplicationName(Context context)
    {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        int stringId = applicationInfo.labelRes;
        // A labelRes of 0 means the label is a literal string, held in nonLocalizedLabel.
        return stringId == 0 ? applicationInfo.nonLocalizedLabel.toString() : context.getString(stringId);
    }

    /*****
     * Method that will get Ecomerce Enable
     *
     * @param context: From where request is made
     * *****/
    public static boolean IsEcomerceEnabled(Context context)
    {
        SharedPreferences sp = null;
        if(context == null)
            sp= PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
        else
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enabled = sp.getBoolean("IsEcomerceEnabled", false);
        return enabled;
    }

    public static void setEcomerceEnabled(Context context, boolean value)
    {

        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsEcomerceEnabled", value);
        editor.apply();
    }

    /*****
     * Method that will set First Login
     *
     * @param context: From where request is made
     * @param value : Value to be set in share preference
     * *****/
    public static void setFirstLogin(Context context, boolean value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsFirstLogin", value);
        editor.apply();
    }

    /*****
     * Method that will get First Login
     *
     * @param context: From where request is made
     * *****/
    public static boolean IsFirstLogin(Context context)
    {
        SharedPreferences sp = null;
        if(context == null)
            sp= PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
        else
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Defaults to true. Logout writes false, and the logout clear does not reset it because it
        // lives in the default file.
        boolean enabled = sp.getBoolean("IsFirstLogin", true);
        return enabled;
    }

    /*****
     * Method that will set Rerun tut
     *
     * @param context: From where request is made
     * @param value : Value to be set in share preference
     * *****/
    public static void setReRunTut(Context context, boolean value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("ReRun", value);
        editor.apply();
    }

    /*****
     * Method that will get Rereun Enable
     *
     * @param context: From where request is made
     * ******/
    public static boolean IsReRunEnable(Context context)
    {
        SharedPreferences sp = null;
        if(context == null)
            sp= PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
        else
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enabled = sp.getBoolean("ReRun", true);
        return enabled;
    }

    /*****
     * Method that will set First Time Open Navigation
     *
     * @param context: From where request is made
     * @param value : Value to be set in share preference
     * *****/
    public static void setFirstOpenNav(Context context, boolean value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("IsFirstOpen", value);
        editor.apply();
    }

    /*****
     * Method that will get First Time Open Navigation
     *
     * @param context: From where request is made
     * *****/
    public static boolean IsFirstOpenNav(Context context)
    {
        SharedPreferences sp = null;
        if(context == null)
            sp= PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
        else
            sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enabled = sp.getBoolean("IsFirstOpen", true);
        return enabled;
    }

    public static Uri GetCurrentSelectedRingtone(Context context, String IsAlarm)
    {
        // IsAlarm null, "0" or "false" (any case) selects the user's message tone, and "1" or
        // "true" selects the bundled siren. Any other value also falls back to the message tone.
        // When no tone has been saved, the text "Default Ringtone" is parsed as the URI. A null
        // context uses the service instead.
        if (IsAlarm == null || IsAlarm.equalsIgnoreCase("0") || IsAlarm.equalsIgnoreCase("False"))
        {
            LogUtils.debug("IsAlarm"," ?"+IsAlarm);
            if(context == null)
            {
                return Uri.parse(PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service()).getString("notifications_new_message_ringtone", "Default Ringtone"));
            }
            else
            {
                return Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_new_message_ringtone", "Default Ringtone"));
            }
        }
        else if (IsAlarm.equalsIgnoreCase("1") || IsAlarm.equalsIgnoreCase("True"))
        {
            LogUtils.debug("Ringtone","Setting siren");
            if(context == null)
            {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service());
                return Uri.parse("android.resource://" + AxesTrackApplication.get_service().getPackageName() + "/" + R.raw.siren);
            }
            else
            {
                SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
                return Uri.parse("android.resource://" + context.getPackageName() + "/" + R.raw.siren);
            }
        }
        else
        {
            LogUtils.debug("IsAlarm"," ?"+IsAlarm);
            if(context == null)
            {
                return Uri.parse(PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service()).getString("notifications_new_message_ringtone", "Default Ringtone"));
            }
            else
            {
                return Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_new_message_ringtone", "Default Ringtone"));
            }
        }
    }

    public static Uri GetCurrentSelectedRingtoneHighPriority(Context context)
    {
        if(context == null)
        {
            return Uri.parse(PreferenceManager.getDefaultSharedPreferences(AxesTrackApplication.get_service()).getString("notifications_new_message_ringtone_high", "Default Ringtone"));
        }
        else
        {
            return Uri.parse(PreferenceManager.getDefaultSharedPreferences(context).getString("notifications_new_message_ringtone_high", "Default Ringtone"));
        }
    }

    public static void SetSelectedRingtoneHigh(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("notifications_new_message_ringtone_high", value);
        editor.apply();
    }

    public static void SetSelectedRingtone(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("notifications_new_message_ringtone", value);
        editor.apply();
    }

    /*****
     * Method that will set Default Maps
     *
     * @param context: From where request is made
     *  @param value : Value to be set in share preference
     * ****/
    public static void setDefaultMap(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Default_Map", value);
        editor.apply();
    }

    /*****
     * Method that will get The Default Maps
     *
     * @param context: From where request is made
     * *****/
    public static String getDefaultMap(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String enabled = sp.getString("Default_Map", "Normal");
        return enabled;
    }

    /*****
     * Method that will set Traffic Maps
     *
     * @param context: From where request is made
     *  @param value : Value to be set in share preference
     * ****/
    public static void setTrafficMap(Context context, Boolean value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("Traffic_Map", value);
        editor.apply();
    }

    /*****
     * Method that will get The Traffic Maps
     *
     * @param context: From where request is made
     * *****/
    public static Boolean getTrafficMap(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        boolean enabled = sp.getBoolean("Traffic_Map", false);
        return enabled;
    }

    /*****
     * Method that will set Landing Pages
     *
     * @param context: From where request is made
     *  @param value : Value to be set in share preference
     * ****/
    public static void setlandingpage(Context context, int value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("Landing_Page", value);
        editor.apply();
    }

    /*****
     * Method that will get Landing Page
     *
     * @param context: From where request is made
     * *****/
    public static int getDefaultpage(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        int page = sp.getInt("Landing_Page", 2);
        return page;
    }

    /*****
     * Method that will set Default String in Share Preference
     *
     * @param context: From where request is made
     *  @param key : Key to search value
     * @param value : Value to be set in share preference
     * ****/
    public static void setDefaultString(Context context, String key, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, value);
        editor.apply();
    }

    /*****
     * Method that will get Default String in Share Preference
     *
     * @param context: From where request is made
     *  @param key : Key to search value
     * *****/
    public static String getDefaultString(Context context, String key)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        // Any unset key returns "Normal", not null or an empty string.
        String value = sp.getString(key, "Normal");
        return value;
    }

    /*****
     * Method that will get Current Time Zone
     *
     * @param con: From where request is made
     * *****/
    public static int getCurrentTimezoneOffset(Context con)
    {
        // Throws NumberFormatException when the stored time zone text is not a whole number.
        int tz = Integer.parseInt(AxesTrackApplication.getTimeZone(con));
        return tz;
    }

    /*****
     * Method that will get Shared Preference For Login
     *
     * @param context: From where request is made
     * *****/
    public static SharedPreferences GetSharedPreferencesLogin(Context context)
    {
        // Separate "AxesTrackSettingsLogin" file, which the logout clear does not touch. Returns
        // null when no context is reachable.
        SharedPreferences sp = null;
        if(context!=null)
        {
            sp =  context.getSharedPreferences("AxesTrackSettingsLogin", Context.MODE_PRIVATE);
        }
        else
        {
            if (AxesTrackApplication.getMessagesActivity() != null)
            {
                sp = AxesTrackApplication.getMessagesActivity().context.getSharedPreferences("AxesTrackSettingsLogin", Context.MODE_PRIVATE);
            }
            else if (AxesTrackApplication.get_service() != null)
            {
                sp= AxesTrackApplication.get_service().getSharedPreferences("AxesTrackSettingsLogin", Context.MODE_PRIVATE);
            }
        }
        return sp;
    }

    /*****
     * Method that will do De-Registration Work
     * @param context: From where request is made
     * ****/
    public static void DeRegistrationWork(Context context)
    {
        if (!(AxesTrackApplication.getRegistrationId(context).equals("")||AxesTrackApplication.getRegistrationId(context).equals("null")))
        {
            Intent i = new Intent(context, AxesRegistrationIntentServiceFcm.class);
            i.putExtra("Work","Deregistration");
            // From API 26 the work goes through enqueueWork, because starting a service from the
            // background is restricted there.
            if (Build.VERSION.SDK_INT >= 26)
            {
                AxesRegistrationIntentServiceFcm.enqueueWork(context,i);
            }
            else
            {
                context.startService(i);
            }
        }
    }

    /*****
     * Method that will Get Device Id
     * @param context: From where request is made
     * ****/
    public static String GetDeviceId(Context context)
    {
        String deviceId = "";
        try
        {
            final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Returns ANDROID_ID, or an empty string when the lookup throws.
            deviceId = Settings.Secure.getString(context.getContentResolver(),Settings.Secure.ANDROID_ID);

        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
        return deviceId;
    }

    /*****
     * Method that will set Last Update Time
     *@param context: From where request is made
     *@param value: Value to be set for last Update
     * ****/
    public static void setlastupdateTime(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("last_update_list", value);
        editor.apply();
    }

    /*****
     * Method that will Get Last Update Time
     *@param context: From where request is made
     * ****/
    public static String getlastupdatetime(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String value = sp.getString("last_update_list", "");
        return value;
    }

    /*****
     * Method that will set Last Update Time For Fuel
     *@param context: From where request is made
     *@param value: Value to be set for last Update
     * ****/
    public static void setlastupdateTimeFuel(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("last_update_list_fuel", value);
        editor.apply();
    }

    /*****
     * Method that will get Last Update Time For Fuel
     *@param context: From where request is made
     * ****/
    public static String getlastupdatetimeFuel(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String value = sp.getString("last_update_list_fuel", "");
        return value;
    }

    /*****
     * Method that will set Last Update Time For Body
     *@param context: From where request is made
     * @param value: Value to be set for last Update
     * ****/
    public static void setlastupdateTimeBody(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Body last_update_list", value);
        editor.apply();
    }

    /*****
     * Method that will get Last Update Time For Body
     *@param context: From where request is made
     * *****/
    public static String getlastupdatetimeBody(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String value = sp.getString("Body last_update_list", "");
        return value;
    }

    /*****
     * Method that will set Last Update Time For Rto
     *@param context: From where request is made
     * @param value: Value to be set for last Update
     * ****/
    public static void setlastupdateTimeRto(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("RTO last_update_list", value);
        editor.apply();
    }

    /*****
     * Method that will get Last Update Time For Rto
     *@param context: From where request is made
     * *****/
    public static String getlastupdatetimeRto(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String value = sp.getString("RTO last_update_list", "");
        return value;
    }

    /*****
     * Method that will set Last Update Time For Second
     *@param context: From where request is made
     * @param value: Value to be set for last Update
     * ****/
    public static void setlastupdateTimeSecond(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Second last_update_list", value);
        editor.apply();
    }

    /*****
     * Method that will get Last Update Time For Second
     *@param context: From where request is made
     * *****/
    public static String getlastupdatetimeSecond(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String value = sp.getString("Second last_update_list", "");
        return value;
    }

    /*****
     * Method that will set Last Update Time For Auth
     *@param context: From where request is made
     * @param value: Value to be set for last Update
     * ****/
    public static void setlastupdateTimeAuth(Context context, String value)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("Auth last_update_list", value);
        editor.apply();
    }

    /*****
     * Method that will get Last Update Time For Auth
     *@param context: From where request is made
     * *****/
    public static String getlastupdatetimeAuth(Context context)
    {
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(context);
        String value = sp.getString("Auth last_update_list", "");
        return value;
    }

    /*****
     * Method that will do Logout task
     *@param context: From where request is made
     * *****/
    public static void Logout_Task(Context context)
    {
        // Full sign-out. It empties the message table, the in-memory lists and caches, the
        // notifications, the logo folder and the settings file, but keeps the dashboard
        // preferences. It also queues device deregistration.
        new DatabaseHandlerNew().dropMessageTableAndRecreate(context);

        Home.vehicleidMap.clear();

        DeRegistrationWork(context);

        DashboardActivity.groups_name = new ArrayList<>();

        LogUtils.debug("Utility","Clearing notifications");
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                // From Android O, notifications belong to channels, and deleting this channel also
                // removes the notifications posted on it. Notifications on other channels stay.
                notificationManager.deleteNotificationChannel("NotificationChannel");
            }
            else
            {
                notificationManager.cancelAll();
            }
        }


        SharedPreferences prefs = GetSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("isLoggedIn", "false");
        editor.apply();

        setFirstLogin(context, false);
        setFirstOpenNav(context, false);
        AxesTrackApplication.GetSiteList().clear();
        AxesTrackApplication.GetVehicleList().clear();
        AxesTrackApplication.GetBidInfoList().clear();
        AxesTrackApplication.GetDriverList().clear();
        AxesTrackApplication.GetOrderList().clear();
        AxesTrackApplication.getKmsSummaryList().clear();
        AxesTrackApplication.setDonut(null);
        AxesTrackApplication.setDelay(null);
        AxesTrackApplication.setDelay_column(null);
        AxesTrackApplication.setIdle(null);
        AxesTrackApplication.setIdle_column(null);
        AxesTrackApplication.setGroup_dashboard(null);
        DonutTripStatus.resetMap();
        DashboardActivity.odoReadingsModels = new ArrayList<>();
        DashboardActivity.odo_list = new ArrayList<>();

        File dir = new File(context.getFilesDir().getAbsolutePath() + "/.axestrack");
        if (dir.exists())
        {
            // File.delete removes a folder only when it is empty. The result is only logged.
            LogUtils.debug("Utility", "Logo deleted ?" + (dir.delete()));
        }
        MainActivity.isCpUser = false;

        // Must run before the clear below. It copies the dashboard choices into the static fields
        // so they survive logout.
        keepDashboardSetting(context);

        // Everything in the "AxesTrackSettings" file is wiped here, including the isLoggedIn value
        // written above. commit() writes to disk before returning, so the wipe is finished before
        // restoreDashboardSettings writes the saved values back. Values in the default preferences
        // file, such as IsFirstLogin and IsFirstOpen, are not touched by this clear.
        try{
            prefs.edit().clear().commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Must run after the clear. Writing these values any earlier would have them wiped with
        // everything else.
        restoreDashboardSettings(context);



    }

    /**
     * Reads every dashboard setting from the "AxesTrackSettings" file. Unset ones come back as
     * "0".
     */
    private static void keepDashboardSetting(Context con)
    {
        tripStatus = getTripStatus(con);
        tripDelay = getTripDelay(con);
        vehicleIdleTime = getVehicleIdleTime(con);
        vehicleStatus = getVehicleStatus(con);
        lastSevenDayKmRun = getlastSevenDayKmRun(con);
        vehicleMap = getvehicleMap(con);
        lastSevenDayFuelPrice = getlastSevenDayFuelPrice(con);
        todayFuelPrices = gettodayFuelPrices(con);
        groupsDashboard = getGroupsDashboard(con);
    }
    /**
     * Writes the saved values back with apply(). A new dashboard setting must be added here, in
     * keepDashboardSetting and as a static field, or logout will drop it.
     */
    private static void restoreDashboardSettings(Context con)
    {
        setTripStatus(tripStatus,con);
        setTripDelay(tripDelay,con);
        setVehicleIdleTime(vehicleIdleTime,con);
        setVehicleStatus(vehicleStatus,con);
        setlastSevenDayKmRun(lastSevenDayKmRun,con);
        setvehicleMap(vehicleMap,con);
        setlastSevenDayFuelPrice(lastSevenDayFuelPrice,con);
        settodayFuelPrices(todayFuelPrices,con);
        setGroupsDashboard(groupsDashboard,con);
    }

    public static void Logout_Task_Upgrade(Context context)
    {
        // Same clearing as Logout_Task, except that it skips deregistration, leaves the dashboard
        // caches alone and does not keep dashboard settings. Those settings are therefore lost in
        // the clear below.
        new DatabaseHandlerNew().dropMessageTableAndRecreate(context);

        Home.vehicleidMap.clear();

        LogUtils.debug("Utility","Clearing notifications");
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);

        if (notificationManager != null)
        {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            {
                notificationManager.deleteNotificationChannel("NotificationChannel");
            }
            else
            {
                notificationManager.cancelAll();
            }
        }


        SharedPreferences prefs = GetSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("isLoggedIn", "false");
        editor.apply();

        setFirstLogin(context, false);
        setFirstOpenNav(context, false);
        AxesTrackApplication.GetSiteList().clear();
        AxesTrackApplication.GetVehicleList().clear();
        AxesTrackApplication.GetBidInfoList().clear();
        AxesTrackApplication.GetDriverList().clear();
        AxesTrackApplication.GetOrderList().clear();
        AxesTrackApplication.getKmsSummaryList().clear();

        File dir = new File(context.getFilesDir().getAbsolutePath() + "/.axestrack");
        if (dir.exists())
        {
            dir.delete();
        }
        MainActivity.isCpUser = false;

        try{
            prefs.edit().clear().commit();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /*****
     * Method that will do Logout task when Notification Came
     *@param context: From where request is made
     * *****/
    public static void RemoveEveryThingByNotification(Context context)
    {
        // Sign-out triggered by a notification. After wiping local state, it sends the "LogOut"
        // broadcast so that any registered receiver can react.
        new DatabaseHandlerNew().dropMessageTableAndRecreate(context);

        SharedPreferences prefs = GetSharedPreferences(context);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("isLoggedIn", "false");
        editor.apply();

        setFirstLogin(context, false);
        setFirstOpenNav(context, false);
        AxesTrackApplication.GetSiteList().clear();
        AxesTrackApplication.GetVehicleList().clear();
        AxesTrackApplication.GetBidInfoList().clear();
        AxesTrackApplication.GetDriverList().clear();
        AxesTrackApplication.GetOrderList().clear();
        AxesTrackApplication.getKmsSummaryList().clear();

        File dir = new File(context.getFilesDir().getAbsolutePath() + "/.axestrack");
        if (dir.exists())
        {
            dir.delete();
        }
        MainActivity.isCpUser = false;

        try{
            prefs.edit().clear().commit();
            Picasso.get().shutdown();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        // Sent last, so receivers see a session that is already cleared.
        Intent i = new Intent("LogOut");
        context.sendBroadcast(i);
    }

    public static boolean GetRoles(Context con,String name)
    {
        boolean value;
        // Reads the same "AxesTrackSettings" file, so role flags are gone after logout. Unknown
        // roles are false, and con must be non-null.
        SharedPreferences prefs = con.getSharedPreferences("AxesTrackSettings", Context.MODE_PRIVATE);
        value = prefs.getBoolean(name, false);
        return value;
    }

    /*****
     * Method that will get Network Information
     *@param context: From where request is made
     * *****/
    public static NetworkInfo getNetworkInfo(Context context)
    {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Null when no network is active. The checks below treat that as not connected.
        return cm.getActiveNetworkInfo();
    }

    /*****
     * Method that will check Network is connected or not
     *@param context: From where request is made
     * *****/
    public static boolean isConnected(Context context)
    {
        NetworkInfo info = getNetworkInfo(context);
        return (info != null && info.isConnected());
    }

    /*****
     * Method that will check Wi-Fi is connected or not
     *@param context: From where request is made
     * *****/
    public static boolean isConnectedWifi(Context context)
    {
        NetworkInfo info = getNetworkInfo(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI);
    }

    /*****
     * Method that will check Mobile is connected or not
     *@param context: From where request is made
     * *****/

    public static boolean isConnectedMobile(Context context)
    {
        NetworkInfo info = getNetworkInfo(context);
        return (info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_MOBILE);
    }

    /*****
     * Method that will check network is fast or not
     *@param context: From where request is made
     * ****/
    public static boolean isConnectedFast(Context context)
    {
        NetworkInfo info = getNetworkInfo(context);
        // Fast means Wi-Fi, or a mobile subtype that isConnectionFast lists as fast.
        return (info != null && info.isConnected() && isConnectionFast(info.getType(), info.getSubtype()));
    }

    /*****
     * Method that will set The TCommerce User Name
     *@param e: Value to set in Share preference
     * @param con: From where request is made
     * ****/
    public static void SetTheTCommerceUserName(String e, Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("tComUsr", e);
        ed.apply();
    }

    /*****
     * Method that will get The TCommerce User
     *@param con: From where request is made
     * *******/
    public static String getTheTCommerceUser(Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        return sp.getString("tComUsr", "");
    }

    /*****
     * Method that will set The TCommercePwd
     * @param e:Value to set in Share preference
     * @param con: From where request is made
     * *****/
    public static void SetTheTCommercePwd(String e, Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("tComPwd", e);
        ed.apply();
    }

    /*****
     *Method that will get The TCommercePwd
     *@param con: From where request is made
     * *****/
    public static String getTheTCommercePwd(Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        return sp.getString("tComPwd", "");
    }

    /*****
     * Method that will set The TCommerceFullName
     * @param e: Value to set in Share preference
     * @param con: From where request is made
     * *****/
    public static void setTheTCommerceFullName(String e, Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("tComFullName", e);
        ed.apply();
    }

    /*****
     * Method that will get The TCommerceFullName
     *@param con: From where request is made
     * *****/

    public static String getTheTCommerceFullName(Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        return sp.getString("tComFullName", "");
    }

    /*****
     * Method that will set The TCommerceUserId
     * @param e: Value to set in Share preference
     * @param con: From where request is made
     * *****/
    public static void setTheTCommerceUserId(String e, Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("tComUserId", e);
        ed.apply();
    }

    /*****
     * Method that will get The TCommerceUserId
     *@param con: From where request is made
     * *****/
    public static String getTheTCommerceUserId(Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        return sp.getString("tComUserId", "");
    }

    /*****
     *  Method that will set The TCommerceMobile
     * @param e: Value to set in Share preference
     * @param s: From where request is made
     * *****/
    public static void setTheTCommerceMobile(String e, Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("tComUserMobiile", e);
        ed.apply();
    }

    /*****
     * Method that will get The TCommerceMobile
     *@param s: From where request is made
     * *****/
    public static String getTheTCommerceMobile(Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        return sp.getString("tComUserMobiile", "");
    }

    /*****
     * Method that will set The TCommerceEmail
     * @param e: Value to set in Share preference
     * @param s: From where request is made
     * *****/
    public static void setTheTCommerceEmail(String e, Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("tComUserEmail", e);
        ed.apply();
    }

    /*****
     * Method that will get The TCommerceEmail
     *@param s: From where request is made
     * *****/
    public static String getTheTCommerceEmail(Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        return sp.getString("tComUserEmail", "");
    }

    /*****
     * Method that will get TheTCommercecOtp
     * *****/
    public static String getTheTCommercecOtp(Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        return sp.getString("tComOtp", "");
    }

    /*****
     * Method that will set The TComOtp
     * @param e: Value to set in Share preference
     * @param s: From where request is made
     * *****/
    public static void setTheTCommerceOtp(String e, Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("tComOtp", e);
        ed.apply();
    }

    /*****
     * Method that will get The TComUser Loggged
     *@param s: From where request is made
     * *****/
    public static boolean getTheTComUserLoggged(Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        return sp.getBoolean("tComIsLogged", false);
    }

    /*****
     * Method that will set The TComUserLogged
     *@param s: From where request is made
     * *****/
    public static void setTheTComUserLogged(Context s, boolean status)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("tComIsLogged", status);
        ed.apply();
    }

    /*****
     *Method that will get The OtpTComVerified
     *@param s: From where request is made
     * *****/
    public static boolean getTheOtpTComVerified(Context s)
    {
        SharedPreferences sp = GetSharedPreferences(s);
        return sp.getBoolean("tComIsOtpVerified", false);
    }

    /*****
     * Method that will swtich the view between grid and linear
     *@param isGrid: Value to check for grid or linear
     * @param context: From where request is made
     * *****/
    public static void setGridOrLinear(Boolean isGrid, Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("isGrid", isGrid);
        ed.apply();
    }

    /*****
     * Method that will get the view of grid and linear
     *@param context: From where request is made
     * *****/

    public static Boolean getGridOrLinear(Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        return sp.getBoolean("isGrid", true);
    }

    /*****
     * Method that will  createAccountSessionBeforeOtpVerify
     *@param e: Value to set in Share Preferences
     * @param usr:Value to set in Share Preferences
     * @param name:Value to set in Share Preferences
     * @param mob:Value to set in Share Preferences
     * @param email:Value to set in Share Preferences
     * @param otp:Value to set in Share Preferences
     * @param context: From where request is made
     * ****/
    public static void createAccountSessionBeforeOtpVerify(String e, String usr, String name, String mob, String email, String otp, Context context)
    {
        // All fields go through one editor, so they are applied together. Both flags are reset to
        // false, and e is stored as "tComPwd".
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor ed = sp.edit();
        ed.putBoolean("tComIsLogged", false);
        ed.putBoolean("tComIsOtpVerified", false);
        ed.putString("tComUsr", usr);
        ed.putString("tComPwd", e);
        ed.putString("tComUserMobiile", mob);
        ed.putString("tComUserEmail", email);
        ed.putString("tComFullName", name);
        ed.putString("tComOtp", otp);
        ed.apply();
    }

    /******
     * Method that will get The Absolute Path
     *@param co: From where request is made
     * *******/
    public static String getTheAbsolutePath(Context co, Uri uri)
    {
        // Turns a picked document, content or file URI into a file path. It returns null below API
        // 19, for document URIs from other authorities, and for content URIs whose query finds no
        // row.
        final boolean needToCheckUri = Build.VERSION.SDK_INT >= 19;
        Uri contentUri = null;
        // Uri is different in versions after KITKAT (Android 4.4)
        if (needToCheckUri) {
            if (DocumentsContract.isDocumentUri(co, uri)) {
                if (isExternalStorageDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    // Example: the document id "primary:DCIM/a.jpg" splits into "primary" and
                    // "DCIM/a.jpg", and the second part is joined onto the primary external storage
                    // folder. Ids on other volumes fall through to null.
                    if ("primary".equalsIgnoreCase(split[0])) {
                        return Environment.getExternalStorageDirectory() + "/" + split[1];
                    }
                } else if (isDownloadsDocument(uri)) {
                    final String id = DocumentsContract.getDocumentId(uri);
                    // The downloads document id must be numeric, because Long.valueOf throws
                    // NumberFormatException otherwise.
                    return getDataColumn(co, ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.valueOf(id)), null, null);
                } else if (isMediaDocument(uri)) {
                    final String docId = DocumentsContract.getDocumentId(uri);
                    final String[] split = docId.split(":");
                    final String type = split[0];
                    // A type other than image, video or audio leaves contentUri null for the query
                    // below.
                    if ("image".equals(type)) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    } else if ("video".equals(type)) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                    } else if ("audio".equals(type)) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    }
                    return getDataColumn(co, contentUri, "_id=?", new String[]{
                            split[1]
                    });
                }
            } else if ("content".equalsIgnoreCase(uri.getScheme())) {
                if (isGooglePhotosUri(uri)) {
                    // For Google Photos URIs the last path segment is returned as the path,
                    // without any query.
                    return uri.getLastPathSegment();
                }
                return getDataColumn(co, uri, null, null);
            } else if ("file".equalsIgnoreCase(uri.getScheme())) {
                return uri.getPath();
            }
        }
        return null;
    }

    /****
     * Method that will  getDataColumn
     *@param context: From where request is made
     * ****/
    public static String getDataColumn(Context context, Uri uri, String selection,
                                       String[] selectionArgs)
    {

        // Returns the _data column of the first matching row, or null when the query yields no
        // row. The cursor is always closed.
        Cursor cursor = null;
        final String column = MediaStore.Files.FileColumns.DATA;
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                final int column_index = cursor.getColumnIndexOrThrow(column);
                return cursor.getString(column_index);
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    /*****
     * Method that will get External StorageDocument
     * *****/
    public static boolean isExternalStorageDocument(Uri uri)
    {
        return "com.android.externalstorage.documents".equals(uri.getAuthority());
    }

    /*****
     * Method will check Whether Download Document is there or not
     * *****/

    public static boolean isDownloadsDocument(Uri uri)
    {
        return "com.android.providers.downloads.documents".equals(uri.getAuthority());
    }

    /*****
     * Method will check whether Media Document is there or not
     * *****/
    public static boolean isMediaDocument(Uri uri)
    {
        return "com.android.providers.media.documents".equals(uri.getAuthority());
    }

    /*****
     * Method that will  Google  Photos uri
     * *****/
    public static boolean isGooglePhotosUri(Uri uri)
    {
        return "com.google.android.apps.photos.content".equals(uri.getAuthority());
    }

    public static void SetPopUpURL(String e, Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        // commit() writes synchronously, unlike the apply() used elsewhere.
        sp.edit().putString("PopUpURL", e).commit();
    }

    public static String GetPopUpURL(Context con)
    {
        SharedPreferences sp = GetSharedPreferences(con);
        return sp.getString("PopUpURL", "");
    }

    /*****
     * Method that will close This App without notification
     * @param context :From where request is made
     * *****/
    public static void CloseTHisApp(Activity context)
    {
        // Finishes the given activity and opens MainActivity in its place. The process keeps
        // running.
        context.finish();
        Intent in = new Intent(context, MainActivity.class);
        context.startActivity(in);
    }

    /*****
     * Method that will delete Token From Server
     * ****/
    public static void deleteTokenFromServer(Context myContext)
    {

        // Asks the server to drop this device's registration. Local data is cleared only when the
        // response is an HTTP success and its body reports success. On an HTTP error, an
        // unsuccessful body or a network failure, the local session stays as it is.
        ApiList apiList = ApiClient.getClient(myContext).create(ApiList.class);
        LogoutRequest logoutRequest = new LogoutRequest();
        logoutRequest.setAppId(1);
        logoutRequest.setImei(AxesTrackApplication.GetDeviceId(myContext));
        logoutRequest.setAppRegId(AxesTrackApplication.getRegistrationId(myContext));
        logoutRequest.setDeviceType("android");
        Call<LogoutResponse> call = apiList.appLogout(logoutRequest);

        call.enqueue(new Callback<LogoutResponse>()
        {
            @Override
            public void onResponse(Call<LogoutResponse> call, Response<LogoutResponse> response)
            {
                if (response.isSuccessful())
                {
                    if (response.body().isSuccess())
                    {
                        try
                        {
                            //Reset Spotlights
                            SpotlightSequence.resetSpotlights(myContext);
                            VehicleListCardAdapter.countAdapterCall = 1;

                            try
                            {
                                if (!Utility.IsReRunEnable(myContext))
                                {
                                    Utility.setReRunTut(myContext, false);
                                }
                                if (!Utility.IsFirstOpenNav(myContext))
                                {
                                    Utility.setFirstOpenNav(myContext, false);
                                }

                            } catch (Exception e)
                            {
                                LogUtils.debug("Exception", "" + e.getMessage());
                            }

                            LogUtils.debug("Logout", "Cleaning");
                            // The application context is passed so the clearing keeps no reference
                            // to the calling screen.
                            Utility.Logout_Task(myContext.getApplicationContext());
                            File dir = new File(myContext.getFilesDir().getAbsolutePath() + "/.axestrack");
                            // The folder is emptied recursively first, because File.delete removes
                            // only an empty folder.
                            utils.deleteRecursive(dir);
                            if (dir.exists())
                            {
                                dir.delete();
                                LogUtils.debug("Deleting The Dir", "Deleting The Dir");
                            }
                        } catch (Exception e)
                        {
                            LogUtils.debug("Clear Exception", e.getMessage());
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<LogoutResponse> call, Throwable t)
            {
            }
        });
    }

    /*****
     * Method that will set Colors and drawables
     * *****/
    public static void setColorNdDrawable(ImageView imgTrip,ImageView imgTripAlarmVect,
                                          TextView txtTripSts, String txt, Context context)
    {
        // Picks the status background by keyword. The checks run in order and the first match
        // wins, so "Heading for loading" gets the "heading" green. Text that matches no keyword
        // keeps the current background. The keyword order must stay in step with getColor and
        // colorImage.
        if(txt.toLowerCase().contains("heading"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_green);
        }
        else if(txt.toLowerCase().contains("delivered"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_blue);
        }
        else if(txt.toLowerCase().contains("status not updated"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_light_blue);
        }
        else if(txt.toLowerCase().contains("forced close") || txt.toLowerCase().contains("force close"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_dark_blue);
        }
        else if(txt.toLowerCase().contains("reached"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_red);
        }
        else if(txt.toLowerCase().contains("no trip assigned"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_dark_red);
        }
        else if(txt.toLowerCase().contains("return"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_yellow);
        }
        else if(txt.toLowerCase().contains("loading"))
        {

            txtTripSts.setBackgroundResource(R.drawable.rounded_top_status_green);
        }
        // Padding is set after the background because setting a background resource replaces the
        // view's padding with the drawable's.
        txtTripSts.setPadding(12,5,12,5);
    }

    /*****
     * Method that will get Color
     * *****/
    public static String getColor(String text)
    {
        // Uses the same keyword order as setColorNdDrawable. Unmatched text gives "#ff0000".
        if(text.toLowerCase().contains("heading"))
        {
            return "#27ae60";
        }
        else if(text.toLowerCase().contains("delivered"))
        {
            return "#2980b9";
        }
        else if(text.toLowerCase().contains("status not updated"))
        {
            return "#3498db";
        }
        else if(text.toLowerCase().contains("forced close") || text.toLowerCase().contains("force close"))
        {
            return "#4910c9";
        }
        else if(text.toLowerCase().contains("reached"))
        {
            return "#e74c3c";
        }
        else if(text.toLowerCase().contains("no trip assigned"))
        {
            return "#c0392b";
        }
        else if(text.toLowerCase().contains("return"))
        {
            return "#f1c40f";
        }
        else if(text.toLowerCase().contains("loading"))
        {
            return "#27ae60";
        }
        return "#ff0000";
    }

    public static  float  setTheBearingForLatLng(LatLng where, LatLng to)
    {
        Location destNewLoc = convertLatLngToLocation(to);
        Location http_Loc = convertLatLngToLocation(where);
        // The bearing is in degrees east of true north, in the range -180 to 180.
        float calcBearing = http_Loc.bearingTo(destNewLoc);
        return calcBearing;
    }

    public static Location convertLatLngToLocation(LatLng latLng)
    {
        // The provider name is only a label. bearingTo needs only the coordinates.
        Location location = new Location("axesLoc");
        location.setLatitude(latLng.latitude);
        location.setLongitude(latLng.longitude);
        return location;
    }

    public static int colorImage(VehicleInfo info)
    {
        // The trip status must not be null. Unmatched text gives the yellow vehicle icon, while
        // getColor gives red for the same text.
        String txt = info.getTripStatus();
        if(txt.toLowerCase().contains("heading"))
        {
            return R.drawable.vehicle_green;
        }
        else if(txt.toLowerCase().contains("delivered"))
        {
            return R.drawable.vehicle_blue;
        }
        else if(txt.toLowerCase().contains("status not updated"))
        {
            return R.drawable.vehicle_lightblue;
        }
        else if(txt.toLowerCase().contains("forced close") || txt.toLowerCase().contains("force close"))
        {
            return R.drawable.vehicle_darkblue;
        }
        else if(txt.toLowerCase().contains("reached"))
        {
            return R.drawable.vehicle_red;
        }
        else if(txt.toLowerCase().contains("no trip assigned"))
        {
            return R.drawable.vehicle_maroon;
        }
        else if(txt.toLowerCase().contains("return"))
        {
            return R.drawable.vehicle_yellow;
        }
        else if(txt.toLowerCase().contains("loading"))
        {
            return R.drawable.vehicle_green;
        }
        return R.drawable.vehicle_yellow;
    }

    /*****
     * Method that will check whether the vehicle is a non GPS vehicle without position
     * ***/
    public static boolean getNonGpsCheck(VehicleInfo info)
    {
        // All three getters must return non-null values. True only for imei "-1" with both
        // latitude and longitude equal to "0" or empty, so "0.0" counts as a position.
        if(info.getImei().equalsIgnoreCase("-1") && (info.getLatitude().equalsIgnoreCase("0") || info.getLatitude().equalsIgnoreCase("")) && (info.getLongitude().equalsIgnoreCase("0") || info.getLongitude().equalsIgnoreCase("")))
        {
            return true;
        }
        return false;
    }

    /*****
     * Method that will do text to speeh conversion
     *@param tts: for text to speech
     * @param text: Text to convert
     * ****/
    public static void speak(TextToSpeech tts, String text)
    {
        LogUtils.debug("Speak",text);
        if (Build.VERSION.SDK_INT >= 21)
        {
            // QUEUE_FLUSH drops anything still queued, and the text doubles as the utterance id.
            // Only the pre-21 path asks for the alarm stream.
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, null, text);
        }
        else
        {
            HashMap<String, String> hashMap  = new HashMap<String, String>();
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_STREAM, String.valueOf(AudioManager.STREAM_ALARM));
            hashMap.put(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, text);
            tts.speak(text, TextToSpeech.QUEUE_FLUSH, hashMap);
        }
    }

    /*****
     * Method that will createImageFile
     *@param context: From where request is made
     * *****/
    public static File createImageFile(Context context, Bitmap bmp) throws IOException {
        // createTempFile adds random characters to the name, so calls within the same second do
        // not collide. getExternalFilesDir returns null when storage is unavailable, and the file
        // then goes to the default temp folder.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        File image = File.createTempFile("JPEG_" + timeStamp + "_", ".jpg",
                context.getExternalFilesDir(Environment.DIRECTORY_PICTURES));
        LogUtils.debug("image url",image.getAbsolutePath());
        FileOutputStream fos = new FileOutputStream(image);
        bmp.compress(Bitmap.CompressFormat.PNG,100,fos);
        fos.flush();
        fos.close();
        LogUtils.debug("image", "created");
        return image;

    }

    /*****
     * Method that will repleceFragmnet
     *@param fm: for FragmentManager
     * @param containerCoder: Container to load fragment in
     *  @param targetFragment: Fragment to laod
     * @param tag: Tag to find
     * @param addToBAckStackFlag: Should add or not
     * ****/
    public static void replaceFragment(FragmentManager fm, int containerCoder, Fragment targetFragment, String tag, Boolean addToBAckStackFlag) {
        // Shows the fragment with this tag in the container. Nothing happens when the top
        // back-stack entry already has this tag (case ignored), so the same screen is not stacked
        // twice. An existing fragment with the tag is reused instead of targetFragment. Any
        // exception is logged and swallowed.
        try {
            if (fm.getBackStackEntryCount() != 0) {

                FragmentManager.BackStackEntry backStackEntryCount = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1);
                if (backStackEntryCount.getName().equalsIgnoreCase(tag)) {

                } else {
                    LogUtils.debug(fm.getBackStackEntryCount() + "", tag);
                    Fragment fragment = fm.findFragmentByTag(tag) == null ? targetFragment : fm.findFragmentByTag(tag);

                    FragmentTransaction fragmentTransaction = fm.beginTransaction();
                    fragmentTransaction.replace(containerCoder, fragment, tag);
                    fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                    if (addToBAckStackFlag)
                        fragmentTransaction.addToBackStack(tag);
                    // commitAllowingStateLoss avoids the IllegalStateException thrown after
                    // onSaveInstanceState. The cost is that this change is lost if the saved state
                    // is later restored.
                    fragmentTransaction.commitAllowingStateLoss();
                }
            } else {

                LogUtils.debug(fm.getBackStackEntryCount() + "", tag);

                FragmentTransaction fragmentTransaction = fm.beginTransaction();


                Fragment fragment = fm.findFragmentByTag(tag) == null ? targetFragment : fm.findFragmentByTag(tag);

                fragmentTransaction.replace(containerCoder, fragment, tag);
                fragmentTransaction.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
                if (addToBAckStackFlag)
                    fragmentTransaction.addToBackStack(tag);
                fragmentTransaction.commitAllowingStateLoss();
            }
        } catch (Exception e) {
            LogUtils.debug("Exception", "replaceFragment  --  " + e.getMessage());
        }
    }

    /*****
     * Method that will getJsonToClass Object
     *@param json: for Json
     * @param classSource: for Class source of json
     * *****/
    public static Object getJsonToClassObject(String json, Class<?> classSource) {
        try {
            // Returns null when parsing fails. Callers cast the result to classSource.
            LogUtils.debug("string", String.valueOf(json));
            GsonBuilder gsonBuilder = new GsonBuilder();
            Gson gson = gsonBuilder.create();
            Object obj = gson.fromJson(json, classSource);
            return obj;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String getLocalIpAddress() {
        try {
            // Returns the first non-loopback address over all interfaces, which may be IPv4 or
            // IPv6 depending on interface order. Returns null when none is found or on error.
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces(); en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses(); enumIpAddr.hasMoreElements();) {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        return inetAddress.getHostAddress();
                    }
                }
            }
        } catch (Exception ex) {
            LogUtils.debug("IP Address", ex.toString());
        }
        return null;
    }


    /*****
     * Method that will show Alerts
     *@param ctx: From where request is made
     * @param title: Title to show
     * @param desc: Description to show
     * *****/
    public static void showAlerts(Context ctx, String title, String desc) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(ctx);
        // An empty title shows the dialog without one. The title must not be null.
        if (title.length() != 0)
            alertDialog.setTitle(title);
        alertDialog.setMessage(desc);
        alertDialog.show();
    }

    /*****
     * Method that will show Dialog alerts
     *@param ctx: From where request is made
     * @param desc:Description to show
     * *****/
    public static void showAlerts(Context ctx, String desc) {
        showAlerts(ctx, "", desc);
    }

    /*****
     * Method that will set AnimateScale
     *@param btn: Btn on which has to set
     * *****/
    public static void AnimateScale(View btn) {
        // Grows the view from nothing to full size around its centre in 700 ms. The overshoot
        // interpolator runs past full size before settling.
        ScaleAnimation fadeIn = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        fadeIn.setDuration(700);
        OvershootInterpolator interpolator = new OvershootInterpolator();
        fadeIn.setInterpolator(interpolator);
        btn.startAnimation(fadeIn);
    }

    /*****
     * Method that will set view tint
     *@param view: view
     * @param csl: using for colorList
     * *****/
    public static void setViewTint(View view , ColorStateList csl)
    {
        // On API 21 exactly, an AppCompatButton takes its tint through the support call. Every
        // other case goes through ViewCompat.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP && view instanceof AppCompatButton)
            ((AppCompatButton) view).setSupportBackgroundTintList(csl);
        else
            ViewCompat.setBackgroundTintList(view,csl);
    }

    /*****
     * Method that will compress the Image
     *@param imageUri: Image Uri to be set
     * @param mContext: From where request is made
     *  *****/


    public static String compressImage(String imageUri, Context mContext) {

        // Scales a photo file to fit within 1020 wide by 1024 high and applies its EXIF rotation.
        // The result is written as JPEG at quality 80 to a new file named by getFilename, and that
        // new path is returned, not the input.
        String filePath = imageUri;
        Bitmap scaledBitmap = null;

        BitmapFactory.Options options = new BitmapFactory.Options();

        //      by setting this field as true, the actual bitmap pixels are not loaded in the memory. Just the bounds are loaded. If
        //      you try the use the bitmap here, you will get null.
        options.inJustDecodeBounds = true;
        Bitmap bmp = BitmapFactory.decodeFile(filePath, options);

        // Only the bounds were decoded above, so these are the full-size dimensions.
        int actualHeight = options.outHeight;
        int actualWidth = options.outWidth;

//      max height and width of the compressed image are 1024 and 1020

        float maxHeight = 1024.0f;
        float maxWidth = 1020.0f;
        // Examples: a 4000 by 3000 landscape image ends as 1020 by 765, and a 3000 by 4000
        // portrait image ends as 768 by 1024. An image already within both limits keeps its size.
        float imgRatio = actualWidth / actualHeight;
        float maxRatio = maxWidth / maxHeight;

//      width and height values are set maintaining the aspect ratio of the image

        if (actualHeight > maxHeight || actualWidth > maxWidth) {
            if (imgRatio < maxRatio) {
                imgRatio = maxHeight / actualHeight;
                actualWidth = (int) (imgRatio * actualWidth);
                actualHeight = (int) maxHeight;
            } else if (imgRatio > maxRatio) {
                imgRatio = maxWidth / actualWidth;
                actualHeight = (int) (imgRatio * actualHeight);
                actualWidth = (int) maxWidth;
            } else {
                actualHeight = (int) maxHeight;
                actualWidth = (int) maxWidth;

            }
        }

//      setting inSampleSize value allows to load a scaled down version of the original image

        options.inSampleSize = calculateInSampleSize(options, actualWidth, actualHeight);

//      inJustDecodeBounds set to false to load the actual bitmap
        options.inJustDecodeBounds = false;

//      this options allow android to claim the bitmap memory if it runs low on memory
        options.inPurgeable = true;
        options.inInputShareable = true;
        // 16 KB scratch buffer used by the decoder.
        options.inTempStorage = new byte[16 * 1024];

        try {
            //          load the bitmap from its path
            bmp = BitmapFactory.decodeFile(filePath, options);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();

        }
        try {
            scaledBitmap = Bitmap.createBitmap(actualWidth, actualHeight, Bitmap.Config.ARGB_8888);
        } catch (OutOfMemoryError exception) {
            exception.printStackTrace();
        }


        // After the real decode, outWidth and outHeight hold the sampled size, not the original.
        // In the 4000 by 3000 example, sampling by 4 gives 1000 by 750, so ratioX is 1020 / 1000 =
        // 1.02.
        float ratioX = actualWidth / (float) options.outWidth;
        float ratioY = actualHeight / (float) options.outHeight;
        float middleX = actualWidth / 2.0f;
        float middleY = actualHeight / 2.0f;

        Matrix scaleMatrix = new Matrix();
        scaleMatrix.setScale(ratioX, ratioY, middleX, middleY);

        Canvas canvas = new Canvas(scaledBitmap);
        canvas.setMatrix(scaleMatrix);
        // The bitmap is drawn centred on the target, and the matrix scales it about the same
        // centre, so it fills the target exactly. In the example it is drawn at (10, 7.5), and
        // scaling by 1.02 moves its left edge to 0.
        canvas.drawBitmap(bmp, middleX - bmp.getWidth() / 2, middleY - bmp.getHeight() / 2, new Paint(Paint.FILTER_BITMAP_FLAG));

//      check the rotation of the image and display it properly
        ExifInterface exif;
        try {
            exif = new ExifInterface(filePath);

            // EXIF orientation values 6, 3 and 8 are the 90, 180 and 270 degree cases. Any other
            // value, including 0 when the tag is missing, leaves the image as it is.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
            LogUtils.debug("EXIF", "Exif: " + orientation);
            Matrix matrix = new Matrix();
            if (orientation == 6) {
                matrix.postRotate(90);
                LogUtils.debug("EXIF", "Exif: " + orientation);
            } else if (orientation == 3) {
                matrix.postRotate(180);
                LogUtils.debug("EXIF", "Exif: " + orientation);
            } else if (orientation == 8) {
                matrix.postRotate(270);
                LogUtils.debug("EXIF", "Exif: " + orientation);
            }
            // Rotation happens after scaling, so a 90 or 270 degree turn swaps the final width and
            // height. If reading EXIF throws, the unrotated image is written.
            scaledBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0,
                    scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix,
                    true);
        } catch (IOException e) {
            e.printStackTrace();
        }

        String filePat = getFilename(mContext);

        try {
            FileOutputStream out = new FileOutputStream(filePat);

//              write the compressed bitmap at the destination specified by filename.
            scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return filePat;

    }

    /**
     * Picks the decode sample factor, which is at least 1. It starts from the rounded smaller of
     * the two size ratios and then grows until the decoded pixel count is no more than twice the
     * requested count. The decoder may round the factor down to a power of two.
     */
    public static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
        }
        final float totalPixels = width * height;

        // Anything more than 2x the requested pixels will be scaled down.
        final float totalReqPixelsCap = reqWidth * reqHeight * 2;
        // Example: for 4000 by 3000 with 1020 by 765 requested, both ratios round to 4. Then
        // 12,000,000 / 16 = 750,000 pixels, which is under the cap of 1,560,600, so 4 is returned.
        while (totalPixels / (inSampleSize * inSampleSize) > totalReqPixelsCap) {
            inSampleSize++;
        }
        LogUtils.debug("In Sample Size..", "19th May :-" + inSampleSize);
        return inSampleSize;
    }

    /**
     * Builds a new path under ".Axestrack/cache/tcom" in internal storage, creating the folders
     * first. The name is the current time in milliseconds, so two calls in the same millisecond
     * get the same path. The folder name differs in case from the ".axestrack" folder removed at
     * logout.
     */
    public static String getFilename(Context mContext) {
        File mediaStorageDir = new File(mContext.getFilesDir().getPath(), ".Axestrack/cache/tcom");
        if (!mediaStorageDir.exists()) {
            mediaStorageDir.mkdirs();
        }
        String uriSting = (mediaStorageDir.getAbsolutePath() + "/"
                + System.currentTimeMillis() + ".jpg");
        return uriSting;

    }

    /*****
     * Method that will set getColors
     *
     * *****/
    public static int[] getColors()
    {
        return new int[]{
                Color.parseColor("#FEA47F"),
                Color.parseColor("#9AECDB"),
                Color.parseColor("#cf6a87")
        };
    }

    /*****
     * Method that will getColor2
     * ****/
    public static int[] getColors2()
    {
        return new int[]{
                Color.parseColor("#55E6C1"),
                Color.parseColor("#FD7272"),
                Color.parseColor("#786fa6")
        };
    }

    /*****
     * Method that will savetutvalue
     * *****/
    public static void savetutvalue(Context con,String name,String value)
    {
        // Nothing is saved for a null context. Values land in "AxesTrackSettings", so they are
        // cleared at logout.
        if(con != null)
        {
            SharedPreferences prefs=con.getSharedPreferences("AxesTrackSettings", Context.MODE_PRIVATE);
            SharedPreferences.Editor prefsEdit=prefs.edit();
            prefsEdit.putString(name, value);
            prefsEdit.apply();
        }

    }

    /*****
     * Method that will gettutvalue
     * *****/
    public static String gettutvalue(Context con,String name)
    {
        String value="";
        // Returns "" for a null context, and the text "false" for a missing key.
        if(con != null)
        {
            SharedPreferences prefs=con.getSharedPreferences("AxesTrackSettings", Context.MODE_PRIVATE);
            value = prefs.getString(name,"false");
        }

        return value;
    }


    /*
    * Method set and get Dashboard Settings
    * */
    public static String getTripStatus(Context con)
    {
        // Dashboard settings are stored as text and default to "0". Logout_Task keeps them across
        // its clear.
        return GetSharedPreferences(con).getString("tripstatus","0");
    }

    public static void setTripStatus(String status,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("tripstatus",status);
        editor.apply();
    }

    public static String getTripDelay(Context con)
    {
        return GetSharedPreferences(con).getString("tripdelay","0");
    }

    public static void setTripDelay(String delay,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("tripdelay",delay);
        editor.apply();
    }

    public static String getVehicleIdleTime(Context con)
    {
        return GetSharedPreferences(con).getString("idleTime","0");
    }

    public static void setVehicleIdleTime(String idletime,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("idleTime",idletime);
        editor.apply();
    }

    public static String getVehicleStatus(Context con)
    {
        return GetSharedPreferences(con).getString("vehicleStatus","0");
    }

    public static void setVehicleStatus(String status,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("vehicleStatus",status);
        editor.apply();
    }

    public static String getlastSevenDayKmRun(Context con)
    {
        return GetSharedPreferences(con).getString("lastSevenDayKmRun","0");
    }

    public static void setlastSevenDayKmRun(String km,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lastSevenDayKmRun",km);
        editor.apply();
    }

    public static String getvehicleMap(Context con)
    {
        return GetSharedPreferences(con).getString("vehicleMap","0");
    }

    public static void setvehicleMap(String map,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("vehicleMap",map);
        editor.apply();
    }

    public static String getlastSevenDayFuelPrice(Context con)
    {
        return GetSharedPreferences(con).getString("lastSevenDayFuelPrice","0");
    }
    public static void setlastSevenDayFuelPrice(String fuel,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("lastSevenDayFuelPrice",fuel);
        editor.apply();
    }

    public static String gettodayFuelPrices(Context con)
    {
        return GetSharedPreferences(con).getString("todayFuelPrices","0");
    }

    public static void settodayFuelPrices(String date,Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("todayFuelPrices",date);
        editor.apply();
    }

    public static void  setGroupsDashboard(String groups, Context context)
    {
        SharedPreferences sp = GetSharedPreferences(context);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("groupfilters",groups);
        editor.apply();
    }

    public static String getGroupsDashboard(Context con)
    {
        return GetSharedPreferences(con).getString("groupfilters","0");
    }

    /*****
     * Method that will isConnectionFast
     *@param type: connection type
     * @param subType:subType of connection
     * *****/
    public static boolean isConnectionFast(int type, int subType)
    {
        // Wi-Fi always counts as fast. For mobile, 3G-class and LTE subtypes are fast and 2G-class
        // ones are slow. Unlisted subtypes, including any newer than LTE, count as slow, as do all
        // other connection types.
        if(type== ConnectivityManager.TYPE_WIFI)
        {
            return true;
        }
        else if(type==ConnectivityManager.TYPE_MOBILE)
        {
            switch(subType)
            {
                case TelephonyManager.NETWORK_TYPE_1xRTT:
                    return false;
                case TelephonyManager.NETWORK_TYPE_CDMA:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EDGE:
                    return false;
                case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSDPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSUPA:
                    return true;
                case TelephonyManager.NETWORK_TYPE_UMTS:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EHRPD:
                    return true;
                case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    return true;
                case TelephonyManager.NETWORK_TYPE_HSPAP:
                    return true;
                case TelephonyManager.NETWORK_TYPE_IDEN:
                    return false;
                case TelephonyManager.NETWORK_TYPE_LTE:
                    return true;
                case TelephonyManager.NETWORK_TYPE_GPRS:
                    return false;
                default:
                    return false;
            }
        }
        else
        {
            return false;
        }
    }

}
