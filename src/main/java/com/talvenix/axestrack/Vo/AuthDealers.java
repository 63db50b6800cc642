/*
 * Holds one dealer record of 23 values: two int identifiers and 21 strings covering names,
 * addresses, workshop location, state and zone, phone numbers, email, fax, contact, service and
 * sales people, work, code, authorisation type and modification date. The constructor fills every
 * field at once, and each field then has its own getter and setter that read or replace it with no
 * checks or conversion. Every field is an int or a String, so an instance can be written whole by
 * Java serialization.
 */
package com.talvenix.axestrack.Vo;

import java.io.Serializable;

/**
 * Implements Serializable without declaring a version id, so the JVM derives one from the class
 * shape, and adding or removing a member changes it.
 */
public class AuthDealers implements Serializable {

    // Define the data fields
    private int ID;
    /**
     * Kept apart from the State and StateCode strings; nothing here checks that the numeric id and
     * the text agree.
     */
    private int StateID;
    private String DealerName;
    private String Address;
    private String City;
    private String WorkshopAddress;
    private String WorkshopCity;
    private String State;
    private String StateCode;
    private String Zone;
    /**
     * Phone numbers, email and fax are stored exactly as given, with no format checks or trimming.
     */
    private String MobileNo;
    private String LandlineNo;
    private String Email_Id;
    private String FAX;
    private String ContactPerson;
    private String ServicePerson;
    private String ServiceMobileNo;
    private String SalesPerson;
    private String SalesMobileNo;
    private String Work;
    private String Code;
    private String AuthoriseType;
    /**
     * Stored as a String in whatever format the caller supplies and never parsed, so ordering or
     * comparing by date needs a parse first.
     */
    private String Modify_Date;

    // Define the Constructor
    public AuthDealers(int ID, int StateID, String DealerName, String Address, String City, String WorkshopAddress,
                       String WorkshopCity, String State, String StateCode, String Zone, String MobileNo,
                       String LandlineNo, String Email_Id, String FAX, String ContactPerson, String ServicePerson,
                       String ServiceMobileNo, String SalesPerson, String SalesMobileNo, String Work,
                       String Code, String AuthoriseType, String Modify_Date) {
        // Arguments are matched by position only, and the 21 String parameters follow one another,
        // so swapping two of them at a call site compiles and silently stores the values in the
        // wrong fields.
        this.ID = ID;
        this.StateID = StateID;
        this.DealerName = DealerName;
        this.Address = Address;
        this.City = City;
        this.WorkshopAddress = WorkshopAddress;
        this.WorkshopCity = WorkshopCity;
        this.State = State;
        this.StateCode = StateCode;
        this.Zone = Zone;
        this.MobileNo = MobileNo;
        this.LandlineNo = LandlineNo;
        this.Email_Id = Email_Id;
        this.FAX = FAX;
        this.ContactPerson = ContactPerson;
        this.ServicePerson = ServicePerson;
        this.ServiceMobileNo = ServiceMobileNo;
        this.SalesPerson = SalesPerson;
        this.SalesMobileNo = SalesMobileNo;
        this.Work = Work;
        this.Code = Code;
        this.AuthoriseType = AuthoriseType;
        this.Modify_Date = Modify_Date;
    }
    public String getContactPerson(){
        return ContactPerson;
    }

    /**
     * These setters can leave out this because each capitalised field name differs from its
     * lower-case parameter.
     */
    public void setContactPerson(String contactPerson) {
        ContactPerson = contactPerson;
    }

    public int getID() {
        return ID;
    }

    /**
     * this is required here because the parameter shares the field's name; a bare ID = ID would
     * assign the parameter to itself and leave the field unchanged.
     */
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

    public String getWorkshopAddress() {
        return WorkshopAddress;
    }

    public void setWorkshopAddress(String workshopAddress) {
        WorkshopAddress = workshopAddress;
    }

    public String getWorkshopCity() {
        return WorkshopCity;
    }

    public void setWorkshopCity(String workshopCity) {
        WorkshopCity = workshopCity;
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

    public String getEmail_Id() {
        return Email_Id;
    }

    public void setEmail_Id(String email_Id) {
        Email_Id = email_Id;
    }

    public String getFAX() {
        return FAX;
    }

    /**
     * As in setID, the parameter repeats the field name, so this is needed to reach the field.
     */
    public void setFAX(String FAX) {
        this.FAX = FAX;
    }

    public String getServicePerson() {
        return ServicePerson;
    }

    public void setServicePerson(String servicePerson) {
        ServicePerson = servicePerson;
    }

    public String getServiceMobileNo() {
        return ServiceMobileNo;
    }

    public void setServiceMobileNo(String serviceMobileNo) {
        ServiceMobileNo = serviceMobileNo;
    }

    public String getSalesPerson() {
        return SalesPerson;
    }

    public void setSalesPerson(String salesPerson) {
        SalesPerson = salesPerson;
    }

    public String getSalesMobileNo() {
        return SalesMobileNo;
    }

    public void setSalesMobileNo(String salesMobileNo) {
        SalesMobileNo = salesMobileNo;
    }

    public String getWork() {
        return Work;
    }

    public void setWork(String work) {
        Work = work;
    }

    public String getCode() {
        return Code;
    }

    public void setCode(String code) {
        Code = code;
    }

    public String getAuthoriseType() {
        return AuthoriseType;
    }

    public void setAuthoriseType(String authoriseType) {
        AuthoriseType = authoriseType;
    }

    public String getModify_Date() {
        return Modify_Date;
    }

    public void setModify_Date(String modify_Date) {
        Modify_Date = modify_Date;
    }
}
