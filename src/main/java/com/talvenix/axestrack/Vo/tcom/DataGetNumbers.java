package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Support contacts, one per department.
 */
public class DataGetNumbers implements Serializable{
    /*
    {
"Table": [
{
"Department": "Tech Support",
"Number": ""
},
{
"Department": "MD",
"Number": "0123456789"
}
]
}

    * */
    public class SupportNumbers implements Serializable {

        /**
         * Department : Tech Support
         * Number :
         */

        public String Department;
        /**
         * Kept as text so a leading 0 survives, as in the sample. It may be an empty string (Tech
         * Support in the sample), so check it before dialing.
         */
        public String Number;
    }

    public ArrayList<SupportNumbers> Table;

}
