// Stand-in for AnyChart's ListenersInterface: a click listener names the point fields it wants.
package com.anychart.chart.common.listener;

public class ListenersInterface {
    public abstract static class OnClickListener {
        private final String[] fields;

        public OnClickListener(String[] fields) {
            this.fields = fields;
        }

        public String[] getFields() {
            return fields;
        }

        public abstract void onClick(Event event);
    }
}
