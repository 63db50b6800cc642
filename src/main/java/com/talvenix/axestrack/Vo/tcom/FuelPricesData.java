/*
 * Groups fuel prices by state. Each state holds a list of city and price text pairs.
 */
package com.talvenix.axestrack.Vo.tcom;

import java.util.ArrayList;

public class FuelPricesData {
    public class CityList{
        public String City;
        public String Price;
    }
    public class FuelPrices{
        public String State;
        public ArrayList <CityList> FuelPrice;
    }
    public ArrayList<FuelPrices> Table;
}
