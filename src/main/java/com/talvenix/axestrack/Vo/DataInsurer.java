/*
 * Wraps a Table list of Insurer entries, each pairing an int id with a name.
 */
package com.talvenix.axestrack.Vo;

import java.util.ArrayList;

public class DataInsurer {

    public ArrayList<Insurer> Table;

    public class Insurer {
        public int Id;
        public String InsurerName;
    }
}
