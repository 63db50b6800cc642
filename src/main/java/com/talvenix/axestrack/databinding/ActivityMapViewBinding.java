/*
 * Binds the activity_map_view layout to two non-null fields, an osmdroid MapView and an AndroidX
 * Toolbar, under a LinearLayout root. The inflate overloads pass the new root to bind. bind looks
 * up mapview and then toolbar, throws NullPointerException naming the first missing one, and
 * otherwise builds the binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

import org.osmdroid.views.MapView;

public final class ActivityMapViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMapViewBinding(@NonNull LinearLayout rootView, @NonNull MapView mapview,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.mapview = mapview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMapViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the layout's own root comes back. When attachToParent is true, a non-null
    // parent is needed for the manual addView.
    View root = inflater.inflate(R.layout.activity_map_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMapViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.mapview;
      MapView mapview = rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when both lookups succeeded. rootView must be this layout's LinearLayout
      // root, or the cast throws ClassCastException.
      return new ActivityMapViewBinding((LinearLayout) rootView, mapview, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
