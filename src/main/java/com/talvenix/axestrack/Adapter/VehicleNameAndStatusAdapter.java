/*
 * Lists vehicle names with a coloured status dot and leaves the click action to a subclass through
 * onClickVehicle. filterList swaps in a different list and redraws everything, which lets a
 * filtered list replace the full one and back. Binding picks a red, green or yellow dot from the
 * moving and no-data flags. A non-zero theme turns the row white with teal text.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.VehicleInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class VehicleNameAndStatusAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<VehicleInfo> vehiclelist;
    private Context context;

    public VehicleNameAndStatusAdapter(Context context,List<VehicleInfo> vehiclelist) {
        this.context = context;
        this.vehiclelist = vehiclelist;
    }

    /**
     * Replaces the held list by reference and redraws every row. Positions later passed to
     * onClickVehicle index the list set last.
     */
    public void filterList(ArrayList<VehicleInfo> filterlsit) {
        vehiclelist = filterlsit;
        notifyDataSetChanged();
    }

    /**
     * Called with the adapter position and the vehicle name when a name is tapped.
     */
    public abstract void onClickVehicle(int position, String vehicleNo);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_item, parent, false);
        return new VehicleItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleItemViewHolder itemViewHolder = (VehicleItemViewHolder) holder;
        itemViewHolder.vehicleName.setText(vehiclelist.get(position).getVehicleName());
        // Only a non-zero theme sets these colours. Theme 0 relies on the layout's own background
        // and text colour.
        if(AxesTrackApplication.getThemenew(context)!=0){
            itemViewHolder.vehicle_name_layout.setBackgroundColor(Color.WHITE);
            itemViewHolder.vehicleName.setTextColor(Color.parseColor("#59b2bf"));

        }
        String status;
        // Moving takes priority: moving 1 gives green even if noDate is also 1. noDate 1 on its
        // own gives red, and anything else gives yellow.
        if (vehiclelist.get(position).getMoving() == 1)
            status = "green";
        else if (vehiclelist.get(position).getNoDate() == 1)
            status = "red";
        else
            status = "yellow";

        if (status.equalsIgnoreCase("red")) {
            itemViewHolder.status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_red));
        } else if (status.equalsIgnoreCase("green")) {
            itemViewHolder.status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_green));
        } else {
            itemViewHolder.status.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_yellow));
        }

    }

    @Override
    public int getItemCount() {
        return vehiclelist.size();
    }

    public class VehicleItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView status;
        private TextView vehicleName;
        private LinearLayout vehicle_name_layout;
        public VehicleItemViewHolder(View itemView) {
            super(itemView);

            status = (ImageView) itemView.findViewById(R.id.status_dropdown);
            vehicleName = (TextView) itemView.findViewById(R.id.vehicle_name_odo);
            vehicle_name_layout =(LinearLayout) itemView.findViewById(R.id.vehicle_name_layout);
            // Only the name text is clickable. The position is read at tap time, so it matches
            // whichever list filterList set last.
            vehicleName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onClickVehicle(getAdapterPosition(), vehiclelist.get(getAdapterPosition()).getVehicleName());
                }
            });
        }
    }
}
