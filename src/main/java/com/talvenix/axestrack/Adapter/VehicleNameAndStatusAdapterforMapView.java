/*
 * Shows vehicle names for the map view with a status dot and an add/selected toggle, and leaves
 * the response to each toggle to a subclass through onClickAddVehicle. Selection is stored on the
 * records themselves through setSelected. It therefore carries over through rebinding and
 * filterList as long as the same record objects are passed in. The theme value from
 * AxesTrackApplication picks a dark or light row layout and the matching unselected icon and
 * marker background. Each toggle flips one record, redraws that row and hands the whole list to
 * the subclass.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.model.VehicleInfoForMapView;

import java.util.ArrayList;

public abstract class VehicleNameAndStatusAdapterforMapView extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<VehicleInfoForMapView> vehiclelist;
    private Context context;

    public VehicleNameAndStatusAdapterforMapView(Context context, ArrayList<VehicleInfoForMapView> vehiclelist) {
        this.context = context;
        this.vehiclelist = vehiclelist;

    }

    /**
     * Replaces the held list by reference and redraws every row. Later toggles and callbacks work
     * on this list.
     */
    public void filterList(ArrayList<VehicleInfoForMapView> filterlsit) {
        vehiclelist = filterlsit;
        notifyDataSetChanged();
    }

    /**
     * Receives the toggled row's position, its vehicle name and the full current list. The list's
     * isSelected flags already include the toggle.
     */
    public abstract void onClickAddVehicle(int position, String vehicleNo, ArrayList<VehicleInfoForMapView> mvehiclelist);

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Theme 0 uses the dark row layout and any other value uses the light one. Both layouts
        // need every id the view holder reads.
        if(AxesTrackApplication.getThemenew(context)==0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itme_layout_map_vehicle, parent, false);
            return new VehicleItemViewHolder(view);
        }
        else{
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.itme_layout_map_vehicle_light, parent, false);
            return new VehicleItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VehicleItemViewHolder itemViewHolder = (VehicleItemViewHolder) holder;
        itemViewHolder.vehicleName.setText(vehiclelist.get(position).getVehicleName());

        String status;
        // Moving takes priority over no-data: moving 1 gives green, otherwise noDate 1 gives red,
        // and anything else gives yellow.
        if (vehiclelist.get(position).getMoving() == 1)
            status = "green";
        else if (vehiclelist.get(position).getNoDate() == 1)
            status = "red";
        else
            status = "yellow";

        if (status.equalsIgnoreCase("red")) {
            itemViewHolder.status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_red));
        } else if (status.equalsIgnoreCase("green")) {
            itemViewHolder.status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_green));
        } else {
            itemViewHolder.status.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.circle_yellow));
        }

        // Selected rows get the selection icon and the sky marker in both themes. Unselected rows
        // get the add icon with a black marker for theme 0 or a gray one otherwise.
        if (vehiclelist.get(position).isSelected()) {
            itemViewHolder.imgAdd.setImageDrawable(context.getResources().getDrawable(R.drawable.selection));
            itemViewHolder.marker.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_right_innser_sky));
            // Padding is set again after each background change because setting a background
            // drawable can replace the view's padding with the drawable's own.
            itemViewHolder.marker.setPadding(10,10,10,10);

        }
        else {
            if(AxesTrackApplication.getThemenew(context)==0){
            itemViewHolder.imgAdd.setImageDrawable(context.getResources().getDrawable(R.drawable.add));
            itemViewHolder.marker.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_right_inner_black));}
            else{
                itemViewHolder.imgAdd.setImageDrawable(context.getResources().getDrawable(R.drawable.add_light));
                itemViewHolder.marker.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.rounded_right_inner_gray));

            }
            itemViewHolder.marker.setPadding(10,10,10,10);

        }

    }

    @Override
    public int getItemCount() {
        return vehiclelist.size();
    }
private void showVehicleDialog(){

    final Dialog dialog = new Dialog(context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setLayout(750, 750);
    dialog.getWindow().setBackgroundDrawable(
            new ColorDrawable(Color.TRANSPARENT));
    if(AxesTrackApplication.getThemenew(context)==0)
    dialog.setContentView(R.layout.alert_dialog_dark_map_view);
    else
        dialog.setContentView(R.layout.alert_layout_light);
    TextView ok = (TextView) dialog.findViewById(R.id.ok);
    TextView txt = (TextView) dialog.findViewById(R.id.txt);
    Spannable word = new SpannableString("Only Seven Vehicles Could be\n selected at a time");
    word.setSpan(
            new ForegroundColorSpan(context.getResources().getColor(R.color.card_sky_color)), 5, 19,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    txt.setText(word);

    ok.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            dialog.dismiss();
        }
    });
    dialog.show();
}
    public class VehicleItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView status;
        private TextView vehicleName;
        private ImageView imgAdd;
        private RelativeLayout addVehicle;
        private LinearLayout marker;
        private int count = 0;

        public VehicleItemViewHolder(View itemView) {
            super(itemView);
            status = (ImageView) itemView.findViewById(R.id.img_status);
            imgAdd = (ImageView) itemView.findViewById(R.id.img_add);
            vehicleName = (TextView) itemView.findViewById(R.id.tv_vehicle_number);
            addVehicle = (RelativeLayout) itemView.findViewById(R.id.rl_add);
            marker=(LinearLayout) itemView.findViewById(R.id.marker);
            // Sets a starting padding of 10 pixels on each side, the same value binding reapplies
            // after every marker background change.
            marker.setPadding(10,10,10,10);
            addVehicle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Tapping a selected row deselects it, and tapping an unselected row selects
                    // it. In both branches count ends as the number of other selected records. For
                    // example, with three selected including this one, deselecting leaves count at
                    // 2.
                    if (vehiclelist.get(getAdapterPosition()).isSelected()) {

                        vehiclelist.get(getAdapterPosition()).setSelected(false);
                        count = 0;
                        for(VehicleInfoForMapView vehicleInfoForMapView : vehiclelist){
                            if(vehicleInfoForMapView.isSelected())
                                count ++;
                        }
                    } else {

                        count = 0;
                        for(VehicleInfoForMapView vehicleInfoForMapView : vehiclelist){
                            if(vehicleInfoForMapView.isSelected())
                                count ++;
                        }
                        vehiclelist.get(getAdapterPosition()).setSelected(true);
                    }

                    // The row is redrawn before the callback. The callback reads the position
                    // again, so it reports the row whose record was just toggled.
                    notifyItemChanged(getAdapterPosition());
                    onClickAddVehicle(getAdapterPosition(), vehiclelist.get(getAdapterPosition()).getVehicleName(), vehiclelist);
                }
            });
        }
    }
}
