/*
 * Gson target for the payment-session reply: a status envelope plus a data list. A missing data
 * key leaves getData null, so callers check it before indexing.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of admin/cashfree/savecashfreepayment: the payment session that opens the gateway's checkout.
 */
public class GetSessionIdResponse {

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("success")
	private boolean success;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public List<DataItem> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}

	/**
	 * Carries just payment_session_id, the value handed to the gateway's checkout.
	 */
	public static class DataItem {

		@SerializedName("payment_session_id")
		private String paymentSessionId;

		public String getPaymentSessionId() {
			return paymentSessionId;
		}
	}
}
