// Stand-in for MPAndroidChart's BarChart: each value as a bar from zero; the bars of several
// data sets at one x stand side by side within the bar width.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

public class BarChart extends BarLineChartBase<BarData> {
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public BarChart(Context context) {
        this(context, null);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected float xPadding() {
        return mData.getBarWidth() / 2f;
    }

    @Override
    protected void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int index) {
        int sets = mData.getDataSetCount();
        float width = mData.getBarWidth() / sets;
        float zero = toPixelY(Math.max(mYMin, Math.min(mYMax, 0)));
        for (int i = 0; i < set.getEntryCount(); i++) {
            Entry e = set.getEntryForIndex(i);
            float left = e.getX() - mData.getBarWidth() / 2f + index * width;
            float pxLeft = toPixelX(left);
            float pxRight = toPixelX(left + width);
            float py = toPixelY(e.getY());
            barPaint.setColor(set.getColor(i));
            canvas.drawRect(pxLeft, Math.min(py, zero), pxRight, Math.max(py, zero), barPaint);
            float center = (pxLeft + pxRight) / 2f;
            drawValue(canvas, set, e, center, py);
            if (set.isHighlightEnabled()) {
                mHits.add(new Object[]{center, (py + zero) / 2f, e, index});
            }
        }
    }

    /** A tap selects the bar it falls on (by x, anywhere in the bar's column). */
    @Override
    protected Object[] nearestHit(float x, float y) {
        float halfWidth = Math.abs(toPixelX(mData.getBarWidth() / mData.getDataSetCount()) - toPixelX(0)) / 2f;
        for (Object[] hit : mHits) {
            if (Math.abs((Float) hit[0] - x) <= halfWidth) {
                return hit;
            }
        }
        return null;
    }
}
