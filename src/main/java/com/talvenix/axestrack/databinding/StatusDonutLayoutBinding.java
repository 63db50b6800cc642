/*
 * Binds a status tile made of a DonutProgress view and a name label inside a LinearLayout root.
 * bind resolves the two children by ID and fails with the resource name of the first one missing.
 * It reuses the root as tripMainLayout, so that field and getRoot return the same object.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.DonutProgress;

public final class StatusDonutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DonutProgress donutTrip;

  @NonNull
  public final TextView statusName;

  /**
   * Same instance as rootView, so it needs no separate lookup and can never be the missing view.
   */
  @NonNull
  public final LinearLayout tripMainLayout;

  private StatusDonutLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull DonutProgress donutTrip, @NonNull TextView statusName,
      @NonNull LinearLayout tripMainLayout) {
    this.rootView = rootView;
    this.donutTrip = donutTrip;
    this.statusName = statusName;
    this.tripMainLayout = tripMainLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatusDonutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatusDonutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; when attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.status_donut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatusDonutLayoutBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error naming its ID.
    int id;
    missingId: {
      id = R.id.donut_trip;
      // The generic lookup result is assigned straight to DonutProgress, so a view with this ID of
      // another type throws ClassCastException here.
      DonutProgress donutTrip = rootView.findViewById(id);
      if (donutTrip == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = rootView.findViewById(id);
      if (statusName == null) {
        break missingId;
      }

      // No lookup is needed: the field is the root view itself, cast to LinearLayout.
      LinearLayout tripMainLayout = (LinearLayout) rootView;

      return new StatusDonutLayoutBinding((LinearLayout) rootView, donutTrip, statusName,
          tripMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
