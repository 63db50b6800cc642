/*
 * Draws petrol and diesel price series on an MPAndroidChart line chart, using x positions 0, 1, 2…
 * that match list indexes and x labels built from the dates list. createLineChart parses each
 * price string to a float. It then either replaces the values of the chart's existing data sets
 * or, on first use, creates both sets and styles lines, axes and legend from the app theme (theme
 * 0 gives white text, any other theme black). Exceptions inside the chart setup are printed and
 * stop the setup at that point.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.graphics.Color;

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

public class LineChartFuel {
    private LineChart chart;
    private Context context;
    private List<String> dates;
    /**
     * The lists are only stored here and are read when createLineChart runs. petrol_prices,
     * diesel_prices and dates should be index-aligned, since entry i and label i share x position
     * i.
     */
    public LineChartFuel(List<String> petrol_prices, List<String> diesel_prices, LineChart chart, List<String> dates, Context context) {
        this.petrol_prices = petrol_prices;
        this.diesel_prices = diesel_prices;
        this.chart = chart;
        this.dates = dates;
        this.context = context;
    }

    private List<String> petrol_prices;
    private List<String> diesel_prices;

        ArrayList<BarEntry> yVals1 = new ArrayList<>();
    private LineDataSet set2,set3;

    public void createLineChart() {
        ArrayList<Entry> petrol_horizontal_value = new ArrayList<>();
        ArrayList<Entry> diesel_horizontal_value = new ArrayList<>();

        // Parsing happens outside the try block, so a non-numeric price throws
        // NumberFormatException to the caller. For example, "101.5" becomes entry (0, 101.5f), but
        // "n/a" aborts the whole call.
        for (int i = 0; i < petrol_prices.size(); i++) {
            petrol_horizontal_value.add(new Entry(i, Float.parseFloat(petrol_prices.get(i))));
        }
        for (int i = 0; i < diesel_prices.size(); i++) {
            diesel_horizontal_value.add(new Entry(i, Float.parseFloat(diesel_prices.get(i))));
        }
        try {

            // A chart that already holds data gets only new values. Styling and the x-label
            // formatter from the first call are kept, including labels built from that first
            // call's dates.
            if (chart.getData() != null &&
                    chart.getData().getDataSetCount() > 0) {

                // Data set 1 receives the diesel values and data set 0 the petrol values.
                set2 = (LineDataSet) chart.getLineData().getDataSetByIndex(1);
                set3 = (LineDataSet) chart.getLineData().getDataSetByIndex(0);

                set2.setValues(diesel_horizontal_value);
                set3.setValues(petrol_horizontal_value);

                // Both the data object and the chart are notified so the chart recalculates its
                // value ranges before the next redraw.
                chart.getData().notifyDataChanged();
                chart.notifyDataSetChanged();;
                chart.getLineData().notifyDataChanged();
                chart.notifyDataSetChanged();

            } else {
                // create a dataset and give it a type
                set2 = new LineDataSet(petrol_horizontal_value, "Petrol");
                set3 = new LineDataSet(diesel_horizontal_value, "Diesel");


                set2.setDrawIcons(false);
                set3.setDrawIcons(false);


                // Theme 0 uses white value text and other themes use black; line and circle colors
                // are the same in both.
                if (AxesTrackApplication.getThemenew(context)==0) {
                    set2.setColor(Color.parseColor("#EF7335"));
                    set2.setCircleColor(Color.parseColor("#EF7335"));
                    set2.setValueTextColor(Color.parseColor("#ffffff"));
                    set3.setDrawFilled(false);

                    set3.setColor(Color.parseColor("#E3EF6F"));
                    set3.setCircleColor(Color.parseColor("#E3EF6F"));
                    set3.setValueTextColor(Color.parseColor("#ffffff"));
                } else {
                    set2.setColor(Color.parseColor("#EF7335"));
                    set2.setCircleColor(Color.parseColor("#EF7335"));
                    set2.setValueTextColor(Color.parseColor("#000000"));
                    set3.setDrawFilled(false);

                    set3.setColor(Color.parseColor("#E3EF6F"));
                    set3.setCircleColor(Color.parseColor("#E3EF6F"));
                    set3.setValueTextColor(Color.parseColor("#000000"));
                }
                set2.setDrawFilled(false);


                XAxis xAxis = chart.getXAxis();
                xAxis.setDrawGridLines(false);
                xAxis.setDrawLabels(true);
                xAxis.setDrawAxisLine(false);

                List<String> xLabel = new ArrayList<>();
                for (int i = 0; i < dates.size(); i++) {

                    String date = dates.get(i);
                    // Each label is characters 2–3, a dash, then characters 0–1 of the date, e.g.
                    // "120724" gives "07-12". A date shorter than four characters throws here, and
                    // the outer catch ends the setup before any data is set.
                    String yy = date.substring(2, 4);
                    String dd_mm = date.substring(0, 2);
                    String final_data = yy + "-" + dd_mm;
                    xLabel.add(final_data);
                }

                xAxis.setValueFormatter(new ValueFormatter() {
                    @Override
                    public String getFormattedValue(float value) {
                        int index;
                        try {
                            // The chart passes x positions as floats, and truncating to int maps
                            // 3.0 to label 3. Any position past the last label, or a negative one,
                            // falls through to the catch.
                            String s = xLabel.get((int) value);
                            index = (int) value;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Out-of-range values fall back to the last label
                            String s = xLabel.get(xLabel.size() - 1);
                            return xLabel.get(xLabel.size() - 1);
                        }

                        return xLabel.get(index);
                    }
                });

                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                if (AxesTrackApplication.getThemenew(context)==0) {
                    xAxis.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    xAxis.setTextColor(Color.parseColor("#000000"));
                }

                // The names are swapped against the chart's sides: yr is the left axis, which
                // shows labels and grid, while the right axis yl is hidden.
                YAxis yr = chart.getAxisLeft();
                YAxis yl = chart.getAxisRight();
                yr.setDrawGridLines(true);
                yl.setDrawGridLines(false);
                yr.setDrawAxisLine(true);
                yl.setDrawAxisLine(false);
                chart.getDescription().setEnabled(false);
                chart.getDescription().setEnabled(false);
                yl.setDrawLabels(false);
                if (AxesTrackApplication.getThemenew(context)==0) {
                    yr.setTextColor(Color.parseColor("#ffffff"));
                } else {
                    yr.setTextColor(Color.parseColor("#000000"));
                }
                yr.setDrawZeroLine(true);

                chart.animateX(200);

                chart.setScaleEnabled(false);

                // create a data object with the data sets
                LineData data = new LineData(set2,set3);

                if (AxesTrackApplication.getThemenew(context)==0) {
                    chart.getLegend().setTextColor(Color.parseColor("#ffffff"));
                } else {
                    chart.getLegend().setTextColor(Color.parseColor("#000000"));
                }

                // set data
                chart.setData(data);
                // Highlighting is switched off after setData because it is a setting of the data
                // object, which only exists from this point on.
                chart.getData().setHighlightEnabled(false);
                chart.invalidate();
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

}
