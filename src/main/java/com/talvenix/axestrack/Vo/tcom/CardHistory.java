package com.talvenix.axestrack.Vo.tcom;

import java.util.ArrayList;

/*
*{
  "Table": [
    {
      "TxnDate": "2019-10-31",
      "TxnData": [
        {
          "CardNumber": "6004450000000131 ",
          "CardId": 13,
          "TxnTime": "12:02:43 PM",
          "Debit": 50,
          "Credit": 0,
          "Status": 1,
          "Id": 336
        },
        {
          "CardNumber": "8788560000000021",
          "CardId": 2,
          "TxnTime": "12:01:55 PM",
          "Debit": 50,
          "Credit": 0,
          "Status": 1,
          "Id": 335
        }
      ]
    }
  ]
}
* */
public class CardHistory {
    /**
     * One transaction inside a day group. CardNumber stays text; the sample's first row carries a
     * trailing space, so compare trimmed values.
     */
    public class TxnDataModel {
        public String CardNumber;
        public int CardId;
        public double Debit;
        public double Credit;
        public int Status;
        public String TxnTime;
        public int Id;
    }

    /**
     * Groups the transactions of one TxnDate; the date is plain text in year-month-day order.
     */
    public class Model
    {
        public String TxnDate;
        public ArrayList<TxnDataModel> TxnData;
    }

    /**
     * Field names match the response keys exactly, starting with the top-level Table; renaming a
     * field breaks that match.
     */
    public ArrayList<Model> Table;
}
