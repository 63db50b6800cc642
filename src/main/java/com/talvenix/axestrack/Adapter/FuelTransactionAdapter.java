/*
 * Shows a list of fuel transactions as cards in a RecyclerView, filling in the reference number,
 * deposit date, amount, payment method and a status label tinted by status. Each view holder looks
 * up its card views once and listens for taps on the help icon. A tap fetches the transaction at
 * the holder's layout position and hands it, with the tapped view, to the callback given to the
 * constructor. The list is kept by reference, so changes the caller makes to it only show after a
 * RecyclerView notify call.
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
import com.talvenix.axestrack.Vo.tcom.DataGetFuelTransactions;

import java.util.ArrayList;

public class FuelTransactionAdapter extends RecyclerView.Adapter<FuelTransactionAdapter.TxnViewHolder> {
    /**
     * Receives each help-icon tap, with the tapped transaction and view.
     */
    myInterface fuelhistoryInterface;
    Context context;
    ArrayList<DataGetFuelTransactions.Transaction> list;

    public FuelTransactionAdapter(Context context, ArrayList<DataGetFuelTransactions.Transaction> list, myInterface fuelhistoryInterface) {
        this.context = context;
        this.list = list;
        this.fuelhistoryInterface = fuelhistoryInterface;
    }

    //Create new views (invoked by the layout manager)
    public TxnViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        //create a new view
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_card_layout,parent,false);
        TxnViewHolder txnViewHolder = new TxnViewHolder(v);
        return txnViewHolder;
    }

    //Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(FuelTransactionAdapter.TxnViewHolder holder, int position){
        //get the element from your data set at this position
        //replace the contents of the views with that element
        final DataGetFuelTransactions.Transaction transaction = list.get(position);
        holder.id.setText("UTR No. : "+transaction.Id);
        try {
            // Keeps only the text before the first space of the date's string form, so a value
            // printed as "A B" shows "A". If DepositDate is null the exception is caught and the
            // date view keeps the text it already had.
            holder.date.setText("\nDeposit Date: "+transaction.DepositDate.toString().split(" ")[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.amt.setText("\u20b9  "+transaction.Amount);
        holder.card_type.setText(transaction.Payment_Method);
        try {
            // A null Status throws here and the catch only logs it, so that row's status text and
            // tint are left unchanged. A status other than the three matched keeps whatever tint
            // the view already had.
            holder.status.setText(transaction.Status.toUpperCase());
            if (transaction.Status.equalsIgnoreCase("In-Process"))
                Utility.setViewTint(holder.status, ColorStateList.valueOf(Color.parseColor("#FB872B")));
            else if (transaction.Status.equalsIgnoreCase("success"))
                Utility.setViewTint(holder.status, ColorStateList.valueOf(Color.parseColor("#009245")));
            else if (transaction.Status.equalsIgnoreCase("rejected"))
                Utility.setViewTint(holder.status, ColorStateList.valueOf(Color.parseColor("#c0392b")));

            // This replaces the upper-cased text set above with the status as received, padded
            // with two spaces each side, so "success" shows as "  success  ".
            holder.status.setText("  " + transaction.Status + "  ");
        } catch (Exception exc) {
            LogUtils.debug("exc", exc.getMessage());
        }
    }

    @Override
    public int getItemCount(){
        return list.size();
    }

    //Provide a reference to the view for each data item
    public class TxnViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView status;
        TextView date;
        TextView amt;
        TextView id;
        TextView card_type;
        ImageView help;

        public TxnViewHolder(View view) {
            super(view);
            status = view.findViewById(R.id.status);
            date = view.findViewById(R.id.date);
            amt = view.findViewById(R.id.amt);
            id = view.findViewById(R.id.id);
            card_type = view.findViewById(R.id.card_type);
            help = view.findViewById(R.id.help);
            help.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            LogUtils.debug("ON","CLICK 1") ;
            // The layout position is read at tap time rather than captured at bind time, so the
            // tap maps to the row's current place in the laid-out list.
            int position1 = getLayoutPosition();
            DataGetFuelTransactions.Transaction vehicle = list.get((position1));
            fuelhistoryInterface.onclick(vehicle, v);
        }
    }
}
