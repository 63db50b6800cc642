/*
 * Binds a list of GroupsModel entries to a RecyclerView in which each row shows two group cards
 * side by side. Each card shows a short name, a full name and a vehicle count padded to at least
 * two digits. Card colors come from the model when they are set. The second card is hidden when
 * its short name is null or empty. A tap on either card sends the group name and a flat group
 * index to the OnItemClickListener passed to the constructor.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.GridViewImages;
import com.talvenix.axestrack.Common.GroupsModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.ArrayList;
import java.util.Random;

public class DashboardGroupsAdapterThree extends RecyclerView.Adapter<DashboardGroupsAdapterThree.MyViewHolder> {

    private ArrayList<GroupsModel> groupsModels;
    private Context context;
    private GridViewImages gridViewImages; // is not being used currently

    private final String[] text_color = {"#700D0D","#172272","#013A2F",
            "#B23E0C","#421717","#680733","#194E4F","#7F5018","#272466", "#232326", "#013F33","#034A63","#454849",
            "#013535","#47400C"};

    private final String[] background_color = {"#C63E3E","#5c6abc","#489b8b","#d89568","#773737","#932758","#59b2bf","#d19a52",
            "#7165c7", "#5f6170", "#53c480","#047db2", "#b2b6b7", "#3d8484","#938b4e"};

    /**
     * Callback for card taps: it receives the tapped card view, that card's full group name and
     * the flat group index, which is row*2 for the first card and row*2+1 for the second.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String name, int position);
    }

    /**
     * Both click handlers call this without a null check, so the constructor must receive a
     * non-null listener or a tap will throw.
     */
    private final OnItemClickListener listener;

    public DashboardGroupsAdapterThree(ArrayList<GroupsModel> groupsModels, Context context, OnItemClickListener listener) {
        this.groupsModels = groupsModels;
        this.context = context;
        gridViewImages = new GridViewImages(context);
        this.listener = listener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = null;
        // Both theme branches inflate the same row layout. The parent is passed with attachToRoot
        // false, so the root's layout params apply and RecyclerView attaches the view itself.
        if(AxesTrackApplication.getThemenew(context)==0){
            view = LayoutInflater.from(context).inflate(R.layout.dashboard_group_recycler_item,viewGroup,false);
        }else{
            view = LayoutInflater.from(context).inflate(R.layout.dashboard_group_recycler_item,viewGroup,false);
        }
        return new MyViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the default type, so every row shares one view type and one pool of recycled
        // holders.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(MyViewHolder viewHolder, final int positionn) {

        int position = positionn;

        viewHolder.group_name_small_1.setText(groupsModels.get(position).getGroup_name_small());
        final int rand_num_normal = new Random().nextInt(15);


        // Colors are applied only when both text and background strings are present. Otherwise the
        // card keeps the colors its view already has. Color.parseColor throws
        // IllegalArgumentException for a string it cannot parse.
        if(groupsModels.get(position).getTextColor()!=null && groupsModels.get(position).getBackgroundColor()!=null){
            viewHolder.group_count_1.setTextColor(Color.parseColor(groupsModels.get(position).getTextColor()));
            viewHolder.first_card.setCardBackgroundColor(Color.parseColor(groupsModels.get(position).getBackgroundColor()));
        }


        // INVISIBLE, rather than GONE, keeps the second card's space in the row, so the first
        // card's width does not change on rows with a single group.
        if (groupsModels.get(position).getGroup_name_small2()!=null && !groupsModels.get(position).getGroup_name_small2().equalsIgnoreCase("")) {
            viewHolder.secondCard.setVisibility(View.VISIBLE);
            viewHolder.group_name_small_2.setText(groupsModels.get(position).getGroup_name_small2());
        } else {
            viewHolder.secondCard.setVisibility(View.INVISIBLE);
        }

        viewHolder.group_name_complete_1.setText(groupsModels.get(positionn).getGroup_name());
        viewHolder.group_name_complete_2.setText(groupsModels.get(positionn).getGroup_name2());

        // Pads single-digit counts with a leading zero: 7 becomes "07", while 12 stays "12".
        if (groupsModels.get(positionn).getNumberofvehicles()>=10)
            viewHolder.group_count_1.setText(""+groupsModels.get(positionn).getNumberofvehicles());
        else
            viewHolder.group_count_1.setText("0"+groupsModels.get(positionn).getNumberofvehicles());

        // Both typefaces are loaded from the app's assets on every bind. Each file must exist
        // under assets/fonts, or createFromAsset throws.
        Typeface customFont = Typeface.createFromAsset(context.getAssets(),"fonts/bebasneue_regular.ttf");

        Typeface customFont1 = Typeface.createFromAsset(context.getAssets(),"fonts/keepcalm.ttf");
        viewHolder.group_name_complete_1.setTypeface(customFont1);
        viewHolder.group_name_complete_2.setTypeface(customFont1);
        viewHolder.group_name_small_1.setTypeface(customFont1);
        viewHolder.group_name_small_2.setTypeface(customFont1);

        viewHolder.group_count_1.setTypeface(customFont);

        if (groupsModels.get(positionn).getNumberofvehicles2()>=10)
            viewHolder.group_count_2.setText(""+groupsModels.get(positionn).getNumberofvehicles2());
        else
            viewHolder.group_count_2.setText("0"+groupsModels.get(positionn).getNumberofvehicles2());

        LogUtils.debug("GroupAdapter","count "+groupsModels.get(positionn).getNumberofvehicles());

        // The second card is colored only when the earlier check left it visible and a second text
        // color is set. Its background string is then parsed as well, so it must also be a valid
        // color whenever text color 2 is present.
        if (viewHolder.secondCard.getVisibility()== View.VISIBLE && groupsModels.get(positionn).getTextColor2()!=null){
            LogUtils.debug("Color","At "+groupsModels.get(positionn).getTextColor2());
            viewHolder.group_count_2.setTypeface(customFont);
            viewHolder.group_count_2.setTextColor(Color.parseColor(groupsModels.get(positionn).getTextColor2()));
            viewHolder.secondCard.setCardBackgroundColor(Color.parseColor(groupsModels.get(positionn).getBackgroundColor2()));
        }

        // Each row holds two groups, so the flat group index is position*2 (+1 for the second card)
        viewHolder.first_card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(v,groupsModels.get(positionn).getGroup_name(),positionn*2);
            }
        });

        viewHolder.secondCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, a tap on the second card in row 3 reports index 7.
                listener.onItemClick(v,groupsModels.get(positionn).getGroup_name2(),positionn*2+1);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One adapter item is one row holding two groups, so each list entry carries a pair of
        // groups.
        return groupsModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView group_count_1,group_count_2;
        private TextView group_name_small_1,group_name_small_2;
        private TextView group_name_complete_1,group_name_complete_2;
        private CardView secondCard;
        private CardView first_card;

        /**
         * Looks up the row's six text views and two cards once, when the holder is created, so
         * that binding does not search the view tree again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);

            group_count_1 = itemView.findViewById(R.id.group_count_1);
            group_count_2 = itemView.findViewById(R.id.group_count_2);
            group_name_small_1 = itemView.findViewById(R.id.group_name_small_1);
            group_name_small_2 = itemView.findViewById(R.id.group_name_small_2);
            group_name_complete_1 = itemView.findViewById(R.id.group_name_complete_1);
            group_name_complete_2 = itemView.findViewById(R.id.group_name_complete_2);
            secondCard = itemView.findViewById(R.id.second_card);
            first_card = itemView.findViewById(R.id.first_card);

        }
    }
}
