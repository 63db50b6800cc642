/*
 * Binds the buy-product layout to typed fields: a swipe-to-refresh container, a RecyclerView, a
 * CoordinatorLayout, a tab strip and a LinearLayout named for the tabs. inflate builds
 * R.layout.fragment_buy_product and passes it to bind, or callers bind a view they already have.
 * bind resolves all five ids under the root in a fixed order and builds the instance only when
 * every one is found. getRoot then returns the RelativeLayout root.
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

public final class FragmentBuyProductBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Named exactly as the R.id.AxestrackSwipeContainer id that bind looks up, including the leading
   * capital.
   */
  @NonNull
  public final SwipeRefreshLayout AxestrackSwipeContainer;

  @NonNull
  public final RecyclerView BuyRecycleView;

  @NonNull
  public final CoordinatorLayout driverlistcoordinator;

  @NonNull
  public final LinearLayout myTabs;

  @NonNull
  public final TabLayout tabs;

  private FragmentBuyProductBinding(@NonNull RelativeLayout rootView,
      @NonNull SwipeRefreshLayout AxestrackSwipeContainer,
      @NonNull RecyclerView BuyRecycleView,
      @NonNull CoordinatorLayout driverlistcoordinator, @NonNull LinearLayout myTabs,
      @NonNull TabLayout tabs) {
    this.rootView = rootView;
    this.AxestrackSwipeContainer = AxestrackSwipeContainer;
    this.BuyRecycleView = BuyRecycleView;
    this.driverlistcoordinator = driverlistcoordinator;
    this.myTabs = myTabs;
    this.tabs = tabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBuyProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBuyProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching, so it keeps parent's layout params. With
    // attachToParent true, a null parent would make addView throw.
    View root = inflater.inflate(R.layout.fragment_buy_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBuyProductBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so on break it names the absent view. With BuyRecycleView
    // and tabs both missing, the error names BuyRecycleView, the earlier of the two.
    missingId: {
      id = R.id.AxestrackSwipeContainer;
      SwipeRefreshLayout AxestrackSwipeContainer = rootView.findViewById(id);
      if (AxestrackSwipeContainer == null) {
        break missingId;
      }

      id = R.id.BuyRecycleView;
      RecyclerView BuyRecycleView = rootView.findViewById(id);
      if (BuyRecycleView == null) {
        break missingId;
      }

      id = R.id.driverlistcoordinator;
      CoordinatorLayout driverlistcoordinator = rootView.findViewById(id);
      if (driverlistcoordinator == null) {
        break missingId;
      }

      id = R.id.myTabs;
      LinearLayout myTabs = rootView.findViewById(id);
      if (myTabs == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      // This is reached only after all five checks have passed, so no constructor argument is
      // null. The cast throws if the root is not a RelativeLayout.
      return new FragmentBuyProductBinding((RelativeLayout) rootView, AxestrackSwipeContainer,
          BuyRecycleView, driverlistcoordinator, myTabs, tabs);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
