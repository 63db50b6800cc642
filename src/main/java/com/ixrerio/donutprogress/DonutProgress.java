/*
 * Draws a circular progress ring sized to the smaller side of the view. The constructor reads
 * colours, widths, limits and texts from XML attributes, falling back to built-in defaults, and
 * configures the paints once. The setters change fields and call invalidate, and onDraw rebuilds
 * the ring's bounds and arc angles from those fields on every pass. The sweep divides by max, so
 * max must stay at least 1; both the XML path and setMax keep that. Paint colours and stroke
 * widths are reapplied in each draw, so a setter only needs to request a redraw.
 */
package com.ixrerio.donutprogress;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A ring that shows progress out of max: the finished part is drawn in the finished colour from
 * the start angle clockwise, the rest in the unfinished colour, and the text in the middle.
 * Its attributes are the donut_* ones of this package's R.
 */
public class DonutProgress extends View {
    /**
     * The paints and rectangles are allocated once and reused by every onDraw, which only resets
     * their values, so drawing creates no new objects.
     */
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint innerBottomTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF finishedOuterRect = new RectF();
    private final RectF unfinishedOuterRect = new RectF();

    /**
     * Progress is stored unclamped; onDraw clamps it only for the arc, while the default label
     * shows the raw value.
     */
    private int progress = 0;
    private int max = 100;
    private int finishedStrokeColor = Color.rgb(66, 145, 241);
    private int unfinishedStrokeColor = Color.rgb(204, 204, 204);
    private float finishedStrokeWidth;
    private float unfinishedStrokeWidth;
    private int innerBackgroundColor = Color.TRANSPARENT;
    private int startingDegree = 0;
    /**
     * Null means the label is built from prefixText, progress and suffixText; any non-null value
     * replaces that label.
     */
    private String text;
    private String prefixText = "";
    private String suffixText = "%";
    /**
     * Drawn below the centre only when non-empty; stays null when the attribute is absent.
     */
    private String innerBottomText;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are set first so each attribute read below falls back to them; dp and sp need
        // getResources, which works here because super has already run.
        float textSize = sp(18);
        int textColor = Color.rgb(66, 145, 241);
        float innerBottomTextSize = sp(18);
        int innerBottomTextColor = textColor;
        finishedStrokeWidth = dp(10);
        unfinishedStrokeWidth = dp(10);
        if (attrs != null) {
            // The style arguments let a theme or defStyleAttr supply values that the layout itself
            // does not set.
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.DonutProgress, defStyleAttr, 0);
            try {
                finishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_finished_color, finishedStrokeColor);
                unfinishedStrokeColor = a.getColor(R.styleable.DonutProgress_donut_unfinished_color, unfinishedStrokeColor);
                finishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_finished_stroke_width, finishedStrokeWidth);
                unfinishedStrokeWidth = a.getDimension(R.styleable.DonutProgress_donut_unfinished_stroke_width, unfinishedStrokeWidth);
                innerBackgroundColor = a.getColor(R.styleable.DonutProgress_donut_background_color, innerBackgroundColor);
                // A max below 1 from XML is raised to 1, keeping the division in onDraw defined;
                // for example, donut_max="0" yields 1.
                max = Math.max(1, a.getInt(R.styleable.DonutProgress_donut_max, max));
                progress = a.getInt(R.styleable.DonutProgress_donut_progress, progress);
                startingDegree = a.getInt(R.styleable.DonutProgress_donut_circle_starting_degree, startingDegree);
                textSize = a.getDimension(R.styleable.DonutProgress_donut_text_size, textSize);
                textColor = a.getColor(R.styleable.DonutProgress_donut_text_color, textColor);
                innerBottomTextSize = a.getDimension(R.styleable.DonutProgress_donut_inner_bottom_text_size, innerBottomTextSize);
                innerBottomTextColor = a.getColor(R.styleable.DonutProgress_donut_inner_bottom_text_color, innerBottomTextColor);
                // The hasValue guards matter because getString returns null for a missing
                // attribute, which would replace the empty prefix and the "%" suffix with null.
                if (a.hasValue(R.styleable.DonutProgress_donut_text)) {
                    text = a.getString(R.styleable.DonutProgress_donut_text);
                }
                if (a.hasValue(R.styleable.DonutProgress_donut_prefix_text)) {
                    prefixText = a.getString(R.styleable.DonutProgress_donut_prefix_text);
                }
                if (a.hasValue(R.styleable.DonutProgress_donut_suffix_text)) {
                    suffixText = a.getString(R.styleable.DonutProgress_donut_suffix_text);
                }
                innerBottomText = a.getString(R.styleable.DonutProgress_donut_inner_bottom_text);
            } finally {
                // Recycling in finally returns the TypedArray even when one of the reads throws.
                a.recycle();
            }
        }
        finishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        // Centre alignment makes the x passed to drawText the middle of the string, so onDraw can
        // pass cx directly.
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        innerBottomTextPaint.setTextAlign(Paint.Align.CENTER);
        innerBottomTextPaint.setTextSize(innerBottomTextSize);
        innerBottomTextPaint.setColor(innerBottomTextColor);
    }

    private float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private float sp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, getResources().getDisplayMetrics());
    }

    public int getProgress() {
        return progress;
    }

    /**
     * There is no range check here: a value above max draws a full ring and a negative one an
     * empty ring, yet the label still prints the given number.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        // A value of zero or below is ignored without a redraw, so max stays at least 1.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
        invalidate();
    }

    public int getFinishedStrokeColor() {
        return finishedStrokeColor;
    }

    public void setFinishedStrokeColor(int finishedStrokeColor) {
        this.finishedStrokeColor = finishedStrokeColor;
        invalidate();
    }

    public void setUnfinishedStrokeColor(int unfinishedStrokeColor) {
        this.unfinishedStrokeColor = unfinishedStrokeColor;
        invalidate();
    }

    /**
     * Writes straight into textPaint because onDraw never resets the text colour.
     */
    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize returns the spec size for EXACTLY, the smaller of 100dp and the limit for
        // AT_MOST, and 100dp for UNSPECIFIED; for example, wrap_content in a 60dp slot gives 60dp.
        int fallback = (int) dp(100);
        int width = resolveSize(fallback, widthMeasureSpec);
        int height = resolveSize(fallback, heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Worked example: a 200x300 px view with 10 px strokes gives size 200, centre (100,150)
        // and a ring rect from (5,55) to (195,245). Insetting by half the thicker stroke keeps the
        // whole stroke inside the square.
        float size = Math.min(getWidth(), getHeight());
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float delta = Math.max(finishedStrokeWidth, unfinishedStrokeWidth);
        finishedOuterRect.set(cx - size / 2f + delta / 2f, cy - size / 2f + delta / 2f,
                cx + size / 2f - delta / 2f, cy + size / 2f - delta / 2f);
        unfinishedOuterRect.set(finishedOuterRect);

        // The radius reaches the inner edge of the thicker stroke. In the example, (200 - 20) / 2
        // = 90, exactly where a 10 px stroke centred on radius 95 begins.
        float innerRadius = (size - delta * 2) / 2f;
        if (innerBackgroundColor != Color.TRANSPARENT && innerRadius > 0) {
            innerCirclePaint.setColor(innerBackgroundColor);
            canvas.drawCircle(cx, cy, innerRadius, innerCirclePaint);
        }

        // Example: progress 25 of 100 gives 90 degrees, progress 150 clamps to 100 and gives 360,
        // and progress -5 gives 0.
        float sweep = Math.max(0, Math.min(progress, max)) * 360f / max;
        finishedPaint.setColor(finishedStrokeColor);
        finishedPaint.setStrokeWidth(finishedStrokeWidth);
        unfinishedPaint.setColor(unfinishedStrokeColor);
        unfinishedPaint.setStrokeWidth(unfinishedStrokeWidth);
        // Canvas angles start at three o'clock and run clockwise, so subtracting 90 puts
        // startingDegree 0 at twelve o'clock. The unfinished arc starts where the finished one
        // ends and covers the remaining 360 - sweep degrees.
        canvas.drawArc(finishedOuterRect, startingDegree - 90, sweep, false, finishedPaint);
        canvas.drawArc(unfinishedOuterRect, startingDegree - 90 + sweep, 360 - sweep, false, unfinishedPaint);

        // For example, progress 42 with the defaults shows "42%"; a text set to an empty string
        // hides the label entirely.
        String shown = text != null ? text : prefixText + progress + suffixText;
        if (!TextUtils.isEmpty(shown)) {
            // ascent is negative, so this moves the baseline down by half the glyph height,
            // centring the text vertically on cy.
            float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2f;
            canvas.drawText(shown, cx, baseline, textPaint);
        }
        if (!TextUtils.isEmpty(innerBottomText)) {
            // The bottom text's baseline sits a quarter of the ring size below the centre, for
            // example 50 px for size 200.
            canvas.drawText(innerBottomText, cx, cy + size / 4f, innerBottomTextPaint);
        }
    }
}
