/*
 * Shows events as selectable rows. The first line joins the date-time and event name, and the
 * second shows the nearest site. Each NinjaEventModel carries its own clicked flag, which sets the
 * row background on bind. Taps go to the OnClick listener with the item, the row's background
 * layout and its position, so the caller can change the flag or the colour.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.NinjaEventModel;

import java.util.List;

public class NinjaEventAdapter extends RecyclerView.Adapter<NinjaEventAdapter.MyViewHolder> {


    private Context mContext;
    private List<NinjaEventModel> infoList;
    private final OnClick listener;

    /**
     * Receives the tapped item along with its background view, so the caller can recolour the row
     * at once without a rebind.
     */
    public interface OnClick {
        void click(NinjaEventModel item, LinearLayout background, int position);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView t1, t2;
        public LinearLayout background;


        public MyViewHolder(View view) {
            super(view);
            t1 = (TextView) view.findViewById(R.id.t1);
            t2 = (TextView) view.findViewById(R.id.t2);
            background = view.findViewById(R.id.background);

        }

        /**
         * Called on each bind. It replaces the row's listener, so the captured item and position
         * match the data now shown in this recycled view. pos is the position at bind time and
         * stays correct only while the list is rebound after every change.
         */
        public void bind(final NinjaEventModel item, final OnClick listener, final int pos) {
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.click(item, background, pos);
                }
            });
        }
    }


    public NinjaEventAdapter(Context mContext, List<NinjaEventModel> horizontalList, OnClick listener) {
        this.mContext = mContext;
        this.infoList = horizontalList;
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_event_ninja, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        String s1 = infoList.get(position).getDateTime() + " " + infoList.get(position).getEvent();
        String s2 = infoList.get(position).getNearestSite();
        holder.t1.setText(s1);
        holder.t2.setText(s2);

        // Both branches set a colour, so a recycled row never keeps the highlight of the item it
        // showed before.
        if (!infoList.get(position).isClicked1()) {
            holder.background.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            holder.background.setBackgroundColor(Color.parseColor("#1abc9c"));
        }

        holder.bind(infoList.get(position), listener, position);

    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }
}
