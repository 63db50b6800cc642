/*
 * Spinner adapter for the models of one manufacturer. Each row shows the model's Name in the given
 * text view and logs the position and name at debug level. The closed view and the drop-down rows
 * both inflate a new copy of the layout on every call and ignore convertView. The count is read
 * live from the stored list.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.DataVehManufacurer;

import java.util.List;

public class VehicleManufacturerModelsAdapter extends ArrayAdapter {
    Context context;
    List<DataVehManufacurer.Vehmanufacturer.Models> objects;
    int resource;
    int textViewResourceId;

    public VehicleManufacturerModelsAdapter(Context context, int resource, int textViewResourceId, List<DataVehManufacurer.Vehmanufacturer.Models> objects) {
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
        View v = inflater.inflate(resource, null);
        TextView textView=(TextView)v.findViewById(textViewResourceId);
        String str=objects.get(position).Name;
        // The log tag carries the position and the message carries the name. For example, position
        // 3 logs under the tag "pos 3" before the name is shown.
        LogUtils.debug("pos "+position,str);
        textView.setText(str);
        return v;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View v = inflater.inflate(resource, null);
        TextView textView=(TextView)v.findViewById(textViewResourceId);
         // Built the same way as the closed view, so the drop-down rows and the selected item show
         // identical text.
         String str=objects.get(position).Name;
        LogUtils.debug("pos "+position,str);
        textView.setText(str);
        return v;
    }
}
