/*
 * Holds typed references to the views of the drawerfragmentlayoutdashboard resource. The holder
 * has eleven child fields, with no Rowcounter or viewLine and with a title field in place of
 * titleQr. Both inflate overloads inflate the layout and pass the root to bind; bind alone can
 * also wrap an existing tree. bind searches for each ID in turn and throws on the first one it
 * cannot find. As a result, any holder it returns has every field non-null, and because the fields
 * are final, they keep pointing at the same views for the holder's whole life.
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
 * Built only through bind, since the constructor is private.
 */
public final class DrawerfragmentlayoutdashboardBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as a LinearLayout.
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
   * Assigns the references bind has already checked; no validation happens here, which is why the
   * parameters can all be declared non-null.
   */
  private DrawerfragmentlayoutdashboardBinding(@NonNull LinearLayout rootView,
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
   * The return type is narrowed to LinearLayout, so callers need no cast to use it as that layout
   * class.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attachment, so the root comes back detached and has no
   * container-derived layout parameters.
   */
  @NonNull
  public static DrawerfragmentlayoutdashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DrawerfragmentlayoutdashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only guides layout parameter creation; passing false means the root of this layout,
    // not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.drawerfragmentlayoutdashboard, parent, false);
    // Requires a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires the root to be a LinearLayout. That cast happens last, so a wrongly typed root
   * surfaces as ClassCastException only once all eleven lookups have succeeded.
   */
  @NonNull
  public static DrawerfragmentlayoutdashboardBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one leaves the block and is reported below.
    int id;
    missingId: {
      // Checks run in field order starting here, so when several views are missing the error names
      // the earliest one in this sequence.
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

      // This holder looks up R.id.title here, where the non-dashboard fragment holder uses
      // R.id.title_qr, so a layout with only title_qr fails at this step.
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
      // Because the root is a LinearLayout, the RelativeLayout found here must be a descendant
      // carrying this ID. A view of another class with this ID makes the cast throw
      // ClassCastException.
      RelativeLayout wholeLayout = (RelativeLayout) rootView.findViewById(id);
      if (wholeLayout == null) {
        break missingId;
      }

      return new DrawerfragmentlayoutdashboardBinding((LinearLayout) rootView, drawerimage,
          drawerimage1, iconQr, line, llImgBackground, navHeaderContainer, recyclerView, tDash,
          title, uname, wholeLayout);
    }
    // id is left at the value that failed, and getResourceName turns it into the name used in the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
