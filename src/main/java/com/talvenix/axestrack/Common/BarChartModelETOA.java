/*
 * Buckets vehicle keys by a numeric idle time into five ranges and draws each non-empty range as a
 * colored bar data set on an MPAndroidChart bar chart. createBarChartETOA first calls
 * putDataInMap, which fills this instance's own time_vehicles_map with the input keys of each
 * range. It then walks that map in insertion order to build the bar entries. The chart is cleared
 * and rebuilt on every call, with fixed white text.
 */
package com.talvenix.axestrack.Common;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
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

public class BarChartModelETOA {
    private BarChart chart;
    /**
     * Input keys mapped to idle times. Values must be non-null, because each comparison in
     * putDataInMap unboxes them.
     */
    private Map<Integer, Long> vehicle_idletimemap;
    /**
     * Bucket key to the input keys in that range. As a LinkedHashMap it iterates in
     * first-insertion order: 2, 5, 10, 24, 1.
     */
    private HashMap<Integer, List<Integer>> time_vehicles_map;
    private List<Integer> vehicle_id,idle_time;


    public BarChartModelETOA(BarChart chart, Map<Integer, Long> vehicle_idletimemap){
        this.chart = chart;
        this.vehicle_idletimemap = vehicle_idletimemap;
        time_vehicles_map = new LinkedHashMap<>();
    }
    /**
     * Returns a LinkedHashMap ordered by value, ascending when order is true and descending
     * otherwise; entries with equal values keep their input order.
     */
    private static Map<Integer, Long> sortByComparator(Map<Integer, Long> unsortMap, final boolean order)
    {
        List<Map.Entry<Integer, Long>> list = new LinkedList<Map.Entry<Integer, Long>>(unsortMap.entrySet());
        // Sorting the list based on values
        Collections.sort(list, new Comparator<Map.Entry<Integer, Long>>()
        {
            @Override
            public int compare(Map.Entry<Integer, Long> o1,
                               Map.Entry<Integer, Long> o2) {
                if (order) {
                    return o1.getValue().compareTo(o2.getValue());
                }
                else {
                    return o2.getValue().compareTo(o1.getValue());

                }
            }
        });
        // Maintaining insertion order with the help of LinkedHashMap
        Map<Integer, Long> sortedMap = new LinkedHashMap<Integer, Long>();
        for (Map.Entry<Integer, Long> entry : list)  {
            sortedMap.put(entry.getKey(), entry.getValue());
        }
        return sortedMap;
    }


