// Stand-in for AnyChart's OrdinalColor scale (com.anychart.scales): a list of colours for
// categories.
package com.anychart.scales;

import com.anychart.JsObject;

public class OrdinalColor extends JsObject {
    public static OrdinalColor instantiate() {
        return new OrdinalColor();
    }
}
