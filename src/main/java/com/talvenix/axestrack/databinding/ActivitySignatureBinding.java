/*
 * Binds the signature layout: a FrameLayout root holding the close ImageView and the save
 * TextView. inflate builds the tree and passes it to bind, which finds both views by ID in that
 * order. bind returns a binding only if both exist; otherwise it throws a NullPointerException
 * naming the first missing ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivitySignatureBinding implements ViewBinding {
    @NonNull
    public final ImageView close;
    @NonNull
    public final TextView save;
    @NonNull
    private final FrameLayout rootView;

    private ActivitySignatureBinding(@NonNull FrameLayout rootView, @NonNull ImageView close, @NonNull TextView save) {
        this.rootView = rootView;
        this.close = close;
        this.save = save;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySignatureBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySignatureBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_signature, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySignatureBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // close is looked up first, so when both views are missing the message reports close,
            // not save.
            id = R.id.close;
            ImageView close = rootView.findViewById(id);
            if (close != null) {
                id = R.id.save;
                TextView save = rootView.findViewById(id);
                if (save != null) {
                    // The cast requires a FrameLayout root. save is typed as TextView, so any
                    // TextView subclass in the layout under that ID fits.
                    return new ActivitySignatureBinding((FrameLayout) rootView, close, save);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
