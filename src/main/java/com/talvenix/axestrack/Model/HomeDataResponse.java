package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of reports/dashboard/app/homepage: one VehicleModel row per vehicle of the session's
 * company. data is null if the key is absent.
 */
public class HomeDataResponse {

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private List<VehicleModel> data;

	@SerializedName("success")
	private boolean success;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public List<VehicleModel> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
