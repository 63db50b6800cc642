/*
 * Shows each trip analysis record as a card row. The constructor copies the caller's records into
 * the adapter's own list, and each bind reads one record from that list. Missing text fields
 * become empty strings. Three timestamps are reformatted for display, and the truck icon is chosen
 * from the completion flag. A tap anywhere on a row passes that record, the tapped view and its
 * position to the TripAnalysisCardInterface supplied by the caller.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.TripAnalysis;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

public class TripAnalysisListCardAdapter extends RecyclerView.Adapter<TripAnalysisListCardAdapter.TripAnalysisHolder> {
    Activity context;
    /**
     * The adapter's own list, filled only in the constructor, so later changes to the caller's
     * list do not change the rows shown.
     */
    ArrayList<TripAnalysis> tripAnalysises = new ArrayList<>();
    /**
     * Receives row taps from TripAnalysisHolder.onClick.
     */
    TripAnalysisCardInterface tripAnalysisCardInterface;


    /**
     * The list is cleared before addAll, so the adapter starts with exactly the entries of
     * _tripAnalysises, in the same order.
     */
    public TripAnalysisListCardAdapter(Activity activity, ArrayList<TripAnalysis> _tripAnalysises,
                                       TripAnalysisCardInterface tripAnalysisCardInterface) {
        this.context = activity;
        this.tripAnalysises.clear();
        this.tripAnalysises.addAll(_tripAnalysises);
        this.tripAnalysisCardInterface = tripAnalysisCardInterface;
    }

    @NonNull
    @Override
    public TripAnalysisHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (AxesTrackApplication.getThemenew(context) == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trip_analysis_row_2, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_trip_analysis_row_2_light, parent, false);
        }
        return new TripAnalysisHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull TripAnalysisHolder holder, int position) {

        TripAnalysis tripAnalysis = tripAnalysises.get(position);

        // Null fields are replaced by "" so that setText never shows the word "null".
        String status = tripAnalysis.dest_status == null ? "" : tripAnalysis.dest_status;
        String vehicleName = tripAnalysis.vehicle_name == null ? "" : tripAnalysis.vehicle_name;
        String consigneeName = tripAnalysis.consignor == null ? "" : tripAnalysis.consignor;
        String docNumber = tripAnalysis.docnum == null ? "" : tripAnalysis.docnum;
        String orgin = tripAnalysis.origin == null ? "" : tripAnalysis.origin;
        String destination = tripAnalysis.destination == null ? "" : tripAnalysis.destination;



        // Input uses HH, a 24-hour field, with milliseconds. Output is day-month-two-digit-year
        // with a 12-hour clock and an AM/PM marker.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
        SimpleDateFormat dateFormat2 = new SimpleDateFormat("dd-MM-yy hh:mm aa");
        String desired_date_start = "";
        String desired_date_end = "";
        String desired_date_invoice = "";
        // Unparseable dates are shown as received
        try {
            // A null timestamp becomes "", which fails to parse, so the catch branch also yields
            // "" and the view stays empty.
            String date_start = tripAnalysis.originexitdt == null ? "" : tripAnalysis.originexitdt;
            desired_date_start = dateFormat2.format(dateFormat.parse(date_start));
        } catch (Exception e) {
            desired_date_start = tripAnalysis.originexitdt == null ? "" : tripAnalysis.originexitdt;
        }


        try {
            String date_end = tripAnalysis.exittimegps == null ? "" : tripAnalysis.exittimegps;
            desired_date_end = dateFormat2.format(dateFormat.parse(date_end));
        } catch (Exception e) {
            desired_date_end = tripAnalysis.exittimegps == null ? "" : tripAnalysis.exittimegps;
        }


        try {
            String date_invoice = tripAnalysis.invoicedate == null ? "" : tripAnalysis.invoicedate;
            desired_date_invoice = dateFormat2.format(dateFormat.parse(date_invoice));
        } catch (Exception e) {
            desired_date_invoice = tripAnalysis.invoicedate == null ? "" : tripAnalysis.invoicedate;
        }

        // running_kms is read into this local only inside the try below.
        int runningkms = 0;

        // Whichever path this block takes, the lines after it set invoice_date and qty again, so
        // the final text is the same either way.
        try {
            runningkms = tripAnalysis.running_kms;
            holder.invoice_date.setText("" + desired_date_invoice);
        } catch (Exception e) {
            holder.invoice_date.setText(desired_date_invoice);
            holder.qty.setText("" + tripAnalysis.quantity);
        }


        holder.invoice_date.setText(desired_date_invoice);
        holder.qty.setText(tripAnalysis.quantity + "");
        // Appends "km" directly to the number with no space, for example 12.5 becomes "12.5km".
        holder.onward_distance.setText(tripAnalysis.dist_actual + "km");

        holder.status.setText(status);
        holder.vehicleName.setText(vehicleName);
        // The document number is wrapped in brackets even when it is empty, which gives "[  ]".
        holder.consinee.setText("[ " + docNumber + " ]");
        holder.Origin.setText(orgin);
        holder.Destination.setText(destination);

        // Without a GPS exit time, the adjusted end time is shown instead
        if (desired_date_end.equals("")) {

            // Uses the same rule as the other dates: if the value parses, it is reformatted, and
            // otherwise it is shown as received.
            try {
                String date_end = tripAnalysis.enddttimeadj == null ? "" : tripAnalysis.enddttimeadj;
                desired_date_end = dateFormat2.format(dateFormat.parse(date_end));
            } catch (Exception e) {
                desired_date_end = tripAnalysis.enddttimeadj == null ? "" : tripAnalysis.enddttimeadj;
            }

            // Both branches set the start and end views the same way; they differ only in whether
            // desired_date_end was replaced just above.
            holder.date_start.setText(desired_date_start);
            holder.date_end.setText(desired_date_end);
        } else {
            holder.date_start.setText(desired_date_start);
            holder.date_end.setText(desired_date_end);
        }


        // A completed value of 0 shows ic_truckbook, and any other value shows ic_truckbook2.
        if (tripAnalysis.completed == 0) {
            holder.truckImg.setImageResource(R.drawable.ic_truckbook);
        } else {
            holder.truckImg.setImageResource(R.drawable.ic_truckbook2);
        }

    }

    @Override
    public int getItemCount() {
        return tripAnalysises.size();
    }

    /**
     * Implemented by the screen that owns this adapter; it receives the tapped record, the clicked
     * view and the adapter position.
     */
    public interface TripAnalysisCardInterface {
        void callback(TripAnalysis tripAnalysis, View v, int pos);
    }

    /**
     * Looks up the row's views once and handles taps for the whole row.
     */
    public class TripAnalysisHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView status, consinee, vehicleName, Origin, Destination, date_start, date_end, vehicleStatus,
                invoice_date, qty, onward_distance;
        ImageView truckImg;

        public TripAnalysisHolder(@NonNull View itemView) {
            super(itemView);
            status = itemView.findViewById(R.id.status);
            consinee = itemView.findViewById(R.id.consinee);
            vehicleName = itemView.findViewById(R.id.vehicleName);
            Origin = itemView.findViewById(R.id.Origin);
            Destination = itemView.findViewById(R.id.Destination);
            truckImg = itemView.findViewById(R.id.truckImg);
            date_start = itemView.findViewById(R.id.date_start);
            date_end = itemView.findViewById(R.id.date_end);
            invoice_date = itemView.findViewById(R.id.invoice_date);
            qty = itemView.findViewById(R.id.qty);
            vehicleStatus = itemView.findViewById(R.id.vehicleStatus);
            onward_distance = itemView.findViewById(R.id.onwarddistance);
            // The whole card is clickable, not a single child view.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The position is read at tap time, not captured at bind time, so it follows the row's
            // current place in the adapter.
            tripAnalysisCardInterface.callback(tripAnalysises.get(getAdapterPosition()), v, getAdapterPosition());

        }
    }
}
