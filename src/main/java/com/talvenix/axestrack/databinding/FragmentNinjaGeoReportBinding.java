/*
 * Binds the fragment_ninja_geo_report layout, whose binding holds only its LinearLayout root and
 * exposes no child views. Both inflate overloads end in bind, which wraps that root.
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

public final class FragmentNinjaGeoReportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentNinjaGeoReportBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNinjaGeoReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNinjaGeoReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_ninja_geo_report, parent, false);
    // The parent is used only for layout params during inflation. Adding the root to it happens
    // here, so a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNinjaGeoReportBinding bind(@NonNull View rootView) {
    // With no child lookups that could fail, this null check is the only validation; a root that
    // is not a LinearLayout still fails the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentNinjaGeoReportBinding((LinearLayout) rootView);
  }
}
