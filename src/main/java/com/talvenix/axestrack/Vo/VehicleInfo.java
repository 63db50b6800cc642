/*
 * Holds one vehicle's tracking snapshot as a serializable bean, with latitude and longitude kept
 * as text and an optional list of Cards attached. The constructor passes every argument to its
 * setter and replaces the empty default of group with the given mGroup. Most accessors return the
 * stored value unchanged, but a few normalise on read. getFleetCards, getEtoa and getTripStatus
 * turn null into empty values, and getIdleTime parses the raw idle-time text as seconds and
 * formats it through the static GetTime helper. The raw idle-time text is still available through
 * getIdleEngineTime.
 */
package com.talvenix.axestrack.Vo;

import com.talvenix.axestrack.Vo.tcom.Cards;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class VehicleInfo implements Serializable {
    private int vehicleID;
    private String vehicleName;
    private String date, ExtraInfo;
    /**
     * Kept as strings, unlike the double coordinates in VehicleClusterInfo, so callers must parse
     * them before using them as numbers.
     */
    private String latitude;
    private String longitude;
    private String driverMobile, warnMsg;
    private String mainMessage;
    private String subMessage;
    private String idleTime,fltSpeed;
    private String Imei, vehicleWebID, Location,vehtype;
    private int Moving,NoDate, CompanyId,angle,icon,DelayTime;
    private String TrackNum;
    private String MobileNoOfDevice, GpsDeviceType;
    private int Qty;
    private String Etoa;
    /**
     * The constructor always calls setGroup, so this empty default is overwritten, and a null
     * mGroup leaves group null.
     */
    private String  group="", TripStatus;
    /**
     * Public and mutable, so other code can change it directly without a setter; it starts at 0.
     */
    public int spann_tts_num=0;
    private double x,y;
    /**
     * May be null. If Cards is not Serializable, serializing a VehicleInfo whose list holds any
     * element throws NotSerializableException.
     */
    private ArrayList<Cards> FleetCards;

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

    public double getY() {
        return y;
    }

    public void setY(double y) {
        this.y = y;
    }

    /**
     * Same day, hour, minute and second split as VehicleClusterInfo.GetTime, but a separate copy,
     * so a change to one does not reach the other; for example, 3725 with isSec true gives 1 hour,
     * 2 minutes, 5 seconds and returns "1:2:5".
     */
    public static String GetTime(long time, boolean isSec) {
        String ftime;
        int day = (int) TimeUnit.SECONDS.toDays(time);
        long hours = TimeUnit.SECONDS.toHours(time) - TimeUnit.DAYS.toHours(day);
        long minute = TimeUnit.SECONDS.toMinutes(time) - TimeUnit.DAYS.toMinutes(day) - TimeUnit.HOURS.toMinutes(hours);
        long second = TimeUnit.SECONDS.toSeconds(time) - TimeUnit.DAYS.toSeconds(day) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minute);
        // Days are shown only when nonzero, and fields are not zero-padded; the final trim strips
        // outer spaces but keeps the three inside the day prefix.
        if (day != 0) {
            if (isSec) {
                ftime = String.format("%dd   %d:%d:%d", day, hours, minute, second);
            } else {
                ftime = String.format("%dd   %d:%d", day, hours, minute);
            }
        } else {
            if (isSec)
                ftime = String.format("%d:%d:%d", hours, minute, second);
            else
                ftime = String.format("%d:%d", hours, minute);
        }
        return ftime.trim();
    }


    /**
     * Some parameter names differ from their fields: technicianMobile fills driverMobile,
     * mobileNumber fills MobileNoOfDevice and gpsDevice fills GpsDeviceType. idleTime goes through
     * setEngineIdleTime, and etoa and tripStatus are stored as given, even when null.
     */
    public VehicleInfo(int vehicleID, String vehicleName, String date, String latitude, String longitude, String imei, String vehicleWebID, String location, int moving, int noDate, int companyId, String trackNum, String extraInfo, String mobileNumber,
                       String gpsDevice, String technicianMobile, String idleTime,String fltSpeed,String tripStatus,int qty,String etoa,String mGroup
                       , ArrayList<Cards> FleetCards,int angle,String vehtype,double x,double y,int delayTime,String warnMsg,int icon) {
        super();
        setVehicleID(vehicleID);
        setVehicleName(vehicleName);
        setDate(date);
        setLatitude(latitude);
        setLongitude(longitude);
        setImei(imei);
        setVehicleWebID(vehicleWebID);
        setLocation(location);
        setMoving(moving);
        setNoDate(noDate);
        setCompanyId(companyId);
        setTrackNum(trackNum);
        setExtraInfo(extraInfo);
        setMobileNo(mobileNumber);
        setDeviceType(gpsDevice);
        setDriverMobileNumber(technicianMobile);
        setEngineIdleTime(idleTime);
        setFltSpeed(fltSpeed);
        setTripStatus(tripStatus);
        setQty(qty);
        setEtoa(etoa);
        setGroup(mGroup);
        setFleetCards(FleetCards);
        setAngle(angle);
        setVehtype(vehtype);
        setX(x);
        setY(y);
        setDelayTime(delayTime);
        setWarnMsg(warnMsg);
        setIcon(icon);
    }

    public ArrayList<Cards> getFleetCards() {
        // A null list yields a fresh empty list on each call, so items added to that returned list
        // are not kept. A non-null list is returned as the same instance, so changing it changes
        // this object.
        return FleetCards == null ? new ArrayList<Cards>() : FleetCards;
    }

    /**
     * Returns this so calls can be chained; the list reference is stored as given.
     */
    public VehicleInfo setFleetCards(ArrayList<Cards> fleetCards) {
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
        // Replaces a null Etoa with "" and stores it, so the first call changes state and the
        // getter never returns null.
        if(Etoa == null)
            Etoa="";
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
        // Unlike getEtoa, this reports a null TripStatus as "" without storing it, so the field
        // stays null.
        if(TripStatus!=null) {
            return TripStatus;
        }else
            return "";
    }

    public void setTripStatus(String tripStatus) {
        TripStatus = tripStatus;
    }

    /**
     * Stores the raw idle-time text; getIdleEngineTime returns it unchanged, while getIdleTime
     * formats it.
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

    /**
     * Pairs with getDriverMobile; both use the driverMobile field.
     */
    public void setDriverMobileNumber(String driverMobileNumber) {
        driverMobile = driverMobileNumber;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getIdleTime() {
        // Precondition: idleTime must be non-null and, when not empty, numeric text counting
        // seconds, or the call throws. The long cast drops any fraction, so "3725.9" becomes 3725
        // and returns "1:2:5", and "" becomes 0 and returns "0:0:0".
        return GetTime((long)Double.parseDouble(idleTime.isEmpty() ? "0" : idleTime),true);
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

    public String getMobileNo() {
        return MobileNoOfDevice;
    }

    public void setMobileNo(String mobileNo) {
        MobileNoOfDevice = mobileNo;
    }

    public String getGpsDevice() {
        return GpsDeviceType;
    }

    public void setDeviceType(String deviceType) {
        GpsDeviceType = deviceType;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }



}
