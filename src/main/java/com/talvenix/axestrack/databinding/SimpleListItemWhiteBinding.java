/*
 * Binds simple_list_item_white, whose root is itself the TextView exposed as text1White, so the
 * binding needs no child lookup.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class SimpleListItemWhiteBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Same object as rootView; both come from one cast in bind.
   */
  @NonNull
  public final TextView text1White;

  private SimpleListItemWhiteBinding(@NonNull TextView rootView, @NonNull TextView text1White) {
    this.rootView = rootView;
    this.text1White = text1White;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static SimpleListItemWhiteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SimpleListItemWhiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached by the inflater; addView does that only when attachToParent is true.
    View root = inflater.inflate(R.layout.simple_list_item_white, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SimpleListItemWhiteBinding bind(@NonNull View rootView) {
    // The check is explicit because the cast below accepts null and would otherwise store null in
    // both non-null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a TextView throws ClassCastException here.
    TextView text1White = (TextView) rootView;

    return new SimpleListItemWhiteBinding((TextView) rootView, text1White);
  }
}
