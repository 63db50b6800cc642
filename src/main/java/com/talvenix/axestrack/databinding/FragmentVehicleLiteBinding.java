/*
 * Binds the views of R.layout.fragment_vehicle_lite to fields under a RelativeLayout root: a
 * swipe-refresh layout, an overlay frame, a floating action button, a RecyclerView and a
 * CoordinatorLayout. inflate builds the tree and calls bind. bind looks up the five IDs in order
 * and builds the binding only if all are present. The first missing ID ends the search and is
 * reported by name in a NullPointerException.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class FragmentVehicleLiteBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout liteSwipeLayout;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final FloatingActionButton searchFabButton;

  @NonNull
  public final RecyclerView vehicleLitelistView;

  @NonNull
  public final CoordinatorLayout vehiclelitecoordinator;

  private FragmentVehicleLiteBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout liteSwipeLayout, @NonNull FrameLayout overlay,
      @NonNull FloatingActionButton searchFabButton, @NonNull RecyclerView vehicleLitelistView,
      @NonNull CoordinatorLayout vehiclelitecoordinator) {
    this.rootView = rootView;
    this.liteSwipeLayout = liteSwipeLayout;
    this.overlay = overlay;
    this.searchFabButton = searchFabButton;
    this.vehicleLitelistView = vehicleLitelistView;
    this.vehiclelitecoordinator = vehiclelitecoordinator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVehicleLiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVehicleLiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params. attachToRoot stays false, so the
    // call returns the layout's own root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_vehicle_lite, parent, false);
    // An attachToParent of true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVehicleLiteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several IDs are absent only the first is
      // reported; for example, liteSwipeLayout is named before overlay.
      id = R.id.liteSwipeLayout;
      SwipeRefreshLayout liteSwipeLayout = rootView.findViewById(id);
      if (liteSwipeLayout == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.searchFabButton;
      FloatingActionButton searchFabButton = rootView.findViewById(id);
      if (searchFabButton == null) {
        break missingId;
      }

      id = R.id.vehicleLitelistView;
      RecyclerView vehicleLitelistView = rootView.findViewById(id);
      if (vehicleLitelistView == null) {
        break missingId;
      }

      id = R.id.vehiclelitecoordinator;
      CoordinatorLayout vehiclelitecoordinator = rootView.findViewById(id);
      if (vehiclelitecoordinator == null) {
        break missingId;
      }

      // The cast happens only after all five views are found, so a wrong root type surfaces as
      // ClassCastException, not as a missing-view error.
      return new FragmentVehicleLiteBinding((RelativeLayout) rootView, liteSwipeLayout, overlay,
          searchFabButton, vehicleLitelistView, vehiclelitecoordinator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
