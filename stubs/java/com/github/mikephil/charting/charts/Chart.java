// Stand-in for MPAndroidChart's Chart (com.github.mikephil.charting.charts, v3.1 API): the view
// that holds a chart's data, description, legend and listener. Subclasses draw plainly on the
// canvas and record where each value landed, so a tap selects the nearest value.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

import java.util.ArrayList;
import java.util.List;

public abstract class Chart<T extends ChartData<?>> extends FrameLayout {
    protected T mData;
    protected Description mDescription = new Description();
    protected Legend mLegend = new Legend();
    protected OnChartValueSelectedListener mSelectionListener;
    protected boolean mTouchEnabled = true;
    protected final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final float mDensity;
    /** Where each drawn value landed: x, y in pixels, the entry and its data set index. */
    protected final List<Object[]> mHits = new ArrayList<>();

    public Chart(Context context) {
        this(context, null);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        mDensity = context.getResources().getDisplayMetrics().density;
        mTextPaint.setTextSize(10 * mDensity);
    }

    public void setData(T data) {
        mData = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return mData;
    }

    /** Empties the data sets; the next value added starts a new one. */
    public void clear() {
        // MPAndroidChart's clear sets the chart data to null. Here the data object stays with an
        // empty list of data sets, so getData never returns null after a clear.
        if (mData != null) {
            mData.getDataSets().clear();
        }
        mHits.clear();
        invalidate();
    }

    public void notifyDataSetChanged() {
        if (mData != null) {
            mData.notifyDataChanged();
        }
        invalidate();
    }

    public Description getDescription() {
        return mDescription;
    }

    public void setDescription(Description description) {
        mDescription = description;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    /**
     * The coefficient is ignored here because the stub has no fling scrolling. MPAndroidChart uses
     * it to slow a drag fling.
     */
    public void setDragDecelerationFrictionCoef(float coefficient) {
    }

    /** Charts are drawn at once; the animation calls only redraw. */
    public void animateX(int durationMillis) {
        invalidate();
    }

    public void animateXY(int durationMillisX, int durationMillisY) {
        invalidate();
    }

    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mHits.clear();
        if (mData == null || mData.getEntryCount() == 0) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
        } else {
            drawChart(canvas);
        }
        if (mDescription.isEnabled() && mDescription.getText() != null) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - 4 * mDensity, getHeight() - 4 * mDensity, mTextPaint);
        }
    }

    protected abstract void drawChart(Canvas canvas);

    /** Draws one legend row (or column, when vertical) of colour marks and labels from the top-left or bottom. */
    protected void drawLegend(Canvas canvas, List<String> labels, List<Integer> colors) {
        if (!mLegend.isEnabled() || labels.isEmpty()) {
            return;
        }
        float size = 8 * mDensity;
        boolean vertical = mLegend.getOrientation() == Legend.LegendOrientation.VERTICAL;
        float x = 4 * mDensity;
        float y = mLegend.getVerticalAlignment() == Legend.LegendVerticalAlignment.TOP
                ? 4 * mDensity : getHeight() - size - 4 * mDensity;
        Paint mark = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTextPaint.setColor(mLegend.getTextColor());
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        for (int i = 0; i < labels.size(); i++) {
            mark.setColor(colors.get(i));
            if (mLegend.getForm() == Legend.LegendForm.LINE) {
                canvas.drawRect(x, y + size / 2 - mDensity, x + size * 1.5f, y + size / 2 + mDensity, mark);
            } else if (mLegend.getForm() == Legend.LegendForm.CIRCLE) {
                canvas.drawCircle(x + size / 2, y + size / 2, size / 2, mark);
            } else if (mLegend.getForm() != Legend.LegendForm.NONE) {
                canvas.drawRect(x, y, x + size, y + size, mark);
            }
            String label = labels.get(i) == null ? "" : labels.get(i);
            canvas.drawText(label, x + size * 2, y + size, mTextPaint);
            if (vertical) {
                y += size + mLegend.getYEntrySpace() * mDensity + 4 * mDensity;
            } else {
                x += size * 2 + mTextPaint.measureText(label) + mLegend.getXEntrySpace() * mDensity;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled) {
            return false;
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            Object[] hit = nearestHit(event.getX(), event.getY());
            if (mSelectionListener != null) {
                if (hit == null) {
                    mSelectionListener.onNothingSelected();
                } else {
                    Entry e = (Entry) hit[2];
                    // The selection only goes to the listener and nothing is highlighted on the
                    // chart. MPAndroidChart draws a highlight for the selected value.
                    mSelectionListener.onValueSelected(e, new Highlight(e.getX(), e.getY(), (Integer) hit[3]));
                }
            }
            performClick();
        }
        return true;
    }

    /** The drawn value nearest to the touch, within a finger's reach; null when none is. */
    protected Object[] nearestHit(float x, float y) {
        Object[] best = null;
        double bestDistance = 24 * mDensity;
        for (Object[] hit : mHits) {
            double d = Math.hypot((Float) hit[0] - x, (Float) hit[1] - y);
            if (d <= bestDistance) {
                bestDistance = d;
                best = hit;
            }
        }
        return best;
    }
}
