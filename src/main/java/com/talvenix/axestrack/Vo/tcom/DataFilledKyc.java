package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

public class DataFilledKyc implements Serializable{
/*
*{
  "Table": [
    {
      "Id": 1,
      "Category": "Driver",
      "Comments": "Sample Comments ",
      "RaisedDate": "07/08/2019",
      "Status": 1
    },
    {
      "Id": 2,
      "Category": "Driver",
      "Comments": "Sample Comments 1 ",
      "RaisedDate": "15/08/2019",
      "Status": 1
    }
  ]
}
* */
    public class FilledKyc implements Serializable {
        /**
         * Category : 1L Individuals
         * Comments :
         * RaisedDate :
         * Status : 1
         */

        public int Id;
        /**
         * Category is free text such as "Driver" in the sample. RaisedDate is day-first text, as
         * the sample's second row shows with a day above 12.
         */
        public String Category;
        public String Comments;
        public String RaisedDate;
        public int Status;
    }

    /**
     * Each row describes one raised KYC item; Id identifies the row.
     */
    public ArrayList<FilledKyc> Table;
}
