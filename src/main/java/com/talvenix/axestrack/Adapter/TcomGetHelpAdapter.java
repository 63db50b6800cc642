/*
 * Lists help queries, each with its solution text, and shows a reply area only when a non-blank
 * solution exists. Rows are bound from the caller's list by position. The holder registers a click
 * listener on each row.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.tcom.HelpData;

import java.util.ArrayList;

public class TcomGetHelpAdapter extends RecyclerView.Adapter<TcomGetHelpAdapter.AlretListViewHolder> {
    ArrayList<HelpData.Help> list;
    Context context;
    GetHelpTcomInterface getHelpTcomInterface;

    public TcomGetHelpAdapter(Context context, ArrayList<HelpData.Help> list, GetHelpTcomInterface getHelpTcomInterface) {
        this.context = context;
        this.list = list;
        this.getHelpTcomInterface = getHelpTcomInterface;
    }

    @Override
    public void onBindViewHolder(final AlretListViewHolder holder, int position) {
        final HelpData.Help help = list.get(position);
        // The reply area is hidden first, so a recycled row that showed a reply earlier does not
        // keep it.
        holder.reply.setVisibility(View.GONE);
        // Null, empty and whitespace-only Solutions all count as no reply.
        if (!(help.Solutions == null || help.Solutions.trim().equalsIgnoreCase(""))) {
            holder.Solutions.setVisibility(View.VISIBLE);
            holder.reply.setVisibility(View.VISIBLE);
        }
        holder.Query.setText(help.Query);
        // setText runs even when Solutions is null, and a TextView shows null as empty text.
        holder.Solutions.setText(help.Solutions);
    }

    public class AlretListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView Query, Solutions;
        FrameLayout reply;

        public AlretListViewHolder(View itemView) {
            super(itemView);
            reply = (FrameLayout) itemView.findViewById(R.id.reply);
            Query = (TextView) itemView.findViewById(R.id.Query);
            Solutions = (TextView) itemView.findViewById(R.id.Solutions);
            // The whole row is registered for clicks.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            final int pos = getLayoutPosition();
            HelpData.Help selected_item = list.get(pos);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public AlretListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_tcom_card_layout, parent, false);
        return new AlretListViewHolder(itemView);
    }

    /**
     * The constructor takes this callback type and keeps it in getHelpTcomInterface.
     */
    public interface GetHelpTcomInterface {
        void gotoClick(HelpData.Help selected_item, View view);
    }
}
