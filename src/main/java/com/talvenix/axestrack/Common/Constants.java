/*
 * Holds app-wide constants: chart type and report names, string keys for role checks and report
 * switches, and a few values fixed when the class is first loaded.
 */
package com.talvenix.axestrack.Common;

import android.os.SystemClock;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.AWS_ImageUpload;

public class Constants {
	public static final String Sender_Id = "YOUR_GCM_SENDER_ID";

	/*CHART TYPES*/
	public static final String QUANTITIES = "QUANTITIES";
	public static final String Speed = "SPEED";
	public static final String IdleTime = "IDLE TIME";

	//REPORTS DATA
	public static final String DAILY_UTILISATION_REPORT = "Daily Utilisation";
	public static final String DAY_WISE_KM_REPORT = "Day Wise KM";
	public static final String GEO_FENCE_REPORT = "Geo Fence";
	public static final String MOVEMENT_REPORT = "Movement Report";
	public static final String SENSOR_REPORT = "Sensor Report";
	public static final String ETOA = "ETOA";

	/**
	 * Every role key starts with "UserRole_", but the suffix does not always match the field name;
	 * e.g. tripSummaryDetail holds "UserRole_TripSummary".
	 */
	public static final String AlertList="UserRole_AlertList";
	public static final String ViewonMap="UserRole_ViewonMap";
	public static final String Locking="UserRole_Locking";
	public static final String tripSummaryDetail="UserRole_TripSummary";
	public static final String GoLdMapsCheck="UserRole_GoldMaps";
	public static final String HomeScreenCheck="UserRole_HomeScreenCheck";
	public static final String KmsSummary="UserRole_KmsSummary";
	public static final String InfoButton="UserRole_InfoButton";
	public static final String nearByMap="UserRole_NearByMap";
	public static final String MobAdvRoles="UserRole_MobAdvRoles";
	public static final String Reports="UserRole_Reports";
	public static final String RouteMapper="UserRole_RouteMapper";
	public static final String phoneDialer="UserRole_PhoneDialer";
	public static final String liveMap="UserRole_LiveMap";
	

	public static final String Kmhr="km/hr";
	/**
	 * Evaluated once, when Constants is initialized: the elapsed-realtime reading at that moment
	 * plus 30000 ms. It is therefore a fixed instant, not 30 s after each later use.
	 */
	public static final long ALARM_TRIGGER_AT_TIME = SystemClock
			.elapsedRealtime() + 30 * 1000;
	/**
	 * Built at class initialization from AWS_ImageUpload.Path, giving an https URL prefix that
	 * ends in a slash.
	 */
	public static final String AWS_IMAGE_HEADER = "https://" + AWS_ImageUpload.Path + "/";
	public static final String ApplicationAlertName="Track";
	public static final int ApplicationIcon= R.drawable.appicon;
	public static final boolean EnableDownloadButton = false;
	public static final String model = "MapsModel";
	public static final String showPod = "ShowPod";
	public static final String dailyUtilisation = "dailyUtilisation";
	public static final String dayWiseKM = "dayWiseKM";
	public static final String sensorReport = "sensorReport";
	public static final String movementReport = "movementReport";
    public static final String geoFenceReport = "geoFenceReport";
	public static final String deviceCommand = "deviceCommand";
	public static final String isPerformanceReport = "isPerformanceReport";
	/**
	 * The stored text is "iseditDocs" with a lower-case e, so it differs from the field name.
	 */
	public static final String isEditDocs = "iseditDocs";
	public static final String createVehicleShareUrl = "VehicleUrl";
	
	
}
