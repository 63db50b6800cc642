/*
 * Wraps the driver_list_item layout, rooted at a CardView, with three TextView fields for
 * driverNo, drivername and vehiclename. inflate creates the card and passes it to bind, which
 * resolves each text view by id in order and builds the binding only when all three exist.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class DriverListItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView driverNo;

  @NonNull
  public final TextView drivername;

  @NonNull
  public final TextView vehiclename;

  private DriverListItemBinding(@NonNull CardView rootView, @NonNull TextView driverNo,
      @NonNull TextView drivername, @NonNull TextView vehiclename) {
    this.rootView = rootView;
    this.driverNo = driverNo;
    this.drivername = drivername;
    this.vehiclename = vehiclename;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the call returns the card itself;
    // addView then attaches it when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.driver_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, so if both drivername and vehiclename are absent the exception
      // reports drivername, the first one reached.
      id = R.id.driverNo;
      TextView driverNo = rootView.findViewById(id);
      if (driverNo == null) {
        break missingId;
      }

      id = R.id.drivername;
      TextView drivername = rootView.findViewById(id);
      if (drivername == null) {
        break missingId;
      }

      id = R.id.vehiclename;
      TextView vehiclename = rootView.findViewById(id);
      if (vehiclename == null) {
        break missingId;
      }

      // The cast to CardView fails with ClassCastException if the view passed to bind has a
      // different root type.
      return new DriverListItemBinding((CardView) rootView, driverNo, drivername, vehiclename);
    }
    // Only reached through a break, so id holds exactly the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
