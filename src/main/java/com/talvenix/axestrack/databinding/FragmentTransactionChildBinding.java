/*
 * Binds the fragment_transaction_child layout, whose root must be a FrameLayout, to a holder with
 * a progress bar and a RecyclerView. inflate builds the tree and passes it to bind, which looks up
 * both children by id and throws a NullPointerException naming the first one that is missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentTransactionChildBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RecyclerView recyclerView;

  private FragmentTransactionChildBinding(@NonNull FrameLayout rootView, @NonNull ProgressBar pbr,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.pbr = pbr;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the inflated FrameLayout, not parent, reaches bind. Attaching
    // is done by hand below and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionChildBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // pbr is checked before recyclerView, so if both are absent the error names pbr.
    missingId: {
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

      // Throws ClassCastException when the root is not a FrameLayout.
      return new FragmentTransactionChildBinding((FrameLayout) rootView, pbr, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
