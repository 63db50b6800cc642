/*
 * Holds six vehicle document strings, named image, fitness, rc, insurance, pollution and permit,
 * each read and written through a plain getter and setter with no checks or conversion.
 */
package com.talvenix.axestrack.Common;

public class DocumentUploadModel {

    /**
     * Every field starts as an empty string, so a getter returns "" rather than null until a
     * setter stores something else; setters accept any value, null included.
     */
    private String vehicle_image = "";
    private String vehicle_fitness = "";
    private String vehicle_rc = "";
    private String vehicle_insurance = "";
    private String vehicle_pollution = "";
    private String vehicle_permit = "";

    public String getVehicle_permit() {
        return vehicle_permit;
    }

    public void setVehicle_permit(String vehicle_permit) {
        this.vehicle_permit = vehicle_permit;
    }

    public String getVehicle_image() {
        return vehicle_image;
    }

    public void setVehicle_image(String vehicle_image) {
        this.vehicle_image = vehicle_image;
    }

    public String getVehicle_fitness() {
        return vehicle_fitness;
    }

    public void setVehicle_fitness(String vehicle_fitness) {
        this.vehicle_fitness = vehicle_fitness;
    }

    public String getVehicle_rc() {
        return vehicle_rc;
    }

    public void setVehicle_rc(String vehicle_rc) {
        this.vehicle_rc = vehicle_rc;
    }

    public String getVehicle_insurance() {
        return vehicle_insurance;
    }

    public void setVehicle_insurance(String vehicle_insurance) {
        this.vehicle_insurance = vehicle_insurance;
    }

    public String getVehicle_pollution() {
        return vehicle_pollution;
    }

    public void setVehicle_pollution(String vehicle_pollution) {
        this.vehicle_pollution = vehicle_pollution;
    }
}
