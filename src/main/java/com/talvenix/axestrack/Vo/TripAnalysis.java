package com.talvenix.axestrack.Vo;

import java.io.Serializable;

/**
 * Serializable trip summary with only public, mutable fields, covering the order, origin,
 * destinations, distances, timings, idling, speed and vehicle. Most times and dates are held as
 * strings, and counts and distances as numbers. Any field left unset keeps its Java default,
 * except for the explicit initial values.
 */
public class TripAnalysis  implements Serializable {
    public String status;
    public String docdate;
    public String currstat;
    /**
     * invoicedate starts as an empty string, not null, so it can be used as text before it is
     * assigned. The other strings on this line start as null.
     */
    public String invoice, invoicedate = "", destentrydt, destcode, destination;
    public int completed, locflag;
    public String origin, origincode;
    public int destorder;
    /**
     * Both distances start at 0, the same as the float default, so 0 also means not yet set.
     */
    public float distance = 0;
    public float actualdistance = 0;
    public String consignee, consignor;
    public int distcovered, distleft;
    public double orderqty;
    public  String depot;
    public String dttime;
    public String custcode;
    public double quantity;
    public String tripidletime;
    public long tracknumb;
    public int stoppagecount,grade,timezone, return_idletime, onwardidletime, mileagerating;
    public String Remarks;
    public String productname;
    public int parkingtime, loadingtime, travelTime;
    /**
     * Unlike the other time fields, which are int, this one is a long.
     */
    public long unloadingtime;
    public String idleduration;
    public double orglat;
    public double orglngt;
    public double destlat;
    public double destlngt;
    public int fltSpeed;
    public double fltLatitude;
    public double fltLongitude;
    public double force_lat;
    public String orderdate;
    public String ordernum;
    public String docnum;
    public double force_long;
    public int overspeedcount;
    public double overspeedpercent;
    public String dest_status;
    public int retDistcoverd;
    public String originexitdt;
    public String returnetoa;

    public String return_status;

    public String enddttime;
    public String startdttime;
    public String entrytimegps;
    public String exittimegps;
    public String entrytimepark;
    public String exittimepark;
    public String enddttimeadj;
    public String isforceclose;

    public float dist_actual;
    public double movepercent;
    public int round_tripdist;
    public int vehicle_id;

    public int notreachcount, tollscount;
    public String getdttime;

    public double onwardtripavgspeed;
    public double returntripavgspeed;
    public double roundtripavgspeed;

    public String totaltriptime;
    public String totaltraveltime;
    /**
     * IMEI and mobile number are stored as long, so any leading zeros are lost.
     */
    public long gimei;
    public long mobile;
    public String groupname;
    public int running_kms;
    public String vehicle_name;
    public String forcecloseloc;
    public  String forwarder;
    public  String lastlocation;
    public String nearestpoint;
    public String idledt, custsegment, custreqwindow;
    public String vehspec,cofid,region;
    public String TripsStatusCode,driver;
    public String company_name;
    public int company_id,dest_completed;
    public long dest_tracknumb;
    /**
     * Boxed Boolean fields that default to null, so using them as a primitive boolean before
     * assignment throws NullPointerException.
     */
    public Boolean retcompleted ;
    public Boolean isreturn ;
    public String consigneeaddress;
    public String unreachTime;
}
