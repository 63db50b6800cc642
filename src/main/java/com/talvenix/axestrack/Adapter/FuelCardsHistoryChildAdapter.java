/*
 * Binds fuel card transactions to rows showing the card number, a signed amount in rupees, the
 * transaction time and a coloured status badge. A tap on a row's help icon passes that row's
 * transaction and the tapped view to the myInterface callback.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.myInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.CardHistory;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class FuelCardsHistoryChildAdapter extends RecyclerView.Adapter<FuelCardsHistoryChildAdapter.AlretListViewHolder> {
    Context context;
    ArrayList<CardHistory.TxnDataModel> list;
    myInterface myinterface;

    public FuelCardsHistoryChildAdapter(Context context, ArrayList<CardHistory.TxnDataModel> list, myInterface myinterface) {
        this.context = context;
        this.list = list;
        this.myinterface = myinterface;
    }

    @NonNull
    @Override
    public AlretListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_card_history_child_layout, parent, false);
        return new AlretListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FuelCardsHistoryChildAdapter.AlretListViewHolder holder, int position) {
        CardHistory.TxnDataModel alertView = this.list.get(position);

        // A zero credit marks the row as a debit, shown in red with a minus, so Credit 0 and Debit
        // 500 shows " - 500₹ ". Any nonzero credit is shown in green with a plus, and the debit is
        // then not shown.
        if (alertView.Credit == 0) {
            holder.cd.setText(" - " + (alertView.Debit) + ("\u20B9") + " ");
            holder.cd.setTextColor(Color.parseColor("#CF000F"));
        } else {
            holder.cd.setText(" + " + alertView.Credit + ("\u20B9") + " ");
            holder.cd.setTextColor(Color.parseColor("#019875"));
        }
        // transaction time, reformatted to 12-hour display
        DateFormat simpleDateFormat5 = new SimpleDateFormat("hh:mm:ss aa", Locale.ENGLISH);
        // The time comes in 12-hour form with its marker, as in "12:02:43 PM", which is
        // displayed as "12:02 PM".
        DateFormat simpleDateFormat1 = new SimpleDateFormat("hh:mm aa");


        // The input is parsed in the English locale so "PM" is recognised on any device, while the
        // output format uses the default locale. If parsing fails, date1 stays null and the time
        // view gets empty text.
        Date date1 = null;
        try {
            date1 = simpleDateFormat5.parse("" + alertView.TxnTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        holder.TxnTime.setText(date1 != null ? simpleDateFormat1.format(date1) : "");

        // for status
        try {

            // The badge is first reset to an orange "In-Process" because holders are recycled.
            // Without this reset, a row with a status other than 5 or 6 would keep the badge of
            // the previous row.
            holder.Status.setText("In-Process");
            Utility.setViewTint(holder.Status, ColorStateList.valueOf(Color.parseColor("#FB872B")));

            // Status 5 is shown as Success in green and 6 as Rejected in red; any other code keeps
            // In-Process.
            if (alertView.Status == 5) {


                holder.Status.setText("  Success  ");
                Utility.setViewTint(holder.Status, ColorStateList.valueOf(Color.parseColor("#009245")));


            } else if (alertView.Status == 6) {
                holder.Status.setText("  Rejected  ");
                Utility.setViewTint(holder.Status, ColorStateList.valueOf(Color.parseColor("#c0392b")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.card_num.setText(alertView.CardNumber);

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class AlretListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView card_num, Status, TxnTime, cd;
        ImageView help;

        public AlretListViewHolder(View itemView) {
            super(itemView);
            card_num = (TextView) itemView.findViewById(R.id.card_num);
            Status = (TextView) itemView.findViewById(R.id.Status);
            TxnTime = (TextView) itemView.findViewById(R.id.TxnTime);
            cd = (TextView) itemView.findViewById(R.id.cd);
            help = (ImageView) itemView.findViewById(R.id.help);
            // The help icon is the only view given a click listener, so taps elsewhere on the row
            // do nothing here.
            help.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // getAdapterPosition maps the tapped holder back to its current item in list.
            myinterface.onclick(list.get(getAdapterPosition()), view);
        }
    }
}
