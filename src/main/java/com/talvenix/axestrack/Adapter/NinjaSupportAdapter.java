/*
 * Binds a list of support-issue records into card rows of a RecyclerView. Each card shows the
 * issue's id, entry time, name, remark, and a status label with a matching colour swatch. The list
 * is kept by reference and read on every bind and count, so changes the caller makes to it show up
 * after the RecyclerView rebinds.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.NinjaSupportVo;

import java.util.List;

public class NinjaSupportAdapter extends RecyclerView.Adapter<NinjaSupportAdapter.MyViewHolder> {

    private Context context;
    private List<NinjaSupportVo> detailsNinjaList;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * These fields are filled once per inflated card in the constructor and reused each time
         * the holder is bound to another position.
         */
        public TextView issue_id, entrydate, issue_remark, issue_name, issue_status;
        public ImageView status_color;

        public CardView cardView;

        public MyViewHolder(View view) {
            super(view);
            entrydate = view.findViewById(R.id.issue_time);
            issue_id = view.findViewById(R.id.issue_id);
            issue_remark = view.findViewById(R.id.issue_remark);
            issue_name = view.findViewById(R.id.issue_name);
            issue_status = view.findViewById(R.id.status);
            status_color = view.findViewById(R.id.image_color);
        }
    }


    public NinjaSupportAdapter(Context context, List<NinjaSupportVo> detailsNinjaList) {
        this.context = context;
        this.detailsNinjaList = detailsNinjaList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_support_ninja, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final NinjaSupportVo item = detailsNinjaList.get(position);
        // A zero id, and an empty entry time or issue name below, leave that field's text as it is
        // rather than setting it.
        if (item.getID() != 0) {
            holder.issue_id.setText(String.valueOf(item.getID()));
        }

        if (!item.getEntrytime().equals("")) {
            holder.entrydate.setText(item.getEntrytime());
        }

        if (!item.getIssue().equals("")) {
            holder.issue_name.setText(item.getIssue());
        }
        // Only a remark whose text is exactly "null" (case-sensitive) is replaced by the
        // placeholder. Any other remark, including an empty one, is shown as it is.
        if (!item.getRemarks().equals("")&& item.getRemarks().equals("null")) {
            holder.issue_remark.setText("Remarks not available");
        } else {
            holder.issue_remark.setText(item.getRemarks());
        }
        // Status 0 shows "Pending" with red and status 1 shows "Resolved" with green; any other
        // value leaves the label and colour untouched.
        if (item.getStatus() == 0) {

            holder.issue_status.setText("Pending");
            holder.status_color.setBackgroundColor(Color.parseColor("#ff0000"));
        } else if (item.getStatus() == 1) {

            holder.issue_status.setText("Resolved");
            holder.status_color.setBackgroundColor(Color.parseColor("#7CFC00"));

        }

    }


    @Override
    public int getItemCount() {
        return detailsNinjaList.size();
    }


}
