/*
 * Binds the dashboard_bar_chart layout to typed fields: the CardView root, also exposed as
 * idleChartCard, and the idling bar chart inside it. inflate inflates the layout and hands the
 * root to bind, which fails with the child's resource name if the bar chart is absent.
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

public final class DashboardBarChartBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView idleChartCard;

  @NonNull
  public final BarChart idlingBarChart;

  private DashboardBarChartBinding(@NonNull CardView rootView, @NonNull CardView idleChartCard,
      @NonNull BarChart idlingBarChart) {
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
  public static DashboardBarChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardBarChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below, so passing parent here only sets layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_bar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardBarChartBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The root is cast before any lookup, so a non-CardView root fails with ClassCastException
      // before the id check.
      CardView idleChartCard = (CardView) rootView;

      id = R.id.idling_bar_chart;
      BarChart idlingBarChart = rootView.findViewById(id);
      if (idlingBarChart == null) {
        break missingId;
      }

      return new DashboardBarChartBinding((CardView) rootView, idleChartCard, idlingBarChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
