/*
 * Holds typed references for the fragment_geo_event layout, whose root is a LinearLayout rather
 * than the FrameLayout used by the other bindings here. It combines an osmdroid MapView, a
 * RecyclerView, a Toolbar, a FloatingActionButton and several plain views. inflate creates the
 * tree and passes its root to bind, which checks ten IDs in order and constructs the binding only
 * if none is missing. Every public field is therefore non-null once an instance exists.
 */
package com.talvenix.axestrack.databinding;

import ak.sh.ay.oblique.ObliqueView;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

public final class FragmentGeoEventBinding implements ViewBinding {
  /**
   * The root is a LinearLayout, so getRoot and the cast in bind both use that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RecyclerView eventViewerListView;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final TextView heading;

  @NonNull
  public final MapView mapview;

  @NonNull
  public final LinearLayout noReports;

  @NonNull
  public final ObliqueView obliqueView2;

  @NonNull
  public final ProgressBar pbr;

  /**
   * A plain Toolbar widget found by ID, unlike the bindings that wrap an included toolbar in
   * ToolbarBinding; no nested lookup is done for it.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentGeoEventBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appBarLayout, @NonNull ImageView back,
      @NonNull RecyclerView eventViewerListView, @NonNull FloatingActionButton fabBack,
      @NonNull TextView heading, @NonNull MapView mapview, @NonNull LinearLayout noReports,
      @NonNull ObliqueView obliqueView2, @NonNull ProgressBar pbr, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.back = back;
    this.eventViewerListView = eventViewerListView;
    this.fabBack = fabBack;
    this.heading = heading;
    this.mapview = mapview;
    this.noReports = noReports;
    this.obliqueView2 = obliqueView2;
    this.pbr = pbr;
    this.toolbar = toolbar;
  }

  /**
   * Returns LinearLayout, the narrowest type this layout's root is known to have.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGeoEventBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGeoEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflated root as the return value; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_geo_event, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGeoEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Ten lookups, each preceded by an update of id; the first null breaks out and skips
    // construction. Example: a layout without mapview passes the first five checks and breaks at
    // mapview, so the exception names mapview and no_reports and later IDs are never examined.
    missingId: {
      id = R.id.app_bar_layout;
      RelativeLayout appBarLayout = rootView.findViewById(R.id.app_bar_layout);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      id = R.id.event_viewer_listView;
      RecyclerView eventViewerListView = rootView.findViewById(R.id.event_viewer_listView);
      if (eventViewerListView == null) {
        break missingId;
      }

      id = R.id.fabBack;
      FloatingActionButton fabBack = rootView.findViewById(R.id.fabBack);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = rootView.findViewById(R.id.heading);
      if (heading == null) {
        break missingId;
      }

      id = R.id.mapview;
      // Only the presence of the MapView is checked; bind does not configure it.
      MapView mapview = rootView.findViewById(R.id.mapview);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.no_reports;
      LinearLayout noReports = rootView.findViewById(R.id.no_reports);
      if (noReports == null) {
        break missingId;
      }

      id = R.id.obliqueView2;
      ObliqueView obliqueView2 = rootView.findViewById(R.id.obliqueView2);
      if (obliqueView2 == null) {
        break missingId;
      }

      id = R.id.pbr;
      ProgressBar pbr = rootView.findViewById(R.id.pbr);
      if (pbr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(R.id.toolbar);
      if (toolbar == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a LinearLayout, even when all ten
      // children are present.
      return new FragmentGeoEventBinding((LinearLayout) rootView, appBarLayout, back,
          eventViewerListView, fabBack, heading, mapview, noReports, obliqueView2, pbr, toolbar);
    }
    // Turns the recorded integer ID into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
