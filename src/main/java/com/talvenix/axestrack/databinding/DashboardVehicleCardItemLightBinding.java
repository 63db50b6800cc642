/*
 * Holds direct, non-null references to every named child of the light vehicle card layout, so list
 * or dashboard code can update a card without searching its tree each time. Both inflate overloads
 * inflate that layout and then delegate to bind. bind can also be called on a view inflated
 * elsewhere. bind resolves the children one by one in a fixed order, stops at the first one that
 * is absent, and throws with that ID's resource name. When all are present, it passes them to the
 * private constructor. The root view must itself be a CardView and is exposed twice, through
 * getRoot and through vehiclelistCard.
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
 * All fields are final and assigned only in the constructor. An instance therefore describes one
 * specific inflated tree and cannot be pointed at another; reuse with a new tree means calling
 * bind again.
 */
public final class DashboardVehicleCardItemLightBinding implements ViewBinding {
    /**
     * Returned by getRoot. It holds the same reference as vehiclelistCard, since bind supplies the
     * root for both parameters.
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
     * Not looked up by ID. bind passes the root itself, so this always equals getRoot() and is
     * never a separate child card.
     */
    @NonNull
    public final CardView vehiclelistCard;

    /**
     * Only bind calls this constructor, and only after each view has passed its null check.
     * Keeping it private preserves the rule that no field is ever null.
     */
    private DashboardVehicleCardItemLightBinding(@NonNull CardView rootView, @NonNull TextView FltSpeed,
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
     * The card to place in a container. It is not attached anywhere unless inflate was called with
     * attachToParent true.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflating without a parent leaves the root without container-derived layout parameters. Its
     * layout_ attributes take effect only once it is added to a parent.
     */
    @NonNull
    public static DashboardVehicleCardItemLightBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives parent so that it can create suitable layout parameters, but attach is
     * always false at that point. Adding to the parent is a separate addView step. Asking to
     * attach while passing a null parent ends in NullPointerException at addView.
     */
    @NonNull
    public static DashboardVehicleCardItemLightBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dashboard_vehicle_card_item_light, parent, false);
        if (attachToParent) {
            // Adding manually keeps root as the inflated card. If the inflater attached it
            // instead, it would return the parent, and bind would search and cast the wrong view.
            parent.addView(root);
        }
        // The children are checked after attaching, so a missing child throws with the card
        // already inside the parent.
        return bind(root);
    }

    /**
     * Accepts any view whose subtree contains these IDs, including one inflated elsewhere.
     * findViewById looks at the view itself before its descendants and returns the first match, so
     * a duplicated ID binds whichever copy is found first.
     */
    @NonNull
    public static DashboardVehicleCardItemLightBinding bind(@NonNull View rootView) {
        // Every child view is required; the first missing one is reported by its resource name.
        int id;
        // id is updated before each lookup, so breaking out leaves it at the failing lookup. For
        // example, with group_layout1 absent, the seven lookups before it succeed, id becomes
        // R.id.group_layout1, and the block exits before any later lookup.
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

            // This cast is not protected by the null checks. A root that is not a CardView raises
            // ClassCastException, and that happens only after all twenty-three child lookups have
            // succeeded.
            CardView vehiclelistCard = (CardView) rootView;

            // The order of arguments has to follow the constructor's parameter list. The root is
            // cast once more, so rootView and vehiclelistCard end up as the same object.
            return new DashboardVehicleCardItemLightBinding((CardView) rootView, FltSpeed, IdleTime, direction, etoa,
                    extraInfo, group, group1, groupLayout1, groupLayout2, imageviewmarker, kmhr, line1, line2, line3,
                    line4, linearLayoutVehicle, play, playClick, qnt, vehicleLastTime, vehicleLocation, vehicleName,
                    vehicleStatus, vehiclelistCard);
        }
        // Runs only when the block was left by a break. The numeric ID is converted to its
        // package-qualified type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        // NullPointerException is thrown on purpose to report a layout mismatch, even though no
        // null was dereferenced. A caller must catch this type to recover from a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
