/*
 * Holds the views of fragment_empty: a FrameLayout root with a TextView under empty_text and an
 * included toolbar, exposed as a nested ToolbarBinding. bind finds the text view first, then the
 * include's root, and binds the include before it builds this object, so both fields are set and
 * non-null once construction finishes.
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

public final class FragmentEmptyBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Found under the id empty_text, not under a name matching the field.
     */
    @NonNull
    public final TextView emptyText;

    /**
     * A nested binding for the included toolbar layout; its views are reached through it, not
     * through fields of this class.
     */
    @NonNull
    public final ToolbarBinding toolbar;

    private FragmentEmptyBinding(@NonNull FrameLayout rootView, @NonNull TextView emptyText,
            @NonNull ToolbarBinding toolbar) {
        this.rootView = rootView;
        this.emptyText = emptyText;
        this.toolbar = toolbar;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The root is attached with addView only when attachToParent is true, which then needs a
     * non-null parent; the inflater call itself never attaches it.
     */
    @NonNull
    public static FragmentEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEmptyBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // emptyText is checked before toolbar, so if both are missing the message names
        // empty_text.
        missingId: {
            TextView emptyText = rootView.findViewById(R.id.empty_text);
            if (emptyText == null) {
                id = R.id.empty_text;
                break missingId;
            }
            // The include is found as a plain View, because its type comes from the included
            // layout.
            View toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            // Exceptions from ToolbarBinding.bind are not caught here and reach the caller.
            ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);
            // The cast needs the root of fragment_empty to be a FrameLayout.
            return new FragmentEmptyBinding((FrameLayout) rootView, emptyText, binding_toolbar);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
