/*
 * Write-only request body carrying device registration details under the lowercase keys shown. It
 * has setters and no getters.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class FcmUpdateRequest {

    @SerializedName("version")
    private String version;
    @SerializedName("appregid")
    private String appregid;
    @SerializedName("devicetype")
    private String devicetype;
    /**
     * Primitive int, so appid is always sent, as 0 if never set. String fields that are never set
     * are left out under Gson's defaults.
     */
    @SerializedName("appid")
    private int appid;
    @SerializedName("imei")
    private String imei;
    @SerializedName("version_no")
    private String versionNo;

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public void setAppid(int appid) {
        this.appid = appid;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppregid(String appregid) {
        this.appregid = appregid;
    }

    public void setDevicetype(String devicetype) {
        this.devicetype = devicetype;
    }
}
