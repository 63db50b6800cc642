// Stand-in for AnyChart's TreeFillingMethod enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum TreeFillingMethod {
    AS_TABLE
}
