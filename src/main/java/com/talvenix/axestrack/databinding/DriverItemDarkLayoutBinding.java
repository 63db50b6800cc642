/*
 * Binds the driver_item_dark_layout resource, whose root is a CardView, to three TextView fields:
 * driverNo, drivername and vehiclename. inflate builds the view tree and passes it to bind, and
 * bind can also wrap a tree inflated elsewhere. bind throws if any of the three IDs is missing, so
 * a holder it returns has every field non-null.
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

public final class DriverItemDarkLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView driverNo;

  @NonNull
  public final TextView drivername;

  @NonNull
  public final TextView vehiclename;

  /**
   * Plain storage of the three references, which bind has already checked for null.
   */
  private DriverItemDarkLayoutBinding(@NonNull CardView rootView, @NonNull TextView driverNo,
      @NonNull TextView drivername, @NonNull TextView vehiclename) {
    this.rootView = rootView;
    this.driverNo = driverNo;
    this.drivername = drivername;
    this.vehiclename = vehiclename;
  }

  /**
   * Narrows the root's type to CardView, so callers can use CardView methods without casting.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DriverItemDarkLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverItemDarkLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; attachment is done by hand below, so bind
    // receives the card root.
    View root = inflater.inflate(R.layout.driver_item_dark_layout, parent, false);
    // attachToParent true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a CardView root. If the three TextViews are found but the root is another type, the
   * final cast throws ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static DriverItemDarkLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.driverNo;
      TextView driverNo = (TextView) rootView.findViewById(id);
      if (driverNo == null) {
        break missingId;
      }

      id = R.id.drivername;
      TextView drivername = (TextView) rootView.findViewById(id);
      if (drivername == null) {
        break missingId;
      }

      id = R.id.vehiclename;
      TextView vehiclename = (TextView) rootView.findViewById(id);
      if (vehiclename == null) {
        break missingId;
      }

      return new DriverItemDarkLayoutBinding((CardView) rootView, driverNo, drivername,
          vehiclename);
    }
    // id keeps the ID that failed, for example R.id.vehiclename when only that view is absent, and
    // its resource name is put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
