// Stand-in for AnyChart's SidePosition enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum SidePosition {
    OUTSIDE
}
