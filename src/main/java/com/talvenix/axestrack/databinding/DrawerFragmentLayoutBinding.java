/*
 * Holds direct references to the views of the drawer_fragment_layout resource, so callers read
 * fields instead of repeating findViewById lookups. Either inflate overload builds the view tree
 * and hands it to bind. bind can also wrap a tree that was inflated elsewhere: it resolves every
 * listed ID under the root, then builds the holder through the private constructor. The root must
 * be a LinearLayout and every ID must resolve, or bind throws before any holder exists, so a
 * returned instance has all fields non-null. The fields are final, so one holder describes exactly
 * one inflated tree.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

/**
 * Instances come only from bind, because the constructor is private and both inflate overloads end
 * in bind.
 */
public final class DrawerFragmentLayoutBinding implements ViewBinding {
  /**
   * The tree's top-level view, exposed only through getRoot so callers get it with its concrete
   * LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView Rowcounter;

  @NonNull
  public final ImageView drawerimage;

  @NonNull
  public final LinearLayout drawerimage1;

  @NonNull
  public final ImageView iconQr;

  @NonNull
  public final ImageView line;

  @NonNull
  public final LinearLayout llImgBackground;

  @NonNull
  public final LinearLayout navHeaderContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ImageView tDash;

  @NonNull
  public final TextView titleQr;

  @NonNull
  public final TextView uname;

  @NonNull
  public final View viewLine;

  @NonNull
  public final RelativeLayout wholeLayout;

  /**
   * Only stores the references it is given; every check happens in bind before this runs, which is
   * what lets each parameter be declared non-null.
   */
  private DrawerFragmentLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView Rowcounter,
      @NonNull ImageView drawerimage, @NonNull LinearLayout drawerimage1,
      @NonNull ImageView iconQr, @NonNull ImageView line, @NonNull LinearLayout llImgBackground,
      @NonNull LinearLayout navHeaderContainer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView tDash, @NonNull TextView titleQr, @NonNull TextView uname,
      @NonNull View viewLine, @NonNull RelativeLayout wholeLayout) {
    this.rootView = rootView;
    this.Rowcounter = Rowcounter;
    this.drawerimage = drawerimage;
    this.drawerimage1 = drawerimage1;
    this.iconQr = iconQr;
    this.line = line;
    this.llImgBackground = llImgBackground;
    this.navHeaderContainer = navHeaderContainer;
    this.recyclerView = recyclerView;
    this.tDash = tDash;
    this.titleQr = titleQr;
    this.uname = uname;
    this.viewLine = viewLine;
    this.wholeLayout = wholeLayout;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, so callers can use layout-specific
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the inflater has no container to build
   * layout parameters for, and the root stays detached until the caller adds it somewhere.
   */
  @NonNull
  public static DrawerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerFragmentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create layout parameters that suit it. Attachment
    // stays false here and is done by hand below, so the view handed to bind is always the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.drawer_fragment_layout, parent, false);
    // A true flag requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout. If the root is another type, the cast in the
   * final constructor call throws ClassCastException, and this happens only after all thirteen
   * lookups have passed.
   */
  @NonNull
  public static DrawerFragmentLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first failure, so when several views are absent
      // only the earliest one in this sequence is named in the error.
      id = R.id.Rowcounter;
      // The cast also checks the class: a view that has this ID but is not a TextView raises
      // ClassCastException instead of the missing-view error.
      TextView Rowcounter = (TextView) rootView.findViewById(id);
      if (Rowcounter == null) {
        break missingId;
      }

      id = R.id.drawerimage;
      ImageView drawerimage = (ImageView) rootView.findViewById(id);
      if (drawerimage == null) {
        break missingId;
      }

      id = R.id.drawerimage1;
      LinearLayout drawerimage1 = (LinearLayout) rootView.findViewById(id);
      if (drawerimage1 == null) {
        break missingId;
      }

      id = R.id.icon_qr;
      ImageView iconQr = (ImageView) rootView.findViewById(id);
      if (iconQr == null) {
        break missingId;
      }

      id = R.id.line;
      ImageView line = (ImageView) rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_img_background;
      LinearLayout llImgBackground = (LinearLayout) rootView.findViewById(id);
      if (llImgBackground == null) {
        break missingId;
      }

      id = R.id.nav_header_container;
      LinearLayout navHeaderContainer = (LinearLayout) rootView.findViewById(id);
      if (navHeaderContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tDash;
      ImageView tDash = (ImageView) rootView.findViewById(id);
      if (tDash == null) {
        break missingId;
      }

      id = R.id.title_qr;
      TextView titleQr = (TextView) rootView.findViewById(id);
      if (titleQr == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = (TextView) rootView.findViewById(id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.wholeLayout;
      // The root is a LinearLayout, so a RelativeLayout found here must be a descendant that
      // carries this ID.
      RelativeLayout wholeLayout = (RelativeLayout) rootView.findViewById(id);
      if (wholeLayout == null) {
        break missingId;
      }

      return new DrawerFragmentLayoutBinding((LinearLayout) rootView, Rowcounter, drawerimage,
          drawerimage1, iconQr, line, llImgBackground, navHeaderContainer, recyclerView, tDash,
          titleQr, uname, viewLine, wholeLayout);
    }
    // id still holds the last ID that was tried, which is the missing one, and getResourceName
    // turns it into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
