/*
 * Serializable per-trip metrics with public fields: distances, times and ratings as numbers, and
 * entry and exit times as strings. Unset fields keep Java defaults.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class TripAnalysis1 implements Serializable {
    public int actualDistance;
    public  int googleDistance;
    public int completed;
    public String status;
    public long tracknumb;
    public int travelTime;
    public int parkingTime;
    public  int unreachTime;
    public int loadingTime;
    public int unloadingTime;
    public int MileageRating;
    public double OverspeedPercent;
    public double movePercent;
    public int route_id,rid;
    public String vehicle_name;
    public String consignor,Consignee,Forwarder;
    public String InvoiceDate;
    public String Origin,Destination;
    /**
     * Entry and exit times are stored as unparsed strings.
     */
    public String originEntry,originExit,destEntry,destExit,YardEntry,YardExit;
    public long GIMEI;
    public int destorder;


}
