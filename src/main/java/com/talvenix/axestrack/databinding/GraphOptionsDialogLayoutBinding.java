/*
 * Holds typed references to the views of the graph options dialog layout, each looked up once from
 * an inflated or existing root. Callers either call inflate, which reads
 * R.layout.graph_options_dialog_layout, optionally attaches the result to a parent and hands it to
 * bind, or they call bind directly on a view tree they already have. bind resolves twenty-seven
 * child views by id in a fixed order. It stops at the first absent one and throws with that id's
 * resource name, and only when every view is found does it call the private constructor. Every
 * reference is final and set once.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class GraphOptionsDialogLayoutBinding implements ViewBinding {
  /**
   * Root of the bound tree, which is the same view given to bind and cast to LinearLayout there;
   * getRoot hands it back so callers can place it in a dialog or container.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a child found by id under the root, and since bind throws before
   * construction when any is absent, none of them is null on a built instance.
   */
  @NonNull
  public final LinearLayout Cloud;

  @NonNull
  public final ImageView barchartImage;

  @NonNull
  public final TextView barchartText;

  @NonNull
  public final TextView charts;

  @NonNull
  public final ImageView cloudchartImage;

  @NonNull
  public final TextView cloudchartText;

  @NonNull
  public final CardView cv;

  @NonNull
  public final ImageView funnel;

  @NonNull
  public final LinearLayout groupFilter;

  @NonNull
  public final ImageView groupFilterImage;

  @NonNull
  public final TextView groupFilterText;

  @NonNull
  public final LinearLayout mapChart;

  @NonNull
  public final ImageView mapchartImage;

  @NonNull
  public final TextView mapchartText;

  @NonNull
  public final TextView title;

  @NonNull
  public final ImageView titleIcon;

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
  public final CardView vehicleInfo;

  @NonNull
  public final LinearLayout vehicleStatus;

  @NonNull
  public final ImageView vehiclestatusImage;

  @NonNull
  public final TextView vehiclestatusText;

  @NonNull
  public final LinearLayout verticalChart;

  /**
   * Private so that instances come only from bind, which has checked every argument for null
   * first; the parameter order must match the argument order in bind's return statement, because
   * many parameters share a type and a swap would still compile but store the wrong view.
   */
  private GraphOptionsDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout Cloud, @NonNull ImageView barchartImage, @NonNull TextView barchartText,
      @NonNull TextView charts, @NonNull ImageView cloudchartImage, @NonNull TextView cloudchartText,
      @NonNull CardView cv, @NonNull ImageView funnel, @NonNull LinearLayout groupFilter,
      @NonNull ImageView groupFilterImage, @NonNull TextView groupFilterText,
      @NonNull LinearLayout mapChart, @NonNull ImageView mapchartImage,
      @NonNull TextView mapchartText, @NonNull TextView title, @NonNull ImageView titleIcon,
      @NonNull LinearLayout treeMap, @NonNull ImageView treeMapImage, @NonNull TextView treeMapText,
      @NonNull LinearLayout tripStatus, @NonNull ImageView tripStatusImage,
      @NonNull TextView tripStatusText, @NonNull CardView vehicleInfo,
      @NonNull LinearLayout vehicleStatus, @NonNull ImageView vehiclestatusImage,
      @NonNull TextView vehiclestatusText, @NonNull LinearLayout verticalChart) {
    this.rootView = rootView;
    this.Cloud = Cloud;
    this.barchartImage = barchartImage;
    this.barchartText = barchartText;
    this.charts = charts;
    this.cloudchartImage = cloudchartImage;
    this.cloudchartText = cloudchartText;
    this.cv = cv;
    this.funnel = funnel;
    this.groupFilter = groupFilter;
    this.groupFilterImage = groupFilterImage;
    this.groupFilterText = groupFilterText;
    this.mapChart = mapChart;
    this.mapchartImage = mapchartImage;
    this.mapchartText = mapchartText;
    this.title = title;
    this.titleIcon = titleIcon;
    this.treeMap = treeMap;
    this.treeMapImage = treeMapImage;
    this.treeMapText = treeMapText;
    this.tripStatus = tripStatus;
    this.tripStatusImage = tripStatusImage;
    this.tripStatusText = tripStatusText;
    this.vehicleInfo = vehicleInfo;
    this.vehicleStatus = vehicleStatus;
    this.vehiclestatusImage = vehiclestatusImage;
    this.vehiclestatusText = vehiclestatusText;
    this.verticalChart = verticalChart;
  }

  /**
   * Satisfies ViewBinding by returning the root rather than any child, so callers that know only
   * the interface still get the whole dialog tree.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GraphOptionsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build layout params from, so the root's own
    // layout attributes take no effect until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GraphOptionsDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, so the returned view is the
    // inflated root rather than the parent, which is what bind needs; parent is still used to
    // build layout params.
    View root = inflater.inflate(R.layout.graph_options_dialog_layout, parent, false);
    // When attachToParent is true, parent must be non-null, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds all the ids below; the root itself must be a LinearLayout or
   * the cast in the return throws ClassCastException, and each lookup uses findViewById, which
   * searches the root and its descendants.
   */
  @NonNull
  public static GraphOptionsDialogLayoutBinding bind(@NonNull View rootView) {

    // Holds the id of the lookup in progress, so after a break it still identifies the view that
    // was missing.
    int id;
    // Labelled block used as an early exit: any failed lookup breaks out to the throw below, and
    // only falling through to the return builds an instance.
    missingId: {
      // The order of lookups decides which id is reported when several are absent, since only the
      // first missing one in this sequence is named.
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

      // For example, if the tree has no view with id charts, the three lookups above succeed, id
      // is left at R.id.charts, the break skips the rest, and the exception names the charts id.
      id = R.id.charts;
      TextView charts = rootView.findViewById(id);
      if (charts == null) {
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

      // cv and vehicleInfo are assigned as CardView, so a view with a matching id but another
      // class throws ClassCastException at this assignment instead of being treated as missing.
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.funnel;
      ImageView funnel = rootView.findViewById(id);
      if (funnel == null) {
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

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_icon;
      ImageView titleIcon = rootView.findViewById(id);
      if (titleIcon == null) {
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

      id = R.id.vehicle_info;
      CardView vehicleInfo = rootView.findViewById(id);
      if (vehicleInfo == null) {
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

      // Reached only when all twenty-seven lookups returned non-null.
      return new GraphOptionsDialogLayoutBinding((LinearLayout) rootView, Cloud, barchartImage,
          barchartText, charts, cloudchartImage, cloudchartText, cv, funnel, groupFilter,
          groupFilterImage, groupFilterText, mapChart, mapchartImage, mapchartText, title,
          titleIcon, treeMap, treeMapImage, treeMapText, tripStatus, tripStatusImage, tripStatusText,
          vehicleInfo, vehicleStatus, vehiclestatusImage, vehiclestatusText, verticalChart);
    }
    // Turns the numeric id into its resource name for a readable message; this needs the id to
    // exist in the app resources, which holds for the R ids used above.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view therefore fails here, at bind time, rather than later when a caller
    // dereferences one of the fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
