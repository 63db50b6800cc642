/*
 * Holds a vehicle type's numeric id and name in public fields.
 */
package com.talvenix.axestrack.Vo.tcom;

public class VehicleType {
    public int Id;
    public String TypeName;
}
