/*
 * Binds the charts_veh layout to typed references: a root LinearLayout, a RelativeLayout, a
 * FrameLayout, a TextView and one view of unspecified type. The inflate methods inflate the layout
 * and call bind, which checks the four ids in order and builds the holder only when all of them
 * are present. Otherwise it throws with the resource name of the first one missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ChartsVehBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final RelativeLayout flag;

    @NonNull
    public final FrameLayout titleLayout;

    @NonNull
    public final TextView vehname;

    /**
     * Typed as plain View, so any widget carrying the view id satisfies bind; callers get only
     * View methods unless they cast it themselves.
     */
    @NonNull
    public final View view;

    private ChartsVehBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout flag,
            @NonNull FrameLayout titleLayout, @NonNull TextView vehname, @NonNull View view) {
        this.rootView = rootView;
        this.flag = flag;
        this.titleLayout = titleLayout;
        this.vehname = vehname;
        this.view = view;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ChartsVehBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChartsVehBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach, so root is the LinearLayout from the layout itself;
        // attaching is done manually below and needs a non-null parent.
        View root = inflater.inflate(R.layout.charts_veh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChartsVehBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        missingId: {
            id = R.id.flag;
            RelativeLayout flag = rootView.findViewById(id);
            if (flag == null) {
                break missingId;
            }

            id = R.id.title_layout;
            FrameLayout titleLayout = rootView.findViewById(id);
            if (titleLayout == null) {
                break missingId;
            }

            id = R.id.vehname;
            TextView vehname = rootView.findViewById(id);
            if (vehname == null) {
                break missingId;
            }

            // Because the target type is View, this lookup can fail only when no view with this id
            // exists; the widget type of the match never matters.
            id = R.id.view;
            View view = rootView.findViewById(id);
            if (view == null) {
                break missingId;
            }

            return new ChartsVehBinding((LinearLayout) rootView, flag, titleLayout, vehname, view);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
