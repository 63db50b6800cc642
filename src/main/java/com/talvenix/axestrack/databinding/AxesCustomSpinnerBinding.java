/*
 * Binds the axes_custom_spinner layout, whose whole tree is a single TextView that serves both as
 * the root and as text1. inflate builds that view and bind wraps it. bind does no lookups, so no
 * view can ever be reported missing.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class AxesCustomSpinnerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text1;

  private AxesCustomSpinnerBinding(@NonNull TextView rootView, @NonNull TextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxesCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxesCustomSpinnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axes_custom_spinner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxesCustomSpinnerBinding bind(@NonNull View rootView) {
    // No findViewById call touches rootView here, so this explicit check is what rejects a null
    // root, with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must itself be a TextView; any other view type throws ClassCastException here.
    TextView text1 = (TextView) rootView;

    return new AxesCustomSpinnerBinding((TextView) rootView, text1);
  }
}
