package com.talvenix.axestrack.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.firebase.firestore.DocumentReference;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.talvenix.axestrack.Activities.ChangePasswordActivity;
import com.talvenix.axestrack.Activities.ChooseThemeActivity;
import com.talvenix.axestrack.Activities.DashboardTutorialActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Activities.Home_Basic;
import com.talvenix.axestrack.Activities.Home_Dealer;
import com.talvenix.axestrack.Activities.Home_VeryBasic;
import com.talvenix.axestrack.Activities.LegalActivity;
import com.talvenix.axestrack.Activities.Main2Activity;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.OtpVerifyActivity;
import com.talvenix.axestrack.Activities.QRScanActivity;
import com.talvenix.axestrack.Activities.SocketVerify;
import com.talvenix.axestrack.Activities.SplashActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Flow;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Reciver.AxesRegistrationIntentServiceFcm;
import com.talvenix.axestrack.Reciver.AxesTrackFcmListenerService;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Account jobs, each from the program's start against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    /** The Firestore document SplashActivity reads, as the console would publish it. */
    private static DocumentReference versionDocument() {
        return FirebaseFirestore.getInstance().collection("apps").document("track").collection("platform").document("android");
    }

    private static void publishVersion(long code, boolean force) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("app_version_code", code);
        doc.put("force_update", force);
        versionDocument().set(doc);
    }

    @After
    public void publishCurrentVersion() {
        publishVersion(262, false); // the build's own version code: the next start goes on
    }

    private static Intent started() {
        Flow.idle(500);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String name(Intent intent) {
        return intent == null ? null : intent.getComponent().getClassName();
    }

    // A newer version offers the update; "Later" goes on to the start screen, a forced update has no "Later".
    @Test
    public void versionGate() {
        // a splash screen that is gone is told of no later publication
        ActivityController<SplashActivity> gone = Robolectric.buildActivity(SplashActivity.class).setup();
        assertEquals(Home_VeryBasic.class.getName(), name(Flow.nextStarted()));
        gone.pause().stop().destroy();
        publishVersion(262, false);
        assertNull(started());

        publishVersion(263, false);
        Flow.open(SplashActivity.class);
        assertEquals("Update Now", Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertNull(started());
        Flow.dialogButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        assertEquals(Home_VeryBasic.class.getName(), name(Flow.nextStarted())); // not logged in: it sends on to the login

        publishVersion(264, true);
        Flow.open(SplashActivity.class);
        assertEquals(View.GONE, Flow.dialogButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        assertNull(started());
    }

    // Each login type lands on its own home screen and logs out from it back to the login screen (Home's
    // drawer without the advanced role's row: otpLogin). The advanced role's row moves the rows below it down one;
    // each still opens what it names.
    @Test
    public void logInToEachHomeScreenAndLogOut() throws Exception {
        Object[][] users = {{"verybasic", "Vb@2024", false, Home_VeryBasic.class}, {"basic", "Basic@2024", false, Home_Basic.class},
                {"dealer", "Dealer@2024", true, Home_Dealer.class},
                {"ninja", "Ninja@2024", false, Main2Activity.class}, {"advance", "Adv@2024", false, Home.class}};
        Field queues = androidx.core.app.JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
        queues.setAccessible(true);
        ((Map<?, ?>) queues.get(null)).clear(); // a new process: no work queue bound to an earlier test's job scheduler
        Robolectric.setupService(AxesTrackFcmListenerService.class).onNewToken("fcm-token-1"); // Firebase's push token, issued at install
        for (Object[] user : users) {
            Activity home = Flow.home((String) user[0], (String) user[1], (Boolean) user[2]);
            assertEquals(user[0] + "", ((Class<?>) user[3]).getName(), home.getClass().getName());
            if (home instanceof Main2Activity) {
                home.findViewById(R.id.logout).performClick();
            } else {
                if (home instanceof Home) {
                    Flow.tapRow(home, "Legal");
                    assertEquals(LegalActivity.class.getName(), name(Flow.nextStarted()));
                }
                Flow.tapRow(home, "Logout");
            }
            Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
            Intent next = Flow.nextStarted();
            while (next != null && !name(next).equals(MainActivity.class.getName())) next = Flow.nextStarted(); // the home screen's own
            assertNotNull(user[0] + "", next);
            assertFalse(AxesTrackApplication.isLoggedIn(home));
        }
        boolean deregistration = false; // the logout queued the device's push deregistration
        for (JobInfo job : ((JobScheduler) RuntimeEnvironment.getApplication().getSystemService(Context.JOB_SCHEDULER_SERVICE)).getAllPendingJobs()) {
            deregistration |= job.getService().getClassName().equals(AxesRegistrationIntentServiceFcm.class.getName());
        }
        assertTrue(deregistration);
    }

    // The login keeps the provider's logo and the advanced role's menu title; a wrong password is told.
    @Test
    public void logInKeepsLogoAndRolesAndRefusesWrongPassword() {
        assertNull(Flow.login("advance", "wrong"));
        assertEquals("User Name/Pwd is Wrong.Please Contact your Provider for any assistance...", ShadowToast.getTextOfLatestToast());

        assertEquals(SocketVerify.class.getName(), name(Flow.login("advance", "Adv@2024")));
        Flow.idle(1000);
        assertTrue(new File(RuntimeEnvironment.getApplication().getFilesDir(), ".axestrack/logo.png").exists());
        assertEquals("Wonder Dealers", AxesTrackApplication.getTitleMob(RuntimeEnvironment.getApplication()));
    }

    // A user with OTP login gets the OTP screen; a wrong OTP keeps it, the right one goes on to the PIN and Home.
    @Test
    public void otpLogin() {
        Intent otp = Flow.login("otpuser", "Otp@2024");
        assertEquals(OtpVerifyActivity.class.getName(), name(otp));
        Activity screen = Flow.open(otp);
        assertEquals("OTP sent to ******0006", ((TextView) screen.findViewById(R.id.otpMessage)).getText().toString());
        EditText code = screen.findViewById(R.id.editOTP);
        code.setText("111111");
        screen.findViewById(R.id.btn_otpVerify).performClick();
        assertNull(started());
        assertFalse(AxesTrackApplication.isLoggedIn(screen));
        code.setText("482615");
        screen.findViewById(R.id.btn_otpVerify).performClick();
        Intent verify = Flow.nextStarted();
        assertEquals(SocketVerify.class.getName(), name(verify));
        assertTrue(AxesTrackApplication.isLoggedIn(screen));

        Activity home = Flow.open(Flow.onFrom(verify, "otpuser")); // logs out from Home, a drawer without the advanced role's row
        assertEquals(Home.class.getName(), home.getClass().getName());
        Flow.tapRow(home, "Logout");
        Flow.dialogButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Flow.idle(1000);
        assertFalse(AxesTrackApplication.isLoggedIn(home));
    }

    // The PIN check on the server; a wrong PIN is refused, the user's PIN goes on.
    @Test
    public void secondFactorPin() {
        Intent verify = Flow.login("basic", "Basic@2024");
        assertNull(Flow.pin(verify, "9999"));
        assertEquals("Please enter the correct pin", ShadowToast.getTextOfLatestToast());
        assertFalse(AxesTrackApplication.isAuthenticated(RuntimeEnvironment.getApplication()));
        assertEquals(ChooseThemeActivity.class.getName(), name(Flow.pin(verify, "2222")));
        assertTrue(AxesTrackApplication.isAuthenticated(RuntimeEnvironment.getApplication()));
    }

    // A PIN server that takes the PIN and never answers: the tap returns at once, and once the wait is over Submit
    // works again and the PIN goes on.
    @Test
    public void pinServerThatNeverAnswers() throws Exception {
        Intent verify = Flow.login("basic", "Basic@2024");
        String host = System.getProperty("axestrack.pin.host");
        try (ServerSocket silent = new ServerSocket(11010, 1, InetAddress.getByName("127.0.0.3"))) {
            new Timer(true).schedule(new TimerTask() { // ends the wait at last, should the tap never return
                @Override
                public void run() {
                    try {
                        silent.close();
                    } catch (IOException ignored) {
                    }
                }
            }, 15000);
            System.setProperty("axestrack.pin.host", "127.0.0.3");
            Activity screen = Flow.open(verify);
            EditText hidden = screen.findViewById(R.id.pin_hidden_edittext);
            for (char digit : "2222".toCharArray()) hidden.append(String.valueOf(digit));
            long tapped = System.currentTimeMillis();
            screen.findViewById(R.id.Submit).performClick();
            assertTrue(System.currentTimeMillis() - tapped < 1000);
            Flow.idle(11000);
            assertTrue(screen.findViewById(R.id.Submit).isEnabled());
            System.setProperty("axestrack.pin.host", host);
            screen.findViewById(R.id.Submit).performClick();
            assertEquals(ChooseThemeActivity.class.getName(), name(Flow.nextStarted()));
        } finally {
            System.setProperty("axestrack.pin.host", host);
        }
    }

    // The theme chosen shows on the dashboard tutorial, which goes on to the home screen.
    @Test
    public void themeChoiceAndTutorial() {
        Intent theme = Flow.pin(Flow.login("advance", "Adv@2024"), "3333");
        Flow.open(theme).findViewById(R.id.dark).performClick();
        Intent tutorial = Flow.nextStarted();
        assertEquals(DashboardTutorialActivity.class.getName(), name(tutorial));
        Activity screen = Flow.open(tutorial);
        ImageView background = screen.findViewById(R.id.background);
        assertEquals(R.drawable.dashboard_tut_dark, shadowOf(background.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.proceed).performClick();
        assertEquals(Home.class.getName(), name(Flow.nextStarted()));
        assertEquals(0, AxesTrackApplication.getThemenew(screen));
    }

    // The dealer changes the password from the drawer; a wrong old password is told; the new one logs in next time.
    @Test
    public void changePassword() throws Exception {
        Activity home = Flow.home("dealer", "Dealer@2024", true);
        Flow.tapRow(home, "Change Password");
        Intent change = Flow.nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), name(change));
        Activity screen = Flow.open(change);
        EditText old = screen.findViewById(R.id.oldPassword);
        old.setText("Dealer@2023");
        ((EditText) screen.findViewById(R.id.newPassword)).setText("Dealer@2025");
        ((EditText) screen.findViewById(R.id.newPassword2)).setText("Dealer@2025");
        screen.findViewById(R.id.login_button).performClick();
        assertEquals("Old Password is Incorrect", String.valueOf(old.getError()));
        try {
            old.setText("Dealer@2024");
            screen.findViewById(R.id.login_button).performClick();
            assertEquals(MainActivity.class.getName(), name(Flow.nextStarted()));
            assertFalse(AxesTrackApplication.isLoggedIn(screen));
            assertNull(Flow.login("dealer", "Dealer@2024", true));
            assertEquals(SocketVerify.class.getName(), name(Flow.login("dealer", "Dealer@2025", true)));
        } finally { // the seed's password again for the other tests of this run
            new URL("http://portal.example/axestrack/changepwd/?uname=dealer&pwd=Dealer%402025&newpwd=Dealer%402024").openStream().close();
        }
    }

    // The drawer header opens the QR scan; a web login's code signs it in, an unknown code is told.
    @Test
    public void qrLogin() throws Exception {
        Activity home = Flow.home("advance", "Adv@2024");
        ((View) home.findViewById(R.id.icon_qr).getParent()).findViewById(R.id.wholeLayout).performClick(); // the drawer header
        Intent scan = Flow.nextStarted();
        assertEquals(QRScanActivity.class.getName(), name(scan));
        Activity screen = Flow.open(scan);
        java.lang.reflect.Field field = QRScanActivity.class.getDeclaredField("mCodeScanner");
        field.setAccessible(true);
        com.budiyev.android.codescanner.CodeScanner scanner = (com.budiyev.android.codescanner.CodeScanner) field.get(screen);

        assertTrue(scanner.decode(qr("WEBLOGIN-0000")));
        Flow.idle(1000);
        assertEquals("QR code is invalid or expired", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        assertTrue(scanner.decode(qr("WEBLOGIN-7F3A9C")));
        Flow.idle(1000);
        assertTrue(screen.isFinishing());
    }

    /** A camera frame showing a QR code with text. */
    private static Bitmap qr(String text) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) frame.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
        }
        return frame;
    }
}
