/*
 * Request body for an event log query, written by Gson. It carries identifiers for vehicle, pid,
 * company and group, a date range from fdate to tdate, a report type, and int switches for
 * stoppage, site, not-reached, overspeed and route events.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class GetEventLogRequest {
    @SerializedName("vid")
    private String vId;
    @SerializedName("pid")
    private int pid;
    @SerializedName("cid")
    private int cId;
    @SerializedName("groupid")
    private int groupId;
    /**
     * Both dates are sent as strings in whatever format the caller supplies; nothing here checks
     * their format or order.
     */
    @SerializedName("tdate")
    private String tDate;
    @SerializedName("forapp")
    private int forApp;
    @SerializedName("fdate")
    private String fDate;
    /**
     * The cb fields are ints, so each one is always sent, and any left unset goes out as 0.
     */
    @SerializedName("cbnotreach")
    private int cbNotReach;
    @SerializedName("cbstoppage")
    private int cbStoppage;
    @SerializedName("cbsite")
    private int cbSite;
    /**
     * overSpeed and stoppage sit beside cbOverSpeed and cbStoppage under different keys, so
     * setting one of a pair does not change the other.
     */
    @SerializedName("overspeed")
    private int overSpeed;
    @SerializedName("cboverspeed")
    private int cbOverSpeed;
    @SerializedName("cbroutespc")
    private int cbRouteSpc;
    @SerializedName("stoppage")
    private int stoppage;
    /**
     * The only reference-typed field apart from the ids and dates; if left null, Gson omits it by
     * default.
     */
    @SerializedName("reporttype")
    private String reportType;

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setForApp(int forApp) {
        this.forApp = forApp;
    }

    public void setCbNotReach(int cbNotReach) {
        this.cbNotReach = cbNotReach;
    }

    public void setCbStoppage(int cbStoppage) {
        this.cbStoppage = cbStoppage;
    }

    public void setCbSite(int cbSite) {
        this.cbSite = cbSite;
    }

    public void setOverSpeed(int overSpeed) {
        this.overSpeed = overSpeed;
    }

    public void setvId(String vId) {
        this.vId = vId;
    }

    public void setCbRouteSpc(int cbRouteSpc) {
        this.cbRouteSpc = cbRouteSpc;
    }

    public void setStoppage(int stoppage) {
        this.stoppage = stoppage;
    }

    public void settDate(String tDate) {
        this.tDate = tDate;
    }

    public void setfDate(String fDate) {
        this.fDate = fDate;
    }

    public void setCbOverSpeed(int cbOverSpeed) {
        this.cbOverSpeed = cbOverSpeed;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }
}
