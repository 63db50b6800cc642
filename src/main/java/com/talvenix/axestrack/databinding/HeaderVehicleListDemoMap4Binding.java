/*
 * Binds the header_vehicle_list_demo_map_4 layout's views to typed fields. The two inflate
 * overloads create the view tree and forward its root to bind. bind resolves six required children
 * in a fixed order and builds an instance only after all are found. The first missing child stops
 * the search with a NullPointerException naming its id. Unlike the header bindings without the map
 * suffix, this one also holds headerline and a nested LinearLayout found by linear_layout_header.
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

public final class HeaderVehicleListDemoMap4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeHeader;

  @NonNull
  public final FrameLayout fleetLayout;

  @NonNull
  public final ImageView headerline;

  @NonNull
  public final LinearLayout linearLayoutHeader;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView vehicleHeaderName;

  /**
   * Private, so the six child fields can only be filled by bind with views it has already found.
   */
  private HeaderVehicleListDemoMap4Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView closeHeader, @NonNull FrameLayout fleetLayout,
      @NonNull ImageView headerline, @NonNull LinearLayout linearLayoutHeader,
      @NonNull FrameLayout titleLayout, @NonNull TextView vehicleHeaderName) {
    this.rootView = rootView;
    this.closeHeader = closeHeader;
    this.fleetLayout = fleetLayout;
    this.headerline = headerline;
    this.linearLayoutHeader = linearLayoutHeader;
    this.titleLayout = titleLayout;
    this.vehicleHeaderName = vehicleHeaderName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderVehicleListDemoMap4Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and false: the root is neither attached
    // nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVehicleListDemoMap4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params at this step; attachment happens separately through
    // addView. That addView call throws a NullPointerException if attachToParent is true and
    // parent is null.
    View root = inflater.inflate(R.layout.header_vehicle_list_demo_map_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVehicleListDemoMap4Binding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups go closeHeader, fleet_layout, headerline, linear_layout_header, title_layout,
    // vehicle_header_name, and the first null breaks out. For example, if only headerline and
    // title_layout are missing, id stops at R.id.headerline and the message names headerline
    // alone.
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

      id = R.id.headerline;
      ImageView headerline = rootView.findViewById(id);
      if (headerline == null) {
        break missingId;
      }

      id = R.id.linear_layout_header;
      // This is a child found by id, kept apart from rootView, even though both are LinearLayouts.
      LinearLayout linearLayoutHeader = rootView.findViewById(id);
      if (linearLayoutHeader == null) {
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

      // Reached only when all six children are present; a top element that is not a LinearLayout
      // makes this cast throw a ClassCastException.
      return new HeaderVehicleListDemoMap4Binding((LinearLayout) rootView, closeHeader, fleetLayout,
          headerline, linearLayoutHeader, titleLayout, vehicleHeaderName);
    }
    // getResourceName maps the id back to its resource name so the exception says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
