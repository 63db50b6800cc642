/*
 * Binds the activity_ninja_notifications layout, whose root is a DrawerLayout. bind looks up
 * container_body, reuses the root itself as drawerLayout, and then finds the toolbar view. It
 * wraps that view in a nested ToolbarBinding, so the toolbar's own children are reached through
 * the toolbar field. A missing container_body or toolbar stops binding with an exception naming
 * that id.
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

public final class ActivityNinjaNotificationsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final FrameLayout containerBody;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityNinjaNotificationsBinding(@NonNull DrawerLayout rootView,
      @NonNull FrameLayout containerBody, @NonNull DrawerLayout drawerLayout,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.containerBody = containerBody;
    this.drawerLayout = drawerLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNinjaNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNinjaNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ninja_notifications, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNinjaNotificationsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.container_body;
      FrameLayout containerBody = (FrameLayout) rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      // The root serves as drawerLayout, so this needs no lookup and has no missing-id case; the
      // cast throws if the root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.toolbar;
      // Kept as a plain View because ToolbarBinding.bind takes the view itself; nothing here
      // catches what that call throws, so its failures pass straight to the caller.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityNinjaNotificationsBinding((DrawerLayout) rootView, containerBody,
          drawerLayout, binding_toolbar);
    }
    // Reached only from a break, with id set to R.id.container_body or R.id.toolbar, whichever was
    // missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
