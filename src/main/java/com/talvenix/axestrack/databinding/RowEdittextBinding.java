/*
 * Binds the row_edittext layout, whose only view is an EditText at the root. search and getRoot
 * return the same instance, and no child lookup is needed.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class RowEdittextBinding implements ViewBinding {
  @NonNull
  private final EditText rootView;

  @NonNull
  public final EditText search;

  private RowEdittextBinding(@NonNull EditText rootView, @NonNull EditText search) {
    this.rootView = rootView;
    this.search = search;
  }

  @Override
  @NonNull
  public EditText getRoot() {
    return rootView;
  }

  @NonNull
  public static RowEdittextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowEdittextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the EditText itself. Adding it to parent afterwards
    // needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.row_edittext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowEdittextBinding bind(@NonNull View rootView) {
    // Rejects a null root up front, with the parameter name as the message, because casting null
    // below would succeed and store null in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Fails with ClassCastException if the layout's root is not an EditText.
    EditText search = (EditText) rootView;

    return new RowEdittextBinding((EditText) rootView, search);
  }
}
