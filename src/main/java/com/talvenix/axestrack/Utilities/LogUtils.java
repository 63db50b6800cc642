/*
 * Offers a debug logging call whose body is empty, so calls to it produce no output.
 */
package com.talvenix.axestrack.Utilities;

public class LogUtils {
    public static void debug(String tag, String message) {
    }
}
