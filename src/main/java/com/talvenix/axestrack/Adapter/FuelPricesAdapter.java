/*
 * Shows city fuel prices as clickable cards. The layout for each holder is picked from the theme
 * when the holder is created. Each price is cut to at most five characters and, if shorter, gets
 * one "0" added; its trend icon comes from the sign in the full string. A card tap goes to the
 * OnItemClickListener unless DashboardActivity.moving is set, in which case the live map
 * instance's stop dialog is shown instead. The first bind also scrolls the supplied layout manager
 * once.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.DashboardActivity;
import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.Common.FuelPriceModel;
import com.talvenix.axestrack.R;

import java.util.ArrayList;

public class FuelPricesAdapter extends RecyclerView.Adapter<FuelPricesAdapter.MyViewHolder> {

    private Context context;
    private ArrayList<FuelPriceModel> fuel_list;
    private LinearLayoutManager layoutManager;

    private final OnItemClickListener listener;

    /**
     * Set to false on the first bind and never reset, so the initial scroll happens once per
     * adapter instance.
     */
    private Boolean firsttime = true;

    public FuelPricesAdapter(ArrayList<FuelPriceModel> list, Context context, LinearLayoutManager manager, OnItemClickListener listener) {

        this.fuel_list = list;
        this.context = context;
        this.layoutManager = manager;
        this.listener = listener;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = null;

        // The theme is read only when a holder is created; holders that already exist keep their
        // inflated layout until the list creates new ones.
        if (AxesTrackApplication.getThemenew(context)==0) {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_prices_layout, parent,
                    false);

        } else {

            v = LayoutInflater.from(parent.getContext()).inflate(R.layout.fuel_prices_layout_light, parent,
                    false);

        }
        MyViewHolder vh = new MyViewHolder(v);

        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {


        String petrolRaw = fuel_list.get(position).getPetrol_prices();
        String dieselRaw = fuel_list.get(position).getDiesel_prices();
        // prices shorter than five characters are padded below instead of failing here
        String petrol_prices = petrolRaw.substring(0, Math.min(5, petrolRaw.length()));
        String diesel_prices = dieselRaw.substring(0, Math.min(5, dieselRaw.length()));

        // Only one "0" is added: "96.7" becomes "96.70", but "9.5" becomes "9.50", which is still
        // four characters, and an empty string becomes "0".
        if (petrol_prices.length() < 5)
            holder.petrol_prices.setText(petrol_prices + "0");
        else
            holder.petrol_prices.setText(petrol_prices);

        if (diesel_prices.length() < 5)
            holder.diesel_prices.setText(diesel_prices + "0");
        else
            holder.diesel_prices.setText(diesel_prices);

        // The sign check uses the full price string with "-" before "+", so a string holding both
        // shows the down icon.
        if (fuel_list.get(position).getPetrol_prices().contains("-")) {

            holder.petrol_trend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_down));

        } else if (fuel_list.get(position).getPetrol_prices().contains("+")) {

            holder.petrol_trend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_red_up));

        } else {

            holder.petrol_trend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dash));
        }

        if (fuel_list.get(position).getDiesel_prices().contains("-")) {

            holder.diesel_trend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_green_down));

        } else if (fuel_list.get(position).getDiesel_prices().contains("+")) {

            holder.diesel_trend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_red_up));

        } else {

            holder.diesel_trend.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_dash));

        }

        holder.city_name.setText(fuel_list.get(position).getCity_name());

        // A new listener is set on each bind, replacing the one a reused card had for its previous
        // position.
        holder.main_card_fuel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // moving is a static flag read when the tap happens; when it is true the listener
                // is skipped and showStopDialog gets the fixed arguments "fuelmaps", "1", false,
                // "" and "".
                if (!DashboardActivity.moving)
                    listener.onItemClick(view);
                else
                    DashboardActivity.getLiveMapInstanceOsm().showStopDialog(context, "fuelmaps", "1", false, "", "");
            }
        });

        // Runs once, on the first bind. It puts position 9 at a 10 pixel offset from the
        // start. The manager must be the one attached to this list.
        if (firsttime) {

            firsttime = false;
            layoutManager.scrollToPositionWithOffset(9, 10);
        }

    }

    @Override
    public int getItemCount() {

        if (fuel_list.size() > 0)
            return fuel_list.size();
        else
            return 0;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private TextView city_name;
        private TextView petrol_prices;
        private TextView diesel_prices;

        private ImageView petrol_trend;
        private ImageView diesel_trend;

        private CardView main_card_fuel;

        public MyViewHolder(View view) {
            super(view);

            // The view ids differ from the field names: place_name, price_petrol and price_diesel
            // fill city_name, petrol_prices and diesel_prices.
            city_name = (TextView) view.findViewById(R.id.place_name);
            petrol_prices = (TextView) view.findViewById(R.id.price_petrol);
            diesel_prices = (TextView) view.findViewById(R.id.price_diesel);

            petrol_trend = (ImageView) view.findViewById(R.id.petrol_trend);
            diesel_trend = (ImageView) view.findViewById(R.id.diesel_trend);

            main_card_fuel = (CardView) view.findViewById(R.id.main_card_fuel);

        }

    }

    /**
     * Gets only the tapped card view, with no position or FuelPriceModel.
     */
    public interface OnItemClickListener {
        void onItemClick(View view);
    }

}
