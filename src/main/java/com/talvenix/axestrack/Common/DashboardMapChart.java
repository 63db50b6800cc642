/*
 * Draws a static AnyChart map of Asia in the supplied AnyChartView, with one marker for each
 * vehicle whose latitude and longitude strings parse as numbers. createMap binds the view, styles
 * the map from the app theme, builds the marker series from getDataMap, adds asset scripts and
 * attaches the chart. Only after that does it swap the progress bar for the chart and the strip.
 * CustomDataEntryMap carries each point as named fields that the chart reads by key.
 */
package com.talvenix.axestrack.Common;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.anychart.APIlib;
import com.anychart.AnyChart;
import com.anychart.AnyChartView;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.charts.Map;
import com.anychart.core.map.series.Marker;
import com.anychart.enums.SelectionMode;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

public class DashboardMapChart {
    AnyChartView chartRegionView;
    private ArrayList<VehicleInfo> vehiclelist;
    private ProgressBar progressBar;
    private ImageView strip;
    private Context context;

    public DashboardMapChart(AnyChartView chartRegionView, ArrayList<VehicleInfo> vehiclelist, ProgressBar progressBar, ImageView strip, Context context) {
        this.chartRegionView = chartRegionView;
        this.vehiclelist = vehiclelist;
        this.progressBar = progressBar;
        this.strip = strip;
        this.context = context;
    }

    public void createMap() {

        // Must run before AnyChart.map() so the chart objects created next are bound to this view
        // and not to another AnyChartView on screen.
        APIlib.getInstance().setActiveAnyChartView(chartRegionView);

        Map map = AnyChart.map();

        // Together with drag being turned off below, the map cannot be zoomed, touched or panned.
        chartRegionView.setZoomEnabled(false);
        chartRegionView.setEnabled(false);

        // Theme value 0 picks the dark palette; any other value picks the light one.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            map.background("#292A35");
            map.unboundRegions().enabled(true).fill("#385454", 1).stroke("#385454");

        } else {
            map.background("#DAEDED");
            map.unboundRegions().enabled(true).fill("#78B3C0", 1).stroke("#78B3C0");
        }

        map.geoData("anychart.maps.asia");
        map.interactivity().drag(false);
        Marker marker = map.marker(getDataMap());
        marker.tooltip().useHtml(true)
                .padding(8, 13, 10, 13)
                .title(false)
                .fontSize(14)
                .format("function() {\n" +
                        "            return '<span>' + this.getData('name') + '</span><br/>' +\n" +
                        "              '<span style=\"font-size: 12px; color: #E1E1E1\">City: ' +\n" +
                        "              this.getData('city') + '</span>';\n" +
                        "          }");
        // Tooltips are switched off right after being formatted, and labels and selection are off
        // too, so markers only show position.
        marker.tooltip(false);
        marker.size(5).labels(false);

        if (AxesTrackApplication.getThemenew(context) == 0) {
            marker.
                    stroke("2 #E1E1E1")
                    .fill("#1976d2", 1);
        } else {
            marker.
                    stroke("2 #E1E1E1")
                    .fill("#1976d2", 1);
        }
        marker.selectionMode(SelectionMode.NONE);

        map.zoomTo(2, 100, 100);

        chartRegionView.addScript("file:///android_asset/asiaaa.js");
        chartRegionView.addScript("file:///android_asset/proj4.js");

        LogUtils.debug("DashboardMAp", "Creating chart");
        // The scripts above are added before setChart so they are in place when the chart is
        // rendered.
        chartRegionView.setChart(map);

        progressBar.setVisibility(View.GONE);
        chartRegionView.setVisibility(View.VISIBLE);
        strip.setVisibility(View.VISIBLE);
    }

    /**
     * Builds one entry per vehicle in list order. A coordinate string that parseDouble rejects,
     * such as "" or "n/a", throws NumberFormatException and that vehicle is skipped, so the result
     * may be shorter than the list or empty. Every entry shares the same fixed id, city and name;
     * only lat and long differ.
     */
    private List<DataEntry> getDataMap()
    {
        List<DataEntry> data = new ArrayList<>();
        for (int i = 0; i < vehiclelist.size(); i++) {
            try {
                data.add(new CustomDataEntryMap(
                        "BHM",
                        "Birmingham",
                        "Birmingham-Shuttlesworth International Airport",
                        Double.parseDouble(vehiclelist.get(i).getLatitude()),
                        Double.parseDouble(vehiclelist.get(i).getLongitude())
                ));
            }catch (NumberFormatException e){}

        }
        return data;
    }

    class CustomDataEntryMap extends DataEntry {
        /**
         * Point form: the lat and long keys place a marker, and name and city feed the tooltip
         * format.
         */
        public CustomDataEntryMap(String id, String city, String name, Double lat, Double lng) {
            setValue("id", id);
            setValue("city", city);
            setValue("name", name);
            setValue("lat", lat);
            setValue("long", lng);
        }

        /**
         * Region form: id, name, value and fill fields instead of coordinates.
         */
        public CustomDataEntryMap(String id, String name, Number value, String fill) {
            setValue("id", id);
            setValue("name", name);
            setValue("value", value);
            setValue("fill", fill);
        }
    }
}
