/*
 * Holds typed references to the child views of the vehicle_list_item_demo layout, a CardView item
 * carrying the same child ids and view types as VehicleListItemDemo4Binding. inflate builds the
 * view tree and hands it to bind. bind checks each required id in a fixed order. It then returns a
 * fully populated instance, or throws a NullPointerException naming the first id it could not
 * find. All fields are final, so a binding stays tied to the one tree it was built from.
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
 * Instances exist only through bind, directly or via inflate, and expose the bound tree as a
 * CardView through getRoot.
 */
public final class VehicleListItemDemoBinding implements ViewBinding {
    /**
     * The same object bind also passes as vehicleinfoCard; getRoot is the only way to read it
     * under this name.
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
     * Holds the root CardView itself rather than a nested card, because bind assigns the cast root
     * to it.
     */
    @NonNull
    public final CardView vehicleinfoCard;

    @NonNull
    public final LinearLayout warnLayout;

    /**
     * Only bind calls this, and only after every lookup returned non-null, so no field here is
     * ever null.
     */
    private VehicleListItemDemoBinding(@NonNull CardView rootView, @NonNull TextView FltSpeed,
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
     * Returns CardView instead of View, so no cast is needed to use card features of the item.
     */
    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Uses a null parent with no attachment, so layout_* attributes on the root have nothing to
     * resolve against until the caller adds the view with its own params.
     */
    @NonNull
    public static VehicleListItemDemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent is used for layout params only; attachment happens afterward by hand, and
     * attachToParent true requires a non-null parent since addView is called on it.
     */
    @NonNull
    public static VehicleListItemDemoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false makes LayoutInflater return the item root itself, not the parent, so
        // bind receives the CardView.
        View root = inflater.inflate(R.layout.vehicle_list_item_demo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view whose tree contains all required ids and whose root is a CardView; the tree
     * need not have come from inflate.
     */
    @NonNull
    public static VehicleListItemDemoBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block, so after a break it still names the failed lookup for
        // the error message.
        int id;
        // Lookups run in field order and each assigns id before searching, so the first null stops
        // the search. If every view up to txtWarn is found but vehicle_last_time is absent, id is
        // R.id.vehicle_last_time when the break leaves the block.
        missingId: {
            id = R.id.FltSpeed;
            // findViewById looks at the root and every descendant; with duplicate ids in the tree,
            // the first match found is bound.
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

            // Takes the root itself for this field; a root of another type throws
            // ClassCastException here, before warn_layout is checked and without the missing-view
            // message.
            CardView vehicleinfoCard = (CardView) rootView;

            id = R.id.warn_layout;
            LinearLayout warnLayout = rootView.findViewById(id);
            if (warnLayout == null) {
                break missingId;
            }

            // Only reached once every lookup has succeeded; the root is cast a second time for
            // rootView.
            return new VehicleListItemDemoBinding((CardView) rootView, FltSpeed, IdleTime,
                    direction, etoa, extraInfo, group, group1, groupLayout1, groupLayout2,
                    imageviewmarker, kmhr, line1, line2, line3, line4, play, playClick, qnt,
                    txtWarn, vehicleLastTime, vehicleLocation, vehicleName, vehicleStatus,
                    vehicleinfoCard, warnLayout);
        }
        // The message carries the resource name, not the raw int, e.g.
        // "com.talvenix.axestrack:id/warn_layout".
        String missingId = rootView.getResources().getResourceName(id);
        // Every failed lookup ends here, so callers never receive a half-built binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
