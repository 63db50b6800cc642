/*
 * Binds a dropdown item layout whose root is a single CheckedTextView. inflate passes that root to
 * bind. bind rejects a null root and casts the view directly, with no ID lookups, so
 * spinnerDropdown and getRoot() return the same object. Because the type is CheckedTextView,
 * callers can set both the text and the checked state through that one field.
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

public final class RegisterDropDownItemBinding implements ViewBinding {
  @NonNull
  private final CheckedTextView rootView;

  @NonNull
  public final CheckedTextView spinnerDropdown;

  private RegisterDropDownItemBinding(@NonNull CheckedTextView rootView,
      @NonNull CheckedTextView spinnerDropdown) {
    this.rootView = rootView;
    this.spinnerDropdown = spinnerDropdown;
  }

  @Override
  @NonNull
  public CheckedTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDropDownItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDropDownItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false so that the inflater returns the CheckedTextView itself; with attach
    // true it would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.register_drop_down_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDropDownItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This cast throws ClassCastException if the layout root is not a CheckedTextView; both stored
    // references point to this one view.
    CheckedTextView spinnerDropdown = (CheckedTextView) rootView;

    return new RegisterDropDownItemBinding((CheckedTextView) rootView, spinnerDropdown);
  }
}
