/*
 * Binds the kms_summary view tree, a RelativeLayout root with a FloatingActionButton, two
 * RecyclerViews and a SwipeRefreshLayout. inflate turns the layout resource into views and passes
 * the root to bind, which finds the four children by ID and keeps them in final fields. Any
 * missing child stops bind with an exception naming its ID, so a returned binding never holds a
 * null view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class KmsSummaryBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton backKms;

  @NonNull
  public final RecyclerView kmsSummaryListView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeContinerKmsSummary;

  /**
   * Only stores the four views and the root that bind has already verified.
   */
  private KmsSummaryBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backKms, @NonNull RecyclerView kmsSummaryListView,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeContinerKmsSummary) {
    this.rootView = rootView;
    this.backKms = backKms;
    this.kmsSummaryListView = kmsSummaryListView;
    this.recyclerView = recyclerView;
    this.swipeContinerKmsSummary = swipeContinerKmsSummary;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KmsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps default layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KmsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the root's layout params. Actual attachment is the explicit
    // addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.kms_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KmsSummaryBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Children are checked in field order: backKms, kms_summary_listView, recyclerView, then
    // swipeContinerKmsSummary. The first null records its ID and breaks out, so the remaining
    // lookups and the constructor are skipped.
    missingId: {
      FloatingActionButton backKms = rootView.findViewById(R.id.backKms);
      if (backKms == null) {
        id = R.id.backKms;
        break missingId;
      }
      // The two RecyclerViews are told apart only by their IDs. Each field holds whichever view
      // carries that ID in the layout.
      RecyclerView kmsSummaryListView = rootView.findViewById(R.id.kms_summary_listView);
      if (kmsSummaryListView == null) {
        id = R.id.kms_summary_listView;
        break missingId;
      }
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        id = R.id.recyclerView;
        break missingId;
      }
      // Checked last, so this ID appears in an error only when the three views before it were all
      // found.
      SwipeRefreshLayout swipeContinerKmsSummary = rootView.findViewById(R.id.swipeContinerKmsSummary);
      if (swipeContinerKmsSummary == null) {
        id = R.id.swipeContinerKmsSummary;
        break missingId;
      }
      // The cast requires the layout's root to be a RelativeLayout.
      return new KmsSummaryBinding((RelativeLayout) rootView, backKms, kmsSummaryListView,
          recyclerView, swipeContinerKmsSummary);
    }
    // Only reached through a break. getResourceName turns the stored ID into its package:type/name
    // string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
