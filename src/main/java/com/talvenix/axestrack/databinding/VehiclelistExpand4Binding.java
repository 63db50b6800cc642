/*
 * Gives typed access to the vehiclelist_expand_4 screen: a RelativeLayout holding a swipe-refresh
 * container, a RecyclerView, a tab strip, several image views, an overlay, a progress bar and a
 * version label. inflate builds the tree and passes its root to bind, which resolves each view by
 * id in a fixed order and aborts on the first one it cannot find. Otherwise bind stores every view
 * in one of eighteen final public fields. vehicleListContainer is not looked up but is the root
 * itself, so it and getRoot() refer to one object.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.tabs.TabLayout;

public final class VehiclelistExpand4Binding implements ViewBinding {
  /**
   * rootView and vehicleListContainer hold the same RelativeLayout; getRoot exposes it through
   * this private field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout AxestrackSwipeContainer;

  @NonNull
  public final ImageView dashboard;

  /**
   * Typed as CoordinatorLayout here, while the same field is a ConstraintLayout in
   * VehiclelistExpandBinding, so code working with both bindings cannot share one field type for
   * it.
   */
  @NonNull
  public final CoordinatorLayout driverlistcoordinator;

  @NonNull
  public final ImageView filterTv;

  @NonNull
  public final ImageView graphs;

  @NonNull
  public final LinearLayout groupFilterContainer;

  @NonNull
  public final ImageView mapView;

  @NonNull
  public final LinearLayout myTabs;

  @NonNull
  public final FrameLayout overlay;

  @NonNull
  public final LinearLayout overlayLinear;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RelativeLayout realtiveLayout;

  @NonNull
  public final ImageView refreshTv;

  @NonNull
  public final ImageView sortTv;

  /**
   * TabLayout comes from the Material components library; a view of another class under the tabs
   * id makes the assignment from findViewById fail with ClassCastException.
   */
  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final RelativeLayout vehicleListContainer;

  @NonNull
  public final RecyclerView vehiclelistView;

  @NonNull
  public final TextView versioncode;

  private VehiclelistExpand4Binding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout AxestrackSwipeContainer, @NonNull ImageView dashboard,
      @NonNull CoordinatorLayout driverlistcoordinator, @NonNull ImageView filterTv,
      @NonNull ImageView graphs, @NonNull LinearLayout groupFilterContainer,
      @NonNull ImageView mapView, @NonNull LinearLayout myTabs, @NonNull FrameLayout overlay,
      @NonNull LinearLayout overlayLinear, @NonNull ProgressBar pbr,
      @NonNull RelativeLayout realtiveLayout, @NonNull ImageView refreshTv,
      @NonNull ImageView sortTv, @NonNull TabLayout tabs,
      @NonNull RelativeLayout vehicleListContainer, @NonNull RecyclerView vehiclelistView,
      @NonNull TextView versioncode) {
    this.rootView = rootView;
    this.AxestrackSwipeContainer = AxestrackSwipeContainer;
    this.dashboard = dashboard;
    this.driverlistcoordinator = driverlistcoordinator;
    this.filterTv = filterTv;
    this.graphs = graphs;
    this.groupFilterContainer = groupFilterContainer;
    this.mapView = mapView;
    this.myTabs = myTabs;
    this.overlay = overlay;
    this.overlayLinear = overlayLinear;
    this.pbr = pbr;
    this.realtiveLayout = realtiveLayout;
    this.refreshTv = refreshTv;
    this.sortTv = sortTv;
    this.tabs = tabs;
    this.vehicleListContainer = vehicleListContainer;
    this.vehiclelistView = vehiclelistView;
    this.versioncode = versioncode;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehiclelistExpand4Binding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a container and nothing is
    // attached; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehiclelistExpand4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, which bind casts to
    // RelativeLayout. Attaching happens separately and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.vehiclelist_expand_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehiclelistExpand4Binding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      // Each id is stored in id before its lookup, and every miss breaks out at once so later
      // views are not searched; if dashboard is missing, the remaining lookups are skipped and the
      // error names dashboard.
      id = R.id.AxestrackSwipeContainer;
      SwipeRefreshLayout AxestrackSwipeContainer = rootView.findViewById(id);
      if (AxestrackSwipeContainer == null) {
        break missingId;
      }

      id = R.id.dashboard;
      ImageView dashboard = rootView.findViewById(id);
      if (dashboard == null) {
        break missingId;
      }

      id = R.id.driverlistcoordinator;
      CoordinatorLayout driverlistcoordinator = rootView.findViewById(id);
      if (driverlistcoordinator == null) {
        break missingId;
      }

      id = R.id.filterTv;
      ImageView filterTv = rootView.findViewById(id);
      if (filterTv == null) {
        break missingId;
      }

      id = R.id.graphs;
      ImageView graphs = rootView.findViewById(id);
      if (graphs == null) {
        break missingId;
      }

      id = R.id.group_filter_container;
      LinearLayout groupFilterContainer = rootView.findViewById(id);
      if (groupFilterContainer == null) {
        break missingId;
      }

      id = R.id.mapView;
      ImageView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = rootView.findViewById(id);
      if (myTabs == null) {
        break missingId;
      }

      id = R.id.overlay;
      FrameLayout overlay = rootView.findViewById(id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.overlayLinear;
      LinearLayout overlayLinear = rootView.findViewById(id);
      if (overlayLinear == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.realtiveLayout;
      RelativeLayout realtiveLayout = rootView.findViewById(id);
      if (realtiveLayout == null) {
        break missingId;
      }

      id = R.id.refreshTv;
      ImageView refreshTv = rootView.findViewById(id);
      if (refreshTv == null) {
        break missingId;
      }

      id = R.id.sortTv;
      ImageView sortTv = rootView.findViewById(id);
      if (sortTv == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // The container is the root view itself, so no lookup or null check is needed and id is left
      // unchanged. The cast fails with ClassCastException if the root is not a RelativeLayout.
      RelativeLayout vehicleListContainer = (RelativeLayout) rootView;

      id = R.id.vehiclelistView;
      RecyclerView vehiclelistView = rootView.findViewById(id);
      if (vehiclelistView == null) {
        break missingId;
      }

      id = R.id.versioncode;
      TextView versioncode = rootView.findViewById(id);
      if (versioncode == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as vehicleListContainer, so both fields point to
      // one view.
      return new VehiclelistExpand4Binding((RelativeLayout) rootView,
          AxestrackSwipeContainer, dashboard, driverlistcoordinator, filterTv, graphs,
          groupFilterContainer, mapView, myTabs, overlay, overlayLinear, pbr,
          realtiveLayout, refreshTv, sortTv, tabs, vehicleListContainer, vehiclelistView,
          versioncode);
    }
    // Reached only through a break. getResourceName turns the failing int id into its full
    // package:id/entry name, which makes the NullPointerException message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
