/*
 * Binds the activity_lock layout, a LinearLayout root with two Buttons, a Spinner and a
 * TimePicker. inflate creates the tree and hands it to bind. bind finds each of the four by ID and
 * throws on the first one missing, then the private constructor stores them in public final fields
 * that callers read directly.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * ViewBinding for {@code R.layout.activity_lock}.
 */
public final class ActivityLockBinding implements ViewBinding {

    /**
     * Returned by getRoot; it is the view bind received, cast to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    /**
     * Bound from id back_VL_button, with the underscores dropped in the field name.
     */
    @NonNull
    public final Button backVLButton;
    @NonNull
    public final Button saveLockSettings;
    @NonNull
    public final Spinner spinnerDistance;
    @NonNull
    public final TimePicker timePickerLock;

    private ActivityLockBinding(@NonNull LinearLayout rootView,
                                @NonNull Button backVLButton,
                                @NonNull Button saveLockSettings,
                                @NonNull Spinner spinnerDistance,
                                @NonNull TimePicker timePickerLock) {
        this.rootView = rootView;
        this.backVLButton = backVLButton;
        this.saveLockSettings = saveLockSettings;
        this.spinnerDistance = spinnerDistance;
        this.timePickerLock = timePickerLock;
    }

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent; the caller must attach getRoot() itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityLockBinding inflate(@NonNull LayoutInflater inflater,
                                              @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToParent is handled below rather than by the inflater, which requires a non-null
        // parent when it is true.
        final View view = inflater.inflate(R.layout.activity_lock, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static ActivityLockBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in this order: back button, save button, spinner, time picker. For example,
        // with spinnerDistance and timePickerLock both absent, only id/spinnerDistance is named.
        id = R.id.back_VL_button;
        final Button backVLButton = rootView.findViewById(id);
        if (backVLButton == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.saveLockSettings;
        final Button saveLockSettings = rootView.findViewById(id);
        if (saveLockSettings == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.spinnerDistance;
        final Spinner spinnerDistance = rootView.findViewById(id);
        if (spinnerDistance == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        id = R.id.timePickerLock;
        final TimePicker timePickerLock = rootView.findViewById(id);
        if (timePickerLock == null) {
            final String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // Throws ClassCastException unless bind was given this layout's LinearLayout root.
        return new ActivityLockBinding((LinearLayout) rootView, backVLButton, saveLockSettings,
                spinnerDistance, timePickerLock);
    }
}
