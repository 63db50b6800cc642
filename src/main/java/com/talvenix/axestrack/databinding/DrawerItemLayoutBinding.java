/*
 * Binds the drawer_item_layout resource to a holder with four looked-up child views plus the root,
 * which is also exposed as wholeLayout. inflate creates the tree and passes it to bind, and bind
 * can also take a tree that was inflated elsewhere. bind throws if any of the four IDs is absent,
 * so a holder it returns has every field non-null.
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

public final class DrawerItemLayoutBinding implements ViewBinding {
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
   * bind passes the same root object as both rootView and wholeLayout, so the two fields always
   * refer to one view.
   */
  private DrawerItemLayoutBinding(@NonNull RelativeLayout rootView, @NonNull TextView Rowcounter,
      @NonNull ImageView icon, @NonNull TextView title, @NonNull View viewLine,
      @NonNull RelativeLayout wholeLayout) {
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
  public static DrawerItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the layout parameters; attachment happens below, so bind always receives
    // the item's own root.
    View root = inflater.inflate(R.layout.drawer_item_layout, parent, false);
    // Setting attachToParent to true with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks only four IDs, compared with the longer lists in the drawer fragment holders. The root
   * itself needs no lookup.
   */
  @NonNull
  public static DrawerItemLayoutBinding bind(@NonNull View rootView) {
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

      // The root is taken directly rather than found by ID. A root that is not a RelativeLayout
      // therefore fails this cast with ClassCastException, and the missing-view message can never
      // name wholeLayout.
      RelativeLayout wholeLayout = (RelativeLayout) rootView;

      return new DrawerItemLayoutBinding((RelativeLayout) rootView, Rowcounter, icon, title,
          viewLine, wholeLayout);
    }
    // Reached only by a break, with id set to the ID that was not found; that ID is resolved to
    // its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
