/*
 * Binds payment records to RecyclerView rows. Each row inflates payment_history_item and shows
 * what the payment was for, the amount with an INR suffix, and the transaction date when one
 * exists.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Model.PaymentHistoryModel;
import com.talvenix.axestrack.R;

import java.util.List;

public class PaymentHistoryAdapter extends RecyclerView.Adapter<PaymentHistoryAdapter.PaymentHistoryViewHolder> {

    private View view;
    Context context;
    List<PaymentHistoryModel> list;

    public PaymentHistoryAdapter(Context context, List<PaymentHistoryModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public PaymentHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_history_item, parent, false);
        return new PaymentHistoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentHistoryViewHolder holder, int position) {

        PaymentHistoryModel model = list.get(position);

        holder.tvMsg.setText(model.getPaymentFor());
        // The amount is joined to the suffix as is, e.g. 500 becomes "500 INR".
        holder.tvAmount.setText(model.getAmount() + " INR");

        // The date text is set only for a non-null date, using its toString form; with a null date
        // the row's date view is not written during this bind.
        if (model.getTxnDate() != null)
            holder.tvDateTime.setText(model.getTxnDate().toString());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Looks up the row's views once per inflated layout so that binding only has to set text.
     */
    public class PaymentHistoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvMsg, tvDateTime, tvAmount;
        ImageView ivStatus;

        public PaymentHistoryViewHolder(@NonNull View view) {
            super(view);

            tvMsg = view.findViewById(R.id.tv_msg);
            tvAmount = view.findViewById(R.id.tv_amount);
            tvDateTime = view.findViewById(R.id.tv_date_time);
            ivStatus = view.findViewById(R.id.iv_status);

        }
    }
}
