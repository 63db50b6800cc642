/*
 * Inflates a dashboard layout holding an AnyChartView and looks that view up. The rest of the
 * fragment prepares map data. state_ID fills a table from Indian state and territory names to
 * region ids of the form "IN.xx". CustomDataEntry builds one chart data row from an id, an office
 * count and a last-year count. The listener and initialization hooks run after getIds in
 * onCreateView and hold no statements.
 */
package com.talvenix.axestrack.Fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.charts.Map;
import com.talvenix.axestrack.R;

public class DashBoardIndiaMapFragment extends Fragment {

    /**
     * The AnyChart map chart type, whose fully qualified name hides java.util.Map, so the field
     * below has to spell java.util.Map out.
     */
    private Map bubbleMap;
    /**
     * Keys are display names and values are chart region ids. put replaces the value of an
     * existing key, so each name keeps one id.
     */
    private java.util.Map<String, String> state_id_map;
    private AnyChartView anyChartView;

    public DashBoardIndiaMapFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dash_board_india_map, container, false);
        getIds(view);
        handleListeners();
        initializations();
        return view;
    }

    private void getIds(View view) {
        anyChartView = view.findViewById(R.id.anychart);
    }

    /**
     * Every id carries the "IN." prefix and a short code for the region, e.g. "Punjab" maps to
     * "IN.PB". Each name can be paired with its chart id only after this method has filled the
     * map.
     */
    private void state_ID() {
        state_id_map.put("Jammu and Kashmir", "IN.JK");
        state_id_map.put("Punjab", "IN.PB");
        state_id_map.put("Himachal Pradesh", "IN.HP");
        state_id_map.put("Haryana", "IN.HR");
        state_id_map.put("Rajasthan", "IN.RJ");
        state_id_map.put("Delhi", "IN.DL");
        state_id_map.put("Uttarakhand", "IN.UK");
        state_id_map.put("Uttar Pradesh", "IN.UP");
        state_id_map.put("Bihar", "IN.BR");
        state_id_map.put("Madhya Pradesh", "IN.MP");
        state_id_map.put("Daman and Diu", "IN.DN");
        state_id_map.put("Maharashtra", "IN.MH");
        state_id_map.put("Gujarat", "IN.GJ");
        state_id_map.put("Jharkhand", "IN.JH");
        state_id_map.put("Chhattisgarh", "IN.CT");
        state_id_map.put("Andhra Pradesh", "IN.AP");
        state_id_map.put("Telangana", "IN.TL");
        state_id_map.put("Odisha", "IN.OR");
        state_id_map.put("West Bengal", "IN.WB");
        state_id_map.put("Tamil Nadu", "IN.TN");
        state_id_map.put("Karnataka", "IN.KA");
        state_id_map.put("Kerala", "IN.Kl");
        state_id_map.put("Assam", "IN.AS");
        state_id_map.put("Manipur", "IN.MN");
        state_id_map.put("Nagaland", "IN.NL");
        state_id_map.put("Meghalaya", "IN.ML");
        state_id_map.put("Sikkim", "IN.SK");
        state_id_map.put("Tripura", "IN.TR");
        state_id_map.put("Arunachal Pradesh", "IN.AR");
        state_id_map.put("Mizoram", "IN.MZ");
        state_id_map.put("Dadra and nagar Haveli", "IN.DN");
        state_id_map.put("Chandigarh", "IN.CH");
        state_id_map.put("Puducherry", "IN.PY");
        state_id_map.put("Goa", "IN.GA");
    }

    private void handleListeners() {}

    private void initializations() {
    }

    /**
     * setValue stores each field on the DataEntry under the given key, so the chart reads "id",
     * "offices" and "last_year" from every row. In AnyChart map series, "id" links a row to a
     * region, so it takes values like those in state_id_map.
     */
    private class CustomDataEntry extends DataEntry {
        public CustomDataEntry(String id, Integer offices, Integer last_year) {
            setValue("id", id);
            setValue("offices", offices);
            setValue("last_year", last_year);
        }
    }

}
