/*
 * Shows idle-duration buckets as a row of selectable chips and filters the vehicle list by the
 * tapped bucket. Each bucket key is shown under a fixed label. The selected chip is found on each
 * bind from the idle column saved on the application object, not from rowIndex. A tap saves its
 * one-based column there, repaints the chips, and passes the lower-cased key to the vehicle list
 * screen's idle filter. The next bind of each row then looks up that column in the graphical
 * filter's idle array and highlights the row whose key matches.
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
import com.talvenix.axestrack.Fragments.DialogFragments.GraphicalFilter;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class IdleFilterHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ArrayList<GroupModel> arrayList;
    private Context context;
    private VehicleListActivity parentFrag;
    private RecyclerView rvGroupFilter;
    /**
     * Seeded by the constructor and set again on taps and on matching binds. It decides which
     * indices the tap loop notifies and where the list scrolls.
     */
    private int rowIndex;
    private int position1 = -1;
    private LinearLayoutManager ll;
    private String val = "";
    String name;

    public IdleFilterHomeAdapter(Activity context, ArrayList<GroupModel> arrayList, VehicleListActivity parentFrag,
                                 RecyclerView rvGroupFilter, int rowIndex, LinearLayoutManager ll, String val) {
        this.context = context;
        this.arrayList = arrayList;
        this.parentFrag = parentFrag;
        this.rvGroupFilter = rvGroupFilter;
        this.rowIndex = rowIndex;
        this.ll = ll;
        this.val = val;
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
        LogUtils.debug("Trip Filter Adapter ", " Row Index ? " + AxesTrackApplication.getIdle() + " position ? " + arrayList.get(position).getGroupName());

        // Keys are matched case-insensitively and mapped to the labels below. Any key other than
        // the five listed shows "32+ hours".
        if (arrayList.get(position).getGroupName().equalsIgnoreCase("<2")) {
            name = "<2 hours";
        } else if (arrayList.get(position).getGroupName().equalsIgnoreCase("2-5")) {
            name = "2-4 hours";
        } else if (arrayList.get(position).getGroupName().equalsIgnoreCase("5-10")) {
            name = "4-8 hours";

        } else if (arrayList.get(position).getGroupName().equalsIgnoreCase("10-24")) {
            name = "8-16 hours";

        } else if (arrayList.get(position).getGroupName().equalsIgnoreCase("24-32")) {
            name = "16-32 hours";
        } else {
            name = "32+ hours";
        }
        holder.tvGroupName.setText(name);
        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rowIndex = position;
                // The column is stored one-based, so a tap on position 2 saves "3", and the bind
                // step subtracts one to get index 2 back.
                AxesTrackApplication.setIdle_column(String.valueOf(position + 1));
                holder.item.setAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));
                notifyItemChanged(position);
                // The loop asks for a rebind of every index it visits other than the tapped one,
                // so each of those rows re-runs the selection check below with the newly saved
                // column.
                for (int i = 0; i <= arrayList.size(); i++) {
                    if (i != rowIndex) {
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                        } else {
                            holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                        }
                        notifyItemChanged(i);
                    }
                }
                parentFrag.filterbyIdleMethod(arrayList.get(position).getGroupName().toLowerCase());
            }
        });

        // With no saved column, parseInt throws NumberFormatException (also for null). The catch
        // only prints it, so that bind sets neither the selected nor the plain colours.
        try {
            LogUtils.debug("Adapter ", "Idle is ? " + GraphicalFilter.arrayilde[Integer.parseInt(AxesTrackApplication.getIdle_column()) - 1]);
            // The match is by group name, not by position. The highlighted row is the one whose
            // name equals, ignoring case, the idle array's entry at the saved column index.
            if (GraphicalFilter.arrayilde[Integer.parseInt(AxesTrackApplication.getIdle_column()) - 1].equalsIgnoreCase(arrayList.get(position).getGroupName())) {
                rowIndex = position;
                if (AxesTrackApplication.getThemenew(context) == 0) {
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.brown));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.common_action_bar_splitter));
                } else {
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.bluelight));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.white));
                }
                // Scrolls the layout manager so the selected chip sits 20 pixels from the start
                // edge; this runs on every bind of that row.
                ll.scrollToPositionWithOffset(rowIndex, 20);
            } else {
                if (AxesTrackApplication.getThemenew(context) == 0) {
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                } else {
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                }
            }
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
        }

    }

    public int getItemCount() {
        return arrayList.size();
    }
}
