// Stand-in for AnyChart's Cartesian chart (com.anychart.charts): bar and line series over the
// categories of their "x" field, drawn plainly with a value grid and the category names.
package com.anychart.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.Series;
import com.anychart.core.cartesian.series.Bar;
import com.anychart.core.cartesian.series.Line;
import com.anychart.data.Mapping;

import java.util.ArrayList;
import java.util.List;

public class Cartesian extends Chart {
    private final boolean vertical;

    public Cartesian(boolean vertical) {
        this.vertical = vertical;
    }

    public Bar bar(Mapping mapping) {
        return addSeries(new Bar(), null, mapping);
    }

    public Line line(Mapping mapping) {
        return addSeries(new Line(), null, mapping);
    }

    @Override
    protected void drawBody(Canvas canvas, RectF area, Paint paint) {
        List<String> categories = new ArrayList<>();
        double max = 0;
        for (Series s : series) {
            for (DataEntry e : s.entries()) {
                String x = s.text(e, "x");
                if (!categories.contains(x)) {
                    categories.add(x);
                }
                max = Math.max(max, s.number(e, "value"));
            }
        }
        if (categories.isEmpty()) {
            return;
        }
        // The value scale runs from 0 to the largest value, or to 1 when none is above 0; AnyChart
        // instead picks rounded scale bounds and can go below zero.
        if (max <= 0) {
            max = 1;
        }
        float labelSpace = paint.getTextSize() * (vertical ? 3 : 1.5f);
        RectF plot = vertical
                ? new RectF(area.left + labelSpace, area.top, area.right, area.bottom)
                : new RectF(area.left + labelSpace, area.top, area.right, area.bottom - labelSpace);
        Paint grid = new Paint();
        grid.setColor(Color.LTGRAY);
        // The grid is always four equal bands; AnyChart spaces its grid lines by the scale's
        // ticks.
        for (int i = 0; i <= 4; i++) {
            float f = i / 4f;
            if (vertical) {
                float x = plot.left + plot.width() * f;
                canvas.drawLine(x, plot.top, x, plot.bottom, grid);
            } else {
                float y = plot.bottom - plot.height() * f;
                canvas.drawLine(plot.left, y, plot.right, y, grid);
            }
        }
        float band = (vertical ? plot.height() : plot.width()) / categories.size();
        paint.setColor(Color.DKGRAY);
        for (int i = 0; i < categories.size(); i++) {
            float c = band * (i + 0.5f);
            if (vertical) {
                paint.setTextAlign(Paint.Align.RIGHT);
                canvas.drawText(categories.get(i), plot.left - 4, plot.top + c + paint.getTextSize() / 3, paint);
            } else if (categories.size() <= 12 || i % (categories.size() / 12 + 1) == 0) {
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(categories.get(i), plot.left + c, plot.bottom + paint.getTextSize() * 1.2f, paint);
            }
        }
        List<Bar> bars = new ArrayList<>();
        for (Series s : series) {
            if (s instanceof Bar) {
                bars.add((Bar) s);
            }
        }
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        int index = 0;
        for (Series s : series) {
            int color = s.color("fill", s.color("stroke", PALETTE[index++ % PALETTE.length]));
            if (s instanceof Bar) {
                float width = band * 0.8f / bars.size();
                int slot = bars.indexOf(s);
                fill.setStyle(Paint.Style.FILL);
                fill.setColor(color);
                for (DataEntry e : s.entries()) {
                    float start = band * categories.indexOf(s.text(e, "x")) + band * 0.1f + slot * width;
                    float length = (float) (s.number(e, "value") / max) * (vertical ? plot.width() : plot.height());
                    RectF r = vertical
                            ? new RectF(plot.left, plot.top + start, plot.left + length, plot.top + start + width)
                            : new RectF(plot.left + start, plot.bottom - length, plot.left + start + width, plot.bottom);
                    canvas.drawRect(r, fill);
                    addHit(r, s, e);
                    drawLabel(canvas, paint, s, s.text(e, "value"), r.centerX(), vertical ? r.centerY() : r.top - 2);
                }
            } else {
                Path path = new Path();
                fill.setStyle(Paint.Style.STROKE);
                fill.setStrokeWidth(3);
                fill.setColor(color);
                boolean first = true;
                for (DataEntry e : s.entries()) {
                    float c = band * (categories.indexOf(s.text(e, "x")) + 0.5f);
                    float v = (float) (s.number(e, "value") / max);
                    float x = vertical ? plot.left + v * plot.width() : plot.left + c;
                    float y = vertical ? plot.top + c : plot.bottom - v * plot.height();
                    if (first) {
                        path.moveTo(x, y);
                        first = false;
                    } else {
                        path.lineTo(x, y);
                    }
                    addHit(new RectF(x - band / 2, plot.top, x + band / 2, plot.bottom), s, e);
                    drawLabel(canvas, paint, s, s.text(e, "value"), x, y - 4);
                }
                canvas.drawPath(path, fill);
            }
        }
    }
}
