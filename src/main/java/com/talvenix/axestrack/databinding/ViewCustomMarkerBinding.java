/*
 * Inflates the view_custom_marker layout, or wraps one already inflated, and exposes its root and
 * six descendants as typed final fields. Both inflate overloads end in bind. bind finds each
 * required view by id under the root, then either builds the binding or throws on the first view
 * that is absent.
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
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ViewCustomMarkerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bubbleRoot holds the same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bubbleRoot;

  @NonNull
  public final CardView cv;

  @NonNull
  public final RelativeLayout ivL;

  @NonNull
  public final ImageView ivU;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView loc;

  @NonNull
  public final TextView title;

  private ViewCustomMarkerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bubbleRoot, @NonNull CardView cv, @NonNull RelativeLayout ivL,
      @NonNull ImageView ivU, @NonNull ImageView line, @NonNull TextView loc,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.bubbleRoot = bubbleRoot;
    this.cv = cv;
    this.ivL = ivL;
    this.ivU = ivU;
    this.line = line;
    this.loc = loc;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params for the root
    // from the parent without adding it. The add happens below, and only when requested.
    View root = inflater.inflate(R.layout.view_custom_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // The root itself serves as bubbleRoot, with no lookup. A root that is not a RelativeLayout
      // fails this cast with ClassCastException before any id is checked.
      RelativeLayout bubbleRoot = (RelativeLayout) rootView;

      // Lookups run in this fixed order, so if both cv and title are absent, only cv is reported.
      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.iv_l;
      RelativeLayout ivL = rootView.findViewById(id);
      if (ivL == null) {
        break missingId;
      }

      id = R.id.iv_u;
      ImageView ivU = rootView.findViewById(id);
      if (ivU == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.loc;
      TextView loc = rootView.findViewById(id);
      if (loc == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new ViewCustomMarkerBinding((RelativeLayout) rootView, bubbleRoot, cv, ivL, ivU, line,
          loc, title);
    }
    // Reached only through a break, when id still holds the id whose lookup returned null. That id
    // is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
