/*
 * Checks every generated view binding by reflection: it lists the compiled binding classes, calls
 * each one's three-argument inflate on a fresh themed activity, and records failures with their
 * deepest cause. The test passes only when none failed and more than 300 layouts inflated.
 */
package com.talvenix.axestrack.databinding;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.widget.FrameLayout;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;
import com.talvenix.axestrack.R;
import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout inflates through its binding class, so each id a binding names has the type it casts to. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyBindingInflatesItsLayout() throws Exception {
        // A path relative to the working directory, so the test needs compiled classes and must
        // run from the project root.
        String[] names = new File("target/classes/com/talvenix/axestrack/databinding").list();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : names) {
            // Only files ending in Binding.class are kept, so nested class files such as
            // Foo$1.class are left out.
            if (!name.endsWith("Binding.class")) continue;
            Class<?> type = Class.forName("com.talvenix.axestrack.databinding." + name.replace(".class", ""));
            // A binding without this method throws from getMethod and fails the whole test instead
            // of being recorded.
            Method inflate = type.getMethod("inflate", LayoutInflater.class, android.view.ViewGroup.class, boolean.class);
            // a new activity each, as layouts that hold the same drawer fragment can't share one
            AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
            // The light theme is set so that theme attribute references in the layouts resolve.
            activity.setTheme(R.style.AppTheme_Light);
            LayoutInflater inflater = activity.getLayoutInflater();
            try {
                // With attachToParent false, the FrameLayout only supplies layout params and the
                // root is not added to it.
                ViewBinding binding = (ViewBinding) inflate.invoke(null, inflater, new FrameLayout(activity), false);
                if (binding.getRoot() == null) failures.add(name + ": no root");
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = e.getCause();
                while (cause.getCause() != null) cause = cause.getCause();
                failures.add(name + ": " + cause);
            }
        }
        assertTrue(failures.size() + " layouts failed:\n" + String.join("\n", failures), failures.isEmpty());
        // The floor keeps a nearly empty class directory, such as one from a stale build, from
        // passing with nothing checked.
        assertTrue(inflated > 300);
    }
}
