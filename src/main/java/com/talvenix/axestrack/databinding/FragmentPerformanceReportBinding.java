/*
 * Binds the fragment_performance_report layout to its LinearLayout root plus fifteen required
 * child views: three DonutProgress views, a NestedScrollView, a RecyclerView, a Toolbar and nine
 * TextViews. The inflate overloads produce a root and pass it to bind, which finds each view by
 * ID, stops at the first one missing with a NullPointerException naming it, and otherwise hands
 * all of them to the private constructor. The resulting fields are final, so a binding keeps
 * pointing at the views of the tree it was built from; a newly inflated tree needs a new binding.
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

public final class FragmentPerformanceReportBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, the type bind casts the root to.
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
   * Private; bind is the only caller, and it has null-checked all fifteen views before getting
   * here.
   */
  private FragmentPerformanceReportBinding(@NonNull LinearLayout rootView,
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
  public static FragmentPerformanceReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated with no container layout params and
    // stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPerformanceReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params, because attach is fixed to
    // false in this call. The addView below does the attaching, and throws if attachToParent is
    // true but parent is null.
    View root = inflater.inflate(R.layout.fragment_performance_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPerformanceReportBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is the single exit for every failed lookup, so the error handling is
    // written once after it, and id tells which view was missing.
    missingId: {
      // Resource IDs are snake_case and map to camelCase fields; for example,
      // R.id.donut_progress_avg fills donutProgressAvg.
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

      // R.id.rv_stopages fills rvStopages, while R.id.tv_stoppages further down is a separate
      // TextView ID, so the two spellings refer to different views.
      id = R.id.rv_stopages;
      RecyclerView rvStopages = (RecyclerView) rootView.findViewById(id);
      if (rvStopages == null) {
        break missingId;
      }

      // A view found under this ID that is not the androidx Toolbar makes the cast throw
      // ClassCastException, not the NullPointerException below.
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

      // This is the last lookup, so a layout missing only vehicle_name gets through fourteen
      // successful finds before failing here.
      id = R.id.vehicle_name;
      TextView vehicleName = (TextView) rootView.findViewById(id);
      if (vehicleName == null) {
        break missingId;
      }

      // Reached only after all fifteen finds succeed. The root itself must be a LinearLayout or
      // this cast throws.
      return new FragmentPerformanceReportBinding((LinearLayout) rootView, donutProgressAvg,
          donutProgressMax, donutProgressMin, nsv, rvStopages, toolbar, tvDay, tvDays, tvHours,
          tvMinutes, tvMonth, tvStoppages, tvToday, tvWeek, vehicleName);
    }
    // Converts the failing numeric id into its resource name so the exception text reads as a name
    // rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
