package com.talvenix.axestrack.taptargetview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

/**
 * One step of a tap-target tutorial: the texts shown beside a target and the colour of the
 * circle drawn around it. Subclasses set bounds (screen coordinates) and icon in onReady.
 */
public class TapTarget {
    final CharSequence title;
    @Nullable
    final CharSequence description;
    @Nullable
    final CharSequence detail;

    Rect bounds;
    Drawable icon;

    @ColorRes
    private int outerCircleColorRes = 0;

    protected TapTarget(CharSequence title, @Nullable CharSequence description, @Nullable CharSequence detail) {
        this.title = title;
        this.description = description;
        this.detail = detail;
    }

    /** A target around the given view. */
    public static TapTarget forView(View view, String title, String description, String detail) {
        return new ViewTapTarget(view, title, description, detail);
    }

    public TapTarget outerCircleColor(@ColorRes int color) {
        this.outerCircleColorRes = color;
        return this;
    }

    int outerCircleColorInt(Context context) {
        return outerCircleColorRes == 0 ? Color.parseColor("#59B4BF") : ContextCompat.getColor(context, outerCircleColorRes);
    }

    /** Runs the given runnable once bounds and icon are ready to be drawn. */
    public void onReady(Runnable runnable) {
        runnable.run();
    }
}
