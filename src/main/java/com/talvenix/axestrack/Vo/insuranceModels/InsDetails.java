/*
 * Maps a set of vehicle-insurance details, including a list of image strings, onto m-prefixed
 * private fields through @SerializedName, with plain getters and setters around them. None of the
 * fields carry @Expose. A Gson instance set to exclude unannotated fields would therefore read and
 * write none of these keys, while a default Gson handles all of them.
 */
package com.talvenix.axestrack.Vo.insuranceModels;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InsDetails {

    @SerializedName("ClaimedMade")
    private String mClaimedMade;
    @SerializedName("IDV")
    private String mIDV;
    @SerializedName("IMTCover")
    private String mIMTCover;
    /**
     * Gson builds this list from the images array. It stays null if the key is missing, and the
     * getter returns the same list rather than a copy.
     */
    @SerializedName("images")
    private List<String> mImages;
    @SerializedName("lastClaimYear")
    private String mLastClaimYear;
    @SerializedName("otheremployee")
    private String mOtheremployee;
    @SerializedName("paiddriver")
    private String mPaiddriver;
    @SerializedName("vehAge")
    private String mVehAge;
    @SerializedName("vehtype")
    private String mVehtype;
    @SerializedName("weight")
    private String mWeight;
    /**
     * Like the other values here, zeroDep is kept as text, so any flag meaning it carries has to
     * be interpreted by the caller.
     */
    @SerializedName("zeroDep")
    private String mZeroDep;

    public String getClaimedMade() {
        return mClaimedMade;
    }

    public void setClaimedMade(String ClaimedMade) {
        mClaimedMade = ClaimedMade;
    }

    public String getIDV() {
        return mIDV;
    }

    public void setIDV(String IDV) {
        mIDV = IDV;
    }

    public String getIMTCover() {
        return mIMTCover;
    }

    public void setIMTCover(String IMTCover) {
        mIMTCover = IMTCover;
    }

    public List<String> getImages() {
        return mImages;
    }

    public void setImages(List<String> images) {
        mImages = images;
    }

    public String getLastClaimYear() {
        return mLastClaimYear;
    }

    public void setLastClaimYear(String lastClaimYear) {
        mLastClaimYear = lastClaimYear;
    }

    public String getOtheremployee() {
        return mOtheremployee;
    }

    public void setOtheremployee(String otheremployee) {
        mOtheremployee = otheremployee;
    }

    public String getPaiddriver() {
        return mPaiddriver;
    }

    public void setPaiddriver(String paiddriver) {
        mPaiddriver = paiddriver;
    }

    public String getVehAge() {
        return mVehAge;
    }

    public void setVehAge(String vehAge) {
        mVehAge = vehAge;
    }

    public String getVehtype() {
        return mVehtype;
    }

    public void setVehtype(String vehtype) {
        mVehtype = vehtype;
    }

    public String getWeight() {
        return mWeight;
    }

    public void setWeight(String weight) {
        mWeight = weight;
    }

    public String getZeroDep() {
        return mZeroDep;
    }

    public void setZeroDep(String zeroDep) {
        mZeroDep = zeroDep;
    }

}
