/*
 * Binds the speed_chart screen: a LinearLayout holding an AnyChartView, a ProgressBar, a Toolbar,
 * a TextView and a plain strip view. bind looks them up in that order and throws naming the first
 * absent id, so a returned binding has every view. inflate creates the root and delegates to bind.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.anychart.AnyChartView;
import com.talvenix.axestrack.R;

public final class SpeedChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A view from the AnyChart library; bind requires a view of that class under R.id.anyChartView.
   */
  @NonNull
  public final AnyChartView anyChartView;

  @NonNull
  public final ProgressBar progressbarRoute;

  /**
   * The androidx.appcompat Toolbar, not android.widget.Toolbar; a platform Toolbar under
   * R.id.toolbar would fail the cast in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView totalGroup;

  /**
   * Typed as plain View, so any view class under R.id.white_strip satisfies bind.
   */
  @NonNull
  public final View whiteStrip;

  private SpeedChartBinding(@NonNull LinearLayout rootView, @NonNull AnyChartView anyChartView,
      @NonNull ProgressBar progressbarRoute, @NonNull Toolbar toolbar, @NonNull TextView totalGroup,
      @NonNull View whiteStrip) {
    this.rootView = rootView;
    this.anyChartView = anyChartView;
    this.progressbarRoute = progressbarRoute;
    this.toolbar = toolbar;
    this.totalGroup = totalGroup;
    this.whiteStrip = whiteStrip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is always false for the inflater; when attachToParent is true, addView below
    // attaches instead, so a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.speed_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeedChartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anyChartView;
      AnyChartView anyChartView = rootView.findViewById(id);
      if (anyChartView == null) {
        break missingId;
      }

      id = R.id.progressbarRoute;
      ProgressBar progressbarRoute = rootView.findViewById(id);
      if (progressbarRoute == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.total_group;
      TextView totalGroup = rootView.findViewById(id);
      if (totalGroup == null) {
        break missingId;
      }

      id = R.id.white_strip;
      View whiteStrip = rootView.findViewById(id);
      if (whiteStrip == null) {
        break missingId;
      }

      return new SpeedChartBinding((LinearLayout) rootView, anyChartView, progressbarRoute, toolbar,
          totalGroup, whiteStrip);
    }
    // id still holds the failing lookup; for example, an absent toolbar puts its resource name in
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
