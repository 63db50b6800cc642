/*
 * Plain holder with no logic: each setter stores its argument as given, so nothing here parses or
 * range-checks the coordinates, and a field never set reads back as null.
 */
package com.talvenix.axestrack.Vo;

/**
 * A position kept as text, with the place name shown for it.
 */
public class LatLong {

    /**
     * Kept as a String, so any numeric use needs the caller to parse it first.
     */
    private String Latitude;
    private String Longitude;
    private String Loc_string;

    public String getLatitude() {
        return Latitude;
    }

    public void setLatitude(String latitude) {
        Latitude = latitude;
    }

    public String getLongitude() {
        return Longitude;
    }

    public void setLongitude(String longitude) {
        Longitude = longitude;
    }

    public String getLoc_string() {
        return Loc_string;
    }

    public void setLoc_string(String loc_string) {
        Loc_string = loc_string;
    }
}
