/*
 * Request body holding only the vname key for a message lookup.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class GetMessageRequest {
	@SerializedName("vname")
	private String vname;

	public void setVname(String vname){
		this.vname = vname;
	}
}
