/*
 * Shows the fuel price entries for one state and date in a window smaller than the screen with a
 * transparent background, so it looks like a dialog. onCreate sets up the window, then reads the
 * intent extras, binds the views, attaches click listeners and fills the list, in that order,
 * because each step uses fields set by the one before. A theme value from
 * AxesTrackApplication.getThemenew chooses dark or light colours and which of the two back buttons
 * is visible. When the activity is destroyed, it resets the static i field of several chart
 * classes and MapFuelPrices.
 */
package com.talvenix.axestrack.Activities;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Adapter.ExpandableListAdapter;
import com.talvenix.axestrack.Adapter.FuelPriceDialogAdapter;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.FuelPriceModel;
import com.talvenix.axestrack.Fragments.Common.GraphsIndiaMap;
import com.talvenix.axestrack.Fragments.Common.GraphsVerticalChart;
import com.talvenix.axestrack.Fragments.Common.TreeMapFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.LatLong;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

public class ActivityAsDialogFuelPrices extends Activity implements View.OnClickListener {

    /**
     * Only one of these two is visible, chosen by theme in initializations, and onClick finishes
     * the activity for either.
     */
    private ImageView back, back1;
    private RecyclerView recyclerView;
    private ExpandableListAdapter listAdapter;
    private LinearLayoutManager layoutManager;
    private TextView titleTv, counter, title1,tv_date,tvTotal;
    private HashMap<String, LatLong> listDataChild = new HashMap<>();
    private List<LatLong> latLongArray = new ArrayList<>();
    private String state,date,fuel;
    private LinearLayout headerContainer;
    /**
     * Comes from the "fuel_list" extra; it backs FuelPriceDialogAdapter and its size is shown in
     * the counter.
     */
    private ArrayList<FuelPriceModel> fuel_list;
    private HashMap<String, String> fuel_prices_petrol, fuel_prices_diesel;


    /**
     * Candidate backgrounds for title1; initializations applies the entry at index 0.
     */
    private int[] images = {R.drawable.geofence_101, R.drawable.geofence_102, R.drawable.geofence_103, R.drawable.geofence_104, R.drawable.geofence_105,
            R.drawable.geofence_106, R.drawable.geofence_108, R.drawable.geofence_110, R.drawable.geofence_111, R.drawable.geofence_114};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws an
        // AndroidRuntimeException.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background means only the layout's own views are drawn, which gives
        // the dialog-like look.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.activity_as_dialog_fuel_prices);
        // getSize returns the usable display size in pixels, so a 1080x1920 display gives an
        // 880x1520 window.
        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        getWindow().setLayout(width-200,height-400);
        // getDataFromIntent must run before initializations, which reads fuel_list, state and
        // date; getIds must run before handleListener, which sets listeners on the bound views.
        getDataFromIntent();
        getIds();
        handleListener();
        initializations();
    }

    private void getDataFromIntent() {
        if (getIntent() != null) {
            // The sender must put an ArrayList of FuelPriceModel as a Serializable extra, because
            // this unchecked cast relies on that type.
            fuel_list = (ArrayList<FuelPriceModel>) getIntent().getSerializableExtra("fuel_list");
            state = getIntent().getStringExtra("state");
            date = getIntent().getStringExtra("date");
        }
    }

    private void getIds() {
        recyclerView = (RecyclerView) findViewById(R.id.lvExp);
        titleTv = (TextView) findViewById(R.id.charts_title);
        title1 = (TextView) findViewById(R.id.charts_title1);
        counter = (TextView) findViewById(R.id.tv_counter);
        headerContainer = (LinearLayout) findViewById(R.id.header_container);
        back = (ImageView) findViewById(R.id.back);
        back1= (ImageView)findViewById(R.id.back1);
        tv_date = (TextView)findViewById(R.id.tv_date);
        tvTotal = (TextView)findViewById(R.id.tv_total);

        // Theme 0 is the dark theme. initializations later sets the background again from colour
        // resources, which replaces this value.
        if (AxesTrackApplication.getThemenew(getApplicationContext()) == 0) {
            recyclerView.setBackgroundColor(Color.parseColor("#292A35"));
        } else {
            recyclerView.setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    private void handleListener() {
        back.setOnClickListener(this);
        back1.setOnClickListener(this);
        counter.setOnClickListener(this);
    }


    private void initializations() {

        // Dark theme: white text on black1 with back1 shown. Any other theme value gets light
        // colours with back shown.
        if (AxesTrackApplication.getThemenew(this) == 0) {
            counter.setTextColor(getResources().getColor(R.color.white));
            headerContainer.setBackgroundColor(getResources().getColor(R.color.black1));
            recyclerView.setBackgroundColor(getResources().getColor(R.color.black1));
            tvTotal.setTextColor(getResources().getColor(R.color.white));
            back.setVisibility(View.GONE);
            back1.setVisibility(View.VISIBLE);
        } else {
            counter.setTextColor(getResources().getColor(R.color.card_sky_color));
            headerContainer.setBackgroundColor(getResources().getColor(R.color.background_light_color));
            recyclerView.setBackgroundColor(getResources().getColor(R.color.background_light_color));
            tvTotal.setTextColor(getResources().getColor(R.color.blue3));
            back.setVisibility(View.VISIBLE);
            back1.setVisibility(View.GONE);
        }

        Random rand = new Random();
        rand.nextInt(images.length);
        title1.setBackgroundResource(images[0]);
        titleTv.setText(state);
        tv_date.setText(date);
        // The counter shows the number of entries, so a list of 12 prices displays "12".
        counter.setText(String.valueOf(fuel_list.size()));

        FuelPriceDialogAdapter fuelAdapter = new FuelPriceDialogAdapter(fuel_list, ActivityAsDialogFuelPrices.this);

        layoutManager = new LinearLayoutManager(ActivityAsDialogFuelPrices.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(fuelAdapter);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs whenever the activity is destroyed, whether through a back button or by the system,
        // and sets each class's static i back to 0.
        GraphsIndiaMap.i = 0;
        GraphsVerticalChart.i = 0;
        TreeMapFragment.i = 0;
        MapFuelPrices.i = 0;
    }


    @Override
    public void onClick(View v) {
        // Both back ids close the dialog; any other id matches no case and nothing happens.
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;

            case R.id.back1:
                finish();
                break;
        }
    }
}
