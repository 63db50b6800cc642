/*
 * Holds typed references to the eleven child views of the fragment_get_geo layout and its
 * FrameLayout root, so callers can reach them without their own lookups. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each child by ID in a fixed order and
 * calls the private constructor only after every lookup succeeds; the constructor just stores what
 * bind found. If any lookup fails, no binding is created and bind throws instead. All fields are
 * final, so a binding keeps referring to the views it was built with.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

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

public final class FragmentGetGeoBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, typed as
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout AxestrackSiteContainerr;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout myTabs;

  @NonNull
  public final LinearLayout noSites;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final CoordinatorLayout siteCoordinator;

  @NonNull
  public final RecyclerView siteList;

  @NonNull
  public final RelativeLayout sites;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only views it has already
   * checked for null.
   */
  private FragmentGetGeoBinding(@NonNull FrameLayout rootView,
      @NonNull SwipeRefreshLayout AxestrackSiteContainerr, @NonNull ImageView back,
      @NonNull TextView heading, @NonNull LinearLayout myTabs, @NonNull LinearLayout noSites,
      @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr,
      @NonNull CoordinatorLayout siteCoordinator, @NonNull RecyclerView siteList,
      @NonNull RelativeLayout sites, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.AxestrackSiteContainerr = AxestrackSiteContainerr;
    this.back = back;
    this.heading = heading;
    this.myTabs = myTabs;
    this.noSites = noSites;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.siteCoordinator = siteCoordinator;
    this.siteList = siteList;
    this.sites = sites;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGetGeoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached to
    // anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGetGeoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, so the parent only supplies layout params and addView does
    // the attaching. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_get_geo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGetGeoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each step writes id before calling findViewById, so after a break the variable still holds
    // the ID that came back null. For example, if AxestrackSiteContainerr and back are found but
    // heading is not, id equals R.id.heading when the block exits and the later views are never
    // looked up.
    missingId: {
      id = R.id.AxestrackSiteContainerr;
      SwipeRefreshLayout AxestrackSiteContainerr = rootView.findViewById(id);
      if (AxestrackSiteContainerr == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = rootView.findViewById(id);
      if (myTabs == null) {
        break missingId;
      }

      id = R.id.no_sites;
      LinearLayout noSites = rootView.findViewById(id);
      if (noSites == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.siteCoordinator;
      CoordinatorLayout siteCoordinator = rootView.findViewById(id);
      if (siteCoordinator == null) {
        break missingId;
      }

      id = R.id.siteList;
      RecyclerView siteList = rootView.findViewById(id);
      if (siteList == null) {
        break missingId;
      }

      id = R.id.sites;
      RelativeLayout sites = rootView.findViewById(id);
      if (sites == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout root is a
      // FrameLayout; any other root type throws ClassCastException here.
      return new FragmentGetGeoBinding((FrameLayout) rootView, AxestrackSiteContainerr, back,
          heading, myTabs, noSites, obliqueView2, pbr, siteCoordinator, siteList, sites, tabs);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name so
    // the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
