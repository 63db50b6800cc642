/*
 * Targets an on-screen view. Once the view is laid out, it records the view's screen rectangle as
 * bounds and a bitmap snapshot of it as icon. Only after both are set does it run the caller's
 * callback, so the callback can rely on them.
 */
package com.talvenix.axestrack.taptargetview;

import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Class corresponding to a target around a {@link android.view.View view}.
 */
public class ViewTapTarget extends TapTarget {
    /**
     * The view whose position and appearance define this target.
     */
    final View view;

    protected ViewTapTarget(@NonNull View view,
                            @Nullable CharSequence title,
                            @Nullable CharSequence description,
                            @Nullable CharSequence detail) {
        super(title, description,detail);
        this.view = view;
    }

    @Override
    public void onReady(final Runnable runnable) {
        // Position and size are read inside this callback rather than immediately, so the values
        // come from the view after layout.
        ViewUtil.onLaidOut(view, new Runnable() {
            @Override
            public void run() {
                // Get location of view on screen
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                // Screen-space rectangle. For example, a view at (40, 100) that is 200 by 50 gives
                // Rect(40, 100, 240, 150).
                bounds = new Rect(location[0], location[1], location[0] + view.getWidth(),
                        location[1] + view.getHeight());

                // Capture a snapshot of the view
                view.setDrawingCacheEnabled(true);
                icon = new BitmapDrawable(view.getContext().getResources(), view.getDrawingCache());
                // Places the snapshot at its own origin and draws it at its captured pixel size.
                icon.setBounds(0, 0, icon.getIntrinsicWidth(), icon.getIntrinsicHeight());

                // Runs last, after bounds and icon hold values for this view.
                runnable.run();
            }
        });
    }
}
