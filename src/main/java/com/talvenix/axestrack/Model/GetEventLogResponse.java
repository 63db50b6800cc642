/*
 * Gson maps the event log reply onto this class: a status envelope (msg, code, success) plus a
 * list of event rows. Fields are filled by reflection and exposed only through getters. A missing
 * data key leaves getData null.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the "eventlog" report (reports/company/eventroutemap): one DataItem per event.
 */
public class GetEventLogResponse {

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
	 * One event row. Every value, including the duration and coordinates, arrives as a string.
	 */
	public static class DataItem {

		@SerializedName("datetime")
		private String dateTime;

		@SerializedName("event")
		private String event;

		@SerializedName("nearestlocation")
		private String nearestLocation;

		@SerializedName("nearestsite")
		private String nearestSite;

		@SerializedName("duration")
		private String duration;

		/**
		 * lat and lngt stay as text; any conversion into numeric map coordinates is left to the
		 * reader.
		 */
		@SerializedName("lat")
		private String lat;

		@SerializedName("lngt")
		private String lngt;

		public String getDateTime() {
			return dateTime;
		}

		public String getEvent() {
			return event;
		}

		public String getNearestLocation() {
			return nearestLocation;
		}

		public String getNearestSite() {
			return nearestSite;
		}

		public String getDuration() {
			return duration;
		}

		public String getLat() {
			return lat;
		}

		public String getLngt() {
			return lngt;
		}
	}
}
