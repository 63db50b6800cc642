/*
 * Binds the card_history_layout layout to typed references for its root RelativeLayout and four
 * TextViews. Callers either inflate the layout through one of the two inflate methods or pass an
 * already inflated view to bind. Both paths end in bind, which looks up every child by id and
 * builds the holder. Once built, the final fields point at the same views for the object's life,
 * so a caller can set text without repeating the lookups.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CardHistoryLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView CardName;

    @NonNull
    public final TextView NumberOfCards;

    @NonNull
    public final TextView RequestDate;

    @NonNull
    public final TextView Status;

    private CardHistoryLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView CardName, @NonNull TextView NumberOfCards,
            @NonNull TextView RequestDate, @NonNull TextView Status) {
        this.rootView = rootView;
        this.CardName = CardName;
        this.NumberOfCards = NumberOfCards;
        this.RequestDate = RequestDate;
        this.Status = Status;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has no container to build layout params for, so the root's
        // XML layout_ attributes are not applied and the returned view is left detached; the
        // caller must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardHistoryLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create layout params suited to that container, while
        // false stops it from attaching here. Inflating with attach set to true would return
        // parent instead of the layout's own root, so attaching is done separately below. Parent
        // must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        View root = inflater.inflate(R.layout.card_history_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardHistoryLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        missingId: {
            id = R.id.CardName;
            TextView CardName = rootView.findViewById(id);
            if (CardName == null) {
                break missingId;
            }

            id = R.id.NumberOfCards;
            TextView NumberOfCards = rootView.findViewById(id);
            if (NumberOfCards == null) {
                break missingId;
            }

            id = R.id.RequestDate;
            TextView RequestDate = rootView.findViewById(id);
            if (RequestDate == null) {
                break missingId;
            }

            id = R.id.Status;
            TextView Status = rootView.findViewById(id);
            if (Status == null) {
                break missingId;
            }

            return new CardHistoryLayoutBinding((RelativeLayout) rootView, CardName,
                    NumberOfCards, RequestDate, Status);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
