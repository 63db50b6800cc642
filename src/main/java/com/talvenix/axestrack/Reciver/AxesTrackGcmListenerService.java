/*
 * Handles push messages from Google Cloud Messaging for a logged-in user: it stores most of them
 * through DatabaseContentHelper, broadcasts some to in-app listeners and posts system
 * notifications. onMessageReceived copies the bundle into instance fields (vehicle id, text,
 * latitude, longitude, alarm flag), and the notification builders read those fields later, so they
 * must run after the fields are set for the same message. Messages with a "code" key are routed by
 * that number; messages without it are stored as vehicle alerts whose notification opens a
 * single-marker map. Vehicle names for the expanded view come from Home.vehicleidMap, or else from
 * a JSON map kept in shared preferences.
 */
package com.talvenix.axestrack.Reciver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.RemoteViews;

import androidx.core.app.NotificationCompat;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Activities.TruckBookingDetails;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Common.DatabaseHandler;
import com.talvenix.axestrack.Fragments.Common.Messages;
import com.talvenix.axestrack.Fragments.Ninja.MessagesNinja;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Services.MessagingService;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.CustomMessage;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.google.android.gms.gcm.GcmListenerService;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONObject;

/**
 * One service instance handles each incoming message in turn, so the per-message fields below are
 * overwritten by every new message before the notification helpers read them.
 */
public class AxesTrackGcmListenerService extends GcmListenerService {
    /**
     * Filled from the bundle in onMessageReceived and read by the notification helpers; a key
     * missing from the bundle leaves the matching field null.
     */
    private String vehicleId, message, lati, longi, isAlarm, title;
    /**
     * Counter used as the notification id for the tcom codes. It is incremented before use, so the
     * first message gets 10003, the next 10004, and each tcom notification gets its own slot
     * instead of replacing the previous one.
     */
    private int value = 10002;
    public static Messages message_Reference;
    public static MessagesNinja message_Reference_Ninja;
    /**
     * Reassigned every time a notification is built on API 26 and above; it always carries
     * utils.CHANNEL_ID with high importance.
     */
    NotificationChannel channel;

    //===========================CallBack to receive Data from Server====================================/
    @Override
    public void onMessageReceived(String s, Bundle bundle) {
        super.onMessageReceived(s, bundle);
        Context applicationContext = getApplicationContext();
        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());
        if (Build.VERSION.SDK_INT >= 18) {
            builder.detectFileUriExposure();
        }
        LogUtils.debug("-----------------------", "-------------------------------------------------------------------------------");
        // Incremented for every message, including ones later dropped for a logged-out user, so
        // ids can skip numbers.
        value = value + 1;
        LogUtils.debug("" + s + "  " + value, "" + bundle.toString());
        LogUtils.debug("-----------------------", "-------------------------------------------------------------------------------");

