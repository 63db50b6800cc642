// Stand-in for AnyChart's LegendLayout enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum LegendLayout {
    VERTICAL
}
