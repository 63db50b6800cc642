package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Vehicles, each with the cards attached to it.
 */
public class DatagetVehilcle implements Serializable {
    /*
    {
"Table": [
{
"IMEI": 862134210796057,
"VehicleId": 18321,
"VehicleName": "DEMO2",
"Cards": [
{
"CardNumber": "8788560000000039",
"CardType": "c",
"CardId": 3,
"IMEI": 862134210796057,
"Credit": 0,
"Debit": 20000,
"Status": 2
}
]
},
{
    "IMEI": 862134210795992,
    "VehicleId": 18419,
    "VehicleName": "DEMO3",
    "Cards": [
    {
        "CardNumber": "6004450000000129",
        "CardType": "h",
        "CardId": 12,
        "IMEI": 862134210795992,
        "Credit": 0,
        "Debit": 0,
        "Status": 0
    },
    {
        "CardNumber": "8788560000000043",
        "CardType": "c",
        "CardId": 7,
        "IMEI": 862134210795992,
        "Credit": 0,
        "Debit": 120000,
        "Status": 2
    }
]
},
{
    "IMEI": 862134210795984,
    "VehicleId": 18420,
    "VehicleName": "DEMO",
    "Cards": [
    {
        "CardNumber": "6004450000000145",
        "CardType": "h",
        "CardId": 13,
        "IMEI": 862134210795984,
        "Credit": 0,
        "Debit": 0,
        "Status": 0
    },
    {
        "CardNumber": "8788560000000029",
        "CardType": "c",
        "CardId": 4,
        "IMEI": 862134210795984,
        "Credit": 0,
        "Debit": 0,
        "Status": 0
    },
    {
        "CardNumber": "6004450000000196",
        "CardType": "f",
        "CardId": 13,
        "IMEI": 862134210795984,
        "Credit": 0,
        "Debit": 0,
        "Status": 0
    },
    {
        "CardNumber": "6004450000000197",
        "CardType": "f",
        "CardId": 13,
        "IMEI": 862134210796057,
        "Credit": 0,
        "Debit": 0,
        "Status": 0
    }
]
}
]
}

* */

   public class Vehicle implements Serializable{


       /**
        * IMEI is long because 15-digit values exceed the int range.
        */
       public long IMEI;
       public long VehicleId;
       public String VehicleName;
       /**
        * The field has the same name as its element type; in expressions, Cards here means this
        * list. In the sample, a card's own IMEI can differ from its vehicle's, and CardId repeats
        * across cards, so identify cards by CardNumber.
        */
       public ArrayList<Cards> Cards;
   }

    /**
     * Vehicle rows under Table; a vehicle may list zero or more cards.
     */
    public ArrayList<Vehicle> Table;
}
