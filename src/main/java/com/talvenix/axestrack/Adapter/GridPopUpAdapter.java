/*
 * Fills a pop-up grid where each cell shows the label and the drawable resource at the same
 * position of two parallel lists. The label list is passed to the superclass, so its size sets the
 * cell count. The icon list must hold at least that many entries, or getView throws an index
 * error.
 */
package com.talvenix.axestrack.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talvenix.axestrack.R;

import java.util.ArrayList;

public class GridPopUpAdapter extends ArrayAdapter<String> {

    ArrayList<String> objects;
    ArrayList<Integer> icons;
    Context context;
    int resource;

    public GridPopUpAdapter(Context context, int resource, ArrayList<String> objects,ArrayList<Integer> icons) {
        super(context, resource, objects);
        this.context = context;
        this.resource = resource;
        this.objects = objects;
        this.icons=icons;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // A new row is inflated on every call, since convertView is not reused.
        View rowView = inflater.inflate(resource, parent, false);
        ImageView imageView = (ImageView) rowView.findViewById(R.id.iv);
        TextView textView = (TextView) rowView.findViewById(R.id.tv);
        imageView.setImageResource(icons.get(position));
        textView.setText(objects.get(position));
        return rowView;
    }

}
