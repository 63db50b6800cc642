/*
 * Charts how many vehicles fall into each idle-time bucket as filled line series. putDataInMap
 * sorts vehicle ids by their idle seconds into five buckets, keyed 2, 5, 10, 24 and 1 (over 24
 * hours) and inserted in that order. createLineChart then turns each non-empty bucket into its own
 * data set placed at the next x position, with the bucket size as its y value. The axis setup at
 * the top of createLineChart is partly overridden when the data sets are built.
 */
package com.talvenix.axestrack.Common;

import android.graphics.Color;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.LargeValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class LineChartModel {

    /**
     * A LinkedHashMap, so buckets are visited in insertion order 2, 5, 10, 24, 1, and that order
     * fixes their x positions.
     */
    private HashMap<Integer, List<Integer>> time_vehicles_map;
    private LineChart chart;
    private Map<Integer,Long> vehicle_idletimemap;
    LineDataSet set1,set2,set3,set4,set5;
    public LineChartModel(LineChart chart, Map<Integer, Long> vehicle_idletimemap) {
        this.chart = chart;
        this.vehicle_idletimemap = vehicle_idletimemap;
        this.time_vehicles_map = new LinkedHashMap<>();
    }

    /**
     * Each call re-buckets the current contents of vehicle_idletimemap. put replaces the earlier
     * lists under the same keys, so repeated calls do not accumulate vehicles.
     */
    public void createLineChart() {
        XAxis xAxis = chart.getXAxis();
        xAxis.setDrawAxisLine(true);
        xAxis.setDrawLabels(false);
        xAxis.setDrawGridLines(true);
        YAxis yr = chart.getAxisLeft();
        YAxis yl = chart.getAxisRight();
        yl.setDrawGridLines(true);
        yr.setDrawGridLines(true);
        yr.setDrawAxisLine(true);
        yl.setDrawAxisLine(true);
        chart.getDescription().setEnabled(false);
        yl.setDrawLabels(false);
        yr.setTextColor(Color.parseColor("#ffffff"));

        putDataInMap(vehicle_idletimemap);


        //  time_vehicles_map - Hours, List of vehicles
        // Count on Y axis - List of vehicles Size

        Map<Integer, List<Entry>> boys = new HashMap<Integer, List<Entry>>();
        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<Entry> yValues1 = new ArrayList<>();
        ArrayList<Entry> yValues2 = new ArrayList<>();
        ArrayList<Entry> yValues3 = new ArrayList<>();
        ArrayList<Entry> yValues4 = new ArrayList<>();
        // The x position counter advances only for non-empty buckets, so empty buckets leave no
        // gap. For example, if only the 5- and 24-hour buckets hold vehicles, they are placed at
        // x=1 and x=2.
        int iteration = 1;
        for (Integer hour : time_vehicles_map.keySet()) {

            List<Integer> vehicle_list = time_vehicles_map.get(hour);
            Integer[] vehicleArray = new Integer[ vehicle_list.size()];
            vehicle_list.toArray(vehicleArray); // fill the array

            float[] values = new float[vehicleArray.length];
            for(int i = 0 ; i < values.length; i++){
                values[i] = vehicleArray[i]; //simply type-cast
            }

            // Key 1 is the over-24-hour bucket. A bucket with n vehicles adds n identical points
            // (x, n), e.g. 3 vehicles give three points at (iteration, 3); BarEntry extends Entry,
            // so it fits these lists.
            if(hour==1 && vehicle_list.size()>0) {
                for (int i = 0; i < vehicle_list.size(); i++) {
                    yValues4.add(new BarEntry(iteration, vehicle_list.size()));
                }

                iteration++;
            } else if(hour==2 && vehicle_list.size() > 0) {
                for (int i = 0; i < vehicle_list.size(); i++) {
                    yValues.add(new BarEntry(iteration, vehicle_list.size()));
                }

                iteration++;
            } else if(hour==5 && vehicle_list.size()>0) {
                for (int i = 0; i < vehicle_list.size(); i++) {
                    yValues1.add(new BarEntry(iteration, vehicle_list.size()));
                }

                iteration++;
            } else if(hour==10 && vehicle_list.size()>0) {
                for (int i = 0; i < vehicle_list.size(); i++) {
                    yValues2.add(new BarEntry(iteration, vehicle_list.size()));
                }

                iteration++;
            }  else if(hour==24 && vehicle_list.size()>0) {
                for (int i = 0; i < vehicle_list.size(); i++) {
                    yValues3.add(new BarEntry(iteration, vehicle_list.size()));
                }

                iteration++;
            }
            boys.put(hour, yValues);


        }


        chart.setDragEnabled(false);
        // Existing data is cleared so the data sets are rebuilt from the new buckets.
        chart.clear();
        if (chart.getData() != null &&
                chart.getData().getDataSetCount() > 0) {

            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();
        } else {

            ArrayList<ILineDataSet> homevalue = new ArrayList<>();
            for (Integer s : boys.keySet()) {
            }

            // Buckets map to data sets as follows: key 2 to yValues, "Less Than 2"; 5 to yValues1,
            // "2-5"; 10 to yValues2, "5-10"; 24 to yValues3, "10-24"; 1 to yValues4, "24+". Each
            // set is created only when its bucket has vehicles.
            if(yValues.size()>0) {
                // create a dataset and give it a type
                set1 = new LineDataSet(yValues, "Less Than 2");
                // All five sets use this same fill color, so they differ only by their legend
                // label and position.
                set1.setFillColor(Color.parseColor("#3359B2BF"));
                set1.setDrawIcons(false);


                set1.setDrawFilled(true);
                homevalue.add(set1);
            }


            if(yValues1.size()>0) {
                set2 = new LineDataSet(yValues1, "2-5");
                set2.setFillColor(Color.parseColor("#3359B2BF"));
                set2.setDrawIcons(false);

                set2.setDrawFilled(true);
                homevalue.add(set2);
            }

            if(yValues2.size()>0) {
                set3 = new LineDataSet(yValues2, "5-10");
                set3.setFillColor(Color.parseColor("#3359B2BF"));
                set3.setDrawIcons(false);

                set3.setDrawFilled(true);
                homevalue.add(set3);
            }

            if(yValues3.size()>0) {
                set4 = new LineDataSet(yValues3, "10-24");
                set4.setFillColor(Color.parseColor("#3359B2BF"));
                set4.setDrawIcons(false);

                set4.setDrawFilled(true);
                homevalue.add(set4);
            }




            if(yValues4.size()>0) {
                set5 = new LineDataSet(yValues4, "24+");
                set5.setFillColor(Color.parseColor("#3359B2BF"));
                set5.setDrawIcons(false);

                set5.setDrawFilled(true);
                homevalue.add(set5);
            }

            // These settings override the earlier axis setup. The x axis loses its grid, labels
            // and line, and both y axes lose their axis lines, while the left axis keeps its grid
            // and white labels.
            XAxis xAxis1 = chart.getXAxis();
            xAxis1.setDrawGridLines(false);
            xAxis1.setDrawLabels(false);
            xAxis1.setDrawAxisLine(false);

            YAxis yr1 = chart.getAxisLeft();
            YAxis yl1 = chart.getAxisRight();
            yl1.setDrawGridLines(false);
            yr1.setDrawAxisLine(false);
            yl1.setDrawAxisLine(false);
            chart.getDescription().setEnabled(false);
            yl1.setDrawLabels(false);
            yr1.setTextColor(Color.parseColor("#ffffff"));
            yr1.setDrawZeroLine(true);
            ArrayList<ILineDataSet> homevalue2 = new ArrayList<>(homevalue);

            // only the non-empty data sets are charted
            LineData data = new LineData(homevalue2);


            data.setValueTextSize(10f);

            // LargeValueFormatter shortens large counts with suffixes such as "k", and all value
            // labels are white like the axis text.
            data.setValueFormatter( new LargeValueFormatter() );
            data.setValueTextColor(Color.parseColor("#ffffff"));

            // set data

            chart.setData(data);

            chart.invalidate();
        }
    }

    /**
     * Idle seconds are compared against whole hours with inclusive upper bounds. For example, 7200
     * goes to key 2, 7201 and 9000 to key 5, 86400 to key 24, and anything above that to key 1.
     * Negative values count as up to 2 hours, and a null idle time throws NullPointerException
     * when it is unboxed.
     */
    private void putDataInMap(Map<Integer, Long> vehicle_idletimemap) {

        List<Integer> list_two_hr = new ArrayList<>();
        List<Integer> list_five_hr = new ArrayList<>();
        List<Integer> list_ten_hr = new ArrayList<>();
        List<Integer> list_twenty_four_hr = new ArrayList<>();
        List<Integer> list_2nd_hr = new ArrayList<>();

        // Idle time in seconds, bucketed by hours
        for (Integer vehicle : vehicle_idletimemap.keySet()) {
            if (vehicle_idletimemap.get(vehicle) <= 2 * 3600) {
                list_two_hr.add(vehicle);
            } else if (vehicle_idletimemap.get(vehicle) > 2 * 3600 && vehicle_idletimemap.get(vehicle) <= 5 * 3600) {
                list_five_hr.add(vehicle);
            } else if (vehicle_idletimemap.get(vehicle) > 5 * 3600 && vehicle_idletimemap.get(vehicle) <= 10 * 3600) {
                list_ten_hr.add(vehicle);
            } else if (vehicle_idletimemap.get(vehicle) > 10 * 3600 && vehicle_idletimemap.get(vehicle) <= 24 * 3600) {
                list_twenty_four_hr.add(vehicle);
            } else {
                list_2nd_hr.add(vehicle);
            }
        }
        // Keys are inserted in this order, so the over-24-hour bucket under key 1 is visited last
        // and, when non-empty, drawn rightmost.
        time_vehicles_map.put(2, list_two_hr);
        time_vehicles_map.put(5, list_five_hr);
        time_vehicles_map.put(10, list_ten_hr);
        time_vehicles_map.put(24, list_twenty_four_hr);
        time_vehicles_map.put(1, list_2nd_hr);
    }
}
