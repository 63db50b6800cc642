/*
 * Binds the activity_licence layout, a CoordinatorLayout root holding a Toolbar and a WebView.
 * inflate creates the tree and passes it to bind, which finds both children by ID, throws on the
 * first one missing, and returns them with the root in a holder whose view fields never change.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * ViewBinding for {@code R.layout.activity_licence}.
 */
public final class ActivityLicenceBinding implements ViewBinding {

    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final WebView webview;

    private ActivityLicenceBinding(@NonNull CoordinatorLayout rootView,
                                   @NonNull Toolbar toolbar,
                                   @NonNull WebView webview) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.webview = webview;
    }

    @NonNull
    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent. The caller has to attach getRoot() before the toolbar
        // or web view can be shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLicenceBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // Inflation never attaches. When attachToParent is true the root is added below, which
        // requires parent to be non-null.
        final View view = inflater.inflate(R.layout.activity_licence, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLicenceBinding bind(@NonNull View rootView) {
        int id;
        // Toolbar is checked before WebView, so if both are absent the message names only the
        // toolbar ID.
        id = R.id.toolbar;
        final Toolbar toolbar = rootView.findViewById(id);
        if (toolbar == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.webview;
        final WebView webview = rootView.findViewById(id);
        if (webview == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast to CoordinatorLayout throws ClassCastException when bind is given a view other
        // than this layout's root.
        return new ActivityLicenceBinding((CoordinatorLayout) rootView, toolbar, webview);
    }
}
