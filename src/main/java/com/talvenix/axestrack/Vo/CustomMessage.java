/*
 * Represents one message tied to a place and time: text, a Date, latitude and longitude strings,
 * and an sid, plus, depending on the constructor, a message id, code type, order id, vehicle name
 * or millisecond timestamp. The two constructors without a code type set it to -1 and set the
 * order id to "0". getDate formats the Date and getStringDate formats the timestamp, separately
 * but with the same pattern, and each returns an empty string when its source is null.
 */
package com.talvenix.axestrack.Vo;

import com.talvenix.axestrack.Utilities.LogUtils;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class CustomMessage implements Serializable {

	private String messageString;
	/**
	 * Both stay 0 unless a constructor or setter assigns them.
	 */
	private int messageID, codeType;
	private String orderID;
	private Date date;
	private String latitude,longitude;
	private int sid;
	private Long timestamp;
	private String vehName;

	public CustomMessage(String messageString, String VehNAme, Date date, String latitude, String longitude, int sid) {
		super();
		vehName=VehNAme;
		this.messageString = messageString;
		this.date = date;
		setLatitude(latitude);
		setLongitude(longitude);
		setCodeType(-1);
		setOrderId("0");
		this.sid = sid;
	}


	public CustomMessage(String messageString, Date date, int messageID,
			String latitude, String longitude, int sid) {
		super();
		this.messageString = messageString;
		this.date = date;
		this.messageID = messageID;
		setLatitude(latitude);
		setLongitude(longitude);
		setCodeType(-1);
		setOrderId("0");
		this.sid = sid;
	}

	public CustomMessage(String messageString, Date date, String latitude, String longitude,
						 int codeType, String orderId, int sid,Long timestamp) {
		super();
		this.messageString = messageString;
		this.date = date;
		setLatitude(latitude);
		setLongitude(longitude);
		setCodeType(codeType);
		setOrderId(orderId);
		this.sid = sid;
		this.timestamp = timestamp;
	}

	/**
	 * The only constructor that sets messageID together with the vehicle name; timestamp stays
	 * null, so getStringDate returns an empty string.
	 */
	public CustomMessage(String messageString, Date date, int messageID, String latitude, String longitude,
			int codeType, String orderId, int sid,String VehName) {
		super();
		this.messageString = messageString;
		this.messageID = messageID;
		this.date = date;
		setLatitude(latitude);
		setLongitude(longitude);
		setCodeType(codeType);
		setOrderId(orderId);
		this.sid = sid;
		vehName=VehName;
	}

	public String getMessageString() {
		return messageString;
	}

	public void setMessageString(String messageString) {
		this.messageString = messageString;
	}

	public int getSid() {
		return sid;
	}

	public void setSid(int sid) {
		this.sid = sid;
	}

	public String getOrderID() {
		return orderID;
	}

	public void setOrderID(String oID) {
		this.orderID = oID;
	}


	/**
	 * Reads the same field as getOrderID; both spellings share orderID.
	 */
	public String getOrderId() {
		return orderID;
	}

	public void setOrderId(String oID) {
		this.orderID = oID;
	}


	public String getVehName(){
		return vehName;
	}

	public String getMessage() {
		return messageString;
	}

	public void setMessage(String messageString) {
		this.messageString = messageString;
	}

	public String getDate() {
		if (date != null) {

			Calendar cal = Calendar.getInstance();
			cal.setTimeInMillis(date.getTime());
			// Two-digit day, short month name, two-digit year and 24-hour time to seconds, in the
			// default locale; milliseconds are dropped.
			SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yy HH:mm:ss");
			return format.format(date.getTime());
		}
		return "";
	}

	public void setDate(Date date) {

		this.date = date;
	}

	public void setStringDate(Long time) {

		this.timestamp = time;
	}

	/**
	 * The timestamp is in epoch milliseconds; format accepts the Long as a Number.
	 */
	public String getStringDate() {
		if (timestamp != null) {

			LogUtils.debug("Date?  ", "IS " + timestamp);

			return new SimpleDateFormat("dd-MMM-yy HH:mm:ss").format(timestamp);

		} else {
			return "";

		}

	}


	public Date getAcctucalDate() {

		return date;
	}

	public int getMessageID() {
		return messageID;
	}

	public void setMessageID(int messageID) {
		this.messageID = messageID;
	}

	/**
	 * Ignores this instance and copies only m's text, id, coordinates, sid and date. codeType and
	 * orderId reset to -1 and "0", and the timestamp and vehicle name are not carried over.
	 */
	public CustomMessage clone(CustomMessage m) {

		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yy HH:mm:ss",
				Locale.getDefault());
		Date d = null;
		try {
			// The date comes back through getDate's text, so it is truncated to whole seconds; a
			// null date gives "", parse throws, and d stays null.
			d = format.parse(m.getDate());
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return new CustomMessage(m.getMessage(), d, m.getMessageID(),
				m.getLatitude(), m.getLongitude(), m.getSid());
	}

	public String getLatitude() {
		return latitude;
	}

	public void setLatitude(String latitude) {
		this.latitude = latitude;
	}

	public int getCodeType() {
		return codeType;
	}

	public void setCodeType(int codeType) {
		this.codeType = codeType;
	}

	public String getLongitude() {
		return longitude;
	}

	public void setLongitude(String longitude) {
		this.longitude = longitude;
	}

}
