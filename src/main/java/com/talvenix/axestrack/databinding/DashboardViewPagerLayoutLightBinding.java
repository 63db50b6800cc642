/*
 * Binds a dashboard_view_pager_layout_light tree to a holder exposing its pager_layout
 * FrameLayout, SpringDotsIndicator and view_pager_odo ViewPager, under the same ids as
 * DashboardViewPagerLayoutDarkBinding. inflate builds the tree and passes it to bind. bind checks
 * pager_layout, spring_dots_indicator and view_pager_odo in that order and throws on the first one
 * absent, so a returned holder has all three fields set.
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

public final class DashboardViewPagerLayoutLightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout pagerLayout;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ViewPager viewPagerOdo;

  private DashboardViewPagerLayoutLightBinding(@NonNull ConstraintLayout rootView,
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
  public static DashboardViewPagerLayoutLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree: there is no parent and no attach, so the caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardViewPagerLayoutLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent here, with attach forced to false, gives the root its layout params; a
    // true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dashboard_view_pager_layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardViewPagerLayoutLightBinding bind(@NonNull View rootView) {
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

      // The cast assumes the layout's top view is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DashboardViewPagerLayoutLightBinding((ConstraintLayout) rootView, pagerLayout,
          springDotsIndicator, viewPagerOdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
