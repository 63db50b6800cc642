// Stand-in for AnyChart's Title (com.anychart.core.ui): the settings of a chart or axis title.
package com.anychart.core.ui;

import com.anychart.JsObject;

public class Title extends JsObject {
}
