/*
 * Binds the vehicle_list_layout layout, a CardView root holding a LinearLayout, a RecyclerView and
 * an EditText, and exposes them as final fields. inflate always ends in bind. bind checks the
 * three child ids in turn and either builds the instance or throws a NullPointerException naming
 * the first absent id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleListLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final LinearLayout dialogLayout;

    /**
     * Not a child view: bind assigns the root itself, so this and getRoot are the same object.
     */
    @NonNull
    public final CardView odoDialogCard;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final EditText search;

    private VehicleListLayoutBinding(@NonNull CardView rootView,
            @NonNull LinearLayout dialogLayout, @NonNull CardView odoDialogCard,
            @NonNull RecyclerView recyclerView, @NonNull EditText search) {
        this.rootView = rootView;
        this.dialogLayout = dialogLayout;
        this.odoDialogCard = odoDialogCard;
        this.recyclerView = recyclerView;
        this.search = search;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static VehicleListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VehicleListLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Returns the layout's own root because attachToRoot is false; when attachToParent is true
        // the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.vehicle_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VehicleListLayoutBinding bind(@NonNull View rootView) {
        // Nested ifs take the place of a labeled block; id is reassigned before each lookup, so
        // when a check fails and control reaches the throw, id names that lookup. If recyclerView
        // is missing, for example, id is R.id.recyclerView.
        int id = R.id.dialog_layout;
        LinearLayout dialogLayout = rootView.findViewById(id);
        if (dialogLayout != null) {
            // The cast runs as soon as dialog_layout is found, so a non-CardView root fails with
            // ClassCastException rather than the missing-view message.
            CardView odoDialogCard = (CardView) rootView;

            id = R.id.recyclerView;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView != null) {
                id = R.id.search;
                EditText search = rootView.findViewById(id);
                if (search != null) {
                    return new VehicleListLayoutBinding((CardView) rootView, dialogLayout,
                            odoDialogCard, recyclerView, search);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
