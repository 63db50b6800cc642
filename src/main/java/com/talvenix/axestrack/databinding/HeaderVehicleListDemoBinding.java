/*
 * Binds the header_vehicle_list_demo layout's views to typed fields. Callers either inflate the
 * layout through this class or hand an existing root to bind. bind checks four required children
 * in order and builds the binding only once all are found. The first absent child causes a
 * NullPointerException that names its id, so no instance exists with a missing view.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class HeaderVehicleListDemoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeHeader;

  @NonNull
  public final FrameLayout fleetLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView vehicleHeaderName;

  /**
   * Only bind calls this, and only once all four lookups succeed; the fields are never reassigned.
   */
  private HeaderVehicleListDemoBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeHeader, @NonNull FrameLayout fleetLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView vehicleHeaderName) {
    this.rootView = rootView;
    this.closeHeader = closeHeader;
    this.fleetLayout = fleetLayout;
    this.titleLayout = titleLayout;
    this.vehicleHeaderName = vehicleHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVehicleListDemoBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment; the caller must add getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVehicleListDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the root take that parent's layout
    // params. A true attachToParent then adds the root explicitly and needs a non-null parent.
    View root = inflater.inflate(R.layout.header_vehicle_list_demo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVehicleListDemoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null from any lookup breaks out here with id still set to that lookup's id. The lines
    // after the block rely on this to build the message, so id must be assigned before each
    // findViewById.
    missingId: {
      id = R.id.closeHeader;
      ImageView closeHeader = rootView.findViewById(id);
      if (closeHeader == null) {
        break missingId;
      }

      id = R.id.fleet_layout;
      FrameLayout fleetLayout = rootView.findViewById(id);
      if (fleetLayout == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.vehicle_header_name;
      TextView vehicleHeaderName = rootView.findViewById(id);
      if (vehicleHeaderName == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails here with a ClassCastException, after every child
      // was already found.
      return new HeaderVehicleListDemoBinding((LinearLayout) rootView, closeHeader, fleetLayout,
          titleLayout, vehicleHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
