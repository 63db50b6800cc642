// Stand-in for AnyChart's Scatter chart (com.anychart.charts) with bubble series: each point a
// circle at its "x" and "value", sized by its "size" between the min and max bubble sizes.
package com.anychart.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.Series;

import java.util.List;

public class Scatter extends Chart {

    public Series bubble(List<DataEntry> data) {
        return addSeries(new Series(), data, null);
    }

    @Override
    protected void drawBody(Canvas canvas, RectF area, Paint paint) {
        // Both axes run from 0 to the largest x and value, never less than 1; AnyChart computes
        // its own scale range from the data.
        double maxX = 1;
        double maxY = 1;
        double maxSize = 1;
        for (Series s : series) {
            for (DataEntry e : s.entries()) {
                maxX = Math.max(maxX, s.number(e, "x"));
                maxY = Math.max(maxY, s.number(e, "value"));
                maxSize = Math.max(maxSize, s.number(e, "size"));
            }
        }
        double minBubble = get("minBubbleSize") instanceof Double ? (Double) get("minBubbleSize") : 5;
        double maxBubble = get("maxBubbleSize") instanceof Double ? (Double) get("maxBubbleSize") : 20;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        int index = 0;
        for (Series s : series) {
            fill.setColor(s.color("fill", PALETTE[index++ % PALETTE.length]));
            fill.setAlpha(180);
            for (DataEntry e : s.entries()) {
                float x = area.left + (float) (s.number(e, "x") / maxX) * area.width();
                float y = area.bottom - (float) (s.number(e, "value") / maxY) * area.height();
                float r = (float) (minBubble + (maxBubble - minBubble) * s.number(e, "size") / maxSize) * 2;
                canvas.drawCircle(x, y, r, fill);
                addHit(new RectF(x - r, y - r, x + r, y + r), s, e);
                drawLabel(canvas, paint, s, s.text(e, "value"), x, y);
            }
        }
    }
}
