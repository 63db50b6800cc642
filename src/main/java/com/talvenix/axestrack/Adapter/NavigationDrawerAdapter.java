/*
 * Builds the navigation drawer rows, each showing a NavItemVo's title and icon from
 * drawer_item_layout. Items can be removed with an animated notify, and the item at a fixed index,
 * 8, can be fetched on its own.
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
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.NavItemVo;

import java.util.Collections;
import java.util.List;

public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.MyViewHolder> {

    /**
     * Starts as an empty immutable list. The constructor replaces it with the caller's list, which
     * delete then changes in place.
     */
    List<NavItemVo> data = Collections.emptyList();
    /**
     * Both static fields are shared by every instance of this adapter.
     */
    public static RelativeLayout settinglayout;
    private LayoutInflater inflater;
    private Context context;
    public static Animation blink;

    public NavigationDrawerAdapter(Context context, List<NavItemVo> data) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    /**
     * The list must support remove; otherwise this throws UnsupportedOperationException.
     * notifyItemRemoved lets RecyclerView animate the removal and shift the later rows instead of
     * rebinding them all. position must be within the list.
     */
    public void delete(int position) {
        data.remove(position);
        notifyItemRemoved(position);
    }

    /**
     * Returns the item at index 8, the ninth entry. A shorter list makes get throw
     * IndexOutOfBoundsException, which is caught and turned into null.
     */
    public NavItemVo getItemForWonder(){
        try {
            return data.get(8);
        }catch (Exception e){
            return null;
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.drawer_item_layout, parent, false);
        MyViewHolder holder = new MyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        NavItemVo current = data.get(position);
        holder.title.setText(current.getTitle());

        // Logs on every bind, not once per item, because rows are bound again while scrolling.
        LogUtils.debug("DRAWER","DrawerListAdapter>>> " + current.getTitle());

        // A missing icon resource is caught and only prints a stack trace, so the row still shows
        // its title.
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

        /**
         * The views are looked up once per holder, so binding does no view searches.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            imgIcon = (ImageView) itemView.findViewById(R.id.icon);
            view = itemView.findViewById(R.id.viewLine);
            layout = itemView.findViewById(R.id.wholeLayout);
        }

    }
}
