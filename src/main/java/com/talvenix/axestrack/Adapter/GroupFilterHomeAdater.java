/*
 * Shows group names as a row of selectable chips and filters the vehicle list by the tapped group.
 * The adapter keeps the selected position in rowIndex, which the constructor seeds. Binding paints
 * the selected chip with highlight colours and every other chip with plain colours, each pair
 * picked by the app's theme. A tap stores the new position, animates the chip, asks the
 * RecyclerView to rebind the changed rows and passes the lower-cased group name to the vehicle
 * list screen's search.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class GroupFilterHomeAdater extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GroupModel> arrayList;
    private Context context;
    private VehicleListActivity parentFrag;
    private RecyclerView rvGroupFilter;
    /**
     * Position of the selected chip; a value that matches no position leaves every chip plain.
     */
    private int rowIndex = -1;
    private int position1 = -1;
    private LinearLayoutManager ll;

    public GroupFilterHomeAdater(Activity context, ArrayList<GroupModel> arrayList, VehicleListActivity parentFrag,
                                 RecyclerView rvGroupFilter,int rowIndex, LinearLayoutManager ll) {
        this.context = context;
        this.arrayList = arrayList;
        this.parentFrag = parentFrag;
        this.rvGroupFilter = rvGroupFilter;
        this.rowIndex = rowIndex;
        this.ll = ll;
    }

    public class GroupGraphViewHolder extends RecyclerView.ViewHolder {
        private CardView item;
        private TextView tvGroupName;

        public GroupGraphViewHolder(View bike) {
            super(bike);
            item = bike.findViewById(R.id.item);
            tvGroupName = bike.findViewById(R.id.tv_group_name);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_layout_home, parent, false);
        return new GroupGraphViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseHolder, final int position) {
        final GroupGraphViewHolder holder = (GroupGraphViewHolder) baseHolder;
        holder.tvGroupName.setText(arrayList.get(position).getGroupName());
        // A new listener is set on every bind, and it captures the position it was bound at.
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Setting rowIndex before the notify calls is what makes the rebinds below paint
                // this chip as selected and the others as plain.
                rowIndex = position;
                holder.item.setAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));
                notifyItemChanged(position);

                // Each notifyItemChanged queues a rebind rather than repainting at once. For a
                // list of three with the tap on index 1, index 1 is notified above and the loop
                // notifies the other indices it visits, such as 0 and 2. Their binds then take the
                // plain branch because they no longer match rowIndex.
                for (int i = 0; i <= arrayList.size(); i++) {
                    if (i != rowIndex) {
                        if(AxesTrackApplication.getThemenew(context)==0) {
                            holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                        } else {
                            holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                        }
                        notifyItemChanged(i);
                    }
                }
                // The name is lower-cased before the search, so the screen receives "north" for a
                // group named "North".
                parentFrag.searchVehicleByGroup(arrayList.get(position).getGroupName().toLowerCase());
            }
        });

        // Theme 0 gives the selected chip brown with the splitter colour; any other theme uses
        // light blue with white text.
        if (rowIndex == position) {
            if(AxesTrackApplication.getThemenew(context)==0) {
                holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.brown));
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.common_action_bar_splitter));
            } else {
                holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.bluelight));
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.white));
            }
        } else {
            if(AxesTrackApplication.getThemenew(context)==0) {
                holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
            } else {
                holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
            }
        }
    }

    public int getItemCount() {
        return arrayList.size();
    }
}
