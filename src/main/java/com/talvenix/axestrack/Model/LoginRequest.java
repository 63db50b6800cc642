/*
 * Holds the login fields that callers fill in through setters and pass to Gson, which writes each
 * field under the JSON key in its @SerializedName rather than under the Java name. Gson reads the
 * fields by reflection, so the body is complete without any getters.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {
    /**
     * A primitive int, so if setAppId is never called it is still written as 0 rather than left
     * out.
     */
    @SerializedName("appid")
    private int appId;
    @SerializedName("appregid")
    private String appRegId;
    @SerializedName("authcode")
    private String authCode;
    @SerializedName("authtype")
    private String authType;
    @SerializedName("devicetype")
    private String deviceType;
    @SerializedName("imei")
    private String imei;
    @SerializedName("pwd")
    private String pwd;
    @SerializedName("utype")
    private String uType;
    @SerializedName("usr")
    private String usr;
    @SerializedName("version")
    private String version;
    @SerializedName("version_no")
    private String versionNo;

    public void setVersionNo(String versionNo) {
        this.versionNo = versionNo;
    }

    public void setUsr(String usr) {
        this.usr = usr;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    /**
     * The setter name has no effect on the JSON: the key comes only from the annotation on uType.
     */
    public void setuType(String uType) {
        this.uType = uType;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setAppRegId(String appRegId) {
        this.appRegId = appRegId;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public void setAuthType(String authType) {
        this.authType = authType;
    }

    public void setAuthCode(String authCode) {
        this.authCode = authCode;
    }
}
