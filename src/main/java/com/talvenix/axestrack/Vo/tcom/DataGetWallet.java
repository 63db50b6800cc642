package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;

/**
 * Wallet and card balances; the sample holds a single row.
 */
public class DataGetWallet implements Serializable {
    /**
     *{
     * 	"Table": [{
     * 		"Wallet_Bal": 2 2000,
     * 		"Pen_Wallet_Bal": 25000.0,
     * 		"Fuel_Bal": 210000.0,
     * 		"Pen_Fuel_Bal": 201388356.6,
     * 		"Pen_Happay_Bal": 10000.0,
     * 		"Happay_Bal": 20000.0,
     * 		"MonCashback": 98.65,
     * 		"CashbackAmount": 0,
     * 		"TotalCashback": 0,
     * 		"PrvsCashback": 98.65,
     * 		"Pen_FuelCard_Bal": 0
     *    }

     */

    /**
     * Wallet_Bal : 2 2000
     * Pen_Wallet_Bal : 25000
     * Fuel_Bal : 210000
     * Pen_Fuel_Bal : 201388356.6
     * Pen_Happay_Bal : 10000
     * Happay_Bal : 20000
     * MonCashback : 98.65
     * CashbackAmount : 0
     * TotalCashback : 0
     * PrvsCashback : 98.65
     * Pen_FuelCard_Bal : 0
     */

    public Table[] Table;

    /**
     * The field above and this nested class are both named Table. In an expression the name means
     * the field, so refer to the class as DataGetWallet.Table. The field is a plain array: check
     * that it is not null and its length before reading Table[0].
     */
    public class Table implements Serializable {


        public float Wallet_Bal;
        public float Pen_Wallet_Bal;
        public float Fuel_Bal;
        /**
         * Every balance is float. The sample's 201388356.6 cannot be held exactly: at that size
         * floats step by 16, so it is stored as 201388352.
         */
        public float Pen_Fuel_Bal;
        public float Pen_Happay_Bal;
        public float Happay_Bal;
        public float MonCashback;
        public float CashbackAmount;
        public float TotalCashback;
        public float PrvsCashback;
        public float Pen_FuelCard_Bal;

    }
}
