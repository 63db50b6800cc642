/*
 * Wraps the inflated map_overlay layout, rooted in a FrameLayout, exposing a FloatingActionButton,
 * an AppCompatCheckBox and a RadioGroup with four RadioButtons as final fields. Inflation feeds
 * the root to bind, which checks all seven ids in order and throws a NullPointerException naming
 * the first one absent.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class MapOverlayBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton FabOverlay;

  @NonNull
  public final AppCompatCheckBox checkTraficOverlay;

  @NonNull
  public final RadioGroup maptypeOverlay;

  @NonNull
  public final RadioButton radioHybridOverlay;

  @NonNull
  public final RadioButton radioNormalOverlay;

  @NonNull
  public final RadioButton radioSatelliteOverlay;

  @NonNull
  public final RadioButton radioTerrainOverlay;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private MapOverlayBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton FabOverlay, @NonNull AppCompatCheckBox checkTraficOverlay,
      @NonNull RadioGroup maptypeOverlay, @NonNull RadioButton radioHybridOverlay,
      @NonNull RadioButton radioNormalOverlay, @NonNull RadioButton radioSatelliteOverlay,
      @NonNull RadioButton radioTerrainOverlay) {
    this.rootView = rootView;
    this.FabOverlay = FabOverlay;
    this.checkTraficOverlay = checkTraficOverlay;
    this.maptypeOverlay = maptypeOverlay;
    this.radioHybridOverlay = radioHybridOverlay;
    this.radioNormalOverlay = radioNormalOverlay;
    this.radioSatelliteOverlay = radioSatelliteOverlay;
    this.radioTerrainOverlay = radioTerrainOverlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes from the XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never delegated to the inflater; parent just shapes the root's LayoutParams and
    // the addView below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.map_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOverlayBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed, which the
    // code after the block reports.
    missingId: {
      id = R.id.Fab_overlay;
      // A view with this id of another type makes the assignment throw ClassCastException, since
      // findViewById is generic.
      FloatingActionButton FabOverlay = rootView.findViewById(id);
      if (FabOverlay == null) {
        break missingId;
      }

      id = R.id.check_trafic_overlay;
      AppCompatCheckBox checkTraficOverlay = rootView.findViewById(id);
      if (checkTraficOverlay == null) {
        break missingId;
      }

      id = R.id.maptype_overlay;
      RadioGroup maptypeOverlay = rootView.findViewById(id);
      if (maptypeOverlay == null) {
        break missingId;
      }

      // The radio buttons are searched from the root, not from maptypeOverlay, so bind does not
      // check that they sit inside that RadioGroup.
      id = R.id.radio_hybrid_overlay;
      RadioButton radioHybridOverlay = rootView.findViewById(id);
      if (radioHybridOverlay == null) {
        break missingId;
      }

      id = R.id.radio_normal_overlay;
      RadioButton radioNormalOverlay = rootView.findViewById(id);
      if (radioNormalOverlay == null) {
        break missingId;
      }

      id = R.id.radio_satellite_overlay;
      RadioButton radioSatelliteOverlay = rootView.findViewById(id);
      if (radioSatelliteOverlay == null) {
        break missingId;
      }

      id = R.id.radio_terrain_overlay;
      RadioButton radioTerrainOverlay = rootView.findViewById(id);
      if (radioTerrainOverlay == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if it is not a FrameLayout, even when all seven
      // children were found.
      return new MapOverlayBinding((FrameLayout) rootView, FabOverlay, checkTraficOverlay,
          maptypeOverlay, radioHybridOverlay, radioNormalOverlay, radioSatelliteOverlay,
          radioTerrainOverlay);
    }
    // getResourceName expands that id into its full package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
