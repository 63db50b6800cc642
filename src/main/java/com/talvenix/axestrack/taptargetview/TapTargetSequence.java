/*
 * Runs a tutorial by polling a FIFO queue of targets: showNext takes the next one, waits for its
 * onReady callback, then adds a full-screen TargetView to the activity's decor view. That view's
 * touch handler calls dismiss with whether the tap landed inside the white circle; dismiss removes
 * the overlay and either loops back to showNext or clears the queue and reports the cancel. The
 * active flag and the showing view are the state shared between these steps, and targets should be
 * added before start because the queue is consumed as it runs.
 */
package com.talvenix.axestrack.taptargetview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.Queue;

/**
 * Shows its targets one after another over the activity. Tapping inside a target's circle moves
 * on to the next; tapping elsewhere cancels the sequence. The listener hears the end or the cancel.
 */
public class TapTargetSequence {
    private final Activity activity;
    /**
     * Targets are shown in the order they were added; poll removes each one as it is shown, so a
     * sequence can run through only once.
     */
    private final Queue<TapTarget> targets = new LinkedList<>();
    private Listener listener;
    private TargetView showing;
    /**
     * True from start until finish or cancel, so a second start while running does nothing instead
     * of stacking overlays.
     */
    private boolean active;

    public interface Listener {
        /** Called when every target has been tapped. */
        void onSequenceFinish();

        /** Called when the user tapped outside a target. */
        void onSequenceCanceled();
    }

    public TapTargetSequence(Activity activity) {
        this.activity = activity;
    }

    public TapTargetSequence targets(TapTarget... targets) {
        Collections.addAll(this.targets, targets);
        return this;
    }

    public TapTargetSequence target(TapTarget target) {
        targets.add(target);
        return this;
    }

    public TapTargetSequence listener(Listener listener) {
        this.listener = listener;
        return this;
    }

    public void start() {
        // With no activity, start returns without calling the listener at all.
        if (active || activity == null) {
            return;
        }
        active = true;
        showNext();
    }

    private void showNext() {
        // An empty queue ends the run, so a sequence started with no targets finishes at once.
        final TapTarget target = targets.poll();
        if (target == null) {
            active = false;
            if (listener != null) {
                listener.onSequenceFinish();
            }
            return;
        }
        // A row that is not on screen has no view to point at: it is passed over.
        if (target instanceof ViewTapTarget && ((ViewTapTarget) target).view == null) {
            // Skipping recurses, one stack frame per target passed over.
            showNext();
            return;
        }
        target.onReady(new Runnable() {
            @Override
            public void run() {
                // If the activity is finishing when the target becomes ready, no overlay is added,
                // and the sequence stays active with no listener call.
                if (activity.isFinishing()) {
                    return;
                }
                ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
                // The target's bounds must be set by now, because the TargetView constructor reads
                // them to size its circle.
                showing = new TargetView(activity, target);
                decor.addView(showing, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
        });
    }

    /**
     * true moves on to the next target; false also empties the queue, so a later start would
     * finish immediately.
     */
    private void dismiss(boolean tappedTarget) {
        if (showing != null) {
            ((ViewGroup) showing.getParent()).removeView(showing);
            showing = null;
        }
        if (tappedTarget) {
            showNext();
        } else {
            active = false;
            targets.clear();
            if (listener != null) {
                listener.onSequenceCanceled();
            }
        }
    }

    /** Dims the screen, circles the target in its colour and writes its texts below or above it. */
    @SuppressLint("ViewConstructor")
    private class TargetView extends View {
        private final TapTarget target;
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final int[] offset = new int[2];
        private final float radius;

        TargetView(Context context, TapTarget target) {
            super(context);
            this.target = target;
            Rect b = target.bounds;
            // Half the larger side of the bounds plus 16 dp; e.g. 96×48 px bounds at density 2
            // give 48 + 32 = 80 px.
            radius = Math.max(b.width(), b.height()) / 2f + dp(16);
            textPaint.setColor(Color.WHITE);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics()));
            setClickable(true);
        }

        private float dp(float v) {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
        }

        private float centerX() {
            // Bounds are screen coordinates; subtracting this view's own screen position maps them
            // into its canvas, which matters when the decor view does not start at the screen's
            // top-left.
            return target.bounds.exactCenterX() - offset[0];
        }

        private float centerY() {
            return target.bounds.exactCenterY() - offset[1];
        }

        @Override
        protected void onDraw(Canvas canvas) {
            // The offset is refreshed on every draw, and touch handling uses the value from the
            // last draw.
            getLocationOnScreen(offset);
            canvas.drawColor(Color.argb(160, 0, 0, 0));
            paint.setColor(target.outerCircleColorInt(getContext()));
            // The coloured ring reaches 40 dp beyond the radius; the white circle drawn next
            // covers its middle.
            canvas.drawCircle(centerX(), centerY(), radius + dp(40), paint);
            paint.setColor(Color.WHITE);
            canvas.drawCircle(centerX(), centerY(), radius, paint);
            if (target.icon != null) {
                canvas.save();
                // The icon is drawn at the top-left of the bounds, moved into view coordinates;
                // its own drawable bounds decide its size.
                canvas.translate(target.bounds.left - offset[0], target.bounds.top - offset[1]);
                target.icon.draw(canvas);
                canvas.restore();
            }
            float lineHeight = textPaint.getFontSpacing();
            // Text begins one line below a 48 dp gap under the circle; if fewer than four lines
            // would fit below, the block moves above the circle instead. E.g. height 1920 and
            // lineHeight 50 give a threshold of 1720.
            float y = centerY() + radius + dp(48) + lineHeight;
            if (y > getHeight() - lineHeight * 4) {
                y = centerY() - radius - dp(48) - lineHeight * 4;
            }
            float x = dp(24);
            for (CharSequence text : Arrays.asList(target.title, target.description, target.detail)) {
                if (TextUtils.isEmpty(text)) {
                    continue;
                }
                // drawText does not wrap or break lines, so each line break gets its own row.
                for (String line : text.toString().split("\n")) {
                    canvas.drawText(line, x, y, textPaint);
                    y += lineHeight;
                }
            }
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float dx = event.getX() - centerX();
                float dy = event.getY() - centerY();
                // Squared distances avoid a square root, and only the white circle counts: with
                // radius 80, a tap 60 px right and 60 px down gives 7200 > 6400, which cancels.
                dismiss(dx * dx + dy * dy <= radius * radius);
            }
            // Every event is consumed, so no touch reaches the activity beneath while the overlay
            // is shown.
            return true;
        }
    }
}
