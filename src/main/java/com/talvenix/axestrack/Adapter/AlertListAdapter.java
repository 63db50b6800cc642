/*
 * Lists alert messages as cards and reports taps back through an AlertListInterface. The row
 * layout is chosen when the holder is created, dark for theme 0 and light otherwise. Binding fills
 * the message text, takes the second comma-separated field of the message as the date, and tints
 * the card by the message's code type. A click looks up the message at the tapped layout position
 * and passes it, with the clicked view, to the callback.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.AlertListInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.CustomMessage;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AlertListAdapter extends RecyclerView.Adapter<AlertListAdapter.AlretListViewHolder> {

    ArrayList<CustomMessage> list;
    Context context;
    AlertListInterface mCardInterface;

    /**
     * Holds only the most recently inflated row; each call to onCreateViewHolder overwrites it.
     */
    private View view;

    public AlertListAdapter(Context context, ArrayList<CustomMessage> list, AlertListInterface mCardInterface) {
        this.context = context;
        this.list = list;
        this.mCardInterface = mCardInterface;
    }

    @NonNull
    @Override
    public AlretListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The theme is checked when holders are created, so existing holders keep their old layout
        // until they are recreated.
        if(AxesTrackApplication.getThemenew(context) == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_message_item_layout_dark, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.alert_message_item_light, parent, false);
        }
        return new AlretListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AlretListViewHolder holder, int position) {
        CustomMessage model = list.get(position);
        // Splits on commas and drops the whitespace around them. For example, "Overspeed , 12:30 ,
        // MH12" gives ["Overspeed", "12:30", "MH12"], so the date view shows "12:30".
        List<String> items = Arrays.asList(model.getMessage().split("\\s*,\\s*"));
        holder.message.setText(model.getMessage());
        if(items.size() >= 2) {
            holder.date.setText(items.get(1));
        }else{
            holder.date.setText("");
        }
        int codetye = model.getCodeType();
        // The default tint is set first, so any code type other than 786 or 787 gets it and a
        // recycled card never keeps its previous colour.
        holder.mCardView.setCardBackgroundColor(Color.parseColor("#FCEBDD"));
        switch (codetye) {

            case 786:
                holder.mCardView.setCardBackgroundColor(Color.parseColor("#FFEDC1"));
                break;

            case 787:
                holder.mCardView.setCardBackgroundColor(Color.parseColor("#ffeded"));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    public class AlretListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView message;
        TextView date;
        CardView mCardView;
        ImageView imagealert;

        public AlretListViewHolder(@NonNull View itemView) {
            super(itemView);
            message = itemView.findViewById(R.id.message);
            date = itemView.findViewById(R.id.date);
            mCardView = itemView.findViewById(R.id.messagecard);
            imagealert = itemView.findViewById(R.id.imagealert);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The layout position is used directly as an index into list.
            int position = getLayoutPosition();
            CustomMessage data = list.get(position);
            // The clicked view is passed on so the receiver can act on the tapped row.
            mCardInterface.callback(data, view);
        }
    }
}
