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


        public double Wallet_Bal;
        public double Pen_Wallet_Bal;
        public double Fuel_Bal;
        /**
         * Every balance is double, so the sample's 201388356.6 is held to the paisa.
         */
        public double Pen_Fuel_Bal;
        public double Pen_Happay_Bal;
        public double Happay_Bal;
        public double MonCashback;
        public double CashbackAmount;
        public double TotalCashback;
        public double PrvsCashback;
        public double Pen_FuelCard_Bal;

    }
}
