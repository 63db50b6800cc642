/*
 * Gives typed access to the vehicle_tcom_card_layout views. inflate builds the tree and hands its
 * root to bind, which looks up two text views and an image view by id. It keeps them, with the
 * RelativeLayout root, in final public fields for callers to fill in.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleTcomCardLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView VehicleName;

  @NonNull
  public final TextView cards;

  @NonNull
  public final ImageView loc;

  private VehicleTcomCardLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView VehicleName, @NonNull TextView cards, @NonNull ImageView loc) {
    this.rootView = rootView;
    this.VehicleName = VehicleName;
    this.cards = cards;
    this.loc = loc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleTcomCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleTcomCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root itself, so bind sees the RelativeLayout.
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.vehicle_tcom_card_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleTcomCardLayoutBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // Lookups run in field order and stop at the first miss; with VehicleName present and cards
    // absent, loc is never searched and the error names cards.
    missingId: {
      id = R.id.VehicleName;
      TextView VehicleName = rootView.findViewById(id);
      if (VehicleName == null) {
        break missingId;
      }

      id = R.id.cards;
      TextView cards = rootView.findViewById(id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.loc;
      ImageView loc = rootView.findViewById(id);
      if (loc == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is handed a view that is not a
      // RelativeLayout.
      return new VehicleTcomCardLayoutBinding((RelativeLayout) rootView, VehicleName, cards, loc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
