/*
 * Holds direct references to the views of the bulk-load-cards layout. inflate builds the tree from
 * R.layout.activity_tcom_bulk_load_cards and passes its root to bind, which finds six children by
 * ID and hands them to the private constructor. bind can also be called on a root that was
 * inflated elsewhere. getRoot returns the CoordinatorLayout that bind received.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTcomBulkLoadCardsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final TextView avail;

  @NonNull
  public final TextView curr;

  @NonNull
  public final ImageView fab;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityTcomBulkLoadCardsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextView avail, @NonNull TextView curr, @NonNull ImageView fab,
      @NonNull ProgressBar pbr, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.avail = avail;
    this.curr = curr;
    this.fab = fab;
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
  public static ActivityTcomBulkLoadCardsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcomBulkLoadCardsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root get layout params from it, while false makes the inflater
    // return the layout's own root instead of parent; attaching is then done by hand.
    View root = inflater.inflate(R.layout.activity_tcom_bulk_load_cards, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, so that case needs a non-null parent or this line
      // throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcomBulkLoadCardsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Every lookup sets id first, so a break leaves id on the failing ID. If avail is found but
    // curr is not, the error names curr and the last four IDs are never searched.
    missingId: {
      id = R.id.avail;
      TextView avail = rootView.findViewById(id);
      if (avail == null) {
        break missingId;
      }

      id = R.id.curr;
      TextView curr = rootView.findViewById(id);
      if (curr == null) {
        break missingId;
      }

      id = R.id.fab;
      ImageView fab = rootView.findViewById(id);
      if (fab == null) {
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
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CoordinatorLayout.
      return new ActivityTcomBulkLoadCardsBinding((CoordinatorLayout) rootView, avail, curr, fab,
          pbr, recyclerView, toolbar);
    }
    // getResourceName turns the int ID into its full package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
