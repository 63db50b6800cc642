/*
 * Request body built with setters and serialized by Gson under snake_case keys. It ties a pending
 * payment id to the gateway order id from GetOrderIdResponse, the amount and the payer's contact
 * details. Unset ints go out as 0, and null strings are left out by default.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

/**
 * Body of admin/cashfree/savecashfreepayment: the pending payment, its gateway order and the
 * customer who pays.
 */
public class GetSessionTokenRequest {
    @SerializedName("payid")
    private int payId;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("customer_id")
    private int customerId;
    /**
     * A double, so an amount such as 199.5 is sent as 199.5; values without a fraction still
     * serialize with ".0", as in 200.0.
     */
    @SerializedName("order_amount")
    private double orderAmount;
    @SerializedName("customer_email")
    private String customerEmail;
    @SerializedName("customer_mobile")
    private String customerMobile;
    /**
     * Text, unlike the numeric payId and customerId.
     */
    @SerializedName("vendor_id")
    private String vendorId;

    public void setPayId(int payId) {
        this.payId = payId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setCustomerId(int customerId) {
        this.customerId = customerId;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public void setCustomerEmail(String customerEmail) {
        this.customerEmail = customerEmail;
    }

    public void setCustomerMobile(String customerMobile) {
        this.customerMobile = customerMobile;
    }

    public void setVendorId(String vendorId) {
        this.vendorId = vendorId;
    }
}
