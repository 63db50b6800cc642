/*
 * Binds a layout whose LinearLayout root holds a DonutProgress and a status TextView, giving typed
 * references to both. Either inflate method ends in bind, which finds the two children by ID and
 * throws a NullPointerException naming the first one missing.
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

public final class TripDonutLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DonutProgress donutTrip;

  @NonNull
  public final TextView statusName;

  /**
   * Refers to the same object as the root, not to a child; bind assigns the cast root to this
   * field.
   */
  @NonNull
  public final LinearLayout tripMainLayout;

  private TripDonutLayoutBinding(@NonNull LinearLayout rootView, @NonNull DonutProgress donutTrip,
      @NonNull TextView statusName, @NonNull LinearLayout tripMainLayout) {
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
  public static TripDonutLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TripDonutLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only for layout parameters; when attachToParent is true, parent must
    // be non-null for the addView below.
    View root = inflater.inflate(R.layout.trip_donut_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TripDonutLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block so the code after it can report the ID still held
    // in id.
    missingId: {
      id = R.id.donut_trip;
      DonutProgress donutTrip = rootView.findViewById(id);
      if (donutTrip == null) {
        break missingId;
      }

      id = R.id.status_name;
      TextView statusName = rootView.findViewById(id);
      if (statusName == null) {
        break missingId;
      }

      // No lookup is needed, because the root itself fills this role; a root that is not a
      // LinearLayout throws ClassCastException here.
      LinearLayout tripMainLayout = (LinearLayout) rootView;

      return new TripDonutLayoutBinding((LinearLayout) rootView, donutTrip, statusName,
          tripMainLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
