/*
 * Lists vehicles with their name, a short summary of their cards and a GPS status icon, and
 * forwards clicks to a VehicleTcomInterface supplied by the caller. onBindViewHolder builds the
 * card summary string and chooses the icon from the IMEI. The view holder listens on both the
 * whole row and the cards text. On a click it looks up the vehicle by layout position and passes
 * it with the clicked view, so the callback can tell a row tap from a cards-text tap.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.tcom.Cards;
import com.talvenix.axestrack.Vo.tcom.DatagetVehilcle;

import java.util.ArrayList;

public class VehicleTcomListAdapter extends RecyclerView.Adapter<VehicleTcomListAdapter.AlretListViewHolder>{
    Context context;
    ArrayList<DatagetVehilcle.Vehicle> list;
    /**
     * Called on every click with no null check, so the adapter must be built with a listener.
     */
    VehicleTcomInterface mCardInterface;
    public class AlretListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView VehicleName,cards;
        ImageView loc;

        public AlretListViewHolder(View itemView) {
            super(itemView);
            VehicleName = (TextView) itemView.findViewById(R.id.VehicleName);
            cards=(TextView)itemView.findViewById(R.id.cards);
            loc=(ImageView)itemView.findViewById(R.id.loc);
            itemView.setOnClickListener(this);
            cards.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // The layout position is read at click time, so the vehicle matches the row on screen
            // at that moment.
            int currentPostion=getLayoutPosition();
            DatagetVehilcle.Vehicle current = list.get(currentPostion);

            mCardInterface.gotoClick(current,v);
        }
    }

    public interface VehicleTcomInterface{

        // called when a vehicle row or its cards text is clicked
        public void gotoClick(DatagetVehilcle.Vehicle vehicle, View v);
    }


    @Override
    public AlretListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vehicle_tcom_card_layout, parent, false);
        return new AlretListViewHolder(itemView);
    }


    public VehicleTcomListAdapter(Context context, ArrayList<DatagetVehilcle.Vehicle> list, VehicleTcomInterface mCardInterface) {
        this.context = context;
        this.list = list;
        this.mCardInterface = mCardInterface;
    }

    @Override
    public void onBindViewHolder(VehicleTcomListAdapter.AlretListViewHolder holder, int position) {


        DatagetVehilcle.Vehicle current=list.get(position);

        holder.VehicleName.setText(String.valueOf(current.VehicleName));
        String str="";
        // With more than three cards, only the first three are listed and " and more." is added;
        // for cards A, B, C, D this gives "A (t), B (t), C (t),  and more.". Three or fewer cards
        // are all listed, each followed by ", ", so the text ends in a comma and space. No cards
        // gives an empty string.
        if (current.Cards.size()>3){
            for (int i=0;i<2;i++){
                str=str+current.Cards.get(i).CardNumber+" ("+current.Cards.get(i).CardType+")"+", ";
            }
            str=str+current.Cards.get(2).CardNumber+" ("+current.Cards.get(2).CardType+")"+", "+" and more.";
        }
        else {
            for(Cards cards : current.Cards){
                str=str+cards.CardNumber+" ("+cards.CardType+")"+", ";
                  }
             }

        holder.VehicleName.setText(String.valueOf(current.VehicleName));
        holder.cards.setText(String.valueOf(str));
        LogUtils.debug("current.IMEI","  "+current.IMEI);
        try{

            // An IMEI whose string form is "-1" shows the GPS-off icon; any other value shows GPS
            // on.
            if(String.valueOf(current.IMEI).equalsIgnoreCase("-1")){
                holder.loc.setImageResource(R.drawable.ic_gps_off);
            }else {
                holder.loc.setImageResource(R.drawable.ic_gps_on);
            }

        }catch (Exception e){
               e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


}
