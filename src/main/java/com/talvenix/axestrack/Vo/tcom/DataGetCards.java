/*
 * Serializable wrapper whose Table list holds the Cards records of one response.
 */
package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

public class DataGetCards implements Serializable{
    public ArrayList<Cards> Table;
}
