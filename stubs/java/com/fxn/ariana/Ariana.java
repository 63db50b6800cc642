// Stand-in for Ariana (com.fxn.ariana): a drawable with a linear gradient of the given colours.
package com.fxn.ariana;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public class Ariana {
    public static Drawable drawable(int[] colors) {
        if (colors.length == 1) {
            return new GradientDrawable(GradientDrawable.Orientation.TL_BR, new int[]{colors[0], colors[0]});
        }
        return new GradientDrawable(GradientDrawable.Orientation.TL_BR, colors);
    }
}
