/*
 * Holds one vehicle's distance summary row: an int id plus strings for vehicle, driver, mobile,
 * odometer reading, and the figures for today, yesterday and the month. The constructor passes
 * each argument through its setter, and the getters return the text unchanged, so no arithmetic
 * happens here.
 */
package com.talvenix.axestrack.Vo;

public class KmsSummary {

    private int kmsSummaryId;
    private String Vehicle;
    private String Driver;
    private String Mobile;
    private String Odometer;
    private String Today;
    private String Yesterday;
    private String Month;

    /**
     * The order is id, vehicle, driver, mobile, odometer, today, yesterday, month; every value
     * except the id is a String, so swapped arguments compile silently.
     */
    public KmsSummary(int kmsSummaryId, String vehicle, String driver, String mobile, String odometer, String today, String yesterday, String month) {
        setKmsSummaryId(kmsSummaryId);
        setVehicle(vehicle);
        setDriver(driver);
        setMobile(mobile);
        setOdometer(odometer);
        setToday(today);
        setYesterday(yesterday);
        setMonth(month);
    }


    public String getVehicle() {
        return Vehicle;
    }

    public void setVehicle(String vehicle) {
        Vehicle = vehicle;
    }

    public String getDriver() {
        return Driver;
    }

    public void setDriver(String driver) {
        Driver = driver;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    public String getOdometer() {
        return Odometer;
    }

    public void setOdometer(String odometer) {
        Odometer = odometer;
    }

    public String getToday() {
        return Today;
    }

    /**
     * Readings stay strings, so totals or comparisons across periods need parsing first.
     */
    public void setToday(String today) {
        Today = today;
    }

    public String getYesterday() {
        return Yesterday;
    }

    public void setYesterday(String yesterday) {
        Yesterday = yesterday;
    }

    public String getMonth() {
        return Month;
    }

    public void setMonth(String month) {
        Month = month;
    }

    public int getKmsSummaryId() {
        return kmsSummaryId;
    }

    public void setKmsSummaryId(int kmsSummaryId) {
        this.kmsSummaryId = kmsSummaryId;
    }
}