        // Logged-out devices drop the message here, before MessagingService is started or anything
        // is stored or shown.
        if (!AxesTrackApplication.isLoggedIn(applicationContext)) {
            return;
        }
        // A failure to start MessagingService is only printed, so storing and showing the message
        // still go ahead.
        try {
            startService(new Intent(applicationContext, MessagingService.class));
        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.debug("" + s, "" + bundle.toString());
        // Bundle.getString returns null for a missing key, so a message without "message" leaves
        // the text null.
        vehicleId = bundle.getString("vehicleId");
        message = bundle.getString("message");
        isAlarm = bundle.getString("isAlarm");
        LogUtils.debug("messeges ", message + "isAlarm ? " + isAlarm);
        lati = bundle.getString("lat");
        longi = bundle.getString("long");
        // Stays 0 when the bundle has no "s_id", which getnotificationimage maps to the default
        // switch50 image.
        int alarmType = 0;

        boolean hasCode = bundle.containsKey("code");
        if (bundle.containsKey("s_id")) {
            // A non-numeric "s_id" makes parseInt throw NumberFormatException, which is not caught
            // here and ends the handling of that message.
            alarmType = Integer.parseInt(bundle.getString("s_id"));
            LogUtils.debug("S_id", "" + alarmType);
            // Ignition text overrides the server id: for example, s_id "5" with the text "KA01 -
            // Ignition ON" becomes 20010, and "Ignition OFF" becomes 20011; getnotificationimage
            // maps both to the key image.
            if (message.toLowerCase().contains("ignition on")) {
                alarmType = 20010;
            } else if (message.toLowerCase().contains("ignition off")) {
                alarmType = 20011;
            }
        }
        // Coded messages go through the switch below; messages without a code are handled as
        // vehicle alerts in the else branch.
        if (hasCode) {
            // The code is parsed the same way as s_id, so a non-numeric "code" also throws out of
            // this method.
            int code = Integer.parseInt(bundle.getString("code"));
            final String orderID;
            // Code 786 appends the route, pick-up date and price to the text, reading the source
            // from the bundle key "soruce" exactly as spelled.
            if (code == 786) {
                orderID = bundle.getString("orderId");
                String source = bundle.getString("soruce");
                String dest = bundle.getString("dest");
                String date = bundle.getString("date");
                String priceOne = bundle.getString("ourprice");
                // String concatenation turns a missing "ourprice" into the text "null" rather than
                // throwing.
                String priceThree = "" + priceOne;
                message = message + " \nNew Load Request for Route From: " + source + " To: " + dest + ". \nPick Up Date: " + date + ". \nOur Current Price: " + priceThree + ". \nIf you have available Truck, you can give your quote for the load";
            } else {
                // Every code other than 786 stores the order id "0".
                orderID = "0";
            }
            LogUtils.debug("Before custom ", "isAlarm ? " + isAlarm);
            // Built once before the switch so every branch stores and broadcasts the same object,
            // including the extended 786 text.
            CustomMessage customMessage = new CustomMessage(message, new Date(), "0",
                    "0", code, orderID, alarmType, System.currentTimeMillis());
            // Codes not listed fall into default and are neither stored nor shown.
            switch (code) {
                default:
                    break;

                case 789:
                    LogUtils.debug("Silent Notifications", "Recieved" + message);
                    // Only text containing an http or https scheme is passed to SetPopUpURL; any
                    // other 789 text is only shown and stored.
                    if (message.contains("http://") || message.contains("https://")) {
                        Utility.SetPopUpURL("" + message, getApplicationContext());
                    }
                    // silent notifications are also shown as a generic notification
                case 5000:
                    // Each tcom case posts a notification from utils.getNotificationBuilder with
                    // its own code and large image, uses value as the id so earlier tcom notices
                    // stay visible, and then stores the message with addTcomNotification; the
                    // notification is posted whether or not notifications are enabled in the app
                    // settings.
                    final NotificationManager mNotificationManager5000 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5000.notify(value, utils.getNotificationBuilder(5000, applicationContext, message, R.drawable.tcom_5000, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5001:
                    final NotificationManager mNotificationManager5001 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5001.notify(value, utils.getNotificationBuilder(5001, applicationContext, message, R.drawable.tcom_5001, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5002:
                    final NotificationManager mNotificationManager5002 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5002.notify(value, utils.getNotificationBuilder(5002, applicationContext, message, R.drawable.tcom_5002, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5003:
                    final NotificationManager mNotificationManager5003 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5003.notify(value, utils.getNotificationBuilder(5003, applicationContext, message, R.drawable.tcom_5003, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5004:
                    final NotificationManager mNotificationManager5004 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5004.notify(value, utils.getNotificationBuilder(5004, applicationContext, message, R.drawable.tcom_5004, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5005:
                    final NotificationManager mNotificationManager5005 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5005.notify(value, utils.getNotificationBuilder(5005, applicationContext, message, R.drawable.tcom_5005, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5008:
                    final NotificationManager mNotificationManager5008 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5008.notify(value, utils.getNotificationBuilder(5008, applicationContext, message, R.drawable.tcom_5008, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5009:
                    final NotificationManager mNotificationManager5009 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5009.notify(value, utils.getNotificationBuilder(5009, applicationContext, message, R.drawable.tcom_5009, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5010:
                    final NotificationManager mNotificationManager5010 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5010.notify(value, utils.getNotificationBuilder(5010, applicationContext, message, R.drawable.tcom_5010, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5011:
                    final NotificationManager mNotificationManager5011 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5011.notify(value, utils.getNotificationBuilder(5011, applicationContext, message, R.drawable.tcom_5011, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5012:
                    final NotificationManager mNotificationManager5012 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5012.notify(value, utils.getNotificationBuilder(5012, applicationContext, message, R.drawable.tcom_5012, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5013:
                    final NotificationManager mNotificationManager5013 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5013.notify(value, utils.getNotificationBuilder(5013, applicationContext, message, R.drawable.tcom_5013, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5015:
                    final NotificationManager mNotificationManager5015 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5015.notify(value, utils.getNotificationBuilder(5015, applicationContext, message, R.drawable.tcom_5015, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5016:
                    final NotificationManager mNotificationManager5016 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5016.notify(value, utils.getNotificationBuilder(5016, applicationContext, message, R.drawable.tcom_5015, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                case 5017:
                    final NotificationManager mNotificationManager5017 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5017.notify(value, utils.getNotificationBuilder(5017, applicationContext, message, R.drawable.tcom_5017, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;
                case 5018:
                    final NotificationManager mNotificationManager5018 = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    mNotificationManager5018.notify(value, utils.getNotificationBuilder(5018, applicationContext, message, R.drawable.tcom_5018, R.drawable.fg_mini).build());
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addTcomNotification(customMessage);
                    break;

                // Load requests are stored with addMessage, shown only when app notifications are
                // enabled, and always broadcast as "mymessage" with the CustomMessage under
                // "DataMessage" so an open screen can update.
                case 786:
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addMessage(customMessage);
                    if (Utility.IsNotificationsEnabled(applicationContext))
                        showTruckBookingNotification(applicationContext, message, orderID);
                    Intent intent0 = new Intent("mymessage");
                    intent0.putExtra("DataMessage", customMessage);
                    getApplicationContext().sendBroadcast(intent0);
                    break;
                // Unlike 786, code 787 sends no broadcast; it cancels notification 10001 first so
                // only the newest alert of this kind is on screen.
                case 787:
                    DatabaseHandler.getInstance(applicationContext);
                    new DatabaseContentHelper(applicationContext).addMessage(customMessage);
                    cancelNotification(applicationContext);
                    if (Utility.IsNotificationsEnabled(applicationContext))
                        showNotificationNew(applicationContext, message, alarmType);
                    break;
                case 9000:
                    // Code 9000 only calls RemoveEveryThingByNotification; the message is neither
                    // stored nor shown.
                    Utility.RemoveEveryThingByNotification(applicationContext);
                    break;
            }

        } else {
            // Messages without a code are stamped with the current time and stored with the
            // vehicle id and coordinates read above.
            Date date = new Date();
            LogUtils.debug("Date ", " Is lis " + date.getTime());
            CustomMessage customMessage2 = new CustomMessage(message, vehicleId, date, lati, longi, alarmType);
            DatabaseHandler.getInstance(applicationContext);
            new DatabaseContentHelper(applicationContext).addMessage(customMessage2);
            // The broadcast is sent before the notification and regardless of the notification
            // setting.
            Intent intent0 = new Intent("mymessage");
            intent0.putExtra("DataMessage", customMessage2);
            getApplicationContext().sendBroadcast(intent0);
            // Cancelling id 10001 first means showNotificationNew, which reposts under 10001,
            // always replaces the previous vehicle alert.
            cancelNotification(applicationContext);
            if (Utility.IsNotificationsEnabled(applicationContext))
                showNotificationNew(applicationContext, message, alarmType);
        }
    }

    //====================================Show Old  Notification======================================/
    public void showNotification(Context context, String message, int alarmType) {
        // Builds a vehicle alert notification from the message text and the lati, longi and
        // vehicleId fields, posting it under the fixed id 10001.
        Notification.Builder mBuilder;
        mBuilder = new Notification.Builder(context);
        mBuilder.setSmallIcon(R.drawable.appicon);
        mBuilder.setAutoCancel(true);
        // The condition reduces to "sound disabled": with sound on nothing changes; with sound off
        // and vibration on only vibration is set; with both off defaults are cleared and an empty
        // sound Uri is set.
        if ((!Utility.IsSoundEnabled(context) || !Utility.IsVibrationEnabled(context)) && !Utility.IsSoundEnabled(context)) {
            if (Utility.IsVibrationEnabled(context)) {
                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            } else {
                mBuilder.setDefaults(0);
                mBuilder.setSound(Uri.parse(""));
            }
        }
        // Yellow light blinking 500 ms on and 500 ms off.
        mBuilder.setLights(Color.YELLOW, 500, 500);


        //============================PendingIntent to directly open the single marker map==============================//
        MainActivity.fromnotification = true;
        VehicleInfo vehicle = null;
        try {
            // The vehicle number is the text before the first '-': "KA01AB1234-Overspeed" gives
            // "KA01AB1234". With no '-', indexOf returns -1, substring throws, the catch logs it
            // and vehicle stays null.
            String vno = "" + message.substring(0, message.indexOf('-'));
            String lat = lati;
            String lon = longi;
            ArrayList<Cards> tmp = new ArrayList<>();
            vehicle = new VehicleInfo(0, vno, "", lat, lon, "", "", message, 0, 0, 0, "", "", "", "", "", "", "", "", 0, "", "", tmp, 0, "", 0.0, 0.0, 0, "", 0);
        } catch (Exception e) {
            LogUtils.debug("VEhicle Notification", "error " + e.getMessage());
        }
        // The shared vehicle and the intent extra are set even when vehicle is null.
        AxesTrackApplication.setVehicleInfo(vehicle);
        Intent in = new Intent(context, OpenStreetMapActivitySingleMarker.class);
        in.putExtra("OpenStreetMapActivitySingleMarker", vehicle);
        PendingIntent pIntent;
        Notification n;
        // Request code 0 is used for every vehicle alert, so these pending intents share one slot.
        pIntent = PendingIntent.getActivity(context, 0, in, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pIntent);
        mBuilder.setContentText(message);
        mBuilder.setContentTitle("Track");
        NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On API 26 and above the channel is created and n comes from the NotificationCompat
        // builder, so only the values set on that builder are carried into n; mBuilder's light and
        // default settings apply only on the older path.
        if (Build.VERSION.SDK_INT >= 26) {
            channel = new NotificationChannel(utils.CHANNEL_ID,
                    "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(channel);
            }
            n = new NotificationCompat.Builder(this,
                    utils.CHANNEL_ID)
                    .setSmallIcon(R.drawable.appicon)
                    .setContentTitle("Track")
                    .setContentIntent(pIntent)
                    .setContentText(message)
                    .setPriority(NotificationManager.IMPORTANCE_HIGH)
                    .setCategory(Notification.CATEGORY_SERVICE)
                    .build();

            mBuilder.setChannelId(utils.CHANNEL_ID);
        } else {
            n = mBuilder.build();
        }


        //=====================================Craeting Custom Notification==============================================/
        try {
            if (Build.VERSION.SDK_INT >= 16) {
                RemoteViews bigViews;
                // Twelve expanded layouts share the view ids title_box, title,
                // notification_expendable_text and notification_image that are filled below.
                int[] ids = new int[]{R.layout.notification_expandid_new, R.layout.notification_expandid_new2,
                        R.layout.notification_expandid_new3, R.layout.notification_expandid_new4,
                        R.layout.notification_expandid_new5, R.layout.notification_expandid_new6,
                        R.layout.notification_expandid_new7, R.layout.notification_expandid_new8,
                        R.layout.notification_expandid_new9, R.layout.notification_expanded_new10,
                        R.layout.notification_expandid_new11, R.layout.notification_expandid_new12,};
                Random random = new Random();
                // nextInt(11) returns 0 to 10, which is used directly as an index into ids.
                int selector = random.nextInt(11);

                bigViews = new RemoteViews(context.getPackageName(), ids[selector]);
                LogUtils.debug("Notifications", "Random ? " + selector);
                String name = "";
                // getVehicleName can throw for a non-numeric id; the surrounding catch then only
                // logs, and the notification is still posted without the expanded view.
                if (!vehicleId.equals("")) {
                    name = getVehicleName(vehicleId);
                }
                LogUtils.debug("Notifications", "name" + name);
                LogUtils.debug("Notifications", "message " + message);
                // With no known name the whole title box is hidden instead of showing an empty
                // title.
                if (name == null || name.equals("")) {
                    bigViews.setViewVisibility(R.id.title_box, View.GONE);
                } else {
                    bigViews.setTextViewText(R.id.title, name);
                }
                bigViews.setTextViewText(R.id.notification_expendable_text, message);
                bigViews.setImageViewResource(R.id.notification_image, R.drawable.switch50);
                // The expanded view is attached after build, directly on the Notification object.
                n.bigContentView = bigViews;


            }
        } catch (Exception ex) {
            LogUtils.debug("Exception", "" + ex.getMessage());
        }
        // The fixed id 10001 makes each alert replace the previous one and matches the id
        // cancelled by cancelNotification.
        int SERVER_DATA_RECEIVED = 10001;
        mNotificationManager.notify(SERVER_DATA_RECEIVED, n);
    }

    //==========================New Notification==========================================================//
    public void showNotificationNew(Context context, String message, int alarmType) {

        // API 26 and above use a channel and NotificationCompat; older versions take the else
        // branch, which mirrors showNotification.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Notification n;
            if ((!Utility.IsSoundEnabled(context) || !Utility.IsVibrationEnabled(context)) && !Utility.IsSoundEnabled(context) && !Utility.IsVibrationEnabled(context)) {
                Uri.parse("");
            }

            //============================PendingIntent to directly open the single marker map==============================//
            MainActivity.fromnotification = true;
            VehicleInfo vehicle = null;
            try {
                // Same vehicle parsing as in showNotification: the text before the first '-' is
                // the vehicle number, and a text without '-' leaves vehicle null.
                String vno = "" + message.substring(0, message.indexOf('-'));
                String lat = lati;
                String lon = longi;
                ArrayList<Cards> tmp = new ArrayList<>();
                vehicle = new VehicleInfo(0, vno, "", lat, lon, "", "", message, 0, 0, 0, "", "", "", "", "", "", "", "", 0, "", "", tmp, 0, "", 0.0, 0.0, 0, "", 0);
            } catch (Exception e) {
                LogUtils.debug("VEhicle Notification", "error " + e.getMessage());
            }
            AxesTrackApplication.setVehicleInfo(vehicle);
            Intent in = new Intent(context, OpenStreetMapActivitySingleMarker.class);
            in.putExtra("OpenStreetMapActivitySingleMarker", vehicle);
            // FLAG_UPDATE_CURRENT replaces the extras of the existing request-code-0 pending
            // intent, so tapping any alert opens the map with the latest vehicle.
            PendingIntent pIntent = PendingIntent.getActivity(context, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (mNotificationManager != null) {
            // Deletes the channel with id "NotificationChannel1" whenever at least one channel
            // exists; the delete call is repeated once per existing channel.
            List<NotificationChannel> channels =mNotificationManager.getNotificationChannels();
            for (int i =0;channels!=null && i<channels.size();i++)
            {
                mNotificationManager.deleteNotificationChannel("NotificationChannel1");
            }
            }

            // The channel is created after the notification is built but before notify, which is
            // the order that matters for posting.
            channel = new NotificationChannel(utils.CHANNEL_ID,
                    "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build();

                // The notification turns on default vibration, auto-cancel and yellow lights
                // whatever the sound and vibration settings are.
                n = new NotificationCompat.Builder(this,
                        utils.CHANNEL_ID)
                        .setSmallIcon(R.drawable.appicon)
                        .setContentTitle("Track")
                        .setContentIntent(pIntent)
                        .setContentText(message)
                        .setOngoing(false)
                        .setDefaults(Notification.DEFAULT_VIBRATE)
                        .setAutoCancel(true)
                        .setLights(Color.YELLOW, 500, 500)
                        .setPriority(NotificationManager.IMPORTANCE_HIGH)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .build();
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(channel);

            }



            //=====================================Craeting Custom Notification==============================================/
            try {
                if (Build.VERSION.SDK_INT >= 16) {
                    RemoteViews bigViews;
                    int[] ids = new int[]{R.layout.notification_expandid_new, R.layout.notification_expandid_new2,
                            R.layout.notification_expandid_new3, R.layout.notification_expandid_new4,
                            R.layout.notification_expandid_new5, R.layout.notification_expandid_new6,
                            R.layout.notification_expandid_new7, R.layout.notification_expandid_new8,
                            R.layout.notification_expandid_new9, R.layout.notification_expanded_new10,
                            R.layout.notification_expandid_new11, R.layout.notification_expandid_new12,};
                    Random random = new Random();
                    int selector = random.nextInt(11);

                    bigViews = new RemoteViews(context.getPackageName(), ids[selector]);
                    LogUtils.debug("Notifications", "Random ? " + selector);
                    String name = "";
                    if (!vehicleId.equals("")) {
                        name = getVehicleName(vehicleId);
                    }
                    LogUtils.debug("Notifications", "name" + name);
                    LogUtils.debug("Notifications", "message " + message);
                    if (name == null || name.equals("")) {
                        bigViews.setViewVisibility(R.id.title_box, View.GONE);
                    } else {
                        bigViews.setTextViewText(R.id.title, name);
                    }
                    bigViews.setTextViewText(R.id.notification_expendable_text, message);
                    bigViews.setImageViewResource(R.id.notification_image, R.drawable.switch50);
                    n.bigContentView = bigViews;


                }
            } catch (Exception ex) {
                LogUtils.debug("Exception", "" + ex.getMessage());
            }
            if (mNotificationManager != null) {
                // Posted under 10001, the same id onMessageReceived cancels first, so only one
                // vehicle alert stays visible.
                mNotificationManager.notify(10001, n);
            }
            try {

                LogUtils.debug("GCM", "Starting foreground");
            } catch (Exception ex) {
                LogUtils.debug("GCM ", "Exception " + ex.getMessage());
            }
            int SERVER_DATA = 1;
            if (mNotificationManager != null) {
                // Removes any notification posted under id 1 after the alert is shown.
                mNotificationManager.cancel(SERVER_DATA);

            } else {
                LogUtils.debug("Notification Manager ", "Is Null");
            }

        } else {
            Notification.Builder mBuilder;
            mBuilder = new Notification.Builder(context);
            mBuilder.setSmallIcon(R.drawable.appicon);
            mBuilder.setAutoCancel(true);
            // Same sound and vibration rule as in showNotification: changes are made only when
            // sound is disabled, and then vibration decides between vibrate-only and silent.
            if ((!Utility.IsSoundEnabled(context) || !Utility.IsVibrationEnabled(context)) && !Utility.IsSoundEnabled(context)) {
                if (Utility.IsVibrationEnabled(context)) {
                    mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
                } else {
                    mBuilder.setDefaults(0);
                    mBuilder.setSound(Uri.parse(""));
                }
            }
            mBuilder.setLights(Color.YELLOW, 500, 500);


            MainActivity.fromnotification = true;
            VehicleInfo vehicle = null;
            try {
                String vno = "" + message.substring(0, message.indexOf('-'));
                String lat = lati;
                String lon = longi;
                ArrayList<Cards> tmp = new ArrayList<>();
                vehicle = new VehicleInfo(0, vno, "", lat, lon, "", "", message, 0, 0, 0, "", "", "", "", "", "", "", "", 0, "", "", tmp, 0, "", 0.0, 0.0, 0, "", 0);
            } catch (Exception e) {
                LogUtils.debug("VEhicle Notification", "error " + e.getMessage());
            }
            AxesTrackApplication.setVehicleInfo(vehicle);
            Intent in = new Intent(context, OpenStreetMapActivitySingleMarker.class);
            in.putExtra("OpenStreetMapActivitySingleMarker", vehicle);
            PendingIntent pIntent;
            Notification n;
            pIntent = PendingIntent.getActivity(context, 0, in, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            mBuilder.setContentIntent(pIntent);
            mBuilder.setContentText(message);
            mBuilder.setContentTitle("Track");
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= 26) {
                channel = new NotificationChannel(utils.CHANNEL_ID,
                        "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(channel);
                }
                n = new NotificationCompat.Builder(this,
                        utils.CHANNEL_ID)
                        .setSmallIcon(R.drawable.appicon)
                        .setContentTitle("Track")
                        .setContentIntent(pIntent)
                        .setContentText(message)
                        .setPriority(NotificationManager.IMPORTANCE_HIGH)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .build();

                mBuilder.setChannelId(utils.CHANNEL_ID);
            }


            // The n built inside the API 26 check is replaced here by the framework builder's
            // output; before API 16 the older getNotification call is used.
            if (Build.VERSION.SDK_INT < 16) {
                n = mBuilder.getNotification();
            } else {
                n = mBuilder.build();
            }
            try {
                if (Build.VERSION.SDK_INT >= 16) {
                    RemoteViews bigViews;
                    int[] ids = new int[]{R.layout.notification_expandid_new, R.layout.notification_expandid_new2,
                            R.layout.notification_expandid_new3, R.layout.notification_expandid_new4,
                            R.layout.notification_expandid_new5, R.layout.notification_expandid_new6,
                            R.layout.notification_expandid_new7, R.layout.notification_expandid_new8,
                            R.layout.notification_expandid_new9, R.layout.notification_expanded_new10,
                            R.layout.notification_expandid_new11, R.layout.notification_expandid_new12,};
                    Random random = new Random();
                    int selector = random.nextInt(11);

                    bigViews = new RemoteViews(context.getPackageName(), ids[selector]);
                    LogUtils.debug("Notifications", "Random ? " + selector);
                    String name = "";
                    if (!vehicleId.equals("")) {
                        name = getVehicleName(vehicleId);
                    }
                    LogUtils.debug("Notifications", "name" + name);
                    LogUtils.debug("Notifications", "message " + message);
                    if (name == null || name.equals("")) {
                        bigViews.setViewVisibility(R.id.title_box, View.GONE);
                    } else {
                        bigViews.setTextViewText(R.id.title, name);
                    }
                    bigViews.setTextViewText(R.id.notification_expendable_text, message);
                    bigViews.setImageViewResource(R.id.notification_image, R.drawable.switch50);
                    n.bigContentView = bigViews;


                }
            } catch (Exception ex) {
                LogUtils.debug("Exception", "" + ex.getMessage());
            }
            int SERVER_DATA_RECEIVED = 10001;
            // Unlike the API 26 branch, this notify has no null check on the manager.
            mNotificationManager.notify(SERVER_DATA_RECEIVED, n);

        }

    }

    //=============================Checks for the vehicle name for vehicle id given from server==============================//
    private String getVehicleName(String vhlno) {
        // Looks up a display name for a vehicle id, first in Home.vehicleidMap and then in the
        // saved preferences map, returning null when neither has it.
        LogUtils.debug("VehicleID ?", "GcmClass " + vhlno);
        String name = "";
        if (Home.vehicleidMap == null) {
            name = getNameFromMap(vhlno);
        } else {
            // The in-memory map is keyed by Integer, so the id is parsed; a non-numeric id throws
            // NumberFormatException to the caller.
            name = Home.vehicleidMap.get(Integer.parseInt(vhlno));
            LogUtils.debug("VehicleName", "Gcm Class " + name);
        }
        // A name missing from the in-memory map falls back to the stored map.
        if (name == null) {
            name = getNameFromMap(vhlno);
        }
        return name;
    }

    //==================================if vehicle name doesnt with in found app get the vehicle name from shared preferences.====================================/
    private String getNameFromMap(String name) {
        // Rebuilds the stored map on every call from the JSON under "My_map" in the "MyVariables"
        // preferences; with nothing saved the default "{}" yields an empty map and the lookup
        // returns null.
        Map<String, String> newmap = new HashMap<String, String>();
        SharedPreferences sp = this.getApplicationContext().getSharedPreferences(
                "MyVariables", Context.MODE_PRIVATE);
        if (sp != null) {
            try {
                String mJson = sp.getString("My_map", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(mJson);
                Iterator<String> keysItr = jsonObject.keys();
                while (keysItr.hasNext()) {
                    String key = keysItr.next();
                    // A non-string JSON value makes the cast throw; the catch keeps the entries
                    // read so far and the lookup still runs on them.
                    String value = (String) jsonObject.get(key);
                    newmap.put(key, value);
                }

            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
        String tmp = newmap.get(name);
        LogUtils.debug("Gcm", "from map " + tmp);
        return tmp;
    }

    /**
     * Cancels id 10001, the id under which every vehicle alert is posted.
     */
    public void cancelNotification(Context con) {
        ((NotificationManager) (con.getApplicationContext().getSystemService(con.NOTIFICATION_SERVICE))).cancel(10001);
    }

    //=======================showing notification related to truck booking======/
    private void showTruckBookingNotification(Context con, String Message, String orderID) {
        // Shows the load-request notification under id 0 and then opens TruckBookingDetails for
        // the order directly.
        NotificationCompat.Builder b = new NotificationCompat.Builder(con, utils.CHANNEL_ID);
        b.setSmallIcon(R.drawable.appicon);
        Intent in = new Intent();
        Bundle bundle = new Bundle();
        // MainActivity.CHECK_MSG travels in a nested bundle under "h" with the key "hi".
        bundle.putInt("hi", MainActivity.CHECK_MSG);
        in.putExtra("h", bundle);
        PendingIntent pIntent = PendingIntent.getActivity(con, 0, in, PendingIntent.FLAG_IMMUTABLE);
        b.setContentIntent(pIntent);
        b.setAutoCancel(true);
        b.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
        // Vibration pattern: wait 1000 ms, vibrate 3000 ms, then pause 1000 ms.
        long pattern[] = {1000, 3000, 1000};
        b.setVibrate(pattern);
        Notification n = b.build();
        if (Build.VERSION.SDK_INT >= 26) {
            ((NotificationManager) con.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(utils.CHANNEL_ID,
                    "Notification Channel", NotificationManager.IMPORTANCE_HIGH));
        }
        // Id 0 means each new load request replaces the previous one.
        int SERVER_DATA_RECEIVED = 0;
        ((NotificationManager) con.getSystemService(Context.NOTIFICATION_SERVICE)).notify(SERVER_DATA_RECEIVED, n);
        Intent in1 = new Intent(con, TruckBookingDetails.class);
        in1.putExtra("OrdeID", orderID);
        in1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        // setFlags replaces earlier flags, so the intent carries only FLAG_ACTIVITY_NEW_TASK,
        // which starting an activity from a service context requires.
        in1.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        con.startActivity(in1);
    }


    //================================GEtting notification image according to Alarm Type==============================//
    public int getnotificationimage(int alarmType) {
        // Maps an alarm type to an image: for example 122 gives overspeed_new, 20010 and 20011
        // from the ignition override give key, and any unlisted type gives switch50, so the
        // initial key value is always overwritten by the switch.
        int image = R.drawable.key;
        switch (alarmType) {

            case 5:
                image = R.drawable.overspeed_new;
                break;
            case 6:
                image = R.drawable.homeentry;
                break;
            case 7:
                image = R.drawable.homeexit;
                break;
            case 2:
            case 8:
            case 12:
                image = R.drawable.entry;
                break;
            case 137:
            case 33:
            case 34:
                image = R.drawable.restricted;
                break;
            case 1:
                image = R.drawable.unreachable;
                break;
            case 129:
            case 3:
                image = R.drawable.exit;
                break;
            case 128:
                image = R.drawable.entry;
                break;
            case 122:
                image = R.drawable.overspeed_new;
                break;
            case 14:
                image = R.drawable.acon;
                break;
            case 9:
            case 13:
                image = R.drawable.exit;
                break;
            case 15:
                image = R.drawable.acoff;
                break;
            case 10:
            case 11:
                image = R.drawable.restricted;
                break;
            case 20010:
            case 20011:
                image = R.drawable.key;
                break;
            default:
                image = R.drawable.switch50;

        }
        return image;
    }


}
