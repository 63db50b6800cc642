// Stand-in for AnyChart's SelectionMode enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum SelectionMode {
    NONE
}
