// Stand-in for AnyChart's Legend (com.anychart.core.ui): the settings of a chart's legend.
package com.anychart.core.ui;

import com.anychart.JsObject;

public class Legend extends JsObject {
}
