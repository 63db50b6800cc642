/*
 * Builds one horizontal event row: an inner LinearLayout holds two BorderedTextViews, the first
 * with date-time and event text, the second with location details. An event id of -1 gives the row
 * a black background and bold white text. Tapping the row stores a VehicleInfo built from the
 * event's vehicle name, coordinates and nearest location in AxesTrackApplication, then starts
 * MapMergedActivity with From_Map set to "No".
 */
package com.talvenix.axestrack.CustomViews;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableLayout;

import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.EventInfo;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.ArrayList;

public class EventAdapterView extends LinearLayout {
	public EventAdapterView(final Context mycontext, final EventInfo myEventInfo) {
		super(mycontext);
		setId(myEventInfo.getEventInfoId());

		setOrientation(LinearLayout.HORIZONTAL);
		setPadding(0,0,0,0);

		// The two-argument getDrawable needs API 21, so older devices use the deprecated setter.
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

		if(myEventInfo.getEventInfoId() == -1) {
			layout.setBackgroundColor(Color.BLACK);
		}

		LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		lp.setMargins(10,0,0,0);

		int eventInfoId = myEventInfo.getEventInfoId();
		layout.addView(GetTextView(eventInfoId, myEventInfo.getDateTime() + " " + myEventInfo.getEvent(), mycontext, false, 0.34f, 14));

		// Remark and duration are each appended on a new line only when they are not exactly "-".
		String optinal1 = "";
		String optinal2 = "";
		if(!(myEventInfo.getRemark().equals("-"))) {
			optinal1 = "\n" + myEventInfo.getRemark();
		}

		if(!(myEventInfo.getDuration().equals("-"))) {
			optinal2 = "\n" + myEventInfo.getDuration();
		}

		// The nearest location is shown unless it is "-", in which case the nearest site is used;
		// e.g. site S, duration 5m and remark R give "S\n5m\nR".
		layout.addView(GetTextView(eventInfoId, myEventInfo.getNearestLocation().equals("-") ? myEventInfo.getNearestSite()+optinal2+optinal1 : myEventInfo.getNearestLocation()+optinal2+optinal1, mycontext, false, 0.2f, 14));

		addView(layout,params1);

		layout.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {

				AxesTrackApplication.setVehicleInfo(new VehicleInfo(1, myEventInfo.getVehicleName(), "", myEventInfo.getLat(), myEventInfo.getLong(), "", "", myEventInfo.getNearestLocation(), 0, 0, 0, "", "", "", "", "", "", "", "", 0, "", "", new ArrayList<>(), 0, "", 0.00, 0.00, 0 , "", 0));
				Intent mapActivity = new Intent(mycontext, MapMergedActivity.class);
				mapActivity.putExtra("From_Map", "No");
				// NEW_TASK lets the start succeed even when mycontext is not an Activity.
				mapActivity.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				mycontext.startActivity(mapActivity);
			}
		});
	}

	/**
	 * Returns a BorderedTextView laid out with the given weight; isTitle centres it and overrides
	 * the weight to 0.4, and id -1 makes it bold white with no padding, forcing size 14 over
	 * textSize.
	 */
	private BorderedTextView GetTextView(int eventIdInfoId, String value, Context context, boolean isTitle, float weight, int textSize) {

		TableLayout.LayoutParams params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, weight);
		BorderedTextView textview = new BorderedTextView(context, eventIdInfoId);
		textview.setTextSize(textSize);
		textview.setPadding(1,4,1,4);

		if(isTitle) {
			textview.setGravity(Gravity.CENTER);
			params = new TableLayout.LayoutParams(TableLayout.LayoutParams.WRAP_CONTENT, TableLayout.LayoutParams.WRAP_CONTENT, 0.4f);
		}

		textview.setLayoutParams(params);

		if(eventIdInfoId == -1) {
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
