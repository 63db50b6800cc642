/*
 * Binds the fragment_sell_products layout, whose root is a RelativeLayout, to typed fields for a
 * SwipeRefreshLayout, a RecyclerView, a LinearLayout, a TextView, a CoordinatorLayout and a
 * TabLayout. inflate always inflates detached, attaches to the parent only when asked and passes
 * the root to bind. bind resolves the six IDs in a fixed order and builds the binding only if all
 * are found. Otherwise it throws for the first absent ID, so a binding never carries a null field.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

/**
 * The field names match their resource IDs exactly, including the capitalised
 * AxestrackSwipeContainer and BuyRecycleView.
 */
public final class FragmentSellProductsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SwipeRefreshLayout AxestrackSwipeContainer;

  @NonNull
  public final RecyclerView BuyRecycleView;

  @NonNull
  public final LinearLayout myTabs;

  @NonNull
  public final TextView placeh;

  @NonNull
  public final CoordinatorLayout siteCoordinator;

  @NonNull
  public final TabLayout tabs;

  /**
   * Private, so bind is the only path that creates a binding.
   */
  private FragmentSellProductsBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout AxestrackSwipeContainer, @NonNull RecyclerView BuyRecycleView,
      @NonNull LinearLayout myTabs, @NonNull TextView placeh,
      @NonNull CoordinatorLayout siteCoordinator, @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.AxestrackSwipeContainer = AxestrackSwipeContainer;
    this.BuyRecycleView = BuyRecycleView;
    this.myTabs = myTabs;
    this.placeh = placeh;
    this.siteCoordinator = siteCoordinator;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSellProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSellProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached. A given parent is used for the root's layout params only.
    View root = inflater.inflate(R.layout.fragment_sell_products, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSellProductsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Lookups run in the order AxestrackSwipeContainer, BuyRecycleView, myTabs, placeh,
    // siteCoordinator, tabs. If both myTabs and tabs are missing, id is left at myTabs and only
    // that name appears in the error.
    missingId: {
      id = R.id.AxestrackSwipeContainer;
      // findViewById searches the root and all of its descendants, so each ID resolves wherever
      // the view sits in the tree.
      SwipeRefreshLayout AxestrackSwipeContainer = rootView.findViewById(id);
      if (AxestrackSwipeContainer == null) {
        break missingId;
      }

      id = R.id.BuyRecycleView;
      RecyclerView BuyRecycleView = rootView.findViewById(id);
      if (BuyRecycleView == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = rootView.findViewById(id);
      if (myTabs == null) {
        break missingId;
      }

      id = R.id.placeh;
      TextView placeh = rootView.findViewById(id);
      if (placeh == null) {
        break missingId;
      }

      id = R.id.siteCoordinator;
      CoordinatorLayout siteCoordinator = rootView.findViewById(id);
      if (siteCoordinator == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; any other root type fails this cast with
      // ClassCastException.
      return new FragmentSellProductsBinding((RelativeLayout) rootView, AxestrackSwipeContainer,
          BuyRecycleView, myTabs, placeh, siteCoordinator, tabs);
    }
    // The message holds the full resource name, for example "com.talvenix.axestrack:id/placeh".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
