/*
 * Wraps an inflated report screen in an object that holds typed, non-null references to its
 * LinearLayout root and fourteen descendant views, so callers can reach them without repeated
 * lookups. Both inflate overloads build the view tree from the layout resource and pass it to
 * bind. bind resolves each required id in a fixed order and either constructs the instance or
 * throws, naming the first id it could not find. The constructor is private, so only bind creates
 * instances, and no field changes after construction.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HorizontalScrollView horizontalScrollView;

  /**
   * Refers to the same object as rootView, not to a child view: bind assigns it by casting the
   * root, so this field and getRoot() return one instance.
   */
  @NonNull
  public final LinearLayout linearLayoutParent;

  @NonNull
  public final LinearLayout llEndDate;

  @NonNull
  public final LinearLayout llStartDate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final LinearLayout sensorLayout;

  @NonNull
  public final AppCompatSpinner sensorSpinner;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final Toolbar toolbarAlert;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvGenerateReport;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvStartTime;

  /**
   * Only stores its arguments. The non-null guarantee on every field comes from bind, which checks
   * each lookup before calling this.
   */
  private ActivityReportBinding(@NonNull LinearLayout rootView,
      @NonNull HorizontalScrollView horizontalScrollView,
      @NonNull LinearLayout linearLayoutParent, @NonNull LinearLayout llEndDate,
      @NonNull LinearLayout llStartDate, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressBar, @NonNull LinearLayout sensorLayout,
      @NonNull AppCompatSpinner sensorSpinner, @NonNull TableLayout tableLayout,
      @NonNull Toolbar toolbarAlert, @NonNull TextView tvEndDate, @NonNull TextView tvEndTime,
      @NonNull TextView tvGenerateReport, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime) {
    this.rootView = rootView;
    this.horizontalScrollView = horizontalScrollView;
    this.linearLayoutParent = linearLayoutParent;
    this.llEndDate = llEndDate;
    this.llStartDate = llStartDate;
    this.nestedScrollView = nestedScrollView;
    this.progressBar = progressBar;
    this.sensorLayout = sensorLayout;
    this.sensorSpinner = sensorSpinner;
    this.tableLayout = tableLayout;
    this.toolbarAlert = toolbarAlert;
    this.tvEndDate = tvEndDate;
    this.tvEndTime = tvEndTime;
    this.tvGenerateReport = tvGenerateReport;
    this.tvStartDate = tvStartDate;
    this.tvStartTime = tvStartTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params;
    // the caller attaches the root later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater derive layout params from
    // parent without adding the view. The add is then done explicitly, so bind sees the same
    // detached-or-attached root either way.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // If attachToParent is true, parent must be non-null, or addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it still names the view that was not
    // found; the throw below relies on this.
    int id;
    // Any break leaves this labelled block, skipping the return and falling through to the
    // exception. The method therefore returns only when all fourteen lookups succeed.
    missingId: {
      id = R.id.horizontalScrollView;
      // findViewById searches the root and all its descendants. The cast throws ClassCastException
      // if this id belongs to a view of another type.
      HorizontalScrollView horizontalScrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (horizontalScrollView == null) {
        break missingId;
      }

      // No lookup is done here. If the inflated root is not a LinearLayout, this cast throws
      // ClassCastException before any later id is checked.
      LinearLayout linearLayoutParent = (LinearLayout) rootView;

      id = R.id.ll_end_date;
      LinearLayout llEndDate = (LinearLayout) rootView.findViewById(id);
      if (llEndDate == null) {
        break missingId;
      }

      id = R.id.ll_start_date;
      LinearLayout llStartDate = (LinearLayout) rootView.findViewById(id);
      if (llStartDate == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = (NestedScrollView) rootView.findViewById(id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = (ProgressBar) rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sensor_layout;
      LinearLayout sensorLayout = (LinearLayout) rootView.findViewById(id);
      if (sensorLayout == null) {
        break missingId;
      }

      id = R.id.sensorSpinner;
      AppCompatSpinner sensorSpinner = (AppCompatSpinner) rootView.findViewById(id);
      if (sensorSpinner == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = (TableLayout) rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.toolbarAlert;
      Toolbar toolbarAlert = (Toolbar) rootView.findViewById(id);
      if (toolbarAlert == null) {
        break missingId;
      }

      // Lookups stop at the first gap. If both tv_endDate and tv_startTime were absent, the break
      // here would leave id as tv_endDate, and only that name would reach the message.
      id = R.id.tv_endDate;
      TextView tvEndDate = (TextView) rootView.findViewById(id);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.tv_endTime;
      TextView tvEndTime = (TextView) rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_generate_report;
      TextView tvGenerateReport = (TextView) rootView.findViewById(id);
      if (tvGenerateReport == null) {
        break missingId;
      }

      id = R.id.tv_startDate;
      TextView tvStartDate = (TextView) rootView.findViewById(id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_startTime;
      TextView tvStartTime = (TextView) rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      return new ActivityReportBinding((LinearLayout) rootView, horizontalScrollView,
          linearLayoutParent, llEndDate, llStartDate, nestedScrollView, progressBar, sensorLayout,
          sensorSpinner, tableLayout, toolbarAlert, tvEndDate, tvEndTime, tvGenerateReport,
          tvStartDate, tvStartTime);
    }
    // Reached only through a break. The message carries the full resource name, for example
    // "com.talvenix.axestrack:id/tv_endDate" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
