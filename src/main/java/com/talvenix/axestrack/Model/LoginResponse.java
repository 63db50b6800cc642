/*
 * Gson fills this from the login reply: a top-level msg, code and success flag, plus a data list.
 * Each data item carries the token, the redirect target, the auth fields and a nested roles list.
 * There are only getters, so values come only from deserialization.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LoginResponse {

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	@SerializedName("data")
	private List<DataItem> data;

	@SerializedName("success")
	private boolean success;

	public String getMsg() {
		return msg;
	}

	public int getCode() {
		return code;
	}

	/**
	 * Null rather than an empty list when the reply has no data key.
	 */
	public List<DataItem> getData() {
		return data;
	}

	public boolean isSuccess() {
		return success;
	}

	public static class DataItem {

		@SerializedName("redirecturl")
		private String redirectUrl;

		@SerializedName("roles")
		private List<RolesItem> roles;

		@SerializedName("authtoken")
		private String authToken;

		/**
		 * The JSON key starts with a digit, which a Java identifier cannot, so the field is named
		 * fa.
		 */
		@SerializedName("2fa")
		private String fa;

		@SerializedName("authtype")
		private String authType;

		@SerializedName("authcode")
		private String authCode;

		@SerializedName("authmsg")
		private String authMsg;

		public String getRedirectUrl() {
			return redirectUrl;
		}

		public List<RolesItem> getRoles() {
			return roles;
		}

		public String getAuthToken() {
			return authToken;
		}

		public String getFa() {
			return fa;
		}

		public String getAuthType() {
			return authType;
		}

		public String getAuthCode() {
			return authCode;
		}

		public String getAuthMsg() {
			return authMsg;
		}

		/**
		 * Each roles entry sits inside one data item. isactive and role_order are ints, so a
		 * non-numeric value there makes Gson throw while parsing.
		 */
		public static class RolesItem {

			@SerializedName("isactive")
			private int isActive;

			@SerializedName("menu_name")
			private String menuName;

			@SerializedName("role_order")
			private int roleOrder;

			public String getMenuName() {
				return menuName;
			}

			public int getIsActive() {
				return isActive;
			}

			public int getRoleOrder() {
				return roleOrder;
			}

		}
	}

}
