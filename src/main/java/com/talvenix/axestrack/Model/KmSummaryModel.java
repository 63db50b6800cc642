/*
 * Serializable request model for a distance summary, carrying an app flag, a report type and a
 * group id.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KmSummaryModel implements Serializable {

    @SerializedName("forapp")
    private Integer forApp;
    @SerializedName("reporttype")
    private String reporttype;
    /**
     * Has no SerializedName, so Gson uses the field name groupid as the key. Because the field is
     * typed Object, the runtime type of the value decides how Gson writes it.
     */
    private Object groupid;

    public Integer getForApp() {
        return forApp;
    }

    public void setForApp(Integer forApp) {
        this.forApp = forApp;
    }

    public String getReporttype() {
        return reporttype;
    }

    public void setReporttype(String reporttype) {
        this.reporttype = reporttype;
    }

    public Object getGroupid() {
        return groupid;
    }

    public void setGroupid(Object groupid) {
        this.groupid = groupid;
    }

}
