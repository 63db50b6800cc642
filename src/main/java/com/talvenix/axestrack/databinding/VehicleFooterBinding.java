/*
 * Binds the vehicle_footer layout, whose one required child is a MyCircleIndicator exposed as
 * indicator. Either inflate overload passes the new tree to bind, which looks up the indicator and
 * builds the instance, or throws a NullPointerException naming the missing id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.talvenix.axestrack.Utilities.MyCircleIndicator;

public final class VehicleFooterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * If the view under this id is of another class, the assignment in bind throws
   * ClassCastException instead of returning null.
   */
  @NonNull
  public final MyCircleIndicator indicator;

  private VehicleFooterBinding(@NonNull LinearLayout rootView,
      @NonNull MyCircleIndicator indicator) {
    this.rootView = rootView;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_footer, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleFooterBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    missingId: {
      MyCircleIndicator indicator = rootView.findViewById(R.id.indicator);
      if (indicator == null) {
        id = R.id.indicator;
        break missingId;
      }
      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new VehicleFooterBinding((LinearLayout) rootView, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
