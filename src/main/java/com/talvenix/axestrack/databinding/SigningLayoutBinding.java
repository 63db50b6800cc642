/*
 * Binds signing_layout, a FrameLayout holding an ImageView clear and a DrawSign view. bind finds
 * both by id, clear first, and throws with the id's resource name when one is absent. The inflate
 * overloads only create the root and delegate to bind.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.CustomViews.DrawSign;
import com.talvenix.axestrack.R;

public final class SigningLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView clear;

  /**
   * Typed as DrawSign, so the view under R.id.ds must be of that class or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final DrawSign ds;

  private SigningLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView clear,
      @NonNull DrawSign ds) {
    this.rootView = rootView;
    this.clear = clear;
    this.ds = ds;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SigningLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SigningLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here leaves attaching to addView below, so parent only supplies layout params;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.signing_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SigningLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.clear;
      ImageView clear = rootView.findViewById(id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.ds;
      DrawSign ds = rootView.findViewById(id);
      if (ds == null) {
        break missingId;
      }

      return new SigningLayoutBinding((FrameLayout) rootView, clear, ds);
    }
    // id holds whichever of the two lookups failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
