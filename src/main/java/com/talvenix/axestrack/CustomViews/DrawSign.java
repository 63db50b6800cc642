/*
 * Signature pad view: touches build a Path that onDraw overlays live, and on finger-up the path is
 * committed to an offscreen ARGB bitmap and reset. onSizeChanged allocates that bitmap and its
 * canvas at the view size, and onTouch relies on it having run first. clearCanvas only sets a
 * flag; the next onDraw rebuilds paints, path and bitmap at the stored size. getCanvasBitmap
 * returns the committed strokes only, not a stroke still in progress.
 */
package com.talvenix.axestrack.CustomViews;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

public class DrawSign extends View implements View.OnTouchListener {
    public Boolean clearCanvas = false;
    ArrayList<MotionEvent> list = null;
    /**
     * Last size from onSizeChanged, reused when a clear rebuilds the bitmap.
     */
    int w = 0;
    int h = 0;
    private Path drawPath;
    private int paintColor = Color.BLACK;
    private Paint drawPaint, canvasPaint;
    private Canvas drawCanvas;
    private Bitmap canvasBitmap;

    public DrawSign(Context context) {
        super(context, null);
        init();
    }

    public DrawSign(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DrawSign(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public Bitmap getCanvasBitmap() {
        return canvasBitmap;
    }

    private void init() {
        setOnTouchListener(this);
        drawPath = new Path();
        drawPaint = new Paint();
        drawPaint.setColor(paintColor);
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(5);
        drawPaint.setStyle(Paint.Style.STROKE);
        drawPaint.setStrokeJoin(Paint.Join.ROUND);
        drawPaint.setStrokeCap(Paint.Cap.ROUND);
        canvasPaint = new Paint(Paint.DITHER_FLAG);//抗抖动
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        this.w = w;
        this.h = h;
        canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        drawCanvas = new Canvas(canvasBitmap);
    }

    public void clearCanvas() {
        clearCanvas = true;
        invalidate();//将会直接触发View的绘制方式，不会触发整个界面的重新绘制
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (clearCanvas) {
            // init replaces the path and paints, discarding any stroke in progress, then a blank
            // bitmap of the last size replaces the old one.
            init();
            canvasBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            drawCanvas = new Canvas(canvasBitmap);
            clearCanvas = false;
        }
        canvas.drawBitmap(canvasBitmap, 0, 0, canvasPaint);
        // The bitmap is drawn first, then the unfinished stroke on top of it.
        canvas.drawPath(drawPath, drawPaint);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float touchX = event.getX();
        float touchY = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                drawPath.moveTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                drawPath.lineTo(touchX, touchY);
                break;
            case MotionEvent.ACTION_UP:
                // Commit the finished stroke to the bitmap, then empty the path so onDraw stops
                // overlaying it.
                drawCanvas.drawPath(drawPath, drawPaint);
                drawPath.reset();
                break;
            // Other actions are not consumed and trigger no redraw.
            default:
                return false;
        }
        invalidate();
        return true;
    }
}
