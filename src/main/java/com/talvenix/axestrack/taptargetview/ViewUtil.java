package com.talvenix.axestrack.taptargetview;

import android.view.View;
import android.view.ViewTreeObserver;

class ViewUtil {

    private ViewUtil() {
    }

    /** Runs the runnable now if the view is laid out, else right after its next layout. */
    static void onLaidOut(final View view, final Runnable runnable) {
        if (view.isLaidOut() && view.getWidth() > 0) {
            runnable.run();
            return;
        }
        final ViewTreeObserver observer = view.getViewTreeObserver();
        observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewTreeObserver live = observer.isAlive() ? observer : view.getViewTreeObserver();
                live.removeOnGlobalLayoutListener(this);
                runnable.run();
            }
        });
    }
}
