/*
 * Carries the options for a route report between fdate and tdate. Callers read and write it
 * through getters and setters, and Gson turns it into JSON under the keys in @SerializedName. The
 * text fields hold the report type, overspeed, stoppage and location values. The ints are vid,
 * groupid, freq and the cb-prefixed keys.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class RouteMapperModel {
    /**
     * The fields have no access modifier, so other classes in this package can read or change them
     * directly without going through the setters.
     */
    @SerializedName("reporttype")
    String reportType;
    /**
     * This and every other cb-prefixed field is a primitive int, so any that are never set are
     * sent as 0 rather than left out of the body.
     */
    @SerializedName("cblocation")
    int cbLocation;
    @SerializedName("overspeed")
    String overSpeed;
    @SerializedName("groupid")
    int groupId;
    @SerializedName("stoppage")
    String stoppage;
    @SerializedName("location")
    String location;
    /**
     * Gson uses the field and its annotation, not the names getvId and setvId, so those accessors
     * can be renamed without changing the JSON. The same holds for fDate and tDate.
     */
    @SerializedName("vid")
    int vId;
    /**
     * Dates are plain strings: nothing here checks their format or that fdate comes before tdate.
     */
    @SerializedName("fdate")
    String fDate;
    @SerializedName("tdate")
    String tDate;
    @SerializedName("freq")
    int freq;
    @SerializedName("cbstoppage")
    int cbStoppage;
    @SerializedName("cbtime")
    int cbTime;
    @SerializedName("cboverspeed")
    int cbOverSpeed;
    @SerializedName("cbsite")
    int cbSite;
    @SerializedName("cbnotreach")
    int cbNotReach;
    @SerializedName("cbroutespc")
    int cbRouteSpc;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public String getReportType() {
        return reportType;
    }

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public String getOverSpeed() {
        return overSpeed;
    }

    public void setOverSpeed(String overSpeed) {
        this.overSpeed = overSpeed;
    }

    public String getStoppage() {
        return stoppage;
    }

    public void setStoppage(String stoppage) {
        this.stoppage = stoppage;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public int getvId() {
        return vId;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public String getfDate() {
        return fDate;
    }

    public void setfDate(String fDate) {
        this.fDate = fDate;
    }

    public String gettDate() {
        return tDate;
    }

    public void settDate(String tDate) {
        this.tDate = tDate;
    }

    public int getFreq() {
        return freq;
    }

    public void setFreq(int freq) {
        this.freq = freq;
    }

    public int getCbStoppage() {
        return cbStoppage;
    }

    public void setCbStoppage(int cbStoppage) {
        this.cbStoppage = cbStoppage;
    }

    public int getCbTime() {
        return cbTime;
    }

    public void setCbTime(int cbTime) {
        this.cbTime = cbTime;
    }

    public int getCbOverSpeed() {
        return cbOverSpeed;
    }

    public void setCbOverSpeed(int cbOverSpeed) {
        this.cbOverSpeed = cbOverSpeed;
    }

    public int getCbLocation() {
        return cbLocation;
    }

    public void setCbLocation(int cbLocation) {
        this.cbLocation = cbLocation;
    }

    public int getCbSite() {
        return cbSite;
    }

    public void setCbSite(int cbSite) {
        this.cbSite = cbSite;
    }

    public int getCbNotReach() {
        return cbNotReach;
    }

    public void setCbNotReach(int cbNotReach) {
        this.cbNotReach = cbNotReach;
    }

    public int getCbRouteSpc() {
        return cbRouteSpc;
    }

    public void setCbRouteSpc(int cbRouteSpc) {
        this.cbRouteSpc = cbRouteSpc;
    }
}
