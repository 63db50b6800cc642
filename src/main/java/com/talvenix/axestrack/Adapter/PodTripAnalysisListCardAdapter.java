/*
 * Renders trip analysis records as cards showing vehicle, document number, origin, destination,
 * status and dated start and end times, and reports taps through TripAnalysisCardInterface.
 * Binding turns null fields into empty strings and reformats timestamps from "yyyy-MM-dd
 * HH:mm:ss.SSS" into shorter display forms, keeping the raw text when parsing fails. Each card is
 * coloured by whether the trip is completed.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.TripAnalysis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class PodTripAnalysisListCardAdapter extends RecyclerView.Adapter<PodTripAnalysisListCardAdapter.TripAnalysisHolder> {
    ArrayList<TripAnalysis> tripAnalysises = new ArrayList<TripAnalysis>();
    Activity context;
    TripAnalysisCardInterface tripAnalysisCardInterface;

    public PodTripAnalysisListCardAdapter(Activity context, ArrayList<TripAnalysis> trpAnalysisArrayList, TripAnalysisCardInterface tripAnalysisCardInterface) {
        this.context = context;
        // The adapter keeps its own list: entries are copied from the caller's list, so later
        // additions or removals in that list are not seen here.
        this.tripAnalysises.clear();
        this.tripAnalysises.addAll(trpAnalysisArrayList);
        this.tripAnalysisCardInterface = tripAnalysisCardInterface;


    }


    @Override
    public TripAnalysisHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trip_analysis_row, parent, false);
        return new TripAnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(TripAnalysisHolder holder, int position) {
        TripAnalysis trpObj = tripAnalysises.get(position);

        // Null fields become empty strings so the text views never receive null. The variable
        // destination holds docnum, and it is what the consinee view shows in brackets.
        String status = trpObj.dest_status != null ? trpObj.dest_status : "";
        String vehicleName = trpObj.vehicle_name != null ? trpObj.vehicle_name : "";
        String consignee = trpObj.consignor != null ? trpObj.consignor : "";
        String destination = trpObj.docnum != null ? trpObj.docnum : "";
        String origin = trpObj.origin != null ? trpObj.origin : "";
        String sourceDestination = trpObj.destination != null ? trpObj.destination : "";
        String strDttime1 = "";
        String strDttime2 = "";
        String strDttime3 = "";
        // Input dates look like "yyyy-MM-dd HH:mm:ss.SSS"; they are shown as "dd-MM-yy hh:mm aa",
        // with the exit date also as "dd MMM yy".
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        // format1 is the display form used for the start, end and invoice dates; format3 gives the
        // short date placed in the status text.
        SimpleDateFormat format1 = new SimpleDateFormat("dd-MM-yy hh:mm aa");
        SimpleDateFormat format3 = new SimpleDateFormat("dd MMM yy");

        try {

            // A null timestamp is replaced by "", which parse rejects, so the catch runs and the
            // field shows the raw text or an empty string.
            strDttime1 = format1.format(format.parse((trpObj.originexitdt == null) ? "" : trpObj.originexitdt));
        } catch (Exception e) {
            strDttime1 = (trpObj.originexitdt == null) ? "" : trpObj.originexitdt;
        }


        try {
            // When the GPS exit time parses, status is replaced by that date as "dd MMM yy" and
            // strDttime2 gets the full form. Otherwise status keeps dest_status and strDttime2
            // gets the raw exit time.
            status = format3.format(format.parse((trpObj.exittimegps == null) ? "" : trpObj.exittimegps));
            strDttime2 = format1.format(format.parse((trpObj.exittimegps == null) ? "" : trpObj.exittimegps));
        } catch (Exception e) {
            strDttime2 = (trpObj.exittimegps == null) ? "" : trpObj.exittimegps;
        }


        try {
            strDttime3 = format1.format(format.parse((trpObj.invoicedate == null) ? "" : trpObj.invoicedate));
        } catch (Exception e) {
            strDttime3 = (trpObj.invoicedate == null) ? "" : trpObj.invoicedate;
        }

        String running_kms = "";
        try {
            String kmsTravelled = trpObj.running_kms == 0 ? "0" : trpObj.running_kms + "";
            running_kms = "Km Traveled : " + kmsTravelled;
            holder.text.setText("Invoice Date  :  " + strDttime3 + " " + running_kms);
        } catch (Exception ex) {
            holder.text.setText("Invoice Date  :  " + strDttime3 + "  Qty : " + trpObj.quantity);
        }


        holder.text.setText("Invoice Date  :  " + strDttime3 + "  Qty : " + trpObj.quantity);
        holder.status.setText(status);
        holder.vehicleName.setText(vehicleName);
        holder.consinee.setText("[ " + destination + " ]");
        holder.Origin.setText(origin);
        holder.Destination.setText(sourceDestination);

        // With no exit time, the end slot falls back to enddttimeadj, parsed the same way, and is
        // labelled Etoa instead of End.
        if (strDttime2.equals("")) {
            try {
                strDttime2 = format1.format(format.parse((trpObj.enddttimeadj == null) ? "" : trpObj.enddttimeadj));
            } catch (Exception e) {
                strDttime2 = (trpObj.enddttimeadj == null) ? "" : trpObj.enddttimeadj;
            }
            holder.date_start_end.setText("Start: " + strDttime1 + " ->  Etoa: " + strDttime2);
        } else {
            holder.date_start_end.setText("Start: " + strDttime1 + " ->  End: " + strDttime2);
        }


        // A completed value of 0 gives a green marker, green status text and the ic_truckbook
        // icon; any other value gives blue and ic_truckbook2.
        if (trpObj.completed == 0) {
            holder.imageviewmarker.setBackgroundColor(Color.parseColor("#27ae60"));
            holder.status.setTextColor(Color.parseColor("#27ae60"));

            holder.truckImg.setImageResource(R.drawable.ic_truckbook);

        } else {
            holder.truckImg.setImageResource(R.drawable.ic_truckbook2);
            holder.imageviewmarker.setBackgroundColor(Color.parseColor("#2980b9"));
            holder.status.setTextColor(Color.parseColor("#2980b9"));

        }

    }

    @Override
    public int getItemCount() {
        return tripAnalysises.size();
    }

    /**
     * Callback that receives the tapped trip, the clicked view and its adapter position.
     */
    public interface TripAnalysisCardInterface {
        public void callback(TripAnalysis trpObj, View view, int pos);
    }

    /**
     * Looks up the card's views once and registers itself as the click listener for the whole
     * card.
     */
    public class TripAnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView text, status, vehicleName, consinee, Origin, Destination, date_start_end;
        RelativeLayout imageviewmarker;
        ImageView truckImg;
        TextView vehicleStatus;
        CardView card;


        public TripAnalysisHolder(View itemView) {
            super(itemView);

            text = itemView.findViewById(R.id.text);
            status = itemView.findViewById(R.id.status);
            consinee = itemView.findViewById(R.id.consinee);
            imageviewmarker = itemView.findViewById(R.id.imageviewmarker);
            vehicleName = itemView.findViewById(R.id.vehicleName);
            Origin = itemView.findViewById(R.id.Origin);
            Destination = itemView.findViewById(R.id.Destination);
            date_start_end = itemView.findViewById(R.id.date_start_end);
            truckImg = itemView.findViewById(R.id.truckImg);
            vehicleStatus = itemView.findViewById(R.id.vehicleStatus);
            card = itemView.findViewById(R.id.card);
            itemView.setOnClickListener(this);


        }

        @Override
        public void onClick(View view) {
            // The position is read at click time, so it reflects the card's current place in
            // tripAnalysises.
            tripAnalysisCardInterface.callback(tripAnalysises.get(getAdapterPosition()), view, getAdapterPosition());
        }
    }
}
