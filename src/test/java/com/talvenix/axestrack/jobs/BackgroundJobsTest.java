/*
 * Drives the app's background entry points through Robolectric: Firebase and GCM push messages, an
 * SMS receiver fed hand-built PDUs, the account-status worker, the boot broadcast with its queued
 * reactivation job, and the pages reached from menus. Most tests log in through Flow first,
 * because several of these paths drop their input while logged out. A static field holds the
 * WorkManager delegate captured before a test swaps in one that runs work inline, and the @After
 * method puts that delegate back. Notifications are checked through the shadow
 * NotificationManager, whose pending intents reveal the screen a tap would open.
 */
package com.talvenix.axestrack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.work.Configuration;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import androidx.work.impl.WorkManagerImpl;
import com.android.internal.telephony.GsmAlphabet;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.LegalActivity;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.MainLandingActivity;
import com.talvenix.axestrack.Activities.OpenStreetMapActivitySingleMarker;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.DatabaseContentHelper;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Reciver.AxesSMSReceiver;
import com.talvenix.axestrack.Reciver.AxesTrackFcmListenerService;
import com.talvenix.axestrack.Reciver.AxesTrackGcmListenerService;
import com.talvenix.axestrack.Services.ReactivationService;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.firebase.messaging.RemoteMessage;
import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** Background jobs: push, SMS, the account-status worker, boot reset, legal pages and licence. */
@RunWith(RobolectricTestRunner.class)
public class BackgroundJobsTest {

    /**
     * Left without its closing brace so each test can append more fields, such as a code, before
     * closing it with "}". It holds the vehicle id, message, alarm flag, coordinates, IMEI and
     * date.
     */
    private static final String ALERT = "{\"vehicleId\":\"5001\",\"message\":\"MH12AB1234 overspeeding at 92 km/h\",\"isAlarm\":\"0\","
            + "\"lat\":\"18.5204\",\"long\":\"73.8567\",\"imei\":\"358480081234501\",\"date\":\"15-12-2026 10:00:00\"";

    /** WorkManager's delegate as the program's start left it, put back after a test that runs work inline. */
    private static Object started = "unset";

