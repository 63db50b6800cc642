/*
 * Draws a view filled in white with one edge cut by a shallow inward curve. onMeasure caches the
 * measured size, and onDraw builds a path from it on each draw. The path is a cubic curve along
 * one long edge, with its middle control point pulled in by a quarter of the width, closed by
 * straight lines along the opposite edge. init mirrors the whole view vertically, so the curve
 * drawn along y = height appears at the top.
 */
package com.talvenix.axestrack.Utilities;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

@SuppressWarnings({"WeakerAccess", "unused"})
public class ConcaveView extends View {
    static final String TAG_IMAGE = "FrissonView";

    private int width;
    private int height;
    static final int TIDE_HEIGHT_DP = 30;
    static final int TIDE_COUNT = 3;
    static final int START_COLOR = 0xff000000;
    static final int END_COLOR = 0xffffffff;
    static final int DEFAULT_TINT = 0xff000000;
    static final int DEFAULT_ALPHA = 50;
    static final int DEFAULT_ANGLE = 90;
    private Paint colorPaint;

    public ConcaveView(Context context) {
        super(context);
        init(context, null);
    }

    public ConcaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ConcaveView(Context context, AttributeSet attrs,
                     int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    // Converts dp to pixels using the display density and truncates: 30 dp at density 2.75 is
    // 82.5, returned as 82.
    static int getPixelForDp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, context.getResources().getDisplayMetrics());
    }

    // Builds a closed triangle from (0,0) to (width,height) to (width,0); only width and height
    // affect the shape.
    static Path getWavePath(float width, float height, float startY,
                            float startX, float endY) {
        Path cubicPath = new Path();
        cubicPath.moveTo(0, 0);
        cubicPath.lineTo(width, height);
        cubicPath.lineTo(width, 0);
        cubicPath.moveTo(0, 0);
        cubicPath.close();
        return cubicPath;
    }

    private void init(Context context, AttributeSet attrs) {
        colorPaint = new Paint();
        colorPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        // Mirrors about the view's centre, so y = 0 is drawn at the bottom and y = height at the
        // top.
        this.setScaleY(-1);
        colorPaint.setColor(Color.parseColor("#ffffffff"));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached because onDraw reads these fields rather than getWidth and getHeight.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        invalidate();
    }

    @SuppressLint("DrawAllocation")
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float startX = 0;
        float startY = 0;
        float endY = height;
        float endX = width;
        // Since endY equals height, h works out to height and j to width / 2, which is the
        // midpoint of the curved edge.
        int h = (int) ((height - endY) / 2 + endY);
        int j = (int) ((width + startX) / 2 + startX);
        Path path = new Path();
        // bulge direction of the curve's middle control point, in degrees
        double angle = (Math.atan2(h - endY, j + startX) * (180 / Math.PI)) - 90.0d;
        // The angle above is atan2(0, j) - 90 = -90 degrees, so the control point sits straight up
        // from that midpoint, a quarter of the width away.
        int bulge = (int) (width * 0.25);
        // Trace for a 400 x 200 view: j = 200, h = 200 and bulge = 100, so x = 200 and y = 100.
        // The curve from (0,200) to (400,200) then passes (125, 162.5) at its parameter midpoint.
        float x = (float) (j + (bulge * Math.cos(Math.toRadians(angle))));
        float y = (float) (h + (bulge * Math.sin(Math.toRadians(angle))));
        path.moveTo(startX, endY);
        path.cubicTo(startX, endY, x, y, endX, endY);
        path.lineTo(endX, startY);
        path.lineTo(startX, startY);
        // colorPaint fills the area between the curve and the straight edge at y = 0.
        canvas.drawPath(path, colorPaint);
    }
}
