/*
 * Feeds a ListView with EventInfo entries. Each row shows the event name in upper case, a date and
 * a time cut from the date-time string, a location line and an optional duration. The location is
 * the nearest location, or the nearest site when that is "-", with a non-"-" remark on a second
 * line. A divider below each row takes its color from the theme and is hidden on the last row. A
 * fresh row is inflated on every call, and convertView is not reused.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.EventInfo;

import java.util.ArrayList;

public class EventAdapter extends ArrayAdapter<EventInfo> {
    private Context context;
    private int resource;
    private ArrayList<EventInfo> objects;
    /**
     * Replaced on every getView call and never attached to the row's tag, so it refers only to the
     * row being built.
     */
    private EventViewHolder viewHolder;

    public EventAdapter(Context context, int resource, ArrayList<EventInfo> objects) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.objects = objects;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        viewHolder = new EventViewHolder();
        // Always inflates the dark row layout with a null root, whatever the theme or the resource
        // passed to the constructor.
        convertView = LayoutInflater.from(context).inflate(R.layout.row_event_list_dark, null, false);
        viewHolder.dateText = (TextView) convertView.findViewById(R.id.t1);
        viewHolder.locationText = (TextView) convertView.findViewById(R.id.t2);
        viewHolder.time = (TextView) convertView.findViewById(R.id.time);
        viewHolder.event = (TextView) convertView.findViewById(R.id.tv_event);
        viewHolder.tvDuration = (TextView) convertView.findViewById(R.id.duration);
        viewHolder.line = (LinearLayout) convertView.findViewById(R.id.line);

        // Theme 0 draws a white divider, any other theme draws it in black1.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            viewHolder.line.setBackgroundColor(this.context.getResources().getColor(R.color.white));
        } else {
            viewHolder.line.setBackgroundColor(this.context.getResources().getColor(R.color.black1));
        }

        // Hides the divider under the final entry. For example, with 5 events only position 4
        // loses its line.
        if (objects.size() - 1 == position) {
            viewHolder.line.setVisibility(View.GONE);
        } else {
            viewHolder.line.setVisibility(View.VISIBLE);
        }


        EventInfo eventinfoN = objects.get(position);

        String dateTime = eventinfoN.getDateTime();
        String event = eventinfoN.getEvent();
        String remark = "";
        String duration;
        // "-" marks a missing remark. A real remark is prefixed with a newline so that it appears
        // under the location.
        if (eventinfoN.getRemark().equals("-")) {
            remark = "";
        } else {
            remark = "\n" + eventinfoN.getRemark();
        }
        if (eventinfoN.getDuration().equals("-")) {
            duration = "";
        } else {
            duration = eventinfoN.getDuration();
        }


        String location = "";

        // Falls back to the nearest site when no nearest location is given, so a "-" location is
        // never shown.
        if (eventinfoN.getNearestLocation().equals("-")) {
            location = eventinfoN.getNearestSite() + remark;
        } else {
            location = eventinfoN.getNearestLocation() + remark;
        }

        // Rows without a duration hide the view completely, so they take up no space.
        if(duration.equals("")){
            viewHolder.tvDuration.setVisibility(View.GONE);
        }else{
            viewHolder.tvDuration.setVisibility(View.VISIBLE);
            viewHolder.tvDuration.setText("Duration: " + duration);
        }

        // getEvent must not return null, because it is upper-cased directly.
        viewHolder.event.setText(eventinfoN.getEvent().toUpperCase());
        // The date-time string must have at least 17 characters. The first 11 are shown as the
        // date and characters 12 to 16 as the time, so the character at index 11 is skipped. A
        // shorter string throws StringIndexOutOfBoundsException.
        viewHolder.dateText.setText(eventinfoN.getDateTime().substring(0, 11));
        viewHolder.locationText.setText(location + "");
        viewHolder.time.setText(eventinfoN.getDateTime().substring(12, 17));

        return convertView;
    }

    /**
     * A plain container for one row's views. It is filled on each getView call, not cached between
     * calls.
     */
    class EventViewHolder {
        TextView dateText;
        TextView locationText;
        TextView event;
        TextView time;
        TextView tvDuration;
        LinearLayout line;
    }
}
