/*
 * Holds typed references to the views of the filter_new_screen_dark layout, so callers reach its
 * chart, filter and status rows without looking them up again. Either inflate overload builds the
 * view tree and passes its root to bind. bind looks up the 22 ids in a fixed order and, only when
 * every lookup succeeds, passes the views to the private constructor, so every public field is set
 * once and never null. The first id that cannot be found stops the lookups and becomes a
 * NullPointerException that names that resource.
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

public final class FilterNewScreenDarkBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The public fields are final and assigned only by the constructor, which bind calls after each
   * lookup has returned non-null, so callers can read them without null checks.
   */
  @NonNull
  public final LinearLayout Cloud;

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
   * Private, so instances come only from bind, either directly or through inflate. It stores each
   * argument as given and does no checks of its own, relying on bind's null tests.
   */
  private FilterNewScreenDarkBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout Cloud,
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

  /**
   * Returns the same object that bind received, cast to LinearLayout, so adding it to a window or
   * parent places the whole layout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout parameters are not resolved against a container, and the
   * root stays detached until the caller adds getRoot() somewhere.
   */
  @NonNull
  public static FilterNewScreenDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterNewScreenDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root rather than parent.
    // When parent is given, it still decides the LayoutParams type of that root.
    View root = inflater.inflate(R.layout.filter_new_screen_dark, parent, false);
    // Attaching is done here, after inflation, so that bind below always gets the layout root.
    // When attachToParent is true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a lookup in bind fails, the root may already have been added to parent when the exception
    // is thrown.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, not only one from inflate. rootView
   * itself must be a LinearLayout for the final cast to succeed.
   */
  @NonNull
  public static FilterNewScreenDarkBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The block ends in a return, so control reaches the code after it only through a break.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first one is
      // reported. For example, if Cloud is found but barchart_image is not, id stays
      // R.id.barchart_image and the other 20 lookups are skipped.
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

      // This is the last check, so reaching the return below means all 22 views were found.
      id = R.id.vertical_chart;
      LinearLayout verticalChart = rootView.findViewById(id);
      if (verticalChart == null) {
        break missingId;
      }

      // The lookups do not test the root's type. A root of another type that holds every id passes
      // all the checks and then fails here with ClassCastException.
      return new FilterNewScreenDarkBinding((LinearLayout) rootView, Cloud, barchartImage,
          barchartText, cloudchartImage, cloudchartText, groupFilter, groupFilterImage,
          groupFilterText, llTransparentLayout, mapChart, mapchartImage, mapchartText, treeMap,
          treeMapImage, treeMapText, tripStatus, tripStatusImage, tripStatusText, vehicleStatus,
          vehiclestatusImage, vehiclestatusText, verticalChart);
    }
    // Turns the numeric id into its resource name, in the form package:id/entry, so the message
    // names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing barchart_image gives "Missing required view with ID: " followed by
    // its package:id/barchart_image name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
