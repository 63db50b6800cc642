package com.talvenix.axestrack.Common;

/**
 * One day's odometer reading of a vehicle: the date and the kilometres run that day. Gson fills it
 * by its field names from the kmdata list of the day-wise km reply.
 */
public class OdoReadingsModel {

    private String Date;
    private String Kms;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getKms() {
        return Kms;
    }

    public void setKms(String kms) {
        Kms = kms;
    }
}
