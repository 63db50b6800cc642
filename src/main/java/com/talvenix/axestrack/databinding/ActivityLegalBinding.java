/*
 * Binds the activity_legal layout, whose RelativeLayout root holds five MaterialTextView entries,
 * a back ImageView and a RelativeLayout toolbar. inflate builds the tree from the layout and
 * delegates to bind. bind resolves all seven children by ID in a fixed order and stops at the
 * first one not found, so any instance it returns has every field set. The fields are public and
 * final, so after one bind call callers read views straight off the binding instead of repeating
 * findViewById.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textview.MaterialTextView;

/**
 * ViewBinding for {@code R.layout.activity_legal}.
 */
public final class ActivityLegalBinding implements ViewBinding {

    /**
     * Exposed only through getRoot, which returns exactly the view passed to bind.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final MaterialTextView btnAboutUs;
    @NonNull
    public final MaterialTextView btnContactUs;
    @NonNull
    public final MaterialTextView btnPolicy;
    @NonNull
    public final MaterialTextView btnRefund;
    @NonNull
    public final MaterialTextView btnTerms;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final RelativeLayout rlToolbar;

    /**
     * Private, so bind is the only way to build an instance, and bind calls it only after checking
     * every view. The arguments are stored as given, with no further checks.
     */
    private ActivityLegalBinding(@NonNull RelativeLayout rootView,
                                 @NonNull MaterialTextView btnAboutUs,
                                 @NonNull MaterialTextView btnContactUs,
                                 @NonNull MaterialTextView btnPolicy,
                                 @NonNull MaterialTextView btnRefund,
                                 @NonNull MaterialTextView btnTerms,
                                 @NonNull ImageView ivBack,
                                 @NonNull RelativeLayout rlToolbar) {
        this.rootView = rootView;
        this.btnAboutUs = btnAboutUs;
        this.btnContactUs = btnContactUs;
        this.btnPolicy = btnPolicy;
        this.btnRefund = btnRefund;
        this.btnTerms = btnTerms;
        this.ivBack = ivBack;
        this.rlToolbar = rlToolbar;
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with a null parent and attachToParent false. The
        // caller must attach getRoot() itself for the views to appear.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLegalBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent,
                                               boolean attachToParent) {
        // attachToParent is not forwarded here, so the inflater returns the layout's own root
        // rather than the parent. That keeps the cast in bind valid.
        final View view = inflater.inflate(R.layout.activity_legal, parent, false);
        if (attachToParent) {
            // The root is attached explicitly after inflation; parent must be non-null on this
            // path or addView throws.
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLegalBinding bind(@NonNull View rootView) {
        int id;
        // The single id local is reused for every lookup, so the failure branch names whichever ID
        // was tried last. getResourceName gives a package:id/entry string, for example one ending
        // in id/btnAboutUs.
        id = R.id.btnAboutUs;
        final MaterialTextView btnAboutUs = rootView.findViewById(id);
        if (btnAboutUs == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btnContactUs;
        final MaterialTextView btnContactUs = rootView.findViewById(id);
        if (btnContactUs == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btnPolicy;
        final MaterialTextView btnPolicy = rootView.findViewById(id);
        if (btnPolicy == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btnRefund;
        final MaterialTextView btnRefund = rootView.findViewById(id);
        if (btnRefund == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.btnTerms;
        final MaterialTextView btnTerms = rootView.findViewById(id);
        if (btnTerms == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // findViewById's generic result is cast on assignment. A view with this ID but a class
        // other than ImageView therefore throws ClassCastException here, before the null check
        // runs.
        id = R.id.iv_back;
        final ImageView ivBack = rootView.findViewById(id);
        if (ivBack == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.rl_toolbar;
        final RelativeLayout rlToolbar = rootView.findViewById(id);
        if (rlToolbar == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast assumes bind received the layout's own root. Passing a view of another class
        // throws ClassCastException, even after all seven lookups have succeeded.
        return new ActivityLegalBinding((RelativeLayout) rootView, btnAboutUs, btnContactUs,
                btnPolicy, btnRefund, btnTerms, ivBack, rlToolbar);
    }
}
