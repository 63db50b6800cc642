/*
 * Wraps the open street map screen layout in a typed holder with direct references to its map
 * view, three floating action buttons, a title card with its plate text, a flag container and the
 * nested toolbar. Callers either use one of the inflate methods, which inflate the layout resource
 * and pass the root to bind, or call bind on a root that is already inflated. bind looks up each
 * required child by ID. It either returns an instance with every field filled or throws, so a
 * returned object holds no null view fields.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

public final class ActivityOpenStreetMapBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * This is the same object as rootView: bind stores the cast root here rather than looking up a
   * child.
   */
  @NonNull
  public final FrameLayout activityOpenStreetMap;

  @NonNull
  public final FloatingActionButton backMap;

  @NonNull
  public final RelativeLayout flag;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final FloatingActionButton navigate;

  @NonNull
  public final FloatingActionButton refreshFab;

  @NonNull
  public final CardView titleCard;

  @NonNull
  public final FrameLayout titleLayout;

  @NonNull
  public final TextView titlePlate;

  /**
   * Holds a second binding built from the included toolbar view, so the toolbar's own children are
   * reached through it rather than as fields here.
   */
  @NonNull
  public final ToolbarBinding toolbarMap;

  /**
   * Private, so instances come only from bind, which passes non-null views for every argument.
   */
  private ActivityOpenStreetMapBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout activityOpenStreetMap, @NonNull FloatingActionButton backMap,
      @NonNull RelativeLayout flag, @NonNull MapView mapview, @NonNull FloatingActionButton navigate,
      @NonNull FloatingActionButton refreshFab, @NonNull CardView titleCard,
      @NonNull FrameLayout titleLayout, @NonNull TextView titlePlate,
      @NonNull ToolbarBinding toolbarMap) {
    this.rootView = rootView;
    this.activityOpenStreetMap = activityOpenStreetMap;
    this.backMap = backMap;
    this.flag = flag;
    this.mapview = mapview;
    this.navigate = navigate;
    this.refreshFab = refreshFab;
    this.titleCard = titleCard;
    this.titleLayout = titleLayout;
    this.titlePlate = titlePlate;
    this.toolbarMap = toolbarMap;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOpenStreetMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent goes to the inflater only so that layout params can be taken from it, with attaching
   * turned off. Attaching is done afterwards with addView, so parent must be non-null whenever
   * attachToParent is true, or addView throws.
   */
  @NonNull
  public static ActivityOpenStreetMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_open_street_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOpenStreetMapBinding bind(@NonNull View rootView) {
    // id is set before every lookup, so when a lookup fails and control leaves the block, it still
    // holds the ID of the view that was missing.
    int id;
    missingId: {
      // The root is cast directly, so a layout whose root is not a FrameLayout throws
      // ClassCastException before any lookup runs.
      FrameLayout activityOpenStreetMap = (FrameLayout) rootView;

      id = R.id.backMap;
      FloatingActionButton backMap = rootView.findViewById(id);
      if (backMap == null) {
        break missingId;
      }

      id = R.id.flag;
      RelativeLayout flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.navigate;
      FloatingActionButton navigate = rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.refreshFab;
      FloatingActionButton refreshFab = rootView.findViewById(id);
      if (refreshFab == null) {
        break missingId;
      }

      id = R.id.titleCard;
      CardView titleCard = rootView.findViewById(id);
      if (titleCard == null) {
        break missingId;
      }

      id = R.id.title_layout;
      FrameLayout titleLayout = rootView.findViewById(id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.title_plate;
      TextView titlePlate = rootView.findViewById(id);
      if (titlePlate == null) {
        break missingId;
      }

      id = R.id.toolbar_map;
      View toolbarMap = rootView.findViewById(id);
      if (toolbarMap == null) {
        break missingId;
      }
      // The toolbar is bound only after its view is found, so a missing toolbar is reported by its
      // own ID here rather than failing inside ToolbarBinding.bind.
      ToolbarBinding binding_toolbarMap = ToolbarBinding.bind(toolbarMap);

      return new ActivityOpenStreetMapBinding((FrameLayout) rootView, activityOpenStreetMap,
          backMap, flag, mapview, navigate, refreshFab, titleCard, titleLayout, titlePlate,
          binding_toolbarMap);
    }
    // This is reached only by a break. Lookups run in the order listed, so if both flag and
    // mapview are absent the message names flag, the first one checked. getResourceName turns the
    // numeric ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
