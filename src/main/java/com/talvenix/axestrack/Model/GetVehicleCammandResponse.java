/*
 * Gson model of a command reply whose data is a single object rather than a list. That object
 * holds a list of commands, each with an id, type and name, and a list of status entries, each
 * with the last command and its status.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetVehicleCammandResponse{

	@SerializedName("msg")
	private String msg;

	@SerializedName("code")
	private int code;

	/**
	 * A single DataItem, so the JSON data value must be an object; if an array arrives here, Gson
	 * fails to parse the reply.
	 */
	@SerializedName("data")
	private DataItem data;

	@SerializedName("success")
	private boolean success;

	public String getMsg(){
		return msg;
	}

	public int getCode(){
		return code;
	}

	public DataItem getData(){
		return data;
	}

	public boolean isSuccess(){
		return success;
	}

	public static class DataItem{

		@SerializedName("commands")
		private List<CommandsItem> commands;

		@SerializedName("status")
		private List<StatusItem> status;

		public List<CommandsItem> getCommands(){
			return commands;
		}

		public List<StatusItem> getStatus(){
			return status;
		}

		/**
		 * Static nested classes, so Gson can create them directly without an enclosing instance.
		 */
		public static class StatusItem {

			@SerializedName("lastcmd")
			private String lastcmd;

			@SerializedName("status")
			private String status;

			public String getLastcmd() {
				return lastcmd;
			}

			public String getStatus() {
				return status;
			}
		}

		public static class CommandsItem {

			@SerializedName("id")
			private int id;

			@SerializedName("cmdType")
			private String cmdType;

			@SerializedName("cmdName")
			private String cmdName;

			public String getCmdType() {
				return cmdType;
			}

			public String getCmdName() {
				return cmdName;
			}

			public int getId() {
				return id;
			}
		}
	}
}
