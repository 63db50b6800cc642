/*
 * Binds the dashboard_region_chart_light layout, a card root holding a LinearLayout, a progress
 * bar, an AnyChart region chart, two images and a text, matching the non-light region binding view
 * for view. Both inflate overloads pass through bind, which also accepts an existing view. bind
 * looks up the children in a fixed order, halts at the first id absent from the hierarchy and
 * throws with that id's resource name. On success every public field is set, and regionsChartCard
 * is the root itself.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;

public final class DashboardRegionChartLightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final LinearLayout linearLayoutMap;

  @NonNull
  public final ProgressBar progressBarRegion;

  @NonNull
  public final AnyChartView regionChart;

  @NonNull
  public final CardView regionsChartCard;

  @NonNull
  public final ImageView strip;

  @NonNull
  public final ImageView transparentImage;

  @NonNull
  public final TextView vehicleMap;

  private DashboardRegionChartLightBinding(@NonNull CardView rootView,
      @NonNull LinearLayout linearLayoutMap, @NonNull ProgressBar progressBarRegion,
      @NonNull AnyChartView regionChart, @NonNull CardView regionsChartCard,
      @NonNull ImageView strip, @NonNull ImageView transparentImage,
      @NonNull TextView vehicleMap) {
    this.rootView = rootView;
    this.linearLayoutMap = linearLayoutMap;
    this.progressBarRegion = progressBarRegion;
    this.regionChart = regionChart;
    this.regionsChartCard = regionsChartCard;
    this.strip = strip;
    this.transparentImage = transparentImage;
    this.vehicleMap = vehicleMap;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRegionChartLightBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached and without container layout params, so the
    // caller chooses where to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRegionChartLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater uses parent only for layout params; attaching is
    // left to the lines below.
    View root = inflater.inflate(R.layout.dashboard_region_chart_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRegionChartLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.linear_layout_map;
      LinearLayout linearLayoutMap = rootView.findViewById(id);
      if (linearLayoutMap == null) {
        break missingId;
      }

      id = R.id.progress_bar_region;
      ProgressBar progressBarRegion = rootView.findViewById(id);
      if (progressBarRegion == null) {
        break missingId;
      }

      id = R.id.region_chart;
      AnyChartView regionChart = rootView.findViewById(id);
      if (regionChart == null) {
        break missingId;
      }

      // The card is the root, cast rather than looked up; a root of another type passes the three
      // earlier checks and then throws ClassCastException here.
      CardView regionsChartCard = (CardView) rootView;

      id = R.id.strip;
      ImageView strip = rootView.findViewById(id);
      if (strip == null) {
        break missingId;
      }

      id = R.id.transparent_image;
      ImageView transparentImage = rootView.findViewById(id);
      if (transparentImage == null) {
        break missingId;
      }

      id = R.id.vehicle_map;
      TextView vehicleMap = rootView.findViewById(id);
      if (vehicleMap == null) {
        break missingId;
      }

      return new DashboardRegionChartLightBinding((CardView) rootView, linearLayoutMap,
          progressBarRegion, regionChart, regionsChartCard, strip, transparentImage, vehicleMap);
    }
    // Reached only by a break, so id is the first missing view. Example: with progress_bar_region
    // and transparent_image both absent, progress_bar_region is checked first and alone appears in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
