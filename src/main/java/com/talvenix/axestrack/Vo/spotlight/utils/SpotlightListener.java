/*
 * Callback that receives the id of the target the user clicked.
 */
package com.talvenix.axestrack.Vo.spotlight.utils;

public interface SpotlightListener {

    void onUserClicked(final String targetId);
}
