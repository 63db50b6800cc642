/*
 * Wraps the inflated ninja_create_geofence layout, whose root must be a LinearLayout, holding its
 * back ImageView, heading TextView, osmdroid MapView, ObliqueView and ProgressBar as final fields.
 * After inflation, bind looks up those five ids in order and throws a NullPointerException naming
 * the first absent one, so a returned instance has every field set.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

import org.osmdroid.views.MapView;

public final class NinjaCreateGeofenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView heading;

  @NonNull
  public final MapView mapviewgeo;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  /**
   * Private; reached only from bind after all five lookups succeed.
   */
  private NinjaCreateGeofenceBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView heading, @NonNull MapView mapviewgeo, @NonNull ObliqueView obliqueView2,
      @NonNull ProgressBar pbr) {
    this.rootView = rootView;
    this.back = back;
    this.heading = heading;
    this.mapviewgeo = mapviewgeo;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NinjaCreateGeofenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NinjaCreateGeofenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the returned view is the layout root; parent only
    // supplies its LayoutParams, and attaching with a null parent would throw NullPointerException
    // from addView.
    View root = inflater.inflate(R.layout.ninja_create_geofence, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NinjaCreateGeofenceBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each null lookup breaks out with id holding the failed resource; for example a missing pbr
    // lets the first four lookups pass and the message names pbr.
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(id);
      if (heading == null) {
        break missingId;
      }

      id = R.id.mapviewgeo;
      MapView mapviewgeo = rootView.findViewById(id);
      if (mapviewgeo == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(id);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(id);
      if (pbr == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new NinjaCreateGeofenceBinding((LinearLayout) rootView, back, heading, mapviewgeo,
          obliqueView2, pbr);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
