// Stand-in for AnyChart's map Marker series (com.anychart.core.map.series): points on a map.
package com.anychart.core.map.series;

import com.anychart.core.Series;

public class Marker extends Series {
}
