/*
 * Builds the dashboard drawer rows, each showing a NavItemVo's title and icon. The row layout
 * depends on the theme value stored through AxesTrackApplication. Removal with notifyItemRemoved
 * and the fixed lookup of index 8 work as in NavigationDrawerAdapter.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.NavItemVo;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapterDashboard extends RecyclerView.Adapter<NavigationDrawerAdapterDashboard.MyViewHolder> {

    /**
     * These static fields are shared by all instances of this adapter. They are separate from
     * NavigationDrawerAdapter's fields of the same names.
     */
    public static RelativeLayout settinglayout;
    public static Animation blink;
    List<NavItemVo> data = Collections.emptyList();
    private LayoutInflater inflater;
    private Context context;

    public NavigationDrawerAdapterDashboard(Context context, List<NavItemVo> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * Removes the row in place from the caller's list, which must be modifiable. RecyclerView is
     * told that only this row went away, so the later rows shift up with an animation.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Index 8 is the ninth item. A shorter list makes get throw, the exception is caught and
     * turned into null, and so callers must check for null.
     */
    public NavItemVo getItemForWonder() {
        try {
            return data.get(8);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The theme is read each time a holder is created, not on bind. A value of 0 selects
        // drawer_item_layout_dashboard, and any other value selects the light layout. Holders
        // already created keep their layout until RecyclerView makes new ones.
        if (AxesTrackApplication.getThemenew(context) == 0) {
            view = inflater.inflate(R.layout.drawer_item_layout_dashboard, parent, false);
        } else {
            view = inflater.inflate(R.layout.drawer_item_layout_dashboard_light, parent, false);
        }
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavItemVo current = data.get(position);
        holder.title.setText(current.getTitle());

        // A NotFoundException for the icon id is caught here, so one bad resource leaves the row
        // showing its title instead of ending the bind.
        try {
            holder.imgIcon.setImageResource(current.getIcon());
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }

        if (AxesTrackApplication.getLoginType(context) == 1 && position == 2) {
            if (!AxesTrackApplication.getRegisterSuccessful(context).equals("true")) {
                if (AxesTrackApplication.getLoginType(context) == utils.VERY_BASIC) {
                } else {
                }
            }
        } else if (AxesTrackApplication.getLoginType(context) == 2 && position == 3) {
            if (!AxesTrackApplication.getRegisterSuccessful(context).equals("true")) {
                if (AxesTrackApplication.getLoginType(context) == utils.VERY_BASIC) {
                } else {
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imgIcon;
        View view;
        RelativeLayout layout;

        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            imgIcon = (ImageView) itemView.findViewById(R.id.icon);
            view = itemView.findViewById(R.id.viewLine);
            layout = itemView.findViewById(R.id.wholeLayout);
        }

    }
}
