/*
 * Receives the payment history reply: the usual msg, code and success wrapper, plus a data list of
 * records. The records are only read, through getters, after Gson has filled them.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PaymentHistoryResponse {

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

	/**
	 * Null rather than empty when the reply omits data.
	 */
	public List<DataItem> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}

	public static class DataItem {

		@SerializedName("Due Date")
		private String dueDate;

		/**
		 * Declared Object, so a numeric amount arrives as a Double and a quoted one as a String.
		 * Callers must test the type before using it.
		 */
		@SerializedName("amount")
		private Object amount;

		/**
		 * Primitive ints such as _id and _cid make parsing throw if the server sends a non-numeric
		 * string.
		 */
		@SerializedName("_id")
		private int id;

		/**
		 * _enabled and enabled are separate JSON keys: the first is held here as an int, the
		 * second as a String in enabledStr. The same split applies to _status and status.
		 */
		@SerializedName("_enabled")
		private int enabled;

		@SerializedName("Txn Date")
		private String txnDate;

		@SerializedName("status")
		private String statusStr;

		@SerializedName("entryby")
		private String entryby;

		@SerializedName("_cid")
		private int cid;

		@SerializedName("_txnid")
		private String txnid;

		@SerializedName("_providerupi")
		private String providerupi;

		@SerializedName("company_name")
		private String companyName;

		@SerializedName("Payment msg")
		private String paymentMsg;

		@SerializedName("Entry Date")
		private String entryDate;

		@SerializedName("enabled")
		private String enabledStr;

		/**
		 * A missing _remdays key leaves 0, which cannot be told apart from a real zero.
		 */
		@SerializedName("_remdays")
		private int remdays;

		@SerializedName("IP Address")
		private String iPAddress;

		@SerializedName("_status")
		private int status;

		public String getDueDate() {
			return dueDate;
		}

		public Object getAmount() {
			return amount;
		}

		public int getId() {
			return id;
		}

		public int getEnabled() {
			return enabled;
		}

		public String getTxnDate() {
			return txnDate;
		}

		public String getStatusStr() {
			return statusStr;
		}

		public String getEntryby() {
			return entryby;
		}

		public int getCid() {
			return cid;
		}

		public String getTxnid() {
			return txnid;
		}

		public String getProviderupi() {
			return providerupi;
		}

		public String getCompanyName() {
			return companyName;
		}

		public String getPaymentMsg() {
			return paymentMsg;
		}

		public String getEntryDate() {
			return entryDate;
		}

		public String getEnabledStr() {
			return enabledStr;
		}

		public int getRemdays() {
			return remdays;
		}

		public String getIPAddress() {
			return iPAddress;
		}

		public int getStatus() {
			return status;
		}
	}
}
