/*
 * Receives Firebase Cloud Messaging data messages for a vehicle-tracking app and turns each one
 * into stored messages, local broadcasts and system notifications. onMessageReceived parses the
 * JSON carried under the "payload" data key and ignores it unless the user is logged in. It then
 * routes on the optional integer "code": load requests, vehicle alerts and silent or numbered
 * notices each get their own storage table and notification style, and code 9000 triggers a full
 * wipe. Vehicle alerts go through showNotificationNew, which posts under the fixed id 10001 and
 * opens a single-marker map when tapped. It honours the sound, vibration and alarm settings and
 * adds an expanded layout titled with a vehicle name from getVehicleName,
 * getVehicleNameVehicleList or getNameFromMap. Parsed payload values sit in instance fields that
 * showNotificationNew reads, so it must run after onMessageReceived has filled them.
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
import android.media.Ringtone;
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
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Runs as a FirebaseMessagingService, so the platform creates it and calls onNewToken and
 * onMessageReceived. Its instance fields carry the latest parsed payload from onMessageReceived
 * into the notification helpers and are overwritten by each new message.
 */
public class AxesTrackFcmListenerService extends FirebaseMessagingService {

    public static MessagesNinja message_Reference_Ninja;
    public static Messages message_Reference;

    private static String TAG = "FCM";
    /**
     * Null until this instance shows its first vehicle alert on Android 8.0 or later. Once set,
     * showNotificationNew takes its second path and reuses this object instead of building and
     * registering a new channel.
     */
    NotificationChannel channel, channelSiren;
    /**
     * Notification id counter for the silent and numbered notices. onMessageReceived
     * pre-increments it while logging each payload, so the first message gets 10003 and the next
     * 10004, and each notice gets its own slot instead of replacing the last. Being an instance
     * field, it starts again at 10002 whenever the service object is recreated.
     */
    private int value = 10002;
    /**
     * Both come from the latest payload. isAlarm is compared case-insensitively with "0"/"False"
     * and "1"/"True"; where the code only tests for "0"/"False", any other text, such as "yes", is
     * handled on the alarm side.
     */
    private String isAlarm, message;
    private String vehicleId;
    private String lati;
    private String longi;
    private String title;
    /**
     * Defaults to empty because the payload reads imei with optString, unlike the required fields.
     */
    private String imei = "";
    /**
     * Vehicle title for the expanded layout, resolved from the vehicle id inside
     * showNotificationNew; null until the first lookup.
     */
    String name;

