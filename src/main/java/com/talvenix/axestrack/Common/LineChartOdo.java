/*
 * Plots odometer readings as a single filled line on an MPAndroidChart LineChart, with one point
 * per reading. The constructor stores the reading list and the target chart. createLineChartOdo
 * then builds x-axis labels from each reading's date through setDates and y values from its
 * kilometre string, so label i and point i come from the same reading. On the first call it styles
 * the chart for the current theme and attaches new data. Later calls on a chart that already has a
 * data set only swap in the new values and the label formatter, then redraw.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.graphics.Color;

import com.talvenix.axestrack.Utilities.LogUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.util.ArrayList;
import java.util.List;

public class LineChartOdo {

    /**
     * Data set shown by the chart, reassigned on each createLineChartOdo call to either a new set
     * or the chart's existing first set.
     */
    private LineDataSet set2;
    private LineChart chart;
    /**
     * Stored by reference, so changes made to the list before the next createLineChartOdo call
     * show up in the chart.
     */
    private List<OdoReadingsModel> odoReadingsModels;
    private Context context;

    ArrayList<BarEntry> yVals1 = new ArrayList<>();

    public LineChartOdo(List<OdoReadingsModel> odoReadingsModels,LineChart chart,Context context){
        this.odoReadingsModels = odoReadingsModels;
        this.chart = chart;
        this.context = context;
    }


    /**
     * Styling, axes and data are set only when the chart has no data set yet. If it already holds
     * one, the entries and labels built below replace its values and labels before it is redrawn.
     */
    public void createLineChartOdo() {

        ArrayList<Entry> values = new ArrayList<>();
        List<String> dateList = setDates();
        ArrayList<String> label = new ArrayList<String>();
        for (int i =0; i<dateList.size();i++){
            String singleDate = dateList.get(i);
            // Each date string needs at least four characters: characters 0-1 are read as the day
            // and 2-3 as the month, so a date starting "0712" yields the label "12-07". Shorter
            // strings throw StringIndexOutOfBoundsException.
            String day = singleDate.substring(0,2);
            String month = singleDate.substring(2,4);
            label.add(month+"-"+day);
        }


        // The entry's x value is the reading's list index, which lines up with the label at the
        // same index. A kms value of "-1" in any letter case is plotted as -1; any other text must
        // parse as a float, or NumberFormatException escapes.
        for (int i = 0; i < odoReadingsModels.size(); i++) {
            if(odoReadingsModels.get(i).getKms().equalsIgnoreCase("-1")){
                values.add(new Entry(i, -1));
            }else {
                Float val = Float.parseFloat(odoReadingsModels.get(i).getKms());
                values.add(new Entry(i, val));
            }

        }


        // Update path: reuses the first data set already attached to the chart instead of
        // restyling, so theme colours and axis settings from the first call stay in place.
        if (chart.getData() != null && chart.getData().getDataSetCount() > 0) {
            set2 = (LineDataSet) chart.getLineData().getDataSetByIndex(0);
            set2.setValues(values);
            chart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int index = (int) value;
                    // An index outside the label list, such as an axis value past the last point,
                    // falls back to the final label. With no labels at all, label.get(-1) throws.
                    return index >= 0 && index < label.size() ? label.get(index) : label.get(label.size() - 1);
                }
            });
            // Notifying both the data and the chart recomputes their min/max and axis ranges from
            // the new values before invalidate schedules the redraw.
            chart.getData().notifyDataChanged();
            chart.notifyDataSetChanged();

            chart.getLineData().notifyDataChanged();
            chart.notifyDataSetChanged();
            chart.invalidate();
        } else {
            set2 = new LineDataSet(values, "Kilometres Covered");

            set2.setDrawIcons(false);
            // Theme 0 gets white value text and any other theme gets black. The line, fill and
            // circle colour and the linear mode are the same in both branches, and values are not
            // drawn on the points.
            if(AxesTrackApplication.getThemenew(context)==0) {
                set2.setColor(Color.parseColor("#51b2bf"));
                set2.setMode(LineDataSet.Mode.LINEAR);
                set2.setFillColor(Color.parseColor("#51b2bf"));
                set2.setDrawFilled(true);
                set2.setCircleColor(Color.parseColor("#51b2bf"));
                set2.setValueTextColor(Color.parseColor("#ffffff"));
                set2.setDrawValues(false);
            }else {
                set2.setColor(Color.parseColor("#51b2bf"));
                set2.setMode(LineDataSet.Mode.LINEAR);
                set2.setFillColor(Color.parseColor("#51b2bf"));
                set2.setDrawFilled(true);
                set2.setCircleColor(Color.parseColor("#51b2bf"));
                set2.setValueTextColor(Color.parseColor("#000000"));
                set2.setDrawValues(false);
            }

            XAxis xAxis = chart.getXAxis(); // x-axis
            xAxis.setDrawGridLines(false);
            xAxis.setDrawLabels(true);
            xAxis.setDrawAxisLine(false);
            xAxis.setCenterAxisLabels(false);

            xAxis.setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {

                    // Reads the label at the truncated index. If that lookup throws, the exception
                    // is printed and the last label is returned instead, the same fallback the
                    // update path uses.
                    try{
                       label.get((int) value);
                    }catch(Exception e){
                        e.printStackTrace();
                        label.get(label.size()-1);
                        return label.get(label.size()-1);
                    }

                    return label.get((int)value);


                }
            });

            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);


            if(AxesTrackApplication.getThemenew(context)==0) {
                xAxis.setTextColor(Color.parseColor("#ffffff"));
            }
            else{
                xAxis.setTextColor(Color.parseColor("#000000"));
            }

            YAxis leftAxis = chart.getAxisLeft();
            YAxis rightAxis = chart.getAxisRight();
            leftAxis.setDrawGridLines(true);
            rightAxis.setDrawGridLines(false);
            leftAxis.setDrawAxisLine(true);
            rightAxis.setDrawAxisLine(false);

            // Both y axes start at zero, so points stored as -1 for missing readings fall below
            // the drawn range.
            leftAxis.setAxisMinimum(0);
            rightAxis.setAxisMinimum(0);

            chart.getDescription().setEnabled(false);
            chart.getDescription().setEnabled(false);
            rightAxis.setDrawLabels(true);
            if(AxesTrackApplication.getThemenew(context)==0) {
                leftAxis.setTextColor(Color.parseColor("#ffffff"));
                rightAxis.setTextColor(Color.parseColor("#ffffff"));
            }else{
                leftAxis.setTextColor(Color.parseColor("#000000"));
                rightAxis.setTextColor(Color.parseColor("#000000"));
            }
            leftAxis.setDrawZeroLine(true);

            // Pinch and drag scaling is turned off, and animateXY draws the line in over 200 ms on
            // each axis.
            chart.setScaleEnabled(false);
            chart.animateXY(200, 200);

            LineData lineData = new LineData(set2);


            if(AxesTrackApplication.getThemenew(context)==0) {
                chart.getLegend().setTextColor(Color.parseColor("#ffffff"));
            }else{
                chart.getLegend().setTextColor(Color.parseColor("#000000"));
            }
            chart.getLegend().setEnabled(false);
            // getLineData returns this data only after setData, which is why highlighting is
            // disabled afterwards rather than before.
            chart.setData(lineData);

            chart.getLineData().setHighlightEnabled(false);
            chart.invalidate();
        }
    }

    /**
     * Returns the readings' dates in list order, so its size and order match odoReadingsModels.
     */
    private List<String> setDates(){
        List<String> dateList = new ArrayList<>();
        LogUtils.debug("Line Chart Odo ","odo reading size "+odoReadingsModels.size());
        for(int i=0;i<odoReadingsModels.size();i++){
            dateList.add(odoReadingsModels.get(i).getDate());
        }
        return dateList;
    }

}
