/*
 * Binds the header_vehical_list layout's views to typed fields, so callers can reach them without
 * their own lookups. Either inflate overload builds the view tree and hands its root to bind. bind
 * finds each required child by id in a fixed order and returns an instance holding the root and
 * all five children. The first lookup that comes back null ends the search and raises a
 * NullPointerException naming that id, so a partly filled binding is never returned.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class HeaderVehicalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView closeHeader;

  @NonNull
  public final RelativeLayout flag;

  @NonNull
  public final FrameLayout fleetLayout;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView vehicleHeaderName;

  /**
   * Private, so every instance comes from bind after all five views were found, and the final
   * fields keep those same views for the binding's life.
   */
  private HeaderVehicalListBinding(@NonNull LinearLayout rootView, @NonNull ImageView closeHeader,
      @NonNull RelativeLayout flag, @NonNull FrameLayout fleetLayout,
      @NonNull FrameLayout titleLayout, @NonNull TextView vehicleHeaderName) {
    this.rootView = rootView;
    this.closeHeader = closeHeader;
    this.flag = flag;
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
  public static HeaderVehicalListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderVehicalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout params apply to the root, and attaching is left to
    // addView below. attachToParent true with a null parent reaches parent.addView and throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.header_vehical_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderVehicalListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each failed lookup breaks straight to the error path below the block. For example, if
    // closeHeader and flag are both missing, the break after the first lookup leaves id at
    // R.id.closeHeader, so only closeHeader is named.
    missingId: {
      id = R.id.closeHeader;
      ImageView closeHeader = rootView.findViewById(id);
      if (closeHeader == null) {
        break missingId;
      }

      id = R.id.flag;
      RelativeLayout flag = rootView.findViewById(id);
      if (flag == null) {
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

      // The cast assumes the layout's top element is a LinearLayout; any other root type fails
      // here with a ClassCastException.
      return new HeaderVehicalListBinding((LinearLayout) rootView, closeHeader, flag, fleetLayout,
          titleLayout, vehicleHeaderName);
    }
    // getResourceName turns the numeric id back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
