/*
 * Lists petrol and diesel prices per city for a dialog. Each price string is cut to at most five
 * characters for display. Its trend arrow is chosen by whether the full string contains "-" or
 * "+", and a dash icon is used when it contains neither. Card, background and text colours are set
 * on every bind from AxesTrackApplication.getThemenew, so a theme change shows up on the next bind
 * without new holders.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.FuelPriceModel;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.ArrayList;

public class FuelPriceDialogAdapter extends RecyclerView.Adapter<FuelPriceDialogAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<FuelPriceModel> fuelPriceModelArrayList;

    public FuelPriceDialogAdapter(ArrayList<FuelPriceModel> models, Context context) {

        this.context = context;
        // The list is kept by reference, so a caller that changes it must notify the adapter
        // before the rows update.
        this.fuelPriceModelArrayList = models;

    }

    @Override
    public FuelPriceDialogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_prices_city, parent,
                false);
        FuelPriceDialogAdapter.MyViewHolder vh = new FuelPriceDialogAdapter.MyViewHolder(v);

        return vh;

    }

    @Override
    public void onBindViewHolder(FuelPriceDialogAdapter.MyViewHolder holder, int position) {

        holder.city_name.setText(fuelPriceModelArrayList.get(position).getCity_name());

        // Only the first five characters are shown, for example "96.72+0.05" shows as "96.72".
        // A price string shorter than five characters is shown whole.
        holder.petrol_price.setText(fuelPriceModelArrayList.get(position).getPetrol_prices().substring(0, Math.min(5, fuelPriceModelArrayList.get(position).getPetrol_prices().length())));

        // Same five-character cut as petrol; a null diesel string throws here.
        holder.diesel_price.setText(fuelPriceModelArrayList.get(position).getDiesel_prices().substring(0, Math.min(5, fuelPriceModelArrayList.get(position).getDiesel_prices().length())));

        // The sign is searched in the full string, not the cut one, so a sign past the fifth
        // character still picks the icon. "-" is checked first, so a string with both signs gets
        // the "-" drawable.
        if (fuelPriceModelArrayList.get(position).getPetrol_prices().contains("-")) {
            holder.petrol_increase.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_green_dialog));
        } else if (fuelPriceModelArrayList.get(position).getPetrol_prices().contains("+")) {
            holder.petrol_increase.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_red_dialog));
        } else {
            holder.petrol_increase.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dash_2));
        }

        if (fuelPriceModelArrayList.get(position).getDiesel_prices().contains("-")) {
            holder.diesel_increase.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_green_dialog));
        } else if (fuelPriceModelArrayList.get(position).getDiesel_prices().contains("+")) {
            holder.diesel_increase.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_red_dialog));
        } else {
            holder.diesel_increase.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dash_2));
        }

        // A theme value of 0 picks the first palette and any other value picks the second. Both
        // branches set the same eight views, so a recycled holder never keeps colours from the
        // other palette.
        if (AxesTrackApplication.getThemenew(context)==0) {

            LogUtils.debug("Fuel Price Dialog ", "Theme  : " + AxesTrackApplication.getThemenew(context));

            holder.fuel_price_card.setCardBackgroundColor(Color.parseColor("#1B1B22"));
            holder.linearLayout.setBackgroundColor(Color.parseColor("#1B1B22"));

            holder.petroltv.setTextColor(Color.parseColor("#898889"));
            holder.dieseltv.setTextColor(Color.parseColor("#898889"));

            holder.petrol_price.setTextColor(Color.parseColor("#ffffff"));
            holder.diesel_price.setTextColor(Color.parseColor("#ffffff"));

            holder.rupee_petrol.setTextColor(Color.parseColor("#ffffff"));
            holder.rupee_diesel.setTextColor(Color.parseColor("#ffffff"));

        }
        else {

            LogUtils.debug("Fuel Price Dialog ", "Theme  : " + AxesTrackApplication.getThemenew(context));

            holder.fuel_price_card.setCardBackgroundColor(Color.parseColor("#F3F0F2"));
            holder.linearLayout.setBackgroundColor(Color.parseColor("#F3F0F2"));

            holder.petroltv.setTextColor(Color.parseColor("#1C3564"));
            holder.dieseltv.setTextColor(Color.parseColor("#1C3564"));

            holder.petrol_price.setTextColor(Color.parseColor("#217272"));
            holder.diesel_price.setTextColor(Color.parseColor("#217272"));

            holder.rupee_petrol.setTextColor(Color.parseColor("#1C3564"));
            holder.rupee_diesel.setTextColor(Color.parseColor("#1C3564"));

        }

    }

    @Override
    public int getItemCount() {

        // Both branches return the list size; an empty list gives 0 and a null list throws.
        if (fuelPriceModelArrayList.size() > 0)
            return fuelPriceModelArrayList.size();
        else
            return 0;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView city_name;

        private TextView petrol_price;
        private TextView diesel_price;

        private ImageView petrol_increase;
        private ImageView diesel_increase;

        private CardView fuel_price_card;

        private LinearLayout linearLayout;

        private TextView petroltv;
        private TextView dieseltv;

        private TextView rupee_petrol;
        private TextView rupee_diesel;

        public MyViewHolder(View view) {

            super(view);

            city_name = (TextView) view.findViewById(R.id.city_name);

            petrol_price = (TextView) view.findViewById(R.id.petrol_price);
            diesel_price = (TextView) view.findViewById(R.id.diesel_price);

            // The arrow ids petrol_arrow and diesel_arrow feed the fields named petrol_increase
            // and diesel_increase.
            petrol_increase = (ImageView) view.findViewById(R.id.petrol_arrow);
            diesel_increase = (ImageView) view.findViewById(R.id.diesel_arrow);

            fuel_price_card = (CardView) view.findViewById(R.id.fuel_price_card);

            linearLayout = (LinearLayout) view.findViewById(R.id.linearlayout);

            petroltv = (TextView) view.findViewById(R.id.petroltv);
            dieseltv = (TextView) view.findViewById(R.id.dieseltv);

            rupee_petrol = (TextView) view.findViewById(R.id.rupee_petrol);
            rupee_diesel = (TextView) view.findViewById(R.id.rupee_diesel);

        }

    }

}
