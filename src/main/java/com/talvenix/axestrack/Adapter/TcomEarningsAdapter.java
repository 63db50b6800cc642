/*
 * Lists monthly earnings entries, each with a month name, year, amount, cashback and a deposit
 * date reformatted for display. Each bind reads one entry from the caller's list by position. No
 * click handlers are registered.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Fragments.DialogFragments.ConsineeDialogFragment;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.tcom.DataEarnings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TcomEarningsAdapter extends RecyclerView.Adapter<TcomEarningsAdapter.AlretListViewHolder> {
    ArrayList<DataEarnings.Earnings> list;
    Context context;

    public TcomEarningsAdapter(Context context, ArrayList<DataEarnings.Earnings> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public void onBindViewHolder(final AlretListViewHolder holder, int position) {
        final DataEarnings.Earnings data = list.get(position);
        // Month is 1-based: Month 1 reads index 0 of the months array. A Month of 0, or one past
        // the array's length, throws out of bounds.
        holder.Month.setText("" + ConsineeDialogFragment.months[(data.Month) - 1]);
        holder.Year.setText(" " + data.Year);
        holder.Amount.setText("₹ " + data.Amount);
        // Cashback is shown without the currency sign that Amount gets.
        holder.Cashback.setText("" + data.Cashback);

        try {
            // The input pattern expects year-month-day, then a 12-hour hh field, minutes, seconds
            // and milliseconds. The output keeps only the day, month and two-digit year.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS");
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yy");
            Date date = inputFormat.parse(data.DepositDate + "");
            holder.DepositDate.setText(outputFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public class AlretListViewHolder extends RecyclerView.ViewHolder {
        TextView Year, Month, Amount, Cashback, DepositDate;

        public AlretListViewHolder(View itemView) {
            super(itemView);
            Year = (TextView) itemView.findViewById(R.id.Year);
            Month = (TextView) itemView.findViewById(R.id.Month);
            Amount = (TextView) itemView.findViewById(R.id.Amount);
            Cashback = (TextView) itemView.findViewById(R.id.Cashback);
            DepositDate = (TextView) itemView.findViewById(R.id.DepositDate);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AlretListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tcom_earnings_layout, parent, false);
        return new AlretListViewHolder(itemView);
    }
}
