/*
 * Lists deposit transactions as cards that show the reference number, the deposit date, the
 * amount, the payment method and a status badge tinted by status. Only the help icon listens for
 * taps; it passes the transaction and the view to myInterface.onclick. The list is kept by
 * reference from the caller, so the caller's changes show after the adapter is notified.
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

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.myInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.DataGetTransactions;

import java.util.ArrayList;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TxnViewHolder> {

    myInterface fuelhistoryInterface;
    Context context;
    ArrayList<DataGetTransactions.Transaction> list;
    public TransactionAdapter(Context context, ArrayList<DataGetTransactions.Transaction> list2, myInterface fuelhistoryInterface) {

        this.context = context;
        this.list = list2;
        this.fuelhistoryInterface = fuelhistoryInterface;

    }


    @Override
    public TransactionAdapter.TxnViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_card_layout, parent, false);

        return new TransactionAdapter.TxnViewHolder(v);
    }

    @Override
    public void onBindViewHolder(TransactionAdapter.TxnViewHolder holder, int position) {
        DataGetTransactions.Transaction transaction = list.get(position);

        holder.id.setText("UTR No. : " + transaction.TransactionId);
        try {
            // Keeps only the text before the first space, dropping any time part. A null
            // DepositDate throws, and the catch leaves the date text as the recycled holder had
            // it.
            holder.date.setText("Deposit Date: "+transaction.DepositDate.split(" ")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.amt.setText("₹  " + transaction.DepositAmount);
        holder.card_type.setText(transaction.Payment_Method);

        // A null Status throws at toUpperCase and is only logged, so the badge keeps the text and
        // tint of the holder's previous binding.
        try {

            holder.status.setText(transaction.Status.toUpperCase());
            // The three statuses match case-insensitively; any other status keeps whatever tint
            // the view already had.
            if (transaction.Status.equalsIgnoreCase("In-Process")) {
                Utility.setViewTint(holder.status, ColorStateList.valueOf(Color.parseColor("#FB872B")));
            } else if (transaction.Status.equalsIgnoreCase("success")) {

                Utility.setViewTint(holder.status, ColorStateList.valueOf(Color.parseColor("#009245")));
            } else if (transaction.Status.equalsIgnoreCase("rejected")) {
                Utility.setViewTint(holder.status, ColorStateList.valueOf(Color.parseColor("#c0392b")));
            }
            // Replaces the uppercase text set above with the status in its own case, padded by two
            // spaces on each side.
            holder.status.setText("  " + transaction.Status + "  ");

        } catch (Exception e) {

            LogUtils.debug("exc", e.getMessage());
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class TxnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView status, date,amt,id, card_type;
        ImageView help;

        public TxnViewHolder(View itemView) {
            super(itemView);

            status = (TextView) itemView.findViewById(R.id.status);
            date = (TextView) itemView.findViewById(R.id.date);
            amt = (TextView) itemView.findViewById(R.id.amt);
            id = (TextView) itemView.findViewById(R.id.id);
            card_type = (TextView) itemView.findViewById(R.id.card_type);
            help = (ImageView) itemView.findViewById(R.id.help);
             help.setOnClickListener(this);

        }

        @Override
        public void onClick(View view) {
            // The layout position indexes the list directly because this adapter has no header
            // row.
            int pos = getLayoutPosition();
            DataGetTransactions.Transaction wayDemoDrawer = list.get(pos);
            fuelhistoryInterface.onclick(wayDemoDrawer, view);


        }
    }
}
