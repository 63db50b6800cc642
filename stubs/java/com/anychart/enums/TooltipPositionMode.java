// Stand-in for AnyChart's TooltipPositionMode enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum TooltipPositionMode {
    POINT
}
