/*
 * Holds one payment history record for Gson, mapping JSON keys onto Java fields through
 * @SerializedName. Several of those keys contain spaces or start with an underscore. The @Expose
 * marks only matter when the Gson instance is built to skip fields without them. Every field here
 * carries one, so all of them are read and written either way.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentHistoryModel {
    /**
     * Typed as Object, so Gson stores whatever JSON arrives: a String for text, a Double for any
     * number, or a map or list for nested data. Callers must check the runtime type before
     * casting, as with referenceId and txnDate.
     */
    @Expose
    @SerializedName("Status")
    private Object status;

    @Expose
    @SerializedName("Paid By")
    private String paidBy;

    @Expose
    @SerializedName("_payid")
    private Integer payid;

    @Expose
    @SerializedName("_detailid")
    private Integer detailid;

    @Expose
    @SerializedName("Payment For")
    private String paymentFor;

    @Expose
    @SerializedName("Reference Id")
    private Object referenceId;

    @Expose
    @SerializedName("Amount")
    private Double amount;

    @Expose
    @SerializedName("Txn Date")
    private Object txnDate;

    public Object getTxnDate() {
        return txnDate;
    }

    public void setTxnDate(Object txnDate) {
        this.txnDate = txnDate;
    }

    public Object getReferenceId() {
        return referenceId;
    }

    public void setReferenceId(Object referenceId) {
        this.referenceId = referenceId;
    }

    public String getPaymentFor() {
        return paymentFor;
    }

    public void setPaymentFor(String paymentFor) {
        this.paymentFor = paymentFor;
    }

    public Double getAmount() {
        return amount;
    }

    public void setAmount(Double amount) {
        this.amount = amount;
    }

    public Object getStatus() {
        return status;
    }

    public void setStatus(Object status) {
        this.status = status;
    }

    public String getPaidBy() {
        return paidBy;
    }

    public void setPaidBy(String paidBy) {
        this.paidBy = paidBy;
    }

    public Integer getPayid() {
        return payid;
    }

    public void setPayid(Integer payid) {
        this.payid = payid;
    }

    public Integer getDetailid() {
        return detailid;
    }

    public void setDetailid(Integer detailid) {
        this.detailid = detailid;
    }

}
