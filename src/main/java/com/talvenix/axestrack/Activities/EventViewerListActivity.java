/*
 * Lists vehicle events from a shared static list and shows the chosen event on an osmdroid map. On
 * start, Google Play Services availability is checked, the list adapter is built and the map is
 * centred at zoom 7 on the first event. Tapping a row highlights it, clears the map and calls
 * setupmap, which rebuilds the compass overlay and places one marker. The marker uses the current
 * vehicle's icon and angle and has a small info window bound to the event. The back button opens
 * EventViewerActivity with a "Type" extra of 2.
 */
package com.talvenix.axestrack.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Adapter.EventAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.EventInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class EventViewerListActivity extends AppCompatActivity {

    /**
     * Public and static, so the list outlives this activity; it is read here, not filled, and is
     * replaced only when found null.
     */
    public static ArrayList<EventInfo> eventInfoList = new ArrayList<>();

    private FloatingActionButton fabBck;
    EventAdapter lvAdapter;

    private MapView mapView;
    private IMapController mapCtrl;
    private Marker startMarker;
    private CompassOverlay compassOverlay;
    private VehicleInfo myvehicleInfo;

    private View vu;
    private double lat12, log12;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // A user-recoverable error shows Google's fix dialog, any other error shows a toast,
            // and in both cases finish is called.
            int errorCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getApplicationContext());
            if (errorCode != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(errorCode)) {
                    Dialog d=GooglePlayServicesUtil.getErrorDialog(errorCode, this, 0);
                    d.show();
                } else {
                    Toast.makeText(this, "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
                }
                finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        setContentView(R.layout.activity_event_viewer_list);

        // Supplies the icon type and angle for every marker, so all events are drawn with the same
        // vehicle's icon and rotation.
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        ListView lv = (ListView) findViewById(R.id.event_viewer_listView);
        mapView = (MapView) findViewById(R.id.mapview);

        mapCtrl = mapView.getController();
        // Sets the user agent osmdroid sends with map tile downloads.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");

        if (eventInfoList == null) {
            eventInfoList = new ArrayList<>();
        }

        lvAdapter = new EventAdapter(EventViewerListActivity.this, R.layout.row_event_list, eventInfoList);
        lv.setAdapter(lvAdapter);

        // An empty list makes get(0) throw, as do coordinates that are not numbers; the exception
        // is only logged, and the map stays uncentred with no marker until a row is tapped.
        try {
            GeoPoint gPt1 = new GeoPoint(Double.parseDouble(eventInfoList.get(0).getLat()), Double.parseDouble(eventInfoList.get(0).getLong()));
            mapCtrl.setCenter(gPt1);
            mapCtrl.setZoom(7);
            setupmap(eventInfoList.get(0));
        } catch (Exception e) {
            LogUtils.debug("exception", String.valueOf(e.getMessage()));
        }

        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> a1, View vi, int arg2, long arg3) {
                // vu remembers the last highlighted row, and resource 0 removes its background, so
                // only one row stays highlighted.
                if (vu != null) {
                    vu.setBackgroundResource(0);
                }

                vu = vi;
                EventInfo eventInfo = (EventInfo) a1.getAdapter().getItem(arg2);


                // Coordinates are stored as strings on EventInfo and parsed here; a non-numeric
                // value throws out of the click handler.
                lat12=Double.parseDouble(eventInfo.getLat());
                log12=Double.parseDouble(eventInfo.getLong());

                vi.setBackgroundResource(R.color.Base_color);

                if (!eventInfo.getRemark().equals("-")) {
                    String str = "\n" + eventInfo.getRemark();

                }
                if (!eventInfo.getDuration().equals("-")) {
                    String str1 = "\n" + eventInfo.getDuration();

                }
                if (eventInfo.getNearestLocation().equals("-")) {
                    eventInfo.getNearestSite();
                } else {
                    eventInfo.getNearestLocation();
                }



                // Clears all overlays before recentring; setupmap then rebuilds the compass and
                // marker for the tapped event.
                mapView.getOverlays().clear();
                GeoPoint gPt = new GeoPoint(lat12, log12);
                mapCtrl.setCenter(gPt);
                mapCtrl.setZoom(7);
                setupmap(eventInfo);
            }
        });

        fabBck=(FloatingActionButton)findViewById(R.id.fabBack);

        fabBck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent in=new Intent(EventViewerListActivity.this, EventViewerActivity.class);
                in.putExtra("Type",2);
                startActivity(in);
                finish();


            }
        });

    }


    /**
     * Redraws the map for one event: it clears all overlays, adds a new compass on API levels
     * above Froyo, then replaces the previous marker with one at the event's coordinates and opens
     * its info window.
     */
    private void setupmap(EventInfo ei) {
        {

            // Stops the old compass's orientation updates before the overlays are cleared, so only
            // one compass is running at a time.
            if (compassOverlay != null) {
                compassOverlay.disableCompass();
                compassOverlay = null;
            }
            mapView.getOverlayManager().clear();
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO) {
                CompassOverlay comp  = new CompassOverlay(this, new InternalCompassOrientationProvider(this), mapView);
                comp.enableCompass();
                compassOverlay = comp;
                mapView.getOverlays().add(comp);
            }

            mapView.invalidate();

            // The previous marker's info window is closed and the marker detached before a new one
            // is made.
            if (startMarker != null) {
                startMarker.closeInfoWindow();
                startMarker.remove(mapView);
            }
            startMarker = new Marker(mapView);
            GeoPoint startPoint = new GeoPoint(Double.parseDouble(ei.getLat()), Double.parseDouble(ei.getLong()));
            startMarker.setPosition(startPoint);
            final int icon = VehicleIcons.getIcon(myvehicleInfo.getVehtype(), myvehicleInfo);
            // getDrawable with a theme argument exists only from Lollipop, so older versions go
            // through ContextCompat with the same icon.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                startMarker.setIcon(getResources().getDrawable(icon, null));
            } else {
                startMarker.setIcon(ContextCompat.getDrawable(this, VehicleIcons.getIcon(myvehicleInfo.getVehtype(), myvehicleInfo)));
            }
            startMarker.setRotation(myvehicleInfo.getAngle());
            // Anchor (0.5, 1) puts the bottom centre of the icon on the event's coordinates.
            startMarker.setAnchor(.5f, 1f);
            MyInfoWindow infoWindow = new MyInfoWindow(R.layout.view_custom_marker_small, mapView, ei);
            startMarker.setInfoWindow(infoWindow);
            startMarker.showInfoWindow();
            mapView.getOverlays().add(startMarker);

        }
    }


    /**
     * Info window bound to a single event; it fills the layout's title, location and image views
     * when opened.
     */
    class MyInfoWindow extends InfoWindow {
        EventInfo ei;

        public MyInfoWindow(int layoutResId, MapView mapView, EventInfo eventInfo) {
            super(layoutResId, mapView);
            ei = eventInfo;
        }

        @Override
        public void onOpen(Object item) {

            View view = mView;
            TextView title = (TextView) view.findViewById(R.id.title);
            TextView loca = (TextView) view.findViewById(R.id.loc);
            ImageView imInfo = (ImageView) view.findViewById(R.id.imagealert);
            title.setText(ei.getVehicleName());

            // Always shows the nearest location, even when it is "-".
            loca.setText(ei.getNearestLocation());



            utils.setDrawable(EventViewerListActivity.this, imInfo, R.drawable.ic_pin_img);

            // The listener does nothing, but it makes the bubble clickable.
            mView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }

        @Override
        public void onClose() {

        }

    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    protected void onDestroy() {
        // Stops compass updates when the activity is destroyed, matching the cleanup done in
        // setupmap.
        if (compassOverlay != null) {
            compassOverlay.disableCompass();
            compassOverlay = null;
        }
        super.onDestroy();
    }



}
