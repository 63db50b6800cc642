package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Card order summary, one row per card kind.
 */
public class DataOrderHistory implements Serializable{
    /**
     {
     "Table": [
     {
     "Column1": "Card Name",
     "CardName": "Fuel Card",
     "Payment_Method": "E_Commerce",
     "Status": 1,
     "NumberOfCards": 3
     },
     {
     "Column1": "Card Name",
     "CardName": "Corporate Debit Card",
     "Payment_Method": "E_Commerce",
     "Status": 6,
     "NumberOfCards": 2
     }
     ]
     }


     */
    public ArrayList<OrderHistory> Table;

    /**
     * Column1 repeats the label "Card Name" on every row of the sample and carries no per-row
     * data.
     */
    public class OrderHistory implements Serializable {

        /**
         * Column1 : Card Name
         * CardName : Fuel Card
         * Payment_Method : E_Commerce
         * Status : 1
         * NumberOfCards : 3
         */

        public String Column1;
        public String CardName;
        public String Payment_Method;
        /**
         * Status is a numeric code; the sample shows 1 and 6, and their meaning is not defined in
         * this class. NumberOfCards is the count ordered.
         */
        public int Status;
        public int NumberOfCards;
    }

}
