// Stand-in for AnyChart's CategoryValueDataEntry: a point with fields "x", "category" and
// "value".
package com.anychart.chart.common.dataentry;

public class CategoryValueDataEntry extends DataEntry {
    public CategoryValueDataEntry(String x, String category, Integer value) {
        setValue("x", x);
        setValue("category", category);
        setValue("value", value);
    }
}
