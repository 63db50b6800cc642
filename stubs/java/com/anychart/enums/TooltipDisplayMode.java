// Stand-in for AnyChart's TooltipDisplayMode enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum TooltipDisplayMode {
    UNION
}
