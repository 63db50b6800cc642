/*
 * Carries the form data for an insurance request. This covers vehicle identity and registration,
 * trailer and weight figures, previous-policy details, cover choices, identity document
 * references, and payment fields. Every field is a String mapped by @SerializedName for Gson.
 * Nothing validates or converts a value, so dates, years, weights and yes/no flags travel in
 * whatever text format the other side uses. An unset field stays null, and a default Gson leaves
 * it out of the JSON it writes. The fields and accessors are independent of each other, so they
 * can be filled in any order.
 */
package com.talvenix.axestrack.Vo.insuranceModels;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FieldsInformationModel {


    @SerializedName("insuranceType")
    @Expose
    private String insuranceType;
    @SerializedName("VehRegistrationDate")
    @Expose
    private String vehRegistrationDate;
    @SerializedName("VehManufature")
    @Expose
    private String vehManufature;
    @SerializedName("VehModel")
    @Expose
    private String vehModel;
    @SerializedName("VehManufactureYear")
    @Expose
    private String vehManufactureYear;
    /**
     * The payment link and method are plain strings. The model neither parses the link nor
     * restricts the method to a set of values.
     */
    @SerializedName("PaymentLink")
    @Expose
    private String paymentLink;
    @SerializedName("PaymentMethod")
    @Expose
    private String paymentMethod;
    @SerializedName("previousInsurerName")
    @Expose
    private String previousInsurerName;
    @SerializedName("previousInsuranceIDV")
    @Expose
    private String previousInsuranceIDV;
    @SerializedName("PreviousInsuranceExpireDate")
    @Expose
    private String previousInsuranceExpireDate;
    @SerializedName("ClaimBonus")
    @Expose
    private String claimBonus;
    /**
     * VehRegistrationNum, VehicleRto and VehicleNo are separate keys. The model keeps each one as
     * given and does not derive one from another.
     */
    @SerializedName("VehRegistrationNum")
    @Expose
    private String vehRegistrationNum;
    @SerializedName("VehicleRto")
    @Expose
    private String vehicleRto;
    @SerializedName("VehicleNo")
    @Expose
    private String vehicleNo;
    /**
     * Traileravailable and TrailerWeight are independent strings. The model does not require a
     * weight when a trailer is indicated, or the reverse.
     */
    @SerializedName("Traileravailable")
    @Expose
    private String traileravailable;
    @SerializedName("TrailerWeight")
    @Expose
    private String trailerWeight;
    @SerializedName("GrossWeight")
    @Expose
    private String grossWeight;
    /**
     * The key is RC in capitals, while the field is rC and the accessors are getRC and setRC.
     */
    @SerializedName("RC")
    @Expose
    private String rC;

    /**
     * This key is lower-case weight, while the neighbouring GrossWeight and TrailerWeight are
     * capitalised. Each spelling has to match the other side exactly.
     */
    @SerializedName("weight")
    @Expose
    private String weight;
    /**
     * IMTCover uses the same key as the matching field in the quote rows, but the two values are
     * separate fields in separate objects.
     */
    @SerializedName("IMTCover")
    @Expose
    private String iMTCover;
    @SerializedName("lastClaimYear")
    @Expose
    private String lastClaimYear;
    @SerializedName("vehAge")
    @Expose
    private String vehAge;
    @SerializedName("vehtype")
    @Expose
    private String vehtype;
    @SerializedName("zeroDep")
    @Expose
    private String zeroDep;
    /**
     * Aadhar and Pancard are held as plain strings like the rest. No format check or masking is
     * applied here.
     */
    @SerializedName("Aadhar")
    @Expose
    private String aadhar;
    @SerializedName("Pancard")
    @Expose
    private String pancard;
    @SerializedName("otheremployee")
    @Expose
    private String otheremployee;
    @SerializedName("paiddriver")
    @Expose
    private String paiddriver;
    /**
     * The previous-policy keys differ in casing: previousInsurerName and previousInsuranceIDV
     * start lower-case, while PreviousInsurance and PreviousInsuranceExpireDate start upper-case.
     */
    @SerializedName("PreviousInsurance")
    @Expose
    private String previousInsurance;

    /**
     * The accessors are in a different order from the fields. That order has no effect on Gson,
     * which works from the fields.
     */
    public String getPreviousInsurance() {
        return previousInsurance;
    }

    public void setPreviousInsurance(String previousInsurance) {
        this.previousInsurance = previousInsurance;
    }

    /**
     * Returns the value read from the RC key, or null if the request or response never set it.
     */
    public String getRC() {
        return rC;
    }

    public void setRC(String rC) {
        this.rC = rC;
    }

    public String getAadhar() {
        return aadhar;
    }

    public void setAadhar(String aadhar) {
        this.aadhar = aadhar;
    }

    public String getPancard() {
        return pancard;
    }

    public void setPancard(String pancard) {
        this.pancard = pancard;
    }

    public String getOtheremployee() {
        return otheremployee;
    }

    public void setOtheremployee(String otheremployee) {
        this.otheremployee = otheremployee;
    }

    public String getPaiddriver() {
        return paiddriver;
    }

    public void setPaiddriver(String paiddriver) {
        this.paiddriver = paiddriver;
    }

    public String getWeight() {
        return weight;
    }

    public void setWeight(String weight) {
        this.weight = weight;
    }

    public String getIMTCover() {
        return iMTCover;
    }

    public void setIMTCover(String iMTCover) {
        this.iMTCover = iMTCover;
    }

    public String getLastClaimYear() {
        return lastClaimYear;
    }

    public void setLastClaimYear(String lastClaimYear) {
        this.lastClaimYear = lastClaimYear;
    }

    public String getVehAge() {
        return vehAge;
    }

    public void setVehAge(String vehAge) {
        this.vehAge = vehAge;
    }

    public String getVehtype() {
        return vehtype;
    }

    public void setVehtype(String vehtype) {
        this.vehtype = vehtype;
    }

    public String getZeroDep() {
        return zeroDep;
    }

    public void setZeroDep(String zeroDep) {
        this.zeroDep = zeroDep;
    }

    public String getPreviousInsurerName() {
        return previousInsurerName;
    }

    public void setPreviousInsurerName(String previousInsurerName) {
        this.previousInsurerName = previousInsurerName;
    }

    public String getPreviousInsuranceIDV() {
        return previousInsuranceIDV;
    }

    public void setPreviousInsuranceIDV(String previousInsuranceIDV) {
        this.previousInsuranceIDV = previousInsuranceIDV;
    }

    public String getPreviousInsuranceExpireDate() {
        return previousInsuranceExpireDate;
    }

    public void setPreviousInsuranceExpireDate(String previousInsuranceExpireDate) {
        this.previousInsuranceExpireDate = previousInsuranceExpireDate;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getTraileravailable() {
        return traileravailable;
    }

    public void setTraileravailable(String traileravailable) {
        this.traileravailable = traileravailable;
    }

    public String getTrailerWeight() {
        return trailerWeight;
    }

    public void setTrailerWeight(String trailerWeight) {
        this.trailerWeight = trailerWeight;
    }

    public String getGrossWeight() {
        return grossWeight;
    }

    public void setGrossWeight(String grossWeight) {
        this.grossWeight = grossWeight;
    }

    public String getClaimBonus() {
        return claimBonus;
    }

    public void setClaimBonus(String claimBonus) {
        this.claimBonus = claimBonus;
    }

    public String getVehRegistrationNum() {
        return vehRegistrationNum;
    }

    public void setVehRegistrationNum(String vehRegistrationNum) {
        this.vehRegistrationNum = vehRegistrationNum;
    }

    public String getVehicleRto() {
        return vehicleRto;
    }

    public void setVehicleRto(String vehicleRto) {
        this.vehicleRto = vehicleRto;
    }

    public String getVehRegistrationDate() {
        return vehRegistrationDate;
    }

    public void setVehRegistrationDate(String vehRegistrationDate) {
        this.vehRegistrationDate = vehRegistrationDate;
    }

    public String getVehManufature() {
        return vehManufature;
    }

    public void setVehManufature(String vehManufature) {
        this.vehManufature = vehManufature;
    }

    public String getVehModel() {
        return vehModel;
    }

    public void setVehModel(String vehModel) {
        this.vehModel = vehModel;
    }

    public String getVehManufactureYear() {
        return vehManufactureYear;
    }

    public void setVehManufactureYear(String vehManufactureYear) {
        this.vehManufactureYear = vehManufactureYear;
    }

    public String getPaymentLink() {
        return paymentLink;
    }

    public void setPaymentLink(String paymentLink) {
        this.paymentLink = paymentLink;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getInsuranceType() {
        return insuranceType;
    }

    public void setInsuranceType(String insuranceType) {
        this.insuranceType = insuranceType;
    }


}
