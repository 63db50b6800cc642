/*
 * Gives typed access to the views of the dashboard_line_chart_delay_light layout, a card root
 * holding a bar chart, with the same shape as the non-light delay binding. Either inflate overload
 * ends in bind, and bind also accepts an already inflated view. bind returns only after the bar
 * chart is found by id; otherwise it throws with that id's resource name, so a returned instance
 * never has a null field.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.github.mikephil.charting.charts.BarChart;

public final class DashboardLineChartDelayLightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart delayBarChart;

  @NonNull
  public final CardView delayChartCard;

  private DashboardLineChartDelayLightBinding(@NonNull CardView rootView,
      @NonNull BarChart delayBarChart, @NonNull CardView delayChartCard) {
    this.rootView = rootView;
    this.delayBarChart = delayBarChart;
    this.delayChartCard = delayChartCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardLineChartDelayLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLineChartDelayLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout params and never attaches; attaching is done below
    // only when attachToParent is true, so a caller that passes false adds the root itself later.
    View root = inflater.inflate(R.layout.dashboard_line_chart_delay_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLineChartDelayLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.delay_bar_chart;
      BarChart delayBarChart = rootView.findViewById(id);
      if (delayBarChart == null) {
        break missingId;
      }

      // The card is the root, cast rather than looked up; if the layout root were some other view
      // type, this cast would throw ClassCastException instead of the missing-view message.
      CardView delayChartCard = (CardView) rootView;

      return new DashboardLineChartDelayLightBinding((CardView) rootView, delayBarChart,
          delayChartCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
