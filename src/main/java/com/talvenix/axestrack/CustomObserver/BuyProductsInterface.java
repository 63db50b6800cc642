/*
 * Callback contract that hands a Buy_Post and a View to the implementer.
 */
package com.talvenix.axestrack.CustomObserver;

import android.view.View;

import com.talvenix.axestrack.Vo.Buy_Post;

public interface BuyProductsInterface {
    void callback(Buy_Post data, View v);
}
