/*
 * Binds the fragment_group_filter_for_home layout: a LinearLayout root with a RecyclerView and two
 * TextViews. The inflate overloads inflate the layout and pass it to bind. bind finds the three
 * children in a fixed order, stops at the first absent one, and otherwise hands all of them to the
 * private constructor.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentGroupFilterForHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupFilter;

  @NonNull
  public final TextView tvClearGroup;

  @NonNull
  public final TextView tvMore;

  private FragmentGroupFilterForHomeBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvGroupFilter, @NonNull TextView tvClearGroup,
      @NonNull TextView tvMore) {
    this.rootView = rootView;
    this.rvGroupFilter = rvGroupFilter;
    this.tvClearGroup = tvClearGroup;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupFilterForHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupFilterForHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; attaching happens only through addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_group_filter_for_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupFilterForHomeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Because id is set before each findViewById, a break leaves it at the failing ID. For
    // example, a missing tv_more with the other two present reports tv_more.
    missingId: {
      id = R.id.rv_group_filter;
      RecyclerView rvGroupFilter = rootView.findViewById(id);
      if (rvGroupFilter == null) {
        break missingId;
      }

      id = R.id.tv_clear_group;
      TextView tvClearGroup = rootView.findViewById(id);
      if (tvClearGroup == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new FragmentGroupFilterForHomeBinding((LinearLayout) rootView, rvGroupFilter,
          tvClearGroup, tvMore);
    }
    // The numeric ID is resolved to its resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
