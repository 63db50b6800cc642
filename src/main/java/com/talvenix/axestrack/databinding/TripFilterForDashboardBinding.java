/*
 * Provides typed references to a RecyclerView and two TextViews inside a LinearLayout root.
 * inflate builds the view tree and bind resolves the three children by ID in order. The object is
 * constructed only when each child is present; otherwise bind throws a NullPointerException with
 * the resource name of the first ID not found. The RecyclerView is handed over as found, with no
 * adapter or layout manager set here.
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

public final class TripFilterForDashboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvGroupFilter;

  @NonNull
  public final TextView tvClearGroup;

  @NonNull
  public final TextView tvMore;

  private TripFilterForDashboardBinding(@NonNull LinearLayout rootView,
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
  public static TripFilterForDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripFilterForDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attaching is left to the explicit addView so
    // bind receives the inflated root.
    View root = inflater.inflate(R.layout.trip_filter_for_dashboard, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripFilterForDashboardBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is rv_group_filter, tv_clear_group, tv_more, and a break at any step skips the
    // remaining ones.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException once all three
      // lookups pass.
      return new TripFilterForDashboardBinding((LinearLayout) rootView, rvGroupFilter, tvClearGroup,
          tvMore);
    }
    // Converts the saved ID to its package:type/entry name so the exception identifies the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
