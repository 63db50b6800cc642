/*
 * Maps a JSON object whose Table array holds entries with an Area string. With no @SerializedName,
 * Gson uses the public field names Table and Area as the keys.
 */
package com.talvenix.axestrack.Vo.insuranceModels;

import java.util.ArrayList;

public class RTOListModel {

    public ArrayList<RTOName> Table;

    public ArrayList<RTOName> getTable() {
        return Table;
    }

    public void setTable(ArrayList<RTOName> table) {
        Table = table;
    }

    public class RTOName {
        public String Area;

        public String getArea() {
            return Area;
        }

        public void setArea(String area) {
            Area = area;
        }
    }
}