    /**
     * Runs after every test. The "unset" marker tells a test that never swapped WorkManager apart
     * from one that captured a delegate, which may itself be null, so only a captured value is
     * restored.
     */
    @After
    public void restoreWorkManager() throws Exception {
        if (!"unset".equals(started)) WorkManagerImpl.setDelegate((WorkManagerImpl) started);
        // Cleared so the next test starts with nothing captured.
        started = "unset";
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Every notification this test's application has posted so far; an empty list means nothing
     * was shown.
     */
    private static List<Notification> shown() {
        return shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
    }

    /**
     * Builds a data message with the JSON under the key "payload" and hands it straight to a
     * freshly set-up listener service, then idles 300 ms through Flow before the caller checks the
     * database and notifications.
     */
    private static void push(String payload) {
        Robolectric.setupService(AxesTrackFcmListenerService.class)
                .onMessageReceived(new RemoteMessage.Builder("fcm@axestrack").addData("payload", payload).build());
        Flow.idle(300);
    }

    /** The screen the notification posted under id opens when tapped. */
    private static String opens(int id) {
        // Throws a NullPointerException if nothing was posted under id, because the content intent
        // is read without a check.
        Notification n = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(id);
        // The shadow unwraps the PendingIntent to the Intent it was built from, so the target
        // class can be compared without firing it.
        return shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void pushedAlertsAreStoredAndTheirNotificationsOpenTheirScreens() {
        // Logged in first: the next test shows that an alert arriving logged out is neither stored
        // nor shown.
        Flow.login("basic", "Basic@2024");
        push(ALERT + "}");
        assertEquals("MH12AB1234 overspeeding at 92 km/h", new DatabaseContentHelper(app()).getMessage().get(0).getMessage());
        // The first notification's tap intent, opened as an activity, must land on the
        // single-marker map.
        assertTrue(Flow.open(shadowOf(shown().get(0).contentIntent).getSavedIntent()) instanceof OpenStreetMapActivitySingleMarker);
        // The same alert with a code field added is filed as a Tcom notification, posted under id
        // 10003, and its tap opens the Tcom profile screen.
        push(ALERT + ",\"code\":\"5011\"}");
        assertEquals(1, new DatabaseContentHelper(app()).getTcomNotification().size());
        assertEquals("com.talvenix.axestrack.Activities.TcomProfileActivity", opens(10003));

        // The older GCM path receives the same fields as a Bundle of strings rather than JSON. It
        // must store a second message and post under 10001.
        Bundle gcm = new Bundle();
        for (String[] kv : new String[][]{{"vehicleId", "5002"}, {"message", "MH12CD5678 ignition off"}, {"isAlarm", "0"}, {"lat", "18.5"}, {"long", "73.8"}}) {
            gcm.putString(kv[0], kv[1]);
        }
        Robolectric.setupService(AxesTrackGcmListenerService.class).onMessageReceived("gcm@axestrack", gcm);
        assertEquals(2, new DatabaseContentHelper(app()).getMessage().size());
        assertEquals(OpenStreetMapActivitySingleMarker.class.getName(), opens(10001));
        // A later alert for vehicle 5002 posts under 10001 again, so the check reads that
        // notification afresh rather than an earlier one.
        push("{\"vehicleId\":\"5002\",\"message\":\"MH12CD5678 overspeeding at 88 km/h\",\"isAlarm\":\"0\",\"lat\":\"18.5\",\"long\":\"73.8\"}");
        Notification alert = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(10001);
        Intent tap = shadowOf(alert.contentIntent).getSavedIntent(); // the later alert's tap opens its own vehicle's map
        // The tap intent carries the vehicle as a serialized VehicleInfo under the extra key
        // "OpenStreetMapActivitySingleMarker".
        assertEquals(5002, ((VehicleInfo) tap.getSerializableExtra("OpenStreetMapActivitySingleMarker")).getVehicleID());
    }

    @Test
    public void pushArrivingLoggedOutOrWithoutItsFieldsIsDropped() {
        // No login yet: the push must leave no notification behind.
        push(ALERT + "}");
        assertTrue(shown().isEmpty());
        Flow.login("basic", "Basic@2024");
        // Logged in, but the payload has no lat or long. It must be dropped before it is stored,
        // not only before it is shown.
        push("{\"vehicleId\":\"5001\",\"message\":\"no coordinates\",\"isAlarm\":\"0\"}");
        assertTrue(shown().isEmpty());
        assertTrue(new DatabaseContentHelper(app()).getMessage().isEmpty());
    }

    /** An SMS-DELIVER PDU as the radio hands it to Android (GSM 7-bit text). */
    private static byte[] pdu(String from, String text) throws Exception {
        // Layout of an SMS-DELIVER PDU: an empty service-centre field, the first-octet flags, the
        // sender address, protocol id, coding scheme, a seven-byte timestamp, then the packed user
        // data.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.write(0);
        o.write(0x04);
        // A sender written only as digits, with or without "+", is encoded as semi-octets;
        // anything else goes in as packed GSM 7-bit alphanumerics.
        if (from.matches("\\+?\\d+")) {
            // Semi-octet encoding needs an even count, so an odd digit count is padded with "F".
            // "+917000000001" has 12 digits, so it gets no padding.
            String digits = from.replace("+", "") + (from.replace("+", "").length() % 2 == 1 ? "F" : "");
            // The address length counts digits, not bytes, so it is computed without the padding.
            o.write(from.replace("+", "").length());
            // The type byte depends only on whether the number was written with a leading "+".
            o.write(from.startsWith("+") ? 0x91 : 0x81);
            for (int i = 0; i < digits.length(); i += 2) {
                // Each byte holds two digits, the second in the high nibble. For "91…" the pair is
                // read as "19", giving 0x19.
                o.write(Integer.parseInt("" + digits.charAt(i + 1) + digits.charAt(i), 16));
            }
        } else {
            byte[] a = GsmAlphabet.stringToGsm7BitPacked(from);
            // The packer puts the septet count in a[0]. The address length is in semi-octets, so
            // septets times 7 bits divided by 4 is rounded up. For example, "VM-AXTRAC" has 9
            // septets, giving (63 + 3) / 4 = 16.
            o.write((a[0] * 7 + 3) / 4);
            o.write(0xD0);
            // Only the packed bytes follow the type byte; the count at index 0 is skipped.
            o.write(a, 1, a.length - 1);
        }
        // Protocol identifier, then a coding scheme of zero, which selects the GSM 7-bit alphabet
        // the text is packed with.
        o.write(0);
        o.write(0);
        o.write(new byte[]{0x62, 0x21, 0x51, 0x21, 0x00, 0x00, 0x00}, 0, 7);
        byte[] u = GsmAlphabet.stringToGsm7BitPacked(text);
        // Written whole: the leading septet count serves as the user-data length.
        o.write(u, 0, u.length);
        return o.toByteArray();
    }

    private static void sms(String from, String text) throws Exception {
        // The receiver is called directly with the SMS_RECEIVED action rather than through a
        // broadcast. "pdus" and "format" are the extras the platform puts on that intent.
        Intent intent = new Intent("android.provider.Telephony.SMS_RECEIVED");
        intent.putExtra("pdus", new Object[]{pdu(from, text)});
        intent.putExtra("format", "3gpp");
        new AxesSMSReceiver<>().onReceive(app(), intent);
        Flow.idle(200);
    }

    @Test
    public void smsFromAVehiclesNumberShowsANotificationWithActions() throws Exception {
        // Inline WorkManager, so work the home screen enqueues on refresh completes before the SMS
        // arrives.
        workManagerRunningWorkInline();
        Activity home = Flow.home("basic", "Basic@2024");
        SwipeRefreshLayout swipe = home.findViewById(R.id.AxestrackSwipeContainer); // the list pulled down: the vehicles' numbers load
        // SwipeRefreshLayout exposes no getter for its listener, so the private field is read to
        // fire the refresh a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        Flow.idle(2000);
        sms("+917000000001", "Door opened");
        // Read from the end of the list as the notification the SMS produced.
        Notification n = shown().get(shown().size() - 1);
        // The three action titles are joined with spaces so a single assertion checks both their
        // order and their text.
        assertEquals("View Yes Can't", n.actions[0].title + " " + n.actions[1].title + " " + n.actions[2].title);
        Intent view = shadowOf(n.actions[0].actionIntent).getSavedIntent();
        assertEquals(Home.class.getName(), view.getComponent().getClassName());
        // The view action hands Home the sender's number and text in one "msg" string.
        assertEquals("Msg From +917000000001 : Door opened", view.getStringExtra("msg"));
    }

    @Test
    public void otpSmsThatMatchesNoPendingOtpOpensNothing() throws Exception {
        // The OTP text arrives while no OTP screen is waiting, so no activity may be started and
        // no notification shown.
        sms("VM-AXTRAC", "Your OTP NUMBER is:482615");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertTrue(shown().isEmpty());
    }

    /** WorkManager as the phone's start sets it up, running work on the thread that starts it. */
    private static void workManagerRunningWorkInline() throws Exception {
        // Robolectric's process name is set to the package name, which is the default process
        // named in the configuration below.
        ShadowApplication.setProcessName(app().getPackageName()); // the app's main process, as on a phone
        // An executor of Runnable::run runs each worker synchronously on the thread that enqueues
        // it.
        Configuration config = new Configuration.Builder().setDefaultProcessName(app().getPackageName()).setExecutor(Runnable::run).build();
        Field delegate = WorkManagerImpl.class.getDeclaredField("sDelegatedInstance");
        delegate.setAccessible(true);
        // The delegate the program's start installed, kept so restoreWorkManager can put it back.
        started = delegate.get(null);
        // Every later WorkManager.getInstance call in this test returns this instance.
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), config, new WorkManagerTaskExecutor(config.getTaskExecutor())));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // The active network is reported as having internet and as validated.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps); // the phone's network is up and validated
    }

    @Test
    public void accountStatusWorkerShowsTheCompanysBanner() throws Exception {
        // The login runs before the swap. Only work started when the home screen opens goes
        // through the inline WorkManager.
        Intent home = Flow.homeIntent("dealer", "Dealer@2024", true);
        workManagerRunningWorkInline();
        Activity dealer = Flow.open(home);
        // Three seconds gives the worker's server call time to answer and the banner to fill.
        Flow.idle(3000);
        assertEquals(View.VISIBLE, dealer.findViewById(R.id.vehicleinfoCard).getVisibility());
        assertEquals("Subscription renewal is due this month", ((TextView) dealer.findViewById(R.id.txtStatus)).getText().toString());
    }

    @Test
    public void accountStatusWorkerLogsOutWhenTheSessionHasEnded() throws Exception {
        Intent home = Flow.homeIntent("verybasic", "Vb@2024");
        workManagerRunningWorkInline();
        // the session ends on the server (signed out elsewhere)
        HttpURLConnection logout = (HttpURLConnection) new URL("https://api.example/admin/account/logout").openConnection();
        logout.setRequestMethod("POST");
        logout.setRequestProperty("authtoken", AxesTrackApplication.getAuthToken(app()));
        assertEquals(200, logout.getResponseCode());
        Activity screen = Flow.open(home);
        Flow.idle(3000);
        // The home screen finishes itself, clears the login and starts the login screen.
        assertTrue(screen.isFinishing());
        assertFalse(AxesTrackApplication.isLoggedIn(app()));
        assertEquals(MainActivity.class.getName(), Flow.nextStarted().getComponent().getClassName());
    }

    @Test
    public void bootCompletedLogsOutAndReopensTheLoginScreen() throws Exception {
        Flow.login("basic", "Basic@2024");
        // Scoped to the app's package so only its own receivers get the boot broadcast.
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app().getPackageName()));
        Flow.idle(200);
        // The receiver must have queued the reactivation job under its fixed JOB_ID. The shadow
        // scheduler only records the job, it never runs it.
        JobInfo job = shadowOf((JobScheduler) app().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getPendingJob(ReactivationService.JOB_ID);
        assertEquals(ReactivationService.class.getName(), job.getService().getClassName());
        // the system runs the queued job: the service's onHandleWork on a worker thread
        ReactivationService service = Robolectric.setupService(ReactivationService.class);
        // onHandleWork is protected, so it is reached by reflection.
        Method work = ReactivationService.class.getDeclaredMethod("onHandleWork", Intent.class);
        work.setAccessible(true);
        // Run off the main thread, as JobIntentService would run it. join waits for it to end, and
        // a reflection failure surfaces as a RuntimeException.
        Thread t = new Thread(() -> {
            try {
                work.invoke(service, new Intent());
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException(e);
            }
        });
        t.start();
        t.join();
        assertFalse(AxesTrackApplication.isLoggedIn(app()));
        Activity login = Flow.open(Flow.nextStarted());
        // The next started activity is opened and must be the login screen.
        assertTrue(login instanceof MainActivity);
    }

    /** What the server answers for a URL the app opens (the web view or viewer would fetch it): its content type. */
    private static String served(String url) throws Exception {
        // Fails unless the server answers 200, then returns the Content-Type header as sent.
        HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
        assertEquals(200, c.getResponseCode());
        return c.getContentType();
    }

    /**
     * Taps the drawer's row at position (laid out tall enough to show every row). For a user with the advanced role the
     * drawer inserts the role's row at 7, so the row DoOption(9) answers with the legal pages shows "Reach Us".
     */
    private static void drawerRow(Activity home, int position, String text) {
        RecyclerView rows = home.findViewById(R.id.fragment_navigation_drawer).findViewById(R.id.recyclerView);
        // A fresh RecyclerView has no children until it is measured and laid out. 480 by 1600 px
        // fits every row, so findViewByPosition does not return null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 480, 1600);
        View row = rows.getLayoutManager().findViewByPosition(position);
        // The title is checked before the tap, so a shifted drawer fails here instead of opening
        // the wrong screen.
        assertEquals(text, ((TextView) row.findViewById(R.id.title)).getText().toString());
        FleetJobsTest.touch(row);
        // One second for the screen that the row starts.
        Flow.idle(1000);
    }

    @Test
    public void legalPagesManualAndLicenceOpenFromTheirMenus() throws Exception {
        // The advanced role's drawer is the one that has the extra row at 7.
        Activity home = Flow.home("advance", "Adv@2024");
        // The landing screen's fourth tile leads to a screen whose "more" dialog, item 1, opens a
        // PDF.
        Flow.open(MainLandingActivity.class).findViewById(R.id.four).performClick();
        Activity fuel = Flow.open(Flow.nextStarted());
        fuel.findViewById(R.id.more).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // The started intent's data URL must be served as a PDF.
        assertEquals("application/pdf", served(Flow.nextStarted().getDataString()));

        // Row 10: the legal row, pushed down one by the role's row.
        drawerRow(home, 10, "Legal");
        Activity legal = Flow.open(Flow.nextStarted());
        assertTrue(legal.getClass().getName(), legal instanceof LegalActivity);
        legal.findViewById(R.id.btnTerms).performClick();
        Activity page = Flow.open(Flow.nextStarted());
        assertEquals("Terms & Conditions", ((TextView) page.findViewById(R.id.txtTitle)).getText().toString());
        String terms = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        assertEquals("https://www.tracker.example/terms-and-conditions/", terms);
        // The terms page the web view loads must be served as UTF-8 HTML.
        assertEquals("text/html; charset=utf-8", served(terms));

        // The settings row shows the Oslibs entry, and that opens the bundled licence page from
        // the app's assets.
        drawerRow(home, 2, "Settings");
        home.findViewById(R.id.Oslibs).performClick();
        Activity licence = Flow.open(Flow.nextStarted());
        assertEquals("file:///android_asset/open_source_licences.html", shadowOf((WebView) licence.findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
