// Stand-in for AnyChart's ColorRange (com.anychart.core.ui): the settings of a map's colour range bar.
package com.anychart.core.ui;

import com.anychart.JsObject;

public class ColorRange extends JsObject {
}
