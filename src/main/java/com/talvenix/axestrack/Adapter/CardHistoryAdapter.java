/*
 * Lists card order history, showing the card name, a status badge, the request date and the number
 * of cards. Status 5 shows a success badge, 6 a rejected badge, and any other value an in-process
 * badge. The date is parsed from the Column1 field and reformatted for display; if parsing fails,
 * the date view keeps its previous text.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.tcom.DataOrderHistory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class CardHistoryAdapter extends RecyclerView.Adapter<CardHistoryAdapter.AlretListViewHolder> {

    ArrayList<DataOrderHistory.OrderHistory> list;
    Context context;

    public CardHistoryAdapter(Context context, ArrayList<DataOrderHistory.OrderHistory> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public AlretListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_history_layout, parent, false);
        return new AlretListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlretListViewHolder holder, int position) {
        DataOrderHistory.OrderHistory orderHistory = list.get(position);
        holder.CardName.setText(orderHistory.CardName);
        try {
            // Each branch sets both the text and the background, so a recycled row never mixes two
            // badges.
            if (orderHistory.Status == 5) {
                holder.Status.setText("  Success  ");
                holder.Status.setBackgroundResource(R.drawable.bg_success);
            } else if (orderHistory.Status == 6) {
                holder.Status.setText("  Rejected  ");
                holder.Status.setBackgroundResource(R.drawable.bg_reject);
            } else {
                holder.Status.setText("  In-Process  ");
                holder.Status.setBackgroundResource(R.drawable.bg_pending);
            }
        }catch (Exception e){

        }
        try {
            // The input must look like year-month-day hour:minute:second.millis or parse throws a
            // ParseException. The output is day/month/two-digit year with 12-hour time and an
            // AM/PM marker.
            DateFormat converter1 = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS");
            DateFormat outputformat1 = new SimpleDateFormat("dd/MM/yy hh:mm aa");
            // Adding "" turns a null Column1 into the text "null", which then fails to parse
            // instead of throwing a NullPointerException.
            Date f = converter1.parse(orderHistory.Column1 + "");
            holder.RequestDate.setText(outputformat1.format(f));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Concatenation converts the count to a String, so setText shows the value as text.
        holder.NumberOfCards.setText(orderHistory.NumberOfCards + "");
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Caches the four text views, looked up once for each inflated row.
     */
    public class AlretListViewHolder extends RecyclerView.ViewHolder {

        TextView CardName, Status, RequestDate, NumberOfCards;

        public AlretListViewHolder(@NonNull View itemView) {
            super(itemView);
            CardName = itemView.findViewById(R.id.CardName);
            Status = itemView.findViewById(R.id.Status);
            RequestDate = itemView.findViewById(R.id.RequestDate);
            NumberOfCards = itemView.findViewById(R.id.NumberOfCards);
        }
    }
}
