/*
 * Wraps a layout with a LinearLayout root and no bound children, so the binding only carries the
 * root for callers to add or read.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class TabLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private TabLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only sets layout params here; attaching is done by addView below.
    View root = inflater.inflate(R.layout.tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBinding bind(@NonNull View rootView) {
    // Throws a named exception up front, because a null root would otherwise pass the cast and be
    // stored.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TabLayoutBinding((LinearLayout) rootView);
  }
}
