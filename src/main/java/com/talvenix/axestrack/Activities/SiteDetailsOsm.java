/*
 * Shows sites on an OpenStreetMap MapView. onCreate picks the sites from the intent extras, adds a
 * circle overlay and a marker for each through addSite, then sets zoom and centre according to how
 * many sites were found. ShowAll takes priority over a single passed site; with neither, nothing
 * is drawn and the heading stays as the layout sets it. The MapView follows the activity through
 * onResume and onPause.
 */
package com.talvenix.axestrack.Activities;

import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.SiteInfo;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

import java.util.ArrayList;
import java.util.List;

/**
 * Geofences on the OpenStreetMap map: the one site passed as OBJECT_SITE_INFO, or with ShowAll
 * every site held by AxesTrackApplication. Each site is a marker inside its circle, whose radius
 * reaches the site's edge point (distLat, distLong).
 */
public class SiteDetailsOsm extends AppCompatActivity {
    private MapView mapView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // osmdroid sends this user agent with its tile requests, and it has to be set before the
        // MapView is inflated.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");
        setContentView(R.layout.activity_site_details_osm);
        findViewById(R.id.pbr).setVisibility(View.GONE);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        TextView heading = findViewById(R.id.heading);
        mapView = findViewById(R.id.mapgeo);
        mapView.setMultiTouchControls(true);

        List<SiteInfo> sites = new ArrayList<>();
        if (getIntent().getBooleanExtra("ShowAll", false)) {
            sites.addAll(AxesTrackApplication.GetSiteList());
            heading.setText("All Sites");
        } else {
            SiteInfo site = (SiteInfo) getIntent().getSerializableExtra("OBJECT_SITE_INFO");
            if (site != null) {
                sites.add(site);
                heading.setText(site.getSiteName());
            }
        }
        for (SiteInfo site : sites) {
            addSite(site);
        }
        // Exactly one site zooms to 15; zero or several sites use 5, and with zero sites the
        // centre is left at the map's default.
        mapView.getController().setZoom(sites.size() == 1 ? 15.0 : 5.0);
        if (sites.size() > 0) {
            mapView.getController().setCenter(new GeoPoint(sites.get(0).getSiteLatitude(), sites.get(0).getSiteLongitude()));
        }
    }

    private void addSite(SiteInfo site) {
        GeoPoint center = new GeoPoint(site.getSiteLatitude(), site.getSiteLongitude());
        float[] radius = new float[1];
        // The distance is computed even when the edge point is (0,0), but it is only used inside
        // the check below.
        Location.distanceBetween(site.getSiteLatitude(), site.getSiteLongitude(), site.getDistLat(), site.getDistLong(), radius);
        if (site.getDistLat() != 0 || site.getDistLong() != 0) {
            Polygon circle = new Polygon(mapView);
            // pointsAsCircle builds a polygon approximating a circle of radius[0] metres around
            // the centre.
            circle.setPoints(Polygon.pointsAsCircle(center, radius[0]));
            // The circle is added before the marker, so the marker is drawn on top of it.
            mapView.getOverlays().add(circle);
        }
        Marker marker = new Marker(mapView);
        marker.setPosition(center);
        marker.setTitle(site.getSiteName());
        mapView.getOverlays().add(marker);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwarding the lifecycle lets the MapView resume and pause its work together with the
        // screen.
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }
}
