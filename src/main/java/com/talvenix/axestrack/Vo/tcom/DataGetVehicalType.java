/*
 * Serializable wrapper whose Table list holds VehicleType entries shaped like the id-and-name
 * sample below.
 */
package com.talvenix.axestrack.Vo.tcom;

import java.io.Serializable;
import java.util.ArrayList;

/*
* {"Table":[{"Id":1,"vehicletype":"2 Wheeler"},{"Id":2,"vehicletype":"3 Wheeler"},{"Id":3,"vehicletype":"4 Wheeler - Vehicles"},{"Id":4,"vehicletype":"4 Wheeler"}]}
* */


public class DataGetVehicalType implements Serializable {
    public ArrayList< VehicleType > Table;
}
