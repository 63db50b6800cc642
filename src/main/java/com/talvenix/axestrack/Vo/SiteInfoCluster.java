/*
 * Site item for the Google Maps utility clustering library, which reads each item's position
 * through getPosition. The position is built once in the constructor, and the raw latitude and
 * longitude are also kept for the other getters.
 */
package com.talvenix.axestrack.Vo;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.clustering.ClusterItem;

public class SiteInfoCluster implements ClusterItem {
    private String siteId;
    private double latitude;
    private double longitude;
    private String siteName;
    private String siteType;
    /**
     * Final and created only once, so moving a site on the map requires a new item.
     */
    private final LatLng mPosition;
    public SiteInfoCluster(String siteId, String siteName, String siteType, double latitude, double longitude)
    {
        this.siteId=siteId;
        this.siteName=siteName;
        this.siteType=siteType;
        this.latitude=latitude;
        this.longitude=longitude;
        // LatLng limits latitude to the range -90 to 90 and wraps longitude into the range -180 to
        // 180. For example, longitude 190 becomes -170, which can differ from what
        // getSiteLongitudeCluster returns.
        mPosition = new LatLng(latitude, longitude);
    }
    public String getSiteIdCluster() {
        return siteId;
    }
    public String getSiteNameCluster() {
        return siteName;
    }
    public String getSiteTypeCluster() {
        return siteType;
    }
    public double getSiteLatitudeCluster() {
        return latitude;
    }
    public double getSiteLongitudeCluster() {
        return longitude;
    }
    @Override
    public LatLng getPosition() {
        return mPosition;
    }
}
