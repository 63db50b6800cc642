/*
 * Waits for a GPS fix, centres an osmdroid map on it with a pin, and lets the user turn that pin
 * into a saved circular site. The location listener stores the fix in Latitude/longitude and calls
 * setupMap. Tapping the pin opens a dialog for a radius in kilometres and a site name.
 * createGeofence draws the circle, and saveData posts the site with the stored credentials and
 * shows the server's reply. The progress dialog is shared by onCreateView, onResume and the
 * listener. Updates are requested in onCreateView and onResume (only when GPS is on) and removed
 * in onDestroyView.
 */
package com.talvenix.axestrack.Fragments.Ninja;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.apis.ApiList;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.osmdroid.config.Configuration;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.views.MapController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.Marker;
import org.osmdroid.views.overlay.Polygon;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NinjaCreateGeoFenceFragment extends Fragment {

    private String TAG = "Create Geo";
    private ProgressDialog dialog;
    private MapView mapView;
    private MapController mapController;
    private ImageView back;
    private GeoPoint location;
    private LocationManager mlocationmanager;
    private Double Latitude, longitude;
    private static String ARG_PARAM1 = "param1";
    private static String ARG_PARAM2 = "param2";
    /**
     * Each non-null fix hides the "wait for location" dialog, stores the coordinates and redraws
     * through setupMap. dialog is non-null here because both places that register this listener
     * create the dialog first.
     */
    private final LocationListener mlocationlistener = new LocationListener() {
        @Override
        public void onLocationChanged(final Location location) {

            if (location != null) {
                LogUtils.debug("Create ", " here ");
                dialog.dismiss();
                Latitude = location.getLatitude();
                longitude = location.getLongitude();
                // isDetached guards the fix only for a fragment that has been detached; setupMap
                // needs the map view and the activity.
                if (!isDetached()) {
                    setupMap();
                }
            }


        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {

        }

        @Override
        public void onProviderEnabled(String provider) {

        }

        @Override
        public void onProviderDisabled(String provider) {

        }
    };
    Retrofit retrofit;
    /**
     * Retrofit base URL; the trailing slash lets ApiList's relative paths resolve under
     * "axestrack/".
     */
    private static String url = "https://vehicletrack.example/axestrack/";


    public static NinjaCreateGeoFenceFragment newInstance(String param1, String param2) {
        NinjaCreateGeoFenceFragment fragment = new NinjaCreateGeoFenceFragment();
        LogUtils.debug("Create Geo", "Here");
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.ninja_create_geofence, container, false);

        mapView = v.findViewById(R.id.mapviewgeo);
        mapController = new MapController(mapView);
        back = v.findViewById(R.id.back);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().onBackPressed();
            }
        });


        // osmdroid sends this user agent with its tile downloads, so it is set before the map
        // starts fetching.
        Configuration.getInstance().setUserAgentValue("com.talvenix.axestrack");

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // request bodies carry the user's credentials, so they are not logged
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(httpLoggingInterceptor)
                .build();

        // The scalars converter covers plain string and primitive values; saveData takes the reply
        // as a raw ResponseBody and parses the JSON itself.
        retrofit = new Retrofit.Builder().baseUrl(url).client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build();


        mlocationmanager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        boolean enabled = mlocationmanager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);

        // With GPS off, no updates are requested here. Once the user returns from settings,
        // onResume checks the provider again and starts them.
        if (!enabled) {
            createAlertDialog();
        } else {
            dialog = new ProgressDialog(getActivity());
            dialog.setMessage("Please wait for location");
            dialog.show();
            // Requests fixes at a minimum interval of 10000 ms and a minimum distance of 1000 m,
            // so after the first fix small movements do not reach the listener.
            mlocationmanager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 10000, 1000, mlocationlistener);


        }
        return v;
    }

    /**
     * "Yes" opens the system location settings; coming back resumes the fragment, and onResume
     * re-checks GPS. "No" leaves this screen through the activity's back handling.
     */
    private void createAlertDialog() {

        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(
                getActivity());

        // Setting Dialog Message
        dialogbuilder
                .setMessage("Your Gps is Disabled. Do you want to enable it?");

        dialogbuilder.setPositiveButton("Yes",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(
                            DialogInterface paramDialogInterface,
                            int paramInt) {
                        startActivity(new Intent(
                                Settings.ACTION_LOCATION_SOURCE_SETTINGS));
                    }

                });
        dialogbuilder.setNegativeButton("No",
                new android.content.DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getActivity().onBackPressed();
                    }
                });
        dialogbuilder.show();
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Stops fixes once the view is gone, so the listener no longer calls setupMap on a
        // destroyed map.
        mlocationmanager.removeUpdates(mlocationlistener);
    }

    /**
     * Needs both coordinates, so it does nothing before the first fix. It also dismisses the
     * progress dialog, covering the one that onResume re-shows. Each call adds one marker at the
     * fix and centres the map at zoom 17.
     */
    private void setupMap() {

        if (Latitude == null || longitude == null) {
            return;
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }

        GeoPoint geoPoint = new GeoPoint(Latitude, longitude);
        LogUtils.debug(TAG, "location > " + geoPoint.getLatitude() + " " + geoPoint.getLongitude());

        Marker marker = new Marker(mapView);
        marker.closeInfoWindow();
        marker.setIcon(ContextCompat.getDrawable(getActivity(), R.drawable.pin));
        marker.setPosition(geoPoint);
        marker.setOnMarkerClickListener(new Marker.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker, MapView mapView) {
                GeoPoint marker_location = marker.getPosition();
                // The marker sits on the GPS fix, so the geofence is always centred on the device
                // position at the time the pin was drawn.
                ShowTheKMRadiusDialog(marker_location);
                return false;
            }
        });
        mapView.setMultiTouchControls(true);
        mapController.setZoom(17);
        mapController.setCenter(geoPoint);
        mapView.getOverlays().add(marker);
        mapView.invalidate();
    }


    /**
     * Submit passes the raw text of both fields to createGeofence without checking it. Cancel
     * closes the dialog and saves nothing.
     */
    public void ShowTheKMRadiusDialog(GeoPoint loc) {

        final Dialog dialogForEnteringRadius = new Dialog(getActivity());
        dialogForEnteringRadius.setContentView(R.layout.custom_geo_fence);
        dialogForEnteringRadius.setTitle("Nearby KM Range");
        dialogForEnteringRadius.show();

        Button CancelButton = (Button) dialogForEnteringRadius.findViewById(R.id.CancelKM);
        Button SubmitOkButton = (Button) dialogForEnteringRadius.findViewById(R.id.SubmitOk);
        CancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialogForEnteringRadius.dismiss();
            }
        });
        SubmitOkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                EditText mEditText = (EditText) dialogForEnteringRadius.findViewById(R.id.DialogBoxRadiusEditText);
                EditText mEditTextSiteNAme = (EditText) dialogForEnteringRadius.findViewById(R.id.DialogBoxSiteNAme);

                utils.HideTheKeyboard(getActivity());
                String KmRadius = mEditText.getText().toString();
                String siteName = mEditTextSiteNAme.getText().toString();
                // The keyboard is hidden and the dialog closed before the circle is drawn, so the
                // map is visible when the overlay appears.
                dialogForEnteringRadius.dismiss();

                createGeofence(KmRadius, loc, siteName);

            }
        });
    }

    private void createGeofence(String radius_Range, GeoPoint loc, String site_name) {

        LogUtils.debug("Geo", "setting up circle" + radius_Range);

        Polygon circle = new Polygon();
        // The entry is in kilometres, but pointsAsCircle takes metres, so "2.5" gives a 2500 m
        // radius. An empty or non-numeric entry is ignored, so nothing is drawn or saved.
        float radiusKm;
        try {
            radiusKm = Float.parseFloat(radius_Range);
        } catch (NumberFormatException e) {
            return;
        }
        circle.setPoints(Polygon.pointsAsCircle(loc, radiusKm * 1000));
        mapView.getOverlays().add(circle);
        mapView.invalidate();

        LogUtils.debug(TAG, "circle set up complete");


        // The original text is sent, not the parsed float, so "2.5" reaches the server as typed,
        // in kilometres. The site name is sent even when it is empty.
        saveData(loc, radius_Range, site_name);

    }

    private void saveData(GeoPoint site_location, String radius_range, String sit_name) {
        // Arguments in order: stored user name and password, site name, latitude and longitude as
        // decimal strings, the radius text, and an empty final value.
        Call<ResponseBody> call = retrofit.create(ApiList.class).savegeofences(
                AxesTrackApplication.getUserName(getActivity()),
                AxesTrackApplication.getPassword(getActivity()),
                sit_name,
                String.valueOf(site_location.getLatitude()),
                String.valueOf(site_location.getLongitude()),
                radius_range,
                "");
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // The reply can arrive after the fragment has left its activity; the toasts need a
                // context, so the reply is dropped then.
                if (getActivity() == null) {
                    return;
                }
                if (response.isSuccessful()) {
                    try {
                        String installJson = response.body().string().toString();
                        LogUtils.debug(TAG, " response > " + installJson);
                        // A JSON array is expected. An empty array, a non-array body or a missing
                        // "msg" key throws JSONException, which is only printed, so no toast
                        // appears.
                        JSONArray results = new JSONArray(installJson);
                        // Only index 0 is read. [{"msg":""}] shows "Site Saved"; [{"msg":"x"}]
                        // shows "x".
                        for (int i = 0; i < 1; i++) {
                            JSONObject result = results.getJSONObject(i);
                            if (result.getString("msg").equals("")) {
                                Toast.makeText(getActivity(), "Site Saved ", Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), result.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        }


                    } catch (IOException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            // A network failure is only logged; the circle already drawn on the map stays.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.debug(TAG, "failed " + t.toString());

            }
        });
    }

    /**
     * Also runs right after onCreateView and again on return from settings. When GPS was off at
     * creation, dialog is still null and is created here. Registering the same listener again
     * replaces its earlier request. The dialog stays up until the next fix reaches the listener.
     */
    public void onResume() {
        super.onResume();
        LogUtils.debug("Create Geo", "on Resume");
        boolean enabled = mlocationmanager
                .isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (enabled) {
            if (dialog == null) {
                dialog = new ProgressDialog(getActivity());
                dialog.setMessage("Please wait for location");
            }
            dialog.show();
            mlocationmanager.requestLocationUpdates(
                    LocationManager.GPS_PROVIDER, 10000, 1000, mlocationlistener);
        }

    }
}
