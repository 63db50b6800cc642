/*
 * Maps one row of a quote listing from JSON. It mixes text fields with a Double amount, a Long id
 * and an Integer status, and each is read through its @SerializedName key.
 */
package com.talvenix.axestrack.Vo.insuranceModels;

import com.google.gson.annotations.SerializedName;

public class Table {

    @SerializedName("Admin Quote")
    private String mAdminQuote;
    /**
     * Amount, InsId and Status use boxed types. A missing or null key leaves the field null, and
     * unboxing that into a double, long or int throws NullPointerException.
     */
    @SerializedName("Amount")
    private Double mAmount;
    @SerializedName("EntryDt")
    private String mEntryDt;
    @SerializedName("Final Quotes")
    private String mFinalQuotes;
    @SerializedName("InsId")
    private Long mInsId;
    @SerializedName("InsType")
    private String mInsType;
    @SerializedName("Insurer")
    private String mInsurer;
    @SerializedName("Quotes")
    private String mQuotes;
    /**
     * Status is held as a bare Integer. This class attaches no names or meanings to its values.
     */
    @SerializedName("Status")
    private Integer mStatus;

    public String getAdminQuote() {
        return mAdminQuote;
    }

    public void setAdminQuote(String AdminQuote) {
        mAdminQuote = AdminQuote;
    }

    public Double getAmount() {
        return mAmount;
    }

    public void setAmount(Double Amount) {
        mAmount = Amount;
    }

    public String getEntryDt() {
        return mEntryDt;
    }

    public void setEntryDt(String EntryDt) {
        mEntryDt = EntryDt;
    }

    public String getFinalQuotes() {
        return mFinalQuotes;
    }

    public void setFinalQuotes(String FinalQuotes) {
        mFinalQuotes = FinalQuotes;
    }

    public Long getInsId() {
        return mInsId;
    }

    public void setInsId(Long InsId) {
        mInsId = InsId;
    }

    public String getInsType() {
        return mInsType;
    }

    public void setInsType(String InsType) {
        mInsType = InsType;
    }

    public String getInsurer() {
        return mInsurer;
    }

    public void setInsurer(String Insurer) {
        mInsurer = Insurer;
    }

    public String getQuotes() {
        return mQuotes;
    }

    public void setQuotes(String Quotes) {
        mQuotes = Quotes;
    }

    public Integer getStatus() {
        return mStatus;
    }

    public void setStatus(Integer Status) {
        mStatus = Status;
    }

}
