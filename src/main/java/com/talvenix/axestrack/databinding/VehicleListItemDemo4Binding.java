/*
 * Wraps an inflated vehicle_list_item_demo_4 layout, whose root is a CardView, and keeps direct
 * references to its named child views so callers avoid repeated findViewById lookups. A caller
 * either inflates the layout through inflate, which always ends in bind, or calls bind on a view
 * it already holds. bind looks up every required child in a fixed order. It then either builds the
 * instance through the private constructor or throws a NullPointerException naming the first id it
 * could not find. Once built, every field is final and points into the same view tree that getRoot
 * returns.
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
 * Implements ViewBinding so generic code can accept any binding and reach its root through
 * getRoot; each instance comes from bind.
 */
public final class VehicleListItemDemo4Binding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot; bind stores the same CardView object here and
     * in vehicleinfoCard.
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
    public final ImageView play;

    @NonNull
    public final LinearLayout playClick;

    @NonNull
    public final TextView qnt;

    @NonNull
    public final TextView txtWarn;

    @NonNull
    public final TextView vehicleLastTime;

    @NonNull
    public final TextView vehicleLocation;

    @NonNull
    public final TextView vehicleName;

    @NonNull
    public final TextView vehicleStatus;

    /**
     * Not a separate child: bind fills it with the root view itself, so this field and getRoot
     * return one object.
     */
    @NonNull
    public final CardView vehicleinfoCard;

    @NonNull
    public final LinearLayout warnLayout;

    private VehicleListItemDemo4Binding(@NonNull CardView rootView, @NonNull TextView FltSpeed,
            @NonNull TextView IdleTime, @NonNull ImageView direction, @NonNull TextView etoa,
            @NonNull TextView extraInfo, @NonNull TextView group, @NonNull TextView group1,
            @NonNull LinearLayout groupLayout1, @NonNull LinearLayout groupLayout2,
            @NonNull LinearLayout imageviewmarker, @NonNull TextView kmhr, @NonNull ImageView line1,
            @NonNull ImageView line2, @NonNull ImageView line3, @NonNull ImageView line4,
            @NonNull ImageView play, @NonNull LinearLayout playClick, @NonNull TextView qnt,
            @NonNull TextView txtWarn, @NonNull TextView vehicleLastTime,
            @NonNull TextView vehicleLocation, @NonNull TextView vehicleName,
            @NonNull TextView vehicleStatus, @NonNull CardView vehicleinfoCard,
            @NonNull LinearLayout warnLayout) {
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
        this.play = play;
        this.playClick = playClick;
        this.qnt = qnt;
        this.txtWarn = txtWarn;
        this.vehicleLastTime = vehicleLastTime;
        this.vehicleLocation = vehicleLocation;
        this.vehicleName = vehicleName;
        this.vehicleStatus = vehicleStatus;
        this.vehicleinfoCard = vehicleinfoCard;
        this.warnLayout = warnLayout;
    }

    /**
     * Narrows the ViewBinding return type to CardView, so callers can use card methods without a
     * cast.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root's layout_* attributes get no parent
     * to resolve against; a caller adding the view to a container later must supply its own layout
     * params.
     */
    @NonNull
    public static VehicleListItemDemo4Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passing false to LayoutInflater lets the parent only supply layout params; the view is then
     * added by hand when attachToParent is true, and that case needs a non-null parent because
     * parent.addView is called on it.
     */
    @NonNull
    public static VehicleListItemDemo4Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
        // parent, which is the view bind expects.
        View root = inflater.inflate(R.layout.vehicle_list_item_demo_4, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view, inflated here or elsewhere, provided its tree holds every required id and
     * its root is a CardView.
     */
    @NonNull
    public static VehicleListItemDemo4Binding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that after a break it still holds the id of the
        // lookup that failed.
        int id;
        // Each step sets id first and breaks out on null, and the steps run in field order, so the
        // first absent view ends the search. For example, if FltSpeed and IdleTime are found but
        // direction is not, id is R.id.direction at the break and the message names direction.
        missingId: {
            id = R.id.FltSpeed;
            // findViewById searches the root and all its descendants; if an id occurs more than
            // once in the tree, the first match found is the one bound.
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

            id = R.id.txtWarn;
            TextView txtWarn = rootView.findViewById(id);
            if (txtWarn == null) {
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

            // Reuses the root for this field instead of searching for a child; a root that is not
            // a CardView fails here with ClassCastException, before warn_layout is checked and
            // without the missing-view message.
            CardView vehicleinfoCard = (CardView) rootView;

            id = R.id.warn_layout;
            LinearLayout warnLayout = rootView.findViewById(id);
            if (warnLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded; the root is cast again for the private
            // rootView field.
            return new VehicleListItemDemo4Binding((CardView) rootView, FltSpeed, IdleTime,
                    direction, etoa, extraInfo, group, group1, groupLayout1, groupLayout2,
                    imageviewmarker, kmhr, line1, line2, line3, line4, play, playClick, qnt,
                    txtWarn, vehicleLastTime, vehicleLocation, vehicleName, vehicleStatus,
                    vehicleinfoCard, warnLayout);
        }
        // Turns the numeric id into its resource name for the message, e.g.
        // "com.talvenix.axestrack:id/txtWarn" when txtWarn is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown for any missing view, so bind never returns a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
