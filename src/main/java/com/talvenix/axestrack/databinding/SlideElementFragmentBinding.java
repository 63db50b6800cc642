/*
 * Binds slide_element_fragment, whose whole layout is a single ImageView root, so the binding
 * exposes only getRoot and performs no id lookups.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SlideElementFragmentBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private SlideElementFragmentBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static SlideElementFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SlideElementFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; addView attaches only when attachToParent is true, which then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.slide_element_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SlideElementFragmentBinding bind(@NonNull View rootView) {
    // The check is needed because the cast below accepts null and the constructor would store it
    // unchecked.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an ImageView.
    return new SlideElementFragmentBinding((ImageView) rootView);
  }
}
