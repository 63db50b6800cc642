/*
 * Wraps one inflated vehicle card layout and exposes each named child view as a non-null public
 * field, so callers can fill in text, images and click handlers without repeated lookups. An
 * instance comes from one of the inflate overloads, which inflate the dark card layout and pass
 * its root to bind, or from calling bind on a view that is already inflated. bind looks up every
 * child by ID in a fixed order. It builds the instance through the private constructor only when
 * all children are present, and otherwise throws. The root must be a CardView, and it is stored
 * both as the root and as vehiclelistCard.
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

/**
 * Every field is final and set once in the private constructor, so a binding stays tied to the
 * view tree it was built from. Binding a different tree needs a new bind call and gives a new
 * object.
 */
public final class DashboardVehicleCardItemDarkBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot. This is the same object as vehiclelistCard,
     * because bind passes the single root view for both arguments.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView FltSpeed;

    @NonNull
    public final TextView IdleTime;

    @NonNull
    public final ImageView direction;

    @NonNull
    public final TextView etoa;

    @NonNull
    public final TextView extraInfo;

    @NonNull
    public final TextView group;

    @NonNull
    public final TextView group1;

    @NonNull
    public final LinearLayout groupLayout1;

    @NonNull
    public final LinearLayout groupLayout2;

    @NonNull
    public final LinearLayout imageviewmarker;

    @NonNull
    public final TextView kmhr;

    @NonNull
    public final ImageView line1;

    @NonNull
    public final ImageView line2;

    @NonNull
    public final ImageView line3;

    @NonNull
    public final ImageView line4;

    @NonNull
    public final LinearLayout linearLayoutVehicle;

    @NonNull
    public final ImageView play;

    @NonNull
    public final LinearLayout playClick;

    @NonNull
    public final TextView qnt;

    @NonNull
    public final TextView vehicleLastTime;

    @NonNull
    public final TextView vehicleLocation;

    @NonNull
    public final TextView vehicleName;

    @NonNull
    public final TextView vehicleStatus;

    /**
     * Not found by ID: bind assigns the root view itself here, so this field always refers to the
     * same view that getRoot returns.
     */
    @NonNull
    public final CardView vehiclelistCard;

    /**
     * Private so that instances can only come from bind, which has already checked every argument
     * for null before it gets here.
     */
    private DashboardVehicleCardItemDarkBinding(@NonNull CardView rootView, @NonNull TextView FltSpeed,
            @NonNull TextView IdleTime, @NonNull ImageView direction, @NonNull TextView etoa,
            @NonNull TextView extraInfo, @NonNull TextView group, @NonNull TextView group1,
            @NonNull LinearLayout groupLayout1, @NonNull LinearLayout groupLayout2,
            @NonNull LinearLayout imageviewmarker, @NonNull TextView kmhr, @NonNull ImageView line1,
            @NonNull ImageView line2, @NonNull ImageView line3, @NonNull ImageView line4,
            @NonNull LinearLayout linearLayoutVehicle, @NonNull ImageView play, @NonNull LinearLayout playClick,
            @NonNull TextView qnt, @NonNull TextView vehicleLastTime, @NonNull TextView vehicleLocation,
            @NonNull TextView vehicleName, @NonNull TextView vehicleStatus,
            @NonNull CardView vehiclelistCard) {
        this.rootView = rootView;
        this.FltSpeed = FltSpeed;
        this.IdleTime = IdleTime;
        this.direction = direction;
        this.etoa = etoa;
        this.extraInfo = extraInfo;
        this.group = group;
        this.group1 = group1;
        this.groupLayout1 = groupLayout1;
        this.groupLayout2 = groupLayout2;
        this.imageviewmarker = imageviewmarker;
        this.kmhr = kmhr;
        this.line1 = line1;
        this.line2 = line2;
        this.line3 = line3;
        this.line4 = line4;
        this.linearLayoutVehicle = linearLayoutVehicle;
        this.play = play;
        this.playClick = playClick;
        this.qnt = qnt;
        this.vehicleLastTime = vehicleLastTime;
        this.vehicleLocation = vehicleLocation;
        this.vehicleName = vehicleName;
        this.vehicleStatus = vehicleStatus;
        this.vehiclelistCard = vehiclelistCard;
    }

    /**
     * This is the view to put into a container or content area. After inflate with attachToParent
     * false, the caller still has to add it somewhere.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * With no parent, the inflater has no container to create layout parameters from. The root's
     * layout_ attributes in the XML are therefore not applied until the card is added to a parent
     * that assigns its own.
     */
    @NonNull
    public static DashboardVehicleCardItemDarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater only so it can build matching layout parameters for the
     * root. Attaching is always turned off there and done afterwards through addView. If parent is
     * null and attachToParent is true, parent.addView throws NullPointerException, so a parent is
     * required whenever attaching is requested.
     */
    @NonNull
    public static DashboardVehicleCardItemDarkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_vehicle_card_item_dark, parent, false);
        if (attachToParent) {
            // Attaching after inflation keeps the card as the view handed to bind. Inflating with
            // attach set to true would return the parent instead, and bind would then run on the
            // wrong root.
            parent.addView(root);
        }
        // bind runs even after the card has been attached. A missing child therefore throws while
        // the card is already inside the parent.
        return bind(root);
    }

    /**
     * Works on any view whose subtree contains the listed IDs, such as a recycled list item being
     * bound again. findViewById checks the view itself first and then its descendants, so an ID
     * that appears twice resolves to the first match found.
     */
    @NonNull
    public static DashboardVehicleCardItemDarkBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // Each step stores the ID before looking it up, so a break leaves id holding exactly the
        // lookup that failed. For example, if FltSpeed, IdleTime and direction are found but etoa
        // is absent, id equals R.id.etoa when the block is left, and no later lookups run.
        missingId: {
            id = R.id.FltSpeed;
            TextView FltSpeed = rootView.findViewById(id);
            if (FltSpeed == null) {
                break missingId;
            }

            id = R.id.IdleTime;
            TextView IdleTime = rootView.findViewById(id);
            if (IdleTime == null) {
                break missingId;
            }

            id = R.id.direction;
            ImageView direction = rootView.findViewById(id);
            if (direction == null) {
                break missingId;
            }

            id = R.id.etoa;
            TextView etoa = rootView.findViewById(id);
            if (etoa == null) {
                break missingId;
            }

            id = R.id.extraInfo;
            TextView extraInfo = rootView.findViewById(id);
            if (extraInfo == null) {
                break missingId;
            }

            id = R.id.group;
            TextView group = rootView.findViewById(id);
            if (group == null) {
                break missingId;
            }

            id = R.id.group1;
            TextView group1 = rootView.findViewById(id);
            if (group1 == null) {
                break missingId;
            }

            id = R.id.group_layout1;
            LinearLayout groupLayout1 = rootView.findViewById(id);
            if (groupLayout1 == null) {
                break missingId;
            }

            id = R.id.group_layout2;
            LinearLayout groupLayout2 = rootView.findViewById(id);
            if (groupLayout2 == null) {
                break missingId;
            }

            id = R.id.imageviewmarker;
            LinearLayout imageviewmarker = rootView.findViewById(id);
            if (imageviewmarker == null) {
                break missingId;
            }

            id = R.id.kmhr;
            TextView kmhr = rootView.findViewById(id);
            if (kmhr == null) {
                break missingId;
            }

            id = R.id.line1;
            ImageView line1 = rootView.findViewById(id);
            if (line1 == null) {
                break missingId;
            }

            id = R.id.line2;
            ImageView line2 = rootView.findViewById(id);
            if (line2 == null) {
                break missingId;
            }

            id = R.id.line3;
            ImageView line3 = rootView.findViewById(id);
            if (line3 == null) {
                break missingId;
            }

            id = R.id.line4;
            ImageView line4 = rootView.findViewById(id);
            if (line4 == null) {
                break missingId;
            }

            id = R.id.linear_layout_vehicle;
            LinearLayout linearLayoutVehicle = rootView.findViewById(id);
            if (linearLayoutVehicle == null) {
                break missingId;
            }

            id = R.id.play;
            ImageView play = rootView.findViewById(id);
            if (play == null) {
                break missingId;
            }

            id = R.id.playClick;
            LinearLayout playClick = rootView.findViewById(id);
            if (playClick == null) {
                break missingId;
            }

            id = R.id.qnt;
            TextView qnt = rootView.findViewById(id);
            if (qnt == null) {
                break missingId;
            }

            id = R.id.vehicle_last_time;
            TextView vehicleLastTime = rootView.findViewById(id);
            if (vehicleLastTime == null) {
                break missingId;
            }

            id = R.id.vehicleLocation;
            TextView vehicleLocation = rootView.findViewById(id);
            if (vehicleLocation == null) {
                break missingId;
            }

            id = R.id.vehicleName;
            TextView vehicleName = rootView.findViewById(id);
            if (vehicleName == null) {
                break missingId;
            }

            id = R.id.vehicleStatus;
            TextView vehicleStatus = rootView.findViewById(id);
            if (vehicleStatus == null) {
                break missingId;
            }

            // This cast is not covered by the lookups above. If the root is not a CardView, it
            // throws ClassCastException instead of the missing-view error, and only after all
            // twenty-three children were found.
            CardView vehiclelistCard = (CardView) rootView;

            // The argument order must match the constructor's parameter list exactly. The root is
            // cast again for the first argument, so both CardView fields refer to one view.
            return new DashboardVehicleCardItemDarkBinding((CardView) rootView, FltSpeed, IdleTime, direction, etoa,
                    extraInfo, group, group1, groupLayout1, groupLayout2, imageviewmarker, kmhr, line1, line2, line3,
                    line4, linearLayoutVehicle, play, playClick, qnt, vehicleLastTime, vehicleLocation, vehicleName,
                    vehicleStatus, vehiclelistCard);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its
        // package-qualified type/entry name, so the message names the missing view instead of
        // showing a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        // The result is a NullPointerException even though nothing was dereferenced. Code that
        // wants to catch a layout mismatch here must catch that type.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
