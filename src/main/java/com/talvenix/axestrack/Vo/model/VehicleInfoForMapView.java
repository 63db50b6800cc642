/*
 * Holds a serializable snapshot of one vehicle for a map view, populated entirely by the long
 * constructor, which passes every argument through its setter. Most accessors read and write
 * fields as-is. getFleetCards, getEtoa and getTripStatus replace null with an empty value, and
 * only getEtoa writes that replacement back into the field. The static GetTime turns a count of
 * seconds into a day and h:m:s string, and getIdleTime applies it to the stored idle text.
 */
package com.talvenix.axestrack.Vo.model;

import com.talvenix.axestrack.Vo.tcom.Cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * No serialVersionUID is declared, so the serialized form's compatibility follows the default
 * computed one, and adding or changing fields can stop older serialized instances from loading.
 */
@SuppressWarnings("serial")
public class VehicleInfoForMapView implements Serializable {
    /**
     * This field is public and the constructor does not set it, so every instance starts at 0
     * until a caller writes it directly.
     */
    public int spann_tts_num = 0;
    private int vehicleID;
    private int Moving;
    private int NoDate;
    private int CompanyId;
    private int DelayTime, Qty;
    private int angle;

    private String Imei;
    private String vehicleName;
    private String latitude;
    private String longitude;
    private String mainMessage;
    private String subMessage;
    private String date;
    private String vehicleWebID;
    private String Location;
    private String TrackNum;
    private String ExtraInfo;
    private String DriverMobileNumber;
    private String MobileNoOfDevice;
    private String GpsDeviceType;
    private String idleTime;
    private String fltSpeed;
    private String TripStatus;
    /**
     * The "" default does not survive construction, because the constructor always calls
     * setGroup(Grp), so a null Grp leaves group null.
     */
    private String group = "";
    private String vehtype;
    private String Etoa, warnMsg;
    private boolean isSelected = false;
    /**
     * May be null. Read it through getFleetCards, which substitutes an empty list.
     */
    private ArrayList<Cards> FleetCards;

    /**
     * These double coordinates are set separately from the string latitude and longitude, and
     * nothing here keeps the two pairs consistent.
     */
    private double x;
    private double y;
    private int icon;

