/*
 * Binds the vehicle_card layout, exposing its seven required child views as final fields: three
 * TextViews, two LinearLayouts, an ImageView and a CardView. The inflate overloads create the view
 * tree and hand it to bind. bind looks up each id in a fixed order and either builds the instance
 * through the private constructor or throws a NullPointerException naming the first id it could
 * not find.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class VehicleCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView forward;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final TextView overflow;

  @NonNull
  public final LinearLayout relLay;

  @NonNull
  public final TextView title;

  @NonNull
  public final CardView vehicleCard;

  private VehicleCardBinding(@NonNull LinearLayout rootView, @NonNull TextView count,
      @NonNull ImageView forward, @NonNull LinearLayout mainLayout, @NonNull TextView overflow,
      @NonNull LinearLayout relLay, @NonNull TextView title, @NonNull CardView vehicleCard) {
    this.rootView = rootView;
    this.count = count;
    this.forward = forward;
    this.mainLayout = mainLayout;
    this.overflow = overflow;
    this.relLay = relLay;
    this.title = title;
    this.vehicleCard = vehicleCard;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VehicleCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, so the
    // caller must attach and size the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VehicleCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vehicle_card, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VehicleCardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is then reported in the exception.
    int id;
    // Lookups run in field order, and the first break ends the block. If both count and title were
    // absent, only count would be named.
    missingId: {
      TextView count = rootView.findViewById(R.id.count);
      if (count == null) {
        id = R.id.count;
        break missingId;
      }
      ImageView forward = rootView.findViewById(R.id.forward);
      if (forward == null) {
        id = R.id.forward;
        break missingId;
      }
      LinearLayout mainLayout = rootView.findViewById(R.id.main_layout);
      if (mainLayout == null) {
        id = R.id.main_layout;
        break missingId;
      }
      TextView overflow = rootView.findViewById(R.id.overflow);
      if (overflow == null) {
        id = R.id.overflow;
        break missingId;
      }
      LinearLayout relLay = rootView.findViewById(R.id.rel_lay);
      if (relLay == null) {
        id = R.id.rel_lay;
        break missingId;
      }
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }
      CardView vehicleCard = rootView.findViewById(R.id.vehicle_card);
      if (vehicleCard == null) {
        id = R.id.vehicle_card;
        break missingId;
      }
      // Reached only when all seven lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new VehicleCardBinding((LinearLayout) rootView, count, forward, mainLayout, overflow,
          relLay, title, vehicleCard);
    }
    // getResourceName gives the full name, such as package:id/count, so the message names the view
    // rather than its bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
