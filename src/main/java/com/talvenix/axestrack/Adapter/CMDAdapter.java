/*
 * Shows vehicle commands as a list of buttons that share one click listener supplied by the
 * caller. Each button carries its command id as an Integer tag so the listener can tell which
 * command was pressed. Buttons are coloured by command text: green for "Immobilizer On", red for
 * "Immobilizer Off" and grey otherwise.
 */
package com.talvenix.axestrack.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.Model.GetVehicleCammandResponse;
import com.talvenix.axestrack.R;

import java.util.ArrayList;

public class CMDAdapter extends RecyclerView.Adapter<CMDAdapter.MyViewHolder> {
    private ArrayList<GetVehicleCammandResponse.DataItem.CommandsItem> cmdModelArrayList;
    private View.OnClickListener onClickListener;
    private Activity context;

    //this is the constructor
    public CMDAdapter(Activity context, View.OnClickListener onClickListener, ArrayList<GetVehicleCammandResponse.DataItem.CommandsItem> cmdModelArrayList) {
        this.context = context;
        this.onClickListener = onClickListener;
        this.cmdModelArrayList = cmdModelArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row layout's root must be a Button, or the cast below throws a ClassCastException.
        View view = LayoutInflater.from(context).inflate(R.layout.row_button, parent, false);
        return new MyViewHolder((Button) view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.bi.setOnClickListener(onClickListener);
        // The tag is what the shared listener reads to identify the command. It is set on every
        // bind so a recycled button carries the current row's id.
        holder.bi.setTag(Integer.valueOf(cmdModelArrayList.get(position).getId()));
        holder.bi.setText(cmdModelArrayList.get(position).getCmdType());
        // The comparison trims and ignores case, so " immobilizer on " also matches. Every branch
        // sets a colour, so a recycled button never keeps its old one.
        if (cmdModelArrayList.get(position).getCmdType().trim().equalsIgnoreCase("Immobilizer On")) {
            holder.bi.setBackgroundColor(ContextCompat.getColor(context, R.color.green));
        } else if (cmdModelArrayList.get(position).getCmdType().trim().equalsIgnoreCase("Immobilizer Off")) {
            holder.bi.setBackgroundColor(ContextCompat.getColor(context, R.color.red));
        } else {
            holder.bi.setBackgroundColor(ContextCompat.getColor(context, R.color.grayfilter2));
        }
    }

    @Override
    public int getItemCount() {
        return cmdModelArrayList.size();
    }

    /**
     * Holds the row's root view itself as the button, with no child lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        //button shown in the row
        Button bi;

        //this is the constructor
        public MyViewHolder(Button b) {
            super(b);
            //intilize the button
            bi = b;
        }
    }
}
