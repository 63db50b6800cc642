/*
 * Receives the share reply, where each data item carries a message, a status, a URL and creation
 * and expiry date strings.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ShareVehicleResponse {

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

		/**
		 * Gson matches keys case-sensitively, so capitalised keys such as Msg and Sts are distinct
		 * from the lower-case msg on the outer object.
		 */
		@SerializedName("Msg")
		private String msg;

		@SerializedName("Sts")
		private int sts;

		@SerializedName("URL")
		private String URL;

		@SerializedName("C_dt")
		private String cDt;

		@SerializedName("Exp_dt")
		private String expDt;

		public String getMsg() {
			return msg;
		}

		public int getSts() {
			return sts;
		}

		public String getURL() {
			return URL;
		}

		public String getcDt() {
			return cDt;
		}

		public String getExpDt() {
			return expDt;
		}
	}
}
