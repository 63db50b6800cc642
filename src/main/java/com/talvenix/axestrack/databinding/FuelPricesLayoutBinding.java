/*
 * Wraps the fuel_prices_layout tree: a CardView root with a place name TextView, petrol and diesel
 * price TextViews, and two trend ImageViews. Either inflate overload hands the new root to bind,
 * which looks up five child ids and throws a NullPointerException naming the first absent one.
 * bind also stores the root itself as mainCardFuel. FuelPricesLayoutLightBinding uses the same ids
 * and the same bind steps and differs only in the inflated layout resource.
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

public final class FuelPricesLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView dieselTrend;

  /**
   * Holds the same CardView as rootView; bind does not look it up.
   */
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

  private FuelPricesLayoutBinding(@NonNull CardView rootView, @NonNull ImageView dieselTrend,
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
  public static FuelPricesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPricesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and then attaches by hand, so callers always receive this binding's
    // CardView. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fuel_prices_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPricesLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.diesel_trend;
      ImageView dieselTrend = rootView.findViewById(id);
      if (dieselTrend == null) {
        break missingId;
      }

      // The cast runs right after diesel_trend is found. A root that is not a CardView therefore
      // raises ClassCastException before the remaining ids are checked.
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

      return new FuelPricesLayoutBinding((CardView) rootView, dieselTrend, mainCardFuel,
          petrolTrend, placeName, priceDiesel, pricePetrol);
    }
    // id still holds the value set just before the failed lookup. For example, it is the
    // price_petrol id when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
