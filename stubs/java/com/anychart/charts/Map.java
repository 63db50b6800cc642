// Stand-in for AnyChart's Map chart (com.anychart.charts). The region shapes of the geo data
// script are not drawn: each region of a choropleth series is a labelled tile in its own fill
// colour (its "fill" field, else the series' fill), and each point of a marker series a dot with
// its name, laid out in a grid.
package com.anychart.charts;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.anychart.chart.common.dataentry.DataEntry;
import com.anychart.core.Chart;
import com.anychart.core.Series;
import com.anychart.core.map.series.Choropleth;
import com.anychart.core.map.series.Marker;

import java.util.ArrayList;
import java.util.List;

public class Map extends Chart {

    public void geoData(String geoData) {
        set("geoData", geoData);
    }

    public Choropleth choropleth(List<DataEntry> data) {
        return addSeries(new Choropleth(), data, null);
    }

    public Marker marker(List<DataEntry> data) {
        return addSeries(new Marker(), data, null);
    }

    public void zoomTo(int zoom, int x, int y) {
        set("zoom", new int[]{zoom, x, y});
    }

    @Override
    protected void drawBody(Canvas canvas, RectF area, Paint paint) {
        List<Object[]> points = new ArrayList<>();
        for (Series s : series) {
            for (DataEntry e : s.entries()) {
                points.add(new Object[]{s, e});
            }
        }
        if (points.isEmpty()) {
            return;
        }
        int columns = (int) Math.ceil(Math.sqrt(points.size() * area.width() / Math.max(1, area.height())));
        columns = Math.max(1, Math.min(points.size(), columns));
        int rows = (points.size() + columns - 1) / columns;
        float w = area.width() / columns;
        float h = area.height() / rows;
        Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
        for (int i = 0; i < points.size(); i++) {
            Series s = (Series) points.get(i)[0];
            DataEntry e = (DataEntry) points.get(i)[1];
            RectF tile = new RectF(area.left + (i % columns) * w + 2, area.top + (i / columns) * h + 2,
                    area.left + (i % columns + 1) * w - 2, area.top + (i / columns + 1) * h - 2);
            String name = s.text(e, "name").isEmpty() ? s.text(e, "id") : s.text(e, "name");
            fill.setColor(s.color("fill", PALETTE[i % PALETTE.length]));
            if (e.getValue("fill") instanceof String) {
                try {
                    fill.setColor(Color.parseColor((String) e.getValue("fill")));
                } catch (IllegalArgumentException ignored) {
                    // keeps the series colour
                }
            }
            if (s instanceof Marker) {
                canvas.drawCircle(tile.centerX(), tile.centerY(), Math.min(tile.width(), tile.height()) / 6, fill);
            } else {
                canvas.drawRect(tile, fill);
            }
            paint.setColor(Color.DKGRAY);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(name, tile.centerX(), tile.bottom - 4, paint);
            drawLabel(canvas, paint, s, s.text(e, "value"), tile.centerX(), tile.centerY());
            addHit(tile, s, e);
        }
    }
}
