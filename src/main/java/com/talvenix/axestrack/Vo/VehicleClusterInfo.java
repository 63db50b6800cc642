/*
 * Holds one vehicle's tracking snapshot as an item for the Google Maps Android clustering utility,
 * which reads its location through getPosition. The constructor passes every argument to a setter.
 * It also builds a final LatLng from the given latitude and longitude, so the clustering position
 * does not follow later calls to setLatitude or setLongitude. The other members are plain getters
 * and setters, and mainMessage and subMessage stay null until their setters are called. The static
 * GetTime helper turns a count of seconds into day, hour, minute and second text and uses no
 * instance state.
 */
package com.talvenix.axestrack.Vo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.concurrent.TimeUnit;

public class   VehicleClusterInfo implements ClusterItem {
    private int vehicleID;
    private String vehicleName;
    private String date;
    private double latitude;
    private double longitude;
    private String driverMobile, WarnMsg;
    private String mainMessage;
    private String subMessage;
    /**
     * Built once in the constructor and never reassigned, so getPosition keeps returning the
     * creation point even after setLatitude or setLongitude change the separate latitude and
     * longitude fields.
     */
    private final LatLng mPosition;
    private int delayTime;
    private String Imei, vehicleWebID, Location;
    private int Moving,NoDate, CompanyId, angle,icon;
    private String TrackNum, ExtraInfo, MobileNoOfDevice, GpsDeviceType,VehicleType;
    private String idleTime,fltSpeed;
    private int Qty;
    private String Etoa,TripStatus;
    private double x,y;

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

    public void setY(double y) {
        this.y = y;
    }

    /**
     * Splits a count of seconds into whole days, hours, minutes and seconds and formats them:
     * 93784 with isSec true gives 1 day, 2 hours, 3 minutes and 4 seconds and returns "1d
     * 2:3:4", while isSec false returns "1d   2:3".
     */
    public static String GetTime(long time, boolean isSec) {
        String ftime;
        // TimeUnit conversions truncate, so each smaller unit is the total in that unit minus the
        // larger units already taken, which leaves only the remainder; a negative input truncates
        // toward zero, so -90 gives 0 hours, -1 minute and -30 seconds.
        int day = (int) TimeUnit.SECONDS.toDays(time);
        long hours = TimeUnit.SECONDS.toHours(time) - TimeUnit.DAYS.toHours(day);
        long minute = TimeUnit.SECONDS.toMinutes(time) - TimeUnit.DAYS.toMinutes(day) - TimeUnit.HOURS.toMinutes(hours);
        long second = TimeUnit.SECONDS.toSeconds(time) - TimeUnit.DAYS.toSeconds(day) - TimeUnit.HOURS.toSeconds(hours) - TimeUnit.MINUTES.toSeconds(minute);
        // The day prefix appears only when at least one full day is present, and no field is
        // zero-padded, so 3605 seconds with isSec false yields "1:0".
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
        // trim removes only leading and trailing whitespace, so the three spaces between the day
        // count and the hours remain in the result.
        return ftime.trim();
    }


    /**
     * Every argument goes through its setter, so logic later added to a setter also runs here.
     * Several parameters land under other names: head becomes angle, technicianMobile becomes
     * driverMobile, vtype becomes VehicleType, mobileNumber becomes MobileNoOfDevice and gpsDevice
     * becomes GpsDeviceType.
     */
    public VehicleClusterInfo(int vehicleID, String vehicleName, String date, double latitude, double longitude, String imei, String vehicleWebID, String location, int moving, int noDate, int companyId, String trackNum, String extraInfo, String mobileNumber, String gpsDevice, String technicianMobile, String idleTime,String fltSpeed,String triStatus,int Qty,String ETOA,String vtype,int head,double x,double y,int delayTime,String warnMSG,int icon) {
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
        setVehicleType(vtype);
        setAngle(head);
        setDriverMobileNumber(technicianMobile);
        // Taken from the raw constructor arguments rather than read back from the fields; it has
        // to be assigned here because the field is final.
        mPosition = new LatLng(latitude, longitude);
        setIdleTime(idleTime);
        setFltSpeed(fltSpeed);
        setTripStatus(triStatus);
        setQty(Qty);
        setEtoa(ETOA);
        setX(x);
        setY(y);
        setDelayTime(delayTime);
        setWarnMsg(warnMSG);
        setIcon(icon);
    }

    /**
     * The clustering library reads this to place the item and group it with nearby items, so
     * grouping uses the constructor's coordinates only.
     */
    @Override
    public LatLng getPosition() {
        return mPosition;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getVehicleType() {
        return VehicleType;
    }

    public void setVehicleType(String vehicleType) {
        VehicleType = vehicleType;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public String getEtoa() {
        return Etoa;
    }

    public void setEtoa(String etoa) {
        Etoa = etoa;
    }

    public int getQty() {
        return Qty;
    }

    public void setQty(int qty) {
        Qty = qty;
    }

    public String getTripStatus() {
        return TripStatus;
    }

    public void setTripStatus(String tripStatus) {
        TripStatus = tripStatus;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public String getMainMessage() {
        return mainMessage;
    }

    public void setMainMessage(String mainMessage) {
        this.mainMessage = mainMessage;
    }

    /**
     * Pairs with getDriverMobile rather than a same-named getter; both use the driverMobile field.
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
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
    }

    public int getNoDate() {
        return NoDate;
    }

    public void setNoDate(int noDate) {
        NoDate = noDate;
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

    public String getWarnMsg() {
        return WarnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        WarnMsg = warnMsg;
    }

    /**
     * Reads MobileNoOfDevice, which the constructor fills from its mobileNumber argument; this is
     * separate from driverMobile.
     */
    public String getMobileNo() {
        return MobileNoOfDevice;
    }

    public void setMobileNo(String mobileNo) {
        MobileNoOfDevice = mobileNo;
    }

    /**
     * getGpsDevice and setDeviceType share the GpsDeviceType field despite their differing names.
     */
    public String getGpsDevice() {
        return GpsDeviceType;
    }

    public void setDeviceType(String deviceType) {
        GpsDeviceType = deviceType;
    }

}
