/*
 * Gson model for one vehicle row from the tracking API, carrying position, speed, driver, trip,
 * sensor and message fields plus a list of fleet Cards. Each of the 33 fields has @Expose and a
 * matching getter and setter, so the class maps the same whether or not the Gson instance filters
 * on @Expose, and code can build or patch rows as well as read them. JSON keys are mostly
 * capitalized, such as Vehicle or Lati, but sensor1, sensor2, group and errormsg are lowercase and
 * must be matched exactly.
 */
package com.talvenix.axestrack.Model;

import com.talvenix.axestrack.Vo.tcom.Cards;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleModel {

    /**
     * Like every String field here, a missing key leaves null and an empty JSON string stays
     * empty.
     */
    @SerializedName("Vehicle")
    @Expose
    private String vehicle;


    /**
     * Lati and Long stay strings; a missing key leaves null, so callers must check before parsing
     * them as numbers.
     */
    @SerializedName("Lati")
    @Expose
    private String lati;

    /**
     * Named _long because long is a Java keyword; the accessors are still getLong and setLong, and
     * the JSON key is Long.
     */
    @SerializedName("Long")
    @Expose
    private String _long;


    /**
     * Date, IdleTime, FltSpeed, DelayTime and Etoa are all kept as raw strings; this class does no
     * date or number parsing, so format handling lies with the code that reads them.
     */
    @SerializedName("Date")
    @Expose
    private String date;

    /**
     * Angle and Icon are primitive ints, so a missing key or JSON null leaves 0, which cannot be
     * told apart from a real 0.
     */
    @SerializedName("Angle")
    @Expose
    private int angle;

    @SerializedName("Icon")
    @Expose
    private int icon;

    @SerializedName("Imei")
    @Expose
    private String imei;

    @SerializedName("IdleTime")
    @Expose
    private String idleTime;

    @SerializedName("FltSpeed")
    @Expose
    private String fltSpeed;

    @SerializedName("VehicleId")
    @Expose
    private String vehicleId;

    @SerializedName("Location")
    @Expose
    private String location;

    /**
     * Kept as a string rather than a boolean; Gson copies whatever text the key holds.
     */
    @SerializedName("Moving")
    @Expose
    private String moving;

    @SerializedName("NoDate")
    @Expose
    private String noDate;

    @SerializedName("CompanyId")
    @Expose
    private String companyId;

    @SerializedName("TrackNum")
    @Expose
    private String trackNum;

    @SerializedName("PlanCode")
    @Expose
    private String planCode;


    @SerializedName("TripStatus")
    @Expose
    private String tripStatus;

    /**
     * Also a primitive int that defaults to 0 when absent; a value with a fraction, such as 12.5,
     * makes parsing fail instead of being truncated.
     */
    @SerializedName("SiteDist")
    @Expose
    private int siteDist;


    @SerializedName("ExtraInfo")
    @Expose
    private String extraInfo;

    @SerializedName("DriverName")
    @Expose
    private String driverName;

    @SerializedName("DriverMobile")
    @Expose
    private String driverMobile;

    @SerializedName("Mobile")
    @Expose
    private String mobile;

    @SerializedName("Device")
    @Expose
    private String device;


    @SerializedName("Qty")
    @Expose
    private String qty;

    @SerializedName("Etoa")
    @Expose
    private String etoa;

    @SerializedName("sensor1")
    @Expose
    private String sensor1;

    @SerializedName("sensor2")
    @Expose
    private String sensor2;

    @SerializedName("group")
    @Expose
    private String group;

    @SerializedName("VehTypeName")
    @Expose
    private String vehTypeName;

    /**
     * Explicitly null: if FleetCards is absent the field stays null rather than an empty list, so
     * callers iterating it must check first.
     */
    @SerializedName("FleetCards")
    @Expose
    private ArrayList<Cards> fleetCards = null;

    @SerializedName("DelayTime")
    @Expose
    private String delayTime;

    /**
     * Lowercase key errormsg, unlike the capitalized WarnMsg below; the accessors are spelled
     * getErrorMsg and setErrorMsg, so renaming the field leaves callers alone, but changing the
     * annotation would stop it being filled.
     */
    @SerializedName("errormsg")
    @Expose
    private String errormsg;

    @SerializedName("WarnMsg")
    @Expose
    private String warnMsg;

    public String getVehicle() {
        return vehicle;
    }

    public void setVehicle(String vehicle) {
        this.vehicle = vehicle;
    }

    public String getLati() {
        return lati;
    }

    public void setLati(String lati) {
        this.lati = lati;
    }

    /**
     * Reads _long; bean-style tools see a property named long here.
     */
    public String getLong() {
        return _long;
    }

    public void setLong(String _long) {
        this._long = _long;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getVehicleId() {
        return vehicleId;
    }

    public void setVehicleId(String vehicleId) {
        this.vehicleId = vehicleId;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getMoving() {
        return moving;
    }

    public void setMoving(String moving) {
        this.moving = moving;
    }

    public String getNoDate() {
        return noDate;
    }

    public void setNoDate(String noDate) {
        this.noDate = noDate;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTrackNum() {
        return trackNum;
    }

    public void setTrackNum(String trackNum) {
        this.trackNum = trackNum;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getDriverName() {
        return driverName;
    }

    public void setDriverName(String driverName) {
        this.driverName = driverName;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public void setDriverMobile(String driverMobile) {
        this.driverMobile = driverMobile;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public String getFltSpeed() {
        return fltSpeed;
    }

    public void setFltSpeed(String fltSpeed) {
        this.fltSpeed = fltSpeed;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getPlanCode() {
        return planCode;
    }

    public void setPlanCode(String planCode) {
        this.planCode = planCode;
    }

    public int getSiteDist() {
        return siteDist;
    }

    public void setSiteDist(int siteDist) {
        this.siteDist = siteDist;
    }

    public String getTripStatus() {
        return tripStatus;
    }

    public void setTripStatus(String tripStatus) {
        this.tripStatus = tripStatus;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
    }

    public String getEtoa() {
        return etoa;
    }

    public void setEtoa(String etoa) {
        this.etoa = etoa;
    }

    public String getSensor1() {
        return sensor1;
    }

    public void setSensor1(String sensor1) {
        this.sensor1 = sensor1;
    }

    public String getSensor2() {
        return sensor2;
    }

    public void setSensor2(String sensor2) {
        this.sensor2 = sensor2;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getVehTypeName() {
        return vehTypeName;
    }

    public void setVehTypeName(String vehTypeName) {
        this.vehTypeName = vehTypeName;
    }

    public ArrayList<Cards> getFleetCards() {
        return fleetCards;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getFleetCards.
     */
    public void setFleetCards(ArrayList<Cards> fleetCards) {
        this.fleetCards = fleetCards;
    }

    public String getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(String delayTime) {
        this.delayTime = delayTime;
    }

    public String getErrorMsg() {
        return errormsg;
    }

    public void setErrorMsg(String errormsg) {
        this.errormsg = errormsg;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }
}
