/*
 * Binds the fragment_trip_analysis_row_container_light layout to a holder that keeps only its
 * RelativeLayout root. It matches FragmentTripAnalysisRowContainerBinding except for the inflated
 * resource. No children are looked up, so bind only rejects a null root and casts it.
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

public final class FragmentTripAnalysisRowContainerLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentTripAnalysisRowContainerLightBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripAnalysisRowContainerLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripAnalysisRowContainerLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root, not parent. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_trip_analysis_row_container_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripAnalysisRowContainerLightBinding bind(@NonNull View rootView) {
    // Without this check a null rootView would pass the cast and give a holder whose getRoot()
    // returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentTripAnalysisRowContainerLightBinding((RelativeLayout) rootView);
  }
}
