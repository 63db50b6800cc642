// Stand-in for AnyChart's TagCloud chart (com.anychart.charts): each point's "x" as a word,
// larger for a larger "value", coloured by its "category", laid out in rows.
package com.anychart.charts;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.Series;

import java.util.ArrayList;
import java.util.List;

public class TagCloud extends Chart {

    public void data(List<DataEntry> data) {
        series.clear();
        addSeries(new Series(), data, null);
    }

    @Override
    protected void drawBody(Canvas canvas, RectF area, Paint paint) {
        double max = 1;
        List<String> categories = new ArrayList<>();
        for (Series s : series) {
            for (DataEntry e : s.entries()) {
                max = Math.max(max, s.number(e, "value"));
                if (!categories.contains(s.text(e, "category"))) {
                    categories.add(s.text(e, "category"));
                }
            }
        }
        float baseSize = paint.getTextSize();
        float x = area.left;
        float y = area.top;
        float rowHeight = 0;
        paint.setTextAlign(Paint.Align.LEFT);
        for (Series s : series) {
            for (DataEntry e : s.entries()) {
                String word = s.text(e, "x");
                // Each word is drawn level, at 1 to 3 times the base size, in rows; the "angles"
                // setting is never read here, unlike AnyChart's tag cloud, which rotates words by
                // it.
                paint.setTextSize(baseSize * (1 + 2 * (float) (s.number(e, "value") / max)));
                float width = paint.measureText(word);
                if (x + width > area.right && x > area.left) {
                    x = area.left;
                    y += rowHeight;
                    rowHeight = 0;
                }
                rowHeight = Math.max(rowHeight, paint.getTextSize() * 1.2f);
                paint.setColor(PALETTE[categories.indexOf(s.text(e, "category")) % PALETTE.length]);
                canvas.drawText(word, x, y + paint.getTextSize(), paint);
                addHit(new RectF(x, y, x + width, y + paint.getTextSize() * 1.2f), s, e);
                x += width + baseSize;
            }
        }
        paint.setTextSize(baseSize);
    }
}
