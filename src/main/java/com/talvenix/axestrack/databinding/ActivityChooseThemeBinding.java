/*
 * Binds the activity_choose_theme layout, whose root is a FrameLayout, to five typed ImageView
 * references. Both inflate overloads end in bind, which looks the five views up by id in field
 * order. bind throws with the resource name of the first one missing, so a returned binding holds
 * all five.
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

import com.talvenix.axestrack.R;

public final class ActivityChooseThemeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView dark;

  @NonNull
  public final ImageView dialoguetheme;

  @NonNull
  public final ImageView light;

  @NonNull
  public final ImageView shape1;

  @NonNull
  public final ImageView shape2;

  /**
   * All five view parameters are ImageViews, so the compiler cannot catch a swapped argument in
   * the call from bind. That call must list them in this same order.
   */
  private ActivityChooseThemeBinding(@NonNull FrameLayout rootView, @NonNull ImageView dark,
      @NonNull ImageView dialoguetheme, @NonNull ImageView light, @NonNull ImageView shape1,
      @NonNull ImageView shape2) {
    this.rootView = rootView;
    this.dark = dark;
    this.dialoguetheme = dialoguetheme;
    this.light = light;
    this.shape1 = shape1;
    this.shape2 = shape2;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChooseThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. Attaching then happens
    // here by hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_choose_theme, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChooseThemeBinding bind(@NonNull View rootView) {
    // Leaving the block reports the id that was looked up last as missing.
    int id;
    // The lookups run dark, dialoguetheme, light, shape1, shape2. If light and shape2 are both
    // missing, the exception names light.
    missingId: {
      id = R.id.dark;
      ImageView dark = (ImageView) rootView.findViewById(id);
      if (dark == null) {
        break missingId;
      }

      id = R.id.dialoguetheme;
      ImageView dialoguetheme = (ImageView) rootView.findViewById(id);
      if (dialoguetheme == null) {
        break missingId;
      }

      id = R.id.light;
      ImageView light = (ImageView) rootView.findViewById(id);
      if (light == null) {
        break missingId;
      }

      id = R.id.shape1;
      ImageView shape1 = (ImageView) rootView.findViewById(id);
      if (shape1 == null) {
        break missingId;
      }

      id = R.id.shape2;
      ImageView shape2 = (ImageView) rootView.findViewById(id);
      if (shape2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ActivityChooseThemeBinding((FrameLayout) rootView, dark, dialoguetheme, light,
          shape1, shape2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
