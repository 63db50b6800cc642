/*
 * Wraps a vehicle_type_row layout, a LinearLayout holding one checked text view, so callers reach
 * myVehicleTypeTv without their own lookup; inflate creates the row and bind does the single
 * findViewById and null check.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleTypeRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckedTextView myVehicleTypeTv;

  private VehicleTypeRowBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckedTextView myVehicleTypeTv) {
    this.rootView = rootView;
    this.myVehicleTypeTv = myVehicleTypeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container and is not attached; the
    // caller adds getRoot() where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTypeRowBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.myVehicleTypeTv;
      // findViewById searches the root and all its descendants, so the checked text view may sit
      // at any depth inside the row.
      AppCompatCheckedTextView myVehicleTypeTv = rootView.findViewById(id);
      if (myVehicleTypeTv == null) {
        break missingId;
      }

      return new VehicleTypeRowBinding((LinearLayout) rootView, myVehicleTypeTv);
    }
    // Only reached when myVehicleTypeTv is absent, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
