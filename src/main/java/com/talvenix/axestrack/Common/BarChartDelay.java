/*
 * Sorts vehicles into six delay buckets and draws each bucket's vehicle count as one bar; tapping
 * a bar opens either a stop dialog or a vehicle list. createBarChart calls putDataInMap to fill
 * the static time_vehicles_map, then builds one single-entry list per bucket. On the first call
 * with an empty chart it creates six data sets, applies theme-dependent text colours and installs
 * a selection listener; on later calls it swaps the entries into the existing sets by index. The
 * listener passes the tapped bar's rounded x position and count on to DashboardActivity's live map
 * or to AxesTrackApplication before swapping a VehicleListActivity fragment into Home's container.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleInfo;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class BarChartDelay {
    private BarChart chart;
    private List<Integer> idle_time;
    private List<Integer> vehicle_id;
    /**
     * Static and public, so every reader sees the buckets of the most recently built instance; the
     * constructor replaces it with a new map on each construction.
     */
    public static HashMap<Integer, ArrayList<VehicleInfo>> time_vehicles_map;
    private Map<Integer, VehicleInfo> vehicle_idletimemap;
    BarDataSet set1;
    BarDataSet set2;
    BarDataSet set3;
    BarDataSet set4;
    BarDataSet set5;
    BarDataSet set6;
    private Context context;

    public BarChartDelay(BarChart chart, Map<Integer, VehicleInfo> vehicle_idletimemap, Context context) {
        this.chart = chart;
        this.vehicle_idletimemap = vehicle_idletimemap;
        time_vehicles_map = new LinkedHashMap<Integer, ArrayList<VehicleInfo>>();
        this.context = context;
    }

    /**
     * Sorts entries by value, ascending when order is true and descending otherwise, and keeps
     * that order in a LinkedHashMap; e.g. {4=9, 2=1} with order false yields {4=9, 2=1}.
     */
    private static Map<Integer, Long> sortByComparator(Map<Integer, Long> unsortMap, final boolean order) {

        List<Map.Entry<Integer, Long>> list = new LinkedList<Map.Entry<Integer, Long>>(unsortMap.entrySet());

        // Sorting the list based on values
        Collections.sort(list, new Comparator<Map.Entry<Integer, Long>>() {
            public int compare(Map.Entry<Integer, Long> o1,
                               Map.Entry<Integer, Long> o2) {
                if (order) {
                    return o1.getValue().compareTo(o2.getValue());
                } else {
                    return o2.getValue().compareTo(o1.getValue());

                }
            }
        });

        // Maintaining insertion order with the help of LinkedHashMap
        Map<Integer, Long> sortedMap = new LinkedHashMap<Integer, Long>();
        for (Map.Entry<Integer, Long> entry : list) {
            sortedMap.put(entry.getKey(), entry.getValue());
        }

        return sortedMap;
    }

    public void createBarChart() {
        putDataInMap(vehicle_idletimemap);

        ArrayList<BarEntry> zeroToTwo = new ArrayList<>();
        ArrayList<BarEntry> thirteenToFour = new ArrayList<>();
        ArrayList<BarEntry> fivethToEight = new ArrayList<>();
        ArrayList<BarEntry> nineToSixteen = new ArrayList<>();
        ArrayList<BarEntry> tenToTwentyFour = new ArrayList<>();
        ArrayList<BarEntry> vehicles_more24 = new ArrayList<>();

        // size() is never negative, so each of the six buckets yields exactly one entry, even when
        // empty; with the put order 0, 6, 12, 18, 24, 1 the bars land at x=1 to 6, so x=6 is
        // always the "16+" bucket.
        float i = 1F;
        for (Integer key : time_vehicles_map.keySet()) {
            ArrayList<VehicleInfo> floats = time_vehicles_map.get(key);
            if (key == 1 && floats.size() >= 0) {
                vehicles_more24.add(new BarEntry(i, (float) floats.size()));
                i++;
            } else if (key == 0 && floats.size() >= 0) {
                zeroToTwo.add(new BarEntry(i, (float) floats.size()));
                i++;
            } else if (key == 6 && floats.size() >= 0) {
                thirteenToFour.add(new BarEntry(i, (float) floats.size()));
                i++;
            } else if (key == 12 && floats.size() >= 0) {
                fivethToEight.add(new BarEntry(i, (float) floats.size()));
                i++;
            } else if (key == 18 && floats.size() >= 0) {
                nineToSixteen.add(new BarEntry(i, (float) floats.size()));
                i++;
            } else if (key == 24 && floats.size() >= 0) {

                tenToTwentyFour.add(new BarEntry(i, (float) floats.size()));
                i++;
            }
        }

        // Runs on every call, so each refresh replays the 2000 ms animation on both axes.
        chart.setDragEnabled(false);

        chart.animateXY(2000, 2000);

        // On a chart that already has data, the data sets get the new counts and a redraw is
        // requested. Styling and tap listener are applied only on the first call.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(zeroToTwo);
            ((BarDataSet) chart.getData().getDataSetByIndex(1)).setValues(thirteenToFour);
            ((BarDataSet) chart.getData().getDataSetByIndex(2)).setValues(fivethToEight);
            ((BarDataSet) chart.getData().getDataSetByIndex(3)).setValues(nineToSixteen);
            ((BarDataSet) chart.getData().getDataSetByIndex(4)).setValues(tenToTwentyFour);
            ((BarDataSet) chart.getData().getDataSetByIndex(5)).setValues(vehicles_more24);
            // The index-based setValues calls rely on the six sets existing in the creation order
            // below; notifyDataChanged lets BarData recompute its bounds and notifyDataSetChanged
            // lets the chart recompute axes before the next draw.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            List<IBarDataSet> dataSets = new ArrayList<>();
            // Each of these conditions holds for any list, so all six sets are always added in
            // this order, which the index-based update branch depends on.
            if (zeroToTwo.size() >= 0) {
                set1 = new BarDataSet(zeroToTwo, "No Delay");
                set1.setColor(Color.parseColor("#D6C6F7"));
                dataSets.add(set1);
            }

            if (thirteenToFour.size() >= 0) {
                set2 = new BarDataSet(thirteenToFour, ">0-2");
                set2.setColor(Color.parseColor("#C69CF4"));
                dataSets.add(set2);

            }

            if (fivethToEight.size() >= 0) {
                set3 = new BarDataSet(fivethToEight, "2-4");
                set3.setColor(Color.parseColor("#ab6ef9"));
                dataSets.add(set3);

            }

            if (nineToSixteen.size() >= 0) {
                set4 = new BarDataSet(nineToSixteen, "4-8");
                set4.setColor(Color.parseColor("#8641f2"));
                dataSets.add(set4);
            }

            if (tenToTwentyFour.size() >= 0) {
                set5 = new BarDataSet(tenToTwentyFour, "8-16");
                set5.setColor(Color.parseColor("#5e13bf"));
                dataSets.add(set5);
            }

            if (vehicles_more24.size() >= 0) {
                set6 = new BarDataSet(vehicles_more24, "16+");
                set6.setColor(Color.parseColor("#411868"));
                dataSets.add(set6);
            }


            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            xAxis.setDrawAxisLine(false);

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);

            leftAxis.setDrawAxisLine(false);
            rightAxis.setDrawAxisLine(false);
            chart.getDescription().setEnabled(false);
            Legend legend = chart.getLegend();
            // Theme value 0 gets white legend and axis text and any other value gets black.
            if (AxesTrackApplication.getThemenew(context) == 0) {
                legend.setTextColor(Color.parseColor("#ffffff"));
                leftAxis.setTextColor(Color.parseColor("#ffffff"));
            }else{
                legend.setTextColor(Color.parseColor("#000000"));
                leftAxis.setTextColor(Color.parseColor("#000000"));
            }
            rightAxis.setDrawLabels(false);

            leftAxis.setDrawZeroLine(true);
            ArrayList<IBarDataSet> dataSets1 = new ArrayList<IBarDataSet>(dataSets);

            BarData data = new BarData(dataSets1);
            data.setValueTextSize(10f);
            data.setValueFormatter(new LargeValueFormatter());
            // With bars one x unit apart, a width of 0.40 leaves a gap of 0.60 between
            // neighbouring bars.
            data.setBarWidth(0.40f);
            if (AxesTrackApplication.getThemenew(context) == 0) {
                data.setValueTextColor(Color.parseColor("#ffffff"));
            }else{
                data.setValueTextColor(Color.parseColor("#000000"));
            }
            // With scaling and dragging both off, the chart view stays fixed, so a tap lands on a
            // bar at its drawn position.
            chart.setScaleEnabled(false);
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    LogUtils.debug("Chart ", "Value ?" + e.getX() + " Y >>" + e.getY());
                    // While moving is set, the bucket column and count go to the stop dialog with
                    // type "delay", even when the count is zero.
                    if (DashboardActivity.moving){
                        DashboardActivity.getLiveMapInstanceOsm().showStopDialog(context, "delay","",true,String.valueOf(Math.round(e.getX())),String.valueOf(Math.round(e.getY())));
                    }else{
                        // Otherwise only a bar with at least one vehicle reacts; e.g. tapping the
                        // fourth bar with 3 vehicles stores delay "3" and delay column "4" before
                        // the fragment replaces the container content.
                        if (e.getY() > 0) {
                            AxesTrackApplication.setDelay(String.valueOf(Math.round(e.getY())));
                            AxesTrackApplication.setDelay_column(String.valueOf(Math.round(e.getX())));
                            Intent in = new Intent(context, Home.class);
                            VehicleListActivity fragment = new VehicleListActivity();
                            FragmentManager fm = Home.getActivityInstance().getSupportFragmentManager();
                            FragmentTransaction ft = fm.beginTransaction();
                            ft.replace(R.id.container_body, fragment, "VehicleListActivity");
                            ft.commit();
                            // Clears the action bar title and hides Home's filters while the
                            // vehicle list is shown.
                            Home.getActivityInstance().getSupportActionBar().setTitle("");
                            Home.getActivityInstance().hideAndShowFilters(false);
                        }
                    }
                }

                @Override
                public void onNothingSelected() {

                }
            });
            chart.setData(data);
            chart.invalidate();
        }

    }

    /**
     * Buckets by delay time with upper-inclusive thresholds: up to 0 goes to key 0, up to 7200 to
     * key 6, up to 14400 to key 12, up to 28800 to key 18, up to 57600 to key 24, and anything
     * larger to key 1; e.g. 10000 lands in key 12, shown as "2-4". A NumberFormatException while
     * reading the delay puts that vehicle in key 0.
     */
    private void putDataInMap(Map<Integer, VehicleInfo> delayVehicles) {
        ArrayList<VehicleInfo> zeroTotwo = new ArrayList<>();
        ArrayList<VehicleInfo> thirteenToFour = new ArrayList<>();
        ArrayList<VehicleInfo> fivethToEight = new ArrayList<>();
        ArrayList<VehicleInfo> nineToSixteen = new ArrayList<>();
        ArrayList<VehicleInfo> tenToTwentyFour = new ArrayList<>();
        ArrayList<VehicleInfo> listmore24hrs = new ArrayList<>();
        for (Integer key : delayVehicles.keySet()) {
            try {
                if (delayVehicles.get(key).getDelayTime() <= 0) {
                    zeroTotwo.add(delayVehicles.get(key));
                } else if (delayVehicles.get(key).getDelayTime() > 0 && delayVehicles.get(key).getDelayTime() <= 7200) {
                    thirteenToFour.add(delayVehicles.get(key));
                } else if (delayVehicles.get(key).getDelayTime() > 7200 && delayVehicles.get(key).getDelayTime() <= 14400) {
                    fivethToEight.add(delayVehicles.get(key));
                } else if (delayVehicles.get(key).getDelayTime() > 14400 && delayVehicles.get(key).getDelayTime() <= 28800) {
                    nineToSixteen.add(delayVehicles.get(key));
                } else if (delayVehicles.get(key).getDelayTime() > 28800 && delayVehicles.get(key).getDelayTime() <= 57600) {
                    tenToTwentyFour.add(delayVehicles.get(key));
                } else
                    listmore24hrs.add(delayVehicles.get(key));
            } catch (NumberFormatException ex) {
                zeroTotwo.add(delayVehicles.get(key));
            }
        }
        // This put order fixes the map's iteration order and therefore the x positions 1 to 6 and
        // the data set indices used in createBarChart.
        time_vehicles_map.put(0, zeroTotwo);
        time_vehicles_map.put(6, thirteenToFour);
        time_vehicles_map.put(12, fivethToEight);
        time_vehicles_map.put(18, nineToSixteen);

        time_vehicles_map.put(24, tenToTwentyFour);

        time_vehicles_map.put(1, listmore24hrs);
    }

}
