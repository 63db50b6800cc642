/*
 * Binds the views of the content_trip_analysis_new_light layout to typed fields so callers skip
 * their own lookups. Both inflate overloads produce the root view and pass it to bind. bind looks
 * up each required id in turn and builds an instance only when all of them are found. Otherwise it
 * throws, naming the first id that was not found. The toolbar is exposed as its own nested binding
 * rather than as a plain view.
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

public final class ContentTripAnalysisNewLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView clickEvent;

  /**
   * Not looked up by id: bind sets it to the root itself, so it is the same object that getRoot
   * returns.
   */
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

  /**
   * A nested binding made from the toolbar view, not a plain View reference.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final ViewPager viewpager;

  private ContentTripAnalysisNewLightBinding(@NonNull RelativeLayout rootView,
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
  public static ContentTripAnalysisNewLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentTripAnalysisNewLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get the parent's layout parameters, while false keeps it
    // detached so the addView below decides attachment; parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.content_trip_analysis_new_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentTripAnalysisNewLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups stop at the first null; e.g. if clickEvent is found but R.id.live is not, id still
    // holds R.id.live at the break, so the message ends with that view's resource name.
    missingId: {
      id = R.id.clickEvent;
      TextView clickEvent = rootView.findViewById(id);
      if (clickEvent == null) {
        break missingId;
      }

      // This cast runs before the remaining lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException instead of a missing-id error.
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
      // The toolbar is checked as a plain View first, so its absence takes the same missing-id
      // path, and the nested binding is built only from a view that was found.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      return new ContentTripAnalysisNewLightBinding((RelativeLayout) rootView, clickEvent,
          contentTripAnalysis, live, map, pause, play, springDotsIndicator, binding_toolbar,
          viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
