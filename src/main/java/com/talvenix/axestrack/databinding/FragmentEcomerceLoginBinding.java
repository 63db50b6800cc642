/*
 * Holds the views of fragment_ecomerce_login: a RelativeLayout root with two required LinearLayout
 * children under the ids left and right. inflate produces the tree and passes it to bind. bind
 * looks up left before right and throws for the first one it cannot find; otherwise it returns an
 * object holding the root and both containers.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentEcomerceLoginBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    /**
     * Container found under R.id.left; right below is found the same way under R.id.right.
     */
    @NonNull
    public final LinearLayout left;

    @NonNull
    public final LinearLayout right;

    private FragmentEcomerceLoginBinding(@NonNull RelativeLayout rootView,
            @NonNull LinearLayout left, @NonNull LinearLayout right) {
        this.rootView = rootView;
        this.left = left;
        this.right = right;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEcomerceLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent only supplies layout params to the inflater; the root is added to it with addView
     * when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static FragmentEcomerceLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_ecomerce_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEcomerceLoginBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // If both ids are missing, only left is reported, because its check comes first and breaks
        // out of the block.
        missingId: {
            LinearLayout left = rootView.findViewById(R.id.left);
            if (left == null) {
                id = R.id.left;
                break missingId;
            }

            LinearLayout right = rootView.findViewById(R.id.right);
            if (right == null) {
                id = R.id.right;
                break missingId;
            }

            // The cast needs the layout's root element to be a RelativeLayout; any other type
            // throws ClassCastException.
            return new FragmentEcomerceLoginBinding((RelativeLayout) rootView, left, right);
        }
        // Resolves the missing id to its resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
