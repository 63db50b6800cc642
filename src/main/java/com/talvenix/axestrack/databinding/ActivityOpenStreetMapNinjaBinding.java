/*
 * Holds typed references to the smaller map layout: its frame root, its map view and one floating
 * action button. The inflate methods inflate the layout and pass the root to bind. bind finds both
 * children by ID and either returns a filled instance or throws, naming the first view it could
 * not find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

public final class ActivityOpenStreetMapNinjaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView, because bind stores the cast root here instead of a
   * looked-up child.
   */
  @NonNull
  public final FrameLayout activityOpenStreetMap;

  @NonNull
  public final FloatingActionButton backMap;

  @NonNull
  public final MapView mapview;

  private ActivityOpenStreetMapNinjaBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityOpenStreetMap, @NonNull FloatingActionButton backMap,
      @NonNull MapView mapview) {
    this.rootView = rootView;
    this.activityOpenStreetMap = activityOpenStreetMap;
    this.backMap = backMap;
    this.mapview = mapview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenStreetMapNinjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOpenStreetMapNinjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. When it is true, the root is added with
    // addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_open_street_map_ninja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenStreetMapNinjaBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if the layout root is not a FrameLayout.
      FrameLayout activityOpenStreetMap = (FrameLayout) rootView;

      id = R.id.backMap;
      FloatingActionButton backMap = rootView.findViewById(id);
      if (backMap == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      return new ActivityOpenStreetMapNinjaBinding((FrameLayout) rootView, activityOpenStreetMap,
          backMap, mapview);
    }
    // This is reached only when a lookup breaks out of the block, with id still holding the
    // failing ID. If both backMap and mapview are missing, the message names backMap because it is
    // checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
