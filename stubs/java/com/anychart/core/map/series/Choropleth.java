// Stand-in for AnyChart's Choropleth series (com.anychart.core.map.series): map regions
// coloured by their data.
package com.anychart.core.map.series;

import com.anychart.core.Series;

public class Choropleth extends Series {
}
