/*
 * Gson request body for the common report call. Callers set fields through setters, and Gson
 * writes them under the SerializedName keys. No getters exist. Ints that are never set are sent as
 * 0, and by default Gson leaves null strings out of the JSON.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of reports/company/commonreport for the report screen. Hours of -1 mean the times are inside
 * the date strings.
 */
public class CommonReportModel {
    @SerializedName("reporttype")
    private String reportType;
    /**
     * Sent as a JSON number, whereas GetVehicleDayKmRequest sends its vid as text.
     */
    @SerializedName("vid")
    private int vId;
    @SerializedName("fdate")
    private String fDate;
    @SerializedName("tdate")
    private String tDate;
    @SerializedName("fromhour")
    private int fromHour;
    @SerializedName("tohour")
    private int toHour;
    @SerializedName("sensor1")
    private String sensor1;

    public void setReportType(String reportType) {
        this.reportType = reportType;
    }

    public void setvId(int vId) {
        this.vId = vId;
    }

    public void setfDate(String fDate) {
        this.fDate = fDate;
    }

    public void settDate(String tDate) {
        this.tDate = tDate;
    }

    public void setFromHour(int fromHour) {
        this.fromHour = fromHour;
    }

    public void setToHour(int toHour) {
        this.toHour = toHour;
    }

    public void setSensor1(String sensor1) {
        this.sensor1 = sensor1;
    }
}
