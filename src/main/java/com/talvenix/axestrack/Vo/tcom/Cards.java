/*
 * Serializable public-field record of one card, its linked vehicle, credit, debit and balance,
 * filled field by field.
 */
package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;

public class Cards implements Serializable {

    public String CardNumber;
    public String CardType;
    public long CardId;
    public long IMEI;
    public long VehicleId;
    public String VehicleName;
    public float Credit,Debit;
    public double Balance;

    public int Status;
}
