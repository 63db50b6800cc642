/*
 * Handles incoming SMS broadcasts by decoding each PDU and choosing a path from its sender. If the
 * sender, in full or as its last ten digits, is a value in the static vehicle map,
 * ThrongTheNotification posts a notification and the broadcast is aborted. Otherwise, if the
 * sender contains "-AXTRAC", getVerificationCode cuts out a six-character code, and the OTP screen
 * opens when that code equals the stored one-time code. Every notification helper here posts or
 * cancels id 10002, so each new post replaces the one before it.
 */
package com.talvenix.axestrack.Reciver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;

import androidx.core.app.NotificationCompat;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.OtpVerifyActivity;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;

import java.text.DateFormat;
import java.util.Date;

public class AxesSMSReceiver<PrivatesmsService> extends BroadcastReceiver {

    public AxesSMSReceiver() {}

    /**
     * Compared case-insensitively with the incoming action; any other action falls through without
     * doing any work.
     */
    static final String ACTION = "android.provider.Telephony.SMS_RECEIVED";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Get Bundle object contained in the SMS intent passed in
        Bundle bundle = intent.getExtras();

        if (intent.getAction().equalsIgnoreCase(ACTION)) {
            if (bundle != null) {
                // The "pdus" extra holds one byte array per PDU. A long SMS arrives as several,
                // and each part is matched and notified on its own here.
                Object[] smsObjs = (Object[]) bundle.get("pdus");
                for (int i = 0; i < smsObjs.length; i++) {
                    // The try sits inside the loop, so a PDU that fails to decode or match is
                    // logged and the remaining PDUs are still handled.
                    try {
                        SmsMessage sms = SmsMessage.createFromPdu((byte[]) smsObjs[i]);
                        final String message = sms.getMessageBody().toString();
                        final String sender = sms.getOriginatingAddress();
                        String short_sender=null;
                        // For "+919876543210" (13 characters, leading '+'), short_sender becomes
                        // "9876543210". Senders of ten characters or fewer, or without '+', keep
                        // short_sender null and are matched only in full.
                        if(sender.length()>10 && sender.startsWith("+")){
                            short_sender=sender.substring(sender.length()-10);
                        }
                        // When the map is null, this branch is skipped and the sender is checked
                        // only against the OTP rule below.
                        if (VehicleListActivity.VehicleMapList!= null && (VehicleListActivity.VehicleMapList.containsValue(sender)||
                                ( (short_sender!=null && short_sender.length()>0) && VehicleListActivity.VehicleMapList.containsValue(short_sender)))) {

                            ThrongTheNotification(context, "Msg From "+sender+" : "+message);
                            // Stops the ordered SMS broadcast from reaching lower-priority
                            // receivers, so only messages from matched vehicles are withheld from
                            // them.
                            this.abortBroadcast();
                        }else if(sender.toLowerCase().contains("-AXTRAC".toLowerCase())){
                            String verificationCode = getVerificationCode(message);
                            // When the prefix is missing, getVerificationCode returns null. The
                            // comparison is then false and nothing is launched.
                            if(Utility.getTheTCommercecOtp(context).equals(verificationCode)) {
                                LogUtils.debug("AxesSms", "Starting Intent: "+verificationCode);
                                // A receiver's context is not an activity, so starting one from
                                // here needs FLAG_ACTIVITY_NEW_TASK.
                                Intent in = new Intent(context, OtpVerifyActivity.class);
                                in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                in.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                in.putExtra("verificationCode", verificationCode);
                                context.startActivity(in);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtils.debug("", "SMSReceiver Exception");
                    }
                }
            }
        }
    }

    /**
     * Cancels any current id-10002 notification first, then reposts. The message is used both in
     * the title after "Action:" and as the body.
     */
    public void ThrongTheNotification(Context context, String message){
        cancelNotification(context);
        int mNumMessages=1;
        setBigTextStyleNotification(context,message, mNumMessages, message);
    }

    /**
     * Builds a big-text notification with View, Yes and Can't buttons, each opening Home with the
     * text under "msg". Yes adds "yes"=1 and Can't adds "yes"=2, while View has no "yes" extra, so
     * Home can tell the buttons apart.
     */
    private void setBigTextStyleNotification( Context context, String tempString, int mNumMessages, String text) {
        NotificationCompat.BigTextStyle bigTextStyle= new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle("Action:" + tempString);
        // The summary line shows the local time of posting, in the default locale's time format.
        String date = DateFormat.getTimeInstance().format(new Date());
        date = date.toString();
        bigTextStyle.setSummaryText(date);
        Bitmap icon = null;
        // If decoding fails, the large icon stays null and the notification is still built without
        // it.
        try {
            icon = BitmapFactory.decodeResource(context.getResources(),
                    R.drawable.truckfront);
        } catch (Exception e) {
            e.printStackTrace();
        }
        bigTextStyle.bigText(text);
        Intent intent = new Intent(context,Home.class);
        intent.putExtra("msg",text);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // PendingIntent matching ignores extras, so the three Home intents use request codes 0, 1
        // and 2. With the same code, FLAG_UPDATE_CURRENT would fold them into one PendingIntent
        // carrying the last extras.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent intent2 = new Intent(context,Home.class);
        intent2.putExtra("msg",text);
        intent2.putExtra("yes",1);
        intent2.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent yesPendingIntent = PendingIntent.getActivity(context, 1, intent2, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        Intent intent3 = new Intent(context,Home.class);
        intent3.putExtra("msg",text);
        intent3.putExtra("yes",2);
        intent3.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent3.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent cantPendingIntent = PendingIntent.getActivity(context, 2, intent3, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Channels exist from API 26. Creating a channel with an id that already exists keeps the
        // existing channel rather than adding another.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(new NotificationChannel(utils.CHANNEL_ID, "Notification Channel", NotificationManager.IMPORTANCE_HIGH));
        }
        Notification n  = new NotificationCompat.Builder(context, utils.CHANNEL_ID)
                .setSmallIcon(R.drawable.truckfront)
                .setAutoCancel(true)
                .setLargeIcon(icon)
                .addAction(
                        R.drawable.ic_remove_red_eye_black_24dp,
                        "View",
                        resultPendingIntent)
                .addAction(
                        R.drawable.ic_done_black_24dp,
                        "Yes",
                        yesPendingIntent)
                .addAction(
                        R.drawable.ic_clear_black_24dp,
                        "Can't",
                        cantPendingIntent)
                .setContentTitle("Action:" + tempString)
                .setContentText(text).setStyle(bigTextStyle)
                .build();
        // Posted under 10002, the id that cancelNotification clears before each new one.
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).notify(10002, n);
    }

    private String getVerificationCode(String message) {
        String code = null;
        int index = message.indexOf("Your OTP NUMBER is:");

        // the code is the six characters following the prefix
        if (index != -1) {
            // 19 is the length of "Your OTP NUMBER is:", so start points just past the colon. For
            // "Your OTP NUMBER is:482913 ..." the result is "482913".
            int start = index + 19;
            int length = 6;
            // If fewer than six characters follow the prefix, substring throws
            // StringIndexOutOfBoundsException, which the per-PDU catch in onReceive logs.
            code = message.substring(start, start + length);
            return code;
        }

        return code;
    }
    /**
     * Posts a notification whose sound and vibration follow the user's settings. It uses the same
     * id 10002 as the SMS notification, so each replaces the other.
     */
    public void showNotification(Context mContext, String message){
        int apiLevel= Build.VERSION.SDK_INT;


        NotificationCompat.BigTextStyle bigTextStyle= new NotificationCompat.BigTextStyle();
        bigTextStyle.bigText(message);
        bigTextStyle.setBigContentTitle("Vehicle Lock Message!");
        Bitmap icon = BitmapFactory.decodeResource(mContext.getResources(),
                R.drawable.appicon
              );
        NotificationCompat.Builder builder =new NotificationCompat.Builder(mContext)
                .setStyle(bigTextStyle)
                .setSmallIcon(R.drawable.switch50)
                .setLargeIcon(icon)
                .setWhen(System.currentTimeMillis());
        builder.setAutoCancel(true);

        // There are four cases. With both on, it sets the chosen ringtone and default vibration.
        // With one on, it sets just that one. With neither, it clears the defaults and sets an
        // empty sound URI.
        if(Utility.IsSoundEnabled(mContext) && Utility.IsVibrationEnabled(mContext)){
            Uri myUri = Utility.GetCurrentSelectedRingtone(mContext,null);
            builder.setSound(myUri);
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }else if(Utility.IsSoundEnabled(mContext)){
            Uri myUri = Utility.GetCurrentSelectedRingtone(mContext,null);
            builder.setSound(myUri);
        }else if(Utility.IsVibrationEnabled(mContext)){
            builder.setDefaults(NotificationCompat.DEFAULT_VIBRATE);
        }else{
            builder.setDefaults(0);
            builder.setSound(Uri.parse(""));
        }



        // Yellow light, 500 ms on and 500 ms off, on devices that have a notification light.
        builder.setLights(Color.YELLOW, 500, 500);

        // Newer Android versions require a PendingIntent to state its mutability, hence
        // FLAG_IMMUTABLE on this empty intent.
        PendingIntent contentIntent = PendingIntent.getActivity(mContext, 0,
                new Intent(), PendingIntent.FLAG_IMMUTABLE);
        builder.setContentIntent(contentIntent);

        builder.setContentTitle("Track");
        builder.setContentText(message);
        Notification notification = builder.build();

        {
            NotificationCompat.InboxStyle inboxStyle=new NotificationCompat.InboxStyle();
            String[] events=new String[3];
            events[0]="hello";
            events[1]="hello2";
            events[2]="hello4";

            inboxStyle.setBigContentTitle("Notification List:");
            for (String line:events){
                inboxStyle.addLine(line);
            }
            builder.setStyle(inboxStyle);
        }

        NotificationManager notificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(10002, notification);
    }

    public void cancelNotification(Context ctx) {
        String ns = Context.NOTIFICATION_SERVICE;
        NotificationManager nMgr = (NotificationManager) ctx.getApplicationContext().getSystemService(ns);
        // Cancelling an id that has nothing posted does nothing, so this is harmless before the
        // first notification.
        nMgr.cancel(10002);
    }
    }
