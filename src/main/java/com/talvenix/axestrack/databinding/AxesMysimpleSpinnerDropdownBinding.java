/*
 * Binds the axes_mysimple_spinner_dropdown layout: a single CheckedTextView that is both the root
 * and the text1 field. inflate creates it and passes it to bind. bind checks only that the view is
 * non-null and of the right type, since there are no children to look up.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class AxesMysimpleSpinnerDropdownBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final CheckedTextView text1;

  private AxesMysimpleSpinnerDropdownBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView text1) {
    this.rootView = rootView;
    this.text1 = text1;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AxesMysimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AxesMysimpleSpinnerDropdownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, and added to parent afterwards only if attachToParent is true.
    View root = inflater.inflate(R.layout.axes_mysimple_spinner_dropdown, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AxesMysimpleSpinnerDropdownBinding bind(@NonNull View rootView) {
    // Casting null would succeed silently, so without this check a null root would be stored in
    // both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is not a CheckedTextView.
    CheckedTextView text1 = (CheckedTextView) rootView;

    return new AxesMysimpleSpinnerDropdownBinding((CheckedTextView) rootView, text1);
  }
}
