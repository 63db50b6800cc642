package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Deposit rows; all values except DepositAmount are kept as text.
 */
public class DataGetTransactions  implements Serializable{

    /**{
     * 	"Table": [
     * 		{
     * 			"Id": "65",
     * 			"DepositAmount": "9000",
     * 			"DepositDate": '10/08/2019 12:17:48 PM',
     * 			"Payment_Method": "Cheque",
     * 			"Created_Date": "12/08/2019 ",
     * 			"Status": "Success ",
     * 			"TransactionId": "54824"
     * 		},
     * 		{
     * 			"Id": "38",
     * 			"DepositAmount": "875",
     * 			"DepositDate": '16/07/2019 12:03:14 PM',
     * 			"Payment_Method": "Cash",
     * 			"Created_Date": "31/07/2019 ",
     * 			"Status": "Pending ",
     * 			"TransactionId": "54767"
     *        },
     *
     *    ],
     */

    public class Transaction implements Serializable{
        /**
         * Id : 65
         * DepositAmount : 9000
         * DepositDate : 10/08/2019 12:17:48 PM
         * Payment_Method : Cheque
         * Created_Date : 12/08/2019
         * Status : Success
         * TransactionId : 54824
         */

        public String Id;
        /**
         * DepositAmount is float while the sample sends it as quoted digits ("9000"); float keeps
         * about seven significant digits.
         */
        public float DepositAmount;
        /**
         * DepositDate includes a 12-hour time with AM or PM, while Created_Date holds only the
         * day.
         */
        public String DepositDate;
        public String Payment_Method;
        public String Created_Date;
        /**
         * Status text ends with a space in the sample ("Success ", "Pending "), so trim it before
         * comparing. Created_Date also ends with a space.
         */
        public String Status;
        /**
         * TransactionId is text and is separate from Id; the two need not match.
         */
        public String TransactionId;
    }

    public ArrayList<Transaction> Table;

}
