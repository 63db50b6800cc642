/*
 * Serializable wrapper whose Table list holds monthly earnings rows with amount, cashback, deposit
 * date and status.
 */
package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

public class DataEarnings implements Serializable{
    /*
    {
"Table": [
{

    "Month": 8,
    "Year": 2019,
    "Amount": "0.00",
    "DepositDate": "2019-09-03",
    "Status": 1
},
{

    "Month": 9,
    "Year": 2019,
    "Amount": "0.00",
    "DepositDate": "2019-10-03",
    "Status": 1
}
]
}
    * */

    public class Earnings implements Serializable {
        /**
         * Month and Year are separate ints, for example 8 and 2019, not a combined date.
         */
        public int Month;
        public int Year;

        public String Cashback;
        /**
         * Amount is a float, while Cashback stays text.
         */
        public float Amount;
        public String DepositDate;
        public int Status;
    }

    public ArrayList<Earnings> Table;
}
