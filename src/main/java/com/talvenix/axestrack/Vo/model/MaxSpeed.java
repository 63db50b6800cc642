package com.talvenix.axestrack.Vo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The highest speed of the performance report period, as the server formats it.
 */
public class MaxSpeed {
    @SerializedName("speedValue")
    private String mSpeedValue;

    public String getSpeedValue() {
        return mSpeedValue;
    }
}
