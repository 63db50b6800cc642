/*
 * Binds the activity_ninja_profile layout by exposing its root as a RelativeLayout. bind performs
 * no child lookups, so the only ways it fails are a null root or a root of another type. It stores
 * the one cast root as both rootView and ninjaMainContainer.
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

public final class ActivityNinjaProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ninjaMainContainer;

  private ActivityNinjaProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ninjaMainContainer) {
    this.rootView = rootView;
    this.ninjaMainContainer = ninjaMainContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNinjaProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNinjaProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added to it by hand when attachToParent
    // is true, which then requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_ninja_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNinjaProfileBinding bind(@NonNull View rootView) {
    // An explicit null check throws with the message rootView before any cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout ninjaMainContainer = (RelativeLayout) rootView;

    return new ActivityNinjaProfileBinding((RelativeLayout) rootView, ninjaMainContainer);
  }
}
