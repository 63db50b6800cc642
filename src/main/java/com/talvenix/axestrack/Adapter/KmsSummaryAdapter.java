/*
 * Lists each vehicle's kilometre figures as plain text: the vehicle name and the today, yesterday,
 * month and odometer values from KmsSummary, with no parsing or formatting. Rows come from
 * kms_summary_list_item, and the view holder finds its TextViews once, when it is created. The
 * caller's list is held by reference and indexed directly by position.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.KmsSummary;

import java.util.ArrayList;

public class KmsSummaryAdapter extends RecyclerView.Adapter<KmsSummaryAdapter.KmsSummaryViewHoldercard> {

    Context context;
    ArrayList<KmsSummary> kmsSummaryList;

    public KmsSummaryAdapter(Context context, ArrayList<KmsSummary> kmsSummaryList) {
        this.context = context;
        this.kmsSummaryList = kmsSummaryList;
    }

    @Override
    public KmsSummaryViewHoldercard onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.kms_summary_list_item, parent, false);
        return new KmsSummaryViewHoldercard(view);
    }

    @Override
    public void onBindViewHolder(KmsSummaryViewHoldercard holdercard, int position) {

        // The strings go to setText unchanged, so a value such as "12.5" is shown exactly as
        // given. KmsGraphAdapter instead parses these same fields into bar heights.
        KmsSummary kmsSummary = kmsSummaryList.get(position);
        holdercard.vehiclename.setText(kmsSummary.getVehicle());
        holdercard.today.setText(kmsSummary.getToday());
        holdercard.yesterday.setText(kmsSummary.getYesterday());
        holdercard.month.setText(kmsSummary.getMonth());
        holdercard.odometer.setText(kmsSummary.getOdometer());
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size at the moment RecyclerView asks, so any change to
        // the list needs a matching notify call.
        return kmsSummaryList.size();
    }

    public class KmsSummaryViewHoldercard  extends RecyclerView.ViewHolder implements View.OnClickListener{

        TextView vehiclename,today,yesterday,month,odometer;
        ImageView ribin;
        public KmsSummaryViewHoldercard(View itemView) {
            super(itemView);

            vehiclename = itemView.findViewById(R.id.vehiclenamekms);
            today = itemView.findViewById(R.id.todaykms);
            yesterday = itemView.findViewById(R.id.yesterdaykms);
            month = itemView.findViewById(R.id.monthkms);
            odometer = itemView.findViewById(R.id.odometer);
            ribin = itemView.findViewById(R.id.ribin);

        }

        @Override
        public void onClick(View v) {

        }
    }
}
