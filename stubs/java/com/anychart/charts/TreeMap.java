// Stand-in for AnyChart's TreeMap chart (com.anychart.charts): the leaves of the tree (points
// with a "value"; AS_TABLE data names each point's "id" and "parent") as side-by-side tiles with
// widths in proportion to their values, each labelled with its name.
package com.anychart.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.Series;
import com.anychart.enums.TreeFillingMethod;

import java.util.ArrayList;
import java.util.List;

public class TreeMap extends Chart {

    /**
     * fillingMethod is ignored and "parent" links are never followed, so tiles form one flat
     * strip; AnyChart builds the tree from them and nests tiles by parent.
     */
    public void data(List<DataEntry> data, TreeFillingMethod fillingMethod) {
        series.clear();
        addSeries(new Series(), data, null);
    }

    @Override
    protected void drawBody(Canvas canvas, RectF area, Paint paint) {
        List<DataEntry> leaves = new ArrayList<>();
        double total = 0;
        Series s = series.isEmpty() ? null : series.get(0);
        if (s == null) {
            return;
        }
        for (DataEntry e : s.entries()) {
            if (e.getValue("value") != null && s.number(e, "value") > 0) {
                leaves.add(e);
                total += s.number(e, "value");
            }
        }
        Object colors = part("colorScale").get("colors");
        Paint fill = new Paint();
        float x = area.left;
        for (int i = 0; i < leaves.size(); i++) {
            DataEntry e = leaves.get(i);
            float width = (float) (s.number(e, "value") / total) * area.width();
            RectF tile = new RectF(x, area.top, x + width, area.bottom);
            fill.setColor(PALETTE[i % PALETTE.length]);
            if (colors instanceof List && !((List<?>) colors).isEmpty()) {
                fill.setColor(Color.parseColor(((List<?>) colors).get(i % ((List<?>) colors).size()).toString()));
            }
            canvas.drawRect(tile.left + 1, tile.top, tile.right - 1, tile.bottom, fill);
            String name = s.text(e, "product").isEmpty() ? s.text(e, "id") : s.text(e, "product");
            canvas.save();
            canvas.rotate(-90, tile.centerX(), tile.centerY());
            paint.setColor(Color.BLACK);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(name + " " + s.text(e, "value"), tile.centerX(), tile.centerY(), paint);
            canvas.restore();
            addHit(tile, s, e);
            x += width;
        }
    }
}
