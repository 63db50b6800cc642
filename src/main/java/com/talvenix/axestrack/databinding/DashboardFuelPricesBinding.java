/*
 * Binds the dashboard_fuel_prices layout to typed fields: a CardView root, also exposed as
 * fuelsCard, holding a RecyclerView and a no-fuel TextView. inflate passes the inflated root to
 * bind. bind looks up the RecyclerView, casts the root, then looks up the TextView, and throws
 * with the resource name of the first child it cannot find.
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

public final class DashboardFuelPricesBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView fuelPricesRecyclerView;

  @NonNull
  public final CardView fuelsCard;

  @NonNull
  public final TextView noFuelText;

  private DashboardFuelPricesBinding(@NonNull CardView rootView,
      @NonNull RecyclerView fuelPricesRecyclerView, @NonNull CardView fuelsCard,
      @NonNull TextView noFuelText) {
    this.rootView = rootView;
    this.fuelPricesRecyclerView = fuelPricesRecyclerView;
    this.fuelsCard = fuelsCard;
    this.noFuelText = noFuelText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardFuelPricesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is unattached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFuelPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; addView below attaches, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_fuel_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFuelPricesBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters for the message: if both children are missing, only
      // fuel_prices_recycler_view is reported, since the first null breaks out.
      id = R.id.fuel_prices_recycler_view;
      RecyclerView fuelPricesRecyclerView = rootView.findViewById(id);
      if (fuelPricesRecyclerView == null) {
        break missingId;
      }

      // The root serves as the card; a non-CardView root throws ClassCastException here.
      CardView fuelsCard = (CardView) rootView;

      id = R.id.no_fuel_text;
      TextView noFuelText = rootView.findViewById(id);
      if (noFuelText == null) {
        break missingId;
      }

      return new DashboardFuelPricesBinding((CardView) rootView, fuelPricesRecyclerView, fuelsCard,
          noFuelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
