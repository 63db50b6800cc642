// Stand-in for MPAndroidChart's BarLineChartBase: a chart on x and y axes. It draws the grid,
// the axis labels, the legend and, through the subclass, each data set, over the visible x range
// (the last setVisibleXRangeMaximum values up to moveViewToX, when set).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

import java.util.ArrayList;
import java.util.List;

public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected XAxis mXAxis = new XAxis();
    protected YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected YAxis mAxisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    protected boolean mDragEnabled = true;
    protected boolean mScaleEnabled = true;
    protected boolean mPinchZoom;
    protected boolean mDrawGridBackground;
    protected float mVisibleXRangeMaximum = Float.MAX_VALUE;
    protected float mViewLeftX = -Float.MAX_VALUE;
    /** The plot area and the x / y values at its edges, set on each draw. */
    protected final RectF mContent = new RectF();
    protected float mXMin;
    protected float mXMax;
    protected float mYMin;
    protected float mYMax;
    protected final Paint mGridPaint = new Paint();

    public BarLineChartBase(Context context) {
        this(context, null);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        mGridPaint.setColor(Color.LTGRAY);
        mGridPaint.setStrokeWidth(1);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    /**
     * The drag, scale and pinch-zoom flags are only stored, because this stub handles no drag or
     * zoom gestures. MPAndroidChart pans and zooms by touch when they are on.
     */
    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        mScaleEnabled = enabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setVisibleXRangeMaximum(float range) {
        mVisibleXRangeMaximum = range;
        invalidate();
    }

    /** Scrolls so that x is the left edge of the visible range (as far as the data reaches). */
    public void moveViewToX(float x) {
        mViewLeftX = x;
        invalidate();
    }

    protected float toPixelX(float x) {
        return mContent.left + (x - mXMin) / (mXMax - mXMin) * mContent.width();
    }

    protected float toPixelY(float y) {
        return mContent.bottom - (y - mYMin) / (mYMax - mYMin) * mContent.height();
    }

    /** The x extent the values of the data sets take (bars add their half width). */
    protected float xPadding() {
        return 0f;
    }

    @Override
    protected void drawChart(Canvas canvas) {
        float dataXMin = Float.MAX_VALUE;
        float dataXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE;
        float dataYMax = -Float.MAX_VALUE;
        List<String> labels = new ArrayList<>();
        List<Integer> colors = new ArrayList<>();
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                Entry e = set.getEntryForIndex(i);
                dataXMin = Math.min(dataXMin, e.getX());
                dataXMax = Math.max(dataXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
            labels.add(set.getLabel());
            colors.add(set.getColor(0));
        }
        float pad = xPadding();
        float xMin = mXAxis.minimumFor(dataXMin - pad);
        float xMax = mXAxis.maximumFor(dataXMax + pad);
        if (xMax - xMin > mVisibleXRangeMaximum) {
            float left = Math.max(xMin, Math.min(mViewLeftX, xMax - mVisibleXRangeMaximum));
            xMin = left;
            xMax = left + mVisibleXRangeMaximum;
        }
        mXMin = xMin;
        mXMax = xMax > xMin ? xMax : xMin + 1;
        // Both y axes share the left axis's range, and every data set is drawn against it.
        // MPAndroidChart scales the right axis separately for the data sets that depend on it.
        mYMin = mAxisLeft.minimumFor(Math.min(0, dataYMin));
        mYMax = mAxisLeft.maximumFor(dataYMax);
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1;
        }

        float text = mTextPaint.getTextSize();
        boolean legendShown = mLegend.isEnabled() && !labels.isEmpty();
        boolean xLabelsShown = mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled();
        mContent.set(mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled() ? text * 3 : 4 * mDensity,
                text,
                getWidth() - (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled() ? text * 3 : text),
                getHeight() - (xLabelsShown ? text * 2 : text) - (legendShown ? text * 2 : 0));
        if (mContent.width() <= 0 || mContent.height() <= 0) {
            return;
        }
        if (mDrawGridBackground) {
            Paint background = new Paint();
            background.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, background);
        }

        // Y axes: five steps, with grid lines and labels.
        for (YAxis axis : new YAxis[]{mAxisLeft, mAxisRight}) {
            if (!axis.isEnabled()) {
                continue;
            }
            boolean left = axis.getAxisDependency() == YAxis.AxisDependency.LEFT;
            mTextPaint.setColor(axis.getTextColor());
            mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
            // This always draws six labels at fixed fifths of the range. MPAndroidChart picks
            // rounded intervals from the axis label count instead.
            for (int i = 0; i <= 5; i++) {
                float value = mYMin + (mYMax - mYMin) * i / 5f;
                float y = toPixelY(value);
                if (axis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(mContent.left, y, mContent.right, y, mGridPaint);
                }
                if (axis.isDrawLabelsEnabled()) {
                    canvas.drawText(axis.getFormattedLabel(value),
                            left ? mContent.left - 2 * mDensity : mContent.right + 2 * mDensity, y + text / 3, mTextPaint);
                }
            }
            if (axis.isDrawZeroLineEnabled() && mYMin < 0 && mYMax > 0) {
                canvas.drawLine(mContent.left, toPixelY(0), mContent.right, toPixelY(0), mGridPaint);
            }
            if (axis.isDrawAxisLineEnabled()) {
                float x = left ? mContent.left : mContent.right;
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mGridPaint);
            }
        }

        // X axis: a label on each whole x value, at most about eight of them.
        if (mXAxis.isEnabled()) {
            int first = (int) Math.ceil(mXMin);
            int last = (int) Math.floor(mXMax);
            int step = Math.max(1, (last - first) / 8 + 1);
            mTextPaint.setColor(mXAxis.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            for (int x = first; x <= last; x += step) {
                float px = toPixelX(x);
                if (mXAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(px, mContent.top, px, mContent.bottom, mGridPaint);
                }
                if (xLabelsShown) {
                    canvas.save();
                    canvas.rotate(-mXAxis.getLabelRotationAngle(), px, mContent.bottom + text * 1.3f);
                    canvas.drawText(mXAxis.getFormattedLabel(x), px, mContent.bottom + text * 1.3f, mTextPaint);
                    canvas.restore();
                }
            }
            if (mXAxis.isDrawAxisLineEnabled()) {
                canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mGridPaint);
            }
        }

        canvas.save();
        canvas.clipRect(mContent.left, 0, mContent.right, getHeight());
        int index = 0;
        for (IDataSet<? extends Entry> set : mData.getDataSets()) {
            drawDataSet(canvas, set, index++);
        }
        canvas.restore();
        drawLegend(canvas, labels, colors);
    }

    protected abstract void drawDataSet(Canvas canvas, IDataSet<? extends Entry> set, int index);

    /** The value's text above its point, when the data set shows values. */
    protected void drawValue(Canvas canvas, IDataSet<? extends Entry> set, Entry e, float px, float py) {
        if (set.isDrawValuesEnabled()) {
            mTextPaint.setColor(set.getValueTextColor());
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            float size = mTextPaint.getTextSize();
            mTextPaint.setTextSize(set.getValueTextSize() * mDensity * 0.6f);
            canvas.drawText(mData.formatValue(e.getY()), px, py - 3 * mDensity, mTextPaint);
            mTextPaint.setTextSize(size);
        }
    }
}
