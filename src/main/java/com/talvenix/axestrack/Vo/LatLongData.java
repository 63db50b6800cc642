/*
 * Gson maps one JSON track point onto this class: time, coordinates and event name.
 */
package com.talvenix.axestrack.Vo;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LatLongData implements Serializable {
        @SerializedName("dttime")
        public String dttime;

        @SerializedName("lat")
        public double lat;

        /**
         * Binds the JSON key long, which cannot be a Java field name, to lng.
         */
        @SerializedName("long")
        public double lng;

        @SerializedName("event_name")
        public String event_name;

        public Boolean selected=false;


}
