/*
 * Groups vehicles by idle engine time into six buckets and draws one bar per bucket on an
 * MPAndroidChart bar chart, with each bar's height being that bucket's vehicle count.
 * createBarChart first calls putDataInMap, which fills the static time_vehicles_map shared by all
 * instances. It then walks that map in insertion order to give each bucket an x position. The
 * first call on a chart builds the data sets, axis styling, legend colors and tap listener; later
 * calls only swap new entries into the existing data sets. Tapping a non-empty bar either opens a
 * stop dialog or shows the vehicle list fragment.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.graphics.Color;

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

public class BarChartModel {

    private BarChart chart;
    /**
     * Input vehicles keyed by an integer; putDataInMap parses each one's getIdleEngineTime string
     * to pick its bucket.
     */
    private Map<Integer, VehicleInfo> vehicle_idletimemap;
    private List<Integer> vehicle_id,idle_time;
    /**
     * Returns a LinkedHashMap whose iteration order follows the values, ascending when order is
     * true and descending otherwise; e.g. {7=30, 3=10} with true iterates 3 then 7. Equal values
     * keep their input order because Collections.sort is stable.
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
     * Only stores the chart, the input map and the context; nothing is computed until
     * createBarChart runs. The context is used later for the theme lookup and the stop dialog.
     */
    public BarChartModel(BarChart chart, Map<Integer, VehicleInfo> vehicle_idletimemap, Context context){
        this.chart = chart;
        this.vehicle_idletimemap = vehicle_idletimemap;
        this.context = context;

    }

    private Context context;
    /**
     * Hold the six data sets built on the first call, in the same order they are added to the
     * chart.
     */
    BarDataSet set1,set2,set3,set4,set5,set6;
    /**
     * Bucket key to vehicles. It is static, so every instance shares one map. As a LinkedHashMap
     * it iterates in first-insertion order, which is 2, 5, 10, 24, 32, 1 when putDataInMap fills
     * it first. Re-putting an existing key replaces the list but keeps its position.
     */
    public static HashMap<Integer, ArrayList<VehicleInfo>> time_vehicles_map = new LinkedHashMap<>();
    public void createBarChart(){
        putDataInMap(vehicle_idletimemap);
        // x position of the next bar; it starts at 1 and goes up once per matched key, so with the
        // six keys above the bars sit at x = 1 to 6.
        int i=1;
        ArrayList<BarEntry> LessTwo = new ArrayList<>();
        ArrayList<BarEntry> two_five = new ArrayList<>();
        ArrayList<BarEntry> Five_TEN = new ArrayList<>();
        ArrayList<BarEntry> TEN_TWENTYFOUR = new ArrayList<>();
        ArrayList<BarEntry> TWENTYFOUR_THIRTYTWO = new ArrayList<>();
        ArrayList<BarEntry> thirtytwo = new ArrayList<>();

        // Each key feeds one entry list: 2 to "< 2", 5 to "2-4", 10 to "4-8", 24 to "8-16", 32 to
        // "16-32" and 1 to "32+". Each size test holds for any list, so an empty bucket still
        // yields a bar of height 0.
        for (Integer Time : time_vehicles_map.keySet()) {
            List<VehicleInfo> vehicle_idsinMap = time_vehicles_map.get(Time);

            if (Time ==1  && vehicle_idsinMap.size() >= 0) {
                thirtytwo.add(new BarEntry(i, vehicle_idsinMap.size()));
                i++;
            }  else if (Time ==2  && vehicle_idsinMap.size() >= 0) {
                LessTwo.add(new BarEntry(i, vehicle_idsinMap.size()));
                i++;
            }else if(Time == 5 && vehicle_idsinMap.size() >= 0) {

                two_five.add(new BarEntry(i, vehicle_idsinMap.size()));
                i++;
            }else if(Time == 10 && vehicle_idsinMap.size() >= 0){
                Five_TEN.add(new BarEntry(i, vehicle_idsinMap.size()));
                i++;
            }
            else if (Time == 24 && vehicle_idsinMap.size() >= 0) {
                TEN_TWENTYFOUR.add(new BarEntry(i,vehicle_idsinMap.size()));
                i++;
            } else if(Time == 32 && vehicle_idsinMap.size() >= 0){
                TWENTYFOUR_THIRTYTWO.add(new BarEntry(i,vehicle_idsinMap.size()));
                i++;
            }




        }


        // Dragging is turned off here and scaling further down, so the bars stay fixed in place;
        // the animation runs on both axes for 2000 ms each.
        chart.setDragEnabled(false);
        chart.animateXY(2000, 2000);

        // If the chart already has data, its data sets get the new entries and a refresh is
        // requested. The data sets, axis styling and tap listener below are created on the first
        // call only.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            ((BarDataSet) chart.getData().getDataSetByIndex(0)).setValues(LessTwo);
            ((BarDataSet) chart.getData().getDataSetByIndex(1)).setValues(two_five);
            ((BarDataSet) chart.getData().getDataSetByIndex(2)).setValues(Five_TEN);
            ((BarDataSet) chart.getData().getDataSetByIndex(3)).setValues(TEN_TWENTYFOUR);
            ((BarDataSet) chart.getData().getDataSetByIndex(4)).setValues(TWENTYFOUR_THIRTYTWO);
            ((BarDataSet) chart.getData().getDataSetByIndex(5)).setValues(thirtytwo);
            // The first call recomputes the data's min and max from the new entries, the second
            // makes the chart recalculate before redrawing. Indexes 0 to 5 above rely on the sets
            // having been added in the order set1 to set6.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

        } else {
            // Each size test below holds for every list, empty ones included, so all six sets are
            // always added in this order, matching the indexes used in the update branch.
            List<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();

            if (LessTwo.size() >= 0) {
                set1 = new BarDataSet(LessTwo, "< 2");
                set1.setColor(Color.parseColor("#f4f995"));
                dataSets.add(set1);
            }

            if (two_five.size() >= 0) {
                set2 = new BarDataSet(two_five, "2-4");
                set2.setColor(Color.parseColor("#f4d967"));
                dataSets.add(set2);
            }

            if (Five_TEN.size() >= 0) {
                set3 = new BarDataSet(Five_TEN, "4-8");
                set3.setColor(Color.parseColor("#EDAB37"));
                dataSets.add(set3);
            }
            if (TEN_TWENTYFOUR.size() >= 0) {
                set4 = new BarDataSet(TEN_TWENTYFOUR, "8-16");
                set4.setColor(Color.parseColor("#f9834e"));
                dataSets.add(set4);
            }
            if (TWENTYFOUR_THIRTYTWO.size() >= 0) {
                set5 = new BarDataSet(TWENTYFOUR_THIRTYTWO, "16-32");
                set5.setColor(Color.parseColor("#c44c10"));
                dataSets.add(set5);
            }
            if (thirtytwo.size() >= 0) {
                set6 = new BarDataSet(thirtytwo, "32+");
                set6.setColor(Color.parseColor("#963409"));
                dataSets.add(set6);
            }

            // The x axis draws no grid, labels or line; buckets are told apart only by color and
            // legend label.
            XAxis xAxis=chart.getXAxis();
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(false);
            xAxis.setDrawAxisLine(false);

            // Only the left y axis shows labels; the right one draws no labels, no grid lines and
            // no axis line.
            YAxis yAxisleft=chart.getAxisLeft();
            YAxis yAxisRight=chart.getAxisRight();

            yAxisRight.setDrawLabels(false);
            yAxisRight.setDrawGridLines(false);


            yAxisleft.setDrawAxisLine(false);
            yAxisRight.setDrawAxisLine(false);

            chart.getDescription().setEnabled(false);

            Legend legend=chart.getLegend();

            // A theme value of 0 gets white legend and axis text, any other value black; the same
            // test colors the bar value text further down.
            if(AxesTrackApplication.getThemenew(context) == 0){
                legend.setTextColor(Color.parseColor("#ffffff"));
                yAxisleft.setTextColor(Color.parseColor("#ffffff"));
            }else{
                legend.setTextColor(Color.parseColor("#000000"));
                yAxisleft.setTextColor(Color.parseColor("#000000"));
            }

            yAxisleft.setDrawZeroLine(true);
            ArrayList<IBarDataSet> listdataset = new ArrayList<>(dataSets);

            BarData data = new BarData(listdataset);

            data.setValueTextSize(10f);
            // LargeValueFormatter shortens big numbers with a suffix, so a count of 1500 would
            // read as 1.5k.
            data.setValueFormatter(new LargeValueFormatter());
            // Bars are 0.4 x units wide, so neighbours at x = 1 and x = 2 leave a 0.6 gap between
            // them.
            data.setBarWidth(0.4f);

            if(AxesTrackApplication.getThemenew(context) == 0){
                data.setValueTextColor(Color.parseColor("#ffffff"));
            }else{
                data.setValueTextColor(Color.parseColor("#000000"));
            }


            chart.setScaleEnabled(false);
            // The tapped entry's x is the bucket column and its y is the vehicle count; both are
            // rounded and passed on as strings, e.g. x 3.0 and y 7.0 become "3" and "7".
            chart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                @Override
                public void onValueSelected(Entry e, Highlight h) {
                    LogUtils.debug("Chart ","Value ?"+e.getX()+" Y >>"+e.getY());
                    // Bars of height 0 are ignored, so tapping an empty bucket does nothing.
                    if(e.getY()>0) {
                        // While the dashboard's moving flag is set, the column and count go to the
                        // live map's stop dialog with type "idle"; otherwise the vehicle list
                        // screen is opened in Home.
                        if(DashboardActivity.moving){
                            DashboardActivity.getLiveMapInstanceOsm().showStopDialog(context, "idle", "", true, String.valueOf(Math.round(e.getX())),String.valueOf(Math.round(e.getY())));
                        } else {
                            // Column and count are stored in application state before the list
                            // fragment is created and committed.
                            AxesTrackApplication.setIdle_column(String.valueOf(Math.round(e.getX())));
                            AxesTrackApplication.setIdle(String.valueOf(Math.round(e.getY())));

                            VehicleListActivity vehicleListActivity = new VehicleListActivity();
                            FragmentTransaction transaction = Home.getActivityInstance().getSupportFragmentManager().beginTransaction();
                            // Swaps whatever fragment is in container_body for a new list fragment
                            // tagged "VehicleListActivity".
                            transaction.replace(R.id.container_body, vehicleListActivity, "VehicleListActivity");
                            transaction.commit();
                            Home.getActivityInstance().getSupportActionBar().setTitle("");
                            Home.getActivityInstance().hideAndShowFilters(false);

                        }



                    }

                }

                @Override
                public void onNothingSelected() {

                }
            });
            // Data is attached after the styling and listener are set up; invalidate then asks the
            // view to redraw.
            chart.setData(data);

            chart.invalidate();
        }
    }

    /**
     * Sorts each vehicle into one of six lists and stores them in time_vehicles_map, replacing the
     * lists from any earlier call.
     */
    private void putDataInMap(Map<Integer, VehicleInfo> vehicle_idletimemap) {

        ArrayList<VehicleInfo> upto_two = new ArrayList<>();
        ArrayList<VehicleInfo> upto_five= new ArrayList<>();
        ArrayList<VehicleInfo> upto_ten= new ArrayList<>();
        ArrayList<VehicleInfo> upto_twentyfour= new ArrayList<>();
        ArrayList<VehicleInfo> upto_thirtytwo= new ArrayList<>();
        ArrayList<VehicleInfo> greaterthanthirtytwo= new ArrayList<>();
        for(Integer key: vehicle_idletimemap.keySet()){
            try {
                // Inclusive upper bounds are 7200, 14400, 28800, 57600 and 115200; e.g. 10000 is
                // above 7200 and at most 14400, so it lands in upto_five. Anything above 115200
                // goes to greaterthanthirtytwo, and negatives go to upto_two.
                if (Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) <= 7200)
                    upto_two.add(vehicle_idletimemap.get(key));
                else if (Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) > 7200 && Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) <= 14400)
                    upto_five.add(vehicle_idletimemap.get(key));
                else if (Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) > 14400 && Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) <= 28800)
                    upto_ten.add(vehicle_idletimemap.get(key));
                else if (Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) > 28800 && Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) <= 57600)
                    upto_twentyfour.add(vehicle_idletimemap.get(key));
                else if (Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) > 57600 && Integer.parseInt(vehicle_idletimemap.get(key).getIdleEngineTime()) <= 115200)
                    upto_thirtytwo.add(vehicle_idletimemap.get(key));
                else
                    greaterthanthirtytwo.add(vehicle_idletimemap.get(key));
            }catch (NumberFormatException e){
                // A time that does not parse as an int, null included, counts in the lowest
                // bucket.
                upto_two.add(vehicle_idletimemap.get(key));
            }
        }
        // This insertion order fixes the bar order in createBarChart, lowest bucket first. Key 1
        // holds the top bucket and is put last, so its bar comes sixth.
        time_vehicles_map.put(2, upto_two);
        time_vehicles_map.put(5,upto_five);
        time_vehicles_map.put(10, upto_ten);
        time_vehicles_map.put(24, upto_twentyfour);
        time_vehicles_map.put(32, upto_thirtytwo);
        time_vehicles_map.put(1, greaterthanthirtytwo);
    }
}
