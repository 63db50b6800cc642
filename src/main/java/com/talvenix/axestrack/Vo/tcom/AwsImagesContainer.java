/*
 * Serializable carrier for one vehicle insurance request: a list of ImageModel entries plus many
 * text fields for vehicle details, previous policy, trailer, claims, cover options and payment.
 * Every value except the image list is a String with a plain getter and setter, so nothing here
 * parses, validates or checks one field against another. Callers fill it piece by piece and read
 * it back whole. For Java serialization to succeed, every ImageModel put in the list must itself
 * be serializable.
 */
package com.talvenix.axestrack.Vo.tcom;

import com.talvenix.axestrack.Vo.insuranceModels.ImageModel;

import java.io.Serializable;
import java.util.ArrayList;

public class AwsImagesContainer implements Serializable {

    /**
     * Starts as an empty list, so getImages returns a usable list until setImages is given null.
     * Code that appends to the returned list changes this object's state directly.
     */
    private ArrayList<ImageModel> images=new ArrayList<>();
    /**
     * Like every String field here, it starts as null until its setter runs, so readers must
     * handle null for anything not yet filled.
     */
    private String vehManufatureId;
    private String vehManufatureName;
    private String vehRegistrationNum;
    private String vehRegistrationDate;
    private String vehManufactureYear;
    private String vehModelId,vehModelName;
    private String vehRto;
    /**
     * vehicleNo and vehRegistrationNum are stored separately. Setting one leaves the other
     * untouched, so readers must know which one was set.
     */
    private String vehicleNo;
    private String paymentLink;
    private String claimBonus;
    /**
     * Kept apart from traileravailable below: each has its own accessor pair, and nothing here
     * keeps the two in step.
     */
    private String checkTrailAvailable;
    /**
     * Weights are held as text exactly as given. Any arithmetic, such as comparing trailerWeight
     * with grossWeight, needs the caller to parse them first.
     */
    private String grossWeight;
    private String trailerWeight;
    private String email;
    /**
     * The expiry date, IDV and insurer name stay unparsed strings, so their date or number format
     * is whatever the caller supplied.
     */
    private String previousInsuranceExpireDate,previousInsuranceIDV,previousInsurerName,otheremployee,paiddriver;
    private String weight;
    private String iMTCover;
    private String checkOtherEmployeeYes;
    private String checkClaimMade;
    private String checkPaidDriver;
    private String trailerIDV;

    public String getTrailerIDV() {
        return trailerIDV;
    }

    public void setTrailerIDV(String trailerIDV) {
        this.trailerIDV = trailerIDV;
    }

    private String zeroDep;
    private String vehtype;
    /**
     * lastClaimYear is text, so a year such as 2019 goes in and comes out as a string, not a
     * number.
     */
    private String lastClaimYear,transactionId,traileravailable;
    private String paymentMethod;
    private String insType;

    /**
     * The field transactionId is reached only through getTransectionId and setTransectionId, which
     * are spelled differently, so a search for the field name misses the accessors.
     */
    public String getTransectionId() {
        return transactionId;
    }

    public void setTransectionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCheckOtherEmployeeYes() {
        return checkOtherEmployeeYes;
    }

    public void setCheckOtherEmployeeYes(String checkOtherEmployeeYes) {
        this.checkOtherEmployeeYes = checkOtherEmployeeYes;
    }

    public String getCheckTrailAvailable() {
        return checkTrailAvailable;
    }

    public void setCheckTrailAvailable(String checkTrailAvailable) {
        this.checkTrailAvailable = checkTrailAvailable;
    }

    public String getCheckClaimMade() {
        return checkClaimMade;
    }

    public void setCheckClaimMade(String checkClaimMade) {
        this.checkClaimMade = checkClaimMade;
    }

    public String getCheckPaidDriver() {
        return checkPaidDriver;
    }

    public void setCheckPaidDriver(String checkPaidDriver) {
        this.checkPaidDriver = checkPaidDriver;
    }

    public ArrayList<ImageModel> getImages() {
        return images;
    }

    /**
     * Stores the caller's list itself, not a copy. Later edits to that list show up here, and
     * passing null makes getImages return null.
     */
    public void setImages(ArrayList<ImageModel> images) {
        this.images = images;
    }

    public String getVehManufatureId() {
        return vehManufatureId;
    }

    public void setVehManufatureId(String vehManufatureId) {
        this.vehManufatureId = vehManufatureId;
    }

    public String getVehRegistrationNum() {
        return vehRegistrationNum;
    }

    public void setVehRegistrationNum(String vehRegistrationNum) {
        this.vehRegistrationNum = vehRegistrationNum;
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

    /**
     * The accessor name follows the field iMTCover directly, giving getiMTCover with a lowercase
     * i.
     */
    public String getiMTCover() {
        return iMTCover;
    }

    public void setiMTCover(String iMTCover) {
        this.iMTCover = iMTCover;
    }

    public String getLastClaimYear() {
        return lastClaimYear;
    }

    public void setLastClaimYear(String lastClaimYear) {
        this.lastClaimYear = lastClaimYear;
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

    public String getVehRto() {
        return vehRto;
    }

    public void setVehRto(String vehRto) {
        this.vehRto = vehRto;
    }

    public String getVehicleNo() {
        return vehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        this.vehicleNo = vehicleNo;
    }

    public String getVehRegistrationDate() {
        return vehRegistrationDate;
    }

    public void setVehRegistrationDate(String vehRegistrationDate) {
        this.vehRegistrationDate = vehRegistrationDate;
    }

    public String getVehManufatureName() {
        return vehManufatureName;
    }

    public void setVehManufatureName(String vehManufatureName) {
        this.vehManufatureName = vehManufatureName;
    }

    public String getVehModelId() {
        return vehModelId;
    }

    public void setVehModelId(String vehModelId) {
        this.vehModelId = vehModelId;
    }

    public String getVehModelName() {
        return vehModelName;
    }

    public void setVehModelName(String vehModelName) {
        this.vehModelName = vehModelName;
    }

    public String getVehManufactureYear() {
        return vehManufactureYear;
    }

    public void setVehManufactureYear(String vehManufactureYear) {
        this.vehManufactureYear = vehManufactureYear;
    }

    /**
     * Payment values sit beside the vehicle data with no link enforced, so paymentLink and
     * paymentMethod can be set in any order or left null.
     */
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

    public String getInsType() {
        return insType;
    }

    public void setInsType(String insType) {
        this.insType = insType;
    }
}
