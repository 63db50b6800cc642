/*
 * Binds the activity_cardview layout, whose root is a CoordinatorLayout, to typed fields for a
 * swipe refresh container and a view pager. Both inflate overloads build the tree and pass it to
 * bind. bind fails with the resource name of the first id it cannot find and otherwise returns a
 * binding holding both views.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.talvenix.axestrack.R;

public final class ActivityCardviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeContinerDriver;

  @NonNull
  public final ViewPager viewPager;

  /**
   * Both view parameters have different types, so a mix-up in the call from bind would fail to
   * compile rather than bind the wrong view.
   */
  private ActivityCardviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull SwipeRefreshLayout swipeContinerDriver, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.swipeContinerDriver = swipeContinerDriver;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCardviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCardviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so that the inflater returns the layout root rather than the parent. If
    // attachToParent is true, parent must be non-null for the addView call.
    View root = inflater.inflate(R.layout.activity_cardview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCardviewBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id that was looked up last as missing.
    int id;
    // swipeContinerDriver is checked before viewPager, so if both are absent the exception names
    // swipeContinerDriver's id.
    missingId: {
      id = R.id.swipeContinerDriver;
      SwipeRefreshLayout swipeContinerDriver = (SwipeRefreshLayout) rootView.findViewById(id);
      if (swipeContinerDriver == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = (ViewPager) rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // If the root passed in is not a CoordinatorLayout, this cast throws ClassCastException
      // after both lookups have succeeded.
      return new ActivityCardviewBinding((CoordinatorLayout) rootView, swipeContinerDriver,
          viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
