// Stand-in for an AnyChart series (com.anychart.core): the data entries one series of a chart
// shows, given directly or through a Mapping, and its look.
package com.anychart.core;

import com.anychart.JsObject;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.data.Mapping;

import java.util.ArrayList;
import java.util.List;

public class Series extends JsObject {
    private List<DataEntry> data = new ArrayList<>();
    private Mapping mapping;

    void setData(List<DataEntry> data) {
        this.data = new ArrayList<>(data);
    }

    void setMapping(Mapping mapping) {
        this.mapping = mapping;
    }

    public List<DataEntry> entries() {
        return mapping != null ? mapping.getEntries() : data;
    }

    /** The entry field that this series' field name reads. */
    public String field(String name) {
        return mapping != null ? mapping.field(name) : name;
    }

    public double number(DataEntry entry, String name) {
        return entry.getNumber(field(name));
    }

    public String text(DataEntry entry, String name) {
        Object value = entry.getValue(field(name));
        return value == null ? "" : value.toString();
    }
}
