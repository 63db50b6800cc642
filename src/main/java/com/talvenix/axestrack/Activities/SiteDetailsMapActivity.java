/*
 * Shows sites on a Google map built in code. onCreate reads the optional site extra, sets the
 * title and adds a map fragment. The fragment's onMapReady then either marks that single site with
 * its radius circle at street zoom, or clusters every site from the application's in-memory list
 * and centres on the first one. The site field carries this choice from onCreate to the map
 * callback.
 */
package com.talvenix.axestrack.Activities;

import android.location.Location;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.clustering.ClusterManager;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Vo.SiteInfo;
import com.talvenix.axestrack.Vo.SiteInfoCluster;

/**
 * Sites on the Google map. With OBJECT_SITE_INFO the one site is marked inside its circle, whose
 * radius reaches the site's edge point (distLat, distLong); without it every site held by
 * AxesTrackApplication is shown, clustered.
 */
public class SiteDetailsMapActivity extends AppCompatActivity implements OnMapReadyCallback {
    private SiteInfo site;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null when the extra is absent, which selects the all-sites mode.
        site = (SiteInfo) getIntent().getSerializableExtra("OBJECT_SITE_INFO");
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(site != null ? site.getSiteName() : "All Sites");
        }
        SupportMapFragment mapFragment = SupportMapFragment.newInstance();
        // The fragment replaces the whole content area, so the activity has no layout file of its
        // own; getMapAsync calls onMapReady once the map is ready.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mapFragment).commit();
        mapFragment.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        if (site != null) {
            LatLng center = new LatLng(site.getSiteLatitude(), site.getSiteLongitude());
            googleMap.addMarker(new MarkerOptions().position(center).title(site.getSiteName()));
            // An edge point of (0,0) means no radius is known, so no circle is drawn.
            // distanceBetween writes the distance in metres between the centre and the edge point
            // into radius[0].
            if (site.getDistLat() != 0 || site.getDistLong() != 0) {
                float[] radius = new float[1];
                Location.distanceBetween(site.getSiteLatitude(), site.getSiteLongitude(), site.getDistLat(), site.getDistLong(), radius);
                googleMap.addCircle(new CircleOptions().center(center).radius(radius[0]).strokeWidth(2f));
            }
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(center, 15));
            return;
        }
        ClusterManager<SiteInfoCluster> clusterManager = new ClusterManager<>(this, googleMap);
        // The cluster manager must receive camera changes and marker clicks so it can regroup and
        // expand its clusters.
        googleMap.setOnCameraChangeListener(clusterManager);
        googleMap.setOnMarkerClickListener(clusterManager);
        for (SiteInfo s : AxesTrackApplication.GetSiteList()) {
            clusterManager.addItem(new SiteInfoCluster(s.getSiteId(), s.getSiteName(), s.getSiteType(), s.getSiteLatitude(), s.getSiteLongitude()));
        }
        // cluster() renders the items added above; without it they would not appear until the next
        // camera change.
        clusterManager.cluster();
        // With an empty list the camera keeps its default position.
        if (AxesTrackApplication.GetSiteList().size() > 0) {
            SiteInfo first = AxesTrackApplication.GetSiteList().get(0);
            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(first.getSiteLatitude(), first.getSiteLongitude()), 5));
        }
    }
}
