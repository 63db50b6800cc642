/*
 * Holds one vehicle's row for a lightweight vehicle list: identity, last position, device and
 * driver contact data, movement flags and display fields. The constructor passes every argument
 * through its matching setter, and puts a fixed explanatory text in place of an empty location
 * argument. Fields such as the messages, speed, trip status, quantity, Etoa and idle time are not
 * constructor arguments; they stay null or zero until their setters are called. The static GetTime
 * formats a count of seconds as a days-and-clock string and does not touch any instance.
 */
package com.talvenix.axestrack.Vo;

import java.util.concurrent.TimeUnit;

public class VehicleLiteInfo {

    private String mainMessage;
    private String subMessage;
    /**
     * Public and initialised to 0; no method in this class reads or changes it, so callers access
     * the field directly.
     */
    public int spann_tts_num = 0;

    private int icon;

    private int vehicleID;
    private String vehicleName;
    private String latitude;
    private String longitude;
    private String Imei;
    private String vehicleWebID;
    private String date;
    private int Moving;
    private int NoDate;
    private int CompanyId;
    private String TrackNum;
    private String ExtraInfo;
    private String MobileNoOfDevice;
    private String GpsDeviceType;
    private String DriverMobileNumber;
    /**
     * fltSpeed, TripStatus, Qty, Etoa and idleTime start null or 0 and are filled in only through
     * their setters, never by the constructor.
     */
    private String fltSpeed;
    private String TripStatus;
    private int Qty;
    private String Etoa;
    private String Location;
    private String idleTime;
    private String group;
    private int angle;
    private String vehType;
    private int delayTime;
    private String warnMsg;

    /**
     * Argument order must match the parameter list exactly, because many neighbouring parameters
     * share the type String or int and a swap compiles without error. VehicleLocation must be
     * non-null, since its length() is called.
     */
    public VehicleLiteInfo(int vehicleID, String vehicleName, String date, String latitude, String longitude, String imei, String vehicleWebID, int moving, int noDate, int companyID, String TrackNum, String ExtraInfo, String MobileNo, String GpsDeviceType, String DriverMobileNumber, String VehicleLocation, String group, int angle, String vehType, int delayTime, String warnMsg, int icon) {
        // The later setGroup call overwrites this value with the group argument, so a null
        // argument still leaves group null.
        this.group = "";
        setVehicleID(vehicleID);
        setVehicleName(vehicleName);
        setDate(date);
        setLatitude(latitude);
        setLongitude(longitude);
        setImei(imei);
        setVehicleWebID(vehicleWebID);
        // Moving and NoDate are stored exactly as given with no range check; this class gives
        // their values no meaning.
        setMoving(moving);
        setNoDate(noDate);
        setCompanyId(companyID);
        setTrackNum(TrackNum);
        setExtraInfo(ExtraInfo);
        setMobileNo(MobileNo);
        setDeviceType(GpsDeviceType);
        setDriverMobileNumber(DriverMobileNumber);
        // Only an empty location string is replaced by the fixed message saying that full
        // locations are fetched in the main list; any non-empty value, even whitespace, is stored
        // unchanged.
        if (VehicleLocation.length() == 0) {
            setLocation("In Lite Version of Vehicle List , the Location is not fetched. The Complete Location is fetched only in Main Vehicle List...");
        } else {
            setLocation(VehicleLocation);
        }
        setGroup(group);
        setAngle(angle);
        setVehType(vehType);
        setDelayTime(delayTime);
        setWarnMsg(warnMsg);
        setWarnMsg(warnMsg);
        setIcon(icon);
    }

    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public String getVehType() {
        return vehType;
    }

    public void setVehType(String vehType) {
        this.vehType = vehType;
    }

    /**
     * Splits sec into days, hours, minutes and seconds by converting the total to each unit and
     * subtracting the larger units already taken. For sec = 93784 that is 1 day, then 7384 left
     * gives 2 hours, then 184 left gives 3 minutes and 4 seconds, so the result is "1d   2:3:4",
     * or "1d   2:3" when seconds is false.
     */
    public static String GetTime(long sec, boolean seconds) {
        String finaltime;
        // The conversions truncate toward zero, so a negative sec gives negative parts; -3725
        // becomes "-1:-2:-5".
        int Days = (int) TimeUnit.SECONDS.toDays(sec);
        long Hours = TimeUnit.SECONDS.toHours(sec) - TimeUnit.DAYS.toHours(Days);
        long Minutes = TimeUnit.SECONDS.toMinutes(sec) - TimeUnit.DAYS.toMinutes(Days) - TimeUnit.HOURS.toMinutes(Hours);
        long Seconds = TimeUnit.SECONDS.toSeconds(sec) - TimeUnit.DAYS.toSeconds(Days)
                - TimeUnit.HOURS.toSeconds(Hours) - TimeUnit.MINUTES.toSeconds(Minutes);
        // The day prefix appears only for a nonzero day count; sec = 3725 gives "1:2:5". No field
        // is zero-padded, so 5 minutes prints as "5", not "05".
        if (Days != 0) {
            if (seconds) {
                finaltime = String.format("%dd   %d:%d:%d", Days, (int) Hours, (int) Minutes, (int) Seconds);
            } else {
                finaltime = String.format("%dd   %d:%d", Days, (int) Hours, (int) Minutes);
            }
        } else {
            if (seconds) {
                finaltime = String.format("%d:%d:%d", (int) Hours, (int) Minutes, (int) Seconds);
            } else {
                finaltime = String.format("%d:%d", (int) Hours, (int) Minutes);
            }

        }
        // Every format begins and ends with a digit or minus sign, so trim() returns the formatted
        // text as it is.
        return finaltime.trim();
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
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

    /**
     * Not assigned by the constructor, so this is null until setMainMessage is called; subMessage
     * behaves the same way.
     */
    public String getMainMessage() {
        return mainMessage;
    }

    public void setMainMessage(String mainMessage) {
        this.mainMessage = mainMessage;
    }

    /**
     * The value written here is read back through getDriverMobile, not a getter with the matching
     * name.
     */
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

    public String getIdleTime() {
        return idleTime;
    }

    public void setIdleTime(String idleTime) {
        this.idleTime = idleTime;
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
     * Reads MobileNoOfDevice, the device's own number, which is kept apart from
     * DriverMobileNumber.
     */
    public String getMobileNo() {
        return MobileNoOfDevice;
    }

    public void setMobileNo(String MobileNo) {
        MobileNoOfDevice = MobileNo;
    }

    /**
     * Paired with setDeviceType, which writes the same GpsDeviceType field.
     */
    public String getGpsDevice() {
        return GpsDeviceType;
    }

    public void setDeviceType(String GpsDeviceType) {
        this.GpsDeviceType = GpsDeviceType;
    }

    public int getDelayTime() {
        return delayTime;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public String getWarnMsg() {
        return warnMsg;
    }

    public void setWarnMsg(String warnMsg) {
        this.warnMsg = warnMsg;
    }
}
