package com.talvenix.axestrack.Model;

import com.google.android.gms.maps.model.LatLng;

/**
 * What a map marker's info window shows: a title and a description, with the marker's position.
 */
public class MarkerData {

    private final String infoTitle;
    private final String infoDesc;
    private final LatLng latLng;

    public MarkerData(String infoTitle, String infoDesc, LatLng latLng) {
        this.infoTitle = infoTitle;
        this.infoDesc = infoDesc;
        this.latLng = latLng;
    }

    public String getInfoTitle() {
        return infoTitle;
    }

    public String getInfoDesc() {
        return infoDesc;
    }
}
