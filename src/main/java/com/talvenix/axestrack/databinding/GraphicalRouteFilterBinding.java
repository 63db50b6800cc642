/*
 * Binds a layout whose only required child is an AnyChartView for a route speed chart, under a
 * FrameLayout root. inflate reads R.layout.graphical_route_filter, attaches the view by hand if
 * asked, and calls bind. bind throws with the name of route_speed_chart when that view is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;

public final class GraphicalRouteFilterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AnyChartView routeSpeedChart;

  private GraphicalRouteFilterBinding(@NonNull FrameLayout rootView,
      @NonNull AnyChartView routeSpeedChart) {
    this.rootView = rootView;
    this.routeSpeedChart = routeSpeedChart;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphicalRouteFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphicalRouteFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the inflated root; a true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.graphical_route_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GraphicalRouteFilterBinding bind(@NonNull View rootView) {

    int id;
    missingId: {
      id = R.id.route_speed_chart;
      AnyChartView routeSpeedChart = rootView.findViewById(id);
      if (routeSpeedChart == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout, and a different root type throws
      // ClassCastException here.
      return new GraphicalRouteFilterBinding((FrameLayout) rootView, routeSpeedChart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
