/*
 * Serializable contact record for one dealer, with an integer ID, a state ID and nine string
 * fields. The constructor fills all of them, and each can be replaced through its setter. No
 * accessor validates or formats its value.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

public class SecondHandDealer implements Serializable {
    private int ID,StateID;
    private String DealerName;
    private String Address;
    private String City,State,StateCode,Zone,MobileNo,LandlineNo,Modify_Date;
    /**
     * Eleven positional arguments in the order id, stateid, name, address, city, state, statecode,
     * zone, mobile, landline, modifydate. Swapping two string arguments still compiles but stores
     * the wrong values.
     */
    public  SecondHandDealer(int id,int stateid, String Dealername,String address,
                             String city,String state,String statecode, String zone,String mobileno,
                             String landlineno,String modifydate)
    {
        this.ID=id;
        this.StateID=stateid;
        this.DealerName=Dealername;
        this.Address=address;
        this.City=city;
        this.State=state;
        this.StateCode=statecode;
        this.Zone=zone;
        this.MobileNo=mobileno;
        this.LandlineNo=landlineno;
        // The date is kept as the raw string it was given.
        this.Modify_Date=modifydate;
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

    public String getModify_Date() {
        return Modify_Date;
    }

    public void setModify_Date(String modify_Date) {
        Modify_Date = modify_Date;
    }
}
