/*
 * Binds the vehicle_menu_grid_item_4 layout: a LinearLayout root holding an ImageView and a
 * TextView, kept as final fields. inflate hands the new tree to bind. bind looks up grid_iv, then
 * grid_name, and throws a NullPointerException with the resource name of the first one missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleMenuGridItem4Binding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gridIv;

    @NonNull
    public final TextView gridName;

    private VehicleMenuGridItem4Binding(@NonNull LinearLayout rootView, @NonNull ImageView gridIv,
            @NonNull TextView gridName) {
        this.rootView = rootView;
        this.gridIv = gridIv;
        this.gridName = gridName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleMenuGridItem4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleMenuGridItem4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root; attachToParent true then requires a
        // non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.vehicle_menu_grid_item_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleMenuGridItem4Binding bind(@NonNull View rootView) {
        int id;
        // Lookups run in order, each setting id first; if grid_iv is found but grid_name is not,
        // id is R.id.grid_name at the break and the message names grid_name.
        missingId: {
            id = R.id.grid_iv;
            ImageView gridIv = rootView.findViewById(id);
            if (gridIv == null) {
                break missingId;
            }

            id = R.id.grid_name;
            TextView gridName = rootView.findViewById(id);
            if (gridName == null) {
                break missingId;
            }

            // Only reached when both views exist; a root that is not a LinearLayout throws
            // ClassCastException here.
            return new VehicleMenuGridItem4Binding((LinearLayout) rootView, gridIv, gridName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
