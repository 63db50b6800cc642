package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of admin/cashfree/savepaymentresponse: the gateway order whose result the server records.
 */
public class SaveResponseModel {
    @SerializedName("order_id")
    private String orderId;

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
