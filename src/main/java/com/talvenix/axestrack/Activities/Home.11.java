package com.talvenix.axestrack.Activities;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.StrictMode;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.VehicleIcons;
import com.talvenix.axestrack.Fragments.Common.EventViewerFragment;
import com.talvenix.axestrack.Fragments.Common.EventViewerListFragmentGoogle;
import com.talvenix.axestrack.Fragments.Common.RouteMapperFragment;
import com.talvenix.axestrack.Model.MarkerData;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleClusterInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.talvenix.axestrack.Vo.model.VehicleInfoForMapView;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.Projection;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.maps.android.clustering.ClusterManager;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;

/**
 * Activity that shows the map and hosts the route mapper, event viewer and event list fragments,
 * one at a time, in routeMapperContainer, which slides down to hide and back to 0 to show.
 */
public class Home extends AppCompatActivity implements OnMapReadyCallback, ClusterManager.OnClusterClickListener<VehicleClusterInfo>, ClusterManager.OnClusterInfoWindowClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemClickListener<VehicleClusterInfo>, ClusterManager.OnClusterItemInfoWindowClickListener<VehicleClusterInfo>, GoogleMap.OnInfoWindowClickListener, View.OnClickListener {
    FloatingActionButton fbVehicleList, playBack, refreshMap, navigate, maptype, back;
    private GoogleMap mMap;

    private RouteMapperFragment routeMapperFragment;
    private LinearLayout routeMapperContainer;
    private ImageView dropdown_down, dropdown_up;
    private RelativeLayout divMap;
    private EventViewerFragment eventViewerFragment;
    private EventViewerListFragmentGoogle eventViewerListFragmentGoogle;
    private VehicleInfo vehicleInfo;

    private FrameLayout frameLayout, vehNmae, vehiclePlateLayout;
    private RelativeLayout mapContainer;
    private LinearLayout main_layout;

    private TextView tvVehicleNumber, tvDate, tvTime, tvSpeed, tvKmRun, tvLat, tvLng, tvPlay, title;
    private ImageView ivVehicleIcon;
    private SeekBar seekbar_map;

    private ArrayList<VehicleInfoForMapView> vehiclelistForMapView;
    private boolean mapCreated;
    private FragmentTransaction ft;
    private ClusterManager<VehicleClusterInfo> mClusterManager;


    private boolean routeMapperVisibility;
    private LatLng position;
    private Marker marker;

    List<LatLng> points;

    private CardView socket_card;

    private Context context;


    public void RouteMapperClick() {

        if (divMap != null) {
            divMap.setVisibility(View.GONE);
        }
        routeMapperVisibility = true;
        routeMapperContainer.setVisibility(View.VISIBLE);

        playBack.setVisibility(View.VISIBLE);
        dropdown_down.setVisibility(View.GONE);
        dropdown_up.setVisibility(View.VISIBLE);
        playBack.setVisibility(View.GONE);
        back.setVisibility(View.GONE);

        socket_card.setVisibility(View.GONE);
        vehiclePlateLayout.setVisibility(View.VISIBLE);

        // mapCreated makes initializeGoogleMap run at most once, whichever of the two entry points
        // runs first.
        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }
        setFloatingButtons();
        setnamecolors();

