/*
 * Holds references to the tracking screen layout, whose root is a DrawerLayout. inflate builds
 * R.layout.activity_tracking_ninja_activity and passes the root to bind. bind finds the
 * container_body frame, takes the root itself as drawerLayoutt, and wraps the toolbar view in a
 * nested ToolbarBinding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTrackingNinjaActivityBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  /**
   * Same object as the root that getRoot returns.
   */
  @NonNull
  public final DrawerLayout drawerLayoutt;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTrackingNinjaActivityBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull DrawerLayout drawerLayoutt,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.drawerLayoutt = drawerLayoutt;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTrackingNinjaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTrackingNinjaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, and parent only supplies layout params; a
    // true attachToParent needs a non-null parent below.
    View root = inflater.inflate(R.layout.activity_tracking_ninja_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTrackingNinjaActivityBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      // This is not a lookup: the root is cast, so a root of another type throws
      // ClassCastException here, after container_body was already found.
      DrawerLayout drawerLayoutt = (DrawerLayout) rootView;

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's inner views are bound by ToolbarBinding.bind; any exception from it passes
      // straight out instead of reaching the throw below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityTrackingNinjaActivityBinding((DrawerLayout) rootView, containerBody,
          drawerLayoutt, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
