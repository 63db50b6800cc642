/*
 * Holds the views of fragment_driver_list: a LinearLayout root with a RecyclerView, a
 * CoordinatorLayout and a SwipeRefreshLayout, all three required. Both inflate overloads end in
 * bind, which looks the three views up in the order the fields are declared. It then either builds
 * the binding or throws, naming the first id it could not find; holders then read the public
 * fields directly.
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

public final class FragmentDriverListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * RecyclerView found under R.id.driverlist; like the other fields it is non-null once the
   * binding exists.
   */
  @NonNull
  public final RecyclerView driverlist;

  @NonNull
  public final CoordinatorLayout driverlistcoordinator;

  @NonNull
  public final SwipeRefreshLayout swipeContinerDriver;

  private FragmentDriverListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView driverlist, @NonNull CoordinatorLayout driverlistcoordinator,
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

  /**
   * Inflates with no parent, so the root's XML layout params are not resolved against any
   * container.
   */
  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent but attachToParent false, so the parent's layout params apply
   * while this method decides about attachment; a true flag with a null parent fails at addView.
   */
  @NonNull
  public static FragmentDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_driver_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriverListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks run in field order, so only the first missing view is reported: with driverlist
    // present and driverlistcoordinator absent, the message names driverlistcoordinator even if
    // swipeContinerDriver is missing too.
    missingId: {
      RecyclerView driverlist = rootView.findViewById(R.id.driverlist);
      if (driverlist == null) {
        id = R.id.driverlist;
        break missingId;
      }
      CoordinatorLayout driverlistcoordinator = rootView.findViewById(R.id.driverlistcoordinator);
      if (driverlistcoordinator == null) {
        id = R.id.driverlistcoordinator;
        break missingId;
      }
      SwipeRefreshLayout swipeContinerDriver = rootView.findViewById(R.id.swipeContinerDriver);
      if (swipeContinerDriver == null) {
        id = R.id.swipeContinerDriver;
        break missingId;
      }
      // The cast needs the layout's root element to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentDriverListBinding((LinearLayout) rootView, driverlist,
          driverlistcoordinator, swipeContinerDriver);
    }
    // Turns the numeric id into its resource name so the NullPointerException message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
