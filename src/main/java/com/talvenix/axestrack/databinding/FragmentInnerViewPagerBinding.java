/*
 * Binds the fragment_inner_view_pager layout, whose root is a DrawerLayout holding a TextView, a
 * CoordinatorLayout and a RecyclerView. bind looks up those three children in order and uses the
 * root itself as the drawerLayout field, so rootView and drawerLayout refer to the same object. A
 * missing child stops the bind with an exception naming its ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentInnerViewPagerBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final TextView back;

  @NonNull
  public final CoordinatorLayout containerBody;

  /**
   * Refers to the same object as rootView; it is set from the root, not found by ID.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentInnerViewPagerBinding(@NonNull DrawerLayout rootView, @NonNull TextView back,
      @NonNull CoordinatorLayout containerBody, @NonNull DrawerLayout drawerLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.back = back;
    this.containerBody = containerBody;
    this.drawerLayout = drawerLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInnerViewPagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInnerViewPagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is done by addView, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inner_view_pager, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInnerViewPagerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.back;
      TextView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.container_body;
      CoordinatorLayout containerBody = rootView.findViewById(id);
      if (containerBody == null) {
        break missingId;
      }

      // Taken from the root rather than by ID, so id is not updated here. A root that is not a
      // DrawerLayout throws ClassCastException at this line, before recyclerView is looked up.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout.
      return new FragmentInnerViewPagerBinding((DrawerLayout) rootView, back, containerBody,
          drawerLayout, recyclerView);
    }
    // id can only name back, container_body or recyclerView, since the drawer is never looked up
    // by ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
