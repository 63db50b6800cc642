// Stand-in for AnyChart's Orientation enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum Orientation {
    RIGHT
}
