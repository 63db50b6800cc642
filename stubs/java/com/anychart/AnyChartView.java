// Stand-in for AnyChart's AnyChartView (com.anychart): the real view renders the chart with
// JavaScript in a WebView child; this one adds a plain drawing child on setChart, which draws the
// chart's settings and data on a canvas and passes taps to the chart's click listener. The
// progress bar is hidden once the chart is set; scripts and fonts are only recorded.
package com.anychart;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.anychart.core.Chart;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AnyChartView extends FrameLayout {
    private final List<String> scripts = new ArrayList<>();
    private final Map<String, String> fonts = new LinkedHashMap<>();
    private View progressBar;
    private boolean zoomEnabled;

    public AnyChartView(Context context) {
        this(context, null);
    }

    public AnyChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addScript(String url) {
        scripts.add(url);
    }

    public void addFont(String name, String url) {
        fonts.put(name, url);
    }

    public void setProgressBar(View progressBar) {
        this.progressBar = progressBar;
    }

    public void setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
    }

    public void setChart(Chart chart) {
        removeAllViews();
        addView(new ChartSurface(getContext(), chart), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
    }

    private static class ChartSurface extends View {
        private final Chart chart;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

        ChartSurface(Context context, Chart chart) {
            super(context);
            this.chart = chart;
            paint.setTextSize(12 * context.getResources().getDisplayMetrics().scaledDensity);
        }

        @Override
        protected void onDraw(Canvas canvas) {
            chart.draw(canvas, getWidth(), getHeight(), paint);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                if (!chart.click(event.getX(), event.getY())) {
                    performClick();
                }
            }
            return isEnabled();
        }
    }
}
