// Stand-in for AnyChart's Align enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum Align {
    TOP
}
