/*
 * Wraps the seven_days_kms_total card layout in typed references. bind treats the root itself as
 * fuelChartCard and looks up the heading, recycler, total and vehicle name views beneath it,
 * throwing if any is absent. inflate only produces a root and hands it to bind.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SevenDaysKmsTotalBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Same object as rootView, because bind assigns the cast root to both, so changes through either
   * reference affect one card.
   */
  @NonNull
  public final CardView fuelChartCard;

  @NonNull
  public final TextView headingKms;

  @NonNull
  public final RecyclerView odoRecycler;

  @NonNull
  public final TextView totalKms;

  @NonNull
  public final TextView vehicleName;

  private SevenDaysKmsTotalBinding(@NonNull CardView rootView, @NonNull CardView fuelChartCard,
      @NonNull TextView headingKms, @NonNull RecyclerView odoRecycler, @NonNull TextView totalKms,
      @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.fuelChartCard = fuelChartCard;
    this.headingKms = headingKms;
    this.odoRecycler = odoRecycler;
    this.totalKms = totalKms;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SevenDaysKmsTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SevenDaysKmsTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by addView rather than by the inflater, so the parent only
    // contributes layout params; true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.seven_days_kms_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevenDaysKmsTotalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // No lookup is made for this field, so it cannot trigger the missing-view path; a root that
      // is not a CardView throws ClassCastException here first.
      CardView fuelChartCard = (CardView) rootView;

      id = R.id.heading_kms;
      TextView headingKms = rootView.findViewById(id);
      if (headingKms == null) {
        break missingId;
      }

      id = R.id.odo_recycler;
      RecyclerView odoRecycler = rootView.findViewById(id);
      if (odoRecycler == null) {
        break missingId;
      }

      id = R.id.total_kms;
      TextView totalKms = rootView.findViewById(id);
      if (totalKms == null) {
        break missingId;
      }

      id = R.id.vehicle_name;
      TextView vehicleName = rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      return new SevenDaysKmsTotalBinding((CardView) rootView, fuelChartCard, headingKms,
          odoRecycler, totalKms, vehicleName);
    }
    // id was last set to the failing lookup; for example, an absent odo_recycler puts that
    // resource's full name in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
