/*
 * Shows dealers from the application's dealer list on a Google map, around a given location and
 * radius. startTheDisplay resets the camera and installs an info window adapter. In nearby mode it
 * loads the wonderDealers list, then calls readItems and drawMarkerWithCircle in that order.
 * readItems adds a labelled marker for each dealer within radius times 1.1 and prepares camera
 * bounds, which are animated once the map has loaded. drawMarkerWithCircle draws the radius circle
 * and, only when wonderDealers is null, an own-location marker. Fields set by startTheDisplay,
 * namely wonderDealers, iconFactory and myLocMarker, are read by the later steps and by the
 * adapter.
 */
package com.talvenix.axestrack.Activities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.WonderClusterInfo;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.HashMap;

public class NearByCustomViewActivity extends BaseGoogleMapActivity {
    private Marker myLocMarker = null;
    private Circle mCircle = null;
    /**
     * Stays null unless the location object is in nearby mode. Null means no dealer is excluded in
     * readItems and the own-location marker is drawn.
     */
    private ArrayList<HashMap<String, String>> wonderDealers = null;
    /**
     * One generator is shared by all dealer markers, so its style and rotation carry over between
     * calls.
     */
    private IconGenerator iconFactory =null;


    @Override
    protected void startTheDisplay(final MyLocationObject obj) {
        try {
            // Starts from (0,0); the final framing happens later through the map-loaded animation.
            getTheInstanceOfMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 0)));

            getTheInstanceOfMap().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(Marker marker) {

                    return null;
                }

                @Override
                public View getInfoContents(Marker marker) {
                    View view = null;
                    try {
                        view = getLayoutInflater().inflate(R.layout.axestrack_marker_info, null);
                        if (view != null) {
                            TextView titleTv = (TextView) view.findViewById(R.id.markerTitle);
                            final TextView snipTv = (TextView) view.findViewById(R.id.markerSnippet);
                            // A marker at exactly obj.myLoc is treated as the own-location marker
                            // and shows only its title. Every other marker hides the title and
                            // shows its snippet.
                            if (marker.getPosition().equals(obj.myLoc)) {
                                titleTv.setText(myLocMarker.getTitle());
                                snipTv.setVisibility(View.GONE);

                            } else {
                                titleTv.setVisibility(View.GONE);
                                // An empty snippet leaves the layout's default text in place.
                                if (marker.getSnippet().length() > 0) {
                                    snipTv.setText(marker.getSnippet());
                                }
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                    return view;
                }
            });

        } catch (Exception e) {
            Toast.makeText(getApplicationContext(), "Exception Occured While Drawing the Whole Map", Toast.LENGTH_LONG).show();
            e.printStackTrace();
            return;
        }
        if(obj!=null && obj.isNearBy==true) {
             wonderDealers = AxesTrackApplication.getWonderDealers();
        }
        // Must exist before readItems, which passes it to addIndividualIcon for every dealer in
        // range.
        iconFactory = new IconGenerator(this);
        LogUtils.debug("wonder lat lng 1",String.valueOf(obj.myLoc.latitude));
        try {
            // readItems runs before drawMarkerWithCircle, so the camera callback is set before the
            // circle is drawn. A parse failure in either, such as a non-numeric Latitude, ends
            // both and is shown in a toast.
            readItems(obj);

            drawMarkerWithCircle(obj);
        } catch (Exception e) {
            Toast.makeText(this, "Problem reading list of markers." + e.getMessage(), Toast.LENGTH_LONG).show();
            LogUtils.debug("wonder map error",e.getMessage());
        }
    }

    void drawMarkerWithCircle(MyLocationObject obj) {
        // Radius is scaled by 1.1 and then by 1000 to get metres; for example a radius of 5 gives
        // 5500.
        double radiusInMeters = obj.radius * 1.1 * 1000;
        int strokeColor = 0xffbd00ff;
        int shadeColor = 0x44ebb2ff;

        CircleOptions circleOptions = new CircleOptions()
                .center(obj.myLoc)
                .radius(radiusInMeters)
                .fillColor(shadeColor)
                .strokeColor(strokeColor)
                .strokeWidth(5);
        mCircle = getTheInstanceOfMap().addCircle(circleOptions);


        // In nearby mode no own-location marker is added, and the dealers alone fill the map.
        if(wonderDealers==null) {
            BitmapDescriptor agentIcon = BitmapDescriptorFactory.fromResource(R.drawable.myloc);
            myLocMarker = getTheInstanceOfMap().addMarker(
                    new MarkerOptions()
                            .icon(agentIcon)
                            .title("My Current Location")
                            .position(new LatLng(obj.myLoc.latitude, obj.myLoc.longitude)));
            setMarkerBounce(myLocMarker);
        }
    }



    /**
     * Builds one marker per dealer in range and two bounds builders. builder collects all kept
     * dealers; radiusBuilder collects the centre plus the dealers in range.
     */
    private void readItems(MyLocationObject obj) throws Exception {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLngBounds.Builder radiusBuilder = new LatLngBounds.Builder();

        ArrayList<HashMap<String, String>> vList = AxesTrackApplication.GetWonderDealersList();

        ArrayList<WonderClusterInfo> clusterList = new ArrayList<WonderClusterInfo>();
        if (obj != null) {
            LogUtils.debug("wonder radiusbuilder",String.valueOf(obj.myLoc.latitude));
            // Including the centre first keeps radiusBuilder from being empty when no dealer is
            // within range.
            radiusBuilder.include(obj.myLoc);
        }
        else {
            LogUtils.debug("wonder radiusbuilder", String.valueOf(obj));
        }
        for (int i = 0; i < vList.size(); i++) {
            WonderClusterInfo wonderClusterInfo = new WonderClusterInfo(
                    i,
                    vList.get(i).get("Code"),
                    vList.get(i).get("Name"),
                    vList.get(i).get("Zipcode"),
                    vList.get(i).get("City"),
                    vList.get(i).get("Tehsil"),
                    vList.get(i).get("District"),
                    vList.get(i).get("State"),
                    Double.parseDouble(vList.get(i).get("Latitude")),
                    Double.parseDouble(vList.get(i).get("Longitude")),
                    vList.get(i).get("Type"),
                    vList.get(i).get("Address_line"),
                    vList.get(i).get("ContactNo"),
                    vList.get(i).get("ModifiedDate"));
            // A dealer whose Name equals the last entry of wonderDealers is skipped: it gets no
            // marker and is added to neither bounds builder.
            boolean isAllFirst=false;
            if(wonderDealers!=null && wonderClusterInfo.getName().equals(wonderDealers.get(wonderDealers.size()-1).get("Name")))
            {
                isAllFirst=true;
            }
            else {
                clusterList.add(wonderClusterInfo);
                builder.include(wonderClusterInfo.getPosition());
            }

            if(obj!=null && isAllFirst==false) {
                // Uses the same radius times 1.1 limit as the circle; dealers beyond it are
                // dropped from clusterList and get no marker.
                if (CalculateDistanceUsingHaversineFormula(obj.myLoc.latitude, obj.myLoc.longitude,Double.parseDouble(vList.get(i).get("Latitude")),Double.parseDouble(vList.get(i).get("Longitude"))) <= obj.radius * 1.1) {
                    radiusBuilder.include(wonderClusterInfo.getPosition());

                    // Trimmed so that padded codes still match the E and N cases in
                    // addIndividualIcon.
                    String Type = vList.get(i).get("Type").trim();
                    LogUtils.debug("Type", Type);

                    addIndividualIcon(iconFactory, wonderClusterInfo.getName(), new LatLng(Double.parseDouble(vList.get(i).get("Latitude")),
                            Double.parseDouble(vList.get(i).get("Longitude"))), vList.get(i).get("ContactNo"), vList.get(i).get("Address_line"), Type);
                }
                else {
                    clusterList.remove(wonderClusterInfo);
                }
            }
            else
            {
                LogUtils.debug("wonder else",String.valueOf(isAllFirst));
            }
        }
        // With a location, the camera frames the centre and the in-range dealers; without one, it
        // frames every kept dealer. Both use the full screen size and 200 px padding.
        final CameraUpdate cu;
        if(obj!=null) {
            cu = CameraUpdateFactory.newLatLngBounds(radiusBuilder.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
        }
        else {
            cu = CameraUpdateFactory.newLatLngBounds(builder.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
        }

        getTheInstanceOfMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
            @Override
            public void onMapLoaded() {

                // Deferred until the map has loaded, then animated over 2000 ms.
                getTheInstanceOfMap().animateCamera(cu, 2000, null);
            }
        });

    }

    /**
     * E gives a red bubble with content rotated 90 degrees, and N a green one rotated 45. Other
     * types change nothing, so they reuse whatever style and rotation the previous dealer left on
     * the shared generator.
     */
    private void addIndividualIcon(IconGenerator iconFactory, String name, LatLng latLng, String contactNo, String address, String Type) {
        MarkerOptions options;
        LogUtils.debug("Type ",Type);

        switch (Type)
        {
            case "E":
                LogUtils.debug("switch Type ",Type);
                iconFactory.setContentRotation(90);
                iconFactory.setStyle(IconGenerator.STYLE_RED);
                break;
            case "N":
                LogUtils.debug("switch Type ",Type);
                iconFactory.setContentRotation(0);
                iconFactory.setContentRotation(45);
                iconFactory.setStyle(IconGenerator.STYLE_GREEN);
                break;
            default:
                break;
        }
        // The marker uses the generator's anchor so the bubble's point sits on the dealer. The
        // two-line snippet is what getInfoContents shows.
        options = new MarkerOptions().icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(name))).position(latLng).
                snippet("Address: " + address + "\n" + "Contact No.: " + contactNo).anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
        getTheInstanceOfMap().addMarker(options);
    }

    /**
     * Asks for confirmation, then opens the dialer with the URI-encoded number. An empty number
     * gives only a toast.
     */
    void showPhoneConsentDialog(final String DriverNo) {
        new AlertDialog.Builder(this).setMessage("Do You Want To Call The Driver?")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (DriverNo.isEmpty()) {
                            Toast.makeText(getApplicationContext(), "Driver Phone Number is not updated in database", Toast.LENGTH_LONG).show();
                        } else {
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            intent.setData(Uri.parse("tel:" + Uri.encode(DriverNo)));
                            // NEW_TASK is set because the dialer is started from the application
                            // context rather than from this activity.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            getApplicationContext().startActivity(intent);
                        }
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                    }
                }).show();
    }

    @Override
    protected void vehicleListFloatingButtonClick(ImageView floatingActionButton) {
    }


}
