/*
 * Callback contract that hands a DriverVo and a View to the implementer.
 */
package com.talvenix.axestrack.CustomObserver;

import android.view.View;

import com.talvenix.axestrack.Vo.DriverVo;

public interface DriverListInterface {
    void callback(DriverVo data, View v);
}
