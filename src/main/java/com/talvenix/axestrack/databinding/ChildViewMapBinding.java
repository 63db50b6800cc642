/*
 * Binds the child_view_map layout, a root FrameLayout holding an osmdroid MapView and a TextView,
 * to typed references. The inflate methods inflate the layout and call bind. bind requires both
 * ids and either returns the holder or throws naming the first missing id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

import org.osmdroid.views.MapView;

public final class ChildViewMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MapView mapview;

    @NonNull
    public final TextView textView;

    private ChildViewMapBinding(@NonNull FrameLayout rootView, @NonNull MapView mapview,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.mapview = mapview;
        this.textView = textView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChildViewMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChildViewMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attach false the inflater returns the FrameLayout root itself, which bind casts; if
        // attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.child_view_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChildViewMapBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        missingId: {
            // The map view is checked first, so a layout missing both views reports mapview.
            id = R.id.mapview;
            MapView mapview = rootView.findViewById(id);
            if (mapview == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = rootView.findViewById(id);
            if (textView == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a FrameLayout; any other root type throws
            // ClassCastException here.
            return new ChildViewMapBinding((FrameLayout) rootView, mapview, textView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
