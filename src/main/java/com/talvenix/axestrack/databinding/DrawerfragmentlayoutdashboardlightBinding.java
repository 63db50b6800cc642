/*
 * Holds typed references to the views of the drawerfragmentlayoutdashboardlight resource. Its
 * eleven child fields match those of the dashboard fragment holder exactly; only the inflated
 * layout resource differs. inflate builds the tree and forwards it to bind. bind can also be
 * applied to a tree built elsewhere: it resolves each ID in order, throws at the first one that is
 * absent, and otherwise creates the holder. A returned holder therefore has every field non-null,
 * and its final fields stay tied to that single tree.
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
 * The private constructor means bind is the only place instances are created.
 */
public final class DrawerfragmentlayoutdashboardlightBinding implements ViewBinding {
  /**
   * Exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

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
  public final TextView title;

  @NonNull
  public final TextView uname;

  @NonNull
  public final RelativeLayout wholeLayout;

  /**
   * Stores references validated in bind; nothing here checks them again.
   */
  private DrawerfragmentlayoutdashboardlightBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView drawerimage, @NonNull LinearLayout drawerimage1,
      @NonNull ImageView iconQr, @NonNull ImageView line, @NonNull LinearLayout llImgBackground,
      @NonNull LinearLayout navHeaderContainer, @NonNull RecyclerView recyclerView,
      @NonNull ImageView tDash, @NonNull TextView title, @NonNull TextView uname,
      @NonNull RelativeLayout wholeLayout) {
    this.rootView = rootView;
    this.drawerimage = drawerimage;
    this.drawerimage1 = drawerimage1;
    this.iconQr = iconQr;
    this.line = line;
    this.llImgBackground = llImgBackground;
    this.navHeaderContainer = navHeaderContainer;
    this.recyclerView = recyclerView;
    this.tDash = tDash;
    this.title = title;
    this.uname = uname;
    this.wholeLayout = wholeLayout;
  }

  /**
   * Returns the root with its concrete LinearLayout type, so no cast is needed at the call site.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attachment, leaving the caller to place the
   * root.
   */
  @NonNull
  public static DrawerfragmentlayoutdashboardlightBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerfragmentlayoutdashboardlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only, and the returned view is the layout root because
    // attaching is handled separately below.
    View root = inflater.inflate(R.layout.drawerfragmentlayoutdashboardlight, parent, false);
    // If this is true while parent is null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, because the final constructor call casts it. A failing cast
   * throws ClassCastException only after every lookup has found its view.
   */
  @NonNull
  public static DrawerfragmentlayoutdashboardlightBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Lookup order follows the fields, so the first absent ID in this sequence is the one
      // reported.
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

      // R.id.title is required here; a layout that provides title_qr instead stops at this check.
      id = R.id.title;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.uname;
      TextView uname = (TextView) rootView.findViewById(id);
      if (uname == null) {
        break missingId;
      }

      id = R.id.wholeLayout;
      // A view with this ID that is not a RelativeLayout raises ClassCastException rather than the
      // missing-view error.
      RelativeLayout wholeLayout = (RelativeLayout) rootView.findViewById(id);
      if (wholeLayout == null) {
        break missingId;
      }

      return new DrawerfragmentlayoutdashboardlightBinding((LinearLayout) rootView, drawerimage,
          drawerimage1, iconQr, line, llImgBackground, navHeaderContainer, recyclerView, tDash,
          title, uname, wholeLayout);
    }
    // Reached only through a break, while id still names the failed lookup; its resource name goes
    // into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
