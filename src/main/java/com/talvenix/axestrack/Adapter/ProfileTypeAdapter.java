/*
 * Spinner adapter for a list of strings. It draws both the selected item and each drop-down entry
 * with the user_type_row layout, putting the string into its userType text view.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.LogUtils;

import java.util.List;

public class ProfileTypeAdapter extends ArrayAdapter<String>{

    Context context;
    List<String> objects;
    int resource;

    public ProfileTypeAdapter(Context context, int resource, int txtId, List<String> objects)
    {
        super(context, resource, txtId, objects);
        this.context = context;
        this.objects = objects;
    }

    @Override
    public int getCount()
    {
        return objects.size();
    }

    @Override
    public View getView(int position, View v, ViewGroup vg)
    {
        // A fresh row is inflated on every call and the passed-in convertView is not reused, so
        // each call costs one inflation.
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.user_type_row, null);

        TextView name = row.findViewById(R.id.userType);

        // The position must be within objects. Each shown string is also written to the debug log,
        // with its position as the tag.
        String singleItem = objects.get(position);

        LogUtils.debug("pos "+position,singleItem);
        name.setText(singleItem);

        return row;
    }

    /**
     * Drop-down entries are built the same way as the closed spinner view.
     */
    @Override
    public View getDropDownView(int position, View v, ViewGroup vg)
    {
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.user_type_row, null);

        TextView name = row.findViewById(R.id.userType);

        String singleItem = objects.get(position);
        LogUtils.debug("pos "+position,singleItem);
        name.setText(singleItem);

        return row;
    }

}
