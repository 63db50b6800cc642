/*
 * Holds a city with lists of dates and of petrol and diesel prices, all as strings; unlike
 * FuelPriceModel it is not Serializable. Nothing here keeps the three lists the same length.
 */
package com.talvenix.axestrack.Common;

import java.util.List;

public class FuelPriceModelWeek {

    private List<String> date;
    private String city;
    private List<String> petrol_prices;
    private List<String> diesel_prices;

    /**
     * getDates and setDates read and write the field named date.
     */
    public List<String> getDates() {
        return date;
    }

    public void setDates(List<String> date) {
        this.date = date;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public List<String> getPetrol_prices() {
        return petrol_prices;
    }

    public void setPetrol_prices(List<String> petrol_prices) {
        this.petrol_prices = petrol_prices;
    }

    public List<String> getDiesel_prices() {
        return diesel_prices;
    }

    public void setDiesel_prices(List<String> diesel_prices) {
        this.diesel_prices = diesel_prices;
    }
}
