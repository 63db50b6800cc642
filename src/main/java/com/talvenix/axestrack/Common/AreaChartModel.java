/*
 * Sorts vehicles into five idle-time buckets and draws each non-empty bucket as a coloured bar set
 * on an MPAndroidChart BarChart. The constructor stores the chart and a map from vehicle id to
 * idle value. createAreaChart first calls putDataInMap to fill time_vehicles_map, then turns each
 * bucket's vehicle count into bar entries and one BarDataSet per bucket. Keys 2, 5, 10 and 24 hold
 * vehicles idle up to 7200, 18000, 36000 and 86400, which are 2, 5, 10 and 24 hours when read as
 * seconds, and key 1 holds everything above that.
 */
package com.talvenix.axestrack.Common;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class AreaChartModel {
    private BarChart chart;
    private List<Integer> idle_time;
    private List<Integer> vehicle_id;
    /**
     * Insertion-ordered, so iteration follows putDataInMap's put order 2, 5, 10, 24, 1, and that
     * order decides the x position of each bar.
     */
    private HashMap<Integer, List<Integer>> time_vehicles_map;
    private Map<Integer, Long> vehicle_idletimemap;
    BarDataSet set1;
    BarDataSet set2;
    BarDataSet set3;
    BarDataSet set4;
    BarDataSet set5;

    public AreaChartModel(BarChart chart, Map<Integer, Long> vehicle_idletimemap) {
        this.chart = chart;

        this.vehicle_idletimemap = vehicle_idletimemap;

        time_vehicles_map = new LinkedHashMap<Integer, List<Integer>>();
    }

    /**
     * Copies the entries, sorts them by value (ascending when order is true, descending otherwise)
     * and re-inserts them into a LinkedHashMap so the sorted order survives iteration; e.g. {7=30,
     * 3=10} with order true yields {3=10, 7=30}.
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

    public void createAreaChart() {
        putDataInMap(vehicle_idletimemap);

        Map<Integer, List<BarEntry>> values = new HashMap<>();

        ArrayList<BarEntry> vehicles2 = new ArrayList<>();
        ArrayList<BarEntry> vehicles5 = new ArrayList<>();
        ArrayList<BarEntry> vehicles10 = new ArrayList<>();
        ArrayList<BarEntry> vehicles24 = new ArrayList<>();
        ArrayList<BarEntry> vehicles_more24 = new ArrayList<>();

        // i is the x position; it advances only for a non-empty bucket, so empty buckets leave no
        // gap, e.g. 3 vehicles under key 2, none under 5 and 1 under 10 put those bars at x=1 and
        // x=2.
        float i = 1F;
        for (Integer key : time_vehicles_map.keySet()) {
            List<Integer> floats = time_vehicles_map.get(key);
            Integer[] integers = new Integer[floats.size()];
            floats.toArray(integers);
            float[] newArray = new float[floats.size()];
            for (int j = 0; j < floats.size(); j++) {
                newArray[j] = integers[j];
            }
            // Key 1 is the over-24 bucket; for a bucket of n vehicles, n entries are added, all at
            // x=i with height n, so 3 vehicles give three entries (i, 3).
            if (key == 1 && floats.size()  > 0) {
                for (int a = 0; a < floats.size(); a++) {
                    vehicles_more24.add(new BarEntry(i, floats.size()));
                }
                i++;
            } else if (key == 2 && floats.size()  > 0) {
                for (int a = 0; a < floats.size(); a++) {
                    vehicles2.add(new BarEntry(i, floats.size()));
                }
                i++;
            } else if (key == 5 && floats.size()  > 0) {
                for (int a = 0; a < floats.size(); a++) {
                    vehicles5.add(new BarEntry(i, floats.size()));
                }
                i++;
            } else if (key == 10 && floats.size()  > 0) {
                for (int a = 0; a < floats.size(); a++) {
                    vehicles10.add(new BarEntry(i, floats.size()));
                }
                i++;
            } else if (key == 24 && floats.size()  > 0) {
                for (int a = 0; a < floats.size(); a++) {
                    vehicles24.add(new BarEntry(i, floats.size()));
                }
                i++;
            }


            values.put(key, vehicles2);
        }

        // When the chart already holds data sets, only change notifications are sent and the chart
        // keeps its existing data sets; all styling below runs only on the first call.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            List<BarDataSet> dataSets = new ArrayList<>();
            for (Integer inte : values.keySet()) {
            }
            // A set is built only for a non-empty bucket, so the chart may get anywhere from zero
            // to five data sets and their indices shift with which buckets have vehicles.
            if (vehicles2.size()  > 0) {
                set1 = new BarDataSet(vehicles2, "Less Than 2");
                set1.setColor(Color.parseColor("#ff0000"));
                dataSets.add(set1);
            }

            if (vehicles5.size() > 0) {
                set2 = new BarDataSet(vehicles5, "2-5");
                set2.setColor(Color.parseColor("#00ffff"));
                dataSets.add(set2);

            }

            if (vehicles10.size()  > 0) {
                set3 = new BarDataSet(vehicles10, "5-10");
                set3.setColor(Color.parseColor("#008000"));
                dataSets.add(set3);

            }

            if (vehicles24.size()  > 0) {
                set4 = new BarDataSet(vehicles24, "10-24");
                set4.setColor(Color.parseColor("#FFFF00"));
                dataSets.add(set4);
            }
            if (vehicles_more24.size()  > 0) {
                set5 = new BarDataSet(vehicles_more24, "24+");
                set5.setColor(Color.parseColor("#9400D3"));
                dataSets.add(set5);
            }

            XAxis xAxis = chart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setDrawAxisLine(false);

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            rightAxis.setDrawGridLines(false);

            leftAxis.setDrawAxisLine(false);
            rightAxis.setDrawAxisLine(false);
            chart.getDescription().setEnabled(false);
            rightAxis.setDrawLabels(false);
            leftAxis.setTextColor(Color.parseColor("#ffffff"));
            leftAxis.setDrawZeroLine(true);

            // BarData's constructor takes a list typed by the IBarDataSet interface, hence the
            // copy into dataSets1.
            ArrayList<IBarDataSet> dataSets1 = new ArrayList<IBarDataSet>();
            dataSets1.addAll(dataSets);

            BarData data = new BarData(dataSets1);
            data.setValueTextSize(10f);
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTextColor(Color.parseColor("#ffffff"));
            chart.setData(data);

            chart.invalidate();
        }
    }

    /**
     * Each id is classified by upper-inclusive thresholds, so 7200 lands in key 2 and 20000 in key
     * 10; a null idle value would throw NullPointerException when unboxed for the comparison.
     */
    private void putDataInMap(Map<Integer, Long> vehicle_idle) {
        List<Integer> list2hrs = new ArrayList<>();
        List<Integer> list5hrs = new ArrayList<>();
        List<Integer> list10hrs = new ArrayList<>();
        List<Integer> list24hrs = new ArrayList<>();
        List<Integer> listmore24hrs = new ArrayList<>();
        for (Integer key : vehicle_idle.keySet()) {
            if (vehicle_idle.get(key) <= 7200) {
                list2hrs.add(key);
            } else if (vehicle_idle.get(key) > 7200 && vehicle_idle.get(key) <= 18000) {
                list5hrs.add(key);
            } else if (vehicle_idle.get(key) > 18000 && vehicle_idle.get(key) <= 36000) {
                list10hrs.add(key);
            } else if (vehicle_idle.get(key) > 36000 && vehicle_idle.get(key) <= 86400) {
                list24hrs.add(key);
            } else {
                listmore24hrs.add(key);
            }
        }
        // Repeated calls replace the lists under the same keys, so the map keeps its first
        // insertion order and never grows past five buckets.
        time_vehicles_map.put(2, list2hrs);
        time_vehicles_map.put(5, list5hrs);
        time_vehicles_map.put(10, list10hrs);
        time_vehicles_map.put(24, list24hrs);
        time_vehicles_map.put(1, listmore24hrs);
    }

}
