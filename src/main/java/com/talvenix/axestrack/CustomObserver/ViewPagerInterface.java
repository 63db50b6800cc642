/*
 * Contract with two no-argument hooks, onPauseFragment and onResumeFragment, for implementers to
 * fill in.
 */
package com.talvenix.axestrack.CustomObserver;

public interface ViewPagerInterface {
    void onPauseFragment();
    void onResumeFragment();
}
