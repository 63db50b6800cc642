package com.talvenix.axestrack.Model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of admin/vehicle/vehinfo. data is the object {info, sensors} that the caller maps onto
 * VehicleData.
 */
public class GetVehicleInfoResponse {

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private JsonObject data;

	@SerializedName("success")
	private boolean success;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public JsonObject getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
