/*
 * Binds the fuel_prices_layout_light tree, which must expose the same ids as fuel_prices_layout: a
 * CardView root, a place name TextView, petrol and diesel price TextViews, and two trend
 * ImageViews. The inflate overloads feed their root to bind, which finds the five child ids in
 * order and reuses the root as mainCardFuel. bind throws a NullPointerException with the first
 * missing view's resource name. The class mirrors FuelPricesLayoutBinding field for field, but the
 * two share no common type beyond ViewBinding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FuelPricesLayoutLightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dieselTrend;

  @NonNull
  public final CardView mainCardFuel;

  @NonNull
  public final ImageView petrolTrend;

  @NonNull
  public final TextView placeName;

  @NonNull
  public final TextView priceDiesel;

  @NonNull
  public final TextView pricePetrol;

  /**
   * Private, and called only by bind after every lookup has succeeded, so no field is ever null.
   */
  private FuelPricesLayoutLightBinding(@NonNull CardView rootView, @NonNull ImageView dieselTrend,
      @NonNull CardView mainCardFuel, @NonNull ImageView petrolTrend, @NonNull TextView placeName,
      @NonNull TextView priceDiesel, @NonNull TextView pricePetrol) {
    this.rootView = rootView;
    this.dieselTrend = dieselTrend;
    this.mainCardFuel = mainCardFuel;
    this.petrolTrend = petrolTrend;
    this.placeName = placeName;
    this.priceDiesel = priceDiesel;
    this.pricePetrol = pricePetrol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelPricesLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root's layout_ attributes have no container to
    // resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPricesLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_prices_layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPricesLayoutLightBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id tracks the current lookup, so the exception after a break names the view that returned
    // null. The root cast in between leaves id unchanged.
    missingId: {
      id = R.id.diesel_trend;
      ImageView dieselTrend = rootView.findViewById(id);
      if (dieselTrend == null) {
        break missingId;
      }

      CardView mainCardFuel = (CardView) rootView;

      id = R.id.petrol_trend;
      ImageView petrolTrend = rootView.findViewById(id);
      if (petrolTrend == null) {
        break missingId;
      }

      id = R.id.place_name;
      TextView placeName = rootView.findViewById(id);
      if (placeName == null) {
        break missingId;
      }

      id = R.id.price_diesel;
      TextView priceDiesel = rootView.findViewById(id);
      if (priceDiesel == null) {
        break missingId;
      }

      id = R.id.price_petrol;
      TextView pricePetrol = rootView.findViewById(id);
      if (pricePetrol == null) {
        break missingId;
      }

      // rootView and mainCardFuel get the same CardView reference.
      return new FuelPricesLayoutLightBinding((CardView) rootView, dieselTrend, mainCardFuel,
          petrolTrend, placeName, priceDiesel, pricePetrol);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
