/*
 * Binds a dropdown layout whose root is itself a TextView, with no children. inflate passes that
 * view to bind. bind checks it for null and casts it, and does no ID lookups. The single field and
 * getRoot() therefore return the same object.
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

public final class RegisterDropDownBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView spinnerListItem;

  private RegisterDropDownBinding(@NonNull TextView rootView, @NonNull TextView spinnerListItem) {
    this.rootView = rootView;
    this.spinnerListItem = spinnerListItem;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static RegisterDropDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterDropDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.register_drop_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RegisterDropDownBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the list item view, so both the constructor arguments below are this same
    // object. If the layout root is not a TextView, the cast throws ClassCastException.
    TextView spinnerListItem = (TextView) rootView;

    return new RegisterDropDownBinding((TextView) rootView, spinnerListItem);
  }
}
