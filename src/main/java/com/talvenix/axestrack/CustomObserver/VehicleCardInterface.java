/*
 * Callback contract with three hooks, each receiving a VehicleInfo and a View; cardClick and
 * texttoSpeech also take an int id.
 */
package com.talvenix.axestrack.CustomObserver;

import android.view.View;

import com.talvenix.axestrack.Vo.VehicleInfo;

public interface VehicleCardInterface {
    void callback(VehicleInfo data, View v);
    void cardClick(int id, VehicleInfo data, View v);
    void texttoSpeech(int id, VehicleInfo data, View v);
}
