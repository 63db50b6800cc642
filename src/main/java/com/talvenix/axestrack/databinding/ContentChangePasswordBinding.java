/*
 * Binds the content_change_password layout, whose root is a RelativeLayout, to typed references
 * for seven required child views plus the root itself. Both inflate overloads inflate the layout
 * and hand the result to bind, which can also be called directly on an existing view. bind checks
 * the children one at a time and throws on the first missing one, naming it by resource name. On
 * success it returns a holder that only stores the found views.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class ContentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox checkboxTogglePassword;

  /**
   * Not looked up by ID: bind assigns the root view here, so this field and getRoot return the
   * same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout contentChangePassword;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final EditText newPassword;

  @NonNull
  public final EditText newPassword2;

  @NonNull
  public final EditText oldPassword;

  @NonNull
  public final ImageView vehicleLastTime;

  private ContentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox checkboxTogglePassword, @NonNull RelativeLayout contentChangePassword,
      @NonNull LinearLayout header, @NonNull TextView loginButton, @NonNull EditText newPassword,
      @NonNull EditText newPassword2, @NonNull EditText oldPassword,
      @NonNull ImageView vehicleLastTime) {
    this.rootView = rootView;
    this.checkboxTogglePassword = checkboxTogglePassword;
    this.contentChangePassword = contentChangePassword;
    this.header = header;
    this.loginButton = loginButton;
    this.newPassword = newPassword;
    this.newPassword2 = newPassword2;
    this.oldPassword = oldPassword;
    this.vehicleLastTime = vehicleLastTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must be non-null for addView; with false, parent only
    // informs the root's layout params.
    View root = inflater.inflate(R.layout.content_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentChangePasswordBinding bind(@NonNull View rootView) {
    // Each missing required view breaks out to the error below.
    int id;
    // id is reassigned before every lookup, so on a break it names the view that failed; if
    // checkbox_togglePassword and header exist but login_button does not, the error reports
    // login_button.
    missingId: {
      id = R.id.checkbox_togglePassword;
      CheckBox checkboxTogglePassword = rootView.findViewById(id);
      if (checkboxTogglePassword == null) {
        break missingId;
      }

      // The root stands in for this view, so no lookup or null check is needed; id still holds
      // R.id.checkbox_togglePassword here, which is harmless because it is reassigned before the
      // next possible break.
      RelativeLayout contentChangePassword = (RelativeLayout) rootView;

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.newPassword;
      EditText newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.newPassword2;
      EditText newPassword2 = rootView.findViewById(id);
      if (newPassword2 == null) {
        break missingId;
      }

      id = R.id.oldPassword;
      EditText oldPassword = rootView.findViewById(id);
      if (oldPassword == null) {
        break missingId;
      }

      id = R.id.vehicle_last_time;
      ImageView vehicleLastTime = rootView.findViewById(id);
      if (vehicleLastTime == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; a root that is not a RelativeLayout would
      // already have failed on the cast above with ClassCastException.
      return new ContentChangePasswordBinding((RelativeLayout) rootView, checkboxTogglePassword,
          contentChangePassword, header, loginButton, newPassword, newPassword2, oldPassword,
          vehicleLastTime);
    }
    // The resource name comes back as package:type/entry, e.g. ending id/login_button in the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
