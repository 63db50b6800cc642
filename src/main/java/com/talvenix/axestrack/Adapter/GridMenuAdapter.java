/*
 * Fills a grid of menu cells, each with the icon and label of the menu item at that position. The
 * label is white for theme 0 and dark blue otherwise. A fresh row is inflated on every getView
 * call, and each row is also appended to the public views list. In fleet mode the last three cells
 * of each run of seven are hidden.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.axestrack.Common.AxesTrackApplication;
import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.utils;
import com.talvenix.axestrack.Vo.VListAXNmenu;

import java.util.ArrayList;
import java.util.List;

public class GridMenuAdapter extends ArrayAdapter<VListAXNmenu> {

    /**
     * The same list is passed to the superclass, which supplies the item count that getView
     * indexes into.
     */
    ArrayList<VListAXNmenu> objects;
    public List<View> views;
    Context context;
    String[] objects1;
    int resource;
    int items = 0;

    boolean fleet = false;

    public GridMenuAdapter(Context context, int resource, ArrayList<VListAXNmenu> objects,boolean fleet) {
        super(context, resource, objects);
        this.context = context;
        this.fleet = fleet;
        this.resource = resource;
        this.objects = objects;
        this.views = new ArrayList<View>();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View rowView = inflater.inflate(resource, parent, false);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.grid_iv);
        TextView textView = (TextView) rowView.findViewById(R.id.grid_name);

        if(AxesTrackApplication.getThemenew(context)==0) {
            textView.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            textView.setTextColor(context.getResources().getColor(R.color.darkblue));
        }
        utils.setDrawable(context,imageView,objects.get(position).icon);
        textView.setText(objects.get(position).names);
        // Rows are appended on every call, including repeat calls for the same position, so the
        // list grows with each redraw and can hold more entries than there are items.
        views.add(rowView);
        // When fleet is set, items is taken from the position. It runs 1 to 7 in each run of
        // seven cells, and cells 5 to 7 hide the icon and label, whatever the call order.
        if (items > 6) {
            items=0;
        }
        // Without fleet, items keeps its starting value of 0, so no cell is hidden. With fleet,
        // position 12 gives 12 % 7 + 1 = 6, which is above 4 and hides that cell.
        if (fleet)
        items = position % 7 + 1;
        if (items>4)
        {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
        return rowView;
    }

}
