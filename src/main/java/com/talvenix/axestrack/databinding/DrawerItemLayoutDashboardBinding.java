/*
 * Binds the drawer_item_layout_dashboard resource to a holder. The holder has the same shape as
 * the plain drawer item holder: Rowcounter, icon, title and viewLine are looked up, and the
 * RelativeLayout root doubles as wholeLayout. inflate builds the tree and forwards it to bind,
 * which is also usable on its own for a tree that already exists. If any of the four IDs is
 * missing, bind throws, so a holder that is returned has every field set.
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

public final class DrawerItemLayoutDashboardBinding implements ViewBinding {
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
   * Stores references only; rootView and wholeLayout arrive as the same object from bind.
   */
  private DrawerItemLayoutDashboardBinding(@NonNull RelativeLayout rootView,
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

  @NonNull
  public static DrawerItemLayoutDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemLayoutDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs the layout parameters, but attaching is deferred to the check below, so
    // bind sees the inflated root itself.
    View root = inflater.inflate(R.layout.drawer_item_layout_dashboard, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout. If the four children are found but the root has another
   * type, the wholeLayout cast throws ClassCastException instead of the missing-view exception.
   */
  @NonNull
  public static DrawerItemLayoutDashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      id = R.id.Rowcounter;
      TextView Rowcounter = (TextView) rootView.findViewById(id);
      if (Rowcounter == null) {
        break missingId;
      }

      // For example, if both icon and title were absent, only icon would be reported, because the
      // block is left at the first failed check.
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

      // wholeLayout needs no ID lookup, because the root view itself fills this role.
      RelativeLayout wholeLayout = (RelativeLayout) rootView;

      return new DrawerItemLayoutDashboardBinding((RelativeLayout) rootView, Rowcounter, icon, title,
          viewLine, wholeLayout);
    }
    // Turns the failing numeric ID back into its resource name, so the NullPointerException text
    // says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
