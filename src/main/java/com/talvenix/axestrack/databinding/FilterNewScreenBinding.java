/*
 * Wraps the filter_new_screen layout, a LinearLayout root exposing twenty-two children: seven
 * ImageView and TextView pairs named for barchart, cloudchart, group filter, mapchart, tree map,
 * trip status and vehicle status, plus eight LinearLayouts. inflate builds the view and bind
 * resolves every child in a fixed order, throwing on the first one absent, so a returned binding
 * has every field set.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FilterNewScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cloud is the only field whose id starts with a capital letter; its lookup uses R.id.Cloud
   * unchanged.
   */
  @NonNull
  public final LinearLayout Cloud;

  /**
   * Most fields are camelCase forms of snake_case ids, so barchartImage is found through
   * R.id.barchart_image; renaming an id in the layout means changing the matching lookup in bind.
   */
  @NonNull
  public final ImageView barchartImage;

  @NonNull
  public final TextView barchartText;

  @NonNull
  public final ImageView cloudchartImage;

  @NonNull
  public final TextView cloudchartText;

  @NonNull
  public final LinearLayout groupFilter;

  @NonNull
  public final ImageView groupFilterImage;

  @NonNull
  public final TextView groupFilterText;

  @NonNull
  public final LinearLayout llTransparentLayout;

  @NonNull
  public final LinearLayout mapChart;

  @NonNull
  public final ImageView mapchartImage;

  @NonNull
  public final TextView mapchartText;

  /**
   * Unlike the other rows, the treeMap fields use ids already in camelCase: R.id.treeMap,
   * R.id.treeMapImage and R.id.treeMapText.
   */
  @NonNull
  public final LinearLayout treeMap;

  @NonNull
  public final ImageView treeMapImage;

  @NonNull
  public final TextView treeMapText;

  @NonNull
  public final LinearLayout tripStatus;

  @NonNull
  public final ImageView tripStatusImage;

  @NonNull
  public final TextView tripStatusText;

  @NonNull
  public final LinearLayout vehicleStatus;

  @NonNull
  public final ImageView vehiclestatusImage;

  @NonNull
  public final TextView vehiclestatusText;

  @NonNull
  public final LinearLayout verticalChart;

  /**
   * Private so that instances come only from bind, after every view has been checked non-null.
   */
  private FilterNewScreenBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Cloud,
      @NonNull ImageView barchartImage, @NonNull TextView barchartText,
      @NonNull ImageView cloudchartImage, @NonNull TextView cloudchartText,
      @NonNull LinearLayout groupFilter, @NonNull ImageView groupFilterImage,
      @NonNull TextView groupFilterText, @NonNull LinearLayout llTransparentLayout,
      @NonNull LinearLayout mapChart, @NonNull ImageView mapchartImage,
      @NonNull TextView mapchartText, @NonNull LinearLayout treeMap,
      @NonNull ImageView treeMapImage, @NonNull TextView treeMapText,
      @NonNull LinearLayout tripStatus, @NonNull ImageView tripStatusImage,
      @NonNull TextView tripStatusText, @NonNull LinearLayout vehicleStatus,
      @NonNull ImageView vehiclestatusImage, @NonNull TextView vehiclestatusText,
      @NonNull LinearLayout verticalChart) {
    this.rootView = rootView;
    this.Cloud = Cloud;
    this.barchartImage = barchartImage;
    this.barchartText = barchartText;
    this.cloudchartImage = cloudchartImage;
    this.cloudchartText = cloudchartText;
    this.groupFilter = groupFilter;
    this.groupFilterImage = groupFilterImage;
    this.groupFilterText = groupFilterText;
    this.llTransparentLayout = llTransparentLayout;
    this.mapChart = mapChart;
    this.mapchartImage = mapchartImage;
    this.mapchartText = mapchartText;
    this.treeMap = treeMap;
    this.treeMapImage = treeMapImage;
    this.treeMapText = treeMapText;
    this.tripStatus = tripStatus;
    this.tripStatusImage = tripStatusImage;
    this.tripStatusText = tripStatusText;
    this.vehicleStatus = vehicleStatus;
    this.vehiclestatusImage = vehiclestatusImage;
    this.vehiclestatusText = vehiclestatusText;
    this.verticalChart = verticalChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterNewScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNewScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the LinearLayout root comes back for bind; a true flag then
    // calls addView on parent, so parent must be non-null in that case.
    View root = inflater.inflate(R.layout.filter_new_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterNewScreenBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The order of these twenty-two checks decides which id an error names: a layout missing
      // both group_filter and vertical_chart reports group_filter, reached sixth, because the
      // block exits at the first null.
      id = R.id.Cloud;
      LinearLayout Cloud = rootView.findViewById(id);
      if (Cloud == null) {
        break missingId;
      }

      id = R.id.barchart_image;
      ImageView barchartImage = rootView.findViewById(id);
      if (barchartImage == null) {
        break missingId;
      }

      id = R.id.barchart_text;
      TextView barchartText = rootView.findViewById(id);
      if (barchartText == null) {
        break missingId;
      }

      id = R.id.cloudchart_image;
      ImageView cloudchartImage = rootView.findViewById(id);
      if (cloudchartImage == null) {
        break missingId;
      }

      id = R.id.cloudchart_text;
      TextView cloudchartText = rootView.findViewById(id);
      if (cloudchartText == null) {
        break missingId;
      }

      id = R.id.group_filter;
      LinearLayout groupFilter = rootView.findViewById(id);
      if (groupFilter == null) {
        break missingId;
      }

      id = R.id.group_filter_image;
      ImageView groupFilterImage = rootView.findViewById(id);
      if (groupFilterImage == null) {
        break missingId;
      }

      id = R.id.group_filter_text;
      TextView groupFilterText = rootView.findViewById(id);
      if (groupFilterText == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so ll_transparent_layout is found at any depth,
      // but only one view is returned if the id repeats.
      id = R.id.ll_transparent_layout;
      LinearLayout llTransparentLayout = rootView.findViewById(id);
      if (llTransparentLayout == null) {
        break missingId;
      }

      id = R.id.map_chart;
      LinearLayout mapChart = rootView.findViewById(id);
      if (mapChart == null) {
        break missingId;
      }

      id = R.id.mapchart_image;
      ImageView mapchartImage = rootView.findViewById(id);
      if (mapchartImage == null) {
        break missingId;
      }

      id = R.id.mapchart_text;
      TextView mapchartText = rootView.findViewById(id);
      if (mapchartText == null) {
        break missingId;
      }

      id = R.id.treeMap;
      LinearLayout treeMap = rootView.findViewById(id);
      if (treeMap == null) {
        break missingId;
      }

      id = R.id.treeMapImage;
      ImageView treeMapImage = rootView.findViewById(id);
      if (treeMapImage == null) {
        break missingId;
      }

      id = R.id.treeMapText;
      TextView treeMapText = rootView.findViewById(id);
      if (treeMapText == null) {
        break missingId;
      }

      // Each lookup overwrites id before calling findViewById, so the value left in id at a break
      // always belongs to the lookup that failed.
      id = R.id.trip_status;
      LinearLayout tripStatus = rootView.findViewById(id);
      if (tripStatus == null) {
        break missingId;
      }

      id = R.id.trip_status_image;
      ImageView tripStatusImage = rootView.findViewById(id);
      if (tripStatusImage == null) {
        break missingId;
      }

      id = R.id.trip_status_text;
      TextView tripStatusText = rootView.findViewById(id);
      if (tripStatusText == null) {
        break missingId;
      }

      id = R.id.vehicle_status;
      LinearLayout vehicleStatus = rootView.findViewById(id);
      if (vehicleStatus == null) {
        break missingId;
      }

      id = R.id.vehiclestatus_image;
      ImageView vehiclestatusImage = rootView.findViewById(id);
      if (vehiclestatusImage == null) {
        break missingId;
      }

      id = R.id.vehiclestatus_text;
      TextView vehiclestatusText = rootView.findViewById(id);
      if (vehiclestatusText == null) {
        break missingId;
      }

      id = R.id.vertical_chart;
      LinearLayout verticalChart = rootView.findViewById(id);
      if (verticalChart == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups return non-null; the LinearLayout cast throws
      // ClassCastException for a root of any other type, and the arguments must follow the
      // constructor's parameter order, since many neighbours share a type.
      return new FilterNewScreenBinding((LinearLayout) rootView, Cloud, barchartImage, barchartText,
          cloudchartImage, cloudchartText, groupFilter, groupFilterImage, groupFilterText,
          llTransparentLayout, mapChart, mapchartImage, mapchartText, treeMap, treeMapImage,
          treeMapText, tripStatus, tripStatusImage, tripStatusText, vehicleStatus,
          vehiclestatusImage, vehiclestatusText, verticalChart);
    }
    // For example, if only vehiclestatus_text is absent, the block exits after twenty successful
    // checks with id holding R.id.vehiclestatus_text, so the message ends with
    // id/vehiclestatus_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
