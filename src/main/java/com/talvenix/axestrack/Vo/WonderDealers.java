/*
 * Carries one location record's identity, address, type, contact and modification fields as a
 * Serializable value, so the whole record can go wherever Java serialization is required. The
 * constructor passes every argument through its setter, and nothing is checked or derived.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class WonderDealers implements Serializable {
    /**
     * ID is the only numeric field. No setter checks for null, so a missing value from the caller
     * stays null.
     */
    private int ID;
    private String Code;
    private String Name;
    private String Zipcode;
    private String City;
    private String Tehsil;
    private String District;
    private String State;
    /**
     * Coordinates are held as text, not numbers. A caller that needs a LatLng or a
     * WonderClusterInfo must parse them, and a non-numeric value only shows up at that point.
     */
    private String Latitude;
    private String Longitude;
    private String Type;
    private String Address_line;
    private String ContactNo;
    private String ModifiedDate;

    /**
     * Fields are set in parameter order. Thirteen of the parameters are Strings, so swapped
     * arguments compile without error and land in the wrong field.
     */
    public WonderDealers(int ID, String code, String name, String zipcode, String city, String tehsil, String district, String state, String latitude, String longitude, String type, String address_line, String contactNo, String modifiedDate) {
        setID(ID);
        setCode(code);
        setName(name);
        setZipcode(zipcode);
        setCity(city);
        setTehsil(tehsil);
        setDistrict(district);
        setState(state);
        setLatitude(latitude);
        setLongitude(longitude);
        setType(type);
        setAddress_line(address_line);
        setContactNo(contactNo);
        setModifiedDate(modifiedDate);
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
