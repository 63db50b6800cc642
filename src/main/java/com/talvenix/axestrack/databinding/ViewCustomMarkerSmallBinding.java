/*
 * Inflates the view_custom_marker_small layout, or wraps one already inflated, and exposes its
 * RelativeLayout root and six descendants as typed final fields. No public field refers to the
 * root view. bind resolves each child by id and throws on the first one that is absent.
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

public final class ViewCustomMarkerSmallBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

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

  /**
   * Private; instances come only from bind, once every lookup has succeeded.
   */
  private ViewCustomMarkerSmallBinding(@NonNull RelativeLayout rootView, @NonNull CardView cv,
      @NonNull RelativeLayout ivL, @NonNull ImageView ivU, @NonNull ImageView line,
      @NonNull TextView loc, @NonNull TextView title) {
    this.rootView = rootView;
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
  public static ViewCustomMarkerSmallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerSmallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here for layout params only, and the root is attached below on request.
    // When attachToParent is true, a parent is required, since addView is called on it.
    View root = inflater.inflate(R.layout.view_custom_marker_small, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerSmallBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Lookups run in the order cv, iv_l, iv_u, line, loc, title. Each sets id first, so a break
    // leaves id on the first view not found under the root.
    missingId: {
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

      // The root is cast only here, after all lookups. A root that is not a RelativeLayout
      // therefore fails with ClassCastException only once every child has been found.
      return new ViewCustomMarkerSmallBinding((RelativeLayout) rootView, cv, ivL, ivU, line, loc,
          title);
    }
    // Reached only via break; the numeric id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
