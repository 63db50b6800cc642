/*
 * Binds the check_file_dins_item_layout layout, a root CardView containing ten TextViews, to typed
 * references. The inflate methods create the view tree and pass its root to bind. bind resolves
 * the ten ids one by one and only constructs the holder when all are found. A caller therefore
 * receives either a holder whose ten TextViews are all present or a NullPointerException naming
 * the first absent id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CheckFileDinsItemLayoutBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView Month;

    @NonNull
    public final TextView Year;

    @NonNull
    public final TextView insuranceDate;

    @NonNull
    public final TextView insuranceQuote;

    @NonNull
    public final TextView insuranceType;

    @NonNull
    public final TextView insurer;

    @NonNull
    public final TextView tvAmount;

    @NonNull
    public final TextView tvShowQuotes;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvVNumber;

    /**
     * Private, so every instance comes from bind, which has verified that each of the ten
     * TextViews exists before calling this.
     */
    private CheckFileDinsItemLayoutBinding(@NonNull CardView rootView, @NonNull TextView Month,
            @NonNull TextView Year, @NonNull TextView insuranceDate,
            @NonNull TextView insuranceQuote, @NonNull TextView insuranceType,
            @NonNull TextView insurer, @NonNull TextView tvAmount, @NonNull TextView tvShowQuotes,
            @NonNull TextView tvStatus, @NonNull TextView tvVNumber) {
        this.rootView = rootView;
        this.Month = Month;
        this.Year = Year;
        this.insuranceDate = insuranceDate;
        this.insuranceQuote = insuranceQuote;
        this.insuranceType = insuranceType;
        this.insurer = insurer;
        this.tvAmount = tvAmount;
        this.tvShowQuotes = tvShowQuotes;
        this.tvStatus = tvStatus;
        this.tvVNumber = tvVNumber;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckFileDinsItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is inflated without a container, so its XML layout_ attributes are not applied
        // and it is returned detached; the caller must add it to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckFileDinsItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Parent is passed only so the inflater can build suitable layout params; with attach
        // false the call returns the CardView root rather than parent, which keeps the cast in
        // bind valid. A true attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.check_file_dins_item_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckFileDinsItemLayoutBinding bind(@NonNull View rootView) {
        // On the first missing view, break out with its id.
        int id;
        // Ten lookups run in a fixed order, from Month through tv_v_number. Example: if Month,
        // Year and insurance_date exist but insurance_quote and tv_status are both missing, the
        // block exits with id = R.id.insurance_quote and tv_status is never checked.
        missingId: {
            id = R.id.Month;
            TextView Month = rootView.findViewById(id);
            if (Month == null) {
                break missingId;
            }

            id = R.id.Year;
            TextView Year = rootView.findViewById(id);
            if (Year == null) {
                break missingId;
            }

            id = R.id.insurance_date;
            TextView insuranceDate = rootView.findViewById(id);
            if (insuranceDate == null) {
                break missingId;
            }

            id = R.id.insurance_quote;
            TextView insuranceQuote = rootView.findViewById(id);
            if (insuranceQuote == null) {
                break missingId;
            }

            id = R.id.insurance_type;
            TextView insuranceType = rootView.findViewById(id);
            if (insuranceType == null) {
                break missingId;
            }

            id = R.id.insurer;
            TextView insurer = rootView.findViewById(id);
            if (insurer == null) {
                break missingId;
            }

            id = R.id.tv_amount;
            TextView tvAmount = rootView.findViewById(id);
            if (tvAmount == null) {
                break missingId;
            }

            id = R.id.tv_show_quotes;
            TextView tvShowQuotes = rootView.findViewById(id);
            if (tvShowQuotes == null) {
                break missingId;
            }

            id = R.id.tv_status;
            TextView tvStatus = rootView.findViewById(id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tv_v_number;
            TextView tvVNumber = rootView.findViewById(id);
            if (tvVNumber == null) {
                break missingId;
            }

            // Reached only when all ten lookups succeed. The cast requires the root to be a
            // CardView.
            return new CheckFileDinsItemLayoutBinding((CardView) rootView, Month, Year,
                    insuranceDate, insuranceQuote, insuranceType, insurer, tvAmount, tvShowQuotes,
                    tvStatus, tvVNumber);
        }
        // getResourceName turns the integer id into its package:type/entry name, so the message
        // names which of the ten views is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
