/*
 * Describes a site by id, name, coordinates and, depending on the constructor, either its type or
 * distance values and a date-time. Each constructor leaves the other constructor's fields at null
 * or 0.0. Only the two distance fields can change after construction.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class SiteInfo implements Serializable {
    private String siteId;
    private double latitude;
    private double longitude;
    /**
     * Both stay 0.0 when the five-argument constructor is used, so a zero here can mean not set.
     */
    private double distLong,distLat;
    private String dateTime;
    private String siteName;
    private String siteType;


    public  SiteInfo(String siteId, String siteName,String siteType, double latitude, double longitude)
    {
        this.siteId=siteId;
        this.siteName=siteName;
        this.siteType=siteType;
        this.latitude=latitude;
        this.longitude=longitude;
    }
    /**
     * The distLat argument comes before distLong. The dataTime argument is stored as dateTime and
     * read back through getDataTime. siteType stays null on this path.
     */
    public SiteInfo(String siteid, double latitude, double longitude,double distLat,double distLong,String dataTime,String siteName) {
        this.siteId = siteid;
        this.latitude = latitude;
        this.longitude = longitude;
        this.distLong = distLong;
        this.distLat = distLat;
        this.dateTime = dataTime;
        this.siteName = siteName;
    }
    /**
     * Settable, unlike the other fields, so these values can be updated on an existing site
     * without rebuilding it.
     */
    public double getDistLat()
    {
        return  distLat;
    }
    public void setDistLat(double distLat)
    {
        this.distLat = distLat;
    }
    public double getDistLong()
    {
        return  distLong;
    }

    public void setDistLong(double distLong)
    {
        this.distLong = distLong;
    }
    public String getDataTime() {
        return dateTime;
    }
    public String getSiteId() {
        return siteId;
    }

    public String getSiteName() {
        return siteName;
    }

    public String getSiteType() {
        return siteType;
    }

    public double getSiteLatitude() {
        return latitude;
    }

    public double getSiteLongitude() {
        return longitude;
    }
}
