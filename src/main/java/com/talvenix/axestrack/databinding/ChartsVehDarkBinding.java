/*
 * Binds the charts_veh_dark layout, a root LinearLayout holding an ImageView and a TextView, to
 * typed references. Both inflate methods end in bind, which requires both ids to be present. bind
 * either returns the holder or throws with the name of the first missing id.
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

public final class ChartsVehDarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivDropdown;

    @NonNull
    public final TextView vehname;

    private ChartsVehDarkBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivDropdown,
            @NonNull TextView vehname) {
        this.rootView = rootView;
        this.ivDropdown = ivDropdown;
        this.vehname = vehname;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartsVehDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartsVehDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so root stays the layout's own LinearLayout; when
        // attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.charts_veh_dark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartsVehDarkBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // Only two ids are required. iv_dropdown is checked first, so if both are absent the
        // message names iv_dropdown.
        missingId: {
            id = R.id.iv_dropdown;
            ImageView ivDropdown = rootView.findViewById(id);
            if (ivDropdown == null) {
                break missingId;
            }

            id = R.id.vehname;
            TextView vehname = rootView.findViewById(id);
            if (vehname == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ChartsVehDarkBinding((LinearLayout) rootView, ivDropdown, vehname);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
