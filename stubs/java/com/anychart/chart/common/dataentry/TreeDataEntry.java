// Stand-in for AnyChart's TreeDataEntry: a tree map node with fields "id", "parent" and,
// for a leaf, "value".
package com.anychart.chart.common.dataentry;

public class TreeDataEntry extends DataEntry {
    public TreeDataEntry(String id, String parent) {
        setValue("id", id);
        setValue("parent", parent);
    }

    public TreeDataEntry(String id, String parent, Integer value) {
        this(id, parent);
        setValue("value", value);
    }
}
