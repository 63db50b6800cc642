/*
 * Binds the dashboard_area_chart_light layout, whose root is a CardView, to typed fields. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up each child by id
 * and builds the instance only when all are found; otherwise it throws naming the missing child,
 * so no returned instance has an unset field.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;
import com.github.mikephil.charting.charts.LineChart;

public final class DashboardAreaChartLightBinding implements ViewBinding {
  /**
   * Same object as fuelChartCard; bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AnyChartView areaChart;

  @NonNull
  public final CardView fuelChartCard;

  @NonNull
  public final LineChart lineChart;

  @NonNull
  public final TextView noResultFuel;

  @NonNull
  public final Spinner spinnerstate;

  private DashboardAreaChartLightBinding(@NonNull CardView rootView,
      @NonNull AnyChartView areaChart, @NonNull CardView fuelChartCard,
      @NonNull LineChart lineChart, @NonNull TextView noResultFuel, @NonNull Spinner spinnerstate) {
    this.rootView = rootView;
    this.areaChart = areaChart;
    this.fuelChartCard = fuelChartCard;
    this.lineChart = lineChart;
    this.noResultFuel = noResultFuel;
    this.spinnerstate = spinnerstate;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAreaChartLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAreaChartLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; a given parent only shapes the root's layout params, and
    // addView below attaches it once.
    View root = inflater.inflate(R.layout.dashboard_area_chart_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAreaChartLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // id is reassigned before each lookup so the failure path can name whichever view came back
      // null.
      id = R.id.area_chart;
      AnyChartView areaChart = rootView.findViewById(id);
      if (areaChart == null) {
        break missingId;
      }

      // The card is the root itself, so there is no lookup; a root that is not a CardView throws
      // ClassCastException here.
      CardView fuelChartCard = (CardView) rootView;

      id = R.id.line_chart;
      LineChart lineChart = rootView.findViewById(id);
      if (lineChart == null) {
        break missingId;
      }

      id = R.id.no_result_fuel;
      TextView noResultFuel = rootView.findViewById(id);
      if (noResultFuel == null) {
        break missingId;
      }

      id = R.id.spinnerstate;
      Spinner spinnerstate = rootView.findViewById(id);
      if (spinnerstate == null) {
        break missingId;
      }

      return new DashboardAreaChartLightBinding((CardView) rootView, areaChart, fuelChartCard,
          lineChart, noResultFuel, spinnerstate);
    }
    // getResourceName turns the int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
