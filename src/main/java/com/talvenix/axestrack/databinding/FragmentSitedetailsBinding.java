/*
 * Binds the site-details layout, whose top view is a RelativeLayout, to typed fields for a
 * swipe-refresh container, a tab strip and the layout around it, a coordinator layout and a
 * recycler list. inflate builds the view tree from R.layout.fragment_sitedetails and hands its
 * root to bind, which finds the five views by id in order and throws with the name of the first
 * one absent. The instance stores only these references.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.tabs.TabLayout;

public final class FragmentSitedetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the id AxestrackSiteContainer unchanged, capital first letter included,
   * because the id has no underscores to turn into camel case.
   */
  @NonNull
  public final SwipeRefreshLayout AxestrackSiteContainer;

  @NonNull
  public final LinearLayout myTabs;

  @NonNull
  public final CoordinatorLayout siteCoordinator;

  /**
   * Bound as a RecyclerView; bind only finds it, so the caller must still give it a layout manager
   * and an adapter before it shows any rows.
   */
  @NonNull
  public final RecyclerView siteList;

  @NonNull
  public final TabLayout tabs;

  private FragmentSitedetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout AxestrackSiteContainer, @NonNull LinearLayout myTabs,
      @NonNull CoordinatorLayout siteCoordinator, @NonNull RecyclerView siteList,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.AxestrackSiteContainer = AxestrackSiteContainer;
    this.myTabs = myTabs;
    this.siteCoordinator = siteCoordinator;
    this.siteList = siteList;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSitedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSitedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the returned view is the layout's own root rather than parent;
    // that root is what bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_sitedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSitedetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.AxestrackSiteContainer;
      SwipeRefreshLayout AxestrackSiteContainer = rootView.findViewById(id);
      if (AxestrackSiteContainer == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = rootView.findViewById(id);
      if (myTabs == null) {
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

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      return new FragmentSitedetailsBinding((RelativeLayout) rootView, AxestrackSiteContainer,
          myTabs, siteCoordinator, siteList, tabs);
    }
    // Turns the failing id into its resource name for the message; only the first missing id in
    // the lookup order above is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
