/*
 * Collects the check-list layout R.layout.fragment_check_file_sins into typed fields: a banner
 * frame, a RecyclerView, a swipe-to-refresh container, a toolbar and a no-data text view. inflate
 * builds the layout and passes it to bind. bind looks up the five ids in order and constructs the
 * instance only when all are present, otherwise throwing with the first missing name. getRoot
 * returns the RelativeLayout root.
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

public final class FragmentCheckFileSinsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout banner;

  @NonNull
  public final RecyclerView rvCheckList;

  @NonNull
  public final SwipeRefreshLayout swipRefresh;

  /**
   * A plain androidx Toolbar looked up directly, not an included layout wrapped in its own
   * binding.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvNoData;

  private FragmentCheckFileSinsBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout banner, @NonNull RecyclerView rvCheckList,
      @NonNull SwipeRefreshLayout swipRefresh, @NonNull Toolbar toolbar,
      @NonNull TextView tvNoData) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvCheckList = rvCheckList;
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
  public static FragmentCheckFileSinsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCheckFileSinsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the explicit addView below; a null parent with attachToParent true
    // makes that call throw.
    View root = inflater.inflate(R.layout.fragment_check_file_sins, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckFileSinsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search so that, on break, the message names the view that failed. If
    // rv_check_list and tv_no_data are both missing, rv_check_list is reported.
    missingId: {
      id = R.id.banner;
      FrameLayout banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.rv_check_list;
      RecyclerView rvCheckList = rootView.findViewById(id);
      if (rvCheckList == null) {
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

      return new FragmentCheckFileSinsBinding((RelativeLayout) rootView, banner, rvCheckList,
          swipRefresh, toolbar, tvNoData);
    }
    // getResourceName yields the id's package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
