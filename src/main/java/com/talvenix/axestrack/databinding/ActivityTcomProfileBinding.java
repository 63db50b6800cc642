/*
 * Binds the profile layout, whose only bound view is its RelativeLayout root. inflate builds
 * R.layout.activity_tcom_profile and passes the root to bind. bind performs no child lookups, so
 * it never reports a missing ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTcomProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout tcomMainContainer;

  private ActivityTcomProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout tcomMainContainer) {
    this.rootView = rootView;
    this.tcomMainContainer = tcomMainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTcomProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTcomProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_tcom_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTcomProfileBinding bind(@NonNull View rootView) {
    // A cast of null would succeed, so without this check a null root would be stored silently
    // instead of failing with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tcomMainContainer is the root itself, so this field and getRoot return the same object.
    RelativeLayout tcomMainContainer = (RelativeLayout) rootView;

    return new ActivityTcomProfileBinding((RelativeLayout) rootView, tcomMainContainer);
  }
}
