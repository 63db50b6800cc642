/*
 * Binds the content_trip_analysis_new layout, whose root is a RelativeLayout, to typed references
 * for its child views. These include a map, three image buttons, a pager with a dots indicator,
 * and an included toolbar. The inflate overloads inflate the layout and pass it to bind, which can
 * also wrap an existing view. bind checks each ID in order and throws on the first one missing.
 * The toolbar is passed on to ToolbarBinding.bind, so the result holds a nested binding for it
 * instead of a raw view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;
import com.google.android.gms.maps.MapView;
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator;

public final class ContentTripAnalysisNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickEvent;

  @NonNull
  public final RelativeLayout contentTripAnalysis;

  @NonNull
  public final ImageButton live;

  @NonNull
  public final MapView map;

  @NonNull
  public final ImageButton pause;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final SpringDotsIndicator springDotsIndicator;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ContentTripAnalysisNewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView clickEvent, @NonNull RelativeLayout contentTripAnalysis,
      @NonNull ImageButton live, @NonNull MapView map, @NonNull ImageButton pause,
      @NonNull ImageButton play, @NonNull SpringDotsIndicator springDotsIndicator,
      @NonNull ToolbarBinding toolbar, @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.clickEvent = clickEvent;
    this.contentTripAnalysis = contentTripAnalysis;
    this.live = live;
    this.map = map;
    this.pause = pause;
    this.play = play;
    this.springDotsIndicator = springDotsIndicator;
    this.toolbar = toolbar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentTripAnalysisNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTripAnalysisNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; otherwise parent only serves
    // for building the root's layout params.
    View root = inflater.inflate(R.layout.content_trip_analysis_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTripAnalysisNewBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // id is updated before each lookup, so the error after a break names the failing view; if
    // clickEvent and live resolve but map does not, id is R.id.map when the block is left.
    missingId: {
      id = R.id.clickEvent;
      TextView clickEvent = rootView.findViewById(id);
      if (clickEvent == null) {
        break missingId;
      }

      // Taken from the root itself, so there is no lookup and no null check; id still holds
      // R.id.clickEvent, which is reassigned before the next possible break.
      RelativeLayout contentTripAnalysis = (RelativeLayout) rootView;

      id = R.id.live;
      ImageButton live = rootView.findViewById(id);
      if (live == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.pause;
      ImageButton pause = rootView.findViewById(id);
      if (pause == null) {
        break missingId;
      }

      id = R.id.play;
      ImageButton play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.spring_dots_indicator;
      SpringDotsIndicator springDotsIndicator = rootView.findViewById(id);
      if (springDotsIndicator == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after the toolbar view is found; any exception thrown by ToolbarBinding.bind
      // propagates from here before the viewpager lookup, skipping the missing-view message below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed and the toolbar binding has been built.
      return new ContentTripAnalysisNewBinding((RelativeLayout) rootView, clickEvent,
          contentTripAnalysis, live, map, pause, play, springDotsIndicator, binding_toolbar,
          viewpager);
    }
    // The name comes back as package:type/entry, so the example above gives a message ending
    // id/map.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