        dropdown_down.setVisibility(View.VISIBLE);
        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.GONE);
                dropdown_up.setVisibility(View.VISIBLE);
                // Sliding down by the container's own height moves it out of view without removing
                // the fragment, so sliding back to 0 shows it again unchanged.
                routeMapperContainer.animate().translationY(routeMapperContainer.getHeight());
            }
        });
        dropdown_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.VISIBLE);
                dropdown_up.setVisibility(View.GONE);
                if (routeMapperFragment != null) {
                    routeMapperContainer.animate().translationY(0);
                } else {
                    // The fragment is created on first use only; after that the existing one is
                    // just slid back into view.
                    inflateRouteMapperFragmentFragment();
                }
            }
        });

        // The map work runs 200 ms later, and only once mMap exists; if the map is not ready by
        // then, none of the setup inside runs and this call does not retry it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mClusterManager != null) {
                    mClusterManager.clearItems();
                }
                if (mMap != null) {
                    mMap.clear();
                    vehiclelistForMapView.clear();
                    mapContainer.setVisibility(View.VISIBLE);
                    main_layout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    vehNmae.setVisibility(View.GONE);
                    refreshMap.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    fbVehicleList.setVisibility(View.GONE);
                    maptype.setVisibility(View.GONE);
                    if (routeMapperFragment != null) {
                        routeMapperContainer.animate().translationY(0);
                    } else {
                        inflateRouteMapperFragmentFragment();
                    }

                    // This local shadows the vehicleInfo field; the name and icon always come from
                    // the application's current vehicle.
                    VehicleInfo vehicleInfo = AxesTrackApplication.getVehicleInfo();

                    tvVehicleNumber.setText(vehicleInfo.getVehicleName());
                    // A null vehicle type is passed on as an empty string.
                    int icon = VehicleIcons.getIcon(vehicleInfo.getVehtype() != null ? vehicleInfo.getVehtype() : "", vehicleInfo);
                    Drawable vehicleIcon = ContextCompat.getDrawable(context, icon);
                    ivVehicleIcon.setImageDrawable(vehicleIcon);
                }
            }
        }, 200);
    }

    /**
     * Does nothing until mMap exists. The map is cleared first so the route is drawn on an empty
     * map, and the back stack entry lets Back remove the fragment.
     */
    private void inflateRouteMapperFragmentFragment() {
        if (mMap != null) {
            mMap.clear();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            routeMapperFragment = new RouteMapperFragment();
            ft.replace(R.id.routeMapperContainer, routeMapperFragment, "routeMapperFragment");
            ft.addToBackStack(null);
            ft.commit();
            routeMapperContainer.animate().translationY(0);
        }

    }

    public void setFirstLocation(CameraUpdate cameraUpdate) {
        mMap.animateCamera(cameraUpdate);
    }

    public void addPolyline(List<LatLng> points, boolean speedControllType) {
        PolylineOptions polylineOptions = new PolylineOptions()
                .width(6)
                .color(speedControllType ? Color.GRAY : Color.BLACK)
                .geodesic(true);

        Polyline polyline = mMap.addPolyline(polylineOptions);

        polyline.setPoints(points);

        mMap.setTrafficEnabled(false);
    }

    /**
     * Draws a single two-point segment per call, then removes the tracked vehicle marker so that
     * the next addMarker call does not leave copies behind.
     */
    public void addPloyline(LatLng prevLatLng, LatLng currentLatLng, boolean speedControllType) {

        PolylineOptions polylineOptions = new PolylineOptions()
                .add(prevLatLng, currentLatLng)
                .width(6)
                .color(speedControllType ? Color.GRAY : Color.BLACK)
                .geodesic(true);

        mMap.addPolyline(polylineOptions);

        mMap.setTrafficEnabled(false);

        if (marker != null) {
            marker.remove();
        }
    }

    /**
     * With an empty list an empty polyline is still added, but the camera does not move and no
     * Start or End marker is placed.
     */
    public void addPlaceholderPolyline(List<LatLng> points) {

        PolylineOptions polylineOptions = new PolylineOptions()
                .width(6)
                .color(Color.GRAY)
                .geodesic(true);

        Polyline polyline = mMap.addPolyline(polylineOptions);
        if (points.size() > 0) {
            polyline.setPoints(points);

            // The camera centres on the first point at zoom 11.
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(points.get(0), 11);
            getActivityInstance().setFirstLocation(cameraUpdate);

            mMap.addMarker(new MarkerOptions()
                    .title("End")
                    .position(points.get(points.size() - 1))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_GREEN))).showInfoWindow();

            // The map shows only one info window at a time, so Start, shown last, is the one left
            // open.
            mMap.addMarker(new MarkerOptions()
                    .title("Start")
                    .position(points.get(0))
                    .icon(BitmapDescriptorFactory.defaultMarker(BitmapDescriptorFactory.HUE_ORANGE))).showInfoWindow();
            LogUtils.debug("LatsOne>> ", "Heree>> " + points.get(points.size() - 1).latitude);
        }
    }

    /**
     * Sets the seekbar range and starts a new playback, so points collected earlier are dropped.
     */
    public void addPointsInSeekbar(int sum) {
        if (seekbar_map != null)
            seekbar_map.setMax(sum);
        points.clear();
    }

    /**
     * Appends each played point to points; seekbar_map must already be set, since only
     * addPointsInSeekbar checks it for null.
     */
    public void updatePointsInSeekbar(LatLng point,
                                      int currentProgress,
                                      String playbackDateTime,
                                      String speed,
                                      String kmRun, boolean startBit) {
        points.add(point);
        seekbar_map.setProgress(currentProgress);
        tvDate.setText(getFormattedDate(playbackDateTime));
        tvTime.setText(getFormattedTime(playbackDateTime));
        tvSpeed.setText(speed);
        tvKmRun.setText(kmRun);
        tvLat.setText("Lat: " + String.valueOf(point.latitude));
        tvLng.setText("Lng: " + String.valueOf(point.longitude));

        // startBit puts the play icon back, and the "Start" tag marks the button as stopped.
        if (startBit) {
            tvPlay.setBackground(getResources().getDrawable(R.drawable.ic_play_arrow));
            tvPlay.setTag("Start");
        }

    }

    /**
     * Shows the first position without adding it to points; the coordinates carry no "Lat:"/"Lng:"
     * prefix here.
     */
    public void initPointsInSeekbar(LatLng point,
                                    String playbackDateTime,
                                    String speed,
                                    String kmRun) {

        tvDate.setText(getFormattedDate(playbackDateTime));
        tvTime.setText(getFormattedTime(playbackDateTime));
        tvSpeed.setText(speed);
        tvKmRun.setText(kmRun);
        tvLat.setText(String.valueOf(point.latitude));
        tvLng.setText(String.valueOf(point.longitude));

    }

    /**
     * Input must match "yyyy-MM-dd HH:mm:ss.SSS" exactly; text without the milliseconds fails to
     * parse and the result is an empty string. Month names follow the default locale.
     */
    private String getFormattedDate(String dateTime) {

        SimpleDateFormat hoardingInputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat customInputDateFormat = new SimpleDateFormat("dd MMM yyyy");

        String comingDate = "";
        try {
            comingDate = customInputDateFormat.format(hoardingInputDateFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return comingDate;
    }

    /**
     * Same input pattern as getFormattedDate; "14:05:09.250" in the time part gives "14:05:09",
     * and a parse failure gives an empty string.
     */
    private String getFormattedTime(String dateTime) {

        SimpleDateFormat hoardingInputDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat customInputDateFormat = new SimpleDateFormat("HH:mm:ss");

        String comingDate = "";
        try {
            comingDate = customInputDateFormat.format(hoardingInputDateFormat.parse(dateTime));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return comingDate;
    }

    /**
     * The new marker becomes the tracked one that addPloyline and addnewMarker remove. It is
     * tagged only for a non-empty vehicleID; untagged markers get the default info window.
     */
    public void addMarker(JSONArray lat, JSONArray lng, int x, LatLng currentLatLng, double anchorX, double anchorY, BitmapDescriptor bitmap, String vehicleID, String vehicleInfo) {
        marker = mMap.addMarker(new MarkerOptions()
                .position(currentLatLng)
                .infoWindowAnchor((float) anchorX, (float) anchorY)
                .icon(bitmap));
        if (!vehicleID.isEmpty()) {
            MarkerData markerData = new MarkerData(vehicleID, vehicleInfo, currentLatLng);
            marker.setTag(markerData);
        }

        Projection projection = mMap.getProjection();
        LatLngBounds latLngBounds = projection.getVisibleRegion().latLngBounds;
        boolean latLngBounds1 = latLngBounds.contains(currentLatLng);

        LatLng newCurrentLatLng = null;

        // Look 50 points ahead in the playback data
        try {
            newCurrentLatLng = new LatLng(Double.parseDouble(lat.get(x + 50).toString()),
                    Double.parseDouble(lng.get(x + 50).toString()));
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The camera moves only when the current point has left the visible region, and then it
        // recentres on that point; while the point stays in view the camera does not move.
        if (!latLngBounds1) {
            LogUtils.debug("setFirstLocation", "setFirstLocation>> " + vehicleID);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(currentLatLng);
            mMap.moveCamera(cameraUpdate);

        } else {
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLng(newCurrentLatLng != null ? newCurrentLatLng : currentLatLng);
        }

    }

    /**
     * Null until addMarker has run at least once.
     */
    public Marker getMarker() {
        return marker == null ? null : marker;
    }

    /**
     * Removes the tracked marker, but the marker added here is not stored in marker, so later
     * calls leave it on the map.
     */
    public void addnewMarker(LatLng latLng, String Going, String Details, int indexofvehicle) {

        if (marker != null) {
            marker.remove();
        }
        LogUtils.debug("MArker", "Going>>> " + Going + "  details>>> " + Details);

        // The adapter applies to every marker on this map, not just the one added below.
        mMap.setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
            @Override
            public View getInfoWindow(Marker marker) {
                MarkerData tag = (MarkerData) marker.getTag();
                // Returning null makes the map fall back to its default info window.
                if (tag == null) {
                    return null;
                }

                View view = null;
                try {
                    view = ((LayoutInflater) context.getSystemService
                            (Context.LAYOUT_INFLATER_SERVICE)).
                            inflate(R.layout.view_custom_marker_new, null);

                    TextView infoTitle = view.findViewById(R.id.title);
                    TextView infoDesc = view.findViewById(R.id.loc);
                    CardView inner_card = view.findViewById(R.id.inner_card);

                    // Theme 0 picks the dark colours; any other value picks the light ones.
                    if (AxesTrackApplication.getThemenew(context) == 0) {
                        inner_card.setCardBackgroundColor(Color.parseColor("#1B1D23"));
                        infoTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_dark));
                        infoDesc.setTextColor(Color.parseColor("#ffffff"));
                        infoTitle.setTextColor(Color.parseColor("#ffffff"));
                        // User type "2" gets the highlighted title colour unless the login type is
                        // DEALER.
                        if (AxesTrackApplication.getUserType(context).equals("2")) {
                            if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            } else {
                                infoTitle.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        }
                    } else {
                        inner_card.setCardBackgroundColor(Color.parseColor("#F2F0F0"));
                        infoTitle.setBackground(ContextCompat.getDrawable(context, R.drawable.shape_info_window_blue_light));

                        infoDesc.setTextColor(Color.parseColor("#193761"));
                        infoTitle.setTextColor(Color.parseColor("#ffffff"));

                        if (AxesTrackApplication.getUserType(context).equals("2")) {
                            if (AxesTrackApplication.getLoginType(context) == utils.DEALER) {
                            } else {
                                infoTitle.setTextColor(Color.parseColor("#F5BE17"));
                            }
                        }
                    }

                    infoTitle.setText(tag.getInfoTitle());
                    infoDesc.setText(tag.getInfoDesc());

                    // The view is never attached to a window, so it has to be measured and laid
                    // out here or it would have no size when the map draws it.
                    view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                    view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                    view.buildDrawingCache();
                } catch (Exception e) {
                }
                // If inflation throws, view is still null and the default window is used.
                return view;
            }

            // Defines the contents of the InfoWindow
            @Override
            public View getInfoContents(Marker marker) {
                return null;
            }
        });

        MarkerData markerData = new MarkerData(Going, Details, latLng);
        mMap.addMarker(new MarkerOptions().position(latLng)).setTag(markerData);

    }

    @Override
    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(this, marker.getTitle(), Toast.LENGTH_LONG).show();
    }

    /**
     * Adds nothing when no image is obtained.
     */
    private void DrawArrowHead(GoogleMap mMap, LatLng from, LatLng to) {
        // obtain the bearing between the last two points
        double dTargetHeading = GetBearing(from, to);
        // round it to a multiple of 3 and cast out 120s

        double dIconHeading = Math.round(dTargetHeading / 3) * 3L;
        while (dIconHeading >= 120) {
            dIconHeading -= 120;
        }

        StrictMode.ThreadPolicy policy = new StrictMode.
                ThreadPolicy.Builder().permitAll().build();
        StrictMode.setThreadPolicy(policy);


        URL url;
        Bitmap image = null;

        try {
            url = new URL("http://www.google.com/intl/en_ALL/mapfiles/dir_" + (int) dIconHeading + ".png");
            try {
                image = BitmapFactory.decodeStream(url.openConnection().getInputStream());
            } catch (IOException e) {
                e.printStackTrace();
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }


        if (image != null) {
            int offsetX;
            int offsetY;

            // Each 45 degree sector moves the arrow inside a canvas twice its size; with the
            // marker anchored at the canvas centre this shifts the arrow's position, e.g. a
            // heading of 180 gives offset (12, 0). The final else covers both ends around north.
            if (dTargetHeading >= 292.5 && dTargetHeading < 335.5) {
                offsetX = 24;
                offsetY = 24;
            } else if (dTargetHeading >= 247.5 && dTargetHeading < 292.5) {
                offsetX = 24;
                offsetY = 12;
            } else if (dTargetHeading >= 202.5 && dTargetHeading < 247.5) {
                offsetX = 24;
                offsetY = 0;
            } else if (dTargetHeading >= 157.5 && dTargetHeading < 202.5) {
                offsetX = 12;
                offsetY = 0;
            } else if (dTargetHeading >= 112.5 && dTargetHeading < 157.5) {
                offsetX = 0;
                offsetY = 0;
            } else if (dTargetHeading >= 67.5 && dTargetHeading < 112.5) {
                offsetX = 0;
                offsetY = 12;
            } else if (dTargetHeading >= 22.5 && dTargetHeading < 67.5) {
                offsetX = 0;
                offsetY = 24;
            } else {
                offsetX = 12;
                offsetY = 24;
            }

            Bitmap bitmap = Bitmap.createBitmap(image.getWidth() * 2,
                    image.getHeight() * 2,
                    image.getConfig());
            Canvas canvas = new Canvas(bitmap);
            Rect source = new Rect(0, 0, image.getWidth(), image.getHeight());
            Rect rect = new Rect(source);
            rect.offset(offsetX, offsetY);
            canvas.drawBitmap(image, source, rect, null);

            mMap.addMarker(new MarkerOptions()
                    .position(to)
                    .icon(BitmapDescriptorFactory.fromBitmap(bitmap))
                    .anchor(0.5f, 0.5f));
        }
    }

    /**
     * Returns the initial bearing from one point to another in degrees, clockwise from north, in
     * [0, 360). Going from (0, 0) to (0, 1) gives atan2(-sin 1 degree, 0) = -90 degrees, negated
     * to 90, which is east.
     */
    private double GetBearing(LatLng from, LatLng to) {
        double lat1 = from.latitude * Math.PI / 180.0;
        double lon1 = from.longitude * Math.PI / 180.0;
        double lat2 = to.latitude * Math.PI / 180.0;
        double lon2 = to.longitude * Math.PI / 180.0;

        // Compute the angle.
        double angle = -Math.atan2(Math.sin(lon1 - lon2) * Math.cos(lat2),
                Math.cos(lat1) * Math.sin(lat2) - Math.sin(lat1) * Math.cos(lat2) * Math.cos(lon1 - lon2));

        if (angle < 0.0)
            angle += Math.PI * 2.0;

        //And convert result to degrees.
        angle = angle * (180.0 / Math.PI);

        return angle;
    }

    /**
     * Same flow as RouteMapperClick, but for the event viewer: the map type button stays visible
     * and the vehicle plate is not shown.
     */
    public void reportClicked() {

        if (divMap != null) {
            divMap.setVisibility(View.GONE);
        }

        socket_card.setVisibility(View.GONE);

        routeMapperVisibility = true;
        routeMapperContainer.setVisibility(View.VISIBLE);

        playBack.setVisibility(View.VISIBLE);
        dropdown_down.setVisibility(View.GONE);
        dropdown_up.setVisibility(View.VISIBLE);
        playBack.setVisibility(View.GONE);
        back.setVisibility(View.GONE);

        if (!mapCreated) {
            mapCreated = true;
            initializeGoogleMap();
        }
        setFloatingButtons();
        setnamecolors();

        dropdown_down.setVisibility(View.VISIBLE);
        dropdown_up.setVisibility(View.GONE);
        dropdown_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.GONE);
                dropdown_up.setVisibility(View.VISIBLE);
                routeMapperContainer.animate().translationY(routeMapperContainer.getHeight());
            }
        });
        dropdown_up.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dropdown_down.setVisibility(View.VISIBLE);
                dropdown_up.setVisibility(View.GONE);
                if (eventViewerFragment != null) {
                    routeMapperContainer.animate().translationY(0);
                } else {
                    inflateEventViewerFragment();
                }
            }
        });


        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mClusterManager != null) {
                    mClusterManager.clearItems();
                }
                if (mMap != null) {
                    mMap.clear();
                    vehiclelistForMapView.clear();
                    mapContainer.setVisibility(View.VISIBLE);
                    main_layout.setVisibility(View.GONE);
                    frameLayout.setVisibility(View.GONE);
                    vehNmae.setVisibility(View.GONE);
                    refreshMap.setVisibility(View.GONE);
                    navigate.setVisibility(View.GONE);
                    fbVehicleList.setVisibility(View.GONE);
                    maptype.setVisibility(View.VISIBLE);
                    if (eventViewerFragment != null) {
                        routeMapperContainer.animate().translationY(0);
                    } else {
                        inflateEventViewerFragment();
                    }
                }
            }
        }, 200);


    }


    /**
     * Does nothing until mMap exists; each call creates a new EventViewerFragment and replaces
     * whatever the container holds.
     */
    public void inflateEventViewerFragment() {
        if (mMap != null) {
            mMap.clear();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.setCustomAnimations(android.R.animator.fade_in, android.R.animator.fade_out);
            eventViewerFragment = new EventViewerFragment();
            ft.remove(eventViewerFragment);
            ft.replace(R.id.routeMapperContainer, eventViewerFragment, "eventViewerFragment");
            ft.addToBackStack(null);
            ft.commit();
            routeMapperContainer.animate().translationY(0);
        }
    }

    /**
     * Replaces the event viewer with the event list. Failures, such as committing after the
     * activity state is saved, are only printed.
     */
    public void replaceEventFragment() {
        try {
            ft = getSupportFragmentManager().beginTransaction();
            eventViewerListFragmentGoogle = new EventViewerListFragmentGoogle();
            ft.replace(R.id.routeMapperContainer, eventViewerListFragmentGoogle, "eventViewerListFragmentGoogle");
            ft.addToBackStack(null);
            ft.commit();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Hides the container the same way the down arrow does.
     */
    public void hideContainer() {
        dropdown_down.setVisibility(View.GONE);
        dropdown_up.setVisibility(View.VISIBLE);
        routeMapperContainer.animate().translationY(routeMapperContainer.getHeight());
    }


}
