/*
 * Callback contract that hands a CustomMessage and a View to the implementer.
 */
package com.talvenix.axestrack.CustomObserver;

import android.view.View;

import com.talvenix.axestrack.Vo.CustomMessage;

public interface NotificationCardInterface {
    void callback(CustomMessage data, View v);
}
