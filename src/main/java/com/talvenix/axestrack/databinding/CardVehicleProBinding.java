/*
 * Binds the card_vehicle_pro layout to typed views: a root LinearLayout, three TextViews, an
 * ImageView, two nested LinearLayouts and a CardView. Both inflate methods delegate to bind. bind
 * finds each child by id in a set order and returns a fully populated holder, or throws naming the
 * first id it could not find. The fields are final, so the holder cannot be re-pointed at other
 * views after construction.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CardVehicleProBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView driverName;

    @NonNull
    public final ImageView forward;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView makeName;

    @NonNull
    public final LinearLayout relLay;

    @NonNull
    public final TextView vehName;

    @NonNull
    public final CardView vehicleCard;

    /**
     * Private, so instances come only from bind, which has already checked that every argument is
     * non-null before calling this.
     */
    private CardVehicleProBinding(@NonNull LinearLayout rootView, @NonNull TextView driverName,
            @NonNull ImageView forward, @NonNull LinearLayout mainLayout,
            @NonNull TextView makeName, @NonNull LinearLayout relLay, @NonNull TextView vehName,
            @NonNull CardView vehicleCard) {
        this.rootView = rootView;
        this.driverName = driverName;
        this.forward = forward;
        this.mainLayout = mainLayout;
        this.makeName = makeName;
        this.relLay = relLay;
        this.vehName = vehName;
        this.vehicleCard = vehicleCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardVehicleProBinding inflate(@NonNull LayoutInflater inflater) {
        // The returned root is not attached to anything, and its layout_ attributes get no
        // container params; adding it to a hierarchy is the caller's job.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardVehicleProBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // If attachToParent is true, parent must be non-null, since addView is called on it
        // without a check.
        View root = inflater.inflate(R.layout.card_vehicle_pro, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardVehicleProBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // Each lookup searches the root and all of its descendants and takes the first matching
        // view, so a second view with the same id deeper in the layout is ignored.
        missingId: {
            id = R.id.driver_name;
            TextView driverName = rootView.findViewById(id);
            if (driverName == null) {
                break missingId;
            }

            id = R.id.forward;
            ImageView forward = rootView.findViewById(id);
            if (forward == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.make_name;
            TextView makeName = rootView.findViewById(id);
            if (makeName == null) {
                break missingId;
            }

            id = R.id.rel_lay;
            LinearLayout relLay = rootView.findViewById(id);
            if (relLay == null) {
                break missingId;
            }

            id = R.id.veh_name;
            TextView vehName = rootView.findViewById(id);
            if (vehName == null) {
                break missingId;
            }

            id = R.id.vehicle_card;
            CardView vehicleCard = rootView.findViewById(id);
            if (vehicleCard == null) {
                break missingId;
            }

            // Reached only when all seven lookups succeed. The cast requires the inflated root to
            // be a LinearLayout.
            return new CardVehicleProBinding((LinearLayout) rootView, driverName, forward,
                    mainLayout, makeName, relLay, vehName, vehicleCard);
        }
        // Here id holds the first lookup that returned null. For example, it is R.id.rel_lay when
        // driver_name through make_name were found but rel_lay was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
