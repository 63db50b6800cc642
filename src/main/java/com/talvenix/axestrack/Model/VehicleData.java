/*
 * Gson target for one vehicle's live snapshot: an info block with driver, position, speed, GPS
 * time and location text, and a list of named sensor readings. Every value is kept as the raw JSON
 * string and only getters exist, so callers parse values such as lat, lngt and spd themselves and
 * must handle null for missing keys.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class VehicleData{
	@SerializedName("info")
	private InfoData info;
	@SerializedName("sensors")
	private ArrayList<SensorData> sensors;

	public ArrayList<SensorData> getSensors(){
		return sensors;
	}

	public InfoData getInfo(){
		return info;
	}

	public static class InfoData{
		@SerializedName("driver_name")
		private String driverName;
		@SerializedName("lat")
		private String lat;
		/**
		 * The JSON key is lngt, not lng; changing the annotation to match the field name would
		 * leave this field null.
		 */
		@SerializedName("lngt")
		private String lng;
		@SerializedName("vehicle")
		private String vehicle;
		@SerializedName("spd")
		private String spd;
		@SerializedName("gps_date")
		private String gpsDate;
		@SerializedName("loc")
		private String loc;
		@SerializedName("port")
		private String port;
		@SerializedName("driver_mobile")
		private String driverMobile;
		@SerializedName("idle_t")
		private String idleTime;

		public String getDriverName(){
			return driverName;
		}

		public String getLoc(){
			return loc;
		}

		public String getPort(){
			return port;
		}

		public String getSpd(){
			return spd;
		}

		public String getDriverMobile(){
			return driverMobile;
		}

		public String getGpsDate(){
			return gpsDate;
		}

		public String getVehicle(){
			return vehicle;
		}

		public String getLng(){
			return lng;
		}

		public String getLat(){
			return lat;
		}

		public String getIdleTime(){
			return idleTime;
		}
	}

	/**
	 * One sensor row; color, name and value are passed through as strings, with no parsing or
	 * checking here.
	 */
	public static class SensorData{
		@SerializedName("color")
		private String color;
		@SerializedName("name")
		private String name;
		@SerializedName("value")
		private String value;

		public String getColor(){
			return color;
		}

		public String getName(){
			return name;
		}

		public String getValue(){
			return value;
		}
	}
}
