/*
 * Wraps the driver_list_dark layout, whose root must be a LinearLayout, and exposes its
 * RecyclerView, CoordinatorLayout and SwipeRefreshLayout as final fields. Both inflate overloads
 * end in bind, which looks up each child by id and passes them all to the private constructor, so
 * a binding never holds a missing view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DriverListDarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView driverlist;

  @NonNull
  public final CoordinatorLayout driverlistcoordinator;

  @NonNull
  public final SwipeRefreshLayout swipeContinerDriver;

  private DriverListDarkBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView driverlist,
      @NonNull CoordinatorLayout driverlistcoordinator,
      @NonNull SwipeRefreshLayout swipeContinerDriver) {
    this.rootView = rootView;
    this.driverlist = driverlist;
    this.driverlistcoordinator = driverlistcoordinator;
    this.swipeContinerDriver = swipeContinerDriver;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListDarkBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false leaves the root detached and without layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the inflated root rather than the
    // parent; attaching is done by hand below, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_list_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListDarkBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.driverlist;
      RecyclerView driverlist = rootView.findViewById(id);
      if (driverlist == null) {
        break missingId;
      }

      id = R.id.driverlistcoordinator;
      CoordinatorLayout driverlistcoordinator = rootView.findViewById(id);
      if (driverlistcoordinator == null) {
        break missingId;
      }

      id = R.id.swipeContinerDriver;
      SwipeRefreshLayout swipeContinerDriver = rootView.findViewById(id);
      if (swipeContinerDriver == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the cast throws ClassCastException if the
      // bound view is not a LinearLayout.
      return new DriverListDarkBinding((LinearLayout) rootView, driverlist, driverlistcoordinator,
          swipeContinerDriver);
    }
    // Resolves the last recorded id to its resource name, so if only swipeContinerDriver is absent
    // the message ends with id/swipeContinerDriver.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
