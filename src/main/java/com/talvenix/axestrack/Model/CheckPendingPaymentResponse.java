/*
 * Gson model of the pending-payment reply: a message, a code, a success flag and a list of
 * PendingData entries. Each entry describes one payment with its amount, due date, message and
 * remaining days. The class is Serializable, so a whole response can be passed as an Android
 * Intent extra or Bundle value, which also requires PendingData to be Serializable.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CheckPendingPaymentResponse implements Serializable {

    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private Integer code;
    /**
     * Stays null when the reply has no data key, because Gson leaves absent fields at their
     * initial value; callers must check before iterating.
     */
    @SerializedName("data")
    private List<PendingData> data = null;
    /**
     * Boxed, so a missing success key gives null, and unboxing that in a condition throws.
     */
    @SerializedName("success")
    private Boolean success;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public List<PendingData> getData() {
        return data;
    }

    public void setData(List<PendingData> data) {
        this.data = data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * A static nested class, so Gson can build it without an outer instance. It is Serializable
     * because it travels inside the outer list.
     */
    public static class PendingData implements Serializable {

        @SerializedName("payId")
        private Integer payId;
        /**
         * Double keeps fractional amounts; the value is null if the key is absent.
         */
        @SerializedName("amount")
        private Double amount;
        @SerializedName("company_id")
        private Integer companyId;
        @SerializedName("flgexpired")
        private Integer flgExpired;
        /**
         * Kept as the server's text; no date parsing happens here.
         */
        @SerializedName("duedate")
        private String dueDate;
        @SerializedName("paymentmsg")
        private String paymentMsg;
        @SerializedName("provider_upi")
        private String providerUpi;
        @SerializedName("remdays")
        private Integer remDays;

        public Double getAmount() {
            return amount;
        }

        public void setAmount(Double amount) {
            this.amount = amount;
        }

        public Integer getCompanyId() {
            return companyId;
        }

        public void setCompanyId(Integer companyId) {
            this.companyId = companyId;
        }

        public Integer getFlgExpired() {
            return flgExpired;
        }

        public void setFlgExpired(Integer flgExpired) {
            this.flgExpired = flgExpired;
        }

        public String getDueDate() {
            return dueDate;
        }

        public void setDueDate(String dueDate) {
            this.dueDate = dueDate;
        }

        public String getPaymentMsg() {
            return paymentMsg;
        }

        public void setPaymentMsg(String paymentMsg) {
            this.paymentMsg = paymentMsg;
        }

        public String getProviderUpi() {
            return providerUpi;
        }

        public void setProviderUpi(String providerUpi) {
            this.providerUpi = providerUpi;
        }

        public Integer getPayId() {
            return payId;
        }

        public void setPayId(Integer payId) {
            this.payId = payId;
        }

        public Integer getRemDays() {
            return remDays;
        }

        public void setRemDays(Integer remDays) {
            this.remDays = remDays;
        }
    }
}
