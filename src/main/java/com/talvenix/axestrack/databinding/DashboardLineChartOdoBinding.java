/*
 * Binds the dashboard_line_chart_odo layout: a card root holding an area chart, a heading, a
 * no-result text, a line chart, a search image and a spinner. Both inflate overloads end in bind,
 * which also accepts a view inflated elsewhere. bind checks the children one at a time in a fixed
 * order and stops at the first id it cannot find, so the order of checks decides which name
 * appears in the error. When bind returns, every public field is non-null and fuelChartCard is the
 * same object as getRoot().
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;
import com.github.mikephil.charting.charts.LineChart;

public final class DashboardLineChartOdoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AnyChartView areaChart;

  @NonNull
  public final CardView fuelChartCard;

  @NonNull
  public final TextView heading;

  @NonNull
  public final TextView noResultOdo;

  @NonNull
  public final LineChart odoLineChart;

  @NonNull
  public final ImageView search;

  @NonNull
  public final Spinner spinnerodo;

  private DashboardLineChartOdoBinding(@NonNull CardView rootView,
      @NonNull AnyChartView areaChart, @NonNull CardView fuelChartCard,
      @NonNull TextView heading, @NonNull TextView noResultOdo, @NonNull LineChart odoLineChart,
      @NonNull ImageView search, @NonNull Spinner spinnerodo) {
    this.rootView = rootView;
    this.areaChart = areaChart;
    this.fuelChartCard = fuelChartCard;
    this.heading = heading;
    this.noResultOdo = noResultOdo;
    this.odoLineChart = odoLineChart;
    this.search = search;
    this.spinnerodo = spinnerodo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLineChartOdoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to take layout params from, and nothing is
    // attached; the caller adds the returned root wherever it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLineChartOdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and the add below
    // happens only when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_line_chart_odo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLineChartOdoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.area_chart;
      AnyChartView areaChart = rootView.findViewById(id);
      if (areaChart == null) {
        break missingId;
      }

      // Not looked up: the card is the root itself, so a root of any other type fails with
      // ClassCastException here, after the area chart was already found.
      CardView fuelChartCard = (CardView) rootView;

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.no_result_odo;
      TextView noResultOdo = rootView.findViewById(id);
      if (noResultOdo == null) {
        break missingId;
      }

      id = R.id.odo_line_chart;
      LineChart odoLineChart = rootView.findViewById(id);
      if (odoLineChart == null) {
        break missingId;
      }

      id = R.id.search;
      ImageView search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.spinnerodo;
      Spinner spinnerodo = rootView.findViewById(id);
      if (spinnerodo == null) {
        break missingId;
      }

      return new DashboardLineChartOdoBinding((CardView) rootView, areaChart, fuelChartCard,
          heading, noResultOdo, odoLineChart, search, spinnerodo);
    }
    // Reached only through a break, with id holding the first id that was not found. Example: if
    // heading and search are both absent, heading is checked first, so the message names only
    // heading and the remaining lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
