/*
 * Serializable contact record for one consultant, keyed by an integer ID and a state ID. Every
 * field is set by the constructor and can later be replaced through its setter. No setter checks
 * or changes its value.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class RTOConsultant implements Serializable {
    /**
     * The Consultant argument is stored as ConsultantName and ModifyDate as Modify_Date. All
     * thirteen arguments must be passed positionally in this order, because most are strings and a
     * swap still compiles.
     */
    public RTOConsultant(int ID, int StateID, String Consultant, String Address, String City, String State, String StateCode, String Zone, String MobileNo, String LandlineNo, String Timing, String TimeCode, String ModifyDate) {
        this.ID = ID;
        this.StateID = StateID;
        this.ConsultantName = Consultant;
        this.Address = Address;
        this.City = City;
        this.State = State;
        this.StateCode = StateCode;
        this.Zone = Zone;
        this.MobileNo = MobileNo;
        this.LandlineNo = LandlineNo;
        this.Timing = Timing;
        this.TimeCode = TimeCode;
        this.Modify_Date = ModifyDate;

    }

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
     * The parameter name differs in case from the field, so the plain assignment writes the field
     * without needing this.
     */
    public void setStateID(int stateID) {
        StateID = stateID;
    }

    public String getConsultantName() {
        return ConsultantName;
    }

    public void setConsultantName(String consultantName) {
        ConsultantName = consultantName;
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

    public String getTiming() {
        return Timing;
    }

    public void setTiming(String timing) {
        Timing = timing;
    }

    public String getTimeCode() {
        return TimeCode;
    }

    public void setTimeCode(String timeCode) {
        TimeCode = timeCode;
    }

    /**
     * The modify date is an unparsed string, returned exactly as it was stored.
     */
    public String getModify_Date() {
        return Modify_Date;
    }

    public void setModify_Date(String modify_Date) {
        Modify_Date = modify_Date;
    }

    /**
     * Declared after the methods. Java allows fields anywhere in a class body, so the constructor
     * and accessors above can still use them.
     */
    private int ID, StateID;
    private String ConsultantName, Address, City, State, StateCode, Zone, MobileNo, LandlineNo, Timing, TimeCode, Modify_Date;

}
