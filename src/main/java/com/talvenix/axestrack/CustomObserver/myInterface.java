/*
 * Generic callback contract passing an untyped Object and a View to onclick.
 */
package com.talvenix.axestrack.CustomObserver;

import android.view.View;

public interface myInterface {
    void onclick(Object data, View view);
}
