/*
 * Holds the views of fragment_driver_profile: a FrameLayout root with four TextInputEditText
 * fields, a RoundedImageView, a TextView named save and an appcompat Toolbar. inflate builds the
 * tree and passes it to bind. bind finds each child by id in the order the fields are declared and
 * stops at the first one missing. The returned object gives typed access to all seven views, so
 * callers can reach the text fields, image, save view and toolbar without further lookups.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.textfield.TextInputEditText;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentDriverProfileBinding implements ViewBinding {
    /**
     * Root of the inflated tree; it is private and exposed only through getRoot, which returns it
     * as a FrameLayout.
     */
    @NonNull
    private final FrameLayout rootView;

    /**
     * Each of the four TextInputEditText fields is found by an id that matches its field name, for
     * example R.id.driverNumber.
     */
    @NonNull
    public final TextInputEditText driverNumber;

    @NonNull
    public final TextInputEditText drivername;

    @NonNull
    public final RoundedImageView imageview;

    /**
     * save is typed only as TextView; this class sets no click handling on it.
     */
    @NonNull
    public final TextView save;

    /**
     * This is the androidx.appcompat Toolbar, so the view with R.id.toolbar in the layout must be
     * that class or a subclass.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextInputEditText vehicleModel;

    @NonNull
    public final TextInputEditText yearofManufacture;

    /**
     * Private, so bind is the only way in; it passes the views already checked for null, in the
     * same order as the fields.
     */
    private FragmentDriverProfileBinding(@NonNull FrameLayout rootView,
            @NonNull TextInputEditText driverNumber,
            @NonNull TextInputEditText drivername,
            @NonNull RoundedImageView imageview,
            @NonNull TextView save,
            @NonNull Toolbar toolbar,
            @NonNull TextInputEditText vehicleModel,
            @NonNull TextInputEditText yearofManufacture) {
        this.rootView = rootView;
        this.driverNumber = driverNumber;
        this.drivername = drivername;
        this.imageview = imageview;
        this.save = save;
        this.toolbar = toolbar;
        this.vehicleModel = vehicleModel;
        this.yearofManufacture = yearofManufacture;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDriverProfileBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is given to the inflater for layout params only; the root is attached by addView
     * when attachToParent is true, and a null parent at that point throws.
     */
    @NonNull
    public static FragmentDriverProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_driver_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDriverProfileBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first required view that is missing.
        int id;
        // The seven lookups run top to bottom and stop at the first null: if the first five are
        // found but toolbar is missing, id becomes R.id.toolbar, and vehicleModel and
        // yearofManufacture are never looked up.
        missingId: {
            TextInputEditText driverNumber = rootView.findViewById(R.id.driverNumber);
            if (driverNumber == null) {
                id = R.id.driverNumber;
                break missingId;
            }
            TextInputEditText drivername = rootView.findViewById(R.id.drivername);
            if (drivername == null) {
                id = R.id.drivername;
                break missingId;
            }
            RoundedImageView imageview = rootView.findViewById(R.id.imageview);
            if (imageview == null) {
                id = R.id.imageview;
                break missingId;
            }
            TextView save = rootView.findViewById(R.id.save);
            if (save == null) {
                id = R.id.save;
                break missingId;
            }
            Toolbar toolbar = rootView.findViewById(R.id.toolbar);
            if (toolbar == null) {
                id = R.id.toolbar;
                break missingId;
            }
            TextInputEditText vehicleModel = rootView.findViewById(R.id.vehicleModel);
            if (vehicleModel == null) {
                id = R.id.vehicleModel;
                break missingId;
            }
            TextInputEditText yearofManufacture = rootView.findViewById(R.id.yearofManufacture);
            if (yearofManufacture == null) {
                id = R.id.yearofManufacture;
                break missingId;
            }
            // Reached only after all seven lookups succeed; the cast needs the layout root to be a
            // FrameLayout.
            return new FragmentDriverProfileBinding((FrameLayout) rootView, driverNumber, drivername, imageview, save, toolbar,
                vehicleModel, yearofManufacture);
        }
        // The missing id's resource name goes into the NullPointerException message, so the
        // failure shows which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
