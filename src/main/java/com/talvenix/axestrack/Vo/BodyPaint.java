/*
 * Holds one business listing under a dealer name as two int identifiers and ten strings for
 * address, city, state, state code, zone, phone numbers, work and modification date. The
 * constructor sets all twelve fields, and each field has a plain getter and setter with no
 * validation or conversion. The field names match the location and contact fields of AuthDealers,
 * but the two are separate types, so values must be copied one field at a time between them.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class BodyPaint implements Serializable {

    // Define the data fields
    private int ID;
    private int StateID;
    private String DealerName;
    private String Address;
    private String City;
    private String State;
    private String StateCode;
    private String Zone;
    private String MobileNo;
    private String LandlineNo;
    private String Work;
    private String Modify_Date;

    // Define the Constructor
    public BodyPaint(int ID, int StateID, String DealerName, String Address, String City, String State,
                     String StateCode, String Zone, String MobileNo, String LandlineNo, String Work, String Modify_Date) {
        // Two ints come first, followed by ten String parameters in a row. Arguments are matched
        // by position only, so a swapped pair of strings compiles and lands in the wrong fields.
        this.ID = ID;
        this.StateID = StateID;
        this.DealerName = DealerName;
        this.Address = Address;
        this.City = City;
        this.State = State;
        this.StateCode = StateCode;
        this.Zone = Zone;
        this.MobileNo = MobileNo;
        this.LandlineNo = LandlineNo;
        this.Work = Work;
        this.Modify_Date = Modify_Date;
    }


    // Accessor and Mutator Methods
    public int getID() {
        return ID;
    }

    public void setID(int ID) {
        this.ID = ID;
    }

    public int getStateID() {
        return StateID;
    }

    /**
     * The capitalised field lets this setter assign without this; setID needs the prefix because
     * its parameter repeats the field name.
     */
    public void setStateID(int stateID) {
        StateID = stateID;
    }

    public String getDealerName() {
        return DealerName;
    }

    public void setDealerName(String dealerName) {
        DealerName = dealerName;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getCity() {
        return City;
    }

    public void setCity(String city) {
        City = city;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getStateCode() {
        return StateCode;
    }

    public void setStateCode(String stateCode) {
        StateCode = stateCode;
    }

    public String getZone() {
        return Zone;
    }

    public void setZone(String zone) {
        Zone = zone;
    }

    public String getMobileNo() {
        return MobileNo;
    }

    public void setMobileNo(String mobileNo) {
        MobileNo = mobileNo;
    }

    public String getLandlineNo() {
        return LandlineNo;
    }

    public void setLandlineNo(String landlineNo) {
        LandlineNo = landlineNo;
    }

    public String getWork() {
        return Work;
    }

    public void setWork(String work) {
        Work = work;
    }

    /**
     * The date stays in its supplied text form and is never parsed.
     */
    public String getModify_Date() {
        return Modify_Date;
    }

    public void setModify_Date(String modify_Date) {
        Modify_Date = modify_Date;
    }
}
