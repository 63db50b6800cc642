/*
 * Feeds a list of vehicle manufacturers to a spinner-style ArrayAdapter, showing each entry's
 * ManuName in the given text view. The closed view and the drop-down rows are built the same way.
 * Each call inflates a fresh copy of the given layout and does not reuse convertView. The count is
 * read from the stored list each time, so it follows changes the list's owner makes.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenix.axestrack.Vo.DataVehManufacurer;

import java.util.List;

public class VehicleManufacturerAdapter extends ArrayAdapter {
    Context context;
    List<DataVehManufacurer.Vehmanufacturer> objects;
    int resource;
    int textViewResourceId;

    public VehicleManufacturerAdapter(Context context, int resource, int textViewResourceId, List<DataVehManufacurer.Vehmanufacturer> objects) {
        super(context, resource, textViewResourceId, objects);

        this.context = context;
        this.objects = objects;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
    }

    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The layout is inflated without a parent, and the text view must exist under
        // textViewResourceId inside it or setText will fail.
        View v = inflater.inflate(resource, null);
        TextView textView=(TextView)v.findViewById(textViewResourceId);
        textView.setText(objects.get(position).ManuName);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(resource, null);
        TextView textView=(TextView)v.findViewById(textViewResourceId);
        textView.setText(objects.get(position).ManuName);
        return v;
    }
}
