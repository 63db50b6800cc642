/*
 * Holds typed references into the fuel_prices_city tree, whose root is a CardView. The tree
 * contains nine TextViews, two ImageViews and a LinearLayout. Both inflate overloads end in bind,
 * which resolves these twelve child ids in order and throws a NullPointerException naming the
 * first one that is missing. The root is exposed twice, through getRoot and through fuelPriceCard,
 * and both refer to the same CardView.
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

public final class FuelPricesCityBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final TextView cityName1;

  @NonNull
  public final ImageView dieselArrow;

  @NonNull
  public final TextView dieselPrice;

  @NonNull
  public final TextView dieseltv;

  @NonNull
  public final TextView fuelPrice;

  /**
   * Same object as rootView; bind assigns the root itself here instead of looking it up.
   */
  @NonNull
  public final CardView fuelPriceCard;

  @NonNull
  public final LinearLayout linearlayout;

  @NonNull
  public final ImageView petrolArrow;

  @NonNull
  public final TextView petrolPrice;

  @NonNull
  public final TextView petroltv;

  @NonNull
  public final TextView rupeeDiesel;

  @NonNull
  public final TextView rupeePetrol;

  private FuelPricesCityBinding(@NonNull CardView rootView, @NonNull TextView cityName,
      @NonNull TextView cityName1, @NonNull ImageView dieselArrow, @NonNull TextView dieselPrice,
      @NonNull TextView dieseltv, @NonNull TextView fuelPrice, @NonNull CardView fuelPriceCard,
      @NonNull LinearLayout linearlayout, @NonNull ImageView petrolArrow,
      @NonNull TextView petrolPrice, @NonNull TextView petroltv, @NonNull TextView rupeeDiesel,
      @NonNull TextView rupeePetrol) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.cityName1 = cityName1;
    this.dieselArrow = dieselArrow;
    this.dieselPrice = dieselPrice;
    this.dieseltv = dieseltv;
    this.fuelPrice = fuelPrice;
    this.fuelPriceCard = fuelPriceCard;
    this.linearlayout = linearlayout;
    this.petrolArrow = petrolArrow;
    this.petrolPrice = petrolPrice;
    this.petroltv = petroltv;
    this.rupeeDiesel = rupeeDiesel;
    this.rupeePetrol = rupeePetrol;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelPricesCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FuelPricesCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the CardView rather than the parent. When
    // attachToParent is true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.fuel_prices_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FuelPricesCityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in field order and id is updated before each one. For example, when both
    // diesel_price and petrol_price are absent, the exception names diesel_price.
    missingId: {
      id = R.id.city_name;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      id = R.id.city_name1;
      TextView cityName1 = rootView.findViewById(id);
      if (cityName1 == null) {
        break missingId;
      }

      id = R.id.diesel_arrow;
      ImageView dieselArrow = rootView.findViewById(id);
      if (dieselArrow == null) {
        break missingId;
      }

      id = R.id.diesel_price;
      TextView dieselPrice = rootView.findViewById(id);
      if (dieselPrice == null) {
        break missingId;
      }

      id = R.id.dieseltv;
      TextView dieseltv = rootView.findViewById(id);
      if (dieseltv == null) {
        break missingId;
      }

      id = R.id.fuel_price;
      TextView fuelPrice = rootView.findViewById(id);
      if (fuelPrice == null) {
        break missingId;
      }

      // This step has no lookup and no id update, because the card is the root and cannot be
      // missing. The cast throws ClassCastException if the root is not a CardView, before
      // linearlayout or any later id is checked.
      CardView fuelPriceCard = (CardView) rootView;

      id = R.id.linearlayout;
      LinearLayout linearlayout = rootView.findViewById(id);
      if (linearlayout == null) {
        break missingId;
      }

      id = R.id.petrol_arrow;
      ImageView petrolArrow = rootView.findViewById(id);
      if (petrolArrow == null) {
        break missingId;
      }

      id = R.id.petrol_price;
      TextView petrolPrice = rootView.findViewById(id);
      if (petrolPrice == null) {
        break missingId;
      }

      id = R.id.petroltv;
      TextView petroltv = rootView.findViewById(id);
      if (petroltv == null) {
        break missingId;
      }

      id = R.id.rupee_diesel;
      TextView rupeeDiesel = rootView.findViewById(id);
      if (rupeeDiesel == null) {
        break missingId;
      }

      id = R.id.rupee_petrol;
      TextView rupeePetrol = rootView.findViewById(id);
      if (rupeePetrol == null) {
        break missingId;
      }

      // rootView and fuelPriceCard receive the same reference, so changes made through either
      // field affect one view.
      return new FuelPricesCityBinding((CardView) rootView, cityName, cityName1, dieselArrow,
          dieselPrice, dieseltv, fuelPrice, fuelPriceCard, linearlayout, petrolArrow, petrolPrice,
          petroltv, rupeeDiesel, rupeePetrol);
    }
    // Resolves the id to its package:type/entry name, for example
    // com.talvenix.axestrack:id/rupee_petrol.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
