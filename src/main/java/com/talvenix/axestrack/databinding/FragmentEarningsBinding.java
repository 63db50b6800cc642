/*
 * Holds the views of fragment_earnings: a RelativeLayout root with a ProgressBar, a RecyclerView
 * and an included toolbar whose views are reached through a nested ToolbarBinding. inflate builds
 * the tree and calls bind. bind finds the two direct children, then finds the include's root by
 * R.id.toolbar and binds it with ToolbarBinding.bind, so the nested binding exists before this
 * object is built. Any missing id among the three stops the process with an exception.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentEarningsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ProgressBar pbr;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * A nested binding, not a View; the toolbar's root and children are reached through the
     * ToolbarBinding.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private FragmentEarningsBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbr,
            @NonNull RecyclerView recyclerView, @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.pbr = pbr;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached with addView only when attachToParent is true, which then needs a
     * non-null parent; otherwise the parent only supplies layout params.
     */
    @NonNull
    public static FragmentEarningsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_earnings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEarningsBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        missingId: {
            ProgressBar pbr = rootView.findViewById(R.id.pbr);
            if (pbr == null) {
                id = R.id.pbr;
                break missingId;
            }
            // The field recyclerView is looked up under the id recycler_view.
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                id = R.id.recycler_view;
                break missingId;
            }
            // The include is found as a plain View, because its concrete type comes from the
            // included layout; it goes to ToolbarBinding.bind only after this null check.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // ToolbarBinding.bind works on the include's own subtree, and any exception it throws
            // is not caught here, so it reaches the caller.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            // The cast needs the layout's root to be a RelativeLayout.
            return new FragmentEarningsBinding((RelativeLayout) rootView, pbr, recyclerView,
                    binding_toolbar);
        }
        // Builds the message from the resource name of the first missing id among pbr,
        // recycler_view and toolbar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
