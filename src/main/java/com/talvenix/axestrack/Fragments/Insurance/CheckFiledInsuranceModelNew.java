/*
 * Gson maps the filed-insurance list response's top-level "Table" array into Table rows, using
 * each field's @SerializedName as its JSON key, and CheckFileSinsFragment reads getTable to fill
 * its adapter.
 */
package com.talvenix.axestrack.Fragments.Insurance;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CheckFiledInsuranceModelNew {

    @SerializedName("Table")
    @Expose
    private List<Table> table = null;

    public List<Table> getTable() {
        return table;
    }

    public void setTable(List<Table> table) {
        this.table = table;
    }

    /**
     * One element of the "Table" array. Key matching is case-sensitive, so the lowercase "emailId"
     * must match the server's spelling exactly.
     */
    public class Table {

        /**
         * Numeric keys map to int fields, so a missing key is read as 0.
         */
        @SerializedName("InsId")
        @Expose
        private int insId;
        @SerializedName("InsType")
        @Expose
        private int insType;
        @SerializedName("Status")
        @Expose
        private int status;
        @SerializedName("InsDetails")
        @Expose
        private String insDetails;
        @SerializedName("Quotes")
        @Expose
        private String quotes;
        @SerializedName("Insurer")
        @Expose
        private String insurer;
        /**
         * A double, so a missing key gives 0.0.
         */
        @SerializedName("Amount")
        @Expose
        private double amount;
        @SerializedName("PaymentLink")
        @Expose
        private String paymentLink;
        @SerializedName("emailId")
        @Expose
        private String emailId;
        @SerializedName("RejectionRemark")
        @Expose
        private String rejectionRemark;
        /**
         * Stored as the raw string from the server; no date parsing happens here.
         */
        @SerializedName("EntryDt")
        @Expose
        private String entryDt;


        public String getPaymentLink() {
            return paymentLink;
        }

        public void setPaymentLink(String paymentLink) {
            this.paymentLink = paymentLink;
        }

        public int getInsId() {
            return insId;
        }

        public void setInsId(int insId) {
            this.insId = insId;
        }

        public int getInsType() {
            return insType;
        }

        public void setInsType(int insType) {
            this.insType = insType;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getInsDetails() {
            return insDetails;
        }

        public void setInsDetails(String insDetails) {
            this.insDetails = insDetails;
        }

        public String getQuotes() {
            return quotes;
        }

        public void setQuotes(String quotes) {
            this.quotes = quotes;
        }

        public String getInsurer() {
            return insurer;
        }

        public void setInsurer(String insurer) {
            this.insurer = insurer;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getEmailId() {
            return emailId;
        }

        public void setEmailId(String emailId) {
            this.emailId = emailId;
        }

        public String getRejectionRemark() {
            return rejectionRemark;
        }

        public void setRejectionRemark(String rejectionRemark) {
            this.rejectionRemark = rejectionRemark;
        }

        public String getEntryDt() {
            return entryDt;
        }

        public void setEntryDt(String entryDt) {
            this.entryDt = entryDt;
        }

    }
}
