// Stand-in for MPAndroidChart's LineChart: each data set as a line through its values (filled
// below when asked), with a circle on each value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Bezier modes (CUBIC_BEZIER, HORIZONTAL_BEZIER) are drawn as straight segments here, unlike
 * MPAndroidChart, which draws them as curves; only STEPPED changes the path's shape.
 */
public class LineChart extends BarLineChartBase<LineData> {
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getLineData() {
        return mData;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int index) {
        if (set.getEntryCount() == 0) {
            return;
        }
        LineDataSet line = set instanceof LineDataSet ? (LineDataSet) set : null;
        Path path = new Path();
        float firstX = 0;
        float lastX = 0;
        float prevY = 0;
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (i == 0) {
                path.moveTo(px, py);
                firstX = px;
            } else if (line != null && line.getMode() == LineDataSet.Mode.STEPPED) {
                path.lineTo(px, prevY);
                path.lineTo(px, py);
            } else {
                path.lineTo(px, py);
            }
            prevY = py;
            lastX = px;
        }
        if (line != null && line.isDrawFilledEnabled()) {
            Path fill = new Path(path);
            fill.lineTo(lastX, mContent.bottom);
            fill.lineTo(firstX, mContent.bottom);
            fill.close();
            linePaint.setStyle(Paint.Style.FILL);
            linePaint.setColor(line.getFillColor());
            linePaint.setAlpha(line.getFillAlpha());
            canvas.drawPath(fill, linePaint);
        }
        linePaint.setStyle(Paint.Style.STROKE);
        // The whole line takes the set's first colour; MPAndroidChart colours each segment on its
        // own when a set has several colours.
        linePaint.setColor(set.getColor(0));
        linePaint.setStrokeWidth((line != null ? line.getLineWidth() : 1f) * mDensity);
        canvas.drawPath(path, linePaint);
        linePaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float px = toPixelX(e.getX());
            float py = toPixelY(e.getY());
            if (line != null) {
                linePaint.setColor(line.getCircleColor());
                canvas.drawCircle(px, py, line.getCircleRadius() * mDensity, linePaint);
            }
            drawValue(canvas, set, e, px, py);
            if (set.isHighlightEnabled()) {
                mHits.add(new Object[]{px, py, e, index});
            }
        }
    }
}
