package com.talvenix.axestrack.Vo.model;

import com.google.gson.annotations.SerializedName;

/**
 * The lowest speed of the performance report period, as the server formats it.
 */
public class MinSpeed {
    @SerializedName("speedValue")
    private String mSpeedValue;

    public String getSpeedValue() {
        return mSpeedValue;
    }
}
