/*
 * Builds the logout body from four fields filled by setters, which Gson writes under their
 * @SerializedName keys. An unset appId still goes out as 0 because it is a primitive int.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class LogoutRequest {
    @SerializedName("appid")
    private int appId;
    @SerializedName("appregid")
    private String appRegId;
    @SerializedName("devicetype")
    private String deviceType;
    @SerializedName("imei")
    private String imei;

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setAppRegId(String appRegId) {
        this.appRegId = appRegId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }
}
