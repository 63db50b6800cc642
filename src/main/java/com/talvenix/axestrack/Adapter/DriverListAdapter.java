/*
 * Lists DriverVo entries, showing each driver's name, vehicle name and phone number or a
 * placeholder. The row layout depends on the theme value: 0 selects the dark layout. Tapping a row
 * stores that driver app-wide through AxesTrackApplication.setDriver. The same DriverVo and the
 * tapped view are then passed to the DriverListInterface callback.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.CustomObserver.DriverListInterface;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Vo.DriverVo;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Random;

public class DriverListAdapter extends RecyclerView.Adapter<DriverListAdapter.DriverListViewHolder> {
    Context context;
    ArrayList<DriverVo> list;
    DriverListInterface minterface;
    /**
     * Holds the most recently inflated row. It is replaced on each onCreateViewHolder call, so it
     * does not point to any particular row.
     */
    private View view;

    public DriverListAdapter(Context context, ArrayList<DriverVo> list, DriverListInterface minterface){
        this.context=context;
        this.list=list;
        this.minterface=minterface;
    }

    @Override
    public DriverListAdapter.DriverListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (AxesTrackApplication.getThemenew(context)==0){

            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.driver_item_dark_layout, parent, false);
        }else{
            view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.driver_list_item, parent, false);
        }
        return new DriverListAdapter.DriverListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DriverListAdapter.DriverListViewHolder holder, int position) {
        DriverVo vo = list.get(position);

        Random random = new Random();

        holder.name.setText(vo.getDriver());
        holder.vname.setText(vo.getVehiclename());

        // A phone value of "0" or one that is blank after trimming shows "Number Not Available".
        // getPhnNo must not return null, because equalsIgnoreCase is called on it directly.
        if (!vo.getPhnNo().equalsIgnoreCase("0") && !vo.getPhnNo().trim().equalsIgnoreCase(""))
            holder.phnno.setText(vo.getPhnNo());
        else
            holder.phnno.setText("Number Not Available");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class DriverListViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        RoundedImageView riv;
        TextView vname,name,phnno;
        public DriverListViewHolder(View itemView) {
            super(itemView);

            vname = itemView.findViewById(R.id.vehiclename);
            name = itemView.findViewById(R.id.drivername);
            phnno = itemView.findViewById(R.id.driverNo);


            // The holder itself handles taps on the whole row, so the listener is set once per
            // holder instead of on every bind.
            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            // Uses the row's position as currently laid out, which can differ from the adapter
            // position while a data change is still pending.
            int position = getLayoutPosition();


            DriverVo vo = list.get(position);
            // The driver is stored app-wide before the callback runs, so code reached from the
            // callback can already read it.
            AxesTrackApplication.setDriver(vo);

            minterface.callback(vo,v);
        }
    }
}
