/*
 * Request body for a vehicle command lookup. forapp starts true and has no setter, so it is always
 * sent as true, while pid and cid go out as 0 unless set.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class GetVehicleCammandRequest {
	@SerializedName("pid")
	private int pid;
	@SerializedName("cid")
	private int cid;
	@SerializedName("forapp")
	private Boolean forapp = true;
	@SerializedName("cmdid")
	private String cmdid;
	@SerializedName("vid")
	private String vid;

	public void setVid(String vid) {
		this.vid = vid;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setCid(int cid) {
		this.cid = cid;
	}

	public void setCmdid(String cmdid) {
		this.cmdid = cmdid;
	}
}
