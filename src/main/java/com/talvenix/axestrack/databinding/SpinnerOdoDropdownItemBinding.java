/*
 * Wraps the dropdown item layout for a spinner, giving direct access to its status icon and
 * vehicle name text without repeated lookups. Inflation and binding are separate steps: inflate
 * produces the detached root view, and bind checks that both children exist before the private
 * constructor stores them, so an instance never carries a null field.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SpinnerOdoDropdownItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView statusDropdown;

  @NonNull
  public final TextView vehicleNameOdo;

  /**
   * Private, so instances only come from bind after both lookups succeeded.
   */
  private SpinnerOdoDropdownItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView statusDropdown, @NonNull TextView vehicleNameOdo) {
    this.rootView = rootView;
    this.statusDropdown = statusDropdown;
    this.vehicleNameOdo = vehicleNameOdo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpinnerOdoDropdownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpinnerOdoDropdownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.spinner_odo_dropdown_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpinnerOdoDropdownItemBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to the error naming its ID.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the ID that failed;
      // getResourceName then turns it into a readable name for the message.
      id = R.id.status_dropdown;
      ImageView statusDropdown = rootView.findViewById(id);
      if (statusDropdown == null) {
        break missingId;
      }

      id = R.id.vehicle_name_odo;
      TextView vehicleNameOdo = rootView.findViewById(id);
      if (vehicleNameOdo == null) {
        break missingId;
      }

      return new SpinnerOdoDropdownItemBinding((LinearLayout) rootView, statusDropdown,
          vehicleNameOdo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
