/*
 * Shows trip events, each as its name and time, with at most one row highlighted. A tap clears the
 * selected flag on every event, marks the tapped one, redraws the list, then passes that event to
 * onEventListener. The selection lives on the LatLongData objects themselves, so the caller sees
 * these flags on its own objects.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.LatLongData;

import java.util.ArrayList;

public class TripAnalysisEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<LatLongData> eventList = new ArrayList<>();

    Activity context;

    onEventListener onEventListener;


    /**
     * Only the references are copied: later additions to or removals from eventList1 are not
     * shown, but selected flags set here change the caller's objects.
     */
    public TripAnalysisEventAdapter(Activity context, ArrayList<LatLongData> eventList1, onEventListener onEventListener) {
        this.context = context;
        eventList.clear();
        eventList.addAll(eventList1);
        this.onEventListener = onEventListener;

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.event_trip_analysis, parent, false);


        return new EventTripAnalysis(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        LatLongData latLongData = eventList.get(position);
        // getItemViewType is not overridden, so it returns 0 and this branch runs for every row.
        if (getItemViewType(position) == 0) {
            EventTripAnalysis eventTripAnalysis = (EventTripAnalysis) holder;

            // The event name and time go on two lines of the same TextView.
            eventTripAnalysis.txt.setText(latLongData.event_name + "\n" + latLongData.dttime);

            // selected is a Boolean. A null value counts as not selected.
            if (latLongData.selected != null && latLongData.selected) {
                eventTripAnalysis.bg_item.setBackgroundColor(Color.parseColor("#2980b9"));
            } else {
                eventTripAnalysis.bg_item.setBackgroundColor(Color.TRANSPARENT);
            }


        }
    }

    @Override
    public int getItemCount() {
        return eventList.size();
    }


    public class EventTripAnalysis extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView txt;

        RelativeLayout bg_item;

        public EventTripAnalysis(View itemView) {
            super(itemView);


            txt = (TextView) itemView.findViewById(R.id.txt);
            bg_item = (RelativeLayout) itemView.findViewById(R.id.bg_item);

            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            LogUtils.debug("click", "click");
            int pos = getLayoutPosition();

            // All flags are cleared before one is set so only one row stays highlighted. A full
            // refresh is needed because the previously highlighted row may be anywhere in the
            // list.
            for (LatLongData latLongData : eventList) {
                latLongData.selected = false;
            }
            LatLongData latLongData = eventList.get(pos);
            latLongData.selected = true;
            notifyDataSetChanged();
            // The listener runs after the redraw is requested and receives the same object now
            // marked selected.
            onEventListener.onEventCLick(latLongData);

        }
    }


    public interface onEventListener {
        public void onEventCLick(LatLongData o);
    }

}
