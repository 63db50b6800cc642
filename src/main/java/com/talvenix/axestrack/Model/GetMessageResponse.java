/*
 * Gson model of a message list reply, where each DataItem carries an entry date, the message text
 * and a lat and lng position.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetMessageResponse{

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

		@SerializedName("entrydate")
		private String entryDate;

		/**
		 * Typed Object, so Gson keeps whatever JSON type arrives: a number becomes Double and text
		 * becomes String. Callers must check the type before using it.
		 */
		@SerializedName("lng")
		private Object lng;

		@SerializedName("message")
		private String message;

		@SerializedName("lat")
		private Object lat;

		public String getEntryDate(){
			return entryDate;
		}

		public Object getLng(){
			return lng;
		}

		public String getMessage(){
			return message;
		}

		public Object getLat(){
			return lat;
		}
	}
}
