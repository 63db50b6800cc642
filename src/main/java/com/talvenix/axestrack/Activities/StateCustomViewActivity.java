/*
 * Shows dealers from the application's dealer list on a Google map, keeping those whose State or
 * City matches the state in the given location object, plus a marker for the user's own location.
 * startTheDisplay runs the steps in order: it installs an info-window adapter, loads the dealer
 * list and builds the shared IconGenerator. It then calls readItems to add dealer markers and
 * queue the camera fit, and drawMarkerWithCircle to add the location marker. myLocMarker is
 * written by drawMarkerWithCircle and read later by the info-window adapter, and iconFactory is
 * reused for every dealer marker.
 */
package com.talvenix.axestrack.Activities;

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
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import java.util.ArrayList;
import java.util.HashMap;

public class StateCustomViewActivity extends BaseGoogleMapActivity {

	/**
	 * Set by drawMarkerWithCircle; the info window reads its title when the tapped marker sits at
	 * the user's location.
	 */
	private Marker myLocMarker = null;
	private Circle mCircle = null;
	/**
	 * Loaded in startTheDisplay; readItems reads State, City and Type from it at the same index as
	 * the other list it takes positions from.
	 */
	private ArrayList<HashMap<String, String>> wonderDealers = null;

	/**
	 * One generator shared by all dealer markers, so the style and rotation set for one marker
	 * carry over to the next unless changed.
	 */
	private IconGenerator iconFactory = null;

	/**
	 * No action on this screen.
	 */
	@Override
	protected void vehicleListFloatingButtonClick(final ImageView vehicleListButton) {

	}

	@Override
	protected void startTheDisplay(final BaseGoogleMapActivity.MyLocationObject obj) {
		LogUtils.debug("state obj",String.valueOf(obj));
		try {
			// The camera starts at 0,0 and stays there until the bounds animation queued by
			// readItems runs after the map loads.
			getTheInstanceOfMap().moveCamera(CameraUpdateFactory.newLatLng(new LatLng(0, 0)));
			getTheInstanceOfMap().setInfoWindowAdapter(new GoogleMap.InfoWindowAdapter() {

				@Override
				public View getInfoWindow(final Marker marker) {
					// Returning null keeps the default window frame and fills only its contents
					// through getInfoContents.
					return null;
				}

				@Override
				public View getInfoContents(final Marker marker) {
					View v = null;

					try {
						v = getLayoutInflater().inflate(R.layout.axestrack_marker_info, null);
						if (v != null) {
							TextView markerTitle = v.findViewById(R.id.markerTitle);
							TextView markerSnippet = v.findViewById(R.id.markerSnippet);

							// Matches by coordinates: the location marker is placed at a LatLng
							// with the same latitude and longitude as myLocState, so it takes this
							// branch and shows its title with no snippet.
							if (marker.getPosition().equals(obj.myLocState)) {
								markerTitle.setText(myLocMarker.getTitle());
								markerSnippet.setVisibility(View.GONE);
							} else {
								// Dealer markers show only the address and contact snippet; an
								// empty snippet leaves the text view as the layout defines it.
								markerTitle.setVisibility(View.GONE);
								if(marker.getSnippet().length() > 0) {
									markerSnippet.setText(marker.getSnippet());
								}

							}

						}
					} catch (Exception e) {
						e.printStackTrace();
					}

					// After an exception, the view is returned as far as it was filled, or null if
					// inflation failed.
					return v;
				}

			});

		} catch (Exception e) {
			Toast.makeText(getApplicationContext(), "Exception Occured While Drawing the Whole Map", Toast.LENGTH_LONG).show();
			e.printStackTrace();
			// If the adapter cannot be installed, no dealer or location markers are drawn.
			return;

		}
		// The dealer list is loaded only when a location object was passed.
		if (obj != null) {
			wonderDealers = AxesTrackApplication.getWonderDealers();
		}

		// Must exist before readItems, which passes it to addIndividualIcon for every matching
		// dealer.
		iconFactory = new IconGenerator(this);

		try {
			// readItems runs first; if it throws, the location marker is not drawn and a toast
			// shows the message.
			readItems(obj);
			drawMarkerWithCircle(obj);

		} catch (Exception e) {
			Toast.makeText(this, "Problem reading list of markers." + e.getMessage(), Toast.LENGTH_LONG).show();
			LogUtils.debug("state map error", e.getMessage());
		}
	}
	

