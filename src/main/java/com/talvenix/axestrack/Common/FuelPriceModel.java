/*
 * Serializable holder for one city's fuel prices on a date. The petrol and diesel prices and the
 * date are stored as strings exactly as set, and the two increase values are ints. Accessors only
 * read and write the fields, with no parsing or checks, so unset fields stay null or 0.
 */
package com.talvenix.axestrack.Common;

import java.io.Serializable;

public class FuelPriceModel implements Serializable {


    /**
     * Held as an int, so a fractional change can't be stored in either increase field.
     */
    private int petrol_increase;
    private int diesel_increase;
    private String city_name;
    private String petrol_prices;
    private String diesel_prices;
    private String date;

    public int getPetrol_increase() {
        return petrol_increase;
    }

    public void setPetrol_increase(int petrol_increase) {
        this.petrol_increase = petrol_increase;
    }

    public int getDiesel_increase() {
        return diesel_increase;
    }

    public void setDiesel_increase(int diesel_increase) {
        this.diesel_increase = diesel_increase;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getPetrol_prices() {
        return petrol_prices;
    }

    public void setPetrol_prices(String petrol_prices) {
        this.petrol_prices = petrol_prices;
    }

    public String getDiesel_prices() {
        return diesel_prices;
    }

    public void setDiesel_prices(String diesel_prices) {
        this.diesel_prices = diesel_prices;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
