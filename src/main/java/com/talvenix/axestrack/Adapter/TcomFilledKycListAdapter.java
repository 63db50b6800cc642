/*
 * Lists submitted KYC records and reports a tap on a row to a KycClick callback. Each row shows
 * the category, an optional comment, the raised date and a coloured status badge. Binding resets
 * the badge to its default before applying the record's status, because row views are reused.
 * update only triggers a full rebind from the current list.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.tcom.DataFilledKyc;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class TcomFilledKycListAdapter extends RecyclerView.Adapter<TcomFilledKycListAdapter.KycViewHolder> {
    ArrayList<DataFilledKyc.FilledKyc> list;
    Context context;
    KycClick kycClickInterface;

    public TcomFilledKycListAdapter(Context context, ArrayList<DataFilledKyc.FilledKyc> list, KycClick kycClickInterface) {
        this.context = context;
        this.list = list;
        this.kycClickInterface = kycClickInterface;
    }

    @Override
    public KycViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.filled_kyc_row_card_layout, parent, false);
        return new KycViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final KycViewHolder holder, int position) {
        DataFilledKyc.FilledKyc data = list.get(position);

        holder.Category.setText(data.Category);

        // Comments must not be null. Blank or whitespace-only comments hide the view instead of
        // leaving an empty gap.
        if (data.Comments.trim().equalsIgnoreCase("")) {
            holder.Comments.setVisibility(View.GONE);
        } else {
            holder.Comments.setVisibility(View.VISIBLE);
            holder.Comments.setText(data.Comments.trim());
        }

        try {
            // The raised date is reformatted to day/month/two-digit year with 12-hour time and an
            // AM/PM marker. Unparseable text prints a stack trace, and the view keeps its earlier
            // text.
            DateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss.SSS");
            DateFormat outputFormat = new SimpleDateFormat("dd/MM/yy hh:mm aa");
            Date date = inputFormat.parse(data.RaisedDate + "");
            holder.RaisedDate.setText(outputFormat.format(date));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        try {
            // Every status other than 3 or 4 falls through to the orange In-Process badge, so a
            // recycled row never keeps another row's colour.
            holder.Status.setText("In-Process");
            Utility.setViewTint(holder.Status, ColorStateList.valueOf(Color.parseColor("#FB872B")));
            if (data.Status == 3) {
                holder.Status.setText("  Success  ");
                Utility.setViewTint(holder.Status, ColorStateList.valueOf(Color.parseColor("#009245")));
            } else if (data.Status == 4) {
                holder.Status.setText("  Rejected  ");
                Utility.setViewTint(holder.Status, ColorStateList.valueOf(Color.parseColor("#c0392b")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both arguments are ignored; the call rebinds all rows from the list as it now stands.
     */
    public void update(String url, int position) {
        notifyDataSetChanged();
    }

    public class KycViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Category, RaisedDate, Comments, Status;

        public KycViewHolder(View itemView) {
            super(itemView);
            Category = (TextView) itemView.findViewById(R.id.Category);
            RaisedDate = (TextView) itemView.findViewById(R.id.RaisedDate);
            Comments = (TextView) itemView.findViewById(R.id.Comment);
            Status = (TextView) itemView.findViewById(R.id.Status);
            // The whole row is clickable.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The item is read at the layout position, while the callback gets the adapter
            // position. The two agree once pending adapter changes have been laid out.
            final int pos = getLayoutPosition();
            DataFilledKyc.FilledKyc selected_item = list.get(pos);

            kycClickInterface.onClick(selected_item, v, getAdapterPosition());

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * This adapter does not use the returned View.
     */
    public interface KycClick {
        View onClick(DataFilledKyc.FilledKyc selected_item, View view, int position);
    }
}
