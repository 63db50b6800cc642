/*
 * Holds the two child views of the vehicle_menu_grid_item layout, an ImageView and a TextView
 * under a LinearLayout root, using the same ids as VehicleMenuGridItem4Binding. inflate creates
 * the tree and passes it to bind. bind returns a binding only when both ids resolve and otherwise
 * throws a NullPointerException naming the missing one.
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

public final class VehicleMenuGridItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView gridIv;

    @NonNull
    public final TextView gridName;

    private VehicleMenuGridItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView gridIv,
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
    public static VehicleMenuGridItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleMenuGridItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater returns the layout root, not the parent, because attachToRoot is false;
        // attaching afterward with attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.vehicle_menu_grid_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleMenuGridItemBinding bind(@NonNull View rootView) {
        int id;
        // id tracks the current lookup, so a break leaves it on the absent view: grid_iv if the
        // image is missing, otherwise grid_name.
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

            // Both lookups succeeded; the cast throws ClassCastException if the root is some other
            // view type.
            return new VehicleMenuGridItemBinding((LinearLayout) rootView, gridIv, gridName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
