/*
 * Binds the setting-dashboard layout, whose single required view is llMain under a LinearLayout
 * root. inflate builds the tree and calls bind, which looks up that one ID and throws if it is
 * absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivitySettingDashboardBinding implements ViewBinding {
    @NonNull
    public final LinearLayout llMain;
    @NonNull
    private final LinearLayout rootView;

    private ActivitySettingDashboardBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llMain) {
        this.rootView = rootView;
        this.llMain = llMain;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingDashboardBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivitySettingDashboardBinding inflate(LayoutInflater layoutInflater, ViewGroup parent, boolean attachToParent) {
        View root = layoutInflater.inflate(R.layout.activity_setting_dashboard, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySettingDashboardBinding bind(@NonNull View rootView) {
        // With only one lookup there is no labeled block; the check and throw follow directly, and
        // the message names the ll_main ID through getResourceName.
        int id = R.id.ll_main;
        LinearLayout llMain = rootView.findViewById(id);
        if (llMain == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The root cast requires a LinearLayout root. findViewById also matches the view it is
        // called on, so llMain is the root itself if the root carries that ID, and otherwise a
        // separate view.
        return new ActivitySettingDashboardBinding((LinearLayout) rootView, llMain);
    }
}
