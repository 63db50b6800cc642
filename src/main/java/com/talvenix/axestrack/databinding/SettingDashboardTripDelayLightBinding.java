/*
 * Binds the light layout setting_dashboard_trip_delay_light, which must offer the same four ids
 * and view types as the dark trip delay binding. Both inflate overloads end in bind, which checks
 * every child before building the object. A returned binding therefore has all fields non-null,
 * and otherwise bind throws a NullPointerException naming the first absent id.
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

public final class SettingDashboardTripDelayLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etTripDelay;

  @NonNull
  public final ImageView imagetripdelay;

  @NonNull
  public final LinearLayout llTripDelay;

  @NonNull
  public final TextView texttripdelay;

  private SettingDashboardTripDelayLightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etTripDelay, @NonNull ImageView imagetripdelay,
      @NonNull LinearLayout llTripDelay, @NonNull TextView texttripdelay) {
    this.rootView = rootView;
    this.etTripDelay = etTripDelay;
    this.imagetripdelay = imagetripdelay;
    this.llTripDelay = llTripDelay;
    this.texttripdelay = texttripdelay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDashboardTripDelayLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDashboardTripDelayLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created detached and added manually, so root stays the layout's LinearLayout;
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.setting_dashboard_trip_delay_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDashboardTripDelayLightBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: each null result breaks out to the shared error path, and the last value
    // written to id identifies the failed lookup.
    missingId: {
      id = R.id.et_trip_delay;
      // A null rootView throws NullPointerException at this call; a view with the right id but
      // another type throws ClassCastException on assignment.
      TextView etTripDelay = rootView.findViewById(id);
      if (etTripDelay == null) {
        break missingId;
      }

      id = R.id.imagetripdelay;
      ImageView imagetripdelay = rootView.findViewById(id);
      if (imagetripdelay == null) {
        break missingId;
      }

      id = R.id.ll_trip_delay;
      LinearLayout llTripDelay = rootView.findViewById(id);
      if (llTripDelay == null) {
        break missingId;
      }

      id = R.id.texttripdelay;
      TextView texttripdelay = rootView.findViewById(id);
      if (texttripdelay == null) {
        break missingId;
      }

      // Requires the root to be a LinearLayout, else ClassCastException.
      return new SettingDashboardTripDelayLightBinding((LinearLayout) rootView, etTripDelay,
          imagetripdelay, llTripDelay, texttripdelay);
    }
    // Example: if et_trip_delay is missing, the first lookup breaks at once and the message names
    // et_trip_delay, even if the other three exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
