/*
 * Shows insurer names in a spinner-style ArrayAdapter. The closed view and the dropdown rows both
 * inflate the same resource and put InsurerName into the text view whose id was given to the
 * constructor. getCount reads the same list that was handed to the superclass.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenix.axestrack.Utilities.LogUtils;
import com.talvenix.axestrack.Vo.DataInsurer;

import java.util.List;

public class VehicleInsurerAdapter extends ArrayAdapter
{
    Context context;
    List<DataInsurer.Insurer> objects;
    /**
     * resource is the row layout and textViewResourceId is the id of the label inside it; both are
     * used by getView and getDropDownView.
     */
    int resource, textViewResourceId;

    public VehicleInsurerAdapter(Context context, int resource, int textViewResourceId, List<DataInsurer.Insurer> objects)
    {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
        this.resource = resource;
        this.textViewResourceId = textViewResourceId;
    }
    /**
     * The count comes from the stored list, which is the same object passed to super.
     */
    public int getCount(){
        return objects.size();
    }


    /**
     * A new row is inflated on each call rather than reusing convertView, and a null root means
     * the row is inflated without the parent's layout parameters.
     */
    public View getView(int position, View convertView, ViewGroup parent){
        LayoutInflater inflater= (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=inflater.inflate(resource,null);
        TextView label=(TextView)row.findViewById(textViewResourceId);
        String _statename= objects.get(position).InsurerName;
        // Logs each bound position with its insurer name.
        LogUtils.debug("pos "+position,_statename);
        label.setText(_statename);
        return row;
    }

    /**
     * Builds drop-down rows exactly the same way as getView, so the open list and the closed
     * spinner look alike.
     */
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        LayoutInflater inflater= (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row=inflater.inflate(resource,null);
        TextView label=(TextView)row.findViewById(textViewResourceId);
        String _statename= objects.get(position).InsurerName;
        LogUtils.debug("pos "+position,_statename);
        label.setText(_statename);
        return row;
    }
}
