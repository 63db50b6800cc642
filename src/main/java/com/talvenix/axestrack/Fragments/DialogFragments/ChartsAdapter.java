/*
 * Shows one row per vehicle name and, on a tap, opens MapMergedActivity with the position stored
 * for that name in pos_map plus a From_Map extra of "No".
 */
package com.talvenix.axestrack.Fragments.DialogFragments;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.MapMergedActivity;
import com.talvenix.axestrack.R;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;
import java.util.List;

public class ChartsAdapter extends RecyclerView.Adapter<ChartsAdapter.MyViewHolder> {
    private List<String> veh_list;
    private Context context;
    private int id;
    private HashMap<String, LatLng> pos_map;

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it appear once the
     * adapter is notified; pos_map starts empty.
     */
    public ChartsAdapter(List<String> veh_list, Context context) {
        this.veh_list = veh_list;
        this.context = context;
        this.pos_map = new HashMap<>();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.charts_veh, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        if (position == (veh_list.size())) {
            holder.view.setVisibility(View.GONE);
        } else
            holder.view.setVisibility(View.VISIBLE);
        holder.vehname.setText(veh_list.get(position));
        holder.vehname.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is captured when the row is bound; a name with no entry in pos_map
                // puts a null Position extra on the intent.
                LatLng latLng = pos_map.get(veh_list.get(position));
                Intent tracking = new Intent(context, MapMergedActivity.class);
                tracking.putExtra("Position", latLng);
                tracking.putExtra("From_Map", "No");
                // The context may not be an Activity, and starting an activity from any other
                // context requires FLAG_ACTIVITY_NEW_TASK.
                tracking.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(tracking);
            }
        });
    }

    @Override
    public int getItemCount() {
        return veh_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView vehname;
        public View view;

        public MyViewHolder(View view) {
            super(view);
            // Each row layout must hold a TextView with id vehname and a view with id view.
            vehname = (TextView) view.findViewById(R.id.vehname);
            this.view = view.findViewById(R.id.view);
        }
    }
}
