/*
 * Shows spend transactions as cards, one per entry of the caller's list, and forwards taps on each
 * card's help icon to a FuelCardInterface. onBindViewHolder builds display strings from each
 * entry's card, dealer, fuel type, volume, price, date, amount and vehicle fields.
 * onCreateViewHolder inflates the row layout, and the holder looks up its views once. The list is
 * held by reference, so the caller must call a notify method after changing it.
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
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.tcom.DataSpentTransactions;

import java.util.ArrayList;

public class SpendCardsListAdapter extends RecyclerView.Adapter<SpendCardsListAdapter.AlretListViewHolder> {
    ArrayList<DataSpentTransactions.SpendCards> list;
    Boolean updation = false;
    Context context;
    FuelCardInterface mCardInterface;

    public SpendCardsListAdapter(Context context, ArrayList<DataSpentTransactions.SpendCards> list, FuelCardInterface fuelCardInterface) {
        this.context = context;
        this.list = list;
        this.mCardInterface = fuelCardInterface;
    }

    @Override
    public void onBindViewHolder(final AlretListViewHolder holder, int position) {
        final DataSpentTransactions.SpendCards model = list.get(position);
        // Concatenating with "" turns any CardId into text, including a null one, which shows as
        // "null".
        holder.CardId.setText(model.CardId + "");
        holder.DealerName.setText(model.DealerName + "," + model.DealerCity);

        // Diesel and Petrol, in any letter case, are priced per litre. Every other type uses
        // "Unit", including a null TxnType, which String.valueOf turns into "null".
        String unit = "";
        if (String.valueOf(model.TxnType).equalsIgnoreCase("Diesel") || String.valueOf(model.TxnType).equalsIgnoreCase("Petrol"))
            unit = "L";
        else
            unit = "Unit";
        // For TxnType "diesel", Volume 20 and RSP 90 this shows "DIESEL (20L @ ₹ 90/ L)".
        holder.TxnType.setText(String.valueOf(model.TxnType).toUpperCase() + " (" + model.Volume + unit + " @ ₹ " + model.RSP + "/ " + unit + ")");
        try {
            // Keeps the text up to the second colon, so "10:45:30" becomes "10:45". With no colon
            // the [1] index throws; the exception is logged and the view keeps its earlier text.
            holder.TxnDate.setText(String.valueOf(model.TxnDate).split(":")[0] + ":" + String.valueOf(model.TxnDate).split(":")[1]);
        } catch (Exception ex) {
            LogUtils.debug("exc", ex.getMessage());
        }
        holder.Amount.setText("₹ " + String.valueOf(model.Amount));
        try {
            // A null VehicleName throws here and is caught, so the view keeps its earlier
            // visibility and text. A blank or whitespace-only name hides the view.
            if (model.VehicleName.trim().length() == 0) {
                holder.VehicleName.setVisibility(View.GONE);
            } else {
                holder.VehicleName.setVisibility(View.VISIBLE);
                holder.VehicleName.setText(String.valueOf(model.VehicleName));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class AlretListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView CardId, DealerName, DealerCity, TxnType, TxnDate, Amount, RSP, Volume;
        ImageView help;
        TextView VehicleName;

        public AlretListViewHolder(View itemView) {
            super(itemView);
            CardId = (TextView) itemView.findViewById(R.id.CardId);
            DealerName = (TextView) itemView.findViewById(R.id.DealerName);
            DealerCity = (TextView) itemView.findViewById(R.id.DealerCity);
            TxnType = (TextView) itemView.findViewById(R.id.TxnType);
            TxnDate = (TextView) itemView.findViewById(R.id.TxnDate);
            Amount = (TextView) itemView.findViewById(R.id.Amount);
            RSP = (TextView) itemView.findViewById(R.id.RSP);
            Volume = (TextView) itemView.findViewById(R.id.Volume);
            help = (ImageView) itemView.findViewById(R.id.help);
            VehicleName = (TextView) itemView.findViewById(R.id.vehicleName);
            // Only the help icon is clickable, not the whole card.
            help.setOnClickListener(this);
        }


        @Override
        public void onClick(View v) {
            // The layout position indexes the adapter's list, so the list must still match what is
            // on screen when the tap arrives.
            final int pos = getLayoutPosition();
            DataSpentTransactions.SpendCards selected_item = list.get(pos);
            mCardInterface.onClick(selected_item, v, pos);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AlretListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.spend_card_layout, parent, false);
        return new AlretListViewHolder(itemView);
    }

    /**
     * Implemented by the screen that owns the list; it receives the tapped entry, the clicked view
     * and its position.
     */
    public interface FuelCardInterface {
        void onClick(DataSpentTransactions.SpendCards selected_item, View view, int position);
    }
}
