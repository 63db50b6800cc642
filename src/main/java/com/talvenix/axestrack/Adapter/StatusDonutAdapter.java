/*
 * Renders one donut per trip status, showing how many vehicles are in that status and what share
 * of the whole vehicle list they make up. Row order follows the map's key iteration, which is
 * recomputed on every bind, and getItemCount uses the map's size. Tapping a donut stores its
 * status name through AxesTrackApplication.setDonut and then opens Home.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.Home;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.List;
import java.util.Map;

public class StatusDonutAdapter extends RecyclerView.Adapter<StatusDonutAdapter.MyViewHolder> {

    /**
     * Maps a status name to a list whose size is the count of vehicles in that status; only the
     * sizes are read here.
     */
    private Map<String, List<Integer>> tripstatus_map;
    private List<VehicleInfo> vehiclelist;
    private Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        private TextView status_name;
        private DonutProgress donutProgress;
        private LinearLayout linearLayout;

        public MyViewHolder(View view) {
            super(view);
            status_name = (TextView) view.findViewById(R.id.status_name);
            donutProgress = (DonutProgress) view.findViewById(R.id.donut_trip);
            linearLayout = (LinearLayout) view.findViewById(R.id.trip_main_layout);

        }
    }

    public StatusDonutAdapter(Map<String, List<Integer>> tripstatus_map, List<VehicleInfo> vehiclelist, Context context) {
        this.tripstatus_map = tripstatus_map;
        this.vehiclelist = vehiclelist;
        this.context = context;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.status_donut_layout, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // The position is looked up in the key set's iteration order, so the map must iterate in
        // the same order across binds, as a LinkedHashMap or TreeMap does.
        final Object key = tripstatus_map.keySet().toArray()[position];
        holder.status_name.setText(key.toString());
        final String color = Utility.getColor(key.toString());
        int size = tripstatus_map.get(key.toString()).size();
        // Integer division truncates the percentage: 3 of 8 vehicles gives 300 / 8 = 37.
        int number = size * 100;
        int donutpercentage = 0;

        try {
            // An empty vehicle list divides by zero. The exception is caught and the donut shows 0
            // percent.
            donutpercentage = number / vehiclelist.size();
        } catch (ArithmeticException e) {
            e.printStackTrace();
        }
        holder.donutProgress.setProgress(donutpercentage);
        holder.donutProgress.setText("" + size);
        // Color.parseColor throws IllegalArgumentException if Utility.getColor returns text it
        // cannot parse.
        holder.donutProgress.setFinishedStrokeColor(Color.parseColor(color));

        holder.linearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, Home.class);
                // The status is stored before startActivity is called.
                AxesTrackApplication.setDonut(key.toString());
                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return tripstatus_map.size();
    }
}
