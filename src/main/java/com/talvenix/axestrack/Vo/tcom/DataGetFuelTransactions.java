package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

public class DataGetFuelTransactions implements Serializable{

    /**
     *{
     * 	"Table": [
     * 		{
     * 			"Amount": "100.0",
     * 			"Id": "33",
     * 			"Payment_Method": "IMPS",
     * 			"Status": "Success",
     * 			"Card_Name": "System",
     * 			"Created_Date": "17/09/2019 "
     *                },
     *
     *    ]
     * }
     */

    public class Transaction implements Serializable{
        /**
         * Amount : 100.0
         * Id : 33
         * Payment_Method : IMPS
         * Status : Success
         * Card_Name : System
         * Created_Date : 17/09/2019
         */

        public String Amount;
        /**
         * Id and Amount are text here, as the sample sends them quoted, so sort or sum them only
         * after parsing.
         */
        public String Id;
        public String Payment_Method;
        public String Status;
        public String Card_Name;
        /**
         * The sample's Created_Date ends with a space, so trim it before parsing. DepositDate does
         * not appear in the sample and stays null when absent.
         */
        public String Created_Date;
        public String DepositDate;
    }

    public ArrayList<Transaction>Table;
}
