/*
 * Serializable record of one card's debit and credit amounts, with its status, acting user and IP
 * address.
 */
package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;

public class BulkLoadCards implements Serializable {

    public long CardId;

    public float Debit, Credit;
    public int Status;

    public String actionuser, ipAddress;

    /**
     * Fills every public field from the arguments. The fields stay writable afterwards.
     */
    public BulkLoadCards(long CardId,float Debit,float Credit,int Status,String actionuser,String ipAddress)
    {
        this.CardId = CardId;
        this.Debit = Debit;
        this.Credit = Credit;
        this.Status = Status;
        this.actionuser = actionuser;
        this.ipAddress = ipAddress;
    }


}
