/*
 * Lists the vehicles in a city as an expandable list, where each vehicle row expands to show its
 * coordinates and location text. The intent supplies the vehicle names, a title, a name-to-LatLng
 * map and a name-to-location-text map. prepareListData joins these into one LatLong per name,
 * stored in listDataChild under that name, and ExpandableListAdapter takes that map together with
 * the name list. The window is a fixed 800x800 pixels with a transparent background, and only one
 * group can be expanded at a time. Tapping the counter shows a toast with the vehicle count, and
 * destroying the activity resets static i fields on three chart classes.
 */
package com.talvenix.axestrack.Activities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talvenix.axestrack.Adapter.ExpandableListAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.GraphsIndiaMap;
import com.talvenix.axestrack.Fragments.Common.GraphsVerticalChart;
import com.talvenix.axestrack.Fragments.Common.TreeMapFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.LatLong;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ActivityAsDialogVehivleListInCities extends Activity implements View.OnClickListener {

    private ExpandableListView expListView;
    private ImageView back, back1;
    /**
     * Sets the group order of the list. Each name is also the key looked up in locmap,
     * location_string and listDataChild.
     */
    private ArrayList<String> arrayVehicleName;
    private ExpandableListAdapter listAdapter;
    private TextView titleTv, counter, title1,tvTotal;
    /**
     * Maps each vehicle name to its child data. prepareListData fills it and the adapter reads it.
     */
    private HashMap<String, LatLong> listDataChild = new HashMap<>();
    /**
     * Holds the same index order as arrayVehicleName so the second loop in prepareListData can
     * pair entries by position.
     */
    private List<LatLong> latLongArray = new ArrayList<>();
    private String title="";
    /**
     * The empty default is replaced by the "locmap" extra in getDataFromIntent.
     */
    private HashMap<String, LatLng> locmap = new HashMap<>();
    private HashMap<String, String> location_string = new HashMap<>();
    private LinearLayout headerContainer;

    private int[] images = {R.drawable.geofence_101, R.drawable.geofence_102, R.drawable.geofence_103, R.drawable.geofence_104, R.drawable.geofence_105,
            R.drawable.geofence_106, R.drawable.geofence_108, R.drawable.geofence_110, R.drawable.geofence_111, R.drawable.geofence_114};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The size is fixed in pixels, so the window takes a different share of screens with
        // different densities.
        getWindow().setLayout(800,800);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.charts_dialog);
        getDataFromIntent();
        getIds();
        handleListener();
        initializations();
    }

    private void getDataFromIntent() {
        if (getIntent() != null) {
            arrayVehicleName = getIntent().getStringArrayListExtra("array");
            title = getIntent().getStringExtra("title");
            // The sender must put a HashMap for this unchecked cast to succeed.
            locmap = (HashMap<String, LatLng>) getIntent().getSerializableExtra("locmap");
            location_string = (HashMap<String, String>) getIntent().getSerializableExtra("location_string");
            // Logs the received map under the tag DialogClass.
            LogUtils.debug("DialogClass", "map ?" + locmap);
        }
    }

    private void getIds() {
        expListView = (ExpandableListView) findViewById(R.id.lvExp);
        titleTv = (TextView) findViewById(R.id.charts_title);
        title1 = (TextView) findViewById(R.id.charts_title1);
        counter = (TextView) findViewById(R.id.tv_counter);
        headerContainer = (LinearLayout) findViewById(R.id.header_container);
        back = (ImageView) findViewById(R.id.back);
        back1= (ImageView)findViewById(R.id.back1);
        tvTotal = (TextView)findViewById(R.id.tv_total);

    }

    private void handleListener() {
        back.setOnClickListener(this);
        back1.setOnClickListener(this);
        counter.setOnClickListener(this);
    }


    private void initializations() {

        if (AxesTrackApplication.getThemenew(this) == 0) {
            counter.setTextColor(getResources().getColor(R.color.white));
            headerContainer.setBackgroundColor(getResources().getColor(R.color.black1));
            expListView.setBackgroundColor(getResources().getColor(R.color.black1));
            tvTotal.setTextColor(getResources().getColor(R.color.white));
            back.setVisibility(View.GONE);
            back1.setVisibility(View.VISIBLE);

        } else {
            counter.setTextColor(getResources().getColor(R.color.card_sky_color));
            headerContainer.setBackgroundColor(getResources().getColor(R.color.background_light_color));
            expListView.setBackgroundColor(getResources().getColor(R.color.background_light_color));
            tvTotal.setTextColor(getResources().getColor(R.color.blue3));

            back.setVisibility(View.VISIBLE);
            back1.setVisibility(View.GONE);
        }

        Random rand = new Random();
        rand.nextInt(images.length);
        title1.setBackgroundResource(images[0]);
        titleTv.setText(title);
        counter.setText(String.valueOf(arrayVehicleName.size()));
        // This must run before the adapter is created, because the adapter is given listDataChild
        // and reads it.
        prepareListData();
        listAdapter = new ExpandableListAdapter(this, arrayVehicleName, listDataChild);
        expListView.setAdapter(listAdapter);

        // Keep only one group expanded at a time
        final int[] prevExpandPosition = {-1};
        expListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
                // Starting at -1 skips the collapse on the first expansion. Expanding group 2 and
                // then group 5 collapses 2 and stores 5, while re-expanding the stored group
                // collapses nothing.
                if (prevExpandPosition[0] >= 0 &&
                        prevExpandPosition[0] != groupPosition) {
                    expListView.collapseGroup(prevExpandPosition[0]);
                }
                prevExpandPosition[0] = groupPosition;
            }
        });


    }

    private void prepareListData() {
        // Every name must have a locmap entry; a missing key returns null and the .latitude access
        // throws a NullPointerException.
        for (int i = 0; i < arrayVehicleName.size(); i++) {

            LatLong latLong = new LatLong();
            // The double coordinates are stored as text, so 12.97 becomes "12.97".
            latLong.setLatitude(String.valueOf(locmap.get(arrayVehicleName.get(i)).latitude));
            latLong.setLongitude(String.valueOf(locmap.get(arrayVehicleName.get(i)).longitude));
            // A name missing from location_string leaves loc_string null instead of failing.
            latLong.setLoc_string(location_string.get(arrayVehicleName.get(i)));
            latLongArray.add(latLong);
        }
        // Pairs the names and LatLong objects by index. If a name appears twice, the later entry
        // overwrites the earlier one in the HashMap, so the map can hold fewer entries than the
        // list.
        for (int i = 0; i < arrayVehicleName.size(); i++) {
            listDataChild.put(arrayVehicleName.get(i), latLongArray.get(i));
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Sets each class's static i back to 0 whenever this activity is destroyed.
        GraphsIndiaMap.i = 0;
        GraphsVerticalChart.i = 0;
        TreeMapFragment.i = 0;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.back1:
                finish();
                break;

            case R.id.tv_counter:
                // With title "Pune" and 4 names, the toast reads "Number of Vehicles in Pune : 4".
                Toast.makeText(ActivityAsDialogVehivleListInCities.this, "Number of Vehicles in " + title + " : " + arrayVehicleName.size(), Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
