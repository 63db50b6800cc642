/*
 * Holds references to the trip analysis layout, whose RelativeLayout root doubles as
 * tripAnalysisContainer. inflate builds R.layout.activity_trip_analysis and passes the root to
 * bind. bind looks up only pbr by ID and reports it by name if it is absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityTripAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final RelativeLayout tripAnalysisContainer;

  private ActivityTripAnalysisBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar pbr,
      @NonNull RelativeLayout tripAnalysisContainer) {
    this.rootView = rootView;
    this.pbr = pbr;
    this.tripAnalysisContainer = tripAnalysisContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTripAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTripAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout's root for bind, and parent only supplies layout
    // params; attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_trip_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTripAnalysisBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      // No lookup here: the container is the root itself, so getRoot and tripAnalysisContainer
      // return the same object.
      RelativeLayout tripAnalysisContainer = (RelativeLayout) rootView;

      return new ActivityTripAnalysisBinding((RelativeLayout) rootView, pbr,
          tripAnalysisContainer);
    }
    // Only pbr can lead here, since it is the only ID searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
