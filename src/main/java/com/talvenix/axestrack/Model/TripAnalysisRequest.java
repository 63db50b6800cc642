/*
 * Builds the trip analysis query that Gson writes under the @SerializedName keys. It combines a
 * vehicle name, an origin and destination, a date range, a status filter and the report type.
 * Every field has both a setter and a getter, so callers can build the request and then inspect it
 * before it is sent.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class TripAnalysisRequest {
    @SerializedName("vname")
    private String vname;
    @SerializedName("destination")
    private String destination;
    /**
     * fdate and tdate are strings, and their format is not checked here.
     */
    @SerializedName("fdate")
    private String fdate;
    @SerializedName("reporttype")
    private String reporttype;
    @SerializedName("origin")
    private String origin;
    @SerializedName("tdate")
    private String tdate;
    @SerializedName("status")
    private String status;
    /**
     * cid and showrawdata are primitive ints and go out as 0 when never set. String fields left
     * null are omitted under Gson's default settings.
     */
    @SerializedName("cid")
    private int cid;
    @SerializedName("showrawdata")
    private int showrawdata;

    public void setReporttype(String reporttype) {
        this.reporttype = reporttype;
    }

    public void setVname(String vname) {
        this.vname = vname;
    }

    public void setTdate(String tdate) {
        this.tdate = tdate;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public void setShowrawdata(int showrawdata) {
        this.showrawdata = showrawdata;
    }

    public void setDestination(String destination) {
        this.destination = destination;
    }

    public void setFdate(String fdate) {
        this.fdate = fdate;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public String getReporttype() {
        return reporttype;
    }

    public String getVname() {
        return vname;
    }

    public String getTdate() {
        return tdate;
    }

    public String getOrigin() {
        return origin;
    }

    public int getShowrawdata() {
        return showrawdata;
    }

    public String getDestination() {
        return destination;
    }

    public String getFdate() {
        return fdate;
    }

    public String getStatus() {
        return status;
    }

    public int getCid() {
        return cid;
    }
}
