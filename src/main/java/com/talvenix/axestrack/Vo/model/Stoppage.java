/*
 * Holds one stop entry from the report JSON: duration, coordinates, location text and flag, site
 * name and start time. Gson fills it by the annotated keys.
 */
package com.talvenix.axestrack.Vo.model;

import com.google.gson.annotations.SerializedName;

public class Stoppage {
    /**
     * Numeric fields are boxed, so a key missing from the JSON stays null. Unboxing one into a
     * primitive without a null check throws NullPointerException.
     */
    @SerializedName("duration")
    private Long mDuration;
    @SerializedName("fltLatitude")
    private Double mFltLatitude;
    @SerializedName("fltLongitude")
    private Double mFltLongitude;
    @SerializedName("location")
    private String mLocation;
    @SerializedName("locationFlag")
    private Long mLocationFlag;
    @SerializedName("sitename")
    private String mSitename;
    /**
     * The wire key "starttime" is tied to mDttime only by this annotation. Renaming the field or
     * its getDttime/setDttime accessors does not change the JSON name.
     */
    @SerializedName("starttime")
    private String mDttime;

    public String getDttime() {
        return mDttime;
    }

    public void setDttime(String mDttime) {
        this.mDttime = mDttime;
    }

    public Long getDuration() {
        return mDuration;
    }

    public void setDuration(Long mDuration) {
        this.mDuration = mDuration;
    }

    public Double getFltLatitude() {
        return mFltLatitude;
    }

    public void setFltLatitude(Double mFltLatitude) {
        this.mFltLatitude = mFltLatitude;
    }

    public Double getFltLongitude() {
        return mFltLongitude;
    }

    public void setFltLongitude(Double mFltLongitude) {
        this.mFltLongitude = mFltLongitude;
    }

    public String getLocation() {
        return mLocation;
    }

    public void setLocation(String mLocation) {
        this.mLocation = mLocation;
    }

    public Long getLocationFlag() {
        return mLocationFlag;
    }

    public void setLocationFlag(Long mLocationFlag) {
        this.mLocationFlag = mLocationFlag;
    }

    public String getSitename() {
        return mSitename;
    }

    public void setSitename(String mSitename) {
        this.mSitename = mSitename;
    }

}
