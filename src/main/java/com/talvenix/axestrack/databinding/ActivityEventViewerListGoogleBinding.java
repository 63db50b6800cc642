/*
 * Binds the activity_event_viewer_list_google layout, rooted at a CardView, to typed fields for
 * its app bar, container, event list, back button and two toolbars. Callers inflate through either
 * overload or pass an existing view to bind. bind finds each required view, stops at the first
 * absent ID with a NullPointerException naming it, and otherwise builds a binding whose fields are
 * all final.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class ActivityEventViewerListGoogleBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout appBarLayout;

  @NonNull
  public final LinearLayout containerLayout;

  @NonNull
  public final ListView eventViewerListView;

  @NonNull
  public final FloatingActionButton fabBack;

  @NonNull
  public final Toolbar toolbar;

  /**
   * A second Toolbar with its own ID; bind requires both toolbar and toolbar1 to be present.
   */
  @NonNull
  public final Toolbar toolbar1;

  private ActivityEventViewerListGoogleBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout appBarLayout, @NonNull LinearLayout containerLayout,
      @NonNull ListView eventViewerListView, @NonNull FloatingActionButton fabBack,
      @NonNull Toolbar toolbar, @NonNull Toolbar toolbar1) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.containerLayout = containerLayout;
    this.eventViewerListView = eventViewerListView;
    this.fabBack = fabBack;
    this.toolbar = toolbar;
    this.toolbar1 = toolbar1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEventViewerListGoogleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEventViewerListGoogleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so the parent only supplies LayoutParams; when attaching is
    // requested, the parent must be non-null.
    View root = inflater.inflate(R.layout.activity_event_viewer_list_google, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEventViewerListGoogleBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order app_bar_layout, container_layout, event_viewer_listView, fabBack,
    // toolbar, toolbar1, and the first null breaks out with id still set to that ID.
    missingId: {
      id = R.id.app_bar_layout;
      RelativeLayout appBarLayout = (RelativeLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.container_layout;
      LinearLayout containerLayout = (LinearLayout) rootView.findViewById(id);
      if (containerLayout == null) {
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

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar1;
      Toolbar toolbar1 = (Toolbar) rootView.findViewById(id);
      if (toolbar1 == null) {
        break missingId;
      }

      // The root is cast to CardView only here, after every lookup has passed, so a root of
      // another type fails with ClassCastException rather than the missing-view message.
      return new ActivityEventViewerListGoogleBinding((CardView) rootView, appBarLayout,
          containerLayout, eventViewerListView, fabBack, toolbar, toolbar1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
