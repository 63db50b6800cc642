package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Help queries and the answers given to them.
 */
public class HelpData implements Serializable{
    /*
{
"Table": [
{
"Query": "Sample Text",
            "company_id": "1",
            "user_id": "1",
            "Id": 7,
            "Status": 1,
            "RaisedDate": "22/08/2019",
            "Solutions": "Sample Solution",
            "TxnId": "3029",
            "Title": "T COM APP",
            "AdminName": ""
    },
    {
        "Query": "Sample Text(TCom) Web Query",
            "company_id": "1",
            "user_id": "30",
            "Id": 20,
            "Status": 1,
            "RaisedDate": "24/08/2019",
            "Solutions": "Sample Solution Using tcomwebquery",
            "TxnId": "3034",
            "Title": "Sample Text(TCom) Web Query",
            "AdminName": ""
    },
    {
        "Query": "Sample Text(TCom) Mobile Query",
            "company_id": "1",
            "user_id": "30",
            "Id": 21,
            "Status": 1,
            "RaisedDate": "26/08/2019",
            "Solutions": "Sample Solution Using Tcom mobile query",
            "TxnId": "3034",
            "Title": "Sample Text(TCom) Mobile Query",
            "AdminName": ""
    }
    ]
}
    * */
    public class Help{

         /**
          * One query row. AdminName may be an empty string.
          */
         public String Query;
         /**
          * company_id, user_id and TxnId are int, while the sample sends them as quoted digits.
          */
         public int company_id;
         public int user_id;
         /**
          * Id is unique per row in the sample; TxnId is not (3034 appears twice), so do not key
          * rows by TxnId.
          */
         public int Id;
         public int Status;
         public String RaisedDate;
         public String Solutions;
         public int TxnId;
         public String Title;
         public String AdminName;
    }

    /**
     * Rows under the Table key.
     */
    public ArrayList <Help> Table;
}
