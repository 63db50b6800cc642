/*
 * Supplies vehicle type names to a spinner-style list and uses the same one-TextView row for both
 * the closed view and the open drop-down. The item count and each row's text come from the objects
 * field kept here, so that list must describe the same items as the one given to ArrayAdapter.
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
import com.talvenix.axestrack.Vo.tcom.VehicleType;

import java.util.List;

public class VehicleTypeAdapter extends ArrayAdapter<VehicleType> {

    Context context;
    int resource;
    List<VehicleType> objects;


    public VehicleTypeAdapter(Context context, int resource, int textViewResourceId, List<VehicleType> objects) {
        super(context, resource, textViewResourceId, objects);
        this.context = context;
        this.objects = objects;
    }
    @Override
    public int getCount() {
        return objects.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent)
    {
          // A new row is inflated on every call because convertView is never reused. The row is
          // inflated with a null parent, so its root's layout parameters are not resolved against
          // the parent.
          LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
          View row = inflater.inflate(R.layout.vehicle_type_row, null);
          TextView label = (TextView)row.findViewById(R.id.myVehicleTypeTv);

          // TypeName is shown unchanged; a null TypeName leaves the label empty.
          String value = objects.get(position).TypeName;

          LogUtils.debug("pos "+position,value);
          label.setText(value);

        return row;
    }
    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent)
    {
        // Builds the row the same way as getView, so the open list looks like the selected item.
        LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View row = inflater.inflate(R.layout.vehicle_type_row, null);
        TextView label = (TextView)row.findViewById(R.id.myVehicleTypeTv);


        String value = objects.get(position).TypeName;

        LogUtils.debug("pos "+position,value);
        label.setText(value);

        return row;
    }
}
