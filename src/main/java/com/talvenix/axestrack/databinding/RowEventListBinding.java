/*
 * Binds the row_event_list layout: a LinearLayout root holding two TextViews found by id as t1 and
 * t2. bind looks up t1 and then t2, stops at the first one missing and throws with its resource
 * name. Only when both exist does it cast the root to LinearLayout and build the binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class RowEventListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView t1;

  @NonNull
  public final TextView t2;

  private RowEventListBinding(@NonNull LinearLayout rootView, @NonNull TextView t1,
      @NonNull TextView t2) {
    this.rootView = rootView;
    this.t1 = t1;
    this.t2 = t2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEventListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEventListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps root as the LinearLayout by not letting the inflater attach it. parent must be
    // non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.row_event_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEventListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // A break skips the return and reaches the throw, with id holding whichever of t1 or t2 was
    // not found. If both are absent, t1 is the one reported.
    missingId: {
      id = R.id.t1;
      TextView t1 = rootView.findViewById(id);
      if (t1 == null) {
        break missingId;
      }

      id = R.id.t2;
      TextView t2 = rootView.findViewById(id);
      if (t2 == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root that is not a LinearLayout fails with
      // ClassCastException only when t1 and t2 were both found.
      return new RowEventListBinding((LinearLayout) rootView, t1, t2);
    }
    // Resolves the numeric id to its resource name through the root's Resources, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
