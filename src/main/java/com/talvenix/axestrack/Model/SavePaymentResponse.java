/*
 * Receives the reply to saving a payment: the common msg, code and success wrapper. Each data item
 * holds its own msg, transaction fields and payment status.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SavePaymentResponse {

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

	public static class DataItem {

		@SerializedName("msg")
		private String msg;

		/**
		 * txn_id, txn_date and amount are typed Object, so Gson yields a String, a Double, or a
		 * nested map or list depending on the JSON. Callers must check the type before casting.
		 */
		@SerializedName("txn_id")
		private Object txnId;

		@SerializedName("txn_date")
		private Object txnDate;

		@SerializedName("amount")
		private Object amount;

		@SerializedName("payment_status")
		private String paymentStatus;

		public String getMsg() {
			return msg;
		}

		public Object getTxnId() {
			return txnId;
		}

		public Object getTxnDate() {
			return txnDate;
		}

		public Object getAmount() {
			return amount;
		}

		public String getPaymentStatus() {
			return paymentStatus;
		}
	}
}
