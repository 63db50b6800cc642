/*
 * Shows a vehicle's events in a list beside a Google map and puts a vehicle marker on the map for
 * the chosen event. onCreate checks Play Services, applies the dark or light theme, binds the
 * static event list to an EventAdapter and asks for the map asynchronously. onMapReady stores the
 * map and draws the first event. A row click clears the map, works out the info window anchor from
 * the vehicle angle and calls setupmap. The map, icon, angle and anchor fields are shared by these
 * handlers, so the anchor must be set before setupmap reads it.
 */
package com.talvenix.axestrack.Activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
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

/**
 * Implements OnMapReadyCallback so the SupportMapFragment can hand over the GoogleMap; until that
 * happens mapView is null.
 */
public class EventViewerListActivityGoogle extends AppCompatActivity implements OnMapReadyCallback {
    private Context context;
    private IMapController mapCtrl;
    /**
     * Static and public, so every instance of this activity shares one list and it outlives the
     * activity; its first element is the event shown when the map becomes ready.
     */
    public static ArrayList<EventInfo> eventInfoList = new ArrayList<EventInfo>();
    EventAdapter lvAdapter;
    private GoogleMap mapView;
    /**
     * Vehicle icon built once in onCreate from the vehicle type and reused by every marker
     * setupmap adds.
     */
    private BitmapDescriptor icon;
    private VehicleInfo myvehicleInfo;
    private Toolbar toolbar;
    private Marker startMarker;
    private double lat12;
    private double log12;
    /**
     * Vehicle heading in degrees taken from VehicleInfo, not from the clicked event; it rotates
     * the markers and yields the anchor x and y.
     */
    private int angle;
    private FloatingActionButton fabBck;
    private LinearLayout containerLayout;
    /**
     * Info window anchor as fractions of the marker image; x, y and angle stay 0 until the first
     * row click, so the first marker drawn is unrotated with anchor (0, 0).
     */
    private double x;
    private double y;
    /**
     * Row last highlighted; its background is reset when another row is clicked.
     */
    private View selectedView ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // finish() only schedules the close, so when Play Services are missing the rest of
        // onCreate still runs.
        try {
            // Getting Google Play availability status
            int status = GooglePlayServicesUtil
                    .isGooglePlayServicesAvailable(getApplicationContext());
            // Showing status
            if (status != ConnectionResult.SUCCESS) { // Google Play Services are
                // not available
                int requestCode = 0;
                // Recoverable errors get the Play Services dialog; any other error only gets a
                // toast.
                if (GooglePlayServicesUtil.isUserRecoverableError(status)) {
                    // Let the user resolve the problem
                    Dialog dialog = GooglePlayServicesUtil.getErrorDialog(status, this,
                            requestCode);
                    dialog.show();
                } else {
                    Toast.makeText(this,
                            "Please check your Google Play Services in order to run this app",
                            Toast.LENGTH_LONG).show();
                }
                finish();
            }
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The maps library is initialized before the icon below is built as a BitmapDescriptor.
        MapsInitializer.initialize(getApplicationContext());
        setContentView(R.layout.activity_event_viewer_list_google);
        containerLayout = (LinearLayout) findViewById(R.id.container_layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Theme value 0 selects the dark colours; any other value selects the light ones.
        if(AxesTrackApplication.getThemenew(EventViewerListActivityGoogle.this)==0) {
            containerLayout.setBackgroundColor(getResources().getColor(R.color.black2));
            toolbar.setBackgroundColor(getResources().getColor(R.color.black1));
        }else {
            containerLayout.setBackgroundColor(getResources().getColor(R.color.background_light_color));
            toolbar.setBackgroundColor(getResources().getColor(R.color.card_sky_color));
        }
        setUpToolBar();
        // Read once here; the icon, the marker angle and the info window image all come from this
        // vehicle.
        myvehicleInfo = AxesTrackApplication.getVehicleInfo();
        ListView list = (ListView) findViewById(R.id.event_viewer_listView);

        SupportMapFragment supportMapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // The map arrives later through onMapReady.
        supportMapFragment.getMapAsync(EventViewerListActivityGoogle.this);

        context = this;
        icon = VehicleIcons.bitmapDescriptorFromVector(this,myvehicleInfo.getVehtype(),myvehicleInfo);
        // Keeps the adapter from getting a null list; an empty list just shows no rows and no
        // marker.
        if (eventInfoList == null) {
            eventInfoList = new ArrayList<EventInfo>();
        }
        lvAdapter = new EventAdapter(this,
                R.layout.row_event_list_dark, eventInfoList);
        list.setAdapter(lvAdapter);
        // Tries to show the first event at once; an empty list or coordinates that do not parse
        // throw here and are only logged.
        try {
            LatLng mypos2 = new LatLng(
                    Double.parseDouble(eventInfoList.get(0).getLat()),
                    Double.parseDouble(eventInfoList.get(0).getLong()));
          setupmap(eventInfoList.get(0));
        } catch (Exception e) {
            LogUtils.debug("exception", String.valueOf(e.getMessage()));
        }
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView < ? > parent, View view, int position,
                                long id) {
                // Keeps a single row highlighted by resetting the previous row before the new view
                // is remembered.
                if (selectedView != null)
                    selectedView.setBackgroundResource(0);
                selectedView = view;


                EventInfo selmch = (EventInfo) parent.getAdapter().getItem(
                        position);
                lat12 = Double.parseDouble(selmch.getLat());
                log12 = Double.parseDouble(selmch.getLong());
                String durationInfo="";
                String remarkInfo="";
                String locationInfo="";
                // A "-" value marks an empty remark or duration; a missing nearest location falls
                // back to the nearest site.
                if(!selmch.getRemark().equals("-")){
                    remarkInfo="\n"+selmch.getRemark();
                }
                if(!selmch.getDuration().equals("-")){
                    durationInfo="\n"+selmch.getDuration();
                }
                if(selmch.getNearestLocation().equals("-")){
                    locationInfo=selmch.getNearestSite();
                }else {
                    locationInfo=selmch.getNearestLocation();
                }
                // setupmap never clears the map itself, so this removes the previous event's
                // markers first.
                if(mapView!= null)
                    mapView.clear();
                LatLng mypos = new LatLng(lat12, log12);


                angle = myvehicleInfo.getAngle();
                // Turns the heading into an anchor on a circle around the image centre: angle 0
                // gives (0.5, 0), the top centre; angle 90 gives sin = -1 and cos = 0, so x = 0
                // and y = 0.5, the left middle.
                x = (0.5+0.5*Math.sin(-angle*Math.PI/180));
                y = -((0.5*Math.cos(-angle*Math.PI/180)-0.5));

              // Runs after angle, x and y are set, because setupmap reads those fields for its
              // markers.
              setupmap(selmch);

            }

        });

        fabBck = (FloatingActionButton) findViewById(R.id.fabBack);

        fabBck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens EventViewerActivity with Type 2 and then closes this screen, while the
                // toolbar arrow only closes it.
                Intent intent = new Intent(EventViewerListActivityGoogle.this, EventViewerActivity.class);
                intent.putExtra("Type", 2);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Makes the toolbar the action bar with the fixed title "Report" and a white title; its
     * navigation arrow finishes the activity.
     */
    private void setUpToolBar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Report");
        toolbar.setTitleTextColor(Color.parseColor("#ffffff"));
        toolbar.setNavigationIcon(getResources().getDrawable(R.drawable.backtoolbar));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    /**
     * Draws one event: a marker at its position at once, then, after a 2500 ms camera flight to
     * zoom 16 and tilt 45, a second marker at the same point with its info window opened. It needs
     * mapView to be set.
     */
    private void  setupmap(final EventInfo ei) {
        final LatLng startPoint = new LatLng(
                 Double.parseDouble(ei.getLat()),
                 Double.parseDouble(ei.getLong()));
        Marker startMarker = mapView.addMarker(new MarkerOptions().position(startPoint)
                .rotation(angle).infoWindowAnchor((float) x, (float) y).icon(icon));

        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(startPoint).zoom(16).tilt(45).build();
        try {
            mapView.animateCamera(CameraUpdateFactory
                            .newCameraPosition(cameraPosition), 2500,
                    new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {

                            Double laititudeAdd = Double.parseDouble(myvehicleInfo.getLatitude());
                            Double Longitude = Double.parseDouble(myvehicleInfo.getLongitude());

                            // When the vehicle's location text is empty the second marker gets the
                            // vehicle name as its title; otherwise it has none. The info window
                            // shows in both cases, because the adapter below supplies its view.
                            MarkerOptions marker= myvehicleInfo.getLocation().isEmpty() ?
                                    new MarkerOptions().position(startPoint)
                                    .icon(icon).rotation(angle)
                                    .infoWindowAnchor((float) x, (float) y).title(myvehicleInfo.getVehicleName()) :
                                   new MarkerOptions().position(startPoint)
                                           .rotation(angle).infoWindowAnchor((float) x, (float) y).icon(icon);

                            Marker mymarker= mapView.addMarker(marker);
                            mymarker.showInfoWindow();
                        }

                        // If the animation is cancelled, for example by a new animateCamera call
                        // after another click, the second marker and its info window are not
                        // added.
                        @Override
                        public void onCancel() {
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }


        final EventViewerListActivityGoogle context = this;

        // Set again on every call, and it captures ei, so any info window shows the most recently
        // drawn event's name and nearest location.
        mapView.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

            @Override
            public View getInfoWindow(Marker marker) {
                // Getting view from the layout file view_custom_marker_new
                View v = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                        .inflate(R.layout.view_custom_marker_new, null);
                TextView title = (TextView) v.findViewById(R.id.title);
                TextView loc = (TextView) v.findViewById(R.id.loc);
                ImageView imagealert =  (ImageView) v.findViewById(R.id.imagealert);

                // Text comes from the event; the alert image comes from the vehicle type.
                title.setText(ei.getVehicleName());
                loc.setText(ei.getNearestLocation());
                utils.setDrawable(EventViewerListActivityGoogle.this, imagealert, VehicleIcons.getIcon(myvehicleInfo.getVehtype(),myvehicleInfo));

                CardView innerCard =
                        (CardView) v.findViewById(R.id.inner_card);

                if(AxesTrackApplication.getThemenew(context)==0) {
                    innerCard.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                    title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                    loc.setTextColor(Color.parseColor("#ffffff"));
                    title.setTextColor(Color.parseColor("#ffffff"));
                    // For user type "2" not logged in as a dealer, the title takes a highlight
                    // colour in both themes.
                    if(AxesTrackApplication.getUserType(context).equals("2")&&AxesTrackApplication.getLoginType(EventViewerListActivityGoogle.this)!=utils.DEALER){
                        title.setTextColor(Color.parseColor("#F5BE17"));
                    }
                }else {
                    innerCard.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                    title.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));
                    loc.setTextColor(Color.parseColor("#193761"));
                    title.setTextColor(Color.parseColor("#ffffff"));
                    if(AxesTrackApplication.getUserType(context).equals("2")&&AxesTrackApplication.getLoginType(EventViewerListActivityGoogle.this)!=utils.DEALER){
                        title.setTextColor(Color.parseColor("#F5BE17"));
                    }
                }


                return v;
            }


            @Override
            public View getInfoContents(Marker arg0) {
                // The map only asks for contents when getInfoWindow returns null, which it does
                // not here.
                return null;
            }
        });


    }
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }
    @Override
    public void onMapReady(GoogleMap arg0) {
        // Stores the map for setupmap, then draws the first event if the list has one.
        mapView = arg0;
        if(eventInfoList!=null)
            if(eventInfoList.size()>0)
                setupmap(eventInfoList.get(0));
    }
}
