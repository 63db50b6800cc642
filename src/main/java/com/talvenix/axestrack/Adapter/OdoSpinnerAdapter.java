/*
 * Fills a vehicle spinner from OdoSpinner items, showing each vehicle name beside a coloured
 * status dot. The closed spinner and the drop-down both build their rows through createItemView,
 * and only the closed view has its padding removed.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talvenix.axestrack.Common.OdoSpinner;
import com.talvenix.axestrack.R;

import java.util.List;

public class OdoSpinnerAdapter extends ArrayAdapter<OdoSpinner> {
    private final Context context;
    private final LayoutInflater inflater;
    private int mResource;
    private List<OdoSpinner> spinners;
    public OdoSpinnerAdapter(@NonNull Context context, int resource, @NonNull List<OdoSpinner> objects) {
        super(context, resource, objects);
        this.context = context;
        inflater = LayoutInflater.from(context);
        spinners = objects;
        mResource = resource;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, convertView, parent);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = createItemView(position, convertView, parent);
        // Padding is cleared only on the closed spinner view so that it fits inside the spinner's
        // own box.
        view.setPadding(0,0,0,0);
        return view;
    }
    private View createItemView(int position, View convertView, ViewGroup parent){
        // A new view is inflated on every call, and convertView is not reused.
        View view = inflater.inflate(mResource, parent, false);

        ImageView imageView =  view.findViewById(R.id.status_dropdown);
        TextView vehicleName = view.findViewById(R.id.vehicle_name_odo);
        try {

            OdoSpinner obj = spinners.get(position);

            // Colour names match case-insensitively. getColor must not be null, because only
            // IndexOutOfBoundsException is caught.
            if (obj.getColor().equalsIgnoreCase("red")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_red));
            } else if (obj.getColor().equalsIgnoreCase("green")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_green));
            } else if (obj.getColor().equalsIgnoreCase("yellow")) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.circle_yellow));
            } else {
                // Any other colour text falls back to the drop-down arrow icon.
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.drop_down_icon));
            }

            vehicleName.setText(obj.getVehicleName());

        }catch (IndexOutOfBoundsException e){
            // A position past the end of the list returns the freshly inflated row with only its
            // layout defaults.
            e.printStackTrace();
        }
        return view;


    }
}
