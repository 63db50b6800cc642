package com.talvenix.axestrack;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import com.talvenix.axestrack.Activities.ChooseThemeActivity;
import com.talvenix.axestrack.Activities.DashboardTutorialActivity;
import com.talvenix.axestrack.Activities.MainActivity;
import com.talvenix.axestrack.Activities.SocketVerify;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helper: goes through the program as a user does, waiting for the stand-in server's answers. */
public final class Flow {

    private Flow() {
    }

    /** Runs the main looper and lets background calls finish, for about millis. */
    public static void idle(long millis) {
        for (long waited = 0; waited < millis; waited += 50) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next activity the program starts, waiting up to 10 s for it; null when none is started. */
    public static Intent nextStarted() {
        Application app = RuntimeEnvironment.getApplication();
        for (int i = 0; i < 200; i++) {
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) return next;
            idle(50);
        }
        return null;
    }

    /** Opens the activity an intent names, as the system would, and lets it settle. */
    public static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            idle(300);
            return activity;
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static <T extends Activity> T open(Class<T> type) {
        return type.cast(open(new Intent(RuntimeEnvironment.getApplication(), type)));
    }

    /** A device as the app meets it: its ANDROID_ID set, and the permissions the login screen asks for granted. */
    public static void grantPermissions() {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.CALL_PHONE, Manifest.permission.CAMERA);
    }

    /**
     * The manifest's startup providers (WorkManager's, Picasso's), created as a phone's process start does: Robolectric
     * creates a manifest provider only when first asked for. WorkManager, once set up in this test JVM, stays set up.
     */
    public static void startProviders() {
        android.content.ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        try {
            androidx.work.WorkManager.getInstance(RuntimeEnvironment.getApplication());
        } catch (IllegalStateException notYet) {
            resolver.acquireContentProviderClient("com.talvenix.axestrack.androidx-startup").close();
        }
        resolver.acquireContentProviderClient("com.talvenix.axestrack.com.squareup.picasso").close();
    }

    /** Types the user name and password on the login screen, ticks remember-me and taps login; the screen it starts next. */
    public static Intent login(String user, String password) {
        return login(user, password, false);
    }

    /** As login(user, password), ticking the dealer box first when dealer is true. */
    public static Intent login(String user, String password, boolean dealer) {
        grantPermissions();
        startProviders();
        MainActivity login = open(MainActivity.class);
        ((EditText) login.findViewById(R.id.editUserName)).setText(user);
        ((EditText) login.findViewById(R.id.editPassword)).setText(password);
        ((CheckBox) login.findViewById(R.id.checkbox_rememberme)).setChecked(true);
        ((CheckBox) login.findViewById(R.id.checkbox_toggleDealer)).setChecked(dealer);
        login.findViewById(R.id.proceed).performClick();
        return nextStarted();
    }

    /** On the PIN screen an intent names: types the PIN and taps Submit; the screen it starts next (null if none). */
    public static Intent pin(Intent socketVerify, String pin) {
        Activity verify = open(socketVerify);
        EditText hidden = verify.findViewById(R.id.pin_hidden_edittext);
        for (char digit : pin.toCharArray()) hidden.append(String.valueOf(digit)); // one key at a time, as typed
        verify.findViewById(R.id.Submit).performClick();
        return nextStarted();
    }

    /** The user's PIN in the stand-in's seed (stubs/data/seed.json), as the user knows it. */
    static String seedPin(String user) {
        try {
            String seed = new String(Files.readAllBytes(Paths.get("stubs/data/seed.json")), StandardCharsets.UTF_8);
            for (JsonElement u : JsonParser.parseString(seed).getAsJsonObject().getAsJsonArray("users")) {
                JsonObject o = u.getAsJsonObject();
                if (o.get("usr").getAsString().equalsIgnoreCase(user)) return o.get("pin").getAsString();
            }
            throw new IllegalArgumentException("no such user in the seed: " + user);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Logs in, enters the user's PIN (from the stand-in's seed), picks the light theme and taps through the dashboard
     * tutorial where they are shown: the intent of the user's home screen (not yet opened).
     */
    public static Intent homeIntent(String user, String password) {
        return homeIntent(user, password, false);
    }

    /** As homeIntent(user, password), ticking the dealer box on the login screen when dealer is true. */
    public static Intent homeIntent(String user, String password, boolean dealer) {
        return onFrom(login(user, password, dealer), user);
    }

    /** From the login's next screen (the PIN, theme choice, tutorial) on to the user's home screen, as homeIntent does. */
    public static Intent onFrom(Intent next, String user) {
        if (next != null && next.getComponent().getClassName().equals(SocketVerify.class.getName())) {
            next = pin(next, seedPin(user));
        }
        if (next != null && next.getComponent().getClassName().equals(ChooseThemeActivity.class.getName())) {
            open(next).findViewById(R.id.light).performClick();
            next = nextStarted();
        }
        if (next != null && next.getComponent().getClassName().equals(DashboardTutorialActivity.class.getName())) {
            open(next).findViewById(R.id.proceed).performClick();
            next = nextStarted();
        }
        return next;
    }

    /** Logs in through the PIN (and theme choice, tutorial) as homeIntent does, and opens the home screen. */
    public static Activity home(String user, String password) {
        return open(homeIntent(user, password, false));
    }

    /** As home(user, password), ticking the dealer box when dealer is true (dealer/Dealer@2024 → Home_Dealer). */
    public static Activity home(String user, String password, boolean dealer) {
        return open(homeIntent(user, password, dealer));
    }

    /**
     * Taps, as a finger does (touch down and up on it), the row of a list on the screen (e.g. a drawer's) that shows text,
     * scrolling the list down to it first; fails when no list shows such a row.
     */
    public static void tapRow(Activity activity, String text) {
        java.util.List<RecyclerView> lists = new java.util.ArrayList<>();
        collect(activity.getWindow().getDecorView(), RecyclerView.class, lists);
        for (RecyclerView list : lists) {
            for (int tries = 0; tries < 30; tries++) {
                for (int i = 0; i < list.getChildCount(); i++) {
                    View row = list.getChildAt(i);
                    if (shows(row, text)) {
                        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
                        long now = SystemClock.uptimeMillis();
                        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
                        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
                        idle(300);
                        return;
                    }
                }
                if (!list.canScrollVertically(1)) break;
                list.scrollBy(0, Math.max(1, list.getHeight() / 2));
                idle(50);
            }
        }
        throw new AssertionError("no list row shows " + text);
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static <T> void collect(View view, Class<T> type, java.util.List<T> into) {
        if (type.isInstance(view)) into.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), type, into);
        }
    }

    /** The button (DialogInterface.BUTTON_POSITIVE, ...) of the dialog shown last (platform or AppCompat), or null. */
    public static android.widget.Button dialogButton(int which) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof android.app.AlertDialog) return ((android.app.AlertDialog) dialog).getButton(which);
        if (dialog instanceof androidx.appcompat.app.AlertDialog) return ((androidx.appcompat.app.AlertDialog) dialog).getButton(which);
        return null;
    }
}
