// Stand-in for AnyChart's FontStyle enum (com.anychart.graphics.vector.text), with the values the app uses.
package com.anychart.graphics.vector.text;

public enum FontStyle {
    ITALIC
}
