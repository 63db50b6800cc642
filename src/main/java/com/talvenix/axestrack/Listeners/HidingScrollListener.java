/*
 * Turns RecyclerView scroll deltas into hide and show signals for subclasses. onScrolled adds up
 * vertical distance only in the direction that would change visibility. Once that sum passes
 * HIDE_THRESHOLD, it calls onHide or onShow once and resets the sum. Seeing the first item brings
 * hidden controls back.
 */
package com.talvenix.axestrack.Listeners;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Utilities.LogUtils;

public abstract class HidingScrollListener extends RecyclerView.OnScrollListener {
    private static final int HIDE_THRESHOLD = 2;
    private int scrolledDistance = 0;
    private boolean controlsVisible = true;

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Casts without checking, so the RecyclerView must use a LinearLayoutManager.
        int firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
        LogUtils.debug("scrolledDistance", String.valueOf(scrolledDistance));
        if (firstVisibleItem == 0 && !controlsVisible) {
            onShow();
            controlsVisible = true;
        } else if (scrolledDistance > HIDE_THRESHOLD && controlsVisible) {
            onHide();
            controlsVisible = false;
            scrolledDistance = 0;
        } else if (scrolledDistance < -HIDE_THRESHOLD && !controlsVisible) {
            onShow();
            controlsVisible = true;
            scrolledDistance = 0;
        }
        // Only scrolling against the current state counts: down while visible, up while hidden.
        // For example, dy 3 while visible makes the distance 3, and the next callback hides the
        // controls.
        if ((controlsVisible && (dy > 0)) || (!controlsVisible && (dy < 0))) {
            scrolledDistance += dy;
        }
    }

    public abstract void onHide();

    public abstract void onShow();
}
