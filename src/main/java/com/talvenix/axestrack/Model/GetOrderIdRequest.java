/*
 * Request body carrying one payment id under the key payid; a null id is omitted.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class GetOrderIdRequest {
	@SerializedName("payid")
	private Integer payId;

	public Integer getPayId() {
		return payId;
	}

	public void setPayId(Integer payId) {
		this.payId = payId;
	}
}
