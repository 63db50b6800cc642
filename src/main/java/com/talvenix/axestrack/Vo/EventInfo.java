/*
 * Holds one vehicle event row: an int id plus strings for time, event, nearest location and site,
 * duration, remark, latitude, longitude, vehicle name and vehicle web id. The constructor passes
 * every argument through its setter, so any check added to a setter also applies at construction.
 * Nothing is parsed, so times, durations and coordinates keep the caller's text.
 */
package com.talvenix.axestrack.Vo;

public class EventInfo {

    private int EventInfoId;
    private String DateTime;
    private String Event;
    private String NearestLocation;
    private String NearestSite;
    private String Duration;
    private String Remark;
    /**
     * A field named Long obscures java.lang.Long inside this class. A bare Long.parseLong(...)
     * here resolves to this String field and fails to compile, so the type must be written as
     * java.lang.Long.
     */
    private String Lat, Long;
    private String VehicleName;
    private String VehicleWebId;

    public EventInfo(int EventInfoId, String DateTime, String Event, String NearestLocation,
                     String NearestSite, String Duration,
                     String Remark, String Lat, String Long, String Vehicle_name, String VehWebId) {
        setEventInfoId(EventInfoId);
        setDateTime(DateTime);
        setEvent(Event);
        setNearestLocation(NearestLocation);
        setNearestSite(NearestSite);
        setDuration(Duration);
        setRemark(Remark);
        setLat(Lat);
        setLong(Long);
        // The constructor parameters Vehicle_name and VehWebId fill VehicleName and VehicleWebId.
        setVehicleName(Vehicle_name);
        setVehicleWebId(VehWebId);

    }


    public String getDateTime() {
        return DateTime;
    }

    public void setDateTime(String dateTime) {
        DateTime = dateTime;
    }

    public String getEvent() {
        return Event;
    }

    public void setEvent(String event) {
        Event = event;
    }

    public String getNearestLocation() {
        return NearestLocation;
    }

    public void setNearestLocation(String nearestLocation) {
        NearestLocation = nearestLocation;
    }

    public String getNearestSite() {
        return NearestSite;
    }

    public void setNearestSite(String nearestSite) {
        NearestSite = nearestSite;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }


    public int getEventInfoId() {
        return EventInfoId;
    }

    public void setEventInfoId(int eventInfoId) {
        EventInfoId = eventInfoId;
    }

    public String getLat() {
        return Lat;
    }

    public void setLat(String lat) {
        Lat = lat;
    }

    public String getLong() {
        return Long;
    }

    public void setLong(String aLong) {
        Long = aLong;
    }

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public String getVehicleWebId() {
        return VehicleWebId;
    }

    public void setVehicleWebId(String vehicleWebId) {
        VehicleWebId = vehicleWebId;
    }
}
