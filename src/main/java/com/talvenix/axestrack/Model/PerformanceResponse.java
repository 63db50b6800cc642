/*
 * Gson target for the monthly performance report: a status envelope plus rows of
 * PerformanceReportModel. getData is null when the key is absent.
 */
package com.talvenix.axestrack.Model;

import com.talvenix.axestrack.Vo.model.PerformanceReportModel;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of the "vehmonthlyreport" common report: the vehicle's performance figures.
 */
public class PerformanceResponse {

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private List<PerformanceReportModel> data;

	@SerializedName("success")
	private boolean success;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	public List<PerformanceReportModel> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}
}
