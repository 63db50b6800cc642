/*
 * Holds references to the spends-cards layout's views, which sit under a CoordinatorLayout root.
 * inflate builds R.layout.activity_tcom_spends_cards and passes the root to bind. bind finds date,
 * pbr and recyclerView directly and wraps the toolbar view in its own ToolbarBinding, so callers
 * reach the toolbar's children through that nested binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTcomSpendsCardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView date;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field is a nested binding rather than a view; it is produced by ToolbarBinding.bind on
   * the view with ID toolbar.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ActivityTcomSpendsCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView date, @NonNull ProgressBar pbr, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.date = date;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcomSpendsCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcomSpendsCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root, and parent only supplies layout params. If
    // attaching is asked for, it follows by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_tcom_spends_cards, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcomSpendsCardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.date;
      ImageView date = rootView.findViewById(id);
      if (date == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because its children are bound by ToolbarBinding rather than
      // here.
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs only after all four IDs were found; any exception thrown inside ToolbarBinding.bind
      // passes straight out and does not reach the throw below.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityTcomSpendsCardsBinding((CoordinatorLayout) rootView, date, pbr,
          recyclerView, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
