package com.talvenix.axestrack.Common;

/**
 * A vehicle in the odometer chart's spinner: name, web id, IMEI and status colour ("red",
 * "green", ...).
 */
public class OdoSpinner {

    private String VehicleName;
    private String VehicleID;
    private String Imei;
    private String Color;

    public String getVehicleName() {
        return VehicleName;
    }

    public void setVehicleName(String vehicleName) {
        VehicleName = vehicleName;
    }

    public String getVehicleID() {
        return VehicleID;
    }

    public void setVehicleID(String vehicleID) {
        VehicleID = vehicleID;
    }

    public String getImei() {
        return Imei;
    }

    public void setImei(String imei) {
        Imei = imei;
    }

    public String getColor() {
        return Color;
    }

    public void setColor(String color) {
        Color = color;
    }
}
