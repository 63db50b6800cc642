/*
 * Shows vehicle groups as cards in a RecyclerView. Each card shows the group's short name, full
 * name, a vehicle count padded to two digits, and the background and text colours stored in the
 * model. Tapping a card passes the view, the group name and the bound position to the listener
 * given to the constructor. The width of the card layout depends on how many groups the list holds
 * when the holder is created.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.GridViewImages;
import com.talvenix.axestrack.Common.GroupModelOne;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.ArrayList;
import java.util.Random;

public class DashboardGroupsAdapter extends RecyclerView.Adapter<DashboardGroupsAdapter.MyViewHolder> {

    private ArrayList<GroupModelOne> groupsModels;
    private Context context;

    private GridViewImages gridViewImages;
    /**
     * Called on every card tap without a null check, so the constructor needs a non-null listener.
     */
    private final OnItemClickListener listener;

    public interface OnItemClickListener
    {
        void onItemClick(View view, String groupname, int position);
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView group_count_1;
        private TextView group_name_small_1;
        private TextView group_name_complete_1;
        private LinearLayout main_layout;
        private CardView card;


        public MyViewHolder(View view) {
            super(view);

            group_count_1 = (TextView) view.findViewById(R.id.group_count_1);
            group_name_small_1 = (TextView) view.findViewById(R.id.group_name_small_1);
            group_name_complete_1 = (TextView) view.findViewById(R.id.group_name_complete_1);
            main_layout = (LinearLayout) view.findViewById(R.id.main_layout);
            card = (CardView) view.findViewById(R.id.card);
        }
    }

    // text_color corresponds to background_color
    private final String[] text_color = {"#700D0D","#172272","#013A2F", "#B23E0C", "#421717", "#680733", "#194E4F", "#7F5018", "#272466", "#232326", "#013F33", "#034A63", "#454849", "#013535" , "#47400C"};
    private final String[] background_color = {"#C63E3E","#5c6abc" ,"#489b8b", "#d89568" , "#773737", "#932758", "#59b2bf", "#d19a52", "#7165c7", "#5f6170", "#53c480", "#047db2", "#b2b6b7", "#3d8484", "#938b4e"};

    public DashboardGroupsAdapter(ArrayList<GroupModelOne> groupsModels, Context context, OnItemClickListener listener) {
        this.groupsModels = groupsModels;
        this.context = context;
        gridViewImages = new GridViewImages(context);
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        if(AxesTrackApplication.getThemenew(context) == 0){
            itemView = LayoutInflater.from(context).inflate(R.layout.dashboard_group_recycler_item_one, parent, false);
        }
        else{
            itemView = LayoutInflater.from(context).inflate(R.layout.dashboard_group_recycler_item_one, parent, false);
        }

        // The size is read when a holder is created, so holders made earlier keep their old layout
        // params. A single group fills the parent in both directions.
        if(this.groupsModels.size() == 1)
        {
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            
            itemView.findViewById(R.id.main_layout).setLayoutParams(lp);
        }
        if(this.groupsModels.size() == 2)
        {
            // 170dp converted to pixels
            int px = (int) (context.getResources().getDisplayMetrics().density * 170.0f + 0.5f);

            // The width is 170dp converted to pixels and rounded: at a density of 2.0, 170 × 2 +
            // 0.5 = 340.5, which truncates to 340 px. The height wraps its content.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(px, LinearLayout.LayoutParams.WRAP_CONTENT);
            
            itemView.findViewById(R.id.main_layout).setLayoutParams(lp);
        }

        return new MyViewHolder(itemView);
    }


    @Override
    public int getItemViewType(int position) {

        // Returns the base default, so every item shares one view type and one layout.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.group_name_small_1.setText(groupsModels.get(position).getGroup_name_small());
        holder.group_name_complete_1.setText(groupsModels.get(position).getGroup_name());
        // Counts below 10 get a leading zero: 7 shows "07" and 12 shows "12". A negative count
        // such as -3 would show "0-3".
        if (groupsModels.get(position).getNumberofvehicles() < 10)
            holder.group_count_1.setText("0" + groupsModels.get(position).getNumberofvehicles());
        else
            holder.group_count_1.setText(groupsModels.get(position).getNumberofvehicles() + "");

        LogUtils.debug("GroupAdapter", "count " + groupsModels.get(position).getNumberofvehicles());

        Random rand = new Random();
        int  n = rand.nextInt(15);

        // The colours come from the model as strings that Color.parseColor accepts, such as
        // "#C63E3E"; a string it cannot parse throws IllegalArgumentException.
        holder.card.setCardBackgroundColor(Color.parseColor(groupsModels.get(position).getBackgroundColor()));
        holder.group_count_1.setTextColor(Color.parseColor(groupsModels.get(position).getTextColor()));

        // A new listener replaces the old one on each bind and reads the model at the position
        // captured during that bind.
        holder.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug("Group Name ", "Clicked "+groupsModels.get(position).getGroup_name());
                listener.onItemClick(v, groupsModels.get(position).getGroup_name(), position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // One card per group in the list passed in; that list is kept by reference, not copied.
        return groupsModels.size();
    }

}
