/*
 * Holds typed references to four views of the setting_dashboard_todays_fuel_price layout, whose
 * root must be a LinearLayout. Both inflate overloads pass their result to bind. bind looks up
 * each child by id once and either returns a fully populated binding or throws, so no field is
 * ever left null. The fields are final and there is no other state, so callers simply read the
 * public fields after construction.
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
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SettingDashboardTodaysFuelPriceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etTodaysFuelPrices;

  @NonNull
  public final ImageView imagetodayfuelprice;

  @NonNull
  public final LinearLayout llTodayFuelPrices;

  @NonNull
  public final TextView texttodayfuelprice;

  private SettingDashboardTodaysFuelPriceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etTodaysFuelPrices, @NonNull ImageView imagetodayfuelprice,
      @NonNull LinearLayout llTodayFuelPrices, @NonNull TextView texttodayfuelprice) {
    this.rootView = rootView;
    this.etTodaysFuelPrices = etTodaysFuelPrices;
    this.imagetodayfuelprice = imagetodayfuelprice;
    this.llTodayFuelPrices = llTodayFuelPrices;
    this.texttodayfuelprice = texttodayfuelprice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDashboardTodaysFuelPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDashboardTodaysFuelPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterwards keeps root pointing at the layout's root
    // rather than at parent; attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.setting_dashboard_todays_fuel_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDashboardTodaysFuelPriceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every failed lookup jumps out of this labeled block to one shared error path. id always
    // holds the id of the lookup that just ran, so the message names the first missing view in
    // this order: et_todays_fuel_prices, imagetodayfuelprice, ll_today_fuel_prices,
    // texttodayfuelprice.
    missingId: {
      id = R.id.et_todays_fuel_prices;
      // findViewById searches rootView itself and its descendants; a null rootView throws
      // NullPointerException here, before any id check.
      TextView etTodaysFuelPrices = rootView.findViewById(id);
      if (etTodaysFuelPrices == null) {
        break missingId;
      }

      id = R.id.imagetodayfuelprice;
      ImageView imagetodayfuelprice = rootView.findViewById(id);
      if (imagetodayfuelprice == null) {
        break missingId;
      }

      id = R.id.ll_today_fuel_prices;
      LinearLayout llTodayFuelPrices = rootView.findViewById(id);
      if (llTodayFuelPrices == null) {
        break missingId;
      }

      id = R.id.texttodayfuelprice;
      TextView texttodayfuelprice = rootView.findViewById(id);
      if (texttodayfuelprice == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout, even when all four children
      // were found.
      return new SettingDashboardTodaysFuelPriceBinding((LinearLayout) rootView, etTodaysFuelPrices,
          imagetodayfuelprice, llTodayFuelPrices, texttodayfuelprice);
    }
    // Example: if only ll_today_fuel_prices is absent, the first two lookups succeed, id is left
    // at ll_today_fuel_prices, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
