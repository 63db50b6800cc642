/*
 * A RecyclerView adapter that shows a list of SOS number strings using the sos_type_row layout,
 * one row per entry. Each bind puts the string at that position into the row's number field. The
 * list is held by reference, so getItemCount and every bind read the caller's current contents.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvenix.axestrack.R;

import java.util.ArrayList;

public class Ninja_Sos_Adapter extends RecyclerView.Adapter<Ninja_Sos_Adapter.MyViewHolder> {

    private Context context;
    private ArrayList<String> numbers;


    /**
     * The holder looks up the number field and the edit label once when the row is inflated, so
     * later binds do not search the view tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public EditText number;
        public TextView edit;


        public MyViewHolder(View view) {
            super(view);
            number = view.findViewById(R.id.sos_number);
            edit = view.findViewById(R.id.edit_sos);


        }
    }


    public Ninja_Sos_Adapter(Context context, ArrayList<String> numbers) {
        this.context = context;
        this.numbers = numbers;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sos_type_row, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final String items = numbers.get(position);

        // The text is set on every bind, so a recycled holder always shows the number for its new
        // position.
        holder.number.setText(items);

        holder.edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }


    @Override
    public int getItemCount() {
        return numbers.size();
    }


}