    /**
     * Each is assigned only when its bucket has entries on a given call.
     */
    BarDataSet set1,set2,set3,set4,set5;
    public void createBarChartETOA(){
        putDataInMap(vehicle_idletimemap);
        Map<Integer, List<Integer>> nodes = new HashMap<>();
        // x position of the next bar. It advances only for non-empty buckets, so with buckets 2
        // and 10 empty the other three sit at x = 1, 2 and 3.
        int i=1;
        ArrayList<BarEntry> LessTwo = new ArrayList<>();
        ArrayList<BarEntry> two_five = new ArrayList<>();
        ArrayList<BarEntry> Five_TEN = new ArrayList<>();
        ArrayList<BarEntry> TEN_TWENTYFOUR = new ArrayList<>();
        ArrayList<BarEntry> thirtytwo = new ArrayList<>();
        for (Integer Time : time_vehicles_map.keySet()) {
            List<Integer> vehicle_idsinMap = time_vehicles_map.get(Time);
            Integer[] arr = new Integer[vehicle_idsinMap.size()];
            vehicle_idsinMap.toArray(arr);
            float[] xList = new float[arr.length];
            for (int j = 0; j < arr.length; j++) {
                xList[j] = arr[j];
            }

            // A bucket of n keys adds n identical entries at one x, each with height n; e.g. three
            // keys under 5 give three (i, 3) entries. Key 1 feeds "24+", 2 "Less Than 2", 5 "2-5",
            // 10 "5-10" and 24 "10-24".
            if (Time ==1  && vehicle_idsinMap.size() > 0) {
                for(int j=0;j<vehicle_idsinMap.size();j++) {
                    thirtytwo.add(new BarEntry(i, vehicle_idsinMap.size()));
                }
                i++;
            }  else if (Time ==2  && vehicle_idsinMap.size() > 0) {
                for(int j=0;j<vehicle_idsinMap.size();j++) {
                LessTwo.add(new BarEntry(i, vehicle_idsinMap.size()));
                }
                i++;
            }else if(Time == 5 && vehicle_idsinMap.size() > 0) {
                for(int j=0;j<vehicle_idsinMap.size();j++) {
                    two_five.add(new BarEntry(i, vehicle_idsinMap.size()));
                }
                i++;
            }else if(Time == 10 && vehicle_idsinMap.size() > 0){
                for(int j=0;j<vehicle_idsinMap.size();j++) {
                    Five_TEN.add(new BarEntry(i, vehicle_idsinMap.size()));
                }
                i++;
            }
            else if (Time == 24 && vehicle_idsinMap.size() > 0) {
                for(int j=0;j<vehicle_idsinMap.size();j++) {
                    TEN_TWENTYFOUR.add(new BarEntry(i, vehicle_idsinMap.size()));
                }
                i++;
            }

            nodes.put(Time,vehicle_idsinMap);


        }


        chart.setDragEnabled(false);
        // Any earlier data is cleared so that the data sets are rebuilt from the current buckets
        // on every call.
        chart.clear();
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // A data set is made only for a bucket with entries, so the number of sets, their
            // legend items and their indexes vary with the data.
            List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
            for (Integer Time : nodes.keySet()) {
            }
            if(LessTwo.size() > 0) {
                set1 = new BarDataSet(LessTwo, "Less Than 2");
                set1.setColor(Color.parseColor("#ff0000"));
                dataSets.add(set1);
            }
            if(two_five.size() > 0) {
                set2 = new BarDataSet(two_five, "2-5");
                set2.setColor(Color.parseColor("#00ffff"));
                dataSets.add(set2);
            }
            if(Five_TEN.size() > 0) {
                set3 = new BarDataSet(Five_TEN, "5-10");
                set3.setColor(Color.parseColor("#008000"));
                dataSets.add(set3);
            }
            if(TEN_TWENTYFOUR.size() > 0) {
                set4 = new BarDataSet(TEN_TWENTYFOUR, "10-24");
                set4.setColor(Color.parseColor("#FFFF00"));
                dataSets.add(set4);
            }
            if(thirtytwo.size() > 0) {
                set5 = new BarDataSet(thirtytwo, "24+");
                set5.setColor(Color.parseColor("#9400D3"));
                dataSets.add(set5);
            }
            XAxis xAxis=chart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            xAxis.setDrawAxisLine(false);

            YAxis yAxisleft=chart.getAxisLeft();
            YAxis yAxisRight=chart.getAxisRight();
            yAxisRight.setDrawGridLines(false);
            yAxisleft.setDrawAxisLine(false);
            yAxisRight.setDrawAxisLine(false);

            chart.getDescription().setEnabled(false);

             yAxisRight.setDrawLabels(false);
             // Axis and value text are always white here, whatever the theme.
             yAxisleft.setTextColor(Color.parseColor("#ffffff"));
             yAxisleft.setDrawZeroLine(true);
            ArrayList<IBarDataSet> listdataset = new ArrayList<>();
            listdataset.addAll(dataSets);
            BarData data = new BarData(listdataset);
            data.setValueTextSize(10f);
            // LargeValueFormatter writes a count of 1500 as 1.5k.
            data.setValueFormatter(new LargeValueFormatter());
            data.setValueTextColor(Color.parseColor("#ffffff"));
            chart.setData(data);

        }
    }

    /**
     * Places each input key in one of five lists by its value, using inclusive upper bounds 7200,
     * 18000, 36000 and 86400. For example, 20000 is above 18000 and at most 36000, so its key
     * joins upto_ten. Anything above 86400 goes to greaterthantwentyfour.
     */
    private void putDataInMap(Map<Integer, Long> vehicle_idletimemap) {

        List<Integer> upto_two = new ArrayList<>();
        List<Integer> upto_five= new ArrayList<>();
        List<Integer> upto_ten= new ArrayList<>();
        List<Integer> upto_twentyfour= new ArrayList<>();
        List<Integer> greaterthantwentyfour= new ArrayList<>();
        for(Integer key: vehicle_idletimemap.keySet()){

            if(vehicle_idletimemap.get(key) <= 7200)
                upto_two.add(key);
            else if(vehicle_idletimemap.get(key) > 7200 && vehicle_idletimemap.get(key) <= 18000)
                upto_five.add(key);
            else if(vehicle_idletimemap.get(key) > 18000 && vehicle_idletimemap.get(key) <= 36000)
                upto_ten.add(key);
            else if(vehicle_idletimemap.get(key) > 36000 && vehicle_idletimemap.get(key) <= 86400)
                upto_twentyfour.add(key);
            else
                greaterthantwentyfour.add(key);

        }
        // Putting the same keys on a later call replaces the lists but keeps the first insertion
        // order, so the bars run from the lowest range up, with key 1 last.
        time_vehicles_map.put(2, upto_two);
        time_vehicles_map.put(5,upto_five);
        time_vehicles_map.put(10, upto_ten);
        time_vehicles_map.put(24, upto_twentyfour);
        time_vehicles_map.put(1, greaterthantwentyfour);
    }
}
