/*
 * Holds typed references to the views of the dashboard_area_chart layout: a CardView root
 * containing an AnyChartView, a LineChart, a TextView and a Spinner. bind looks up those four
 * children by id and treats the root itself as fuelChartCard, so that field and getRoot return the
 * same CardView. An instance comes back only if every lookup succeeds; otherwise the exception
 * names the first absent view.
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

public final class DashboardAreaChartBinding implements ViewBinding {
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

  private DashboardAreaChartBinding(@NonNull CardView rootView, @NonNull AnyChartView areaChart,
      @NonNull CardView fuelChartCard, @NonNull LineChart lineChart,
      @NonNull TextView noResultFuel, @NonNull Spinner spinnerstate) {
    this.rootView = rootView;
    this.areaChart = areaChart;
    this.fuelChartCard = fuelChartCard;
    this.lineChart = lineChart;
    this.noResultFuel = noResultFuel;
    this.spinnerstate = spinnerstate;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardAreaChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardAreaChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the returned view instead of the parent.
    View root = inflater.inflate(R.layout.dashboard_area_chart, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardAreaChartBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.area_chart;
      AnyChartView areaChart = rootView.findViewById(id);
      if (areaChart == null) {
        break missingId;
      }

      // The root is cast rather than looked up, so this step cannot fail as absent. A root of
      // another type throws ClassCastException here, after area_chart has already been found.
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

      return new DashboardAreaChartBinding((CardView) rootView, areaChart, fuelChartCard, lineChart,
          noResultFuel, spinnerstate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
