/*
 * Holds a Gson-mapped third-party quote response: an insurance id plus a list of per-insurer
 * quotes whose figures are all kept as strings. Gson fills the fields from the @SerializedName
 * keys, and the accessors pass values through untouched. Callers have to parse each figure
 * themselves and handle null wherever a key was absent. No state is shared between the outer
 * object and its entries except the list reference.
 */
package com.talvenix.axestrack.Vo.insuranceModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ThirdPartyQuoteModel {

    /**
     * Defaults to null, not an empty list, so a response without thirdPartyQuotes yields null from
     * the getter. Callers should check for that before looping.
     */
    @Expose
    @SerializedName("thirdPartyQuotes")
    private List<ThirdPartyQuote> thirdPartyQuotes = null;
    @Expose
    @SerializedName("insuranceId")
    private String insuranceId;

    /**
     * Hands back the stored list itself. Changes made through it show up in this model, and the
     * setter likewise keeps the caller's reference.
     */
    public List<ThirdPartyQuote> getThirdPartyQuotes() {
        return thirdPartyQuotes;
    }

    public void setThirdPartyQuotes(List<ThirdPartyQuote> thirdPartyQuotes) {
        this.thirdPartyQuotes = thirdPartyQuotes;
    }

    public String getInsuranceId() {
        return insuranceId;
    }

    public void setInsuranceId(String insuranceId) {
        this.insuranceId = insuranceId;
    }


    /**
     * One insurer's third-party quote. As a non-static inner class, a hand-built instance needs an
     * enclosing model, as in model.new ThirdPartyQuote().
     */
    public class ThirdPartyQuote {

        /**
         * Addon, id and insurerName use the same keys as the comprehensive quote rows. The cover
         * and premium keys that follow are specific to this response.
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
        /**
         * The liability and personal-accident covers are separate strings. Nothing here adds them
         * up or checks them against TotalThirdPartyLiabilityPremium.
         */
        @Expose
        @SerializedName("BasicThirdPartyLiabilityCover")
        private String basicThirdPartyLiabilityCover;
        @Expose
        @SerializedName("OwnerDriverPersonalAccidentCover")
        private String ownerDriverPersonalAccidentCover;
        @Expose
        @SerializedName("PaidDriverPersonalAccidentCover")
        private String paidDriverPersonalAccidentCover;
        @Expose
        @SerializedName("OtherEmployeePersonalAccidentCover")
        private String otherEmployeePersonalAccidentCover;
        @Expose
        @SerializedName("CommissionDiscount")
        private String commissionDiscount;
        @Expose
        @SerializedName("TotalThirdPartyLiabilityPremium")
        private String totalThirdPartyLiabilityPremium;
        @Expose
        @SerializedName("GST")
        private String gST;
        /**
         * Quote is a separate key from the breakdown fields above. The model keeps it as received
         * without relating it to them.
         */
        @Expose
        @SerializedName("Quote")
        private String quote;

        public String getAddon() {
            return addon;
        }

        public void setAddon(String addon) {
            this.addon = addon;
        }

        /**
         * Returns the id exactly as the JSON gave it. No numeric conversion happens here, so
         * leading zeros or non-digit text survive.
         */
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

        public String getBasicThirdPartyLiabilityCover() {
            return basicThirdPartyLiabilityCover;
        }

        public void setBasicThirdPartyLiabilityCover(String basicThirdPartyLiabilityCover) {
            this.basicThirdPartyLiabilityCover = basicThirdPartyLiabilityCover;
        }

        public String getOwnerDriverPersonalAccidentCover() {
            return ownerDriverPersonalAccidentCover;
        }

        public void setOwnerDriverPersonalAccidentCover(String ownerDriverPersonalAccidentCover) {
            this.ownerDriverPersonalAccidentCover = ownerDriverPersonalAccidentCover;
        }

        public String getPaidDriverPersonalAccidentCover() {
            return paidDriverPersonalAccidentCover;
        }

        public void setPaidDriverPersonalAccidentCover(String paidDriverPersonalAccidentCover) {
            this.paidDriverPersonalAccidentCover = paidDriverPersonalAccidentCover;
        }

        public String getOtherEmployeePersonalAccidentCover() {
            return otherEmployeePersonalAccidentCover;
        }

        public void setOtherEmployeePersonalAccidentCover(String otherEmployeePersonalAccidentCover) {
            this.otherEmployeePersonalAccidentCover = otherEmployeePersonalAccidentCover;
        }

        public String getCommissionDiscount() {
            return commissionDiscount;
        }

        public void setCommissionDiscount(String commissionDiscount) {
            this.commissionDiscount = commissionDiscount;
        }

        public String getTotalThirdPartyLiabilityPremium() {
            return totalThirdPartyLiabilityPremium;
        }

        public void setTotalThirdPartyLiabilityPremium(String totalThirdPartyLiabilityPremium) {
            this.totalThirdPartyLiabilityPremium = totalThirdPartyLiabilityPremium;
        }

        public String getGST() {
            return gST;
        }

        public void setGST(String gST) {
            this.gST = gST;
        }

        public String getQuote() {
            return quote;
        }

        public void setQuote(String quote) {
            this.quote = quote;
        }

    }
}
