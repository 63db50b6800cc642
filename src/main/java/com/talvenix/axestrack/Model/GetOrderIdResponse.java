/*
 * Gson target for the order-id reply: a status envelope with a data list. Callers check isSuccess
 * and read the order id from the list's items.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of admin/cashfree/generateorderid: the payment gateway order made for the pending payment.
 */
public class GetOrderIdResponse {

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
	 * Holds only the gateway's order_id, which is later sent back in GetSessionTokenRequest and
	 * SaveResponseModel.
	 */
	public static class DataItem {

		@SerializedName("order_id")
		private String orderId;

		public String getOrderId() {
			return orderId;
		}
	}
}
