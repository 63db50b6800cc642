// Stand-in for AnyChart's HoverMode enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum HoverMode {
    BY_X
}
