/*
 * Gson request body for a vehicle's day-wise distance. All three values are strings.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of reports/company/getvehkmdaywise: the vehicle's web id and the date range.
 */
public class GetVehicleDayKmRequest {
    /**
     * Sent as text, unlike the numeric vid in CommonReportModel.
     */
    @SerializedName("vid")
    private String vid;
    @SerializedName("fdate")
    private String fromDate;
    @SerializedName("tdate")
    private String toDate;

    public void setVid(String vid) {
        this.vid = vid;
    }

    public void setFromDate(String fromDate) {
        this.fromDate = fromDate;
    }

    public void setToDate(String toDate) {
        this.toDate = toDate;
    }
}
