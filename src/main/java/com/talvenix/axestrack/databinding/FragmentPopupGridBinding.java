/*
 * Holds typed references to the children of the fragment_popup_grid layout, whose root is a
 * FrameLayout. Both inflate overloads end in bind, which looks up every child by ID and calls the
 * private constructor only once all five are found, so an instance never holds a null view.
 * Callers read the children through the public final fields and attach the whole tree through
 * getRoot.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Every view field is final and set once by the constructor, which only bind calls.
 */
public final class FragmentPopupGridBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView bal;

  @NonNull
  public final ImageView bgIv;

  @NonNull
  public final GridView gv;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final ImageView refresh;

  private FragmentPopupGridBinding(@NonNull FrameLayout rootView, @NonNull TextView bal,
      @NonNull ImageView bgIv, @NonNull GridView gv, @NonNull ProgressBar pbr,
      @NonNull ImageView refresh) {
    this.rootView = rootView;
    this.bal = bal;
    this.bgIv = bgIv;
    this.gv = gv;
    this.pbr = pbr;
    this.refresh = refresh;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPopupGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPopupGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, while false keeps
    // the root detached so that attaching is decided by the branch below.
    View root = inflater.inflate(R.layout.fragment_popup_grid, parent, false);
    // If attachToParent is true, parent must not be null, because it is dereferenced here. The
    // one-argument overload passes null with false, so it never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPopupGridBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the exact view
    // that was not found. Reaching the return skips the throw below.
    missingId: {
      id = R.id.bal;
      TextView bal = rootView.findViewById(id);
      if (bal == null) {
        break missingId;
      }

      id = R.id.bg_iv;
      ImageView bgIv = rootView.findViewById(id);
      if (bgIv == null) {
        break missingId;
      }

      id = R.id.gv;
      GridView gv = rootView.findViewById(id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type ends in a
      // ClassCastException rather than the missing-view exception.
      return new FragmentPopupGridBinding((FrameLayout) rootView, bal, bgIv, gv, pbr, refresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
