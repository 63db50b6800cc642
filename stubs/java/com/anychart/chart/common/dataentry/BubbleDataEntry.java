// Stand-in for AnyChart's BubbleDataEntry: a point with fields "x", "value" and "size".
package com.anychart.chart.common.dataentry;

public class BubbleDataEntry extends DataEntry {
    public BubbleDataEntry(Integer x, Integer value, Integer size) {
        setValue("x", x);
        setValue("value", value);
        setValue("size", size);
    }
}
