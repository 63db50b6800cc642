/*
 * Binds the dashboard_bar_chart_light layout to typed fields, with the same shape as the non-light
 * bar chart binding: a CardView root, also exposed as idleChartCard, holding one bar chart found
 * by id. inflate passes the inflated root to bind, which throws with the missing view's resource
 * name if the chart is not found.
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

public final class DashboardBarChartLightBinding implements ViewBinding {
  /**
   * Same object as idleChartCard, since bind passes the root for both.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView idleChartCard;

  @NonNull
  public final BarChart idlingBarChart;

  private DashboardBarChartLightBinding(@NonNull CardView rootView,
      @NonNull CardView idleChartCard, @NonNull BarChart idlingBarChart) {
    this.rootView = rootView;
    this.idleChartCard = idleChartCard;
    this.idlingBarChart = idlingBarChart;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBarChartLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBarChartLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only shapes layout params here; addView below does the single attach,
    // and it needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_bar_chart_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBarChartLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      CardView idleChartCard = (CardView) rootView;

      // This is the only lookup, so a failure always names idling_bar_chart.
      id = R.id.idling_bar_chart;
      BarChart idlingBarChart = rootView.findViewById(id);
      if (idlingBarChart == null) {
        break missingId;
      }

      return new DashboardBarChartLightBinding((CardView) rootView, idleChartCard, idlingBarChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
