/*
 * Plain holder of a trip's status, route, vehicle and destination coordinates; unlike the other
 * trip classes, it is not Serializable.
 */
package com.talvenix.axestrack.Vo;

public class TripAnalysis2 {
    public String status;
    public String company_name;
    public String  origin,destination;
    public long tracknumb,imei;
    public String vehicle_name;
    public double destlat,destlong;
    public int parkingtime;
}
