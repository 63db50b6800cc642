package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Spend rows from card transactions at dealers.
 */
public class DataSpentTransactions implements Serializable{

    /**
     *{
     * 	"Table": [
     * 		{
     * 			"Id": 1,
     * 			"VehicleName": "Pickup ",
     * 			"CardId": "6004450000000188",
     * 			"DealerName": "GCB RATIA -HPC",
     * 			"DealerCity": "RATIA",
     * 			"RSP": "67.55",
     * 			"Volume": "23",
     * 			"Amount": 1553.65,
     * 			"TxnType": "PETROL",
     * 			"TxnDate": "09/01/2019 13:42"
     *        },
     *
     *    ]
     * }
     */

    public class SpendCards implements Serializable{
        /**
         * Id : 1
         * VehicleName : Pickup
         * CardId : 6004450000000188
         * DealerName : GCB RATIA -HPC
         * DealerCity : RATIA
         * RSP : 67.55
         * Volume : 23
         * Amount : 1553.65
         * TxnType : PETROL
         * TxnDate : 09/01/2019 13:42
         */

        public int Id;
        public String VehicleName;
        /**
         * Unlike Cards.CardId, which is a long id, this CardId holds the full 16-digit card number
         * as text.
         */
        public String CardId;
        public String DealerName;
        public String DealerCity;
        /**
         * RSP and Volume are text; in the sample, Amount equals their product: 67.55 × 23 =
         * 1553.65.
         */
        public String RSP;
        public String Volume;
        /**
         * Amount is float, so totals of many rows drift in the last digits.
         */
        public float Amount;
        public String TxnType;
        /**
         * TxnDate carries a 24-hour time (13:42 in the sample).
         */
        public String TxnDate;
        /**
         * success, error and IMEI are not in the sample and keep their defaults (null, null, 0)
         * when absent.
         */
        public String success;
        public String error;
        public long IMEI;
    }

    public ArrayList<SpendCards> Table;
}