	void drawMarkerWithCircle(MyLocationObject obj) {

		BitmapDescriptor myLocIcon;

		if (!obj.myLocState.equals(null)) {
			myLocIcon = BitmapDescriptorFactory.fromResource(R.drawable.myloc);
			myLocMarker = getTheInstanceOfMap().addMarker(new MarkerOptions()
					.icon(myLocIcon)
					.title("My Current Location")
					.position(new LatLng(obj.myLocState.latitude, obj.myLocState.longitude)));

			setMarkerBounce(myLocMarker);

		}
	}

	
	private void readItems(MyLocationObject list) throws Exception {
		LatLngBounds.Builder bounds = new LatLngBounds.Builder();
		LatLngBounds.Builder bounds1 = new LatLngBounds.Builder();

		ArrayList<HashMap<String, String>> wonder = AxesTrackApplication.GetWonderDealersList();
		ArrayList<LatLng> markers = new ArrayList<>();
		boolean matched = false;
		CameraUpdate cu;
		LogUtils.debug("state list size",String.valueOf(wonder.size()));

		WonderClusterInfo offsetItem =null;

		for (int i=1; i < wonder.size(); i += 1) {

			offsetItem = new WonderClusterInfo(i,wonder.get(i).get("Code"),
					wonder.get(i).get("Name"),wonder.get(i).get("Zipcode"),
					wonder.get(i).get("City"),wonder.get(i).get("Tehsil"),
					wonder.get(i).get("District"),wonder.get(i).get("State"),
					Double.parseDouble(wonder.get(i).get("Latitude")),Double.parseDouble(wonder.get(i).get("Longitude")),
					wonder.get(i).get("Type"),wonder.get(i).get("Address_line"),
					wonder.get(i).get("ContactNo"),wonder.get(i).get("ModifiedDate"));

			// A dealer is kept when the requested state equals its State or its City, ignoring
			// case; e.g. state "punjab" keeps a dealer whose State is "Punjab". Details come from
			// wonder, but this test and Type come from wonderDealers at the same index, so the two
			// lists must line up.
			if((!list.state.equalsIgnoreCase(wonderDealers.get(i).get("State")))&&
					(!list.state.equalsIgnoreCase(wonderDealers.get(i).get("City")))) {
				markers.remove(offsetItem);
			} else {
				// Only matched dealers widen bounds1, so the camera fits them alone.
				bounds1.include(offsetItem.getPosition());
				matched = true;

				String gentype = wonderDealers.get(i).get("Type").trim();
				addIndividualIcon(iconFactory,offsetItem.getName(),new LatLng(offsetItem.getLatitude(),offsetItem.getLongitude()),
						offsetItem.getContactNo(),offsetItem.getAddress_line(),gentype);
			}
		}
		if (list != null) {
			// Leaves 200 px of padding inside the full display size. When no dealer matched,
			// the camera is left where it is.
			if (!matched) {
				return;
			}
			cu = CameraUpdateFactory.newLatLngBounds(bounds1.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
		} else {
			cu = CameraUpdateFactory.newLatLngBounds(bounds.build(), getResources().getDisplayMetrics().widthPixels, getResources().getDisplayMetrics().heightPixels, 200);
		}

		final CameraUpdate cu1 = cu;
		// The camera move waits for the map-loaded callback and then animates over 2000 ms.
		getTheInstanceOfMap().setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
			@Override
			public void onMapLoaded() {
				getTheInstanceOfMap().animateCamera(cu1, 2000, null);
			}
		});
	}

	// dealers of type "E" and "N" get their own icon style
	private void addIndividualIcon(IconGenerator iconFactory, String text,LatLng position,String localContactNo,String localAddress,String gentype) {
		MarkerOptions markerOptions = null;

		// Type "E" rotates the label 90 degrees in red; for "N" the second call overrides the 0,
		// leaving 45 degrees in green. Any other type keeps the rotation and style left on the
		// shared generator by the previous marker.
		switch (gentype) {
		case "E":	//vertical
				iconFactory.setContentRotation(90);
				iconFactory.setStyle(IconGenerator.STYLE_RED);
				break;
		case "N":
				iconFactory.setContentRotation(0);
				iconFactory.setContentRotation(45);
				iconFactory.setStyle(IconGenerator.STYLE_GREEN);
				break;
		}
		// The label text becomes the icon bitmap, the snippet puts address and contact on two
		// lines for the info window, and the anchor comes from the generator so the icon lines up
		// with the dealer position.
		markerOptions = new MarkerOptions().
						icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
						position(position).
						snippet("Address: "+localAddress+"\n"+"Contact No.: "+localContactNo).
						anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());
		getTheInstanceOfMap().addMarker(markerOptions);
	}
}
