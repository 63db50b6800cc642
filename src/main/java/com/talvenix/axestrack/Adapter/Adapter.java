/*
 * Shows a list of dashboard labels as image tiles in a RecyclerView. Every row inflates the same
 * item layout. Binding picks a drawable by matching the row's label string exactly against nine
 * known labels. It uses the dark set when AxesTrackApplication.getThemenew returns 0 and the light
 * set for any other value. The list given to the constructor is kept by reference, so its size
 * sets the row count and its strings decide the images.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;

import java.util.ArrayList;

public class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used during binding to read the theme setting and to load drawables from resources.
     */
    private Context context;
    /**
     * Labels in display order, kept as passed in rather than copied.
     */
    private ArrayList<String> arraylist;

    public Adapter(Context con, ArrayList<String> arraylist) {
        this.context = con;
        this.arraylist = arraylist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false leaves attaching the view to the RecyclerView, as list rows require.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_settings_item_dark, parent, false);
        return new VehicleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns this holder type.
        VehicleItemViewHolder vehicleHolder = (VehicleItemViewHolder) holder;

        String linearlayout_item = arraylist.get(position);
        // The theme is read on every bind, so a theme change shows up as rows are rebound.
        if(AxesTrackApplication.getThemenew(context) == 0) {
            // Matching is exact and case-sensitive, so "Trip Status" would not match. A label
            // outside these nine leaves the image untouched, and a recycled view keeps whatever
            // drawable it showed before.
            if(linearlayout_item.equals("TRIP STATUS")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.trip_status_dark));
            }else if(linearlayout_item.equals("TRIP DELAY")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.trip_delay_dark));
            }else if(linearlayout_item.equals("VEHICLE IDLE")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.vehicle_idle_time_dark));
            }else if(linearlayout_item.equals("VEHICLE STATUS")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.vehicle_status_dark));
            }else if(linearlayout_item.equals("KM RUN")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.last_7_days_km_dark));
            }else if(linearlayout_item.equals("VEHICLE MAP")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.vehicle_map_dark));
            }else if(linearlayout_item.equals("DAYS FUEL")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.last_7_days_fuel_dark));
            }else if(linearlayout_item.equals("TODAY'S")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.today_fuel_price_dark));
            }else if(linearlayout_item.equals("GROUPS")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.groups_dark));
            }
        }else{
            if(linearlayout_item.equals("TRIP STATUS")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.trip_status_light));
            }else if(linearlayout_item.equals("TRIP DELAY")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.trip_delay_light));
            }else if(linearlayout_item.equals("VEHICLE IDLE")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.vehicle_idle_time_light));
            }else if(linearlayout_item.equals("VEHICLE STATUS")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.vehicle_status_light));
            }else if(linearlayout_item.equals("KM RUN")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.last_7_days_km_light));
            }else if(linearlayout_item.equals("VEHICLE MAP")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.vehicle_map_light));
            }else if(linearlayout_item.equals("DAYS FUEL")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.last_7_days_fuel_light));
            }else if(linearlayout_item.equals("TODAY'S")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.today_fuel_price_light));
            }else if(linearlayout_item.equals("GROUPS")) {
                vehicleHolder.img.setImageDrawable(context.getResources().getDrawable(R.drawable.groups_light));
            }
        }
    }

    @Override
    public int getItemCount() {
        // The row count follows the list directly, so a caller that changes the list must notify
        // the adapter.
        return arraylist.size();
    }

    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class VehicleItemViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;

        public VehicleItemViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain an ImageView with id img; otherwise img is null and
            // binding throws a NullPointerException.
            img = (ImageView) itemView.findViewById(R.id.img);
        }
    }
}
