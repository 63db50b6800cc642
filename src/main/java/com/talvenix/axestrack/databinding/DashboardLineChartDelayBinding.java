/*
 * Holds typed references to the views of the dashboard_line_chart_delay layout, a card root that
 * holds one bar chart. Both inflate overloads end in bind, and bind can also take a view that was
 * inflated elsewhere. bind looks up the chart by id and returns an instance only when it is found;
 * otherwise it throws with that id's resource name.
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

public final class DashboardLineChartDelayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final BarChart delayBarChart;

  /**
   * Same object as rootView, since bind fills both from the one root, so this field and getRoot()
   * are interchangeable.
   */
  @NonNull
  public final CardView delayChartCard;

  private DashboardLineChartDelayBinding(@NonNull CardView rootView,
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
  public static DashboardLineChartDelayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardLineChartDelayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build the root's layout params from
    // parent, while the add itself happens only on the next lines when the caller asks for it.
    View root = inflater.inflate(R.layout.dashboard_line_chart_delay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardLineChartDelayBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.delay_bar_chart;
      BarChart delayBarChart = rootView.findViewById(id);
      if (delayBarChart == null) {
        break missingId;
      }

      // No lookup here because the card is the root itself; a root that is not a CardView throws
      // ClassCastException at this cast rather than the missing-view error.
      CardView delayChartCard = (CardView) rootView;

      return new DashboardLineChartDelayBinding((CardView) rootView, delayBarChart, delayChartCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
