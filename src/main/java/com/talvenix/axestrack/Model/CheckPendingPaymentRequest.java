/*
 * Request body for a pending-payment check, which Gson writes under the keys cid, forcedb and
 * isamount.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CheckPendingPaymentRequest {

    @Expose
    @SerializedName("cid")
    private String cId;
    @Expose
    @SerializedName("forcedb")
    private Integer forceDb;
    @Expose
    @SerializedName("isamount")
    private Integer isAmount;

    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public Integer getForceDb() {
        return forceDb;
    }

    public void setForceDb(Integer forceDb) {
        this.forceDb = forceDb;
    }

    public Integer getIsAmount() {
        return isAmount;
    }

    public void setIsAmount(Integer isAmount) {
        this.isAmount = isAmount;
    }
}
