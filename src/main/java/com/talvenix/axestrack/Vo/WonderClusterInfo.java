/*
 * Represents a named location with address, type and contact details as a cluster item for the
 * Google Maps Android utility library, which groups nearby items by the position returned from
 * getPosition. The constructor stores each field through its setter and then builds a fixed LatLng
 * from the stored coordinates. GetTime is a static duration formatter that gives the same output
 * as the one in VehicleLiteInfo and does not use instance state.
 */
package com.talvenix.axestrack.Vo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

import java.util.concurrent.TimeUnit;

public class WonderClusterInfo implements ClusterItem {

    /**
     * Final and built once in the constructor, so later calls to setLatitude or setLongitude
     * change what the getters return but not the position used for clustering.
     */
    private final LatLng mPosition;

    private int ID;
    private String Code;
    private String Name;
    private String Zipcode;
    private String City;
    private String Tehsil;
    private String District;
    private String State;
    /**
     * Kept as doubles, unlike the text coordinates in WonderDealers, so the constructor can pass
     * them straight into LatLng.
     */
    private double Latitude;
    private double Longitude;
    private String Type;
    private String Address_line;
    private String ContactNo;
    private String ModifiedDate;

    public WonderClusterInfo(int id, String code, String name, String zipcode, String city, String tehsil, String district, String st, double latitude, double longitude
            , String type, String address_line, String contactNo, String modifiedDate) {
        setID(id);
        setCode(code);
        setName(name);
        setZipcode(zipcode);
        setCity(city);
        setTehsil(tehsil);
        setDistrict(district);
        setState(st);
        setLatitude(latitude);
        setLongitude(longitude);
        setType(type);
        setAddress_line(address_line);
        setContactNo(contactNo);
        setModifiedDate(modifiedDate);
        // Must come after setLatitude and setLongitude; placed earlier, it would read the fields'
        // default 0.0 and put every item at 0,0.
        mPosition = new LatLng(Latitude, Longitude);
    }

    /**
     * Splits sec into days, hours, minutes and seconds without zero padding. For sec = 3725 it
     * returns "1:2:5", or "1:2" when seconds is false, and a nonzero day count adds a prefix such
     * as "1d   ".
     */
    public static String GetTime(long sec, boolean seconds) {
        String finaltime;
        int Days = (int) TimeUnit.SECONDS.toDays(sec);
        long Hours = TimeUnit.SECONDS.toHours(sec) - TimeUnit.DAYS.toHours(Days);
        long Minutes = TimeUnit.SECONDS.toMinutes(sec) - TimeUnit.DAYS.toMinutes(Days) - TimeUnit.HOURS.toMinutes(Hours);
        long Seconds = TimeUnit.SECONDS.toSeconds(sec) - TimeUnit.DAYS.toSeconds(Days)
                - TimeUnit.HOURS.toSeconds(Hours) - TimeUnit.MINUTES.toSeconds(Minutes);
        if (Days != 0) {
            if (seconds) {
                finaltime = String.format("%dd   %d:%d:%d", Days, (int) Hours, (int) Minutes, (int) Seconds);
            } else {
                finaltime = String.format("%dd   %d:%d", Days, (int) Hours, (int) Minutes);
            }
        } else {
            if (seconds) {
                finaltime = String.format("%d:%d:%d", (int) Hours, (int) Minutes, (int) Seconds);
            } else {
                finaltime = String.format("%d:%d", (int) Hours, (int) Minutes);
            }

        }
        return finaltime.trim();
    }

    /**
     * The cluster manager calls this to place and group the item, and the same LatLng instance
     * comes back on every call.
     */
    @Override
    public LatLng getPosition() {
        return mPosition;
    }


    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getZipcode() {
        return Zipcode;
    }

    public void setZipcode(String zipcode) {
        Zipcode = zipcode;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getTehsil() {
        return Tehsil;
    }

    public void setTehsil(String tehsil) {
        Tehsil = tehsil;
    }

    public String getDistrict() {
        return District;
    }

    public void setDistrict(String district) {
        District = district;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public double getLatitude() {
        return Latitude;
    }

    public void setLatitude(double latitude) {
        Latitude = latitude;
    }

    public double getLongitude() {
        return Longitude;
    }

    public void setLongitude(double longitude) {
        Longitude = longitude;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    public String getAddress_line() {
        return Address_line;
    }

    public void setAddress_line(String address_line) {
        Address_line = address_line;
    }

    public String getContactNo() {
        return ContactNo;
    }

    public void setContactNo(String contactNo) {
        ContactNo = contactNo;
    }

    public String getModifiedDate() {
        return ModifiedDate;
    }

    public void setModifiedDate(String modifiedDate) {
        ModifiedDate = modifiedDate;
    }
}
