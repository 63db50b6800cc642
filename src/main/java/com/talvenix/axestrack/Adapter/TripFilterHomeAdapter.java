/*
 * Shows group names as selectable cards inside VehicleListActivity. A row counts as selected when
 * its name equals AxesTrackApplication.getDonut(). Binding that row gives it the highlight colors
 * for the current theme and scrolls the list to it. Tapping a row stores its name as the new
 * selection and asks the adapter to rebind the rows. It then calls the parent fragment's
 * filterbyTripStatusMethod with the name in lower case.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Fragments.Common.VehicleListActivity;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.GroupModel;

import java.util.ArrayList;

public class TripFilterHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * rowIndex starts at the constructor's position and is overwritten on each tap and on each
     * bind of the selected row. The field position1 is hidden by the onBindViewHolder parameter of
     * the same name.
     */
    private int rowIndex, position1 = -1;
    private LinearLayoutManager ll;
    private String val = "";
    private ArrayList<GroupModel> arrayList;
    private Context context;
    private VehicleListActivity parentFrag;
    private RecyclerView rvGroupFilter;

    public TripFilterHomeAdapter(Activity context, ArrayList<GroupModel> activityList, Fragment parentFrag,
                                 RecyclerView rvGroupFilter, int position, LinearLayoutManager ll,
                                 String pageType) {
        this.context = context;
        this.arrayList = activityList;
        // The cast requires the parent fragment to be a VehicleListActivity, and throws
        // ClassCastException otherwise.
        this.parentFrag = (VehicleListActivity) parentFrag;
        this.rvGroupFilter = rvGroupFilter;
        this.rowIndex = position;
        this.ll = ll;
        this.val = pageType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.group_item_layout_home, parent, false);
        return new GroupGraphViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position1) {
        // The cast holds because onCreateViewHolder only ever creates GroupGraphViewHolder.
        final GroupGraphViewHolder groupGraphViewHolder = (GroupGraphViewHolder) holder;
        groupGraphViewHolder.tvGroupName.setText(arrayList.get(position1).getGroupName());
        groupGraphViewHolder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position1 is the bind-time position captured by the final parameter.
                rowIndex = position1;
                // The selection is stored before the notifyItemChanged calls, so the rebinds that
                // follow compare against the new name and highlight this row.
                AxesTrackApplication.setDonut(arrayList.get(position1).getGroupName());
                groupGraphViewHolder.item.setAnimation(AnimationUtils.loadAnimation(context, R.anim.zoom_in));
                notifyItemChanged(position1);
                // Reset every other row to the unselected look
                for (int i = 0; i < arrayList.size(); i++) {
                    if (i != rowIndex) {
                        if (AxesTrackApplication.getThemenew(context) == 0) {
                            groupGraphViewHolder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                            groupGraphViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                        } else {
                            groupGraphViewHolder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                            groupGraphViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
                        }
                        // Each rebind lets the getDonut comparison below set that row's colors.
                        notifyItemChanged(i);
                    }
                }
                // The filter receives the lower-cased group name, so "Running" is passed as
                // "running".
                parentFrag.filterbyTripStatusMethod(arrayList.get(position1).getGroupName().toLowerCase());

            }
        });
        // The comparison is case-sensitive, and it calls equals on getDonut(), which therefore
        // must not return null.
        if (AxesTrackApplication.getDonut().equals(arrayList.get(position1).getGroupName())) {
            rowIndex = position1;
            if (AxesTrackApplication.getThemenew(context) == 0) {
                groupGraphViewHolder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.brown));
                groupGraphViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.common_action_bar_splitter));
            } else {
                groupGraphViewHolder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.bluelight));
                groupGraphViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.white));
            }
            // LinearLayoutManager treats the offset as pixels from the start edge, and the scroll
            // runs every time the selected row is bound.
            ll.scrollToPositionWithOffset(rowIndex, 20);

        } else {
            // Non-selected rows get the same gray-text colors used in the tap handler for the
            // current theme.
            if (AxesTrackApplication.getThemenew(context) == 0) {
                groupGraphViewHolder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.black1));
                groupGraphViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
            } else {
                groupGraphViewHolder.tvGroupName.setBackgroundColor(context.getResources().getColor(R.color.white));
                groupGraphViewHolder.tvGroupName.setTextColor(context.getResources().getColor(R.color.grayfilter));
            }
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


    public class GroupGraphViewHolder extends RecyclerView.ViewHolder {
        private TextView tvGroupName;
        private CardView item;

        public GroupGraphViewHolder(View view) {
            super(view);
            item = view.findViewById(R.id.item);
            tvGroupName = view.findViewById(R.id.tv_group_name);
        }

    }


}
