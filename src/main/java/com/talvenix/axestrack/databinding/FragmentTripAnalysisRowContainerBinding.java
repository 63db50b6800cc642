/*
 * Binds the fragment_trip_analysis_row_container layout, which has no child views with required
 * ids, so the holder keeps only its RelativeLayout root. inflate creates the tree and passes it to
 * bind, which checks the root for null and casts it.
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

public final class FragmentTripAnalysisRowContainerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private FragmentTripAnalysisRowContainerBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripAnalysisRowContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripAnalysisRowContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_trip_analysis_row_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripAnalysisRowContainerBinding bind(@NonNull View rootView) {
    // A cast would let null through into a holder, so this check reports a null argument as a
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new FragmentTripAnalysisRowContainerBinding((RelativeLayout) rootView);
  }
}
