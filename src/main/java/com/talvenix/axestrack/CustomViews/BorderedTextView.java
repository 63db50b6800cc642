/*
 * TextView that, after drawing its text, draws a one-pixel vertical line near its right edge,
 * white when built with id -1 and black otherwise; the row views below use it as a cell divider.
 */
package com.talvenix.axestrack.CustomViews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.TextView;

public class BorderedTextView extends TextView {

	private Paint paint = new Paint();
	private int id;

	public BorderedTextView(Context context, int id) {
		super(context);
		this.id = id;
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		if(id == -1) {
			paint.setColor(Color.WHITE);
		} else {
			paint.setColor(Color.BLACK);
		}
		paint.setStrokeWidth(1);
		paint.setStyle(Paint.Style.FILL);

		// The line starts at the top, runs 2 px past the bottom and sits 4 px in from the right
		// edge.
		int bot = getHeight()+2;
		float right = getWidth()-4;

		canvas.drawLine(right, 0,  right, bot, paint);
		
	}
}
