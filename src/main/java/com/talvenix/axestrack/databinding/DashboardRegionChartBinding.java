/*
 * Binds the dashboard_region_chart layout: a card root holding a LinearLayout, a progress bar, an
 * AnyChart region chart, two images and a text. The inflate overloads funnel into bind, and bind
 * can also wrap a view inflated elsewhere. bind resolves each child by id in a fixed order and
 * stops at the first one missing, throwing with its resource name; the card is not looked up but
 * taken from the root. A returned instance has every public field non-null, with regionsChartCard
 * the same object as getRoot().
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

public final class DashboardRegionChartBinding implements ViewBinding {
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

  private DashboardRegionChartBinding(@NonNull CardView rootView,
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
  public static DashboardRegionChartBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no layout params are derived from a container and the root is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRegionChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only provides layout params; the add below
    // runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.dashboard_region_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardRegionChartBinding bind(@NonNull View rootView) {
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

      // Cast after the first three lookups, so a root that is not a CardView passes those checks
      // and then throws ClassCastException here, before strip is checked.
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

      return new DashboardRegionChartBinding((CardView) rootView, linearLayoutMap, progressBarRegion,
          regionChart, regionsChartCard, strip, transparentImage, vehicleMap);
    }
    // id holds whichever lookup failed first. Example: if strip and vehicle_map are both missing,
    // strip is checked first, so only strip's name appears and vehicle_map is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
