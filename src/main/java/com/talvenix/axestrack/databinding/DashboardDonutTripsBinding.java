/*
 * Binds the dashboard_donut_trips layout, a CardView root holding a RecyclerView, to typed fields.
 * inflate passes the inflated root to bind, which finds the RecyclerView by id and reuses the root
 * as kilomsChartCard. If the RecyclerView is absent, bind throws with that view's resource name.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DashboardDonutTripsBinding implements ViewBinding {
  /**
   * Same object as kilomsChartCard.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView donutTripStatus;

  @NonNull
  public final CardView kilomsChartCard;

  private DashboardDonutTripsBinding(@NonNull CardView rootView,
      @NonNull RecyclerView donutTripStatus, @NonNull CardView kilomsChartCard) {
    this.rootView = rootView;
    this.donutTripStatus = donutTripStatus;
    this.kilomsChartCard = kilomsChartCard;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardDonutTripsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDonutTripsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not forwarded; a parent only supplies layout params, and addView below
    // attaches the root.
    View root = inflater.inflate(R.layout.dashboard_donut_trips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDonutTripsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.donut_trip_status;
      RecyclerView donutTripStatus = rootView.findViewById(id);
      if (donutTripStatus == null) {
        break missingId;
      }

      // No lookup: the card is the root, so a root that is not a CardView fails here with
      // ClassCastException, after the RecyclerView check.
      CardView kilomsChartCard = (CardView) rootView;

      return new DashboardDonutTripsBinding((CardView) rootView, donutTripStatus, kilomsChartCard);
    }
    // Only donut_trip_status can reach this path.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
