package com.talvenix.axestrack;

import com.google.gson.annotations.SerializedName;

/**
 * The {msg, code, success} envelope of replies whose data is not read (QR login, event route map,
 * sensor list).
 */
public class ResponseModel {

	@SerializedName("msg")
	private String message;

	@SerializedName("code")
	private int code;

	@SerializedName("success")
	private boolean success;

	public String getMessage() {
		return message;
	}

	public boolean isSuccess() {
		return success;
	}
}
