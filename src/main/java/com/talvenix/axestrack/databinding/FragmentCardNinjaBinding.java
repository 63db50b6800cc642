/*
 * Wraps R.layout.fragment_card_ninja, which exposes no child views, so the binding carries only
 * its FrameLayout root.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class FragmentCardNinjaBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentCardNinjaBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardNinjaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardNinjaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand below, and only when asked, so the root is never added to parent
    // twice.
    View root = inflater.inflate(R.layout.fragment_card_ninja, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardNinjaBinding bind(@NonNull View rootView) {
    // Casting null does not fail, so without this check a null root would yield an instance whose
    // getRoot returns null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentCardNinjaBinding((FrameLayout) rootView);
  }
}
