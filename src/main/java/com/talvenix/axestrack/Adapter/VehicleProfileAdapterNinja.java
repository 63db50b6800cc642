/*
 * Shows a list of vehicle cards with the vehicle, driver and make names, and opens a vehicle
 * profile fragment for the card that is tapped. onCreateViewHolder inflates one card layout.
 * MyViewHolder caches its three text fields and the card view, and onBindViewHolder fills them
 * from the list item at that position. A tap passes the whole list and the tapped position to
 * NinjaVehicleProfile.newInstance. Which fragment manager and container receive the fragment
 * depends on which static manager field is set.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Activities.NinjaProfileActivity;
import com.talvenix.axestrack.Activities.Tracking_ninja_activity;
import com.talvenix.axestrack.Fragments.Ninja.NinjaVehicleProfile;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Utilities.Utility;
import com.talvenix.axestrack.Vo.VehicleDetailsNinja;

import java.util.List;

public class VehicleProfileAdapterNinja extends RecyclerView.Adapter<VehicleProfileAdapterNinja.MyViewHolder> {


    public class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView  vehiclename,drivername,makename;
        public CardView cardView;
        public MyViewHolder(View view) {
            super(view);
            vehiclename = (TextView) view.findViewById(R.id.veh_name);
            drivername = (TextView) view.findViewById(R.id.driver_name);
            makename = (TextView) view.findViewById(R.id.make_name);
            cardView=(CardView)view.findViewById(R.id.vehicle_card);
        }
    }

    private Context context;
    /**
     * The adapter keeps the caller's list reference, and binding and getItemCount read it
     * directly, so the caller must notify this adapter after changing the list.
     */
    private List<VehicleDetailsNinja>detailsNinjaList;

    public VehicleProfileAdapterNinja(Context context,List<VehicleDetailsNinja> detailsNinjaList) {

        this.context=context;
        this.detailsNinjaList=detailsNinjaList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_vehicle_pro, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int pos) {
        // An empty driver, vehicle or make name clears that TextView, so a recycled
        // holder does not keep the text it showed before.
        VehicleDetailsNinja vo=detailsNinjaList.get(pos);
        LogUtils.debug("New Adapter","name >> "+vo.getVehicle_name());


        // getDriver, getVehicle_name and getMakename must not return null here, because equals is
        // called on each result.
        if(!vo.getDriver().equals("")){
            holder.drivername.setText(vo.getDriver());
        }else {
            holder.drivername.setText("");
        }
        if(!vo.getVehicle_name().equals("")){
            holder.vehiclename.setText(vo.getVehicle_name());
        }else {
            holder.vehiclename.setText("");
        }
        if(!vo.getMakename().equals("")){
            holder.makename.setText(vo.getMakename());
        }else {
            holder.makename.setText("");
        }
        // A new listener replaces the one left from the holder's previous item on every bind, and
        // pos is the position captured at bind time, not re-read when the click happens.
        holder.cardView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.debug("Veh Adapter","card clicked");

                // If NinjaProfileActivity.FM is null, the profile goes into container_body through
                // Tracking_ninja_activity.Fm; otherwise it goes into ninja_main_container through
                // NinjaProfileActivity.FM.
                if(NinjaProfileActivity.FM==null){

                    Utility.replaceFragment(Tracking_ninja_activity.Fm,R.id.container_body, NinjaVehicleProfile.newInstance(detailsNinjaList,pos),NinjaVehicleProfile.class.getName(),true);

                }else {
                    Utility.replaceFragment(NinjaProfileActivity.FM, R.id.ninja_main_container, NinjaVehicleProfile.newInstance(detailsNinjaList, pos), NinjaVehicleProfile.class.getName(), true);
                }

            }
        });

    }


    @Override
    public int getItemCount() {
        // An empty list shows no cards; a null list passed to the constructor throws here.
        return detailsNinjaList.size();
    }




}
