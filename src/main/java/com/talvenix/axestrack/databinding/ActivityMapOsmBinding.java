/*
 * Binds the views of the activity_map_osm layout to six non-null fields, with the map held as an
 * osmdroid MapView. It uses the same ids as ActivityMapMmiBinding. A caller inflates the layout
 * through an inflate overload or hands an existing root to bind. bind checks each id in order,
 * throws NullPointerException naming the first one absent, and otherwise builds the binding
 * through the private constructor.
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
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

public final class ActivityMapOsmBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FloatingActionButton backMap;

  @NonNull
  public final RelativeLayout flag;

  @NonNull
  public final FloatingActionButton navigate;

  /**
   * An osmdroid MapView found under osm_map. If that id holds a view of an incompatible class, the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final MapView osmMap;

  @NonNull
  public final FloatingActionButton refreshFab;

  @NonNull
  public final TextView title;

  private ActivityMapOsmBinding(@NonNull FrameLayout rootView,
      @NonNull FloatingActionButton backMap, @NonNull RelativeLayout flag,
      @NonNull FloatingActionButton navigate, @NonNull MapView osmMap,
      @NonNull FloatingActionButton refreshFab, @NonNull TextView title) {
    this.rootView = rootView;
    this.backMap = backMap;
    this.flag = flag;
    this.navigate = navigate;
    this.osmMap = osmMap;
    this.refreshFab = refreshFab;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapOsmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapOsmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's FrameLayout root. When
    // attachToParent is true, parent must then be non-null for the manual addView.
    View root = inflater.inflate(R.layout.activity_map_osm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapOsmBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is set before every lookup so that a break leaves it on the first missing view. For
    // example, if osm_map and title are both absent, the error names osm_map.
    missingId: {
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

      id = R.id.navigate;
      FloatingActionButton navigate = rootView.findViewById(id);
      if (navigate == null) {
        break missingId;
      }

      id = R.id.osm_map;
      MapView osmMap = rootView.findViewById(id);
      if (osmMap == null) {
        break missingId;
      }

      id = R.id.refreshFab;
      FloatingActionButton refreshFab = rootView.findViewById(id);
      if (refreshFab == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ActivityMapOsmBinding((FrameLayout) rootView, backMap, flag, navigate, osmMap,
          refreshFab, title);
    }
    // The numeric id is turned into its package:type/entry resource name so the exception message
    // shows which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
