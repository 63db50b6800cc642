// Stand-in for AnyChart's Bar series (com.anychart.core.cartesian.series): one bar per point.
package com.anychart.core.cartesian.series;

import com.anychart.core.Series;

public class Bar extends Series {
}
