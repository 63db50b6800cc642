/*
 * Binds the LinearLayout root of the settings_donuts_trips_dark layout and its four children (two
 * TextViews, an ImageView and a LinearLayout) to final fields. inflate builds the tree and passes
 * the root to bind. bind fetches the children by ID in a set order; if one is absent, it throws a
 * NullPointerException with that view's resource name instead of returning an incomplete binding.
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

public final class SettingsDonutsTripsDarkBinding implements ViewBinding {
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

  /**
   * Called only from bind, after each view was checked non-null. etTripStatus and texttripsstatus
   * are both TextViews, so swapping those two arguments would still compile.
   */
  private SettingsDonutsTripsDarkBinding(@NonNull LinearLayout rootView,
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

  @NonNull
  public static SettingsDonutsTripsDarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsDonutsTripsDarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root's layout params are built for it. With attachToRoot false
    // the inflater returns the new root, which bind requires; a true attachToParent needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.settings_donuts_trips_dark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsDonutsTripsDarkBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress. For example, if et_trip_status is absent, the block exits
    // at once with id equal to R.id.et_trip_status and the remaining three views are never
    // searched.
    missingId: {
      id = R.id.et_trip_status;
      TextView etTripStatus = rootView.findViewById(R.id.et_trip_status);
      if (etTripStatus == null) {
        break missingId;
      }

      id = R.id.imagetripsstatus;
      ImageView imagetripsstatus = rootView.findViewById(R.id.imagetripsstatus);
      if (imagetripsstatus == null) {
        break missingId;
      }

      id = R.id.ll_trip_status;
      LinearLayout llTripStatus = rootView.findViewById(R.id.ll_trip_status);
      if (llTripStatus == null) {
        break missingId;
      }

      id = R.id.texttripsstatus;
      TextView texttripsstatus = rootView.findViewById(R.id.texttripsstatus);
      if (texttripsstatus == null) {
        break missingId;
      }

      return new SettingsDonutsTripsDarkBinding((LinearLayout) rootView, etTripStatus,
          imagetripsstatus, llTripStatus, texttripsstatus);
    }
    // getResourceName turns that id into a package:type/entry string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
