/*
 * Binds the axestrack_marker_info layout: a LinearLayout root holding markerTitle and
 * markerSnippet TextViews, so callers can fill both through fields. inflate creates the tree and
 * passes it to bind. bind looks up markerSnippet and then markerTitle, and returns an instance
 * only when both exist; otherwise it throws a NullPointerException naming the absent id.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class AxestrackMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView markerSnippet;

  @NonNull
  public final TextView markerTitle;

  private AxestrackMarkerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView markerSnippet, @NonNull TextView markerTitle) {
    this.rootView = rootView;
    this.markerSnippet = markerSnippet;
    this.markerTitle = markerTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AxestrackMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached, with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxestrackMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.axestrack_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxestrackMarkerInfoBinding bind(@NonNull View rootView) {
    // The id of the first view not found is kept for the error message.
    int id;
    // markerSnippet is tried before markerTitle, so if both are absent the snippet's id is the one
    // reported.
    missingId: {
      id = R.id.markerSnippet;
      TextView markerSnippet = rootView.findViewById(id);
      if (markerSnippet == null) {
        break missingId;
      }

      id = R.id.markerTitle;
      TextView markerTitle = rootView.findViewById(id);
      if (markerTitle == null) {
        break missingId;
      }

      // The LinearLayout cast happens only after both lookups have succeeded.
      return new AxestrackMarkerInfoBinding((LinearLayout) rootView, markerSnippet, markerTitle);
    }
    // getResourceName gives the failed id's name in package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
