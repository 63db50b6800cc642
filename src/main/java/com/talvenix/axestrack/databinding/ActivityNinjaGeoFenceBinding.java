/*
 * Binds the activity_ninja_geo_fence layout, whose root is the only view it exposes. bind does no
 * child lookup. It casts the root to RelativeLayout and stores that same object as both rootView
 * and ninjaMainGeocontainer.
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

public final class ActivityNinjaGeoFenceBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout ninjaMainGeocontainer;

  private ActivityNinjaGeoFenceBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ninjaMainGeocontainer) {
    this.rootView = rootView;
    this.ninjaMainGeocontainer = ninjaMainGeocontainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNinjaGeoFenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNinjaGeoFenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching, when asked, is done by hand after inflating, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_ninja_geo_fence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNinjaGeoFenceBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException with the message rootView before the cast is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RelativeLayout ninjaMainGeocontainer = (RelativeLayout) rootView;

    return new ActivityNinjaGeoFenceBinding((RelativeLayout) rootView, ninjaMainGeocontainer);
  }
}
