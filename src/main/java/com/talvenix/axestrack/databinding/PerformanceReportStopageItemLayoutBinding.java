/*
 * Binds one stop row of the performance report: a LinearLayout root with seven children. These are
 * a top line image, a bottom line text, a map text, and texts for the duration, location, site
 * name and time. Both inflate methods end in bind, which resolves the children in the order their
 * fields are declared. Only when all seven resolve does bind call the private constructor, so
 * callers can set each row's texts without null checks.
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

public final class PerformanceReportStopageItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomline;

  /**
   * iv_map is held as a TextView; bind assigns it to a TextView, so the layout element with that
   * ID must be a TextView or a subclass of it.
   */
  @NonNull
  public final TextView ivMap;

  /**
   * topline is the only ImageView among the seven children; bottomline, despite the paired name,
   * is a TextView.
   */
  @NonNull
  public final ImageView topline;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTime;

  private PerformanceReportStopageItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomline, @NonNull TextView ivMap, @NonNull ImageView topline,
      @NonNull TextView tvDuration, @NonNull TextView tvLocation, @NonNull TextView tvSiteName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.bottomline = bottomline;
    this.ivMap = ivMap;
    this.topline = topline;
    this.tvDuration = tvDuration;
    this.tvLocation = tvLocation;
    this.tvSiteName = tvSiteName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PerformanceReportStopageItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceReportStopageItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false makes the inflater return the row root rather than the parent. The
    // parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.performance_report_stopage_item_layout, parent, false);
    if (attachToParent) {
      // A true flag requires a non-null parent, or this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceReportStopageItemLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottomline;
      TextView bottomline = rootView.findViewById(id);
      if (bottomline == null) {
        break missingId;
      }

      id = R.id.iv_map;
      // The assignment target is TextView, so a view of another type at iv_map throws
      // ClassCastException here and not at a later use.
      TextView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.topline;
      ImageView topline = rootView.findViewById(id);
      if (topline == null) {
        break missingId;
      }

      id = R.id.tv_duration;
      TextView tvDuration = rootView.findViewById(id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The root cast throws ClassCastException unless the layout root is a LinearLayout.
      return new PerformanceReportStopageItemLayoutBinding((LinearLayout) rootView, bottomline,
          ivMap, topline, tvDuration, tvLocation, tvSiteName, tvTime);
    }
    // If topline and tv_time are both absent, bottomline and iv_map resolve and the walk then
    // stops at topline. The message names topline only, and tv_time is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
