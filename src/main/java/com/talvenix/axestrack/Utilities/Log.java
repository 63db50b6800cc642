/*
 * Thin wrappers over android.util.Log at the error, debug, warn and info levels.
 */
package com.talvenix.axestrack.Utilities;

public class Log {

    public static void e(String tag, String msg) {
        // Joining with "" turns a null tag or message into the text "null", so the platform logger
        // never receives null.
        android.util.Log.e("" + tag, "" + msg);
    }

    public static void d(String tag, String msg) {
        android.util.Log.d("" + tag, "" + msg);
    }

    public static void w(String tag, String msg) {
        android.util.Log.w("" + tag, "" + msg);
    }

    public static void i(String tag, String msg) {
        android.util.Log.i("" + tag, "" + msg);
    }
}
