/*
 * Gson model of a per-vehicle distance reply. Each DataItem holds a vehicle, start and end dates,
 * a total, and a list of readings that Gson parses into OdoReadingsModel objects.
 */
package com.talvenix.axestrack.Model;

import com.talvenix.axestrack.Common.OdoReadingsModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehicleDayKmResponse{

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private List<DataItem> data;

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

		@SerializedName("enddate")
		private String enddate;

		@SerializedName("kmdata")
		private List<OdoReadingsModel> kmdata;

		@SerializedName("startdate")
		private String startdate;

		/**
		 * Typed Object, so the total keeps whatever JSON type arrives: a number becomes Double and
		 * text becomes String. Callers must check the type before casting.
		 */
		@SerializedName("totalkm")
		private Object totalkm;

		@SerializedName("vehicle")
		private String vehicle;

		public String getEnddate(){
			return enddate;
		}

		public List<OdoReadingsModel> getKmdata(){
			return kmdata;
		}

		public Object getTotalkm(){
			return totalkm;
		}

		public String getStartdate(){
			return startdate;
		}

		public String getVehicle(){
			return vehicle;
		}
	}
}
