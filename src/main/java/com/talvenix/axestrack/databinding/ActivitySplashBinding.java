/*
 * Binds the splash layout, a RelativeLayout root with a centerLogo ImageView. bind makes one ID
 * lookup and returns a binding, or throws a NullPointerException naming centerLogo if that view is
 * absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    public final ImageView centerLogo;
    /**
     * Not found by ID: it is the root itself, so splashBg and getRoot return the same object.
     */
    @NonNull
    public final RelativeLayout splashBg;
    @NonNull
    private final RelativeLayout rootView;

    private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView centerLogo,
            @NonNull RelativeLayout splashBg) {
        this.rootView = rootView;
        this.centerLogo = centerLogo;
        this.splashBg = splashBg;
    }

    @Override
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(LayoutInflater layoutInflater, ViewGroup parent,
            boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        int id = R.id.centerLogo;
        ImageView centerLogo = rootView.findViewById(id);
        if (centerLogo == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root is cast twice, once for rootView and once for splashBg. A root of a class other
        // than RelativeLayout throws a ClassCastException at the first cast, even after centerLogo
        // was found.
        return new ActivitySplashBinding((RelativeLayout) rootView, centerLogo, (RelativeLayout) rootView);
    }
}
