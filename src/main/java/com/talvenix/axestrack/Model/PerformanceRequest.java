/*
 * Builds the request body for a per-vehicle report, with vid as a string but cid and groupid as
 * ints.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class PerformanceRequest {
    @SerializedName("vid")
    private String vid;
    @SerializedName("cid")
    private int cid;

    /**
     * Set when the object is created and has no setter, so every request sends this same report
     * type.
     */
    @SerializedName("reporttype")
    private String reporttype = "vehmonthlyreport";
    @SerializedName("groupid")
    private int groupid;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setGroupid(int groupid) {
        this.groupid = groupid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getVid() {
        return vid;
    }

    public String getReporttype() {
        return reporttype;
    }

    public int getGroupid() {
        return groupid;
    }

    public int getCid() {
        return cid;
    }
}
