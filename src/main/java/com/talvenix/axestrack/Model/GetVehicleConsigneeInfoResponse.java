/*
 * Gson model of a consignee trip reply: a list of DataItem rows, each describing one vehicle trip.
 * A row holds origin and destination, distance covered and left, an arrival estimate, delay, idle
 * time, last location and last-seen time, driver name and mobile, coordinates, and status. Most
 * values are kept as the strings received, so any numeric or time use needs parsing by the caller.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehicleConsigneeInfoResponse{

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

	public static class DataItem {

		@SerializedName("origin")
		private String origin;

		@SerializedName("destination")
		private String destination;

		/**
		 * Primitive ints such as completed, locflag and grade read 0 when the key is absent, so a
		 * real 0 cannot be told apart from a missing value.
		 */
		@SerializedName("completed")
		private int completed;

		@SerializedName("origintime")
		private String origintime;

		@SerializedName("distcovered")
		private String distcovered;

		@SerializedName("etoa")
		private String etoa;

		@SerializedName("vehicle")
		private String vehicle;

		/**
		 * Coordinates arrive as text. Parsing them, for example with Double.parseDouble, throws on
		 * empty or non-numeric input.
		 */
		@SerializedName("fltlatitude")
		private String fltlatitude;

		@SerializedName("locflag")
		private int locflag;

		@SerializedName("delay")
		private String delay;

		/**
		 * The only camel-case key in this row, and it is matched case-sensitively.
		 */
		@SerializedName("lastSeen")
		private String lastSeen;

		@SerializedName("drivername")
		private String drivername;

		@SerializedName("grade")
		private int grade;

		/**
		 * Snake-case keys such as this one map to camel-case field names; most other fields reuse
		 * the lowercase key as their name.
		 */
		@SerializedName("company_name")
		private String companyName;

		@SerializedName("forwarder")
		private String forwarder;

		@SerializedName("lastloc")
		private String lastloc;

		@SerializedName("consignee")
		private String consignee;

		@SerializedName("vehicle_id")
		private int vehicleId;

		@SerializedName("company_id")
		private int companyId;

		@SerializedName("distleft")
		private String distleft;

		@SerializedName("fltlongitude")
		private String fltlongitude;

		@SerializedName("idletime")
		private String idletime;

		@SerializedName("drivermobile")
		private String drivermobile;

		@SerializedName("status")
		private String status;

		public int getLocflag(){
			return locflag;
		}

		public String getConsignee(){
			return consignee;
		}

		public String getDrivername(){
			return drivername;
		}

		public String getDrivermobile(){
			return drivermobile;
		}

		public int getCompanyId(){
			return companyId;
		}

		public String getOrigin(){
			return origin;
		}

		public String getDestination(){
			return destination;
		}

		public int getCompleted(){
			return completed;
		}

		public String getOrigintime(){
			return origintime;
		}

		public String getDistcovered(){
			return distcovered;
		}

		public String getEtoa(){
			return etoa;
		}

		public String getVehicle(){
			return vehicle;
		}

		public String getFltlatitude(){
			return fltlatitude;
		}

		public String getDelay(){
			return delay;
		}

		public String getLastSeen(){
			return lastSeen;
		}

		public int getGrade(){
			return grade;
		}

		public String getCompanyName(){
			return companyName;
		}

		public String getForwarder(){
			return forwarder;
		}

		public String getLastloc(){
			return lastloc;
		}

		public String getIdletime(){
			return idletime;
		}

		public String getDistleft(){
			return distleft;
		}

		public String getFltlongitude(){
			return fltlongitude;
		}

		public int getVehicleId(){
			return vehicleId;
		}

		public String getStatus(){
			return status;
		}
	}
}
