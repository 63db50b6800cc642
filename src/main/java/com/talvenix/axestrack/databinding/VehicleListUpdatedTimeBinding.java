/*
 * Binds the vehicle_list_updated_time layout, a LinearLayout root with one required TextView. bind
 * finds that TextView under the given root and wraps both, or throws a NullPointerException naming
 * last_list_time when it is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleListUpdatedTimeBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView lastListTime;

    private VehicleListUpdatedTimeBinding(@NonNull LinearLayout rootView,
            @NonNull TextView lastListTime) {
        this.rootView = rootView;
        this.lastListTime = lastListTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleListUpdatedTimeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleListUpdatedTimeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the returned view is the layout root; attachToParent true then
        // needs a non-null parent for addView.
        View root = inflater.inflate(R.layout.vehicle_list_updated_time, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleListUpdatedTimeBinding bind(@NonNull View rootView) {
        int id;
        // id is set before the lookup, so the error path after the block can turn it into the
        // resource name last_list_time.
        missingId: {
            id = R.id.last_list_time;
            TextView lastListTime = rootView.findViewById(id);
            if (lastListTime == null) {
                break missingId;
            }

            // A root that is not a LinearLayout throws ClassCastException here even when the
            // TextView was found.
            return new VehicleListUpdatedTimeBinding((LinearLayout) rootView, lastListTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
