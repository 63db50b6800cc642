/*
 * Binds the dark stop row of the performance report. It has the same LinearLayout root, seven
 * child IDs and child types as the stop row binding above, so a caller can fill either row with
 * the same field names. The inflate methods pass the new root to bind. bind resolves bottomline,
 * iv_map, topline, tv_duration, tv_location, tv_site_name and tv_time in that order, and builds
 * the instance only once every lookup succeeds.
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

public final class PerformanceReportStopagesItemLayoutDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomline;

  /**
   * This is a TextView, not an image, and bind enforces that type when it assigns the lookup
   * result.
   */
  @NonNull
  public final TextView ivMap;

  /**
   * topline is an ImageView, while bottomline is a TextView, so the two line views need different
   * calls to style them.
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

  private PerformanceReportStopagesItemLayoutDarkBinding(@NonNull LinearLayout rootView,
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
  public static PerformanceReportStopagesItemLayoutDarkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PerformanceReportStopagesItemLayoutDarkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so that the returned view is the row root that bind searches, not the
    // parent it would be added to.
    View root = inflater.inflate(R.layout.performance_report_stopages_item_layout_dark, parent,
        false);
    // When the flag is true, the parent must be non-null; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PerformanceReportStopagesItemLayoutDarkBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.bottomline;
      TextView bottomline = rootView.findViewById(id);
      if (bottomline == null) {
        break missingId;
      }

      id = R.id.iv_map;
      TextView ivMap = rootView.findViewById(id);
      if (ivMap == null) {
        break missingId;
      }

      id = R.id.topline;
      // Of the seven lookups, this is the only one assigned to an ImageView, so a text view with
      // this ID would throw ClassCastException.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new PerformanceReportStopagesItemLayoutDarkBinding((LinearLayout) rootView, bottomline,
          ivMap, topline, tvDuration, tvLocation, tvSiteName, tvTime);
    }
    // Only the first absent ID in lookup order reaches the message. For example, if iv_map is
    // absent, the message names iv_map even when later IDs are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
