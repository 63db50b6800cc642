/*
 * Wraps the et_layout layout, a LinearLayout root holding one EditText exposed as pass; inflate
 * builds the view and bind checks for that single child.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class EtLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText pass;

  private EtLayoutBinding(@NonNull LinearLayout rootView, @NonNull EditText pass) {
    this.rootView = rootView;
    this.pass = pass;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EtLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EtLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that bind receives it rather than the parent; a true
    // attachToParent then adds it and needs a non-null parent.
    View root = inflater.inflate(R.layout.et_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EtLayoutBinding bind(@NonNull View rootView) {
    // With a single required child there is no labeled block, so the missing case throws directly
    // with the resource name of R.id.pass.
    EditText pass = rootView.findViewById(R.id.pass);
    if (pass == null) {
      String missingId = rootView.getResources().getResourceName(R.id.pass);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new EtLayoutBinding((LinearLayout) rootView, pass);
  }
}
