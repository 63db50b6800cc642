package com.talvenix.axestrack.Vo.spotlight.utils;

import android.content.res.Resources;

public class Utils {

    private Utils() {
    }

    /** Converts dp to pixels with the screen's density, e.g. 145 dp at density 2.0 gives 290. */
    public static int dpToPx(int dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
