/*
 * Shows a list of events beside an osmdroid map and marks the chosen event with a single marker
 * and an info window. onCreateView checks that Google Play Services is available, binds the static
 * eventInfoList to an EventAdapter, and centres the map on the first event. It then wires up row
 * clicks and a back button. The first load and every row click both go through setupmap, which
 * clears the map overlays, rebuilds a compass overlay and adds a new marker for the event. The
 * compass overlay is state shared by setupmap and onDestroyView, which disables it when the view
 * is torn down.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Adapter.EventAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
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
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.compass.CompassOverlay;
import org.osmdroid.views.overlay.compass.InternalCompassOrientationProvider;
import org.osmdroid.views.overlay.infowindow.InfoWindow;

public class EventViewerListFragment extends Fragment {
    private static String ARG_PARAM1;
    private static String ARG_PARAM2;
    /**
     * Static, so every instance of this fragment sees the same list; this class only reads it, and
     * onCreateView replaces a null value with an empty list before building the adapter.
     */
    public static ArrayList<EventInfo> eventInfoList = new ArrayList<>();
    private FloatingActionButton fabBck;
    /**
     * Latitude of the last clicked row, parsed from the event's string; log12 holds the matching
     * longitude.
     */
    private double lat12;
    EventAdapter lvAdapter;
    private double log12;
    private IMapController mapCtrl;
    private MapView mapView;
    private VehicleInfo myvehicleInfo;
    private View siteView;
    /**
     * The only event marker on the map; setupmap closes and removes it before creating its
     * replacement.
     */
    private Marker startMarker;
    private CompassOverlay compassOverlay;
    /**
     * The row view currently highlighted; the next click clears its background before highlighting
     * the new row.
     */
    private View vu;

    /**
     * Info window tied to one event, filled with the vehicle name, the nearest location and a pin
     * icon each time it opens.
     */
    class MyInfoWindow extends InfoWindow {
        EventInfo ei;

        public void onClose() {
        }

        public MyInfoWindow(int layoutResId, MapView mapView, EventInfo ei2) {
            super(layoutResId, mapView);
            this.ei = ei2;
        }

        public void onOpen(Object item) {
            TextView des = (TextView) this.mView.findViewById(R.id.title);
            TextView txtLoc = (TextView) this.mView.findViewById(R.id.loc);
            ImageView iv = (ImageView) this.mView.findViewById(R.id.imagealert);
            des.setText(this.ei.getVehicleName());
            txtLoc.setText(this.ei.getNearestLocation());
            utils.setDrawable(EventViewerListFragment.this.getActivity(), iv, R.drawable.ic_pin_img);
            this.mView.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                }
            });
        }
    }

    public EventViewerListFragment() {
    }

    public static EventViewerListFragment newInstance(String param1, String param2) {
        EventViewerListFragment fragment = new EventViewerListFragment();
        LogUtils.debug("Get geo", "here");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.siteView = inflater.inflate(R.layout.fragment_event_view_listener, container, false);
        try {
            super.onCreate(savedInstanceState);
            int checkAvailable = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity());
            // Any code but ConnectionResult.SUCCESS shows a dialog or toast and then
            // finishes the host activity.
            if (checkAvailable != ConnectionResult.SUCCESS) {
                if (GooglePlayServicesUtil.isUserRecoverableError(checkAvailable)) {
                    GooglePlayServicesUtil.getErrorDialog(checkAvailable, getActivity(), 0).show();
                } else {
                    Toast.makeText(getActivity(), "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG).show();
                }
                getActivity().finish();
            }
        } catch (Exception e) {
            // Failures in the availability check are only printed, so the rest of the view is
            // still built.
            e.printStackTrace();
        }
        this.myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        ListView lisView = (ListView) this.siteView.findViewById(R.id.event_viewer_listView);
        this.mapView = (MapView) this.siteView.findViewById(R.id.mapview);
        this.mapCtrl = this.mapView.getController();
        if(eventInfoList==null){
            eventInfoList=new ArrayList<>();
        }
        this.lvAdapter = new EventAdapter(getActivity(), R.layout.row_event_list, eventInfoList);
        lisView.setAdapter(this.lvAdapter);
        try {
            // With an empty list, get(0) throws and the catch below logs it, so the map keeps its
            // default centre and gets no marker; a non-numeric latitude or longitude fails the
            // same way.
            GeoPoint gPt = new GeoPoint(Double.parseDouble(eventInfoList.get(0).getLat()), Double.parseDouble(eventInfoList.get(0).getLong()));
            this.mapCtrl.setCenter(gPt);
            this.mapCtrl.setZoom(7);
            setupmap(eventInfoList.get(0));
        } catch (Exception e2) {
            LogUtils.debug("exception", String.valueOf(e2.getMessage()));
        }
        lisView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Un-highlights the previously selected row so only one row is coloured at a time.
                if (EventViewerListFragment.this.vu != null) {
                    EventViewerListFragment.this.vu.setBackgroundResource(0);
                }
                EventViewerListFragment.this.vu = view;
                EventInfo ei = (EventInfo) adapterView.getAdapter().getItem(position);
                // parseDouble throws on a non-numeric coordinate, and nothing in this listener
                // catches it.
                EventViewerListFragment.this.lat12 = Double.parseDouble(ei.getLat());
                EventViewerListFragment.this.log12 = Double.parseDouble(ei.getLong());
                view.setBackgroundResource(R.color.Base_color);
                String remark = "-";
                if (!ei.getRemark().equals(remark)) {
                    remark = "\n" + ei.getRemark();
                }
                String duration = "-";
                if (!ei.getDuration().equals(duration)) {
                    duration = "\n" + ei.getDuration();
                }
                String site = "-";
                if (ei.getNearestLocation().equals(site)) {
                    site = ei.getNearestSite();
                } else {
                    site = ei.getNearestLocation();
                }
                // Clears the old marker and compass before re-centring at zoom 7; setupmap clears
                // the overlay manager again before adding new overlays.
                EventViewerListFragment.this.mapView.getOverlays().clear();
                GeoPoint gPt = new GeoPoint(EventViewerListFragment.this.lat12, EventViewerListFragment.this.log12);
                EventViewerListFragment.this.mapCtrl.setCenter(gPt);
                EventViewerListFragment.this.mapCtrl.setZoom(7);
                EventViewerListFragment.this.setupmap(ei);
            }
        });
        this.fabBck = (FloatingActionButton) this.siteView.findViewById(R.id.fabBack);
        this.fabBck.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The back button closes the whole host activity, not just this fragment.
                EventViewerListFragment.this.getActivity().finish();
            }
        });
        return this.siteView;
    }

    /**
     * Replaces every map overlay with a fresh compass and one marker for the given event, and
     * opens that marker's info window.
     */
    private void setupmap(EventInfo ei) {
        Context context = getActivity();
        // The old compass is disabled before its reference is dropped so it stops reading
        // orientation.
        if (this.compassOverlay != null) {
            this.compassOverlay.disableCompass();
            this.compassOverlay = null;
        }
        this.mapView.getOverlayManager().clear();
        // The compass is added only above API level 8.
        if (Build.VERSION.SDK_INT > 8) {
            CompassOverlay mCompassOverlay = new CompassOverlay(context, new InternalCompassOrientationProvider(context), this.mapView);
            mCompassOverlay.enableCompass();
            this.compassOverlay = mCompassOverlay;
            this.mapView.getOverlays().add(mCompassOverlay);
        }
        this.mapView.invalidate();
        Marker marker = this.startMarker;
        if (marker != null) {
            // The previous info window is closed before the marker is removed so it does not stay
            // open on the map.
            marker.closeInfoWindow();
            this.startMarker.remove(this.mapView);
        }
        this.startMarker = new Marker(this.mapView);
        // A bad coordinate throws here. The call from onCreateView catches it, but the row-click
        // path does not.
        GeoPoint point = new GeoPoint(Double.parseDouble(ei.getLat()), Double.parseDouble(ei.getLong()));
        this.startMarker.setPosition(point);
        // From API 21 the two-argument getDrawable is used with a null theme; older levels use the
        // one-argument form.
        if (Build.VERSION.SDK_INT >= 21) {
            this.startMarker.setIcon(context.getResources().getDrawable(R.drawable.circle_stopage, null));
        } else {
            this.startMarker.setIcon(context.getResources().getDrawable(R.drawable.circle_stopage));
        }
        // Anchoring at (0.5, 1.0) puts the bottom centre of the icon on the event's point.
        this.startMarker.setAnchor(0.5f, 1.0f);
        this.startMarker.setInfoWindow(new MyInfoWindow(R.layout.view_custom_marker_small, this.mapView, ei));
        // The info window opens straight away, so the event's details show without a tap on the
        // marker.
        this.startMarker.showInfoWindow();
        this.mapView.getOverlays().add(this.startMarker);
    }

    @Override
    public void onDestroyView() {
        // Disables the compass when the view is destroyed, and nulls it so the next setupmap
        // starts without an old overlay.
        if (this.compassOverlay != null) {
            this.compassOverlay.disableCompass();
            this.compassOverlay = null;
        }
        super.onDestroyView();
    }
}
