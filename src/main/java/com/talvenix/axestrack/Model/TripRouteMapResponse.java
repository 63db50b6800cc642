/*
 * Gson target for the trip route map reply: a top-level msg, code and success flag plus a list of
 * DataItem entries. Each entry holds the onward points as LatLongData, the result rows as
 * TripAnalysis2, and untyped return and milestone arrays. Only getters exist, so instances are
 * filled by deserialization alone.
 */
package com.talvenix.axestrack.Model;

import com.talvenix.axestrack.Vo.LatLongData;
import com.talvenix.axestrack.Vo.TripAnalysis2;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TripRouteMapResponse {
    @SerializedName("data")
    private List<DataItem> data;
    @SerializedName("msg")
    private String msg;
    @SerializedName("code")
    private int code;
    @SerializedName("success")
    private boolean success;

    public String getMsg(){
        return msg;
    }

    public int getCode(){
        return code;
    }

    public List<DataItem> getData(){
        return data;
    }

    public boolean isSuccess(){
        return success;
    }

    public static class DataItem{
        /**
         * Named jsonMemberReturn because the JSON key return is a Java keyword; as a List<Object>,
         * Gson fills it with maps, lists, strings, doubles or booleans rather than typed objects.
         */
        @SerializedName("return")
        private List<Object> jsonMemberReturn;
        @SerializedName("onward")
        private ArrayList<LatLongData> onward;
        @SerializedName("result")
        private ArrayList<TripAnalysis2> result;
        @SerializedName("milestone")
        private List<Object> milestone;

        public ArrayList<TripAnalysis2> getResult(){
            return result;
        }

        public ArrayList<LatLongData> getOnward(){
            return onward;
        }

        public List<Object> getMilestone(){
            return milestone;
        }

        public List<Object> getJsonMemberReturn(){
            return jsonMemberReturn;
        }
    }
}