    /**
     * Called by Firebase when the registration token changes; the new token is stored through
     * AxesTrackApplication with the application context.
     */
    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        AxesTrackApplication.setRegistrationId(s, getApplicationContext());
        LogUtils.debug("New ", "Token " + s);

    }

    /**
     * Entry point for each incoming data message. vehicleId, message, isAlarm, lat and long are
     * read with getString, so a payload missing any of them throws JSONException. The catch at the
     * end then logs it and the message is dropped, with nothing stored or shown. The parsed values
     * are written to instance fields that showNotificationNew reads later.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        super.onMessageReceived(remoteMessage);
        String from = remoteMessage.getFrom();
        Map<String, String> map = null;
        JSONObject jsonObject = null;
        try {

            map = remoteMessage.getData();
            // The whole message body is a JSON string under the "payload" data key, and all
            // routing below depends on it.
            jsonObject = new JSONObject(map.get("payload"));
            final
            Context context = getApplicationContext();
            //Using strict mode
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            if (Build.VERSION.SDK_INT >= 18) {
                builder.detectFileUriExposure();
            }
            // ++value advances the notice id counter on every message, whether or not the user is
            // logged in. The silent and numbered notices below post under this new value.
            LogUtils.debug(from + "  " + ++value, "data payload" + remoteMessage.getData());

            LogUtils.debug("-----------------------", "-------------------------------------------------------------------------------");

            LogUtils.debug("-----------------------", "-------------------------------------------------------------------------------");
            // While the user is logged out, nothing is parsed into fields, stored or shown; the
            // payload is only logged above.
            if (AxesTrackApplication.isLoggedIn(context)) {

                Intent serviceIntent = new Intent(context, MessagingService.class);
                int sdkVersion = Build.VERSION.SDK_INT;

                LogUtils.debug("" + from, "" + jsonObject.toString());
                vehicleId = jsonObject.getString("vehicleId");
                message = jsonObject.getString("message");
                isAlarm = jsonObject.getString("isAlarm");
                LogUtils.debug("messeges ", message + "isAlarm ? " + isAlarm);
                lati = jsonObject.getString("lat");
                longi = jsonObject.getString("long");
                // optString returns an empty string when imei is absent, so a missing imei never
                // aborts the message.
                imei = jsonObject.optString("imei");
                // A payload without "code" goes to the plain vehicle-alert branch at the bottom.
                boolean codeExists = jsonObject.has("code");
                LogUtils.debug("codeExists ", "" + codeExists);
                int s_id = 0;
                // s_id is optional and stays 0 when absent. When present, text matching can
                // override it: a message containing "ignition on" in any case becomes 20010 and
                // "ignition off" becomes 20011. For example, "Ignition ON at depot" with s_id 4 is
                // stored with 20010. The override applies only when the payload carried s_id.
                if (jsonObject.has("s_id")) {
                    s_id = jsonObject.optInt("s_id");
                    LogUtils.debug("S_id", s_id + "");

                    if (message.toLowerCase().contains("ignition on")) {
                        s_id = 20010;
                    } else if (message.toLowerCase().contains("ignition off")) {
                        s_id = 20011;
                    }
                }
                if (codeExists) {
                    // Order id stays "0" for every code except 786, where it is read from the
                    // payload.
                    String tcomorderid = "0";

                    // getString converts a JSON number or a string alike, so code may arrive as
                    // either. Text that is not a decimal integer makes parseInt throw
                    // NumberFormatException, which is not a JSONException.
                    int code = Integer.parseInt(jsonObject.getString("code"));
                    // Load request. orderId, soruce, dest, date and ourprice are all read with
                    // getString, so a missing one aborts the whole message through the
                    // JSONException catch.
                    if (code == 786) {


                        tcomorderid = jsonObject.getString("orderId");
                        String sourse = jsonObject.getString("soruce");
                        String dest = jsonObject.getString("dest");
                        String pickdate = jsonObject.getString("date");
                        String ourprice = "" + jsonObject.getString("ourprice");
                        // Appends the route, pick-up date and price to the server text. For
                        // example, message "Hi" with source A, dest B, date D and price 500
                        // becomes "Hi", then "New Load Request for Route From: A To: B.", "Pick Up
                        // Date: D.", "Our Current Price: 500." and the quote invitation, each on
                        // its own line.
                        message = message + " \nNew Load Request for Route From: " + sourse
                                + " To: " + dest + ". \nPick Up Date: " + pickdate + ". \nOur Current Price: " + ourprice
                                + ". \nIf you have available Truck, you can give your quote for the load";

                    }

                    LogUtils.debug("Before custom ", "isAlarm ? " + isAlarm);
                    // One CustomMessage is built for every coded payload with the current time,
                    // code, order id and s_id. Only the 786, 787, 789/5000 and listed numbered
                    // branches store it; for 9000 or an unlisted code it is discarded.
                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    // The formatter only feeds the log line; the CustomMessage keeps the raw Date
                    // and the millisecond time.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss");
                    LogUtils.debug("Before custom ", "isAlarm ? " + sdf.format(cal.getTime()));
                    CustomMessage message1 = new CustomMessage(message, cal.getTime(), "0", "0", code, tcomorderid, s_id, System.currentTimeMillis());
                    message1.setStringDate(System.currentTimeMillis());
                    // Load request: stored via addMessage and broadcast with action "mymessage"
                    // and the CustomMessage under "DataMessage". The booking notification is shown
                    // only when notifications are enabled, and because
                    // showTruckBookingNotification also opens the booking screen, that screen is
                    // skipped too when they are off.
                    if (code == 786) {
                        //These are TCOM Notifications for Load Request

                        DatabaseHandler dh = DatabaseHandler.getInstance(context);
                        DatabaseContentHelper dhelpher = new DatabaseContentHelper(context);
                        dhelpher.addMessage(message1);
                        if (Utility.IsNotificationsEnabled(context))
                            showTruckBookingNotification(context, message, tcomorderid);
                        Intent intent = new Intent("mymessage");
                        intent.putExtra("DataMessage", message1);
                        this.getApplicationContext().sendBroadcast(intent);
                    } else if (code == 787) {

                        DatabaseHandler dh = DatabaseHandler.getInstance(context);
                        DatabaseContentHelper dhelpher = new DatabaseContentHelper(context);
                        dhelpher.addMessage(message1);
                        cancelNotification(context);
                        if (Utility.IsNotificationsEnabled(context)) {
                            showNotificationNew(context, message, s_id);
                        }
                    } else if (code == 789 || code == 5000) {
                        //Message Type 789 is Silent Notification
                        if (code == 789) {
                            LogUtils.debug("Silent Notifications", "Recieved" + message);
                            // A silent 789 whose text contains an http or https link also saves
                            // the whole message text as the pop-up URL. The notification below is
                            // still posted for 789 as well.
                            if (message.contains("http://") || message.contains("https://")) {
                                Utility.SetPopUpURL("" + message, getApplicationContext());
                            }
                        }

                        int notification_id = 5000;

                        NotificationManager notificationManager = (NotificationManager)
                                getSystemService(NOTIFICATION_SERVICE);
                        // getNotificationBuilder receives 5000 as its id argument for both codes.
                        // The id actually posted is the counter value, so successive notices stack
                        // instead of replacing each other.
                        notificationManager.notify(value, utils.getNotificationBuilder(notification_id, context, message, R.drawable.tcom_5000, R.drawable.fg_mini).build());
                        DatabaseHandler dh = DatabaseHandler.getInstance(context);
                        DatabaseContentHelper dhelpher = new DatabaseContentHelper(context);
                        dhelpher.addTcomNotification(message1);


                    } else if ((code >= 5001 && code <= 5005) ||
                            (code >= 5008 && code <= 5013) || (code == 5015) || (code == 5016) || (code == 5017) || (code == 5018)) {
                        //These are TCOM Notifications

                        int notification_id_tcom = code;
                        NotificationManager notificationManager = (NotificationManager)
                                getSystemService(NOTIFICATION_SERVICE);
                        // Each code picks the large image named after it, except 5016, which
                        // reuses tcom_5015. Each case passes the code itself as
                        // getNotificationBuilder's id argument.
                        switch (notification_id_tcom) {
                            case 5001:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5001, R.drawable.fg_mini).build());

                                break;

                            case 5002:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5002, R.drawable.fg_mini).build());

                                break;
                            case 5003:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5003, R.drawable.fg_mini).build());
                                break;
                            case 5004:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5004, R.drawable.fg_mini).build());

                                break;
                            case 5005:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5005, R.drawable.fg_mini).build());

                                break;
                            case 5008:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5008, R.drawable.fg_mini).build());

                                break;
                            case 5009:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5009, R.drawable.fg_mini).build());

                                break;
                            case 5010:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5010, R.drawable.fg_mini).build());
                                break;
                            case 5011:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5011, R.drawable.fg_mini).build());

                                break;
                            case 5012:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5012, R.drawable.fg_mini).build());

                                break;
                            case 5013:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5013, R.drawable.fg_mini).build());

                                break;
                            case 5015:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5015, R.drawable.fg_mini).build());
                                break;
                            case 5016:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5015, R.drawable.fg_mini).build());
                                break;
                            case 5017:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5017, R.drawable.fg_mini).build());
                                break;
                            case 5018:
                                notificationManager.notify(value, utils.getNotificationBuilder(notification_id_tcom, context, message, R.drawable.tcom_5018, R.drawable.fg_mini).build());
                                break;
                        }

                        // Every listed code is stored in the notice table after its notification
                        // is posted.
                        DatabaseHandler dh = DatabaseHandler.getInstance(context);
                        DatabaseContentHelper dhelpher = new DatabaseContentHelper(context);
                        dhelpher.addTcomNotification(message1);


                    } else if (code == 9000) {
                        //This Message Type Code is sent by server to remove everything
                        Utility.RemoveEveryThingByNotification(context);

                    }
                } else {

                    Calendar cal = Calendar.getInstance();
                    cal.setTimeInMillis(System.currentTimeMillis());
                    SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yy HH:mm:ss");
                    LogUtils.debug("Before custom ", "isAlarm ? " + sdf.format(cal.getTime()));
                    // Payload without a code: a plain vehicle alert. Unlike the coded messages,
                    // this CustomMessage keeps the vehicle id and coordinates.
                    CustomMessage message1 = new CustomMessage(message, vehicleId, cal.getTime(), lati, longi, s_id);
                    DatabaseHandler dh = DatabaseHandler.getInstance(context);
                    DatabaseContentHelper dhelpher = new DatabaseContentHelper(context);
                    dhelpher.addMessage(message1);
                    // The broadcast happens before and regardless of the notification setting, so
                    // listeners get the message even when notifications are disabled.
                    Intent intent = new Intent("mymessage");
                    intent.putExtra("DataMessage", message1);
                    this.getApplicationContext().sendBroadcast(intent);
                    // Cancels the previous vehicle alert under id 10001. showNotificationNew then
                    // posts the new one under that same id, so only one vehicle alert is ever
                    // visible from this class.
                    cancelNotification(context);
                    if (Utility.IsNotificationsEnabled(context)) {
                        showNotificationNew(context, message, s_id);
                    }

                }


            }

        } catch (JSONException e) {
            // A missing required key lands here: the stack trace is printed and the message is
            // dropped without notifying the user.
            e.printStackTrace();
        }

    }

    /**
     * Posts the vehicle alert under id 10001 along one of three paths. On Android 8.0+ with no
     * channel yet, it sets the sound on a new channel and registers it before posting. On 8.0+
     * with a channel, it reuses that channel and picks sound or vibration from the current
     * preferences. Below 8.0 it uses the framework Notification.Builder. Every path builds the
     * same tap target, a VehicleInfo for the single-marker map, and tries to attach a randomly
     * chosen expanded layout.
     */
    public void showNotificationNew(Context context, String message, int s_id) {
        LogUtils.debug("Message ", " : " + message);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Notification notification = null;

            if (channel == null) {
                //Channel is not created


                LogUtils.debug("FCm ", "Channel not created");
                // Ringtone chosen for the current isAlarm value. It becomes the channel sound for
                // ordinary alerts and is played directly for alarms.
                Uri Sound = Utility.GetCurrentSelectedRingtone(context, isAlarm);

                if (!Utility.IsSoundEnabled(context) && !Utility.IsVibrationEnabled(context)) {
                    Uri.parse("");
                }

                int defaultpage = 0;

                if (!vehicleId.equalsIgnoreCase("")) {
                    defaultpage = Utility.getDefaultpage(getApplicationContext());
                }


                // Set on every path of this method, whether or not the VehicleInfo below can be
                // built.
                MainActivity.fromnotification = true;
                VehicleInfo mVehicleInfo = null;
                try {
                    // vehicleId must be an integer string. For an empty or non-numeric id,
                    // parseInt throws and the catch logs it, so mVehicleInfo stays null and both
                    // the application-wide vehicle info and the intent extra are null.
                    int vehiclids = Integer.parseInt(vehicleId);
                    mVehicleInfo = new VehicleInfo(vehiclids, name, "", lati, longi, imei, "", message, 0
                            , 0, 0, "", "", "", "",
                            "", "", "", "", 0,
                            "", "", new ArrayList<Cards>(), 0, "", 0.0, 0.0, 0, "", 0);
                } catch (Exception e) {
                    LogUtils.debug("VEhicle Notification", "error " + e.getMessage());
                }
                // Stored application-wide in addition to being put in the intent extra below.
                AxesTrackApplication.setVehicleInfo(mVehicleInfo);

                Intent intent = new Intent(context, OpenStreetMapActivitySingleMarker.class);


                intent.putExtra("OpenStreetMapActivitySingleMarker", mVehicleInfo);

                // Request code 0 with FLAG_UPDATE_CURRENT means every vehicle alert shares one
                // PendingIntent whose extras are replaced each time, so tapping opens the most
                // recent vehicle. Android 12 and later require an explicit mutability flag such as
                // FLAG_IMMUTABLE.
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                        intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                if (notificationManager != null) {
                    // Deletes the channel with id NotificationChannel1 once for each channel the
                    // manager reports. The id is fixed, so only that one channel is affected.
                    List<NotificationChannel> list = notificationManager.getNotificationChannels();
                    for (int i = 0; list != null && i < list.size(); i++) {
                        notificationManager.deleteNotificationChannel("NotificationChannel1");
                    }
                }

                // Sound is set on this object before createNotificationChannel further down,
                // because once the system holds a channel the app can no longer change its sound.
                channel = new NotificationChannel(utils.CHANNEL_ID, "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                AudioAttributes notification_audioattributes = new AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build();
                // For ordinary alerts ("0"/"False"), the ringtone becomes the channel sound only
                // when sound is on and vibration is off. Any other value, including "1", "True" or
                // something like "yes", plays the ringtone at once through RingtoneManager
                // regardless of the sound preference.
                if (isAlarm.equalsIgnoreCase("0") || isAlarm.equalsIgnoreCase("False")) {

                    if (Utility.IsSoundEnabled(context) && !Utility.IsVibrationEnabled(context)) {
                        channel.setSound(Sound, notification_audioattributes);
                    }

                } else {
                    Ringtone r = RingtoneManager.getRingtone(this, Sound);
                    r.play();
                }

                // All three isAlarm cases build the same notification; in this path the alarm
                // difference lies only in the ringtone handling above.
                if (isAlarm.equalsIgnoreCase("0") || isAlarm.equalsIgnoreCase("False")) {

                    notification = new NotificationCompat.Builder(this, utils.CHANNEL_ID)
                            .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                            .setContentText(message)
                            .setOngoing(false).setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                            .setAutoCancel(false).setLights(Color.YELLOW, 500, 500)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .build();

                } else if (isAlarm.equalsIgnoreCase("1") || isAlarm.equalsIgnoreCase("True")) {

                    notification = new NotificationCompat.Builder(this, utils.CHANNEL_ID)
                            .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                            .setContentText(message)
                            .setOngoing(false).setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                            .setAutoCancel(false).setLights(Color.YELLOW, 500, 500)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .build();

                } else {

                    notification = new NotificationCompat.Builder(this, utils.CHANNEL_ID)
                            .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                            .setContentText(message)
                            .setOngoing(false).setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                            .setAutoCancel(false).setLights(Color.YELLOW, 500, 500)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .build();

                }

                // Registered after setSound so the chosen sound is part of the channel the system
                // stores.
                if (notificationManager != null) {
                    notificationManager.createNotificationChannel(channel);
                }


                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        Random rand = new Random();
                        // nextInt(11) yields an index from 0 to 10 into allLayouts.
                        int randno = rand.nextInt(11);

                        int[] allLayouts = {R.layout.notification_expandid_new, R.layout.notification_expandid_new2, R.layout.notification_expandid_new3
                                , R.layout.notification_expandid_new4, R.layout.notification_expandid_new5, R.layout.notification_expandid_new6,
                                R.layout.notification_expandid_new7, R.layout.notification_expandid_new8, R.layout.notification_expandid_new9,
                                R.layout.notification_expanded_new10, R.layout.notification_expandid_new11, R.layout.notification_expandid_new12};


                        RemoteViews contentView = new RemoteViews(context.getPackageName(), allLayouts[randno]);

                        LogUtils.debug("Notifications", "Random ? " + randno);

                        // Name lookup depends on the stored default page: 2 uses getVehicleName,
                        // any other value getVehicleNameVehicleList, and an empty vehicle id gives
                        // an empty name. A non-numeric id makes the lookup throw, and the catch
                        // below then skips the custom view.
                        if (!vehicleId.equals("")) {

                            defaultpage = Utility.getDefaultpage(getApplicationContext());
                            if (defaultpage == 2) {
                                name = getVehicleName(vehicleId);

                            } else {

                                name = getVehicleNameVehicleList(vehicleId);
                            }

                        } else {
                            name = "";
                        }


                        LogUtils.debug("Notifications", "name" + name);
                        LogUtils.debug("Notifications", "message " + message);


                        // With no name the whole title box is hidden instead of showing an empty
                        // title.
                        if (name == null || name.equals("")) {
                            contentView.setViewVisibility(R.id.title_box, View.GONE);
                        } else {
                            contentView.setTextViewText(R.id.title, name);
                        }

                        // The flag view shows only when the stored country code is exactly "IN";
                        // this toggle exists only in this path.
                        if (!AxesTrackApplication.getCountryCode(getApplicationContext()).equals("IN")) {
                            contentView.setViewVisibility(R.id.flag, View.GONE);
                        } else {
                            contentView.setViewVisibility(R.id.flag, View.VISIBLE);
                        }
                        contentView.setTextViewText(R.id.notification_expendable_text, message);
                        contentView.setImageViewResource(R.id.notification_image, R.drawable.switch50);

                        // Replaces the expanded view of the already built notification. If
                        // anything in this block throws, the catch leaves the plain notification
                        // as built.
                        notification.bigContentView = contentView;
                    }
                } catch (Exception e) {
                    LogUtils.debug("Exception", "" + e.getMessage());
                }
                try {

                    LogUtils.debug("GCM", "Starting foreground");
                    // Posted under fixed id 10001, the same id cancelNotification clears, so each
                    // vehicle alert replaces the previous one.
                    notificationManager.notify(10001, notification);


                } catch (Exception e) {
                    LogUtils.debug("GCM ", "Exception " + e.getMessage());
                }

                if (notificationManager != null) {
                    // Also clears any notification posted under id 1.
                    notificationManager.cancel(1);
                } else {
                    LogUtils.debug("Notification Manager ", "Is Null");
                }

            } else {

                // Channel already created
                LogUtils.debug("Channel ", "Sound>>> " + channel.getSound());
                // Channel already registered. The tap target is built as in the first path, then
                // sound and vibration follow the current preferences.
                MainActivity.fromnotification = true;
                VehicleInfo mVehicleInfo = null;
                try {
                    int vehiclids = Integer.parseInt(vehicleId);
                    mVehicleInfo = new VehicleInfo(vehiclids, name, "", lati, longi, imei, "", message, 0
                            , 0, 0, "", "", "", "",
                            "", "", "", "", 0,
                            "", "", new ArrayList<Cards>(), 0, "", 0.0, 0.0, 0, "", 0);
                } catch (Exception e) {
                    LogUtils.debug("VEhicle Notification", "error " + e.getMessage());
                }
                AxesTrackApplication.setVehicleInfo(mVehicleInfo);

                Intent intent = new Intent(context, OpenStreetMapActivitySingleMarker.class);
                intent.putExtra("OpenStreetMapActivitySingleMarker", mVehicleInfo);
                PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                        intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);


                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

                NotificationCompat.Builder builder;
                // The three isAlarm cases create identical builders; isAlarm matters only in the
                // ringtone decisions below.
                if (isAlarm.equalsIgnoreCase("0") || isAlarm.equalsIgnoreCase("False")) {

                    builder = new NotificationCompat.Builder(this, utils.CHANNEL_ID);

                } else if (isAlarm.equalsIgnoreCase("1") || isAlarm.equalsIgnoreCase("True")) {

                    builder = new NotificationCompat.Builder(this, utils.CHANNEL_ID);

                } else {

                    builder = new NotificationCompat.Builder(this, utils.CHANNEL_ID);

                }

                // Both sound and vibration on: alarms (anything but "0"/"False") play the ringtone
                // selected for "1" directly, and the notification uses the default vibration.
                if (Utility.IsSoundEnabled(context) && Utility.IsVibrationEnabled(context)) {
                    LogUtils.debug("Notification", "both enabled");

                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build();
                    if (isAlarm.equalsIgnoreCase("0") || isAlarm.equalsIgnoreCase("False")) {

                        if (Utility.IsSoundEnabled(context) && !Utility.IsVibrationEnabled(context)) {
                            channel.setSound(Utility.GetCurrentSelectedRingtone(context, "0"), audioAttributes);
                        }

                    } else {
                        Ringtone r = RingtoneManager.getRingtone(this, Utility.GetCurrentSelectedRingtone(context, "1"));
                        r.play();
                    }
                    notification = builder
                            .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                            .setContentText(message)
                            .setOngoing(false).setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                            .setAutoCancel(false).setLights(Color.YELLOW, 500, 500)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .build();
                } else if (Utility.IsSoundEnabled(context)) {
                    LogUtils.debug("Notification", "Sound enabled");


                    AudioAttributes notification_audioattributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();


                    if (isAlarm.equalsIgnoreCase("0") || isAlarm.equalsIgnoreCase("False")) {

                        if (Utility.IsSoundEnabled(context) && !Utility.IsVibrationEnabled(context)) {
                            channel.setSound(Utility.GetCurrentSelectedRingtone(context, "0"), notification_audioattributes);
                        }

                    } else {
                        Ringtone r = RingtoneManager.getRingtone(this, Utility.GetCurrentSelectedRingtone(context, "1"));
                        r.play();
                    }
                    notification = builder
                            .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                            .setContentText(message)
                            .setOngoing(false).setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                            .setAutoCancel(false).setLights(Color.YELLOW, 500, 500)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .build();
                } else if (Utility.IsVibrationEnabled(context)) {
                    LogUtils.debug("Notification", "Vibration enabled");
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();

                    channel.setSound(null, null);
                    notification = builder
                            .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                            .setContentText(message)
                            .setOngoing(false).setDefaults(NotificationCompat.DEFAULT_VIBRATE)
                            .setAutoCancel(false).setLights(Color.YELLOW, 500, 500)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .build();
                } else {
                    LogUtils.debug("Notification", "both disabled");
                    //Mute everything when notification comes
                    Uri Sound = Uri.parse("");
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build();
                    channel.setSound(Sound, audioAttributes);

                    notification = builder
                            .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                            .setContentText(message)
                            .setOngoing(false).setSound(Sound).setDefaults(0)
                            .setAutoCancel(false).setLights(Color.YELLOW, 500, 500)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setCategory(Notification.CATEGORY_SERVICE)
                            .build();
                }


                // Same expanded-layout step as the first path, without the country flag toggle.
                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                        Random rand = new Random();
                        int randno = rand.nextInt(11);

                        int[] allLayouts = {R.layout.notification_expandid_new, R.layout.notification_expandid_new2, R.layout.notification_expandid_new3
                                , R.layout.notification_expandid_new4, R.layout.notification_expandid_new5, R.layout.notification_expandid_new6,
                                R.layout.notification_expandid_new7, R.layout.notification_expandid_new8, R.layout.notification_expandid_new9,
                                R.layout.notification_expanded_new10, R.layout.notification_expandid_new11, R.layout.notification_expandid_new12};


                        RemoteViews contentView = new RemoteViews(context.getPackageName(), allLayouts[randno]);

                        LogUtils.debug("Notifications", "Random ? " + randno);

                        if (!vehicleId.equals("")) {

                            int defaultpage = Utility.getDefaultpage(getApplicationContext());
                            if (defaultpage == 2) {
                                name = getVehicleName(vehicleId);

                            } else {

                                name = getVehicleNameVehicleList(vehicleId);
                            }

                        } else {
                            name = "";
                        }


                        LogUtils.debug("Notifications", "message " + message);

                        if (name == null || name.equals("")) {
                            contentView.setViewVisibility(R.id.title_box, View.GONE);
                        } else {
                            contentView.setTextViewText(R.id.title, name);
                        }

                        contentView.setTextViewText(R.id.notification_expendable_text, message);
                        contentView.setImageViewResource(R.id.notification_image, R.drawable.switch50);

                        notification.bigContentView = contentView;
                    }
                } catch (Exception e) {
                    LogUtils.debug("Exception", "" + e.getMessage());
                }

                // Posted outside any try, unlike the first path, under the same id 10001.
                notificationManager.notify(10001, notification);

            }

        } else {

            // Below Android 8.0 there are no channels, so sound and vibration go on the builder
            // itself. autoCancel is true here, so tapping dismisses the notification, unlike on
            // the 8.0+ paths.
            Notification.Builder mBuilder = new Notification.Builder(context);
            mBuilder.setSmallIcon(R.drawable.appicon);
            mBuilder.setOngoing(false);
            mBuilder.setAutoCancel(true);
            // Sound on, with or without vibration, uses the ringtone for the current isAlarm;
            // vibration only uses the default pattern; both off sets no defaults and an empty
            // sound.
            if (Utility.IsSoundEnabled(context) && Utility.IsVibrationEnabled(context)) {
                mBuilder.setSound(Utility.GetCurrentSelectedRingtone(context, isAlarm));
            } else if (Utility.IsSoundEnabled(context)) {
                mBuilder.setSound(Utility.GetCurrentSelectedRingtone(context, isAlarm));

            } else if (Utility.IsVibrationEnabled(context)) {

                mBuilder.setDefaults(Notification.DEFAULT_VIBRATE);
            } else {
                //Mute everything when notification comes
                mBuilder.setDefaults(0).setSound(Uri.parse(""));
            }
            int defaultpage = 0;
            if (!vehicleId.equalsIgnoreCase("")) {
                defaultpage = Utility.getDefaultpage(getApplicationContext());
            }
            mBuilder.setLights(Color.YELLOW, 500, 500);


            MainActivity.fromnotification = true;
            VehicleInfo mVehicleInfo = null;
            try {
                int vehiclids = Integer.parseInt(vehicleId);
                mVehicleInfo = new VehicleInfo(vehiclids, name, "", lati, longi, imei, "", message, 0
                        , 0, 0, "", "", "", "",
                        "", "", "", "", 0,
                        "", "", new ArrayList<Cards>(), 0, "", 0.0, 0.0, 0, "", 0);
            } catch (Exception e) {
                LogUtils.debug("VEhicle Notification", "error " + e.getMessage());
            }
            AxesTrackApplication.setVehicleInfo(mVehicleInfo);

            Intent intent = new Intent(context, OpenStreetMapActivitySingleMarker.class);
            intent.putExtra("OpenStreetMapActivitySingleMarker", mVehicleInfo);
            PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
                    intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

            mBuilder.setContentIntent(contentIntent);
            mBuilder.setContentText(message);
            mBuilder.setContentTitle("Track");


            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);


            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                channel = new NotificationChannel(utils.CHANNEL_ID, "Notification Channel", NotificationManager.IMPORTANCE_HIGH);
                if (mNotificationManager != null) {
                    mNotificationManager.createNotificationChannel(channel);
                }
                Notification notification = new NotificationCompat.Builder(this, utils.CHANNEL_ID)
                        .setSmallIcon(R.drawable.appicon).setContentTitle("Track").setContentIntent(contentIntent)
                        .setContentText(message)
                        .setPriority(NotificationManager.IMPORTANCE_HIGH)
                        .setCategory(Notification.CATEGORY_SERVICE)
                        .build();
                mBuilder.setChannelId(utils.CHANNEL_ID);
            }
            Notification notification = null;
            // Uses getNotification before API 16 and build from API 16 on, where build became
            // available.
            if (Build.VERSION.SDK_INT < 16) {


                notification = mBuilder.getNotification();
            } else {
                notification = mBuilder.build();
            }


            try {

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {

                    Random rand = new Random();
                    int randno = rand.nextInt(11);

                    int[] allLayouts = {R.layout.notification_expandid_new, R.layout.notification_expandid_new2, R.layout.notification_expandid_new3
                            , R.layout.notification_expandid_new4, R.layout.notification_expandid_new5, R.layout.notification_expandid_new6,
                            R.layout.notification_expandid_new7, R.layout.notification_expandid_new8, R.layout.notification_expandid_new9,
                            R.layout.notification_expanded_new10, R.layout.notification_expandid_new11, R.layout.notification_expandid_new12};


                    RemoteViews contentView = new RemoteViews(context.getPackageName(), allLayouts[randno]);

                    LogUtils.debug("Notifications", "Random ? " + randno);

                    if (!vehicleId.equals("")) {

                        defaultpage = Utility.getDefaultpage(getApplicationContext());
                        if (defaultpage == 2) {
                            name = getVehicleName(vehicleId);

                        } else {

                            name = getVehicleNameVehicleList(vehicleId);
                        }

                    } else {
                        name = "";
                    }


                    LogUtils.debug("Notifications", "name" + name);
                    LogUtils.debug("Notifications", "message " + message);


                    if (name == null || name.equals("")) {
                        contentView.setViewVisibility(R.id.title_box, View.GONE);
                    } else {
                        contentView.setTextViewText(R.id.title, name);
                    }

                    contentView.setTextViewText(R.id.notification_expendable_text, message);
                    contentView.setImageViewResource(R.id.notification_image, R.drawable.switch50);

                    notification.bigContentView = contentView;
                }
            } catch (Exception e) {
                LogUtils.debug("Exception", "" + e.getMessage());
            }
            // Same id 10001 as the other paths, so this also replaces the previous vehicle alert.
            mNotificationManager.notify(10001, notification);

        }


    }

    /**
     * Resolves a vehicle name: from Home.vehicleidMap keyed by the integer id when that map
     * exists, and from the name map saved in preferences when it does not or has no entry. Returns
     * null when neither source knows the id. Integer.parseInt throws on a non-numeric id.
     */
    private String getVehicleName(String vehicleid) {

        LogUtils.debug("VehicleID ?", "GcmClass " + vehicleid);
        String vehiclename = "";
        if (Home.vehicleidMap == null) {
            vehiclename = getNameFromMap(vehicleid);

            LogUtils.debug("VehicleNameDashboard ", "Fcm Class " + vehiclename);
        } else {
            vehiclename = Home.vehicleidMap.get(Integer.parseInt(vehicleid));
            LogUtils.debug("VehicleNameDashboard ", "Gcm Class " + vehiclename);
        }

        if (vehiclename == null) {
            vehiclename = getNameFromMap(vehicleid);
        }

        return vehiclename;
    }

    /**
     * Same lookup order as getVehicleName; the two differ only in their log lines.
     */
    private String getVehicleNameVehicleList(String vehicleid) {
        LogUtils.debug("VehicleID ?", "GcmClass " + vehicleid);
        String vehiclename = "";
        if (Home.vehicleidMap == null) {
            vehiclename = getNameFromMap(vehicleid);

        } else {
            vehiclename = Home.vehicleidMap.get(Integer.parseInt(vehicleid));
            LogUtils.debug("VehicleName", "Gcm Class " + vehiclename);
        }

        if (vehiclename == null) {
            vehiclename = getNameFromMap(vehicleid);
        }

        return vehiclename;
    }

    /**
     * Rebuilds a String-to-String map from the JSON object saved under My_map, defaulting to an
     * empty object, and returns the entry for the id or null. For example, with My_map
     * {"12":"Truck A"}, id "12" gives "Truck A" and "13" gives null, which hides the title box. A
     * non-string value makes the cast throw, and the catch keeps the entries copied so far.
     */
    private String getNameFromMap(String vehicleid) {

        String vehiclename = "";
        HashMap<String, String> namemap = new HashMap<>();
        SharedPreferences sharedPreferences = Utility.GetSharedPreferences(getApplicationContext());
        // Without preferences the map stays empty and null is returned.
        if (sharedPreferences != null) {
            try {
                String jsonString = sharedPreferences.getString("My_map", (new JSONObject()).toString());
                JSONObject jsonObject = new JSONObject(jsonString);

                Iterator<String> keysItr = jsonObject.keys();

                while (keysItr.hasNext()) {

                    String key = keysItr.next();
                    String value = (String) jsonObject.get(key);
                    namemap.put(key, value);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        vehiclename = namemap.get(vehicleid);

        LogUtils.debug("Gcm", "from map " + vehiclename);

        return vehiclename;
    }

    /**
     * Removes the notification under id 10001, the id every vehicle alert uses. Callers run it
     * before each new vehicle alert so the old one disappears first.
     */
    public void cancelNotification(Context ctx) {

        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getApplicationContext().getSystemService(ns);
        nMgr.cancel(10001);
    }

    /**
     * Posts the load-request notification under id 0, then opens TruckBookingDetails for the order
     * straight away. The tap target is an Intent with no component, carrying a Bundle under "h"
     * whose "hi" entry is MainActivity.CHECK_MSG.
     */
    private void showTruckBookingNotification(Context context, String message, final String orderid) {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context, utils.CHANNEL_ID);
        mBuilder.setSmallIcon(R.drawable.appicon);
        Intent notifyIntent = new Intent();
        Bundle b = new Bundle();
        b.putInt("hi", MainActivity.CHECK_MSG);
        notifyIntent.putExtra("h", b);

        PendingIntent pendingIntent =
                PendingIntent.getActivity(context, 0, notifyIntent, PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setAutoCancel(true);
        // Default notification sound; on Android 8.0+ the channel's own settings take the place of
        // setSound and setVibrate.
        Uri sound_1 = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        mBuilder.setSound(sound_1);
        // Pattern in milliseconds: wait 1000, vibrate 3000, pause 1000.
        long[] v = {1000, 3000, 1000};
        mBuilder.setVibrate(v);
        Notification notification = mBuilder.build();

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // On Android 8.0+ the channel must exist before notify, so it is created here. If it
        // already exists, the call leaves its settings in place.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotificationManager.createNotificationChannel(new NotificationChannel(utils.CHANNEL_ID, "Notification Channel", NotificationManager.IMPORTANCE_HIGH));
        }
        mNotificationManager.notify(0, notification);
        // Starting an activity from a service needs FLAG_ACTIVITY_NEW_TASK, and SINGLE_TOP reuses
        // the booking screen if it is already on top; the order id travels in the "OrdeID" extra.
        Intent toQuote = new Intent(context, TruckBookingDetails.class);
        toQuote.putExtra("OrdeID", orderid);
        toQuote.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        toQuote.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(toQuote);
    }

    /**
     * Maps an s_id to a drawable. For example, 2, 8, 12 or 128 give entry, and 5 or 122 give
     * overspeed_new. 20010 and 20011, the ignition overrides set in onMessageReceived, keep the
     * initial key image, and any unlisted id falls to switch50.
     */
    public int getnotificationimage(int i) {
        int notification_image = R.drawable.key;
        switch (i) {
            case 1:
                notification_image = R.drawable.unreachable;
                break;
            case 2:
            case 8:
            case 12:
            case 128:
                notification_image = R.drawable.entry;
                break;
            case 3:
            case 9:
            case 13:
            case 129:
                notification_image = R.drawable.exit;
                break;
            case 10:
            case 11:
            case 33:
            case 34:
            case 137:
                notification_image = R.drawable.restricted;
                break;
            case 5:
            case 122:
                notification_image = R.drawable.overspeed_new;
                break;
            case 6:
                notification_image = R.drawable.homeentry;
                break;
            case 7:
                notification_image = R.drawable.homeexit;
                break;
            case 20010:
            case 20011:
                break;
            case 14:
                notification_image = R.drawable.acon;
                break;
            case 15:
                notification_image = R.drawable.acoff;
                break;
            default:
                notification_image = R.drawable.switch50;
                break;
        }
        return notification_image;
    }

}
