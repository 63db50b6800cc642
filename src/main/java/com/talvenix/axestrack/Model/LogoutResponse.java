/*
 * Gson target for the logout reply, with the usual msg, code, data and success envelope.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of admin/account/logout; only success is read.
 */
public class LogoutResponse {

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	/**
	 * Declared as List<Object>, so Gson fills it with generic maps, strings or numbers; nothing
	 * here gives the elements a type.
	 */
	@SerializedName("data")
	private List<Object> data;

	@SerializedName("success")
	private boolean success;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public List<Object> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
