/*
 * Inflates the view_custom_marker_ninja layout, or wraps one already inflated, and exposes its
 * RelativeLayout root and seven descendants as typed final fields. The inflate overloads pass the
 * result to bind, which resolves each view by id in a fixed order. bind throws
 * NullPointerException naming the first absent view, so a binding is only built with every field
 * set.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ViewCustomMarkerNinjaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind assigns it by casting the root rather than by an id lookup.
   */
  @NonNull
  public final RelativeLayout bubbleRoot;

  @NonNull
  public final CardView cv;

  @NonNull
  public final LinearLayout infoTitle;

  @NonNull
  public final RelativeLayout ivL;

  @NonNull
  public final ImageView ivU;

  @NonNull
  public final ImageView line;

  @NonNull
  public final TextView loc;

  @NonNull
  public final TextView vehName;

  /**
   * Private; only bind calls it, after all seven lookups have returned non-null views.
   */
  private ViewCustomMarkerNinjaBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout bubbleRoot, @NonNull CardView cv, @NonNull LinearLayout infoTitle,
      @NonNull RelativeLayout ivL, @NonNull ImageView ivU, @NonNull ImageView line,
      @NonNull TextView loc, @NonNull TextView vehName) {
    this.rootView = rootView;
    this.bubbleRoot = bubbleRoot;
    this.cv = cv;
    this.infoTitle = infoTitle;
    this.ivL = ivL;
    this.ivU = ivU;
    this.line = line;
    this.loc = loc;
    this.vehName = vehName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCustomMarkerNinjaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is returned detached for the caller
    // to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCustomMarkerNinjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_custom_marker_ninja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCustomMarkerNinjaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a RelativeLayout throws
      // ClassCastException even if every child exists.
      RelativeLayout bubbleRoot = (RelativeLayout) rootView;

      id = R.id.cv;
      CardView cv = rootView.findViewById(id);
      if (cv == null) {
        break missingId;
      }

      id = R.id.info_title;
      LinearLayout infoTitle = rootView.findViewById(id);
      if (infoTitle == null) {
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

      // veh_name is the last lookup; a layout that lacks only this view still passes the six
      // checks above before failing here.
      id = R.id.veh_name;
      TextView vehName = rootView.findViewById(id);
      if (vehName == null) {
        break missingId;
      }

      return new ViewCustomMarkerNinjaBinding((RelativeLayout) rootView, bubbleRoot, cv, infoTitle,
          ivL, ivU, line, loc, vehName);
    }
    // Converts the id left by the failed step into its resource name, so the exception message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
