// Stand-in for MPAndroidChart's ValueFormatter (com.github.mikephil.charting.formatter): turns
// a value into the text a chart shows.
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        return String.valueOf(value);
    }
}
