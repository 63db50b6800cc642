/*
 * Binds the activity_lock_screen3 layout, whose LinearLayout root holds two buttons and a password
 * field, to final typed fields. The two-argument inflate and bind do the work. inflate creates the
 * root and hands it to bind, and bind resolves the three views in a fixed order before calling the
 * private constructor.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityLockScreen3Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backVLS3Button;

  @NonNull
  public final Button buttonValidatePassword;

  @NonNull
  public final EditText editTextVerifyPassword;

  private ActivityLockScreen3Binding(@NonNull LinearLayout rootView,
      @NonNull Button backVLS3Button, @NonNull Button buttonValidatePassword,
      @NonNull EditText editTextVerifyPassword) {
    this.rootView = rootView;
    this.backVLS3Button = backVLS3Button;
    this.buttonValidatePassword = buttonValidatePassword;
    this.editTextVerifyPassword = editTextVerifyPassword;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreen3Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreen3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_lock_screen3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreen3Binding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If both back_VL_S3_button and
    // editTextVerifyPassword are absent, only back_VL_S3_button is reported.
    missingId: {
      id = R.id.back_VL_S3_button;
      Button backVLS3Button = rootView.findViewById(id);
      if (backVLS3Button == null) {
        break missingId;
      }

      id = R.id.buttonValidatePassword;
      Button buttonValidatePassword = rootView.findViewById(id);
      if (buttonValidatePassword == null) {
        break missingId;
      }

      id = R.id.editTextVerifyPassword;
      EditText editTextVerifyPassword = rootView.findViewById(id);
      if (editTextVerifyPassword == null) {
        break missingId;
      }

      // The cast assumes the root view is a LinearLayout. Binding any other root type throws
      // ClassCastException here, after all lookups have succeeded.
      return new ActivityLockScreen3Binding((LinearLayout) rootView, backVLS3Button,
          buttonValidatePassword, editTextVerifyPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
