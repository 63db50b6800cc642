/*
 * Holds direct references to the pager_layout frame, the SpringDotsIndicator and the
 * view_pager_odo ViewPager of an inflated dashboard_view_pager_layout_dark tree. Both inflate
 * overloads end in bind. bind looks each view up once and either returns a holder with every field
 * filled or throws, so no field of a returned holder is ever null.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class DashboardViewPagerLayoutDarkBinding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a tree whose top view is of another type
   * fails with ClassCastException instead of binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout pagerLayout;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ViewPager viewPagerOdo;

  private DashboardViewPagerLayoutDarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout pagerLayout, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull ViewPager viewPagerOdo) {
    this.rootView = rootView;
    this.pagerLayout = pagerLayout;
    this.springDotsIndicator = springDotsIndicator;
    this.viewPagerOdo = viewPagerOdo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardViewPagerLayoutDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardViewPagerLayoutDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build matching layout params for the root, and adding
    // happens separately below, so attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.dashboard_view_pager_layout_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardViewPagerLayoutDarkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.pager_layout;
      FrameLayout pagerLayout = rootView.findViewById(id);
      if (pagerLayout == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = rootView.findViewById(id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.view_pager_odo;
      ViewPager viewPagerOdo = rootView.findViewById(id);
      if (viewPagerOdo == null) {
        break missingId;
      }

      return new DashboardViewPagerLayoutDarkBinding((ConstraintLayout) rootView, pagerLayout,
          springDotsIndicator, viewPagerOdo);
    }
    // Maps the id left by the break to its resource name; if only spring_dots_indicator is absent,
    // id still holds R.id.spring_dots_indicator and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
