/*
 * Binds the fragment_frequent_quotes layout, whose root is a RelativeLayout, to a FrameLayout
 * banner, a RecyclerView inside a SwipeRefreshLayout field, an appcompat Toolbar and a no-data
 * text view. Both inflate overloads delegate to bind. bind looks up the five ids in order and
 * builds the binding only when all are present, otherwise it throws naming the first missing id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentFrequentQuotesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  /**
   * Holds the Toolbar view itself rather than a nested binding, so bind casts the found view
   * directly to Toolbar.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  private FragmentFrequentQuotesBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull Toolbar toolbar, @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.swipRefresh = swipRefresh;
    this.toolbar = toolbar;
    this.tvNoData = tvNoData;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFrequentQuotesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFrequentQuotesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, and attaching is done separately, so bind gets
    // the layout root.
    View root = inflater.inflate(R.layout.fragment_frequent_quotes, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFrequentQuotesBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // If banner and recycler_view are found but swip_refresh is not, id holds R.id.swip_refresh at
    // the break, and the message names swip_refresh.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // The id resource is recycler_view. The field name is its camelCase form, so renaming the id
      // in the layout means changing this lookup too.
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swip_refresh;
      SwipeRefreshLayout swipRefresh = rootView.findViewById(id);
      if (swipRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_no_data;
      TextView tvNoData = rootView.findViewById(id);
      if (tvNoData == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only once all five views are found.
      return new FragmentFrequentQuotesBinding((RelativeLayout) rootView, banner, recyclerView,
          swipRefresh, toolbar, tvNoData);
    }
    // Converts the failing id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
