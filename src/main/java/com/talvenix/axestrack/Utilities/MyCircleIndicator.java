package com.talvenix.axestrack.Utilities;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of page dots under the vehicle menu dialog: the dot of the page shown is filled,
 * the others are faint. startTransform() marks the second page (the fleet menu),
 * startTransformNew() the first (the vehicle menu).
 */
public class MyCircleIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int count = 0;
    private int selected = -1;
    private float radius;

    public MyCircleIndicator(Context context) {
        this(context, null);
    }

    public MyCircleIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyCircleIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    /** Shows count dots; the first one is marked when firstSelected is true. */
    public void createNewIndicators(int count, boolean firstSelected) {
        this.count = count;
        this.selected = firstSelected && count > 0 ? 0 : -1;
        requestLayout();
        invalidate();
    }

    public void startTransform() {
        select(count - 1);
    }

    public void startTransformNew() {
        select(0);
    }

    private void select(int position) {
        if (position >= 0 && position < count) {
            selected = position;
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) (count * radius * 4 + getPaddingLeft() + getPaddingRight());
        int height = (int) (radius * 4 + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (count <= 0) {
            return;
        }
        float step = radius * 4;
        float startX = (getWidth() - step * count) / 2f + step / 2f;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            paint.setColor(i == selected ? Color.parseColor("#59B4BF") : Color.parseColor("#D8D8D8"));
            canvas.drawCircle(startX + i * step, cy, i == selected ? radius * 1.25f : radius, paint);
        }
    }
}
