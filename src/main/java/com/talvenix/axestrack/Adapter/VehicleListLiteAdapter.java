/*
 * Binds a list of lightweight vehicle records into RecyclerView cards and passes taps back through
 * a VehicleLiteInterface. Each bind reads the user type and login type from AxesTrackApplication
 * to decide which extras a row shows: a heading arrow, trip status, idle time, speed and dealer
 * extra info. The row colour comes from the moving and no-data flags. A tap stores the record in
 * AxesTrackApplication. It then calls either the text-to-speech hook, for a tap on the play area,
 * or the general callback, for a tap anywhere else. The list is held by reference, so a caller
 * that changes it directly must notify the adapter itself.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.VehicleLiteInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VehicleLiteInfo;

import java.util.ArrayList;

public class VehicleListLiteAdapter extends RecyclerView.Adapter<VehicleListLiteAdapter.VehicleListLiteViewHolder> {
    Context context;
    /**
     * This is the caller's own list, not a copy, and both binding and clicks index straight into
     * it.
     */
    private ArrayList<VehicleLiteInfo> vehicleList;
    VehicleLiteInterface mVehicleCardInterface;

    public VehicleListLiteAdapter(Context context, ArrayList<VehicleLiteInfo> vehicleList, VehicleLiteInterface mVehicleCardInterface) {

        this.context = context;
        this.vehicleList = vehicleList;
        this.mVehicleCardInterface = mVehicleCardInterface;
    }

    @Override
    public VehicleListLiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Devices below Lollipop get the vehicle_list_item_demo_4 layout and all others get
        // vehicle_list_item_demo. Both layouts need every id that the view holder looks up.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {

            View view1 = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vehicle_list_item_demo_4, parent, false);
            return new VehicleListLiteViewHolder(view1);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.vehicle_list_item_demo, parent, false);
            return new VehicleListLiteViewHolder(view);
        }
    }


    @Override
    public void onBindViewHolder(VehicleListLiteViewHolder holder, int position) {
        VehicleLiteInfo vehicleInfo = vehicleList.get(position);

        // The heading arrow shows only for this user type or for login type 2, rotated by the
        // record's angle in degrees. Every other case hides it with GONE, so it takes no space in
        // the row.
        if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2) {
            holder.angle.setVisibility(View.VISIBLE);
            holder.angle.setRotation(vehicleInfo.getAngle());
        } else {
            holder.angle.setVisibility(View.GONE);
        }


        {
            // Moving wins over no-data: a record with moving 1 and noDate 1 is still painted
            // green. Red needs moving other than 1 together with noDate 1, and anything else is
            // yellow.
            if (vehicleInfo.getMoving() == 1) {
                holder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_green);
            } else if (vehicleInfo.getNoDate() == 1) {
                holder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_red);
            } else
                holder.markerimage.setBackgroundResource(R.drawable.rounded_one_side_inner_yellow);
        }
        // An empty group hides the label with INVISIBLE, which keeps its space so the rest of the
        // row does not shift.
        if (vehicleInfo.getGroup().equals(""))
            holder.group.setVisibility(View.INVISIBLE);
        else {
            holder.group.setVisibility(View.VISIBLE);
            holder.group.setText(vehicleInfo.getGroup());
        }

        holder.vechilename.setText(vehicleInfo.getVehicleName());


        // An empty location means none was fetched for the lite list, so an explanatory message is
        // shown in its place.
        if (vehicleInfo.getLocation().length() == 0) {
            holder.location.setText("In Lite Version of Vehicle List, the location is not fetched. Please use the Main Vehicle List for that.");
        } else if (vehicleInfo.getLocation().length() > 0) {
            holder.location.setText(vehicleInfo.getLocation());
        }


        holder.lasttime.setText(vehicleInfo.getDate());
        // Trip status appears only for user type "2" and a status longer than two characters, so
        // "Idle" qualifies but "NA" does not. Utility.setColorNdDrawable then styles the play icon
        // and the status text from that status. Otherwise the label is hidden and reset to "N/A",
        // so a recycled row carries no old status.
        if (AxesTrackApplication.getUserType(context).equals("2") && (vehicleInfo.getTripStatus().length() > 2)) {

            holder.vehicleStatus.setVisibility(View.VISIBLE);
            holder.vehicleStatus.setText(" (" + vehicleInfo.getTripStatus() + ")");

            Utility.setColorNdDrawable(holder.play, holder.play, holder.vehicleStatus, vehicleInfo.getTripStatus(), context);

        } else {
            holder.vehicleStatus.setVisibility(View.INVISIBLE);
            holder.vehicleStatus.setText("N/A");
        }

        // The idle time, its three separator lines and its label are shown or hidden together.
        // They show only when the record has an idle value and the login type is one of the three
        // listed, and the raw value passes through utils.convertIntoRightTime before display.
        if (!vehicleInfo.getIdleTime().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE || AxesTrackApplication.getLoginType(context) == 3 || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {
            holder.IdleTime.setVisibility(View.VISIBLE);
            holder.line1.setVisibility(View.VISIBLE);
            holder.line2.setVisibility(View.VISIBLE);
            holder.line3.setVisibility(View.VISIBLE);
            holder.etoa.setVisibility(View.VISIBLE);
            holder.IdleTime.setText(utils.convertIntoRightTime(vehicleInfo.getIdleTime()));
        } else {
            holder.IdleTime.setVisibility(View.INVISIBLE);
            holder.line1.setVisibility(View.INVISIBLE);
            holder.line2.setVisibility(View.INVISIBLE);
            holder.line3.setVisibility(View.INVISIBLE);
            holder.etoa.setVisibility(View.INVISIBLE);
        }

        // The speed, its unit, its separator and its label follow the same rule as idle time. They
        // need a non-empty speed value and one of the three login types, otherwise all four are
        // hidden together.
        if (!vehicleInfo.getFltSpeed().equals("") && (AxesTrackApplication.getLoginType(context) == utils.ADVANCE || AxesTrackApplication.getLoginType(context) == 3 || AxesTrackApplication.getLoginType(context) == utils.BASIC)) {

            holder.FltSpeed.setVisibility(View.VISIBLE);
            holder.kmhr.setVisibility(View.VISIBLE);
            holder.line4.setVisibility(View.VISIBLE);
            holder.qnt.setVisibility(View.VISIBLE);
            holder.FltSpeed.setText(vehicleInfo.getFltSpeed());
        } else {
            holder.FltSpeed.setVisibility(View.INVISIBLE);
            holder.kmhr.setVisibility(View.INVISIBLE);
            holder.line4.setVisibility(View.INVISIBLE);
            holder.qnt.setVisibility(View.INVISIBLE);
        }


        // Dealer logins with non-empty extra info see only the first two key:value pairs. For
        // example, "Fuel:40|Temp:30|X:1" becomes "Fuel - 40  Temp - 30  ".
        if (AxesTrackApplication.getLoginType(context) == utils.DEALER && vehicleInfo.getExtraInfo().length() > 0) {

            holder.extraInfo.setVisibility(View.VISIBLE);

            // extra info is "key:value|key:value"; the first two pairs are shown
            try {
                String[] str = vehicleInfo.getExtraInfo().split("\\|");
                String[] first = str[0].split(":");
                String temp = first[0] + " - " + first[1] + "  ";
                String[] second = str[1].split(":");
                temp = temp + second[0] + " - " + second[1] + "  ";
                holder.extraInfo.setText(temp);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            holder.extraInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return vehicleList.size();
    }

    /**
     * Stores a text-to-speech marker on one record and redraws only that row, so position must be
     * valid in the current list.
     */
    public void setTTSNum(int position, int spann_tts_num) {
        vehicleList.get(position).spann_tts_num = spann_tts_num;
        notifyItemChanged(position);
    }

    /**
     * Resets the marker to 0 on every non-null record, then redraws the whole list.
     */
    public void setTTSNumAll() {
        for (VehicleLiteInfo info : vehicleList) {
            if (info != null)
                info.spann_tts_num = 0;
        }
        notifyDataSetChanged();
    }

    /**
     * Holds the row's views and is the click listener for the whole card. For the same users who
     * see the heading arrow, it also listens on the play area.
     */
    public class VehicleListLiteViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView
                group,
                vechilename,
                location,
                lasttime,
                IdleTime,
                FltSpeed,
                etoa, qnt, kmhr;
        ImageView
                line1,
                line2,
                line3,
                line4;
        private TextView
                vehicleStatus;
        private TextView
                extraInfo;
        private CardView
                mCardView;
        private LinearLayout
                markerimage;
        private ImageView
                angle;
        private LinearLayout playClick;
        private ImageView play;

        public VehicleListLiteViewHolder(View itemView) {
            super(itemView);
            group = itemView.findViewById(R.id.group);
            vechilename = itemView.findViewById(R.id.vehicleName);
            location = itemView.findViewById(R.id.vehicleLocation);
            mCardView = (CardView) itemView.findViewById(R.id.vehicleinfoCard);
            markerimage = itemView.findViewById(R.id.imageviewmarker);
            vehicleStatus =itemView.findViewById(R.id.vehicleStatus);
            lasttime = itemView.findViewById(R.id.vehicle_last_time);
            IdleTime = itemView.findViewById(R.id.IdleTime);
            FltSpeed = itemView.findViewById(R.id.FltSpeed);
            extraInfo = itemView.findViewById(R.id.extraInfo);
            angle=itemView.findViewById(R.id.direction);
            playClick=itemView.findViewById(R.id.playClick);
            play=itemView.findViewById(R.id.play);
            itemView.setOnClickListener(this);
            // The play area gets this listener only under the same user-type and login-type check
            // as the heading arrow. For other users it has no listener of its own.
            if (AxesTrackApplication.getUserType(context).equals(utils.ADVANCE) || AxesTrackApplication.getLoginType(context) == 2)
                playClick.setOnClickListener(this);
            etoa = itemView.findViewById(R.id.etoa);

            qnt = itemView.findViewById(R.id.qnt);
            kmhr = itemView.findViewById(R.id.kmhr);
            line1=itemView.findViewById(R.id.line1);
            line2=itemView.findViewById(R.id.line2);
            line3=itemView.findViewById(R.id.line3);
            line4=itemView.findViewById(R.id.line4);

        }

        @Override
        public void onClick(View view) {

            // The record is looked up by layout position, while the speech hook receives the
            // adapter position. The two agree unless an adapter update is still pending.
            int pos = getLayoutPosition();
            VehicleLiteInfo vehicleInfo = vehicleList.get(pos);

            // The tapped record is saved application-wide before either callback runs, so the
            // receiver can read it back from AxesTrackApplication.
            AxesTrackApplication.setVehicleLiteInfo(vehicleInfo);
            // A tap on the play area starts text to speech and passes along the row's location
            // view. A tap anywhere else on the card goes to the general callback together with the
            // tapped view.
            if (view.getId() ==R.id.playClick) {
               mVehicleCardInterface.texttoSpeech(getAdapterPosition(),vehicleInfo,location);
            } else {
                {
                    mVehicleCardInterface.callback(vehicleInfo, view);
                }
            }
        }

    }
}
