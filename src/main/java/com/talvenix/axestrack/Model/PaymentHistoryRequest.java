/*
 * Collects the payment history query filters, which Gson writes under the short @SerializedName
 * keys. The dates are strings in whatever format the caller supplies.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class PaymentHistoryRequest {
    @SerializedName("frmdt")
    private String frmdt;
    @SerializedName("flag")
    private String flag;
    @SerializedName("pid")
    private String pid;
    @SerializedName("todt")
    private String todt;
    @SerializedName("cid")
    private String cid;
    /**
     * An int, so it is sent as 0 when setStatus is never called. String fields left null are
     * omitted under Gson's default settings.
     */
    @SerializedName("status")
    private int status;

    public void setFrmdt(String frmdt) {
        this.frmdt = frmdt;
    }

    public void setFlag(String flag) {
        this.flag = flag;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public void setTodt(String todt) {
        this.todt = todt;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
