/*
 * Holds the views of the fragment_dash_board_india_map layout, whose root is a FrameLayout with
 * one required AnyChartView found by id. Callers either inflate the layout through inflate, which
 * hands the new tree to bind, or call bind on a root that is already inflated. bind looks the
 * chart view up once, so later code reads the field instead of searching the tree again.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;

public final class FragmentDashBoardIndiaMapBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Chart view taken from R.id.anychart; after construction it is never null, because bind
     * throws when that id is missing.
     */
    @NonNull
    public final AnyChartView anychart;

    private FragmentDashBoardIndiaMapBinding(@NonNull FrameLayout rootView,
            @NonNull AnyChartView anychart) {
        this.rootView = rootView;
        this.anychart = anychart;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDashBoardIndiaMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so that the root's layout params are resolved against
     * it; addView attaches the root afterwards, so parent must be non-null whenever attachToParent
     * is true.
     */
    @NonNull
    public static FragmentDashBoardIndiaMapBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_dash_board_india_map, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDashBoardIndiaMapBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            AnyChartView anychart = rootView.findViewById(R.id.anychart);
            if (anychart == null) {
                id = R.id.anychart;
                break missingId;
            }

            // The cast needs the layout's root to be a FrameLayout; any other root type fails here
            // with a ClassCastException, not with the missing-view error.
            return new FragmentDashBoardIndiaMapBinding((FrameLayout) rootView, anychart);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
