/*
 * Holds a Gson-mapped response that pairs an insurance id with a list of per-insurer quote rows.
 * Gson fills the private fields from the JSON keys named in @SerializedName, and the getters and
 * setters pass the values through unchanged. Every figure in a row, from the own-damage premium
 * through GST, is kept as the JSON text, so any arithmetic or formatting must parse it first and
 * must cope with null when a key is absent. The outer object and its rows share nothing beyond the
 * list reference, and no call order is required.
 */
package com.talvenix.axestrack.Vo.insuranceModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ComprehensiveQuoteModel {
    @Expose
    @SerializedName("insuranceId")
    private String insuranceId;
    /**
     * Starts as null rather than an empty list, so when the JSON has no quoteList key, or sets it
     * to null, the getter returns null and callers must check before iterating.
     */
    @Expose
    @SerializedName("quoteList")
    private List<QuoteList> quoteList = null;

    /**
     * Returns the stored list itself, not a copy, so adding or removing rows through it changes
     * this model.
     */
    public List<QuoteList> getQuoteList() {
        return quoteList;
    }

    /**
     * Keeps the caller's list reference as given; passing null puts the model back into its
     * no-quotes state.
     */
    public void setQuoteList(List<QuoteList> quoteList) {
        this.quoteList = quoteList;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }

    /**
     * One insurer's quote row. Because it is a non-static inner class, code that builds a row by
     * hand has to go through an enclosing instance, as in model.new QuoteList().
     */
    public class QuoteList {

        /**
         * The keys in this row mix casing styles: Addon and IDV are capitalised, while id and
         * insurerName are not. Each key must match the incoming key exactly, or the field stays
         * null.
         */
        @Expose
        @SerializedName("Addon")
        private String addon;
        @Expose
        @SerializedName("id")
        private String id;
        @Expose
        @SerializedName("insurerName")
        private String insurerName;
        @Expose
        @SerializedName("IDV")
        private String iDV;
        @Expose
        @SerializedName("ODPremium")
        private String oDPremium;
        @Expose
        @SerializedName("AdditionalWeightPremium")
        private String additionalWeightPremium;
        @Expose
        @SerializedName("IMTCover")
        private String iMTCover;
        @Expose
        @SerializedName("InsurerDiscount")
        private String insurerDiscount;
        @Expose
        @SerializedName("ClaimDiscount")
        private String claimDiscount;
        @Expose
        @SerializedName("ZeroDepreciation")
        private String zeroDepreciation;
        @Expose
        @SerializedName("CommissionDiscount")
        private String commissionDiscount;
        /**
         * The totals arrive as separate strings alongside their components. Nothing here
         * recomputes or checks one against the others, so a displayed total is whatever the
         * response carried.
         */
        @Expose
        @SerializedName("TotalOwnDamagePremium")
        private String totalOwnDamagePremium;
        @Expose
        @SerializedName("BasicThirdPartyPremium")
        private String basicThirdPartyPremium;
        @Expose
        @SerializedName("OwnerDriverAccidentCover")
        private String ownerDriverAccidentCover;
        @Expose
        @SerializedName("PaidDriverCover")
        private String paidDriverCover;
        @Expose
        @SerializedName("OtherCover")
        private String otherCover;
        @Expose
        @SerializedName("TotalThirdPartyCover")
        private String totalThirdPartyCover;
        @Expose
        @SerializedName("ComprehensiveInsurance")
        private String comprehensiveInsurance;
        /**
         * GST is a string like every other figure, so adding it to a premium means parsing both
         * values first.
         */
        @Expose
        @SerializedName("GST")
        private String gST;

        public String getAddon() {
            return addon;
        }

        public void setAddon(String addon) {
            this.addon = addon;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInsurerName() {
            return insurerName;
        }

        public void setInsurerName(String insurerName) {
            this.insurerName = insurerName;
        }

        /**
         * Gson reads and writes the fields directly and never calls these accessors. Renaming
         * getIDV or setIDV therefore leaves the JSON mapping untouched.
         */
        public String getIDV() {
            return iDV;
        }

        public void setIDV(String iDV) {
            this.iDV = iDV;
        }

        public String getODPremium() {
            return oDPremium;
        }

        public void setODPremium(String oDPremium) {
            this.oDPremium = oDPremium;
        }

        public String getAdditionalWeightPremium() {
            return additionalWeightPremium;
        }

        public void setAdditionalWeightPremium(String additionalWeightPremium) {
            this.additionalWeightPremium = additionalWeightPremium;
        }

        public String getIMTCover() {
            return iMTCover;
        }

        public void setIMTCover(String iMTCover) {
            this.iMTCover = iMTCover;
        }

        public String getInsurerDiscount() {
            return insurerDiscount;
        }

        public void setInsurerDiscount(String insurerDiscount) {
            this.insurerDiscount = insurerDiscount;
        }

        public String getClaimDiscount() {
            return claimDiscount;
        }

        public void setClaimDiscount(String claimDiscount) {
            this.claimDiscount = claimDiscount;
        }

        public String getZeroDepreciation() {
            return zeroDepreciation;
        }

        public void setZeroDepreciation(String zeroDepreciation) {
            this.zeroDepreciation = zeroDepreciation;
        }

        public String getCommissionDiscount() {
            return commissionDiscount;
        }

        public void setCommissionDiscount(String commissionDiscount) {
            this.commissionDiscount = commissionDiscount;
        }

        public String getTotalOwnDamagePremium() {
            return totalOwnDamagePremium;
        }

        public void setTotalOwnDamagePremium(String totalOwnDamagePremium) {
            this.totalOwnDamagePremium = totalOwnDamagePremium;
        }

        public String getBasicThirdPartyPremium() {
            return basicThirdPartyPremium;
        }

        public void setBasicThirdPartyPremium(String basicThirdPartyPremium) {
            this.basicThirdPartyPremium = basicThirdPartyPremium;
        }

        public String getOwnerDriverAccidentCover() {
            return ownerDriverAccidentCover;
        }

        public void setOwnerDriverAccidentCover(String ownerDriverAccidentCover) {
            this.ownerDriverAccidentCover = ownerDriverAccidentCover;
        }

        public String getPaidDriverCover() {
            return paidDriverCover;
        }

        public void setPaidDriverCover(String paidDriverCover) {
            this.paidDriverCover = paidDriverCover;
        }

        public String getOtherCover() {
            return otherCover;
        }

        public void setOtherCover(String otherCover) {
            this.otherCover = otherCover;
        }

        public String getTotalThirdPartyCover() {
            return totalThirdPartyCover;
        }

        public void setTotalThirdPartyCover(String totalThirdPartyCover) {
            this.totalThirdPartyCover = totalThirdPartyCover;
        }

        public String getComprehensiveInsurance() {
            return comprehensiveInsurance;
        }

        public void setComprehensiveInsurance(String comprehensiveInsurance) {
            this.comprehensiveInsurance = comprehensiveInsurance;
        }

        /**
         * Like the other getters, this returns the raw string, or null when the response had no
         * GST key.
         */
        public String getGST() {
            return gST;
        }

        public void setGST(String gST) {
            this.gST = gST;
        }

    }
}
