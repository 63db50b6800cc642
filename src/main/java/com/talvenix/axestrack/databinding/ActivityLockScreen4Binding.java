/*
 * Maps the activity_lock_screen4 layout onto a binding with two buttons, a checkbox and two text
 * fields on a LinearLayout root. inflate builds the view tree detached, optionally adds it to a
 * parent, and delegates to bind. bind resolves all five views by id and only then builds the
 * instance, so callers never see a partially filled binding.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ActivityLockScreen4Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button backVLS4Button;

  @NonNull
  public final Button buttonConfirm;

  @NonNull
  public final CheckBox checkBoxSetDefault;

  @NonNull
  public final EditText editTextGPSPwd;

  @NonNull
  public final EditText editTextGPSUserName;

  private ActivityLockScreen4Binding(@NonNull LinearLayout rootView,
      @NonNull Button backVLS4Button, @NonNull Button buttonConfirm,
      @NonNull CheckBox checkBoxSetDefault, @NonNull EditText editTextGPSPwd,
      @NonNull EditText editTextGPSUserName) {
    this.rootView = rootView;
    this.backVLS4Button = backVLS4Button;
    this.buttonConfirm = buttonConfirm;
    this.checkBoxSetDefault = checkBoxSetDefault;
    this.editTextGPSPwd = editTextGPSPwd;
    this.editTextGPSUserName = editTextGPSUserName;
  }

  /**
   * Covariant override: callers get the LinearLayout without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLockScreen4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLockScreen4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the root's layout attributes be
    // resolved against the parent, without adding it twice when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_lock_screen4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLockScreen4Binding bind(@NonNull View rootView) {
    // Set before each lookup. For example, a missing editTextGPSPwd leaves id equal to
    // R.id.editTextGPSPwd when control reaches the throw.
    int id;
    missingId: {
      id = R.id.back_VL_S4_button;
      Button backVLS4Button = rootView.findViewById(id);
      if (backVLS4Button == null) {
        break missingId;
      }

      id = R.id.buttonConfirm;
      Button buttonConfirm = rootView.findViewById(id);
      if (buttonConfirm == null) {
        break missingId;
      }

      id = R.id.checkBoxSetDefault;
      CheckBox checkBoxSetDefault = rootView.findViewById(id);
      if (checkBoxSetDefault == null) {
        break missingId;
      }

      id = R.id.editTextGPSPwd;
      EditText editTextGPSPwd = rootView.findViewById(id);
      if (editTextGPSPwd == null) {
        break missingId;
      }

      id = R.id.editTextGPSUserName;
      EditText editTextGPSUserName = rootView.findViewById(id);
      if (editTextGPSUserName == null) {
        break missingId;
      }

      return new ActivityLockScreen4Binding((LinearLayout) rootView, backVLS4Button, buttonConfirm,
          checkBoxSetDefault, editTextGPSPwd, editTextGPSUserName);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry, giving a
    // message such as Missing required view with ID: <package>:id/checkBoxSetDefault.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
