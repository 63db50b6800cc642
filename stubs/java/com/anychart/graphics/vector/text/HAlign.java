// Stand-in for AnyChart's HAlign enum (com.anychart.graphics.vector.text), with the values the app uses.
package com.anychart.graphics.vector.text;

public enum HAlign {
    CENTER
}
