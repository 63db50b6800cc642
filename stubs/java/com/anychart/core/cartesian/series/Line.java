// Stand-in for AnyChart's Line series (com.anychart.core.cartesian.series): points joined by a line.
package com.anychart.core.cartesian.series;

import com.anychart.core.Series;

public class Line extends Series {
}
