/*
 * Builds one KmsSummary row of four BorderedTextViews: vehicle, today, yesterday and month. The
 * three figure cells are centred with weight 0.4, while the vehicle cell keeps weight 0.2. A
 * summary id of -1 gives the row a black background and bold white 14 sp text. The same id is
 * passed to each cell, so its divider line is drawn white.
 */
package com.talvenix.axestrack.CustomViews;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.KmsSummary;

public class kmsAdapterView extends LinearLayout {
	public kmsAdapterView(Context mycontext, KmsSummary myKmsSummary) {
		
		super(mycontext);
		// The view id comes from the summary id, so every -1 row shares the same id.
		setId(myKmsSummary.getKmsSummaryId());

		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(0,0,0,0);

		// Same API-level split as the event row, since the two-argument getDrawable needs API 21.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
			setBackground(getResources().getDrawable(R.drawable.vehiclelist_border,null));
		}else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP){
			setBackgroundDrawable(getResources().getDrawable(R.drawable.vehiclelist_border));
		}

		LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1.0f);
		LayoutParams params1 = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

		params1.setMargins(1, 0, 1, 0);

		LinearLayout layout = new LinearLayout(mycontext);
		layout.setOrientation(LinearLayout.HORIZONTAL);

		if(myKmsSummary.getKmsSummaryId() == -1) {
			layout.setBackgroundColor(Color.BLACK);
		}

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(10,0,0,0);

		int kmsSummaryId = myKmsSummary.getKmsSummaryId();
		// Only the vehicle cell is non-title, so it stays left-aligned with the narrower weight.
		layout.addView(GetTextView(kmsSummaryId, myKmsSummary.getVehicle(), mycontext, false));
		layout.addView(GetTextView(kmsSummaryId, myKmsSummary.getToday(), mycontext, true));
		layout.addView(GetTextView(kmsSummaryId, myKmsSummary.getYesterday(), mycontext, true));
		layout.addView(GetTextView(kmsSummaryId, myKmsSummary.getMonth(), mycontext, true));

		addView(layout,params1);
	}

	/**
	 * Size 18 and padding 2,4 apply to data cells; the -1 branch overrides both after the layout
	 * params are set.
	 */
	private BorderedTextView GetTextView(int kmsSummaryIdId, String value, Context context, boolean isTitle) {

		TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 0.2f);
		BorderedTextView textview = new BorderedTextView(context, kmsSummaryIdId);
		textview.setTextSize(18);
		textview.setPadding(2,4,2,4);

		if(isTitle) {
			textview.setGravity(Gravity.CENTER);
			params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 0.4f);
		}

		textview.setLayoutParams(params);

		if(kmsSummaryIdId == -1) {
			textview.setPadding(0,0,0,0);
			textview.setTypeface(Typeface.DEFAULT, Typeface.BOLD);
			textview.setTextColor(Color.WHITE);
			textview.setTextSize(14);
		} else {
			textview.setTextColor(Color.BLACK);
		}

		textview.setText(value);
		return textview;
	}

}
