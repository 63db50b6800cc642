/*
 * Binds the dashboard_donut_trips_light layout to typed fields in the same way as the non-light
 * donut binding: bind finds the RecyclerView donut_trip_status by id and reuses the CardView root
 * as kilomsChartCard. Both inflate overloads end in bind, which throws with the missing view's
 * resource name, so a returned binding has all fields set.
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

public final class DashboardDonutTripsLightBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RecyclerView donutTripStatus;

  @NonNull
  public final CardView kilomsChartCard;

  private DashboardDonutTripsLightBinding(@NonNull CardView rootView,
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
  public static DashboardDonutTripsLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the root unparented and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardDonutTripsLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here; the attach happens once, in addView below, and
    // requires parent to be non-null.
    View root = inflater.inflate(R.layout.dashboard_donut_trips_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardDonutTripsLightBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.donut_trip_status;
      RecyclerView donutTripStatus = rootView.findViewById(id);
      if (donutTripStatus == null) {
        break missingId;
      }

      // The root doubles as the card and is found without a lookup; a non-CardView root throws
      // ClassCastException here.
      CardView kilomsChartCard = (CardView) rootView;

      return new DashboardDonutTripsLightBinding((CardView) rootView, donutTripStatus,
          kilomsChartCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
