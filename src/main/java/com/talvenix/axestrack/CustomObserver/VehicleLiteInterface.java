/*
 * Callback contract with two hooks taking a VehicleLiteInfo and a View; texttoSpeech also takes an
 * int id.
 */
package com.talvenix.axestrack.CustomObserver;

import android.view.View;

import com.talvenix.axestrack.Vo.VehicleLiteInfo;

public interface VehicleLiteInterface {
    void callback(VehicleLiteInfo data, View v);
    void texttoSpeech(int id, VehicleLiteInfo data, View v);
}
