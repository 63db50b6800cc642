/*
 * Wraps the inflated login_screen_new layout, whose root must be a FrameLayout, and keeps its 13
 * required children as final fields. The inflate overloads create the tree and hand the root to
 * bind. bind looks each child up by id, in the order listed, and calls the private constructor
 * only once none is missing. A missing id stops the search and is reported by name in a
 * NullPointerException, so a layout that drops or renames one of these ids fails at bind time.
 */
package com.talvenix.axestrack.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talvenix.axestrack.R;

public final class LoginScreenNewBinding implements ViewBinding {
  /**
   * Typed as FrameLayout so getRoot can return it without a cast at call sites.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxCpUser;

  @NonNull
  public final CheckBox checkboxRememberme;

  @NonNull
  public final CheckBox checkboxToggleDealer;

  @NonNull
  public final CheckBox checkboxTogglePassword;

  @NonNull
  public final EditText editPassword;

  @NonNull
  public final EditText editUserName;

  @NonNull
  public final ImageView gif;

  @NonNull
  public final LinearLayout header;

  @NonNull
  public final FrameLayout header1;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final ImageView proceed;

  @NonNull
  public final TextView vehicleLastTime;

  @NonNull
  public final TextView version;

  /**
   * Reached only from bind; every argument has been checked non-null before this call.
   */
  private LoginScreenNewBinding(@NonNull FrameLayout rootView, @NonNull CheckBox checkboxCpUser,
      @NonNull CheckBox checkboxRememberme, @NonNull CheckBox checkboxToggleDealer,
      @NonNull CheckBox checkboxTogglePassword, @NonNull EditText editPassword,
      @NonNull EditText editUserName, @NonNull ImageView gif, @NonNull LinearLayout header,
      @NonNull FrameLayout header1, @NonNull TextView loginButton, @NonNull ImageView proceed,
      @NonNull TextView vehicleLastTime, @NonNull TextView version) {
    this.rootView = rootView;
    this.checkboxCpUser = checkboxCpUser;
    this.checkboxRememberme = checkboxRememberme;
    this.checkboxToggleDealer = checkboxToggleDealer;
    this.checkboxTogglePassword = checkboxTogglePassword;
    this.editPassword = editPassword;
    this.editUserName = editUserName;
    this.gif = gif;
    this.header = header;
    this.header1 = header1;
    this.loginButton = loginButton;
    this.proceed = proceed;
    this.vehicleLastTime = vehicleLastTime;
    this.version = version;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; parent only supplies LayoutParams, and the explicit
    // addView below does the attaching, so the value inflated is always the layout's own root.
    View root = inflater.inflate(R.layout.login_screen_new, parent, false);
    // Passing true with a null parent throws NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginScreenNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out with id naming the view that was absent. Example: if the
    // editPassword id is missing but the four checkboxes exist, the break happens at the fifth
    // lookup and the message names the editPassword id.
    missingId: {
      id = R.id.checkbox_cpUser;
      // If the view found under this id is not a CheckBox, the generic findViewById call makes the
      // assignment throw ClassCastException.
      CheckBox checkboxCpUser = rootView.findViewById(id);
      if (checkboxCpUser == null) {
        break missingId;
      }

      id = R.id.checkbox_rememberme;
      CheckBox checkboxRememberme = rootView.findViewById(id);
      if (checkboxRememberme == null) {
        break missingId;
      }

      id = R.id.checkbox_toggleDealer;
      CheckBox checkboxToggleDealer = rootView.findViewById(id);
      if (checkboxToggleDealer == null) {
        break missingId;
      }

      id = R.id.checkbox_togglePassword;
      CheckBox checkboxTogglePassword = rootView.findViewById(id);
      if (checkboxTogglePassword == null) {
        break missingId;
      }

      id = R.id.editPassword;
      EditText editPassword = rootView.findViewById(id);
      if (editPassword == null) {
        break missingId;
      }

      id = R.id.editUserName;
      EditText editUserName = rootView.findViewById(id);
      if (editUserName == null) {
        break missingId;
      }

      id = R.id.gif;
      ImageView gif = rootView.findViewById(id);
      if (gif == null) {
        break missingId;
      }

      id = R.id.header;
      LinearLayout header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.header1;
      FrameLayout header1 = rootView.findViewById(id);
      if (header1 == null) {
        break missingId;
      }

      id = R.id.login_button;
      TextView loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      id = R.id.proceed;
      ImageView proceed = rootView.findViewById(id);
      if (proceed == null) {
        break missingId;
      }

      id = R.id.vehicle_last_time;
      TextView vehicleLastTime = rootView.findViewById(id);
      if (vehicleLastTime == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a FrameLayout, and only after all 13
      // lookups have passed.
      return new LoginScreenNewBinding((FrameLayout) rootView, checkboxCpUser, checkboxRememberme,
          checkboxToggleDealer, checkboxTogglePassword, editPassword, editUserName, gif, header,
          header1, loginButton, proceed, vehicleLastTime, version);
    }
    // getResourceName maps the last id tried to its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
