/*
 * Counterpart of SevenDaysKmsTotalBinding: it inflates seven_days_kms_total_light and binds the
 * same ids to the same field types, so callers can use the two bindings alike field by field. bind
 * requires all four child lookups to succeed and reuses the root as fuelChartCard.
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

public final class SevenDaysKmsTotalLightBinding implements ViewBinding {
  /**
   * Top CardView of the layout, also exposed as fuelChartCard.
   */
  @NonNull
  private final CardView rootView;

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

  private SevenDaysKmsTotalLightBinding(@NonNull CardView rootView,
      @NonNull CardView fuelChartCard, @NonNull TextView headingKms,
      @NonNull RecyclerView odoRecycler, @NonNull TextView totalKms,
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

  /**
   * Single-argument form: with no parent, the root stays detached and its XML layout attributes
   * are not turned into layout params.
   */
  @NonNull
  public static SevenDaysKmsTotalLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SevenDaysKmsTotalLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.seven_days_kms_total_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SevenDaysKmsTotalLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Taken from the root by cast, not by id, so this step never breaks out; a non-CardView root
      // throws ClassCastException before any lookup runs.
      CardView fuelChartCard = (CardView) rootView;

      // Lookups run in this order, from heading_kms to vehicle_name, which decides which id is
      // reported when several are absent.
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

      return new SevenDaysKmsTotalLightBinding((CardView) rootView, fuelChartCard, headingKms,
          odoRecycler, totalKms, vehicleName);
    }
    // Only reached via break, with id pointing at the view that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
