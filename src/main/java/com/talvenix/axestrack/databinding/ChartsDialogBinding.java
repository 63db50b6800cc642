/*
 * Binds the charts_dialog layout, whose root is a CardView, to typed references for two
 * ImageViews, four TextViews, a header LinearLayout and an ExpandableListView. The inflate methods
 * create the view tree and pass its root to bind. bind resolves all eight ids in order before
 * constructing the holder, so callers either get every view or an exception naming the first one
 * that is missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ChartsDialogBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView back1;

    @NonNull
    public final TextView chartsTitle;

    @NonNull
    public final TextView chartsTitle1;

    @NonNull
    public final LinearLayout headerContainer;

    @NonNull
    public final ExpandableListView lvExp;

    @NonNull
    public final TextView tvCounter;

    @NonNull
    public final TextView tvTotal;

    /**
     * Stores the references only and performs no checks; it relies on bind having resolved every
     * view first.
     */
    private ChartsDialogBinding(@NonNull CardView rootView, @NonNull ImageView back,
            @NonNull ImageView back1, @NonNull TextView chartsTitle,
            @NonNull TextView chartsTitle1, @NonNull LinearLayout headerContainer,
            @NonNull ExpandableListView lvExp, @NonNull TextView tvCounter,
            @NonNull TextView tvTotal) {
        this.rootView = rootView;
        this.back = back;
        this.back1 = back1;
        this.chartsTitle = chartsTitle;
        this.chartsTitle1 = chartsTitle1;
        this.headerContainer = headerContainer;
        this.lvExp = lvExp;
        this.tvCounter = tvCounter;
        this.tvTotal = tvTotal;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartsDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the CardView root is returned detached and without container
        // layout params; the caller must add it, for example to a dialog window.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartsDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent, when given, is used only so the inflater can build matching layout params. The
        // inflater is told not to attach, so the returned view is the CardView root itself rather
        // than parent, which is what the cast in bind requires. If attachToParent is true, parent
        // must not be null.
        View root = inflater.inflate(R.layout.charts_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartsDialogBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // Example: if back and back1 are found but charts_title is absent, the block exits with id
        // set to R.id.charts_title, and the lookups for charts_title1, header_container, lvExp and
        // the two counters are never made.
        missingId: {
            id = R.id.back;
            ImageView back = rootView.findViewById(id);
            if (back == null) {
                break missingId;
            }

            id = R.id.back1;
            ImageView back1 = rootView.findViewById(id);
            if (back1 == null) {
                break missingId;
            }

            id = R.id.charts_title;
            TextView chartsTitle = rootView.findViewById(id);
            if (chartsTitle == null) {
                break missingId;
            }

            id = R.id.charts_title1;
            TextView chartsTitle1 = rootView.findViewById(id);
            if (chartsTitle1 == null) {
                break missingId;
            }

            id = R.id.header_container;
            LinearLayout headerContainer = rootView.findViewById(id);
            if (headerContainer == null) {
                break missingId;
            }

            id = R.id.lvExp;
            ExpandableListView lvExp = rootView.findViewById(id);
            if (lvExp == null) {
                break missingId;
            }

            id = R.id.tv_counter;
            TextView tvCounter = rootView.findViewById(id);
            if (tvCounter == null) {
                break missingId;
            }

            id = R.id.tv_total;
            TextView tvTotal = rootView.findViewById(id);
            if (tvTotal == null) {
                break missingId;
            }

            // The cast requires the layout's root to be a CardView; a root of any other type
            // throws ClassCastException here.
            return new ChartsDialogBinding((CardView) rootView, back, back1, chartsTitle,
                    chartsTitle1, headerContainer, lvExp, tvCounter, tvTotal);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
