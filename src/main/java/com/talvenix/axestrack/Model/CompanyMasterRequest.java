/*
 * Request body for a company master list. Unless the setters change them, sensorType and
 * masterType start as digital and sensors, and cid stays 0 until setCid is called.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class CompanyMasterRequest {

    @SerializedName("sensortype")
    private String sensorType = "digital";
    @SerializedName("mastertype")
    private String masterType = "sensors";
    @SerializedName("cid")
    private int cId;

    public void setSensorType(String sensorType) {
        this.sensorType = sensorType;
    }

    public void setMasterType(String masterType) {
        this.masterType = masterType;
    }

    public void setCid(int cId) {
        this.cId = cId;
    }
}
