/*
 * Lists odometer readings in a RecyclerView, one row per OdoReadingsModel, showing the distance
 * rounded to two decimals plus the day and short month of its date. The row layout follows the app
 * theme given by AxesTrackApplication.getThemenew.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.OdoReadingsModel;
import com.talvenix.axestrack.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class OdoKmsAdapter extends RecyclerView.Adapter<OdoKmsAdapter.MyHolder> {

    private Context context;
    private List<OdoReadingsModel> odoReadings ;
    public OdoKmsAdapter(Context context,List<OdoReadingsModel> odoReadings) {
        this.context = context;
        this.odoReadings = odoReadings;
    }

    @NonNull
    @Override
    public OdoKmsAdapter.MyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (AxesTrackApplication.getThemenew(context) == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.odo_total_kms_layout, parent, false);
        } else
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.odo_total_kms_layout_light, parent, false);
        return new MyHolder(view);
    }
    @Override
    public void onBindViewHolder(@NonNull OdoKmsAdapter.MyHolder holder, int position) {

        // getKms must hold a number in Java's decimal form, or Double.parseDouble throws and
        // binding fails.
        double val = Double.parseDouble(odoReadings.get(position).getKms());


        // %.2f uses the default locale, so 1234.5 shows as 1234.50, or as 1234,50 in locales with
        // a decimal comma.
        holder.kms.setText(String.format("%.2f",val)); // rounding the distance to 2 decimal places

        // A new formatter is built for each bind. The stored date must match yyyy-MM-dd, otherwise
        // ParseException leaves the date text unset.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyy-MM-dd");

        try {
            Date d = dateformat.parse(odoReadings.get(position).getDate());

            CharSequence day = DateFormat.format("dd", d); // day of month
            CharSequence month = DateFormat.format("MMM", d); // short month name
            CharSequence year = DateFormat.format("yyyy", d); // year
            // Only the day and month are shown: a two-digit day, a space, then the short month
            // name.
            holder.date.setText(day+" "+month);

            // remove line if it's last element in recycler view
            if(position==(odoReadings.size()-1)){
                // The connector line is hidden on the last row so the list does not end with a
                // trailing line.
                holder.line.setVisibility(View.GONE);
            }

        } catch (ParseException e) {
            // After a bad date the row keeps whatever date text the recycled holder already had,
            // and the last-row line check is skipped.
            e.printStackTrace();
        }
    }
    @Override
    public int getItemCount() {
        return odoReadings.size();
    }

      public  class MyHolder extends RecyclerView.ViewHolder{
        TextView date,kms;
        ImageView line;
        public MyHolder(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.odo_date);
            kms = itemView.findViewById(R.id.odo_kms);
            line = itemView.findViewById(R.id.line);

        }
    }


}
