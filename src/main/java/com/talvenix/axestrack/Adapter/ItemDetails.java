/*
 * Fills each list row with a title, a data string and an icon, taken from three parallel arrays at
 * the same position. The item count comes from data, which is passed to the superclass, so title
 * and icons need at least as many entries as data or getView throws
 * ArrayIndexOutOfBoundsException.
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
import androidx.annotation.Nullable;

import com.talvenix.axestrack.R;

public class ItemDetails extends ArrayAdapter<String> {
    Context context;
    String[] title;
    int[] icons;
    int resource;
    String[] data;

    public ItemDetails(@NonNull Context context, int resource, String[] title, String[] data, int[] icons) {
        super(context, resource, data);
        this.context = context;
        this.resource = resource;
        this.icons = icons;
        this.title = title;
        this.data = data;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        // A recycled row is reused as is, so the layout given as resource is inflated only when
        // convertView is null.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(resource, parent, false);
        }

        TextView tvText = convertView.findViewById(R.id.title);
        TextView tvData = convertView.findViewById(R.id.data);
        ImageView imageView = convertView.findViewById(R.id.icons);
        tvText.setText(title[position]);
        tvData.setText(data[position]);
        imageView.setImageResource(icons[position]);

        return convertView;
    }
}
