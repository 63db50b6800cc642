/*
 * Declares a city, a frequency, a name and a name array as private fields, with no constructor or
 * accessors.
 */
package com.talvenix.axestrack.Vo;

public class CityList {
    private String city;
    private int frequency;
    private String name;
    private String [] namesArray;
}
