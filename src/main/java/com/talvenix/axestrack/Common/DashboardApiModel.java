package com.talvenix.axestrack.Common;

import android.content.Context;

public class DashboardApiModel {

   private String homepage;
   private String kilometers;
   private String fuelPrices;
    private Context context;

    public DashboardApiModel(Context context) {
        this.context = context;

        homepage = "http://tracking.example/axestrack/homepagedata/?uname="+ AxesTrackApplication.getUserName(context)+"&pwd="+AxesTrackApplication.getPassword(context)+"&panelid="+AxesTrackApplication.getUserType(context);
    }

    public String getHomepage(){
        return homepage;
    }

    public String getKilometers() {
        return kilometers;
    }

    public String getFuelPrices() {
        return fuelPrices;
    }

}
