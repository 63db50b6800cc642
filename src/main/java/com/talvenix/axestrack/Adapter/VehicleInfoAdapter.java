/*
 * Lists sensor readings as name and value rows. addItem replaces the whole content and refreshes
 * every row, and each bind fills a row through the holder's bindTo.
 */
package com.talvenix.axestrack.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Model.VehicleData;
import com.talvenix.axestrack.R;

import java.util.ArrayList;

public class VehicleInfoAdapter extends RecyclerView.Adapter<VehicleInfoAdapter.ItemViewHolder> {

    ArrayList<VehicleData.SensorData> list = new ArrayList<>();
    /**
     * Clears the list before adding, so each call replaces the data rather than appending to it;
     * notifyDataSetChanged then rebinds all rows.
     */
    public void addItem(ArrayList<VehicleData.SensorData> item) {
        list.clear();
        list.addAll(item);
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(
                LayoutInflater.from(parent.getContext()).inflate(R.layout.row_item_sensor_info,
                        parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bindTo(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Static, so it holds no reference to the adapter; bindTo is its only binding step.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        private final TextView statusName;
        private final TextView statusValue;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            statusName = itemView.findViewById(R.id.textcustsen12);
            statusValue = itemView.findViewById(R.id.textcustsen12Value);
        }

        /**
         * Writes the reading's name and value into the two text views looked up in the
         * constructor.
         */
        public void bindTo(VehicleData.SensorData item) {
            statusName.setText(item.getName());
            statusValue.setText(item.getValue());
        }
    }
}
