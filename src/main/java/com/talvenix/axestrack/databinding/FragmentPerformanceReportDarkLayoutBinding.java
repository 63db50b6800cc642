/*
 * Binds the fragment_performance_report_dark_layout layout using the same fifteen IDs, view types
 * and lookup order as FragmentPerformanceReportBinding. Code written against one binding's fields
 * therefore works unchanged with the other. Both inflate overloads produce a root and pass it to
 * bind, which must find every view before the private constructor runs. The first view it cannot
 * find ends binding with a NullPointerException naming that resource. For bind to succeed, this
 * layout has to declare all fifteen IDs with matching view classes and a LinearLayout root, just
 * as the other layout does.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;

public final class FragmentPerformanceReportDarkLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, the type bind casts the inflated root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DonutProgress donutProgressAvg;

  @NonNull
  public final DonutProgress donutProgressMax;

  @NonNull
  public final DonutProgress donutProgressMin;

  @NonNull
  public final NestedScrollView nsv;

  @NonNull
  public final RecyclerView rvStopages;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvDays;

  @NonNull
  public final TextView tvHours;

  @NonNull
  public final TextView tvMinutes;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvStoppages;

  @NonNull
  public final TextView tvToday;

  @NonNull
  public final TextView tvWeek;

  @NonNull
  public final TextView vehicleName;

  /**
   * Private; every argument comes from bind after its null check, so none of the public fields can
   * be null.
   */
  private FragmentPerformanceReportDarkLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DonutProgress donutProgressAvg, @NonNull DonutProgress donutProgressMax,
      @NonNull DonutProgress donutProgressMin, @NonNull NestedScrollView nsv,
      @NonNull RecyclerView rvStopages, @NonNull Toolbar toolbar, @NonNull TextView tvDay,
      @NonNull TextView tvDays, @NonNull TextView tvHours, @NonNull TextView tvMinutes,
      @NonNull TextView tvMonth, @NonNull TextView tvStoppages, @NonNull TextView tvToday,
      @NonNull TextView tvWeek, @NonNull TextView vehicleName) {
    this.rootView = rootView;
    this.donutProgressAvg = donutProgressAvg;
    this.donutProgressMax = donutProgressMax;
    this.donutProgressMin = donutProgressMin;
    this.nsv = nsv;
    this.rvStopages = rvStopages;
    this.toolbar = toolbar;
    this.tvDay = tvDay;
    this.tvDays = tvDays;
    this.tvHours = tvHours;
    this.tvMinutes = tvMinutes;
    this.tvMonth = tvMonth;
    this.tvStoppages = tvStoppages;
    this.tvToday = tvToday;
    this.tvWeek = tvWeek;
    this.vehicleName = vehicleName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPerformanceReportDarkLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and attach set to false, leaving the root detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceReportDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching never happens inside inflate here; the parent only supplies layout params. The
    // root is added below only when attachToParent is true, and that path throws if parent is
    // null.
    View root = inflater.inflate(R.layout.fragment_performance_report_dark_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceReportDarkLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup leaves the labeled block early with id set to the missing view's ID. Only
    // the first missing view in this order is reported, even if others are absent too.
    missingId: {
      // The three DonutProgress lookups come first, so a layout missing both donut_progress_min
      // and vehicle_name is reported as missing donut_progress_min.
      id = R.id.donut_progress_avg;
      DonutProgress donutProgressAvg = (DonutProgress) rootView.findViewById(id);
      if (donutProgressAvg == null) {
        break missingId;
      }

      id = R.id.donut_progress_max;
      DonutProgress donutProgressMax = (DonutProgress) rootView.findViewById(id);
      if (donutProgressMax == null) {
        break missingId;
      }

      id = R.id.donut_progress_min;
      DonutProgress donutProgressMin = (DonutProgress) rootView.findViewById(id);
      if (donutProgressMin == null) {
        break missingId;
      }

      id = R.id.nsv;
      NestedScrollView nsv = (NestedScrollView) rootView.findViewById(id);
      if (nsv == null) {
        break missingId;
      }

      // R.id.rv_stopages and the later R.id.tv_stoppages are distinct IDs, filling rvStopages and
      // tvStoppages respectively.
      id = R.id.rv_stopages;
      RecyclerView rvStopages = (RecyclerView) rootView.findViewById(id);
      if (rvStopages == null) {
        break missingId;
      }

      // Must resolve to the androidx Toolbar class. Any other view class under this ID throws
      // ClassCastException at the cast, before the null check runs.
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_day;
      TextView tvDay = (TextView) rootView.findViewById(id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.tv_days;
      TextView tvDays = (TextView) rootView.findViewById(id);
      if (tvDays == null) {
        break missingId;
      }

      id = R.id.tv_hours;
      TextView tvHours = (TextView) rootView.findViewById(id);
      if (tvHours == null) {
        break missingId;
      }

      id = R.id.tv_minutes;
      TextView tvMinutes = (TextView) rootView.findViewById(id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tv_month;
      TextView tvMonth = (TextView) rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tv_stoppages;
      TextView tvStoppages = (TextView) rootView.findViewById(id);
      if (tvStoppages == null) {
        break missingId;
      }

      id = R.id.tv_today;
      TextView tvToday = (TextView) rootView.findViewById(id);
      if (tvToday == null) {
        break missingId;
      }

      id = R.id.tv_week;
      TextView tvWeek = (TextView) rootView.findViewById(id);
      if (tvWeek == null) {
        break missingId;
      }

      // Last of the fifteen lookups; passing it means every required view is present.
      id = R.id.vehicle_name;
      TextView vehicleName = (TextView) rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast, even though all child views were already
      // found.
      return new FragmentPerformanceReportDarkLayoutBinding((LinearLayout) rootView,
          donutProgressAvg, donutProgressMax, donutProgressMin, nsv, rvStopages, toolbar, tvDay,
          tvDays, tvHours, tvMinutes, tvMonth, tvStoppages, tvToday, tvWeek, vehicleName);
    }
    // getResourceName maps the failing numeric id to its resource name, giving the exception a
    // readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
