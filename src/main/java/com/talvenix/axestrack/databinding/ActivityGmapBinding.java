/*
 * Binds the activity_gmap layout, rooted at a RelativeLayout, to typed references for its floating
 * buttons, paired text views and cards, the overlay frame, the vehicle-list image and a linear
 * layout. inflate builds the tree and passes it through bind, which is the only path to the
 * private constructor. bind looks up fifteen required IDs one after another. It either returns a
 * binding holding all of them or throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/**
 * All fields are final and set once in the constructor, so a binding always refers to one inflated
 * tree; a new tree needs a new inflate or bind call.
 */
public final class ActivityGmapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton backMap;

  @NonNull
  public final TextView history;

  /**
   * history and history1, like live/live1, mapscard/mapscard1 and mapvieww/mapvieww1, are separate
   * views with separate IDs, and each is looked up and required on its own.
   */
  @NonNull
  public final TextView history1;

  @NonNull
  public final TextView live;

  @NonNull
  public final TextView live1;

  @NonNull
  public final FloatingActionButton mapType;

  @NonNull
  public final CardView mapscard;

  @NonNull
  public final CardView mapscard1;

  @NonNull
  public final TextView mapvieww;

  @NonNull
  public final TextView mapvieww1;

  @NonNull
  public final FloatingActionButton navigate;

  /**
   * Typed as FrameLayout, so the view with ID overlaymap must be a FrameLayout or a subclass of
   * it, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final FrameLayout overlaymap;

  @NonNull
  public final FloatingActionButton refreshFab;

  @NonNull
  public final ImageView vehicleList;

  @NonNull
  public final LinearLayout viewLayout;

  /**
   * Private, and every argument comes from a lookup in bind that has already been checked for
   * null.
   */
  private ActivityGmapBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton backMap, @NonNull TextView history, @NonNull TextView history1,
      @NonNull TextView live, @NonNull TextView live1, @NonNull FloatingActionButton mapType,
      @NonNull CardView mapscard, @NonNull CardView mapscard1, @NonNull TextView mapvieww,
      @NonNull TextView mapvieww1, @NonNull FloatingActionButton navigate,
      @NonNull FrameLayout overlaymap, @NonNull FloatingActionButton refreshFab,
      @NonNull ImageView vehicleList, @NonNull LinearLayout viewLayout) {
    this.rootView = rootView;
    this.backMap = backMap;
    this.history = history;
    this.history1 = history1;
    this.live = live;
    this.live1 = live1;
    this.mapType = mapType;
    this.mapscard = mapscard;
    this.mapscard1 = mapscard1;
    this.mapvieww = mapvieww;
    this.mapvieww1 = mapvieww1;
    this.navigate = navigate;
    this.overlaymap = overlaymap;
    this.refreshFab = refreshFab;
    this.vehicleList = vehicleList;
    this.viewLayout = viewLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGmapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGmapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here; if attachToParent is true, addView does the attaching and
    // parent must be non-null.
    View root = inflater.inflate(R.layout.activity_gmap, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGmapBinding bind(@NonNull View rootView) {
    // Set before every lookup, so the error path after the block knows which ID failed.
    int id;
    missingId: {
      id = R.id.backMap;
      FloatingActionButton backMap = (FloatingActionButton) rootView.findViewById(id);
      if (backMap == null) {
        break missingId;
      }

      id = R.id.history;
      TextView history = (TextView) rootView.findViewById(id);
      if (history == null) {
        break missingId;
      }

      id = R.id.history1;
      TextView history1 = (TextView) rootView.findViewById(id);
      if (history1 == null) {
        break missingId;
      }

      id = R.id.live;
      TextView live = (TextView) rootView.findViewById(id);
      if (live == null) {
        break missingId;
      }

      id = R.id.live1;
      TextView live1 = (TextView) rootView.findViewById(id);
      if (live1 == null) {
        break missingId;
      }

      // The field name mapType comes from the ID map_type; the lookup uses the resource ID, not
      // the field name.
      id = R.id.map_type;
      FloatingActionButton mapType = (FloatingActionButton) rootView.findViewById(id);
      if (mapType == null) {
        break missingId;
      }

      id = R.id.mapscard;
      CardView mapscard = (CardView) rootView.findViewById(id);
      if (mapscard == null) {
        break missingId;
      }

      id = R.id.mapscard1;
      CardView mapscard1 = (CardView) rootView.findViewById(id);
      if (mapscard1 == null) {
        break missingId;
      }

      id = R.id.mapvieww;
      TextView mapvieww = (TextView) rootView.findViewById(id);
      if (mapvieww == null) {
        break missingId;
      }

      id = R.id.mapvieww1;
      TextView mapvieww1 = (TextView) rootView.findViewById(id);
      if (mapvieww1 == null) {
        break missingId;
      }

      id = R.id.navigate;
      FloatingActionButton navigate = (FloatingActionButton) rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.overlaymap;
      FrameLayout overlaymap = (FrameLayout) rootView.findViewById(id);
      if (overlaymap == null) {
        break missingId;
      }

      id = R.id.refreshFab;
      FloatingActionButton refreshFab = (FloatingActionButton) rootView.findViewById(id);
      if (refreshFab == null) {
        break missingId;
      }

      id = R.id.vehicle_list;
      ImageView vehicleList = (ImageView) rootView.findViewById(id);
      if (vehicleList == null) {
        break missingId;
      }

      id = R.id.view_layout;
      LinearLayout viewLayout = (LinearLayout) rootView.findViewById(id);
      if (viewLayout == null) {
        break missingId;
      }

      return new ActivityGmapBinding((RelativeLayout) rootView, backMap, history, history1, live,
          live1, mapType, mapscard, mapscard1, mapvieww, mapvieww1, navigate, overlaymap,
          refreshFab, vehicleList, viewLayout);
    }
    // Example: if the view with ID refreshFab is absent, the checks for backMap through overlaymap
    // pass, the break leaves id as R.id.refreshFab, and the message ends with that ID's resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
