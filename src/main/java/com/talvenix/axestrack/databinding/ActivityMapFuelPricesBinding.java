/*
 * Binds the activity_map_fuel_prices layout, whose LinearLayout root contains a TextView, a
 * SwitchCompat and an AnyChartView. Both inflate overloads end in bind, which finds the three
 * views by id and either returns the completed binding or throws.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;

public final class ActivityMapFuelPricesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView disclaimer;

  @NonNull
  public final SwitchCompat fuelSwitch;

  /**
   * A view from the AnyChart library; the binding only stores the reference and does no chart
   * setup.
   */
  @NonNull
  public final AnyChartView mapfueldiesel;

  private ActivityMapFuelPricesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView disclaimer, @NonNull SwitchCompat fuelSwitch,
      @NonNull AnyChartView mapfueldiesel) {
    this.rootView = rootView;
    this.disclaimer = disclaimer;
    this.fuelSwitch = fuelSwitch;
    this.mapfueldiesel = mapfueldiesel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapFuelPricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapFuelPricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_map_fuel_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapFuelPricesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.disclaimer;
      TextView disclaimer = rootView.findViewById(id);
      if (disclaimer == null) {
        break missingId;
      }

      // The resource id is fuel_switch with an underscore, so a missing switch is reported under
      // that name, not fuelSwitch.
      id = R.id.fuel_switch;
      SwitchCompat fuelSwitch = rootView.findViewById(id);
      if (fuelSwitch == null) {
        break missingId;
      }

      id = R.id.mapfueldiesel;
      AnyChartView mapfueldiesel = rootView.findViewById(id);
      if (mapfueldiesel == null) {
        break missingId;
      }

      // Every field is non-null at this point, which the @NonNull annotations on the fields rely
      // on.
      return new ActivityMapFuelPricesBinding((LinearLayout) rootView, disclaimer, fuelSwitch,
          mapfueldiesel);
    }
    // For a missing mapfueldiesel, id is R.id.mapfueldiesel and the exception message ends in
    // id/mapfueldiesel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
