/*
 * Holds one tracked point for a live map: a position, a date-time string, an integer speed and, in
 * some cases, a status. The position can come from the Google Maps Marker, the com.mmi.layers
 * Marker, the osmdroid Marker, the osmdroid GeoPoint or the com.mmi.util GeoPoint. Each
 * constructor fills only its own position slot and leaves the others null. A caller must read the
 * getter that matches the constructor it used.
 */
package com.talvenix.axestrack.Vo;

import com.google.android.gms.maps.model.Marker;
import com.mmi.util.GeoPoint;

import java.io.Serializable;

public class LiveMapDataNode implements Serializable{

    /**
     * Google Maps marker, read through getTheMarker. Only the two constructors taking this type
     * set it.
     */
    Marker coordinate;
    String dateTime;
    int speed;
    /**
     * Only the four-argument marker constructors set the status, so getStatus returns null for
     * nodes built any other way.
     */
    String status;
    /**
     * com.mmi.layers marker, read through getCoordinatess. Only the three-argument constructor
     * taking that type sets it.
     */
    com.mmi.layers.Marker coordinatess;
    /**
     * osmdroid marker, read through getCoordinates. It is set by its two constructors, and
     * setCoordinates can replace it afterwards.
     */
    org.osmdroid.views.overlay.Marker coordinates;
    public LiveMapDataNode(Marker coordinate, String dateTime, int speed) {
        this.coordinate = coordinate;
        this.dateTime = dateTime;
        this.speed = speed;
    }
    public LiveMapDataNode(Marker coordinates1, String dateTime, int speed,String status) {
        this.coordinate = coordinates1;
        this.dateTime = dateTime;
        this.speed = speed;
        this.status = status;
    }

    public LiveMapDataNode(org.osmdroid.views.overlay.Marker coordinates, String dateTime, int speed){
        this.coordinates = coordinates;
        this.dateTime = dateTime;
        this.speed = speed;
    }

    public LiveMapDataNode(org.osmdroid.views.overlay.Marker coordinates1, String dateTime, int speed,String status) {
        this.coordinates = coordinates1;
        this.dateTime = dateTime;
        this.speed = speed;
        this.status = status;
    }

    public LiveMapDataNode(com.mmi.layers.Marker coordinatess, String dateTime, int speed) {
        this.coordinatess = coordinatess;
        this.dateTime = dateTime;
        this.speed = speed;
    }

    public org.osmdroid.views.overlay.Marker getCoordinates() {
        return coordinates;
    }

    public com.mmi.layers.Marker getCoordinatess() {
        return coordinatess;
    }
    public void setCoordinates(org.osmdroid.views.overlay.Marker coordinates)
    {
        this.coordinates=coordinates;
    }
    /**
     * Returns Marker (LiveMapCoordinates)
     * */
    public Marker getTheMarker(){
        return coordinate;
    }

    /**
     * Returns Speed of Tracker (LiveMapSpeed)
     * */
    public int getTheSpeed(){
        return speed;
    }

    /**
     * Returns theDate (LiveMapDateTime)
     * */
    public String getTime(){
        return dateTime;
    }
    /**
     * osmdroid GeoPoint. Only the constructors taking an osmdroid GeoPoint set it.
     */
    org.osmdroid.util.GeoPoint point;
    public org.osmdroid.util.GeoPoint getPoint(){
        return point;
    }
    /**
     * com.mmi.util GeoPoint, read through getPointt. It stays null unless a constructor taking
     * that type is used.
     */
    GeoPoint pointt;
    public GeoPoint getPointt(){
        return pointt;
    }
    /**
     * Returns Status of Tracker (LiveMapStatus)
     * */
    public String getStatus(){
        return status;
    }

    /**
     * Returns MapDataNode (LiveMapDataNode)
     * */
    public LiveMapDataNode getTheLiveNode(){
        // Returns this same instance, so changes made through setCoordinates show up in the
        // returned node.
        return this;
    }

   public LiveMapDataNode(org.osmdroid.util.GeoPoint mapindiaCoordinate, String dateTime, int speed) {
        this.point = mapindiaCoordinate;
        this.dateTime = dateTime;
        this.speed = speed;
    }

      public LiveMapDataNode(GeoPoint mapindiaCoordinate, String dateTime, int speed) {
        this.pointt = mapindiaCoordinate;
        this.dateTime = dateTime;
        this.speed = speed;
    }

   /**
    * Sets both GeoPoint slots in one node, so getPoint and getPointt each return a position while
    * all three marker fields stay null.
    */
   public LiveMapDataNode(org.osmdroid.util.GeoPoint coordinatesa,GeoPoint mapindiaCoordinate, String dateTime, int speed) {
        this.point = coordinatesa;
        this.pointt = mapindiaCoordinate;
        this.dateTime = dateTime;
        this.speed = speed;
    }
}
