/*
 * Wraps the setting_dashboard_selection_layout_light layout, whose root must be a LinearLayout, in
 * a ViewBinding holder. Callers either inflate the layout through the inflate overloads, which
 * both end in bind, or pass an already inflated view straight to bind. The result exposes that
 * same root through getRoot() and llMain.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SettingDashboardSelectionLayoutLightBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, because bind casts the one root view for both fields and does no
   * child lookup.
   */
  @NonNull
  public final LinearLayout llMain;

  private SettingDashboardSelectionLayoutLightBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llMain) {
    this.rootView = rootView;
    this.llMain = llMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingDashboardSelectionLayoutLightBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout params for the root
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingDashboardSelectionLayoutLightBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView separately keeps root pointing at the layout's own root,
    // which bind needs; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.setting_dashboard_selection_layout_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingDashboardSelectionLayoutLightBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at runtime, so a null view is rejected here, with the argument name
    // as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view passed in is not a LinearLayout.
    LinearLayout llMain = (LinearLayout) rootView;

    return new SettingDashboardSelectionLayoutLightBinding((LinearLayout) rootView, llMain);
  }
}