    /**
     * Many adjacent parameters share a type, such as latitude, longitude and imei, so passing them
     * in the wrong order still compiles. mainMessage, subMessage and spann_tts_num are not
     * parameters and stay at their defaults.
     */
    public VehicleInfoForMapView(int vehicleID, String vehicleName, String date,
                                 String latitude, String longitude, String imei, String vehicleWebID,
                                 String Location, int Moving, int NoDate, int CompanyId,
                                 String TrackNum, String ExtraInfo, String MobileNo,
                                 String DeviceType, String DriverMo, String EngIdlTm, String fltSpeed, String TripStatus,
                                 int Qty, String Etoa, String Grp, ArrayList<Cards> CardMsg, int ang, String vhty, double x, double y, int delaytm, boolean isSelected, String war, int icon
    ) {
        setVehicleID(vehicleID);
        setVehicleName(vehicleName);
        setDate(date);
        setLatitude(latitude);
        setLongitude(longitude);
        setImei(imei);
        setVehicleWebID(vehicleWebID);

        setLocation(Location);
        setMoving(Moving);
        setNoDate(NoDate);

        setCompanyId(CompanyId);
        setTrackNum(TrackNum);
        setExtraInfo(ExtraInfo);
        setMobileNo(MobileNo);

        setDeviceType(DeviceType);
        setDriverMobileNumber(DriverMo);
        setEngineIdleTime(EngIdlTm);
        setFltSpeed(fltSpeed);
        setTripStatus(TripStatus);
        setQty(Qty);
        setEtoa(Etoa);
        setGroup(Grp);
        setFleetCards(CardMsg);
        setAngle(ang);
        setVehtype(vhty);

        setX(x);
        setY(y);
        setDelayTime(delaytm);
        setSelected(isSelected);
        setWarnMsg(war);
        setIcon(icon);

    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public double getX() {
        return x;
    }

    public void setX(double x) {
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public String getVehtype() {
        return vehtype;
    }

    public void setVehtype(String vehtype) {
        this.vehtype = vehtype;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public void setY(double y) {
        this.y = y;
    }

    public static String GetTime(long duration, boolean withSec) {

        // The duration is in seconds, and each unit is what remains after removing the larger
        // ones. For 93784: days = 1, hours = 26 - 24 = 2, minutes = 1563 - 1440 - 120 = 3, seconds
        // = 93784 - 86400 - 7200 - 180 = 4.
        long days = (int) TimeUnit.SECONDS.toDays(duration);
        long hours = TimeUnit.SECONDS.toHours(duration) - TimeUnit.DAYS.toHours(days);
        long minutes = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.DAYS
                .toMinutes(days) - TimeUnit.HOURS.toMinutes(hours);
        long seconds = TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.DAYS
                .toSeconds(days) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES
                .toSeconds(minutes);
        String time = "";
        // The day part appears only when days is non-zero, and numbers are not zero-padded. 93784
        // with seconds gives "1d   2:3:4", while 3725 gives "1:2:5" with seconds and "1:2"
        // without.
        if (withSec) {
            if (days != 0) {
                time = String.format("%dd   %d:%d:%d", days, hours, minutes, seconds);
            } else {
                time = String.format("%d:%d:%d", hours, minutes, seconds);
            }
        } else {
            if (days != 0) {
                time = String.format("%dd   %d:%d", days, hours, minutes);
            } else {
                time = String.format("%d:%d", hours, minutes);
            }
        }

        return time.trim();
    }

    public ArrayList<Cards> getFleetCards() {
        // When the field is null, a new empty list is returned but not stored, so items added to
        // that list are lost.
        return FleetCards == null ? new ArrayList<Cards>() : FleetCards;
    }

    /**
     * Returns this, so the call can be chained.
     */
    public VehicleInfoForMapView setFleetCards(ArrayList<Cards> fleetCards) {
        FleetCards = fleetCards;
        return this;

    }

    public int getDelayTime() {
        return DelayTime;
    }

    public void setDelayTime(int delayTime) {
        DelayTime = delayTime;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getEtoa() {
        // Writes "" back into the field when it is null. After any call, getEtoa never returns
        // null unless setEtoa(null) runs again.
        if (Etoa == null) {
            Etoa = "";
        }
        return Etoa;

    }

    public void setEtoa(String etoa) {
        Etoa = etoa;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getTripStatus() {
        // Substitutes "" for null on each call without storing it, unlike getEtoa.
        return TripStatus != null ? TripStatus : "";

    }

    public void setTripStatus(String tripStatus) {
        TripStatus = tripStatus;
    }

    /**
     * This value is the one getIdleEngineTime returns raw and getIdleTime formats.
     */
    public void setEngineIdleTime(String idleTime) {

        this.idleTime = idleTime;
    }


    public String getIdleEngineTime() {
        return idleTime;
    }

    public String getFltSpeed() {
        return fltSpeed;
    }

    public void setFltSpeed(String fltSpeed) {
        this.fltSpeed = fltSpeed;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public int getVehicleID() {
        return vehicleID;
    }

    public void setVehicleID(int vehicleID) {
        this.vehicleID = vehicleID;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getMainMessage() {
        return mainMessage;
    }

    public void setMainMessage(String mainMessage) {
        this.mainMessage = mainMessage;
    }

    public void setDriverMobileNumber(String driverMobileNumber) {
        DriverMobileNumber = driverMobileNumber;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public String getDriverMobile() {
        return DriverMobileNumber;
    }

    /**
     * The stored idle value is read through getIdleEngineTime.
     */
    public String getIdleTime() {
        // Parses the stored text as seconds, treating an empty string as "0", which gives "0:0:0".
        // "3725" gives "1:2:5". A null value throws NullPointerException from isEmpty, and
        // non-numeric text throws NumberFormatException.
        return GetTime(Long.parseLong(idleTime.isEmpty() ? "0" : idleTime), true);
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getVehicleWebID() {
        return vehicleWebID;
    }

    public void setVehicleWebID(String vehicleWebID) {
        this.vehicleWebID = vehicleWebID;
    }

    public String getLocation() {
        return Location;
    }

    public void setLocation(String location) {
        Location = location;
    }

    public int getMoving() {
        return Moving;
    }

    public void setMoving(int moving) {
        Moving = moving;
    }

    public int getNoDate() {
        return NoDate;
    }

    public void setNoDate(int noDate) {
        NoDate = noDate;
    }

    public int getCompanyId() {
        return CompanyId;
    }

    public void setCompanyId(int companyId) {
        CompanyId = companyId;
    }

    public String getTrackNum() {
        return TrackNum;
    }

    public void setTrackNum(String trackNum) {
        TrackNum = trackNum;
    }

    public String getExtraInfo() {
        return ExtraInfo;
    }

    public void setExtraInfo(String extraInfo) {
        ExtraInfo = extraInfo;
    }

    /**
     * Reads the field set by setMobileNo, which is separate from the driver number returned by
     * getDriverMobile.
     */
    public String getMobileNo() {
        return MobileNoOfDevice;
    }

    public void setMobileNo(String mobileNo) {
        MobileNoOfDevice = mobileNo;
    }

    /**
     * Returns the value stored by setDeviceType. The getter and setter names differ.
     */
    public String getGpsDevice() {
        return GpsDeviceType;
    }

    public void setDeviceType(String deviceType) {
        GpsDeviceType = deviceType;
    }

    /**
     * No default is set, so this returns null when the constructor was given null.
     */
    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }
}
