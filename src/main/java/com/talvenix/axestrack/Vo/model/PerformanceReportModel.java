/*
 * Holds one performance report as filled by Gson, with each private field bound to the JSON key in
 * its @SerializedName annotation. Distance, average speed and idle time totals arrive as strings,
 * next to lists of max-speed, min-speed and stoppage entries. Keys missing from the payload leave
 * the matching field null, and the getters return it unchanged. Setters store the given reference
 * directly, so callers and this object share the same list.
 */
package com.talvenix.axestrack.Vo.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PerformanceReportModel {
    /**
     * Distances are kept as the raw text from the payload. Callers must parse them and handle null
     * or non-numeric values themselves.
     */
    @SerializedName("currentMonthKms")
    private String mCurrentMonthKms;
    @SerializedName("fltAvgSpeed")
    private String mFltAvgSpeed;
    @SerializedName("last24HourKMS")
    private String mLast24HourKMS;
    @SerializedName("last7DaysKms")
    private String mLast7DaysKms;
    @SerializedName("todayKms")
    private String mTodayKms;
    @SerializedName("maxSpeed")
    private List<MaxSpeed> mMaxSpeed;
    @SerializedName("minSpeed")
    private List<MinSpeed> mMinSpeed;
    /**
     * Unlike the two speed lists, stoppages are typed as ArrayList in the field and in both
     * accessors, so callers get the concrete list type.
     */
    @SerializedName("stoppages")
    private ArrayList<Stoppage> mStoppages;
    @SerializedName("totIdleTime")
    private String mTotIdleTime;

    public String getCurrentMonthKms() {
        return mCurrentMonthKms;
    }

    public void setCurrentMonthKms(String mCurrentMonthKms) {
        this.mCurrentMonthKms = mCurrentMonthKms;
    }

    public String getFltAvgSpeed() {
        return mFltAvgSpeed;
    }

    public void setFltAvgSpeed(String mFltAvgSpeed) {
        this.mFltAvgSpeed = mFltAvgSpeed;
    }

    public String getLast24HourKMS() {
        return mLast24HourKMS;
    }

    public void setLast24HourKMS(String mLast24HourKMS) {
        this.mLast24HourKMS = mLast24HourKMS;
    }

    public String getLast7DaysKms() {
        return mLast7DaysKms;
    }

    public void setLast7DaysKms(String mLast7DaysKms) {
        this.mLast7DaysKms = mLast7DaysKms;
    }

    public List<MaxSpeed> getMaxSpeed() {
        return mMaxSpeed;
    }

    public void setMaxSpeed(List<MaxSpeed> mMaxSpeed) {
        this.mMaxSpeed = mMaxSpeed;
    }

    public List<MinSpeed> getMinSpeed() {
        return mMinSpeed;
    }

    public void setMinSpeed(List<MinSpeed> mMinSpeed) {
        this.mMinSpeed = mMinSpeed;
    }

    public ArrayList<Stoppage> getStoppages() {
        return mStoppages;
    }

    public void setStoppages(ArrayList<Stoppage> mStoppages) {
        this.mStoppages = mStoppages;
    }

    public String getTotIdleTime() {
        return mTotIdleTime;
    }

    public void setTotIdleTime(String mTotIdleTime) {
        this.mTotIdleTime = mTotIdleTime;
    }

    public String getTodayKms() {
        return mTodayKms;
    }

    public void setTodayKms(String mTodayKms) {
        this.mTodayKms = mTodayKms;
    }

}
