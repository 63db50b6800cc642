/*
 * Gson model of a master-list reply: a message, a code, a success flag and a list of DataItem
 * rows. Each row holds a company id, a sensor id and name, and high and low terms kept as text.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CompanyMasterResponse{

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private List<DataItem> data;

	/**
	 * Primitive, so a missing key reads as false rather than null.
	 */
	@SerializedName("success")
	private boolean success;

	public String getMsg(){
		return msg;
	}

	public int getCode(){
		return code;
	}

	public List<DataItem> getData(){
		return data;
	}

	public boolean isSuccess(){
		return success;
	}

	public static class DataItem{

		@SerializedName("company_id")
		private int companyId;

		/**
		 * Keys are matched case-sensitively, so these capitalized names must match the reply
		 * exactly.
		 */
		@SerializedName("Sensor_id")
		private String sensorId;

		@SerializedName("Sensor_name")
		private String sensorName;

		@SerializedName("Term_High")
		private String termHigh;

		@SerializedName("Term_Low")
		private String termLow;

		public String getSensorId(){
			return sensorId;
		}

		public int getCompanyId(){
			return companyId;
		}

		public String getSensorName(){
			return sensorName;
		}

		public String getTermHigh(){
			return termHigh;
		}

		public String getTermLow(){
			return termLow;
		}
	}
}
