/*
 * Binds the header_vehicle_list_demo_map layout's views to typed fields. inflate creates the tree
 * and passes the root to bind. bind then finds six required children in a fixed order and wraps
 * them with the root. It returns only a complete binding: the first child it fails to find raises
 * a NullPointerException carrying that child's resource name. The field set matches the map_4
 * variant exactly, so code written against one reads the same fields on the other.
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

public final class HeaderVehicleListDemoMapBinding implements ViewBinding {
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
   * Private, so bind is the single path that fills these six final fields, each with a view
   * already checked to be non-null.
   */
  private HeaderVehicleListDemoMapBinding(@NonNull LinearLayout rootView,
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
  public static HeaderVehicleListDemoMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller places getRoot() where it
    // is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVehicleListDemoMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while still applying the parent's layout
    // params. The explicit addView then needs parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.header_vehicle_list_demo_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVehicleListDemoMapBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before each lookup, so when a break fires it holds exactly the id that
    // failed. Views checked later are never looked up in that case.
    missingId: {
      id = R.id.closeHeader;
      // The generic findViewById casts to ImageView here, so a view of another class under this id
      // throws a ClassCastException instead of taking the break.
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

      // The top element must be a LinearLayout; otherwise this cast fails even though every child
      // was found.
      return new HeaderVehicleListDemoMapBinding((LinearLayout) rootView, closeHeader, fleetLayout,
          headerline, linearLayoutHeader, titleLayout, vehicleHeaderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
