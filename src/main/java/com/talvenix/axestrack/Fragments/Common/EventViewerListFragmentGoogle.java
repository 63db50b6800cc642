/*
 * Shows a vehicle's events as a list beside a Google map and puts a rotated vehicle marker at the
 * chosen event's coordinates. onCreateView checks Play Services, themes the layout, binds the
 * static eventInfoList to an EventAdapter and requests the map asynchronously. onMapReady then
 * stores the map and draws the first event. Tapping a row clears the map, recomputes the info
 * window anchor from the vehicle angle and redraws through setupmap. setupmap calls mapView
 * directly, so it needs the map to be ready; it animates the camera before adding the marker whose
 * custom info window it opens.
 */
package com.talvenix.axestrack.Fragments.Common;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Activities.EventViewerActivity;
import com.talvenix.axestrack.Activities.Home;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.osmdroid.api.IMapController;

public class EventViewerListFragmentGoogle extends Fragment implements OnMapReadyCallback {
    /**
     * Static, so one list is shared by every instance of this fragment and outlives it; the
     * adapter below is built over this same list object.
     */
    public static ArrayList<EventInfo> eventInfoList = new ArrayList<>();
    EventAdapter lvAdapter;
    private GoogleMap mapView;
    private IMapController mapCtrl;
    private Toolbar toolbar;
    private LinearLayout containerLayout;
    private BitmapDescriptor icon;
    private Marker startMarker;
    /**
     * Row view tapped last, kept so its background can be reset when another row is tapped.
     */
    private View vu;
    /**
     * Info window anchor as fractions of the marker icon, set on each row tap; both stay 0, the
     * icon's top-left corner, until the first tap.
     */
    private double x;
    private double y;
    private Context context;
    /**
     * Vehicle rotation in degrees, applied to every marker; it stays 0 until a row is tapped.
     */
    private int angle;
    private VehicleInfo myvehicleInfo;
    /**
     * Coordinates of the last tapped event, parsed from its string fields.
     */
    private double lat12,log12;
    private FloatingActionButton fabBck;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_event_viewer_list_google, container, false);
        try {
            super.onCreate(savedInstanceState);
            int status = GooglePlayServicesUtil.isGooglePlayServicesAvailable(getActivity().getApplicationContext());

            // On any result other than SUCCESS the hosting activity is finished, after either the
            // recoverable-error dialog or a toast.
            if (status != ConnectionResult.SUCCESS)
            {
                int requestCode = 0;
                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, getActivity(), requestCode);
                    dialog.show();

                } else {
                    Toast.makeText(getActivity(),
                            "Please check your Google Play Services in order to run this app", Toast.LENGTH_LONG)
                            .show();
                }
                getActivity().finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Initialises the Maps SDK so map model objects, such as the BitmapDescriptor built below,
        // can be created before the map itself is ready.
        MapsInitializer.initialize(getActivity().getApplicationContext());
        containerLayout = (LinearLayout) view.findViewById(R.id.container_layout);
        toolbar = view.findViewById(R.id.toolbar);
        // Theme 0 selects the dark colours; any other value selects the light ones.
        if (AxesTrackApplication.getThemenew(getActivity()) == 0) {
            containerLayout.setBackgroundColor(getResources().getColor(R.color.black2));
            toolbar.setBackgroundColor(getResources().getColor(R.color.black1));

        } else {
            containerLayout.setBackgroundColor(getResources().getColor(R.color.background_light_color));
            toolbar.setBackgroundColor(getResources().getColor(R.color.card_sky_color));
        }
        setUpToolBar();

        myvehicleInfo = AxesTrackApplication.getVehicleInfo();

        ListView listView = (ListView) view.findViewById(R.id.event_viewer_listView);
        // The map fragment is looked up in the activity's fragment manager, not this fragment's
        // child manager, and onMapReady is called back once the map is ready.
        SupportMapFragment mapFragment = ((SupportMapFragment) getActivity().getSupportFragmentManager()
                .findFragmentById(R.id.map));
        mapFragment.getMapAsync(this);

        context = getActivity();
        // Falls back to an empty type string when there is no vehicle or no type; the icon is
        // built once here and reused for every marker.
        icon = VehicleIcons.bitmapDescriptorFromVector(context,myvehicleInfo != null && myvehicleInfo.getVehtype()!=null ? myvehicleInfo.getVehtype():"", myvehicleInfo);

        if (eventInfoList == null) {
            eventInfoList = new ArrayList<>();
        }

        // The dark row layout is used under both themes.
        lvAdapter = new EventAdapter(getActivity(), R.layout.row_event_list_dark, eventInfoList);
        listView.setAdapter(lvAdapter);

        // Tries to draw the first event straight away; any exception, such as from an empty list
        // or an unparseable coordinate, is only logged, and onMapReady draws the first event again
        // once the map exists.
        try {
            LatLng eventVLatLng = new LatLng(Double.parseDouble(eventInfoList.get(0).getLat()), Double.parseDouble(eventInfoList.get(0)
                    .getLong()));

            setupmap(eventInfoList.get(0));

        } catch (Exception e2) {
            LogUtils.debug("exception", String.valueOf(e2.getMessage()));
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // Clears the previous row's highlight before the new row is remembered.
                if (vu != null) {
                    vu.setBackgroundResource(0);
                }

                vu = itemView;
                EventInfo eventInfo = (EventInfo) parent.getAdapter().getItem(position);

                lat12 = Double.parseDouble(eventInfo.getLat());
                log12 = Double.parseDouble(eventInfo.getLong());
                String rem = "";
                String dur = "";
                String loc = "";
                if (!eventInfo.getRemark().equals("-")) {
                    rem = "\n" + eventInfo.getRemark();
                } else {
                    rem = "";
                }

                if (!eventInfo.getDuration().equals("-")) {
                    dur = "\n" + eventInfo.getDuration();
                } else {
                    dur = "";
                }

                if (eventInfo.getNearestLocation().equals("-")) {
                    loc = eventInfo.getNearestSite();
                } else {
                    loc = eventInfo.getNearestLocation();
                }

                // Clearing removes the markers of the previous event, so only the tapped event is
                // shown.
                if (mapView != null) {
                    mapView.clear();
                }


                LatLng startPoint = new LatLng(lat12, log12);


                // With no vehicle the angle is 0, which leaves the marker unrotated.
                angle = myvehicleInfo != null ? myvehicleInfo.getAngle() : 0;
                // Info window anchor follows the vehicle's rotation
                x = (0.5 + Math.sin(-angle * Math.PI / 180) * 0.5);
                // With angle 0, x = 0.5 and y = -(0.5 - 0.5) = 0, the top centre of the icon; with
                // 90, x = 0.5 - 0.5 = 0 and y = 0.5, the left middle; with 180, x = 0.5 and y = 1,
                // the bottom centre.
                y = -(Math.cos(-angle * Math.PI / 180) * 0.5 - 0.5);
                // Skipped until onMapReady has stored the map, since setupmap uses it directly.
                if (mapView != null) setupmap(eventInfo);
                Home.getActivityInstance().hideContainer();
            }
        });

        fabBck = view.findViewById(R.id.fabBack);
        fabBck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens EventViewerActivity with a Type extra of 2 and finishes this activity, so
                // pressing back does not return here.
                Intent mIntent = new Intent(getActivity(), EventViewerActivity.class);
                mIntent.putExtra("Type", 2);
                startActivity(mIntent);
                getActivity().finish();
            }
        });

        return view;
    }

    /**
     * Styles the toolbar with a white title and a back icon; its navigation button asks Home to
     * show the event viewer fragment again rather than leaving the activity.
     */
    private void setUpToolBar() {
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Home.getActivityInstance().inflateEventViewerFragment();
            }
        });
    }

    /**
     * Draws one event: adds a marker at its coordinates with the current angle, anchor and icon,
     * then animates the camera there over 2500 ms at zoom 16 with a 45 degree tilt. The info
     * window adapter captures this event, so the window shows its details until setupmap runs
     * again. Coordinates that are not numbers make parseDouble throw NumberFormatException here.
     */
    private void setupmap(final EventInfo ei) {
        final Context mContext = getActivity();
        final LatLng startPoint = new LatLng(Double.parseDouble(ei.getLat()), Double
                .parseDouble(ei.getLong()));

        MarkerOptions markers = new MarkerOptions().position(startPoint).rotation(angle).infoWindowAnchor((float) x, (float) y).icon(icon);

        mapView.addMarker(markers);
        CameraPosition tilt = new CameraPosition.Builder().target(startPoint).zoom(16).tilt(45).build();
        try {
            // When the animation completes, a second marker is added at the same point and its
            // info window opened; if another camera move cancels the animation, this step is
            // skipped because onCancel does nothing.
            mapView.animateCamera(CameraUpdateFactory.newCameraPosition(tilt), 2500, new GoogleMap.CancelableCallback() {
                @Override
                public void onFinish() {
                    double tempLat = myvehicleInfo != null ? Double.parseDouble(myvehicleInfo.getLatitude()) : 0;
                    double tempLang = myvehicleInfo != null ? Double.parseDouble(myvehicleInfo.getLongitude()) : 0;
                    // The vehicle name becomes the marker title only when a vehicle exists and its
                    // location is empty; otherwise the marker has no title.
                    MarkerOptions markers = ((myvehicleInfo != null && myvehicleInfo.getLocation().isEmpty())) ? new MarkerOptions().position(startPoint).icon(icon).rotation(angle).infoWindowAnchor((float) x, (float) y).title(myvehicleInfo.getVehicleName()) : new MarkerOptions().position(startPoint).rotation(angle).infoWindowAnchor((float) x, (float) y).icon(icon);
                    Marker marker = mapView.addMarker(markers);
                    marker.showInfoWindow();

                }

                @Override
                public void onCancel() {
                }
            });
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        // A non-null view from getInfoWindow replaces the whole default window, so
        // getInfoContents, which returns null, is not used.
        mapView.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }

            @Override
            public View getInfoWindow(Marker marker) {
                LayoutInflater inflater = (LayoutInflater) getActivity()

                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

                View v = inflater.inflate(R.layout.view_custom_marker_new, null);

                TextView title = (TextView) v.findViewById(R.id.title);
                TextView loc = (TextView) v.findViewById(R.id.loc);
                ImageView imageView = (ImageView) v.findViewById(R.id.imagealert);

                title.setText(ei.getVehicleName());
                // A nearest location of "-" means there is none, and the nearest site is shown
                // instead, the same rule the row tap handler applies.
                if (ei.getNearestLocation().equals("-")) {
                    loc.setText(ei.getNearestSite());
                } else {
                    loc.setText(ei.getNearestLocation());
                }
                utils.setDrawable(getActivity(), imageView, VehicleIcons.getIcon(myvehicleInfo != null && myvehicleInfo.getVehtype() != null ? myvehicleInfo.getVehtype() : "", myvehicleInfo));
                CardView cardView = (CardView) v.findViewById(R.id.inner_card);
                // Theme 0 gives the dark card and white texts, any other value the light card;
                // either way the title starts white.
                if (AxesTrackApplication.getThemenew(mContext) == 0) {
                    cardView.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                    title.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_info_window_blue_dark));
                    loc.setTextColor(Color.parseColor("#ffffff"));
                    title.setTextColor(Color.parseColor("#ffffff"));
                    // User type "2" with a login type other than utils.DEALER gets its own title
                    // colour, overriding the white set above.
                    if (AxesTrackApplication.getUserType(mContext).equals("2") && AxesTrackApplication.getLoginType(mContext) != utils.DEALER) {
                        title.setTextColor(Color.parseColor("#F5BE17"));
                    }
                } else {
                    cardView.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                    title.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_info_window_blue_light));
                    loc.setTextColor(Color.parseColor("#193761"));
                    title.setTextColor(Color.parseColor("#ffffff"));
                    if (AxesTrackApplication.getUserType(mContext).equals("2") && AxesTrackApplication.getLoginType(mContext) != utils.DEALER) {
                        title.setTextColor(Color.parseColor("#F5BE17"));
                    }
                }

                return v;
            }
        });
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stores the map for setupmap and the row tap handler, then draws the first event if the
        // list has any.
        mapView = googleMap;
        if (eventInfoList != null && eventInfoList.size() > 0)
            setupmap(eventInfoList.get(0));
    }
}
