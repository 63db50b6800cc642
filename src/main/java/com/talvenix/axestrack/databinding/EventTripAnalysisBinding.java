/*
 * Wraps the event_trip_analysis layout, whose root RelativeLayout doubles as the bgItem field,
 * alongside an ImageView line and a TextView txt. inflate creates the root and bind checks the two
 * children before constructing the binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class EventTripAnalysisBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, because bind assigns the root itself rather than
   * looking up a child.
   */
  @NonNull
  public final RelativeLayout bgItem;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView txt;

  private EventTripAnalysisBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bgItem, @NonNull ImageView line, @NonNull TextView txt) {
    this.rootView = rootView;
    this.bgItem = bgItem;
    this.line = line;
    this.txt = txt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EventTripAnalysisBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EventTripAnalysisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.event_trip_analysis, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EventTripAnalysisBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // No lookup is made here, so bgItem can never be missing and id stays unset until the first
      // real lookup; the cast fails with ClassCastException for a root that is not a
      // RelativeLayout.
      RelativeLayout bgItem = (RelativeLayout) rootView;

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txt;
      TextView txt = rootView.findViewById(id);
      if (txt == null) {
        break missingId;
      }

      return new EventTripAnalysisBinding((RelativeLayout) rootView, bgItem, line, txt);
    }
    // For example, a layout with line but without txt breaks at the second lookup with id equal to
    // R.id.txt, so the message ends with id/txt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
