/*
 * Draws each vehicle group as a horizontal bar whose length follows its vehicle count, beside the
 * count and group name, inside a graphical filter dialog. Every bind clears five filter values
 * kept on the application object. A tap on a row filters the vehicle list screen by that group,
 * adds a group title filter for that position and closes the dialog.
 */
package com.talvenix.axestrack.Adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class GroupGraphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Bar colours, reused in order when there are more groups than entries.
     */
    private int[] images = new int[]{R.drawable.block_red_with_border, R.drawable.block_purple_with_border, R.drawable.block_yellow_with_border, R.drawable.block_azure, R.drawable.block_green, R.drawable.block_magenta, R.drawable.block_pink, R.drawable.block_sky_blue};
    private ArrayList<GroupModel> arrayList;
    private GraphicalFilter graphicalFilter;
    private VehicleListActivity vehicleListActivity;

    public GroupGraphAdapter(GraphicalFilter graphicalFilter, ArrayList<GroupModel> arrayList, VehicleListActivity vehicleListActivity) {
        this.graphicalFilter = graphicalFilter;
        this.arrayList = arrayList;
        this.vehicleListActivity = vehicleListActivity;
    }

    public class GroupGraphViewHolder extends RecyclerView.ViewHolder {
        private TextView tvCount;
        private TextView vehicleGroupName;
        private ImageView ivGroup;
        private LinearLayout llcontainer;

        public GroupGraphViewHolder(View bike) {
            super(bike);
            tvCount = bike.findViewById(R.id.tv_count);
            vehicleGroupName = bike.findViewById(R.id.vehicle_group);
            ivGroup = bike.findViewById(R.id.iv_group);
            llcontainer = bike.findViewById(R.id.ll);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_layout, parent, false);
        return new GroupGraphViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        final GroupGraphViewHolder holder = (GroupGraphViewHolder) viewHolder;
        // Tells RecyclerView not to recycle this holder, so its views are not handed to another
        // position after it scrolls off.
        holder.setIsRecyclable(false);
        // This runs on each row bind, so just showing this list resets the delay, idle, idle
        // column, donut and delay column values to null.
        AxesTrackApplication.setDelay(null);
        AxesTrackApplication.setIdle(null);
        AxesTrackApplication.setIdle_column(null);
        AxesTrackApplication.setDonut(null);
        AxesTrackApplication.setDelay_column(null);

        holder.tvCount.setText(String.valueOf(arrayList.get(position).getCount()));
        holder.vehicleGroupName.setText(arrayList.get(position).getGroupName());
        ViewGroup.LayoutParams params1 = holder.ivGroup.getLayoutParams();
        // The width is in pixels, at four per vehicle, so a group of 25 vehicles gets a 100 pixel
        // bar and a group with no vehicles gets a zero-width bar.
        params1.width = arrayList.get(position).getCount() * 4;
        holder.ivGroup.requestLayout();

        // Position 9 with eight colours gives 9 % 8 = 1, the second colour.
        int i = position % images.length;
        holder.ivGroup.setBackgroundResource(images[i]); // Just to provide, differnet colors to block

        holder.llcontainer.setOnClickListener((View view) -> {
            // The search runs first, the title filter is added next, and the dialog is hidden
            // last. The group name is lower-cased for the search, while the title filter receives
            // the whole list and the position.
            vehicleListActivity.searchVehicleByGroup(arrayList.get(position).getGroupName().toLowerCase());
            vehicleListActivity.addGroupTitleFilter(arrayList, position);
            graphicalFilter.hideDialog();
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
