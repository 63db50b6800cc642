/*
 * Holds the three int values sent to share a vehicle. All are primitives, so any field left unset
 * is sent as 0 instead of being omitted.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class ShareVehicleRequest {
    @SerializedName("vid")
    private int vid;


    @SerializedName("validity")
    private int validity;

    @SerializedName("cid")
    private int cid;

    public int getVid() {
        return vid;
    }

    public int getValidity() {
        return validity;
    }

    public int getCid() {
        return cid;
    }

    public void setVid(int vid) {
        this.vid = vid;
    }

    public void setValidity(int validity) {
        this.validity = validity;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }
}
