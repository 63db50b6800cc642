/*
 * Walks the app from SplashActivity the way a user's launch would, building each activity with
 * Robolectric and waiting for it to start the next one. The wait for each screen lasts up to 60
 * rounds of 100 ms, about 6 s, and then write captures that screen. write measures and lays out
 * the decor view at a fixed 1080×1920, draws it to a bitmap saved as PNG, and uses texts to dump
 * the visible labels beside it. The walk stops after ten screens, when a screen starts nothing, or
 * when the next intent names no component.
 */
package com.talvenix.axestrack;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.talvenix.axestrack.Activities.SplashActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start (README): Robolectric plays the host. It launches SplashActivity as the
 * launcher would, follows every activity that it and the screens after it start, and writes each
 * screen reached to target/start/ as a PNG and as the text of its visible views.
 * Run by the README's start command only (the "start" profile); the stand-in server is up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    @Test
    public void start() throws Exception {
        File out = new File("target/start");
        // An existing directory is fine; files from an earlier run with the same names are
        // overwritten.
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        Intent next = new Intent(app, SplashActivity.class);
        // The cap of ten stops screens that keep starting each other from looping forever; the
        // counter also numbers the output files.
        for (int screen = 1; next != null && screen <= 10; screen++) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, next).setup().get();
            next = null;
            // The fake clock and a real sleep both advance, so delayed posts on the main looper
            // and background threads such as network calls both make progress.
            for (int i = 0; i < 60 && next == null; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                Thread.sleep(100);
                next = shadowOf(app).getNextStartedActivity();
            }
            // Written after the wait, so the capture shows the screen as it stood up to 6 s after
            // setup; names look like 03-MainActivity.
            write(activity, new File(out, String.format("%02d-%s", screen, type.getSimpleName())));
            // An intent with no component, such as an implicit one, cannot be built as an activity
            // class here, so the walk ends.
            if (next != null && next.getComponent() == null) next = null;
        }
    }

    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        // A fixed size makes every capture the same dimensions, whatever device the test
        // environment reports.
        int width = 1080, height = 1920;
        root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        StringBuilder text = new StringBuilder(activity.getClass().getName()).append('\n');
        texts(root, text);
        try (FileOutputStream txt = new FileOutputStream(base.getPath() + ".txt")) {
            txt.write(text.toString().getBytes("UTF-8"));
        }
        System.out.println("screen: " + base.getName() + "\n" + text);
    }

    private static void texts(View view, StringBuilder text) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence shown = ((TextView) view).getText();
            CharSequence hint = ((TextView) view).getHint();
            // Shown text wins over the hint; an empty field with the hint Password gives
            // [Password]. Buttons are TextViews, so their labels appear too.
            if (shown != null && shown.length() > 0) text.append(shown).append('\n');
            else if (hint != null && hint.length() > 0) text.append('[').append(hint).append("]\n");
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), text);
        }
    }
}
