/*
 * Callback contract that hands a SiteInfo and a View to the implementer.
 */
package com.talvenix.axestrack.CustomObserver;

import android.view.View;

import com.talvenix.axestrack.Vo.SiteInfo;

public interface SiteDetailsListInterface {
    void callback(SiteInfo data, View v);
}
