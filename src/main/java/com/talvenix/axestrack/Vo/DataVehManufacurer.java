/*
 * Nests data as a Table of manufacturers, each with an id, a name and its own list of models,
 * where each model is an id and a name.
 */
package com.talvenix.axestrack.Vo;

import java.util.ArrayList;

public class DataVehManufacurer {

    public ArrayList<Vehmanufacturer> Table;


    public class Vehmanufacturer {
        public int ManuId;
        public String ManuName;
        public ArrayList<Models> Models;

        public class Models {
            public int Id;
            public String Name;
        }
    }

}
