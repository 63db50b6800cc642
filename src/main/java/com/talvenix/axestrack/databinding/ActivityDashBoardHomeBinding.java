/*
 * Binds the activity_dash_board_home layout, whose root is a DrawerLayout, to a frame container
 * and to a nested binding for an included toolbar. bind finds the container by id and takes the
 * drawer directly from the root. It then finds the toolbar view and hands it to
 * ToolbarDashboardBinding.bind, storing the nested binding that call returns. A missing container
 * or toolbar id ends in an exception naming that id.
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

public final class ActivityDashBoardHomeBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerDashboard;

  /**
   * Holds the same object as rootView, since bind fills it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  /**
   * A nested binding, not a view. The toolbar's own views are reached through this object's
   * fields.
   */
  @NonNull
  public final ToolbarDashboardBinding toolbar;

  private ActivityDashBoardHomeBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerDashboard, @NonNull DrawerLayout drawerLayout,
      @NonNull ToolbarDashboardBinding toolbar) {
    this.rootView = rootView;
    this.containerDashboard = containerDashboard;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashBoardHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashBoardHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes the inflater return the layout root. Attaching is done below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_dash_board_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDashBoardHomeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id that was looked up last as missing.
    int id;
    missingId: {
      id = R.id.container_dashboard;
      FrameLayout containerDashboard = (FrameLayout) rootView.findViewById(id);
      if (containerDashboard == null) {
        break missingId;
      }

      // The root is used directly, with no id lookup. It throws ClassCastException if the root is
      // not a DrawerLayout, and it leaves id unchanged.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.toolbar;
      // Fetched as a plain View, because the included layout's children are bound by
      // ToolbarDashboardBinding.bind rather than here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarDashboardBinding binding_toolbar = ToolbarDashboardBinding.bind(toolbar);

      return new ActivityDashBoardHomeBinding((DrawerLayout) rootView, containerDashboard,
          drawerLayout, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
