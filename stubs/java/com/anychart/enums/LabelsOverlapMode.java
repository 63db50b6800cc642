// Stand-in for AnyChart's LabelsOverlapMode enum (com.anychart.enums), with the values the app uses.
package com.anychart.enums;

public enum LabelsOverlapMode {
    ALLOW_OVERLAP
}
