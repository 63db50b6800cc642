/*
 * Binds the card_support_ninja layout to typed references: a root LinearLayout, an ImageView, five
 * TextViews, a nested LinearLayout and a CardView, all held in final public fields. Either inflate
 * variant inflates the layout and hands its root to bind. bind resolves eight ids in a fixed order
 * and either returns a complete holder or throws, so a returned holder never has a null field.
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

public final class CardSupportNinjaBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageColor;

    @NonNull
    public final TextView issueId;

    @NonNull
    public final TextView issueName;

    @NonNull
    public final TextView issueRemark;

    @NonNull
    public final TextView issueTime;

    @NonNull
    public final LinearLayout mainLayout;

    @NonNull
    public final TextView status;

    @NonNull
    public final CardView vehicleCard;

    private CardSupportNinjaBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView imageColor, @NonNull TextView issueId, @NonNull TextView issueName,
            @NonNull TextView issueRemark, @NonNull TextView issueTime,
            @NonNull LinearLayout mainLayout, @NonNull TextView status,
            @NonNull CardView vehicleCard) {
        this.rootView = rootView;
        this.imageColor = imageColor;
        this.issueId = issueId;
        this.issueName = issueName;
        this.issueRemark = issueRemark;
        this.issueTime = issueTime;
        this.mainLayout = mainLayout;
        this.status = status;
        this.vehicleCard = vehicleCard;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardSupportNinjaBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated with no container, so its XML layout_ attributes are not turned
        // into layout params, and it stays unattached until the caller adds it to a ViewGroup.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardSupportNinjaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.card_support_ninja, parent, false);
        if (attachToParent) {
            // Attaching here, after inflation, keeps root equal to the card's own LinearLayout.
            // Inflating with attach set to true would return parent instead, and the cast in bind
            // would then be applied to the wrong view.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardSupportNinjaBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // The lookups run in this order, so when several ids are absent only the first in the
        // sequence is reported. Example: a layout that lacks both issue_time and status leaves the
        // block with id = R.id.issue_time, and the status and vehicle_card lookups never run.
        missingId: {
            id = R.id.image_color;
            ImageView imageColor = rootView.findViewById(id);
            if (imageColor == null) {
                break missingId;
            }

            id = R.id.issue_id;
            TextView issueId = rootView.findViewById(id);
            if (issueId == null) {
                break missingId;
            }

            id = R.id.issue_name;
            TextView issueName = rootView.findViewById(id);
            if (issueName == null) {
                break missingId;
            }

            id = R.id.issue_remark;
            TextView issueRemark = rootView.findViewById(id);
            if (issueRemark == null) {
                break missingId;
            }

            id = R.id.issue_time;
            TextView issueTime = rootView.findViewById(id);
            if (issueTime == null) {
                break missingId;
            }

            id = R.id.main_layout;
            LinearLayout mainLayout = rootView.findViewById(id);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.status;
            TextView status = rootView.findViewById(id);
            if (status == null) {
                break missingId;
            }

            id = R.id.vehicle_card;
            CardView vehicleCard = rootView.findViewById(id);
            if (vehicleCard == null) {
                break missingId;
            }

            // This line is reached only after all eight lookups succeed. The cast requires the
            // root to be a LinearLayout, so binding a view of another type that contains these ids
            // throws ClassCastException here rather than the NullPointerException below.
            return new CardSupportNinjaBinding((LinearLayout) rootView, imageColor, issueId,
                    issueName, issueRemark, issueTime, mainLayout, status, vehicleCard);
        }
        // getResourceName returns the full package:type/entry name, so the message names the
        // missing id rather than showing its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
