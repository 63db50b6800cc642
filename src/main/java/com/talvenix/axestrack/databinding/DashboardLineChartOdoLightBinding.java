/*
 * Binds the dashboard_line_chart_odo_light layout, whose card root holds an area chart, a heading,
 * a no-result text, a line chart, a search image and a spinner, the same set of views as the
 * non-light odo binding. The inflate overloads lead into bind, which can also be called directly
 * on an existing view. bind finds each child in a fixed order and gives up at the first one
 * missing, reporting only that id. A returned instance has every public field set, and
 * fuelChartCard is the root itself.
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

public final class DashboardLineChartOdoLightBinding implements ViewBinding {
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

  private DashboardLineChartOdoLightBinding(@NonNull CardView rootView,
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
  public static DashboardLineChartOdoLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLineChartOdoLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater only uses parent for layout params; the add below
    // runs only on request.
    View root = inflater.inflate(R.layout.dashboard_line_chart_odo_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLineChartOdoLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.area_chart;
      AnyChartView areaChart = rootView.findViewById(id);
      if (areaChart == null) {
        break missingId;
      }

      // The card is the root, taken by cast and not by id; a non-CardView root throws
      // ClassCastException here once the area chart has been found.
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

      return new DashboardLineChartOdoLightBinding((CardView) rootView, areaChart, fuelChartCard,
          heading, noResultOdo, odoLineChart, search, spinnerodo);
    }
    // Only reached after a break, so id names the first view that was not found. Example: with
    // no_result_odo and spinnerodo both missing, no_result_odo is checked first and is the only
    // name reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
