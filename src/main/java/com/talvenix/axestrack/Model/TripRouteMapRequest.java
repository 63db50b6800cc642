/*
 * Request body that Gson serializes for the trip route map report: callers set the company id and
 * track number, while reporttype always stays "triproutemap" because it is set here and has no
 * setter.
 */
package com.talvenix.axestrack.Model;

import com.google.gson.annotations.SerializedName;

public class TripRouteMapRequest {
@SerializedName("cid")
        private int cid;
@SerializedName("reporttype")
        private String reporttype = "triproutemap";
@SerializedName("tracknumb")
        private String tracknumb;

public String getReporttype(){
        return reporttype;
        }

public String getTracknumb(){
        return tracknumb;
        }

public int getCid(){
        return cid;
        }

public void setTracknumb(String tracknumb){
        this.tracknumb = tracknumb;
        }

public void setCid(int cid){
        this.cid = cid;
        }
        }
