package com.talvenix.axestrack.Utilities;

/**
 * One geofence event of a vehicle, as the event list shows it; clicked1 marks the row whose map is
 * open.
 */
public class NinjaEventModel {

    private String dateTime;
    private String event;
    private String latLng;
    private String nearestSite;
    private String nearestLocation;
    private String duration;
    private String remark;
    private String vehicleName;
    private boolean clicked1;

    public String getDateTime() {
        return dateTime;
    }

    public void setDateTime(String dateTime) {
        this.dateTime = dateTime;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public String getLatLng() {
        return latLng;
    }

    public void setLatLng(String latLng) {
        this.latLng = latLng;
    }

    public String getNearestSite() {
        return nearestSite;
    }

    public void setNearestSite(String nearestSite) {
        this.nearestSite = nearestSite;
    }

    public void setNearestLocation(String nearestLocation) {
        this.nearestLocation = nearestLocation;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getVehicleName() {
        return vehicleName;
    }

    public void setVehicleName(String vehicleName) {
        this.vehicleName = vehicleName;
    }

    public boolean isClicked1() {
        return clicked1;
    }

    public void setClicked1(boolean clicked1) {
        this.clicked1 = clicked1;
    }
}
