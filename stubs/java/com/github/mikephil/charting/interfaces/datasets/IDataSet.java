// Stand-in for MPAndroidChart's IDataSet: what a chart reads from a data set to draw it.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    boolean addEntry(T entry);

    float getYMin();

    float getYMax();

    String getLabel();

    int getColor(int index);

    int getValueTextColor();

    float getValueTextSize();

    boolean isDrawValuesEnabled();

    boolean isHighlightEnabled();

    void setValueTextColor(int color);

    void setValueTextSize(float size);

    void setHighlightEnabled(boolean enabled);
}
