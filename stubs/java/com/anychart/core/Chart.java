// Stand-in for AnyChart's Chart (com.anychart.core): a chart's settings, series and click
// listener. Subclasses draw it plainly on a canvas; each drawn point is kept with its area, so a
// tap there reaches the click listener with the fields it asked for.
package com.anychart.core;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.anychart.JsObject;
import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.chart.common.listener.Event;
import com.anychart.chart.common.listener.ListenersInterface;
import com.anychart.data.Mapping;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Chart extends JsObject {
    protected static final int[] PALETTE = {0xFF64B5F6, 0xFFEF6C00, 0xFF455A64, 0xFFFFD54F,
            0xFF96A6A6, 0xFFD84315, 0xFF1976D2, 0xFF8D6E63, 0xFF43A047, 0xFF9575CD};
    protected final List<Series> series = new ArrayList<>();
    private ListenersInterface.OnClickListener clickListener;
    private final List<Object[]> hits = new ArrayList<>();

    public void setOnClickListener(ListenersInterface.OnClickListener listener) {
        clickListener = listener;
    }

    public void removeAllSeries() {
        series.clear();
    }

    protected <T extends Series> T addSeries(T added, List<DataEntry> data, Mapping mapping) {
        if (data != null) {
            added.setData(data);
        }
        added.setMapping(mapping);
        series.add(added);
        return added;
    }

    /** Draws the chart into width x height; returns nothing, keeps the point areas for taps. */
    public void draw(Canvas canvas, int width, int height, Paint paint) {
        hits.clear();
        canvas.drawColor(color("background", Color.WHITE));
        float top = 8;
        Object title = settings.get("title");
        if (title instanceof JsObject && isOn("title") && ((JsObject) title).get("text") != null) {
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            top += paint.getTextSize();
            canvas.drawText(((JsObject) title).get("text").toString().replaceAll("<[^>]*>", ""), width / 2f, top, paint);
            top += 8;
        }
        drawBody(canvas, new RectF(8, top, width - 8, height - 8), paint);
    }

    protected abstract void drawBody(Canvas canvas, RectF area, Paint paint);

    protected void addHit(RectF area, Series owner, DataEntry entry) {
        hits.add(new Object[]{area, owner, entry});
    }

    /** A tap at x, y: the click listener gets the fields it named of the point drawn there. */
    public boolean click(float x, float y) {
        if (clickListener == null) {
            return false;
        }
        for (int i = hits.size() - 1; i >= 0; i--) {
            Object[] hit = hits.get(i);
            if (((RectF) hit[0]).contains(x, y)) {
                Series owner = (Series) hit[1];
                DataEntry entry = (DataEntry) hit[2];
                Map<String, String> data = new HashMap<>();
                for (String field : clickListener.getFields()) {
                    Object value = entry.getValue(owner.field(field));
                    if (value != null) {
                        data.put(field, value.toString());
                    }
                }
                clickListener.onClick(new Event(data));
                return true;
            }
        }
        return false;
    }

    /** A point's text, when labels are switched on for its series or the whole chart. */
    protected void drawLabel(Canvas canvas, Paint paint, Series owner, String text, float x, float y) {
        if (Boolean.TRUE.equals(owner.part("labels").get("enabled")) || Boolean.TRUE.equals(part("labels").get("enabled"))) {
            paint.setColor(owner.part("labels").color("fontColor", Color.BLACK));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(text, x, y, paint);
        }
    }
}
