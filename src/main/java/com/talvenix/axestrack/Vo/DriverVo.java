package com.talvenix.axestrack.Vo;

/**
 * One row of the driver list: the vehicle, its driver and the driver's phone number.
 */
public class DriverVo {

    private final String vid;
    private final String vehiclename;
    private final String phnNo;
    private final String driver;

    public DriverVo(String vid, String vehiclename, String phnNo, String driver) {
        this.vid = vid;
        this.vehiclename = vehiclename;
        this.phnNo = phnNo;
        this.driver = driver;
    }

    public String getVehiclename() {
        return vehiclename;
    }

    public String getPhnNo() {
        return phnNo;
    }

    public String getDriver() {
        return driver;
    }
}
