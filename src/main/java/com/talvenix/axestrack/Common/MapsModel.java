/*
 * Value holder for three strings set together in the constructor, each read and replaced through
 * its own getter and setter; being Serializable, it can travel through Java serialization, for
 * example as an Intent extra.
 */
package com.talvenix.axestrack.Common;

import java.io.Serializable;

public class MapsModel implements Serializable{

    /**
     * getOnClick and setOnClick access onclick; the other two accessor pairs match their field
     * names.
     */
    private String onclick,RouteMapper,Reports;

    public MapsModel(String onclick,String RouteMapper,String Reports){
        this.onclick = onclick;
        this.RouteMapper = RouteMapper;
        this.Reports = Reports;
    }

    public String getReports() {
        return Reports;
    }

    public void setReports(String reports) {
        this.Reports = reports;
    }

    public String getOnClick() {
        return onclick;
    }

    public void setOnClick(String onclick) {
        this.onclick = onclick;
    }

    public String getRouteMapper() {
        return RouteMapper;
    }

    public void setRouteMapper(String RouteMapper) {
        this.RouteMapper = RouteMapper;
    }

}
