/*
 * Draws a small bar chart for each vehicle row from the kilometre strings in KmsSummary, with bars
 * for yesterday, today, the month and the odometer. Each string is parsed as a double, cut to an
 * int, and turned into a pixel height against a fixed full height of 130, using the month value as
 * the scale. Heights are written straight into each ImageView's layout params, and requestLayout
 * follows each one so the new size is measured.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.CustomObserver.VehicleCardInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.KmsSummary;
import com.talvenix.axestrack.Vo.SpotlightSequence;

import java.util.ArrayList;

public class KmsGraphAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    SpotlightSequence sls;
    Activity context;
    private ArrayList<KmsSummary> kmsList = new ArrayList<KmsSummary>();
    VehicleCardInterface mVehicleCardInterface;

    /**
     * The list is kept by reference, not copied, so changes to it appear on the next bind once the
     * adapter is notified.
     */
    public KmsGraphAdapter(Activity context, ArrayList<KmsSummary> kmsList, VehicleCardInterface mVehicleCardInterface) {
        this.context = context;
        this.kmsList = kmsList;
        this.mVehicleCardInterface = mVehicleCardInterface;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        // Create a new view.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.kms_summary_graph_row, parent, false);

        KmsGraphViewHolder vh = new KmsGraphViewHolder(v);

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final KmsGraphViewHolder viewHolder = (KmsGraphViewHolder) holder;
        final KmsSummary kmsSummary = kmsList.get(position);

        // Any parse failure, such as a non-numeric or null string, lands in the catch, which
        // clears the bars. The vehicle name is set first so it always matches this row.
        viewHolder.vehicle.setText(kmsSummary.getVehicle());
        try {
            // The month value is the divisor for every bar, and 0 becomes 1 so the divisions below
            // can't throw ArithmeticException.
            int mo = (int) Double.parseDouble(kmsSummary.getMonth());
            mo = mo == 0 ? 1 : mo;

            // The cast applies to the parsed value before the multiply, so fractions are dropped
            // first. For example, yesterday "50.7" and month "200" give 50 * 130 / 200 = 32
            // pixels. The result is not capped, so a day above the month value gives a bar taller
            // than 130.
            int yestHeight = ((int) Double.parseDouble(kmsSummary.getYesterday()) * 130) / mo;
            viewHolder.iv_y.getLayoutParams().height = yestHeight;
            viewHolder.iv_y.requestLayout();

            int tdHeight = ((int) Double.parseDouble(kmsSummary.getToday()) * 130) / mo;
            viewHolder.iv_t.getLayoutParams().height = tdHeight;
            viewHolder.iv_t.requestLayout();

            // The month bar is full height whenever the month truncates to more than 1, and hidden
            // when it truncates to 0 or 1, such as "1.9".
            int mHeight = mo == 1 ? 0 : 130;
            viewHolder.iv_m.getLayoutParams().height = mHeight;
            viewHolder.iv_m.requestLayout();

            // The odometer bar is scaled to the month like the others and kept within the month
            // bar, so it is 0 whenever the month bar is hidden.
            int oHeight = Math.min(((int) Double.parseDouble(kmsSummary.getOdometer()) * mHeight) / mo, mHeight);
            viewHolder.iv_o.getLayoutParams().height = oHeight;
            viewHolder.iv_o.requestLayout();

        } catch (Exception ex) {
            // Resetting all four heights keeps a recycled row from showing bars left over from the
            // item it held before.
            LogUtils.debug("Exception", ex.getMessage());
            viewHolder.iv_y.getLayoutParams().height = 0;
            viewHolder.iv_t.getLayoutParams().height = 0;
            viewHolder.iv_m.getLayoutParams().height = 0;
            viewHolder.iv_o.getLayoutParams().height = 0;
            viewHolder.iv_y.requestLayout();
            viewHolder.iv_t.requestLayout();
            viewHolder.iv_m.requestLayout();
            viewHolder.iv_o.requestLayout();
        }
    }

    @Override
    public int getItemCount() {
        return kmsList.size();
    }

    /**
     * Each holder registers itself as the click listener on the whole row, so a tap anywhere in
     * the row reaches onClick.
     */
    public class KmsGraphViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private final View rowView;
        private LinearLayout container_yesterday, container_today, container_month;
        private TextView vehicle;
        private ImageView iv_y, iv_t, iv_m, iv_o;

        public KmsGraphViewHolder(View rowView) {
            super(rowView);
            this.rowView = rowView;

            this.container_yesterday = (LinearLayout) rowView.findViewById(R.id.container_yesterday);
            this.container_today = (LinearLayout) rowView.findViewById(R.id.container_today);
            this.container_month = (LinearLayout) rowView.findViewById(R.id.container_month);

            this.iv_y = (ImageView) rowView.findViewById(R.id.iv_y);
            this.iv_t = (ImageView) rowView.findViewById(R.id.iv_t);
            this.iv_m = (ImageView) rowView.findViewById(R.id.iv_m);
            this.iv_o = (ImageView) rowView.findViewById(R.id.iv_o);

            this.vehicle = (TextView) rowView.findViewById(R.id.vehicle);

            rowView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getLayoutPosition();
            KmsSummary kmsSummary = kmsList.get(pos);
        }
    }
}
