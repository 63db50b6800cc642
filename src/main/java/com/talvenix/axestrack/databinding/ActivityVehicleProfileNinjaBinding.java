/*
 * Binds the vehicle profile screen's layout to typed view fields. inflate builds the tree from the
 * activity_vehicle__profile__ninja layout, then bind looks up seven required children by id in a
 * fixed order. It throws on the first one that is absent, so a returned binding never holds a null
 * view.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * One instance per inflated tree; the private constructor is reachable only through bind.
 */
public final class ActivityVehicleProfileNinjaBinding implements ViewBinding {
  /**
   * bind casts the root to LinearLayout, so a root of another type fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout noVehicles;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  @NonNull
  public final SwipeRefreshLayout swipeContinerVehicle;

  @NonNull
  public final RecyclerView vehicleprofilelist;

  private ActivityVehicleProfileNinjaBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView heading, @NonNull LinearLayout noVehicles,
      @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr,
      @NonNull SwipeRefreshLayout swipeContinerVehicle, @NonNull RecyclerView vehicleprofilelist) {
    this.rootView = rootView;
    this.back = back;
    this.heading = heading;
    this.noVehicles = noVehicles;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.swipeContinerVehicle = swipeContinerVehicle;
    this.vehicleprofilelist = vehicleprofilelist;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVehicleProfileNinjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVehicleProfileNinjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachment off; the root is added to the parent below only when the caller
    // asks for it.
    View root = inflater.inflate(R.layout.activity_vehicle__profile__ninja, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVehicleProfileNinjaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is updated before every lookup, so a null result leaves it naming the missing view. For
    // example, if swipeContinerVehicle is absent, the first five views are found and the exception
    // names that resource.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.no_vehicles;
      LinearLayout noVehicles = rootView.findViewById(id);
      if (noVehicles == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.swipeContinerVehicle;
      SwipeRefreshLayout swipeContinerVehicle = rootView.findViewById(id);
      if (swipeContinerVehicle == null) {
        break missingId;
      }

      id = R.id.vehicleprofilelist;
      RecyclerView vehicleprofilelist = rootView.findViewById(id);
      if (vehicleprofilelist == null) {
        break missingId;
      }

      // Reached only after all seven lookups return non-null views.
      return new ActivityVehicleProfileNinjaBinding((LinearLayout) rootView, back, heading,
          noVehicles, obliqueView2, pbr, swipeContinerVehicle, vehicleprofilelist);
    }
    // The id is resolved to its resource name only on failure, then thrown as a
    // NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
