/*
 * Wraps a scanned code and an imei into a body whose two fields are set once in the constructor
 * and never changed.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QRScanRequest {
    @Expose
    @SerializedName("qrcode")
    private String qrcode;

    @Expose
    @SerializedName("imei")
    private String imei;

    public QRScanRequest(String qrcode, String imei) {
        this.qrcode = qrcode;
        this.imei = imei;
    }
}
