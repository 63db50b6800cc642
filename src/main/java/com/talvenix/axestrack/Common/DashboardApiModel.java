/*
 * Holds the dashboard home-page request URL, built once from the stored user name, password and
 * panel id, each passed through Uri.encode so reserved characters stay inside their query values.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.net.Uri;

public class DashboardApiModel {

   private String homepage;
   private String kilometers;
   private String fuelPrices;
    private Context context;

    public DashboardApiModel(Context context) {
        this.context = context;

        // The URL is fixed at construction, so credentials changed later are not reflected until a
        // new instance is made.
        homepage = "https://tracking.example/axestrack/homepagedata/?uname="+ Uri.encode(AxesTrackApplication.getUserName(context))+"&pwd="+Uri.encode(AxesTrackApplication.getPassword(context))+"&panelid="+Uri.encode(AxesTrackApplication.getUserType(context));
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
