/*
 * Binds the header_vehicle_list_demo_4 layout's views to typed fields. inflate builds the view
 * tree and passes the root to bind. bind looks up four required children by id in a fixed order
 * and wraps them with the root only when every one is found. A missing child stops the lookups and
 * raises a NullPointerException naming it.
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

public final class HeaderVehicleListDemo4Binding implements ViewBinding {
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
   * Private; bind is the only caller, so every field holds a view that was checked to be present.
   */
  private HeaderVehicleListDemo4Binding(@NonNull LinearLayout rootView,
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
  public static HeaderVehicleListDemo4Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVehicleListDemo4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater itself never attaches the root. The optional
    // addView below does that, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.header_vehicle_list_demo_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVehicleListDemo4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are absent, the exception names the
    // earliest one checked. If fleet_layout and title_layout are both gone, id is still
    // R.id.fleet_layout when the break fires.
    missingId: {
      id = R.id.closeHeader;
      // findViewById casts its result to the declared type, so a view that has this id but another
      // class fails with a ClassCastException rather than a null.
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

      // Reached only after all four lookups succeed; the root must itself be a LinearLayout or
      // this cast throws.
      return new HeaderVehicleListDemo4Binding((LinearLayout) rootView, closeHeader, fleetLayout,
          titleLayout, vehicleHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
