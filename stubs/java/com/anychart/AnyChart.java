// Stand-in for AnyChart's chart factory (com.anychart.AnyChart).
package com.anychart;

import com.anychart.charts.Cartesian;
import com.anychart.charts.Map;
import com.anychart.charts.Scatter;
import com.anychart.charts.TagCloud;
import com.anychart.charts.TreeMap;

public class AnyChart {
    public static Cartesian line() {
        return new Cartesian(false);
    }

    /**
     * Same chart as line() here; AnyChart's area() makes area the default series type.
     */
    public static Cartesian area() {
        return new Cartesian(false);
    }

    /** Bars run horizontally, categories down the side. */
    public static Cartesian vertical() {
        return new Cartesian(true);
    }

    public static Scatter bubble() {
        return new Scatter();
    }

    public static Map map() {
        return new Map();
    }

    public static TagCloud tagCloud() {
        return new TagCloud();
    }

    public static TreeMap treeMap() {
        return new TreeMap();
    }
}
