/*
 * Binds the tcom layout, whose only exposed view, tcomMainContainer, is the FrameLayout root
 * itself. inflate builds the tree, and bind wraps it without any ID lookup.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTcomBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final FrameLayout tcomMainContainer;

    private ActivityTcomBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout tcomMainContainer) {
        this.rootView = rootView;
        this.tcomMainContainer = tcomMainContainer;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTcomBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityTcomBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_tcom, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityTcomBinding bind(@NonNull View rootView) {
        // Casting null succeeds and there is no findViewById call to fail on. This explicit check
        // is therefore the only thing keeping a null root from producing a binding whose fields
        // are null; the message is just "rootView".
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        // Both fields receive the same object, and a root that is not a FrameLayout throws a
        // ClassCastException here.
        return new ActivityTcomBinding((FrameLayout) rootView, (FrameLayout) rootView);
    }
}
