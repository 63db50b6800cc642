/*
 * Binds the drawer_item_layout_dashboard_light resource to a holder with the same five view fields
 * as the other drawer item holders. Rowcounter, icon, title and viewLine are found by ID, while
 * the RelativeLayout root is reused as wholeLayout. inflate creates the tree and then delegates to
 * bind. bind, which can also be called on a tree that is already inflated, throws on the first
 * absent ID, so a holder it returns has every field non-null.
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

public final class DrawerItemLayoutDashboardLightBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView Rowcounter;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView title;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout wholeLayout;

  /**
   * Plain assignment of references checked in bind; wholeLayout and rootView are one and the same
   * view.
   */
  private DrawerItemLayoutDashboardLightBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView Rowcounter, @NonNull ImageView icon, @NonNull TextView title,
      @NonNull View viewLine, @NonNull RelativeLayout wholeLayout) {
    this.rootView = rootView;
    this.Rowcounter = Rowcounter;
    this.icon = icon;
    this.title = title;
    this.viewLine = viewLine;
    this.wholeLayout = wholeLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root has no container to take layout parameters
   * from and is returned unattached.
   */
  @NonNull
  public static DrawerItemLayoutDashboardLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemLayoutDashboardLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflater returns the item root rather than the parent; attaching, if
    // requested, is done by hand next.
    View root = inflater.inflate(R.layout.drawer_item_layout_dashboard_light, parent, false);
    // A null parent with attachToParent true leads addView to throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a RelativeLayout root holding the four child IDs. The checks run in the order
   * Rowcounter, icon, title, viewLine, and any mismatch of view class shows up as
   * ClassCastException rather than the missing-view error.
   */
  @NonNull
  public static DrawerItemLayoutDashboardLightBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.Rowcounter;
      TextView Rowcounter = (TextView) rootView.findViewById(id);
      if (Rowcounter == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = (ImageView) rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root serves as wholeLayout directly, so this field cannot be the one reported as
      // missing.
      RelativeLayout wholeLayout = (RelativeLayout) rootView;

      return new DrawerItemLayoutDashboardLightBinding((RelativeLayout) rootView, Rowcounter, icon,
          title, viewLine, wholeLayout);
    }
    // id holds the ID whose lookup failed; its resource name is appended to the message so the
    // absent view can be identified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
