/*
 * Wraps a list of rows, each a HashMap from String key to String value, together with a field
 * count that is set separately.
 */
package com.talvenix.axestrack.Vo;

import java.util.ArrayList;
import java.util.HashMap;

public class WonderDealersColumns {

    ArrayList<HashMap<String, String>> listAxes = new ArrayList<HashMap<String, String>>();
    /**
     * Not derived from listAxes; it stays 0 until setNoOfFields is called.
     */
    int noOfFields;

    /**
     * Replaces the initial empty list with the caller's list object itself, and getListAxes
     * returns that same object, so changes made through either reference are shared.
     */
    public WonderDealersColumns(ArrayList<HashMap<String, String>> listAxes) {
        this.listAxes = listAxes;
    }

    public ArrayList<HashMap<String, String>> getListAxes() {
        return listAxes;
    }

    public void setListAxes(ArrayList<HashMap<String, String>> listAxes) {
        this.listAxes = listAxes;
    }

    public int getNoOfFields() {
        return noOfFields;
    }

    public void setNoOfFields(int noOfFields) {
        this.noOfFields = noOfFields;
    }
}
