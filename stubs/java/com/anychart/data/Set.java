// Stand-in for AnyChart's data Set (com.anychart.data): a table of data entries that series
// read through mappings.
package com.anychart.data;

import com.anychart.chart.common.dataentry.DataEntry;

import java.util.ArrayList;
import java.util.List;

public class Set {
    private final List<DataEntry> entries = new ArrayList<>();

    public static Set instantiate() {
        return new Set();
    }

    public void data(List<DataEntry> data) {
        entries.clear();
        entries.addAll(data);
    }

    public List<DataEntry> getEntries() {
        return entries;
    }

    /** mapping is like "{ x: 'x', value: 'value2' }": series field x reads entry field 'x', and so on. */
    public Mapping mapAs(String mapping) {
        return new Mapping(this, mapping);
    }
}
