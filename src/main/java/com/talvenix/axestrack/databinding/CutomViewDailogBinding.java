/*
 * Holds typed references to the views of the cutom_view_dailog layout: a LinearLayout root and two
 * TextViews inside it. bind treats the root itself as customizedView, so only the two TextViews
 * are looked up by id. It then returns an instance, or throws an exception naming the first absent
 * one.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class CutomViewDailogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView, so getRoot and this field return the same LinearLayout.
   */
  @NonNull
  public final LinearLayout customizedView;

  @NonNull
  public final TextView nearByCustom;

  @NonNull
  public final TextView stateCustom;

  private CutomViewDailogBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout customizedView, @NonNull TextView nearByCustom,
      @NonNull TextView stateCustom) {
    this.rootView = rootView;
    this.customizedView = customizedView;
    this.nearByCustom = nearByCustom;
    this.stateCustom = stateCustom;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CutomViewDailogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CutomViewDailogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the root, not the parent, is returned.
    View root = inflater.inflate(R.layout.cutom_view_dailog, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CutomViewDailogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a LinearLayout throws
      // ClassCastException even if both TextViews exist. No id is recorded for this view because
      // it cannot be absent.
      LinearLayout customizedView = (LinearLayout) rootView;

      id = R.id.nearByCustom;
      TextView nearByCustom = rootView.findViewById(id);
      if (nearByCustom == null) {
        break missingId;
      }

      id = R.id.stateCustom;
      TextView stateCustom = rootView.findViewById(id);
      if (stateCustom == null) {
        break missingId;
      }

      return new CutomViewDailogBinding((LinearLayout) rootView, customizedView, nearByCustom,
          stateCustom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
