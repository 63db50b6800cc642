/*
 * Request body naming a vehicle by vid within company cid; cid goes out as 0 if unset.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class GetVehicleInfoRequest {

	@SerializedName("cid")
	private int cid;
	@SerializedName("vid")
	private String vid;

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}
}
