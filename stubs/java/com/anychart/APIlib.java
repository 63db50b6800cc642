// Stand-in for AnyChart's APIlib (com.anychart): which AnyChartView chart calls go to. Each
// chart object here keeps its own settings, so it only records the view.
package com.anychart;

public class APIlib {
    private static final APIlib INSTANCE = new APIlib();
    private AnyChartView activeView;

    public static APIlib getInstance() {
        return INSTANCE;
    }

    public void setActiveAnyChartView(AnyChartView view) {
        activeView = view;
    }
}
