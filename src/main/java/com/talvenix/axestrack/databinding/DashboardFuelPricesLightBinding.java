/*
 * Binds the dashboard_fuel_prices_light layout to typed fields, matching the non-light fuel prices
 * binding: the CardView root doubles as fuelsCard and holds a RecyclerView and a no-fuel TextView.
 * Both inflate overloads end in bind, which looks the two children up in that order and throws
 * with the resource name of the first one missing.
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

public final class DashboardFuelPricesLightBinding implements ViewBinding {
  /**
   * Same object as fuelsCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView fuelPricesRecyclerView;

  @NonNull
  public final CardView fuelsCard;

  @NonNull
  public final TextView noFuelText;

  private DashboardFuelPricesLightBinding(@NonNull CardView rootView,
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
  public static DashboardFuelPricesLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached, without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardFuelPricesLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; a given parent only shapes layout params, and addView below
    // adds the root once.
    View root = inflater.inflate(R.layout.dashboard_fuel_prices_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardFuelPricesLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.fuel_prices_recycler_view;
      RecyclerView fuelPricesRecyclerView = rootView.findViewById(id);
      if (fuelPricesRecyclerView == null) {
        break missingId;
      }

      CardView fuelsCard = (CardView) rootView;

      // Reached only after the RecyclerView was found and the root cast succeeded.
      id = R.id.no_fuel_text;
      TextView noFuelText = rootView.findViewById(id);
      if (noFuelText == null) {
        break missingId;
      }

      return new DashboardFuelPricesLightBinding((CardView) rootView, fuelPricesRecyclerView,
          fuelsCard, noFuelText);
    }
    // id holds the last id tried, so the message names the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
