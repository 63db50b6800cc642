/*
 * Binds the activity_event_viewer_list layout, whose root is a LinearLayout, to typed fields for
 * its app bar, event list, back button, osmdroid MapView and toolbar. inflate builds the view tree
 * and hands it to bind. bind checks each required ID in order and creates the binding only when
 * all of them are present; otherwise it throws a NullPointerException that names the missing ID.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.osmdroid.views.MapView;

public final class ActivityEventViewerListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final ListView eventViewerListView;

  @NonNull
  public final FloatingActionButton fabBack;

  /**
   * An osmdroid map view; the binding only stores this reference and does not set up or start the
   * map.
   */
  @NonNull
  public final MapView mapview;

  @NonNull
  public final Toolbar toolbar;

  private ActivityEventViewerListBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout appBarLayout, @NonNull ListView eventViewerListView,
      @NonNull FloatingActionButton fabBack, @NonNull MapView mapview, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.eventViewerListView = eventViewerListView;
    this.fabBack = fabBack;
    this.mapview = mapview;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventViewerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventViewerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; addView below does, so a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_event_viewer_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventViewerListBinding bind(@NonNull View rootView) {
    int id;
    // The root is not stored as a named field; it is cast to LinearLayout only when the binding is
    // built, after all five lookups succeed, so a root of the wrong type shows up there as a
    // ClassCastException.
    missingId: {
      id = R.id.app_bar_layout;
      RelativeLayout appBarLayout = (RelativeLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.event_viewer_listView;
      ListView eventViewerListView = (ListView) rootView.findViewById(id);
      if (eventViewerListView == null) {
        break missingId;
      }

      id = R.id.fabBack;
      FloatingActionButton fabBack = (FloatingActionButton) rootView.findViewById(id);
      if (fabBack == null) {
        break missingId;
      }

      id = R.id.mapview;
      MapView mapview = (MapView) rootView.findViewById(id);
      if (mapview == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityEventViewerListBinding((LinearLayout) rootView, appBarLayout,
          eventViewerListView, fabBack, mapview, toolbar);
    }
    // id holds whichever lookup broke out. For example, it is R.id.fabBack if the floating button
    // is missing, and that ID's resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
