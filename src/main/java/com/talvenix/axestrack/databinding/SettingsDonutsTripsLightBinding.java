/*
 * Wraps the settings_donuts_trips_light layout in typed view references. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up four children by id and throws
 * if any is absent, so each public field is non-null once an instance exists. The object holds no
 * state beyond these references.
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

public final class SettingsDonutsTripsLightBinding implements ViewBinding {
  /**
   * Top of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a root
   * of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etTripStatus;

  @NonNull
  public final ImageView imagetripsstatus;

  @NonNull
  public final LinearLayout llTripStatus;

  @NonNull
  public final TextView texttripsstatus;

  private SettingsDonutsTripsLightBinding(@NonNull LinearLayout rootView,
      @NonNull TextView etTripStatus, @NonNull ImageView imagetripsstatus,
      @NonNull LinearLayout llTripStatus, @NonNull TextView texttripsstatus) {
    this.rootView = rootView;
    this.etTripStatus = etTripStatus;
    this.imagetripsstatus = imagetripsstatus;
    this.llTripStatus = llTripStatus;
    this.texttripsstatus = texttripsstatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached.
   */
  @NonNull
  public static SettingsDonutsTripsLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always passes false to the inflater and attaches by hand, so parent is still used to build
   * layout params; attachToParent true with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static SettingsDonutsTripsLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_donuts_trips_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDonutsTripsLightBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_trip_status;
      TextView etTripStatus = rootView.findViewById(id);
      if (etTripStatus == null) {
        break missingId;
      }

      id = R.id.imagetripsstatus;
      ImageView imagetripsstatus = rootView.findViewById(id);
      if (imagetripsstatus == null) {
        break missingId;
      }

      id = R.id.ll_trip_status;
      LinearLayout llTripStatus = rootView.findViewById(id);
      if (llTripStatus == null) {
        break missingId;
      }

      id = R.id.texttripsstatus;
      TextView texttripsstatus = rootView.findViewById(id);
      if (texttripsstatus == null) {
        break missingId;
      }

      return new SettingsDonutsTripsLightBinding((LinearLayout) rootView, etTripStatus,
          imagetripsstatus, llTripStatus, texttripsstatus);
    }
    // Reached only through break, with id holding the lookup that failed; for example, an absent
    // R.id.imagetripsstatus puts its full resource name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
