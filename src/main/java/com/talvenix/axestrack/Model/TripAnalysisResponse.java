/*
 * Maps a trip-analysis JSON reply onto Java objects for Gson. The outer type holds the reply
 * envelope: a message, a numeric code, a success flag and a list of TripAnalysis records. The
 * nested DataItem mirrors the keys of a single trip record. Gson fills every private field by
 * reflection, pairing it with the key named in its @SerializedName annotation, so neither class
 * has setters or constructors of its own. Nothing is computed or validated. Each getter returns
 * whatever decoding left, and keys absent from the JSON keep Java defaults: null for objects, 0
 * for numbers, false for booleans.
 */
package com.talvenix.axestrack.Model;

import com.talvenix.axestrack.Vo.TripAnalysis;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class TripAnalysisResponse {

	/**
	 * Gson's String adapter also accepts a JSON number or boolean here and stores its text, so
	 * true arrives as "true". A missing key or JSON null leaves null.
	 */
	@SerializedName("msg")
	private String msg;

	/**
	 * A missing key or JSON null keeps the default 0, because Gson does not assign null to a
	 * primitive field, so 0 cannot be told apart from a sent zero. A quoted "200" is parsed to
	 * 200. A fractional 2.5 throws JsonSyntaxException and aborts the whole parse.
	 */
	@SerializedName("code")
	private int code;

	/**
	 * Gson reads the array element by element with the adapter for TripAnalysis and builds an
	 * ArrayList, matching the declared type. An empty array gives an empty list, but a missing key
	 * or null leaves the field null, so callers must check before iterating.
	 */
	@SerializedName("data")
	private ArrayList<TripAnalysis> data;

	/**
	 * Defaults to false when absent, so a reply without this key reads as unsuccessful. Gson also
	 * accepts a quoted value and applies Boolean.parseBoolean to it, so "TRUE" gives true and
	 * "yes" gives false.
	 */
	@SerializedName("success")
	private boolean success;

	public String getMsg(){
		return msg;
	}

	/**
	 * Returns the number exactly as decoded; no code is mapped to a meaning or checked against
	 * success here.
	 */
	public int getCode(){
		return code;
	}

	/**
	 * Hands out the response's own list, not a copy, so adding, removing or sorting items through
	 * it changes what every later call sees.
	 */
	public ArrayList<TripAnalysis> getData(){
		return data;
	}

	/**
	 * Reports only the decoded flag and is not derived from the code field, so the two may
	 * disagree: for example, success can be true while code stayed 0 because its key was missing.
	 */
	public boolean isSuccess(){
		return success;
	}


	/**
	 * Declared static so Gson can instantiate it without an enclosing TripAnalysisResponse; Gson
	 * cannot build non-static inner classes that need an outer instance. Field types vary by key
	 * (Object, String, int, long, boolean), and each choice decides how a JSON value is converted
	 * and which values fail the parse. When written out by a default Gson, null fields are left
	 * out of the output.
	 */
	public static class DataItem{

		/**
		 * Object-typed fields such as this take whatever JSON arrives. Gson yields a Double for
		 * any number (7 becomes 7.0), a String, a Boolean, a LinkedTreeMap for an object, an
		 * ArrayList for an array, or null. Callers must test with instanceof before casting.
		 */
		@SerializedName("onwardidletime")
		private Object onwardidletime;

		@SerializedName("tripidletime")
		private String tripidletime;

		@SerializedName("mothersiteentrydt")
		private Object mothersiteentrydt;

		@SerializedName("tmp_oldstatus")
		private String tmpOldstatus;

		@SerializedName("tolls_amount")
		private Object tollsAmount;

		@SerializedName("destlngt")
		private Object destlngt;

		@SerializedName("destparkentry")
		private Object destparkentry;

		@SerializedName("jump_kms")
		private Object jumpKms;

		@SerializedName("tripmonitor")
		private Object tripmonitor;

		@SerializedName("custemailsent")
		private String custemailsent;

		@SerializedName("postparktime")
		private Object postparktime;

		/**
		 * This and the other String fields keep the text exactly as sent, with no parsing or
		 * trimming here, so any date or number carried in them must be parsed by the caller before
		 * comparing or doing arithmetic.
		 */
		@SerializedName("enddttime")
		private String enddttime;

		@SerializedName("destcode")
		private String destcode;

		@SerializedName("retstartdt")
		private Object retstartdt;

		@SerializedName("unreachTime")
		private String unreachTime;

		@SerializedName("vehusage")
		private Object vehusage;

		@SerializedName("etoadistance")
		private Object etoadistance;

		@SerializedName("idleduration")
		private String idleduration;

		@SerializedName("podsaved")
		private Object podsaved;

		@SerializedName("ultratech_leaddevstatus")
		private String ultratechLeaddevstatus;

		@SerializedName("docdate")
		private Object docdate;

		@SerializedName("originexitdt")
		private String originexitdt;

		/**
		 * Integer fields parse quoted values as numbers, so "012345" arrives as 12345 with its
		 * leading zero lost. A value containing letters throws JsonSyntaxException.
		 */
		@SerializedName("pincode")
		private int pincode;

		@SerializedName("night_move_day_count")
		private Object nightMoveDayCount;

		@SerializedName("consignee")
		private String consignee;

		@SerializedName("subtripcount")
		private int subtripcount;

		/**
		 * A long accepts values above int's 2,147,483,647 limit, such as a 15-digit number, which
		 * an int field would reject with JsonSyntaxException. As with the other numeric fields, an
		 * absent key leaves 0.
		 */
		@SerializedName("veh_imei")
		private long vehImei;

		@SerializedName("completed")
		private int completed;

		@SerializedName("groupname")
		private String groupname;

		@SerializedName("routecity")
		private String routecity;

		@SerializedName("entrytimegps")
		private String entrytimegps;

		@SerializedName("stoppagecount_day")
		private Object stoppagecountDay;

		@SerializedName("compliancestatus")
		private String compliancestatus;

		@SerializedName("ha_count")
		private Object haCount;

		@SerializedName("ismfleet")
		private String ismfleet;

		/**
		 * Boolean fields default to false when absent or null, so false cannot distinguish a sent
		 * false from a missing key.
		 */
		@SerializedName("retcompleted")
		private boolean retcompleted;

		@SerializedName("driver")
		private String driver;

		@SerializedName("loadingtime")
		private int loadingtime;

		@SerializedName("company_name")
		private String companyName;

		@SerializedName("grade")
		private int grade;

		@SerializedName("forwardercode")
		private String forwardercode;

		@SerializedName("forwarder")
		private String forwarder;

		@SerializedName("internalmonitor")
		private String internalmonitor;

		@SerializedName("ultratechzone")
		private String ultratechzone;

		@SerializedName("provider_id")
		private int providerId;

		@SerializedName("orderqty")
		private Object orderqty;

		/**
		 * Key matching is case-sensitive, so only the exact "CntDriveCount" fills this field; a
		 * lower-case variant in the JSON is skipped as unknown. Keys such as destCount, fixedDays
		 * and startHrs must likewise match their mixed case.
		 */
		@SerializedName("CntDriveCount")
		private Object cntDriveCount;

		@SerializedName("vehstate")
		private Object vehstate;

		@SerializedName("return_idletime")
		private Object returnIdletime;

		@SerializedName("load_detention")
		private int loadDetention;

		@SerializedName("status")
		private String status;

		@SerializedName("move_time_sec")
		private Object moveTimeSec;

		@SerializedName("isforceclose")
		private Object isforceclose;

		@SerializedName("sladays")
		private int sladays;

		@SerializedName("entrytimepark")
		private Object entrytimepark;

		@SerializedName("returnetoa")
		private Object returnetoa;

		@SerializedName("orderdate")
		private Object orderdate;

		/**
		 * Int fields reject fractional JSON numbers: 12.5 throws JsonSyntaxException and the whole
		 * response fails to decode, while 12.0 is accepted as 12.
		 */
		@SerializedName("delay_mint")
		private int delayMint;

		@SerializedName("sla_delaystatus")
		private Object slaDelaystatus;

		@SerializedName("capacity")
		private Object capacity;

		@SerializedName("destparkexit")
		private Object destparkexit;

		@SerializedName("ewnum")
		private String ewnum;

		@SerializedName("force_lat")
		private Object forceLat;

		@SerializedName("deststate")
		private Object deststate;

		@SerializedName("force_long")
		private Object forceLong;

		@SerializedName("run_sladays")
		private Object runSladays;

		@SerializedName("postparkentry")
		private String postparkentry;

		@SerializedName("bodytype")
		private Object bodytype;

		@SerializedName("is_monitor")
		private int isMonitor;

		@SerializedName("destCount")
		private int destCount;

		@SerializedName("destparktime")
		private Object destparktime;

		@SerializedName("vendorcode")
		private Object vendorcode;

		/**
		 * This key and running_kms1 map to differently typed fields. The same JSON value 5 reads
		 * as int 5 from getRunningKms but as Double 5.0 from getRunningKms1.
		 */
		@SerializedName("running_kms")
		private int runningKms;

		@SerializedName("consignor")
		private String consignor;

		@SerializedName("totaltraveltime")
		private String totaltraveltime;

		@SerializedName("dttime")
		private String dttime;

		@SerializedName("totaltriptime")
		private String totaltriptime;

		@SerializedName("company_id")
		private int companyId;

		@SerializedName("consigneeaddress")
		private String consigneeaddress;

		@SerializedName("mileagerating")
		private int mileagerating;

		@SerializedName("safekm")
		private int safekm;

		/**
		 * distcovered is an int while retdistcoverd is an Object, so the same JSON number 40
		 * returns 40 from getDistcovered but Double 40.0 from getRetDistCoverd.
		 */
		@SerializedName("distcovered")
		private int distcovered;

		@SerializedName("unload_detention")
		private Object unloadDetention;

		@SerializedName("fixedDays")
		private Object fixedDays;

		@SerializedName("destlat")
		private Object destlat;

		@SerializedName("baselocation")
		private Object baselocation;

		@SerializedName("avgperdayruningkms")
		private Object avgperdayruningkms;

		@SerializedName("gimei")
		private long gimei;

		@SerializedName("onwardtripavgspeed")
		private Object onwardtripavgspeed;

		@SerializedName("ewdate")
		private Object ewdate;

		@SerializedName("movepercent")
		private Object movepercent;

		@SerializedName("tripsstatuscode")
		private String tripsstatuscode;

		@SerializedName("dest_status")
		private String destStatus;

		@SerializedName("overspeedpercent")
		private Object overspeedpercent;

		@SerializedName("fixedHours")
		private int fixedHours;

		@SerializedName("tollscount")
		private Object tollscount;

		@SerializedName("locflag")
		private int locflag;

		@SerializedName("nearestpoint")
		private Object nearestpoint;

		@SerializedName("depot")
		private String depot;

		@SerializedName("idledt")
		private String idledt;

		@SerializedName("dest_tracknumb")
		private long destTracknumb;

		@SerializedName("returntripavgspeed")
		private Object returntripavgspeed;

		@SerializedName("vehbasetype")
		private Object vehbasetype;

		@SerializedName("overspeedtime")
		private Object overspeedtime;

		@SerializedName("dest_completed")
		private int destCompleted;

		@SerializedName("night_move_time_sec")
		private Object nightMoveTimeSec;

		@SerializedName("stoptime")
		private Object stoptime;

		@SerializedName("ewstatus")
		private Object ewstatus;

		@SerializedName("dist_speed")
		private Object distSpeed;

		@SerializedName("running_kms1")
		private Object runningKms1;

		@SerializedName("postparkexit")
		private Object postparkexit;

		@SerializedName("destentrydt")
		private Object destentrydt;

		@SerializedName("distleft")
		private int distLeft;

		@SerializedName("retdistcoverd")
		private Object retDistCoverd;

		@SerializedName("startHrs")
		private Object startHrs;

		@SerializedName("dist_actual")
		private int distActual;

		@SerializedName("overspeedcount")
		private Object overSpeedCount;

		/**
		 * String fields such as this keep leading zeros and letters exactly as sent. By contrast,
		 * int and long fields turn a quoted "007" into 7.
		 */
		@SerializedName("docnum")
		private String docNum;

		@SerializedName("travelTime")
		private int travelTime;

		@SerializedName("lastlocation")
		private String lastLocation;

		@SerializedName("roundtripavgspeed")
		private Object roundTripAvgSpeed;

		@SerializedName("unloadingtime")
		private Object unloadingTime;

		@SerializedName("retreachdt")
		private Object retReachDt;

		@SerializedName("cust_invdate")
		private String custInvDate;

		@SerializedName("origincode")
		private String originCode;

		@SerializedName("notreachcount")
		private Object notReachCount;

		@SerializedName("devspec")
		private String devSpec;

		@SerializedName("destorder")
		private int destOrder;

		@SerializedName("exittimegps")
		private Object exitTimeGps;

		@SerializedName("forcecloseloc")
		private String forceCloseLoc;

		@SerializedName("cofid")
		private String cofId;

		@SerializedName("jump_count")
		private Object jumpCount;

		@SerializedName("speedlimit")
		private int speedLimit;

		@SerializedName("district")
		private String district;

		@SerializedName("region")
		private String region;

		@SerializedName("vehspec")
		private String vehSpec;

		@SerializedName("remark1")
		private Object remark1;

		@SerializedName("vendorname")
		private Object vendorName;

		@SerializedName("vehicle_name")
		private String vehicleName;

		@SerializedName("custreqwindow")
		private String custReqWindow;

		@SerializedName("distance")
		private Object distance;

		@SerializedName("timezone")
		private int timezone;

		@SerializedName("cntdrive_ss")
		private Object cntDriveSs;

		@SerializedName("origin")
		private String origin;

		@SerializedName("destination")
		private String destination;

		@SerializedName("lead_deviation")
		private Object leadDeviation;

		@SerializedName("isreturn")
		private boolean isReturn;

		@SerializedName("fltLongitude")
		private Object fltLongitude;

		@SerializedName("fltspeed")
		private int fltSpeed;

		@SerializedName("delayStatus")
		private String delayStatus;

		@SerializedName("enddttimeadj")
		private String endDtTimeAdj;

		@SerializedName("destloctype")
		private String destLocType;

		@SerializedName("currstat")
		private String currStat;

		@SerializedName("productname")
		private String productName;

		@SerializedName("fltLatitude")
		private Object fltLatitude;

		@SerializedName("trip_remarks")
		private Object tripRemarks;

		@SerializedName("orglat")
		private Object orgLat;

		@SerializedName("custcode")
		private String custCode;

		@SerializedName("getdttime")
		private String getDtTime;

		@SerializedName("vehicle_id")
		private int vehicleId;

		@SerializedName("book_companyid")
		private int bookCompanyId;

		@SerializedName("monitorstatus")
		private String monitorStatus;

		@SerializedName("quantity")
		private Object quantity;

		@SerializedName("trip_imei")
		private long tripImei;

		@SerializedName("vehcity")
		private Object vehCity;

		@SerializedName("freewheel_count")
		private Object freeWheelCount;

		/**
		 * Stored as a long rather than text, so a quoted value loses its leading zeros: "09876"
		 * becomes 9876. A quoted value must hold only digits, or the parse fails.
		 */
		@SerializedName("mobile")
		private long mobile;

		@SerializedName("tripuploaddt")
		private String tripUploadDt;

		@SerializedName("orglngt")
		private Object orgLngt;

		@SerializedName("ordernum")
		private String orderNum;

		@SerializedName("hb_count")
		private Object hbCount;

		@SerializedName("tracknumb")
		private long trackNumb;

		@SerializedName("custsegment")
		private String custSegment;

		@SerializedName("returntraveltime")
		private String returnTravelTime;

		@SerializedName("driverkpi")
		private Object driverKpi;

		@SerializedName("nightmovetime")
		private Object nightMoveTime;

		@SerializedName("forcedist_deviation")
		private Object forceDistDeviation;

		@SerializedName("round_tripdist")
		private int roundTripDist;

		@SerializedName("exittimepark")
		private Object exitTimePark;

		@SerializedName("monitor_bill")
		private Object monitorBill;

		@SerializedName("startdttime")
		private String startDtTime;

		@SerializedName("driverkpi_details")
		private Object driverKpiDetails;

		@SerializedName("cntdrive_km")
		private Object cntDriveKm;

		@SerializedName("return_status")
		private Object returnStatus;

		@SerializedName("currentleaddist")
		private Object currentLeadDist;

		@SerializedName("parkingtime")
		private int parkingTime;

		@SerializedName("invoice")
		private String invoice;

		@SerializedName("invoicedate")
		private String invoiceDate;

		@SerializedName("remarks")
		private String remarks;

		@SerializedName("docscount")
		private int docsCount;

		@SerializedName("base")
		private Object base;

		@SerializedName("vehregion")
		private Object vehRegion;

		/**
		 * Getters for Object fields return the decoded value unchanged. A caller expecting a
		 * number must cast to Double or Number, not Integer, even for whole values.
		 */
		public Object getOnwardidletime(){
			return onwardidletime;
		}

		public String getTripidletime(){
			return tripidletime;
		}

		public Object getMothersiteentrydt(){
			return mothersiteentrydt;
		}

		public String getTmpOldstatus(){
			return tmpOldstatus;
		}

		public Object getTollsAmount(){
			return tollsAmount;
		}

		public Object getDestlngt(){
			return destlngt;
		}

		public Object getDestparkentry(){
			return destparkentry;
		}

		public Object getJumpKms(){
			return jumpKms;
		}

		public Object getTripmonitor(){
			return tripmonitor;
		}

		public String getCustemailsent(){
			return custemailsent;
		}

		public Object getPostparktime(){
			return postparktime;
		}

		public String getEnddttime(){
			return enddttime;
		}

		public String getDestcode(){
			return destcode;
		}

		public Object getRetstartdt(){
			return retstartdt;
		}

		public String getUnreachTime(){
			return unreachTime;
		}

		public Object getVehusage(){
			return vehusage;
		}

		public Object getEtoadistance(){
			return etoadistance;
		}

		public String getIdleduration(){
			return idleduration;
		}

		public Object getPodsaved(){
			return podsaved;
		}

		public String getUltratechLeaddevstatus(){
			return ultratechLeaddevstatus;
		}

		public Object getDocdate(){
			return docdate;
		}

		public String getOriginexitdt(){
			return originexitdt;
		}

		public int getPincode(){
			return pincode;
		}

		public Object getNightMoveDayCount(){
			return nightMoveDayCount;
		}

		public String getConsignee(){
			return consignee;
		}

		public int getSubtripcount(){
			return subtripcount;
		}

		public long getVehImei(){
			return vehImei;
		}

		public int getCompleted(){
			return completed;
		}

		public String getGroupname(){
			return groupname;
		}

		public String getRoutecity(){
			return routecity;
		}

		public String getEntrytimegps(){
			return entrytimegps;
		}

		public Object getStoppagecountDay(){
			return stoppagecountDay;
		}

		public String getCompliancestatus(){
			return compliancestatus;
		}

		public Object getHaCount(){
			return haCount;
		}

		public String getIsmfleet(){
			return ismfleet;
		}

		public boolean isRetcompleted(){
			return retcompleted;
		}

		public String getDriver(){
			return driver;
		}

		public int getLoadingtime(){
			return loadingtime;
		}

		public String getCompanyName(){
			return companyName;
		}

		public int getGrade(){
			return grade;
		}

		public String getForwardercode(){
			return forwardercode;
		}

		public String getForwarder(){
			return forwarder;
		}

		public String getInternalmonitor(){
			return internalmonitor;
		}

		public String getUltratechzone(){
			return ultratechzone;
		}

		public int getProviderId(){
			return providerId;
		}

		public Object getOrderqty(){
			return orderqty;
		}

		public Object getCntDriveCount(){
			return cntDriveCount;
		}

		public Object getVehstate(){
			return vehstate;
		}

		public Object getReturnIdletime(){
			return returnIdletime;
		}

		public int getLoadDetention(){
			return loadDetention;
		}

		public String getStatus(){
			return status;
		}

		public Object getMoveTimeSec(){
			return moveTimeSec;
		}

		public Object getIsforceclose(){
			return isforceclose;
		}

		public int getSladays(){
			return sladays;
		}

		public Object getEntrytimepark(){
			return entrytimepark;
		}

		public Object getReturnetoa(){
			return returnetoa;
		}

		public Object getOrderdate(){
			return orderdate;
		}

		public int getDelayMint(){
			return delayMint;
		}

		public Object getSlaDelaystatus(){
			return slaDelaystatus;
		}

		public Object getCapacity(){
			return capacity;
		}

		public Object getDestparkexit(){
			return destparkexit;
		}

		public String getEwnum(){
			return ewnum;
		}

		public Object getForceLat(){
			return forceLat;
		}

		public Object getDeststate(){
			return deststate;
		}

		public Object getForceLong(){
			return forceLong;
		}

		public Object getRunSladays(){
			return runSladays;
		}

		public String getPostparkentry(){
			return postparkentry;
		}

		public Object getBodytype(){
			return bodytype;
		}

		/**
		 * Returns an int rather than a boolean: the value is whatever number was sent, and nothing
		 * here limits it to 0 or 1.
		 */
		public int getIsMonitor(){
			return isMonitor;
		}

		public int getDestCount(){
			return destCount;
		}

		public Object getDestparktime(){
			return destparktime;
		}

		public Object getVendorcode(){
			return vendorcode;
		}

		public int getRunningKms(){
			return runningKms;
		}

		public String getConsignor(){
			return consignor;
		}

		public String getTotaltraveltime(){
			return totaltraveltime;
		}

		public String getDttime(){
			return dttime;
		}

		public String getTotaltriptime(){
			return totaltriptime;
		}

		public int getCompanyId(){
			return companyId;
		}

		public String getConsigneeaddress(){
			return consigneeaddress;
		}

		public int getMileagerating(){
			return mileagerating;
		}

		public int getSafekm(){
			return safekm;
		}

		public int getDistcovered(){
			return distcovered;
		}

		public Object getUnloadDetention(){
			return unloadDetention;
		}

		public Object getFixedDays(){
			return fixedDays;
		}

		public Object getDestlat(){
			return destlat;
		}

		public Object getBaselocation(){
			return baselocation;
		}

		public Object getAvgperdayruningkms(){
			return avgperdayruningkms;
		}

		public long getGimei(){
			return gimei;
		}

		public Object getOnwardtripavgspeed(){
			return onwardtripavgspeed;
		}

		public Object getEwdate(){
			return ewdate;
		}

		public Object getMovepercent(){
			return movepercent;
		}

		public String getTripsstatuscode(){
			return tripsstatuscode;
		}

		public String getDestStatus(){
			return destStatus;
		}

		public Object getOverspeedpercent(){
			return overspeedpercent;
		}

		public int getFixedHours(){
			return fixedHours;
		}

		public Object getTollscount(){
			return tollscount;
		}

		public int getLocflag(){
			return locflag;
		}

		public Object getNearestpoint(){
			return nearestpoint;
		}

		public String getDepot(){
			return depot;
		}

		public String getIdledt(){
			return idledt;
		}

		public long getDestTracknumb(){
			return destTracknumb;
		}

		public Object getReturntripavgspeed(){
			return returntripavgspeed;
		}

		public Object getVehbasetype(){
			return vehbasetype;
		}

		public Object getOverspeedtime(){
			return overspeedtime;
		}

		public int getDestCompleted(){
			return destCompleted;
		}

		public Object getNightMoveTimeSec(){
			return nightMoveTimeSec;
		}

		public Object getStoptime(){
			return stoptime;
		}

		public Object getEwstatus(){
			return ewstatus;
		}

		public Object getDistSpeed(){
			return distSpeed;
		}

		public Object getRunningKms1(){
			return runningKms1;
		}

		public Object getPostparkexit(){
			return postparkexit;
		}

		public Object getDestentrydt(){
			return destentrydt;
		}

		public int getDistLeft(){
			return distLeft;
		}

		public Object getRetDistCoverd(){
			return retDistCoverd;
		}

		public Object getStartHrs(){
			return startHrs;
		}

		public int getDistActual(){
			return distActual;
		}

		public Object getOverSpeedCount(){
			return overSpeedCount;
		}

		public String getDocNum(){
			return docNum;
		}

		/**
		 * travelTime is an int, whereas totaltraveltime and returntraveltime are Strings. So 3600
		 * sent under both keys reads as 3600 here and as "3600" from getTotaltraveltime.
		 */
		public int getTravelTime(){
			return travelTime;
		}

		public String getLastLocation(){
			return lastLocation;
		}

		public Object getRoundTripAvgSpeed(){
			return roundTripAvgSpeed;
		}

		public Object getUnloadingTime(){
			return unloadingTime;
		}

		public Object getRetReachDt(){
			return retReachDt;
		}

		public String getCustInvDate(){
			return custInvDate;
		}

		public String getOriginCode(){
			return originCode;
		}

		public Object getNotReachCount(){
			return notReachCount;
		}

		public String getDevSpec(){
			return devSpec;
		}

		public int getDestOrder(){
			return destOrder;
		}

		public Object getExitTimeGps(){
			return exitTimeGps;
		}

		public String getForceCloseLoc(){
			return forceCloseLoc;
		}

		public String getCofId(){
			return cofId;
		}

		public Object getJumpCount(){
			return jumpCount;
		}

		public int getSpeedLimit(){
			return speedLimit;
		}

		public String getDistrict(){
			return district;
		}

		public String getRegion(){
			return region;
		}

		public String getVehSpec(){
			return vehSpec;
		}

		public Object getRemark1(){
			return remark1;
		}

		public Object getVendorName(){
			return vendorName;
		}

		public String getVehicleName(){
			return vehicleName;
		}

		public String getCustReqWindow(){
			return custReqWindow;
		}

		public Object getDistance(){
			return distance;
		}

		public int getTimezone(){
			return timezone;
		}

		public Object getCntDriveSs(){
			return cntDriveSs;
		}

		public String getOrigin(){
			return origin;
		}

		public String getDestination(){
			return destination;
		}

		public Object getLeadDeviation(){
			return leadDeviation;
		}

		/**
		 * Returns the field directly without a get or is prefix of its own; it gives false when
		 * the key was absent or null.
		 */
		public boolean isReturn(){
			return isReturn;
		}

		public Object getFltLongitude(){
			return fltLongitude;
		}

		public int getFltSpeed(){
			return fltSpeed;
		}

		public String getDelayStatus(){
			return delayStatus;
		}

		public String getEndDtTimeAdj(){
			return endDtTimeAdj;
		}

		public String getDestLocType(){
			return destLocType;
		}

		public String getCurrStat(){
			return currStat;
		}

		public String getProductName(){
			return productName;
		}

		public Object getFltLatitude(){
			return fltLatitude;
		}

		public Object getTripRemarks(){
			return tripRemarks;
		}

		public Object getOrgLat(){
			return orgLat;
		}

		public String getCustCode(){
			return custCode;
		}

		public String getGetDtTime(){
			return getDtTime;
		}

		public int getVehicleId(){
			return vehicleId;
		}

		public int getBookCompanyId(){
			return bookCompanyId;
		}

		public String getMonitorStatus(){
			return monitorStatus;
		}

		public Object getQuantity(){
			return quantity;
		}

		/**
		 * The three long fields come from separate keys (veh_imei, gimei, trip_imei). Nothing here
		 * checks that they agree, so each getter reports only its own key, with 0 for an absent
		 * key.
		 */
		public long getTripImei(){
			return tripImei;
		}

		public Object getVehCity(){
			return vehCity;
		}

		public Object getFreeWheelCount(){
			return freeWheelCount;
		}

		public long getMobile(){
			return mobile;
		}

		public String getTripUploadDt(){
			return tripUploadDt;
		}

		public Object getOrgLngt(){
			return orgLngt;
		}

		public String getOrderNum(){
			return orderNum;
		}

		public Object getHbCount(){
			return hbCount;
		}

		public long getTrackNumb(){
			return trackNumb;
		}

		public String getCustSegment(){
			return custSegment;
		}

		public String getReturnTravelTime(){
			return returnTravelTime;
		}

		public Object getDriverKpi(){
			return driverKpi;
		}

		public Object getNightMoveTime(){
			return nightMoveTime;
		}

		public Object getForceDistDeviation(){
			return forceDistDeviation;
		}

		public int getRoundTripDist(){
			return roundTripDist;
		}

		public Object getExitTimePark(){
			return exitTimePark;
		}

		public Object getMonitorBill(){
			return monitorBill;
		}

		public String getStartDtTime(){
			return startDtTime;
		}

		public Object getDriverKpiDetails(){
			return driverKpiDetails;
		}

		public Object getCntDriveKm(){
			return cntDriveKm;
		}

		public Object getReturnStatus(){
			return returnStatus;
		}

		public Object getCurrentLeadDist(){
			return currentLeadDist;
		}

		public int getParkingTime(){
			return parkingTime;
		}

		public String getInvoice(){
			return invoice;
		}

		public String getInvoiceDate(){
			return invoiceDate;
		}

		public String getRemarks(){
			return remarks;
		}

		public int getDocsCount(){
			return docsCount;
		}

		public Object getBase(){
			return base;
		}

		/**
		 * Like every getter in this class, it only returns the stored field and triggers no
		 * parsing or conversion, so repeated calls return the same reference.
		 */
		public Object getVehRegion(){
			return vehRegion;
		}
	}
}
