/*
 * Binds the activity_insurance_new layout in one of two ways: inflate builds the view tree and
 * passes it to bind, or a caller runs bind on an existing tree. bind looks up the container
 * FrameLayout and the Toolbar by ID, throws if either is absent, then stores both with the root in
 * a holder whose fields never change.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * ViewBinding for {@code R.layout.activity_insurance_new}.
 */
public final class ActivityInsuranceNewBinding implements ViewBinding {

    /**
     * Kept private and exposed only through getRoot. It is the view bind received, cast to
     * FrameLayout, so a root of any other class throws ClassCastException.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout containerInsurance;
    @NonNull
    public final Toolbar toolbar;

    private ActivityInsuranceNewBinding(@NonNull FrameLayout rootView,
                                        @NonNull FrameLayout containerInsurance,
                                        @NonNull Toolbar toolbar) {
        this.rootView = rootView;
        this.containerInsurance = containerInsurance;
        this.toolbar = toolbar;
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so layout attributes on the root that
        // depend on a parent are not applied until the caller adds getRoot() somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent,
                                                      boolean attachToParent) {
        // The inflater is never told to attach; the parent is passed only so its LayoutParams can
        // shape the root. Attaching is done explicitly below, which needs a non-null parent
        // whenever attachToParent is true.
        final View view = inflater.inflate(R.layout.activity_insurance_new, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityInsuranceNewBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup searches rootView and its descendants. The first missing ID stops bind with
        // a NullPointerException naming that resource, ending in id/container_insurance, so later
        // views are never checked.
        id = R.id.container_insurance;
        final FrameLayout containerInsurance = rootView.findViewById(id);
        if (containerInsurance == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.toolbar;
        final Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        return new ActivityInsuranceNewBinding(
                (FrameLayout) rootView, containerInsurance, toolbar);
    }
}
