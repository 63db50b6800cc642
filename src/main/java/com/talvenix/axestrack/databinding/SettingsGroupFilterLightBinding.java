/*
 * Wraps the settings_group_filter_light layout in typed references, including the editable field
 * etGroupFilters. inflate builds the tree and delegates to bind, which must find all four children
 * before constructing the object, so callers never see a partly filled binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SettingsGroupFilterLightBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it, and bind's cast requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etGroupFilters;

  @NonNull
  public final ImageView imagegroupfilters;

  @NonNull
  public final LinearLayout llGroupFilter;

  @NonNull
  public final TextView textgroupfilters;

  private SettingsGroupFilterLightBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etGroupFilters, @NonNull ImageView imagegroupfilters,
      @NonNull LinearLayout llGroupFilter, @NonNull TextView textgroupfilters) {
    this.rootView = rootView;
    this.etGroupFilters = etGroupFilters;
    this.imagegroupfilters = imagegroupfilters;
    this.llGroupFilter = llGroupFilter;
    this.textgroupfilters = textgroupfilters;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsGroupFilterLightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding by hand lets the parent shape the layout params
   * either way; passing true requires a non-null parent.
   */
  @NonNull
  public static SettingsGroupFilterLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.settings_group_filter_light, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsGroupFilterLightBinding bind(@NonNull View rootView) {
    int id;
    // Each findViewById result is cast to its declared type on assignment, so a view found under
    // the right id but of another class throws ClassCastException instead of reaching the
    // missing-view path.
    missingId: {
      id = R.id.et_group_filters;
      EditText etGroupFilters = rootView.findViewById(id);
      if (etGroupFilters == null) {
        break missingId;
      }

      id = R.id.imagegroupfilters;
      ImageView imagegroupfilters = rootView.findViewById(id);
      if (imagegroupfilters == null) {
        break missingId;
      }

      id = R.id.ll_group_filter;
      LinearLayout llGroupFilter = rootView.findViewById(id);
      if (llGroupFilter == null) {
        break missingId;
      }

      id = R.id.textgroupfilters;
      TextView textgroupfilters = rootView.findViewById(id);
      if (textgroupfilters == null) {
        break missingId;
      }

      return new SettingsGroupFilterLightBinding((LinearLayout) rootView, etGroupFilters,
          imagegroupfilters, llGroupFilter, textgroupfilters);
    }
    // id still names the last lookup tried; for instance, if ll_group_filter is absent, the
    // message carries that id's package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
