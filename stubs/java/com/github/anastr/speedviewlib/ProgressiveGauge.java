// Stand-in for speedviewlib's ProgressiveGauge (com.github.anastr.speedviewlib): a horizontal
// gauge from 0 to 100 whose filled part and number show the last speed given to speedTo.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class ProgressiveGauge extends View {
    private static final float MAX_SPEED = 100f;
    private final Paint track = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float speed;

    public ProgressiveGauge(Context context) {
        this(context, null);
    }

    public ProgressiveGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        track.setColor(Color.LTGRAY);
        fill.setColor(0xFF2196F3);
        text.setColor(Color.BLACK);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void speedTo(float speed) {
        // The gauge jumps straight to the clamped value. Speedviewlib's speedTo moves the gauge
        // there with an animation, and its range can be set rather than fixed at 0 to 100.
        this.speed = Math.max(0f, Math.min(MAX_SPEED, speed));
        invalidate();
    }

    public void speedTo(int speed) {
        speedTo((float) speed);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float barBottom = getHeight() * 0.6f;
        canvas.drawRect(0, 0, getWidth(), barBottom, track);
        canvas.drawRect(0, 0, getWidth() * speed / MAX_SPEED, barBottom, fill);
        canvas.drawText(Math.round(speed) + " Km/h", getWidth() / 2f, getHeight() - text.descent(), text);
    }
}
