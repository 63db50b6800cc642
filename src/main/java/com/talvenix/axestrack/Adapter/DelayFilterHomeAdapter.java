/*
 * Shows a row of delay-range filter chips, one per GroupModel, each labelled from its group name.
 * The selected range is stored app-wide as a 1-based position string through
 * AxesTrackApplication.setDelay_column. On each bind that value is turned back into an index into
 * GraphicalFilter.arraydelay, and the chip whose group name matches that entry is highlighted and
 * scrolled into view. A tap stores the new position, asks for rows to be rebound and passes the
 * lowercased group name to parentFrag.filterbyDelayMethod.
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

public class DelayFilterHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private VehicleListActivity parentFrag;
    private ArrayList<GroupModel> arrayList;
    private RecyclerView rvGroupFilter;
    /**
     * Position of the highlighted chip. It starts from the constructor value and is overwritten on
     * a tap and whenever a bound row matches the stored delay.
     */
    private int rowIndex = -1;
    private LinearLayoutManager ll;
    private String val = "";
    public DelayFilterHomeAdapter(Activity context, ArrayList<GroupModel> groupArrayList, VehicleListActivity parentFrag,
                                 RecyclerView rvGroupFilter, int rowIndex, LinearLayoutManager ll, String val) {
        this.context = context;
        this.arrayList = groupArrayList;
        this.parentFrag = parentFrag;
        this.rvGroupFilter = rvGroupFilter;
        this.rowIndex = rowIndex;
        this.ll = ll;
        this.val = val;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.group_item_layout_home, viewGroup, false);
        return new GroupGraphViewHolder(view);
    }

    /**
     * Label shared by all binds. It is reassigned on every bind before use, so it holds only the
     * most recent row's label.
     */
    private String name;
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final GroupGraphViewHolder holder = (GroupGraphViewHolder) viewHolder;
        LogUtils.debug("Trip Filter Adapter ", " Row Index ? " + AxesTrackApplication.getDelay() + " position ? " + arrayList.get(position).getGroupName());
        // Names are matched ignoring case, and any name not listed falls through to "16+ hours".
        // For example, "0-6" is shown as ">0-2 hours".
        if(arrayList.get(position).getGroupName()
                .equalsIgnoreCase("No Delay")){
            name = "No Delay";
        }else if(arrayList.get(position).getGroupName()
                .equalsIgnoreCase("0-6")){
            name = ">0-2 hours";
        }else if(arrayList.get(position).getGroupName()
                .equalsIgnoreCase("6-12")){
            name = "2-4 hours";
        }else if(arrayList.get(position).getGroupName()
                .equalsIgnoreCase("12-18")){
            name = "4-8 hours";
        }else if(arrayList.get(position).getGroupName()
                .equalsIgnoreCase("18-24")){
            name = "8-16 hours";
        }else{
            name = "16+ hours";
        }
        holder.tvGroupName.setText(name);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rowIndex = position;
                // Stores the position 1-based. A tap on position 2 stores "3", which the bind code
                // later turns back into index 2 of arraydelay. The chip is therefore highlighted
                // only when arraydelay is in the same order as this list.
                AxesTrackApplication.setDelay_column(String.valueOf((position+1)));
                holder.item.setAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));
                notifyItemChanged(position);
                // Asks for every other index to be rebound so that its colors are recomputed from
                // the stored delay column. Meanwhile the tapped holder is set to unselected colors
                // here, and its own queued rebind reapplies the highlight.
                for (int i = 0; i <= arrayList.size(); i++) {
                    if(i!=rowIndex){
                        if(AxesTrackApplication.getThemenew(context)==0){
                            holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));

                        }else{
                            holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                            holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                        }

                        notifyItemChanged(i);
                    }
                }
                // Passes the raw group name in lower case, so "No Delay" becomes "no delay",
                // rather than the label shown.
                parentFrag.filterbyDelayMethod(arrayList.get(position).getGroupName()
                        .toLowerCase());

            }
        });
        // The stored delay column must parse as an integer from 1 to arraydelay.length. A
        // non-numeric value is caught below, and the row then keeps whatever colors its view
        // already had.
        try {
            LogUtils.debug("Adapter ", "Idle is ? " + GraphicalFilter.arraydelay[Integer.parseInt(AxesTrackApplication.getDelay_column())-1]);

            if(GraphicalFilter.arraydelay[Integer.parseInt(AxesTrackApplication.getDelay_column())-1]
                    .equalsIgnoreCase(arrayList.get(position).getGroupName())){
                rowIndex = position;
                // Selected colors: brown with the splitter color on theme 0, light blue with white
                // text otherwise.
                if(AxesTrackApplication.getThemenew(context)==0){
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.brown));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.common_action_bar_splitter));
                }else{
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.bluelight));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.white));
                }

                // Scrolls the list so that the selected chip sits 20 pixels from the start.
                ll.scrollToPositionWithOffset(rowIndex, 20);

            } else {
                // Unselected colors, the same pair that a tap applies.
                if(AxesTrackApplication.getThemenew(context)==0){
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));

                }else{
                    holder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                    holder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                }
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Holds the tappable card and its label, looked up once when the holder is created.
     */
    public class GroupGraphViewHolder extends RecyclerView.ViewHolder {
        private CardView item;
        private TextView tvGroupName;

        public GroupGraphViewHolder(View itemView) {
            super(itemView);
            item = itemView.findViewById(R.id.item);
            tvGroupName = itemView.findViewById(R.id.tv_group_name);

        }
    }
}
