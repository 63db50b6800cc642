/*
 * Binds a RelativeLayout-rooted layout that holds one LinearLayout child, exposing that child and
 * the root itself under a second name. inflate creates the tree and hands it to bind. bind finds
 * the child by ID, and if it is absent it throws a NullPointerException naming that ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class TutoSampleNewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout layout;

  /**
   * Same object as the root, assigned from a cast in bind instead of an ID lookup.
   */
  @NonNull
  public final RelativeLayout oneLayout;

  private TutoSampleNewBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout layout,
      @NonNull RelativeLayout oneLayout) {
    this.rootView = rootView;
    this.layout = layout;
    this.oneLayout = oneLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TutoSampleNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutoSampleNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout parameters only; a true attachToParent then requires parent to
    // be non-null for addView.
    View root = inflater.inflate(R.layout.tuto_sample_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutoSampleNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only ID lookup, so a missing-view error can only ever name layout.
      id = R.id.layout;
      LinearLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException here, before the constructor
      // runs.
      RelativeLayout oneLayout = (RelativeLayout) rootView;

      return new TutoSampleNewBinding((RelativeLayout) rootView, layout, oneLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
