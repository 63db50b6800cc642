/*
 * Shows each QuotesModel in a list as one RecyclerView row with its text and amount. The adapter
 * keeps the caller's list by reference and reads it on every bind, so the caller must notify the
 * adapter after changing that list. Rows come from insurence_quote_item_layout, and the view
 * holder looks up their tv_text and tv_amount views once.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.insuranceModels.QuotesModel;

import java.util.ArrayList;

public class InsuranceQuotesAdapter extends RecyclerView.Adapter<InsuranceQuotesAdapter.InsuranceQuotesViewHolder> {

    private ArrayList<QuotesModel> quotearrayList;
    private Context context;

    public InsuranceQuotesAdapter(Context context, ArrayList<QuotesModel> quotearrayList){
        this.context = context;
        this.quotearrayList = quotearrayList;
    }


    @Override
    public InsuranceQuotesAdapter.InsuranceQuotesViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so that the layout's root parameters are applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.insurence_quote_item_layout, parent, false);
        return new InsuranceQuotesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final InsuranceQuotesAdapter.InsuranceQuotesViewHolder holder, int position) {

        QuotesModel quotesModel = quotearrayList.get(position);

        holder.tvText.setText(quotesModel.getText());
        holder.tvAmount.setText(quotesModel.getAmount());

    }

    @Override
    public int getItemCount() {
        return quotearrayList.size();
    }

    public class InsuranceQuotesViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private TextView tvText, tvAmount;

        /**
         * The findViewById lookups run once per holder, not on every bind, since RecyclerView
         * reuses holders while scrolling.
         */
        public InsuranceQuotesViewHolder(View view) {
            super(view);

            tvText = view.findViewById(R.id.tv_text);
            tvAmount = view.findViewById(R.id.tv_amount);

        }

        @Override
        public void onClick(final View v) {

            v.getId();

        }

    }

}
